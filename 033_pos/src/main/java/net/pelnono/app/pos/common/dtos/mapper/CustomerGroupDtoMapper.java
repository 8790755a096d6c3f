/*
 * Maps a customer group between its DTO and its entity in both directions, with one MappingContext
 * shared by every nested step. Each direction first registers the target object under a key built
 * from the source object, then lets the base mapper run, then copies the name, grouping and
 * groupId strings. Registering first means a nested lookup with the same key can find the object
 * while its fields are still being filled. mapToEntity also resolves the master reference and then
 * merges three child collections. A null context is rejected before any object is touched.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupMemberDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerGroupMember;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CustomerGroupDtoMapper<DTO extends CustomerGroupDto, ENTITY extends CustomerGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CustomerGroup createEntity() {
		return new net.pelnono.app.pos.common.entities.CustomerGroup();
	}
	
	public CustomerGroupDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CustomerGroupDto();
	}
	
	@Override
	public void mapToDTO(CustomerGroupDto dto, net.pelnono.app.pos.common.entities.CustomerGroup entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The key comes from the entity being read, and the DTO is stored under it before any
		// field is copied, so a nested lookup with this key already finds this DTO.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		
		dto.setName(toDto_name(entity, context));
		dto.setGrouping(toDto_grouping(entity, context));
		dto.setGroupId(toDto_groupId(entity, context));
	}
	
	@Override
	public void mapToEntity(CustomerGroupDto dto, net.pelnono.app.pos.common.entities.CustomerGroup entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// Both registrations use a key computed from the DTO, not the entity. The DTO is also
		// recorded as a mapping root under that same key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);

		
		entity.setName(toEntity_name(dto, entity, context));
		entity.setGrouping(toEntity_grouping(dto, entity, context));
		entity.setGroupId(toEntity_groupId(dto, entity, context));
		
		// Master is written only when the DTO reports it as resolved. Otherwise the entity keeps
		// its current master. A resolved but null master is written as null and clears the link.
		if (dto.is$$masterResolved()) {
			entity.setMaster(toEntity_master(dto, entity, context));
		}

		// Collections are merged last, after the scalar fields and master. Their results are
		// ignored because each one changes the parent entity through callbacks.
		toEntity_members(dto, entity, context);
		toEntity_customers(dto, entity, context);
		toEntity_groupset(dto, entity, context);
	}
	
	protected String toDto_name(net.pelnono.app.pos.common.entities.CustomerGroup in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(CustomerGroupDto in, net.pelnono.app.pos.common.entities.CustomerGroup parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_grouping(net.pelnono.app.pos.common.entities.CustomerGroup in, MappingContext context) {
		return in.getGrouping();
	}

	protected String toEntity_grouping(CustomerGroupDto in, net.pelnono.app.pos.common.entities.CustomerGroup parentEntity, MappingContext context) {
		return in.getGrouping();
	}

	protected String toDto_groupId(net.pelnono.app.pos.common.entities.CustomerGroup in, MappingContext context) {
		return in.getGroupId();
	}

	protected String toEntity_groupId(CustomerGroupDto in, net.pelnono.app.pos.common.entities.CustomerGroup parentEntity, MappingContext context) {
		return in.getGroupId();
	}


	/**
	 * Resolves the master DTO to an entity. A null master gives null. The mapper is chosen by the
	 * master DTO's runtime class, and a missing mapper throws IllegalStateException. Example: two
	 * groups mapped in one context share a persisted master. The first call misses the context,
	 * finds the master by id and registers it. The second call gets the same instance straight
	 * from the context, without querying again.
	 */
	protected net.pelnono.app.pos.common.entities.CustomerGroup toEntity_master(CustomerGroupDto in, net.pelnono.app.pos.common.entities.CustomerGroup parentEntity, final MappingContext context) {
		if(in.getMaster() != null) {
		@SuppressWarnings("unchecked")
		final IMapper<CustomerGroupDto, net.pelnono.app.pos.common.entities.CustomerGroup> mapper = getToEntityMapper(in.getMaster().getClass(), net.pelnono.app.pos.common.entities.CustomerGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		net.pelnono.app.pos.common.entities.CustomerGroup entity = null;

		// reuse an entity already mapped in this context or persisted before creating a new one
		entity = context.get(mapper.createEntityHash(in.getMaster()));
		if (entity != null) {
			return entity;
		}
		entity = (net.pelnono.app.pos.common.entities.CustomerGroup) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.CustomerGroup.class, in.getMaster().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getMaster()), entity);
			return entity;
		}
		
		// A new entity is built only when both lookups miss, and it is filled recursively with the
		// same context.
		entity = mapper.createEntity();
		
		mapper.mapToEntity(in.getMaster(), entity, context);
		return entity;

		}

		return null;
	}
		
	protected List<CustomerGroupDto> toDto_members(net.pelnono.app.pos.common.entities.CustomerGroup in, MappingContext context) {

		List<CustomerGroupDto> list = null;
		
		return list;
	}

	/**
	 * The mapper is fixed to CustomerGroupDto and CustomerGroup rather than chosen per element.
	 * The list gets addToMembers and internalRemoveFromMembers on the parent as its two callbacks.
	 * A null list leaves the members untouched, and the method returns null in every case.
	 */
	protected List<net.pelnono.app.pos.common.entities.CustomerGroup> toEntity_members(CustomerGroupDto in, net.pelnono.app.pos.common.entities.CustomerGroup parentEntity, final MappingContext context) {

		@SuppressWarnings("unchecked")
		final IMapper<CustomerGroupDto, net.pelnono.app.pos.common.entities.CustomerGroup> mapper = getToEntityMapper(CustomerGroupDto.class, net.pelnono.app.pos.common.entities.CustomerGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		@SuppressWarnings("unchecked")
		IEntityMappingList<CustomerGroupDto> childsList = (IEntityMappingList<CustomerGroupDto>) in
			.internalGetMembers();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToMembers((net.pelnono.app.pos.common.entities.CustomerGroup) child),
					child -> parentEntity.internalRemoveFromMembers((net.pelnono.app.pos.common.entities.CustomerGroup) child));
		}
		

		return null;
	}

	protected List<McustomerDto> toDto_customers(net.pelnono.app.pos.common.entities.CustomerGroup in, MappingContext context) {

		List<McustomerDto> list = null;
		
		return list;
	}

	/**
	 * Works like the members merge, but for McustomerDto children mapped to Mcustomer, using
	 * addToCustomers and internalRemoveFromCustomers.
	 */
	protected List<Mcustomer> toEntity_customers(CustomerGroupDto in, net.pelnono.app.pos.common.entities.CustomerGroup parentEntity, final MappingContext context) {

		@SuppressWarnings("unchecked")
		final IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class, Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		@SuppressWarnings("unchecked")
		IEntityMappingList<McustomerDto> childsList = (IEntityMappingList<McustomerDto>) in
			.internalGetCustomers();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToCustomers((Mcustomer) child),
					child -> parentEntity.internalRemoveFromCustomers((Mcustomer) child));
		}
		

		return null;
	}

	protected List<CustomerGroupMemberDto> toDto_groupset(net.pelnono.app.pos.common.entities.CustomerGroup in, MappingContext context) {

		List<CustomerGroupMemberDto> list = null;
		
		return list;
	}

	/**
	 * Works like the members merge, but for CustomerGroupMemberDto children mapped to
	 * CustomerGroupMember, using addToGroupset and internalRemoveFromGroupset.
	 */
	protected List<CustomerGroupMember> toEntity_groupset(CustomerGroupDto in, net.pelnono.app.pos.common.entities.CustomerGroup parentEntity, final MappingContext context) {

		@SuppressWarnings("unchecked")
		final IMapper<CustomerGroupMemberDto, CustomerGroupMember> mapper = getToEntityMapper(CustomerGroupMemberDto.class, CustomerGroupMember.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		@SuppressWarnings("unchecked")
		IEntityMappingList<CustomerGroupMemberDto> childsList = (IEntityMappingList<CustomerGroupMemberDto>) in
			.internalGetGroupset();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToGroupset((CustomerGroupMember) child),
					child -> parentEntity.internalRemoveFromGroupset((CustomerGroupMember) child));
		}
		

		return null;
	}

	/**
	 * Uses CustomerGroupDto.class as the first argument, where createEntityHash uses
	 * CustomerGroup.class, so DTO keys and entity keys are built with different classes. mapToDTO
	 * passes the entity in here.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroupDto.class, in);
	}
	
	/**
	 * mapToEntity passes the DTO in here, so an entity's key is derived from the DTO it is built
	 * from.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroup.class, in);
	}
	
	
}
