/*
 * Copies a Measurement's id, version, measured value and checked string between the entity and
 * MeasurementDto. When mapping back to the entity it also attaches the device, measure, timeline
 * and partitions references. Each of the four is a single reference, set only when the DTO reports
 * it as resolved. A resolver turns it into an entity, sharing the MappingContext with other
 * mappers so that one referenced DTO always maps to one instance. The resolvers need a bound
 * IMapperAccess to find each referenced type's mapper. mapToDTO copies only the plain fields.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.DevicesDto;
import net.pelnono.app.it.model.dtos.MeasureDto;
import net.pelnono.app.it.model.dtos.MeasurementDto;
import net.pelnono.app.it.model.dtos.PartitionsDto;
import net.pelnono.app.it.model.dtos.TimelineDto;
import net.pelnono.app.it.model.entities.Devices;
import net.pelnono.app.it.model.entities.Measure;
import net.pelnono.app.it.model.entities.Measurement;
import net.pelnono.app.it.model.entities.Partitions;
import net.pelnono.app.it.model.entities.Timeline;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Measurement between DTO and entity; references and children need a bound IMapperAccess.
 */
public class MeasurementDtoMapper<DTO extends MeasurementDto, ENTITY extends Measurement> implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess is called; all four reference resolvers dereference it through
	 * getToEntityMapper.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Measurement createEntity() {
		return new Measurement();
	}

	public MeasurementDto createDto() {
		return new MeasurementDto();
	}

	public void mapToDTO(MeasurementDto dto, Measurement entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setMeasuredValue(toDto_measuredValue(entity, context));
		dto.setChecked(toDto_checked(entity, context));
	}

	public void mapToEntity(MeasurementDto dto, Measurement entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the four references are resolved. A resolver may recursively map a
		// referenced DTO whose own reference leads back to this DTO; it then finds this entity
		// through context.get instead of creating another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setMeasuredValue(toEntity_measuredValue(dto, entity, context));
		// checked is a String on both sides and is copied unchanged, null included.
		entity.setChecked(toEntity_checked(dto, entity, context));
		// An unresolved reference leaves the entity's current value in place.
		if (dto.is$$deviceResolved()) {
			entity.setDevice(toEntity_device(dto, entity, context));
		}
		// An unresolved reference leaves the entity's current value in place.
		if (dto.is$$measureNameResolved()) {
			entity.setMeasureName(toEntity_measureName(dto, entity, context));
		}
		// An unresolved reference leaves the entity's current value in place.
		if (dto.is$$timelineResolved()) {
			entity.setTimeline(toEntity_timeline(dto, entity, context));
		}
		// An unresolved reference leaves the entity's current value in place.
		if (dto.is$$partitionsResolved()) {
			// partitions is a single Partitions entity here, set with setPartitions. In
			// DevicesDtoMapper it is a child list merged through add and remove methods.
			entity.setPartitions(toEntity_partitions(dto, entity, context));
		}
	}

	protected String toDto_id(Measurement in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Measurement in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected double toDto_measuredValue(Measurement in, MappingContext context) {
		return in.getMeasuredValue();
	}

	protected double toEntity_measuredValue(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		return in.getMeasuredValue();
	}

	protected String toDto_checked(Measurement in, MappingContext context) {
		return in.getChecked();
	}

	protected String toEntity_checked(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		return in.getChecked();
	}

	/**
	 * Resolved from the context cache, then from the entity manager by id, else mapped into a new entity.
	 */
	protected Devices toEntity_device(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		// A resolved but null device clears the entity's device; an unresolved one is skipped by
		// mapToEntity and left untouched.
		if (in.getDevice() == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		IMapper<DevicesDto, Devices> mapper = getToEntityMapper((Class<DevicesDto>) in.getDevice().getClass(), Devices.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// Example: a device already reached earlier in this context, say as another measurement's
		// device, comes back here as that same Devices instance.
		Devices entity = context.get(mapper.createEntityHash(in.getDevice()));
		if (entity != null) {
			return entity;
		}
		// Looked up by id only after the context misses. A found entity is returned as loaded,
		// without the DTO's fields being copied onto it.
		entity = context.findEntityByEntityManager(Devices.class, in.getDevice().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getDevice()), entity);
			return entity;
		}
		// A new entity is built only when neither the context nor the entity manager has one; the
		// device mapper's mapToEntity both fills and registers it.
		entity = mapper.createEntity();
		mapper.mapToEntity(in.getDevice(), entity, context);
		return entity;
	}

	/**
	 * Resolved from the context cache, then from the entity manager by id, else mapped into a new entity.
	 */
	protected Measure toEntity_measureName(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		// measureName is a Measure reference here, not a string, and is checked for null before
		// any mapper lookup.
		if (in.getMeasureName() == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		IMapper<MeasureDto, Measure> mapper = getToEntityMapper((Class<MeasureDto>) in.getMeasureName().getClass(), Measure.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		Measure entity = context.get(mapper.createEntityHash(in.getMeasureName()));
		if (entity != null) {
			return entity;
		}
		entity = context.findEntityByEntityManager(Measure.class, in.getMeasureName().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getMeasureName()), entity);
			return entity;
		}
		entity = mapper.createEntity();
		mapper.mapToEntity(in.getMeasureName(), entity, context);
		return entity;
	}

	/**
	 * Resolved from the context cache, then from the entity manager by id, else mapped into a new entity.
	 */
	protected Timeline toEntity_timeline(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		if (in.getTimeline() == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		IMapper<TimelineDto, Timeline> mapper = getToEntityMapper((Class<TimelineDto>) in.getTimeline().getClass(), Timeline.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		Timeline entity = context.get(mapper.createEntityHash(in.getTimeline()));
		if (entity != null) {
			return entity;
		}
		entity = context.findEntityByEntityManager(Timeline.class, in.getTimeline().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getTimeline()), entity);
			return entity;
		}
		entity = mapper.createEntity();
		mapper.mapToEntity(in.getTimeline(), entity, context);
		return entity;
	}

	/**
	 * Resolved from the context cache, then from the entity manager by id, else mapped into a new entity.
	 */
	protected Partitions toEntity_partitions(MeasurementDto in, Measurement parentEntity, MappingContext context) {
		if (in.getPartitions() == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		IMapper<PartitionsDto, Partitions> mapper = getToEntityMapper((Class<PartitionsDto>) in.getPartitions().getClass(), Partitions.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		Partitions entity = context.get(mapper.createEntityHash(in.getPartitions()));
		if (entity != null) {
			return entity;
		}
		entity = context.findEntityByEntityManager(Partitions.class, in.getPartitions().getId());
		if (entity != null) {
			// Caching the loaded entity lets a second reference to the same partitions DTO in this
			// context skip the entity manager.
			context.register(mapper.createEntityHash(in.getPartitions()), entity);
			return entity;
		}
		entity = mapper.createEntity();
		mapper.mapToEntity(in.getPartitions(), entity, context);
		return entity;
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(MeasurementDto.class, in);
	}

	public String createEntityHash(Object in) {
		// Keyed on Measurement.class; mapToEntity registers the entity under this key, computed
		// from the DTO.
		return HashUtil.createObjectWithIdHash(Measurement.class, in);
	}
}
