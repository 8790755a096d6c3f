/*
 * Moves a Measure's id, version, name, unit and numeric limit between the entity and MeasureDto.
 * mapToDTO and mapToEntity follow one sequence: reject a null context, initialize the DTO against
 * the entity, and register the target in the context. They then copy each field through a
 * protected method named after it, which a subclass can override. No field is a reference, so
 * mapping never needs the IMapperAccess set by bindMapperAccess.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.MeasureDto;
import net.pelnono.app.it.model.entities.Measure;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Measure between DTO and entity; references and children need a bound IMapperAccess.
 */
public class MeasureDtoMapper<DTO extends MeasureDto, ENTITY extends Measure> implements IMapper<DTO, ENTITY> {

	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Measure createEntity() {
		return new Measure();
	}

	public MeasureDto createDto() {
		return new MeasureDto();
	}

	public void mapToDTO(MeasureDto dto, Measure entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setMeasureName(toDto_measureName(entity, context));
		dto.setUnit(toDto_unit(entity, context));
		dto.setLimits(toDto_limits(entity, context));
	}

	/**
	 * The context must be non-null and so must the dto, because initialize is called on it before
	 * anything is copied.
	 */
	public void mapToEntity(MeasureDto dto, Measure entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// Uses the same DTO-derived key as the register call above, so the entity and its root DTO
		// are found under one key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setMeasureName(toEntity_measureName(dto, entity, context));
		entity.setUnit(toEntity_unit(dto, entity, context));
		entity.setLimits(toEntity_limits(dto, entity, context));
	}

	protected String toDto_id(Measure in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(MeasureDto in, Measure parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Measure in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(MeasureDto in, Measure parentEntity, MappingContext context) {
		return in.getVersion();
	}

	/**
	 * Here measureName is a plain string. In MeasurementDtoMapper the field of the same name is a
	 * reference to a whole Measure.
	 */
	protected String toDto_measureName(Measure in, MappingContext context) {
		return in.getMeasureName();
	}

	protected String toEntity_measureName(MeasureDto in, Measure parentEntity, MappingContext context) {
		return in.getMeasureName();
	}

	protected String toDto_unit(Measure in, MappingContext context) {
		return in.getUnit();
	}

	protected String toEntity_unit(MeasureDto in, Measure parentEntity, MappingContext context) {
		return in.getUnit();
	}

	/**
	 * A primitive double on both sides, so the limit is copied with no null case.
	 */
	protected double toDto_limits(Measure in, MappingContext context) {
		return in.getLimits();
	}

	protected double toEntity_limits(MeasureDto in, Measure parentEntity, MappingContext context) {
		return in.getLimits();
	}

	public String createDtoHash(Object in) {
		// The key is built from MeasureDto.class and the given object; mapToDTO registers the DTO
		// under it, computed from the entity.
		return HashUtil.createObjectWithIdHash(MeasureDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Measure.class, in);
	}
}
