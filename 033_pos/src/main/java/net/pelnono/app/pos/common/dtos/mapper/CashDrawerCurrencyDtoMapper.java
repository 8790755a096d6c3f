/*
 * Converts cash drawer currency records between the DTO form and the persistent entity form,
 * building on the UUID base mapper for the shared fields. Entity to DTO copies, besides the base
 * fields, the locked and dumy flags and the nine numeric columns. DTO to entity also links the
 * drawer and currency references and passes the coin, bill, sum and outs lists to DTO-side mapping
 * lists, which add or remove entity children through callbacks. Both directions need a
 * MappingContext that serves as a cache for one run: each object is registered under a hash before
 * its fields are mapped, so a reference met again later in the same run reuses that instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerBill;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerCoin;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let subclasses narrow the DTO and entity types while reusing every step
 * below. Suppressing all warnings also hides the unchecked list casts in the child mapping
 * methods.
 */
@SuppressWarnings("all")
public class CashDrawerCurrencyDtoMapper<DTO extends CashDrawerCurrencyDto, ENTITY extends CashDrawerCurrency> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  /**
   * Returns a new, empty entity. Resolver methods such as toEntity_drawer below call createEntity
   * on a related mapper when neither the context nor the entity manager already holds the target.
   */
  @Override
  public CashDrawerCurrency createEntity() {
    return new net.pelnono.app.pos.common.entities.CashDrawerCurrency();
  }
  
  /**
   * Returns a new, empty DTO for callers that need a target before calling mapToDTO.
   */
  @Override
  public CashDrawerCurrencyDto createDto() {
    return new net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto();
  }
  
  @Override
  public void mapToDTO(final CashDrawerCurrencyDto dto, final CashDrawerCurrency entity, final MappingContext context) {
    // A null context fails at once rather than later at context.register.
    if (context == null)
    	throw new IllegalArgumentException("Please pass a context!");
    
    dto.initialize(entity);
    // The DTO is registered before any field is copied, so lookups made during the rest of this
    // run under the same hash find this DTO and do not start a second mapping of the same entity.
    context.register(createDtoHash(entity), dto);
    super
    	.mapToDTO(dto, entity, context);
    // Each scalar goes through its own protected toDto_ method, so a subclass can override one
    // field's conversion without rewriting this sequence.
    dto.setLocked(toDto_locked(entity, context));
    dto.setDumy(toDto_dumy(entity, context));
    dto.setColumn1(toDto_column1(entity, context));
    dto.setColumn2(toDto_column2(entity, context));
    dto.setColumn3(toDto_column3(entity, context));
    dto.setColumn4(toDto_column4(entity, context));
    dto.setColumn5(toDto_column5(entity, context));
    dto.setColumn6(toDto_column6(entity, context));
    dto.setColumn7(toDto_column7(entity, context));
    dto.setColumn8(toDto_column8(entity, context));
    dto.setColumn9(toDto_column9(entity, context));
    
    
  }
  
  @Override
  public void mapToEntity(final CashDrawerCurrencyDto dto, final CashDrawerCurrency entity, final MappingContext context) {
    if(context == null)
    	throw new IllegalArgumentException("Please pass a context!");
    
    		
    dto.initialize(entity);
    // The entity is registered under the DTO's entity hash before the references and children are
    // resolved. If a child or referenced object points back at this record, context.get returns
    // this same entity, which avoids creating a duplicate or recursing without end.
    context.register(createEntityHash(dto), entity);
    // The DTO is also recorded as the mapping root under the same key as the entity.
    context.registerMappingRoot(createEntityHash(dto), dto);
    super
    	.mapToEntity(dto, entity, context);
    	// The drawer is assigned only when the DTO marks it as resolved. Otherwise the entity
    	// keeps whatever drawer it already had, rather than being set to null.
    	if(dto.is$$drawerResolved()) {
    		entity.setDrawer(toEntity_drawer(dto, entity, context));
      }
      		
    if(dto.is$$currencyResolved()) {
    		entity.setCurrency(toEntity_currency(dto, entity, context));
      }
      		// The four child mappings modify the entity's collections through the callbacks given
      		// to each list, so their return values are not used here.
      		toEntity_coins(dto, entity, context);
        		toEntity_bills(dto, entity, context);
        		toEntity_sums(dto, entity, context);
        		toEntity_outs(dto, entity, context);
		entity.setLocked(toEntity_locked(dto, entity, context));
		entity.setDumy(toEntity_dumy(dto, entity, context));
		entity.setColumn1(toEntity_column1(dto, entity, context));
		entity.setColumn2(toEntity_column2(dto, entity, context));
		entity.setColumn3(toEntity_column3(dto, entity, context));
		entity.setColumn4(toEntity_column4(dto, entity, context));
		entity.setColumn5(toEntity_column5(dto, entity, context));
		entity.setColumn6(toEntity_column6(dto, entity, context));
		entity.setColumn7(toEntity_column7(dto, entity, context));
		entity.setColumn8(toEntity_column8(dto, entity, context));
		entity.setColumn9(toEntity_column9(dto, entity, context));
  }
  
  
  /**
   * Resolves the drawer DTO to an entity in three steps: the context cache, then the entity
   * manager by id, then a newly created entity. For example, if two DTOs in one run both refer to
   * the drawer with id X, the first call misses the cache, finds X through the entity manager and
   * registers it, and the second call returns it from the cache.
   */
  protected CashDrawerClose toEntity_drawer(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    if (in.getDrawer() != null) {
       // The mapper is chosen by the drawer DTO's runtime class, so a DTO subclass is handled by
       // its own mapper when one is registered.
       IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerClose.class);
      if(mapper == null) {
         throw new IllegalStateException("Mapper must not be null!");
      }

      CashDrawerClose entity = null;

      // The entity may already have been created and registered in the context.
      entity = context.get(mapper.createEntityHash(in.getDrawer()));
      if (entity != null) {
        return entity;
      }

      // If an entity manager is available, use it to find the entity.
      entity = context.findEntityByEntityManager(CashDrawerClose.class, in.getDrawer().getId());
      if(entity != null) {
        // The loaded entity is registered so later references to the same drawer in this run
        // return at the cache step without another entity manager query.
        context.register(mapper.createEntityHash(in.getDrawer()), entity);
        return entity;
      }

      // If there is no entity registered under the given id yet, we have to create it.
      entity = mapper.createEntity();
      // The new entity is filled from the drawer DTO through that mapper, using the same context,
      // so any nested references are resolved in this run as well.
      mapper.mapToEntity(in.getDrawer(), entity, context);
      return entity;
    } else {
       // A null drawer DTO yields null, and mapToEntity then stores null on the entity.
       return null;
    }
  }
  
  /**
   * Resolves the currency the same way as the drawer: context cache, then entity manager by id,
   * then a new entity mapped from the DTO. Unlike the children below, the mapper is chosen by the
   * currency DTO's runtime class.
   */
  protected Currency toEntity_currency(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    if (in.getCurrency() != null) {
       IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);
      if(mapper == null) {
         throw new IllegalStateException("Mapper must not be null!");
      }

      Currency entity = null;

      // The entity may already have been created and registered in the context.
      entity = context.get(mapper.createEntityHash(in.getCurrency()));
      if (entity != null) {
        return entity;
      }

      // If an entity manager is available, use it to find the entity.
      entity = context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getCurrency()), entity);
        return entity;
      }

      // If there is no entity registered under the given id yet, we have to create it.
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getCurrency(), entity, context);
      return entity;
    } else {
       return null;
    }
  }
  
  protected List<CashDrawerCoinDto> toDto_coins(final CashDrawerCurrency in, final MappingContext context) {
    
    return null;
  }
  
  /**
   * Mapping works by side effect on parentEntity. New or changed coins are passed to addToCoins,
   * and coins dropped from the DTO are passed to internalRemoveFromCoins.
   */
  protected List<CashDrawerCoin> toEntity_coins(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    // The mapper is looked up by fixed DTO and entity classes, not by each element's runtime
    // class. If no mapper is registered, this fails even when the coin list is null.
    IMapper<CashDrawerCoinDto, CashDrawerCoin> mapper = getToEntityMapper(CashDrawerCoinDto.class, CashDrawerCoin.class);
    if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerCoinDto> childsList = (IEntityMappingList<CashDrawerCoinDto>)in.internalGetCoins();
    // A null internal list skips the step and leaves the entity's coins unchanged.
    if (childsList != null) {
    	childsList.mapToEntity(
    		mapper
    		,e -> parentEntity.addToCoins((CashDrawerCoin)e)
    		,e -> parentEntity.internalRemoveFromCoins((CashDrawerCoin)e)
    	);
    }
    
 
    
    return null;
  }
  
  protected List<CashDrawerBillDto> toDto_bills(final CashDrawerCurrency in, final MappingContext context) {
    
    return null;
  }
  
  /**
   * Same pattern as the coins: the DTO's internal bill list drives addToBills and
   * internalRemoveFromBills on the parent entity.
   */
  protected List<CashDrawerBill> toEntity_bills(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    IMapper<CashDrawerBillDto, CashDrawerBill> mapper = getToEntityMapper(CashDrawerBillDto.class, CashDrawerBill.class);
    if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerBillDto> childsList = (IEntityMappingList<CashDrawerBillDto>)in.internalGetBills();
    if (childsList != null) {
    	childsList.mapToEntity(
    		mapper
    		,e -> parentEntity.addToBills((CashDrawerBill)e)
    		,e -> parentEntity.internalRemoveFromBills((CashDrawerBill)e)
    	);
    }
    
 
    
    return null;
  }
  
  protected List<CashDrawerSumDto> toDto_sums(final CashDrawerCurrency in, final MappingContext context) {
    
    return null;
  }
  
  /**
   * Same pattern as the coins, applied to the sums collection through addToSums and
   * internalRemoveFromSums.
   */
  protected List<CashDrawerSum> toEntity_sums(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    IMapper<CashDrawerSumDto, CashDrawerSum> mapper = getToEntityMapper(CashDrawerSumDto.class, CashDrawerSum.class);
    if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerSumDto> childsList = (IEntityMappingList<CashDrawerSumDto>)in.internalGetSums();
    if (childsList != null) {
    	childsList.mapToEntity(
    		mapper
    		,e -> parentEntity.addToSums((CashDrawerSum)e)
    		,e -> parentEntity.internalRemoveFromSums((CashDrawerSum)e)
    	);
    }
    
 
    
    return null;
  }
  
  protected List<CashDrawerSumInOutDto> toDto_outs(final CashDrawerCurrency in, final MappingContext context) {
    
    return null;
  }
  
  /**
   * Same pattern as the coins, applied to the outs collection, whose elements are in/out sum
   * entities.
   */
  protected List<CashDrawerSumInOut> toEntity_outs(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = getToEntityMapper(CashDrawerSumInOutDto.class, CashDrawerSumInOut.class);
    if(mapper == null) {
       throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>)in.internalGetOuts();
    if (childsList != null) {
    	childsList.mapToEntity(
    		mapper
    		,e -> parentEntity.addToOuts((CashDrawerSumInOut)e)
    		,e -> parentEntity.internalRemoveFromOuts((CashDrawerSumInOut)e)
    	);
    }
    
 
    
    return null;
  }
  
  /**
   * The flag is copied unchanged. Pairs like this one exist in both directions so either side can
   * be overridden separately.
   */
  protected boolean toDto_locked(final CashDrawerCurrency in, final MappingContext context) {
     return in.getLocked();
  }
  protected boolean toEntity_locked(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getLocked();
  }
  
  protected boolean toDto_dumy(final CashDrawerCurrency in, final MappingContext context) {
     return in.getDumy();
  }
  protected boolean toEntity_dumy(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getDumy();
  }
  
  /**
   * The numeric columns are passed through as double values, with no rounding or scaling in either
   * direction.
   */
  protected double toDto_column1(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn1();
  }
  protected double toEntity_column1(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn1();
  }
  
  protected double toDto_column2(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn2();
  }
  protected double toEntity_column2(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn2();
  }
  
  protected double toDto_column3(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn3();
  }
  protected double toEntity_column3(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn3();
  }
  
  protected double toDto_column4(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn4();
  }
  protected double toEntity_column4(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn4();
  }
  
  protected double toDto_column5(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn5();
  }
  protected double toEntity_column5(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn5();
  }
  
  protected double toDto_column6(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn6();
  }
  protected double toEntity_column6(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn6();
  }
  
  protected double toDto_column7(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn7();
  }
  protected double toEntity_column7(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn7();
  }
  
  protected double toDto_column8(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn8();
  }
  protected double toEntity_column8(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn8();
  }
  
  protected double toDto_column9(final CashDrawerCurrency in, final MappingContext context) {
     return in.getColumn9();
  }
  protected double toEntity_column9(final CashDrawerCurrencyDto in, final CashDrawerCurrency parentEntity, final MappingContext context) {
    return in.getColumn9();
  }
  
  /**
   * The DTO class is passed here and the entity class in createEntityHash, so the DTO and entity
   * registrations for the same record are made with different class arguments.
   */
  @Override
  public String createDtoHash(Object in) {
    return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto.class, in);
  }

  @Override
  public String createEntityHash(Object in) {
    // The resolver methods call this hash through another mapper instance when looking up or
    // registering an entity in the context, so all of them must use the same key scheme.
    return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.CashDrawerCurrency.class, in);
  }
}
