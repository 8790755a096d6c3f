package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors for the fields of the cash slip DTO; getters fall back to defaults and
// setters log when no DTO is set.
public class SafeDepositDataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix gives these debug lines their own logger category, so they can be
	 * enabled apart from the rest of the package.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."+SafeDepositDataControl.class.getName());
	
	/**
	 * Every accessor reads and writes this one DTO. While it is null, getters return defaults (0,
	 * false or null) and the guarded setters do nothing.
	 */
	private CashSlipDto cashslipdto;
		
	/**
	 * With no DTO bound, the value is dropped and only a debug line is written, so the caller gets
	 * no sign the write was lost. Every guarded setter below behaves the same way.
	 */
	public void setCashslipdtoWeight(double weight) {
		if(cashslipdto != null){
			cashslipdto.setWeight(weight);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * This returns 0 with no DTO bound, which cannot be told apart from a stored serial of 0.
	 */
	public long getCashslipdtoSerial() {
		if(cashslipdto != null){
			return cashslipdto.getSerial();
		}
		
		return 0;
	}
	
	public void setCashslipdtoSerial(long serial) {
		if(cashslipdto != null){
			cashslipdto.setSerial(serial);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Boolean.FALSE auto-unboxes to false, so every boolean getter reports false when no DTO is
	 * bound.
	 */
	public boolean getCashslipdtoPayed() {
		if(cashslipdto != null){
			return cashslipdto.getPayed();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoPayed(boolean payed) {
		if(cashslipdto != null){
			cashslipdto.setPayed(payed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoPrinted() {
		if(cashslipdto != null){
			return cashslipdto.getPrinted();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoPrinted(boolean printed) {
		if(cashslipdto != null){
			cashslipdto.setPrinted(printed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoExported() {
		if(cashslipdto != null){
			return cashslipdto.getExported();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoExported(boolean exported) {
		if(cashslipdto != null){
			cashslipdto.setExported(exported);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoAccounting() {
		if(cashslipdto != null){
			return cashslipdto.getAccounting();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoAccounting(boolean accounting) {
		if(cashslipdto != null){
			cashslipdto.setAccounting(accounting);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoTaxIncluded() {
		if(cashslipdto != null){
			return cashslipdto.getTaxIncluded();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoTaxIncluded(boolean taxIncluded) {
		if(cashslipdto != null){
			cashslipdto.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Rebate is boxed. The 0.0 returned with no DTO bound looks the same as a stored rebate of
	 * zero.
	 */
	public Double getCashslipdtoRebate() {
		if(cashslipdto != null){
			return cashslipdto.getRebate();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoRebate(Double rebate) {
		if(cashslipdto != null){
			cashslipdto.setRebate(rebate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Unlike the guarded scalar setters, the relation methods below do not check for a bound DTO,
	 * so with none they throw NullPointerException instead of logging. The argument must be a
	 * CashPositionDto, or the cast throws ClassCastException before the DTO is touched.
	 */
	public void addToCashslipdtoPassedon(IDto passedon) {
		cashslipdto.addToPassedon((CashPositionDto) passedon);
	}
	
	public void removeFromCashslipdtoPassedon(IDto passedon) {
		cashslipdto.removeFromPassedon((CashPositionDto) passedon);
	}
	
	/**
	 * Positions and passed-on entries share the CashPositionDto type. Only the method called
	 * decides which list an object joins.
	 */
	public void addToCashslipdtoPositions(IDto positions) {
		cashslipdto.addToPositions((CashPositionDto) positions);
	}
	
	public void removeFromCashslipdtoPositions(IDto positions) {
		cashslipdto.removeFromPositions((CashPositionDto) positions);
	}
	
	/**
	 * A null argument passes the cast unchanged in Java, so passing null forwards null to
	 * setCustomer. Any other type than McustomerDto fails the cast.
	 */
	public void setCashslipdtoCustomer(IDto customer) {
		cashslipdto.setCustomer((McustomerDto) customer);
	}
	
	/**
	 * The argument must be a CashRegisterDto. This method has no null guard on the bound DTO.
	 */
	public void setCashslipdtoRegister(IDto register) {
		cashslipdto.setRegister((CashRegisterDto) register);
	}
	
	/**
	 * The argument must be a CashRegisterDrawersDto. This method has no null guard on the bound
	 * DTO.
	 */
	public void setCashslipdtoDrawer(IDto drawer) {
		cashslipdto.setDrawer((CashRegisterDrawersDto) drawer);
	}
	
	/**
	 * The payment relation takes only CashPaymentDto, and both add and remove cast the same way.
	 */
	public void addToCashslipdtoPayments(IDto payments) {
		cashslipdto.addToPayments((CashPaymentDto) payments);
	}
	
	public void removeFromCashslipdtoPayments(IDto payments) {
		cashslipdto.removeFromPayments((CashPaymentDto) payments);
	}
	
	/**
	 * The tax relation takes only CashSlipTaxDto. These rows are held apart from the numbered tax
	 * slot fields below, and nothing here keeps the two in step.
	 */
	public void addToCashslipdtoTaxes(IDto taxes) {
		cashslipdto.addToTaxes((CashSlipTaxDto) taxes);
	}
	
	public void removeFromCashslipdtoTaxes(IDto taxes) {
		cashslipdto.removeFromTaxes((CashSlipTaxDto) taxes);
	}
	
	/**
	 * This returns null with no DTO bound. Check for null before formatting or comparing the date.
	 */
	public Date getCashslipdtoTaxDate() {
		if(cashslipdto != null){
			return cashslipdto.getTaxDate();
		}
		
		return null;
	}
	
	public void setCashslipdtoTaxDate(Date taxDate) {
		if(cashslipdto != null){
			cashslipdto.setTaxDate(taxDate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * This returns null with no DTO bound, so a switch on the result would throw
	 * NullPointerException. Check for null first.
	 */
	public CashSlipState getCashslipdtoStatus() {
		if(cashslipdto != null){
			return cashslipdto.getStatus();
		}
		
		return null;
	}
	
	public void setCashslipdtoStatus(CashSlipState status) {
		if(cashslipdto != null){
			cashslipdto.setStatus(status);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * With no DTO bound this reads 0, the same as a stored receipt number 0.
	 */
	public int getCashslipdtoReceipt() {
		if(cashslipdto != null){
			return cashslipdto.getReceipt();
		}
		
		return 0;
	}
	
	public void setCashslipdtoReceipt(int receipt) {
		if(cashslipdto != null){
			cashslipdto.setReceipt(receipt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * With no DTO bound this reads 0, which matches a stored transfer state of 0.
	 */
	public int getCashslipdtoTransferState() {
		if(cashslipdto != null){
			return cashslipdto.getTransferState();
		}
		
		return 0;
	}
	
	public void setCashslipdtoTransferState(int transferState) {
		if(cashslipdto != null){
			cashslipdto.setTransferState(transferState);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoChargeLicences() {
		if(cashslipdto != null){
			return cashslipdto.getChargeLicences();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoChargeLicences(boolean chargeLicences) {
		if(cashslipdto != null){
			cashslipdto.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * With no DTO bound this returns null, not an empty string.
	 */
	public String getCashslipdtoExtClass() {
		if(cashslipdto != null){
			return cashslipdto.getExtClass();
		}
		
		return null;
	}
	
	public void setCashslipdtoExtClass(String extClass) {
		if(cashslipdto != null){
			cashslipdto.setExtClass(extClass);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Tax slots 1 to 5 each hold a rate as primitive double and tax, sum, net and tot as boxed
	 * Double. Each reads 0 when no DTO is bound.
	 */
	public double getCashslipdtoTaxRate_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_1();
		}
		
		return 0d;
	}
	
	/**
	 * The rate setters take a primitive double, so null cannot be passed. The Double setters of
	 * the same slot forward null as given.
	 */
	public void setCashslipdtoTaxRate_1(double taxRate_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_1();
		}
		
		return 0d;
	}
	
	/**
	 * The Double parameter means null is forwarded to the DTO unchanged.
	 */
	public void setCashslipdtoTaxTax_1(Double taxTax_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_1(Double taxSum_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_1(Double taxNet_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_1(Double taxTot_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_2(double taxRate_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_2(Double taxSum_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_2(Double taxTax_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_2(Double taxNet_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_2(Double taxTot_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_3(double taxRate_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_3(Double taxSum_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_3(Double taxTax_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_3(Double taxNet_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_3(Double taxTot_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_4(double taxRate_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_4(Double taxSum_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_4(Double taxTax_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_4(Double taxNet_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_4(Double taxTot_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_5(double taxRate_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_5(Double taxSum_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_5(Double taxTax_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_5(Double taxNet_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_5(Double taxTot_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * The unnumbered tax and net fields are stored apart from the slots. If slot 1 tax is 1.90 and
	 * slot 2 is 0.70, this still reads whatever was last set, not 2.60.
	 */
	public Double getCashslipdtoTaxTax() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax(Double taxTax) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet(Double taxNet) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * NetSum, Sales, Claims and Postponed are plain stored values. Setting positions or payments
	 * does not change them here.
	 */
	public Double getCashslipdtoNetSum() {
		if(cashslipdto != null){
			return cashslipdto.getNetSum();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoNetSum(Double netSum) {
		if(cashslipdto != null){
			cashslipdto.setNetSum(netSum);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoSales() {
		if(cashslipdto != null){
			return cashslipdto.getSales();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoSales(Double sales) {
		if(cashslipdto != null){
			cashslipdto.setSales(sales);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoClaims() {
		if(cashslipdto != null){
			return cashslipdto.getClaims();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoClaims(Double claims) {
		if(cashslipdto != null){
			cashslipdto.setClaims(claims);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoPostponed() {
		if(cashslipdto != null){
			return cashslipdto.getPostponed();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoPostponed(Double postponed) {
		if(cashslipdto != null){
			cashslipdto.setPostponed(postponed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public int getCashslipdtoScore() {
		if(cashslipdto != null){
			return cashslipdto.getScore();
		}
		
		return 0;
	}
	
	public void setCashslipdtoScore(int score) {
		if(cashslipdto != null){
			cashslipdto.setScore(score);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Writing replaces the stored count, and nothing in this class increments it.
	 */
	public int getCashslipdtoUpdcnt() {
		if(cashslipdto != null){
			return cashslipdto.getUpdcnt();
		}
		
		return 0;
	}
	
	public void setCashslipdtoUpdcnt(int updcnt) {
		if(cashslipdto != null){
			cashslipdto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Payment slots 1 and 2 pair a method string with a total. With no DTO bound, the method reads
	 * null and the total reads 0.
	 */
	public String getCashslipdtoPayMeth_1() {
		if(cashslipdto != null){
			return cashslipdto.getPayMeth_1();
		}
		
		return null;
	}
	
	public void setCashslipdtoPayMeth_1(String payMeth_1) {
		if(cashslipdto != null){
			cashslipdto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoPayTot_1() {
		if(cashslipdto != null){
			return cashslipdto.getPayTot_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoPayTot_1(Double payTot_1) {
		if(cashslipdto != null){
			cashslipdto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public String getCashslipdtoPayMeth_2() {
		if(cashslipdto != null){
			return cashslipdto.getPayMeth_2();
		}
		
		return null;
	}
	
	public void setCashslipdtoPayMeth_2(String payMeth_2) {
		if(cashslipdto != null){
			cashslipdto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoPayTot_2() {
		if(cashslipdto != null){
			return cashslipdto.getPayTot_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoPayTot_2(Double payTot_2) {
		if(cashslipdto != null){
			cashslipdto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
}
