/*
 * Maps FeeGroup entities to DTOs and back in a shared MappingContext, copying the name and the
 * integer feeId in both directions after BaseUUIDDtoMapper has mapped the inherited fields. The
 * target is registered in the context under its hash before anything else is copied. Only the
 * entity direction also walks the DTO's groups and fees child lists, applying additions and
 * removals to the entity through its add and internalRemove methods. A null context is rejected
 * with IllegalArgumentException.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.FeeGroupDto;
import net.pelnono.app.pos.common.dtos.GroupLicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.entities.FeeGroup;
import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.LicenceFee;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class FeeGroupDtoMapper<DTO extends FeeGroupDto, ENTITY extends FeeGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public FeeGroup createEntity() {
    FeeGroup e = new FeeGroup();
    return e;
  }
  
  public FeeGroupDto createDto() {
    FeeGroupDto d = new FeeGroupDto();
    return d;
  }
  
  public void mapToDTO(final FeeGroupDto dto, final FeeGroup in, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    
    dto.setName(toDto_name(in, context));
    dto.setFeeId(toDto_feeId(in, context));
  }
  
  public void mapToEntity(final FeeGroupDto dto, final FeeGroup out, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(out);
    // out is registered before the child lists are mapped, so a lookup of this group's hash during
    // that mapping returns out rather than a new entity.
    context.register(createEntityHash(dto), out);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, out, context);
    
    out.setName(toEntity_name(dto, out, context));
    out.setFeeId(toEntity_feeId(dto, out, context));
    
    // child collections are synchronized through the add/remove callbacks
    toEntity_groups(dto, out, context);
    
    toEntity_fees(dto, out, context);
  }
  
  protected String toDto_name(final FeeGroup in, final MappingContext context) {
    String result = in.getName();
    return result;
  }
  
  protected String toEntity_name(final FeeGroupDto in, final FeeGroup parentEntity, final MappingContext context) {
    String result = in.getName();
    return result;
  }
  
  protected int toDto_feeId(final FeeGroup in, final MappingContext context) {
    int result = in.getFeeId();
    return result;
  }
  
  protected int toEntity_feeId(final FeeGroupDto in, final FeeGroup parentEntity, final MappingContext context) {
    int result = in.getFeeId();
    return result;
  }
  
  protected List<GroupLicenceDto> toDto_groups(final FeeGroup in, final MappingContext context) {
    List<GroupLicenceDto> result = null;
    return result;
  }
  
  /**
   * Looks up the mapper by the declared GroupLicenceDto class and throws IllegalStateException if
   * none exists, before the list is checked.
   */
  protected List<GroupLicence> toEntity_groups(final FeeGroupDto in, final FeeGroup parentEntity, final MappingContext context) {
    IMapper<GroupLicenceDto, GroupLicence> mapper = getToEntityMapper(GroupLicenceDto.class, GroupLicence.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    // A null groups list skips child mapping and leaves the entity's groups as they are.
    // mapToEntity does not use the returned null.
    IEntityMappingList<GroupLicenceDto> childsList = (IEntityMappingList<GroupLicenceDto>) in.internalGetGroups();
    if (childsList != null) {
      childsList.mapToEntity(mapper, e -> parentEntity.addToGroups(e), e -> parentEntity.internalRemoveFromGroups(e));
    }
    return null;
  }
  
  protected List<LicenceFeeDto> toDto_fees(final FeeGroup in, final MappingContext context) {
    List<LicenceFeeDto> result = null;
    return result;
  }
  
  /**
   * Works like toEntity_groups for the fees list, with addToFees and internalRemoveFromFees as the
   * callbacks.
   */
  protected List<LicenceFee> toEntity_fees(final FeeGroupDto in, final FeeGroup parentEntity, final MappingContext context) {
    IMapper<LicenceFeeDto, LicenceFee> mapper = getToEntityMapper(LicenceFeeDto.class, LicenceFee.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<LicenceFeeDto> childsList = (IEntityMappingList<LicenceFeeDto>) in.internalGetFees();
    if (childsList != null) {
      childsList.mapToEntity(mapper, e -> parentEntity.addToFees(e), e -> parentEntity.internalRemoveFromFees(e));
    }
    return null;
  }
  
  /**
   * Builds the DTO's context key with HashUtil, from the FeeGroupDto class and the passed object.
   */
  public String createDtoHash(final Object dtoObj) {
    String hash = HashUtil.createObjectWithIdHash(FeeGroupDto.class, dtoObj);
    return hash;
  }
  
  public String createEntityHash(final Object entity) {
    String hash = HashUtil.createObjectWithIdHash(FeeGroup.class, entity);
    return hash;
  }
}
