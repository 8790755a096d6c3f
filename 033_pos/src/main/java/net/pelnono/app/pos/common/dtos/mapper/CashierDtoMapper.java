/*
 * Converts cashier records between the persistence entity Cashier and the transfer object
 * CashierDto, in both directions, through a shared MappingContext. mapToDTO copies only the scalar
 * fields. mapToEntity copies the same fields back, then reconciles four child collections and the
 * single drawer reference on the entity. Each direction first registers its target in the context
 * under a hash key, so later lookups during the same mapping run find that object instead of
 * building a second copy. Both public mapping methods require a non-null context and throw
 * IllegalArgumentException without one.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.Cashier;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Mapper between Cashier entities and CashierDto objects.
 */
public class CashierDtoMapper<DTO extends CashierDto, ENTITY extends Cashier>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Returns a plain Cashier as the empty target for mapToEntity, whatever ENTITY the mapper was
	 * declared with.
	 */
	@Override
	public Cashier createEntity() {
		return new Cashier();
	}

	/**
	 * Returns a plain CashierDto as the empty target for mapToDTO.
	 */
	@Override
	public CashierDto createDto() {
		return new CashierDto();
	}

	/**
	 * Fills an existing DTO from an entity. It sets no collection and no drawer reference; the
	 * toDto_ collection helpers below are not called from here.
	 */
	@Override
	public void mapToDTO(CashierDto dto, Cashier in,
			MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// dto.initialize runs before the DTO is registered and before any field is written.
		dto.initialize(in);
		// The DTO is keyed by createDtoHash of the entity, so a nested mapping in the same context
		// that meets this cashier again can get this DTO back instead of recursing.
		context.register(createDtoHash(in), dto);
	
		// Inherited fields are mapped by the base mapper before the cashier-specific ones. The
		// setters after it then overwrite nothing the base set, since they touch only Cashier's
		// own properties.
		super.mapToDTO(dto, in, context);
		dto.setConvert_unauthorized(toDto_convert_unauthorized(in, context));
		dto.setExternalId(toDto_externalId(in, context));
	
		dto.setName(toDto_name(in, context));
		dto.setFirstName(toDto_firstName(in, context));
		dto.setLastName(toDto_lastName(in, context));
		dto.setPassword(toDto_password(in, context));
		// The permission flags are copied one by one through their toDto_ helpers, so a subclass
		// can change a single flag's mapping by overriding just that helper.
		dto.setReturn_authorized(toDto_return_authorized(in, context));
		dto.setNegate_authorized(toDto_negate_authorized(in, context));
		dto.setRevert_authorized(toDto_revert_authorized(in, context));
		dto.setDrawer_authorized(toDto_drawer_authorized(in, context));
		dto.setPricing_authorized(toDto_pricing_authorized(in, context));
		dto.setPrice_authorized(toDto_price_authorized(in, context));
		dto.setPricelim_authorized(toDto_pricelim_authorized(in, context));
		dto.setRebate_authorized(toDto_rebate_authorized(in, context));
		dto.setAuthorizing_authorized(toDto_authorizing_authorized(in, context));
		dto.setX_total_authorized(toDto_x_total_authorized(in, context));
		dto.setX_single_authorized(toDto_x_single_authorized(in, context));
		dto.setMulticlose_authorized(toDto_multiclose_authorized(in, context));
		dto.setDeposit_authorized(toDto_deposit_authorized(in, context));
		dto.setWithdrawal_authorized(toDto_withdrawal_authorized(in, context));
		dto.setClaims_authorized(toDto_claims_authorized(in, context));
		dto.setRefund_authorized(toDto_refund_authorized(in, context));
		dto.setInvert_authorized(toDto_invert_authorized(in, context));
		dto.setCloseAtPos(toDto_closeAtPos(in, context));
		dto.setMethod_authorized(toDto_method_authorized(in, context));
		dto.setCredit_authorized(toDto_credit_authorized(in, context));
		dto.setUndeposit_authorized(toDto_undeposit_authorized(in, context));
		dto.setCancel_authorized(toDto_cancel_authorized(in, context));
		dto.setResume_authorized(toDto_resume_authorized(in, context));
		dto.setOriginal_authorized(toDto_original_authorized(in, context));
		dto.setEndshift_authorized(toDto_endshift_authorized(in, context));
		
	}

	/**
	 * Writes DTO state into the given entity in a fixed order: registration, inherited fields,
	 * scalar fields, the drawers, registerdrawers and cashierdrawers collections, the drawer
	 * reference, and last the analizedSlips collection.
	 */
	@Override
	public void mapToEntity(CashierDto dto,
			Cashier in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// The entity is registered under a key computed from the DTO, with createEntityHash.
		// toEntity_drawer uses the same kind of key, mapper.createEntityHash(dto.getDrawer()), to
		// find entities already produced in this context.
		context.register(createEntityHash(dto), in);
		// The DTO is also recorded as a mapping root under the same key, alongside the entity
		// registered just before.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		// Scalar fields go first, so they are already set on the entity when the collection
		// callbacks below hand it to child objects.
		in.setConvert_unauthorized(toEntity_convert_unauthorized(dto, in, context));
		in.setExternalId(toEntity_externalId(dto, in, context));

		in.setName(toEntity_name(dto, in, context));
		in.setFirstName(toEntity_firstName(dto, in, context));
		in.setLastName(toEntity_lastName(dto, in, context));
		in.setPassword(toEntity_password(dto, in, context));
		in.setReturn_authorized(toEntity_return_authorized(dto, in, context));
		in.setNegate_authorized(toEntity_negate_authorized(dto, in, context));
		in.setRevert_authorized(toEntity_revert_authorized(dto, in, context));
		in.setDrawer_authorized(toEntity_drawer_authorized(dto, in, context));
		in.setPricing_authorized(toEntity_pricing_authorized(dto, in, context));
		in.setPrice_authorized(toEntity_price_authorized(dto, in, context));
		in.setPricelim_authorized(toEntity_pricelim_authorized(dto, in, context));
		in.setRebate_authorized(toEntity_rebate_authorized(dto, in, context));
		in.setAuthorizing_authorized(toEntity_authorizing_authorized(dto, in, context));
		in.setX_total_authorized(toEntity_x_total_authorized(dto, in, context));
		in.setX_single_authorized(toEntity_x_single_authorized(dto, in, context));
		in.setMulticlose_authorized(toEntity_multiclose_authorized(dto, in, context));
		in.setDeposit_authorized(toEntity_deposit_authorized(dto, in, context));
		in.setWithdrawal_authorized(toEntity_withdrawal_authorized(dto, in, context));
		in.setClaims_authorized(toEntity_claims_authorized(dto, in, context));
		in.setRefund_authorized(toEntity_refund_authorized(dto, in, context));
		in.setInvert_authorized(toEntity_invert_authorized(dto, in, context));
		in.setCloseAtPos(toEntity_closeAtPos(dto, in, context));
		in.setMethod_authorized(toEntity_method_authorized(dto, in, context));
		in.setCredit_authorized(toEntity_credit_authorized(dto, in, context));
		in.setUndeposit_authorized(toEntity_undeposit_authorized(dto, in, context));
		in.setCancel_authorized(toEntity_cancel_authorized(dto, in, context));
		in.setResume_authorized(toEntity_resume_authorized(dto, in, context));
		in.setOriginal_authorized(toEntity_original_authorized(dto, in, context));
		in.setEndshift_authorized(toEntity_endshift_authorized(dto, in, context));
		
		// Each collection helper needs a registered mapper for its child type and throws
		// IllegalStateException if it finds none. One missing child mapper therefore aborts the
		// whole mapping after the scalar fields have already been written.
		toEntity_drawers(dto, in, context);
		toEntity_registerdrawers(dto, in, context);
		toEntity_cashierdrawers(dto, in, context);

		// The drawer is assigned only when the DTO reports it as resolved. Otherwise the entity
		// keeps whatever drawer it had, and an unresolved reference in the DTO neither replaces it
		// nor clears it.
		if (dto.is$$drawerResolved()) {
			// When resolved, a null drawer in the DTO makes toEntity_drawer return null, so the
			// entity's drawer is cleared.
			in.setDrawer(toEntity_drawer(dto, in, context));
		}

		
		toEntity_analizedSlips(dto, in, context);

	}

	// mappings for CashierDto
	protected String toDto_name(Cashier in, MappingContext context) {
		// Plain pass-through with no conversion. Like every per-field helper, it is protected so a
		// subclass can override one field's mapping.
		return in.getName();
	}

	/**
	 * The parentEntity and context parameters are unused here. They exist so an override can look
	 * at the target entity or the context.
	 */
	protected String toEntity_name(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getName();
	}
		
	protected String toDto_firstName(Cashier in, MappingContext context) {
		return in.getFirstName();
	}

	protected String toEntity_firstName(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getFirstName();
	}
		
	protected String toDto_lastName(Cashier in, MappingContext context) {
		return in.getLastName();
	}

	protected String toEntity_lastName(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getLastName();
	}
		
	protected String toDto_password(Cashier in, MappingContext context) {
		// The value is copied unchanged in both directions; no transformation is applied in this
		// mapper.
		return in.getPassword();
	}

	protected String toEntity_password(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getPassword();
	}
		
	/**
	 * Boolean permission helpers return primitives, so the getters' values are unboxed here if
	 * they are wrapper types.
	 */
	protected boolean toDto_return_authorized(Cashier in, MappingContext context) {
		return in.getReturn_authorized();
	}

	protected boolean toEntity_return_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getReturn_authorized();
	}
		
	protected boolean toDto_negate_authorized(Cashier in, MappingContext context) {
		return in.getNegate_authorized();
	}

	protected boolean toEntity_negate_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getNegate_authorized();
	}
		
	protected boolean toDto_revert_authorized(Cashier in, MappingContext context) {
		return in.getRevert_authorized();
	}

	protected boolean toEntity_revert_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getRevert_authorized();
	}
		
	protected boolean toDto_drawer_authorized(Cashier in, MappingContext context) {
		return in.getDrawer_authorized();
	}

	protected boolean toEntity_drawer_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getDrawer_authorized();
	}
		
	protected boolean toDto_pricing_authorized(Cashier in, MappingContext context) {
		return in.getPricing_authorized();
	}

	protected boolean toEntity_pricing_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getPricing_authorized();
	}
		
	protected boolean toDto_price_authorized(Cashier in, MappingContext context) {
		return in.getPrice_authorized();
	}

	protected boolean toEntity_price_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getPrice_authorized();
	}
		
	/**
	 * Unlike the neighbouring flags, this one is a double, copied as-is in both directions.
	 */
	protected double toDto_pricelim_authorized(Cashier in, MappingContext context) {
		return in.getPricelim_authorized();
	}

	protected double toEntity_pricelim_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		// Returns the DTO's double unchanged; no rounding or range check is done here.
		return in.getPricelim_authorized();
	}
		
	protected boolean toDto_rebate_authorized(Cashier in, MappingContext context) {
		return in.getRebate_authorized();
	}

	protected boolean toEntity_rebate_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getRebate_authorized();
	}
		
	protected boolean toDto_authorizing_authorized(Cashier in, MappingContext context) {
		return in.getAuthorizing_authorized();
	}

	protected boolean toEntity_authorizing_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getAuthorizing_authorized();
	}
		
	protected boolean toDto_x_total_authorized(Cashier in, MappingContext context) {
		return in.getX_total_authorized();
	}

	protected boolean toEntity_x_total_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getX_total_authorized();
	}
		
	protected boolean toDto_x_single_authorized(Cashier in, MappingContext context) {
		return in.getX_single_authorized();
	}

	protected boolean toEntity_x_single_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getX_single_authorized();
	}
		
	protected boolean toDto_multiclose_authorized(Cashier in, MappingContext context) {
		return in.getMulticlose_authorized();
	}

	protected boolean toEntity_multiclose_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getMulticlose_authorized();
	}
		
	protected boolean toDto_deposit_authorized(Cashier in, MappingContext context) {
		return in.getDeposit_authorized();
	}

	protected boolean toEntity_deposit_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getDeposit_authorized();
	}
		
	protected boolean toDto_withdrawal_authorized(Cashier in, MappingContext context) {
		return in.getWithdrawal_authorized();
	}

	protected boolean toEntity_withdrawal_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getWithdrawal_authorized();
	}
		
	protected boolean toDto_claims_authorized(Cashier in, MappingContext context) {
		return in.getClaims_authorized();
	}

	protected boolean toEntity_claims_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getClaims_authorized();
	}
		
	protected boolean toDto_refund_authorized(Cashier in, MappingContext context) {
		return in.getRefund_authorized();
	}

	protected boolean toEntity_refund_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getRefund_authorized();
	}
		
	protected boolean toDto_invert_authorized(Cashier in, MappingContext context) {
		return in.getInvert_authorized();
	}

	protected boolean toEntity_invert_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getInvert_authorized();
	}
		
	/**
	 * closeAtPos is mapped with the same boolean pass-through as the permission flags.
	 */
	protected boolean toDto_closeAtPos(Cashier in, MappingContext context) {
		return in.getCloseAtPos();
	}

	protected boolean toEntity_closeAtPos(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getCloseAtPos();
	}
		
	/**
	 * Also a double rather than a boolean, mapped without conversion.
	 */
	protected double toDto_method_authorized(Cashier in, MappingContext context) {
		return in.getMethod_authorized();
	}

	protected double toEntity_method_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getMethod_authorized();
	}
		
	protected boolean toDto_credit_authorized(Cashier in, MappingContext context) {
		return in.getCredit_authorized();
	}

	protected boolean toEntity_credit_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getCredit_authorized();
	}
		
	protected boolean toDto_undeposit_authorized(Cashier in, MappingContext context) {
		return in.getUndeposit_authorized();
	}

	protected boolean toEntity_undeposit_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getUndeposit_authorized();
	}
		
	protected boolean toDto_cancel_authorized(Cashier in, MappingContext context) {
		return in.getCancel_authorized();
	}

	protected boolean toEntity_cancel_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getCancel_authorized();
	}
		
	protected boolean toDto_resume_authorized(Cashier in, MappingContext context) {
		return in.getResume_authorized();
	}

	protected boolean toEntity_resume_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getResume_authorized();
	}
		
	protected boolean toDto_original_authorized(Cashier in, MappingContext context) {
		return in.getOriginal_authorized();
	}

	protected boolean toEntity_original_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getOriginal_authorized();
	}
		
	protected boolean toDto_endshift_authorized(Cashier in, MappingContext context) {
		return in.getEndshift_authorized();
	}

	protected boolean toEntity_endshift_authorized(CashierDto in, Cashier parentEntity,
			MappingContext context) {
		return in.getEndshift_authorized();
	}
		
			
	/**
	 * mapToDTO never calls this, so overriding it alone has no effect on DTO creation.
	 */
	protected List<CashDrawerDto> toDto_drawers(Cashier in, MappingContext context) {
		// child collections are not mapped to the DTO
		return null;
	}

	/**
	 * Pushes changes recorded on the DTO's drawers list into the entity. The list is cast to
	 * IEntityMappingList, whose mapToEntity maps each child DTO with the CashDrawer mapper and
	 * calls back to add to, or remove from, the entity's collection.
	 */
	protected List<CashDrawer> toEntity_drawers(
		CashierDto dtoThis, Cashier parentEntity,
		MappingContext context) {
		// The child mapper is looked up by the fixed classes CashDrawerDto and CashDrawer, so
		// every element goes through the same mapper.
		IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(
			CashDrawerDto.class, CashDrawer.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The cast assumes internalGetDrawers returns an IEntityMappingList; any other list type
		// fails here with ClassCastException.
		IEntityMappingList<CashDrawerDto> childsList = (IEntityMappingList<CashDrawerDto>) dtoThis.internalGetDrawers();
		// A null list means the DTO carries no collection state, and the entity's drawers stay
		// untouched.
		if(childsList != null) {
			childsList.mapToEntity(mapper, 
				item -> ((Cashier)parentEntity).addToDrawers(((CashDrawer) item)), 
				item -> ((Cashier)parentEntity).internalRemoveFromDrawers(((CashDrawer) item)));
		}
		// Always null; mapToEntity ignores the return value because the entity is changed in place
		// through the callbacks.
		return null;
	}

	protected List<CashRegisterDrawersDto> toDto_registerdrawers(Cashier in, MappingContext context) {
		// child collections are not mapped to the DTO
		return null;
	}

	/**
	 * Same reconcile pattern as toEntity_drawers, applied to the registerdrawers collection with
	 * the CashRegisterDrawers mapper.
	 */
	protected List<CashRegisterDrawers> toEntity_registerdrawers(
		CashierDto dtoThis, Cashier parentEntity,
		MappingContext context) {
		IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(
			CashRegisterDrawersDto.class, CashRegisterDrawers.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashRegisterDrawersDto> childsList = (IEntityMappingList<CashRegisterDrawersDto>) dtoThis.internalGetRegisterdrawers();
		if(childsList != null) {
			childsList.mapToEntity(mapper, 
				item -> ((Cashier)parentEntity).addToRegisterdrawers(((CashRegisterDrawers) item)), 
				item -> ((Cashier)parentEntity).internalRemoveFromRegisterdrawers(((CashRegisterDrawers) item)));
		}
		return null;
	}

	protected List<CashDrawerCashierDto> toDto_cashierdrawers(Cashier in, MappingContext context) {
		// child collections are not mapped to the DTO
		return null;
	}

	/**
	 * Same reconcile pattern, applied to the cashierdrawers collection with the CashDrawerCashier
	 * mapper.
	 */
	protected List<CashDrawerCashier> toEntity_cashierdrawers(
		CashierDto dtoThis, Cashier parentEntity,
		MappingContext context) {
		IMapper<CashDrawerCashierDto, CashDrawerCashier> mapper = getToEntityMapper(
			CashDrawerCashierDto.class, CashDrawerCashier.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashDrawerCashierDto> childsList = (IEntityMappingList<CashDrawerCashierDto>) dtoThis.internalGetCashierdrawers();
		if(childsList != null) {
			childsList.mapToEntity(mapper, 
				item -> ((Cashier)parentEntity).addToCashierdrawers(((CashDrawerCashier) item)), 
				item -> ((Cashier)parentEntity).internalRemoveFromCashierdrawers(((CashDrawerCashier) item)));
		}
		return null;
	}

	/**
	 * Turns the DTO's single drawer reference into a CashDrawer entity, trying in turn the
	 * context, then the entity manager, then a new instance. It returns null when the DTO has no
	 * drawer.
	 */
	protected CashDrawer toEntity_drawer(
		CashierDto dto,	Cashier parentEntity,
		MappingContext context) {
		if(dto.getDrawer() != null) {
			// The mapper is chosen by the drawer DTO's runtime class, so a subclass of
			// CashDrawerDto gets its own mapper when one is registered.
			IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(
				dto.getDrawer().getClass(),	CashDrawer.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawer entity = null;
			
			// 1. find the entity in the context map 
			entity = (CashDrawer) context.get(mapper.createEntityHash(dto.getDrawer()));
			if (entity != null) {
				return entity;
			}
			
			// 2. if we have an id, search for that entity in the entity manager
			entity = (CashDrawer) context.findEntityByEntityManager(CashDrawer.class, dto.getDrawer().getId());
			if (entity != null) {
				// Registering the found entity means the next reference to the same drawer in this
				// context is served by step 1 instead of another lookup.
				context.register(mapper.createEntityHash(dto.getDrawer()), entity);
				return entity;
			}	
			
			// 3. create a new instance
			entity = (CashDrawer) mapper.createEntity();
			mapper.mapToEntity(dto.getDrawer(), entity, context);
			return entity;
	
		}
		return null;
	}
	

	protected List<AnalizedSlipDto> toDto_analizedSlips(Cashier in, MappingContext context) {
		// child collections are not mapped to the DTO
		return null;
	}

	/**
	 * Same reconcile pattern, applied to analizedSlips. It runs after the drawer is assigned, as
	 * the last step of mapToEntity.
	 */
	protected List<AnalizedSlip> toEntity_analizedSlips(
		CashierDto dtoThis, Cashier parentEntity,
		MappingContext context) {
		IMapper<AnalizedSlipDto, AnalizedSlip> mapper = getToEntityMapper(
			AnalizedSlipDto.class, AnalizedSlip.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<AnalizedSlipDto> childsList = (IEntityMappingList<AnalizedSlipDto>) dtoThis.internalGetAnalizedSlips();
		if(childsList != null) {
			childsList.mapToEntity(mapper, 
				item -> ((Cashier)parentEntity).addToAnalizedSlips(((AnalizedSlip) item)), 
				item -> ((Cashier)parentEntity).internalRemoveFromAnalizedSlips(((AnalizedSlip) item)));
		}
		return null;
	}

	/**
	 * This flag is copied in mapToDTO and mapToEntity right after the inherited fields, before the
	 * other flags, but is otherwise mapped like them.
	 */
	protected boolean toDto_convert_unauthorized(Cashier in, MappingContext context) {
		return in.getConvert_unauthorized();
	}

	protected boolean toEntity_convert_unauthorized(CashierDto in, Cashier parentEntity, MappingContext context) {
		return in.getConvert_unauthorized();
	}

	/**
	 * externalId is a String pass-through, set second in both mapping methods.
	 */
	protected String toDto_externalId(Cashier in, MappingContext context) {
		return in.getExternalId();
	}

	protected String toEntity_externalId(CashierDto in, Cashier parentEntity, MappingContext context) {
		return in.getExternalId();
	}

	/**
	 * The key is built from CashierDto.class and the given object through HashUtil. mapToDTO
	 * passes the entity, so the DTO is stored under a key derived from its source entity.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashierDto.class, in);
	}
	/**
	 * Same scheme with Cashier.class. mapToEntity passes the DTO, so the entity is stored under a
	 * key derived from its source DTO, which matches how toEntity_drawer builds its lookup keys.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Cashier.class, in);
	}
}
