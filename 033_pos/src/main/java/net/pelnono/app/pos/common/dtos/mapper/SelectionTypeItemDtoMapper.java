/*
 * Maps SelectionTypeItem entities to DTOs and back. The DTO direction copies dkname and
 * description. The entity direction also resolves the selType parent reference and syncs the
 * products list of ProductSupplement children. selType resolution checks the MappingContext first.
 * An item mapped as a child from SelectionTypeDtoMapper.toEntity_items therefore links back to the
 * SelectionType entity already registered there.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.ProductSupplementDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.entities.ProductSupplement;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class SelectionTypeItemDtoMapper<DTO extends SelectionTypeItemDto, ENTITY extends SelectionTypeItem> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public SelectionTypeItem createEntity() {
    return new net.pelnono.app.pos.common.entities.SelectionTypeItem();
  }
  
  @Override
  public SelectionTypeItemDto createDto() {
    return new net.pelnono.app.pos.common.dtos.SelectionTypeItemDto();
  }
  
  @Override
  public void mapToDTO(final SelectionTypeItemDto dto, final SelectionTypeItem in, final MappingContext context) {
    // Fails fast, before the DTO is initialized or registered.
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
		dto.setDkname(toDto_dkname(in, context));
    
    // dto.description 
    dto.setDescription(toDto_description(in, context));
  }
  
  @Override
  public void mapToEntity(final SelectionTypeItemDto dto, final SelectionTypeItem in, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // The item is registered before selType and products are mapped, so any nested path that
    // resolves this item gets this instance.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot((createEntityHash(dto)), dto);
    super.mapToEntity(dto, in, context);
		in.setDkname(toEntity_dkname(dto, in, context));
    
    // in.selType 
    if (dto.is$$selTypeResolved()) {
    // Written only when the DTO marks selType as resolved. An unresolved reference keeps the
    // entity's current parent, and a resolved null clears it.
    in.setSelType(toEntity_selType(dto, in, context));
    }
    
    // in.description 
    in.setDescription(toEntity_description(dto, in, context));
    
    // in.products 
    toEntity_products(dto, in, context);
  }
  
  /**
   * Resolves the parent in order: the context cache under the entity hash of the parent DTO, then
   * the entity manager by its id, then a new SelectionType mapped from the DTO. The mapper is
   * chosen by the DTO's runtime class, and a missing one throws IllegalStateException.
   */
  protected SelectionType toEntity_selType(final SelectionTypeItemDto in, final SelectionTypeItem parentEntity, final MappingContext context) {
    if(in.getSelType() != null) {
      final IMapper<SelectionTypeDto, SelectionType> mapper = getToEntityMapper(in.getSelType().getClass(), net.pelnono.app.pos.common.entities.SelectionType.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      SelectionType entity = null;
      
      // When this item is mapped inside SelectionTypeDtoMapper.mapToEntity, this lookup returns
      // the parent registered there, so the item and its parent share one instance.
      entity = (SelectionType) context.get(mapper.createEntityHash(in.getSelType()));
      if(entity != null) {
        return entity;
      }
      
      entity = (SelectionType) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.SelectionType.class, in.getSelType().getId());
      if(entity != null) {
        // Registering the loaded parent lets sibling items that name the same SelectionType reuse
        // it without another entity-manager query.
        context.register(mapper.createEntityHash(in.getSelType()), entity);
        return entity;
      }
      
      entity = mapper.createEntity();
      // A new parent is mapped in full here, including its child lists. Because it registers
      // itself first, items among them that point back resolve to it.
      mapper.mapToEntity(in.getSelType(), entity, context);
      return entity;
    }
    
    return null;
  }
  
  protected String toDto_description(final SelectionTypeItem in, final MappingContext context) {
    return in.getDescription();
  }
  
  protected String toEntity_description(final SelectionTypeItemDto in, final SelectionTypeItem parentEntity, final MappingContext context) {
    return in.getDescription();
  }
  
  protected List<ProductSupplementDto> toDto_products(final SelectionTypeItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Syncs products like the list hooks in SelectionTypeDtoMapper. It uses a fixed
   * ProductSupplementDto mapper, leaves a null list untouched, and reports additions and removals
   * to addToProducts and internalRemoveFromProducts.
   */
  protected List<ProductSupplement> toEntity_products(final SelectionTypeItemDto in, final SelectionTypeItem parentEntity, final MappingContext context) {
    final IMapper<ProductSupplementDto, ProductSupplement> mapper = getToEntityMapper(net.pelnono.app.pos.common.dtos.ProductSupplementDto.class, net.pelnono.app.pos.common.entities.ProductSupplement.class);
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    final IEntityMappingList<ProductSupplementDto> childsList = (IEntityMappingList<ProductSupplementDto>) in.internalGetProducts();
    if(childsList != null) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToProducts((ProductSupplement) child), child -> parentEntity.internalRemoveFromProducts((ProductSupplement) child));
    }
    
    return null;
  }
  
	/**
	 * dkname is copied as is in both directions; the hooks ignore context and parentEntity.
	 */
	protected String toDto_dkname(SelectionTypeItem in, MappingContext context) {
		return in.getDkname();
	}

	protected String toEntity_dkname(SelectionTypeItemDto in, SelectionTypeItem parentEntity, MappingContext context) {
		return in.getDkname();
	}

  /**
   * createDtoHash keys DTOs and createEntityHash keys entities. toEntity_selType relies on the
   * entity variant of the parent mapper, fed with the parent DTO.
   */
  @Override
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SelectionTypeItemDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SelectionTypeItem.class, in);
  }
}
