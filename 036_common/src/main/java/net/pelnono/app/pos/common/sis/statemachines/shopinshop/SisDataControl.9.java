package net.pelnono.app.pos.common.sis.statemachines.shopinshop;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current customerchk and paymethod objects for the state machine and exposes their
 * fields as flat getters and setters. Guarded getters return false, 0, 0.0 or null while no object
 * is set. Guarded setters then do nothing except write a debug line.
 */
public class SisDataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix puts all data control loggers under one logger name, so their
	 * level can be set in one place.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + SisDataControl.class.getName());
	
	private Map<String,String> dtoList = new HashMap<String, String>();

	private McustomerDto customerchk;
	
	
	public void setCustomerchkExternalAccount(String externalAccount) {
		if (customerchk != null)
			customerchk.setExternalAccount(externalAccount);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * Boolean.FALSE is unboxed to false here. The same fallback is used by every boolean getter
	 * when no customer is set.
	 */
	public boolean getCustomerchkDelayedBilling() {
		if (customerchk != null)
			return customerchk.getDelayedBilling();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkDelayedBilling(boolean delayedBilling) {
		if (customerchk != null)
			customerchk.setDelayedBilling(delayedBilling);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkDirectDebiting() {
		if (customerchk != null)
			return customerchk.getDirectDebiting();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkDirectDebiting(boolean directDebiting) {
		if (customerchk != null)
			customerchk.setDirectDebiting(directDebiting);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkGrossflag() {
		if (customerchk != null)
			return customerchk.getGrossflag();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkGrossflag(boolean grossflag) {
		if (customerchk != null)
			customerchk.setGrossflag(grossflag);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkTaxexempt() {
		if (customerchk != null)
			return customerchk.getTaxexempt();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkTaxexempt(boolean taxexempt) {
		if (customerchk != null)
			customerchk.setTaxexempt(taxexempt);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * Unlike the flag setters, this has no null guard. It needs customerchk to be set, and the
	 * argument must be a CashPaymentMethodDto or the cast fails.
	 */
	public void setCustomerchkStandardPayMethod(IDto standardPayMethod) {
		customerchk.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}
	
	public boolean getCustomerchkCheckCredit() {
		if (customerchk != null)
			return customerchk.getCheckCredit();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkCheckCredit(boolean checkCredit) {
		if (customerchk != null)
			customerchk.setCheckCredit(checkCredit);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkNoDeliveryCosts() {
		if (customerchk != null)
			return customerchk.getNoDeliveryCosts();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customerchk != null)
			customerchk.setNoDeliveryCosts(noDeliveryCosts);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkPrintDeliveryNote() {
		if (customerchk != null)
			return customerchk.getPrintDeliveryNote();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkPrintDeliveryNote(boolean printDeliveryNote) {
		if (customerchk != null)
			customerchk.setPrintDeliveryNote(printDeliveryNote);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkBarred() {
		if (customerchk != null)
			return customerchk.getBarred();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkBarred(boolean barred) {
		if (customerchk != null)
			customerchk.setBarred(barred);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkPersonalAssortment() {
		if (customerchk != null)
			return customerchk.getPersonalAssortment();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkPersonalAssortment(boolean personalAssortment) {
		if (customerchk != null)
			customerchk.setPersonalAssortment(personalAssortment);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * Returns 0.0 while no customer is set, so a caller cannot tell a zero rebate from a missing
	 * customer.
	 */
	public double getCustomerchkRebate() {
		if (customerchk != null)
			return customerchk.getRebate();
		else
			return 0.0;
	}
	
	public void setCustomerchkRebate(double rebate) {
		if (customerchk != null)
			customerchk.setRebate(rebate);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkPriceleadIsFallback() {
		if (customerchk != null)
			return customerchk.getPriceleadIsFallback();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customerchk != null)
			customerchk.setPriceleadIsFallback(priceleadIsFallback);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * Needs customerchk to be set; the argument must be an McustomerDto.
	 */
	public void setCustomerchkPricelead(IDto pricelead) {
		customerchk.setPricelead((McustomerDto) pricelead);
	}
	
	public boolean getCustomerchkRestrictedLicenceSettlement() {
		if (customerchk != null)
			return customerchk.getRestrictedLicenceSettlement();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customerchk != null)
			customerchk.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * Needs customerchk to be set; the argument must be an McustomerDto.
	 */
	public void setCustomerchkBillRecipient(IDto billRecipient) {
		customerchk.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * The slip collection methods below need customerchk to be set; each argument must be a
	 * CashSlipDto.
	 */
	public void addToCustomerchkSlips(IDto slips) {
		customerchk.addToSlips((CashSlipDto) slips);
	}
	
	public void removeFromCustomerchkSlips(IDto slips) {
		customerchk.removeFromSlips((CashSlipDto) slips);
	}
	
	/**
	 * The client and customer collection methods need customerchk to be set; each argument must be
	 * an McustomerDto.
	 */
	public void addToCustomerchkClients(IDto clients) {
		customerchk.addToClients((McustomerDto) clients);
	}
	
	public void removeFromCustomerchkClients(IDto clients) {
		customerchk.removeFromClients((McustomerDto) clients);
	}
	
	public void addToCustomerchkCustomers(IDto customers) {
		customerchk.addToCustomers((McustomerDto) customers);
	}
	
	public void removeFromCustomerchkCustomers(IDto customers) {
		customerchk.removeFromCustomers((McustomerDto) customers);
	}
	
	public String getCustomerchkDkname() {
		if (customerchk != null)
			return customerchk.getDkname();
		else
			return null;
	}
	
	public void setCustomerchkDkname(String dkname) {
		if (customerchk != null)
			customerchk.setDkname(dkname);
		else
			log.debug("customerchkService is null!");
	}
	
	public String getCustomerchkSname() {
		if (customerchk != null)
			return customerchk.getSname();
		else
			return null;
	}
	
	public void setCustomerchkSname(String sname) {
		if (customerchk != null)
			customerchk.setSname(sname);
		else
			log.debug("customerchkService is null!");
	}
	

	/**
	 * The argument must be an McustomerDto or null; anything else fails the cast before the field
	 * changes.
	 */
	public void setCustomerchk(IDto customerchk) {
		log.debug("firePropertyChange(\"customerchk\",{},{}", this.customerchk, (McustomerDto) customerchk);
		// Java evaluates arguments left to right, so the old field value is read before the
		// assignment inside the third argument runs. Listeners get the previous object and the new
		// one, and the field already holds the new object when they are called. Splitting this
		// into a separate assignment first would pass the new object as both old and new value.
		pcs.firePropertyChange("customerchk", this.customerchk, this.customerchk = (McustomerDto) customerchk);
	}

	
	/**
	 * The update is followed by a reload so that the provider holds the instance as the service
	 * returns it after saving, not the object that was passed in. Going through setCustomerchk
	 * then notifies listeners of the reloaded instance.
	 */
	public void updateCustomerchk(IDto customerchk) {
		((IDTOService) dtoServices.get("customerchk")).update((McustomerDto) customerchk);

		// reload after update
	    McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customerchk")).reload((McustomerDto) customerchk);

		setCustomerchk(dto);
	}
	
	/**
	 * Replaces the current customerchk with the instance returned by the service's reload, and
	 * fires a change as setCustomerchk does.
	 */
	public void reloadCustomerchk(IDto customerchk) {
	    McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customerchk")).reload((McustomerDto) customerchk);

		setCustomerchk(dto);
	}	
	
	/**
	 * This only removes the record through the "customerchk" service. The customerchk field is not
	 * cleared and no change is fired, so getters keep returning values of the deleted object until
	 * setCustomerchk is called.
	 */
	public void deleteCustomerchk(IDto customerchk) {
		((IDTOService) dtoServices.get("customerchk")).delete((McustomerDto) customerchk);
	}
	
	
	private CashPaymentMethodDto paymethod;
	
	
	public IDto getPaymethod() {
		return paymethod;
	}
	
	/**
	 * Unlike getPaymethodNum and the other getters, this does not check for a missing paymethod
	 * and needs one to be set.
	 */
	public String getPaymethodId() {
		return paymethod.getId();
	}
	
	public String getPaymethodNum() {
		if (paymethod != null)
			return paymethod.getNum();
		else
			return null;
	}
	
	public void setPaymethodNum(String num) {
		if (paymethod != null)
			paymethod.setNum(num);
		else
			log.debug("paymethodService is null!");
	}
	
	public String getPaymethodName() {
		if (paymethod != null)
			return paymethod.getName();
		else
			return null;
	}
	
	public void setPaymethodName(String name) {
		if (paymethod != null)
			paymethod.setName(name);
		else
			log.debug("paymethodService is null!");
	}
	
	public String getPaymethodAbreviation() {
		if (paymethod != null)
			return paymethod.getAbreviation();
		else
			return null;
	}
	
	public void setPaymethodAbreviation(String abreviation) {
		if (paymethod != null)
			paymethod.setAbreviation(abreviation);
		else
			log.debug("paymethodService is null!");
	}
	
	public String getPaymethodImageName() {
		if (paymethod != null)
			return paymethod.getImageName();
		else
			return null;
	}
	
	public void setPaymethodImageName(String imageName) {
		if (paymethod != null)
			paymethod.setImageName(imageName);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * Returns 0 while no paymethod is set, the same as a stored ordering of 0.
	 */
	public int getPaymethodOrdering() {
		if (paymethod != null)
			return paymethod.getOrdering();
		else
			return 0;
	}
	
	public void setPaymethodOrdering(int ordering) {
		if (paymethod != null)
			paymethod.setOrdering(ordering);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * Returns 0.0 while no paymethod is set, the same as a stored lower limit of 0.0.
	 */
	public double getPaymethodLowerLimit() {
		if (paymethod != null)
			return paymethod.getLowerLimit();
		else
			return 0.0;
	}
	
	public void setPaymethodLowerLimit(double lowerLimit) {
		if (paymethod != null)
			paymethod.setLowerLimit(lowerLimit);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodNeedsDrawer() {
		if (paymethod != null)
			return paymethod.getNeedsDrawer();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodNeedsDrawer(boolean needsDrawer) {
		if (paymethod != null)
			paymethod.setNeedsDrawer(needsDrawer);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodOpenDrawer() {
		if (paymethod != null)
			return paymethod.getOpenDrawer();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodOpenDrawer(boolean openDrawer) {
		if (paymethod != null)
			paymethod.setOpenDrawer(openDrawer);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodUseCashRecycler() {
		if (paymethod != null)
			return paymethod.getUseCashRecycler();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodUseCashRecycler(boolean useCashRecycler) {
		if (paymethod != null)
			paymethod.setUseCashRecycler(useCashRecycler);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodPaymentTerminal() {
		if (paymethod != null)
			return paymethod.getPaymentTerminal();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodPaymentTerminal(boolean paymentTerminal) {
		if (paymethod != null)
			paymethod.setPaymentTerminal(paymentTerminal);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodEpayGiftcards() {
		if (paymethod != null)
			return paymethod.getEpayGiftcards();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodEpayGiftcards(boolean epayGiftcards) {
		if (paymethod != null)
			paymethod.setEpayGiftcards(epayGiftcards);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * Both customer collection methods need paymethod to be set; the argument must be an
	 * McustomerDto.
	 */
	public void addToPaymethodCustomers(IDto customers) {
		paymethod.addToCustomers((McustomerDto) customers);
	}
	
	public void removeFromPaymethodCustomers(IDto customers) {
		paymethod.removeFromCustomers((McustomerDto) customers);
	}
	
	public boolean getPaymethodChangeA() {
		if (paymethod != null)
			return paymethod.getChangeA();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodChangeA(boolean changeA) {
		if (paymethod != null)
			paymethod.setChangeA(changeA);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodClosing_show() {
		if (paymethod != null)
			return paymethod.getClosing_show();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodClosing_show(boolean closing_show) {
		if (paymethod != null)
			paymethod.setClosing_show(closing_show);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodClosing_count() {
		if (paymethod != null)
			return paymethod.getClosing_count();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodClosing_count(boolean closing_count) {
		if (paymethod != null)
			paymethod.setClosing_count(closing_count);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodInout_show() {
		if (paymethod != null)
			return paymethod.getInout_show();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodInout_show(boolean inout_show) {
		if (paymethod != null)
			paymethod.setInout_show(inout_show);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodInout_count() {
		if (paymethod != null)
			return paymethod.getInout_count();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodInout_count(boolean inout_count) {
		if (paymethod != null)
			paymethod.setInout_count(inout_count);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodBill() {
		if (paymethod != null)
			return paymethod.getBill();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodBill(boolean bill) {
		if (paymethod != null)
			paymethod.setBill(bill);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodForward() {
		if (paymethod != null)
			return paymethod.getForward();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodForward(boolean forward) {
		if (paymethod != null)
			paymethod.setForward(forward);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodDeposit() {
		if (paymethod != null)
			return paymethod.getDeposit();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodDeposit(boolean deposit) {
		if (paymethod != null)
			paymethod.setDeposit(deposit);
		else
			log.debug("paymethodService is null!");
	}
	
	public DSFinV_PaymentTypes getPaymethodDsfinvPaymentType() {
		if (paymethod != null)
			return paymethod.getDsfinvPaymentType();
		else
			return null;
	}
	
	public void setPaymethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		if (paymethod != null)
			paymethod.setDsfinvPaymentType(dsfinvPaymentType);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodSignaturePad() {
		if (paymethod != null)
			return paymethod.getSignaturePad();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodSignaturePad(boolean signaturePad) {
		if (paymethod != null)
			paymethod.setSignaturePad(signaturePad);
		else
			log.debug("paymethodService is null!");
	}
	
	public BillingMode getPaymethodBillingMode() {
		if (paymethod != null)
			return paymethod.getBillingMode();
		else
			return null;
	}
	
	public void setPaymethodBillingMode(BillingMode billingMode) {
		if (paymethod != null)
			paymethod.setBillingMode(billingMode);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodGeldKarte() {
		if (paymethod != null)
			return paymethod.getGeldKarte();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodGeldKarte(boolean geldKarte) {
		if (paymethod != null)
			paymethod.setGeldKarte(geldKarte);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodCheckonline() {
		if (paymethod != null)
			return paymethod.getCheckonline();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodCheckonline(boolean checkonline) {
		if (paymethod != null)
			paymethod.setCheckonline(checkonline);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodPtDecision() {
		if (paymethod != null)
			return paymethod.getPtDecision();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodPtDecision(boolean ptDecision) {
		if (paymethod != null)
			paymethod.setPtDecision(ptDecision);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodUsePin() {
		if (paymethod != null)
			return paymethod.getUsePin();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodUsePin(boolean usePin) {
		if (paymethod != null)
			paymethod.setUsePin(usePin);
		else
			log.debug("paymethodService is null!");
	}
	
	public String getPaymethodDkname() {
		if (paymethod != null)
			return paymethod.getDkname();
		else
			return null;
	}
	
	public void setPaymethodDkname(String dkname) {
		if (paymethod != null)
			paymethod.setDkname(dkname);
		else
			log.debug("paymethodService is null!");
	}
	

	/**
	 * Same ordering as setCustomerchk: the previous paymethod is captured as the old value before
	 * the field is overwritten within the same call.
	 */
	public void setPaymethod(IDto paymethod) {
		log.debug("firePropertyChange(\"paymethod\",{},{}", this.paymethod, (CashPaymentMethodDto) paymethod);
		pcs.firePropertyChange("paymethod", this.paymethod, this.paymethod = (CashPaymentMethodDto) paymethod);
	}

	
	/**
	 * Same pattern as updateCustomerchk: save, reload, then replace the current paymethod with the
	 * reloaded one so listeners see it.
	 */
	public void updatePaymethod(IDto paymethod) {
		((IDTOService) dtoServices.get("paymethod")).update((CashPaymentMethodDto) paymethod);

		// reload after update
	    CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("paymethod")).reload((CashPaymentMethodDto) paymethod);

		setPaymethod(dto);
	}
	
	/**
	 * Replaces the current paymethod with the reloaded instance and fires a change.
	 */
	public void reloadPaymethod(IDto paymethod) {
	    CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("paymethod")).reload((CashPaymentMethodDto) paymethod);

		setPaymethod(dto);
	}	
	
	/**
	 * Like deleteCustomerchk, this leaves the paymethod field untouched and fires no change.
	 */
	public void deletePaymethod(IDto paymethod) {
		((IDTOService) dtoServices.get("paymethod")).delete((CashPaymentMethodDto) paymethod);
	}

	
	
	
	
	/**
	 * Fills the lookup from DTO class name to data provider attribute name. The host and port
	 * parameters are not read here.
	 */
	public void init(String host, int port) {

		// register the DTO's full class name for each data provider attribute
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregistertbl");
		// Each put with a key already present replaces the earlier value, because a HashMap keeps
		// one value per key. After init the map holds five entries: CashRegisterDto to
		// "cashregister", CashSlipDto to "cashslipupd", CashPositionDto to "cashpositiontbl",
		// McustomerDto to "customerchk" and CashPaymentMethodDto to "paymethod". The earlier names
		// survive only if keys or the map type change.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliptbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipupd");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashpositiontbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customertbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customerchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "paymethod");
	}

}
