/*
 * Maps suppliers between entity and DTO, on top of BaseUUIDDtoMapper. The DTO direction copies
 * name and sname after the base fields. The entity direction copies the same two fields and,
 * between them, passes the product list to its mapping list with callbacks that add to or remove
 * from the supplier. Registering the supplier in the context before the products are mapped lets a
 * product that points back at this supplier find it there.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.SupplierDto;
import net.pelnono.app.pos.common.dtos.SupplierProductDto;
import net.pelnono.app.pos.common.entities.Supplier;
import net.pelnono.app.pos.common.entities.SupplierProduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SupplierDtoMapper<DTO extends SupplierDto, ENTITY extends Supplier> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Supplier createEntity() {
		return new Supplier();
	}

	@Override
	public SupplierDto createDto() {
		return new SupplierDto();
	}

	@Override
	public void mapToDTO(SupplierDto dto, Supplier entity, MappingContext context) {
		// The context is required; a null one raises IllegalArgumentException before any object is
		// registered.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under the hash of the entity before the base mapping runs.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setName(this.toDto_name(entity, context));
		dto.setSname(this.toDto_sname(entity, context));

	}

	@Override
	public void mapToEntity(SupplierDto dto, Supplier entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Entity and mapping root are registered before the products are handled, so a product
		// resolving its supplier by the same hash finds this entity in the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setName(this.toEntity_name(dto, entity, context));
		// The products are handled between the name and sname copies. They act only through the
		// parent's add and remove callbacks, not through a setter.
		this.toEntity_products(dto, entity, context);
		entity.setSname(this.toEntity_sname(dto, entity, context));

	}

	protected String toDto_name(Supplier in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(SupplierDto in, Supplier parentEntity, MappingContext context) {
		return in.getName();
	}

	protected List<SupplierProductDto> toDto_products(Supplier in, MappingContext context) {
		return null;
	}

	@SuppressWarnings("unchecked") protected List<SupplierProduct> toEntity_products(SupplierDto in, Supplier parentEntity,
			MappingContext context) {

		// The product mapper is looked up once by the declared SupplierProductDto class, and an
		// IllegalStateException is thrown if none is registered.
		IMapper<SupplierProductDto, SupplierProduct> mapper = (IMapper<SupplierProductDto, SupplierProduct>) getToEntityMapper(SupplierProductDto.class,
				SupplierProduct.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<SupplierProductDto> childsList = (IEntityMappingList) in.internalGetProducts();
		if (childsList != null) {
			// Each callback casts the child to SupplierProduct and calls addToProducts or
			// internalRemoveFromProducts on the parent supplier.
			childsList.mapToEntity(mapper, child -> parentEntity.addToProducts((SupplierProduct) child), child -> parentEntity.internalRemoveFromProducts((SupplierProduct) child));
		}
		return null;
	}

	protected String toDto_sname(Supplier in, MappingContext context) {
		return in.getSname();
	}

	protected String toEntity_sname(SupplierDto in, Supplier parentEntity, MappingContext context) {
		return in.getSname();
	}

	@Override
	public String createDtoHash(Object in) {
		// Keys come from HashUtil with the SupplierDto class for DTOs and the Supplier class for
		// entities.
		return HashUtil.createObjectWithIdHash(SupplierDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Supplier.class, in);
	}
}
