/*
 * Converts condition records between their persistence entity and their DTO in both directions.
 * Both mapping methods require a MappingContext, in which each mapped object is registered under a
 * class-plus-id hash so that repeated references resolve to one instance. The change type is
 * converted by constant name between two separate enum types. The head entry reference is resolved
 * only toward the entity, through a mapper fetched from the bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ConditionDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Condition;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_ConditionDtoMapper<DTO extends BID_ConditionDto, ENTITY extends BID_Condition> implements IMapper<DTO, ENTITY> {
  /**
   * Written only by bindMapperAccess and unbindMapperAccess; the getters fail with
   * NullPointerException while it is null.
   */
  private IMapperAccess mapperAccess;
  
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.<D, E>getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Generic getter for the ToEntity mappers.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.<D, E>getToEntityMapper(dtoClass, entityClass);
  }
  
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_Condition createEntity() {
    return new BID_Condition();
  }
  
  @Override
  public BID_ConditionDto createDto() {
    return new BID_ConditionDto();
  }
  
  /**
   * Copies scalar fields and the change type onto the DTO after registering the DTO under the
   * entity's id; the head entry is not copied in this direction.
   */
  @Override
  public void mapToDTO(final BID_ConditionDto dto, final BID_Condition entity, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    context.register(createDtoHash(entity), dto);
    
    dto.setId(toDto_id(entity, context));
    
    dto.setVersion(toDto_version(entity, context));
    
    dto.setCreationDate(toDto_creationDate(entity, context));
    
    dto.setCreationTime(toDto_creationTime(entity, context));
    
    dto.setSeq(toDto_seq(entity, context));
    
    dto.setCcid(toDto_ccid(entity, context));
    
    dto.setProcessed(toDto_processed(entity, context));
    
    dto.setChangeType(toDto_changeType(entity, context));
    
    dto.setConditionCode(toDto_conditionCode(entity, context));
    
    dto.setConditionDescription(toDto_conditionDescription(entity, context));
    
    dto.setConditionTypeCode(toDto_conditionTypeCode(entity, context));
    
  }
  
  /**
   * The entity is registered and the DTO recorded as mapping root before any field is copied, so a
   * head entry graph that refers back to this condition finds this entity.
   */
  @Override
  public void mapToEntity(final BID_ConditionDto dto, final BID_Condition entity, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    entity.setId(toEntity_id(dto, entity, context));
    
    entity.setVersion(toEntity_version(dto, entity, context));
    
    entity.setCreationDate(toEntity_creationDate(dto, entity, context));
    
    entity.setCreationTime(toEntity_creationTime(dto, entity, context));
    
    entity.setSeq(toEntity_seq(dto, entity, context));
    
    entity.setCcid(toEntity_ccid(dto, entity, context));
    
    entity.setProcessed(toEntity_processed(dto, entity, context));
    
    entity.setChangeType(toEntity_changeType(dto, entity, context));
    
    // The head entry is set only when the DTO flags it as resolved; otherwise the entity keeps its
    // current head entry.
    if (dto.is$$headEntryResolved()) {
      
      entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
    }
    
    entity.setConditionCode(toEntity_conditionCode(dto, entity, context));
    
    entity.setConditionDescription(toEntity_conditionDescription(dto, entity, context));
    
    entity.setConditionTypeCode(toEntity_conditionTypeCode(dto, entity, context));
    
  }
  
  protected String toDto_id(final BID_Condition in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_Condition in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_Condition in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_Condition in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_Condition in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_Condition in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_Condition in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * Maps the entity enum to the DTO enum by constant name: a constant is turned into the DTO
   * constant with the same name, and null stays null. If the DTO enum has no constant of that
   * name, valueOf throws IllegalArgumentException.
   */
  protected EChangeType toDto_changeType(final BID_Condition in, final MappingContext context) {
    if (in.getChangeType() != null) {
      return EChangeType.valueOf(in.getChangeType().name());
    }
    return null;
  }
  
  /**
   * The reverse name-based conversion, returning the entity-side EChangeType; it throws
   * IllegalArgumentException in the same way for a name the entity enum lacks.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    if (in.getChangeType() != null) {
      return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
    }
    return null;
  }
  
  /**
   * Looks first in the context cache, then in the entity manager by the head DTO's id, and only
   * then creates a new entity and maps the DTO into it with the same context.
   */
  protected OSInterchangeHead toEntity_headEntry(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    if (in.getHeadEntry() != null) {
      // The mapper is selected by the head DTO's runtime class, so subclasses of the DTO reach
      // their own mapper.
      IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class) in.getHeadEntry().getClass(), OSInterchangeHead.class);
      if (mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      OSInterchangeHead entity = null;
      entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
      if (entity != null) {
        return entity;
      }
      entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
      if (entity != null) {
        // An entity loaded from storage is cached so that further references to the same head in
        // this run return at the first lookup.
        context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
        return entity;
      }
      
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getHeadEntry(), entity, context);
      return entity;
    }
    // A null head entry on the DTO becomes null here, and that null is set on the entity.
    return null;
    
  }
  
  protected String toDto_conditionCode(final BID_Condition in, final MappingContext context) {
    return in.getConditionCode();
  }
  
  protected String toEntity_conditionCode(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getConditionCode();
  }
  
  protected String toDto_conditionDescription(final BID_Condition in, final MappingContext context) {
    return in.getConditionDescription();
  }
  
  protected String toEntity_conditionDescription(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getConditionDescription();
  }
  
  protected String toDto_conditionTypeCode(final BID_Condition in, final MappingContext context) {
    return in.getConditionTypeCode();
  }
  
  protected String toEntity_conditionTypeCode(final BID_ConditionDto in, final BID_Condition parentEntity, final MappingContext context) {
    return in.getConditionTypeCode();
  }
  
  /**
   * The key combines the DTO class with the given object's id; mapToDTO passes the entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_ConditionDto.class, in);
  }
  
  /**
   * The key combines the entity class with the given object's id; mapToEntity passes the DTO, so
   * the DTO's id determines the cache slot.
   */
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_Condition.class, in);
  }
}
