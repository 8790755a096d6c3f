/*
 * Converts between ExcludedPayMethods entities and their DTOs inside a shared MappingContext,
 * copying the authorisation flag and the two limits in both directions. mapToDTO and mapToEntity
 * first register the target object in the context under its hash, then let BaseUUIDDtoMapper map
 * the inherited fields, then copy this type's own fields. Going to the entity, the customer and
 * method references are resolved through mappers chosen at run time. An object already in the
 * context is used first, then one loaded by id through the entity manager, and only after both
 * fail is a new entity created and mapped from the DTO. Both directions reject a null context with
 * IllegalArgumentException.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.ExcludedPayMethods;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class ExcludedPayMethodsDtoMapper<DTO extends ExcludedPayMethodsDto, ENTITY extends ExcludedPayMethods> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public ExcludedPayMethods createEntity() {
    ExcludedPayMethods e = new ExcludedPayMethods();
    return e;
  }
  
  public ExcludedPayMethodsDto createDto() {
    ExcludedPayMethodsDto d = new ExcludedPayMethodsDto();
    return d;
  }
  
  /**
   * The DTO is registered before super.mapToDTO runs, so any nested mapping that asks the context
   * for this hash gets this same DTO instance.
   */
  public void mapToDTO(final ExcludedPayMethodsDto dto, final ExcludedPayMethods in, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    
    dto.setAuthorisation(toDto_authorisation(in, context));
    dto.setLowerLimit(toDto_lowerLimit(in, context));
    dto.setUpperLimit(toDto_upperLimit(in, context));
  }
  
  public void mapToEntity(final ExcludedPayMethodsDto dto, final ExcludedPayMethods out, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(out);
    // The entity is registered under createEntityHash(dto), a key built from the DTO.
    // toEntity_customer and toEntity_method build child keys the same way, from the child DTO, so
    // a lookup during nested mapping finds an existing entity instead of creating a second one.
    // The same key also records the DTO as the mapping root.
    context.register(createEntityHash(dto), out);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, out, context);
    
    // A reference is only written when the DTO reports it as resolved; otherwise out keeps the
    // customer or method it already had. A resolved but null reference clears the field, because
    // the converter then returns null.
    if (dto.is$$customerResolved()) {
      out.setCustomer(toEntity_customer(dto, out, context));
    }
    if (dto.is$$methodResolved()) {
      out.setMethod(toEntity_method(dto, out, context));
    }
    
    // These primitive fields are copied on every call; nothing here compares lowerLimit with
    // upperLimit.
    out.setAuthorisation(toEntity_authorisation(dto, out, context));
    out.setLowerLimit(toEntity_lowerLimit(dto, out, context));
    out.setUpperLimit(toEntity_upperLimit(dto, out, context));
  }
  
  /**
   * The mapper is picked by the runtime class of the customer DTO, so a DTO subclass gets its own
   * mapper. If no mapper is registered for that pair, it throws IllegalStateException.
   */
  protected Mcustomer toEntity_customer(final ExcludedPayMethodsDto in, final ExcludedPayMethods parentEntity, final MappingContext context) {
    if (in.getCustomer() != null) {
      IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
      if (mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      Mcustomer entity = null;
      // lookup in current mapping context...
      entity = context.get(mapper.createEntityHash(in.getCustomer()));
      if (entity != null) {
        return entity;
      }
      
      // lookup in entity manager ...
      entity = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
      if (entity != null) {
        // remember found object...
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      
      // create new entity ..
      entity = mapper.createEntity();
      
      mapper.mapToEntity(in.getCustomer(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * Uses the same three-step lookup as toEntity_customer, for the payment method: context entry,
   * then entity manager by id, then a new entity filled from the DTO.
   */
  protected CashPaymentMethod toEntity_method(final ExcludedPayMethodsDto in, final ExcludedPayMethods parentEntity, final MappingContext context) {
    if (in.getMethod() != null) {
      IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getMethod().getClass(), CashPaymentMethod.class);
      if (mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      CashPaymentMethod entity = null;
      // lookup in current mapping context...
      entity = context.get(mapper.createEntityHash(in.getMethod()));
      if (entity != null) {
        return entity;
      }
      
      // lookup in entity manager ...
      entity = (CashPaymentMethod) context.findEntityByEntityManager(CashPaymentMethod.class, in.getMethod().getId());
      if (entity != null) {
        // remember found object...
        context.register(mapper.createEntityHash(in.getMethod()), entity);
        return entity;
      }
      
      // create new entity ..
      entity = mapper.createEntity();
      
      mapper.mapToEntity(in.getMethod(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * This converter and the ones below return the source value unchanged; overriding one changes a
   * single field without touching mapToDTO or mapToEntity.
   */
  protected boolean toDto_authorisation(final ExcludedPayMethods in, final MappingContext context) {
    boolean result = in.getAuthorisation();
    return result;
  }
  
  protected boolean toEntity_authorisation(final ExcludedPayMethodsDto in, final ExcludedPayMethods parentEntity, final MappingContext context) {
    boolean result = in.getAuthorisation();
    return result;
  }
  
  protected double toDto_lowerLimit(final ExcludedPayMethods in, final MappingContext context) {
    double result = in.getLowerLimit();
    return result;
  }
  
  protected double toEntity_lowerLimit(final ExcludedPayMethodsDto in, final ExcludedPayMethods parentEntity, final MappingContext context) {
    double result = in.getLowerLimit();
    return result;
  }
  
  protected double toDto_upperLimit(final ExcludedPayMethods in, final MappingContext context) {
    double result = in.getUpperLimit();
    return result;
  }
  
  protected double toEntity_upperLimit(final ExcludedPayMethodsDto in, final ExcludedPayMethods parentEntity, final MappingContext context) {
    double result = in.getUpperLimit();
    return result;
  }
  
  /**
   * Builds the key for this DTO in the MappingContext with HashUtil, from the
   * ExcludedPayMethodsDto class and the passed object.
   */
  public String createDtoHash(final Object dtoObj) {
    String hash = HashUtil.createObjectWithIdHash(ExcludedPayMethodsDto.class, dtoObj);
    return hash;
  }
  
  /**
   * mapToEntity calls this with the DTO, so the entity's key is derived from the DTO rather than
   * from an entity instance.
   */
  public String createEntityHash(final Object entity) {
    String hash = HashUtil.createObjectWithIdHash(ExcludedPayMethods.class, entity);
    return hash;
  }
}
