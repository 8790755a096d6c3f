/*
 * Maps the common fields of sequence-based records between BaseSEQ entities and BaseSEQDto
 * objects: id, version, creation date and creation time. Each mapToDTO or mapToEntity call rejects
 * a null context with IllegalArgumentException, initializes the DTO from the entity and registers
 * the target object under a hash. It then copies each field through a protected hook that a
 * subclass can override. An IMapperAccess, set through bindMapperAccess, lets subclasses look up
 * mappers for related types.
 */
package net.pelnono.app.bdi.ex.model.base.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.base.dtos.BaseSEQDto;
import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BaseSEQDtoMapper<DTO extends BaseSEQDto, ENTITY extends BaseSEQ>
		implements IMapper<DTO, ENTITY>{

	/**
	 * This is null until bindMapperAccess runs and null again after unbindMapperAccess.
	 * getToDtoMapper and getToEntityMapper dereference it, so calling them while unbound throws
	 * NullPointerException.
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
		// The argument is ignored: the field is cleared whatever instance is passed.
		this.mapperAccess = null;
	}
	
	@Override
	public BaseSEQ createEntity() {
		return new BaseSEQ();
	}
		
	@Override
	public BaseSEQDto createDto() {
		return new BaseSEQDto();
	}
	
	@Override
	public void mapToDTO(BaseSEQDto dto, BaseSEQ entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
	}
	
	@Override
	public void mapToEntity(BaseSEQDto dto, BaseSEQ entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered, and the dto recorded as mapping root, under the same key
		// before any field is copied. The key is computed from the dto with BaseSEQ.class, or with
		// a subclass's class if createEntityHash is overridden.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
	}
	
	protected String  toDto_id(BaseSEQ in, MappingContext context){
		return in.getId(); 
	}
			
	protected String  toEntity_id(BaseSEQDto in, BaseSEQ parentEntity, MappingContext context){
	
		return in.getId(); 
	}
			
	protected int  toDto_version(BaseSEQ in, MappingContext context){
		return in.getVersion(); 
	}
			
	protected int  toEntity_version(BaseSEQDto in, BaseSEQ parentEntity, MappingContext context){
	
		return in.getVersion(); 
	}
			
	protected Date  toDto_creationDate(BaseSEQ in, MappingContext context){
		return in.getCreationDate(); 
	}
			
	protected Date  toEntity_creationDate(BaseSEQDto in, BaseSEQ parentEntity, MappingContext context){
	
		return in.getCreationDate(); 
	}
			
	protected int  toDto_creationTime(BaseSEQ in, MappingContext context){
		return in.getCreationTime(); 
	}
			
	protected int  toEntity_creationTime(BaseSEQDto in, BaseSEQ parentEntity, MappingContext context){
	
		return in.getCreationTime(); 
	}
			
	
	/**
	 * This is called through dynamic dispatch, so a subclass that overrides it changes the key
	 * used by the register call in mapToDTO.
	 */
	public String createDtoHash(Object e){
		return HashUtil.createObjectWithIdHash(BaseSEQDto.class, e);
	}
	
	@Override
	public String createEntityHash(Object e){
		return HashUtil.createObjectWithIdHash(BaseSEQ.class, e);
	}
}
