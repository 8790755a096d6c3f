/*
 * Maps an order placement request between its persistence entity and its DTO in both directions,
 * copying each field through a matching protected toDto_ or toEntity_ method that a subclass can
 * override one field at a time. Both map methods need a MappingContext and register their target
 * in it under a hash before any field is copied, so later lookups in the same context reach the
 * object being built. Enum fields cross between the entity and DTO enum types by constant name.
 * Only mapToEntity follows the head entry reference, through a mapper fetched from the
 * IMapperAccess, which must be bound first.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.EProcessingTypeCode;
import net.pelnono.app.bdi.ex.model.dtos.EYesNo;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_OrderPlacementRequestDtoMapper<DTO extends BID_OrderPlacementRequestDto, ENTITY extends BID_OrderPlacementRequest> implements IMapper<DTO, ENTITY> {
  /**
   * Source of mappers for referenced types. It is set by bindMapperAccess and set back to null by
   * unbindMapperAccess, so the two lookup methods throw NullPointerException while it is unbound.
   */
  private IMapperAccess mapperAccess;
  
  /**
   * Looks up the mapper for a DTO/entity class pair through the bound access object. Nothing is
   * cached here, so each call asks the access object again.
   */
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * toEntity_headEntry passes the head DTO's runtime class, so the mapper that comes back matches
   * the concrete DTO subtype that was handed in.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  /**
   * Binding hook that stores the access object every later mapper lookup goes through.
   */
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * Clears the field whatever argument is passed, because the argument is not compared with the
   * stored instance.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  /**
   * Returns a new empty entity for a caller to fill with mapToEntity. toEntity_headEntry uses the
   * head mapper's createEntity in the same way.
   */
  public BID_OrderPlacementRequest createEntity() {
    return new BID_OrderPlacementRequest();
  }
  
  public BID_OrderPlacementRequestDto createDto() {
    return new BID_OrderPlacementRequestDto();
  }
  
  /**
   * toDTO Mapper Method
   */
  public void mapToDTO(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest in, final MappingContext context) {
    // The context check comes first, so a missing context fails with a clear message before the
    // dto is initialized or anything is registered.
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // The dto is registered before its fields are copied. Any lookup of this entity's DTO hash in
    // the same context therefore returns this dto instead of leading to a second copy.
    context.register(createDtoHash(in), dto);
    
    dto.setId(toDto_id(in, context));
    
    dto.setCcid(toDto_ccid(in, context));
    
    dto.setProcessed(toDto_processed(in, context));
    
    dto.setCustomerGLN(toDto_customerGLN(in, context));
    
    dto.setSupplierId(toDto_supplierId(in, context));
    
    dto.setCustomerOrderNumber(toDto_customerOrderNumber(in, context));
    
    dto.setSalesDate(toDto_salesDate(in, context));
    
    dto.setOrderComment(toDto_orderComment(in, context));
    
    // Enum fields go through a name-based conversion; every other field in this method is copied
    // as it is.
    dto.setProcessingTypeCode(toDto_processingTypeCode(in, context));
    
    dto.setCheckOrder(toDto_checkOrder(in, context));
    
    dto.setName1(toDto_name1(in, context));
    
    dto.setName2(toDto_name2(in, context));
    
    dto.setCareOf(toDto_careOf(in, context));
    
    dto.setStreet(toDto_street(in, context));
    
    dto.setPostalCode(toDto_postalCode(in, context));
    
    dto.setCity(toDto_city(in, context));
    
    dto.setPhone(toDto_phone(in, context));
    
    dto.setMobile(toDto_mobile(in, context));
    
    dto.setFax(toDto_fax(in, context));
    
    dto.setEmail(toDto_email(in, context));
    
  }
  
  /**
   * toEntity Mapper Method
   */
  public void mapToEntity(final BID_OrderPlacementRequestDto in, final BID_OrderPlacementRequest out, final MappingContext context) {
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    in.initialize(out);
    // The entity is keyed by createEntityHash of the DTO, the same kind of key toEntity_headEntry
    // computes from a head DTO. As a result, a DTO reached twice within one context maps to one
    // entity.
    context.register(createEntityHash(in), out);
    // The incoming DTO is also recorded in the context as the mapping root under that same key.
    context.registerMappingRoot(createEntityHash(in), in);
    
    out.setId(toEntity_id(in, out, context));
    
    out.setCcid(toEntity_ccid(in, out, context));
    
    out.setProcessed(toEntity_processed(in, out, context));
    
    out.setCustomerGLN(toEntity_customerGLN(in, out, context));
    
    out.setSupplierId(toEntity_supplierId(in, out, context));
    
    out.setCustomerOrderNumber(toEntity_customerOrderNumber(in, out, context));
    
    out.setSalesDate(toEntity_salesDate(in, out, context));
    
    out.setOrderComment(toEntity_orderComment(in, out, context));
    
    out.setProcessingTypeCode(toEntity_processingTypeCode(in, out, context));
    
    out.setCheckOrder(toEntity_checkOrder(in, out, context));
    
    out.setName1(toEntity_name1(in, out, context));
    
    out.setName2(toEntity_name2(in, out, context));
    
    out.setCareOf(toEntity_careOf(in, out, context));
    
    out.setStreet(toEntity_street(in, out, context));
    
    out.setPostalCode(toEntity_postalCode(in, out, context));
    
    out.setCity(toEntity_city(in, out, context));
    
    out.setPhone(toEntity_phone(in, out, context));
    
    out.setMobile(toEntity_mobile(in, out, context));
    
    out.setFax(toEntity_fax(in, out, context));
    
    out.setEmail(toEntity_email(in, out, context));
    
    // The head entry is written only when the DTO reports it as resolved. Otherwise out keeps
    // whatever head entry it already had, instead of being set to null.
    if(in.is$$headEntryResolved()) {
    	out.setHeadEntry(toEntity_headEntry(in, out, context));
    }
  }
  
  protected String toDto_id(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getId();
  }
  
  protected String toEntity_id(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getId();
  }
  
  /**
   * ccid, customerGLN and supplierId are primitive longs, so these copies have no null case to
   * handle.
   */
  protected long toDto_ccid(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getCcid();
  }
  
  protected long toEntity_ccid(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getCcid();
  }
  
  protected boolean toDto_processed(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getProcessed();
  }
  
  protected long toDto_customerGLN(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getCustomerGLN();
  }
  
  protected long toEntity_customerGLN(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getCustomerGLN();
  }
  
  protected long toDto_supplierId(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getSupplierId();
  }
  
  protected long toEntity_supplierId(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getSupplierId();
  }
  
  protected String toDto_customerOrderNumber(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getCustomerOrderNumber();
  }
  
  protected String toEntity_customerOrderNumber(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getCustomerOrderNumber();
  }
  
  protected Date toDto_salesDate(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getSalesDate();
  }
  
  protected Date toEntity_salesDate(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getSalesDate();
  }
  
  protected String toDto_orderComment(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getOrderComment();
  }
  
  protected String toEntity_orderComment(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getOrderComment();
  }
  
  /**
   * Converts by constant name: the entity constant becomes the DTO constant of the same name
   * through valueOf. valueOf throws IllegalArgumentException if the DTO enum has no constant with
   * that name, and null stays null.
   */
  protected EProcessingTypeCode toDto_processingTypeCode(final BID_OrderPlacementRequest entity, final MappingContext context) {
    if (entity.getProcessingTypeCode() != null) {
    	return EProcessingTypeCode.valueOf(entity.getProcessingTypeCode().name());
    }
    return null;
  }
  
  /**
   * Mirrors the conversion above, going from the DTO enum to the entity enum with the same name
   * rule and the same null handling.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EProcessingTypeCode toEntity_processingTypeCode(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    if (dto.getProcessingTypeCode() != null) {
    	return net.pelnono.app.bdi.ex.model.entities.EProcessingTypeCode.valueOf(dto.getProcessingTypeCode().name());
    }
    return null;
  }
  
  /**
   * checkOrder uses the same name-based conversion, here between the DTO and entity EYesNo types.
   */
  protected EYesNo toDto_checkOrder(final BID_OrderPlacementRequest entity, final MappingContext context) {
    if (entity.getCheckOrder() != null) {
    	return EYesNo.valueOf(entity.getCheckOrder().name());
    }
    return null;
  }
  
  protected net.pelnono.app.bdi.ex.model.entities.EYesNo toEntity_checkOrder(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    if (dto.getCheckOrder() != null) {
    	return net.pelnono.app.bdi.ex.model.entities.EYesNo.valueOf(dto.getCheckOrder().name());
    }
    return null;
  }
  
  protected String toDto_name1(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getName1();
  }
  
  protected String toEntity_name1(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getName1();
  }
  
  protected String toDto_name2(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getName2();
  }
  
  protected String toEntity_name2(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getName2();
  }
  
  protected String toDto_careOf(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getCareOf();
  }
  
  protected String toEntity_careOf(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getCareOf();
  }
  
  protected String toDto_street(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getStreet();
  }
  
  protected String toEntity_street(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getStreet();
  }
  
  protected String toDto_postalCode(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getPostalCode();
  }
  
  protected String toEntity_postalCode(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getPostalCode();
  }
  
  protected String toDto_city(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getCity();
  }
  
  protected String toEntity_city(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getCity();
  }
  
  protected String toDto_phone(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getPhone();
  }
  
  protected String toEntity_phone(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getPhone();
  }
  
  protected String toDto_mobile(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getMobile();
  }
  
  protected String toEntity_mobile(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getMobile();
  }
  
  protected String toDto_fax(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getFax();
  }
  
  protected String toEntity_fax(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getFax();
  }
  
  protected String toDto_email(final BID_OrderPlacementRequest entity, final MappingContext context) {
    return entity.getEmail();
  }
  
  protected String toEntity_email(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    return dto.getEmail();
  }
  
  /**
   * Resolves the head entry in three steps, cheapest first. It tries an entity already registered
   * in this context under the head DTO's hash, then one found through the context's entity manager
   * by the head DTO's id, and only then builds a new entity filled by the head mapper.
   */
  protected OSInterchangeHead toEntity_headEntry(final BID_OrderPlacementRequestDto dto, final BID_OrderPlacementRequest parentEntity, final MappingContext context) {
    if (dto.getHeadEntry() != null) {
    	IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) dto.getHeadEntry().getClass(), OSInterchangeHead.class);
    		// Fails fast with IllegalStateException when no mapper is available for the head DTO's
    		// runtime class, rather than silently dropping the reference.
    		if(mapper == null){
    			throw new IllegalStateException("Mapper must not be null!");
    		}
    		OSInterchangeHead entity = null;
    		// A hit here means the same head DTO was already mapped in this context, for example
    		// for an earlier request sharing that head. That same instance is returned.
    		entity = context.get(mapper.createEntityHash(dto.getHeadEntry()));
    		if(entity != null){
    			return entity;
    		}
    		entity = context.findEntityByEntityManager(OSInterchangeHead.class, dto.getHeadEntry().getId());
    		if(entity != null){
    			// Registering the loaded entity lets later references to the same head DTO in this
    			// context stop at the first lookup instead of going to the entity manager again.
    			context.register(mapper.createEntityHash(dto.getHeadEntry()), entity);
    			return entity;
    		}
    		// Neither lookup found an entity, so a new one is created and filled from the head DTO
    		// using the shared context.
    		entity = mapper.createEntity();
    		mapper.mapToEntity(dto.getHeadEntry(), entity, context);
    		return entity;
    }
    // A null head DTO yields null. Because mapToEntity calls this only when the reference is
    // resolved, a resolved but empty head entry clears the entity's head.
    return null;
  }
  
  /**
   * Builds the context key from the DTO class and the given object; mapToDTO passes the entity
   * here.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto.class, in);
  }
  
  /**
   * Builds the key from the entity class and the given object. mapToEntity passes the DTO here,
   * which matches how toEntity_headEntry asks the head mapper for a key built from the head DTO.
   */
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.class, in);
  }
}
