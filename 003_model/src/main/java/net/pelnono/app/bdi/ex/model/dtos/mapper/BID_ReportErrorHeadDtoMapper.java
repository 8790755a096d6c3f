/*
 * Copies an error report head between its entity and its DTO: the scalar fields, the message
 * number, the file name and the interchange head reference, plus the error item list in the entity
 * direction only. A MappingContext holds objects already mapped, keyed by hash, and each direction
 * registers its target there before copying fields through overridable per-field methods. Related
 * mappers come from a bound IMapperAccess. The error item mapper is fetched on every mapToEntity
 * call, so the access must be bound even when the DTO has no items.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorItemDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead;
import net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorItem;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_ReportErrorHeadDtoMapper<DTO extends BID_ReportErrorHeadDto, ENTITY extends BID_ReportErrorHead> implements IMapper<DTO, ENTITY> {

	/**
	 * Null before bindMapperAccess and after unbindMapperAccess. Both lookup helpers use it
	 * unchecked, so any call to mapToEntity while it is unbound throws NullPointerException.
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
	 * The passed access is not compared with the bound one; the field is simply cleared.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_ReportErrorHead createEntity() {
		return new net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead();
	}

	@Override
	public BID_ReportErrorHeadDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorHeadDto();
	}

	@Override
	public void mapToDTO(BID_ReportErrorHeadDto dto, BID_ReportErrorHead entity, MappingContext context) {
		// Without a context there is nowhere to register the target, so the call is refused up
		// front.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The key is built from the DTO class and the entity, so this context can return this DTO
		// for the same entity.
		context.register(createDtoHash(entity), dto);

		// Only scalar values are copied toward the DTO. Neither the head entry nor the error items
		// are set, and toDto_errorItems is not called.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setMessageNumber(toDto_messageNumber(entity, context));
		dto.setFileName(toDto_fileName(entity, context));

	}

	@Override
	public void mapToEntity(BID_ReportErrorHeadDto dto, BID_ReportErrorHead entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity is registered before any field or child is mapped, so an item or head mapping
		// in this same context that reaches this DTO's hash gets this instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setMessageNumber(toEntity_messageNumber(dto, entity, context));
		entity.setFileName(toEntity_fileName(dto, entity, context));
		// Skipped when the head entry is not marked resolved, which leaves the entity's current
		// head entry untouched.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		// Items are mapped last, after the head's own fields and head entry are set. The return
		// value is ignored because the items are written into the entity through its add and
		// remove methods.
		toEntity_errorItems(dto, entity, context);

	}

	protected String toDto_id(BID_ReportErrorHead in, MappingContext context) {

		String result = in.getId();
		return result;

	}

	protected String toEntity_id(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		String result = in.getId();
		return result;

	}

	protected int toDto_version(BID_ReportErrorHead in, MappingContext context) {

		int result = in.getVersion();
		return result;

	}

	protected int toEntity_version(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		int result = in.getVersion();
		return result;

	}

	protected Date toDto_creationDate(BID_ReportErrorHead in, MappingContext context) {

		Date result = in.getCreationDate();
		return result;

	}

	protected Date toEntity_creationDate(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		Date result = in.getCreationDate();
		return result;

	}

	protected int toDto_creationTime(BID_ReportErrorHead in, MappingContext context) {

		int result = in.getCreationTime();
		return result;

	}

	protected int toEntity_creationTime(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		int result = in.getCreationTime();
		return result;

	}

	protected int toDto_seq(BID_ReportErrorHead in, MappingContext context) {

		int result = in.getSeq();
		return result;

	}

	protected int toEntity_seq(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity, MappingContext context) {

		int result = in.getSeq();
		return result;

	}

	protected long toDto_ccid(BID_ReportErrorHead in, MappingContext context) {

		long result = in.getCcid();
		return result;

	}

	protected long toEntity_ccid(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity, MappingContext context) {

		long result = in.getCcid();
		return result;

	}

	protected boolean toDto_processed(BID_ReportErrorHead in, MappingContext context) {

		boolean result = in.getProcessed();
		return result;

	}

	protected boolean toEntity_processed(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		boolean result = in.getProcessed();
		return result;

	}

	protected long toDto_messageNumber(BID_ReportErrorHead in, MappingContext context) {

		long result = in.getMessageNumber();
		return result;

	}

	protected long toEntity_messageNumber(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		long result = in.getMessageNumber();
		return result;

	}

	protected String toDto_fileName(BID_ReportErrorHead in, MappingContext context) {

		String result = in.getFileName();
		return result;

	}

	protected String toEntity_fileName(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		String result = in.getFileName();
		return result;

	}

	/**
	 * Lookup order: the object cached in the context under the head DTO's entity hash, then the
	 * entity found by id, then a newly created and mapped entity. Returns null when the DTO has no
	 * head entry.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		if (in.getHeadEntry() != null) {

			// The mapper is looked up by the head DTO's runtime class, so a DTO subclass can have
			// a mapper of its own.
			IMapper<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto, net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead> mapper = getToEntityMapper(
					(Class<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto>) in.getHeadEntry().getClass(), net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Object resultObject = null;
			resultObject = context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (resultObject != null) {
				return (OSInterchangeHead) resultObject;
			}
			// Reached only on a cache miss. If the id lookup finds the entity, it is registered so
			// the next reference in this context is served from the cache.
			resultObject = context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (resultObject != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), resultObject);
				return (OSInterchangeHead) resultObject;
			}
			// A new head is built only when both the cache and the id lookup came back empty, and
			// it is mapped with the same context.
			resultObject = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), (OSInterchangeHead) resultObject, context);
			return (OSInterchangeHead) resultObject;
		}
		return null;

	}

	protected List<BID_ReportErrorItemDto> toDto_errorItems(BID_ReportErrorHead in, MappingContext context) {
		// error items are not mapped in the toDto direction

		return null;

	}

	/**
	 * Pushes the DTO's error items into parentEntity instead of building a list to return.
	 */
	protected List<BID_ReportErrorItem> toEntity_errorItems(BID_ReportErrorHeadDto in, BID_ReportErrorHead parentEntity,
			MappingContext context) {

		IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorItemDto, net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorItem> mapper = getToEntityMapper(
				net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorItemDto.class,
				net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorItem.class);

		// This check runs even when the DTO has no item list, so a missing item mapper fails every
		// mapToEntity call.
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// map the internal list through the entity's add/remove methods
		IEntityMappingList<BID_ReportErrorItemDto> childsList = (IEntityMappingList<BID_ReportErrorItemDto>) in
				.internalGetErrorItems();
		// A null internal list adds and removes nothing, so the entity's current items stay as
		// they are.
		if (childsList != null) {
			// The list receives the item mapper and the parent entity's add and remove methods as
			// callbacks, so the entity's collection changes through those methods rather than
			// being replaced.
			childsList.mapToEntity(mapper, parentEntity::addToErrorItems, parentEntity::internalRemoveFromErrorItems);
		}
		// Always null; the mapped items are held by parentEntity.
		return null;

	}

	/**
	 * Uses the DTO class where createEntityHash uses the entity class, so the two methods give
	 * different keys for the same input object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ReportErrorHeadDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ReportErrorHead.class, in);
	}
}
