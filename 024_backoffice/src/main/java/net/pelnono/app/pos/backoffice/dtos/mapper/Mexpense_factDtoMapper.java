package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MaccountDto;
import net.pelnono.app.pos.backoffice.dtos.McurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.Mexpense_factDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.dtos.Mtime_by_dayDto;
import net.pelnono.app.pos.backoffice.entities.Maccount;
import net.pelnono.app.pos.backoffice.entities.Mcurrency;
import net.pelnono.app.pos.backoffice.entities.Mexpense_fact;
import net.pelnono.app.pos.backoffice.entities.Mstore;
import net.pelnono.app.pos.backoffice.entities.Mtime_by_day;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Mexpense_fact: exp_date as a String, amount as a double, and four references (store,
 * account, thattime, currency). Each reference follows one pattern: null stays null, instances
 * already in the context are reused, and only new ones are mapped in depth.
 */
public class Mexpense_factDtoMapper<DTO extends Mexpense_factDto, ENTITY extends Mexpense_fact>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Mexpense_fact createEntity() {
		return new Mexpense_fact();
	}

	@Override
	public Mexpense_factDto createDto() {
		return new Mexpense_factDto();
	}

	@Override
	public void mapToDTO(Mexpense_factDto dto, Mexpense_fact entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registered before the references are mapped, so any path that leads back to this entity
		// ends at this DTO instead of recursing.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		// Each reference call below may map further objects into the same context. A later call
		// can therefore reuse an instance registered by an earlier one.
		dto.setExp_date(toDto_exp_date(entity, context));
		dto.setAmount(toDto_amount(entity, context));
		dto.setStore(toDto_store(entity, context));
		dto.setAccount(toDto_account(entity, context));
		dto.setThattime(toDto_thattime(entity, context));
		dto.setCurrency(toDto_currency(entity, context));
		
	}

	@Override
	public void mapToEntity(Mexpense_factDto dto, Mexpense_fact entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// The mapping root is stored under the same key as the entity, so both can be looked up
		// with one createEntityHash of this DTO.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		entity.setExp_date(toEntity_exp_date(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		entity.setStore(toEntity_store(dto, entity, context));
		entity.setAccount(toEntity_account(dto, entity, context));
		entity.setThattime(toEntity_thattime(dto, entity, context));
		entity.setCurrency(toEntity_currency(dto, entity, context));
		
	}

	/**
	 * 
	 * targetToDTO-Target-Property exp_date
	 * exp_date -> this as object as that
	 */
	protected String toDto_exp_date(
			Mexpense_fact in, MappingContext context) {

		return in.getExp_date();
	}

	protected String toEntity_exp_date(
			final Mexpense_factDto in, final Mexpense_fact parentEntity, MappingContext context) {

		// exp_date is passed through unchanged, with no parsing or format check.
		return in.getExp_date();
	}

	
	
	/**
	 * 
	 * targetToDTO-Target-Property amount
	 * amount -> this as object as that
	 */
	protected double toDto_amount(
			Mexpense_fact in, MappingContext context) {

		// amount is copied without rounding or conversion. The currency it is in is a separate
		// reference mapped below.
		return in.getAmount();
	}

	protected double toEntity_amount(
			final Mexpense_factDto in, final Mexpense_fact parentEntity, MappingContext context) {

		return in.getAmount();
	}

	
	
	/**
	 * 
	 * targetToDTO-Target-Property store
	 * store -> this as object as that
	 */

	protected MstoreDto toDto_store(Mexpense_fact in, MappingContext context) {
		if (in.getStore() != null) {
			// The mapper is chosen by the store's runtime class, and a missing one throws. A null
			// store never reaches this lookup.
			IMapper<MstoreDto, Mstore> mapper = getToDtoMapper(MstoreDto.class, in.getStore().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MstoreDto dto = null;
			
			// Check within context which is already mapped if the refresh is false and we fetch only objects that are already mapped
			dto = context.get(mapper.createDtoHash(in.getStore()));
			// Reuse keeps one DTO per store within a context. Refresh only re-reads entity data
			// into that same instance.
			if (dto != null) {
				if(context.isRefresh()) { // If refresh is true we remap the data from the entity
					mapper.mapToDTO(dto, in.getStore(), context);
				}				
				return dto;
			}
			
			// The level is raised only around mapping a new nested DTO.
			context.increaseLevel();
			dto = (MstoreDto)mapper.createDto();
			mapper.mapToDTO(dto, in.getStore(), context);
			context.decreaseLevel();
			return dto;
		}

		return null;
	}
	
	protected Mstore toEntity_store(
			final Mexpense_factDto in, final Mexpense_fact parentEntity, MappingContext context) {

		if (in.getStore() != null) {
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(), Mstore.class);
			if(mapper==null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mstore entity = null;
			
			// Fetch from context first if the entity was already created.
			entity = context.get(mapper.createEntityHash(in.getStore()));
			if(entity != null) {
				return entity;
			}
			
			// A store loaded by id is returned as stored. Field values in the nested DTO are not
			// written onto it.
			entity = (Mstore) context
					.findEntityByEntityManager(Mstore.class,
							in.getStore().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStore()),
						entity);
				return entity;
			}
			entity = (Mstore)mapper.createEntity();
			// A new store is created only when neither lookup finds one. Its mapper's mapToEntity
			// fills and registers it.
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}

		return null;
	}

	
	
	/**
	 * 
	 * targetToDTO-Target-Property account
	 * account -> this as object as that
	 */

	protected MaccountDto toDto_account(Mexpense_fact in, MappingContext context) {
		if (in.getAccount() != null) {
			// Same resolution as store: runtime-class mapper, reuse from the context, refresh in
			// place, and a new DTO only when none exists.
			IMapper<MaccountDto, Maccount> mapper = getToDtoMapper(MaccountDto.class, in.getAccount().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MaccountDto dto = null;
			
			// Check within context which is already mapped if the refresh is false and we fetch only objects that are already mapped
			dto = context.get(mapper.createDtoHash(in.getAccount()));
			if (dto != null) {
				if(context.isRefresh()) { // If refresh is true we remap the data from the entity
					mapper.mapToDTO(dto, in.getAccount(), context);
				}				
				return dto;
			}
			
			context.increaseLevel();
			dto = (MaccountDto)mapper.createDto();
			mapper.mapToDTO(dto, in.getAccount(), context);
			context.decreaseLevel();
			return dto;
		}

		return null;
	}
	
	protected Maccount toEntity_account(
			final Mexpense_factDto in, final Mexpense_fact parentEntity, MappingContext context) {

		if (in.getAccount() != null) {
			IMapper<MaccountDto, Maccount> mapper = getToEntityMapper(in.getAccount().getClass(), Maccount.class);
			if(mapper==null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Maccount entity = null;
			
			// Fetch from context first if the entity was already created.
			entity = context.get(mapper.createEntityHash(in.getAccount()));
			if(entity != null) {
				return entity;
			}
			
			entity = (Maccount) context
					.findEntityByEntityManager(Maccount.class,
							in.getAccount().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getAccount()),
						entity);
				return entity;
			}
			entity = (Maccount)mapper.createEntity();
			mapper.mapToEntity(in.getAccount(), entity, context);
			return entity;
		}

		return null;
	}

	
	
	/**
	 * 
	 * targetToDTO-Target-Property thattime
	 * thattime -> this as object as that
	 */

	protected Mtime_by_dayDto toDto_thattime(Mexpense_fact in, MappingContext context) {
		if (in.getThattime() != null) {
			// Same resolution as store, applied to the thattime reference.
			IMapper<Mtime_by_dayDto, Mtime_by_day> mapper = getToDtoMapper(Mtime_by_dayDto.class, in.getThattime().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mtime_by_dayDto dto = null;
			
			// Check within context which is already mapped if the refresh is false and we fetch only objects that are already mapped
			dto = context.get(mapper.createDtoHash(in.getThattime()));
			if (dto != null) {
				if(context.isRefresh()) { // If refresh is true we remap the data from the entity
					mapper.mapToDTO(dto, in.getThattime(), context);
				}				
				return dto;
			}
			
			context.increaseLevel();
			dto = (Mtime_by_dayDto)mapper.createDto();
			mapper.mapToDTO(dto, in.getThattime(), context);
			context.decreaseLevel();
			return dto;
		}

		return null;
	}
	
	protected Mtime_by_day toEntity_thattime(
			final Mexpense_factDto in, final Mexpense_fact parentEntity, MappingContext context) {

		if (in.getThattime() != null) {
			IMapper<Mtime_by_dayDto, Mtime_by_day> mapper = getToEntityMapper(in.getThattime().getClass(), Mtime_by_day.class);
			if(mapper==null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mtime_by_day entity = null;
			
			// Fetch from context first if the entity was already created.
			entity = context.get(mapper.createEntityHash(in.getThattime()));
			if(entity != null) {
				return entity;
			}
			
			entity = (Mtime_by_day) context
					.findEntityByEntityManager(Mtime_by_day.class,
							in.getThattime().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getThattime()),
						entity);
				return entity;
			}
			entity = (Mtime_by_day)mapper.createEntity();
			mapper.mapToEntity(in.getThattime(), entity, context);
			return entity;
		}

		return null;
	}

	
	
	/**
	 * 
	 * targetToDTO-Target-Property currency
	 * currency -> this as object as that
	 */

	protected McurrencyDto toDto_currency(Mexpense_fact in, MappingContext context) {
		if (in.getCurrency() != null) {
			// Same resolution as store, applied to currency. A shared currency maps to one DTO per
			// context.
			IMapper<McurrencyDto, Mcurrency> mapper = getToDtoMapper(McurrencyDto.class, in.getCurrency().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			McurrencyDto dto = null;
			
			// Check within context which is already mapped if the refresh is false and we fetch only objects that are already mapped
			dto = context.get(mapper.createDtoHash(in.getCurrency()));
			if (dto != null) {
				if(context.isRefresh()) { // If refresh is true we remap the data from the entity
					mapper.mapToDTO(dto, in.getCurrency(), context);
				}				
				return dto;
			}
			
			context.increaseLevel();
			dto = (McurrencyDto)mapper.createDto();
			mapper.mapToDTO(dto, in.getCurrency(), context);
			context.decreaseLevel();
			return dto;
		}

		return null;
	}
	
	protected Mcurrency toEntity_currency(
			final Mexpense_factDto in, final Mexpense_fact parentEntity, MappingContext context) {

		if (in.getCurrency() != null) {
			IMapper<McurrencyDto, Mcurrency> mapper = getToEntityMapper(in.getCurrency().getClass(), Mcurrency.class);
			if(mapper==null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcurrency entity = null;
			
			// Fetch from context first if the entity was already created.
			entity = context.get(mapper.createEntityHash(in.getCurrency()));
			if(entity != null) {
				return entity;
			}
			
			entity = (Mcurrency) context
					.findEntityByEntityManager(Mcurrency.class,
							in.getCurrency().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCurrency()),
						entity);
				return entity;
			}
			entity = (Mcurrency)mapper.createEntity();
			mapper.mapToEntity(in.getCurrency(), entity, context);
			return entity;
		}

		return null;
	}

	
	

	@Override
	public String createDtoHash(Object in) {
		// The key is scoped by the DTO class, so the DTO and the entity for one object stay under
		// separate keys.
		return HashUtil.createObjectWithIdHash(Mexpense_factDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mexpense_fact.class, in);
	}

}
