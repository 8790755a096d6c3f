/*
 * Copies AccessData entities to AccessDataDto objects and back. The UUID base mapper handles id
 * and version, and this class adds the active flag and the partner string. Each direction first
 * registers the target in the MappingContext under a class-keyed hash, then runs the base mapping,
 * then sets its own two fields through the overridable toDto_/toEntity_ hooks.
 */
package net.pelnono.app.bdi.ex.model.base.dtos.mapper;

import net.pelnono.app.bdi.ex.model.base.dtos.AccessDataDto;
import net.pelnono.app.bdi.ex.model.base.entities.AccessData;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class AccessDataDtoMapper<DTO extends AccessDataDto, ENTITY extends AccessData> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public AccessData createEntity() {
		return new AccessData();
	}
		
	@Override
	public AccessDataDto createDto() {
		return new AccessDataDto();
	}
	
	@Override
	public void mapToDTO(AccessDataDto dto, AccessData entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Because createDtoHash is overridden here, the base mapToDTO called next repeats
		// initialize and register with the same AccessDataDto-keyed hash for the same dto.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setActive(toDto_active(entity, context));
		dto.setPartner(toDto_partner(entity, context));
	}
	
	@Override
	public void mapToEntity(AccessDataDto dto, AccessData entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setActive(toEntity_active(dto, entity, context));
		entity.setPartner(toEntity_partner(dto, entity, context));
	}
	
	protected boolean  toDto_active(AccessData in, MappingContext context){
		return in.getActive(); 
	}
			
	/**
	 * parentEntity and context are not read; the hook just returns the DTO's value.
	 */
	protected boolean  toEntity_active(AccessDataDto in, AccessData parentEntity, MappingContext context){
	
		return in.getActive(); 
	}
			
	protected String  toDto_partner(AccessData in, MappingContext context){
		return in.getPartner(); 
	}
			
	protected String  toEntity_partner(AccessDataDto in, AccessData parentEntity, MappingContext context){
	
		return in.getPartner(); 
	}
			
	
	@Override
	public String createDtoHash(Object e){
		return HashUtil.createObjectWithIdHash(AccessDataDto.class, e);
	}
	
	@Override
	public String createEntityHash(Object e){
		return HashUtil.createObjectWithIdHash(AccessData.class, e);
	}
}
