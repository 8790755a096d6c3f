/*
 * Converts between ChangeReason entities and ChangeReasonDto objects in both directions, with one
 * MappingContext shared by every nested step as a cache of objects already mapped, keyed by hash
 * strings. mapToDTO copies only the reason text and the authorized flag after the base class has
 * run. mapToEntity also resolves the selType and possuppl references and merges the positions and
 * systemproducts child lists. Each single reference is found in three steps: the context cache,
 * then the entity manager by id, and only then a new entity filled by the child mapper. Both
 * public map methods require a non-null context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.SystemproductReason;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let subtypes of ChangeReasonDto and ChangeReason use this mapper, but
 * createEntity and createDto always build the base types.
 */
@SuppressWarnings("all")
public class ChangeReasonDtoMapper<DTO extends ChangeReasonDto, ENTITY extends ChangeReason> extends BaseUUIDDtoMapper<DTO, ENTITY> {

  @Override
  public ChangeReason createEntity() {
    return new ChangeReason();
  }
  
  @Override
  public ChangeReasonDto createDto() {
    return new ChangeReasonDto();
  }
  
  @Override
  public void mapToDTO(ChangeReasonDto dto, ChangeReason entity, MappingContext context) {
    // A null context fails at once, because the registrations below and every nested lookup depend
    // on it.
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The DTO is registered under the entity's key before super.mapToDTO and the field copies, so
    // any context lookup during the rest of this call already finds this DTO.
    context.register(createDtoHash(entity), dto);
    
    super.mapToDTO(dto, entity, context);
    
    // Only the two basic fields are copied here; this method never sets selType, possuppl,
    // positions or systemproducts on the DTO.
    dto.setReason(toDto_reason(entity, context));
    dto.setAuthorized(toDto_authorized(entity, context));
    
  }
  
  @Override
   public void mapToEntity(ChangeReasonDto dto, ChangeReason entity, MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The entity is keyed by a hash of the DTO, and the reference helpers below hash the
    // referenced DTO the same way, so a later lookup for this same DTO in the context returns this
    // instance; the DTO is also recorded as the mapping root under that key.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    super.mapToEntity(dto, entity, context);
    
    // If the DTO's selType was never resolved, the flag is false and the entity keeps its current
    // selType instead of having it replaced with null.
    if (dto.is$$selTypeResolved()) {
        entity.setSelType( this.toEntity_selType(dto, entity, context));
    }
    
    // Basic fields are copied without any check, so a null reason in the DTO clears the entity's
    // reason.
    entity.setReason( this.toEntity_reason(dto, entity, context));
    
    entity.setAuthorized( this.toEntity_authorized(dto, entity, context));
    
    if (dto.is$$possupplResolved()) {
        entity.setPossuppl( this.toEntity_possuppl(dto, entity, context));
    }
    
    // The return values of the two collection helpers are ignored; they change the entity only
    // through its add and remove methods.
    this.toEntity_positions(dto, entity, context);
    
    this.toEntity_systemproducts(dto, entity, context);
    
  }
  
  protected SelectionType toEntity_selType(final ChangeReasonDto  in, final ChangeReason parentEntity, final MappingContext context) {
    
    if (in.getSelType() != null) {
      // The mapper is chosen by the runtime class of the referenced DTO, so a DTO subclass is
      // handled by whatever mapper is registered for that subclass.
      IMapper<SelectionTypeDto, SelectionType> mapper = getToEntityMapper(((Object)in.getSelType()).getClass(), SelectionType.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      SelectionType entity = null;
      // The context is checked first, so the same DTO referenced twice in one mapping run gives
      // one entity. Example: the first reference misses and is loaded or built; the second hits
      // here and returns that instance.
      entity = (SelectionType) context.get(mapper.createEntityHash(in.getSelType())); 
      if(entity != null) {
        return entity;  
      }
      entity = (SelectionType)context.findEntityByEntityManager(SelectionType.class, in.getSelType().getId());
      if(entity != null) {
        // Registering the loaded entity sends later references to the same DTO in this context to
        // the cache rather than to the entity manager again.
        context.register(mapper.createEntityHash(in.getSelType()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      // The new entity is filled by the child mapper with the same context, so its own references
      // are resolved the same way.
      mapper.mapToEntity(in.getSelType(), entity, context);
      return entity;
    }
    // A null selType gives null, which mapToEntity then stores on the entity, but only when the
    // reference is marked resolved.
    return null;
    
  }
  
  // BASIC, ENUM -BEGIN
  
  protected String toDto_reason(final ChangeReason in, final MappingContext context) {
    return in.getReason();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toEntity_reason(final ChangeReasonDto in, final ChangeReason parentEntity, final MappingContext context) {
    return in.getReason();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected boolean toDto_authorized(final ChangeReason in, final MappingContext context) {
    return in.getAuthorized();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected boolean toEntity_authorized(final ChangeReasonDto in, final ChangeReason parentEntity, final MappingContext context) {
    return in.getAuthorized();
  }
  
  // BASIC, ENUM -END
  
  
  protected PositionSupplementType toEntity_possuppl(final ChangeReasonDto  in, final ChangeReason parentEntity, final MappingContext context) {
    
    // Same three-step lookup as toEntity_selType, applied to the possuppl reference.
    if (in.getPossuppl() != null) {
      IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(((Object)in.getPossuppl()).getClass(), PositionSupplementType.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      PositionSupplementType entity = null;
      entity = (PositionSupplementType) context.get(mapper.createEntityHash(in.getPossuppl())); 
      if(entity != null) {
        return entity;  
      }
      entity = (PositionSupplementType)context.findEntityByEntityManager(PositionSupplementType.class, in.getPossuppl().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getPossuppl()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getPossuppl(), entity, context);
      return entity;
    }
    return null;
    
  }
  
  
  
  protected java.util.List<CashPositionDto> toDto_positions(final ChangeReason in, final MappingContext context) {
    // Returns null and is not called by mapToDTO, so positions never reach the DTO through this
    // mapper.
    return null;
  }
  	
  
  protected java.util.List<CashPosition> toEntity_positions(final ChangeReasonDto in, final ChangeReason parentEntity, final MappingContext context) {
     	
     // Unlike the single references, the child mapper here is looked up by the declared
     // CashPositionDto class, not by each child's runtime class.
     IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(CashPositionDto.class, CashPosition.class);
     if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
     }
     
     IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList<CashPositionDto>)in.internalGetPositions();
     if(childsList != null) {
        // The list's own mapToEntity gets the mapper plus an add callback and a remove callback,
        // and changes the entity's positions only through those two calls; a null list skips this
        // and leaves positions as they are.
        childsList.mapToEntity(mapper, 
           child ->{parentEntity.addToPositions((CashPosition)child);}, 
           child -> {parentEntity.internalRemoveFromPositions((CashPosition)child);});
     }
     return null;
     
     
  }
  
  
  
  protected java.util.List<SystemproductReasonDto> toDto_systemproducts(final ChangeReason in, final MappingContext context) {
    return null;
  }
  	
  
  protected java.util.List<SystemproductReason> toEntity_systemproducts(final ChangeReasonDto in, final ChangeReason parentEntity, final MappingContext context) {
     	
     IMapper<SystemproductReasonDto, SystemproductReason> mapper = getToEntityMapper(SystemproductReasonDto.class, SystemproductReason.class);
     if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
     }
     
     IEntityMappingList<SystemproductReasonDto> childsList = (IEntityMappingList<SystemproductReasonDto>)in.internalGetSystemproducts();
     if(childsList != null) {
        // Same merge as toEntity_positions, applied to systemproducts through their add and
        // internal remove methods.
        childsList.mapToEntity(mapper, 
           child ->{parentEntity.addToSystemproducts((SystemproductReason)child);}, 
           child -> {parentEntity.internalRemoveFromSystemproducts((SystemproductReason)child);});
     }
     return null;
     
     
  }
  
  
  
  @Override
  public String createDtoHash(Object in) {
    // The key is built by HashUtil from ChangeReasonDto.class and the passed object; mapToDTO
    // passes the entity here, not the DTO.
    return HashUtil.createObjectWithIdHash(ChangeReasonDto.class, in);
  }
  
  @Override
  public String createEntityHash(Object in) {
    // The key is built from ChangeReason.class and the passed object; mapToEntity passes the DTO,
    // which matches how reference helpers hash a referenced DTO before calling context.get.
    return HashUtil.createObjectWithIdHash(ChangeReason.class, in);
  }
}
