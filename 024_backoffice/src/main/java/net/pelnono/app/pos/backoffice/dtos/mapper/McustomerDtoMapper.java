/*
 * Converts customer records between the persistence entity Mcustomer and the transfer object
 * McustomerDto, in both directions, through a shared MappingContext. mapToDTO registers the target
 * DTO, lets the superclass map its part, copies the scalar fields, and turns each single reference
 * into a DTO, reusing any DTO the context already holds. mapToEntity registers the target entity
 * and the source DTO as mapping root, copies the scalars, hands each child collection to the DTO's
 * IEntityMappingList with add and remove callbacks on the parent, and resolves single references
 * from the context, then the entity manager, then a fresh mapping. Registration comes before any
 * nested mapping, so a reference that leads back to an object already in progress finds it in the
 * context instead of being mapped again.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipDto;
import net.pelnono.app.pos.backoffice.dtos.ClaimDto;
import net.pelnono.app.pos.backoffice.dtos.CustomerIDDto;
import net.pelnono.app.pos.backoffice.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto;
import net.pelnono.app.pos.backoffice.dtos.MpriceGroupDto;
import net.pelnono.app.pos.backoffice.dtos.MrebateGroupDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.dtos.VoucherDto;
import net.pelnono.app.pos.backoffice.entities.CashPaymentMethod;
import net.pelnono.app.pos.backoffice.entities.CashSlip;
import net.pelnono.app.pos.backoffice.entities.Claim;
import net.pelnono.app.pos.backoffice.entities.CustomerID;
import net.pelnono.app.pos.backoffice.entities.ExcludedPayMethods;
import net.pelnono.app.pos.backoffice.entities.Mcustomer;
import net.pelnono.app.pos.backoffice.entities.McustomerPrice;
import net.pelnono.app.pos.backoffice.entities.MpriceGroup;
import net.pelnono.app.pos.backoffice.entities.MrebateGroup;
import net.pelnono.app.pos.backoffice.entities.Mstore;
import net.pelnono.app.pos.backoffice.entities.Voucher;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters are bounded by McustomerDto and Mcustomer, but the overrides below take
 * those concrete types, so every call works on them directly.
 */
public class McustomerDtoMapper<DTO extends McustomerDto, ENTITY extends Mcustomer> extends BaseIDDtoMapper<DTO, ENTITY> {

	/**
	 * Returns a blank Mcustomer for a caller to fill through mapToEntity, the same way the
	 * reference resolvers below use their child mapper's createEntity.
	 */
	@Override
	public Mcustomer createEntity() {
		return new Mcustomer();
	}
	
	/**
	 * Returns an empty DTO for a caller to fill through mapToDTO; the reference resolvers use a
	 * child mapper's createDto in the same way.
	 */
	@Override
	public McustomerDto createDto(){
		return new McustomerDto();
	}

	/**
	 * Copies the entity's state into the given DTO. Scalars are copied directly and the four
	 * single references are turned into DTOs. Collection fields are not filled by this method.
	 */
	@Override
	public void mapToDTO(McustomerDto dto, Mcustomer entity, MappingContext context) {
		// A null context is rejected at once, because registration and every reference lookup
		// below need it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered under a hash built from the entity before anything else is mapped.
		// If a nested mapping, for example the price lead, reaches this same customer again, its
		// context lookup can return this DTO.
		context.register(createDtoHash(entity), dto);
		
		// Fields handled by the superclass are mapped first; the customer-specific setters follow.
		super.mapToDTO(dto, entity, context);
		dto.setAccount_num(toDto_account_num(entity, context));
		dto.setFullname(toDto_fullname(entity, context));
		dto.setLname(toDto_lname(entity, context));
		dto.setFname(toDto_fname(entity, context));
		dto.setMi(toDto_mi(entity, context));
		dto.setAddress1(toDto_address1(entity, context));
		dto.setAddress2(toDto_address2(entity, context));
		dto.setAddress3(toDto_address3(entity, context));
		dto.setAddress4(toDto_address4(entity, context));
		dto.setCity(toDto_city(entity, context));
		dto.setState_province(toDto_state_province(entity, context));
		dto.setPostal_code(toDto_postal_code(entity, context));
		dto.setCountry(toDto_country(entity, context));
		dto.setPhone1(toDto_phone1(entity, context));
		dto.setPhone2(toDto_phone2(entity, context));
		dto.setGrossflag(toDto_grossflag(entity, context));
		dto.setTaxexempt(toDto_taxexempt(entity, context));
		dto.setDelayedBilling(toDto_delayedBilling(entity, context));
		dto.setDirectDebiting(toDto_directDebiting(entity, context));
		dto.setRebate(toDto_rebate(entity, context));
		dto.setTest(toDto_test(entity, context));
		// The price group, price lead, rebate group and standard pay method setters receive a DTO
		// that may already be in the context, or null when the entity holds no reference.
		dto.setPrice_group(toDto_price_group(entity, context));
		dto.setPricelead(toDto_pricelead(entity, context));
		dto.setRebate_group(toDto_rebate_group(entity, context));
		dto.setStandardPayMethod(toDto_standardPayMethod(entity, context));
		dto.setBearbeiter(toDto_bearbeiter(entity, context));
		dto.setFax(toDto_fax(entity, context));
		dto.setBic(toDto_bic(entity, context));
		dto.setIban(toDto_iban(entity, context));
		dto.setBlz(toDto_blz(entity, context));
		dto.setKonto(toDto_konto(entity, context));
		dto.setBank(toDto_bank(entity, context));
		dto.setUstid(toDto_ustid(entity, context));
		dto.setHrb(toDto_hrb(entity, context));
	}

	/**
	 * Copies the DTO into the given entity. Scalars are set directly, each child collection is
	 * changed in place through add and remove callbacks on the entity, and single references are
	 * replaced by resolved entities.
	 */
	@Override
	public void mapToEntity(McustomerDto dto, Mcustomer entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}		
		// The entity hash is computed from the DTO, not the entity. The resolvers below also pass
		// the child DTO to createEntityHash, so lookups must be keyed from the DTO side.
		context.register(createEntityHash(dto), entity);
		// The source DTO is also recorded as the mapping root under the same key, after the entity
		// itself is registered and before any child is mapped.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setAccount_num(toEntity_account_num(dto, entity, context));
		entity.setFullname(toEntity_fullname(dto, entity, context));
		entity.setLname(toEntity_lname(dto, entity, context));
		entity.setFname(toEntity_fname(dto, entity, context));
		entity.setMi(toEntity_mi(dto, entity, context));
		entity.setAddress1(toEntity_address1(dto, entity, context));
		entity.setAddress2(toEntity_address2(dto, entity, context));
		entity.setAddress3(toEntity_address3(dto, entity, context));
		entity.setAddress4(toEntity_address4(dto, entity, context));
		entity.setCity(toEntity_city(dto, entity, context));
		entity.setState_province(toEntity_state_province(dto, entity, context));
		entity.setPostal_code(toEntity_postal_code(dto, entity, context));
		entity.setCountry(toEntity_country(dto, entity, context));
		entity.setPhone1(toEntity_phone1(dto, entity, context));
		entity.setPhone2(toEntity_phone2(dto, entity, context));
		entity.setGrossflag(toEntity_grossflag(dto, entity, context));
		entity.setTaxexempt(toEntity_taxexempt(dto, entity, context));
		entity.setDelayedBilling(toEntity_delayedBilling(dto, entity, context));
		entity.setDirectDebiting(toEntity_directDebiting(dto, entity, context));
		entity.setRebate(toEntity_rebate(dto, entity, context));
		entity.setTest(toEntity_test(dto, entity, context));
		// Collection steps return null and work only by side effect on the entity, so their
		// results are not assigned.
		toEntity_slips(dto, entity, context);
		toEntity_claims(dto, entity, context);
		// If the resolver finds the group in the context or through the entity manager, it returns
		// that instance as is, and the DTO's group fields are not copied onto it.
		entity.setPrice_group(toEntity_price_group(dto, entity, context));
		toEntity_customers(dto, entity, context);
		// The price lead is itself a customer, so it resolves through a customer mapper and may
		// end up mapping another full customer graph.
		entity.setPricelead(toEntity_pricelead(dto, entity, context));
		toEntity_prices(dto, entity, context);
		entity.setRebate_group(toEntity_rebate_group(dto, entity, context));
		// Stores and store are two separate collections that share the MstoreDto mapper but use
		// their own accessors and callbacks.
		toEntity_stores(dto, entity, context);
		toEntity_store(dto, entity, context);
		toEntity_vouchers(dto, entity, context);
		toEntity_excludedMethods(dto, entity, context);
		toEntity_cards(dto, entity, context);
		entity.setStandardPayMethod(toEntity_standardPayMethod(dto, entity, context));
	}

	/**
	 * Casts the entity's account number to long for the DTO setter; toEntity_account_num applies
	 * the same cast in the other direction.
	 */
	protected long toDto_account_num(Mcustomer in, MappingContext context){

		return (long) in.getAccount_num();
	}

	protected long toEntity_account_num(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (long) in.getAccount_num();
	}

	/**
	 * Strings pass through unchanged in both directions, so null stays null and nothing is trimmed
	 * or validated.
	 */
	protected String toDto_fullname(Mcustomer in, MappingContext context){

		return in.getFullname();
	}

	protected String toEntity_fullname(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getFullname();
	}

	protected String toDto_lname(Mcustomer in, MappingContext context){

		return in.getLname();
	}

	protected String toEntity_lname(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getLname();
	}

	protected String toDto_fname(Mcustomer in, MappingContext context){

		return in.getFname();
	}

	protected String toEntity_fname(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getFname();
	}

	protected String toDto_mi(Mcustomer in, MappingContext context){

		return in.getMi();
	}

	protected String toEntity_mi(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getMi();
	}

	protected String toDto_address1(Mcustomer in, MappingContext context){

		return in.getAddress1();
	}

	protected String toEntity_address1(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getAddress1();
	}

	protected String toDto_address2(Mcustomer in, MappingContext context){

		return in.getAddress2();
	}

	protected String toEntity_address2(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getAddress2();
	}

	protected String toDto_address3(Mcustomer in, MappingContext context){

		return in.getAddress3();
	}

	protected String toEntity_address3(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getAddress3();
	}

	protected String toDto_address4(Mcustomer in, MappingContext context){

		return in.getAddress4();
	}

	protected String toEntity_address4(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getAddress4();
	}

	protected String toDto_city(Mcustomer in, MappingContext context){

		return in.getCity();
	}

	protected String toEntity_city(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getCity();
	}

	protected String toDto_state_province(Mcustomer in, MappingContext context){

		return in.getState_province();
	}

	protected String toEntity_state_province(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getState_province();
	}

	protected String toDto_postal_code(Mcustomer in, MappingContext context){

		return in.getPostal_code();
	}

	protected String toEntity_postal_code(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getPostal_code();
	}

	protected String toDto_country(Mcustomer in, MappingContext context){

		return in.getCountry();
	}

	protected String toEntity_country(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getCountry();
	}

	protected String toDto_phone1(Mcustomer in, MappingContext context){

		return in.getPhone1();
	}

	protected String toEntity_phone1(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getPhone1();
	}

	protected String toDto_phone2(Mcustomer in, MappingContext context){

		return in.getPhone2();
	}

	protected String toEntity_phone2(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getPhone2();
	}

	/**
	 * The flag and rebate methods return primitives, so the DTO and entity always receive a
	 * concrete value.
	 */
	protected boolean toDto_grossflag(Mcustomer in, MappingContext context){

		return in.getGrossflag();
	}

	protected boolean toEntity_grossflag(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (boolean) in.getGrossflag();
	}

	protected boolean toDto_taxexempt(Mcustomer in, MappingContext context){

		return in.getTaxexempt();
	}

	protected boolean toEntity_taxexempt(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (boolean) in.getTaxexempt();
	}

	protected boolean toDto_delayedBilling(Mcustomer in, MappingContext context){

		return in.getDelayedBilling();
	}

	protected boolean toEntity_delayedBilling(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (boolean) in.getDelayedBilling();
	}

	protected boolean toDto_directDebiting(Mcustomer in, MappingContext context){

		return in.getDirectDebiting();
	}

	protected boolean toEntity_directDebiting(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (boolean) in.getDirectDebiting();
	}

	protected double toDto_rebate(Mcustomer in, MappingContext context){

		return in.getRebate();
	}

	protected double toEntity_rebate(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (double) in.getRebate();
	}

	protected String toDto_test(Mcustomer in, MappingContext context){

		return in.getTest();
	}

	protected String toEntity_test(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getTest();
	}

	protected List<CashSlipDto> toDto_slips(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs the entity's slips with the DTO's list, always returning null. The mapper comes from
	 * the registry by DTO and entity class, and a missing one fails with IllegalStateException
	 * before any change is made.
	 */
	protected List<CashSlip> toEntity_slips(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(CashSlipDto.class, CashSlip.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The DTO's list must be an IEntityMappingList. Any other list type fails this cast with
		// ClassCastException, and a null list fails on the next call.
		IEntityMappingList<CashSlipDto> childsList = (IEntityMappingList<CashSlipDto>) in.internalGetSlips();
		// The list gets the mapper plus two callbacks. One adds an element through addToSlips and
		// the other removes it through internalRemoveFromSlips, so changes go through the parent's
		// own methods and not straight into a raw collection.
		childsList.mapToEntity(mapper, element -> parentEntity.addToSlips((CashSlip) element), element -> parentEntity.internalRemoveFromSlips((CashSlip) element));
		
		return null;
	}

	protected List<ClaimDto> toDto_claims(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Same sync as slips, applied to claims with the ClaimDto mapper and the parent's claim add
	 * and remove methods.
	 */
	protected List<Claim> toEntity_claims(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<ClaimDto, Claim> mapper = getToEntityMapper(ClaimDto.class, Claim.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<ClaimDto> childsList = (IEntityMappingList<ClaimDto>) in.internalGetClaims();
		childsList.mapToEntity(mapper, element -> parentEntity.addToClaims((Claim) element), element -> parentEntity.internalRemoveFromClaims((Claim) element));
		
		return null;
	}

	/**
	 * Turns the entity's price group into a DTO, or returns null when there is none.
	 */
	protected MpriceGroupDto toDto_price_group(Mcustomer in, MappingContext context){
	
		if(in.getPrice_group() != null) {
			// The mapper is chosen by the reference's runtime class, so an entity subclass gets
			// the mapper registered for that subclass.
			final IMapper<MpriceGroupDto, MpriceGroup> mapper = getToDtoMapper(MpriceGroupDto.class, in.getPrice_group().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			MpriceGroupDto dto = null;
			// A DTO already in the context is reused. It is remapped only when the context is in
			// refresh mode, otherwise it is returned as it stands.
			dto = (MpriceGroupDto) context.get(mapper.createDtoHash(in.getPrice_group()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getPrice_group(), context);
				}
				return dto;
			}
			// The level is raised only around the nested createDto and mapToDTO, and lowered again
			// before the new DTO is returned.
			context.increaseLevel();
			dto = (MpriceGroupDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getPrice_group(), context);
			context.decreaseLevel();
			
			return dto;
		}else {
			return null;
		}
	}

	/**
	 * Resolves the DTO's price group to an entity in three steps. First the context hash is tried,
	 * then the entity manager by the DTO's id, and last a new entity filled from the DTO.
	 */
	protected MpriceGroup toEntity_price_group(McustomerDto in, Mcustomer parentEntity, MappingContext context){
	
		if(in.getPrice_group() != null) {
			final IMapper<MpriceGroupDto, MpriceGroup> mapper = getToEntityMapper(in.getPrice_group().getClass(), MpriceGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			MpriceGroup entity = null;
			// A context hit is returned without copying the DTO onto it, unlike the DTO direction,
			// which remaps on refresh.
			entity = (MpriceGroup) context.get(mapper.createEntityHash(in.getPrice_group()));
			if(entity != null) {
				return entity;
			}
			// An entity loaded from the entity manager is registered so later references to the
			// same group in this run take the first step. Its fields are left as loaded.
			entity = (MpriceGroup) context.findEntityByEntityManager(MpriceGroup.class, in.getPrice_group().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getPrice_group()), entity);
				return entity;
			}
			// A new entity is not registered here. That happens inside the child mapper's
			// mapToEntity, as this class does at its first step.
			entity = (MpriceGroup) mapper.createEntity();
		
			mapper.mapToEntity(in.getPrice_group(), entity, context);
			return entity;
		}else {
			return null;
		}
	}

	protected List<McustomerDto> toDto_customers(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs the customers collection of this customer. Its element mapper is fetched for
	 * McustomerDto and Mcustomer and may be an instance of this same class.
	 */
	protected List<Mcustomer> toEntity_customers(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class, Mcustomer.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<McustomerDto> childsList = (IEntityMappingList<McustomerDto>) in.internalGetCustomers();
		childsList.mapToEntity(mapper, element -> parentEntity.addToCustomers((Mcustomer) element), element -> parentEntity.internalRemoveFromCustomers((Mcustomer) element));
		
		return null;
	}

	/**
	 * Same reuse-or-create flow as toDto_price_group. Because the price lead is a customer, the
	 * registration done at the start of mapToDTO lets a customer that is its own price lead get
	 * back the DTO already in progress.
	 */
	protected McustomerDto toDto_pricelead(Mcustomer in, MappingContext context){
	
		if(in.getPricelead() != null) {
			final IMapper<McustomerDto, Mcustomer> mapper = getToDtoMapper(McustomerDto.class, in.getPricelead().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			McustomerDto dto = null;
			dto = (McustomerDto) context.get(mapper.createDtoHash(in.getPricelead()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getPricelead(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = (McustomerDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getPricelead(), context);
			context.decreaseLevel();
			
			return dto;
		}else {
			return null;
		}
	}

	/**
	 * Same three-step resolution as toEntity_price_group. A price lead with no entry in the
	 * context or the entity manager is mapped in full as a new customer.
	 */
	protected Mcustomer toEntity_pricelead(McustomerDto in, Mcustomer parentEntity, MappingContext context){
	
		if(in.getPricelead() != null) {
			final IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getPricelead().getClass(), Mcustomer.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			Mcustomer entity = null;
			entity = (Mcustomer) context.get(mapper.createEntityHash(in.getPricelead()));
			if(entity != null) {
				return entity;
			}
			entity = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getPricelead().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getPricelead()), entity);
				return entity;
			}
			entity = (Mcustomer) mapper.createEntity();
		
			mapper.mapToEntity(in.getPricelead(), entity, context);
			return entity;
		}else {
			return null;
		}
	}

	protected List<McustomerPriceDto> toDto_prices(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs customer prices the same way as slips, with the McustomerPriceDto mapper and the
	 * prices add and remove methods.
	 */
	protected List<McustomerPrice> toEntity_prices(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<McustomerPriceDto, McustomerPrice> mapper = getToEntityMapper(McustomerPriceDto.class, McustomerPrice.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<McustomerPriceDto> childsList = (IEntityMappingList<McustomerPriceDto>) in.internalGetPrices();
		childsList.mapToEntity(mapper, element -> parentEntity.addToPrices((McustomerPrice) element), element -> parentEntity.internalRemoveFromPrices((McustomerPrice) element));
		
		return null;
	}

	/**
	 * Turns the rebate group into a DTO with the same context reuse and refresh rule as the price
	 * group.
	 */
	protected MrebateGroupDto toDto_rebate_group(Mcustomer in, MappingContext context){
	
		if(in.getRebate_group() != null) {
			final IMapper<MrebateGroupDto, MrebateGroup> mapper = getToDtoMapper(MrebateGroupDto.class, in.getRebate_group().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			MrebateGroupDto dto = null;
			dto = (MrebateGroupDto) context.get(mapper.createDtoHash(in.getRebate_group()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getRebate_group(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = (MrebateGroupDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getRebate_group(), context);
			context.decreaseLevel();
			
			return dto;
		}else {
			return null;
		}
	}

	/**
	 * Resolves the rebate group through the context, the entity manager by id, or a new entity, in
	 * that order.
	 */
	protected MrebateGroup toEntity_rebate_group(McustomerDto in, Mcustomer parentEntity, MappingContext context){
	
		if(in.getRebate_group() != null) {
			final IMapper<MrebateGroupDto, MrebateGroup> mapper = getToEntityMapper(in.getRebate_group().getClass(), MrebateGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			MrebateGroup entity = null;
			entity = (MrebateGroup) context.get(mapper.createEntityHash(in.getRebate_group()));
			if(entity != null) {
				return entity;
			}
			entity = (MrebateGroup) context.findEntityByEntityManager(MrebateGroup.class, in.getRebate_group().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getRebate_group()), entity);
				return entity;
			}
			entity = (MrebateGroup) mapper.createEntity();
		
			mapper.mapToEntity(in.getRebate_group(), entity, context);
			return entity;
		}else {
			return null;
		}
	}

	protected List<MstoreDto> toDto_stores(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs the stores collection. A missing Mstore mapper throws before the list is touched.
	 */
	protected List<Mstore> toEntity_stores(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class, Mstore.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<MstoreDto> childsList = (IEntityMappingList<MstoreDto>) in.internalGetStores();
		childsList.mapToEntity(mapper, element -> parentEntity.addToStores((Mstore) element), element -> parentEntity.internalRemoveFromStores((Mstore) element));
		
		return null;
	}

	protected List<MstoreDto> toDto_store(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs the second store collection with the same mapper as stores. Only the accessors and
	 * callbacks differ, so the two lists change independently.
	 */
	protected List<Mstore> toEntity_store(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class, Mstore.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<MstoreDto> childsList = (IEntityMappingList<MstoreDto>) in.internalGetStore();
		childsList.mapToEntity(mapper, element -> parentEntity.addToStore((Mstore) element), element -> parentEntity.internalRemoveFromStore((Mstore) element));
		
		return null;
	}

	protected List<VoucherDto> toDto_vouchers(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs vouchers with the VoucherDto mapper and the parent's voucher add and remove methods.
	 */
	protected List<Voucher> toEntity_vouchers(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<VoucherDto, Voucher> mapper = getToEntityMapper(VoucherDto.class, Voucher.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<VoucherDto> childsList = (IEntityMappingList<VoucherDto>) in.internalGetVouchers();
		childsList.mapToEntity(mapper, element -> parentEntity.addToVouchers((Voucher) element), element -> parentEntity.internalRemoveFromVouchers((Voucher) element));
		
		return null;
	}

	protected List<ExcludedPayMethodsDto> toDto_excludedMethods(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs the excluded payment methods, using the parent's excludedMethods add and remove
	 * methods as callbacks.
	 */
	protected List<ExcludedPayMethods> toEntity_excludedMethods(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<ExcludedPayMethodsDto, ExcludedPayMethods> mapper = getToEntityMapper(ExcludedPayMethodsDto.class, ExcludedPayMethods.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<ExcludedPayMethodsDto> childsList = (IEntityMappingList<ExcludedPayMethodsDto>) in.internalGetExcludedMethods();
		childsList.mapToEntity(mapper, element -> parentEntity.addToExcludedMethods((ExcludedPayMethods) element), element -> parentEntity.internalRemoveFromExcludedMethods((ExcludedPayMethods) element));
		
		return null;
	}

	protected List<CustomerIDDto> toDto_cards(Mcustomer in, MappingContext context){
		return null;
	}

	/**
	 * Syncs the cards collection, whose elements map between CustomerIDDto and CustomerID.
	 */
	protected List<CustomerID> toEntity_cards(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		final IMapper<CustomerIDDto, CustomerID> mapper = getToEntityMapper(CustomerIDDto.class, CustomerID.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<CustomerIDDto> childsList = (IEntityMappingList<CustomerIDDto>) in.internalGetCards();
		childsList.mapToEntity(mapper, element -> parentEntity.addToCards((CustomerID) element), element -> parentEntity.internalRemoveFromCards((CustomerID) element));
		
		return null;
	}

	/**
	 * Turns the standard payment method into a DTO, reusing one from the context and refreshing it
	 * only in refresh mode.
	 */
	protected CashPaymentMethodDto toDto_standardPayMethod(Mcustomer in, MappingContext context){
	
		if(in.getStandardPayMethod() != null) {
			final IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToDtoMapper(CashPaymentMethodDto.class, in.getStandardPayMethod().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			CashPaymentMethodDto dto = null;
			dto = (CashPaymentMethodDto) context.get(mapper.createDtoHash(in.getStandardPayMethod()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getStandardPayMethod(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = (CashPaymentMethodDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getStandardPayMethod(), context);
			context.decreaseLevel();
			
			return dto;
		}else {
			return null;
		}
	}

	/**
	 * Resolves the standard payment method through the context, then the entity manager by the
	 * DTO's id, then a fresh mapping. mapToEntity calls this last, after every collection sync.
	 */
	protected CashPaymentMethod toEntity_standardPayMethod(McustomerDto in, Mcustomer parentEntity, MappingContext context){
	
		if(in.getStandardPayMethod() != null) {
			final IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getStandardPayMethod().getClass(), CashPaymentMethod.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			CashPaymentMethod entity = null;
			entity = (CashPaymentMethod) context.get(mapper.createEntityHash(in.getStandardPayMethod()));
			if(entity != null) {
				return entity;
			}
			entity = (CashPaymentMethod) context.findEntityByEntityManager(CashPaymentMethod.class, in.getStandardPayMethod().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getStandardPayMethod()), entity);
				return entity;
			}
			entity = (CashPaymentMethod) mapper.createEntity();
		
			mapper.mapToEntity(in.getStandardPayMethod(), entity, context);
			return entity;
		}else {
			return null;
		}
	}

	/**
	 * From here to the hash methods, each pair copies one String unchanged in each direction, so
	 * null passes through as null.
	 */
	protected String toDto_bearbeiter(Mcustomer in, MappingContext context){

		return in.getBearbeiter();
	}

	protected String toEntity_bearbeiter(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getBearbeiter();
	}

	protected String toDto_fax(Mcustomer in, MappingContext context){

		return in.getFax();
	}

	protected String toEntity_fax(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getFax();
	}

	protected String toDto_bic(Mcustomer in, MappingContext context){

		return in.getBic();
	}

	protected String toEntity_bic(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getBic();
	}

	protected String toDto_iban(Mcustomer in, MappingContext context){

		return in.getIban();
	}

	protected String toEntity_iban(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getIban();
	}

	protected String toDto_blz(Mcustomer in, MappingContext context){

		return in.getBlz();
	}

	protected String toEntity_blz(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getBlz();
	}

	protected String toDto_konto(Mcustomer in, MappingContext context){

		return in.getKonto();
	}

	protected String toEntity_konto(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getKonto();
	}

	protected String toDto_bank(Mcustomer in, MappingContext context){

		return in.getBank();
	}

	protected String toEntity_bank(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getBank();
	}

	protected String toDto_ustid(Mcustomer in, MappingContext context){

		return in.getUstid();
	}

	protected String toEntity_ustid(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getUstid();
	}

	protected String toDto_hrb(Mcustomer in, MappingContext context){

		return in.getHrb();
	}

	protected String toEntity_hrb(McustomerDto in, Mcustomer parentEntity, MappingContext context){

		return (String) in.getHrb();
	}
	
	/**
	 * Builds the context key for the DTO side from McustomerDto.class and the given object.
	 * mapToDTO passes the entity here, and other mappers may call it with a customer entity to
	 * find a DTO already registered.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(McustomerDto.class, in);
	}
	
	/**
	 * Builds the entity-side key with Mcustomer.class. Callers pass the DTO, so a parent mapper
	 * resolving a price lead and this mapper's own registration in mapToEntity compute the key
	 * from the same DTO.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mcustomer.class, in);
	}
}
