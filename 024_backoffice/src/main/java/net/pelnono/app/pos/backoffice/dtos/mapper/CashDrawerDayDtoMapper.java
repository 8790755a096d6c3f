/*
 * Converts cash-drawer business days between CashDrawerDay entities and CashDrawerDayDto objects
 * in both directions, sharing one MappingContext as a cache of objects already mapped, keyed by
 * per-class hashes. mapToDTO copies the dates and finalId and turns the drawer, finalClose and
 * previousFinal references into DTOs through mappers looked up by runtime class. It leaves the
 * four collections unset. mapToEntity resolves the same references by checking the context, then
 * the entity manager, and only then creating a new entity. It also replays the DTO's recorded
 * collection changes onto the entity through its add and remove methods. Both directions reject a
 * null context.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawer;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCashier;
import net.pelnono.app.pos.backoffice.entities.CashDrawerClose;
import net.pelnono.app.pos.backoffice.entities.CashDrawerDay;
import net.pelnono.app.pos.backoffice.entities.CashDrawerInOut;
import net.pelnono.app.pos.backoffice.entities.CashDrawerZreport;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashDrawerDayDtoMapper<DTO extends CashDrawerDayDto, ENTITY extends CashDrawerDay> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  /**
   * Returns a new entity with no fields set; it is filled only when mapToEntity is called on it.
   */
  public CashDrawerDay createEntity() {
    return new net.pelnono.app.pos.backoffice.entities.CashDrawerDay();
  }
  
  public CashDrawerDayDto createDto() {
    return new net.pelnono.app.pos.backoffice.dtos.CashDrawerDayDto();
  }
  
  /**
   * The DTO is registered under the entity's hash before any child is mapped. A child mapper that
   * reaches this same day again then finds the existing DTO in the context instead of recursing
   * without end.
   */
  public void mapToDTO(CashDrawerDayDto dto, CashDrawerDay entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    context.register(createDtoHash(entity), dto);
    // Fields inherited from the UUID base mapper are copied before the fields declared on
    // CashDrawerDay.
    super.mapToDTO(dto, entity, context);
    // drawer
    dto.setDrawer(toDto_drawer(entity, context));
    // businessDay
    dto.setBusinessDay(toDto_businessDay(entity, context));
    // closeCalled
    dto.setCloseCalled(toDto_closeCalled(entity, context));
    // finalClose
    dto.setFinalClose(toDto_finalClose(entity, context));
    // finalId
    dto.setFinalId(toDto_finalId(entity, context));
    // previousFinal
    dto.setPreviousFinal(toDto_previousFinal(entity, context));
    
  }
  
  /**
   * Assumes the DTO's collection fields are the mapping lists that the toEntity collection methods
   * cast them to; any other list type fails with a ClassCastException.
   */
  public void mapToEntity(CashDrawerDayDto dto, CashDrawerDay entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    // The entity is registered under the DTO-derived key, so nested references back to this day
    // resolve to this same entity.
    context.register(createEntityHash(dto), entity);
    // The DTO is also recorded as the root of this mapping pass, keyed by the same hash.
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    // drawer
    entity.setDrawer(toEntity_drawer(dto, entity, context));
    // businessDay
    entity.setBusinessDay(toEntity_businessDay(dto, entity, context));
    // closings
    toEntity_closings(dto, entity, context);
    // inout
    toEntity_inout(dto, entity, context);
    // closeCalled
    entity.setCloseCalled(toEntity_closeCalled(dto, entity, context));
    // finalClose
    entity.setFinalClose(toEntity_finalClose(dto, entity, context));
    // finalId
    entity.setFinalId(toEntity_finalId(dto, entity, context));
    // previousFinal
    entity.setPreviousFinal(toEntity_previousFinal(dto, entity, context));
    // cashiers
    toEntity_cashiers(dto, entity, context);
    // finalReport
    toEntity_finalReport(dto, entity, context);
  }
  
  /**
   * Returns null when the day has no drawer. The mapper is looked up by the drawer's runtime
   * class, so an entity subclass is mapped by a mapper registered for that subclass.
   */
  protected CashDrawerDto toDto_drawer(final CashDrawerDay in, final MappingContext context) {
    if(in.getDrawer() != null) {
      IMapper<CashDrawerDto, CashDrawer> mapper = getToDtoMapper(CashDrawerDto.class, in.getDrawer().getClass());
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawerDto dto = null;
      // A hit means this drawer was already converted in this pass; the same DTO instance is
      // reused so shared references stay shared.
      dto = (CashDrawerDto) context.get(mapper.createDtoHash(in.getDrawer()));
      if(dto != null) {
      	// The cached DTO is overwritten from the entity only in refresh mode; otherwise it is
      	// returned as it was first mapped.
      	if(context.isRefresh()) {
		      mapper.mapToDTO(dto, in.getDrawer(), context);
		   }
        return dto;	
      }
      // The nesting level is raised around the child mapping so the context knows the drawer is
      // mapped one level below the day.
      context.increaseLevel();
      dto = mapper.createDto();
      mapper.mapToDTO(dto, in.getDrawer(), context);
      context.decreaseLevel();
      return dto;
    }
    return null;
  }
  
  /**
   * Resolves the drawer in three steps: the context cache for this pass, then the entity manager
   * by the DTO's id, then a new entity built from the DTO.
   */
  protected CashDrawer toEntity_drawer(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    if(in.getDrawer() != null) {
      IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawer.class);
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawer entity = null;
	  // A cached entity is returned without copying any DTO fields onto it.
	  entity = (CashDrawer) context.get(mapper.createEntityHash(in.getDrawer()));
	  if(entity != null) {
		return entity;
	 }
	   // lookup the entity from the entity manager
	   entity = (CashDrawer) context.findEntityByEntityManager(CashDrawer.class, in.getDrawer().getId());
	   // if not found in the entity manager, create a new one
	   if (entity == null) {
	      // Only a newly created drawer is filled from the DTO; its own mapToEntity call registers
	      // it in the context.
	      entity = mapper.createEntity();
	      mapper.mapToEntity(in.getDrawer(), entity, context);
	   }else {
		   // An entity found by the entity manager is registered for later lookups in this pass
		   // but is not updated from the DTO's fields.
		   context.register(mapper.createEntityHash(in.getDrawer()), entity);
		}	
      return entity;
    }
    return null;
  }
  
  /**
   * Returns the entity's Date object itself rather than a copy, so the DTO and the entity share
   * it.
   */
  protected Date toDto_businessDay(final CashDrawerDay in, final MappingContext context) {
    return in.getBusinessDay();
  }
  
  protected Date toEntity_businessDay(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    return in.getBusinessDay();
  }
  
  /**
   * Returns null and is not called from mapToDTO, so a DTO built here carries no closings.
   */
  protected List<CashDrawerCloseDto> toDto_closings(final CashDrawerDay in, final MappingContext context) {
    return null;

  }
  
  /**
   * The return value is always null and mapToEntity ignores it; the work happens through the
   * callbacks that change parentEntity.
   */
  protected List<CashDrawerClose> toEntity_closings(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    // The mapper is chosen by the declared classes, not by each child's runtime class.
    IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(CashDrawerCloseDto.class, CashDrawerClose.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    // Only works if the DTO keeps its closings in an IEntityMappingList; the cast fails for any
    // other list.
    IEntityMappingList<CashDrawerCloseDto> childsList = (IEntityMappingList<CashDrawerCloseDto>) in.internalGetClosings();
    
    // The list maps each child DTO with the given mapper. It passes the resulting entity to the
    // first callback to attach it or to the second to detach it, so each child's back-reference is
    // kept by the entity's own methods.
    childsList.mapToEntity(mapper, child -> parentEntity.addToClosings((CashDrawerClose) child), child -> parentEntity.internalRemoveFromClosings(
    	(CashDrawerClose) child));
    
    return null;
  }
  
  /**
   * Returns null and is not called from mapToDTO, so in/out entries are not copied to the DTO.
   */
  protected List<CashDrawerInOutDto> toDto_inout(final CashDrawerDay in, final MappingContext context) {
    return null;

  }
  
  /**
   * Applies the DTO's in/out list to the entity the same way toEntity_closings applies closings;
   * the null return value is ignored.
   */
  protected List<CashDrawerInOut> toEntity_inout(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    IMapper<CashDrawerInOutDto, CashDrawerInOut> mapper = getToEntityMapper(CashDrawerInOutDto.class, CashDrawerInOut.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerInOutDto> childsList = (IEntityMappingList<CashDrawerInOutDto>) in.internalGetInout();
    
    childsList.mapToEntity(mapper, child -> parentEntity.addToInout((CashDrawerInOut) child), child -> parentEntity.internalRemoveFromInout(
    	(CashDrawerInOut) child));
    
    return null;
  }
  
  /**
   * The DTO receives the entity's own Date instance, and a null date passes through unchanged.
   */
  protected Date toDto_closeCalled(final CashDrawerDay in, final MappingContext context) {
    return in.getCloseCalled();
  }
  
  protected Date toEntity_closeCalled(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    return in.getCloseCalled();
  }
  
  /**
   * Same lookup and caching steps as toDto_drawer, applied to the close marked as final. Because
   * it uses the same close mapper as previousFinal, one close referenced by both fields becomes
   * one shared DTO.
   */
  protected CashDrawerCloseDto toDto_finalClose(final CashDrawerDay in, final MappingContext context) {
    if(in.getFinalClose() != null) {
      IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToDtoMapper(CashDrawerCloseDto.class, in.getFinalClose().getClass());
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawerCloseDto dto = null;
      dto = (CashDrawerCloseDto) context.get(mapper.createDtoHash(in.getFinalClose()));
      if(dto != null) {
      	if(context.isRefresh()) {
		      mapper.mapToDTO(dto, in.getFinalClose(), context);
		   }
        return dto;	
      }
      context.increaseLevel();
      dto = mapper.createDto();
      mapper.mapToDTO(dto, in.getFinalClose(), context);
      context.decreaseLevel();
      return dto;
    }
    return null;
  }
  
  /**
   * Same three-step resolution as toEntity_drawer. A close found in the context or the entity
   * manager keeps its stored fields instead of taking the DTO's values.
   */
  protected CashDrawerClose toEntity_finalClose(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    if(in.getFinalClose() != null) {
      IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getFinalClose().getClass(), CashDrawerClose.class);
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawerClose entity = null;
	  entity = (CashDrawerClose) context.get(mapper.createEntityHash(in.getFinalClose()));
	  if(entity != null) {
		return entity;
	 }
	   // lookup the entity from the entity manager
	   entity = (CashDrawerClose) context.findEntityByEntityManager(CashDrawerClose.class, in.getFinalClose().getId());
	   // if not found in the entity manager, create a new one
	   if (entity == null) {
	      entity = mapper.createEntity();
	      mapper.mapToEntity(in.getFinalClose(), entity, context);
	   }else {
		   context.register(mapper.createEntityHash(in.getFinalClose()), entity);
		}	
      return entity;
    }
    return null;
  }
  
  /**
   * The field is a primitive long, so it is copied directly and can never be null.
   */
  protected long toDto_finalId(final CashDrawerDay in, final MappingContext context) {
    return in.getFinalId();
  }
  
  protected long toEntity_finalId(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    return in.getFinalId();
  }
  
  /**
   * Converts the previous final close with the same steps as toDto_finalClose. If it is the same
   * object as finalClose, the context returns the DTO already built for it.
   */
  protected CashDrawerCloseDto toDto_previousFinal(final CashDrawerDay in, final MappingContext context) {
    if(in.getPreviousFinal() != null) {
      IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToDtoMapper(CashDrawerCloseDto.class, in.getPreviousFinal().getClass());
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawerCloseDto dto = null;
      dto = (CashDrawerCloseDto) context.get(mapper.createDtoHash(in.getPreviousFinal()));
      if(dto != null) {
      	if(context.isRefresh()) {
		      mapper.mapToDTO(dto, in.getPreviousFinal(), context);
		   }
        return dto;	
      }
      context.increaseLevel();
      dto = mapper.createDto();
      mapper.mapToDTO(dto, in.getPreviousFinal(), context);
      context.decreaseLevel();
      return dto;
    }
    return null;
  }
  
  /**
   * Resolves the previous final close like toEntity_finalClose. Because finalClose is set just
   * before this, the context can return the entity created for it when both DTOs share an id.
   */
  protected CashDrawerClose toEntity_previousFinal(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    if(in.getPreviousFinal() != null) {
      IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getPreviousFinal().getClass(), CashDrawerClose.class);
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawerClose entity = null;
	  entity = (CashDrawerClose) context.get(mapper.createEntityHash(in.getPreviousFinal()));
	  if(entity != null) {
		return entity;
	 }
	   // lookup the entity from the entity manager
	   entity = (CashDrawerClose) context.findEntityByEntityManager(CashDrawerClose.class, in.getPreviousFinal().getId());
	   // if not found in the entity manager, create a new one
	   if (entity == null) {
	      entity = mapper.createEntity();
	      mapper.mapToEntity(in.getPreviousFinal(), entity, context);
	   }else {
		   context.register(mapper.createEntityHash(in.getPreviousFinal()), entity);
		}	
      return entity;
    }
    return null;
  }
  
  /**
   * Returns null and is not called from mapToDTO, so the DTO gets no cashiers here.
   */
  protected List<CashDrawerCashierDto> toDto_cashiers(final CashDrawerDay in, final MappingContext context) {
    return null;

  }
  
  /**
   * Replays the DTO's cashier list onto the entity through addToCashiers and
   * internalRemoveFromCashiers; the null return value is ignored by mapToEntity.
   */
  protected List<CashDrawerCashier> toEntity_cashiers(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    IMapper<CashDrawerCashierDto, CashDrawerCashier> mapper = getToEntityMapper(CashDrawerCashierDto.class, CashDrawerCashier.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerCashierDto> childsList = (IEntityMappingList<CashDrawerCashierDto>) in.internalGetCashiers();
    
    childsList.mapToEntity(mapper, child -> parentEntity.addToCashiers((CashDrawerCashier) child), child -> parentEntity.internalRemoveFromCashiers(
    	(CashDrawerCashier) child));
    
    return null;
  }
  
  /**
   * Returns null and is not called from mapToDTO, so the DTO's report list is not filled here.
   */
  protected List<CashDrawerZreportDto> toDto_finalReport(final CashDrawerDay in, final MappingContext context) {
    return null;

  }
  
  /**
   * Runs last in mapToEntity and applies the DTO's Z-report list through the entity's add and
   * remove methods, like the other collections.
   */
  protected List<CashDrawerZreport> toEntity_finalReport(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    IMapper<CashDrawerZreportDto, CashDrawerZreport> mapper = getToEntityMapper(CashDrawerZreportDto.class, CashDrawerZreport.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerZreportDto> childsList = (IEntityMappingList<CashDrawerZreportDto>) in.internalGetFinalReport();
    
    childsList.mapToEntity(mapper, child -> parentEntity.addToFinalReport((CashDrawerZreport) child), child -> parentEntity.internalRemoveFromFinalReport(
    	(CashDrawerZreport) child));
    
    return null;
  }
  
  /**
   * Builds the context key from the DTO class and the given object; mapToDTO registers this
   * mapper's DTOs under it.
   */
  public String createDtoHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CashDrawerDayDto.class, in);
  }
  
  /**
   * Builds the key from the entity class instead of the DTO class. It is computed from the DTO in
   * mapToEntity, so the entity registered for a DTO can be found again from that DTO.
   */
  public String createEntityHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CashDrawerDay.class, in);
  }
}
