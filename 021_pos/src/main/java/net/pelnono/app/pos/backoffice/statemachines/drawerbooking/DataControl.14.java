package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds three CashierDto slots for the drawer booking state machine: cashierdto, cashiertbl and
 * cashierassigned. Each slot has accessors that tolerate an unset DTO. Replacing cashierdto or
 * cashiertbl fires a property change through pcs. Only a change of cashiertbl also raises a state
 * machine event.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix gives this logger its own name, so its level can be set apart from
	 * the class's package loggers.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getName());
	
	/**
	 * Replaced only through setCashierdto and the update/reload methods. The field accessors below
	 * read and write the held instance directly without firing changes.
	 */
	private CashierDto cashierdto;
	
	/**
	 * Returns false while no cashierdto is held, so callers cannot tell "unset" from "not
	 * authorized".
	 */
	public boolean getCashierdtoX_single_authorized() {
		if (cashierdto != null) {
			return cashierdto.getX_single_authorized();
		} else {
			return false;
		}
	}
	
	/**
	 * With no cashierdto held the value is dropped and only a debug line is written. Nothing is
	 * stored for later.
	 */
	public void setCashierdtoX_single_authorized(boolean x_single_authorized) {
		if (cashierdto != null) {
			cashierdto.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}
	
	public boolean getCashierdtoConvert_unauthorized() {
		if (cashierdto != null) {
			return cashierdto.getConvert_unauthorized();
		} else {
			return false;
		}
	}
	
	public void setCashierdtoConvert_unauthorized(boolean convert_unauthorized) {
		if (cashierdto != null) {
			cashierdto.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}
	
	/**
	 * Needs cashierdto to be set and the argument to be a CashDrawerDto; neither is checked. The
	 * collection is changed in place and no property change is fired.
	 */
	public void addToCashierdtoDrawers(IDto drawers) {
		cashierdto.addToDrawers((CashDrawerDto) drawers);
	}
	public void removeFromCashierdtoDrawers(IDto drawers) {
		cashierdto.removeFromDrawers((CashDrawerDto) drawers);
	}
	
	/**
	 * Same preconditions as addToCashierdtoDrawers. The drawer reference changes without a
	 * property change.
	 */
	public void setCashierdtoDrawer(IDto drawer) {
		cashierdto.setDrawer((CashDrawerDto) drawer);
	}
	
	/**
	 * Same notification scheme as setCashiertbl, but with no state machine event, so changing
	 * cashierdto never causes a transition. An argument that is not a CashierDto fails at the cast
	 * in the log call, before the field is touched.
	 */
	public void setCashierdto(IDto thecashierdto){
		log.debug("firePropertyChange(\"cashierdto\",{},{}", this.cashierdto, (CashierDto) thecashierdto);
		CashierDto old = this.cashierdto;
		this.cashierdto = (CashierDto) thecashierdto;
		Runnable r = new Runnable(){
			@Override
			public void run() {
				pcs.firePropertyChange("cashierdto", old, thecashierdto);
				log.debug("firePropertyChange(\"cashierdto\",{},{} - done ", old, thecashierdto);
			}};
		// The queued path defers listener calls. The synchronous path below runs them on the
		// caller's thread.
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Updates first, then reloads, so the held dto reflects what the service stored rather than
	 * the caller's instance. The reload goes through setCashierdto and notifies listeners. If
	 * update throws, nothing is reloaded and the held value stays.
	 */
	public void updateCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashierdto")).update((CashierDto) cashierdto);
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}
	
	/**
	 * Replaces the held cashierdto with the service's current state and fires a property change.
	 * It does not write anything.
	 */
	public void reloadCashierdto(IDto cashierdto) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}
	
	/**
	 * Only deletes through the service. The held cashierdto is kept and no change is fired, so
	 * getters keep returning the deleted cashier's values.
	 */
	public void deleteCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashierdto")).delete((CashierDto) cashierdto);
	}	
	
	
	
	/**
	 * The selected cashier. Replacing it through setCashiertbl drives the onCashierSelection
	 * transition.
	 */
	private CashierDto cashiertbl;
	
	public IDto getCashiertbl() {
		return cashiertbl;
	}
	
	/**
	 * Requires cashiertbl to be set. Unlike the field accessors there is no null check, so this
	 * throws NullPointerException when nothing is selected.
	 */
	public String getCashiertblId() {
		return cashiertbl.getId();
	}
	

	
	
	/**
	 * Pattern for every cashiertbl accessor below. Getters return null, false or 0d while no
	 * cashier is selected. Setters drop the value with a debug log. Field setters change the DTO
	 * in place and fire no property change.
	 */
	public String getCashiertblName() {
		if (cashiertbl != null) {
			return cashiertbl.getName();
		} else {
			return null;
		}
	}
	
	public void setCashiertblName(String name) {
		if (cashiertbl != null) {
			cashiertbl.setName(name);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblFirstName() {
		if (cashiertbl != null) {
			return cashiertbl.getFirstName();
		} else {
			return null;
		}
	}
	
	public void setCashiertblFirstName(String firstName) {
		if (cashiertbl != null) {
			cashiertbl.setFirstName(firstName);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblLastName() {
		if (cashiertbl != null) {
			return cashiertbl.getLastName();
		} else {
			return null;
		}
	}
	
	public void setCashiertblLastName(String lastName) {
		if (cashiertbl != null) {
			cashiertbl.setLastName(lastName);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblPassword() {
		if (cashiertbl != null) {
			return cashiertbl.getPassword();
		} else {
			return null;
		}
	}
	
	public void setCashiertblPassword(String password) {
		if (cashiertbl != null) {
			cashiertbl.setPassword(password);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblExternalId() {
		if (cashiertbl != null) {
			return cashiertbl.getExternalId();
		} else {
			return null;
		}
	}
	
	public void setCashiertblExternalId(String externalId) {
		if (cashiertbl != null) {
			cashiertbl.setExternalId(externalId);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblReturn_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getReturn_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblReturn_authorized(boolean return_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblNegate_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getNegate_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblNegate_authorized(boolean negate_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblRevert_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRevert_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblRevert_authorized(boolean revert_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblDrawer_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getDrawer_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblDrawer_authorized(boolean drawer_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblPricing_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPricing_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblPricing_authorized(boolean pricing_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblPrice_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPrice_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblPrice_authorized(boolean price_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Numeric fields default to 0d when unset, which is indistinguishable from a stored zero.
	 */
	public double getCashiertblPricelim_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPricelim_authorized();
		} else {
			return 0d;
		}
	}
	
	public void setCashiertblPricelim_authorized(double pricelim_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblRebate_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRebate_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblRebate_authorized(boolean rebate_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblAuthorizing_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getAuthorizing_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblClaims_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getClaims_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblClaims_authorized(boolean claims_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblRefund_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRefund_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblRefund_authorized(boolean refund_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblInvert_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getInvert_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblInvert_authorized(boolean invert_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblCloseAtPos() {
		if (cashiertbl != null) {
			return cashiertbl.getCloseAtPos();
		} else {
			return false;
		}
	}
	
	public void setCashiertblCloseAtPos(boolean closeAtPos) {
		if (cashiertbl != null) {
			cashiertbl.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Also defaults to 0d while no cashier is selected.
	 */
	public double getCashiertblMethod_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMethod_authorized();
		} else {
			return 0d;
		}
	}
	
	public void setCashiertblMethod_authorized(double method_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblCredit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getCredit_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblCredit_authorized(boolean credit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblUndeposit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getUndeposit_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblUndeposit_authorized(boolean undeposit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblCancel_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getCancel_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblCancel_authorized(boolean cancel_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblResume_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getResume_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblResume_authorized(boolean resume_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblOriginal_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getOriginal_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblOriginal_authorized(boolean original_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblEndshift_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getEndshift_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblEndshift_authorized(boolean endshift_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblDeposit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getDeposit_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblDeposit_authorized(boolean deposit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblWithdrawal_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getWithdrawal_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblMulticlose_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMulticlose_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblMulticlose_authorized(boolean multiclose_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblX_total_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getX_total_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblX_total_authorized(boolean x_total_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblX_single_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getX_single_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblX_single_authorized(boolean x_single_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblConvert_unauthorized() {
		if (cashiertbl != null) {
			return cashiertbl.getConvert_unauthorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblConvert_unauthorized(boolean convert_unauthorized) {
		if (cashiertbl != null) {
			cashiertbl.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Needs cashiertbl to be set and the argument to be a CashDrawerDto. No property change and no
	 * onCashierSelection event result.
	 */
	public void addToCashiertblDrawers(IDto drawers) {
		cashiertbl.addToDrawers((CashDrawerDto) drawers);
	}
	public void removeFromCashiertblDrawers(IDto drawers) {
		cashiertbl.removeFromDrawers((CashDrawerDto) drawers);
	}
	
	/**
	 * Changes the drawer of the selected cashier in place. The selection itself stays the same, so
	 * no transition is raised.
	 */
	public void setCashiertblDrawer(IDto drawer) {
		cashiertbl.setDrawer((CashDrawerDto) drawer);
	}
	
	/**
	 * The event is processed before the field is replaced. If the state machine handles it
	 * synchronously, its handlers still read the previous cashiertbl through the getters. Property
	 * change listeners are notified afterwards and see the new one.
	 */
	public void setCashiertbl(IDto thecashiertbl){
		// process transition event when cashiertbl is changed
		
		if(statemachine != null && (this.cashiertbl != null || thecashiertbl != null) && (this.cashiertbl == null || !(((Object) this.cashiertbl).equals((CashierDto) thecashiertbl)))){
			// The trigger fires only when a state machine is attached and the selection really
			// changes. That means old null and new set, or old set and new null or unequal by the
			// DTO's equals (equals(null) is false by contract). Setting an equal cashier again, or
			// null over null, sends nothing.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
		}
		
		log.debug("firePropertyChange(\"cashiertbl\",{},{}", this.cashiertbl, (CashierDto) thecashiertbl);
		// old is captured before the assignment because the Runnable may run later from the queue.
		// Reading the field at that point could report a newer value instead of the one replaced
		// here.
		CashierDto old = this.cashiertbl;
		this.cashiertbl = (CashierDto) thecashiertbl;
		Runnable r = new Runnable(){
			@Override
			public void run() {
				pcs.firePropertyChange("cashiertbl", old, thecashiertbl);
				log.debug("firePropertyChange(\"cashiertbl\",{},{} - done ", old, thecashiertbl);
			}};
		// With fireAsync the notification is only queued. The field is already updated, so getters
		// return the new value before listeners hear of the change. Exceptions from a queued run
		// are not caught in this method.
		if(fireAsync){
			queue.add(r);
		}else{
			// In the synchronous path a failing listener is logged and swallowed. The assignment
			// stands and the caller sees no exception.
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Same update-then-reload as updateCashierdto. Here the reload passes through setCashiertbl,
	 * so it raises onCashierSelection whenever the reloaded object is not equal to the one held.
	 */
	public void updateCashiertbl(IDto cashiertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashiertbl")).update((CashierDto) cashiertbl);
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashiertbl")).reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}
	
	/**
	 * Also raises onCashierSelection under the same condition as setCashiertbl.
	 */
	public void reloadCashiertbl(IDto cashiertbl) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashiertbl")).reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}
	
	/**
	 * The held cashiertbl is neither cleared nor re-fired here, so no selection event follows a
	 * delete.
	 */
	public void deleteCashiertbl(IDto cashiertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashiertbl")).delete((CashierDto) cashiertbl);
	}	
	
	
	
	/**
	 * Accessors follow the same pattern as cashiertbl: null, false or 0d while unset, and setters
	 * drop the value with only a debug log.
	 */
	private CashierDto cashierassigned;
	
	public IDto getCashierassigned() {
		return cashierassigned;
	}
	
	/**
	 * Requires cashierassigned to be set. There is no null check here.
	 */
	public String getCashierassignedId() {
		return cashierassigned.getId();
	}
	

	
	
	public String getCashierassignedName() {
		if (cashierassigned != null) {
			return cashierassigned.getName();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedName(String name) {
		if (cashierassigned != null) {
			cashierassigned.setName(name);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedFirstName() {
		if (cashierassigned != null) {
			return cashierassigned.getFirstName();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedFirstName(String firstName) {
		if (cashierassigned != null) {
			cashierassigned.setFirstName(firstName);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedLastName() {
		if (cashierassigned != null) {
			return cashierassigned.getLastName();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedLastName(String lastName) {
		if (cashierassigned != null) {
			cashierassigned.setLastName(lastName);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedPassword() {
		if (cashierassigned != null) {
			return cashierassigned.getPassword();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedPassword(String password) {
		if (cashierassigned != null) {
			cashierassigned.setPassword(password);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedExternalId() {
		if (cashierassigned != null) {
			return cashierassigned.getExternalId();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedExternalId(String externalId) {
		if (cashierassigned != null) {
			cashierassigned.setExternalId(externalId);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedReturn_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getReturn_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedReturn_authorized(boolean return_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedNegate_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getNegate_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedNegate_authorized(boolean negate_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedRevert_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getRevert_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedRevert_authorized(boolean revert_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedDrawer_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getDrawer_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedDrawer_authorized(boolean drawer_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedPricing_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getPricing_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedPricing_authorized(boolean pricing_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedPrice_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getPrice_authorized();
		} else {
			return false;
		}
	}

}
