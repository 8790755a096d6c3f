/*
 * Converts an order placement feedback area between its entity and its DTO, both ways, sharing one
 * MappingContext so that objects already mapped in a pass are looked up instead of duplicated.
 * Each map method requires a context, initializes the DTO from the entity, registers the target
 * under an id-based hash, and then copies the fields through protected per-field hooks that
 * subclasses may override. Only the entity direction touches the reply reference, which is
 * resolved last, after all scalar fields, through a nested mapper obtained from the bound
 * IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementFeedbackAreaDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * The generated Mapper to map between BID_OrderPlacementFeedbackArea and BID_OrderPlacementFeedbackAreaDto.
 */
@SuppressWarnings("all")
public class BID_OrderPlacementFeedbackAreaDtoMapper<DTO extends BID_OrderPlacementFeedbackAreaDto, ENTITY extends BID_OrderPlacementFeedbackArea> implements IMapper<DTO, ENTITY> {
  
  /**
   * This field is null before bindMapperAccess and after unbindMapperAccess; the lookup helpers
   * need it to be non-null.
   */
  private IMapperAccess mapperAccess;
  
  protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Called by toEntity_reply with the reply DTO's runtime class as the key for the mapper lookup.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  /**
   * This must run before mapping a DTO whose resolved reply is non-null, since that path asks the
   * access for the reply mapper.
   */
  protected void bindMapperAccess(IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * The field is cleared no matter which access instance is passed in.
   */
  protected void unbindMapperAccess(IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_OrderPlacementFeedbackArea createEntity() {
    return new BID_OrderPlacementFeedbackArea();
  }
  
  @Override
  public BID_OrderPlacementFeedbackAreaDto createDto() {
    return new BID_OrderPlacementFeedbackAreaDto();
  }
  
  @Override
  public void mapToDTO(BID_OrderPlacementFeedbackAreaDto dto, BID_OrderPlacementFeedbackArea entity, MappingContext context) {
    // This guard runs first, so a null context is rejected before any field is written.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is registered under a hash of the entity before its fields are filled, so a nested
    // mapping in the same context that asks for this entity finds this DTO.
    context.register(createDtoHash(entity), dto);
    dto.setId(toDto_id(entity, context));
    dto.setVersion(toDto_version(entity, context));
    dto.setCreationDate(toDto_creationDate(entity, context));
    dto.setCreationTime(toDto_creationTime(entity, context));
    dto.setSeq(toDto_seq(entity, context));
    dto.setCcid(toDto_ccid(entity, context));
    dto.setProcessed(toDto_processed(entity, context));
    dto.setCustomerOrderNumber(toDto_customerOrderNumber(entity, context));
    dto.setCustomerItemNumber(toDto_customerItemNumber(entity, context));
    dto.setMessageReturnCode(toDto_messageReturnCode(entity, context));
    // The reply reference is not copied in this direction; the DTO receives only the scalar fields
    // above.
    dto.setMessageText(toDto_messageText(entity, context));
  }
  
  @Override
  public void mapToEntity(BID_OrderPlacementFeedbackAreaDto dto, BID_OrderPlacementFeedbackArea entity, MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity and the DTO as mapping root share one key derived from the DTO's id. This lets a
    // nested mapping that refers back to this DTO get this entity from the context.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    entity.setId(toEntity_id(dto, entity, context));
    entity.setVersion(toEntity_version(dto, entity, context));
    entity.setCreationDate(toEntity_creationDate(dto, entity, context));
    entity.setCreationTime(toEntity_creationTime(dto, entity, context));
    entity.setSeq(toEntity_seq(dto, entity, context));
    entity.setCcid(toEntity_ccid(dto, entity, context));
    entity.setProcessed(toEntity_processed(dto, entity, context));
    entity.setCustomerOrderNumber(toEntity_customerOrderNumber(dto, entity, context));
    entity.setCustomerItemNumber(toEntity_customerItemNumber(dto, entity, context));
    entity.setMessageReturnCode(toEntity_messageReturnCode(dto, entity, context));
    entity.setMessageText(toEntity_messageText(dto, entity, context));
    // The reply is assigned only when the DTO reports it resolved; an unresolved reply leaves the
    // entity's current reply unchanged instead of setting it to null.
    if (dto.is$$replyResolved()) {
      entity.setReply(toEntity_reply(dto, entity, context));
    }
  }
  
  protected String toDto_id(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected String toDto_customerOrderNumber(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getCustomerOrderNumber();
  }
  
  protected String toEntity_customerOrderNumber(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getCustomerOrderNumber();
  }
  
  /**
   * The item number is carried as a long, while the order number is a String.
   */
  protected long toDto_customerItemNumber(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getCustomerItemNumber();
  }
  
  protected long toEntity_customerItemNumber(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getCustomerItemNumber();
  }
  
  protected String toDto_messageReturnCode(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getMessageReturnCode();
  }
  
  protected String toEntity_messageReturnCode(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getMessageReturnCode();
  }
  
  protected String toDto_messageText(final BID_OrderPlacementFeedbackArea in,
      final MappingContext context) {
    return in.getMessageText();
  }
  
  protected String toEntity_messageText(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    return in.getMessageText();
  }
  
  /**
   * Returns the reply entity for the DTO's reply. The context is checked first, then the entity
   * manager by the reply's id, and if both miss, a new entity is mapped from the reply DTO. For
   * example, a reply with id "R" that is not yet in the context but exists in the database is
   * loaded, registered in the context and returned. A null reply returns null, which clears the
   * entity's reply.
   */
  protected BID_OrderPlacementReply toEntity_reply(final BID_OrderPlacementFeedbackAreaDto in,
      final BID_OrderPlacementFeedbackArea parentEntity, final MappingContext context) {
    if (in.getReply() != null) {
      IMapper<BID_OrderPlacementReplyDto, BID_OrderPlacementReply> mapper = getToEntityMapper((Class<BID_OrderPlacementReplyDto>) in.getReply().getClass(), BID_OrderPlacementReply.class);
      if (mapper == null) {
      	// This is thrown when the access returns no entity mapper for the reply DTO's runtime
      	// class.
      	throw new IllegalStateException("Mapper must not be null!");
      }
      BID_OrderPlacementReply entity = null;
      // try to get from context
      entity = (BID_OrderPlacementReply)context.get(mapper.createEntityHash(in.getReply()));
      if (entity != null) {
      	return entity;
      }
      // try to find locally
      entity = (BID_OrderPlacementReply)context.findEntityByEntityManager(BID_OrderPlacementReply.class, in.getReply().getId());
      if (entity != null) {
      	// This caches the loaded reply in the context so that repeated references in the same pass
      	// skip the entity manager.
      	context.register(mapper.createEntityHash(in.getReply()), entity);
      	return entity;     
      } else {
      	// A new reply entity is created and filled by the nested mapper when the id is unknown to
      	// both the context and the entity manager.
      	entity = mapper.createEntity();
      	mapper.mapToEntity(in.getReply(), entity, context);
      	return entity;
      }
    }
    return null;
  }
  
  /**
   * The key pairs the DTO class with the id of the object passed; mapToDTO passes the entity, so
   * the key reflects the entity's id.
   */
  public String createDtoHash(Object in) {
    return HashUtil.createObjectWithIdHash(BID_OrderPlacementFeedbackAreaDto.class, in);
  }
  
  /**
   * mapToEntity passes the DTO, so the key pairs the entity class with the DTO's id, and the same
   * key is used for both registrations.
   */
  @Override
  public String createEntityHash(Object in) {
    return HashUtil.createObjectWithIdHash(BID_OrderPlacementFeedbackArea.class, in);
  }
  
}
