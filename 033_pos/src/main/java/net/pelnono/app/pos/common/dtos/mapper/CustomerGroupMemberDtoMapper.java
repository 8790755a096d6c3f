/*
 * Maps a customer group member between DTO and entity. The member holds a multigroup reference and
 * a cgroup reference plus ordering, goon and followHierarchy values. Both directions check the
 * MappingContext, register the target under a key built from the source, and let the base mapper
 * run before copying this type's values. mapToEntity resolves the two references first, each only
 * when its resolved flag is set, and then copies the three scalars. Each reference is looked up in
 * the context, then in the entity manager by id, and only then created and mapped recursively with
 * the same context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupMemberDto;
import net.pelnono.app.pos.common.dtos.CustomerMultiGroupDto;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerGroupMember;
import net.pelnono.app.pos.common.entities.CustomerMultiGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CustomerGroupMemberDtoMapper<DTO extends CustomerGroupMemberDto, ENTITY extends CustomerGroupMember>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CustomerGroupMember createEntity() {
		return new net.pelnono.app.pos.common.entities.CustomerGroupMember();
	}

	public CustomerGroupMemberDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CustomerGroupMemberDto();
	}

	@Override
	public void mapToDTO(CustomerGroupMemberDto dto, net.pelnono.app.pos.common.entities.CustomerGroupMember entity,
			final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registration happens before super.mapToDTO so the DTO is reachable by its key while the
		// rest is filled.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setOrdering(toDto_ordering(entity, context));
		dto.setGoon(toDto_goon(entity, context));
		dto.setFollowHierarchy(toDto_followHierarchy(entity, context));
	}

	@Override
	public void mapToEntity(CustomerGroupMemberDto dto, net.pelnono.app.pos.common.entities.CustomerGroupMember entity,
			final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// Both entries use the key derived from the DTO. The entity is registered before the
		// references below are resolved, so a nested lookup with that key returns this member
		// instead of building another.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		// multigroup is resolved before cgroup. If either flag is unset, that link on the entity
		// stays as it was.
		if (dto.is$$multigroupResolved()) {
			entity.setMultigroup(toEntity_multigroup(dto, entity, context));
		}

		if (dto.is$$cgroupResolved()) {
			entity.setCgroup(toEntity_cgroup(dto, entity, context));
		}

		// The scalars are copied on every call, whatever the resolved flags say.
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setGoon(toEntity_goon(dto, entity, context));
		entity.setFollowHierarchy(toEntity_followHierarchy(dto, entity, context));
	}

	/**
	 * A null multigroup returns null. Otherwise a mapper is chosen by the DTO's runtime class, and
	 * a missing mapper throws IllegalStateException.
	 */
	protected net.pelnono.app.pos.common.entities.CustomerMultiGroup toEntity_multigroup(CustomerGroupMemberDto in,
			net.pelnono.app.pos.common.entities.CustomerGroupMember parentEntity, final MappingContext context) {
		if (in.getMultigroup() != null) {
			@SuppressWarnings("unchecked")
			final IMapper<CustomerMultiGroupDto, net.pelnono.app.pos.common.entities.CustomerMultiGroup> mapper = getToEntityMapper(
					in.getMultigroup().getClass(),
					net.pelnono.app.pos.common.entities.CustomerMultiGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.CustomerMultiGroup entity = null;

			// reuse an entity already mapped in this context or persisted before creating a new one
			entity = context.get(mapper.createEntityHash(in.getMultigroup()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.CustomerMultiGroup) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.CustomerMultiGroup.class, in.getMultigroup().getId());
			// A multigroup loaded by id is registered under the mapper's key, so later references
			// in this run skip the entity-manager query.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getMultigroup()), entity);
				return entity;
			}

			// Reached only when the context and the entity manager both miss. The new entity is
			// filled with the same context, which may resolve further objects.
			entity = mapper.createEntity();

			mapper.mapToEntity(in.getMultigroup(), entity, context);
			return entity;

		}

		return null;
	}

	/**
	 * Same three-step resolution for the owning customer group. A null cgroup yields null, which
	 * clears the link when the flag is set.
	 */
	protected net.pelnono.app.pos.common.entities.CustomerGroup toEntity_cgroup(CustomerGroupMemberDto in,
			net.pelnono.app.pos.common.entities.CustomerGroupMember parentEntity, final MappingContext context) {
		if (in.getCgroup() != null) {
			@SuppressWarnings("unchecked")
			final IMapper<CustomerGroupDto, net.pelnono.app.pos.common.entities.CustomerGroup> mapper = getToEntityMapper(
					in.getCgroup().getClass(), net.pelnono.app.pos.common.entities.CustomerGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.common.entities.CustomerGroup entity = null;

			entity = context.get(mapper.createEntityHash(in.getCgroup()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.CustomerGroup) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.CustomerGroup.class, in.getCgroup().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCgroup()), entity);
				return entity;
			}

			entity = mapper.createEntity();

			mapper.mapToEntity(in.getCgroup(), entity, context);
			return entity;

		}

		return null;
	}

	/**
	 * ordering passes through as an int with no range check, so negative or repeated values among
	 * members are kept exactly as given.
	 */
	protected int toDto_ordering(net.pelnono.app.pos.common.entities.CustomerGroupMember in, MappingContext context) {
		return in.getOrdering();
	}

	protected int toEntity_ordering(CustomerGroupMemberDto in,
			net.pelnono.app.pos.common.entities.CustomerGroupMember parentEntity, MappingContext context) {
		return in.getOrdering();
	}

	/**
	 * goon and followHierarchy are plain boolean copies in each direction, with no dependency on
	 * the references.
	 */
	protected boolean toDto_goon(net.pelnono.app.pos.common.entities.CustomerGroupMember in, MappingContext context) {
		return in.getGoon();
	}

	protected boolean toEntity_goon(CustomerGroupMemberDto in,
			net.pelnono.app.pos.common.entities.CustomerGroupMember parentEntity, MappingContext context) {
		return in.getGoon();
	}

	protected boolean toDto_followHierarchy(net.pelnono.app.pos.common.entities.CustomerGroupMember in,
			MappingContext context) {
		return in.getFollowHierarchy();
	}

	protected boolean toEntity_followHierarchy(CustomerGroupMemberDto in,
			net.pelnono.app.pos.common.entities.CustomerGroupMember parentEntity, MappingContext context) {
		return in.getFollowHierarchy();
	}

	/**
	 * The DTO class and the entity class serve as the first argument for DTO keys and entity keys
	 * respectively. The second argument is whichever object is being read.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroupMemberDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroupMember.class, in);
	}

}
