/*
 * Converts product status records between their persistence entity and their DTO in both
 * directions, field by field. mapToDTO and mapToEntity each require a MappingContext, which serves
 * as a shared cache: each mapped object is registered under a hash built from a class and the
 * object's id, so repeated references within one mapping run resolve to the same instance. Scalar
 * fields pass through one protected toDto_/toEntity_ method each, and subclasses can override any
 * single field. The location reference is handled only in the entity direction. For that, this
 * mapper looks up another mapper through the IMapperAccess that must be bound first.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductStatusDto;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_CRDATAProductStatusDtoMapper<DTO extends BID_CRDATAProductStatusDto, ENTITY extends BID_CRDATAProductStatus> implements IMapper<DTO, ENTITY> {
  /**
   * Set by bindMapperAccess and cleared by unbindMapperAccess; both mapper getters dereference it,
   * so calling them while unbound throws NullPointerException.
   */
  private IMapperAccess mapperAccess;
  
  /**
   * Delegates the lookup to the bound IMapperAccess; the result may be null when no mapper is
   * known for the pair, which callers must check.
   */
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
  
  /**
   * Clears the field regardless of which instance is passed in.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_CRDATAProductStatus createEntity() {
    return new BID_CRDATAProductStatus();
  }
  
  @Override
  public BID_CRDATAProductStatusDto createDto() {
    return new BID_CRDATAProductStatusDto();
  }
  
  /**
   * Copies every scalar field from the entity into the given DTO; a null context is rejected
   * before anything is touched.
   */
  @Override
  public void mapToDTO(final BID_CRDATAProductStatusDto dto, final BID_CRDATAProductStatus entity, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The DTO is registered before its fields are copied, keyed by the DTO class plus the entity's
    // id, so later lookups in the same context for that entity get this DTO instance.
    context.register(createDtoHash(entity), dto);
    
    dto.setId(toDto_id(entity, context));
    
    dto.setVersion(toDto_version(entity, context));
    
    dto.setCreationDate(toDto_creationDate(entity, context));
    
    dto.setCreationTime(toDto_creationTime(entity, context));
    
    dto.setSeq(toDto_seq(entity, context));
    
    dto.setCcid(toDto_ccid(entity, context));
    
    dto.setProcessed(toDto_processed(entity, context));
    
    dto.setSap_article_number(toDto_sap_article_number(entity, context));
    
    dto.setCpc(toDto_cpc(entity, context));
    
    dto.setRecordActive(toDto_recordActive(entity, context));
    
    dto.setNominalQuantity(toDto_nominalQuantity(entity, context));
    
    dto.setReorderLevel(toDto_reorderLevel(entity, context));
    
    dto.setIncrement_val(toDto_increment_val(entity, context));
    
    dto.setBacklogQuantity(toDto_backlogQuantity(entity, context));
    
    dto.setShippingQuantity(toDto_shippingQuantity(entity, context));
    
    dto.setBlockedDeliveryQuantity(toDto_blockedDeliveryQuantity(entity, context));
    
    dto.setUnitCode(toDto_unitCode(entity, context));
    
    dto.setSupplierId(toDto_supplierId(entity, context));
    
    dto.setModuleName(toDto_moduleName(entity, context));
    
    dto.setBusinessCase(toDto_businessCase(entity, context));
    
    // No location is copied in this direction; mapToEntity is the only place the location
    // reference is handled.
    dto.setLastReportDate(toDto_lastReportDate(entity, context));
    
  }
  
  /**
   * Copies the DTO's scalar fields onto the entity, then resolves the location reference if the
   * DTO marks it as resolved.
   */
  @Override
  public void mapToEntity(final BID_CRDATAProductStatusDto dto, final BID_CRDATAProductStatus entity, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // Registering the entity before any reference is resolved lets nested mappings reached through
    // the location find this entity in the context instead of creating a second one.
    context.register(createEntityHash(dto), entity);
    // The same key also records the DTO as the mapping root in the context.
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    entity.setId(toEntity_id(dto, entity, context));
    
    entity.setVersion(toEntity_version(dto, entity, context));
    
    entity.setCreationDate(toEntity_creationDate(dto, entity, context));
    
    entity.setCreationTime(toEntity_creationTime(dto, entity, context));
    
    entity.setSeq(toEntity_seq(dto, entity, context));
    
    entity.setCcid(toEntity_ccid(dto, entity, context));
    
    entity.setProcessed(toEntity_processed(dto, entity, context));
    
    entity.setSap_article_number(toEntity_sap_article_number(dto, entity, context));
    
    entity.setCpc(toEntity_cpc(dto, entity, context));
    
    entity.setRecordActive(toEntity_recordActive(dto, entity, context));
    
    entity.setNominalQuantity(toEntity_nominalQuantity(dto, entity, context));
    
    entity.setReorderLevel(toEntity_reorderLevel(dto, entity, context));
    
    entity.setIncrement_val(toEntity_increment_val(dto, entity, context));
    
    entity.setBacklogQuantity(toEntity_backlogQuantity(dto, entity, context));
    
    entity.setShippingQuantity(toEntity_shippingQuantity(dto, entity, context));
    
    entity.setBlockedDeliveryQuantity(toEntity_blockedDeliveryQuantity(dto, entity, context));
    
    entity.setUnitCode(toEntity_unitCode(dto, entity, context));
    
    entity.setSupplierId(toEntity_supplierId(dto, entity, context));
    
    entity.setModuleName(toEntity_moduleName(dto, entity, context));
    
    entity.setBusinessCase(toEntity_businessCase(dto, entity, context));
    
    entity.setLastReportDate(toEntity_lastReportDate(dto, entity, context));
    
    // When the flag is false the entity's current location is left unchanged rather than being
    // overwritten with null.
    if (dto.is$$locationResolved()) {
      
      entity.setLocation(toEntity_location(dto, entity, context));
    }
    
  }
  
  /**
   * Each scalar pair is a straight pass-through of one property; the unused context and
   * parentEntity parameters exist so subclasses can override a single field's conversion.
   */
  protected String toDto_id(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  /**
   * Version is a primitive int, so it is copied as given in both directions with no null case.
   */
  protected int toDto_version(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected String toDto_sap_article_number(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getSap_article_number();
  }
  
  protected String toEntity_sap_article_number(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getSap_article_number();
  }
  
  protected String toDto_cpc(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getCpc();
  }
  
  protected String toEntity_cpc(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getCpc();
  }
  
  protected String toDto_recordActive(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getRecordActive();
  }
  
  protected String toEntity_recordActive(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getRecordActive();
  }
  
  protected long toDto_nominalQuantity(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getNominalQuantity();
  }
  
  protected long toEntity_nominalQuantity(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getNominalQuantity();
  }
  
  protected long toDto_reorderLevel(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getReorderLevel();
  }
  
  protected long toEntity_reorderLevel(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getReorderLevel();
  }
  
  protected long toDto_increment_val(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getIncrement_val();
  }
  
  protected long toEntity_increment_val(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getIncrement_val();
  }
  
  protected long toDto_backlogQuantity(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getBacklogQuantity();
  }
  
  protected long toEntity_backlogQuantity(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getBacklogQuantity();
  }
  
  protected long toDto_shippingQuantity(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getShippingQuantity();
  }
  
  protected long toEntity_shippingQuantity(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getShippingQuantity();
  }
  
  protected long toDto_blockedDeliveryQuantity(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getBlockedDeliveryQuantity();
  }
  
  protected long toEntity_blockedDeliveryQuantity(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getBlockedDeliveryQuantity();
  }
  
  protected String toDto_unitCode(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getUnitCode();
  }
  
  protected String toEntity_unitCode(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getUnitCode();
  }
  
  protected long toDto_supplierId(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getSupplierId();
  }
  
  protected long toEntity_supplierId(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getSupplierId();
  }
  
  protected String toDto_moduleName(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getModuleName();
  }
  
  protected String toEntity_moduleName(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getModuleName();
  }
  
  protected String toDto_businessCase(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getBusinessCase();
  }
  
  protected String toEntity_businessCase(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getBusinessCase();
  }
  
  protected Date toDto_lastReportDate(final BID_CRDATAProductStatus in, final MappingContext context) {
    return in.getLastReportDate();
  }
  
  protected Date toEntity_lastReportDate(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    return in.getLastReportDate();
  }
  
  /**
   * Resolves the DTO's location to an entity in three steps: the context cache, then the entity
   * manager by id, then a freshly created entity mapped from the DTO. For example, a location DTO
   * already mapped earlier in this run is returned from step one. One that exists only in storage
   * is loaded in step two and cached. A new one is built in step three.
   */
  protected BID_CRDATALocation toEntity_location(final BID_CRDATAProductStatusDto in, final BID_CRDATAProductStatus parentEntity, final MappingContext context) {
    if (in.getLocation() != null) {
      // The mapper is chosen by the location DTO's runtime class, so a DTO subclass gets its own
      // mapper; the raw Class cast is needed to satisfy the generic signature.
      IMapper<BID_CRDATALocationDto, BID_CRDATALocation> mapper = getToEntityMapper((Class) in.getLocation().getClass(), BID_CRDATALocation.class);
      if (mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      BID_CRDATALocation entity = null;
      // The key is built by the location mapper's own hash function, so it matches how that mapper
      // registers entities.
      entity = (BID_CRDATALocation) context.get(mapper.createEntityHash(in.getLocation()));
      if (entity != null) {
        return entity;
      }
      // The lookup uses the location DTO's id; a hit is registered so later references in the same
      // context stop at the cache step.
      entity = (BID_CRDATALocation) context.findEntityByEntityManager(BID_CRDATALocation.class, in.getLocation().getId());
      if (entity != null) {
        context.register(mapper.createEntityHash(in.getLocation()), entity);
        return entity;
      }
      
      // The new entity is filled by the location mapper with the same context, so references it
      // resolves share this run's cache.
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getLocation(), entity, context);
      return entity;
    }
    // A null location on the DTO yields null, which mapToEntity then sets on the entity.
    return null;
    
  }
  
  /**
   * Keys are the DTO class combined with the given object's id; mapToDTO passes the entity here,
   * so the key depends on the entity's id.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_CRDATAProductStatusDto.class, in);
  }
  
  /**
   * Keys are the entity class combined with the given object's id; mapToEntity passes the DTO, so
   * the DTO's id decides where the entity is cached.
   */
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_CRDATAProductStatus.class, in);
  }
}
