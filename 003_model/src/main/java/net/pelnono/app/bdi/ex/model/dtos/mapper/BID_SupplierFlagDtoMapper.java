/*
 * Copies field values between a BID_SupplierFlag persistence entity and its BID_SupplierFlagDto in
 * both directions, under a MappingContext that keys already-mapped objects by a class-plus-object
 * hash. mapToDTO and mapToEntity each register their target in the context first, then fill it
 * field by field through one protected toDto_/toEntity_ hook per field, so a subclass can override
 * how a single field is converted. Most hooks pass the value straight through. changeType is
 * translated between two enum types by name, and the head entry is resolved to an
 * OSInterchangeHead entity through a mapper fetched from the bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_SupplierFlagDtoMapper<DTO extends BID_SupplierFlagDto, ENTITY extends BID_SupplierFlag> implements IMapper<DTO, ENTITY> {
  /**
   * Set by bindMapperAccess and cleared by unbindMapperAccess; getToDtoMapper and
   * getToEntityMapper dereference it, so calling either while it is unbound throws
   * NullPointerException.
   */
  private IMapperAccess mapperAccess;
  
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return this.mapperAccess.<D, E>getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Used by toEntity_headEntry to find the mapper for the head entry's runtime dto class.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return this.mapperAccess.<D, E>getToEntityMapper(dtoClass, entityClass);
  }
  
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * The argument is ignored, and the field is cleared whatever instance is passed.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_SupplierFlag createEntity() {
    return new BID_SupplierFlag();
  }
  
  @Override
  public BID_SupplierFlagDto createDto() {
    return new BID_SupplierFlagDto();
  }
  
  /**
   * Rejects a null context with IllegalArgumentException before touching the dto. The dto is
   * registered under createDtoHash(entity) before any field is copied, so a lookup of that key
   * while the fields are being filled already returns this dto.
   */
  @Override
  public void mapToDTO(final BID_SupplierFlagDto dto, final BID_SupplierFlag entity, final MappingContext context) {
    if (context == null) {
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
    dto.setSupplierId(toDto_supplierId(entity, context));
    dto.setSupplierFlagCode(toDto_supplierFlagCode(entity, context));
    dto.setSupplierFlagDescription(toDto_supplierFlagDescription(entity, context));
    dto.setFlagTypeCode(toDto_flagTypeCode(entity, context));
    dto.setValidFromDate(toDto_validFromDate(entity, context));
    dto.setValidFromTime(toDto_validFromTime(entity, context));
    dto.setValidToDate(toDto_validToDate(entity, context));
    dto.setValidToTime(toDto_validToTime(entity, context));
  }
  
  /**
   * Works like mapToDTO in the other direction. The entity is registered under
   * createEntityHash(dto), a key pairing the BID_SupplierFlag class with the dto, and the dto is
   * also recorded as a mapping root under that same key before any field is written.
   */
  @Override
  public void mapToEntity(final BID_SupplierFlagDto dto, final BID_SupplierFlag entity, final MappingContext context) {
    if (context == null) {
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
    // The head entry is written only when the dto reports it resolved. Otherwise the entity keeps
    // whatever head entry it already had, and toEntity_headEntry is not called, so no mapper
    // lookup or entity manager query happens.
    if (dto.is$$headEntryResolved()) {
      entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
    }
    entity.setSupplierId(toEntity_supplierId(dto, entity, context));
    entity.setSupplierFlagCode(toEntity_supplierFlagCode(dto, entity, context));
    entity.setSupplierFlagDescription(toEntity_supplierFlagDescription(dto, entity, context));
    entity.setFlagTypeCode(toEntity_flagTypeCode(dto, entity, context));
    entity.setValidFromDate(toEntity_validFromDate(dto, entity, context));
    entity.setValidFromTime(toEntity_validFromTime(dto, entity, context));
    entity.setValidToDate(toEntity_validToDate(dto, entity, context));
    entity.setValidToTime(toEntity_validToTime(dto, entity, context));
  }
  
  /**
   * Each toDto_/toEntity_ pair below returns the source's value unchanged; overriding one hook
   * changes only that field in one direction.
   */
  protected String toDto_id(final BID_SupplierFlag in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_SupplierFlag in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_SupplierFlag in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_SupplierFlag in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_SupplierFlag in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_SupplierFlag in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_SupplierFlag in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * Converts the entity enum to the dto enum by constant name: an entity constant named X becomes
   * the dto constant named X, and null stays null. valueOf throws IllegalArgumentException if the
   * dto enum has no constant of that name.
   */
  protected EChangeType toDto_changeType(final BID_SupplierFlag in, final MappingContext context) {
    if (in.getChangeType() != null) {
         return net.pelnono.app.bdi.ex.model.dtos.EChangeType.valueOf(in.getChangeType().name());
         }
    return null;
  }
  
  /**
   * Applies the same name-based conversion in the opposite direction, from the dto enum to the
   * entity enum.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    if (in.getChangeType() != null) {
         return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
         }
    return null;
  }
  
  /**
   * Resolves the dto's head entry to an entity in three steps and stops at the first that yields
   * one: the context's already-mapped objects, then the entity manager by the head entry's id,
   * then a new entity filled by the head entry's own mapper. Returns null when the dto has no head
   * entry.
   */
  protected OSInterchangeHead toEntity_headEntry(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    if (in.getHeadEntry() != null) {
      // The mapper is chosen by the head entry's runtime class, so a subclass of
      // OSInterchangeHeadDto gets the mapper registered for that subclass.
      @SuppressWarnings("unchecked")
      IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(in.getHeadEntry().getClass(), OSInterchangeHead.class);
      // A missing mapper for that class is treated as an error rather than a silent null head
      // entry.
      if (mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      OSInterchangeHead entity = null;
      // First lookup: an entity already stored in this context under the head entry's entity hash,
      // for example one mapped earlier in the same pass, is reused as it is.
      entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
      if(entity != null) {
      	return entity;
      }
      
      entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
      if(entity != null) {
      	// An entity found through the entity manager is registered under the same hash. Later head
      	// entries with that hash in this context are then served by the first lookup without
      	// another query.
      	context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
      	return entity;
      }
      // Neither lookup found an entity, so a fresh one is created and filled from the head entry
      // dto using this same context.
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getHeadEntry(), entity, context);
      return entity;
    }
    return null;
  }
  
  protected long toDto_supplierId(final BID_SupplierFlag in, final MappingContext context) {
    return in.getSupplierId();
  }
  
  protected long toEntity_supplierId(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getSupplierId();
  }
  
  protected String toDto_supplierFlagCode(final BID_SupplierFlag in, final MappingContext context) {
    return in.getSupplierFlagCode();
  }
  
  protected String toEntity_supplierFlagCode(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getSupplierFlagCode();
  }
  
  protected String toDto_supplierFlagDescription(final BID_SupplierFlag in, final MappingContext context) {
    return in.getSupplierFlagDescription();
  }
  
  protected String toEntity_supplierFlagDescription(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getSupplierFlagDescription();
  }
  
  protected String toDto_flagTypeCode(final BID_SupplierFlag in, final MappingContext context) {
    return in.getFlagTypeCode();
  }
  
  protected String toEntity_flagTypeCode(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getFlagTypeCode();
  }
  
  protected Date toDto_validFromDate(final BID_SupplierFlag in, final MappingContext context) {
    return in.getValidFromDate();
  }
  
  protected Date toEntity_validFromDate(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getValidFromDate();
  }
  
  protected int toDto_validFromTime(final BID_SupplierFlag in, final MappingContext context) {
    return in.getValidFromTime();
  }
  
  protected int toEntity_validFromTime(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getValidFromTime();
  }
  
  protected Date toDto_validToDate(final BID_SupplierFlag in, final MappingContext context) {
    return in.getValidToDate();
  }
  
  protected Date toEntity_validToDate(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getValidToDate();
  }
  
  protected int toDto_validToTime(final BID_SupplierFlag in, final MappingContext context) {
    return in.getValidToTime();
  }
  
  protected int toEntity_validToTime(final BID_SupplierFlagDto in, final BID_SupplierFlag parentEntity, final MappingContext context) {
    return in.getValidToTime();
  }
  
  /**
   * Builds the dto-side key from the dto class and the given object; mapToDTO passes the entity
   * here.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_SupplierFlagDto.class, in);
    
  }
  
  /**
   * Builds the entity-side key from the entity class. mapToEntity passes the dto, so both of its
   * registrations share one key.
   */
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_SupplierFlag.class, in);
    
  }
}
