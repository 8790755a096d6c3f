/*
 * Copies every field of a click-cost entry between its persistent entity and its DTO, in either
 * direction, while recording each target object in a shared MappingContext so that objects already
 * mapped in the same pass are reused. Both map methods reject a null context, call
 * dto.initialize(entity), register the target under an id-based hash key, and then copy fields one
 * at a time through overridable protected toDto_/toEntity_ hooks. Enum values are carried between
 * the DTO-side and entity-side EChangeType types by constant name. When going to the entity, the
 * head entry reference is resolved through a nested mapper taken from the bound IMapperAccess, so
 * that access must be bound before such a mapping runs.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_MasitconClickCostEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * The generated Mapper to map between BID_MasitconClickCostEntry and BID_MasitconClickCostEntryDto.
 */
@SuppressWarnings("all")
public class BID_MasitconClickCostEntryDtoMapper<DTO extends BID_MasitconClickCostEntryDto, ENTITY extends BID_MasitconClickCostEntry> implements IMapper<DTO, ENTITY> {
  
  /**
   * Set by bindMapperAccess and cleared by unbindMapperAccess; both lookup helpers dereference it,
   * so calling them while it is null throws NullPointerException.
   */
  private IMapperAccess mapperAccess;
  
  /**
   * Delegates to the bound access to find the mapper that turns entities of entityClass into DTOs
   * of dtoClass.
   */
  protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Used by toEntity_headEntry with the runtime class of the nested DTO, so a DTO subclass gets
   * the mapper registered for that subclass.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  /**
   * Until this has run, any entity mapping that reaches a non-null head entry fails, because the
   * nested mapper lookup has no access to call.
   */
  protected void bindMapperAccess(IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * The argument is ignored; the field is cleared whatever access is passed.
   */
  protected void unbindMapperAccess(IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_MasitconClickCostEntry createEntity() {
    return new BID_MasitconClickCostEntry();
  }
  
  @Override
  public BID_MasitconClickCostEntryDto createDto() {
    return new BID_MasitconClickCostEntryDto();
  }
  
  @Override
  public void mapToDTO(BID_MasitconClickCostEntryDto dto, BID_MasitconClickCostEntry entity, MappingContext context) {
    // Checked before any other work, so a missing context leaves both dto and entity untouched.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // Registering the DTO before its fields are copied makes it visible to any nested mapping in
    // the same context that looks up this entity's hash, so it can reuse this instance instead of
    // building a second copy.
    context.register(createDtoHash(entity), dto);
    dto.setId(toDto_id(entity, context));
    dto.setVersion(toDto_version(entity, context));
    dto.setCreationDate(toDto_creationDate(entity, context));
    dto.setCreationTime(toDto_creationTime(entity, context));
    dto.setSeq(toDto_seq(entity, context));
    dto.setCcid(toDto_ccid(entity, context));
    dto.setProcessed(toDto_processed(entity, context));
    // The entity and DTO use separate EChangeType types, so this hook converts between them
    // instead of passing the value straight through.
    dto.setChangeType(toDto_changeType(entity, context));
    dto.setCustomerGLN(toDto_customerGLN(entity, context));
    dto.setCpc(toDto_cpc(entity, context));
    dto.setDateFieldDate(toDto_dateFieldDate(entity, context));
    dto.setDateFieldTime(toDto_dateFieldTime(entity, context));
    // In this direction only scalar fields and the change type are set; the head entry is not read
    // from the entity here.
    dto.setClicks(toDto_clicks(entity, context));
    dto.setClickCost(toDto_clickCost(entity, context));
    dto.setImpression(toDto_impression(entity, context));
  }
  
  @Override
  public void mapToEntity(BID_MasitconClickCostEntryDto dto, BID_MasitconClickCostEntry entity, MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity and the DTO as mapping root are both stored under the hash computed from the DTO,
    // so a later lookup of the same DTO's entity hash returns this entity.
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
    // The head entry is written only when the DTO marks it as resolved; otherwise the entity keeps
    // whatever head entry it already had, so a DTO whose reference was never loaded does not clear
    // the relation.
    if (dto.is$$headEntryResolved()) {
      entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
    }
    entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
    entity.setCpc(toEntity_cpc(dto, entity, context));
    entity.setDateFieldDate(toEntity_dateFieldDate(dto, entity, context));
    entity.setDateFieldTime(toEntity_dateFieldTime(dto, entity, context));
    entity.setClicks(toEntity_clicks(dto, entity, context));
    entity.setClickCost(toEntity_clickCost(dto, entity, context));
    entity.setImpression(toEntity_impression(dto, entity, context));
  }
  
  protected String toDto_id(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * A null change type stays null. Otherwise the entity constant's name is looked up in the DTO
   * enum, and valueOf throws IllegalArgumentException if no constant has that name.
   */
  protected EChangeType toDto_changeType(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
  	EChangeType result = null;
  	if(in.getChangeType() != null) {
  		result = EChangeType.valueOf(in.getChangeType().name());
  	}
    return result;
  }
  
  /**
   * This is the reverse of toDto_changeType: the DTO constant's name picks the entity constant,
   * and null maps to null.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
  	net.pelnono.app.bdi.ex.model.entities.EChangeType result = null;
  	if(in.getChangeType() != null) {
  		result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
  	}
    return result;
  }
  
  /**
   * Resolves the head entry in three steps. First it looks in the context by hash, then it asks
   * the entity manager by id and registers the hit, and otherwise it creates a new entity and maps
   * the nested DTO into it. For example, a head DTO with id "A" that was already mapped earlier in
   * this context comes back as the same entity object. A null head entry yields null, and the
   * entity's head entry is then set to null.
   */
  protected OSInterchangeHead toEntity_headEntry(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    if (in.getHeadEntry() != null) {
      IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
      if (mapper == null) {
      	// This is raised when the bound access has no entity mapper for the head DTO's runtime
      	// class.
      	throw new IllegalStateException("Mapper must not be null!");
      }
      OSInterchangeHead entity = null;
      // try to get from context
      entity = (OSInterchangeHead)context.get(mapper.createEntityHash(in.getHeadEntry()));
      if (entity != null) {
      	return entity;
      }
      // try to find locally
      entity = (OSInterchangeHead)context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
      if (entity != null) {
      	// Registering the loaded entity means that later references to the same head DTO in this
      	// pass come from the context rather than from another entity manager lookup.
      	context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
      	return entity;     
      } else {
      	// When neither the context nor the entity manager knows the id, a fresh head entity is
      	// created and filled from the nested DTO by its own mapper.
      	entity = mapper.createEntity();
      	mapper.mapToEntity(in.getHeadEntry(), entity, context);
      	return entity;
      }
    }
    return null;
  }
  
  protected String toDto_customerGLN(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getCustomerGLN();
  }
  
  protected String toEntity_customerGLN(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getCustomerGLN();
  }
  
  protected String toDto_cpc(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getCpc();
  }
  
  protected String toEntity_cpc(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getCpc();
  }
  
  protected Date toDto_dateFieldDate(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getDateFieldDate();
  }
  
  protected Date toEntity_dateFieldDate(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getDateFieldDate();
  }
  
  protected int toDto_dateFieldTime(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getDateFieldTime();
  }
  
  protected int toEntity_dateFieldTime(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getDateFieldTime();
  }
  
  protected int toDto_clicks(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getClicks();
  }
  
  protected int toEntity_clicks(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getClicks();
  }
  
  /**
   * The click cost is copied as a float with no rounding or conversion; the same holds for the
   * reverse hook below.
   */
  protected float toDto_clickCost(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getClickCost();
  }
  
  protected float toEntity_clickCost(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getClickCost();
  }
  
  protected int toDto_impression(final BID_MasitconClickCostEntry in,
      final MappingContext context) {
    return in.getImpression();
  }
  
  protected int toEntity_impression(final BID_MasitconClickCostEntryDto in,
      final BID_MasitconClickCostEntry parentEntity, final MappingContext context) {
    return in.getImpression();
  }
  
  /**
   * The key is built from the DTO class together with the object's id. mapToDTO passes the entity
   * here, so the DTO registered for an entity is keyed by DTO class plus that entity's id.
   */
  public String createDtoHash(Object in) {
    return HashUtil.createObjectWithIdHash(BID_MasitconClickCostEntryDto.class, in);
  }
  
  /**
   * The key combines the entity class with the id of the object passed. mapToEntity passes the
   * DTO, so the entity and the DTO root end up under the same key.
   */
  @Override
  public String createEntityHash(Object in) {
    return HashUtil.createObjectWithIdHash(BID_MasitconClickCostEntry.class, in);
  }
  
}
