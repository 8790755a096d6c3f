/*
 * Converts between ProductSupplement entities and ProductSupplementDto objects inside one
 * MappingContext that every nested mapper call shares. Toward the dto, only the parameter value is
 * copied on top of what BaseUUIDDtoMapper maps. Toward the entity, the parameter value is copied
 * and the product, type and parameter-item references are rebuilt. Each reference is resolved in
 * three steps: an instance already registered in the context, then one loaded by id through the
 * entity manager, then a new entity filled by that reference's own mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.ProductSupplement;
import net.pelnono.app.pos.common.entities.ProductSupplementType;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductSupplementDtoMapper<DTO extends ProductSupplementDto, ENTITY extends ProductSupplement>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ProductSupplement createEntity() {
		return new ProductSupplement();
	}

	@Override
	public ProductSupplementDto createDto() {
		return new ProductSupplementDto();
	}

	@Override
	public void mapToDTO(ProductSupplementDto dto, ProductSupplement in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this DTO in context using hash code of entity
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);

		dto.setParameterValue(toDto_parameterValue(in, context));

	}

	@Override
	public void mapToEntity(ProductSupplementDto dto, ProductSupplement in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this Entity in context using hash code of DTO
		context.register(createEntityHash(dto), in);
		// Both registrations key on createEntityHash of the dto, which is built from
		// ProductSupplement.class. The toEntity_* methods compute the same kind of key from a dto,
		// so these registrations and those lookups find each other.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);

		if (dto.is$$productResolved()) {
			in.setProduct(toEntity_product(dto, in, context));
		}
		if (dto.is$$prTypeResolved()) {
			in.setPrType(toEntity_prType(dto, in, context));
		}

		in.setParameterValue(toEntity_parameterValue(dto, in, context));

		if (dto.is$$paramItemResolved()) {
			in.setParamItem(toEntity_paramItem(dto, in, context));
		}
	}

	/**
	 * A null product gives null. Otherwise the mapper is chosen by the dto's runtime class, so a
	 * dto subclass uses its own registered mapper. If no mapper is found, IllegalStateException is
	 * thrown.
	 */
	protected net.pelnono.app.pos.common.entities.Mproduct toEntity_product(final ProductSupplementDto in,
			final ProductSupplement parentEntity, final MappingContext context) {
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
			// When the context has no entry, the entity manager is asked by the dto's id. A hit is
			// registered, so a later reference to the same product in this context is found in the
			// first step.
			entity = context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}

			// When neither the context nor the entity manager has the product, a new entity is
			// created and filled by the product mapper. It is not registered here.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);

			return entity;
		}
		return null;
	}

	/**
	 * Uses the same three-step resolution as toEntity_product, applied to the supplement type and
	 * its mapper.
	 */
	protected net.pelnono.app.pos.common.entities.ProductSupplementType toEntity_prType(
			final ProductSupplementDto in, final ProductSupplement parentEntity, final MappingContext context) {
		if (in.getPrType() != null) {
			IMapper<ProductSupplementTypeDto, ProductSupplementType> mapper = (IMapper<ProductSupplementTypeDto, ProductSupplementType>) getToEntityMapper(
					in.getPrType().getClass(), ProductSupplementType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ProductSupplementType entity = null;

			entity = (ProductSupplementType) context.get(mapper.createEntityHash(in.getPrType()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(ProductSupplementType.class, in.getPrType().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPrType()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPrType(), entity, context);

			return entity;
		}
		return null;
	}

	protected java.lang.String toDto_parameterValue(final ProductSupplement in, final MappingContext context) {
		return in.getParameterValue();
	}

	protected java.lang.String toEntity_parameterValue(final ProductSupplementDto in,
			final ProductSupplement parentEntity, final MappingContext context) {
		return in.getParameterValue();
	}

	/**
	 * Uses the same chain for the parameter item. A null item yields null, which mapToEntity
	 * assigns only when the item is flagged resolved.
	 */
	protected net.pelnono.app.pos.common.entities.SelectionTypeItem toEntity_paramItem(final ProductSupplementDto in,
			final ProductSupplement parentEntity, final MappingContext context) {
		if (in.getParamItem() != null) {
			IMapper<SelectionTypeItemDto, SelectionTypeItem> mapper = (IMapper<SelectionTypeItemDto, SelectionTypeItem>) getToEntityMapper(
					in.getParamItem().getClass(), SelectionTypeItem.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SelectionTypeItem entity = null;

			entity = (SelectionTypeItem) context.get(mapper.createEntityHash(in.getParamItem()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(SelectionTypeItem.class, in.getParamItem().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getParamItem()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getParamItem(), entity, context);

			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductSupplementDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductSupplement.class, in);
	}

}
