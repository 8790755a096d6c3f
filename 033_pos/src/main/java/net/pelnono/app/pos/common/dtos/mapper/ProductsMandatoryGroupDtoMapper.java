/*
 * Maps ProductsMandatoryGroup entities to and from dtos within a shared MappingContext. Ordering
 * and conditional are copied in both directions. Toward the entity, the product and the mandatory
 * supplement group are also resolved, each through the context, then the entity manager by id,
 * then a new entity mapped by its own mapper. The mapped object is registered under its key before
 * the base mapping runs, so later lookups under that key in the same context return it.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto;
import net.pelnono.app.pos.common.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.ProductsMandatoryGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductsMandatoryGroupDtoMapper<DTO extends ProductsMandatoryGroupDto, ENTITY extends ProductsMandatoryGroup>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ProductsMandatoryGroup createEntity() {
		return new ProductsMandatoryGroup();
	}

	@Override
	public ProductsMandatoryGroupDto createDto() {
		return new ProductsMandatoryGroupDto();
	}

	@Override
	public void mapToDTO(ProductsMandatoryGroupDto dto, ProductsMandatoryGroup in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this DTO in context using hash code of entity
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		dto.setOrdering(toDto_ordering(in, context));

		dto.setConditional(toDto_conditional(in, context));

	}

	@Override
	public void mapToEntity(ProductsMandatoryGroupDto dto, ProductsMandatoryGroup in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this Entity in context using hash code of DTO
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);
		in.setOrdering(toEntity_ordering(dto, in, context));

		if (dto.is$$productResolved()) {
			in.setProduct(toEntity_product(dto, in, context));
		}
		if (dto.is$$sgroupResolved()) {
			in.setSgroup(toEntity_sgroup(dto, in, context));
		}

		in.setConditional(toEntity_conditional(dto, in, context));

	}

	/**
	 * A null product gives null. Otherwise the method checks the context under the product
	 * mapper's entity hash, then the entity manager by the dto's id, registering any hit. Only
	 * then does it create a new entity filled by that mapper. If no mapper exists for the dto's
	 * runtime class, IllegalStateException is thrown.
	 */
	protected net.pelnono.app.pos.common.entities.Mproduct toEntity_product(final ProductsMandatoryGroupDto in,
			final ProductsMandatoryGroup parentEntity, final MappingContext context) {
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
	 * Uses the same resolution chain for the mandatory supplement group, with
	 * MandatorySupplementGroup as the target class for both the mapper lookup and the entity
	 * manager query.
	 */
	protected net.pelnono.app.pos.common.entities.MandatorySupplementGroup toEntity_sgroup(
			final ProductsMandatoryGroupDto in, final ProductsMandatoryGroup parentEntity,
			final MappingContext context) {
		if (in.getSgroup() != null) {
			IMapper<MandatorySupplementGroupDto, MandatorySupplementGroup> mapper = (IMapper<MandatorySupplementGroupDto, MandatorySupplementGroup>) getToEntityMapper(
					in.getSgroup().getClass(), MandatorySupplementGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MandatorySupplementGroup entity = null;

			entity = (MandatorySupplementGroup) context.get(mapper.createEntityHash(in.getSgroup()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(MandatorySupplementGroup.class, in.getSgroup().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getSgroup()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSgroup(), entity, context);

			return entity;
		}
		return null;
	}

	protected boolean toDto_conditional(final ProductsMandatoryGroup in, final MappingContext context) {
		return in.getConditional();
	}

	protected boolean toEntity_conditional(final ProductsMandatoryGroupDto in,
			final ProductsMandatoryGroup parentEntity, final MappingContext context) {
		return in.getConditional();
	}

	protected int toDto_ordering(ProductsMandatoryGroup in, MappingContext context) {
		return in.getOrdering();
	}

	protected int toEntity_ordering(ProductsMandatoryGroupDto in, ProductsMandatoryGroup parentEntity, MappingContext context) {
		return in.getOrdering();
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductsMandatoryGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The key is built from ProductsMandatoryGroup.class. mapToEntity passes the dto, so a
		// lookup made from this group's dto in another mapper computes the same key.
		return HashUtil.createObjectWithIdHash(ProductsMandatoryGroup.class, in);
	}

}
