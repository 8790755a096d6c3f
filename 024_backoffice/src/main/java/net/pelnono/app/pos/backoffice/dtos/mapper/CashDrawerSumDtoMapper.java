/*
 * Copies a cash drawer sum between its entity and DTO forms, in both directions, sharing one
 * MappingContext so that an object met twice in a run is mapped once. Both directions register the
 * target by hash and let the base mapper copy inherited fields. They then handle the drawer
 * reference (a CashDrawerCurrency), name, ordering, amount, payment method and locked flag. Single
 * references go through mappers picked by the referenced object's runtime class. When mapping to
 * the entity, the payment children are reconciled through the DTO's mapping list before the locked
 * flag is set.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCurrency;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSum;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.CashPaymentMethod;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashDrawerSumDtoMapper<DTO extends CashDrawerSumDto, ENTITY extends CashDrawerSum> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashDrawerSum createEntity() {
		return new CashDrawerSum();
	}

	@Override
	public CashDrawerSumDto createDto() {
		return new CashDrawerSumDto();
	}

	@Override
	public void mapToDTO(CashDrawerSumDto dto, CashDrawerSum entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before any reference is followed, so a nested mapping that comes back to this
		// sum looks it up and reuses this dto.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
		
		// Map innercontained objects
		dto.setDrawer(toDto_drawer(entity, context));
		
		// Map primitve attributes
		dto.setName( toDto_name(entity, context));
		dto.setOrdering( toDto_ordering(entity, context));
		// Amount travels as a boxed Double here, unlike the int amount of the in/out mapper.
		dto.setAmount( toDto_amount(entity, context));
		
		// Map bounded object relations
		dto.setMethod(toDto_method(entity, context));
		
		// Map primitve attributes
		dto.setLocked( toDto_locked(entity, context));		
		
			
	}
	
	public void mapToEntity(CashDrawerSumDto dto, CashDrawerSum entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}	  
		context.register(createEntityHash(dto), entity);
		// The dto is also recorded as the mapping root under the same hash that the entity was
		// registered with.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		
		// Map innercontained objects
		entity.setDrawer(toEntity_drawer(dto, entity,  context));
		
		
		// Map primitve attributes
		entity.setName( toEntity_name(dto, entity,  context));
		entity.setOrdering( toEntity_ordering(dto, entity,  context));
		entity.setAmount( toEntity_amount(dto, entity,  context));
		
		// map bounded object relations
		entity.setMethod( toEntity_method(dto, entity, context));
		
		// Map outbound relations
		toEntity_payments(dto, entity,  context);	
		
		// Map primitve attributes
		entity.setLocked( toEntity_locked(dto, entity,  context));	
		
		
	}
	
	/**
	 * Returns null without a drawer. Example: if two sums point to the same CashDrawerCurrency,
	 * the second call finds the first dto under that hash and returns the same instance,
	 * re-mapping it only in refresh mode.
	 */
	protected CashDrawerCurrencyDto toDto_drawer(CashDrawerSum in, MappingContext context) {
		if(in.getDrawer() != null) {
			// Chosen by the drawer's runtime class; a missing mapper throws instead of returning a
			// partial dto.
			IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper = getToDtoMapper(CashDrawerCurrencyDto.class,
					in.getDrawer().getClass()); 
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
				
			CashDrawerCurrencyDto dto = null;
		
			
			dto = (CashDrawerCurrencyDto) context.get(mapper.createDtoHash(in
						.getDrawer()));
			if (dto != null) {
				if(context.isRefresh()) { // Refresh objects if context is REFRESH
					mapper.mapToDTO(dto, in.getDrawer(), context);
				}				
				return dto; 
			}
			
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getDrawer(), context);
			context.decreaseLevel();
			
			return dto; 
		}
		return null;
	}
	
	/**
	 * Resolution order: context by hash, then the entity manager by the DTO's id, and only then a
	 * fresh entity mapped from the DTO.
	 */
	protected CashDrawerCurrency toEntity_drawer(CashDrawerSumDto in, CashDrawerSum parentEntity, MappingContext context) {
		if(in.getDrawer() != null ) {
			IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper = getToEntityMapper(in.getDrawer().getClass(),
				CashDrawerCurrency.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
				
			CashDrawerCurrency entity = null;
			
			
			entity = (CashDrawerCurrency) context.get(mapper.createEntityHash(in
				.getDrawer()));
			if (entity != null) {
				return entity;
			}
			
			
			entity = context.findEntityByEntityManager(CashDrawerCurrency.class, in.getDrawer().getId());
			if (entity != null) {
					// A row found in the entity manager is registered so that later references to
					// it in this run are served from the context.
					context.register(mapper.createEntityHash(in
						.getDrawer()), entity);
				return entity; 
			}
			
		
				
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity; 
		}
		return null;
	}
	
	protected String toDto_name(CashDrawerSum in, MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(CashDrawerSumDto in, CashDrawerSum parentEntity,MappingContext context){
			return in.getName();	
	}
	
	
	protected int toDto_ordering(CashDrawerSum in, MappingContext context){
		return in.getOrdering();
	}
	
	protected int toEntity_ordering(CashDrawerSumDto in, CashDrawerSum parentEntity,MappingContext context){
			return in.getOrdering();	
	}
	
	
	protected Double toDto_amount(CashDrawerSum in, MappingContext context){
		return in.getAmount();
	}
	
	protected Double toEntity_amount(CashDrawerSumDto in, CashDrawerSum parentEntity,MappingContext context){
			return in.getAmount();	
	}
	
	
	/**
	 * Same pattern as the drawer: reuse by hash, with re-mapping only when the context is in
	 * refresh mode, or else build a new dto one context level deeper.
	 */
	protected CashPaymentMethodDto toDto_method(CashDrawerSum in, MappingContext context) {
		if(in.getMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToDtoMapper(CashPaymentMethodDto.class,
					in.getMethod().getClass()); 
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
				
			CashPaymentMethodDto dto = null;
		
			
			dto = (CashPaymentMethodDto) context.get(mapper.createDtoHash(in
						.getMethod()));
			if (dto != null) {
				if(context.isRefresh()) { // Refresh objects if context is REFRESH
					mapper.mapToDTO(dto, in.getMethod(), context);
				}				
				return dto; 
			}
			
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getMethod(), context);
			context.decreaseLevel();
			
			return dto; 
		}
		return null;
	}
	
	/**
	 * Returns null when the DTO has no method; otherwise it tries the context first, then the
	 * entity manager, then a newly created entity.
	 */
	protected CashPaymentMethod toEntity_method(CashDrawerSumDto in, CashDrawerSum parentEntity, MappingContext context) {
		if(in.getMethod() != null ) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getMethod().getClass(),
				CashPaymentMethod.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
				
			CashPaymentMethod entity = null;
			
			
			entity = (CashPaymentMethod) context.get(mapper.createEntityHash(in
				.getMethod()));
			if (entity != null) {
				return entity;
			}
			
			
			entity = context.findEntityByEntityManager(CashPaymentMethod.class, in.getMethod().getId());
			if (entity != null) {
					context.register(mapper.createEntityHash(in
						.getMethod()), entity);
				return entity; 
			}
			
		
				
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getMethod(), entity, context);
			return entity; 
		}
		return null;
	}
	
	protected List<CashPaymentDto> toDto_payments(CashDrawerSum in, MappingContext context) {

		return null;
	}

	protected List<CashPayment> toEntity_payments(CashDrawerSumDto in, CashDrawerSum parentEntity,
			MappingContext context) {

		// The mapper is looked up by the fixed DTO and entity classes, not by the runtime class of
		// each payment.
		IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(
				CashPaymentDto.class, CashPayment.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList<CashPaymentDto>) in
				.internalGetPayments();
		// Each payment DTO is mapped with that mapper; added children go to the parent through
		// addToPayments, removed ones through the internal remover.
		childsList.mapToEntity(mapper, (child) -> {
			parentEntity.addToPayments(child);
		}, (child) -> {
			parentEntity.internalRemoveFromPayments(child);
		});

		return null;
	}
	
	protected boolean toDto_locked(CashDrawerSum in, MappingContext context){
		return in.getLocked();
	}
	
	protected boolean toEntity_locked(CashDrawerSumDto in, CashDrawerSum parentEntity,MappingContext context){
			return in.getLocked();	
	}
	

	

	/**
	 * Hashes are built with the DTO class here and with the entity class below, so DTO and entity
	 * lookups stay separate for the same input.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerSumDto.class,	in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerSum.class,	in);
	}
}
