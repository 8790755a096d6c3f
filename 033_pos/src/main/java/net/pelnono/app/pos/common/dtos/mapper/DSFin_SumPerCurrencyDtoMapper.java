/*
 * Copies a per-currency payment sum between the entity and its DTO through a shared
 * MappingContext. mapToDTO copies the currency string and the sum. mapToEntity also resolves the
 * closing reference, only when the DTO flags it as resolved, by trying the context registry, then
 * the entity manager by id, then a newly created and mapped entity. Each direction registers its
 * target in the context before copying fields.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_SumPerCurrencyDto;
import net.pelnono.app.pos.common.entities.DSFin_Close;
import net.pelnono.app.pos.common.entities.DSFin_SumPerCurrency;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_SumPerCurrencyDtoMapper<DTO extends DSFin_SumPerCurrencyDto, ENTITY extends DSFin_SumPerCurrency> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_SumPerCurrency createEntity() {
		return new DSFin_SumPerCurrency();
	}

	@Override
	public DSFin_SumPerCurrencyDto createDto() {
		return new DSFin_SumPerCurrencyDto();
	}


	@Override
	public void mapToDTO(DSFin_SumPerCurrencyDto dto, DSFin_SumPerCurrency entity, MappingContext context) {
		// A null context is rejected before any registration or copying happens.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
	
		dto.setCurrency(toDto_currency(entity, context));
		dto.setSumPayments(toDto_sumPayments(entity, context));
	}
	
	@Override
	public void mapToEntity(DSFin_SumPerCurrencyDto dto, DSFin_SumPerCurrency entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the entity under the DTO-derived key first lets a nested mapping that leads
		// back here reuse this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// An unresolved closing is left untouched on the entity rather than overwritten with null.
		if(dto.is$$closingResolved()) {
			entity.setClosing(toEntity_closing(dto, entity, context));
		}
		// The currency string is copied as is, null included, with no format check.
		entity.setCurrency(toEntity_currency(dto, entity, context));
		entity.setSumPayments(toEntity_sumPayments(dto, entity, context));
	}
	 
	/**
	 * Lookup order is registry, then entity manager by the closing DTO's id, then a new entity; a
	 * null closing returns null and clears the entity's closing.
	 */
	protected DSFin_Close toEntity_closing(DSFin_SumPerCurrencyDto in, DSFin_SumPerCurrency parentEntity, MappingContext context) {
		if(in.getClosing() != null) {
			IMapper<DSFin_CloseDto, DSFin_Close> mapper = getToEntityMapper(in.getClosing().getClass(), DSFin_Close.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			DSFin_Close entity = null;
			// check, if am empty id will cause an incorrect behaviour!
			// if not, try to find the entity in the context's entity registry
			entity = (DSFin_Close)context.get(mapper.createEntityHash(in.getClosing()));
			if(entity != null) {
				return entity;
			}
			// entity was not found in the registry, we try it with the backend
			entity = context.findEntityByEntityManager(DSFin_Close.class, in.getClosing().getId());
			if(entity != null) {
				// register the found entity for later use and to prevent further lookups
				context.register(mapper.createEntityHash(in.getClosing()), entity);
				return entity;
			}
			// When neither lookup finds the closing, a new entity is filled from the DTO using the
			// same context, so its nested references share this registry.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getClosing(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected String toDto_currency(DSFin_SumPerCurrency in, MappingContext context){
		return in.getCurrency();
	}
	
	protected String toEntity_currency(DSFin_SumPerCurrencyDto in, DSFin_SumPerCurrency parentEntity, MappingContext context){
		return in.getCurrency();
	}
	
	/**
	 * The sum is a primitive double, so 0.0 is copied as 0.0 and no null case exists.
	 */
	protected double toDto_sumPayments(DSFin_SumPerCurrency in, MappingContext context){
		return in.getSumPayments();
	}
	
	protected double toEntity_sumPayments(DSFin_SumPerCurrencyDto in, DSFin_SumPerCurrency parentEntity, MappingContext context){
		return in.getSumPayments();
	}

	/**
	 * DTO keys pass the DTO class with the entity, and entity keys pass the entity class with the
	 * DTO.
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(DSFin_SumPerCurrencyDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(DSFin_SumPerCurrency.class, in);
	}
}
