/*
 * Maps a cash drawer currency between its entity and DTO forms. Going entity to DTO, only the
 * drawer and currency references are set. Each is resolved through its own mapper, and a DTO the
 * context already holds is reused. Going DTO to entity, the same two references are resolved,
 * checking the context cache and then the entity manager. The coins, bills and sums child lists
 * are then brought into line through IEntityMappingList, whose add and remove callbacks change the
 * parent entity's collections. A context must be passed. Each mapped object is registered in it
 * before its fields are mapped, so references back to it resolve to the same instance.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.backoffice.dtos.CurrencyDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerBill;
import net.pelnono.app.pos.backoffice.entities.CashDrawerClose;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCoin;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCurrency;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSum;
import net.pelnono.app.pos.backoffice.entities.Currency;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * The Mapper that maps CashDrawerCurrency and CashDrawerCurrencyDto.<br>
 * This class is responsible to transfer all values between those two types of objects.<br>
 * <br>
 * 
 * 
 *  
 */

public class CashDrawerCurrencyDtoMapper<DTO extends CashDrawerCurrencyDto, ENTITY extends CashDrawerCurrency>
 extends BaseUUIDDtoMapper<DTO, ENTITY>{
  

  @Override
  public CashDrawerCurrency createEntity() {
    return new CashDrawerCurrency();
  }

  @Override
  public CashDrawerCurrencyDto createDto() {
    return new CashDrawerCurrencyDto();
  }

  /**
   * @param dto - can not be null!
   * @param entity - can not be null!
   * @param context - can not be null!
   */
  @Override
  public void mapToDTO(CashDrawerCurrencyDto dto, CashDrawerCurrency entity, final MappingContext context) {
  	// Rejected before anything is registered or mapped, since every step below depends on the
  	// context.
  	if (context == null) {
          throw new java.lang.IllegalArgumentException("Please pass a context!");
      }
      
      //register mapped object for dto lifecycle
      context.register(createDtoHash(entity), dto);
  
      // The super call
      super.mapToDTO(dto, entity, context);
    
      // mapping in --> out
      dto.setDrawer( toDto_drawer(entity, context) );
      // A currency shared by several rows has one context entry, so in a single mapping run it
      // becomes one DTO instance.
      dto.setCurrency( toDto_currency(entity, context) );

  }

  /**
   * @param dto - can not be null!
   * @param entity - can not be null!
   * @param context - can not be null!
   */
  @Override
  public void mapToEntity(CashDrawerCurrencyDto dto, CashDrawerCurrency entity, final MappingContext context) {
  	if (context == null) {
          throw new java.lang.IllegalArgumentException("Please pass a context!");
      }
      
      //register mapped object for entity lifecycle
      context.register(createEntityHash(dto), entity);
      // The DTO is also recorded as the mapping root under the same hash that keys this entity.
      context.registerMappingRoot(createEntityHash(dto), dto);

      // The super call
      super.mapToEntity(dto, entity, context);
    
      // mapping out --> in
      entity.setDrawer( toEntity_drawer(dto, entity, context) );
      entity.setCurrency( toEntity_currency(dto, entity, context) );
      // The child lists are synced only after this entity is registered and its references are
      // set, so any child mapping that resolves this currency through the context gets this
      // entity. The helpers' return values are ignored because they work through callbacks on the
      // parent.
      toEntity_coins(dto, entity, context);
      toEntity_bills(dto, entity, context);
      toEntity_sums(dto, entity, context);
  }

  /**
   * A null drawer gives null. Otherwise a DTO already in the context is returned, and mapped again
   * only on refresh; if there is none, a new DTO is built one level deeper.
   */
  protected CashDrawerCloseDto toDto_drawer(CashDrawerCurrency in, MappingContext context) {
  	
    if (in.getDrawer() != null) {
    	IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToDtoMapper(CashDrawerCloseDto.class, in.getDrawer().getClass());
        // With no mapper for the drawer's runtime class, mapping fails instead of dropping the
        // reference.
        if (mapper == null){
        	throw new IllegalStateException("Mapper must not be null!");
        }	
    	CashDrawerCloseDto dto =  null;
    	dto = context.get(mapper.createDtoHash(in.getDrawer()));
        if (dto != null) {
        	if (context.isRefresh()) {
               mapper.mapToDTO(dto, in.getDrawer(), context);
            }
            return dto;
        }
        context.increaseLevel();
        dto = mapper.createDto();
        mapper.mapToDTO(dto, in.getDrawer(), context);
        context.decreaseLevel();
        return dto;
        
    }
    return null;
  }
  
  /**
   * Resolution order: the context cache, then a persisted CashDrawerClose found by the DTO's id,
   * and last a new entity filled from the DTO.
   */
  protected CashDrawerClose toEntity_drawer(CashDrawerCurrencyDto in,
  		final CashDrawerCurrency parentEntity, MappingContext context) {
  	
    if (in.getDrawer() != null) {
    	IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerClose.class);
        if (mapper == null){
        	throw new IllegalStateException("Mapper must not be null!");
        }	
    	CashDrawerClose entity =  null;
    	entity = context.get(mapper.createEntityHash(in.getDrawer()));
        if (entity != null) {
        	return entity;
        }
        entity = context.findEntityByEntityManager(CashDrawerClose.class, in.getDrawer().getId());
        // An entity loaded from the entity manager is registered for reuse and returned as stored;
        // DTO values are not copied onto it.
        if(entity != null){
        	context.register(mapper.createEntityHash(in.getDrawer()), entity);
        	return entity;
        }
        entity = mapper.createEntity();
        mapper.mapToEntity(in.getDrawer(), entity, context);
        return entity;
        
    }
    return null;
  }
  
  /**
   * Uses the same steps as toDto_drawer, with the mapper chosen by the currency's runtime class.
   */
  protected CurrencyDto toDto_currency(CashDrawerCurrency in, MappingContext context) {
  	
    if (in.getCurrency() != null) {
    	IMapper<CurrencyDto, Currency> mapper = getToDtoMapper(CurrencyDto.class, in.getCurrency().getClass());
        if (mapper == null){
        	throw new IllegalStateException("Mapper must not be null!");
        }	
    	CurrencyDto dto =  null;
    	dto = context.get(mapper.createDtoHash(in.getCurrency()));
        if (dto != null) {
        	if (context.isRefresh()) {
               mapper.mapToDTO(dto, in.getCurrency(), context);
            }
            return dto;
        }
        context.increaseLevel();
        dto = mapper.createDto();
        mapper.mapToDTO(dto, in.getCurrency(), context);
        context.decreaseLevel();
        return dto;
        
    }
    return null;
  }
  
  /**
   * Follows the same cache, then entity manager, then new entity order as toEntity_drawer. An
   * existing currency is referenced and left unchanged.
   */
  protected Currency toEntity_currency(CashDrawerCurrencyDto in,
  		final CashDrawerCurrency parentEntity, MappingContext context) {
  	
    if (in.getCurrency() != null) {
    	IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);
        if (mapper == null){
        	throw new IllegalStateException("Mapper must not be null!");
        }	
    	Currency entity =  null;
    	entity = context.get(mapper.createEntityHash(in.getCurrency()));
        if (entity != null) {
        	return entity;
        }
        entity = context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
        if(entity != null){
        	context.register(mapper.createEntityHash(in.getCurrency()), entity);
        	return entity;
        }
        // A new Currency is filled from the DTO, and its own mapToEntity registers it in the
        // context.
        entity = mapper.createEntity();
        mapper.mapToEntity(in.getCurrency(), entity, context);
        return entity;
        
    }
    return null;
  }
  
  protected List<CashDrawerCoinDto> toDto_coins(CashDrawerCurrency in, MappingContext context){
     
    
    
    return null;
  }
  
  /**
   * The mapper is chosen by the declared CashDrawerCoinDto and CashDrawerCoin classes, not by each
   * element's runtime class. The list maps its own entries and reports the entities to attach or
   * detach through the two callbacks, which call addToCoins and internalRemoveFromCoins on the
   * parent.
   */
  protected List<CashDrawerCoin> toEntity_coins(CashDrawerCurrencyDto in,
        final CashDrawerCurrency parentEntity, MappingContext context){
    IMapper<CashDrawerCoinDto, CashDrawerCoin> mapper = getToEntityMapper(CashDrawerCoinDto.class,
    		CashDrawerCoin.class
    );
    if(mapper == null){
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    // The cast throws ClassCastException if the DTO's internal coin list does not implement
    // IEntityMappingList.
    IEntityMappingList<CashDrawerCoinDto> childsList = (IEntityMappingList<CashDrawerCoinDto>) in.internalGetCoins();
    childsList.mapToEntity(mapper, 
    		(coin)->parentEntity.addToCoins(coin), 
    		(coin)->parentEntity.internalRemoveFromCoins(coin) 
    	);
    
    // Always null; the parent's coin list is changed through the callbacks.
    return null;
  }
  
  protected List<CashDrawerBillDto> toDto_bills(CashDrawerCurrency in, MappingContext context){
     
    
    
    return null;
  }
  
  /**
   * Works like toEntity_coins but for bills: it uses the CashDrawerBill mapper, the DTO's internal
   * bill list, and the parent's addToBills and internalRemoveFromBills.
   */
  protected List<CashDrawerBill> toEntity_bills(CashDrawerCurrencyDto in,
        final CashDrawerCurrency parentEntity, MappingContext context){
    IMapper<CashDrawerBillDto, CashDrawerBill> mapper = getToEntityMapper(CashDrawerBillDto.class,
    		CashDrawerBill.class
    );
    if(mapper == null){
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    // Throws ClassCastException if the bill list is not an IEntityMappingList.
    IEntityMappingList<CashDrawerBillDto> childsList = (IEntityMappingList<CashDrawerBillDto>) in.internalGetBills();
    childsList.mapToEntity(mapper, 
    		(bill)->parentEntity.addToBills(bill), 
    		(bill)->parentEntity.internalRemoveFromBills(bill) 
    	);
    
    return null;
  }
  
  protected List<CashDrawerSumDto> toDto_sums(CashDrawerCurrency in, MappingContext context){
     
    
    
    return null;
  }
  
  /**
   * Works like toEntity_coins but for sums: it uses the CashDrawerSum mapper, and the callbacks
   * call addToSums and internalRemoveFromSums on the parent.
   */
  protected List<CashDrawerSum> toEntity_sums(CashDrawerCurrencyDto in,
        final CashDrawerCurrency parentEntity, MappingContext context){
    IMapper<CashDrawerSumDto, CashDrawerSum> mapper = getToEntityMapper(CashDrawerSumDto.class,
    		CashDrawerSum.class
    );
    if(mapper == null){
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<CashDrawerSumDto> childsList = (IEntityMappingList<CashDrawerSumDto>) in.internalGetSums();
    childsList.mapToEntity(mapper, 
    		(sum)->parentEntity.addToSums(sum), 
    		(sum)->parentEntity.internalRemoveFromSums(sum) 
    	);
    
    // Always null; the parent entity is changed only through the callbacks.
    return null;
  }
  

  /**
   * Keyed by the CashDrawerCurrencyDto class together with the object given. mapToDTO registers
   * under this key, and the parent mappers look up the same key when they resolve a currency
   * reference.
   */
  @Override
  public String createDtoHash(Object in) {
    return HashUtil.createObjectWithIdHash(CashDrawerCurrencyDto.class, in);
  }

  /**
   * Called with the DTO both when registering in mapToEntity and when parent mappers look up, so
   * the two keys agree.
   */
  @Override
  public String createEntityHash(Object in) {
    return HashUtil.createObjectWithIdHash(CashDrawerCurrency.class, in);
  }
}
