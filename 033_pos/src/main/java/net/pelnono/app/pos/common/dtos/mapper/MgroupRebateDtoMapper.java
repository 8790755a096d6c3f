/*
 * Copies group rebate records between MgroupRebateDto and MgroupRebate through a shared
 * MappingContext. In the DTO direction only the base-class data and quantity, valid_from, valid_to
 * and rebate are copied. In the entity direction the rgroup, product, bundle and store references
 * are also resolved, each only when the DTO marks it as resolved. Every reference goes through the
 * same chain: context lookup by hash, then entity-manager lookup by id, then a freshly created
 * entity mapped by that type's mapper. Registering the target first lets lookups made during the
 * same run reuse instances instead of duplicating them.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MrebateGroupDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.MrebateGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class MgroupRebateDtoMapper<DTO extends MgroupRebateDto, ENTITY extends MgroupRebate> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public MgroupRebate createEntity() {
		return new MgroupRebate();
	}
	
	@Override
	public MgroupRebateDto createDto() {
		return new MgroupRebateDto();
	}
	
	@Override
	public void mapToDTO(MgroupRebateDto dto, MgroupRebate entity, MappingContext context) {
		// A null context fails fast, before the DTO is initialized or any registration is made.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		// After the base class maps, only the four plain fields follow. The rgroup, product,
		// bundle and store references are not set on the DTO here.
		super.mapToDTO(dto, entity, context);
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setValid_to(toDto_valid_to(entity, context));
		dto.setRebate(toDto_rebate(entity, context));
	}
	
	@Override
	public void mapToEntity(MgroupRebateDto dto, MgroupRebate entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity is registered before the base mapping and the reference resolution. Any
		// nested lookup for this DTO's hash during those steps then returns this instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		// An unresolved rgroup leaves the entity's current value untouched. A resolved but null
		// rgroup sets it to null.
		if(dto.is$$rgroupResolved()) {
			entity.setRgroup(toEntity_rgroup(dto, entity, context));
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
		entity.setRebate(toEntity_rebate(dto, entity, context));
		// The store reference is resolved after the plain fields but under the same kind of
		// resolved-flag guard as the other references.
		if(dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
	}
	
	/**
	 * Resolves the DTO's rgroup in three steps: context hit by entity hash, then entity manager by
	 * id (which also registers the result), then a new entity mapped by the rgroup mapper. It
	 * returns null for a null rgroup and throws if no mapper matches its runtime class.
	 */
	protected MrebateGroup toEntity_rgroup(final MgroupRebateDto in, final MgroupRebate parentEntity, final MappingContext context) {
		if(in.getRgroup() != null) {
			IMapper<MrebateGroupDto, MrebateGroup> mapper = getToEntityMapper(in.getRgroup().getClass(), MrebateGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			MrebateGroup entity = null;
			entity = context.get(mapper.createEntityHash(in.getRgroup()));
			if(entity != null) {
				return entity;
			}
			entity = (MrebateGroup) context.findEntityByEntityManager(MrebateGroup.class, in.getRgroup().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getRgroup()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			// The new entity is not registered at this point; it is handed to the rgroup mapper
			// with the shared context.
			mapper.mapToEntity(in.getRgroup(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	/**
	 * Same resolution chain as toEntity_rgroup, for the product reference.
	 */
	protected Mproduct toEntity_product(final MgroupRebateDto in, final MgroupRebate parentEntity, final MappingContext context) {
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
	 * Same resolution chain as toEntity_rgroup, for the bundle reference.
	 */
	protected Mbundle toEntity_bundle(final MgroupRebateDto in, final MgroupRebate parentEntity, final MappingContext context) {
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
	
	protected double toDto_quantity(MgroupRebate in, MappingContext context) {
		return in.getQuantity();
	}
	
	protected double toEntity_quantity(MgroupRebateDto in, MgroupRebate parentEntity, MappingContext context) {
		return in.getQuantity();
	}
	
	protected Date toDto_valid_from(MgroupRebate in, MappingContext context) {
		return in.getValid_from();
	}
	
	protected Date toEntity_valid_from(MgroupRebateDto in, MgroupRebate parentEntity, MappingContext context) {
		return in.getValid_from();
	}
	
	protected Date toDto_valid_to(MgroupRebate in, MappingContext context) {
		return in.getValid_to();
	}
	
	protected Date toEntity_valid_to(MgroupRebateDto in, MgroupRebate parentEntity, MappingContext context) {
		return in.getValid_to();
	}
	
	protected double toDto_rebate(MgroupRebate in, MappingContext context) {
		return in.getRebate();
	}
	
	protected double toEntity_rebate(MgroupRebateDto in, MgroupRebate parentEntity, MappingContext context) {
		return in.getRebate();
	}
	
	/**
	 * Resolves the store reference, whose type is StoreGroup, through the same chain. The mapper
	 * is chosen by the DTO's runtime class and StoreGroup.class.
	 */
	protected StoreGroup toEntity_store(final MgroupRebateDto in, final MgroupRebate parentEntity, final MappingContext context) {
		if(in.getStore() != null) {
			IMapper<StoreGroupDto, StoreGroup> mapper = getToEntityMapper(in.getStore().getClass(), StoreGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			StoreGroup entity = null;
			entity = context.get(mapper.createEntityHash(in.getStore()));
			if(entity != null) {
				return entity;
			}
			// A database hit is registered under the DTO's entity hash, so a second reference to
			// the same store in the run hits the context instead.
			entity = (StoreGroup) context.findEntityByEntityManager(StoreGroup.class, in.getStore().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// The key combines MgroupRebateDto.class with the input object. createEntityHash uses
		// MgroupRebate.class.
		return HashUtil.createObjectWithIdHash(MgroupRebateDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(MgroupRebate.class, in);
	}
	
}
