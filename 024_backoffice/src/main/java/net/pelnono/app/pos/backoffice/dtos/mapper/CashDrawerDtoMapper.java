/*
 * Copies a cash drawer between its persistence entity and its DTO form, in both directions, using
 * a shared MappingContext so that objects already mapped in the same pass are reused. mapToDTO and
 * mapToEntity first register the target under a hash of the source object. They then let the base
 * mapper copy the fields it handles and fill each drawer field through a protected toDto_ or
 * toEntity_ hook. Scalar fields are copied as they are, while the cashier and store references are
 * resolved through mappers obtained from getToDtoMapper or getToEntityMapper. Only the entity
 * direction handles the days, registers and owners collections, by passing add and remove
 * callbacks of the parent entity to the DTO's mapping list.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.backoffice.dtos.CashierDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawer;
import net.pelnono.app.pos.backoffice.entities.CashDrawerDay;
import net.pelnono.app.pos.backoffice.entities.CashRegisterDrawers;
import net.pelnono.app.pos.backoffice.entities.Cashier;
import net.pelnono.app.pos.backoffice.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let subtypes of the DTO and entity reuse this mapper, but createEntity and
 * createDto still build plain CashDrawer and CashDrawerDto instances.
 */
@SuppressWarnings("all")
public class CashDrawerDtoMapper<DTO extends CashDrawerDto, ENTITY extends CashDrawer> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public CashDrawer createEntity() {
    return new net.pelnono.app.pos.backoffice.entities.CashDrawer();
  }
  
  @Override
  public CashDrawerDto createDto() {
    return new net.pelnono.app.pos.backoffice.dtos.CashDrawerDto();
  }
  
  /**
   * Fills dto from entity. The context is required because it holds the registry of objects
   * already mapped, so a null context fails with IllegalArgumentException before anything is
   * copied.
   */
  public void mapToDTO(final CashDrawerDto dto, final CashDrawer entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    // Registering before any field is mapped means that a nested mapping which reaches this drawer
    // again finds this dto through context.get instead of building a second copy.
    context.register(createDtoHash(entity), dto);
    
    // The base mapper copies its own fields before the drawer's fields are set.
    super.mapToDTO(dto, entity, context);		
    dto.setDrawerNumber(toDto_drawerNumber(entity, context));
    dto.setBarcode(toDto_barcode(entity, context));
    dto.setCasheer(toDto_casheer(entity, context));
    dto.setStore(toDto_store(entity, context));
    dto.setCurrentRegister(toDto_currentRegister(entity, context));
    dto.setCurrentBusinessDay(toDto_currentBusinessDay(entity, context));
    dto.setSafe(toDto_safe(entity, context));
    dto.setUnrelatable(toDto_unrelatable(entity, context));
    dto.setAutoAdaptionDay(toDto_autoAdaptionDay(entity, context));
    
    
    
    
  }
  
  /**
   * Fills entity from dto. The entity is registered under a hash of the dto, and the dto is
   * recorded as a mapping root under the same key, before any reference or collection is resolved.
   */
  public void mapToEntity(final CashDrawerDto dto, final CashDrawer entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    entity.setDrawerNumber(toEntity_drawerNumber(dto, entity, context));
    entity.setBarcode(toEntity_barcode(dto, entity, context));
    entity.setCasheer(toEntity_casheer(dto, entity, context));
    entity.setStore(toEntity_store(dto, entity, context));
    entity.setCurrentRegister(toEntity_currentRegister(dto, entity, context));
    entity.setCurrentBusinessDay(toEntity_currentBusinessDay(dto, entity, context));
    entity.setSafe(toEntity_safe(dto, entity, context));
    entity.setUnrelatable(toEntity_unrelatable(dto, entity, context));
    entity.setAutoAdaptionDay(toEntity_autoAdaptionDay(dto, entity, context));
    // The three to-many collections are mapped last and their return values are ignored, because
    // each call changes the entity through add and remove callbacks instead.
    toEntity_days(dto, entity, context);
    toEntity_registers(dto, entity, context);
    toEntity_owners(dto, entity, context);
    
    
  }
  
  protected String toDto_drawerNumber(final CashDrawer in, final MappingContext context) {
    return in.getDrawerNumber();
  }
  
  protected String toEntity_drawerNumber(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    return in.getDrawerNumber();
  }
  
  protected String toDto_barcode(final CashDrawer in, final MappingContext context) {
    return in.getBarcode();
  }
  
  protected String toEntity_barcode(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    return in.getBarcode();
  }
  
  /**
   * Maps the cashier reference to a CashierDto, and a null cashier yields null. The mapper is
   * looked up by the cashier's runtime class, so a subclass can have its own mapper, and a missing
   * mapper throws IllegalStateException.
   */
  protected CashierDto toDto_casheer(final CashDrawer in, final MappingContext context) {
    if(in.getCasheer() != null ) {
      IMapper<CashierDto, Cashier> mapper = getToDtoMapper(CashierDto.class, in.getCasheer().getClass());
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashierDto dto = null;
      // Reuses a DTO already built in this pass for the same cashier. In refresh mode the existing
      // DTO is remapped from the entity before it is returned, so it carries the entity's current
      // values.
      dto = (CashierDto)context.get(mapper.createDtoHash(in.getCasheer()));
      if(dto != null) {
        if(context.isRefresh()) {
          mapper.mapToDTO(dto, in.getCasheer(), context);
        }
    	return dto;
      }
      // The nested mapping runs one level deeper in the context, so the increase and decrease
      // calls must stay paired around it.
      context.increaseLevel();
      dto = (CashierDto) mapper.createDto();
      mapper.mapToDTO(dto, in.getCasheer(), context);
      context.decreaseLevel();
      return dto;
    }
    else
    	return null;
  }
  
  /**
   * Resolves the cashier DTO to an entity in three steps: an entity already registered in this
   * context, then one loaded by the DTO's id through the entity manager, and finally a new entity
   * filled from the DTO. For example, a DTO for a cashier already stored is answered at the second
   * step with the loaded entity, which is registered for later lookups, and none of the DTO's
   * fields are copied onto it.
   */
  protected Cashier toEntity_casheer(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    if(in.getCasheer() != null ) {
      IMapper<CashierDto, Cashier> mapper = getToEntityMapper(in.getCasheer().getClass(), Cashier.class);
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      Cashier entity = null;
      entity = (Cashier)context.get(mapper.createEntityHash(in.getCasheer()));
      if(entity != null) {
        return entity;
      }
      entity = (Cashier)context.findEntityByEntityManager(Cashier.class, in.getCasheer().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getCasheer()), entity);
        return entity;
      }
      // Only this branch copies DTO fields onto the cashier, and this method does not register the
      // new entity itself.
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getCasheer(), entity, context);
      return entity;
    }
    else
    	return null;
  }
  
  /**
   * Uses the same lookup, refresh and level handling as toDto_casheer, here applied to the store
   * reference.
   */
  protected MstoreDto toDto_store(final CashDrawer in, final MappingContext context) {
    if(in.getStore() != null ) {
      IMapper<MstoreDto, Mstore> mapper = getToDtoMapper(MstoreDto.class, in.getStore().getClass());
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      MstoreDto dto = null;
      dto = (MstoreDto)context.get(mapper.createDtoHash(in.getStore()));
      if(dto != null) {
        if(context.isRefresh()) {
          mapper.mapToDTO(dto, in.getStore(), context);
        }
    	return dto;
      }
      context.increaseLevel();
      dto = (MstoreDto) mapper.createDto();
      mapper.mapToDTO(dto, in.getStore(), context);
      context.decreaseLevel();
      return dto;
    }
    else
    	return null;
  }
  
  /**
   * Uses the same three-step resolution as toEntity_casheer for the store: the context, then the
   * entity manager by id, then a new Mstore mapped from the DTO.
   */
  protected Mstore toEntity_store(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    if(in.getStore() != null ) {
      IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(), Mstore.class);
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      Mstore entity = null;
      entity = (Mstore)context.get(mapper.createEntityHash(in.getStore()));
      if(entity != null) {
        return entity;
      }
      entity = (Mstore)context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getStore()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getStore(), entity, context);
      return entity;
    }
    else
    	return null;
  }
  
  protected String toDto_currentRegister(final CashDrawer in, final MappingContext context) {
    return in.getCurrentRegister();
  }
  
  protected String toEntity_currentRegister(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    return in.getCurrentRegister();
  }
  
  protected Date toDto_currentBusinessDay(final CashDrawer in, final MappingContext context) {
    return in.getCurrentBusinessDay();
  }
  
  protected Date toEntity_currentBusinessDay(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    return in.getCurrentBusinessDay();
  }
  
  /**
   * The boolean flags safe, unrelatable and autoAdaptionDay pass through unchanged in both
   * directions.
   */
  protected boolean toDto_safe(final CashDrawer in, final MappingContext context) {
    return in.getSafe();
  }
  
  protected boolean toEntity_safe(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    return in.getSafe();
  }
  
  protected boolean toDto_unrelatable(final CashDrawer in, final MappingContext context) {
    return in.getUnrelatable();
  }
  
  protected boolean toEntity_unrelatable(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    return in.getUnrelatable();
  }
  
  protected boolean toDto_autoAdaptionDay(final CashDrawer in, final MappingContext context) {
    return in.getAutoAdaptionDay();
  }
  
  protected boolean toEntity_autoAdaptionDay(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    return in.getAutoAdaptionDay();
  }
  
  protected List<CashDrawerDayDto> toDto_days(final CashDrawer in, final MappingContext context) {
	return null;
  }
  
  /**
   * Maps the days collection. The DTO's list is cast to IEntityMappingList, which receives the
   * child mapper plus callbacks that add a child to the parent entity or remove one from it. A
   * missing CashDrawerDay mapper throws before the list is touched, and the method always returns
   * null.
   */
  protected List<CashDrawerDay> toEntity_days(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(CashDrawerDayDto.class, CashDrawerDay.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    // to-many
    IEntityMappingList<CashDrawerDayDto> childsList = (IEntityMappingList) in.internalGetDays();
    childsList.mapToEntity(mapper, child -> parentEntity.addToDays(child), child -> parentEntity.internalRemoveFromDays(child));
    return null;
  }
  
  protected List<CashRegisterDrawersDto> toDto_registers(final CashDrawer in, final MappingContext context) {
	return null;
  }
  
  /**
   * Works like toEntity_days, here for CashRegisterDrawers children through the registers add and
   * remove callbacks.
   */
  protected List<CashRegisterDrawers> toEntity_registers(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(CashRegisterDrawersDto.class, CashRegisterDrawers.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    // to-many
    IEntityMappingList<CashRegisterDrawersDto> childsList = (IEntityMappingList) in.internalGetRegisters();
    childsList.mapToEntity(mapper, child -> parentEntity.addToRegisters(child), child -> parentEntity.internalRemoveFromRegisters(child));
    return null;
  }
  
  protected List<CashierDto> toDto_owners(final CashDrawer in, final MappingContext context) {
	return null;
  }
  
  /**
   * The owners mapper is looked up by the fixed CashierDto class, unlike toEntity_casheer, which
   * uses the runtime class of the referenced DTO.
   */
  protected List<Cashier> toEntity_owners(final CashDrawerDto in, final CashDrawer parentEntity, final MappingContext context) {
    IMapper<CashierDto, Cashier> mapper = getToEntityMapper(CashierDto.class, Cashier.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    // to-many
    IEntityMappingList<CashierDto> childsList = (IEntityMappingList) in.internalGetOwners();
    childsList.mapToEntity(mapper, child -> parentEntity.addToOwners(child), child -> parentEntity.internalRemoveFromOwners(child));
    return null;
  }
  
  /**
   * Builds the DTO-side context key from the CashDrawerDto class and the given object. mapToDTO
   * passes the entity here, so a lookup can be made before any DTO exists.
   */
  public String createDtoHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(CashDrawerDto.class, in);
  }
  
  /**
   * The entity-side counterpart, keyed on the CashDrawer class, and mapToEntity passes the dto
   * here.
   */
  public String createEntityHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(CashDrawer.class, in);
  }
}
