/*
 * Copies a cash drawer coin in/out record between its entity and its DTO in both directions, using
 * one MappingContext shared by every mapper in a mapping run. mapToDTO and mapToEntity first
 * register the target object in the context, let the base UUID mapper copy the inherited fields,
 * then copy name, factor, ordering and amount and resolve the drawer reference through the mapper
 * chosen for the drawer's runtime class. The context must be non-null, and the same instance must
 * be passed through nested calls, because reuse of drawers already mapped depends on finding them
 * under the keys built by createDtoHash and createEntityHash.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerCoinInOut;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * The Mapper that maps CashDrawerCoinInOut and CashDrawerCoinInOutDto.<br>
 * This class is responsible to transfer all values between those two types of objects.<br>
 * <br>
 * 
 * 
 *  
 */

public class CashDrawerCoinInOutDtoMapper<DTO extends CashDrawerCoinInOutDto, ENTITY extends CashDrawerCoinInOut>
 extends BaseUUIDDtoMapper<DTO, ENTITY>{
  

  /**
   * An entity from this method holds no mapped values until mapToEntity fills it, which is what
   * the reference resolvers in these mappers do right after createEntity.
   */
  @Override
  public CashDrawerCoinInOut createEntity() {
    return new CashDrawerCoinInOut();
  }

  @Override
  public CashDrawerCoinInOutDto createDto() {
    return new CashDrawerCoinInOutDto();
  }

  /**
   * @param dto - can not be null!
   * @param entity - can not be null!
   * @param context - can not be null!
   */
  @Override
  public void mapToDTO(CashDrawerCoinInOutDto dto, CashDrawerCoinInOut entity, final MappingContext context) {
  	// The context is required because the dto is registered under the entity's hash before the
  	// super call and the field mapping. A nested mapping that comes back to this entity then finds
  	// this dto in the context instead of starting another copy.
  	if (context == null) {
          throw new java.lang.IllegalArgumentException("Please pass a context!");
      }
      
      //register mapped object for dto lifecycle
      context.register(createDtoHash(entity), dto);
  
      // The super call
      super.mapToDTO(dto, entity, context);
    
      // mapping in --> out
      dto.setDrawer( toDto_drawer(entity, context) );
      // Name may be null and is passed through. Factor, ordering and amount are primitives and
      // always carry a value.
      dto.setName( toDto_name(entity, context) );
      dto.setFactor( toDto_factor(entity, context) );
      dto.setOrdering( toDto_ordering(entity, context) );
      dto.setAmount( toDto_amount(entity, context) );

  }

  /**
   * @param dto - can not be null!
   * @param entity - can not be null!
   * @param context - can not be null!
   */
  @Override
  public void mapToEntity(CashDrawerCoinInOutDto dto, CashDrawerCoinInOut entity, final MappingContext context) {
  	// The entity is registered under the dto's hash before its fields and references are mapped,
  	// so a nested lookup with the same key resolves to this entity.
  	if (context == null) {
          throw new java.lang.IllegalArgumentException("Please pass a context!");
      }
      
      //register mapped object for entity lifecycle
      context.register(createEntityHash(dto), entity);
      // Both calls use the key from createEntityHash(dto), so the entity is stored under the dto's
      // id and the dto is recorded as mapping root under that same key.
      context.registerMappingRoot(createEntityHash(dto), dto);

      // The super call
      super.mapToEntity(dto, entity, context);
    
      // mapping out --> in
      entity.setDrawer( toEntity_drawer(dto, entity, context) );
      entity.setName( toEntity_name(dto, entity, context) );
      entity.setFactor( toEntity_factor(dto, entity, context) );
      entity.setOrdering( toEntity_ordering(dto, entity, context) );
      entity.setAmount( toEntity_amount(dto, entity, context) );

  }

  /**
   * The mapper is looked up by the drawer entity's runtime class, so a subclass of
   * CashDrawerInOutCurrency is handled by the mapper registered for that subclass. A missing
   * mapper throws IllegalStateException instead of leaving the field null.
   */
  protected CashDrawerInOutCurrencyDto toDto_drawer(CashDrawerCoinInOut in, MappingContext context) {
  	
    // A null drawer yields a null dto reference.
    if (in.getDrawer() != null) {
    	IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToDtoMapper(CashDrawerInOutCurrencyDto.class, in.getDrawer().getClass());
        if (mapper == null){
        	throw new IllegalStateException("Mapper must not be null!");
        }	
    	CashDrawerInOutCurrencyDto dto =  null;
    	// A dto already mapped in this context is reused. On refresh it is filled again from the
    	// current entity values before being returned.
    	dto = context.get(mapper.createDtoHash(in.getDrawer()));
        if (dto != null) {
        	if (context.isRefresh()) {
               mapper.mapToDTO(dto, in.getDrawer(), context);
            }
            return dto;
        }
        // A fresh dto is mapped one level deeper, so increaseLevel and decreaseLevel must stay
        // paired around the nested call.
        context.increaseLevel();
        dto = mapper.createDto();
        // No register call is made here; a later lookup finds this dto only if the drawer mapper's
        // own mapToDTO registers it, as the mapToDTO methods in these mappers do.
        mapper.mapToDTO(dto, in.getDrawer(), context);
        context.decreaseLevel();
        return dto;
        
    }
    return null;
  }
  
  protected CashDrawerInOutCurrency toEntity_drawer(CashDrawerCoinInOutDto in,
  		final CashDrawerCoinInOut parentEntity, MappingContext context) {
  	
    if (in.getDrawer() != null) {
    	IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerInOutCurrency.class);
        if (mapper == null){
        	throw new IllegalStateException("Mapper must not be null!");
        }	
    	CashDrawerInOutCurrency entity =  null;
    	// Lookup order is the entity already mapped in this context, then the persisted entity
    	// with the dto's id, and only then a new entity.
    	entity = context.get(mapper.createEntityHash(in.getDrawer()));
        if (entity != null) {
        	return entity;
        }
        // The entity manager is searched by the id of the drawer dto; a dto whose id has no stored
        // drawer falls through to creating a new entity.
        entity = context.findEntityByEntityManager(CashDrawerInOutCurrency.class, in.getDrawer().getId());
        // A persisted drawer is registered so later references to it reuse the same instance. It
        // is returned without the dto's fields being copied onto it.
        if(entity != null){
        	context.register(mapper.createEntityHash(in.getDrawer()), entity);
        	return entity;
        }
        // Only a newly created entity gets the drawer dto's values mapped onto it.
        entity = mapper.createEntity();
        // The new drawer entity is passed to the drawer mapper with the same context and is not
        // registered by this method.
        mapper.mapToEntity(in.getDrawer(), entity, context);
        return entity;
        
    }
    // mapToEntity always sets the result, so a dto without a drawer clears the entity's drawer to
    // null.
    return null;
  }
  
  /**
   * Each field has its own protected converter pair, so a subclass can change one field's copying
   * without overriding mapToDTO or mapToEntity. The versions here return the value unchanged, with
   * no conversion of factor and no range check on ordering or amount.
   */
  protected String toDto_name(CashDrawerCoinInOut in, MappingContext context){
     
    
    
    return in.getName();
  }
  
  protected String toEntity_name(CashDrawerCoinInOutDto in,
        final CashDrawerCoinInOut parentEntity, MappingContext context){
    
    

    return in.getName();
  }
  
  protected double toDto_factor(CashDrawerCoinInOut in, MappingContext context){
     
    
    
    return in.getFactor();
  }
  
  protected double toEntity_factor(CashDrawerCoinInOutDto in,
        final CashDrawerCoinInOut parentEntity, MappingContext context){
    
    

    return in.getFactor();
  }
  
  protected int toDto_ordering(CashDrawerCoinInOut in, MappingContext context){
     
    
    
    return in.getOrdering();
  }
  
  protected int toEntity_ordering(CashDrawerCoinInOutDto in,
        final CashDrawerCoinInOut parentEntity, MappingContext context){
    
    

    return in.getOrdering();
  }
  
  protected int toDto_amount(CashDrawerCoinInOut in, MappingContext context){
     
    
    
    return in.getAmount();
  }
  
  protected int toEntity_amount(CashDrawerCoinInOutDto in,
        final CashDrawerCoinInOut parentEntity, MappingContext context){
    
    

    return in.getAmount();
  }
  

  /**
   * The class argument keeps dto keys and entity keys apart for the same id, so both can be held
   * in one context.
   */
  @Override
  public String createDtoHash(Object in) {
    return HashUtil.createObjectWithIdHash(CashDrawerCoinInOutDto.class, in);
  }

  /**
   * mapToEntity passes the dto here, not the entity, so the entity key comes from the dto's id.
   * The drawer resolver likewise asks the drawer mapper for createEntityHash of the drawer dto,
   * and the keys then match as long as both sides build them the same way.
   */
  @Override
  public String createEntityHash(Object in) {
    return HashUtil.createObjectWithIdHash(CashDrawerCoinInOut.class, in);
  }
}
