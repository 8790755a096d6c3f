/*
 * Converts between the CashDrawerInOut entity and its DTO within a shared MappingContext. mapToDTO
 * copies inouttime, finished and amount onto the DTO. mapToEntity copies them back, resolves the
 * drawer reference and merges the currencies child list. Both directions register their target in
 * the context under a hash before any field is mapped. The resolvers look objects up under hashes
 * built the same way, so an object already reached in the same mapping pass is reused rather than
 * built again. A context is required, and null is rejected.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.CashDrawerInOut;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashDrawerInOutDtoMapper<DTO extends  CashDrawerInOutDto, ENTITY extends  CashDrawerInOut> extends BaseUUIDDtoMapper<DTO, ENTITY>  {
	
	
	@Override
	public CashDrawerInOut createEntity() {
		return new CashDrawerInOut();
	}
	
	@Override
	public CashDrawerInOutDto createDto() {
		return new CashDrawerInOutDto();
	}

	@Override
	public void mapToDTO(CashDrawerInOutDto dto, CashDrawerInOut in, MappingContext context) {
		// The context carries the registrations that link objects across one mapping pass, so a
		// missing context is refused before anything is touched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// Registering before the superclass and field copying lets the DTO be found under its hash
		// while the rest of the graph is still being mapped.
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		dto.setInouttime(toDto_inouttime(in, context));
		dto.setFinished(toDto_finished(in, context));
		dto.setAmount(toDto_amount(in, context));
	}
	
	@Override
	public void mapToEntity(CashDrawerInOutDto dto, CashDrawerInOut in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// The entity is keyed by createEntityHash of the DTO, which is the same call
		// toEntity_drawer makes on a child DTO through the child mapper. A reference back to this
		// object inside the same pass therefore resolves to this instance.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		// The drawer is assigned only when the DTO reports it resolved; otherwise the entity keeps
		// its current drawer. A resolved drawer that is null sets null, because toEntity_drawer
		// returns null in that case.
		if(dto.is$$drawerResolved()){
			in.setDrawer(toEntity_drawer(dto, in, context));
		}
		in.setInouttime(toEntity_inouttime(dto, in, context));
		in.setFinished(toEntity_finished(dto, in, context));
		in.setAmount(toEntity_amount(dto, in, context));
		toEntity_currencies(dto, in, context);
	}
	
	/**
	 * Resolves the drawer in order: an instance already registered in the context, then one loaded
	 * by the entity manager using the DTO's id (registered before returning), and only then a new
	 * entity filled by the child mapper. The mapper is chosen by the drawer DTO's runtime class,
	 * and an IllegalStateException is thrown when none exists.
	 */
	protected CashDrawerDay toEntity_drawer(final CashDrawerInOutDto in, final CashDrawerInOut parentEntity, final MappingContext context){
		if(in.getDrawer() != null) {
			IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerDay.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawerDay entity = null;
			entity = (CashDrawerDay)context.get(mapper.createEntityHash(in.getDrawer()));
			if (entity != null) {
				return entity;
			}
			entity = (CashDrawerDay)context.findEntityByEntityManager(CashDrawerDay.class, in.getDrawer().getId());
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
	
	protected Date toDto_inouttime(final CashDrawerInOut in, final MappingContext context){
		return in.getInouttime();
	}
	
	protected java.util.Date toEntity_inouttime(final CashDrawerInOutDto in, final CashDrawerInOut parentEntity, final MappingContext context){
		return (java.util.Date)in.getInouttime();
	}
	
	protected boolean toDto_finished(final CashDrawerInOut in, final MappingContext context){
		return in.getFinished();
	}
	
	protected boolean toEntity_finished(final CashDrawerInOutDto in, final CashDrawerInOut parentEntity, final MappingContext context){
		return (boolean)in.getFinished();
	}
	
	protected int toDto_amount(final CashDrawerInOut in, final MappingContext context){
		return in.getAmount();
	}
	
	protected int toEntity_amount(final CashDrawerInOutDto in, final CashDrawerInOut parentEntity, final MappingContext context){
		return (int)in.getAmount();
	}
	
	protected List<CashDrawerInOutCurrencyDto> toDto_currencies(CashDrawerInOut in, MappingContext context){
		return null;
	}
	
	/**
	 * Passes the DTO's currency list to IEntityMappingList.mapToEntity with the currency mapper
	 * and two callbacks, so the parent's collection is changed only through addToCurrencies and
	 * internalRemoveFromCurrencies. A null list leaves the collection as it is. Unlike the drawer,
	 * the mapper is looked up by the fixed DTO class.
	 */
	protected List<CashDrawerInOutCurrency> toEntity_currencies(CashDrawerInOutDto in, CashDrawerInOut parentEntity, MappingContext context){
		IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToEntityMapper(CashDrawerInOutCurrencyDto.class, CashDrawerInOutCurrency.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashDrawerInOutCurrencyDto> childsList = (IEntityMappingList<CashDrawerInOutCurrencyDto>) in.internalGetCurrencies(); 
			if (childsList != null) {
				childsList.mapToEntity(
						mapper,
						child -> parentEntity.addToCurrencies((CashDrawerInOutCurrency)child),
						child -> parentEntity.internalRemoveFromCurrencies((CashDrawerInOutCurrency)child));
			}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// Each hash is built from a fixed class plus the given object; DTO registrations use the
		// DTO class and entity registrations the entity class.
		return HashUtil.createObjectWithIdHash(CashDrawerInOutDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerInOut.class, in);
	}
}
