/*
 * Copies the fields of a goods receipt report request item between its entity and its DTO, in both
 * directions, inside a MappingContext that keeps track of the objects already mapped. mapToDTO and
 * mapToEntity each check the context, initialize the DTO from the entity, register the target
 * object, and then set each field through a protected per-field hook. Every hook here passes its
 * value through unchanged. Only the entity direction handles the parent request, and only when the
 * DTO says it is resolved. It finds a mapper for the request through the IMapperAccess set by
 * bindMapperAccess, then takes the parent entity from the context, then from the entity manager,
 * and only then creates a new one.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The Class BID_GoodsReceiptReportRequestItemDtoMapper.
 * 
 * @param <DTO>
 *            the generic type
 * @param <ENTITY>
 *            the generic type
 */
@SuppressWarnings("all")
public class BID_GoodsReceiptReportRequestItemDtoMapper<DTO extends BID_GoodsReceiptReportRequestItemDto, ENTITY extends BID_GoodsReceiptReportRequestItem> implements IMapper<DTO, ENTITY> {

	/**
	 * Gives access to the mappers of other types. It is null until bindMapperAccess runs and again
	 * after unbindMapperAccess, and the two getters below dereference it, so calling them while
	 * unbound throws NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to the bound IMapperAccess for a mapper in the entity-to-DTO direction for the
	 * given type pair.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoType, Class<E> entityType) {
		return mapperAccess.getToDtoMapper(dtoType, entityType);
	}

	/**
	 * Delegates to the bound IMapperAccess for a mapper in the DTO-to-entity direction;
	 * toEntity_request calls it with the runtime class of the request DTO.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoType, Class<E> entityType) {
		return mapperAccess.getToEntityMapper(dtoType, entityType);
	}

	/**
	 * Stores the given access object; it must be called before toEntity_request can resolve a
	 * parent request.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever argument is passed, even if that instance is not the one currently
	 * bound.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/** 
	 * {@inheritDoc}
	 *
	 */
	@Override
	public BID_GoodsReceiptReportRequestItem createEntity() {
		return new BID_GoodsReceiptReportRequestItem();
	}

	/** 
	 * {@inheritDoc}
	 *
	 */
	@Override
	public BID_GoodsReceiptReportRequestItemDto createDto() {
		return new BID_GoodsReceiptReportRequestItemDto();
	}

	/** 
	 * {@inheritDoc}
	 *
	 */
	@Override
	public void mapToDTO(BID_GoodsReceiptReportRequestItemDto dto,
			BID_GoodsReceiptReportRequestItem entity, MappingContext context) {
		// Both directions write into the context, so a null context is rejected before any field
		// is read or written.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under the hash of the entity it came from, before any field is
		// copied, so that later lookups in this context under that hash return this DTO.
		context.register(createDtoHash(entity), dto);
		// Each field goes through its own protected toDto_ hook, so a subclass can convert one
		// field without overriding the whole method. No request field is set in this direction.
		dto.setId(toDto_id(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setItemNumber(toDto_itemNumber(entity, context));
		dto.setItemId(toDto_itemId(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setEanCode(toDto_eanCode(entity, context));
		dto.setProductCode(toDto_productCode(entity, context));
		dto.setProductGroupCode(toDto_productGroupCode(entity, context));
		dto.setProductGroupDescription(toDto_productGroupDescription(entity,
				context));
		dto.setProductDescription1(toDto_productDescription1(entity, context));
		dto.setProductDescription2(toDto_productDescription2(entity, context));
		dto.setProductDescription3(toDto_productDescription3(entity, context));
		dto.setProducerProductId(toDto_producerProductId(entity, context));
		dto.setBrandDescription(toDto_brandDescription(entity, context));
		dto.setCrFlag(toDto_crFlag(entity, context));
		dto.setReceivedQuantity(toDto_receivedQuantity(entity, context));
		dto.setReceiptDate(toDto_receiptDate(entity, context));
		dto.setReceiptTime(toDto_receiptTime(entity, context));
		dto.setUnitCode(toDto_unitCode(entity, context));
		dto.setSupplierId(toDto_supplierId(entity, context));
		dto.setSupplierName(toDto_supplierName(entity, context));
		dto.setDeliveryNoteNumber(toDto_deliveryNoteNumber(entity, context));
	}

	/** 
	 * {@inheritDoc}
	 *
	 */
	@Override
	public void mapToEntity(BID_GoodsReceiptReportRequestItemDto dto,
			BID_GoodsReceiptReportRequestItem entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The same initialize call as in mapToDTO runs here, before registration and before the
		// fields are copied onto the entity.
		dto.initialize(entity);
		// The hash is built from the DTO but with the entity class, so it matches the key that
		// toEntity_request looks up for a request DTO of another item in the same context.
		context.register(createEntityHash(dto), entity);
		// The DTO is recorded as a mapping root under the same key the entity was just registered
		// with.
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setItemNumber(toEntity_itemNumber(dto, entity, context));
		entity.setItemId(toEntity_itemId(dto, entity, context));
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setEanCode(toEntity_eanCode(dto, entity, context));
		entity.setProductCode(toEntity_productCode(dto, entity, context));
		entity.setProductGroupCode(toEntity_productGroupCode(dto, entity,
				context));
		entity.setProductGroupDescription(toEntity_productGroupDescription(dto,
				entity, context));
		entity.setProductDescription1(toEntity_productDescription1(dto, entity,
				context));
		entity.setProductDescription2(toEntity_productDescription2(dto, entity,
				context));
		entity.setProductDescription3(toEntity_productDescription3(dto, entity,
				context));
		entity.setProducerProductId(toEntity_producerProductId(dto, entity,
				context));
		entity.setBrandDescription(toEntity_brandDescription(dto, entity,
				context));
		entity.setCrFlag(toEntity_crFlag(dto, entity, context));
		entity.setReceivedQuantity(toEntity_receivedQuantity(dto, entity,
				context));
		entity.setReceiptDate(toEntity_receiptDate(dto, entity, context));
		entity.setReceiptTime(toEntity_receiptTime(dto, entity, context));
		entity.setUnitCode(toEntity_unitCode(dto, entity, context));
		entity.setSupplierId(toEntity_supplierId(dto, entity, context));
		entity.setSupplierName(toEntity_supplierName(dto, entity, context));
		entity.setDeliveryNoteNumber(toEntity_deliveryNoteNumber(dto, entity,
				context));
		// If the DTO does not report its request as resolved, the entity keeps its current request
		// unchanged. If it is resolved and the request is null, toEntity_request returns null and
		// the link is cleared.
		if (dto.is$$requestResolved()) {
			entity.setRequest(toEntity_request(dto, entity, context));
		}
	}

	/**
	 * The id is a String and is copied as is in both directions.
	 */
	protected java.lang.String toDto_id(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getId();
	}

	protected java.lang.String toEntity_id(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getId();
	}

	/**
	 * ccid is a primitive long in both hooks, so it can never be null here.
	 */
	protected long toDto_ccid(BID_GoodsReceiptReportRequestItem in,
			MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getCcid();
	}

	/**
	 * processed is a primitive boolean, so it always has a value of true or false.
	 */
	protected boolean toDto_processed(BID_GoodsReceiptReportRequestItem in,
			MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProcessed();
	}

	/**
	 * itemNumber is a boxed Long, so a null on one side stays null on the other.
	 */
	protected java.lang.Long toDto_itemNumber(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getItemNumber();
	}

	protected java.lang.Long toEntity_itemNumber(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getItemNumber();
	}

	protected java.lang.String toDto_itemId(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getItemId();
	}

	protected java.lang.String toEntity_itemId(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getItemId();
	}

	protected java.lang.String toDto_cpc(BID_GoodsReceiptReportRequestItem in,
			MappingContext context) {
		return in.getCpc();
	}

	protected java.lang.String toEntity_cpc(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getCpc();
	}

	protected java.lang.String toDto_eanCode(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getEanCode();
	}

	protected java.lang.String toEntity_eanCode(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getEanCode();
	}

	protected java.lang.String toDto_productCode(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getProductCode();
	}

	protected java.lang.String toEntity_productCode(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProductCode();
	}

	protected java.lang.String toDto_productGroupCode(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getProductGroupCode();
	}

	protected java.lang.String toEntity_productGroupCode(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProductGroupCode();
	}

	protected java.lang.String toDto_productGroupDescription(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getProductGroupDescription();
	}

	protected java.lang.String toEntity_productGroupDescription(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProductGroupDescription();
	}

	protected java.lang.String toDto_productDescription1(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getProductDescription1();
	}

	protected java.lang.String toEntity_productDescription1(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProductDescription1();
	}

	protected java.lang.String toDto_productDescription2(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getProductDescription2();
	}

	protected java.lang.String toEntity_productDescription2(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProductDescription2();
	}

	protected java.lang.String toDto_productDescription3(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getProductDescription3();
	}

	protected java.lang.String toEntity_productDescription3(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProductDescription3();
	}

	protected java.lang.String toDto_producerProductId(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getProducerProductId();
	}

	protected java.lang.String toEntity_producerProductId(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getProducerProductId();
	}

	protected java.lang.String toDto_brandDescription(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getBrandDescription();
	}

	protected java.lang.String toEntity_brandDescription(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getBrandDescription();
	}

	protected java.lang.String toDto_crFlag(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getCrFlag();
	}

	protected java.lang.String toEntity_crFlag(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getCrFlag();
	}

	/**
	 * receivedQuantity is a boxed Float, so null passes through, and the value is not rounded or
	 * converted.
	 */
	protected java.lang.Float toDto_receivedQuantity(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getReceivedQuantity();
	}

	protected java.lang.Float toEntity_receivedQuantity(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getReceivedQuantity();
	}

	/**
	 * The Date reference is handed over as it is; this hook makes no copy of it.
	 */
	protected java.util.Date toDto_receiptDate(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getReceiptDate();
	}

	protected java.util.Date toEntity_receiptDate(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getReceiptDate();
	}

	/**
	 * receiptTime is a primitive int, held apart from the Date in receiptDate.
	 */
	protected int toDto_receiptTime(BID_GoodsReceiptReportRequestItem in,
			MappingContext context) {
		return in.getReceiptTime();
	}

	protected int toEntity_receiptTime(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getReceiptTime();
	}

	protected java.lang.String toDto_unitCode(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getUnitCode();
	}

	protected java.lang.String toEntity_unitCode(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getUnitCode();
	}

	/**
	 * supplierId is a primitive long, unlike the boxed Long used for deliveryNoteNumber.
	 */
	protected long toDto_supplierId(BID_GoodsReceiptReportRequestItem in,
			MappingContext context) {
		return in.getSupplierId();
	}

	protected long toEntity_supplierId(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getSupplierId();
	}

	protected java.lang.String toDto_supplierName(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getSupplierName();
	}

	protected java.lang.String toEntity_supplierName(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getSupplierName();
	}

	/**
	 * deliveryNoteNumber is a boxed Long, so null passes through unchanged.
	 */
	protected java.lang.Long toDto_deliveryNoteNumber(
			BID_GoodsReceiptReportRequestItem in, MappingContext context) {
		return in.getDeliveryNoteNumber();
	}

	protected java.lang.Long toEntity_deliveryNoteNumber(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {
		return in.getDeliveryNoteNumber();
	}

	/**
	 * Turns the request DTO into the entity to attach as the parent, reusing an existing instance
	 * where one can be found.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest toEntity_request(
			BID_GoodsReceiptReportRequestItemDto in,
			BID_GoodsReceiptReportRequestItem parentEntity,
			MappingContext context) {

		// A null request skips every lookup and returns null at the end of the method.
		if (in.getRequest() != null) {
			// The mapper is chosen by the DTO's runtime class, so a subclass DTO gets its own
			// mapper. The raw Class cast lets that class fit the generic signature.
			IMapper<BID_GoodsReceiptReportRequestDto, BID_GoodsReceiptReportRequest> mapper = getToEntityMapper(
					(Class) in.getRequest().getClass(),
					net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.class);
			// Having no mapper registered for the request type is treated as an error rather than
			// leaving the parent unset.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_GoodsReceiptReportRequest entity = null;
			// try to get entity from context
			entity = (BID_GoodsReceiptReportRequest) context
					.get(mapper.createEntityHash(in.getRequest()));
			// A hit means this request was already mapped in this context. For example, if two
			// items share one request DTO, the first item creates the entity and the second item
			// gets the same instance back here.
			if (entity != null) {
				return entity;
			}
			// try to find by id via the entity manager
			entity = (BID_GoodsReceiptReportRequest) context
					.findEntityByEntityManager(
							BID_GoodsReceiptReportRequest.class,
							in.getRequest().getId());
			// The entity was found by the DTO's id through the entity manager. It is registered so
			// that later items in the same context find it at the first step. It is returned
			// without copying any DTO fields onto it.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRequest()),
						entity);
				return entity;
			}
			// not found, create a new one
			entity = (BID_GoodsReceiptReportRequest) mapper.createEntity();
			// A new entity is filled by the request mapper using the same context, so objects
			// reached from the request are mapped in the same pass.
			mapper.mapToEntity(in.getRequest(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Builds a key from the DTO class and the object passed in; mapToDTO passes the entity here.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(
				BID_GoodsReceiptReportRequestItemDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// Builds a key from the entity class and the object passed in; mapToEntity passes the DTO
		// here, so the key comes from the DTO while the registered value is the entity.
		return HashUtil.createObjectWithIdHash(
				BID_GoodsReceiptReportRequestItem.class, in);
	}
}
