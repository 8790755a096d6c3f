/*
 * Copies the fields of one order placement request item between its entity and its DTO in either
 * direction. The flow matches the other mapper: a required MappingContext, a call to the target's
 * initialize with the entity, registration in the context under a hash key, and then one setter
 * per field whose value comes from an overridable protected hook. The field set differs: several
 * numeric values such as order and item numbers, quantity, price and delivery GLN are BigDecimal,
 * and there is a Date for the expected delivery. The IMapperAccess field is managed by bind and
 * unbind only and is not used while copying fields.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.OrderPlacementRequestItemCTDto;
import net.pelnono.app.bdi.ex.model.entities.OrderPlacementRequestItemCT;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Like the request mapper, the type parameters constrain subclasses only; method signatures use
 * the concrete item types.
 */
public class OrderPlacementRequestItemCTDtoMapper<DTO extends OrderPlacementRequestItemCTDto, ENTITY extends OrderPlacementRequestItemCT> implements IMapper<DTO, ENTITY> {
	private IMapperAccess mapperAccess;

	/**
	 * Needs a bound IMapperAccess; after unbindMapperAccess the field is null and this lookup
	 * throws NullPointerException.
	 */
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
	 * Clears the reference regardless of which instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	
	/**
	 * Each call yields a fresh item entity with no fields set.
	 */
	@Override
	public OrderPlacementRequestItemCT createEntity() {
		return new OrderPlacementRequestItemCT();
	}
	
	@Override
	public OrderPlacementRequestItemCTDto createDto() {
		return new OrderPlacementRequestItemCTDto();
	}
	
	/**
	 * A null context throws IllegalArgumentException before anything is written.
	 */
	@Override
	public void mapToDTO(OrderPlacementRequestItemCTDto dto, OrderPlacementRequestItemCT in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		
		// The dto is registered under the DTO-class key before its fields are filled, so the
		// context sees it even if copying stops partway.
		context.register(createDtoHash(in), dto);
		
		// Twelve fields are copied, each through its own hook; fields of the item that are not
		// listed here keep whatever value the dto already had.
		dto.setId(toDto_id(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setCustomerOrderNumber(toDto_customerOrderNumber(in, context));
		dto.setCustomerItemNumber(toDto_customerItemNumber(in, context));
		dto.setSupplierProductId(toDto_supplierProductId(in, context));
		dto.setOrderQuantity(toDto_orderQuantity(in, context));
		dto.setPricelistCode(toDto_pricelistCode(in, context));
		dto.setExpectedPrice(toDto_expectedPrice(in, context));
		dto.setExpectedDeliveryDate(toDto_expectedDeliveryDate(in, context));
		dto.setCommissionContent(toDto_commissionContent(in, context));
		dto.setDeliveryGLN(toDto_deliveryGLN(in, context));
		dto.setOnlineReference(toDto_onlineReference(in, context));
	}

	/**
	 * Fills the item entity from dto in the same field order as mapToDTO.
	 */
	@Override
	public void mapToEntity(OrderPlacementRequestItemCTDto dto, OrderPlacementRequestItemCT in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		
		// The entity and the dto go under one key made from the entity class and the dto, the dto
		// as mapping root.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// The parentEntity argument passed to each toEntity_ hook is the same entity being filled;
		// the hooks here ignore it.
		in.setId(toEntity_id(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setCustomerOrderNumber(toEntity_customerOrderNumber(dto, in, context));
		in.setCustomerItemNumber(toEntity_customerItemNumber(dto, in, context));
		in.setSupplierProductId(toEntity_supplierProductId(dto, in, context));
		in.setOrderQuantity(toEntity_orderQuantity(dto, in, context));
		in.setPricelistCode(toEntity_pricelistCode(dto, in, context));
		in.setExpectedPrice(toEntity_expectedPrice(dto, in, context));
		in.setExpectedDeliveryDate(toEntity_expectedDeliveryDate(dto, in, context));
		in.setCommissionContent(toEntity_commissionContent(dto, in, context));
		in.setDeliveryGLN(toEntity_deliveryGLN(dto, in, context));
		in.setOnlineReference(toEntity_onlineReference(dto, in, context));
	}

  
	/**
	 * Every hook pair below returns the getter's value without conversion; override a single hook
	 * to change one field in one direction.
	 */
	protected String toDto_id(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getId();
	}
  
	protected long toDto_ccid(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getCcid();
	}

	protected long toEntity_ccid(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getCcid();
	}
  
	/**
	 * customerOrderNumber is BigDecimal on this item, unlike the String field of the same name on
	 * the request, so values are not interchangeable between the two mappers without conversion.
	 */
	protected BigDecimal toDto_customerOrderNumber(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getCustomerOrderNumber();
	}

	protected BigDecimal toEntity_customerOrderNumber(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getCustomerOrderNumber();
	}
  
	protected BigDecimal toDto_customerItemNumber(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getCustomerItemNumber();
	}

	protected BigDecimal toEntity_customerItemNumber(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getCustomerItemNumber();
	}
  
	protected String toDto_supplierProductId(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getSupplierProductId();
	}

	protected String toEntity_supplierProductId(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getSupplierProductId();
	}
  
	protected BigDecimal toDto_orderQuantity(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getOrderQuantity();
	}

	protected BigDecimal toEntity_orderQuantity(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getOrderQuantity();
	}
  
	protected String toDto_pricelistCode(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getPricelistCode();
	}

	protected String toEntity_pricelistCode(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getPricelistCode();
	}
  
	protected BigDecimal toDto_expectedPrice(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getExpectedPrice();
	}

	protected BigDecimal toEntity_expectedPrice(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getExpectedPrice();
	}
  
	protected Date toDto_expectedDeliveryDate(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getExpectedDeliveryDate();
	}

	protected Date toEntity_expectedDeliveryDate(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getExpectedDeliveryDate();
	}
  
	protected String toDto_commissionContent(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getCommissionContent();
	}

	protected String toEntity_commissionContent(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getCommissionContent();
	}
  
	protected BigDecimal toDto_deliveryGLN(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getDeliveryGLN();
	}

	protected BigDecimal toEntity_deliveryGLN(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getDeliveryGLN();
	}
  
	protected String toDto_onlineReference(OrderPlacementRequestItemCT in, MappingContext context){
		return in.getOnlineReference();
	}

	protected String toEntity_onlineReference(OrderPlacementRequestItemCTDto in, OrderPlacementRequestItemCT parentEntity, MappingContext context) {
		return in.getOnlineReference();
	}

	
	/**
	 * The key pairs OrderPlacementRequestItemCTDto.class with the object, keeping it apart from
	 * keys made with the entity class.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(OrderPlacementRequestItemCTDto.class, in);
	}

	/**
	 * Used by mapToEntity with the dto as input, paired with the item entity class.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(OrderPlacementRequestItemCT.class, in);
	}

}
