/*
 * Converts sales report requests between entity and transfer object. mapToDTO copies six scalar
 * fields. mapToEntity copies the same fields, then links the OSInterchangeHead through its own
 * mapper if the DTO marks it resolved, and last merges the request item children through a mapping
 * list with add and remove callbacks. Both directions register the target in the shared
 * MappingContext first, so nested mappings that meet the same object reuse it. The item step
 * always asks IMapperAccess for a mapper, so every mapToEntity call needs a bound access.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestItem;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_SalesReportRequestDtoMapper<DTO extends BID_SalesReportRequestDto, ENTITY extends BID_SalesReportRequest>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess runs; toEntity_requestItems dereferences it on every mapToEntity
	 * call.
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

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_SalesReportRequest createEntity() {
		return new BID_SalesReportRequest();
	}

	@Override
	public BID_SalesReportRequestDto createDto() {
		return new BID_SalesReportRequestDto();
	}

	/**
	 * Only the scalar fields are copied to the DTO; this method sets neither the head reference
	 * nor the request items.
	 */
	@Override
	public void mapToDTO(BID_SalesReportRequestDto dto, BID_SalesReportRequest entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setSenderILN(toDto_senderILN(entity, context));
		dto.setReceiverILN(toDto_receiverILN(entity, context));
		dto.setCustomerILN(toDto_customerILN(entity, context));
	}

	@Override
	public void mapToEntity(BID_SalesReportRequestDto dto, BID_SalesReportRequest entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registered before the head and items are mapped, so nested mappings that come back to
		// this DTO under the same key find this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setSenderILN(toEntity_senderILN(dto, entity, context));
		entity.setReceiverILN(toEntity_receiverILN(dto, entity, context));
		entity.setCustomerILN(toEntity_customerILN(dto, entity, context));
		// The head is replaced only when the DTO marks it resolved; otherwise the entity's current
		// head stays and no head mapper is looked up.
		if ((dto.is$$headEntryResolved())) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		// Runs last and unconditionally. Its null return is dropped; the work happens through the
		// callbacks on the parent entity.
		toEntity_requestItems(dto, entity, context);
	}

	protected String toDto_id(BID_SalesReportRequest in, MappingContext context) {

		return in.getId();
	}

	protected String toEntity_id(BID_SalesReportRequestDto in, BID_SalesReportRequest parentEntity,
			MappingContext context) {

		return in.getId();
	}

	/**
	 * Each pair below hands the source value back unchanged; the parent entity and context
	 * arguments are there only for overrides.
	 */
	protected long toDto_ccid(BID_SalesReportRequest in, MappingContext context) {

		return in.getCcid();
	}

	protected long toEntity_ccid(BID_SalesReportRequestDto in, BID_SalesReportRequest parentEntity,
			MappingContext context) {

		return in.getCcid();
	}

	protected boolean toDto_processed(BID_SalesReportRequest in, MappingContext context) {

		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_SalesReportRequestDto in, BID_SalesReportRequest parentEntity,
			MappingContext context) {

		return in.getProcessed();
	}

	protected long toDto_senderILN(BID_SalesReportRequest in, MappingContext context) {

		return in.getSenderILN();
	}

	protected long toEntity_senderILN(BID_SalesReportRequestDto in, BID_SalesReportRequest parentEntity,
			MappingContext context) {

		return in.getSenderILN();
	}

	protected long toDto_receiverILN(BID_SalesReportRequest in, MappingContext context) {

		return in.getReceiverILN();
	}

	protected long toEntity_receiverILN(BID_SalesReportRequestDto in, BID_SalesReportRequest parentEntity,
			MappingContext context) {

		return in.getReceiverILN();
	}

	protected long toDto_customerILN(BID_SalesReportRequest in, MappingContext context) {

		return in.getCustomerILN();
	}

	protected long toEntity_customerILN(BID_SalesReportRequestDto in, BID_SalesReportRequest parentEntity,
			MappingContext context) {

		return in.getCustomerILN();
	}

	/**
	 * Tries the context under the head DTO's key first, then the entity manager by the head DTO's
	 * id. An entity found there is registered, but its fields are not copied. Failing both, a new
	 * OSInterchangeHead is filled by the head mapper. A null head returns null.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_SalesReportRequestDto in, BID_SalesReportRequest parentEntity,
			MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The head mapper is looked up by the DTO's runtime class; a missing mapper raises an
			// IllegalStateException instead of skipping the head.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(),
					OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			OSInterchangeHead entity = null;
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}

			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class,
					in.getHeadEntry().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			entity = (OSInterchangeHead) mapper.createEntity();

			mapper.mapToEntity(in.getHeadEntry(), entity, context);

			return entity;

		}
		return null;
	}

	protected List<BID_SalesReportRequestItemDto> toDto_requestItems(BID_SalesReportRequest in,
			MappingContext context) {

		return null;
	}

	/**
	 * Merges the DTO's request items into the parent entity. A missing item mapper throws even
	 * when the DTO has no items, because the lookup comes before the null check on the list.
	 */
	protected List<BID_SalesReportRequestItem> toEntity_requestItems(BID_SalesReportRequestDto in,
			BID_SalesReportRequest parentEntity, MappingContext context) {
		IMapper<BID_SalesReportRequestItemDto, BID_SalesReportRequestItem> mapper = getToEntityMapper(
				BID_SalesReportRequestItemDto.class, BID_SalesReportRequestItem.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The internal list is cast to IEntityMappingList, so any other List type fails here with
		// a ClassCastException. A null list leaves the entity's items untouched.
		IEntityMappingList<BID_SalesReportRequestItemDto> childsList = (IEntityMappingList<BID_SalesReportRequestItemDto>) in
				.internalGetRequestItems();
		if (childsList != null) {
			// The list drives the merge with the item mapper, adding through addToRequestItems and
			// removing through internalRemoveFromRequestItems on the parent.
			childsList.mapToEntity(mapper, parentEntity::addToRequestItems, parentEntity::internalRemoveFromRequestItems);
		}

		return null;
	}

	/**
	 * Key from the DTO class and the given object; mapToDTO passes the entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SalesReportRequestDto.class, in);
	}

	/**
	 * Key from the entity class and the given object; mapToEntity passes the DTO so its
	 * registration matches DTO-based lookups.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SalesReportRequest.class, in);
	}

}
