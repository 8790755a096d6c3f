package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.ExportAccounting;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps an export record's filename, timeOf, num, firmaNr and nofRows in both directions. Its slip
 * link is resolved only in the entity direction.
 */
@SuppressWarnings("all")
public class ExportAccountingDtoMapper<DTO extends ExportAccountingDto, ENTITY extends ExportAccounting> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override
  public ExportAccounting createEntity() {
    return new net.pelnono.app.pos.common.entities.ExportAccounting();
  }
  
  @Override
  public ExportAccountingDto createDto() {
    return new net.pelnono.app.pos.common.dtos.ExportAccountingDto();
  }
  
  /**
   * Maps the entity {@link ExportAccounting} to the dto {@link ExportAccountingDto}. 
   */
  public void mapToDTO(final ExportAccountingDto dto, final ExportAccounting in, final MappingContext context) {
    // Checked first so a missing context fails before the dto is touched or registered.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createDtoHash(in), dto);
    		
    // mapping {@link ExportAccounting} to {@link ExportAccountingDto}
    // with mapping bean {@link ExportAccountingDtoMapper} 
    super.mapToDTO(dto, in, context);
    
    // p r i m i t i v e   d a t a t y p e s
    // simple properties
    dto.setFilename(this.toDto_filename(in, context));	
    dto.setTimeOf(this.toDto_timeOf(in, context));	
    dto.setNum(this.toDto_num(in, context));	
    dto.setFirmaNr(this.toDto_firmaNr(in, context));	
    dto.setNofRows(this.toDto_nofRows(in, context));
  }
  
  /**
   * Maps the dto {@link ExportAccountingDto} to the entity {@link ExportAccounting}. 
   */
  public void mapToEntity(final ExportAccountingDto dto, final ExportAccounting in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createEntityHash(dto), in);
    // remember the dto as mapping root
    context.registerMappingRoot(createEntityHash(dto), dto);
    // mapping {@link ExportAccountingDto} to {@link ExportAccounting}
    // with mapping bean {@link ExportAccountingDtoMapper} 
    super.mapToEntity(dto, in, context);
    
    // p r i m i t i v e   d a t a t y p e s
    in.setFilename(this.toEntity_filename(dto, in, context));
    in.setTimeOf(this.toEntity_timeOf(dto, in, context));
    in.setNum(this.toEntity_num(dto, in, context));
    in.setFirmaNr(this.toEntity_firmaNr(dto, in, context));
    in.setNofRows(this.toEntity_nofRows(dto, in, context));
    
    // toOne relation property 'slip'
    if(dto.is$$slipResolved()) {
    	// The slip is mapped after the plain fields. Mapping it may recurse into the slip's
    	// mapper, which finds this export already registered. An unresolved slip keeps the
    	// entity's current link.
    	in.setSlip(toEntity_slip(dto, in, context));
    }
    
  }
  
  protected String toDto_filename(final ExportAccounting in, final MappingContext context) {
    
    return in.getFilename();
  }
  
  protected String toEntity_filename(final ExportAccountingDto in, final ExportAccounting parentEntity, final MappingContext context) {
    
    return in.getFilename();
  }
  
  /**
   * The Date reference returned by the getter is passed on as is; no copy is made here.
   */
  protected Date toDto_timeOf(final ExportAccounting in, final MappingContext context) {
    
    return in.getTimeOf();
  }
  
  protected Date toEntity_timeOf(final ExportAccountingDto in, final ExportAccounting parentEntity, final MappingContext context) {
    
    return in.getTimeOf();
  }
  
  protected int toDto_num(final ExportAccounting in, final MappingContext context) {
    
    return in.getNum();
  }
  
  protected int toEntity_num(final ExportAccountingDto in, final ExportAccounting parentEntity, final MappingContext context) {
    
    return in.getNum();
  }
  
  protected String toDto_firmaNr(final ExportAccounting in, final MappingContext context) {
    
    return in.getFirmaNr();
  }
  
  protected String toEntity_firmaNr(final ExportAccountingDto in, final ExportAccounting parentEntity, final MappingContext context) {
    
    return in.getFirmaNr();
  }
  
  protected int toDto_nofRows(final ExportAccounting in, final MappingContext context) {
    
    return in.getNofRows();
  }
  
  protected int toEntity_nofRows(final ExportAccountingDto in, final ExportAccounting parentEntity, final MappingContext context) {
    
    return in.getNofRows();
  }
  
  /* 
   * SPECIFIC TO ENTITY MAPPING FOR {@link ExportAccounting#slip}
   */
  protected CashSlip toEntity_slip(final ExportAccountingDto in, final ExportAccounting parentEntity, final MappingContext context) {
  	// check if there is something to map otherwise return null.
  	if(in.getSlip() != null) {
  		// create and get a mapper for the leaf entity.
  		final IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
  		// mapper must not be null
  		if (mapper == null) {
  			// The lookup goes by the slip dto's runtime class, so a subclass with no mapper to
  			// CashSlip fails here.
  			throw new IllegalStateException("Mapper must not be null!");
  		}
  		
  		CashSlip entity = null;
  					
  		// check if entity is already mapped in the context - this handles cycles. 
  		entity = context.get(mapper.createEntityHash(in.getSlip()));
  		// The slip was already mapped in this pass. Reusing it keeps a single instance and breaks
  		// cycles back to this export.
  		if (entity != null) {
  			return entity;
  		}
  
  		// not mapped yet: reuse the entity from the entity manager if it exists
  		entity = (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
  		// A stored slip is reused without applying the dto's slip fields. It is registered so
  		// repeated references in the same pass resolve from the context.
  		if (entity != null) {
  			context.register(mapper.createEntityHash(in.getSlip()), entity);
  			return entity;
  		}
  		// otherwise delegate the mapping to the corresponding mapper
  		entity = mapper.createEntity();
  		// The delegate's mapToEntity registers the new slip itself before it maps the slip's own
  		// links.
  		mapper.mapToEntity(in.getSlip(), entity, context);
  		return entity;
  	}
  	// No slip in the dto maps to null, which clears the link when the relation is marked resolved.
  	return null;
  }
  
  /**
   * Creates the hash used to register dtos in the mapping context.
   */
  public String createDtoHash(Object in) {
    // The key is built from the dto class and the passed entity, matching what mapToDTO registers.
    return HashUtil.createObjectWithIdHash(ExportAccountingDto.class, in);
  }
  
  /**
   * Creates the hash used to register entities in the mapping context.
   */
  public String createEntityHash(Object in) {
    return HashUtil.createObjectWithIdHash(ExportAccounting.class, in);
  }
}
