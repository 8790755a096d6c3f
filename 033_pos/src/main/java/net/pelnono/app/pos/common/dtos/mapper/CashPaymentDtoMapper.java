/*
 * Maps a cash payment between entity and DTO through a shared MappingContext. mapToDTO copies only
 * the scalar fields. mapToEntity also wires six single references (slip, payment method, drawer,
 * curency, close and terminal data) and merges three child collections. Each single reference is
 * applied only when the dto marks it resolved, and it is found in the context, then in the entity
 * manager by id, and otherwise created and mapped. Child collections are not assigned by setter:
 * each mapping list pushes its changes into the parent entity through add and remove callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentPenDataDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentExtData;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.CashPaymentPenData;
import net.pelnono.app.pos.common.entities.CashPaymentTermData;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters bound the DTO and entity types, but the mapping methods take the concrete
 * CashPaymentDto and CashPayment.
 */
@SuppressWarnings("all")
public class CashPaymentDtoMapper<DTO extends CashPaymentDto, ENTITY extends CashPayment> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashPayment createEntity() {
		return new CashPayment();
	}

	public CashPaymentDto createDto() {
		return new CashPaymentDto();
	}

	/**
	 * Requires a non-null context. Only now, amount, receipt, card type, the registerdrawer string
	 * and the signature bitmap are copied to the dto; references and collections are left as
	 * initialize and the base mapper leave them.
	 */
	public void mapToDTO(CashPaymentDto dto, CashPayment entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
	
		dto.setNow(toDto_now(entity, context));
		dto.setAmount(toDto_amount(entity, context));
		dto.setReceipt(toDto_receipt(entity, context));
		dto.setCardTypeID(toDto_cardTypeID(entity, context));
		dto.setRegisterdrawer(toDto_registerdrawer(entity, context));
		dto.setSignatureBitmap(toDto_signatureBitmap(entity, context));
	}

	/**
	 * Steps run in a fixed order: context check, registration of entity and mapping root,
	 * inherited fields, scalars, then references and collections interleaved. Registration comes
	 * first because the nested mappers called below receive the same context and may look this
	 * payment up by its hash.
	 */
	public void mapToEntity(CashPaymentDto dto, CashPayment entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);		
		
		// amount is a boxed Double, so a null amount on the dto becomes null on the entity;
		// cardTypeID is a primitive int and is always set.
		entity.setNow(toEntity_now(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		entity.setReceipt(toEntity_receipt(dto, entity, context));
		entity.setCardTypeID(toEntity_cardTypeID(dto, entity, context));
		entity.setRegisterdrawer(toEntity_registerdrawer(dto, entity, context));
		// Each resolved flag guards its setter: an unresolved reference leaves the entity's
		// existing value alone, while a resolved but null reference clears it.
		if(dto.is$$slipResolved()) {
			entity.setSlip(toEntity_slip(dto, entity, context));
		}
		
		if(dto.is$$methodOfPaymentResolved()) {
			entity.setMethodOfPayment(toEntity_methodOfPayment(dto, entity, context));
		}
		
		if(dto.is$$drawerResolved()) {
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		}
		
		if(dto.is$$curencyResolved()) {
			entity.setCurency(toEntity_curency(dto, entity, context));
		}
		
		// The collection methods return null and that result is ignored; they change the entity's
		// lists through callbacks instead.
		toEntity_extData(dto, entity, context);
			
		toEntity_penData(dto, entity, context);
			
		entity.setSignatureBitmap(toEntity_signatureBitmap(dto, entity, context));
		// close is a single CashDrawerSum, separate from the closecount collection of the same
		// type that is merged next.
		if(dto.is$$closeResolved()) {
			entity.setClose(toEntity_close(dto, entity, context));
		}
		
		toEntity_closecount(dto, entity, context);
			
		if(dto.is$$terminalDataResolved()) {
			entity.setTerminalData(toEntity_terminalData(dto, entity, context));
		}
		
	}

	protected Date toDto_now(CashPayment in, MappingContext context){
		return in.getNow();
	}
	
	protected Date toEntity_now(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		return in.getNow();
	}
	
	protected Double toDto_amount(CashPayment in, MappingContext context){
		return in.getAmount();
	}
	
	protected Double toEntity_amount(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		return in.getAmount();
	}
	
	protected String toDto_receipt(CashPayment in, MappingContext context){
		return in.getReceipt();
	}
	
	protected String toEntity_receipt(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		return in.getReceipt();
	}
	
	protected int toDto_cardTypeID(CashPayment in, MappingContext context){
		return in.getCardTypeID();
	}
	
	protected int toEntity_cardTypeID(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		return in.getCardTypeID();
	}
	
	/**
	 * registerdrawer is a plain String copied directly, unlike the drawer reference, which is
	 * resolved to a CashRegisterDrawers entity.
	 */
	protected String toDto_registerdrawer(CashPayment in, MappingContext context){
		return in.getRegisterdrawer();
	}
	
	protected String toEntity_registerdrawer(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		return in.getRegisterdrawer();
	}
	
	/**
	 * Resolves the slip dto. A context hit is returned as is, a database hit by id is cached and
	 * then returned unchanged, and only a new CashSlip is filled from the dto by its mapper.
	 */
	protected CashSlip toEntity_slip(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
	
		if(in.getSlip() != null){
			// Using the dto's runtime class lets a CashSlipDto subclass map through its own
			// registered mapper.
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashSlip entity = null;
			// try to find entity in context
			entity = (CashSlip) context.get(mapper.createEntityHash(in.getSlip()));
			// A context hit means this slip was already registered during this mapping run, so it
			// is reused without another query or remapping.
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
			// Example: if two payments mapped with one context reference a slip with the same id,
			// the first finds it in the database and registers it, and the second gets it from the
			// context without a query.
			if(entity != null){
				context.register(mapper.createEntityHash(in.getSlip()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getSlip(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * The payment method uses the same three steps: context, entity manager by id, then a new
	 * entity mapped with the shared context.
	 */
	protected CashPaymentMethod toEntity_methodOfPayment(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
	
		if(in.getMethodOfPayment() != null){
			IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(in.getMethodOfPayment().getClass(), CashPaymentMethod.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashPaymentMethod entity = null;
			// try to find entity in context
			entity = (CashPaymentMethod) context.get(mapper.createEntityHash(in.getMethodOfPayment()));
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (CashPaymentMethod) context.findEntityByEntityManager(CashPaymentMethod.class, in.getMethodOfPayment().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getMethodOfPayment()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getMethodOfPayment(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * The drawer is resolved like the slip and yields a CashRegisterDrawers entity, separate from
	 * the registerdrawer string.
	 */
	protected CashRegisterDrawers toEntity_drawer(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
	
		if(in.getDrawer() != null){
			IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(in.getDrawer().getClass(), CashRegisterDrawers.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashRegisterDrawers entity = null;
			// try to find entity in context
			entity = (CashRegisterDrawers) context.get(mapper.createEntityHash(in.getDrawer()));
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (CashRegisterDrawers) context.findEntityByEntityManager(CashRegisterDrawers.class, in.getDrawer().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Resolves the curency reference to a Currency entity in the same order: context, database,
	 * then creation.
	 */
	protected Currency toEntity_curency(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
	
		if(in.getCurency() != null){
			IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurency().getClass(), Currency.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			Currency entity = null;
			// try to find entity in context
			entity = (Currency) context.get(mapper.createEntityHash(in.getCurency()));
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (Currency) context.findEntityByEntityManager(Currency.class, in.getCurency().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getCurency()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getCurency(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected List<CashPaymentExtDataDto> toDto_extData(CashPayment in, MappingContext context){		return null;
	}
	
	/**
	 * The mapper is looked up by fixed DTO and entity classes, not by each child's runtime class.
	 * The check runs before the list is read, so a missing mapper throws even when the dto has no
	 * extData list.
	 */
	protected List<CashPaymentExtData> toEntity_extData(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		IMapper<CashPaymentExtDataDto, CashPaymentExtData> mapper = getToEntityMapper(CashPaymentExtDataDto.class, CashPaymentExtData.class);
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The internal list is cast to IEntityMappingList; a list of any other type fails here
		// with ClassCastException.
		IEntityMappingList<CashPaymentExtDataDto> childsList = (IEntityMappingList<CashPaymentExtDataDto>) in.internalGetExtData();
		// A null internal list means no extData changes are applied, and the entity's existing
		// children stay as they are.
		if(childsList != null){
			// The work goes to the mapping list, which gets the mapper and two callbacks: entities
			// passed to the first are added with addToExtData, and those passed to the second are
			// removed with internalRemoveFromExtData.
			childsList.mapToEntity(
				mapper,
				(child) -> parentEntity.addToExtData((CashPaymentExtData) child),
				(child) -> parentEntity.internalRemoveFromExtData((CashPaymentExtData) child));
		}
		// Always returns null; mapToEntity does not use the result.
		return null;	}
	
	protected List<CashPaymentPenDataDto> toDto_penData(CashPayment in, MappingContext context){		return null;
	}
	
	/**
	 * penData follows the extData pattern: a fixed-class mapper, a cast internal list, and add and
	 * remove callbacks on the parent; a null list leaves penData unchanged.
	 */
	protected List<CashPaymentPenData> toEntity_penData(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		IMapper<CashPaymentPenDataDto, CashPaymentPenData> mapper = getToEntityMapper(CashPaymentPenDataDto.class, CashPaymentPenData.class);
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashPaymentPenDataDto> childsList = (IEntityMappingList<CashPaymentPenDataDto>) in.internalGetPenData();
		if(childsList != null){
			childsList.mapToEntity(
				mapper,
				(child) -> parentEntity.addToPenData((CashPaymentPenData) child),
				(child) -> parentEntity.internalRemoveFromPenData((CashPaymentPenData) child));
		}
		return null;	}
	
	protected String toDto_signatureBitmap(CashPayment in, MappingContext context){
		return in.getSignatureBitmap();
	}
	
	protected String toEntity_signatureBitmap(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		return in.getSignatureBitmap();
	}
	
	/**
	 * Resolves the single close reference; as with the other references, a database hit is
	 * returned without copying the dto's values onto it.
	 */
	protected CashDrawerSum toEntity_close(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
	
		if(in.getClose() != null){
			IMapper<CashDrawerSumDto, CashDrawerSum> mapper = getToEntityMapper(in.getClose().getClass(), CashDrawerSum.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashDrawerSum entity = null;
			// try to find entity in context
			entity = (CashDrawerSum) context.get(mapper.createEntityHash(in.getClose()));
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (CashDrawerSum) context.findEntityByEntityManager(CashDrawerSum.class, in.getClose().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getClose()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getClose(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected List<CashDrawerSumDto> toDto_closecount(CashPayment in, MappingContext context){		return null;
	}
	
	/**
	 * Merges closecount children through addToClosecount and internalRemoveFromClosecount, using
	 * the same mapper classes as the single close reference but registering nothing itself.
	 */
	protected List<CashDrawerSum> toEntity_closecount(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
		IMapper<CashDrawerSumDto, CashDrawerSum> mapper = getToEntityMapper(CashDrawerSumDto.class, CashDrawerSum.class);
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerSumDto> childsList = (IEntityMappingList<CashDrawerSumDto>) in.internalGetClosecount();
		if(childsList != null){
			childsList.mapToEntity(
				mapper,
				(child) -> parentEntity.addToClosecount((CashDrawerSum) child),
				(child) -> parentEntity.internalRemoveFromClosecount((CashDrawerSum) child));
		}
		return null;	}
	
	/**
	 * Terminal data is resolved in the same order; a null terminalData dto yields null, which
	 * clears the entity's terminal data when the dto marks it resolved.
	 */
	protected CashPaymentTermData toEntity_terminalData(CashPaymentDto in, CashPayment parentEntity, MappingContext context){
	
		if(in.getTerminalData() != null){
			IMapper<CashPaymentTermDataDto, CashPaymentTermData> mapper = getToEntityMapper(in.getTerminalData().getClass(), CashPaymentTermData.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashPaymentTermData entity = null;
			// try to find entity in context
			entity = (CashPaymentTermData) context.get(mapper.createEntityHash(in.getTerminalData()));
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (CashPaymentTermData) context.findEntityByEntityManager(CashPaymentTermData.class, in.getTerminalData().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getTerminalData()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getTerminalData(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * mapToEntity registers the payment under createEntityHash, the same class-plus-id scheme the
	 * resolution methods above use, through their own mappers, for their entity types.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPaymentDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPayment.class, in);
	}

}
