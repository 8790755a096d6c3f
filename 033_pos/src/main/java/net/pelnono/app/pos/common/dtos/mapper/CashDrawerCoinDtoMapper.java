/*
 * Extends the base mapper with the coin's scalar fields and, toward the entity, its drawer
 * reference. Each direction registers the target under this class's own hash, lets the base mapper
 * copy id and version, then copies the fields one by one through protected to-methods. The drawer
 * is resolved through a mapper found by the drawer dto's class. An entity already in the context
 * or the entity manager is reused before a new one is created and mapped.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerCoin;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps between CashDrawerCoin entities and CashDrawerCoinDto. This class adds name, factor,
 * ordering, amount, contentOfRoll, numberOfRolls, nof and the drawer reference.
 */
public class CashDrawerCoinDtoMapper<DTO extends CashDrawerCoinDto, ENTITY extends CashDrawerCoin> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashDrawerCoin createEntity() {
		return new CashDrawerCoin();
	}

	@Override
	public CashDrawerCoinDto createDto() {
		return new CashDrawerCoinDto();
	}

	@Override
	public void mapToDTO(CashDrawerCoinDto dto, CashDrawerCoin entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is registered before any field is mapped, so a lookup by this hash later in the
		// same run returns this instance.
		context.register(createDtoHash(entity), dto);
		
		// The base call initializes the dto again and registers it a second time. Because
		// createDtoHash is overridden, both registrations use the same CashDrawerCoinDto key.
		super.mapToDTO(dto, entity, context);
		// Only scalar fields are copied to the dto; the drawer is not set here.
		dto.setName(toDto_name(entity, context)); 
		dto.setFactor(toDto_factor(entity, context)); 
		dto.setOrdering(toDto_ordering(entity, context)); 
		dto.setAmount(toDto_amount(entity, context)); 
		dto.setContentOfRoll(toDto_contentOfRoll(entity, context)); 
		dto.setNumberOfRolls(toDto_numberOfRolls(entity, context)); 
		dto.setNof(toDto_nof(entity, context)); 
	}

	@Override
	public void mapToEntity(CashDrawerCoinDto dto, CashDrawerCoin entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// Registered before the drawer is resolved, so a drawer that refers back to this coin
		// within the same context finds this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// Likewise, the base call registers the entity and mapping root again under this class's
		// key and copies id and version from the dto.
		super.mapToEntity(dto, entity, context);
		// The drawer is resolved before the scalar fields and only when the DTO marks it resolved;
		// otherwise the entity keeps its current drawer.
		if (dto.is$$drawerResolved()) {
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		} 
		entity.setName(toEntity_name(dto, entity, context)); 
		entity.setFactor(toEntity_factor(dto, entity, context)); 
		entity.setOrdering(toEntity_ordering(dto, entity, context)); 
		entity.setAmount(toEntity_amount(dto, entity, context)); 
		entity.setContentOfRoll(toEntity_contentOfRoll(dto, entity, context)); 
		entity.setNumberOfRolls(toEntity_numberOfRolls(dto, entity, context)); 
	}

	/**
	 * Each field has its own pair of protected hooks, so a subclass can change how one field
	 * converts without overriding the whole mapping.
	 */
	protected String toDto_name(CashDrawerCoin in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context) {
		return in.getName();
	}
	
	
	
	/**
	 * factor is a double on both sides and is copied unchanged.
	 */
	protected double toDto_factor(CashDrawerCoin in, MappingContext context) {
		return in.getFactor();
	}

	protected double toEntity_factor(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context) {
		return in.getFactor();
	}
	
	
	
	protected int toDto_ordering(CashDrawerCoin in, MappingContext context) {
		return in.getOrdering();
	}

	protected int toEntity_ordering(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context) {
		return in.getOrdering();
	}
	
	
	
	protected int toDto_amount(CashDrawerCoin in, MappingContext context) {
		return in.getAmount();
	}

	protected int toEntity_amount(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context) {
		return in.getAmount();
	}
	
	
	
	protected int toDto_contentOfRoll(CashDrawerCoin in, MappingContext context) {
		return in.getContentOfRoll();
	}

	protected int toEntity_contentOfRoll(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context) {
		return in.getContentOfRoll();
	}
	
	
	
	protected int toDto_numberOfRolls(CashDrawerCoin in, MappingContext context) {
		return in.getNumberOfRolls();
	}

	protected int toEntity_numberOfRolls(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context) {
		return in.getNumberOfRolls();
	}
	
	
	
	protected int toDto_nof(CashDrawerCoin in, MappingContext context) {
		return in.getNof();
	}

	protected int toEntity_nof(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context) {
		return in.getNof();
	}
	
	
	/**
	 * Lookup order is context, then entity manager by id, then a new entity mapped with the same
	 * context. A null drawer yields null. A missing mapper throws IllegalStateException.
	 */
	protected CashDrawerCurrency toEntity_drawer(CashDrawerCoinDto in, CashDrawerCoin parentEntity, MappingContext context){
		CashDrawerCurrency any = null;
		if (in.getDrawer() != null) { 
			// Chosen by the drawer dto's runtime class, so a subclass of CashDrawerCurrencyDto
			// gets the mapper registered for that subclass.
			IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerCurrency.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// Built by the drawer's mapper, not by this class's createEntityHash.
			String hash = mapper.createEntityHash(in.getDrawer());
			// check in context first
			any = (CashDrawerCurrency) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (CashDrawerCurrency) context.findEntityByEntityManager(CashDrawerCurrency.class, in.getDrawer().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (CashDrawerCurrency) mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), any, context);
			
		}
		// Null only when the dto has no drawer; a newly created drawer is also returned from here.
		return any;
	}
	
	
	@Override
	public String createDtoHash(Object bean){
		// Keys coins under CashDrawerCoinDto instead of BaseUUIDDto.
		return HashUtil.createObjectWithIdHash(CashDrawerCoinDto.class, bean);
	}
	
	@Override
	public String createEntityHash(Object bean){
		return HashUtil.createObjectWithIdHash(CashDrawerCoin.class, bean);
	}
}
