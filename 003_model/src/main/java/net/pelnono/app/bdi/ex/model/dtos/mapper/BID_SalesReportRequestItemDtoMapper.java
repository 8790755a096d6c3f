/*
 * Copies one sales report request item between its entity form and its DTO form, field by field,
 * inside a shared MappingContext. Both mapToDTO and mapToEntity reject a null context and call
 * dto.initialize(entity). They then register the target object under a class-plus-id hash and
 * assign each field through a protected toDto_ or toEntity_ hook that a subclass can override.
 * Only the entity direction goes past scalar fields: it resolves the parent request when the DTO
 * marks it resolved, and it hands extension field children to a child mapper. Both of those steps
 * get other mappers through the IMapperAccess, so bindMapperAccess must run before them.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestExtensionFieldDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestExtensionField;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestItem;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters only fix the IMapper binding; every method below takes and
 * returns the concrete item and item DTO classes, so a subclass narrows behaviour by overriding
 * hooks, not by changing signatures.
 */
public class BID_SalesReportRequestItemDtoMapper<DTO extends BID_SalesReportRequestItemDto, ENTITY extends BID_SalesReportRequestItem> implements IMapper<DTO, ENTITY> {

	/**
	 * Mapper registry set by bindMapperAccess and cleared by unbindMapperAccess; while it is null,
	 * getToDtoMapper and getToEntityMapper throw NullPointerException, which in turn breaks
	 * toEntity_request and toEntity_extensionFields.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Pure delegation to the registry; the result may be null, and callers in this class check for
	 * that and throw IllegalStateException.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Used by both relation hooks below; the class pair passed in decides which mapper comes back,
	 * so passing a DTO subclass can select a different mapper than the base class.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Replaces any earlier registry without checks; a second bind simply wins.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever instance is passed, even if it is not the one currently bound.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns a fresh, unpopulated item; mapToEntity does not call this, it fills an entity
	 * supplied by the caller.
	 */
	@Override
	public BID_SalesReportRequestItem createEntity() {
		return new BID_SalesReportRequestItem();
	}

	@Override
	public BID_SalesReportRequestItemDto createDto() {
		return new BID_SalesReportRequestItemDto();
	}

	/**
	 * Only scalar fields travel in this direction; neither the parent request nor the extension
	 * fields are set on the DTO here, and toDto_extensionFields is not called.
	 */
	@Override
	public void mapToDTO(BID_SalesReportRequestItemDto dto, BID_SalesReportRequestItem entity, MappingContext context) {
		// The context is required because registration and relation lookups all go through it; the
		// null check runs before initialize so nothing is touched on failure.
		if(context == null) {
		throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The key is built from the DTO class and the entity's id, so a later lookup in the same
		// context for this item's DTO finds this instance instead of creating another.
		context.register(createDtoHash(entity), dto);

		// Each call reads one getter on the entity and writes one setter on the DTO; the order has
		// no data dependency, since no hook reads the DTO being filled.
		dto.setId(toDto_id(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setItemNumber(toDto_itemNumber(entity, context));
		dto.setItemId(toDto_itemId(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setEanCode(toDto_eanCode(entity, context));
		dto.setProductCode(toDto_productCode(entity, context));
		dto.setProductDescription1(toDto_productDescription1(entity, context));
		dto.setProductDescription2(toDto_productDescription2(entity, context));
		dto.setProductDescription3(toDto_productDescription3(entity, context));
		dto.setProducerProductId(toDto_producerProductId(entity, context));
		dto.setBrandDescription(toDto_brandDescription(entity, context));
		dto.setCrFlag(toDto_crFlag(entity, context));
		dto.setSalesQuantity(toDto_salesQuantity(entity, context));
		dto.setSalesDate(toDto_salesDate(entity, context));
		dto.setSalesTime(toDto_salesTime(entity, context));
		dto.setUnitCode(toDto_unitCode(entity, context));
		dto.setCurrencyCode(toDto_currencyCode(entity, context));
		dto.setSalesPrice(toDto_salesPrice(entity, context));
		dto.setNetPrice(toDto_netPrice(entity, context));
		dto.setGrossPrice(toDto_grossPrice(entity, context));
		dto.setNetPurchasePrice(toDto_netPurchasePrice(entity, context));
		dto.setNetMargin(toDto_netMargin(entity, context));
		dto.setNetYield(toDto_netYield(entity, context));
		dto.setTurnoverPeriod(toDto_turnoverPeriod(entity, context));
		dto.setSerialNumber(toDto_serialNumber(entity, context));
		dto.setSalesChannel(toDto_salesChannel(entity, context));
		dto.setVoucherNumber(toDto_voucherNumber(entity, context));
		dto.setVoucherItemNumber(toDto_voucherItemNumber(entity, context));
		dto.setVoucherCanceled(toDto_voucherCanceled(entity, context));
	}

	/**
	 * Fills the caller's entity from the DTO: scalar fields first, then the parent request when
	 * resolved, then extension field children.
	 */
	@Override
	public void mapToEntity(BID_SalesReportRequestItemDto dto, BID_SalesReportRequestItem entity, MappingContext context) {
		if(context == null) {
		throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);

		// The entity and the DTO as mapping root are registered under the same key, built from the
		// entity class and the DTO's id, before any relation is mapped, so nested mappers working
		// in this context can already find this item.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// The id is copied like any other field, so the entity takes the DTO's id even if it
		// already had one.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setItemNumber(toEntity_itemNumber(dto, entity, context));
		entity.setItemId(toEntity_itemId(dto, entity, context));
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setEanCode(toEntity_eanCode(dto, entity, context));
		entity.setProductCode(toEntity_productCode(dto, entity, context));
		entity.setProductDescription1(toEntity_productDescription1(dto, entity, context));
		entity.setProductDescription2(toEntity_productDescription2(dto, entity, context));
		entity.setProductDescription3(toEntity_productDescription3(dto, entity, context));
		entity.setProducerProductId(toEntity_producerProductId(dto, entity, context));
		entity.setBrandDescription(toEntity_brandDescription(dto, entity, context));
		// Primitive getters such as ccid, processed and salesTime cannot yield null; boxed ones
		// such as salesQuantity or salesPrice may, and null is written to the entity unchanged.
		entity.setCrFlag(toEntity_crFlag(dto, entity, context));
		entity.setSalesQuantity(toEntity_salesQuantity(dto, entity, context));
		entity.setSalesDate(toEntity_salesDate(dto, entity, context));
		entity.setSalesTime(toEntity_salesTime(dto, entity, context));
		entity.setUnitCode(toEntity_unitCode(dto, entity, context));
		entity.setCurrencyCode(toEntity_currencyCode(dto, entity, context));
		entity.setSalesPrice(toEntity_salesPrice(dto, entity, context));
		entity.setNetPrice(toEntity_netPrice(dto, entity, context));
		entity.setGrossPrice(toEntity_grossPrice(dto, entity, context));
		entity.setNetPurchasePrice(toEntity_netPurchasePrice(dto, entity, context));
		entity.setNetMargin(toEntity_netMargin(dto, entity, context));
		entity.setNetYield(toEntity_netYield(dto, entity, context));
		entity.setTurnoverPeriod(toEntity_turnoverPeriod(dto, entity, context));
		entity.setSerialNumber(toEntity_serialNumber(dto, entity, context));
		entity.setSalesChannel(toEntity_salesChannel(dto, entity, context));
		entity.setVoucherNumber(toEntity_voucherNumber(dto, entity, context));
		entity.setVoucherItemNumber(toEntity_voucherItemNumber(dto, entity, context));
		entity.setVoucherCanceled(toEntity_voucherCanceled(dto, entity, context));
		// When the request is not marked resolved the entity's existing request is left as it is;
		// when it is resolved the setter always runs, so a null DTO request clears the entity's
		// request.
		if(dto.is$$requestResolved()) {
			entity.setRequest(toEntity_request(dto, entity, context));
		}
		// Extension fields are synchronised on every call regardless of the resolved flag; the
		// returned list is discarded because the work happens through the add and remove
		// callbacks.
		toEntity_extensionFields(dto, entity, context);
	}

	/**
	 * Scalar hooks are plain pass-throughs: the value from the source getter is returned as is,
	 * and the parentEntity and context parameters are not used by any of them.
	 */
	protected String toDto_id(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getId();
	}

	protected String toEntity_id(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getId();
	}

	/**
	 * Primitive long, so an unset ccid arrives as 0 rather than null.
	 */
	protected long toDto_ccid(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getCcid();
	}

	protected long toEntity_ccid(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getCcid();
	}

	/**
	 * Primitive boolean; the DTO and entity getters both return a primitive, so there is no null
	 * case.
	 */
	protected boolean toDto_processed(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getProcessed();
	}

	protected boolean toEntity_processed(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getProcessed();
	}

	/**
	 * Boxed Long; a missing item number stays null instead of becoming 0.
	 */
	protected Long toDto_itemNumber(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getItemNumber();
	}

	protected Long toEntity_itemNumber(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getItemNumber();
	}

	protected String toDto_itemId(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getItemId();
	}

	protected String toEntity_itemId(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getItemId();
	}

	protected String toDto_cpc(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getCpc();
	}

	protected String toEntity_cpc(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getCpc();
	}

	protected String toDto_eanCode(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getEanCode();
	}

	protected String toEntity_eanCode(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getEanCode();
	}

	protected String toDto_productCode(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getProductCode();
	}

	protected String toEntity_productCode(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getProductCode();
	}

	protected String toDto_productDescription1(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getProductDescription1();
	}

	protected String toEntity_productDescription1(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getProductDescription1();
	}

	protected String toDto_productDescription2(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getProductDescription2();
	}

	protected String toEntity_productDescription2(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getProductDescription2();
	}

	protected String toDto_productDescription3(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getProductDescription3();
	}

	protected String toEntity_productDescription3(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getProductDescription3();
	}

	protected String toDto_producerProductId(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getProducerProductId();
	}

	protected String toEntity_producerProductId(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getProducerProductId();
	}

	protected String toDto_brandDescription(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getBrandDescription();
	}

	protected String toEntity_brandDescription(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getBrandDescription();
	}

	protected String toDto_crFlag(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getCrFlag();
	}

	protected String toEntity_crFlag(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getCrFlag();
	}

	protected Long toDto_salesQuantity(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getSalesQuantity();
	}

	protected Long toEntity_salesQuantity(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getSalesQuantity();
	}

	protected Date toDto_salesDate(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getSalesDate();
	}

	protected Date toEntity_salesDate(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getSalesDate();
	}

	/**
	 * Primitive int, so sales time defaults to 0 when unset, unlike the boxed Long and Float
	 * fields around it.
	 */
	protected int toDto_salesTime(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getSalesTime();
	}

	protected int toEntity_salesTime(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getSalesTime();
	}

	protected String toDto_unitCode(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getUnitCode();
	}

	protected String toEntity_unitCode(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getUnitCode();
	}

	protected String toDto_currencyCode(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getCurrencyCode();
	}

	protected String toEntity_currencyCode(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getCurrencyCode();
	}

	/**
	 * The price fields use Float; values are handed over without rounding or conversion, so any
	 * precision limit of float applies equally on both sides.
	 */
	protected Float toDto_salesPrice(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getSalesPrice();
	}

	protected Float toEntity_salesPrice(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getSalesPrice();
	}

	protected Float toDto_netPrice(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getNetPrice();
	}

	protected Float toEntity_netPrice(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getNetPrice();
	}

	protected Float toDto_grossPrice(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getGrossPrice();
	}

	protected Float toEntity_grossPrice(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getGrossPrice();
	}

	protected Float toDto_netPurchasePrice(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getNetPurchasePrice();
	}

	protected Float toEntity_netPurchasePrice(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getNetPurchasePrice();
	}

	protected Float toDto_netMargin(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getNetMargin();
	}

	protected Float toEntity_netMargin(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getNetMargin();
	}

	protected Float toDto_netYield(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getNetYield();
	}

	protected Float toEntity_netYield(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getNetYield();
	}

	protected Long toDto_turnoverPeriod(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getTurnoverPeriod();
	}

	protected Long toEntity_turnoverPeriod(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getTurnoverPeriod();
	}

	protected String toDto_serialNumber(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getSerialNumber();
	}

	protected String toEntity_serialNumber(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getSerialNumber();
	}

	protected Long toDto_salesChannel(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getSalesChannel();
	}

	protected Long toEntity_salesChannel(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getSalesChannel();
	}

	protected Long toDto_voucherNumber(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getVoucherNumber();
	}

	protected Long toEntity_voucherNumber(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getVoucherNumber();
	}

	protected Long toDto_voucherItemNumber(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getVoucherItemNumber();
	}

	protected Long toEntity_voucherItemNumber(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getVoucherItemNumber();
	}

	protected Long toDto_voucherCanceled(BID_SalesReportRequestItem in, MappingContext context) {

		return 		in.getVoucherCanceled();
	}

	protected Long toEntity_voucherCanceled(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {

		return 		in.getVoucherCanceled();
	}
		/**
		 * Resolves the parent request in three steps, stopping at the first hit: an instance
		 * already registered in this context, then a stored entity found by id through the entity
		 * manager, and only then a new entity filled by the request mapper.
		 */
		protected BID_SalesReportRequest toEntity_request(BID_SalesReportRequestItemDto in,
			BID_SalesReportRequestItem parentEntity, MappingContext context) {
			// opposite of one to many - single

					if (in.getRequest() != null) {

						// The mapper is chosen by the runtime class of the request DTO, so a DTO
						// subclass gets its own registered mapper; the unchecked cast only
						// satisfies the generic signature.
						IMapper<BID_SalesReportRequestDto, BID_SalesReportRequest> mapper = getToEntityMapper(
								(Class<BID_SalesReportRequestDto>) in.getRequest().getClass(), BID_SalesReportRequest.class);
						if (mapper == null) {
							throw new IllegalStateException("Mapper must not be null!");
						}
						BID_SalesReportRequest entity = null;
						// Lookup key comes from the request mapper's own createEntityHash; for a
						// request with id R7 already mapped earlier in this context, that instance
						// is returned and no database lookup or remapping happens.
						entity = (BID_SalesReportRequest) context.get(mapper.createEntityHash(in.getRequest()));
						if (entity != null) {
							return entity;
						}

						// Searching by id means a request that already exists in storage is reused
						// rather than duplicated; registering it afterwards makes the next item
						// pointing at R7 hit the context branch above.
						entity = (BID_SalesReportRequest) context.findEntityByEntityManager(
								BID_SalesReportRequest.class, in.getRequest().getId());
						if (entity != null) {
							context.register(mapper.createEntityHash(in.getRequest()), entity);
							return entity;
						}

						// Last resort: a new entity is created and mapped recursively with the
						// same context, so the request mapper can in turn find this item, which
						// was already registered at the start of mapToEntity.
						entity = (BID_SalesReportRequest) mapper.createEntity();
						mapper.mapToEntity(in.getRequest(), entity, context);
						return entity;

					} else {
						// A null DTO request yields null, which the caller writes straight into
						// the entity.
						return null;
					}

		}

	/**
	 * Always returns null; this hook builds no list, so DTOs produced by mapToDTO carry no
	 * extension field content from this mapper.
	 */
	protected java.util.List<BID_SalesReportRequestExtensionFieldDto> toDto_extensionFields(BID_SalesReportRequestItem in, MappingContext context) {
		// children extensionFields

		java.util.List<BID_SalesReportRequestExtensionFieldDto> childList = null;


		return childList;

	}
	/**
	 * Synchronises the entity's extension field children with the DTO's list through callbacks on
	 * the parent entity; the local childList stays null and is what gets returned.
	 */
	protected java.util.List<BID_SalesReportRequestExtensionField> toEntity_extensionFields(BID_SalesReportRequestItemDto in, BID_SalesReportRequestItem parentEntity, MappingContext context) {
		// children extensionFields


		java.util.List<BID_SalesReportRequestExtensionField> childList = null;
		// Unlike the request lookup, this mapper is fixed to the base extension field DTO class,
		// so every child goes through the same mapper whatever its runtime class.
		IMapper<BID_SalesReportRequestExtensionFieldDto, BID_SalesReportRequestExtensionField> mapper = getToEntityMapper(
				BID_SalesReportRequestExtensionFieldDto.class, BID_SalesReportRequestExtensionField.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The DTO's internal list is cast to IEntityMappingList; if the DTO holds a list of
		// another type the cast throws ClassCastException before any child is mapped.
		IEntityMappingList<BID_SalesReportRequestExtensionFieldDto> childsList = (IEntityMappingList<BID_SalesReportRequestExtensionFieldDto>) in
				.internalGetExtensionFields();

	
		// A null list means nothing is synchronised and the entity's existing extension fields
		// stay untouched.
		if (childsList != null) {
			// The list drives the mapping itself, using the child mapper and the parent entity's
			// add and internal remove methods, so parentEntity must be the same entity mapToEntity
			// is filling.
			childsList.mapToEntity(mapper,
					parentEntity::addToExtensionFields, parentEntity::internalRemoveFromExtensionFields);
		}
		
		return childList;
	}

	/**
	 * Keys objects by the DTO class plus the object's id; mapToDTO passes the entity here, so the
	 * key pairs the DTO class with the entity's id.
	 */
	public String createDtoHash(Object in) {

		return HashUtil.createObjectWithIdHash(BID_SalesReportRequestItemDto.class, in);
	}
	
	/**
	 * Keys objects by the entity class plus the object's id; mapToEntity passes the DTO, so for id
	 * A1 the entity key and the DTO key differ only by class and do not collide in one context.
	 */
	@Override
	public String createEntityHash(Object in) {
		
		return HashUtil.createObjectWithIdHash(BID_SalesReportRequestItem.class, in);
	}
	
}
