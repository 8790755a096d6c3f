/*
 * Maps DSFin_CashRegisterVersion entities and DTOs directly on the superclass mapping, without the
 * DSFin_Base layer, copying six text fields: brand, model, serial number, software brand, software
 * version and currency. mapToDTO and mapToEntity check the context, initialize the DTO from the
 * entity, register the target in the context and run the superclass mapping. Only after that are
 * the fields copied through protected per-field hooks. The class holds no references to other
 * entities, so no nested mapper is consulted.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterVersionDto;
import net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_CashRegisterVersionDtoMapper<DTO extends DSFin_CashRegisterVersionDto, ENTITY extends DSFin_CashRegisterVersion>
		extends
			BaseUUIDDtoMapper<DTO, ENTITY> {
	
	
	@Override
	public DSFin_CashRegisterVersion createEntity() {
		return new DSFin_CashRegisterVersion();
	}

	@Override	
	public DSFin_CashRegisterVersionDto createDto() {
		return new DSFin_CashRegisterVersionDto();
	}
	
	
	
	public void mapToDTO(DSFin_CashRegisterVersionDto dto, DSFin_CashRegisterVersion entity, MappingContext context) {
		if(context == null) {
			// A missing context fails at once, before the DTO is initialized or anything is
			// registered.
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
			
		dto.setBrand(toDto_brand(entity, context));
			
		dto.setModel(toDto_model(entity, context));
			
		dto.setSerialNumber(toDto_serialNumber(entity, context));
			
		dto.setSoftwareBrand(toDto_softwareBrand(entity, context));
			
		dto.setSoftwareVersion(toDto_softwareVersion(entity, context));
			
		dto.setCurrency(toDto_currency(entity, context));
	}


	public void mapToEntity(DSFin_CashRegisterVersionDto dto, DSFin_CashRegisterVersion entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		// Registered before the fields are copied, so a DSFin_CashRegister or DSFin_CashTerminal
		// mapping that resolves master data to this version finds it under this hash in the same
		// context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		
		// The superclass mapping runs before the fields below, so a hook overridden here sees the
		// entity after that step.
		super.mapToEntity(dto, entity, context);
		
			
		// A null value in the DTO is copied too, so each of these six setters overwrites the
		// entity field even when the DTO leaves it empty.
		entity.setBrand(toEntity_brand(dto, entity, context));
			
		entity.setModel(toEntity_model(dto, entity, context));
			
		entity.setSerialNumber(toEntity_serialNumber(dto, entity, context));
			
		entity.setSoftwareBrand(toEntity_softwareBrand(dto, entity, context));
			
		entity.setSoftwareVersion(toEntity_softwareVersion(dto, entity, context));
			
		entity.setCurrency(toEntity_currency(dto, entity, context));
	}
	
		
	/**
	 * Each hook returns the field unchanged; overriding one lets a subclass convert a single field
	 * without touching mapToDTO or mapToEntity.
	 */
	protected String toDto_brand(DSFin_CashRegisterVersion in, MappingContext context) {
		return in.getBrand();
	}
	
	protected String toEntity_brand(DSFin_CashRegisterVersionDto in, DSFin_CashRegisterVersion parentEntity, MappingContext context) {
		return in.getBrand();
	}
		
	protected String toDto_model(DSFin_CashRegisterVersion in, MappingContext context) {
		return in.getModel();
	}
	
	protected String toEntity_model(DSFin_CashRegisterVersionDto in, DSFin_CashRegisterVersion parentEntity, MappingContext context) {
		return in.getModel();
	}
		
	protected String toDto_serialNumber(DSFin_CashRegisterVersion in, MappingContext context) {
		return in.getSerialNumber();
	}
	
	protected String toEntity_serialNumber(DSFin_CashRegisterVersionDto in, DSFin_CashRegisterVersion parentEntity, MappingContext context) {
		return in.getSerialNumber();
	}
		
	protected String toDto_softwareBrand(DSFin_CashRegisterVersion in, MappingContext context) {
		return in.getSoftwareBrand();
	}
	
	protected String toEntity_softwareBrand(DSFin_CashRegisterVersionDto in, DSFin_CashRegisterVersion parentEntity, MappingContext context) {
		return in.getSoftwareBrand();
	}
		
	protected String toDto_softwareVersion(DSFin_CashRegisterVersion in, MappingContext context) {
		return in.getSoftwareVersion();
	}
	
	protected String toEntity_softwareVersion(DSFin_CashRegisterVersionDto in, DSFin_CashRegisterVersion parentEntity, MappingContext context) {
		return in.getSoftwareVersion();
	}
		
	protected String toDto_currency(DSFin_CashRegisterVersion in, MappingContext context) {
		return in.getCurrency();
	}
	
	protected String toEntity_currency(DSFin_CashRegisterVersionDto in, DSFin_CashRegisterVersion parentEntity, MappingContext context) {
		return in.getCurrency();
	}

	public String createDtoHash(Object dto) {
		return HashUtil.createObjectWithIdHash(DSFin_CashRegisterVersionDto.class, dto);
	}

	/**
	 * Serves as the context key both for registration here and for referencing mappers when they
	 * look up a version, so changing the class in it stops already mapped versions from being
	 * reused.
	 */
	public String createEntityHash(Object entity) {
		return HashUtil.createObjectWithIdHash(DSFin_CashRegisterVersion.class, entity);
	}
	
}
