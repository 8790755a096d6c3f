/*
 * Copies the fields of an analyzed-slip entity to its DTO and back, registering each object in the
 * MappingContext under a class-plus-object hash so that an object met again in the same pass
 * resolves to the instance already built. Both mapToDTO and mapToEntity need a non-null context.
 * Each initializes the DTO from the entity, registers, lets the superclass map its own fields,
 * then copies every scalar field through its own small protected toDto_/toEntity_ hook. Going to
 * the entity, the slip analysis, slip and cashier references are resolved from the context cache,
 * the entity manager or a fresh nested mapping. The claims list is merged into the entity through
 * its add and remove methods.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ClaimPaymentDto;
import net.pelnono.app.pos.common.dtos.SlipAnalysisDto;
import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.ClaimPayment;
import net.pelnono.app.pos.common.entities.SlipAnalysis;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class AnalizedSlipDtoMapper<DTO extends AnalizedSlipDto, ENTITY extends AnalizedSlip> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  /**
   * Creates a new entity instance. Don't set any attributes values here.
   * It is best practice to put as much logic as possible into the mapToEntity method .
   */
  public AnalizedSlip createEntity() {
    return new AnalizedSlip();
  }
  
  public AnalizedSlipDto createDto() {
    return new AnalizedSlipDto();
  }
  
  /**
   * Maps the entity to the dto.
   */
  public void mapToDTO(final AnalizedSlipDto dto, final AnalizedSlip entity, final MappingContext context) {
    // The context is required because the lookups and registrations below all go through it; a
    // null context is rejected before the DTO is touched.
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is keyed by createDtoHash of the entity, so a later lookup with the same entity in
    // this context returns this DTO instead of building a second one.
    context.register(createDtoHash(entity), dto);
    // The superclass fills its inherited fields first; the setters below then add the fields
    // declared for this type.
    super.mapToDTO(dto, entity, context);
    dto.setAmount(toDto_amount(entity, context));
    dto.setCash(toDto_cash(entity, context));
    dto.setTerminal(toDto_terminal(entity, context));
    dto.setVoucher(toDto_voucher(entity, context));
    dto.setReturned(toDto_returned(entity, context));
    dto.setForward(toDto_forward(entity, context));
    dto.setCharge(toDto_charge(entity, context));
    dto.setDeliver(toDto_deliver(entity, context));
    dto.setPartialSlip(toDto_partialSlip(entity, context));
    dto.setReference(toDto_reference(entity, context));
    dto.setVwBusinessDay(toDto_vwBusinessDay(entity, context));
    dto.setVwRegister(toDto_vwRegister(entity, context));
    dto.setVwDrawer(toDto_vwDrawer(entity, context));
    dto.setVwCashier(toDto_vwCashier(entity, context));
    dto.setVwTimestamp(toDto_vwTimestamp(entity, context));
    dto.setVwSerial(toDto_vwSerial(entity, context));
    dto.setVwAccount(toDto_vwAccount(entity, context));
    dto.setVwCustomer(toDto_vwCustomer(entity, context));
    dto.setVwAmount(toDto_vwAmount(entity, context));
    dto.setVwTotal(toDto_vwTotal(entity, context));
    dto.setTotal(toDto_total(entity, context));
    dto.setNum(toDto_num(entity, context));
    dto.setOrdering(toDto_ordering(entity, context));
  }
  
  /**
   * Maps the dto to the entity.
   */
  public void mapToEntity(final AnalizedSlipDto dto, final AnalizedSlip entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // Registering the entity under the DTO's hash before any reference is mapped lets a nested
    // mapping that leads back to this DTO find this entity through context.get. Without it, a
    // cycle would build a duplicate entity or recurse without end.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    // A reference is only written when the DTO marks it resolved; an unresolved reference leaves
    // the entity's current value in place rather than replacing it with null.
    if(dto.is$$slipAnalysisResolved()) {
    	
    	entity.setSlipAnalysis(toEntity_slipAnalysis(dto, entity, context));
    }
    if(dto.is$$slipResolved()) {
    	
    	entity.setSlip(toEntity_slip(dto, entity, context));
    }
    if(dto.is$$cashierResolved()) {
    	
    	entity.setCashier(toEntity_cashier(dto, entity, context));
    }
    // Plain values are copied unconditionally, so a default in the DTO, such as 0.0 or null,
    // overwrites whatever the entity held.
    entity.setAmount(toEntity_amount(dto, entity, context));
    entity.setCash(toEntity_cash(dto, entity, context));
    entity.setTerminal(toEntity_terminal(dto, entity, context));
    entity.setVoucher(toEntity_voucher(dto, entity, context));
    entity.setReturned(toEntity_returned(dto, entity, context));
    entity.setForward(toEntity_forward(dto, entity, context));
    entity.setCharge(toEntity_charge(dto, entity, context));
    entity.setDeliver(toEntity_deliver(dto, entity, context));
    entity.setPartialSlip(toEntity_partialSlip(dto, entity, context));
    entity.setReference(toEntity_reference(dto, entity, context));
    entity.setVwBusinessDay(toEntity_vwBusinessDay(dto, entity, context));
    entity.setVwRegister(toEntity_vwRegister(dto, entity, context));
    entity.setVwDrawer(toEntity_vwDrawer(dto, entity, context));
    entity.setVwCashier(toEntity_vwCashier(dto, entity, context));
    entity.setVwTimestamp(toEntity_vwTimestamp(dto, entity, context));
    entity.setVwSerial(toEntity_vwSerial(dto, entity, context));
    entity.setVwAccount(toEntity_vwAccount(dto, entity, context));
    entity.setVwCustomer(toEntity_vwCustomer(dto, entity, context));
    entity.setVwAmount(toEntity_vwAmount(dto, entity, context));
    entity.setVwTotal(toEntity_vwTotal(dto, entity, context));
    entity.setTotal(toEntity_total(dto, entity, context));
    entity.setNum(toEntity_num(dto, entity, context));
    entity.setOrdering(toEntity_ordering(dto, entity, context));
    // Claims are mapped last and the return value is ignored, because the children are attached to
    // and detached from the entity through callbacks inside the call.
    toEntity_claims(dto, entity, context);
  }
  
  /**
   * Resolves the referenced analysis in three steps: a null DTO reference gives null, then the
   * context cache is tried, then the entity manager by id, and only then is a new entity created
   * and mapped. The mapper is chosen from the runtime class of the nested DTO, so a DTO subclass
   * gets its own mapper; if none is registered the call throws IllegalStateException.
   */
  protected SlipAnalysis toEntity_slipAnalysis(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    if (in.getSlipAnalysis() != null) {
    	@SuppressWarnings("unchecked")
    	IMapper<SlipAnalysisDto, SlipAnalysis> mapper = (IMapper<SlipAnalysisDto, SlipAnalysis>) getToEntityMapper(in.getSlipAnalysis().getClass(), SlipAnalysis.class);
    	if(mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	
    
    
    	SlipAnalysis entity = null;
    
    	
    	// check for a cycle and return the already mapped entity
    	entity = (SlipAnalysis) context.get(mapper.createEntityHash(in.getSlipAnalysis()));
    	if(entity != null) {
    		return entity;
    	}
    	
    	
    	// try to find the entity by its id
	
    	entity = (SlipAnalysis) context.findEntityByEntityManager(SlipAnalysis.class, in.getSlipAnalysis().getId());
    	// An entity loaded by id is registered under the DTO's hash, so a second reference to the
    	// same DTO in this pass takes the cache hit above and skips the lookup.
    	if(entity != null) {
    		// found by the entity manager
    		context.register(mapper.createEntityHash(in.getSlipAnalysis()), entity);
    		return entity;
    	}
    	
    	// This branch creates a new entity and makes no register call of its own; the nested
    	// mapper's mapToEntity receives the same context.
    	entity = (SlipAnalysis) mapper.createEntity();
    	mapper.mapToEntity(in.getSlipAnalysis(), entity, context);
    	return entity;
    	
    	
    }
    return null;
  }
  
  /**
   * Same three-step resolution as the analysis reference, for the slip: cache, then entity manager
   * by id, then a new entity from the nested mapper; a missing mapper throws
   * IllegalStateException.
   */
  protected CashSlip toEntity_slip(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    if (in.getSlip() != null) {
    	@SuppressWarnings("unchecked")
    	IMapper<CashSlipDto, CashSlip> mapper = (IMapper<CashSlipDto, CashSlip>) getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
    	if(mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	
    
    
    	CashSlip entity = null;
    
    	
    	// check for a cycle and return the already mapped entity
    	entity = (CashSlip) context.get(mapper.createEntityHash(in.getSlip()));
    	if(entity != null) {
    		return entity;
    	}
    	
    	
    	// try to find the entity by its id
	
    	entity = (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
    	if(entity != null) {
    		// found by the entity manager
    		context.register(mapper.createEntityHash(in.getSlip()), entity);
    		return entity;
    	}
    	
    	entity = (CashSlip) mapper.createEntity();
    	mapper.mapToEntity(in.getSlip(), entity, context);
    	return entity;
    	
    	
    }
    return null;
  }
  
  /**
   * Same three-step resolution for the cashier: the context cache by the cashier DTO's hash, then
   * the entity manager by its id, then a new Cashier filled by the nested mapper.
   */
  protected Cashier toEntity_cashier(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    if (in.getCashier() != null) {
    	@SuppressWarnings("unchecked")
    	IMapper<CashierDto, Cashier> mapper = (IMapper<CashierDto, Cashier>) getToEntityMapper(in.getCashier().getClass(), Cashier.class);
    	if(mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	
    
    
    	Cashier entity = null;
    
    	
    	// check for a cycle and return the already mapped entity
    	entity = (Cashier) context.get(mapper.createEntityHash(in.getCashier()));
    	if(entity != null) {
    		return entity;
    	}
    	
    	
    	// try to find the entity by its id
	
    	entity = (Cashier) context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
    	if(entity != null) {
    		// found by the entity manager
    		context.register(mapper.createEntityHash(in.getCashier()), entity);
    		return entity;
    	}
    	
    	entity = (Cashier) mapper.createEntity();
    	mapper.mapToEntity(in.getCashier(), entity, context);
    	return entity;
    	
    	
    }
    return null;
  }
  
  /**
   * Each scalar field has its own pair of hooks, so a subclass can override one direction of one
   * field without touching the rest; doubles are copied as they are, with no rounding.
   */
  protected double toDto_amount(final AnalizedSlip in, final MappingContext context) {
    return in.getAmount();
  }
  
  protected double toEntity_amount(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getAmount();
  }
  
  protected double toDto_cash(final AnalizedSlip in, final MappingContext context) {
    return in.getCash();
  }
  
  protected double toEntity_cash(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getCash();
  }
  
  protected double toDto_terminal(final AnalizedSlip in, final MappingContext context) {
    return in.getTerminal();
  }
  
  protected double toEntity_terminal(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getTerminal();
  }
  
  protected double toDto_voucher(final AnalizedSlip in, final MappingContext context) {
    return in.getVoucher();
  }
  
  protected double toEntity_voucher(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getVoucher();
  }
  
  protected double toDto_returned(final AnalizedSlip in, final MappingContext context) {
    return in.getReturned();
  }
  
  protected double toEntity_returned(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getReturned();
  }
  
  protected double toDto_forward(final AnalizedSlip in, final MappingContext context) {
    return in.getForward();
  }
  
  protected double toEntity_forward(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getForward();
  }
  
  protected double toDto_charge(final AnalizedSlip in, final MappingContext context) {
    return in.getCharge();
  }
  
  protected double toEntity_charge(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getCharge();
  }
  
  protected double toDto_deliver(final AnalizedSlip in, final MappingContext context) {
    return in.getDeliver();
  }
  
  protected double toEntity_deliver(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getDeliver();
  }
  
  /**
   * Strings pass through as references, so null stays null and an empty string stays empty.
   */
  protected String toDto_partialSlip(final AnalizedSlip in, final MappingContext context) {
    return in.getPartialSlip();
  }
  
  protected String toEntity_partialSlip(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getPartialSlip();
  }
  
  protected String toDto_reference(final AnalizedSlip in, final MappingContext context) {
    return in.getReference();
  }
  
  protected String toEntity_reference(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getReference();
  }
  
  /**
   * The date is handed over as the getter returns it; no copy is made here.
   */
  protected Date toDto_vwBusinessDay(final AnalizedSlip in, final MappingContext context) {
    return in.getVwBusinessDay();
  }
  
  protected Date toEntity_vwBusinessDay(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwBusinessDay();
  }
  
  protected String toDto_vwRegister(final AnalizedSlip in, final MappingContext context) {
    return in.getVwRegister();
  }
  
  protected String toEntity_vwRegister(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwRegister();
  }
  
  protected String toDto_vwDrawer(final AnalizedSlip in, final MappingContext context) {
    return in.getVwDrawer();
  }
  
  protected String toEntity_vwDrawer(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwDrawer();
  }
  
  protected String toDto_vwCashier(final AnalizedSlip in, final MappingContext context) {
    return in.getVwCashier();
  }
  
  protected String toEntity_vwCashier(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwCashier();
  }
  
  protected String toDto_vwTimestamp(final AnalizedSlip in, final MappingContext context) {
    return in.getVwTimestamp();
  }
  
  protected String toEntity_vwTimestamp(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwTimestamp();
  }
  
  protected String toDto_vwSerial(final AnalizedSlip in, final MappingContext context) {
    return in.getVwSerial();
  }
  
  protected String toEntity_vwSerial(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwSerial();
  }
  
  /**
   * The account is a long in both entity and DTO, so no narrowing happens in either direction.
   */
  protected long toDto_vwAccount(final AnalizedSlip in, final MappingContext context) {
    return in.getVwAccount();
  }
  
  protected long toEntity_vwAccount(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwAccount();
  }
  
  protected String toDto_vwCustomer(final AnalizedSlip in, final MappingContext context) {
    return in.getVwCustomer();
  }
  
  protected String toEntity_vwCustomer(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getVwCustomer();
  }
  
  protected double toDto_vwAmount(final AnalizedSlip in, final MappingContext context) {
    return in.getVwAmount();
  }
  
  protected double toEntity_vwAmount(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getVwAmount();
  }
  
  protected double toDto_vwTotal(final AnalizedSlip in, final MappingContext context) {
    return in.getVwTotal();
  }
  
  protected double toEntity_vwTotal(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getVwTotal();
  }
  
  protected double toDto_total(final AnalizedSlip in, final MappingContext context) {
    return in.getTotal();
  }
  
  protected double toEntity_total(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getTotal();
  }
  
  /**
   * num is an int on both sides and is copied without a range check.
   */
  protected int toDto_num(final AnalizedSlip in, final MappingContext context) {
    return in.getNum();
  }
  
  protected int toEntity_num(final AnalizedSlipDto in, final AnalizedSlip parentEntity, final MappingContext context) {
    return in.getNum();
  }
  
  protected String toDto_ordering(final AnalizedSlip in, final MappingContext context) {
    return in.getOrdering();
  }
  
  protected String toEntity_ordering(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    return in.getOrdering();
  }
  
  protected List<ClaimPaymentDto> toDto_claims(final AnalizedSlip in, final MappingContext context) {
    return null;
  }
  
  /**
   * The mapper is looked up for the declared ClaimPaymentDto class, not for each child's runtime
   * class. A missing mapper throws even when the DTO holds no claims list.
   */
  protected List<ClaimPayment> toEntity_claims(final AnalizedSlipDto in, final AnalizedSlip parentEntity,
      final MappingContext context) {
    @SuppressWarnings("unchecked")
    IMapper<ClaimPaymentDto, ClaimPayment> mapper = (IMapper<ClaimPaymentDto, ClaimPayment>) getToEntityMapper(ClaimPaymentDto.class, ClaimPayment.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    	
    
    
    // DTO TO ENTITY
    // children are attached and detached by the parent's add and remove methods
    @SuppressWarnings("unchecked")
    IEntityMappingList<ClaimPaymentDto> childsList = (IEntityMappingList<ClaimPaymentDto>) in.internalGetClaims();
    // A null list leaves the entity's claims untouched rather than clearing them.
    if(childsList != null) {
    	// The list receives the child mapper plus two callbacks. One casts a mapped child to
    	// ClaimPayment and adds it with addToClaims; the other removes it with
    	// internalRemoveFromClaims. The parent entity's own collection methods therefore do all
    	// attaching and detaching.
    	childsList.mapToEntity(mapper, claim->parentEntity.addToClaims((ClaimPayment) claim), claim->parentEntity.internalRemoveFromClaims((ClaimPayment) claim));
    }

    // Callers always get null; the result lives in parentEntity's claims.
    return null;
  }
  
  /**
   * The key combines the AnalizedSlipDto class with the given object; mapToDTO passes the entity
   * here.
   */
  public String createDtoHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(AnalizedSlipDto.class, in);
  }
  
  /**
   * The entity-side key uses the AnalizedSlip class with the given object; mapToEntity passes the
   * DTO, so the same DTO always yields the same key in one context, and the different class keeps
   * it apart from the DTO-side key.
   */
  public String createEntityHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(AnalizedSlip.class, in);
  }
}
