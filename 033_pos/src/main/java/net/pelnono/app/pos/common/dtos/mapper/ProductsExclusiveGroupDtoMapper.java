/*
 * Maps ProductsExclusiveGroup entities, which hold a product reference and an exclusive-group
 * reference, to and from their dtos within a shared MappingContext. Toward the dto, nothing is
 * added beyond registering the dto and the base class mapping. Toward the entity, the two
 * references are set only when the dto marks them resolved. Each is resolved through the context,
 * then the entity manager by id, then a newly mapped entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.ExclusiveProductGroupDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto;
import net.pelnono.app.pos.common.entities.ExclusiveProductGroup;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.ProductsExclusiveGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductsExclusiveGroupDtoMapper<DTO extends ProductsExclusiveGroupDto, ENTITY extends ProductsExclusiveGroup>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ProductsExclusiveGroup createEntity() {
		return new ProductsExclusiveGroup();
	}

	@Override
	public ProductsExclusiveGroupDto createDto() {
		return new ProductsExclusiveGroupDto();
	}

	@Override
	public void mapToDTO(ProductsExclusiveGroupDto dto, ProductsExclusiveGroup in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this DTO in context using hash code of entity
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);

	}

	@Override
	public void mapToEntity(ProductsExclusiveGroupDto dto, ProductsExclusiveGroup in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this Entity in context using hash code of DTO
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);

		if (dto.is$$productResolved()) {
			in.setProduct(toEntity_product(dto, in, context));
		}
		if (dto.is$$egroupResolved()) {
			in.setEgroup(toEntity_egroup(dto, in, context));
		}
	}

	/**
	 * The mapper is chosen by the dto's runtime class, and a missing mapper throws
	 * IllegalStateException. An entity already registered in the context wins. Next comes the
	 * entity manager by id, where a hit is registered for reuse. Only then is a new entity filled
	 * by the product mapper.
	 */
	protected net.pelnono.app.pos.common.entities.Mproduct toEntity_product(final ProductsExclusiveGroupDto in,
			final ProductsExclusiveGroup parentEntity, final MappingContext context) {
		if (in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = (IMapper<MproductDto, Mproduct>) getToEntityMapper(
					in.getProduct().getClass(), Mproduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct entity = null;

			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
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
	 * Uses the same chain for the exclusive group, with ExclusiveProductGroup as the target class
	 * for both the mapper lookup and the entity manager query.
	 */
	protected net.pelnono.app.pos.common.entities.ExclusiveProductGroup toEntity_egroup(final ProductsExclusiveGroupDto in,
			final ProductsExclusiveGroup parentEntity, final MappingContext context) {
		if (in.getEgroup() != null) {
			IMapper<ExclusiveProductGroupDto, ExclusiveProductGroup> mapper = (IMapper<ExclusiveProductGroupDto, ExclusiveProductGroup>) getToEntityMapper(
					in.getEgroup().getClass(), ExclusiveProductGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ExclusiveProductGroup entity = null;

			entity = (ExclusiveProductGroup) context.get(mapper.createEntityHash(in.getEgroup()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(ExclusiveProductGroup.class, in.getEgroup().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getEgroup()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getEgroup(), entity, context);

			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductsExclusiveGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The key is built from ProductsExclusiveGroup.class, and mapToEntity passes the dto here.
		return HashUtil.createObjectWithIdHash(ProductsExclusiveGroup.class, in);
	}

}
