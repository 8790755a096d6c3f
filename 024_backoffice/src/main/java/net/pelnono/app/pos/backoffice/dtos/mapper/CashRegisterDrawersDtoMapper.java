/*
 * Converts cash register drawer session entities to DTOs and back. The business day, timestamp and
 * closed flag are copied directly, and the cashier, register and drawer references are resolved
 * through their own mappers via the shared MappingContext. When mapping to an entity, the payments
 * and journal child collections are then synchronised onto the parent through add and remove
 * callbacks. Both directions need a non-null context and register the target under a
 * class-specific hash before the superclass maps inherited fields.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerDto;
import net.pelnono.app.pos.backoffice.dtos.CashJournalDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDto;
import net.pelnono.app.pos.backoffice.dtos.CashierDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawer;
import net.pelnono.app.pos.backoffice.entities.CashJournal;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.CashRegister;
import net.pelnono.app.pos.backoffice.entities.CashRegisterDrawers;
import net.pelnono.app.pos.backoffice.entities.Cashier;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashRegisterDrawersDtoMapper<DTO extends CashRegisterDrawersDto, ENTITY extends CashRegisterDrawers> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	public CashRegisterDrawers createEntity() {
		return new CashRegisterDrawers();
	}
	
	public CashRegisterDrawersDto createDto() {
		return new CashRegisterDrawersDto();
	}	
	
	/**
	 * Maps object of type CashRegisterDrawers to object of type CashRegisterDrawersDto.
	 * 
	 */
	public void mapToDTO(CashRegisterDrawersDto dto, CashRegisterDrawers in, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before any reference is followed, so a cashier, register or drawer mapper
		// that leads back to this object finds this DTO in the context.
		context.register(createDtoHash(in), dto);
		
		super.mapToDTO(dto, in, context);	
		dto.setBusinessDay(toDto_businessDay(in, context));
		dto.setNow(toDto_now(in, context));
		// Each reference helper either returns a DTO already cached in the context or maps a new
		// one one level deeper, so shared references become shared DTO instances.
		dto.setCashier(toDto_cashier(in, context));
		dto.setClosed(toDto_closed(in, context));
		dto.setRegister(toDto_register(in, context));
		dto.setDrawer(toDto_drawer(in, context));
	}
	
	
	/**
	 * Maps object of type CashRegisterDrawersDto to object of type CashRegisterDrawers.
	 * 
	 */
	public void mapToEntity(CashRegisterDrawersDto dto,	CashRegisterDrawers in, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity and the root DTO share one key, the entity hash of the DTO.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);		

		super.mapToEntity(dto, in, context);	
		in.setBusinessDay(toEntity_businessDay(dto, in, context));
		in.setNow(toEntity_now(dto, in, context));
		in.setCashier(toEntity_cashier(dto, in, context));
		in.setClosed(toEntity_closed(dto, in, context));
		in.setRegister(toEntity_register(dto, in, context));
		in.setDrawer(toEntity_drawer(dto, in, context));
		// Child collections are handled last, after the reference fields are set on the parent.
		// Their helpers work through callbacks on the parent, so their return values are ignored.
		toEntity_payments(dto, in, context);
		toEntity_journal(dto, in, context);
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
	
	/**
	 * Null cashier gives null. A cached DTO is returned as is unless the context is in refresh
	 * mode. For example, with refresh on, the same cached instance is re-filled from the entity
	 * and returned.
	 */
	protected CashierDto toDto_cashier(CashRegisterDrawers in, MappingContext context){
		if (in.getCashier() != null) {
			IMapper<CashierDto, Cashier> mapper = getToDtoMapper(CashierDto.class, in.getCashier().getClass());
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashierDto dto = null;
			dto = (CashierDto) context.get(mapper.createDtoHash(in.getCashier()));
			if (dto != null) {
				if(context.isRefresh()) {
					// dto of type CashierDto is already in context, so refresh data
					mapper.mapToDTO(dto, in.getCashier(), context);
				}
				return dto;
			}
			// The level is raised only while a new nested DTO is mapped and lowered again before
			// returning.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getCashier(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	
	/**
	 * Looks in the context first, then asks the entity manager by the DTO's id and registers any
	 * hit, and only then creates and maps a new Cashier from the DTO.
	 */
	protected Cashier toEntity_cashier(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		if (in.getCashier() != null) {
			IMapper<CashierDto, Cashier> mapper = getToEntityMapper(in.getCashier().getClass(), Cashier.class);
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Cashier entity = null;
			entity = (Cashier) context.get(mapper.createEntityHash(in.getCashier()));
			if (entity != null) {
				return entity;
			}
			
			entity = (Cashier) context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCashier()), entity);
				return entity;
			}

			entity = mapper.createEntity();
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
	
	/**
	 * Follows the same cache, refresh and nesting rules as the cashier helper, using the mapper
	 * for the register's runtime class.
	 */
	protected CashRegisterDto toDto_register(CashRegisterDrawers in, MappingContext context){
		if (in.getRegister() != null) {
			IMapper<CashRegisterDto, CashRegister> mapper = getToDtoMapper(CashRegisterDto.class, in.getRegister().getClass());
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashRegisterDto dto = null;
			dto = (CashRegisterDto) context.get(mapper.createDtoHash(in.getRegister()));
			if (dto != null) {
				if(context.isRefresh()) {
					// dto of type CashRegisterDto is already in context, so refresh data
					mapper.mapToDTO(dto, in.getRegister(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getRegister(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	
	/**
	 * Context hit, then entity-manager lookup by id, then a new CashRegister built from the DTO; a
	 * missing mapper throws before any lookup.
	 */
	protected CashRegister toEntity_register(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		if (in.getRegister() != null) {
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(), CashRegister.class);
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashRegister entity = null;
			entity = (CashRegister) context.get(mapper.createEntityHash(in.getRegister()));
			if (entity != null) {
				return entity;
			}
			
			entity = (CashRegister) context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Same path as the other reference helpers, for the drawer.
	 */
	protected CashDrawerDto toDto_drawer(CashRegisterDrawers in, MappingContext context){
		if (in.getDrawer() != null) {
			IMapper<CashDrawerDto, CashDrawer> mapper = getToDtoMapper(CashDrawerDto.class, in.getDrawer().getClass());
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashDrawerDto dto = null;
			dto = (CashDrawerDto) context.get(mapper.createDtoHash(in.getDrawer()));
			if (dto != null) {
				if(context.isRefresh()) {
					// dto of type CashDrawerDto is already in context, so refresh data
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
	 * Reuses a drawer already known to the context or stored by id before creating a new
	 * CashDrawer from the DTO.
	 */
	protected CashDrawer toEntity_drawer(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		if (in.getDrawer() != null) {
			IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawer.class);
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashDrawer entity = null;
			entity = (CashDrawer) context.get(mapper.createEntityHash(in.getDrawer()));
			if (entity != null) {
				return entity;
			}
			
			entity = (CashDrawer) context.findEntityByEntityManager(CashDrawer.class, in.getDrawer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;
	}
	

	protected List<CashPaymentDto> toDto_payments(CashRegisterDrawers in, MappingContext context){
		return null;
	}
	
	protected List<CashPayment> toEntity_payments(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		// Unlike the reference helpers, the child mapper is picked by the fixed DTO and entity
		// classes, not by runtime class.
		IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(CashPaymentDto.class, CashPayment.class);
	
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
	
		// The raw cast requires the DTO's internal payments list to be an IEntityMappingList; any
		// other list type fails here with ClassCastException.
		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList) in.internalGetPayments();
		// The list drives the child mapping itself and calls back into the parent to add or remove
		// payments, which keeps both sides of the relation in step.
		childsList.mapToEntity(mapper, 
			(child) -> parentEntity.addToPayments(child), 
			(child) -> parentEntity.internalRemoveFromPayments(child)
		);
		
		
		return null;
	}
	

	protected List<CashJournalDto> toDto_journal(CashRegisterDrawers in, MappingContext context){
		return null;
	}
	
	protected List<CashJournal> toEntity_journal(CashRegisterDrawersDto in, CashRegisterDrawers parentEntity, MappingContext context){
		// Journal entries are synchronised the same way as payments, with the mapper fixed to the
		// DTO and entity classes.
		IMapper<CashJournalDto, CashJournal> mapper = getToEntityMapper(CashJournalDto.class, CashJournal.class);
	
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
	
		// Requires the internal journal list to be an IEntityMappingList, as with payments.
		IEntityMappingList<CashJournalDto> childsList = (IEntityMappingList) in.internalGetJournal();
		// Additions go through addToJournal and removals through internalRemoveFromJournal on the
		// parent entity.
		childsList.mapToEntity(mapper, 
			(child) -> parentEntity.addToJournal(child), 
			(child) -> parentEntity.internalRemoveFromJournal(child)
		);
		
		
		return null;
	}
	

	@Override
	public String createDtoHash(Object in) {
		// Keys carry the DTO class, so they never collide with entity keys built by
		// createEntityHash for the same object.
		return HashUtil.createObjectWithIdHash(CashRegisterDrawersDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashRegisterDrawers.class, in);
	}
	
}
