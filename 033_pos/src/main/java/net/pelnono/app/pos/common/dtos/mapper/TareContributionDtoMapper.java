/*
 * Copies a tare contribution between its DTO and entity forms: counter, quantity and weight go
 * both ways, and the weighing, product and input references are written only toward the entity.
 * Both mapToDTO and mapToEntity start the same way. They reject a null MappingContext, register
 * the target object in that context under a hash key, and let BaseUUIDDtoMapper map the inherited
 * fields before setting this type's own fields. Each reference helper looks for its target in
 * three places in order: the context registry, then the entity manager by the DTO's id, then a new
 * entity filled by the referenced type's mapper with the same context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashWeightInputDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.entities.CashWeightInput;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.TareContribution;
import net.pelnono.app.pos.common.entities.WeighingPosition;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class TareContributionDtoMapper<DTO extends TareContributionDto, ENTITY extends TareContribution> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public TareContribution createEntity() {
		return new TareContribution();
	}
	
	@Override
	public TareContributionDto createDto() {
		return new TareContributionDto();
	}
	
	@Override
	public void mapToDTO(TareContributionDto dto, TareContribution in, MappingContext context) {
		// A missing context is rejected before anything is initialized or registered, since the
		// registration and every nested lookup below depend on it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// register mapped <-> dto instance
		context.register(createDtoHash(in), dto);
		
		// The DTO is registered above, before this call and the field copies, so any lookup of
		// this hash made during those steps finds this same instance.
		super.mapToDTO(dto, in, context);
		// Only the three scalar values are copied here; the weighing, product and input references
		// are not set on the DTO by this method.
		dto.setCounter(toDto_counter(in, context));
		dto.setQuantity(toDto_quantity(in, context));
		dto.setWeight(toDto_weight(in, context));
	}
	
	@Override
	public void mapToEntity(TareContributionDto in, TareContribution entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		in.initialize(entity);
		// register mapped <-> dto instance
		context.register(createEntityHash(in), entity);
		// Both keys come from the DTO passed in, but createEntityHash types them with the entity
		// class, the same key form that the reference helpers build with
		// mapper.createEntityHash(dto) when checking for an already mapped entity.
		context.registerMappingRoot(createEntityHash(in), in);
		
		super.mapToEntity(in, entity, context);
		// A reference is written only when its is$$...Resolved() flag is true, so an unresolved
		// DTO leaves the entity's current value untouched. A resolved DTO with a null reference
		// clears it, because the helper then returns null.
		if(in.is$$weighingResolved()) {
			entity.setWeighing(toEntity_weighing(in, entity, context));
		}
		// Scalar values are copied unconditionally, unlike the flagged references around them.
		entity.setCounter(toEntity_counter(in, entity, context));
		entity.setQuantity(toEntity_quantity(in, entity, context));
		entity.setWeight(toEntity_weight(in, entity, context));
		if(in.is$$productResolved()) {
			entity.setProduct(toEntity_product(in, entity, context));
		}
		if(in.is$$inputResolved()) {
			entity.setInput(toEntity_input(in, entity, context));
		}
	}
	
	protected WeighingPosition toEntity_weighing(TareContributionDto in, TareContribution parentEntity, MappingContext context) {
		if(in.getWeighing() != null) {
			// The mapper is chosen by the DTO's runtime class, so a subclass of
			// WeighingPositionDto gets the mapper registered for that subclass; if none is found,
			// mapping aborts with IllegalStateException.
			IMapper<WeighingPositionDto, WeighingPosition> mapper = getToEntityMapper(in.getWeighing().getClass(), WeighingPosition.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			WeighingPosition _entity = null;
			WeighingPosition tmpEntity = (WeighingPosition)context.get(mapper.createEntityHash(in.getWeighing()));
			if(tmpEntity != null) {
				return tmpEntity;
			}
			// If the weighing is not yet in this context, the persisted entity with the DTO's id
			// is used and registered under the same key, so later references to that DTO in this
			// run reuse it without another lookup.
			tmpEntity = (WeighingPosition)context.findEntityByEntityManager(WeighingPosition.class, in.getWeighing().getId());
			if(tmpEntity != null) {
				context.register(mapper.createEntityHash(in.getWeighing()), tmpEntity);
				return tmpEntity;
			}
			// Neither the context nor the entity manager has it, so a new entity is created and
			// filled by the nested mapper, which receives the same context.
			_entity = mapper.createEntity();
			mapper.mapToEntity(in.getWeighing(), _entity, context);
			return _entity;
		}
		return null;
	}
	
	protected int toDto_counter(TareContribution in, MappingContext context) {
		return in.getCounter();
	}
	
	protected int toEntity_counter(TareContributionDto in, TareContribution parentEntity, MappingContext context) {
		return in.getCounter();
	}
	protected int toDto_quantity(TareContribution in, MappingContext context) {
		return in.getQuantity();
	}
	
	protected int toEntity_quantity(TareContributionDto in, TareContribution parentEntity, MappingContext context) {
		return in.getQuantity();
	}
	protected double toDto_weight(TareContribution in, MappingContext context) {
		return in.getWeight();
	}
	
	protected double toEntity_weight(TareContributionDto in, TareContribution parentEntity, MappingContext context) {
		return in.getWeight();
	}
	
	/**
	 * Resolves the product in the same order as toEntity_weighing: context hit, then persisted
	 * Mproduct by id, then a newly mapped entity; a null product yields null.
	 */
	protected Mproduct toEntity_product(TareContributionDto in, TareContribution parentEntity, MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct _entity = null;
			Mproduct tmpentity = (Mproduct)context.get(mapper.createEntityHash(in.getProduct()));
			if(tmpentity != null) {
				return tmpentity;
			}
			tmpentity = (Mproduct)context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if(tmpentity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), tmpentity);
				return tmpentity;
			}
			_entity = mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), _entity, context);
			return _entity;
		}
		return null;
	}
	
	/**
	 * Resolves the input reference in the same order as the other reference helpers, using the
	 * mapper for the input DTO's runtime class.
	 */
	protected CashWeightInput toEntity_input(TareContributionDto in, TareContribution parentEntity, MappingContext context) {
		if(in.getInput() != null) {
			IMapper<CashWeightInputDto, CashWeightInput> mapper = getToEntityMapper(in.getInput().getClass(), CashWeightInput.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashWeightInput _entity = null;
			CashWeightInput tmpEntity = (CashWeightInput)context.get(mapper.createEntityHash(in.getInput()));
			if(tmpEntity != null) {
				return tmpEntity;
			}
			tmpEntity = (CashWeightInput)context.findEntityByEntityManager(CashWeightInput.class, in.getInput().getId());
			if(tmpEntity != null) {
				context.register(mapper.createEntityHash(in.getInput()), tmpEntity);
				return tmpEntity;
			}
			_entity = mapper.createEntity();
			mapper.mapToEntity(in.getInput(), _entity, context);
			return _entity;
		}
		return null;
	}
	
	
	/**
	 * Keys are built by HashUtil.createObjectWithIdHash from a class and the passed object; the
	 * DTO and entity keys differ only in that class argument, so one object yields separate keys
	 * for its DTO and entity registrations.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(TareContributionDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(TareContribution.class, in);
	}
	
	
	
}
