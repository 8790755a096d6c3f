package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * MAPPER (SERVICE) - Holder for mapper methods for 4-way-mapping:
 * 
 * <pre>
 * ENTITY               &lt;-&gt; DTO
 * ENTITY               &lt;-   DTO
 * createableENTITY     &lt;-   DTO
 * updateableENTITY     &lt;-   DTO
 * BASEENTITY           &lt;-   DTO
 * BASIC_ENTITY         &lt;-   DTO
 * createableENTITY     &lt;-   BASIC_DTO
 * updateableENTITY     &lt;-   BASIC_DTO
 * BASEENTITY           &lt;-   BASIC_DTO
 * BASIC_ENTITY         &lt;-   BASIC_DTO
 * own attributes       &lt;-   BASIC_DTO
 * </pre>
 * 
 */

public class BID_GoodsReceiptReportRequestDtoMapper<DTO extends BID_GoodsReceiptReportRequestDto, ENTITY extends BID_GoodsReceiptReportRequest>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Set only through bindMapperAccess. Until a service is bound, and after unbind, the head and
	 * item mappings throw NullPointerException on lookup.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Returns a mapper instance used for mapping ENTITY to DTO and vice versa.
	 * The mapper is determined by looking up the dto in the IMapperAccess
	 * service.
	 *
	 * @param dtoClass
	 * @param entityClass
	 * @return mapper
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Returns a mapper instance used for mapping DTO to ENTITY and vice versa.
	 * The mapper is determined by looking up the entity in the IMapperAccess
	 * service.
	 *
	 * @param dtoClass
	 * @param entityClass
	 * @return mapper
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Binds a mapper access service. The service is later used to determine
	 * mappers for ENTITY <-> DTO conversions.
	 *
	 * @param mapperAccess
	 *            service
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Unbinds a mapper access service.
	 *
	 * @param mapperAccess
	 *            service
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The reference is cleared regardless of the argument, so mapping requests with items
		// fails until a service is bound again.
		this.mapperAccess = null;
	}

	@Override
	public BID_GoodsReceiptReportRequest createEntity() {
		return new BID_GoodsReceiptReportRequest();
	}

	@Override
	public BID_GoodsReceiptReportRequestDto createDto() {
		return new BID_GoodsReceiptReportRequestDto();
	}

	@Override
	public void mapToDTO(BID_GoodsReceiptReportRequestDto dto, BID_GoodsReceiptReportRequest in,
			MappingContext context) {

		// Checked first so a missing context throws before the DTO is initialized or registered.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);

		// register mapped dto in context
		context.register(createDtoHash(in), dto);

		dto.setId(toDto_id(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setSenderILN(toDto_senderILN(in, context));
		dto.setReceiverILN(toDto_receiverILN(in, context));
		dto.setCustomerILN(toDto_customerILN(in, context));
	}

	@Override
	public void mapToEntity(BID_GoodsReceiptReportRequestDto in, BID_GoodsReceiptReportRequest out,
			MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered before the head entry and the items are mapped. Nested lookups
		// using the same hash therefore resolve to this instance.
		in.initialize(out);

		// register mapped entity in context
		context.register(createEntityHash(in), out);
		context.registerMappingRoot(createEntityHash(in), in);

		out.setId(toEntity_id(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setSenderILN(toEntity_senderILN(in, out, context));
		out.setReceiverILN(toEntity_receiverILN(in, out, context));
		out.setCustomerILN(toEntity_customerILN(in, out, context));
		// The head entry is only replaced when the DTO marks it resolved. Otherwise the entity's
		// current head stays.
		if (in.is$$headEntryResolved()) {
			out.setHeadEntry(toEntity_headEntry(in, out, context));
		}
		// The return value is ignored. toEntity_requestItems always returns null and applies its
		// changes directly to the entity's item collection.
		toEntity_requestItems(in, out, context);
	}

	protected String toDto_id(BID_GoodsReceiptReportRequest in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(BID_GoodsReceiptReportRequestDto in, BID_GoodsReceiptReportRequest parentEntity,
			MappingContext context) {
		return in.getId();
	}

	protected long toDto_ccid(BID_GoodsReceiptReportRequest in, MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_GoodsReceiptReportRequestDto in, BID_GoodsReceiptReportRequest parentEntity,
			MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(BID_GoodsReceiptReportRequest in, MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_GoodsReceiptReportRequestDto in,
			BID_GoodsReceiptReportRequest parentEntity, MappingContext context) {
		return in.getProcessed();
	}

	protected long toDto_senderILN(BID_GoodsReceiptReportRequest in, MappingContext context) {
		return in.getSenderILN();
	}

	protected long toEntity_senderILN(BID_GoodsReceiptReportRequestDto in, BID_GoodsReceiptReportRequest parentEntity,
			MappingContext context) {
		return in.getSenderILN();
	}

	protected long toDto_receiverILN(BID_GoodsReceiptReportRequest in, MappingContext context) {
		return in.getReceiverILN();
	}

	protected long toEntity_receiverILN(BID_GoodsReceiptReportRequestDto in, BID_GoodsReceiptReportRequest parentEntity,
			MappingContext context) {
		return in.getReceiverILN();
	}

	protected long toDto_customerILN(BID_GoodsReceiptReportRequest in, MappingContext context) {
		return in.getCustomerILN();
	}

	protected long toEntity_customerILN(BID_GoodsReceiptReportRequestDto in, BID_GoodsReceiptReportRequest parentEntity,
			MappingContext context) {
		return in.getCustomerILN();
	}

	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_GoodsReceiptReportRequestDto in,
			BID_GoodsReceiptReportRequest parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is picked by the head DTO's runtime class, so a subclass gets its own
			// registered mapper.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// Context first, then the database by id, then a fresh entity. One head DTO thus
			// yields one entity per context.
			OSInterchangeHead entity = null;

			// first try to find the entity in the context
			entity = context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}

			// find the entity in the database
			entity = context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			// Registering the found entity lets later references in this context reuse it without
			// querying again.
			if (entity != null) {
				// register found entity in context
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			// finally if no entity is found we need to create one
			entity = mapper.createEntity();
			// The newly created entity is not registered here. It is filled by the nested mapper's
			// mapToEntity.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}

	protected List<BID_GoodsReceiptReportRequestItemDto> toDto_requestItems(BID_GoodsReceiptReportRequest in,
			MappingContext context) {
		// FIXME: unsupported by now
		return null;
	}

	protected List<BID_GoodsReceiptReportRequestItem> toEntity_requestItems(BID_GoodsReceiptReportRequestDto in,
			BID_GoodsReceiptReportRequest parentEntity, MappingContext context) {
		// we need a mapper
		IMapper<BID_GoodsReceiptReportRequestItemDto, BID_GoodsReceiptReportRequestItem> mapper = getToEntityMapper(
				BID_GoodsReceiptReportRequestItemDto.class, BID_GoodsReceiptReportRequestItem.class);

		// The item mapper is looked up before the list is checked, so a missing mapper throws even
		// when the DTO carries no item list.
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// handle target list
		IEntityMappingList<BID_GoodsReceiptReportRequestItemDto> childsList = (IEntityMappingList<BID_GoodsReceiptReportRequestItemDto>) in
				.internalGetRequestItems();
		// With no list on the DTO, no item is added or removed, and the entity's current items
		// stay. Otherwise additions and removals go through the parent's own methods, so the
		// entity side of each item is maintained by the parent.
		if (childsList != null) {
			// map dto list to the target list and allow mapper to handle
			// expected value
			// to expose parent entity add direction is known
			childsList.mapToEntity(mapper, parentEntity::addToRequestItems,
					parentEntity::internalRemoveFromRequestItems);
		}
		// Always null. Callers read the mapped items from parentEntity.
		return null;
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_GoodsReceiptReportRequestDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The class is fixed to the entity type. mapToEntity passes the DTO, so the key comes from
		// the DTO rather than from the entity being filled.
		return HashUtil.createObjectWithIdHash(BID_GoodsReceiptReportRequest.class, in);
	}
}
