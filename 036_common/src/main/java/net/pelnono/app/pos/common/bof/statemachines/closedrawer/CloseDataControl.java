/*
 * Holds the cash drawer, register, slip, payment, currency, cashier and store DTOs that a state
 * machine works on, one field per named slot, and exposes each DTO attribute as a flat getter and
 * setter. Each setX(IDto) casts the argument, stores it and reports the swap through
 * pcs.firePropertyChange under the slot name; selection slots first send a named TRIGGER event to
 * statemachine when the value really changes. updateX, reloadX and deleteX fetch an IDTOService
 * from dtoServices under that same slot name, and update and reload both end in the slot's setter.
 * init records slot names per DTO class in dtoList.
 */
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
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import org.joda.time.DateTime;
import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.PaymentType;

/**
 * pcs, statemachine and dtoServices are members of AbstractDataProvider that this class reads but
 * never assigns; statemachine may be null, which is why every trigger check tests it before
 * calling processEvent.
 */
@SuppressWarnings("all")
public class CloseDataControl extends AbstractDataProvider {

	/**
	 * Logger with a fixed datacontrol-prefixed name; every slot setter and every flat setter on an
	 * empty slot writes only at debug level, so these lines appear only when that logger is set to
	 * debug.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	/**
	 * Maps a fully qualified DTO class name to a slot name; it is filled only by init, and because
	 * a HashMap keeps one value per key, a DTO class shared by several slots ends up mapped to the
	 * slot put last.
	 */
	private Map<String, String> dtoList = new HashMap<>();

	/**
	 * Drawer selection slot; setCashdrawertbl sends onDrawerSelection whenever it is replaced by a
	 * drawer that is not equal to the held one.
	 */
	private CashDrawerDto cashdrawertbl;
	/**
	 * A second CashDrawerDto slot, independent of cashdrawertbl; its setter fires only a property
	 * change and never a state machine event.
	 */
	private CashDrawerDto cashdrawer;

	/**
	 * Register slot backed by the cashregister service entry; its setter fires a property change
	 * and no state machine event.
	 */
	private CashRegisterDto cashregister;

	/**
	 * Another CashRegisterDto slot with its own cashregischk service entry, so it can hold a
	 * different register object than cashregister.
	 */
	private CashRegisterDto cashregischk;

	/**
	 * Holds one CashRegisterDrawersDto, the object that carries business day, time, cashier,
	 * register, drawer, payments and slips.
	 */
	private CashRegisterDrawersDto cashregisterdrawers;

	/**
	 * Holds one CashDrawerDayDto whose closings, final close, previous final and final report are
	 * edited through the accessors below.
	 */
	private CashDrawerDayDto cashdrawerday;

	/**
	 * Holds one CashDrawerCloseDto whose currencies, drawers, followers and reports collections
	 * are edited through this class.
	 */
	private CashDrawerCloseDto cashdrawerclose;

	/**
	 * Holds one CashDrawerCurrencyDto with nine numeric columns and coin, bill, sum and out
	 * collections.
	 */
	private CashDrawerCurrencyDto cashdrawercurrency;

	/**
	 * Coin slot; replacing it with an unequal coin sends onCoinSelection before the property
	 * change fires.
	 */
	private CashDrawerCoinDto cashdrawercoin;

	/**
	 * Bill slot; replacing it with an unequal bill sends onBillSelection before the property
	 * change fires.
	 */
	private CashDrawerBillDto cashdrawerbill;

	/**
	 * Sum slot; replacing it with an unequal sum sends onSumsSelection before the property change
	 * fires.
	 */
	private CashDrawerSumDto cashdrawersum;

	/**
	 * A third CashDrawerDto slot with its own cashdrawerchk service entry and no state machine
	 * trigger.
	 */
	private CashDrawerDto cashdrawerchk;

	/**
	 * A second CashDrawerSumDto slot; unlike cashdrawersum, its setter sends no state machine
	 * event.
	 */
	private CashDrawerSumDto cashdrawersumwrt;

	/**
	 * Holds one CashPaymentMethodDto; its setter fires a property change only.
	 */
	private CashPaymentMethodDto cashpaymentmethod;
	/**
	 * Holds one CashSlipDto under the name cashslipchk; its setter sends no trigger, unlike the
	 * cashslippayd slot of the same type.
	 */
	private CashSlipDto cashslipchk;

	/**
	 * Currency slot; replacing it with an unequal currency sends onCurrencySelection.
	 */
	private CurrencyDto currencytbl;

	/**
	 * Holds one McurrencyDto and exposes its date and conversion ratio.
	 */
	private McurrencyDto currencyrate;

	/**
	 * Cashier slot; replacing it with an unequal cashier sends onCashierSelection.
	 */
	private CashierDto cashiertbl;

	/**
	 * First CashPaymentDto slot; cashpay and cashpayment have matching accessors but separate
	 * fields and separate service entries.
	 */
	private CashPaymentDto cashpay;

	/**
	 * Second CashPaymentDto slot, reached through the cashpayment service entry.
	 */
	private CashPaymentDto cashpayment;

	/**
	 * Slip slot that sends onSlipSelection when replaced by an unequal slip.
	 */
	private CashSlipDto cashslippayd;

	/**
	 * Holds one CashPaymentTermDataDto, exposed through the paytermdat accessors.
	 */
	private CashPaymentTermDataDto paytermdat;

	/**
	 * Store slot named mystore; its setter fires a property change and no trigger.
	 */
	private MstoreDto mystore;
	/**
	 * Store slot named storetbl; its setter sends onStoreSelection on an unequal replacement.
	 */
	private MstoreDto storetbl;

	/**
	 * Slot named stores; init registers it as the MstoreDto entry of dtoList, replacing the
	 * mystore and storetbl values put before it.
	 */
	private MstoreDto stores;

	/**
	 * Slot named sysprodtype; init registers it as the SystemproductTypeDto entry of dtoList.
	 */
	private SystemproductTypeDto sysprodtype;

	/**
	 * Holds one CashDrawerZreportDto for the rep accessors.
	 */
	private CashDrawerZreportDto rep;

	/**
	 * Holds one CashDrawerCreportDto for the crep accessors.
	 */
	private CashDrawerCreportDto crep;

	/**
	 * Holds one DrawerCurrencyColumnDto for the curcol accessors.
	 */
	private DrawerCurrencyColumnDto curcol;

	/**
	 * Holds one DrawerCurrencyColumnsDto, which groups column and close objects.
	 */
	private DrawerCurrencyColumnsDto curcols;

	/**
	 * Holds one ReasonSelectionDto with a name and a collection of in/out sums.
	 */
	private ReasonSelectionDto reasonselectbl;

	/**
	 * In/out sum slot; replacing it with an unequal value sends onOutSelection.
	 */
	private CashDrawerSumInOutDto cashdrawerout;

	/**
	 * Holds one CashDrawerInOutCurrencyDto with in/out coin, bill and sum collections.
	 */
	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;

	/**
	 * In/out coin slot; replacing it with an unequal value sends onIOCoin.
	 */
	private CashDrawerCoinInOutDto cashdrawerinoutcoin;

	/**
	 * In/out bill slot; replacing it with an unequal value sends onIOBill.
	 */
	private CashDrawerBillInOutDto cashdrawerinoutbill;

	/**
	 * A fourth CashDrawerDto slot; its setter sends onStoreSelection, the same event name that the
	 * storetbl setter sends.
	 */
	private CashDrawerDto safedrawertbl;

	/**
	 * Returns the live map itself, not a copy, so callers see what init put and any change they
	 * make is visible here too.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	/**
	 * Filter
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
	/**
	 * Property id and value for ALWAYS_FALSE_FILTER; setSafefilter builds a fresh Like from this
	 * same pair when its first branch is taken.
	 */
	private String alwaysFalseFilterProperty = "";
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Built once per instance; setSafefilter compares against it with ==, so only this exact
	 * object, not an equal filter, selects that branch.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	/**
	 * Current filter on the safe flag, or null while filtering is off; replaced only through
	 * setSafefilter, which fires a safefilter property change.
	 */
	private Container.Filter safefilter;

	/**
	 * Boxed flag that starts null and changes only through setSafefilterEnabled.
	 */
	private Boolean safefilterEnabled;

	/**
	 * Returns the filter last stored, which is null before the first setSafefilter call.
	 */
	public Container.Filter getSafefilter() {
		return safefilter;
	}

	/**
	 * Builds a new Compare.Equal on the safe property with value true on every call, so no two
	 * results are the same object.
	 */
	private Container.Filter setSafefilterCompare1() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * create is unboxed by the first test, so a null Boolean throws NullPointerException before
	 * any property changes.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter filter = setSafefilterCompare1();
		// Trace: with create true, filter is a freshly built Equal("safe", true) that is not the
		// same object as either constant, so the second branch stores it; with create false both
		// tests fail and the slot becomes null.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// The old value is read as the second argument before the assignment in the third
			// argument runs, because Java evaluates arguments left to right.
			pcs.firePropertyChange("safefilter", this.safefilter,
					this.safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			// Logs old and new filter before the change so the debug trace shows the replaced
			// value.
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, filter);
			// Stores the Equal filter built above; listeners get the previous filter as the old
			// value.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = filter);
		} else {
			// Covers create false and the case where filter is ALWAYS_TRUE_FILTER itself, both of
			// which switch filtering off.
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
			// Clearing to null still fires, so listeners learn that filtering was switched off.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}

	/**
	 * Returns the flag as last set; null before setSafefilterEnabled is first called.
	 */
	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * Fires the flag change first and then rebuilds the filter, so listeners receive
	 * safefilterEnabled before safefilter.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		// The field is assigned inside the call, after its old value has been captured as the
		// second argument.
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		// A null flag is stored and announced above, then throws here when setSafefilter unboxes
		// it.
		setSafefilter(safefilterEnabled);
	}

	/**
	 * getter and setter
	 */

	public IDto getCashdrawertbl() {
		// Returns the drawer selection typed as IDto; null until setCashdrawertbl,
		// updateCashdrawertbl or reloadCashdrawertbl has stored one.
		return cashdrawertbl;
	}

	/**
	 * Has no null check, unlike the attribute getters below, so it throws NullPointerException
	 * while no drawer is selected.
	 */
	public String getCashdrawertblId() {
		return this.cashdrawertbl.getId();
	}

	/**
	 * Returns null while the slot is empty, so a bound field shows nothing instead of failing.
	 */
	public String getCashdrawertblDrawerNumber() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Writes into the held DTO without firing a property change; listeners only hear of it when
	 * the whole slot is set again.
	 */
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			// With no drawer selected the value is dropped and only this debug line is written.
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Null on an empty slot; otherwise the description the DTO holds, which may itself be null.
	 */
	public String getCashdrawertblDrawerDescription() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDrawerDescription();
		}
		return null;
	}

	/**
	 * Same rule as the drawer number setter: direct write into the held DTO, or a debug log when
	 * the slot is empty.
	 */
	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Barcode of the selected drawer, or null for an empty slot.
	 */
	public String getCashdrawertblBarcode() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getBarcode();
		}
		return null;
	}

	/**
	 * Changes only the in-memory DTO; the service sees it only when updateCashdrawertbl is called
	 * with that DTO.
	 */
	public void setCashdrawertblBarcode(String barcode) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Unguarded: an empty slot throws NullPointerException, and an argument that is not an
	 * MstoreDto throws ClassCastException.
	 */
	public void setCashdrawertblStore(IDto store) {
		this.cashdrawertbl.setStore((MstoreDto) store);
	}

	/**
	 * Also unguarded; the argument must be a CashierDto or null, and the slot must be filled.
	 */
	public void setCashdrawertblCasheer(IDto casheer) {
		this.cashdrawertbl.setCasheer((CashierDto) casheer);
	}

	/**
	 * Null on an empty slot, otherwise the register value stored on the drawer.
	 */
	public String getCashdrawertblCurrentRegister() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getCurrentRegister();
		}
		return null;
	}

	/**
	 * Direct write with no event; dropped with a debug log when no drawer is held.
	 */
	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Returns the DTO's business day without conversion; null both for an empty slot and for a
	 * drawer whose day is unset.
	 */
	public Date getCashdrawertblCurrentBusinessDay() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getCurrentBusinessDay();
		}
		return null;
	}

	/**
	 * Stores the given Date on the held drawer; a null argument is passed through unchanged.
	 */
	public void setCashdrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * false for an empty slot, which reads the same as a drawer whose safe flag is off.
	 */
	public boolean getCashdrawertblSafe() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getSafe();
		}
		return false;
	}

	/**
	 * Sets the flag on the held drawer only; no listener is told and nothing is persisted here.
	 */
	public void setCashdrawertblSafe(boolean safe) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Unrelatable flag of the held drawer; false when nothing is held.
	 */
	public boolean getCashdrawertblUnrelatable() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getUnrelatable();
		}
		return false;
	}

	/**
	 * Direct write, or a debug log on an empty slot.
	 */
	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Auto adaption flag of the held drawer; false for an empty slot.
	 */
	public boolean getCashdrawertblAutoAdaptionDay() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getAutoAdaptionDay();
		}
		return false;
	}

	/**
	 * Direct write into the held drawer; no property change is fired.
	 */
	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Deviation-in-close flag; false for an empty slot.
	 */
	public boolean getCashdrawertblDeviationInClose() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDeviationInClose();
		}
		return false;
	}

	/**
	 * Direct write, or a debug log on an empty slot.
	 */
	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawertblDays(IDto days) {
		// Casts to CashDrawerDayDto and hands it to the drawer's own days collection; the slot is
		// not null-checked.
		this.cashdrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawertblDays(IDto days) {
		// Removal also delegates to the DTO; an argument that is not a CashDrawerDayDto throws
		// ClassCastException before anything is removed.
		this.cashdrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawertblRegisters(IDto registers) {
		// Adds a register link to the held drawer; requires a filled slot and a
		// CashRegisterDrawersDto argument.
		this.cashdrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromCashdrawertblRegisters(IDto registers) {
		// Delegates removal of a register link to the held drawer's collection method.
		this.cashdrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawertblOwners(IDto owners) {
		// Adds an owner; the argument is cast to CashierDto and the slot must be filled.
		this.cashdrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawertblOwners(IDto owners) {
		// Delegates removal of an owner to the held drawer.
		this.cashdrawertbl.removeFromOwners((CashierDto) owners);
	}

	/**
	 * Null on an empty slot, otherwise the DTO's dkname value.
	 */
	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDkname();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log on an empty slot.
	 */
	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Sends onDrawerSelection only when a state machine is attached, at least one of old and new
	 * is non-null, and the held drawer is null or not equal to the argument; it then fires the
	 * cashdrawertbl property change.
	 */
	public void setCashdrawertbl(IDto cashdrawertbl) {

		/**
		 * Triggers onDrawerSelection when the selected drawer changes.
		 */
		if (statemachine != null && (this.cashdrawertbl != null || cashdrawertbl != null)
				&& (this.cashdrawertbl == null || !this.cashdrawertbl.equals((CashDrawerDto) cashdrawertbl))) {
			// Runs before the field is assigned, so a handler reading getCashdrawertbl during this
			// event still sees the previous drawer. Example: held A, argument B unequal to A sends
			// the event; an argument equal to A sends nothing; null replaced by null sends
			// nothing.
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		// Logs the old and the new drawer before the swap.
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		// The old drawer is captured as the second argument before the assignment in the third
		// runs.
		pcs.firePropertyChange("cashdrawertbl", this.cashdrawertbl,
				this.cashdrawertbl = (CashDrawerDto) cashdrawertbl);
	}

	/*
	 * Saves the IDto object through its service and reloads it.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		// Reloads after updating so the slot holds the DTO returned by reload rather than the
		// caller's object; both calls look up the same cashdrawertbl service entry.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		// Going through the setter means a reloaded DTO that is not equal to the held one also
		// sends onDrawerSelection.
		setCashdrawertbl(dto);

	}

	/*
	 * Reloads the IDto object from the database and refreshes all the properties.
	 */
	public void reloadCashdrawertbl(IDto cashdrawertbl) {
		// Fetches a fresh DTO from the cashdrawertbl service without saving anything first.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		// Replaces the slot with the reloaded DTO, firing the trigger and property change rules of
		// setCashdrawertbl.
		setCashdrawertbl(dto);
	}

	/**
	 * Deletes through the service but leaves the slot untouched, so the field can still hold the
	 * deleted DTO until a setter replaces it.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}

	/**
	 * Returns the second drawer slot as IDto; null until set.
	 */
	public IDto getCashdrawer() {
		return cashdrawer;
	}

	/**
	 * No null check: throws NullPointerException while the slot is empty.
	 */
	public String getCashdrawerId() {
		return this.cashdrawer.getId();
	}

	/**
	 * Null on an empty slot, otherwise the drawer number of the held DTO.
	 */
	public String getCashdrawerDrawerNumber() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Direct write into the held drawer; dropped with a debug log when empty.
	 */
	public void setCashdrawerDrawerNumber(String drawerNumber) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Null on an empty slot.
	 */
	public String getCashdrawerDrawerDescription() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerDescription();
		}
		return null;
	}

	/**
	 * Direct write, no event fired.
	 */
	public void setCashdrawerDrawerDescription(String drawerDescription) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Barcode, or null for an empty slot.
	 */
	public String getCashdrawerBarcode() {
		if (cashdrawer != null) {
			return cashdrawer.getBarcode();
		}
		return null;
	}

	/**
	 * Changes the in-memory DTO only; persisted by updateCashdrawer.
	 */
	public void setCashdrawerBarcode(String barcode) {
		if (cashdrawer != null) {
			cashdrawer.setBarcode(barcode);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Unguarded cast and call; needs a filled slot and an MstoreDto or null argument.
	 */
	public void setCashdrawerStore(IDto store) {
		this.cashdrawer.setStore((MstoreDto) store);
	}

	/**
	 * Unguarded; needs a filled slot and a CashierDto or null argument.
	 */
	public void setCashdrawerCasheer(IDto casheer) {
		this.cashdrawer.setCasheer((CashierDto) casheer);
	}

	/**
	 * Null on an empty slot.
	 */
	public String getCashdrawerCurrentRegister() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentRegister();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log on an empty slot.
	 */
	public void setCashdrawerCurrentRegister(String currentRegister) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Business day without conversion; null when empty.
	 */
	public Date getCashdrawerCurrentBusinessDay() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentBusinessDay();
		}
		return null;
	}

	/**
	 * Stores the Date as given, including null.
	 */
	public void setCashdrawerCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * false on an empty slot, the same as a drawer whose safe flag is off.
	 */
	public boolean getCashdrawerSafe() {
		if (cashdrawer != null) {
			return cashdrawer.getSafe();
		}
		return false;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashdrawerSafe(boolean safe) {
		if (cashdrawer != null) {
			cashdrawer.setSafe(safe);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * false on an empty slot.
	 */
	public boolean getCashdrawerUnrelatable() {
		if (cashdrawer != null) {
			return cashdrawer.getUnrelatable();
		}
		return false;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdrawerUnrelatable(boolean unrelatable) {
		if (cashdrawer != null) {
			cashdrawer.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * false on an empty slot.
	 */
	public boolean getCashdrawerAutoAdaptionDay() {
		if (cashdrawer != null) {
			return cashdrawer.getAutoAdaptionDay();
		}
		return false;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashdrawerAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawer != null) {
			cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * false on an empty slot.
	 */
	public boolean getCashdrawerDeviationInClose() {
		if (cashdrawer != null) {
			return cashdrawer.getDeviationInClose();
		}
		return false;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdrawerDeviationInClose(boolean deviationInClose) {
		if (cashdrawer != null) {
			cashdrawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawerDays(IDto days) {
		// Delegates to the held drawer's days collection after a cast to CashDrawerDayDto; slot
		// must be filled.
		this.cashdrawer.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerDays(IDto days) {
		// Delegates removal; a wrong argument type throws ClassCastException first.
		this.cashdrawer.removeFromDays((CashDrawerDayDto) days);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawerRegisters(IDto registers) {
		// Delegates to the held drawer's registers collection.
		this.cashdrawer.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromCashdrawerRegisters(IDto registers) {
		// Delegates removal of a register link.
		this.cashdrawer.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	@SuppressWarnings("unchecked")
	public void addToCashdrawerOwners(IDto owners) {
		// Delegates to the held drawer's owners collection after a cast to CashierDto.
		this.cashdrawer.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerOwners(IDto owners) {
		// Delegates removal of an owner.
		this.cashdrawer.removeFromOwners((CashierDto) owners);
	}

	/**
	 * Null on an empty slot.
	 */
	public String getCashdrawerDkname() {
		if (cashdrawer != null) {
			return cashdrawer.getDkname();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdrawerDkname(String dkname) {
		if (cashdrawer != null) {
			cashdrawer.setDkname(dkname);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Unlike setCashdrawertbl, sends no state machine event; it only swaps the field and fires the
	 * cashdrawer property change.
	 */
	public void setCashdrawer(IDto cashdrawer) {
		log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
		// Old value captured before the assignment inside the third argument runs.
		pcs.firePropertyChange("cashdrawer", this.cashdrawer, this.cashdrawer = (CashDrawerDto) cashdrawer);
	}

	/**
	 * Saves through the cashdrawer service and then reloads, so the slot ends up holding the DTO
	 * that reload returns.
	 */
	public void updateCashdrawer(IDto cashdrawer) {
		((IDTOService) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		// Fires the cashdrawer property change with the reloaded DTO as the new value.
		setCashdrawer(dto);

	}

	/**
	 * Reload without a prior save; the slot takes whatever the service returns.
	 */
	public void reloadCashdrawer(IDto cashdrawer) {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		// Replaces the slot and fires the property change.
		setCashdrawer(dto);
	}

	/**
	 * Deletes through the service; the slot keeps its current value.
	 */
	public void deleteCashdrawer(IDto cashdrawer) {
		((IDTOService) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
	}

	/**
	 * Returns the register slot as IDto; null until set.
	 */
	public IDto getCashregister() {
		return cashregister;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashregisterId() {
		return this.cashregister.getId();
	}

	/**
	 * Register number, or null for an empty slot.
	 */
	public String getCashregisterNum() {
		if (cashregister != null) {
			return cashregister.getNum();
		}
		return null;
	}

	/**
	 * Direct write into the held register; a debug log when empty.
	 */
	public void setCashregisterNum(String num) {
		if (cashregister != null) {
			cashregister.setNum(num);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Location, or null for an empty slot.
	 */
	public String getCashregisterLocation() {
		if (cashregister != null) {
			return cashregister.getLocation();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashregisterLocation(String location) {
		if (cashregister != null) {
			cashregister.setLocation(location);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Address string of the held register, or null when empty.
	 */
	public String getCashregisterIp() {
		if (cashregister != null) {
			return cashregister.getIp();
		}
		return null;
	}

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterIp(String ip) {
        if (cashregister != null) {
            cashregister.setIp(ip);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Boolean.FALSE is unboxed to false for the primitive return, so an empty slot reads as a
     * register with the flag off.
     */
    public boolean getCashregisterWholesale() {
        if (cashregister != null) {
            return cashregister.getWholesale();
        }
        return Boolean.FALSE;
    }

    /**
     * Mutates the held register only; nothing is saved until updateCashregister is called with it.
     */
    public void setCashregisterWholesale(boolean wholesale) {
        if (cashregister != null) {
            cashregister.setWholesale(wholesale);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Shop-in-shop flag, false for an empty slot.
     */
    public boolean getCashregisterShopinshop() {
        if (cashregister != null) {
            return cashregister.getShopinshop();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterShopinshop(boolean shopinshop) {
        if (cashregister != null) {
            cashregister.setShopinshop(shopinshop);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Backoffice flag, false for an empty slot.
     */
    public boolean getCashregisterBackoffice() {
        if (cashregister != null) {
            return cashregister.getBackoffice();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterBackoffice(boolean backoffice) {
        if (cashregister != null) {
            cashregister.setBackoffice(backoffice);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Unguarded; needs a filled slot and an MstoreDto or null argument, otherwise
     * NullPointerException or ClassCastException.
     */
    public void setCashregisterStore(IDto store) {
        cashregister.setStore((MstoreDto) store);
    }

    /**
     * Drawer flag of the register, false for an empty slot.
     */
    public boolean getCashregisterDrawer() {
        if (cashregister != null) {
            return cashregister.getDrawer();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterDrawer(boolean drawer) {
        if (cashregister != null) {
            cashregister.setDrawer(drawer);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Signature pad flag, false for an empty slot.
     */
    public boolean getCashregisterSignaturePad() {
        if (cashregister != null) {
            return cashregister.getSignaturePad();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterSignaturePad(boolean signaturePad) {
        if (cashregister != null) {
            cashregister.setSignaturePad(signaturePad);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Terminal id string, or null for an empty slot.
     */
    public String getCashregisterEpayTerminalId() {
        if (cashregister != null) {
            return cashregister.getEpayTerminalId();
        }
        return null;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterEpayTerminalId(String epayTerminalId) {
        if (cashregister != null) {
            cashregister.setEpayTerminalId(epayTerminalId);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterNegateOfPositions() {
        if (cashregister != null) {
            return cashregister.getNegateOfPositions();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
        if (cashregister != null) {
            cashregister.setNegateOfPositions(negateOfPositions);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterForwardedFirst() {
        if (cashregister != null) {
            return cashregister.getForwardedFirst();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterForwardedFirst(boolean forwardedFirst) {
        if (cashregister != null) {
            cashregister.setForwardedFirst(forwardedFirst);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterShopsFirst() {
        if (cashregister != null) {
            return cashregister.getShopsFirst();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterShopsFirst(boolean shopsFirst) {
        if (cashregister != null) {
            cashregister.setShopsFirst(shopsFirst);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterEmptiesFirst() {
        if (cashregister != null) {
            return cashregister.getEmptiesFirst();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
        if (cashregister != null) {
            cashregister.setEmptiesFirst(emptiesFirst);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterRemindOpenShops() {
        if (cashregister != null) {
            return cashregister.getRemindOpenShops();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
        if (cashregister != null) {
            cashregister.setRemindOpenShops(remindOpenShops);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterRemarkOpenShops() {
        if (cashregister != null) {
            return cashregister.getRemarkOpenShops();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
        if (cashregister != null) {
            cashregister.setRemarkOpenShops(remarkOpenShops);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterSkipPrintView() {
        if (cashregister != null) {
            return cashregister.getSkipPrintView();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterSkipPrintView(boolean skipPrintView) {
        if (cashregister != null) {
            cashregister.setSkipPrintView(skipPrintView);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterOpenDrawerOnExit() {
        if (cashregister != null) {
            return cashregister.getOpenDrawerOnExit();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
        if (cashregister != null) {
            cashregister.setOpenDrawerOnExit(openDrawerOnExit);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterOpenDrawerOnStart() {
        if (cashregister != null) {
            return cashregister.getOpenDrawerOnStart();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
        if (cashregister != null) {
            cashregister.setOpenDrawerOnStart(openDrawerOnStart);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterCheckToGo() {
        if (cashregister != null) {
            return cashregister.getCheckToGo();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterCheckToGo(boolean checkToGo) {
        if (cashregister != null) {
            cashregister.setCheckToGo(checkToGo);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterWeighTotal() {
        if (cashregister != null) {
            return cashregister.getWeighTotal();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterWeighTotal(boolean weighTotal) {
        if (cashregister != null) {
            cashregister.setWeighTotal(weighTotal);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Enum value of the held register; null both for an empty slot and for an unset mode.
     */
    public ScalesStartMode getCashregisterScalesStartMode() {
        if (cashregister != null) {
            return cashregister.getScalesStartMode();
        }
        return null;
    }

    /**
     * Stores the enum as given, including null.
     */
    public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
        if (cashregister != null) {
            cashregister.setScalesStartMode(scalesStartMode);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * 0.0 for an empty slot, which cannot be told apart from a register whose maximum is zero.
     */
    public double getCashregisterMaxPrice() {
        if (cashregister != null) {
            return cashregister.getMaxPrice();
        }
        return 0.0D;
    }

    /**
     * Direct write of the maximum; no range check is made here.
     */
    public void setCashregisterMaxPrice(double maxPrice) {
        if (cashregister != null) {
            cashregister.setMaxPrice(maxPrice);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * 0.0 for an empty slot.
     */
    public double getCashregisterMaxQuantity() {
        if (cashregister != null) {
            return cashregister.getMaxQuantity();
        }
        return 0.0D;
    }

    /**
     * Direct write, no range check.
     */
    public void setCashregisterMaxQuantity(double maxQuantity) {
        if (cashregister != null) {
            cashregister.setMaxQuantity(maxQuantity);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * 0.0 for an empty slot.
     */
    public double getCashregisterInitalQuantity() {
        if (cashregister != null) {
            return cashregister.getInitalQuantity();
        }
        return 0.0D;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterInitalQuantity(double initalQuantity) {
        if (cashregister != null) {
            cashregister.setInitalQuantity(initalQuantity);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterCheckBundleMessage() {
        if (cashregister != null) {
            return cashregister.getCheckBundleMessage();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
        if (cashregister != null) {
            cashregister.setCheckBundleMessage(checkBundleMessage);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterCleanreceipt() {
        if (cashregister != null) {
            return cashregister.getCleanreceipt();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterCleanreceipt(boolean cleanreceipt) {
        if (cashregister != null) {
            cashregister.setCleanreceipt(cleanreceipt);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterCleanreceiptdelayed() {
        if (cashregister != null) {
            return cashregister.getCleanreceiptdelayed();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {
        if (cashregister != null) {
            cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterDeleteOfPositions() {
        if (cashregister != null) {
            return cashregister.getDeleteOfPositions();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {
        if (cashregister != null) {
            cashregister.setDeleteOfPositions(deleteOfPositions);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterPluAlphabetic() {
        if (cashregister != null) {
            return cashregister.getPluAlphabetic();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {
        if (cashregister != null) {
            cashregister.setPluAlphabetic(pluAlphabetic);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterCheckOutCustomer() {
        if (cashregister != null) {
            return cashregister.getCheckOutCustomer();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {
        if (cashregister != null) {
            cashregister.setCheckOutCustomer(checkOutCustomer);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterAddressInPayview() {
        if (cashregister != null) {
            return cashregister.getAddressInPayview();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterAddressInPayview(boolean addressInPayview) {
        if (cashregister != null) {
            cashregister.setAddressInPayview(addressInPayview);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterSanBy6all5() {
        if (cashregister != null) {
            return cashregister.getSanBy6all5();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterSanBy6all5(boolean sanBy6all5) {
        if (cashregister != null) {
            cashregister.setSanBy6all5(sanBy6all5);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterMixOfPaymentTypes() {
        if (cashregister != null) {
            return cashregister.getMixOfPaymentTypes();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {
        if (cashregister != null) {
            cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterPrintTerminalReceipt() {
        if (cashregister != null) {
            return cashregister.getPrintTerminalReceipt();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {
        if (cashregister != null) {
            cashregister.setPrintTerminalReceipt(printTerminalReceipt);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterPrintIsOptional() {
        if (cashregister != null) {
            return cashregister.getPrintIsOptional();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterPrintIsOptional(boolean printIsOptional) {
        if (cashregister != null) {
            cashregister.setPrintIsOptional(printIsOptional);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterPrintIsLocal() {
        if (cashregister != null) {
            return cashregister.getPrintIsLocal();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterPrintIsLocal(boolean printIsLocal) {
        if (cashregister != null) {
            cashregister.setPrintIsLocal(printIsLocal);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Name string, or null for an empty slot.
     */
    public String getCashregisterNameOnBill() {
        if (cashregister != null) {
            return cashregister.getNameOnBill();
        }
        return null;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterNameOnBill(String nameOnBill) {
        if (cashregister != null) {
            cashregister.setNameOnBill(nameOnBill);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Name string, or null for an empty slot.
     */
    public String getCashregisterNameOnDelivery() {
        if (cashregister != null) {
            return cashregister.getNameOnDelivery();
        }
        return null;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterNameOnDelivery(String nameOnDelivery) {
        if (cashregister != null) {
            cashregister.setNameOnDelivery(nameOnDelivery);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * The register's current day is a String here, not a Date; null for an empty slot.
     */
    public String getCashregisterCurrentDay() {
        if (cashregister != null) {
            return cashregister.getCurrentDay();
        }
        return null;
    }

    /**
     * Stores the string as given; no format check is made.
     */
    public void setCashregisterCurrentDay(String currentDay) {
        if (cashregister != null) {
            cashregister.setCurrentDay(currentDay);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Button flag, false for an empty slot.
     */
    public boolean getCashregisterButtonShops() {
        if (cashregister != null) {
            return cashregister.getButtonShops();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterButtonShops(boolean buttonShops) {
        if (cashregister != null) {
            cashregister.setButtonShops(buttonShops);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterButtonEmpties() {
        if (cashregister != null) {
            return cashregister.getButtonEmpties();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterButtonEmpties(boolean buttonEmpties) {
        if (cashregister != null) {
            cashregister.setButtonEmpties(buttonEmpties);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterButtonReturns() {
        if (cashregister != null) {
            return cashregister.getButtonReturns();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterButtonReturns(boolean buttonReturns) {
        if (cashregister != null) {
            cashregister.setButtonReturns(buttonReturns);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterButtonSpezials() {
        if (cashregister != null) {
            return cashregister.getButtonSpezials();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterButtonSpezials(boolean buttonSpezials) {
        if (cashregister != null) {
            cashregister.setButtonSpezials(buttonSpezials);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterButtonAllShops() {
        if (cashregister != null) {
            return cashregister.getButtonAllShops();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterButtonAllShops(boolean buttonAllShops) {
        if (cashregister != null) {
            cashregister.setButtonAllShops(buttonAllShops);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterButtonSwap() {
        if (cashregister != null) {
            return cashregister.getButtonSwap();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterButtonSwap(boolean buttonSwap) {
        if (cashregister != null) {
            cashregister.setButtonSwap(buttonSwap);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterButtonClaims() {
        if (cashregister != null) {
            return cashregister.getButtonClaims();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregisterButtonClaims(boolean buttonClaims) {
        if (cashregister != null) {
            cashregister.setButtonClaims(buttonClaims);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * false for an empty slot.
     */
    public boolean getCashregisterButtonBigTab() {
        if (cashregister != null) {
            return cashregister.getButtonBigTab();
        }
        return Boolean.FALSE;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterButtonBigTab(boolean buttonBigTab) {
        if (cashregister != null) {
            cashregister.setButtonBigTab(buttonBigTab);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Adds a slip to the held register's collection after a cast to CashSlipDto; the slot must be
     * filled.
     */
    public void addToCashregisterSlips(IDto slips) {
        cashregister.addToSlips((CashSlipDto) slips);
    }

    /**
     * Delegates removal of a slip to the held register.
     */
    public void removeFromCashregisterSlips(IDto slips) {
        cashregister.removeFromSlips((CashSlipDto) slips);
    }

    /**
     * Adds a register-drawer link after a cast to CashRegisterDrawersDto.
     */
    public void addToCashregisterDrawers(IDto drawers) {
        cashregister.addToDrawers((CashRegisterDrawersDto) drawers);
    }

    /**
     * Delegates removal of a register-drawer link.
     */
    public void removeFromCashregisterDrawers(IDto drawers) {
        cashregister.removeFromDrawers((CashRegisterDrawersDto) drawers);
    }

    /**
     * Null on an empty slot.
     */
    public String getCashregisterDkname() {
        if (cashregister != null) {
            return cashregister.getDkname();
        }
        return null;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregisterDkname(String dkname) {
        if (cashregister != null) {
            cashregister.setDkname(dkname);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Swaps the register slot and fires the cashregister property change; no state machine event
     * is sent for this slot.
     */
    public void setCashregister(IDto cashregister) {
        log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto) cashregister);
        // Old value captured before the assignment in the third argument runs.
        pcs.firePropertyChange("cashregister", this.cashregister, this.cashregister = (CashRegisterDto) cashregister);
    }

    /**
     * Saves and then reloads through the cashregister service; a missing service entry throws
     * NullPointerException on the cast result's call.
     */
    public void updateCashregister(IDto cashregister) {
    	( (IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);

		// The typed IDTOService cast lets reload return a CashRegisterDto without a further cast.
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		// Stores the reloaded DTO and fires the property change.
		setCashregister(dto);

    }

    /**
     * Reload without saving; the slot takes what the service returns.
     */
    public void reloadCashregister(IDto cashregister) {
		// Same typed service lookup as updateCashregister.
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
    }

    /**
     * Deletes through the service; the slot keeps the deleted DTO until replaced.
     */
    public void deleteCashregister(IDto cashregister) {
        ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
    }

    /**
     * Returns the second register slot as IDto; null until set.
     */
    public IDto getCashregischk() {
        return cashregischk;
    }

    /**
     * No null guard: throws NullPointerException on an empty slot.
     */
    public String getCashregischkId() {
        return cashregischk.getId();
    }

    /**
     * Null on an empty slot.
     */
    public String getCashregischkNum() {
        if (cashregischk != null) {
            return cashregischk.getNum();
        }
        return null;
    }

    /**
     * Direct write into the held register; a debug log when empty.
     */
    public void setCashregischkNum(String num) {
        if (cashregischk != null) {
            cashregischk.setNum(num);
        } else {
            log.debug("cashregischkService is null!");
        }
    }

    /**
     * Null on an empty slot.
     */
    public String getCashregischkLocation() {
        if (cashregischk != null) {
            return cashregischk.getLocation();
        }
        return null;
    }

    /**
     * Direct write, no event.
     */
    public void setCashregischkLocation(String location) {
        if (cashregischk != null) {
            cashregischk.setLocation(location);
        } else {
            log.debug("cashregischkService is null!");
        }
    }

    /**
     * Null on an empty slot.
     */
    public String getCashregischkIp() {
        if (cashregischk != null) {
            return cashregischk.getIp();
        }
        return null;
    }

    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashregischkIp(String ip) {
        if (cashregischk != null) {
            cashregischk.setIp(ip);
        } else {
            log.debug("cashregischkService is null!");
        }
    }
  
  /**
   * false for an empty slot, through unboxing of Boolean.FALSE.
   */
  public boolean getCashregischkWholesale() {
    if (cashregischk != null) {
      return cashregischk.getWholesale();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write into the held register; the change stays in memory until updateCashregischk.
   */
  public void setCashregischkWholesale(final boolean _wholesale) {
    if(cashregischk!=null) {
    	cashregischk.setWholesale(_wholesale);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkShopinshop() {
    if (cashregischk != null) {
      return cashregischk.getShopinshop();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkShopinshop(final boolean _shopinshop) {
    if(cashregischk!=null) {
    	cashregischk.setShopinshop(_shopinshop);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkBackoffice() {
    if (cashregischk != null) {
      return cashregischk.getBackoffice();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkBackoffice(final boolean _backoffice) {
    if(cashregischk!=null) {
    	cashregischk.setBackoffice(_backoffice);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  @SuppressWarnings("unchecked")
  public void setCashregischkStore(final IDto _store) {
    // Unguarded; needs a filled slot and an MstoreDto or null argument.
    cashregischk.setStore((MstoreDto) _store);
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkDrawer() {
    if (cashregischk != null) {
      return cashregischk.getDrawer();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkDrawer(final boolean _drawer) {
    if(cashregischk!=null) {
    	cashregischk.setDrawer(_drawer);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkSignaturePad() {
    if (cashregischk != null) {
      return cashregischk.getSignaturePad();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkSignaturePad(final boolean _signaturePad) {
    if(cashregischk!=null) {
    	cashregischk.setSignaturePad(_signaturePad);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * Null on an empty slot.
   */
  public String getCashregischkEpayTerminalId() {
    if (cashregischk != null) {
      return cashregischk.getEpayTerminalId();
    }
    return null;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkEpayTerminalId(final String _epayTerminalId) {
    if(cashregischk!=null) {
    	cashregischk.setEpayTerminalId(_epayTerminalId);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkNegateOfPositions() {
    if (cashregischk != null) {
      return cashregischk.getNegateOfPositions();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkNegateOfPositions(final boolean _negateOfPositions) {
    if(cashregischk!=null) {
    	cashregischk.setNegateOfPositions(_negateOfPositions);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkForwardedFirst() {
    if (cashregischk != null) {
      return cashregischk.getForwardedFirst();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkForwardedFirst(final boolean _forwardedFirst) {
    if(cashregischk!=null) {
    	cashregischk.setForwardedFirst(_forwardedFirst);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkShopsFirst() {
    if (cashregischk != null) {
      return cashregischk.getShopsFirst();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkShopsFirst(final boolean _shopsFirst) {
    if(cashregischk!=null) {
    	cashregischk.setShopsFirst(_shopsFirst);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkEmptiesFirst() {
    if (cashregischk != null) {
      return cashregischk.getEmptiesFirst();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkEmptiesFirst(final boolean _emptiesFirst) {
    if(cashregischk!=null) {
    	cashregischk.setEmptiesFirst(_emptiesFirst);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkRemindOpenShops() {
    if (cashregischk != null) {
      return cashregischk.getRemindOpenShops();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkRemindOpenShops(final boolean _remindOpenShops) {
    if(cashregischk!=null) {
    	cashregischk.setRemindOpenShops(_remindOpenShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkRemarkOpenShops() {
    if (cashregischk != null) {
      return cashregischk.getRemarkOpenShops();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkRemarkOpenShops(final boolean _remarkOpenShops) {
    if(cashregischk!=null) {
    	cashregischk.setRemarkOpenShops(_remarkOpenShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkSkipPrintView() {
    if (cashregischk != null) {
      return cashregischk.getSkipPrintView();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkSkipPrintView(final boolean _skipPrintView) {
    if(cashregischk!=null) {
    	cashregischk.setSkipPrintView(_skipPrintView);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkOpenDrawerOnExit() {
    if (cashregischk != null) {
      return cashregischk.getOpenDrawerOnExit();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkOpenDrawerOnExit(final boolean _openDrawerOnExit) {
    if(cashregischk!=null) {
    	cashregischk.setOpenDrawerOnExit(_openDrawerOnExit);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkOpenDrawerOnStart() {
    if (cashregischk != null) {
      return cashregischk.getOpenDrawerOnStart();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkOpenDrawerOnStart(final boolean _openDrawerOnStart) {
    if(cashregischk!=null) {
    	cashregischk.setOpenDrawerOnStart(_openDrawerOnStart);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkCheckToGo() {
    if (cashregischk != null) {
      return cashregischk.getCheckToGo();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkCheckToGo(final boolean _checkToGo) {
    if(cashregischk!=null) {
    	cashregischk.setCheckToGo(_checkToGo);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkWeighTotal() {
    if (cashregischk != null) {
      return cashregischk.getWeighTotal();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkWeighTotal(final boolean _weighTotal) {
    if(cashregischk!=null) {
    	cashregischk.setWeighTotal(_weighTotal);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * Enum value, or null for an empty slot or an unset mode.
   */
  public ScalesStartMode getCashregischkScalesStartMode() {
    if (cashregischk != null) {
      return cashregischk.getScalesStartMode();
    }
    return null;
  }
  
  /**
   * Stores the enum as given, including null.
   */
  public void setCashregischkScalesStartMode(final ScalesStartMode _scalesStartMode) {
    if(cashregischk!=null) {
    	cashregischk.setScalesStartMode(_scalesStartMode);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * 0.0 for an empty slot.
   */
  public double getCashregischkMaxPrice() {
    if (cashregischk != null) {
      return cashregischk.getMaxPrice();
    }
    return 0.0;
  }
  
  /**
   * Direct write, no range check.
   */
  public void setCashregischkMaxPrice(final double _maxPrice) {
    if(cashregischk!=null) {
    	cashregischk.setMaxPrice(_maxPrice);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * 0.0 for an empty slot.
   */
  public double getCashregischkMaxQuantity() {
    if (cashregischk != null) {
      return cashregischk.getMaxQuantity();
    }
    return 0.0;
  }
  
  /**
   * Direct write, no range check.
   */
  public void setCashregischkMaxQuantity(final double _maxQuantity) {
    if(cashregischk!=null) {
    	cashregischk.setMaxQuantity(_maxQuantity);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * 0.0 for an empty slot.
   */
  public double getCashregischkInitalQuantity() {
    if (cashregischk != null) {
      return cashregischk.getInitalQuantity();
    }
    return 0.0;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkInitalQuantity(final double _initalQuantity) {
    if(cashregischk!=null) {
    	cashregischk.setInitalQuantity(_initalQuantity);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkCheckBundleMessage() {
    if (cashregischk != null) {
      return cashregischk.getCheckBundleMessage();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkCheckBundleMessage(final boolean _checkBundleMessage) {
    if(cashregischk!=null) {
    	cashregischk.setCheckBundleMessage(_checkBundleMessage);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkCleanreceipt() {
    if (cashregischk != null) {
      return cashregischk.getCleanreceipt();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkCleanreceipt(final boolean _cleanreceipt) {
    if(cashregischk!=null) {
    	cashregischk.setCleanreceipt(_cleanreceipt);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkCleanreceiptdelayed() {
    if (cashregischk != null) {
      return cashregischk.getCleanreceiptdelayed();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkCleanreceiptdelayed(final boolean _cleanreceiptdelayed) {
    if(cashregischk!=null) {
    	cashregischk.setCleanreceiptdelayed(_cleanreceiptdelayed);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkDeleteOfPositions() {
    if (cashregischk != null) {
      return cashregischk.getDeleteOfPositions();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkDeleteOfPositions(final boolean _deleteOfPositions) {
    if(cashregischk!=null) {
    	cashregischk.setDeleteOfPositions(_deleteOfPositions);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkPluAlphabetic() {
    if (cashregischk != null) {
      return cashregischk.getPluAlphabetic();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkPluAlphabetic(final boolean _pluAlphabetic) {
    if(cashregischk!=null) {
    	cashregischk.setPluAlphabetic(_pluAlphabetic);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkCheckOutCustomer() {
    if (cashregischk != null) {
      return cashregischk.getCheckOutCustomer();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkCheckOutCustomer(final boolean _checkOutCustomer) {
    if(cashregischk!=null) {
    	cashregischk.setCheckOutCustomer(_checkOutCustomer);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkAddressInPayview() {
    if (cashregischk != null) {
      return cashregischk.getAddressInPayview();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkAddressInPayview(final boolean _addressInPayview) {
    if(cashregischk!=null) {
    	cashregischk.setAddressInPayview(_addressInPayview);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkSanBy6all5() {
    if (cashregischk != null) {
      return cashregischk.getSanBy6all5();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkSanBy6all5(final boolean _sanBy6all5) {
    if(cashregischk!=null) {
    	cashregischk.setSanBy6all5(_sanBy6all5);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkMixOfPaymentTypes() {
    if (cashregischk != null) {
      return cashregischk.getMixOfPaymentTypes();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkMixOfPaymentTypes(final boolean _mixOfPaymentTypes) {
    if(cashregischk!=null) {
    	cashregischk.setMixOfPaymentTypes(_mixOfPaymentTypes);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkPrintTerminalReceipt() {
    if (cashregischk != null) {
      return cashregischk.getPrintTerminalReceipt();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkPrintTerminalReceipt(final boolean _printTerminalReceipt) {
    if(cashregischk!=null) {
    	cashregischk.setPrintTerminalReceipt(_printTerminalReceipt);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkPrintIsOptional() {
    if (cashregischk != null) {
      return cashregischk.getPrintIsOptional();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkPrintIsOptional(final boolean _printIsOptional) {
    if(cashregischk!=null) {
    	cashregischk.setPrintIsOptional(_printIsOptional);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkPrintIsLocal() {
    if (cashregischk != null) {
      return cashregischk.getPrintIsLocal();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkPrintIsLocal(final boolean _printIsLocal) {
    if(cashregischk!=null) {
    	cashregischk.setPrintIsLocal(_printIsLocal);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * Null on an empty slot.
   */
  public String getCashregischkNameOnBill() {
    if (cashregischk != null) {
      return cashregischk.getNameOnBill();
    }
    return null;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkNameOnBill(final String _nameOnBill) {
    if(cashregischk!=null) {
    	cashregischk.setNameOnBill(_nameOnBill);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * Null on an empty slot.
   */
  public String getCashregischkNameOnDelivery() {
    if (cashregischk != null) {
      return cashregischk.getNameOnDelivery();
    }
    return null;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkNameOnDelivery(final String _nameOnDelivery) {
    if(cashregischk!=null) {
    	cashregischk.setNameOnDelivery(_nameOnDelivery);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * String day value, or null for an empty slot.
   */
  public String getCashregischkCurrentDay() {
    if (cashregischk != null) {
      return cashregischk.getCurrentDay();
    }
    return null;
  }
  
  /**
   * Stores the string as given.
   */
  public void setCashregischkCurrentDay(final String _currentDay) {
    if(cashregischk!=null) {
    	cashregischk.setCurrentDay(_currentDay);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonShops() {
    if (cashregischk != null) {
      return cashregischk.getButtonShops();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkButtonShops(final boolean _buttonShops) {
    if(cashregischk!=null) {
    	cashregischk.setButtonShops(_buttonShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonEmpties() {
    if (cashregischk != null) {
      return cashregischk.getButtonEmpties();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkButtonEmpties(final boolean _buttonEmpties) {
    if(cashregischk!=null) {
    	cashregischk.setButtonEmpties(_buttonEmpties);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonReturns() {
    if (cashregischk != null) {
      return cashregischk.getButtonReturns();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkButtonReturns(final boolean _buttonReturns) {
    if(cashregischk!=null) {
    	cashregischk.setButtonReturns(_buttonReturns);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonSpezials() {
    if (cashregischk != null) {
      return cashregischk.getButtonSpezials();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkButtonSpezials(final boolean _buttonSpezials) {
    if(cashregischk!=null) {
    	cashregischk.setButtonSpezials(_buttonSpezials);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonAllShops() {
    if (cashregischk != null) {
      return cashregischk.getButtonAllShops();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkButtonAllShops(final boolean _buttonAllShops) {
    if(cashregischk!=null) {
    	cashregischk.setButtonAllShops(_buttonAllShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonSwap() {
    if (cashregischk != null) {
      return cashregischk.getButtonSwap();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkButtonSwap(final boolean _buttonSwap) {
    if(cashregischk!=null) {
    	cashregischk.setButtonSwap(_buttonSwap);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonClaims() {
    if (cashregischk != null) {
      return cashregischk.getButtonClaims();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregischkButtonClaims(final boolean _buttonClaims) {
    if(cashregischk!=null) {
    	cashregischk.setButtonClaims(_buttonClaims);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * false for an empty slot.
   */
  public boolean getCashregischkButtonBigTab() {
    if (cashregischk != null) {
      return cashregischk.getButtonBigTab();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkButtonBigTab(final boolean _buttonBigTab) {
    if(cashregischk!=null) {
    	cashregischk.setButtonBigTab(_buttonBigTab);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  @SuppressWarnings("unchecked")
  public void addToCashregischkSlips(final IDto _slips) {
    // Adds a slip to the held register; the slot must be filled and the argument a CashSlipDto.
    cashregischk.addToSlips((CashSlipDto) _slips);
  }
  
  @SuppressWarnings("unchecked")
  public void removeFromCashregischkSlips(final IDto _slips) {
    // Delegates removal of a slip.
    cashregischk.removeFromSlips((CashSlipDto) _slips);
  }
  
  @SuppressWarnings("unchecked")
  public void addToCashregischkDrawers(final IDto _drawers) {
    // Adds a register-drawer link after a cast.
    cashregischk.addToDrawers((CashRegisterDrawersDto) _drawers);
  }
  
  @SuppressWarnings("unchecked")
  public void removeFromCashregischkDrawers(final IDto _drawers) {
    // Delegates removal of a register-drawer link.
    cashregischk.removeFromDrawers((CashRegisterDrawersDto) _drawers);
  }
  
  /**
   * Null on an empty slot.
   */
  public String getCashregischkDkname() {
    if (cashregischk != null) {
      return cashregischk.getDkname();
    }
    return null;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregischkDkname(final String _dkname) {
    if(cashregischk!=null) {
    	cashregischk.setDkname(_dkname);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * Sets the given {@link CashRegisterDto} and fires a property change.
   */
  public void setCashregischk(final IDto _cashregischk) {
    // The argument is cast once for the log and again in the next line; a wrong type throws
    // ClassCastException here, before anything is stored.
    log.debug("firePropertyChange(\"cashregischk\",{},{}", this.cashregischk, (CashRegisterDto) _cashregischk);
    // No state machine event for this slot; only the cashregischk property change fires.
    pcs.firePropertyChange("cashregischk", this.cashregischk, this.cashregischk = (CashRegisterDto) _cashregischk);
  }
  
  /**
   * Updates the given {@link CashRegisterDto}
   * and reloads the updated state of the {@link CashRegisterDto}.
   */
  public void updateCashregischk(final IDto _cashregischk) {
    // The service is looked up once and reused for both update and reload, so both calls go to the
    // same object.
    IDTOService dtoService = (IDTOService) dtoServices.get("cashregischk");
    ((IDTOService<CashRegisterDto>) dtoService).update((CashRegisterDto) _cashregischk);
    // The slot receives the reloaded DTO rather than the argument.
    CashRegisterDto _cashreg = ((IDTOService<CashRegisterDto>) dtoService).reload((CashRegisterDto) _cashregischk);
    // Fires the property change with the reloaded register.
    setCashregischk(_cashreg);
  }
  
  /**
   * Reloads the given {@link CashRegisterDto}.
   */
  public void reloadCashregischk(final IDto _cashregischk) {
    // Single lookup of the cashregischk service entry.
    IDTOService dtoService = (IDTOService) dtoServices.get("cashregischk");
    // Reload only; nothing is saved first.
    CashRegisterDto _cashreg = ((IDTOService<CashRegisterDto>) dtoService).reload((CashRegisterDto) _cashregischk);
    // Replaces the slot and fires the property change.
    setCashregischk(_cashreg);
  }
  
  /**
   * Deletes the given {@link CashRegisterDto}.
   */
  public void deleteCashregischk(final IDto _cashregischk) {
    // Deletes through the looked-up service; the slot keeps its value.
    IDTOService dtoService = (IDTOService) dtoServices.get("cashregischk");
    ((IDTOService<CashRegisterDto>) dtoService).delete((CashRegisterDto) _cashregischk);
  }
  
  /**
   * Provides the current {@link CashRegisterDrawersDto}.
   */
  public IDto getCashregisterdrawers() {
    // Returns the register-drawer link as IDto; null until set.
    return this.cashregisterdrawers;
  }
  
  
  /**
   * No null guard: throws NullPointerException on an empty slot.
   */
  public String getCashregisterdrawersId() {
    return this.cashregisterdrawers.getId();
  }
  
  /**
   * Business day without conversion; null for an empty slot.
   */
  public Date getCashregisterdrawersBusinessDay() {
    if (cashregisterdrawers != null)
     {
      return cashregisterdrawers.getBusinessDay();
    }
    return null;
  }
  
  /**
   * Stores the Date as given on the held link, or logs at debug when empty.
   */
  public void setCashregisterdrawersBusinessDay(final Date _businessDay) {
    if(cashregisterdrawers!=null) {
    	cashregisterdrawers.setBusinessDay(_businessDay);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Wraps the DTO's Date in a Joda DateTime; Joda treats a null instant as the current time, so a
   * link with no stored time returns now rather than null.
   */
  public DateTime getCashregisterdrawersNow() {
    // make sure null is handled correctly
    if(cashregisterdrawers != null) {
      // A new DateTime is built on each call, so callers never share one instance.
      return new DateTime(cashregisterdrawers.getNow());
    }
    return null;
  }
  
  /**
   * now.toDate() is called without a check, so a null argument throws NullPointerException when
   * the slot is filled.
   */
  public void setCashregisterdrawersNow(final DateTime now) {
    if(cashregisterdrawers!= null) {
    	cashregisterdrawers.setNow(now.toDate());
    } else {
    	log.debug("cashregisterdrawersService is null!"); 
    }
  }
  
  /**
   * Unguarded; needs a filled slot and a CashierDto or null argument.
   */
  public void setCashregisterdrawersCashier(final IDto cashier) {
    cashregisterdrawers.setCashier((CashierDto) cashier);
  }
  
  /**
   * Closed flag, false for an empty slot.
   */
  public boolean getCashregisterdrawersClosed() {
    // make sure null is handled correctly
    if(cashregisterdrawers != null) {
      return cashregisterdrawers.getClosed();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashregisterdrawersClosed(final boolean closed) {
    if(cashregisterdrawers!= null) {
    	cashregisterdrawers.setClosed(closed);
    } else {
    	log.debug("cashregisterdrawersService is null!"); 
    }
  }
  
  /**
   * Transit flag, false for an empty slot.
   */
  public boolean getCashregisterdrawersTransit() {
    // make sure null is handled correctly
    if(cashregisterdrawers != null) {
      return cashregisterdrawers.getTransit();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashregisterdrawersTransit(final boolean transit) {
    if(cashregisterdrawers!= null) {
    	cashregisterdrawers.setTransit(transit);
    } else {
    	log.debug("cashregisterdrawersService is null!"); 
    }
  }
  
  /**
   * Unguarded; the argument must be a CashRegisterDto or null.
   */
  public void setCashregisterdrawersRegister(final IDto register) {
    cashregisterdrawers.setRegister((CashRegisterDto) register);
  }
  
  /**
   * Unguarded; the argument must be a CashDrawerDto or null.
   */
  public void setCashregisterdrawersDrawer(final IDto drawer) {
    cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * Adds a payment to the held link after a cast to CashPaymentDto.
   */
  public void addToCashregisterdrawersPayments(final IDto payments) {
    cashregisterdrawers.addToPayments((CashPaymentDto) payments);
  }
  
  /**
   * Delegates removal of a payment.
   */
  public void removeFromCashregisterdrawersPayments(final IDto payments) {
    cashregisterdrawers.removeFromPayments((CashPaymentDto) payments);
  }
  
  /**
   * Adds a slip to the held link after a cast to CashSlipDto.
   */
  public void addToCashregisterdrawersSlips(final IDto slips) {
    cashregisterdrawers.addToSlips((CashSlipDto) slips);
  }
  
  /**
   * Delegates removal of a slip.
   */
  public void removeFromCashregisterdrawersSlips(final IDto slips) {
    cashregisterdrawers.removeFromSlips((CashSlipDto) slips);
  }
  
  /**
   * set the current value of cashregisterdrawers
   */
  public void setCashregisterdrawers(final IDto cashregisterdrawers) {
    // Logs old and new link before the swap; no state machine event is sent for this slot.
    log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers, (CashRegisterDrawersDto) cashregisterdrawers); 
    // Old value captured as the second argument before the third assigns the field.
    pcs.firePropertyChange("cashregisterdrawers",  this.cashregisterdrawers, this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers);
  }
  
  /**
   * update the current value of cashregisterdrawers
   */
  public void updateCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
    // Saves and reloads through the cashregisterdrawers service; the slot takes the reloaded DTO.
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    // Fires the property change with the reloaded link.
    setCashregisterdrawers(dto);
  }
  
  /**
   * reload the current value of cashregisterdrawers
   */
  public void reloadCashregisterdrawers(final IDto cashregisterdrawers) {
    // get new value
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    // Replaces the slot with the reloaded DTO and fires the property change.
    setCashregisterdrawers(dto);
  }
  
  /**
   * delete the current value of cashregisterdrawers
   */
  public void deleteCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
  }
  
  /**
   * returns the current value of cashdrawerday
   */
  public IDto getCashdrawerday() {
    // Returns the day slot as IDto; null until set.
    return cashdrawerday;
  }
  
  public String getCashdrawerdayId() {
    // No null guard: throws NullPointerException on an empty slot.
    return cashdrawerday.getId();
  }
  
  public void setCashdrawerdayDrawer(final IDto drawer) {
    // Unguarded; the argument must be a CashDrawerDto or null.
    cashdrawerday.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * Business day without conversion; null for an empty slot.
   */
  public Date getCashdrawerdayBusinessDay() {
    // make sure null is handled correctly
    if(cashdrawerday != null) {
      return cashdrawerday.getBusinessDay();
    }
    return null;
  }
  
  /**
   * Stores the Date as given, or logs at debug when empty.
   */
  public void setCashdrawerdayBusinessDay(final Date businessDay) {
    if(cashdrawerday!= null) {
    	cashdrawerday.setBusinessDay(businessDay);
    } else {
    	log.debug("cashdrawerdayService is null!"); 
    }
  }
  
  public void addToCashdrawerdayClosings(final IDto closings) {
    // Adds a close to the held day after a cast to CashDrawerCloseDto.
    cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
  }
  
  public void removeFromCashdrawerdayClosings(final IDto closings) {
    // Delegates removal of a close.
    cashdrawerday.removeFromClosings((CashDrawerCloseDto) closings);
  }
  
  /**
   * Joda treats a null instant as now, so a day whose close time is unset returns the current
   * time, not null.
   */
  public DateTime getCashdrawerdayCloseCalled() {
    // make sure null is handled correctly
    if(cashdrawerday != null) {
      return new DateTime(cashdrawerday.getCloseCalled());
    }
    return null;
  }
  
  /**
   * closeCalled.toDate() throws NullPointerException for a null argument when the slot is filled.
   */
  public void setCashdrawerdayCloseCalled(final DateTime closeCalled) {
    if(cashdrawerday!= null) {
    	cashdrawerday.setCloseCalled(closeCalled.toDate());
    } else {
    	log.debug("cashdrawerdayService is null!"); 
    }
  }
  
  public void setCashdrawerdayFinalClose(final IDto finalClose) {
    // Unguarded; the argument must be a CashDrawerCloseDto or null.
    cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
  }
  
  /**
   * Returns 0 for an empty slot, which matches a day whose final id is zero.
   */
  public long getCashdrawerdayFinalId() {
    // make sure null is handled correctly
    if(cashdrawerday != null) {
      return cashdrawerday.getFinalId();
    }
    return 0;
  }
  
  /**
   * Direct write of the long id, or a debug log when empty.
   */
  public void setCashdrawerdayFinalId(final long finalId) {
    if(cashdrawerday!= null) {
    	cashdrawerday.setFinalId(finalId);
    } else {
    	log.debug("cashdrawerdayService is null!"); 
    }
  }
  
  public void setCashdrawerdayPreviousFinal(final IDto previousFinal) {
    // Unguarded; the argument must be a CashDrawerCloseDto or null.
    cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
  }
  
  public void addToCashdrawerdayFinalReport(final IDto finalReport) {
    // Adds a z-report row after a cast to CashDrawerZreportDto.
    cashdrawerday.addToFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  public void removeFromCashdrawerdayFinalReport(final IDto finalReport) {
    // Delegates removal of a z-report row.
    cashdrawerday.removeFromFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  /**
   * set the current value of cashdrawerday
   */
  public void setCashdrawerday(final IDto cashdrawerday) {
    // Logs and swaps; no state machine event for this slot.
    log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday, (CashDrawerDayDto) cashdrawerday); 
    // Old value captured before the assignment runs.
    pcs.firePropertyChange("cashdrawerday",  this.cashdrawerday, this.cashdrawerday = (CashDrawerDayDto) cashdrawerday);
  }
  
  /**
   * update the current value of cashdrawerday
   */
  public void updateCashdrawerday(final IDto cashdrawerday) {
    ((IDTOService) dtoServices.get("cashdrawerday")).update((CashDrawerDayDto) cashdrawerday);
    // Update then reload through the cashdrawerday service; the slot takes the reloaded DTO.
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
    // Fires the property change with the reloaded day.
    setCashdrawerday(dto);
  }
  
  /**
   * reload the current value of cashdrawerday
   */
  public void reloadCashdrawerday(final IDto cashdrawerday) {
    // get new value
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
    // Replaces the slot with the reloaded day.
    setCashdrawerday(dto);
  }
  
  /**
   * delete the current value of cashdrawerday
   */
  public void deleteCashdrawerday(final IDto cashdrawerday) {
    ((IDTOService) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
  }
  
  /**
   * returns the current value of cashdrawerclose
   */
  public IDto getCashdrawerclose() {
    // Returns the close slot as IDto; null until set.
    return cashdrawerclose;
  }
  
  public String getCashdrawercloseId() {
    // No null guard: throws NullPointerException on an empty slot.
    return cashdrawerclose.getId();
  }
  
  public void setCashdrawercloseDrawer(final IDto drawer) {
    // Takes a CashDrawerDayDto, not a drawer, despite the parameter name; unguarded.
    cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
  }
  
  /**
   * Joda treats a null instant as now, so an unset closing time returns the current time.
   */
  public DateTime getCashdrawercloseClosingtime() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      return new DateTime(cashdrawerclose.getClosingtime());
    }
    return null;
  }
  
  /**
   * closingtime.toDate() throws NullPointerException for a null argument when the slot is filled.
   */
  public void setCashdrawercloseClosingtime(final DateTime closingtime) {
    if(cashdrawerclose!= null) {
    	cashdrawerclose.setClosingtime(closingtime.toDate());
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  /**
   * Finished flag, false for an empty slot.
   */
  public boolean getCashdrawercloseFinished() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      return cashdrawerclose.getFinished();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawercloseFinished(final boolean finished) {
    if(cashdrawerclose!= null) {
    	cashdrawerclose.setFinished(finished);
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  public void addToCashdrawercloseCurrencies(final IDto currencies) {
    // Adds a currency entry after a cast to CashDrawerCurrencyDto.
    cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto) currencies);
  }
  
  public void removeFromCashdrawercloseCurrencies(final IDto currencies) {
    // Delegates removal of a currency entry.
    cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
  }
  
  public void addToCashdrawercloseDrawers(final IDto drawers) {
    // Adds a day to the close's drawers after a cast to CashDrawerDayDto.
    cashdrawerclose.addToDrawers((CashDrawerDayDto) drawers);
  }
  
  public void removeFromCashdrawercloseDrawers(final IDto drawers) {
    // Delegates removal from drawers.
    cashdrawerclose.removeFromDrawers((CashDrawerDayDto) drawers);
  }
  
  public void addToCashdrawercloseFollowers(final IDto followers) {
    // Adds a day to the followers collection.
    cashdrawerclose.addToFollowers((CashDrawerDayDto) followers);
  }
  
  public void removeFromCashdrawercloseFollowers(final IDto followers) {
    // Delegates removal from followers.
    cashdrawerclose.removeFromFollowers((CashDrawerDayDto) followers);
  }
  
  /**
   * Null on an empty slot.
   */
  public String getCashdrawercloseUsername() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      return cashdrawerclose.getUsername();
    }
    return null;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawercloseUsername(final String username) {
    if(cashdrawerclose!= null) {
    	cashdrawerclose.setUsername(username);
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  public void setCashdrawercloseCashier(final IDto cashier) {
    // Unguarded; the argument must be a CashierDto or null.
    cashdrawerclose.setCashier((CashierDto) cashier);
  }
  
  /**
   * Dumy flag, false for an empty slot.
   */
  public boolean getCashdrawercloseDumy() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      return cashdrawerclose.getDumy();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashdrawercloseDumy(final boolean dumy) {
    if(cashdrawerclose!= null) {
    	cashdrawerclose.setDumy(dumy);
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  public void setCashdrawercloseColumns(final IDto columns) {
    // Unguarded; the argument must be a DrawerCurrencyColumnsDto or null.
    cashdrawerclose.setColumns((DrawerCurrencyColumnsDto) columns);
  }
  
  public void addToCashdrawercloseReports(final IDto reports) {
    // Adds a report row after a cast to CashDrawerCreportDto.
    cashdrawerclose.addToReports((CashDrawerCreportDto) reports);
  }
  
  public void removeFromCashdrawercloseReports(final IDto reports) {
    // Delegates removal of a report row.
    cashdrawerclose.removeFromReports((CashDrawerCreportDto) reports);
  }
  
  /**
   * set the current value of cashdrawerclose
   */
  public void setCashdrawerclose(final IDto cashdrawerclose) {
    // Logs and swaps; no state machine event for this slot.
    log.debug("firePropertyChange(\"cashdrawerclose\",{},{}", this.cashdrawerclose, (CashDrawerCloseDto) cashdrawerclose); 
    // Old value captured before the assignment runs.
    pcs.firePropertyChange("cashdrawerclose",  this.cashdrawerclose, this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose);
  }
  
  /**
   * update the current value of cashdrawerclose
   */
  public void updateCashdrawerclose(final IDto cashdrawerclose) {
    ((IDTOService) dtoServices.get("cashdrawerclose")).update((CashDrawerCloseDto) cashdrawerclose);
    // Update then reload through the cashdrawerclose service.
    CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose);
    // Fires the property change with the reloaded close.
    setCashdrawerclose(dto);
  }
  
  /**
   * reload the current value of cashdrawerclose
   */
  public void reloadCashdrawerclose(final IDto cashdrawerclose) {
    // get new value
    CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose);
    // Replaces the slot with the reloaded close.
    setCashdrawerclose(dto);
  }
  
  /**
   * delete the current value of cashdrawerclose
   */
  public void deleteCashdrawerclose(final IDto cashdrawerclose) {
    ((IDTOService) dtoServices.get("cashdrawerclose")).delete((CashDrawerCloseDto) cashdrawerclose);
  }
  
  /**
   * returns the current value of cashdrawercurrency
   */
  public IDto getCashdrawercurrency() {
    // Returns the currency entry slot as IDto; null until set.
    return cashdrawercurrency;
  }
  
  public String getCashdrawercurrencyId() {
    // No null guard: throws NullPointerException on an empty slot.
    return cashdrawercurrency.getId();
  }
  
  public void setCashdrawercurrencyDrawer(final IDto drawer) {
    // Takes a CashDrawerCloseDto; unguarded.
    cashdrawercurrency.setDrawer((CashDrawerCloseDto) drawer);
  }
  
  public void setCashdrawercurrencyCurrency(final IDto currency) {
    // Unguarded; the argument must be a CurrencyDto or null.
    cashdrawercurrency.setCurrency((CurrencyDto) currency);
  }
  
  public void addToCashdrawercurrencyCoins(final IDto coins) {
    // Adds a coin row after a cast to CashDrawerCoinDto.
    cashdrawercurrency.addToCoins((CashDrawerCoinDto) coins);
  }
  
  public void removeFromCashdrawercurrencyCoins(final IDto coins) {
    // Delegates removal of a coin row.
    cashdrawercurrency.removeFromCoins((CashDrawerCoinDto) coins);
  }
  
  public void addToCashdrawercurrencyBills(final IDto bills) {
    // Adds a bill row after a cast to CashDrawerBillDto.
    cashdrawercurrency.addToBills((CashDrawerBillDto) bills);
  }
  
  public void removeFromCashdrawercurrencyBills(final IDto bills) {
    // Delegates removal of a bill row.
    cashdrawercurrency.removeFromBills((CashDrawerBillDto) bills);
  }
  
  public void addToCashdrawercurrencySums(final IDto sums) {
    // Adds a sum row after a cast to CashDrawerSumDto.
    cashdrawercurrency.addToSums((CashDrawerSumDto) sums);
  }
  
  public void removeFromCashdrawercurrencySums(final IDto sums) {
    // Delegates removal of a sum row.
    cashdrawercurrency.removeFromSums((CashDrawerSumDto) sums);
  }
  
  public void addToCashdrawercurrencyOuts(final IDto outs) {
    // Adds an out row after a cast to CashDrawerSumInOutDto.
    cashdrawercurrency.addToOuts((CashDrawerSumInOutDto) outs);
  }
  
  public void removeFromCashdrawercurrencyOuts(final IDto outs) {
    // Delegates removal of an out row.
    cashdrawercurrency.removeFromOuts((CashDrawerSumInOutDto) outs);
  }
  
  /**
   * Locked flag, false for an empty slot.
   */
  public boolean getCashdrawercurrencyLocked() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getLocked();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawercurrencyLocked(final boolean locked) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setLocked(locked);
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Dumy flag, false for an empty slot.
   */
  public boolean getCashdrawercurrencyDumy() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getDumy();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashdrawercurrencyDumy(final boolean dumy) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setDumy(dumy);
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 1 value; the int literal 0 widens to 0.0 when the slot is empty.
   */
  public double getCashdrawercurrencyColumn1() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn1();
    }
    return 0;
  }
  
  /**
   * Direct write into the held entry; a debug log when empty.
   */
  public void setCashdrawercurrencyColumn1(final double column1) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn1(column1);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 2 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn2() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn2();
    }
    return 0;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashdrawercurrencyColumn2(final double column2) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn2(column2);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 3 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn3() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn3();
    }
    return 0;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawercurrencyColumn3(final double column3) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn3(column3);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 4 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn4() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn4();
    }
    return 0;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashdrawercurrencyColumn4(final double column4) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn4(column4);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 5 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn5() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn5();
    }
    return 0;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawercurrencyColumn5(final double column5) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn5(column5);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 6 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn6() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn6();
    }
    return 0;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashdrawercurrencyColumn6(final double column6) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn6(column6);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 7 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn7() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn7();
    }
    return 0;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawercurrencyColumn7(final double column7) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn7(column7);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 8 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn8() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn8();
    }
    return 0;
  }
  
  /**
   * Direct write, no event.
   */
  public void setCashdrawercurrencyColumn8(final double column8) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn8(column8);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * Column 9 value, 0.0 for an empty slot.
   */
  public double getCashdrawercurrencyColumn9() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn9();
    }
    return 0;
  }
  
  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawercurrencyColumn9(final double column9) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn9(column9);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * set the current value of cashdrawercurrency
   */
  public void setCashdrawercurrency(final IDto cashdrawercurrency) {
    // Logs and swaps; no state machine event for this slot.
    log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}", this.cashdrawercurrency, (CashDrawerCurrencyDto) cashdrawercurrency); 
    // Old value captured before the assignment runs.
    pcs.firePropertyChange("cashdrawercurrency",  this.cashdrawercurrency, this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency);
  }
  
  /**
   * update the current value of cashdrawercurrency
   */
  public void updateCashdrawercurrency(final IDto cashdrawercurrency) {
    ((IDTOService) dtoServices.get("cashdrawercurrency")).update((CashDrawerCurrencyDto) cashdrawercurrency);
    // Update then reload through the cashdrawercurrency service.
    CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawercurrency")).reload((CashDrawerCurrencyDto) cashdrawercurrency);
    // Fires the property change with the reloaded entry.
    setCashdrawercurrency(dto);
  }

	/**
	 * Reload only, nothing is saved first.
	 */
	public void reloadCashdrawercurrency(final IDto dto) {
		// Looks up the cashdrawercurrency service and casts its raw reload result back to
		// CashDrawerCurrencyDto.
		CashDrawerCurrencyDto result = (CashDrawerCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawercurrency"))
				.reload((CashDrawerCurrencyDto) dto);
		// Replaces the slot and fires the property change.
		setCashdrawercurrency(result);
	}

	/**
	 * Deletes through the service; the slot keeps the deleted DTO until replaced.
	 */
	public void deleteCashdrawercurrency(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawercurrency"))
				.delete((CashDrawerCurrencyDto) dto);
	}

	// --------------------- cashdrawer_coin ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawercoin() {
		// Returns the coin slot; null until set.
		return this.cashdrawercoin;
	}

	public String getCashdrawercoinId() {
		// No null guard: throws NullPointerException on an empty slot.
		return this.cashdrawercoin.getId();
	}

	// composite
	
	public void setCashdrawercoinDrawer(IDto drawer) {
		// Takes a CashDrawerCurrencyDto; unguarded.
		this.cashdrawercoin.setDrawer((CashDrawerCurrencyDto) drawer);
	}
	

	 // simple
    public String getCashdrawercoinName() {
        // Null on an empty slot.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getName();
        }
        return null;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawercoinName(final String cashdrawercoinName) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setName(cashdrawercoinName);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public double getCashdrawercoinFactor() {
        // Factor of the coin, 0.0 for an empty slot.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getFactor();
        }
        return 0.0;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawercoinFactor(final double cashdrawercoinFactor) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setFactor(cashdrawercoinFactor);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinOrdering() {
        // Ordering, 0 for an empty slot.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getOrdering();
        }
        return 0;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawercoinOrdering(final int cashdrawercoinOrdering) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setOrdering(cashdrawercoinOrdering);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinAmount() {
        // Amount as an int, 0 for an empty slot.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getAmount();
        }
        return 0;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawercoinAmount(final int cashdrawercoinAmount) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setAmount(cashdrawercoinAmount);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinContentOfRoll() {
        // 0 for an empty slot.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getContentOfRoll();
        }
        return 0;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawercoinContentOfRoll(final int cashdrawercoinContentOfRoll) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setContentOfRoll(cashdrawercoinContentOfRoll);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinNumberOfRolls() {
        // 0 for an empty slot.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getNumberOfRolls();
        }
        return 0;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawercoinNumberOfRolls(final int cashdrawercoinNumberOfRolls) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setNumberOfRolls(cashdrawercoinNumberOfRolls);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinNof() {
        // 0 for an empty slot.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getNof();
        }
        return 0;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawercoinNof(final int cashdrawercoinNof) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setNof(cashdrawercoinNof);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	
	/**
	 * set - triggers onCoinSelection on a changed selection and fires a property change
	 * @param dto - an object of class CashDrawerCoinDto
	 */
	public void setCashdrawercoin(final IDto dto) {
		// Sends onCoinSelection only with a state machine attached, when old and new are not both
		// null, and when the held coin is null or unequal to the argument. Example: held null,
		// argument C sends the event; held C, argument null also sends it, since the held coin is
		// not null and not equal to null.
		if (statemachine != null && (cashdrawercoin != null || (dto != null)) && 
			(cashdrawercoin == null || !cashdrawercoin.equals((CashDrawerCoinDto) dto))) {
			// Runs before the field changes, so handlers still read the previous coin through the
			// getters.
			statemachine.processEvent(statemachine , new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinSelection"));
		}
		// Logs old and new coin before the swap.
		log.debug("firePropertyChange(\"cashdrawercoin\",{},{}", this.cashdrawercoin, (CashDrawerCoinDto) dto);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashdrawercoin",this.cashdrawercoin,this.cashdrawercoin = (CashDrawerCoinDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawercoin(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawercoin"))
				.update((CashDrawerCoinDto) dto);
		// Update then reload through the cashdrawercoin service; the setter then compares the
		// reloaded coin against the held one.
		CashDrawerCoinDto result = (CashDrawerCoinDto) ((IDTOService) dtoServices
				.get("cashdrawercoin")).reload((CashDrawerCoinDto) dto);
		// An unequal reloaded coin sends onCoinSelection as well as the property change.
		setCashdrawercoin(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawercoin(final IDto dto) {
		// Reload only, nothing is saved first.
		CashDrawerCoinDto result = (CashDrawerCoinDto) ((IDTOService) dtoServices
				.get("cashdrawercoin"))
				.reload((CashDrawerCoinDto) dto);
		// Goes through the setter, so the trigger rule applies to the reloaded coin.
		setCashdrawercoin(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawercoin(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawercoin"))
				.delete((CashDrawerCoinDto) dto);
	}
	
	// --------------------- cashdrawer_bill ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawerbill() {
		// Returns the bill slot; null until set.
		return this.cashdrawerbill;
	}

	public String getCashdrawerbillId() {
		// No null guard: throws NullPointerException on an empty slot.
		return this.cashdrawerbill.getId();
	}

	// composite
	
	public void setCashdrawerbillDrawer(IDto drawer) {
		// Takes a CashDrawerCurrencyDto; unguarded.
		this.cashdrawerbill.setDrawer((CashDrawerCurrencyDto) drawer);
	}
	

	 // simple
    public String getCashdrawerbillName() {
        // Null on an empty slot.
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getName();
        }
        return null;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerbillName(final String cashdrawerbillName) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setName(cashdrawerbillName);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public double getCashdrawerbillFactor() {
        // Factor of the bill, 0.0 for an empty slot.
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getFactor();
        }
        return 0.0;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawerbillFactor(final double cashdrawerbillFactor) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setFactor(cashdrawerbillFactor);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public int getCashdrawerbillOrdering() {
        // Ordering, 0 for an empty slot.
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getOrdering();
        }
        return 0;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerbillOrdering(final int cashdrawerbillOrdering) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setOrdering(cashdrawerbillOrdering);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public int getCashdrawerbillAmount() {
        // Amount as an int, 0 for an empty slot.
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getAmount();
        }
        return 0;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawerbillAmount(final int cashdrawerbillAmount) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setAmount(cashdrawerbillAmount);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public int getCashdrawerbillNof() {
        // 0 for an empty slot.
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getNof();
        }
        return 0;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerbillNof(final int cashdrawerbillNof) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setNof(cashdrawerbillNof);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	
	/**
	 * set - triggers onBillSelection on a changed selection and fires a property change
	 * @param dto - an object of class CashDrawerBillDto
	 */
	public void setCashdrawerbill(final IDto dto) {
		// Sends onBillSelection only with a state machine attached and a real change of bill: not
		// both null, and the held bill null or unequal to the argument.
		if (statemachine != null && (cashdrawerbill != null || (dto != null)) && 
			(cashdrawerbill == null || !cashdrawerbill.equals((CashDrawerBillDto) dto))) {
			// Runs before the field changes, so handlers see the previous bill.
			statemachine.processEvent(statemachine , new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillSelection"));
		}
		// Logs old and new bill before the swap.
		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}", this.cashdrawerbill, (CashDrawerBillDto) dto);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashdrawerbill",this.cashdrawerbill,this.cashdrawerbill = (CashDrawerBillDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawerbill(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerbill"))
				.update((CashDrawerBillDto) dto);
		// Update then reload through the cashdrawerbill service.
		CashDrawerBillDto result = (CashDrawerBillDto) ((IDTOService) dtoServices
				.get("cashdrawerbill")).reload((CashDrawerBillDto) dto);
		// An unequal reloaded bill also sends onBillSelection.
		setCashdrawerbill(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawerbill(final IDto dto) {
		// Reload only, nothing is saved first.
		CashDrawerBillDto result = (CashDrawerBillDto) ((IDTOService) dtoServices
				.get("cashdrawerbill"))
				.reload((CashDrawerBillDto) dto);
		// Goes through the setter, so the trigger rule applies.
		setCashdrawerbill(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawerbill(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerbill"))
				.delete((CashDrawerBillDto) dto);
	}
	
	// --------------------- cashdrawer_sum ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawersum() {
		// Returns the sum slot; null until set.
		return this.cashdrawersum;
	}

	public String getCashdrawersumId() {
		// No null guard: throws NullPointerException on an empty slot.
		return this.cashdrawersum.getId();
	}

	// composite
	
	public void setCashdrawersumDrawer(IDto drawer) {
		// Takes a CashDrawerCurrencyDto; unguarded.
		this.cashdrawersum.setDrawer((CashDrawerCurrencyDto) drawer);
	}
	
	// composite
	
	public void setCashdrawersumMethod(IDto method) {
		// Takes a CashPaymentMethodDto; unguarded.
		this.cashdrawersum.setMethod((CashPaymentMethodDto) method);
	}
	

	 // simple
    public String getCashdrawersumName() {
        // Null on an empty slot.
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getName();
        }
        return null;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawersumName(final String cashdrawersumName) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setName(cashdrawersumName);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	 // simple
    public int getCashdrawersumOrdering() {
        // 0 for an empty slot.
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getOrdering();
        }
        return 0;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawersumOrdering(final int cashdrawersumOrdering) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setOrdering(cashdrawersumOrdering);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	 // simple
    public Double getCashdrawersumAmount() {
        // Boxed return: a null amount on the DTO passes through as null, while an empty slot
        // returns 0.0.
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getAmount();
        }
        return 0.0;
    }
	
    /**
     * Stores the boxed value as given, including null.
     */
    public void setCashdrawersumAmount(final Double cashdrawersumAmount) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setAmount(cashdrawersumAmount);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	// list values
	public void addToCashdrawersumPayments(IDto payments) {
		// Adds a payment after a cast to CashPaymentDto; the slot must be filled.
		this.cashdrawersum.addToPayments((CashPaymentDto) payments);
	}
	public void removeFromCashdrawersumPayments(IDto payments) {
		// Delegates removal of a payment.
		this.cashdrawersum.removeFromPayments((CashPaymentDto) payments);
	}
	 // simple
    public boolean getCashdrawersumLocked() {
        // Locked flag, false for an empty slot.
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getLocked();
        }
        return Boolean.FALSE;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawersumLocked(final boolean cashdrawersumLocked) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setLocked(cashdrawersumLocked);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	
	// composite
	
	public void setCashdrawersumDifference(IDto difference) {
		// Takes a CashPaymentDto as the difference; unguarded.
		this.cashdrawersum.setDifference((CashPaymentDto) difference);
	}
	
	/**
	 * set - triggers onSumsSelection on a changed selection and fires a property change
	 * @param dto - an object of class CashDrawerSumDto
	 */
	public void setCashdrawersum(final IDto dto) {
		// Sends onSumsSelection only with a state machine attached and a real change: not both
		// null, and the held sum null or unequal to the argument.
		if (statemachine != null && (cashdrawersum != null || (dto != null)) && 
			(cashdrawersum == null || !cashdrawersum.equals((CashDrawerSumDto) dto))) {
			// Runs before the field changes, so handlers see the previous sum.
			statemachine.processEvent(statemachine , new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumsSelection"));
		}
		// Logs old and new sum before the swap.
		log.debug("firePropertyChange(\"cashdrawersum\",{},{}", this.cashdrawersum, (CashDrawerSumDto) dto);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashdrawersum",this.cashdrawersum,this.cashdrawersum = (CashDrawerSumDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawersum(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawersum"))
				.update((CashDrawerSumDto) dto);
		// Update then reload through the cashdrawersum service.
		CashDrawerSumDto result = (CashDrawerSumDto) ((IDTOService) dtoServices
				.get("cashdrawersum")).reload((CashDrawerSumDto) dto);
		// An unequal reloaded sum also sends onSumsSelection.
		setCashdrawersum(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawersum(final IDto dto) {
		// Reload only, nothing is saved first.
		CashDrawerSumDto result = (CashDrawerSumDto) ((IDTOService) dtoServices
				.get("cashdrawersum"))
				.reload((CashDrawerSumDto) dto);
		// Goes through the setter, so the trigger rule applies.
		setCashdrawersum(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawersum(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawersum"))
				.delete((CashDrawerSumDto) dto);
	}
	
	// --------------------- cashdrawer_chk ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawerchk() {
		// Returns the cashdrawerchk slot; null until set.
		return this.cashdrawerchk;
	}

	public String getCashdrawerchkId() {
		// No null guard: throws NullPointerException on an empty slot.
		return this.cashdrawerchk.getId();
	}

	 // simple
    public String getCashdrawerchkDrawerNumber() {
        // Null on an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDrawerNumber();
        }
        return null;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerchkDrawerNumber(final String cashdrawerchkDrawerNumber) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDrawerNumber(cashdrawerchkDrawerNumber);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public String getCashdrawerchkDrawerDescription() {
        // Null on an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDrawerDescription();
        }
        return null;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawerchkDrawerDescription(final String cashdrawerchkDrawerDescription) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDrawerDescription(cashdrawerchkDrawerDescription);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public String getCashdrawerchkBarcode() {
        // Null on an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getBarcode();
        }
        return null;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerchkBarcode(final String cashdrawerchkBarcode) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setBarcode(cashdrawerchkBarcode);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	// composite
	
	public void setCashdrawerchkStore(IDto store) {
		// Unguarded; the argument must be an MstoreDto or null.
		this.cashdrawerchk.setStore((MstoreDto) store);
	}
	// composite
	
	public void setCashdrawerchkCasheer(IDto casheer) {
		// Unguarded; the argument must be a CashierDto or null.
		this.cashdrawerchk.setCasheer((CashierDto) casheer);
	}
	 // simple
    public String getCashdrawerchkCurrentRegister() {
        // Null on an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getCurrentRegister();
        }
        return null;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawerchkCurrentRegister(final String cashdrawerchkCurrentRegister) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setCurrentRegister(cashdrawerchkCurrentRegister);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public Date getCashdrawerchkCurrentBusinessDay() {
        // Business day without conversion; null for an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getCurrentBusinessDay();
        }
        return null;
    }
	
    /**
     * Stores the Date as given, or logs at debug when empty.
     */
    public void setCashdrawerchkCurrentBusinessDay(final Date cashdrawerchkCurrentBusinessDay) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setCurrentBusinessDay(cashdrawerchkCurrentBusinessDay);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkSafe() {
        // false for an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getSafe();
        }
        return Boolean.FALSE;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawerchkSafe(final boolean cashdrawerchkSafe) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setSafe(cashdrawerchkSafe);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkUnrelatable() {
        // false for an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getUnrelatable();
        }
        return Boolean.FALSE;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerchkUnrelatable(final boolean cashdrawerchkUnrelatable) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setUnrelatable(cashdrawerchkUnrelatable);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkAutoAdaptionDay() {
        // false for an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getAutoAdaptionDay();
        }
        return Boolean.FALSE;
    }
	
    /**
     * Direct write, no event.
     */
    public void setCashdrawerchkAutoAdaptionDay(final boolean cashdrawerchkAutoAdaptionDay) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setAutoAdaptionDay(cashdrawerchkAutoAdaptionDay);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkDeviationInClose() {
        // false for an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDeviationInClose();
        }
        return Boolean.FALSE;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerchkDeviationInClose(final boolean cashdrawerchkDeviationInClose) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDeviationInClose(cashdrawerchkDeviationInClose);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	// list values
	public void addToCashdrawerchkDays(IDto days) {
		// Adds a day after a cast to CashDrawerDayDto; the slot must be filled.
		this.cashdrawerchk.addToDays((CashDrawerDayDto) days);
	}
	public void removeFromCashdrawerchkDays(IDto days) {
		// Delegates removal of a day.
		this.cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
	}
	// list values
	public void addToCashdrawerchkRegisters(IDto registers) {
		// Adds a register link after a cast.
		this.cashdrawerchk.addToRegisters((CashRegisterDrawersDto) registers);
	}
	public void removeFromCashdrawerchkRegisters(IDto registers) {
		// Delegates removal of a register link.
		this.cashdrawerchk.removeFromRegisters((CashRegisterDrawersDto) registers);
	}
	// list values
	public void addToCashdrawerchkOwners(IDto owners) {
		// Adds an owner after a cast to CashierDto.
		this.cashdrawerchk.addToOwners((CashierDto) owners);
	}
	public void removeFromCashdrawerchkOwners(IDto owners) {
		// Delegates removal of an owner.
		this.cashdrawerchk.removeFromOwners((CashierDto) owners);
	}
	 // simple
    public String getCashdrawerchkDkname() {
        // Null on an empty slot.
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDkname();
        }
        return null;
    }
	
    /**
     * Direct write, or a debug log when empty.
     */
    public void setCashdrawerchkDkname(final String cashdrawerchkDkname) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDkname(cashdrawerchkDkname);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	
	/**
	 * set - fires a property change
	 * @param dto - an object of class CashDrawerDto
	 */
	public void setCashdrawerchk(final IDto dto) {
		// Logs and swaps; this drawer slot sends no state machine event.
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto) dto);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashdrawerchk",this.cashdrawerchk,this.cashdrawerchk = (CashDrawerDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawerchk(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.update((CashDrawerDto) dto);
		// Update then reload through the cashdrawerchk service.
		CashDrawerDto result = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawerchk")).reload((CashDrawerDto) dto);
		// Fires the property change with the reloaded drawer.
		setCashdrawerchk(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawerchk(final IDto dto) {
		// Reload only, nothing is saved first.
		CashDrawerDto result = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawerchk"))
				.reload((CashDrawerDto) dto);
		// Replaces the slot and fires the property change.
		setCashdrawerchk(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawerchk(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.delete((CashDrawerDto) dto);
	}

	// getters and setters for dto or dto collections
	public IDto getCashdrawersumwrt() {
		// Returns the cashdrawersumwrt slot; null until set.
		return cashdrawersumwrt;
	}

	public String getCashdrawersumwrtId() {
		// No null guard: throws NullPointerException on an empty slot.
		return cashdrawersumwrt.getId();
	}

	public void setCashdrawersumwrtDrawer(IDto drawer) {
		// Takes a CashDrawerCurrencyDto; unguarded.
		cashdrawersumwrt.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public void setCashdrawersumwrtMethod(IDto method) {
		// Takes a CashPaymentMethodDto; unguarded.
		cashdrawersumwrt.setMethod((CashPaymentMethodDto) method);
	}

	public String getCashdrawersumwrtName() {
		// Null on an empty slot.
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getName();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdrawersumwrtName(String name) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setName(name);
		} else {
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	public int getCashdrawersumwrtOrdering() {
		// 0 for an empty slot.
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getOrdering();
		}
		return 0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashdrawersumwrtOrdering(int ordering) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	public Double getCashdrawersumwrtAmount() {
		// Boxed return: a null DTO amount passes through as null; an empty slot returns 0.0.
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getAmount();
		}
		return 0.0;
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashdrawersumwrtAmount(Double amount) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setAmount(amount);
		} else {
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	public void addToCashdrawersumwrtPayments(IDto payments) {
		// Adds a payment after a cast; the slot must be filled.
		cashdrawersumwrt.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumwrtPayments(IDto payments) {
		// Delegates removal of a payment.
		cashdrawersumwrt.removeFromPayments((CashPaymentDto) payments);
	}

	public boolean getCashdrawersumwrtLocked() {
		// false for an empty slot.
		if (cashdrawersumwrt != null) {
			return cashdrawersumwrt.getLocked();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdrawersumwrtLocked(boolean locked) {
		if (cashdrawersumwrt != null) {
			cashdrawersumwrt.setLocked(locked);
		} else {
			log.debug("cashdrawersumwrtService is null!");
		}
	}

	public void setCashdrawersumwrtDifference(IDto difference) {
		// Takes a CashPaymentDto; unguarded.
		cashdrawersumwrt.setDifference((CashPaymentDto) difference);
	}

	public void setCashdrawersumwrt(IDto cashdrawersumwrt) {
		// Logs old and new value; unlike setCashdrawersum no state machine event is sent.
		log.debug("firePropertyChange(\"cashdrawersumwrt\",{},{}", this.cashdrawersumwrt,
				(CashDrawerSumDto) cashdrawersumwrt);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashdrawersumwrt", this.cashdrawersumwrt,
				this.cashdrawersumwrt = (CashDrawerSumDto) cashdrawersumwrt);
	}

	public void updateCashdrawersumwrt(IDto cashdrawersumwrt) {
		((IDTOService) dtoServices.get("cashdrawersumwrt")).update((CashDrawerSumDto) cashdrawersumwrt);
		// Update then reload through the cashdrawersumwrt service.
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersumwrt"))
				.reload((CashDrawerSumDto) cashdrawersumwrt);
		// Fires the property change with the reloaded sum.
		setCashdrawersumwrt(dto);
	}

	public void reloadCashdrawersumwrt(IDto cashdrawersumwrt) {
		// Reload only, nothing is saved first.
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersumwrt"))
				.reload((CashDrawerSumDto) cashdrawersumwrt);
		// Replaces the slot and fires the property change.
		setCashdrawersumwrt(dto);
	}

	public void deleteCashdrawersumwrt(IDto cashdrawersumwrt) {
		((IDTOService) dtoServices.get("cashdrawersumwrt")).delete((CashDrawerSumDto) cashdrawersumwrt);
	}

	/**
	 * Returns the payment method slot; null until set.
	 */
	public IDto getCashpaymentmethod() {
		return cashpaymentmethod;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashpaymentmethodId() {
		return cashpaymentmethod.getId();
	}

	/**
	 * Null on an empty slot.
	 */
	public String getCashpaymentmethodNum() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getNum();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodNum(String num) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNum(num);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Null on an empty slot.
	 */
	public String getCashpaymentmethodName() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getName();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodName(String name) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setName(name);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Null on an empty slot.
	 */
	public String getCashpaymentmethodAbreviation() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getAbreviation();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodAbreviation(String abreviation) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Image name, or null for an empty slot.
	 */
	public String getCashpaymentmethodImageName() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getImageName();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodImageName(String imageName) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCashpaymentmethodOrdering() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOrdering();
		}
		return 0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodOrdering(int ordering) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * 0.0 for an empty slot, the same as a method whose lower limit is zero.
	 */
	public double getCashpaymentmethodLowerLimit() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getLowerLimit();
		}
		return 0.0;
	}

	/**
	 * Direct write, no range check.
	 */
	public void setCashpaymentmethodLowerLimit(double lowerLimit) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodNeedsDrawer() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getNeedsDrawer();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodOpenDrawer() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOpenDrawer();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodOpenDrawer(boolean openDrawer) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodUseCashRecycler() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUseCashRecycler();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodUseCashRecycler(boolean useCashRecycler) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodPaymentTerminal() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPaymentTerminal();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodPaymentTerminal(boolean paymentTerminal) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodEpayGiftcards() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getEpayGiftcards();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodEpayGiftcards(boolean epayGiftcards) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public void addToCashpaymentmethodPayments(IDto payments) {
		// Adds a payment after a cast to CashPaymentDto; the slot must be filled.
		cashpaymentmethod.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashpaymentmethodPayments(IDto payments) {
		// Delegates removal of a payment.
		cashpaymentmethod.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodChangeA() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getChangeA();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodChangeA(boolean changeA) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodClosing_show() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_show();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodClosing_show(boolean closing_show) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodClosing_count() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_count();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodClosing_count(boolean closing_count) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodInout_show() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_show();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodInout_show(boolean inout_show) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodInout_count() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_count();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodInout_count(boolean inout_count) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodBill() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBill();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodBill(boolean bill) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBill(bill);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodForward() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getForward();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodForward(boolean forward) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setForward(forward);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodDeposit() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDeposit();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodDeposit(boolean deposit) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Enum value, or null for an empty slot or an unset type.
	 */
	public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDsfinvPaymentType();
		}
		return null;
	}

	/**
	 * Stores the enum as given, including null.
	 */
	public void setCashpaymentmethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodSignaturePad() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getSignaturePad();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodSignaturePad(boolean signaturePad) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Enum value, or null for an empty slot or an unset mode.
	 */
	public BillingMode getCashpaymentmethodBillingMode() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBillingMode();
		}
		return null;
	}

	/**
	 * Stores the enum as given.
	 */
	public void setCashpaymentmethodBillingMode(BillingMode billingMode) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodGeldKarte() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getGeldKarte();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodGeldKarte(boolean geldKarte) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodCheckonline() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getCheckonline();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodCheckonline(boolean checkonline) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodPtDecision() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPtDecision();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentmethodPtDecision(boolean ptDecision) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashpaymentmethodUsePin() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUsePin();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodUsePin(boolean usePin) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public void addToCashpaymentmethodSums(IDto sums) {
		// Adds a sum after a cast to CashDrawerSumDto.
		cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethodSums(IDto sums) {
		// Delegates removal of a sum.
		cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashpaymentmethodSuminout(IDto suminout) {
		// Adds an in/out sum after a cast to CashDrawerSumInOutDto.
		cashpaymentmethod.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethodSuminout(IDto suminout) {
		// Delegates removal of an in/out sum.
		cashpaymentmethod.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	/**
	 * Null on an empty slot.
	 */
	public String getCashpaymentmethodDkname() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDkname();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentmethodDkname(String dkname) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		// Logs and swaps; no state machine event for this slot.
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}", this.cashpaymentmethod,
				(CashPaymentMethodDto) cashpaymentmethod);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashpaymentmethod", this.cashpaymentmethod,
				this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod);
	}

	public void updateCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod")).update((CashPaymentMethodDto) cashpaymentmethod);
		// Update then reload through the cashpaymentmethod service.
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		// Fires the property change with the reloaded method.
		setCashpaymentmethod(dto);
	}

	public void reloadCashpaymentmethod(IDto cashpaymentmethod) {
		// Reload only, nothing is saved first.
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		// Replaces the slot and fires the property change.
		setCashpaymentmethod(dto);
	}

	public void deleteCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod")).delete((CashPaymentMethodDto) cashpaymentmethod);
	}

	/**
	 * Returns the cashslipchk slot; null until set.
	 */
	public IDto getCashslipchk() {
		return cashslipchk;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashslipchkId() {
		return cashslipchk.getId();
	}

	/**
	 * String day value, or null for an empty slot.
	 */
	public String getCashslipchkCurrentDay() {
		if (cashslipchk != null) {
			return cashslipchk.getCurrentDay();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkCurrentDay(String currentDay) {
		if (cashslipchk != null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Joda treats a null instant as now, so a slip with no stored time returns the current time.
	 */
	public DateTime getCashslipchkNow() {
		if (cashslipchk != null) {
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}

	/**
	 * now.toDate() throws NullPointerException for a null argument when the slot is filled.
	 */
	public void setCashslipchkNow(DateTime now) {
		if (cashslipchk != null) {
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * The slip stores the cashier as a String; null for an empty slot.
	 */
	public String getCashslipchkCashier() {
		if (cashslipchk != null) {
			return cashslipchk.getCashier();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkCashier(String cashier) {
		if (cashslipchk != null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Boxed total: a null DTO total passes through as null; an empty slot returns 0.0.
	 */
	public Double getCashslipchkTotal() {
		if (cashslipchk != null) {
			return cashslipchk.getTotal();
		}
		return 0.0;
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashslipchkTotal(Double total) {
		if (cashslipchk != null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * 0.0 for an empty slot.
	 */
	public double getCashslipchkWeight() {
		if (cashslipchk != null) {
			return cashslipchk.getWeight();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkWeight(double weight) {
		if (cashslipchk != null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * 0 for an empty slot.
	 */
	public long getCashslipchkSerial() {
		if(cashslipchk != null)
			return cashslipchk.getSerial();
		else return 0;
	}
	/**
	 * Direct write of the long serial, or a debug log when empty.
	 */
	public void setCashslipchkSerial(long serial) {
		if(cashslipchk != null)
			cashslipchk.setSerial(serial);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getCashslipchkPayed() {
		if(cashslipchk != null)
			return cashslipchk.getPayed();
		else return Boolean.FALSE;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkPayed(boolean payed) {
		if(cashslipchk != null)
			cashslipchk.setPayed(payed);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getCashslipchkPrinted() {
		if(cashslipchk != null)
			return cashslipchk.getPrinted();
		else return Boolean.FALSE;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkPrinted(boolean printed) {
		if(cashslipchk != null)
			cashslipchk.setPrinted(printed);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getCashslipchkExported() {
		if(cashslipchk != null)
			return cashslipchk.getExported();
		else return Boolean.FALSE;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkExported(boolean exported) {
		if(cashslipchk != null)
			cashslipchk.setExported(exported);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getCashslipchkTaxIncluded() {
		if(cashslipchk != null)
			return cashslipchk.getTaxIncluded();
		else return Boolean.FALSE;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if(cashslipchk != null)
			cashslipchk.setTaxIncluded(taxIncluded);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed rebate; null from the DTO passes through, an empty slot returns 0.0.
	 */
	public Double getCashslipchkRebate() {
		if(cashslipchk != null)
			return cashslipchk.getRebate();
		else return 0d;
	}
	/**
	 * Stores the boxed value as given.
	 */
	public void setCashslipchkRebate(Double rebate) {
		if(cashslipchk != null)
			cashslipchk.setRebate(rebate);
		else
			log.debug("cashslipchkService is null!");
	}
	public void setCashslipchkRegister(IDto register) {
		// Unguarded; the argument must be a CashRegisterDto or null.
		cashslipchk.setRegister((CashRegisterDto) register);
	}
	public void setCashslipchkDrawer(IDto drawer) {
		// Unguarded; takes a CashRegisterDrawersDto.
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}
	public void addToCashslipchkPayments(IDto payments) {
		// Adds a payment after a cast; the slot must be filled.
		cashslipchk.addToPayments((CashPaymentDto) payments);
	}
	public void removeFromCashslipchkPayments(IDto payments) {
		// Delegates removal of a payment.
		cashslipchk.removeFromPayments((CashPaymentDto) payments);
	}
	/**
	 * Tax date without conversion; null for an empty slot.
	 */
	public Date getCashslipchkTaxDate() {
		if(cashslipchk != null)
			return cashslipchk.getTaxDate();
		else return null;
	}
	/**
	 * Stores the Date as given.
	 */
	public void setCashslipchkTaxDate(Date taxDate) {
		if(cashslipchk != null)
			cashslipchk.setTaxDate(taxDate);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Enum status, or null for an empty slot.
	 */
	public CashSlipState getCashslipchkStatus() {
		if(cashslipchk != null)
			return cashslipchk.getStatus();
		else return null;
	}
	/**
	 * Stores the enum as given, including null.
	 */
	public void setCashslipchkStatus(CashSlipState status) {
		if(cashslipchk != null)
			cashslipchk.setStatus(status);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getCashslipchkReceipt() {
		if(cashslipchk != null)
			return cashslipchk.getReceipt();
		else return 0;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkReceipt(int receipt) {
		if(cashslipchk != null)
			cashslipchk.setReceipt(receipt);
		else 
			log.debug("cashslipchkService is null!");
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getCashslipchkTransferState() {
		if(cashslipchk != null)
			return cashslipchk.getTransferState();
		else return 0;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTransferState(int transferState) {
		if(cashslipchk != null)
			cashslipchk.setTransferState(transferState);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getCashslipchkChargeLicences() {
		if(cashslipchk != null)
			return cashslipchk.getChargeLicences();
		else return Boolean.FALSE;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if(cashslipchk != null)
			cashslipchk.setChargeLicences(chargeLicences);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslipchkTaxRate_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_1();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_1(taxRate_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; null passes through from the DTO, 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTax_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_1();
		else return 0d;
	}
	/**
	 * Stores the boxed value as given.
	 */
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_1(taxTax_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxSum_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_1();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_1(taxSum_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxNet_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_1();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_1(taxNet_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTot_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_1();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_1(taxTot_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslipchkTaxRate_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_2();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_2(taxRate_2);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxSum_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_2();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_2(taxSum_2);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTax_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_2();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_2(taxTax_2);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxNet_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_2();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_2(taxNet_2);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTot_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_2();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_2(taxTot_2);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslipchkTaxRate_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_3();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_3(taxRate_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxSum_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_3();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_3(taxSum_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTax_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_3();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_3(taxTax_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxNet_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_3();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_3(taxNet_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTot_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_3();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_3(taxTot_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslipchkTaxRate_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_4();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_4(taxRate_4);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxSum_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_4();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_4(taxSum_4);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTax_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_4();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_4(taxTax_4);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxNet_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_4();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_4(taxNet_4);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTot_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_4();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_4(taxTot_4);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslipchkTaxRate_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_5();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_5(taxRate_5);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxSum_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_5();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_5(taxSum_5);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTax_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_5();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_5(taxTax_5);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxNet_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_5();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_5(taxNet_5);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTot_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_5();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_5(taxTot_5);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxTax() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkTaxTax(Double taxTax) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax(taxTax);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkTaxNet() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTaxNet(Double taxNet) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet(taxNet);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkNetSum() {
		if(cashslipchk != null)
			return cashslipchk.getNetSum();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkNetSum(Double netSum) {
		if(cashslipchk != null)
			cashslipchk.setNetSum(netSum);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkSales() {
		if(cashslipchk != null)
			return cashslipchk.getSales();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkSales(Double sales) {
		if(cashslipchk != null)
			cashslipchk.setSales(sales);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkClaims() {
		if(cashslipchk != null)
			return cashslipchk.getClaims();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkClaims(Double claims) {
		if(cashslipchk != null)
			cashslipchk.setClaims(claims);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Method name string, or null for an empty slot.
	 */
	public String getCashslipchkPayMeth_1() {
		if(cashslipchk != null)
			return cashslipchk.getPayMeth_1();
		else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if(cashslipchk != null)
			cashslipchk.setPayMeth_1(payMeth_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed total; 0.0 for an empty slot.
	 */
	public Double getCashslipchkPayTot_1() {
		if(cashslipchk != null)
			return cashslipchk.getPayTot_1();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkPayTot_1(Double payTot_1) {
		if(cashslipchk != null)
			cashslipchk.setPayTot_1(payTot_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkPayMeth_2() {
		if(cashslipchk != null)
			return cashslipchk.getPayMeth_2();
		else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if(cashslipchk != null)
			cashslipchk.setPayMeth_2(payMeth_2);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed total; 0.0 for an empty slot.
	 */
	public Double getCashslipchkPayTot_2() {
		if(cashslipchk != null)
			return cashslipchk.getPayTot_2();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkPayTot_2(Double payTot_2) {
		if(cashslipchk != null)
			cashslipchk.setPayTot_2(payTot_2);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkPayMeth_3() {
		if(cashslipchk != null)
			return cashslipchk.getPayMeth_3();
		else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if(cashslipchk != null)
			cashslipchk.setPayMeth_3(payMeth_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed total; 0.0 for an empty slot.
	 */
	public Double getCashslipchkPayTot_3() {
		if(cashslipchk != null)
			return cashslipchk.getPayTot_3();
		else return 0d;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkPayTot_3(Double payTot_3) {
		if(cashslipchk != null)
			cashslipchk.setPayTot_3(payTot_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslipchkPayRet() {
		if(cashslipchk != null)
			return cashslipchk.getPayRet();
		else return 0d;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkPayRet(Double payRet) {
		if(cashslipchk != null)
			cashslipchk.setPayRet(payRet);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Signature string, or null for an empty slot.
	 */
	public String getCashslipchkSignature() {
		if(cashslipchk != null)
			return cashslipchk.getSignature();
		else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkSignature(String signature) {
		if(cashslipchk != null)
			cashslipchk.setSignature(signature);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkArchiveId() {
		if(cashslipchk != null)
			return cashslipchk.getArchiveId();
		else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkArchiveId(String archiveId) {
		if(cashslipchk != null)
			cashslipchk.setArchiveId(archiveId);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkBarcode() {
		if(cashslipchk != null)
			return cashslipchk.getBarcode();
		else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkBarcode(String barcode) {
		if(cashslipchk != null)
			cashslipchk.setBarcode(barcode);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkSdId() {
		if(cashslipchk != null)
			return cashslipchk.getSdId();
		else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkSdId(String sdId) {
		if(cashslipchk != null)
			cashslipchk.setSdId(sdId);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkSdCode() {
		if(cashslipchk != null)
			return cashslipchk.getSdCode();
		else return null;
	}

	// Handle the getter and setter of the composition property.
	public void setCashslipchkSdCode(String sdCode) {
		// Direct write into the held slip, or a debug log when empty.
		if (cashslipchk != null) {
			cashslipchk.setSdCode(sdCode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkSdCounter() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCounter();
		} 
		return null;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null) {
			cashslipchk.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * Null for an empty slot.
	 */
	public String getCashslipchkSdData() {
		if (cashslipchk != null) {
			return cashslipchk.getSdData();
		} 
		return null;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * 0 for an empty slot, the same value as an unset start time.
	 */
	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		} 
		return 0;
	}
	
	/**
	 * Direct write of the long value, no event.
	 */
	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * 0 for an empty slot.
	 */
	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampEndUnixTime();
		} 
		return 0;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * 0 for an empty slot.
	 */
	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null) {
			return cashslipchk.getStatusIndex();
		} 
		return 0;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	// Setter for the composition property.
	public void setCashslipchk(IDto cashslipchk) {
		// Logs and swaps; unlike setCashslippayd, this slip slot sends no state machine event.
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashslipchk", this.cashslipchk, this.cashslipchk = (CashSlipDto) cashslipchk);
	}

	public void updateCashslipchk(IDto cashslipchk) {
		((IDTOService)dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		// Update then reload through the cashslipchk service.
		CashSlipDto dto = (CashSlipDto) ((IDTOService)dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		// Fires the property change with the reloaded slip.
		setCashslipchk(dto);
	}

	public void reloadCashslipchk(IDto cashslipchk) {
		// Reload only, nothing is saved first.
		CashSlipDto dto = (CashSlipDto) ((IDTOService)dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		// Replaces the slot and fires the property change.
		setCashslipchk(dto);
	}

	public void deleteCashslipchk(IDto cashslipchk) {
		((IDTOService)dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	// Handle the getter and setter of the composition property.
	public IDto getCurrencytbl() {
		// Returns the currency slot; null until set.
		return currencytbl;
	}
	
	public String getCurrencytblId() {
		// No null guard: throws NullPointerException on an empty slot.
		return currencytbl.getId();
	}
	
	/**
	 * Null for an empty slot.
	 */
	public String getCurrencytblName() {
		if (currencytbl != null) {
			return currencytbl.getName();
		} 
		return null;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCurrencytblName(String name) {
		if (currencytbl != null) {
			currencytbl.setName(name);
		} else {
			log.debug("currencytblService is null!");
		}
	}
	
	/**
	 * Null for an empty slot.
	 */
	public String getCurrencytblSymbol() {
		if (currencytbl != null) {
			return currencytbl.getSymbol();
		} 
		return null;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCurrencytblSymbol(String symbol) {
		if (currencytbl != null) {
			currencytbl.setSymbol(symbol);
		} else {
			log.debug("currencytblService is null!");
		}
	}
	
	public void addToCurrencytblStores(IDto stores) {
		// Adds a store after a cast to MstoreDto; the slot must be filled.
		currencytbl.addToStores((MstoreDto) stores);
	}
	
	public void removeFromCurrencytblStores(IDto stores) {
		// Delegates removal of a store.
		currencytbl.removeFromStores((MstoreDto) stores);
	}
	
	public void addToCurrencytblDrawers(IDto drawers) {
		// Adds a drawer currency entry after a cast.
		currencytbl.addToDrawers((CashDrawerCurrencyDto) drawers);
	}
	
	public void removeFromCurrencytblDrawers(IDto drawers) {
		// Delegates removal of a drawer currency entry.
		currencytbl.removeFromDrawers((CashDrawerCurrencyDto) drawers);
	}
	
	public void addToCurrencytblZreports(IDto zreports) {
		// Adds a z-report row after a cast.
		currencytbl.addToZreports((CashDrawerZreportDto) zreports);
	}
	
	public void removeFromCurrencytblZreports(IDto zreports) {
		// Delegates removal of a z-report row.
		currencytbl.removeFromZreports((CashDrawerZreportDto) zreports);
	}
	
	public void addToCurrencytblCreports(IDto creports) {
		// Adds a c-report row after a cast.
		currencytbl.addToCreports((CashDrawerCreportDto) creports);
	}
	
	public void removeFromCurrencytblCreports(IDto creports) {
		// Delegates removal of a c-report row.
		currencytbl.removeFromCreports((CashDrawerCreportDto) creports);
	}
	

	// Setter for the composition property.
	public void setCurrencytbl(IDto currencytbl) {
		// The nested tests give the same rule as the other selection setters: a state machine must
		// be attached before the change is checked.
		if (statemachine != null) {
			// True when not both null and the held currency is null or unequal to the argument.
			// Example: held EUR, argument an equal EUR DTO, no event; argument a different
			// currency, event.
			if ((this.currencytbl != null || currencytbl != null)
					&& (this.currencytbl == null || !this.currencytbl.equals((CurrencyDto) currencytbl))) {
				// Runs before the field changes, so handlers see the previous currency.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
			}
		}
		// Logs old and new currency before the swap.
		log.debug("firePropertyChange(\"currencytbl\",{},{}", this.currencytbl, (CurrencyDto) currencytbl);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("currencytbl", this.currencytbl, this.currencytbl = (CurrencyDto) currencytbl);
	}

	public void updateCurrencytbl(IDto currencytbl) {
		((IDTOService)dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		// Update then reload through the currencytbl service.
		CurrencyDto dto = (CurrencyDto) ((IDTOService)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		// An unequal reloaded currency also sends onCurrencySelection.
		setCurrencytbl(dto);
	}

	public void reloadCurrencytbl(IDto currencytbl) {
		// Reload only, nothing is saved first.
		CurrencyDto dto = (CurrencyDto) ((IDTOService)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		// Goes through the setter, so the trigger rule applies.
		setCurrencytbl(dto);
	}

	public void deleteCurrencytbl(IDto currencytbl) {
		((IDTOService)dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}

	// Handle the getter and setter of the composition property.
	public IDto getCurrencyrate() {
		// Returns the rate slot; null until set.
		return currencyrate;
	}
	
	public String getCurrencyrateId() {
		// No null guard: throws NullPointerException on an empty slot.
		return currencyrate.getId();
	}
	
	/**
	 * Date without conversion; null for an empty slot.
	 */
	public Date getCurrencyrateCurrencyDate() {
		if (currencyrate != null) {
			return currencyrate.getCurrencyDate();
		} 
		return null;
	}
	
	/**
	 * Stores the Date as given, or logs at debug when empty.
	 */
	public void setCurrencyrateCurrencyDate(Date currencyDate) {
		if (currencyrate != null) {
			currencyrate.setCurrencyDate(currencyDate);
		} else {
			log.debug("currencyrateService is null!");
		}
	}
	
	/**
	 * 0.0 for an empty slot, which is not a usable ratio; callers dividing by it get infinity or
	 * NaN.
	 */
	public double getCurrencyrateConversion_ratio() {
		if (currencyrate != null) {
			return currencyrate.getConversion_ratio();
		} 
		return 0.00;
	}
	
	/**
	 * Direct write, no range check.
	 */
	public void setCurrencyrateConversion_ratio(double conversion_ratio) {
		if (currencyrate != null) {
			currencyrate.setConversion_ratio(conversion_ratio);
		} else {
			log.debug("currencyrateService is null!");
		}
	}
	
	// Setter for the composition property.
	public void setCurrencyrate(IDto currencyrate) {
		// Logs and swaps; no state machine event for this slot.
		log.debug("firePropertyChange(\"currencyrate\",{},{}", this.currencyrate, (McurrencyDto) currencyrate);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("currencyrate", this.currencyrate, this.currencyrate = (McurrencyDto) currencyrate);
	}

	public void updateCurrencyrate(IDto currencyrate) {
		((IDTOService)dtoServices.get("currencyrate")).update((McurrencyDto) currencyrate);
		// Update then reload through the currencyrate service.
		McurrencyDto dto = (McurrencyDto) ((IDTOService)dtoServices.get("currencyrate")).reload((McurrencyDto) currencyrate);
		// Fires the property change with the reloaded rate.
		setCurrencyrate(dto);
	}

	public void reloadCurrencyrate(IDto currencyrate) {
		// Reload only, nothing is saved first.
		McurrencyDto dto = (McurrencyDto) ((IDTOService)dtoServices.get("currencyrate")).reload((McurrencyDto) currencyrate);
		// Replaces the slot and fires the property change.
		setCurrencyrate(dto);
	}

	public void deleteCurrencyrate(IDto currencyrate) {
		((IDTOService)dtoServices.get("currencyrate")).delete((McurrencyDto) currencyrate);
	}

	// Handle the getter and setter of the composition property.
	public IDto getCashiertbl() {
		// Returns the cashier slot; null until set.
		return cashiertbl;
	}
	
	public String getCashiertblId() {
		// No null guard: throws NullPointerException on an empty slot.
		return cashiertbl.getId();
	}
	
	/**
	 * Null for an empty slot.
	 */
	public String getCashiertblName() {
		if (cashiertbl != null) {
			return cashiertbl.getName();
		} 
		return null;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblName(String name) {
		if (cashiertbl != null) {
			cashiertbl.setName(name);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Null for an empty slot.
	 */
	public String getCashiertblFirstName() {
		if (cashiertbl != null) {
			return cashiertbl.getFirstName();
		} 
		return null;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblFirstName(String firstName) {
		if (cashiertbl != null) {
			cashiertbl.setFirstName(firstName);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Null for an empty slot.
	 */
	public String getCashiertblLastName() {
		if (cashiertbl != null) {
			return cashiertbl.getLastName();
		} 
		return null;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblLastName(String lastName) {
		if (cashiertbl != null) {
			cashiertbl.setLastName(lastName);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Returns the value stored on the DTO; null for an empty slot.
	 */
	public String getCashiertblPassword() {
		if (cashiertbl != null) {
			return cashiertbl.getPassword();
		} 
		return null;
	}
	
	/**
	 * Direct write onto the held DTO, no event.
	 */
	public void setCashiertblPassword(String password) {
		if (cashiertbl != null) {
			cashiertbl.setPassword(password);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot, so an empty slot reads as not authorized.
	 */
	public boolean getCashiertblReturn_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getReturn_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblReturn_authorized(boolean return_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblNegate_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getNegate_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblNegate_authorized(boolean negate_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblRevert_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRevert_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblRevert_authorized(boolean revert_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblDrawer_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getDrawer_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblDrawer_authorized(boolean drawer_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblPricing_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPricing_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblPricing_authorized(boolean pricing_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblPrice_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPrice_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblPrice_authorized(boolean price_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Numeric limit; 0.0 for an empty slot.
	 */
	public double getCashiertblPricelim_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPricelim_authorized();
		} 
		return 0.00;
	}
	
	/**
	 * Direct write, no range check.
	 */
	public void setCashiertblPricelim_authorized(double pricelim_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblRebate_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRebate_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblRebate_authorized(boolean rebate_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblAuthorizing_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getAuthorizing_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblX_total_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getX_total_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblX_total_authorized(boolean x_total_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblX_single_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getX_single_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblX_single_authorized(boolean x_single_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblMulticlose_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMulticlose_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblMulticlose_authorized(boolean multiclose_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblDeposit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getDeposit_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblDeposit_authorized(boolean deposit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblWithdrawal_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getWithdrawal_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblClaims_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getClaims_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblClaims_authorized(boolean claims_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblRefund_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRefund_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblRefund_authorized(boolean refund_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblInvert_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getInvert_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblInvert_authorized(boolean invert_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblCloseAtPos() {
		if (cashiertbl != null) {
			return cashiertbl.getCloseAtPos();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblCloseAtPos(boolean closeAtPos) {
		if (cashiertbl != null) {
			cashiertbl.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * A double, not a flag; 0.0 for an empty slot.
	 */
	public double getCashiertblMethod_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMethod_authorized();
		} 
		return 0.00;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblMethod_authorized(double method_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblCredit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getCredit_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblCredit_authorized(boolean credit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblUndeposit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getUndeposit_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblUndeposit_authorized(boolean undeposit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblCancel_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getCancel_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblCancel_authorized(boolean cancel_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblResume_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getResume_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblResume_authorized(boolean resume_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblOriginal_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getOriginal_authorized();
		} 
		return false;
	}
	
	/**
	 * Direct write, no event.
	 */
	public void setCashiertblOriginal_authorized(boolean original_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * false for an empty slot.
	 */
	public boolean getCashiertblEndshift_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getEndshift_authorized();
		} 
		return false;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashiertblEndshift_authorized(boolean endshift_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}

	public void addToCashiertblDrawers(IDto drawers) {
		// Adds a drawer after a cast to CashDrawerDto; the slot must be filled.
		cashiertbl.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromCashiertblDrawers(IDto drawers) {
		// Delegates removal of a drawer.
		cashiertbl.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void addToCashiertblRegisterdrawers(IDto registerdrawers) {
		// Adds a register-drawer link after a cast.
		cashiertbl.addToRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void removeFromCashiertblRegisterdrawers(IDto registerdrawers) {
		// Delegates removal of a register-drawer link.
		cashiertbl.removeFromRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void setCashiertblDrawer(IDto drawer) {
		// Unguarded; the argument must be a CashDrawerDto or null.
		cashiertbl.setDrawer((CashDrawerDto) drawer);
	}

	public void setCashiertbl(IDto cashiertbl) {
		// A state machine must be attached before the change is checked.
		if (statemachine != null) {
			// notify the state machine when the selected cashier changes
			if (((this.cashiertbl != null) || (cashiertbl != null)) && ((this.cashiertbl == null)
					|| !this.cashiertbl.equals((net.pelnono.app.pos.common.dtos.CashierDto) cashiertbl))) {
				// Sent only when old and new are not both null and the held cashier is null or
				// unequal; runs before the field changes, so handlers see the previous cashier.
				statemachine.processEvent(statemachine,
						new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
			}
		}
		// Logs old and new cashier before the swap.
		log.debug("firePropertyChange(\"cashiertbl\",{},{}", this.cashiertbl, (CashierDto) cashiertbl);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashiertbl", this.cashiertbl, this.cashiertbl = (CashierDto) cashiertbl);
	}

	public void updateCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl")).update((CashierDto) cashiertbl);
		// Typed service cast, so reload returns a CashierDto directly after the update.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		// An unequal reloaded cashier also sends onCashierSelection.
		this.setCashiertbl(dto);
	}

	public void reloadCashiertbl(IDto cashiertbl) {
		// Reload only, nothing is saved first.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		// Goes through the setter, so the trigger rule applies.
		this.setCashiertbl(dto);
	}

	public void deleteCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl")).delete((CashierDto) cashiertbl);
	}

	/**
	 * Returns the cashpay slot; null until set.
	 */
	public IDto getCashpay() {
		return this.cashpay;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashpayId() {
		return this.cashpay.getId();
	}

	/**
	 * Joda treats a null instant as now, so an unset payment time returns the current time.
	 */
	public DateTime getCashpayNow() {
		if (cashpay != null) {
			return new DateTime((this.cashpay.getNow()));
		} else {
			return null;
		}
	}

	/**
	 * now.toDate() throws NullPointerException for a null argument when the slot is filled.
	 */
	public void setCashpayNow(DateTime now) {
		if (cashpay != null) {
			cashpay.setNow(now.toDate());
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Boxed amount; a null DTO amount passes through, an empty slot returns 0.0.
	 */
	public Double getCashpayAmount() {
		if (cashpay != null) {
			return cashpay.getAmount();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashpayAmount(Double amount) {
		if (cashpay != null) {
			cashpay.setAmount(amount);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Receipt string, or null for an empty slot.
	 */
	public String getCashpayReceipt() {
		if (cashpay != null) {
			return cashpay.getReceipt();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpayReceipt(String receipt) {
		if (cashpay != null) {
			cashpay.setReceipt(receipt);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCashpayCardTypeID() {
		if (cashpay != null) {
			return cashpay.getCardTypeID();
		} else {
			return 0;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpayCardTypeID(int cardTypeID) {
		if (cashpay != null) {
			cashpay.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * The link is stored as a String here; null for an empty slot.
	 */
	public String getCashpayRegisterdrawer() {
		if (cashpay != null) {
			return cashpay.getRegisterdrawer();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpayRegisterdrawer(String registerdrawer) {
		if (cashpay != null) {
			cashpay.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public void setCashpaySlip(IDto slip) {
		// Unguarded; the argument must be a CashSlipDto or null.
		cashpay.setSlip((CashSlipDto) slip);
	}

	public void setCashpayMethodOfPayment(IDto methodOfPayment) {
		// Unguarded; takes a CashPaymentMethodDto.
		cashpay.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpayDrawer(IDto drawer) {
		// Unguarded; takes a CashRegisterDrawersDto.
		cashpay.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpayCurency(IDto curency) {
		// Unguarded; takes a CurrencyDto.
		cashpay.setCurency((CurrencyDto) curency);
	}

	/**
	 * Bitmap stored as a String; null for an empty slot.
	 */
	public String getCashpaySignatureBitmap() {
		if (cashpay != null) {
			return cashpay.getSignatureBitmap();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if (cashpay != null) {
			cashpay.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public void setCashpayClose(IDto close) {
		// Unguarded; takes a CashDrawerSumDto.
		cashpay.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpayClosecount(IDto closecount) {
		// Adds a sum after a cast to CashDrawerSumDto.
		cashpay.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount) {
		// Delegates removal of a sum.
		cashpay.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	public void setCashpayTerminalData(IDto terminalData) {
		// Unguarded; takes a CashPaymentTermDataDto.
		cashpay.setTerminalData((CashPaymentTermDataDto) terminalData);
	}

	public void setCashpay(IDto cashpay) {
		// Logs and swaps; no state machine event for this slot.
		log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashpay", this.cashpay, this.cashpay = (CashPaymentDto) cashpay);
	}

	public void updateCashpay(IDto cashpay) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
		// Update then typed reload through the cashpay service.
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		// Fires the property change with the reloaded payment.
		this.setCashpay(dto);
	}

	public void reloadCashpay(IDto cashpay) {
		// Reload only, nothing is saved first.
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		// Replaces the slot and fires the property change.
		this.setCashpay(dto);
	}

	public void deleteCashpay(IDto cashpay) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
	}

	/**
	 * Returns the cashpayment slot; null until set.
	 */
	public IDto getCashpayment() {
		return this.cashpayment;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashpaymentId() {
		return this.cashpayment.getId();
	}

	/**
	 * Joda treats a null instant as now, so an unset time returns the current time.
	 */
	public DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			return new DateTime((this.cashpayment.getNow()));
		} else {
			return null;
		}
	}

	/**
	 * now.toDate() throws NullPointerException for a null argument when the slot is filled.
	 */
	public void setCashpaymentNow(DateTime now) {
		if (cashpayment != null) {
			cashpayment.setNow(now.toDate());
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * Boxed amount; 0.0 for an empty slot.
	 */
	public Double getCashpaymentAmount() {
		if (cashpayment != null) {
			return cashpayment.getAmount();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashpaymentAmount(Double amount) {
		if (cashpayment != null) {
			cashpayment.setAmount(amount);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashpaymentReceipt() {
		if (cashpayment != null) {
			return cashpayment.getReceipt();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCashpaymentCardTypeID() {
		if (cashpayment != null) {
			return cashpayment.getCardTypeID();
		} else {
			return 0;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null) {
			cashpayment.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashpaymentRegisterdrawer() {
		if (cashpayment != null) {
			return cashpayment.getRegisterdrawer();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public void setCashpaymentSlip(IDto slip) {
		// Unguarded; takes a CashSlipDto.
		cashpayment.setSlip((CashSlipDto) slip);
	}

	public void setCashpaymentMethodOfPayment(IDto methodOfPayment) {
		// Unguarded; takes a CashPaymentMethodDto.
		cashpayment.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpaymentDrawer(IDto drawer) {
		// Unguarded; takes a CashRegisterDrawersDto.
		cashpayment.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpaymentCurency(IDto curency) {
		// Unguarded; takes a CurrencyDto.
		cashpayment.setCurency((CurrencyDto) curency);
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public void setCashpaymentClose(IDto close) {
		// Unguarded; takes a CashDrawerSumDto.
		cashpayment.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpaymentClosecount(IDto closecount) {
		// Adds a sum after a cast.
		cashpayment.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpaymentClosecount(IDto closecount) {
		// Delegates removal of a sum.
		cashpayment.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	public void setCashpaymentTerminalData(IDto terminalData) {
		// Unguarded; takes a CashPaymentTermDataDto.
		cashpayment.setTerminalData((CashPaymentTermDataDto) terminalData);
	}

	public void setCashpayment(IDto cashpayment) {
		// Logs and swaps; no state machine event for this slot.
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) cashpayment);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashpayment", this.cashpayment, this.cashpayment = (CashPaymentDto) cashpayment);
	}

	public void updateCashpayment(IDto cashpayment) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).update((CashPaymentDto) cashpayment);
		// Update then typed reload through the cashpayment service.
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment"))
				.reload((CashPaymentDto) cashpayment);
		// Fires the property change with the reloaded payment.
		this.setCashpayment(dto);
	}

	public void reloadCashpayment(IDto cashpayment) {
		// Reload only, nothing is saved first.
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment"))
				.reload((CashPaymentDto) cashpayment);
		// Replaces the slot and fires the property change.
		this.setCashpayment(dto);
	}

	public void deleteCashpayment(IDto cashpayment) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	/**
	 * Returns the cashslippayd slot; null until set.
	 */
	public IDto getCashslippayd() {
		return this.cashslippayd;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashslippaydId() {
		return this.cashslippayd.getId();
	}

	/**
	 * String day value, or null for an empty slot.
	 */
	public String getCashslippaydCurrentDay() {
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Joda treats a null instant as now, so an unset slip time returns the current time.
	 */
	public DateTime getCashslippaydNow() {
		if (cashslippayd != null) {
			return new DateTime((this.cashslippayd.getNow()));
		} else {
			return null;
		}
	}

	/**
	 * now.toDate() throws NullPointerException for a null argument when the slot is filled.
	 */
	public void setCashslippaydNow(DateTime now) {
		if (cashslippayd != null) {
			cashslippayd.setNow(now.toDate());
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Cashier stored as a String; null for an empty slot.
	 */
	public String getCashslippaydCashier() {
		if (cashslippayd != null) {
			return cashslippayd.getCashier();
		} else {
			return null;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydCashier(String cashier) {
		if (cashslippayd != null) {
			cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed total; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
			cashslippayd.setTotal(total);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0.0 for an empty slot.
	 */
	public double getCashslippaydWeight() {
		if (cashslippayd != null) {
			return cashslippayd.getWeight();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydWeight(double weight) {
		if (cashslippayd != null) {
			cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		} else {
			return 0;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		} else {
			return false;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		} else {
			return false;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashslippaydExported() {
		if (cashslippayd != null) {
			return cashslippayd.getExported();
		} else {
			return false;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydExported(boolean exported) {
		if (cashslippayd != null) {
			cashslippayd.setExported(exported);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashslippaydTaxIncluded() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxIncluded();
		} else {
			return false;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxIncluded(boolean taxIncluded) {
		if (cashslippayd != null) {
			cashslippayd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed rebate; 0.0 for an empty slot.
	 */
	public Double getCashslippaydRebate() {
		if (cashslippayd != null) {
			return cashslippayd.getRebate();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashslippaydRebate(Double rebate) {
		if (cashslippayd != null) {
			cashslippayd.setRebate(rebate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Unguarded; takes a CashRegisterDto.
	 */
	public void setCashslippaydRegister(IDto register) {
		cashslippayd.setRegister((CashRegisterDto) register);
	}

	/**
	 * Unguarded; takes a CashRegisterDrawersDto.
	 */
	public void setCashslippaydDrawer(IDto drawer) {
		cashslippayd.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * Adds a payment after a cast; the slot must be filled.
	 */
	public void addToCashslippaydPayments(IDto payments) {
		cashslippayd.addToPayments((CashPaymentDto) payments);
	}

	/**
	 * Delegates removal of a payment.
	 */
	public void removeFromCashslippaydPayments(IDto payments) {
		cashslippayd.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * Tax date without conversion; null for an empty slot.
	 */
	public Date getCashslippaydTaxDate() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxDate();
		} else {
			return null;
		}
	}

	/**
	 * Stores the Date as given.
	 */
	public void setCashslippaydTaxDate(Date taxDate) {
		if (cashslippayd != null) {
			cashslippayd.setTaxDate(taxDate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Enum status, or null for an empty slot.
	 */
	public CashSlipState getCashslippaydStatus() {
		if (cashslippayd != null) {
			return cashslippayd.getStatus();
		} else {
			return null;
		}
	}

	/**
	 * Stores the enum as given.
	 */
	public void setCashslippaydStatus(CashSlipState status) {
		if (cashslippayd != null) {
			cashslippayd.setStatus(status);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCashslippaydReceipt() {
		if (cashslippayd != null) {
			return cashslippayd.getReceipt();
		} else {
			return 0;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydReceipt(int receipt) {
		if (cashslippayd != null) {
			cashslippayd.setReceipt(receipt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCashslippaydTransferState() {
		if (cashslippayd != null) {
			return cashslippayd.getTransferState();
		} else {
			return 0;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTransferState(int transferState) {
		if (cashslippayd != null) {
			cashslippayd.setTransferState(transferState);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashslippaydChargeLicences() {
		if (cashslippayd != null) {
			return cashslippayd.getChargeLicences();
		} else {
			return false;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydChargeLicences(boolean chargeLicences) {
		if (cashslippayd != null) {
			cashslippayd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslippaydTaxRate_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_1();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxRate_1(double taxRate_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTax_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_1();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashslippaydTaxTax_1(Double taxTax_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxSum_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_1();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxSum_1(Double taxSum_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxNet_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_1();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxNet_1(Double taxNet_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTot_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_1();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxTot_1(Double taxTot_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslippaydTaxRate_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_2();
		} else {
			return 0.00d;
		}
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxRate_2(double taxRate_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxSum_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_2();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxSum_2(Double taxSum_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTax_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_2();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxTax_2(Double taxTax_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxNet_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_2();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxNet_2(Double taxNet_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTot_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_2();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxTot_2(Double taxTot_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslippaydTaxRate_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_3();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxRate_3(double taxRate_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxSum_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_3();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxSum_3(Double taxSum_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTax_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_3();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxTax_3(Double taxTax_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxNet_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_3();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxNet_3(Double taxNet_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTot_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_3();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxTot_3(Double taxTot_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslippaydTaxRate_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_4();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxRate_4(double taxRate_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxSum_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_4();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxSum_4(Double taxSum_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTax_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_4();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxTax_4(Double taxTax_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxNet_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_4();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxNet_4(Double taxNet_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTot_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_4();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxTot_4(Double taxTot_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Primitive rate, 0.0 for an empty slot.
	 */
	public double getCashslippaydTaxRate_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_5();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxRate_5(double taxRate_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxSum_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_5();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxSum_5(Double taxSum_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTax_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_5();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxTax_5(Double taxTax_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxNet_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_5();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxNet_5(Double taxNet_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTot_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_5();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxTot_5(Double taxTot_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxTax() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTaxTax(Double taxTax) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax(taxTax);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydTaxNet() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTaxNet(Double taxNet) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet(taxNet);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydNetSum() {
		if (cashslippayd != null) {
			return cashslippayd.getNetSum();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydNetSum(Double netSum) {
		if (cashslippayd != null) {
			cashslippayd.setNetSum(netSum);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydSales() {
		if (cashslippayd != null) {
			return cashslippayd.getSales();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydSales(Double sales) {
		if (cashslippayd != null) {
			cashslippayd.setSales(sales);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydClaims() {
		if (cashslippayd != null) {
			return cashslippayd.getClaims();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydClaims(Double claims) {
		if (cashslippayd != null) {
			cashslippayd.setClaims(claims);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Method name string, or null for an empty slot.
	 */
	public String getCashslippaydPayMeth_1() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_1();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydPayMeth_1(String payMeth_1) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed total; 0.0 for an empty slot.
	 */
	public Double getCashslippaydPayTot_1() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_1();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydPayTot_1(Double payTot_1) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydPayMeth_2() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_2();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydPayMeth_2(String payMeth_2) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed total; 0.0 for an empty slot.
	 */
	public Double getCashslippaydPayTot_2() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_2();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydPayTot_2(Double payTot_2) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydPayMeth_3() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_3();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydPayMeth_3(String payMeth_3) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed total; 0.0 for an empty slot.
	 */
	public Double getCashslippaydPayTot_3() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_3();
		}
		return 0.0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydPayTot_3(Double payTot_3) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Boxed value; 0.0 for an empty slot.
	 */
	public Double getCashslippaydPayRet() {
		if (cashslippayd != null) {
			return cashslippayd.getPayRet();
		}
		return 0.0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydPayRet(Double payRet) {
		if (cashslippayd != null) {
			cashslippayd.setPayRet(payRet);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydSignature() {
		if (cashslippayd != null) {
			return cashslippayd.getSignature();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydSignature(String signature) {
		if (cashslippayd != null) {
			cashslippayd.setSignature(signature);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydArchiveId() {
		if (cashslippayd != null) {
			return cashslippayd.getArchiveId();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydArchiveId(String archiveId) {
		if (cashslippayd != null) {
			cashslippayd.setArchiveId(archiveId);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydBarcode() {
		if (cashslippayd != null) {
			return cashslippayd.getBarcode();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydBarcode(String barcode) {
		if (cashslippayd != null) {
			cashslippayd.setBarcode(barcode);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydSdId() {
		if (cashslippayd != null) {
			return cashslippayd.getSdId();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydSdId(String sdId) {
		if (cashslippayd != null) {
			cashslippayd.setSdId(sdId);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydSdCode() {
		if (cashslippayd != null) {
			return cashslippayd.getSdCode();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydSdCode(String sdCode) {
		if (cashslippayd != null) {
			cashslippayd.setSdCode(sdCode);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydSdCounter() {
		if (cashslippayd != null) {
			return cashslippayd.getSdCounter();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydSdCounter(String sdCounter) {
		if (cashslippayd != null) {
			cashslippayd.setSdCounter(sdCounter);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashslippaydSdData() {
		if (cashslippayd != null) {
			return cashslippayd.getSdData();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydSdData(String sdData) {
		if (cashslippayd != null) {
			cashslippayd.setSdData(sdData);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 for an empty slot, the same as an unset start time.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if (cashslippayd != null) {
			return cashslippayd.getTimestampStartUnixTime();
		}
		return 0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslippayd != null) {
			cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public long getCashslippaydTimestampEndUnixTime() {
		if (cashslippayd != null) {
			return cashslippayd.getTimestampEndUnixTime();
		}
		return 0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslippayd != null) {
			cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCashslippaydStatusIndex() {
		if (cashslippayd != null) {
			return cashslippayd.getStatusIndex();
		}
		return 0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashslippaydStatusIndex(int statusIndex) {
		if (cashslippayd != null) {
			cashslippayd.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Three nested tests apply the usual selection rule step by step: state machine attached, not
	 * both null, held slip null or unequal.
	 */
	public void setCashslippayd(IDto cashslippayd) {
		if (statemachine != null) {
			// Skips the event when a null slot is set to null again.
			if (this.cashslippayd != null || cashslippayd != null) {
				// Example: held slip S, argument an equal slip, no event; argument null, event,
				// since S is not equal to null.
				if (this.cashslippayd == null || !this.cashslippayd.equals((CashSlipDto) cashslippayd)) {
					// Runs before the field changes, so handlers see the previous slip.
					statemachine.processEvent(statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER, "onSlipSelection"));
				}
			}
		}
		// Logs old and new slip before the swap.
		log.debug("firePropertyChange(\"cashslippayd\",{},{}",this.cashslippayd,(CashSlipDto) cashslippayd);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashslippayd", this.cashslippayd,this.cashslippayd = (CashSlipDto) cashslippayd);
	}

	public void updateCashslippayd(IDto cashslippayd) {
		((IDTOService) dtoServices.get("cashslippayd")).update((CashSlipDto) cashslippayd);
		// Update then reload through the cashslippayd service.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayd")).reload(
				(CashSlipDto) cashslippayd);
		// An unequal reloaded slip also sends onSlipSelection.
		setCashslippayd(dto);
	}

	public void reloadCashslippayd(IDto cashslippayd) {
		// Reload only, nothing is saved first.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayd")).reload(
				(CashSlipDto) cashslippayd);
		// Goes through the setter, so the trigger rule applies.
		setCashslippayd(dto);
	}

	public void deleteCashslippayd(IDto cashslippayd) {
		((IDTOService) dtoServices.get("cashslippayd")).delete((CashSlipDto) cashslippayd);
	}

	/**
	 * Returns the terminal data slot; null until set.
	 */
	public IDto getPaytermdat() {
		return paytermdat;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getPaytermdatId() {
		return paytermdat.getId();
	}

	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatPayment_ID() {
		if (paytermdat != null) {
			return paytermdat.getPayment_ID();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatPayment_ID(String payment_ID) {
		if (paytermdat != null) {
			paytermdat.setPayment_ID(payment_ID);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatTraceNumber() {
		if (paytermdat != null) {
			return paytermdat.getTraceNumber();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatTraceNumber(String traceNumber) {
		if (paytermdat != null) {
			paytermdat.setTraceNumber(traceNumber);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatOriginalTraceNumber() {
		if (paytermdat != null) {
			return paytermdat.getOriginalTraceNumber();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatOriginalTraceNumber(String originalTraceNumber) {
		if (paytermdat != null) {
			paytermdat.setOriginalTraceNumber(originalTraceNumber);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Time kept as a String; null for an empty slot.
	 */
	public String getPaytermdatTransactionTime() {
		if (paytermdat != null) {
			return paytermdat.getTransactionTime();
		}
		return null;
	}

	/**
	 * Stores the string as given, without format checks.
	 */
	public void setPaytermdatTransactionTime(String transactionTime) {
		if (paytermdat != null) {
			paytermdat.setTransactionTime(transactionTime);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Date kept as a String; null for an empty slot.
	 */
	public String getPaytermdatTransactionDate() {
		if (paytermdat != null) {
			return paytermdat.getTransactionDate();
		}
		return null;
	}

	/**
	 * Stores the string as given.
	 */
	public void setPaytermdatTransactionDate(String transactionDate) {
		if (paytermdat != null) {
			paytermdat.setTransactionDate(transactionDate);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatExpiry() {
		if (paytermdat != null) {
			return paytermdat.getExpiry();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatExpiry(String expiry) {
		if (paytermdat != null) {
			paytermdat.setExpiry(expiry);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getPaytermdatCardSequence() {
		if (paytermdat != null) {
			return paytermdat.getCardSequence();
		}
		return 0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatCardSequence(int cardSequence) {
		if (paytermdat != null) {
			paytermdat.setCardSequence(cardSequence);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Enum value, or null for an empty slot.
	 */
	public PaymentType getPaytermdatPaymentType() {
		if (paytermdat != null) {
			return paytermdat.getPaymentType();
		}
		return null;
	}

	/**
	 * Stores the enum as given.
	 */
	public void setPaytermdatPaymentType(PaymentType paymentType) {
		if (paytermdat != null) {
			paytermdat.setPaymentType(paymentType);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatPan_efid() {
		if (paytermdat != null) {
			return paytermdat.getPan_efid();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatPan_efid(String pan_efid) {
		if (paytermdat != null) {
			paytermdat.setPan_efid(pan_efid);
		} else {
			log.debug("paytermdatService is null!");
		}
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatTerminalId() {
		if (paytermdat != null) {
			return paytermdat.getTerminalId();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatTerminalId(String terminalId) {
		if (paytermdat != null) {
			paytermdat.setTerminalId(terminalId);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatAuthorisation() {
		if (paytermdat != null) {
			return paytermdat.getAuthorisation();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatAuthorisation(String authorisation) {
		if (paytermdat != null) {
			paytermdat.setAuthorisation(authorisation);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Currency kept as an int; 0 for an empty slot.
	 */
	public int getPaytermdatCurrency() {
		if (paytermdat != null) {
			return paytermdat.getCurrency();
		} else return 0;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatCurrency(int currency) {
		if (paytermdat != null) {
			paytermdat.setCurrency(currency);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatBlockedGroups() {
		if (paytermdat != null) {
			return paytermdat.getBlockedGroups();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatBlockedGroups(String blockedGroups) {
		if (paytermdat != null) {
			paytermdat.setBlockedGroups(blockedGroups);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getPaytermdatCardType() {
		if (paytermdat != null) {
			return paytermdat.getCardType();
		} else return 0;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatCardType(int cardType) {
		if (paytermdat != null) {
			paytermdat.setCardType(cardType);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getPaytermdatCardTypeID() {
		if (paytermdat != null) {
			return paytermdat.getCardTypeID();
		} else return 0;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatCardTypeID(int cardTypeID) {
		if (paytermdat != null) {
			paytermdat.setCardTypeID(cardTypeID);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * A String here, while the payment method has a boolean of the same name; null for an empty
	 * slot.
	 */
	public String getPaytermdatGeldKarte() {
		if (paytermdat != null) {
			return paytermdat.getGeldKarte();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatGeldKarte(String geldKarte) {
		if (paytermdat != null) {
			paytermdat.setGeldKarte(geldKarte);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatContractNumber() {
		if (paytermdat != null) {
			return paytermdat.getContractNumber();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatContractNumber(String contractNumber) {
		if (paytermdat != null) {
			paytermdat.setContractNumber(contractNumber);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatAuthorizationParameter() {
		if (paytermdat != null) {
			return paytermdat.getAuthorizationParameter();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatAuthorizationParameter(String authorizationParameter) {
		if (paytermdat != null) {
			paytermdat.setAuthorizationParameter(authorizationParameter);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatAdditionalText() {
		if (paytermdat != null) {
			return paytermdat.getAdditionalText();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatAdditionalText(String additionalText) {
		if (paytermdat != null) {
			paytermdat.setAdditionalText(additionalText);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatResultCodeAS() {
		if (paytermdat != null) {
			return paytermdat.getResultCodeAS();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatResultCodeAS(String resultCodeAS) {
		if (paytermdat != null) {
			paytermdat.setResultCodeAS(resultCodeAS);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatTurnoverNumber() {
		if (paytermdat != null) {
			return paytermdat.getTurnoverNumber();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatTurnoverNumber(String turnoverNumber) {
		if (paytermdat != null) {
			paytermdat.setTurnoverNumber(turnoverNumber);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatCardName() {
		if (paytermdat != null) {
			return paytermdat.getCardName();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatCardName(String cardName) {
		if (paytermdat != null) {
			paytermdat.setCardName(cardName);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatTlv() {
		if (paytermdat != null) {
			return paytermdat.getTlv();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatTlv(String tlv) {
		if (paytermdat != null) {
			paytermdat.setTlv(tlv);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatReceipt() {
		if (paytermdat != null) {
			return paytermdat.getReceipt();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setPaytermdatReceipt(String receipt) {
		if (paytermdat != null) {
			paytermdat.setReceipt(receipt);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Boxed amount; 0.0 for an empty slot.
	 */
	public Double getPaytermdatAmount() {
		if (paytermdat != null) {
			return paytermdat.getAmount();
		} else return 0.0;
	}
	/**
	 * Stores the boxed value as given.
	 */
	public void setPaytermdatAmount(Double amount) {
		if (paytermdat != null) {
			paytermdat.setAmount(amount);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getPaytermdatReceiptLineDump() {
		if (paytermdat != null) {
			return paytermdat.getReceiptLineDump();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setPaytermdatReceiptLineDump(String receiptLineDump) {
		if (paytermdat != null) {
			paytermdat.setReceiptLineDump(receiptLineDump);
		} else 
			log.debug("paytermdatService is null!");
	}
	
	/**
	 * Logs and swaps; no state machine event for this slot.
	 */
	public void setPaytermdat(IDto paytermdat) {
		log.debug("firePropertyChange(\"paytermdat\",{},{}", this.paytermdat, (CashPaymentTermDataDto) paytermdat);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("paytermdat", this.paytermdat, this.paytermdat = (CashPaymentTermDataDto) paytermdat);
	}
	public void updatePaytermdat(IDto paytermdat) {
		((IDTOService) dtoServices.get("paytermdat")).update((CashPaymentTermDataDto) paytermdat);
		// Update then reload through the paytermdat service.
		CashPaymentTermDataDto dto = (CashPaymentTermDataDto)((IDTOService) dtoServices.get("paytermdat")).reload((CashPaymentTermDataDto) paytermdat);
		// Fires the property change with the reloaded data.
		setPaytermdat(dto);
	}
	public void reloadPaytermdat(IDto paytermdat) {
		// Reload only, nothing is saved first.
		CashPaymentTermDataDto dto = (CashPaymentTermDataDto)((IDTOService) dtoServices.get("paytermdat")).reload((CashPaymentTermDataDto) paytermdat);
		// Replaces the slot and fires the property change.
		setPaytermdat(dto);
	}
	public void deletePaytermdat(IDto paytermdat) {
		((IDTOService) dtoServices.get("paytermdat")).delete((CashPaymentTermDataDto) paytermdat);
	}
	/**
	 * Returns the mystore slot; null until set.
	 */
	public IDto getMystore() {
		return mystore;
	}
	
	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getMystoreId() {
			return mystore.getId();
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		} else return 0;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_type(String store_type) {
		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_name() {
		if (mystore != null) {
			return mystore.getStore_name();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_fax() {
		if (mystore != null) {
			return mystore.getStore_fax();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_mail() {
		if (mystore != null) {
			return mystore.getStore_mail();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_url() {
		if (mystore != null) {
			return mystore.getStore_url();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null) {
			mystore.setStore_manager(store_manager);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_bearbeiter() {
		if (mystore != null) {
			return mystore.getStore_bearbeiter();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null) {
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_bank() {
		if (mystore != null) {
			return mystore.getStore_bank();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null) {
			mystore.setStore_bank(store_bank);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_bic() {
		if (mystore != null) {
			return mystore.getStore_bic();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null) {
			mystore.setStore_bic(store_bic);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_blz() {
		if (mystore != null) {
			return mystore.getStore_blz();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null) {
			mystore.setStore_blz(store_blz);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_iban() {
		if (mystore != null) {
			return mystore.getStore_iban();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null) {
			mystore.setStore_iban(store_iban);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStore_konto() {
		if (mystore != null) {
			return mystore.getStore_konto();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null) {
			mystore.setStore_konto(store_konto);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Host string, or null for an empty slot.
	 */
	public String getMystoreWs_Host() {
		if (mystore != null) {
			return mystore.getWs_Host();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null) {
			mystore.setWs_Host(ws_Host);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Port as an int; 0 for an empty slot.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null) {
			return mystore.getWs_Port();
		} else return 0;
	}
	/**
	 * Direct write, no range check.
	 */
	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null) {
			mystore.setWs_Port(ws_Port);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreWs_Service() {
		if (mystore != null) {
			return mystore.getWs_Service();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null) {
			mystore.setWs_Service(ws_Service);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreWs_Separator() {
		if (mystore != null) {
			return mystore.getWs_Separator();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null) {
			mystore.setWs_Separator(ws_Separator);
		} else 
			log.debug("mystoreService is null!");
	}
	public void setMystoreCurrency(IDto currency) {
		// Unguarded; takes a CurrencyDto and needs a filled slot.
		mystore.setCurrency((CurrencyDto)currency);
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		} else return 0;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null) {
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null) {
			return mystore.getNextDaysEarliestStart();
		} else return 0;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null) {
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * 0 for an empty slot.
	 */
	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		} else return 0;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null) {
			return mystore.getBundlePricesScale();
		} else return Boolean.FALSE;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			mystore.setBundlePricesScale(bundlePricesScale);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null) {
			return mystore.getRebateScanPerItem();
		} else return Boolean.FALSE;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null) {
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getMystoreCheck_BBD() {
		if (mystore != null) {
			return mystore.getCheck_BBD();
		} else return Boolean.FALSE;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null) {
			mystore.setCheck_BBD(check_BBD);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null) {
			return mystore.getLicenceConfirmation();
		} else return Boolean.FALSE;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null) {
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * false for an empty slot.
	 */
	public boolean getMystoreExternalArchive() {
		if (mystore != null) {
			return mystore.getExternalArchive();
		} else return Boolean.FALSE;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null) {
			mystore.setExternalArchive(externalArchive);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreArchive() {
		if (mystore != null) {
			return mystore.getArchive();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreArchive(String archive) {
		if (mystore != null) {
			mystore.setArchive(archive);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Boxed maximum; 0.0 for an empty slot.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null) {
			return mystore.getMaxDepositForStaff();
		} else return 0.0;
	}
	/**
	 * Stores the boxed value as given.
	 */
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStoresalutation() {
		if (mystore != null) {
			return mystore.getStoresalutation();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null) {
			mystore.setStoresalutation(storesalutation);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreStorepayement() {
		if (mystore != null) {
			return mystore.getStorepayement();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null) {
			mystore.setStorepayement(storepayement);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreIfsNumber() {
		if (mystore != null) {
			return mystore.getIfsNumber();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null) {
			mystore.setIfsNumber(ifsNumber);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreBioControl() {
		if (mystore != null) {
			return mystore.getBioControl();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreBioControl(String bioControl) {
		if (mystore != null) {
			mystore.setBioControl(bioControl);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreVerterinaryControlNo() {
		if (mystore != null) {
			return mystore.getVerterinaryControlNo();
		} else return null;
	}
	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (mystore != null) {
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Null for an empty slot.
	 */
	public String getMystoreAuthorizedExporter() {
		if (mystore != null) {
			return mystore.getAuthorizedExporter();
		} else return null;
	}
	/**
	 * Direct write, no event.
	 */
	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (mystore != null) {
			mystore.setAuthorizedExporter(authorizedExporter);
		} else 
			log.debug("mystoreService is null!");
	}

	
		/**
		 * Null for an empty slot.
		 */
		public String getMystoreCertifiedExporter() {
			if(mystore!= null) {
				return mystore.getCertifiedExporter();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setMystoreCertifiedExporter(String certifiedExporter) {
			if(mystore!= null) {
				mystore.setCertifiedExporter(certifiedExporter);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getMystoreStore_logo() {
			if(mystore!= null) {
				return mystore.getStore_logo();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setMystoreStore_logo(String store_logo) {
			if(mystore!= null) {
				mystore.setStore_logo(store_logo);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getMystoreStore_ustid() {
			if(mystore!= null) {
				return mystore.getStore_ustid();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setMystoreStore_ustid(String store_ustid) {
			if(mystore!= null) {
				mystore.setStore_ustid(store_ustid);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getMystoreStore_managing_director() {
			if(mystore!= null) {
				return mystore.getStore_managing_director();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setMystoreStore_managing_director(String store_managing_director) {
			if(mystore!= null) {
				mystore.setStore_managing_director(store_managing_director);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getMystoreStore_hrb() {
			if(mystore!= null) {
				return mystore.getStore_hrb();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setMystoreStore_hrb(String store_hrb) {
			if(mystore!= null) {
				mystore.setStore_hrb(store_hrb);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		public void addToMystoreRegisters(IDto registers) {
			// Adds a register after a cast to CashRegisterDto; the slot must be filled.
			mystore.addToRegisters((CashRegisterDto) registers);
		}
		
		public void removeFromMystoreRegisters(IDto registers) {
			// Delegates removal of a register.
			mystore.removeFromRegisters((CashRegisterDto) registers);
		}
		
		public void addToMystoreDrawers(IDto drawers) {
			// Adds a drawer after a cast to CashDrawerDto.
			mystore.addToDrawers((CashDrawerDto) drawers);
		}
		
		public void removeFromMystoreDrawers(IDto drawers) {
			// Delegates removal of a drawer.
			mystore.removeFromDrawers((CashDrawerDto) drawers);
		}
		
		public void addToMystoreCloseColumns(IDto closeColumns) {
			// Adds a column after a cast to DrawerCurrencyColumnDto.
			mystore.addToCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		public void removeFromMystoreCloseColumns(IDto closeColumns) {
			// Delegates removal of a column.
			mystore.removeFromCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		/**
		 * Logs and swaps; unlike setStoretbl, no onStoreSelection is sent for this store slot.
		 */
		public void setMystore(IDto mystore) {
			log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
			// Old value captured before the assignment runs.
			pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto) mystore);
		}
		
		public void updateMystore(IDto mystore) {
			((IDTOService) dtoServices.get("mystore")).update((MstoreDto) mystore);
			// Update then reload through the mystore service.
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
			// Fires the property change with the reloaded store.
			setMystore(dto);
		}
		
		public void reloadMystore(IDto mystore) {
			// Reload only, nothing is saved first.
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
			// Replaces the slot and fires the property change.
			setMystore(dto);
		}
		
		public void deleteMystore(IDto mystore) {
			((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
		}
		
	/**
	 * Returns the storetbl slot; null until set.
	 */
	public IDto getStoretbl() {
		return storetbl;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getStoretblId() {
		return storetbl.getId();
	}

		/**
		 * 0 for an empty slot.
		 */
		public int getStoretblStore_number() {
			if(storetbl!= null) {
				return storetbl.getStore_number();
			}
			return 0;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_number(int store_number) {
			if(storetbl!= null) {
				storetbl.setStore_number(store_number);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_type() {
			if(storetbl!= null) {
				return storetbl.getStore_type();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_type(String store_type) {
			if(storetbl!= null) {
				storetbl.setStore_type(store_type);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_name() {
			if(storetbl!= null) {
				return storetbl.getStore_name();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_name(String store_name) {
			if(storetbl!= null) {
				storetbl.setStore_name(store_name);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_street_address() {
			if(storetbl!= null) {
				return storetbl.getStore_street_address();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_street_address(String store_street_address) {
			if(storetbl!= null) {
				storetbl.setStore_street_address(store_street_address);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_postal_code() {
			if(storetbl!= null) {
				return storetbl.getStore_postal_code();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_postal_code(String store_postal_code) {
			if(storetbl!= null) {
				storetbl.setStore_postal_code(store_postal_code);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_city() {
			if(storetbl!= null) {
				return storetbl.getStore_city();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_city(String store_city) {
			if(storetbl!= null) {
				storetbl.setStore_city(store_city);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_state() {
			if(storetbl!= null) {
				return storetbl.getStore_state();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_state(String store_state) {
			if(storetbl!= null) {
				storetbl.setStore_state(store_state);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_country() {
			if(storetbl!= null) {
				return storetbl.getStore_country();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_country(String store_country) {
			if(storetbl!= null) {
				storetbl.setStore_country(store_country);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_phone() {
			if(storetbl!= null) {
				return storetbl.getStore_phone();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_phone(String store_phone) {
			if(storetbl!= null) {
				storetbl.setStore_phone(store_phone);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_fax() {
			if(storetbl!= null) {
				return storetbl.getStore_fax();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_fax(String store_fax) {
			if(storetbl!= null) {
				storetbl.setStore_fax(store_fax);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_mail() {
			if(storetbl!= null) {
				return storetbl.getStore_mail();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_mail(String store_mail) {
			if(storetbl!= null) {
				storetbl.setStore_mail(store_mail);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_url() {
			if(storetbl!= null) {
				return storetbl.getStore_url();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_url(String store_url) {
			if(storetbl!= null) {
				storetbl.setStore_url(store_url);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_manager() {
			if(storetbl!= null) {
				return storetbl.getStore_manager();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_manager(String store_manager) {
			if(storetbl!= null) {
				storetbl.setStore_manager(store_manager);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_bearbeiter() {
			if(storetbl!= null) {
				return storetbl.getStore_bearbeiter();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_bearbeiter(String store_bearbeiter) {
			if(storetbl!= null) {
				storetbl.setStore_bearbeiter(store_bearbeiter);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_bank() {
			if(storetbl!= null) {
				return storetbl.getStore_bank();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_bank(String store_bank) {
			if(storetbl!= null) {
				storetbl.setStore_bank(store_bank);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_bic() {
			if(storetbl!= null) {
				return storetbl.getStore_bic();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_bic(String store_bic) {
			if(storetbl!= null) {
				storetbl.setStore_bic(store_bic);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_blz() {
			if(storetbl!= null) {
				return storetbl.getStore_blz();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_blz(String store_blz) {
			if(storetbl!= null) {
				storetbl.setStore_blz(store_blz);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_iban() {
			if(storetbl!= null) {
				return storetbl.getStore_iban();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_iban(String store_iban) {
			if(storetbl!= null) {
				storetbl.setStore_iban(store_iban);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_konto() {
			if(storetbl!= null) {
				return storetbl.getStore_konto();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_konto(String store_konto) {
			if(storetbl!= null) {
				storetbl.setStore_konto(store_konto);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblWs_Host() {
			if(storetbl!= null) {
				return storetbl.getWs_Host();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblWs_Host(String ws_Host) {
			if(storetbl!= null) {
				storetbl.setWs_Host(ws_Host);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Port as an int; 0 for an empty slot.
		 */
		public int getStoretblWs_Port() {
			if(storetbl!= null) {
				return storetbl.getWs_Port();
			}
			return 0;
		}
	
		/**
		 * Direct write, no range check.
		 */
		public void setStoretblWs_Port(int ws_Port) {
			if(storetbl!= null) {
				storetbl.setWs_Port(ws_Port);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblWs_Service() {
			if(storetbl!= null) {
				return storetbl.getWs_Service();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblWs_Service(String ws_Service) {
			if(storetbl!= null) {
				storetbl.setWs_Service(ws_Service);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblWs_Separator() {
			if(storetbl!= null) {
				return storetbl.getWs_Separator();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblWs_Separator(String ws_Separator) {
			if(storetbl!= null) {
				storetbl.setWs_Separator(ws_Separator);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public void setStoretblCurrency(IDto currency) {
			// Unguarded; takes a CurrencyDto and needs a filled slot.
			storetbl.setCurrency((CurrencyDto) currency);
		}
		/**
		 * 0 for an empty slot.
		 */
		public int getStoretblEarliestAutoSwitchDay() {
			if(storetbl!= null) {
				return storetbl.getEarliestAutoSwitchDay();
			}
			return 0;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
			if(storetbl!= null) {
				storetbl.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * 0 for an empty slot.
		 */
		public int getStoretblNextDaysEarliestStart() {
			if(storetbl!= null) {
				return storetbl.getNextDaysEarliestStart();
			}
			return 0;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblNextDaysEarliestStart(int nextDaysEarliestStart) {
			if(storetbl!= null) {
				storetbl.setNextDaysEarliestStart(nextDaysEarliestStart);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * 0 for an empty slot.
		 */
		public int getStoretblPreviousDaysLatestEnd() {
			if(storetbl!= null) {
				return storetbl.getPreviousDaysLatestEnd();
			}
			return 0;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblPreviousDaysLatestEnd(int previousDaysLatestEnd) {
			if(storetbl!= null) {
				storetbl.setPreviousDaysLatestEnd(previousDaysLatestEnd);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * false for an empty slot.
		 */
		public boolean getStoretblBundlePricesScale() {
			if(storetbl!= null) {
				return storetbl.getBundlePricesScale();
			}
			return false;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblBundlePricesScale(boolean bundlePricesScale) {
			if(storetbl!= null) {
				storetbl.setBundlePricesScale(bundlePricesScale);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * false for an empty slot.
		 */
		public boolean getStoretblRebateScanPerItem() {
			if(storetbl!= null) {
				return storetbl.getRebateScanPerItem();
			}
			return false;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblRebateScanPerItem(boolean rebateScanPerItem) {
			if(storetbl!= null) {
				storetbl.setRebateScanPerItem(rebateScanPerItem);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * false for an empty slot.
		 */
		public boolean getStoretblCheck_BBD() {
			if(storetbl!= null) {
				return storetbl.getCheck_BBD();
			}
			return false;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblCheck_BBD(boolean check_BBD) {
			if(storetbl!= null) {
				storetbl.setCheck_BBD(check_BBD);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * false for an empty slot.
		 */
		public boolean getStoretblLicenceConfirmation() {
			if(storetbl!= null) {
				return storetbl.getLicenceConfirmation();
			}
			return false;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblLicenceConfirmation(boolean licenceConfirmation) {
			if(storetbl!= null) {
				storetbl.setLicenceConfirmation(licenceConfirmation);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * false for an empty slot.
		 */
		public boolean getStoretblExternalArchive() {
			if(storetbl!= null) {
				return storetbl.getExternalArchive();
			}
			return false;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblExternalArchive(boolean externalArchive) {
			if(storetbl!= null) {
				storetbl.setExternalArchive(externalArchive);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblArchive() {
			if(storetbl!= null) {
				return storetbl.getArchive();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblArchive(String archive) {
			if(storetbl!= null) {
				storetbl.setArchive(archive);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Boxed maximum; 0.0 for an empty slot.
		 */
		public Double getStoretblMaxDepositForStaff() {
			if(storetbl!= null) {
				return storetbl.getMaxDepositForStaff();
			}
			return 0.0;
		}
	
		/**
		 * Stores the boxed value as given.
		 */
		public void setStoretblMaxDepositForStaff(Double maxDepositForStaff) {
			if(storetbl!= null) {
				storetbl.setMaxDepositForStaff(maxDepositForStaff);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStoresalutation() {
			if(storetbl!= null) {
				return storetbl.getStoresalutation();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStoresalutation(String storesalutation) {
			if(storetbl!= null) {
				storetbl.setStoresalutation(storesalutation);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStorepayement() {
			if(storetbl!= null) {
				return storetbl.getStorepayement();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStorepayement(String storepayement) {
			if(storetbl!= null) {
				storetbl.setStorepayement(storepayement);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblIfsNumber() {
			if(storetbl!= null) {
				return storetbl.getIfsNumber();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblIfsNumber(String ifsNumber) {
			if(storetbl!= null) {
				storetbl.setIfsNumber(ifsNumber);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblBioControl() {
			if(storetbl!= null) {
				return storetbl.getBioControl();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblBioControl(String bioControl) {
			if(storetbl!= null) {
				storetbl.setBioControl(bioControl);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblVerterinaryControlNo() {
			if(storetbl!= null) {
				return storetbl.getVerterinaryControlNo();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblVerterinaryControlNo(String verterinaryControlNo) {
			if(storetbl!= null) {
				storetbl.setVerterinaryControlNo(verterinaryControlNo);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblAuthorizedExporter() {
			if(storetbl!= null) {
				return storetbl.getAuthorizedExporter();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblAuthorizedExporter(String authorizedExporter) {
			if(storetbl!= null) {
				storetbl.setAuthorizedExporter(authorizedExporter);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblCertifiedExporter() {
			if(storetbl!= null) {
				return storetbl.getCertifiedExporter();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblCertifiedExporter(String certifiedExporter) {
			if(storetbl!= null) {
				storetbl.setCertifiedExporter(certifiedExporter);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_logo() {
			if(storetbl!= null) {
				return storetbl.getStore_logo();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_logo(String store_logo) {
			if(storetbl!= null) {
				storetbl.setStore_logo(store_logo);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_ustid() {
			if(storetbl!= null) {
				return storetbl.getStore_ustid();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_ustid(String store_ustid) {
			if(storetbl!= null) {
				storetbl.setStore_ustid(store_ustid);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_managing_director() {
			if(storetbl!= null) {
				return storetbl.getStore_managing_director();
			}
			return null;
		}
	
		/**
		 * Direct write, no event.
		 */
		public void setStoretblStore_managing_director(String store_managing_director) {
			if(storetbl!= null) {
				storetbl.setStore_managing_director(store_managing_director);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Null for an empty slot.
		 */
		public String getStoretblStore_hrb() {
			if(storetbl!= null) {
				return storetbl.getStore_hrb();
			}
			return null;
		}
	
		/**
		 * Direct write, or a debug log when empty.
		 */
		public void setStoretblStore_hrb(String store_hrb) {
			if(storetbl!= null) {
				storetbl.setStore_hrb(store_hrb);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public void addToStoretblRegisters(IDto registers) {
			// Adds a register after a cast; the slot must be filled.
			storetbl.addToRegisters((CashRegisterDto) registers);
		}
		
		public void removeFromStoretblRegisters(IDto registers) {
			// Delegates removal of a register.
			storetbl.removeFromRegisters((CashRegisterDto) registers);
		}
		
		public void addToStoretblDrawers(IDto drawers) {
			// Adds a drawer after a cast.
			storetbl.addToDrawers((CashDrawerDto) drawers);
		}
		
		public void removeFromStoretblDrawers(IDto drawers) {
			// Delegates removal of a drawer.
			storetbl.removeFromDrawers((CashDrawerDto) drawers);
		}
		
		public void addToStoretblCloseColumns(IDto closeColumns) {
			// Adds a column after a cast.
			storetbl.addToCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		public void removeFromStoretblCloseColumns(IDto closeColumns) {
			// Delegates removal of a column.
			storetbl.removeFromCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		public void setStoretbl(IDto storetbl) {
			// Sends onStoreSelection only with a state machine attached, not both null, and the
			// held store null or unequal to the argument; the cast inside equals throws
			// ClassCastException for a non-MstoreDto argument.
			if(statemachine != null && (this.storetbl != null || storetbl != null) && (this.storetbl==null || !this.storetbl.equals(((MstoreDto) storetbl)))) { 
			// Runs before the field changes, so handlers see the previous store.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStoreSelection"));
			}
			// Logs old and new store before the swap.
			log.debug("firePropertyChange(\"storetbl\",{},{}", this.storetbl, (MstoreDto) storetbl);
			// Old value captured before the assignment runs.
			pcs.firePropertyChange("storetbl", this.storetbl, this.storetbl = (MstoreDto) storetbl);
		}

	/**
	 * Writes into the held z-report row, or logs at debug when none is held.
	 */
	public void setRepRowtype(int rowtype) {
		if (rep != null) {
			rep.setRowtype(rowtype);
		} else {
			log.debug("repService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getRepContent() {
		if (rep != null) {
			return rep.getContent();
		}
		return 0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setRepContent(int content) {
		if (rep != null) {
			rep.setContent(content);
		} else {
			log.debug("repService is null!");
		}
	}

	/**
	 * Unguarded; takes a CurrencyDto and needs a filled slot.
	 */
	public void setRepCurrency(IDto currency) {
		rep.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Logs and swaps; no state machine event for this slot.
	 */
	public void setRep(IDto rep) {
		log.debug("firePropertyChange(\"rep\",{},{}", this.rep, (CashDrawerZreportDto) rep);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("rep", this.rep, this.rep = (CashDrawerZreportDto) rep);
	}

	public void updateRep(IDto rep) {
		((IDTOService) dtoServices.get("rep")).update((CashDrawerZreportDto) rep);
		// Update then reload through the rep service.
		CashDrawerZreportDto dto = (CashDrawerZreportDto) ((IDTOService) dtoServices.get("rep")).reload((CashDrawerZreportDto) rep);
		// Fires the property change with the reloaded row.
		setRep(dto);
	}

	public void reloadRep(IDto rep) {
		// Reload only, nothing is saved first.
		CashDrawerZreportDto dto = (CashDrawerZreportDto) ((IDTOService) dtoServices.get("rep")).reload((CashDrawerZreportDto) rep);
		// Replaces the slot and fires the property change.
		setRep(dto);
	}

	public void deleteRep(IDto rep) {
		((IDTOService) dtoServices.get("rep")).delete((CashDrawerZreportDto) rep);
	}

	/**
	 * Returns the crep slot; null until set.
	 */
	public IDto getCrep() {
		return crep;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCrepId() {
		return crep.getId();
	}

	/**
	 * Takes a CashDrawerCloseDto; unguarded.
	 */
	public void setCrepDrawer(IDto drawer) {
		crep.setDrawer((CashDrawerCloseDto) drawer);
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCrepNum() {
		if (crep != null) {
			return crep.getNum();
		}
		return 0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCrepNum(int num) {
		if (crep != null) {
			crep.setNum(num);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCrepWat() {
		if (crep != null) {
			return crep.getWat();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCrepWat(String wat) {
		if (crep != null) {
			crep.setWat(wat);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCrepIndented() {
		if (crep != null) {
			return crep.getIndented();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCrepIndented(String indented) {
		if (crep != null) {
			crep.setIndented(indented);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * Value kept as a String; null for an empty slot.
	 */
	public String getCrepValu() {
		if (crep != null) {
			return crep.getValu();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCrepValu(String valu) {
		if (crep != null) {
			crep.setValu(valu);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * Kept as a String; null for an empty slot.
	 */
	public String getCrepPsum() {
		if (crep != null) {
			return crep.getPsum();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCrepPsum(String psum) {
		if (crep != null) {
			crep.setPsum(psum);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCrepRowtype() {
		if (crep != null) {
			return crep.getRowtype();
		}
		return 0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCrepRowtype(int rowtype) {
		if (crep != null) {
			crep.setRowtype(rowtype);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCrepContent() {
		if (crep != null) {
			return crep.getContent();
		}
		return 0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCrepContent(int content) {
		if (crep != null) {
			crep.setContent(content);
		} else {
			log.debug("crepService is null!");
		}
	}

	/**
	 * Unguarded; takes a CurrencyDto.
	 */
	public void setCrepCurrency(IDto currency) {
		crep.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Logs and swaps; no state machine event for this slot.
	 */
	public void setCrep(IDto crep) {
		log.debug("firePropertyChange(\"crep\",{},{}", this.crep, (CashDrawerCreportDto) crep);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("crep", this.crep, this.crep = (CashDrawerCreportDto) crep);
	}

	public void updateCrep(IDto crep) {
		((IDTOService) dtoServices.get("crep")).update((CashDrawerCreportDto) crep);
		// Update then reload through the crep service.
		CashDrawerCreportDto dto = (CashDrawerCreportDto) ((IDTOService) dtoServices.get("crep")).reload((CashDrawerCreportDto) crep);
		// Fires the property change with the reloaded row.
		setCrep(dto);
	}

	public void reloadCrep(IDto crep) {
		// Reload only, nothing is saved first.
		CashDrawerCreportDto dto = (CashDrawerCreportDto) ((IDTOService) dtoServices.get("crep")).reload((CashDrawerCreportDto) crep);
		// Replaces the slot and fires the property change.
		setCrep(dto);
	}

	public void deleteCrep(IDto crep) {
		((IDTOService) dtoServices.get("crep")).delete((CashDrawerCreportDto) crep);
	}

	/**
	 * Returns the curcol slot; null until set.
	 */
	public IDto getCurcol() {
		return curcol;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCurcolId() {
		return curcol.getId();
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCurcolOrdering() {
		if (curcol != null) {
			return curcol.getOrdering();
		}
		return 0;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCurcolOrdering(int ordering) {
		if (curcol != null) {
			curcol.setOrdering(ordering);
		} else {
			log.debug("curcolService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCurcolTitle() {
		if (curcol != null) {
			return curcol.getTitle();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCurcolTitle(String title) {
		if (curcol != null) {
			curcol.setTitle(title);
		} else {
			log.debug("curcolService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCurcolDescription() {
		if (curcol != null) {
			return curcol.getDescription();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCurcolDescription(String description) {
		if (curcol != null) {
			curcol.setDescription(description);
		} else {
			log.debug("curcolService is null!");
		}
	}

	public void setCurcolSethead(IDto sethead) {
		// Unguarded; takes a DrawerCurrencyColumnsDto.
		curcol.setSethead((DrawerCurrencyColumnsDto) sethead);
	}

	public void setCurcolStore(IDto store) {
		// Unguarded; takes an MstoreDto.
		curcol.setStore((MstoreDto) store);
	}

	/**
	 * Logs and swaps; no state machine event for this slot.
	 */
	public void setCurcol(IDto curcol) {
		log.debug("firePropertyChange(\"curcol\",{},{}", this.curcol, (DrawerCurrencyColumnDto) curcol);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("curcol", this.curcol, this.curcol = (DrawerCurrencyColumnDto) curcol);
	}

	public void updateCurcol(IDto curcol) {
		((IDTOService) dtoServices.get("curcol")).update((DrawerCurrencyColumnDto) curcol);
		// Update then reload through the curcol service.
		DrawerCurrencyColumnDto dto = (DrawerCurrencyColumnDto) ((IDTOService) dtoServices.get("curcol")).reload((DrawerCurrencyColumnDto) curcol);
		// Fires the property change with the reloaded column.
		setCurcol(dto);
	}

	public void reloadCurcol(IDto curcol) {
		// Reload only, nothing is saved first.
		DrawerCurrencyColumnDto dto = (DrawerCurrencyColumnDto) ((IDTOService) dtoServices.get("curcol")).reload((DrawerCurrencyColumnDto) curcol);
		// Replaces the slot and fires the property change.
		setCurcol(dto);
	}

	public void deleteCurcol(IDto curcol) {
		((IDTOService) dtoServices.get("curcol")).delete((DrawerCurrencyColumnDto) curcol);
	}

	/**
	 * Returns the curcols slot; null until set.
	 */
	public IDto getCurcols() {
		return curcols;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCurcolsId() {
		return curcols.getId();
	}

	public void addToCurcolsColumns(IDto columns) {
		// Adds a column after a cast; the slot must be filled.
		curcols.addToColumns((DrawerCurrencyColumnDto) columns);
	}

	public void removeFromCurcolsColumns(IDto columns) {
		// Delegates removal of a column.
		curcols.removeFromColumns((DrawerCurrencyColumnDto) columns);
	}

	public void addToCurcolsClose(IDto close) {
		// Adds a close after a cast to CashDrawerCloseDto.
		curcols.addToClose((CashDrawerCloseDto) close);
	}

	public void removeFromCurcolsClose(IDto close) {
		// Delegates removal of a close.
		curcols.removeFromClose((CashDrawerCloseDto) close);
	}

	/**
	 * Logs and swaps; no state machine event for this slot.
	 */
	public void setCurcols(IDto curcols) {
		log.debug("firePropertyChange(\"curcols\",{},{}", this.curcols, (DrawerCurrencyColumnsDto) curcols);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("curcols", this.curcols, this.curcols = (DrawerCurrencyColumnsDto) curcols);
	}

	public void updateCurcols(IDto curcols) {
		((IDTOService) dtoServices.get("curcols")).update((DrawerCurrencyColumnsDto) curcols);
		// Update then reload through the curcols service.
		DrawerCurrencyColumnsDto dto = (DrawerCurrencyColumnsDto) ((IDTOService) dtoServices.get("curcols")).reload((DrawerCurrencyColumnsDto) curcols);
		// Fires the property change with the reloaded group.
		setCurcols(dto);
	}

	public void reloadCurcols(IDto curcols) {
		// Reload only, nothing is saved first.
		DrawerCurrencyColumnsDto dto = (DrawerCurrencyColumnsDto) ((IDTOService) dtoServices.get("curcols")).reload((DrawerCurrencyColumnsDto) curcols);
		// Replaces the slot and fires the property change.
		setCurcols(dto);
	}

	public void deleteCurcols(IDto curcols) {
		((IDTOService) dtoServices.get("curcols")).delete((DrawerCurrencyColumnsDto) curcols);
	}

	/**
	 * Returns the reason slot; null until set.
	 */
	public IDto getReasonselectbl() {
		return reasonselectbl;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getReasonselectblId() {
		return reasonselectbl.getId();
	}

	/**
	 * Null for an empty slot.
	 */
	public String getReasonselectblName() {
		if (reasonselectbl != null) {
			return reasonselectbl.getName();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setReasonselectblName(String name) {
		if (reasonselectbl != null) {
			reasonselectbl.setName(name);
		} else {
			log.debug("reasonselectblService is null!");
		}
	}

	public void addToReasonselectblSums(IDto sums) {
		// Adds an in/out sum after a cast; the slot must be filled.
		reasonselectbl.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromReasonselectblSums(IDto sums) {
		// Delegates removal of an in/out sum.
		reasonselectbl.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Logs and swaps; no state machine event for this slot.
	 */
	public void setReasonselectbl(IDto reasonselectbl) {
		log.debug("firePropertyChange(\"reasonselectbl\",{},{}", this.reasonselectbl, (ReasonSelectionDto) reasonselectbl);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("reasonselectbl", this.reasonselectbl, this.reasonselectbl = (ReasonSelectionDto) reasonselectbl);
	}

	public void updateReasonselectbl(IDto reasonselectbl) {
		((IDTOService) dtoServices.get("reasonselectbl")).update((ReasonSelectionDto) reasonselectbl);
		// Update then reload through the reasonselectbl service.
		ReasonSelectionDto dto = (ReasonSelectionDto) ((IDTOService) dtoServices.get("reasonselectbl")).reload((ReasonSelectionDto) reasonselectbl);
		// Fires the property change with the reloaded reason.
		setReasonselectbl(dto);
	}

	public void reloadReasonselectbl(IDto reasonselectbl) {
		// Reload only, nothing is saved first.
		ReasonSelectionDto dto = (ReasonSelectionDto) ((IDTOService) dtoServices.get("reasonselectbl")).reload((ReasonSelectionDto) reasonselectbl);
		// Replaces the slot and fires the property change.
		setReasonselectbl(dto);
	}

	public void deleteReasonselectbl(IDto reasonselectbl) {
		((IDTOService) dtoServices.get("reasonselectbl")).delete((ReasonSelectionDto) reasonselectbl);
	}

	/**
	 * Returns the in/out sum slot; null until set.
	 */
	public IDto getCashdrawerout() {
		return cashdrawerout;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashdraweroutId() {
		return cashdrawerout.getId();
	}

	/**
	 * Takes a CashDrawerInOutCurrencyDto; unguarded.
	 */
	public void setCashdraweroutDrawer(IDto drawer) {
		cashdrawerout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashdraweroutName() {
		if (cashdrawerout != null) {
			return cashdrawerout.getName();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdraweroutName(String name) {
		if (cashdrawerout != null) {
			cashdrawerout.setName(name);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Payment kept as a String; null for an empty slot.
	 */
	public String getCashdraweroutPayment() {
		if (cashdrawerout != null) {
			return cashdrawerout.getPayment();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashdraweroutPayment(String payment) {
		if (cashdrawerout != null) {
			cashdrawerout.setPayment(payment);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashdraweroutRemarks() {
		if (cashdrawerout != null) {
			return cashdrawerout.getRemarks();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdraweroutRemarks(String remarks) {
		if (cashdrawerout != null) {
			cashdrawerout.setRemarks(remarks);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashdraweroutInoutdescriptions() {
		if (cashdrawerout != null) {
			return cashdrawerout.getInoutdescriptions();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashdraweroutInoutdescriptions(String inoutdescriptions) {
		if (cashdrawerout != null) {
			cashdrawerout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashdraweroutInoutreasons() {
		if (cashdrawerout != null) {
			return cashdrawerout.getInoutreasons();
		}
		return null;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdraweroutInoutreasons(String inoutreasons) {
		if (cashdrawerout != null) {
			cashdrawerout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Null for an empty slot.
	 */
	public String getCashdraweroutBorderonumber() {
		if (cashdrawerout != null) {
			return cashdrawerout.getBorderonumber();
		}
		return null;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashdraweroutBorderonumber(String borderonumber) {
		if (cashdrawerout != null) {
			cashdrawerout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * false for an empty slot.
	 */
	public boolean getCashdraweroutIsdep() {
		if (cashdrawerout != null) {
			return cashdrawerout.getIsdep();
		}
		return Boolean.FALSE;
	}

	/**
	 * Direct write, or a debug log when empty.
	 */
	public void setCashdraweroutIsdep(boolean isdep) {
		if (cashdrawerout != null) {
			cashdrawerout.setIsdep(isdep);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * 0 for an empty slot.
	 */
	public int getCashdraweroutOrdering() {
		if (cashdrawerout != null) {
			return cashdrawerout.getOrdering();
		}
		return 0;
	}

	/**
	 * Direct write, no event.
	 */
	public void setCashdraweroutOrdering(int ordering) {
		if (cashdrawerout != null) {
			cashdrawerout.setOrdering(ordering);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	/**
	 * Boxed amount; 0.0 for an empty slot.
	 */
	public Double getCashdraweroutAmount() {
		if (cashdrawerout != null) {
			return cashdrawerout.getAmount();
		}
		return 0.0;
	}

	/**
	 * Stores the boxed value as given.
	 */
	public void setCashdraweroutAmount(Double amount) {
		if (cashdrawerout != null) {
			cashdrawerout.setAmount(amount);
		} else {
			log.debug("cashdraweroutService is null!");
		}
	}

	public void setCashdraweroutMethod(IDto method) {
		// Unguarded; takes a CashPaymentMethodDto.
		cashdrawerout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdraweroutReasons(IDto reasons) {
		// Unguarded; takes a ReasonSelectionDto.
		cashdrawerout.setReasons((ReasonSelectionDto) reasons);
	}

	public void setCashdraweroutClose(IDto close) {
		// Unguarded; takes a CashDrawerCurrencyDto.
		cashdrawerout.setClose((CashDrawerCurrencyDto) close);
	}

	public void setCashdrawerout(IDto cashdrawerout) {
		// a changed selection triggers the state machine
		if ((statemachine != null) && (this.cashdrawerout != null || cashdrawerout != null)
				&& (this.cashdrawerout == null || !this.cashdrawerout.equals((CashDrawerSumInOutDto) cashdrawerout))) {
			// Sent only with a state machine attached, not both null, and the held value null or
			// unequal; runs before the field changes, so handlers see the previous in/out sum.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOutSelection"));
		}
		// Logs old and new value before the swap.
		log.debug("firePropertyChange(\"cashdrawerout\",{},{}", this.cashdrawerout, (CashDrawerSumInOutDto) cashdrawerout);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashdrawerout", this.cashdrawerout, this.cashdrawerout = (CashDrawerSumInOutDto) cashdrawerout);
	}

	public void updateCashdrawerout(IDto cashdrawerout) {
		((IDTOService) dtoServices.get("cashdrawerout")).update((CashDrawerSumInOutDto) cashdrawerout);
		// Update then reload through the cashdrawerout service.
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawerout")).reload((CashDrawerSumInOutDto) cashdrawerout);
		// An unequal reloaded value also sends onOutSelection.
		setCashdrawerout(dto);
	}

	public void reloadCashdrawerout(IDto cashdrawerout) {
		// Reload only, nothing is saved first.
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawerout")).reload((CashDrawerSumInOutDto) cashdrawerout);
		// Goes through the setter, so the trigger rule applies.
		setCashdrawerout(dto);
	}

	public void deleteCashdrawerout(IDto cashdrawerout) {
		((IDTOService) dtoServices.get("cashdrawerout")).delete((CashDrawerSumInOutDto) cashdrawerout);
	}

	/**
	 * Returns the in/out currency slot; null until set.
	 */
	public IDto getCashdrawerinoutcurrency() {
		return cashdrawerinoutcurrency;
	}

	/**
	 * No null guard: throws NullPointerException on an empty slot.
	 */
	public String getCashdrawerinoutcurrencyId() {
		return cashdrawerinoutcurrency.getId();
	}

	/**
	 * Unguarded; takes a CurrencyDto.
	 */
	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Adds a coin row after a cast; the slot must be filled.
	 */
	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	/**
	 * Delegates removal of a coin row.
	 */
	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	/**
	 * Adds a bill row after a cast.
	 */
	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	/**
	 * Delegates removal of a bill row.
	 */
	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	/**
	 * Adds a sum row after a cast.
	 */
	public void addToCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Delegates removal of a sum row.
	 */
	public void removeFromCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Logs and swaps; no state machine event for this slot.
	 */
	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}", this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		// Old value captured before the assignment runs.
		pcs.firePropertyChange("cashdrawerinoutcurrency", this.cashdrawerinoutcurrency, this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}

	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		// Update then reload through the cashdrawerinoutcurrency service.
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		// Fires the property change with the reloaded entry.
		setCashdrawerinoutcurrency(dto);
	}

  /**
   * Reload only; the typed service cast lets reload return the DTO type directly.
   */
  public void reloadCashdrawerinoutcurrency(final IDto cashdrawerinoutcurrency) {
    CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices
        .get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
    // Replaces the slot and fires the property change.
    setCashdrawerinoutcurrency(dto);
  }

  /**
   * Deletes through the service; the slot keeps its value.
   */
  public void deleteCashdrawerinoutcurrency(final IDto cashdrawerinoutcurrency) {
    ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawerinoutcurrency"))
        .delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
  }

  /**
   * Returns the in/out coin slot; null until set.
   */
  public IDto getCashdrawerinoutcoin() {
    return (IDto) cashdrawerinoutcoin;
  }

  /**
   * No null guard: throws NullPointerException on an empty slot.
   */
  public String getCashdrawerinoutcoinId() {
    return cashdrawerinoutcoin.getId();
  }

  /**
   * Unguarded; takes a CashDrawerInOutCurrencyDto.
   */
  public void setCashdrawerinoutcoinDrawer(final IDto drawer) {
    cashdrawerinoutcoin.setDrawer((CashDrawerInOutCurrencyDto) drawer);
  }

  /**
   * Null for an empty slot.
   */
  public String getCashdrawerinoutcoinName() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getName();
    }
    return null;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawerinoutcoinName(final String name) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setName(name);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  /**
   * 0.0 for an empty slot.
   */
  public double getCashdrawerinoutcoinFactor() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getFactor();
    }
    return 0.0;
  }

  /**
   * Direct write, no event.
   */
  public void setCashdrawerinoutcoinFactor(final double factor) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setFactor(factor);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  /**
   * 0 for an empty slot.
   */
  public int getCashdrawerinoutcoinOrdering() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getOrdering();
    }
    return 0;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawerinoutcoinOrdering(final int ordering) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setOrdering(ordering);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  /**
   * Count as an int; 0 for an empty slot.
   */
  public int getCashdrawerinoutcoinAmount() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getAmount();
    }
    return 0;
  }

  /**
   * Direct write, no event.
   */
  public void setCashdrawerinoutcoinAmount(final int amount) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setAmount(amount);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  /**
   * Sends onIOCoin only with a state machine attached, not both null, and the held coin null or
   * unequal to the argument.
   */
  public void setCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    if (statemachine != null && (this.cashdrawerinoutcoin != null || cashdrawerinoutcoin != null)
        && (this.cashdrawerinoutcoin == null
            || !this.cashdrawerinoutcoin.equals((CashDrawerCoinInOutDto) cashdrawerinoutcoin))) {
      // Runs before the field changes, so handlers see the previous coin.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIOCoin"));
    }
    // Logs old and new coin before the swap.
    log.debug("firePropertyChange(\"cashdrawerinoutcoin\",{},{}", this.cashdrawerinoutcoin,
        (CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    // Old value captured before the assignment runs.
    pcs.firePropertyChange("cashdrawerinoutcoin", this.cashdrawerinoutcoin,
        this.cashdrawerinoutcoin = (CashDrawerCoinInOutDto) cashdrawerinoutcoin);
  }

  /**
   * Update then typed reload through the cashdrawerinoutcoin service.
   */
  public void updateCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .update((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .reload((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    // An unequal reloaded coin also sends onIOCoin.
    setCashdrawerinoutcoin(dto);
  }

  public void reloadCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    // Reload only, nothing is saved first.
    CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .reload((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    // Goes through the setter, so the trigger rule applies.
    setCashdrawerinoutcoin(dto);
  }

  /**
   * Deletes through the service; the slot keeps its value.
   */
  public void deleteCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .delete((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
  }

  /**
   * Returns the in/out bill slot; null until set.
   */
  public IDto getCashdrawerinoutbill() {
    return (IDto) cashdrawerinoutbill;
  }

  /**
   * No null guard: throws NullPointerException on an empty slot.
   */
  public String getCashdrawerinoutbillId() {
    return cashdrawerinoutbill.getId();
  }

  /**
   * Unguarded; takes a CashDrawerInOutCurrencyDto.
   */
  public void setCashdrawerinoutbillDrawer(final IDto drawer) {
    cashdrawerinoutbill.setDrawer((CashDrawerInOutCurrencyDto) drawer);
  }

  /**
   * Null for an empty slot.
   */
  public String getCashdrawerinoutbillName() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getName();
    }
    return null;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawerinoutbillName(final String name) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setName(name);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  /**
   * 0.0 for an empty slot.
   */
  public double getCashdrawerinoutbillFactor() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getFactor();
    }
    return 0.0;
  }

  /**
   * Direct write, no event.
   */
  public void setCashdrawerinoutbillFactor(final double factor) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setFactor(factor);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  /**
   * 0 for an empty slot.
   */
  public int getCashdrawerinoutbillOrdering() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getOrdering();
    }
    return 0;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setCashdrawerinoutbillOrdering(final int ordering) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setOrdering(ordering);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  /**
   * Count as an int; 0 for an empty slot.
   */
  public int getCashdrawerinoutbillAmount() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getAmount();
    }
    return 0;
  }

  /**
   * Direct write, no event.
   */
  public void setCashdrawerinoutbillAmount(final int amount) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setAmount(amount);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  /**
   * Sends onIOBill only with a state machine attached, not both null, and the held bill null or
   * unequal to the argument.
   */
  public void setCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    if (statemachine != null && (this.cashdrawerinoutbill != null || cashdrawerinoutbill != null)
        && (this.cashdrawerinoutbill == null
            || !this.cashdrawerinoutbill.equals((CashDrawerBillInOutDto) cashdrawerinoutbill))) {
      // Runs before the field changes, so handlers see the previous bill.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIOBill"));
    }
    // Logs old and new bill before the swap.
    log.debug("firePropertyChange(\"cashdrawerinoutbill\",{},{}", this.cashdrawerinoutbill,
        (CashDrawerBillInOutDto) cashdrawerinoutbill);
    // Old value captured before the assignment runs.
    pcs.firePropertyChange("cashdrawerinoutbill", this.cashdrawerinoutbill,
        this.cashdrawerinoutbill = (CashDrawerBillInOutDto) cashdrawerinoutbill);
  }

  /**
   * Update then typed reload through the cashdrawerinoutbill service.
   */
  public void updateCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .update((CashDrawerBillInOutDto) cashdrawerinoutbill);
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .reload((CashDrawerBillInOutDto) cashdrawerinoutbill);
    // An unequal reloaded bill also sends onIOBill.
    setCashdrawerinoutbill(dto);
  }

  public void reloadCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    // Reload only, nothing is saved first.
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .reload((CashDrawerBillInOutDto) cashdrawerinoutbill);
    // Goes through the setter, so the trigger rule applies.
    setCashdrawerinoutbill(dto);
  }

  /**
   * Deletes through the service; the slot keeps its value.
   */
  public void deleteCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .delete((CashDrawerBillInOutDto) cashdrawerinoutbill);
  }

  /**
   * Returns the safedrawertbl slot; null until set.
   */
  public IDto getSafedrawertbl() {
    return (IDto) safedrawertbl;
  }

  /**
   * No null guard: throws NullPointerException on an empty slot.
   */
  public String getSafedrawertblId() {
    return safedrawertbl.getId();
  }

  /**
   * Null for an empty slot.
   */
  public String getSafedrawertblDrawerNumber() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerNumber();
    }
    return null;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setSafedrawertblDrawerNumber(final String drawerNumber) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerNumber(drawerNumber);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * Null for an empty slot.
   */
  public String getSafedrawertblDrawerDescription() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerDescription();
    }
    return null;
  }

  /**
   * Direct write, no event.
   */
  public void setSafedrawertblDrawerDescription(final String drawerDescription) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerDescription(drawerDescription);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * Null for an empty slot.
   */
  public String getSafedrawertblBarcode() {
    if (safedrawertbl != null) {
      return safedrawertbl.getBarcode();
    }
    return null;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setSafedrawertblBarcode(final String barcode) {
    if (safedrawertbl != null) {
      safedrawertbl.setBarcode(barcode);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * Unguarded; takes an MstoreDto and needs a filled slot.
   */
  public void setSafedrawertblStore(final IDto store) {
    safedrawertbl.setStore((MstoreDto) store);
  }

  /**
   * Unguarded; takes a CashierDto.
   */
  public void setSafedrawertblCasheer(final IDto casheer) {
    safedrawertbl.setCasheer((CashierDto) casheer);
  }

  /**
   * Null for an empty slot.
   */
  public String getSafedrawertblCurrentRegister() {
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentRegister();
    }
    return null;
  }

  /**
   * Direct write, no event.
   */
  public void setSafedrawertblCurrentRegister(final String currentRegister) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentRegister(currentRegister);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * Business day without conversion; null for an empty slot.
   */
  public Date getSafedrawertblCurrentBusinessDay() {
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentBusinessDay();
    }
    return null;
  }

  /**
   * Stores the Date as given.
   */
  public void setSafedrawertblCurrentBusinessDay(final Date currentBusinessDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * false for an empty slot.
   */
  public boolean getSafedrawertblSafe() {
    if (safedrawertbl != null) {
      return safedrawertbl.getSafe();
    }
    return Boolean.FALSE;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setSafedrawertblSafe(final boolean safe) {
    if (safedrawertbl != null) {
      safedrawertbl.setSafe(safe);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * false for an empty slot.
   */
  public boolean getSafedrawertblUnrelatable() {
    if (safedrawertbl != null) {
      return safedrawertbl.getUnrelatable();
    }
    return Boolean.FALSE;
  }

  /**
   * Direct write, no event.
   */
  public void setSafedrawertblUnrelatable(final boolean unrelatable) {
    if (safedrawertbl != null) {
      safedrawertbl.setUnrelatable(unrelatable);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * false for an empty slot.
   */
  public boolean getSafedrawertblAutoAdaptionDay() {
    if (safedrawertbl != null) {
      return safedrawertbl.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setSafedrawertblAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * false for an empty slot.
   */
  public boolean getSafedrawertblDeviationInClose() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDeviationInClose();
    }
    return Boolean.FALSE;
  }

  /**
   * Direct write, no event.
   */
  public void setSafedrawertblDeviationInClose(final boolean deviationInClose) {
    if (safedrawertbl != null) {
      safedrawertbl.setDeviationInClose(deviationInClose);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * Adds a day after a cast; the slot must be filled.
   */
  public void addToSafedrawertblDays(final IDto days) {
    safedrawertbl.addToDays((CashDrawerDayDto) days);
  }

  /**
   * Delegates removal of a day.
   */
  public void removeFromSafedrawertblDays(final IDto days) {
    safedrawertbl.removeFromDays((CashDrawerDayDto) days);
  }

  /**
   * Adds a register link after a cast.
   */
  public void addToSafedrawertblRegisters(final IDto registers) {
    safedrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
  }

  /**
   * Delegates removal of a register link.
   */
  public void removeFromSafedrawertblRegisters(final IDto registers) {
    safedrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
  }

  /**
   * Adds an owner after a cast to CashierDto.
   */
  public void addToSafedrawertblOwners(final IDto owners) {
    safedrawertbl.addToOwners((CashierDto) owners);
  }

  /**
   * Delegates removal of an owner.
   */
  public void removeFromSafedrawertblOwners(final IDto owners) {
    safedrawertbl.removeFromOwners((CashierDto) owners);
  }

  /**
   * Null for an empty slot.
   */
  public String getSafedrawertblDkname() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDkname();
    }
    return null;
  }

  /**
   * Direct write, or a debug log when empty.
   */
  public void setSafedrawertblDkname(final String dkname) {
    if (safedrawertbl != null) {
      safedrawertbl.setDkname(dkname);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * Same change test as the other selection setters: state machine attached, not both null, held
   * drawer null or unequal to the argument.
   */
  public void setSafedrawertbl(final IDto safedrawertbl) {
    if (statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)
        && (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))) {
      // Sends onStoreSelection, so the state machine cannot tell this change from a storetbl
      // change by event name alone; it runs before the field changes.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStoreSelection"));
    }
    // Logs old and new drawer before the swap.
    log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
    // Old value captured before the assignment runs.
    pcs.firePropertyChange("safedrawertbl", this.safedrawertbl,
        this.safedrawertbl = (CashDrawerDto) safedrawertbl);
  }

  public void updateSafedrawertbl(final IDto safedrawertbl) {
    ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .update((CashDrawerDto) safedrawertbl);
    // Typed reload after the update, through the safedrawertbl service.
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
    // An unequal reloaded drawer also sends onStoreSelection.
    setSafedrawertbl(dto);
  }

  public void reloadSafedrawertbl(final IDto safedrawertbl) {
    // Reload only, nothing is saved first.
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
    // Goes through the setter, so the trigger rule applies.
    setSafedrawertbl(dto);
  }

  /**
   * Deletes through the service; the slot keeps its value.
   */
  public void deleteSafedrawertbl(final IDto safedrawertbl) {
    ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .delete((CashDrawerDto) safedrawertbl);
  }

  /**
   * Fills dtoList with class-name-to-slot-name pairs; calling it again puts the same pairs, so the
   * map ends in the same state.
   */
  public void init(final String host, final int port) {
    // HashMap.put replaces an existing value, so of the four CashDrawerDto puts only the last,
    // safedrawertbl, stays in the map.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawertbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
    // Followed by a second CashRegisterDto put, so this key ends mapped to cashregischk.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregischk");
    // Types with a single slot, like this one, keep their only slot name.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerday");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclose");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "cashdrawercoin");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "cashdrawerbill");
    // Replaced two lines later, so CashDrawerSumDto ends mapped to cashdrawersumwrt.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersum");
    // Replaced again by the safedrawertbl put at the end.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersumwrt");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "cashpaymentmethod");
    // Replaced by the later CashSlipDto put, so this key ends mapped to cashslippayd.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencytbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.McurrencyDto", "currencyrate");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashiertbl");
    // Replaced on the next line, so CashPaymentDto ends mapped to cashpayment.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpay");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto", "paytermdat");
    // Three MstoreDto puts follow one another; the last one leaves the key mapped to stores.
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "storetbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
    dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
    // The remaining puts each use a distinct class name and so keep their slot names.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerZreportDto", "rep");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCreportDto", "crep");
    dtoList.put("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "curcol");
    dtoList.put("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto", "curcols");
    dtoList.put("net.pelnono.app.pos.common.dtos.ReasonSelectionDto", "reasonselectbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawerout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawerinoutcurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawerinoutcoin");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerinoutbill");
    // The last CashDrawerDto put; after init a lookup of that class name yields safedrawertbl.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
  }
}
