/*
 * Converts a CashPositionSuppl entity and its CashPositionSupplDto into each other, always inside
 * a MappingContext the caller must supply. Both directions follow the same order: initialize the
 * DTO from the entity, register the target with the context under a hash, let BaseUUIDDtoMapper
 * map the inherited fields, then copy this type's own fields. Going to the entity, the position
 * and pType references are set only when the DTO flags them as resolved. Each reference is looked
 * up in the context first, then loaded through the entity manager by id, and only then created and
 * filled by the mapper for its type.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.entities.CashPositionSuppl;
import net.pelnono.app.pos.common.entities.PositionSupplementType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("restriction")
public class CashPositionSupplDtoMapper<DTO extends CashPositionSupplDto, ENTITY extends CashPositionSuppl>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Creates a new instance of {@link CashPositionSuppl}
	 */
	public CashPositionSuppl createEntity() {
		return new CashPositionSuppl();
	}
	
	/**
	 * Creates a new instance of {@link CashPositionSupplDto}
	 */
	public CashPositionSupplDto createDto() {
		return new CashPositionSupplDto();
	}
	
	/**
	 * Maps the entity {@link CashPositionSuppl} to the dto {@link CashPositionSupplDto}.
	 */
	public void mapToDTO(CashPositionSupplDto dto, CashPositionSuppl entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before the base mapper and the field copies run, so any lookup
		// under the same hash later in this mapping finds this DTO. The hash is built from the
		// entity, with the DTO class as key type.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		// Only ordering, position_id and parameterValue are copied toward the DTO; the position
		// and pType references are not set in this direction.
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setPosition_id(toDto_position_id(entity, context));
		dto.setParameterValue(toDto_parameterValue(entity, context));
	}
	
	/**
	 * Maps the dto {@link CashPositionSupplDto} to the entity {@link CashPositionSuppl}.
	 */
	public void mapToEntity(CashPositionSupplDto dto, CashPositionSuppl entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered before any reference is resolved. A nested mapping that reaches
		// this supplement again through context.get with createEntityHash then gets this same
		// instance instead of creating a second one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// When the flag is false, setPosition is skipped and the entity keeps the position it
		// already has, so an unloaded reference on the DTO leaves the stored link alone.
		if (dto.is$$positionResolved()) {
			entity.setPosition(toEntity_position(dto, entity, context));
		}
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setPosition_id(toEntity_position_id(dto, entity, context));
		if(dto.is$$pTypeResolved()){
			entity.setPType(toEntity_pType(dto, entity, context));
		}
		entity.setParameterValue(toEntity_parameterValue(dto, entity, context));
	}
	
	protected String toDto_position_id(CashPositionSuppl in, MappingContext context){
		return in.getPosition_id();
	}
	
	protected String toEntity_position_id(CashPositionSupplDto in, CashPositionSuppl parentEntity, MappingContext context){
		return in.getPosition_id();
	}
	
	protected PositionSupplementType toEntity_pType(CashPositionSupplDto in, CashPositionSuppl parentEntity, MappingContext context){
		if(in.getPType() != null) {
			// The mapper is chosen by the runtime class of the referenced DTO, so a subclass DTO
			// gets its own mapper. A missing mapper is treated as a setup error and throws.
			IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(in.getPType().getClass() , PositionSupplementType.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			PositionSupplementType entity = null;
			// First step: reuse an entity already produced in this context, which also ends
			// reference cycles.
			entity = (PositionSupplementType)context.get(mapper.createEntityHash(in.getPType()));
			if(entity != null) {
				return entity;
			}
			// Second step: load by the DTO's id and register the result so later lookups in this
			// context hit the first step. An entity found this way is returned as loaded; the
			// DTO's field values are not copied onto it.
			entity = (PositionSupplementType)context.findEntityByEntityManager(PositionSupplementType.class, in.getPType().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getPType()), entity);
				return entity;
			}
			// Last step: a new entity is filled from the referenced DTO by its own mapper.
			entity = (PositionSupplementType)mapper.createEntity();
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
	
	protected int toDto_ordering(CashPositionSuppl in, MappingContext context) {
		return in.getOrdering();
	}

	protected int toEntity_ordering(CashPositionSupplDto in, CashPositionSuppl parentEntity, MappingContext context) {
		return in.getOrdering();
	}

	/**
	 * Same three-step resolution as toEntity_pType. For example, a position whose hash is already
	 * in the context is returned at once; one whose id the entity manager knows comes back loaded
	 * and registered; otherwise a new CashPosition is created and mapped from the DTO.
	 */
	protected CashPosition toEntity_position(CashPositionSupplDto in, CashPositionSuppl parentEntity, MappingContext context) {
		if (in.getPosition() != null) {
			IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getPosition().getClass(), CashPosition.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPosition entity = (CashPosition) context.get(mapper.createEntityHash(in.getPosition()));
			if (entity != null) {
				return entity;
			}
			entity = (CashPosition) context.findEntityByEntityManager(CashPosition.class, in.getPosition().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPosition()), entity);
				return entity;
			}
			entity = (CashPosition) mapper.createEntity();
			mapper.mapToEntity(in.getPosition(), entity, context);
			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// Keyed by CashPositionSupplDto.class. mapToDTO passes the entity here, while
		// createEntityHash below uses CashPositionSuppl.class and receives the DTO.
		return HashUtil.createObjectWithIdHash(CashPositionSupplDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPositionSuppl.class, in);
	}
}
