/*
 * Converts a store between its Mstore entity form and its MstoreDto form, inside a MappingContext
 * that caches already-mapped objects under string hash keys. mapToDTO registers the DTO, lets the
 * base mapper do its part, then copies plain values through paired toDto_ helpers. mapToEntity
 * registers the target entity first and copies plain values. It then resolves each single
 * reference through the context cache, then an entity-manager lookup by id, then a newly mapped
 * entity, and finally merges twelve child lists through the entity's add and remove methods. A
 * reference is written only when the DTO reports it resolved, so other links on the entity are
 * left as they were.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.entities.WebService;
import net.pelnono.app.pos.common.dtos.AccountDto;
import net.pelnono.app.pos.common.entities.Account;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.StoreGroup;
import net.pelnono.app.pos.common.dtos.BeeperDto;
import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DepartmentDto;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto;
import net.pelnono.app.pos.common.dtos.EntranceDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.Mexpense_factDto;
import net.pelnono.app.pos.common.dtos.Minventory_factDto;
import net.pelnono.app.pos.common.dtos.Msales_factDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SlipAnalysisDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.entities.Beeper;
import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.DrawerAnalysis;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumn;
import net.pelnono.app.pos.common.entities.Entrance;
import net.pelnono.app.pos.common.entities.Mexpense_fact;
import net.pelnono.app.pos.common.entities.Minventory_fact;
import net.pelnono.app.pos.common.entities.Msales_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.SlipAnalysis;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters are bounded by MstoreDto and Mstore, but every override here is declared on
 * those concrete types. Each field has its own protected toDto_ and toEntity_ helper, so one
 * field's mapping can be overridden on its own while mapToDTO and mapToEntity keep the call order.
 */
public class MstoreDtoMapper<DTO extends MstoreDto, ENTITY extends Mstore>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	/**
	 * Returns a new, empty Mstore that mapToEntity then fills. The reference resolvers below use
	 * the same two-step sequence on their child mappers: createEntity, then mapToEntity.
	 */
	@Override
	public Mstore createEntity() {
		return new Mstore();
	}

	/**
	 * Returns a new, empty MstoreDto, which mapToDTO fills from an entity.
	 */
	@Override
	public MstoreDto createDto() {
		return new MstoreDto();
	}
	
	/**
	 * Copies an entity's plain values into an existing DTO: strings, ints, booleans, the one
	 * Double and the one Date. This method sets none of the DTO's reference or child-list fields.
	 * The context must be non-null, and the DTO is registered in it before any copying, so other
	 * mappers working in the same context can look it up.
	 */
	@Override
	public void mapToDTO(MstoreDto dto, Mstore entity, MappingContext context) {
		// Fails before the context is touched. Without this check, a null context would surface as
		// a NullPointerException at the register call, after dto.initialize had already run.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is built from the entity through createDtoHash, so code holding the same entity
		// can compute it and find this DTO. Registering before super.mapToDTO and the field copies
		// makes the DTO findable while it is still being filled.
		context.register(createDtoHash(entity), dto);
		
		// super.mapToDTO runs before any Mstore-specific setter below, so the base mapper's work
		// is done first.
		super.mapToDTO(dto, entity, context);
		// First group: the nine fields whose helpers are declared near the end of the class with
		// short type names. Each helper returns the entity getter's value unchanged.
		dto.setArchiveDescription(toDto_archiveDescription(entity, context));
		dto.setCompanyExtension(toDto_companyExtension(entity, context));
		dto.setExportAccounting(toDto_exportAccounting(entity, context));
		dto.setExternalId(toDto_externalId(entity, context));
		dto.setImportInvoice(toDto_importInvoice(entity, context));
		dto.setImportShop(toDto_importShop(entity, context));
		dto.setScaleBundlePrice(toDto_scaleBundlePrice(entity, context));
		dto.setStore_footer(toDto_store_footer(entity, context));
		dto.setTotalizeWithdrawalsUntil(toDto_totalizeWithdrawalsUntil(entity, context));
		
		// Second group: store_number through store_hrb, copied one to one. The address, company,
		// store_group, wsIn, wsOut, wsCredit, currency, cash_customer and customer references that
		// mapToEntity handles in this same stretch have no counterpart here.
		dto.setStore_number(toDto_store_number(entity, context));
		dto.setStore_type(toDto_store_type(entity, context));
		dto.setStore_name(toDto_store_name(entity, context));
		dto.setStore_street_address(toDto_store_street_address(entity, context));
		dto.setStore_postal_code(toDto_store_postal_code(entity, context));
		dto.setStore_city(toDto_store_city(entity, context));
		dto.setStore_state(toDto_store_state(entity, context));
		dto.setStore_country(toDto_store_country(entity, context));
		dto.setStore_phone(toDto_store_phone(entity, context));
		dto.setStore_fax(toDto_store_fax(entity, context));
		dto.setStore_mail(toDto_store_mail(entity, context));
		dto.setStore_url(toDto_store_url(entity, context));
		dto.setStore_manager(toDto_store_manager(entity, context));
		dto.setStore_bearbeiter(toDto_store_bearbeiter(entity, context));
		dto.setStore_bank(toDto_store_bank(entity, context));
		dto.setStore_bic(toDto_store_bic(entity, context));
		dto.setStore_blz(toDto_store_blz(entity, context));
		dto.setStore_iban(toDto_store_iban(entity, context));
		dto.setStore_konto(toDto_store_konto(entity, context));
		// The four ws_ settings are copied as values. ws_Port is an int and the other three are
		// strings.
		dto.setWs_Host(toDto_ws_Host(entity, context));
		dto.setWs_Port(toDto_ws_Port(entity, context));
		dto.setWs_Service(toDto_ws_Service(entity, context));
		dto.setWs_Separator(toDto_ws_Separator(entity, context));
		dto.setEarliestAutoSwitchDay(toDto_earliestAutoSwitchDay(entity, context));
		dto.setNextDaysEarliestStart(toDto_nextDaysEarliestStart(entity, context));
		dto.setPreviousDaysLatestEnd(toDto_previousDaysLatestEnd(entity, context));
		dto.setBundlePricesScale(toDto_bundlePricesScale(entity, context));
		dto.setRebateScanPerItem(toDto_rebateScanPerItem(entity, context));
		dto.setCheck_BBD(toDto_check_BBD(entity, context));
		dto.setLicenceConfirmation(toDto_licenceConfirmation(entity, context));
		dto.setExternalArchive(toDto_externalArchive(entity, context));
		dto.setArchive(toDto_archive(entity, context));
		// maxDepositForStaff is the one boxed number in this method (java.lang.Double), so a null
		// from the entity getter reaches the DTO setter as null.
		dto.setMaxDepositForStaff(toDto_maxDepositForStaff(entity, context));
		dto.setStoresalutation(toDto_storesalutation(entity, context));
		dto.setStorepayement(toDto_storepayement(entity, context));
		dto.setIfsNumber(toDto_ifsNumber(entity, context));
		dto.setBioControl(toDto_bioControl(entity, context));
		dto.setVerterinaryControlNo(toDto_verterinaryControlNo(entity, context));
		dto.setAuthorizedExporter(toDto_authorizedExporter(entity, context));
		dto.setCertifiedExporter(toDto_certifiedExporter(entity, context));
		dto.setStore_logo(toDto_store_logo(entity, context));
		dto.setStore_ustid(toDto_store_ustid(entity, context));
		dto.setStore_managing_director(toDto_store_managing_director(entity, context));
		dto.setStore_hrb(toDto_store_hrb(entity, context));
		
	}

	/**
	 * Writes a DTO's state into an existing entity. The order is: registration, base mapping,
	 * plain values and guarded references, and the twelve child lists last. By the time a child is
	 * mapped, the parent entity is in the context and its scalars and references are already set.
	 */
	@Override
	public void mapToEntity(MstoreDto dto, Mstore entity, MappingContext context) {
		// Same guard as in mapToDTO. Here the first use of the context is the registration two
		// lines down.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is createEntityHash applied to the DTO, the same form every resolver in this
		// class computes (mapper.createEntityHash(referencedDto)) before calling context.get. If a
		// nested mapping reaches a reference back to this store DTO, it gets this entity from the
		// cache instead of loading or building a second Mstore.
		context.register(createEntityHash(dto), entity);
		// Records the DTO as the mapping root under the same key, after the entity registration
		// and before any field is copied.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// Base mapping first, so the Mstore fields below are written onto an entity the base
		// mapper has already processed.
		super.mapToEntity(dto, entity, context);
		entity.setArchiveDescription(toEntity_archiveDescription(dto, entity, context));
		// Every reference follows this pattern: the setter runs only when the DTO says the
		// reference is resolved. If the DTO's awardProgram was never resolved, this block is
		// skipped and the entity keeps its current value. If it is resolved but null,
		// toEntity_awardProgram returns null and the link is cleared.
		if (dto.is$$awardProgramResolved()) {
			entity.setAwardProgram(toEntity_awardProgram(dto, entity, context));
		}
		// Plain values carry no resolved flag and are written on every call.
		entity.setCompanyExtension(toEntity_companyExtension(dto, entity, context));
		// In this first block, country, the three accounts and the seven ws* references all use
		// this braced form of the resolved-flag guard.
		if (dto.is$$countryResolved()) {
			entity.setCountry(toEntity_country(dto, entity, context));
		}
		entity.setExportAccounting(toEntity_exportAccounting(dto, entity, context));
		entity.setExternalId(toEntity_externalId(dto, entity, context));
		// impersonalAccount, proceedsAccount and staffAccount all resolve to Account entities.
		// Each has its own flag, so any one can be updated while the others stay untouched.
		if (dto.is$$impersonalAccountResolved()) {
			entity.setImpersonalAccount(toEntity_impersonalAccount(dto, entity, context));
		}
		entity.setImportInvoice(toEntity_importInvoice(dto, entity, context));
		entity.setImportShop(toEntity_importShop(dto, entity, context));
		if (dto.is$$proceedsAccountResolved()) {
			entity.setProceedsAccount(toEntity_proceedsAccount(dto, entity, context));
		}
		entity.setScaleBundlePrice(toEntity_scaleBundlePrice(dto, entity, context));
		if (dto.is$$staffAccountResolved()) {
			entity.setStaffAccount(toEntity_staffAccount(dto, entity, context));
		}
		entity.setStore_footer(toEntity_store_footer(dto, entity, context));
		entity.setTotalizeWithdrawalsUntil(toEntity_totalizeWithdrawalsUntil(dto, entity, context));
		// Seven web-service slots follow, wsAccounting through wsInvoicePayed, each producing a
		// WebService entity behind its own flag.
		if (dto.is$$wsAccountingResolved()) {
			entity.setWsAccounting(toEntity_wsAccounting(dto, entity, context));
		}
		if (dto.is$$wsAdvanceResolved()) {
			entity.setWsAdvance(toEntity_wsAdvance(dto, entity, context));
		}
		if (dto.is$$wsCashierResolved()) {
			entity.setWsCashier(toEntity_wsCashier(dto, entity, context));
		}
		if (dto.is$$wsCloseResolved()) {
			entity.setWsClose(toEntity_wsClose(dto, entity, context));
		}
		if (dto.is$$wsCustomerResolved()) {
			entity.setWsCustomer(toEntity_wsCustomer(dto, entity, context));
		}
		if (dto.is$$wsInvoiceResolved()) {
			entity.setWsInvoice(toEntity_wsInvoice(dto, entity, context));
		}
		if (dto.is$$wsInvoicePayedResolved()) {
			entity.setWsInvoicePayed(toEntity_wsInvoicePayed(dto, entity, context));
		}
			
		// The second block starts here and runs to store_hrb. The casts match each helper's
		// declared return type. Primitives such as store_number are written on every call,
		// whatever the DTO's flags say.
		entity.setStore_number((int)toEntity_store_number(dto,  entity, context)); 
		entity.setStore_type((java.lang.String)toEntity_store_type(dto,  entity, context)); 
		entity.setStore_name((java.lang.String)toEntity_store_name(dto,  entity, context)); 
		// This if has no braces and guards only the single setter on the next line. A statement
		// added after that setter would run unconditionally.
		if(dto.is$$addressResolved())
		entity.setAddress((net.pelnono.app.pos.common.entities.Maddress)toEntity_address(dto,  entity, context)); 
		entity.setStore_street_address((java.lang.String)toEntity_store_street_address(dto,  entity, context)); 
		entity.setStore_postal_code((java.lang.String)toEntity_store_postal_code(dto,  entity, context)); 
		entity.setStore_city((java.lang.String)toEntity_store_city(dto,  entity, context)); 
		entity.setStore_state((java.lang.String)toEntity_store_state(dto,  entity, context)); 
		entity.setStore_country((java.lang.String)toEntity_store_country(dto,  entity, context)); 
		// company is resolved through the Mcompany mapper picked by the runtime class of the DTO's
		// company value, and is written only when its flag is set.
		if(dto.is$$companyResolved())
		entity.setCompany((net.pelnono.app.pos.common.entities.Mcompany)toEntity_company(dto,  entity, context)); 
		// store_group produces a StoreGroup, the same entity type toEntity_awardProgram produces.
		// Both sides compute their cache key the same way from the referenced DTO.
		if(dto.is$$store_groupResolved())
		entity.setStore_group((net.pelnono.app.pos.common.entities.StoreGroup)toEntity_store_group(dto,  entity, context)); 
		entity.setStore_phone((java.lang.String)toEntity_store_phone(dto,  entity, context)); 
		entity.setStore_fax((java.lang.String)toEntity_store_fax(dto,  entity, context)); 
		entity.setStore_mail((java.lang.String)toEntity_store_mail(dto,  entity, context)); 
		entity.setStore_url((java.lang.String)toEntity_store_url(dto,  entity, context)); 
		entity.setStore_manager((java.lang.String)toEntity_store_manager(dto,  entity, context)); 
		entity.setStore_bearbeiter((java.lang.String)toEntity_store_bearbeiter(dto,  entity, context)); 
		entity.setStore_bank((java.lang.String)toEntity_store_bank(dto,  entity, context)); 
		entity.setStore_bic((java.lang.String)toEntity_store_bic(dto,  entity, context)); 
		entity.setStore_blz((java.lang.String)toEntity_store_blz(dto,  entity, context)); 
		entity.setStore_iban((java.lang.String)toEntity_store_iban(dto,  entity, context)); 
		entity.setStore_konto((java.lang.String)toEntity_store_konto(dto,  entity, context)); 
		// ws_Host, ws_Port, ws_Service and ws_Separator are plain settings written every time. The
		// wsIn, wsOut and wsCredit links that follow are separate, guarded WebService references.
		entity.setWs_Host((java.lang.String)toEntity_ws_Host(dto,  entity, context)); 
		entity.setWs_Port((int)toEntity_ws_Port(dto,  entity, context)); 
		entity.setWs_Service((java.lang.String)toEntity_ws_Service(dto,  entity, context)); 
		entity.setWs_Separator((java.lang.String)toEntity_ws_Separator(dto,  entity, context)); 
		// Like the address guard, each of these braceless ifs covers exactly one setter.
		if(dto.is$$wsInResolved())
		entity.setWsIn((net.pelnono.app.pos.common.entities.WebService)toEntity_wsIn(dto,  entity, context)); 
		if(dto.is$$wsOutResolved())
		entity.setWsOut((net.pelnono.app.pos.common.entities.WebService)toEntity_wsOut(dto,  entity, context)); 
		if(dto.is$$wsCreditResolved())
		entity.setWsCredit((net.pelnono.app.pos.common.entities.WebService)toEntity_wsCredit(dto,  entity, context)); 
		// currency goes through the Currency mapper and is written only if the DTO flags it as
		// resolved.
		if(dto.is$$currencyResolved())
		entity.setCurrency((net.pelnono.app.pos.common.entities.Currency)toEntity_currency(dto,  entity, context)); 
		// cash_customer and customer both resolve to Mcustomer. Each has its own flag, so one can
		// change while the other keeps its current entity.
		if(dto.is$$cash_customerResolved())
		entity.setCash_customer((net.pelnono.app.pos.common.entities.Mcustomer)toEntity_cash_customer(dto,  entity, context)); 
		if(dto.is$$customerResolved())
		entity.setCustomer((net.pelnono.app.pos.common.entities.Mcustomer)toEntity_customer(dto,  entity, context)); 
		// Three int settings and then five booleans, all written unconditionally through their
		// helpers.
		entity.setEarliestAutoSwitchDay((int)toEntity_earliestAutoSwitchDay(dto,  entity, context)); 
		entity.setNextDaysEarliestStart((int)toEntity_nextDaysEarliestStart(dto,  entity, context)); 
		entity.setPreviousDaysLatestEnd((int)toEntity_previousDaysLatestEnd(dto,  entity, context)); 
		entity.setBundlePricesScale((boolean)toEntity_bundlePricesScale(dto,  entity, context)); 
		entity.setRebateScanPerItem((boolean)toEntity_rebateScanPerItem(dto,  entity, context)); 
		entity.setCheck_BBD((boolean)toEntity_check_BBD(dto,  entity, context)); 
		entity.setLicenceConfirmation((boolean)toEntity_licenceConfirmation(dto,  entity, context)); 
		entity.setExternalArchive((boolean)toEntity_externalArchive(dto,  entity, context)); 
		entity.setArchive((java.lang.String)toEntity_archive(dto,  entity, context)); 
		// Unlike its neighbours, this line has no cast: the helper already returns
		// java.lang.Double and the value goes to the setter as is.
		entity.setMaxDepositForStaff(toEntity_maxDepositForStaff(dto,  entity, context)); 
		entity.setStoresalutation((java.lang.String)toEntity_storesalutation(dto,  entity, context)); 
		entity.setStorepayement((java.lang.String)toEntity_storepayement(dto,  entity, context)); 
		entity.setIfsNumber((java.lang.String)toEntity_ifsNumber(dto,  entity, context)); 
		entity.setBioControl((java.lang.String)toEntity_bioControl(dto,  entity, context)); 
		entity.setVerterinaryControlNo((java.lang.String)toEntity_verterinaryControlNo(dto,  entity, context)); 
		entity.setAuthorizedExporter((java.lang.String)toEntity_authorizedExporter(dto,  entity, context)); 
		entity.setCertifiedExporter((java.lang.String)toEntity_certifiedExporter(dto,  entity, context)); 
		entity.setStore_logo((java.lang.String)toEntity_store_logo(dto,  entity, context)); 
		entity.setStore_ustid((java.lang.String)toEntity_store_ustid(dto,  entity, context)); 
		entity.setStore_managing_director((java.lang.String)toEntity_store_managing_director(dto,  entity, context)); 
		entity.setStore_hrb((java.lang.String)toEntity_store_hrb(dto,  entity, context)); 
		// Child lists are merged last, after every scalar and reference, in a fixed order from
		// beepers to entrances. Each helper works through callbacks on the entity and returns
		// null, and these calls discard the result.
		toEntity_beepers(dto, entity, context);
		toEntity_departments(dto, entity, context);
		toEntity_registers(dto, entity, context);
		toEntity_drawers(dto, entity, context);
		toEntity_orders(dto, entity, context);
		toEntity_slipanalysises(dto, entity, context);
		toEntity_draweranalysises(dto, entity, context);
		toEntity_closeColumns(dto, entity, context);
		toEntity_expenses(dto, entity, context);
		toEntity_sales(dto, entity, context);
		toEntity_inventories(dto, entity, context);
		toEntity_entrances(dto, entity, context);
	}
	
	/**
	 * Plain int copy from entity to DTO, with no conversion or range check.
	 */
	protected int toDto_store_number(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_number();
	}
	
	/**
	 * Reverse direction of the same field. parentEntity and context belong to the shared toEntity_
	 * signature.
	 */
	protected int toEntity_store_number(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_number();
	}
	
	/**
	 * String copies like this return the getter's value unchanged, null included.
	 */
	protected java.lang.String toDto_store_type(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_type();
	}
	
	protected java.lang.String toEntity_store_type(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_type();
	}
	
	protected java.lang.String toDto_store_name(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_name();
	}
	
	protected java.lang.String toEntity_store_name(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_name();
	}
	
	/**
	 * Resolves the DTO's address to an Maddress entity. A null address gives null. Otherwise the
	 * result is an entity cached in the context under the address's entity hash, or failing that
	 * one found by the entity manager through the DTO's id (then cached), or failing that a new
	 * entity filled by the address mapper. The first step that yields an entity returns it, and
	 * the later steps do not run.
	 */
	protected net.pelnono.app.pos.common.entities.Maddress toEntity_address(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getAddress() != null) {
			// The mapper is chosen by the runtime class of the address DTO rather than by
			// MaddressDto.class, so a DTO subclass is looked up under its own class.
			IMapper<MaddressDto, net.pelnono.app.pos.common.entities.Maddress> mapper = getToEntityMapper(
					in.getAddress().getClass(), net.pelnono.app.pos.common.entities.Maddress.class);
			// When no mapper exists for this DTO class and Maddress, the method throws
			// IllegalStateException instead of leaving the address unset.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.Maddress entity = null;
			// Step one. The key comes from the referenced DTO, the same way mapToEntity keys its
			// own entity, so an address already registered in this run is returned as the
			// identical instance.
			entity = (net.pelnono.app.pos.common.entities.Maddress) context
					.get(mapper.createEntityHash(in.getAddress()));
			if (entity != null) {
				return entity;
			}

			// Step two: looks the entity up by the address DTO's id through the context's entity
			// manager.
			entity = (net.pelnono.app.pos.common.entities.Maddress) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.Maddress.class, in.getAddress().getId());
			if (entity != null) {
				// Caching the loaded entity means a second reference to the same address in this
				// run stops at step one instead of querying again.
				context.register(mapper.createEntityHash(in.getAddress()), entity);
				return entity;
			}
			// Step three. Neither the cache nor the entity manager has the entity, so a blank one
			// is created and filled from the DTO. This method does not register the new entity in
			// the context itself.
			entity = (net.pelnono.app.pos.common.entities.Maddress) mapper.createEntity();
			mapper.mapToEntity(in.getAddress(), entity, context);
			return entity;

		}
		// A null address yields null, which mapToEntity writes only when the address flag is
		// resolved.
		return null;
	}
	
	protected java.lang.String toDto_store_street_address(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_street_address();
	}
	
	protected java.lang.String toEntity_store_street_address(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_street_address();
	}
	
	protected java.lang.String toDto_store_postal_code(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_postal_code();
	}
	
	protected java.lang.String toEntity_store_postal_code(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_postal_code();
	}
	
	protected java.lang.String toDto_store_city(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_city();
	}
	
	protected java.lang.String toEntity_store_city(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_city();
	}
	
	protected java.lang.String toDto_store_state(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_state();
	}
	
	protected java.lang.String toEntity_store_state(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_state();
	}
	
	protected java.lang.String toDto_store_country(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_country();
	}
	
	protected java.lang.String toEntity_store_country(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_country();
	}
	
	/**
	 * Same four-step chain as toEntity_address, for the company. Suppose the company's id exists
	 * in the database but is not yet in the context: step one misses, and step two finds,
	 * registers and returns the stored entity. In that case the company DTO's field values are not
	 * copied onto it.
	 */
	protected net.pelnono.app.pos.common.entities.Mcompany toEntity_company(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getCompany() != null) {
			IMapper<McompanyDto, net.pelnono.app.pos.common.entities.Mcompany> mapper = getToEntityMapper(
					in.getCompany().getClass(), net.pelnono.app.pos.common.entities.Mcompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.Mcompany entity = null;
			entity = (net.pelnono.app.pos.common.entities.Mcompany) context
					.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.Mcompany) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.Mcompany.class, in.getCompany().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mcompany) mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Same chain, yielding a StoreGroup. The DTO's group content reaches an entity only in step
	 * three. In steps one and two the existing entity is returned as found.
	 */
	protected net.pelnono.app.pos.common.entities.StoreGroup toEntity_store_group(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getStore_group() != null) {
			IMapper<StoreGroupDto, net.pelnono.app.pos.common.entities.StoreGroup> mapper = getToEntityMapper(
					in.getStore_group().getClass(), net.pelnono.app.pos.common.entities.StoreGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.StoreGroup entity = null;
			entity = (net.pelnono.app.pos.common.entities.StoreGroup) context
					.get(mapper.createEntityHash(in.getStore_group()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.StoreGroup) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.StoreGroup.class, in.getStore_group().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStore_group()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.StoreGroup) mapper.createEntity();
			mapper.mapToEntity(in.getStore_group(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Contact strings, store_phone through store_url, are copied without formatting or validation
	 * in either direction.
	 */
	protected java.lang.String toDto_store_phone(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_phone();
	}
	
	protected java.lang.String toEntity_store_phone(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_phone();
	}
	
	protected java.lang.String toDto_store_fax(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_fax();
	}
	
	protected java.lang.String toEntity_store_fax(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_fax();
	}
	
	protected java.lang.String toDto_store_mail(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_mail();
	}
	
	protected java.lang.String toEntity_store_mail(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_mail();
	}
	
	protected java.lang.String toDto_store_url(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_url();
	}
	
	protected java.lang.String toEntity_store_url(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_url();
	}
	
	protected java.lang.String toDto_store_manager(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_manager();
	}
	
	protected java.lang.String toEntity_store_manager(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_manager();
	}
	
	protected java.lang.String toDto_store_bearbeiter(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_bearbeiter();
	}
	
	protected java.lang.String toEntity_store_bearbeiter(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_bearbeiter();
	}
	
	/**
	 * store_bank through store_konto are copied unchanged as strings. This mapper does no format
	 * or checksum check on them.
	 */
	protected java.lang.String toDto_store_bank(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_bank();
	}
	
	protected java.lang.String toEntity_store_bank(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_bank();
	}
	
	protected java.lang.String toDto_store_bic(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_bic();
	}
	
	protected java.lang.String toEntity_store_bic(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_bic();
	}
	
	protected java.lang.String toDto_store_blz(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_blz();
	}
	
	protected java.lang.String toEntity_store_blz(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_blz();
	}
	
	protected java.lang.String toDto_store_iban(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_iban();
	}
	
	protected java.lang.String toEntity_store_iban(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_iban();
	}
	
	protected java.lang.String toDto_store_konto(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_konto();
	}
	
	protected java.lang.String toEntity_store_konto(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_konto();
	}
	
	/**
	 * Web-service connection strings pass straight through.
	 */
	protected java.lang.String toDto_ws_Host(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getWs_Host();
	}
	
	protected java.lang.String toEntity_ws_Host(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getWs_Host();
	}
	
	/**
	 * ws_Port is a primitive int on both getters, so no null can arise for it in either direction.
	 */
	protected int toDto_ws_Port(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getWs_Port();
	}
	
	protected int toEntity_ws_Port(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getWs_Port();
	}
	
	protected java.lang.String toDto_ws_Service(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getWs_Service();
	}
	
	protected java.lang.String toEntity_ws_Service(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getWs_Service();
	}
	
	protected java.lang.String toDto_ws_Separator(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getWs_Separator();
	}
	
	protected java.lang.String toEntity_ws_Separator(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getWs_Separator();
	}
	
	/**
	 * Resolves wsIn to a WebService entity by the same chain. wsIn, wsOut and wsCredit each look
	 * up their own WebService mapper and compute their key from their own DTO value.
	 */
	protected net.pelnono.app.pos.common.entities.WebService toEntity_wsIn(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getWsIn() != null) {
			IMapper<WebServiceDto, net.pelnono.app.pos.common.entities.WebService> mapper = getToEntityMapper(
					in.getWsIn().getClass(), net.pelnono.app.pos.common.entities.WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.WebService entity = null;
			entity = (net.pelnono.app.pos.common.entities.WebService) context
					.get(mapper.createEntityHash(in.getWsIn()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.WebService) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.WebService.class, in.getWsIn().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsIn()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsIn(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Same chain for wsOut. When wsOut is null the method returns at once without asking for a
	 * mapper. A missing WebService mapper therefore only raises an error once a non-null
	 * web-service DTO reaches one of these resolvers.
	 */
	protected net.pelnono.app.pos.common.entities.WebService toEntity_wsOut(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getWsOut() != null) {
			IMapper<WebServiceDto, net.pelnono.app.pos.common.entities.WebService> mapper = getToEntityMapper(
					in.getWsOut().getClass(), net.pelnono.app.pos.common.entities.WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.WebService entity = null;
			entity = (net.pelnono.app.pos.common.entities.WebService) context
					.get(mapper.createEntityHash(in.getWsOut()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.WebService) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.WebService.class, in.getWsOut().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsOut()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsOut(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Same chain for wsCredit. Step two uses getId from the WebServiceDto, so a DTO whose id is
	 * not stored falls through to a new entity built from its content.
	 */
	protected net.pelnono.app.pos.common.entities.WebService toEntity_wsCredit(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getWsCredit() != null) {
			IMapper<WebServiceDto, net.pelnono.app.pos.common.entities.WebService> mapper = getToEntityMapper(
					in.getWsCredit().getClass(), net.pelnono.app.pos.common.entities.WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.WebService entity = null;
			entity = (net.pelnono.app.pos.common.entities.WebService) context
					.get(mapper.createEntityHash(in.getWsCredit()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.WebService) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.WebService.class, in.getWsCredit().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsCredit()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsCredit(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Resolves the store's currency. The lookup is keyed by entity hash, so a Currency already
	 * registered in this mapping run comes back as that same instance instead of a second copy.
	 */
	protected net.pelnono.app.pos.common.entities.Currency toEntity_currency(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getCurrency() != null) {
			IMapper<CurrencyDto, net.pelnono.app.pos.common.entities.Currency> mapper = getToEntityMapper(
					in.getCurrency().getClass(), net.pelnono.app.pos.common.entities.Currency.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.Currency entity = null;
			entity = (net.pelnono.app.pos.common.entities.Currency) context
					.get(mapper.createEntityHash(in.getCurrency()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.Currency) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.Currency.class, in.getCurrency().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCurrency()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Currency) mapper.createEntity();
			mapper.mapToEntity(in.getCurrency(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Resolves cash_customer to an Mcustomer. An exception from the child mapper propagates into
	 * mapToEntity, which then stops before the later fields and child lists are written.
	 */
	protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_cash_customer(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getCash_customer() != null) {
			IMapper<McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer> mapper = getToEntityMapper(
					in.getCash_customer().getClass(), net.pelnono.app.pos.common.entities.Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.Mcustomer entity = null;
			entity = (net.pelnono.app.pos.common.entities.Mcustomer) context
					.get(mapper.createEntityHash(in.getCash_customer()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.Mcustomer) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.Mcustomer.class, in.getCash_customer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCash_customer()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mcustomer) mapper.createEntity();
			mapper.mapToEntity(in.getCash_customer(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Same chain for customer, independent of cash_customer: it has its own null check, its own
	 * key computation and its own getToEntityMapper call.
	 */
	protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_customer(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity,
			MappingContext context) {
		if (in.getCustomer() != null) {
			IMapper<McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer> mapper = getToEntityMapper(
					in.getCustomer().getClass(), net.pelnono.app.pos.common.entities.Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.Mcustomer entity = null;
			entity = (net.pelnono.app.pos.common.entities.Mcustomer) context
					.get(mapper.createEntityHash(in.getCustomer()));
			if (entity != null) {
				return entity;
			}

			entity = (net.pelnono.app.pos.common.entities.Mcustomer) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.Mcustomer.class, in.getCustomer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mcustomer) mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);
			return entity;

		}
		return null;
	}
	
	/**
	 * Day-switch settings are ints copied unchanged. No range is enforced in this mapper.
	 */
	protected int toDto_earliestAutoSwitchDay(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getEarliestAutoSwitchDay();
	}
	
	protected int toEntity_earliestAutoSwitchDay(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getEarliestAutoSwitchDay();
	}
	
	protected int toDto_nextDaysEarliestStart(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getNextDaysEarliestStart();
	}
	
	protected int toEntity_nextDaysEarliestStart(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getNextDaysEarliestStart();
	}
	
	protected int toDto_previousDaysLatestEnd(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getPreviousDaysLatestEnd();
	}
	
	protected int toEntity_previousDaysLatestEnd(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getPreviousDaysLatestEnd();
	}
	
	/**
	 * The boolean getters are primitive, so these values can never be null, and mapToEntity writes
	 * them on every call.
	 */
	protected boolean toDto_bundlePricesScale(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getBundlePricesScale();
	}
	
	protected boolean toEntity_bundlePricesScale(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getBundlePricesScale();
	}
	
	protected boolean toDto_rebateScanPerItem(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getRebateScanPerItem();
	}
	
	protected boolean toEntity_rebateScanPerItem(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getRebateScanPerItem();
	}
	
	protected boolean toDto_check_BBD(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getCheck_BBD();
	}
	
	protected boolean toEntity_check_BBD(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getCheck_BBD();
	}
	
	protected boolean toDto_licenceConfirmation(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getLicenceConfirmation();
	}
	
	protected boolean toEntity_licenceConfirmation(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getLicenceConfirmation();
	}
	
	protected boolean toDto_externalArchive(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getExternalArchive();
	}
	
	protected boolean toEntity_externalArchive(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getExternalArchive();
	}
	
	protected java.lang.String toDto_archive(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getArchive();
	}
	
	protected java.lang.String toEntity_archive(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getArchive();
	}
	
	/**
	 * The one java.lang.Double field. A null passes through the helper unchanged.
	 */
	protected java.lang.Double toDto_maxDepositForStaff(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getMaxDepositForStaff();
	}
	
	protected java.lang.Double toEntity_maxDepositForStaff(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getMaxDepositForStaff();
	}
	
	protected java.lang.String toDto_storesalutation(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStoresalutation();
	}
	
	protected java.lang.String toEntity_storesalutation(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStoresalutation();
	}
	
	protected java.lang.String toDto_storepayement(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStorepayement();
	}
	
	protected java.lang.String toEntity_storepayement(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStorepayement();
	}
	
	protected java.lang.String toDto_ifsNumber(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getIfsNumber();
	}
	
	protected java.lang.String toEntity_ifsNumber(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getIfsNumber();
	}
	
	protected java.lang.String toDto_bioControl(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getBioControl();
	}
	
	protected java.lang.String toEntity_bioControl(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getBioControl();
	}
	
	protected java.lang.String toDto_verterinaryControlNo(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getVerterinaryControlNo();
	}
	
	protected java.lang.String toEntity_verterinaryControlNo(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getVerterinaryControlNo();
	}
	
	protected java.lang.String toDto_authorizedExporter(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getAuthorizedExporter();
	}
	
	protected java.lang.String toEntity_authorizedExporter(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getAuthorizedExporter();
	}
	
	protected java.lang.String toDto_certifiedExporter(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getCertifiedExporter();
	}
	
	protected java.lang.String toEntity_certifiedExporter(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getCertifiedExporter();
	}
	
	/**
	 * store_logo is handled as an ordinary string. Nothing here loads or checks what it refers to.
	 */
	protected java.lang.String toDto_store_logo(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_logo();
	}
	
	protected java.lang.String toEntity_store_logo(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_logo();
	}
	
	protected java.lang.String toDto_store_ustid(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_ustid();
	}
	
	protected java.lang.String toEntity_store_ustid(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_ustid();
	}
	
	protected java.lang.String toDto_store_managing_director(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_managing_director();
	}
	
	protected java.lang.String toEntity_store_managing_director(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_managing_director();
	}
	
	protected java.lang.String toDto_store_hrb(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return in.getStore_hrb();
	}
	
	protected java.lang.String toEntity_store_hrb(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		return in.getStore_hrb();
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.BeeperDto> toDto_beepers(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Merges the DTO's beeper list into the entity. The mapper is looked up by the fixed BeeperDto
	 * class before the list is read, so a missing mapper throws even when the DTO has no beeper
	 * list.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.Beeper> toEntity_beepers(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<BeeperDto, Beeper> mapper = getToEntityMapper(
				BeeperDto.class, net.pelnono.app.pos.common.entities.Beeper.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// internalGetBeepers is cast to IEntityMappingList, the list type that applies its
		// contents to entities. A null list means nothing further is done.
		IEntityMappingList<BeeperDto> childsList = ((IEntityMappingList<BeeperDto>) in.internalGetBeepers());	 									
		if (childsList != null) {
			// The mapping list drives the merge. It calls addToBeepers for each child it adds and
			// internalRemoveFromBeepers for each child it removes, so every change to the entity's
			// beeper collection goes through those two entity methods.
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToBeepers((Beeper) child),
					child -> parentEntity.internalRemoveFromBeepers((Beeper) child));
		}
		// Always null. mapToEntity discards the result because the work is done through the
		// callbacks.
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.DepartmentDto> toDto_departments(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for departments. The Department mapper is looked up by DepartmentDto.class, not
	 * by each child's runtime class, unlike the single-reference resolvers.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.Department> toEntity_departments(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<DepartmentDto, Department> mapper = getToEntityMapper(
				DepartmentDto.class, net.pelnono.app.pos.common.entities.Department.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<DepartmentDto> childsList = ((IEntityMappingList<DepartmentDto>) in.internalGetDepartments());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToDepartments((Department) child),
					child -> parentEntity.internalRemoveFromDepartments((Department) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.CashRegisterDto> toDto_registers(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for cash registers. If internalGetRegisters returns null, only the mapper lookup
	 * runs and the entity's registers stay as they were.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.CashRegister> toEntity_registers(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(
				CashRegisterDto.class, net.pelnono.app.pos.common.entities.CashRegister.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashRegisterDto> childsList = ((IEntityMappingList<CashRegisterDto>) in.internalGetRegisters());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToRegisters((CashRegister) child),
					child -> parentEntity.internalRemoveFromRegisters((CashRegister) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerDto> toDto_drawers(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for cash drawers. An exception while merging them propagates out of mapToEntity,
	 * and the lists after drawers, orders onward, are not merged.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.CashDrawer> toEntity_drawers(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(
				CashDrawerDto.class, net.pelnono.app.pos.common.entities.CashDrawer.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashDrawerDto> childsList = ((IEntityMappingList<CashDrawerDto>) in.internalGetDrawers());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToDrawers((CashDrawer) child),
					child -> parentEntity.internalRemoveFromDrawers((CashDrawer) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.COrderDto> toDto_orders(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for COrder children through addToOrders and internalRemoveFromOrders.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.COrder> toEntity_orders(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<COrderDto, COrder> mapper = getToEntityMapper(
				COrderDto.class, net.pelnono.app.pos.common.entities.COrder.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<COrderDto> childsList = ((IEntityMappingList<COrderDto>) in.internalGetOrders());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToOrders((COrder) child),
					child -> parentEntity.internalRemoveFromOrders((COrder) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.SlipAnalysisDto> toDto_slipanalysises(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for SlipAnalysis children through the slipanalysises add and remove methods.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.SlipAnalysis> toEntity_slipanalysises(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<SlipAnalysisDto, SlipAnalysis> mapper = getToEntityMapper(
				SlipAnalysisDto.class, net.pelnono.app.pos.common.entities.SlipAnalysis.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<SlipAnalysisDto> childsList = ((IEntityMappingList<SlipAnalysisDto>) in.internalGetSlipanalysises());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToSlipanalysises((SlipAnalysis) child),
					child -> parentEntity.internalRemoveFromSlipanalysises((SlipAnalysis) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.DrawerAnalysisDto> toDto_draweranalysises(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for DrawerAnalysis children through the draweranalysises add and remove methods.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.DrawerAnalysis> toEntity_draweranalysises(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<DrawerAnalysisDto, DrawerAnalysis> mapper = getToEntityMapper(
				DrawerAnalysisDto.class, net.pelnono.app.pos.common.entities.DrawerAnalysis.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<DrawerAnalysisDto> childsList = ((IEntityMappingList<DrawerAnalysisDto>) in.internalGetDraweranalysises());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToDraweranalysises((DrawerAnalysis) child),
					child -> parentEntity.internalRemoveFromDraweranalysises((DrawerAnalysis) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto> toDto_closeColumns(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for DrawerCurrencyColumn children, held on the entity under closeColumns.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn> toEntity_closeColumns(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<DrawerCurrencyColumnDto, DrawerCurrencyColumn> mapper = getToEntityMapper(
				DrawerCurrencyColumnDto.class, net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<DrawerCurrencyColumnDto> childsList = ((IEntityMappingList<DrawerCurrencyColumnDto>) in.internalGetCloseColumns());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToCloseColumns((DrawerCurrencyColumn) child),
					child -> parentEntity.internalRemoveFromCloseColumns((DrawerCurrencyColumn) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> toDto_expenses(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for Mexpense_fact children. The callback casts assume every child the list passes
	 * is an Mexpense_fact; any other type raises ClassCastException.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.Mexpense_fact> toEntity_expenses(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<Mexpense_factDto, Mexpense_fact> mapper = getToEntityMapper(
				Mexpense_factDto.class, net.pelnono.app.pos.common.entities.Mexpense_fact.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<Mexpense_factDto> childsList = ((IEntityMappingList<Mexpense_factDto>) in.internalGetExpenses());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToExpenses((Mexpense_fact) child),
					child -> parentEntity.internalRemoveFromExpenses((Mexpense_fact) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.Msales_factDto> toDto_sales(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for Msales_fact children through addToSales and internalRemoveFromSales.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.Msales_fact> toEntity_sales(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<Msales_factDto, Msales_fact> mapper = getToEntityMapper(
				Msales_factDto.class, net.pelnono.app.pos.common.entities.Msales_fact.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<Msales_factDto> childsList = ((IEntityMappingList<Msales_factDto>) in.internalGetSales());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToSales((Msales_fact) child),
					child -> parentEntity.internalRemoveFromSales((Msales_fact) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.Minventory_factDto> toDto_inventories(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Same merge for Minventory_fact children through the inventories add and remove methods.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.Minventory_fact> toEntity_inventories(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<Minventory_factDto, Minventory_fact> mapper = getToEntityMapper(
				Minventory_factDto.class, net.pelnono.app.pos.common.entities.Minventory_fact.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<Minventory_factDto> childsList = ((IEntityMappingList<Minventory_factDto>) in.internalGetInventories());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToInventories((Minventory_fact) child),
					child -> parentEntity.internalRemoveFromInventories((Minventory_fact) child));
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.common.dtos.EntranceDto> toDto_entrances(net.pelnono.app.pos.common.entities.Mstore in, MappingContext context){
		return null;
	}
	
	/**
	 * Last list merged. When it runs, every scalar, every flagged reference and the other eleven
	 * lists of this store have already been written.
	 */
	protected java.util.List<net.pelnono.app.pos.common.entities.Entrance> toEntity_entrances(MstoreDto in, net.pelnono.app.pos.common.entities.Mstore parentEntity, MappingContext context){
		IMapper<EntranceDto, Entrance> mapper = getToEntityMapper(
				EntranceDto.class, net.pelnono.app.pos.common.entities.Entrance.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<EntranceDto> childsList = ((IEntityMappingList<EntranceDto>) in.internalGetEntrances());	 									
		if (childsList != null) {
			childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToEntrances((Entrance) child),
					child -> parentEntity.internalRemoveFromEntrances((Entrance) child));
		}
		return null;
	}
	
	
	/**
	 * From here on the helpers use short type names. archiveDescription is a plain string copy in
	 * both directions.
	 */
	protected String toDto_archiveDescription(Mstore in, MappingContext context) {
		return in.getArchiveDescription();
	}

	protected String toEntity_archiveDescription(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getArchiveDescription();
	}

	/**
	 * Resolves awardProgram, typed here as a StoreGroup and mapped by the StoreGroupDto to
	 * StoreGroup mapper. It goes through the same cache, entity-manager and create chain as
	 * store_group.
	 */
	protected StoreGroup toEntity_awardProgram(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getAwardProgram() != null) {
			IMapper<StoreGroupDto, StoreGroup> mapper = getToEntityMapper(in.getAwardProgram().getClass(), StoreGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// Here the cache lookup is assigned directly to the declared variable. The steps and
			// their order match the resolvers above.
			StoreGroup entity = (StoreGroup) context.get(mapper.createEntityHash(in.getAwardProgram()));
			if (entity != null) {
				return entity;
			}
			entity = (StoreGroup) context.findEntityByEntityManager(StoreGroup.class, in.getAwardProgram().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getAwardProgram()), entity);
				return entity;
			}
			entity = (StoreGroup) mapper.createEntity();
			mapper.mapToEntity(in.getAwardProgram(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_companyExtension(Mstore in, MappingContext context) {
		return in.getCompanyExtension();
	}

	protected String toEntity_companyExtension(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getCompanyExtension();
	}

	/**
	 * Resolves country to a Country entity. If the country DTO's id is stored but not cached, step
	 * two returns the stored Country as is, without the DTO's edits.
	 */
	protected Country toEntity_country(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getCountry() != null) {
			IMapper<CountryDto, Country> mapper = getToEntityMapper(in.getCountry().getClass(), Country.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Country entity = (Country) context.get(mapper.createEntityHash(in.getCountry()));
			if (entity != null) {
				return entity;
			}
			entity = (Country) context.findEntityByEntityManager(Country.class, in.getCountry().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCountry()), entity);
				return entity;
			}
			entity = (Country) mapper.createEntity();
			mapper.mapToEntity(in.getCountry(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_exportAccounting(Mstore in, MappingContext context) {
		return in.getExportAccounting();
	}

	protected String toEntity_exportAccounting(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getExportAccounting();
	}

	protected String toDto_externalId(Mstore in, MappingContext context) {
		return in.getExternalId();
	}

	protected String toEntity_externalId(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getExternalId();
	}

	/**
	 * Resolves impersonalAccount. If the impersonal, proceeds and staff slots all hold the same
	 * account DTO, the first resolution that reaches step two registers the loaded Account. The
	 * other two then get it from step one.
	 */
	protected Account toEntity_impersonalAccount(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getImpersonalAccount() != null) {
			IMapper<AccountDto, Account> mapper = getToEntityMapper(in.getImpersonalAccount().getClass(), Account.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Account entity = (Account) context.get(mapper.createEntityHash(in.getImpersonalAccount()));
			if (entity != null) {
				return entity;
			}
			entity = (Account) context.findEntityByEntityManager(Account.class, in.getImpersonalAccount().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getImpersonalAccount()), entity);
				return entity;
			}
			entity = (Account) mapper.createEntity();
			mapper.mapToEntity(in.getImpersonalAccount(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_importInvoice(Mstore in, MappingContext context) {
		return in.getImportInvoice();
	}

	protected String toEntity_importInvoice(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getImportInvoice();
	}

	protected String toDto_importShop(Mstore in, MappingContext context) {
		return in.getImportShop();
	}

	protected String toEntity_importShop(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getImportShop();
	}

	/**
	 * Resolves proceedsAccount through its own Account mapper lookup and the same chain.
	 */
	protected Account toEntity_proceedsAccount(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getProceedsAccount() != null) {
			IMapper<AccountDto, Account> mapper = getToEntityMapper(in.getProceedsAccount().getClass(), Account.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Account entity = (Account) context.get(mapper.createEntityHash(in.getProceedsAccount()));
			if (entity != null) {
				return entity;
			}
			entity = (Account) context.findEntityByEntityManager(Account.class, in.getProceedsAccount().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProceedsAccount()), entity);
				return entity;
			}
			entity = (Account) mapper.createEntity();
			mapper.mapToEntity(in.getProceedsAccount(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Primitive boolean copy, written on every mapToEntity call.
	 */
	protected boolean toDto_scaleBundlePrice(Mstore in, MappingContext context) {
		return in.getScaleBundlePrice();
	}

	protected boolean toEntity_scaleBundlePrice(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getScaleBundlePrice();
	}

	/**
	 * Resolves staffAccount. Like the other Account slots, it is written only when its own
	 * resolved flag is true.
	 */
	protected Account toEntity_staffAccount(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getStaffAccount() != null) {
			IMapper<AccountDto, Account> mapper = getToEntityMapper(in.getStaffAccount().getClass(), Account.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Account entity = (Account) context.get(mapper.createEntityHash(in.getStaffAccount()));
			if (entity != null) {
				return entity;
			}
			entity = (Account) context.findEntityByEntityManager(Account.class, in.getStaffAccount().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStaffAccount()), entity);
				return entity;
			}
			entity = (Account) mapper.createEntity();
			mapper.mapToEntity(in.getStaffAccount(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * store_footer is a plain string copy in both directions.
	 */
	protected String toDto_store_footer(Mstore in, MappingContext context) {
		return in.getStore_footer();
	}

	protected String toEntity_store_footer(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getStore_footer();
	}

	/**
	 * The one java.util.Date field. The helper returns the getter's result as it is.
	 */
	protected java.util.Date toDto_totalizeWithdrawalsUntil(Mstore in, MappingContext context) {
		return in.getTotalizeWithdrawalsUntil();
	}

	protected java.util.Date toEntity_totalizeWithdrawalsUntil(MstoreDto in, Mstore parentEntity, MappingContext context) {
		return in.getTotalizeWithdrawalsUntil();
	}

	/**
	 * First of seven WebService resolvers in this stretch, each running the same chain over its
	 * own DTO slot.
	 */
	protected WebService toEntity_wsAccounting(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getWsAccounting() != null) {
			IMapper<WebServiceDto, WebService> mapper = getToEntityMapper(in.getWsAccounting().getClass(), WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WebService entity = (WebService) context.get(mapper.createEntityHash(in.getWsAccounting()));
			if (entity != null) {
				return entity;
			}
			entity = (WebService) context.findEntityByEntityManager(WebService.class, in.getWsAccounting().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsAccounting()), entity);
				return entity;
			}
			entity = (WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsAccounting(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same chain for wsAdvance. A null slot returns null before any mapper lookup.
	 */
	protected WebService toEntity_wsAdvance(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getWsAdvance() != null) {
			IMapper<WebServiceDto, WebService> mapper = getToEntityMapper(in.getWsAdvance().getClass(), WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WebService entity = (WebService) context.get(mapper.createEntityHash(in.getWsAdvance()));
			if (entity != null) {
				return entity;
			}
			entity = (WebService) context.findEntityByEntityManager(WebService.class, in.getWsAdvance().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsAdvance()), entity);
				return entity;
			}
			entity = (WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsAdvance(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same chain for wsCashier, keyed by the cashier WebServiceDto's entity hash.
	 */
	protected WebService toEntity_wsCashier(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getWsCashier() != null) {
			IMapper<WebServiceDto, WebService> mapper = getToEntityMapper(in.getWsCashier().getClass(), WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WebService entity = (WebService) context.get(mapper.createEntityHash(in.getWsCashier()));
			if (entity != null) {
				return entity;
			}
			entity = (WebService) context.findEntityByEntityManager(WebService.class, in.getWsCashier().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsCashier()), entity);
				return entity;
			}
			entity = (WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsCashier(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same chain for wsClose. A stored id found in step two is cached for the rest of the run.
	 */
	protected WebService toEntity_wsClose(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getWsClose() != null) {
			IMapper<WebServiceDto, WebService> mapper = getToEntityMapper(in.getWsClose().getClass(), WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WebService entity = (WebService) context.get(mapper.createEntityHash(in.getWsClose()));
			if (entity != null) {
				return entity;
			}
			entity = (WebService) context.findEntityByEntityManager(WebService.class, in.getWsClose().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsClose()), entity);
				return entity;
			}
			entity = (WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsClose(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same chain for wsCustomer, unrelated to the cash_customer and customer Mcustomer links.
	 */
	protected WebService toEntity_wsCustomer(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getWsCustomer() != null) {
			IMapper<WebServiceDto, WebService> mapper = getToEntityMapper(in.getWsCustomer().getClass(), WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WebService entity = (WebService) context.get(mapper.createEntityHash(in.getWsCustomer()));
			if (entity != null) {
				return entity;
			}
			entity = (WebService) context.findEntityByEntityManager(WebService.class, in.getWsCustomer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsCustomer()), entity);
				return entity;
			}
			entity = (WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsCustomer(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same chain for wsInvoice.
	 */
	protected WebService toEntity_wsInvoice(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getWsInvoice() != null) {
			IMapper<WebServiceDto, WebService> mapper = getToEntityMapper(in.getWsInvoice().getClass(), WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WebService entity = (WebService) context.get(mapper.createEntityHash(in.getWsInvoice()));
			if (entity != null) {
				return entity;
			}
			entity = (WebService) context.findEntityByEntityManager(WebService.class, in.getWsInvoice().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsInvoice()), entity);
				return entity;
			}
			entity = (WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsInvoice(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same chain for wsInvoicePayed, the last reference resolver in the class.
	 */
	protected WebService toEntity_wsInvoicePayed(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if (in.getWsInvoicePayed() != null) {
			IMapper<WebServiceDto, WebService> mapper = getToEntityMapper(in.getWsInvoicePayed().getClass(), WebService.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WebService entity = (WebService) context.get(mapper.createEntityHash(in.getWsInvoicePayed()));
			if (entity != null) {
				return entity;
			}
			entity = (WebService) context.findEntityByEntityManager(WebService.class, in.getWsInvoicePayed().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getWsInvoicePayed()), entity);
				return entity;
			}
			entity = (WebService) mapper.createEntity();
			mapper.mapToEntity(in.getWsInvoicePayed(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Builds the key for DTO registrations with HashUtil from MstoreDto.class and the given
	 * object. mapToDTO passes the entity, so the DTO is filed under a key derived from its source
	 * entity.
	 */
	@Override
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(
			net.pelnono.app.pos.common.dtos.MstoreDto.class, in);
	}

	/**
	 * Builds the key for entity registrations from Mstore.class and the given object. mapToEntity
	 * passes the DTO, matching the way the resolvers here key a reference by calling
	 * createEntityHash on the referenced DTO.
	 */
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(
			net.pelnono.app.pos.common.entities.Mstore.class, in);
	}

}
