/*
 * Converts between the CashDrawerSum entity and its DTO within a shared MappingContext. mapToDTO
 * copies the scalar fields name, ordering, amount and locked. mapToEntity also resolves three
 * single references (drawer, method and difference) and merges three child lists (payments,
 * analysis and carryover). Each reference is resolved through the context, then the entity
 * manager, then a newly mapped entity. Each list is merged through the parent's own add and remove
 * methods. Both directions register the target under a hash first, so objects reached again in the
 * same pass are reused. A null context is rejected.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashDrawerSumDtoMapper<DTO extends  CashDrawerSumDto, ENTITY extends  CashDrawerSum> extends BaseUUIDDtoMapper<DTO, ENTITY>  {
	
	
	@Override
	public CashDrawerSum createEntity() {
		return new CashDrawerSum();
	}
	
	@Override
	public CashDrawerSumDto createDto() {
		return new CashDrawerSumDto();
	}

	@Override
	public void mapToDTO(CashDrawerSumDto dto, CashDrawerSum in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is initialized from the entity and registered before the superclass runs, so any
		// lookup of this DTO during the rest of the pass finds it.
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		// Only the scalar fields are copied toward the DTO; references and child lists are filled
		// only in the entity direction.
		dto.setName(toDto_name(in, context));
		dto.setOrdering(toDto_ordering(in, context));
		dto.setAmount(toDto_amount(in, context));
		dto.setLocked(toDto_locked(in, context));
	}
	
	@Override
	public void mapToEntity(CashDrawerSumDto dto, CashDrawerSum in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// Registering the entity under the DTO's entity hash before the references are resolved
		// means a child pointing back to this sum, looked up by the same hash, gets this instance.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		// Each reference is set only when the DTO reports it resolved; an unresolved reference
		// leaves the entity's current value untouched, while a resolved null clears it.
		if(dto.is$$drawerResolved()){
			in.setDrawer(toEntity_drawer(dto, in, context));
		}
		if(dto.is$$methodResolved()){
			in.setMethod(toEntity_method(dto, in, context));
		}
		in.setName(toEntity_name(dto, in, context));
		in.setOrdering(toEntity_ordering(dto, in, context));
		in.setAmount(toEntity_amount(dto, in, context));
		// Payments are merged before the difference reference is resolved. If mapping the payments
		// registers an entity for the same payment DTO, the difference lookup returns that
		// instance from the context.
		toEntity_payments(dto, in, context);
		in.setLocked(toEntity_locked(dto, in, context));
		if(dto.is$$differenceResolved()){
			in.setDifference(toEntity_difference(dto, in, context));
		}
		// Analysis and carryover both hold AnalizedDrawer children but are separate collections,
		// each merged with its own add and remove callbacks.
		toEntity_analysis(dto, in, context);
		toEntity_carryover(dto, in, context);
	}
	
	/**
	 * Resolution order: a registered instance in the context, then an entity loaded by the DTO's
	 * id and registered, then a new entity mapped by the child mapper. The mapper comes from the
	 * drawer DTO's runtime class, and a missing mapper throws IllegalStateException.
	 */
	protected CashDrawerCurrency toEntity_drawer(final CashDrawerSumDto in, final CashDrawerSum parentEntity, final MappingContext context){
		if(in.getDrawer() != null) {
			IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerCurrency.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawerCurrency entity = null;
			entity = (CashDrawerCurrency)context.get(mapper.createEntityHash(in.getDrawer()));
			if (entity != null) {
				return entity;
			}
			entity = (CashDrawerCurrency)context.findEntityByEntityManager(CashDrawerCurrency.class, in.getDrawer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Same three-step resolution as the drawer, for the payment method. A null method returns
	 * null, which the caller then stores on the entity.
	 */
	protected CashPaymentMethod toEntity_method(final CashDrawerSumDto in, final CashDrawerSum parentEntity, final MappingContext context){
		if(in.getMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getMethod().getClass(), CashPaymentMethod.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPaymentMethod entity = null;
			entity = (CashPaymentMethod)context.get(mapper.createEntityHash(in.getMethod()));
			if (entity != null) {
				return entity;
			}
			entity = (CashPaymentMethod)context.findEntityByEntityManager(CashPaymentMethod.class, in.getMethod().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getMethod()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getMethod(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected String toDto_name(final CashDrawerSum in, final MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(final CashDrawerSumDto in, final CashDrawerSum parentEntity, final MappingContext context){
		return (String)in.getName();
	}
	
	protected int toDto_ordering(final CashDrawerSum in, final MappingContext context){
		return in.getOrdering();
	}
	
	protected int toEntity_ordering(final CashDrawerSumDto in, final CashDrawerSum parentEntity, final MappingContext context){
		return (int)in.getOrdering();
	}
	
	protected Double toDto_amount(final CashDrawerSum in, final MappingContext context){
		return in.getAmount();
	}
	
	/**
	 * Amount is carried as a Double in both directions, so a null amount in the DTO passes through
	 * to the entity setter.
	 */
	protected Double toEntity_amount(final CashDrawerSumDto in, final CashDrawerSum parentEntity, final MappingContext context){
		return (Double)in.getAmount();
	}
	
	protected List<CashPaymentDto> toDto_payments(CashDrawerSum in, MappingContext context){
		return null;
	}
	
	/**
	 * Merges the DTO's payment list into the parent through addToPayments and
	 * internalRemoveFromPayments. A null list leaves the parent's payments unchanged, and the
	 * mapper is looked up by the fixed CashPaymentDto class.
	 */
	protected List<CashPayment> toEntity_payments(CashDrawerSumDto in, CashDrawerSum parentEntity, MappingContext context){
		IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(CashPaymentDto.class, CashPayment.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList<CashPaymentDto>) in.internalGetPayments(); 
			if (childsList != null) {
				childsList.mapToEntity(
						mapper,
						child -> parentEntity.addToPayments((CashPayment)child),
						child -> parentEntity.internalRemoveFromPayments((CashPayment)child));
			}
		return null;
	}
	
	protected boolean toDto_locked(final CashDrawerSum in, final MappingContext context){
		return in.getLocked();
	}
	
	protected boolean toEntity_locked(final CashDrawerSumDto in, final CashDrawerSum parentEntity, final MappingContext context){
		return (boolean)in.getLocked();
	}
	
	/**
	 * Resolves the single difference payment with the same three steps as the other references. It
	 * uses a mapper of the same CashPayment type family as the payments list, chosen by the
	 * runtime class of the difference DTO.
	 */
	protected CashPayment toEntity_difference(final CashDrawerSumDto in, final CashDrawerSum parentEntity, final MappingContext context){
		if(in.getDifference() != null) {
			IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(in.getDifference().getClass(), CashPayment.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPayment entity = null;
			entity = (CashPayment)context.get(mapper.createEntityHash(in.getDifference()));
			if (entity != null) {
				return entity;
			}
			entity = (CashPayment)context.findEntityByEntityManager(CashPayment.class, in.getDifference().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDifference()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDifference(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected List<AnalizedDrawerDto> toDto_analysis(CashDrawerSum in, MappingContext context){
		return null;
	}
	
	/**
	 * Merges analysis children via the AnalizedDrawer mapper; a null DTO list means no change to
	 * the parent's analysis collection.
	 */
	protected List<AnalizedDrawer> toEntity_analysis(CashDrawerSumDto in, CashDrawerSum parentEntity, MappingContext context){
		IMapper<AnalizedDrawerDto, AnalizedDrawer> mapper = getToEntityMapper(AnalizedDrawerDto.class, AnalizedDrawer.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<AnalizedDrawerDto> childsList = (IEntityMappingList<AnalizedDrawerDto>) in.internalGetAnalysis(); 
			if (childsList != null) {
				childsList.mapToEntity(
						mapper,
						child -> parentEntity.addToAnalysis((AnalizedDrawer)child),
						child -> parentEntity.internalRemoveFromAnalysis((AnalizedDrawer)child));
			}
		return null;
	}
	
	protected List<AnalizedDrawerDto> toDto_carryover(CashDrawerSum in, MappingContext context){
		return null;
	}
	
	/**
	 * Uses the same AnalizedDrawer mapper as analysis, but routes children to the carryover
	 * collection through addToCarryover and internalRemoveFromCarryover.
	 */
	protected List<AnalizedDrawer> toEntity_carryover(CashDrawerSumDto in, CashDrawerSum parentEntity, MappingContext context){
		IMapper<AnalizedDrawerDto, AnalizedDrawer> mapper = getToEntityMapper(AnalizedDrawerDto.class, AnalizedDrawer.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<AnalizedDrawerDto> childsList = (IEntityMappingList<AnalizedDrawerDto>) in.internalGetCarryover(); 
			if (childsList != null) {
				childsList.mapToEntity(
						mapper,
						child -> parentEntity.addToCarryover((AnalizedDrawer)child),
						child -> parentEntity.internalRemoveFromCarryover((AnalizedDrawer)child));
			}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// Each hash combines a fixed class with the given object. The DTO hash uses the DTO class
		// and the entity hash the entity class, so the two kinds of registration stay under their
		// own keys.
		return HashUtil.createObjectWithIdHash(CashDrawerSumDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerSum.class, in);
	}
}
