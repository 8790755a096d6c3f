/*
 * Holds the data that a drawer-related state machine reads and writes, one current DTO per named
 * slot, plus a filter on the drawers' safe property. Each slot has a change setter that swaps the
 * held object and fires a property change named after the slot. Flat getters and setters read or
 * write single attributes of the held object in memory, falling back to null, false or zero, or to
 * a debug line, when the slot is empty. Relation helpers add, remove or set linked DTOs without
 * any null guard. Update, reload and delete go through the DTO service registered under the slot's
 * name, and update and reload hand the reloaded object back to the change setter. The cashiertbl
 * and safedrawertbl setters also send an onSelection trigger to the attached state machine when
 * their value changes, and init fills the map from DTO class names to slot names.
 */
package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;

@SuppressWarnings("all")
public class DrawerDataControl extends AbstractDataProvider {
	
	/**
	 * Logger under a fixed category name rather than the class object. The change setters log old
	 * and new values here at debug level before firing, and the flat setters log here when their
	 * slot is empty.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
	
	/**
	 * Maps a fully qualified DTO class name to a slot name of this control. init fills it, and
	 * several slots share one DTO class. A put under an existing key replaces the earlier value,
	 * so each class name ends up mapped to the slot that was put last.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	/**
	 * Returns the field itself, so callers see what init put there, and any change they make lands
	 * in this control's own map.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	// Model API
		private CashDrawerDto drawer;
		/**
		 * Slot for the current cashier. setCashier replaces it and fires 'cashier', and the
		 * getCashier* accessors read through it, falling back to null, false or 0 while it is
		 * null.
		 */
		private CashierDto cashier;
		private CashRegisterDto register;
		/**
		 * Each field from here to safedrawertbl is one more slot of the same shape. Its change
		 * setter replaces it and fires a property change under the field's name, and flat
		 * accessors further down read or write it one attribute at a time.
		 */
		@SuppressWarnings("unused")
		private CashDrawerDto cashdrawer;
		@SuppressWarnings("unused")
		private CashDrawerDayDto cashdrawerday;
		@SuppressWarnings("unused")
		private CashierDto cashiertbl;
		@SuppressWarnings("unused")
		private CashDrawerDto cashdrawertbl;
		@SuppressWarnings("unused")
		private CashRegisterDrawersDto cashregisterdrawers;
		@SuppressWarnings("unused")
		private CashSlipDto cashslipchk;
		@SuppressWarnings("unused")
		private CashPaymentDto cashpay;
		@SuppressWarnings("unused")
		private CashRegisterDto cashregister;
		@SuppressWarnings("unused")
		private CashSlipDto cashslippayd;
		@SuppressWarnings("unused")
		private CashPaymentMethodDto cashpaymentmethod;
		@SuppressWarnings("unused")
		private CashDrawerDto cashdrawerchk;
		@SuppressWarnings("unused")
		private MstoreDto mystore;
		@SuppressWarnings("unused")
		private CashDrawerDto safedrawertbl;

		/**
		 * Like filter whose property id is the Integer 0 and whose pattern is the lone wildcard %.
		 * setSafefilter compares its computed filter with this exact object and publishes null
		 * instead when they are the same object.
		 */
		private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
		// a filter value that no record is expected to match
		private String alwaysFalseFilterProperty = "";
		private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
		/**
		 * Built from the two fields above at construction time. Field initializers run in textual
		 * order, so those fields must stay declared before this one, or the Like would receive
		 * nulls.
		 */
		private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

		/**
		 * The filter on the safe property that is currently offered to listeners, or null when
		 * none applies. Only setSafefilter assigns it, and each assignment fires a 'safefilter'
		 * change.
		 */
		private Container.Filter safefilter;
		
		public Container.Filter getSafefilter() {
			// Returns the filter last published by setSafefilter. It is null before the first call
			// and after filtering is switched off.
			return safefilter;
		}
	
		/**
		 * Builds a new Compare.Equal on property "safe" with value true on every call, so the
		 * result is never the same object as either constant filter above.
		 */
		private Container.Filter setSafefilterCompare1() {
			return new Compare.Equal("safe",true);
		}
	
	/**
	 * Recomputes and publishes the safe filter. With create true, the computed filter is compared
	 * by identity with the two constants: the always-false one is replaced by a new Like, the
	 * always-true one by null, and any other filter is stored as it is. With create false the
	 * filter becomes null. A null create throws NullPointerException when it is unboxed at the if.
	 */
	public void setSafefilter(Boolean create) {
		// Computed once before branching, so the same instance is both compared and stored.
		Container.Filter newValue = setSafefilterCompare1();
		if (create) {
			// Identity check. Only the ALWAYS_FALSE_FILTER object itself takes this branch, and
			// the filter stored is then a new Like with the same property and value, not the
			// shared constant.
			if (newValue == ALWAYS_FALSE_FILTER) {
				log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))" );
				// The third argument assigns the field after the second has already read it. Java
				// evaluates arguments left to right, so listeners receive the true old value and
				// the new one in a single call.
				pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = new Like(alwaysFalseFilterProperty,alwaysFalseFilterValue));
			} else if (newValue != ALWAYS_TRUE_FILTER) {
				  log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,newValue );
				  pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = newValue);
			} else {
				// An always-true filter is published as null, so listeners get "no filter" rather
				// than a filter that matches every row.
				log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,null );
			    pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
			}
		} else {
			// create false clears the filter to null whatever it held before, and firing lets
			// listeners drop their filtering.
			log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,null );
		    pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}
	

	/**
	 * Boxed flag that stays null until setSafefilterEnabled is first called. getSafefilterEnabled
	 * returns it unchanged, including null.
	 */
	private Boolean safefilterEnabled;
	
	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		  // Logged and fired before the filter is recomputed, so listeners to 'safefilterEnabled'
		  // still see the old safefilter while they run.
		  log.debug("firePropertyChange(\"safefilterEnabled\",{},{}",this.safefilterEnabled,safefilterEnabled);
		  pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		  // Passes the same Boolean on: true publishes the safe=true filter and false publishes
		  // null. A null argument fires the enabled change first and then throws
		  // NullPointerException inside setSafefilter.
		  setSafefilter(safefilterEnabled);
	}

	public IDto getDrawer() {
		// Returns the held CashDrawerDto typed as IDto, or null before setDrawer. Callers cast it
		// back to reach the DTO's own accessors.
		return this.drawer;
	}
	/**
	 * Getter for drawer.id
	 */
	public String getDrawerId() {
		// There is no null check here, unlike the other drawer getters. With no drawer held this
		// throws NullPointerException, so callers must fill the slot first.
		return this.drawer.getId();
	}
	/**
	 * Getter for drawer.drawerNumber
	 */
	public String getDrawerDrawerNumber() {
		// Null guard used by the flat getters: an empty slot yields null here rather than an
		// exception.
		if (drawer != null) {
			return this.drawer.getDrawerNumber();
		} else {
			return null;
		}
	}
	/**
	 * Setter for drawer.drawerNumber
	 */
	public void setDrawerDrawerNumber(String drawerNumber) {
		// Writes into the held DTO in memory only. No property change fires and nothing is saved
		// until updateDrawer passes the DTO to its service.
		if (this.drawer != null) {
			this.drawer.setDrawerNumber(drawerNumber);
		} else {
			// With no drawer held, the value is dropped and only this debug line records it. The
			// caller gets no error.
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.drawerDescription
	 */
	public String getDrawerDrawerDescription() {
		// Returns null both when no drawer is held and when the held drawer has no description, so
		// callers cannot tell the two cases apart.
		if (drawer != null) {
			return this.drawer.getDrawerDescription();
		} else {
			return null;
		}
	}
	/**
	 * Setter for drawer.drawerDescription
	 */
	public void setDrawerDrawerDescription(String drawerDescription) {
		// Same in-memory write as setDrawerDrawerNumber. Listeners are not told about the
		// attribute change.
		if (this.drawer != null) {
			this.drawer.setDrawerDescription(drawerDescription);
		} else {
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.barcode
	 */
	public String getDrawerBarcode() {
		// Reads the barcode straight from the held drawer, or returns null when the slot is empty.
		if (drawer != null) {
			return this.drawer.getBarcode();
		} else {
			return null;
		}
	}
	/**
	 * Setter for drawer.barcode
	 */
	public void setDrawerBarcode(String barcode) {
		// Stores the barcode on the held drawer only. With an empty slot the value is dropped
		// after a debug line.
		if (this.drawer != null) {
			this.drawer.setBarcode(barcode);
		} else {
			log.debug("drawerService is null!");
		}
	}


	public void setDrawerStore(IDto store) {
		// No null guard. With no drawer held this throws NullPointerException, and an argument
		// that is not an MstoreDto throws ClassCastException before the DTO is touched.
		this.drawer.setStore((MstoreDto) store);
	
	}
	public void setDrawerCasheer(IDto casheer) {
		// Casts to CashierDto before delegating. A wrong type throws ClassCastException, and an
		// empty drawer slot throws NullPointerException.
		this.drawer.setCasheer((CashierDto) casheer);
	
	}
	/**
	 * Getter for drawer.currentRegister
	 */
	public String getDrawerCurrentRegister() {
		// The drawer's current register as a String, not as a register DTO. Returns null when no
		// drawer is held.
		if (drawer != null) {
			return this.drawer.getCurrentRegister();
		} else {
			return null;
		}
	}
	/**
	 * Setter for drawer.currentRegister
	 */
	public void setDrawerCurrentRegister(String currentRegister) {
		// In-memory write to the drawer's currentRegister. Call updateDrawer to save it.
		if (this.drawer != null) {
			this.drawer.setCurrentRegister(currentRegister);
		} else {
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.currentBusinessDay
	 */
	public Date getDrawerCurrentBusinessDay() {
		// Returns null both for an empty slot and for a drawer with no business day set.
		if (drawer != null) {
			return this.drawer.getCurrentBusinessDay();
		} else {
			return null;
		}
	}
	/**
	 * Setter for drawer.currentBusinessDay
	 */
	public void setDrawerCurrentBusinessDay(Date currentBusinessDay) {
		// Hands the caller's Date straight to the held drawer, and a null argument passes through
		// to the DTO unchanged.
		if (this.drawer != null) {
			this.drawer.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.safe
	 */
	public boolean getDrawerSafe() {
		// The method returns boolean, so Boolean.FALSE is unboxed. An empty slot therefore reads
		// as false, the same as a drawer whose safe flag is off.
		if (drawer != null) {
			return this.drawer.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for drawer.safe
	 */
	public void setDrawerSafe(boolean safe) {
		// Takes a primitive, so null cannot be passed. The value lands on the held drawer, or is
		// dropped with a debug line.
		if (this.drawer != null) {
			this.drawer.setSafe(safe);
		} else {
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.unrelatable
	 */
	public boolean getDrawerUnrelatable() {
		// Returns false for an empty slot, which callers cannot tell apart from a drawer with
		// unrelatable off.
		if (drawer != null) {
			return this.drawer.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for drawer.unrelatable
	 */
	public void setDrawerUnrelatable(boolean unrelatable) {
		// Same in-memory write pattern as the other flat setters: no event, no save, and a debug
		// line when the slot is empty.
		if (this.drawer != null) {
			this.drawer.setUnrelatable(unrelatable);
		} else {
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.autoAdaptionDay
	 */
	public boolean getDrawerAutoAdaptionDay() {
		// Reads autoAdaptionDay from the held drawer, or returns false when none is held.
		if (drawer != null) {
			return this.drawer.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for drawer.autoAdaptionDay
	 */
	public void setDrawerAutoAdaptionDay(boolean autoAdaptionDay) {
		// Writes autoAdaptionDay on the held drawer only. Saving needs updateDrawer.
		if (this.drawer != null) {
			this.drawer.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.deviationInClose
	 */
	public boolean getDrawerDeviationInClose() {
		// Reads deviationInClose, or returns false when no drawer is held.
		if (drawer != null) {
			return this.drawer.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for drawer.deviationInClose
	 */
	public void setDrawerDeviationInClose(boolean deviationInClose) {
		// Writes deviationInClose on the held drawer. The value is dropped with a debug line when
		// the slot is empty.
		if (this.drawer != null) {
			this.drawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("drawerService is null!");
		}
	}

	public void addToDrawerDays(IDto days) {
		// Casts to CashDrawerDayDto and delegates to the drawer's addToDays, which decides how
		// duplicates or back references are handled. Throws NullPointerException when no drawer is
		// held.
		this.drawer.addToDays((CashDrawerDayDto) days);
	
	}

	public void removeFromDrawerDays(IDto days) {
		// Mirror of addToDrawerDays, removing the day from the held drawer, with the same cast and
		// null rules.
		this.drawer.removeFromDays((CashDrawerDayDto) days);
	
	}

	public void addToDrawerRegisters(IDto registers) {
		// Links a register-drawer record, typed CashRegisterDrawersDto rather than
		// CashRegisterDto, to the held drawer.
		this.drawer.addToRegisters((CashRegisterDrawersDto) registers);
	
	}

	public void removeFromDrawerRegisters(IDto registers) {
		// Removes a register-drawer record from the held drawer. An argument that is not a
		// CashRegisterDrawersDto throws ClassCastException.
		this.drawer.removeFromRegisters((CashRegisterDrawersDto) registers);
	
	}

	public void addToDrawerOwners(IDto owners) {
		// Adds a cashier to the held drawer's owners. The argument must be a CashierDto.
		this.drawer.addToOwners((CashierDto) owners);
	
	}

	public void removeFromDrawerOwners(IDto owners) {
		// Removes an owner, with the same cast and empty-slot rules as addToDrawerOwners.
		this.drawer.removeFromOwners((CashierDto) owners);
	
	}
	/**
	 * Getter for drawer.dkname
	 */
	public String getDrawerDkname() {
		// Reads dkname from the held drawer, or returns null when none is held.
		if (drawer != null) {
			return this.drawer.getDkname();
		} else {
			return null;
		}
	}
	/**
	 * Setter for drawer.dkname
	 */
	public void setDrawerDkname(String dkname) {
		// Writes dkname on the held drawer only. No change event fires.
		if (this.drawer != null) {
			this.drawer.setDkname(dkname);
		} else {
			log.debug("drawerService is null!");
		}
	}
	
	public void setDrawer(IDto drawer) {
		  // The cast in the log arguments runs first. A wrong type therefore throws
		  // ClassCastException here, before anything is logged or assigned, and the slot keeps its
		  // old value.
		  log.debug("firePropertyChange(\"drawer\",{},{}",this.drawer,(CashDrawerDto) drawer);
		  // Replaces the slot and fires 'drawer' with old and new values, and null clears the
		  // slot. Listeners learn of changes only through this call, never through the attribute
		  // setters above.
		  pcs.firePropertyChange("drawer", this.drawer, this.drawer = (CashDrawerDto) drawer);
	}
	
	/**
	 * Calls the service registered under "drawer" in order: update, then reload, then setDrawer.
	 * Listeners receive whatever reload returns, and the argument object itself is not kept in the
	 * slot.
	 */
	public void updateDrawer(IDto drawer) {
		((IDTOService) dtoServices.get("drawer")).update((CashDrawerDto) drawer);
		// Reload runs after update so that the slot holds the state the service returns after
		// saving. Without it, listeners would keep the caller's instance.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("drawer")).reload((CashDrawerDto) drawer);
	  	setDrawer(dto);
	}	
	
	public void reloadDrawer(IDto drawer) {
		// Fetches fresh state for the given drawer from the "drawer" service without saving
		// anything, then publishes it through setDrawer.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("drawer")).reload((CashDrawerDto) drawer);
	  	setDrawer(dto);
	}	
	
	/**
	 * Deletes through the "drawer" service but leaves the slot alone. If the deleted drawer is
	 * also the held one, it stays in this.drawer until setDrawer is called.
	 */
	public void deleteDrawer(IDto drawer) {
		((IDTOService) dtoServices.get("drawer")).delete((CashDrawerDto) drawer);
	}
		
	public IDto getCashier() {
		// Returns the held CashierDto as IDto, or null before setCashier.
		return this.cashier;
	}
	/**
	 * Getter for cashier.id
	 */
	public String getCashierId() {
		// No null guard here: with no cashier held this throws NullPointerException.
		return this.cashier.getId();
	}
	/**
	 * Getter for cashier.name
	 */
	public String getCashierName() {
		// The held cashier's name, or null when the slot is empty.
		if (cashier != null) {
			return this.cashier.getName();
		} else {
			return null;
		}
	}
	/**
	 * Setter for cashier.name
	 */
	public void setCashierName(String name) {
		// In-memory write. No 'cashier' change fires, and updateCashier must be called to save.
		if (this.cashier != null) {
			this.cashier.setName(name);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.firstName
	 */
	public String getCashierFirstName() {
		// First name of the held cashier, or null for an empty slot.
		if (cashier != null) {
			return this.cashier.getFirstName();
		} else {
			return null;
		}
	}
	/**
	 * Setter for cashier.firstName
	 */
	public void setCashierFirstName(String firstName) {
		// Stores the first name on the held cashier, or drops it with a debug line.
		if (this.cashier != null) {
			this.cashier.setFirstName(firstName);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.lastName
	 */
	public String getCashierLastName() {
		// Last name of the held cashier, or null for an empty slot.
		if (cashier != null) {
			return this.cashier.getLastName();
		} else {
			return null;
		}
	}
	/**
	 * Setter for cashier.lastName
	 */
	public void setCashierLastName(String lastName) {
		if (this.cashier != null) {
			this.cashier.setLastName(lastName);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.password
	 */
	public String getCashierPassword() {
		// Returns the password value held on the DTO unchanged. This accessor neither hashes nor
		// masks it.
		if (cashier != null) {
			return this.cashier.getPassword();
		} else {
			return null;
		}
	}
	/**
	 * Setter for cashier.password
	 */
	public void setCashierPassword(String password) {
		// Writes the given value straight into the DTO's password field. Any transformation has to
		// happen before this call.
		if (this.cashier != null) {
			this.cashier.setPassword(password);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.return_authorized
	 */
	public boolean getCashierReturn_authorized() {
		// The boolean flag getters of the cashier return unboxed Boolean.FALSE for an empty slot,
		// so a missing cashier reads the same as one without the right.
		if (cashier != null) {
			return this.cashier.getReturn_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.return_authorized
	 */
	public void setCashierReturn_authorized(boolean return_authorized) {
		// Sets the flag on the held cashier only. Readers of this DTO see the change at once, but
		// nothing is saved until updateCashier.
		if (this.cashier != null) {
			this.cashier.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.negate_authorized
	 */
	public boolean getCashierNegate_authorized() {
		// Negate flag of the held cashier, or false without one.
		if (cashier != null) {
			return this.cashier.getNegate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.negate_authorized
	 */
	public void setCashierNegate_authorized(boolean negate_authorized) {
		if (this.cashier != null) {
			this.cashier.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.revert_authorized
	 */
	public boolean getCashierRevert_authorized() {
		// Revert flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getRevert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.revert_authorized
	 */
	public void setCashierRevert_authorized(boolean revert_authorized) {
		if (this.cashier != null) {
			this.cashier.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.drawer_authorized
	 */
	public boolean getCashierDrawer_authorized() {
		// drawer_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getDrawer_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.drawer_authorized
	 */
	public void setCashierDrawer_authorized(boolean drawer_authorized) {
		if (this.cashier != null) {
			this.cashier.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.pricing_authorized
	 */
	public boolean getCashierPricing_authorized() {
		// pricing_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getPricing_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.pricing_authorized
	 */
	public void setCashierPricing_authorized(boolean pricing_authorized) {
		if (this.cashier != null) {
			this.cashier.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.price_authorized
	 */
	public boolean getCashierPrice_authorized() {
		// price_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getPrice_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.price_authorized
	 */
	public void setCashierPrice_authorized(boolean price_authorized) {
		if (this.cashier != null) {
			this.cashier.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.pricelim_authorized
	 */
	public double getCashierPricelim_authorized() {
		// Returns a double, not a flag, and returns 0 with no cashier held. A held cashier whose
		// limit is 0 reads the same.
		if (cashier != null) {
			return this.cashier.getPricelim_authorized();
		} else {
			return 0;
		}
	}
	/**
	 * Setter for cashier.pricelim_authorized
	 */
	public void setCashierPricelim_authorized(double pricelim_authorized) {
		// Primitive double, so null cannot be stored this way. The value is dropped with a debug
		// line when the slot is empty.
		if (this.cashier != null) {
			this.cashier.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.rebate_authorized
	 */
	public boolean getCashierRebate_authorized() {
		// rebate_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getRebate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.rebate_authorized
	 */
	public void setCashierRebate_authorized(boolean rebate_authorized) {
		if (this.cashier != null) {
			this.cashier.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.authorizing_authorized
	 */
	public boolean getCashierAuthorizing_authorized() {
		// authorizing_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getAuthorizing_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.authorizing_authorized
	 */
	public void setCashierAuthorizing_authorized(boolean authorizing_authorized) {
		if (this.cashier != null) {
			this.cashier.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.x_total_authorized
	 */
	public boolean getCashierX_total_authorized() {
		// x_total_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getX_total_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.x_total_authorized
	 */
	public void setCashierX_total_authorized(boolean x_total_authorized) {
		if (this.cashier != null) {
			this.cashier.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.x_single_authorized
	 */
	public boolean getCashierX_single_authorized() {
		// x_single_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getX_single_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.x_single_authorized
	 */
	public void setCashierX_single_authorized(boolean x_single_authorized) {
		if (this.cashier != null) {
			this.cashier.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.multiclose_authorized
	 */
	public boolean getCashierMulticlose_authorized() {
		// multiclose_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getMulticlose_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.multiclose_authorized
	 */
	public void setCashierMulticlose_authorized(boolean multiclose_authorized) {
		if (this.cashier != null) {
			this.cashier.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.deposit_authorized
	 */
	public boolean getCashierDeposit_authorized() {
		// deposit_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getDeposit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.deposit_authorized
	 */
	public void setCashierDeposit_authorized(boolean deposit_authorized) {
		if (this.cashier != null) {
			this.cashier.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.withdrawal_authorized
	 */
	public boolean getCashierWithdrawal_authorized() {
		// withdrawal_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getWithdrawal_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.withdrawal_authorized
	 */
	public void setCashierWithdrawal_authorized(boolean withdrawal_authorized) {
		if (this.cashier != null) {
			this.cashier.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.claims_authorized
	 */
	public boolean getCashierClaims_authorized() {
		// claims_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getClaims_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.claims_authorized
	 */
	public void setCashierClaims_authorized(boolean claims_authorized) {
		if (this.cashier != null) {
			this.cashier.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.refund_authorized
	 */
	public boolean getCashierRefund_authorized() {
		// refund_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getRefund_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.refund_authorized
	 */
	public void setCashierRefund_authorized(boolean refund_authorized) {
		if (this.cashier != null) {
			this.cashier.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.invert_authorized
	 */
	public boolean getCashierInvert_authorized() {
		// invert_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getInvert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.invert_authorized
	 */
	public void setCashierInvert_authorized(boolean invert_authorized) {
		if (this.cashier != null) {
			this.cashier.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.closeAtPos
	 */
	public boolean getCashierCloseAtPos() {
		// closeAtPos follows the same pattern as the authorization flags and is false for an empty
		// slot.
		if (cashier != null) {
			return this.cashier.getCloseAtPos();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.closeAtPos
	 */
	public void setCashierCloseAtPos(boolean closeAtPos) {
		if (this.cashier != null) {
			this.cashier.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.method_authorized
	 */
	public double getCashierMethod_authorized() {
		// Returns a double like pricelim_authorized, not a boolean like its neighbours, and 0 when
		// no cashier is held.
		if (cashier != null) {
			return this.cashier.getMethod_authorized();
		} else {
			return 0;
		}
	}
	/**
	 * Setter for cashier.method_authorized
	 */
	public void setCashierMethod_authorized(double method_authorized) {
		// Writes the double value on the held cashier, or logs and drops it.
		if (this.cashier != null) {
			this.cashier.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.credit_authorized
	 */
	public boolean getCashierCredit_authorized() {
		// credit_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getCredit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.credit_authorized
	 */
	public void setCashierCredit_authorized(boolean credit_authorized) {
		if (this.cashier != null) {
			this.cashier.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.undeposit_authorized
	 */
	public boolean getCashierUndeposit_authorized() {
		// undeposit_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getUndeposit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.undeposit_authorized
	 */
	public void setCashierUndeposit_authorized(boolean undeposit_authorized) {
		if (this.cashier != null) {
			this.cashier.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.cancel_authorized
	 */
	public boolean getCashierCancel_authorized() {
		// cancel_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getCancel_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.cancel_authorized
	 */
	public void setCashierCancel_authorized(boolean cancel_authorized) {
		if (this.cashier != null) {
			this.cashier.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.resume_authorized
	 */
	public boolean getCashierResume_authorized() {
		// resume_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getResume_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.resume_authorized
	 */
	public void setCashierResume_authorized(boolean resume_authorized) {
		if (this.cashier != null) {
			this.cashier.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.original_authorized
	 */
	public boolean getCashierOriginal_authorized() {
		// original_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getOriginal_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.original_authorized
	 */
	public void setCashierOriginal_authorized(boolean original_authorized) {
		if (this.cashier != null) {
			this.cashier.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}
	/**
	 * Getter for cashier.endshift_authorized
	 */
	public boolean getCashierEndshift_authorized() {
		// endshift_authorized flag, or false without a cashier.
		if (cashier != null) {
			return this.cashier.getEndshift_authorized();
		} else {
			return Boolean.FALSE;
		}
	}
	/**
	 * Setter for cashier.endshift_authorized
	 */
	public void setCashierEndshift_authorized(boolean endshift_authorized) {
		if (this.cashier != null) {
			this.cashier.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public void addToCashierDrawers(IDto drawers) {
		// Adds a CashDrawerDto to the held cashier's drawers list. Throws NullPointerException
		// when no cashier is held.
		this.cashier.addToDrawers((CashDrawerDto) drawers);
	
	}

	public void removeFromCashierDrawers(IDto drawers) {
		// Removes a drawer from the cashier's list, with the same cast and null rules as the add.
		this.cashier.removeFromDrawers((CashDrawerDto) drawers);
	
	}

	public void addToCashierRegisterdrawers(IDto registerdrawers) {
		// Register-drawer records are CashRegisterDrawersDto, a list separate from the plain
		// drawers above.
		this.cashier.addToRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	
	}

	public void removeFromCashierRegisterdrawers(IDto registerdrawers) {
		// Removal counterpart of addToCashierRegisterdrawers.
		this.cashier.removeFromRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	
	}

	public void setCashierDrawer(IDto drawer) {
		// Sets the cashier's single drawer reference, which is separate from the drawers list that
		// addToCashierDrawers manages.
		this.cashier.setDrawer((CashDrawerDto) drawer);
	
	}
	
	public void setCashier(IDto cashier) {
		  // Casts before logging, so a wrong type throws ClassCastException and the slot stays
		  // unchanged.
		  log.debug("firePropertyChange(\"cashier\",{},{}",this.cashier,(CashierDto) cashier);
		  // Fires 'cashier' only. There is no state machine trigger here, unlike setCashiertbl,
		  // although both slots hold a CashierDto.
		  pcs.firePropertyChange("cashier", this.cashier, this.cashier = (CashierDto) cashier);
	}
	
	/**
	 * Saves through the "cashier" service, reloads the object and republishes it through
	 * setCashier.
	 */
	public void updateCashier(IDto cashier) {
		((IDTOService) dtoServices.get("cashier")).update((CashierDto) cashier);
		// Because the reload comes after the update, the slot gets the object the service returns
		// rather than the argument.
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
	  	setCashier(dto);
	}	
	
	public void reloadCashier(IDto cashier) {
		// Refreshes from the "cashier" service without saving and publishes the result.
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
	  	setCashier(dto);
	}	
	
	/**
	 * Deletes through the "cashier" service, and the slot keeps its object.
	 */
	public void deleteCashier(IDto cashier) {
		((IDTOService) dtoServices.get("cashier")).delete((CashierDto) cashier);
	}
		
	public IDto getRegister() {
		// Returns the held CashRegisterDto as IDto, or null before setRegister.
		return this.register;
	}
	/**
	 * Getter for register.id
	 */
	public String getRegisterId() {
		// Unguarded: throws NullPointerException while the register slot is empty.
		return this.register.getId();
	}
	/**
	 * Getter for register.num
	 */
	public String getRegisterNum() {
		// Register number as a String, or null when the slot is empty.
		if (register != null) {
			return this.register.getNum();
		} else {
			return null;
		}
	}
	/**
	 * Setter for register.num
	 */
	public void setRegisterNum(String num) {
		// In-memory write to num. updateRegister saves it.
		if (this.register != null) {
			this.register.setNum(num);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * The register accessors follow one rule: read through the slot, or return null, false or 0.0
	 * when it is empty.
	 */
	public String getRegisterLocation(){
		if(register!=null) {
			return register.getLocation();
		} else {
			return null;
		}
	}
	/**
	 * Writes the location, or drops it with a debug line.
	 */
	public void setRegisterLocation(String location){
		if(register!=null) {
			register.setLocation(location);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * The IP is kept as a plain String, and no format check happens here.
	 */
	public String getRegisterIp(){
		if(register!=null) {
			return register.getIp();
		} else {
			return null;
		}
	}
	/**
	 * Stores the string as given, without parsing or validation.
	 */
	public void setRegisterIp(String ip){
		if(register!=null) {
			register.setIp(ip);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * wholesale flag, or false without a register.
	 */
	public boolean getRegisterWholesale(){
		if(register!=null) {
			return register.getWholesale();
		} else {
			return false;
		}
	}
	public void setRegisterWholesale(boolean wholesale){
		if(register!=null) {
			register.setWholesale(wholesale);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * shopinshop flag, or false without a register.
	 */
	public boolean getRegisterShopinshop(){
		if(register!=null) {
			return register.getShopinshop();
		} else {
			return false;
		}
	}
	public void setRegisterShopinshop(boolean shopinshop){
		if(register!=null) {
			register.setShopinshop(shopinshop);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * backoffice flag, or false without a register.
	 */
	public boolean getRegisterBackoffice(){
		if(register!=null) {
			return register.getBackoffice();
		} else {
			return false;
		}
	}
	public void setRegisterBackoffice(boolean backoffice){
		if(register!=null) {
			register.setBackoffice(backoffice);
		} else {
			log.debug("registerService is null!");
		}
	}
	public void setRegisterStore(IDto store) {
		// No null guard, and the argument must be an MstoreDto or a ClassCastException is thrown.
		this.register.setStore((MstoreDto) store);
	}


	/**
	 * Returns a boolean flag on the register, not a drawer DTO, and is unrelated to this control's
	 * drawer slot.
	 */
	public boolean getRegisterDrawer(){
		if(register!=null) {
			return register.getDrawer();
		} else {
			return false;
		}
	}
	/**
	 * Sets that drawer flag on the held register only.
	 */
	public void setRegisterDrawer(boolean drawer){
		if(register!=null) {
			register.setDrawer(drawer);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * signaturePad flag, or false without a register.
	 */
	public boolean getRegisterSignaturePad(){
		if(register!=null) {
			return register.getSignaturePad();
		} else {
			return false;
		}
	}
	public void setRegisterSignaturePad(boolean signaturePad){
		if(register!=null) {
			register.setSignaturePad(signaturePad);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * Payment terminal id as a String, or null when empty.
	 */
	public String getRegisterEpayTerminalId(){
		if(register!=null) {
			return register.getEpayTerminalId();
		} else {
			return null;
		}
	}
	public void setRegisterEpayTerminalId(String epayTerminalId){
		if(register!=null) {
			register.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * negateOfPositions flag, or false without a register.
	 */
	public boolean getRegisterNegateOfPositions(){
		if(register!=null) {
			return register.getNegateOfPositions();
		} else {
			return false;
		}
	}
	public void setRegisterNegateOfPositions(boolean negateOfPositions){
		if(register!=null) {
			register.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * forwardedFirst flag, or false without a register.
	 */
	public boolean getRegisterForwardedFirst(){
		if(register!=null) {
			return register.getForwardedFirst();
		} else {
			return false;
		}
	}
	public void setRegisterForwardedFirst(boolean forwardedFirst){
		if(register!=null) {
			register.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * shopsFirst flag, or false without a register.
	 */
	public boolean getRegisterShopsFirst(){
		if(register!=null) {
			return register.getShopsFirst();
		} else {
			return false;
		}
	}
	public void setRegisterShopsFirst(boolean shopsFirst){
		if(register!=null) {
			register.setShopsFirst(shopsFirst);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * emptiesFirst flag, or false without a register.
	 */
	public boolean getRegisterEmptiesFirst(){
		if(register!=null) {
			return register.getEmptiesFirst();
		} else {
			return false;
		}
	}
	public void setRegisterEmptiesFirst(boolean emptiesFirst){
		if(register!=null) {
			register.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * remindOpenShops flag, or false without a register.
	 */
	public boolean getRegisterRemindOpenShops(){
		if(register!=null) {
			return register.getRemindOpenShops();
		} else {
			return false;
		}
	}
	public void setRegisterRemindOpenShops(boolean remindOpenShops){
		if(register!=null) {
			register.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * remarkOpenShops flag, or false without a register.
	 */
	public boolean getRegisterRemarkOpenShops(){
		if(register!=null) {
			return register.getRemarkOpenShops();
		} else {
			return false;
		}
	}
	public void setRegisterRemarkOpenShops(boolean remarkOpenShops){
		if(register!=null) {
			register.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * skipPrintView flag, or false without a register.
	 */
	public boolean getRegisterSkipPrintView(){
		if(register!=null) {
			return register.getSkipPrintView();
		} else {
			return false;
		}
	}
	public void setRegisterSkipPrintView(boolean skipPrintView){
		if(register!=null) {
			register.setSkipPrintView(skipPrintView);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * openDrawerOnExit flag, or false without a register.
	 */
	public boolean getRegisterOpenDrawerOnExit(){
		if(register!=null) {
			return register.getOpenDrawerOnExit();
		} else {
			return false;
		}
	}
	public void setRegisterOpenDrawerOnExit(boolean openDrawerOnExit){
		if(register!=null) {
			register.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * openDrawerOnStart flag, or false without a register.
	 */
	public boolean getRegisterOpenDrawerOnStart(){
		if(register!=null) {
			return register.getOpenDrawerOnStart();
		} else {
			return false;
		}
	}
	public void setRegisterOpenDrawerOnStart(boolean openDrawerOnStart){
		if(register!=null) {
			register.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * checkToGo flag, or false without a register.
	 */
	public boolean getRegisterCheckToGo(){
		if(register!=null) {
			return register.getCheckToGo();
		} else {
			return false;
		}
	}
	public void setRegisterCheckToGo(boolean checkToGo){
		if(register!=null) {
			register.setCheckToGo(checkToGo);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * weighTotal flag, or false without a register.
	 */
	public boolean getRegisterWeighTotal(){
		if(register!=null) {
			return register.getWeighTotal();
		} else {
			return false;
		}
	}
	public void setRegisterWeighTotal(boolean weighTotal){
		if(register!=null) {
			register.setWeighTotal(weighTotal);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * Enum value or null. null comes back both for an empty slot and for a register with no mode
	 * set.
	 */
	public ScalesStartMode getRegisterScalesStartMode(){
		if(register!=null) {
			return register.getScalesStartMode();
		} else {
			return null;
		}
	}
	/**
	 * Accepts null and passes it through to the register.
	 */
	public void setRegisterScalesStartMode(ScalesStartMode scalesStartMode){
		if(register!=null) {
			register.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * Returns 0.0 without a register, so a register whose maxPrice is 0.0 reads the same.
	 */
	public double getRegisterMaxPrice(){
		if(register!=null) {
			return register.getMaxPrice();
		} else {
			return 0.0;
		}
	}
	public void setRegisterMaxPrice(double maxPrice){
		if(register!=null) {
			register.setMaxPrice(maxPrice);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * maxQuantity as a double, or 0.0 for an empty slot.
	 */
	public double getRegisterMaxQuantity(){
		if(register!=null) {
			return register.getMaxQuantity();
		} else {
			return 0.0;
		}
	}
	public void setRegisterMaxQuantity(double maxQuantity){
		if(register!=null) {
			register.setMaxQuantity(maxQuantity);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * initalQuantity as stored, or 0.0 when the slot is empty.
	 */
	public double getRegisterInitalQuantity(){
		if(register!=null) {
			return register.getInitalQuantity();
		} else {
			return 0.0;
		}
	}
	public void setRegisterInitalQuantity(double initalQuantity){
		if(register!=null) {
			register.setInitalQuantity(initalQuantity);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * checkBundleMessage flag, or false without a register.
	 */
	public boolean getRegisterCheckBundleMessage(){
		if(register!=null) {
			return register.getCheckBundleMessage();
		} else {
			return false;
		}
	}
	public void setRegisterCheckBundleMessage(boolean checkBundleMessage){
		if(register!=null) {
			register.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * cleanreceipt flag, or false without a register.
	 */
	public boolean getRegisterCleanreceipt(){
		if(register!=null) {
			return register.getCleanreceipt();
		} else {
			return false;
		}
	}
	public void setRegisterCleanreceipt(boolean cleanreceipt){
		if(register!=null) {
			register.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * cleanreceiptdelayed flag, or false without a register.
	 */
	public boolean getRegisterCleanreceiptdelayed(){
		if(register!=null) {
			return register.getCleanreceiptdelayed();
		} else {
			return false;
		}
	}
	public void setRegisterCleanreceiptdelayed(boolean cleanreceiptdelayed){
		if(register!=null) {
			register.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * deleteOfPositions flag, or false without a register.
	 */
	public boolean getRegisterDeleteOfPositions(){
		if(register!=null) {
			return register.getDeleteOfPositions();
		} else {
			return false;
		}
	}
	public void setRegisterDeleteOfPositions(boolean deleteOfPositions){
		if(register!=null) {
			register.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * pluAlphabetic flag, or false without a register.
	 */
	public boolean getRegisterPluAlphabetic(){
		if(register!=null) {
			return register.getPluAlphabetic();
		} else {
			return false;
		}
	}
	public void setRegisterPluAlphabetic(boolean pluAlphabetic){
		if(register!=null) {
			register.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * checkOutCustomer flag, or false without a register.
	 */
	public boolean getRegisterCheckOutCustomer(){
		if(register!=null) {
			return register.getCheckOutCustomer();
		} else {
			return false;
		}
	}
	public void setRegisterCheckOutCustomer(boolean checkOutCustomer){
		if(register!=null) {
			register.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * addressInPayview flag, or false without a register.
	 */
	public boolean getRegisterAddressInPayview(){
		if(register!=null) {
			return register.getAddressInPayview();
		} else {
			return false;
		}
	}
	public void setRegisterAddressInPayview(boolean addressInPayview){
		if(register!=null) {
			register.setAddressInPayview(addressInPayview);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * sanBy6all5 flag, or false without a register.
	 */
	public boolean getRegisterSanBy6all5(){
		if(register!=null) {
			return register.getSanBy6all5();
		} else {
			return false;
		}
	}
	public void setRegisterSanBy6all5(boolean sanBy6all5){
		if(register!=null) {
			register.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * mixOfPaymentTypes flag, or false without a register.
	 */
	public boolean getRegisterMixOfPaymentTypes(){
		if(register!=null) {
			return register.getMixOfPaymentTypes();
		} else {
			return false;
		}
	}
	public void setRegisterMixOfPaymentTypes(boolean mixOfPaymentTypes){
		if(register!=null) {
			register.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * printTerminalReceipt flag, or false without a register.
	 */
	public boolean getRegisterPrintTerminalReceipt(){
		if(register!=null) {
			return register.getPrintTerminalReceipt();
		} else {
			return false;
		}
	}
	public void setRegisterPrintTerminalReceipt(boolean printTerminalReceipt){
		if(register!=null) {
			register.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * printIsOptional flag, or false without a register.
	 */
	public boolean getRegisterPrintIsOptional(){
		if(register!=null) {
			return register.getPrintIsOptional();
		} else {
			return false;
		}
	}
	public void setRegisterPrintIsOptional(boolean printIsOptional){
		if(register!=null) {
			register.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * printIsLocal flag, or false without a register.
	 */
	public boolean getRegisterPrintIsLocal(){
		if(register!=null) {
			return register.getPrintIsLocal();
		} else {
			return false;
		}
	}
	public void setRegisterPrintIsLocal(boolean printIsLocal){
		if(register!=null) {
			register.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * nameOnBill text, or null when the slot is empty.
	 */
	public String getRegisterNameOnBill(){
		if(register!=null) {
			return register.getNameOnBill();
		} else {
			return null;
		}
	}
	public void setRegisterNameOnBill(String nameOnBill){
		if(register!=null) {
			register.setNameOnBill(nameOnBill);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * nameOnDelivery text, or null when the slot is empty.
	 */
	public String getRegisterNameOnDelivery(){
		if(register!=null) {
			return register.getNameOnDelivery();
		} else {
			return null;
		}
	}
	public void setRegisterNameOnDelivery(String nameOnDelivery){
		if(register!=null) {
			register.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * currentDay is a String on the register, whereas drawers keep their business day as a Date.
	 */
	public String getRegisterCurrentDay(){
		if(register!=null) {
			return register.getCurrentDay();
		} else {
			return null;
		}
	}
	public void setRegisterCurrentDay(String currentDay){
		if(register!=null) {
			register.setCurrentDay(currentDay);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonShops flag, or false without a register.
	 */
	public boolean getRegisterButtonShops(){
		if(register!=null) {
			return register.getButtonShops();
		} else {
			return false;
		}
	}
	public void setRegisterButtonShops(boolean buttonShops){
		if(register!=null) {
			register.setButtonShops(buttonShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonEmpties flag, or false without a register.
	 */
	public boolean getRegisterButtonEmpties(){
		if(register!=null) {
			return register.getButtonEmpties();
		} else {
			return false;
		}
	}
	public void setRegisterButtonEmpties(boolean buttonEmpties){
		if(register!=null) {
			register.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonReturns flag, or false without a register.
	 */
	public boolean getRegisterButtonReturns(){
		if(register!=null) {
			return register.getButtonReturns();
		} else {
			return false;
		}
	}
	public void setRegisterButtonReturns(boolean buttonReturns){
		if(register!=null) {
			register.setButtonReturns(buttonReturns);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonSpezials flag, or false without a register.
	 */
	public boolean getRegisterButtonSpezials(){
		if(register!=null) {
			return register.getButtonSpezials();
		} else {
			return false;
		}
	}
	public void setRegisterButtonSpezials(boolean buttonSpezials){
		if(register!=null) {
			register.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonAllShops flag, or false without a register.
	 */
	public boolean getRegisterButtonAllShops(){
		if(register!=null) {
			return register.getButtonAllShops();
		} else {
			return false;
		}
	}
	public void setRegisterButtonAllShops(boolean buttonAllShops){
		if(register!=null) {
			register.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonSwap flag, or false without a register.
	 */
	public boolean getRegisterButtonSwap(){
		if(register!=null) {
			return register.getButtonSwap();
		} else {
			return false;
		}
	}
	public void setRegisterButtonSwap(boolean buttonSwap){
		if(register!=null) {
			register.setButtonSwap(buttonSwap);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonClaims flag, or false without a register.
	 */
	public boolean getRegisterButtonClaims(){
		if(register!=null) {
			return register.getButtonClaims();
		} else {
			return false;
		}
	}
	public void setRegisterButtonClaims(boolean buttonClaims){
		if(register!=null) {
			register.setButtonClaims(buttonClaims);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * buttonBigTab flag, or false without a register.
	 */
	public boolean getRegisterButtonBigTab(){
		if(register!=null) {
			return register.getButtonBigTab();
		} else {
			return false;
		}
	}
	public void setRegisterButtonBigTab(boolean buttonBigTab){
		if(register!=null) {
			register.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("registerService is null!");
		}
	}

	public void addToRegisterSlips(IDto slips) {
		// Adds a CashSlipDto to the register's slips. There is no guard for an empty slot.
		this.register.addToSlips((CashSlipDto) slips);
	}

	public void removeFromRegisterSlips(IDto slips) {
		// Removes a slip from the held register, with the same cast and null rules.
		this.register.removeFromSlips((CashSlipDto) slips);
	}

	public void addToRegisterDrawers(IDto drawers) {
		// A register's drawers relation holds CashRegisterDrawersDto, not CashDrawerDto.
		this.register.addToDrawers((CashRegisterDrawersDto) drawers);
	}

	public void removeFromRegisterDrawers(IDto drawers) {
		// Removal counterpart of addToRegisterDrawers.
		this.register.removeFromDrawers((CashRegisterDrawersDto) drawers);
	}


	public String getRegisterDkname(){
		// dkname of the held register, or null when empty.
		if(this.register!=null) {
			return register.getDkname();
		} else {
			return null;
		}
	}
	public void setRegisterDkname(String dkname){
		if(register!=null) {
			register.setDkname(dkname);
		} else {
			log.debug("registerService is null!");
		}
	}

	public void setRegister(IDto register) {
		// Casts in the log arguments, so a wrong type fails here before the slot changes.
		log.debug("firePropertyChange(\"register\",{},{}", this.register, (CashRegisterDto)register);
		// Replaces the register slot and fires 'register', and null clears it.
		pcs.firePropertyChange("register", this.register, this.register = (CashRegisterDto) register);
	}

	/**
	 * The generic cast is unchecked. The "register" key must name a service for CashRegisterDto,
	 * or the reload result fails its implicit cast.
	 */
	public void updateRegister(IDto register) {
		((IDTOService<CashRegisterDto>) dtoServices.get("register")).update((CashRegisterDto)register);
		// Reload after update so that setRegister publishes the saved state the service returns.
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("register")).reload((CashRegisterDto)register);
		setRegister(dto);
	}

	public void reloadRegister(IDto register) {
		// Refreshes the register from its service without saving, then republishes it.
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("register")).reload((CashRegisterDto)register);
		setRegister(dto);
	}

	/**
	 * Deletes the register through its service, leaving the slot holding the object.
	 */
	public void deleteRegister(IDto register) {
		((IDTOService<CashRegisterDto>) dtoServices.get("register")).delete((CashRegisterDto)register);
	}

	public IDto getCashdrawer() {
		// Slot of type CashDrawerDto that is separate from drawer. Setting one never changes the
		// other.
		return cashdrawer;
	}

	public String getCashdrawerId() {
		// No guard: throws NullPointerException while cashdrawer is empty.
		return this.cashdrawer.getId();
	}

	public String getCashdrawerDrawerNumber(){
		// Drawer number of this slot's drawer, or null when empty.
		if(cashdrawer!=null) {
			return cashdrawer.getDrawerNumber();
		} else {
			return null;
		}
	}
	public void setCashdrawerDrawerNumber(String drawerNumber){
		// In-memory write. updateCashdrawer saves it.
		if(cashdrawer!=null) {
			cashdrawer.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerDrawerDescription(){
		// Description, or null when the slot is empty.
		if(cashdrawer!=null) {
			return cashdrawer.getDrawerDescription();
		} else {
			return null;
		}
	}
	public void setCashdrawerDrawerDescription(String drawerDescription){
		// Writes the description on the held drawer, or drops it with a debug line.
		if(cashdrawer!=null) {
			cashdrawer.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerBarcode(){
		// Barcode, or null when the slot is empty.
		if(cashdrawer!=null) {
			return cashdrawer.getBarcode();
		} else {
			return null;
		}
	}
	public void setCashdrawerBarcode(String barcode){
		// Writes the barcode, or drops it with a debug line.
		if(cashdrawer!=null) {
			cashdrawer.setBarcode(barcode);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}
	public void setCashdrawerStore(IDto store) {
		// No null guard, and the argument must be an MstoreDto.
		this.cashdrawer.setStore((MstoreDto) store);
	}
	public void setCashdrawerCasheer(IDto casheer) {
		// Casts to CashierDto. A wrong type throws ClassCastException, and an empty slot throws
		// NullPointerException.
		this.cashdrawer.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerCurrentRegister(){
		// currentRegister string, or null when empty.
		if(cashdrawer!=null) {
			return cashdrawer.getCurrentRegister();
		} else {
			return null;
		}
	}
	public void setCashdrawerCurrentRegister(String currentRegister){
		// Writes currentRegister on this slot's drawer only.
		if(cashdrawer!=null) {
			cashdrawer.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public Date getCashdrawerCurrentBusinessDay(){
		// Returns null both for an empty slot and for a missing business day.
		if(cashdrawer!=null) {
			return cashdrawer.getCurrentBusinessDay();
		} else {
			return null;
		}
	}
	public void setCashdrawerCurrentBusinessDay(Date currentBusinessDay){
		// Passes the Date reference through to the DTO, null included.
		if(cashdrawer!=null) {
			cashdrawer.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerSafe(){
		// safe flag of this slot's drawer, or false when empty.
		if(cashdrawer!=null) {
			return cashdrawer.getSafe();
		} else {
			return false;
		}
	}
	public void setCashdrawerSafe(boolean safe){
		// Writes the safe flag in memory, with no filter recomputation and no event.
		if(cashdrawer!=null) {
			cashdrawer.setSafe(safe);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerUnrelatable(){
		// unrelatable flag, or false when empty.
		if(cashdrawer!=null) {
			return cashdrawer.getUnrelatable();
		} else {
			return false;
		}
	}
	public void setCashdrawerUnrelatable(boolean unrelatable){
		// Writes unrelatable on this slot's drawer only.
		if(cashdrawer!=null) {
			cashdrawer.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerAutoAdaptionDay(){
		// autoAdaptionDay flag, or false when empty.
		if(cashdrawer!=null) {
			return cashdrawer.getAutoAdaptionDay();
		} else {
			return false;
		}
	}
	public void setCashdrawerAutoAdaptionDay(boolean autoAdaptionDay){
		// Writes autoAdaptionDay on this slot's drawer only.
		if(cashdrawer!=null) {
			cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerDeviationInClose(){
		// deviationInClose flag, or false when empty.
		if(cashdrawer!=null) {
			return cashdrawer.getDeviationInClose();
		} else {
			return false;
		}
	}
	public void setCashdrawerDeviationInClose(boolean deviationInClose){
		// Writes deviationInClose on this slot's drawer only.
		if(cashdrawer!=null) {
			cashdrawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}
	public void addToCashdrawerDays(IDto days) {
		// Adds a CashDrawerDayDto to this slot's drawer, and throws NullPointerException when it
		// is empty.
		cashdrawer.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerDays(IDto days) {
		// Removes a day from this slot's drawer.
		cashdrawer.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawerRegisters(IDto registers) {
		// Adds a CashRegisterDrawersDto link to this slot's drawer.
		cashdrawer.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromCashdrawerRegisters(IDto registers) {
		// Removes a register link from this slot's drawer.
		cashdrawer.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	public void addToCashdrawerOwners(IDto owners) {
		// Adds a CashierDto owner to this slot's drawer.
		cashdrawer.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerOwners(IDto owners) {
		// Removes an owner from this slot's drawer.
		cashdrawer.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerDkname() {
		// dkname, or null when cashdrawer is empty.
		if(this.cashdrawer != null) {
			return this.cashdrawer.getDkname();
		}
		return null;
	}
	
	public void setCashdrawerDkname(String dkname) {
		// The else has no braces, so only the log call belongs to it.
		if(this.cashdrawer != null) {
			this.cashdrawer.setDkname(dkname);
		}else
		log.debug("cashdrawerService is null!");
	}
	public void setCashdrawer(IDto cashdrawer) {
		// Casts inside the log arguments, so a wrong type fails before the assignment.
		log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
        // Fires 'cashdrawer'. The other CashDrawerDto slots are not affected.
        pcs.firePropertyChange("cashdrawer", this.cashdrawer, this.cashdrawer = (CashDrawerDto) cashdrawer);
	}

	/**
	 * Saves through the service under "cashdrawer", reloads the object and republishes it through
	 * setCashdrawer.
	 */
	public void updateCashdrawer(IDto cashdrawer) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
				.update((CashDrawerDto) cashdrawer);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	public void reloadCashdrawer(IDto cashdrawer) {
		// Refreshes from the "cashdrawer" service without saving.
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	/**
	 * Deletes through its service, and the slot keeps the object until it is replaced.
	 */
	public void deleteCashdrawer(IDto cashdrawer) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
	}
	public IDto getCashdrawerday() {
		// Returns the held CashDrawerDayDto as IDto, or null.
		return cashdrawerday;
	}

	public String getCashdrawerdayId() {
		 // Unguarded: throws NullPointerException when no day is held.
		 return cashdrawerday.getId(); 
	}

	public void setCashdrawerdayDrawer(IDto drawer) {
		// Links the held day to a CashDrawerDto. No guard for an empty slot.
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public Date getCashdrawerdayBusinessDay() {
		// businessDay as a Date, or null for an empty slot.
		if(this.cashdrawerday != null) {
			return this.cashdrawerday.getBusinessDay();
		}
		return null;
	}
	
	public void setCashdrawerdayBusinessDay(Date businessDay) {
		// Writes businessDay on the held day. The else without braces covers only the log line.
		if(this.cashdrawerday != null) {
			this.cashdrawerday.setBusinessDay(businessDay);
		}else
		log.debug("cashdrawerdayService is null!");
	}

	public DateTime getCashdrawerdayCloseCalled() {
		// Wraps the stored Date in a Joda DateTime. Joda reads a null instant as the current time,
		// so a day with no closeCalled comes back as now. null is returned only when the slot is
		// empty.
		if(this.cashdrawerday != null) {
			return new DateTime( this.cashdrawerday.getCloseCalled());
		}
		return null;
	}
	
	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if(this.cashdrawerday != null) {
			// Converts with toDate only when a day is held, so a null argument then throws
			// NullPointerException.
			this.cashdrawerday.setCloseCalled(closeCalled.toDate());
		}else
		log.debug("cashdrawerdayService is null!");
	}

	public long getCashdrawerdayFinalId() {
		// finalId as a long, or 0 when no day is held.
		if(this.cashdrawerday != null) {
			return this.cashdrawerday.getFinalId();
		}
		return 0;
	}
	
	public void setCashdrawerdayFinalId(long finalId) {
		// Writes finalId on the held day, or logs when the slot is empty.
		if(this.cashdrawerday != null) {
			this.cashdrawerday.setFinalId(finalId);
		}else
		log.debug("cashdrawerdayService is null!");
	}
	public void setCashdrawerday(IDto cashdrawerday) {
		// Casts in the log call, so a wrong type fails before the slot changes.
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday, (CashDrawerDayDto) cashdrawerday);
        // Replaces the day slot and fires 'cashdrawerday'.
        pcs.firePropertyChange("cashdrawerday", this.cashdrawerday,	this.cashdrawerday = (CashDrawerDayDto) cashdrawerday);
	}

	/**
	 * Update, then reload through the "cashdrawerday" service, then publish the reloaded day.
	 */
	public void updateCashdrawerday(IDto cashdrawerday) {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday"))
				.update((CashDrawerDayDto) cashdrawerday);
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday"))
				.reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	public void reloadCashdrawerday(IDto cashdrawerday) {
		// Refreshes the day from its service without saving.
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday"))
				.reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	/**
	 * Deletes the day through its service, and the slot keeps the object.
	 */
	public void deleteCashdrawerday(IDto cashdrawerday) {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
	}
	public IDto getCashiertbl() {
		// Second CashierDto slot besides cashier. Its change setter also signals the state
		// machine.
		return cashiertbl;
	}

	public String getCashiertblId() {
		 // Unguarded: throws NullPointerException when no cashiertbl is held.
		 return cashiertbl.getId(); 
	}

	public String getCashiertblName() {
		// Name, or null when cashiertbl is empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getName();
		}
		return null;
	}
	
	public void setCashiertblName(String name) {
		// In-memory write of the name. The else has no braces, so only the log line belongs to it.
		if(this.cashiertbl != null) {
			this.cashiertbl.setName(name);
		}else
		log.debug("cashiertblService is null!");
	}

	public String getCashiertblFirstName() {
		// First name, or null when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getFirstName();
		}
		return null;
	}
	
	public void setCashiertblFirstName(String firstName) {
		// Writes the first name, or logs when empty.
		if(this.cashiertbl != null) {
			this.cashiertbl.setFirstName(firstName);
		}else
		log.debug("cashiertblService is null!");
	}

	public String getCashiertblLastName() {
		// Last name, or null when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getLastName();
		}
		return null;
	}
	
	public void setCashiertblLastName(String lastName) {
		// Writes the last name, or logs when empty.
		if(this.cashiertbl != null) {
			this.cashiertbl.setLastName(lastName);
		}else
		log.debug("cashiertblService is null!");
	}

	public String getCashiertblPassword() {
		// Returns the stored password value as it is, with no masking in this accessor.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getPassword();
		}
		return null;
	}
	
	public void setCashiertblPassword(String password) {
		// Writes the password value straight onto the DTO.
		if(this.cashiertbl != null) {
			this.cashiertbl.setPassword(password);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblReturn_authorized() {
		// The flag getters of this slot unbox Boolean.FALSE, so an empty slot reads as false.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getReturn_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblReturn_authorized(boolean return_authorized) {
		// Sets return_authorized in memory. updateCashiertbl saves it.
		if(this.cashiertbl != null) {
			this.cashiertbl.setReturn_authorized(return_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblNegate_authorized() {
		// negate_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getNegate_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblNegate_authorized(boolean negate_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setNegate_authorized(negate_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblRevert_authorized() {
		// revert_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getRevert_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblRevert_authorized(boolean revert_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setRevert_authorized(revert_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblDrawer_authorized() {
		// drawer_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblDrawer_authorized(boolean drawer_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setDrawer_authorized(drawer_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblPricing_authorized() {
		// pricing_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getPricing_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblPricing_authorized(boolean pricing_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setPricing_authorized(pricing_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblPrice_authorized() {
		// price_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getPrice_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblPrice_authorized(boolean price_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setPrice_authorized(price_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public double getCashiertblPricelim_authorized() {
		// Returns a double limit, or 0 when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getPricelim_authorized();
		}
		return 0;
	}
	
	public void setCashiertblPricelim_authorized(double pricelim_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setPricelim_authorized(pricelim_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblRebate_authorized() {
		// rebate_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getRebate_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblRebate_authorized(boolean rebate_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setRebate_authorized(rebate_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblAuthorizing_authorized() {
		// authorizing_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblAuthorizing_authorized(boolean authorizing_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setAuthorizing_authorized(authorizing_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblX_total_authorized() {
		// x_total_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getX_total_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblX_total_authorized(boolean x_total_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setX_total_authorized(x_total_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblX_single_authorized() {
		// x_single_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getX_single_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblX_single_authorized(boolean x_single_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setX_single_authorized(x_single_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblMulticlose_authorized() {
		// multiclose_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblMulticlose_authorized(boolean multiclose_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setMulticlose_authorized(multiclose_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblDeposit_authorized() {
		// deposit_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblDeposit_authorized(boolean deposit_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setDeposit_authorized(deposit_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblWithdrawal_authorized() {
		// withdrawal_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblWithdrawal_authorized(boolean withdrawal_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setWithdrawal_authorized(withdrawal_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblClaims_authorized() {
		// claims_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getClaims_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblClaims_authorized(boolean claims_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setClaims_authorized(claims_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblRefund_authorized() {
		// refund_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getRefund_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblRefund_authorized(boolean refund_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setRefund_authorized(refund_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblInvert_authorized() {
		// invert_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getInvert_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblInvert_authorized(boolean invert_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setInvert_authorized(invert_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblCloseAtPos() {
		// closeAtPos flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getCloseAtPos();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblCloseAtPos(boolean closeAtPos) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setCloseAtPos(closeAtPos);
		}else
		log.debug("cashiertblService is null!");
	}

	public double getCashiertblMethod_authorized() {
		// Returns a double, not a flag, or 0 when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getMethod_authorized();
		}
		return 0;
	}
	
	public void setCashiertblMethod_authorized(double method_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setMethod_authorized(method_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblCredit_authorized() {
		// credit_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getCredit_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblCredit_authorized(boolean credit_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setCredit_authorized(credit_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblUndeposit_authorized() {
		// undeposit_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblUndeposit_authorized(boolean undeposit_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setUndeposit_authorized(undeposit_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblCancel_authorized() {
		// cancel_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getCancel_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblCancel_authorized(boolean cancel_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setCancel_authorized(cancel_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblResume_authorized() {
		// resume_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getResume_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblResume_authorized(boolean resume_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setResume_authorized(resume_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblOriginal_authorized() {
		// original_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblOriginal_authorized(boolean original_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setOriginal_authorized(original_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblEndshift_authorized() {
		// endshift_authorized flag, or false when empty.
		if(this.cashiertbl != null) {
			return this.cashiertbl.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}
	
	public void setCashiertblEndshift_authorized(boolean endshift_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setEndshift_authorized(endshift_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public void addToCashiertblDrawers(IDto drawers) {
		// Adds a CashDrawerDto to this cashier's drawers, and throws NullPointerException when the
		// slot is empty.
		cashiertbl.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromCashiertblDrawers(IDto drawers) {
		// Removes a drawer from this cashier's list.
		cashiertbl.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void addToCashiertblRegisterdrawers(IDto registerdrawers) {
		// Adds a CashRegisterDrawersDto to this cashier's register-drawer list.
		cashiertbl.addToRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void removeFromCashiertblRegisterdrawers(IDto registerdrawers) {
		// Removes a register-drawer record from this cashier.
		cashiertbl.removeFromRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void setCashiertblDrawer(IDto drawer) {
		// Sets this cashier's single drawer reference.
		cashiertbl.setDrawer((CashDrawerDto) drawer);
	}

	public void setCashiertbl(IDto cashiertbl) {
	// Sends onSelection only when a state machine is attached, at least one of old and new is
	// non-null, and the value changes by equals. Old null and new A: sent. Old A and new equal A:
	// skipped. Old A and new null: A.equals(null) is false, so it is sent. Both null: skipped.
	if (this.statemachine != null && (this.cashiertbl != null || cashiertbl != null) && (this.cashiertbl == null || !this.cashiertbl.equals((CashierDto) cashiertbl))) {
			// The trigger runs before the field is assigned and before the property change, so
			// onSelection handlers still read the previous cashiertbl through this control.
			this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		// A wrong type fails its cast here at the latest. When the old value was null, onSelection
		// has already been sent by then.
		log.debug("firePropertyChange(\"cashiertbl\",{},{}", this.cashiertbl, (CashierDto) cashiertbl);
        // Assigns the slot and fires 'cashiertbl' after the state machine has handled onSelection.
        pcs.firePropertyChange("cashiertbl", this.cashiertbl, this.cashiertbl = (CashierDto) cashiertbl);
	}

	/**
	 * Update and reload both go through setCashiertbl, so saving can also send onSelection when
	 * the reloaded object is not equal to the held one. Whether it is equal depends on
	 * CashierDto.equals.
	 */
	public void updateCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.update((CashierDto) cashiertbl);
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}

	public void reloadCashiertbl(IDto cashiertbl) {
		// Refreshes from the "cashiertbl" service, which may also trigger onSelection through
		// setCashiertbl.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}

	/**
	 * Deletes through the service without touching the slot or the state machine.
	 */
	public void deleteCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl")).delete((CashierDto) cashiertbl);
	}
	public IDto getCashdrawertbl() {
		// Third CashDrawerDto slot, held apart from drawer and cashdrawer.
		return cashdrawertbl;
	}

	public String getCashdrawertblId() {
		 // Unguarded: throws NullPointerException when cashdrawertbl is empty.
		 return cashdrawertbl.getId(); 
	}

	public String getCashdrawertblDrawerNumber() {
		// Drawer number, or null when empty.
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getDrawerNumber();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		// In-memory write. The unbraced else covers only the log line.
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setDrawerNumber(drawerNumber);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public String getCashdrawertblDrawerDescription() {
		// Description, or null when empty.
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getDrawerDescription();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		// Writes the description, or logs when empty.
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setDrawerDescription(drawerDescription);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public String getCashdrawertblBarcode() {
		// Barcode, or null when empty.
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getBarcode();
		}
		return null;
	}
	
	public void setCashdrawertblBarcode(String barcode) {
		// Writes the barcode, or logs when empty.
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setBarcode(barcode);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public void setCashdrawertblStore(IDto store) {
		// No guard, and the argument must be an MstoreDto.
		cashdrawertbl.setStore((MstoreDto) store);
	}

	public void setCashdrawertblCasheer(IDto casheer) {
		// Casts to CashierDto with no slot guard.
		cashdrawertbl.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawertblCurrentRegister() {
		// currentRegister string, or null when empty.
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getCurrentRegister();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentRegister(String currentRegister) {
		// Writes currentRegister, or logs when empty.
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setCurrentRegister(currentRegister);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public Date getCashdrawertblCurrentBusinessDay() {
		// Business day Date, or null when empty.
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getCurrentBusinessDay();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentBusinessDay(Date currentBusinessDay) {
		// Passes the Date through, null included.
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		}else
		log.debug("cashdrawertblService is null!");
	}

	
	// ____________________________ cashdrawertbl safe CashDrawerDto

	public boolean getCashdrawertblSafe() {
		// safe flag of this slot's drawer. Boolean.FALSE is unboxed when the slot is empty.
		if(cashdrawertbl != null) {
			return cashdrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawertblSafe(boolean safe) {
		// Writes the safe flag in memory only.
		if(cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl unrelatable CashDrawerDto

	public boolean getCashdrawertblUnrelatable() {
		// unrelatable flag, or false when empty.
		if(cashdrawertbl != null) {
			return cashdrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		// Writes unrelatable in memory only.
		if(cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl autoAdaptionDay CashDrawerDto

	public boolean getCashdrawertblAutoAdaptionDay() {
		// autoAdaptionDay flag, or false when empty.
		if(cashdrawertbl != null) {
			return cashdrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		// Writes autoAdaptionDay in memory only.
		if(cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl deviationInClose CashDrawerDto

	public boolean getCashdrawertblDeviationInClose() {
		// deviationInClose flag, or false when empty.
		if(cashdrawertbl != null) {
			return cashdrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		// Writes deviationInClose in memory only.
		if(cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl days CashDrawerDto
	public void addToCashdrawertblDays(IDto days) {
		// Adds a CashDrawerDayDto, and throws NullPointerException when the slot is empty.
		cashdrawertbl.addToDays((CashDrawerDayDto) days);

	}

	public void removeFromCashdrawertblDays(IDto days) {
		// Removes a day from this slot's drawer.
		cashdrawertbl.removeFromDays((CashDrawerDayDto) days);

	}

	// ____________________________ cashdrawertbl registers CashDrawerDto
	public void addToCashdrawertblRegisters(IDto registers) {
		// Adds a register link of type CashRegisterDrawersDto.
		cashdrawertbl.addToRegisters((CashRegisterDrawersDto) registers);

	}

	public void removeFromCashdrawertblRegisters(IDto registers) {
		// Removes a register link.
		cashdrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);

	}

	// ____________________________ cashdrawertbl owners CashDrawerDto
	public void addToCashdrawertblOwners(IDto owners) {
		// Adds a CashierDto owner.
		cashdrawertbl.addToOwners((CashierDto) owners);

	}

	public void removeFromCashdrawertblOwners(IDto owners) {
		// Removes a CashierDto owner.
		cashdrawertbl.removeFromOwners((CashierDto) owners);

	}

	// ____________________________ cashdrawertbl dkname CashDrawerDto

	public String getCashdrawertblDkname() {
		// dkname, or null when empty.
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDkname();
		}
		return null;
	}

	public void setCashdrawertblDkname(String dkname) {
		// Writes dkname, or logs when empty.
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl data CashDrawerDto
	public void setCashdrawertbl(IDto cashdrawertbl) {
		// No onSelection trigger here, unlike setCashiertbl and setSafedrawertbl. Only the log and
		// the property change run.
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		// Replaces the slot and fires 'cashdrawertbl'.
		pcs.firePropertyChange("cashdrawertbl", this.cashdrawertbl, this.cashdrawertbl = (CashDrawerDto) cashdrawertbl);
	}

	/**
	 * Save, reload and publish through setCashdrawertbl using the "cashdrawertbl" service.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	public void reloadCashdrawertbl(IDto cashdrawertbl) {
		// Refreshes from the service without saving.
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Deletes through the service, and the slot stays as it is.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}


	// ____________________________ cashregisterdrawers CashRegisterDrawersDto
	public IDto getCashregisterdrawers() {
		// Returns the held CashRegisterDrawersDto as IDto, or null.
		return this.cashregisterdrawers;
	}

	public String getCashregisterdrawersId() {
		// Unguarded: throws NullPointerException when the slot is empty.
		return this.cashregisterdrawers.getId();
	}

	// ____________________________ cashregisterdrawers businessDay CashRegisterDrawersDto

	public Date getCashregisterdrawersBusinessDay() {
		// businessDay Date, or null when empty.
		if(cashregisterdrawers != null) {
			return cashregisterdrawers.getBusinessDay();
		}
		return null;
	}
	public void setCashregisterdrawersBusinessDay(Date businessDay) {
		// Writes businessDay, or logs when empty.
		if(cashregisterdrawers != null) {
			cashregisterdrawers.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers now CashRegisterDrawersDto

	public DateTime getCashregisterdrawersNow() {
		// A held record with no now value yields the current time, because Joda reads a null
		// instant as now. null is returned only for an empty slot.
		if(cashregisterdrawers != null) {
			return new DateTime(cashregisterdrawers.getNow());
		}
		return null;
	}
	public void setCashregisterdrawersNow(DateTime now) {
		if(cashregisterdrawers != null) {
			// toDate runs only when a record is held, so a null argument then throws
			// NullPointerException.
			cashregisterdrawers.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers cashier CashRegisterDrawersDto

	public void setCashregisterdrawersCashier(IDto cashier) {
		// Sets the record's cashier as a CashierDto. No guard for an empty slot.
		cashregisterdrawers.setCashier((CashierDto) cashier);
	}

	// ____________________________ cashregisterdrawers closed CashRegisterDrawersDto

	public boolean getCashregisterdrawersClosed() {
		// closed flag, or false when empty.
		if(cashregisterdrawers != null) {
			return cashregisterdrawers.getClosed();
		}
		return Boolean.FALSE;
	}
	public void setCashregisterdrawersClosed(boolean closed) {
		if(cashregisterdrawers != null) {
			// Writes closed in memory. updateCashregisterdrawers saves it.
			cashregisterdrawers.setClosed(closed);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers transit CashRegisterDrawersDto

	public boolean getCashregisterdrawersTransit() {
		// transit flag, or false when empty.
		if(cashregisterdrawers != null) {
			return cashregisterdrawers.getTransit();
		}
		return Boolean.FALSE;
	}
	public void setCashregisterdrawersTransit(boolean transit) {
		if(cashregisterdrawers != null) {
			// Writes transit in memory only.
			cashregisterdrawers.setTransit(transit);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers register CashRegisterDrawersDto

	public void setCashregisterdrawersRegister(IDto register) {
		// Points the record at a CashRegisterDto, and throws NullPointerException when the slot is
		// empty.
		cashregisterdrawers.setRegister((CashRegisterDto) register);
	}

	// ____________________________ cashregisterdrawers drawer CashRegisterDrawersDto
	public void setCashregisterdrawersDrawer(IDto drawer) {
		// Points the record at a CashDrawerDto. The cast fails for other types.
		cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
	}

	// ____________________________ cashregisterdrawers payments CashRegisterDrawersDto
	public void addToCashregisterdrawersPayments(IDto payments) {
		// Adds a CashPaymentDto to the record's payments.
		cashregisterdrawers.addToPayments((CashPaymentDto) payments);

	}

	public void removeFromCashregisterdrawersPayments(IDto payments) {
		// Removes a payment from the record.
		cashregisterdrawers.removeFromPayments((CashPaymentDto) payments);

	}

	// ____________________________ cashregisterdrawers slips CashRegisterDrawersDto
	public void addToCashregisterdrawersSlips(IDto slips) {
		// Adds a CashSlipDto to the record's slips.
		cashregisterdrawers.addToSlips((CashSlipDto) slips);

	}

	public void removeFromCashregisterdrawersSlips(IDto slips) {
		// Removes a slip from the record.
		cashregisterdrawers.removeFromSlips((CashSlipDto) slips);

	}

	// ____________________________ cashregisterdrawers data CashRegisterDrawersDto
	public void setCashregisterdrawers(IDto cashregisterdrawers) {
		// Casts in the log call, so a wrong type fails before assignment.
		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers, (CashRegisterDrawersDto) cashregisterdrawers);
		// Replaces the slot and fires 'cashregisterdrawers'.
		pcs.firePropertyChange("cashregisterdrawers", this.cashregisterdrawers, this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers);
	}

	/**
	 * Save, reload and republish using the "cashregisterdrawers" service.
	 */
	public void updateCashregisterdrawers(IDto cashregisterdrawers) {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers) {
		// Refreshes from the service without saving.
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	/**
	 * Deletes through the service, and the slot keeps the object.
	 */
	public void deleteCashregisterdrawers(IDto cashregisterdrawers) {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
	}


	// ____________________________ cashslipchk CashSlipDto
	public IDto getCashslipchk() {
		// Returns the held CashSlipDto as IDto, or null.
		return this.cashslipchk;
	}

	public String getCashslipchkId() {
		// Unguarded: throws NullPointerException when no slip is held.
		return this.cashslipchk.getId();
	}

	// ____________________________ cashslipchk currentDay CashSlipDto

	public String getCashslipchkCurrentDay() {
		// The slip's currentDay string, or null when empty.
		if(cashslipchk != null) {
			return cashslipchk.getCurrentDay();
		}
		return null;
	}
	public void setCashslipchkCurrentDay(String currentDay) {
		// Writes currentDay, or logs when empty.
		if(cashslipchk != null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk now CashSlipDto

	public DateTime getCashslipchkNow() {
		// A held slip with no now value comes back as the current time through Joda's null
		// handling. An empty slot gives null.
		if(cashslipchk != null) {
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}
	public void setCashslipchkNow(DateTime now) {
		// Throws NullPointerException for a null argument once a slip is held.
		if(cashslipchk != null) {
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk cashier CashSlipDto

	public String getCashslipchkCashier() {
		// On a slip, cashier is a String, not a CashierDto, so no cast is involved.
		if(cashslipchk != null) {
			return cashslipchk.getCashier();
		}
		return null;
	}
	public void setCashslipchkCashier(String cashier) {
		// Writes the cashier string, or logs when empty.
		if(cashslipchk != null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk total CashSlipDto

	public Double getCashslipchkTotal() {
		// Returns whatever Double the slip holds. The 0.0 default applies only when no slip is
		// held.
		if(cashslipchk != null) {
			return cashslipchk.getTotal();
		}
		return 0.;
	}
	public void setCashslipchkTotal(Double total) {
		// Boxed parameter, so null passes through to the slip.
		if(cashslipchk != null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk weight CashSlipDto

	public double getCashslipchkWeight() {
		// Primitive weight, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getWeight();
		}
		return 0.;
	}
	public void setCashslipchkWeight(double weight) {
		// Writes weight, or logs when empty.
		if(cashslipchk != null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk serial CashSlipDto

	public long getCashslipchkSerial() {
		// Serial number as a long, or 0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getSerial();
		}
		return 0l;
	}
	public void setCashslipchkSerial(long serial) {
		// Writes serial in memory only.
		if(cashslipchk != null) {
			cashslipchk.setSerial(serial);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk payed CashSlipDto

	public boolean getCashslipchkPayed() {
		// payed flag, or false when empty.
		if(cashslipchk != null) {
			return cashslipchk.getPayed();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkPayed(boolean payed) {
		// Writes payed in memory. updateCashslipchk saves it.
		if(cashslipchk != null) {
			cashslipchk.setPayed(payed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk printed CashSlipDto

	public boolean getCashslipchkPrinted() {
		// printed flag, or false when empty.
		if(cashslipchk != null) {
			return cashslipchk.getPrinted();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkPrinted(boolean printed) {
		// Writes printed in memory only.
		if(cashslipchk != null) {
			cashslipchk.setPrinted(printed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk exported CashSlipDto

	public boolean getCashslipchkExported() {
		// exported flag, or false when empty.
		if(cashslipchk != null) {
			return cashslipchk.getExported();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkExported(boolean exported) {
		// Writes exported in memory only.
		if(cashslipchk != null) {
			cashslipchk.setExported(exported);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxIncluded CashSlipDto

	public boolean getCashslipchkTaxIncluded() {
		// taxIncluded flag, or false when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		// Writes taxIncluded in memory only.
		if(cashslipchk != null) {
			cashslipchk.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk rebate CashSlipDto

	public Double getCashslipchkRebate() {
		// Rebate as a boxed Double, or 0.0 when no slip is held.
		if(cashslipchk != null) {
			return cashslipchk.getRebate();
		}
		return 0.;
	}
	public void setCashslipchkRebate(Double rebate) {
		// Boxed, so null can be stored.
		if(cashslipchk != null) {
			cashslipchk.setRebate(rebate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk register CashSlipDto

	public void setCashslipchkRegister(IDto register) {
		// Sets the slip's register. No guard, and the argument must be a CashRegisterDto.
		cashslipchk.setRegister((CashRegisterDto) register);
	}

	// ____________________________ cashslipchk drawer CashSlipDto
	public void setCashslipchkDrawer(IDto drawer) {
		// A slip's drawer relation is a CashRegisterDrawersDto, not a CashDrawerDto, so passing a
		// plain drawer throws ClassCastException.
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}

	// ____________________________ cashslipchk payments CashSlipDto
	public void addToCashslipchkPayments(IDto payments) {
		// Adds a CashPaymentDto to the slip's payments.
		cashslipchk.addToPayments((CashPaymentDto) payments);

	}

	public void removeFromCashslipchkPayments(IDto payments) {
		// Removes a payment from the slip.
		cashslipchk.removeFromPayments((CashPaymentDto) payments);

	}

	// ____________________________ cashslipchk taxDate CashSlipDto

	public Date getCashslipchkTaxDate() {
		// taxDate Date, or null both when empty and when unset.
		if(cashslipchk != null) {
			return cashslipchk.getTaxDate();
		}
		return null;
	}
	public void setCashslipchkTaxDate(Date taxDate) {
		// Passes the Date through, null included.
		if(cashslipchk != null) {
			cashslipchk.setTaxDate(taxDate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk status CashSlipDto

	public CashSlipState getCashslipchkStatus() {
		// CashSlipState enum, or null when no slip is held.
		if(cashslipchk != null) {
			return cashslipchk.getStatus();
		}
		return null;
	}
	public void setCashslipchkStatus(CashSlipState status) {
		// Writes the status enum in memory only.
		if(cashslipchk != null) {
			cashslipchk.setStatus(status);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk receipt CashSlipDto

	public int getCashslipchkReceipt() {
		// Receipt as an int on a slip, while payments keep their receipt as a String. Returns 0
		// when empty.
		if(cashslipchk != null) {
			return cashslipchk.getReceipt();
		}
		return 0;
	}
	public void setCashslipchkReceipt(int receipt) {
		// Writes the receipt number, or logs when empty.
		if(cashslipchk != null) {
			cashslipchk.setReceipt(receipt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk transferState CashSlipDto

	public int getCashslipchkTransferState() {
		// transferState as an int, or 0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTransferState();
		}
		return 0;
	}
	public void setCashslipchkTransferState(int transferState) {
		// Writes transferState in memory only.
		if(cashslipchk != null) {
			cashslipchk.setTransferState(transferState);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk chargeLicences CashSlipDto

	public boolean getCashslipchkChargeLicences() {
		// chargeLicences flag, or false when empty.
		if(cashslipchk != null) {
			return cashslipchk.getChargeLicences();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		// Writes chargeLicences in memory only.
		if(cashslipchk != null) {
			cashslipchk.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_1 CashSlipDto

	public double getCashslipchkTaxRate_1() {
		// Tax group 1 keeps its rate as a primitive double, while its sums are boxed Doubles. Both
		// default to 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		// Primitive rate, so null cannot be stored here.
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTax_1 CashSlipDto

	public Double getCashslipchkTaxTax_1() {
		// Tax amount of group 1, or 0.0 for an empty slot.
		if(cashslipchk != null) {
			return cashslipchk.getTaxTax_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		// Boxed, so null passes through to the slip.
		if(cashslipchk != null) {
			cashslipchk.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_1 CashSlipDto

	public Double getCashslipchkTaxSum_1() {
		// Gross sum of group 1, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		// Writes the group 1 sum, or logs when empty.
		if(cashslipchk != null) {
			cashslipchk.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxNet_1 CashSlipDto

	public Double getCashslipchkTaxNet_1() {
		// Net amount of group 1, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxNet_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		// Writes the group 1 net, or logs when empty.
		if(cashslipchk != null) {
			cashslipchk.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTot_1 CashSlipDto

	public Double getCashslipchkTaxTot_1() {
		// Group 1 total, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxTot_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		// Writes the group 1 total, or logs when empty.
		if(cashslipchk != null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_2 CashSlipDto

	public double getCashslipchkTaxRate_2() {
		// Rate of tax group 2, a primitive double, 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		// Writes the group 2 rate.
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_2 CashSlipDto

	public Double getCashslipchkTaxSum_2() {
		// Group 2 sum, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		// Writes the group 2 sum.
		if(cashslipchk != null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTax_2 CashSlipDto

	public Double getCashslipchkTaxTax_2() {
		// Group 2 tax, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxTax_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		// Writes the group 2 tax.
		if(cashslipchk != null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxNet_2 CashSlipDto

	public Double getCashslipchkTaxNet_2() {
		// Group 2 net, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxNet_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		// Writes the group 2 net.
		if(cashslipchk != null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTot_2 CashSlipDto

	public Double getCashslipchkTaxTot_2() {
		// Group 2 total, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxTot_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		// Writes the group 2 total.
		if(cashslipchk != null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_3 CashSlipDto

	public double getCashslipchkTaxRate_3() {
		// Group 3 rate, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_3 CashSlipDto

	public Double getCashslipchkTaxSum_3() {
		// Group 3 sum, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTax_3 CashSlipDto

	public Double getCashslipchkTaxTax_3() {
		// Group 3 tax, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxTax_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxNet_3 CashSlipDto

	public Double getCashslipchkTaxNet_3() {
		// Group 3 net, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxNet_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTot_3 CashSlipDto

	public Double getCashslipchkTaxTot_3() {
		// Group 3 total, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxTot_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_4 CashSlipDto

	public double getCashslipchkTaxRate_4() {
		// Group 4 rate, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_4();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_4 CashSlipDto

	public Double getCashslipchkTaxSum_4() {
		// Group 4 sum, or 0.0 when empty.
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_4();
		}
		return 0.;
	}
  
  
  
  /**
   * The final parameters change nothing at run time. The behaviour matches the earlier setters:
   * write when a slip is held, otherwise log.
   */
  public void setCashslipchkTaxSum_4(final Double taxSum_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxSum_4(taxSum_4);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 4 tax, or 0.0d when empty.
   */
  public Double getCashslipchkTaxTax_4() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTax_4();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTax_4(final Double taxTax_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTax_4(taxTax_4);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 4 net, or 0.0d when empty.
   */
  public Double getCashslipchkTaxNet_4() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxNet_4();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxNet_4(final Double taxNet_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxNet_4(taxNet_4);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 4 total, or 0.0d when empty.
   */
  public Double getCashslipchkTaxTot_4() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTot_4();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTot_4(final Double taxTot_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTot_4(taxTot_4);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 5 rate, a primitive double, or 0.0d when empty.
   */
  public double getCashslipchkTaxRate_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxRate_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxRate_5(final double taxRate_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxRate_5(taxRate_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 5 sum, or 0.0d when empty.
   */
  public Double getCashslipchkTaxSum_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxSum_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxSum_5(final Double taxSum_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxSum_5(taxSum_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 5 tax, or 0.0d when empty.
   */
  public Double getCashslipchkTaxTax_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTax_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTax_5(final Double taxTax_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTax_5(taxTax_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 5 net, or 0.0d when empty.
   */
  public Double getCashslipchkTaxNet_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxNet_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxNet_5(final Double taxNet_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxNet_5(taxNet_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Group 5 total, or 0.0d when empty.
   */
  public Double getCashslipchkTaxTot_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTot_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTot_5(final Double taxTot_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTot_5(taxTot_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Slip-level taxTax beside the five per-group values. This accessor does no summing and only
   * reads the stored value.
   */
  public Double getCashslipchkTaxTax() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTax();
    }
    else {
    	return 0.0d;
    }
  }
  
  /**
   * Stores taxTax as given. Nothing here keeps it in step with the group values.
   */
  public void setCashslipchkTaxTax(final Double taxTax) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTax(taxTax);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Slip-level taxNet, or 0.0d when empty.
   */
  public Double getCashslipchkTaxNet() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxNet();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxNet(final Double taxNet) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxNet(taxNet);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Slip-level netSum, or 0.0d when empty.
   */
  public Double getCashslipchkNetSum() {
    if (cashslipchk != null) {
    	return cashslipchk.getNetSum();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkNetSum(final Double netSum) {
    if (cashslipchk != null) {
    	cashslipchk.setNetSum(netSum);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Sales value, or 0.0d when empty.
   */
  public Double getCashslipchkSales() {
    if (cashslipchk != null) {
    	return cashslipchk.getSales();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkSales(final Double sales) {
    if (cashslipchk != null) {
    	cashslipchk.setSales(sales);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Claims value, or 0.0d when empty.
   */
  public Double getCashslipchkClaims() {
    if (cashslipchk != null) {
    	return cashslipchk.getClaims();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkClaims(final Double claims) {
    if (cashslipchk != null) {
    	cashslipchk.setClaims(claims);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * First payment method stored as a String on the slip, or null when empty.
   */
  public String getCashslipchkPayMeth_1() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayMeth_1();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkPayMeth_1(final String payMeth_1) {
    if (cashslipchk != null) {
    	cashslipchk.setPayMeth_1(payMeth_1);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Amount for payment slot 1, or 0.0d when empty.
   */
  public Double getCashslipchkPayTot_1() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayTot_1();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayTot_1(final Double payTot_1) {
    if (cashslipchk != null) {
    	cashslipchk.setPayTot_1(payTot_1);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Second payment method string, or null when empty.
   */
  public String getCashslipchkPayMeth_2() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayMeth_2();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkPayMeth_2(final String payMeth_2) {
    if (cashslipchk != null) {
    	cashslipchk.setPayMeth_2(payMeth_2);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Amount for payment slot 2, or 0.0d when empty.
   */
  public Double getCashslipchkPayTot_2() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayTot_2();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayTot_2(final Double payTot_2) {
    if (cashslipchk != null) {
    	cashslipchk.setPayTot_2(payTot_2);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Third payment method string, or null when empty.
   */
  public String getCashslipchkPayMeth_3() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayMeth_3();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkPayMeth_3(final String payMeth_3) {
    if (cashslipchk != null) {
    	cashslipchk.setPayMeth_3(payMeth_3);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Amount for payment slot 3, or 0.0d when empty.
   */
  public Double getCashslipchkPayTot_3() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayTot_3();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayTot_3(final Double payTot_3) {
    if (cashslipchk != null) {
    	cashslipchk.setPayTot_3(payTot_3);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * payRet amount, or 0.0d when empty.
   */
  public Double getCashslipchkPayRet() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayRet();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayRet(final Double payRet) {
    if (cashslipchk != null) {
    	cashslipchk.setPayRet(payRet);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Signature string, or null when empty.
   */
  public String getCashslipchkSignature() {
    if (cashslipchk != null) {
    	return cashslipchk.getSignature();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSignature(final String signature) {
    if (cashslipchk != null) {
    	cashslipchk.setSignature(signature);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * archiveId string, or null when empty.
   */
  public String getCashslipchkArchiveId() {
    if (cashslipchk != null) {
    	return cashslipchk.getArchiveId();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkArchiveId(final String archiveId) {
    if (cashslipchk != null) {
    	cashslipchk.setArchiveId(archiveId);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Slip barcode, or null when empty.
   */
  public String getCashslipchkBarcode() {
    if (cashslipchk != null) {
    	return cashslipchk.getBarcode();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkBarcode(final String barcode) {
    if (cashslipchk != null) {
    	cashslipchk.setBarcode(barcode);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * sdId string, or null when empty.
   */
  public String getCashslipchkSdId() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdId();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdId(final String sdId) {
    if (cashslipchk != null) {
    	cashslipchk.setSdId(sdId);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * sdCode string, or null when empty.
   */
  public String getCashslipchkSdCode() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdCode();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdCode(final String sdCode) {
    if (cashslipchk != null) {
    	cashslipchk.setSdCode(sdCode);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * sdCounter kept as a String, or null when empty.
   */
  public String getCashslipchkSdCounter() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdCounter();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdCounter(final String sdCounter) {
    if (cashslipchk != null) {
    	cashslipchk.setSdCounter(sdCounter);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * sdData string, or null when empty.
   */
  public String getCashslipchkSdData() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdData();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdData(final String sdData) {
    if (cashslipchk != null) {
    	cashslipchk.setSdData(sdData);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Start timestamp as a long, or 0L when empty, which is also the epoch value.
   */
  public long getCashslipchkTimestampStartUnixTime() {
    if (cashslipchk != null) {
    	return cashslipchk.getTimestampStartUnixTime();
    }
    else {
    	return 0L;
    }
  }
  
  public void setCashslipchkTimestampStartUnixTime(final long timestampStartUnixTime) {
    if (cashslipchk != null) {
    	cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * End timestamp as a long, or 0L when empty.
   */
  public long getCashslipchkTimestampEndUnixTime() {
    if (cashslipchk != null) {
    	return cashslipchk.getTimestampEndUnixTime();
    }
    else {
    	return 0L;
    }
  }
  
  public void setCashslipchkTimestampEndUnixTime(final long timestampEndUnixTime) {
    if (cashslipchk != null) {
    	cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * statusIndex int beside the status enum, or 0 when empty. Neither setter updates the other.
   */
  public int getCashslipchkStatusIndex() {
    if (cashslipchk != null) {
    	return cashslipchk.getStatusIndex();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashslipchkStatusIndex(final int statusIndex) {
    if (cashslipchk != null) {
    	cashslipchk.setStatusIndex(statusIndex);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public void setCashslipchk(final IDto cashslipchk) {
  	// Casts in the log call, so a wrong type fails before assignment.
  	log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
    // Replaces the slip slot and fires 'cashslipchk'.
    pcs.firePropertyChange("cashslipchk", this.cashslipchk, this.cashslipchk = (CashSlipDto) cashslipchk);
  }
  
  /**
   * Save, reload and publish through the "cashslipchk" service.
   */
  public void updateCashslipchk(final IDto cashslipchk) {
  	((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
    	CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
    setCashslipchk(dto);
  }
  
  public void reloadCashslipchk(final IDto cashslipchk) {
    // Refreshes the slip without saving.
    CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
    setCashslipchk(dto);
  }
  
  /**
   * Deletes the slip through its service, and the slot keeps the object.
   */
  public void deleteCashslipchk(final IDto cashslipchk) {
    ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
  }
  
  
  public IDto getCashpay() {
  	// Returns the held CashPaymentDto as IDto, or null.
  	return cashpay;
  }
  
  public String getCashpayId() {
    // Unguarded: throws NullPointerException when no payment is held.
    return cashpay.getId();
  }
  
  public DateTime getCashpayNow() {
    // Joda turns a null now into the current time, so only an empty slot yields null.
    if (cashpay != null) {
    	return new DateTime(cashpay.getNow());
    }
    else {
    	return null;
    }
  }
  
  public void setCashpayNow(final DateTime now) {
    if (cashpay != null) {
    	// Throws NullPointerException for a null argument once a payment is held.
    	cashpay.setNow(now.toDate());
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public Double getCashpayAmount() {
    // Payment amount as a boxed Double, or 0.0d when empty.
    if (cashpay != null) {
    	return cashpay.getAmount();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashpayAmount(final Double amount) {
    // Writes the amount, null included, on the held payment.
    if (cashpay != null) {
    	cashpay.setAmount(amount);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public String getCashpayReceipt() {
    // On a payment the receipt is a String, whereas slips store an int.
    if (cashpay != null) {
    	return cashpay.getReceipt();
    }
    else {
    	return null;
    }
  }
  
  public void setCashpayReceipt(final String receipt) {
    if (cashpay != null) {
    	cashpay.setReceipt(receipt);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public int getCashpayCardTypeID() {
    // cardTypeID int, or 0 when empty.
    if (cashpay != null) {
    	return cashpay.getCardTypeID();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashpayCardTypeID(final int cardTypeID) {
    if (cashpay != null) {
    	cashpay.setCardTypeID(cardTypeID);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public String getCashpayRegisterdrawer() {
    // registerdrawer as a String reference, not a DTO.
    if (cashpay != null) {
    	return cashpay.getRegisterdrawer();
    }
    else {
    	return null;
    }
  }
  
  public void setCashpayRegisterdrawer(final String registerdrawer) {
    if (cashpay != null) {
    	cashpay.setRegisterdrawer(registerdrawer);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public void setCashpaySlip(final IDto slip) {
    // Sets the payment's slip as a CashSlipDto. No guard for an empty slot.
    cashpay.setSlip((CashSlipDto) slip);
  }
  
  public void setCashpayMethodOfPayment(final IDto methodOfPayment) {
    // Method of payment must be a CashPaymentMethodDto.
    cashpay.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
  }
  
  public void setCashpayDrawer(final IDto drawer) {
    // The payment's drawer is a CashRegisterDrawersDto record.
    cashpay.setDrawer((CashRegisterDrawersDto) drawer);
  }
  
  public String getCashpaySignatureBitmap() {
    // signatureBitmap string, or null when empty.
    if (cashpay != null) {
    	return cashpay.getSignatureBitmap();
    }
    else {
    	return null;
    }
  }
  
  public void setCashpaySignatureBitmap(final String signatureBitmap) {
    if (cashpay != null) {
    	cashpay.setSignatureBitmap(signatureBitmap);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public void setCashpay(final IDto cashpay) {
  	// Casts in the log call, so a wrong type fails before assignment.
  	log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
    // Replaces the payment slot and fires 'cashpay'.
    pcs.firePropertyChange("cashpay", this.cashpay, this.cashpay = (CashPaymentDto) cashpay);
  }
  
  /**
   * Save, reload and publish through the "cashpay" service.
   */
  public void updateCashpay(final IDto cashpay) {
  	((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
    	CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
    setCashpay(dto);
  }
  
  public void reloadCashpay(final IDto cashpay) {
    // Refreshes the payment without saving.
    CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
    setCashpay(dto);
  }
  
  /**
   * Deletes through its service, and the slot keeps the object.
   */
  public void deleteCashpay(final IDto cashpay) {
    ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
  }
  
  
  public IDto getCashregister() {
  	// Second CashRegisterDto slot, separate from register.
  	return cashregister;
  }
  
  public String getCashregisterId() {
    // Unguarded: throws NullPointerException when cashregister is empty.
    return cashregister.getId();
  }
  
  public String getCashregisterNum() {
    // Register number, or null when empty.
    if (cashregister != null) {
    	return cashregister.getNum();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterNum(final String num) {
    if (cashregister != null) {
    	cashregister.setNum(num);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterLocation() {
    // Location, or null when empty.
    if (cashregister != null) {
    	return cashregister.getLocation();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterLocation(final String location) {
    if (cashregister != null) {
    	cashregister.setLocation(location);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterIp() {
    // IP string, or null when empty.
    if (cashregister != null) {
    	return cashregister.getIp();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterIp(final String ip) {
    if (cashregister != null) {
    	cashregister.setIp(ip);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterWholesale() {
    // The boxed false is unboxed again because the method returns boolean, so an empty slot reads
    // as false.
    if (cashregister != null) {
    	return cashregister.getWholesale();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterWholesale(final boolean wholesale) {
    if (cashregister != null) {
    	cashregister.setWholesale(wholesale);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterShopinshop() {
    // shopinshop flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getShopinshop();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterShopinshop(final boolean shopinshop) {
    if (cashregister != null) {
    	cashregister.setShopinshop(shopinshop);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterBackoffice() {
    // backoffice flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getBackoffice();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterBackoffice(final boolean backoffice) {
    if (cashregister != null) {
    	cashregister.setBackoffice(backoffice);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public void setCashregisterStore(final IDto store) {
    // No guard, and the argument must be an MstoreDto.
    cashregister.setStore((MstoreDto) store);
  }
  
  public boolean getCashregisterDrawer() {
    // Drawer flag of this register, not a drawer DTO.
    if (cashregister != null) {
    	return cashregister.getDrawer();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterDrawer(final boolean drawer) {
    if (cashregister != null) {
    	cashregister.setDrawer(drawer);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterSignaturePad() {
    // signaturePad flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getSignaturePad();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterSignaturePad(final boolean signaturePad) {
    if (cashregister != null) {
    	cashregister.setSignaturePad(signaturePad);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterEpayTerminalId() {
    // Payment terminal id, or null when empty.
    if (cashregister != null) {
    	return cashregister.getEpayTerminalId();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterEpayTerminalId(final String epayTerminalId) {
    if (cashregister != null) {
    	cashregister.setEpayTerminalId(epayTerminalId);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterNegateOfPositions() {
    // negateOfPositions flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getNegateOfPositions();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterNegateOfPositions(final boolean negateOfPositions) {
    if (cashregister != null) {
    	cashregister.setNegateOfPositions(negateOfPositions);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterForwardedFirst() {
    // forwardedFirst flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getForwardedFirst();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterForwardedFirst(final boolean forwardedFirst) {
    if (cashregister != null) {
    	cashregister.setForwardedFirst(forwardedFirst);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterShopsFirst() {
    // shopsFirst flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getShopsFirst();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterShopsFirst(final boolean shopsFirst) {
    if (cashregister != null) {
    	cashregister.setShopsFirst(shopsFirst);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterEmptiesFirst() {
    // emptiesFirst flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getEmptiesFirst();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterEmptiesFirst(final boolean emptiesFirst) {
    if (cashregister != null) {
    	cashregister.setEmptiesFirst(emptiesFirst);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterRemindOpenShops() {
    // remindOpenShops flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getRemindOpenShops();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterRemindOpenShops(final boolean remindOpenShops) {
    if (cashregister != null) {
    	cashregister.setRemindOpenShops(remindOpenShops);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  // Operations for a contained type
  public boolean getCashregisterRemarkOpenShops() {
    // remarkOpenShops flag, or false when cashregister is empty.
    if (cashregister != null) {
    	return cashregister.getRemarkOpenShops();
    }
    return false;
  }
  
  public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
    if (cashregister!= null) {
    	cashregister.setRemarkOpenShops(remarkOpenShops);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterSkipPrintView() {
    // skipPrintView flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getSkipPrintView();
    }
    return false;
  }
  
  public void setCashregisterSkipPrintView(boolean skipPrintView) {
    if (cashregister!= null) {
    	cashregister.setSkipPrintView(skipPrintView);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterOpenDrawerOnExit() {
    // openDrawerOnExit flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getOpenDrawerOnExit();
    }
    return false;
  }
  
  public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
    if (cashregister!= null) {
    	cashregister.setOpenDrawerOnExit(openDrawerOnExit);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterOpenDrawerOnStart() {
    // openDrawerOnStart flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getOpenDrawerOnStart();
    }
    return false;
  }
  
  public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
    if (cashregister!= null) {
    	cashregister.setOpenDrawerOnStart(openDrawerOnStart);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCheckToGo() {
    // checkToGo flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getCheckToGo();
    }
    return false;
  }
  
  public void setCashregisterCheckToGo(boolean checkToGo) {
    if (cashregister!= null) {
    	cashregister.setCheckToGo(checkToGo);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterWeighTotal() {
    // weighTotal flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getWeighTotal();
    }
    return false;
  }
  
  public void setCashregisterWeighTotal(boolean weighTotal) {
    if (cashregister!= null) {
    	cashregister.setWeighTotal(weighTotal);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public ScalesStartMode getCashregisterScalesStartMode() {
    // Scales start mode enum, or null when empty or unset.
    if (cashregister != null) {
    	return cashregister.getScalesStartMode();
    }
    return null;
  }
  
  public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
    if (cashregister!= null) {
    	cashregister.setScalesStartMode(scalesStartMode);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public double getCashregisterMaxPrice() {
    // maxPrice, or 0.0 when empty.
    if (cashregister != null) {
    	return cashregister.getMaxPrice();
    }
    return 0.0;
  }
  
  public void setCashregisterMaxPrice(double maxPrice) {
    if (cashregister!= null) {
    	cashregister.setMaxPrice(maxPrice);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public double getCashregisterMaxQuantity() {
    // maxQuantity, or 0.0 when empty.
    if (cashregister != null) {
    	return cashregister.getMaxQuantity();
    }
    return 0.0;
  }
  
  public void setCashregisterMaxQuantity(double maxQuantity) {
    if (cashregister!= null) {
    	cashregister.setMaxQuantity(maxQuantity);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public double getCashregisterInitalQuantity() {
    // initalQuantity, or 0.0 when empty.
    if (cashregister != null) {
    	return cashregister.getInitalQuantity();
    }
    return 0.0;
  }
  
  public void setCashregisterInitalQuantity(double initalQuantity) {
    if (cashregister!= null) {
    	cashregister.setInitalQuantity(initalQuantity);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCheckBundleMessage() {
    // checkBundleMessage flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getCheckBundleMessage();
    }
    return false;
  }
  
  public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
    if (cashregister!= null) {
    	cashregister.setCheckBundleMessage(checkBundleMessage);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCleanreceipt() {
    // cleanreceipt flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getCleanreceipt();
    }
    return false;
  }
  
  public void setCashregisterCleanreceipt(boolean cleanreceipt) {
    if (cashregister!= null) {
    	cashregister.setCleanreceipt(cleanreceipt);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCleanreceiptdelayed() {
    // cleanreceiptdelayed flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getCleanreceiptdelayed();
    }
    return false;
  }
  
  public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {
    if (cashregister!= null) {
    	cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterDeleteOfPositions() {
    // deleteOfPositions flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getDeleteOfPositions();
    }
    return false;
  }
  
  public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {
    if (cashregister!= null) {
    	cashregister.setDeleteOfPositions(deleteOfPositions);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPluAlphabetic() {
    // pluAlphabetic flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getPluAlphabetic();
    }
    return false;
  }
  
  public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {
    if (cashregister!= null) {
    	cashregister.setPluAlphabetic(pluAlphabetic);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCheckOutCustomer() {
    // checkOutCustomer flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getCheckOutCustomer();
    }
    return false;
  }
  
  public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {
    if (cashregister!= null) {
    	cashregister.setCheckOutCustomer(checkOutCustomer);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterAddressInPayview() {
    // addressInPayview flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getAddressInPayview();
    }
    return false;
  }
  
  public void setCashregisterAddressInPayview(boolean addressInPayview) {
    if (cashregister!= null) {
    	cashregister.setAddressInPayview(addressInPayview);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterSanBy6all5() {
    // sanBy6all5 flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getSanBy6all5();
    }
    return false;
  }
  
  public void setCashregisterSanBy6all5(boolean sanBy6all5) {
    if (cashregister!= null) {
    	cashregister.setSanBy6all5(sanBy6all5);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterMixOfPaymentTypes() {
    // mixOfPaymentTypes flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getMixOfPaymentTypes();
    }
    return false;
  }
  
  public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {
    if (cashregister!= null) {
    	cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPrintTerminalReceipt() {
    // printTerminalReceipt flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getPrintTerminalReceipt();
    }
    return false;
  }
  
  public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {
    if (cashregister!= null) {
    	cashregister.setPrintTerminalReceipt(printTerminalReceipt);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPrintIsOptional() {
    // printIsOptional flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getPrintIsOptional();
    }
    return false;
  }
  
  public void setCashregisterPrintIsOptional(boolean printIsOptional) {
    if (cashregister!= null) {
    	cashregister.setPrintIsOptional(printIsOptional);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPrintIsLocal() {
    // printIsLocal flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getPrintIsLocal();
    }
    return false;
  }
  
  public void setCashregisterPrintIsLocal(boolean printIsLocal) {
    if (cashregister!= null) {
    	cashregister.setPrintIsLocal(printIsLocal);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterNameOnBill() {
    // nameOnBill, or null when empty.
    if (cashregister != null) {
    	return cashregister.getNameOnBill();
    }
    return null;
  }
  
  public void setCashregisterNameOnBill(String nameOnBill) {
    if (cashregister!= null) {
    	cashregister.setNameOnBill(nameOnBill);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterNameOnDelivery() {
    // nameOnDelivery, or null when empty.
    if (cashregister != null) {
    	return cashregister.getNameOnDelivery();
    }
    return null;
  }
  
  public void setCashregisterNameOnDelivery(String nameOnDelivery) {
    if (cashregister!= null) {
    	cashregister.setNameOnDelivery(nameOnDelivery);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterCurrentDay() {
    // currentDay string, or null when empty.
    if (cashregister != null) {
    	return cashregister.getCurrentDay();
    }
    return null;
  }
  
  public void setCashregisterCurrentDay(String currentDay) {
    if (cashregister!= null) {
    	cashregister.setCurrentDay(currentDay);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonShops() {
    // buttonShops flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonShops();
    }
    return false;
  }
  
  public void setCashregisterButtonShops(boolean buttonShops) {
    if (cashregister!= null) {
    	cashregister.setButtonShops(buttonShops);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonEmpties() {
    // buttonEmpties flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonEmpties();
    }
    return false;
  }
  
  public void setCashregisterButtonEmpties(boolean buttonEmpties) {
    if (cashregister!= null) {
    	cashregister.setButtonEmpties(buttonEmpties);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonReturns() {
    // buttonReturns flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonReturns();
    }
    return false;
  }
  
  public void setCashregisterButtonReturns(boolean buttonReturns) {
    if (cashregister!= null) {
    	cashregister.setButtonReturns(buttonReturns);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonSpezials() {
    // buttonSpezials flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonSpezials();
    }
    return false;
  }
  
  public void setCashregisterButtonSpezials(boolean buttonSpezials) {
    if (cashregister!= null) {
    	cashregister.setButtonSpezials(buttonSpezials);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonAllShops() {
    // buttonAllShops flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonAllShops();
    }
    return false;
  }
  
  public void setCashregisterButtonAllShops(boolean buttonAllShops) {
    if (cashregister!= null) {
    	cashregister.setButtonAllShops(buttonAllShops);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonSwap() {
    // buttonSwap flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonSwap();
    }
    return false;
  }
  
  public void setCashregisterButtonSwap(boolean buttonSwap) {
    if (cashregister!= null) {
    	cashregister.setButtonSwap(buttonSwap);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonClaims() {
    // buttonClaims flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonClaims();
    }
    return false;
  }
  
  public void setCashregisterButtonClaims(boolean buttonClaims) {
    if (cashregister!= null) {
    	cashregister.setButtonClaims(buttonClaims);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonBigTab() {
    // buttonBigTab flag, or false when empty.
    if (cashregister != null) {
    	return cashregister.getButtonBigTab();
    }
    return false;
  }
  
  public void setCashregisterButtonBigTab(boolean buttonBigTab) {
    if (cashregister!= null) {
    	cashregister.setButtonBigTab(buttonBigTab);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public void addToCashregisterSlips(IDto slips) {
    // Adds a CashSlipDto to this register, and throws NullPointerException when the slot is empty.
    cashregister.addToSlips((CashSlipDto) slips);
  }
  
  public void removeFromCashregisterSlips(IDto slips)  {
    // Removes a slip from this register.
    cashregister.removeFromSlips((CashSlipDto) slips);
  }
  
  public void addToCashregisterDrawers(IDto drawers) {
    // Adds a CashRegisterDrawersDto link to this register.
    cashregister.addToDrawers((CashRegisterDrawersDto) drawers);
  }
  
  public void removeFromCashregisterDrawers(IDto drawers)  {
    // Removes a drawer link from this register.
    cashregister.removeFromDrawers((CashRegisterDrawersDto) drawers);
  }
  
  public String getCashregisterDkname() {
    // dkname, or null when empty.
    if (cashregister != null) {
    	return cashregister.getDkname();
    }
    return null;
  }
  
  public void setCashregisterDkname(String dkname) {
    if (cashregister!= null) {
    	cashregister.setDkname(dkname);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  // Operations for Service Handling 
  public void setCashregister(IDto cashregister) {
    // Casts in the log arguments, so a wrong type fails before the slot changes.
    log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto)cashregister);  
    	// Replaces the slot and fires 'cashregister'. The register slot is untouched.
    	pcs.firePropertyChange("cashregister", this.cashregister, this.cashregister=(CashRegisterDto)cashregister);
  }
  
  /**
   * Save, reload and publish through the "cashregister" service.
   */
  public void updateCashregister(IDto cashregister){
    ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
    CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
    setCashregister(dto);
  }
  
  public void reloadCashregister(IDto cashregister){
    // Refreshes from the service without saving.
    CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
    setCashregister(dto);
  }
  
  /**
   * Deletes through the service, and the slot keeps the object.
   */
  public void deleteCashregister(IDto cashregister){
    ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
  }
  
  // Operations for a contained type
  public IDto getCashslippayd() {
    // Second CashSlipDto slot, separate from cashslipchk, with the same attribute set.
    return cashslippayd;
  }
  
  public String getCashslippaydId() {
    // Unguarded: throws NullPointerException when cashslippayd is empty.
    return cashslippayd.getId();
  }
  
  public String getCashslippaydCurrentDay() {
    // currentDay string, or null when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getCurrentDay();
    }
    return null;
  }
  
  public void setCashslippaydCurrentDay(String currentDay) {
    if (cashslippayd!= null) {
    	cashslippayd.setCurrentDay(currentDay);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public DateTime getCashslippaydNow() {
    // A held slip with no now value yields the current time through Joda. An empty slot gives
    // null.
    if (cashslippayd != null) {
    	return new DateTime(cashslippayd.getNow());
    }
    return null;
  }
  
  public void setCashslippaydNow(DateTime now) {
    if (cashslippayd!= null) {
    	// Throws NullPointerException for a null argument once a slip is held.
    	cashslippayd.setNow(now.toDate());
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydCashier() {
    // Cashier name string, or null when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getCashier();
    }
    return null;
  }
  
  public void setCashslippaydCashier(String cashier) {
    if (cashslippayd!= null) {
    	cashslippayd.setCashier(cashier);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTotal() {
    // Total, or 0.0 when no slip is held.
    if (cashslippayd != null) {
    	return cashslippayd.getTotal();
    }
    return 0.0;
  }
  
  public void setCashslippaydTotal(Double total) {
    if (cashslippayd!= null) {
    	cashslippayd.setTotal(total);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydWeight() {
    // Weight, or 0.0 when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getWeight();
    }
    return 0.0;
  }
  
  public void setCashslippaydWeight(double weight) {
    if (cashslippayd!= null) {
    	cashslippayd.setWeight(weight);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public long getCashslippaydSerial() {
    // Serial as a long, or 0L when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getSerial();
    }
    return 0L;
  }
  
  public void setCashslippaydSerial(long serial) {
    if (cashslippayd!= null) {
    	cashslippayd.setSerial(serial);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydPayed() {
    // payed flag, or false when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getPayed();
    }
    return false;
  }
  
  public void setCashslippaydPayed(boolean payed) {
    if (cashslippayd!= null) {
    	cashslippayd.setPayed(payed);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydPrinted() {
    // printed flag, or false when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getPrinted();
    }
    return false;
  }
  
  public void setCashslippaydPrinted(boolean printed) {
    if (cashslippayd!= null) {
    	cashslippayd.setPrinted(printed);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydExported() {
    // exported flag, or false when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getExported();
    }
    return false;
  }
  
  public void setCashslippaydExported(boolean exported) {
    if (cashslippayd!= null) {
    	cashslippayd.setExported(exported);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydTaxIncluded() {
    // taxIncluded flag, or false when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getTaxIncluded();
    }
    return false;
  }
  
  public void setCashslippaydTaxIncluded(boolean taxIncluded) {
    if (cashslippayd!= null) {
    	cashslippayd.setTaxIncluded(taxIncluded);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydRebate() {
    // Rebate, or 0.0 when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getRebate();
    }
    return 0.0;
  }
  
  public void setCashslippaydRebate(Double rebate) {
    if (cashslippayd!= null) {
    	cashslippayd.setRebate(rebate);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public void setCashslippaydRegister(IDto register) {
    // Sets the slip's register. No guard, and the argument must be a CashRegisterDto.
    cashslippayd.setRegister((CashRegisterDto) register);
  }
  
  public void setCashslippaydDrawer(IDto drawer) {
    // The drawer relation takes a CashRegisterDrawersDto.
    cashslippayd.setDrawer((CashRegisterDrawersDto) drawer);
  }
  
  public void addToCashslippaydPayments(IDto payments) {
    // Adds a CashPaymentDto to this slip.
    cashslippayd.addToPayments((CashPaymentDto) payments);
  }
  
  public void removeFromCashslippaydPayments(IDto payments)  {
    // Removes a payment from this slip.
    cashslippayd.removeFromPayments((CashPaymentDto) payments);
  }
  
  public Date getCashslippaydTaxDate() {
    // taxDate, or null when empty or unset.
    if (cashslippayd != null) {
    	return cashslippayd.getTaxDate();
    }
    return null;
  }
  
  public void setCashslippaydTaxDate(Date taxDate) {
    if (cashslippayd!= null) {
    	cashslippayd.setTaxDate(taxDate);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public CashSlipState getCashslippaydStatus() {
    // Status enum, or null when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getStatus();
    }
    return null;
  }
  
  public void setCashslippaydStatus(CashSlipState status) {
    if (cashslippayd!= null) {
    	cashslippayd.setStatus(status);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public int getCashslippaydReceipt() {
    // Receipt int, or 0 when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getReceipt();
    }
    return 0;
  }
  
  public void setCashslippaydReceipt(int receipt) {
    if (cashslippayd!= null) {
    	cashslippayd.setReceipt(receipt);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public int getCashslippaydTransferState() {
    // transferState int, or 0 when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getTransferState();
    }
    return 0;
  }
  
  public void setCashslippaydTransferState(int transferState) {
    if (cashslippayd!= null) {
    	cashslippayd.setTransferState(transferState);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydChargeLicences() {
    // chargeLicences flag, or false when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getChargeLicences();
    }
    return false;
  }
  
  public void setCashslippaydChargeLicences(boolean chargeLicences) {
    if (cashslippayd!= null) {
    	cashslippayd.setChargeLicences(chargeLicences);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_1() {
    // Group 1 rate, or 0.0 when empty.
    if (cashslippayd != null) {
    	return cashslippayd.getTaxRate_1();
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxRate_1(double taxRate_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_1(taxRate_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_1(){
    if(cashslippayd != null) {
    	 
    	 // Group 1 tax, or 0.0 when empty.
    	 return cashslippayd.getTaxTax_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_1(Double taxTax_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_1(taxTax_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_1(){
    if(cashslippayd != null) {
    	 
    	 // Group 1 sum, or 0.0 when empty.
    	 return cashslippayd.getTaxSum_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_1(Double taxSum_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_1(taxSum_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_1(){
    if(cashslippayd != null) {
    	 
    	 // Group 1 net, or 0.0 when empty.
    	 return cashslippayd.getTaxNet_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_1(Double taxNet_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_1(taxNet_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_1(){
    if(cashslippayd != null) {
    	 
    	 // Group 1 total, or 0.0 when empty.
    	 return cashslippayd.getTaxTot_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_1(Double taxTot_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_1(taxTot_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_2(){
    if(cashslippayd != null) {
    	 
    	 // The int literal 0 is widened to 0.0 for an empty slot.
    	 return cashslippayd.getTaxRate_2(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_2(double taxRate_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_2(taxRate_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_2(){
    if(cashslippayd != null) {
    	 
    	 // Group 2 sum, or 0.0 when empty.
    	 return cashslippayd.getTaxSum_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_2(Double taxSum_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_2(taxSum_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_2(){
    if(cashslippayd != null) {
    	 
    	 // Group 2 tax, or 0.0 when empty.
    	 return cashslippayd.getTaxTax_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_2(Double taxTax_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_2(taxTax_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_2(){
    if(cashslippayd != null) {
    	 
    	 // Group 2 net, or 0.0 when empty.
    	 return cashslippayd.getTaxNet_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_2(Double taxNet_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_2(taxNet_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_2(){
    if(cashslippayd != null) {
    	 
    	 // Group 2 total, or 0.0 when empty.
    	 return cashslippayd.getTaxTot_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_2(Double taxTot_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_2(taxTot_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_3(){
    if(cashslippayd != null) {
    	 
    	 // Group 3 rate, with 0 widened to 0.0 when empty.
    	 return cashslippayd.getTaxRate_3(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_3(double taxRate_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_3(taxRate_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_3(){
    if(cashslippayd != null) {
    	 
    	 // Group 3 sum, or 0.0 when empty.
    	 return cashslippayd.getTaxSum_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_3(Double taxSum_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_3(taxSum_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_3(){
    if(cashslippayd != null) {
    	 
    	 // Group 3 tax, or 0.0 when empty.
    	 return cashslippayd.getTaxTax_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_3(Double taxTax_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_3(taxTax_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_3(){
    if(cashslippayd != null) {
    	 
    	 // Group 3 net, or 0.0 when empty.
    	 return cashslippayd.getTaxNet_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_3(Double taxNet_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_3(taxNet_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_3(){
    if(cashslippayd != null) {
    	 
    	 // Group 3 total, or 0.0 when empty.
    	 return cashslippayd.getTaxTot_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_3(Double taxTot_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_3(taxTot_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_4(){
    if(cashslippayd != null) {
    	 
    	 // Group 4 rate, or 0.0 when empty.
    	 return cashslippayd.getTaxRate_4(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_4(double taxRate_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_4(taxRate_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_4(){
    if(cashslippayd != null) {
    	 
    	 // Group 4 sum, or 0.0 when empty.
    	 return cashslippayd.getTaxSum_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_4(Double taxSum_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_4(taxSum_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_4(){
    if(cashslippayd != null) {
    	 
    	 // Group 4 tax, or 0.0 when empty.
    	 return cashslippayd.getTaxTax_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_4(Double taxTax_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_4(taxTax_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_4(){
    if(cashslippayd != null) {
    	 
    	 // Group 4 net, or 0.0 when empty.
    	 return cashslippayd.getTaxNet_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_4(Double taxNet_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_4(taxNet_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_4(){
    if(cashslippayd != null) {
    	 
    	 // Group 4 total, or 0.0 when empty.
    	 return cashslippayd.getTaxTot_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_4(Double taxTot_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_4(taxTot_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_5(){
    if(cashslippayd != null) {
    	 
    	 // Group 5 rate, or 0.0 when empty.
    	 return cashslippayd.getTaxRate_5(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_5(double taxRate_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_5(taxRate_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_5(){
    if(cashslippayd != null) {
    	 
    	 // Group 5 sum, or 0.0 when empty.
    	 return cashslippayd.getTaxSum_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_5(Double taxSum_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_5(taxSum_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_5(){
    if(cashslippayd != null) {
    	 
    	 // Group 5 tax, or 0.0 when empty.
    	 return cashslippayd.getTaxTax_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_5(Double taxTax_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_5(taxTax_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_5(){
    if(cashslippayd != null) {
    	 
    	 // Group 5 net, or 0.0 when empty.
    	 return cashslippayd.getTaxNet_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_5(Double taxNet_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_5(taxNet_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_5(){
    if(cashslippayd != null) {
    	 
    	 // Group 5 total, or 0.0 when empty.
    	 return cashslippayd.getTaxTot_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_5(Double taxTot_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_5(taxTot_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax(){
    if(cashslippayd != null) {
    	 
    	 // Slip-level taxTax, read as stored and not summed here.
    	 return cashslippayd.getTaxTax(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax(Double taxTax){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax(taxTax);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet(){
    if(cashslippayd != null) {
    	 
    	 // Slip-level taxNet, or 0.0 when empty.
    	 return cashslippayd.getTaxNet(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet(Double taxNet){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet(taxNet);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydNetSum(){
    if(cashslippayd != null) {
    	 
    	 // netSum, or 0.0 when empty.
    	 return cashslippayd.getNetSum(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydNetSum(Double netSum){
    if(cashslippayd != null) {
    	 cashslippayd.setNetSum(netSum);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydSales(){
    if(cashslippayd != null) {
    	 
    	 // Sales, or 0.0 when empty.
    	 return cashslippayd.getSales(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydSales(Double sales){
    if(cashslippayd != null) {
    	 cashslippayd.setSales(sales);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydClaims(){
    if(cashslippayd != null) {
    	 
    	 // Claims, or 0.0 when empty.
    	 return cashslippayd.getClaims(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydClaims(Double claims){
    if(cashslippayd != null) {
    	 cashslippayd.setClaims(claims);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydPayMeth_1(){
    if(cashslippayd != null) {
    	 
    	 // Payment method 1 string, or null when empty.
    	 return cashslippayd.getPayMeth_1(); 
    }
    return null;
  }
  
  public void setCashslippaydPayMeth_1(String payMeth_1){
    if(cashslippayd != null) {
    	 cashslippayd.setPayMeth_1(payMeth_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayTot_1(){
    if(cashslippayd != null) {
    	 
    	 // Payment amount 1, or 0.0 when empty.
    	 return cashslippayd.getPayTot_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayTot_1(Double payTot_1){
    if(cashslippayd != null) {
    	 cashslippayd.setPayTot_1(payTot_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydPayMeth_2(){
    if(cashslippayd != null) {
    	 
    	 // Payment method 2 string, or null when empty.
    	 return cashslippayd.getPayMeth_2(); 
    }
    return null;
  }
  
  public void setCashslippaydPayMeth_2(String payMeth_2){
    if(cashslippayd != null) {
    	 cashslippayd.setPayMeth_2(payMeth_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayTot_2(){
    if(cashslippayd != null) {
    	 
    	 // Payment amount 2, or 0.0 when empty.
    	 return cashslippayd.getPayTot_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayTot_2(Double payTot_2){
    if(cashslippayd != null) {
    	 cashslippayd.setPayTot_2(payTot_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydPayMeth_3(){
    if(cashslippayd != null) {
    	 
    	 // Payment method 3 string, or null when empty.
    	 return cashslippayd.getPayMeth_3(); 
    }
    return null;
  }
  
  public void setCashslippaydPayMeth_3(String payMeth_3){
    if(cashslippayd != null) {
    	 cashslippayd.setPayMeth_3(payMeth_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayTot_3(){
    if(cashslippayd != null) {
    	 
    	 // Payment amount 3, or 0.0 when empty.
    	 return cashslippayd.getPayTot_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayTot_3(Double payTot_3){
    if(cashslippayd != null) {
    	 cashslippayd.setPayTot_3(payTot_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayRet(){
    if(cashslippayd != null) {
    	 
    	 // payRet, or 0.0 when empty.
    	 return cashslippayd.getPayRet(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayRet(Double payRet){
    if(cashslippayd != null) {
    	 cashslippayd.setPayRet(payRet);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSignature(){
    if(cashslippayd != null) {
    	 
    	 // Signature string, or null when empty.
    	 return cashslippayd.getSignature(); 
    }
    return null;
  }
  
  public void setCashslippaydSignature(String signature){
    if(cashslippayd != null) {
    	 cashslippayd.setSignature(signature);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydArchiveId(){
    if(cashslippayd != null) {
    	 
    	 // archiveId, or null when empty.
    	 return cashslippayd.getArchiveId(); 
    }
    return null;
  }
  
  public void setCashslippaydArchiveId(String archiveId){
    if(cashslippayd != null) {
    	 cashslippayd.setArchiveId(archiveId);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydBarcode(){
    if(cashslippayd != null) {
    	 
    	 // Barcode, or null when empty.
    	 return cashslippayd.getBarcode(); 
    }
    return null;
  }
  
  public void setCashslippaydBarcode(String barcode){
    if(cashslippayd != null) {
    	 cashslippayd.setBarcode(barcode);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdId(){
    if(cashslippayd != null) {
    	 
    	 // sdId, or null when empty.
    	 return cashslippayd.getSdId(); 
    }
    return null;
  }
  
  public void setCashslippaydSdId(String sdId){
    if(cashslippayd != null) {
    	 cashslippayd.setSdId(sdId);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdCode(){
    if(cashslippayd != null) {
    	 
    	 // sdCode, or null when empty.
    	 return cashslippayd.getSdCode(); 
    }
    return null;
  }
  
  public void setCashslippaydSdCode(String sdCode){
    if(cashslippayd != null) {
    	 cashslippayd.setSdCode(sdCode);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdCounter(){
    if(cashslippayd != null) {
    	 
    	 // sdCounter string, or null when empty.
    	 return cashslippayd.getSdCounter(); 
    }
    return null;
  }
  
  public void setCashslippaydSdCounter(String sdCounter){
    if(cashslippayd != null) {
    	 cashslippayd.setSdCounter(sdCounter);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdData(){
    if(cashslippayd != null) {
    	 
    	 // sdData, or null when empty.
    	 return cashslippayd.getSdData(); 
    }
    return null;
  }
  
  public void setCashslippaydSdData(String sdData){
    if(cashslippayd != null) {
    	 cashslippayd.setSdData(sdData);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public long getCashslippaydTimestampStartUnixTime(){
    if(cashslippayd != null) {
    	 
    	 // Start timestamp, or 0L when empty.
    	 return cashslippayd.getTimestampStartUnixTime(); 
    }
    return 0L;
  }
  
  public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime){
    if(cashslippayd != null) {
    	 cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public long getCashslippaydTimestampEndUnixTime(){
    if(cashslippayd != null) {
    	 
    	 // End timestamp, or 0L when empty.
    	 return cashslippayd.getTimestampEndUnixTime(); 
    }
    return 0L;
  }
  
  public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime){
    if(cashslippayd != null) {
    	 cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public int getCashslippaydStatusIndex(){
    if(cashslippayd != null) {
    	 
    	 // statusIndex, or 0 when empty. It is kept apart from the status enum.
    	 return cashslippayd.getStatusIndex(); 
    }
    return 0;
  }
  
  public void setCashslippaydStatusIndex(int statusIndex){
    if(cashslippayd != null) {
    	 cashslippayd.setStatusIndex(statusIndex);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public void setCashslippayd(IDto cashslippayd){
    // Casts in the log call, so a wrong type fails before assignment.
    log.debug("firePropertyChange(\"cashslippayd\",{},{}", this.cashslippayd, (CashSlipDto) cashslippayd);
    // Replaces the slot and fires 'cashslippayd'.
    pcs.firePropertyChange("cashslippayd", this.cashslippayd, this.cashslippayd = (CashSlipDto) cashslippayd);
  }
  
  /**
   * Save, reload and publish through the "cashslippayd" service.
   */
  public void updateCashslippayd(IDto cashslippayd){
    ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).update((CashSlipDto) cashslippayd);
    CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
    setCashslippayd(dto);
  }
  
  public void reloadCashslippayd(IDto cashslippayd){
    // Refreshes without saving.
    CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
    setCashslippayd(dto);
  }
  
  /**
   * Deletes through the service, and the slot keeps the object.
   */
  public void deleteCashslippayd(IDto cashslippayd){
    ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).delete((CashSlipDto) cashslippayd);
  }
  
  public IDto getCashpaymentmethod(){
    // Returns the held CashPaymentMethodDto as IDto, or null.
    return cashpaymentmethod;
  }
  
  public String getCashpaymentmethodId() {
    // Unguarded: throws NullPointerException when the slot is empty.
    return cashpaymentmethod.getId();
  }
  
  public String getCashpaymentmethodNum(){
    if(cashpaymentmethod != null) {
    	 
    	 // Method number as a String, or null when empty.
    	 return cashpaymentmethod.getNum(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodNum(String num){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setNum(num);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public String getCashpaymentmethodName(){
    if(cashpaymentmethod != null) {
    	 
    	 // Method name, or null when empty.
    	 return cashpaymentmethod.getName(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodName(String name){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setName(name);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public String getCashpaymentmethodAbreviation(){
    if(cashpaymentmethod != null) {
    	 
    	 // Abreviation string, or null when empty.
    	 return cashpaymentmethod.getAbreviation(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodAbreviation(String abreviation){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setAbreviation(abreviation);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public String getCashpaymentmethodImageName(){
    if(cashpaymentmethod != null) {
    	 
    	 // imageName string, or null when empty.
    	 return cashpaymentmethod.getImageName(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodImageName(String imageName){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setImageName(imageName);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public int getCashpaymentmethodOrdering(){
    if(cashpaymentmethod != null) {
    	 
    	 // Ordering int, or 0 when empty, which also sorts like a real 0.
    	 return cashpaymentmethod.getOrdering(); 
    }
    return 0;
  }
  
  public void setCashpaymentmethodOrdering(int ordering){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setOrdering(ordering);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public double getCashpaymentmethodLowerLimit(){
    if(cashpaymentmethod != null) {
    	 
    	 // lowerLimit double. The int 0 is widened to 0.0 for an empty slot.
    	 return cashpaymentmethod.getLowerLimit(); 
    }
    return 0;
  }
  
  public void setCashpaymentmethodLowerLimit(double lowerLimit){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setLowerLimit(lowerLimit);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public boolean getCashpaymentmethodNeedsDrawer(){
    if(cashpaymentmethod != null) {
    	 
    	 // needsDrawer flag, or false when empty.
    	 return cashpaymentmethod.getNeedsDrawer(); 
    }
    return false;
  }
	
    // ************************************************************************************
    // ************* accessors for data attributes, relations & features	*************
    // ************************************************************************************
    
    //cashpaymentmethod
    
    
    public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {

		// Writes needsDrawer in memory only. updateCashpaymentmethod saves it.
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    

    
    
    public boolean getCashpaymentmethodOpenDrawer() {

		// openDrawer flag. Boolean.FALSE is unboxed for an empty slot.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOpenDrawer();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodOpenDrawer(boolean openDrawer) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodUseCashRecycler() {

		// useCashRecycler flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUseCashRecycler();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodUseCashRecycler(boolean useCashRecycler) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodPaymentTerminal() {

		// paymentTerminal flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPaymentTerminal();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodPaymentTerminal(boolean paymentTerminal) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodEpayGiftcards() {

		// epayGiftcards flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getEpayGiftcards();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodEpayGiftcards(boolean epayGiftcards) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodChangeA() {

		// changeA flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getChangeA();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodChangeA(boolean changeA) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodClosing_show() {

		// closing_show flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_show();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodClosing_show(boolean closing_show) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodClosing_count() {

		// closing_count flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_count();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodClosing_count(boolean closing_count) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodInout_show() {

		// inout_show flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_show();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodInout_show(boolean inout_show) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodInout_count() {

		// inout_count flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_count();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodInout_count(boolean inout_count) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodBill() {

		// bill flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBill();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodBill(boolean bill) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBill(bill);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodForward() {

		// forward flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getForward();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodForward(boolean forward) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setForward(forward);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodDeposit() {

		// deposit flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDeposit();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodDeposit(boolean deposit) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {

		// DSFinV_PaymentTypes enum, or null when empty or unset.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDsfinvPaymentType();
		}

		return null;
	}
    
    public void setCashpaymentmethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {

		if (cashpaymentmethod != null) {
			// Accepts null and passes it to the DTO.
			cashpaymentmethod.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodSignaturePad() {

		// signaturePad flag of the payment method, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getSignaturePad();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodSignaturePad(boolean signaturePad) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public BillingMode getCashpaymentmethodBillingMode() {

		// BillingMode enum, or null when empty or unset.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBillingMode();
		}

		return null;
	}
    
    public void setCashpaymentmethodBillingMode(BillingMode billingMode) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodGeldKarte() {

		// GeldKarte flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getGeldKarte();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodGeldKarte(boolean geldKarte) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodCheckonline() {

		// checkonline flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getCheckonline();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodCheckonline(boolean checkonline) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodPtDecision() {

		// ptDecision flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPtDecision();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodPtDecision(boolean ptDecision) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodUsePin() {

		// usePin flag, or false when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUsePin();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodUsePin(boolean usePin) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public String getCashpaymentmethodDkname() {

		// dkname, or null when empty.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDkname();
		}

		return null;
	}
    
    public void setCashpaymentmethodDkname(String dkname) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}

	
	/** change setter */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		// Casts in the log arguments, so a wrong type fails before the slot changes.
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}",
				this.cashpaymentmethod, (CashPaymentMethodDto) cashpaymentmethod);
		// Replaces the slot and fires 'cashpaymentmethod'.
		pcs.firePropertyChange("cashpaymentmethod", this.cashpaymentmethod,
				this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod);
	}/** update method */
	/**
	 * Uses a raw IDTOService, so the reload result needs the explicit cast. Flow is update,
	 * reload, then setCashpaymentmethod.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod"))
				.update((CashPaymentMethodDto) cashpaymentmethod);
		CashPaymentMethodDto dto = (CashPaymentMethodDto)  ((IDTOService) dtoServices
						.get("cashpaymentmethod"))
						.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/** reload method */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod) {
		// Refreshes through the raw service and casts the result back to CashPaymentMethodDto.
		CashPaymentMethodDto dto = (CashPaymentMethodDto)  ((IDTOService) dtoServices
				.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/** delete method */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod"))
				.delete((CashPaymentMethodDto) cashpaymentmethod);
	}

	/* relation: payments */
	public void addToCashpaymentmethodPayments(final IDto payments) {
		// Adds a CashPaymentDto to the method's payments, and throws NullPointerException when the
		// slot is empty.
		this.cashpaymentmethod.addToPayments((CashPaymentDto) payments);
	}

	/* relation: payments */
	public void removeFromCashpaymentmethodPayments(final IDto payments) {
		// Removes a payment from the method.
		this.cashpaymentmethod
				.removeFromPayments((CashPaymentDto) payments);
	}

	//cashdrawerchk
	/** getter */
	public IDto getCashdrawerchk() {
		// Fourth CashDrawerDto slot, held apart from the other drawer slots.
		return cashdrawerchk;
	}
	 /** getter */
	public String getCashdrawerchkId() {
				
		// The cast does not guard against null, so this throws NullPointerException when the slot
		// is empty.
		return  ((CashDrawerDto) cashdrawerchk)
				.getId(); 
	}
	/** getter */
	public String getCashdrawerchkDrawerNumber() {

		// Drawer number, or null when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerNumber();
		}

		return null;
	}
    
    public void setCashdrawerchkDrawerNumber(String drawerNumber) {

		// Writes the drawer number in memory only.
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public String getCashdrawerchkDrawerDescription() {

		// Description, or null when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		}

		return null;
	}
    
    public void setCashdrawerchkDrawerDescription(String drawerDescription) {

		// Writes the description in memory only.
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public String getCashdrawerchkBarcode() {

		// Barcode, or null when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		}

		return null;
	}
    
    public void setCashdrawerchkBarcode(String barcode) {

		// Writes the barcode in memory only.
		if (cashdrawerchk != null) {
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    
	/** change setter */
	public void setCashdrawerchk(IDto cashdrawerchk) {
		// Casts in the log call, so a wrong type fails before assignment.
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}",
				this.cashdrawerchk, (CashDrawerDto) cashdrawerchk);
		// Replaces the slot and fires 'cashdrawerchk'.
		pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk,
				this.cashdrawerchk = (CashDrawerDto) cashdrawerchk);
	}/** update method */
	/**
	 * Raw service: update, reload with an explicit cast, then publish.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.update((CashDrawerDto) cashdrawerchk);
		CashDrawerDto dto = (CashDrawerDto)  ((IDTOService) dtoServices
						.get("cashdrawerchk"))
						.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}
	/** reload method */
	public void reloadCashdrawerchk(IDto cashdrawerchk) {
		// Refreshes through the "cashdrawerchk" service without saving.
		CashDrawerDto dto = (CashDrawerDto)  ((IDTOService) dtoServices
				.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}
	/** delete method */
	public void deleteCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.delete((CashDrawerDto) cashdrawerchk);
	}
	
	/* relation: store */
	/** setter */

	public void setCashdrawerchkStore(IDto store) {
		// No guard, and the argument must be an MstoreDto.
		this.cashdrawerchk.setStore((MstoreDto) store);
	}
	
	public void setCashdrawerchkCasheer(IDto casheer) {
		// Casts to CashierDto with no slot guard.
		this.cashdrawerchk.setCasheer((CashierDto) casheer);
	}
	
	public String getCashdrawerchkCurrentRegister() {

		// currentRegister, or null when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		}

		return null;
	}
    
    public void setCashdrawerchkCurrentRegister(String currentRegister) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public Date getCashdrawerchkCurrentBusinessDay() {

		// Business day, or null when empty or unset.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		}

		return null;
	}
    
    public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public boolean getCashdrawerchkSafe() {

		// safe flag, or false when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkSafe(boolean safe) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public boolean getCashdrawerchkUnrelatable() {

		// unrelatable flag, or false when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkUnrelatable(boolean unrelatable) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public boolean getCashdrawerchkAutoAdaptionDay() {

		// autoAdaptionDay flag, or false when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public boolean getCashdrawerchkDeviationInClose() {

		// deviationInClose flag, or false when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}

	/* relation: days */
	public void addToCashdrawerchkDays(final IDto days) {
		// Adds a CashDrawerDayDto, and throws NullPointerException when empty.
		this.cashdrawerchk.addToDays((CashDrawerDayDto) days);
	}

	/* relation: days */
	public void removeFromCashdrawerchkDays(final IDto days) {
		// Removes a day from this slot's drawer.
		this.cashdrawerchk
				.removeFromDays((CashDrawerDayDto) days);
	}

	/* relation: registers */
	public void addToCashdrawerchkRegisters(final IDto registers) {
		// Adds a CashRegisterDrawersDto link.
		this.cashdrawerchk
				.addToRegisters((CashRegisterDrawersDto) registers);
	}

	/* relation: registers */
	public void removeFromCashdrawerchkRegisters(final IDto registers) {
		// Removes a register link.
		this.cashdrawerchk
				.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	/* relation: owners */
	public void addToCashdrawerchkOwners(final IDto owners) {
		// Adds a CashierDto owner.
		this.cashdrawerchk.addToOwners((CashierDto) owners);
	}

	/* relation: owners */
	public void removeFromCashdrawerchkOwners(final IDto owners) {
		// Removes an owner.
		this.cashdrawerchk
				.removeFromOwners((CashierDto) owners);
	}

	
	/** getter */
	public String getCashdrawerchkDkname() {

		// dkname, or null when empty.
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		}

		return null;
	}
    
    public void setCashdrawerchkDkname(String dkname) {

		// Writes dkname in memory only.
		if (cashdrawerchk != null) {
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    
    //mystore
    /** getter */
	public IDto getMystore() {
		// Returns the held MstoreDto as IDto, or null.
		return mystore;
	}
	 /** getter */
	public String getMystoreId() {
				
		// The cast does not guard against null, so this throws NullPointerException while no store
		// is held.
		return  ((MstoreDto) mystore)
				.getId(); 
	}
	/** getter */
	public int getMystoreStore_number() {

		// store_number int, or 0 when empty.
		if (mystore != null) {
			return mystore.getStore_number();
		}

		return 0;
	}
    
    public void setMystoreStore_number(int store_number) {

		// Writes store_number in memory only.
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_type() {

		// store_type string, or null when empty.
		if (mystore != null) {
			return mystore.getStore_type();
		}

		return null;
	}
    
    public void setMystoreStore_type(String store_type) {

		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_name() {

		// store_name, or null when empty.
		if (mystore != null) {
			return mystore.getStore_name();
		}

		return null;
	}
    
    public void setMystoreStore_name(String store_name) {

		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_street_address() {

		// Street address string, or null when empty.
		if (mystore != null) {
			return mystore.getStore_street_address();
		}

		return null;
	}
    
    public void setMystoreStore_street_address(String store_street_address) {

		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_postal_code() {

		// Postal code string, or null when empty.
		if (mystore != null) {
			return mystore.getStore_postal_code();
		}

		return null;
	}
    
    public void setMystoreStore_postal_code(String store_postal_code) {

		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_city() {

		// City, or null when empty.
		if (mystore != null) {
			return mystore.getStore_city();
		}

		return null;
	}
    
    public void setMystoreStore_city(String store_city) {

		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_state() {

		// State, or null when empty.
		if (mystore != null) {
			return mystore.getStore_state();
		}

		return null;
	}
    
    public void setMystoreStore_state(String store_state) {

		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_country() {

		// Country, or null when empty.
		if (mystore != null) {
			return mystore.getStore_country();
		}

		return null;
	}
    
    public void setMystoreStore_country(String store_country) {

		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_phone() {

		// Phone string, or null when empty.
		if (mystore != null) {
			return mystore.getStore_phone();
		}

		return null;
	}
    
    public void setMystoreStore_phone(String store_phone) {

		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_fax() {

		// Fax string, or null when empty.
		if (mystore != null) {
			return mystore.getStore_fax();
		}

		return null;
	}
    
    public void setMystoreStore_fax(String store_fax) {

		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_mail() {

		// Mail string, or null when empty.
		if (mystore != null) {
			return mystore.getStore_mail();
		}

		return null;
	}
    
    public void setMystoreStore_mail(String store_mail) {

		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_url() {

		// store_url string, or null when empty.
		if (mystore != null) {
			return mystore.getStore_url();
		}

		return null;
	}

  //Getter und Setter für das DTO mystore
  public void setMystoreStore_url(String store_url) {
    // Writes the URL in memory only. updateMystore saves it.
    if (mystore != null) {
      mystore.setStore_url(store_url);
    } else {
      log.debug("mystoreService is null!");
    }
  }

  public String getMystoreStore_manager() {
    // store_manager, or null when empty.
    if (mystore != null) {
      return mystore.getStore_manager();
    }
    return null;
  }

  public void setMystoreStore_manager(String store_manager) {
    if (mystore != null) {
      mystore.setStore_manager(store_manager);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bearbeiter() {
    // store_bearbeiter, or null when empty.
    if (mystore != null) {
      return mystore.getStore_bearbeiter();
    }
    return null;
  }

  public void setMystoreStore_bearbeiter(String store_bearbeiter) {
    if (mystore != null) {
      mystore.setStore_bearbeiter(store_bearbeiter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bank() {
    // store_bank, or null when empty.
    if (mystore != null) {
      return mystore.getStore_bank();
    }
    return null;
  }

  public void setMystoreStore_bank(String store_bank) {
    if (mystore != null) {
      mystore.setStore_bank(store_bank);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bic() {
    // store_bic, or null when empty.
    if (mystore != null) {
      return mystore.getStore_bic();
    }
    return null;
  }

  public void setMystoreStore_bic(String store_bic) {
    if (mystore != null) {
      mystore.setStore_bic(store_bic);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_blz() {
    // store_blz, or null when empty.
    if (mystore != null) {
      return mystore.getStore_blz();
    }
    return null;
  }

  public void setMystoreStore_blz(String store_blz) {
    if (mystore != null) {
      mystore.setStore_blz(store_blz);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_iban() {
    // store_iban, or null when empty.
    if (mystore != null) {
      return mystore.getStore_iban();
    }
    return null;
  }

  public void setMystoreStore_iban(String store_iban) {
    if (mystore != null) {
      mystore.setStore_iban(store_iban);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_konto() {
    // store_konto, or null when empty.
    if (mystore != null) {
      return mystore.getStore_konto();
    }
    return null;
  }

  public void setMystoreStore_konto(String store_konto) {
    if (mystore != null) {
      mystore.setStore_konto(store_konto);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Host() {
    // ws_Host string, or null when empty.
    if (mystore != null) {
      return mystore.getWs_Host();
    }
    return null;
  }

  public void setMystoreWs_Host(String ws_Host) {
    if (mystore != null) {
      mystore.setWs_Host(ws_Host);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystoreWs_Port() {
    // ws_Port int, or 0 when empty, which callers cannot tell from a stored 0.
    if (mystore != null) {
      return mystore.getWs_Port();
    }
    return 0;
  }

  public void setMystoreWs_Port(int ws_Port) {
    if (mystore != null) {
      mystore.setWs_Port(ws_Port);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Service() {
    // ws_Service string, or null when empty.
    if (mystore != null) {
      return mystore.getWs_Service();
    }
    return null;
  }

  public void setMystoreWs_Service(String ws_Service) {
    if (mystore != null) {
      mystore.setWs_Service(ws_Service);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Separator() {
    // ws_Separator string, or null when empty.
    if (mystore != null) {
      return mystore.getWs_Separator();
    }
    return null;
  }

  public void setMystoreWs_Separator(String ws_Separator) {
    if (mystore != null) {
      mystore.setWs_Separator(ws_Separator);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystoreEarliestAutoSwitchDay() {
    // earliestAutoSwitchDay int, or 0 when empty.
    if (mystore != null) {
      return mystore.getEarliestAutoSwitchDay();
    }
    return 0;
  }

  public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
    if (mystore != null) {
      mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystoreNextDaysEarliestStart() {
    // nextDaysEarliestStart int, or 0 when empty.
    if (mystore != null) {
      return mystore.getNextDaysEarliestStart();
    }
    return 0;
  }

  public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
    if (mystore != null) {
      mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystorePreviousDaysLatestEnd() {
    // previousDaysLatestEnd int, or 0 when empty.
    if (mystore != null) {
      return mystore.getPreviousDaysLatestEnd();
    }
    return 0;
  }

  public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
    if (mystore != null) {
      mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreBundlePricesScale() {
    // bundlePricesScale flag, or false when empty.
    if (mystore != null) {
      return mystore.getBundlePricesScale();
    }
    return Boolean.FALSE;
  }

  public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
    if (mystore != null) {
      mystore.setBundlePricesScale(bundlePricesScale);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreRebateScanPerItem() {
    // rebateScanPerItem flag, or false when empty.
    if (mystore != null) {
      return mystore.getRebateScanPerItem();
    }
    return Boolean.FALSE;
  }

  public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
    if (mystore != null) {
      mystore.setRebateScanPerItem(rebateScanPerItem);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreCheck_BBD() {
    // check_BBD flag, or false when empty.
    if (mystore != null) {
      return mystore.getCheck_BBD();
    }
    return Boolean.FALSE;
  }

  public void setMystoreCheck_BBD(boolean check_BBD) {
    if (mystore != null) {
      mystore.setCheck_BBD(check_BBD);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreLicenceConfirmation() {
    // licenceConfirmation flag, or false when empty.
    if (mystore != null) {
      return mystore.getLicenceConfirmation();
    }
    return Boolean.FALSE;
  }

  public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
    if (mystore != null) {
      mystore.setLicenceConfirmation(licenceConfirmation);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreExternalArchive() {
    // externalArchive flag, or false when empty.
    if (mystore != null) {
      return mystore.getExternalArchive();
    }
    return Boolean.FALSE;
  }

  public void setMystoreExternalArchive(boolean externalArchive) {
    if (mystore != null) {
      mystore.setExternalArchive(externalArchive);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreArchive() {
    // archive string, or null when empty.
    if (mystore != null) {
      return mystore.getArchive();
    }
    return null;
  }

  public void setMystoreArchive(String archive) {
    if (mystore != null) {
      mystore.setArchive(archive);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public Double getMystoreMaxDepositForStaff() {
    // maxDepositForStaff as a boxed Double, or 0.0 when empty.
    if (mystore != null) {
      return mystore.getMaxDepositForStaff();
    }
    return 0.0;
  }

  public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
    if (mystore != null) {
      mystore.setMaxDepositForStaff(maxDepositForStaff);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStoresalutation() {
    // storesalutation string, or null when empty.
    if (mystore != null) {
      return mystore.getStoresalutation();
    }
    return null;
  }

  public void setMystoreStoresalutation(String storesalutation) {
    if (mystore != null) {
      mystore.setStoresalutation(storesalutation);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStorepayement() {
    // storepayement string, or null when empty.
    if (mystore != null) {
      return mystore.getStorepayement();
    }
    return null;
  }

  public void setMystoreStorepayement(String storepayement) {
    if (mystore != null) {
      mystore.setStorepayement(storepayement);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreIfsNumber() {
    // ifsNumber, or null when empty.
    if (mystore != null) {
      return mystore.getIfsNumber();
    }
    return null;
  }

  public void setMystoreIfsNumber(String ifsNumber) {
    if (mystore != null) {
      mystore.setIfsNumber(ifsNumber);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreBioControl() {
    // bioControl, or null when empty.
    if (mystore != null) {
      return mystore.getBioControl();
    }
    return null;
  }

  public void setMystoreBioControl(String bioControl) {
    if (mystore != null) {
      mystore.setBioControl(bioControl);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreVerterinaryControlNo() {
    // verterinaryControlNo, or null when empty.
    if (mystore != null) {
      return mystore.getVerterinaryControlNo();
    }
    return null;
  }

  public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
    if (mystore != null) {
      mystore.setVerterinaryControlNo(verterinaryControlNo);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreAuthorizedExporter() {
    // authorizedExporter, or null when empty.
    if (mystore != null) {
      return mystore.getAuthorizedExporter();
    }
    return null;
  }

  public void setMystoreAuthorizedExporter(String authorizedExporter) {
    if (mystore != null) {
      mystore.setAuthorizedExporter(authorizedExporter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreCertifiedExporter() {
    // certifiedExporter, or null when empty.
    if (mystore != null) {
      return mystore.getCertifiedExporter();
    }
    return null;
  }

  public void setMystoreCertifiedExporter(String certifiedExporter) {
    if (mystore != null) {
      mystore.setCertifiedExporter(certifiedExporter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_logo() {
    // store_logo string, or null when empty.
    if (mystore != null) {
      return mystore.getStore_logo();
    }
    return null;
  }

  public void setMystoreStore_logo(String store_logo) {
    if (mystore != null) {
      mystore.setStore_logo(store_logo);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_ustid() {
    // store_ustid, or null when empty.
    if (mystore != null) {
      return mystore.getStore_ustid();
    }
    return null;
  }

  public void setMystoreStore_ustid(String store_ustid) {
    if (mystore != null) {
      mystore.setStore_ustid(store_ustid);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_managing_director() {
    // store_managing_director, or null when empty.
    if (mystore != null) {
      return mystore.getStore_managing_director();
    }
    return null;
  }

  public void setMystoreStore_managing_director(String store_managing_director) {
    if (mystore != null) {
      mystore.setStore_managing_director(store_managing_director);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_hrb() {
    // store_hrb, or null when empty.
    if (mystore != null) {
      return mystore.getStore_hrb();
    }
    return null;
  }

  public void setMystoreStore_hrb(String store_hrb) {
    if (mystore != null) {
      mystore.setStore_hrb(store_hrb);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public void addToMystoreRegisters(IDto registers) {
      // A store's registers relation holds CashRegisterDto, not CashRegisterDrawersDto. Throws
      // NullPointerException when no store is held.
      this.mystore.addToRegisters((CashRegisterDto) registers);
  }
  
  public void removeFromMystoreRegisters(IDto registers) {
      // Removes a register from the held store.
      this.mystore.removeFromRegisters((CashRegisterDto) registers);
  }
  
  public void addToMystoreDrawers(IDto drawers) {
      // Adds a CashDrawerDto to the store's drawers.
      this.mystore.addToDrawers((CashDrawerDto) drawers);
  }
  
  public void removeFromMystoreDrawers(IDto drawers) {
      // Removes a drawer from the store.
      this.mystore.removeFromDrawers((CashDrawerDto) drawers);
  }
  
  public void setMystore(IDto mystore) {
    // Casts in the log call, so a wrong type fails before assignment.
    log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
    // Replaces the store slot and fires 'mystore'.
    pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto) mystore);
  }
  
    /**
     * Save, reload and publish through the "mystore" service.
     */
    public void updateMystore(IDto mystore) {
        ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
        .update((MstoreDto) mystore);
        MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
        .reload((MstoreDto) mystore);
        setMystore(dto);
    }
  
    public void reloadMystore(IDto mystore) {
        // Refreshes the store without saving.
        MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
        .reload((MstoreDto) mystore);
        setMystore(dto);
    }
  
  /**
   * Deletes the store through its service, and the slot keeps the object.
   */
  public void deleteMystore(IDto mystore) {
    ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
    .delete((MstoreDto) mystore);
  }

  //Getter und Setter für das DTO safedrawertbl
  public IDto getSafedrawertbl() {
    // Fifth CashDrawerDto slot. Like cashiertbl, its change setter signals the state machine.
    return safedrawertbl;
  }
  
  public String getSafedrawertblId() {
    // Unguarded: throws NullPointerException when safedrawertbl is empty.
    return safedrawertbl.getId();
  }
  
  public String getSafedrawertblDrawerNumber() {
    // Drawer number, or null when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerNumber();
    }
    return null;
  }

  public void setSafedrawertblDrawerNumber(String drawerNumber) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerNumber(drawerNumber);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public String getSafedrawertblDrawerDescription() {
    // Description, or null when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerDescription();
    }
    return null;
  }

  public void setSafedrawertblDrawerDescription(String drawerDescription) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerDescription(drawerDescription);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public String getSafedrawertblBarcode() {
    // Barcode, or null when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getBarcode();
    }
    return null;
  }

  public void setSafedrawertblBarcode(String barcode) {
    if (safedrawertbl != null) {
      safedrawertbl.setBarcode(barcode);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
    public void setSafedrawertblStore(IDto store) {
        // No guard, and the argument must be an MstoreDto.
        this.safedrawertbl.setStore((MstoreDto) store);
    }

    public void setSafedrawertblCasheer(IDto casheer) {
        // Casts to CashierDto with no slot guard.
        this.safedrawertbl.setCasheer((CashierDto) casheer);
    }
  
  public String getSafedrawertblCurrentRegister() {
    // currentRegister, or null when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentRegister();
    }
    return null;
  }

  public void setSafedrawertblCurrentRegister(String currentRegister) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentRegister(currentRegister);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public Date getSafedrawertblCurrentBusinessDay() {
    // Business day, or null when empty or unset.
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentBusinessDay();
    }
    return null;
  }

  public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblSafe() {
    // safe flag, or false when empty. This accessor does not touch safefilter.
    if (safedrawertbl != null) {
      return safedrawertbl.getSafe();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblSafe(boolean safe) {
    if (safedrawertbl != null) {
      safedrawertbl.setSafe(safe);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblUnrelatable() {
    // unrelatable flag, or false when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getUnrelatable();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblUnrelatable(boolean unrelatable) {
    if (safedrawertbl != null) {
      safedrawertbl.setUnrelatable(unrelatable);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblAutoAdaptionDay() {
    // autoAdaptionDay flag, or false when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblDeviationInClose() {
    // deviationInClose flag, or false when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getDeviationInClose();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
    if (safedrawertbl != null) {
      safedrawertbl.setDeviationInClose(deviationInClose);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public void addToSafedrawertblDays(IDto days) {
      // Adds a CashDrawerDayDto, and throws NullPointerException when the slot is empty.
      this.safedrawertbl.addToDays((CashDrawerDayDto) days);
  }
  
  public void removeFromSafedrawertblDays(IDto days) {
      // Removes a day.
      this.safedrawertbl.removeFromDays((CashDrawerDayDto) days);
  }
  
  public void addToSafedrawertblRegisters(IDto registers) {
      // Adds a CashRegisterDrawersDto link.
      this.safedrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void removeFromSafedrawertblRegisters(IDto registers) {
      // Removes a register link.
      this.safedrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void addToSafedrawertblOwners(IDto owners) {
      // Adds a CashierDto owner.
      this.safedrawertbl.addToOwners((CashierDto) owners);
  }
  
  public void removeFromSafedrawertblOwners(IDto owners) {
      // Removes an owner.
      this.safedrawertbl.removeFromOwners((CashierDto) owners);
  }
  
  public String getSafedrawertblDkname() {
    // dkname, or null when empty.
    if (safedrawertbl != null) {
      return safedrawertbl.getDkname();
    }
    return null;
  }

  public void setSafedrawertblDkname(String dkname) {
    // Writes dkname in memory only.
    if (safedrawertbl != null) {
      safedrawertbl.setDkname(dkname);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public void setSafedrawertbl(IDto safedrawertbl) {
    // Same rule as setCashiertbl. A state machine must be attached, at least one side must be
    // non-null, and old must be null or not equal to new. Selecting A over null sends onSelection,
    // reselecting an equal A does not, and clearing A to null does.
    if (statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)
        && (this.safedrawertbl == null
            || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))) {
      // Runs before the field changes, so onSelection handlers still see the previous
      // safedrawertbl.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
    }
    // A wrong type fails its cast here at the latest, after onSelection may already have been sent
    // when the old value was null.
    log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
    // Assigns the slot and fires 'safedrawertbl' after the state machine event.
    pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto) safedrawertbl);
  }
  
    /**
     * Update and reload go through setSafedrawertbl, so saving can send onSelection when the
     * reloaded drawer is not equal to the held one.
     */
    public void updateSafedrawertbl(IDto safedrawertbl) {
        ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .update((CashDrawerDto) safedrawertbl);
        CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
        setSafedrawertbl(dto);
    }
  
    public void reloadSafedrawertbl(IDto safedrawertbl) {
        // Refreshes through the service, which may also trigger onSelection.
        CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
        setSafedrawertbl(dto);
    }
  
  /**
   * Deletes through the "safedrawertbl" service without touching the slot or the state machine.
   */
  public void deleteSafedrawertbl(IDto safedrawertbl) {
    ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
    .delete((CashDrawerDto) safedrawertbl);
  }

  
  // map the DTO class names to the data names of this control
  public void init(String host, int port) {
    
    // The map is not cleared first, and a later put under the same key replaces an earlier value.
    // CashDrawerDto is put five times and ends as "safedrawertbl", so the map finishes with nine
    // entries.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "drawer");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto",
        "cashier");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto",
        "register");
    
    // Replaces the "drawer" value stored under CashDrawerDto just above.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "cashdrawer");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto",
        "cashdrawerday");
    
    // CashierDto now maps to "cashiertbl", replacing "cashier".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto",
        "cashiertbl");
    
    // Third put under CashDrawerDto; "cashdrawertbl" replaces "cashdrawer".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "cashdrawertbl");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto",
        "cashregisterdrawers");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto",
        "cashslipchk");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto",
        "cashpay");
    
    // CashRegisterDto now maps to "cashregister", replacing "register".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto",
        "cashregister");
    
    // CashSlipDto now maps to "cashslippayd", replacing "cashslipchk".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto",
        "cashslippayd");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto",
        "cashpaymentmethod");
    
    // Fourth put under CashDrawerDto; "cashdrawerchk" replaces "cashdrawertbl".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "cashdrawerchk");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto",
        "mystore");
    
    // Last put under CashDrawerDto, so lookups of that class resolve to "safedrawertbl".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "safedrawertbl");
  }
}
