/*
 * Converts product records between the persistence type Mproduct and the transfer type
 * MproductDto, in both directions, and resolves the records a product points to. mapToDTO copies
 * only scalar and enum fields, while mapToEntity also resolves single references and reconciles
 * the child collections on the entity. Both first register their target object in the shared
 * MappingContext under a key from createDtoHash or createEntityHash, so nested mappings run in the
 * same context can reach it again. A single reference is looked up first in the context, then
 * through the entity manager by id, and only then built new through a mapper obtained from
 * getToEntityMapper. Enum fields cross between the DTO enums and the entity enums by constant
 * name.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.OwnerDto;
import net.pelnono.app.pos.common.entities.Owner;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CustomerAssortmentDto;
import net.pelnono.app.pos.common.dtos.DepartmentDto;
import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MdependentDto;
import net.pelnono.app.pos.common.dtos.MemptyDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MpluDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementMode;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.ProductGroupHeadDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementDto;
import net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto;
import net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SupplierProductDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.TareDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CustomerAssortment;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.LicenceFraction;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.Mdependent;
import net.pelnono.app.pos.common.entities.Mempty;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mgtin;
import net.pelnono.app.pos.common.entities.Mplu;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Mproduct_class;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.ProductGroupHead;
import net.pelnono.app.pos.common.entities.ProductSupplement;
import net.pelnono.app.pos.common.entities.ProductsExclusiveGroup;
import net.pelnono.app.pos.common.entities.ProductsMandatoryGroup;
import net.pelnono.app.pos.common.entities.SalesTaxCode;
import net.pelnono.app.pos.common.entities.SupplierProduct;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.Tare;
import net.pelnono.app.pos.common.entities.TareContribution;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic over DTO and ENTITY, bounded by MproductDto and Mproduct, but the mapping methods take
 * the concrete types. The two overrides below call the BaseUUIDDtoMapper versions after
 * registering the target and before copying the product's own fields.
 */
@SuppressWarnings("all")
public class MproductDtoMapper<DTO extends MproductDto, ENTITY extends Mproduct> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	/**
	 * Returns a new, empty Mproduct. The reference resolvers call createEntity on a child mapper
	 * in the same way, then fill the result with mapToEntity.
	 */
	@Override
	public Mproduct createEntity() {
		return new Mproduct();
	}
	
	/**
	 * Returns a new, empty MproductDto for a caller to pass to mapToDTO together with the source
	 * entity and a context.
	 */
	@Override
	public MproductDto createDto() {
		return new MproductDto();
	}
	
	/**
	 * Fills dto from entity. A null context throws IllegalArgumentException before dto.initialize
	 * runs, so dto is left untouched. The dto is registered before super.mapToDTO and the field
	 * copies, so a mapping started from inside that builds the same key gets this dto back instead
	 * of a second one. Only scalar and enum setters are called here. Reference and collection
	 * fields keep whatever initialize and the base class leave in them.
	 */
	@Override
	public void mapToDTO(MproductDto dto, Mproduct entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key comes from createDtoHash(entity), built from MproductDto.class and the entity. A
		// later lookup has to build its key the same way to hit this entry.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		// Every field goes through its own protected toDto_ helper. A subclass can override one
		// helper to change a single field without touching this sequence.
		dto.setNoInversion(toDto_noInversion(entity, context));
		dto.setSku(toDto_sku(entity, context));
		dto.setProduct_name(toDto_product_name(entity, context));
		dto.setNameForPrint(toDto_nameForPrint(entity, context));
		dto.setBrand_name(toDto_brand_name(entity, context));
		dto.setDecimal_digits(toDto_decimal_digits(entity, context));
		dto.setF_weight(toDto_f_weight(entity, context));
		dto.setFsk(toDto_fsk(entity, context));
		dto.setLast_sale(toDto_last_sale(entity, context));
		dto.setManual_price(toDto_manual_price(entity, context));
		dto.setManual_rebate(toDto_manual_rebate(entity, context));
		dto.setNo_manual_amount(toDto_no_manual_amount(entity, context));
		dto.setNo_manual_discount(toDto_no_manual_discount(entity, context));
		dto.setPlu(toDto_plu(entity, context));
		dto.setPluLabel(toDto_pluLabel(entity, context));
		dto.setPluImage(toDto_pluImage(entity, context));
		dto.setSrp(toDto_srp(entity, context));
		dto.setGrossWeight(toDto_grossWeight(entity, context));
		dto.setTaxUnit(toDto_taxUnit(entity, context));
		dto.setCheckMandatories(toDto_checkMandatories(entity, context));
		dto.setNoMerge(toDto_noMerge(entity, context));
		dto.setNoRebate(toDto_noRebate(entity, context));
		dto.setBlocked(toDto_blocked(entity, context));
		dto.setCheckToGo(toDto_checkToGo(entity, context));
		dto.setExclusive(toDto_exclusive(entity, context));
		dto.setWeighingQty(toDto_weighingQty(entity, context));
		dto.setWeighingMulti(toDto_weighingMulti(entity, context));
		// The three enum fields are converted by constant name in their helpers. A null entity
		// value becomes a null DTO value.
		dto.setEpayType(toDto_epayType(entity, context));
		dto.setPosSupplementMode(toDto_posSupplementMode(entity, context));
		dto.setDkname(toDto_dkname(entity, context));
		dto.setSname(toDto_sname(entity, context));
		dto.setSbrand(toDto_sbrand(entity, context));
	}

	/**
	 * Fills entity from dto, in a fixed order: registration, the base class, scalars and the
	 * resolved single references, then the child collections, and the three name fields last. The
	 * entity is registered under createEntityHash(dto) before any reference is resolved. A
	 * reference chain that leads back to this product within the same context can therefore find
	 * this entity instead of building another. A null context throws IllegalArgumentException
	 * before the entity changes.
	 */
	@Override
	public void mapToEntity(MproductDto dto, Mproduct entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is built from the dto, not the entity, but is tagged with Mproduct.class through
		// createEntityHash. The reference resolvers build the same kind of key from the dto they
		// hold, so they can find this entity.
		context.register(createEntityHash(dto), entity);
		// Records the dto under the same key the entity was just registered with.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// noInversion is written first, before the owner and the other fields.
		entity.setNoInversion(toEntity_noInversion(dto, entity, context));
		// A single reference is written only when the dto marks it as resolved. Otherwise the
		// setter is skipped and the entity keeps its current value, whatever the dto holds. When
		// the flag is set and the dto value is null, the resolver returns null and the reference
		// is cleared.
		if (dto.is$$ownerResolved()) {
			entity.setOwner(toEntity_owner(dto, entity, context));
		}
		entity.setSku(toEntity_sku(dto, entity, context));
		entity.setProduct_name(toEntity_product_name(dto, entity, context));
		entity.setNameForPrint(toEntity_nameForPrint(dto, entity, context));
		entity.setBrand_name(toEntity_brand_name(dto, entity, context));
		// product_class follows the same rule: it is written only when the dto flags it as
		// resolved.
		if(dto.is$$product_classResolved()) {
			entity.setProduct_class(toEntity_product_class(dto, entity, context));
		}
		// department is set only when the dto flags it resolved. Otherwise the entity's existing
		// department stays in place.
		if(dto.is$$departmentResolved()) {
			entity.setDepartment(toEntity_department(dto, entity, context));
		}
		// Same rule for productGroup: the setter is skipped unless the dto flags it resolved.
		if(dto.is$$productGroupResolved()) {
			entity.setProductGroup(toEntity_productGroup(dto, entity, context));
		}
		// Same rule for taxcode: the setter is skipped unless the dto flags it resolved.
		if(dto.is$$taxcodeResolved()) {
			entity.setTaxcode(toEntity_taxcode(dto, entity, context));
		}
		// From here to posSupplementMode, each value is copied straight through its toEntity_
		// helper with no resolved check. A default in the dto therefore overwrites whatever the
		// entity held.
		entity.setDecimal_digits(toEntity_decimal_digits(dto, entity, context));
		entity.setF_weight(toEntity_f_weight(dto, entity, context));
		entity.setFsk(toEntity_fsk(dto, entity, context));
		entity.setLast_sale(toEntity_last_sale(dto, entity, context));
		entity.setManual_price(toEntity_manual_price(dto, entity, context));
		entity.setManual_rebate(toEntity_manual_rebate(dto, entity, context));
		entity.setNo_manual_amount(toEntity_no_manual_amount(dto, entity, context));
		entity.setNo_manual_discount(toEntity_no_manual_discount(dto, entity, context));
		entity.setPlu(toEntity_plu(dto, entity, context));
		entity.setPluLabel(toEntity_pluLabel(dto, entity, context));
		entity.setPluImage(toEntity_pluImage(dto, entity, context));
		entity.setSrp(toEntity_srp(dto, entity, context));
		entity.setGrossWeight(toEntity_grossWeight(dto, entity, context));
		entity.setTaxUnit(toEntity_taxUnit(dto, entity, context));
		entity.setCheckMandatories(toEntity_checkMandatories(dto, entity, context));
		entity.setNoMerge(toEntity_noMerge(dto, entity, context));
		entity.setNoRebate(toEntity_noRebate(dto, entity, context));
		entity.setBlocked(toEntity_blocked(dto, entity, context));
		entity.setCheckToGo(toEntity_checkToGo(dto, entity, context));
		entity.setExclusive(toEntity_exclusive(dto, entity, context));
		entity.setWeighingQty(toEntity_weighingQty(dto, entity, context));
		entity.setWeighingMulti(toEntity_weighingMulti(dto, entity, context));
		// Enum fields switch from the DTO enum types to the entity enum types in their helpers,
		// matched by name.
		entity.setEpayType(toEntity_epayType(dto, entity, context));
		entity.setPosSupplementMode(toEntity_posSupplementMode(dto, entity, context));
		// pricelead is another Mproduct. It is written only when resolved, and toEntity_pricelead
		// may call a product mapper recursively.
		if(dto.is$$priceleadResolved()) {
			entity.setPricelead(toEntity_pricelead(dto, entity, context));
		}
		// The collection helpers return null. Their effect is on entity itself, through the add
		// and remove callbacks each one passes to the dto's mapping list.
		toEntity_cashPositions(dto, entity, context);
		toEntity_prices(dto, entity, context);
		toEntity_groupprices(dto, entity, context);
		toEntity_gtins(dto, entity, context);
		toEntity_plupages(dto, entity, context);
		toEntity_emptypages(dto, entity, context);
		toEntity_systemproduct(dto, entity, context);
		toEntity_bundles(dto, entity, context);
		// isDependent and hasDependent both hold Mdependent children, but they are separate lists
		// with separate add and remove methods on the entity.
		toEntity_isDependent(dto, entity, context);
		toEntity_hasDependent(dto, entity, context);
		toEntity_rebates(dto, entity, context);
		toEntity_mandatories(dto, entity, context);
		toEntity_exclusives(dto, entity, context);
		toEntity_suppliers(dto, entity, context);
		toEntity_tarecon(dto, entity, context);
		toEntity_tare(dto, entity, context);
		toEntity_licences(dto, entity, context);
		toEntity_groupHeads(dto, entity, context);
		toEntity_customers(dto, entity, context);
		toEntity_supplements(dto, entity, context);
		// The three name fields are written last, after every collection has been reconciled.
		entity.setDkname(toEntity_dkname(dto, entity, context));
		entity.setSname(toEntity_sname(dto, entity, context));
		entity.setSbrand(toEntity_sbrand(dto, entity, context));
	}

	/**
	 * Strings are handed over as they are: a null sku stays null and an empty one stays empty,
	 * with no trimming or checks.
	 */
	protected String toDto_sku(Mproduct in, MappingContext context) {
		return in.getSku();
	}
	/**
	 * Reverse of toDto_sku. parentEntity is not read. It is part of the shared signature of the
	 * toEntity_ helpers.
	 */
	protected String toEntity_sku(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getSku();
	}
	protected String toDto_product_name(Mproduct in, MappingContext context) {
		return in.getProduct_name();
	}
	protected String toEntity_product_name(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getProduct_name();
	}
	protected String toDto_nameForPrint(Mproduct in, MappingContext context) {
		return in.getNameForPrint();
	}
	protected String toEntity_nameForPrint(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getNameForPrint();
	}
	protected String toDto_brand_name(Mproduct in, MappingContext context) {
		return in.getBrand_name();
	}
	protected String toEntity_brand_name(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getBrand_name();
	}
	
	/**
	 * Resolves the product_class reference in three steps. First, a hit in the context returns at
	 * once. Next, the entity manager is asked by the dto's id, and a found entity is registered so
	 * later lookups in this context stop at the first step. Last, a new entity is created and
	 * filled by the child mapper. The mapper is chosen by the runtime class of the dto value, so a
	 * DTO subclass gets its own mapper. If no mapper is found, IllegalStateException is thrown. A
	 * null product_class returns null.
	 */
	protected Mproduct_class toEntity_product_class(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getProduct_class() != null) {
			IMapper<Mproduct_classDto, Mproduct_class> mapper  = getToEntityMapper(in.getProduct_class().getClass(), Mproduct_class.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct_class entity = null;
			entity = (Mproduct_class) context.get(mapper.createEntityHash(in.getProduct_class()));
			if(entity != null) {
				return entity;
			}
			entity = (Mproduct_class) context.findEntityByEntityManager(Mproduct_class.class, (Object)in.getProduct_class().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getProduct_class()), entity);
				return entity;
			}
			// The new entity is not registered in this method. That is left to the child mapper's
			// own mapToEntity.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getProduct_class(), entity, context);
			return entity;
		}
		return null;
	}
		
	/**
	 * Resolves department in the same three steps as product_class: context, entity manager by id,
	 * new entity. Example: two products mapped in one context point to the same stored department.
	 * The first call loads it through the entity manager and registers it, and the second call
	 * gets that same instance from the context.
	 */
	protected Department toEntity_department(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getDepartment() != null) {
			IMapper<DepartmentDto, Department> mapper  = getToEntityMapper(in.getDepartment().getClass(), Department.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Department entity = null;
			entity = (Department) context.get(mapper.createEntityHash(in.getDepartment()));
			if(entity != null) {
				return entity;
			}
			// Reached only on a context miss. A found entity is registered before returning, so
			// repeat lookups in this mapping run skip the entity manager.
			entity = (Department) context.findEntityByEntityManager(Department.class, (Object)in.getDepartment().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDepartment()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDepartment(), entity, context);
			return entity;
		}
		return null;
	}
		
	/**
	 * Resolves productGroup like department. The mapper comes from the runtime class of the group
	 * DTO, and a missing mapper throws IllegalStateException.
	 */
	protected ProductGroup toEntity_productGroup(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getProductGroup() != null) {
			IMapper<ProductGroupDto, ProductGroup> mapper  = getToEntityMapper(in.getProductGroup().getClass(), ProductGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ProductGroup entity = null;
			entity = (ProductGroup) context.get(mapper.createEntityHash(in.getProductGroup()));
			if(entity != null) {
				return entity;
			}
			entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class, (Object)in.getProductGroup().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getProductGroup()), entity);
				return entity;
			}
			// Neither the context nor the entity manager knew this group, so a new entity is built
			// and filled from the DTO.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getProductGroup(), entity, context);
			return entity;
		}
		return null;
	}
		
	/**
	 * Resolves taxcode through the context, then the entity manager, then a new entity.
	 * mapToEntity calls this only when the taxcode flag is set, so a null here clears the entity's
	 * tax code.
	 */
	protected SalesTaxCode toEntity_taxcode(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getTaxcode() != null) {
			IMapper<SalesTaxCodeDto, SalesTaxCode> mapper  = getToEntityMapper(in.getTaxcode().getClass(), SalesTaxCode.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SalesTaxCode entity = null;
			entity = (SalesTaxCode) context.get(mapper.createEntityHash(in.getTaxcode()));
			if(entity != null) {
				return entity;
			}
			entity = (SalesTaxCode) context.findEntityByEntityManager(SalesTaxCode.class, (Object)in.getTaxcode().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getTaxcode()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getTaxcode(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * int fields pass straight through. There is no null branch and no range check, so any value,
	 * including 0 or a negative one, is copied as it is.
	 */
	protected int toDto_decimal_digits(Mproduct in, MappingContext context) {
		return in.getDecimal_digits();
		}
	protected int toEntity_decimal_digits(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getDecimal_digits();
		}
	/**
	 * The DTO and entity TypeFWeight enums are separate types, matched by constant name. Example:
	 * an entity constant named X becomes TypeFWeight.valueOf("X"). If the DTO enum has no constant
	 * of that name, valueOf throws IllegalArgumentException. Null maps to null.
	 */
	protected TypeFWeight toDto_f_weight(Mproduct in, MappingContext context) {
		if(in.getF_weight() != null) {
			return TypeFWeight.valueOf(in.getF_weight().name());
		}	
		return null;
	}
	/**
	 * Reverse direction of toDto_f_weight, with the same rules: same-name lookup,
	 * IllegalArgumentException for a name the entity enum lacks, null to null.
	 */
	protected net.pelnono.app.pos.common.entities.TypeFWeight toEntity_f_weight(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getF_weight() != null) {
			return net.pelnono.app.pos.common.entities.TypeFWeight.valueOf(in.getF_weight().name());
		}	
		return null;
	}
	/**
	 * fsk and last_sale are plain int copies in both directions.
	 */
	protected int toDto_fsk(Mproduct in, MappingContext context) {
		return in.getFsk();
		}
	protected int toEntity_fsk(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getFsk();
		}
	protected int toDto_last_sale(Mproduct in, MappingContext context) {
		return in.getLast_sale();
		}
	protected int toEntity_last_sale(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getLast_sale();
		}
	/**
	 * The boolean flags from here to weighingMulti are copied unchanged in both directions.
	 * mapToEntity writes each one without a resolved check, so a false in the dto always
	 * overwrites a true on the entity.
	 */
	protected boolean toDto_manual_price(Mproduct in, MappingContext context) {
		return in.getManual_price();
		}
	protected boolean toEntity_manual_price(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getManual_price();
		}
	protected boolean toDto_manual_rebate(Mproduct in, MappingContext context) {
		return in.getManual_rebate();
		}
	protected boolean toEntity_manual_rebate(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getManual_rebate();
		}
	protected boolean toDto_no_manual_amount(Mproduct in, MappingContext context) {
		return in.getNo_manual_amount();
		}
	protected boolean toEntity_no_manual_amount(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getNo_manual_amount();
		}
	protected boolean toDto_no_manual_discount(Mproduct in, MappingContext context) {
		return in.getNo_manual_discount();
		}
	protected boolean toEntity_no_manual_discount(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getNo_manual_discount();
		}
	/**
	 * plu, pluLabel and pluImage are strings copied by reference in both directions.
	 */
	protected String toDto_plu(Mproduct in, MappingContext context) {
		return in.getPlu();
	}
	protected String toEntity_plu(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getPlu();
	}
	protected String toDto_pluLabel(Mproduct in, MappingContext context) {
		return in.getPluLabel();
	}
	protected String toEntity_pluLabel(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getPluLabel();
	}
	protected String toDto_pluImage(Mproduct in, MappingContext context) {
		return in.getPluImage();
	}
	protected String toEntity_pluImage(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getPluImage();
	}
	/**
	 * The double fields srp, grossWeight and taxUnit are copied bit for bit, with no rounding or
	 * unit conversion in either direction.
	 */
	protected double toDto_srp(Mproduct in, MappingContext context) {
		return in.getSrp();
		}
	protected double toEntity_srp(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getSrp();
		}
	protected double toDto_grossWeight(Mproduct in, MappingContext context) {
		return in.getGrossWeight();
		}
	protected double toEntity_grossWeight(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getGrossWeight();
		}
	protected double toDto_taxUnit(Mproduct in, MappingContext context) {
		return in.getTaxUnit();
		}
	protected double toEntity_taxUnit(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getTaxUnit();
		}
	protected boolean toDto_checkMandatories(Mproduct in, MappingContext context) {
		return in.getCheckMandatories();
		}
	protected boolean toEntity_checkMandatories(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getCheckMandatories();
		}
	protected boolean toDto_noMerge(Mproduct in, MappingContext context) {
		return in.getNoMerge();
		}
	protected boolean toEntity_noMerge(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getNoMerge();
		}
	protected boolean toDto_noRebate(Mproduct in, MappingContext context) {
		return in.getNoRebate();
		}
	protected boolean toEntity_noRebate(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getNoRebate();
		}
	protected boolean toDto_blocked(Mproduct in, MappingContext context) {
		return in.getBlocked();
		}
	protected boolean toEntity_blocked(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getBlocked();
		}
	protected boolean toDto_checkToGo(Mproduct in, MappingContext context) {
		return in.getCheckToGo();
		}
	protected boolean toEntity_checkToGo(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getCheckToGo();
		}
	protected boolean toDto_exclusive(Mproduct in, MappingContext context) {
		return in.getExclusive();
		}
	protected boolean toEntity_exclusive(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getExclusive();
		}
	protected boolean toDto_weighingQty(Mproduct in, MappingContext context) {
		return in.getWeighingQty();
		}
	protected boolean toEntity_weighingQty(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getWeighingQty();
		}
	protected boolean toDto_weighingMulti(Mproduct in, MappingContext context) {
		return in.getWeighingMulti();
		}
	protected boolean toEntity_weighingMulti(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getWeighingMulti();
		}
	/**
	 * The DTO and entity EpayType enums are matched by name(). A constant name missing from the
	 * target enum makes valueOf throw IllegalArgumentException. A null value stays null.
	 */
	protected EpayType toDto_epayType(Mproduct in, MappingContext context) {
		if(in.getEpayType() != null) {
			return EpayType.valueOf(in.getEpayType().name());
		}	
		return null;
	}
	/**
	 * Reverse of toDto_epayType, from the DTO EpayType to the entity EpayType, under the same
	 * name-matching rules.
	 */
	protected net.pelnono.app.pos.common.entities.EpayType toEntity_epayType(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getEpayType() != null) {
			return net.pelnono.app.pos.common.entities.EpayType.valueOf(in.getEpayType().name());
		}	
		return null;
	}
	/**
	 * Converts the entity PositionSupplementMode to the DTO enum by constant name. Null passes
	 * through as null.
	 */
	protected PositionSupplementMode toDto_posSupplementMode(Mproduct in, MappingContext context) {
		if(in.getPosSupplementMode() != null) {
			return PositionSupplementMode.valueOf(in.getPosSupplementMode().name());
		}	
		return null;
	}
	/**
	 * Converts the DTO PositionSupplementMode to the entity enum of the same name. An unknown name
	 * throws IllegalArgumentException.
	 */
	protected net.pelnono.app.pos.common.entities.PositionSupplementMode toEntity_posSupplementMode(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getPosSupplementMode() != null) {
			return net.pelnono.app.pos.common.entities.PositionSupplementMode.valueOf(in.getPosSupplementMode().name());
		}	
		return null;
	}
	/**
	 * Resolves pricelead, another product, in the usual three steps. If the mapper found is of
	 * this class, its mapToEntity registers a new product before resolving that product's own
	 * pricelead. Example: A's pricelead is B, B's is A, and neither is in the entity manager.
	 * Mapping A registers A and builds B. B's mapping registers B and then looks up A, and finds
	 * it in the context under the same key instead of recursing again.
	 */
	protected Mproduct toEntity_pricelead(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if(in.getPricelead() != null) {
			IMapper<MproductDto, Mproduct> mapper  = getToEntityMapper(in.getPricelead().getClass(), Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct entity = null;
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getPricelead()));
			if(entity != null) {
				return entity;
			}
			entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, (Object)in.getPricelead().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getPricelead()), entity);
				return entity;
			}
			// New product entity. Its own fields, collections and pricelead are filled by the
			// recursive mapToEntity call.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPricelead(), entity, context);
			return entity;
		}
		return null;
	}
		
	protected List<CashPositionDto> toDto_cashPositions(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Reconciles the cash positions on parentEntity. Unlike the reference resolvers, this fetches
	 * the mapper by the declared classes CashPositionDto and CashPosition, and it throws
	 * IllegalStateException when none exists even if the list is null. The dto's internal list
	 * must be an IEntityMappingList, or the cast throws ClassCastException. A null list leaves the
	 * entity's collection unchanged. Otherwise the list receives the mapper and two callbacks
	 * bound to parentEntity, one adding a child and one removing one.
	 */
	protected List<CashPosition> toEntity_cashPositions(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<CashPositionDto, CashPosition> mapper  = getToEntityMapper(CashPositionDto.class, CashPosition.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList<CashPositionDto>) in.internalGetCashPositions();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToCashPositions((CashPosition) child),child -> parentEntity.internalRemoveFromCashPositions((CashPosition) child));
		}
		return null;
	}
	
	protected List<McustomerPriceDto> toDto_prices(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Customer prices are reconciled the same way as cash positions, with McustomerPrice children
	 * added or removed through the entity's own collection methods.
	 */
	protected List<McustomerPrice> toEntity_prices(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<McustomerPriceDto, McustomerPrice> mapper  = getToEntityMapper(McustomerPriceDto.class, McustomerPrice.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<McustomerPriceDto> childsList = (IEntityMappingList<McustomerPriceDto>) in.internalGetPrices();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToPrices((McustomerPrice) child),child -> parentEntity.internalRemoveFromPrices((McustomerPrice) child));
		}
		return null;
	}
	
	protected List<MgroupPriceDto> toDto_groupprices(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Group prices: the mapper is fetched by declared classes, and a null internal list leaves the
	 * entity's group prices as they are.
	 */
	protected List<MgroupPrice> toEntity_groupprices(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MgroupPriceDto, MgroupPrice> mapper  = getToEntityMapper(MgroupPriceDto.class, MgroupPrice.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MgroupPriceDto> childsList = (IEntityMappingList<MgroupPriceDto>) in.internalGetGroupprices();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToGroupprices((MgroupPrice) child),child -> parentEntity.internalRemoveFromGroupprices((MgroupPrice) child));
		}
		return null;
	}
	
	protected List<MgtinDto> toDto_gtins(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * GTIN children are reconciled through addToGtins and internalRemoveFromGtins on parentEntity.
	 * The return value is always null.
	 */
	protected List<Mgtin> toEntity_gtins(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MgtinDto, Mgtin> mapper  = getToEntityMapper(MgtinDto.class, Mgtin.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MgtinDto> childsList = (IEntityMappingList<MgtinDto>) in.internalGetGtins();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToGtins((Mgtin) child),child -> parentEntity.internalRemoveFromGtins((Mgtin) child));
		}
		return null;
	}
	
	protected List<MpluDto> toDto_plupages(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * PLU page children follow the same mapping-list pattern, keyed to the Mplu mapper.
	 */
	protected List<Mplu> toEntity_plupages(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MpluDto, Mplu> mapper  = getToEntityMapper(MpluDto.class, Mplu.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MpluDto> childsList = (IEntityMappingList<MpluDto>) in.internalGetPlupages();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToPlupages((Mplu) child),child -> parentEntity.internalRemoveFromPlupages((Mplu) child));
		}
		return null;
	}
	
	protected List<MemptyDto> toDto_emptypages(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Empty-page children follow the same mapping-list pattern, keyed to the Mempty mapper.
	 */
	protected List<Mempty> toEntity_emptypages(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MemptyDto, Mempty> mapper  = getToEntityMapper(MemptyDto.class, Mempty.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MemptyDto> childsList = (IEntityMappingList<MemptyDto>) in.internalGetEmptypages();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToEmptypages((Mempty) child),child -> parentEntity.internalRemoveFromEmptypages((Mempty) child));
		}
		return null;
	}
	
	protected List<SystemproductDto> toDto_systemproduct(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Despite its singular name, systemproduct is handled as a collection: a mapping list with add
	 * and remove callbacks.
	 */
	protected List<Systemproduct> toEntity_systemproduct(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<SystemproductDto, Systemproduct> mapper  = getToEntityMapper(SystemproductDto.class, Systemproduct.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<SystemproductDto> childsList = (IEntityMappingList<SystemproductDto>) in.internalGetSystemproduct();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToSystemproduct((Systemproduct) child),child -> parentEntity.internalRemoveFromSystemproduct((Systemproduct) child));
		}
		return null;
	}
	
	protected List<MbundleDto> toDto_bundles(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Bundle children are reconciled through the mapping list. A missing Mbundle mapper throws
	 * before the list is read.
	 */
	protected List<Mbundle> toEntity_bundles(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MbundleDto, Mbundle> mapper  = getToEntityMapper(MbundleDto.class, Mbundle.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MbundleDto> childsList = (IEntityMappingList<MbundleDto>) in.internalGetBundles();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToBundles((Mbundle) child),child -> parentEntity.internalRemoveFromBundles((Mbundle) child));
		}
		return null;
	}
	
	protected List<MdependentDto> toDto_isDependent(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Uses the Mdependent mapper and the isDependent list only. hasDependent below shares the
	 * mapper type but writes to its own collection.
	 */
	protected List<Mdependent> toEntity_isDependent(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MdependentDto, Mdependent> mapper  = getToEntityMapper(MdependentDto.class, Mdependent.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MdependentDto> childsList = (IEntityMappingList<MdependentDto>) in.internalGetIsDependent();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToIsDependent((Mdependent) child),child -> parentEntity.internalRemoveFromIsDependent((Mdependent) child));
		}
		return null;
	}
	
	protected List<MdependentDto> toDto_hasDependent(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Same child type as isDependent, but routed to addToHasDependent and
	 * internalRemoveFromHasDependent, so the two lists never mix.
	 */
	protected List<Mdependent> toEntity_hasDependent(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MdependentDto, Mdependent> mapper  = getToEntityMapper(MdependentDto.class, Mdependent.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MdependentDto> childsList = (IEntityMappingList<MdependentDto>) in.internalGetHasDependent();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToHasDependent((Mdependent) child),child -> parentEntity.internalRemoveFromHasDependent((Mdependent) child));
		}
		return null;
	}
	
	protected List<MgroupRebateDto> toDto_rebates(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Rebates are MgroupRebate children, reconciled on parentEntity through the mapping list.
	 */
	protected List<MgroupRebate> toEntity_rebates(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<MgroupRebateDto, MgroupRebate> mapper  = getToEntityMapper(MgroupRebateDto.class, MgroupRebate.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MgroupRebateDto> childsList = (IEntityMappingList<MgroupRebateDto>) in.internalGetRebates();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToRebates((MgroupRebate) child),child -> parentEntity.internalRemoveFromRebates((MgroupRebate) child));
		}
		return null;
	}
	
	protected List<ProductsMandatoryGroupDto> toDto_mandatories(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Mandatory-group children are reconciled through the mapping list. A null internal list means
	 * no change.
	 */
	protected List<ProductsMandatoryGroup> toEntity_mandatories(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<ProductsMandatoryGroupDto, ProductsMandatoryGroup> mapper  = getToEntityMapper(ProductsMandatoryGroupDto.class, ProductsMandatoryGroup.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ProductsMandatoryGroupDto> childsList = (IEntityMappingList<ProductsMandatoryGroupDto>) in.internalGetMandatories();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToMandatories((ProductsMandatoryGroup) child),child -> parentEntity.internalRemoveFromMandatories((ProductsMandatoryGroup) child));
		}
		return null;
	}
	
	protected List<ProductsExclusiveGroupDto> toDto_exclusives(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Exclusive-group children follow the mandatory-group pattern with their own mapper and entity
	 * methods.
	 */
	protected List<ProductsExclusiveGroup> toEntity_exclusives(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<ProductsExclusiveGroupDto, ProductsExclusiveGroup> mapper  = getToEntityMapper(ProductsExclusiveGroupDto.class, ProductsExclusiveGroup.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ProductsExclusiveGroupDto> childsList = (IEntityMappingList<ProductsExclusiveGroupDto>) in.internalGetExclusives();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToExclusives((ProductsExclusiveGroup) child),child -> parentEntity.internalRemoveFromExclusives((ProductsExclusiveGroup) child));
		}
		return null;
	}
	
	protected List<SupplierProductDto> toDto_suppliers(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Supplier links are reconciled as SupplierProduct children on parentEntity.
	 */
	protected List<SupplierProduct> toEntity_suppliers(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<SupplierProductDto, SupplierProduct> mapper  = getToEntityMapper(SupplierProductDto.class, SupplierProduct.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<SupplierProductDto> childsList = (IEntityMappingList<SupplierProductDto>) in.internalGetSuppliers();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToSuppliers((SupplierProduct) child),child -> parentEntity.internalRemoveFromSuppliers((SupplierProduct) child));
		}
		return null;
	}
	
	protected List<TareContributionDto> toDto_tarecon(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Tare contribution children follow the mapping-list pattern, keyed to the TareContribution
	 * mapper.
	 */
	protected List<TareContribution> toEntity_tarecon(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<TareContributionDto, TareContribution> mapper  = getToEntityMapper(TareContributionDto.class, TareContribution.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<TareContributionDto> childsList = (IEntityMappingList<TareContributionDto>) in.internalGetTarecon();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToTarecon((TareContribution) child),child -> parentEntity.internalRemoveFromTarecon((TareContribution) child));
		}
		return null;
	}
	
	protected List<TareDto> toDto_tare(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Tare children follow the mapping-list pattern, keyed to the Tare mapper and the entity's
	 * tare collection.
	 */
	protected List<Tare> toEntity_tare(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<TareDto, Tare> mapper  = getToEntityMapper(TareDto.class, Tare.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<TareDto> childsList = (IEntityMappingList<TareDto>) in.internalGetTare();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToTare((Tare) child),child -> parentEntity.internalRemoveFromTare((Tare) child));
		}
		return null;
	}
	
	protected List<LicenceFractionDto> toDto_licences(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Licence-fraction children follow the mapping-list pattern, keyed to the LicenceFraction
	 * mapper.
	 */
	protected List<LicenceFraction> toEntity_licences(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<LicenceFractionDto, LicenceFraction> mapper  = getToEntityMapper(LicenceFractionDto.class, LicenceFraction.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<LicenceFractionDto> childsList = (IEntityMappingList<LicenceFractionDto>) in.internalGetLicences();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToLicences((LicenceFraction) child),child -> parentEntity.internalRemoveFromLicences((LicenceFraction) child));
		}
		return null;
	}
	
	protected List<ProductGroupHeadDto> toDto_groupHeads(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Group-head children follow the mapping-list pattern, keyed to the ProductGroupHead mapper.
	 */
	protected List<ProductGroupHead> toEntity_groupHeads(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<ProductGroupHeadDto, ProductGroupHead> mapper  = getToEntityMapper(ProductGroupHeadDto.class, ProductGroupHead.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ProductGroupHeadDto> childsList = (IEntityMappingList<ProductGroupHeadDto>) in.internalGetGroupHeads();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToGroupHeads((ProductGroupHead) child),child -> parentEntity.internalRemoveFromGroupHeads((ProductGroupHead) child));
		}
		return null;
	}
	
	protected List<CustomerAssortmentDto> toDto_customers(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Customer-assortment children follow the mapping-list pattern, keyed to the
	 * CustomerAssortment mapper.
	 */
	protected List<CustomerAssortment> toEntity_customers(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<CustomerAssortmentDto, CustomerAssortment> mapper  = getToEntityMapper(CustomerAssortmentDto.class, CustomerAssortment.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CustomerAssortmentDto> childsList = (IEntityMappingList<CustomerAssortmentDto>) in.internalGetCustomers();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToCustomers((CustomerAssortment) child),child -> parentEntity.internalRemoveFromCustomers((CustomerAssortment) child));
		}
		return null;
	}
	
	protected List<ProductSupplementDto> toDto_supplements(Mproduct in, MappingContext context) {
		return null;
	}
	/**
	 * Supplement children are the last collection reconciled in mapToEntity, just before the three
	 * name fields.
	 */
	protected List<ProductSupplement> toEntity_supplements(MproductDto in, Mproduct parentEntity, MappingContext context) {
		IMapper<ProductSupplementDto, ProductSupplement> mapper  = getToEntityMapper(ProductSupplementDto.class, ProductSupplement.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<ProductSupplementDto> childsList = (IEntityMappingList<ProductSupplementDto>) in.internalGetSupplements();
		if(childsList != null) {
			childsList.mapToEntity(mapper,child -> parentEntity.addToSupplements((ProductSupplement) child),child -> parentEntity.internalRemoveFromSupplements((ProductSupplement) child));
		}
		return null;
	}
	/**
	 * dkname, sname and sbrand are plain string copies, written after all collections in
	 * mapToEntity.
	 */
	protected String toDto_dkname(Mproduct in, MappingContext context) {
		return in.getDkname();
	}
	protected String toEntity_dkname(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getDkname();
	}
	protected String toDto_sname(Mproduct in, MappingContext context) {
		return in.getSname();
	}
	protected String toEntity_sname(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getSname();
	}
	protected String toDto_sbrand(Mproduct in, MappingContext context) {
		return in.getSbrand();
	}
	protected String toEntity_sbrand(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getSbrand();
	}
	
	/**
	 * noInversion is copied both ways as a boolean. It is the first product field set in each
	 * mapping direction.
	 */
	protected boolean toDto_noInversion(Mproduct in, MappingContext context) {
		return in.getNoInversion();
	}

	protected boolean toEntity_noInversion(MproductDto in, Mproduct parentEntity, MappingContext context) {
		return in.getNoInversion();
	}

	/**
	 * Resolves the owner in the same three steps as the other references: context, entity manager
	 * by id, new entity filled by the owner mapper. mapToEntity calls it only when the owner flag
	 * is set. A null owner then returns null and clears the entity's owner. A missing mapper
	 * throws IllegalStateException.
	 */
	protected Owner toEntity_owner(MproductDto in, Mproduct parentEntity, MappingContext context) {
		if (in.getOwner() != null) {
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
			// A fresh owner is not registered here. The owner mapper's mapToEntity handles its own
			// registration.
			entity = (Owner) mapper.createEntity();
			mapper.mapToEntity(in.getOwner(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Key for DTO registrations, built from MproductDto.class and the given object. mapToDTO
	 * passes the entity here.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(MproductDto.class, in);
	}
	
	/**
	 * Key for entity registrations, built from Mproduct.class and the given object. mapToEntity
	 * passes the dto, and the pricelead lookup passes the referenced dto, so both sides build the
	 * key from the same kind of input.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mproduct.class, in);
	}
}
