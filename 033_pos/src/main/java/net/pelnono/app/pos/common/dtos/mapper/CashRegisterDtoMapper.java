/*
 * Converts a cash-register record between its persistence entity and its transfer object, in both
 * directions, using one shared MappingContext. mapToDTO registers the DTO in the context and then
 * copies the plain fields from entity to DTO: strings, flags, numbers and one enum. mapToEntity
 * registers the target entity and copies the same plain fields back. It replaces each single
 * reference only when the DTO reports it as resolved, and merges each child list into the entity
 * through add and remove callbacks. Each reference is looked up first in the context, then through
 * the entity manager by id, and only then built fresh by the mapper for its type, so objects
 * already met in the same context are reused rather than built again.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.entities.CashRegisterType;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.entities.CashDrawer;
import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashScalesDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.dtos.DepartmentDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PluGroupSetDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceDto;
import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.CashPrinter;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.CashScales;
import net.pelnono.app.pos.common.entities.CashSelection;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipParameter;
import net.pelnono.app.pos.common.entities.CashTerminal;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.PluGroupSet;
import net.pelnono.app.pos.common.entities.RegisterGroup;
import net.pelnono.app.pos.common.entities.SecurityDevice;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

/**
 * Mapper between CashRegister and CashRegisterDto, built on BaseUUIDDtoMapper, whose mapToDTO and
 * mapToEntity are invoked before the fields of this class are set. The generic bounds let
 * subclasses narrow both types, yet the methods here take and create the base types CashRegister
 * and CashRegisterDto. Every per-field hook is protected, so a subclass can override one
 * conversion without rewriting mapToDTO or mapToEntity.
 */
@SuppressWarnings("all")
public class CashRegisterDtoMapper<DTO extends CashRegisterDto, ENTITY extends CashRegister>
		extends net.pelnono.app.pos.common.dtos.mapper.BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Factory used when a new entity is needed; it always returns a fresh, unfilled CashRegister,
	 * even when ENTITY names a subtype.
	 */
	public CashRegister createEntity() {
		return new CashRegister();
	}

	/**
	 * Returns a new, empty CashRegisterDto; its fields are filled later by mapToDTO.
	 */
	public CashRegisterDto createDto() {
		return new CashRegisterDto();
	}

	/**
	 * Copies the entity's plain values into dto. Only strings, flags, numbers and the scales start
	 * mode are set. The reference fields (store, department, terminal, tse, type and the others)
	 * and the child lists are not written by this method, so they stay as dto had them after
	 * initialize.
	 */
	public void mapToDTO(CashRegisterDto dto, CashRegister entity, MappingContext context) {
		// A null context is refused at once, before dto is touched, because registration and every
		// nested lookup depend on it.
		if (context == null)
			throw new IllegalArgumentException("Please pass a context!");
		// initialize receives the entity before any field is set; mapToEntity opens with the same
		// call, so both directions start from the entity.
		dto.initialize(entity);
		// Registering dto under a key computed from the entity before the fields are copied means
		// that a lookup with that key during the rest of this pass, including one from
		// super.mapToDTO, can find this same dto rather than a second copy.
		context.register(createDtoHash(entity), dto);
		// Base-class mapping runs after registration and before any field of this class, so the
		// base part of dto is already filled when the setters below run.
		super.mapToDTO(dto, entity, context);
		// Each setter takes its value from a protected toDto_ hook; to change how one field
		// converts, override that hook instead of this method. The order of these setters carries
		// no dependency, since each hook reads only the entity.
		dto.setAcronym(toDto_acronym(entity, context));
		dto.setAskArchiveId(toDto_askArchiveId(entity, context));
		dto.setAskChangeUsage(toDto_askChangeUsage(entity, context));
		dto.setCloseOnLockout(toDto_closeOnLockout(entity, context));
		dto.setCopyEndOfDay(toDto_copyEndOfDay(entity, context));
		dto.setFieldCaptionType(toDto_fieldCaptionType(entity, context));
		dto.setHorizontalAlignedPreview(toDto_horizontalAlignedPreview(entity, context));
		dto.setLargeShopSelection(toDto_largeShopSelection(entity, context));
		dto.setNoOfDelRep(toDto_noOfDelRep(entity, context));
		dto.setNoOfRep(toDto_noOfRep(entity, context));
		dto.setOpenDrawerForClose(toDto_openDrawerForClose(entity, context));
		dto.setPrintMainOnly(toDto_printMainOnly(entity, context));
		dto.setPrintOnOpenDrawer(toDto_printOnOpenDrawer(entity, context));
		dto.setPrintTerminalTrader(toDto_printTerminalTrader(entity, context));
		dto.setSelfCheck(toDto_selfCheck(entity, context));
		dto.setSmallCustomerNotes(toDto_smallCustomerNotes(entity, context));
		dto.setWidthCustomerList(toDto_widthCustomerList(entity, context));
		dto.setWidthPositionList(toDto_widthPositionList(entity, context));
		dto.setWidthProductList(toDto_widthProductList(entity, context));
		dto.setNum(toDto_num(entity, context));
		dto.setLocation(toDto_location(entity, context));
		dto.setIp(toDto_ip(entity, context));
		dto.setWholesale(toDto_wholesale(entity, context));
		dto.setShopinshop(toDto_shopinshop(entity, context));
		dto.setBackoffice(toDto_backoffice(entity, context));
		// drawer here is a boolean flag. It is distinct from the permanentDrawer reference and
		// from the drawers list, neither of which is set on the DTO by this method.
		dto.setDrawer(toDto_drawer(entity, context));
		dto.setSignaturePad(toDto_signaturePad(entity, context));
		dto.setEpayTerminalId(toDto_epayTerminalId(entity, context));
		dto.setNegateOfPositions(toDto_negateOfPositions(entity, context));
		dto.setForwardedFirst(toDto_forwardedFirst(entity, context));
		dto.setShopsFirst(toDto_shopsFirst(entity, context));
		dto.setEmptiesFirst(toDto_emptiesFirst(entity, context));
		dto.setRemindOpenShops(toDto_remindOpenShops(entity, context));
		dto.setRemarkOpenShops(toDto_remarkOpenShops(entity, context));
		dto.setSkipPrintView(toDto_skipPrintView(entity, context));
		dto.setOpenDrawerOnExit(toDto_openDrawerOnExit(entity, context));
		dto.setOpenDrawerOnStart(toDto_openDrawerOnStart(entity, context));
		dto.setCheckToGo(toDto_checkToGo(entity, context));
		dto.setWeighTotal(toDto_weighTotal(entity, context));
		// This is the only enum field in this method. Its hook translates by constant name and
		// returns null for a null entity value, so an unset mode stays unset.
		dto.setScalesStartMode(toDto_scalesStartMode(entity, context));
		dto.setMaxPrice(toDto_maxPrice(entity, context));
		dto.setMaxQuantity(toDto_maxQuantity(entity, context));
		dto.setInitalQuantity(toDto_initalQuantity(entity, context));
		dto.setCheckBundleMessage(toDto_checkBundleMessage(entity, context));
		dto.setCleanreceipt(toDto_cleanreceipt(entity, context));
		dto.setCleanreceiptdelayed(toDto_cleanreceiptdelayed(entity, context));
		dto.setDeleteOfPositions(toDto_deleteOfPositions(entity, context));
		dto.setPluAlphabetic(toDto_pluAlphabetic(entity, context));
		dto.setCheckOutCustomer(toDto_checkOutCustomer(entity, context));
		dto.setAddressInPayview(toDto_addressInPayview(entity, context));
		dto.setSanBy6all5(toDto_sanBy6all5(entity, context));
		dto.setMixOfPaymentTypes(toDto_mixOfPaymentTypes(entity, context));
		dto.setPrintTerminalReceipt(toDto_printTerminalReceipt(entity, context));
		dto.setPrintIsOptional(toDto_printIsOptional(entity, context));
		dto.setPrintIsLocal(toDto_printIsLocal(entity, context));
		dto.setNameOnBill(toDto_nameOnBill(entity, context));
		dto.setNameOnDelivery(toDto_nameOnDelivery(entity, context));
		dto.setCurrentDay(toDto_currentDay(entity, context));
		dto.setButtonShops(toDto_buttonShops(entity, context));
		dto.setButtonEmpties(toDto_buttonEmpties(entity, context));
		dto.setButtonReturns(toDto_buttonReturns(entity, context));
		dto.setButtonSpezials(toDto_buttonSpezials(entity, context));
		dto.setButtonAllShops(toDto_buttonAllShops(entity, context));
		dto.setButtonSwap(toDto_buttonSwap(entity, context));
		dto.setButtonClaims(toDto_buttonClaims(entity, context));
		dto.setButtonBigTab(toDto_buttonBigTab(entity, context));
		dto.setDkname(toDto_dkname(entity, context));
	}

	/**
	 * Writes the DTO's state into entity. Plain fields are always overwritten. Single references
	 * change only when the DTO marks them resolved. The seven child lists are merged in place
	 * through the entity's add and internal remove methods.
	 */
	public void mapToEntity(CashRegisterDto dto, CashRegister entity, MappingContext context) {
		// Same guard as in mapToDTO: without a context, no registration or reference lookup can
		// run.
		if (context == null)
			throw new IllegalArgumentException("Please pass a context!");
		// As in mapToDTO, initialize is given the entity first, before the entity is registered or
		// filled.
		dto.initialize(entity);
		// The entity is registered under the DTO's entity key before any nested mapping. A child
		// or reference that points back to this cash register during the same pass can then find
		// this entity through context.get instead of creating another.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as the mapping root for that same key; both calls use
		// createEntityHash(dto), so the entity and its root DTO share one key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// Base-class fields are mapped before any field of this class.
		super.mapToEntity(dto, entity, context);
		// Plain values are copied unconditionally: a false flag, a zero number or a null string in
		// the DTO overwrites whatever the entity held.
		entity.setAcronym(toEntity_acronym(dto, entity, context));
		entity.setAskArchiveId(toEntity_askArchiveId(dto, entity, context));
		entity.setAskChangeUsage(toEntity_askChangeUsage(dto, entity, context));
		entity.setCloseOnLockout(toEntity_closeOnLockout(dto, entity, context));
		entity.setCopyEndOfDay(toEntity_copyEndOfDay(dto, entity, context));
		entity.setFieldCaptionType(toEntity_fieldCaptionType(dto, entity, context));
		entity.setHorizontalAlignedPreview(toEntity_horizontalAlignedPreview(dto, entity, context));
		entity.setLargeShopSelection(toEntity_largeShopSelection(dto, entity, context));
		entity.setNoOfDelRep(toEntity_noOfDelRep(dto, entity, context));
		entity.setNoOfRep(toEntity_noOfRep(dto, entity, context));
		entity.setOpenDrawerForClose(toEntity_openDrawerForClose(dto, entity, context));
		// Reference fields are guarded by their resolved flag. When is$$permanentDrawerResolved()
		// is false, the entity keeps its current drawer untouched. When it is true, the entity
		// gets the resolved drawer, or null if the DTO holds none.
		if (dto.is$$permanentDrawerResolved()) {
			entity.setPermanentDrawer(toEntity_permanentDrawer(dto, entity, context));
		}
		entity.setPrintMainOnly(toEntity_printMainOnly(dto, entity, context));
		entity.setPrintOnOpenDrawer(toEntity_printOnOpenDrawer(dto, entity, context));
		entity.setPrintTerminalTrader(toEntity_printTerminalTrader(dto, entity, context));
		// The printing reference follows the same rule: a false flag leaves the entity's printing
		// value as it was rather than clearing it.
		if (dto.is$$printingResolved()) {
			entity.setPrinting(toEntity_printing(dto, entity, context));
		}
		entity.setSelfCheck(toEntity_selfCheck(dto, entity, context));
		entity.setSmallCustomerNotes(toEntity_smallCustomerNotes(dto, entity, context));
		// type is replaced only when its flag is true, so a DTO whose type flag is false cannot
		// wipe the stored type.
		if (dto.is$$typeResolved()) {
			entity.setType(toEntity_type(dto, entity, context));
		}
		entity.setWidthCustomerList(toEntity_widthCustomerList(dto, entity, context));
		entity.setWidthPositionList(toEntity_widthPositionList(dto, entity, context));
		entity.setWidthProductList(toEntity_widthProductList(dto, entity, context));
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setLocation(toEntity_location(dto, entity, context));
		entity.setIp(toEntity_ip(dto, entity, context));
		entity.setWholesale(toEntity_wholesale(dto, entity, context));
		entity.setShopinshop(toEntity_shopinshop(dto, entity, context));
		entity.setBackoffice(toEntity_backoffice(dto, entity, context));
		// store and department are checked separately, so one can be applied while the other is
		// left alone.
		if (dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
		if (dto.is$$departmentResolved()) {
			entity.setDepartment(toEntity_department(dto, entity, context));
		}
		entity.setDrawer(toEntity_drawer(dto, entity, context));
		entity.setSignaturePad(toEntity_signaturePad(dto, entity, context));
		// terminal and tse follow the same resolved-flag rule, and each is resolved through its
		// own mapper.
		if (dto.is$$terminalResolved()) {
			entity.setTerminal(toEntity_terminal(dto, entity, context));
		}
		if (dto.is$$tseResolved()) {
			entity.setTse(toEntity_tse(dto, entity, context));
		}
		entity.setEpayTerminalId(toEntity_epayTerminalId(dto, entity, context));
		entity.setNegateOfPositions(toEntity_negateOfPositions(dto, entity, context));
		entity.setForwardedFirst(toEntity_forwardedFirst(dto, entity, context));
		entity.setShopsFirst(toEntity_shopsFirst(dto, entity, context));
		entity.setEmptiesFirst(toEntity_emptiesFirst(dto, entity, context));
		entity.setRemindOpenShops(toEntity_remindOpenShops(dto, entity, context));
		entity.setRemarkOpenShops(toEntity_remarkOpenShops(dto, entity, context));
		entity.setSkipPrintView(toEntity_skipPrintView(dto, entity, context));
		entity.setOpenDrawerOnExit(toEntity_openDrawerOnExit(dto, entity, context));
		entity.setOpenDrawerOnStart(toEntity_openDrawerOnStart(dto, entity, context));
		entity.setCheckToGo(toEntity_checkToGo(dto, entity, context));
		entity.setWeighTotal(toEntity_weighTotal(dto, entity, context));
		entity.setScalesStartMode(toEntity_scalesStartMode(dto, entity, context));
		entity.setMaxPrice(toEntity_maxPrice(dto, entity, context));
		entity.setMaxQuantity(toEntity_maxQuantity(dto, entity, context));
		entity.setInitalQuantity(toEntity_initalQuantity(dto, entity, context));
		entity.setCheckBundleMessage(toEntity_checkBundleMessage(dto, entity, context));
		entity.setCleanreceipt(toEntity_cleanreceipt(dto, entity, context));
		entity.setCleanreceiptdelayed(toEntity_cleanreceiptdelayed(dto, entity, context));
		entity.setDeleteOfPositions(toEntity_deleteOfPositions(dto, entity, context));
		entity.setPluAlphabetic(toEntity_pluAlphabetic(dto, entity, context));
		entity.setCheckOutCustomer(toEntity_checkOutCustomer(dto, entity, context));
		entity.setAddressInPayview(toEntity_addressInPayview(dto, entity, context));
		entity.setSanBy6all5(toEntity_sanBy6all5(dto, entity, context));
		entity.setMixOfPaymentTypes(toEntity_mixOfPaymentTypes(dto, entity, context));
		entity.setPrintTerminalReceipt(toEntity_printTerminalReceipt(dto, entity, context));
		entity.setPrintIsOptional(toEntity_printIsOptional(dto, entity, context));
		entity.setPrintIsLocal(toEntity_printIsLocal(dto, entity, context));
		entity.setNameOnBill(toEntity_nameOnBill(dto, entity, context));
		entity.setNameOnDelivery(toEntity_nameOnDelivery(dto, entity, context));
		entity.setCurrentDay(toEntity_currentDay(dto, entity, context));
		// pluGroupSet and registerGroup are likewise set only when their own flags are true.
		if (dto.is$$pluGroupSetResolved()) {
			entity.setPluGroupSet(toEntity_pluGroupSet(dto, entity, context));
		}
		if (dto.is$$registerGroupResolved()) {
			entity.setRegisterGroup(toEntity_registerGroup(dto, entity, context));
		}
		entity.setButtonShops(toEntity_buttonShops(dto, entity, context));
		entity.setButtonEmpties(toEntity_buttonEmpties(dto, entity, context));
		entity.setButtonReturns(toEntity_buttonReturns(dto, entity, context));
		entity.setButtonSpezials(toEntity_buttonSpezials(dto, entity, context));
		entity.setButtonAllShops(toEntity_buttonAllShops(dto, entity, context));
		entity.setButtonSwap(toEntity_buttonSwap(dto, entity, context));
		entity.setButtonClaims(toEntity_buttonClaims(dto, entity, context));
		entity.setButtonBigTab(toEntity_buttonBigTab(dto, entity, context));
		// The seven list hooks return null and their result is discarded; they act by adding and
		// removing children on entity directly. They run after every reference field. Each one
		// throws if no mapper is registered for its child type, even when the DTO's list is null.
		toEntity_slips(dto, entity, context);
		toEntity_drawers(dto, entity, context);
		toEntity_texts(dto, entity, context);
		toEntity_selections(dto, entity, context);
		toEntity_scales(dto, entity, context);
		toEntity_printers(dto, entity, context);
		toEntity_analyses(dto, entity, context);
		// dkname is the last field written, after the child lists have been merged.
		entity.setDkname(toEntity_dkname(dto, entity, context));
	}

	/**
	 * Plain pass-through, so a null num stays null. The same pattern holds for every other String,
	 * boolean, int and double hook pair in this class.
	 */
	protected String toDto_num(CashRegister in, MappingContext context) {
		return in.getNum();
	}

	/**
	 * Returns the DTO's num as is; parentEntity and context are passed along so that an override
	 * can use them.
	 */
	protected String toEntity_num(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNum();
	}

	protected String toDto_location(CashRegister in, MappingContext context) {
		return in.getLocation();
	}

	protected String toEntity_location(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getLocation();
	}

	protected String toDto_ip(CashRegister in, MappingContext context) {
		return in.getIp();
	}

	protected String toEntity_ip(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getIp();
	}

	/**
	 * Boolean pass-through. The value is copied whether it is true or false, so a false in the DTO
	 * clears a true in the entity.
	 */
	protected boolean toDto_wholesale(CashRegister in, MappingContext context) {
		return in.getWholesale();
	}

	protected boolean toEntity_wholesale(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getWholesale();
	}

	protected boolean toDto_shopinshop(CashRegister in, MappingContext context) {
		return in.getShopinshop();
	}

	protected boolean toEntity_shopinshop(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getShopinshop();
	}

	protected boolean toDto_backoffice(CashRegister in, MappingContext context) {
		return in.getBackoffice();
	}

	protected boolean toEntity_backoffice(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getBackoffice();
	}

	/**
	 * Resolves the DTO's store to an Mstore in three steps, stopping at the first hit: the
	 * context, then the entity manager by id, then a freshly built entity. Example: if the first
	 * call finds the store through the entity manager, it registers it, and a second call for the
	 * same store DTO in that pass returns that instance from context.get without another lookup.
	 */
	protected net.pelnono.app.pos.common.entities.Mstore toEntity_store(CashRegisterDto in, CashRegister parentEntity,
			MappingContext context) {
		if (in.getStore() != null) {
			// The mapper is chosen by the DTO's runtime class, so a subclass of MstoreDto can be
			// handled by its own mapper.
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(
					in.getStore().getClass(), net.pelnono.app.pos.common.entities.Mstore.class);
			// A missing mapper for that class aborts the whole mapping with IllegalStateException.
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			net.pelnono.app.pos.common.entities.Mstore entity = null;
			// First step: look for an Mstore already registered in this context under the store
			// DTO's entity key.
			entity = (net.pelnono.app.pos.common.entities.Mstore) context.get(mapper.createEntityHash(in.getStore()));
			// A context hit is returned as is; the store DTO's fields are not copied into it
			// again.
			if (entity != null) {
				return entity;
			}
			// Second step: load the Mstore by the DTO's id through the context's entity manager.
			entity = (net.pelnono.app.pos.common.entities.Mstore) context
					.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mstore.class, in.getStore().getId());
			if (entity != null) {
				// The loaded entity is registered under the key the first step checks, so later
				// references to this store in the same context stop at the first step. It is
				// returned without copying the store DTO's fields into it.
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}
			// Last step: neither source had the store, so a new Mstore is created and filled from
			// the DTO by its own mapper, using the shared context. This branch does not register
			// the new entity itself.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		// Returned when the DTO has no store; when the store flag is resolved, mapToEntity writes
		// this null and clears the entity's store.
		return null;
	}

	/**
	 * Applies the same context, entity manager and new-entity sequence as toEntity_store to the
	 * department reference; a null department gives null.
	 */
	protected net.pelnono.app.pos.common.entities.Department toEntity_department(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		if (in.getDepartment() != null) {
			IMapper<DepartmentDto, Department> mapper = getToEntityMapper(
					in.getDepartment().getClass(), net.pelnono.app.pos.common.entities.Department.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			net.pelnono.app.pos.common.entities.Department entity = null;
			entity = (net.pelnono.app.pos.common.entities.Department) context
					.get(mapper.createEntityHash(in.getDepartment()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Department) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.Department.class, in.getDepartment().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getDepartment()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDepartment(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Copies the boolean drawer flag, which has no link to the CashDrawer that
	 * toEntity_permanentDrawer resolves.
	 */
	protected boolean toDto_drawer(CashRegister in, MappingContext context) {
		return in.getDrawer();
	}

	protected boolean toEntity_drawer(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getDrawer();
	}

	protected boolean toDto_signaturePad(CashRegister in, MappingContext context) {
		return in.getSignaturePad();
	}

	protected boolean toEntity_signaturePad(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getSignaturePad();
	}

	/**
	 * Resolves the terminal the same way. The mapper is picked by the terminal DTO's runtime
	 * class, and a missing mapper throws IllegalStateException.
	 */
	protected net.pelnono.app.pos.common.entities.CashTerminal toEntity_terminal(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		if (in.getTerminal() != null) {
			IMapper<CashTerminalDto, CashTerminal> mapper = getToEntityMapper(
					in.getTerminal().getClass(), net.pelnono.app.pos.common.entities.CashTerminal.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			net.pelnono.app.pos.common.entities.CashTerminal entity = null;
			entity = (net.pelnono.app.pos.common.entities.CashTerminal) context
					.get(mapper.createEntityHash(in.getTerminal()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.CashTerminal) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.CashTerminal.class, in.getTerminal().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getTerminal()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getTerminal(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Resolves tse to a SecurityDevice with the same three lookups; the id passed to the entity
	 * manager is the tse DTO's getId().
	 */
	protected net.pelnono.app.pos.common.entities.SecurityDevice toEntity_tse(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		if (in.getTse() != null) {
			IMapper<SecurityDeviceDto, SecurityDevice> mapper = getToEntityMapper(
					in.getTse().getClass(), net.pelnono.app.pos.common.entities.SecurityDevice.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			net.pelnono.app.pos.common.entities.SecurityDevice entity = null;
			entity = (net.pelnono.app.pos.common.entities.SecurityDevice) context.get(mapper.createEntityHash(in.getTse()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.SecurityDevice) context
					.findEntityByEntityManager(net.pelnono.app.pos.common.entities.SecurityDevice.class, in.getTse().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getTse()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getTse(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_epayTerminalId(CashRegister in, MappingContext context) {
		return in.getEpayTerminalId();
	}

	protected String toEntity_epayTerminalId(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getEpayTerminalId();
	}

	protected boolean toDto_negateOfPositions(CashRegister in, MappingContext context) {
		return in.getNegateOfPositions();
	}

	protected boolean toEntity_negateOfPositions(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNegateOfPositions();
	}

	protected boolean toDto_forwardedFirst(CashRegister in, MappingContext context) {
		return in.getForwardedFirst();
	}

	protected boolean toEntity_forwardedFirst(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getForwardedFirst();
	}

	protected boolean toDto_shopsFirst(CashRegister in, MappingContext context) {
		return in.getShopsFirst();
	}

	protected boolean toEntity_shopsFirst(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getShopsFirst();
	}

	protected boolean toDto_emptiesFirst(CashRegister in, MappingContext context) {
		return in.getEmptiesFirst();
	}

	protected boolean toEntity_emptiesFirst(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getEmptiesFirst();
	}

	protected boolean toDto_remindOpenShops(CashRegister in, MappingContext context) {
		return in.getRemindOpenShops();
	}

	protected boolean toEntity_remindOpenShops(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getRemindOpenShops();
	}

	protected boolean toDto_remarkOpenShops(CashRegister in, MappingContext context) {
		return in.getRemarkOpenShops();
	}

	protected boolean toEntity_remarkOpenShops(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getRemarkOpenShops();
	}

	protected boolean toDto_skipPrintView(CashRegister in, MappingContext context) {
		return in.getSkipPrintView();
	}

	protected boolean toEntity_skipPrintView(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getSkipPrintView();
	}

	protected boolean toDto_openDrawerOnExit(CashRegister in, MappingContext context) {
		return in.getOpenDrawerOnExit();
	}

	protected boolean toEntity_openDrawerOnExit(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getOpenDrawerOnExit();
	}

	protected boolean toDto_openDrawerOnStart(CashRegister in, MappingContext context) {
		return in.getOpenDrawerOnStart();
	}

	protected boolean toEntity_openDrawerOnStart(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getOpenDrawerOnStart();
	}

	protected boolean toDto_checkToGo(CashRegister in, MappingContext context) {
		return in.getCheckToGo();
	}

	protected boolean toEntity_checkToGo(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCheckToGo();
	}

	protected boolean toDto_weighTotal(CashRegister in, MappingContext context) {
		return in.getWeighTotal();
	}

	protected boolean toEntity_weighTotal(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getWeighTotal();
	}

	/**
	 * Converts the entity enum to the DTO enum by constant name. Example: an entity constant whose
	 * name is N becomes the DTO constant returned by valueOf(N). If the DTO enum has no constant
	 * of that name, valueOf throws IllegalArgumentException and the mapping stops.
	 */
	protected net.pelnono.app.pos.common.dtos.ScalesStartMode toDto_scalesStartMode(CashRegister in,
			MappingContext context) {
		// null is checked first because calling name() on a null constant would throw
		// NullPointerException.
		if (in.getScalesStartMode() != null) {
			return net.pelnono.app.pos.common.dtos.ScalesStartMode.valueOf(in.getScalesStartMode().name());
		} else {
			return null;
		}
	}

	/**
	 * Mirror of toDto_scalesStartMode: the DTO constant's name is turned into the entity constant,
	 * null is kept as null, and an unknown name makes valueOf throw IllegalArgumentException.
	 */
	protected net.pelnono.app.pos.common.entities.ScalesStartMode toEntity_scalesStartMode(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		if (in.getScalesStartMode() != null) {
			return net.pelnono.app.pos.common.entities.ScalesStartMode.valueOf(in.getScalesStartMode().name());
		} else {
			return null;
		}
	}

	/**
	 * Doubles are copied as they are, with no rounding or range check; 0.0 and negative values
	 * pass through unchanged.
	 */
	protected double toDto_maxPrice(CashRegister in, MappingContext context) {
		return in.getMaxPrice();
	}

	protected double toEntity_maxPrice(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getMaxPrice();
	}

	protected double toDto_maxQuantity(CashRegister in, MappingContext context) {
		return in.getMaxQuantity();
	}

	protected double toEntity_maxQuantity(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getMaxQuantity();
	}

	protected double toDto_initalQuantity(CashRegister in, MappingContext context) {
		return in.getInitalQuantity();
	}

	protected double toEntity_initalQuantity(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getInitalQuantity();
	}

	protected boolean toDto_checkBundleMessage(CashRegister in, MappingContext context) {
		return in.getCheckBundleMessage();
	}

	protected boolean toEntity_checkBundleMessage(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCheckBundleMessage();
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

	protected boolean toEntity_cleanreceiptdelayed(CashRegisterDto in, CashRegister parentEntity,
			MappingContext context) {
		return in.getCleanreceiptdelayed();
	}

	protected boolean toDto_deleteOfPositions(CashRegister in, MappingContext context) {
		return in.getDeleteOfPositions();
	}

	protected boolean toEntity_deleteOfPositions(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getDeleteOfPositions();
	}

	protected boolean toDto_pluAlphabetic(CashRegister in, MappingContext context) {
		return in.getPluAlphabetic();
	}

	protected boolean toEntity_pluAlphabetic(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPluAlphabetic();
	}

	protected boolean toDto_checkOutCustomer(CashRegister in, MappingContext context) {
		return in.getCheckOutCustomer();
	}

	protected boolean toEntity_checkOutCustomer(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCheckOutCustomer();
	}

	protected boolean toDto_addressInPayview(CashRegister in, MappingContext context) {
		return in.getAddressInPayview();
	}

	protected boolean toEntity_addressInPayview(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getAddressInPayview();
	}

	protected boolean toDto_sanBy6all5(CashRegister in, MappingContext context) {
		return in.getSanBy6all5();
	}

	protected boolean toEntity_sanBy6all5(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getSanBy6all5();
	}

	protected boolean toDto_mixOfPaymentTypes(CashRegister in, MappingContext context) {
		return in.getMixOfPaymentTypes();
	}

	protected boolean toEntity_mixOfPaymentTypes(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getMixOfPaymentTypes();
	}

	protected boolean toDto_printTerminalReceipt(CashRegister in, MappingContext context) {
		return in.getPrintTerminalReceipt();
	}

	protected boolean toEntity_printTerminalReceipt(CashRegisterDto in, CashRegister parentEntity,
			MappingContext context) {
		return in.getPrintTerminalReceipt();
	}

	protected boolean toDto_printIsOptional(CashRegister in, MappingContext context) {
		return in.getPrintIsOptional();
	}

	protected boolean toEntity_printIsOptional(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPrintIsOptional();
	}

	protected boolean toDto_printIsLocal(CashRegister in, MappingContext context) {
		return in.getPrintIsLocal();
	}

	protected boolean toEntity_printIsLocal(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPrintIsLocal();
	}

	protected String toDto_nameOnBill(CashRegister in, MappingContext context) {
		return in.getNameOnBill();
	}

	protected String toEntity_nameOnBill(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNameOnBill();
	}

	protected String toDto_nameOnDelivery(CashRegister in, MappingContext context) {
		return in.getNameOnDelivery();
	}

	protected String toEntity_nameOnDelivery(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNameOnDelivery();
	}

	protected String toDto_currentDay(CashRegister in, MappingContext context) {
		return in.getCurrentDay();
	}

	protected String toEntity_currentDay(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCurrentDay();
	}

	/**
	 * Resolves pluGroupSet through the context, then the entity manager by id, then a new
	 * PluGroupSet from its mapper; a null value gives null.
	 */
	protected net.pelnono.app.pos.common.entities.PluGroupSet toEntity_pluGroupSet(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		if (in.getPluGroupSet() != null) {
			IMapper<PluGroupSetDto, PluGroupSet> mapper = getToEntityMapper(
					in.getPluGroupSet().getClass(), net.pelnono.app.pos.common.entities.PluGroupSet.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			net.pelnono.app.pos.common.entities.PluGroupSet entity = null;
			entity = (net.pelnono.app.pos.common.entities.PluGroupSet) context
					.get(mapper.createEntityHash(in.getPluGroupSet()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.PluGroupSet) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.PluGroupSet.class, in.getPluGroupSet().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPluGroupSet()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPluGroupSet(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Applies the same lookup to registerGroup. When it is found through the entity manager, it is
	 * registered, so later references to it in this context reuse that instance.
	 */
	protected net.pelnono.app.pos.common.entities.RegisterGroup toEntity_registerGroup(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		if (in.getRegisterGroup() != null) {
			IMapper<RegisterGroupDto, RegisterGroup> mapper = getToEntityMapper(
					in.getRegisterGroup().getClass(), net.pelnono.app.pos.common.entities.RegisterGroup.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			net.pelnono.app.pos.common.entities.RegisterGroup entity = null;
			entity = (net.pelnono.app.pos.common.entities.RegisterGroup) context
					.get(mapper.createEntityHash(in.getRegisterGroup()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.RegisterGroup) context.findEntityByEntityManager(
					net.pelnono.app.pos.common.entities.RegisterGroup.class, in.getRegisterGroup().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRegisterGroup()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRegisterGroup(), entity, context);
			return entity;
		}
		return null;
	}

	protected boolean toDto_buttonShops(CashRegister in, MappingContext context) {
		return in.getButtonShops();
	}

	protected boolean toEntity_buttonShops(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonShops();
	}

	protected boolean toDto_buttonEmpties(CashRegister in, MappingContext context) {
		return in.getButtonEmpties();
	}

	protected boolean toEntity_buttonEmpties(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonEmpties();
	}

	protected boolean toDto_buttonReturns(CashRegister in, MappingContext context) {
		return in.getButtonReturns();
	}

	protected boolean toEntity_buttonReturns(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonReturns();
	}

	protected boolean toDto_buttonSpezials(CashRegister in, MappingContext context) {
		return in.getButtonSpezials();
	}

	protected boolean toEntity_buttonSpezials(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonSpezials();
	}

	protected boolean toDto_buttonAllShops(CashRegister in, MappingContext context) {
		return in.getButtonAllShops();
	}

	protected boolean toEntity_buttonAllShops(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonAllShops();
	}

	protected boolean toDto_buttonSwap(CashRegister in, MappingContext context) {
		return in.getButtonSwap();
	}

	protected boolean toEntity_buttonSwap(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonSwap();
	}

	protected boolean toDto_buttonClaims(CashRegister in, MappingContext context) {
		return in.getButtonClaims();
	}

	protected boolean toEntity_buttonClaims(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonClaims();
	}

	protected boolean toDto_buttonBigTab(CashRegister in, MappingContext context) {
		return in.getButtonBigTab();
	}

	protected boolean toEntity_buttonBigTab(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getButtonBigTab();
	}

	/**
	 * Always returns null without reading the entity's slips.
	 */
	protected List<CashSlipDto> toDto_slips(CashRegister in, MappingContext context) {
		return null;
	}

	/**
	 * Merges the DTO's slip list into parentEntity. The list is handed the CashSlip mapper plus
	 * two callbacks: one adds a mapped child through addToSlips, the other removes one through
	 * internalRemoveFromSlips. The entity's own add and remove methods therefore make every change
	 * to its slips. The return value is always null; all the work goes through these callbacks.
	 */
	protected List<net.pelnono.app.pos.common.entities.CashSlip> toEntity_slips(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		// Unlike the single references, the mapper here is looked up by the fixed CashSlipDto
		// class, not by each element's runtime class.
		IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(
				net.pelnono.app.pos.common.dtos.CashSlipDto.class, net.pelnono.app.pos.common.entities.CashSlip.class);
		// This check runs before the list is read, so a missing mapper throws even for a DTO with
		// no slip list.
		if (mapper == null)
			throw new IllegalStateException("Mapper must not be null!");
		// The raw list is cast to IEntityMappingList, so a list of another type would fail here
		// with ClassCastException.
		IEntityMappingList<CashSlipDto> childsList = (IEntityMappingList<CashSlipDto>) in.internalGetSlips();
		// A null list means there is nothing to merge: the entity's slips are left exactly as they
		// were, not cleared.
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToSlips(child),
					child -> parentEntity.internalRemoveFromSlips(child));
		}
		return null;
	}

	/**
	 * Always returns null; drawer entries are not read from the entity here.
	 */
	protected List<CashRegisterDrawersDto> toDto_drawers(CashRegister in, MappingContext context) {
		return null;
	}

	/**
	 * Merges the drawers list with the CashRegisterDrawers mapper. Children go through
	 * addToDrawers and internalRemoveFromDrawers, and a null list leaves the entity's drawers
	 * unchanged.
	 */
	protected List<net.pelnono.app.pos.common.entities.CashRegisterDrawers> toEntity_drawers(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(
				net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto.class,
				net.pelnono.app.pos.common.entities.CashRegisterDrawers.class);
		if (mapper == null)
			throw new IllegalStateException("Mapper must not be null!");
		IEntityMappingList<CashRegisterDrawersDto> childsList = (IEntityMappingList<CashRegisterDrawersDto>) in
				.internalGetDrawers();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToDrawers(child),
					child -> parentEntity.internalRemoveFromDrawers(child));
		}
		return null;
	}

	/**
	 * Returns null for every entity.
	 */
	protected List<CashSlipParameterDto> toDto_texts(CashRegister in, MappingContext context) {
		return null;
	}

	/**
	 * The texts list holds CashSlipParameter children, the same entity type as the single printing
	 * reference. It is still merged through its own callbacks, addToTexts and
	 * internalRemoveFromTexts.
	 */
	protected List<net.pelnono.app.pos.common.entities.CashSlipParameter> toEntity_texts(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		IMapper<CashSlipParameterDto, CashSlipParameter> mapper = getToEntityMapper(
				net.pelnono.app.pos.common.dtos.CashSlipParameterDto.class,
				net.pelnono.app.pos.common.entities.CashSlipParameter.class);
		if (mapper == null)
			throw new IllegalStateException("Mapper must not be null!");
		IEntityMappingList<CashSlipParameterDto> childsList = (IEntityMappingList<CashSlipParameterDto>) in
				.internalGetTexts();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToTexts(child),
					child -> parentEntity.internalRemoveFromTexts(child));
		}
		return null;
	}

	protected List<CashSelectionDto> toDto_selections(CashRegister in, MappingContext context) {
		return null;
	}

	/**
	 * Merges selections; as in toEntity_slips, the mapper check comes before the null-list check.
	 */
	protected List<net.pelnono.app.pos.common.entities.CashSelection> toEntity_selections(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		IMapper<CashSelectionDto, CashSelection> mapper = getToEntityMapper(
				net.pelnono.app.pos.common.dtos.CashSelectionDto.class,
				net.pelnono.app.pos.common.entities.CashSelection.class);
		if (mapper == null)
			throw new IllegalStateException("Mapper must not be null!");
		IEntityMappingList<CashSelectionDto> childsList = (IEntityMappingList<CashSelectionDto>) in
				.internalGetSelections();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToSelections(child),
					child -> parentEntity.internalRemoveFromSelections(child));
		}
		return null;
	}

	protected List<CashScalesDto> toDto_scales(CashRegister in, MappingContext context) {
		return null;
	}

	/**
	 * Merges scales with the CashScales mapper; a missing mapper throws IllegalStateException
	 * before the list is looked at.
	 */
	protected List<net.pelnono.app.pos.common.entities.CashScales> toEntity_scales(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		IMapper<CashScalesDto, CashScales> mapper = getToEntityMapper(
				net.pelnono.app.pos.common.dtos.CashScalesDto.class, net.pelnono.app.pos.common.entities.CashScales.class);
		if (mapper == null)
			throw new IllegalStateException("Mapper must not be null!");
		IEntityMappingList<CashScalesDto> childsList = (IEntityMappingList<CashScalesDto>) in.internalGetScales();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToScales(child),
					child -> parentEntity.internalRemoveFromScales(child));
		}
		return null;
	}

	protected List<CashPrinterDto> toDto_printers(CashRegister in, MappingContext context) {
		return null;
	}

	/**
	 * Merges printers through addToPrinters and internalRemoveFromPrinters; a null list means no
	 * change.
	 */
	protected List<net.pelnono.app.pos.common.entities.CashPrinter> toEntity_printers(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		IMapper<CashPrinterDto, CashPrinter> mapper = getToEntityMapper(
				net.pelnono.app.pos.common.dtos.CashPrinterDto.class,
				net.pelnono.app.pos.common.entities.CashPrinter.class);
		if (mapper == null)
			throw new IllegalStateException("Mapper must not be null!");
		IEntityMappingList<CashPrinterDto> childsList = (IEntityMappingList<CashPrinterDto>) in.internalGetPrinters();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToPrinters(child),
					child -> parentEntity.internalRemoveFromPrinters(child));
		}
		return null;
	}

	protected List<AnalizedDrawerDto> toDto_analyses(CashRegister in, MappingContext context) {
		return null;
	}

	/**
	 * Merges analyses, the last child list that mapToEntity maps; like the other list hooks, it
	 * returns null.
	 */
	protected List<net.pelnono.app.pos.common.entities.AnalizedDrawer> toEntity_analyses(CashRegisterDto in,
			CashRegister parentEntity, MappingContext context) {
		IMapper<AnalizedDrawerDto, AnalizedDrawer> mapper = getToEntityMapper(
				net.pelnono.app.pos.common.dtos.AnalizedDrawerDto.class,
				net.pelnono.app.pos.common.entities.AnalizedDrawer.class);
		if (mapper == null)
			throw new IllegalStateException("Mapper must not be null!");
		IEntityMappingList<AnalizedDrawerDto> childsList = (IEntityMappingList<AnalizedDrawerDto>) in
				.internalGetAnalyses();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToAnalyses(child),
					child -> parentEntity.internalRemoveFromAnalyses(child));
		}
		return null;
	}

	/**
	 * String pass-through in both directions; empty and null strings are kept as they are.
	 */
	protected String toDto_dkname(CashRegister in, MappingContext context) {
		return in.getDkname();
	}

	protected String toEntity_dkname(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getDkname();
	}

	protected String toDto_acronym(CashRegister in, MappingContext context) {
		return in.getAcronym();
	}

	protected String toEntity_acronym(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getAcronym();
	}

	protected boolean toDto_askArchiveId(CashRegister in, MappingContext context) {
		return in.getAskArchiveId();
	}

	protected boolean toEntity_askArchiveId(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getAskArchiveId();
	}

	/**
	 * Carried as a double, not a boolean; the value passes through unchanged in both directions.
	 */
	protected double toDto_askChangeUsage(CashRegister in, MappingContext context) {
		return in.getAskChangeUsage();
	}

	protected double toEntity_askChangeUsage(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getAskChangeUsage();
	}

	protected boolean toDto_closeOnLockout(CashRegister in, MappingContext context) {
		return in.getCloseOnLockout();
	}

	protected boolean toEntity_closeOnLockout(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCloseOnLockout();
	}

	/**
	 * Int pass-through with no range check; each side receives the exact value the other holds.
	 */
	protected int toDto_copyEndOfDay(CashRegister in, MappingContext context) {
		return in.getCopyEndOfDay();
	}

	protected int toEntity_copyEndOfDay(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getCopyEndOfDay();
	}

	protected int toDto_fieldCaptionType(CashRegister in, MappingContext context) {
		return in.getFieldCaptionType();
	}

	protected int toEntity_fieldCaptionType(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getFieldCaptionType();
	}

	protected boolean toDto_horizontalAlignedPreview(CashRegister in, MappingContext context) {
		return in.getHorizontalAlignedPreview();
	}

	protected boolean toEntity_horizontalAlignedPreview(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getHorizontalAlignedPreview();
	}

	protected boolean toDto_largeShopSelection(CashRegister in, MappingContext context) {
		return in.getLargeShopSelection();
	}

	protected boolean toEntity_largeShopSelection(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getLargeShopSelection();
	}

	protected int toDto_noOfDelRep(CashRegister in, MappingContext context) {
		return in.getNoOfDelRep();
	}

	protected int toEntity_noOfDelRep(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNoOfDelRep();
	}

	protected int toDto_noOfRep(CashRegister in, MappingContext context) {
		return in.getNoOfRep();
	}

	protected int toEntity_noOfRep(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getNoOfRep();
	}

	protected boolean toDto_openDrawerForClose(CashRegister in, MappingContext context) {
		return in.getOpenDrawerForClose();
	}

	protected boolean toEntity_openDrawerForClose(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getOpenDrawerForClose();
	}

	/**
	 * Resolves permanentDrawer to a CashDrawer: first the context, then the entity manager by id
	 * with registration, then a new entity filled by the CashDrawer mapper. A null permanent
	 * drawer gives null.
	 */
	protected CashDrawer toEntity_permanentDrawer(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		if (in.getPermanentDrawer() != null) {
			// The mapper is picked by the runtime class, as for the other single references.
			IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(in.getPermanentDrawer().getClass(), CashDrawer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// A drawer already in the context is returned without being refreshed from the DTO.
			CashDrawer entity = (CashDrawer) context.get(mapper.createEntityHash(in.getPermanentDrawer()));
			if (entity != null) {
				return entity;
			}
			entity = (CashDrawer) context.findEntityByEntityManager(CashDrawer.class, in.getPermanentDrawer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPermanentDrawer()), entity);
				return entity;
			}
			// A new drawer is created and filled by the same mapper, which shares the context, so
			// references nested inside the drawer DTO resolve against the same registrations.
			entity = (CashDrawer) mapper.createEntity();
			mapper.mapToEntity(in.getPermanentDrawer(), entity, context);
			return entity;
		}
		return null;
	}

	protected boolean toDto_printMainOnly(CashRegister in, MappingContext context) {
		return in.getPrintMainOnly();
	}

	protected boolean toEntity_printMainOnly(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPrintMainOnly();
	}

	protected boolean toDto_printOnOpenDrawer(CashRegister in, MappingContext context) {
		return in.getPrintOnOpenDrawer();
	}

	protected boolean toEntity_printOnOpenDrawer(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPrintOnOpenDrawer();
	}

	protected boolean toDto_printTerminalTrader(CashRegister in, MappingContext context) {
		return in.getPrintTerminalTrader();
	}

	protected boolean toEntity_printTerminalTrader(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getPrintTerminalTrader();
	}

	/**
	 * Resolves printing to a CashSlipParameter through the context, the entity manager and a new
	 * entity, in that order; a null value gives null.
	 */
	protected CashSlipParameter toEntity_printing(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		if (in.getPrinting() != null) {
			IMapper<CashSlipParameterDto, CashSlipParameter> mapper = getToEntityMapper(in.getPrinting().getClass(), CashSlipParameter.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlipParameter entity = (CashSlipParameter) context.get(mapper.createEntityHash(in.getPrinting()));
			if (entity != null) {
				return entity;
			}
			// On an entity-manager hit, the loaded parameter is registered and returned without
			// copying the printing DTO's fields into it.
			entity = (CashSlipParameter) context.findEntityByEntityManager(CashSlipParameter.class, in.getPrinting().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPrinting()), entity);
				return entity;
			}
			entity = (CashSlipParameter) mapper.createEntity();
			mapper.mapToEntity(in.getPrinting(), entity, context);
			return entity;
		}
		return null;
	}

	protected boolean toDto_selfCheck(CashRegister in, MappingContext context) {
		return in.getSelfCheck();
	}

	protected boolean toEntity_selfCheck(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getSelfCheck();
	}

	protected boolean toDto_smallCustomerNotes(CashRegister in, MappingContext context) {
		return in.getSmallCustomerNotes();
	}

	protected boolean toEntity_smallCustomerNotes(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getSmallCustomerNotes();
	}

	/**
	 * Resolves type to a CashRegisterType through the same three steps; mapToEntity calls it only
	 * when is$$typeResolved() is true.
	 */
	protected CashRegisterType toEntity_type(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		if (in.getType() != null) {
			IMapper<CashRegisterTypeDto, CashRegisterType> mapper = getToEntityMapper(in.getType().getClass(), CashRegisterType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegisterType entity = (CashRegisterType) context.get(mapper.createEntityHash(in.getType()));
			if (entity != null) {
				return entity;
			}
			entity = (CashRegisterType) context.findEntityByEntityManager(CashRegisterType.class, in.getType().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getType()), entity);
				return entity;
			}
			entity = (CashRegisterType) mapper.createEntity();
			mapper.mapToEntity(in.getType(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Width values are ints copied without limits, so a 0 or negative width reaches the other side
	 * unchanged.
	 */
	protected int toDto_widthCustomerList(CashRegister in, MappingContext context) {
		return in.getWidthCustomerList();
	}

	protected int toEntity_widthCustomerList(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getWidthCustomerList();
	}

	protected int toDto_widthPositionList(CashRegister in, MappingContext context) {
		return in.getWidthPositionList();
	}

	protected int toEntity_widthPositionList(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getWidthPositionList();
	}

	protected int toDto_widthProductList(CashRegister in, MappingContext context) {
		return in.getWidthProductList();
	}

	protected int toEntity_widthProductList(CashRegisterDto in, CashRegister parentEntity, MappingContext context) {
		return in.getWidthProductList();
	}

	/**
	 * Key for the DTO side of the context, built by HashUtil.createObjectWithIdHash with
	 * CashRegisterDto.class. mapToDTO calls it with the entity, so the key comes from the entity
	 * object tagged with the DTO type.
	 */
	public String createDtoHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil
				.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.CashRegisterDto.class, in);
	}

	/**
	 * Key for the entity side, built with CashRegister.class. mapToEntity registers both the
	 * entity and the mapping root under this key computed from the DTO. The reference resolvers
	 * above use the same kind of key, through their own mappers, to check the context.
	 */
	public String createEntityHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil
				.createObjectWithIdHash(net.pelnono.app.pos.common.entities.CashRegister.class, in);
	}
}
