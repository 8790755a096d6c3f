package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MbundlePriceDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps McustomerPrice entities to McustomerPriceDto and back. Customer, product, bundle and store
 * are resolved references, and bundles is a child collection.
 */
@SuppressWarnings("all")
public class McustomerPriceDtoMapper<DTO extends McustomerPriceDto, ENTITY extends McustomerPrice> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  public McustomerPrice createEntity() {
    return new McustomerPrice();
  }
  
  public McustomerPriceDto createDto() {
    return new McustomerPriceDto();
  }
  
  public void mapToDTO(final McustomerPriceDto dto, final McustomerPrice entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // This is registered before super and the field copies, so lookups under this entity's dto
    // hash later in the pass return this dto.
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
    	dto.setQuantity(toDto_quantity(entity, context));
    	dto.setValid_from(toDto_valid_from(entity, context));
    	dto.setValid_to(toDto_valid_to(entity, context));
    	dto.setPrice(toDto_price(entity, context));
    	dto.setTax(toDto_tax(entity, context));
    	dto.setCheck_dep(toDto_check_dep(entity, context));
    	dto.setPromotion(toDto_promotion(entity, context));
    	dto.setRebateControl(toDto_rebateControl(entity, context));
    	dto.setExcluding(toDto_excluding(entity, context));
    	dto.setSource(toDto_source(entity, context));
  }
  
  public void mapToEntity(final McustomerPriceDto dto, final McustomerPrice entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The same key is used by the reference mappers' createEntityHash, so a cycle back to this dto
    // ends at this entity.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    // Each reference is written only when the dto marks it resolved; otherwise the entity keeps
    // its current value. A resolved null clears it.
    if (dto.is$$customerResolved()) {
    	entity.setCustomer(toEntity_customer(dto, entity, context));
    }
    if (dto.is$$productResolved()) {
    	entity.setProduct(toEntity_product(dto, entity, context));
    }
    if (dto.is$$bundleResolved()) {
    	entity.setBundle(toEntity_bundle(dto, entity, context));
    }
    entity.setQuantity(toEntity_quantity(dto, entity, context));
    entity.setValid_from(toEntity_valid_from(dto, entity, context));
    entity.setValid_to(toEntity_valid_to(dto, entity, context));
    // Price is a boxed Double, so a null price is copied through. Quantity and the flags are
    // primitives and always carry a value.
    entity.setPrice(toEntity_price(dto, entity, context));
    entity.setTax(toEntity_tax(dto, entity, context));
    
    // The return value is ignored. Bundle prices are attached to or removed from the entity by the
    // callbacks inside.
    toEntity_bundles(dto, entity, context);
    
    entity.setCheck_dep(toEntity_check_dep(dto, entity, context));
    entity.setPromotion(toEntity_promotion(dto, entity, context));
    entity.setRebateControl(toEntity_rebateControl(dto, entity, context));
    entity.setExcluding(toEntity_excluding(dto, entity, context));
    entity.setSource(toEntity_source(dto, entity, context));
    // The store is mapped last, with the same resolved-flag rule as the other references.
    if (dto.is$$storeResolved()) {
    	entity.setStore(toEntity_store(dto, entity, context));
    }
  }
  
  /**
   * Returns null for a null customer. Otherwise it takes the object already mapped in this
   * context, then the persisted entity with the dto's id, then a new entity mapped from the dto.
   * The mapper is chosen by the dto's runtime class.
   */
  protected Mcustomer toEntity_customer(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    // only map if dto does also exist
    if(in.getCustomer() != null) {
      // find the mapper for the DTO to create/continue the mapping process
      IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(),
        Mcustomer.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      // declare our entity
      Mcustomer entity = null;
      
      // check if entity is already mapped, if so continue the mapping process with that one
      entity = context.get(mapper.createEntityHash(in.getCustomer()));
      if(entity != null) {
        return entity;
      }
      
      // find the entity by its identity
      entity = context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
      // A customer found by id is registered and returned without copying the dto's fields into
      // it.
      if(entity != null) {
        // register the entity when it was found
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      // create a new one if it was not found and map the dto into it
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getCustomer(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * This resolves the product the same way as toEntity_customer, and a found entity is likewise
   * not overwritten.
   */
  protected Mproduct toEntity_product(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    // only map if dto does also exist
    if(in.getProduct() != null) {
      // find the mapper for the DTO to create/continue the mapping process
      IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(),
        Mproduct.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      // declare our entity
      Mproduct entity = null;
      
      // check if entity is already mapped, if so continue the mapping process with that one
      entity = context.get(mapper.createEntityHash(in.getProduct()));
      if(entity != null) {
        return entity;
      }
      
      // find the entity by its identity
      entity = context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
      if(entity != null) {
        // register the entity when it was found
        context.register(mapper.createEntityHash(in.getProduct()), entity);
        return entity;
      }
      // create a new one if it was not found and map the dto into it
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getProduct(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * This resolves the bundle the same way as toEntity_customer: context, then id lookup, then a
   * new entity.
   */
  protected Mbundle toEntity_bundle(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    // only map if dto does also exist
    if(in.getBundle() != null) {
      // find the mapper for the DTO to create/continue the mapping process
      IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(),
        Mbundle.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      // declare our entity
      Mbundle entity = null;
      
      // check if entity is already mapped, if so continue the mapping process with that one
      entity = context.get(mapper.createEntityHash(in.getBundle()));
      if(entity != null) {
        return entity;
      }
      
      // find the entity by its identity
      entity = context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
      if(entity != null) {
        // register the entity when it was found
        context.register(mapper.createEntityHash(in.getBundle()), entity);
        return entity;
      }
      // create a new one if it was not found and map the dto into it
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getBundle(), entity, context);
      return entity;
    }
    return null;
  }
  
  protected double toDto_quantity(final McustomerPrice in, final MappingContext context) {
    return in.getQuantity();
  }
  
  protected double toEntity_quantity(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getQuantity();
  }
  
  protected Date toDto_valid_from(final McustomerPrice in, final MappingContext context) {
    return in.getValid_from();
  }
  
  protected Date toEntity_valid_from(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getValid_from();
  }
  
  protected Date toDto_valid_to(final McustomerPrice in, final MappingContext context) {
    return in.getValid_to();
  }
  
  protected Date toEntity_valid_to(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getValid_to();
  }
  
  /**
   * This may return null, because the price is not a primitive.
   */
  protected Double toDto_price(final McustomerPrice in, final MappingContext context) {
    return in.getPrice();
  }
  
  protected Double toEntity_price(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getPrice();
  }
  
  protected boolean toDto_tax(final McustomerPrice in, final MappingContext context) {
    return in.getTax();
  }
  
  protected boolean toEntity_tax(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getTax();
  }
  
  protected List<MbundlePriceDto> toDto_bundles(final McustomerPrice in, final MappingContext context) {
    return null;
  }
  
  protected List<MbundlePrice> toEntity_bundles(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    // find the mapper for the entity to create/continue the mapping process
    IMapper<MbundlePriceDto, MbundlePrice> mapper = getToEntityMapper(MbundlePriceDto.class, MbundlePrice.class);
    // This throws even when the dto has no bundle list, because the mapper check runs first.
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    List<MbundlePrice> resultBundles = null;
    
    // map the dtos to entities
    IEntityMappingList<MbundlePriceDto> childsList = (IEntityMappingList) in.internalGetBundles();
    // A null list leaves the entity's bundles untouched. Otherwise the list adds and removes
    // MbundlePrice entities on parentEntity.
    if(childsList != null) {
      childsList.mapToEntity(mapper,  given -> parentEntity.addToBundles((MbundlePrice) given),  given -> parentEntity.internalRemoveFromBundles((MbundlePrice) given));
    }
    return resultBundles;
  }
  
  protected boolean toDto_check_dep(final McustomerPrice in, final MappingContext context) {
    return in.getCheck_dep();
  }
  
  protected boolean toEntity_check_dep(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getCheck_dep();
  }
  
  protected boolean toDto_promotion(final McustomerPrice in, final MappingContext context) {
    return in.getPromotion();
  }
  
  protected boolean toEntity_promotion(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getPromotion();
  }
  
  protected int toDto_rebateControl(final McustomerPrice in, final MappingContext context) {
    return in.getRebateControl();
  }
  
  protected int toEntity_rebateControl(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getRebateControl();
  }
  
  protected boolean toDto_excluding(final McustomerPrice in, final MappingContext context) {
    return in.getExcluding();
  }
  
  protected boolean toEntity_excluding(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getExcluding();
  }
  
  protected String toDto_source(final McustomerPrice in, final MappingContext context) {
    return in.getSource();
  }
  
  protected String toEntity_source(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    return in.getSource();
  }
  
  /**
   * This resolves the store group the same way as toEntity_customer. A store group found by id is
   * returned as it is.
   */
  protected StoreGroup toEntity_store(final McustomerPriceDto in, final McustomerPrice parentEntity, final MappingContext context) {
    // only map if dto does also exist
    if(in.getStore() != null) {
      // find the mapper for the DTO to create/continue the mapping process
      IMapper<StoreGroupDto, StoreGroup> mapper = getToEntityMapper(in.getStore().getClass(),
        StoreGroup.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      // declare our entity
      StoreGroup entity = null;
      
      // check if entity is already mapped, if so continue the mapping process with that one
      entity = context.get(mapper.createEntityHash(in.getStore()));
      if(entity != null) {
        return entity;
      }
      
      // find the entity by its identity
      entity = context.findEntityByEntityManager(StoreGroup.class, in.getStore().getId());
      if(entity != null) {
        // register the entity when it was found
        context.register(mapper.createEntityHash(in.getStore()), entity);
        return entity;
      }
      // create a new one if it was not found and map the dto into it
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getStore(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * mapToDTO registers under this key, hashing the entity with McustomerPriceDto.class.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(McustomerPriceDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(McustomerPrice.class, in);
  }
}
