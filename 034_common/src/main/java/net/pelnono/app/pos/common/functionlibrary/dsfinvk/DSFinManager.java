/*
 * Records paid cash slips in the open DSFinV-K closing of their register group and, when a closing
 * is finalized, stores the group's master data as records versioned by closing number.
 * saveDSFinVKData gets or creates the open closing through getOpenClosing, which depends on
 * getLastClosing returning the highest number first. finalizeClosing builds today's master data
 * with currentMasterData and passes each type to storeMasterData, which compares it with the
 * records getMasterData finds valid for that number. Slips are saved while a closing is open;
 * finalizing sets its closing time, so the next save opens a closing numbered one higher.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.DSFin_AddressDto;
import net.pelnono.app.pos.common.dtos.DSFin_BaseDto;
import net.pelnono.app.pos.common.dtos.DSFin_BusinessCase;
import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterVersionDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashTerminalDto;
import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_ClosingMasterdataDto;
import net.pelnono.app.pos.common.dtos.DSFin_PositionDto;
import net.pelnono.app.pos.common.dtos.DSFin_ReferenceDto;
import net.pelnono.app.pos.common.dtos.DSFin_ReferenceType;
import net.pelnono.app.pos.common.dtos.DSFin_SlipDto;
import net.pelnono.app.pos.common.dtos.DSFin_StoreDto;
import net.pelnono.app.pos.common.dtos.DSFin_TSEDto;
import net.pelnono.app.pos.common.dtos.DSFin_TSEProtocolDataDto;
import net.pelnono.app.pos.common.dtos.DSFin_TaxRatesDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.dtos.TSEProcessType;
import net.pelnono.app.pos.common.dtos.TSETransactionType;
import net.pelnono.pos.tse.common.resultclasses.FinishTransactionResult;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.user.IUser;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the DSFinV-K records of the register groups: the open closing of a group collects the
 * logged slips; finalizing it stores the master data valid from its number on and opens the next
 * closing. Master data records are valid from a closing number until one (0: still valid).
 */
@Component(service = {})
public class DSFinManager {
	
	/** The DSFinV-K version the export follows. */
	public static final String VERSION_DSFINVK = "2.2";
	
	protected static final Logger LOGGER = LoggerFactory.getLogger(DSFinManager.class);
	
	// Static although it is written through an instance method, so static callers can reach it; it
	// stays null until OSGi binds the service.
	private static IDSLMetadataService metadataService;
	
	// Declarative services call this when they inject the service; it only stores the reference.
	@Reference
	public synchronized void bindMetadataService(IDSLMetadataService service) {
		DSFinManager.metadataService = service;
	}
	
	public static IDSLMetadataService getMetadataService() {
		return metadataService;
	}
	
	// Looks the service up again on every call; nothing is cached in this class.
	private static <T> IDTOService<T> service(Class<T> type) {
		return DtoServiceAccess.getService(type);
	}
	
	/**
	 * The serial check value of a register group unlocks its TSE logging. Its algorithm is not part
	 * of this program, so no value passes the check.
	 */
	public static Boolean checkSerial(RegisterGroupDto registerGroup, IUser user) {
		// The group must not be null, because its name is read for the log line; the group and
		// user never change the result.
		LOGGER.warn("serial check value of register group {} can't be verified", registerGroup.getGroupName());
		return Boolean.FALSE;
	}
	
	/** The closing with the id, or null. */
	public static DSFin_CloseDto getClosing(String id) {
		return service(DSFin_CloseDto.class).get(id);
	}
	
	/** The closing of the group with the highest number, or null when it has none. */
	public static DSFin_CloseDto getLastClosing(RegisterGroupDto registerGroup) {
		SortOrder order = new SortOrder();
		// Descending order puts the highest number first, e.g. closings 1, 2 and 3 yield 3.
		order.add(new SortBy("closingNumber", false));
		Collection<DSFin_CloseDto> closings = service(DSFin_CloseDto.class)
				.find(new Query(new LCompare.Equal("registerGroup.id", registerGroup.getId()), order));
		return closings.isEmpty() ? null : closings.iterator().next();
	}
	
	/** The closings of the group with numbers from start to end, in their order. */
	public static Collection<DSFin_CloseDto> getClosings(RegisterGroupDto registerGroup, int closingNumberStart, int closingNumberEnd) {
		SortOrder order = new SortOrder();
		// Both bounds are inclusive; a start above the end yields an empty collection.
		order.add(new SortBy("closingNumber", true));
		return service(DSFin_CloseDto.class).find(new Query(new LAnd(
				new LCompare.Equal("registerGroup.id", registerGroup.getId()),
				new LCompare.GreaterOrEqual("closingNumber", closingNumberStart),
				new LCompare.LessOrEqual("closingNumber", closingNumberEnd)), order));
	}
	
	/** The closing read again from the database. */
	public static DSFin_CloseDto reloadClosing(DSFin_CloseDto closing) {
		return getClosing(closing.getId());
	}
	
	public static CashSlipDto getOriginalSlip(String id) {
		// A null id returns null without asking the service.
		return id == null ? null : service(CashSlipDto.class).get(id);
	}
	
	public static CashPositionDto getOriginalPosition(String id) {
		return id == null ? null : service(CashPositionDto.class).get(id);
	}
	
	/** The slip's id in the export: store number, register number and serial, e.g. "12-3-4711". */
	public static String formatSlipID(MstoreDto store, CashSlipDto slip) {
		// String concatenation prints a null store number, register number or serial as "null";
		// store and the slip's register must not be null.
		return store.getStore_number() + "-" + slip.getRegister().getNum() + "-" + slip.getSerial();
	}
	
	/** The master data records of the type that are valid for the closing of the group. */
	public static <T extends DSFin_BaseDto> Collection<T> getMasterData(RegisterGroupDto registerGroup, int closingNumber, Class<T> type) {
		// A record counts when its start is at most the number and its end is either 0 or at least
		// the number, e.g. from 3 until 5 counts for closings 3 to 5, and from 3 until 0 for every
		// closing from 3 on.
		return service(type).find(new Query(new LAnd(
				new LCompare.Equal("registerGroup.id", registerGroup.getId()),
				new LCompare.LessOrEqual("validFromClosingNumber", closingNumber),
				new LOr(new LCompare.Equal("validUntilClosingNumber", 0),
						new LCompare.GreaterOrEqual("validUntilClosingNumber", closingNumber)))));
	}
	
	/**
	 * The open closing of the group, the one without closing time; a new one numbered after the last
	 * when there is none.
	 */
	public static DSFin_CloseDto getOpenClosing(RegisterGroupDto registerGroup) {
		DSFin_CloseDto last = getLastClosing(registerGroup);
		// A closing with no closing time is still open and collects further slips.
		if (last != null && last.getClosingTime() == null) {
			return last;
		}
		DSFin_CloseDto closing = new DSFin_CloseDto();
		closing.setRegisterGroup(registerGroup);
		// After closed closing 7 the new one is 8; a group with no closings starts at 1.
		closing.setClosingNumber(last == null ? 1 : last.getClosingNumber() + 1);
		closing.setStartingTime(new Date());
		service(DSFin_CloseDto.class).persist(closing);
		// Returns the copy read back by id instead of the local object.
		return getClosing(closing.getId());
	}
	
	/**
	 * The logging seems broken when the group's last paid slip is not recorded in DSFinV-K.
	 */
	public static Boolean dsFinLoggingSeemsBroken(RegisterGroupDto registerGroup) {
		SortOrder order = new SortOrder();
		// Newest slip first, by the "now" field.
		order.add(new SortBy("now", false));
		Collection<CashSlipDto> slips = service(CashSlipDto.class).find(new Query(new LAnd(
				new LCompare.Equal("register.registerGroup.id", registerGroup.getId()),
				new LCompare.Equal("payed", true)), order));
		// A group with no paid slips is never reported as broken.
		if (slips.isEmpty()) {
			return Boolean.FALSE;
		}
		CashSlipDto last = slips.iterator().next();
		// Only the single newest paid slip is checked: true when no DSFinV-K slip carries its id
		// as original slip id.
		return service(DSFin_SlipDto.class).find(new Query(new LCompare.Equal("originalSlipId", last.getId()))).isEmpty();
	}
	
	/**
	 * Records the slip in the open closing of its register's group: head, customer, positions with
	 * their business case, the reference to the slip it refers to and the TSE's log data.
	 */
	public static void saveDSFinVKData(IStateMachine sm, CashSlipDto slip, CashSlipDto referencedSlip,
			TSETransactionType transactionType, TSEProcessType processType, DSFin_BusinessCase businessCase,
			FinishTransactionResult finishTransactionResult) {
		RegisterGroupDto registerGroup = slip.getRegister().getRegisterGroup();
		// Slips from registers outside any group are dropped silently; the slip's register itself
		// must not be null.
		if (registerGroup == null) {
			return;
		}
		// May create and persist a new closing when the last one is already closed.
		DSFin_CloseDto closing = getOpenClosing(registerGroup);
		DSFin_SlipDto dslip = new DSFin_SlipDto();
		dslip.setClosing(closing);
		dslip.setOriginalSlipId(slip.getId());
		dslip.setOriginalSlipRef(slip);
		dslip.setTimestampEndUnixTime(slip.getTimestampEndUnixTime());
		dslip.setTransactionType(transactionType);
		dslip.setCashierID(slip.getCashier());
		McustomerDto customer = slip.getCustomer();
		if (customer != null) {
			// The customer's account number is stored as text.
			dslip.setCustomerID(Long.toString(customer.getAccount_num()));
			dslip.setCustomerName(customer.getFullname());
		}
		MaddressDto address = slip.getAddress();
		if (address != null) {
			dslip.setCustomerStreet(address.getStreet());
			dslip.setCustomerZipCode(address.getPostal_code());
			dslip.setCustomerCity(address.getCity());
			// A missing country leaves the country code null rather than empty.
			dslip.setCustomerCountry(address.getCountry() == null ? null : address.getCountry().getIsoCode());
		}
		for (CashPositionDto position : slip.getPositions()) {
			DSFin_PositionDto dposition = new DSFin_PositionDto();
			dposition.setOriginalPositionId(position.getId());
			// Every position of the slip gets the same business case passed in.
			dposition.setBusinessCase(businessCase);
			MproductDto product = position.getProduct();
			if (product != null) {
				dposition.setProductNumber(product.getSku());
				dposition.setProductName(product.getProduct_name());
				if (product.getProduct_class() != null) {
					dposition.setProductClassID(product.getProduct_class().getId());
					dposition.setProductClassName(product.getProduct_class().getProduct_category());
				}
			}
			if (position.getBundle() != null) {
				dposition.setBundleUnit(position.getBundle().getName());
				dposition.setBundleContent(position.getBundle().getContent());
			}
			dslip.addToPositions(dposition);
		}
		if (referencedSlip != null) {
			DSFin_ReferenceDto reference = new DSFin_ReferenceDto();
			// The first declared constant of DSFin_ReferenceType is used whatever the transaction
			// type.
			reference.setReferencyType(DSFin_ReferenceType.values()[0]);
			reference.setReferenceDescription(formatSlipID(referencedSlip.getRegister().getStore(), referencedSlip));
			Collection<DSFin_SlipDto> referenced = service(DSFin_SlipDto.class)
					.find(new Query(new LCompare.Equal("originalSlipId", referencedSlip.getId())));
			// The reference is linked to the recorded slip only when that slip was already saved;
			// otherwise only the description is kept.
			if (!referenced.isEmpty()) {
				reference.setReferencedSlip(referenced.iterator().next());
			}
			dslip.addToReferencedData(reference);
		}
		// The register's TSE must be present and a SecurityDeviceTseDto, since its fields are read
		// without a check.
		SecurityDeviceTseDto tse = (SecurityDeviceTseDto) slip.getRegister().getTse();
		DSFin_TSEProtocolDataDto tseData = new DSFin_TSEProtocolDataDto();
		tseData.setTseNumber(tse.getSdNumber());
		tseData.setTseSerialNumber(tse.getSdInternals() == null ? null : tse.getSdInternals().getSerialNumber());
		tseData.setProcessTypeFinish(processType);
		// No result means the TSE could not be reached, so an error text is stored and no
		// signature counter.
		if (finishTransactionResult == null) {
			tseData.setErrors("TSE not available");
		} else {
			tseData.setSignatureCounterFinish(finishTransactionResult.signatureCounter);
		}
		dslip.addToTseData(tseData);
		// The slip is persisted before the closing is updated; after slips A, B and C the first
		// slip id stays A and the last becomes C.
		service(DSFin_SlipDto.class).persist(dslip);
		if (closing.getFirstSlipId() == null) {
			closing.setFirstSlipId(slip.getId());
		}
		closing.setLastSlipId(slip.getId());
		service(DSFin_CloseDto.class).update(closing);
	}
	
	/**
	 * Closes the closing: sets its closing time and booking date and stores the master data of its
	 * group as it is now. A record that differs from the one valid so far ends that one's validity
	 * with the closing before and is valid from this closing on. The changes per type go into the
	 * map.
	 */
	public static void finalizeClosing(DSFin_CloseDto closing, HashMap<Class<? extends DSFin_BaseDto>, DSFinDataChanges> changes) {
		RegisterGroupDto registerGroup = closing.getRegisterGroup();
		int number = closing.getClosingNumber();
		HashMap<Class<? extends DSFin_BaseDto>, List<DSFin_BaseDto>> current = currentMasterData(registerGroup);
		for (Class<? extends DSFin_BaseDto> type : current.keySet()) {
			DSFinDataChanges change = storeMasterData(registerGroup, number, type, current.get(type));
			// The map may be null; only types that actually changed are added to it.
			if (changes != null && change.haveChanges()) {
				changes.put(type, change);
			}
		}
		// Setting the closing time closes this closing, so the next getOpenClosing call opens a
		// new one.
		closing.setClosingTime(new Date());
		closing.setBookingDate(new Date());
		service(DSFin_CloseDto.class).update(closing);
	}
	
	@SuppressWarnings("unchecked")
	private static DSFinDataChanges storeMasterData(RegisterGroupDto registerGroup, int number,
			Class<? extends DSFin_BaseDto> type, List<DSFin_BaseDto> current) {
		// Unchecked cast so one code path serves every master data type.
		IDTOService<DSFin_BaseDto> srv = (IDTOService<DSFin_BaseDto>) service(type);
		List<DSFinMasterdataDecorator> valid = new ArrayList<>();
		// Wrapping in decorators makes contains below use the decorator's equals, not that of the
		// records.
		for (DSFin_BaseDto data : getMasterData(registerGroup, number, type)) {
			valid.add(new DSFinMasterdataDecorator(data));
		}
		List<DSFinMasterdataDecorator> now = new ArrayList<>();
		for (DSFin_BaseDto data : current) {
			now.add(new DSFinMasterdataDecorator(data));
		}
		List<DSFin_BaseDto> deleted = new ArrayList<>();
		for (DSFinMasterdataDecorator old : valid) {
			if (!now.contains(old)) {
				// A valid record that is no longer present ends one closing earlier, e.g.
				// finalizing closing 5 sets its end to 4.
				old.getData().setValidUntilClosingNumber(number - 1);
				srv.update(old.getData());
				deleted.add(old.getData());
			}
		}
		List<DSFin_BaseDto> added = new ArrayList<>();
		for (DSFinMasterdataDecorator fresh : now) {
			if (!valid.contains(fresh)) {
				fresh.getData().setRegisterGroup(registerGroup);
				// A new record is valid from this closing on with end 0, meaning still valid.
				fresh.getData().setValidFromClosingNumber(number);
				fresh.getData().setValidUntilClosingNumber(0);
				srv.persist(fresh.getData());
				added.add(fresh.getData());
			}
		}
		// Records present both before and now are left untouched and appear in neither list.
		return new DSFinDataChanges(type, deleted, added);
	}
	
	/** The group's master data as it is now, per DSFinV-K type. */
	private static HashMap<Class<? extends DSFin_BaseDto>, List<DSFin_BaseDto>> currentMasterData(RegisterGroupDto registerGroup) {
		// Every type gets an entry, even when its list is empty, so all records still valid for
		// that type are ended.
		HashMap<Class<? extends DSFin_BaseDto>, List<DSFin_BaseDto>> data = new HashMap<>();
		MstoreDto store = registerGroup.getStore();
		DSFin_ClosingMasterdataDto master = new DSFin_ClosingMasterdataDto();
		master.setVersionDSFinVK(VERSION_DSFINVK);
		master.setAddress(companyAddress(store));
		// Closing master data and store always yield exactly one record each.
		data.put(DSFin_ClosingMasterdataDto.class, new ArrayList<>(List.of(master)));
		DSFin_StoreDto location = new DSFin_StoreDto();
		location.setStoreNumber(store.getStore_number());
		location.setAddress(storeAddress(store));
		data.put(DSFin_StoreDto.class, new ArrayList<>(List.of(location)));
		List<DSFin_BaseDto> registers = new ArrayList<>();
		List<DSFin_BaseDto> terminals = new ArrayList<>();
		List<DSFin_BaseDto> tses = new ArrayList<>();
		for (CashRegisterDto register : registerGroup.getRegisters()) {
			DSFin_CashRegisterDto dregister = new DSFin_CashRegisterDto();
			// The register number serves as the serial number of the register version.
			dregister.setMasterData(version(register.getNum(), store));
			registers.add(dregister);
			if (register.getTerminal() != null) {
				DSFin_CashTerminalDto terminal = new DSFin_CashTerminalDto();
				terminal.setTerminalID(register.getTerminal().getName());
				// The terminal's hardware id serves as its serial number.
				terminal.setMasterData(version(register.getTerminal().getHardwareid(), store));
				terminals.add(terminal);
			}
			// TSEs of other types, or without internals, are left out of the master data.
			if (register.getTse() instanceof SecurityDeviceTseDto
					&& ((SecurityDeviceTseDto) register.getTse()).getSdInternals() != null) {
				SecurityDeviceTseDto tse = (SecurityDeviceTseDto) register.getTse();
				SecurityDeviceInternalsDto internals = tse.getSdInternals();
				DSFin_TSEDto dtse = new DSFin_TSEDto();
				dtse.setTseId(tse.getSdNumber());
				dtse.setSerialNumber(nonNull(internals.getSerialNumber()));
				dtse.setSignatureAlgorithm(nonNull(internals.getSigAlgo()));
				dtse.setTimeFormat(nonNull(internals.getTimeFormat()));
				dtse.setEncoding(nonNull(internals.getPdEncoding()));
				dtse.setPublicKey(nonNull(internals.getPublicKey()));
				dtse.setCertificate(nonNull(internals.getCertificate()));
				// A TSE shared by several registers is added once, by its id.
				if (!tses.stream().anyMatch(t -> ((DSFin_TSEDto) t).getTseId() == dtse.getTseId())) {
					tses.add(dtse);
				}
			}
		}
		data.put(DSFin_CashRegisterDto.class, registers);
		data.put(DSFin_CashTerminalDto.class, terminals);
		data.put(DSFin_TSEDto.class, tses);
		List<DSFin_BaseDto> taxes = new ArrayList<>();
		// Reads every sales tax, not only those of this group; taxes without a positive DSFinV-K
		// id are skipped, and when two share an id only the first read is kept.
		for (SalesTaxDto tax : service(SalesTaxDto.class).find(new Query())) {
			if (tax.getIdDSFinvK() > 0 && taxes.stream().noneMatch(t -> ((DSFin_TaxRatesDto) t).getTaxID() == tax.getIdDSFinvK())) {
				DSFin_TaxRatesDto rate = new DSFin_TaxRatesDto();
				rate.setTaxID(tax.getIdDSFinvK());
				rate.setTaxRate(tax.getRate());
				rate.setTaxDescription(tax.getDescriptn() == null ? "" : tax.getDescriptn());
				taxes.add(rate);
			}
		}
		data.put(DSFin_TaxRatesDto.class, taxes);
		return data;
	}
	
	private static DSFin_CashRegisterVersionDto version(String serialNumber, MstoreDto store) {
		DSFin_CashRegisterVersionDto version = new DSFin_CashRegisterVersionDto();
		version.setBrand("pelnono");
		version.setModel("POS");
		// Register versions always carry fixed brand, model and software values; a missing serial
		// becomes an empty string.
		version.setSerialNumber(serialNumber == null ? "" : serialNumber);
		version.setSoftwareBrand("pelnono");
		version.setSoftwareVersion("1.0");
		// A store without currency is recorded with EUR.
		version.setCurrency(store.getCurrency() == null ? "EUR" : store.getCurrency().getName());
		return version;
	}
	
	private static DSFin_AddressDto companyAddress(MstoreDto store) {
		McompanyDto company = store.getCompany();
		// Starts from the store address and replaces name and tax numbers with the company's when
		// a company is set; otherwise the store name and empty tax numbers remain.
		DSFin_AddressDto address = storeAddress(store);
		if (company != null) {
			address.setCompany(nonNull(company.getCompanyName()));
			address.setTaxNumber(nonNull(company.getTaxNumber()));
			address.setUstid(nonNull(company.getUstid()));
		}
		return address;
	}
	
	private static DSFin_AddressDto storeAddress(MstoreDto store) {
		DSFin_AddressDto address = new DSFin_AddressDto();
		address.setCompany(nonNull(store.getStore_name()));
		address.setStreet(nonNull(store.getStore_street_address()));
		address.setPostalCode(nonNull(store.getStore_postal_code()));
		address.setCity(nonNull(store.getStore_city()));
		address.setCountry(nonNull(store.getStore_country()));
		// Tax numbers are empty unless companyAddress fills them.
		address.setTaxNumber("");
		address.setUstid("");
		return address;
	}
	
	// Keeps stored text fields empty instead of null.
	private static String nonNull(String text) {
		return text == null ? "" : text;
	}
}
