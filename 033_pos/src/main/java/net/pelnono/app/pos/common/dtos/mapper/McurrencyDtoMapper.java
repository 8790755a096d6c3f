package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.McurrencyDayDto;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.dtos.Mexpense_factDto;
import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.McurrencyDay;
import net.pelnono.app.pos.common.entities.McurrencyNames;
import net.pelnono.app.pos.common.entities.Mexpense_fact;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Mcurrency entities to McurrencyDto and back. Referenced objects go through the
 * MappingContext, so one object reached twice in a pass maps to a single instance.
 */
@SuppressWarnings("all")
public class McurrencyDtoMapper<DTO extends McurrencyDto, ENTITY extends Mcurrency> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  public Mcurrency createEntity() {
    return new Mcurrency();
  }
  
  public McurrencyDto createDto() {
    return new McurrencyDto();
  }
  
  public void mapToDTO(final McurrencyDto dto, final Mcurrency entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // This is registered before super and the field copies, so a lookup under this entity's dto
    // hash later in the same pass gets this dto rather than a new one.
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
    	dto.setCurrencyDate(toDto_currencyDate(entity, context));
    	dto.setConversion_ratio(toDto_conversion_ratio(entity, context));
  }
  
  public void mapToEntity(final McurrencyDto dto, final Mcurrency entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The key is the entity class hashed with the dto. The reference mappers look up
    // mapper.createEntityHash(dto) with the same key, so a reference back to this dto returns this
    // entity instead of creating a second one.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    // A reference is written only when the dto marks it resolved; otherwise the entity keeps its
    // current value. A resolved reference that is null clears the field.
    if (dto.is$$currency_nameResolved()) {
    	entity.setCurrency_name(toEntity_currency_name(dto, entity, context));
    }
    entity.setCurrencyDate(toEntity_currencyDate(dto, entity, context));
    entity.setConversion_ratio(toEntity_conversion_ratio(dto, entity, context));
    if (dto.is$$currency_dayResolved()) {
    	entity.setCurrency_day(toEntity_currency_day(dto, entity, context));
    }
    
    // The return value is ignored. The children are attached to or removed from the entity by
    // callbacks inside.
    toEntity_expenses(dto, entity, context);
    
  }
  
  /**
   * Returns null for a null reference. Otherwise it takes the object already mapped in this
   * context, then the persisted entity with the dto's id, and only then a new entity mapped from
   * the dto. The mapper is chosen by the dto's runtime class, so a dto subclass gets its own
   * mapper.
   */
  protected McurrencyNames toEntity_currency_name(final McurrencyDto in, final Mcurrency parentEntity, final MappingContext context) {
    // only map if dto does also exist
    if(in.getCurrency_name() != null) {
      // find the mapper for the DTO to create/continue the mapping process
      IMapper<McurrencyNamesDto, McurrencyNames> mapper = getToEntityMapper(in.getCurrency_name().getClass(),
        McurrencyNames.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      // declare our entity
      McurrencyNames entity = null;
      
      // check if entity is already mapped, if so continue the mapping process with that one
      entity = context.get(mapper.createEntityHash(in.getCurrency_name()));
      if(entity != null) {
        return entity;
      }
      
      // find the entity by its identity
      entity = context.findEntityByEntityManager(McurrencyNames.class, in.getCurrency_name().getId());
      // An entity found by id is returned as it is, and the dto's field values are not copied into
      // it.
      if(entity != null) {
        // register the entity when it was found
        context.register(mapper.createEntityHash(in.getCurrency_name()), entity);
        return entity;
      }
      // create a new one if it was not found and map the dto into it
      entity = mapper.createEntity();
      // The new entity is mapped in the same context, so its own references resolve against the
      // objects already registered.
      mapper.mapToEntity(in.getCurrency_name(), entity, context);
      return entity;
    }
    return null;
  }
  
  protected Date toDto_currencyDate(final Mcurrency in, final MappingContext context) {
    return in.getCurrencyDate();
  }
  
  protected Date toEntity_currencyDate(final McurrencyDto in, final Mcurrency parentEntity, final MappingContext context) {
    return in.getCurrencyDate();
  }
  
  protected double toDto_conversion_ratio(final Mcurrency in, final MappingContext context) {
    return in.getConversion_ratio();
  }
  
  protected double toEntity_conversion_ratio(final McurrencyDto in, final Mcurrency parentEntity, final MappingContext context) {
    return in.getConversion_ratio();
  }
  
  /**
   * This resolves the currency day the same way as toEntity_currency_name: context, then id
   * lookup, then a new entity.
   */
  protected McurrencyDay toEntity_currency_day(final McurrencyDto in, final Mcurrency parentEntity, final MappingContext context) {
    // only map if dto does also exist
    if(in.getCurrency_day() != null) {
      // find the mapper for the DTO to create/continue the mapping process
      IMapper<McurrencyDayDto, McurrencyDay> mapper = getToEntityMapper(in.getCurrency_day().getClass(),
        McurrencyDay.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      // declare our entity
      McurrencyDay entity = null;
      
      // check if entity is already mapped, if so continue the mapping process with that one
      entity = context.get(mapper.createEntityHash(in.getCurrency_day()));
      if(entity != null) {
        return entity;
      }
      
      // find the entity by its identity
      entity = context.findEntityByEntityManager(McurrencyDay.class, in.getCurrency_day().getId());
      if(entity != null) {
        // register the entity when it was found
        context.register(mapper.createEntityHash(in.getCurrency_day()), entity);
        return entity;
      }
      // create a new one if it was not found and map the dto into it
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getCurrency_day(), entity, context);
      return entity;
    }
    return null;
  }
  
  protected List<Mexpense_factDto> toDto_expenses(final Mcurrency in, final MappingContext context) {
    return null;
  }
  
  protected List<Mexpense_fact> toEntity_expenses(final McurrencyDto in, final Mcurrency parentEntity, final MappingContext context) {
    // find the mapper for the entity to create/continue the mapping process
    IMapper<Mexpense_factDto, Mexpense_fact> mapper = getToEntityMapper(Mexpense_factDto.class, Mexpense_fact.class);
    // The mapper check runs before the list check, so a missing Mexpense_factDto mapper throws
    // even when the dto has no expense list.
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    List<Mexpense_fact> resultExpenses = null;
    
    // map the dtos to entities
    IEntityMappingList<Mexpense_factDto> childsList = (IEntityMappingList) in.internalGetExpenses();
    // A null list leaves the entity's expenses untouched. Otherwise the list maps its dtos and
    // applies adds and removals to parentEntity.
    if(childsList != null) {
      childsList.mapToEntity(mapper,  given -> parentEntity.addToExpenses((Mexpense_fact) given),  given -> parentEntity.internalRemoveFromExpenses((Mexpense_fact) given));
    }
    // This is always null, because the result lives in parentEntity's collection.
    return resultExpenses;
  }
  
  /**
   * mapToDTO registers under this key, hashing the entity with McurrencyDto.class.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(McurrencyDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(Mcurrency.class, in);
  }
}
