/*
 * Maps an order placement request item between its entity and its DTO in both directions, field by
 * field, through protected toDto_ and toEntity_ methods. Every field is a plain value (strings,
 * longs, BigDecimal amounts and dates) returned as the getter gives it, with no conversion. Unlike
 * the request mapper, the map methods here follow no reference and make no mapper lookup. The
 * MappingContext is still required by both map methods, and it receives the target under a hash
 * before any field is copied.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequestItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_OrderPlacementRequestItemDtoMapper<DTO extends BID_OrderPlacementRequestItemDto, ENTITY extends BID_OrderPlacementRequestItem> implements IMapper<DTO, ENTITY> {
  /**
   * Set and cleared by the bind and unbind hooks. The lookup methods below dereference it, so they
   * throw NullPointerException while nothing is bound.
   */
  private IMapperAccess mapperAccess;
  
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Delegates the lookup to the bound access object for the given DTO/entity class pair.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * Clears the field whatever instance is passed in.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  public BID_OrderPlacementRequestItem createEntity() {
    return new BID_OrderPlacementRequestItem();
  }
  
  public BID_OrderPlacementRequestItemDto createDto() {
    return new BID_OrderPlacementRequestItemDto();
  }
  
  /**
   * toDTO Mapper Method
   */
  public void mapToDTO(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem in, final MappingContext context) {
    // Checked before the dto is touched, so a null context leaves the dto unchanged.
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // The dto is registered before its fields are set, so a lookup in the same context finds this
    // dto under the entity's DTO hash.
    context.register(createDtoHash(in), dto);
    
    dto.setId(toDto_id(in, context));
    
    dto.setCcid(toDto_ccid(in, context));
    
    // customerOrderNumber is kept on each item as a plain string and is copied with no check
    // against any parent request.
    dto.setCustomerOrderNumber(toDto_customerOrderNumber(in, context));
    
    dto.setCustomerItemNumber(toDto_customerItemNumber(in, context));
    
    dto.setSupplierProductId(toDto_supplierProductId(in, context));
    
    // orderQuantity and expectedPrice are BigDecimal values passed through as they are, so their
    // scale is kept. For example, 2.50 stays 2.50 and is not normalized to 2.5.
    dto.setOrderQuantity(toDto_orderQuantity(in, context));
    
    dto.setPricelistCode(toDto_pricelistCode(in, context));
    
    dto.setExpectedPrice(toDto_expectedPrice(in, context));
    
    dto.setExpectedDeliveryDate(toDto_expectedDeliveryDate(in, context));
    
    dto.setCommissionContent(toDto_commissionContent(in, context));
    
    dto.setDeliveryGLN(toDto_deliveryGLN(in, context));
    
    dto.setOnlineReference(toDto_onlineReference(in, context));
    
  }
  
  /**
   * toEntity Mapper Method
   */
  public void mapToEntity(final BID_OrderPlacementRequestItemDto in, final BID_OrderPlacementRequestItem out, final MappingContext context) {
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    in.initialize(out);
    // The entity is keyed by a hash built from the incoming DTO, and the DTO is recorded as the
    // mapping root under the same key.
    context.register(createEntityHash(in), out);
    context.registerMappingRoot(createEntityHash(in), in);
    
    out.setId(toEntity_id(in, out, context));
    
    out.setCcid(toEntity_ccid(in, out, context));
    
    out.setCustomerOrderNumber(toEntity_customerOrderNumber(in, out, context));
    
    out.setCustomerItemNumber(toEntity_customerItemNumber(in, out, context));
    
    out.setSupplierProductId(toEntity_supplierProductId(in, out, context));
    
    out.setOrderQuantity(toEntity_orderQuantity(in, out, context));
    
    out.setPricelistCode(toEntity_pricelistCode(in, out, context));
    
    out.setExpectedPrice(toEntity_expectedPrice(in, out, context));
    
    out.setExpectedDeliveryDate(toEntity_expectedDeliveryDate(in, out, context));
    
    out.setCommissionContent(toEntity_commissionContent(in, out, context));
    
    out.setDeliveryGLN(toEntity_deliveryGLN(in, out, context));
    
    out.setOnlineReference(toEntity_onlineReference(in, out, context));
    
  }
  
  protected String toDto_id(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getId();
  }
  
  protected String toEntity_id(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getId();
  }
  
  protected long toDto_ccid(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getCcid();
  }
  
  protected long toEntity_ccid(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getCcid();
  }
  
  protected String toDto_customerOrderNumber(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getCustomerOrderNumber();
  }
  
  protected String toEntity_customerOrderNumber(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getCustomerOrderNumber();
  }
  
  /**
   * customerItemNumber and deliveryGLN are primitive longs with no null case. By contrast, the
   * String, BigDecimal and Date fields pass null straight through.
   */
  protected long toDto_customerItemNumber(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getCustomerItemNumber();
  }
  
  protected long toEntity_customerItemNumber(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getCustomerItemNumber();
  }
  
  protected String toDto_supplierProductId(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getSupplierProductId();
  }
  
  protected String toEntity_supplierProductId(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getSupplierProductId();
  }
  
  protected BigDecimal toDto_orderQuantity(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getOrderQuantity();
  }
  
  protected BigDecimal toEntity_orderQuantity(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getOrderQuantity();
  }
  
  protected String toDto_pricelistCode(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getPricelistCode();
  }
  
  protected String toEntity_pricelistCode(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getPricelistCode();
  }
  
  protected BigDecimal toDto_expectedPrice(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getExpectedPrice();
  }
  
  protected BigDecimal toEntity_expectedPrice(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getExpectedPrice();
  }
  
  /**
   * The Date is returned as the entity holds it; no time zone or truncation handling is applied
   * here.
   */
  protected Date toDto_expectedDeliveryDate(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getExpectedDeliveryDate();
  }
  
  protected Date toEntity_expectedDeliveryDate(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getExpectedDeliveryDate();
  }
  
  protected String toDto_commissionContent(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getCommissionContent();
  }
  
  protected String toEntity_commissionContent(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getCommissionContent();
  }
  
  protected long toDto_deliveryGLN(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getDeliveryGLN();
  }
  
  protected long toEntity_deliveryGLN(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getDeliveryGLN();
  }
  
  protected String toDto_onlineReference(final BID_OrderPlacementRequestItem entity, final MappingContext context) {
    return entity.getOnlineReference();
  }
  
  protected String toEntity_onlineReference(final BID_OrderPlacementRequestItemDto dto, final BID_OrderPlacementRequestItem parentEntity, final MappingContext context) {
    return dto.getOnlineReference();
  }
  
  /**
   * Builds the key from the DTO class and the object passed; mapToDTO passes the entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestItemDto.class, in);
  }
  
  /**
   * Builds the key from the entity class and the object passed; mapToEntity passes the DTO.
   */
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequestItem.class, in);
  }
}
