package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CostCenterDto;
import net.pelnono.app.pos.common.entities.CostCenter;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps a cost center's name and num in both directions on top of the base mapper's fields. It has
 * no relations of its own.
 */
@SuppressWarnings("all")
public class CostCenterDtoMapper<DTO extends CostCenterDto, ENTITY extends CostCenter> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override
  public CostCenter createEntity() {
    return new net.pelnono.app.pos.common.entities.CostCenter();
  }
  
  @Override
  public CostCenterDto createDto() {
    return new net.pelnono.app.pos.common.dtos.CostCenterDto();
  }
  
  /**
   * Maps the entity {@link CostCenter} to the dto {@link CostCenterDto}. 
   */
  public void mapToDTO(final CostCenterDto dto, final CostCenter in, final MappingContext context) {
    // Registering in the context is what lets a second division that points at the same cost
    // center in one pass reuse this instance, so the context is required.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createDtoHash(in), dto);
    		
    // mapping {@link CostCenter} to {@link CostCenterDto}
    // with mapping bean {@link CostCenterDtoMapper} 
    super.mapToDTO(dto, in, context);
    
    // p r i m i t i v e   d a t a t y p e s
    // simple properties
    dto.setName(this.toDto_name(in, context));	
    dto.setNum(this.toDto_num(in, context));
  }
  
  /**
   * Maps the dto {@link CostCenterDto} to the entity {@link CostCenter}. 
   */
  public void mapToEntity(final CostCenterDto dto, final CostCenter in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createEntityHash(dto), in);
    // remember the dto as mapping root
    context.registerMappingRoot(createEntityHash(dto), dto);
    // mapping {@link CostCenterDto} to {@link CostCenter}
    // with mapping bean {@link CostCenterDtoMapper} 
    super.mapToEntity(dto, in, context);
    
    // p r i m i t i v e   d a t a t y p e s
    in.setName(this.toEntity_name(dto, in, context));
    in.setNum(this.toEntity_num(dto, in, context));
  }
  
  /**
   * These per-field hooks are protected so a subclass can change one conversion without rewriting
   * mapToDTO. num is a primitive int and never carries null, whereas name can be null.
   */
  protected String toDto_name(final CostCenter in, final MappingContext context) {
    
    return in.getName();
  }
  
  protected String toEntity_name(final CostCenterDto in, final CostCenter parentEntity, final MappingContext context) {
    
    return in.getName();
  }
  
  protected int toDto_num(final CostCenter in, final MappingContext context) {
    
    return in.getNum();
  }
  
  protected int toEntity_num(final CostCenterDto in, final CostCenter parentEntity, final MappingContext context) {
    
    return in.getNum();
  }
  
  /**
   * Creates the hash used to register dtos in the mapping context.
   */
  public String createDtoHash(Object in) {
    return HashUtil.createObjectWithIdHash(CostCenterDto.class, in);
  }
  
  /**
   * Creates the hash used to register entities in the mapping context.
   */
  public String createEntityHash(Object in) {
    return HashUtil.createObjectWithIdHash(CostCenter.class, in);
  }
}
