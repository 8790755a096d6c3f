/*
 * Maps a cash drawer close record between entity and DTO. Toward the DTO, only the drawer day,
 * closing time and finished flag are copied. Toward the entity, the same three are set, and then
 * four child collections (currencies, drawers, cashiers and followers) are merged into the entity
 * through add and remove callbacks. As in the sibling mappers, each target is registered in the
 * shared MappingContext before its properties are mapped, so references met again during the run
 * are reused.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCashier;
import net.pelnono.app.pos.backoffice.entities.CashDrawerClose;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCurrency;
import net.pelnono.app.pos.backoffice.entities.CashDrawerDay;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

 public class CashDrawerCloseDtoMapper<DTO extends CashDrawerCloseDto, ENTITY extends CashDrawerClose>  extends BaseUUIDDtoMapper<DTO, ENTITY>{
	
    @Override
    public CashDrawerClose createEntity(){
      return new CashDrawerClose();
    }
    
    @Override
    public CashDrawerCloseDto createDto(){
      return new CashDrawerCloseDto();
    }
     
   /**
    * Only the three single-valued properties are set in this direction. The list properties of the
    * DTO are not touched by this method.
    */
   public void mapToDTO(CashDrawerCloseDto dto, CashDrawerClose in, MappingContext context) {     
      if(context == null) {
         throw new IllegalArgumentException("Please pass a context!");
      }
      context.register(createDtoHash(in), dto);
      super.mapToDTO(dto, in, context);
        dto.setDrawer(toDto_drawer(in, context));
        dto.setClosingtime(toDto_closingtime(in, context));
        dto.setFinished(toDto_finished(in, context));
   }
   
   /**
    * The reference and scalar properties are set before the four collections. The collection
    * methods act on the entity through callbacks, and their return values are not used.
    */
   public void mapToEntity(CashDrawerCloseDto dto, CashDrawerClose in, MappingContext context) {
      if(context == null) {
         throw new IllegalArgumentException("Please pass a context!");
      }
      context.register(createEntityHash(dto), in);
      context.registerMappingRoot(createEntityHash(dto), dto);
      super.mapToEntity(dto, in, context);
        in.setDrawer(toEntity_drawer(dto, in, context));
        in.setClosingtime(toEntity_closingtime(dto, in, context));
        in.setFinished(toEntity_finished(dto, in, context));
        toEntity_currencies(dto, in, context);
        toEntity_drawers(dto, in, context);
        toEntity_cashiers(dto, in, context);
        toEntity_followers(dto, in, context);
   }
	
   /**
    * A null drawer day maps to null. A DTO already in the context is reused, and remapped in
    * refresh mode. Otherwise a new DTO is built one context level deeper.
    */
   protected CashDrawerDayDto toDto_drawer(CashDrawerClose in, MappingContext context){
       if(in.getDrawer() != null) {
           IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToDtoMapper(CashDrawerDayDto.class, in.getDrawer().getClass()); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashDrawerDayDto dto = null;	  
           dto = (CashDrawerDayDto) context.get(mapper.createDtoHash(in.getDrawer()));
           if(dto != null) {
            //no need to create dto, as it is already known in the context
            if (context.isRefresh()) {
	              //on refresh, map the entity onto the already known dto again
	              mapper.mapToDTO(dto, in.getDrawer(), context);	
	            }
	            return dto;
	         }
           context.increaseLevel();
           dto = (CashDrawerDayDto) mapper.createDto();
           mapper.mapToDTO(dto, in.getDrawer(), context);
           context.decreaseLevel();
           return dto;
       }
       return null;		
   }

   /**
    * Looks in the context, then the entity manager by the drawer day DTO's id, then creates and
    * maps a new entity. Only the last case copies the DTO's data.
    */
   protected CashDrawerDay toEntity_drawer(CashDrawerCloseDto in, CashDrawerClose parentEntity, MappingContext context){
       if(in.getDrawer() != null) {
           IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerDay.class); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashDrawerDay entity = null;	
           entity = (CashDrawerDay) context.get(mapper.createEntityHash(in.getDrawer()));
           if(entity != null) {
            //no need to create entity, as it is already known in the context
            return entity;
           }     
           entity = (CashDrawerDay) context.findEntityByEntityManager(CashDrawerDay.class, in.getDrawer().getId());
           if(entity != null) {
               context.register(mapper.createEntityHash(in.getDrawer()), entity);  
               return entity;
           }	         
           entity = (CashDrawerDay) mapper.createEntity();
           mapper.mapToEntity(in.getDrawer(), entity, context);
           return entity;
       }
       return null;		
   }

    
   /**
    * The closing time is handed over as the getter returns it.
    */
   protected Date toDto_closingtime(CashDrawerClose in, MappingContext context){
   		return in.getClosingtime();
   }

   protected Date toEntity_closingtime(CashDrawerCloseDto in, CashDrawerClose parentEntity, MappingContext context){
   		return in.getClosingtime();
   }

    
   /**
    * The finished flag is a primitive boolean in both directions.
    */
   protected boolean toDto_finished(CashDrawerClose in, MappingContext context){
   		return in.getFinished();
   }

   protected boolean toEntity_finished(CashDrawerCloseDto in, CashDrawerClose parentEntity, MappingContext context){
   		return in.getFinished();
   }

    
   protected List<CashDrawerCurrencyDto> toDto_currencies(CashDrawerClose in, MappingContext context){
    return null;
   }

   /**
    * Merges the DTO's currency list into the parent entity. The mapper is fetched for the fixed
    * DTO and entity classes, not per child's runtime class. The DTO's internal list must be an
    * IEntityMappingList, or the cast throws ClassCastException. The list receives the mapper plus
    * two callbacks: one adds a mapped child through addToCurrencies, the other drops one through
    * internalRemoveFromCurrencies. This keeps changes to the collection inside the entity's own
    * methods.
    */
   protected List<CashDrawerCurrency> toEntity_currencies(CashDrawerCloseDto in, CashDrawerClose parentEntity, MappingContext context){
		IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper = getToEntityMapper(CashDrawerCurrencyDto.class, CashDrawerCurrency.class); 
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
				
      IEntityMappingList<CashDrawerCurrencyDto> childsList = (IEntityMappingList<CashDrawerCurrencyDto>) in.internalGetCurrencies();
      childsList.mapToEntity(mapper, (child) -> parentEntity.addToCurrencies((CashDrawerCurrency)child), 
      (child) -> parentEntity.internalRemoveFromCurrencies((CashDrawerCurrency)child));
    // The result is always null; the work happens through the callbacks on parentEntity.
    return null;
   }
    
   protected List<CashDrawerDayDto> toDto_drawers(CashDrawerClose in, MappingContext context){
    return null;
   }

   /**
    * Uses a CashDrawerDay mapper just like toEntity_followers, but feeds the separate drawers list
    * and its own add and remove methods on the parent.
    */
   protected List<CashDrawerDay> toEntity_drawers(CashDrawerCloseDto in, CashDrawerClose parentEntity, MappingContext context){
		IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(CashDrawerDayDto.class, CashDrawerDay.class); 
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
				
      IEntityMappingList<CashDrawerDayDto> childsList = (IEntityMappingList<CashDrawerDayDto>) in.internalGetDrawers();
      childsList.mapToEntity(mapper, (child) -> parentEntity.addToDrawers((CashDrawerDay)child), 
      (child) -> parentEntity.internalRemoveFromDrawers((CashDrawerDay)child));
    return null;
   }
    
   protected List<CashDrawerCashierDto> toDto_cashiers(CashDrawerClose in, MappingContext context){
    return null;
   }

   /**
    * Merges the cashier assignments the same way, through a CashDrawerCashier mapper and the
    * parent's addToCashiers and internalRemoveFromCashiers.
    */
   protected List<CashDrawerCashier> toEntity_cashiers(CashDrawerCloseDto in, CashDrawerClose parentEntity, MappingContext context){
		IMapper<CashDrawerCashierDto, CashDrawerCashier> mapper = getToEntityMapper(CashDrawerCashierDto.class, CashDrawerCashier.class); 
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
				
      IEntityMappingList<CashDrawerCashierDto> childsList = (IEntityMappingList<CashDrawerCashierDto>) in.internalGetCashiers();
      childsList.mapToEntity(mapper, (child) -> parentEntity.addToCashiers((CashDrawerCashier)child), 
      (child) -> parentEntity.internalRemoveFromCashiers((CashDrawerCashier)child));
    return null;
   }
    
   protected List<CashDrawerDayDto> toDto_followers(CashDrawerClose in, MappingContext context){
    return null;
   }

   /**
    * Followers are also drawer days. Their list is merged independently of drawers through
    * addToFollowers and internalRemoveFromFollowers.
    */
   protected List<CashDrawerDay> toEntity_followers(CashDrawerCloseDto in, CashDrawerClose parentEntity, MappingContext context){
		IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(CashDrawerDayDto.class, CashDrawerDay.class); 
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
				
      IEntityMappingList<CashDrawerDayDto> childsList = (IEntityMappingList<CashDrawerDayDto>) in.internalGetFollowers();
      childsList.mapToEntity(mapper, (child) -> parentEntity.addToFollowers((CashDrawerDay)child), 
      (child) -> parentEntity.internalRemoveFromFollowers((CashDrawerDay)child));
    return null;
   }


	
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createDtoHash(Object in){
	      // The DTO-side key uses CashDrawerCloseDto as its class, matching the form the drawer
	      // and close lookups in other mappers use.
	      return HashUtil.createObjectWithIdHash(CashDrawerCloseDto.class, in);     
	}
	
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createEntityHash(Object in){
	      // The entity-side key uses CashDrawerClose with the given object, matching the key
	      // mapToEntity registers the entity under.
	      return HashUtil.createObjectWithIdHash(CashDrawerClose.class, in);     
	}

}
