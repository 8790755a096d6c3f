/*
 * Maps a cash-slip selection between its entity and DTO forms within a MappingContext. Toward the
 * DTO only the remark is copied, after the superclass mapping. Toward the entity, the object is
 * first registered in the context. Then the selection, cash-slip and target references are each
 * resolved only when the DTO marks them resolved, the position children are merged into the
 * entity's collection, and the remark is copied. Each reference is resolved by checking the
 * context cache, then the entity manager by id, and only then by a fresh mapping.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.entities.CashPositionSelection;
import net.pelnono.app.pos.common.entities.CashSelection;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipSelection;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * <p>Generated DTO mapper class for the entity {@link CashSlipSelectionDto}.</p>
 * 
 */
@SuppressWarnings("all")
public class CashSlipSelectionDtoMapper<DTO extends CashSlipSelectionDto, ENTITY extends CashSlipSelection> extends BaseUUIDDtoMapper<DTO, ENTITY>  {
	
	/**
	 * Creates and returns a new entity instance.
	 * 
	 */
	public CashSlipSelection createEntity() {
		return new CashSlipSelection();
	}
	
	/**
	 * Creates and returns a new dto instance.
	 * 
	 */
	public CashSlipSelectionDto createDto() {
		return new CashSlipSelectionDto();
	}
	
	/**
	 * Maps the entity {@link CashSlipSelection} to the dto {@link CashSlipSelectionDto}.
	 * 
	 */
	public void mapToDTO(CashSlipSelectionDto dto, CashSlipSelection entity, MappingContext context) {
		// A null context fails with IllegalArgumentException before the DTO is touched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		// The DTO is registered under a key derived from the entity before the superclass mapping
		// runs, so lookups in the same context find it.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setRemark(toDto_remark(entity, context));
	}
	
	/**
	 * Maps the dto {@link CashSlipSelectionDto} to the entity {@link CashSlipSelection}.
	 * 
	 */
	public void mapToEntity(CashSlipSelectionDto dto, CashSlipSelection entity, MappingContext context) {
		
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered before its references are resolved, so a nested mapping that
		// comes back to this selection gets this instance from the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// Each reference is written only when the DTO marks it resolved; unresolved references
		// leave the entity's current value in place.
		if(dto.is$$selectionResolved()) {
			entity.setSelection(toEntity_selection(dto, entity, context));
		}
		if(dto.is$$cashslipResolved()) {
			entity.setCashslip(toEntity_cashslip(dto, entity, context));
		}
		if(dto.is$$targetResolved()) {
			entity.setTarget(toEntity_target(dto, entity, context));
		}
		// The return value is ignored; positions reach the entity through callbacks.
		toEntity_positions(dto, entity, context);
		entity.setRemark(toEntity_remark(dto, entity, context));
	}
	
	/**
	 * Returns the cached entity if one exists. If not, it loads the entity by id and caches it,
	 * and failing that it creates and maps a new one through the referenced DTO's mapper. A null
	 * selection gives null, and a missing mapper throws IllegalStateException.
	 */
	protected CashSelection toEntity_selection(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context) {
		if (in.getSelection() != null) {
			IMapper<CashSelectionDto, CashSelection> mapper = getToEntityMapper(in.getSelection().getClass(), CashSelection.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashSelection entity = null;
			entity = context.get(mapper.createEntityHash(in.getSelection()));
			if (entity != null) {
				return entity;
			}
			
			entity = (CashSelection) context.findEntityByEntityManager(CashSelection.class, in.getSelection().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getSelection()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSelection(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	protected CashSlip toEntity_cashslip(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context) {
		// Uses the same lookup as toEntity_selection. When cashslip and target refer to the same
		// slip DTO and the first lookup cached it, the second one gets the same entity instance
		// from the context.
		if (in.getCashslip() != null) {
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getCashslip().getClass(), CashSlip.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashSlip entity = null;
			entity = context.get(mapper.createEntityHash(in.getCashslip()));
			if (entity != null) {
				return entity;
			}
			
			entity = (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getCashslip().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getCashslip()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCashslip(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	protected CashSlip toEntity_target(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context) {
		// Same steps as toEntity_cashslip, for the target slip.
		if (in.getTarget() != null) {
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getTarget().getClass(), CashSlip.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashSlip entity = null;
			entity = context.get(mapper.createEntityHash(in.getTarget()));
			if (entity != null) {
				return entity;
			}
			
			entity = (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getTarget().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getTarget()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getTarget(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	protected List<CashPositionSelectionDto> toDto_positions(CashSlipSelection in, MappingContext context){
		
		return null;
	}
	
	protected List<CashPositionSelection> toEntity_positions(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context){
		// The mapper is found by the fixed CashPositionSelectionDto class and must exist even if
		// there are no positions.
		IMapper<CashPositionSelectionDto, CashPositionSelection> mapper = getToEntityMapper(CashPositionSelectionDto.class, CashPositionSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// A null position list leaves the entity's positions unchanged.
		IEntityMappingList<CashPositionSelectionDto> childsList = (IEntityMappingList<CashPositionSelectionDto>) in.internalGetPositions();
		if(childsList != null) {
			// Children are added through addToPositions and removed through
			// internalRemoveFromPositions, which updates the entity's collection in place.
			childsList.mapToEntity(mapper, child->parentEntity.addToPositions((CashPositionSelection) child), child->parentEntity.internalRemoveFromPositions((CashPositionSelection) child));
		}
		
		return null;
	}
	
	protected String toDto_remark(CashSlipSelection in, MappingContext context){
		return in.getRemark();
	}
	
	protected String toEntity_remark(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context){
		return in.getRemark();
	}
	
	/**
	 * Creates a unique DTO-hash for the given entity considering its properties.
	 * 
	 */
	public String createDtoHash(Object in) {
		// Keyed on the DTO class, so this key never equals the entity-class key for the same
		// source object.
		return HashUtil.createObjectWithIdHash(CashSlipSelectionDto.class, in);
	}
	
	/**
	 * Creates a unique entity-hash for the given dto considering its datasource properties.
	 * 
	 */
	public String createEntityHash(Object in) {
		// Keyed on the entity class; computed from a DTO, it finds the entity already mapped from
		// that DTO.
		return HashUtil.createObjectWithIdHash(CashSlipSelection.class, in);
	}
}
