/*
 * Converts an invoice free-text entry between entity and DTO form through a shared MappingContext,
 * copying its bookkeeping fields and its text value one converter at a time. Mapping to the DTO
 * copies scalars only. Mapping to the entity also resolves the invoice and invoice item references
 * when the DTO flags them as resolved. Each reference is looked up in the context, then through
 * the entity manager by id, and only otherwise built by a nested mapper from the bound
 * IMapperAccess, which must be bound beforehand.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceFreeTextDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * One instance can serve many mappings, because the mapper access is its only field and per-run
 * state lives in the context argument.
 */
@SuppressWarnings("all")
public class BID_InvoiceFreeTextDtoMapper<DTO extends BID_InvoiceFreeTextDto, ENTITY extends BID_InvoiceFreeText> implements IMapper<DTO, ENTITY> {
  /**
   * Null until bindMapperAccess runs and again after unbindMapperAccess. Resolving any non-null
   * reference while it is null throws a NullPointerException.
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
   * Clears the field whatever access is passed in.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  @Override
  public BID_InvoiceFreeText createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText();
  }
  
  @Override
  public BID_InvoiceFreeTextDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceFreeTextDto();
  }
  
  @Override
  public void mapToDTO(final BID_InvoiceFreeTextDto dto, final BID_InvoiceFreeText entity, final MappingContext context) {
    // Fails fast, because registration and every converter need the context.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is registered before its fields are filled, keyed by the DTO class together with the
    // entity. No invoice or invoice item reference is copied in this direction.
    context.register(createDtoHash(entity), dto);
    		dto.setId(toDto_id(entity, context));
    		dto.setVersion(toDto_version(entity, context));
    		dto.setCreationDate(toDto_creationDate(entity, context));
    		dto.setCreationTime(toDto_creationTime(entity, context));
    		dto.setSeq(toDto_seq(entity, context));
    		dto.setCcid(toDto_ccid(entity, context));
    		dto.setProcessed(toDto_processed(entity, context));
    		dto.setTextValue(toDto_textValue(entity, context));
    		
    }
  
  @Override
  public void mapToEntity(final BID_InvoiceFreeTextDto dto, final BID_InvoiceFreeText entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The key from createEntityHash(dto) is the one the resolvers below compute for a nested DTO.
    // Registering here, ahead of reference resolution, lets such a lookup return this entity
    // during nested mapping. The same key also records the DTO as mapping root.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    entity.setId(toEntity_id(dto, entity, context));
    entity.setVersion(toEntity_version(dto, entity, context));
    entity.setCreationDate(toEntity_creationDate(dto, entity, context));
    entity.setCreationTime(toEntity_creationTime(dto, entity, context));
    entity.setSeq(toEntity_seq(dto, entity, context));
    entity.setCcid(toEntity_ccid(dto, entity, context));
    entity.setProcessed(toEntity_processed(dto, entity, context));
    entity.setTextValue(toEntity_textValue(dto, entity, context));
    
    // Each reference is set only when its resolved flag is true. An unresolved reference leaves
    // the entity's current value in place, while a resolved null one sets null.
    if (dto.is$$invoiceResolved()) {
    	entity.setInvoice(toEntity_invoice(dto, entity, context));
    }
    if (dto.is$$invoiceItemResolved()) {
    	entity.setInvoiceItem(toEntity_invoiceItem(dto, entity, context));
    }
  }
  
  /**
   * These converters return the source value as is. They exist separately so a subclass can
   * override the conversion of one field.
   */
  protected String toDto_id(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  protected boolean toDto_processed(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected String toDto_textValue(final BID_InvoiceFreeText in, final MappingContext context) {
    return in.getTextValue();
  }
  
  protected String toEntity_textValue(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    return in.getTextValue();
  }
  
  /**
   * Returns a registered invoice entity from the context if there is one, else one loaded by the
   * entity manager with the invoice DTO's String id. Failing both, it creates a new entity and
   * fills it through the nested mapper. The first two outcomes do not copy the invoice DTO's
   * fields onto the entity.
   */
  protected BID_Invoice toEntity_invoice(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
    if (in.getInvoice() != null) {
      // The mapper is requested for the invoice DTO's runtime class, and a null result is reported
      // as an IllegalStateException.
      IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto, BID_Invoice> mapper = getToEntityMapper((Class<net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto>) in.getInvoice().getClass(), net.pelnono.app.bdi.ex.model.entities.BID_Invoice.class);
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
        // The loaded entity is registered so that another reference to this invoice in the same
        // context is answered from the context.
        context.register(mapper.createEntityHash(in.getInvoice()), entity);
        return entity;
      }
      // Only here are the invoice DTO's fields copied, by the nested mapper's mapToEntity on a
      // freshly created entity.
      entity = (net.pelnono.app.bdi.ex.model.entities.BID_Invoice) mapper.createEntity();
      mapper.mapToEntity(in.getInvoice(), entity, context);
      return entity;
    }
    return null;
  }
  
  /**
   * Follows the same context, entity manager, then new-entity order as toEntity_invoice, but for
   * the invoice item reference and its mapper.
   */
  protected BID_InvoiceItem toEntity_invoiceItem(final BID_InvoiceFreeTextDto in, final BID_InvoiceFreeText parentEntity, final MappingContext context) {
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
   * Combines the DTO class with the passed object, which mapToDTO supplies as the entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_InvoiceFreeTextDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_InvoiceFreeText.class, in);
  }
}
