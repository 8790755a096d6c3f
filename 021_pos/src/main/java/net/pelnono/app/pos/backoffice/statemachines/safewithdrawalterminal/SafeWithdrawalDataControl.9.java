package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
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

/**
 * Exposes each field of one CashSlipDto as a flat get/set pair prefixed "Cashslipreverse", so
 * callers see plain properties rather than the DTO itself. Scalar accessors tolerate a missing
 * slip; relation accessors do not.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * The logger is looked up by this string, not by the class, so logging configuration must
	 * address the "datacontrol." category to control its output.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");


	/**
	 * Every accessor below reads or writes this one slip. While it is null, scalar getters return
	 * defaults and scalar setters discard their argument.
	 */
	private CashSlipDto cashsliprevers;

	/**
	 * Pattern shared by every scalar setter: with no slip present, the value is dropped and only a
	 * debug line is written. Callers get no exception and no return value, so a lost write shows
	 * up only in debug logs.
	 */
	public void setCashslipreversPrinted(boolean printed) {
		if (cashsliprevers != null) {
			cashsliprevers.setPrinted(printed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Pattern shared by the boolean getters: false when there is no slip. A caller cannot tell "no
	 * slip" apart from a slip whose flag is false.
	 */
	public boolean getCashslipreversExported() {
		if (cashsliprevers != null) {
			return cashsliprevers.getExported();
		} else {
			// Boolean.FALSE is unboxed to the primitive return type, so this yields plain false.
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversExported(boolean exported) {
		if (cashsliprevers != null) {
			cashsliprevers.setExported(exported);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public boolean getCashslipreversAccounting() {
		if (cashsliprevers != null) {
			return cashsliprevers.getAccounting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversAccounting(boolean accounting) {
		if (cashsliprevers != null) {
			cashsliprevers.setAccounting(accounting);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public boolean getCashslipreversTaxIncluded() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversTaxIncluded(boolean taxIncluded) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Amount getters return a boxed Double and fall back to 0.0 without a slip. A missing slip
	 * therefore reads the same as a zero amount in totals or comparisons.
	 */
	public Double getCashslipreversRebate() {
		if (cashsliprevers != null) {
			return cashsliprevers.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversRebate(Double rebate) {
		if (cashsliprevers != null) {
			cashsliprevers.setRebate(rebate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Relation methods have no null guard. The slip must be set first, or the call throws
	 * NullPointerException. The argument must really be a CashPositionDto, or the cast throws
	 * ClassCastException. A null argument passes the cast unchanged.
	 */
	public void addToCashslipreversPassedon(IDto passedon) {
		cashsliprevers.addToPassedon((CashPositionDto) passedon);
	}

	/**
	 * Same precondition as the add method. Removal goes to the same passedon collection and
	 * expects the same CashPositionDto type.
	 */
	public void removeFromCashslipreversPassedon(IDto passedon) {
		cashsliprevers.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * Positions and passedon both hold CashPositionDto, so the same object type can be added to
	 * either collection. The method chosen decides which one it lands in.
	 */
	public void addToCashslipreversPositions(IDto positions) {
		cashsliprevers.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipreversPositions(IDto positions) {
		cashsliprevers.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * Customer, register and drawer are single references, not collections, so each call replaces
	 * the previous value. They carry the same non-null slip precondition and cast rule as the
	 * collection methods.
	 */
	public void setCashslipreversCustomer(IDto customer) {
		cashsliprevers.setCustomer((McustomerDto) customer);
	}

	public void setCashslipreversRegister(IDto register) {
		cashsliprevers.setRegister((CashRegisterDto) register);
	}

	public void setCashslipreversDrawer(IDto drawer) {
		cashsliprevers.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * Payments accept only CashPaymentDto and taxes only CashSlipTaxDto. Passing a different IDto
	 * fails at the cast before the slip is touched.
	 */
	public void addToCashslipreversPayments(IDto payments) {
		cashsliprevers.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipreversPayments(IDto payments) {
		cashsliprevers.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipreversTaxes(IDto taxes) {
		cashsliprevers.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipreversTaxes(IDto taxes) {
		cashsliprevers.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * Object-typed getters (Date, CashSlipState, String) return null rather than a default when
	 * there is no slip. Callers must null-check these even though the numeric getters never return
	 * null on that path.
	 */
	public Date getCashslipreversTaxDate() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashslipreversTaxDate(Date taxDate) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxDate(taxDate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * A null status can mean either no slip or a slip without a status. This accessor does not
	 * distinguish the two.
	 */
	public CashSlipState getCashslipreversStatus() {
		if (cashsliprevers != null) {
			return cashsliprevers.getStatus();
		} else {
			return null;
		}
	}

	public void setCashslipreversStatus(CashSlipState status) {
		if (cashsliprevers != null) {
			cashsliprevers.setStatus(status);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Integer getters default to 0 without a slip, so a receipt of 0 may simply mean no slip is
	 * loaded.
	 */
	public int getCashslipreversReceipt() {
		if (cashsliprevers != null) {
			return cashsliprevers.getReceipt();
		} else {
			return 0;
		}
	}

	public void setCashslipreversReceipt(int receipt) {
		if (cashsliprevers != null) {
			cashsliprevers.setReceipt(receipt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public int getCashslipreversTransferState() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTransferState();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTransferState(int transferState) {
		if (cashsliprevers != null) {
			cashsliprevers.setTransferState(transferState);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public boolean getCashslipreversChargeLicences() {
		if (cashsliprevers != null) {
			return cashsliprevers.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversChargeLicences(boolean chargeLicences) {
		if (cashsliprevers != null) {
			cashsliprevers.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns null without a slip, like the other String getters.
	 */
	public String getCashslipreversExtClass() {
		if (cashsliprevers != null) {
			return cashsliprevers.getExtClass();
		} else {
			return null;
		}
	}

	public void setCashslipreversExtClass(String extClass) {
		if (cashsliprevers != null) {
			cashsliprevers.setExtClass(extClass);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Tax rates use primitive double and default to 0, while the amounts of the same slot use
	 * boxed Double and default to 0.0. The five numbered slots, _1 to _5, each repeat the same
	 * rate, sum, tax, net and tot accessors.
	 */
	public double getCashslipreversTaxRate_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_1();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_1(double taxRate_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Within a slot, tax, sum, net and tot are stored independently by their setters. Nothing here
	 * recomputes one from the others, so callers must keep them consistent. The same holds for the
	 * overall TaxTax, TaxNet and NetSum values.
	 */
	public Double getCashslipreversTaxTax_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_1(Double taxTax_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_1(Double taxSum_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_1(Double taxNet_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_1(Double taxTot_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_2();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_2(double taxRate_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_2(Double taxSum_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_2(Double taxTax_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_2(Double taxNet_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_2(Double taxTot_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_3();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_3(double taxRate_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_3(Double taxSum_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_3(Double taxTax_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_3(Double taxNet_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_3(Double taxTot_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_4();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_4(double taxRate_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_4(Double taxSum_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_4(Double taxTax_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_4(Double taxNet_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_4(Double taxTot_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_5();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_5(double taxRate_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_5(Double taxSum_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_5(Double taxTax_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_5(Double taxNet_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_5(Double taxTot_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax(Double taxTax) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax(taxTax);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet(Double taxNet) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet(taxNet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversNetSum() {
		if (cashsliprevers != null) {
			return cashsliprevers.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversNetSum(Double netSum) {
		if (cashsliprevers != null) {
			cashsliprevers.setNetSum(netSum);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversSales() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversSales(Double sales) {
		if (cashsliprevers != null) {
			cashsliprevers.setSales(sales);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversClaims() {
		if (cashsliprevers != null) {
			return cashsliprevers.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversClaims(Double claims) {
		if (cashsliprevers != null) {
			cashsliprevers.setClaims(claims);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPostponed() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPostponed(Double postponed) {
		if (cashsliprevers != null) {
			cashsliprevers.setPostponed(postponed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public int getCashslipreversScore() {
		if (cashsliprevers != null) {
			return cashsliprevers.getScore();
		} else {
			return 0;
		}
	}

	public void setCashslipreversScore(int score) {
		if (cashsliprevers != null) {
			cashsliprevers.setScore(score);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Updcnt is passed through like any other int. Its value without a slip is 0, the same as the
	 * TransferState and Score getters.
	 */
	public int getCashslipreversUpdcnt() {
		if (cashsliprevers != null) {
			return cashsliprevers.getUpdcnt();
		} else {
			return 0;
		}
	}

	public void setCashslipreversUpdcnt(int updcnt) {
		if (cashsliprevers != null) {
			cashsliprevers.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Payment data comes in three numbered slots, each pairing a method string (null without a
	 * slip) with a Double total (0.0 without a slip).
	 */
	public String getCashslipreversPayMeth_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_1(String payMeth_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_1(Double payTot_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_2(String payMeth_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_2(Double payTot_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_3(String payMeth_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_3(Double payTot_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * PayRet follows the amount pattern and reads 0.0 when no slip is present.
	 */
	public Double getCashslipreversPayRet() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayRet(Double payRet) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayRet(payRet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

}
