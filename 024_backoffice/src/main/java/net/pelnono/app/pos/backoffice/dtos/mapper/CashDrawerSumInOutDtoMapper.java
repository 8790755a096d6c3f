/*
 * Converts cash drawer sum-in/out records between entity and DTO form in both directions, through
 * a shared MappingContext that caches objects already converted under hash keys. Each public map
 * method first registers its target in the context. It then lets the base mapper copy inherited
 * state and fills every declared field through a protected toDto_/toEntity_ method. Plain values
 * are copied unchanged. The four references (drawer, method, reasons, description) are handed to
 * mappers looked up by class, which reuse cached or stored instances before creating new ones.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.backoffice.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.ReasonSelectionDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.backoffice.entities.CashPaymentMethod;
import net.pelnono.app.pos.backoffice.entities.DescriptionSelection;
import net.pelnono.app.pos.backoffice.entities.ReasonSelection;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds apply to the inherited base mapper, while the methods below take the concrete
 * CashDrawerSumInOutDto and CashDrawerSumInOut types.
 */
@SuppressWarnings("unused")
public class CashDrawerSumInOutDtoMapper<DTO extends CashDrawerSumInOutDto, ENTITY extends CashDrawerSumInOut>
	extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Returns an empty entity for a caller to fill with mapToEntity; the reference methods below
	 * call createEntity on nested mappers the same way when nothing cached or stored is found.
	 */
	public CashDrawerSumInOut createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.CashDrawerSumInOut();
	}
	public CashDrawerSumInOutDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.CashDrawerSumInOutDto();

	}

	/**
	 * Fills an existing DTO from the entity; a null context is rejected with
	 * IllegalArgumentException before anything is touched.
	 */
	public void mapToDTO(CashDrawerSumInOutDto dto, CashDrawerSumInOut in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering the DTO under the entity's hash before any field is mapped means a nested
		// mapping that looks this entity up by that hash gets this same DTO back instead of
		// building a second one, which stops a reference cycle from recursing.
		context.register(createDtoHash(in), dto);
		// Inherited fields are copied by the base mapper before the fields declared on this type.
		super.mapToDTO(dto, in, context);
		// Each setter takes the result of its matching toDto_ method, so overriding one of those
		// methods changes only that field; references come back null when the entity holds none.
		dto.setDrawer(toDto_drawer(in, context));
dto.setName(toDto_name(in, context));
dto.setPayment(toDto_payment(in, context));
dto.setRemarks(toDto_remarks(in, context));
dto.setInoutdescriptions(toDto_inoutdescriptions(in, context));
dto.setInoutreasons(toDto_inoutreasons(in, context));
dto.setBorderonumber(toDto_borderonumber(in, context));
dto.setIsdep(toDto_isdep(in, context));
dto.setOrdering(toDto_ordering(in, context));
dto.setAmount(toDto_amount(in, context));
dto.setMethod(toDto_method(in, context));
dto.setReasons(toDto_reasons(in, context));
dto.setDescription(toDto_description(in, context));
	}
	
	public void mapToEntity(CashDrawerSumInOutDto in, CashDrawerSumInOut entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The key is computed from the DTO but bound to the entity, so a later lookup made with
		// this same DTO resolves to this entity; the DTO is also recorded as the mapping root
		// under that key.
		context.register(createEntityHash(in), entity);
		context.registerMappingRoot(createEntityHash(in), in);
		
		
		super.mapToEntity(in, entity, context);
		// Reference fields go through toEntity_ methods that check the context and the entity
		// manager, so an existing record is linked rather than copied; scalar fields are copied as
		// they are.
		entity.setDrawer(toEntity_drawer(in, entity, context));
		entity.setName(toEntity_name(in, entity, context));
		entity.setPayment(toEntity_payment(in, entity, context));
		entity.setRemarks(toEntity_remarks(in, entity, context));
		entity.setInoutdescriptions(toEntity_inoutdescriptions(in, entity, context));
		entity.setInoutreasons(toEntity_inoutreasons(in, entity, context));
		entity.setBorderonumber(toEntity_borderonumber(in, entity, context));
		entity.setIsdep(toEntity_isdep(in, entity, context));
		entity.setOrdering(toEntity_ordering(in, entity, context));
		entity.setAmount(toEntity_amount(in, entity, context));
		entity.setMethod(toEntity_method(in, entity, context));
		entity.setReasons(toEntity_reasons(in, entity, context));
		entity.setDescription(toEntity_description(in, entity, context));

	}
	
	/**
	 * Turns the drawer reference into a DTO: a null reference stays null, and a missing mapper for
	 * the referenced entity's runtime class raises IllegalStateException.
	 */
	protected CashDrawerInOutCurrencyDto toDto_drawer(CashDrawerSumInOut in, MappingContext context){
		
		if(in.getDrawer() != null) {
			// The mapper lookup is given the runtime class of the referenced entity, not its
			// declared type.
			IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToDtoMapper(CashDrawerInOutCurrencyDto.class, in.getDrawer().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawerInOutCurrencyDto dto = null;
			// A DTO already built in this mapping run is reused; with refresh switched on it is
			// filled again from the entity so its values are current.
			dto = context.get(mapper.createDtoHash(in.getDrawer()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getDrawer(), context);
				}
				return dto;
			}
			// The context level is raised only while the new child DTO is being filled and lowered
			// once that mapping returns.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getDrawer(), context);
			context.decreaseLevel();			
			
			return dto;
		}
		return null;
	}
	
	
	/**
	 * Resolves the drawer DTO to an entity in three steps: a context hit wins, then a record found
	 * through the entity manager by the DTO's id, which is registered for reuse, and only when
	 * both miss is a new entity created and mapped. For example, if two sum records in one context
	 * point at the same stored drawer, the first lookup loads and registers it and the second is
	 * served from the context, so both share one instance.
	 */
	protected CashDrawerInOutCurrency toEntity_drawer(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		
		if(in.getDrawer() != null) {
			IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerInOutCurrency.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency entity= null;
			
			entity = context.get(mapper.createEntityHash(in.getDrawer()));
			if(entity != null) {
				return entity;
			}
			
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency.class, in.getDrawer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}
			// This path does not register the new entity here; it goes straight to the nested
			// mapper to be filled.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;

	}
	
	
	/**
	 * The string fields from here on are copied unchanged in both directions, with null passed
	 * through.
	 */
	protected String toDto_name(CashDrawerSumInOut in, MappingContext context){
		return in.getName();
	}
	
	
	protected String toEntity_name(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getName();
	}
	
	protected String toDto_payment(CashDrawerSumInOut in, MappingContext context){
		return in.getPayment();
	}
	
	
	protected String toEntity_payment(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getPayment();
	}
	
	protected String toDto_remarks(CashDrawerSumInOut in, MappingContext context){
		return in.getRemarks();
	}
	
	
	protected String toEntity_remarks(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getRemarks();
	}
	
	protected String toDto_inoutdescriptions(CashDrawerSumInOut in, MappingContext context){
		return in.getInoutdescriptions();
	}
	
	
	protected String toEntity_inoutdescriptions(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getInoutdescriptions();
	}
	
	protected String toDto_inoutreasons(CashDrawerSumInOut in, MappingContext context){
		return in.getInoutreasons();
	}
	
	
	protected String toEntity_inoutreasons(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getInoutreasons();
	}
	
	protected String toDto_borderonumber(CashDrawerSumInOut in, MappingContext context){
		return in.getBorderonumber();
	}
	
	
	protected String toEntity_borderonumber(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getBorderonumber();
	}
	
	/**
	 * isdep and ordering are primitive here, so they travel as boolean and int values.
	 */
	protected boolean toDto_isdep(CashDrawerSumInOut in, MappingContext context){
		return in.getIsdep();
	}
	
	
	protected boolean toEntity_isdep(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getIsdep();
	}
	
	protected int toDto_ordering(CashDrawerSumInOut in, MappingContext context){
		return in.getOrdering();
	}
	
	
	protected int toEntity_ordering(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getOrdering();
	}
	
	/**
	 * The amount is a Double on both sides, so a missing amount stays null rather than becoming
	 * zero.
	 */
	protected Double toDto_amount(CashDrawerSumInOut in, MappingContext context){
		return in.getAmount();
	}
	
	
	protected Double toEntity_amount(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		return in.getAmount();
	}
	
	/**
	 * Same pattern as toDto_drawer for the payment method: null gives null, a cached DTO is reused
	 * and refreshed if the context asks, otherwise a new one is built one level deeper.
	 */
	protected CashPaymentMethodDto toDto_method(CashDrawerSumInOut in, MappingContext context){
		
		if(in.getMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToDtoMapper(CashPaymentMethodDto.class, in.getMethod().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPaymentMethodDto dto = null;
			dto = context.get(mapper.createDtoHash(in.getMethod()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getMethod(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getMethod(), context);
			context.decreaseLevel();			
			
			return dto;
		}
		return null;
	}
	
	
	/**
	 * Same three-step lookup as toEntity_drawer: context, then entity manager by the method DTO's
	 * id, then a newly created and mapped entity.
	 */
	protected CashPaymentMethod toEntity_method(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		
		if(in.getMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getMethod().getClass(), CashPaymentMethod.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.CashPaymentMethod entity= null;
			
			entity = context.get(mapper.createEntityHash(in.getMethod()));
			if(entity != null) {
				return entity;
			}
			
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.CashPaymentMethod.class, in.getMethod().getId());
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
	
	/**
	 * Reasons reference, handled like the drawer: cached DTO first, refreshed only in refresh
	 * mode, else built by the mapper for the runtime class.
	 */
	protected ReasonSelectionDto toDto_reasons(CashDrawerSumInOut in, MappingContext context){
		
		if(in.getReasons() != null) {
			IMapper<ReasonSelectionDto, ReasonSelection> mapper = getToDtoMapper(ReasonSelectionDto.class, in.getReasons().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ReasonSelectionDto dto = null;
			dto = context.get(mapper.createDtoHash(in.getReasons()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getReasons(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getReasons(), context);
			context.decreaseLevel();			
			
			return dto;
		}
		return null;
	}
	
	
	/**
	 * Reasons DTO resolved by context, then entity manager by id, then a new entity; a missing
	 * mapper raises IllegalStateException.
	 */
	protected ReasonSelection toEntity_reasons(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		
		if(in.getReasons() != null) {
			IMapper<ReasonSelectionDto, ReasonSelection> mapper = getToEntityMapper(in.getReasons().getClass(), ReasonSelection.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.ReasonSelection entity= null;
			
			entity = context.get(mapper.createEntityHash(in.getReasons()));
			if(entity != null) {
				return entity;
			}
			
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.ReasonSelection.class, in.getReasons().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getReasons()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getReasons(), entity, context);
			return entity;
		}
		return null;

	}
	
	/**
	 * Description reference, handled the same way as the other references on the DTO side.
	 */
	protected DescriptionSelectionDto toDto_description(CashDrawerSumInOut in, MappingContext context){
		
		if(in.getDescription() != null) {
			IMapper<DescriptionSelectionDto, DescriptionSelection> mapper = getToDtoMapper(DescriptionSelectionDto.class, in.getDescription().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			DescriptionSelectionDto dto = null;
			dto = context.get(mapper.createDtoHash(in.getDescription()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getDescription(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getDescription(), context);
			context.decreaseLevel();			
			
			return dto;
		}
		return null;
	}
	
	
	/**
	 * Description DTO resolved by context, stored record by id, or a new entity, in that order.
	 */
	protected DescriptionSelection toEntity_description(CashDrawerSumInOutDto in, CashDrawerSumInOut parentEntity, MappingContext context){
		
		if(in.getDescription() != null) {
			IMapper<DescriptionSelectionDto, DescriptionSelection> mapper = getToEntityMapper(in.getDescription().getClass(), DescriptionSelection.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.DescriptionSelection entity= null;
			
			entity = context.get(mapper.createEntityHash(in.getDescription()));
			if(entity != null) {
				return entity;
			}
			
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.DescriptionSelection.class, in.getDescription().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDescription()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDescription(), entity, context);
			return entity;
		}
		return null;

	}
	

	/**
	 * DTO-side cache key, built by HashUtil from the DTO class and the given object; mapToDTO
	 * passes the entity here, tying the DTO to its source entity.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerSumInOutDto.class, in);
	}

	/**
	 * Entity-side cache key, built from the entity class; mapToEntity passes the DTO here, and the
	 * same key serves both register and registerMappingRoot.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerSumInOut.class, in);
	}

}
