/*
 * Converts a store between its persistent form Mstore and its transfer form MstoreDto, in both
 * directions, within one shared MappingContext. mapToDTO and mapToEntity each require a context,
 * register their target object in it under a key from createDtoHash or createEntityHash, let the
 * base mapper run, and then fill each field through its own protected toDto_ or toEntity_ helper.
 * Plain values pass straight across. The single references to customer, currency and company go
 * through mappers looked up by class, and objects already present in the context are reused. The
 * six child collections are merged into the entity only when mapping from DTO to entity; mapToDTO
 * does not set them.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDto;
import net.pelnono.app.pos.backoffice.dtos.CurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.McompanyDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerDto;
import net.pelnono.app.pos.backoffice.dtos.Mexpense_factDto;
import net.pelnono.app.pos.backoffice.dtos.Minventory_factDto;
import net.pelnono.app.pos.backoffice.dtos.Mreserve_employeeDto;
import net.pelnono.app.pos.backoffice.dtos.Msales_factDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawer;
import net.pelnono.app.pos.backoffice.entities.CashRegister;
import net.pelnono.app.pos.backoffice.entities.Currency;
import net.pelnono.app.pos.backoffice.entities.Mcompany;
import net.pelnono.app.pos.backoffice.entities.Mcustomer;
import net.pelnono.app.pos.backoffice.entities.Mexpense_fact;
import net.pelnono.app.pos.backoffice.entities.Minventory_fact;
import net.pelnono.app.pos.backoffice.entities.Mreserve_employee;
import net.pelnono.app.pos.backoffice.entities.Msales_fact;
import net.pelnono.app.pos.backoffice.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Store mapper; the getToDtoMapper and getToEntityMapper lookups used below are inherited through
 * BaseIDDtoMapper, while the methods declared here are typed against MstoreDto and Mstore rather
 * than the DTO and ENTITY parameters.
 */
@SuppressWarnings("all")
public class MstoreDtoMapper<DTO extends MstoreDto, ENTITY extends Mstore> extends BaseIDDtoMapper<DTO, ENTITY> {
	/**
	 * Returns a new store entity from its no-argument constructor; callers fill it afterwards with
	 * mapToEntity, the same create-then-map order the reference helpers below use with other
	 * mappers.
	 */
	@Override
	public Mstore createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.Mstore();
	}
	
	/**
	 * Returns a new store DTO from its no-argument constructor, to be filled afterwards by
	 * mapToDTO; the reference helpers in this class follow the same create-then-map order with
	 * mapper.createDto.
	 */
	@Override
	public MstoreDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.MstoreDto();
	}
	
	/**
	 * Maps the entity {@link Mstore} to
	 * the dto {@link MstoreDto}.
	 */
	public void mapToDTO(MstoreDto dto, Mstore entity, MappingContext context) {
		// Registration and every nested lookup below go through the context, so a null context is
		// rejected here, before anything is registered or copied.
		if (context == null) { 
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered before any field is mapped, so that a nested mapping which refers
		// back to this store during the same run can find this DTO instead of building a second
		// one. The key is derived from the entity, which matches how the toDto reference helpers
		// here look DTOs up with mapper.createDtoHash(entity).
		context.register(createDtoHash(entity), dto);
		// The base mapper runs first, and then each field is set from its helper in turn. The
		// entity must not be null, because every helper calls a getter on it.
		super.mapToDTO(dto, entity, context);
		
		// store_type
		dto.setStore_type(toDto_store_type(entity, context));
		
		// store_name
		dto.setStore_name(toDto_store_name(entity, context));
		
		// store_number
		dto.setStore_number(toDto_store_number(entity, context));
		
		// store_street_address
		dto.setStore_street_address(toDto_store_street_address(entity, context));
		
		// store_city
		dto.setStore_city(toDto_store_city(entity, context));
		
		// store_state
		dto.setStore_state(toDto_store_state(entity, context));
		
		// store_postal_code
		dto.setStore_postal_code(toDto_store_postal_code(entity, context));
		
		// store_manager
		dto.setStore_manager(toDto_store_manager(entity, context));
		
		// store_phone
		dto.setStore_phone(toDto_store_phone(entity, context));
		
		// store_mail
		dto.setStore_mail(toDto_store_mail(entity, context));
		
		// store_url
		dto.setStore_url(toDto_store_url(entity, context));
		
		// store_country
		dto.setStore_country(toDto_store_country(entity, context));
		
		// store_bearbeiter
		dto.setStore_bearbeiter(toDto_store_bearbeiter(entity, context));
		
		// store_bic
		dto.setStore_bic(toDto_store_bic(entity, context));
		
		// store_iban
		dto.setStore_iban(toDto_store_iban(entity, context));
		
		// store_blz
		dto.setStore_blz(toDto_store_blz(entity, context));
		
		// store_konto
		dto.setStore_konto(toDto_store_konto(entity, context));
		
		// store_bank
		dto.setStore_bank(toDto_store_bank(entity, context));
		
		// store_ustid
		dto.setStore_ustid(toDto_store_ustid(entity, context));
		
		// store_hrb
		dto.setStore_hrb(toDto_store_hrb(entity, context));
		
		// store_logo
		dto.setStore_logo(toDto_store_logo(entity, context));
		
		// store_fax
		dto.setStore_fax(toDto_store_fax(entity, context));
		
		// storepayement
		dto.setStorepayement(toDto_storepayement(entity, context));
		
		// storesalutation
		dto.setStoresalutation(toDto_storesalutation(entity, context));
		
		// first_opened_date
		dto.setFirst_opened_date(toDto_first_opened_date(entity, context));
		
		// last_remodel_date
		dto.setLast_remodel_date(toDto_last_remodel_date(entity, context));
		
		// store_sqft
		dto.setStore_sqft(toDto_store_sqft(entity, context));
		
		// grocery_sqft
		dto.setGrocery_sqft(toDto_grocery_sqft(entity, context));
		
		// frozen_sqft
		dto.setFrozen_sqft(toDto_frozen_sqft(entity, context));
		
		// meat_sqft
		dto.setMeat_sqft(toDto_meat_sqft(entity, context));
		
		// coffee_bar
		dto.setCoffee_bar(toDto_coffee_bar(entity, context));
		
		// video_store
		dto.setVideo_store(toDto_video_store(entity, context));
		
		// salad_bar
		dto.setSalad_bar(toDto_salad_bar(entity, context));
		
		// prepared_food
		dto.setPrepared_food(toDto_prepared_food(entity, context));
		
		// florist
		dto.setFlorist(toDto_florist(entity, context));
		
		// cash_customer
		dto.setCash_customer(toDto_cash_customer(entity, context));
		
		// customers
		dto.setCustomers(toDto_customers(entity, context));
		
		// currency
		dto.setCurrency(toDto_currency(entity, context));
		
		// tax_id
		dto.setTax_id(toDto_tax_id(entity, context));
		
		// nextDaysEarliestStart
		dto.setNextDaysEarliestStart(toDto_nextDaysEarliestStart(entity, context));
		
		// previousDaysLatestEnd
		dto.setPreviousDaysLatestEnd(toDto_previousDaysLatestEnd(entity, context));
		
		// earliestAutoSwitchDay
		dto.setEarliestAutoSwitchDay(toDto_earliestAutoSwitchDay(entity, context));
		
		// company
		dto.setCompany(toDto_company(entity, context));
		
	}
	
	/**
	 * Maps the dto {@link MstoreDto} to
	 * the entity {@link Mstore}.
	 */
	public void mapToEntity(MstoreDto dto, Mstore entity, MappingContext context) {
		// This is the same guard as in mapToDTO: without a context there is nothing to register
		// into, and the lookups in toEntity_cash_customer and the other reference helpers cannot
		// run.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered under a key built from the DTO, which is the same kind of key
		// the reference helpers compute with mapper.createEntityHash(dto) before they search the
		// context. A nested mapping that points back at this store can therefore reuse this entity
		// rather than load or create another.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as the mapping root under that same key. Only this direction
		// does so; mapToDTO registers nothing but the DTO.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// After the base mapper runs, the scalar fields are copied first. Then the six child
		// collections are merged through callbacks, and their null return values are not used. The
		// references cash_customer, customers, currency and company are resolved last, alongside
		// tax_id and the three day settings.
		super.mapToEntity(dto, entity, context);
		
		// store_type
		entity.setStore_type(toEntity_store_type(dto, entity, context));
		
		// store_name
		entity.setStore_name(toEntity_store_name(dto, entity, context));
		
		// store_number
		entity.setStore_number(toEntity_store_number(dto, entity, context));
		
		// store_street_address
		entity.setStore_street_address(toEntity_store_street_address(dto, entity, context));
		
		// store_city
		entity.setStore_city(toEntity_store_city(dto, entity, context));
		
		// store_state
		entity.setStore_state(toEntity_store_state(dto, entity, context));
		
		// store_postal_code
		entity.setStore_postal_code(toEntity_store_postal_code(dto, entity, context));
		
		// store_manager
		entity.setStore_manager(toEntity_store_manager(dto, entity, context));
		
		// store_phone
		entity.setStore_phone(toEntity_store_phone(dto, entity, context));
		
		// store_mail
		entity.setStore_mail(toEntity_store_mail(dto, entity, context));
		
		// store_url
		entity.setStore_url(toEntity_store_url(dto, entity, context));
		
		// store_country
		entity.setStore_country(toEntity_store_country(dto, entity, context));
		
		// store_bearbeiter
		entity.setStore_bearbeiter(toEntity_store_bearbeiter(dto, entity, context));
		
		// store_bic
		entity.setStore_bic(toEntity_store_bic(dto, entity, context));
		
		// store_iban
		entity.setStore_iban(toEntity_store_iban(dto, entity, context));
		
		// store_blz
		entity.setStore_blz(toEntity_store_blz(dto, entity, context));
		
		// store_konto
		entity.setStore_konto(toEntity_store_konto(dto, entity, context));
		
		// store_bank
		entity.setStore_bank(toEntity_store_bank(dto, entity, context));
		
		// store_ustid
		entity.setStore_ustid(toEntity_store_ustid(dto, entity, context));
		
		// store_hrb
		entity.setStore_hrb(toEntity_store_hrb(dto, entity, context));
		
		// store_logo
		entity.setStore_logo(toEntity_store_logo(dto, entity, context));
		
		// store_fax
		entity.setStore_fax(toEntity_store_fax(dto, entity, context));
		
		// storepayement
		entity.setStorepayement(toEntity_storepayement(dto, entity, context));
		
		// storesalutation
		entity.setStoresalutation(toEntity_storesalutation(dto, entity, context));
		
		// first_opened_date
		entity.setFirst_opened_date(toEntity_first_opened_date(dto, entity, context));
		
		// last_remodel_date
		entity.setLast_remodel_date(toEntity_last_remodel_date(dto, entity, context));
		
		// store_sqft
		entity.setStore_sqft(toEntity_store_sqft(dto, entity, context));
		
		// grocery_sqft
		entity.setGrocery_sqft(toEntity_grocery_sqft(dto, entity, context));
		
		// frozen_sqft
		entity.setFrozen_sqft(toEntity_frozen_sqft(dto, entity, context));
		
		// meat_sqft
		entity.setMeat_sqft(toEntity_meat_sqft(dto, entity, context));
		
		// coffee_bar
		entity.setCoffee_bar(toEntity_coffee_bar(dto, entity, context));
		
		// video_store
		entity.setVideo_store(toEntity_video_store(dto, entity, context));
		
		// salad_bar
		entity.setSalad_bar(toEntity_salad_bar(dto, entity, context));
		
		// prepared_food
		entity.setPrepared_food(toEntity_prepared_food(dto, entity, context));
		
		// florist
		entity.setFlorist(toEntity_florist(dto, entity, context));
		
		// reserve_employees
		toEntity_reserve_employees(dto, entity, context);
		// inventories
		toEntity_inventories(dto, entity, context);
		// expenses
		toEntity_expenses(dto, entity, context);
		// sales
		toEntity_sales(dto, entity, context);
		// registers
		toEntity_registers(dto, entity, context);
		// drawers
		toEntity_drawers(dto, entity, context);
		
		// cash_customer
		entity.setCash_customer(toEntity_cash_customer(dto, entity, context));
		
		// customers
		entity.setCustomers(toEntity_customers(dto, entity, context));
		
		// currency
		entity.setCurrency(toEntity_currency(dto, entity, context));
		
		// tax_id
		entity.setTax_id(toEntity_tax_id(dto, entity, context));
		
		// nextDaysEarliestStart
		entity.setNextDaysEarliestStart(toEntity_nextDaysEarliestStart(dto, entity, context));
		
		// previousDaysLatestEnd
		entity.setPreviousDaysLatestEnd(toEntity_previousDaysLatestEnd(dto, entity, context));
		
		// earliestAutoSwitchDay
		entity.setEarliestAutoSwitchDay(toEntity_earliestAutoSwitchDay(dto, entity, context));
		
		// company
		entity.setCompany(toEntity_company(dto, entity, context));
		
	}
	
	/**
	 * Scalar helpers like this one return the source value unchanged and ignore the context.
	 * Because each one is protected, the conversion of a single field can be overridden on its own
	 * without touching mapToDTO.
	 */
	protected String toDto_store_type(Mstore in, MappingContext context) {
				
		return in.getStore_type();
	}
	

	/**
	 * The toEntity helpers also receive the parent entity, but the scalar ones read only from the
	 * DTO. A null DTO therefore fails here with a NullPointerException.
	 */
	protected String toEntity_store_type(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_type();
	}
	
	protected String toDto_store_name(Mstore in, MappingContext context) {
				
		return in.getStore_name();
	}
	

	protected String toEntity_store_name(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_name();
	}
	
	/**
	 * The store number is returned as an int. The receiving side always gets a number, including
	 * 0, and never an absent value.
	 */
	protected int toDto_store_number(Mstore in, MappingContext context) {
				
		return in.getStore_number();
	}
	

	/**
	 * This passes the DTO's int through unchanged; a DTO that carries 0 writes 0 into the entity.
	 */
	protected int toEntity_store_number(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_number();
	}
	
	protected String toDto_store_street_address(Mstore in, MappingContext context) {
				
		return in.getStore_street_address();
	}
	

	protected String toEntity_store_street_address(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_street_address();
	}
	
	protected String toDto_store_city(Mstore in, MappingContext context) {
				
		return in.getStore_city();
	}
	

	protected String toEntity_store_city(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_city();
	}
	
	protected String toDto_store_state(Mstore in, MappingContext context) {
				
		return in.getStore_state();
	}
	

	protected String toEntity_store_state(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_state();
	}
	
	protected String toDto_store_postal_code(Mstore in, MappingContext context) {
				
		return in.getStore_postal_code();
	}
	

	protected String toEntity_store_postal_code(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_postal_code();
	}
	
	protected String toDto_store_manager(Mstore in, MappingContext context) {
				
		return in.getStore_manager();
	}
	

	protected String toEntity_store_manager(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_manager();
	}
	
	protected String toDto_store_phone(Mstore in, MappingContext context) {
				
		return in.getStore_phone();
	}
	

	protected String toEntity_store_phone(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_phone();
	}
	
	protected String toDto_store_mail(Mstore in, MappingContext context) {
				
		return in.getStore_mail();
	}
	

	protected String toEntity_store_mail(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_mail();
	}
	
	protected String toDto_store_url(Mstore in, MappingContext context) {
				
		return in.getStore_url();
	}
	

	protected String toEntity_store_url(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_url();
	}
	
	protected String toDto_store_country(Mstore in, MappingContext context) {
				
		return in.getStore_country();
	}
	

	protected String toEntity_store_country(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_country();
	}
	
	protected String toDto_store_bearbeiter(Mstore in, MappingContext context) {
				
		return in.getStore_bearbeiter();
	}
	

	protected String toEntity_store_bearbeiter(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_bearbeiter();
	}
	
	protected String toDto_store_bic(Mstore in, MappingContext context) {
				
		return in.getStore_bic();
	}
	

	protected String toEntity_store_bic(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_bic();
	}
	
	protected String toDto_store_iban(Mstore in, MappingContext context) {
				
		return in.getStore_iban();
	}
	

	protected String toEntity_store_iban(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_iban();
	}
	
	protected String toDto_store_blz(Mstore in, MappingContext context) {
				
		return in.getStore_blz();
	}
	

	protected String toEntity_store_blz(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_blz();
	}
	
	protected String toDto_store_konto(Mstore in, MappingContext context) {
				
		return in.getStore_konto();
	}
	

	protected String toEntity_store_konto(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_konto();
	}
	
	protected String toDto_store_bank(Mstore in, MappingContext context) {
				
		return in.getStore_bank();
	}
	

	protected String toEntity_store_bank(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_bank();
	}
	
	protected String toDto_store_ustid(Mstore in, MappingContext context) {
				
		return in.getStore_ustid();
	}
	

	protected String toEntity_store_ustid(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_ustid();
	}
	
	protected String toDto_store_hrb(Mstore in, MappingContext context) {
				
		return in.getStore_hrb();
	}
	

	protected String toEntity_store_hrb(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_hrb();
	}
	
	protected String toDto_store_logo(Mstore in, MappingContext context) {
				
		return in.getStore_logo();
	}
	

	protected String toEntity_store_logo(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_logo();
	}
	
	protected String toDto_store_fax(Mstore in, MappingContext context) {
				
		return in.getStore_fax();
	}
	

	protected String toEntity_store_fax(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_fax();
	}
	
	protected String toDto_storepayement(Mstore in, MappingContext context) {
				
		return in.getStorepayement();
	}
	

	protected String toEntity_storepayement(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStorepayement();
	}
	
	protected String toDto_storesalutation(Mstore in, MappingContext context) {
				
		return in.getStoresalutation();
	}
	

	protected String toEntity_storesalutation(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStoresalutation();
	}
	
	/**
	 * The Date reference read from the entity is returned as is, and no new Date object is created
	 * in this method.
	 */
	protected Date toDto_first_opened_date(Mstore in, MappingContext context) {
				
		return in.getFirst_opened_date();
	}
	

	/**
	 * The Date returned by the DTO getter goes straight into the entity; no conversion or
	 * time-zone handling takes place here.
	 */
	protected Date toEntity_first_opened_date(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getFirst_opened_date();
	}
	
	protected Date toDto_last_remodel_date(Mstore in, MappingContext context) {
				
		return in.getLast_remodel_date();
	}
	

	protected Date toEntity_last_remodel_date(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getLast_remodel_date();
	}
	
	/**
	 * Floor areas are mixed types: store_sqft and grocery_sqft are int, while frozen_sqft and
	 * meat_sqft further down are double.
	 */
	protected int toDto_store_sqft(Mstore in, MappingContext context) {
				
		return in.getStore_sqft();
	}
	

	protected int toEntity_store_sqft(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getStore_sqft();
	}
	
	protected int toDto_grocery_sqft(Mstore in, MappingContext context) {
				
		return in.getGrocery_sqft();
	}
	

	protected int toEntity_grocery_sqft(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getGrocery_sqft();
	}
	
	/**
	 * This is returned as a double, so a value such as 120.5 passes through without the truncation
	 * an int field would apply.
	 */
	protected double toDto_frozen_sqft(Mstore in, MappingContext context) {
				
		return in.getFrozen_sqft();
	}
	

	protected double toEntity_frozen_sqft(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getFrozen_sqft();
	}
	
	protected double toDto_meat_sqft(Mstore in, MappingContext context) {
				
		return in.getMeat_sqft();
	}
	

	protected double toEntity_meat_sqft(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getMeat_sqft();
	}
	
	/**
	 * Each of the five feature flags (coffee_bar through florist) maps one to one as a primitive
	 * boolean.
	 */
	protected boolean toDto_coffee_bar(Mstore in, MappingContext context) {
				
		return in.getCoffee_bar();
	}
	

	protected boolean toEntity_coffee_bar(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getCoffee_bar();
	}
	
	protected boolean toDto_video_store(Mstore in, MappingContext context) {
				
		return in.getVideo_store();
	}
	

	protected boolean toEntity_video_store(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getVideo_store();
	}
	
	protected boolean toDto_salad_bar(Mstore in, MappingContext context) {
				
		return in.getSalad_bar();
	}
	

	protected boolean toEntity_salad_bar(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getSalad_bar();
	}
	
	protected boolean toDto_prepared_food(Mstore in, MappingContext context) {
				
		return in.getPrepared_food();
	}
	

	protected boolean toEntity_prepared_food(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getPrepared_food();
	}
	
	protected boolean toDto_florist(Mstore in, MappingContext context) {
				
		return in.getFlorist();
	}
	

	protected boolean toEntity_florist(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getFlorist();
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.Mreserve_employeeDto> toDto_reserve_employees(Mstore in, MappingContext context){
		// DTOs will not be filled
		return null;
	}
	
	/**
	 * The child mapper is looked up by the fixed classes Mreserve_employeeDto and
	 * Mreserve_employee, not by the runtime class of an element. If no mapper is registered for
	 * that pair, this fails before the list is touched.
	 */
	protected List<Mreserve_employee> toEntity_reserve_employees(MstoreDto in, Mstore parentEntity, MappingContext context) {
		IMapper<Mreserve_employeeDto, Mreserve_employee> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.Mreserve_employeeDto.class,net.pelnono.app.pos.backoffice.entities.Mreserve_employee.class);		
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The DTO's internal list must be an IEntityMappingList; any other list type fails here
		// with a ClassCastException.
		IEntityMappingList<Mreserve_employeeDto> childsList = (IEntityMappingList<Mreserve_employeeDto>) in.internalGetReserve_employees();
		
		// The list drives the merge. It receives the mapper and two callbacks: one adds a child
		// entity to the store through addToReserve_employees, and the other detaches it through
		// internalRemoveFromReserve_employees. Which children reach which callback is decided
		// inside the list, not here.
		childsList.mapToEntity(mapper, 
			child -> parentEntity.addToReserve_employees((net.pelnono.app.pos.backoffice.entities.Mreserve_employee) child),
			child -> parentEntity.internalRemoveFromReserve_employees((net.pelnono.app.pos.backoffice.entities.Mreserve_employee) child));
		
		// ENTITIES will not be filled
		return null;
	}	
	
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.Minventory_factDto> toDto_inventories(Mstore in, MappingContext context){
		// DTOs will not be filled
		return null;
	}
	
	/**
	 * Inventories follow the same merge pattern as reserve_employees, using the Minventory_factDto
	 * to Minventory_fact mapper.
	 */
	protected List<Minventory_fact> toEntity_inventories(MstoreDto in, Mstore parentEntity, MappingContext context) {
		IMapper<Minventory_factDto, Minventory_fact> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.Minventory_factDto.class,net.pelnono.app.pos.backoffice.entities.Minventory_fact.class);		
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The inventories list is read through internalGetInventories and cast, so it must be an
		// IEntityMappingList.
		IEntityMappingList<Minventory_factDto> childsList = (IEntityMappingList<Minventory_factDto>) in.internalGetInventories();
		
		// Additions go through addToInventories and removals through internalRemoveFromInventories
		// on the store being filled.
		childsList.mapToEntity(mapper, 
			child -> parentEntity.addToInventories((net.pelnono.app.pos.backoffice.entities.Minventory_fact) child),
			child -> parentEntity.internalRemoveFromInventories((net.pelnono.app.pos.backoffice.entities.Minventory_fact) child));
		
		// ENTITIES will not be filled
		return null;
	}	
	
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.Mexpense_factDto> toDto_expenses(Mstore in, MappingContext context){
		// DTOs will not be filled
		return null;
	}
	
	/**
	 * Expenses are merged like the other children; a missing Mexpense_factDto to Mexpense_fact
	 * mapper raises IllegalStateException before any child is processed.
	 */
	protected List<Mexpense_fact> toEntity_expenses(MstoreDto in, Mstore parentEntity, MappingContext context) {
		IMapper<Mexpense_factDto, Mexpense_fact> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.Mexpense_factDto.class,net.pelnono.app.pos.backoffice.entities.Mexpense_fact.class);		
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<Mexpense_factDto> childsList = (IEntityMappingList<Mexpense_factDto>) in.internalGetExpenses();
		
		// Child expense entities are attached with addToExpenses and detached with
		// internalRemoveFromExpenses.
		childsList.mapToEntity(mapper, 
			child -> parentEntity.addToExpenses((net.pelnono.app.pos.backoffice.entities.Mexpense_fact) child),
			child -> parentEntity.internalRemoveFromExpenses((net.pelnono.app.pos.backoffice.entities.Mexpense_fact) child));
		
		// ENTITIES will not be filled
		return null;
	}	
	
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.Msales_factDto> toDto_sales(Mstore in, MappingContext context){
		// DTOs will not be filled
		return null;
	}
	
	/**
	 * Sales are merged like the other children, using the mapper found for Msales_factDto and
	 * Msales_fact.
	 */
	protected List<Msales_fact> toEntity_sales(MstoreDto in, Mstore parentEntity, MappingContext context) {
		IMapper<Msales_factDto, Msales_fact> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.Msales_factDto.class,net.pelnono.app.pos.backoffice.entities.Msales_fact.class);		
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<Msales_factDto> childsList = (IEntityMappingList<Msales_factDto>) in.internalGetSales();
		
		// The callbacks route each sales child into addToSales or internalRemoveFromSales on the
		// parent store.
		childsList.mapToEntity(mapper, 
			child -> parentEntity.addToSales((net.pelnono.app.pos.backoffice.entities.Msales_fact) child),
			child -> parentEntity.internalRemoveFromSales((net.pelnono.app.pos.backoffice.entities.Msales_fact) child));
		
		// ENTITIES will not be filled
		return null;
	}	
	
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.CashRegisterDto> toDto_registers(Mstore in, MappingContext context){
		// DTOs will not be filled
		return null;
	}
	
	/**
	 * Cash registers use the same merge pattern, with the mapper looked up for CashRegisterDto and
	 * CashRegister.
	 */
	protected List<CashRegister> toEntity_registers(MstoreDto in, Mstore parentEntity, MappingContext context) {
		IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.CashRegisterDto.class,net.pelnono.app.pos.backoffice.entities.CashRegister.class);		
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashRegisterDto> childsList = (IEntityMappingList<CashRegisterDto>) in.internalGetRegisters();
		
		// Register children are attached through addToRegisters and detached through
		// internalRemoveFromRegisters.
		childsList.mapToEntity(mapper, 
			child -> parentEntity.addToRegisters((net.pelnono.app.pos.backoffice.entities.CashRegister) child),
			child -> parentEntity.internalRemoveFromRegisters((net.pelnono.app.pos.backoffice.entities.CashRegister) child));
		
		// ENTITIES will not be filled
		return null;
	}	
	
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.CashDrawerDto> toDto_drawers(Mstore in, MappingContext context){
		// DTOs will not be filled
		return null;
	}
	
	/**
	 * Cash drawers use the same merge pattern, with the mapper looked up for CashDrawerDto and
	 * CashDrawer.
	 */
	protected List<CashDrawer> toEntity_drawers(MstoreDto in, Mstore parentEntity, MappingContext context) {
		IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.CashDrawerDto.class,net.pelnono.app.pos.backoffice.entities.CashDrawer.class);		
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashDrawerDto> childsList = (IEntityMappingList<CashDrawerDto>) in.internalGetDrawers();
		
		// Drawer children are attached through addToDrawers and detached through
		// internalRemoveFromDrawers.
		childsList.mapToEntity(mapper, 
			child -> parentEntity.addToDrawers((net.pelnono.app.pos.backoffice.entities.CashDrawer) child),
			child -> parentEntity.internalRemoveFromDrawers((net.pelnono.app.pos.backoffice.entities.CashDrawer) child));
		
		// ENTITIES will not be filled
		return null;
	}	
	

	protected McustomerDto toDto_cash_customer(Mstore in, MappingContext context) {
		// A null cash customer maps to a null DTO reference, and no mapper lookup happens.
		if(in.getCash_customer() != null) {
			// The mapper is chosen by the runtime class of the customer entity. If the getter
			// returns a subclass of Mcustomer, a mapper registered for that subclass is used.
			IMapper<McustomerDto, Mcustomer> mapper = getToDtoMapper(McustomerDto.class, in.getCash_customer().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}	
			McustomerDto dto;		
			// lookup in context if no update is required
			dto = (McustomerDto) context.get(mapper.createDtoHash(in.getCash_customer()));
			// A DTO found under the entity-derived key is reused as is. It is only remapped when
			// the context is in refresh mode, so outside refresh mode it keeps whatever state it
			// was given earlier in the run.
			if(dto != null){
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCash_customer(), context);
				}
				return dto;
			} else {
				// The context level is raised around a fresh nested mapping and lowered again once
				// that mapping returns.
				context.increaseLevel();			
				dto = (McustomerDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getCash_customer(), context);
				context.decreaseLevel();
				return dto;
			}
		} else {
			// A null reference on the entity gives a null reference on the DTO.
			return null;
		}
	}
	

	protected Mcustomer toEntity_cash_customer(MstoreDto in, Mstore parentEntity, MappingContext context) {
		// A null cash customer on the DTO gives null, which clears the reference on the entity.
		if(in.getCash_customer() != null) {
			// The mapper is chosen by the runtime class of the customer DTO, with Mcustomer as the
			// target entity class.
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCash_customer().getClass(),Mcustomer.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer entity = null;

			// lookup in the context if entity has been done at this level
			entity = (Mcustomer) context.get(mapper.createEntityHash(in.getCash_customer()));
			// First lookup: an entity already registered in this run under the DTO-derived key is
			// returned, and the DTO fields are not applied to it again.
			if (entity != null) {
				return entity;
			}
			
			// lookup in entity manager
			entity = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getCash_customer().getId());
			// Second lookup, by id through the entity manager. For example, a customer DTO with id
			// 7 that is not in the context but is stored gets its stored entity returned and
			// registered. The DTO's field values are not copied onto that stored entity here.
			if(entity != null){
				// put it to context
				context.register(mapper.createEntityHash(in.getCash_customer()), entity);
				return entity;
			}
							
			// Only when neither lookup finds anything is a new customer entity created and filled
			// from the DTO.
			entity = (Mcustomer) mapper.createEntity();
			mapper.mapToEntity(in.getCash_customer(), entity, context);
			return entity;
		} else {
			// No customer on the DTO yields null, so setCash_customer clears the entity's
			// reference.
			return null;
		}
	}
	
	
	
	
	/**
	 * Despite its plural name, customers is a single McustomerDto reference, resolved exactly like
	 * cash_customer.
	 */
	protected McustomerDto toDto_customers(Mstore in, MappingContext context) {
		if(in.getCustomers() != null) {
			// The mapper is looked up by the runtime class of the entity, so subclasses of
			// Mcustomer select their own mapper.
			IMapper<McustomerDto, Mcustomer> mapper = getToDtoMapper(McustomerDto.class, in.getCustomers().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}	
			McustomerDto dto;		
			// lookup in context if no update is required
			dto = (McustomerDto) context.get(mapper.createDtoHash(in.getCustomers()));
			// If cash_customer and customers hold the same entity, they share one key. Once the
			// first mapping has registered its DTO, this lookup returns that same DTO, so both
			// fields then point to one object.
			if(dto != null){
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCustomers(), context);
				}
				return dto;
			} else {
				// This branch runs when no DTO is in the context yet. The new DTO is built one
				// level deeper and the level is restored afterwards.
				context.increaseLevel();			
				dto = (McustomerDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getCustomers(), context);
				context.decreaseLevel();
				return dto;
			}
		} else {
			return null;
		}
	}
	

	protected Mcustomer toEntity_customers(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if(in.getCustomers() != null) {
			// The mapper is looked up by the runtime class of the DTO, with Mcustomer as the
			// target entity class.
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomers().getClass(),Mcustomer.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer entity = null;

			// lookup in the context if entity has been done at this level
			entity = (Mcustomer) context.get(mapper.createEntityHash(in.getCustomers()));
			// This reuses an entity already registered in this run, for example the one just
			// resolved for cash_customer when both reference the same customer.
			if (entity != null) {
				return entity;
			}
			
			// lookup in entity manager
			entity = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getCustomers().getId());
			// An entity found by id is registered so that later lookups in the same run hit the
			// context, and it is returned without copying the DTO's fields onto it.
			if(entity != null){
				// put it to context
				context.register(mapper.createEntityHash(in.getCustomers()), entity);
				return entity;
			}
							
			// This fallback creates and maps a new customer entity when neither the context nor
			// the entity manager knows the DTO.
			entity = (Mcustomer) mapper.createEntity();
			mapper.mapToEntity(in.getCustomers(), entity, context);
			return entity;
		} else {
			return null;
		}
	}
	
	
	
	
	/**
	 * Currency is resolved in the same context-first way as the customer references, using
	 * CurrencyDto as the target.
	 */
	protected CurrencyDto toDto_currency(Mstore in, MappingContext context) {
		if(in.getCurrency() != null) {
			// The currency mapper is chosen by the runtime class of the currency entity.
			IMapper<CurrencyDto, Currency> mapper = getToDtoMapper(CurrencyDto.class, in.getCurrency().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}	
			CurrencyDto dto;		
			// lookup in context if no update is required
			dto = (CurrencyDto) context.get(mapper.createDtoHash(in.getCurrency()));
			// An existing DTO is refreshed only when the context asks for it; otherwise it is
			// returned unchanged.
			if(dto != null){
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCurrency(), context);
				}
				return dto;
			} else {
				// A new currency DTO is built at a raised context level, which is lowered again
				// once the nested mapping returns.
				context.increaseLevel();			
				dto = (CurrencyDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getCurrency(), context);
				context.decreaseLevel();
				return dto;
			}
		} else {
			return null;
		}
	}
	

	protected Currency toEntity_currency(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if(in.getCurrency() != null) {
			// The mapper is found from the currency DTO's runtime class and the Currency entity
			// class.
			IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(),Currency.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			Currency entity = null;

			// lookup in the context if entity has been done at this level
			entity = (Currency) context.get(mapper.createEntityHash(in.getCurrency()));
			// This returns a currency entity already resolved earlier in the run, so several
			// stores that share a currency get one instance.
			if (entity != null) {
				return entity;
			}
			
			// lookup in entity manager
			entity = (Currency) context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
			// A stored currency found by id is registered and returned without applying the DTO's
			// values to it.
			if(entity != null){
				// put it to context
				context.register(mapper.createEntityHash(in.getCurrency()), entity);
				return entity;
			}
							
			// A new Currency entity is created and mapped only when no existing one was found.
			entity = (Currency) mapper.createEntity();
			mapper.mapToEntity(in.getCurrency(), entity, context);
			return entity;
		} else {
			return null;
		}
	}
	
	
	
	
	/**
	 * tax_id is a plain String reference, copied unchanged like the other scalar fields.
	 */
	protected String toDto_tax_id(Mstore in, MappingContext context) {
				
		return in.getTax_id();
	}
	

	protected String toEntity_tax_id(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getTax_id();
	}
	
	/**
	 * The three day settings are ints copied unchanged in both directions; nothing here checks or
	 * limits their range.
	 */
	protected int toDto_nextDaysEarliestStart(Mstore in, MappingContext context) {
				
		return in.getNextDaysEarliestStart();
	}
	

	protected int toEntity_nextDaysEarliestStart(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getNextDaysEarliestStart();
	}
	
	protected int toDto_previousDaysLatestEnd(Mstore in, MappingContext context) {
				
		return in.getPreviousDaysLatestEnd();
	}
	

	protected int toEntity_previousDaysLatestEnd(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getPreviousDaysLatestEnd();
	}
	
	protected int toDto_earliestAutoSwitchDay(Mstore in, MappingContext context) {
				
		return in.getEarliestAutoSwitchDay();
	}
	

	protected int toEntity_earliestAutoSwitchDay(MstoreDto in, Mstore parentEntity, MappingContext context) {
				
		return in.getEarliestAutoSwitchDay();
	}
	

	/**
	 * Company is resolved with the same context-first lookup as the other references, producing an
	 * McompanyDto.
	 */
	protected McompanyDto toDto_company(Mstore in, MappingContext context) {
		if(in.getCompany() != null) {
			// The company mapper is chosen by the runtime class of the company entity.
			IMapper<McompanyDto, Mcompany> mapper = getToDtoMapper(McompanyDto.class, in.getCompany().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}	
			McompanyDto dto;		
			// lookup in context if no update is required
			dto = (McompanyDto) context.get(mapper.createDtoHash(in.getCompany()));
			// A company DTO already in the context is reused, and it is remapped only in refresh
			// mode.
			if(dto != null){
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			} else {
				// This builds a new company DTO one context level deeper and restores the level
				// afterwards.
				context.increaseLevel();			
				dto = (McompanyDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getCompany(), context);
				context.decreaseLevel();
				return dto;
			}
		} else {
			return null;
		}
	}
	

	protected Mcompany toEntity_company(MstoreDto in, Mstore parentEntity, MappingContext context) {
		if(in.getCompany() != null) {
			// The mapper is looked up from the company DTO's runtime class and the Mcompany entity
			// class.
			IMapper<McompanyDto, Mcompany> mapper = getToEntityMapper(in.getCompany().getClass(),Mcompany.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcompany entity = null;

			// lookup in the context if entity has been done at this level
			entity = (Mcompany) context.get(mapper.createEntityHash(in.getCompany()));
			// This reuses a company entity already registered during this run.
			if (entity != null) {
				return entity;
			}
			
			// lookup in entity manager
			entity = (Mcompany) context.findEntityByEntityManager(Mcompany.class, in.getCompany().getId());
			// A stored company found by id is registered in the context and returned as loaded,
			// without applying the DTO's fields to it.
			if(entity != null){
				// put it to context
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}
							
			// A new company entity is created and filled only when no entity with that key or id
			// exists.
			entity = (Mcompany) mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), entity, context);
			return entity;
		} else {
			return null;
		}
	}
	

	/**
	 * Builds the context key for store DTOs by passing MstoreDto.class and the given object to
	 * HashUtil.createObjectWithIdHash. mapToDTO passes the entity here, so the key is taken from
	 * the entity side.
	 */
	public String createDtoHash(Object o){
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.MstoreDto.class, o);
	}
	
	/**
	 * Builds the context key for store entities by passing Mstore.class and the given object to
	 * HashUtil.createObjectWithIdHash. mapToEntity passes the DTO, and the same key is used for
	 * both register and registerMappingRoot.
	 */
	public String createEntityHash(Object o){
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.Mstore.class, o);
	}
	
}
