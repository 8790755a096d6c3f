/*
 * Maps a BID_SupplierHandlingCharge entity to its BID_SupplierHandlingChargeDto and back, using a
 * shared MappingContext as a registry of objects already mapped in the current pass. mapToDTO and
 * mapToEntity each register the target object first and then fill it through one overridable hook
 * per field. supplierId, orderValue and chargeAmount are copied as long and float primitives
 * alongside the shared bookkeeping fields. changeType crosses between the dto and entity enum
 * types by constant name, and the head entry is turned into an OSInterchangeHead entity with a
 * mapper looked up through the bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_SupplierHandlingChargeDtoMapper<DTO extends BID_SupplierHandlingChargeDto, ENTITY extends BID_SupplierHandlingCharge> implements IMapper<DTO, ENTITY> {
  /**
   * Holds the access object between bindMapperAccess and unbindMapperAccess. It is null before
   * binding and after unbinding, and the two mapper getters then throw NullPointerException.
   */
  private IMapperAccess mapperAccess;
  
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return this.mapperAccess.<D, E>getToDtoMapper(dtoClass, entityClass);
  }
  
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return this.mapperAccess.<D, E>getToEntityMapper(dtoClass, entityClass);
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
  public BID_SupplierHandlingCharge createEntity() {
    return new BID_SupplierHandlingCharge();
  }
  
  @Override
  public BID_SupplierHandlingChargeDto createDto() {
    return new BID_SupplierHandlingChargeDto();
  }
  
  /**
   * Throws IllegalArgumentException for a null context before doing any work. Because the dto is
   * registered under createDtoHash(entity) ahead of the field copies, a lookup with that key
   * during copying already finds this dto.
   */
  @Override
  public void mapToDTO(final BID_SupplierHandlingChargeDto dto, final BID_SupplierHandlingCharge entity, final MappingContext context) {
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
    dto.setOrderValue(toDto_orderValue(entity, context));
    dto.setChargeAmount(toDto_chargeAmount(entity, context));
  }
  
  /**
   * Entity and dto are both registered under createEntityHash(dto), once as the mapped entity and
   * once as the mapping root, before any field is written.
   */
  @Override
  public void mapToEntity(final BID_SupplierHandlingChargeDto dto, final BID_SupplierHandlingCharge entity, final MappingContext context) {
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
    // This step is skipped entirely unless the dto marks its head entry resolved, and then the
    // entity's current head entry is left as it was.
    if (dto.is$$headEntryResolved()) {
      entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
    }
    entity.setSupplierId(toEntity_supplierId(dto, entity, context));
    entity.setOrderValue(toEntity_orderValue(dto, entity, context));
    entity.setChargeAmount(toEntity_chargeAmount(dto, entity, context));
  }
  
  /**
   * The id, bookkeeping and charge hooks below return the source value unchanged.
   */
  protected String toDto_id(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * Converts enums by name: the entity constant's name selects the dto constant of the same name.
   * Null maps to null, and a name missing from the dto enum makes valueOf throw
   * IllegalArgumentException.
   */
  protected EChangeType toDto_changeType(final BID_SupplierHandlingCharge in, final MappingContext context) {
    if (in.getChangeType() != null) {
         return net.pelnono.app.bdi.ex.model.dtos.EChangeType.valueOf(in.getChangeType().name());
         }
    return null;
  }
  
  /**
   * Applies the reverse conversion, from dto enum to entity enum, by the same name rule.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    if (in.getChangeType() != null) {
         return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
         }
    return null;
  }
  
  /**
   * Returns null when the dto has no head entry. Otherwise it tries, in order, an entity already
   * held in the context, an entity loaded by id through the entity manager, and finally a new
   * entity filled by the head entry's mapper.
   */
  protected OSInterchangeHead toEntity_headEntry(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    if (in.getHeadEntry() != null) {
      // Looking the mapper up by the runtime class lets a subclass of the head entry dto use its
      // own registered mapper.
      @SuppressWarnings("unchecked")
      IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(in.getHeadEntry().getClass(), OSInterchangeHead.class);
      if (mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      OSInterchangeHead entity = null;
      // Reusing an entity already mapped or found in this context avoids a second instance for the
      // same head entry.
      entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
      if(entity != null) {
      	return entity;
      }
      
      entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
      // Registering the loaded entity lets later lookups in the same context hit the first branch
      // instead of querying again.
      if(entity != null) {
      	context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
      	return entity;
      }
      // Reached only when both lookups fail; the new entity is filled using this same context.
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getHeadEntry(), entity, context);
      return entity;
    }
    return null;
  }
  
  protected long toDto_supplierId(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getSupplierId();
  }
  
  protected long toEntity_supplierId(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getSupplierId();
  }
  
  /**
   * orderValue and chargeAmount are float on both sides, so no conversion or rounding happens
   * here.
   */
  protected float toDto_orderValue(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getOrderValue();
  }
  
  protected float toEntity_orderValue(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getOrderValue();
  }
  
  protected float toDto_chargeAmount(final BID_SupplierHandlingCharge in, final MappingContext context) {
    return in.getChargeAmount();
  }
  
  protected float toEntity_chargeAmount(final BID_SupplierHandlingChargeDto in, final BID_SupplierHandlingCharge parentEntity, final MappingContext context) {
    return in.getChargeAmount();
  }
  
  /**
   * Builds the dto-side key from the dto class and the object given; mapToDTO passes the entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_SupplierHandlingChargeDto.class, in);
    
  }
  
  /**
   * Builds the entity-side key from the entity class; mapToEntity passes the dto, so both of its
   * registrations share this key.
   */
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_SupplierHandlingCharge.class, in);
    
  }
}
