/*
 * Copies an order position between its OrderPos entity and OrderPosDto through a MappingContext
 * that must be passed in. Both directions first register the target object in the context under a
 * hash, then run the base mapper, then copy the scalar fields one by one through small overridable
 * toDto_/toEntity_ methods. Only the entity direction handles the order and bundle references.
 * Each reference reuses an object already in the context or found by the entity manager before a
 * new one is created.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.OrderPos;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class OrderPosDtoMapper<DTO extends OrderPosDto, ENTITY extends OrderPos> extends BaseIDDtoMapper<DTO, ENTITY> {

	public OrderPos createEntity() {
		return new OrderPos();
	}

	public OrderPosDto createDto() {
		return new OrderPosDto();
	}

	/**
	 * A null context is rejected before the DTO is touched. The DTO is registered before
	 * super.mapToDTO and the field copies, so it is already in the context while the rest of the
	 * mapping runs.
	 */
	public void mapToDTO(OrderPosDto dto, OrderPos entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		dto.setNum(toDto_num(entity, context));
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setPrice(toDto_price(entity, context));
		dto.setConfirmed(toDto_confirmed(entity, context));
		dto.setAnimalId(toDto_animalId(entity, context));
		dto.setNumConfirm(toDto_numConfirm(entity, context));
	}

	public void mapToEntity(OrderPosDto dto, OrderPos entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as mapping root, under the same entity hash that was just used
		// to register the entity.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// The order link is written only when the DTO marks it resolved; otherwise the entity
		// keeps its current order. If it is resolved and dto.getOrder() is null, toEntity_order
		// returns null and the link is cleared.
		if (dto.is$$orderResolved()) {
			entity.setOrder(toEntity_order(dto, entity, context));
		}
		entity.setNum(toEntity_num(dto, entity, context));
		if (dto.is$$bundleResolved()) {
			entity.setBundle(toEntity_bundle(dto, entity, context));
		}
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setPrice(toEntity_price(dto, entity, context));
		entity.setConfirmed(toEntity_confirmed(dto, entity, context));
		entity.setAnimalId(toEntity_animalId(dto, entity, context));
		entity.setNumConfirm(toEntity_numConfirm(dto, entity, context));
	}

	/**
	 * Maps dto.order to its entity. An entity already registered in the context
	 * or found by the entity manager is reused; otherwise a new one is created and mapped.
	 */
	protected COrder toEntity_order(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		if (in.getOrder() != null) {
			IMapper<COrderDto, COrder> mapper = getToEntityMapper(in.getOrder().getClass(), COrder.class);
			// A missing mapper for the DTO's runtime class is an error, not a null result.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			COrder entity = null;
			// lookup on context by hash
			entity = (COrder) context.get(mapper.createEntityHash(in.getOrder()));
			if (entity != null) {
				return entity;
			}
			entity = (COrder) context.findEntityByEntityManager(COrder.class, in.getOrder().getId());
			if (entity != null) {
				// Registering the entity found by id lets a second reference to the same order in
				// this mapping hit the context lookup above instead of the entity manager.
				context.register(mapper.createEntityHash(in.getOrder()), entity);
				return entity;
			}

			entity = (COrder) mapper.createEntity();
			// Only a brand-new entity is filled from the DTO; entities taken from the context or
			// the entity manager are returned without copying DTO fields onto them.
			mapper.mapToEntity(in.getOrder(), entity, context);
			return entity;
		}
		return null;
	}
	protected int toDto_num(OrderPos in, MappingContext context) {
		return in.getNum();
	}
	protected int toEntity_num(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		return in.getNum();
	}

	/**
	 * Maps dto.bundle to its entity. An entity already registered in the context
	 * or found by the entity manager is reused; otherwise a new one is created and mapped.
	 */
	protected Mbundle toEntity_bundle(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		if (in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mbundle entity = null;
			// lookup on context by hash
			entity = (Mbundle) context.get(mapper.createEntityHash(in.getBundle()));
			if (entity != null) {
				return entity;
			}
			entity = (Mbundle) context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}

			// The new Mbundle is mapped with this same context, so anything it refers to shares
			// this mapping's registry.
			entity = (Mbundle) mapper.createEntity();
			mapper.mapToEntity(in.getBundle(), entity, context);
			return entity;
		}
		return null;
	}
	protected Double toDto_quantity(OrderPos in, MappingContext context) {
		return in.getQuantity();
	}
	protected Double toEntity_quantity(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		return in.getQuantity();
	}
	protected Double toDto_price(OrderPos in, MappingContext context) {
		return in.getPrice();
	}
	protected Double toEntity_price(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		return in.getPrice();
	}
	protected Double toDto_confirmed(OrderPos in, MappingContext context) {
		return in.getConfirmed();
	}
	protected Double toEntity_confirmed(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		return in.getConfirmed();
	}
	protected String toDto_animalId(OrderPos in, MappingContext context) {
		return in.getAnimalId();
	}
	protected String toEntity_animalId(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		return in.getAnimalId();
	}
	protected int toDto_numConfirm(OrderPos in, MappingContext context) {
		return in.getNumConfirm();
	}
	protected int toEntity_numConfirm(OrderPosDto in, OrderPos parentEntity, MappingContext context) {
		return in.getNumConfirm();
	}

	@Override
	public String createDtoHash(Object in) {
		// mapToDTO passes the entity here, so the DTO is registered under a key built from
		// OrderPosDto.class and its source entity.
		return HashUtil.createObjectWithIdHash(OrderPosDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// Keyed by OrderPos.class and the given object, matching the key other mappers compute
		// with this mapper's createEntityHash when they look up an OrderPos in the context.
		return HashUtil.createObjectWithIdHash(OrderPos.class, in);
	}

}
