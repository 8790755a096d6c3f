/*
 * Maps SecurityDeviceTse entities to DTOs and back. Both directions validate the context, register
 * the target object and let SecurityDeviceDtoMapper map the inherited fields. They then copy the
 * TSE-specific fields one at a time through protected toDto_/toEntity_ hooks, which a subclass can
 * override. Only the entity direction handles the sdInternals reference. toEntity_sdInternals
 * resolves it against the MappingContext cache first, then the entity manager, then a fresh
 * mapping.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.pos.tse.common.dtos.TSEType;
import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.entities.SecurityDeviceInternals;
import net.pelnono.app.pos.common.entities.SecurityDeviceTse;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class SecurityDeviceTseDtoMapper<DTO extends SecurityDeviceTseDto, ENTITY extends SecurityDeviceTse> extends SecurityDeviceDtoMapper<DTO, ENTITY> {
  @Override
  public SecurityDeviceTse createEntity() {
    return new net.pelnono.app.pos.common.entities.SecurityDeviceTse();
  }
  
  @Override
  public SecurityDeviceTseDto createDto() {
    return new net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto();
  }
  
  @Override
  public void mapToDTO(final SecurityDeviceTseDto dto, final SecurityDeviceTse in, final MappingContext context) {
    // Throws before any state changes, so a call without a context leaves both objects untouched.
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // The DTO is registered under the hash of the entity before any field is copied, so the
    // context already returns this DTO while the superclass and the hooks below run.
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
		// tseType and statusInformation are set after the inherited fields and before the device
		// fields. Each value goes through its own overridable hook.
		dto.setTseType(toDto_tseType(in, context));
		dto.setStatusInformation(toDto_statusInformation(in, context));
    
    // dto.sdNumber 
    dto.setSdNumber(toDto_sdNumber(in, context));
    
    // dto.adminPin 
    dto.setAdminPin(toDto_adminPin(in, context));
    
    // dto.adminPuk 
    dto.setAdminPuk(toDto_adminPuk(in, context));
    
    // dto.timePin 
    dto.setTimePin(toDto_timePin(in, context));
    
    // dto.timePuk 
    dto.setTimePuk(toDto_timePuk(in, context));
    
    // dto.webserviceHost 
    dto.setWebserviceHost(toDto_webserviceHost(in, context));
    
    // dto.webservicePort 
    dto.setWebservicePort(toDto_webservicePort(in, context));
  }
  
  @Override
  public void mapToEntity(final SecurityDeviceTseDto dto, final SecurityDeviceTse in, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // The key comes from createEntityHash(dto), the same key a resolver builds from a DTO
    // reference. A nested reference to this device in the same context therefore yields this
    // entity rather than a new or reloaded one.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot((createEntityHash(dto)), dto);
    // The superclass runs only after registration, so this entity is already in the context when
    // inherited references are mapped.
    super.mapToEntity(dto, in, context);
		in.setTseType(toEntity_tseType(dto, in, context));
		in.setStatusInformation(toEntity_statusInformation(dto, in, context));
    
    // in.sdNumber 
    in.setSdNumber(toEntity_sdNumber(dto, in, context));
    
    // in.adminPin 
    in.setAdminPin(toEntity_adminPin(dto, in, context));
    
    // in.adminPuk 
    in.setAdminPuk(toEntity_adminPuk(dto, in, context));
    
    // in.timePin 
    in.setTimePin(toEntity_timePin(dto, in, context));
    
    // in.timePuk 
    in.setTimePuk(toEntity_timePuk(dto, in, context));
    
    // in.webserviceHost 
    in.setWebserviceHost(toEntity_webserviceHost(dto, in, context));
    
    // in.webservicePort 
    in.setWebservicePort(toEntity_webservicePort(dto, in, context));
    
    // in.sdInternals 
    if (dto.is$$sdInternalsResolved()) {
    // The entity's link is overwritten only when the DTO reports the reference as resolved;
    // otherwise the current sdInternals stays. When it is resolved and the DTO holds null, the
    // hook returns null and the link is cleared.
    in.setSdInternals(toEntity_sdInternals(dto, in, context));
    }
  }
  
  /**
   * Each toDto_ hook reads the entity getter and each toEntity_ hook reads the DTO getter,
   * ignoring parentEntity and context. Override a single hook to transform one field without
   * touching the mapping order.
   */
  protected int toDto_sdNumber(final SecurityDeviceTse in, final MappingContext context) {
    return in.getSdNumber();
  }
  
  protected int toEntity_sdNumber(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    return in.getSdNumber();
  }
  
  protected String toDto_adminPin(final SecurityDeviceTse in, final MappingContext context) {
    return in.getAdminPin();
  }
  
  protected String toEntity_adminPin(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    return in.getAdminPin();
  }
  
  protected String toDto_adminPuk(final SecurityDeviceTse in, final MappingContext context) {
    return in.getAdminPuk();
  }
  
  protected String toEntity_adminPuk(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    return in.getAdminPuk();
  }
  
  protected String toDto_timePin(final SecurityDeviceTse in, final MappingContext context) {
    return in.getTimePin();
  }
  
  protected String toEntity_timePin(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    return in.getTimePin();
  }
  
  protected String toDto_timePuk(final SecurityDeviceTse in, final MappingContext context) {
    return in.getTimePuk();
  }
  
  protected String toEntity_timePuk(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    return in.getTimePuk();
  }
  
  protected String toDto_webserviceHost(final SecurityDeviceTse in, final MappingContext context) {
    return in.getWebserviceHost();
  }
  
  protected String toEntity_webserviceHost(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    return in.getWebserviceHost();
  }
  
  protected int toDto_webservicePort(final SecurityDeviceTse in, final MappingContext context) {
    return in.getWebservicePort();
  }
  
  protected int toEntity_webservicePort(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    return in.getWebservicePort();
  }
  
  /**
   * Resolves the DTO's sdInternals to an entity in three steps: the context cache under the
   * mapper's entity hash, then the entity manager by the DTO's id, and only if both miss, a new
   * entity mapped from the DTO. The mapper is chosen by the DTO's runtime class, so a DTO subclass
   * selects its own mapper. A missing mapper throws IllegalStateException.
   */
  protected SecurityDeviceInternals toEntity_sdInternals(final SecurityDeviceTseDto in, final SecurityDeviceTse parentEntity, final MappingContext context) {
    if(in.getSdInternals() != null) {
      final IMapper<SecurityDeviceInternalsDto, SecurityDeviceInternals> mapper = getToEntityMapper(in.getSdInternals().getClass(), net.pelnono.app.pos.common.entities.SecurityDeviceInternals.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      SecurityDeviceInternals entity = null;
      
      entity = (SecurityDeviceInternals) context.get(mapper.createEntityHash(in.getSdInternals()));
      if(entity != null) {
        return entity;
      }
      
      entity = (SecurityDeviceInternals) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.SecurityDeviceInternals.class, in.getSdInternals().getId());
      if(entity != null) {
        // Registering the loaded entity lets later references to the same DTO in this mapping hit
        // the cache instead of querying the entity manager again.
        context.register(mapper.createEntityHash(in.getSdInternals()), entity);
        return entity;
      }
      
      // Registration of the new entity is left to mapper.mapToEntity, as each mapToEntity here
      // does before mapping fields.
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getSdInternals(), entity, context);
      return entity;
    }
    
    // A null reference yields null, which mapToEntity writes only when the reference is resolved.
    return null;
  }
  
	protected TSEType toDto_tseType(SecurityDeviceTse in, MappingContext context) {
		return in.getTseType();
	}

	protected TSEType toEntity_tseType(SecurityDeviceTseDto in, SecurityDeviceTse parentEntity, MappingContext context) {
		return in.getTseType();
	}

	protected byte[] toDto_statusInformation(SecurityDeviceTse in, MappingContext context) {
		return in.getStatusInformation();
	}

	protected byte[] toEntity_statusInformation(SecurityDeviceTseDto in, SecurityDeviceTse parentEntity, MappingContext context) {
		return in.getStatusInformation();
	}

  /**
   * createDtoHash keys DTOs and createEntityHash keys entities, and callers must use the one
   * matching what they look up. For example, toEntity_sdInternals passes a DTO to createEntityHash
   * to find the entity.
   */
  @Override
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SecurityDeviceTseDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SecurityDeviceTse.class, in);
  }
}
