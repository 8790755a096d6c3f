/*
 * Converts position supplement types between PositionSupplementTypeDto and the
 * PositionSupplementType entity, inside a MappingContext that holds already-mapped objects under
 * string hashes. Both directions reject a null context and register the object being filled before
 * any nested mapping. They then let BaseUUIDDtoMapper map its own fields and copy each scalar or
 * enum field through its own protected method, which a subclass can override. References and child
 * collections are written only in the entity direction. There, selType, product and ws are taken
 * from the context, from the entity manager or built fresh, and the five child lists are pushed
 * into the entity through callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.MandatorySupplementDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.dtos.WeightSupplementDto;
import net.pelnono.app.pos.common.dtos.WsResultReaction;
import net.pelnono.app.pos.common.entities.CashPositionSuppl;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.MandatorySupplement;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.ProductSupplementType;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.WebService;
import net.pelnono.app.pos.common.entities.WeightSupplement;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds only tie the mapper to PositionSupplementType types; the overridden methods
 * below take and return the concrete DTO and entity classes.
 */
@SuppressWarnings("all")
public class PositionSupplementTypeDtoMapper<DTO extends PositionSupplementTypeDto, ENTITY extends PositionSupplementType> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  /**
   * Returns an empty entity whose fields are filled only by a following mapToEntity call, the same
   * create-then-map pattern the reference resolvers below use with their own mappers.
   */
  @Override
  public PositionSupplementType createEntity() {
    return new PositionSupplementType();
  }
  
  /**
   * Returns an empty DTO carrying no entity values; mapToDTO fills it.
   */
  @Override
  public PositionSupplementTypeDto createDto() {
    return new PositionSupplementTypeDto();
  }
  
  /**
   * Fills an existing DTO from the entity in this order: the context check, initialize and
   * registration, the base fields, then this type's fields. It sets none of selType, product, ws
   * or the child collections.
   */
  @Override
  public void mapToDTO(final PositionSupplementTypeDto dto, final PositionSupplementType in, final MappingContext context) {
    // A null context is rejected with IllegalArgumentException before the DTO is touched, since
    // registration and every lookup go through it.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    // The DTO is registered under the entity's DTO hash before any field is mapped. During the
    // rest of this mapping, a lookup with that key returns this same DTO rather than a second
    // copy.
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    
    // The base mapper runs first; the setters below only read the entity, so they do not depend on
    // what it wrote.
    super.mapToDTO(dto, in, context);
		// The helper methods for these six fields return primitive boolean or int, so the DTO
		// never receives null for them.
		dto.setAbreviation(toDto_abreviation(in, context));
		dto.setAddToPosview(toDto_addToPosview(in, context));
		dto.setAlternativeValueset(toDto_alternativeValueset(in, context));
		dto.setAnnouncable(toDto_announcable(in, context));
		dto.setIsReference(toDto_isReference(in, context));
		dto.setPrintAffixForSku(toDto_printAffixForSku(in, context));
    dto.setName(toDto_name(in, context));
    dto.setPrefix(toDto_prefix(in, context));
    // Mode and reactionOnResult are converted between the entity's and the DTO's enum types by
    // constant name; the remaining values here are plain string copies.
    dto.setMode(toDto_mode(in, context));
    dto.setEcode(toDto_ecode(in, context));
    dto.setTarget(toDto_target(in, context));
    dto.setReactionOnResult(toDto_reactionOnResult(in, context));
    dto.setSource(toDto_source(in, context));
    dto.setRestrictedColumns(toDto_restrictedColumns(in, context));
    dto.setRestrictedToValues(toDto_restrictedToValues(in, context));
    
    
  }
  
  /**
   * Fills an existing entity from the DTO. The entity is registered in the context before any
   * reference or child is mapped. The plain fields come next, then the three references (each only
   * when resolved), and finally the five collections, synchronised through the parent's add and
   * remove methods.
   */
  @Override
  public void mapToEntity(final PositionSupplementTypeDto dto, final PositionSupplementType in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // The entity is keyed by createEntityHash of the DTO. A to-one resolver such as
    // toEntity_selType calls its mapper's createEntityHash on the same DTO, so it finds this
    // entity and skips the entity-manager lookup and a fresh copy.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    super.mapToEntity(dto, in, context);
		in.setAbreviation(toEntity_abreviation(dto, in, context));
		in.setAddToPosview(toEntity_addToPosview(dto, in, context));
		in.setAlternativeValueset(toEntity_alternativeValueset(dto, in, context));
		in.setAnnouncable(toEntity_announcable(dto, in, context));
		in.setIsReference(toEntity_isReference(dto, in, context));
		in.setPrintAffixForSku(toEntity_printAffixForSku(dto, in, context));
    in.setName(toEntity_name(dto, in, context));
    in.setPrefix(toEntity_prefix(dto, in, context));
    in.setMode(toEntity_mode(dto, in, context));
    in.setEcode(toEntity_ecode(dto, in, context));
    in.setTarget(toEntity_target(dto, in, context));
    
    // A reference is written only when the DTO's matching resolved flag is set; otherwise the
    // entity keeps its current selType, product or ws. For example, a DTO whose product was never
    // resolved leaves the entity's product link as it was.
    if (dto.is$$selTypeResolved()) {
    	in.setSelType(toEntity_selType(dto, in, context));
    }
    if (dto.is$$productResolved()) {
    	in.setProduct(toEntity_product(dto, in, context));
    }
    if (dto.is$$wsResolved()) {
    	in.setWs(toEntity_ws(dto, in, context));
    }
    // ReactionOnResult and the remaining strings are written unconditionally, so a null in the DTO
    // replaces the entity's value with null.
    in.setReactionOnResult(toEntity_reactionOnResult(dto, in, context));
    in.setSource(toEntity_source(dto, in, context));
    in.setRestrictedColumns(toEntity_restrictedColumns(dto, in, context));
    in.setRestrictedToValues(toEntity_restrictedToValues(dto, in, context));
    
    // Each collection method reads the DTO's internal mapping list and applies it to the entity
    // through callbacks. Its return value is not assigned, so all of its effect lands on the
    // entity's collections.
    toEntity_supplements(dto, in, context);
    
    toEntity_systemproducts(dto, in, context);
    
    toEntity_groups(dto, in, context);
    
    toEntity_weights(dto, in, context);
    
    toEntity_reasons(dto, in, context);
    
  }
  
  /**
   * Name, prefix, ecode, target, source, restrictedColumns and restrictedToValues are returned
   * exactly as the getter gives them in both directions, null included.
   */
  protected String toDto_name(final PositionSupplementType in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  protected String toDto_prefix(final PositionSupplementType in, final MappingContext context) {
    return in.getPrefix();
  }
  
  protected String toEntity_prefix(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    return in.getPrefix();
  }
  
  /**
   * Converts by constant name: an entity mode named, say, FOO becomes the DTO constant FOO. A null
   * mode gives null, and a name with no matching DTO constant makes valueOf throw
   * IllegalArgumentException.
   */
  protected TypePosSupp toDto_mode(final PositionSupplementType in, final MappingContext context) {
    if (in.getMode() != null) {
    	return TypePosSupp.valueOf(in.getMode().name());
    }
    return null;
  }
  
  /**
   * Same name-based conversion in the other direction. The target is the entity's TypePosSupp,
   * which shares its simple name with the imported DTO enum and is therefore written fully
   * qualified.
   */
  protected net.pelnono.app.pos.common.entities.TypePosSupp toEntity_mode(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    if (in.getMode() != null) {
    	return net.pelnono.app.pos.common.entities.TypePosSupp.valueOf(in.getMode().name());
    }
    return null;
  }
  
  protected String toDto_ecode(final PositionSupplementType in, final MappingContext context) {
    return in.getEcode();
  }
  
  protected String toEntity_ecode(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    return in.getEcode();
  }
  
  protected String toDto_target(final PositionSupplementType in, final MappingContext context) {
    return in.getTarget();
  }
  
  protected String toEntity_target(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    return in.getTarget();
  }
  
  /**
   * Resolves the DTO's selType in three steps, stopping at the first hit: the context entry under
   * the mapper's entity hash, then an entity-manager lookup by the DTO's id, then a new entity
   * filled by the mapper. A null selType yields null, which mapToEntity writes to the entity.
   */
  protected SelectionType toEntity_selType(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    if (in.getSelType() != null) {
    	
    	// The mapper is chosen by the runtime class of the referenced DTO, so a subclass DTO gets
    	// the mapper registered for that class. With no mapper, the call fails with
    	// IllegalStateException rather than dropping the reference.
    	final IMapper<SelectionTypeDto,SelectionType> mapper = getToEntityMapper(in.getSelType() .getClass(), SelectionType.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	
    	SelectionType entity = null;
    	entity = context.get(mapper.createEntityHash(in.getSelType()));
    	if(entity != null) {
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(SelectionType.class, in.getSelType().getId());
    	if(entity != null) {
    		// A hit from the entity manager is registered under the same hash, so later
    		// resolutions of this DTO in the same context stop at the first step.
    		context.register(mapper.createEntityHash(in.getSelType()), entity);
    		return entity;
    	}
    	// Only this branch creates a new SelectionType; the two earlier steps reuse existing
    	// instances.
    	entity = mapper.createEntity();
        mapper.mapToEntity(in.getSelType(), entity, context);
        return entity;
    }
    return null;
  }
  
  /**
   * Same three-step resolution as toEntity_selType, here for the product reference, using the
   * ProductSupplementType mapper chosen by the product DTO's runtime class.
   */
  protected ProductSupplementType toEntity_product(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    if (in.getProduct() != null) {
    	
    	final IMapper<ProductSupplementTypeDto,ProductSupplementType> mapper = getToEntityMapper(in.getProduct() .getClass(), ProductSupplementType.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	
    	ProductSupplementType entity = null;
    	entity = context.get(mapper.createEntityHash(in.getProduct()));
    	if(entity != null) {
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(ProductSupplementType.class, in.getProduct().getId());
    	if(entity != null) {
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
   * Same three-step resolution for the ws reference with the WebService mapper. An id that neither
   * the context nor the entity manager knows leads to a new WebService built from the DTO.
   */
  protected WebService toEntity_ws(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    if (in.getWs() != null) {
    	
    	final IMapper<WebServiceDto,WebService> mapper = getToEntityMapper(in.getWs() .getClass(), WebService.class);
    	if (mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	
    	WebService entity = null;
    	entity = context.get(mapper.createEntityHash(in.getWs()));
    	if(entity != null) {
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(WebService.class, in.getWs().getId());
    	if(entity != null) {
    		context.register(mapper.createEntityHash(in.getWs()), entity);
    		return entity;
    	}
    	entity = mapper.createEntity();
        mapper.mapToEntity(in.getWs(), entity, context);
        return entity;
    }
    return null;
  }
  
  /**
   * Converts the entity's reaction constant to the DTO WsResultReaction constant of the same name.
   * Null stays null, and an unmatched name throws IllegalArgumentException.
   */
  protected WsResultReaction toDto_reactionOnResult(final PositionSupplementType in, final MappingContext context) {
    if (in.getReactionOnResult() != null) {
    	return WsResultReaction.valueOf(in.getReactionOnResult().name());
    }
    return null;
  }
  
  /**
   * Reverse conversion into the fully qualified entity enum, again by constant name.
   */
  protected net.pelnono.app.pos.common.entities.WsResultReaction toEntity_reactionOnResult(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    if (in.getReactionOnResult() != null) {
    	return net.pelnono.app.pos.common.entities.WsResultReaction.valueOf(in.getReactionOnResult().name());
    }
    return null;
  }
  
  protected String toDto_source(final PositionSupplementType in, final MappingContext context) {
    return in.getSource();
  }
  
  protected String toEntity_source(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    return in.getSource();
  }
  
  protected String toDto_restrictedColumns(final PositionSupplementType in, final MappingContext context) {
    return in.getRestrictedColumns();
  }
  
  protected String toEntity_restrictedColumns(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    return in.getRestrictedColumns();
  }
  
  protected String toDto_restrictedToValues(final PositionSupplementType in, final MappingContext context) {
    return in.getRestrictedToValues();
  }
  
  protected String toEntity_restrictedToValues(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    return in.getRestrictedToValues();
  }
  
  protected List<CashPositionSupplDto> toDto_supplements(final PositionSupplementType in, final MappingContext context) {
    // TODO Please implement this mapping function for supplements
    return null;
  }
  
  /**
   * Synchronises the supplements collection. Unlike the to-one resolvers, the mapper is looked up
   * by the static CashPositionSupplDto class. The DTO's list is cast to IEntityMappingList, so a
   * list of another kind fails with ClassCastException, while a null list leaves the entity's
   * supplements untouched.
   */
  protected List<CashPositionSuppl> toEntity_supplements(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    
    final IMapper<CashPositionSupplDto,CashPositionSuppl> mapper = getToEntityMapper(CashPositionSupplDto.class, CashPositionSuppl.class);
    if (mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    final IEntityMappingList<CashPositionSupplDto> childsList = (IEntityMappingList<CashPositionSupplDto>)in.internalGetSupplements();
    if (childsList != null) {
    	// The list gets the child mapper and two callbacks, one passing a child to
    	// parentEntity.addToSupplements and the other to internalRemoveFromSupplements. The
    	// entity's collection is therefore changed only through those methods.
    	childsList.mapToEntity(mapper, child -> parentEntity.addToSupplements(child), child -> parentEntity.internalRemoveFromSupplements(child));
    }
    return null;
  }
  
  protected List<SystemproductDto> toDto_systemproducts(final PositionSupplementType in, final MappingContext context) {
    // TODO Please implement this mapping function for systemproducts
    return null;
  }
  
  /**
   * Same synchronisation for systemproducts, with the Systemproduct mapper and the
   * addToSystemproducts and internalRemoveFromSystemproducts callbacks.
   */
  protected List<Systemproduct> toEntity_systemproducts(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    
    final IMapper<SystemproductDto,Systemproduct> mapper = getToEntityMapper(SystemproductDto.class, Systemproduct.class);
    if (mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    final IEntityMappingList<SystemproductDto> childsList = (IEntityMappingList<SystemproductDto>)in.internalGetSystemproducts();
    if (childsList != null) {
    	childsList.mapToEntity(mapper, child -> parentEntity.addToSystemproducts(child), child -> parentEntity.internalRemoveFromSystemproducts(child));
    }
    return null;
  }
  
  protected List<MandatorySupplementDto> toDto_groups(final PositionSupplementType in, final MappingContext context) {
    // TODO Please implement this mapping function for groups
    return null;
  }
  
  /**
   * Same synchronisation for groups, whose elements are MandatorySupplement, through addToGroups
   * and internalRemoveFromGroups.
   */
  protected List<MandatorySupplement> toEntity_groups(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    
    final IMapper<MandatorySupplementDto,MandatorySupplement> mapper = getToEntityMapper(MandatorySupplementDto.class, MandatorySupplement.class);
    if (mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    final IEntityMappingList<MandatorySupplementDto> childsList = (IEntityMappingList<MandatorySupplementDto>)in.internalGetGroups();
    if (childsList != null) {
    	childsList.mapToEntity(mapper, child -> parentEntity.addToGroups(child), child -> parentEntity.internalRemoveFromGroups(child));
    }
    return null;
  }
  
  protected List<WeightSupplementDto> toDto_weights(final PositionSupplementType in, final MappingContext context) {
    // TODO Please implement this mapping function for weights
    return null;
  }
  
  /**
   * Same synchronisation for weights with the WeightSupplement mapper and the addToWeights and
   * internalRemoveFromWeights callbacks.
   */
  protected List<WeightSupplement> toEntity_weights(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    
    final IMapper<WeightSupplementDto,WeightSupplement> mapper = getToEntityMapper(WeightSupplementDto.class, WeightSupplement.class);
    if (mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    final IEntityMappingList<WeightSupplementDto> childsList = (IEntityMappingList<WeightSupplementDto>)in.internalGetWeights();
    if (childsList != null) {
    	childsList.mapToEntity(mapper, child -> parentEntity.addToWeights(child), child -> parentEntity.internalRemoveFromWeights(child));
    }
    return null;
  }
  
  protected List<ChangeReasonDto> toDto_reasons(final PositionSupplementType in, final MappingContext context) {
    // TODO Please implement this mapping function for reasons
    return null;
  }
  
  /**
   * Same synchronisation for reasons, whose elements are ChangeReason, through addToReasons and
   * internalRemoveFromReasons.
   */
  protected List<ChangeReason> toEntity_reasons(final PositionSupplementTypeDto in, final PositionSupplementType parentEntity, final MappingContext context) {
    
    final IMapper<ChangeReasonDto,ChangeReason> mapper = getToEntityMapper(ChangeReasonDto.class, ChangeReason.class);
    if (mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    final IEntityMappingList<ChangeReasonDto> childsList = (IEntityMappingList<ChangeReasonDto>)in.internalGetReasons();
    if (childsList != null) {
    	childsList.mapToEntity(mapper, child -> parentEntity.addToReasons(child), child -> parentEntity.internalRemoveFromReasons(child));
    }
    return null;
  }
  
	/**
	 * Abreviation is a String copied unchanged, null included, in both directions.
	 */
	protected String toDto_abreviation(PositionSupplementType in, MappingContext context) {
		return in.getAbreviation();
	}

	protected String toEntity_abreviation(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context) {
		return in.getAbreviation();
	}

	/**
	 * AddToPosview and isReference are returned as primitive boolean, so each setter always
	 * receives true or false.
	 */
	protected boolean toDto_addToPosview(PositionSupplementType in, MappingContext context) {
		return in.getAddToPosview();
	}

	protected boolean toEntity_addToPosview(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context) {
		return in.getAddToPosview();
	}

	/**
	 * AlternativeValueset, announcable and printAffixForSku are returned as primitive int and
	 * copied unchanged both ways.
	 */
	protected int toDto_alternativeValueset(PositionSupplementType in, MappingContext context) {
		return in.getAlternativeValueset();
	}

	protected int toEntity_alternativeValueset(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context) {
		return in.getAlternativeValueset();
	}

	protected int toDto_announcable(PositionSupplementType in, MappingContext context) {
		return in.getAnnouncable();
	}

	protected int toEntity_announcable(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context) {
		return in.getAnnouncable();
	}

	protected boolean toDto_isReference(PositionSupplementType in, MappingContext context) {
		return in.getIsReference();
	}

	protected boolean toEntity_isReference(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context) {
		return in.getIsReference();
	}

	protected int toDto_printAffixForSku(PositionSupplementType in, MappingContext context) {
		return in.getPrintAffixForSku();
	}

	protected int toEntity_printAffixForSku(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context) {
		return in.getPrintAffixForSku();
	}

  /**
   * The DTO-side key passes PositionSupplementTypeDto.class together with the object, which
   * mapToDTO supplies as the entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(PositionSupplementTypeDto.class, in);
  }
  
  /**
   * The entity-side key always passes PositionSupplementType.class, whether it is given a DTO or
   * an entity. MapToEntity and the reference resolvers both call it with the DTO, which is why
   * their keys agree.
   */
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(PositionSupplementType.class, in);
  }
}
