/*
 * Copies customer records in both directions between the BID_Customer entity and BID_CustomerDto.
 * Each field goes through its own protected toDto_ or toEntity_ hook, so a subclass can change one
 * field by overriding one method. Both mapToDTO and mapToEntity register their target in the
 * shared MappingContext before copying any field, and toEntity_headEntry checks that same context
 * before it asks the entity manager or builds a new OSInterchangeHead. The mapperAccess field is
 * set by bindMapperAccess and cleared by unbindMapperAccess; it must be bound before mapping a DTO
 * whose head entry is resolved and non-null. The head entry only goes from DTO to entity, because
 * mapToDTO never sets it.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_CustomerDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Customer;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_CustomerDtoMapper<DTO extends BID_CustomerDto, ENTITY extends BID_Customer> implements IMapper<DTO, ENTITY> {
  /**
   * Looks up mappers for related types. It is null until bindMapperAccess runs and null again
   * after unbindMapperAccess, and in those states getToDtoMapper and getToEntityMapper throw a
   * NullPointerException.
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
   * The argument is ignored, so the field is cleared no matter which instance is passed.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_Customer createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.BID_Customer();
  }
  
  @Override
  public BID_CustomerDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.BID_CustomerDto();
  }
  
  @Override
  public void mapToDTO(final BID_CustomerDto dto, final BID_Customer entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is registered under createDtoHash(entity) before any field is copied. Any lookup by
    // that key later in the same mapping run therefore gets this DTO instead of a second copy.
    context.register(createDtoHash(entity), dto);
    dto.setId(toDto_id(entity, context));
    dto.setVersion(toDto_version(entity, context));
    dto.setCreationDate(toDto_creationDate(entity, context));
    dto.setCreationTime(toDto_creationTime(entity, context));
    dto.setSeq(toDto_seq(entity, context));
    dto.setCcid(toDto_ccid(entity, context));
    dto.setProcessed(toDto_processed(entity, context));
    dto.setChangeType(toDto_changeType(entity, context));
    dto.setCustomerId(toDto_customerId(entity, context));
    dto.setCustomerGLN(toDto_customerGLN(entity, context));
    dto.setName1(toDto_name1(entity, context));
    dto.setName2(toDto_name2(entity, context));
    dto.setStreet(toDto_street(entity, context));
    dto.setPoBox(toDto_poBox(entity, context));
    dto.setCountryCode(toDto_countryCode(entity, context));
    dto.setPostalCode(toDto_postalCode(entity, context));
    dto.setPostalCodePoBox(toDto_postalCodePoBox(entity, context));
    dto.setCity(toDto_city(entity, context));
  }
  
  @Override
  public void mapToEntity(final BID_CustomerDto dto, final BID_Customer entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity is registered under createEntityHash(dto) before its fields are set, so other
    // mappings in this context that reach the same DTO can find this entity. The DTO is also
    // recorded as the mapping root under the same key.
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
    // The head entry is written only when the DTO marks it resolved, and otherwise the entity
    // keeps the head entry it already had. A resolved head entry that is null clears the entity's
    // head entry.
    if (dto.is$$headEntryResolved()) {
      entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
    }
    entity.setCustomerId(toEntity_customerId(dto, entity, context));
    entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
    entity.setName1(toEntity_name1(dto, entity, context));
    entity.setName2(toEntity_name2(dto, entity, context));
    entity.setStreet(toEntity_street(dto, entity, context));
    entity.setPoBox(toEntity_poBox(dto, entity, context));
    entity.setCountryCode(toEntity_countryCode(dto, entity, context));
    entity.setPostalCode(toEntity_postalCode(dto, entity, context));
    entity.setPostalCodePoBox(toEntity_postalCodePoBox(dto, entity, context));
    entity.setCity(toEntity_city(dto, entity, context));
  }
  
  protected String toDto_id(final BID_Customer in, final MappingContext context) {
    return in.getId();
  }
  
  /**
   * This hook, like the other plain toEntity_ hooks here, ignores parentEntity and context. They
   * are in the signature so that an override can use them.
   */
  protected String toEntity_id(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_Customer in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_Customer in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_Customer in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_Customer in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  /**
   * ccid, customerId and customerGLN are primitive longs, and version, creationTime and seq are
   * ints. These values are copied as they are and can never be null.
   */
  protected long toDto_ccid(final BID_Customer in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_Customer in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * The entity and the DTO each have their own EChangeType enum, so the value crosses by constant
   * name. A null change type stays null, and a name the DTO enum lacks makes valueOf throw
   * IllegalArgumentException.
   */
  protected EChangeType toDto_changeType(final BID_Customer in, final MappingContext context) {
    if(in.getChangeType() != null) {
    	return EChangeType.valueOf(in.getChangeType().name());
    }
    return null;
  }
  
  /**
   * Works like toDto_changeType in reverse, looking up the DTO constant's name in the entity enum
   * with the same handling of null and missing names.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    if(in.getChangeType() != null) {
    	return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
    }
    return null;
  }
  
  /**
   * Resolves the DTO's head entry to an entity, stopping at the first step that succeeds. First it
   * tries the object registered in the context under the head mapper's entity hash. Next it tries
   * the stored OSInterchangeHead with the DTO's id, registering it under that hash so the first
   * step finds it next time. Last it builds a new entity filled by the head mapper. A null head
   * entry gives null.
   */
  protected OSInterchangeHead toEntity_headEntry(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    if(in.getHeadEntry() != null) {
    	// The head DTO's runtime class is passed, so a subclass of OSInterchangeHeadDto can get
    	// its own mapper. This call needs mapperAccess to be bound.
    	final IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper =getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	OSInterchangeHead entity = null;
    	// try to use the target from context instead of creating a new one
    	entity = context.get(mapper.createEntityHash(in.getHeadEntry()));
    	if(entity != null) {
    		return entity;
    	}
    	
    	entity = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class, in.getHeadEntry().getId());
    	if(entity != null){
    		context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
    		return entity;
    	}
    	
    	// This method does not register the new entity itself. It returns the entity once the
    	// nested mapToEntity call has filled it in the same context.
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getHeadEntry(), entity, context);
    	return entity;
    }
    return null;
  }
  
  protected long toDto_customerId(final BID_Customer in, final MappingContext context) {
    return in.getCustomerId();
  }
  
  protected long toEntity_customerId(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getCustomerId();
  }
  
  protected long toDto_customerGLN(final BID_Customer in, final MappingContext context) {
    return in.getCustomerGLN();
  }
  
  protected long toEntity_customerGLN(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getCustomerGLN();
  }
  
  protected String toDto_name1(final BID_Customer in, final MappingContext context) {
    return in.getName1();
  }
  
  protected String toEntity_name1(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getName1();
  }
  
  protected String toDto_name2(final BID_Customer in, final MappingContext context) {
    return in.getName2();
  }
  
  protected String toEntity_name2(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getName2();
  }
  
  protected String toDto_street(final BID_Customer in, final MappingContext context) {
    return in.getStreet();
  }
  
  protected String toEntity_street(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getStreet();
  }
  
  protected String toDto_poBox(final BID_Customer in, final MappingContext context) {
    return in.getPoBox();
  }
  
  protected String toEntity_poBox(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getPoBox();
  }
  
  protected String toDto_countryCode(final BID_Customer in, final MappingContext context) {
    return in.getCountryCode();
  }
  
  protected String toEntity_countryCode(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getCountryCode();
  }
  
  protected String toDto_postalCode(final BID_Customer in, final MappingContext context) {
    return in.getPostalCode();
  }
  
  protected String toEntity_postalCode(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getPostalCode();
  }
  
  protected String toDto_postalCodePoBox(final BID_Customer in, final MappingContext context) {
    return in.getPostalCodePoBox();
  }
  
  protected String toEntity_postalCodePoBox(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getPostalCodePoBox();
  }
  
  protected String toDto_city(final BID_Customer in, final MappingContext context) {
    return in.getCity();
  }
  
  protected String toEntity_city(final BID_CustomerDto in, final BID_Customer parentEntity, final MappingContext context) {
    return in.getCity();
  }
  
  /**
   * Builds the context key from the DTO class and the given object. mapToDTO passes the entity
   * here, so a DTO is keyed by the entity it came from.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_CustomerDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_Customer.class, in);
  }
}
