/*
 * Maps customer orders between the COrder entity and COrderDto. Towards the dto it copies only the
 * serial, the tax and delivery dates, and the enabled and exported flags. Towards the entity it
 * also resolves five single references (customer, delivery address, store, status, shipping type).
 * Each reference is set only when the dto flags it as resolved, and each goes through the same
 * order: context hash, entity manager by id, then a newly created and mapped entity. The order's
 * positions come last and are merged through an entity mapping list that adds and removes children
 * via callbacks on the order. Every step shares one MappingContext, which must not be null.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.OrderPos;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class COrderDtoMapper<DTO extends COrderDto, ENTITY extends COrder> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public COrder createEntity() {
		return new COrder();
	}

	@Override
	public COrderDto createDto() {
		return new COrderDto();
	}

	/**
	 * Only the five scalar values are set on the dto here. The references and positions are not
	 * touched by this method.
	 */
	@Override
	public void mapToDTO(COrderDto dto, COrder entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registering the dto under the entity's dto hash before super and the field copies means
		// lookups by that hash during this call see the dto.
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setSerial(toDto_serial(entity, context)); 
		dto.setTaxDate(toDto_taxDate(entity, context)); 
		dto.setDelivery(toDto_delivery(entity, context)); 
		dto.setEnabled(toDto_enabled(entity, context)); 
		dto.setExported(toDto_exported(entity, context)); 
	}

	@Override
	public void mapToEntity(COrderDto dto, COrder entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The entity is registered under the dto's entity hash, and the dto is recorded as mapping
		// root, before any reference or position is resolved. A nested mapping that looks up this
		// order's hash therefore receives this entity instead of creating a second one.
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setSerial(toEntity_serial(dto, entity, context)); 
		entity.setTaxDate(toEntity_taxDate(dto, entity, context)); 
		entity.setDelivery(toEntity_delivery(dto, entity, context)); 
		entity.setEnabled(toEntity_enabled(dto, entity, context)); 

		// Each reference is mapped only if its resolved flag is set, and otherwise keeps its
		// current entity value. A resolved reference whose dto is null is set to null.
		if (dto.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(dto, entity, context));
		} 
		if (dto.is$$deliveryAddressResolved()) {
			entity.setDeliveryAddress(toEntity_deliveryAddress(dto, entity, context));
		} 
		if (dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		} 
		// Status and shipping type both map to SelectionTypeItem. If both dtos have the same id,
		// they produce the same hash, so the shipping type is answered from the context entry made
		// while resolving the status, and both fields share one instance.
		if (dto.is$$statusResolved()) {
			entity.setStatus(toEntity_status(dto, entity, context));
		} 
		if (dto.is$$shippingTypeResolved()) {
			entity.setShippingType(toEntity_shippingType(dto, entity, context));
		} 
		entity.setExported(toEntity_exported(dto, entity, context)); 		
		// Positions are merged last, after the order's own fields and references are set. The
		// returned value is ignored because the work is done through the add and remove callbacks.
		toEntity_positions(dto, entity, context);
	}

	protected long toDto_serial(COrder in, MappingContext context) {
		return in.getSerial();
	}

	protected long toEntity_serial(COrderDto in, COrder parentEntity, MappingContext context) {
		return in.getSerial();
	}
	
	
	
	protected Date toDto_taxDate(COrder in, MappingContext context) {
		return in.getTaxDate();
	}

	protected Date toEntity_taxDate(COrderDto in, COrder parentEntity, MappingContext context) {
		return in.getTaxDate();
	}
	
	
	
	protected Date toDto_delivery(COrder in, MappingContext context) {
		return in.getDelivery();
	}

	protected Date toEntity_delivery(COrderDto in, COrder parentEntity, MappingContext context) {
		return in.getDelivery();
	}
	
	
	
	protected boolean toDto_enabled(COrder in, MappingContext context) {
		return in.getEnabled();
	}

	protected boolean toEntity_enabled(COrderDto in, COrder parentEntity, MappingContext context) {
		return in.getEnabled();
	}
	
	
	/**
	 * Resolves the customer dto to an entity. For a null customer it returns null. Otherwise it
	 * returns, in order, the instance registered in the context under the nested mapper's entity
	 * hash, or the entity the entity manager finds by the dto's id (registered in the context
	 * before returning), or a new Mcustomer filled by the nested mapper.
	 */
	protected Mcustomer toEntity_customer(COrderDto in, COrder parentEntity, MappingContext context){
		Mcustomer any = null;
		if (in.getCustomer() != null) { 
			// The mapper is looked up by the dto's runtime class. A missing mapper is an
			// IllegalStateException rather than a null customer.
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			String hash = mapper.createEntityHash(in.getCustomer());
			// check in context first
			any = (Mcustomer) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (Mcustomer) mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), any, context); 
			
		}
		return any;
	}
	
	
	/**
	 * Same three-step resolution as the customer, for the delivery address. The result is null
	 * only when the dto has no address.
	 */
	protected Maddress toEntity_deliveryAddress(COrderDto in, COrder parentEntity, MappingContext context){
		Maddress any = null;
		if (in.getDeliveryAddress() != null) { 
			IMapper<MaddressDto, Maddress> mapper = getToEntityMapper(in.getDeliveryAddress().getClass(), Maddress.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			String hash = mapper.createEntityHash(in.getDeliveryAddress());
			// check in context first
			any = (Maddress) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (Maddress) context.findEntityByEntityManager(Maddress.class, in.getDeliveryAddress().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (Maddress) mapper.createEntity();
			mapper.mapToEntity(in.getDeliveryAddress(), any, context); 
			
		}
		return any;
	}
	
	
	/**
	 * Same resolution for the store. A store already resolved for another object in this context
	 * is returned as that same instance.
	 */
	protected Mstore toEntity_store(COrderDto in, COrder parentEntity, MappingContext context){
		Mstore any = null;
		if (in.getStore() != null) { 
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(), Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			String hash = mapper.createEntityHash(in.getStore());
			// check in context first
			any = (Mstore) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (Mstore) context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (Mstore) mapper.createEntity();
			mapper.mapToEntity(in.getStore(), any, context);
			
		}
		return any;
	}
	
	
	/**
	 * Same resolution for the status item, keyed by the SelectionTypeItem mapper's entity hash of
	 * the status dto.
	 */
	protected SelectionTypeItem toEntity_status(COrderDto in, COrder parentEntity, MappingContext context){
		SelectionTypeItem any = null;
		if (in.getStatus() != null) { 
			IMapper<SelectionTypeItemDto, SelectionTypeItem> mapper = getToEntityMapper(in.getStatus().getClass(), SelectionTypeItem.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			String hash = mapper.createEntityHash(in.getStatus());
			// check in context first
			any = (SelectionTypeItem) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (SelectionTypeItem) context.findEntityByEntityManager(SelectionTypeItem.class, in.getStatus().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (SelectionTypeItem) mapper.createEntity();
			mapper.mapToEntity(in.getStatus(), any, context);
			
		}
		return any;
	}
	
	
	protected SelectionTypeItem toEntity_shippingType(COrderDto in, COrder parentEntity, MappingContext context){
		SelectionTypeItem any = null;
		if (in.getShippingType() != null) { 
			IMapper<SelectionTypeItemDto, SelectionTypeItem> mapper = getToEntityMapper(in.getShippingType().getClass(), SelectionTypeItem.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			String hash = mapper.createEntityHash(in.getShippingType());
			// check in context first
			any = (SelectionTypeItem) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (SelectionTypeItem) context.findEntityByEntityManager(SelectionTypeItem.class, in.getShippingType().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (SelectionTypeItem) mapper.createEntity();
			mapper.mapToEntity(in.getShippingType(), any, context);
			
		}
		return any;
	}
	
	
	protected boolean toDto_exported(COrder in, MappingContext context) {
		return in.getExported();
	}

	protected boolean toEntity_exported(COrderDto in, COrder parentEntity, MappingContext context) {
		return in.getExported();
	}
	
	
	protected List<OrderPosDto> toDto_positions(COrder in, MappingContext context) {
		return null;
	}
	/**
	 * Unlike the single references, the child mapper is looked up by the fixed OrderPosDto and
	 * OrderPos classes, not by a dto's runtime class. The positions list is cast to
	 * IEntityMappingList, and nothing is merged when the dto's internal list is null.
	 */
	protected List<OrderPos> toEntity_positions(COrderDto in, COrder parentEntity, MappingContext context) {
		IMapper<OrderPosDto, OrderPos> mapper = getToEntityMapper(OrderPosDto.class, OrderPos.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<OrderPosDto> childsList = (IEntityMappingList<OrderPosDto>) in.internalGetPositions();
		if (childsList != null) {
			// The list drives the merge. Each child to add goes to addToPositions on the order,
			// and each child to drop goes to internalRemoveFromPositions, so the order entity's
			// own collection methods apply the changes.
			childsList.mapToEntity(mapper, orderPos -> parentEntity.addToPositions((OrderPos)orderPos), orderPos -> parentEntity.internalRemoveFromPositions((OrderPos)orderPos)); 
		}
		// Always null; callers get no list back, and the order entity holds the result.
		return null;
	}
	

	/**
	 * The dto hash combines the fixed COrderDto class with the bean, and the entity hash the
	 * COrder class. An order's dto entry and entity entry therefore do not collide in the shared
	 * context.
	 */
	@Override
	public String createDtoHash(Object bean){
		return HashUtil.createObjectWithIdHash(COrderDto.class, bean);
	}
	
	@Override
	public String createEntityHash(Object bean){
		return HashUtil.createObjectWithIdHash(COrder.class, bean);
	}
}
