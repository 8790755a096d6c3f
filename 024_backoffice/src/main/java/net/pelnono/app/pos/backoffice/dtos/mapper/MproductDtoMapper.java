/*
 * Converts product records between the persistent Mproduct entity and MproductDto in both
 * directions, sharing one MappingContext across a whole mapping run. Each direction first
 * registers its target under a hash of the source, lets the base mapper fill inherited fields,
 * then copies the product's own values one at a time. The product_class and taxcode references are
 * resolved through their own mappers, reusing any instance the context already holds. Toward the
 * entity, child collections are also synchronised through IEntityMappingList callbacks that add
 * items to, or remove them from, the owning product.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters narrow the generic signature, but every mapping method here
 * takes MproductDto and Mproduct directly, so subclasses of either pass through the same code.
 */
public class MproductDtoMapper<DTO extends MproductDto, ENTITY extends Mproduct>
		extends BaseIDDtoMapper<DTO, ENTITY> {

	

	/**
	 * Returns an unfilled Mproduct. The reference converters below show the order of use: create
	 * the instance first, then pass it to mapToEntity to be filled.
	 */
	public Mproduct createEntity() {
		return new Mproduct();
	}
	
	/**
	 * Returns an unfilled MproductDto for mapToDTO to populate, in the same create-then-map order
	 * that toDto_taxcode uses for its nested DTO.
	 */
	@Override
	public MproductDto createDto() {
		return new MproductDto();
	}


	/**
	 * Fills dto from the entity: registration, base fields, then the sku through checkMandatories
	 * values. Only scalar fields and the product_class and taxcode references are set here; the
	 * DTO's collections are left as they are.
	 */
	@Override
	public void mapToDTO(MproductDto dto, Mproduct in, MappingContext context) {
		// A null context is rejected before anything else because the registration and every
		// nested reference lookup below go through it.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering dto before any field is mapped lets a converter that looks this product up
		// by its DTO hash in the same run get this dto back, as toDto_taxcode does for tax codes,
		// instead of starting a second mapping.
		context.register(createDtoHash(in), dto);
		
		super.mapToDTO(dto, in, context);
		dto.setSku(toDto_sku(in, context));
		dto.setProduct_name(toDto_product_name(in, context));
		dto.setBrand_name(toDto_brand_name(in, context));
		dto.setSrp(toDto_srp(in, context));
		dto.setPlu(toDto_plu(in, context));
		dto.setPluLabel(toDto_pluLabel(in, context));
		// product_class and taxcode may come back as DTO instances already cached in the context
		// rather than fresh copies, so several product DTOs in one run can hold the very same
		// reference object.
		dto.setProduct_class(toDto_product_class(in, context));
		dto.setTaxcode(toDto_taxcode(in, context));
		dto.setFsk(toDto_fsk(in, context));
		dto.setLast_sale(toDto_last_sale(in, context));
		dto.setManual_change(toDto_manual_change(in, context));
		dto.setF_weight(toDto_f_weight(in, context));
		dto.setDecimal_digits(toDto_decimal_digits(in, context));
		dto.setNoRebate(toDto_noRebate(in, context));
		dto.setNoMerge(toDto_noMerge(in, context));
		dto.setCheckMandatories(toDto_checkMandatories(in, context));
	}
	
	/**
	 * Fills out from the DTO in a fixed order: registration, base fields, scalars and the two
	 * references, then child collections, and finally checkMandatories. cashPositions is
	 * synchronised between product_class and taxcode; the other ten collections follow all scalar
	 * fields.
	 */
	public void mapToEntity(MproductDto in, Mproduct out, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity key is computed from the DTO, not from out, which matches how converters such
		// as toEntity_taxcode compute a key from a DTO before checking the context. Registering
		// first lets a repeated reference to this product in the same run resolve to out.
		context.register(createEntityHash(in), out);
		// The DTO is also recorded as the mapping root under the same key that out was just
		// registered with.
		context.registerMappingRoot(createEntityHash(in), in);
		super.mapToEntity(in, out, context);
		out.setSku(toEntity_sku(in, out, context));
		out.setProduct_name(toEntity_product_name(in, out, context));
		out.setBrand_name(toEntity_brand_name(in, out, context));
		out.setSrp(toEntity_srp(in, out, context));
		out.setPlu(toEntity_plu(in, out, context));
		out.setPluLabel(toEntity_pluLabel(in, out, context));
		out.setProduct_class(toEntity_product_class(in, out, context));
		// The return value is discarded: each collection converter does its work through add and
		// remove callbacks on out and returns null.
		toEntity_cashPositions(in, out, context);
		out.setTaxcode(toEntity_taxcode(in, out, context));
		out.setFsk(toEntity_fsk(in, out, context));
		out.setLast_sale(toEntity_last_sale(in, out, context));
		out.setManual_change(toEntity_manual_change(in, out, context));
		out.setF_weight(toEntity_f_weight(in, out, context));
		out.setDecimal_digits(toEntity_decimal_digits(in, out, context));
		out.setNoRebate(toEntity_noRebate(in, out, context));
		out.setNoMerge(toEntity_noMerge(in, out, context));
		// These ten calls share the shape of toEntity_cashPositions: fetch the child mapper for
		// fixed DTO and entity classes, then let the DTO's mapping list apply its items to out
		// through callbacks.
		toEntity_prices(in, out, context);
		toEntity_groupprices(in, out, context);
		toEntity_gtins(in, out, context);
		toEntity_plupages(in, out, context);
		toEntity_emptypages(in, out, context);
		toEntity_systemproduct(in, out, context);
		toEntity_bundles(in, out, context);
		toEntity_dependent(in, out, context);
		toEntity_rebates(in, out, context);
		toEntity_mandatories(in, out, context);
		out.setCheckMandatories(toEntity_checkMandatories(in, out, context));
	}
	
	// TO DTO
	
	protected String toDto_sku(Mproduct in, MappingContext context){
		// Each scalar converter in this section returns the entity value unchanged, so a null
		// String is passed through as null. Being protected and called only from mapToDTO, any one
		// of them can be overridden in a subclass to change a single field's conversion.
		return in.getSku();
	}
	
	protected String toDto_product_name(Mproduct in, MappingContext context){
		return in.getProduct_name();
	}
	
	protected String toDto_brand_name(Mproduct in, MappingContext context){
		return in.getBrand_name();
	}
	
	/**
	 * srp is a primitive double, so it is copied as is and has no null case.
	 */
	protected double toDto_srp(Mproduct in, MappingContext context){
		return in.getSrp();
	}
	
	protected String toDto_plu(Mproduct in, MappingContext context){
		return in.getPlu();
	}
	
	protected String toDto_pluLabel(Mproduct in, MappingContext context){
		return in.getPluLabel();
	}
	
	/**
	 * Returns null when the entity has no product_class. Otherwise it reuses a DTO already in the
	 * context for that entity, re-filling it when the context is in refresh mode, or builds and
	 * maps a new one one level deeper.
	 */
	protected net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto toDto_product_class(Mproduct in, MappingContext context){
		if(in.getProduct_class() != null) {
			// The mapper is chosen by the runtime class of the referenced entity, so a subclass
			// instance is routed to whatever mapper is registered for that subclass. If none is
			// registered, the whole mapping stops with IllegalStateException.
			IMapper<net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto, net.pelnono.app.pos.backoffice.entities.Mproduct_class> mapper = getToDtoMapper(net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto.class, in.getProduct_class().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto dto = null;
			// Once a DTO for this class entity is registered under its hash, later products
			// referencing the same entity in the same run receive that same instance from this
			// lookup.
			dto = (net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto) context.get(mapper.createDtoHash(in.getProduct_class()));
	
			if (dto != null) {
				// A cached DTO is re-filled from the entity only when isRefresh is set; otherwise
				// it is returned as it stands, which during a cyclic reference may still be only
				// partly mapped.
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getProduct_class(), context);
				}
				return dto;
			}
			// The level is raised only around a freshly created DTO; the cached path above returns
			// without changing it.
			context.increaseLevel();
			dto = (net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getProduct_class(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> toDto_cashPositions(Mproduct in, MappingContext context){
	return null;
	}
	
	/**
	 * Follows the same lookup, cache, refresh and creation sequence as toDto_product_class,
	 * applied to the SalesTaxCode reference. Example: two products sharing one tax code and mapped
	 * in one context get the same SalesTaxCodeDto once it is registered under that tax code's
	 * hash.
	 */
	protected net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto toDto_taxcode(Mproduct in, MappingContext context){
		if(in.getTaxcode() != null) {
			IMapper<net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto, net.pelnono.app.pos.backoffice.entities.SalesTaxCode> mapper = getToDtoMapper(net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto.class, in.getTaxcode().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto dto = null;
			dto = (net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto) context.get(mapper.createDtoHash(in.getTaxcode()));
	
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getTaxcode(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = (net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getTaxcode(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	/**
	 * The int fields fsk, last_sale, manual_change, f_weight and decimal_digits are copied as
	 * plain values; a zero in the entity becomes zero in the DTO, with no separate unset state.
	 */
	protected int toDto_fsk(Mproduct in, MappingContext context){
		return in.getFsk();
	}
	
	protected int toDto_last_sale(Mproduct in, MappingContext context){
		return in.getLast_sale();
	}
	
	protected int toDto_manual_change(Mproduct in, MappingContext context){
		return in.getManual_change();
	}
	
	protected int toDto_f_weight(Mproduct in, MappingContext context){
		return in.getF_weight();
	}
	
	protected int toDto_decimal_digits(Mproduct in, MappingContext context){
		return in.getDecimal_digits();
	}
	
	/**
	 * noRebate and noMerge, like checkMandatories below, are primitive booleans copied directly,
	 * so false and absent cannot be told apart.
	 */
	protected boolean toDto_noRebate(Mproduct in, MappingContext context){
		return in.getNoRebate();
	}
	
	protected boolean toDto_noMerge(Mproduct in, MappingContext context){
		return in.getNoMerge();
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto> toDto_prices(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto> toDto_groupprices(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.MgtinDto> toDto_gtins(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.MpluDto> toDto_plupages(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.MemptyDto> toDto_emptypages(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> toDto_systemproduct(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.MbundleDto> toDto_bundles(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.MdependentDto> toDto_dependent(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto> toDto_rebates(Mproduct in, MappingContext context){
	return null;
	}
	
	protected java.util.List<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto> toDto_mandatories(Mproduct in, MappingContext context){
	return null;
	}
	
	protected boolean toDto_checkMandatories(Mproduct in, MappingContext context){
		return in.getCheckMandatories();
	}
	
	
	// TO ENTITY

	protected String toEntity_sku(MproductDto in, Mproduct parentEntity, MappingContext context){
		// Entity-side scalar converters mirror the DTO side and ignore parentEntity and context;
		// both parameters are still available to an override that needs to consult the entity
		// being filled.
		return in.getSku();
	}
	
	protected String toEntity_product_name(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getProduct_name();
	}
	
	protected String toEntity_brand_name(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getBrand_name();
	}
	
	protected double toEntity_srp(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getSrp();
	}
	
	protected String toEntity_plu(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getPlu();
	}
	
	protected String toEntity_pluLabel(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getPluLabel();
	}
	
	/**
	 * Resolves the DTO's product_class in three steps: an entity already registered in the context
	 * under the DTO's entity hash, then one found by id through the context's entity manager, and
	 * only when both miss, a new entity mapped from the DTO. Returns null when the DTO has no
	 * product_class.
	 */
	protected net.pelnono.app.pos.backoffice.entities.Mproduct_class toEntity_product_class(MproductDto in, Mproduct parentEntity, MappingContext context){
		if(in.getProduct_class() != null) {
			// As on the DTO side, the mapper is selected by the runtime class of the referenced
			// DTO, and a missing mapper throws.
			IMapper<net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto, net.pelnono.app.pos.backoffice.entities.Mproduct_class> mapper = getToEntityMapper(in.getProduct_class().getClass(), net.pelnono.app.pos.backoffice.entities.Mproduct_class.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.Mproduct_class entity = null;
			entity = (net.pelnono.app.pos.backoffice.entities.Mproduct_class) context.get(mapper.createEntityHash(in.getProduct_class()));
			if (entity != null) {
				return entity;
			}
	
			// The lookup uses the referenced DTO's id. An entity found here is registered and
			// returned as loaded; no DTO field is copied onto it on this path.
			entity = (net.pelnono.app.pos.backoffice.entities.Mproduct_class) context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.Mproduct_class.class,
					in.getProduct_class().getId());
			if (entity != null) {
				// Registering the found entity makes later references to the same class DTO in
				// this run stop at the context.get check above instead of querying again.
				context.register(mapper.createEntityHash(in.getProduct_class()), entity);
			} else
	
			{
				// Only when neither the context nor the entity manager holds it is a new entity
				// created and filled from the DTO by the class mapper.
				entity = (net.pelnono.app.pos.backoffice.entities.Mproduct_class) mapper.createEntity();
				mapper.mapToEntity(in.getProduct_class(), entity, context);
			}
			return entity;
		}
		return null;
	}
	
	/**
	 * Synchronises the product's cash positions from the DTO's mapping list onto parentEntity.
	 * Which items go through the add callback and which through the remove callback is decided
	 * inside IEntityMappingList.mapToEntity; this method supplies only the mapper and the two
	 * callbacks.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.CashPosition> toEntity_cashPositions(MproductDto in, Mproduct parentEntity, MappingContext context){
		// Unlike the single references, the mapper is looked up by the declared DTO and entity
		// classes rather than an element's runtime class, so one mapper serves every item in the
		// list.
		IMapper<net.pelnono.app.pos.backoffice.dtos.CashPositionDto, net.pelnono.app.pos.backoffice.entities.CashPosition> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.CashPositionDto.class, net.pelnono.app.pos.backoffice.entities.CashPosition.class);
		// Throwing here leaves out partly filled: every field and collection that mapToEntity
		// handled earlier stays written.
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// internalGetCashPositions must hold an IEntityMappingList; any other list type fails at
		// this cast with ClassCastException.
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>) in.internalGetCashPositions());
		// Each item is cast to CashPosition and handed to parentEntity's add or internal remove
		// method, so changes land on the owning product rather than in a returned list.
		childsList.mapToEntity(mapper, item -> parentEntity.addToCashPositions((net.pelnono.app.pos.backoffice.entities.CashPosition) item), item -> parentEntity.internalRemoveFromCashPositions((net.pelnono.app.pos.backoffice.entities.CashPosition) item));
		// mapToEntity ignores this result and relies only on the callbacks above having updated
		// parentEntity.
		return null; 
	}
	
	/**
	 * Uses the same three-step search as toEntity_product_class: the context first, then the
	 * entity manager by the tax code DTO's id, then a new SalesTaxCode mapped from the DTO.
	 * Example: a tax code loaded and registered for one product is returned from context.get when
	 * a second product carrying the same tax code DTO is mapped in the same run.
	 */
	protected net.pelnono.app.pos.backoffice.entities.SalesTaxCode toEntity_taxcode(MproductDto in, Mproduct parentEntity, MappingContext context){
		if(in.getTaxcode() != null) {
			IMapper<net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto, net.pelnono.app.pos.backoffice.entities.SalesTaxCode> mapper = getToEntityMapper(in.getTaxcode().getClass(), net.pelnono.app.pos.backoffice.entities.SalesTaxCode.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.SalesTaxCode entity = null;
			entity = (net.pelnono.app.pos.backoffice.entities.SalesTaxCode) context.get(mapper.createEntityHash(in.getTaxcode()));
			if (entity != null) {
				return entity;
			}
	
			entity = (net.pelnono.app.pos.backoffice.entities.SalesTaxCode) context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.SalesTaxCode.class,
					in.getTaxcode().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getTaxcode()), entity);
			} else
	
			{
				entity = (net.pelnono.app.pos.backoffice.entities.SalesTaxCode) mapper.createEntity();
				mapper.mapToEntity(in.getTaxcode(), entity, context);
			}
			return entity;
		}
		return null;
	}
	
	/**
	 * The five int fields pass straight from DTO to entity with no range check, so decimal_digits,
	 * for example, is stored exactly as the DTO gives it, negative values included.
	 */
	protected int toEntity_fsk(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getFsk();
	}
	
	protected int toEntity_last_sale(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getLast_sale();
	}
	
	protected int toEntity_manual_change(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getManual_change();
	}
	
	protected int toEntity_f_weight(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getF_weight();
	}
	
	protected int toEntity_decimal_digits(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getDecimal_digits();
	}
	
	protected boolean toEntity_noRebate(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getNoRebate();
	}
	
	protected boolean toEntity_noMerge(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getNoMerge();
	}
	
	/**
	 * Follows the toEntity_cashPositions pattern for McustomerPrice items. An empty DTO list is
	 * still passed to mapToEntity, and what that does with no items is decided by
	 * IEntityMappingList.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.McustomerPrice> toEntity_prices(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto, net.pelnono.app.pos.backoffice.entities.McustomerPrice> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto.class, net.pelnono.app.pos.backoffice.entities.McustomerPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto>) in.internalGetPrices());
		childsList.mapToEntity(mapper, item -> parentEntity.addToPrices((net.pelnono.app.pos.backoffice.entities.McustomerPrice) item), item -> parentEntity.internalRemoveFromPrices((net.pelnono.app.pos.backoffice.entities.McustomerPrice) item));
		return null; 
	}
	
	/**
	 * Group prices are synchronised the same way, with the mapper fixed to MgroupPriceDto and
	 * MgroupPrice.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.MgroupPrice> toEntity_groupprices(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto, net.pelnono.app.pos.backoffice.entities.MgroupPrice> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto.class, net.pelnono.app.pos.backoffice.entities.MgroupPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto>) in.internalGetGroupprices());
		childsList.mapToEntity(mapper, item -> parentEntity.addToGroupprices((net.pelnono.app.pos.backoffice.entities.MgroupPrice) item), item -> parentEntity.internalRemoveFromGroupprices((net.pelnono.app.pos.backoffice.entities.MgroupPrice) item));
		return null; 
	}
	
	/**
	 * If no MgtinDto to Mgtin mapper is registered, this throws after prices and group prices have
	 * already been applied to parentEntity.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.Mgtin> toEntity_gtins(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.MgtinDto, net.pelnono.app.pos.backoffice.entities.Mgtin> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.MgtinDto.class, net.pelnono.app.pos.backoffice.entities.Mgtin.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgtinDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgtinDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgtinDto>) in.internalGetGtins());
		childsList.mapToEntity(mapper, item -> parentEntity.addToGtins((net.pelnono.app.pos.backoffice.entities.Mgtin) item), item -> parentEntity.internalRemoveFromGtins((net.pelnono.app.pos.backoffice.entities.Mgtin) item));
		return null; 
	}
	
	/**
	 * Plu pages follow the same pattern; a failing cast or missing mapper here also leaves the
	 * earlier collections applied.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.Mplu> toEntity_plupages(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.MpluDto, net.pelnono.app.pos.backoffice.entities.Mplu> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.MpluDto.class, net.pelnono.app.pos.backoffice.entities.Mplu.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MpluDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MpluDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MpluDto>) in.internalGetPlupages());
		childsList.mapToEntity(mapper, item -> parentEntity.addToPlupages((net.pelnono.app.pos.backoffice.entities.Mplu) item), item -> parentEntity.internalRemoveFromPlupages((net.pelnono.app.pos.backoffice.entities.Mplu) item));
		return null; 
	}
	
	/**
	 * Empty pages use the same mapper lookup and callback pair, with Mempty as the item type.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.Mempty> toEntity_emptypages(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.MemptyDto, net.pelnono.app.pos.backoffice.entities.Mempty> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.MemptyDto.class, net.pelnono.app.pos.backoffice.entities.Mempty.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MemptyDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MemptyDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MemptyDto>) in.internalGetEmptypages());
		childsList.mapToEntity(mapper, item -> parentEntity.addToEmptypages((net.pelnono.app.pos.backoffice.entities.Mempty) item), item -> parentEntity.internalRemoveFromEmptypages((net.pelnono.app.pos.backoffice.entities.Mempty) item));
		return null; 
	}
	
	/**
	 * Although its name is singular, systemproduct is a list and is synchronised item by item like
	 * the other collections.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.Systemproduct> toEntity_systemproduct(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.SystemproductDto, net.pelnono.app.pos.backoffice.entities.Systemproduct> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.SystemproductDto.class, net.pelnono.app.pos.backoffice.entities.Systemproduct.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>) in.internalGetSystemproduct());
		childsList.mapToEntity(mapper, item -> parentEntity.addToSystemproduct((net.pelnono.app.pos.backoffice.entities.Systemproduct) item), item -> parentEntity.internalRemoveFromSystemproduct((net.pelnono.app.pos.backoffice.entities.Systemproduct) item));
		return null; 
	}
	
	/**
	 * Bundles are mapped with the MbundleDto to Mbundle mapper and applied to the product through
	 * its own add and internal remove methods.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.Mbundle> toEntity_bundles(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.MbundleDto, net.pelnono.app.pos.backoffice.entities.Mbundle> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.MbundleDto.class, net.pelnono.app.pos.backoffice.entities.Mbundle.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MbundleDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MbundleDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MbundleDto>) in.internalGetBundles());
		childsList.mapToEntity(mapper, item -> parentEntity.addToBundles((net.pelnono.app.pos.backoffice.entities.Mbundle) item), item -> parentEntity.internalRemoveFromBundles((net.pelnono.app.pos.backoffice.entities.Mbundle) item));
		return null; 
	}
	
	/**
	 * Dependent items use the same pattern; as with every collection here, the method returns null
	 * and its effect is only on parentEntity.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.Mdependent> toEntity_dependent(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.MdependentDto, net.pelnono.app.pos.backoffice.entities.Mdependent> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.MdependentDto.class, net.pelnono.app.pos.backoffice.entities.Mdependent.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MdependentDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MdependentDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MdependentDto>) in.internalGetDependent());
		childsList.mapToEntity(mapper, item -> parentEntity.addToDependent((net.pelnono.app.pos.backoffice.entities.Mdependent) item), item -> parentEntity.internalRemoveFromDependent((net.pelnono.app.pos.backoffice.entities.Mdependent) item));
		return null; 
	}
	
	/**
	 * Rebates run after dependent in mapToEntity and follow the same lookup, cast and callback
	 * sequence.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.MgroupRebate> toEntity_rebates(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto, net.pelnono.app.pos.backoffice.entities.MgroupRebate> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto.class, net.pelnono.app.pos.backoffice.entities.MgroupRebate.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto>) in.internalGetRebates());
		childsList.mapToEntity(mapper, item -> parentEntity.addToRebates((net.pelnono.app.pos.backoffice.entities.MgroupRebate) item), item -> parentEntity.internalRemoveFromRebates((net.pelnono.app.pos.backoffice.entities.MgroupRebate) item));
		return null; 
	}
	
	/**
	 * Last collection synchronised by mapToEntity, immediately before checkMandatories is written.
	 */
	protected java.util.List<net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup> toEntity_mandatories(MproductDto in, Mproduct parentEntity, MappingContext context){
		IMapper<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto, net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup> mapper = getToEntityMapper(net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto.class, net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto>) ((IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto>) in.internalGetMandatories());
		childsList.mapToEntity(mapper, item -> parentEntity.addToMandatories((net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup) item), item -> parentEntity.internalRemoveFromMandatories((net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup) item));
		return null; 
	}
	
	/**
	 * Written last in mapToEntity, after every collection, including mandatories, has been
	 * synchronised.
	 */
	protected boolean toEntity_checkMandatories(MproductDto in, Mproduct parentEntity, MappingContext context){
		return in.getCheckMandatories();
	}
	

	/**
	 * Key under which mapToDTO registers a product DTO. It passes MproductDto.class where
	 * createEntityHash passes Mproduct.class, which is the only difference between the two keys.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.MproductDto.class, in);
	}

	/**
	 * mapToEntity calls this with the DTO, so the entity-side key is computed from the DTO object
	 * with Mproduct.class as its type.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mproduct.class, in);
	}

	

}
