/*
 * Converts cash drawer report rows between CashDrawerCreport entities and their DTOs, sharing one
 * MappingContext with the other mappers of a mapping run. Both directions reject a null context,
 * call dto.initialize(entity), register the target object and let the base UUID mapper copy the
 * inherited fields before the row's own fields. mapToDTO copies the seven scalar fields num, wat,
 * indented, valu, psum, rowtype and content. mapToEntity copies the same fields and resolves the
 * drawer and currency only when the DTO flags each of them as resolved. It looks for them in the
 * context first, then in the entity manager by id, and otherwise creates a new entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerCreport;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps between CashDrawerCreport entities and CashDrawerCreportDto: the report row's scalar fields
 * and its drawer close and currency references.
 */
public class CashDrawerCreportDtoMapper<DTO extends CashDrawerCreportDto, ENTITY extends CashDrawerCreport> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashDrawerCreport createEntity() {
		return new CashDrawerCreport();
	}

	@Override
	public CashDrawerCreportDto createDto() {
		return new CashDrawerCreportDto();
	}

	@Override
	public void mapToDTO(CashDrawerCreportDto dto, CashDrawerCreport entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is registered before any field is mapped, so a lookup by this hash later in the
		// same run returns this instance.
		context.register(createDtoHash(entity), dto);
		
		// The base mapper runs after registration, and the row's own fields follow in the listed
		// order, each passing through its protected toDto_ converter.
		super.mapToDTO(dto, entity, context);
		dto.setNum(toDto_num(entity, context)); 
		dto.setWat(toDto_wat(entity, context)); 
		dto.setIndented(toDto_indented(entity, context)); 
		dto.setValu(toDto_valu(entity, context)); 
		dto.setPsum(toDto_psum(entity, context)); 
		dto.setRowtype(toDto_rowtype(entity, context)); 
		dto.setContent(toDto_content(entity, context)); 
	}

	@Override
	public void mapToEntity(CashDrawerCreportDto dto, CashDrawerCreport entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// initialize(entity) runs before registration here as well, so the entity is registered
		// only after whatever initialize sets on the DTO.
		dto.initialize(entity);
		// Registered before the drawer is resolved, so a drawer that refers back to this report row
		// within the same context finds this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// The drawer is resolved before the scalar fields and only when the DTO marks it resolved;
		// otherwise the entity keeps its current drawer.
		if (dto.is$$drawerResolved()) {
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		} 
		// The scalar fields are always written, so num, rowtype and content take the DTO's values
		// even when these are 0, and wat, indented, valu and psum become null when the DTO's are
		// null.
		entity.setNum(toEntity_num(dto, entity, context)); 
		entity.setWat(toEntity_wat(dto, entity, context)); 
		entity.setIndented(toEntity_indented(dto, entity, context)); 
		entity.setValu(toEntity_valu(dto, entity, context)); 
		entity.setPsum(toEntity_psum(dto, entity, context)); 
		entity.setRowtype(toEntity_rowtype(dto, entity, context)); 
		entity.setContent(toEntity_content(dto, entity, context)); 
		// The currency follows the same resolved-flag rule as the drawer but is resolved after the
		// scalar fields. When the flag is false, the entity keeps its existing currency.
		if (dto.is$$currencyResolved()) {
			entity.setCurrency(toEntity_currency(dto, entity, context));
		} 
	}

	/**
	 * Each field has its own protected converter pair, so a subclass can change one field's
	 * conversion without touching mapToDTO or mapToEntity. The versions here return the value
	 * unchanged.
	 */
	protected int toDto_num(CashDrawerCreport in, MappingContext context) {
		return in.getNum();
	}

	protected int toEntity_num(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context) {
		return in.getNum();
	}
	
	protected String toDto_wat(CashDrawerCreport in, MappingContext context) {
		return in.getWat();
	}

	protected String toEntity_wat(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context) {
		return in.getWat();
	}
	
	protected String toDto_indented(CashDrawerCreport in, MappingContext context) {
		return in.getIndented();
	}

	protected String toEntity_indented(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context) {
		return in.getIndented();
	}
	
	protected String toDto_valu(CashDrawerCreport in, MappingContext context) {
		return in.getValu();
	}

	protected String toEntity_valu(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context) {
		return in.getValu();
	}
	
	protected String toDto_psum(CashDrawerCreport in, MappingContext context) {
		return in.getPsum();
	}

	protected String toEntity_psum(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context) {
		return in.getPsum();
	}
	
	protected int toDto_rowtype(CashDrawerCreport in, MappingContext context) {
		return in.getRowtype();
	}

	protected int toEntity_rowtype(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context) {
		return in.getRowtype();
	}
	
	protected int toDto_content(CashDrawerCreport in, MappingContext context) {
		return in.getContent();
	}

	protected int toEntity_content(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context) {
		return in.getContent();
	}
	

	/**
	 * Lookup order is context, then entity manager by id, then a new entity mapped with the same
	 * context. A null drawer yields null. A missing mapper throws IllegalStateException.
	 */
	protected CashDrawerClose toEntity_drawer(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context){
		CashDrawerClose any = null;
		if (in.getDrawer() != null) { 
			IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerClose.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// The hash is computed once and used both for the context lookup and for registering
			// an entity found by the entity manager, so both steps use the same key.
			String hash = mapper.createEntityHash(in.getDrawer());
			// check in context first
			any = (CashDrawerClose) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (CashDrawerClose) context.findEntityByEntityManager(CashDrawerClose.class, in.getDrawer().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (CashDrawerClose) mapper.createEntity();
			// The new CashDrawerClose is filled by its own mapper with the same context and is not
			// registered by this method.
			mapper.mapToEntity(in.getDrawer(), any, context);
			
		}
		return any;
	}
	
	
	/**
	 * Lookup order is context, then entity manager by id, then a new entity mapped with the same
	 * context. A null currency yields null. A missing mapper throws IllegalStateException.
	 */
	protected Currency toEntity_currency(CashDrawerCreportDto in, CashDrawerCreport parentEntity, MappingContext context){
		Currency any = null;
		if (in.getCurrency() != null) { 
			IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			String hash = mapper.createEntityHash(in.getCurrency());
			// check in context first
			any = (Currency) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (Currency) context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (Currency) mapper.createEntity();
			// A currency found neither in the context nor in storage is created new, and its
			// values come only from the currency DTO.
			mapper.mapToEntity(in.getCurrency(), any, context);
			
		}
		return any;
	}
	
	
	@Override
	public String createDtoHash(Object bean){
		// Using the DTO class here and the entity class in createEntityHash gives different keys
		// for the same id, so the DTO registration and the entity registration do not overwrite
		// each other in one context.
		return HashUtil.createObjectWithIdHash(CashDrawerCreportDto.class, bean);
	}
	
	@Override
	public String createEntityHash(Object bean){
		// mapToEntity passes the DTO here, so the entity is registered under a key derived from
		// the DTO's id.
		return HashUtil.createObjectWithIdHash(CashDrawerCreport.class, bean);
	}
}
