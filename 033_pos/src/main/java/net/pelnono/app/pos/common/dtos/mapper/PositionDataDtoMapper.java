/*
 * Copies a position record field by field between its entity and DTO in both directions, using a
 * MappingContext that must not be null. Each direction first registers its target object under a
 * hash key. It then lets the base mapper handle inherited fields and calls one toDto_ or toEntity_
 * helper per field: setid, customer, gtin, quantity, unit and pos_id. All six are plain values,
 * with customer a String here, so nothing is looked up in the context or the entity manager.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.PositionDataDto;
import net.pelnono.app.pos.common.entities.PositionData;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PositionDataDtoMapper<DTO extends PositionDataDto, ENTITY extends PositionData> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public PositionData createEntity() {
    return new PositionData();
  }  
  
  public PositionDataDto createDto() {
  	return new PositionDataDto();
  }
  
    public void mapToDTO(PositionDataDto dto, PositionData entity, MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(entity);

		// The key comes from createDtoHash, which passes PositionDataDto.class to HashUtil
		// together with the entity handed in here.
		context.register(createDtoHash(entity), dto);
  	
    super.mapToDTO(dto, entity, context);
    dto.setSetid(toDto_setid(entity, context));
    dto.setCustomer(toDto_customer(entity, context));
    dto.setGtin(toDto_gtin(entity, context));
    dto.setQuantity(toDto_quantity(entity, context));
    dto.setUnit(toDto_unit(entity, context));
    dto.setPos_id(toDto_pos_id(entity, context));
}

  	public void mapToEntity(PositionDataDto dto, PositionData entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);

		context.register(createEntityHash(dto), entity);
		// Under the same key, the context also records the DTO as the mapping root, right after
		// the entity was registered under it on the line above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// No field here is guarded by a resolved flag. Every call overwrites all six entity fields
		// with the DTO's values, including null for any String field the DTO leaves empty.
		entity.setSetid(toEntity_setid(dto, entity, context));
		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setGtin(toEntity_gtin(dto, entity, context));
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setUnit(toEntity_unit(dto, entity, context));
		entity.setPos_id(toEntity_pos_id(dto, entity, context));
}

  	

  	

  	

  	

  	

  	
 	
 	protected String toDto_setid(final PositionData in, final MappingContext context) {
		return in.getSetid();
 	}
 	

	protected String toEntity_setid(final PositionDataDto in, final PositionData parentEntity, final MappingContext context) {
		return in.getSetid();
	}
 	
 	
 	protected String toDto_customer(final PositionData in, final MappingContext context) {
		return in.getCustomer();
 	}
 	

	protected String toEntity_customer(final PositionDataDto in, final PositionData parentEntity, final MappingContext context) {
		return in.getCustomer();
	}
 	
 	
 	protected String toDto_gtin(final PositionData in, final MappingContext context) {
		return in.getGtin();
 	}
 	

	protected String toEntity_gtin(final PositionDataDto in, final PositionData parentEntity, final MappingContext context) {
		return in.getGtin();
	}
 	
 	
 	/**
 	 * Quantity is a primitive double on both sides, so this helper always returns a number and
 	 * never null.
 	 */
 	protected double toDto_quantity(final PositionData in, final MappingContext context) {
		return in.getQuantity();
 	}
 	

	protected double toEntity_quantity(final PositionDataDto in, final PositionData parentEntity, final MappingContext context) {
		return in.getQuantity();
	}
 	
 	
 	protected String toDto_unit(final PositionData in, final MappingContext context) {
		return in.getUnit();
 	}
 	

	protected String toEntity_unit(final PositionDataDto in, final PositionData parentEntity, final MappingContext context) {
		return in.getUnit();
	}
 	
 	
 	protected String toDto_pos_id(final PositionData in, final MappingContext context) {
		return in.getPos_id();
 	}
 	

	protected String toEntity_pos_id(final PositionDataDto in, final PositionData parentEntity, final MappingContext context) {
		return in.getPos_id();
	}
 	

  
	/**
	 * The two hash methods accept any object and differ only in the class passed to HashUtil.
	 * mapToEntity passes the DTO, not the entity, to createEntityHash.
	 */
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(PositionDataDto.class, o);
	}

	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(PositionData.class, o);
	}
}
