/*
 * Copies an invoice allowance-or-charge item between its persistent entity form and its DTO form
 * inside a shared MappingContext, which serves as a per-run registry of objects already mapped.
 * Each direction first registers the target object in the context under a hash. It then fills
 * every scalar field through its own small converter method, so a subclass can change one
 * conversion without touching the rest. Only the DTO-to-entity direction resolves the references
 * to an invoice and an invoice item. It asks the bound IMapperAccess for the nested mapper, so
 * bindMapperAccess must run before any non-null reference is mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceAllowanceOrChargeItemDto;
import net.pelnono.app.bdi.ex.model.dtos.EALCCode;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic parameters only constrain callers, because every method here works on the concrete
 * item and DTO types. The only instance state is the mapper access, so all per-mapping data
 * travels in the context argument.
 */
@SuppressWarnings("all")
public class BID_InvoiceAllowanceOrChargeItemDtoMapper<DTO extends BID_InvoiceAllowanceOrChargeItemDto, ENTITY extends BID_InvoiceAllowanceOrChargeItem> implements IMapper<DTO, ENTITY> {
  /**
   * Set by bindMapperAccess and cleared by unbindMapperAccess. While it is null, getToDtoMapper
   * and getToEntityMapper throw a NullPointerException, so toEntity_invoice and
   * toEntity_invoiceItem fail for any non-null reference.
   */
  private IMapperAccess mapperAccess;
  
  protected <D extends Object, E extends Object> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  protected <D extends Object, E extends Object> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * The argument is ignored. Any unbind call clears the field, even one that names a different
   * access from the bound one.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_InvoiceAllowanceOrChargeItem createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem();
  }
  
  @Override
  public BID_InvoiceAllowanceOrChargeItemDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceAllowanceOrChargeItemDto();
  }
  
  @Override
  public void mapToDTO(final BID_InvoiceAllowanceOrChargeItemDto dto, final BID_InvoiceAllowanceOrChargeItem entity, final MappingContext context) {
    // The context is checked first because it is needed for registration and is handed to every
    // converter below.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is registered under a key built from the DTO class and the entity before any field
    // is set, so a lookup with that key during the rest of this mapping finds this DTO. Only
    // scalar fields and the enum are copied in this direction; the invoice and invoice item
    // references are not set on the DTO here.
    context.register(createDtoHash(entity), dto);
    		dto.setId(toDto_id(entity, context));
    		dto.setVersion(toDto_version(entity, context));
    		dto.setCreationDate(toDto_creationDate(entity, context));
    		dto.setCreationTime(toDto_creationTime(entity, context));
    		dto.setSeq(toDto_seq(entity, context));
    		dto.setCcid(toDto_ccid(entity, context));
    		dto.setProcessed(toDto_processed(entity, context));
    		 // The enum is not copied directly but converted between the entity and DTO enum
    		 // types.
    		 dto.setAlcCode(toDto_alcCode(entity, context));
    		dto.setAlcText(toDto_alcText(entity, context));
    		dto.setCalculationSequence(toDto_calculationSequence(entity, context));
    		dto.setAlcBaseAmount(toDto_alcBaseAmount(entity, context));
    		dto.setAlcPercentage(toDto_alcPercentage(entity, context));
    		dto.setAlcAmount(toDto_alcAmount(entity, context));
    		dto.setTaxRate(toDto_taxRate(entity, context));
    		dto.setTaxFreeType(toDto_taxFreeType(entity, context));
    }
  
  @Override
  public void mapToEntity(final BID_InvoiceAllowanceOrChargeItemDto dto, final BID_InvoiceAllowanceOrChargeItem entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity is registered under the key from createEntityHash(dto), the same key the
    // reference resolvers below compute for a nested DTO. Doing this before references are
    // resolved means a nested mapping that reaches this DTO again through such a lookup gets this
    // entity rather than a new one. The DTO is also recorded as the mapping root under that key.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    entity.setId(toEntity_id(dto, entity, context));
    entity.setVersion(toEntity_version(dto, entity, context));
    entity.setCreationDate(toEntity_creationDate(dto, entity, context));
    entity.setCreationTime(toEntity_creationTime(dto, entity, context));
    entity.setSeq(toEntity_seq(dto, entity, context));
    entity.setCcid(toEntity_ccid(dto, entity, context));
    entity.setProcessed(toEntity_processed(dto, entity, context));
    entity.setAlcCode(toEntity_alcCode(dto, entity, context));
    entity.setAlcText(toEntity_alcText(dto, entity, context));
    entity.setCalculationSequence(toEntity_calculationSequence(dto, entity, context));
    entity.setAlcBaseAmount(toEntity_alcBaseAmount(dto, entity, context));
    entity.setAlcPercentage(toEntity_alcPercentage(dto, entity, context));
    entity.setAlcAmount(toEntity_alcAmount(dto, entity, context));
    entity.setTaxRate(toEntity_taxRate(dto, entity, context));
    entity.setTaxFreeType(toEntity_taxFreeType(dto, entity, context));
    
    // References are written only when the DTO flags them as resolved; otherwise the entity keeps
    // the invoice it already had. A resolved but null invoice clears the reference, because
    // toEntity_invoice then returns null.
    if (dto.is$$invoiceResolved()) {
    	entity.setInvoice(toEntity_invoice(dto, entity, context));
    }
    if (dto.is$$invoiceItemResolved()) {
    	entity.setInvoiceItem(toEntity_invoiceItem(dto, entity, context));
    }
  }
  
  /**
   * Unless noted, each converter from here on returns the field unchanged. Keeping one protected
   * method per field lets a subclass override a single conversion.
   */
  protected String toDto_id(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getVersion();
  }
  
  /**
   * The plain converters read only the DTO. The parent entity and context parameters give
   * overrides access to the target entity and the mapping state.
   */
  protected int toEntity_version(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * Converts by constant name: a constant named A in the entity enum becomes constant A of the DTO
   * enum, and null stays null. Enum.valueOf throws IllegalArgumentException when the target enum
   * has no constant of that name.
   */
  protected EALCCode toDto_alcCode(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    if (in.getAlcCode() != null) {
    return EALCCode.valueOf(in.getAlcCode().name()); }
    return null;
  }
  
  /**
   * Uses the same name-based conversion in the other direction, so both enums must keep matching
   * constant names for a round trip to work.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EALCCode toEntity_alcCode(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    if (in.getAlcCode() != null) {
    return net.pelnono.app.bdi.ex.model.entities.EALCCode.valueOf(in.getAlcCode().name()); }
    return null;
  }
  
  protected String toDto_alcText(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getAlcText();
  }
  
  protected String toEntity_alcText(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getAlcText();
  }
  
  protected BigDecimal toDto_calculationSequence(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getCalculationSequence();
  }
  
  protected BigDecimal toEntity_calculationSequence(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getCalculationSequence();
  }
  
  protected BigDecimal toDto_alcBaseAmount(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getAlcBaseAmount();
  }
  
  protected BigDecimal toEntity_alcBaseAmount(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getAlcBaseAmount();
  }
  
  protected BigDecimal toDto_alcPercentage(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getAlcPercentage();
  }
  
  protected BigDecimal toEntity_alcPercentage(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getAlcPercentage();
  }
  
  protected BigDecimal toDto_alcAmount(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getAlcAmount();
  }
  
  protected BigDecimal toEntity_alcAmount(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getAlcAmount();
  }
  
  protected BigDecimal toDto_taxRate(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getTaxRate();
  }
  
  protected BigDecimal toEntity_taxRate(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getTaxRate();
  }
  
  protected String toDto_taxFreeType(final BID_InvoiceAllowanceOrChargeItem in, final MappingContext context) {
    return in.getTaxFreeType();
  }
  
  protected String toEntity_taxFreeType(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    return in.getTaxFreeType();
  }
  
  /**
   * Resolves the invoice in three steps. It first checks for an entity already registered in the
   * context under the nested mapper's entity hash, then one found by the entity manager through
   * the invoice DTO's String id. Only if both fail does it create a new entity filled by the
   * nested mapper. The first two steps return without copying any invoice DTO field onto the found
   * entity.
   */
  protected BID_Invoice toEntity_invoice(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    if (in.getInvoice() != null) {
      // The nested mapper is requested for the runtime class of the invoice DTO, not its declared
      // type.
      IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto, BID_Invoice> mapper = getToEntityMapper((Class<net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto>) in.getInvoice().getClass(), net.pelnono.app.bdi.ex.model.entities.BID_Invoice.class);
      // A missing nested mapper stops the whole mapping with an exception instead of leaving the
      // reference unset.
      if (mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      BID_Invoice entity = null;
      entity = (net.pelnono.app.bdi.ex.model.entities.BID_Invoice) context.get(mapper.createEntityHash(in.getInvoice()));
      if (entity != null) {
        return entity;
      }
      entity = (net.pelnono.app.bdi.ex.model.entities.BID_Invoice) context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.BID_Invoice.class, ( java.lang.String ) in.getInvoice().getId());
      if (entity != null) {
        // Registering the entity found by the entity manager lets later references to the same
        // invoice in this context hit the first step instead of querying again.
        context.register(mapper.createEntityHash(in.getInvoice()), entity);
        return entity;
      }
      // Only the fallback path copies the invoice DTO's fields, by running the nested mapper's
      // full mapToEntity on a fresh entity.
      entity = (net.pelnono.app.bdi.ex.model.entities.BID_Invoice) mapper.createEntity();
      mapper.mapToEntity(in.getInvoice(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * Resolves the invoice item the same way as toEntity_invoice. It checks the context under the
   * nested mapper's hash, then the entity manager by the item DTO's String id, and otherwise
   * builds a new entity with the nested mapper.
   */
  protected BID_InvoiceItem toEntity_invoiceItem(final BID_InvoiceAllowanceOrChargeItemDto in, final BID_InvoiceAllowanceOrChargeItem parentEntity, final MappingContext context) {
    if (in.getInvoiceItem() != null) {
      IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto, BID_InvoiceItem> mapper = getToEntityMapper((Class<net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto>) in.getInvoiceItem().getClass(), net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem.class);
      if (mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      BID_InvoiceItem entity = null;
      entity = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem) context.get(mapper.createEntityHash(in.getInvoiceItem()));
      if (entity != null) {
        return entity;
      }
      entity = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem) context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem.class, ( java.lang.String ) in.getInvoiceItem().getId());
      if (entity != null) {
        context.register(mapper.createEntityHash(in.getInvoiceItem()), entity);
        return entity;
      }
      entity = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem) mapper.createEntity();
      mapper.mapToEntity(in.getInvoiceItem(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * Key for DTO registration. In mapToDTO the object passed is the entity, combined here with the
   * DTO class.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_InvoiceAllowanceOrChargeItemDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_InvoiceAllowanceOrChargeItem.class, in);
  }
}
