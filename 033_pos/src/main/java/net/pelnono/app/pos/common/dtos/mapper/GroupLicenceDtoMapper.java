/*
 * Links product groups, licence types and fee groups through a GroupLicence entity and its DTO.
 * mapToDTO copies only what BaseUUIDDtoMapper handles, since this mapper adds no fields of its own
 * in that direction. mapToEntity, after the base fields, sets each of the productGroup, licence
 * and fee references only when the DTO reports it resolved. Each reference is resolved the same
 * way: the mapper registered for the DTO's runtime class, then the context cache, then the entity
 * manager by id, and finally a new entity mapped from the DTO. The entity is registered in the
 * context first, so nested mappings reuse it.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.FeeGroupDto;
import net.pelnono.app.pos.common.dtos.GroupLicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceTypeDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.entities.FeeGroup;
import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.ProductGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class GroupLicenceDtoMapper<DTO extends GroupLicenceDto, ENTITY extends GroupLicence>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public GroupLicence createEntity() {
		return new GroupLicence();
	}

	@Override
	public GroupLicenceDto createDto() {
		return new GroupLicenceDto();
	}

	@Override
	public void mapToDTO(GroupLicenceDto dto, GroupLicence entity, MappingContext context) {
		// Registration and lookups all go through the context, so a null one is refused before any
		// work.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before the base mapping, so a nested mapping that reaches this
		// licence again gets this DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
	}

	@Override
	public void mapToEntity(GroupLicenceDto dto, GroupLicence entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Caching the entity under GroupLicence.class plus the DTO's id lets back-references met
		// during the reference mappings below resolve to this entity. The DTO is also recorded as
		// the mapping root.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// Each unresolved reference is skipped, keeping the entity's existing value rather than
		// overwriting it with null.
		if(dto.is$$productGroupResolved()) {
		entity.setProductGroup(toEntity_productGroup(dto, entity, context));
		}
		if(dto.is$$licenceResolved()) {
		entity.setLicence(toEntity_licence(dto, entity, context));
		}
		// Here fee is a FeeGroup reference, not a number, and it resolves like the other two.
		if(dto.is$$feeResolved()) {
		entity.setFee(toEntity_fee(dto, entity, context));
		}
	}

	/**
	 * A null product group yields null and clears the link. A missing mapper throws
	 * IllegalStateException, and an entity found through the entity manager is cached for later
	 * references.
	 */
	protected ProductGroup toEntity_productGroup(final GroupLicenceDto in, final GroupLicence parentEntity,
			final MappingContext context) {

		if (in.getProductGroup() != null) {

			/* check if there is a mapper registered for this EntityMapper */
			IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(in.getProductGroup().getClass(),
					ProductGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ProductGroup entity = null;

			entity = (ProductGroup) context.get(mapper.createEntityHash(in.getProductGroup()));
			if (entity != null) {
				return entity;
			}

			entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class, in.getProductGroup().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProductGroup()), entity);
				return entity;
			}

			entity = (ProductGroup) mapper.createEntity();
			mapper.mapToEntity(in.getProductGroup(), entity, context);

			return entity;

		} else {
			return null;
		}
	}

	/**
	 * Same lookup order as toEntity_productGroup, applied to the licence type.
	 */
	protected LicenceType toEntity_licence(final GroupLicenceDto in, final GroupLicence parentEntity,
			final MappingContext context) {

		if (in.getLicence() != null) {

			/* check if there is a mapper registered for this EntityMapper */
			IMapper<LicenceTypeDto, LicenceType> mapper = getToEntityMapper(in.getLicence().getClass(),
					LicenceType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			LicenceType entity = null;

			entity = (LicenceType) context.get(mapper.createEntityHash(in.getLicence()));
			if (entity != null) {
				return entity;
			}

			entity = (LicenceType) context.findEntityByEntityManager(LicenceType.class, in.getLicence().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getLicence()), entity);
				return entity;
			}

			entity = (LicenceType) mapper.createEntity();
			mapper.mapToEntity(in.getLicence(), entity, context);

			return entity;

		} else {
			return null;
		}
	}

	/**
	 * Same lookup order as toEntity_productGroup, resolving the FeeGroup reference.
	 */
	protected FeeGroup toEntity_fee(final GroupLicenceDto in, final GroupLicence parentEntity,
			final MappingContext context) {

		if (in.getFee() != null) {

			/* check if there is a mapper registered for this EntityMapper */
			IMapper<FeeGroupDto, FeeGroup> mapper = getToEntityMapper(in.getFee().getClass(), FeeGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			FeeGroup entity = null;

			entity = (FeeGroup) context.get(mapper.createEntityHash(in.getFee()));
			if (entity != null) {
				return entity;
			}

			entity = (FeeGroup) context.findEntityByEntityManager(FeeGroup.class, in.getFee().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getFee()), entity);
				return entity;
			}

			entity = (FeeGroup) mapper.createEntity();
			// A fee group found neither in the cache nor through the entity manager is built fresh
			// and filled from the DTO with the shared context.
			mapper.mapToEntity(in.getFee(), entity, context);

			return entity;

		} else {
			return null;
		}
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(GroupLicenceDto.class, in);
	}

	/**
	 * Key of GroupLicence.class plus the id of the passed object; mapToEntity passes the DTO, so
	 * the key names the target entity by that id.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(GroupLicence.class, in);
	}

}
