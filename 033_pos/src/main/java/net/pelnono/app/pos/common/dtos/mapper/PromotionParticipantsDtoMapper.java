/*
 * Maps a promotion participant between entity and DTO: the promotion, product group and store
 * group it links, plus its validity window from valid_from to valid_to. Going to the DTO, only the
 * two dates are copied after the base mapper runs. Going to the entity, each of the three
 * references is replaced only when the DTO flags it as resolved, and each is turned into an entity
 * by the same three-step lookup. Both directions need a non-null MappingContext, which holds the
 * objects registered during one mapping so that repeated references can share one instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.PointPromotionDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.PromotionParticipantsDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.PointPromotion;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.PromotionParticipants;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PromotionParticipantsDtoMapper<DTO extends PromotionParticipantsDto, ENTITY extends PromotionParticipants> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public PromotionParticipants createEntity() {
    return new PromotionParticipants();
  }  
  
  public PromotionParticipantsDto createDto() {
  	return new PromotionParticipantsDto();
  }
  
    public void mapToDTO(PromotionParticipantsDto dto, PromotionParticipants entity, MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(entity);

		context.register(createDtoHash(entity), dto);
  	
    super.mapToDTO(dto, entity, context);
    dto.setValid_from(toDto_valid_from(entity, context));
    dto.setValid_to(toDto_valid_to(entity, context));
}

  	public void mapToEntity(PromotionParticipantsDto dto, PromotionParticipants entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);

		// The entity is registered before any reference is resolved. If mapping the promotion,
		// product or store leads back to this DTO, context.get returns this entity instead of a
		// new one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// An unresolved flag skips the setter and keeps the entity's current reference. A resolved
		// but null reference clears it, because the helper then returns null.
		if (dto.is$$promotionResolved()) {
			entity.setPromotion(toEntity_promotion(dto, entity, context));
		}
		if (dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		if (dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
}

  	

  	/**
  	 * Resolution order: first an entity already registered in the context under the PointPromotion
  	 * mapper's key. Next, one loaded by the DTO's id through the entity manager, which is then
  	 * registered. Last, a new PointPromotion filled by that mapper's mapToEntity. For example, two
  	 * participants pointing at the same promotion DTO in one context end up with the same entity
  	 * object. If no mapper exists for the DTO's runtime class, it throws IllegalStateException.
  	 */
  	protected PointPromotion toEntity_promotion(final PromotionParticipantsDto in, final PromotionParticipants parentEntity, final MappingContext context) {
		if (in.getPromotion() != null) {
			IMapper<PointPromotionDto, PointPromotion> mapper = getToEntityMapper(
					in.getPromotion().getClass(), PointPromotion.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			PointPromotion entity = null;
			entity = context.get(mapper.createEntityHash(in.getPromotion()));
			if (entity != null) {
				return entity;
			}
			entity = (PointPromotion) context.findEntityByEntityManager(
					PointPromotion.class, in.getPromotion().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPromotion()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPromotion(), entity, context);
			return entity;
		}
		return null;
	}
	

  	/**
  	 * Uses the same three-step lookup as toEntity_promotion, keyed and loaded as ProductGroup. The
  	 * mapper is chosen from the product DTO's runtime class, so a DTO subclass can select a
  	 * different mapper.
  	 */
  	protected ProductGroup toEntity_product(final PromotionParticipantsDto in, final PromotionParticipants parentEntity, final MappingContext context) {
		if (in.getProduct() != null) {
			IMapper<ProductGroupDto, ProductGroup> mapper = getToEntityMapper(
					in.getProduct().getClass(), ProductGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ProductGroup entity = null;
			entity = context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
			entity = (ProductGroup) context.findEntityByEntityManager(
					ProductGroup.class, in.getProduct().getId());
			if (entity != null) {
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
  	 * Uses the same lookup for StoreGroup. When the store DTO is null, nothing is created and the
  	 * method returns null.
  	 */
  	protected StoreGroup toEntity_store(final PromotionParticipantsDto in, final PromotionParticipants parentEntity, final MappingContext context) {
		if (in.getStore() != null) {
			IMapper<StoreGroupDto, StoreGroup> mapper = getToEntityMapper(
					in.getStore().getClass(), StoreGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			StoreGroup entity = null;
			entity = context.get(mapper.createEntityHash(in.getStore()));
			if (entity != null) {
				return entity;
			}
			entity = (StoreGroup) context.findEntityByEntityManager(
					StoreGroup.class, in.getStore().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}
	 	
 	
 	/**
 	 * valid_from and valid_to pass unchanged from getter to setter in both directions. There is no
 	 * check that valid_from comes before valid_to, and no null handling.
 	 */
 	protected Date toDto_valid_from(final PromotionParticipants in, final MappingContext context) {
		return in.getValid_from();
 	}
 	

	protected Date toEntity_valid_from(final PromotionParticipantsDto in, final PromotionParticipants parentEntity, final MappingContext context) {
		return in.getValid_from();
	}
 	
 	
 	protected Date toDto_valid_to(final PromotionParticipants in, final MappingContext context) {
		return in.getValid_to();
 	}
 	

	protected Date toEntity_valid_to(final PromotionParticipantsDto in, final PromotionParticipants parentEntity, final MappingContext context) {
		return in.getValid_to();
	}
 	

  
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(PromotionParticipantsDto.class, o);
	}

	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(PromotionParticipants.class, o);
	}
}
