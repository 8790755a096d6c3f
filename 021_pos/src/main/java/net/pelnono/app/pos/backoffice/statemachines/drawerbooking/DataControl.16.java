package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the three DTOs the drawer booking state machine works on: the store, the selected drawer
 * and the drawer being booked. Each setter publishes a property change under the DTO's name. Only
 * a change of the selected drawer also sends an event to the state machine.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	/**
	 * Every field may be null. Simple getters then return a default, and simple setters do nothing
	 * except log at debug level.
	 */
	private MstoreDto stores;
	private CashDrawerDto cashdrawersel;
	private CashDrawerDto cashdrawer;

	/**
	 * Returns null while no store is set, so callers cannot tell an unset store from an unset
	 * attribute.
	 */
	public String getStoresExportAccounting() {
		if (stores != null) {
			return stores.getExportAccounting();
		}
		return null;
	}

	/**
	 * If no store is held, the value is dropped and only logged at debug level. No exception tells
	 * the caller the write was lost.
	 */
	public void setStoresExportAccounting(String exportAccounting) {
		if (stores != null) {
			stores.setExportAccounting(exportAccounting);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresImportInvoice() {
		if (stores != null) {
			return stores.getImportInvoice();
		}
		return null;
	}

	public void setStoresImportInvoice(String importInvoice) {
		if (stores != null) {
			stores.setImportInvoice(importInvoice);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresImportShop() {
		if (stores != null) {
			return stores.getImportShop();
		}
		return null;
	}

	public void setStoresImportShop(String importShop) {
		if (stores != null) {
			stores.setImportShop(importShop);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Unlike the other getters, this one returns 0.0 rather than null when no store is set, so a
	 * missing store reads as a zero limit.
	 */
	public Double getStoresMaxDepositForStaff() {
		if (stores != null) {
			return stores.getMaxDepositForStaff();
		}
		return 0.0D;
	}

	public void setStoresMaxDepositForStaff(Double maxDepositForStaff) {
		if (stores != null) {
			stores.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("storesService is null!");
		}
	}

	public Date getStoresTotalizeWithdrawalsUntil() {
		if (stores != null) {
			return stores.getTotalizeWithdrawalsUntil();
		}
		return null;
	}

	public void setStoresTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
		if (stores != null) {
			stores.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStoresalutation() {
		if (stores != null) {
			return stores.getStoresalutation();
		}
		return null;
	}

	public void setStoresStoresalutation(String storesalutation) {
		if (stores != null) {
			stores.setStoresalutation(storesalutation);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStorepayement() {
		if (stores != null) {
			return stores.getStorepayement();
		}
		return null;
	}

	public void setStoresStorepayement(String storepayement) {
		if (stores != null) {
			stores.setStorepayement(storepayement);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresIfsNumber() {
		if (stores != null) {
			return stores.getIfsNumber();
		}
		return null;
	}

	public void setStoresIfsNumber(String ifsNumber) {
		if (stores != null) {
			stores.setIfsNumber(ifsNumber);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresBioControl() {
		if (stores != null) {
			return stores.getBioControl();
		}
		return null;
	}

	public void setStoresBioControl(String bioControl) {
		if (stores != null) {
			stores.setBioControl(bioControl);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresVerterinaryControlNo() {
		if (stores != null) {
			return stores.getVerterinaryControlNo();
		}
		return null;
	}

	public void setStoresVerterinaryControlNo(String verterinaryControlNo) {
		if (stores != null) {
			stores.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresAuthorizedExporter() {
		if (stores != null) {
			return stores.getAuthorizedExporter();
		}
		return null;
	}

	public void setStoresAuthorizedExporter(String authorizedExporter) {
		if (stores != null) {
			stores.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCertifiedExporter() {
		if (stores != null) {
			return stores.getCertifiedExporter();
		}
		return null;
	}

	public void setStoresCertifiedExporter(String certifiedExporter) {
		if (stores != null) {
			stores.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_logo() {
		if (stores != null) {
			return stores.getStore_logo();
		}
		return null;
	}

	public void setStoresStore_logo(String store_logo) {
		if (stores != null) {
			stores.setStore_logo(store_logo);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_footer() {
		if (stores != null) {
			return stores.getStore_footer();
		}
		return null;
	}

	public void setStoresStore_footer(String store_footer) {
		if (stores != null) {
			stores.setStore_footer(store_footer);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_ustid() {
		if (stores != null) {
			return stores.getStore_ustid();
		}
		return null;
	}

	public void setStoresStore_ustid(String store_ustid) {
		if (stores != null) {
			stores.setStore_ustid(store_ustid);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_managing_director() {
		if (stores != null) {
			return stores.getStore_managing_director();
		}
		return null;
	}

	public void setStoresStore_managing_director(String store_managing_director) {
		if (stores != null) {
			stores.setStore_managing_director(store_managing_director);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_hrb() {
		if (stores != null) {
			return stores.getStore_hrb();
		}
		return null;
	}

	public void setStoresStore_hrb(String store_hrb) {
		if (stores != null) {
			stores.setStore_hrb(store_hrb);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_street_address() {
		if (stores != null) {
			return stores.getStore_street_address();
		}
		return null;
	}

	public void setStoresStore_street_address(String store_street_address) {
		if (stores != null) {
			stores.setStore_street_address(store_street_address);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_postal_code() {
		if (stores != null) {
			return stores.getStore_postal_code();
		}
		return null;
	}

	public void setStoresStore_postal_code(String store_postal_code) {
		if (stores != null) {
			stores.setStore_postal_code(store_postal_code);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_city() {
		if (stores != null) {
			return stores.getStore_city();
		}
		return null;
	}

	public void setStoresStore_city(String store_city) {
		if (stores != null) {
			stores.setStore_city(store_city);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_state() {
		if (stores != null) {
			return stores.getStore_state();
		}
		return null;
	}

	public void setStoresStore_state(String store_state) {
		if (stores != null) {
			stores.setStore_state(store_state);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_country() {
		if (stores != null) {
			return stores.getStore_country();
		}
		return null;
	}

	public void setStoresStore_country(String store_country) {
		if (stores != null) {
			stores.setStore_country(store_country);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard here: a store must already be set, and the argument must be a CashRegisterDto,
	 * or a NullPointerException or ClassCastException is thrown.
	 */
	public void addToStoresRegisters(IDto registers) {
		stores.addToRegisters((CashRegisterDto) registers);
	}

	public void removeFromStoresRegisters(IDto registers) {
		stores.removeFromRegisters((CashRegisterDto) registers);
	}

	/**
	 * Same precondition as the register methods: a store must be set, and the argument must be a
	 * CashDrawerDto.
	 */
	public void addToStoresDrawers(IDto drawers) {
		stores.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromStoresDrawers(IDto drawers) {
		stores.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Replaces the held store and then notifies listeners with the old and new values. The field
	 * is assigned before any listener runs, so listeners see the new store through the getters.
	 */
	public void setStores(IDto stores) {
		log.debug("firePropertyChange(\"stores\",{},{}", this.stores, (MstoreDto) stores);
		MstoreDto old = this.stores;
		this.stores = (MstoreDto) stores;
		// The runnable captures the parameter, which shadows the field, so the notification
		// carries exactly the value passed in even if the field changes before a queued run.
		java.lang.Runnable r = new java.lang.Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("stores", old, stores);
				log.debug("firePropertyChange(\"stores\",{},{} - done ", old, stores);
			}
		};
		// In async mode the notification is only queued, so listener errors are not caught here.
		// In sync mode a failing listener is logged and ignored, and the new value stays set.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (java.lang.Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the DTO through the service registered as "stores", then reloads it. The reloaded
	 * instance, not the argument, becomes the held store, so listeners get the persisted state.
	 */
	public void updateStores(IDto stores) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.update((MstoreDto) stores);
		// If update throws, no reload or setStores happens and the held store is unchanged.
		MstoreDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.reload((MstoreDto) stores);
		setStores(dto);
	}

	/**
	 * Discards local edits to the given DTO in favour of the stored copy and publishes it as the
	 * current store.
	 */
	public void reloadStores(IDto stores) throws DtoServiceException {
		MstoreDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.reload((MstoreDto) stores);
		setStores(dto);
	}

	/**
	 * Only deletes through the service. The held store field and its listeners are left untouched.
	 */
	public void deleteStores(IDto stores) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.delete((MstoreDto) stores);
	}

	/**
	 * Returns the raw selection, which may be null.
	 */
	public IDto getCashdrawersel() {
		return cashdrawersel;
	}

	/**
	 * Requires a selected drawer; with none this throws NullPointerException instead of returning
	 * null.
	 */
	public String getCashdrawerselId() {
		return cashdrawersel.getId();
	}

	public String getCashdrawerselDrawerNumber() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawerselDrawerNumber(String drawerNumber) {
		if (cashdrawersel != null) {
			cashdrawersel.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public String getCashdrawerselDrawerDescription() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawerselDrawerDescription(String drawerDescription) {
		if (cashdrawersel != null) {
			cashdrawersel.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public String getCashdrawerselBarcode() {
		if (cashdrawersel != null) {
			return cashdrawersel.getBarcode();
		}
		return null;
	}

	public void setCashdrawerselBarcode(String barcode) {
		if (cashdrawersel != null) {
			cashdrawersel.setBarcode(barcode);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * No null guard: a drawer must be selected, and the argument must be an MstoreDto.
	 */
	public void setCashdrawerselStore(IDto store) {
		cashdrawersel.setStore((MstoreDto) store);
	}

	public void setCashdrawerselCasheer(IDto casheer) {
		cashdrawersel.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerselCurrentRegister() {
		if (cashdrawersel != null) {
			return cashdrawersel.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawerselCurrentRegister(String currentRegister) {
		if (cashdrawersel != null) {
			cashdrawersel.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public Date getCashdrawerselCurrentBusinessDay() {
		if (cashdrawersel != null) {
			return cashdrawersel.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawerselCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawersel != null) {
			cashdrawersel.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * Returns false when no drawer is selected, so a missing selection reads the same as a drawer
	 * that is not a safe.
	 */
	public boolean getCashdrawerselSafe() {
		if (cashdrawersel != null) {
			return cashdrawersel.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselSafe(boolean safe) {
		if (cashdrawersel != null) {
			cashdrawersel.setSafe(safe);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public boolean getCashdrawerselUnrelatable() {
		if (cashdrawersel != null) {
			return cashdrawersel.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselUnrelatable(boolean unrelatable) {
		if (cashdrawersel != null) {
			cashdrawersel.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public boolean getCashdrawerselAutoAdaptionDay() {
		if (cashdrawersel != null) {
			return cashdrawersel.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersel != null) {
			cashdrawersel.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public boolean getCashdrawerselDeviationInClose() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselDeviationInClose(boolean deviationInClose) {
		if (cashdrawersel != null) {
			cashdrawersel.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * Requires a selected drawer and a CashDrawerDayDto argument.
	 */
	public void addToCashdrawerselDays(IDto days) {
		cashdrawersel.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerselDays(IDto days) {
		cashdrawersel.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawerselOwners(IDto owners) {
		cashdrawersel.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerselOwners(IDto owners) {
		cashdrawersel.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerselDkname() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDkname();
		}
		return null;
	}

	public void setCashdrawerselDkname(String dkname) {
		if (cashdrawersel != null) {
			cashdrawersel.setDkname(dkname);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * The event is sent only when a state machine is attached and the selection really changes.
	 * Null to null and an equal drawer send nothing. Null to a drawer, or a drawer to null, does
	 * send it.
	 */
	public void setCashdrawersel(IDto cashdrawersel) {
		// a changed drawer selection triggers the state machine
		if (this.statemachine != null && (this.cashdrawersel != null || cashdrawersel != null)
				&& (this.cashdrawersel == null || !this.cashdrawersel
						.equals((CashDrawerDto) cashdrawersel))) {
			// The event is sent before the field is assigned. Anything that handles it
			// synchronously still sees the previous selection through the getters.
			this.statemachine.processEvent(this.statemachine,
					new org.eclipse.osbp.ui.api.message.MessageEvent(
							org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawersel\",{},{}", this.cashdrawersel, (CashDrawerDto) cashdrawersel);
		// From here on the method behaves like setStores: assign, then notify listeners
		// synchronously or through the queue.
		CashDrawerDto old = this.cashdrawersel;
		this.cashdrawersel = (CashDrawerDto) cashdrawersel;
		// Captures the parameter, so the notification reports the value passed in, even when the
		// run is queued.
		java.lang.Runnable r = new java.lang.Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersel", old, cashdrawersel);
				log.debug("firePropertyChange(\"cashdrawersel\",{},{} - done ", old, cashdrawersel);
			}
		};
		// Async notifications run later from the queue, possibly after the state machine event has
		// already been processed.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (java.lang.Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists, reloads and reselects the drawer. If the reloaded DTO is not equal to the current
	 * selection, this also sends "onDrawerSelection" again.
	 */
	public void updateCashdrawersel(IDto cashdrawersel) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersel"))
				.update((CashDrawerDto) cashdrawersel);
		CashDrawerDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersel")).reload((CashDrawerDto) cashdrawersel);
		setCashdrawersel(dto);
	}

	/**
	 * Reselecting the reloaded drawer may send "onDrawerSelection" when the reloaded instance does
	 * not compare equal to the held one.
	 */
	public void reloadCashdrawersel(IDto cashdrawersel) throws DtoServiceException {
		CashDrawerDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersel")).reload((CashDrawerDto) cashdrawersel);
		setCashdrawersel(dto);
	}

	/**
	 * Deletes through the service only. The selection stays set, and no event is sent to the state
	 * machine.
	 */
	public void deleteCashdrawersel(IDto cashdrawersel) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersel"))
				.delete((CashDrawerDto) cashdrawersel);
	}

	/**
	 * The drawer being booked is kept apart from the selected drawer. Setting it never sends a
	 * state machine event.
	 */
	public IDto getCashdrawer() {
		return cashdrawer;
	}

	/**
	 * Requires a drawer to be set; with none this throws NullPointerException.
	 */
	public String getCashdrawerId() {
		return cashdrawer.getId();
	}

	public String getCashdrawerDrawerNumber() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawerDrawerNumber(String drawerNumber) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerDrawerDescription() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawerDrawerDescription(String drawerDescription) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerBarcode() {
		if (cashdrawer != null) {
			return cashdrawer.getBarcode();
		}
		return null;
	}

	public void setCashdrawerBarcode(String barcode) {
		if (cashdrawer != null) {
			cashdrawer.setBarcode(barcode);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * No null guard: a drawer must be set, and the argument must be an MstoreDto.
	 */
	public void setCashdrawerStore(IDto store) {
		cashdrawer.setStore((MstoreDto) store);
	}

	public void setCashdrawerCasheer(IDto casheer) {
		cashdrawer.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerCurrentRegister() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawerCurrentRegister(String currentRegister) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public Date getCashdrawerCurrentBusinessDay() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawerCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Returns false when no drawer is set.
	 */
	public boolean getCashdrawerSafe() {
		if (cashdrawer != null) {
			return cashdrawer.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerSafe(boolean safe) {
		if (cashdrawer != null) {
			cashdrawer.setSafe(safe);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerUnrelatable() {
		if (cashdrawer != null) {
			return cashdrawer.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerUnrelatable(boolean unrelatable) {
		if (cashdrawer != null) {
			cashdrawer.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerAutoAdaptionDay() {
		if (cashdrawer != null) {
			return cashdrawer.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawer != null) {
			cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerDeviationInClose() {
		if (cashdrawer != null) {
			return cashdrawer.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerDeviationInClose(boolean deviationInClose) {
		if (cashdrawer != null) {
			cashdrawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Requires a drawer to be set and a CashDrawerDayDto argument.
	 */
	public void addToCashdrawerDays(IDto days) {
		cashdrawer.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerDays(IDto days) {
		cashdrawer.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawerOwners(IDto owners) {
		cashdrawer.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerOwners(IDto owners) {
		cashdrawer.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerDkname() {
		if (cashdrawer != null) {
			return cashdrawer.getDkname();
		}
		return null;
	}

	public void setCashdrawerDkname(String dkname) {
		if (cashdrawer != null) {
			cashdrawer.setDkname(dkname);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Same assign-then-notify pattern as setStores, with no state machine trigger, so only
	 * property listeners learn of the change.
	 */
	public void setCashdrawer(IDto cashdrawer) {
		log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
		CashDrawerDto old = this.cashdrawer;
		this.cashdrawer = (CashDrawerDto) cashdrawer;
		java.lang.Runnable r = new java.lang.Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawer", old, cashdrawer);
				log.debug("firePropertyChange(\"cashdrawer\",{},{} - done ", old, cashdrawer);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (java.lang.Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
}
