/*
 * Copies a product unit EAN record between its entity and its DTO in both directions. A
 * MappingContext caches objects that have already been mapped, keyed by hash. Each mapToDTO or
 * mapToEntity call first registers its target in the context, then fills it one field at a time
 * through a protected toDto_ or toEntity_ method per field, which subclasses can override. Mappers
 * for related types come from an IMapperAccess, which must be bound before a mapping reaches the
 * head entry.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitEANDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_ProductUnitEANDtoMapper<DTO extends BID_ProductUnitEANDto, ENTITY extends BID_ProductUnitEAN> implements IMapper<DTO, ENTITY> {

	/**
	 * Supplies mappers for related types. It is null until bindMapperAccess runs and null again
	 * after unbindMapperAccess, and both lookup helpers below dereference it unchecked, so a
	 * lookup while unbound throws NullPointerException.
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
	 * The argument is ignored: whatever access is currently bound is cleared.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_ProductUnitEAN createEntity() {
		return new net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN();
	}

	@Override
	public BID_ProductUnitEANDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitEANDto();
	}

	@Override
	public void mapToDTO(BID_ProductUnitEANDto dto, BID_ProductUnitEAN entity, MappingContext context) {
		// A context is required because the target is registered in it before any field is copied.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The DTO is keyed by a hash of the DTO class and the entity, so this context can hand
		// back this DTO for the same entity.
		context.register(createDtoHash(entity), dto);

		// Only scalar fields and the change type are copied toward the DTO; the head entry is not
		// set in this direction.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setUnitCode(toDto_unitCode(entity, context));
		dto.setEan(toDto_ean(entity, context));

	}

	@Override
	public void mapToEntity(BID_ProductUnitEANDto dto, BID_ProductUnitEAN entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity is registered before its fields are filled, so a nested mapping in this
		// context that looks up this DTO's entity hash gets this instance instead of creating a
		// second one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setChangeType(toEntity_changeType(dto, entity, context));
		// The head entry is written only when the DTO marks it resolved. Otherwise the entity
		// keeps the head entry it already had, so an unloaded reference does not clear it.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setUnitCode(toEntity_unitCode(dto, entity, context));
		entity.setEan(toEntity_ean(dto, entity, context));

	}

	protected String toDto_id(BID_ProductUnitEAN in, MappingContext context) {

		String result = in.getId();
		return result;

	}

	protected String toEntity_id(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity,
			MappingContext context) {

		String result = in.getId();
		return result;

	}

	protected int toDto_version(BID_ProductUnitEAN in, MappingContext context) {

		int result = in.getVersion();
		return result;

	}

	protected int toEntity_version(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity, MappingContext context) {

		int result = in.getVersion();
		return result;

	}

	protected Date toDto_creationDate(BID_ProductUnitEAN in, MappingContext context) {

		Date result = in.getCreationDate();
		return result;

	}

	protected Date toEntity_creationDate(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity,
			MappingContext context) {

		Date result = in.getCreationDate();
		return result;

	}

	protected int toDto_creationTime(BID_ProductUnitEAN in, MappingContext context) {

		int result = in.getCreationTime();
		return result;

	}

	protected int toEntity_creationTime(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity,
			MappingContext context) {

		int result = in.getCreationTime();
		return result;

	}

	protected int toDto_seq(BID_ProductUnitEAN in, MappingContext context) {

		int result = in.getSeq();
		return result;

	}

	protected int toEntity_seq(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity, MappingContext context) {

		int result = in.getSeq();
		return result;

	}

	protected long toDto_ccid(BID_ProductUnitEAN in, MappingContext context) {

		long result = in.getCcid();
		return result;

	}

	protected long toEntity_ccid(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity, MappingContext context) {

		long result = in.getCcid();
		return result;

	}

	protected boolean toDto_processed(BID_ProductUnitEAN in, MappingContext context) {

		boolean result = in.getProcessed();
		return result;

	}

	protected boolean toEntity_processed(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity,
			MappingContext context) {

		boolean result = in.getProcessed();
		return result;

	}

	protected EChangeType toDto_changeType(BID_ProductUnitEAN in, MappingContext context) {

		EChangeType result = null;
		// Null stays null. Otherwise the constant is matched by name, and Enum.valueOf throws
		// IllegalArgumentException if the DTO enum has no constant of that name.
		if (in.getChangeType() != null) {
			// Type name must be match in source and target entity.
			// Using valueOf to get the enum from string value is one way,
			// implementing a dedicated logic to map Enums is another way.
			result = EChangeType.valueOf(in.getChangeType().name());
		}
		return result;

	}

	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_ProductUnitEANDto in,
			BID_ProductUnitEAN parentEntity, MappingContext context) {

		net.pelnono.app.bdi.ex.model.entities.EChangeType result = null;
		// The entity enum must declare every name the DTO enum uses, or valueOf throws here.
		if (in.getChangeType() != null) {
			// Type name must be match in source and target entity.
			// Using valueOf to get the enum from string value is one way,
			// implementing a dedicated logic to map Enums is another way.
			result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return result;

	}

	/**
	 * Resolves the head entry in three steps and stops at the first hit: an object already
	 * registered in this context under the head DTO's entity hash, then the entity loaded by id
	 * through the context, then a new entity filled by the head mapper. Returns null when the DTO
	 * has no head entry.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity,
			MappingContext context) {

		if (in.getHeadEntry() != null) {

			// The mapper is chosen by the runtime class of the head DTO, so a subclass of
			// OSInterchangeHeadDto can be served by its own mapper.
			IMapper<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto, net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead> mapper = getToEntityMapper(
					(Class<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto>) in.getHeadEntry().getClass(), net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
			// A missing mapper fails the whole mapping instead of leaving the head entry null.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Object resultObject = null;
			resultObject = context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (resultObject != null) {
				return (OSInterchangeHead) resultObject;
			}
			resultObject = context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (resultObject != null) {
				// Caching the loaded entity lets a second reference to the same head in this
				// context skip the lookup by id.
				context.register(mapper.createEntityHash(in.getHeadEntry()), resultObject);
				return (OSInterchangeHead) resultObject;
			}
			// This is reached only when neither the context nor the lookup by id found the head.
			// The new entity is filled with the same context, so the references nested inside it
			// share the cache.
			resultObject = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), (OSInterchangeHead) resultObject, context);
			return (OSInterchangeHead) resultObject;
		}
		return null;

	}

	protected String toDto_cpc(BID_ProductUnitEAN in, MappingContext context) {

		String result = in.getCpc();
		return result;

	}

	protected String toEntity_cpc(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity, MappingContext context) {

		String result = in.getCpc();
		return result;

	}

	protected String toDto_unitCode(BID_ProductUnitEAN in, MappingContext context) {

		String result = in.getUnitCode();
		return result;

	}

	protected String toEntity_unitCode(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity,
			MappingContext context) {

		String result = in.getUnitCode();
		return result;

	}

	protected String toDto_ean(BID_ProductUnitEAN in, MappingContext context) {

		String result = in.getEan();
		return result;

	}

	protected String toEntity_ean(BID_ProductUnitEANDto in, BID_ProductUnitEAN parentEntity, MappingContext context) {

		String result = in.getEan();
		return result;

	}

	/**
	 * The DTO-side and entity-side hashes pass different classes to HashUtil along with the given
	 * object. mapToDTO passes the entity here, while mapToEntity passes the DTO to
	 * createEntityHash.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductUnitEANDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductUnitEAN.class, in);
	}
}
