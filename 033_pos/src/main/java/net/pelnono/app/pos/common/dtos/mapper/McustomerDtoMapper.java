/*
 * Copies customer data between the Mcustomer entity and McustomerDto in both directions, through
 * one protected toDto_ or toEntity_ hook per property that mapToDTO and mapToEntity call in a
 * fixed sequence. Toward the DTO only scalar values (strings, flags, the account number and the
 * rebate) are copied; the reference and collection hooks on that side return null and are not
 * called. Toward the entity, scalars are always copied. Single references are copied only when the
 * DTO marks them resolved, and are looked up first among objects already registered in the shared
 * MappingContext, then by id through its entity manager, and only then created and mapped anew.
 * Each child collection is merged through its IEntityMappingList with add and remove callbacks on
 * the parent. Both directions require a non-null context and register the object being filled
 * before anything else is mapped.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.CustomerAssortmentDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupHeadDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.CustomerNoteDto;
import net.pelnono.app.pos.common.dtos.CustomerTypeDto;
import net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto;
import net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto;
import net.pelnono.app.pos.common.dtos.ExcludedLicenceDto;
import net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MpriceGroupDto;
import net.pelnono.app.pos.common.dtos.MrebateGroupDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.RatingDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.CustomerAssortment;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerGroupHead;
import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.CustomerNote;
import net.pelnono.app.pos.common.entities.CustomerType;
import net.pelnono.app.pos.common.entities.CustomersExclusiveGroup;
import net.pelnono.app.pos.common.entities.CustomersMandatoryGroup;
import net.pelnono.app.pos.common.entities.ExcludedLicence;
import net.pelnono.app.pos.common.entities.ExcludedPayMethods;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MpriceGroup;
import net.pelnono.app.pos.common.entities.MrebateGroup;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Rating;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The class <strong>McustomerDtoMapper</strong>.
 * 
 */
public class McustomerDtoMapper<DTO extends McustomerDto, ENTITY extends Mcustomer> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Blank entity factory; the reference resolvers call createEntity on the mapper they look up
	 * when neither the context nor the entity manager holds the object, so when that mapper is
	 * this class, a new Mcustomer for a pricelead, billRecipient, client or customer comes from
	 * here.
	 */
	@Override
	public Mcustomer createEntity() {
		return new Mcustomer();
	}

	/**
	 * Blank DTO factory for callers that need a fresh McustomerDto before mapToDTO fills it; it
	 * returns the concrete McustomerDto, not the DTO type parameter.
	 */
	@Override
	public McustomerDto createDto() {
		return new McustomerDto();
	}

	/**
	 * Fills dto from in by guarding the context, initializing, registering dto, letting the base
	 * mapper map its part, and then copying scalar properties one hook at a time. No reference and
	 * no child list is set here, so address, type, pricelead, billRecipient, slips and the other
	 * relations stay as initialize and the base step leave them.
	 */
	@Override
	public void mapToDTO(McustomerDto dto, Mcustomer in, MappingContext context) {

		// Checked before dto is touched, so a missing context fails with IllegalArgumentException
		// rather than a NullPointerException part way through, at the register call.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// Registration comes before super.mapToDTO and the property copies, so this dto is already
		// in the context under the hash of in when those steps run with the same context.
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		// Each setter reads exactly one getter of in through its hook, so the order of these calls
		// carries no dependency, and a subclass can override a single hook to change one property
		// without touching the sequence.
		dto.setAwardProgram(toDto_awardProgram(in, context));
		dto.setGracePeriod(toDto_gracePeriod(in, context));
		dto.setMandateReference(toDto_mandateReference(in, context));
		dto.setAccount_num(toDto_account_num(in, context));
		dto.setFullname(toDto_fullname(in, context));
		dto.setFname(toDto_fname(in, context));
		dto.setLname(toDto_lname(in, context));

		// These flat address strings live on the customer itself; the Maddress reference and the
		// addresses list are handled only in mapToEntity.
		dto.setAddress1(toDto_address1(in, context));
		dto.setPostal_code(toDto_postal_code(in, context));
		dto.setCity(toDto_city(in, context));
		dto.setState_province(toDto_state_province(in, context));
		dto.setCountry(toDto_country(in, context));
		dto.setPhone1(toDto_phone1(in, context));
		dto.setPhone2(toDto_phone2(in, context));
		dto.setFax(toDto_fax(in, context));
		dto.setBank(toDto_bank(in, context));
		dto.setBic(toDto_bic(in, context));
		dto.setBlz(toDto_blz(in, context));
		dto.setIban(toDto_iban(in, context));
		dto.setKonto(toDto_konto(in, context));
		dto.setBearbeiter(toDto_bearbeiter(in, context));
		dto.setUstid(toDto_ustid(in, context));
		dto.setHrb(toDto_hrb(in, context));
		dto.setExternalAccount(toDto_externalAccount(in, context));
		dto.setDelayedBilling(toDto_delayedBilling(in, context));
		dto.setDirectDebiting(toDto_directDebiting(in, context));
		dto.setGrossflag(toDto_grossflag(in, context));
		dto.setTaxexempt(toDto_taxexempt(in, context));
		dto.setCheckCredit(toDto_checkCredit(in, context));
		dto.setNoDeliveryCosts(toDto_noDeliveryCosts(in, context));
		dto.setPrintDeliveryNote(toDto_printDeliveryNote(in, context));
		dto.setBarred(toDto_barred(in, context));
		dto.setPersonalAssortment(toDto_personalAssortment(in, context));
		dto.setRebate(toDto_rebate(in, context));
		dto.setPriceleadIsFallback(toDto_priceleadIsFallback(in, context));
		dto.setRestrictedLicenceSettlement(toDto_restrictedLicenceSettlement(in, context));
		dto.setDkname(toDto_dkname(in, context));
		dto.setSname(toDto_sname(in, context));

	}

	/**
	 * Fills entity in from dto. Scalars are overwritten unconditionally, single references only
	 * when the DTO's matching resolved flag is true, and child lists by delegating to each list's
	 * own merge. The guard, initialize, registration and base step all run before any property, in
	 * that order.
	 */
	@Override
	public void mapToEntity(McustomerDto dto, Mcustomer in, MappingContext context) {

		// Same guard as mapToDTO: nothing is registered or copied when the context is missing.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// Registering in before any reference is resolved lets a reference back to this same
		// customer find it. For example, if dto.getBillRecipient() carries the same id as dto and
		// the Mcustomer mapper hashes it to the same key, then context.get in
		// toEntity_billRecipient returns in itself. No entity-manager lookup happens and no second
		// Mcustomer is created.
		context.register(createEntityHash(dto), in);
		// Under the same key the context also records dto as the mapping root: the entity goes in
		// through register and the DTO through registerMappingRoot.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// The base step runs after registration, so anything it maps with this context already
		// sees this customer registered.
		super.mapToEntity(dto, in, context);
		// awardProgram, gracePeriod and mandateReference come first here and in mapToDTO, although
		// their hooks are declared last; being plain copies, their position changes nothing.
		in.setAwardProgram(toEntity_awardProgram(dto, in, context));
		in.setGracePeriod(toEntity_gracePeriod(dto, in, context));
		in.setMandateReference(toEntity_mandateReference(dto, in, context));
		in.setAccount_num(toEntity_account_num(dto, in, context));
		in.setFullname(toEntity_fullname(dto, in, context));
		in.setFname(toEntity_fname(dto, in, context));
		in.setLname(toEntity_lname(dto, in, context));

		// When the flag is false, setAddress is not called and the entity keeps whatever address
		// it already had. When it is true and getAddress() is null, toEntity_address returns null
		// and the entity's address is cleared.
		if (dto.is$$addressResolved()) {
			in.setAddress(toEntity_address(dto, in, context));
		}
		// The hook's return value is discarded; the merge changes in directly through the add and
		// remove callbacks it passes to the child list. No resolved flag gates it, and a null
		// child list is skipped inside the hook.
		toEntity_addresses(dto, in, context);

		in.setAddress1(toEntity_address1(dto, in, context));
		in.setPostal_code(toEntity_postal_code(dto, in, context));
		in.setCity(toEntity_city(dto, in, context));
		in.setState_province(toEntity_state_province(dto, in, context));
		in.setCountry(toEntity_country(dto, in, context));
		in.setPhone1(toEntity_phone1(dto, in, context));
		in.setPhone2(toEntity_phone2(dto, in, context));
		in.setFax(toEntity_fax(dto, in, context));
		in.setBank(toEntity_bank(dto, in, context));
		in.setBic(toEntity_bic(dto, in, context));
		in.setBlz(toEntity_blz(dto, in, context));
		in.setIban(toEntity_iban(dto, in, context));
		in.setKonto(toEntity_konto(dto, in, context));
		in.setBearbeiter(toEntity_bearbeiter(dto, in, context));
		in.setUstid(toEntity_ustid(dto, in, context));
		in.setHrb(toEntity_hrb(dto, in, context));
		in.setExternalAccount(toEntity_externalAccount(dto, in, context));
		in.setDelayedBilling(toEntity_delayedBilling(dto, in, context));
		in.setDirectDebiting(toEntity_directDebiting(dto, in, context));
		in.setGrossflag(toEntity_grossflag(dto, in, context));
		in.setTaxexempt(toEntity_taxexempt(dto, in, context));
		// Same gating as the address: standardPayMethod and type are replaced only when the DTO
		// reports them resolved, otherwise the entity's current values stay.
		if (dto.is$$standardPayMethodResolved()) {
			in.setStandardPayMethod(toEntity_standardPayMethod(dto, in, context));
		}
		if (dto.is$$typeResolved()) {
			in.setType(toEntity_type(dto, in, context));
		}
		in.setCheckCredit(toEntity_checkCredit(dto, in, context));
		in.setNoDeliveryCosts(toEntity_noDeliveryCosts(dto, in, context));
		in.setPrintDeliveryNote(toEntity_printDeliveryNote(dto, in, context));
		in.setBarred(toEntity_barred(dto, in, context));
		in.setPersonalAssortment(toEntity_personalAssortment(dto, in, context));
		in.setRebate(toEntity_rebate(dto, in, context));
		in.setPriceleadIsFallback(toEntity_priceleadIsFallback(dto, in, context));
		// pricelead and billRecipient point to other Mcustomer entities, so they rely on the
		// registration at the start of this method when the chain leads back to this customer.
		if (dto.is$$priceleadResolved()) {
			in.setPricelead(toEntity_pricelead(dto, in, context));
		}
		// Price group, rebate group, customer group and rating follow the same rule: unresolved
		// means untouched, resolved null means cleared.
		if (dto.is$$price_groupResolved()) {
			in.setPrice_group(toEntity_price_group(dto, in, context));
		}
		if (dto.is$$rebate_groupResolved()) {
			in.setRebate_group(toEntity_rebate_group(dto, in, context));
		}
		if (dto.is$$customerGroupResolved()) {
			in.setCustomerGroup(toEntity_customerGroup(dto, in, context));
		}
		in.setRestrictedLicenceSettlement(toEntity_restrictedLicenceSettlement(dto, in, context));
		if (dto.is$$ratingResolved()) {
			in.setRating(toEntity_rating(dto, in, context));
		}
		if (dto.is$$billRecipientResolved()) {
			in.setBillRecipient(toEntity_billRecipient(dto, in, context));
		}
		// Seventeen list merges run after all scalars and single references are set. Together with
		// addresses that makes eighteen child collections; each one touches only its own list on
		// in.
		toEntity_mandatories(dto, in, context);
		toEntity_exclusives(dto, in, context);
		toEntity_groupheads(dto, in, context);
		toEntity_slips(dto, in, context);
		toEntity_claims(dto, in, context);
		toEntity_clients(dto, in, context);
		toEntity_customers(dto, in, context);
		toEntity_prices(dto, in, context);
		toEntity_stores(dto, in, context);
		toEntity_ofStore(dto, in, context);
		toEntity_vouchers(dto, in, context);
		toEntity_excludedMethods(dto, in, context);
		toEntity_excludedLicences(dto, in, context);
		toEntity_cards(dto, in, context);
		toEntity_orders(dto, in, context);
		toEntity_notes(dto, in, context);
		toEntity_products(dto, in, context);

		// dkname and sname are plain string copies; placing them after the merges has no effect on
		// their values.
		in.setDkname(toEntity_dkname(dto, in, context));
		in.setSname(toEntity_sname(dto, in, context));

	}

	/**
	 * Primitive long, so no null case exists in either direction. All scalar hooks follow this
	 * shape of one getter read.
	 */
	protected long toDto_account_num(Mcustomer in, MappingContext context) {
		return in.getAccount_num();
	}

	/**
	 * parentEntity and context are unused by scalar toEntity hooks; they are available to
	 * overrides that need the entity's current state or the mapping run.
	 */
	protected long toEntity_account_num(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getAccount_num();
	}

	protected String toDto_fullname(Mcustomer in, MappingContext context) {
		return in.getFullname();
	}

	protected String toEntity_fullname(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getFullname();
	}

	protected String toDto_fname(Mcustomer in, MappingContext context) {
		return in.getFname();
	}

	protected String toEntity_fname(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getFname();
	}

	protected String toDto_lname(Mcustomer in, MappingContext context) {
		return in.getLname();
	}

	protected String toEntity_lname(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getLname();
	}

	/**
	 * Resolves the address in three steps: objects registered in the context, then the entity
	 * manager by the DTO's id, then a new entity mapped from the DTO. A null DTO address yields
	 * null, which mapToEntity stores only when the address is flagged resolved.
	 */
	protected Maddress toEntity_address(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getAddress() != null) {
			// The mapper is chosen by the runtime class of the referenced DTO, so a subclass of
			// MaddressDto gets the mapper registered for it. If none is registered, the call fails
			// with IllegalStateException.
			IMapper<MaddressDto, Maddress> mapper = getToEntityMapper(in.getAddress().getClass(), Maddress.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Maddress entity = null;
			// A hit here is returned as is; the DTO's address values are not copied onto an entity
			// already registered in this mapping run.
			entity = context.get(mapper.createEntityHash(in.getAddress()));
			if (entity != null) {
				return entity;
			}
			// An entity found by id is registered so later references to the same address in this
			// context stop at the first lookup. It is returned without copying the DTO's values
			// onto it either.
			entity = (Maddress) context
					.findEntityByEntityManager(Maddress.class, in.getAddress().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getAddress()), entity);
				return entity;
			}
			// Only a newly created entity receives the DTO's values. Registering it is left to
			// mapper.mapToEntity, which this class's own mapToEntity does at its start.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getAddress(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Returns null, and mapToDTO does not call it, so this class does not fill the DTO's address
	 * list.
	 */
	protected List<MaddressDto> toDto_addresses(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * The mapper is looked up by the fixed class MaddressDto before the list is checked, so a
	 * missing mapper throws IllegalStateException even when the DTO holds no address list.
	 */
	protected List<Maddress> toEntity_addresses(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<MaddressDto, Maddress> mapper = getToEntityMapper(MaddressDto.class, Maddress.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// internalGetAddresses must return an IEntityMappingList or null; any other list type
		// fails this cast with ClassCastException.
		IEntityMappingList<MaddressDto> childsList = ((IEntityMappingList<MaddressDto>)in.internalGetAddresses());
		if(childsList != null) {
			// The child list runs the merge with this mapper. Additions reach the customer through
			// addToAddresses and removals through internalRemoveFromAddresses, so the parent's own
			// add and remove logic applies to every change.
			childsList.mapToEntity(mapper, child -> parentEntity.addToAddresses(child), child -> parentEntity.internalRemoveFromAddresses(child));
		}
		return null;
	}

	/**
	 * Flat address strings on the customer, copied verbatim including null; they are independent
	 * of the Maddress reference resolved above.
	 */
	protected String toDto_address1(Mcustomer in, MappingContext context) {
		return in.getAddress1();
	}

	protected String toEntity_address1(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getAddress1();
	}

	protected String toDto_postal_code(Mcustomer in, MappingContext context) {
		return in.getPostal_code();
	}

	protected String toEntity_postal_code(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getPostal_code();
	}

	protected String toDto_city(Mcustomer in, MappingContext context) {
		return in.getCity();
	}

	protected String toEntity_city(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getCity();
	}

	protected String toDto_state_province(Mcustomer in, MappingContext context) {
		return in.getState_province();
	}

	protected String toEntity_state_province(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getState_province();
	}

	protected String toDto_country(Mcustomer in, MappingContext context) {
		return in.getCountry();
	}

	protected String toEntity_country(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getCountry();
	}

	protected String toDto_phone1(Mcustomer in, MappingContext context) {
		return in.getPhone1();
	}

	protected String toEntity_phone1(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getPhone1();
	}

	protected String toDto_phone2(Mcustomer in, MappingContext context) {
		return in.getPhone2();
	}

	protected String toEntity_phone2(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getPhone2();
	}

	protected String toDto_fax(Mcustomer in, MappingContext context) {
		return in.getFax();
	}

	protected String toEntity_fax(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getFax();
	}

	protected String toDto_bank(Mcustomer in, MappingContext context) {
		return in.getBank();
	}

	protected String toEntity_bank(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getBank();
	}

	protected String toDto_bic(Mcustomer in, MappingContext context) {
		return in.getBic();
	}

	protected String toEntity_bic(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getBic();
	}

	protected String toDto_blz(Mcustomer in, MappingContext context) {
		return in.getBlz();
	}

	protected String toEntity_blz(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getBlz();
	}

	/**
	 * IBAN, BIC, BLZ and konto are copied as opaque strings; no format is checked in either
	 * direction.
	 */
	protected String toDto_iban(Mcustomer in, MappingContext context) {
		return in.getIban();
	}

	protected String toEntity_iban(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getIban();
	}

	protected String toDto_konto(Mcustomer in, MappingContext context) {
		return in.getKonto();
	}

	protected String toEntity_konto(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getKonto();
	}

	protected String toDto_bearbeiter(Mcustomer in, MappingContext context) {
		return in.getBearbeiter();
	}

	protected String toEntity_bearbeiter(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getBearbeiter();
	}

	protected String toDto_ustid(Mcustomer in, MappingContext context) {
		return in.getUstid();
	}

	protected String toEntity_ustid(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getUstid();
	}

	protected String toDto_hrb(Mcustomer in, MappingContext context) {
		return in.getHrb();
	}

	protected String toEntity_hrb(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getHrb();
	}

	protected String toDto_externalAccount(Mcustomer in, MappingContext context) {
		return in.getExternalAccount();
	}

	protected String toEntity_externalAccount(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getExternalAccount();
	}

	/**
	 * The boolean flags from here on are primitive in both hooks, so each direction always writes
	 * true or false and never leaves a value unset.
	 */
	protected boolean toDto_delayedBilling(Mcustomer in, MappingContext context) {
		return in.getDelayedBilling();
	}

	protected boolean toEntity_delayedBilling(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getDelayedBilling();
	}

	protected boolean toDto_directDebiting(Mcustomer in, MappingContext context) {
		return in.getDirectDebiting();
	}

	protected boolean toEntity_directDebiting(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getDirectDebiting();
	}

	protected boolean toDto_grossflag(Mcustomer in, MappingContext context) {
		return in.getGrossflag();
	}

	protected boolean toEntity_grossflag(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getGrossflag();
	}

	protected boolean toDto_taxexempt(Mcustomer in, MappingContext context) {
		return in.getTaxexempt();
	}

	protected boolean toEntity_taxexempt(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getTaxexempt();
	}

	/**
	 * Same three-step resolution as toEntity_address, for CashPaymentMethod: context, then entity
	 * manager by id, then a new mapped entity.
	 */
	protected CashPaymentMethod toEntity_standardPayMethod(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getStandardPayMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getStandardPayMethod().getClass(), CashPaymentMethod.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPaymentMethod entity = null;
			entity = context.get(mapper.createEntityHash(in.getStandardPayMethod()));
			if (entity != null) {
				return entity;
			}
			entity = (CashPaymentMethod) context
					.findEntityByEntityManager(CashPaymentMethod.class, in.getStandardPayMethod().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStandardPayMethod()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStandardPayMethod(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same resolution for CustomerType; the mapper is picked by the runtime class of getType(),
	 * and a missing mapper raises IllegalStateException.
	 */
	protected CustomerType toEntity_type(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getType() != null) {
			IMapper<CustomerTypeDto, CustomerType> mapper = getToEntityMapper(in.getType().getClass(), CustomerType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CustomerType entity = null;
			entity = context.get(mapper.createEntityHash(in.getType()));
			if (entity != null) {
				return entity;
			}
			entity = (CustomerType) context
					.findEntityByEntityManager(CustomerType.class, in.getType().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getType()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getType(), entity, context);
			return entity;
		}
		return null;
	}

	protected boolean toDto_checkCredit(Mcustomer in, MappingContext context) {
		return in.getCheckCredit();
	}

	protected boolean toEntity_checkCredit(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getCheckCredit();
	}

	protected boolean toDto_noDeliveryCosts(Mcustomer in, MappingContext context) {
		return in.getNoDeliveryCosts();
	}

	protected boolean toEntity_noDeliveryCosts(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getNoDeliveryCosts();
	}

	protected boolean toDto_printDeliveryNote(Mcustomer in, MappingContext context) {
		return in.getPrintDeliveryNote();
	}

	protected boolean toEntity_printDeliveryNote(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getPrintDeliveryNote();
	}

	protected boolean toDto_barred(Mcustomer in, MappingContext context) {
		return in.getBarred();
	}

	protected boolean toEntity_barred(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getBarred();
	}

	protected boolean toDto_personalAssortment(Mcustomer in, MappingContext context) {
		return in.getPersonalAssortment();
	}

	protected boolean toEntity_personalAssortment(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getPersonalAssortment();
	}

	/**
	 * Primitive double copied unchanged; no range or rounding is applied here.
	 */
	protected double toDto_rebate(Mcustomer in, MappingContext context) {
		return in.getRebate();
	}

	protected double toEntity_rebate(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getRebate();
	}

	protected boolean toDto_priceleadIsFallback(Mcustomer in, MappingContext context) {
		return in.getPriceleadIsFallback();
	}

	protected boolean toEntity_priceleadIsFallback(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getPriceleadIsFallback();
	}

	/**
	 * When the Mcustomer mapper is this class, a pricelead that exists neither in the context nor
	 * by id is built through mapToEntity recursively. That call resolves its own pricelead and
	 * billRecipient. Because each mapToEntity registers its entity first, a chain that loops back
	 * reuses the registered customer instead of creating another.
	 */
	protected Mcustomer toEntity_pricelead(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getPricelead() != null) {
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getPricelead().getClass(), Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer entity = null;
			entity = context.get(mapper.createEntityHash(in.getPricelead()));
			if (entity != null) {
				return entity;
			}
			entity = (Mcustomer) context
					.findEntityByEntityManager(Mcustomer.class, in.getPricelead().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPricelead()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPricelead(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same resolution for MpriceGroup; an existing group, whether registered or found by id, is
	 * linked without copying the DTO's values onto it.
	 */
	protected MpriceGroup toEntity_price_group(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getPrice_group() != null) {
			IMapper<MpriceGroupDto, MpriceGroup> mapper = getToEntityMapper(in.getPrice_group().getClass(), MpriceGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MpriceGroup entity = null;
			entity = context.get(mapper.createEntityHash(in.getPrice_group()));
			if (entity != null) {
				return entity;
			}
			entity = (MpriceGroup) context
					.findEntityByEntityManager(MpriceGroup.class, in.getPrice_group().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPrice_group()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPrice_group(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same resolution for MrebateGroup, with the same rule that only a newly created entity
	 * receives the DTO's values.
	 */
	protected MrebateGroup toEntity_rebate_group(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getRebate_group() != null) {
			IMapper<MrebateGroupDto, MrebateGroup> mapper = getToEntityMapper(in.getRebate_group().getClass(), MrebateGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MrebateGroup entity = null;
			entity = context.get(mapper.createEntityHash(in.getRebate_group()));
			if (entity != null) {
				return entity;
			}
			entity = (MrebateGroup) context
					.findEntityByEntityManager(MrebateGroup.class, in.getRebate_group().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRebate_group()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRebate_group(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same resolution for CustomerGroup.
	 */
	protected CustomerGroup toEntity_customerGroup(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getCustomerGroup() != null) {
			IMapper<CustomerGroupDto, CustomerGroup> mapper = getToEntityMapper(in.getCustomerGroup().getClass(), CustomerGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CustomerGroup entity = null;
			entity = context.get(mapper.createEntityHash(in.getCustomerGroup()));
			if (entity != null) {
				return entity;
			}
			entity = (CustomerGroup) context
					.findEntityByEntityManager(CustomerGroup.class, in.getCustomerGroup().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCustomerGroup()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomerGroup(), entity, context);
			return entity;
		}
		return null;
	}

	protected boolean toDto_restrictedLicenceSettlement(Mcustomer in, MappingContext context) {
		return in.getRestrictedLicenceSettlement();
	}

	protected boolean toEntity_restrictedLicenceSettlement(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getRestrictedLicenceSettlement();
	}

	/**
	 * Same resolution for Rating.
	 */
	protected Rating toEntity_rating(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getRating() != null) {
			IMapper<RatingDto, Rating> mapper = getToEntityMapper(in.getRating().getClass(), Rating.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Rating entity = null;
			entity = context.get(mapper.createEntityHash(in.getRating()));
			if (entity != null) {
				return entity;
			}
			entity = (Rating) context
					.findEntityByEntityManager(Rating.class, in.getRating().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRating()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRating(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The same Mcustomer resolution as pricelead. A bill recipient equal to this customer resolves
	 * to the entity registered at the start of mapToEntity.
	 */
	protected Mcustomer toEntity_billRecipient(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		if (in.getBillRecipient() != null) {
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getBillRecipient().getClass(), Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer entity = null;
			entity = context.get(mapper.createEntityHash(in.getBillRecipient()));
			if (entity != null) {
				return entity;
			}
			entity = (Mcustomer) context
					.findEntityByEntityManager(Mcustomer.class, in.getBillRecipient().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getBillRecipient()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getBillRecipient(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Returns null and is not called by mapToDTO; the same holds for every list-typed toDto_ hook
	 * below.
	 */
	protected List<CustomersMandatoryGroupDto> toDto_mandatories(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Same merge pattern as addresses, over the mandatory group entries: the mapper is required
	 * even for a null list, and changes go through addToMandatories and
	 * internalRemoveFromMandatories.
	 */
	protected List<CustomersMandatoryGroup> toEntity_mandatories(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<CustomersMandatoryGroupDto, CustomersMandatoryGroup> mapper = getToEntityMapper(CustomersMandatoryGroupDto.class, CustomersMandatoryGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CustomersMandatoryGroupDto> childsList = ((IEntityMappingList<CustomersMandatoryGroupDto>)in.internalGetMandatories());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToMandatories(child), child -> parentEntity.internalRemoveFromMandatories(child));
		}
		return null;
	}

	protected List<CustomersExclusiveGroupDto> toDto_exclusives(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of the exclusive group entries through addToExclusives and
	 * internalRemoveFromExclusives.
	 */
	protected List<CustomersExclusiveGroup> toEntity_exclusives(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<CustomersExclusiveGroupDto, CustomersExclusiveGroup> mapper = getToEntityMapper(CustomersExclusiveGroupDto.class, CustomersExclusiveGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CustomersExclusiveGroupDto> childsList = ((IEntityMappingList<CustomersExclusiveGroupDto>)in.internalGetExclusives());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToExclusives(child), child -> parentEntity.internalRemoveFromExclusives(child));
		}
		return null;
	}

	protected List<CustomerGroupHeadDto> toDto_groupheads(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of the group head entries through the parent's groupheads callbacks.
	 */
	protected List<CustomerGroupHead> toEntity_groupheads(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<CustomerGroupHeadDto, CustomerGroupHead> mapper = getToEntityMapper(CustomerGroupHeadDto.class, CustomerGroupHead.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CustomerGroupHeadDto> childsList = ((IEntityMappingList<CustomerGroupHeadDto>)in.internalGetGroupheads());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToGroupheads(child), child -> parentEntity.internalRemoveFromGroupheads(child));
		}
		return null;
	}

	protected List<CashSlipDto> toDto_slips(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of CashSlip children; as with every merge, the return value is null and the work is
	 * done by the callbacks.
	 */
	protected List<CashSlip> toEntity_slips(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(CashSlipDto.class, CashSlip.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashSlipDto> childsList = ((IEntityMappingList<CashSlipDto>)in.internalGetSlips());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToSlips(child), child -> parentEntity.internalRemoveFromSlips(child));
		}
		return null;
	}

	protected List<ClaimDto> toDto_claims(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of Claim children through addToClaims and internalRemoveFromClaims.
	 */
	protected List<Claim> toEntity_claims(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<ClaimDto, Claim> mapper = getToEntityMapper(ClaimDto.class, Claim.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ClaimDto> childsList = ((IEntityMappingList<ClaimDto>)in.internalGetClaims());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToClaims(child), child -> parentEntity.internalRemoveFromClaims(child));
		}
		return null;
	}

	protected List<McustomerDto> toDto_clients(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Clients are themselves customers, mapped with the McustomerDto to Mcustomer mapper. A child
	 * that needs a new entity can therefore run through mapToEntity again, with the same context
	 * preventing duplicate instances for already registered customers.
	 */
	protected List<Mcustomer> toEntity_clients(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class, Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<McustomerDto> childsList = ((IEntityMappingList<McustomerDto>)in.internalGetClients());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToClients(child), child -> parentEntity.internalRemoveFromClients(child));
		}
		return null;
	}

	protected List<McustomerDto> toDto_customers(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Uses the same customer mapper as clients but a separate list on both sides, so a customer
	 * can appear in either list independently.
	 */
	protected List<Mcustomer> toEntity_customers(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class, Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<McustomerDto> childsList = ((IEntityMappingList<McustomerDto>)in.internalGetCustomers());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToCustomers(child), child -> parentEntity.internalRemoveFromCustomers(child));
		}
		return null;
	}

	protected List<McustomerPriceDto> toDto_prices(Mcustomer in, MappingContext context) {
		return null;
	}

	protected List<McustomerPrice> toEntity_prices(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<McustomerPriceDto, McustomerPrice> mapper = getToEntityMapper(McustomerPriceDto.class, McustomerPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<McustomerPriceDto> childsList = ((IEntityMappingList<McustomerPriceDto>)in.internalGetPrices());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToPrices(child), child -> parentEntity.internalRemoveFromPrices(child));
		}
		return null;
	}

	protected List<MstoreDto> toDto_stores(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Stores and ofStore both map MstoreDto to Mstore with the same mapper but feed different
	 * parent lists.
	 */
	protected List<Mstore> toEntity_stores(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class, Mstore.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MstoreDto> childsList = ((IEntityMappingList<MstoreDto>)in.internalGetStores());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToStores(child), child -> parentEntity.internalRemoveFromStores(child));
		}
		return null;
	}

	protected List<MstoreDto> toDto_ofStore(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge into the ofStore list through addToOfStore and internalRemoveFromOfStore.
	 */
	protected List<Mstore> toEntity_ofStore(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class, Mstore.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MstoreDto> childsList = ((IEntityMappingList<MstoreDto>)in.internalGetOfStore());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToOfStore(child), child -> parentEntity.internalRemoveFromOfStore(child));
		}
		return null;
	}

	protected List<VoucherDto> toDto_vouchers(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of Voucher children through the parent's vouchers callbacks.
	 */
	protected List<Voucher> toEntity_vouchers(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<VoucherDto, Voucher> mapper = getToEntityMapper(VoucherDto.class, Voucher.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<VoucherDto> childsList = ((IEntityMappingList<VoucherDto>)in.internalGetVouchers());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToVouchers(child), child -> parentEntity.internalRemoveFromVouchers(child));
		}
		return null;
	}

	protected List<ExcludedPayMethodsDto> toDto_excludedMethods(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of excluded payment method entries through the parent's excludedMethods callbacks.
	 */
	protected List<ExcludedPayMethods> toEntity_excludedMethods(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<ExcludedPayMethodsDto, ExcludedPayMethods> mapper = getToEntityMapper(ExcludedPayMethodsDto.class, ExcludedPayMethods.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ExcludedPayMethodsDto> childsList = ((IEntityMappingList<ExcludedPayMethodsDto>)in.internalGetExcludedMethods());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToExcludedMethods(child), child -> parentEntity.internalRemoveFromExcludedMethods(child));
		}
		return null;
	}

	protected List<ExcludedLicenceDto> toDto_excludedLicences(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of excluded licence entries through the parent's excludedLicences callbacks.
	 */
	protected List<ExcludedLicence> toEntity_excludedLicences(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<ExcludedLicenceDto, ExcludedLicence> mapper = getToEntityMapper(ExcludedLicenceDto.class, ExcludedLicence.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ExcludedLicenceDto> childsList = ((IEntityMappingList<ExcludedLicenceDto>)in.internalGetExcludedLicences());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToExcludedLicences(child), child -> parentEntity.internalRemoveFromExcludedLicences(child));
		}
		return null;
	}

	protected List<CustomerIDDto> toDto_cards(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * The cards list holds CustomerID children, mapped with the CustomerIDDto mapper.
	 */
	protected List<CustomerID> toEntity_cards(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<CustomerIDDto, CustomerID> mapper = getToEntityMapper(CustomerIDDto.class, CustomerID.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CustomerIDDto> childsList = ((IEntityMappingList<CustomerIDDto>)in.internalGetCards());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToCards(child), child -> parentEntity.internalRemoveFromCards(child));
		}
		return null;
	}

	protected List<COrderDto> toDto_orders(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of COrder children through addToOrders and internalRemoveFromOrders.
	 */
	protected List<COrder> toEntity_orders(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<COrderDto, COrder> mapper = getToEntityMapper(COrderDto.class, COrder.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<COrderDto> childsList = ((IEntityMappingList<COrderDto>)in.internalGetOrders());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToOrders(child), child -> parentEntity.internalRemoveFromOrders(child));
		}
		return null;
	}

	protected List<CustomerNoteDto> toDto_notes(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * Merge of CustomerNote children through the parent's notes callbacks.
	 */
	protected List<CustomerNote> toEntity_notes(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<CustomerNoteDto, CustomerNote> mapper = getToEntityMapper(CustomerNoteDto.class, CustomerNote.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CustomerNoteDto> childsList = ((IEntityMappingList<CustomerNoteDto>)in.internalGetNotes());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToNotes(child), child -> parentEntity.internalRemoveFromNotes(child));
		}
		return null;
	}

	protected List<CustomerAssortmentDto> toDto_products(Mcustomer in, MappingContext context) {
		return null;
	}

	/**
	 * The products list holds CustomerAssortment children, merged through addToProducts and
	 * internalRemoveFromProducts.
	 */
	protected List<CustomerAssortment> toEntity_products(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		IMapper<CustomerAssortmentDto, CustomerAssortment> mapper = getToEntityMapper(CustomerAssortmentDto.class, CustomerAssortment.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CustomerAssortmentDto> childsList = ((IEntityMappingList<CustomerAssortmentDto>)in.internalGetProducts());
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToProducts(child), child -> parentEntity.internalRemoveFromProducts(child));
		}
		return null;
	}

	/**
	 * Plain string copy; dkname and sname are the last scalars written by both mapping methods.
	 */
	protected String toDto_dkname(Mcustomer in, MappingContext context) {
		return in.getDkname();
	}

	protected String toEntity_dkname(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getDkname();
	}

	protected String toDto_sname(Mcustomer in, MappingContext context) {
		return in.getSname();
	}

	protected String toEntity_sname(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getSname();
	}

	/**
	 * A primitive flag copied directly. It is among the first properties both mapping methods set,
	 * though its hooks are declared here at the end.
	 */
	protected boolean toDto_awardProgram(Mcustomer in, MappingContext context) {
		return in.getAwardProgram();
	}

	protected boolean toEntity_awardProgram(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getAwardProgram();
	}

	/**
	 * gracePeriod is a String in both directions, copied without parsing.
	 */
	protected String toDto_gracePeriod(Mcustomer in, MappingContext context) {
		return in.getGracePeriod();
	}

	protected String toEntity_gracePeriod(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getGracePeriod();
	}

	/**
	 * mandateReference is copied as an opaque string, null included.
	 */
	protected String toDto_mandateReference(Mcustomer in, MappingContext context) {
		return in.getMandateReference();
	}

	protected String toEntity_mandateReference(McustomerDto in, Mcustomer parentEntity, MappingContext context) {
		return in.getMandateReference();
	}

	/**
	 * Builds the key for a dto from McustomerDto.class and the given object. mapToDTO passes the
	 * entity here, so the DTO is registered under a key derived from the entity it was filled
	 * from.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(McustomerDto.class, in);
	}

	/**
	 * Builds the key for an entity from Mcustomer.class and the given object. mapToEntity passes
	 * the DTO, and the reference resolvers likewise hash the referenced DTO. An entity registered
	 * here is therefore found when a later DTO produces the same key.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mcustomer.class, in);
	}
}
