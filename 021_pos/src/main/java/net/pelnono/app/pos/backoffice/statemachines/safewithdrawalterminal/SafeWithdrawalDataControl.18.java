package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors that delegate to the safe-withdrawal cash slip and the cash payment method,
// plus the slip persistence operations and the change notification for the slip.
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	
	/**
	 * The logger category starts with "datacontrol.", so this class's output can be configured
	 * apart from the rest of the package.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
	
	// Complex Property POJOs i.e. Model classes
	
	private CashSlipDto cashslipsafedto;
	/**
	 * No method in this class assigns this field; the class only reads, changes and returns it.
	 */
	private CashPaymentMethodDto cashpaymentmethod;

	// getters and setters for POJO cashslipsafedto properties
	
	public int getCashslipsafedtoStatusIndex() {
		// With no slip, each getter returns a default (0, 0.0, 0L or null) instead of failing, so
		// callers cannot tell a missing slip from a real zero or empty value.
		if (cashslipsafedto != null) {
			return cashslipsafedto.getStatusIndex();
		}
		return 0;
	}
	
	public void setCashslipsafedtoStatusIndex(int statusIndex) {
		// With no slip, each setter drops the value and only logs at debug level; nothing is
		// stored for a slip assigned later.
		if (cashslipsafedto != null) {
			cashslipsafedto.setStatusIndex(statusIndex);
		} else {
			// The message names a service, but the check is on the held slip; all the slip setters
			// log this same text.
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public double getCashslipsafedtoTaxRate_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_5(double taxRate_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * The Double getters return a boxed 0.0 when there is no slip, so that path never yields null.
	 */
	public Double getCashslipsafedtoTaxSum_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_5(Double taxSum_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxTax_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_5(Double taxTax_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxNet_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_5(Double taxNet_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxTot_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_5(Double taxTot_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxTax() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax(Double taxTax) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxNet() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet(Double taxNet) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoNetSum() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getNetSum();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoNetSum(Double netSum) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setNetSum(netSum);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoSales() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSales();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoSales(Double sales) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSales(sales);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoClaims() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getClaims();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoClaims(Double claims) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setClaims(claims);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPostponed() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPostponed();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPostponed(Double postponed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPostponed(postponed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoScore() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getScore();
		}
		return 0;
	}
	
	public void setCashslipsafedtoScore(int score) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setScore(score);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoUpdcnt() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getUpdcnt();
		}
		return 0;
	}
	
	public void setCashslipsafedtoUpdcnt(int updcnt) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * String getters return null rather than an empty string when there is no slip, so callers
	 * must check for null.
	 */
	public String getCashslipsafedtoPayMeth_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayMeth_1();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_1(String payMeth_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayTot_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_1(Double payTot_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoPayMeth_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayMeth_2();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_2(String payMeth_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayTot_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_2(Double payTot_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoPayMeth_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayMeth_3();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_3(String payMeth_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayTot_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_3(Double payTot_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayRet() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayRet(Double payRet) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayRet(payRet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSignature() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSignature();
		}
		return null;
	}
	
	public void setCashslipsafedtoSignature(String signature) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSignature(signature);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoArchiveId() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipsafedtoArchiveId(String archiveId) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setArchiveId(archiveId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoBarcode() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipsafedtoBarcode(String barcode) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setBarcode(barcode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdId() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdId();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdId(String sdId) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdId(sdId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdCode() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCode(String sdCode) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdCode(sdCode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdCounter() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCounter(String sdCounter) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdData() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdData();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdData(String sdData) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdData(sdData);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * With no slip this returns 0L, which reads as the Unix epoch if treated as a time.
	 */
	public long getCashslipsafedtoTimestampStartUnixTime() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTimestampStartUnixTime();
		}
		return 0L;
	}
	
	public void setCashslipsafedtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public long getCashslipsafedtoTimestampEndUnixTime() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTimestampEndUnixTime();
		}
		return 0L;
	}
	
	public void setCashslipsafedtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdQr() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdQr();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdQr(String sdQr) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdQr(sdQr);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	// getters and setters for POJO cashpaymentmethod properties
	
	public String getCashpaymentmethodId() {
		// Unlike the other accessors this has no null guard, so it requires cashpaymentmethod to
		// be set and throws NullPointerException otherwise.
		return cashpaymentmethod.getId();
	}
	
	public String getCashpaymentmethodNum() {
		// With no payment method, each getter returns a default and each setter only logs at debug
		// level, just as for the slip.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getNum();
		}
		return null;
	}
	
	public void setCashpaymentmethodNum(String num) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNum(num);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public String getCashpaymentmethodName() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getName();
		}
		return null;
	}
	
	public void setCashpaymentmethodName(String name) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setName(name);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public String getCashpaymentmethodAbreviation() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getAbreviation();
		}
		return null;
	}
	
	public void setCashpaymentmethodAbreviation(String abreviation) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public String getCashpaymentmethodImageName() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getImageName();
		}
		return null;
	}
	
	public void setCashpaymentmethodImageName(String imageName) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public int getCashpaymentmethodOrdering() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOrdering();
		}
		return 0;
	}
	
	public void setCashpaymentmethodOrdering(int ordering) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public double getCashpaymentmethodLowerLimit() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getLowerLimit();
		}
		return 0.0;
	}
	
	public void setCashpaymentmethodLowerLimit(double lowerLimit) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodNeedsDrawer() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getNeedsDrawer();
		}
		// Boolean.FALSE is unboxed to the primitive false for the boolean return type.
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodOpenDrawer() {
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
	
	public void addToCashpaymentmethodCustomers(IDto customers) {
		// Requires cashpaymentmethod to be set and the argument to be an McustomerDto; a null
		// holder throws NullPointerException and another IDto type throws ClassCastException.
		cashpaymentmethod.addToCustomers((McustomerDto) customers);
	}
	
	public void removeFromCashpaymentmethodCustomers(IDto customers) {
		// Same preconditions as the add above: the holder must be set and the argument must be an
		// McustomerDto.
		cashpaymentmethod.removeFromCustomers((McustomerDto) customers);
	}
	
	public boolean getCashpaymentmethodChangeA() {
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
	

	// getters and setters for DTO cashslipsafedto
	
	public void setCashslipsafedto(IDto cashslipsafedto) {
		// Logged before the assignment, so the first placeholder shows the slip being replaced and
		// the second the incoming one.
		log.debug("firePropertyChange(\"cashslipsafedto\",{},{}", this.cashslipsafedto, (CashSlipDto) cashslipsafedto);
		// Captured before the field is overwritten, so listeners receive the real previous value
		// rather than the new one twice.
		final CashSlipDto old = this.cashslipsafedto;
		this.cashslipsafedto =  (CashSlipDto) cashslipsafedto;
		
		// notify listeners either queued or immediately
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Fires with the passed argument, not a fresh read of the field, so a later
				// assignment before a queued run does not change what this event reports.
				pcs.firePropertyChange("cashslipsafedto", old, cashslipsafedto);
				log.debug("firePropertyChange(\"cashslipsafedto\",{},{} - done ", old, cashslipsafedto);
			}
		};	
		// When async, the event is only queued and listeners run later; the field already holds
		// the new slip, so reads made before the queue drains see the new value with no event yet.
		if(fireAsync){
			queue.add(r);
		}else{
			// On the immediate path a listener exception is logged and swallowed, so the
			// assignment above always stands and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}		
	}
	
	
	/**
	 * The update must come before the reload, or the reload would return the state from before
	 * this change. Replacing the held slip with the reloaded copy also notifies listeners through
	 * setCashslipsafedto.
	 */
	public void updateCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException{
		((IDTOService) dtoServices.get("cashslipsafedto")).update((CashSlipDto) cashslipsafedto);
		// The second lookup of the "cashslipsafedto" service must return a CashSlipDto service;
		// any other DTO type fails the cast here.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipsafedto")).reload((CashSlipDto) cashslipsafedto);
		setCashslipsafedto(dto);
	}
	
	/**
	 * Replaces the held slip with the stored version and notifies listeners, discarding any
	 * unsaved changes made through the setters above.
	 */
	public void reloadCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipsafedto")).reload((CashSlipDto) cashslipsafedto);
		setCashslipsafedto(dto);
	}
	
	/**
	 * Only the stored slip is deleted; the held field is left unchanged and no property change is
	 * fired.
	 */
	public void deleteCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException{
		((IDTOService) dtoServices.get("cashslipsafedto")).delete((CashSlipDto) cashslipsafedto);
	}
	
	// getters and setters for DTO cashpaymentmethod
	
	public IDto getCashpaymentmethod() {
		// Returns the held instance itself, so changes a caller makes to it are seen by every
		// accessor here.
		return cashpaymentmethod;
	}
	

}
