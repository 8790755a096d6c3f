/*
 * Maps a sales fact between entity and DTO. The three double measures are copied directly, and the
 * time and store references are resolved through their own mappers. Both directions register the
 * target in the shared MappingContext before the base mapper and the fields run, so a reference
 * cycle back to this fact returns the registered instance. Toward the DTO, each reference is
 * reused from the context or built one level deeper. Toward the entity, it comes from the context,
 * then from the entity manager by id, and only then from a newly mapped entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.Msales_factDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.Mtime_by_dayDto;
import net.pelnono.app.pos.common.entities.Msales_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * This class is intended to be used for data transfer between an entity of type
 * {@link net.pelnono.app.pos.common.entities.Msales_fact} and a dto of type
 * {@link net.pelnono.app.pos.common.dtos.Msales_factDto}
 */

public class Msales_factDtoMapper<DTO extends Msales_factDto, ENTITY extends Msales_fact>
		extends
			BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Builds the base Msales_fact and Msales_factDto even when DTO or ENTITY is bound to a
	 * subtype.
	 */
	public Msales_fact createEntity() {
		return new Msales_fact();
	}

	public Msales_factDto createDto() {
		return new Msales_factDto();
	}

	/**
	 * The parameter named in is the source entity here, and dto is the target being filled.
	 */
	public void mapToDTO(Msales_factDto dto, Msales_fact in,
			MappingContext context) {

		// A null context is rejected before anything is registered.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Register this object to deal with cyclic references!
		context.register(createDtoHash(in), dto);

		// This runs after registration, so anything mapped from here on that refers back to this
		// fact finds this dto in the context.
		super.mapToDTO(dto, in, context);
		// The measures are copied as doubles, as they are, with no rounding or conversion.
		dto.setStore_sales(toDto_store_sales(in, context));
		dto.setStore_cost(toDto_store_cost(in, context));
		dto.setUnit_sales(toDto_unit_sales(in, context));
		dto.setThattime(toDto_thattime(in, context));
		// The references are mapped after the measures, and each may recurse into another mapper
		// that shares this context.
		dto.setStore(toDto_store(in, context));

	}
	
	public void mapToEntity(Msales_factDto dto, Msales_fact in,
			MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Register this object to deal with cyclic references!
		context.register(createEntityHash(dto), in);

		// The entity was registered just above under a key built from the dto with
		// Msales_fact.class. The dto is now recorded as mapping root under that same key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, in, context);
		// In this method the parameter in is the target entity and dto is the source, the reverse
		// of its role in mapToDTO.
		in.setStore_sales(toEntity_store_sales(dto, in, context));
		in.setStore_cost(toEntity_store_cost(dto, in, context));
		in.setUnit_sales(toEntity_unit_sales(dto, in, context));
		in.setThattime(toEntity_thattime(dto, in, context));
		// A null store on the DTO returns null, so the entity's store is cleared.
		in.setStore(toEntity_store(dto, in, context));

	}




	/**
	 * store_sales, store_cost and unit_sales each pass through unchanged as a double in both
	 * directions.
	 */
	protected double toDto_store_sales(Msales_fact in, MappingContext context) {

		return in.getStore_sales();
	}

	protected double toEntity_store_sales(Msales_factDto in, Msales_fact parentEntity, MappingContext context) { 

		return in.getStore_sales();
 }
	protected double toDto_store_cost(Msales_fact in, MappingContext context) {

		return in.getStore_cost();
	}

	protected double toEntity_store_cost(Msales_factDto in, Msales_fact parentEntity, MappingContext context) { 

		return in.getStore_cost();
 }
	protected double toDto_unit_sales(Msales_fact in, MappingContext context) {

		return in.getUnit_sales();
	}

	protected double toEntity_unit_sales(Msales_factDto in, Msales_fact parentEntity, MappingContext context) { 

		return in.getUnit_sales();
 }
	
	protected Mtime_by_dayDto toDto_thattime(Msales_fact in,
			MappingContext context) {

		if (in.getThattime() != null) {

			// The mapper is picked by the runtime class of the referenced entity, so a subtype can
			// use its own mapper. If none is found, the result is IllegalStateException.
			IMapper<Mtime_by_dayDto, Mtime_by_day> mapper = getToDtoMapper(Mtime_by_dayDto.class,
					in.getThattime().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mtime_by_dayDto dto = null;

			// If this Mtime_by_day was already mapped in this context, the same dto instance is
			// returned, so shared or cyclic references stay one object. It is only mapped again
			// when the context is in refresh mode.
			dto = (Mtime_by_dayDto) context
					.get(mapper.createDtoHash(in.getThattime()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getThattime(), context);
				}
				return dto;
			}

			// The nested mapping runs one level deeper. increaseLevel and decreaseLevel must stay
			// paired, or later mappings in this context see the wrong level.
			context.increaseLevel();
			// Only a dto not yet in the context is created and filled here, inside the raised
			// level.
			dto = (Mtime_by_dayDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getThattime(), context);
			context.decreaseLevel();
			return dto;
		}

		return null;
	}
	protected Mtime_by_day toEntity_thattime(Msales_factDto in, Msales_fact parentEntity,
			MappingContext context) {

		// If the dto has no thattime, this returns null, so the entity's reference is cleared
		// rather than kept.
		if (in.getThattime() != null) {

			// Toward the entity, the mapper is picked by the runtime class of the DTO reference,
			// the reverse of the lookup in toDto_thattime.
			IMapper<Mtime_by_dayDto, Mtime_by_day> mapper = getToEntityMapper(in.getThattime().getClass(),
					Mtime_by_day.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mtime_by_day entity = null;
			// Lookup order is the context first, then the entity manager by the dto's id, and only
			// then a new entity filled from the dto.
			entity = (Mtime_by_day) context
					.get(mapper.createEntityHash(in.getThattime()));
			if (entity != null) {
				return entity;
			}
			// check in database
			entity = (Mtime_by_day) context.findEntityByEntityManager(
					Mtime_by_day.class, in.getThattime().getId());
			// An entity loaded from the database is registered, so later references to the same id
			// in this mapping reuse it instead of loading it again.
			if (entity != null) {
				// fill context for further coming.
				context.register(mapper.createEntityHash(in.getThattime()),
						entity);
				return entity;
			}
			// not in database, so map it.
			entity = (Mtime_by_day) mapper.createEntity();
			mapper.mapToEntity(in.getThattime(), entity, context);
			return entity;
		}

		return null;
	}

	protected MstoreDto toDto_store(Msales_fact in,
			MappingContext context) {

		if (in.getStore() != null) {

			// Same reuse and refresh rules as toDto_thattime.
			IMapper<MstoreDto, Mstore> mapper = getToDtoMapper(MstoreDto.class,
					in.getStore().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			MstoreDto dto = null;

			dto = (MstoreDto) context
					.get(mapper.createDtoHash(in.getStore()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getStore(), context);
				}
				return dto;
			}

			// The level goes up only for a store dto built fresh here, not for one reused from the
			// context.
			context.increaseLevel();
			dto = (MstoreDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getStore(), context);
			context.decreaseLevel();
			return dto;
		}

		return null;
	}
	protected Mstore toEntity_store(Msales_factDto in, Msales_fact parentEntity,
			MappingContext context) {

		if (in.getStore() != null) {

			// Same lookup order as toEntity_thattime: the context, then the entity manager by id,
			// then a new mapped entity.
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(),
					Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mstore entity = null;
			// The key is built by the store mapper from the store DTO, so an Mstore registered
			// earlier under that DTO's id is reused.
			entity = (Mstore) context
					.get(mapper.createEntityHash(in.getStore()));
			if (entity != null) {
				return entity;
			}
			// check in database
			entity = (Mstore) context.findEntityByEntityManager(
					Mstore.class, in.getStore().getId());
			if (entity != null) {
				// fill context for further coming.
				context.register(mapper.createEntityHash(in.getStore()),
						entity);
				return entity;
			}
			// not in database, so map it.
			entity = (Mstore) mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}

		return null;
	}

	/**
	 * Dto keys are built with Msales_factDto.class, and entity keys below with Msales_fact.class,
	 * so each side keys by its own type.
	 */
	@Override
	public String createDtoHash(Object in) {
	return HashUtil.createObjectWithIdHash(Msales_factDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
	// mapToEntity passes the dto here, so the entity key joins Msales_fact.class with the dto's
	// id.
	return HashUtil.createObjectWithIdHash(Msales_fact.class, in);
	}

}
