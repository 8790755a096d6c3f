/*
 * Converts between PartitionsDto and Partitions in both directions, routing each field through its
 * own protected toDto_ or toEntity_ method so a subclass can change one conversion without
 * touching the copy order. Both map methods first require a MappingContext and register their
 * target in it, so an object reached more than once in one mapping run resolves to one instance.
 * When mapping to an entity, the device reference is resolved through the mapper that the bound
 * IMapperAccess returns. It is looked up in the context, then through the entity manager, and is
 * built new only if neither has it.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.DevicesDto;
import net.pelnono.app.it.model.dtos.PartitionsDto;
import net.pelnono.app.it.model.entities.Devices;
import net.pelnono.app.it.model.entities.Partitions;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Partitions between DTO and entity; references and children need a bound IMapperAccess.
 */
public class PartitionsDtoMapper<DTO extends PartitionsDto, ENTITY extends Partitions> implements IMapper<DTO, ENTITY> {

	/**
	 * Unset until bindMapperAccess is called, and getToEntityMapper reads it without a check, so
	 * any DTO carrying a device needs it bound before mapToEntity.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * toEntity_device passes the device DTO's runtime class, so a DTO subclass gets the mapper
	 * registered for that subclass.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Partitions createEntity() {
		return new Partitions();
	}

	public PartitionsDto createDto() {
		return new PartitionsDto();
	}

	public void mapToDTO(PartitionsDto dto, Partitions entity, MappingContext context) {
		// A null context fails before any field is touched, because registration and reference
		// lookup both depend on it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setPartitionName(toDto_partitionName(entity, context));
		dto.setMountedOn(toDto_mountedOn(entity, context));
		dto.setUsedSpaceLimit(toDto_usedSpaceLimit(entity, context));
		dto.setHoursToLimit(toDto_hoursToLimit(entity, context));
	}

	public void mapToEntity(PartitionsDto dto, Partitions entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Keyed by the entity-class hash of the DTO, the same kind of key toEntity_device builds
		// for its device, so this entity is found in the context if the graph leads back to this
		// DTO.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// The entity takes the DTO's id and version, replacing whatever it held.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setPartitionName(toEntity_partitionName(dto, entity, context));
		entity.setMountedOn(toEntity_mountedOn(dto, entity, context));
		entity.setUsedSpaceLimit(toEntity_usedSpaceLimit(dto, entity, context));
		entity.setHoursToLimit(toEntity_hoursToLimit(dto, entity, context));
		// An unresolved reference leaves the entity's current value in place.
		if (dto.is$$deviceResolved()) {
			// A resolved DTO with no device clears the relation, because toEntity_device returns
			// null for it.
			entity.setDevice(toEntity_device(dto, entity, context));
		}
	}

	protected String toDto_id(Partitions in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(PartitionsDto in, Partitions parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Partitions in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(PartitionsDto in, Partitions parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected String toDto_partitionName(Partitions in, MappingContext context) {
		return in.getPartitionName();
	}

	protected String toEntity_partitionName(PartitionsDto in, Partitions parentEntity, MappingContext context) {
		return in.getPartitionName();
	}

	protected String toDto_mountedOn(Partitions in, MappingContext context) {
		return in.getMountedOn();
	}

	protected String toEntity_mountedOn(PartitionsDto in, Partitions parentEntity, MappingContext context) {
		return in.getMountedOn();
	}

	protected double toDto_usedSpaceLimit(Partitions in, MappingContext context) {
		return in.getUsedSpaceLimit();
	}

	protected double toEntity_usedSpaceLimit(PartitionsDto in, Partitions parentEntity, MappingContext context) {
		return in.getUsedSpaceLimit();
	}

	protected double toDto_hoursToLimit(Partitions in, MappingContext context) {
		return in.getHoursToLimit();
	}

	protected double toEntity_hoursToLimit(PartitionsDto in, Partitions parentEntity, MappingContext context) {
		return in.getHoursToLimit();
	}

	/**
	 * Resolved from the context cache, then from the entity manager by id, else mapped into a new entity.
	 */
	protected Devices toEntity_device(PartitionsDto in, Partitions parentEntity, MappingContext context) {
		if (in.getDevice() == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		IMapper<DevicesDto, Devices> mapper = getToEntityMapper((Class<DevicesDto>) in.getDevice().getClass(), Devices.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// First stop is a Devices already registered in this run under the device mapper's hash of
		// the DTO, which keeps one instance per device.
		Devices entity = context.get(mapper.createEntityHash(in.getDevice()));
		if (entity != null) {
			return entity;
		}
		entity = context.findEntityByEntityManager(Devices.class, in.getDevice().getId());
		if (entity != null) {
			// Registered so that later references to the same device in this run stop at the
			// context instead of querying again.
			context.register(mapper.createEntityHash(in.getDevice()), entity);
			return entity;
		}
		// Neither source knows the device, so a new Devices is filled from the DTO with the same
		// context, and its own references resolve against this run.
		entity = mapper.createEntity();
		mapper.mapToEntity(in.getDevice(), entity, context);
		return entity;
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(PartitionsDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Partitions.class, in);
	}
}
