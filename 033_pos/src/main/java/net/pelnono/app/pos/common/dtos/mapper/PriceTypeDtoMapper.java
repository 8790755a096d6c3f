/*
 * Converts price types between PriceTypeDto and the PriceType entity within a MappingContext. Both
 * directions require a context, register the object being filled, run the base mapper and then
 * copy name, symbol, origin and forZero. Only the entity direction sets the reasons reference, and
 * only when the DTO marks it resolved. That reference resolves to a SelectionType taken from the
 * context, from the entity manager or built as a newly mapped entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.entities.PriceType;
import net.pelnono.app.pos.common.entities.SelectionType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class PriceTypeDtoMapper<DTO extends PriceTypeDto, ENTITY extends PriceType> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public PriceType createEntity() {
    return new PriceType();
  }
  
  @Override
  public PriceTypeDto createDto() {
    return new PriceTypeDto();
  }
  
  @Override
  public void mapToDTO(final PriceTypeDto dto, final PriceType in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    // The DTO is registered under its hash before the fields are set, so lookups with that key
    // during this mapping return this instance.
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    
    super.mapToDTO(dto, in, context);
    dto.setName(toDto_name(in, context));
    dto.setSymbol(toDto_symbol(in, context));
    dto.setOrigin(toDto_origin(in, context));
    dto.setForZero(toDto_forZero(in, context));
    
    
  }
  
  @Override
  public void mapToEntity(final PriceTypeDto dto, final PriceType in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // The key is the entity hash of the DTO, the same key a resolver in another mapper computes
    // for this DTO. That resolver therefore finds this entity instead of loading or creating
    // another.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    super.mapToEntity(dto, in, context);
    in.setName(toEntity_name(dto, in, context));
    in.setSymbol(toEntity_symbol(dto, in, context));
    in.setOrigin(toEntity_origin(dto, in, context));
    in.setForZero(toEntity_forZero(dto, in, context));
    
    // Reasons is overwritten only when the DTO marks it resolved; otherwise the entity keeps its
    // current value.
    if (dto.is$$reasonsResolved()) {
    	in.setReasons(toEntity_reasons(dto, in, context));
    }
    
    
    
  }
  
  protected String toDto_name(final PriceType in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final PriceTypeDto in, final PriceType parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  protected String toDto_symbol(final PriceType in, final MappingContext context) {
    return in.getSymbol();
  }
  
  protected String toEntity_symbol(final PriceTypeDto in, final PriceType parentEntity, final MappingContext context) {
    return in.getSymbol();
  }
  
  protected String toDto_origin(final PriceType in, final MappingContext context) {
    return in.getOrigin();
  }
  
  protected String toEntity_origin(final PriceTypeDto in, final PriceType parentEntity, final MappingContext context) {
    return in.getOrigin();
  }
  
  /**
   * ForZero is returned as primitive boolean, so both sides always get true or false.
   */
  protected boolean toDto_forZero(final PriceType in, final MappingContext context) {
    return in.getForZero();
  }
  
  protected boolean toEntity_forZero(final PriceTypeDto in, final PriceType parentEntity, final MappingContext context) {
    return in.getForZero();
  }
  
  /**
   * Resolves the reasons DTO, a SelectionTypeDto, through the mapper for its runtime class. It
   * tries the context entry first, then the entity manager by id (registering a hit), and finally
   * builds a new SelectionType from the DTO. A null reasons gives null, and a missing mapper
   * throws IllegalStateException.
   */
  protected SelectionType toEntity_reasons(final PriceTypeDto in, final PriceType parentEntity, final MappingContext context) {
    if (in.getReasons() != null) {
    	
    	final IMapper<SelectionTypeDto,SelectionType> mapper = getToEntityMapper(in.getReasons() .getClass(), SelectionType.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	
    	SelectionType entity = null;
    	entity = context.get(mapper.createEntityHash(in.getReasons()));
    	if(entity != null) {
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(SelectionType.class, in.getReasons().getId());
    	if(entity != null) {
    		context.register(mapper.createEntityHash(in.getReasons()), entity);
    		return entity;
    	}
    	entity = mapper.createEntity();
        mapper.mapToEntity(in.getReasons(), entity, context);
        return entity;
    }
    return null;
  }
  
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(PriceTypeDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(PriceType.class, in);
  }
}
