/*
 * Converts ExcludedPayMethods records to and from ExcludedPayMethodsDto. The customer and the cash
 * payment method are references resolved through their own mappers, while the authorization flag
 * and the lower and upper limits are copied directly. Both directions reject a null context and
 * register the target under its hash before any field is set, so nested mappers that cycle back
 * reuse it. For references, the to-dto path checks the context cache and builds a nested dto only
 * on a miss. The to-entity path tries the cache, then the entity manager by id, then a new entity.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.backoffice.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerDto;
import net.pelnono.app.pos.backoffice.entities.CashPaymentMethod;
import net.pelnono.app.pos.backoffice.entities.ExcludedPayMethods;
import net.pelnono.app.pos.backoffice.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ExcludedPayMethodsDtoMapper<DTO extends ExcludedPayMethodsDto, ENTITY extends ExcludedPayMethods> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ExcludedPayMethods createEntity() {
		return new ExcludedPayMethods();
	}

	@Override
	public ExcludedPayMethodsDto createDto() {
		return new ExcludedPayMethodsDto();
	}

	@Override
	public void mapToDTO(ExcludedPayMethodsDto dto, ExcludedPayMethods entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		// Fields are set after the base mapping in this order; customer and method may each start
		// a nested mapping that reads and extends the same context.
		dto.setCustomer(toDto_customer(entity, context));
		dto.setMethod(toDto_method(entity, context));
		dto.setAuthorization(toDto_authorization(entity, context));
		dto.setLowerLimit(toDto_lowerLimit(entity, context));
		dto.setUpperLimit(toDto_upperLimit(entity, context));
	}

	@Override
	public void mapToEntity(ExcludedPayMethodsDto dto, ExcludedPayMethods entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        context.register(createEntityHash(dto), entity);
        // The dto is recorded as a mapping root under the same entity hash used to register the
        // entity just above.
        context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setMethod(toEntity_method(dto, entity, context));
		entity.setAuthorization(toEntity_authorization(dto, entity, context));
		entity.setLowerLimit(toEntity_lowerLimit(dto, entity, context));
		entity.setUpperLimit(toEntity_upperLimit(dto, entity, context));
	}

	protected McustomerDto toDto_customer(ExcludedPayMethods in, MappingContext context){

		if(in.getCustomer() != null) {
			// Only a null customer yields null; a customer with no registered mapper for its
			// runtime class is an error.
			IMapper<McustomerDto, Mcustomer> mapper = getToDtoMapper(McustomerDto.class, in.getCustomer().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			McustomerDto dto = null;

			dto = (McustomerDto) context.get(mapper.createDtoHash(in.getCustomer()));
			if(dto != null ) {
				// With refresh on, the cached dto is overwritten from the entity again; without
				// it, a customer referenced twice in one run is mapped only once.
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getCustomer(), context);
				}
				return dto;
			}
			// Level tracking brackets only the fresh nested mapping; a cache hit returns above
			// without touching the level.
			context.increaseLevel();
			dto = (McustomerDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getCustomer(), context);
			context.decreaseLevel();
		    return dto;
		}
		
		return null;
	}

	protected Mcustomer toEntity_customer(ExcludedPayMethodsDto in, ExcludedPayMethods parentEntity, MappingContext context){

		if(in.getCustomer() != null) {
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer entity = null;

			entity = (Mcustomer)context.get(mapper.createEntityHash(in.getCustomer()));
			if(entity != null) {
				return entity;
			}

			// The lookup uses the id held by the dto; on a hit, the stored customer is cached
			// under the dto's entity hash and returned without copying the dto's customer fields
			// onto it.
			entity = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}

			// Neither the cache nor the entity manager knows this customer, so a new one is
			// created and filled from the dto by the customer mapper.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);
			return entity;
		}
		
		return null;
	}

	protected CashPaymentMethodDto toDto_method(ExcludedPayMethods in, MappingContext context){

		if(in.getMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToDtoMapper(CashPaymentMethodDto.class, in.getMethod().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPaymentMethodDto dto = null;

			// Same cache-then-build pattern as for the customer, keyed by the payment method
			// mapper's dto hash.
			dto = (CashPaymentMethodDto) context.get(mapper.createDtoHash(in.getMethod()));
			if(dto != null ) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getMethod(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = (CashPaymentMethodDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getMethod(), context);
			context.decreaseLevel();
		    return dto;
		}
		
		return null;
	}

	protected CashPaymentMethod toEntity_method(ExcludedPayMethodsDto in, ExcludedPayMethods parentEntity, MappingContext context){

		if(in.getMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getMethod().getClass(), CashPaymentMethod.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPaymentMethod entity = null;

			entity = (CashPaymentMethod)context.get(mapper.createEntityHash(in.getMethod()));
			if(entity != null) {
				return entity;
			}

			// Same three-step lookup as for the customer: cache, then store by the dto's id, then
			// a new CashPaymentMethod.
			entity = (CashPaymentMethod) context.findEntityByEntityManager(CashPaymentMethod.class, in.getMethod().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getMethod()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getMethod(), entity, context);
			return entity;
		}
		
		return null;
	}

	protected boolean toDto_authorization(ExcludedPayMethods in, MappingContext context){

		return 	in.getAuthorization();
	}

	protected boolean toEntity_authorization(ExcludedPayMethodsDto in, ExcludedPayMethods parentEntity, MappingContext context){

		return 	in.getAuthorization();
	}

	protected double toDto_lowerLimit(ExcludedPayMethods in, MappingContext context){

		// Limits are copied as doubles in both directions with no check that the lower limit is at
		// most the upper.
		return 	in.getLowerLimit();
	}

	protected double toEntity_lowerLimit(ExcludedPayMethodsDto in, ExcludedPayMethods parentEntity, MappingContext context){

		return 	in.getLowerLimit();
	}

	protected double toDto_upperLimit(ExcludedPayMethods in, MappingContext context){

		return 	in.getUpperLimit();
	}

	protected double toEntity_upperLimit(ExcludedPayMethodsDto in, ExcludedPayMethods parentEntity, MappingContext context){

		return 	in.getUpperLimit();
	}

	/**
	* A DTO should always have an hash based on its id and type for caching purpose.
	* The hash is an string that is unique across all DTO and Entity classes.
	*/
    @Override
    public String createDtoHash(Object in){
        return HashUtil.createObjectWithIdHash(ExcludedPayMethodsDto.class, in);
    } 
    
	/**
	* Hashes are used for caching, so that object identity persists also for not yet persisted objects of the same persistent class.
	*/
    @Override
    public String createEntityHash(Object in){
        return HashUtil.createObjectWithIdHash(ExcludedPayMethods.class, in);
    }

}
