/*
 * Copies price-group price records between the MgroupPriceDto and MgroupPrice forms using a shared
 * MappingContext, in both directions. mapToDTO copies only the base-class data and the plain
 * fields (quantity, dates, price, tax, check_dep, rebateControl). mapToEntity also rebuilds the
 * pgroup, product and bundle references and the bundles child list. Each referenced DTO is turned
 * into an entity by checking the context first, then the entity manager by id, and only then
 * creating and mapping a new one. Each mapping method registers its target in the context before
 * touching anything else, so nested lookups within the same run can find it.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MbundlePriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MpriceGroupDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MpriceGroup;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class MgroupPriceDtoMapper<DTO extends MgroupPriceDto, ENTITY extends MgroupPrice> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public MgroupPrice createEntity() {
		return new MgroupPrice();
	}
	
	@Override
	public MgroupPriceDto createDto() {
		return new MgroupPriceDto();
	}
	
	@Override
	public void mapToDTO(MgroupPriceDto dto, MgroupPrice entity, MappingContext context) {
		// A missing context is rejected before the DTO is initialized or anything is registered,
		// so a failed call leaves the context untouched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is stored under a key built from the entity, so a later lookup in this context
		// for the same entity gets this instance.
		context.register(createDtoHash(entity), dto);
		
		// The base class maps first, then the own fields. The pgroup, product, bundle and bundles
		// references are not filled in this direction.
		super.mapToDTO(dto, entity, context);
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setValid_to(toDto_valid_to(entity, context));
		dto.setPrice(toDto_price(entity, context));
		dto.setTax(toDto_tax(entity, context));
		dto.setCheck_dep(toDto_check_dep(entity, context));
		dto.setRebateControl(toDto_rebateControl(entity, context));
	}
	
	@Override
	public void mapToEntity(MgroupPriceDto dto, MgroupPrice entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity is registered under the key built from the DTO before any references are
		// resolved. A nested toEntity_* lookup for this same DTO then hits the context and returns
		// this instance instead of creating a second entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		// If the flag is false the setter is skipped and the entity keeps its current pgroup. If
		// it is true and the DTO's pgroup is null, toEntity_pgroup returns null and the entity's
		// pgroup is cleared. The same holds for product and bundle below.
		if(dto.is$$pgroupResolved()) {
			entity.setPgroup(toEntity_pgroup(dto, entity, context));
		}
		if(dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		if(dto.is$$bundleResolved()) {
			entity.setBundle(toEntity_bundle(dto, entity, context));
		}
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
		entity.setPrice(toEntity_price(dto, entity, context));
		entity.setTax(toEntity_tax(dto, entity, context));
		// Runs only for its side effects on the entity's bundles; its return value is always null
		// and is ignored.
		toEntity_bundles(dto, entity, context);
		entity.setCheck_dep(toEntity_check_dep(dto, entity, context));
		entity.setRebateControl(toEntity_rebateControl(dto, entity, context));
	}
	
	/**
	 * Finds or builds the entity for the DTO's pgroup in three steps, stopping at the first hit.
	 * First it checks the context by entity hash, then the entity manager by id, and finally
	 * creates and maps a new entity. It returns null when the DTO has no pgroup, and throws when
	 * no mapper exists for the DTO's runtime class.
	 */
	protected MpriceGroup toEntity_pgroup(final MgroupPriceDto in, final MgroupPrice parentEntity, final MappingContext context) {
		if(in.getPgroup() != null) {
			IMapper<MpriceGroupDto, MpriceGroup> mapper = getToEntityMapper(in.getPgroup().getClass(), MpriceGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			MpriceGroup entity = null;
			// A hit means this pgroup was already registered earlier in the same mapping run, so
			// it is reused without a database lookup.
			entity = context.get(mapper.createEntityHash(in.getPgroup()));
			if(entity != null) {
				return entity;
			}
			// An entity found by id is registered under the same hash, so a second reference to
			// this pgroup in the run is answered from the context.
			entity = (MpriceGroup) context.findEntityByEntityManager(MpriceGroup.class, in.getPgroup().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getPgroup()), entity);
				return entity;
			}
			// No register call is made in this branch. The new entity is filled by the pgroup
			// mapper using the same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPgroup(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	/**
	 * Same three-step resolution as toEntity_pgroup, applied to the product reference.
	 */
	protected Mproduct toEntity_product(final MgroupPriceDto in, final MgroupPrice parentEntity, final MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mproduct entity = null;
			entity = context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null) {
				return entity;
			}
			entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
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
	 * Same three-step resolution as toEntity_pgroup, applied to the bundle reference.
	 */
	protected Mbundle toEntity_bundle(final MgroupPriceDto in, final MgroupPrice parentEntity, final MappingContext context) {
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mbundle entity = null;
			entity = context.get(mapper.createEntityHash(in.getBundle()));
			if(entity != null) {
				return entity;
			}
			entity = (Mbundle) context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getBundle(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	protected double toDto_quantity(MgroupPrice in, MappingContext context) {
		return in.getQuantity();
	}
	
	protected double toEntity_quantity(MgroupPriceDto in, MgroupPrice parentEntity, MappingContext context) {
		return in.getQuantity();
	}
	
	protected Date toDto_valid_from(MgroupPrice in, MappingContext context) {
		return in.getValid_from();
	}
	
	protected Date toEntity_valid_from(MgroupPriceDto in, MgroupPrice parentEntity, MappingContext context) {
		return in.getValid_from();
	}
	
	protected Date toDto_valid_to(MgroupPrice in, MappingContext context) {
		return in.getValid_to();
	}
	
	protected Date toEntity_valid_to(MgroupPriceDto in, MgroupPrice parentEntity, MappingContext context) {
		return in.getValid_to();
	}
	
	protected double toDto_price(MgroupPrice in, MappingContext context) {
		return in.getPrice();
	}
	
	protected double toEntity_price(MgroupPriceDto in, MgroupPrice parentEntity, MappingContext context) {
		return in.getPrice();
	}
	
	protected boolean toDto_tax(MgroupPrice in, MappingContext context) {
		return in.getTax();
	}
	
	protected boolean toEntity_tax(MgroupPriceDto in, MgroupPrice parentEntity, MappingContext context) {
		return in.getTax();
	}
	
	protected List<MbundlePriceDto> toDto_bundles(MgroupPrice in, MappingContext context) {
		// Cannot map opposite references.
		return null;
	}
	
	/**
	 * Syncs the parent entity's bundle-price children with the DTO's list. Each change is applied
	 * through the parent's add and remove methods rather than by replacing the collection.
	 */
	protected List<MbundlePrice> toEntity_bundles(final MgroupPriceDto in, final MgroupPrice parentEntity, final MappingContext context) {
		// The mapper is looked up by the declared DTO class, not by each child's runtime class as
		// the single-reference methods do.
		IMapper<MbundlePriceDto, MbundlePrice> mapper = getToEntityMapper(MbundlePriceDto.class, MbundlePrice.class);
		
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The result of internalGetBundles is cast to IEntityMappingList. When it is null, nothing
		// is mapped and the entity's bundles stay as they were.
		IEntityMappingList<MbundlePriceDto> childsList = (IEntityMappingList<MbundlePriceDto>) in.internalGetBundles();
		if(childsList != null) {
			// The mapping list decides which children to add and which to remove. Adds go through
			// addToBundles and removals through internalRemoveFromBundles on the parent.
			childsList.mapToEntity(mapper, bundlePrice -> parentEntity.addToBundles(bundlePrice), bundlePrice -> parentEntity.internalRemoveFromBundles(bundlePrice));
		}
		
		return null;
	}
	
	protected boolean toDto_check_dep(MgroupPrice in, MappingContext context) {
		return in.getCheck_dep();
	}
	
	protected boolean toEntity_check_dep(MgroupPriceDto in, MgroupPrice parentEntity, MappingContext context) {
		return in.getCheck_dep();
	}
	
	protected int toDto_rebateControl(MgroupPrice in, MappingContext context) {
		return in.getRebateControl();
	}
	
	protected int toEntity_rebateControl(MgroupPriceDto in, MgroupPrice parentEntity, MappingContext context) {
		return in.getRebateControl();
	}
	
	@Override
	public String createDtoHash(Object in) {
		// The DTO key is built with MgroupPriceDto.class, and createEntityHash below uses
		// MgroupPrice.class, so each side builds its keys with its own class.
		return HashUtil.createObjectWithIdHash(MgroupPriceDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(MgroupPrice.class, in);
	}
	
}
