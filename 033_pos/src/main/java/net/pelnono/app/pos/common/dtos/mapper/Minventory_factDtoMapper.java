/*
 * Copies Minventory_fact records between entity and DTO for both directions of a mapping run that
 * shares one MappingContext. Each direction rejects a null context, registers the target object
 * under its key, lets the base UUID mapper copy the inherited fields, copies the six numeric
 * fields through protected per-field converters, and then maps the thattime and store references
 * last. On the DTO side, a reference reuses any DTO already in the context, and a new one is
 * mapped one level deeper. On the entity side, a reference is looked up in the context, then in
 * the entity manager by id, and only then created new.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.Minventory_factDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.Mtime_by_dayDto;
import net.pelnono.app.pos.common.entities.Minventory_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Copies an inventory fact to and from its DTO: six numeric fields plus the thattime and store
 * references. The references are resolved through the shared MappingContext.
 */
public class Minventory_factDtoMapper<DTO extends Minventory_factDto, ENTITY extends Minventory_fact> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Minventory_fact createEntity() {
		return new Minventory_fact();
	}
	
	@Override
	public Minventory_factDto createDto() {
		return new Minventory_factDto();
	}
		
	@Override
	public void mapToDTO(Minventory_factDto dto, Minventory_fact entity, MappingContext context) {
		// The context is mandatory because nested mapping reads and writes its registered objects.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// This DTO is registered before thattime and store are mapped, so any path back to this
		// fact resolves to this DTO rather than a second copy.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
					
		// The numeric fields are set before thattime and store, so they are already on the DTO
		// when the nested mappers run.
		dto.setUnits_ordered(toDto_units_ordered(entity, context));
		dto.setUnits_shipped(toDto_units_shipped(entity, context));
		dto.setWarehouse_sales(toDto_warehouse_sales(entity, context));
		dto.setWarehouse_cost(toDto_warehouse_cost(entity, context));
		dto.setSupply_time(toDto_supply_time(entity, context));
		dto.setStore_invoice(toDto_store_invoice(entity, context));
		dto.setThattime(toDto_thattime(entity, context));
		dto.setStore(toDto_store(entity, context));
	}

	
	@Override
	public void mapToEntity(Minventory_factDto dto, Minventory_fact entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered, and recorded as mapping root, under the same key built from
		// the DTO.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// Inherited fields are mapped first, then the fields of this class.
		super.mapToEntity(dto, entity, context);
					
		// The entity's numeric fields are overwritten without condition, so a 0 in the DTO becomes
		// 0 in the entity.
		entity.setUnits_ordered(toEntity_units_ordered(dto, entity, context));
		entity.setUnits_shipped(toEntity_units_shipped(dto, entity, context));
		entity.setWarehouse_sales(toEntity_warehouse_sales(dto, entity, context));
		entity.setWarehouse_cost(toEntity_warehouse_cost(dto, entity, context));
		entity.setSupply_time(toEntity_supply_time(dto, entity, context));
		entity.setStore_invoice(toEntity_store_invoice(dto, entity, context));
		// Both references are always set, so a DTO with no thattime or store clears that reference
		// on the entity.
		entity.setThattime(toEntity_thattime(dto, entity, context));
		entity.setStore(toEntity_store(dto, entity, context));
	}
	
	/**
	 * The counts and amounts are copied unchanged in both directions, with no conversion or
	 * rounding.
	 */
	protected int toDto_units_ordered(Minventory_fact in, MappingContext context) {			
		return in.getUnits_ordered();
	}
		
	protected int toEntity_units_ordered(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		return in.getUnits_ordered();
	}
	
	protected int toDto_units_shipped(Minventory_fact in, MappingContext context) {			
		return in.getUnits_shipped();
	}
		
	protected int toEntity_units_shipped(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		return in.getUnits_shipped();
	}
	
	protected double toDto_warehouse_sales(Minventory_fact in, MappingContext context) {			
		return in.getWarehouse_sales();
	}
		
	protected double toEntity_warehouse_sales(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		return in.getWarehouse_sales();
	}
	
	protected double toDto_warehouse_cost(Minventory_fact in, MappingContext context) {			
		return in.getWarehouse_cost();
	}
		
	protected double toEntity_warehouse_cost(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		return in.getWarehouse_cost();
	}
	
	protected int toDto_supply_time(Minventory_fact in, MappingContext context) {			
		return in.getSupply_time();
	}
		
	protected int toEntity_supply_time(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		return in.getSupply_time();
	}
	
	protected double toDto_store_invoice(Minventory_fact in, MappingContext context) {			
		return in.getStore_invoice();
	}
		
	protected double toEntity_store_invoice(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		return in.getStore_invoice();
	}
	
	/**
	 * Returns null when there is no thattime. The mapper is chosen by the runtime class of the
	 * referenced object; a missing mapper throws IllegalStateException.
	 */
	protected Mtime_by_dayDto toDto_thattime(Minventory_fact in, MappingContext context) {
		if(in.getThattime() != null) {
			// getToDtoMapper gets the entity's runtime class, so a subclass of Mtime_by_day is
			// mapped by the mapper registered for that subclass.
			IMapper<Mtime_by_dayDto, Mtime_by_day> mapper = getToDtoMapper(Mtime_by_dayDto.class,
					in.getThattime().getClass());
		
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			Mtime_by_dayDto dto = null;
			// The key comes from the nested mapper's createDtoHash, the same method the mapToDTO
			// methods in these mappers use when they register their own DTO, so the two keys
			// agree.
			dto = (Mtime_by_dayDto) context.get(mapper
					.createDtoHash(in.getThattime()));
			// A DTO already in the context is returned as is. In refresh mode, its fields are
			// first overwritten from the entity.
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getThattime(),context);
				}
				return dto;
			}
	
			// The level is increased only around mapping a newly created DTO.
			context.increaseLevel();
			dto = (Mtime_by_dayDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getThattime(), context);
	
			// decreaseLevel undoes the increase made before the nested call, so the store
			// reference that follows is mapped at the fact's own level.
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	/**
	 * Tries three sources in order: the context, the stored entity with the DTO's id, and finally
	 * a new entity mapped from the DTO.
	 */
	protected Mtime_by_day toEntity_thattime(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		if(in.getThattime() != null) {
			IMapper<Mtime_by_dayDto, Mtime_by_day> mapper =
			 getToEntityMapper(in.getThattime().getClass(), Mtime_by_day.class);
	
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			Mtime_by_day entity = null;
			// The key is built from the thattime DTO by the Mtime_by_day mapper, so an
			// Mtime_by_day already mapped in this run from a DTO with the same id is returned
			// without a database lookup.
			entity = (Mtime_by_day) context.get(mapper.createEntityHash(in.getThattime()));
			if (entity != null) {
				return entity;
			}
	
			// The lookup uses the DTO's id; an id with no stored row falls through to creating a
			// new entity.
			entity = (Mtime_by_day) context.findEntityByEntityManager(Mtime_by_day.class,
					in.getThattime().getId());
			if (entity != null) {
				// Registering a loaded entity means repeated references in one mapping run share
				// one instance.
				context.register(mapper.createEntityHash(in.getThattime()),
						entity);
				return entity;
			}
			
			// The new entity gets its values from the DTO only, not from storage.
			entity = (Mtime_by_day) mapper.createEntity();
			// The new entity is handed to the nested mapper with the same context and is not
			// registered in this method.
			mapper.mapToEntity(in.getThattime(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Follows the same steps as toDto_thattime, applied to the store.
	 */
	protected MstoreDto toDto_store(Minventory_fact in, MappingContext context) {
		// Example: if two facts in one run point to the same store entity, the first call creates
		// and maps a MstoreDto. Once the store mapper has registered that DTO, the second call
		// finds it in the context and returns the same instance. In refresh mode it is filled
		// again from the entity first.
		if(in.getStore() != null) {
			IMapper<MstoreDto, Mstore> mapper = getToDtoMapper(MstoreDto.class,
					in.getStore().getClass());
		
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			MstoreDto dto = null;
			dto = (MstoreDto) context.get(mapper
					.createDtoHash(in.getStore()));
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getStore(),context);
				}
				return dto;
			}
	
			context.increaseLevel();
			dto = (MstoreDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getStore(), context);
	
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	/**
	 * Follows the same lookup order as toEntity_thattime.
	 */
	protected Mstore toEntity_store(Minventory_factDto in, Minventory_fact parentEntity, MappingContext context) {
		// Example: if the store DTO's id is already registered in this context, that Mstore
		// instance is returned. If the id is found only in storage, the loaded Mstore is returned
		// and registered so the next fact reuses it. An unknown id yields a new Mstore filled from
		// the DTO.
		if(in.getStore() != null) {
			IMapper<MstoreDto, Mstore> mapper =
			 getToEntityMapper(in.getStore().getClass(), Mstore.class);
	
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			Mstore entity = null;
			entity = (Mstore) context.get(mapper.createEntityHash(in.getStore()));
			if (entity != null) {
				return entity;
			}
	
			entity = (Mstore) context.findEntityByEntityManager(Mstore.class,
					in.getStore().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStore()),
						entity);
				return entity;
			}
			
			entity = (Mstore) mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}
	


	/**
	 * The key uses the DTO class; mapToDTO and the reference lookups must all use this method so
	 * the keys agree.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(Minventory_factDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// mapToEntity passes the DTO here, so the entity's key is derived from the DTO's id. Using
		// the Minventory_fact class keeps that key apart from the DTO key for the same id.
		return HashUtil.createObjectWithIdHash(Minventory_fact.class, in);		
	}

}
