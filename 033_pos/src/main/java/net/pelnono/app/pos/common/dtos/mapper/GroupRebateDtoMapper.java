/*
 * Copies a group rebate between its entity and DTO form inside a shared MappingContext, which both
 * directions use as a cache keyed by the hashes from createDtoHash and createEntityHash. mapToDTO
 * and mapToEntity each reject a null context, call dto.initialize, register the target object
 * first, let BaseUUIDDtoMapper map the inherited fields and then set this class's own fields
 * through the toDto_ and toEntity_ hooks. Toward the entity, the customer, product and store group
 * references are resolved through other mappers from getToEntityMapper, reusing an instance from
 * the context or the entity manager before building a new one.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.GroupRebateDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.GroupRebate;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DtoMapper for GroupRebateDto
 * 
 */
public class GroupRebateDtoMapper<DTO extends GroupRebateDto, ENTITY extends GroupRebate> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public GroupRebate createEntity() {
		return new GroupRebate();
	}

	@Override
	public GroupRebateDto createDto() {
		return new GroupRebateDto();
	}

	@Override
	public void mapToDTO(GroupRebateDto dto, GroupRebate entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// Registering before super and the field hooks lets any later lookup under the same hash
		// get this DTO back.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		// Toward the DTO only quantity, the two validity dates and the rebate are set here; the
		// rest comes from super.mapToDTO.
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setValid_to(toDto_valid_to(entity, context));
		dto.setRebate(toDto_rebate(entity, context));
	}

	@Override
	public void mapToEntity(GroupRebateDto dto, GroupRebate entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The entity is registered under the DTO's entity hash before any reference is resolved,
		// so a chain that leads back to this rebate finds this instance in the context; the DTO is
		// also recorded as mapping root under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		// Each reference is written only when the DTO reports it resolved; an unresolved one
		// leaves the entity's current group as it is, while a resolved null clears it.
		if (dto.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		if (dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		if (dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
		entity.setRebate(toEntity_rebate(dto, entity, context));
	}

	/**
	 * Resolves the customer group in three steps: the context entry under the child mapper's
	 * entity hash, then the entity manager by the DTO's id (registering a hit), and only then a
	 * new entity filled by the child mapper. A null customer DTO yields null.
	 */
	protected CustomerGroup toEntity_customer(final GroupRebateDto in,
			final GroupRebate 	parentEntity, final MappingContext context) {

		if (in.getCustomer() != null) {
			// The mapper is looked up by the runtime class of the nested DTO, so a subclass DTO
			// gets its own mapper; none found is an IllegalStateException.
			final IMapper<CustomerGroupDto, CustomerGroup> mapper = getToEntityMapper(in.getCustomer().getClass(),
					CustomerGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			CustomerGroup entity = null;
			
			entity = (CustomerGroup) context.get(mapper.createEntityHash(in.getCustomer()));
			if(entity != null) return entity;
			
			entity = (CustomerGroup) context.findEntityByEntityManager(CustomerGroup.class,  in.getCustomer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);			
				return entity;
			}	
			
			entity =  (CustomerGroup) mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);
			
			return entity;

		}
		return null;
	}

	/**
	 * Same three-step lookup as toEntity_customer, for the product group.
	 */
	protected ProductGroup toEntity_product(final GroupRebateDto in,
			final GroupRebate 	parentEntity, final MappingContext context) {

		if (in.getProduct() != null) {
			final IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(in.getProduct().getClass(),
					ProductGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			ProductGroup entity = null;
			
			entity = (ProductGroup) context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null) return entity;
			
			entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class,  in.getProduct().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);			
				return entity;
			}	
			
			entity =  (ProductGroup) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			
			return entity;

		}
		return null;
	}

	/**
	 * Same three-step lookup as toEntity_customer, for the store group.
	 */
	protected StoreGroup toEntity_store(final GroupRebateDto in,
			final GroupRebate 	parentEntity, final MappingContext context) {

		if (in.getStore() != null) {
			final IMapper<StoreGroupDto, StoreGroup> mapper = getToEntityMapper(in.getStore().getClass(),
					StoreGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			StoreGroup entity = null;
			
			entity = (StoreGroup) context.get(mapper.createEntityHash(in.getStore()));
			if(entity != null) return entity;
			
			entity = (StoreGroup) context.findEntityByEntityManager(StoreGroup.class,  in.getStore().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);			
				return entity;
			}	
			
			entity =  (StoreGroup) mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			
			return entity;

		}
		return null;
	}

	protected double toDto_quantity(GroupRebate in, MappingContext context) {
		return in.getQuantity();
	}

	protected double toEntity_quantity(final GroupRebateDto in, final GroupRebate 	parentEntity, MappingContext context) {
		return in.getQuantity();
	}
	protected Date toDto_valid_from(GroupRebate in, MappingContext context) {
		return in.getValid_from();
	}

	protected Date toEntity_valid_from(final GroupRebateDto in, final GroupRebate 	parentEntity, MappingContext context) {
		return in.getValid_from();
	}
	protected Date toDto_valid_to(GroupRebate in, MappingContext context) {
		return in.getValid_to();
	}

	protected Date toEntity_valid_to(final GroupRebateDto in, final GroupRebate 	parentEntity, MappingContext context) {
		return in.getValid_to();
	}
	protected double toDto_rebate(GroupRebate in, MappingContext context) {
		return in.getRebate();
	}

	protected double toEntity_rebate(final GroupRebateDto in, final GroupRebate 	parentEntity, MappingContext context) {
		return in.getRebate();
	}



	/**
	 * DTO keys are built from GroupRebateDto.class and entity keys from GroupRebate.class, so the
	 * two kinds of context entry use different classes even for the same object.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(GroupRebateDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(GroupRebate.class, in);
	}

}
