/*
 * A base mapper that copies the integer id and version between a BaseID entity and a BaseIDDto. It
 * also gives subclasses access to mappers for referenced types through an IMapperAccess that is
 * bound and unbound from outside. Each map method first registers its target in the MappingContext
 * under this mapper's hash and then copies the two fields. bindMapperAccess must run before
 * getToDtoMapper or getToEntityMapper is called, because both read the field without a null check.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.BaseIDDto;
import net.pelnono.app.pos.backoffice.entities.BaseID;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BaseIDDtoMapper<DTO extends BaseIDDto, ENTITY extends BaseID> implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess runs, and null again after unbindMapperAccess.
	 */
	private org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<? extends E> entityClass) {
		return mapperAccess.<D, E> getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<? extends D> dtoClass, Class<E> entityClass) {
		return mapperAccess.<D, E> getToEntityMapper(dtoClass, entityClass);
	}
	
	/************ mapper access handling ************/
	protected void bindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;			
	}

	protected void unbindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		// Clears the field whatever instance is passed.
		this.mapperAccess = null;			
	}
	
	/************ mapper code ************/
	

	@Override
	public BaseID createEntity() {
		return new BaseID();
	}

	@Override
	public BaseIDDto createDto() {
		return new BaseIDDto();
	}

	@Override
	public void mapToDTO(BaseIDDto dto, BaseID entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered before the fields are copied, so lookups made during mapping can
		// find it.
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		
	}

	@Override
	public void mapToEntity(BaseIDDto dto, BaseID entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// Registers the entity and the mapping root under the DTO's hash, in the same order as the
		// subclass mappers.
		context.registerMappingRoot(createEntityHash(dto), dto);

		// The version is copied from the DTO onto the entity just as the id is.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		
	}

	/**
	 * Ids and versions are plain ints here, so the copy has no null case.
	 */
	protected int toDto_id(BaseID in, MappingContext context) {
		return in.getId();
	}

	protected int toEntity_id(BaseIDDto in, BaseID parentEntity, MappingContext context) {
		return in.getId();
	}
	protected int toDto_version(BaseID in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(BaseIDDto in, BaseID parentEntity, MappingContext context) {
		return in.getVersion();
	}
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BaseIDDto.class, in);
	}
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BaseID.class, in);
	}
}
