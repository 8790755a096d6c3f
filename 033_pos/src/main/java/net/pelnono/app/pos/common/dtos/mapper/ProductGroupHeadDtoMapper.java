/*
 * Maps ProductGroupHead entities to ProductGroupHeadDto objects and back through a shared
 * MappingContext. Entity-to-DTO mapping copies only ordering and useFirst. DTO-to-entity mapping
 * additionally sets up to three references: type, product and pgroup. Each reference has its own
 * resolved flag and is set only when that flag is true. All three resolve the same way: context by
 * hash, then entity manager by id, then a newly created entity mapped by the mapper found for the
 * nested DTO's runtime class.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.ProductGroupHeadDto;
import net.pelnono.app.pos.common.dtos.ProductGroupTypeDto;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.ProductGroupHead;
import net.pelnono.app.pos.common.entities.ProductGroupType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductGroupHeadDtoMapper<DTO extends ProductGroupHeadDto, ENTITY extends ProductGroupHead>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ProductGroupHead createEntity() {
		return new ProductGroupHead();
	}

	@Override
	public ProductGroupHeadDto createDto() {
		return new ProductGroupHeadDto();
	}

	@Override
	public void mapToDTO(ProductGroupHeadDto dto, ProductGroupHead entity, MappingContext context) {
		// The context is required because registration and all reference lookups go through it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under the entity's hash before the base mapper runs.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setUseFirst(toDto_useFirst(entity, context));

	}

	@Override
	public void mapToEntity(ProductGroupHeadDto dto, ProductGroupHead entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity and the DTO as mapping root are recorded under the same entity hash before
		// any field is copied.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		// The scalar fields are copied before the references, so they are already set on the
		// entity while the nested mappings run.
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setUseFirst(toEntity_useFirst(dto, entity, context));

		// The three flags are checked independently. For example, a DTO with only product resolved
		// changes the product reference and leaves the entity's type and pgroup as they were.
		if (dto.is$$typeResolved()) {
			entity.setType(toEntity_type(dto, entity, context));
		}
		if (dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		if (dto.is$$pgroupResolved()) {
			entity.setPgroup(toEntity_pgroup(dto, entity, context));
		}

	}

	/**
	 * A null type on the DTO yields null, which the guarded setter then writes. A non-null one is
	 * reused from the context, loaded by id and registered, or, failing both, created and mapped
	 * recursively.
	 */
	protected ProductGroupType toEntity_type(ProductGroupHeadDto in, ProductGroupHead parentEntity,
			MappingContext context) {
		if (in.getType() != null) {

			IMapper<ProductGroupTypeDto, ProductGroupType> mapper = getToEntityMapper(in.getType().getClass(),
					ProductGroupType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ProductGroupType entity = null;
			entity = (ProductGroupType) context.get(mapper.createEntityHash(in.getType()));
			if (entity != null) {
				return entity;
			}
			entity = (ProductGroupType) context.findEntityByEntityManager(ProductGroupType.class, in.getType().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getType()), entity);
				return entity;
			}

			entity = mapper.createEntity();

			mapper.mapToEntity(in.getType(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The product follows the same three-step resolution, using the Mproduct mapper chosen from
	 * the product DTO's runtime class.
	 */
	protected Mproduct toEntity_product(ProductGroupHeadDto in, ProductGroupHead parentEntity, MappingContext context) {
		if (in.getProduct() != null) {

			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mproduct entity = null;
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
			entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}

			entity = mapper.createEntity();

			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The pgroup resolves the same way. Creating a new group here runs the product group mapper's
	 * full mapToEntity, including its collection updates.
	 */
	protected ProductGroup toEntity_pgroup(ProductGroupHeadDto in, ProductGroupHead parentEntity,
			MappingContext context) {
		if (in.getPgroup() != null) {

			IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(in.getPgroup().getClass(),
					ProductGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ProductGroup entity = null;
			entity = (ProductGroup) context.get(mapper.createEntityHash(in.getPgroup()));
			if (entity != null) {
				return entity;
			}
			entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class, in.getPgroup().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPgroup()), entity);
				return entity;
			}

			entity = mapper.createEntity();

			mapper.mapToEntity(in.getPgroup(), entity, context);
			return entity;
		}
		return null;
	}

	protected int toDto_ordering(ProductGroupHead in, MappingContext context) {
		return in.getOrdering();
	}

	protected int toEntity_ordering(ProductGroupHeadDto in, ProductGroupHead parentEntity, MappingContext context) {
		return in.getOrdering();
	}

	protected boolean toDto_useFirst(ProductGroupHead in, MappingContext context) {
		return in.getUseFirst();
	}

	protected boolean toEntity_useFirst(ProductGroupHeadDto in, ProductGroupHead parentEntity, MappingContext context) {
		return in.getUseFirst();
	}

	@Override
	public String createDtoHash(Object in) {
		// Hashes pair a fixed class with the given object, so DTO-side and entity-side
		// registrations use different keys.
		return HashUtil.createObjectWithIdHash(ProductGroupHeadDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductGroupHead.class, in);
	}

}
