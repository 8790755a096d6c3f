/*
 * Copies a point-of-sale cash slip between its persistence entity and its DTO, with every step
 * going through one shared MappingContext. mapToDTO registers the DTO under a hash of the entity,
 * then copies plain attributes and the status enum. mapToEntity registers the target entity first
 * and then copies plain attributes. It sets each single-valued reference only when the DTO marks
 * that reference as resolved, and merges each child list through add and remove callbacks bound to
 * the slip. A referenced entity is taken from the context if present, otherwise loaded through the
 * context's entity manager by id, and only created and mapped as new when both lookups miss.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.entities.ExportAccounting;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.CustomerDepositDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipSelection;
import net.pelnono.app.pos.common.entities.CashSlipTax;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.CustomerDeposit;
import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.SecurityDeviceInternals;
import net.pelnono.app.pos.common.entities.SlipPaymentType;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let a subclass narrow the DTO and entity types, but createEntity and
 * createDto always build the base CashSlip and CashSlipDto, and the mapping methods take those
 * base types as parameters.
 */
public class CashSlipDtoMapper<DTO extends CashSlipDto, ENTITY extends CashSlip>
		extends
			BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Returns an empty entity that is filled afterwards by mapToEntity; the reference resolvers
	 * below follow the same create-then-map order with the child mapper's createEntity.
	 */
	@Override
	public CashSlip createEntity() {
		return new CashSlip();
	}

	/**
	 * DTO-side counterpart of createEntity; the returned DTO holds no slip data until mapToDTO
	 * fills it from an entity.
	 */
	@Override
	public CashSlipDto createDto() {
		return new CashSlipDto();
	}

	/**
	 * Maps the internals of {@link CashSlip} into {@link CashSlipDto}.
	 */
	@Override
	public void mapToDTO(CashSlipDto dto, CashSlip entity, MappingContext context) {
		// The context is required because registration and every later lookup go through it;
		// throwing here happens before initialize or any setter runs, so a missing context leaves
		// the DTO unchanged.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// initialize runs before registration and before any attribute is copied, so whatever it
		// prepares on the DTO is in place when the setters below run.
		dto.initialize(entity);

		// register this mappings of this DTO + inheritance hierarchy
		context.register(createDtoHash(entity), dto);
		// The DTO is registered before the superclass and attribute mapping run, so any mapping
		// reached from here with the same context that computes the same hash from this entity
		// finds this DTO instead of building another.
		super.mapToDTO(dto, entity, context);
		// Only plain attributes and the status enum get a setter call in this method; child lists
		// such as positions or payments and references such as customer, register or
		// securityDevice are not set on the DTO here.
		dto.setAccounting(toDto_accounting(entity, context));
		dto.setExtClass(toDto_extClass(entity, context));
		dto.setPostponed(toDto_postponed(entity, context));
		dto.setScore(toDto_score(entity, context));
		dto.setSdQr(toDto_sdQr(entity, context));
		dto.setUpdcnt(toDto_updcnt(entity, context));

		dto.setCurrentDay(toDto_currentDay(entity, context));
		dto.setNow(toDto_now(entity, context));
		dto.setCashier(toDto_cashier(entity, context));
		dto.setTotal(toDto_total(entity, context));
		dto.setWeight(toDto_weight(entity, context));
		dto.setSerial(toDto_serial(entity, context));
		dto.setPayed(toDto_payed(entity, context));
		dto.setPrinted(toDto_printed(entity, context));
		dto.setExported(toDto_exported(entity, context));
		dto.setTaxIncluded(toDto_taxIncluded(entity, context));
		dto.setRebate(toDto_rebate(entity, context));
		dto.setTaxDate(toDto_taxDate(entity, context));
		// Status is not copied directly: toDto_status converts the entity's enum constant to the
		// DTO enum by name, and it yields null when the entity has no status.
		dto.setStatus(toDto_status(entity, context));
		dto.setReceipt(toDto_receipt(entity, context));
		dto.setTransferState(toDto_transferState(entity, context));
		dto.setChargeLicences(toDto_chargeLicences(entity, context));
		// Tax slots 1 to 5 each carry a rate, tax, sum, net and total value copied one by one; the
		// rate is returned as a primitive double while the other four are Double, so only the rate
		// can never be null on the way through.
		dto.setTaxRate_1(toDto_taxRate_1(entity, context));
		dto.setTaxTax_1(toDto_taxTax_1(entity, context));
		dto.setTaxSum_1(toDto_taxSum_1(entity, context));
		dto.setTaxNet_1(toDto_taxNet_1(entity, context));
		dto.setTaxTot_1(toDto_taxTot_1(entity, context));
		dto.setTaxRate_2(toDto_taxRate_2(entity, context));
		dto.setTaxSum_2(toDto_taxSum_2(entity, context));
		dto.setTaxTax_2(toDto_taxTax_2(entity, context));
		dto.setTaxNet_2(toDto_taxNet_2(entity, context));
		dto.setTaxTot_2(toDto_taxTot_2(entity, context));
		dto.setTaxRate_3(toDto_taxRate_3(entity, context));
		dto.setTaxSum_3(toDto_taxSum_3(entity, context));
		dto.setTaxTax_3(toDto_taxTax_3(entity, context));
		dto.setTaxNet_3(toDto_taxNet_3(entity, context));
		dto.setTaxTot_3(toDto_taxTot_3(entity, context));
		dto.setTaxRate_4(toDto_taxRate_4(entity, context));
		dto.setTaxSum_4(toDto_taxSum_4(entity, context));
		dto.setTaxTax_4(toDto_taxTax_4(entity, context));
		dto.setTaxNet_4(toDto_taxNet_4(entity, context));
		dto.setTaxTot_4(toDto_taxTot_4(entity, context));
		dto.setTaxRate_5(toDto_taxRate_5(entity, context));
		dto.setTaxSum_5(toDto_taxSum_5(entity, context));
		dto.setTaxTax_5(toDto_taxTax_5(entity, context));
		dto.setTaxNet_5(toDto_taxNet_5(entity, context));
		dto.setTaxTot_5(toDto_taxTot_5(entity, context));
		dto.setTaxTax(toDto_taxTax(entity, context));
		dto.setTaxNet(toDto_taxNet(entity, context));
		dto.setNetSum(toDto_netSum(entity, context));
		dto.setSales(toDto_sales(entity, context));
		dto.setClaims(toDto_claims(entity, context));
		// Three payment slots, each a method String and a Double total, plus payRet, are copied
		// field by field; the number of slots is fixed by these setters.
		dto.setPayMeth_1(toDto_payMeth_1(entity, context));
		dto.setPayTot_1(toDto_payTot_1(entity, context));
		dto.setPayMeth_2(toDto_payMeth_2(entity, context));
		dto.setPayTot_2(toDto_payTot_2(entity, context));
		dto.setPayMeth_3(toDto_payMeth_3(entity, context));
		dto.setPayTot_3(toDto_payTot_3(entity, context));
		dto.setPayRet(toDto_payRet(entity, context));
		dto.setSignature(toDto_signature(entity, context));
		dto.setArchiveId(toDto_archiveId(entity, context));
		dto.setBarcode(toDto_barcode(entity, context));
		dto.setSdId(toDto_sdId(entity, context));
		dto.setSdCode(toDto_sdCode(entity, context));
		dto.setSdCounter(toDto_sdCounter(entity, context));
		dto.setSdData(toDto_sdData(entity, context));
		// Both timestamps pass through as primitive long values exactly as stored; no unit or
		// time-zone conversion happens in this mapper.
		dto.setTimestampStartUnixTime(toDto_timestampStartUnixTime(entity, context));
		dto.setTimestampEndUnixTime(toDto_timestampEndUnixTime(entity, context));
		dto.setStatusIndex(toDto_statusIndex(entity, context));
	}

	/**
	 * Maps the internals of {@link CashSlipDto} into {@link CashSlip} .
	 */
	@Override
	public void mapToEntity(CashSlipDto dto, CashSlip entity, MappingContext context) {
		// Same precondition as in mapToDTO: a null context is rejected before initialize or any
		// entity setter is called.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// register this mappings of this DTO + inheritance hierarchy
		context.register(createEntityHash(dto), entity);
		// Together with the register call above, this keys the entity by the DTO's hash and
		// records the DTO as the mapping root before anything else is mapped; reference and child
		// mappings below share the context, so any of them hashing this slip DTO gets this entity
		// back instead of a second CashSlip.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// Plain attributes are copied unconditionally, so a null String or Double on the DTO
		// overwrites the entity's stored value with null.
		entity.setAccounting(toEntity_accounting(dto, entity, context));
		// export, like every single-valued reference here, is written only when the DTO reports it
		// resolved; an unresolved flag leaves the entity's current export untouched, while a
		// resolved null export clears it because toEntity_export then returns null.
		if (dto.is$$exportResolved()) {
			entity.setExport(toEntity_export(dto, entity, context));
		}
		entity.setExtClass(toEntity_extClass(dto, entity, context));
		entity.setPostponed(toEntity_postponed(dto, entity, context));
		entity.setScore(toEntity_score(dto, entity, context));
		entity.setSdQr(toEntity_sdQr(dto, entity, context));
		entity.setUpdcnt(toEntity_updcnt(dto, entity, context));

		entity.setCurrentDay(toEntity_currentDay(dto, entity, context));
		entity.setNow(toEntity_now(dto, entity, context));
		entity.setCashier(toEntity_cashier(dto, entity, context));
		entity.setTotal(toEntity_total(dto, entity, context));
		entity.setWeight(toEntity_weight(dto, entity, context));
		entity.setSerial(toEntity_serial(dto, entity, context));
		entity.setPayed(toEntity_payed(dto, entity, context));
		entity.setPrinted(toEntity_printed(dto, entity, context));
		entity.setExported(toEntity_exported(dto, entity, context));
		entity.setTaxIncluded(toEntity_taxIncluded(dto, entity, context));
		entity.setRebate(toEntity_rebate(dto, entity, context));
		// Child lists are merged purely by side effect: each toEntity call for a list returns null
		// and the result is discarded here, the slip being updated through the add and remove
		// callbacks inside the method.
		toEntity_passedon(dto, entity, context);
		toEntity_positions(dto, entity, context);
		// Each is$$...Resolved check guards exactly one reference. Example: a DTO reporting
		// is$$customerResolved() as false skips setCustomer entirely, so the entity keeps the
		// customer it already had rather than having it replaced.
		if(dto.is$$customerResolved()){
			entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		if(dto.is$$cidResolved()){
			entity.setCid(toEntity_cid(dto, entity, context));
		}
		if(dto.is$$addressResolved()){
			entity.setAddress(toEntity_address(dto, entity, context));
		}
		if(dto.is$$depositResolved()){
			entity.setDeposit(toEntity_deposit(dto, entity, context));
		}
		if(dto.is$$registerResolved()){
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		if(dto.is$$drawerResolved()){
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		}
		// If a child mapper is missing, its method throws IllegalStateException after the earlier
		// setters have run, so the entity keeps the values set above this point and misses the
		// ones below it.
		toEntity_payments(dto, entity, context);
		toEntity_taxes(dto, entity, context);
		toEntity_bills(dto, entity, context);
		entity.setTaxDate(toEntity_taxDate(dto, entity, context));
		// Status is converted by enum constant name in toEntity_status, the reverse of the
		// conversion used in mapToDTO.
		entity.setStatus(toEntity_status(dto, entity, context));
		entity.setReceipt(toEntity_receipt(dto, entity, context));
		entity.setTransferState(toEntity_transferState(dto, entity, context));
		entity.setChargeLicences(toEntity_chargeLicences(dto, entity, context));
		// targets and source both use the CashSlipSelection mapper but feed different add and
		// remove methods on the slip, so the two lists are merged into separate collections.
		toEntity_targets(dto, entity, context);
		toEntity_source(dto, entity, context);
		toEntity_vouchers(dto, entity, context);
		entity.setTaxRate_1(toEntity_taxRate_1(dto, entity, context));
		entity.setTaxTax_1(toEntity_taxTax_1(dto, entity, context));
		entity.setTaxSum_1(toEntity_taxSum_1(dto, entity, context));
		entity.setTaxNet_1(toEntity_taxNet_1(dto, entity, context));
		entity.setTaxTot_1(toEntity_taxTot_1(dto, entity, context));
		entity.setTaxRate_2(toEntity_taxRate_2(dto, entity, context));
		entity.setTaxSum_2(toEntity_taxSum_2(dto, entity, context));
		entity.setTaxTax_2(toEntity_taxTax_2(dto, entity, context));
		entity.setTaxNet_2(toEntity_taxNet_2(dto, entity, context));
		entity.setTaxTot_2(toEntity_taxTot_2(dto, entity, context));
		entity.setTaxRate_3(toEntity_taxRate_3(dto, entity, context));
		entity.setTaxSum_3(toEntity_taxSum_3(dto, entity, context));
		entity.setTaxTax_3(toEntity_taxTax_3(dto, entity, context));
		entity.setTaxNet_3(toEntity_taxNet_3(dto, entity, context));
		entity.setTaxTot_3(toEntity_taxTot_3(dto, entity, context));
		entity.setTaxRate_4(toEntity_taxRate_4(dto, entity, context));
		entity.setTaxSum_4(toEntity_taxSum_4(dto, entity, context));
		entity.setTaxTax_4(toEntity_taxTax_4(dto, entity, context));
		entity.setTaxNet_4(toEntity_taxNet_4(dto, entity, context));
		entity.setTaxTot_4(toEntity_taxTot_4(dto, entity, context));
		entity.setTaxRate_5(toEntity_taxRate_5(dto, entity, context));
		entity.setTaxSum_5(toEntity_taxSum_5(dto, entity, context));
		entity.setTaxTax_5(toEntity_taxTax_5(dto, entity, context));
		entity.setTaxNet_5(toEntity_taxNet_5(dto, entity, context));
		entity.setTaxTot_5(toEntity_taxTot_5(dto, entity, context));
		entity.setTaxTax(toEntity_taxTax(dto, entity, context));
		entity.setTaxNet(toEntity_taxNet(dto, entity, context));
		entity.setNetSum(toEntity_netSum(dto, entity, context));
		entity.setSales(toEntity_sales(dto, entity, context));
		entity.setClaims(toEntity_claims(dto, entity, context));
		entity.setPayMeth_1(toEntity_payMeth_1(dto, entity, context));
		entity.setPayTot_1(toEntity_payTot_1(dto, entity, context));
		entity.setPayMeth_2(toEntity_payMeth_2(dto, entity, context));
		entity.setPayTot_2(toEntity_payTot_2(dto, entity, context));
		entity.setPayMeth_3(toEntity_payMeth_3(dto, entity, context));
		entity.setPayTot_3(toEntity_payTot_3(dto, entity, context));
		entity.setPayRet(toEntity_payRet(dto, entity, context));
		entity.setSignature(toEntity_signature(dto, entity, context));
		entity.setArchiveId(toEntity_archiveId(dto, entity, context));
		entity.setBarcode(toEntity_barcode(dto, entity, context));
		// paymentType is set only when its flag is resolved, with the same context, entity
		// manager, then new-instance resolution as the customer.
		if(dto.is$$paymentTypeResolved()){
			entity.setPaymentType(toEntity_paymentType(dto, entity, context));
		}
		entity.setSdId(toEntity_sdId(dto, entity, context));
		entity.setSdCode(toEntity_sdCode(dto, entity, context));
		entity.setSdCounter(toEntity_sdCounter(dto, entity, context));
		entity.setSdData(toEntity_sdData(dto, entity, context));
		entity.setTimestampStartUnixTime(toEntity_timestampStartUnixTime(dto, entity, context));
		entity.setTimestampEndUnixTime(toEntity_timestampEndUnixTime(dto, entity, context));
		// securityDevice follows the same resolved-flag guard; a resolved null clears the slip's
		// device.
		if(dto.is$$securityDeviceResolved()){
			entity.setSecurityDevice(toEntity_securityDevice(dto, entity, context));
		}
		// slips is the last child list merged, after every attribute and resolved reference has
		// been set on the entity.
		toEntity_slips(dto, entity, context);
		
	}

	// DTO <---> ENTITY attribute mappings

	protected String toDto_currentDay(CashSlip in, MappingContext context){
		return in.getCurrentDay();
	}

	/**
	 * The plain attribute methods on the entity side read only the DTO argument; because they are
	 * protected, a subclass can override one attribute's conversion without changing the rest of
	 * mapToEntity.
	 */
	protected String toEntity_currentDay(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getCurrentDay();
	}

	protected Date toDto_now(CashSlip in, MappingContext context){
		return in.getNow();
	}

	protected Date toEntity_now(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getNow();
	}

	protected String toDto_cashier(CashSlip in, MappingContext context){
		return in.getCashier();
	}

	protected String toEntity_cashier(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getCashier();
	}

	protected Double toDto_total(CashSlip in, MappingContext context){
		return in.getTotal();
	}

	protected Double toEntity_total(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTotal();
	}

	/**
	 * weight is a primitive double in both directions, so this value can never be null, unlike
	 * total and rebate, which are passed as Double.
	 */
	protected double toDto_weight(CashSlip in, MappingContext context){
		return in.getWeight();
	}

	protected double toEntity_weight(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getWeight();
	}

	/**
	 * serial is a primitive long copied unchanged; the mapper neither generates nor checks it.
	 */
	protected long toDto_serial(CashSlip in, MappingContext context){
		return in.getSerial();
	}

	protected long toEntity_serial(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSerial();
	}

	/**
	 * The boolean flags payed, printed, exported and taxIncluded are primitives, so a slip always
	 * carries a definite true or false for each after mapping.
	 */
	protected boolean toDto_payed(CashSlip in, MappingContext context){
		return in.getPayed();
	}

	protected boolean toEntity_payed(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayed();
	}

	protected boolean toDto_printed(CashSlip in, MappingContext context){
		return in.getPrinted();
	}

	protected boolean toEntity_printed(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPrinted();
	}

	protected boolean toDto_exported(CashSlip in, MappingContext context){
		return in.getExported();
	}

	protected boolean toEntity_exported(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getExported();
	}

	protected boolean toDto_taxIncluded(CashSlip in, MappingContext context){
		return in.getTaxIncluded();
	}

	protected boolean toEntity_taxIncluded(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxIncluded();
	}

	protected Double toDto_rebate(CashSlip in, MappingContext context){
		return in.getRebate();
	}

	protected Double toEntity_rebate(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getRebate();
	}

	protected List<CashPositionDto> toDto_passedon(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * The mapper is looked up by the fixed base classes CashPositionDto and CashPosition, not by
	 * each child's runtime class, and the lookup happens before the null-list check, so a missing
	 * mapper throws even when the DTO has no passedon list.
	 */
	protected List<CashPosition> toEntity_passedon(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<CashPositionDto, CashPosition>	mapper = getToEntityMapper(CashPositionDto.class, CashPosition.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The cast requires the DTO's internal list to be an IEntityMappingList, otherwise a
		// ClassCastException is thrown here; a null list skips the merge and leaves the entity's
		// passedon children as they were.
		IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList<CashPositionDto>) in.internalGetPassedon();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToPassedon((CashPosition)child),
				child -> parentEntity.internalRemoveFromPassedon((CashPosition)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	protected List<CashPositionDto> toDto_positions(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * Same merge as toEntity_passedon with the same CashPosition mapper, but bound to the
	 * positions add and remove methods, so passedon and positions stay separate collections on the
	 * slip.
	 */
	protected List<CashPosition> toEntity_positions(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<CashPositionDto, CashPosition>	mapper = getToEntityMapper(CashPositionDto.class, CashPosition.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// A null positions list on the DTO skips the merge, leaving the entity's existing
		// positions untouched.
		IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList<CashPositionDto>) in.internalGetPositions();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToPositions((CashPosition)child),
				child -> parentEntity.internalRemoveFromPositions((CashPosition)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	/**
	 * Resolves the customer in three steps: the context by the child mapper's entity hash, then
	 * the entity manager by the DTO's getId(), then a new Mcustomer mapped from the DTO. The
	 * mapper is chosen by the DTO's runtime class, so a DTO subclass with no registered mapper
	 * ends in IllegalStateException.
	 */
	protected Mcustomer toEntity_customer(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getCustomer() != null) {
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in
					.getCustomer().getClass(), Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mcustomer entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (Mcustomer) context.get(mapper
					.createEntityHash(in.getCustomer()));

			// A context hit returns the instance already registered in this mapping run, so
			// references that hash alike within one context share one Mcustomer object and skip
			// the entity manager.
			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (Mcustomer) context.findEntityByEntityManager(
					Mcustomer.class, in
							.getCustomer().getId());

			// Registering the loaded customer makes later lookups with the same hash in this
			// context stop at the first step.
			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getCustomer()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (Mcustomer) mapper.createEntity();
				// No register call is made for the new instance in this method; later lookups find
				// it only if the child mapper's mapToEntity registers it, as this class's
				// mapToEntity does for a slip.
				mapper.mapToEntity(in.getCustomer(), entity, context);
				return entity;
			}
		}
		// A null customer yields null; since mapToEntity calls this only when the reference is
		// flagged resolved, that null clears the slip's customer.
		return null;
	}

	/**
	 * Same three-step resolution as toEntity_customer, for CustomerID, loading by the id of the
	 * DTO's cid.
	 */
	protected CustomerID toEntity_cid(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getCid() != null) {
			IMapper<CustomerIDDto, CustomerID> mapper = getToEntityMapper(in
					.getCid().getClass(), CustomerID.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CustomerID entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (CustomerID) context.get(mapper
					.createEntityHash(in.getCid()));

			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (CustomerID) context.findEntityByEntityManager(
					CustomerID.class, in
							.getCid().getId());

			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getCid()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (CustomerID) mapper.createEntity();
				mapper.mapToEntity(in.getCid(), entity, context);
				return entity;
			}
		}
		return null;
	}

	/**
	 * Same three-step resolution for the address; a DTO address whose id the entity manager does
	 * not find becomes a new Maddress filled from the DTO.
	 */
	protected Maddress toEntity_address(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getAddress() != null) {
			IMapper<MaddressDto, Maddress> mapper = getToEntityMapper(in
					.getAddress().getClass(), Maddress.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Maddress entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (Maddress) context.get(mapper
					.createEntityHash(in.getAddress()));

			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (Maddress) context.findEntityByEntityManager(
					Maddress.class, in
							.getAddress().getId());

			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getAddress()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (Maddress) mapper.createEntity();
				mapper.mapToEntity(in.getAddress(), entity, context);
				return entity;
			}
		}
		return null;
	}

	/**
	 * Same resolution for the customer deposit, first from the context, then by id, then as a new
	 * CustomerDeposit.
	 */
	protected CustomerDeposit toEntity_deposit(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getDeposit() != null) {
			IMapper<CustomerDepositDto, CustomerDeposit> mapper = getToEntityMapper(in
					.getDeposit().getClass(), CustomerDeposit.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CustomerDeposit entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (CustomerDeposit) context.get(mapper
					.createEntityHash(in.getDeposit()));

			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (CustomerDeposit) context.findEntityByEntityManager(
					CustomerDeposit.class, in
							.getDeposit().getId());

			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getDeposit()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (CustomerDeposit) mapper.createEntity();
				mapper.mapToEntity(in.getDeposit(), entity, context);
				return entity;
			}
		}
		return null;
	}

	/**
	 * Same resolution for the cash register; when the entity manager lookup by the DTO's getId()
	 * returns nothing, a new CashRegister is created and mapped.
	 */
	protected CashRegister toEntity_register(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getRegister() != null) {
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in
					.getRegister().getClass(), CashRegister.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashRegister entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (CashRegister) context.get(mapper
					.createEntityHash(in.getRegister()));

			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (CashRegister) context.findEntityByEntityManager(
					CashRegister.class, in
							.getRegister().getId());

			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getRegister()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (CashRegister) mapper.createEntity();
				mapper.mapToEntity(in.getRegister(), entity, context);
				return entity;
			}
		}
		return null;
	}

	/**
	 * Same resolution for the drawer, using the mapper for the drawer DTO's runtime class.
	 */
	protected CashRegisterDrawers toEntity_drawer(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getDrawer() != null) {
			IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(in
					.getDrawer().getClass(), CashRegisterDrawers.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashRegisterDrawers entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (CashRegisterDrawers) context.get(mapper
					.createEntityHash(in.getDrawer()));

			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (CashRegisterDrawers) context.findEntityByEntityManager(
					CashRegisterDrawers.class, in
							.getDrawer().getId());

			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getDrawer()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (CashRegisterDrawers) mapper.createEntity();
				mapper.mapToEntity(in.getDrawer(), entity, context);
				return entity;
			}
		}
		return null;
	}

	protected List<CashPaymentDto> toDto_payments(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * Merges payment children with the fixed CashPaymentDto to CashPayment mapper; a missing
	 * mapper throws before the list is even read.
	 */
	protected List<CashPayment> toEntity_payments(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<CashPaymentDto, CashPayment>	mapper = getToEntityMapper(CashPaymentDto.class, CashPayment.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The cast needs an IEntityMappingList; a null payments list leaves the entity's payments
		// untouched.
		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList<CashPaymentDto>) in.internalGetPayments();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToPayments((CashPayment)child),
				child -> parentEntity.internalRemoveFromPayments((CashPayment)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	protected List<CashSlipTaxDto> toDto_taxes(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * Merges the CashSlipTax child list only; the flat tax slot fields taxRate_1 to taxTot_5 are
	 * copied separately by their own methods and are not computed from these children.
	 */
	protected List<CashSlipTax> toEntity_taxes(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<CashSlipTaxDto, CashSlipTax>	mapper = getToEntityMapper(CashSlipTaxDto.class, CashSlipTax.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<CashSlipTaxDto> childsList = (IEntityMappingList<CashSlipTaxDto>) in.internalGetTaxes();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToTaxes((CashSlipTax)child),
				child -> parentEntity.internalRemoveFromTaxes((CashSlipTax)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	protected List<ClaimDto> toDto_bills(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * The bills list holds ClaimDto children merged as Claim entities; it is distinct from the
	 * claims Double attribute handled by toEntity_claims.
	 */
	protected List<Claim> toEntity_bills(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<ClaimDto, Claim>	mapper = getToEntityMapper(ClaimDto.class, Claim.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<ClaimDto> childsList = (IEntityMappingList<ClaimDto>) in.internalGetBills();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToBills((Claim)child),
				child -> parentEntity.internalRemoveFromBills((Claim)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	protected Date toDto_taxDate(CashSlip in, MappingContext context){
		return in.getTaxDate();
	}

	protected Date toEntity_taxDate(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxDate();
	}

	/**
	 * Converts between the two separate CashSlipState enums by constant name. Example: an entity
	 * constant named X becomes the DTO constant named X; if the DTO enum lacks that name, valueOf
	 * throws IllegalArgumentException and the whole mapToDTO call fails.
	 */
	protected CashSlipState toDto_status(CashSlip in, MappingContext context){
		if (in.getStatus() != null) {
			return CashSlipState.valueOf(in.getStatus().name());
		}
		return null;
	}

	/**
	 * Reverse of toDto_status; the entity enum is written fully qualified because the simple name
	 * CashSlipState already refers to the DTO enum imported above.
	 */
	protected net.pelnono.app.pos.common.entities.CashSlipState toEntity_status(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getStatus() != null) {
			return net.pelnono.app.pos.common.entities.CashSlipState.valueOf(in
					.getStatus().name());
		}
		return null;
	}

	protected int toDto_receipt(CashSlip in, MappingContext context){
		return in.getReceipt();
	}

	protected int toEntity_receipt(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getReceipt();
	}

	/**
	 * transferState is carried as a plain int; the mapper copies it without checking it against
	 * any set of states.
	 */
	protected int toDto_transferState(CashSlip in, MappingContext context){
		return in.getTransferState();
	}

	protected int toEntity_transferState(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTransferState();
	}

	protected boolean toDto_chargeLicences(CashSlip in, MappingContext context){
		return in.getChargeLicences();
	}

	protected boolean toEntity_chargeLicences(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getChargeLicences();
	}

	protected List<CashSlipSelectionDto> toDto_targets(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * Merges targets with the fixed CashSlipSelection mapper; a null targets list on the DTO
	 * leaves the entity's targets as they were.
	 */
	protected List<CashSlipSelection> toEntity_targets(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<CashSlipSelectionDto, CashSlipSelection>	mapper = getToEntityMapper(CashSlipSelectionDto.class, CashSlipSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<CashSlipSelectionDto> childsList = (IEntityMappingList<CashSlipSelectionDto>) in.internalGetTargets();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToTargets((CashSlipSelection)child),
				child -> parentEntity.internalRemoveFromTargets((CashSlipSelection)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	protected List<CashSlipSelectionDto> toDto_source(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * Same mapper as targets, but bound to the source add and remove methods, so each selection
	 * goes only into the list it came from on the DTO.
	 */
	protected List<CashSlipSelection> toEntity_source(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<CashSlipSelectionDto, CashSlipSelection>	mapper = getToEntityMapper(CashSlipSelectionDto.class, CashSlipSelection.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<CashSlipSelectionDto> childsList = (IEntityMappingList<CashSlipSelectionDto>) in.internalGetSource();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToSource((CashSlipSelection)child),
				child -> parentEntity.internalRemoveFromSource((CashSlipSelection)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	protected List<VoucherDto> toDto_vouchers(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * Merges voucher children with the fixed VoucherDto to Voucher mapper, in the same add and
	 * remove callback pattern as the other lists.
	 */
	protected List<Voucher> toEntity_vouchers(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<VoucherDto, Voucher>	mapper = getToEntityMapper(VoucherDto.class, Voucher.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<VoucherDto> childsList = (IEntityMappingList<VoucherDto>) in.internalGetVouchers();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToVouchers((Voucher)child),
				child -> parentEntity.internalRemoveFromVouchers((Voucher)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	/**
	 * Tax rates are primitive doubles, so the DTO must carry a numeric rate for every one of the
	 * five slots.
	 */
	protected double toDto_taxRate_1(CashSlip in, MappingContext context){
		return in.getTaxRate_1();
	}

	protected double toEntity_taxRate_1(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxRate_1();
	}

	protected Double toDto_taxTax_1(CashSlip in, MappingContext context){
		return in.getTaxTax_1();
	}

	protected Double toEntity_taxTax_1(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTax_1();
	}

	protected Double toDto_taxSum_1(CashSlip in, MappingContext context){
		return in.getTaxSum_1();
	}

	protected Double toEntity_taxSum_1(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxSum_1();
	}

	protected Double toDto_taxNet_1(CashSlip in, MappingContext context){
		return in.getTaxNet_1();
	}

	protected Double toEntity_taxNet_1(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxNet_1();
	}

	protected Double toDto_taxTot_1(CashSlip in, MappingContext context){
		return in.getTaxTot_1();
	}

	protected Double toEntity_taxTot_1(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTot_1();
	}

	protected double toDto_taxRate_2(CashSlip in, MappingContext context){
		return in.getTaxRate_2();
	}

	protected double toEntity_taxRate_2(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxRate_2();
	}

	protected Double toDto_taxSum_2(CashSlip in, MappingContext context){
		return in.getTaxSum_2();
	}

	protected Double toEntity_taxSum_2(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxSum_2();
	}

	protected Double toDto_taxTax_2(CashSlip in, MappingContext context){
		return in.getTaxTax_2();
	}

	protected Double toEntity_taxTax_2(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTax_2();
	}

	protected Double toDto_taxNet_2(CashSlip in, MappingContext context){
		return in.getTaxNet_2();
	}

	protected Double toEntity_taxNet_2(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxNet_2();
	}

	protected Double toDto_taxTot_2(CashSlip in, MappingContext context){
		return in.getTaxTot_2();
	}

	protected Double toEntity_taxTot_2(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTot_2();
	}

	protected double toDto_taxRate_3(CashSlip in, MappingContext context){
		return in.getTaxRate_3();
	}

	protected double toEntity_taxRate_3(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxRate_3();
	}

	protected Double toDto_taxSum_3(CashSlip in, MappingContext context){
		return in.getTaxSum_3();
	}

	protected Double toEntity_taxSum_3(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxSum_3();
	}

	protected Double toDto_taxTax_3(CashSlip in, MappingContext context){
		return in.getTaxTax_3();
	}

	protected Double toEntity_taxTax_3(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTax_3();
	}

	protected Double toDto_taxNet_3(CashSlip in, MappingContext context){
		return in.getTaxNet_3();
	}

	protected Double toEntity_taxNet_3(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxNet_3();
	}

	protected Double toDto_taxTot_3(CashSlip in, MappingContext context){
		return in.getTaxTot_3();
	}

	protected Double toEntity_taxTot_3(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTot_3();
	}

	protected double toDto_taxRate_4(CashSlip in, MappingContext context){
		return in.getTaxRate_4();
	}

	protected double toEntity_taxRate_4(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxRate_4();
	}

	protected Double toDto_taxSum_4(CashSlip in, MappingContext context){
		return in.getTaxSum_4();
	}

	protected Double toEntity_taxSum_4(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxSum_4();
	}

	protected Double toDto_taxTax_4(CashSlip in, MappingContext context){
		return in.getTaxTax_4();
	}

	protected Double toEntity_taxTax_4(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTax_4();
	}

	protected Double toDto_taxNet_4(CashSlip in, MappingContext context){
		return in.getTaxNet_4();
	}

	protected Double toEntity_taxNet_4(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxNet_4();
	}

	protected Double toDto_taxTot_4(CashSlip in, MappingContext context){
		return in.getTaxTot_4();
	}

	protected Double toEntity_taxTot_4(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTot_4();
	}

	protected double toDto_taxRate_5(CashSlip in, MappingContext context){
		return in.getTaxRate_5();
	}

	protected double toEntity_taxRate_5(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxRate_5();
	}

	protected Double toDto_taxSum_5(CashSlip in, MappingContext context){
		return in.getTaxSum_5();
	}

	protected Double toEntity_taxSum_5(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxSum_5();
	}

	protected Double toDto_taxTax_5(CashSlip in, MappingContext context){
		return in.getTaxTax_5();
	}

	protected Double toEntity_taxTax_5(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTax_5();
	}

	protected Double toDto_taxNet_5(CashSlip in, MappingContext context){
		return in.getTaxNet_5();
	}

	protected Double toEntity_taxNet_5(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxNet_5();
	}

	protected Double toDto_taxTot_5(CashSlip in, MappingContext context){
		return in.getTaxTot_5();
	}

	protected Double toEntity_taxTot_5(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTot_5();
	}

	/**
	 * taxTax, taxNet and netSum are slip-wide values copied as given; nothing here sums them from
	 * the five slots or checks that they match.
	 */
	protected Double toDto_taxTax(CashSlip in, MappingContext context){
		return in.getTaxTax();
	}

	protected Double toEntity_taxTax(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxTax();
	}

	protected Double toDto_taxNet(CashSlip in, MappingContext context){
		return in.getTaxNet();
	}

	protected Double toEntity_taxNet(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxNet();
	}

	protected Double toDto_netSum(CashSlip in, MappingContext context){
		return in.getNetSum();
	}

	protected Double toEntity_netSum(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getNetSum();
	}

	protected Double toDto_sales(CashSlip in, MappingContext context){
		return in.getSales();
	}

	protected Double toEntity_sales(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSales();
	}

	/**
	 * claims is a single Double amount, separate from the bills list of Claim children.
	 */
	protected Double toDto_claims(CashSlip in, MappingContext context){
		return in.getClaims();
	}

	protected Double toEntity_claims(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getClaims();
	}

	/**
	 * Payment method names are Strings copied verbatim, with no check against any list of methods.
	 */
	protected String toDto_payMeth_1(CashSlip in, MappingContext context){
		return in.getPayMeth_1();
	}

	protected String toEntity_payMeth_1(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayMeth_1();
	}

	protected Double toDto_payTot_1(CashSlip in, MappingContext context){
		return in.getPayTot_1();
	}

	protected Double toEntity_payTot_1(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayTot_1();
	}

	protected String toDto_payMeth_2(CashSlip in, MappingContext context){
		return in.getPayMeth_2();
	}

	protected String toEntity_payMeth_2(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayMeth_2();
	}

	protected Double toDto_payTot_2(CashSlip in, MappingContext context){
		return in.getPayTot_2();
	}

	protected Double toEntity_payTot_2(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayTot_2();
	}

	protected String toDto_payMeth_3(CashSlip in, MappingContext context){
		return in.getPayMeth_3();
	}

	protected String toEntity_payMeth_3(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayMeth_3();
	}

	protected Double toDto_payTot_3(CashSlip in, MappingContext context){
		return in.getPayTot_3();
	}

	protected Double toEntity_payTot_3(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayTot_3();
	}

	/**
	 * payRet is a Double like the payment totals, so a null on the DTO becomes null on the entity.
	 */
	protected Double toDto_payRet(CashSlip in, MappingContext context){
		return in.getPayRet();
	}

	protected Double toEntity_payRet(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayRet();
	}

	/**
	 * signature, archiveId and barcode are Strings passed through unchanged in both directions.
	 */
	protected String toDto_signature(CashSlip in, MappingContext context){
		return in.getSignature();
	}

	protected String toEntity_signature(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSignature();
	}

	protected String toDto_archiveId(CashSlip in, MappingContext context){
		return in.getArchiveId();
	}

	protected String toEntity_archiveId(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getArchiveId();
	}

	protected String toDto_barcode(CashSlip in, MappingContext context){
		return in.getBarcode();
	}

	protected String toEntity_barcode(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getBarcode();
	}

	/**
	 * Same three-step resolution for the payment type, using the mapper for the payment type DTO's
	 * runtime class.
	 */
	protected SlipPaymentType toEntity_paymentType(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getPaymentType() != null) {
			IMapper<SlipPaymentTypeDto, SlipPaymentType> mapper = getToEntityMapper(in
					.getPaymentType().getClass(), SlipPaymentType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			SlipPaymentType entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (SlipPaymentType) context.get(mapper
					.createEntityHash(in.getPaymentType()));

			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (SlipPaymentType) context.findEntityByEntityManager(
					SlipPaymentType.class, in
							.getPaymentType().getId());

			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getPaymentType()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (SlipPaymentType) mapper.createEntity();
				mapper.mapToEntity(in.getPaymentType(), entity, context);
				return entity;
			}
		}
		return null;
	}

	protected String toDto_sdId(CashSlip in, MappingContext context){
		return in.getSdId();
	}

	protected String toEntity_sdId(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSdId();
	}

	protected String toDto_sdCode(CashSlip in, MappingContext context){
		return in.getSdCode();
	}

	protected String toEntity_sdCode(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSdCode();
	}

	/**
	 * sdCounter is held as a String, not a number, so no parsing or range check happens during
	 * mapping.
	 */
	protected String toDto_sdCounter(CashSlip in, MappingContext context){
		return in.getSdCounter();
	}

	protected String toEntity_sdCounter(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSdCounter();
	}

	protected String toDto_sdData(CashSlip in, MappingContext context){
		return in.getSdData();
	}

	protected String toEntity_sdData(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSdData();
	}

	/**
	 * Start and end times are primitive longs, so a slip without a time still maps a numeric
	 * value.
	 */
	protected long toDto_timestampStartUnixTime(CashSlip in, MappingContext context){
		return in.getTimestampStartUnixTime();
	}

	protected long toEntity_timestampStartUnixTime(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTimestampStartUnixTime();
	}

	protected long toDto_timestampEndUnixTime(CashSlip in, MappingContext context){
		return in.getTimestampEndUnixTime();
	}

	protected long toEntity_timestampEndUnixTime(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTimestampEndUnixTime();
	}

	/**
	 * Same three-step resolution for the security device: context by hash, then entity manager by
	 * id, then a new SecurityDeviceInternals mapped from the DTO.
	 */
	protected SecurityDeviceInternals toEntity_securityDevice(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		if (in.getSecurityDevice() != null) {
			IMapper<SecurityDeviceInternalsDto, SecurityDeviceInternals> mapper = getToEntityMapper(in
					.getSecurityDevice().getClass(), SecurityDeviceInternals.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			SecurityDeviceInternals entity = null;

			// check if entity is currently processed (in the context) or was already loaded from the persistency
			entity = (SecurityDeviceInternals) context.get(mapper
					.createEntityHash(in.getSecurityDevice()));

			if (entity != null) {
				return entity;
			}

			// verify entity is loaded from persistent layer
			entity = (SecurityDeviceInternals) context.findEntityByEntityManager(
					SecurityDeviceInternals.class, in
							.getSecurityDevice().getId());

			if (entity != null) {
				
				// register search result in context
				context.register(
						mapper.createEntityHash(in.getSecurityDevice()),
						entity);
				
				// return search result
				return entity;
			} else {
				// create new instance in the context
				entity = (SecurityDeviceInternals) mapper.createEntity();
				mapper.mapToEntity(in.getSecurityDevice(), entity, context);
				return entity;
			}
		}
		return null;
	}

	protected List<AnalizedSlipDto> toDto_slips(CashSlip in, MappingContext context){
		// children are not mapped into the dto
		return null;
	}

	/**
	 * Merges AnalizedSlip children with the fixed mapper; this is the last child list mapToEntity
	 * merges.
	 */
	protected List<AnalizedSlip> toEntity_slips(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		// create mapper
		IMapper<AnalizedSlipDto, AnalizedSlip>	mapper = getToEntityMapper(AnalizedSlipDto.class, AnalizedSlip.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<AnalizedSlipDto> childsList = (IEntityMappingList<AnalizedSlipDto>) in.internalGetSlips();
		if(childsList != null){
			// map elements
			childsList.mapToEntity(mapper,
				child -> parentEntity.addToSlips((AnalizedSlip)child),
				child -> parentEntity.internalRemoveFromSlips((AnalizedSlip)child)
			);	
		}
					
		// children are added to the parent entity directly
		return null;
	}

	/**
	 * statusIndex is copied as its own int; this mapper does not derive it from status, so the two
	 * values travel independently.
	 */
	protected int toDto_statusIndex(CashSlip in, MappingContext context){
		return in.getStatusIndex();
	}

	protected int toEntity_statusIndex(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getStatusIndex();
	}
    
	
	/**
	 * accounting is a primitive boolean copied as is in both directions.
	 */
	protected boolean toDto_accounting(CashSlip in, MappingContext context) {
		return in.getAccounting();
	}

	protected boolean toEntity_accounting(CashSlipDto in, CashSlip parentEntity, MappingContext context) {
		return in.getAccounting();
	}

	/**
	 * Same resolution order as the other references, without an else branch: a context hit or an
	 * entity-manager hit returns early, otherwise a new ExportAccounting is created and mapped
	 * from the DTO.
	 */
	protected ExportAccounting toEntity_export(CashSlipDto in, CashSlip parentEntity, MappingContext context) {
		if (in.getExport() != null) {
			IMapper<ExportAccountingDto, ExportAccounting> mapper = getToEntityMapper(in.getExport().getClass(), ExportAccounting.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ExportAccounting entity = (ExportAccounting) context.get(mapper.createEntityHash(in.getExport()));
			if (entity != null) {
				return entity;
			}
			entity = (ExportAccounting) context.findEntityByEntityManager(ExportAccounting.class, in.getExport().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getExport()), entity);
				return entity;
			}
			entity = (ExportAccounting) mapper.createEntity();
			mapper.mapToEntity(in.getExport(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_extClass(CashSlip in, MappingContext context) {
		return in.getExtClass();
	}

	protected String toEntity_extClass(CashSlipDto in, CashSlip parentEntity, MappingContext context) {
		return in.getExtClass();
	}

	/**
	 * postponed is a Double, so a null on the DTO is written to the entity as null.
	 */
	protected Double toDto_postponed(CashSlip in, MappingContext context) {
		return in.getPostponed();
	}

	protected Double toEntity_postponed(CashSlipDto in, CashSlip parentEntity, MappingContext context) {
		return in.getPostponed();
	}

	/**
	 * score is a primitive int copied unchanged.
	 */
	protected int toDto_score(CashSlip in, MappingContext context) {
		return in.getScore();
	}

	protected int toEntity_score(CashSlipDto in, CashSlip parentEntity, MappingContext context) {
		return in.getScore();
	}

	protected String toDto_sdQr(CashSlip in, MappingContext context) {
		return in.getSdQr();
	}

	protected String toEntity_sdQr(CashSlipDto in, CashSlip parentEntity, MappingContext context) {
		return in.getSdQr();
	}

	/**
	 * updcnt is copied from the DTO as given; nothing in this mapper increments it.
	 */
	protected int toDto_updcnt(CashSlip in, MappingContext context) {
		return in.getUpdcnt();
	}

	protected int toEntity_updcnt(CashSlipDto in, CashSlip parentEntity, MappingContext context) {
		return in.getUpdcnt();
	}

	/**
	 * DTO-side context key, built by HashUtil from CashSlipDto.class and the given object;
	 * mapToDTO passes the entity, so a lookup must use this method with the same entity to find
	 * the registered DTO.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashSlipDto.class, in);
	}

	/**
	 * Entity-side context key, built by HashUtil from CashSlip.class and the given object;
	 * mapToEntity passes the DTO, so a later call with the same DTO yields the key under which the
	 * entity was registered.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashSlip.class, in);
	}
	
}
