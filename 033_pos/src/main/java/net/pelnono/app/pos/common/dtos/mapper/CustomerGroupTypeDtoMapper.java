/*
 * Copies a customer group type's name and its three boolean flags, groupRebate, licenceSettlement
 * and freightFee, between DTO and entity. Both directions reject a null MappingContext, register
 * the target under a key built from the source, let the base mapper run, and then apply the four
 * per-field hooks. This type has no references or collections, so no resolved flags are checked.
 * The two directions mirror each other field for field.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CustomerGroupTypeDto;
import net.pelnono.app.pos.common.entities.CustomerGroupType;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CustomerGroupTypeDtoMapper<DTO extends CustomerGroupTypeDto, ENTITY extends CustomerGroupType> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CustomerGroupType createEntity() {
		return new net.pelnono.app.pos.common.entities.CustomerGroupType();
	}
	
	public CustomerGroupTypeDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CustomerGroupTypeDto();
	}
	
	@Override
	public void mapToDTO(CustomerGroupTypeDto dto, net.pelnono.app.pos.common.entities.CustomerGroupType entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is registered under the entity's key before the base mapper and the field hooks
		// run.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		
		dto.setName(toDto_name(entity, context));
		dto.setGroupRebate(toDto_groupRebate(entity, context));
		dto.setLicenceSettlement(toDto_licenceSettlement(entity, context));
		dto.setFreightFee(toDto_freightFee(entity, context));
	}
	
	@Override
	public void mapToEntity(CustomerGroupTypeDto dto, net.pelnono.app.pos.common.entities.CustomerGroupType entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity and the DTO are stored under one key derived from the DTO, the second time as
		// mapping root.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);

		
		// All four values are written on every call, and name may be null, so this mapper always
		// overwrites the entity's name and flags.
		entity.setName(toEntity_name(dto, entity, context));
		entity.setGroupRebate(toEntity_groupRebate(dto, entity, context));
		entity.setLicenceSettlement(toEntity_licenceSettlement(dto, entity, context));
		entity.setFreightFee(toEntity_freightFee(dto, entity, context));
	}
	
	/**
	 * Each hook returns the source value unchanged. Being protected, they are where a subclass
	 * would convert a value in one direction only.
	 */
	protected String toDto_name(net.pelnono.app.pos.common.entities.CustomerGroupType in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(CustomerGroupTypeDto in, net.pelnono.app.pos.common.entities.CustomerGroupType parentEntity, MappingContext context) {
		return in.getName();
	}

	protected boolean toDto_groupRebate(net.pelnono.app.pos.common.entities.CustomerGroupType in, MappingContext context) {
		return in.getGroupRebate();
	}

	protected boolean toEntity_groupRebate(CustomerGroupTypeDto in, net.pelnono.app.pos.common.entities.CustomerGroupType parentEntity, MappingContext context) {
		return in.getGroupRebate();
	}

	protected boolean toDto_licenceSettlement(net.pelnono.app.pos.common.entities.CustomerGroupType in, MappingContext context) {
		return in.getLicenceSettlement();
	}

	protected boolean toEntity_licenceSettlement(CustomerGroupTypeDto in, net.pelnono.app.pos.common.entities.CustomerGroupType parentEntity, MappingContext context) {
		return in.getLicenceSettlement();
	}

	protected boolean toDto_freightFee(net.pelnono.app.pos.common.entities.CustomerGroupType in, MappingContext context) {
		return in.getFreightFee();
	}

	protected boolean toEntity_freightFee(CustomerGroupTypeDto in, net.pelnono.app.pos.common.entities.CustomerGroupType parentEntity, MappingContext context) {
		return in.getFreightFee();
	}


	/**
	 * createDtoHash passes CustomerGroupTypeDto.class and createEntityHash passes
	 * CustomerGroupType.class, each with the object being read.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroupTypeDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroupType.class, in);
	}
	
	
}
