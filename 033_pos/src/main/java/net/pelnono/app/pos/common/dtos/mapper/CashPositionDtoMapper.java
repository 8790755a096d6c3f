/*
 * Converts between CashPosition entities and CashPositionDto objects in both directions. A
 * MappingContext stores objects already mapped under string hashes, so repeated lookups in one
 * mapping pass return the instance already built. mapToDTO registers the dto, lets the superclass
 * map its own properties and then copies plain values. mapToEntity registers the entity and copies
 * plain values. It then resolves single references only when the dto marks them as resolved, and
 * replays changes from the dto's tracked lists onto the entity's child collections. Each reference
 * resolver tries the context cache first, then the entity manager by id, and finally builds a new
 * entity through the mapper found for the referenced dto's runtime class.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.entities.CashPositionSuppl;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.LicenceDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashPositionSelection;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.ClaimSelection;
import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.PriceType;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.WeighingPosition;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters are bounds only; the overridden methods take the base
 * CashPositionDto and CashPosition types, so a subclass mapper inherits these same signatures.
 */
public class CashPositionDtoMapper<DTO extends CashPositionDto, ENTITY extends CashPosition> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Returns a new, empty entity that a caller fills through mapToEntity, just as the reference
	 * resolvers below call createEntity and then mapToEntity on their own mappers.
	 */
	@Override
	public CashPosition createEntity() {
		return new CashPosition();
	}

	@Override
	public CashPositionDto createDto() {
		return new CashPositionDto();
	}

	/**
	 * Fills an existing dto from the entity. The dto is registered under a hash of the entity
	 * before any property is copied, so any later lookup under that hash during this mapping finds
	 * this dto.
	 */
	@Override
	public void mapToDTO(CashPositionDto dto, CashPosition in, MappingContext context) {
		// The check runs before the dto is touched, so a call without a context throws
		// IllegalArgumentException and leaves both objects unchanged.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// initialize dto with in entity as delegate
		dto.initialize(in);
		
		// register mappings
		context.register(createDtoHash(in), dto);
		
		// method call for mapping base DTO's properties	
		super.mapToDTO(dto, in, context);
		// Only plain values are copied in this direction. The references (slip, shop, product,
		// system, salestax, bundle, pricechange, priceType) and the six child lists are not set on
		// the dto here.
		dto.setClaimSelectionsClaimId(toDto_claimSelectionsClaimId(in, context));
		dto.setScoreScale(toDto_scoreScale(in, context));
		dto.setScored(toDto_scored(in, context));
				
		// map dto properties
dto.setNum(toDto_num( in, context));
 
dto.setNow(toDto_now( in, context));
 
dto.setQuantity(toDto_quantity( in, context));
 
dto.setPrice(toDto_price( in, context));
 
dto.setRebate(toDto_rebate( in, context));
 
dto.setPoints(toDto_points( in, context));
 
dto.setPointsNeeded(toDto_pointsNeeded( in, context));
 
dto.setLicenceFee(toDto_licenceFee( in, context));
 
dto.setAmount(toDto_amount( in, context));
 
dto.setTax(toDto_tax( in, context));
 
 
        dto.setKind(toDto_kind(in, context));
        dto.setTaxIncluded(toDto_taxIncluded(in, context));
        dto.setRebatecode(toDto_rebatecode(in, context));
        dto.setCoderebate(toDto_coderebate(in, context));
        dto.setPayfree_id(toDto_payfree_id(in, context));
        dto.setSliprebate(toDto_sliprebate(in, context));
        dto.setRebateControl(toDto_rebateControl(in, context));
        dto.setNoRebate(toDto_noRebate(in, context));
        dto.setGesamtbetrag(toDto_gesamtbetrag(in, context));
        dto.setNetAmount(toDto_netAmount(in, context));
        dto.setReference(toDto_reference(in, context));
        dto.setDescription(toDto_description(in, context));
        dto.setVoucher(toDto_voucher(in, context));
        dto.setUnit(toDto_unit(in, context));
        dto.setClaimSelectionsReference(toDto_claimSelectionsReference(in, context));
        dto.setClaimSelectionsTargetProductId(toDto_claimSelectionsTargetProductId(in, context));
	}
	
	/**
	 * Fills an existing entity from the dto. The order is: register the entity, copy plain values,
	 * resolve single references, then apply child lists. Because registration comes first, a
	 * nested mapper that meets this same dto while resolving a reference or child finds this
	 * entity in the context and does not build a second one.
	 */
	@Override
	public void mapToEntity(CashPositionDto dto, CashPosition in, final MappingContext context) {
		// Same guard as in mapToDTO; it fires before dto.initialize, so neither object changes
		// when the context is missing.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// initialize dto with in entity as delegate
		dto.initialize(in);
		
		// register mappings
		context.register(createEntityHash(dto), in);
		// Records the dto as the mapping root under the same key at which the entity was
		// registered on the line above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// method call for mapping base DTO's properties	
		super.mapToEntity(dto, in, context);
		in.setClaimSelectionsClaimId(toEntity_claimSelectionsClaimId(dto, in, context));
		in.setScoreScale(toEntity_scoreScale(dto, in, context));
		in.setScored(toEntity_scored(dto, in, context));
				
		// map entity properties
in.setNum(toEntity_num( dto, in, context));
 
in.setNow(toEntity_now( dto, in, context));
 
in.setQuantity(toEntity_quantity( dto, in, context));
 
in.setPrice(toEntity_price( dto, in, context));
 
in.setRebate(toEntity_rebate( dto, in, context));
 
in.setPoints(toEntity_points( dto, in, context));
 
in.setPointsNeeded(toEntity_pointsNeeded( dto, in, context));
 
in.setLicenceFee(toEntity_licenceFee( dto, in, context));
 
in.setAmount(toEntity_amount( dto, in, context));
 
in.setTax(toEntity_tax( dto, in, context));
 
 
// A single reference is written only when the dto reports it as resolved; otherwise the entity
// keeps its current value. When the reference is resolved but the dto's value is null, the
// resolver returns null and the entity's reference is cleared.
if(dto.is$$slipResolved()) {
in.setSlip(toEntity_slip( dto, in, context));
 
}
if(dto.is$$shopResolved()) {
in.setShop(toEntity_shop( dto, in, context));
 
}
if(dto.is$$productResolved()) {
in.setProduct(toEntity_product( dto, in, context));
 
}
if(dto.is$$systemResolved()) {
in.setSystem(toEntity_system( dto, in, context));
 
}
if(dto.is$$salestaxResolved()) {
in.setSalestax(toEntity_salestax( dto, in, context));
 
}
// The six list steps all return null and their results are discarded; each works through the side
// effect of calling add and remove methods on the entity from inside the dto's mapping list.
toEntity_targets( dto, in, context);
 	
toEntity_source( dto, in, context);
 	
toEntity_sources( dto, in, context);
 	
toEntity_weighings( dto, in, context);
 	
toEntity_supplements( dto, in, context);
 	
toEntity_licences( dto, in, context);
 
 
        in.setKind(toEntity_kind(dto, in, context));
        in.setTaxIncluded(toEntity_taxIncluded(dto, in, context));
        if(dto.is$$bundleResolved()) {
        		in.setBundle(toEntity_bundle(dto, in, context));
        }
        in.setRebatecode(toEntity_rebatecode(dto, in, context));
        in.setCoderebate(toEntity_coderebate(dto, in, context));
        in.setPayfree_id(toEntity_payfree_id(dto, in, context));
        if(dto.is$$pricechangeResolved()) {
        		in.setPricechange(toEntity_pricechange(dto, in, context));
        }
        in.setSliprebate(toEntity_sliprebate(dto, in, context));
        if(dto.is$$priceTypeResolved()) {
        		in.setPriceType(toEntity_priceType(dto, in, context));
        }
        in.setRebateControl(toEntity_rebateControl(dto, in, context));
        in.setNoRebate(toEntity_noRebate(dto, in, context));
        in.setReference(toEntity_reference(dto, in, context));
        in.setVoucher(toEntity_voucher(dto, in, context));
	}
	
	/**
	 * Each toDto_/toEntity_ pair for a plain value returns its source getter as is. Since the
	 * methods are protected, a subclass can override one side to convert a value without changing
	 * mapToDTO or mapToEntity.
	 */
	protected int toDto_num(CashPosition in, MappingContext context) {
		return in.getNum();
	}
	
	protected int toEntity_num(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getNum();
	}

	
	
	
	protected Date toDto_now(CashPosition in, MappingContext context) {
		return in.getNow();
	}
	
	protected Date toEntity_now(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getNow();
	}

	
	
	
	protected Double toDto_quantity(CashPosition in, MappingContext context) {
		return in.getQuantity();
	}
	
	protected Double toEntity_quantity(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getQuantity();
	}

	
	
	
	protected Double toDto_price(CashPosition in, MappingContext context) {
		return in.getPrice();
	}
	
	protected Double toEntity_price(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getPrice();
	}

	
	
	
	/**
	 * rebate returns a primitive double, unlike quantity, price, amount and tax, which use the
	 * boxed Double.
	 */
	protected double toDto_rebate(CashPosition in, MappingContext context) {
		return in.getRebate();
	}
	
	protected double toEntity_rebate(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getRebate();
	}

	
	
	
	protected int toDto_points(CashPosition in, MappingContext context) {
		return in.getPoints();
	}
	
	protected int toEntity_points(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getPoints();
	}

	
	
	
	protected int toDto_pointsNeeded(CashPosition in, MappingContext context) {
		return in.getPointsNeeded();
	}
	
	protected int toEntity_pointsNeeded(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getPointsNeeded();
	}

	
	
	
	protected double toDto_licenceFee(CashPosition in, MappingContext context) {
		return in.getLicenceFee();
	}
	
	protected double toEntity_licenceFee(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getLicenceFee();
	}

	
	
	
	protected Double toDto_amount(CashPosition in, MappingContext context) {
		return in.getAmount();
	}
	
	protected Double toEntity_amount(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getAmount();
	}

	
	
	
	protected Double toDto_tax(CashPosition in, MappingContext context) {
		return in.getTax();
	}
	
	protected Double toEntity_tax(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getTax();
	}

	
	
	
	/**
	 * Resolves the dto's slip to a CashSlip entity and returns null when the dto has no slip. The
	 * mapper is chosen by the slip dto's runtime class, so a subclass of the slip dto gets its own
	 * mapper; a missing mapper throws IllegalStateException. Example: suppose three positions
	 * point at one stored slip the context has not seen yet. The first call finds it through the
	 * entity manager and registers it, so the second and third calls return it from the context
	 * without another load.
	 */
	protected CashSlip toEntity_slip(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getSlip() != null) {
			
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			CashSlip entity = null;
			
			// First step: an entity already registered under the slip's entity hash in this
			// mapping pass is reused, so repeated references share one instance.
			entity = (CashSlip)context.get(mapper.createEntityHash(in.getSlip()));
			if(entity != null){
				return entity;
			}
			
			// Second step: the entity is loaded by the slip dto's id and registered under the same
			// hash, so later lookups stop at the first step.
			entity = (CashSlip)context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getSlip()), entity);
				return entity;
			}
			
			// Last step: no stored entity was found, so a new one is created and filled by the
			// slip's mapper. This method does not register the new entity in the context itself.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSlip(), entity, context);
					
			return entity;
		}
		return null;
	}

	
	/**
	 * Same three-step resolution as toEntity_slip, applied to the shop reference, which is typed
	 * and mapped as a CashSlip.
	 */
	protected CashSlip toEntity_shop(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getShop() != null) {
			
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getShop().getClass(), CashSlip.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			CashSlip entity = null;
			
			entity = (CashSlip)context.get(mapper.createEntityHash(in.getShop()));
			if(entity != null){
				return entity;
			}
			
			entity = (CashSlip)context.findEntityByEntityManager(CashSlip.class, in.getShop().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getShop()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getShop(), entity, context);
					
			return entity;
		}
		return null;
	}

	
	/**
	 * Same cache, entity manager and create sequence for the product reference, returning an
	 * Mproduct built by the mapper for the product dto's runtime class.
	 */
	protected Mproduct toEntity_product(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getProduct() != null) {
			
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			Mproduct entity = null;
			
			entity = (Mproduct)context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null){
				return entity;
			}
			
			entity = (Mproduct)context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if(entity != null){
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
	 * Same three-step resolution for the system reference, producing a Systemproduct.
	 */
	protected Systemproduct toEntity_system(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getSystem() != null) {
			
			IMapper<SystemproductDto, Systemproduct> mapper = getToEntityMapper(in.getSystem().getClass(), Systemproduct.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			Systemproduct entity = null;
			
			entity = (Systemproduct)context.get(mapper.createEntityHash(in.getSystem()));
			if(entity != null){
				return entity;
			}
			
			entity = (Systemproduct)context.findEntityByEntityManager(Systemproduct.class, in.getSystem().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getSystem()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSystem(), entity, context);
					
			return entity;
		}
		return null;
	}

	
	/**
	 * Same three-step resolution for salestax, producing a SalesTax entity; it is called only when
	 * is$$salestaxResolved() is true.
	 */
	protected SalesTax toEntity_salestax(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getSalestax() != null) {
			
			IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(in.getSalestax().getClass(), SalesTax.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			SalesTax entity = null;
			
			entity = (SalesTax)context.get(mapper.createEntityHash(in.getSalestax()));
			if(entity != null){
				return entity;
			}
			
			entity = (SalesTax)context.findEntityByEntityManager(SalesTax.class, in.getSalestax().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getSalestax()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSalestax(), entity, context);
					
			return entity;
		}
		return null;
	}

	
	protected List<CashPositionSelectionDto> toDto_targets(CashPosition in, MappingContext context) {
	
		// the list is not mapped into the dto
	
		return null;
	}

	/**
	 * Applies the dto's tracked targets list onto the entity and returns null. The mapper is
	 * looked up for the fixed CashPositionSelectionDto class rather than each item's runtime
	 * class, and a missing mapper throws even when the dto holds no list.
	 */
	protected List<CashPositionSelection> toEntity_targets(CashPositionDto in, CashPosition  parentEntity, MappingContext context) {
		IMapper<CashPositionSelectionDto, CashPositionSelection> mapper = getToEntityMapper(CashPositionSelectionDto.class, CashPositionSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The cast requires the dto's internal list to be an IEntityMappingList; any other list
		// type fails here with ClassCastException. A null list means there is nothing to apply,
		// and the entity's targets stay as they are.
		IEntityMappingList<CashPositionSelectionDto> childsList = (IEntityMappingList<CashPositionSelectionDto>)in.internalGetTargets();
		if(childsList != null) {
			// The list maps its items with the mapper and calls back: the first lambda adds a
			// mapped item through addToTargets, and the second removes one through
			// internalRemoveFromTargets. The list decides which items take which path.
			childsList.mapToEntity(mapper, item -> parentEntity.addToTargets((CashPositionSelection)item), item->parentEntity.internalRemoveFromTargets((CashPositionSelection)item));
		}
		return null;
	}

	protected List<CashPositionSelectionDto> toDto_source(CashPosition in, MappingContext context) {
	
		// the list is not mapped into the dto
	
		return null;
	}

	/**
	 * Same pattern as toEntity_targets for the source list, using the same CashPositionSelection
	 * mapper with addToSource and internalRemoveFromSource.
	 */
	protected List<CashPositionSelection> toEntity_source(CashPositionDto in, CashPosition  parentEntity, MappingContext context) {
		IMapper<CashPositionSelectionDto, CashPositionSelection> mapper = getToEntityMapper(CashPositionSelectionDto.class, CashPositionSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<CashPositionSelectionDto> childsList = (IEntityMappingList<CashPositionSelectionDto>)in.internalGetSource();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToSource((CashPositionSelection)item), item->parentEntity.internalRemoveFromSource((CashPositionSelection)item));
		}
		return null;
	}

	protected List<ClaimSelectionDto> toDto_sources(CashPosition in, MappingContext context) {
	
		// the list is not mapped into the dto
	
		return null;
	}

	/**
	 * Same pattern for sources, but the items are ClaimSelection objects rather than
	 * CashPositionSelection ones.
	 */
	protected List<ClaimSelection> toEntity_sources(CashPositionDto in, CashPosition  parentEntity, MappingContext context) {
		IMapper<ClaimSelectionDto, ClaimSelection> mapper = getToEntityMapper(ClaimSelectionDto.class, ClaimSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<ClaimSelectionDto> childsList = (IEntityMappingList<ClaimSelectionDto>)in.internalGetSources();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToSources((ClaimSelection)item), item->parentEntity.internalRemoveFromSources((ClaimSelection)item));
		}
		return null;
	}

	protected List<WeighingPositionDto> toDto_weighings(CashPosition in, MappingContext context) {
	
		// the list is not mapped into the dto
	
		return null;
	}

	/**
	 * Same pattern for weighings, mapping WeighingPosition children through addToWeighings and
	 * internalRemoveFromWeighings.
	 */
	protected List<WeighingPosition> toEntity_weighings(CashPositionDto in, CashPosition  parentEntity, MappingContext context) {
		IMapper<WeighingPositionDto, WeighingPosition> mapper = getToEntityMapper(WeighingPositionDto.class, WeighingPosition.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<WeighingPositionDto> childsList = (IEntityMappingList<WeighingPositionDto>)in.internalGetWeighings();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToWeighings((WeighingPosition)item), item->parentEntity.internalRemoveFromWeighings((WeighingPosition)item));
		}
		return null;
	}

	protected List<CashPositionSupplDto> toDto_supplements(CashPosition in, MappingContext context) {
	
		// the list is not mapped into the dto
	
		return null;
	}

	/**
	 * Same pattern for supplements, with CashPositionSuppl children.
	 */
	protected List<CashPositionSuppl> toEntity_supplements(CashPositionDto in, CashPosition  parentEntity, MappingContext context) {
		IMapper<CashPositionSupplDto, CashPositionSuppl> mapper = getToEntityMapper(CashPositionSupplDto.class, CashPositionSuppl.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<CashPositionSupplDto> childsList = (IEntityMappingList<CashPositionSupplDto>)in.internalGetSupplements();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToSupplements((CashPositionSuppl)item), item->parentEntity.internalRemoveFromSupplements((CashPositionSuppl)item));
		}
		return null;
	}

	protected List<LicenceDto> toDto_licences(CashPosition in, MappingContext context) {
	
		// the list is not mapped into the dto
	
		return null;
	}

	/**
	 * Same pattern for licences, which is the last of the six list steps that mapToEntity runs.
	 */
	protected List<Licence> toEntity_licences(CashPositionDto in, CashPosition  parentEntity, MappingContext context) {
		IMapper<LicenceDto, Licence> mapper = getToEntityMapper(LicenceDto.class, Licence.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<LicenceDto> childsList = (IEntityMappingList<LicenceDto>)in.internalGetLicences();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToLicences((Licence)item), item->parentEntity.internalRemoveFromLicences((Licence)item));
		}
		return null;
	}

	
	
	
	/**
	 * kind is passed through as an int with no range check in either direction.
	 */
	protected int toDto_kind(CashPosition in, MappingContext context) {
		return in.getKind();
	}
	
	protected int toEntity_kind(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getKind();
	}

	
	
	
	protected boolean toDto_taxIncluded(CashPosition in, MappingContext context) {
		return in.getTaxIncluded();
	}
	
	protected boolean toEntity_taxIncluded(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getTaxIncluded();
	}

	
	
	
	/**
	 * Same three-step resolution for the bundle; mapToEntity reaches it only when
	 * is$$bundleResolved() is true.
	 */
	protected Mbundle toEntity_bundle(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getBundle() != null) {
			
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			Mbundle entity = null;
			
			entity = (Mbundle)context.get(mapper.createEntityHash(in.getBundle()));
			if(entity != null){
				return entity;
			}
			
			entity = (Mbundle)context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getBundle(), entity, context);
					
			return entity;
		}
		return null;
	}

	
	
	
	protected String toDto_rebatecode(CashPosition in, MappingContext context) {
		return in.getRebatecode();
	}
	
	protected String toEntity_rebatecode(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getRebatecode();
	}

	
	
	
	protected double toDto_coderebate(CashPosition in, MappingContext context) {
		return in.getCoderebate();
	}
	
	protected double toEntity_coderebate(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getCoderebate();
	}

	
	
	
	protected String toDto_payfree_id(CashPosition in, MappingContext context) {
		return in.getPayfree_id();
	}
	
	protected String toEntity_payfree_id(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getPayfree_id();
	}

	
	
	
	/**
	 * Same resolution for pricechange, which maps to a ChangeReason entity through the mapper for
	 * the dto's runtime class.
	 */
	protected ChangeReason toEntity_pricechange(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getPricechange() != null) {
			
			IMapper<ChangeReasonDto, ChangeReason> mapper = getToEntityMapper(in.getPricechange().getClass(), ChangeReason.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			ChangeReason entity = null;
			
			entity = (ChangeReason)context.get(mapper.createEntityHash(in.getPricechange()));
			if(entity != null){
				return entity;
			}
			
			entity = (ChangeReason)context.findEntityByEntityManager(ChangeReason.class, in.getPricechange().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getPricechange()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPricechange(), entity, context);
					
			return entity;
		}
		return null;
	}

	
	
	
	protected Double toDto_sliprebate(CashPosition in, MappingContext context) {
		return in.getSliprebate();
	}
	
	protected Double toEntity_sliprebate(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getSliprebate();
	}

	
	
	
	/**
	 * Same resolution for priceType, producing a PriceType entity; a null priceType on a resolved
	 * dto clears the entity's value.
	 */
	protected PriceType toEntity_priceType(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		if(in.getPriceType() != null) {
			
			IMapper<PriceTypeDto, PriceType> mapper = getToEntityMapper(in.getPriceType().getClass(), PriceType.class);
			if(mapper == null) {
	    		throw new IllegalStateException("Mapper must not be null!");
	    	}
			PriceType entity = null;
			
			entity = (PriceType)context.get(mapper.createEntityHash(in.getPriceType()));
			if(entity != null){
				return entity;
			}
			
			entity = (PriceType)context.findEntityByEntityManager(PriceType.class, in.getPriceType().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getPriceType()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPriceType(), entity, context);
					
			return entity;
		}
		return null;
	}

	
	
	
	/**
	 * rebateControl is an int passed through unchanged; no values are checked or translated here.
	 */
	protected int toDto_rebateControl(CashPosition in, MappingContext context) {
		return in.getRebateControl();
	}
	
	protected int toEntity_rebateControl(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getRebateControl();
	}

	
	
	
	protected boolean toDto_noRebate(CashPosition in, MappingContext context) {
		return in.getNoRebate();
	}
	
	protected boolean toEntity_noRebate(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getNoRebate();
	}

	
	
	
	protected Double toDto_gesamtbetrag(CashPosition in, MappingContext context) {
		return in.getGesamtbetrag();
	}
	
	protected Double toEntity_gesamtbetrag(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getGesamtbetrag();
	}

	
	
	
	protected Double toDto_netAmount(CashPosition in, MappingContext context) {
		return in.getNetAmount();
	}
	
	protected Double toEntity_netAmount(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getNetAmount();
	}

	
	
	
	protected String toDto_reference(CashPosition in, MappingContext context) {
		return in.getReference();
	}
	
	protected String toEntity_reference(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getReference();
	}

	
	
	
	protected String toDto_description(CashPosition in, MappingContext context) {
		return in.getDescription();
	}
	
	protected String toEntity_description(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getDescription();
	}

	
	
	
	protected String toDto_voucher(CashPosition in, MappingContext context) {
		return in.getVoucher();
	}
	
	protected String toEntity_voucher(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getVoucher();
	}

	
	
	
	protected String toDto_unit(CashPosition in, MappingContext context) {
		return in.getUnit();
	}
	
	protected String toEntity_unit(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getUnit();
	}

	
	
	
	protected String toDto_claimSelectionsReference(CashPosition in, MappingContext context) {
		return in.getClaimSelectionsReference();
	}
	
	protected String toEntity_claimSelectionsReference(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getClaimSelectionsReference();
	}

	
	
	
	protected String toDto_claimSelectionsTargetProductId(CashPosition in, MappingContext context) {
		return in.getClaimSelectionsTargetProductId();
	}
	
	protected String toEntity_claimSelectionsTargetProductId(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getClaimSelectionsTargetProductId();
	}

	
	

	/**
	 * claimSelectionsClaimId, scoreScale and scored are the first values mapped after the
	 * superclass step, in both mapToDTO and mapToEntity.
	 */
	protected String toDto_claimSelectionsClaimId(CashPosition in, MappingContext context) {
		return in.getClaimSelectionsClaimId();
	}

	protected String toEntity_claimSelectionsClaimId(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getClaimSelectionsClaimId();
	}

	protected int toDto_scoreScale(CashPosition in, MappingContext context) {
		return in.getScoreScale();
	}

	protected int toEntity_scoreScale(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getScoreScale();
	}

	protected int toDto_scored(CashPosition in, MappingContext context) {
		return in.getScored();
	}

	protected int toEntity_scored(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		return in.getScored();
	}

	/**
	 * This is the key under which mapToDTO registers a dto. It is built from CashPositionDto.class
	 * and the given object, and that class argument is what sets it apart from createEntityHash
	 * for the same input.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPositionDto.class, in);
	}

	/**
	 * mapToEntity computes this key from the dto and registers the entity under it. A resolver
	 * that looks up a CashPosition dto with this mapper's createEntityHash therefore finds that
	 * entity and does not load or create it again.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPosition.class, in);
	}
}
