/*
 * Copies every scalar field of an inventory report request item between its entity and its DTO in
 * both directions, and on the entity side can also set the parent request. mapToDTO and
 * mapToEntity each require a MappingContext, register the target object in it under a HashUtil
 * key, and then fill one property at a time through a matching toDto_ or toEntity_ helper that
 * returns the source getter's value unchanged. Only mapToEntity touches the request link, and only
 * when the DTO marks it as resolved. It looks for an existing request entity in the context cache,
 * then through the entity manager, and only then builds one with a mapper obtained through the
 * bound IMapperAccess. bindMapperAccess must therefore run before any DTO with a non-null request
 * is mapped to an entity.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequestItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps between the item entity and the item DTO; the overridden methods take the concrete item
 * classes, not the DTO and ENTITY type parameters, and there is no explicit constructor.
 */
public class BID_InventoryReportRequestItemDtoMapper<DTO extends BID_InventoryReportRequestItemDto, ENTITY extends BID_InventoryReportRequestItem>
		implements IMapper<DTO, ENTITY> {
				

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; while it is null, getToDtoMapper
	 * and getToEntityMapper throw a NullPointerException when dereferencing it.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to mapperAccess to find the mapper for a DTO and entity class pair; no caller in
	 * this class uses it.
	 */
	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Delegates to mapperAccess; toEntity_request uses it with the runtime class of the nested
	 * request DTO and may get null back, which that method rejects.
	 */
	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field regardless of which IMapperAccess is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns a new, empty entity; toEntity_request uses the same kind of factory call on the
	 * request mapper when nothing cached or persisted matches.
	 */
	@Override
	public BID_InventoryReportRequestItem createEntity() {
		return new BID_InventoryReportRequestItem();
	}

	@Override
	public BID_InventoryReportRequestItemDto createDto() {
		return new BID_InventoryReportRequestItemDto();
	}

	@Override
	public void mapToDTO(BID_InventoryReportRequestItemDto dto, BID_InventoryReportRequestItem entity,
			MappingContext context) {
		// A null context is rejected before the DTO is touched, because registration and every
		// helper take the context.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Runs before registration and before any property is copied, so each setter below
		// overwrites whatever value the property had at that point.
		dto.initialize(entity);
		// The DTO is registered before its fields are filled, so later steps in the same mapping
		// that look up this key find this DTO instance.
		context.register(createDtoHash(entity), dto);
		
		// Only scalar properties are copied in this direction; the request relation is not mapped
		// to the DTO.
		dto.setId(toDto_id(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setItemNumber(toDto_itemNumber(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setEanCode(toDto_eanCode(entity, context));
		dto.setProductCode(toDto_productCode(entity, context));
		dto.setProductGroupCode(toDto_productGroupCode(entity, context));
		dto.setProductGroupDescription(toDto_productGroupDescription(entity, context));
		dto.setProductDescription1(toDto_productDescription1(entity, context));
		dto.setProductDescription2(toDto_productDescription2(entity, context));
		dto.setProductDescription3(toDto_productDescription3(entity, context));
		dto.setProducerProductId(toDto_producerProductId(entity, context));
		dto.setBrandDescription(toDto_brandDescription(entity, context));
		dto.setCrFlag(toDto_crFlag(entity, context));
		dto.setStockQuantity(toDto_stockQuantity(entity, context));
		dto.setReceivedQuantity(toDto_receivedQuantity(entity, context));
		dto.setIssueQuantity(toDto_issueQuantity(entity, context));
		dto.setBacklogQuantity(toDto_backlogQuantity(entity, context));
		dto.setOpenQuantity(toDto_openQuantity(entity, context));
		dto.setStockInTransitQuantity(toDto_stockInTransitQuantity(entity, context));
		dto.setStockInDeliveryQuantity(toDto_stockInDeliveryQuantity(entity, context));
		dto.setUnitCode(toDto_unitCode(entity, context));
		dto.setCurrencyCode(toDto_currencyCode(entity, context));
		dto.setSalesPrice(toDto_salesPrice(entity, context));
		dto.setNetPrice(toDto_netPrice(entity, context));
		dto.setNetPurchasePrice(toDto_netPurchasePrice(entity, context));
		dto.setStockValue(toDto_stockValue(entity, context));
		dto.setLastGoodsReceiptDate(toDto_lastGoodsReceiptDate(entity, context));
		dto.setStockTurnover(toDto_stockTurnover(entity, context));
		dto.setAverageTimeOnStock(toDto_averageTimeOnStock(entity, context));

	}
	
	@Override
	public void mapToEntity(BID_InventoryReportRequestItemDto dto, BID_InventoryReportRequestItem entity,
			MappingContext context) {
		// Same precondition as mapToDTO: without a context nothing can be registered or resolved.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Called on the DTO with the target entity, in the same way mapToDTO calls it.
		dto.initialize(entity);
		// The entity is registered under the key built from the DTO before any nested mapping
		// runs, so a later lookup of the same key during this call returns this entity.
		context.register(createEntityHash(dto), entity);
		// Also records the DTO under the same key as a mapping root, using a second registry
		// method of the context.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// The id is copied along with the data, so the entity takes the DTO's id rather than
		// keeping its own.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setItemNumber(toEntity_itemNumber(dto, entity, context));
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setEanCode(toEntity_eanCode(dto, entity, context));
		entity.setProductCode(toEntity_productCode(dto, entity, context));
		entity.setProductGroupCode(toEntity_productGroupCode(dto, entity, context));
		entity.setProductGroupDescription(toEntity_productGroupDescription(dto, entity, context));
		entity.setProductDescription1(toEntity_productDescription1(dto, entity, context));
		entity.setProductDescription2(toEntity_productDescription2(dto, entity, context));
		entity.setProductDescription3(toEntity_productDescription3(dto, entity, context));
		entity.setProducerProductId(toEntity_producerProductId(dto, entity, context));
		entity.setBrandDescription(toEntity_brandDescription(dto, entity, context));
		entity.setCrFlag(toEntity_crFlag(dto, entity, context));
		entity.setStockQuantity(toEntity_stockQuantity(dto, entity, context));
		entity.setReceivedQuantity(toEntity_receivedQuantity(dto, entity, context));
		entity.setIssueQuantity(toEntity_issueQuantity(dto, entity, context));
		entity.setBacklogQuantity(toEntity_backlogQuantity(dto, entity, context));
		entity.setOpenQuantity(toEntity_openQuantity(dto, entity, context));
		entity.setStockInTransitQuantity(toEntity_stockInTransitQuantity(dto, entity, context));
		entity.setStockInDeliveryQuantity(toEntity_stockInDeliveryQuantity(dto, entity, context));
		entity.setUnitCode(toEntity_unitCode(dto, entity, context));
		entity.setCurrencyCode(toEntity_currencyCode(dto, entity, context));
		entity.setSalesPrice(toEntity_salesPrice(dto, entity, context));
		entity.setNetPrice(toEntity_netPrice(dto, entity, context));
		entity.setNetPurchasePrice(toEntity_netPurchasePrice(dto, entity, context));
		entity.setStockValue(toEntity_stockValue(dto, entity, context));
		entity.setLastGoodsReceiptDate(toEntity_lastGoodsReceiptDate(dto, entity, context));
		entity.setStockTurnover(toEntity_stockTurnover(dto, entity, context));
		entity.setAverageTimeOnStock(toEntity_averageTimeOnStock(dto, entity, context));
		
			// The request is written only when the DTO reports it resolved. When the flag is
			// false, the entity keeps whatever request it already had. When it is true and the
			// DTO's request is null, toEntity_request returns null and the entity's request is
			// cleared.
			if (dto.is$$requestResolved()) {
		entity.setRequest(toEntity_request(dto, entity, context));
			}
	}

	/**
	 * Each toDto_ helper returns the entity getter's value as is and ignores the context; a
	 * subclass can override one helper to change how a single property is mapped.
	 */
	protected String toDto_id(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getId();
	}
	
	/**
	 * Each toEntity_ helper reads only the DTO; parentEntity and context are passed so that
	 * overrides can use them.
	 */
	protected String toEntity_id(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getId();
	}

	/**
	 * ccid is a primitive long in both directions.
	 */
	protected long toDto_ccid(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getCcid();
	}

	/**
	 * processed is a primitive boolean on both sides.
	 */
	protected boolean toDto_processed(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProcessed();
	}

	/**
	 * itemNumber uses the Long wrapper, so a null value passes through to the target unchanged.
	 */
	protected Long toDto_itemNumber(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getItemNumber();
	}
	
	protected Long toEntity_itemNumber(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getItemNumber();
	}

	/**
	 * Code and description strings are passed through with no trimming or validation; null stays
	 * null.
	 */
	protected String toDto_cpc(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getCpc();
	}
	
	protected String toEntity_cpc(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getCpc();
	}

	protected String toDto_eanCode(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getEanCode();
	}
	
	protected String toEntity_eanCode(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getEanCode();
	}

	protected String toDto_productCode(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProductCode();
	}
	
	protected String toEntity_productCode(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProductCode();
	}

	protected String toDto_productGroupCode(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProductGroupCode();
	}
	
	protected String toEntity_productGroupCode(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProductGroupCode();
	}

	protected String toDto_productGroupDescription(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProductGroupDescription();
	}
	
	protected String toEntity_productGroupDescription(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProductGroupDescription();
	}

	protected String toDto_productDescription1(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProductDescription1();
	}
	
	protected String toEntity_productDescription1(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProductDescription1();
	}

	protected String toDto_productDescription2(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProductDescription2();
	}
	
	protected String toEntity_productDescription2(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProductDescription2();
	}

	protected String toDto_productDescription3(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProductDescription3();
	}
	
	protected String toEntity_productDescription3(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProductDescription3();
	}

	protected String toDto_producerProductId(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getProducerProductId();
	}
	
	protected String toEntity_producerProductId(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getProducerProductId();
	}

	protected String toDto_brandDescription(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getBrandDescription();
	}
	
	protected String toEntity_brandDescription(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getBrandDescription();
	}

	protected String toDto_crFlag(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getCrFlag();
	}
	
	protected String toEntity_crFlag(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getCrFlag();
	}

	/**
	 * The quantity helpers use Float wrappers, so a missing quantity stays null instead of
	 * becoming 0.
	 */
	protected Float toDto_stockQuantity(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getStockQuantity();
	}
	
	protected Float toEntity_stockQuantity(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getStockQuantity();
	}

	protected Float toDto_receivedQuantity(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getReceivedQuantity();
	}
	
	protected Float toEntity_receivedQuantity(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getReceivedQuantity();
	}

	protected Float toDto_issueQuantity(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getIssueQuantity();
	}
	
	protected Float toEntity_issueQuantity(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getIssueQuantity();
	}

	protected Float toDto_backlogQuantity(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getBacklogQuantity();
	}
	
	protected Float toEntity_backlogQuantity(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getBacklogQuantity();
	}

	protected Float toDto_openQuantity(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getOpenQuantity();
	}
	
	protected Float toEntity_openQuantity(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getOpenQuantity();
	}

	protected Float toDto_stockInTransitQuantity(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getStockInTransitQuantity();
	}
	
	protected Float toEntity_stockInTransitQuantity(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getStockInTransitQuantity();
	}

	protected Float toDto_stockInDeliveryQuantity(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getStockInDeliveryQuantity();
	}
	
	protected Float toEntity_stockInDeliveryQuantity(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getStockInDeliveryQuantity();
	}

	protected String toDto_unitCode(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getUnitCode();
	}
	
	protected String toEntity_unitCode(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getUnitCode();
	}

	protected String toDto_currencyCode(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getCurrencyCode();
	}
	
	protected String toEntity_currencyCode(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getCurrencyCode();
	}

	/**
	 * Prices are Float values passed through with no rounding or currency conversion; the currency
	 * is carried separately in currencyCode.
	 */
	protected Float toDto_salesPrice(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getSalesPrice();
	}
	
	protected Float toEntity_salesPrice(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getSalesPrice();
	}

	protected Float toDto_netPrice(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getNetPrice();
	}
	
	protected Float toEntity_netPrice(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getNetPrice();
	}

	protected Float toDto_netPurchasePrice(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getNetPurchasePrice();
	}
	
	protected Float toEntity_netPurchasePrice(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getNetPurchasePrice();
	}

	/**
	 * stockValue is copied as stored and is not recomputed from the quantity and price fields.
	 */
	protected Float toDto_stockValue(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getStockValue();
	}
	
	protected Float toEntity_stockValue(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getStockValue();
	}

	/**
	 * The Date returned by the getter is handed to the setter with no conversion.
	 */
	protected Date toDto_lastGoodsReceiptDate(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getLastGoodsReceiptDate();
	}
	
	protected Date toEntity_lastGoodsReceiptDate(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getLastGoodsReceiptDate();
	}

	/**
	 * stockTurnover and averageTimeOnStock are passed through as stored; neither is computed here.
	 */
	protected Float toDto_stockTurnover(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getStockTurnover();
	}
	
	protected Float toEntity_stockTurnover(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getStockTurnover();
	}

	protected Float toDto_averageTimeOnStock(BID_InventoryReportRequestItem in, MappingContext context) {

		return in.getAverageTimeOnStock();
	}
	
	protected Float toEntity_averageTimeOnStock(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {

		return in.getAverageTimeOnStock();
	}
	
	
	/**
	 * Resolves the DTO's request to an entity in three steps: the context cache first, then the
	 * entity manager by id, and otherwise a new entity filled by the request mapper.
	 */
	@SuppressWarnings("unchecked")
	protected BID_InventoryReportRequest toEntity_request(BID_InventoryReportRequestItemDto in, BID_InventoryReportRequestItem parentEntity, MappingContext context) {
	
		// With no request on the DTO, the method returns null, which mapToEntity then sets on the
		// entity.
		if (in.getRequest() != null) {
			// The mapper is chosen by the runtime class of the request DTO rather than a fixed
			// class, so a subclass DTO gets whatever mapper is registered for that subclass.
			final IMapper<BID_InventoryReportRequestDto, BID_InventoryReportRequest> mapper = getToEntityMapper((Class<BID_InventoryReportRequestDto>) in.getRequest().getClass(),
					BID_InventoryReportRequest.class);
			// A missing mapper is an error rather than being skipped, so the item is never saved
			// with a silently unmapped request.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_InventoryReportRequest entity = null;
	
			// The key comes from the request mapper's createEntityHash, so a request already
			// mapped or registered in this context, for example by a sibling item, is reused as
			// the same instance.
			entity = (BID_InventoryReportRequest) context.get(mapper.createEntityHash(in.getRequest()));
			if (entity != null) {
				return entity;
			}
			
			// Looks up a stored request by the DTO's id; a match is registered under the same key,
			// so the next item pointing to this request takes the cheaper context branch above.
			entity = (BID_InventoryReportRequest) context.findEntityByEntityManager(BID_InventoryReportRequest.class, in.getRequest().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRequest()), entity);
				return entity;
			}
				
			// Reached only when neither the context nor the entity manager has a match.
			entity = (BID_InventoryReportRequest) mapper.createEntity();
			
				
			// Fills the new request with the same context, so its nested mapping shares the
			// registered objects and can find entities mapped earlier in this call.
			mapper.mapToEntity(in.getRequest(), entity, context);
	
			return entity;
		}
		return null;
	}
	
	
	
	
	/**
	 * Used by mapToDTO as the registration key; it combines the DTO class with the given object
	 * through HashUtil, so keys for this mapper's DTOs differ from keys built with the entity
	 * class.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InventoryReportRequestItemDto.class,in);
	}

	/**
	 * Used by mapToEntity with the DTO as argument; keying by the entity class is what lets
	 * toEntity_request-style lookups in other mappers find an item entity registered here.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InventoryReportRequestItem.class,in);
	}
}
