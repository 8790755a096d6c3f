/*
 * Copies MpayFreeRebate records between entity and DTO, with price_id as a String and pay, free
 * and ratio as doubles. Each direction rejects a null context, registers the target object, lets
 * the base UUID mapper copy the inherited fields, and then sets each field through its protected
 * converter.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MpayFreeRebateDto;
import net.pelnono.app.pos.common.entities.MpayFreeRebate;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps a pay/free rebate and its DTO. It has only plain values and no references, so no other
 * mapper is involved.
 */
public class MpayFreeRebateDtoMapper<DTO extends MpayFreeRebateDto, ENTITY extends MpayFreeRebate> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public MpayFreeRebate createEntity() {
		return new MpayFreeRebate();
	}
	
	@Override
	public MpayFreeRebateDto createDto() {
		return new MpayFreeRebateDto();
	}
		
	@Override
	public void mapToDTO(MpayFreeRebateDto dto, MpayFreeRebate entity, MappingContext context) {
		// The context is still required because the objects are registered in it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering this DTO lets a mapper holding a reference to this rebate reuse this DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
					
		// The fields are copied after the inherited ones, and a null price_id passes through as
		// null.
		dto.setPrice_id(toDto_price_id(entity, context));
		dto.setPay(toDto_pay(entity, context));
		dto.setFree(toDto_free(entity, context));
		dto.setRatio(toDto_ratio(entity, context));
	}

	
	@Override
	public void mapToEntity(MpayFreeRebateDto dto, MpayFreeRebate entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity and the mapping root share one key built from the DTO.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
					
		// Every field is written, so price_id becomes null on the entity when the DTO holds null,
		// and pay, free and ratio take the DTO's values even when they are 0.
		entity.setPrice_id(toEntity_price_id(dto, entity, context));
		entity.setPay(toEntity_pay(dto, entity, context));
		entity.setFree(toEntity_free(dto, entity, context));
		entity.setRatio(toEntity_ratio(dto, entity, context));
	}
	
	/**
	 * The converters are protected, so a subclass can change how one field is copied without
	 * overriding mapToDTO or mapToEntity.
	 */
	protected String toDto_price_id(MpayFreeRebate in, MappingContext context) {			
		return in.getPrice_id();
	}
		
	protected String toEntity_price_id(MpayFreeRebateDto in, MpayFreeRebate parentEntity, MappingContext context) {
		return in.getPrice_id();
	}
	
	/**
	 * pay, free and ratio are copied as given. The mapper does not recompute ratio from pay and
	 * free.
	 */
	protected double toDto_pay(MpayFreeRebate in, MappingContext context) {			
		return in.getPay();
	}
		
	protected double toEntity_pay(MpayFreeRebateDto in, MpayFreeRebate parentEntity, MappingContext context) {
		return in.getPay();
	}
	
	protected double toDto_free(MpayFreeRebate in, MappingContext context) {			
		return in.getFree();
	}
		
	protected double toEntity_free(MpayFreeRebateDto in, MpayFreeRebate parentEntity, MappingContext context) {
		return in.getFree();
	}
	
	protected double toDto_ratio(MpayFreeRebate in, MappingContext context) {			
		return in.getRatio();
	}
		
	protected double toEntity_ratio(MpayFreeRebateDto in, MpayFreeRebate parentEntity, MappingContext context) {
		return in.getRatio();
	}
	


	/**
	 * The key uses the DTO class even when an entity is passed in.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(MpayFreeRebateDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// mapToEntity passes the DTO here, so the entity key comes from the DTO's id. Using
		// MpayFreeRebate.class keeps this key apart from the DTO key for the same id.
		return HashUtil.createObjectWithIdHash(MpayFreeRebate.class, in);		
	}

}
