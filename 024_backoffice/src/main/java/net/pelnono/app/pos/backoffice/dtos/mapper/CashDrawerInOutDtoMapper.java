/*
 * Copies a cash drawer in/out record between its entity and DTO forms, in both directions, using a
 * shared MappingContext so that objects already mapped in the same run are reused. mapToDTO and
 * mapToEntity each register their target under a hash first. They then let the base mapper copy
 * the inherited fields, and fill the drawer reference, the time, the finished flag and the amount.
 * The drawer day is resolved through a mapper chosen by its runtime class. On the entity side the
 * currency children are then reconciled through the DTO's mapping list.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerDay;
import net.pelnono.app.pos.backoffice.entities.CashDrawerInOut;
import net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashDrawerInOutDtoMapper<DTO extends CashDrawerInOutDto, ENTITY extends CashDrawerInOut> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashDrawerInOut createEntity() {
		return new CashDrawerInOut();
	}

	@Override
	public CashDrawerInOutDto createDto() {
		return new CashDrawerInOutDto();
	}

	@Override
	public void mapToDTO(CashDrawerInOutDto dto, CashDrawerInOut entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before any child is mapped means a nested mapping that reaches this same
		// entity and looks up this hash gets this dto back instead of building another one.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
		
		// Map innercontained objects
		dto.setDrawer(toDto_drawer(entity, context));
		
		// Map primitve attributes
		dto.setInouttime( toDto_inouttime(entity, context));
		dto.setFinished( toDto_finished(entity, context));
		dto.setAmount( toDto_amount(entity, context));		
		
			
	}
	
	public void mapToEntity(CashDrawerInOutDto dto, CashDrawerInOut entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}	  
		context.register(createEntityHash(dto), entity);
		// Besides registering the entity under the hash, the dto itself is recorded as the mapping
		// root for that hash.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		
		// Map innercontained objects
		entity.setDrawer(toEntity_drawer(dto, entity,  context));
		
		
		// Map primitve attributes
		entity.setInouttime( toEntity_inouttime(dto, entity,  context));
		entity.setFinished( toEntity_finished(dto, entity,  context));
		entity.setAmount( toEntity_amount(dto, entity,  context));	
		
		
		// Map outbound relations
		toEntity_currencies(dto, entity,  context);	
		
		
	}
	
	/**
	 * Returns null when the entity has no drawer. A dto already in the context under the drawer's
	 * hash is returned as is, and is re-filled only when the context is in refresh mode. Otherwise
	 * a new dto is built with the context level raised for the nested call.
	 */
	protected CashDrawerDayDto toDto_drawer(CashDrawerInOut in, MappingContext context) {
		if(in.getDrawer() != null) {
			// The mapper is looked up by the drawer's runtime class, so a subclass is handled by
			// whatever mapper is registered for it; if none is registered, this throws.
			IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToDtoMapper(CashDrawerDayDto.class,
					in.getDrawer().getClass()); 
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
				
			CashDrawerDayDto dto = null;
		
			
			dto = (CashDrawerDayDto) context.get(mapper.createDtoHash(in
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
	 * Returns null when the DTO has no drawer. Resolution order: an object already mapped in this
	 * context, then the row loaded by id through the entity manager, and only then a newly created
	 * entity filled from the DTO.
	 */
	protected CashDrawerDay toEntity_drawer(CashDrawerInOutDto in, CashDrawerInOut parentEntity, MappingContext context) {
		if(in.getDrawer() != null ) {
			IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(in.getDrawer().getClass(),
				CashDrawerDay.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
				
			CashDrawerDay entity = null;
			
			
			entity = (CashDrawerDay) context.get(mapper.createEntityHash(in
				.getDrawer()));
			if (entity != null) {
				return entity;
			}
			
			
			entity = context.findEntityByEntityManager(CashDrawerDay.class, in.getDrawer().getId());
			// Registering the loaded row means a second reference to the same drawer within this
			// run is answered from the context without another lookup.
			if (entity != null) {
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
	
	protected Date toDto_inouttime(CashDrawerInOut in, MappingContext context){
		return in.getInouttime();
	}
	
	protected Date toEntity_inouttime(CashDrawerInOutDto in, CashDrawerInOut parentEntity,MappingContext context){
			return in.getInouttime();	
	}
	
	
	protected boolean toDto_finished(CashDrawerInOut in, MappingContext context){
		return in.getFinished();
	}
	
	protected boolean toEntity_finished(CashDrawerInOutDto in, CashDrawerInOut parentEntity,MappingContext context){
			return in.getFinished();	
	}
	
	
	protected int toDto_amount(CashDrawerInOut in, MappingContext context){
		return in.getAmount();
	}
	
	protected int toEntity_amount(CashDrawerInOutDto in, CashDrawerInOut parentEntity,MappingContext context){
			return in.getAmount();	
	}
	
	
	protected List<CashDrawerInOutCurrencyDto> toDto_currencies(CashDrawerInOut in, MappingContext context) {

		return null;
	}

	protected List<CashDrawerInOutCurrency> toEntity_currencies(CashDrawerInOutDto in, CashDrawerInOut parentEntity,
			MappingContext context) {

		IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToEntityMapper(
				CashDrawerInOutCurrencyDto.class, CashDrawerInOutCurrency.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerInOutCurrencyDto> childsList = (IEntityMappingList<CashDrawerInOutCurrencyDto>) in
				.internalGetCurrencies();
		// Each child DTO is mapped with the currency mapper; the first callback attaches added
		// children to the parent, the second detaches removed ones through the internal remover.
		childsList.mapToEntity(mapper, (child) -> {
			parentEntity.addToCurrencies(child);
		}, (child) -> {
			parentEntity.internalRemoveFromCurrencies(child);
		});

		return null;
	}
	

	

	/**
	 * Uses the DTO class where createEntityHash uses the entity class, so the two hashes for the
	 * same input are built from different classes.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerInOutDto.class,	in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerInOut.class,	in);
	}
}
