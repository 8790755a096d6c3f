/*
 * Copies a bundle price record between its persistent entity and its transfer object in both
 * directions, on top of the shared mapping done by BaseUUIDDtoMapper. mapToDTO and mapToEntity
 * first register the target in the MappingContext under a hash of the source, then call the
 * superclass, then fill each field through a toDto_ or toEntity_ helper. The customer, groupp and
 * bundle references go through mappers chosen by runtime class, reusing objects the context
 * already holds, while price and check_dep are copied as plain values. Every call needs a non-null
 * MappingContext, since it carries the lookups shared by all nested mappings.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MbundlePriceDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto;
import net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.MbundlePrice;
import net.pelnono.app.pos.backoffice.entities.McustomerPrice;
import net.pelnono.app.pos.backoffice.entities.MgroupPrice;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class MbundlePriceDtoMapper<DTO extends MbundlePriceDto, ENTITY extends MbundlePrice> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public MbundlePrice createEntity() {
		return new MbundlePrice();
	}
	
	@Override
	public MbundlePriceDto createDto() {
		return new MbundlePriceDto();
	}
	
	
	@Override
	public void mapToDTO(MbundlePriceDto dto, MbundlePrice entity, MappingContext context) {
		// A null context is rejected before any work, because the registration and every nested
		// lookup below go through it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before the super call and the reference helpers lets a nested mapping that
		// reaches this same entity again get this dto from the context instead of building a
		// second one.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		
		// Each setter takes the helper's result directly, so a null reference on the entity leaves
		// the matching dto field null.
		dto.setCustomer(toDto_customer(entity, context));
		dto.setGroupp(toDto_groupp(entity, context));
		dto.setBundle(toDto_bundle(entity, context));
		dto.setPrice(toDto_price(entity, context));
		dto.setCheck_dep(toDto_check_dep(entity, context));
	}
	
	@Override
	public void mapToEntity(MbundlePriceDto dto, MbundlePrice entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The entity is registered under the dto's hash, and the dto is recorded as mapping root
		// under the same key, before any reference is resolved.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);	
		// Every reference setter overwrites the entity's field, so a dto with a null customer,
		// groupp or bundle clears that reference on the entity.
		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setGroupp(toEntity_groupp(dto, entity, context));
		entity.setBundle(toEntity_bundle(dto, entity, context));
		entity.setPrice(toEntity_price(dto, entity, context));
		entity.setCheck_dep(toEntity_check_dep(dto, entity, context));
	}
	
	/**
	 * Resolves the customer dto in three cases: a null reference gives null; a dto already
	 * registered under the customer's hash is reused, and remapped only when the context is in
	 * refresh mode; otherwise a new dto is created and filled one nesting level deeper. For
	 * example, two bundle prices sharing one customer in one context get the same dto instance
	 * when the nested mapper registers its dto as this class does.
	 */
	protected McustomerPriceDto toDto_customer(MbundlePrice in, MappingContext context) {
		
		if (in.getCustomer() != null) {
			// The mapper is looked up by the customer's runtime class, so a subclass can have its
			// own mapper; a missing mapper is an error rather than a null result.
			IMapper<McustomerPriceDto, McustomerPrice> mapper = getToDtoMapper(McustomerPriceDto.class , in.getCustomer().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			McustomerPriceDto dto = null;

			// check if this object is in the map.
			dto = context.get(mapper.createDtoHash(in.getCustomer()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCustomer(), context);
				}
			} else {
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getCustomer(), context);
				context.decreaseLevel();				
			}

			return dto;
		}

		return null;
	}
	
	/**
	 * Finds the customer entity in a fixed order: the context by the dto's entity hash, then the
	 * entity manager by the dto's id, and only then a new entity filled from the dto. A context or
	 * entity-manager hit is returned as found, without copying the dto's fields into it.
	 */
	protected McustomerPrice toEntity_customer(MbundlePriceDto in, MbundlePrice parentEntity, MappingContext context) {
		
		if (in.getCustomer() != null) {
			IMapper<McustomerPriceDto, McustomerPrice> mapper = getToEntityMapper(in.getCustomer().getClass(), McustomerPrice.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			McustomerPrice entity = null;

			// check if this object is in the map.
			entity = context.get(mapper.createEntityHash(in.getCustomer()));
			if(entity != null) {
				return entity;
			}

			entity = context.findEntityByEntityManager(McustomerPrice.class, in.getCustomer().getId());
			if(entity != null) {
				// Registering the entity-manager hit means a later reference to the same customer
				// in this mapping run is answered from the context, skipping the database lookup.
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
	 * Same three-case resolution as toDto_customer, applied to the groupp reference and its
	 * MgroupPriceDto mapper.
	 */
	protected MgroupPriceDto toDto_groupp(MbundlePrice in, MappingContext context) {
		
		if (in.getGroupp() != null) {
			IMapper<MgroupPriceDto, MgroupPrice> mapper = getToDtoMapper(MgroupPriceDto.class , in.getGroupp().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MgroupPriceDto dto = null;

			// check if this object is in the map.
			dto = context.get(mapper.createDtoHash(in.getGroupp()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getGroupp(), context);
				}
			} else {
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getGroupp(), context);
				context.decreaseLevel();				
			}

			return dto;
		}

		return null;
	}
	
	/**
	 * Same lookup order as toEntity_customer for groupp: context, then entity manager by id, then
	 * a new entity mapped from the dto.
	 */
	protected MgroupPrice toEntity_groupp(MbundlePriceDto in, MbundlePrice parentEntity, MappingContext context) {
		
		if (in.getGroupp() != null) {
			IMapper<MgroupPriceDto, MgroupPrice> mapper = getToEntityMapper(in.getGroupp().getClass(), MgroupPrice.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			MgroupPrice entity = null;

			// check if this object is in the map.
			entity = context.get(mapper.createEntityHash(in.getGroupp()));
			if(entity != null) {
				return entity;
			}

			entity = context.findEntityByEntityManager(MgroupPrice.class, in.getGroupp().getId());
			if(entity != null) {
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
	 * Same three-case resolution as toDto_customer, applied to the bundle reference.
	 */
	protected MbundleDto toDto_bundle(MbundlePrice in, MappingContext context) {
		
		if (in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToDtoMapper(MbundleDto.class , in.getBundle().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MbundleDto dto = null;

			// check if this object is in the map.
			dto = context.get(mapper.createDtoHash(in.getBundle()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getBundle(), context);
				}
			} else {
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getBundle(), context);
				context.decreaseLevel();				
			}

			return dto;
		}

		return null;
	}
	
	/**
	 * Same lookup order as toEntity_customer for bundle; an existing Mbundle keeps its stored
	 * fields even if the nested dto differs.
	 */
	protected Mbundle toEntity_bundle(MbundlePriceDto in, MbundlePrice parentEntity, MappingContext context) {
		
		if (in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mbundle entity = null;

			// check if this object is in the map.
			entity = context.get(mapper.createEntityHash(in.getBundle()));
			if(entity != null) {
				return entity;
			}

			entity = context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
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
	
	/**
	 * price and check_dep are primitives, so they are copied directly in both directions with no
	 * mapper, context or null case.
	 */
	protected double toDto_price(MbundlePrice in, MappingContext context){
		return in.getPrice();
	}
	
	protected double toEntity_price(MbundlePriceDto in, MbundlePrice parentEntity, MappingContext context){
		return in.getPrice();
	}
	
	protected int toDto_check_dep(MbundlePrice in, MappingContext context){
		return in.getCheck_dep();
	}
	
	protected int toEntity_check_dep(MbundlePriceDto in, MbundlePrice parentEntity, MappingContext context){
		return in.getCheck_dep();
	}
	
	/**
	 * createDtoHash always passes MbundlePriceDto.class and createEntityHash MbundlePrice.class,
	 * whatever object is given; mapToDTO hashes the entity with the first and mapToEntity hashes
	 * the dto with the second.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(MbundlePriceDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(MbundlePrice.class, in);
	}
}
