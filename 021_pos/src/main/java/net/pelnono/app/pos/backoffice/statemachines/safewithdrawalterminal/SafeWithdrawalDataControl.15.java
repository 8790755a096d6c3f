package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data holder for the safe withdrawal state machine: one current cash drawer sum, payment and cash
 * slip, each exposed as flat getters and setters, with change events on replacement.
 */
@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	// ---------------- cashdrawersum ------------------

	private CashDrawerSumDto cashdrawersum;

	
	// BEAN
	
	public int getCashdrawersumOrdering() {
		// With no cash drawer sum held, getters return a neutral value (0, 0.0 or false) instead
		// of failing.
		if(cashdrawersum!=null){
			return cashdrawersum.getOrdering();
		}
		return 0;
	}	
	
	/**
	 * With no cash drawer sum held, the value is dropped and only a debug line is written; the
	 * message names the service, but the check is on the held DTO.
	 */
	public void setCashdrawersumOrdering(int ordering) {
		if(cashdrawersum!=null){
			cashdrawersum.setOrdering(ordering);
		}else{
			log.debug("cashdrawersumService is null!");
		}
	}

	public Double getCashdrawersumAmount() {
		if(cashdrawersum!=null){
			return cashdrawersum.getAmount();
		}
		return 0.0;
	}	
	
	public void setCashdrawersumAmount(Double amount) {
		if(cashdrawersum!=null){
			cashdrawersum.setAmount(amount);
		}else{
			log.debug("cashdrawersumService is null!");
		}
	}

		
	// CONTAINMENT

	

	public void addToCashdrawersumPayments(IDto payments) {
		// Unlike the bean accessors there is no null guard: with no cash drawer sum held this
		// throws, and a DTO of another type fails the cast.
		cashdrawersum.addToPayments((CashPaymentDto)payments);
	}

	public void removeFromCashdrawersumPayments(IDto payments){
		cashdrawersum.removeFromPayments((CashPaymentDto)payments);		
	}


	// BEAN
	
	public boolean getCashdrawersumLocked() {
		if(cashdrawersum!=null){
			return cashdrawersum.getLocked();
		}
		// Boolean.FALSE is unboxed, so callers always get a primitive false.
		return Boolean.FALSE;
	}	
	
	public void setCashdrawersumLocked(boolean locked) {
		if(cashdrawersum!=null){
			cashdrawersum.setLocked(locked);
		}else{
			log.debug("cashdrawersumService is null!");
		}
	}

		
	// CONTAINMENT

	

	public void setCashdrawersumDifference(IDto difference) {
		// No null guard; a difference that is not a CashPaymentDto fails the cast.
		cashdrawersum.setDifference((CashPaymentDto)difference);
	}





	public void setCashdrawersum(IDto cashdrawersum) {
		log.debug("firePropertyChange(\"cashdrawersum\",{},{}",this.cashdrawersum,(CashDrawerSumDto)cashdrawersum);
		// Captured before the field is overwritten so the event can report the previous value.
		final CashDrawerSumDto old = this.cashdrawersum;
		this.cashdrawersum = (CashDrawerSumDto)cashdrawersum;
		//BEGIN notification
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The runnable reads this call's parameter, not the field, so a queued event still
				// carries this value even if another set happens before the queue runs.
				pcs.firePropertyChange("cashdrawersum", old,
						cashdrawersum);
				log.debug("firePropertyChange(\"cashdrawersum\",{},{} - done ",old,
						cashdrawersum);
			}
		};
		// In async mode the event is only queued and the field is already updated, so readers can
		// see the new DTO before listeners are told; exceptions from queued runs are not caught
		// here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener is logged and swallowed, so the assignment above is
			// never undone by it.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update must come before reload so the reload returns the stored state; the reloaded copy
	 * then replaces the held DTO and fires a change.
	 */
	public void updateCashdrawersum(IDto cashdrawersum) throws DtoServiceException{
		((IDTOService<CashDrawerSumDto>)this.dtoServices.
			get("cashdrawersum")).
			update((CashDrawerSumDto) cashdrawersum);		

//		refresh cashdrawersum start		
		cashdrawersum = 
			((IDTOService<CashDrawerSumDto>)this.dtoServices.
				get("cashdrawersum")).
				reload((CashDrawerSumDto) cashdrawersum);
		// The argument is replaced by the reloaded instance, so the held DTO is the service's
		// copy, not the one passed in.
		setCashdrawersum(cashdrawersum);
	}

	public void reloadCashdrawersum(IDto cashdrawersum) throws DtoServiceException{
		cashdrawersum = 
			((IDTOService<CashDrawerSumDto>)this.dtoServices.
				get("cashdrawersum")).
				reload((CashDrawerSumDto) cashdrawersum);
		setCashdrawersum(cashdrawersum);
	}

	/**
	 * Deleting does not clear the held cash drawer sum; it keeps pointing at the deleted record
	 * until something else is set.
	 */
	public void deleteCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>)this.dtoServices.
			get("cashdrawersum")).
			delete((CashDrawerSumDto)cashdrawersum);
	}
	
	// ---------------- cashpay ------------------

	private CashPaymentDto cashpay;

	
	// BEAN
	
	public IDto getCashpay() {
		return this.cashpay;
	}	
	
	public String getCashpayId() {
		// No null guard: calling this with no payment held throws a NullPointerException.
		return this.cashpay.getId();
	}

	public DateTime getCashpayNow() {
		if(cashpay!=null){
			// Joda treats a null date as the current instant, so a payment without a stored time
			// reads as now.
			return new DateTime(cashpay.getNow());
		}
		return null;
	}	
	
	public void setCashpayNow(DateTime now) {
		if(cashpay!=null){
			// A null argument throws here while a payment is held, because toDate is called on it.
			cashpay.setNow(now.toDate());
		}else{
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * The 0.0 default applies only when no payment is held; a held payment with no amount can
	 * still return null.
	 */
	public Double getCashpayAmount() {
		if(cashpay!=null){
			return cashpay.getAmount();
		}
		return 0.0;
	}	
	
	public void setCashpayAmount(Double amount) {
		if(cashpay!=null){
			cashpay.setAmount(amount);
		}else{
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayReceipt() {
		if(cashpay!=null){
			return cashpay.getReceipt();
		}
		return null;
	}	
	
	public void setCashpayReceipt(String receipt) {
		if(cashpay!=null){
			cashpay.setReceipt(receipt);
		}else{
			log.debug("cashpayService is null!");
		}
	}

	public int getCashpayCardTypeID() {
		if(cashpay!=null){
			return cashpay.getCardTypeID();
		}
		return 0;
	}	
	
	public void setCashpayCardTypeID(int cardTypeID) {
		if(cashpay!=null){
			cashpay.setCardTypeID(cardTypeID);
		}else{
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayRegisterdrawer() {
		if(cashpay!=null){
			return cashpay.getRegisterdrawer();
		}
		return null;
	}	
	
	public void setCashpayRegisterdrawer(String registerdrawer) {
		if(cashpay!=null){
			cashpay.setRegisterdrawer(registerdrawer);
		}else{
			log.debug("cashpayService is null!");
		}
	}

		
	// REFERENCE

	
	public void setCashpaySlip(IDto slip) {
		// Reference setters share the containment rule: no null check on the held payment, and the
		// argument must be the named DTO type.
		cashpay.setSlip((CashSlipDto)slip);
	}

	public void setCashpayMethodOfPayment(IDto methodOfPayment) {
		cashpay.setMethodOfPayment((CashPaymentMethodDto)methodOfPayment);
	}

	public void setCashpayDrawer(IDto drawer) {
		cashpay.setDrawer((CashRegisterDrawersDto)drawer);
	}

	public void setCashpayCurency(IDto curency) {
		cashpay.setCurency((CurrencyDto)curency);
	}


	// BEAN
	
	public String getCashpaySignatureBitmap() {
		if(cashpay!=null){
			return cashpay.getSignatureBitmap();
		}
		return null;
	}	
	
	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if(cashpay!=null){
			cashpay.setSignatureBitmap(signatureBitmap);
		}else{
			log.debug("cashpayService is null!");
		}
	}

		
	// REFERENCE

	
	public void setCashpayClose(IDto close) {
		cashpay.setClose((CashDrawerSumDto)close);
	}

	/**
	 * Closecount holds CashDrawerSumDto entries, the same type as the single close reference
	 * above.
	 */
	public void addToCashpayClosecount(IDto closecount) {
		cashpay.addToClosecount((CashDrawerSumDto)closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount){
		cashpay.removeFromClosecount((CashDrawerSumDto)closecount);		
	}



	/**
	 * Same notification path as setCashdrawersum: old value captured first, then sync or queued
	 * firing depending on fireAsync.
	 */
	public void setCashpay(IDto cashpay) {
		log.debug("firePropertyChange(\"cashpay\",{},{}",this.cashpay,(CashPaymentDto)cashpay);
		final CashPaymentDto old = this.cashpay;
		this.cashpay = (CashPaymentDto)cashpay;
		//BEGIN notification
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpay", old,
						cashpay);
				log.debug("firePropertyChange(\"cashpay\",{},{} - done ",old,
						cashpay);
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
	 * Same update-then-reload order as for the cash drawer sum; the held payment becomes the
	 * reloaded instance.
	 */
	public void updateCashpay(IDto cashpay) throws DtoServiceException{
		((IDTOService<CashPaymentDto>)this.dtoServices.
			get("cashpay")).
			update((CashPaymentDto) cashpay);		

//		refresh cashpay start		
		cashpay = 
			((IDTOService<CashPaymentDto>)this.dtoServices.
				get("cashpay")).
				reload((CashPaymentDto) cashpay);
		setCashpay(cashpay);
	}

	public void reloadCashpay(IDto cashpay) throws DtoServiceException{
		cashpay = 
			((IDTOService<CashPaymentDto>)this.dtoServices.
				get("cashpay")).
				reload((CashPaymentDto) cashpay);
		setCashpay(cashpay);
	}

	/**
	 * The held payment is left in place after deletion.
	 */
	public void deleteCashpay(IDto cashpay) throws DtoServiceException {
		((IDTOService<CashPaymentDto>)this.dtoServices.
			get("cashpay")).
			delete((CashPaymentDto)cashpay);
	}
	
	// ---------------- cashslipchk ------------------

	private CashSlipDto cashslipchk;

	
	// BEAN
	
	public IDto getCashslipchk() {
		return this.cashslipchk;
	}	
	
	public String getCashslipchkId() {
		// No null guard: this throws when no cash slip is held, while every other cash slip getter
		// returns a default.
		return this.cashslipchk.getId();
	}

	public String getCashslipchkCurrentDay() {
		if(cashslipchk!=null){
			return cashslipchk.getCurrentDay();
		}
		return null;
	}	
	
	public void setCashslipchkCurrentDay(String currentDay) {
		if(cashslipchk!=null){
			cashslipchk.setCurrentDay(currentDay);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public DateTime getCashslipchkNow() {
		if(cashslipchk!=null){
			// As with the payment time, a slip without a stored time reads as the current instant.
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}	
	
	public void setCashslipchkNow(DateTime now) {
		if(cashslipchk!=null){
			cashslipchk.setNow(now.toDate());
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkCashier() {
		if(cashslipchk!=null){
			return cashslipchk.getCashier();
		}
		return null;
	}	
	
	public void setCashslipchkCashier(String cashier) {
		if(cashslipchk!=null){
			cashslipchk.setCashier(cashier);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Boxed totals default to 0.0 only when no slip is held; a held slip may still return null.
	 */
	public Double getCashslipchkTotal() {
		if(cashslipchk!=null){
			return cashslipchk.getTotal();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTotal(Double total) {
		if(cashslipchk!=null){
			cashslipchk.setTotal(total);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkWeight() {
		if(cashslipchk!=null){
			return cashslipchk.getWeight();
		}
		return 0.0;
	}	
	
	public void setCashslipchkWeight(double weight) {
		if(cashslipchk!=null){
			cashslipchk.setWeight(weight);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkSerial() {
		if(cashslipchk!=null){
			return cashslipchk.getSerial();
		}
		// A serial of 0 is also what a missing slip reports, so 0 alone does not show that a slip
		// exists.
		return 0;
	}	
	
	public void setCashslipchkSerial(long serial) {
		if(cashslipchk!=null){
			cashslipchk.setSerial(serial);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPayed() {
		if(cashslipchk!=null){
			return cashslipchk.getPayed();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkPayed(boolean payed) {
		if(cashslipchk!=null){
			cashslipchk.setPayed(payed);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPrinted() {
		if(cashslipchk!=null){
			return cashslipchk.getPrinted();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkPrinted(boolean printed) {
		if(cashslipchk!=null){
			cashslipchk.setPrinted(printed);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkExported() {
		if(cashslipchk!=null){
			return cashslipchk.getExported();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkExported(boolean exported) {
		if(cashslipchk!=null){
			cashslipchk.setExported(exported);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkAccounting() {
		if(cashslipchk!=null){
			return cashslipchk.getAccounting();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkAccounting(boolean accounting) {
		if(cashslipchk!=null){
			cashslipchk.setAccounting(accounting);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkTaxIncluded() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxIncluded();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if(cashslipchk!=null){
			cashslipchk.setTaxIncluded(taxIncluded);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkRebate() {
		if(cashslipchk!=null){
			return cashslipchk.getRebate();
		}
		return 0.0;
	}	
	
	public void setCashslipchkRebate(Double rebate) {
		if(cashslipchk!=null){
			cashslipchk.setRebate(rebate);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// CONTAINMENT

	

	public void addToCashslipchkPassedon(IDto passedon) {
		// Passedon and positions both take CashPositionDto and have no null guard on the held
		// slip.
		cashslipchk.addToPassedon((CashPositionDto)passedon);
	}

	public void removeFromCashslipchkPassedon(IDto passedon){
		cashslipchk.removeFromPassedon((CashPositionDto)passedon);		
	}


		
	// CONTAINMENT

	

	public void addToCashslipchkPositions(IDto positions) {
		cashslipchk.addToPositions((CashPositionDto)positions);
	}

	public void removeFromCashslipchkPositions(IDto positions){
		cashslipchk.removeFromPositions((CashPositionDto)positions);		
	}


	// REFERENCE

	
	public void setCashslipchkCustomer(IDto customer) {
		cashslipchk.setCustomer((McustomerDto)customer);
	}

	public void setCashslipchkRegister(IDto register) {
		cashslipchk.setRegister((CashRegisterDto)register);
	}

	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto)drawer);
	}


	// CONTAINMENT

	

	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto)payments);
	}

	public void removeFromCashslipchkPayments(IDto payments){
		cashslipchk.removeFromPayments((CashPaymentDto)payments);		
	}


	// CONTAINMENT

	

	public void addToCashslipchkTaxes(IDto taxes) {
		cashslipchk.addToTaxes((CashSlipTaxDto)taxes);
	}

	public void removeFromCashslipchkTaxes(IDto taxes){
		cashslipchk.removeFromTaxes((CashSlipTaxDto)taxes);		
	}


	// BEAN
	
	public Date getCashslipchkTaxDate() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxDate();
		}
		// Date and status getters return null, not a default, when no slip is held.
		return null;
	}	
	
	public void setCashslipchkTaxDate(Date taxDate) {
		if(cashslipchk!=null){
			cashslipchk.setTaxDate(taxDate);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public CashSlipState getCashslipchkStatus() {
		if(cashslipchk!=null){
			return cashslipchk.getStatus();
		}
		return null;
	}	
	
	public void setCashslipchkStatus(CashSlipState status) {
		if(cashslipchk!=null){
			cashslipchk.setStatus(status);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public int getCashslipchkReceipt() {
		if(cashslipchk!=null){
			return cashslipchk.getReceipt();
		}
		return 0;
	}	
	
	public void setCashslipchkReceipt(int receipt) {
		if(cashslipchk!=null){
			cashslipchk.setReceipt(receipt);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public int getCashslipchkTransferState() {
		if(cashslipchk!=null){
			return cashslipchk.getTransferState();
		}
		return 0;
	}	
	
	public void setCashslipchkTransferState(int transferState) {
		if(cashslipchk!=null){
			cashslipchk.setTransferState(transferState);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public boolean getCashslipchkChargeLicences() {
		if(cashslipchk!=null){
			return cashslipchk.getChargeLicences();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if(cashslipchk!=null){
			cashslipchk.setChargeLicences(chargeLicences);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public String getCashslipchkExtClass() {
		if(cashslipchk!=null){
			return cashslipchk.getExtClass();
		}
		return null;
	}	
	
	public void setCashslipchkExtClass(String extClass) {
		if(cashslipchk!=null){
			cashslipchk.setExtClass(extClass);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public double getCashslipchkTaxRate_1() {
		// Rates are primitive doubles while the tax amounts below are boxed Doubles, so only the
		// amounts can come back null from a held slip.
		if(cashslipchk!=null){
			return cashslipchk.getTaxRate_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxRate_1(taxRate_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTax_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTax_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTax_1(taxTax_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxSum_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxSum_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxSum_1(taxSum_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxNet_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxNet_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxNet_1(taxNet_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTot_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTot_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTot_1(taxTot_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public double getCashslipchkTaxRate_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxRate_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxRate_2(taxRate_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxSum_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxSum_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxSum_2(taxSum_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTax_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTax_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTax_2(taxTax_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxNet_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxNet_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxNet_2(taxNet_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTot_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTot_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTot_2(taxTot_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public double getCashslipchkTaxRate_3() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxRate_3();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk!=null){
			cashslipchk.setTaxRate_3(taxRate_3);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxSum_3() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxSum_3();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk!=null){
			cashslipchk.setTaxSum_3(taxSum_3);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}
}
