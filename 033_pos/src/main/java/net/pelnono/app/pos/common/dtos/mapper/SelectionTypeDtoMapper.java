/*
 * Maps SelectionType entities to DTOs and back on top of BaseUUIDDtoMapper. The DTO direction
 * copies only name, description and showme. The entity direction also syncs four child
 * collections, items, reasons, supplements and productSupplements, each through a child mapper.
 * The DTO's IEntityMappingList drives each sync and calls back into the parent entity to add or
 * remove children. The parent entity is registered in the MappingContext before its children are
 * mapped. A child that refers back to its SelectionType, as
 * SelectionTypeItemDtoMapper.toEntity_selType does, therefore resolves to this same instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.ProductSupplementType;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class SelectionTypeDtoMapper<DTO extends SelectionTypeDto, ENTITY extends SelectionType> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public SelectionType createEntity() {
    return new net.pelnono.app.pos.common.entities.SelectionType();
  }
  
  @Override
  public SelectionTypeDto createDto() {
    return new net.pelnono.app.pos.common.dtos.SelectionTypeDto();
  }
  
  @Override
  public void mapToDTO(final SelectionTypeDto dto, final SelectionType in, final MappingContext context) {
    // Fails fast, before the DTO is initialized or registered.
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    
    // dto.name 
    dto.setName(toDto_name(in, context));
    
    // dto.description 
    dto.setDescription(toDto_description(in, context));
    
    // dto.showme 
    dto.setShowme(toDto_showme(in, context));
  }
  
  @Override
  public void mapToEntity(final SelectionTypeDto dto, final SelectionType in, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // Registration happens before any child list is processed. When
    // SelectionTypeItemDtoMapper.toEntity_selType later resolves an item's parent, its context
    // lookup finds this entity and returns it instead of loading or creating another.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot((createEntityHash(dto)), dto);
    // After the superclass fields, name and description are set, then the four child lists are
    // synced, then showme. The list hooks change the entity only through callbacks, and
    // mapToEntity ignores their return values.
    super.mapToEntity(dto, in, context);
    
    // in.name 
    in.setName(toEntity_name(dto, in, context));
    
    // in.description 
    in.setDescription(toEntity_description(dto, in, context));
    
    // in.items 
    toEntity_items(dto, in, context);
    
    // in.reasons 
    toEntity_reasons(dto, in, context);
    
    // in.supplements 
    toEntity_supplements(dto, in, context);
    
    // in.productSupplements 
    toEntity_productSupplements(dto, in, context);
    
    // in.showme 
    in.setShowme(toEntity_showme(dto, in, context));
  }
  
  /**
   * The toDto_ hooks read the entity and the toEntity_ hooks read the DTO. parentEntity and
   * context go unused in these scalar hooks.
   */
  protected String toDto_name(final SelectionType in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final SelectionTypeDto in, final SelectionType parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  protected String toDto_description(final SelectionType in, final MappingContext context) {
    return in.getDescription();
  }
  
  protected String toEntity_description(final SelectionTypeDto in, final SelectionType parentEntity, final MappingContext context) {
    return in.getDescription();
  }
  
  protected List<SelectionTypeItemDto> toDto_items(final SelectionType in, final MappingContext context) {
    return null;
  }
  
  /**
   * The child mapper is looked up for the fixed SelectionTypeItemDto class, not a runtime class,
   * and a missing one throws IllegalStateException. The DTO's internal list must be an
   * IEntityMappingList or the cast throws ClassCastException. If the list is null, the entity's
   * items are left as they are.
   */
  protected List<SelectionTypeItem> toEntity_items(final SelectionTypeDto in, final SelectionType parentEntity, final MappingContext context) {
    final IMapper<SelectionTypeItemDto, SelectionTypeItem> mapper = getToEntityMapper(net.pelnono.app.pos.common.dtos.SelectionTypeItemDto.class, net.pelnono.app.pos.common.entities.SelectionTypeItem.class);
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    final IEntityMappingList<SelectionTypeItemDto> childsList = (IEntityMappingList<SelectionTypeItemDto>) in.internalGetItems();
    if(childsList != null) {
      // The list maps its entries with the mapper, passes each added child to addToItems and each
      // removed one to internalRemoveFromItems. IEntityMappingList decides which children count as
      // added or removed; the casts are needed because the callbacks receive untyped children.
      childsList.mapToEntity(mapper, child -> parentEntity.addToItems((SelectionTypeItem) child), child -> parentEntity.internalRemoveFromItems((SelectionTypeItem) child));
    }
    
    // Always null; the entity is updated only by the callbacks above.
    return null;
  }
  
  protected List<ChangeReasonDto> toDto_reasons(final SelectionType in, final MappingContext context) {
    return null;
  }
  
  /**
   * Same pattern as toEntity_items, for ChangeReason children, through addToReasons and
   * internalRemoveFromReasons; a null list leaves the reasons untouched.
   */
  protected List<ChangeReason> toEntity_reasons(final SelectionTypeDto in, final SelectionType parentEntity, final MappingContext context) {
    final IMapper<ChangeReasonDto, ChangeReason> mapper = getToEntityMapper(net.pelnono.app.pos.common.dtos.ChangeReasonDto.class, net.pelnono.app.pos.common.entities.ChangeReason.class);
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    final IEntityMappingList<ChangeReasonDto> childsList = (IEntityMappingList<ChangeReasonDto>) in.internalGetReasons();
    if(childsList != null) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToReasons((ChangeReason) child), child -> parentEntity.internalRemoveFromReasons((ChangeReason) child));
    }
    
    return null;
  }
  
  protected List<PositionSupplementTypeDto> toDto_supplements(final SelectionType in, final MappingContext context) {
    return null;
  }
  
  /**
   * Same pattern for PositionSupplementType children, through addToSupplements and
   * internalRemoveFromSupplements.
   */
  protected List<PositionSupplementType> toEntity_supplements(final SelectionTypeDto in, final SelectionType parentEntity, final MappingContext context) {
    final IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto.class, net.pelnono.app.pos.common.entities.PositionSupplementType.class);
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    final IEntityMappingList<PositionSupplementTypeDto> childsList = (IEntityMappingList<PositionSupplementTypeDto>) in.internalGetSupplements();
    if(childsList != null) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToSupplements((PositionSupplementType) child), child -> parentEntity.internalRemoveFromSupplements((PositionSupplementType) child));
    }
    
    return null;
  }
  
  protected List<ProductSupplementTypeDto> toDto_productSupplements(final SelectionType in, final MappingContext context) {
    return null;
  }
  
  /**
   * Same pattern for ProductSupplementType children, through addToProductSupplements and
   * internalRemoveFromProductSupplements.
   */
  protected List<ProductSupplementType> toEntity_productSupplements(final SelectionTypeDto in, final SelectionType parentEntity, final MappingContext context) {
    final IMapper<ProductSupplementTypeDto, ProductSupplementType> mapper = getToEntityMapper(net.pelnono.app.pos.common.dtos.ProductSupplementTypeDto.class, net.pelnono.app.pos.common.entities.ProductSupplementType.class);
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    final IEntityMappingList<ProductSupplementTypeDto> childsList = (IEntityMappingList<ProductSupplementTypeDto>) in.internalGetProductSupplements();
    if(childsList != null) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToProductSupplements((ProductSupplementType) child), child -> parentEntity.internalRemoveFromProductSupplements((ProductSupplementType) child));
    }
    
    return null;
  }
  
  /**
   * showme is a primitive boolean on both sides, so there is no null case to map.
   */
  protected boolean toDto_showme(final SelectionType in, final MappingContext context) {
    return in.getShowme();
  }
  
  protected boolean toEntity_showme(final SelectionTypeDto in, final SelectionType parentEntity, final MappingContext context) {
    return in.getShowme();
  }
  
  /**
   * DTO and entity keys are built by separate methods, so a lookup must use the one matching the
   * kind of object it expects back.
   */
  @Override
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SelectionTypeDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SelectionType.class, in);
  }
}
