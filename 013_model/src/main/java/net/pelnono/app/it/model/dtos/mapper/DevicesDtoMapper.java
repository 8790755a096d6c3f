/*
 * Copies a Devices entity's id, version, inventory and model numbers, name, IP address, status and
 * two check flags to and from DevicesDto. On the way back to the entity it also resolves the firm
 * reference and merges the partitions child list. Both directions need a non-null MappingContext,
 * in which each object is registered before its fields are copied. The firm and partitions
 * handling get their mappers from the IMapperAccess set by bindMapperAccess, so that binding must
 * happen before mapToEntity runs. mapToDTO copies only the plain fields and sets neither firm nor
 * partitions on the DTO.
 */
package net.pelnono.app.it.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.it.model.dtos.DevicesDto;
import net.pelnono.app.it.model.dtos.FirmDto;
import net.pelnono.app.it.model.dtos.PartitionsDto;
import net.pelnono.app.it.model.entities.Devices;
import net.pelnono.app.it.model.entities.Firm;
import net.pelnono.app.it.model.entities.Partitions;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Devices between DTO and entity; references and children need a bound IMapperAccess.
 */
public class DevicesDtoMapper<DTO extends DevicesDto, ENTITY extends Devices> implements IMapper<DTO, ENTITY> {

	/**
	 * Set only through bindMapperAccess and null until then; every reference or child mapping in
	 * mapToEntity goes through it.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Devices createEntity() {
		return new Devices();
	}

	public DevicesDto createDto() {
		return new DevicesDto();
	}

	/**
	 * Fills a DTO the caller already created, for example with createDto; a null dto fails at
	 * initialize, after the context check.
	 */
	public void mapToDTO(DevicesDto dto, Devices entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setInventoryNr(toDto_inventoryNr(entity, context));
		dto.setDeviceName(toDto_deviceName(entity, context));
		dto.setModelNr(toDto_modelNr(entity, context));
		dto.setIpAddress(toDto_ipAddress(entity, context));
		dto.setStatus(toDto_status(entity, context));
		dto.setCheckStatus(toDto_checkStatus(entity, context));
		dto.setCheckSpace(toDto_checkSpace(entity, context));
	}

	public void mapToEntity(DevicesDto dto, Devices entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the firm and partitions are mapped. If that mapping leads back to this
		// same DTO, the resolvers find this entity in the context and don't build a second one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// Plain fields are copied unconditionally, so a null string or a false flag in the DTO
		// overwrites the entity's current value.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setInventoryNr(toEntity_inventoryNr(dto, entity, context));
		entity.setDeviceName(toEntity_deviceName(dto, entity, context));
		entity.setModelNr(toEntity_modelNr(dto, entity, context));
		entity.setIpAddress(toEntity_ipAddress(dto, entity, context));
		entity.setStatus(toEntity_status(dto, entity, context));
		entity.setCheckStatus(toEntity_checkStatus(dto, entity, context));
		entity.setCheckSpace(toEntity_checkSpace(dto, entity, context));
		// An unresolved reference leaves the entity's current value in place.
		if (dto.is$$firmResolved()) {
			entity.setFirm(toEntity_firm(dto, entity, context));
		}
		// Runs on every mapping and is not guarded by a resolved flag; whether it changes anything
		// depends only on whether the DTO holds a partitions list.
		toEntity_partitions(dto, entity, context);
	}

	protected String toDto_id(Devices in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Devices in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected String toDto_inventoryNr(Devices in, MappingContext context) {
		return in.getInventoryNr();
	}

	protected String toEntity_inventoryNr(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getInventoryNr();
	}

	protected String toDto_deviceName(Devices in, MappingContext context) {
		return in.getDeviceName();
	}

	protected String toEntity_deviceName(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getDeviceName();
	}

	protected String toDto_modelNr(Devices in, MappingContext context) {
		return in.getModelNr();
	}

	protected String toEntity_modelNr(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getModelNr();
	}

	protected String toDto_ipAddress(Devices in, MappingContext context) {
		return in.getIpAddress();
	}

	protected String toEntity_ipAddress(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getIpAddress();
	}

	protected String toDto_status(Devices in, MappingContext context) {
		return in.getStatus();
	}

	protected String toEntity_status(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getStatus();
	}

	protected boolean toDto_checkStatus(Devices in, MappingContext context) {
		return in.getCheckStatus();
	}

	protected boolean toEntity_checkStatus(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getCheckStatus();
	}

	protected boolean toDto_checkSpace(Devices in, MappingContext context) {
		return in.getCheckSpace();
	}

	protected boolean toEntity_checkSpace(DevicesDto in, Devices parentEntity, MappingContext context) {
		return in.getCheckSpace();
	}

	/**
	 * Resolved from the context cache, then from the entity manager by id, else mapped into a new entity.
	 */
	protected Firm toEntity_firm(DevicesDto in, Devices parentEntity, MappingContext context) {
		// A resolved but null firm makes mapToEntity set the entity's firm to null. An unresolved
		// firm never reaches this method.
		if (in.getFirm() == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		IMapper<FirmDto, Firm> mapper = getToEntityMapper((Class<FirmDto>) in.getFirm().getClass(), Firm.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// Example: two Devices DTOs that point at the same FirmDto within one context get the same
		// Firm instance. The first call registered it, either here or inside the firm mapper's
		// mapToEntity.
		Firm entity = context.get(mapper.createEntityHash(in.getFirm()));
		if (entity != null) {
			return entity;
		}
		entity = context.findEntityByEntityManager(Firm.class, in.getFirm().getId());
		if (entity != null) {
			// Cached so that later references to this firm in the same context skip the
			// entity-manager lookup; the loaded entity is returned without copying the DTO's
			// fields onto it.
			context.register(mapper.createEntityHash(in.getFirm()), entity);
			return entity;
		}
		entity = mapper.createEntity();
		// The firm mapper's mapToEntity registers the new entity itself, so this path needs no
		// register call.
		mapper.mapToEntity(in.getFirm(), entity, context);
		return entity;
	}

	/**
	 * Applies the DTO list's changes through the parent's add and remove methods. A null list changes nothing.
	 */
	protected List<Partitions> toEntity_partitions(DevicesDto in, Devices parentEntity, MappingContext context) {
		// The mapper is fetched before the list is checked for null, so a missing Partitions
		// mapper throws even when the DTO has no list.
		IMapper<PartitionsDto, Partitions> mapper = getToEntityMapper(PartitionsDto.class, Partitions.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		@SuppressWarnings("unchecked")
		IEntityMappingList<PartitionsDto> childsList = (IEntityMappingList<PartitionsDto>) in.internalGetPartitions();
		if (childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToPartitions, parentEntity::internalRemoveFromPartitions);
		}
		// Always null; mapToEntity ignores the result because the changes go straight into
		// parentEntity.
		return null;
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DevicesDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Devices.class, in);
	}
}
