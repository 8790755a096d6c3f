/*
 * Converts between CashDrawerDay entities and CashDrawerDayDto objects in both directions, and
 * every call shares one MappingContext that stores already mapped objects under a hash of class
 * plus id. mapToDTO runs the base mapper and then copies only the scalar fields: business day,
 * close-called time and final id. mapToEntity registers the target entity first and then copies
 * the scalars. It resolves the drawer, finalClose and previousFinal references only when the DTO
 * marks them resolved, and passes each of the four child lists to its mapping list with add and
 * remove callbacks on the parent entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.CashDrawerInOut;
import net.pelnono.app.pos.common.entities.CashDrawerZreport;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic over DTO and ENTITY subtypes, but createEntity and createDto always build the base
 * CashDrawerDay and CashDrawerDayDto classes, so subclasses need their own overrides.
 */
@SuppressWarnings("all")
public class CashDrawerDayDtoMapper<DTO extends CashDrawerDayDto, ENTITY extends CashDrawerDay> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override
  public CashDrawerDay createEntity() {
    return new CashDrawerDay();
  }
  
  @Override
  public CashDrawerDayDto createDto() {
    return new CashDrawerDayDto();
  }
  
  @Override
  public void mapToDTO(final CashDrawerDayDto dto, final CashDrawerDay in, final MappingContext context) {
    // The context is required because it carries the registrations that let nested mappers find
    // objects already mapped in this run, which ends reference cycles instead of recursing
    // forever.
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // register mapped <in,dto>
    context.register(createDtoHash(in), dto);
    // The DTO is registered before the base and field mapping run, so any nested mapping that
    // leads back to this entity finds the DTO already in the context.
    super.mapToDTO(dto, in, context);
    dto.setBusinessDay(toDto_businessDay(in, context));
    	
    dto.setCloseCalled(toDto_closeCalled(in, context));
    	
    dto.setFinalId(toDto_finalId(in, context));
    	
  }
  
  @Override
  public void mapToEntity(final CashDrawerDayDto dto, final CashDrawerDay in, final MappingContext context) {
    // A missing context fails before anything is copied, so the entity is never left half-mapped.
    if (context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // register mapped <in,dto>
    context.register(createEntityHash(dto), in);
    // The DTO is recorded as the mapping root under the same entity hash used to register the
    // target entity just above.
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, in, context);
    		
    //LAZY mapping: if unresolved, don't map
    if(dto.is$$drawerResolved()) {
    	// When the drawer is unresolved the setter is skipped entirely, so the entity keeps
    	// whatever drawer it already held rather than having it cleared to null.
    	in.setDrawer(toEntity_drawer(dto, in, context));
    }
    in.setBusinessDay(toEntity_businessDay(dto, in, context));
    		
    // The list methods return null and the result is ignored; they change the entity only through
    // the add and remove callbacks they pass to the DTO's mapping list.
    toEntity_closings(dto, in, context);
    toEntity_inout(dto, in, context);
    	
    in.setCloseCalled(toEntity_closeCalled(dto, in, context));
    		
    //LAZY mapping: if unresolved, don't map
    if(dto.is$$finalCloseResolved()) {
    	in.setFinalClose(toEntity_finalClose(dto, in, context));
    }
    in.setFinalId(toEntity_finalId(dto, in, context));
    		
    //LAZY mapping: if unresolved, don't map
    if(dto.is$$previousFinalResolved()) {
    	in.setPreviousFinal(toEntity_previousFinal(dto, in, context));
    }
    toEntity_cashiers(dto, in, context);
    toEntity_finalReport(dto, in, context);
    		
  }
  
  /**
   * Resolves in this order: the context cache, then the entity manager by the DTO's id (caching
   * the hit), and only then a new CashDrawer filled by the drawer mapper. For example, if a drawer
   * with id "d1" was already mapped in this run, the cached instance is returned and no database
   * lookup happens.
   */
  protected CashDrawer toEntity_drawer(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    if (in.getDrawer() != null) {
    	// The mapper is chosen by the drawer DTO's runtime class, so a DTO subclass is handled by
    	// the mapper registered for that subclass.
    	IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawer.class);
    	if (mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashDrawer result = null;
    	result = (CashDrawer) context.get(mapper.createEntityHash(in.getDrawer()));
    	if (result != null) {
    	  return result;
    	}
    	result = (CashDrawer) context.findEntityByEntityManager(CashDrawer.class, in.getDrawer().getId());
    	if (result != null) {
    		context.register(mapper.createEntityHash(in.getDrawer()), result);
    		return result;
    	}
    	// The new entity is not registered here, so caching it for later lookups depends on what
    	// mapper.mapToEntity does with the context.
    	result = (CashDrawer) mapper.createEntity();
    	mapper.mapToEntity(in.getDrawer(), result, context);
    	return result;
    }
    return null;
  }
  
  protected Date toDto_businessDay(final CashDrawerDay in, final MappingContext context) {
    return in.getBusinessDay();
  }
  
  protected Date toEntity_businessDay(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    return in.getBusinessDay();
  }
  
  /**
   * Not called by mapToDTO; it always returns null, so closings are never copied in the DTO
   * direction by this mapper.
   */
  protected List<CashDrawerCloseDto> toDto_closings(final CashDrawerDay in, final MappingContext context) {
    
    // non mapping types: list
    return null;
  }
  
  /**
   * The mapper lookup happens before the null check on the list, so a missing CashDrawerClose
   * mapper throws even when the DTO has no closings list.
   */
  protected List<CashDrawerClose> toEntity_closings(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(CashDrawerCloseDto.class, CashDrawerClose.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    @SuppressWarnings("unchecked")
    final IEntityMappingList<CashDrawerCloseDto> childsList = (IEntityMappingList<CashDrawerCloseDto>) in.internalGetClosings();
    // A null list leaves the entity's closings unchanged; otherwise adds go through addToClosings
    // and removals through internalRemoveFromClosings.
    if (childsList != null) {
      // add and remove are called on the parent entity
      childsList.mapToEntity(mapper, child -> parentEntity.addToClosings((CashDrawerClose) child), child -> parentEntity.internalRemoveFromClosings((CashDrawerClose) child));
    }
    // non mapping types: list
    return null;
  }
  
  /**
   * Like the other toDto list methods, it returns null and is not used by mapToDTO.
   */
  protected List<CashDrawerInOutDto> toDto_inout(final CashDrawerDay in, final MappingContext context) {
    
    // non mapping types: list
    return null;
  }
  
  /**
   * Same pattern as toEntity_closings, applied to the in/out entries through addToInout and
   * internalRemoveFromInout.
   */
  protected List<CashDrawerInOut> toEntity_inout(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    IMapper<CashDrawerInOutDto, CashDrawerInOut> mapper = getToEntityMapper(CashDrawerInOutDto.class, CashDrawerInOut.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    @SuppressWarnings("unchecked")
    final IEntityMappingList<CashDrawerInOutDto> childsList = (IEntityMappingList<CashDrawerInOutDto>) in.internalGetInout();
    if (childsList != null) {
      // add and remove are called on the parent entity
      childsList.mapToEntity(mapper, child -> parentEntity.addToInout((CashDrawerInOut) child), child -> parentEntity.internalRemoveFromInout((CashDrawerInOut) child));
    }
    // non mapping types: list
    return null;
  }
  
  protected Date toDto_closeCalled(final CashDrawerDay in, final MappingContext context) {
    return in.getCloseCalled();
  }
  
  protected Date toEntity_closeCalled(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    return in.getCloseCalled();
  }
  
  /**
   * Uses the same cache, entity manager and new-entity order as toEntity_drawer. Because hashes
   * use the CashDrawerClose class plus the id, a finalClose and a previousFinal that share an id
   * resolve to the same entity instance within one mapping run.
   */
  protected CashDrawerClose toEntity_finalClose(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    if (in.getFinalClose() != null) {
    	IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getFinalClose().getClass(), CashDrawerClose.class);
    	if (mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashDrawerClose result = null;
    	result = (CashDrawerClose) context.get(mapper.createEntityHash(in.getFinalClose()));
    	if (result != null) {
    	  return result;
    	}
    	result = (CashDrawerClose) context.findEntityByEntityManager(CashDrawerClose.class, in.getFinalClose().getId());
    	if (result != null) {
    		context.register(mapper.createEntityHash(in.getFinalClose()), result);
    		return result;
    	}
    	result = (CashDrawerClose) mapper.createEntity();
    	mapper.mapToEntity(in.getFinalClose(), result, context);
    	return result;
    }
    return null;
  }
  
  /**
   * finalId is copied as a primitive long in both directions, so it has no null state.
   */
  protected long toDto_finalId(final CashDrawerDay in, final MappingContext context) {
    return in.getFinalId();
  }
  
  protected long toEntity_finalId(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    return in.getFinalId();
  }
  
  /**
   * Same resolution as toEntity_finalClose; mapToEntity calls it only when previousFinal is marked
   * resolved.
   */
  protected CashDrawerClose toEntity_previousFinal(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    if (in.getPreviousFinal() != null) {
    	IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getPreviousFinal().getClass(), CashDrawerClose.class);
    	if (mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
    	}
    	CashDrawerClose result = null;
    	result = (CashDrawerClose) context.get(mapper.createEntityHash(in.getPreviousFinal()));
    	if (result != null) {
    	  return result;
    	}
    	result = (CashDrawerClose) context.findEntityByEntityManager(CashDrawerClose.class, in.getPreviousFinal().getId());
    	if (result != null) {
    		context.register(mapper.createEntityHash(in.getPreviousFinal()), result);
    		return result;
    	}
    	result = (CashDrawerClose) mapper.createEntity();
    	mapper.mapToEntity(in.getPreviousFinal(), result, context);
    	return result;
    }
    return null;
  }
  
  protected List<CashDrawerCashierDto> toDto_cashiers(final CashDrawerDay in, final MappingContext context) {
    
    // non mapping types: list
    return null;
  }
  
  /**
   * A missing CashDrawerCashier mapper throws before the list is checked. A null cashiers list
   * leaves the entity's cashiers as they are.
   */
  protected List<CashDrawerCashier> toEntity_cashiers(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    IMapper<CashDrawerCashierDto, CashDrawerCashier> mapper = getToEntityMapper(CashDrawerCashierDto.class, CashDrawerCashier.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    @SuppressWarnings("unchecked")
    final IEntityMappingList<CashDrawerCashierDto> childsList = (IEntityMappingList<CashDrawerCashierDto>) in.internalGetCashiers();
    if (childsList != null) {
      // add and remove are called on the parent entity
      childsList.mapToEntity(mapper, child -> parentEntity.addToCashiers((CashDrawerCashier) child), child -> parentEntity.internalRemoveFromCashiers((CashDrawerCashier) child));
    }
    // non mapping types: list
    return null;
  }
  
  protected List<CashDrawerZreportDto> toDto_finalReport(final CashDrawerDay in, final MappingContext context) {
    
    // non mapping types: list
    return null;
  }
  
  /**
   * The final report children are mapped through addToFinalReport and
   * internalRemoveFromFinalReport; a null list leaves them unchanged.
   */
  protected List<CashDrawerZreport> toEntity_finalReport(final CashDrawerDayDto in, final CashDrawerDay parentEntity, final MappingContext context) {
    IMapper<CashDrawerZreportDto, CashDrawerZreport> mapper = getToEntityMapper(CashDrawerZreportDto.class, CashDrawerZreport.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    @SuppressWarnings("unchecked")
    final IEntityMappingList<CashDrawerZreportDto> childsList = (IEntityMappingList<CashDrawerZreportDto>) in.internalGetFinalReport();
    if (childsList != null) {
      // add and remove are called on the parent entity
      childsList.mapToEntity(mapper, child -> parentEntity.addToFinalReport((CashDrawerZreport) child), child -> parentEntity.internalRemoveFromFinalReport((CashDrawerZreport) child));
    }
    // non mapping types: list
    return null;
  }
  
  @Override
  public String createDtoHash(final Object in) {
    // The key is built with the DTO class, while createEntityHash uses the entity class, so a DTO
    // and an entity with the same id get different keys in the shared context.
    return HashUtil.createObjectWithIdHash(CashDrawerDayDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    // Used both to register the target entity and to mark the mapping root in mapToEntity, so both
    // records share this key.
    return HashUtil.createObjectWithIdHash(CashDrawerDay.class, in);
  }
}
