/*
 * Maps the link between a supplier and a product, carrying its own name and sname, between entity
 * and DTO, on top of BaseUUIDDtoMapper. The DTO direction copies only name and sname after the
 * base fields. The entity direction also sets the supplier and product references, each only when
 * the DTO marks it resolved. Both references go through the same three-step resolution: context,
 * entity manager, then a new entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SupplierDto;
import net.pelnono.app.pos.common.dtos.SupplierProductDto;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Supplier;
import net.pelnono.app.pos.common.entities.SupplierProduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SupplierProductDtoMapper<DTO extends SupplierProductDto, ENTITY extends SupplierProduct> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SupplierProduct createEntity() {
		return new SupplierProduct();
	}

	@Override
	public SupplierProductDto createDto() {
		return new SupplierProductDto();
	}

	@Override
	public void mapToDTO(SupplierProductDto dto, SupplierProduct entity, MappingContext context) {
		// A null context is refused up front, since every registration and lookup below needs it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under the entity's hash before the base mapping, so nested lookups
		// with that hash get this instance.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setName(this.toDto_name(entity, context));
		dto.setSname(this.toDto_sname(entity, context));
	}

	@Override
	public void mapToEntity(SupplierProductDto dto, SupplierProduct entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The link entity is registered before its supplier and product are resolved. If mapping
		// the supplier leads back to this link, the registered instance is reused.
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setName(this.toEntity_name(dto, entity, context));
		// When the supplier is not marked resolved, setSupplier is skipped and the entity's
		// existing supplier is kept. The product check below works the same way.
		if( dto.is$$supplierResolved() ) {
			entity.setSupplier(this.toEntity_supplier(dto, entity, context));
		}
		if( dto.is$$productResolved() ) {
			entity.setProduct(this.toEntity_product(dto, entity, context));
		}
		entity.setSname(this.toEntity_sname(dto, entity, context));

	}

	protected String toDto_name(SupplierProduct in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(SupplierProductDto in, SupplierProduct parentEntity, MappingContext context) {
		return in.getName();
	}

	/**
	 * This returns the entity for the DTO's supplier: the object registered in the context under
	 * the supplier's hash, else the one loaded by id, else a new Supplier filled by the supplier
	 * mapper. A null supplier gives null.
	 */
	protected Supplier toEntity_supplier(SupplierProductDto in, SupplierProduct parentEntity, MappingContext context) {
		if (in.getSupplier() != null) {
			// The mapper comes from the supplier DTO's runtime class, and its absence is an
			// IllegalStateException.
			@SuppressWarnings("unchecked")
			IMapper<SupplierDto, Supplier> mapper = (IMapper<SupplierDto, Supplier>) getToEntityMapper(in.getSupplier().getClass(),
					Supplier.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Supplier entity = null;
			// try to get from the mapping context first.
			entity = (Supplier) context.get(mapper.createEntityHash(in.getSupplier()));
			if (entity != null) {
				return entity;
			}
			// try to find by id in the db.
			entity = (Supplier) context.findEntityByEntityManager(Supplier.class, in.getSupplier().getId());
			if (entity != null) {
				// A supplier loaded from the database is registered so that repeated references in
				// this context return the same object.
				context.register(mapper.createEntityHash(in.getSupplier()), entity);
				return entity;
			}
			// Only when neither the context nor the database has the supplier is a new entity
			// created and filled from the DTO.
			entity = (Supplier) mapper.createEntity();
			mapper.mapToEntity(in.getSupplier(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The product is resolved the same way as the supplier: context first, then the entity manager
	 * by id, then a new Mproduct mapped from the DTO. A null product gives null.
	 */
	protected Mproduct toEntity_product(SupplierProductDto in, SupplierProduct parentEntity, MappingContext context) {
		if (in.getProduct() != null) {
			@SuppressWarnings("unchecked")
			IMapper<MproductDto, Mproduct> mapper = (IMapper<MproductDto, Mproduct>) getToEntityMapper(in.getProduct().getClass(),
					Mproduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct entity = null;
			// try to get from the mapping context first.
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
			// try to find by id in the db.
			entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if (entity != null) {
				// Registering the loaded product means another link in the same context that
				// refers to it stops at the context lookup.
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}
			entity = (Mproduct) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_sname(SupplierProduct in, MappingContext context) {
		return in.getSname();
	}

	protected String toEntity_sname(SupplierProductDto in, SupplierProduct parentEntity, MappingContext context) {
		return in.getSname();
	}

	@Override
	public String createDtoHash(Object in) {
		// Both hash methods pass their own class to HashUtil, so a DTO key and an entity key built
		// from the same object differ by class.
		return HashUtil.createObjectWithIdHash(SupplierProductDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(SupplierProduct.class, in);
	}
}
