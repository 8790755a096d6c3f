/*
 * Maps ProductGroup entities to ProductGroupDto objects and back through a shared MappingContext.
 * Entity-to-DTO mapping copies only the four scalar fields: name, num, grouping and groupId.
 * DTO-to-entity mapping also handles the master reference, but only when the DTO marks it
 * resolved. It then always runs four collection updates: members, products, licences and heads.
 * Each collection update fetches the child mapper for a fixed DTO class and hands the DTO's
 * internal mapping list the entity's add and remove operations as callbacks. The list changes the
 * entity's collections itself, so the helpers' return values are not used. The master and members
 * are themselves product groups, so mapping one group can lead back into product group mapping for
 * related groups.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.GroupLicenceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.ProductGroupHeadDto;
import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.ProductGroupHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductGroupDtoMapper<DTO extends ProductGroupDto, ENTITY extends ProductGroup>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ProductGroup createEntity() {
		return new ProductGroup();
	}

	@Override
	public ProductGroupDto createDto() {
		return new ProductGroupDto();
	}

	@Override
	public void mapToDTO(ProductGroupDto dto, ProductGroup entity, MappingContext context) {
		// A missing context is an argument error raised before anything is initialized or
		// registered.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the DTO before the base mapper and field copies means it is already known to
		// the context for the rest of this call.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setName(toDto_name(entity, context));
		dto.setNum(toDto_num(entity, context));
		dto.setGrouping(toDto_grouping(entity, context));
		dto.setGroupId(toDto_groupId(entity, context));

	}

	@Override
	public void mapToEntity(ProductGroupDto dto, ProductGroup entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered under the DTO's entity hash, and the DTO is recorded as the
		// mapping root under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		entity.setName(toEntity_name(dto, entity, context));
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setGrouping(toEntity_grouping(dto, entity, context));
		entity.setGroupId(toEntity_groupId(dto, entity, context));
		// An unresolved master leaves the entity's current master untouched rather than setting it
		// to null.
		if (dto.is$$masterResolved()) {
			entity.setMaster(toEntity_master(dto, entity, context));
		}
		// The collection steps run on every call, unlike the guarded master reference. Each one
		// updates the entity's lists through callbacks, and the returned values are discarded.
		toEntity_members(dto, entity, context);
		toEntity_products(dto, entity, context);
		toEntity_licences(dto, entity, context);
		toEntity_heads(dto, entity, context);

	}

	protected String toDto_name(ProductGroup in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(ProductGroupDto in, ProductGroup parentEntity, MappingContext context) {
		return in.getName();
	}

	protected int toDto_num(ProductGroup in, MappingContext context) {
		return in.getNum();
	}

	protected int toEntity_num(ProductGroupDto in, ProductGroup parentEntity, MappingContext context) {
		return in.getNum();
	}

	protected String toDto_grouping(ProductGroup in, MappingContext context) {
		return in.getGrouping();
	}

	protected String toEntity_grouping(ProductGroupDto in, ProductGroup parentEntity, MappingContext context) {
		return in.getGrouping();
	}

	protected String toDto_groupId(ProductGroup in, MappingContext context) {
		return in.getGroupId();
	}

	protected String toEntity_groupId(ProductGroupDto in, ProductGroup parentEntity, MappingContext context) {
		return in.getGroupId();
	}

	/**
	 * The master is looked up first in the context by hash, then through the entity manager by id,
	 * where a hit is registered for later lookups. Only if both miss is a new group created. The
	 * nested mapToEntity call for that new group registers it under its hash before copying its
	 * fields.
	 */
	protected ProductGroup toEntity_master(ProductGroupDto in, ProductGroup parentEntity, MappingContext context) {
		if (in.getMaster() != null) {

			// The mapper is resolved from the master DTO's runtime class, so a subclassed DTO
			// selects its own mapper. A null result throws instead of skipping the master.
			IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(in.getMaster().getClass(),
					ProductGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ProductGroup entity = null;
			entity = (ProductGroup) context.get(mapper.createEntityHash(in.getMaster()));
			if (entity != null) {
				return entity;
			}
			entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class, in.getMaster().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getMaster()), entity);
				return entity;
			}

			entity = mapper.createEntity();

			mapper.mapToEntity(in.getMaster(), entity, context);
			return entity;
		}
		return null;
	}

	protected List<ProductGroupDto> toDto_members(ProductGroup in, MappingContext context) {
		return null;
	}

	protected List<ProductGroup> toEntity_members(ProductGroupDto in, ProductGroup parentEntity,
			MappingContext context) {

		// Here the mapper is looked up by the declared DTO class rather than each child's class,
		// and a missing mapper fails even when the DTO carries no member list.
		final IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(ProductGroupDto.class,
				ProductGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The internal members collection is cast to a mapping list; when it is null the entity's
		// members are left exactly as they were.
		IEntityMappingList<ProductGroupDto> childsList = (IEntityMappingList<ProductGroupDto>) in.internalGetMembers();
		if (childsList != null) {
			// Children the list reports as added go through addToMembers, while removals use the
			// internal remove method.
			childsList.mapToEntity(mapper, child -> parentEntity.addToMembers((ProductGroup) child),
					child -> parentEntity.internalRemoveFromMembers((ProductGroup) child));
		}
		// The result is always null; the caller ignores it because the members were already
		// changed through the callbacks.
		return null;

	}

	protected List<MproductDto> toDto_products(ProductGroup in, MappingContext context) {
		return null;
	}

	protected List<Mproduct> toEntity_products(ProductGroupDto in, ProductGroup parentEntity, MappingContext context) {

		// Products follow the same pattern as members, using the Mproduct mapper and the entity's
		// product add and remove methods.
		final IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(MproductDto.class, Mproduct.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MproductDto> childsList = (IEntityMappingList<MproductDto>) in.internalGetProducts();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToProducts((Mproduct) child),
					child -> parentEntity.internalRemoveFromProducts((Mproduct) child));
		}
		return null;

	}

	protected List<GroupLicenceDto> toDto_licences(ProductGroup in, MappingContext context) {
		return null;
	}

	protected List<GroupLicence> toEntity_licences(ProductGroupDto in, ProductGroup parentEntity,
			MappingContext context) {

		// Licences are synchronized the same way, and a missing GroupLicence mapper fails the
		// whole mapping even if no licences changed.
		final IMapper<GroupLicenceDto, GroupLicence> mapper = getToEntityMapper(GroupLicenceDto.class,
				GroupLicence.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<GroupLicenceDto> childsList = (IEntityMappingList<GroupLicenceDto>) in.internalGetLicences();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToLicences((GroupLicence) child),
					child -> parentEntity.internalRemoveFromLicences((GroupLicence) child));
		}
		return null;

	}

	protected List<ProductGroupHeadDto> toDto_heads(ProductGroup in, MappingContext context) {
		return null;
	}

	protected List<ProductGroupHead> toEntity_heads(ProductGroupDto in, ProductGroup parentEntity,
			MappingContext context) {

		// Heads follow the same pattern; a null heads list leaves the entity's heads unchanged.
		final IMapper<ProductGroupHeadDto, ProductGroupHead> mapper = getToEntityMapper(ProductGroupHeadDto.class,
				ProductGroupHead.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ProductGroupHeadDto> childsList = (IEntityMappingList<ProductGroupHeadDto>) in
				.internalGetHeads();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToHeads((ProductGroupHead) child),
					child -> parentEntity.internalRemoveFromHeads((ProductGroupHead) child));
		}
		return null;

	}

	@Override
	public String createDtoHash(Object in) {
		// DTO hashes use ProductGroupDto as the class part, keeping them distinct from the entity
		// hashes below.
		return HashUtil.createObjectWithIdHash(ProductGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductGroup.class, in);
	}

}
