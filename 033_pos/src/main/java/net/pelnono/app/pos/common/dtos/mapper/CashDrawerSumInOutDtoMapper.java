/*
 * Copies the scalar fields of a CashDrawerSumInOut entity into its DTO and back, and on the way
 * back also resolves references to other entities. Both directions first register their target
 * object in the shared MappingContext under a type-plus-id hash, then let the base mapper run,
 * then copy fields. The reverse direction writes a reference only when the DTO says it was
 * resolved, and each reference goes through a lookup chain: context, then entity manager, then a
 * freshly built entity. That shared context means nested mappers called during one mapping run
 * reuse the same instances instead of creating duplicates.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.ReasonSelectionDto;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.DescriptionSelection;
import net.pelnono.app.pos.common.entities.ReasonSelection;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic parameters only bound the types; the overridden methods below take and return the
 * concrete CashDrawerSumInOut and CashDrawerSumInOutDto classes.
 */
@SuppressWarnings("serial")
public class CashDrawerSumInOutDtoMapper<DTO extends CashDrawerSumInOutDto, ENTITY extends CashDrawerSumInOut> extends BaseUUIDDtoMapper<DTO, ENTITY>{

    /**
     * Used by the reference resolvers of other mappers when no existing entity is found in the
     * context or through the entity manager.
     */
    @Override
	public CashDrawerSumInOut createEntity() {
		return new CashDrawerSumInOut();
	}
	
	public CashDrawerSumInOutDto createDto() {
		return new CashDrawerSumInOutDto();
	}
		
	/**
	 * A null context is rejected up front because registration and reference lookup both depend on
	 * it. Only scalar fields are copied here; no reference field of the DTO is set by this method.
	 */
	@Override
	public void mapToDTO(CashDrawerSumInOutDto dto, CashDrawerSumInOut entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before the base mapper and field copies run, so anything reached
		// during mapping that looks up this entity's DTO hash finds this instance rather than
		// building a second one.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setPayment(toDto_payment(entity, context));
		dto.setRemarks(toDto_remarks(entity, context));
		dto.setInoutdescriptions(toDto_inoutdescriptions(entity, context));
		dto.setInoutreasons(toDto_inoutreasons(entity, context));
		dto.setBorderonumber(toDto_borderonumber(entity, context));
		dto.setIsdep(toDto_isdep(entity, context));
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setAmount(toDto_amount(entity, context));
	}

	@Override
	public void mapToEntity(CashDrawerSumInOutDto dto, CashDrawerSumInOut entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered under the hash of the DTO's id before any reference is
		// resolved, so a nested mapper that reaches back to this object gets this entity from the
		// context instead of creating a new one.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as the mapping root under the same hash.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// When the DTO reports the drawer as not resolved, the entity's current drawer is left
		// untouched; when it is resolved but null, toEntity_drawer returns null and the link is
		// cleared.
		if(dto.is$$drawerResolved()) {
		{
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		}
		}
		entity.setName(toEntity_name(dto, entity, context));
		entity.setPayment(toEntity_payment(dto, entity, context));
		entity.setRemarks(toEntity_remarks(dto, entity, context));
		entity.setInoutdescriptions(toEntity_inoutdescriptions(dto, entity, context));
		entity.setInoutreasons(toEntity_inoutreasons(dto, entity, context));
		entity.setBorderonumber(toEntity_borderonumber(dto, entity, context));
		entity.setIsdep(toEntity_isdep(dto, entity, context));
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		 // The remaining references follow the same rule: an unresolved flag skips the setter, so
		 // whatever the entity already holds is kept.
		 if(dto.is$$methodResolved()) {
			{
				entity.setMethod(toEntity_method(dto, entity, context));
			}
		}
		 if(dto.is$$reasonsResolved()) {
			{
				entity.setReasons(toEntity_reasons(dto, entity, context));
			}
		}
		 if(dto.is$$descriptionResolved()) {
			{
				entity.setDescription(toEntity_description(dto, entity, context));
			}
		}
		 if(dto.is$$closeResolved()) {
			{
				entity.setClose(toEntity_close(dto, entity, context));
			}
		}
		 if(dto.is$$reasonResolved()) {
			{
				entity.setReason(toEntity_reason(dto, entity, context));
			}
		}
	}
	
	
		
	/**
	 * Resolves the drawer DTO to an entity in three steps: an instance already in the context,
	 * then a lookup by id through the entity manager, and finally a new entity filled by the
	 * drawer's own mapper. The first step that finds something wins.
	 */
	protected CashDrawerInOutCurrency toEntity_drawer(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		if (in.getDrawer() != null) {
			// The mapper is chosen from the runtime class of the nested DTO, so a subclass DTO is
			// handled by its own mapper; having no registered mapper is treated as a configuration
			// error and throws.
			IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerInOutCurrency.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashDrawerInOutCurrency entity = null;
			// try to find the CashDrawerInOutCurrency in the context
			entity = (CashDrawerInOutCurrency) context.get(mapper.createEntityHash(in.getDrawer()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the CashDrawerInOutCurrency by using the entity manager
			entity = (CashDrawerInOutCurrency) context.findEntityByEntityManager(CashDrawerInOutCurrency.class, in.getDrawer().getId());
			if(entity != null) {
				// An entity loaded from the entity manager is registered so later lookups of the
				// same id in this run hit the context. It is returned without applying the nested
				// DTO's field values.
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}

			// Only when neither lookup finds anything is a new entity built; the nested mapper
			// gets the same context, so its own registrations are visible to the rest of this run.
			entity = (CashDrawerInOutCurrency) mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		// A null nested DTO maps to a null reference.
		return null;
	}
			
	/**
	 * From here down to toEntity_amount the methods come in pairs that pass one field through
	 * unchanged in each direction; subclasses can override a single pair to convert a field.
	 */
	protected String toDto_name(CashDrawerSumInOut in, MappingContext context) {
	    return in.getName();
	}
	protected String toEntity_name(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getName();
	}
					
	protected String toDto_payment(CashDrawerSumInOut in, MappingContext context) {
	    return in.getPayment();
	}
	protected String toEntity_payment(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getPayment();
	}
					
	protected String toDto_remarks(CashDrawerSumInOut in, MappingContext context) {
	    return in.getRemarks();
	}
	protected String toEntity_remarks(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getRemarks();
	}
					
	protected String toDto_inoutdescriptions(CashDrawerSumInOut in, MappingContext context) {
	    return in.getInoutdescriptions();
	}
	protected String toEntity_inoutdescriptions(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getInoutdescriptions();
	}
					
	protected String toDto_inoutreasons(CashDrawerSumInOut in, MappingContext context) {
	    return in.getInoutreasons();
	}
	protected String toEntity_inoutreasons(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getInoutreasons();
	}
					
	protected String toDto_borderonumber(CashDrawerSumInOut in, MappingContext context) {
	    return in.getBorderonumber();
	}
	protected String toEntity_borderonumber(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getBorderonumber();
	}
					
	/**
	 * Declared with a primitive boolean return type in both directions.
	 */
	protected boolean toDto_isdep(CashDrawerSumInOut in, MappingContext context) {
	    return in.getIsdep();
	}
	protected boolean toEntity_isdep(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getIsdep();
	}
					
	/**
	 * Declared with a primitive int return type in both directions.
	 */
	protected int toDto_ordering(CashDrawerSumInOut in, MappingContext context) {
	    return in.getOrdering();
	}
	protected int toEntity_ordering(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getOrdering();
	}
					
	/**
	 * The amount is carried as a boxed Double, so a null amount stays null in both directions.
	 */
	protected Double toDto_amount(CashDrawerSumInOut in, MappingContext context) {
	    return in.getAmount();
	}
	protected Double toEntity_amount(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		return in.getAmount();
	}
					
	/**
	 * Same context, entity manager, then new-entity chain as toEntity_drawer, applied to the
	 * payment method reference.
	 */
	protected CashPaymentMethod toEntity_method(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		if (in.getMethod() != null) {
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getMethod().getClass(), CashPaymentMethod.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashPaymentMethod entity = null;
			// try to find the CashPaymentMethod in the context
			entity = (CashPaymentMethod) context.get(mapper.createEntityHash(in.getMethod()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the CashPaymentMethod by using the entity manager
			entity = (CashPaymentMethod) context.findEntityByEntityManager(CashPaymentMethod.class, in.getMethod().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getMethod()), entity);
				return entity;
			}

			entity = (CashPaymentMethod) mapper.createEntity();
			mapper.mapToEntity(in.getMethod(), entity, context);
			return entity;
		}
		return null;
	}
				
	/**
	 * Same resolution chain, applied to the ReasonSelection held in the reasons field.
	 */
	protected ReasonSelection toEntity_reasons(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		if (in.getReasons() != null) {
			IMapper<ReasonSelectionDto, ReasonSelection> mapper = getToEntityMapper(in.getReasons().getClass(), ReasonSelection.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ReasonSelection entity = null;
			// try to find the ReasonSelection in the context
			entity = (ReasonSelection) context.get(mapper.createEntityHash(in.getReasons()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the ReasonSelection by using the entity manager
			entity = (ReasonSelection) context.findEntityByEntityManager(ReasonSelection.class, in.getReasons().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getReasons()), entity);
				return entity;
			}

			entity = (ReasonSelection) mapper.createEntity();
			mapper.mapToEntity(in.getReasons(), entity, context);
			return entity;
		}
		return null;
	}
				 
	/**
	 * Same resolution chain, applied to the DescriptionSelection reference.
	 */
	protected DescriptionSelection toEntity_description(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		if (in.getDescription() != null) {
			IMapper<DescriptionSelectionDto, DescriptionSelection> mapper = getToEntityMapper(in.getDescription().getClass(), DescriptionSelection.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			DescriptionSelection entity = null;
			// try to find the DescriptionSelection in the context
			entity = (DescriptionSelection) context.get(mapper.createEntityHash(in.getDescription()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the DescriptionSelection by using the entity manager
			entity = (DescriptionSelection) context.findEntityByEntityManager(DescriptionSelection.class, in.getDescription().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDescription()), entity);
				return entity;
			}

			entity = (DescriptionSelection) mapper.createEntity();
			mapper.mapToEntity(in.getDescription(), entity, context);
			return entity;
		}
		return null;
	}
				
	/**
	 * Same resolution chain for the close reference, which points to a CashDrawerCurrency.
	 */
	protected CashDrawerCurrency toEntity_close(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		if (in.getClose() != null) {
			IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper = getToEntityMapper(in.getClose().getClass(), CashDrawerCurrency.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashDrawerCurrency entity = null;
			// try to find the CashDrawerCurrency in the context
			entity = (CashDrawerCurrency) context.get(mapper.createEntityHash(in.getClose()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the CashDrawerCurrency by using the entity manager
			entity = (CashDrawerCurrency) context.findEntityByEntityManager(CashDrawerCurrency.class, in.getClose().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getClose()), entity);
				return entity;
			}

			entity = (CashDrawerCurrency) mapper.createEntity();
			mapper.mapToEntity(in.getClose(), entity, context);
			return entity;
		}
		return null;
	}
				
	/**
	 * Same resolution chain for the ChangeReason held in the reason field.
	 */
	protected ChangeReason toEntity_reason(final CashDrawerSumInOutDto in, final CashDrawerSumInOut  parentEntity, final MappingContext context) {
		if (in.getReason() != null) {
			IMapper<ChangeReasonDto, ChangeReason> mapper = getToEntityMapper(in.getReason().getClass(), ChangeReason.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ChangeReason entity = null;
			// try to find the ChangeReason in the context
			entity = (ChangeReason) context.get(mapper.createEntityHash(in.getReason()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the ChangeReason by using the entity manager
			entity = (ChangeReason) context.findEntityByEntityManager(ChangeReason.class, in.getReason().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getReason()), entity);
				return entity;
			}

			entity = (ChangeReason) mapper.createEntity();
			mapper.mapToEntity(in.getReason(), entity, context);
			return entity;
		}
		return null;
	}

	

	/**
	 * Builds the context key from the DTO class together with the given object, and mapToDTO
	 * passes the entity here. Using the class as part of the key keeps a DTO and an entity with
	 * the same id under different keys.
	 */
	public String createDtoHash(Object in) {
        return HashUtil.createObjectWithIdHash(CashDrawerSumInOutDto.class, in);
    }
    /**
     * The key counterpart used for entities: mapToEntity and other mappers' resolvers pass a DTO,
     * and the result is keyed by the entity class.
     */
    public String createEntityHash(Object in) {
        return HashUtil.createObjectWithIdHash(CashDrawerSumInOut.class, in);
    }

	

}
