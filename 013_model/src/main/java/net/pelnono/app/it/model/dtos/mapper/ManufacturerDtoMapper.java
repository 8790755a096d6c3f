/*
 * Copies a Manufacturer's id, version and manufacturer name to and from ManufacturerDto. mapToDTO
 * and mapToEntity throw IllegalArgumentException on a null context and register their target in
 * the context before copying anything. Each field goes through its own protected method, so
 * overriding one toDto_ or toEntity_ method changes just that field. createEntity and createDto
 * give blank instances for callers to fill with these map methods.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.ManufacturerDto;
import net.pelnono.app.it.model.entities.Manufacturer;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Manufacturer between DTO and entity; references and children need a bound IMapperAccess.
 */
public class ManufacturerDtoMapper<DTO extends ManufacturerDto, ENTITY extends Manufacturer> implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess is called; getToEntityMapper dereferences it without a check.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Manufacturer createEntity() {
		return new Manufacturer();
	}

	public ManufacturerDto createDto() {
		return new ManufacturerDto();
	}

	public void mapToDTO(ManufacturerDto dto, Manufacturer entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setManufacturer(toDto_manufacturer(entity, context));
	}

	/**
	 * Overwrites the given entity in place; for a new record, pass one obtained from createEntity.
	 */
	public void mapToEntity(ManufacturerDto dto, Manufacturer entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// Recorded as a mapping root under the same key as the entity registered on the line
		// above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setManufacturer(toEntity_manufacturer(dto, entity, context));
	}

	protected String toDto_id(Manufacturer in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(ManufacturerDto in, Manufacturer parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Manufacturer in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(ManufacturerDto in, Manufacturer parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected String toDto_manufacturer(Manufacturer in, MappingContext context) {
		return in.getManufacturer();
	}

	/**
	 * Returns the DTO's value unchanged, so a null name in the DTO clears the entity's name.
	 */
	protected String toEntity_manufacturer(ManufacturerDto in, Manufacturer parentEntity, MappingContext context) {
		return in.getManufacturer();
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ManufacturerDto.class, in);
	}

	public String createEntityHash(Object in) {
		// Differs from createDtoHash only in the class passed to HashUtil, Manufacturer.class
		// instead of ManufacturerDto.class.
		return HashUtil.createObjectWithIdHash(Manufacturer.class, in);
	}
}
