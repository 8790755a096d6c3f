/*
 * Maps a cash payment method between its entity and its DTO in both directions, using a
 * MappingContext that caches mapped objects under class-tagged hash keys. mapToDTO registers the
 * target DTO first, then copies the inherited base fields, the scalar flags and values, and the
 * register reference. mapToEntity registers the target entity and the DTO as mapping root, then
 * copies the same scalars, resolves the register, and applies the five child collections through
 * IEntityMappingList with add and remove callbacks on the parent entity. Both directions need a
 * non-null context, and each nested mapper must be available or an IllegalStateException stops the
 * mapping.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDto;
import net.pelnono.app.pos.backoffice.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSum;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.CashPaymentMethod;
import net.pelnono.app.pos.backoffice.entities.CashRegister;
import net.pelnono.app.pos.backoffice.entities.ExcludedPayMethods;
import net.pelnono.app.pos.backoffice.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashPaymentMethodDtoMapper<DTO extends CashPaymentMethodDto, ENTITY extends CashPaymentMethod> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public CashPaymentMethod createEntity() {
    return new CashPaymentMethod();
  }
  
  @Override
  public CashPaymentMethodDto createDto() {
    return new CashPaymentMethodDto();
  }
  
  @Override
  public void mapToDTO(final CashPaymentMethodDto dto, final CashPaymentMethod in, final MappingContext context) {
    // Every later step reads from or writes to the context, so a missing context fails fast here
    // rather than partway through with some fields already copied.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    // The DTO is registered under the entity's DTO-side hash before any field is copied, so a
    // nested mapping that looks up the same hash gets this partly filled DTO instead of creating a
    // second one.
    context.register(createDtoHash(in), dto);
    // Inherited base fields are copied before this class's own fields.
    super.mapToDTO(dto, in, context);
    
    dto.setNum(toDto_num(in, context));
    dto.setName(toDto_name(in, context));
    dto.setImageName(toDto_imageName(in, context));
    dto.setLowerLimit(toDto_lowerLimit(in, context));
    dto.setOpenDrawer(toDto_openDrawer(in, context));
    dto.setPaymentTerminal(toDto_paymentTerminal(in, context));
    dto.setGeldKarte(toDto_geldKarte(in, context));
    dto.setUsePin(toDto_usePin(in, context));
    dto.setCheckonline(toDto_checkonline(in, context));
    dto.setPtDecision(toDto_ptDecision(in, context));
    // The register is the only reference this direction resolves through the context; the scalar
    // fields before and after it are plain copies.
    dto.setRegister(toDto_register(in, context));
    dto.setOrdering(toDto_ordering(in, context));
    dto.setClosing_show(toDto_closing_show(in, context));
    dto.setClosing_count(toDto_closing_count(in, context));
    dto.setInout_show(toDto_inout_show(in, context));
    dto.setInout_count(toDto_inout_count(in, context));
    dto.setBill(toDto_bill(in, context));
    dto.setChangeA(toDto_changeA(in, context));
    dto.setSignaturePad(toDto_signaturePad(in, context));
    
  }
  
  @Override
  public void mapToEntity(final CashPaymentMethodDto dto, final CashPaymentMethod in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    // The key is built from the DTO but tagged with the entity class, so entity-side lookups for
    // this object resolve to the entity being filled.
    context.register(createEntityHash(dto), in);
    // The DTO is also recorded as the mapping root under the same key, separate from the entity
    // registration on the line above.
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, in, context);
    
    // Scalar values are copied straight from the DTO, overwriting whatever the entity held, with
    // no conversion or merging.
    in.setNum(toEntity_num(dto, in, context));
    in.setName(toEntity_name(dto, in, context));
    in.setImageName(toEntity_imageName(dto, in, context));
    in.setLowerLimit(toEntity_lowerLimit(dto, in, context));
    in.setOpenDrawer(toEntity_openDrawer(dto, in, context));
    in.setPaymentTerminal(toEntity_paymentTerminal(dto, in, context));
    in.setGeldKarte(toEntity_geldKarte(dto, in, context));
    in.setUsePin(toEntity_usePin(dto, in, context));
    in.setCheckonline(toEntity_checkonline(dto, in, context));
    in.setPtDecision(toEntity_ptDecision(dto, in, context));
    // The return value is discarded; the collection helpers change the parent entity only through
    // the add and remove callbacks they pass.
    toEntity_payments(dto, in, context);
    toEntity_customers(dto, in, context);
    in.setRegister(toEntity_register(dto, in, context));
    in.setOrdering(toEntity_ordering(dto, in, context));
    in.setClosing_show(toEntity_closing_show(dto, in, context));
    in.setClosing_count(toEntity_closing_count(dto, in, context));
    in.setInout_show(toEntity_inout_show(dto, in, context));
    in.setInout_count(toEntity_inout_count(dto, in, context));
    in.setBill(toEntity_bill(dto, in, context));
    in.setChangeA(toEntity_changeA(dto, in, context));
    toEntity_sums(dto, in, context);
    toEntity_suminout(dto, in, context);
    // Children listed under excludedCustomers are ExcludedPayMethods objects, mapped with the
    // ExcludedPayMethods mapper rather than a customer mapper.
    toEntity_excludedCustomers(dto, in, context);
    in.setSignaturePad(toEntity_signaturePad(dto, in, context));
    
    
  }
  
  /**
   * This and each other scalar helper returns the source value unchanged; they exist as protected
   * hooks so a subclass can override one field's conversion without rewriting mapToDTO or
   * mapToEntity.
   */
  protected String toDto_num(final CashPaymentMethod in, final MappingContext context) {
    return in.getNum();
  }
  
  protected String toEntity_num(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getNum();
  }
  
  protected String toDto_name(final CashPaymentMethod in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  protected String toDto_imageName(final CashPaymentMethod in, final MappingContext context) {
    return in.getImageName();
  }
  
  protected String toEntity_imageName(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getImageName();
  }
  
  protected double toDto_lowerLimit(final CashPaymentMethod in, final MappingContext context) {
    return in.getLowerLimit();
  }
  
  protected double toEntity_lowerLimit(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getLowerLimit();
  }
  
  protected boolean toDto_openDrawer(final CashPaymentMethod in, final MappingContext context) {
    return in.getOpenDrawer();
  }
  
  protected boolean toEntity_openDrawer(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getOpenDrawer();
  }
  
  protected boolean toDto_paymentTerminal(final CashPaymentMethod in, final MappingContext context) {
    return in.getPaymentTerminal();
  }
  
  protected boolean toEntity_paymentTerminal(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getPaymentTerminal();
  }
  
  protected boolean toDto_geldKarte(final CashPaymentMethod in, final MappingContext context) {
    return in.getGeldKarte();
  }
  
  protected boolean toEntity_geldKarte(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getGeldKarte();
  }
  
  protected boolean toDto_usePin(final CashPaymentMethod in, final MappingContext context) {
    return in.getUsePin();
  }
  
  protected boolean toEntity_usePin(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getUsePin();
  }
  
  protected boolean toDto_checkonline(final CashPaymentMethod in, final MappingContext context) {
    return in.getCheckonline();
  }
  
  protected boolean toEntity_checkonline(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getCheckonline();
  }
  
  protected boolean toDto_ptDecision(final CashPaymentMethod in, final MappingContext context) {
    return in.getPtDecision();
  }
  
  protected boolean toEntity_ptDecision(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getPtDecision();
  }
  
  protected List<CashPaymentDto> toDto_payments(final CashPaymentMethod in, final MappingContext context) {
    // this feature is not implemented yet!
    return null;
  }
  
  /**
   * Fetches the CashPaymentDto-to-CashPayment mapper, then lets the DTO's payment list map its own
   * children onto the parent entity; it throws IllegalStateException when no mapper is registered
   * for that pair and always returns null.
   */
  protected List<CashPayment> toEntity_payments(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(CashPaymentDto.class, CashPayment.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    // The cast requires internalGetPayments to return an IEntityMappingList; any other list type
    // raises ClassCastException here.
    IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList<CashPaymentDto>)in.internalGetPayments();
    // The first callback attaches a mapped child through addToPayments and the second detaches one
    // through internalRemoveFromPayments; each casts the mapped child back to CashPayment.
    childsList.mapToEntity(mapper, child -> parentEntity.addToPayments((CashPayment) child), child -> parentEntity.internalRemoveFromPayments((CashPayment) child));
    return null;
  }
  
  protected List<McustomerDto> toDto_customers(final CashPaymentMethod in, final MappingContext context) {
    // this feature is not implemented yet!
    return null;
  }
  
  /**
   * Same pattern as the payments helper, applied to the customer children with the
   * McustomerDto-to-Mcustomer mapper and the customer add and remove methods.
   */
  protected List<Mcustomer> toEntity_customers(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class, Mcustomer.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<McustomerDto> childsList = (IEntityMappingList<McustomerDto>)in.internalGetCustomers();
    childsList.mapToEntity(mapper, child -> parentEntity.addToCustomers((Mcustomer) child), child -> parentEntity.internalRemoveFromCustomers((Mcustomer) child));
    return null;
  }
  
  /**
   * Returns null when the entity has no register. Otherwise the mapper is chosen by the register's
   * runtime class, so a subclass of CashRegister gets its own mapper, and a DTO already in the
   * context is reused rather than rebuilt.
   */
  protected CashRegisterDto toDto_register(final CashPaymentMethod in, final MappingContext context) {
    if (in.getRegister() != null) {
    	IMapper<CashRegisterDto, CashRegister> mapper = getToDtoMapper(CashRegisterDto.class, in.getRegister().getClass());
    	if(mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	{
    		CashRegisterDto dto = null;
    		dto = (CashRegisterDto) context.get(mapper.createDtoHash(in.getRegister()));
    		if (dto != null) {
    			// A cached DTO is refilled from the entity only when the context is in refresh
    			// mode; otherwise it is returned as is, even if the entity has changed since it
    			// was mapped.
    			if(context.isRefresh()) {
    				mapper.mapToDTO(dto, in.getRegister(), context);
    			}
    			return dto;
    		}
    	}
    	// The level is raised only around a fresh nested mapping and lowered straight after, so a
    	// cache hit leaves the context depth untouched.
    	context.increaseLevel();
    	CashRegisterDto dto = (CashRegisterDto) mapper.createDto();
    	mapper.mapToDTO(dto, in.getRegister(), context);
    	context.decreaseLevel();
    	return dto;
    }
    return null;
  }
  
  /**
   * Resolves the register in three steps: an entity already in the context, then a lookup by the
   * DTO's id through the entity manager, and only then a new entity mapped from the DTO. A null
   * DTO register yields null, which clears the entity's register.
   */
  protected CashRegister toEntity_register(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    if (in.getRegister() != null) {
    	IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(), CashRegister.class);
    	if(mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	{
    		CashRegister entity = null;
    		entity = (CashRegister) context.get(mapper.createEntityHash(in.getRegister()));
    		if (entity != null) {
    			return entity;
    		}
    	}
    	{
    		CashRegister entity = null;
    		// For example, a register DTO whose id exists in the store but has not yet been seen
    		// in this mapping is loaded here and registered under its hash, so the next lookup for
    		// the same id hits the context cache at the first step.
    		entity = (CashRegister) context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
    		if (entity != null) {
    			context.register(mapper.createEntityHash(in.getRegister()), entity);
    			return entity;
    		}
    	}
    	// This method does not register the newly created entity in the context itself; it only
    	// creates it and hands it to the register mapper's mapToEntity.
    	CashRegister entity = (CashRegister) mapper.createEntity();
    	mapper.mapToEntity(in.getRegister(), entity, context);
    	return entity;		
    }
    return null;
  }
  
  protected int toDto_ordering(final CashPaymentMethod in, final MappingContext context) {
    return in.getOrdering();
  }
  
  protected int toEntity_ordering(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getOrdering();
  }
  
  protected boolean toDto_closing_show(final CashPaymentMethod in, final MappingContext context) {
    return in.getClosing_show();
  }
  
  protected boolean toEntity_closing_show(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getClosing_show();
  }
  
  protected boolean toDto_closing_count(final CashPaymentMethod in, final MappingContext context) {
    return in.getClosing_count();
  }
  
  protected boolean toEntity_closing_count(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getClosing_count();
  }
  
  protected boolean toDto_inout_show(final CashPaymentMethod in, final MappingContext context) {
    return in.getInout_show();
  }
  
  protected boolean toEntity_inout_show(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getInout_show();
  }
  
  protected boolean toDto_inout_count(final CashPaymentMethod in, final MappingContext context) {
    return in.getInout_count();
  }
  
  protected boolean toEntity_inout_count(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getInout_count();
  }
  
  protected boolean toDto_bill(final CashPaymentMethod in, final MappingContext context) {
    return in.getBill();
  }
  
  protected boolean toEntity_bill(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getBill();
  }
  
  protected boolean toDto_changeA(final CashPaymentMethod in, final MappingContext context) {
    return in.getChangeA();
  }
  
  protected boolean toEntity_changeA(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getChangeA();
  }
  
  protected List<CashDrawerSumDto> toDto_sums(final CashPaymentMethod in, final MappingContext context) {
    // this feature is not implemented yet!
    return null;
  }
  
  /**
   * Same pattern as the payments helper for the drawer sum children, using the CashDrawerSum
   * mapper and the sums add and remove methods.
   */
  protected List<CashDrawerSum> toEntity_sums(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    IMapper<CashDrawerSumDto, CashDrawerSum> mapper = getToEntityMapper(CashDrawerSumDto.class, CashDrawerSum.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<CashDrawerSumDto> childsList = (IEntityMappingList<CashDrawerSumDto>)in.internalGetSums();
    childsList.mapToEntity(mapper, child -> parentEntity.addToSums((CashDrawerSum) child), child -> parentEntity.internalRemoveFromSums((CashDrawerSum) child));
    return null;
  }
  
  protected List<CashDrawerSumInOutDto> toDto_suminout(final CashPaymentMethod in, final MappingContext context) {
    // this feature is not implemented yet!
    return null;
  }
  
  /**
   * Same pattern for the suminout children, mapped with the CashDrawerSumInOut mapper and attached
   * or detached through the suminout callbacks.
   */
  protected List<CashDrawerSumInOut> toEntity_suminout(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = getToEntityMapper(CashDrawerSumInOutDto.class, CashDrawerSumInOut.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>)in.internalGetSuminout();
    childsList.mapToEntity(mapper, child -> parentEntity.addToSuminout((CashDrawerSumInOut) child), child -> parentEntity.internalRemoveFromSuminout((CashDrawerSumInOut) child));
    return null;
  }
  
  protected List<ExcludedPayMethodsDto> toDto_excludedCustomers(final CashPaymentMethod in, final MappingContext context) {
    // this feature is not implemented yet!
    return null;
  }
  
  protected List<ExcludedPayMethods> toEntity_excludedCustomers(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    IMapper<ExcludedPayMethodsDto, ExcludedPayMethods> mapper = getToEntityMapper(ExcludedPayMethodsDto.class, ExcludedPayMethods.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<ExcludedPayMethodsDto> childsList = (IEntityMappingList<ExcludedPayMethodsDto>)in.internalGetExcludedCustomers();
    childsList.mapToEntity(mapper, child -> parentEntity.addToExcludedCustomers((ExcludedPayMethods) child), child -> parentEntity.internalRemoveFromExcludedCustomers((ExcludedPayMethods) child));
    return null;
  }
  
  protected boolean toDto_signaturePad(final CashPaymentMethod in, final MappingContext context) {
    return in.getSignaturePad();
  }
  
  protected boolean toEntity_signaturePad(final CashPaymentMethodDto in, final CashPaymentMethod parentEntity, final MappingContext context) {
    return in.getSignaturePad();
  }
  
  /**
   * Builds the context key by passing CashPaymentMethodDto.class and the given object to HashUtil;
   * mapToDTO calls it with the entity, so the key is derived from the entity but tagged with the
   * DTO class.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPaymentMethodDto.class, in);
  }
  
  /**
   * Uses CashPaymentMethod.class for the same kind of key; mapToEntity calls it with the DTO, so
   * entity-side and DTO-side keys for one object differ only in the class argument.
   */
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPaymentMethod.class, in);
  }
}
