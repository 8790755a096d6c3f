/*
 * Converts bonus point records between the BonusPoints entity and BonusPointsDto in both
 * directions, using one MappingContext so objects already handled in a run are looked up instead
 * of being built again. mapToDTO registers the DTO and then copies six scalar values: the two
 * validity dates, equivalent, points, bonus and threshold. mapToEntity copies the same values and
 * also sets the customer, product and store group references. Each reference comes from the
 * context first, then from the entity manager by id, and is otherwise created and filled by the
 * mapper found for that group type.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.BonusPointsDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.BonusPoints;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Fields are converted by one protected toDto_ or toEntity_ method each, so a subclass can
 * override the conversion of a single value in one direction without touching the rest.
 */
public class BonusPointsDtoMapper<DTO extends BonusPointsDto, ENTITY extends BonusPoints> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public BonusPoints createEntity() {
		return new BonusPoints();
	}
	
	@Override
	public BonusPointsDto createDto() {
		return new BonusPointsDto();
	}

	/**
	 * Fills an existing DTO. Only the six scalar fields and whatever the superclass maps are
	 * copied; the customer, product and store references are not set on the DTO here.
	 */
	@Override
	public void mapToDTO(BonusPointsDto dto, BonusPoints entity, MappingContext context) {
		// context is used to avoid endless recursion and to identify references
		if(context == null) {
			// The check runs before dto.initialize and before any registration, so a call without
			// a context leaves the DTO unchanged.
			throw new IllegalArgumentException("Please pass a context!");
		}
		// initialize dto with values from entity
		dto.initialize(entity);
		// The key comes from createDtoHash applied to the source entity. Registration happens
		// before the superclass and field mapping, so anything mapped further down this call can
		// already find the DTO in the context.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		// valid_from
		dto.setValid_from(toDto_valid_from(entity, context));
		// valid_to
		dto.setValid_to(toDto_valid_to(entity, context));
		// equivalent
		dto.setEquivalent(toDto_equivalent(entity, context));
		// points
		dto.setPoints(toDto_points(entity, context));
		// bonus
		dto.setBonus(toDto_bonus(entity, context));
		// threshold
		dto.setThreshold(toDto_threshold(entity, context));

	}

	/**
	 * Writes DTO values into an existing entity. A reference is touched only when the DTO reports
	 * it resolved: an unresolved customer keeps the entity's current one, and a resolved null
	 * customer clears it.
	 */
	@Override
	public void mapToEntity(BonusPointsDto dto, BonusPoints entity, MappingContext context) {
		// context is used to avoid endless recursion and to identify references
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// initialize entity with values from dto
		dto.initialize(entity);
		// Both registrations use the same key from createEntityHash(dto). The entity is recorded
		// for later reference lookups, and the DTO is recorded as the mapping root.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		// customer
		// lazy mapping
		if(dto.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		// product
		// lazy mapping
		if(dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		// store
		// lazy mapping
		if(dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
		// valid_from
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		// valid_to
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
		// equivalent
		entity.setEquivalent(toEntity_equivalent(dto, entity, context));
		// points
		entity.setPoints(toEntity_points(dto, entity, context));
		// bonus
		entity.setBonus(toEntity_bonus(dto, entity, context));
		// threshold
		entity.setThreshold(toEntity_threshold(dto, entity, context));

	}

	/**
	 * Tries three sources in turn: an instance already in the context under the group mapper's
	 * entity hash, then one loaded by the entity manager with the DTO's id, and only then a new
	 * instance. Example: a customer id that is persisted but not yet in the context takes the
	 * second path and is registered and returned, and no DTO field is copied onto it.
	 */
	protected CustomerGroup toEntity_customer(BonusPointsDto in, BonusPoints parentEntity, MappingContext context) {
		if(in.getCustomer() != null){
			// The mapper is chosen by the runtime class of the nested DTO, so a subclass of
			// CustomerGroupDto uses whatever mapper is registered for that subclass.
			IMapper<CustomerGroupDto, CustomerGroup> mapper = getToEntityMapper(in.getCustomer().getClass(), CustomerGroup.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			CustomerGroup entity = null;
		
			// check 2nd level cache
			entity = (CustomerGroup) context.get(mapper.createEntityHash(in.getCustomer()));
			if(entity != null){
				return entity;
			}
			// find by id or use new instance
			entity = (CustomerGroup) context.findEntityByEntityManager(CustomerGroup.class, in.getCustomer().getId());
			if(entity != null){
				// register before mapping to avoid recursion
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				// no mapping necessary, because, dto was already seen
				return entity;
			}
		
			// The new group is filled by its own mapper with the same context, so references
			// nested inside the group share this run's lookups.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);
			return entity;
		}
		// Returning null makes mapToEntity clear the entity's customer when the resolved DTO holds
		// none.
		return null;
	}

	/**
	 * Uses the same three-step lookup as toEntity_customer, applied to the product group.
	 */
	protected ProductGroup toEntity_product(BonusPointsDto in, BonusPoints parentEntity, MappingContext context) {
		if(in.getProduct() != null){
			IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(in.getProduct().getClass(), ProductGroup.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			ProductGroup entity = null;
		
			// check 2nd level cache
			entity = (ProductGroup) context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null){
				return entity;
			}
			// find by id or use new instance
			entity = (ProductGroup) context.findEntityByEntityManager(ProductGroup.class, in.getProduct().getId());
			if(entity != null){
				// register before mapping to avoid recursion
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				// no mapping necessary, because, dto was already seen
				return entity;
			}
		
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Uses the same three-step lookup as toEntity_customer, applied to the store group.
	 */
	protected StoreGroup toEntity_store(BonusPointsDto in, BonusPoints parentEntity, MappingContext context) {
		if(in.getStore() != null){
			IMapper<StoreGroupDto, StoreGroup> mapper = getToEntityMapper(in.getStore().getClass(), StoreGroup.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			StoreGroup entity = null;
		
			// check 2nd level cache
			entity = (StoreGroup) context.get(mapper.createEntityHash(in.getStore()));
			if(entity != null){
				return entity;
			}
			// find by id or use new instance
			entity = (StoreGroup) context.findEntityByEntityManager(StoreGroup.class, in.getStore().getId());
			if(entity != null){
				// register before mapping to avoid recursion
				context.register(mapper.createEntityHash(in.getStore()), entity);
				// no mapping necessary, because, dto was already seen
				return entity;
			}
		
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Every toDto_ and toEntity_ pair from here on returns the source value unchanged, with no
	 * conversion or default for a null date.
	 */
	protected Date toDto_valid_from(BonusPoints in, MappingContext context){
		return in.getValid_from();
	}

	protected Date toEntity_valid_from(BonusPointsDto in, BonusPoints parentEntity, MappingContext context){
		return in.getValid_from();
	}

	protected Date toDto_valid_to(BonusPoints in, MappingContext context){
		return in.getValid_to();
	}

	protected Date toEntity_valid_to(BonusPointsDto in, BonusPoints parentEntity, MappingContext context){
		return in.getValid_to();
	}

	protected int toDto_equivalent(BonusPoints in, MappingContext context){
		return in.getEquivalent();
	}

	protected int toEntity_equivalent(BonusPointsDto in, BonusPoints parentEntity, MappingContext context){
		return in.getEquivalent();
	}

	protected int toDto_points(BonusPoints in, MappingContext context){
		return in.getPoints();
	}

	protected int toEntity_points(BonusPointsDto in, BonusPoints parentEntity, MappingContext context){
		return in.getPoints();
	}

	protected double toDto_bonus(BonusPoints in, MappingContext context){
		return in.getBonus();
	}

	protected double toEntity_bonus(BonusPointsDto in, BonusPoints parentEntity, MappingContext context){
		return in.getBonus();
	}

	protected double toDto_threshold(BonusPoints in, MappingContext context){
		return in.getThreshold();
	}

	protected double toEntity_threshold(BonusPointsDto in, BonusPoints parentEntity, MappingContext context){
		return in.getThreshold();
	}

	/**
	 * Passes BonusPointsDto.class together with the given object. mapToDTO calls it with the
	 * entity, so the key pairs the DTO class with the source record.
	 */
	@Override
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BonusPointsDto.class,in);
	}
	
	/**
	 * Passes BonusPoints.class where createDtoHash passes BonusPointsDto.class. mapToEntity and
	 * the reference lookups call it with the DTO.
	 */
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BonusPoints.class,in);
	}
}
