package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accessor methods that forward getters, setters and collection operations to the
 * cash slip safe DTO. The getters and setters return a default value or write a debug
 * log entry when that DTO has not been set.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The cash slip every accessor below forwards to. It may be null. The scalar getters and
	 * setters tolerate that, but the add, remove and reference setters dereference it unchecked.
	 */
	private CashSlipDto cashslipsafedto;
/**
 * The logger category is the class name with a "datacontrol." prefix. Log configuration must use
 * that full name to see the debug lines written when a setter finds no cash slip.
 */
private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	/**
	 * There is no null check here. With no cash slip set this throws NullPointerException. An
	 * argument that is not a CashPositionDto fails the cast with ClassCastException before the
	 * slip is touched.
	 */
	public void removeFromCashslipsafedtoPositions(IDto positions) {
		cashslipsafedto.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * This is unguarded, unlike the scalar setters. It needs a cash slip to be set and an
	 * McustomerDto argument, or it throws.
	 */
	public void setCashslipsafedtoCustomer(IDto customer) {
		cashslipsafedto.setCustomer((McustomerDto) customer);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashRegisterDto argument, or it
	 * throws.
	 */
	public void setCashslipsafedtoRegister(IDto register) {
		cashslipsafedto.setRegister((CashRegisterDto) register);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashRegisterDrawersDto argument, or
	 * it throws.
	 */
	public void setCashslipsafedtoDrawer(IDto drawer) {
		cashslipsafedto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashPaymentDto argument, or it
	 * throws.
	 */
	public void addToCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.addToPayments((CashPaymentDto) payments);
	}

	/**
	 * This is unguarded. The argument must be a CashPaymentDto even when only removing.
	 */
	public void removeFromCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashSlipTaxDto argument, or it
	 * throws.
	 */
	public void addToCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.addToTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * This is unguarded. The argument must be a CashSlipTaxDto even when only removing.
	 */
	public void removeFromCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * This returns null when no cash slip is set, so a caller cannot tell a missing slip from a
	 * slip without a tax date.
	 */
	public java.util.Date getCashslipsafedtoTaxDate() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxDate();
		}else{
			return null;
		}
	}

	/**
	 * With no cash slip set the value is dropped. Only a debug line is written and nothing is
	 * thrown, so the caller sees no failure. Every setter logs the same text, so the log does not
	 * show which field was lost.
	 */
	public void setCashslipsafedtoTaxDate(java.util.Date taxDate) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxDate(taxDate);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * This returns null when no cash slip is set, the same result as a slip whose status is unset.
	 */
	public net.pelnono.app.pos.common.dtos.CashSlipState getCashslipsafedtoStatus() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getStatus();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoStatus(net.pelnono.app.pos.common.dtos.CashSlipState status) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setStatus(status);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set, which cannot be told apart from a stored receipt
	 * value of 0.
	 */
	public int getCashslipsafedtoReceipt() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getReceipt();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoReceipt(int receipt) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setReceipt(receipt);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set, the same as a stored transfer state of 0.
	 */
	public int getCashslipsafedtoTransferState() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTransferState();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTransferState(int transferState) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTransferState(transferState);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * Boolean.FALSE is auto-unboxed to the primitive false, so a missing slip reads as "do not
	 * charge licences".
	 */
	public boolean getCashslipsafedtoChargeLicences() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getChargeLicences();
		}else{
			return Boolean.FALSE;
		}
	}

	/**
	 * With no cash slip set the flag is dropped after a debug line, so a later read returns false
	 * whatever was passed.
	 */
	public void setCashslipsafedtoChargeLicences(boolean chargeLicences) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setChargeLicences(chargeLicences);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns null when no cash slip is set.
	 */
	public java.lang.String getCashslipsafedtoExtClass() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getExtClass();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoExtClass(java.lang.String extClass) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setExtClass(extClass);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * The return type is the primitive double, so the int 0 widens to 0.0 when no cash slip is
	 * set.
	 */
	public double getCashslipsafedtoTaxRate_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_1();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_1(double taxRate_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_1(taxRate_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * For the boxed Double getters a missing slip yields 0.0, not null. A present slip's value is
	 * returned as the DTO gives it, so 0.0 does not prove a slip exists.
	 */
	public java.lang.Double getCashslipsafedtoTaxTax_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_1();
		}else{
			return 0.0;
		}
	}

	/**
	 * Like every scalar setter, this is a no-op with a debug line when no cash slip is set.
	 */
	public void setCashslipsafedtoTaxTax_1(java.lang.Double taxTax_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_1(taxTax_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_1(java.lang.Double taxSum_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_1(taxSum_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_1(java.lang.Double taxNet_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_1(taxNet_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_1(java.lang.Double taxTot_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_1(taxTot_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This has the same 0 default as slot 1. Slots 1 to 5 follow one pattern, so a change to one
	 * default should be made to all five.
	 */
	public double getCashslipsafedtoTaxRate_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_2();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_2(double taxRate_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_2(taxRate_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_2(java.lang.Double taxSum_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_2(taxSum_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_2(java.lang.Double taxTax_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_2(taxTax_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_2(java.lang.Double taxNet_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_2(taxNet_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_2(java.lang.Double taxTot_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_2(taxTot_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_3();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_3(double taxRate_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_3(taxRate_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_3(java.lang.Double taxSum_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_3(taxSum_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_3(java.lang.Double taxTax_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_3(taxTax_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_3(java.lang.Double taxNet_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_3(taxNet_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_3(java.lang.Double taxTot_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_3(taxTot_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_4();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_4(double taxRate_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_4(taxRate_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_4(java.lang.Double taxSum_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_4(taxSum_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_4(java.lang.Double taxTax_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_4(taxTax_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_4(java.lang.Double taxNet_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_4(taxNet_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_4(java.lang.Double taxTot_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_4(taxTot_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_5();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_5(double taxRate_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_5(taxRate_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_5(java.lang.Double taxSum_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_5(taxSum_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_5(java.lang.Double taxTax_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_5(taxTax_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_5(java.lang.Double taxNet_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_5(taxNet_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_5(java.lang.Double taxTot_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_5(taxTot_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This unnumbered tax field shares the 0.0 default of the numbered slots.
	 */
	public java.lang.Double getCashslipsafedtoTaxTax() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax(java.lang.Double taxTax) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax(taxTax);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet(java.lang.Double taxNet) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet(taxNet);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set, so a missing slip reads like a zero net sum.
	 */
	public java.lang.Double getCashslipsafedtoNetSum() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getNetSum();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoNetSum(java.lang.Double netSum) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setNetSum(netSum);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set.
	 */
	public java.lang.Double getCashslipsafedtoSales() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getSales();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoSales(java.lang.Double sales) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setSales(sales);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoClaims() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getClaims();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoClaims(java.lang.Double claims) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setClaims(claims);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoPostponed() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPostponed();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPostponed(java.lang.Double postponed) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPostponed(postponed);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set.
	 */
	public int getCashslipsafedtoScore() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getScore();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoScore(int score) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setScore(score);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set, the same value as a stored count of 0.
	 */
	public int getCashslipsafedtoUpdcnt() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getUpdcnt();
		}else{
			return 0;
		}
	}

	/**
	 * The value is dropped after a debug line when no cash slip is set.
	 */
	public void setCashslipsafedtoUpdcnt(int updcnt) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setUpdcnt(updcnt);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * Payment method fields are Strings and default to null, while the paired total getters
	 * default to 0.0.
	 */
	public java.lang.String getCashslipsafedtoPayMeth_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayMeth_1();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoPayMeth_1(java.lang.String payMeth_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayMeth_1(payMeth_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set, even if a method name was expected for this slot.
	 */
	public java.lang.Double getCashslipsafedtoPayTot_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayTot_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayTot_1(java.lang.Double payTot_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayTot_1(payTot_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.String getCashslipsafedtoPayMeth_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayMeth_2();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoPayMeth_2(java.lang.String payMeth_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayMeth_2(payMeth_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoPayTot_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayTot_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayTot_2(java.lang.Double payTot_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayTot_2(payTot_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.String getCashslipsafedtoPayMeth_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayMeth_3();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoPayMeth_3(java.lang.String payMeth_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayMeth_3(payMeth_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoPayTot_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayTot_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayTot_3(java.lang.Double payTot_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayTot_3(payTot_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set.
	 */
	public java.lang.Double getCashslipsafedtoPayRet() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayRet();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayRet(java.lang.Double payRet) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayRet(payRet);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns null when no cash slip is set, the same as a slip that has no signature.
	 */
	public java.lang.String getCashslipsafedtoSignature() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getSignature();
		}else{
			return null;
		}
	}

	/**
	 * With no cash slip set the signature is discarded after a debug line and nothing is thrown.
	 */
	public void setCashslipsafedtoSignature(java.lang.String signature) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setSignature(signature);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns null when no cash slip is set.
	 */
	public java.lang.String getCashslipsafedtoArchiveId() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getArchiveId();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoArchiveId(java.lang.String archiveId) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setArchiveId(archiveId);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This class offers only a getter for the barcode. It returns null when no cash slip is set.
	 */
	public java.lang.String getCashslipsafedtoBarcode() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getBarcode();
		}else{
			return null;
		}
	}
}
