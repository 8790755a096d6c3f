/*
 * Converts general rebates between GeneralRebate and GeneralRebateDto through a shared
 * MappingContext. mapToDTO copies the validity dates, rebate, startt and endt after the base-class
 * fields. mapToEntity copies the same fields back, and sets the product group only when the DTO
 * marks it resolved. The product group is looked up in the context, then through the entity
 * manager, and is built via its registered mapper only when neither lookup finds it. Registering
 * each target before nested mapping lets repeated references reuse one instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.GeneralRebateDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.entities.GeneralRebate;
import net.pelnono.app.pos.common.entities.ProductGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class GeneralRebateDtoMapper<DTO extends GeneralRebateDto, ENTITY extends GeneralRebate>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public GeneralRebate createEntity() {
		return new GeneralRebate();
	}

	@Override
	public GeneralRebateDto createDto() {
		return new GeneralRebateDto();
	}

	@Override
	public void mapToDTO(GeneralRebateDto dto, GeneralRebate entity, MappingContext context) {
		// A null context is rejected at once because registration and lookups depend on it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so nested mappings reaching this entity again
		// get this DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setValid_to(toDto_valid_to(entity, context));
		dto.setRebate(toDto_rebate(entity, context));
		// startt and endt are ints on both sides and are copied as is; the rebate is a double.
		dto.setStartt(toDto_startt(entity, context));
		dto.setEndt(toDto_endt(entity, context));
	}

	@Override
	public void mapToEntity(GeneralRebateDto dto, GeneralRebate entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is cached under GeneralRebate.class plus the DTO's id, and the DTO is
		// recorded as mapping root under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// An unresolved product reference leaves the entity's current product untouched instead of
		// nulling it.
		if(dto.is$$productResolved()) {
		entity.setProduct(toEntity_product(dto, entity, context));
		}
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
		entity.setRebate(toEntity_rebate(dto, entity, context));
		entity.setStartt(toEntity_startt(dto, entity, context));
		entity.setEndt(toEntity_endt(dto, entity, context));
	}

	/**
	 * Returns null for a null product, which clears the reference, and throws
	 * IllegalStateException if no mapper exists for the DTO's runtime class.
	 */
	protected ProductGroup toEntity_product(final GeneralRebateDto in, final GeneralRebate parentEntity,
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
				// Stores the loaded group so later references in this run skip the entity manager.
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}

			entity = (ProductGroup) mapper.createEntity();
			// The new group is mapped with the same context, so its nested references share this
			// run's cache.
			mapper.mapToEntity(in.getProduct(), entity, context);

			return entity;

		} else {
			return null;
		}
	}

	protected Date toDto_valid_from(final GeneralRebate in, final MappingContext context) {

		return in.getValid_from();
	}

	protected Date toEntity_valid_from(final GeneralRebateDto in, final GeneralRebate parentEntity,
			final MappingContext context) {

		return in.getValid_from();
	}

	protected Date toDto_valid_to(final GeneralRebate in, final MappingContext context) {

		return in.getValid_to();
	}

	protected Date toEntity_valid_to(final GeneralRebateDto in, final GeneralRebate parentEntity,
			final MappingContext context) {

		return in.getValid_to();
	}

	protected double toDto_rebate(final GeneralRebate in, final MappingContext context) {

		return in.getRebate();
	}

	protected double toEntity_rebate(final GeneralRebateDto in, final GeneralRebate parentEntity,
			final MappingContext context) {

		return (double) in.getRebate();
	}

	protected int toDto_startt(final GeneralRebate in, final MappingContext context) {

		return in.getStartt();
	}

	protected int toEntity_startt(final GeneralRebateDto in, final GeneralRebate parentEntity,
			final MappingContext context) {

		return (int) in.getStartt();
	}

	protected int toDto_endt(final GeneralRebate in, final MappingContext context) {

		return in.getEndt();
	}

	protected int toEntity_endt(final GeneralRebateDto in, final GeneralRebate parentEntity,
			final MappingContext context) {

		return (int) in.getEndt();
	}

	/**
	 * Key of GeneralRebateDto.class plus the passed object's id; an entity and a DTO with the same
	 * id map to the same key.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(GeneralRebateDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(GeneralRebate.class, in);
	}

}
