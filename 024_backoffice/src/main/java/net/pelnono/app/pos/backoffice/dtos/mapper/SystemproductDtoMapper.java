/*
 * Converts a system product between its entity and DTO forms. It carries three references (a
 * product, a system product type and a position supplement type) plus an integer mode. The public
 * map methods register the target in the shared MappingContext before anything else, delegate
 * inherited fields to the superclass, and then resolve each reference with a per-field helper that
 * asks the base mapper for the child's mapper. DTO-side helpers reuse cached child DTOs, and
 * entity-side helpers prefer cached or persisted entities over new ones. Because all helpers share
 * one context, a child object reached twice in one run maps to a single instance.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.backoffice.dtos.SystemproductDto;
import net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.backoffice.entities.Mproduct;
import net.pelnono.app.pos.backoffice.entities.PositionSupplementType;
import net.pelnono.app.pos.backoffice.entities.Systemproduct;
import net.pelnono.app.pos.backoffice.entities.SystemproductType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class SystemproductDtoMapper<DTO extends SystemproductDto, ENTITY extends Systemproduct> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public Systemproduct createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.Systemproduct();
	}

	public SystemproductDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.SystemproductDto();
	}

	public void mapToDTO(SystemproductDto dto, Systemproduct in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering this DTO first lets a reference cycle that leads back to this entity resolve
		// to the DTO under construction instead of recursing.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		// Fields are set in a fixed order, and each reference helper may register more objects in
		// the context that later helpers can then find.
		dto.setProduct(toDto_product(in, context));
		dto.setType(toDto_type(in, context));
		dto.setPossuppl(toDto_possuppl(in, context));
		dto.setMode(toDto_mode(in, context));
	}

	public void mapToEntity(SystemproductDto dto, Systemproduct in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// This key is built from the entity class and the DTO, so it matches what a child resolver
		// would compute for this DTO, and a nested reference back to it returns this entity.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		in.setProduct(toEntity_product(dto, in, context));
		in.setType(toEntity_type(dto, in, context));
		in.setPossuppl(toEntity_possuppl(dto, in, context));
		in.setMode(toEntity_mode(dto, in, context));
	}

	/**
	 * The mapper is chosen by the entity's runtime class, so a product subclass is handled by
	 * whatever mapper is registered for that subclass. With no product, null is returned and the
	 * DTO's product field is cleared.
	 */
	protected net.pelnono.app.pos.backoffice.dtos.MproductDto toDto_product(Systemproduct in, MappingContext context) {
		if (in.getProduct() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.MproductDto, net.pelnono.app.pos.backoffice.entities.Mproduct> mapper = (IMapper<net.pelnono.app.pos.backoffice.dtos.MproductDto, net.pelnono.app.pos.backoffice.entities.Mproduct>) getToDtoMapper(
					net.pelnono.app.pos.backoffice.dtos.MproductDto.class, in.getProduct().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.dtos.MproductDto dtoChild = null;
			// Example: if two system products in one run refer to the same product, the first call
			// creates and registers the product DTO, and the second finds it here and returns it
			// without mapping again unless the context is in refresh mode.
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.MproductDto) context.get(mapper.createDtoHash(in.getProduct()));
			if (dtoChild != null) {
				if (context.isRefresh()) {
					// only map if refresh is needed!
					mapper.mapToDTO(dtoChild, in.getProduct(), context);
				}
				return dtoChild;
			}
			;
			// The level is raised only around mapping a newly created child, so cached hits do not
			// change the nesting depth.
			context.increaseLevel();
			// create dto and map it
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.MproductDto) mapper.createDto();
			mapper.mapToDTO(dtoChild, in.getProduct(), context);
			context.decreaseLevel();
			return dtoChild;
		}
		return null;
	}

	/**
	 * The mapper is chosen by the runtime class of the DTO child and the fixed entity class. A
	 * null product in the DTO yields null, which clears the entity's product.
	 */
	protected net.pelnono.app.pos.backoffice.entities.Mproduct toEntity_product(SystemproductDto in, Systemproduct parentEntity, MappingContext context) {
		if (in.getProduct() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.MproductDto, net.pelnono.app.pos.backoffice.entities.Mproduct> mapper = (IMapper<MproductDto, Mproduct>) getToEntityMapper(
					in.getProduct().getClass(), net.pelnono.app.pos.backoffice.entities.Mproduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.backoffice.entities.Mproduct entityChild = null;
			// The first step checks the context for an entity created or loaded earlier in this
			// run under the key computed from the child DTO.
			entityChild = (net.pelnono.app.pos.backoffice.entities.Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entityChild != null) {
				return entityChild;
			}
			;
			// find by id
			entityChild = (net.pelnono.app.pos.backoffice.entities.Mproduct) context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.Mproduct.class, in.getProduct().getId());
			if (entityChild != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entityChild);
				return entityChild;
			}
			;

			// create entity and map it
			entityChild = (net.pelnono.app.pos.backoffice.entities.Mproduct) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entityChild, context);
			return entityChild;
		}
		return null;
	}

	/**
	 * This follows the same cache-then-create path as the product helper, applied to the system
	 * product type.
	 */
	protected net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto toDto_type(Systemproduct in, MappingContext context) {
		if (in.getType() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto, net.pelnono.app.pos.backoffice.entities.SystemproductType> mapper = (IMapper<net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto, net.pelnono.app.pos.backoffice.entities.SystemproductType>) getToDtoMapper(
					net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto.class, in.getType().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto dtoChild = null;
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto) context.get(mapper.createDtoHash(in.getType()));
			if (dtoChild != null) {
				if (context.isRefresh()) {
					// only map if refresh is needed!
					mapper.mapToDTO(dtoChild, in.getType(), context);
				}
				return dtoChild;
			}
			;
			context.increaseLevel();
			// create dto and map it
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto) mapper.createDto();
			mapper.mapToDTO(dtoChild, in.getType(), context);
			context.decreaseLevel();
			return dtoChild;
		}
		return null;
	}

	/**
	 * This follows the same context, entity manager, create order as the product resolver; a type
	 * found by id is reused unchanged.
	 */
	protected net.pelnono.app.pos.backoffice.entities.SystemproductType toEntity_type(SystemproductDto in, Systemproduct parentEntity, MappingContext context) {
		if (in.getType() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto, net.pelnono.app.pos.backoffice.entities.SystemproductType> mapper = (IMapper<SystemproductTypeDto, SystemproductType>) getToEntityMapper(
					in.getType().getClass(), net.pelnono.app.pos.backoffice.entities.SystemproductType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.backoffice.entities.SystemproductType entityChild = null;
			entityChild = (net.pelnono.app.pos.backoffice.entities.SystemproductType) context.get(mapper.createEntityHash(in.getType()));
			if (entityChild != null) {
				return entityChild;
			}
			;
			// find by id
			entityChild = (net.pelnono.app.pos.backoffice.entities.SystemproductType) context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.SystemproductType.class,
					in.getType().getId());
			if (entityChild != null) {
				context.register(mapper.createEntityHash(in.getType()), entityChild);
				return entityChild;
			}
			;

			// create entity and map it
			entityChild = (net.pelnono.app.pos.backoffice.entities.SystemproductType) mapper.createEntity();
			mapper.mapToEntity(in.getType(), entityChild, context);
			return entityChild;
		}
		return null;
	}

	/**
	 * This follows the same lookup path for the position supplement type; null on the entity gives
	 * null on the DTO.
	 */
	protected net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto toDto_possuppl(Systemproduct in, MappingContext context) {
		if (in.getPossuppl() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto, net.pelnono.app.pos.backoffice.entities.PositionSupplementType> mapper = (IMapper<net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto, net.pelnono.app.pos.backoffice.entities.PositionSupplementType>) getToDtoMapper(
					net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto.class, in.getPossuppl().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto dtoChild = null;
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto) context.get(mapper.createDtoHash(in.getPossuppl()));
			if (dtoChild != null) {
				if (context.isRefresh()) {
					// only map if refresh is needed!
					mapper.mapToDTO(dtoChild, in.getPossuppl(), context);
				}
				return dtoChild;
			}
			;
			context.increaseLevel();
			// create dto and map it
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto) mapper.createDto();
			mapper.mapToDTO(dtoChild, in.getPossuppl(), context);
			context.decreaseLevel();
			return dtoChild;
		}
		return null;
	}

	/**
	 * A supplement type that exists neither in the context nor in the store is created and mapped
	 * from the DTO.
	 */
	protected net.pelnono.app.pos.backoffice.entities.PositionSupplementType toEntity_possuppl(SystemproductDto in, Systemproduct parentEntity, MappingContext context) {
		if (in.getPossuppl() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto, net.pelnono.app.pos.backoffice.entities.PositionSupplementType> mapper = (IMapper<PositionSupplementTypeDto, PositionSupplementType>) getToEntityMapper(
					in.getPossuppl().getClass(), net.pelnono.app.pos.backoffice.entities.PositionSupplementType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.backoffice.entities.PositionSupplementType entityChild = null;
			entityChild = (net.pelnono.app.pos.backoffice.entities.PositionSupplementType) context.get(mapper.createEntityHash(in.getPossuppl()));
			if (entityChild != null) {
				return entityChild;
			}
			;
			// find by id
			entityChild = (net.pelnono.app.pos.backoffice.entities.PositionSupplementType) context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.PositionSupplementType.class,
					in.getPossuppl().getId());
			if (entityChild != null) {
				context.register(mapper.createEntityHash(in.getPossuppl()), entityChild);
				return entityChild;
			}
			;

			// create entity and map it
			entityChild = (net.pelnono.app.pos.backoffice.entities.PositionSupplementType) mapper.createEntity();
			mapper.mapToEntity(in.getPossuppl(), entityChild, context);
			return entityChild;
		}
		return null;
	}

	/**
	 * The mode is a primitive int, so it is copied directly with no null case and no context use.
	 */
	protected int toDto_mode(Systemproduct in, MappingContext context) {
		return in.getMode();
	}

	protected int toEntity_mode(SystemproductDto in, Systemproduct parentEntity, MappingContext context) {
		return in.getMode();
	}

	/**
	 * These keys pair the DTO or entity class with the object through HashUtil, keeping the two
	 * directions' entries separate in the shared context.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.SystemproductDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.Systemproduct.class, in);
	}
}
