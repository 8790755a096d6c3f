/*
 * Converts cash slip selections between entity and DTO form, following the selection, cashslip and
 * target associations in both directions and the positions list toward the entity only. Both
 * public mapping methods register the object being filled in the shared MappingContext, delegate
 * to the base mapper, then set each association through a per-field helper. The DTO helpers reuse
 * instances already in the context. The entity helpers check the context, then the entity manager
 * by id, and create a new entity only as a last resort. mapToDTO never calls toDto_positions, so
 * positions are not mapped toward the DTO here.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.backoffice.entities.CashPositionSelection;
import net.pelnono.app.pos.backoffice.entities.CashSelection;
import net.pelnono.app.pos.backoffice.entities.CashSlip;
import net.pelnono.app.pos.backoffice.entities.CashSlipSelection;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashSlipSelectionDtoMapper<DTO extends CashSlipSelectionDto, ENTITY extends CashSlipSelection> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashSlipSelection createEntity() {
		return new CashSlipSelection();
	}

	public CashSlipSelectionDto createDto() {
		return new CashSlipSelectionDto();
	}

	/**
	 * Maps the entity associations into the DTO ones.
	 * The dto is registered in the context first, so that an associated dto
	 * that refers back to this entity can reuse it and a mapToDto cycle is avoided.
	 * The positions are not mapped here.
	 */
	public void mapToDTO(CashSlipSelectionDto dto, CashSlipSelection entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The key is built from the DTO class and the entity. Other mappers' toDto helpers use the
		// same key when they look this object up, so the hash scheme has to stay consistent across
		// mappers.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

	dto.setSelection( toDto_selection(entity, context));
	dto.setCashslip( toDto_cashslip(entity, context));
	dto.setTarget( toDto_target(entity, context));
	}
	
	/**
	 * Maps the dto associations into the entity ones.
	 * The entity is registered in the context first, so that an associated entity
	 * that refers back to this dto can reuse it and a mapToEntity cycle is avoided.
	 * Associated entities are looked up in the mapping context first, then
	 * through the entity manager, and only created if neither has them, so the
	 * entity manager never holds two different instances with the same id.
	 */
	public void mapToEntity(CashSlipSelectionDto dto, CashSlipSelection entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// Both registrations use the same key, derived from the incoming dto.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

	// The positions helper runs last, and its null return value is ignored. Children are attached
	// directly to the parent entity through the callbacks in toEntity_positions, not through a
	// setter.
	entity.setSelection( toEntity_selection(dto, entity, context));	entity.setCashslip( toEntity_cashslip(dto, entity, context));	entity.setTarget( toEntity_target(dto, entity, context));		toEntity_positions(dto, entity, context);
	}

	/**
	 * Map for CashSlipSelection (selection): 
	 */
	protected CashSelectionDto toDto_selection(CashSlipSelection in, MappingContext context) {
		if (in.getSelection() != null) {
			IMapper<CashSelectionDto,CashSelection> mapper = getToDtoMapper(CashSelectionDto.class, in.getSelection().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSelectionDto dto = null;
			// A cached dto is returned as is unless the context is in refresh mode, in which case
			// it is re-filled in place. Either way, no second instance is created, and a cycle
			// back to an object already being mapped ends here.
			dto = (CashSelectionDto) context.get(mapper.createDtoHash(in.getSelection()));
			if (dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getSelection(), context);
				}
				return dto;
			}
			// The level is raised and lowered only around the fresh-mapping path. The cached path
			// above returns without touching it.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getSelection(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	/**
	 * Map for CashSlipSelection (selection): 
	 */
	protected CashSelection toEntity_selection(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context) {
		if (in.getSelection() != null) {
			// The mapper is chosen by the runtime class of the associated dto, so a DTO subclass
			// resolves to its own registered mapper.
			IMapper<CashSelectionDto,CashSelection> mapper = getToEntityMapper(in.getSelection().getClass(), CashSelection.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSelection entity = null;
			entity = (CashSelection) context.get(mapper.createEntityHash(in.getSelection()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(CashSelection.class,in.getSelection().getId());
			if (entity != null) {
				// An entity found through the entity manager is registered so that later
				// references to the same id, in this mapping pass, hit the context lookup above.
				// It is returned without copying the dto's fields onto it.
				context.register(mapper.createEntityHash(in.getSelection()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			// Only a newly created entity is filled from the dto. In this class's own mapToEntity,
			// the new entity registers itself in the context before mapping its associations.
			mapper.mapToEntity(in.getSelection(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Map for CashSlipSelection (cashslip): 
	 */
	protected CashSlipDto toDto_cashslip(CashSlipSelection in, MappingContext context) {
		if (in.getCashslip() != null) {
			IMapper<CashSlipDto,CashSlip> mapper = getToDtoMapper(CashSlipDto.class, in.getCashslip().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlipDto dto = null;
			dto = (CashSlipDto) context.get(mapper.createDtoHash(in.getCashslip()));
			if (dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCashslip(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getCashslip(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	/**
	 * Map for CashSlipSelection (cashslip): 
	 */
	protected CashSlip toEntity_cashslip(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context) {
		if (in.getCashslip() != null) {
			IMapper<CashSlipDto,CashSlip> mapper = getToEntityMapper(in.getCashslip().getClass(), CashSlip.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlip entity = null;
			entity = (CashSlip) context.get(mapper.createEntityHash(in.getCashslip()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(CashSlip.class,in.getCashslip().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCashslip()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCashslip(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Map for CashSlipSelection (target): 
	 */
	protected CashSlipDto toDto_target(CashSlipSelection in, MappingContext context) {
		// cashslip and target both resolve to CashSlip. If they refer to the same slip, the
		// context lookup makes both fields share one dto, or one entity on the way back.
		if (in.getTarget() != null) {
			IMapper<CashSlipDto,CashSlip> mapper = getToDtoMapper(CashSlipDto.class, in.getTarget().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlipDto dto = null;
			dto = (CashSlipDto) context.get(mapper.createDtoHash(in.getTarget()));
			if (dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getTarget(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getTarget(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	/**
	 * Map for CashSlipSelection (target): 
	 */
	protected CashSlip toEntity_target(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context) {
		if (in.getTarget() != null) {
			IMapper<CashSlipDto,CashSlip> mapper = getToEntityMapper(in.getTarget().getClass(), CashSlip.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlip entity = null;
			entity = (CashSlip) context.get(mapper.createEntityHash(in.getTarget()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(CashSlip.class,in.getTarget().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getTarget()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getTarget(), entity, context);
			return entity;
		}
		return null;
	}


	/**
	 * Map for CashSlipSelection (positions): 
	 */
	protected List<CashPositionSelectionDto> toDto_positions(CashSlipSelection in, MappingContext context) {
		// Always returns null, and mapToDTO does not call it.
		return null;
	}
	/**
	 * Map for CashSlipSelection (positions): 
	 */
	protected List<CashPositionSelection> toEntity_positions(CashSlipSelectionDto in, CashSlipSelection parentEntity, MappingContext context) {
		// Unlike the single-valued helpers, the mapper is looked up by the declared classes rather
		// than the runtime class of any element.
		IMapper<CashPositionSelectionDto,CashPositionSelection> mapper = getToEntityMapper(CashPositionSelectionDto.class, CashPositionSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The double cast compiles for any List, but it only succeeds at runtime if
		// internalGetPositions actually returns an IEntityMappingList. Otherwise a
		// ClassCastException is thrown here.
		IEntityMappingList<CashPositionSelectionDto> childsList = (IEntityMappingList<CashPositionSelectionDto>) (List<?>) in.internalGetPositions();
		// The list drives the mapping with the given mapper and hands resulting entities to one of
		// two callbacks. The first adds to the parent's positions, and the second removes through
		// internalRemoveFromPositions. Which elements reach which callback is decided by the list
		// implementation.
		childsList.mapToEntity(mapper, (entity) -> {
			parentEntity.addToPositions((CashPositionSelection) entity);
		}, (entity) -> {
			parentEntity.internalRemoveFromPositions((CashPositionSelection) entity);
		});
		// The return value carries nothing. The parent entity was already updated through the
		// callbacks.
		return null;
	}


	@Override
	public String createDtoHash(Object in) {
		// Keying by the DTO class keeps this dto's context entry separate from the entity entry
		// made with createEntityHash, even though both are built from the same object id.
		return HashUtil.createObjectWithIdHash(CashSlipSelectionDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// Keyed by the entity class. mapToEntity registers both the entity and the mapping root
		// under this key.
		return HashUtil.createObjectWithIdHash(CashSlipSelection.class, in);
	}
}
