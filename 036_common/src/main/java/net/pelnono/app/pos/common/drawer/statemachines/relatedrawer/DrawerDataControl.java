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

/**
 * Holds the drawer, cashier and register DTOs for the drawer state machine and exposes their
 * fields as flat bean properties. Replacing a whole DTO or the safe filter fires a property
 * change. The per-field setters and the add/remove methods change the held DTO in place and fire
 * nothing.
 */
@SuppressWarnings("all")
public class DrawerDataControl extends AbstractDataProvider {
	
	/**
	 * The logger is named with a "datacontrol." prefix rather than by class, so its level is
	 * configured under that category.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
	
	/**
	 * The getter hands out this live map, so every caller reads and changes the same instance.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	public Map<String, String> getDtoList() {
		return dtoList;
	}

	// Model API
		private CashDrawerDto drawer;
		private CashierDto cashier;
		private CashRegisterDto register;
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
		 * Like with pattern "%" on property 0. It is kept as a sentinel that setSafefilter
		 * compares by reference, so only this exact instance takes the null branch.
		 */
		private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
		// a filter value that no record is expected to match
		private String alwaysFalseFilterProperty = "";
		private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
		/**
		 * Sentinel checked by reference in setSafefilter. That branch installs a new Like with the
		 * same property and value rather than this instance.
		 */
		private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

		private Container.Filter safefilter;
		
		public Container.Filter getSafefilter() {
			return safefilter;
		}
	
		/**
		 * Returns a new Compare.Equal on "safe" = true on every call, so the result is never the
		 * same object as either sentinel above.
		 */
		private Container.Filter setSafefilterCompare1() {
			return new Compare.Equal("safe",true);
		}
	
	/**
	 * Installs the safe-only filter when create is true and clears it to null otherwise. A null
	 * create throws NullPointerException on unboxing before any event fires.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter newValue = setSafefilterCompare1();
		// newValue is always a fresh Compare.Equal, so the reference checks below never match and
		// the true case always lands in the middle branch.
		if (create) {
			if (newValue == ALWAYS_FALSE_FILTER) {
				log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))" );
				// Java evaluates arguments left to right, so the old filter is read before the
				// assignment replaces it. Keep the assignment as the last argument or the old and
				// new values passed on are the same.
				pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = new Like(alwaysFalseFilterProperty,alwaysFalseFilterValue));
			} else if (newValue != ALWAYS_TRUE_FILTER) {
				  log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,newValue );
				  pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = newValue);
			} else {
				log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,null );
			    pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
			}
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,null );
		    // When create is false the filter is always cleared to null, whatever it held before.
		    pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}
	

	private Boolean safefilterEnabled;
	
	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * Fires safefilterEnabled first and then rebuilds the filter, so listeners on the flag run
	 * before the filter changes. A null argument is stored and announced, and then setSafefilter
	 * throws on unboxing, leaving the flag null and the filter unchanged.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		  log.debug("firePropertyChange(\"safefilterEnabled\",{},{}",this.safefilterEnabled,safefilterEnabled);
		  pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		  setSafefilter(safefilterEnabled);
	}

	public IDto getDrawer() {
		return this.drawer;
	}
	/**
	 * Getter for drawer.id
	 */
	public String getDrawerId() {
		// Unlike the other drawer getters this one has no null guard and throws
		// NullPointerException when no drawer is set.
		return this.drawer.getId();
	}
	/**
	 * Getter for drawer.drawerNumber
	 */
	public String getDrawerDrawerNumber() {
		// Returns null when no drawer is set, the same answer as a drawer whose number is null.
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
		// With no drawer set, the value is dropped and only a debug line is written. The same
		// holds for every drawer field setter below.
		if (this.drawer != null) {
			this.drawer.setDrawerNumber(drawerNumber);
		} else {
			log.debug("drawerService is null!");
		}
	}
	/**
	 * Getter for drawer.drawerDescription
	 */
	public String getDrawerDrawerDescription() {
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
		if (this.drawer != null) {
			this.drawer.setBarcode(barcode);
		} else {
			log.debug("drawerService is null!");
		}
	}


	public void setDrawerStore(IDto store) {
		// No null guard: throws NullPointerException when no drawer is set, and ClassCastException
		// unless store is a MstoreDto or null.
		this.drawer.setStore((MstoreDto) store);
	
	}
	public void setDrawerCasheer(IDto casheer) {
		// No null guard: throws NullPointerException when no drawer is set, and ClassCastException
		// unless casheer is a CashierDto or null.
		this.drawer.setCasheer((CashierDto) casheer);
	
	}
	/**
	 * Getter for drawer.currentRegister
	 */
	public String getDrawerCurrentRegister() {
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
		// With no drawer, the boolean getters answer false, the same as a drawer whose flag is
		// false.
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
		if (this.drawer != null) {
			this.drawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("drawerService is null!");
		}
	}

	/**
	 * The add/remove relation methods assume a drawer is set and that the argument has the DTO
	 * type named in the cast. Otherwise they throw.
	 */
	public void addToDrawerDays(IDto days) {
		this.drawer.addToDays((CashDrawerDayDto) days);
	
	}

	public void removeFromDrawerDays(IDto days) {
		this.drawer.removeFromDays((CashDrawerDayDto) days);
	
	}

	public void addToDrawerRegisters(IDto registers) {
		this.drawer.addToRegisters((CashRegisterDrawersDto) registers);
	
	}

	public void removeFromDrawerRegisters(IDto registers) {
		this.drawer.removeFromRegisters((CashRegisterDrawersDto) registers);
	
	}

	public void addToDrawerOwners(IDto owners) {
		this.drawer.addToOwners((CashierDto) owners);
	
	}

	public void removeFromDrawerOwners(IDto owners) {
		this.drawer.removeFromOwners((CashierDto) owners);
	
	}
	/**
	 * Getter for drawer.dkname
	 */
	public String getDrawerDkname() {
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
		if (this.drawer != null) {
			this.drawer.setDkname(dkname);
		} else {
			log.debug("drawerService is null!");
		}
	}
	
	public void setDrawer(IDto drawer) {
		  // The log line casts before firing, so an argument that is not a CashDrawerDto fails
		  // with ClassCastException before the event and the field stays unchanged. null passes
		  // the cast and clears the drawer.
		  log.debug("firePropertyChange(\"drawer\",{},{}",this.drawer,(CashDrawerDto) drawer);
		  pcs.firePropertyChange("drawer", this.drawer, this.drawer = (CashDrawerDto) drawer);
	}
	
	/**
	 * Needs a service registered under the key "drawer".
	 */
	public void updateDrawer(IDto drawer) {
		((IDTOService) dtoServices.get("drawer")).update((CashDrawerDto) drawer);
		// Persists first, then reloads and installs the reloaded instance. Listeners therefore
		// receive the service's copy rather than the argument.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("drawer")).reload((CashDrawerDto) drawer);
	  	setDrawer(dto);
	}	
	
	public void reloadDrawer(IDto drawer) {
		// Replaces the held drawer with what the service returns and announces it as a "drawer"
		// change.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("drawer")).reload((CashDrawerDto) drawer);
	  	setDrawer(dto);
	}	
	
	/**
	 * Only deletes through the service. The held drawer stays as it was, so the getters keep
	 * reading the deleted DTO until setDrawer is called.
	 */
	public void deleteDrawer(IDto drawer) {
		((IDTOService) dtoServices.get("drawer")).delete((CashDrawerDto) drawer);
	}
		
	public IDto getCashier() {
		return this.cashier;
	}
	/**
	 * Getter for cashier.id
	 */
	public String getCashierId() {
		// No null guard; throws NullPointerException when no cashier is set.
		return this.cashier.getId();
	}
	/**
	 * Getter for cashier.name
	 */
	public String getCashierName() {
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
		// Same drop-and-log rule as the drawer setters when no cashier is set.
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
		// With no cashier, every boolean permission getter answers false.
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
		// With no cashier, this limit and method_authorized both read as 0.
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

	/**
	 * Relation changes on the cashier assume one is set. A null cashier throws
	 * NullPointerException and a wrong DTO type throws ClassCastException.
	 */
	public void addToCashierDrawers(IDto drawers) {
		this.cashier.addToDrawers((CashDrawerDto) drawers);
	
	}

	public void removeFromCashierDrawers(IDto drawers) {
		this.cashier.removeFromDrawers((CashDrawerDto) drawers);
	
	}

	public void addToCashierRegisterdrawers(IDto registerdrawers) {
		this.cashier.addToRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	
	}

	public void removeFromCashierRegisterdrawers(IDto registerdrawers) {
		this.cashier.removeFromRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	
	}

	/**
	 * No null guard; throws NullPointerException when no cashier is set, and ClassCastException
	 * unless drawer is a CashDrawerDto or null.
	 */
	public void setCashierDrawer(IDto drawer) {
		this.cashier.setDrawer((CashDrawerDto) drawer);
	
	}
	
	public void setCashier(IDto cashier) {
		  // Same cast-before-fire order as setDrawer: a wrong type throws before the event, and
		  // null clears the cashier.
		  log.debug("firePropertyChange(\"cashier\",{},{}",this.cashier,(CashierDto) cashier);
		  pcs.firePropertyChange("cashier", this.cashier, this.cashier = (CashierDto) cashier);
	}
	
	/**
	 * Same update-then-reload sequence as updateDrawer, keyed on "cashier". Listeners receive the
	 * reloaded instance.
	 */
	public void updateCashier(IDto cashier) {
		((IDTOService) dtoServices.get("cashier")).update((CashierDto) cashier);
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
	  	setCashier(dto);
	}	
	
	public void reloadCashier(IDto cashier) {
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
	  	setCashier(dto);
	}	
	
	/**
	 * Leaves the held cashier in place after deletion.
	 */
	public void deleteCashier(IDto cashier) {
		((IDTOService) dtoServices.get("cashier")).delete((CashierDto) cashier);
	}
		
	public IDto getRegister() {
		return this.register;
	}
	/**
	 * Getter for register.id
	 */
	public String getRegisterId() {
		// No null guard; throws NullPointerException when no register is set.
		return this.register.getId();
	}
	/**
	 * Getter for register.num
	 */
	public String getRegisterNum() {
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
		// With no register, the number is dropped with only a debug line.
		if (this.register != null) {
			this.register.setNum(num);
		} else {
			log.debug("registerService is null!");
		}
	}
}
