/*
 * Copies a card payment terminal record between the CashPaymentTermData entity and
 * CashPaymentTermDataDto in both directions, with one MappingContext shared across a mapping run.
 * Each direction rejects a null context, calls initialize on the DTO, and registers the bean under
 * a hash. It then lets the base mapper map its fields and sets each own field through a protected
 * toDto_ or toEntity_ hook. Most hooks return the source value unchanged, and the two enum fields
 * are converted by constant name. Receipt lines travel only toward the entity, through a child
 * mapper that adds and removes lines on the parent.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.PaymentType;
import net.pelnono.app.pos.common.entities.CashPaymentReceiptLine;
import net.pelnono.app.pos.common.entities.CashPaymentTermData;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * A mapper for transforming CashPaymentTermDataEntity to dto and vice versa.
 */
public class CashPaymentTermDataDtoMapper<DTO extends CashPaymentTermDataDto, ENTITY extends CashPaymentTermData>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashPaymentTermData createEntity() {
		// Returns a fresh, unpopulated entity; mapToEntity is what fills it.
		return new CashPaymentTermData();
	}

	@Override
	public CashPaymentTermDataDto createDto() {
		// Returns a fresh DTO with no fields set; mapToDTO is what fills it.
		return new CashPaymentTermDataDto();
	}

	/**
	 * Fills dto from entity in; each field set below is overwritten from the entity, so earlier
	 * values in the dto are replaced.
	 */
	@Override
	public void mapToDTO(CashPaymentTermDataDto dto, CashPaymentTermData in, MappingContext context) {
		// Checked first because the registration below needs the context; a null context fails
		// with IllegalArgumentException before the dto is changed.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		// register mapped bean for cycle resolving.
		context.register(createDtoHash(in), dto);

		// The base mapper maps the fields it owns before the own-field setters below run.
		super.mapToDTO(dto, in, context);
		// approved, authMethod, sign and trsYear are copied like the block below; only authMethod
		// needs an enum conversion, which yields null when the entity has none.
		dto.setApproved(toDto_approved(in, context));
		dto.setAuthMethod(toDto_authMethod(in, context));
		dto.setSign(toDto_sign(in, context));
		dto.setTrsYear(toDto_trsYear(in, context));

		dto.setPayment_ID(toDto_payment_ID(in, context));
		dto.setTraceNumber(toDto_traceNumber(in, context));
		dto.setOriginalTraceNumber(toDto_originalTraceNumber(in, context));
		dto.setTransactionTime(toDto_transactionTime(in, context));
		dto.setTransactionDate(toDto_transactionDate(in, context));
		dto.setExpiry(toDto_expiry(in, context));
		dto.setCardSequence(toDto_cardSequence(in, context));
		// The entity and DTO use different PaymentType enums, so the hook converts by constant
		// name rather than assigning the value.
		dto.setPaymentType(toDto_paymentType(in, context));
		dto.setPan_efid(toDto_pan_efid(in, context));
		dto.setTerminalId(toDto_terminalId(in, context));
		dto.setAuthorisation(toDto_authorisation(in, context));
		dto.setCurrency(toDto_currency(in, context));
		dto.setBlockedGroups(toDto_blockedGroups(in, context));
		dto.setCardType(toDto_cardType(in, context));
		dto.setCardTypeID(toDto_cardTypeID(in, context));
		dto.setGeldKarte(toDto_geldKarte(in, context));
		dto.setContractNumber(toDto_contractNumber(in, context));
		dto.setAuthorizationParameter(toDto_authorizationParameter(in, context));
		dto.setAdditionalText(toDto_additionalText(in, context));
		dto.setResultCodeAS(toDto_resultCodeAS(in, context));
		dto.setTurnoverNumber(toDto_turnoverNumber(in, context));
		dto.setCardName(toDto_cardName(in, context));
		dto.setTlv(toDto_tlv(in, context));
		dto.setReceipt(toDto_receipt(in, context));
		// amount is a boxed Double, so a null amount stays null, while int and double fields such
		// as currency or sign always carry a number.
		dto.setAmount(toDto_amount(in, context));
		dto.setReceiptLineDump(toDto_receiptLineDump(in, context));
	}

	/**
	 * Mirror of mapToDTO that writes the dto's values into entity in, and additionally maps the
	 * receipt lines.
	 */
	@Override
	public void mapToEntity(CashPaymentTermDataDto dto, CashPaymentTermData in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// initialize on the dto is called with the entity here as well, before any value is read
		// from the dto.
		dto.initialize(in);
		// register mapped bean for cycle resolving.
		context.register(createEntityHash(dto), in);
		// Both registrations use the hash built from the dto: the first maps it to the entity for
		// cycle lookups, the second records the dto as root of this mapping.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);
		in.setApproved(toEntity_approved(dto, in, context));
		in.setAuthMethod(toEntity_authMethod(dto, in, context));
		in.setSign(toEntity_sign(dto, in, context));
		in.setTrsYear(toEntity_trsYear(dto, in, context));

		in.setPayment_ID(toEntity_payment_ID(dto, in, context));
		in.setTraceNumber(toEntity_traceNumber(dto, in, context));
		in.setOriginalTraceNumber(toEntity_originalTraceNumber(dto, in, context));
		in.setTransactionTime(toEntity_transactionTime(dto, in, context));
		in.setTransactionDate(toEntity_transactionDate(dto, in, context));
		in.setExpiry(toEntity_expiry(dto, in, context));
		in.setCardSequence(toEntity_cardSequence(dto, in, context));
		// Converts the DTO's PaymentType back to the entity enum by name; a constant missing on
		// the entity side makes valueOf throw IllegalArgumentException.
		in.setPaymentType(toEntity_paymentType(dto, in, context));
		in.setPan_efid(toEntity_pan_efid(dto, in, context));
		in.setTerminalId(toEntity_terminalId(dto, in, context));
		in.setAuthorisation(toEntity_authorisation(dto, in, context));
		in.setCurrency(toEntity_currency(dto, in, context));
		in.setBlockedGroups(toEntity_blockedGroups(dto, in, context));
		in.setCardType(toEntity_cardType(dto, in, context));
		in.setCardTypeID(toEntity_cardTypeID(dto, in, context));
		in.setGeldKarte(toEntity_geldKarte(dto, in, context));
		in.setContractNumber(toEntity_contractNumber(dto, in, context));
		in.setAuthorizationParameter(toEntity_authorizationParameter(dto, in, context));
		in.setAdditionalText(toEntity_additionalText(dto, in, context));
		in.setResultCodeAS(toEntity_resultCodeAS(dto, in, context));
		in.setTurnoverNumber(toEntity_turnoverNumber(dto, in, context));
		in.setCardName(toEntity_cardName(dto, in, context));
		in.setTlv(toEntity_tlv(dto, in, context));
		in.setReceipt(toEntity_receipt(dto, in, context));
		in.setAmount(toEntity_amount(dto, in, context));
		in.setReceiptLineDump(toEntity_receiptLineDump(dto, in, context));
		// Receipt lines come last and the return value is ignored: the hook changes the entity's
		// collection itself through add and remove callbacks.
		toEntity_receiptLines(dto, in, context);
	}


	/**
	 * Each toDto_ and toEntity_ pair from here on passes the value through unchanged; being
	 * protected, one can be overridden in a subclass to change a single field's conversion without
	 * touching mapToDTO or mapToEntity.
	 */
	protected String toDto_payment_ID(CashPaymentTermData in, MappingContext context) {
		return in.getPayment_ID();
	}
	
	/**
	 * The parent entity and context are passed to every toEntity_ hook, but only the receipt-lines
	 * hook reads the parent.
	 */
	protected String toEntity_payment_ID(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getPayment_ID();
	}
	
	protected String toDto_traceNumber(CashPaymentTermData in, MappingContext context) {
		return in.getTraceNumber();
	}
	
	protected String toEntity_traceNumber(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getTraceNumber();
	}
	
	protected String toDto_originalTraceNumber(CashPaymentTermData in, MappingContext context) {
		return in.getOriginalTraceNumber();
	}
	
	protected String toEntity_originalTraceNumber(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getOriginalTraceNumber();
	}
	
	protected String toDto_transactionTime(CashPaymentTermData in, MappingContext context) {
		return in.getTransactionTime();
	}
	
	protected String toEntity_transactionTime(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getTransactionTime();
	}
	
	protected String toDto_transactionDate(CashPaymentTermData in, MappingContext context) {
		return in.getTransactionDate();
	}
	
	protected String toEntity_transactionDate(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getTransactionDate();
	}
	
	protected String toDto_expiry(CashPaymentTermData in, MappingContext context) {
		return in.getExpiry();
	}
	
	protected String toEntity_expiry(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getExpiry();
	}
	
	/**
	 * cardSequence is a primitive int on both sides, so there is no null case to handle.
	 */
	protected int toDto_cardSequence(CashPaymentTermData in, MappingContext context) {
		return in.getCardSequence();
	}
	
	protected int toEntity_cardSequence(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getCardSequence();
	}
	
	/**
	 * Returns null when the entity has no payment type; otherwise looks up the DTO constant with
	 * the same name, e.g. an entity constant named X becomes the DTO constant X, and valueOf
	 * throws IllegalArgumentException if the DTO enum has no such name.
	 */
	protected PaymentType toDto_paymentType(CashPaymentTermData in, MappingContext context) {
		if(in.getPaymentType() != null) {
			return PaymentType.valueOf(in.getPaymentType().name());
		}
		return null;
	}
	
	/**
	 * Same name-based conversion in reverse; the null branch keeps a missing DTO value from
	 * reaching name().
	 */
	protected net.pelnono.app.pos.common.entities.PaymentType toEntity_paymentType(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		if(in.getPaymentType() != null) {
			return net.pelnono.app.pos.common.entities.PaymentType.valueOf(in.getPaymentType().name());
		}
		return null;
	}
	
	protected String toDto_pan_efid(CashPaymentTermData in, MappingContext context) {
		return in.getPan_efid();
	}
	
	protected String toEntity_pan_efid(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getPan_efid();
	}
	
	protected String toDto_terminalId(CashPaymentTermData in, MappingContext context) {
		return in.getTerminalId();
	}
	
	protected String toEntity_terminalId(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getTerminalId();
	}
	
	protected String toDto_authorisation(CashPaymentTermData in, MappingContext context) {
		return in.getAuthorisation();
	}
	
	protected String toEntity_authorisation(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getAuthorisation();
	}
	
	protected int toDto_currency(CashPaymentTermData in, MappingContext context) {
		return in.getCurrency();
	}
	
	protected int toEntity_currency(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getCurrency();
	}
	
	protected String toDto_blockedGroups(CashPaymentTermData in, MappingContext context) {
		return in.getBlockedGroups();
	}
	
	protected String toEntity_blockedGroups(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getBlockedGroups();
	}
	
	protected int toDto_cardType(CashPaymentTermData in, MappingContext context) {
		return in.getCardType();
	}
	
	protected int toEntity_cardType(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getCardType();
	}
	
	protected int toDto_cardTypeID(CashPaymentTermData in, MappingContext context) {
		return in.getCardTypeID();
	}
	
	protected int toEntity_cardTypeID(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getCardTypeID();
	}
	
	protected String toDto_geldKarte(CashPaymentTermData in, MappingContext context) {
		return in.getGeldKarte();
	}
	
	protected String toEntity_geldKarte(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getGeldKarte();
	}
	
	protected String toDto_contractNumber(CashPaymentTermData in, MappingContext context) {
		return in.getContractNumber();
	}
	
	protected String toEntity_contractNumber(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getContractNumber();
	}
	
	protected String toDto_authorizationParameter(CashPaymentTermData in, MappingContext context) {
		return in.getAuthorizationParameter();
	}
	
	protected String toEntity_authorizationParameter(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getAuthorizationParameter();
	}
	
	protected String toDto_additionalText(CashPaymentTermData in, MappingContext context) {
		return in.getAdditionalText();
	}
	
	protected String toEntity_additionalText(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getAdditionalText();
	}
	
	protected String toDto_resultCodeAS(CashPaymentTermData in, MappingContext context) {
		return in.getResultCodeAS();
	}
	
	protected String toEntity_resultCodeAS(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getResultCodeAS();
	}
	
	protected String toDto_turnoverNumber(CashPaymentTermData in, MappingContext context) {
		return in.getTurnoverNumber();
	}
	
	protected String toEntity_turnoverNumber(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getTurnoverNumber();
	}
	
	protected String toDto_cardName(CashPaymentTermData in, MappingContext context) {
		return in.getCardName();
	}
	
	protected String toEntity_cardName(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getCardName();
	}
	
	protected String toDto_tlv(CashPaymentTermData in, MappingContext context) {
		return in.getTlv();
	}
	
	protected String toEntity_tlv(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getTlv();
	}
	
	protected String toDto_receipt(CashPaymentTermData in, MappingContext context) {
		return in.getReceipt();
	}
	
	protected String toEntity_receipt(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getReceipt();
	}
	
	/**
	 * Double rather than double, so null is passed through instead of being unboxed.
	 */
	protected Double toDto_amount(CashPaymentTermData in, MappingContext context) {
		return in.getAmount();
	}
	
	protected Double toEntity_amount(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getAmount();
	}
	
	protected String toDto_receiptLineDump(CashPaymentTermData in, MappingContext context) {
		return in.getReceiptLineDump();
	}
	
	protected String toEntity_receiptLineDump(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getReceiptLineDump();
	}

	protected List<CashPaymentReceiptLineDto> toDto_receiptLines(CashPaymentTermData in, MappingContext context) {
		return null;
	}
	
	/**
	 * Maps the DTO's receipt lines onto parentEntity in place rather than building and returning a
	 * list.
	 */
	protected List<CashPaymentReceiptLine> toEntity_receiptLines(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		// The child mapper is looked up by the fixed pair of DTO and entity classes; with none
		// registered, the whole entity mapping fails with IllegalStateException.
		IMapper<net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto, CashPaymentReceiptLine> mapper = getToEntityMapper(net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto.class, CashPaymentReceiptLine.class);	
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		@SuppressWarnings("unchecked")
		IEntityMappingList<net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto> childsList = (IEntityMappingList<net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto>) in.internalGetReceiptLines();		
		// A null list leaves the entity's receipt lines untouched.
		if(childsList != null) {
			// The list drives the change itself: it maps its entries with the child mapper and is
			// handed two callbacks, one adding through addToReceiptLines and one removing through
			// internalRemoveFromReceiptLines; which lines reach each callback is decided by the
			// list.
			childsList.mapToEntity(mapper, CashPaymentReceiptLine -> parentEntity.addToReceiptLines((CashPaymentReceiptLine)CashPaymentReceiptLine), CashPaymentReceiptLine -> parentEntity.internalRemoveFromReceiptLines((CashPaymentReceiptLine)CashPaymentReceiptLine));
		}
		{
			// Returns null in every case; mapToEntity does not use the result.
			return null;
		}
	}

	
	/**
	 * approved is a primitive boolean on both sides and is copied as is.
	 */
	protected boolean toDto_approved(CashPaymentTermData in, MappingContext context) {
		return in.getApproved();
	}

	protected boolean toEntity_approved(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getApproved();
	}

	/**
	 * Returns null when the entity has no method set; otherwise picks the DTO AuthorisationMethod
	 * constant with the same name, and valueOf throws IllegalArgumentException if that name is
	 * absent.
	 */
	protected net.pelnono.app.pos.common.dtos.AuthorisationMethod toDto_authMethod(CashPaymentTermData in, MappingContext context) {
		if (in.getAuthMethod() != null) {
			return net.pelnono.app.pos.common.dtos.AuthorisationMethod.valueOf(in.getAuthMethod().name());
		}
		return null;
	}

	/**
	 * Reverse conversion into the entity's AuthorisationMethod, again matched by constant name,
	 * with null kept as null.
	 */
	protected net.pelnono.app.pos.common.entities.AuthorisationMethod toEntity_authMethod(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		if (in.getAuthMethod() != null) {
			return net.pelnono.app.pos.common.entities.AuthorisationMethod.valueOf(in.getAuthMethod().name());
		}
		return null;
	}

	/**
	 * sign is a primitive double on both sides, copied without conversion.
	 */
	protected double toDto_sign(CashPaymentTermData in, MappingContext context) {
		return in.getSign();
	}

	protected double toEntity_sign(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getSign();
	}

	/**
	 * trsYear is copied as a plain int with no range check.
	 */
	protected int toDto_trsYear(CashPaymentTermData in, MappingContext context) {
		return in.getTrsYear();
	}

	protected int toEntity_trsYear(CashPaymentTermDataDto in, CashPaymentTermData parentEntity, MappingContext context) {
		return in.getTrsYear();
	}

	@Override
	public String createDtoHash(Object in) {
		// Builds the key under the DTO class from whatever object is passed; mapToDTO passes the
		// entity, so the dto is registered under a key made from the entity.
		return HashUtil.createObjectWithIdHash(CashPaymentTermDataDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// Builds the key under the entity class; mapToEntity passes the dto to both of its
		// registrations, so the entity and the mapping root share one key.
		return HashUtil.createObjectWithIdHash(CashPaymentTermData.class, in);
	}

}
