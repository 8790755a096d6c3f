/*
 * Copies the fields of a despatch advice item between its entity and its DTO, in either direction,
 * and records each mapped object in a shared MappingContext under a hash key. The entity direction
 * also resolves the parent message and the three child lists. It gets the mappers for those
 * related types through the IMapperAccess field, so bindMapperAccess must run before any related
 * type is mapped. The DTO direction copies scalar fields only and does not touch the message or
 * the child lists.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVObjectIdentityItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVOrderTextItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVReferenceListItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVObjectIdentityItem;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVOrderTextItem;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_DESADVDespatchAdviceItemDtoMapper<DTO extends BID_DESADVDespatchAdviceItemDto, ENTITY extends BID_DESADVDespatchAdviceItem> implements IMapper<DTO, ENTITY> {
  /**
   * Stays null until bindMapperAccess is called and becomes null again after unbindMapperAccess.
   * Either getter called while it is null throws NullPointerException.
   */
  private IMapperAccess mapperAccess;
  
  /**
   * Delegates to the bound IMapperAccess. No method in this class calls it.
   */
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Used by the message and child-list methods to find the mapper for a related type. A null
   * result makes those methods throw IllegalStateException.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * Clears the field whatever instance is passed. It does not check that the argument is the one
   * that was bound.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  /**
   * Returns a new, unfilled entity. Other mappers can use it to build a despatch advice item
   * before they call mapToEntity, as toEntity_message does for its own related type.
   */
  public BID_DESADVDespatchAdviceItem createEntity() {
    return new BID_DESADVDespatchAdviceItem();
  }
  
  public BID_DESADVDespatchAdviceItemDto createDto() {
    return new BID_DESADVDespatchAdviceItemDto();
  }
  
  /**
   * Fails fast on a null context before touching the DTO or entity. The DTO is registered before
   * any field is copied, so the context already holds it while the setters run. The message and
   * the order text, object identity and reference lists are not copied in this direction.
   */
  public void mapToDTO(final BID_DESADVDespatchAdviceItemDto dto, final BID_DESADVDespatchAdviceItem entity, final MappingContext context) {
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The key comes from createDtoHash applied to the entity, so it pairs the DTO class with this
    // entity. Another mapper using the same context can then look up the DTO made for this entity.
    context.register(createDtoHash(entity), dto);
    
    dto.setId(toDto_id(entity, context));
    dto.setVersion(toDto_version(entity, context));
    dto.setCreationDate(toDto_creationDate(entity, context));
    dto.setCreationTime(toDto_creationTime(entity, context));
    dto.setSeq(toDto_seq(entity, context));
    dto.setCcid(toDto_ccid(entity, context));
    dto.setProcessed(toDto_processed(entity, context));
    dto.setItemNumber(toDto_itemNumber(entity, context));
    dto.setSuperiorItemNumber(toDto_superiorItemNumber(entity, context));
    dto.setSupplierProductId(toDto_supplierProductId(entity, context));
    dto.setSellerProductId(toDto_sellerProductId(entity, context));
    dto.setProductDescription1(toDto_productDescription1(entity, context));
    dto.setProductDescription2(toDto_productDescription2(entity, context));
    dto.setCpc(toDto_cpc(entity, context));
    dto.setEanCode(toDto_eanCode(entity, context));
    dto.setManufacturerProductCode(toDto_manufacturerProductCode(entity, context));
    dto.setDeliveryQuantity(toDto_deliveryQuantity(entity, context));
    dto.setUnitCode(toDto_unitCode(entity, context));
    dto.setNetPrice(toDto_netPrice(entity, context));
    dto.setPriceRSP(toDto_priceRSP(entity, context));
    dto.setBonusCode(toDto_bonusCode(entity, context));
  }
  
  /**
   * The same null-context check as mapToDTO. Scalar fields are copied first, then the message,
   * then the three child lists. Each child-list method fetches a mapper and throws
   * IllegalStateException if none is bound, possibly after the scalars have already been written.
   */
  public void mapToEntity(final BID_DESADVDespatchAdviceItemDto dto, final BID_DESADVDespatchAdviceItem entity, final MappingContext context) {
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The entity and the DTO are registered under the same key from createEntityHash(dto). Nested
    // mappers running later in this call can reach both through the context.
    context.register(createEntityHash(dto),entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    	// Scalar fields, id and version included, are overwritten with the DTO's values even when
    	// those values are null. The primitive ones, such as version, seq and ccid, are copied as
    	// they are.
    	entity.setId(toEntity_id(dto, entity, context));
    	
    	entity.setVersion(toEntity_version(dto, entity, context));
    	
    	entity.setCreationDate(toEntity_creationDate(dto, entity, context));
    	
    	entity.setCreationTime(toEntity_creationTime(dto, entity, context));
    	
    	entity.setSeq(toEntity_seq(dto, entity, context));
    	
    	entity.setCcid(toEntity_ccid(dto, entity, context));
    	
    	entity.setProcessed(toEntity_processed(dto, entity, context));
    	
    	entity.setItemNumber(toEntity_itemNumber(dto, entity, context));
    	
    	entity.setSuperiorItemNumber(toEntity_superiorItemNumber(dto, entity, context));
    	
    	entity.setSupplierProductId(toEntity_supplierProductId(dto, entity, context));
    	
    	entity.setSellerProductId(toEntity_sellerProductId(dto, entity, context));
    	
    	entity.setProductDescription1(toEntity_productDescription1(dto, entity, context));
    	
    	entity.setProductDescription2(toEntity_productDescription2(dto, entity, context));
    	
    	entity.setCpc(toEntity_cpc(dto, entity, context));
    	
    	entity.setEanCode(toEntity_eanCode(dto, entity, context));
    	
    	entity.setManufacturerProductCode(toEntity_manufacturerProductCode(dto, entity, context));
    	
    	entity.setDeliveryQuantity(toEntity_deliveryQuantity(dto, entity, context));
    	
    	entity.setUnitCode(toEntity_unitCode(dto, entity, context));
    	
    	entity.setNetPrice(toEntity_netPrice(dto, entity, context));
    	
    	entity.setPriceRSP(toEntity_priceRSP(dto, entity, context));
    	
    	entity.setBonusCode(toEntity_bonusCode(dto, entity, context));
    	
    // When the resolved flag is false, the entity keeps whatever message it already had. When it
    // is true and the DTO's message is null, toEntity_message returns null and the entity's
    // message is cleared.
    if(dto.is$$messageResolved()) {
    entity.setMessage(toEntity_message(dto, entity, context));
    }
    	// The return values of these three calls are ignored. All changes reach the entity through
    	// the add and remove callbacks passed inside each method.
    	toEntity_orderTextItems(dto, entity, context);
    	
    	toEntity_objectIdentityItems(dto, entity, context);
    	
    	toEntity_referenceItems(dto, entity, context);
  }
  
  protected String toDto_id(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected long toDto_itemNumber(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getItemNumber();
  }
  
  protected long toEntity_itemNumber(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getItemNumber();
  }
  
  protected long toDto_superiorItemNumber(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getSuperiorItemNumber();
  }
  
  protected long toEntity_superiorItemNumber(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getSuperiorItemNumber();
  }
  
  protected String toDto_supplierProductId(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getSupplierProductId();
  }
  
  protected String toEntity_supplierProductId(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getSupplierProductId();
  }
  
  protected String toDto_sellerProductId(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getSellerProductId();
  }
  
  protected String toEntity_sellerProductId(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getSellerProductId();
  }
  
  protected String toDto_productDescription1(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getProductDescription1();
  }
  
  protected String toEntity_productDescription1(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getProductDescription1();
  }
  
  protected String toDto_productDescription2(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getProductDescription2();
  }
  
  protected String toEntity_productDescription2(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getProductDescription2();
  }
  
  protected String toDto_cpc(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getCpc();
  }
  
  protected String toEntity_cpc(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getCpc();
  }
  
  protected String toDto_eanCode(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getEanCode();
  }
  
  protected String toEntity_eanCode(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getEanCode();
  }
  
  protected String toDto_manufacturerProductCode(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getManufacturerProductCode();
  }
  
  protected String toEntity_manufacturerProductCode(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getManufacturerProductCode();
  }
  
  protected BigDecimal toDto_deliveryQuantity(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getDeliveryQuantity();
  }
  
  protected BigDecimal toEntity_deliveryQuantity(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getDeliveryQuantity();
  }
  
  protected String toDto_unitCode(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getUnitCode();
  }
  
  protected String toEntity_unitCode(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getUnitCode();
  }
  
  protected BigDecimal toDto_netPrice(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getNetPrice();
  }
  
  protected BigDecimal toEntity_netPrice(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getNetPrice();
  }
  
  protected BigDecimal toDto_priceRSP(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getPriceRSP();
  }
  
  protected BigDecimal toEntity_priceRSP(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getPriceRSP();
  }
  
  protected String toDto_bonusCode(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return in.getBonusCode();
  }
  
  protected String toEntity_bonusCode(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    return in.getBonusCode();
  }
  
  /**
   * Resolves the entity in three steps: first the context cache, then the entity manager by the
   * message DTO's id, and only then a new entity built by the message mapper. For example, if the
   * same message DTO was already mapped earlier in this context, the cached entity comes back and
   * the entity manager is not queried.
   */
  protected BID_DESADVMessage toEntity_message(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    if (in.getMessage() != null) {
    	// The mapper is looked up by the message DTO's runtime class, so a subclass of the message
    	// DTO gets the mapper registered for that subclass.
    	IMapper<BID_DESADVMessageDto, BID_DESADVMessage> mapper = getToEntityMapper((Class<BID_DESADVMessageDto>) in.getMessage().getClass(), BID_DESADVMessage.class);
    	if(mapper==null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	BID_DESADVMessage entity = null;
    	entity = context.get(mapper.createEntityHash(in.getMessage()));
    	if(entity!=null) {
    		return entity;
    	}
    	
    	// An entity found here is registered and returned without being mapped from the DTO. Field
    	// values held in the message DTO are not applied on this path.
    	entity = (BID_DESADVMessage) context.findEntityByEntityManager(BID_DESADVMessage.class, in.getMessage().getId());
    	if(entity!=null) {
    		context.register(mapper.createEntityHash(in.getMessage()), entity);
    		return entity;
    	}
    	
    	// Reached only when neither the context nor the entity manager knows the message. The new
    	// entity is filled by the message mapper, using the same context.
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getMessage(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * Returns null for any input. mapToDTO does not call it, so the DTO's order text list is not
   * filled by this class.
   */
  protected List<BID_DESADVOrderTextItemDto> toDto_orderTextItems(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * The mapper is looked up by the fixed DTO class, unlike toEntity_message, which uses the
   * runtime class. The method returns null whatever happens.
   */
  protected List<BID_DESADVOrderTextItem> toEntity_orderTextItems(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    
    IMapper<BID_DESADVOrderTextItemDto, BID_DESADVOrderTextItem> mapper = getToEntityMapper(BID_DESADVOrderTextItemDto.class, BID_DESADVOrderTextItem.class);
    	if(mapper==null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    // handle removal of objects
    IEntityMappingList<BID_DESADVOrderTextItemDto> childsList = (IEntityMappingList<BID_DESADVOrderTextItemDto>) in.internalGetOrderTextItems();
    // A null list means the DTO holds no tracked changes, and the entity's existing order text
    // items are left as they are.
    if(childsList!=null) {
    // The mapping list maps each child through the given mapper. It passes additions to the
    // parent's addToOrderTextItems and removals to internalRemoveFromOrderTextItems, so the parent
    // entity's collection is changed in place.
    childsList.mapToEntity(mapper, parentEntity::addToOrderTextItems, parentEntity::internalRemoveFromOrderTextItems);
    }
    return null;
  }
  
  /**
   * Returns null for any input. mapToDTO does not call it, so object identity items are not copied
   * to the DTO here.
   */
  protected List<BID_DESADVObjectIdentityItemDto> toDto_objectIdentityItems(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Follows the same pattern as toEntity_orderTextItems, using the object identity item mapper and
   * the parent's matching add and remove callbacks. It also returns null.
   */
  protected List<BID_DESADVObjectIdentityItem> toEntity_objectIdentityItems(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    
    IMapper<BID_DESADVObjectIdentityItemDto, BID_DESADVObjectIdentityItem> mapper = getToEntityMapper(BID_DESADVObjectIdentityItemDto.class, BID_DESADVObjectIdentityItem.class);
    	if(mapper==null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    // handle removal of objects
    IEntityMappingList<BID_DESADVObjectIdentityItemDto> childsList = (IEntityMappingList<BID_DESADVObjectIdentityItemDto>) in.internalGetObjectIdentityItems();
    // When the list is null, no mapping runs and the entity's object identity items stay
    // unchanged.
    if(childsList!=null) {
    childsList.mapToEntity(mapper, parentEntity::addToObjectIdentityItems, parentEntity::internalRemoveFromObjectIdentityItems);
    }
    return null;
  }
  
  /**
   * Returns null for any input. The reference list is not filled in the DTO direction.
   */
  protected List<BID_DESADVReferenceListItemDto> toDto_referenceItems(final BID_DESADVDespatchAdviceItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Follows the same pattern as the other child lists, using the reference list item mapper and
   * the parent's reference add and remove callbacks.
   */
  protected List<BID_DESADVReferenceListItem> toEntity_referenceItems(final BID_DESADVDespatchAdviceItemDto in, final BID_DESADVDespatchAdviceItem parentEntity, final MappingContext context) {
    
    IMapper<BID_DESADVReferenceListItemDto, BID_DESADVReferenceListItem> mapper = getToEntityMapper(BID_DESADVReferenceListItemDto.class, BID_DESADVReferenceListItem.class);
    	if(mapper==null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    // handle removal of objects
    IEntityMappingList<BID_DESADVReferenceListItemDto> childsList = (IEntityMappingList<BID_DESADVReferenceListItemDto>) in.internalGetReferenceItems();
    // When the list is null, no mapping runs and the entity's reference items stay unchanged.
    if(childsList!=null) {
    childsList.mapToEntity(mapper, parentEntity::addToReferenceItems, parentEntity::internalRemoveFromReferenceItems);
    }
    return null;
  }
  
  /**
   * Builds the context key from the DTO class and the given object. mapToDTO passes the entity
   * here, so the key names the DTO that belongs to that entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_DESADVDespatchAdviceItemDto.class, in);
  }
  
  /**
   * Builds the context key from the entity class and the given object. It is public so that
   * another mapper, as in toEntity_message, can compute the same key to look up a cached entity of
   * this type.
   */
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_DESADVDespatchAdviceItem.class, in);
  }
}
