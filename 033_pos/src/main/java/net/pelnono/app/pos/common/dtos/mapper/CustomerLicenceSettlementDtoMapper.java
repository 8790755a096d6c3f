/*
 * Converts CustomerLicenceSettlement entities to DTOs and back. Beyond the base mapper this class
 * copies no fields of its own; it handles three references: a licence type, a product group and a
 * customer group. mapToDTO copies only the base fields. mapToEntity resolves each reference
 * through that type's mapper. A non-null MappingContext is required, and targets are registered in
 * it by hash so a reference met again in the same run resolves to the registered instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto;
import net.pelnono.app.pos.common.dtos.LicenceTypeDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerLicenceSettlement;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.ProductGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * DTO Mapper class that has mapping methods for entity {@link CustomerLicenceSettlement}  and {@link CustomerLicenceSettlementDto }.
 */
@SuppressWarnings("all")
public class CustomerLicenceSettlementDtoMapper<DTO extends CustomerLicenceSettlementDto, ENTITY extends CustomerLicenceSettlement> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  /** 
   * This method creates a new entity instance
   */
  @Override
  public CustomerLicenceSettlement createEntity() {
    return new CustomerLicenceSettlement();
  }
  
  /** 
   * This method creates a new DTO instance
   */
  @Override
  public CustomerLicenceSettlementDto createDto() {
    return new CustomerLicenceSettlementDto();
  }
  
  /** 
   * Maps the entity {@link CustomerLicenceSettlement } into the DTO  {@link CustomerLicenceSettlementDto }.
   */
  @Override
  public void mapToDTO(final CustomerLicenceSettlementDto dto, final CustomerLicenceSettlement entity, final MappingContext context) {
    // A null context fails here, before any mapping is done.
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // Nothing beyond the base fields reaches the DTO; the licence, product and customer stay
    // unset.
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
  }
  
  /** 
   * Maps the DTO {@link CustomerLicenceSettlementDto } into the entity {@link CustomerLicenceSettlement }.
   */
  @Override
  public void mapToEntity(final CustomerLicenceSettlementDto dto, final CustomerLicenceSettlement entity, final MappingContext context) {
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity and the mapping root are registered before the references are resolved, so a
    // reference chain leading back to this settlement finds it in the context.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    // Each reference is replaced only when its resolved flag is set. An unresolved reference keeps
    // the entity's current value, and a resolved one whose DTO value is null sets it to null.
    boolean _is$$licenceResolved = dto.is$$licenceResolved();
    if (_is$$licenceResolved) {
      entity.setLicence(toEntity_licence(dto, entity, context));
    }
    boolean _is$$productResolved = dto.is$$productResolved();
    if (_is$$productResolved) {
      entity.setProduct(toEntity_product(dto, entity, context));
    }
    boolean _is$$customerResolved = dto.is$$customerResolved();
    if (_is$$customerResolved) {
      entity.setCustomer(toEntity_customer(dto, entity, context));
    }
  }
  
  /**
   * Lookup runs in this order: the context by hash, then the entity manager by the licence DTO's
   * id, then a new LicenceType filled by the licence mapper. Only an entity-manager hit is
   * registered here, because a context hit is already registered. No mapper for the DTO's runtime
   * class throws IllegalStateException, and a null licence returns null.
   */
  protected LicenceType toEntity_licence(final CustomerLicenceSettlementDto in, final CustomerLicenceSettlement parentEntity, final MappingContext context) {
    if (in.getLicence() != null) {
      IMapper<LicenceTypeDto, LicenceType> mapper = getToEntityMapper(in.getLicence().getClass(), LicenceType.class);
      if ((mapper == null)) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      LicenceType entity = null;
      entity = (LicenceType) context.get(mapper.createEntityHash(in.getLicence()));
      if ((entity != null)) {
        return entity;
      }
      entity = (LicenceType) context.findEntityByEntityManager(LicenceType.class, in.getLicence().getId());
      if ((entity != null)) {
        context.register(mapper.createEntityHash(in.getLicence()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getLicence(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * This uses the same three-step lookup for the product group. For example, a product DTO whose
   * hash is not in the context but whose id exists in the database returns the loaded
   * ProductGroup, unchanged by the DTO's other fields.
   */
  protected ProductGroup toEntity_product(final CustomerLicenceSettlementDto in, final CustomerLicenceSettlement parentEntity, final MappingContext context) {
    if (in.getProduct() != null) {
      IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(in.getProduct().getClass(), ProductGroup.class);
      if ((mapper == null)) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      ProductGroup entity = null;
      entity = (ProductGroup) context.get(mapper.createEntityHash(in.getProduct()));
      if ((entity != null)) {
        return entity;
      }
      entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class, in.getProduct().getId());
      if ((entity != null)) {
        context.register(mapper.createEntityHash(in.getProduct()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getProduct(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * This uses the same three-step lookup for the customer group; a null customer on the DTO
   * returns null.
   */
  protected CustomerGroup toEntity_customer(final CustomerLicenceSettlementDto in, final CustomerLicenceSettlement parentEntity, final MappingContext context) {
    if (in.getCustomer() != null) {
      IMapper<CustomerGroupDto, CustomerGroup> mapper = getToEntityMapper(in.getCustomer().getClass(), CustomerGroup.class);
      if ((mapper == null)) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      CustomerGroup entity = null;
      entity = (CustomerGroup) context.get(mapper.createEntityHash(in.getCustomer()));
      if ((entity != null)) {
        return entity;
      }
      entity = (CustomerGroup) context.findEntityByEntityManager(CustomerGroup.class, in.getCustomer().getId());
      if ((entity != null)) {
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getCustomer(), entity, context);
      return entity;
    }
    return null;
  }
  
  @Override
  public String createDtoHash(final Object in) {
    // The key is built from the DTO class and the object passed in, which in mapToDTO is the
    // entity.
    return HashUtil.createObjectWithIdHash(CustomerLicenceSettlementDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    // The key is built from the entity class; mapToEntity calls this on the DTO.
    return HashUtil.createObjectWithIdHash(CustomerLicenceSettlement.class, in);
  }
}
