package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the relatedrawer state machine. It holds four DTO slots: cashdrawer,
 * cashdrawerday, cashiertbl and cashdrawertbl. The cashdrawer and cashdrawertbl slots have the
 * same type but are kept and notified separately. Most field accessors tolerate an empty slot, but
 * the add/remove, Id and relation setters do not.
 */
public class DrawerDataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix on the logger name lets data-control logging be configured
	 * separately from the class's own package logger.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
	private CashDrawerDto cashdrawer;
	private CashDrawerDayDto cashdrawerday;
	private CashierDto cashiertbl;
	private CashDrawerDto cashdrawertbl;
	public void addToCashdrawerDays(IDto days) {
		// Requires a held cashdrawer and an argument of type CashDrawerDayDto. Otherwise it throws
		// NullPointerException or ClassCastException.
		cashdrawer.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerDays(IDto days) {
		cashdrawer.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawerRegisters(IDto registers) {
		// Requires a held cashdrawer; the argument is cast to CashRegisterDrawersDto.
		cashdrawer.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromCashdrawerRegisters(IDto registers) {
		cashdrawer.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	public void addToCashdrawerOwners(IDto owners) {
		// Requires a held cashdrawer; the argument is cast to CashierDto.
		cashdrawer.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerOwners(IDto owners) {
		cashdrawer.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerDkname() {
		if(this.cashdrawer != null) {
			return this.cashdrawer.getDkname();
		}
		return null;
	}
	
	public void setCashdrawerDkname(String dkname) {
		// With no cashdrawer held, the value is dropped and only a debug line is written. No
		// exception is raised and no change is fired.
		if(this.cashdrawer != null) {
			this.cashdrawer.setDkname(dkname);
		}else
		log.debug("cashdrawerService is null!");
	}
	public void setCashdrawer(IDto cashdrawer) {
		log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
        // The third argument both assigns the field and supplies the new value. The old value is
        // read first because arguments are evaluated left to right. Keep this order, or listeners
        // would see the new object as both old and new.
        pcs.firePropertyChange("cashdrawer", this.cashdrawer, this.cashdrawer = (CashDrawerDto) cashdrawer);
	}

	/**
	 * Services are looked up by the key "cashdrawer". If no service is registered under that key,
	 * the call fails before anything is stored.
	 */
	public void updateCashdrawer(IDto cashdrawer) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
				.update((CashDrawerDto) cashdrawer);
		// The entity is reloaded after the update. The slot then holds whatever the service
		// returns, not the object passed in, and listeners are notified with that reloaded
		// instance.
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	public void reloadCashdrawer(IDto cashdrawer) {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
				.reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	/**
	 * Only deletes through the service. The held cashdrawer slot is left as it was and no property
	 * change is fired.
	 */
	public void deleteCashdrawer(IDto cashdrawer) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
	}
	public IDto getCashdrawerday() {
		return cashdrawerday;
	}

	public String getCashdrawerdayId() {
		 // Unlike the field getters, this one has no null guard. It requires a held cashdrawerday,
		 // or it throws NullPointerException.
		 return cashdrawerday.getId(); 
	}

	public void setCashdrawerdayDrawer(IDto drawer) {
		// Requires a held cashdrawerday. A null drawer passes the cast and is handed on unchanged.
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public Date getCashdrawerdayBusinessDay() {
		if(this.cashdrawerday != null) {
			return this.cashdrawerday.getBusinessDay();
		}
		return null;
	}
	
	public void setCashdrawerdayBusinessDay(Date businessDay) {
		if(this.cashdrawerday != null) {
			this.cashdrawerday.setBusinessDay(businessDay);
		}else
		log.debug("cashdrawerdayService is null!");
	}

	public DateTime getCashdrawerdayCloseCalled() {
		if(this.cashdrawerday != null) {
			// Joda-Time treats a null instant as the current time. If closeCalled was never set,
			// this returns now rather than null. Only an empty cashdrawerday slot yields null.
			return new DateTime( this.cashdrawerday.getCloseCalled());
		}
		return null;
	}
	
	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if(this.cashdrawerday != null) {
			// closeCalled must be non-null once a cashdrawerday is held, since toDate() is called
			// on it directly.
			this.cashdrawerday.setCloseCalled(closeCalled.toDate());
		}else
		log.debug("cashdrawerdayService is null!");
	}

	public long getCashdrawerdayFinalId() {
		// With no cashdrawerday held this returns 0. Callers cannot tell an empty slot from a
		// stored finalId of 0.
		if(this.cashdrawerday != null) {
			return this.cashdrawerday.getFinalId();
		}
		return 0;
	}
	
	public void setCashdrawerdayFinalId(long finalId) {
		if(this.cashdrawerday != null) {
			this.cashdrawerday.setFinalId(finalId);
		}else
		log.debug("cashdrawerdayService is null!");
	}
	public void setCashdrawerday(IDto cashdrawerday) {
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday, (CashDrawerDayDto) cashdrawerday);
        // Same pattern as setCashdrawer: the old value is captured, the field is assigned, and
        // listeners are notified in one call.
        pcs.firePropertyChange("cashdrawerday", this.cashdrawerday,	this.cashdrawerday = (CashDrawerDayDto) cashdrawerday);
	}

	public void updateCashdrawerday(IDto cashdrawerday) {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday"))
				.update((CashDrawerDayDto) cashdrawerday);
		// Same update-then-reload sequence as updateCashdrawer, applied to the cashdrawerday slot.
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday"))
				.reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	public void reloadCashdrawerday(IDto cashdrawerday) {
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday"))
				.reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	/**
	 * Deletes through the service only; the cashdrawerday slot is neither cleared nor notified.
	 */
	public void deleteCashdrawerday(IDto cashdrawerday) {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
	}
	public IDto getCashiertbl() {
		return cashiertbl;
	}

	public String getCashiertblId() {
		 // Requires a held cashier; there is no null guard here.
		 return cashiertbl.getId(); 
	}

	public String getCashiertblName() {
		if(this.cashiertbl != null) {
			return this.cashiertbl.getName();
		}
		return null;
	}
	
	public void setCashiertblName(String name) {
		// Cashier setters follow one rule: if no cashier is held, the value is discarded with a
		// debug log. Field changes never fire a property change, since only the slot setters
		// notify listeners.
		if(this.cashiertbl != null) {
			this.cashiertbl.setName(name);
		}else
		log.debug("cashiertblService is null!");
	}

	public String getCashiertblFirstName() {
		if(this.cashiertbl != null) {
			return this.cashiertbl.getFirstName();
		}
		return null;
	}
	
	public void setCashiertblFirstName(String firstName) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setFirstName(firstName);
		}else
		log.debug("cashiertblService is null!");
	}

	public String getCashiertblLastName() {
		if(this.cashiertbl != null) {
			return this.cashiertbl.getLastName();
		}
		return null;
	}
	
	public void setCashiertblLastName(String lastName) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setLastName(lastName);
		}else
		log.debug("cashiertblService is null!");
	}

	public String getCashiertblPassword() {
		if(this.cashiertbl != null) {
			return this.cashiertbl.getPassword();
		}
		return null;
	}
	
	public void setCashiertblPassword(String password) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setPassword(password);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblReturn_authorized() {
		if(this.cashiertbl != null) {
			return this.cashiertbl.getReturn_authorized();
		}
		// Boolean.FALSE is unboxed to false. With no cashier held, every authorization flag reads
		// as not granted.
		return Boolean.FALSE;
	}
	
	public void setCashiertblReturn_authorized(boolean return_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setReturn_authorized(return_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblNegate_authorized() {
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

	/**
	 * Returns 0 when no cashier is held, which is indistinguishable from a stored limit of 0.
	 */
	public double getCashiertblPricelim_authorized() {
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
		if(this.cashiertbl != null) {
			return this.cashiertbl.getMethod_authorized();
		}
		// Returns 0 when no cashier is held, which is the same as a stored value of 0.
		return 0;
	}
	
	public void setCashiertblMethod_authorized(double method_authorized) {
		if(this.cashiertbl != null) {
			this.cashiertbl.setMethod_authorized(method_authorized);
		}else
		log.debug("cashiertblService is null!");
	}

	public boolean  getCashiertblCredit_authorized() {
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
		// Requires a held cashier; the argument is cast to CashDrawerDto.
		cashiertbl.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromCashiertblDrawers(IDto drawers) {
		cashiertbl.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void addToCashiertblRegisterdrawers(IDto registerdrawers) {
		cashiertbl.addToRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void removeFromCashiertblRegisterdrawers(IDto registerdrawers) {
		cashiertbl.removeFromRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void setCashiertblDrawer(IDto drawer) {
		// Requires a held cashier. Changing the drawer relation does not fire a property change
		// for cashiertbl.
		cashiertbl.setDrawer((CashDrawerDto) drawer);
	}

	public void setCashiertbl(IDto cashiertbl) {
	// Fires "onSelection" only when a state machine is attached and the selection actually
	// changes. Going from null to null does not fire, and neither does passing an object equal to
	// the held one. Going from null to a cashier fires. The event is processed before the field is
	// reassigned, so handlers still read the previous cashier.
	if (this.statemachine != null && (this.cashiertbl != null || cashiertbl != null) && (this.cashiertbl == null || !this.cashiertbl.equals((CashierDto) cashiertbl))) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"cashiertbl\",{},{}", this.cashiertbl, (CashierDto) cashiertbl);
        // The old value is read before the assignment because Java evaluates arguments left to
        // right. Listeners therefore receive the previous cashier as the old value and the new one
        // as the new value.
        pcs.firePropertyChange("cashiertbl", this.cashiertbl, this.cashiertbl = (CashierDto) cashiertbl);
	}

	public void updateCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.update((CashierDto) cashiertbl);
		// Same update-then-reload sequence as updateCashdrawer. Because setCashiertbl is used,
		// this can also trigger "onSelection" when the reloaded object differs from the held one.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}

	public void reloadCashiertbl(IDto cashiertbl) {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}

	/**
	 * Deletes through the service only; the cashiertbl slot is neither cleared nor notified, and
	 * no "onSelection" event is sent.
	 */
	public void deleteCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl")).delete((CashierDto) cashiertbl);
	}
	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}

	public String getCashdrawertblId() {
		 // Requires a held cashdrawertbl; there is no null guard here.
		 return cashdrawertbl.getId(); 
	}

	public String getCashdrawertblDrawerNumber() {
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getDrawerNumber();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setDrawerNumber(drawerNumber);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public String getCashdrawertblDrawerDescription() {
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getDrawerDescription();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setDrawerDescription(drawerDescription);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public String getCashdrawertblBarcode() {
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getBarcode();
		}
		return null;
	}
	
	public void setCashdrawertblBarcode(String barcode) {
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setBarcode(barcode);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public void setCashdrawertblStore(IDto store) {
		// Requires a held cashdrawertbl; the argument is cast to MstoreDto.
		cashdrawertbl.setStore((MstoreDto) store);
	}

	public void setCashdrawertblCasheer(IDto casheer) {
		// Requires a held cashdrawertbl; the argument is cast to CashierDto.
		cashdrawertbl.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawertblCurrentRegister() {
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getCurrentRegister();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setCurrentRegister(currentRegister);
		}else
		log.debug("cashdrawertblService is null!");
	}

	public Date getCashdrawertblCurrentBusinessDay() {
		if(this.cashdrawertbl != null) {
			return this.cashdrawertbl.getCurrentBusinessDay();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if(this.cashdrawertbl != null) {
			this.cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		}else
		log.debug("cashdrawertblService is null!");
	}
}
