package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.ImportInvoiceDto;
import net.pelnono.app.pos.common.entities.ImportInvoice;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps an import record's filename, timeOf, num and versionId in both directions. It has no
 * relations.
 */
@SuppressWarnings("all")
public class ImportInvoiceDtoMapper<DTO extends ImportInvoiceDto, ENTITY extends ImportInvoice> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override
  public ImportInvoice createEntity() {
    return new net.pelnono.app.pos.common.entities.ImportInvoice();
  }
  
  @Override
  public ImportInvoiceDto createDto() {
    return new net.pelnono.app.pos.common.dtos.ImportInvoiceDto();
  }
  
  /**
   * Maps the entity {@link ImportInvoice} to the dto {@link ImportInvoiceDto}. 
   */
  public void mapToDTO(final ImportInvoiceDto dto, final ImportInvoice in, final MappingContext context) {
    // Fails before any registration, so a rejected call leaves the context unchanged.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createDtoHash(in), dto);
    		
    // mapping {@link ImportInvoice} to {@link ImportInvoiceDto}
    // with mapping bean {@link ImportInvoiceDtoMapper} 
    super.mapToDTO(dto, in, context);
    
    // p r i m i t i v e   d a t a t y p e s
    // simple properties
    dto.setFilename(this.toDto_filename(in, context));	
    dto.setTimeOf(this.toDto_timeOf(in, context));	
    dto.setNum(this.toDto_num(in, context));	
    dto.setVersionId(this.toDto_versionId(in, context));
  }
  
  /**
   * Maps the dto {@link ImportInvoiceDto} to the entity {@link ImportInvoice}. 
   */
  public void mapToEntity(final ImportInvoiceDto dto, final ImportInvoice in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    // Registration follows initialize and precedes super.mapToEntity, so any lookup made during
    // the base mapping already finds this entity.
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createEntityHash(dto), in);
    // remember the dto as mapping root
    context.registerMappingRoot(createEntityHash(dto), dto);
    // mapping {@link ImportInvoiceDto} to {@link ImportInvoice}
    // with mapping bean {@link ImportInvoiceDtoMapper} 
    super.mapToEntity(dto, in, context);
    
    // p r i m i t i v e   d a t a t y p e s
    in.setFilename(this.toEntity_filename(dto, in, context));
    in.setTimeOf(this.toEntity_timeOf(dto, in, context));
    in.setNum(this.toEntity_num(dto, in, context));
    // versionId is copied as a plain string like the other fields. Nothing here compares or checks
    // it.
    in.setVersionId(this.toEntity_versionId(dto, in, context));
  }
  
  protected String toDto_filename(final ImportInvoice in, final MappingContext context) {
    
    return in.getFilename();
  }
  
  protected String toEntity_filename(final ImportInvoiceDto in, final ImportInvoice parentEntity, final MappingContext context) {
    
    return in.getFilename();
  }
  
  protected Date toDto_timeOf(final ImportInvoice in, final MappingContext context) {
    
    return in.getTimeOf();
  }
  
  protected Date toEntity_timeOf(final ImportInvoiceDto in, final ImportInvoice parentEntity, final MappingContext context) {
    
    return in.getTimeOf();
  }
  
  protected int toDto_num(final ImportInvoice in, final MappingContext context) {
    
    return in.getNum();
  }
  
  protected int toEntity_num(final ImportInvoiceDto in, final ImportInvoice parentEntity, final MappingContext context) {
    
    return in.getNum();
  }
  
  /**
   * These per-field hooks are protected so a subclass can alter a single conversion. A null
   * filename or versionId is passed through unchanged.
   */
  protected String toDto_versionId(final ImportInvoice in, final MappingContext context) {
    
    return in.getVersionId();
  }
  
  protected String toEntity_versionId(final ImportInvoiceDto in, final ImportInvoice parentEntity, final MappingContext context) {
    
    return in.getVersionId();
  }
  
  /**
   * Creates the hash used to register dtos in the mapping context.
   */
  public String createDtoHash(Object in) {
    return HashUtil.createObjectWithIdHash(ImportInvoiceDto.class, in);
  }
  
  /**
   * Creates the hash used to register entities in the mapping context.
   */
  public String createEntityHash(Object in) {
    // Lookups must pass the dto, because mapToEntity registers under the key built from the dto.
    return HashUtil.createObjectWithIdHash(ImportInvoice.class, in);
  }
}
