/*
 * Copies a Rating between its entity and DTO forms inside a shared MappingContext. Both mapToDTO
 * and mapToEntity first register their target in the context under a class-and-id hash. They then
 * let BaseUUIDDtoMapper copy the inherited fields and copy name and symbol through overridable
 * toDto_/toEntity_ hooks. Only the entity direction touches customers: it fetches the Mcustomer
 * mapper and replays the DTO's list changes onto the entity through add and remove callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.RatingDto;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Rating;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class RatingDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.RatingDto, ENTITY extends net.pelnono.app.pos.common.entities.Rating> extends BaseUUIDDtoMapper<DTO, ENTITY>
		 {

	public  net.pelnono.app.pos.common.entities.Rating createEntity() {
		return new net.pelnono.app.pos.common.entities.Rating();
	}

	public  net.pelnono.app.pos.common.dtos.RatingDto createDto() {
		return new net.pelnono.app.pos.common.dtos.RatingDto();
	}

	public void mapToDTO(net.pelnono.app.pos.common.dtos.RatingDto dto, net.pelnono.app.pos.common.entities.Rating entity, final MappingContext context) {
		// Fails fast on a missing context, because registration and every child lookup below
		// depend on it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering before any field is copied lets a nested mapping that reaches this same
		// Rating and calls context.get with this hash get this DTO back instead of building a
		// second one.
		context.register(createDtoHash(entity), dto);

		// Inherited fields go first through the base mapper, then the two plain String fields
		// follow.
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setSymbol(toDto_symbol(entity, context));
	}

	public void mapToEntity(net.pelnono.app.pos.common.dtos.RatingDto dto, net.pelnono.app.pos.common.entities.Rating entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity and the DTO (as mapping root) are keyed by the same hash, built from the
		// Rating class and the DTO, so later lookups in this context resolve to this pair.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setSymbol(toEntity_symbol(dto, entity, context));
		// Customers are changed in place on entity through callbacks; the method always returns
		// null and its result is discarded here.
		toEntity_customers(dto, entity, context);
	}

	protected String toDto_name(net.pelnono.app.pos.common.entities.Rating in, MappingContext context) {

		String result = in.getName();
		return result;
	}

	protected String toEntity_name(net.pelnono.app.pos.common.dtos.RatingDto in, net.pelnono.app.pos.common.entities.Rating parentEntity, MappingContext context) {

		String result = in.getName();
		return result;
	}

	protected String toDto_symbol(net.pelnono.app.pos.common.entities.Rating in, MappingContext context) {

		String result = in.getSymbol();
		return result;
	}

	protected String toEntity_symbol(net.pelnono.app.pos.common.dtos.RatingDto in, net.pelnono.app.pos.common.entities.Rating parentEntity, MappingContext context) {

		String result = in.getSymbol();
		return result;
	}

	protected List<net.pelnono.app.pos.common.dtos.McustomerDto> toDto_customers(net.pelnono.app.pos.common.entities.Rating in, MappingContext context) {
		return null;
	}

	protected List<net.pelnono.app.pos.common.entities.Mcustomer> toEntity_customers(net.pelnono.app.pos.common.dtos.RatingDto in, net.pelnono.app.pos.common.entities.Rating parentEntity, MappingContext context) {
		// With no Mcustomer mapper registered this throws IllegalStateException before any
		// customer is touched.
		IMapper<McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer> mapper = (IMapper<McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer>) getToEntityMapper(McustomerDto.class,
				net.pelnono.app.pos.common.entities.Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<McustomerDto> childsList = (IEntityMappingList<McustomerDto>) in.internalGetCustomers();
		// A null list leaves the entity's customers as they were; otherwise the list replays its
		// changes, adding mapped children with addToCustomers and dropping removed ones with
		// internalRemoveFromCustomers.
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToCustomers((Mcustomer) child), child -> parentEntity.internalRemoveFromCustomers((Mcustomer) child));
		}

		return null;
	}

	public String createDtoHash(Object in) {
		// Uses RatingDto.class where createEntityHash uses Rating.class; mapToDTO passes the
		// entity here, mapToEntity passes the DTO to the other one.
		String hash = HashUtil.createObjectWithIdHash(RatingDto.class, in);
		return hash;
	}

	public String createEntityHash(Object in) {
		String hash = HashUtil.createObjectWithIdHash(Rating.class, in);
		return hash;
	}
}
