package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-drawer state machine. It holds four DTOs (cashslipchk, currencytbl,
 * currencyrate, cashiertbl), publishes changes to them through pcs, and offers flat getters and
 * setters that reach into whichever DTO is currently held.
 */
public class CloseDataControl extends AbstractDataProvider{
	/*
	 ********************** Fields (a.k.a. State-variables) ************************* 
	 */
	private Logger                                  log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	// The CashSlipDto
	private CashSlipDto                             cashslipchk;
	// The CurrencyDto
	private CurrencyDto                             currencytbl;
	// The McurrencyDto
	private McurrencyDto                            currencyrate;
	// The CashierDto
	private CashierDto                              cashiertbl;

	// Handle the getter and setter of the composition property.
	public void setCashslipchkSdCode(String sdCode) {
		// Delegating setters drop the value when no slip is held and only log at debug level.
		// Callers get no error, so set the slip first.
		if (cashslipchk != null) {
			cashslipchk.setSdCode(sdCode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * Getters return a default (null, 0, 0.00 or false) when the DTO is absent. An absent DTO
	 * therefore cannot be told apart from a stored default value.
	 */
	public String getCashslipchkSdCounter() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCounter();
		} 
		return null;
	}
	
	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null) {
			cashslipchk.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	public String getCashslipchkSdData() {
		if (cashslipchk != null) {
			return cashslipchk.getSdData();
		} 
		return null;
	}
	
	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * Returns 0 when no slip is held, which reads as the Unix epoch rather than "unset".
	 */
	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		} 
		return 0;
	}
	
	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampEndUnixTime();
		} 
		return 0;
	}
	
	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	/**
	 * Returns 0 without a slip, the same as a stored status index of 0.
	 */
	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null) {
			return cashslipchk.getStatusIndex();
		} 
		return 0;
	}
	
	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}
	
	// Setter for the composition property.
	public void setCashslipchk(IDto cashslipchk) {
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		// The second argument captures the old slip before the third assigns the new one. A
		// non-CashSlipDto argument fails the cast on the log line above, so the field is left
		// unchanged.
		pcs.firePropertyChange("cashslipchk", this.cashslipchk, this.cashslipchk = (CashSlipDto) cashslipchk);
	}

	/**
	 * Update, reload, then set. The provider ends up holding the reloaded instance rather than the
	 * argument, and listeners are notified with it.
	 */
	public void updateCashslipchk(IDto cashslipchk) {
		((IDTOService)dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		CashSlipDto dto = (CashSlipDto) ((IDTOService)dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	public void reloadCashslipchk(IDto cashslipchk) {
		// The service key "cashslipchk" must match the name under which the service was placed in
		// dtoServices. The same rule holds for "currencytbl" and "currencyrate" below.
		CashSlipDto dto = (CashSlipDto) ((IDTOService)dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Deleting does not clear the held field and fires no property change. Call
	 * setCashslipchk(null) if the slip should disappear from the provider too.
	 */
	public void deleteCashslipchk(IDto cashslipchk) {
		((IDTOService)dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	// Handle the getter and setter of the composition property.
	public IDto getCurrencytbl() {
		return currencytbl;
	}
	
	/**
	 * Requires currencytbl to be set. This getter has no null fallback, unlike the name and symbol
	 * delegates.
	 */
	public String getCurrencytblId() {
		return currencytbl.getId();
	}
	
	public String getCurrencytblName() {
		if (currencytbl != null) {
			return currencytbl.getName();
		} 
		return null;
	}
	
	/**
	 * The name and symbol setters edit the held currency in place. No property change fires and
	 * onCurrencySelection is not raised.
	 */
	public void setCurrencytblName(String name) {
		if (currencytbl != null) {
			currencytbl.setName(name);
		} else {
			log.debug("currencytblService is null!");
		}
	}
	
	public String getCurrencytblSymbol() {
		if (currencytbl != null) {
			return currencytbl.getSymbol();
		} 
		return null;
	}
	
	public void setCurrencytblSymbol(String symbol) {
		if (currencytbl != null) {
			currencytbl.setSymbol(symbol);
		} else {
			log.debug("currencytblService is null!");
		}
	}
	
	/**
	 * The store, drawer, zreport and creport add and remove methods also require currencytbl to be
	 * set. A wrong DTO type fails the cast.
	 */
	public void addToCurrencytblStores(IDto stores) {
		currencytbl.addToStores((MstoreDto) stores);
	}
	
	public void removeFromCurrencytblStores(IDto stores) {
		currencytbl.removeFromStores((MstoreDto) stores);
	}
	
	public void addToCurrencytblDrawers(IDto drawers) {
		currencytbl.addToDrawers((CashDrawerCurrencyDto) drawers);
	}
	
	public void removeFromCurrencytblDrawers(IDto drawers) {
		currencytbl.removeFromDrawers((CashDrawerCurrencyDto) drawers);
	}
	
	public void addToCurrencytblZreports(IDto zreports) {
		currencytbl.addToZreports((CashDrawerZreportDto) zreports);
	}
	
	public void removeFromCurrencytblZreports(IDto zreports) {
		currencytbl.removeFromZreports((CashDrawerZreportDto) zreports);
	}
	
	public void addToCurrencytblCreports(IDto creports) {
		currencytbl.addToCreports((CashDrawerCreportDto) creports);
	}
	
	public void removeFromCurrencytblCreports(IDto creports) {
		currencytbl.removeFromCreports((CashDrawerCreportDto) creports);
	}
	

	// Setter for the composition property.
	public void setCurrencytbl(IDto currencytbl) {
		// The onCurrencySelection trigger is only raised when a state machine is attached and the
		// currency really changes. Null to DTO, DTO to null, and DTO to an unequal DTO all fire
		// it. Null to null and a DTO equal to the held one do not.
		if (statemachine != null) {
			if ((this.currencytbl != null || currencytbl != null)
					&& (this.currencytbl == null || !this.currencytbl.equals((CurrencyDto) currencytbl))) {
				// The trigger is sent before the field is assigned and before listeners are told.
				// Code reading currencytbl inside processEvent therefore still finds the previous
				// currency.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
			}
		}
		log.debug("firePropertyChange(\"currencytbl\",{},{}", this.currencytbl, (CurrencyDto) currencytbl);
		// Java evaluates the arguments left to right, so the second argument is the old DTO, read
		// before the third argument stores the new one.
		pcs.firePropertyChange("currencytbl", this.currencytbl, this.currencytbl = (CurrencyDto) currencytbl);
	}

	public void updateCurrencytbl(IDto currencytbl) {
		((IDTOService)dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		CurrencyDto dto = (CurrencyDto) ((IDTOService)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		// Going through the setter means a save can raise onCurrencySelection whenever the
		// reloaded DTO is not equal to the one held.
		setCurrencytbl(dto);
	}

	public void reloadCurrencytbl(IDto currencytbl) {
		CurrencyDto dto = (CurrencyDto) ((IDTOService)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	/**
	 * As with the other deletes, currencytbl keeps pointing at the deleted DTO, and
	 * onCurrencySelection is not raised.
	 */
	public void deleteCurrencytbl(IDto currencytbl) {
		((IDTOService)dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}

	// Handle the getter and setter of the composition property.
	public IDto getCurrencyrate() {
		return currencyrate;
	}
	
	/**
	 * Requires currencyrate to be set; there is no null fallback here.
	 */
	public String getCurrencyrateId() {
		return currencyrate.getId();
	}
	
	public Date getCurrencyrateCurrencyDate() {
		if (currencyrate != null) {
			return currencyrate.getCurrencyDate();
		} 
		return null;
	}
	
	/**
	 * Edits the held rate in place without notifying listeners.
	 */
	public void setCurrencyrateCurrencyDate(Date currencyDate) {
		if (currencyrate != null) {
			currencyrate.setCurrencyDate(currencyDate);
		} else {
			log.debug("currencyrateService is null!");
		}
	}
	
	/**
	 * Returns 0.00 when no rate is held. A conversion then yields zero, e.g. 50 × 0.00 = 0, so
	 * check getCurrencyrate() before converting.
	 */
	public double getCurrencyrateConversion_ratio() {
		if (currencyrate != null) {
			return currencyrate.getConversion_ratio();
		} 
		return 0.00;
	}
	
	public void setCurrencyrateConversion_ratio(double conversion_ratio) {
		if (currencyrate != null) {
			currencyrate.setConversion_ratio(conversion_ratio);
		} else {
			log.debug("currencyrateService is null!");
		}
	}
	
	// Setter for the composition property.
	public void setCurrencyrate(IDto currencyrate) {
		// Unlike setCurrencytbl, changing the rate raises no state machine event; only property
		// listeners are notified.
		log.debug("firePropertyChange(\"currencyrate\",{},{}", this.currencyrate, (McurrencyDto) currencyrate);
		pcs.firePropertyChange("currencyrate", this.currencyrate, this.currencyrate = (McurrencyDto) currencyrate);
	}

	public void updateCurrencyrate(IDto currencyrate) {
		((IDTOService)dtoServices.get("currencyrate")).update((McurrencyDto) currencyrate);
		McurrencyDto dto = (McurrencyDto) ((IDTOService)dtoServices.get("currencyrate")).reload((McurrencyDto) currencyrate);
		setCurrencyrate(dto);
	}

	public void reloadCurrencyrate(IDto currencyrate) {
		McurrencyDto dto = (McurrencyDto) ((IDTOService)dtoServices.get("currencyrate")).reload((McurrencyDto) currencyrate);
		setCurrencyrate(dto);
	}

	public void deleteCurrencyrate(IDto currencyrate) {
		((IDTOService)dtoServices.get("currencyrate")).delete((McurrencyDto) currencyrate);
	}

	// Handle the getter and setter of the composition property.
	public IDto getCashiertbl() {
		return cashiertbl;
	}
	
	/**
	 * Requires cashiertbl to be set; there is no null fallback here.
	 */
	public String getCashiertblId() {
		return cashiertbl.getId();
	}
	
	public String getCashiertblName() {
		if (cashiertbl != null) {
			return cashiertbl.getName();
		} 
		return null;
	}
	
	/**
	 * Cashier setters only change the held DTO in memory. Nothing is persisted until
	 * updateCashiertbl-style service calls or other code store it.
	 */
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
		} 
		return null;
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
		} 
		return null;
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
		} 
		return null;
	}
	
	public void setCashiertblPassword(String password) {
		if (cashiertbl != null) {
			cashiertbl.setPassword(password);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Authorization flags fall back to false when no cashier is held, so every permission check
	 * reads as denied until a cashier is set.
	 */
	public boolean getCashiertblReturn_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getReturn_authorized();
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
	}
	
	public void setCashiertblPrice_authorized(boolean price_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Falls back to 0.00 without a cashier, the same as a stored limit of zero.
	 */
	public double getCashiertblPricelim_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPricelim_authorized();
		} 
		return 0.00;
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
		} 
		return false;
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
		} 
		return false;
	}
	
	public void setCashiertblAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblX_total_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getX_total_authorized();
		} 
		return false;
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
		} 
		return false;
	}
	
	public void setCashiertblX_single_authorized(boolean x_single_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblMulticlose_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMulticlose_authorized();
		} 
		return false;
	}
	
	public void setCashiertblMulticlose_authorized(boolean multiclose_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblDeposit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getDeposit_authorized();
		} 
		return false;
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
		} 
		return false;
	}
	
	public void setCashiertblWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblClaims_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getClaims_authorized();
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
	}
	
	public void setCashiertblCloseAtPos(boolean closeAtPos) {
		if (cashiertbl != null) {
			cashiertbl.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Falls back to 0.00 without a cashier, the same as a stored value of zero.
	 */
	public double getCashiertblMethod_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMethod_authorized();
		} 
		return 0.00;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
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
		} 
		return false;
	}

}
