/*
 * Converts between the persistent slip entity and its DTO in both directions, through a
 * MappingContext that caches already-mapped objects by hash key. mapToDTO copies only the plain
 * and enum fields, while mapToEntity also resolves the closing and original-slip references and
 * merges the three child collections. Each single reference is looked up first in the context
 * cache, then through the entity manager by id, and only then created and mapped with the same
 * context. The slip registers itself in the context before any reference or child is mapped, so
 * nested mappings that reach the same slip through the cache get this instance back.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_PositionDto;
import net.pelnono.app.pos.common.dtos.DSFin_ReferenceDto;
import net.pelnono.app.pos.common.dtos.DSFin_SlipDto;
import net.pelnono.app.pos.common.dtos.DSFin_TSEProtocolDataDto;
import net.pelnono.app.pos.common.dtos.TSETransactionType;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.DSFin_Close;
import net.pelnono.app.pos.common.entities.DSFin_Position;
import net.pelnono.app.pos.common.entities.DSFin_Reference;
import net.pelnono.app.pos.common.entities.DSFin_Slip;
import net.pelnono.app.pos.common.entities.DSFin_TSEProtocolData;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic bounds let subclasses narrow the DTO and entity types, while the overridden methods
 * below still take the base DSFin_SlipDto and DSFin_Slip types.
 */
@SuppressWarnings("all")
public class DSFin_SlipDtoMapper<DTO extends DSFin_SlipDto, ENTITY extends DSFin_Slip> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public DSFin_Slip createEntity() {
    return new DSFin_Slip();
  }
  
  @Override
  public DSFin_SlipDto createDto() {
    return new DSFin_SlipDto();
  }
  
  @Override
  public void mapToDTO(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    // A context is mandatory in both directions, because registration and every reference lookup
    // go through it; passing null fails before anything is copied.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    
    // Registration comes before super.mapToDTO and the field copies, so any mapping reached from
    // here that checks the context under this key finds this DTO. The key is built from
    // DSFin_SlipDto.class and the entity passed in.
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    
    // Only scalar and enum fields reach the DTO; closing, originalSlipRef and the referencedData,
    // positions and tseData lists are left untouched here.
    dto.setOriginalSlipId(toDto_originalSlipId(in, context));
    dto.setTimestampEndUnixTime(toDto_timestampEndUnixTime(in, context));
    dto.setTransactionType(toDto_transactionType(in, context));
    dto.setTransactionSubtype(toDto_transactionSubtype(in, context));
    dto.setCashierID(toDto_cashierID(in, context));
    dto.setCustomerName(toDto_customerName(in, context));
    dto.setCustomerID(toDto_customerID(in, context));
    dto.setCustomerType(toDto_customerType(in, context));
    dto.setCustomerStreet(toDto_customerStreet(in, context));
    dto.setCustomerZipCode(toDto_customerZipCode(in, context));
    dto.setCustomerCity(toDto_customerCity(in, context));
    dto.setCustomerCountry(toDto_customerCountry(in, context));
    dto.setCustomerUst(toDto_customerUst(in, context));
    dto.setRemarks(toDto_remarks(in, context));
    dto.setSlipGroup(toDto_slipGroup(in, context));
  }
  
  @Override
  public void mapToEntity(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    
    // The entity and the DTO as mapping root are both registered under the entity hash before any
    // reference is resolved, so the cache checks in toEntity_closing and toEntity_originalSlipRef
    // can return this slip instead of creating a second one.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, in, context);
    
    // The closing is only overwritten when the DTO reports it resolved; otherwise the entity keeps
    // whatever closing it already had, even if the DTO holds null.
    if (dto.is$$closingResolved()) {
      in.setClosing(toEntity_closing(dto, in, context));
    }
    
    in.setOriginalSlipId(toEntity_originalSlipId(dto, in, context));
    
    if (dto.is$$originalSlipRefResolved()) {
      in.setOriginalSlipRef(toEntity_originalSlipRef(dto, in, context));
    }
    
    in.setTimestampEndUnixTime(toEntity_timestampEndUnixTime(dto, in, context));
    in.setTransactionType(toEntity_transactionType(dto, in, context));
    in.setTransactionSubtype(toEntity_transactionSubtype(dto, in, context));
    in.setCashierID(toEntity_cashierID(dto, in, context));
    in.setCustomerName(toEntity_customerName(dto, in, context));
    in.setCustomerID(toEntity_customerID(dto, in, context));
    in.setCustomerType(toEntity_customerType(dto, in, context));
    in.setCustomerStreet(toEntity_customerStreet(dto, in, context));
    in.setCustomerZipCode(toEntity_customerZipCode(dto, in, context));
    in.setCustomerCity(toEntity_customerCity(dto, in, context));
    in.setCustomerCountry(toEntity_customerCountry(dto, in, context));
    in.setCustomerUst(toEntity_customerUst(dto, in, context));
    in.setRemarks(toEntity_remarks(dto, in, context));
    in.setSlipGroup(toEntity_slipGroup(dto, in, context));
    // Child collections are merged last, after all scalar fields and references are set on the
    // entity; their return values are discarded.
    toEntity_referencedData(dto, in, context);
    toEntity_positions(dto, in, context);
    toEntity_tseData(dto, in, context);
  }
  
  /**
   * Resolves the closing reference in three steps: context cache by the closing mapper's entity
   * hash, then the entity manager by the DTO's id, then a new instance. A null DTO closing yields
   * null, which clears the entity's closing when the caller sets it.
   */
  protected DSFin_Close toEntity_closing(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    if (dto.getClosing() != null) {
      // The mapper is chosen by the DTO's runtime class, so a subclass DTO gets its own mapper.
      final org.eclipse.osbp.dsl.dto.lib.IMapper<DSFin_CloseDto, DSFin_Close> mapper = getToEntityMapper(
          dto.getClosing().getClass(), 
          DSFin_Close.class);
      
      if(mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
          
      // check cache
      DSFin_Close entity = null;
      entity = (DSFin_Close)context.get(mapper.createEntityHash(dto.getClosing()));
      if(entity != null) {
      	return entity;
      }
      
      // check repository
      entity = (DSFin_Close)context.findEntityByEntityManager(DSFin_Close.class, dto.getClosing().getId());
      // An entity found in the repository is registered under the same hash, so later lookups in
      // this context hit the cache instead of querying again.
      if (entity !=null){
        context.register(mapper.createEntityHash(dto.getClosing()), entity);
        return entity;
      }
      
      // create instance
      entity = (DSFin_Close)mapper.createEntity();
      // The new instance is filled by the child mapper with the same context, so references shared
      // with this slip resolve to the same objects.
      mapper.mapToEntity(dto.getClosing(), entity, context);
      return entity;
    } else {
      return null;
    }
      
  }
  
  protected String toDto_originalSlipId(final DSFin_Slip in, final MappingContext context) {
    return in.getOriginalSlipId();
  }
  
  protected String toEntity_originalSlipId(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getOriginalSlipId();
  }
  
  /**
   * Same cache, repository, create order as toEntity_closing, applied to the original slip as a
   * CashSlip, looked up by the referenced DTO's id.
   */
  protected CashSlip toEntity_originalSlipRef(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    if (dto.getOriginalSlipRef() != null) {
      final org.eclipse.osbp.dsl.dto.lib.IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(
          dto.getOriginalSlipRef().getClass(), 
          CashSlip.class);
      
      if(mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
          
      // check cache
      CashSlip entity = null;
      entity = (CashSlip)context.get(mapper.createEntityHash(dto.getOriginalSlipRef()));
      if(entity != null) {
      	return entity;
      }
      
      // check repository
      entity = (CashSlip)context.findEntityByEntityManager(CashSlip.class, dto.getOriginalSlipRef().getId());
      if (entity !=null){
        context.register(mapper.createEntityHash(dto.getOriginalSlipRef()), entity);
        return entity;
      }
      
      // create instance
      entity = (CashSlip)mapper.createEntity();
      mapper.mapToEntity(dto.getOriginalSlipRef(), entity, context);
      return entity;
    } else {
      return null;
    }
      
  }
  
  /**
   * The timestamp is a primitive long, so there is no null case in either direction.
   */
  protected long toDto_timestampEndUnixTime(final DSFin_Slip in, final MappingContext context) {
    return in.getTimestampEndUnixTime();
  }
  
  protected long toEntity_timestampEndUnixTime(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getTimestampEndUnixTime();
  }
  
  /**
   * Converts between the entity and DTO enum types by constant name; a name missing from the DTO
   * enum makes valueOf throw IllegalArgumentException, and null maps to null.
   */
  protected TSETransactionType toDto_transactionType(final DSFin_Slip in, final MappingContext context) {
    if (in.getTransactionType() != null) {
      return TSETransactionType.valueOf(in.getTransactionType().name());
    } else {
      return null;
    }
  }
  
  /**
   * Reverse name-based conversion into the entity enum, with the same null and unknown-name
   * behaviour.
   */
  protected net.pelnono.app.pos.common.entities.TSETransactionType toEntity_transactionType(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    if (dto.getTransactionType() != null) {
      return net.pelnono.app.pos.common.entities.TSETransactionType.valueOf(dto.getTransactionType().name());
    } else {
      return null;
    }
  }
  
  protected String toDto_transactionSubtype(final DSFin_Slip in, final MappingContext context) {
    return in.getTransactionSubtype();
  }
  
  protected String toEntity_transactionSubtype(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getTransactionSubtype();
  }
  
  protected String toDto_cashierID(final DSFin_Slip in, final MappingContext context) {
    return in.getCashierID();
  }
  
  protected String toEntity_cashierID(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCashierID();
  }
  
  protected String toDto_customerName(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerName();
  }
  
  protected String toEntity_customerName(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerName();
  }
  
  protected String toDto_customerID(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerID();
  }
  
  protected String toEntity_customerID(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerID();
  }
  
  protected String toDto_customerType(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerType();
  }
  
  protected String toEntity_customerType(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerType();
  }
  
  protected String toDto_customerStreet(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerStreet();
  }
  
  protected String toEntity_customerStreet(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerStreet();
  }
  
  protected String toDto_customerZipCode(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerZipCode();
  }
  
  protected String toEntity_customerZipCode(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerZipCode();
  }
  
  protected String toDto_customerCity(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerCity();
  }
  
  protected String toEntity_customerCity(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerCity();
  }
  
  protected String toDto_customerCountry(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerCountry();
  }
  
  protected String toEntity_customerCountry(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerCountry();
  }
  
  protected String toDto_customerUst(final DSFin_Slip in, final MappingContext context) {
    return in.getCustomerUst();
  }
  
  protected String toEntity_customerUst(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getCustomerUst();
  }
  
  protected String toDto_remarks(final DSFin_Slip in, final MappingContext context) {
    return in.getRemarks();
  }
  
  protected String toEntity_remarks(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getRemarks();
  }
  
  protected String toDto_slipGroup(final DSFin_Slip in, final MappingContext context) {
    return in.getSlipGroup();
  }
  
  protected String toEntity_slipGroup(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    return dto.getSlipGroup();
  }
  
  /**
   * Always returns null and mapToDTO does not call it, so the DTO never receives references from
   * this mapper.
   */
  protected List<DSFin_ReferenceDto> toDto_referencedData(final DSFin_Slip in, final MappingContext context) {
    // 1:n cascading relation attribute will NOT be mapped here
    return null;
  }
  
  /**
   * Unlike the single references, the child mapper is fetched for the declared DTO and entity
   * classes, not a runtime class.
   */
  protected List<DSFin_Reference> toEntity_referencedData(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    // 1:n cascading relation attribute will be mapped here
    
    final org.eclipse.osbp.dsl.dto.lib.IMapper<DSFin_ReferenceDto, DSFin_Reference> mapper = getToEntityMapper(
        DSFin_ReferenceDto.class, 
        DSFin_Reference.class);
    
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    @SuppressWarnings("unchecked")
    final IEntityMappingList<DSFin_ReferenceDto> childsList = (IEntityMappingList<DSFin_ReferenceDto>) dto.internalGetReferencedData();
    
    // A null internal list is skipped, leaving the entity's existing references unchanged.
    if(childsList != null) {
      // The mapping list drives the merge: it calls the first callback to attach a mapped child
      // through addToReferencedData and the second to detach one through
      // internalRemoveFromReferencedData.
      childsList.mapToEntity(
        mapper,
        slave -> {
          in.addToReferencedData((DSFin_Reference) slave); },
        slave -> {
          in.internalRemoveFromReferencedData((DSFin_Reference) slave);}
      );
    }
    
    
    // The merge works through the callbacks, so the returned list is always null and mapToEntity
    // ignores it.
    return null;
    
  }
  
  protected List<DSFin_PositionDto> toDto_positions(final DSFin_Slip in, final MappingContext context) {
    // 1:n cascading relation attribute will NOT be mapped here
    return null;
  }
  
  /**
   * Merges position DTOs into the entity's positions the same way as referencedData, attaching
   * through addToPositions and detaching through internalRemoveFromPositions.
   */
  protected List<DSFin_Position> toEntity_positions(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    // 1:n cascading relation attribute will be mapped here
    
    final org.eclipse.osbp.dsl.dto.lib.IMapper<DSFin_PositionDto, DSFin_Position> mapper = getToEntityMapper(
        DSFin_PositionDto.class, 
        DSFin_Position.class);
    
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    @SuppressWarnings("unchecked")
    final IEntityMappingList<DSFin_PositionDto> childsList = (IEntityMappingList<DSFin_PositionDto>) dto.internalGetPositions();
    
    if(childsList != null) {
      childsList.mapToEntity(
        mapper,
        slave -> {
          in.addToPositions((DSFin_Position) slave); },
        slave -> {
          in.internalRemoveFromPositions((DSFin_Position) slave);}
      );
    }
    
    
    return null;
    
  }
  
  protected List<DSFin_TSEProtocolDataDto> toDto_tseData(final DSFin_Slip in, final MappingContext context) {
    // 1:n cascading relation attribute will NOT be mapped here
    return null;
  }
  
  /**
   * Merges TSE protocol data DTOs the same way, through addToTseData and
   * internalRemoveFromTseData; a null list leaves the entity's data unchanged.
   */
  protected List<DSFin_TSEProtocolData> toEntity_tseData(final DSFin_SlipDto dto, final DSFin_Slip in, final MappingContext context) {
    // 1:n cascading relation attribute will be mapped here
    
    final org.eclipse.osbp.dsl.dto.lib.IMapper<DSFin_TSEProtocolDataDto, DSFin_TSEProtocolData> mapper = getToEntityMapper(
        DSFin_TSEProtocolDataDto.class, 
        DSFin_TSEProtocolData.class);
    
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    @SuppressWarnings("unchecked")
    final IEntityMappingList<DSFin_TSEProtocolDataDto> childsList = (IEntityMappingList<DSFin_TSEProtocolDataDto>) dto.internalGetTseData();
    
    if(childsList != null) {
      childsList.mapToEntity(
        mapper,
        slave -> {
          in.addToTseData((DSFin_TSEProtocolData) slave); },
        slave -> {
          in.internalRemoveFromTseData((DSFin_TSEProtocolData) slave);}
      );
    }
    
    
    return null;
    
  }
  
  @Override
  public String createDtoHash(final Object dto) {
    // The key is built from DSFin_SlipDto.class and the given object, so DTO keys are kept apart
    // from entity keys that use DSFin_Slip.class.
    return HashUtil.createObjectWithIdHash(DSFin_SlipDto.class, dto);
  }
  
  @Override
  public String createEntityHash(final Object entity) {
    return HashUtil.createObjectWithIdHash(DSFin_Slip.class, entity);
  }
}
