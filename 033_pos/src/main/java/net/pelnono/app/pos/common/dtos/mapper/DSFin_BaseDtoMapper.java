/*
 * Copies data between DSFin_Base entities and their DTOs, on top of the superclass mapping.
 * mapToDTO and mapToEntity each check the MappingContext, initialize the DTO from the entity,
 * register the target object in the context under a class-keyed hash, run the superclass mapping
 * and then copy the two validity closing numbers. mapToEntity also resolves the register group
 * reference. Each field goes through a protected toDto_ or toEntity_ hook that a subclass can
 * override, and the context passed through nested calls lets repeated references map to one
 * instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_BaseDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.entities.DSFin_Base;
import net.pelnono.app.pos.common.entities.RegisterGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_BaseDtoMapper<DTO extends DSFin_BaseDto, ENTITY extends DSFin_Base>
		extends
			BaseUUIDDtoMapper<DTO, ENTITY> {
	
	
	@Override
	public DSFin_Base createEntity() {
		return new DSFin_Base();
	}

	@Override	
	public DSFin_BaseDto createDto() {
		return new DSFin_BaseDto();
	}
	
	
	
	public void mapToDTO(DSFin_BaseDto dto, DSFin_Base entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
			
		dto.setValidFromClosingNumber(toDto_validFromClosingNumber(entity, context));
			
		dto.setValidUntilClosingNumber(toDto_validUntilClosingNumber(entity, context));
	}


	public void mapToEntity(DSFin_BaseDto dto, DSFin_Base entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		// Registered before any reference is resolved, so a nested mapping that looks this entity
		// up by the same hash gets this instance back instead of building another one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		
		super.mapToEntity(dto, entity, context);
		
		// When the DTO does not report the register group as resolved, the entity's current group
		// is left as it is; when it does, a null group clears it.
		if(dto.is$$registerGroupResolved()) {
			entity.setRegisterGroup(toEntity_registerGroup(dto, entity, context));
		}
			
		entity.setValidFromClosingNumber(toEntity_validFromClosingNumber(dto, entity, context));
			
		entity.setValidUntilClosingNumber(toEntity_validUntilClosingNumber(dto, entity, context));
	}
	
	/**
	 * Resolves the group in three steps: an instance already registered in the context, then one
	 * loaded through the entity manager by the DTO's id and registered, and only then a new entity
	 * filled by the group's own mapper.
	 */
	protected RegisterGroup toEntity_registerGroup(DSFin_BaseDto in, DSFin_Base parentEntity, MappingContext context) {
		if(in.getRegisterGroup() != null) {
			// The mapper is chosen by the nested DTO's runtime class; a missing mapper for that
			// pair is an error, not a skipped field.
			IMapper<RegisterGroupDto, RegisterGroup> mapper = getToEntityMapper(in.getRegisterGroup().getClass(), RegisterGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			RegisterGroup entity = null;
			entity = (RegisterGroup) context.get(mapper.createEntityHash(in.getRegisterGroup()));
			if(entity != null) {
				return entity;
			}
			
			entity = (RegisterGroup) context.findEntityByEntityManager(RegisterGroup.class, in.getRegisterGroup().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getRegisterGroup()), entity);
				return entity;
			}
		
			entity = (RegisterGroup) mapper.createEntity();
			
			mapper.mapToEntity(in.getRegisterGroup(), entity, context);
			return entity;
		}
		return null;
	}
		
	protected int toDto_validFromClosingNumber(DSFin_Base in, MappingContext context) {
		return in.getValidFromClosingNumber();
	}
	
	protected int toEntity_validFromClosingNumber(DSFin_BaseDto in, DSFin_Base parentEntity, MappingContext context) {
		return in.getValidFromClosingNumber();
	}
		
	protected int toDto_validUntilClosingNumber(DSFin_Base in, MappingContext context) {
		return in.getValidUntilClosingNumber();
	}
	
	protected int toEntity_validUntilClosingNumber(DSFin_BaseDto in, DSFin_Base parentEntity, MappingContext context) {
		return in.getValidUntilClosingNumber();
	}

	public String createDtoHash(Object dto) {
		return HashUtil.createObjectWithIdHash(DSFin_BaseDto.class, dto);
	}

	public String createEntityHash(Object entity) {
		return HashUtil.createObjectWithIdHash(DSFin_Base.class, entity);
	}
	
}
