package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MaccountDto;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.dtos.Mexpense_factDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.Mtime_by_dayDto;
import net.pelnono.app.pos.common.entities.Maccount;
import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.Mexpense_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class Mexpense_factDtoMapper<DTO extends Mexpense_factDto, ENTITY extends Mexpense_fact> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public Mexpense_fact createEntity() {
		return new net.pelnono.app.pos.common.entities.Mexpense_fact();
	}

	public Mexpense_factDto createDto() {
		return new net.pelnono.app.pos.common.dtos.Mexpense_factDto();
	}

    public void mapToDTO(Mexpense_factDto dto, Mexpense_fact  mexpense_fact, MappingContext context) {
        if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
        dto.initialize(mexpense_fact);
        // This runs before super, so a cycle back to this entity reuses this DTO.
        context.register(createDtoHash(mexpense_fact), dto);
		
        super.mapToDTO(dto, mexpense_fact, context);
        
        {
        	// attribute map	
            dto.setExp_date(toDto_exp_date(mexpense_fact, context));
            dto.setAmount(toDto_amount(mexpense_fact, context));
        }

    }

	public void mapToEntity(Mexpense_factDto dto, Mexpense_fact mexpense_fact, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(mexpense_fact);
        // The entity is registered before attributes and references are mapped, so any reference
        // chain that returns to this DTO finds this entity.
        context.register(createEntityHash(dto), mexpense_fact);
        context.registerMappingRoot(createEntityHash(dto), dto);
        
        super.mapToEntity(dto, mexpense_fact, context);        
		
		{
			// attribute map	
			mexpense_fact.setExp_date(toEntity_exp_date(dto, mexpense_fact, context));
			mexpense_fact.setAmount(toEntity_amount(dto, mexpense_fact, context));
		}
            // 1
            if(dto.is$$storeResolved()) {
            	// Each of the four references is written only when its resolved flag is set. An
            	// unresolved one keeps the entity's current value, and a resolved null clears it.
            	mexpense_fact.setStore(toEntity_store(dto, mexpense_fact, context));
            }
            // 2
            if(dto.is$$accountResolved()) {
            	mexpense_fact.setAccount(toEntity_account(dto, mexpense_fact, context));
            }
            // 3
            if(dto.is$$thattimeResolved()) {
            	mexpense_fact.setThattime(toEntity_thattime(dto, mexpense_fact, context));
            }
            // 4
            if(dto.is$$currencyResolved()) {
            	mexpense_fact.setCurrency(toEntity_currency(dto, mexpense_fact, context));
            }
	}
			

	// ((((((((((((((((((((((((((( 1 )))))))))))))))))))))))))))))))
	protected Mstore toEntity_store(final Mexpense_factDto in, final Mexpense_fact mexpense_fact, final MappingContext context){

		// Lookup runs context, then persistence by id, then a new entity. A context hit keeps
		// facts that share one store DTO in a single run on one entity.
		if(in.getStore() != null) {

			// discover the mapper for the dto subtype
			final IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass() , net.pelnono.app.pos.common.entities.Mstore.class);
			// The mapper is chosen by the DTO's runtime class. If none exists, the whole mapping
			// fails instead of skipping the store.
			if(mapper == null){				
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mstore entity = null;

			// 2.1 first try the context to prevent from duplicates and loops
			entity = (Mstore) context.get(mapper.createEntityHash(in.getStore()));
			if(entity != null){
				return entity;
			}
			
			// 2.2 try the persistence if id is set
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mstore.class, in.getStore().getId());
			if (entity != null) {
				// register the found entity to prevent an overwrite by merging
				context.register(mapper.createEntityHash(in.getStore()), entity);
				// A store found in persistence is returned as stored. Changes in the store DTO are
				// not applied.
				return entity;
			}
		
			// 2.3 create the entity and register it at the context
	        entity = mapper.createEntity();
	        // The new store is registered by the nested mapToEntity, so later references to it hit
	        // step 2.1.
	        mapper.mapToEntity(in.getStore(), entity, context);
	        
	        return entity;
        
        }else{
            return null;
        }
	}

	// ((((((((((((((((((((((((((( 2 )))))))))))))))))))))))))))))))
	protected Maccount toEntity_account(final Mexpense_factDto in, final Mexpense_fact mexpense_fact, final MappingContext context){

		// Same context, persistence, create order as the store. A null account returns null.
		if(in.getAccount() != null) {

			// discover the mapper for the dto subtype
			final IMapper<MaccountDto, Maccount> mapper = getToEntityMapper(in.getAccount().getClass() , net.pelnono.app.pos.common.entities.Maccount.class);
			if(mapper == null){				
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Maccount entity = null;

			// 2.1 first try the context to prevent from duplicates and loops
			entity = (Maccount) context.get(mapper.createEntityHash(in.getAccount()));
			if(entity != null){
				return entity;
			}
			
			// 2.2 try the persistence if id is set
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Maccount.class, in.getAccount().getId());
			if (entity != null) {
				// register the found entity to prevent an overwrite by merging
				context.register(mapper.createEntityHash(in.getAccount()), entity);
				return entity;
			}
		
			// 2.3 create the entity and register it at the context
	        entity = mapper.createEntity();
	        mapper.mapToEntity(in.getAccount(), entity, context);
	        
	        return entity;
        
        }else{
            return null;
        }
	}

	// ((((((((((((((((((((((((((( 3 )))))))))))))))))))))))))))))))
	protected Mtime_by_day toEntity_thattime(final Mexpense_factDto in, final Mexpense_fact mexpense_fact, final MappingContext context){

		// Same order for thattime. The mapper is looked up by the runtime class of the thattime
		// DTO.
		if(in.getThattime() != null) {

			// discover the mapper for the dto subtype
			final IMapper<Mtime_by_dayDto, Mtime_by_day> mapper = getToEntityMapper(in.getThattime().getClass() , net.pelnono.app.pos.common.entities.Mtime_by_day.class);
			if(mapper == null){				
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mtime_by_day entity = null;

			// 2.1 first try the context to prevent from duplicates and loops
			entity = (Mtime_by_day) context.get(mapper.createEntityHash(in.getThattime()));
			if(entity != null){
				return entity;
			}
			
			// 2.2 try the persistence if id is set
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mtime_by_day.class, in.getThattime().getId());
			if (entity != null) {
				// register the found entity to prevent an overwrite by merging
				context.register(mapper.createEntityHash(in.getThattime()), entity);
				return entity;
			}
		
			// 2.3 create the entity and register it at the context
	        entity = mapper.createEntity();
	        mapper.mapToEntity(in.getThattime(), entity, context);
	        
	        return entity;
        
        }else{
            return null;
        }
	}

	// ((((((((((((((((((((((((((( 4 )))))))))))))))))))))))))))))))
	protected Mcurrency toEntity_currency(final Mexpense_factDto in, final Mexpense_fact mexpense_fact, final MappingContext context){

		// Same order for currency. A null currency returns null.
		if(in.getCurrency() != null) {

			// discover the mapper for the dto subtype
			final IMapper<McurrencyDto, Mcurrency> mapper = getToEntityMapper(in.getCurrency().getClass() , net.pelnono.app.pos.common.entities.Mcurrency.class);
			if(mapper == null){				
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mcurrency entity = null;

			// 2.1 first try the context to prevent from duplicates and loops
			entity = (Mcurrency) context.get(mapper.createEntityHash(in.getCurrency()));
			if(entity != null){
				return entity;
			}
			
			// 2.2 try the persistence if id is set
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mcurrency.class, in.getCurrency().getId());
			if (entity != null) {
				// register the found entity to prevent an overwrite by merging
				context.register(mapper.createEntityHash(in.getCurrency()), entity);
				return entity;
			}
		
			// 2.3 create the entity and register it at the context
	        entity = mapper.createEntity();
	        mapper.mapToEntity(in.getCurrency(), entity, context);
	        
	        return entity;
        
        }else{
            return null;
        }
	}

    protected String toDto_exp_date(final Mexpense_fact in, final MappingContext context){
        // exp_date is a String passed through unchanged, so null stays null.
        return in.getExp_date();
    }    
    protected String toEntity_exp_date(final Mexpense_factDto in, Mexpense_fact mexpense_fact, final MappingContext context){       
        return in.getExp_date();
    }    
    
    protected double toDto_amount(final Mexpense_fact in, final MappingContext context){
        // amount is a primitive double copied as is, with no rounding.
        return in.getAmount();
    }    
    protected double toEntity_amount(final Mexpense_factDto in, Mexpense_fact mexpense_fact, final MappingContext context){       
        return in.getAmount();
    }    
    
    @Override
    public String createDtoHash(Object in){
    	// The key combines the DTO class with the id of the object passed in.
    	return HashUtil.createObjectWithIdHash(Mexpense_factDto.class, in);
    }

    @Override
    public String createEntityHash(Object in){
    	return HashUtil.createObjectWithIdHash(Mexpense_fact.class, in);
    }
}
