/*
 * Copies a point score between its entity and DTO in both directions, and every call needs a
 * non-null MappingContext. mapToDTO and mapToEntity each register their target under a key from
 * createDtoHash or createEntityHash. Each then runs the base mapper for inherited fields and
 * copies score and refreshed. Only mapToEntity also carries the customer reference, which
 * toEntity_customer resolves through the context, the entity manager or a fresh mapping.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.PointScoreDto;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.PointScore;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PointScoreDtoMapper<DTO extends PointScoreDto, ENTITY extends PointScore> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public PointScore createEntity() {
    return new PointScore();
  }  
  
  public PointScoreDto createDto() {
  	return new PointScoreDto();
  }
  
    public void mapToDTO(PointScoreDto dto, PointScore entity, MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(entity);

		// Registering before the inherited and own fields are copied lets later lookups in the
		// same context find this DTO under the key built from the entity.
		context.register(createDtoHash(entity), dto);
  	
    super.mapToDTO(dto, entity, context);
    dto.setScore(toDto_score(entity, context));
    dto.setRefreshed(toDto_refreshed(entity, context));
}

  	public void mapToEntity(PointScoreDto dto, PointScore entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);

		// The entity is registered before any reference is resolved, so a nested mapping that
		// leads back to this DTO gets this entity from context.get instead of building a second
		// one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// If the customer is not flagged as resolved, the entity keeps its current customer. If it
		// is resolved but null, toEntity_customer returns null and the entity's customer is
		// cleared.
		if (dto.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		entity.setScore(toEntity_score(dto, entity, context));
		entity.setRefreshed(toEntity_refreshed(dto, entity, context));
}

  	

  	/**
  	 * Looks in order at three places. First the context, under the customer mapper's entity key.
  	 * Then the entity manager, by the DTO's id, registering any hit. Only then does it create a
  	 * new Mcustomer and map it. If no mapper exists for the DTO's runtime class, it throws
  	 * IllegalStateException.
  	 */
  	protected Mcustomer toEntity_customer(final PointScoreDto in, final PointScore parentEntity, final MappingContext context) {
		if (in.getCustomer() != null) {
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(
					in.getCustomer().getClass(), Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer entity = null;
			entity = context.get(mapper.createEntityHash(in.getCustomer()));
			if (entity != null) {
				return entity;
			}
			entity = (Mcustomer) context.findEntityByEntityManager(
					Mcustomer.class, in.getCustomer().getId());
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
	 	
 	
 	protected int toDto_score(final PointScore in, final MappingContext context) {
		return in.getScore();
 	}
 	

	protected int toEntity_score(final PointScoreDto in, final PointScore parentEntity, final MappingContext context) {
		return in.getScore();
	}
 	
 	
 	protected Date toDto_refreshed(final PointScore in, final MappingContext context) {
		return in.getRefreshed();
 	}
 	

	protected Date toEntity_refreshed(final PointScoreDto in, final PointScore parentEntity, final MappingContext context) {
		return in.getRefreshed();
	}
 	

  
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(PointScoreDto.class, o);
	}

	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(PointScore.class, o);
	}
}
