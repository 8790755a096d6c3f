/*
 * Converts freight fees between the FreightFee entity and FreightFeeDto in both directions,
 * sharing one MappingContext that caches mapped objects under keys built from a target class and
 * an id. mapToDTO copies code, quantity, validity dates, fee and rate onto the DTO. mapToEntity
 * copies the same fields back. For the customer, product and store groups it sets only those the
 * DTO marks as resolved, finding or building each through the mapper registered for its type. Each
 * target is registered in the context before any nested mapping, so a later lookup for the same
 * key gets that instance instead of building another.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.FreightFeeCode;
import net.pelnono.app.pos.common.dtos.FreightFeeDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.FreightFee;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class FreightFeeDtoMapper<DTO extends FreightFeeDto, ENTITY extends FreightFee>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public FreightFee createEntity() {
		return new FreightFee();
	}

	@Override
	public FreightFeeDto createDto() {
		return new FreightFeeDto();
	}

	@Override
	public void mapToDTO(FreightFeeDto dto, FreightFee entity, MappingContext context) {
		// Every later step reads or registers through the context, so a null context is rejected
		// before anything is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is built from FreightFeeDto.class plus the entity's id, so any nested mapping
		// that reaches this same entity again finds this DTO rather than creating a second one.
		context.register(createDtoHash(entity), dto);
		// Fields handled by BaseUUIDDtoMapper are copied before this class's own fields.
		super.mapToDTO(dto, entity, context);
		// Only the code, quantity, dates, fee and rate are set in this direction; the customer,
		// product and store references are not written to the DTO here.
		dto.setCode(toDto_code(entity, context));
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setValid_to(toDto_valid_to(entity, context));
		dto.setFee(toDto_fee(entity, context));
		dto.setRate(toDto_rate(entity, context));
	}

	@Override
	public void mapToEntity(FreightFeeDto dto, FreightFee entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering under FreightFee.class plus the DTO's id lets references back to this fee,
		// met during the nested mappings below, resolve to this same entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// A reference the DTO does not report as resolved is skipped, so the entity keeps its
		// current customer instead of being set to null.
		if(dto.is$$customerResolved()) {
		entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		if(dto.is$$productResolved()) {
		entity.setProduct(toEntity_product(dto, entity, context));
		}
		if(dto.is$$storeResolved()) {
		entity.setStore(toEntity_store(dto, entity, context));
		}
		entity.setCode(toEntity_code(dto, entity, context));
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
		entity.setFee(toEntity_fee(dto, entity, context));
		entity.setRate(toEntity_rate(dto, entity, context));
	}

	/**
	 * Resolution order is context cache, then entity manager by id, then a new entity mapped from
	 * the DTO. A null customer returns null, which clears the reference. A missing mapper for the
	 * DTO's runtime class throws IllegalStateException.
	 */
	protected CustomerGroup toEntity_customer(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		if (in.getCustomer() != null) {

			/* check if there is a mapper registered for this EntityMapper */
			IMapper<CustomerGroupDto, CustomerGroup> mapper = getToEntityMapper(in.getCustomer().getClass(),
					CustomerGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CustomerGroup entity = null;

			entity = (CustomerGroup) context.get(mapper.createEntityHash(in.getCustomer()));
			if (entity != null) {
				return entity;
			}

			entity = (CustomerGroup) context.findEntityByEntityManager(CustomerGroup.class, in.getCustomer().getId());
			if (entity != null) {
				// Caching the loaded entity means a second reference to the same customer in this
				// mapping run skips the entity-manager lookup.
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}

			entity = (CustomerGroup) mapper.createEntity();
			// The same context is passed on, so the new group's own references resolve against the
			// same cache as this fee.
			mapper.mapToEntity(in.getCustomer(), entity, context);

			return entity;

		} else {
			return null;
		}
	}

	/**
	 * Same lookup order as toEntity_customer, applied to the product group.
	 */
	protected ProductGroup toEntity_product(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		if (in.getProduct() != null) {

			/* check if there is a mapper registered for this EntityMapper */
			IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(in.getProduct().getClass(),
					ProductGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ProductGroup entity = null;

			entity = (ProductGroup) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}

			entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class, in.getProduct().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}

			entity = (ProductGroup) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);

			return entity;

		} else {
			return null;
		}
	}

	/**
	 * Same lookup order as toEntity_customer, applied to the store group.
	 */
	protected StoreGroup toEntity_store(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		if (in.getStore() != null) {

			/* check if there is a mapper registered for this EntityMapper */
			IMapper<StoreGroupDto, StoreGroup> mapper = getToEntityMapper(in.getStore().getClass(), StoreGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			StoreGroup entity = null;

			entity = (StoreGroup) context.get(mapper.createEntityHash(in.getStore()));
			if (entity != null) {
				return entity;
			}

			entity = (StoreGroup) context.findEntityByEntityManager(StoreGroup.class, in.getStore().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}

			entity = (StoreGroup) mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);

			return entity;

		} else {
			return null;
		}
	}

	/**
	 * DTO and entity each have their own FreightFeeCode enum, matched by constant name. For
	 * example, entity constant X becomes the DTO constant named X. A name missing from the target
	 * enum makes valueOf throw IllegalArgumentException, and null stays null.
	 */
	protected FreightFeeCode toDto_code(final FreightFee in, final MappingContext context) {

		if (in.getCode() != null) {
			return FreightFeeCode.valueOf(in.getCode().name());
		} else {
			return null;
		}
	}

	/**
	 * Mirror of toDto_code with the fully qualified entity enum, since the DTO enum of the same
	 * simple name is imported.
	 */
	protected net.pelnono.app.pos.common.entities.FreightFeeCode toEntity_code(final FreightFeeDto in,
			final FreightFee parentEntity, final MappingContext context) {

		if (in.getCode() != null) {
			return net.pelnono.app.pos.common.entities.FreightFeeCode.valueOf(in.getCode().name());
		} else {
			return null;
		}
	}

	/**
	 * Quantity, fee and rate are doubles on both sides and pass through unchanged.
	 */
	protected double toDto_quantity(final FreightFee in, final MappingContext context) {

		return in.getQuantity();
	}

	protected double toEntity_quantity(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		return (double) in.getQuantity();
	}

	protected Date toDto_valid_from(final FreightFee in, final MappingContext context) {

		return in.getValid_from();
	}

	protected Date toEntity_valid_from(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		return in.getValid_from();
	}

	protected Date toDto_valid_to(final FreightFee in, final MappingContext context) {

		return in.getValid_to();
	}

	protected Date toEntity_valid_to(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		return in.getValid_to();
	}

	protected double toDto_fee(final FreightFee in, final MappingContext context) {

		return in.getFee();
	}

	protected double toEntity_fee(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		return (double) in.getFee();
	}

	protected double toDto_rate(final FreightFee in, final MappingContext context) {

		return in.getRate();
	}

	protected double toEntity_rate(final FreightFeeDto in, final FreightFee parentEntity,
			final MappingContext context) {

		return (double) in.getRate();
	}

	/**
	 * The key pairs FreightFeeDto.class with the id of whatever object is passed. mapToDTO passes
	 * the entity, so an entity and a DTO with equal ids produce the same key.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(FreightFeeDto.class, in);
	}

	/**
	 * Keyed by FreightFee.class. mapToEntity and the reference lookups pass DTOs, so the key names
	 * the target entity by the DTO's id.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(FreightFee.class, in);
	}

}
