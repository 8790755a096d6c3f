/*
 * Maps ExclusiveProductGroup entities to DTOs and back within a MappingContext. Both directions
 * register the target under its hash and delegate the inherited fields to BaseUUIDDtoMapper. They
 * then copy the mandatory flag, the optionalsSet count and the name. Only mapToEntity also
 * processes the products and customers child lists, after the scalar fields, handing each list to
 * the child mapper with callbacks that add to or remove from the parent entity. Both directions
 * throw IllegalArgumentException when the context is null.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto;
import net.pelnono.app.pos.common.dtos.ExclusiveProductGroupDto;
import net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto;
import net.pelnono.app.pos.common.entities.CustomersExclusiveGroup;
import net.pelnono.app.pos.common.entities.ExclusiveProductGroup;
import net.pelnono.app.pos.common.entities.ProductsExclusiveGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class ExclusiveProductGroupDtoMapper<DTO extends ExclusiveProductGroupDto, ENTITY extends ExclusiveProductGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public ExclusiveProductGroup createEntity() {
    ExclusiveProductGroup e = new ExclusiveProductGroup();
    return e;
  }
  
  public ExclusiveProductGroupDto createDto() {
    ExclusiveProductGroupDto d = new ExclusiveProductGroupDto();
    return d;
  }
  
  public void mapToDTO(final ExclusiveProductGroupDto dto, final ExclusiveProductGroup in, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // The DTO is registered before super.mapToDTO, so nested mapping in the same context that
    // looks up this hash reaches this DTO.
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
		dto.setMandatory(toDto_mandatory(in, context));
		dto.setOptionalsSet(toDto_optionalsSet(in, context));
    
    dto.setName(toDto_name(in, context));
  }
  
  public void mapToEntity(final ExclusiveProductGroupDto dto, final ExclusiveProductGroup out, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(out);
    // out is registered first, under a key built from the DTO, so that any lookup of this group's
    // hash while the products and customers are mapped returns this same entity.
    context.register(createEntityHash(dto), out);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, out, context);
		out.setMandatory(toEntity_mandatory(dto, out, context));
		out.setOptionalsSet(toEntity_optionalsSet(dto, out, context));
    
    out.setName(toEntity_name(dto, out, context));
    
    // child collections are synchronized through the add/remove callbacks
    toEntity_products(dto, out, context);
    
    toEntity_customers(dto, out, context);
  }
  
  protected String toDto_name(final ExclusiveProductGroup in, final MappingContext context) {
    String result = in.getName();
    return result;
  }
  
  protected String toEntity_name(final ExclusiveProductGroupDto in, final ExclusiveProductGroup parentEntity, final MappingContext context) {
    String result = in.getName();
    return result;
  }
  
  protected List<ProductsExclusiveGroupDto> toDto_products(final ExclusiveProductGroup in, final MappingContext context) {
    List<ProductsExclusiveGroupDto> result = null;
    return result;
  }
  
  /**
   * The mapper is chosen by the declared child DTO class, not by each element's runtime class. A
   * missing mapper throws IllegalStateException even when the list turns out to be null.
   */
  protected List<ProductsExclusiveGroup> toEntity_products(final ExclusiveProductGroupDto in, final ExclusiveProductGroup parentEntity, final MappingContext context) {
    IMapper<ProductsExclusiveGroupDto, ProductsExclusiveGroup> mapper = getToEntityMapper(ProductsExclusiveGroupDto.class, ProductsExclusiveGroup.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    // A null list leaves the entity's products untouched. Otherwise IEntityMappingList maps the
    // entries with the mapper and applies changes through addToProducts and
    // internalRemoveFromProducts, so they go through the parent entity's own methods. mapToEntity
    // ignores the returned null.
    IEntityMappingList<ProductsExclusiveGroupDto> childsList = (IEntityMappingList<ProductsExclusiveGroupDto>) in.internalGetProducts();
    if (childsList != null) {
      childsList.mapToEntity(mapper, e -> parentEntity.addToProducts(e), e -> parentEntity.internalRemoveFromProducts(e));
    }
    return null;
  }
  
  protected List<CustomersExclusiveGroupDto> toDto_customers(final ExclusiveProductGroup in, final MappingContext context) {
    List<CustomersExclusiveGroupDto> result = null;
    return result;
  }
  
  /**
   * Follows the same pattern as toEntity_products for the customers list, with addToCustomers and
   * internalRemoveFromCustomers as the callbacks.
   */
  protected List<CustomersExclusiveGroup> toEntity_customers(final ExclusiveProductGroupDto in, final ExclusiveProductGroup parentEntity, final MappingContext context) {
    IMapper<CustomersExclusiveGroupDto, CustomersExclusiveGroup> mapper = getToEntityMapper(CustomersExclusiveGroupDto.class, CustomersExclusiveGroup.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CustomersExclusiveGroupDto> childsList = (IEntityMappingList<CustomersExclusiveGroupDto>) in.internalGetCustomers();
    if (childsList != null) {
      childsList.mapToEntity(mapper, e -> parentEntity.addToCustomers(e), e -> parentEntity.internalRemoveFromCustomers(e));
    }
    return null;
  }
  
	/**
	 * mandatory and optionalsSet are copied unchanged in both directions, and no bounds are
	 * checked on the int.
	 */
	protected boolean toDto_mandatory(ExclusiveProductGroup in, MappingContext context) {
		return in.getMandatory();
	}

	protected boolean toEntity_mandatory(ExclusiveProductGroupDto in, ExclusiveProductGroup parentEntity, MappingContext context) {
		return in.getMandatory();
	}

	protected int toDto_optionalsSet(ExclusiveProductGroup in, MappingContext context) {
		return in.getOptionalsSet();
	}

	protected int toEntity_optionalsSet(ExclusiveProductGroupDto in, ExclusiveProductGroup parentEntity, MappingContext context) {
		return in.getOptionalsSet();
	}

  /**
   * Builds the DTO's context key from the ExclusiveProductGroupDto class and the passed object;
   * createEntityHash does the same with the entity class.
   */
  public String createDtoHash(final Object dtoObj) {
    String hash = HashUtil.createObjectWithIdHash(ExclusiveProductGroupDto.class, dtoObj);
    return hash;
  }
  
  public String createEntityHash(final Object entity) {
    String hash = HashUtil.createObjectWithIdHash(ExclusiveProductGroup.class, entity);
    return hash;
  }
}
