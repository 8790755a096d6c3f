/*
 * Converts CustomerMultiGroup entities to DTOs and back. The group type can point to a master of
 * its own type and hold member groups of its own type, alongside head and group-member
 * collections. mapToDTO copies only the name. mapToEntity copies the name, merges the heads,
 * members and groups collections through their mappers, and resolves the master. Each target is
 * registered in the non-null MappingContext before its references are followed, which lets
 * self-references resolve to instances already in the context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CustomerGroupHeadDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupMemberDto;
import net.pelnono.app.pos.common.dtos.CustomerMultiGroupDto;
import net.pelnono.app.pos.common.entities.CustomerGroupHead;
import net.pelnono.app.pos.common.entities.CustomerGroupMember;
import net.pelnono.app.pos.common.entities.CustomerMultiGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * DTO Mapper class that has mapping methods for entity {@link CustomerMultiGroup}  and {@link CustomerMultiGroupDto }.
 */
@SuppressWarnings("all")
public class CustomerMultiGroupDtoMapper<DTO extends CustomerMultiGroupDto, ENTITY extends CustomerMultiGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  /** 
   * This method creates a new entity instance
   */
  @Override
  public CustomerMultiGroup createEntity() {
    return new CustomerMultiGroup();
  }
  
  /** 
   * This method creates a new DTO instance
   */
  @Override
  public CustomerMultiGroupDto createDto() {
    return new CustomerMultiGroupDto();
  }
  
  /** 
   * Maps the entity {@link CustomerMultiGroup } into the DTO  {@link CustomerMultiGroupDto }.
   */
  @Override
  public void mapToDTO(final CustomerMultiGroupDto dto, final CustomerMultiGroup entity, final MappingContext context) {
    // A null context fails before anything is mapped.
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is registered before super so later lookups in this run receive this instance.
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
    dto.setName(toDto_name(entity, context));
  }
  
  /** 
   * Maps the DTO {@link CustomerMultiGroupDto } into the entity {@link CustomerMultiGroup }.
   */
  @Override
  public void mapToEntity(final CustomerMultiGroupDto dto, final CustomerMultiGroup entity, final MappingContext context) {
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // Registration must come before the heads, master and members steps, because these can reach
    // CustomerMultiGroup objects again, and the master lookup returns a registered instance rather
    // than mapping it anew.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    entity.setName(toEntity_name(dto, entity, context));
    // The collection steps change the entity through its add and remove methods, so their null
    // results are ignored.
    toEntity_heads(dto, entity, context);
    // The master is set only when the DTO marks it resolved; an unresolved master leaves the
    // entity's link as it is.
    boolean _is$$masterResolved = dto.is$$masterResolved();
    if (_is$$masterResolved) {
      entity.setMaster(toEntity_master(dto, entity, context));
    }
    toEntity_members(dto, entity, context);
    toEntity_groups(dto, entity, context);
  }
  
  protected String toDto_name(final CustomerMultiGroup in, final MappingContext context) {
    String _name = in.getName();
    return _name;
  }
  
  protected String toEntity_name(final CustomerMultiGroupDto in, final CustomerMultiGroup parentEntity, final MappingContext context) {
    String _name = in.getName();
    return _name;
  }
  
  protected List<CustomerGroupHeadDto> toDto_heads(final CustomerMultiGroup in, final MappingContext context) {
    return null;
  }
  
  /**
   * The head mapper is looked up by fixed classes before the list is checked, so a missing mapper
   * throws IllegalStateException even with no heads. A null internal heads list leaves the
   * entity's heads untouched.
   */
  protected List<CustomerGroupHead> toEntity_heads(final CustomerMultiGroupDto in, final CustomerMultiGroup parentEntity, final MappingContext context) {
    IMapper<CustomerGroupHeadDto, CustomerGroupHead> mapper = getToEntityMapper(CustomerGroupHeadDto.class, CustomerGroupHead.class);
    if ((mapper == null)) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<CustomerGroupHeadDto> childsList = (IEntityMappingList) in.internalGetHeads();
    if ((childsList != null)) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToHeads((CustomerGroupHead) child),
          child -> parentEntity.internalRemoveFromHeads((CustomerGroupHead) child));
    }
    return null;
  }
  
  /**
   * The master is resolved from the context, then from the entity manager by id, then by creating
   * and mapping a new group. Example, where getToEntityMapper returns this mapper class: group A
   * has master B whose master is A, and neither is in the database. A is registered, and B is
   * created and mapped, which registers B. B's master lookup then finds A in the context, so the
   * chain stops and B's master is the same A instance.
   */
  protected CustomerMultiGroup toEntity_master(final CustomerMultiGroupDto in, final CustomerMultiGroup parentEntity, final MappingContext context) {
    if (in.getMaster() != null) {
      IMapper<CustomerMultiGroupDto, CustomerMultiGroup> mapper = getToEntityMapper(in.getMaster().getClass(), CustomerMultiGroup.class);
      if ((mapper == null)) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      CustomerMultiGroup entity = null;
      entity = (CustomerMultiGroup) context.get(mapper.createEntityHash(in.getMaster()));
      if ((entity != null)) {
        return entity;
      }
      entity = (CustomerMultiGroup) context.findEntityByEntityManager(CustomerMultiGroup.class, in.getMaster().getId());
      if ((entity != null)) {
        context.register(mapper.createEntityHash(in.getMaster()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getMaster(), entity, context);
      return entity;
    }
    return null;
  }
  
  protected List<CustomerMultiGroupDto> toDto_members(final CustomerMultiGroup in, final MappingContext context) {
    return null;
  }
  
  /**
   * Members are CustomerMultiGroup children mapped by the mapper for that same class pair, with
   * callbacks to addToMembers and internalRemoveFromMembers. A null list skips the merge.
   */
  protected List<CustomerMultiGroup> toEntity_members(final CustomerMultiGroupDto in, final CustomerMultiGroup parentEntity, final MappingContext context) {
    IMapper<CustomerMultiGroupDto, CustomerMultiGroup> mapper = getToEntityMapper(CustomerMultiGroupDto.class, CustomerMultiGroup.class);
    if ((mapper == null)) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<CustomerMultiGroupDto> childsList = (IEntityMappingList) in.internalGetMembers();
    if ((childsList != null)) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToMembers((CustomerMultiGroup) child),
          child -> parentEntity.internalRemoveFromMembers((CustomerMultiGroup) child));
    }
    return null;
  }
  
  protected List<CustomerGroupMemberDto> toDto_groups(final CustomerMultiGroup in, final MappingContext context) {
    return null;
  }
  
  /**
   * The group-member collection is merged the same way, through addToGroups and
   * internalRemoveFromGroups; the result is always null.
   */
  protected List<CustomerGroupMember> toEntity_groups(final CustomerMultiGroupDto in, final CustomerMultiGroup parentEntity, final MappingContext context) {
    IMapper<CustomerGroupMemberDto, CustomerGroupMember> mapper = getToEntityMapper(CustomerGroupMemberDto.class, CustomerGroupMember.class);
    if ((mapper == null)) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<CustomerGroupMemberDto> childsList = (IEntityMappingList) in.internalGetGroups();
    if ((childsList != null)) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToGroups((CustomerGroupMember) child),
          child -> parentEntity.internalRemoveFromGroups((CustomerGroupMember) child));
    }
    return null;
  }
  
  @Override
  public String createDtoHash(final Object in) {
    // The key is built from the DTO class and the given object, which mapToDTO supplies as the
    // entity.
    return HashUtil.createObjectWithIdHash(CustomerMultiGroupDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    // The entity-class key is used by mapToEntity and by toEntity_master's lookups in the context.
    return HashUtil.createObjectWithIdHash(CustomerMultiGroup.class, in);
  }
}
