/*
 * Converts cash position supplement entities to DTOs and back. The position id and parameter value
 * are copied as plain strings, and the supplement type reference is resolved through the mapper
 * registered for its class. In both directions the context must be non-null. The target object is
 * registered in the MappingContext under a class-specific hash before the superclass and the field
 * helpers run.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.backoffice.entities.CashPositionSuppl;
import net.pelnono.app.pos.backoffice.entities.PositionSupplementType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashPositionSupplDtoMapper<DTO extends CashPositionSupplDto, ENTITY extends CashPositionSuppl> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	public CashPositionSuppl createEntity() {
		return new CashPositionSuppl();
	}
	
	public CashPositionSupplDto createDto() {
		return new CashPositionSupplDto();
	}	
	
	/**
	 * Maps object of type CashPositionSuppl to object of type CashPositionSupplDto.
	 * 
	 */
	public void mapToDTO(CashPositionSupplDto dto, CashPositionSuppl in, MappingContext context) {
		// Every lookup and registration below needs the context, so a missing one is rejected
		// before any field is touched.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before the fields are mapped lets a nested mapper that reaches this same
		// entity get this DTO back from the context instead of building a second one.
		context.register(createDtoHash(in), dto);
		
		super.mapToDTO(dto, in, context);	
		dto.setPosition_id(toDto_position_id(in, context));
		dto.setPType(toDto_pType(in, context));
		dto.setParameterValue(toDto_parameterValue(in, context));
	}
	
	
	/**
	 * Maps object of type CashPositionSupplDto to object of type CashPositionSuppl.
	 * 
	 */
	public void mapToEntity(CashPositionSupplDto dto,	CashPositionSuppl in, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), in);
		// The DTO is recorded as the mapping root under the same key that the entity was just
		// registered with.
		context.registerMappingRoot(createEntityHash(dto), dto);		

		super.mapToEntity(dto, in, context);	
		in.setPosition_id(toEntity_position_id(dto, in, context));
		in.setPType(toEntity_pType(dto, in, context));
		in.setParameterValue(toEntity_parameterValue(dto, in, context));
	}
	

	protected String toDto_position_id(CashPositionSuppl in, MappingContext context){
		return in.getPosition_id();
	}

	
	protected String toEntity_position_id(CashPositionSupplDto in, CashPositionSuppl parentEntity, MappingContext context){
		return in.getPosition_id();
	}
	
	/**
	 * Returns null when there is no type. Otherwise it reuses a DTO already in the context under
	 * the type mapper's DTO hash, re-mapping that DTO only in refresh mode; for example, a hit
	 * with refresh off returns the cached instance unchanged. On a miss it builds a new DTO one
	 * context level deeper.
	 */
	protected PositionSupplementTypeDto toDto_pType(CashPositionSuppl in, MappingContext context){
		if (in.getPType() != null) {
			// The mapper is chosen by the runtime class of the type entity, so a subclass without
			// a registered mapper ends in the exception below.
			IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToDtoMapper(PositionSupplementTypeDto.class, in.getPType().getClass());
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			PositionSupplementTypeDto dto = null;
			dto = (PositionSupplementTypeDto) context.get(mapper.createDtoHash(in.getPType()));
			if (dto != null) {
				if(context.isRefresh()) {
					// dto of type PositionSupplementTypeDto is already in context, so refresh data
					mapper.mapToDTO(dto, in.getPType(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getPType(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	
	/**
	 * Resolution order is context first, then the entity manager by the DTO's id, then a new
	 * entity filled from the DTO. Only the entity-manager hit is registered here, so later
	 * references in the same mapping reuse it without another lookup.
	 */
	protected PositionSupplementType toEntity_pType(CashPositionSupplDto in, CashPositionSuppl parentEntity, MappingContext context){
		if (in.getPType() != null) {
			IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(in.getPType().getClass(), PositionSupplementType.class);
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			PositionSupplementType entity = null;
			entity = (PositionSupplementType) context.get(mapper.createEntityHash(in.getPType()));
			if (entity != null) {
				return entity;
			}
			
			entity = (PositionSupplementType) context.findEntityByEntityManager(PositionSupplementType.class, in.getPType().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPType()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPType(), entity, context);
			return entity;
		}
		return null;
	}

	
	protected String toDto_parameterValue(CashPositionSuppl in, MappingContext context){
		return in.getParameterValue();
	}

	
	protected String toEntity_parameterValue(CashPositionSupplDto in, CashPositionSuppl parentEntity, MappingContext context){
		return in.getParameterValue();
	}

	/**
	 * The DTO class goes into the key, so DTO and entity entries for the same object stay distinct
	 * in the shared context.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPositionSupplDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPositionSuppl.class, in);
	}
	
}
