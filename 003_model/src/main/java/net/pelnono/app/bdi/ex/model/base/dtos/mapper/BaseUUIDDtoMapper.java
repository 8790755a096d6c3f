/*
 * Maps id and version between BaseUUID entities and BaseUUIDDto objects, and is the superclass of
 * AccessDataDtoMapper, which calls mapToDTO and mapToEntity here before copying its own fields.
 * Each call rejects a null context with IllegalArgumentException, initializes the DTO from the
 * entity, registers the target in the context and then copies fields through overridable hooks.
 */
package net.pelnono.app.bdi.ex.model.base.dtos.mapper;

import net.pelnono.app.bdi.ex.model.base.dtos.BaseUUIDDto;
import net.pelnono.app.bdi.ex.model.base.entities.BaseUUID;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BaseUUIDDtoMapper<DTO extends BaseUUIDDto, ENTITY extends BaseUUID>
		implements IMapper<DTO, ENTITY>{

	/**
	 * This is set by bindMapperAccess and cleared by unbindMapperAccess; the two lookup helpers
	 * below assume it is bound.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dto, Class<E> entity) {
		return mapperAccess.getToDtoMapper(dto, entity);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dto, Class<E> entity) {
		return mapperAccess.getToEntityMapper(dto, entity);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	@Override
	public BaseUUID createEntity() {
		return new BaseUUID();
	}
		
	@Override
	public BaseUUIDDto createDto() {
		return new BaseUUIDDto();
	}
	
	@Override
	public void mapToDTO(BaseUUIDDto dto, BaseUUID entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// createDtoHash is resolved on the runtime class. When AccessDataDtoMapper calls this
		// method, the key is therefore built with AccessDataDto.class, matching the registration
		// it already made.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
	}
	
	@Override
	public void mapToEntity(BaseUUIDDto dto, BaseUUID entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
	}
	
	protected String  toDto_id(BaseUUID in, MappingContext context){
		return in.getId(); 
	}
			
	/**
	 * parentEntity and context are not read; the id is taken straight from the DTO.
	 */
	protected String  toEntity_id(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context){
	
		return in.getId(); 
	}
			
	protected int  toDto_version(BaseUUID in, MappingContext context){
		return in.getVersion(); 
	}
			
	protected int  toEntity_version(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context){
	
		return in.getVersion(); 
	}
			
	
	public String createDtoHash(Object e){
		return HashUtil.createObjectWithIdHash(BaseUUIDDto.class, e);
	}
	
	@Override
	public String createEntityHash(Object e){
		return HashUtil.createObjectWithIdHash(BaseUUID.class, e);
	}
}
