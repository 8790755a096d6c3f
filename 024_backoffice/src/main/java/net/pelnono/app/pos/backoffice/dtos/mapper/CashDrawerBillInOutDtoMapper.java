/*
 * Copies a bill in/out record between its entity and DTO forms in both directions, inside a shared
 * MappingContext that caches objects already mapped. mapToDTO and mapToEntity first register the
 * target under a key from createDtoHash or createEntityHash. They then run the base mapper and
 * fill each property through a matching toDto_ or toEntity_ method. The drawer reference goes to
 * the mapper found for its type. Name, factor, ordering and amount are passed through unchanged.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerBillInOut;
import net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

 /**
  * Although the class is generic over DTO and ENTITY, every method here works on the concrete
  * CashDrawerBillInOut types.
  */
 public class CashDrawerBillInOutDtoMapper<DTO extends CashDrawerBillInOutDto, ENTITY extends CashDrawerBillInOut>  extends BaseUUIDDtoMapper<DTO, ENTITY>{
	
    @Override
    public CashDrawerBillInOut createEntity(){
      return new CashDrawerBillInOut();
    }
    
    @Override
    public CashDrawerBillInOutDto createDto(){
      return new CashDrawerBillInOutDto();
    }
     
   /**
    * A null context fails at once with IllegalArgumentException, before anything is registered or
    * copied.
    */
   public void mapToDTO(CashDrawerBillInOutDto dto, CashDrawerBillInOut in, MappingContext context) {     
      if(context == null) {
         throw new IllegalArgumentException("Please pass a context!");
      }
      // Registering the DTO before any field is mapped lets a nested mapping that reaches this
      // entity again find it through context.get and reuse it. The key pairs the DTO class with
      // the entity, the same form the toDto_ lookups build with a child mapper's createDtoHash.
      context.register(createDtoHash(in), dto);
      super.mapToDTO(dto, in, context);
        dto.setDrawer(toDto_drawer(in, context));
        dto.setName(toDto_name(in, context));
        dto.setFactor(toDto_factor(in, context));
        dto.setOrdering(toDto_ordering(in, context));
        dto.setAmount(toDto_amount(in, context));
   }
   
   /**
    * In the entity direction, the entity is registered under a key made from the DTO. The DTO is
    * also recorded as mapping root under that key, and both happen before the base mapper and the
    * drawer lookup run.
    */
   public void mapToEntity(CashDrawerBillInOutDto dto, CashDrawerBillInOut in, MappingContext context) {
      if(context == null) {
         throw new IllegalArgumentException("Please pass a context!");
      }
      context.register(createEntityHash(dto), in);
      context.registerMappingRoot(createEntityHash(dto), dto);
      super.mapToEntity(dto, in, context);
        in.setDrawer(toEntity_drawer(dto, in, context));
        in.setName(toEntity_name(dto, in, context));
        in.setFactor(toEntity_factor(dto, in, context));
        in.setOrdering(toEntity_ordering(dto, in, context));
        in.setAmount(toEntity_amount(dto, in, context));
   }
	
   /**
    * Resolves the drawer in three steps: a null drawer yields null, a DTO already in the context
    * is reused, and otherwise a new DTO is created and filled one level deeper. Example: when two
    * bills share one drawer entity, the second call finds the DTO registered by the first and
    * returns it untouched. In refresh mode the entity is first mapped onto that DTO again.
    */
   protected CashDrawerInOutCurrencyDto toDto_drawer(CashDrawerBillInOut in, MappingContext context){
       if(in.getDrawer() != null) {
           // The mapper is chosen by the drawer's runtime class, so a subclass entity gets the
           // mapper registered for it. If no mapper is found, IllegalStateException is thrown.
           IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToDtoMapper(CashDrawerInOutCurrencyDto.class, in.getDrawer().getClass()); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashDrawerInOutCurrencyDto dto = null;	  
           dto = (CashDrawerInOutCurrencyDto) context.get(mapper.createDtoHash(in.getDrawer()));
           if(dto != null) {
            //no need to create dto, as it is already known in the context
            if (context.isRefresh()) {
	              //on refresh, map the entity onto the already known dto again
	              mapper.mapToDTO(dto, in.getDrawer(), context);	
	            }
	            return dto;
	         }
           // The level is raised only around a fresh nested mapping, not when a cached DTO is
           // returned.
           context.increaseLevel();
           dto = (CashDrawerInOutCurrencyDto) mapper.createDto();
           mapper.mapToDTO(dto, in.getDrawer(), context);
           context.decreaseLevel();
           return dto;
       }
       return null;		
   }

   /**
    * Looks up the drawer entity first in the context, then through the entity manager by the
    * drawer DTO's id, and only then builds a new one from the DTO. An entity found by the entity
    * manager is registered so later lookups in the same context hit the cache. It is returned as
    * loaded, without the drawer DTO's fields mapped onto it.
    */
   protected CashDrawerInOutCurrency toEntity_drawer(CashDrawerBillInOutDto in, CashDrawerBillInOut parentEntity, MappingContext context){
       if(in.getDrawer() != null) {
           IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerInOutCurrency.class); 
           if(mapper == null) {
               throw new IllegalStateException("Mapper must not be null!");
           }
           CashDrawerInOutCurrency entity = null;	
           entity = (CashDrawerInOutCurrency) context.get(mapper.createEntityHash(in.getDrawer()));
           if(entity != null) {
            //no need to create entity, as it is already known in the context
            return entity;
           }     
           entity = (CashDrawerInOutCurrency) context.findEntityByEntityManager(CashDrawerInOutCurrency.class, in.getDrawer().getId());
           if(entity != null) {
               context.register(mapper.createEntityHash(in.getDrawer()), entity);  
               return entity;
           }	         
           entity = (CashDrawerInOutCurrency) mapper.createEntity();
           mapper.mapToEntity(in.getDrawer(), entity, context);
           return entity;
       }
       return null;		
   }

    
   protected String toDto_name(CashDrawerBillInOut in, MappingContext context){
   		return in.getName();
   }

   protected String toEntity_name(CashDrawerBillInOutDto in, CashDrawerBillInOut parentEntity, MappingContext context){
   		return in.getName();
   }

    
   protected double toDto_factor(CashDrawerBillInOut in, MappingContext context){
   		return in.getFactor();
   }

   protected double toEntity_factor(CashDrawerBillInOutDto in, CashDrawerBillInOut parentEntity, MappingContext context){
   		return in.getFactor();
   }

    
   protected int toDto_ordering(CashDrawerBillInOut in, MappingContext context){
   		return in.getOrdering();
   }

   protected int toEntity_ordering(CashDrawerBillInOutDto in, CashDrawerBillInOut parentEntity, MappingContext context){
   		return in.getOrdering();
   }

    
   protected int toDto_amount(CashDrawerBillInOut in, MappingContext context){
   		return in.getAmount();
   }

   protected int toEntity_amount(CashDrawerBillInOutDto in, CashDrawerBillInOut parentEntity, MappingContext context){
   		return in.getAmount();
   }


	
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createDtoHash(Object in){
	      // Keys for the DTO side pair the DTO class with the passed object, so the key matches
	      // what toDto_ lookups query.
	      return HashUtil.createObjectWithIdHash(CashDrawerBillInOutDto.class, in);     
	}
	
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createEntityHash(Object in){
	      return HashUtil.createObjectWithIdHash(CashDrawerBillInOut.class, in);     
	}

}
