/*
 * Copies customer-deposit data between CustomerDeposit and CustomerDepositDto, with the superclass
 * mapper covering inherited fields. Both directions require a MappingContext and register the
 * target in it before field mapping, so cyclic graphs reuse one object. Both directions copy the
 * scalar fields withdrawn, businessYear, deposit, used, determined and dkname. The entity
 * direction also links the customer when the DTO marks it as resolved. It pushes the withdrawals
 * and chargings child lists into the entity through their list objects and the CashSlip and
 * DepositCharge mappers.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CustomerDepositDto;
import net.pelnono.app.pos.common.dtos.DepositChargeDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CustomerDeposit;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CustomerDepositDtoMapper<DTO extends CustomerDepositDto, ENTITY extends CustomerDeposit> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  
  public CustomerDeposit createEntity() {
    return new CustomerDeposit();
  }
  
  
  public CustomerDepositDto createDto() {
    return new CustomerDepositDto();
  }
  
  
  public void mapToDTO(final CustomerDepositDto dto, final CustomerDeposit in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
     
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // Registered before super.mapToDTO, so any nested path back to this deposit gets this DTO.
    context.register(createDtoHash(in), dto);

    // -------------
    // map inherited features 
    
    super.mapToDTO(dto, in, context);  
		// withdrawn is set right after the inherited fields and before the own features, on both
		// sides of the mapping.
		dto.setWithdrawn(toDto_withdrawn(in, context));
    // -------------
    // map own features
    
    dto.setBusinessYear(toDto_businessYear(in, context));
    dto.setDeposit(toDto_deposit(in, context));
    dto.setUsed(toDto_used(in, context));
    dto.setDetermined(toDto_determined(in, context));
    dto.setDkname(toDto_dkname(in, context));
  }
  
  
  public void mapToEntity(final CustomerDepositDto dto, final CustomerDeposit in, final MappingContext context) {
    // context may not be null
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    // make sure that deep mapping works fine for entity graphs with cycles!
    dto.initialize(in);
    // Keyed by the DTO's entity hash, so other mappers that resolve a reference to this deposit
    // during the same run find this instance.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    // -------------
    // map inherited features 
    
    super.mapToEntity(dto, in, context);  // -------------
		in.setWithdrawn(toEntity_withdrawn(dto, in, context));
    // map own features
    
    if(dto.is$$customerResolved()) {
    // An unresolved customer leaves the entity's customer unchanged, while a resolved null
    // customer clears it.
    in.setCustomer(toEntity_customer(dto, in, context));
    }
    in.setBusinessYear(toEntity_businessYear(dto, in, context));
    in.setDeposit(toEntity_deposit(dto, in, context));
    in.setUsed(toEntity_used(dto, in, context));
    in.setDetermined(toEntity_determined(dto, in, context));
    // Both child-list helpers change the entity through add and remove callbacks and return null,
    // so their results are not used here.
    toEntity_withdrawals(dto, in, context);
    toEntity_chargings(dto, in, context);
    in.setDkname(toEntity_dkname(dto, in, context));
  }
  
  
  /**
   * Resolution order is the context, then the entity manager by the customer DTO's id, then a new
   * Mcustomer mapped from the DTO. The mapper, chosen by the DTO's runtime class, must exist
   * before any lookup.
   */
  protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_customer(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    if (in.getCustomer() != null) {
      
      IMapper<McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), net.pelnono.app.pos.common.entities.Mcustomer.class);
      if (mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      
      net.pelnono.app.pos.common.entities.Mcustomer entity = null;
      
      // check on cycles
      entity = (net.pelnono.app.pos.common.entities.Mcustomer) context.get(mapper.createEntityHash(in.getCustomer()));
      if (entity != null) {
        return entity;
      }
      
      // if it is a compound and has an id it might be a lazy reference
      entity = (net.pelnono.app.pos.common.entities.Mcustomer) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mcustomer.class, in.getCustomer().getId());
      if (entity != null) {
        // Caching the loaded customer lets a repeated reference in this run return at the context
        // check.
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      
      entity = (net.pelnono.app.pos.common.entities.Mcustomer) mapper.createEntity();
      mapper.mapToEntity(in.getCustomer(), entity, context);
      
      return entity;
    }
    return null;
  }
  
  
  protected int toDto_businessYear(final CustomerDeposit in, final MappingContext context) {
    
    return in.getBusinessYear();
    
  }
  
  
  protected int toEntity_businessYear(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    
    return in.getBusinessYear();
    
  }
  
  
  protected double toDto_deposit(final CustomerDeposit in, final MappingContext context) {
    
    return in.getDeposit();
    
  }
  
  
  protected double toEntity_deposit(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    
    return in.getDeposit();
    
  }
  
  
  protected double toDto_used(final CustomerDeposit in, final MappingContext context) {
    
    return in.getUsed();
    
  }
  
  
  protected double toEntity_used(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    
    return in.getUsed();
    
  }
  
  
  protected Date toDto_determined(final CustomerDeposit in, final MappingContext context) {
    
    return in.getDetermined();
    
  }
  
  
  protected Date toEntity_determined(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    
    return in.getDetermined();
    
  }
  
  
  protected List<CashSlipDto> toDto_withdrawals(final CustomerDeposit in, final MappingContext context) {
    
    return null;
    
  }
  
  
  /**
   * Applies the DTO's withdrawals list to the parent entity. The list receives the CashSlip mapper
   * and two callbacks: one adds a mapped CashSlip through addToWithdrawals and the other removes
   * it through internalRemoveFromWithdrawals.
   */
  protected List<net.pelnono.app.pos.common.entities.CashSlip> toEntity_withdrawals(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    
    // The mapper is looked up for the fixed CashSlipDto class, not each child's runtime class, and
    // it is required even when the DTO has no withdrawals list.
    IMapper<CashSlipDto, net.pelnono.app.pos.common.entities.CashSlip> mapper = getToEntityMapper(CashSlipDto.class, net.pelnono.app.pos.common.entities.CashSlip.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    // The list returned by internalGetWithdrawals has to be an IEntityMappingList, or the cast
    // throws ClassCastException.
    IEntityMappingList<CashSlipDto> childsList = (IEntityMappingList<CashSlipDto>) in.internalGetWithdrawals();
    
    // A null list skips this step, so the entity's withdrawals are not touched.
    if (childsList != null) {
      childsList.mapToEntity(
        mapper, 
        child -> parentEntity.addToWithdrawals((net.pelnono.app.pos.common.entities.CashSlip) child), 
        child -> parentEntity.internalRemoveFromWithdrawals((net.pelnono.app.pos.common.entities.CashSlip) child)
      );
    }
    return null;
  }
  
  
  protected List<DepositChargeDto> toDto_chargings(final CustomerDeposit in, final MappingContext context) {
    
    return null;
    
  }
  
  
  /**
   * Follows the same pattern as toEntity_withdrawals for the chargings list, using the
   * DepositCharge mapper with addToChargings and internalRemoveFromChargings as callbacks. The
   * mapper must exist, and a null list leaves the entity's chargings untouched.
   */
  protected List<net.pelnono.app.pos.common.entities.DepositCharge> toEntity_chargings(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    
    IMapper<DepositChargeDto, net.pelnono.app.pos.common.entities.DepositCharge> mapper = getToEntityMapper(DepositChargeDto.class, net.pelnono.app.pos.common.entities.DepositCharge.class);
    if (mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<DepositChargeDto> childsList = (IEntityMappingList<DepositChargeDto>) in.internalGetChargings();
    
    if (childsList != null) {
      childsList.mapToEntity(
        mapper, 
        child -> parentEntity.addToChargings((net.pelnono.app.pos.common.entities.DepositCharge) child), 
        child -> parentEntity.internalRemoveFromChargings((net.pelnono.app.pos.common.entities.DepositCharge) child)
      );
    }
    return null;
  }
  
  
  protected String toDto_dkname(final CustomerDeposit in, final MappingContext context) {
    
    return in.getDkname();
    
  }
  
  
  protected String toEntity_dkname(final CustomerDepositDto in, final CustomerDeposit parentEntity, final MappingContext context) {
    
    return in.getDkname();
    
  }
  
	/**
	 * withdrawn is a double on both sides and is copied directly, like deposit and used.
	 */
	protected double toDto_withdrawn(CustomerDeposit in, MappingContext context) {
		return in.getWithdrawn();
	}

	protected double toEntity_withdrawn(CustomerDepositDto in, CustomerDeposit parentEntity, MappingContext context) {
		return in.getWithdrawn();
	}

  /**
   * Context keys pair the given object with CustomerDepositDto or CustomerDeposit. mapToDTO hashes
   * the entity and mapToEntity hashes the DTO.
   */
  public String createDtoHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CustomerDepositDto.class, in);
  }
  
  public String createEntityHash(Object in) {
  	return HashUtil.createObjectWithIdHash(CustomerDeposit.class, in);
  }
}
