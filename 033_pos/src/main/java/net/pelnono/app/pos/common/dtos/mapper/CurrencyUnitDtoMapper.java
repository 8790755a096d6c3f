/*
 * Copies currency-unit data between the CurrencyUnit entity and CurrencyUnitDto, and leaves
 * inherited fields to the superclass mapper. Both directions require a MappingContext and register
 * the target object in it before mapping, so cyclic graphs reuse one instance. They then call the
 * superclass and set each own field through a toDto_ or toEntity_ helper. Only the entity
 * direction sets the currency reference, and only when the DTO marks it as resolved. The type enum
 * crosses between the two enum classes by constant name, while name, factor, ordering and
 * contentOfRoll are copied directly.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.common.dtos.TypeCurrencyUnit;
import net.pelnono.app.pos.common.entities.CurrencyUnit;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CurrencyUnitDtoMapper<DTO extends CurrencyUnitDto, ENTITY extends CurrencyUnit> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  
  public CurrencyUnit createEntity() {
    return new CurrencyUnit();
  }
  
  
  public CurrencyUnitDto createDto() {
    return new CurrencyUnitDto();
  }
  
  
  public void mapToDTO(final CurrencyUnitDto dto, final CurrencyUnit in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
     
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // This registration comes before the superclass call and the field copies, so a nested mapping
    // that reaches this entity again gets this DTO back from the context instead of building a
    // second copy.
    context.register(createDtoHash(in), dto);

    // -------------
    // map inherited features 
    
    super.mapToDTO(dto, in, context);  
    // -------------
    // map own features
    
    dto.setName(toDto_name(in, context));
    dto.setFactor(toDto_factor(in, context));
    dto.setOrdering(toDto_ordering(in, context));
    dto.setType(toDto_type(in, context));
    dto.setContentOfRoll(toDto_contentOfRoll(in, context));
  }
  
  
  public void mapToEntity(final CurrencyUnitDto dto, final CurrencyUnit in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // The entity is keyed by the DTO's entity hash, which is the same kind of key other mappers
    // compute when they resolve a reference to a currency unit, so such a reference met during the
    // nested mapping returns this instance.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    // -------------
    // map inherited features 
    
    super.mapToEntity(dto, in, context);  // -------------
    // map own features
    
    if(dto.is$$currencyResolved()) {
    // If the flag is false, the entity keeps its current currency. If it is true and the DTO's
    // currency is null, the entity's currency is set to null.
    in.setCurrency(toEntity_currency(dto, in, context));
    }
    in.setName(toEntity_name(dto, in, context));
    in.setFactor(toEntity_factor(dto, in, context));
    in.setOrdering(toEntity_ordering(dto, in, context));
    in.setType(toEntity_type(dto, in, context));
    in.setContentOfRoll(toEntity_contentOfRoll(dto, in, context));
  }
  
  
  /**
   * Resolves the currency DTO in order and stops at the first hit: an entity already registered in
   * this context, then an entity the entity manager finds by the DTO's id, else a new entity
   * filled by the Currency mapper. The mapper is picked by the DTO's runtime class and must exist
   * before any lookup is tried.
   */
  protected net.pelnono.app.pos.common.entities.Currency toEntity_currency(final CurrencyUnitDto in, final CurrencyUnit parentEntity, final MappingContext context) {
    if (in.getCurrency() != null) {
      
      IMapper<CurrencyDto, net.pelnono.app.pos.common.entities.Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), net.pelnono.app.pos.common.entities.Currency.class);
      if (mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      
      net.pelnono.app.pos.common.entities.Currency entity = null;
      
      // check on cycles
      entity = (net.pelnono.app.pos.common.entities.Currency) context.get(mapper.createEntityHash(in.getCurrency()));
      if (entity != null) {
        return entity;
      }
      
      // if it is a compound and has an id it might be a lazy reference
      entity = (net.pelnono.app.pos.common.entities.Currency) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Currency.class, in.getCurrency().getId());
      if (entity != null) {
        // Registering the loaded entity lets a later reference to the same currency in this run
        // stop at the context lookup without another entity-manager call.
        context.register(mapper.createEntityHash(in.getCurrency()), entity);
        return entity;
      }
      
      entity = (net.pelnono.app.pos.common.entities.Currency) mapper.createEntity();
      mapper.mapToEntity(in.getCurrency(), entity, context);
      
      return entity;
    }
    return null;
  }
  
  
  protected String toDto_name(final CurrencyUnit in, final MappingContext context) {
    
    return in.getName();
    
  }
  
  
  protected String toEntity_name(final CurrencyUnitDto in, final CurrencyUnit parentEntity, final MappingContext context) {
    
    return in.getName();
    
  }
  
  
  protected double toDto_factor(final CurrencyUnit in, final MappingContext context) {
    
    return in.getFactor();
    
  }
  
  
  protected double toEntity_factor(final CurrencyUnitDto in, final CurrencyUnit parentEntity, final MappingContext context) {
    
    return in.getFactor();
    
  }
  
  
  protected int toDto_ordering(final CurrencyUnit in, final MappingContext context) {
    
    return in.getOrdering();
    
  }
  
  
  protected int toEntity_ordering(final CurrencyUnitDto in, final CurrencyUnit parentEntity, final MappingContext context) {
    
    return in.getOrdering();
    
  }
  
  
  /**
   * Converts by constant name: an entity constant becomes the DTO constant with the same name.
   * valueOf throws IllegalArgumentException when the DTO enum has no such name, and a null type
   * stays null.
   */
  protected TypeCurrencyUnit toDto_type(final CurrencyUnit in, final MappingContext context) {
    
    // in: net.pelnono.app.pos.common.entities.TypeCurrencyUnit
    // out: net.pelnono.app.pos.common.dtos.TypeCurrencyUnit
    
    if (in.getType() != null) {
      // convert by name
      return TypeCurrencyUnit.valueOf(in.getType().name());
    }
    return null;
  }
  
  
  /**
   * This is the same name-based conversion as toDto_type in the other direction, and it throws the
   * same exception on an unknown name.
   */
  protected net.pelnono.app.pos.common.entities.TypeCurrencyUnit toEntity_type(final CurrencyUnitDto in, final CurrencyUnit parentEntity, final MappingContext context) {
    
    // in: net.pelnono.app.pos.common.dtos.TypeCurrencyUnit
    // out: net.pelnono.app.pos.common.entities.TypeCurrencyUnit
    
    if (in.getType() != null) {
      // convert by name
      return net.pelnono.app.pos.common.entities.TypeCurrencyUnit.valueOf(in.getType().name());
    }
    return null;
  }
  
  
  protected int toDto_contentOfRoll(final CurrencyUnit in, final MappingContext context) {
    
    return in.getContentOfRoll();
    
  }
  
  
  protected int toEntity_contentOfRoll(final CurrencyUnitDto in, final CurrencyUnit parentEntity, final MappingContext context) {
    
    return in.getContentOfRoll();
    
  }
  
  /**
   * Both hash methods combine the given object with a fixed class through HashUtil. mapToDTO
   * hashes the entity with the DTO class, and mapToEntity hashes the DTO with the entity class.
   */
  public String createDtoHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CurrencyUnitDto.class, in);
  }
  
  public String createEntityHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CurrencyUnit.class, in);
  }
}
