/*
 * Maps customer party role records in both directions between the BID_CustomerPartyRole entity and
 * BID_CustomerPartyRoleDto. Each field has its own protected toDto_ or toEntity_ hook. Before
 * copying fields, each direction registers its target in the MappingContext. On the entity side,
 * the OSInterchangeHead head entry is resolved from that context, then from the entity manager,
 * and only then built fresh with a mapper obtained through mapperAccess. mapperAccess must be
 * bound with bindMapperAccess before any DTO whose resolved head entry is non-null is mapped. The
 * DTO direction leaves the head entry untouched.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_CustomerPartyRoleDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_CustomerPartyRoleDtoMapper<DTO extends BID_CustomerPartyRoleDto, ENTITY extends BID_CustomerPartyRole> implements IMapper<DTO, ENTITY> {
  /**
   * Source of mappers for related types. It is null before binding and after unbinding, and then
   * the two getter methods fail with a NullPointerException.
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
   * The passed instance is not compared, so any call clears the field.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_CustomerPartyRole createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole();
  }
  
  @Override
  public BID_CustomerPartyRoleDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.BID_CustomerPartyRoleDto();
  }
  
  @Override
  public void mapToDTO(final BID_CustomerPartyRoleDto dto, final BID_CustomerPartyRole entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is registered under a key derived from the entity before its fields are filled.
    // Later lookups in this mapping run with that key then return this DTO.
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
    dto.setPartnerRoleCode(toDto_partnerRoleCode(entity, context));
    dto.setRolePartnerId(toDto_rolePartnerId(entity, context));
    dto.setCustomerGLN(toDto_customerGLN(entity, context));
    dto.setRolePartnerGLN(toDto_rolePartnerGLN(entity, context));
  }
  
  @Override
  public void mapToEntity(final BID_CustomerPartyRoleDto dto, final BID_CustomerPartyRole entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity is registered under a key derived from the DTO and the entity class before any
    // field is set. The DTO is also marked as the mapping root for that key.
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
    // The head entry is skipped entirely unless the DTO reports it resolved, so an unresolved head
    // leaves the entity's current value in place. A resolved null sets it to null.
    if (dto.is$$headEntryResolved()) {
      entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
    }
    entity.setCustomerId(toEntity_customerId(dto, entity, context));
    entity.setPartnerRoleCode(toEntity_partnerRoleCode(dto, entity, context));
    entity.setRolePartnerId(toEntity_rolePartnerId(dto, entity, context));
    entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
    entity.setRolePartnerGLN(toEntity_rolePartnerGLN(dto, entity, context));
  }
  
  protected String toDto_id(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getId();
  }
  
  /**
   * Like the other plain toEntity_ hooks in this class, this one does not read parentEntity or
   * context. They are there for overrides.
   */
  protected String toEntity_id(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * Converts between two separate EChangeType enums by matching the constant name. Null maps to
   * null, and a name the DTO enum lacks throws IllegalArgumentException from valueOf.
   */
  protected EChangeType toDto_changeType(final BID_CustomerPartyRole in, final MappingContext context) {
    if(in.getChangeType() != null) {
    	return EChangeType.valueOf(in.getChangeType().name());
    }
    return null;
  }
  
  /**
   * Does the same name-based conversion toward the entity enum.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    if(in.getChangeType() != null) {
    	return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
    }
    return null;
  }
  
  /**
   * Returns null when the DTO has no head entry. Otherwise it returns, in order of preference, the
   * entity already registered in the context under the head mapper's entity hash, the stored
   * OSInterchangeHead found by the head DTO's id, or a new entity filled by the head mapper. A
   * stored entity is registered under that hash before it is returned, so a second reference to
   * the same head in this context takes the first branch.
   */
  protected OSInterchangeHead toEntity_headEntry(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    if(in.getHeadEntry() != null) {
    	// Uses the head DTO's actual class for the lookup, so a subclass can get a different
    	// mapper. If no mapper is found, an IllegalStateException is thrown.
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
    	
    	// This method registers nothing for the new entity. It hands the entity and the same
    	// context to the head mapper's mapToEntity, then returns it.
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getHeadEntry(), entity, context);
    	return entity;
    }
    return null;
  }
  
  protected long toDto_customerId(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getCustomerId();
  }
  
  protected long toEntity_customerId(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getCustomerId();
  }
  
  protected String toDto_partnerRoleCode(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getPartnerRoleCode();
  }
  
  protected String toEntity_partnerRoleCode(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getPartnerRoleCode();
  }
  
  /**
   * rolePartnerId, customerId, customerGLN and rolePartnerGLN are primitive longs, so they copy
   * straight across and cannot be null. partnerRoleCode is the only role field that can be null.
   */
  protected long toDto_rolePartnerId(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getRolePartnerId();
  }
  
  protected long toEntity_rolePartnerId(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getRolePartnerId();
  }
  
  protected long toDto_customerGLN(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getCustomerGLN();
  }
  
  protected long toEntity_customerGLN(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getCustomerGLN();
  }
  
  protected long toDto_rolePartnerGLN(final BID_CustomerPartyRole in, final MappingContext context) {
    return in.getRolePartnerGLN();
  }
  
  protected long toEntity_rolePartnerGLN(final BID_CustomerPartyRoleDto in, final BID_CustomerPartyRole parentEntity, final MappingContext context) {
    return in.getRolePartnerGLN();
  }
  
  /**
   * Builds the context key from the DTO class and the object passed in, which mapToDTO sets to the
   * entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_CustomerPartyRoleDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.class, in);
  }
}
