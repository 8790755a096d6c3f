package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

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
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It holds the current slip, in/out booking,
 * per-currency booking and coin line, and exposes their fields as flat getters and setters. Every
 * entity setter tells property change listeners about the swap, either at once or through the
 * queue when fireAsync is set.
 */
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	/**
	 * Each of these four stays null until its entity setter is called, and the null-guarded
	 * accessors below fall back to defaults while it is.
	 */
	private CashSlipDto cashslippayed;
	private CashDrawerInOutDto cashdrawerinout;
	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;
	private CashDrawerCoinInOutDto cashdrawercoininout;

	// cashslippayed logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * score
	 * 
	 * 
	 */
	public void setCashslippayedScore(int score) {
		// With no slip selected, the value is logged at debug level and dropped. All the guarded
		// setters below behave the same way.
		if (this.cashslippayed != null) {
			this.cashslippayed.setScore(score);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * updcnt
	 * 
	 * 
	 */
	public int getCashslippayedUpdcnt() {
		// Returns 0 when no slip is selected. The guarded getters return null, 0, 0.0 or false in
		// the same case, so callers cannot tell "unset" from a real zero.
		if (this.cashslippayed != null) {
			return this.cashslippayed.getUpdcnt();
			
		}
		return 0;
	}
	
	/**
	 * updcnt
	 * 
	 * 
	 */
	public void setCashslippayedUpdcnt(int updcnt) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setUpdcnt(updcnt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payMeth_1
	 * 
	 * 
	 */
	public String getCashslippayedPayMeth_1() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayMeth_1();
			
		}
		return null;
	}
	
	/**
	 * payMeth_1
	 * 
	 * 
	 */
	public void setCashslippayedPayMeth_1(String payMeth_1) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payTot_1
	 * 
	 * 
	 */
	public Double getCashslippayedPayTot_1() {
		// Returns 0.0 only when no slip is selected. Otherwise the slip's own value is passed
		// through, whatever it holds.
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayTot_1();
			
		}
		return 0.0d;
	}
	
	/**
	 * payTot_1
	 * 
	 * 
	 */
	public void setCashslippayedPayTot_1(Double payTot_1) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payMeth_2
	 * 
	 * 
	 */
	public String getCashslippayedPayMeth_2() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayMeth_2();
			
		}
		return null;
	}
	
	/**
	 * payMeth_2
	 * 
	 * 
	 */
	public void setCashslippayedPayMeth_2(String payMeth_2) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payTot_2
	 * 
	 * 
	 */
	public Double getCashslippayedPayTot_2() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayTot_2();
			
		}
		return 0.0d;
	}
	
	/**
	 * payTot_2
	 * 
	 * 
	 */
	public void setCashslippayedPayTot_2(Double payTot_2) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payMeth_3
	 * 
	 * 
	 */
	public String getCashslippayedPayMeth_3() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayMeth_3();
			
		}
		return null;
	}
	
	/**
	 * payMeth_3
	 * 
	 * 
	 */
	public void setCashslippayedPayMeth_3(String payMeth_3) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payTot_3
	 * 
	 * 
	 */
	public Double getCashslippayedPayTot_3() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayTot_3();
			
		}
		return 0.0d;
	}
	
	/**
	 * payTot_3
	 * 
	 * 
	 */
	public void setCashslippayedPayTot_3(Double payTot_3) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payRet
	 * 
	 * 
	 */
	public Double getCashslippayedPayRet() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayRet();
			
		}
		return 0.0d;
	}
	
	/**
	 * payRet
	 * 
	 * 
	 */
	public void setCashslippayedPayRet(Double payRet) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayRet(payRet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * signature
	 * 
	 * 
	 */
	public String getCashslippayedSignature() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSignature();
			
		}
		return null;
	}
	
	/**
	 * signature
	 * 
	 * 
	 */
	public void setCashslippayedSignature(String signature) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSignature(signature);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * archiveId
	 * 
	 * 
	 */
	public String getCashslippayedArchiveId() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getArchiveId();
			
		}
		return null;
	}
	
	/**
	 * archiveId
	 * 
	 * 
	 */
	public void setCashslippayedArchiveId(String archiveId) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setArchiveId(archiveId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * barcode
	 * 
	 * 
	 */
	public String getCashslippayedBarcode() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getBarcode();
			
		}
		return null;
	}
	
	/**
	 * barcode
	 * 
	 * 
	 */
	public void setCashslippayedBarcode(String barcode) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setBarcode(barcode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdId
	 * 
	 * 
	 */
	public String getCashslippayedSdId() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdId();
			
		}
		return null;
	}
	
	/**
	 * sdId
	 * 
	 * 
	 */
	public void setCashslippayedSdId(String sdId) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdId(sdId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdCode
	 * 
	 * 
	 */
	public String getCashslippayedSdCode() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdCode();
			
		}
		return null;
	}
	
	/**
	 * sdCode
	 * 
	 * 
	 */
	public void setCashslippayedSdCode(String sdCode) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdCode(sdCode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdCounter
	 * 
	 * 
	 */
	public String getCashslippayedSdCounter() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdCounter();
			
		}
		return null;
	}
	
	/**
	 * sdCounter
	 * 
	 * 
	 */
	public void setCashslippayedSdCounter(String sdCounter) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdCounter(sdCounter);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdData
	 * 
	 * 
	 */
	public String getCashslippayedSdData() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdData();
			
		}
		return null;
	}
	
	/**
	 * sdData
	 * 
	 * 
	 */
	public void setCashslippayedSdData(String sdData) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdData(sdData);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * timestampStartUnixTime
	 * 
	 * 
	 */
	public long getCashslippayedTimestampStartUnixTime() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getTimestampStartUnixTime();
			
		}
		return 0l;
	}
	
	/**
	 * timestampStartUnixTime
	 * 
	 * 
	 */
	public void setCashslippayedTimestampStartUnixTime(long timestampStartUnixTime) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * timestampEndUnixTime
	 * 
	 * 
	 */
	public long getCashslippayedTimestampEndUnixTime() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getTimestampEndUnixTime();
			
		}
		return 0l;
	}
	
	/**
	 * timestampEndUnixTime
	 * 
	 * 
	 */
	public void setCashslippayedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdQr
	 * 
	 * 
	 */
	public String getCashslippayedSdQr() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdQr();
			
		}
		return null;
	}
	
	/**
	 * sdQr
	 * 
	 * 
	 */
	public void setCashslippayedSdQr(String sdQr) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdQr(sdQr);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * statusIndex
	 * 
	 * 
	 */
	public int getCashslippayedStatusIndex() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getStatusIndex();
			
		}
		return 0;
	}
	
	/**
	 * statusIndex
	 * 
	 * 
	 */
	public void setCashslippayedStatusIndex(int statusIndex) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	// entity services
	/**
	 *	cashslippayed
	 * 
	 * 
	 */
	public void setCashslippayed(IDto cashslippayed) {
		// The "onSlipSelection" trigger fires only when a state machine is attached and the slip
		// really changes: not null to null, and not a replacement that equals the current one.
		// Going from a slip to null does fire, because equals(null) is false by the Java contract.
		if (this.statemachine != null && (this.cashslippayed != null || cashslippayed != null) 
		&& (this.cashslippayed == null || !this.cashslippayed.equals((CashSlipDto) cashslippayed))) {
			// The trigger is sent before the field is reassigned, so anything it runs
			// synchronously still reads the previous slip here.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSlipSelection"));
		}
		log.debug("firePropertyChange(\"cashslippayed\",{},{}", this.cashslippayed, (CashSlipDto) cashslippayed);
		// The old value is captured before the swap so the listener gets the real before and after
		// pair, even when the runnable runs later from the queue.
		final CashSlipDto old = this.cashslippayed;
		// The cast throws ClassCastException for any IDto that is not a CashSlipDto, and it does
		// so after the trigger above has already been sent.
		this.cashslippayed = (CashSlipDto) cashslippayed;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashslippayed", old, cashslippayed);
				log.debug("firePropertyChange(\"cashslippayed\",{},{} - done ", old, cashslippayed);
			}
		};
		// In async mode, listener exceptions surface wherever the queue is drained. In sync mode
		// they are logged and swallowed, so a failing listener never undoes the assignment.
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The service is looked up by the property name, so a missing "cashslippayed" entry gives a
	 * NullPointerException. The dto is reloaded after the update and set again, so the held slip
	 * matches what the service returns, for example a changed updcnt. That setter call may fire
	 * "onSlipSelection" again if the reloaded slip is not equal to the one held.
	 */
	public void updateCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslippayed")).update((CashSlipDto) cashslippayed);
		CashSlipDto dto =  (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslippayed")).reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}
	
	/**
	 * This replaces the held slip with the service's copy, going through the setter so the trigger
	 * and listeners run as for any other selection.
	 */
	public void reloadCashslippayed(IDto cashslippayed) throws DtoServiceException {
		CashSlipDto dto =  (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslippayed")).reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}
	
	/**
	 * Deleting does not clear the held slip. Call setCashslippayed(null) to drop it.
	 */
	public void deleteCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslippayed")).delete((CashSlipDto) cashslippayed);
	}
	
	// cashdrawerinout logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * cashdrawerinout
	 * 
	 * 
	 */
	public IDto getCashdrawerinout(){
		return cashdrawerinout;
	}

	/**
	 * id
	 * 
	 * 
	 */
	public String getCashdrawerinoutId() {
		// Unlike the guarded getters, this throws NullPointerException when no booking is
		// selected. The same holds for the drawer setter and the currency add/remove methods
		// below.
		return this.cashdrawerinout.getId();
	}	
	/**
	 * drawer
	 * 
	 * 
	 */
	public void setCashdrawerinoutDrawer(IDto drawer) {
		this.cashdrawerinout.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * inouttime
	 * 
	 * 
	 */
	public DateTime getCashdrawerinoutInouttime() {
		// If the stored time itself is null, Joda's DateTime constructor yields the current
		// instant rather than null. Only a missing booking gives null.
		if (this.cashdrawerinout != null) {
			return new DateTime(this.cashdrawerinout.getInouttime());
			
		}
		return null;
	}
	
	/**
	 * inouttime
	 * 
	 * 
	 */
	public void setCashdrawerinoutInouttime(DateTime inouttime) {
		if (this.cashdrawerinout != null) {
			// A null argument throws NullPointerException here. It is not logged and dropped like
			// a missing booking.
			this.cashdrawerinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * finished
	 * 
	 * 
	 */
	public boolean getCashdrawerinoutFinished() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getFinished();
			
		}
		// Boolean.FALSE is auto-unboxed to false for the primitive return type.
		return Boolean.FALSE;
	}
	
	/**
	 * finished
	 * 
	 * 
	 */
	public void setCashdrawerinoutFinished(boolean finished) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setFinished(finished);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * amount
	 * 
	 * 
	 */
	public int getCashdrawerinoutAmount() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getAmount();
			
		}
		return 0;
	}
	
	/**
	 * amount
	 * 
	 * 
	 */
	public void setCashdrawerinoutAmount(int amount) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setAmount(amount);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * The argument is cast to CashDrawerInOutCurrencyDto, so any other IDto throws
	 * ClassCastException.
	 */
	public void addToCashdrawerinoutCurrencies(IDto currencies){
		this.cashdrawerinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}
	
	public void removeFromCashdrawerinoutCurrencies(IDto currencies){
		this.cashdrawerinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}
	
	// entity services
	/**
	 *	cashdrawerinout
	 * 
	 * 
	 */
	public void setCashdrawerinout(IDto cashdrawerinout) {
		// No state machine trigger is sent for this entity. Only property change listeners are
		// told about the swap.
		log.debug("firePropertyChange(\"cashdrawerinout\",{},{}", this.cashdrawerinout, (CashDrawerInOutDto) cashdrawerinout);
		final CashDrawerInOutDto old = this.cashdrawerinout;
		this.cashdrawerinout = (CashDrawerInOutDto) cashdrawerinout;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinout", old, cashdrawerinout);
				log.debug("firePropertyChange(\"cashdrawerinout\",{},{} - done ", old, cashdrawerinout);
			}
		};
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, then reload and set, so the held booking reflects the service's state and listeners
	 * see the new instance.
	 */
	public void updateCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinout")).update((CashDrawerInOutDto) cashdrawerinout);
		CashDrawerInOutDto dto =  (CashDrawerInOutDto) ((IDTOService) this.dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}
	
	public void reloadCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		CashDrawerInOutDto dto =  (CashDrawerInOutDto) ((IDTOService) this.dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}
	
	/**
	 * Deleting does not clear the held booking.
	 */
	public void deleteCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinout")).delete((CashDrawerInOutDto) cashdrawerinout);
	}
	
	// cashdrawerinoutcurrency logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * cashdrawerinoutcurrency
	 * 
	 * 
	 */
	public IDto getCashdrawerinoutcurrency(){
		return cashdrawerinoutcurrency;
	}

	/**
	 * id
	 * 
	 * 
	 */
	public String getCashdrawerinoutcurrencyId() {
		// Throws NullPointerException when no per-currency booking is selected. The same holds for
		// the setters and the add/remove methods that follow.
		return this.cashdrawerinoutcurrency.getId();
	}	
	/**
	 * drawer
	 * 
	 * 
	 */
	public void setCashdrawerinoutcurrencyDrawer(IDto drawer) {
		// The drawer of a per-currency booking is an in/out booking, not a drawer day. This
		// mirrors how the coin line's drawer is a per-currency booking.
		this.cashdrawerinoutcurrency.setDrawer((CashDrawerInOutDto) drawer);
	}

	/**
	 * currency
	 * 
	 * 
	 */
	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		this.cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins){
		this.cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}
	
	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins){
		this.cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}
	

	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills){
		this.cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}
	
	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills){
		this.cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}
	

	public void addToCashdrawerinoutcurrencySums(IDto sums){
		this.cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}
	
	public void removeFromCashdrawerinoutcurrencySums(IDto sums){
		this.cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}
	
	// entity services
	/**
	 *	cashdrawerinoutcurrency
	 * 
	 * 
	 */
	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		// Like the in/out booking, this sends no trigger, only a property change.
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}", this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		final CashDrawerInOutCurrencyDto old = this.cashdrawerinoutcurrency;
		this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinoutcurrency", old, cashdrawerinoutcurrency);
				log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{} - done ", old, cashdrawerinoutcurrency);
			}
		};
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, then reload and set, so the held entity matches the service and listeners fire.
	 */
	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		CashDrawerInOutCurrencyDto dto =  (CashDrawerInOutCurrencyDto) ((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}
	
	public void reloadCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto =  (CashDrawerInOutCurrencyDto) ((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}
	
	/**
	 * Deleting does not clear the held entity.
	 */
	public void deleteCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}
	
	// cashdrawercoininout logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * cashdrawercoininout
	 * 
	 * 
	 */
	public IDto getCashdrawercoininout(){
		return cashdrawercoininout;
	}

	/**
	 * id
	 * 
	 * 
	 */
	public String getCashdrawercoininoutId() {
		// Throws NullPointerException when no coin line is selected, as does the drawer setter
		// below.
		return this.cashdrawercoininout.getId();
	}	
	/**
	 * drawer
	 * 
	 * 
	 */
	public void setCashdrawercoininoutDrawer(IDto drawer) {
		this.cashdrawercoininout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * name
	 * 
	 * 
	 */
	public String getCashdrawercoininoutName() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getName();
			
		}
		return null;
	}
	
	/**
	 * name
	 * 
	 * 
	 */
	public void setCashdrawercoininoutName(String name) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setName(name);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * factor
	 * 
	 * 
	 */
	public double getCashdrawercoininoutFactor() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getFactor();
			
		}
		// Returns 0.0 when no coin line is selected. Callers multiplying by this factor then get 0
		// rather than an error.
		return 0.0d;
	}
	
	/**
	 * factor
	 * 
	 * 
	 */
	public void setCashdrawercoininoutFactor(double factor) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setFactor(factor);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * ordering
	 * 
	 * 
	 */
	public int getCashdrawercoininoutOrdering() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getOrdering();
			
		}
		return 0;
	}
	
	/**
	 * ordering
	 * 
	 * 
	 */
	public void setCashdrawercoininoutOrdering(int ordering) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * amount
	 * 
	 * 
	 */
	public int getCashdrawercoininoutAmount() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getAmount();
			
		}
		return 0;
	}
	
	/**
	 * amount
	 * 
	 * 
	 */
	public void setCashdrawercoininoutAmount(int amount) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setAmount(amount);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	// entity services
	/**
	 *	cashdrawercoininout
	 * 
	 * 
	 */
	public void setCashdrawercoininout(IDto cashdrawercoininout) {
		// The "onCoinInOutSelection" trigger uses the same rule as the slip: only with an attached
		// state machine and on a real change, including a change to null. It is sent before the
		// field changes.
		if (this.statemachine != null && (this.cashdrawercoininout != null || cashdrawercoininout != null) 
		&& (this.cashdrawercoininout == null || !this.cashdrawercoininout.equals((CashDrawerCoinInOutDto) cashdrawercoininout))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinInOutSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawercoininout\",{},{}", this.cashdrawercoininout, (CashDrawerCoinInOutDto) cashdrawercoininout);
		final CashDrawerCoinInOutDto old = this.cashdrawercoininout;
		// Non-CashDrawerCoinInOutDto input throws ClassCastException after the trigger has gone
		// out.
		this.cashdrawercoininout = (CashDrawerCoinInOutDto) cashdrawercoininout;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawercoininout", old, cashdrawercoininout);
				log.debug("firePropertyChange(\"cashdrawercoininout\",{},{} - done ", old, cashdrawercoininout);
			}
		};
		// In sync mode listener exceptions are logged and ignored. In async mode they surface
		// where the queue is drained.
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * After update and reload, the setter may send "onCoinInOutSelection" again if the reloaded
	 * coin line is not equal to the held one.
	 */
	public void updateCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawercoininout")).update((CashDrawerCoinInOutDto) cashdrawercoininout);
		CashDrawerCoinInOutDto dto =  (CashDrawerCoinInOutDto) ((IDTOService) this.dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}
	
}
