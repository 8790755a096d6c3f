package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current dto of each entity the safe withdrawal state machine works on and exposes
 * their fields as flat getters and setters. Field setters on an unset dto only log at debug and
 * drop the value. Field getters then return null, 0, 0.0 or false, so an unset dto can't be told
 * from a zero value.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
	
	/**
	 * Each field is null until its setX method runs, and setX is the only place it changes.
	 */
	private CashSlipDto cashslippayd;
	private CashDrawerInOutDto cashdrawerinout;
	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;
	private CashDrawerCoinInOutDto cashdrawercoininout;
	private CashDrawerBillInOutDto cashdrawerbillinout;
	
	// cashslippayd
	public String getCashslippaydBarcode() {
		if(cashslippayd != null){
			return cashslippayd.getBarcode();
		}
		return null; 
	}

	public void setCashslippaydBarcode(String barcode) {
		if(cashslippayd != null){
			cashslippayd.setBarcode(barcode);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdId() {
		if(cashslippayd != null){
			return cashslippayd.getSdId();
		}
		return null; 
	}

	public void setCashslippaydSdId(String sdId) {
		if(cashslippayd != null){
			cashslippayd.setSdId(sdId);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdCode() {
		if(cashslippayd != null){
			return cashslippayd.getSdCode();
		}
		return null; 
	}

	public void setCashslippaydSdCode(String sdCode) {
		if(cashslippayd != null){
			cashslippayd.setSdCode(sdCode);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdCounter() {
		if(cashslippayd != null){
			return cashslippayd.getSdCounter();
		}
		return null; 
	}

	public void setCashslippaydSdCounter(String sdCounter) {
		if(cashslippayd != null){
			cashslippayd.setSdCounter(sdCounter);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdData() {
		if(cashslippayd != null){
			return cashslippayd.getSdData();
		}
		return null; 
	}

	public void setCashslippaydSdData(String sdData) {
		if(cashslippayd != null){
			cashslippayd.setSdData(sdData);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	/**
	 * Returns 0L when no cash slip is held, the same as a stored zero.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if(cashslippayd != null){
			return cashslippayd.getTimestampStartUnixTime();
		}
		return 0L; 
	}

	public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime) {
		if(cashslippayd != null){
			cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public long getCashslippaydTimestampEndUnixTime() {
		if(cashslippayd != null){
			return cashslippayd.getTimestampEndUnixTime();
		}
		return 0L; 
	}

	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if(cashslippayd != null){
			cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdQr() {
		if(cashslippayd != null){
			return cashslippayd.getSdQr();
		}
		return null; 
	}

	public void setCashslippaydSdQr(String sdQr) {
		if(cashslippayd != null){
			cashslippayd.setSdQr(sdQr);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	/**
	 * 0 is returned both for an unset dto and for a stored index of 0.
	 */
	public int getCashslippaydStatusIndex() {
		if(cashslippayd != null){
			return cashslippayd.getStatusIndex();
		}
		return 0; 
	}

	public void setCashslippaydStatusIndex(int statusIndex) {
		if(cashslippayd != null){
			cashslippayd.setStatusIndex(statusIndex);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public void setCashslippayd(IDto cashslippayd) {
		// The cast in the log arguments runs even when debug is off. A dto of the wrong type
		// throws ClassCastException here, before the field or any listener is touched.
		log.debug("firePropertyChange(\"cashslippayd\",{},{}",this.cashslippayd, (CashSlipDto) cashslippayd);
		// Captured before the assignment so the event carries the previous value; reading the
		// field inside run() would give the new one.
		final CashSlipDto old = this.cashslippayd;
		this.cashslippayd = (CashSlipDto) cashslippayd;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value sent is the method argument, not the field. A queued event
				// therefore still reports the dto passed in this call, even if another set happens
				// before the queue runs.
				pcs.firePropertyChange("cashslippayd"
					, old
					, cashslippayd);
				log.debug("firePropertyChange(\"cashslippayd\",{},{} - done ", old, cashslippayd);
			}
		};
		// With fireAsync the event is only queued and listeners learn of the change later.
		// Otherwise it fires here, and a listener exception is logged and swallowed, so the field
		// stays set either way.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Writes through the service registered under "cashslippayd", then reloads and holds the
	 * reloaded dto. The held dto and listeners then reflect the persisted state rather than the
	 * passed instance. If no service is registered under that key, the lookup gives null and this
	 * throws before anything is written.
	 */
	public void updateCashslippayd(IDto cashslippayd) throws DtoServiceException {
		IDTOService<CashSlipDto> service = (IDTOService<CashSlipDto>) ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd"));
		service.update((CashSlipDto) cashslippayd);
		CashSlipDto dto = ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}
	/**
	 * Replaces the held dto with the service's copy and fires a change event, even when the passed
	 * dto is not the one currently held.
	 */
	public void reloadCashslippayd(IDto cashslippayd) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * Only deletes through the service; the held field stays as it was and no change event fires.
	 */
	public void deleteCashslippayd(IDto cashslippayd) throws DtoServiceException {
		IDTOService<CashSlipDto> service = (IDTOService<CashSlipDto>) ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd"));
		service.delete((CashSlipDto) cashslippayd);
	}

	// cashdrawerinout	
	public IDto getCashdrawerinout() {
		return cashdrawerinout;
	}

	/**
	 * Unlike the field getters, this has no null check and throws NullPointerException when no
	 * cashdrawerinout is held; the same holds for the drawer and currencies methods below.
	 */
	public String getCashdrawerinoutId() {
		return cashdrawerinout.getId();
	}

	public void setCashdrawerinoutDrawer(IDto drawer) {
		cashdrawerinout.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * Wraps the stored Date in a new Joda DateTime on each call. If the stored time is null, Joda
	 * takes a null instant as the current time, so the result is never null while a dto is held.
	 */
	public org.joda.time.DateTime getCashdrawerinoutInouttime() {
		if(cashdrawerinout != null){
			return new org.joda.time.DateTime(cashdrawerinout.getInouttime());
		}
		return null; 
	}

	public void setCashdrawerinoutInouttime(org.joda.time.DateTime inouttime) {
		if(cashdrawerinout != null){
			// A null inouttime throws NullPointerException here, since the guard checks only the
			// dto.
			cashdrawerinout.setInouttime(inouttime.toDate());
		}else{
			log.debug("cashdrawerinoutService is null!");
		}
	   }

	public boolean getCashdrawerinoutFinished() {
		if(cashdrawerinout != null){
			return cashdrawerinout.getFinished();
		}
		// Autounboxes to false.
		return Boolean.FALSE; 
	}

	public void setCashdrawerinoutFinished(boolean finished) {
		if(cashdrawerinout != null){
			cashdrawerinout.setFinished(finished);
		}else{
			log.debug("cashdrawerinoutService is null!");
		}
	   }

	public int getCashdrawerinoutAmount() {
		if(cashdrawerinout != null){
			return cashdrawerinout.getAmount();
		}
		return 0; 
	}

	public void setCashdrawerinoutAmount(int amount) {
		if(cashdrawerinout != null){
			cashdrawerinout.setAmount(amount);
		}else{
			log.debug("cashdrawerinoutService is null!");
		}
	   }

	/**
	 * Changes the held dto's collection in place; no change event fires, because listeners are
	 * only notified when a whole dto is replaced.
	 */
	public void addToCashdrawerinoutCurrencies(IDto currencies) {
		cashdrawerinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void removeFromCashdrawerinoutCurrencies(IDto currencies) {
		cashdrawerinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	/**
	 * Same set-and-notify steps as setCashslippayd, with the field name as the property name.
	 */
	public void setCashdrawerinout(IDto cashdrawerinout) {
		log.debug("firePropertyChange(\"cashdrawerinout\",{},{}",this.cashdrawerinout, (CashDrawerInOutDto) cashdrawerinout);
		final CashDrawerInOutDto old = this.cashdrawerinout;
		this.cashdrawerinout = (CashDrawerInOutDto) cashdrawerinout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerinout"
					, old
					, cashdrawerinout);
				log.debug("firePropertyChange(\"cashdrawerinout\",{},{} - done ", old, cashdrawerinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawerinout".
	 */
	public void updateCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		IDTOService<CashDrawerInOutDto> service = (IDTOService<CashDrawerInOutDto>) ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout"));
		service.update((CashDrawerInOutDto) cashdrawerinout);
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}
	public void reloadCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}

	/**
	 * Deletes only through the service; the held dto and listeners are left unchanged.
	 */
	public void deleteCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		IDTOService<CashDrawerInOutDto> service = (IDTOService<CashDrawerInOutDto>) ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout"));
		service.delete((CashDrawerInOutDto) cashdrawerinout);
	}

	// cashdrawerinoutcurrency	
	public IDto getCashdrawerinoutcurrency() {
		return cashdrawerinoutcurrency;
	}

	/**
	 * No null guard; throws when no cashdrawerinoutcurrency is held, as do the drawer, currency
	 * and collection methods below.
	 */
	public String getCashdrawerinoutcurrencyId() {
		return cashdrawerinoutcurrency.getId();
	}

	public void setCashdrawerinoutcurrencyDrawer(IDto drawer) {
		cashdrawerinoutcurrency.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Coin, bill and sum collections are changed in place without a change event.
	 */
	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void addToCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Same set-and-notify steps as setCashslippayd.
	 */
	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}",this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		final CashDrawerInOutCurrencyDto old = this.cashdrawerinoutcurrency;
		this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerinoutcurrency"
					, old
					, cashdrawerinoutcurrency);
				log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{} - done ", old, cashdrawerinoutcurrency);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawerinoutcurrency".
	 */
	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		IDTOService<CashDrawerInOutCurrencyDto> service = (IDTOService<CashDrawerInOutCurrencyDto>) ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency"));
		service.update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}
	public void reloadCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}

	public void deleteCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		IDTOService<CashDrawerInOutCurrencyDto> service = (IDTOService<CashDrawerInOutCurrencyDto>) ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency"));
		service.delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}

	// cashdrawercoininout	
	public IDto getCashdrawercoininout() {
		return cashdrawercoininout;
	}

	/**
	 * No null guard; throws when no cashdrawercoininout is held, as does
	 * setCashdrawercoininoutDrawer.
	 */
	public String getCashdrawercoininoutId() {
		return cashdrawercoininout.getId();
	}

	public void setCashdrawercoininoutDrawer(IDto drawer) {
		cashdrawercoininout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawercoininoutName() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getName();
		}
		return null; 
	}

	public void setCashdrawercoininoutName(String name) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setName(name);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	/**
	 * Returns 0.0 when no coin dto is held, the same as a stored zero factor.
	 */
	public double getCashdrawercoininoutFactor() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getFactor();
		}
		return 0.0; 
	}

	public void setCashdrawercoininoutFactor(double factor) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setFactor(factor);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	public int getCashdrawercoininoutOrdering() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getOrdering();
		}
		return 0; 
	}

	public void setCashdrawercoininoutOrdering(int ordering) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setOrdering(ordering);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	public int getCashdrawercoininoutAmount() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getAmount();
		}
		return 0; 
	}

	public void setCashdrawercoininoutAmount(int amount) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setAmount(amount);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	/**
	 * Same set-and-notify steps as setCashslippayd.
	 */
	public void setCashdrawercoininout(IDto cashdrawercoininout) {
		log.debug("firePropertyChange(\"cashdrawercoininout\",{},{}",this.cashdrawercoininout, (CashDrawerCoinInOutDto) cashdrawercoininout);
		final CashDrawerCoinInOutDto old = this.cashdrawercoininout;
		this.cashdrawercoininout = (CashDrawerCoinInOutDto) cashdrawercoininout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercoininout"
					, old
					, cashdrawercoininout);
				log.debug("firePropertyChange(\"cashdrawercoininout\",{},{} - done ", old, cashdrawercoininout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawercoininout".
	 */
	public void updateCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		IDTOService<CashDrawerCoinInOutDto> service = (IDTOService<CashDrawerCoinInOutDto>) ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout"));
		service.update((CashDrawerCoinInOutDto) cashdrawercoininout);
		CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}
	public void reloadCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}

	public void deleteCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		IDTOService<CashDrawerCoinInOutDto> service = (IDTOService<CashDrawerCoinInOutDto>) ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout"));
		service.delete((CashDrawerCoinInOutDto) cashdrawercoininout);
	}

	// cashdrawerbillinout	
	public IDto getCashdrawerbillinout() {
		return cashdrawerbillinout;
	}

	/**
	 * No null guard; throws when no cashdrawerbillinout is held, as does
	 * setCashdrawerbillinoutDrawer.
	 */
	public String getCashdrawerbillinoutId() {
		return cashdrawerbillinout.getId();
	}

	public void setCashdrawerbillinoutDrawer(IDto drawer) {
		cashdrawerbillinout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawerbillinoutName() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getName();
		}
		return null; 
	}

	public void setCashdrawerbillinoutName(String name) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setName(name);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	public double getCashdrawerbillinoutFactor() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getFactor();
		}
		return 0.0; 
	}

	public void setCashdrawerbillinoutFactor(double factor) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setFactor(factor);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	public int getCashdrawerbillinoutOrdering() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getOrdering();
		}
		return 0; 
	}

	public void setCashdrawerbillinoutOrdering(int ordering) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setOrdering(ordering);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	public int getCashdrawerbillinoutAmount() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getAmount();
		}
		return 0; 
	}

	public void setCashdrawerbillinoutAmount(int amount) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setAmount(amount);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	/**
	 * Same set-and-notify steps as setCashslippayd.
	 */
	public void setCashdrawerbillinout(IDto cashdrawerbillinout) {
		log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{}",this.cashdrawerbillinout, (CashDrawerBillInOutDto) cashdrawerbillinout);
		final CashDrawerBillInOutDto old = this.cashdrawerbillinout;
		this.cashdrawerbillinout = (CashDrawerBillInOutDto) cashdrawerbillinout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerbillinout"
					, old
					, cashdrawerbillinout);
				log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{} - done ", old, cashdrawerbillinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawerbillinout".
	 */
	public void updateCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		IDTOService<CashDrawerBillInOutDto> service = (IDTOService<CashDrawerBillInOutDto>) ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout"));
		service.update((CashDrawerBillInOutDto) cashdrawerbillinout);
		CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}
	/**
	 * Replaces the held bill dto with the service's copy and fires a change event.
	 */
	public void reloadCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}
}
