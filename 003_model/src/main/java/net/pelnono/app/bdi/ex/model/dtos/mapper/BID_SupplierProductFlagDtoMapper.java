/*
 * Copies the fields of a supplier product flag record between its entity and DTO forms, in both
 * directions, using one pair of per-field helper methods for each field. Both mapToDTO and
 * mapToEntity require a MappingContext. Each registers its target object in that context under a
 * hash before copying any field, then calls the helpers in a fixed order. Only the entity
 * direction handles the headEntry link. It resolves that link through a second mapper obtained
 * from the bound IMapperAccess, and it reuses an entity already known to the context or the entity
 * manager before creating a new one. Plain fields pass through unchanged, and the change type is
 * converted by constant name between the DTO and entity enum types.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds exist for IMapper, but the public mapping methods take the concrete flag DTO
 * and entity types. The only state is the mapperAccess reference, so one instance can serve many
 * mappings as long as each call brings its own context.
 */
public class BID_SupplierProductFlagDtoMapper<DTO extends BID_SupplierProductFlagDto, ENTITY extends BID_SupplierProductFlag>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared to null by unbindMapperAccess. The two lookup methods
	 * below dereference it directly, so it must be bound before an entity mapping reaches
	 * toEntity_headEntry, or a NullPointerException follows.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored, and whatever access is currently bound is cleared.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_SupplierProductFlagDtoMapper() {
	}

	public BID_SupplierProductFlag createEntity() {
		return new BID_SupplierProductFlag();
	}

	public BID_SupplierProductFlagDto createDto() {
		return new BID_SupplierProductFlagDto();
	}

	/**
	 * Fills dto from the entity in. The headEntry link is not copied in this direction. A null
	 * context throws IllegalArgumentException before dto is touched.
	 */
	public void mapToDTO(BID_SupplierProductFlagDto dto, BID_SupplierProductFlag in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// register mapped dto in context
		context.register(createDtoHash(in), dto);

		// By this point the DTO has been registered under a key built from the entity, before any
		// field is set, so a nested mapping that meets the same entity during the copies below can
		// find this DTO in the context.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setChangeType(toDto_changeType(in, context));
		dto.setSupplierId(toDto_supplierId(in, context));
		dto.setSupplierProductId(toDto_supplierProductId(in, context));
		dto.setSupplierFlagCode(toDto_supplierFlagCode(in, context));
		dto.setFlagTypeCode(toDto_flagTypeCode(in, context));
	}

	/**
	 * Writes into an entity the caller already holds and returns nothing, which is how
	 * toEntity_headEntry uses it after createEntity.
	 */
	public void mapToEntity(BID_SupplierProductFlagDto dto, BID_SupplierProductFlag in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// register mapped entity in context
		context.register(createEntityHash(dto), in);
		// The entity is registered, and dto is passed to registerMappingRoot under the same key,
		// before any field is set. Because toEntity_headEntry checks the context first, a graph
		// that leads back to this DTO reuses this instance instead of mapping it again.
		context.registerMappingRoot(createEntityHash(dto), dto);
		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setChangeType(toEntity_changeType(dto, in, context));

		// headEntry is written only when the DTO reports it as resolved. Otherwise the entity's
		// current head link is left as it is rather than overwritten with null.
		if (dto.is$$headEntryResolved()) {
			in.setHeadEntry(toEntity_headEntry(dto, in, context));
		}

		in.setSupplierId(toEntity_supplierId(dto, in, context));
		in.setSupplierProductId(toEntity_supplierProductId(dto, in, context));
		in.setSupplierFlagCode(toEntity_supplierFlagCode(dto, in, context));
		in.setFlagTypeCode(toEntity_flagTypeCode(dto, in, context));

	}

	protected String toDto_id(BID_SupplierProductFlag in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(BID_SupplierProductFlag in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_creationDate(BID_SupplierProductFlag in, MappingContext context) {
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_SupplierProductFlag in, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(BID_SupplierProductFlag in, MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getSeq();
	}

	protected long toDto_ccid(BID_SupplierProductFlag in, MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(BID_SupplierProductFlag in, MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getProcessed();
	}

	/**
	 * Converts by constant name: the entity constant maps to the DTO constant spelled the same
	 * way. Enum.valueOf throws IllegalArgumentException if the DTO enum has no such constant, and
	 * null stays null.
	 */
	protected EChangeType toDto_changeType(BID_SupplierProductFlag in, MappingContext context) {
		return in.getChangeType() != null ? EChangeType.valueOf(in.getChangeType().name()) : null;
	}

	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_SupplierProductFlagDto in,
			BID_SupplierProductFlag parentEntity, MappingContext context) {
		return in.getChangeType() != null
				? net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name()) : null;
	}

	/**
	 * Resolves the head in three steps and stops at the first hit. First it looks for an object
	 * registered in the context under the head mapper's entity hash. Next it looks up the head
	 * DTO's id through the context's entity manager and registers the result so later records
	 * reuse it. Only then does it fill a new entity with the head mapper. Returns null when the
	 * DTO has no head.
	 */
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the runtime class of the head DTO, so a subclass of
			// OSInterchangeHeadDto gets the mapper registered for it; the annotation covers the
			// unchecked cast this needs.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;

			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}

			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			// The same context is handed on, so objects the head mapper resolves join the cache
			// this mapping uses.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;

		}
		return null;
	}

	protected long toDto_supplierId(BID_SupplierProductFlag in, MappingContext context) {
		return in.getSupplierId();
	}

	protected long toEntity_supplierId(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getSupplierId();
	}

	protected String toDto_supplierProductId(BID_SupplierProductFlag in, MappingContext context) {
		return in.getSupplierProductId();
	}

	protected String toEntity_supplierProductId(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getSupplierProductId();
	}

	protected String toDto_supplierFlagCode(BID_SupplierProductFlag in, MappingContext context) {
		return in.getSupplierFlagCode();
	}

	protected String toEntity_supplierFlagCode(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getSupplierFlagCode();
	}

	protected String toDto_flagTypeCode(BID_SupplierProductFlag in, MappingContext context) {
		return in.getFlagTypeCode();
	}

	protected String toEntity_flagTypeCode(BID_SupplierProductFlagDto in, BID_SupplierProductFlag parentEntity,
			MappingContext context) {
		return in.getFlagTypeCode();
	}

	/**
	 * mapToDTO passes the entity here; the key is built by HashUtil from the DTO class and that
	 * object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierProductFlagDto.class, in);
	}

	/**
	 * mapToEntity passes the DTO here, so an entity key combines the entity class with the DTO
	 * object rather than the entity itself.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierProductFlag.class, in);
	}

}
