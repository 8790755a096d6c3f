/*
 * Converts a cash position between its JPA entity and its DTO form, in both directions, through
 * one shared MappingContext. mapToDTO and mapToEntity first register the target object under a
 * hash built from a class and the object's id. They then run the parent UUID mapper and set each
 * field from a protected toDto_ or toEntity_ helper. Plain values are copied as they are.
 * References are resolved by mappers looked up per class, which reuse objects already in the
 * context and, for entities, ones the entity manager finds, before building new ones. The three
 * child collections are mapped only toward the entity, through the DTO's mapping lists and the
 * entity's add and remove methods.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPositionDto;
import net.pelnono.app.pos.backoffice.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipDto;
import net.pelnono.app.pos.backoffice.dtos.ChangeReasonDto;
import net.pelnono.app.pos.backoffice.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.dtos.Msales_factDto;
import net.pelnono.app.pos.backoffice.dtos.PriceTypeDto;
import net.pelnono.app.pos.backoffice.dtos.SalesTaxDto;
import net.pelnono.app.pos.backoffice.entities.CashPosition;
import net.pelnono.app.pos.backoffice.entities.CashPositionSelection;
import net.pelnono.app.pos.backoffice.entities.CashSlip;
import net.pelnono.app.pos.backoffice.entities.ChangeReason;
import net.pelnono.app.pos.backoffice.entities.ClaimSelection;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.Mproduct;
import net.pelnono.app.pos.backoffice.entities.Msales_fact;
import net.pelnono.app.pos.backoffice.entities.PriceType;
import net.pelnono.app.pos.backoffice.entities.SalesTax;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The class <code>CashPositionDtoMapper</code> is part of the Java-based algorithm to
 * convert a bean to another data structure. In particular PojoDTOs and Pojo-Entities. 
 * It compares the information of a DTO class and an Entity pojo class and provides the
 * input and output information when the class is used to start the conversion.
 * The intention of the conversion is to provide beans of type DTO to the user interface
 * and beans of type Entity to the JPA layer. This way it is possible to decouple the
 * JPA layer from the GUI normalization layer as known from the
 * 3-Schema-Architecture.
 */
@SuppressWarnings("restriction")
public class CashPositionDtoMapper<DTO extends CashPositionDto, ENTITY extends CashPosition> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	/**
	 * Supplies an empty CashPosition for callers to fill with mapToEntity; it returns the concrete
	 * class, not the ENTITY type parameter.
	 */
	@Override
	public CashPosition createEntity() {
		return new CashPosition();
	}
	
	/**
	 * Supplies an empty CashPositionDto for callers to fill with mapToDTO; nested reference
	 * helpers call the same factory on other mappers.
	 */
	@Override
	public CashPositionDto createDto() {
		return new CashPositionDto();
	}
	
	
	/**
	 * Fills an existing DTO from the entity; the caller owns both objects and the context, and the
	 * context carries registrations and nesting level across every nested call.
	 */
	@Override
	public void mapToDTO(CashPositionDto dto, CashPosition entity, MappingContext context) {
		// Each step below registers or looks up objects in the context, so a missing context is
		// rejected at once instead of failing partway through with fields half copied.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// register mappings between entity and dto (before mapping the collecions to avoid cycles and to omit repeating mapping cycles
		context.register(createDtoHash(entity), dto);
		
		// The parent mapper runs after registration, so any nested lookup it triggers by this
		// entity's DTO hash already finds this DTO.
		super.mapToDTO(dto, entity, context);
		// Scalar fields go first; their helpers only read the entity and never touch the context.
		dto.setNum(toDto_num(entity, context));
		dto.setNow(toDto_now(entity, context));
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setPrice(toDto_price(entity, context));
		dto.setRebate(toDto_rebate(entity, context));
		dto.setAmount(toDto_amount(entity, context));
		dto.setTax(toDto_tax(entity, context));
		
		// Reference helpers may recurse into other mappers; a referenced object whose mapper looks
		// up this position by its DTO hash gets the DTO registered above instead of starting
		// another cycle.
		dto.setSlip(toDto_slip(entity, context));
		dto.setProduct(toDto_product(entity, context));
		dto.setSales(toDto_sales(entity, context));
		dto.setSalestax(toDto_salestax(entity, context));
		
		// kind and taxIncluded are primitives, so the entity's values are always copied and can
		// never be null here.
		dto.setKind(toDto_kind(entity, context));
		dto.setTaxIncluded(toDto_taxIncluded(entity, context));
		
		dto.setBundle(toDto_bundle(entity, context));
		dto.setRebatecode(toDto_rebatecode(entity, context));
		dto.setPayfree_id(toDto_payfree_id(entity, context));
		dto.setTemp(toDto_temp(entity, context));
		
		dto.setPricechange(toDto_pricechange(entity, context));
		dto.setSliprebate(toDto_sliprebate(entity, context));
		dto.setPriceType(toDto_priceType(entity, context));
		dto.setNoRebate(toDto_noRebate(entity, context));
		// gesamtbetrag is copied to the DTO only; mapToEntity has no matching step, so the
		// entity's own value is left as it is.
		dto.setGesamtbetrag(toDto_gesamtbetrag(entity, context));
	}
	
	/**
	 * Fills an existing entity from the DTO in the same field order as mapToDTO, plus the three
	 * child collections, which only this direction handles.
	 */
	@Override
	public void mapToEntity(CashPositionDto dto, CashPosition entity, MappingContext context) {
		// The same fail-fast rule as mapToDTO: every reference and collection helper below depends
		// on the context.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// register mappings between entity and dto (before mapping the collecions to avoid cycles and to omit repeating mapping cycles
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as a mapping root under the same entity hash, next to the
		// entity registered on the line before.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// The parent mapper runs after both registrations, so a nested reference back to this
		// position resolves to the entity already registered.
		super.mapToEntity(dto, entity, context);
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setNow(toEntity_now(dto, entity, context));
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setPrice(toEntity_price(dto, entity, context));
		entity.setRebate(toEntity_rebate(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		entity.setTax(toEntity_tax(dto, entity, context));
		
		// Each reference helper checks the context first, then the entity manager, and only then
		// creates a new entity, so shared records are not duplicated.
		entity.setSlip(toEntity_slip(dto, entity, context));
		entity.setProduct(toEntity_product(dto, entity, context));
		entity.setSales(toEntity_sales(dto, entity, context));
		entity.setSalestax(toEntity_salestax(dto, entity, context));
		
		// lazy mapping for collection type targets
		toEntity_targets(dto, entity, context);
		
		// lazy mapping for collection type source
		toEntity_source(dto, entity, context);
		
		// lazy mapping for collection type sources
		toEntity_sources(dto, entity, context);
		
		// The collection helpers above return null and work only by side effect on the entity, so
		// their results are not assigned; the remaining fields follow.
		entity.setKind(toEntity_kind(dto, entity, context));
		entity.setTaxIncluded(toEntity_taxIncluded(dto, entity, context));
		
		entity.setBundle(toEntity_bundle(dto, entity, context));
		entity.setRebatecode(toEntity_rebatecode(dto, entity, context));
		entity.setPayfree_id(toEntity_payfree_id(dto, entity, context));
		entity.setTemp(toEntity_temp(dto, entity, context));
		
		entity.setPricechange(toEntity_pricechange(dto, entity, context));
		entity.setSliprebate(toEntity_sliprebate(dto, entity, context));
		entity.setPriceType(toEntity_priceType(dto, entity, context));
		entity.setNoRebate(toEntity_noRebate(dto, entity, context));
	}
	
	// "num" property dto bean mapping implementation.
	protected int toDto_num(	CashPosition in, 
		MappingContext context){
		
		
		// Straight copy of an int; no null case and no conversion.
		return in.getNum();
	}
	
	protected int toEntity_num(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// The DTO direction mirrors the entity direction; parentEntity and context are unused for
		// plain values.
		return in.getNum();
	}
	
	
	// "now" property dto bean mapping implementation.
	protected Date toDto_now(	CashPosition in, 
		MappingContext context){
		
		
		// Returns the Date object the getter gives, with no conversion or formatting.
		return in.getNow();
	}
	
	protected Date toEntity_now(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// A null date on the DTO reaches the entity unchanged.
		return in.getNow();
	}
	
	
	// "quantity" property dto bean mapping implementation.
	protected double toDto_quantity(	CashPosition in, 
		MappingContext context){
		
		
		// quantity is a primitive double, so a missing value shows up as 0.0, not null.
		return in.getQuantity();
	}
	
	protected double toEntity_quantity(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		return in.getQuantity();
	}
	
	
	// "price" property dto bean mapping implementation.
	protected Double toDto_price(	CashPosition in, 
		MappingContext context){
		
		
		// price is a boxed Double, so null passes straight through to the DTO.
		return in.getPrice();
	}
	
	protected Double toEntity_price(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// A DTO whose price is null gives the entity a null price as well.
		return in.getPrice();
	}
	
	
	// "rebate" property dto bean mapping implementation.
	protected double toDto_rebate(	CashPosition in, 
		MappingContext context){
		
		
		// rebate is a primitive double, unlike price and amount.
		return in.getRebate();
	}
	
	protected double toEntity_rebate(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		return in.getRebate();
	}
	
	
	// "amount" property dto bean mapping implementation.
	protected Double toDto_amount(	CashPosition in, 
		MappingContext context){
		
		
		// Boxed Double; null is copied as null.
		return in.getAmount();
	}
	
	protected Double toEntity_amount(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		return in.getAmount();
	}
	
	
	// "tax" property dto bean mapping implementation.
	protected Double toDto_tax(	CashPosition in, 
		MappingContext context){
		
		
		// tax is copied as the stored value; nothing here recomputes it from price or salestax.
		return in.getTax();
	}
	
	protected Double toEntity_tax(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		return in.getTax();
	}
	
	
	// "slip" reference dto bean mapping implementation.
	protected CashSlipDto toDto_slip(CashPosition in, MappingContext context) {
		// With no slip on the entity, the DTO's slip becomes null rather than keeping an earlier
		// value.
		if(in.getSlip() != null) {
			// The mapper is chosen by the runtime class of the referenced entity, so a subclass of
			// CashSlip is mapped by the mapper registered for that class.
			IMapper<CashSlipDto, CashSlip> mapper = getToDtoMapper(CashSlipDto.class, in.getSlip().getClass());
			if(mapper != null) {
				CashSlipDto dto = null;
				// A DTO already built for this slip earlier in the same mapping run is reused,
				// which keeps one DTO per record and stops cycles.
				dto = (CashSlipDto) context.get(mapper.createDtoHash(in.getSlip()));
				if(dto != null) {
					// In refresh mode a reused DTO is filled again from the entity; otherwise it
					// is returned as it stands.
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getSlip(), context);
					}
					return dto;
				}
				// The level is raised only around building a new DTO and lowered afterwards, so
				// the context tracks how deep the nesting goes.
				context.increaseLevel();
				dto = (CashSlipDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getSlip(), context);
				context.decreaseLevel();
				return dto;
			} else {
				// A reference without a registered mapper is treated as a setup error, not mapped
				// as null.
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	protected CashSlip toEntity_slip(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		// A null slip on the DTO clears the entity's slip, because the setter receives null.
		if(in.getSlip() != null) {
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if(mapper != null) {
				CashSlip entity = null;
				// First source: an entity registered in this context, for example the slip already
				// being mapped higher up in a cycle.
				entity = (CashSlip) context.get(mapper.createEntityHash(in.getSlip()));
				if(entity != null) {
					return entity;
				}
				// Second source: the entity manager, looked up by the slip DTO's id, so existing
				// rows are reused instead of duplicated.
				entity = (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
				if(entity != null) {
					// Registering the loaded entity lets later references to the same slip in this
					// run skip the entity manager.
					context.register(mapper.createEntityHash(in.getSlip()), entity);
					return entity;
				}
				// Last resort: a new entity filled from the referenced DTO; unlike the DTO
				// direction, no level change surrounds this call.
				entity = (CashSlip) mapper.createEntity();
				mapper.mapToEntity(in.getSlip(), entity, context);
				return entity;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	
	
	// "product" reference dto bean mapping implementation.
	protected MproductDto toDto_product(CashPosition in, MappingContext context) {
		// Same pattern as toDto_slip: null gives null, then a cached DTO, an optional refresh, and
		// otherwise a new nested DTO.
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class, in.getProduct().getClass());
			if(mapper != null) {
				MproductDto dto = null;
				dto = (MproductDto) context.get(mapper.createDtoHash(in.getProduct()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getProduct(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (MproductDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getProduct(), context);
				context.decreaseLevel();
				return dto;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	protected Mproduct toEntity_product(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		// Same lookup order as toEntity_slip: context, entity manager by the product DTO's id,
		// then a new Mproduct.
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper != null) {
				Mproduct entity = null;
				entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
				if(entity != null) {
					return entity;
				}
				entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
				if(entity != null) {
					context.register(mapper.createEntityHash(in.getProduct()), entity);
					return entity;
				}
				entity = (Mproduct) mapper.createEntity();
				mapper.mapToEntity(in.getProduct(), entity, context);
				return entity;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	
	
	// "sales" reference dto bean mapping implementation.
	protected Msales_factDto toDto_sales(CashPosition in, MappingContext context) {
		// The sales reference follows the same cache, refresh and level steps as the slip.
		if(in.getSales() != null) {
			IMapper<Msales_factDto, Msales_fact> mapper = getToDtoMapper(Msales_factDto.class, in.getSales().getClass());
			if(mapper != null) {
				Msales_factDto dto = null;
				dto = (Msales_factDto) context.get(mapper.createDtoHash(in.getSales()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getSales(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (Msales_factDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getSales(), context);
				context.decreaseLevel();
				return dto;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	protected Msales_fact toEntity_sales(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		// Same three-step resolution for the sales reference; only the entity found through the
		// entity manager is registered here.
		if(in.getSales() != null) {
			IMapper<Msales_factDto, Msales_fact> mapper = getToEntityMapper(in.getSales().getClass(), Msales_fact.class);
			if(mapper != null) {
				Msales_fact entity = null;
				entity = (Msales_fact) context.get(mapper.createEntityHash(in.getSales()));
				if(entity != null) {
					return entity;
				}
				entity = (Msales_fact) context.findEntityByEntityManager(Msales_fact.class, in.getSales().getId());
				if(entity != null) {
					context.register(mapper.createEntityHash(in.getSales()), entity);
					return entity;
				}
				entity = (Msales_fact) mapper.createEntity();
				mapper.mapToEntity(in.getSales(), entity, context);
				return entity;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	
	
	// "salestax" reference dto bean mapping implementation.
	protected SalesTaxDto toDto_salestax(CashPosition in, MappingContext context) {
		// The salestax reference is looked up by its runtime class like the other references.
		if(in.getSalestax() != null) {
			IMapper<SalesTaxDto, SalesTax> mapper = getToDtoMapper(SalesTaxDto.class, in.getSalestax().getClass());
			if(mapper != null) {
				SalesTaxDto dto = null;
				dto = (SalesTaxDto) context.get(mapper.createDtoHash(in.getSalestax()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getSalestax(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (SalesTaxDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getSalestax(), context);
				context.decreaseLevel();
				return dto;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	protected SalesTax toEntity_salestax(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		// Same resolution order for salestax; a null DTO reference clears it on the entity.
		if(in.getSalestax() != null) {
			IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(in.getSalestax().getClass(), SalesTax.class);
			if(mapper != null) {
				SalesTax entity = null;
				entity = (SalesTax) context.get(mapper.createEntityHash(in.getSalestax()));
				if(entity != null) {
					return entity;
				}
				entity = (SalesTax) context.findEntityByEntityManager(SalesTax.class, in.getSalestax().getId());
				if(entity != null) {
					context.register(mapper.createEntityHash(in.getSalestax()), entity);
					return entity;
				}
				entity = (SalesTax) mapper.createEntity();
				mapper.mapToEntity(in.getSalestax(), entity, context);
				return entity;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	
	
	
	/**
	 * Returns null; mapToDTO does not call this, so no targets are copied to the DTO here.
	 */
	protected List<CashPositionSelectionDto> toDto_targets(CashPosition in, MappingContext context) {
		return null;
	}
	
	protected List<CashPositionSelection> toEntity_targets(CashPositionDto in,  CashPosition parentEntity,
		MappingContext context) {
		
		// The mapper is fixed to the CashPositionSelection pair rather than looked up per item's
		// runtime class.
		IMapper<CashPositionSelectionDto, CashPositionSelection> mapper = getToEntityMapper(
			net.pelnono.app.pos.backoffice.dtos.CashPositionSelectionDto.class,
			net.pelnono.app.pos.backoffice.entities.CashPositionSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The raw cast requires internalGetTargets to return an IEntityMappingList; any other list
		// type fails with a ClassCastException.
		IEntityMappingList<CashPositionSelectionDto> childsList = (IEntityMappingList) in
			.internalGetTargets();
		// The mapping list drives the change: it maps items with the given mapper and passes them
		// to callbacks that add them to or remove them from the entity's targets.
		childsList.mapToEntity(mapper, item -> parentEntity.addToTargets((CashPositionSelection) item),
			item -> parentEntity.internalRemoveFromTargets((CashPositionSelection) item));
		// The result is always null; mapToEntity ignores it because the entity was already changed
		// through the callbacks.
		return null;
	}
	
	/**
	 * Returns null and is not called by mapToDTO.
	 */
	protected List<CashPositionSelectionDto> toDto_source(CashPosition in, MappingContext context) {
		return null;
	}
	
	protected List<CashPositionSelection> toEntity_source(CashPositionDto in,  CashPosition parentEntity,
		MappingContext context) {
		
		// Uses the same CashPositionSelection mapper pair as targets, but for the source
		// collection.
		IMapper<CashPositionSelectionDto, CashPositionSelection> mapper = getToEntityMapper(
			net.pelnono.app.pos.backoffice.dtos.CashPositionSelectionDto.class,
			net.pelnono.app.pos.backoffice.entities.CashPositionSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// Same raw cast rule: internalGetSource must return an IEntityMappingList.
		IEntityMappingList<CashPositionSelectionDto> childsList = (IEntityMappingList) in
			.internalGetSource();
		// Adds go through addToSource and removals through internalRemoveFromSource on the entity.
		childsList.mapToEntity(mapper, item -> parentEntity.addToSource((CashPositionSelection) item),
			item -> parentEntity.internalRemoveFromSource((CashPositionSelection) item));
		return null;
	}
	
	/**
	 * Returns null and is not called by mapToDTO, like the other two collection helpers.
	 */
	protected List<ClaimSelectionDto> toDto_sources(CashPosition in, MappingContext context) {
		return null;
	}
	
	protected List<ClaimSelection> toEntity_sources(CashPositionDto in,  CashPosition parentEntity,
		MappingContext context) {
		
		// This collection holds ClaimSelection items, so it needs that mapper pair instead of the
		// CashPositionSelection one.
		IMapper<ClaimSelectionDto, ClaimSelection> mapper = getToEntityMapper(
			net.pelnono.app.pos.backoffice.dtos.ClaimSelectionDto.class,
			net.pelnono.app.pos.backoffice.entities.ClaimSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// internalGetSources must also return an IEntityMappingList, or the cast fails.
		IEntityMappingList<ClaimSelectionDto> childsList = (IEntityMappingList) in
			.internalGetSources();
		// Items reach the entity through addToSources and internalRemoveFromSources.
		childsList.mapToEntity(mapper, item -> parentEntity.addToSources((ClaimSelection) item),
			item -> parentEntity.internalRemoveFromSources((ClaimSelection) item));
		return null;
	}
	
	// "kind" property dto bean mapping implementation.
	protected int toDto_kind(	CashPosition in, 
		MappingContext context){
		
		
		// Straight int copy; kind is not checked against any range here.
		return in.getKind();
	}
	
	protected int toEntity_kind(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// Any int on the DTO is accepted unchanged.
		return in.getKind();
	}
	
	
	// "taxIncluded" property dto bean mapping implementation.
	protected boolean toDto_taxIncluded(	CashPosition in, 
		MappingContext context){
		
		
		// Primitive boolean, so there is no null state to carry over.
		return in.getTaxIncluded();
	}
	
	protected boolean toEntity_taxIncluded(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// Copied as given; nothing checks it against the tax value.
		return in.getTaxIncluded();
	}
	
	
	// "bundle" reference dto bean mapping implementation.
	protected MbundleDto toDto_bundle(CashPosition in, MappingContext context) {
		// Same reference pattern as the slip, for the bundle.
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToDtoMapper(MbundleDto.class, in.getBundle().getClass());
			if(mapper != null) {
				MbundleDto dto = null;
				dto = (MbundleDto) context.get(mapper.createDtoHash(in.getBundle()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getBundle(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (MbundleDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getBundle(), context);
				context.decreaseLevel();
				return dto;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	protected Mbundle toEntity_bundle(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		// Bundle resolution: context, then the entity manager by the bundle DTO's id, then a new
		// Mbundle.
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if(mapper != null) {
				Mbundle entity = null;
				entity = (Mbundle) context.get(mapper.createEntityHash(in.getBundle()));
				if(entity != null) {
					return entity;
				}
				entity = (Mbundle) context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
				if(entity != null) {
					context.register(mapper.createEntityHash(in.getBundle()), entity);
					return entity;
				}
				entity = (Mbundle) mapper.createEntity();
				mapper.mapToEntity(in.getBundle(), entity, context);
				return entity;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	
	
	// "rebatecode" property dto bean mapping implementation.
	protected String toDto_rebatecode(	CashPosition in, 
		MappingContext context){
		
		
		// String copied by reference; null and empty strings pass through unchanged.
		return in.getRebatecode();
	}
	
	protected String toEntity_rebatecode(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// No trimming or validation is applied on the way to the entity.
		return in.getRebatecode();
	}
	
	
	// "payfree_id" property dto bean mapping implementation.
	protected String toDto_payfree_id(	CashPosition in, 
		MappingContext context){
		
		
		// Copied as is, including null.
		return in.getPayfree_id();
	}
	
	protected String toEntity_payfree_id(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// Same plain copy toward the entity.
		return in.getPayfree_id();
	}
	
	
	// "temp" property dto bean mapping implementation.
	protected double toDto_temp(	CashPosition in, 
		MappingContext context){
		
		
		// Primitive double, so an unset value reads as 0.0.
		return in.getTemp();
	}
	
	protected double toEntity_temp(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// Copied unchanged to the entity.
		return in.getTemp();
	}
	
	
	// "pricechange" reference dto bean mapping implementation.
	protected ChangeReasonDto toDto_pricechange(CashPosition in, MappingContext context) {
		// The price change reason follows the standard reference pattern; a null reason maps to
		// null.
		if(in.getPricechange() != null) {
			IMapper<ChangeReasonDto, ChangeReason> mapper = getToDtoMapper(ChangeReasonDto.class, in.getPricechange().getClass());
			if(mapper != null) {
				ChangeReasonDto dto = null;
				dto = (ChangeReasonDto) context.get(mapper.createDtoHash(in.getPricechange()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getPricechange(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (ChangeReasonDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getPricechange(), context);
				context.decreaseLevel();
				return dto;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	protected ChangeReason toEntity_pricechange(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		// Resolved in the same order as the other references before a new ChangeReason is created.
		if(in.getPricechange() != null) {
			IMapper<ChangeReasonDto, ChangeReason> mapper = getToEntityMapper(in.getPricechange().getClass(), ChangeReason.class);
			if(mapper != null) {
				ChangeReason entity = null;
				entity = (ChangeReason) context.get(mapper.createEntityHash(in.getPricechange()));
				if(entity != null) {
					return entity;
				}
				entity = (ChangeReason) context.findEntityByEntityManager(ChangeReason.class, in.getPricechange().getId());
				if(entity != null) {
					context.register(mapper.createEntityHash(in.getPricechange()), entity);
					return entity;
				}
				entity = (ChangeReason) mapper.createEntity();
				mapper.mapToEntity(in.getPricechange(), entity, context);
				return entity;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	
	
	// "sliprebate" property dto bean mapping implementation.
	protected Double toDto_sliprebate(	CashPosition in, 
		MappingContext context){
		
		
		// Boxed Double, so null survives the copy.
		return in.getSliprebate();
	}
	
	protected Double toEntity_sliprebate(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// A null slip rebate on the DTO becomes null on the entity.
		return in.getSliprebate();
	}
	
	
	// "priceType" reference dto bean mapping implementation.
	protected PriceTypeDto toDto_priceType(CashPosition in, MappingContext context) {
		// The price type follows the same reference mapping steps, including refresh of a reused
		// DTO.
		if(in.getPriceType() != null) {
			IMapper<PriceTypeDto, PriceType> mapper = getToDtoMapper(PriceTypeDto.class, in.getPriceType().getClass());
			if(mapper != null) {
				PriceTypeDto dto = null;
				dto = (PriceTypeDto) context.get(mapper.createDtoHash(in.getPriceType()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getPriceType(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (PriceTypeDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getPriceType(), context);
				context.decreaseLevel();
				return dto;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	protected PriceType toEntity_priceType(CashPositionDto in, CashPosition parentEntity, MappingContext context) {
		// Context, then the entity manager by the price type DTO's id, then a new PriceType filled
		// from the DTO.
		if(in.getPriceType() != null) {
			IMapper<PriceTypeDto, PriceType> mapper = getToEntityMapper(in.getPriceType().getClass(), PriceType.class);
			if(mapper != null) {
				PriceType entity = null;
				entity = (PriceType) context.get(mapper.createEntityHash(in.getPriceType()));
				if(entity != null) {
					return entity;
				}
				entity = (PriceType) context.findEntityByEntityManager(PriceType.class, in.getPriceType().getId());
				if(entity != null) {
					context.register(mapper.createEntityHash(in.getPriceType()), entity);
					return entity;
				}
				entity = (PriceType) mapper.createEntity();
				mapper.mapToEntity(in.getPriceType(), entity, context);
				return entity;
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}
		}
		return null;
	}
	
	
	
	// "noRebate" property dto bean mapping implementation.
	protected boolean toDto_noRebate(	CashPosition in, 
		MappingContext context){
		
		
		// Primitive boolean copied directly.
		return in.getNoRebate();
	}
	
	protected boolean toEntity_noRebate(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// Copied unchanged to the entity.
		return in.getNoRebate();
	}
	
	
	// "gesamtbetrag" property dto bean mapping implementation.
	protected Double toDto_gesamtbetrag(	CashPosition in, 
		MappingContext context){
		
		
		// Boxed Double; mapToDTO is the only caller shown.
		return in.getGesamtbetrag();
	}
	
	protected Double toEntity_gesamtbetrag(
		CashPositionDto in,
		CashPosition parentEntity,
		MappingContext context) {
				
		// Not called by mapToEntity, so this value never reaches the entity through this mapper.
		return in.getGesamtbetrag();
	}
	
	
	/**
	 * Creates a technical hash key from a given argument. The argument can be either a
	 * dto or an entity. The key is built from the dto class and the id of the argument.
	 * With the key it is possible to store arguments in maps using the content as key.
	 */
	@Override
	public String createDtoHash(Object in) {
		// Used both to register this DTO in mapToDTO and, through other mappers, to find it again
		// by the entity it came from.
		return HashUtil.createObjectWithIdHash(CashPositionDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		// Uses the entity class instead of the DTO class, so the entity registered in mapToEntity
		// and the DTO registered in mapToDTO are keyed by different classes even when the id is
		// the same.
		return HashUtil.createObjectWithIdHash(CashPosition.class, in);
	}
}
