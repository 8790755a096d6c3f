/*
 * Copies a ragged store record between its entity and its DTO form in both directions, one
 * attribute at a time, with no linked records or collections to resolve. Each direction first
 * checks for a context. It then registers the target under a hash of the class and the source, so
 * other mappers in the same pass can find it. The superclass then copies inherited fields, and one
 * small protected method copies each attribute. Every copy method returns the source getter's
 * value unchanged.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.backoffice.dtos.Mstore_raggedDto;
import net.pelnono.app.pos.backoffice.entities.Mstore_ragged;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * This class is intended to be used for data transfer between an entity of type
 * {@link net.pelnono.app.pos.backoffice.entities.Mstore_ragged} and a dto of type
 * {@link net.pelnono.app.pos.backoffice.dtos.Mstore_raggedDto}
 */

public class Mstore_raggedDtoMapper<DTO extends Mstore_raggedDto, ENTITY extends Mstore_ragged>
		extends
			BaseIDDtoMapper<DTO, ENTITY> {

	/**
	 * Returns a new, empty entity for mapToEntity to fill.
	 */
	public Mstore_ragged createEntity() {
		return new Mstore_ragged();
	}

	/**
	 * Returns a new, empty DTO for mapToDTO to fill.
	 */
	public Mstore_raggedDto createDto() {
		return new Mstore_raggedDto();
	}

	/**
	 * Copies twenty-two attributes from the entity to the DTO after the superclass fields. A null
	 * context throws IllegalArgumentException before any state changes.
	 */
	public void mapToDTO(Mstore_raggedDto dto, Mstore_ragged in,
			MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Register this object to deal with cyclic references!
		context.register(createDtoHash(in), dto);

		// Registration happens before this call, and the attribute copies follow it. None of the
		// copy methods below reads the context, so their order among themselves does not matter.
		super.mapToDTO(dto, in, context);
		dto.setStore_type(toDto_store_type(in, context));
		dto.setStore_name(toDto_store_name(in, context));
		dto.setStore_number(toDto_store_number(in, context));
		dto.setStore_street_address(toDto_store_street_address(in, context));
		dto.setStore_city(toDto_store_city(in, context));
		dto.setStore_state(toDto_store_state(in, context));
		dto.setStore_postal_code(toDto_store_postal_code(in, context));
		dto.setStore_country(toDto_store_country(in, context));
		dto.setStore_manager(toDto_store_manager(in, context));
		dto.setStore_phone(toDto_store_phone(in, context));
		dto.setStore_fax(toDto_store_fax(in, context));
		dto.setFirst_opened_date(toDto_first_opened_date(in, context));
		dto.setLast_remodel_date(toDto_last_remodel_date(in, context));
		dto.setStore_sqft(toDto_store_sqft(in, context));
		dto.setGrocery_sqft(toDto_grocery_sqft(in, context));
		dto.setFrozen_sqft(toDto_frozen_sqft(in, context));
		dto.setMeat_sqft(toDto_meat_sqft(in, context));
		dto.setCoffee_bar(toDto_coffee_bar(in, context));
		dto.setVideo_store(toDto_video_store(in, context));
		dto.setSalad_bar(toDto_salad_bar(in, context));
		dto.setPrepared_food(toDto_prepared_food(in, context));
		dto.setFlorist(toDto_florist(in, context));

	}
	
	/**
	 * Copies the same twenty-two attributes from the DTO to the entity, overwriting each one,
	 * including with any null strings or dates the DTO holds.
	 */
	public void mapToEntity(Mstore_raggedDto dto, Mstore_ragged in,
			MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Register this object to deal with cyclic references!
		context.register(createEntityHash(dto), in);

		// Marks the DTO as the root of this entity-direction pass, under the same key as the
		// entity registered just above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// Superclass fields come first, then each attribute. parentEntity is passed to every
		// toEntity method here, but none of them reads it.
		super.mapToEntity(dto, in, context);
		in.setStore_type(toEntity_store_type(dto, in, context));
		in.setStore_name(toEntity_store_name(dto, in, context));
		in.setStore_number(toEntity_store_number(dto, in, context));
		in.setStore_street_address(toEntity_store_street_address(dto, in,
				context));
		in.setStore_city(toEntity_store_city(dto, in, context));
		in.setStore_state(toEntity_store_state(dto, in, context));
		in.setStore_postal_code(toEntity_store_postal_code(dto, in, context));
		in.setStore_country(toEntity_store_country(dto, in, context));
		in.setStore_manager(toEntity_store_manager(dto, in, context));
		in.setStore_phone(toEntity_store_phone(dto, in, context));
		in.setStore_fax(toEntity_store_fax(dto, in, context));
		in.setFirst_opened_date(toEntity_first_opened_date(dto, in, context));
		in.setLast_remodel_date(toEntity_last_remodel_date(dto, in, context));
		in.setStore_sqft(toEntity_store_sqft(dto, in, context));
		in.setGrocery_sqft(toEntity_grocery_sqft(dto, in, context));
		in.setFrozen_sqft(toEntity_frozen_sqft(dto, in, context));
		in.setMeat_sqft(toEntity_meat_sqft(dto, in, context));
		in.setCoffee_bar(toEntity_coffee_bar(dto, in, context));
		in.setVideo_store(toEntity_video_store(dto, in, context));
		in.setSalad_bar(toEntity_salad_bar(dto, in, context));
		in.setPrepared_food(toEntity_prepared_food(dto, in, context));
		in.setFlorist(toEntity_florist(dto, in, context));

	}






	/**
	 * Text attributes such as type, name, address, manager, phone and fax pass through as String
	 * references, so a null in the source becomes null in the target.
	 */
	protected String toDto_store_type(Mstore_ragged in, MappingContext context) {

		return in.getStore_type();
	}

	/**
	 * Each entity-direction copy mirrors its DTO-direction partner, reading the DTO getter of the
	 * same name.
	 */
	protected String toEntity_store_type(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_type();
 }
	protected String toDto_store_name(Mstore_ragged in, MappingContext context) {

		return in.getStore_name();
	}

	protected String toEntity_store_name(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_name();
 }
	/**
	 * store_number is an int copied without any range check, so a zero or negative value passes
	 * through unchanged.
	 */
	protected int toDto_store_number(Mstore_ragged in, MappingContext context) {

		return in.getStore_number();
	}

	protected int toEntity_store_number(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_number();
 }
	protected String toDto_store_street_address(Mstore_ragged in,
			MappingContext context) {

		return in.getStore_street_address();
	}

	protected String toEntity_store_street_address(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_street_address();
 }
	protected String toDto_store_city(Mstore_ragged in, MappingContext context) {

		return in.getStore_city();
	}

	protected String toEntity_store_city(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_city();
 }
	protected String toDto_store_state(Mstore_ragged in, MappingContext context) {

		return in.getStore_state();
	}

	protected String toEntity_store_state(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_state();
 }
	protected String toDto_store_postal_code(Mstore_ragged in,
			MappingContext context) {

		return in.getStore_postal_code();
	}

	protected String toEntity_store_postal_code(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_postal_code();
 }
	protected String toDto_store_country(Mstore_ragged in, MappingContext context) {

		return in.getStore_country();
	}

	protected String toEntity_store_country(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_country();
 }
	protected String toDto_store_manager(Mstore_ragged in, MappingContext context) {

		return in.getStore_manager();
	}

	protected String toEntity_store_manager(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_manager();
 }
	protected String toDto_store_phone(Mstore_ragged in, MappingContext context) {

		return in.getStore_phone();
	}

	protected String toEntity_store_phone(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_phone();
 }
	protected String toDto_store_fax(Mstore_ragged in, MappingContext context) {

		return in.getStore_fax();
	}

	protected String toEntity_store_fax(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_fax();
 }
	/**
	 * The opening and remodel dates are returned exactly as the getter gives them. No new Date is
	 * built here, so whether the two sides share one Date instance depends on the getters.
	 */
	protected Date toDto_first_opened_date(Mstore_ragged in,
			MappingContext context) {

		return in.getFirst_opened_date();
	}

	protected Date toEntity_first_opened_date(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getFirst_opened_date();
 }
	protected Date toDto_last_remodel_date(Mstore_ragged in,
			MappingContext context) {

		return in.getLast_remodel_date();
	}

	protected Date toEntity_last_remodel_date(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getLast_remodel_date();
 }
	/**
	 * The four floor-area values are doubles passed through with no unit conversion or rounding,
	 * in both directions.
	 */
	protected double toDto_store_sqft(Mstore_ragged in, MappingContext context) {

		return in.getStore_sqft();
	}

	protected double toEntity_store_sqft(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getStore_sqft();
 }
	protected double toDto_grocery_sqft(Mstore_ragged in, MappingContext context) {

		return in.getGrocery_sqft();
	}

	protected double toEntity_grocery_sqft(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getGrocery_sqft();
 }
	protected double toDto_frozen_sqft(Mstore_ragged in, MappingContext context) {

		return in.getFrozen_sqft();
	}

	protected double toEntity_frozen_sqft(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getFrozen_sqft();
 }
	protected double toDto_meat_sqft(Mstore_ragged in, MappingContext context) {

		return in.getMeat_sqft();
	}

	protected double toEntity_meat_sqft(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getMeat_sqft();
 }
	/**
	 * The five feature flags are copied as primitive booleans, so each copy method yields true or
	 * false and never null.
	 */
	protected boolean toDto_coffee_bar(Mstore_ragged in, MappingContext context) {

		return in.getCoffee_bar();
	}

	protected boolean toEntity_coffee_bar(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getCoffee_bar();
 }
	protected boolean toDto_video_store(Mstore_ragged in, MappingContext context) {

		return in.getVideo_store();
	}

	protected boolean toEntity_video_store(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getVideo_store();
 }
	protected boolean toDto_salad_bar(Mstore_ragged in, MappingContext context) {

		return in.getSalad_bar();
	}

	protected boolean toEntity_salad_bar(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getSalad_bar();
 }
	protected boolean toDto_prepared_food(Mstore_ragged in,
			MappingContext context) {

		return in.getPrepared_food();
	}

	protected boolean toEntity_prepared_food(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getPrepared_food();
 }
	protected boolean toDto_florist(Mstore_ragged in, MappingContext context) {

		return in.getFlorist();
	}

	protected boolean toEntity_florist(Mstore_raggedDto in, Mstore_ragged parentEntity, MappingContext context) { 

		return in.getFlorist();
 }
	

	/**
	 * DTO keys pair Mstore_raggedDto.class with the object passed in. Entity keys below use
	 * Mstore_ragged.class, and mapToEntity builds that key from the DTO rather than from the
	 * entity.
	 */
	@Override
	public String createDtoHash(Object in) {
	return HashUtil.createObjectWithIdHash(Mstore_raggedDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
	return HashUtil.createObjectWithIdHash(Mstore_ragged.class, in);
	}

}
