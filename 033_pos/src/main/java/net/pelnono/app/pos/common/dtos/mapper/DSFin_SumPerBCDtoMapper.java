/*
 * Copies the per-business-case turnover and tax sums between the persistent entity and its DTO, in
 * both directions, within one shared MappingContext. mapToDTO copies the business case type and
 * subtype and the three sums. mapToEntity also resolves the closing, agency and tax rate
 * references. It resolves each one only when the DTO marks it as resolved, looking first in the
 * context registry, then through the entity manager by id, and otherwise creating and mapping a
 * new entity. Both directions register their target in the context before copying fields, and both
 * require a non-null context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_AgencyDto;
import net.pelnono.app.pos.common.dtos.DSFin_BusinessCase;
import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_SumPerBCDto;
import net.pelnono.app.pos.common.dtos.DSFin_TaxRatesDto;
import net.pelnono.app.pos.common.entities.DSFin_Agency;
import net.pelnono.app.pos.common.entities.DSFin_Close;
import net.pelnono.app.pos.common.entities.DSFin_SumPerBC;
import net.pelnono.app.pos.common.entities.DSFin_TaxRates;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_SumPerBCDtoMapper<DTO extends DSFin_SumPerBCDto, ENTITY extends DSFin_SumPerBC> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_SumPerBC createEntity() {
		return new DSFin_SumPerBC();
	}

	@Override
	public DSFin_SumPerBCDto createDto() {
		return new DSFin_SumPerBCDto();
	}


	@Override
	public void mapToDTO(DSFin_SumPerBCDto dto, DSFin_SumPerBC entity, MappingContext context) {
		// The context is checked first because every later step registers into it or reads from
		// it; a null context fails before the DTO or entity is touched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering before super and the field copies means any later lookup under this key in
		// the same context gets this DTO rather than building a second one.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
	
		// Only these five fields reach the DTO; the closing, agency and tax type references are
		// set only in the entity direction below.
		dto.setBusinessCaseType(toDto_businessCaseType(entity, context));
		dto.setBusinessCaseSubtype(toDto_businessCaseSubtype(entity, context));
		dto.setSumGrossTurnover(toDto_sumGrossTurnover(entity, context));
		dto.setSumNetTurnover(toDto_sumNetTurnover(entity, context));
		dto.setSumTax(toDto_sumTax(entity, context));
	}
	
	@Override
	public void mapToEntity(DSFin_SumPerBCDto dto, DSFin_SumPerBC entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity key is built from the DTO, the same way toEntity_closing builds keys from
		// referenced DTOs, so a nested mapping that reaches back to this DTO finds this entity in
		// the registry instead of creating another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// When the resolved flag is false the setter is not called, so the entity keeps whatever
		// closing it already had instead of being set to null.
		if(dto.is$$closingResolved()) {
			entity.setClosing(toEntity_closing(dto, entity, context));
		}
		// Enum and string fields are set every time, so a null in the DTO clears the entity value.
		entity.setBusinessCaseType(toEntity_businessCaseType(dto, entity, context));
		entity.setBusinessCaseSubtype(toEntity_businessCaseSubtype(dto, entity, context));
		if(dto.is$$agencyResolved()) {
			entity.setAgency(toEntity_agency(dto, entity, context));
		}
		if(dto.is$$taxTypeResolved()) {
			entity.setTaxType(toEntity_taxType(dto, entity, context));
		}
		// The sums are primitive doubles and are copied unchanged, with no rounding and no
		// recomputation; for example 119.0 gross, 100.0 net and 19.0 tax stay exactly those
		// values.
		entity.setSumGrossTurnover(toEntity_sumGrossTurnover(dto, entity, context));
		entity.setSumNetTurnover(toEntity_sumNetTurnover(dto, entity, context));
		entity.setSumTax(toEntity_sumTax(dto, entity, context));
	}
	 
	/**
	 * Resolves the DTO's closing in three steps: the context registry, then the entity manager by
	 * the DTO's id, then a new entity mapped from the DTO. If an id is neither registered nor
	 * stored, it reaches the third step and a fresh entity is returned.
	 */
	protected DSFin_Close toEntity_closing(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context) {
		if(in.getClosing() != null) {
			// The mapper is chosen by the runtime class of the referenced DTO, so a DTO subclass
			// gets the mapper registered for it; a missing mapper is reported as
			// IllegalStateException.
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
			// The new entity is mapped with the same context, so its own nested references resolve
			// against the same registry.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getClosing(), entity, context);
			return entity;
		}
		// A null closing in the DTO returns null, which clears the entity's closing because the
		// caller sets it whenever the resolved flag is true.
		return null;
	}
	
	protected DSFin_BusinessCase toDto_businessCaseType(DSFin_SumPerBC in, MappingContext context){
		if(in.getBusinessCaseType() != null) {
			// Conversion goes by constant name: a constant named X in the entity enum becomes
			// constant X in the DTO enum, and valueOf throws IllegalArgumentException if the DTO
			// enum lacks that name.
			return DSFin_BusinessCase.valueOf(in.getBusinessCaseType().name());
		} 
		return null;
	}
	
	protected net.pelnono.app.pos.common.entities.DSFin_BusinessCase toEntity_businessCaseType(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context){
		if(in.getBusinessCaseType() != null) {
			// The same name match in the other direction, so both enums must keep identical
			// constant names.
			return net.pelnono.app.pos.common.entities.DSFin_BusinessCase.valueOf(in.getBusinessCaseType().name());
		} 
		return null;
	}
	
	protected String toDto_businessCaseSubtype(DSFin_SumPerBC in, MappingContext context){
		return in.getBusinessCaseSubtype();
	}
	
	protected String toEntity_businessCaseSubtype(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context){
		return in.getBusinessCaseSubtype();
	}
	
	/**
	 * Same registry, then entity manager, then new-entity order as toEntity_closing, applied to
	 * the agency reference.
	 */
	protected DSFin_Agency toEntity_agency(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context) {
		if(in.getAgency() != null) {
			IMapper<DSFin_AgencyDto, DSFin_Agency> mapper = getToEntityMapper(in.getAgency().getClass(), DSFin_Agency.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			DSFin_Agency entity = null;
			// check, if am empty id will cause an incorrect behaviour!
			// if not, try to find the entity in the context's entity registry
			entity = (DSFin_Agency)context.get(mapper.createEntityHash(in.getAgency()));
			if(entity != null) {
				return entity;
			}
			// entity was not found in the registry, we try it with the backend
			entity = context.findEntityByEntityManager(DSFin_Agency.class, in.getAgency().getId());
			if(entity != null) {
				// register the found entity for later use and to prevent further lookups
				context.register(mapper.createEntityHash(in.getAgency()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getAgency(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Same three-step resolution for the tax rates reference held in the DTO's taxType field.
	 */
	protected DSFin_TaxRates toEntity_taxType(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context) {
		if(in.getTaxType() != null) {
			IMapper<DSFin_TaxRatesDto, DSFin_TaxRates> mapper = getToEntityMapper(in.getTaxType().getClass(), DSFin_TaxRates.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			DSFin_TaxRates entity = null;
			// check, if am empty id will cause an incorrect behaviour!
			// if not, try to find the entity in the context's entity registry
			entity = (DSFin_TaxRates)context.get(mapper.createEntityHash(in.getTaxType()));
			if(entity != null) {
				return entity;
			}
			// entity was not found in the registry, we try it with the backend
			entity = context.findEntityByEntityManager(DSFin_TaxRates.class, in.getTaxType().getId());
			if(entity != null) {
				// register the found entity for later use and to prevent further lookups
				context.register(mapper.createEntityHash(in.getTaxType()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getTaxType(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected double toDto_sumGrossTurnover(DSFin_SumPerBC in, MappingContext context){
		return in.getSumGrossTurnover();
	}
	
	protected double toEntity_sumGrossTurnover(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context){
		return in.getSumGrossTurnover();
	}
	
	protected double toDto_sumNetTurnover(DSFin_SumPerBC in, MappingContext context){
		return in.getSumNetTurnover();
	}
	
	protected double toEntity_sumNetTurnover(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context){
		return in.getSumNetTurnover();
	}
	
	protected double toDto_sumTax(DSFin_SumPerBC in, MappingContext context){
		return in.getSumTax();
	}
	
	protected double toEntity_sumTax(DSFin_SumPerBCDto in, DSFin_SumPerBC parentEntity, MappingContext context){
		return in.getSumTax();
	}

	/**
	 * The key is built from the DTO class plus the passed object; mapToDTO passes the entity here.
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(DSFin_SumPerBCDto.class, in);
	}
	
	/**
	 * Entity keys pass the entity class; mapToEntity and other mappers' reference lookups pass the
	 * DTO, so both sides compute the same key for one DTO.
	 */
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(DSFin_SumPerBC.class, in);
	}
}
