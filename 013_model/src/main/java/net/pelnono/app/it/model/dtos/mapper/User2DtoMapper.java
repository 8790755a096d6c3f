/*
 * Copies a User2's id, version, name fields, userId, emailAdress and isAdmin flag between User2Dto
 * and the User2 entity, with one overridable toDto_ or toEntity_ method per field. Each direction
 * demands a MappingContext and registers the target before copying, so repeated references within
 * a run share one object. The class refers to no other mapped type, so its IMapperAccess is bound
 * but never used by the mapping.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.User2Dto;
import net.pelnono.app.it.model.entities.User2;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps User2 between DTO and entity; references and children need a bound IMapperAccess.
 */
public class User2DtoMapper<DTO extends User2Dto, ENTITY extends User2> implements IMapper<DTO, ENTITY> {

	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Must run before anything calls getToEntityMapper, which dereferences the field without a
	 * check.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public User2 createEntity() {
		return new User2();
	}

	public User2Dto createDto() {
		return new User2Dto();
	}

	public void mapToDTO(User2Dto dto, User2 entity, MappingContext context) {
		// A null context is refused before any state changes.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setLastName(toDto_lastName(entity, context));
		dto.setFirstName(toDto_firstName(entity, context));
		dto.setUserId(toDto_userId(entity, context));
		dto.setEmailAdress(toDto_emailAdress(entity, context));
		// isAdmin is carried as a primitive boolean, so no null state survives the mapping.
		dto.setIsAdmin(toDto_isAdmin(entity, context));
	}

	public void mapToEntity(User2Dto dto, User2 entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is keyed by the entity-class hash of this DTO, which lets a mapper meeting
		// the same DTO again in this context reuse the entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// The DTO's id replaces the entity's, so mapping into an existing entity changes which
		// record it stands for.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setLastName(toEntity_lastName(dto, entity, context));
		entity.setFirstName(toEntity_firstName(dto, entity, context));
		// userId is copied as plain data, independent of id.
		entity.setUserId(toEntity_userId(dto, entity, context));
		entity.setEmailAdress(toEntity_emailAdress(dto, entity, context));
		entity.setIsAdmin(toEntity_isAdmin(dto, entity, context));
	}

	protected String toDto_id(User2 in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(User2Dto in, User2 parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(User2 in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(User2Dto in, User2 parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected String toDto_lastName(User2 in, MappingContext context) {
		return in.getLastName();
	}

	protected String toEntity_lastName(User2Dto in, User2 parentEntity, MappingContext context) {
		return in.getLastName();
	}

	protected String toDto_firstName(User2 in, MappingContext context) {
		return in.getFirstName();
	}

	protected String toEntity_firstName(User2Dto in, User2 parentEntity, MappingContext context) {
		return in.getFirstName();
	}

	protected String toDto_userId(User2 in, MappingContext context) {
		return in.getUserId();
	}

	protected String toEntity_userId(User2Dto in, User2 parentEntity, MappingContext context) {
		return in.getUserId();
	}

	protected String toDto_emailAdress(User2 in, MappingContext context) {
		return in.getEmailAdress();
	}

	protected String toEntity_emailAdress(User2Dto in, User2 parentEntity, MappingContext context) {
		return in.getEmailAdress();
	}

	protected boolean toDto_isAdmin(User2 in, MappingContext context) {
		return in.getIsAdmin();
	}

	protected boolean toEntity_isAdmin(User2Dto in, User2 parentEntity, MappingContext context) {
		return in.getIsAdmin();
	}

	/**
	 * mapToDTO hands the entity to this method, so the key pairs User2Dto.class with an entity
	 * object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(User2Dto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(User2.class, in);
	}
}
