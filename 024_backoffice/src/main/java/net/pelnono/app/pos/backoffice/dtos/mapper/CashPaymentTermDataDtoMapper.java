/*
 * Copies a card-terminal payment record between its persistence entity and its DTO, in both
 * directions, through a shared MappingContext. mapToDTO and mapToEntity first register the target
 * object under a class-qualified hash. They then let the base mapper fill inherited fields and
 * fill every other field through a matching toDto_ or toEntity_ method. Plain values are returned
 * unchanged, the payment type enum is converted by constant name, and the payment reference is
 * resolved by a mapper looked up at runtime, reusing objects the context already holds. The
 * context must be non-null and is shared by all nested calls of one mapping run.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.backoffice.dtos.PaymentType;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.CashPaymentTermData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters only bound what subclasses may use; mapToDTO and mapToEntity take the
 * concrete CashPaymentTermDataDto and CashPaymentTermData types directly.
 */
@SuppressWarnings("all")
public class CashPaymentTermDataDtoMapper<DTO extends CashPaymentTermDataDto, ENTITY extends CashPaymentTermData> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public CashPaymentTermData createEntity() {
    return new CashPaymentTermData();
  }
  
  @Override
  public CashPaymentTermDataDto createDto() {
    return new CashPaymentTermDataDto();
  }
  
  /**
   * Fills an existing dto from the entity and does not create it, so the caller calls createDto
   * first, as toDto_payment does for its nested object. Only a null context is checked, and it
   * raises IllegalArgumentException.
   */
  public void mapToDTO(final CashPaymentTermDataDto dto, final CashPaymentTermData in, final MappingContext context) {
    if((context == null)){
      throw new IllegalArgumentException("Please pass a context!");
    }
    // The dto is registered before any nested mapping runs, so a lookup with the same hash during
    // the payment mapping finds this dto instead of building a second copy of it.
    context.register(createDtoHash(in), dto);
    // Inherited fields are filled first by the base mapper. Each setter below then overwrites its
    // dto field with the entity's value, null included.
    super.mapToDTO(dto, in, context);
    dto.setPayment(toDto_payment(in, context));
    dto.setTraceNumber(toDto_traceNumber(in, context));
    dto.setOriginalTraceNumber(toDto_originalTraceNumber(in, context));
    dto.setTransactionTime(toDto_transactionTime(in, context));
    dto.setTransactionDate(toDto_transactionDate(in, context));
    dto.setExpiry(toDto_expiry(in, context));
    dto.setCardSequence(toDto_cardSequence(in, context));
    dto.setPaymentType(toDto_paymentType(in, context));
    dto.setPan_efid(toDto_pan_efid(in, context));
    dto.setTerminalId(toDto_terminalId(in, context));
    dto.setAuthorization(toDto_authorization(in, context));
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
  }
  
  /**
   * Same flow in reverse: fills the given entity from the dto. The key is built from the dto but
   * with the entity class, which is the key that toEntity_payment-style lookups compute when they
   * call createEntityHash on a dto.
   */
  public void mapToEntity(final CashPaymentTermDataDto dto, final CashPaymentTermData in, final MappingContext context) {
    if((context == null)){
      throw new IllegalArgumentException("Please pass a context!");
    }
    context.register(createEntityHash(dto), in);
    // The dto itself is also recorded as the mapping root under the same key as the entity.
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, in, context);
    // Every field is assigned, so a null in the dto clears the entity's value and a dto int of 0
    // sets 0.
    in.setPayment(toEntity_payment(dto, in, context));
    in.setTraceNumber(toEntity_traceNumber(dto, in, context));
    in.setOriginalTraceNumber(toEntity_originalTraceNumber(dto, in, context));
    in.setTransactionTime(toEntity_transactionTime(dto, in, context));
    in.setTransactionDate(toEntity_transactionDate(dto, in, context));
    in.setExpiry(toEntity_expiry(dto, in, context));
    in.setCardSequence(toEntity_cardSequence(dto, in, context));
    in.setPaymentType(toEntity_paymentType(dto, in, context));
    in.setPan_efid(toEntity_pan_efid(dto, in, context));
    in.setTerminalId(toEntity_terminalId(dto, in, context));
    in.setAuthorization(toEntity_authorization(dto, in, context));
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
  }
  
  /**
   * Null payment gives null. The mapper is chosen by the payment's runtime class, so a subclass of
   * CashPayment uses the mapper registered for it. If none is found, an IllegalStateException is
   * raised.
   */
  protected CashPaymentDto toDto_payment(final CashPaymentTermData in, final MappingContext context) {
    if (in.getPayment() != null) {
    	IMapper<CashPaymentDto, CashPayment> mapper = getToDtoMapper(CashPaymentDto.class, in.getPayment().getClass());
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashPaymentDto dto = null;
    	// Example: when two term-data records in one context point to the same payment, the first
    	// call builds and registers the dto, and the second finds it here and returns that same
    	// instance.
    	dto = (CashPaymentDto)context.get(mapper.createDtoHash(in.getPayment()));
    	if (dto != null) {
    		// In refresh mode the cached dto is filled again from the entity, so it carries
    		// current values rather than those from its first mapping.
    		if (context.isRefresh()) {
    		    mapper.mapToDTO(dto, in.getPayment(), context);
    		}
    		return dto;
    	}
    	// The level is raised only while a new nested dto is built and mapped, and it is lowered
    	// again afterwards, marking one step deeper in the object graph.
    	context.increaseLevel();
    	dto = (CashPaymentDto) mapper.createDto();
    	mapper.mapToDTO(dto, in.getPayment(), context);
    	context.decreaseLevel();
    	return dto;
    }
    return null;
  }
  
  /**
   * Resolves the dto's payment in three steps: an entity already mapped in this context, then one
   * loaded through the context's entity manager by the dto's id, then a new entity filled from the
   * dto. Only the last step copies the nested dto's values; an entity found in the first two is
   * returned as it is. parentEntity is not used.
   */
  protected CashPayment toEntity_payment(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    if (in.getPayment() != null) {
    	IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(in.getPayment().getClass(), CashPayment.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashPayment entity = null;
    	entity = (CashPayment)context.get(mapper.createEntityHash(in.getPayment()));
    	if (entity != null) {
    		return entity;
    	}
    	entity = (CashPayment) context.findEntityByEntityManager(CashPayment.class, in.getPayment().getId());
    	if (entity != null) {
    		// Registering the loaded entity lets later references to the same payment in this run
    		// reuse it instead of loading it again.
    		context.register(mapper.createEntityHash(in.getPayment()), entity);
    		return entity;
    	}
    	// Reached only when neither the context nor the entity manager has the payment.
    	entity = (CashPayment) mapper.createEntity();
    	mapper.mapToEntity(in.getPayment(), entity, context);
    	return entity;
    }
    return null;
  }
  
  /**
   * String fields from here on are copied by reference in both directions, with null passed
   * through. parentEntity and context are not used by these accessors.
   */
  protected String toDto_traceNumber(final CashPaymentTermData in, final MappingContext context) {
    return in.getTraceNumber();
  }
  
  protected String toEntity_traceNumber(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getTraceNumber();
  }
  
  protected String toDto_originalTraceNumber(final CashPaymentTermData in, final MappingContext context) {
    return in.getOriginalTraceNumber();
  }
  
  protected String toEntity_originalTraceNumber(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getOriginalTraceNumber();
  }
  
  protected String toDto_transactionTime(final CashPaymentTermData in, final MappingContext context) {
    return in.getTransactionTime();
  }
  
  protected String toEntity_transactionTime(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getTransactionTime();
  }
  
  protected String toDto_transactionDate(final CashPaymentTermData in, final MappingContext context) {
    return in.getTransactionDate();
  }
  
  protected String toEntity_transactionDate(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getTransactionDate();
  }
  
  protected String toDto_expiry(final CashPaymentTermData in, final MappingContext context) {
    return in.getExpiry();
  }
  
  protected String toEntity_expiry(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getExpiry();
  }
  
  /**
   * Primitive int, so the value can never be null; an unset field arrives as 0.
   */
  protected int toDto_cardSequence(final CashPaymentTermData in, final MappingContext context) {
    return in.getCardSequence();
  }
  
  protected int toEntity_cardSequence(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getCardSequence();
  }
  
  /**
   * The dto and the entity each have their own PaymentType enum, and a value crosses over by
   * constant name. An entity constant becomes the dto constant with the same name. If the dto enum
   * has no such name, valueOf throws IllegalArgumentException. Null stays null.
   */
  protected PaymentType toDto_paymentType(final CashPaymentTermData in, final MappingContext context) {
    if(in.getPaymentType() != null) {
    	return PaymentType.valueOf(in.getPaymentType().name());
    }
    return null;
  }
  
  /**
   * Reverse conversion; the entity enum is written with its full package because the imported
   * PaymentType is the dto one.
   */
  protected net.pelnono.app.pos.backoffice.entities.PaymentType toEntity_paymentType(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    if(in.getPaymentType() != null) {
    	return net.pelnono.app.pos.backoffice.entities.PaymentType.valueOf(in.getPaymentType().name());
    }
    return null;
  }
  
  protected String toDto_pan_efid(final CashPaymentTermData in, final MappingContext context) {
    return in.getPan_efid();
  }
  
  protected String toEntity_pan_efid(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getPan_efid();
  }
  
  protected String toDto_terminalId(final CashPaymentTermData in, final MappingContext context) {
    return in.getTerminalId();
  }
  
  protected String toEntity_terminalId(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getTerminalId();
  }
  
  protected String toDto_authorization(final CashPaymentTermData in, final MappingContext context) {
    return in.getAuthorization();
  }
  
  protected String toEntity_authorization(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getAuthorization();
  }
  
  /**
   * Copied unchanged as an int in both directions; no conversion is applied here.
   */
  protected int toDto_currency(final CashPaymentTermData in, final MappingContext context) {
    return in.getCurrency();
  }
  
  protected int toEntity_currency(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getCurrency();
  }
  
  protected String toDto_blockedGroups(final CashPaymentTermData in, final MappingContext context) {
    return in.getBlockedGroups();
  }
  
  protected String toEntity_blockedGroups(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getBlockedGroups();
  }
  
  protected int toDto_cardType(final CashPaymentTermData in, final MappingContext context) {
    return in.getCardType();
  }
  
  protected int toEntity_cardType(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getCardType();
  }
  
  protected int toDto_cardTypeID(final CashPaymentTermData in, final MappingContext context) {
    return in.getCardTypeID();
  }
  
  protected int toEntity_cardTypeID(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getCardTypeID();
  }
  
  protected String toDto_geldKarte(final CashPaymentTermData in, final MappingContext context) {
    return in.getGeldKarte();
  }
  
  protected String toEntity_geldKarte(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getGeldKarte();
  }
  
  protected String toDto_contractNumber(final CashPaymentTermData in, final MappingContext context) {
    return in.getContractNumber();
  }
  
  protected String toEntity_contractNumber(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getContractNumber();
  }
  
  protected String toDto_authorizationParameter(final CashPaymentTermData in, final MappingContext context) {
    return in.getAuthorizationParameter();
  }
  
  protected String toEntity_authorizationParameter(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getAuthorizationParameter();
  }
  
  protected String toDto_additionalText(final CashPaymentTermData in, final MappingContext context) {
    return in.getAdditionalText();
  }
  
  protected String toEntity_additionalText(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getAdditionalText();
  }
  
  protected String toDto_resultCodeAS(final CashPaymentTermData in, final MappingContext context) {
    return in.getResultCodeAS();
  }
  
  protected String toEntity_resultCodeAS(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getResultCodeAS();
  }
  
  protected String toDto_turnoverNumber(final CashPaymentTermData in, final MappingContext context) {
    return in.getTurnoverNumber();
  }
  
  protected String toEntity_turnoverNumber(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getTurnoverNumber();
  }
  
  protected String toDto_cardName(final CashPaymentTermData in, final MappingContext context) {
    return in.getCardName();
  }
  
  protected String toEntity_cardName(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getCardName();
  }
  
  protected String toDto_tlv(final CashPaymentTermData in, final MappingContext context) {
    return in.getTlv();
  }
  
  protected String toEntity_tlv(final CashPaymentTermDataDto in, final CashPaymentTermData parentEntity, final MappingContext context) {
    return in.getTlv();
  }
  
  /**
   * Combines the dto class with the given object. The key for a dto therefore differs from the
   * createEntityHash key for the same object.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPaymentTermDataDto.class, in);
  }
  
  /**
   * Entity-side key. mapToEntity builds it from the dto, so a reference lookup that hashes a dto
   * finds the entity registered under it.
   */
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPaymentTermData.class, in);
  }
}
