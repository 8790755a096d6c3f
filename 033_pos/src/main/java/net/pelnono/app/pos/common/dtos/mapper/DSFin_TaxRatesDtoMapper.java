/*
 * Copies tax rate records (id, rate and description) between the DSFin_TaxRates entity and its
 * DTO, on top of the fields DSFin_BaseDtoMapper handles. Each direction checks the context,
 * registers the target object under a class-plus-object hash, calls the base mapper, and then sets
 * each field through an overridable protected hook. There are no references or collections to
 * resolve, so every own field is a direct copy.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_TaxRatesDto;
import net.pelnono.app.pos.common.entities.DSFin_TaxRates;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_TaxRatesDtoMapper<DTO extends DSFin_TaxRatesDto, ENTITY extends DSFin_TaxRates> extends DSFin_BaseDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_TaxRates createEntity() {
		return new DSFin_TaxRates();
	}

	@Override
	public DSFin_TaxRatesDto createDto() {
		return new DSFin_TaxRatesDto();
	}

	@Override
	public void mapToDTO(DSFin_TaxRatesDto dto, DSFin_TaxRates in, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		dto.setTaxID(toDto_taxID(in, context));
		dto.setTaxRate(toDto_taxRate(in, context));
		dto.setTaxDescription(toDto_taxDescription(in, context));
	}

	/**
	 * The entity hash is built from the DTO. The entity and the DTO mapping root are registered
	 * before super.mapToEntity, so base-class mapping running in the same context can already look
	 * them up.
	 */
	@Override
	public void mapToEntity(DSFin_TaxRatesDto in, DSFin_TaxRates entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(entity);
		context.register(createEntityHash(in), entity);
		context.registerMappingRoot(createEntityHash(in), in);
		super.mapToEntity(in, entity, context);
		entity.setTaxID(toEntity_taxID(in, entity, context));
		entity.setTaxRate(toEntity_taxRate(in, entity, context));
		entity.setTaxDescription(toEntity_taxDescription(in, entity, context));
	}

	protected int toDto_taxID(DSFin_TaxRates in, MappingContext context){
		return in.getTaxID();
	}
	protected int toEntity_taxID(DSFin_TaxRatesDto in, DSFin_TaxRates parentEntity, MappingContext context){
		return in.getTaxID();
	}
	/**
	 * The rate travels as a primitive double in both directions, so it is copied unchanged with no
	 * rounding step and no null case.
	 */
	protected double toDto_taxRate(DSFin_TaxRates in, MappingContext context){
		return in.getTaxRate();
	}
	protected double toEntity_taxRate(DSFin_TaxRatesDto in, DSFin_TaxRates parentEntity, MappingContext context){
		return in.getTaxRate();
	}
	protected String toDto_taxDescription(DSFin_TaxRates in, MappingContext context){
		return in.getTaxDescription();
	}
	protected String toEntity_taxDescription(DSFin_TaxRatesDto in, DSFin_TaxRates parentEntity, MappingContext context){
		return in.getTaxDescription();
	}

	/**
	 * DTO and entity keys differ only in the class argument, so both views of one record can sit
	 * in the same context without colliding.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_TaxRatesDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_TaxRates.class, in);
	}
}
