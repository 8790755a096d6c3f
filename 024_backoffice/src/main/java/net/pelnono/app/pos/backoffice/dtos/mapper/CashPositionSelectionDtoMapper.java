/*
 * Converts a cash position selection between its entity and its DTO in both directions through a
 * shared MappingContext. Each direction registers the target under a class-qualified hash and lets
 * the base mapper fill inherited fields. It then fills the slip selection, cash position and
 * target references, plus the quantity and amount values. The three references are resolved by
 * mappers chosen at runtime and reuse objects the context already holds. cashposition and target
 * both refer to CashPosition, so they compute the same hash for the same object and share whatever
 * the context holds under it.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashPositionDto;
import net.pelnono.app.pos.backoffice.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.backoffice.entities.CashPosition;
import net.pelnono.app.pos.backoffice.entities.CashPositionSelection;
import net.pelnono.app.pos.backoffice.entities.CashSlipSelection;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds only constrain subclasses; the mapping methods work on the concrete selection
 * types.
 */
@SuppressWarnings("all")
public class CashPositionSelectionDtoMapper<DTO extends CashPositionSelectionDto, ENTITY extends CashPositionSelection> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public CashPositionSelection createEntity() {
    return new CashPositionSelection();
  }
  
  @Override
  public CashPositionSelectionDto createDto() {
    return new CashPositionSelectionDto();
  }
  
  /**
   * Fills the given dto; a null context raises IllegalArgumentException. The dto is registered
   * before the references are mapped, so a nested lookup under its hash returns this instance.
   */
  public void mapToDTO(final CashPositionSelectionDto dto, final CashPositionSelection in, final MappingContext context) {
    if((context == null)){
      throw new IllegalArgumentException("Please pass a context!");
    }
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    // References are resolved in this order: slipselection, cashposition, then target. An object
    // reached by more than one of them is built by the first and can be found in the context by
    // the later ones.
    dto.setSlipselection(toDto_slipselection(in, context));
    dto.setCashposition(toDto_cashposition(in, context));
    dto.setQuantity(toDto_quantity(in, context));
    dto.setAmount(toDto_amount(in, context));
    dto.setTarget(toDto_target(in, context));
  }
  
  /**
   * Reverse of mapToDTO. The entity is registered under a key built from the dto with the entity
   * class, matching the key that reference lookups compute from a dto.
   */
  public void mapToEntity(final CashPositionSelectionDto dto, final CashPositionSelection in, final MappingContext context) {
    if((context == null)){
      throw new IllegalArgumentException("Please pass a context!");
    }
    // Done before super.mapToEntity and the reference mappings, so lookups during them can already
    // find this entity.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, in, context);
    in.setSlipselection(toEntity_slipselection(dto, in, context));
    in.setCashposition(toEntity_cashposition(dto, in, context));
    in.setQuantity(toEntity_quantity(dto, in, context));
    in.setAmount(toEntity_amount(dto, in, context));
    in.setTarget(toEntity_target(dto, in, context));
  }
  
  /**
   * Null slip selection gives null. Otherwise a dto already in the context is returned, and
   * refilled when the context is in refresh mode. If there is none, a new dto is built one level
   * deeper. A missing mapper raises IllegalStateException.
   */
  protected CashSlipSelectionDto toDto_slipselection(final CashPositionSelection in, final MappingContext context) {
    if (in.getSlipselection() != null) {
    	IMapper<CashSlipSelectionDto, CashSlipSelection> mapper = getToDtoMapper(CashSlipSelectionDto.class, in.getSlipselection().getClass());
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashSlipSelectionDto dto = null;
    	dto = (CashSlipSelectionDto)context.get(mapper.createDtoHash(in.getSlipselection()));
    	if (dto != null) {
    		if (context.isRefresh()) {
    		    mapper.mapToDTO(dto, in.getSlipselection(), context);
    		}
    		return dto;
    	}
    	context.increaseLevel();
    	dto = (CashSlipSelectionDto) mapper.createDto();
    	mapper.mapToDTO(dto, in.getSlipselection(), context);
    	context.decreaseLevel();
    	return dto;
    }
    return null;
  }
  
  /**
   * Lookup order: the context, then the entity manager by the nested dto's id, then a new entity
   * mapped from that dto. An entity found in the first two steps keeps its own values, and nothing
   * from the nested dto is copied onto it.
   */
  protected CashSlipSelection toEntity_slipselection(final CashPositionSelectionDto in, final CashPositionSelection parentEntity, final MappingContext context) {
    if (in.getSlipselection() != null) {
    	IMapper<CashSlipSelectionDto, CashSlipSelection> mapper = getToEntityMapper(in.getSlipselection().getClass(), CashSlipSelection.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashSlipSelection entity = null;
    	entity = (CashSlipSelection)context.get(mapper.createEntityHash(in.getSlipselection()));
    	if (entity != null) {
    		return entity;
    	}
    	entity = (CashSlipSelection) context.findEntityByEntityManager(CashSlipSelection.class, in.getSlipselection().getId());
    	if (entity != null) {
    		context.register(mapper.createEntityHash(in.getSlipselection()), entity);
    		return entity;
    	}
    	entity = (CashSlipSelection) mapper.createEntity();
    	mapper.mapToEntity(in.getSlipselection(), entity, context);
    	return entity;
    }
    return null;
  }
  
  /**
   * Same pattern as the slip selection; the mapper is picked by the runtime class of the
   * referenced cash position.
   */
  protected CashPositionDto toDto_cashposition(final CashPositionSelection in, final MappingContext context) {
    if (in.getCashposition() != null) {
    	IMapper<CashPositionDto, CashPosition> mapper = getToDtoMapper(CashPositionDto.class, in.getCashposition().getClass());
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashPositionDto dto = null;
    	dto = (CashPositionDto)context.get(mapper.createDtoHash(in.getCashposition()));
    	if (dto != null) {
    		if (context.isRefresh()) {
    		    mapper.mapToDTO(dto, in.getCashposition(), context);
    		}
    		return dto;
    	}
    	context.increaseLevel();
    	dto = (CashPositionDto) mapper.createDto();
    	mapper.mapToDTO(dto, in.getCashposition(), context);
    	context.decreaseLevel();
    	return dto;
    }
    return null;
  }
  
  /**
   * Same three-step resolution for the cash position. A loaded entity is registered so that target
   * can reuse it.
   */
  protected CashPosition toEntity_cashposition(final CashPositionSelectionDto in, final CashPositionSelection parentEntity, final MappingContext context) {
    if (in.getCashposition() != null) {
    	IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getCashposition().getClass(), CashPosition.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashPosition entity = null;
    	entity = (CashPosition)context.get(mapper.createEntityHash(in.getCashposition()));
    	if (entity != null) {
    		return entity;
    	}
    	entity = (CashPosition) context.findEntityByEntityManager(CashPosition.class, in.getCashposition().getId());
    	if (entity != null) {
    		context.register(mapper.createEntityHash(in.getCashposition()), entity);
    		return entity;
    	}
    	entity = (CashPosition) mapper.createEntity();
    	mapper.mapToEntity(in.getCashposition(), entity, context);
    	return entity;
    }
    return null;
  }
  
  /**
   * quantity is a primitive double, so an unset value arrives as 0.0. amount below is a boxed
   * Double and passes null through unchanged.
   */
  protected double toDto_quantity(final CashPositionSelection in, final MappingContext context) {
    return in.getQuantity();
  }
  
  protected double toEntity_quantity(final CashPositionSelectionDto in, final CashPositionSelection parentEntity, final MappingContext context) {
    return in.getQuantity();
  }
  
  protected Double toDto_amount(final CashPositionSelection in, final MappingContext context) {
    return in.getAmount();
  }
  
  protected Double toEntity_amount(final CashPositionSelectionDto in, final CashPositionSelection parentEntity, final MappingContext context) {
    return in.getAmount();
  }
  
  /**
   * Second CashPosition reference. Example: if target and cashposition are the same entity,
   * context.get here uses the hash the cash position lookup already used, so a dto registered
   * under it is returned instead of built again.
   */
  protected CashPositionDto toDto_target(final CashPositionSelection in, final MappingContext context) {
    if (in.getTarget() != null) {
    	IMapper<CashPositionDto, CashPosition> mapper = getToDtoMapper(CashPositionDto.class, in.getTarget().getClass());
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashPositionDto dto = null;
    	dto = (CashPositionDto)context.get(mapper.createDtoHash(in.getTarget()));
    	if (dto != null) {
    		if (context.isRefresh()) {
    		    mapper.mapToDTO(dto, in.getTarget(), context);
    		}
    		return dto;
    	}
    	context.increaseLevel();
    	dto = (CashPositionDto) mapper.createDto();
    	mapper.mapToDTO(dto, in.getTarget(), context);
    	context.decreaseLevel();
    	return dto;
    }
    return null;
  }
  
  /**
   * Example: if target and cashposition carry the same nested dto, the entity registered or
   * created for the first is looked up here under the same hash.
   */
  protected CashPosition toEntity_target(final CashPositionSelectionDto in, final CashPositionSelection parentEntity, final MappingContext context) {
    if (in.getTarget() != null) {
    	IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getTarget().getClass(), CashPosition.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashPosition entity = null;
    	entity = (CashPosition)context.get(mapper.createEntityHash(in.getTarget()));
    	if (entity != null) {
    		return entity;
    	}
    	entity = (CashPosition) context.findEntityByEntityManager(CashPosition.class, in.getTarget().getId());
    	if (entity != null) {
    		context.register(mapper.createEntityHash(in.getTarget()), entity);
    		return entity;
    	}
    	entity = (CashPosition) mapper.createEntity();
    	mapper.mapToEntity(in.getTarget(), entity, context);
    	return entity;
    }
    return null;
  }
  
  /**
   * Key for dtos of this type: the dto class combined with the given object.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPositionSelectionDto.class, in);
  }
  
  /**
   * Key for entities of this type, built from whatever object is passed. mapToEntity passes the
   * dto, so dto-based lookups match it.
   */
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPositionSelection.class, in);
  }
}
