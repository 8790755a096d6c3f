/*
 * Copies a customer type between its entity and its DTO, in either direction, through a shared
 * MappingContext: one description string and five boolean flags. Each map method first rejects a
 * null context. It then registers its target object under a key built from the target's class and
 * the source object, and only after that runs the base mapper and copies its own fields. The two
 * hash methods build those keys, so relation mappers elsewhere that resolve a customer type
 * through the same context can find the instance registered here.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import net.pelnono.app.pos.common.dtos.CustomerTypeDto;
import net.pelnono.app.pos.common.entities.CustomerType;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters only bound what the base mapper handles; every override below is declared
 * with the concrete CustomerType and CustomerTypeDto types.
 */
public class CustomerTypeDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.CustomerTypeDto, ENTITY extends net.pelnono.app.pos.common.entities.CustomerType>
		extends net.pelnono.app.pos.common.dtos.mapper.BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public net.pelnono.app.pos.common.entities.CustomerType createEntity() {
		return new net.pelnono.app.pos.common.entities.CustomerType();
	}

	@Override
	public net.pelnono.app.pos.common.dtos.CustomerTypeDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CustomerTypeDto();
	}

	/**
	 * Fills dto from entity. A null context throws IllegalArgumentException before either object
	 * is touched.
	 */
	@Override
	public void mapToDTO(net.pelnono.app.pos.common.dtos.CustomerTypeDto dto, net.pelnono.app.pos.common.entities.CustomerType entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before the base and own fields are mapped, so it can already be
		// fetched from the context under createDtoHash(entity) while the rest of this mapping
		// runs.
		context.register(createDtoHash(entity), dto);

		// map super's features
		super.mapToDTO(dto, entity, context);
		// Each toDto_ helper returns the entity getter's result unchanged; because the helpers are
		// protected, a subclass can change how one field is carried without overriding the whole
		// method.
		dto.setBonAddressNameOnly(toDto_bonAddressNameOnly(entity, context));
		dto.setPrintDepOnPayMethod(toDto_printDepOnPayMethod(entity, context));
		dto.setDescription(toDto_description(entity, context));
		dto.setCardRestrictsShopSelection(toDto_cardRestrictsShopSelection(entity, context));
		dto.setPrintAsBon(toDto_printAsBon(entity, context));
		dto.setStaff(toDto_staff(entity, context));

	}

	@Override
	public void mapToEntity(net.pelnono.app.pos.common.dtos.CustomerTypeDto dto, net.pelnono.app.pos.common.entities.CustomerType entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key here matches what relation mappers compute with createEntityHash on a customer
		// type DTO, so a context.get during the same mapping returns this instance instead of
		// leading to a second entity.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded in the context as the mapping root under the same key.
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map super's features
		super.mapToEntity(dto, entity, context);
		// The flags and the description are written straight from the DTO getters, with no
		// conversion or check.
		entity.setBonAddressNameOnly(toEntity_bonAddressNameOnly(dto, entity, context));
		entity.setPrintDepOnPayMethod(toEntity_printDepOnPayMethod(dto, entity, context));

		entity.setDescription(toEntity_description(dto, entity, context));
		entity.setCardRestrictsShopSelection(toEntity_cardRestrictsShopSelection(dto, entity, context));
		entity.setPrintAsBon(toEntity_printAsBon(dto, entity, context));
		entity.setStaff(toEntity_staff(dto, entity, context));

	}

	// methods for mapping direct features
	protected String toDto_description(net.pelnono.app.pos.common.entities.CustomerType in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getDescription();
	}

	protected String toEntity_description(net.pelnono.app.pos.common.dtos.CustomerTypeDto in, net.pelnono.app.pos.common.entities.CustomerType parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getDescription();
	}
	protected boolean toDto_cardRestrictsShopSelection(net.pelnono.app.pos.common.entities.CustomerType in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCardRestrictsShopSelection();
	}

	protected boolean toEntity_cardRestrictsShopSelection(net.pelnono.app.pos.common.dtos.CustomerTypeDto in, net.pelnono.app.pos.common.entities.CustomerType parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCardRestrictsShopSelection();
	}
	protected boolean toDto_printAsBon(net.pelnono.app.pos.common.entities.CustomerType in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getPrintAsBon();
	}

	protected boolean toEntity_printAsBon(net.pelnono.app.pos.common.dtos.CustomerTypeDto in, net.pelnono.app.pos.common.entities.CustomerType parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getPrintAsBon();
	}
	protected boolean toDto_staff(net.pelnono.app.pos.common.entities.CustomerType in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getStaff();
	}

	protected boolean toEntity_staff(net.pelnono.app.pos.common.dtos.CustomerTypeDto in, net.pelnono.app.pos.common.entities.CustomerType parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getStaff();
	}

	protected boolean toDto_bonAddressNameOnly(CustomerType in, MappingContext context) {
		return in.getBonAddressNameOnly();
	}

	protected boolean toEntity_bonAddressNameOnly(CustomerTypeDto in, CustomerType parentEntity, MappingContext context) {
		return in.getBonAddressNameOnly();
	}

	protected boolean toDto_printDepOnPayMethod(CustomerType in, MappingContext context) {
		return in.getPrintDepOnPayMethod();
	}

	protected boolean toEntity_printDepOnPayMethod(CustomerTypeDto in, CustomerType parentEntity, MappingContext context) {
		return in.getPrintDepOnPayMethod();
	}

	@Override
	public String createDtoHash(Object in) {
		// The key pairs the DTO class with the object passed in, which mapToDTO passes as the
		// entity; createEntityHash passes the entity class instead, so the two directions build
		// their keys from different classes.
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.CustomerTypeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.CustomerType.class, in);
	}

}
