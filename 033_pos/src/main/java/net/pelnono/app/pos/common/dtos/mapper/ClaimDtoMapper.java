/*
 * Converts between Claim entities and ClaimDto objects, with one MappingContext shared by every
 * nested step so that objects mapped once are reused. mapToDTO copies only the basic fields,
 * starting with delayd, after the base class has run. mapToEntity also resolves five references
 * (owner, customer, slip, invoice) and merges the targets and payments child lists. Each reference
 * is updated only when the DTO marks it resolved, and is looked up in the context first, then in
 * the entity manager by id, and only then created new. Both public map methods reject a null
 * context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.OwnerDto;
import net.pelnono.app.pos.common.entities.Owner;
import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimPaymentDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.InvoiceheadDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ClaimPayment;
import net.pelnono.app.pos.common.entities.ClaimSelection;
import net.pelnono.app.pos.common.entities.Invoicehead;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let subtypes of ClaimDto and Claim use this mapper, but createEntity and
 * createDto always build the base types.
 */
@SuppressWarnings("all")
public class ClaimDtoMapper<DTO extends ClaimDto, ENTITY extends Claim> extends BaseUUIDDtoMapper<DTO, ENTITY> {

  @Override
  public Claim createEntity() {
    return new Claim();
  }
  
  @Override
  public ClaimDto createDto() {
    return new ClaimDto();
  }
  
  @Override
  public void mapToDTO(ClaimDto dto, Claim entity, MappingContext context) {
    if(context == null) {
      // A null context fails at once, because every registration and nested lookup below depends
      // on it.
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The DTO is registered under the entity's key before super.mapToDTO and the field copies, so
    // any lookup in the context for the rest of this call finds this DTO.
    context.register(createDtoHash(entity), dto);
    
    super.mapToDTO(dto, entity, context);
		// delayd is copied first, ahead of the other basic fields; the order of these setters does
		// not affect the result, since each reads only the entity.
		dto.setDelayd(toDto_delayd(entity, context));
    
    dto.setReference(toDto_reference(entity, context));
    dto.setType(toDto_type(entity, context));
    dto.setDateOfDocument(toDto_dateOfDocument(entity, context));
    dto.setAmount(toDto_amount(entity, context));
    dto.setReduction(toDto_reduction(entity, context));
    dto.setAdvance(toDto_advance(entity, context));
    dto.setPayed(toDto_payed(entity, context));
    dto.setSelector(toDto_selector(entity, context));
    dto.setAtOnce(toDto_atOnce(entity, context));
    dto.setImediate(toDto_imediate(entity, context));
    dto.setStatus(toDto_status(entity, context));
    // No references or collections are set on the DTO here; owner, customer, slip, invoice,
    // targets and payments stay as the DTO had them.
    dto.setAltRef(toDto_altRef(entity, context));
    
  }
  
  @Override
   public void mapToEntity(ClaimDto dto, Claim entity, MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The entity is keyed by a hash of the DTO, which is how the reference helpers in this
    // document look up entities, so a later lookup for this same DTO in the context returns this
    // instance; the DTO is also recorded as the mapping root.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    super.mapToEntity(dto, entity, context);
		entity.setDelayd(toEntity_delayd(dto, entity, context));
		// Example: a DTO mapped back without its owner ever being resolved has the flag false, so
		// the entity keeps its existing owner instead of having it set to null.
		if (dto.is$$ownerResolved()) {
			entity.setOwner(toEntity_owner(dto, entity, context));
		}
    
    if (dto.is$$customerResolved()) {
        entity.setCustomer( this.toEntity_customer(dto, entity, context));
    }
    
    // Basic fields are copied without any check, so a null reference, dateOfDocument, amount,
    // reduction, advance, imediate or altRef in the DTO clears that value on the entity.
    entity.setReference( this.toEntity_reference(dto, entity, context));
    
    entity.setType( this.toEntity_type(dto, entity, context));
    
    entity.setDateOfDocument( this.toEntity_dateOfDocument(dto, entity, context));
    
    entity.setAmount( this.toEntity_amount(dto, entity, context));
    
    entity.setReduction( this.toEntity_reduction(dto, entity, context));
    
    entity.setAdvance( this.toEntity_advance(dto, entity, context));
    
    entity.setPayed( this.toEntity_payed(dto, entity, context));
    
    if (dto.is$$slipResolved()) {
        entity.setSlip( this.toEntity_slip(dto, entity, context));
    }
    
    // Called for its effect only; the targets list is merged into the entity through its add and
    // remove methods, and the return value is ignored.
    this.toEntity_targets(dto, entity, context);
    
    entity.setSelector( this.toEntity_selector(dto, entity, context));
    
    entity.setAtOnce( this.toEntity_atOnce(dto, entity, context));
    
    entity.setImediate( this.toEntity_imediate(dto, entity, context));
    
    entity.setStatus( this.toEntity_status(dto, entity, context));
    
    entity.setAltRef( this.toEntity_altRef(dto, entity, context));
    
    if (dto.is$$invoiceResolved()) {
        entity.setInvoice( this.toEntity_invoice(dto, entity, context));
    }
    
    // Payments are merged last, after all basic fields and references of the entity have been set.
    this.toEntity_payments(dto, entity, context);
    
  }
  
  protected Mcustomer toEntity_customer(final ClaimDto  in, final Claim parentEntity, final MappingContext context) {
    
    if (in.getCustomer() != null) {
      // The mapper is chosen by the customer DTO's runtime class, so a subclass DTO uses the
      // mapper registered for it; a missing mapper raises IllegalStateException.
      IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(((Object)in.getCustomer()).getClass(), Mcustomer.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      Mcustomer entity = null;
      // The context cache is checked first, so the same customer DTO met twice in one mapping run
      // gives one Mcustomer instance.
      entity = (Mcustomer) context.get(mapper.createEntityHash(in.getCustomer())); 
      if(entity != null) {
        return entity;  
      }
      // On a cache miss the entity manager is searched by the DTO's id; a hit is registered so
      // later references in this context use the cache.
      entity = (Mcustomer)context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      // Only when both lookups miss is a new Mcustomer built and filled by the child mapper with
      // the same context, so its own references resolve the same way.
      mapper.mapToEntity(in.getCustomer(), entity, context);
      return entity;
    }
    // A null customer gives null, which mapToEntity stores only if the reference is resolved.
    return null;
    
  }
  
  // BASIC, ENUM -BEGIN
  
  protected String toDto_reference(final Claim in, final MappingContext context) {
    return in.getReference();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toEntity_reference(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getReference();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected int toDto_type(final Claim in, final MappingContext context) {
    return in.getType();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected int toEntity_type(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getType();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Date toDto_dateOfDocument(final Claim in, final MappingContext context) {
    return in.getDateOfDocument();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Date toEntity_dateOfDocument(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getDateOfDocument();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Double toDto_amount(final Claim in, final MappingContext context) {
    // amount, reduction and imediate are Double objects in both directions, so null passes through
    // unchanged, while type, status, selector, payed, atOnce and delayd are primitives.
    return in.getAmount();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Double toEntity_amount(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getAmount();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Double toDto_reduction(final Claim in, final MappingContext context) {
    return in.getReduction();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Double toEntity_reduction(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getReduction();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toDto_advance(final Claim in, final MappingContext context) {
    return in.getAdvance();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toEntity_advance(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getAdvance();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected boolean toDto_payed(final Claim in, final MappingContext context) {
    return in.getPayed();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected boolean toEntity_payed(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getPayed();
  }
  
  // BASIC, ENUM -END
  
  
  protected CashSlip toEntity_slip(final ClaimDto  in, final Claim parentEntity, final MappingContext context) {
    
    if (in.getSlip() != null) {
      // Same three-step lookup as toEntity_customer, for the CashSlip reference.
      IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(((Object)in.getSlip()).getClass(), CashSlip.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      CashSlip entity = null;
      entity = (CashSlip) context.get(mapper.createEntityHash(in.getSlip())); 
      if(entity != null) {
        return entity;  
      }
      entity = (CashSlip)context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getSlip()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getSlip(), entity, context);
      return entity;
    }
    return null;
    
  }
  
  
  
  protected java.util.List<ClaimSelectionDto> toDto_targets(final Claim in, final MappingContext context) {
    // Returns null and is not called by mapToDTO, so targets never reach the DTO through this
    // mapper.
    return null;
  }
  	
  
  protected java.util.List<ClaimSelection> toEntity_targets(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
     	
     // The child mapper is looked up by the declared ClaimSelectionDto class, not by each child's
     // runtime class as the single references are.
     IMapper<ClaimSelectionDto, ClaimSelection> mapper = getToEntityMapper(ClaimSelectionDto.class, ClaimSelection.class);
     if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
     }
     
     IEntityMappingList<ClaimSelectionDto> childsList = (IEntityMappingList<ClaimSelectionDto>)in.internalGetTargets();
     if(childsList != null) {
        // The list's mapToEntity applies its changes only through the two callbacks, addToTargets
        // and internalRemoveFromTargets; a null list skips the merge and leaves the entity's
        // targets as they are.
        childsList.mapToEntity(mapper, 
           child ->{parentEntity.addToTargets((ClaimSelection)child);}, 
           child -> {parentEntity.internalRemoveFromTargets((ClaimSelection)child);});
     }
     return null;
     
     
  }
  
  
  // BASIC, ENUM -BEGIN
  
  protected long toDto_selector(final Claim in, final MappingContext context) {
    return in.getSelector();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected long toEntity_selector(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getSelector();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected boolean toDto_atOnce(final Claim in, final MappingContext context) {
    return in.getAtOnce();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected boolean toEntity_atOnce(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getAtOnce();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Double toDto_imediate(final Claim in, final MappingContext context) {
    return in.getImediate();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected Double toEntity_imediate(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getImediate();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected int toDto_status(final Claim in, final MappingContext context) {
    return in.getStatus();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected int toEntity_status(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getStatus();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toDto_altRef(final Claim in, final MappingContext context) {
    return in.getAltRef();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toEntity_altRef(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
    return in.getAltRef();
  }
  
  // BASIC, ENUM -END
  
  
  protected Invoicehead toEntity_invoice(final ClaimDto  in, final Claim parentEntity, final MappingContext context) {
    
    if (in.getInvoice() != null) {
      // Same three-step lookup as toEntity_customer, for the Invoicehead reference.
      IMapper<InvoiceheadDto, Invoicehead> mapper = getToEntityMapper(((Object)in.getInvoice()).getClass(), Invoicehead.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      Invoicehead entity = null;
      entity = (Invoicehead) context.get(mapper.createEntityHash(in.getInvoice())); 
      if(entity != null) {
        return entity;  
      }
      entity = (Invoicehead)context.findEntityByEntityManager(Invoicehead.class, in.getInvoice().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getInvoice()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getInvoice(), entity, context);
      return entity;
    }
    return null;
    
  }
  
  
  
  protected java.util.List<ClaimPaymentDto> toDto_payments(final Claim in, final MappingContext context) {
    // Returns null and is not called by mapToDTO, so payments are not copied into the DTO here.
    return null;
  }
  	
  
  protected java.util.List<ClaimPayment> toEntity_payments(final ClaimDto in, final Claim parentEntity, final MappingContext context) {
     	
     // Payments are merged like targets, with a mapper looked up by the declared ClaimPaymentDto
     // class and the entity changed through addToPayments and internalRemoveFromPayments.
     IMapper<ClaimPaymentDto, ClaimPayment> mapper = getToEntityMapper(ClaimPaymentDto.class, ClaimPayment.class);
     if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
     }
     
     IEntityMappingList<ClaimPaymentDto> childsList = (IEntityMappingList<ClaimPaymentDto>)in.internalGetPayments();
     if(childsList != null) {
        childsList.mapToEntity(mapper, 
           child ->{parentEntity.addToPayments((ClaimPayment)child);}, 
           child -> {parentEntity.internalRemoveFromPayments((ClaimPayment)child);});
     }
     return null;
     
     
  }
  
  
  
	protected boolean toDto_delayd(Claim in, MappingContext context) {
		// delayd is a primitive boolean both ways and is copied unconditionally in each direction.
		return in.getDelayd();
	}

	protected boolean toEntity_delayd(ClaimDto in, Claim parentEntity, MappingContext context) {
		return in.getDelayd();
	}

	protected Owner toEntity_owner(ClaimDto in, Claim parentEntity, MappingContext context) {
		if (in.getOwner() != null) {
			// This uses the owner DTO's runtime class without the Object cast the other helpers
			// use; the lookup order is the same: context, then entity manager, then a new entity.
			IMapper<OwnerDto, Owner> mapper = getToEntityMapper(in.getOwner().getClass(), Owner.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Owner entity = (Owner) context.get(mapper.createEntityHash(in.getOwner()));
			if (entity != null) {
				return entity;
			}
			entity = (Owner) context.findEntityByEntityManager(Owner.class, in.getOwner().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getOwner()), entity);
				return entity;
			}
			// The cast to Owner is needed because the mapper's createEntity is typed through
			// IMapper; the new entity is then filled by the child mapper with the shared context.
			entity = (Owner) mapper.createEntity();
			mapper.mapToEntity(in.getOwner(), entity, context);
			return entity;
		}
		return null;
	}

  @Override
  public String createDtoHash(Object in) {
    // The key is built by HashUtil from ClaimDto.class and the passed object; mapToDTO passes the
    // entity here.
    return HashUtil.createObjectWithIdHash(ClaimDto.class, in);
  }
  
  @Override
  public String createEntityHash(Object in) {
    // The key is built from Claim.class and the passed object; mapToEntity passes the DTO,
    // matching how reference helpers hash a referenced DTO before calling context.get.
    return HashUtil.createObjectWithIdHash(Claim.class, in);
  }
}
