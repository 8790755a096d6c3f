/*
 * Copies customer-assortment data between CustomerAssortment and CustomerAssortmentDto, with the
 * superclass mapper handling inherited fields. Both directions need a MappingContext and register
 * their target in it before mapping anything, so cycles in the graph reuse the object already
 * created. The DTO direction copies only name and sku. The entity direction also links the
 * customer and product entities, each only when the DTO reports that reference as resolved. Both
 * references are resolved the same way: first the context, then the entity manager by id, then a
 * new entity built by the matching mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CustomerAssortmentDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.CustomerAssortment;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CustomerAssortmentDtoMapper<DTO extends CustomerAssortmentDto, ENTITY extends CustomerAssortment> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  
  public CustomerAssortment createEntity() {
    return new CustomerAssortment();
  }
  
  
  public CustomerAssortmentDto createDto() {
    return new CustomerAssortmentDto();
  }
  
  
  public void mapToDTO(final CustomerAssortmentDto dto, final CustomerAssortment in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
     
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // This must happen before super.mapToDTO, so any path back to this entity during mapping finds
    // the DTO already registered.
    context.register(createDtoHash(in), dto);

    // -------------
    // map inherited features 
    
    super.mapToDTO(dto, in, context);  
    // -------------
    // map own features
    
    dto.setName(toDto_name(in, context));
    dto.setSku(toDto_sku(in, context));
  }
  
  
  public void mapToEntity(final CustomerAssortmentDto dto, final CustomerAssortment in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // Keyed by the DTO's entity hash, so any nested mapping that refers back to this assortment
    // resolves to this instance rather than a new one.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    // -------------
    // map inherited features 
    
    super.mapToEntity(dto, in, context);  // -------------
    // map own features
    
    if(dto.is$$customerResolved()) {
    // An unresolved customer leaves the entity's customer as it is, while a resolved but null
    // customer clears it.
    in.setCustomer(toEntity_customer(dto, in, context));
    }
    // The product is handled independently of the customer, so one reference can be updated while
    // the other is left alone.
    if(dto.is$$productResolved()) {
    in.setProduct(toEntity_product(dto, in, context));
    }
    in.setName(toEntity_name(dto, in, context));
    in.setSku(toEntity_sku(dto, in, context));
  }
  
  
  /**
   * Returns null for a null customer. Otherwise the mapper chosen by the DTO's runtime class must
   * exist, and the result comes from the context, then from the entity manager by the customer
   * DTO's id, then from a fresh Mcustomer filled by that mapper, in that order.
   */
  protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_customer(final CustomerAssortmentDto in, final CustomerAssortment parentEntity, final MappingContext context) {
    if (in.getCustomer() != null) {
      
      IMapper<McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), net.pelnono.app.pos.common.entities.Mcustomer.class);
      if (mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      
      net.pelnono.app.pos.common.entities.Mcustomer entity = null;
      
      // check on cycles
      entity = (net.pelnono.app.pos.common.entities.Mcustomer) context.get(mapper.createEntityHash(in.getCustomer()));
      if (entity != null) {
        return entity;
      }
      
      // if it is a compound and has an id it might be a lazy reference
      entity = (net.pelnono.app.pos.common.entities.Mcustomer) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mcustomer.class, in.getCustomer().getId());
      if (entity != null) {
        // Registering the loaded customer lets a second reference to it, for example from a later
        // assortment mapped with the same context, return at the context check.
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      
      entity = (net.pelnono.app.pos.common.entities.Mcustomer) mapper.createEntity();
      mapper.mapToEntity(in.getCustomer(), entity, context);
      
      return entity;
    }
    return null;
  }
  
  
  /**
   * Applies the same three-step resolution as toEntity_customer to the product reference, using
   * the Mproduct mapper.
   */
  protected net.pelnono.app.pos.common.entities.Mproduct toEntity_product(final CustomerAssortmentDto in, final CustomerAssortment parentEntity, final MappingContext context) {
    if (in.getProduct() != null) {
      
      IMapper<MproductDto, net.pelnono.app.pos.common.entities.Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), net.pelnono.app.pos.common.entities.Mproduct.class);
      if (mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      
      net.pelnono.app.pos.common.entities.Mproduct entity = null;
      
      // check on cycles
      entity = (net.pelnono.app.pos.common.entities.Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
      if (entity != null) {
        return entity;
      }
      
      // if it is a compound and has an id it might be a lazy reference
      entity = (net.pelnono.app.pos.common.entities.Mproduct) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mproduct.class, in.getProduct().getId());
      if (entity != null) {
        context.register(mapper.createEntityHash(in.getProduct()), entity);
        return entity;
      }
      
      // This point is reached only when neither the context nor the entity manager knows the
      // product, so the entity is created and mapped from the DTO here.
      entity = (net.pelnono.app.pos.common.entities.Mproduct) mapper.createEntity();
      mapper.mapToEntity(in.getProduct(), entity, context);
      
      return entity;
    }
    return null;
  }
  
  
  protected String toDto_name(final CustomerAssortment in, final MappingContext context) {
    
    return in.getName();
    
  }
  
  
  protected String toEntity_name(final CustomerAssortmentDto in, final CustomerAssortment parentEntity, final MappingContext context) {
    
    return in.getName();
    
  }
  
  
  protected String toDto_sku(final CustomerAssortment in, final MappingContext context) {
    
    return in.getSku();
    
  }
  
  
  protected String toEntity_sku(final CustomerAssortmentDto in, final CustomerAssortment parentEntity, final MappingContext context) {
    
    return in.getSku();
    
  }
  
  /**
   * The DTO hash is built from the entity passed to mapToDTO and the entity hash from the DTO
   * passed to mapToEntity, each paired with a fixed class.
   */
  public String createDtoHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CustomerAssortmentDto.class, in);
  }
  
  public String createEntityHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CustomerAssortment.class, in);
  }
}
