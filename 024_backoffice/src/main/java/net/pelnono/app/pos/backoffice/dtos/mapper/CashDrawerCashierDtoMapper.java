/*
 * Maps a cashier assignment record between entity and DTO: its drawer day, the cashier, a
 * timestamp and the close record. mapToDTO and mapToEntity each register the target object in the
 * MappingContext before copying. They then call the base mapper and set the four properties in a
 * fixed order through the toDto_ or toEntity_ methods. Each of the three references is delegated
 * to the mapper for its own type and looked up in the shared context first. A drawer day, cashier
 * or close reached from several records is therefore reused rather than mapped again. now is
 * passed through as the getter returns it.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.backoffice.dtos.CashierDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCashier;
import net.pelnono.app.pos.backoffice.entities.CashDrawerClose;
import net.pelnono.app.pos.backoffice.entities.CashDrawerDay;
import net.pelnono.app.pos.backoffice.entities.Cashier;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

 /**
  * Every method works on the concrete CashDrawerCashier types rather than the DTO and ENTITY
  * parameters.
  */
 public class CashDrawerCashierDtoMapper<DTO extends CashDrawerCashierDto, ENTITY extends CashDrawerCashier>  extends BaseUUIDDtoMapper<DTO, ENTITY>{
	
    @Override
    public CashDrawerCashier createEntity(){
      return new CashDrawerCashier();
    }
    
    @Override
    public CashDrawerCashierDto createDto(){
      return new CashDrawerCashierDto();
    }
     
   /**
    * A null context is rejected with IllegalArgumentException before registration.
    */
   public void mapToDTO(CashDrawerCashierDto dto, CashDrawerCashier in, MappingContext context) {     
      if(context == null) {
         throw new IllegalArgumentException("Please pass a context!");
      }
      // The DTO is registered before the base mapper and the references run, so any lookup during
      // those steps under this key gets this DTO instead of a new one.
      context.register(createDtoHash(in), dto);
      super.mapToDTO(dto, in, context);
        dto.setDrawer(toDto_drawer(in, context));
        dto.setCashier(toDto_cashier(in, context));
        dto.setNow(toDto_now(in, context));
        dto.setClose(toDto_close(in, context));
   }
   
   /**
    * The entity is registered under a key derived from the DTO, and the DTO is recorded as mapping
    * root under the same key. Both happen before any reference is resolved, so nested mappings in
    * this run can already find them.
    */
   public void mapToEntity(CashDrawerCashierDto dto, CashDrawerCashier in, MappingContext context) {
      if(context == null) {
         throw new IllegalArgumentException("Please pass a context!");
      }
      context.register(createEntityHash(dto), in);
      context.registerMappingRoot(createEntityHash(dto), dto);
      super.mapToEntity(dto, in, context);
        in.setDrawer(toEntity_drawer(dto, in, context));
        in.setCashier(toEntity_cashier(dto, in, context));
        in.setNow(toEntity_now(dto, in, context));
        in.setClose(toEntity_close(dto, in, context));
   }
	
   /**
    * Returns null for a missing drawer day. Otherwise it reuses a context DTO or builds a new one
    * through the drawer day's own mapper.
    */
   protected CashDrawerDayDto toDto_drawer(CashDrawerCashier in, MappingContext context){
       if(in.getDrawer() != null) {
           // The runtime class of the drawer day selects the mapper. A missing mapper is an
           // IllegalStateException, not a null result.
           IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToDtoMapper(CashDrawerDayDto.class, in.getDrawer().getClass()); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashDrawerDayDto dto = null;	  
           dto = (CashDrawerDayDto) context.get(mapper.createDtoHash(in.getDrawer()));
           // A cached DTO is normally returned as is. Only when the context is in refresh mode is
           // the entity copied onto it again, so repeated references in one run stay a single
           // shared DTO.
           if(dto != null) {
            //no need to create dto, as it is already known in the context
            if (context.isRefresh()) {
	              //on refresh, map the entity onto the already known dto again
	              mapper.mapToDTO(dto, in.getDrawer(), context);	
	            }
	            return dto;
	         }
           // increaseLevel and decreaseLevel bracket only the fresh nested mapping, keeping the
           // context's depth one higher while the drawer day's own references are mapped.
           context.increaseLevel();
           dto = (CashDrawerDayDto) mapper.createDto();
           mapper.mapToDTO(dto, in.getDrawer(), context);
           context.decreaseLevel();
           return dto;
       }
       return null;		
   }

   /**
    * Resolution order is context cache, then entity manager by the drawer day DTO's id, then a new
    * entity filled by the child mapper. A cache hit or stored entity is returned without copying
    * the DTO's fields onto it.
    */
   protected CashDrawerDay toEntity_drawer(CashDrawerCashierDto in, CashDrawerCashier parentEntity, MappingContext context){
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
               // Registering the stored entity means a second record pointing at the same drawer
               // day in this run is served from the context instead of asking the entity manager
               // again.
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
    * Same resolution as the drawer day, applied to the cashier. Example: if two assignment records
    * name the same cashier entity, the first call creates and maps its DTO and the second gets
    * that DTO from the context.
    */
   protected CashierDto toDto_cashier(CashDrawerCashier in, MappingContext context){
       if(in.getCashier() != null) {
           IMapper<CashierDto, Cashier> mapper = getToDtoMapper(CashierDto.class, in.getCashier().getClass()); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashierDto dto = null;	  
           dto = (CashierDto) context.get(mapper.createDtoHash(in.getCashier()));
           if(dto != null) {
            //no need to create dto, as it is already known in the context
            if (context.isRefresh()) {
	              //on refresh, map the entity onto the already known dto again
	              mapper.mapToDTO(dto, in.getCashier(), context);	
	            }
	            return dto;
	         }
           context.increaseLevel();
           dto = (CashierDto) mapper.createDto();
           mapper.mapToDTO(dto, in.getCashier(), context);
           context.decreaseLevel();
           return dto;
       }
       return null;		
   }

   /**
    * For a cashier DTO whose id is already stored, the entity manager's instance is used. An
    * unknown id leads to a fresh entity populated from the DTO by the cashier mapper.
    */
   protected Cashier toEntity_cashier(CashDrawerCashierDto in, CashDrawerCashier parentEntity, MappingContext context){
       if(in.getCashier() != null) {
           IMapper<CashierDto, Cashier> mapper = getToEntityMapper(in.getCashier().getClass(), Cashier.class); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           Cashier entity = null;	
           entity = (Cashier) context.get(mapper.createEntityHash(in.getCashier()));
           if(entity != null) {
            //no need to create entity, as it is already known in the context
            return entity;
           }     
           entity = (Cashier) context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
           if(entity != null) {
               context.register(mapper.createEntityHash(in.getCashier()), entity);  
               return entity;
           }	         
           entity = (Cashier) mapper.createEntity();
           mapper.mapToEntity(in.getCashier(), entity, context);
           return entity;
       }
       return null;		
   }

    
   /**
    * Passes the timestamp through; null stays null.
    */
   protected Date toDto_now(CashDrawerCashier in, MappingContext context){
   		return in.getNow();
   }

   protected Date toEntity_now(CashDrawerCashierDto in, CashDrawerCashier parentEntity, MappingContext context){
   		return in.getNow();
   }

    
   /**
    * The close record follows the same cache-then-create path; a null close leaves the DTO's close
    * null.
    */
   protected CashDrawerCloseDto toDto_close(CashDrawerCashier in, MappingContext context){
       if(in.getClose() != null) {
           IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToDtoMapper(CashDrawerCloseDto.class, in.getClose().getClass()); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashDrawerCloseDto dto = null;	  
           dto = (CashDrawerCloseDto) context.get(mapper.createDtoHash(in.getClose()));
           if(dto != null) {
            //no need to create dto, as it is already known in the context
            if (context.isRefresh()) {
	              //on refresh, map the entity onto the already known dto again
	              mapper.mapToDTO(dto, in.getClose(), context);	
	            }
	            return dto;
	         }
           context.increaseLevel();
           dto = (CashDrawerCloseDto) mapper.createDto();
           mapper.mapToDTO(dto, in.getClose(), context);
           context.decreaseLevel();
           return dto;
       }
       return null;		
   }

   /**
    * Resolves the close entity from the context, the entity manager or a newly mapped instance, in
    * that order. Only the new instance gets the close DTO's data mapped onto it here.
    */
   protected CashDrawerClose toEntity_close(CashDrawerCashierDto in, CashDrawerCashier parentEntity, MappingContext context){
       if(in.getClose() != null) {
           IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = getToEntityMapper(in.getClose().getClass(), CashDrawerClose.class); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashDrawerClose entity = null;	
           entity = (CashDrawerClose) context.get(mapper.createEntityHash(in.getClose()));
           if(entity != null) {
            //no need to create entity, as it is already known in the context
            return entity;
           }     
           entity = (CashDrawerClose) context.findEntityByEntityManager(CashDrawerClose.class, in.getClose().getId());
           if(entity != null) {
               context.register(mapper.createEntityHash(in.getClose()), entity);  
               return entity;
           }	         
           entity = (CashDrawerClose) mapper.createEntity();
           mapper.mapToEntity(in.getClose(), entity, context);
           return entity;
       }
       return null;		
   }


	
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createDtoHash(Object in){
	      // The key pairs the DTO class with the given object, matching the lookups other mappers
	      // make for this type.
	      return HashUtil.createObjectWithIdHash(CashDrawerCashierDto.class, in);     
	}
	
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createEntityHash(Object in){
	      // The key pairs the entity class with the given object, normally a DTO, matching the key
	      // mapToEntity registers under.
	      return HashUtil.createObjectWithIdHash(CashDrawerCashier.class, in);     
	}

}
