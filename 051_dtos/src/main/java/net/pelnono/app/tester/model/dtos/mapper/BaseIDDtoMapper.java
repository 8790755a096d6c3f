/*
 * Copies seven bookkeeping fields (id, version, createdBy, created, updatedBy, updated and domkey)
 * between a BaseID entity and a BaseIDDto, in either direction. Each public map method first
 * checks the MappingContext and registers with it, then sets the fields in a fixed order. It takes
 * every value from a protected per-field hook that a subclass can override. The type parameters
 * are bounded by BaseIDDto and BaseID, so the same hooks serve mappers for their subtypes. The
 * mapper lookups work only after bindMapperAccess has stored an IMapperAccess and before
 * unbindMapperAccess clears it.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.tester.model.dtos.BaseIDDto;
import net.pelnono.app.tester.model.entities.BaseID;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BaseIDDtoMapper<DTO extends BaseIDDto, ENTITY extends BaseID> implements IMapper<DTO, ENTITY> {

	/**
	 * Set and cleared only through the bind and unbind methods; while it is null, the two lookup
	 * helpers throw NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to the bound IMapperAccess to find a mapper for a nested DTO and entity class
	 * pair; no method in this class calls it.
	 */
	@SuppressWarnings("unused")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<? extends E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	@SuppressWarnings("unused")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<? extends D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever instance is passed; the argument is not compared with the one
	 * currently bound.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BaseID createEntity() {
		return new BaseID();
	}

	@Override
	public BaseIDDto createDto() {
		return new BaseIDDto();
	}

	/**
	 * maps entity to DTO
	 *
	 */
	@Override
	public void mapToDTO(BaseIDDto dto, BaseID entity, MappingContext context) {
		// The check runs before any write, so a null context leaves the DTO untouched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Registration comes before the field copies, so any hook that consults the context during
		// this call already finds the DTO under the key built from the entity.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreatedBy(toDto_createdBy(entity, context));
		dto.setCreated(toDto_created(entity, context));
		dto.setUpdatedBy(toDto_updatedBy(entity, context));
		dto.setUpdated(toDto_updated(entity, context));
		dto.setDomkey(toDto_domkey(entity, context));
	}

	/**
	 * map DTO to entity
	 *
	 */
	@Override
	public void mapToEntity(BaseIDDto dto, BaseID entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Both entries use one key computed from the DTO: the entity is registered as the result
		// and the DTO as the root of this mapping, before any field is set.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreatedBy(toEntity_createdBy(dto, entity, context));
		entity.setCreated(toEntity_created(dto, entity, context));
		entity.setUpdatedBy(toEntity_updatedBy(dto, entity, context));
		entity.setUpdated(toEntity_updated(dto, entity, context));
		entity.setDomkey(toEntity_domkey(dto, entity, context));
	}

	// mapping from entity to DTO

	protected int toDto_id(BaseID in, MappingContext context) {

		int _id = in.getId();
		return _id;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected int toEntity_id(BaseIDDto in, BaseID parentEntity, MappingContext context) {

		// The parentEntity and context parameters are not read here; they are passed so that an
		// overriding subclass can use the target entity or the mapping state.
		int _id = in.getId();
		return _id;
	}

	// mapping from entity to DTO

	protected int toDto_version(BaseID in, MappingContext context) {

		int _version = in.getVersion();
		return _version;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected int toEntity_version(BaseIDDto in, BaseID parentEntity, MappingContext context) {

		int _version = in.getVersion();
		return _version;
	}

	// mapping from entity to DTO

	protected String toDto_createdBy(BaseID in, MappingContext context) {

		String _createdBy = in.getCreatedBy();
		return _createdBy;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_createdBy(BaseIDDto in, BaseID parentEntity, MappingContext context) {

		String _createdBy = in.getCreatedBy();
		return _createdBy;
	}

	// mapping from entity to DTO

	protected Date toDto_created(BaseID in, MappingContext context) {

		Date _created = in.getCreated();
		return _created;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_created(BaseIDDto in, BaseID parentEntity, MappingContext context) {

		Date _created = in.getCreated();
		return _created;
	}

	// mapping from entity to DTO

	protected String toDto_updatedBy(BaseID in, MappingContext context) {

		String _updatedBy = in.getUpdatedBy();
		return _updatedBy;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_updatedBy(BaseIDDto in, BaseID parentEntity, MappingContext context) {

		String _updatedBy = in.getUpdatedBy();
		return _updatedBy;
	}

	// mapping from entity to DTO

	protected Date toDto_updated(BaseID in, MappingContext context) {

		Date _updated = in.getUpdated();
		return _updated;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_updated(BaseIDDto in, BaseID parentEntity, MappingContext context) {

		Date _updated = in.getUpdated();
		return _updated;
	}

	// mapping from entity to DTO

	protected String toDto_domkey(BaseID in, MappingContext context) {

		String _domkey = in.getDomkey();
		return _domkey;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_domkey(BaseIDDto in, BaseID parentEntity, MappingContext context) {

		String _domkey = in.getDomkey();
		return _domkey;
	}
	/**
	 * The key combines the BaseIDDto class with the given object; mapToDTO passes the entity, so
	 * the DTO is filed under a key built from its source.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BaseIDDto.class, in);
	}

	/**
	 * Mirrors createDtoHash with the BaseID class; mapToEntity passes the DTO, so both of its
	 * registrations share one key.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BaseID.class, in);
	}


}
