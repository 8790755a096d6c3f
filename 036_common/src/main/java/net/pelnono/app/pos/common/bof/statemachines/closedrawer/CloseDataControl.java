package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ReasonSelectionDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-drawer state machine. Each field is a DTO slot the machine reads and
 * writes, and each setter announces its change through pcs so bound views update. Per-field
 * getters return null or false while a slot is empty, and per-field setters only log in that case.
 */
@SuppressWarnings("all")
public class CloseDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	/**
	 * The map is returned directly, so callers share and can modify this instance.
	 */
	private Map<String, String> dtoList = new HashMap<>();

	private CashDrawerDto cashdrawertbl;
	private CashDrawerDto cashdrawer;

	private CashRegisterDto cashregister;

	private CashRegisterDto cashregischk;

	private CashRegisterDrawersDto cashregisterdrawers;

	private CashDrawerDayDto cashdrawerday;

	private CashDrawerCloseDto cashdrawerclose;

	private CashDrawerCurrencyDto cashdrawercurrency;

	private CashDrawerCoinDto cashdrawercoin;

	private CashDrawerBillDto cashdrawerbill;

	private CashDrawerSumDto cashdrawersum;

	private CashDrawerDto cashdrawerchk;

	private CashDrawerSumDto cashdrawersumwrt;

	private CashPaymentMethodDto cashpaymentmethod;
	private CashSlipDto cashslipchk;

	private CurrencyDto currencytbl;

	private McurrencyDto currencyrate;

	private CashierDto cashiertbl;

	private CashPaymentDto cashpay;

	private CashPaymentDto cashpayment;

	private CashSlipDto cashslippayd;

	private CashPaymentTermDataDto paytermdat;

	private MstoreDto mystore;
	private MstoreDto storetbl;

	private MstoreDto stores;

	private SystemproductTypeDto sysprodtype;

	private CashDrawerZreportDto rep;

	private CashDrawerCreportDto crep;

	private DrawerCurrencyColumnDto curcol;

	private DrawerCurrencyColumnsDto curcols;

	private ReasonSelectionDto reasonselectbl;

	private CashDrawerSumInOutDto cashdrawerout;

	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;

	private CashDrawerCoinInOutDto cashdrawerinoutcoin;

	private CashDrawerBillInOutDto cashdrawerinoutbill;

	private CashDrawerDto safedrawertbl;

	public Map<String, String> getDtoList() {
		return dtoList;
	}

	/**
	 * Filter
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
	private String alwaysFalseFilterProperty = "";
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	private Container.Filter safefilter;

	private Boolean safefilterEnabled;

	/**
	 * Stays null until setSafefilter or setSafefilterEnabled has run, and again after the filter
	 * is disabled.
	 */
	public Container.Filter getSafefilter() {
		return safefilter;
	}

	private Container.Filter setSafefilterCompare1() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * With create true, installs a filter that keeps only rows whose "safe" property equals true.
	 * With false, the filter is cleared to null. create must not be null, because the && unboxes
	 * it.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter filter = setSafefilterCompare1();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("safefilter", this.safefilter,
					this.safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, filter);
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = filter);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * The enabled flag's change event fires first, then the filter is rebuilt and fires its own
	 * event. Listeners on safefilter therefore see the flag already updated.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		setSafefilter(safefilterEnabled);
	}

	/**
	 * getter and setter
	 */

	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}

	/**
	 * Has no null guard, unlike the other getters. It throws NullPointerException when no drawer
	 * is selected.
	 */
	public String getCashdrawertblId() {
		return this.cashdrawertbl.getId();
	}

	public String getCashdrawertblDrawerNumber() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			// A write with no drawer selected is dropped and only logged at debug level.
			log.debug("cashdrawertblService is null!");
		}
	}

	public String getCashdrawertblDrawerDescription() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public String getCashdrawertblBarcode() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getBarcode();
		}
		return null;
	}

	public void setCashdrawertblBarcode(String barcode) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Has no null guard either. It needs a selected drawer and an MstoreDto argument; any other
	 * IDto type fails the cast.
	 */
	public void setCashdrawertblStore(IDto store) {
		this.cashdrawertbl.setStore((MstoreDto) store);
	}

	public void setCashdrawertblCasheer(IDto casheer) {
		this.cashdrawertbl.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawertblCurrentRegister() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public Date getCashdrawertblCurrentBusinessDay() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Returns false when no drawer is selected. A caller cannot tell that case from a drawer whose
	 * flag is false.
	 */
	public boolean getCashdrawertblSafe() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getSafe();
		}
		return false;
	}

	public void setCashdrawertblSafe(boolean safe) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public boolean getCashdrawertblUnrelatable() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getUnrelatable();
		}
		return false;
	}

	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public boolean getCashdrawertblAutoAdaptionDay() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getAutoAdaptionDay();
		}
		return false;
	}

	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public boolean getCashdrawertblDeviationInClose() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDeviationInClose();
		}
		return false;
	}

	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * The DTO handles the add. This throws when no drawer is selected or when the argument is not
	 * a CashDrawerDayDto.
	 */
	@SuppressWarnings("unchecked")
	public void addToCashdrawertblDays(IDto days) {
		this.cashdrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawertblDays(IDto days) {
		this.cashdrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawertblRegisters(IDto registers) {
		this.cashdrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromCashdrawertblRegisters(IDto registers) {
		this.cashdrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawertblOwners(IDto owners) {
		this.cashdrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawertblOwners(IDto owners) {
		this.cashdrawertbl.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDkname();
		}
		return null;
	}

	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Sends the onDrawerSelection trigger only when the selection really changes: nothing is sent
	 * when both the old and new values are null, or when the new drawer equals the current one.
	 * The trigger goes out before the field is assigned and before the property change is fired.
	 */
	public void setCashdrawertbl(IDto cashdrawertbl) {

		/**
		 * Triggers onDrawerSelection when the selected drawer changes.
		 */
		if (statemachine != null && (this.cashdrawertbl != null || cashdrawertbl != null)
				&& (this.cashdrawertbl == null || !this.cashdrawertbl.equals((CashDrawerDto) cashdrawertbl))) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		// Java evaluates arguments left to right, so the old value is read before the inline
		// assignment replaces it. Listeners get the correct old and new pair.
		pcs.firePropertyChange("cashdrawertbl", this.cashdrawertbl,
				this.cashdrawertbl = (CashDrawerDto) cashdrawertbl);
	}

	/*
	 * Saves the IDto object through its service and reloads it.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		// Reloads after saving, so the field holds the stored state rather than the caller's
		// object. Because this goes through setCashdrawertbl, onDrawerSelection fires whenever the
		// reloaded DTO does not equal the current selection.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);

	}

	/*
	 * Reloads the IDto object from the database and refreshes all the properties.
	 */
	public void reloadCashdrawertbl(IDto cashdrawertbl) {
		// Passes through setCashdrawertbl, so the same rules apply: a change event fires, and
		// onDrawerSelection fires when the reloaded drawer differs from the current one.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Only deletes through the service. The cashdrawertbl field is left as it was, so it can still
	 * hold the deleted drawer until it is set again.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}

	public IDto getCashdrawer() {
		return cashdrawer;
	}

	/**
	 * Throws NullPointerException when no cash drawer is held, just like getCashdrawertblId.
	 */
	public String getCashdrawerId() {
		return this.cashdrawer.getId();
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

	public void setCashdrawerStore(IDto store) {
		this.cashdrawer.setStore((MstoreDto) store);
	}

	public void setCashdrawerCasheer(IDto casheer) {
		this.cashdrawer.setCasheer((CashierDto) casheer);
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

	public boolean getCashdrawerSafe() {
		if (cashdrawer != null) {
			return cashdrawer.getSafe();
		}
		return false;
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
		return false;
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
		return false;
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
		return false;
	}

	public void setCashdrawerDeviationInClose(boolean deviationInClose) {
		if (cashdrawer != null) {
			cashdrawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawerDays(IDto days) {
		this.cashdrawer.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerDays(IDto days) {
		this.cashdrawer.removeFromDays((CashDrawerDayDto) days);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawerRegisters(IDto registers) {
		this.cashdrawer.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromCashdrawerRegisters(IDto registers) {
		this.cashdrawer.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawerOwners(IDto owners) {
		this.cashdrawer.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerOwners(IDto owners) {
		this.cashdrawer.removeFromOwners((CashierDto) owners);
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
	 * Unlike setCashdrawertbl, this setter only fires the property change. It never sends a state
	 * machine trigger.
	 */
	public void setCashdrawer(IDto cashdrawer) {
		log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
		pcs.firePropertyChange("cashdrawer", this.cashdrawer, this.cashdrawer = (CashDrawerDto) cashdrawer);
	}

	/**
	 * Uses the service registered under "cashdrawer", a separate key from "cashdrawertbl". A
	 * missing registration gives a null service here.
	 */
	public void updateCashdrawer(IDto cashdrawer) {
		((IDTOService) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);

	}

	public void reloadCashdrawer(IDto cashdrawer) {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	public void deleteCashdrawer(IDto cashdrawer) {
		((IDTOService) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
	}

	public IDto getCashregister() {
		return cashregister;
	}

	/**
	 * Needs a held register; with none it throws NullPointerException, while getCashregisterNum
	 * and the other field getters return null.
	 */
	public String getCashregisterId() {
		return this.cashregister.getId();
	}

	public String getCashregisterNum() {
		if (cashregister != null) {
			return cashregister.getNum();
		}
		return null;
	}

	public void setCashregisterNum(String num) {
		if (cashregister != null) {
			cashregister.setNum(num);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterLocation() {
		if (cashregister != null) {
			return cashregister.getLocation();
		}
		return null;
	}

	public void setCashregisterLocation(String location) {
		if (cashregister != null) {
			cashregister.setLocation(location);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterIp() {
		if (cashregister != null) {
			return cashregister.getIp();
		}
		return null;
	}
}
