/*
 * Converts between the MbundlePrice entity and its DTO in both directions, and the calls share one
 * MappingContext that holds already mapped objects under hash keys. mapToDTO copies price and
 * check_dep after the superclass mapping. mapToEntity also sets the customer, groupp and bundle
 * references through the toEntity_* helpers. Each helper tries the context first, then the entity
 * manager, then a newly created entity. Both directions reject a null context and register the
 * target object in it before any nested mapping runs.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MbundlePriceDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MgroupPrice;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY parameters let the mapper serve subtypes, but createEntity and createDto
 * always build the base MbundlePrice and MbundlePriceDto.
 */
@SuppressWarnings("all")
public class MbundlePriceDtoMapper<DTO extends MbundlePriceDto, ENTITY extends MbundlePrice> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public MbundlePrice createEntity() {
		return new net.pelnono.app.pos.common.entities.MbundlePrice();
	}
	
	@Override
	public MbundlePriceDto createDto() {
		return new net.pelnono.app.pos.common.dtos.MbundlePriceDto();
	}
	
	@Override
	public void mapToDTO(MbundlePriceDto dto, MbundlePrice entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under the entity-derived key before super.mapToDTO runs, so it is
		// already in the context for the rest of this mapping.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		// Only price and check_dep are copied here; this method sets none of the customer, groupp
		// or bundle references on the DTO.
		dto.setPrice(toDto_price(entity, context));
		dto.setCheck_dep(toDto_check_dep(entity, context));
	}
	
	@Override
	public void mapToEntity(MbundlePriceDto dto, MbundlePrice entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered before any reference is resolved. A nested context.get for this
		// same DTO's key then returns this instance, so a reference cycle does not build a second
		// entity. The DTO is also recorded as the mapping root under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// A reference is written only when the DTO reports it resolved; otherwise the entity keeps
		// its current value. A resolved but null reference clears it, because the helper returns
		// null.
		if(dto.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		if(dto.is$$grouppResolved()) {
			entity.setGroupp(toEntity_groupp(dto, entity, context));
		}
		if(dto.is$$bundleResolved()) {
			entity.setBundle(toEntity_bundle(dto, entity, context));
		}
		entity.setPrice(toEntity_price(dto, entity, context));
		entity.setCheck_dep(toEntity_check_dep(dto, entity, context));
	}
	
	/**
	 * The mapper is chosen by the runtime class of the customer DTO. An entity already in the
	 * context wins. Next comes one loaded by id through the entity manager, which is then
	 * registered. Only when neither exists is a new entity created and filled by that mapper with
	 * the same context. For example, two bundle prices in one run that name the same stored
	 * customer get one McustomerPrice: the first call loads and registers it, and the second finds
	 * it with context.get.
	 */
	protected McustomerPrice toEntity_customer(final MbundlePriceDto in, final MbundlePrice parentEntity, final MappingContext context) {
		if(in.getCustomer() != null) {
			IMapper<McustomerPriceDto, McustomerPrice> mapper = getToEntityMapper(in.getCustomer().getClass(), McustomerPrice.class);
			if(mapper == null) {
				// A missing mapper for the DTO's runtime class aborts the whole mapping rather
				// than leaving the reference unset.
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.McustomerPrice entity = null;
			entity = (net.pelnono.app.pos.common.entities.McustomerPrice) context.get(mapper.createEntityHash(in.getCustomer()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.McustomerPrice) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.McustomerPrice.class, in.getCustomer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Resolves the groupp reference in the same order as toEntity_customer: context, then entity
	 * manager by id, then a new entity.
	 */
	protected MgroupPrice toEntity_groupp(final MbundlePriceDto in, final MbundlePrice parentEntity, final MappingContext context) {
		if(in.getGroupp() != null) {
			IMapper<MgroupPriceDto, MgroupPrice> mapper = getToEntityMapper(in.getGroupp().getClass(), MgroupPrice.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.MgroupPrice entity = null;
			entity = (net.pelnono.app.pos.common.entities.MgroupPrice) context.get(mapper.createEntityHash(in.getGroupp()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.MgroupPrice) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.MgroupPrice.class, in.getGroupp().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getGroupp()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getGroupp(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Resolves the bundle reference in the same order as toEntity_customer: context, then entity
	 * manager by id, then a new entity.
	 */
	protected Mbundle toEntity_bundle(final MbundlePriceDto in, final MbundlePrice parentEntity, final MappingContext context) {
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.Mbundle entity = null;
			entity = (net.pelnono.app.pos.common.entities.Mbundle) context.get(mapper.createEntityHash(in.getBundle()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mbundle) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mbundle.class, in.getBundle().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getBundle(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * price and check_dep pass through unchanged in both directions. They are a primitive double
	 * and int, so the setters always get a number.
	 */
	protected double toDto_price(final MbundlePrice in, final MappingContext context) {
		return in.getPrice();
	}
		
	protected double toEntity_price(final MbundlePriceDto in, final MbundlePrice parentEntity, final MappingContext context) {
		return in.getPrice();
	}
	
	protected int toDto_check_dep(final MbundlePrice in, final MappingContext context) {
		return in.getCheck_dep();
	}
		
	protected int toEntity_check_dep(final MbundlePriceDto in, final MbundlePrice parentEntity, final MappingContext context) {
		return in.getCheck_dep();
	}
	
	@Override
	public String createDtoHash(final Object in) {
		// mapToDTO passes the entity here, so this key is built from an entity but tagged with the
		// DTO class.
		return HashUtil.createObjectWithIdHash(MbundlePriceDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in) {
		// mapToEntity and the toEntity_* lookups pass DTOs here, tagging the key with the entity
		// class so the context can find the entity mapped from that DTO.
		return HashUtil.createObjectWithIdHash(MbundlePrice.class, in);
	}
}
