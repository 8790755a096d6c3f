/*
 * Copies a cash register between its persistence entity and its transfer object in both
 * directions, with every step sharing one MappingContext that caches already-mapped objects by
 * hash key. Each direction first checks the context, registers the target object under the
 * source's hash, and lets the base mapper fill the inherited fields. It then copies the scalar
 * fields one to one. The single references terminal and store are handed to mappers looked up by
 * class, reusing any object the context already holds. The child lists slips, drawers, texts,
 * payment methods and selections are only written in the entity direction, by passing callbacks to
 * the DTO's own mapping lists.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDto;
import net.pelnono.app.pos.backoffice.dtos.CashSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.backoffice.dtos.CashTerminalDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.entities.CashPaymentMethod;
import net.pelnono.app.pos.backoffice.entities.CashRegister;
import net.pelnono.app.pos.backoffice.entities.CashRegisterDrawers;
import net.pelnono.app.pos.backoffice.entities.CashSelection;
import net.pelnono.app.pos.backoffice.entities.CashSlip;
import net.pelnono.app.pos.backoffice.entities.CashSlipParameter;
import net.pelnono.app.pos.backoffice.entities.CashTerminal;
import net.pelnono.app.pos.backoffice.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashRegisterDtoMapper<DTO extends CashRegisterDto, ENTITY extends CashRegister> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Factory used by callers of the IMapper contract to get a blank entity before calling
	 * mapToEntity; it returns a plain CashRegister even when ENTITY is a subtype.
	 */
	@Override
	public CashRegister createEntity() {
		return new CashRegister();
	}
	
	/**
	 * Like createEntity, returns a plain CashRegisterDto regardless of the DTO type parameter.
	 */
	@Override
	public CashRegisterDto createDto() {
		return new CashRegisterDto();
	}	
	
	@Override
	public void mapToDTO(DTO dto, ENTITY in, MappingContext context) {
		// A null context is rejected up front, since every later step reads or writes the
		// context's cache.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// register the incoming entity tree node
		context.register(createDtoHash(in), dto);
		
		super.mapToDTO(dto, in, context);

		// map the simple fields
		dto.setNum(toDto_num(in, context));
		dto.setIp(toDto_ip(in, context));
		dto.setLocation(toDto_location(in, context));
		dto.setCurrentDay(toDto_currentDay(in, context));
		// Terminal and store are the only references followed here; the five child lists have
		// toDto_ methods that are never called, so the dto's lists are left as they are.
		dto.setTerminal(toDto_terminal(in, context));
		dto.setPayment_ip(toDto_payment_ip(in, context));
		dto.setPayment_port(toDto_payment_port(in, context));
		dto.setPayment_password(toDto_payment_password(in, context));
		dto.setSystemOperation(toDto_systemOperation(in, context));
		dto.setEcTerminal(toDto_ecTerminal(in, context));
		dto.setSlipPrint(toDto_slipPrint(in, context));
		dto.setStore(toDto_store(in, context));
		dto.setTaxDate(toDto_taxDate(in, context));
		dto.setBackoffice(toDto_backoffice(in, context));
		dto.setShopinshop(toDto_shopinshop(in, context));
		dto.setWholesale(toDto_wholesale(in, context));
		dto.setCleanreceipt(toDto_cleanreceipt(in, context));
		dto.setCleanreceiptdelayed(toDto_cleanreceiptdelayed(in, context));
		dto.setOpenDrawerOnExit(toDto_openDrawerOnExit(in, context));
		dto.setDeleteOfPositions(toDto_deleteOfPositions(in, context));
		dto.setNegateOfPositions(toDto_negateOfPositions(in, context));
		dto.setPluAlphabetic(toDto_pluAlphabetic(in, context));
		dto.setShopsFirst(toDto_shopsFirst(in, context));
		dto.setRemindOpenShops(toDto_remindOpenShops(in, context));
	}
	
	@Override
	public void mapToEntity(DTO dto, ENTITY in, MappingContext context) {
		// Same precondition as mapToDTO.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// register the incoming context node
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, in, context);

		// map the fields from the dto
		in.setNum(toEntity_num(dto, in, context));
		in.setIp(toEntity_ip(dto, in, context));
		in.setLocation(toEntity_location(dto, in, context));
		in.setCurrentDay(toEntity_currentDay(dto, in, context));
		in.setTerminal(toEntity_terminal(dto, in, context));
		in.setPayment_ip(toEntity_payment_ip(dto, in, context));
		in.setPayment_port(toEntity_payment_port(dto, in, context));
		in.setPayment_password(toEntity_payment_password(dto, in, context));
		in.setSystemOperation(toEntity_systemOperation(dto, in, context));
		in.setEcTerminal(toEntity_ecTerminal(dto, in, context));
		in.setSlipPrint(toEntity_slipPrint(dto, in, context));
		// The list helpers return null and attach their children through callbacks, so their
		// results are not assigned.
		toEntity_slips(dto, in, context);
		in.setStore(toEntity_store(dto, in, context));
		in.setTaxDate(toEntity_taxDate(dto, in, context));
		toEntity_drawers(dto, in, context);
		toEntity_texts(dto, in, context);
		toEntity_paymentMethods(dto, in, context);
		in.setBackoffice(toEntity_backoffice(dto, in, context));
		in.setShopinshop(toEntity_shopinshop(dto, in, context));
		in.setWholesale(toEntity_wholesale(dto, in, context));
		toEntity_selections(dto, in, context);
		in.setCleanreceipt(toEntity_cleanreceipt(dto, in, context));
		in.setCleanreceiptdelayed(toEntity_cleanreceiptdelayed(dto, in, context));
		in.setOpenDrawerOnExit(toEntity_openDrawerOnExit(dto, in, context));
		in.setDeleteOfPositions(toEntity_deleteOfPositions(dto, in, context));
		in.setNegateOfPositions(toEntity_negateOfPositions(dto, in, context));
		in.setPluAlphabetic(toEntity_pluAlphabetic(dto, in, context));
		in.setShopsFirst(toEntity_shopsFirst(dto, in, context));
		in.setRemindOpenShops(toEntity_remindOpenShops(dto, in, context));
	}
	
	/**
	 * Scalar mappers in both directions return the source getter unchanged; String and Date values
	 * are passed through as the same references.
	 */
	protected String toDto_num(CashRegister in, MappingContext context) {
		return in.getNum();
	}

	protected String toEntity_num(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNum();
	}
	
	protected String toDto_ip(CashRegister in, MappingContext context) {
		return in.getIp();
	}

	protected String toEntity_ip(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getIp();
	}
	
	protected String toDto_location(CashRegister in, MappingContext context) {
		return in.getLocation();
	}

	protected String toEntity_location(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getLocation();
	}
	
	protected String toDto_currentDay(CashRegister in, MappingContext context) {
		return in.getCurrentDay();
	}

	protected String toEntity_currentDay(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCurrentDay();
	}
	
	/**
	 * Returns null when the register has no terminal. Otherwise it reuses a DTO already cached in
	 * the context, or builds a new one one level deeper.
	 */
	protected CashTerminalDto toDto_terminal(CashRegister in, MappingContext context) {
		if (in.getTerminal() != null) {	
			// The mapper is looked up by the terminal's runtime class, so an entity subclass gets
			// the mapper registered for that subclass. A missing mapper is treated as a
			// configuration error.
			IMapper<CashTerminalDto, CashTerminal> mapper = getToDtoMapper(CashTerminalDto.class, in.getTerminal().getClass());			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashTerminalDto dto = null;			
			dto = context.get(mapper.createDtoHash(in.getTerminal()));			
			if(dto != null) {
				// object is already in the context, just return it. But check if it needs to be refreshed
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getTerminal(), context);
				}
				return dto;
			} else {
				// increaseLevel and decreaseLevel bracket the nested mapping so the context can
				// track how deep the current object lies in the tree. An exception thrown by
				// mapToDTO skips decreaseLevel.
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getTerminal(), context);				
				context.decreaseLevel();
				return dto;
			}
		}
		return null;
	}

	/**
	 * Resolves the referenced terminal in three steps: the object cached in this mapping run, then
	 * the stored entity found by the DTO's id, and finally a new entity filled from the DTO.
	 */
	protected CashTerminal toEntity_terminal(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		if (in.getTerminal() != null) {
			IMapper<CashTerminalDto, CashTerminal> mapper = getToEntityMapper(in.getTerminal().getClass(), CashTerminal.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashTerminal entity = null;	
			entity = context.get(mapper.createEntityHash(in.getTerminal()));
			if(entity != null) {
				return entity;
			}
			
			// The entity manager is searched by the DTO's id. A hit is registered under the DTO's
			// key so later references to the same terminal in this run take the fast path above.
			entity = context.findEntityByEntityManager(
					CashTerminal.class, in.getTerminal().getId());
			
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getTerminal()), entity);
				return entity;
			}
			
			// Only when neither lookup finds anything is a new CashTerminal created and mapped. It
			// is not registered in the context here.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getTerminal(), entity, context);
			return entity;
		}
		return null;
	}	

	protected String toDto_payment_ip(CashRegister in, MappingContext context) {
		return in.getPayment_ip();
	}

	protected String toEntity_payment_ip(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPayment_ip();
	}
	
	/**
	 * The port is a primitive int in both directions, so there is no null case; the value is
	 * copied without a range check.
	 */
	protected int toDto_payment_port(CashRegister in, MappingContext context) {
		return in.getPayment_port();
	}

	protected int toEntity_payment_port(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPayment_port();
	}
	
	/**
	 * Copied verbatim in both directions with no transformation.
	 */
	protected String toDto_payment_password(CashRegister in, MappingContext context) {
		return in.getPayment_password();
	}

	protected String toEntity_payment_password(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPayment_password();
	}
	
	protected String toDto_systemOperation(CashRegister in, MappingContext context) {
		return in.getSystemOperation();
	}

	protected String toEntity_systemOperation(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getSystemOperation();
	}
	
	protected String toDto_ecTerminal(CashRegister in, MappingContext context) {
		return in.getEcTerminal();
	}

	protected String toEntity_ecTerminal(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getEcTerminal();
	}
	
	protected String toDto_slipPrint(CashRegister in, MappingContext context) {
		return in.getSlipPrint();
	}

	protected String toEntity_slipPrint(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getSlipPrint();
	}
	
	/**
	 * Always returns null and mapToDTO does not call it, so slips are never mapped from entity to
	 * DTO by this class.
	 */
	protected List<CashSlipDto> toDto_slips(CashRegister in, MappingContext context) {
		// nothing to do here
		return null;
	}

	/**
	 * The mapper is fetched even before the list is read, so a missing CashSlip mapper fails the
	 * whole mapToEntity call even when the DTO holds no slips.
	 */
	protected List<CashSlip> toEntity_slips(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		// make sure the mapper exists
		IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(CashSlipDto.class, CashSlip.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The cast requires internalGetSlips to return an IEntityMappingList; any other list type
		// throws ClassCastException here.
		IEntityMappingList<CashSlipDto> childsList = (IEntityMappingList<CashSlipDto>) in.internalGetSlips();
		// The list receives the child mapper plus two callbacks that call the parent entity's
		// addToSlips and internalRemoveFromSlips. Which children reach each callback is decided
		// inside the list's mapToEntity.
		childsList.mapToEntity(mapper,
			child -> parentEntity.addToSlips(child),
			child -> parentEntity.internalRemoveFromSlips(child)
		);
		return null;
	}
	
	/**
	 * Same pattern as toDto_terminal: null when there is no store, otherwise a DTO reused from or
	 * built through the context, with the mapper chosen by the store's runtime class.
	 */
	protected MstoreDto toDto_store(CashRegister in, MappingContext context) {
		if (in.getStore() != null) {	
			IMapper<MstoreDto, Mstore> mapper = getToDtoMapper(MstoreDto.class, in.getStore().getClass());			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			MstoreDto dto = null;			
			dto = context.get(mapper.createDtoHash(in.getStore()));			
			if(dto != null) {
				// object is already in the context, just return it. But check if it needs to be refreshed
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getStore(), context);
				}
				return dto;
			} else {
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getStore(), context);				
				context.decreaseLevel();
				return dto;
			}
		}
		return null;
	}

	/**
	 * Same three-step resolution as toEntity_terminal: context cache, then entity-manager lookup
	 * by the DTO's id (registered on a hit), then a new Mstore mapped from the DTO.
	 */
	protected Mstore toEntity_store(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		if (in.getStore() != null) {
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(), Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mstore entity = null;	
			entity = context.get(mapper.createEntityHash(in.getStore()));
			if(entity != null) {
				return entity;
			}
			
			entity = context.findEntityByEntityManager(
					Mstore.class, in.getStore().getId());
			
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}	

	/**
	 * The Date object is shared, not copied, so changing it in place on one side is visible on the
	 * other.
	 */
	protected Date toDto_taxDate(CashRegister in, MappingContext context) {
		return in.getTaxDate();
	}

	protected Date toEntity_taxDate(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getTaxDate();
	}
	
	/**
	 * Never called by mapToDTO; drawers stay unmapped in the DTO direction.
	 */
	protected List<CashRegisterDrawersDto> toDto_drawers(CashRegister in, MappingContext context) {
		// nothing to do here
		return null;
	}

	/**
	 * Drawers follow the same callback scheme as slips, attaching through addToDrawers and
	 * detaching through internalRemoveFromDrawers on the parent entity.
	 */
	protected List<CashRegisterDrawers> toEntity_drawers(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		// make sure the mapper exists
		IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(CashRegisterDrawersDto.class, CashRegisterDrawers.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashRegisterDrawersDto> childsList = (IEntityMappingList<CashRegisterDrawersDto>) in.internalGetDrawers();
		childsList.mapToEntity(mapper,
			child -> parentEntity.addToDrawers(child),
			child -> parentEntity.internalRemoveFromDrawers(child)
		);
		return null;
	}

	/**
	 * Never called by mapToDTO; texts stay unmapped in the DTO direction.
	 */
	protected List<CashSlipParameterDto> toDto_texts(CashRegister in, MappingContext context) {
		// nothing to do here
		return null;
	}

	/**
	 * Texts use the CashSlipParameter mapper and the parent's addToTexts and
	 * internalRemoveFromTexts callbacks, in the same scheme as slips.
	 */
	protected List<CashSlipParameter> toEntity_texts(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		// make sure the mapper exists
		IMapper<CashSlipParameterDto, CashSlipParameter> mapper = getToEntityMapper(CashSlipParameterDto.class, CashSlipParameter.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashSlipParameterDto> childsList = (IEntityMappingList<CashSlipParameterDto>) in.internalGetTexts();
		childsList.mapToEntity(mapper,
			child -> parentEntity.addToTexts(child),
			child -> parentEntity.internalRemoveFromTexts(child)
		);
		return null;
	}

	/**
	 * Never called by mapToDTO; payment methods stay unmapped in the DTO direction.
	 */
	protected List<CashPaymentMethodDto> toDto_paymentMethods(CashRegister in, MappingContext context) {
		// nothing to do here
		return null;
	}

	/**
	 * Payment methods are written through addToPaymentMethods and
	 * internalRemoveFromPaymentMethods, in the same way as the other child lists.
	 */
	protected List<CashPaymentMethod> toEntity_paymentMethods(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		// make sure the mapper exists
		IMapper<CashPaymentMethodDto, CashPaymentMethod> mapper = getToEntityMapper(CashPaymentMethodDto.class, CashPaymentMethod.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashPaymentMethodDto> childsList = (IEntityMappingList<CashPaymentMethodDto>) in.internalGetPaymentMethods();
		childsList.mapToEntity(mapper,
			child -> parentEntity.addToPaymentMethods(child),
			child -> parentEntity.internalRemoveFromPaymentMethods(child)
		);
		return null;
	}
	
	/**
	 * The flags are primitive booleans on both sides, so each one always carries true or false and
	 * none can be null.
	 */
	protected boolean toDto_backoffice(CashRegister in, MappingContext context) {
		return in.getBackoffice();
	}

	protected boolean toEntity_backoffice(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getBackoffice();
	}
	
	protected boolean toDto_shopinshop(CashRegister in, MappingContext context) {
		return in.getShopinshop();
	}

	protected boolean toEntity_shopinshop(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getShopinshop();
	}
	
	protected boolean toDto_wholesale(CashRegister in, MappingContext context) {
		return in.getWholesale();
	}

	protected boolean toEntity_wholesale(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getWholesale();
	}
	
	/**
	 * Never called by mapToDTO; selections stay unmapped in the DTO direction.
	 */
	protected List<CashSelectionDto> toDto_selections(CashRegister in, MappingContext context) {
		// nothing to do here
		return null;
	}

	/**
	 * Selections are written through addToSelections and internalRemoveFromSelections on the
	 * parent entity. A missing CashSelection mapper throws before any selection is touched.
	 */
	protected List<CashSelection> toEntity_selections(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		// make sure the mapper exists
		IMapper<CashSelectionDto, CashSelection> mapper = getToEntityMapper(CashSelectionDto.class, CashSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashSelectionDto> childsList = (IEntityMappingList<CashSelectionDto>) in.internalGetSelections();
		childsList.mapToEntity(mapper,
			child -> parentEntity.addToSelections(child),
			child -> parentEntity.internalRemoveFromSelections(child)
		);
		return null;
	}
	
	protected boolean toDto_cleanreceipt(CashRegister in, MappingContext context) {
		return in.getCleanreceipt();
	}

	protected boolean toEntity_cleanreceipt(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCleanreceipt();
	}
	
	protected boolean toDto_cleanreceiptdelayed(CashRegister in, MappingContext context) {
		return in.getCleanreceiptdelayed();
	}

	protected boolean toEntity_cleanreceiptdelayed(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCleanreceiptdelayed();
	}
	
	protected boolean toDto_openDrawerOnExit(CashRegister in, MappingContext context) {
		return in.getOpenDrawerOnExit();
	}

	protected boolean toEntity_openDrawerOnExit(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getOpenDrawerOnExit();
	}
	
	protected boolean toDto_deleteOfPositions(CashRegister in, MappingContext context) {
		return in.getDeleteOfPositions();
	}

	protected boolean toEntity_deleteOfPositions(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getDeleteOfPositions();
	}
	
	protected boolean toDto_negateOfPositions(CashRegister in, MappingContext context) {
		return in.getNegateOfPositions();
	}

	protected boolean toEntity_negateOfPositions(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNegateOfPositions();
	}
	
	protected boolean toDto_pluAlphabetic(CashRegister in, MappingContext context) {
		return in.getPluAlphabetic();
	}

	protected boolean toEntity_pluAlphabetic(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPluAlphabetic();
	}
	
	protected boolean toDto_shopsFirst(CashRegister in, MappingContext context) {
		return in.getShopsFirst();
	}

	protected boolean toEntity_shopsFirst(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getShopsFirst();
	}
	
	protected boolean toDto_remindOpenShops(CashRegister in, MappingContext context) {
		return in.getRemindOpenShops();
	}

	protected boolean toEntity_remindOpenShops(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getRemindOpenShops();
	}
	

	/**
	 * Builds the context key for DTOs of this type from the CashRegisterDto class and the given
	 * object. mapToDTO calls it with the entity, so the key is computed from the source side.
	 */
	@Override	
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashRegisterDto.class, in);
	}
	
	/**
	 * Counterpart key for entities, built from the CashRegister class. mapToEntity calls it with
	 * the DTO, and toEntity lookups in other mappers follow the same source-side convention.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashRegister.class, in);
	}
}
