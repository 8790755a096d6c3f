/*
 * Copies customer-credit data between CustomerCredit and CustomerCreditDto, with the superclass
 * mapper covering inherited fields. Both directions require a MappingContext and register the
 * target object in it before field mapping starts, so cyclic graphs reuse it. The DTO direction
 * copies creditline, used, determined and contained. The entity direction copies the same fields
 * and also links the customer, but only when the DTO marks the customer as resolved.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CustomerCreditDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CustomerCredit;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CustomerCreditDtoMapper<DTO extends CustomerCreditDto, ENTITY extends CustomerCredit> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  
  public CustomerCredit createEntity() {
    return new CustomerCredit();
  }
  
  
  public CustomerCreditDto createDto() {
    return new CustomerCreditDto();
  }
  
  
  public void mapToDTO(final CustomerCreditDto dto, final CustomerCredit in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
     
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // Done before the superclass call, so nested mappings that meet this credit again receive this
    // DTO.
    context.register(createDtoHash(in), dto);

    // -------------
    // map inherited features 
    
    super.mapToDTO(dto, in, context);  
    // -------------
    // map own features
    
    dto.setCreditline(toDto_creditline(in, context));
    dto.setUsed(toDto_used(in, context));
    dto.setDetermined(toDto_determined(in, context));
    dto.setContained(toDto_contained(in, context));
  }
  
  
  public void mapToEntity(final CustomerCreditDto dto, final CustomerCredit in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // Uses the hash of the DTO as the key, which matches what other mappers compute when they look
    // up a credit entity by its DTO.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    // -------------
    // map inherited features 
    
    super.mapToEntity(dto, in, context);  // -------------
    // map own features
    
    if(dto.is$$customerResolved()) {
    // Without the resolved flag, the entity's current customer is kept. With it, a null customer
    // on the DTO is written as null.
    in.setCustomer(toEntity_customer(dto, in, context));
    }
    in.setCreditline(toEntity_creditline(dto, in, context));
    in.setUsed(toEntity_used(dto, in, context));
    in.setDetermined(toEntity_determined(dto, in, context));
    in.setContained(toEntity_contained(dto, in, context));
  }
  
  
  /**
   * The customer DTO is resolved first from the context, then through the entity manager by its
   * id, and only then by creating a new Mcustomer and mapping the DTO into it. The mapper comes
   * from the DTO's runtime class, and if it is absent an IllegalStateException is thrown before
   * any lookup.
   */
  protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_customer(final CustomerCreditDto in, final CustomerCredit parentEntity, final MappingContext context) {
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
        // Caching the loaded customer in the context means a repeated reference in this run
        // returns at the first check.
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      
      // Reached only when neither lookup found the customer. The new entity is filled by the
      // customer mapper with the same context, so its own references also resolve against this
      // run.
      entity = (net.pelnono.app.pos.common.entities.Mcustomer) mapper.createEntity();
      mapper.mapToEntity(in.getCustomer(), entity, context);
      
      return entity;
    }
    return null;
  }
  
  
  protected double toDto_creditline(final CustomerCredit in, final MappingContext context) {
    
    return in.getCreditline();
    
  }
  
  
  protected double toEntity_creditline(final CustomerCreditDto in, final CustomerCredit parentEntity, final MappingContext context) {
    
    return in.getCreditline();
    
  }
  
  
  protected double toDto_used(final CustomerCredit in, final MappingContext context) {
    
    return in.getUsed();
    
  }
  
  
  protected double toEntity_used(final CustomerCreditDto in, final CustomerCredit parentEntity, final MappingContext context) {
    
    return in.getUsed();
    
  }
  
  
  protected Date toDto_determined(final CustomerCredit in, final MappingContext context) {
    
    return in.getDetermined();
    
  }
  
  
  protected Date toEntity_determined(final CustomerCreditDto in, final CustomerCredit parentEntity, final MappingContext context) {
    
    return in.getDetermined();
    
  }
  
  
  /**
   * contained is a long on both sides, so the value passes without narrowing.
   */
  protected long toDto_contained(final CustomerCredit in, final MappingContext context) {
    
    return in.getContained();
    
  }
  
  
  protected long toEntity_contained(final CustomerCreditDto in, final CustomerCredit parentEntity, final MappingContext context) {
    
    return in.getContained();
    
  }
  
  /**
   * Keys combine the given object with CustomerCreditDto or CustomerCredit as a fixed class.
   * mapToDTO passes the entity and mapToEntity passes the DTO.
   */
  public String createDtoHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CustomerCreditDto.class, in);
  }
  
  public String createEntityHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CustomerCredit.class, in);
  }
}
