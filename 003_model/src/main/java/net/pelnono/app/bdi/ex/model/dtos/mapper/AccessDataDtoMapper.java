/*
 * Copies the active flag and the partner string between an AccessData entity and its
 * AccessDataDto, in both directions, on top of what the BaseUUIDDtoMapper superclass maps. Each
 * direction rejects a null MappingContext and registers the target object in the context under a
 * hash built from a class and the source object. It then calls the superclass and fills its own
 * two fields through protected per-field hooks. BID_ConfigDtoMapper extends this sequence with its
 * own fields.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.base.dtos.mapper.BaseUUIDDtoMapper;
import net.pelnono.app.bdi.ex.model.dtos.AccessDataDto;
import net.pelnono.app.bdi.ex.model.entities.AccessData;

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
	public void mapToDTO(AccessDataDto dto, AccessData entity, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		} 
		dto.initialize(entity);
		// The DTO is registered before any field is copied. The key comes from createDtoHash,
		// which in a subclass instance resolves to that subclass's override.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setActive(toDto_active(entity, context));
		dto.setPartner(toDto_partner(entity, context));
	}
	
	@Override
	public void mapToEntity(AccessDataDto dto, AccessData entity, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		} 
		dto.initialize(entity);
		// The entity and the DTO are both registered under the same key, built from the entity
		// class and the DTO. The DTO is registered as the mapping root.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setActive(toEntity_active(dto, entity, context));
		entity.setPartner(toEntity_partner(dto, entity, context));
	}

	/**
	 * Each hook returns the source getter's value unchanged and ignores the context. Because the
	 * hooks are protected, a subclass can override the conversion of one field in one direction
	 * alone.
	 */
	protected boolean toDto_active(AccessData in, final MappingContext context){
		
		return in.getActive();
	}
	protected boolean toEntity_active(AccessDataDto in, AccessData parentEntity, final MappingContext context){
		
		return in.getActive();
	}
	protected String toDto_partner(AccessData in, final MappingContext context){
		
		return in.getPartner();
	}
	protected String toEntity_partner(AccessDataDto in, AccessData parentEntity, final MappingContext context){
		
		return in.getPartner();
	}
	
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(AccessDataDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(AccessData.class, in);
	}


}
