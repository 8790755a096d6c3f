/*
 * Copies a DeviceType entity's id, version and deviceType string to and from DeviceTypeDto,
 * recording each pair in a MappingContext that the caller supplies. mapToDTO and mapToEntity both
 * reject a null context and register their target under a hash key first. They then call one
 * protected toDto_ or toEntity_ method per field, so a subclass can override a single field's
 * conversion. No field here is a reference, so the mapping never reaches the IMapperAccess.
 * getToEntityMapper throws NullPointerException if bindMapperAccess was never called.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.DeviceTypeDto;
import net.pelnono.app.it.model.entities.DeviceType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps DeviceType between DTO and entity; references and children need a bound IMapperAccess.
 */
public class DeviceTypeDtoMapper<DTO extends DeviceTypeDto, ENTITY extends DeviceType> implements IMapper<DTO, ENTITY> {

	private IMapperAccess mapperAccess;

	/**
	 * Finds the mapper for another DTO and entity class pair through whatever access object
	 * bindMapperAccess stored.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public DeviceType createEntity() {
		return new DeviceType();
	}

	public DeviceTypeDto createDto() {
		return new DeviceTypeDto();
	}

	public void mapToDTO(DeviceTypeDto dto, DeviceType entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setDeviceType(toDto_deviceType(entity, context));
	}

	public void mapToEntity(DeviceTypeDto dto, DeviceType entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is computed from the DTO with the entity class. A referencing mapper computes
		// the same key before it looks up an entity, so a DTO reached twice in one context yields
		// a single entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setDeviceType(toEntity_deviceType(dto, entity, context));
	}

	protected String toDto_id(DeviceType in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(DeviceTypeDto in, DeviceType parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(DeviceType in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(DeviceTypeDto in, DeviceType parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected String toDto_deviceType(DeviceType in, MappingContext context) {
		return in.getDeviceType();
	}

	protected String toEntity_deviceType(DeviceTypeDto in, DeviceType parentEntity, MappingContext context) {
		return in.getDeviceType();
	}

	public String createDtoHash(Object in) {
		// The key is built from DeviceTypeDto.class and the given object; mapToDTO passes the
		// entity here, not the DTO.
		return HashUtil.createObjectWithIdHash(DeviceTypeDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DeviceType.class, in);
	}
}
