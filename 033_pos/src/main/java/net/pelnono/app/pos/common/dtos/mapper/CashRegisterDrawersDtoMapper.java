/*
 * Converts a CashRegisterDrawers entity and its CashRegisterDrawersDto into each other inside a
 * required MappingContext. Toward the DTO it copies only plain values: the balanced, replaced,
 * closed and transit flags and the businessDay, now and locked dates. Toward the entity it also
 * resolves the cashier, register and drawer references when the DTO flags them resolved. It then
 * syncs the payments, journal and slips child lists through the DTO's mapping lists. Each
 * reference is taken from the context, then loaded by id through the entity manager, and only then
 * created and mapped by its own mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashJournalDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashJournal;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Cashier;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("restriction")
public class CashRegisterDrawersDtoMapper<DTO extends CashRegisterDrawersDto, ENTITY extends CashRegisterDrawers>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Creates a new instance of {@link CashRegisterDrawers}
	 */
	public CashRegisterDrawers createEntity() {
		return new CashRegisterDrawers();
	}
	
	/**
	 * Creates a new instance of {@link CashRegisterDrawersDto}
	 */
	public CashRegisterDrawersDto createDto() {
		return new CashRegisterDrawersDto();
	}
	
	/**
	 * Maps the entity {@link CashRegisterDrawers} to the dto {@link CashRegisterDrawersDto}.
	 */
	public void mapToDTO(CashRegisterDrawersDto dto, CashRegisterDrawers entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before the base mapper and field copies run, so any lookup under
		// this hash during the rest of the mapping finds it.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setBalanced(toDto_balanced(entity, context));
		// locked is a Date value, unlike the boolean flags around it.
		dto.setLocked(toDto_locked(entity, context));
		dto.setReplaced(toDto_replaced(entity, context));
		dto.setBusinessDay(toDto_businessDay(entity, context));
		dto.setNow(toDto_now(entity, context));
		dto.setClosed(toDto_closed(entity, context));
		dto.setTransit(toDto_transit(entity, context));
	}
	
	/**
	 * Maps the dto {@link CashRegisterDrawersDto} to the entity {@link CashRegisterDrawers}.
	 */
	public void mapToEntity(CashRegisterDrawersDto dto, CashRegisterDrawers entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity must be in the context before the cashier, register, drawer or child lists
		// are mapped. Any of these that leads back to this record through createEntityHash then
		// reuses this instance instead of creating a duplicate.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setBalanced(toEntity_balanced(dto, entity, context));
		entity.setLocked(toEntity_locked(dto, entity, context));
		entity.setReplaced(toEntity_replaced(dto, entity, context));
		entity.setBusinessDay(toEntity_businessDay(dto, entity, context));
		entity.setNow(toEntity_now(dto, entity, context));
		// Each of the three references is set only when its resolved flag is true. An unresolved
		// reference leaves the entity's current value in place instead of nulling it.
		if(dto.is$$cashierResolved()){
			entity.setCashier(toEntity_cashier(dto, entity, context));
		}
		entity.setClosed(toEntity_closed(dto, entity, context));
		entity.setTransit(toEntity_transit(dto, entity, context));
		if(dto.is$$registerResolved()){
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		if(dto.is$$drawerResolved()){
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		}
		// The three child lists are synced after all single fields and references are set on the
		// parent. They run in the order payments, journal, slips, and their return values are
		// ignored.
		toEntity_payments(dto, entity, context);
		toEntity_journal(dto, entity, context);
		toEntity_slips(dto, entity, context);
	}
	
	protected Date toDto_businessDay(CashRegisterDrawers in, MappingContext context){
		return in.getBusinessDay();
	}
	
	protected Date toEntity_businessDay(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		return in.getBusinessDay();
	}
	
	protected Date toDto_now(CashRegisterDrawers in, MappingContext context){
		return in.getNow();
	}
	
	protected Date toEntity_now(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		return in.getNow();
	}
	
	protected Cashier toEntity_cashier(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		if(in.getCashier() != null) {
			// A null mapper for the cashier DTO's runtime class ends the whole mapping with
			// IllegalStateException.
			IMapper<CashierDto, Cashier> mapper = getToEntityMapper(in.getCashier().getClass() , Cashier.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Cashier entity = null;
			// A cashier already produced in this context is returned directly, which also cuts
			// cycles.
			entity = (Cashier)context.get(mapper.createEntityHash(in.getCashier()));
			if(entity != null) {
				return entity;
			}
			// A cashier loaded by id is registered so that later references in the same context
			// reuse it. It is returned as loaded, without the DTO's field values.
			entity = (Cashier)context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCashier()), entity);
				return entity;
			}
			// A cashier known to neither the context nor the entity manager is created new and
			// filled from the DTO by its own mapper.
			entity = (Cashier)mapper.createEntity();
			mapper.mapToEntity(in.getCashier(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected boolean toDto_closed(CashRegisterDrawers in, MappingContext context){
		return in.getClosed();
	}
	
	protected boolean toEntity_closed(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		return in.getClosed();
	}
	
	protected boolean toDto_transit(CashRegisterDrawers in, MappingContext context){
		return in.getTransit();
	}
	
	protected boolean toEntity_transit(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		return in.getTransit();
	}
	
	/**
	 * Same resolution order as toEntity_cashier. For example, a register DTO already seen in this
	 * context yields that instance; one whose id is stored yields the loaded entity; otherwise a
	 * new CashRegister is mapped.
	 */
	protected CashRegister toEntity_register(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		if(in.getRegister() != null) {
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass() , CashRegister.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegister entity = null;
			entity = (CashRegister)context.get(mapper.createEntityHash(in.getRegister()));
			if(entity != null) {
				return entity;
			}
			entity = (CashRegister)context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
			entity = (CashRegister)mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Same context, then entity manager, then new-entity order, applied to the drawer reference.
	 */
	protected CashDrawer toEntity_drawer(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		if(in.getDrawer() != null) {
			IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(in.getDrawer().getClass() , CashDrawer.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawer entity = null;
			entity = (CashDrawer)context.get(mapper.createEntityHash(in.getDrawer()));
			if(entity != null) {
				return entity;
			}
			entity = (CashDrawer)context.findEntityByEntityManager(CashDrawer.class, in.getDrawer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}
			entity = (CashDrawer)mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected List<CashPaymentDto> toDto_payments(CashRegisterDrawers in, MappingContext context){
		return null;
	}
	
	protected List<CashPayment> toEntity_payments(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		// The mapper is fetched by the fixed CashPaymentDto class before the list is checked, so a
		// missing mapper throws even when there is no payment list.
		IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(CashPaymentDto.class, CashPayment.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// A null internal list leaves the entity's payments untouched.
		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList<CashPaymentDto>) in.internalGetPayments();
		if(childsList != null) {
			// Additions go through addToPayments and removals through internalRemoveFromPayments
			// on parentEntity, so the changes land on the entity being mapped.
			childsList.mapToEntity(mapper,
					child -> parentEntity.addToPayments((CashPayment) child),
					child -> parentEntity.internalRemoveFromPayments((CashPayment) child)
				);
		}
		// Always null; the effect is the change made on parentEntity through the callbacks.
		return null;
	}
	
	protected List<CashJournalDto> toDto_journal(CashRegisterDrawers in, MappingContext context){
		return null;
	}
	
	protected List<CashJournal> toEntity_journal(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		// The same pattern as payments, for journal entries. A missing CashJournal mapper throws
		// before the list is examined.
		IMapper<CashJournalDto, CashJournal> mapper = getToEntityMapper(CashJournalDto.class, CashJournal.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashJournalDto> childsList = (IEntityMappingList<CashJournalDto>) in.internalGetJournal();
		if(childsList != null) {
			// Children are added with addToJournal and removed with internalRemoveFromJournal on
			// the parent entity.
			childsList.mapToEntity(mapper,
					child -> parentEntity.addToJournal((CashJournal) child),
					child -> parentEntity.internalRemoveFromJournal((CashJournal) child)
				);
		}
		return null;
	}
	
	protected List<CashSlipDto> toDto_slips(CashRegisterDrawers in, MappingContext context){
		return null;
	}
	
	protected List<CashSlip> toEntity_slips(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		// The same pattern for slips. The mapper is required even when the DTO's slip list is
		// null.
		IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(CashSlipDto.class, CashSlip.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashSlipDto> childsList = (IEntityMappingList<CashSlipDto>) in.internalGetSlips();
		if(childsList != null) {
			// Children are added with addToSlips and removed with internalRemoveFromSlips on the
			// parent entity.
			childsList.mapToEntity(mapper,
					child -> parentEntity.addToSlips((CashSlip) child),
					child -> parentEntity.internalRemoveFromSlips((CashSlip) child)
				);
		}
		return null;
	}
	
	protected boolean toDto_balanced(CashRegisterDrawers in, MappingContext context) {
		return in.getBalanced();
	}

	protected boolean toEntity_balanced(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context) {
		return in.getBalanced();
	}

	protected java.util.Date toDto_locked(CashRegisterDrawers in, MappingContext context) {
		return in.getLocked();
	}

	protected java.util.Date toEntity_locked(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context) {
		return in.getLocked();
	}

	protected boolean toDto_replaced(CashRegisterDrawers in, MappingContext context) {
		return in.getReplaced();
	}

	protected boolean toEntity_replaced(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context) {
		return in.getReplaced();
	}

	@Override
	public String createDtoHash(Object in) {
		// DTO-side hash keyed by CashRegisterDrawersDto.class. mapToDTO passes the entity here,
		// while mapToEntity passes the DTO to createEntityHash, keyed by
		// CashRegisterDrawers.class.
		return HashUtil.createObjectWithIdHash(CashRegisterDrawersDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashRegisterDrawers.class, in);
	}
}
