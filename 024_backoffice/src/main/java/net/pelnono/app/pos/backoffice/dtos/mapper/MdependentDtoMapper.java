/*
 * Copies a dependent record, holding a bundle, a product and a quantity, between its entity and
 * DTO forms. Both directions register the target in the shared MappingContext before the base UUID
 * mapper and the field copies run, so references back to this record resolve to the same object.
 * Bundle and product go through their own mappers, with the context as a cache. On the DTO side,
 * existing DTOs are reused and re-filled only in refresh mode. On the entity side, lookup goes to
 * the context first, then the entity manager by id, then a freshly mapped instance. Quantity is
 * copied directly.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MdependentDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.Mdependent;
import net.pelnono.app.pos.backoffice.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MdependentDtoMapper<DTO extends MdependentDto, ENTITY extends Mdependent>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Mdependent createEntity() {
		return new Mdependent();
	}

	@Override
	public MdependentDto createDto() {
		return new MdependentDto();
	}

	@Override
	public void mapToDTO(MdependentDto dto, Mdependent entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered first, so a bundle or product mapping that reaches this same dependent again
		// gets this DTO back.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setBundle(toDto_bundle(entity, context));
		dto.setProduct(toDto_product(entity, context));
		dto.setQuantity(toDto_quantity(entity, context));

	}

	@Override
	public void mapToEntity(MdependentDto dto, Mdependent entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		context.register(createEntityHash(dto), entity);
		// Both keys come from the DTO's entity hash, so this entity and the mapping root are filed
		// under one key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		entity.setBundle(toEntity_bundle(dto, entity, context));
		entity.setProduct(toEntity_product(dto, entity, context));
		entity.setQuantity(toEntity_quantity(dto, entity, context));

	}

	protected MbundleDto toDto_bundle(Mdependent in, MappingContext context) {

		if (in.getBundle() != null) {
			// The mapper is chosen by the bundle's runtime class. If no mapper is found, an
			// IllegalStateException is thrown.
			IMapper<MbundleDto, Mbundle> mapper = getToDtoMapper(MbundleDto.class, in.getBundle().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			MbundleDto dto = null;
			// A bundle already mapped in this context is returned as the same DTO, and re-filled
			// only in refresh mode. A null bundle maps to a null DTO.
			dto = context.get(mapper.createDtoHash(in.getBundle()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getBundle(), context);
				}
				return dto;
			}
			// The level is raised only while a new bundle DTO is built and filled, then lowered
			// again.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getBundle(), context);
			context.decreaseLevel();

			return dto;
		}
		return null;

	}

	/**
	 * Resolution order: context, then entity manager by the bundle DTO's id, then a new entity.
	 * Example: a bundle id already loaded earlier in the run returns at the context check, with no
	 * database lookup and no field copy.
	 */
	protected Mbundle toEntity_bundle(MdependentDto in, Mdependent parentEntity, MappingContext context) {
		if (in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mbundle entity = null;

			// check if already mapped
			entity = (Mbundle) context.get(mapper.createEntityHash(in.getBundle()));
			if (entity != null) {
				// do not mapToEntity
				return entity;
			}

			// A persisted bundle is registered for later hits but is not updated from the DTO.
			entity = context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}

			// Only a new entity is filled from the DTO; registering it is left to the nested
			// mapToEntity.
			entity = mapper.createEntity();
			// register mapped entity
			mapper.mapToEntity(in.getBundle(), entity, context);

			return entity;

		}
		return null;
	}

	protected MproductDto toDto_product(Mdependent in, MappingContext context) {

		if (in.getProduct() != null) {
			// Same cache-then-create order as toDto_bundle, for the product reference.
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class, in.getProduct().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			MproductDto dto = null;
			dto = context.get(mapper.createDtoHash(in.getProduct()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getProduct(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getProduct(), context);
			context.decreaseLevel();

			return dto;
		}
		return null;

	}

	/**
	 * Same context, entity manager, then new-entity order as toEntity_bundle, keyed by the product
	 * DTO's id.
	 */
	protected Mproduct toEntity_product(MdependentDto in, Mdependent parentEntity, MappingContext context) {
		if (in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mproduct entity = null;

			// check if already mapped
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				// do not mapToEntity
				return entity;
			}

			entity = context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			// register mapped entity
			mapper.mapToEntity(in.getProduct(), entity, context);

			return entity;

		}
		return null;
	}

	protected double toDto_quantity(Mdependent in, MappingContext context) {
	
		return in.getQuantity();
	}

	protected double toEntity_quantity(MdependentDto in, Mdependent parentEntity, MappingContext context) {
		
		return in.getQuantity();
	}

	@Override
	public String createDtoHash(Object in) {
		// DTO and entity hashes use different class tags, so both forms of one dependent can sit
		// in the context without colliding.
		return HashUtil.createObjectWithIdHash(MdependentDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mdependent.class, in);
	}
}
