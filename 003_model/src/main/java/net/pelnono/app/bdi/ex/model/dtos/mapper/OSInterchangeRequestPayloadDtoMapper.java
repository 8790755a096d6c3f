/*
 * Copies the fields of an interchange request payload, including its byte array, between its
 * entity and DTO forms through a shared MappingContext. Each direction first registers its target
 * in the context and then sets every field from one protected per-field method. When mapping to
 * the entity, the reference to the owning interchange head is resolved only if the DTO marks it as
 * resolved. Resolving it calls a head mapper taken from the bound IMapperAccess, so
 * bindMapperAccess must have run first.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeRequestPayloadDto;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class OSInterchangeRequestPayloadDtoMapper<DTO extends OSInterchangeRequestPayloadDto, ENTITY extends OSInterchangeRequestPayload> implements IMapper<DTO, ENTITY> {
  private IMapperAccess mapperAccess;
  
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  /**
   * Binding and unbinding set the only state the mapper holds; unbindMapperAccess sets the field
   * to null regardless of its argument.
   */
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  public OSInterchangeRequestPayload createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload();
  }
  
  public OSInterchangeRequestPayloadDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.OSInterchangeRequestPayloadDto();
  }
  
  public void mapToDTO(final OSInterchangeRequestPayloadDto dto, final OSInterchangeRequestPayload in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    // Lets the DTO initialize itself from the entity before the fields are set one by one.
    dto.initialize(in);
    // The DTO is registered before any field is set, so a lookup with the entity's key during this
    // call sees this DTO.
    context.register(createDtoHash(in), dto);
    
    dto.setId(toDto_id(in, context));
    dto.setVersion(toDto_version(in, context));
    dto.setCreationDate(toDto_creationDate(in, context));
    dto.setCreationTime(toDto_creationTime(in, context));
    dto.setSeq(toDto_seq(in, context));
    // The payload is handed over as the array the getter returns; this mapper makes no copy of it.
    dto.setPayload(toDto_payload(in, context));
    dto.setProcessed(toDto_processed(in, context));
  }
  
  /**
   * The head reference is handled only here; mapToDTO never sets it on the DTO.
   */
  public void mapToEntity(final OSInterchangeRequestPayloadDto dto, final OSInterchangeRequestPayload in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	
  	dto.initialize(in);
  	context.register(createEntityHash(dto), in);
  	// The same key is used for both registrations: the entity for later context.get lookups, and
  	// the DTO as the mapping root.
  	context.registerMappingRoot(createEntityHash(dto), dto);
    
    in.setId(toEntity_id(dto, in, context));
    in.setVersion(toEntity_version(dto, in, context));
    in.setCreationDate(toEntity_creationDate(dto, in, context));
    in.setCreationTime(toEntity_creationTime(dto, in, context));
    in.setSeq(toEntity_seq(dto, in, context));
    in.setPayload(toEntity_payload(dto, in, context));
    in.setProcessed(toEntity_processed(dto, in, context));
    // With the flag unset, the entity keeps whatever head it had. With the flag set and no head in
    // the DTO, the head is set to null.
    if(dto.is$$headResolved()) {
      in.setHead(toEntity_head(dto, in, context));
    }
  }
  
  /**
   * The per-field methods below each return one getter's value unchanged and ignore the context; a
   * subclass can override any one of them.
   */
  protected String toDto_id(final OSInterchangeRequestPayload in, final MappingContext context) {
    String result_id = null;
    result_id = in.getId();
    
    return result_id;
  }
  
  protected String toEntity_id(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    String result_id = null;
    result_id = in.getId();
    
    return result_id;
  }
  
  protected int toDto_version(final OSInterchangeRequestPayload in, final MappingContext context) {
    int result_version = 0;
    result_version = in.getVersion();
    
    return result_version;
  }
  
  protected int toEntity_version(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    int result_version = 0;
    result_version = in.getVersion();
    
    return result_version;
  }
  
  protected Date toDto_creationDate(final OSInterchangeRequestPayload in, final MappingContext context) {
    Date result_creationDate = null;
    result_creationDate = in.getCreationDate();
    
    return result_creationDate;
  }
  
  protected Date toEntity_creationDate(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    Date result_creationDate = null;
    result_creationDate = in.getCreationDate();
    
    return result_creationDate;
  }
  
  protected int toDto_creationTime(final OSInterchangeRequestPayload in, final MappingContext context) {
    int result_creationTime = 0;
    result_creationTime = in.getCreationTime();
    
    return result_creationTime;
  }
  
  protected int toEntity_creationTime(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    int result_creationTime = 0;
    result_creationTime = in.getCreationTime();
    
    return result_creationTime;
  }
  
  protected int toDto_seq(final OSInterchangeRequestPayload in, final MappingContext context) {
    int result_seq = 0;
    result_seq = in.getSeq();
    
    return result_seq;
  }
  
  protected int toEntity_seq(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    int result_seq = 0;
    result_seq = in.getSeq();
    
    return result_seq;
  }
  
  /**
   * This is a byte array rather than a String, so null and empty arrays both pass through as
   * given.
   */
  protected byte[] toDto_payload(final OSInterchangeRequestPayload in, final MappingContext context) {
    byte[] result_payload = null;
    result_payload = in.getPayload();
    
    return result_payload;
  }
  
  protected byte[] toEntity_payload(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    byte[] result_payload = null;
    result_payload = in.getPayload();
    
    return result_payload;
  }
  
  protected boolean toDto_processed(final OSInterchangeRequestPayload in, final MappingContext context) {
    boolean result_processed = false;
    result_processed = in.getProcessed();
    
    return result_processed;
  }
  
  protected boolean toEntity_processed(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    boolean result_processed = false;
    result_processed = in.getProcessed();
    
    return result_processed;
  }
  
  /**
   * Tries the context first, then the entity manager by the head's id, and only then creates a new
   * head and maps it. A head seen twice in one context therefore maps to one instance.
   */
  protected OSInterchangeHead toEntity_head(final OSInterchangeRequestPayloadDto in, final OSInterchangeRequestPayload parentEntity, final MappingContext context) {
    OSInterchangeHead result_head = null;
    
    if(in.getHead() != null){
      // The head mapper is chosen by the runtime class of the head DTO. If no mapper is found, the
      // IllegalStateException below stops the mapping.
      IMapper<OSInterchangeHeadDto, OSInterchangeHead> basicMapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHead().getClass(), net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
      if(basicMapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      OSInterchangeHead cachedResult_head = null;
      cachedResult_head = (OSInterchangeHead)context.get(basicMapper.createEntityHash(in.getHead()));
      if (cachedResult_head != null) {
        return cachedResult_head;
      }
      // A head found in the database is registered under the mapper's hash and returned without
      // copying the DTO's head fields onto it.
      cachedResult_head = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class, in.getHead().getId());
      if (cachedResult_head != null) {
        context.register(basicMapper.createEntityHash(in.getHead()), cachedResult_head);
        return cachedResult_head;
      }
      result_head = basicMapper.createEntity();
      // Recursive mapping reuses the same context, so a head that refers back to payloads already
      // registered here can find them.
      basicMapper.mapToEntity(in.getHead(), result_head, context);
    }
    
    return result_head;
  }
  
  public String createDtoHash(final Object in){
    return HashUtil.createObjectWithIdHash(OSInterchangeRequestPayloadDto.class, in);
  }
  
  /**
   * Keys entity-side registrations with the entity class, while createDtoHash uses the DTO class.
   */
  public String createEntityHash(final Object in){
    return HashUtil.createObjectWithIdHash(OSInterchangeRequestPayload.class, in);
  }
}
