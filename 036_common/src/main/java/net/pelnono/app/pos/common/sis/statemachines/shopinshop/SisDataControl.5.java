package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors that read and write the properties of the cash slip kept in a field,
// logging a message when that slip is missing.
public class SisDataControl extends AbstractDataProvider {

/**
 * The logger category is the class name with a "datacontrol." prefix, so log configuration has to
 * use that full string. Missing-slip messages are logged at debug level and do not show at higher
 * levels.
 */
private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisDataControl");

/**
 * Every accessor below works on this one slip. With no slip, the getters return a default (false,
 * 0, 0.00 or null) and the setters only write a debug message. The collection, customer and
 * register methods use the slip without checking it first.
 */
private CashSlipDto cashslip;

/**
 * Without a slip the value is dropped, not kept for a slip set later. Every setter in this class
 * follows the same pattern.
 */
public void setCashslipPrinted(boolean printed) {
    if (cashslip != null) {
        cashslip.setPrinted(printed);


    } else {
    	// This text is the same in every setter, so the log line alone does not show which
    	// property was dropped.
    	log.debug("cashslipService is null!");
    }
}

public boolean getCashslipExported() {
    if (cashslip != null) {
        return cashslip.getExported();
    }

    // Boolean.FALSE unboxes to false, so callers cannot tell "no slip" apart from a slip whose
    // flag is false.
    return Boolean.FALSE;
}
public void setCashslipExported(boolean exported) {
    if (cashslip != null) {
        cashslip.setExported(exported);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public boolean getCashslipTaxIncluded() {
    if (cashslip != null) {
        return cashslip.getTaxIncluded();
    }

    return Boolean.FALSE;
}
public void setCashslipTaxIncluded(boolean taxIncluded) {
    if (cashslip != null) {
        cashslip.setTaxIncluded(taxIncluded);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipRebate() {
    if (cashslip != null) {
        return cashslip.getRebate();
    }

    // A missing slip yields 0.00, which reads the same as a stored rebate of zero.
    return 0.00;
}
public void setCashslipRebate(Double rebate) {
    if (cashslip != null) {
        cashslip.setRebate(rebate);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public void addToCashslipPassedon(IDto passedon) {
	// Requires a slip to be set; with none this throws NullPointerException instead of logging.
	// The argument must be a CashPositionDto, or the cast throws ClassCastException before the
	// slip is touched.
	cashslip.addToPassedon((CashPositionDto) passedon);
}

public void removeFromCashslipPassedon(IDto passedon) {
	// Same preconditions as the add: a slip must be set and the argument must be a
	// CashPositionDto.
	cashslip.removeFromPassedon((CashPositionDto) passedon);
}

public void addToCashslipPositions(IDto positions) {
	// Adds to the slip's positions list, which is separate from the passed-on list above. The same
	// slip-present and CashPositionDto preconditions apply.
	cashslip.addToPositions((CashPositionDto) positions);
}

public void removeFromCashslipPositions(IDto positions) {
	// Requires a set slip and a CashPositionDto argument, like the other list methods.
	cashslip.removeFromPositions((CashPositionDto) positions);
}

public void setCashslipCustomer(IDto customer) {
    // No null check on the slip. The argument must be an McustomerDto or the cast fails.
    cashslip.setCustomer((McustomerDto) customer);
}

public void setCashslipRegister(IDto register) {
    // No null check on the slip. The argument must be a CashRegisterDto or the cast fails.
    cashslip.setRegister((CashRegisterDto) register);
}

public Date getCashslipTaxDate() {
    if (cashslip != null) {
        return cashslip.getTaxDate();
    }

    // Unlike the numeric getters, a missing slip gives null here, so callers must null-check the
    // date.
    return null;
}
public void setCashslipTaxDate(Date taxDate) {
    if (cashslip != null) {
        cashslip.setTaxDate(taxDate);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public CashSlipState getCashslipStatus() {
    if (cashslip != null) {
        return cashslip.getStatus();
    }

    // A null status means either no slip or a slip with no status. The two cases cannot be told
    // apart here.
    return null;
}
public void setCashslipStatus(CashSlipState status) {
    if (cashslip != null) {
        cashslip.setStatus(status);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public int getCashslipReceipt() {
    if (cashslip != null) {
        return cashslip.getReceipt();
    }

    // 0 is returned both without a slip and for a stored receipt number of 0.
    return 0;
}
public void setCashslipReceipt(int receipt) {
    if (cashslip != null) {
        cashslip.setReceipt(receipt);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public int getCashslipTransferState() {
    if (cashslip != null) {
        return cashslip.getTransferState();
    }

    // The fallback 0 matches a stored transfer state of 0.
    return 0;
}
public void setCashslipTransferState(int transferState) {
    if (cashslip != null) {
        cashslip.setTransferState(transferState);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public boolean getCashslipChargeLicences() {
    if (cashslip != null) {
        return cashslip.getChargeLicences();
    }

    return Boolean.FALSE;
}
public void setCashslipChargeLicences(boolean chargeLicences) {
    if (cashslip != null) {
        cashslip.setChargeLicences(chargeLicences);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * Tax slots _1 to _5 each hold rate, tax, sum, net and tot. The rate uses primitive double while
 * the other four use Double. All five fall back to 0.00 without a slip.
 */
public double getCashslipTaxRate_1() {
    if (cashslip != null) {
        return cashslip.getTaxRate_1();
    }

    return 0.00;
}
/**
 * Each slot field is written on its own. Setting a rate does not recompute the tax, sum, net or
 * tot of that slot.
 */
public void setCashslipTaxRate_1(double taxRate_1) {
    if (cashslip != null) {
        cashslip.setTaxRate_1(taxRate_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_1() {
    if (cashslip != null) {
        return cashslip.getTaxTax_1();
    }

    return 0.00;
}
public void setCashslipTaxTax_1(Double taxTax_1) {
    if (cashslip != null) {
        cashslip.setTaxTax_1(taxTax_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_1() {
    if (cashslip != null) {
        return cashslip.getTaxSum_1();
    }

    return 0.00;
}
public void setCashslipTaxSum_1(Double taxSum_1) {
    if (cashslip != null) {
        cashslip.setTaxSum_1(taxSum_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_1() {
    if (cashslip != null) {
        return cashslip.getTaxNet_1();
    }

    return 0.00;
}
public void setCashslipTaxNet_1(Double taxNet_1) {
    if (cashslip != null) {
        cashslip.setTaxNet_1(taxNet_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_1() {
    if (cashslip != null) {
        return cashslip.getTaxTot_1();
    }

    return 0.00;
}
public void setCashslipTaxTot_1(Double taxTot_1) {
    if (cashslip != null) {
        cashslip.setTaxTot_1(taxTot_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_2() {
    if (cashslip != null) {
        return cashslip.getTaxRate_2();
    }

    return 0.00;
}
public void setCashslipTaxRate_2(double taxRate_2) {
    if (cashslip != null) {
        cashslip.setTaxRate_2(taxRate_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_2() {
    if (cashslip != null) {
        return cashslip.getTaxSum_2();
    }

    return 0.00;
}
public void setCashslipTaxSum_2(Double taxSum_2) {
    if (cashslip != null) {
        cashslip.setTaxSum_2(taxSum_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_2() {
    if (cashslip != null) {
        return cashslip.getTaxTax_2();
    }

    return 0.00;
}
public void setCashslipTaxTax_2(Double taxTax_2) {
    if (cashslip != null) {
        cashslip.setTaxTax_2(taxTax_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_2() {
    if (cashslip != null) {
        return cashslip.getTaxNet_2();
    }

    return 0.00;
}
public void setCashslipTaxNet_2(Double taxNet_2) {
    if (cashslip != null) {
        cashslip.setTaxNet_2(taxNet_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_2() {
    if (cashslip != null) {
        return cashslip.getTaxTot_2();
    }

    return 0.00;
}
public void setCashslipTaxTot_2(Double taxTot_2) {
    if (cashslip != null) {
        cashslip.setTaxTot_2(taxTot_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_3() {
    if (cashslip != null) {
        return cashslip.getTaxRate_3();
    }

    return 0.00;
}
public void setCashslipTaxRate_3(double taxRate_3) {
    if (cashslip != null) {
        cashslip.setTaxRate_3(taxRate_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_3() {
    if (cashslip != null) {
        return cashslip.getTaxSum_3();
    }

    return 0.00;
}
public void setCashslipTaxSum_3(Double taxSum_3) {
    if (cashslip != null) {
        cashslip.setTaxSum_3(taxSum_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_3() {
    if (cashslip != null) {
        return cashslip.getTaxTax_3();
    }

    return 0.00;
}
public void setCashslipTaxTax_3(Double taxTax_3) {
    if (cashslip != null) {
        cashslip.setTaxTax_3(taxTax_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_3() {
    if (cashslip != null) {
        return cashslip.getTaxNet_3();
    }

    return 0.00;
}
public void setCashslipTaxNet_3(Double taxNet_3) {
    if (cashslip != null) {
        cashslip.setTaxNet_3(taxNet_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_3() {
    if (cashslip != null) {
        return cashslip.getTaxTot_3();
    }

    return 0.00;
}
public void setCashslipTaxTot_3(Double taxTot_3) {
    if (cashslip != null) {
        cashslip.setTaxTot_3(taxTot_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_4() {
    if (cashslip != null) {
        return cashslip.getTaxRate_4();
    }

    return 0.00;
}
public void setCashslipTaxRate_4(double taxRate_4) {
    if (cashslip != null) {
        cashslip.setTaxRate_4(taxRate_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_4() {
    if (cashslip != null) {
        return cashslip.getTaxSum_4();
    }

    return 0.00;
}
public void setCashslipTaxSum_4(Double taxSum_4) {
    if (cashslip != null) {
        cashslip.setTaxSum_4(taxSum_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_4() {
    if (cashslip != null) {
        return cashslip.getTaxTax_4();
    }

    return 0.00;
}
public void setCashslipTaxTax_4(Double taxTax_4) {
    if (cashslip != null) {
        cashslip.setTaxTax_4(taxTax_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_4() {
    if (cashslip != null) {
        return cashslip.getTaxNet_4();
    }

    return 0.00;
}
public void setCashslipTaxNet_4(Double taxNet_4) {
    if (cashslip != null) {
        cashslip.setTaxNet_4(taxNet_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_4() {
    if (cashslip != null) {
        return cashslip.getTaxTot_4();
    }

    return 0.00;
}
public void setCashslipTaxTot_4(Double taxTot_4) {
    if (cashslip != null) {
        cashslip.setTaxTot_4(taxTot_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_5() {
    if (cashslip != null) {
        return cashslip.getTaxRate_5();
    }

    return 0.00;
}
public void setCashslipTaxRate_5(double taxRate_5) {
    if (cashslip != null) {
        cashslip.setTaxRate_5(taxRate_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_5() {
    if (cashslip != null) {
        return cashslip.getTaxSum_5();
    }

    return 0.00;
}
public void setCashslipTaxSum_5(Double taxSum_5) {
    if (cashslip != null) {
        cashslip.setTaxSum_5(taxSum_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_5() {
    if (cashslip != null) {
        return cashslip.getTaxTax_5();
    }

    return 0.00;
}
public void setCashslipTaxTax_5(Double taxTax_5) {
    if (cashslip != null) {
        cashslip.setTaxTax_5(taxTax_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_5() {
    if (cashslip != null) {
        return cashslip.getTaxNet_5();
    }

    return 0.00;
}
public void setCashslipTaxNet_5(Double taxNet_5) {
    if (cashslip != null) {
        cashslip.setTaxNet_5(taxNet_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_5() {
    if (cashslip != null) {
        return cashslip.getTaxTot_5();
    }

    return 0.00;
}
public void setCashslipTaxTot_5(Double taxTot_5) {
    if (cashslip != null) {
        cashslip.setTaxTot_5(taxTot_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * The slip-wide tax and net values sit beside the per-slot values. Nothing in this class keeps
 * them consistent with slots _1 to _5, so callers must set them together.
 */
public Double getCashslipTaxTax() {
    if (cashslip != null) {
        return cashslip.getTaxTax();
    }

    return 0.00;
}
public void setCashslipTaxTax(Double taxTax) {
    if (cashslip != null) {
        cashslip.setTaxTax(taxTax);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet() {
    if (cashslip != null) {
        return cashslip.getTaxNet();
    }

    return 0.00;
}
public void setCashslipTaxNet(Double taxNet) {
    if (cashslip != null) {
        cashslip.setTaxNet(taxNet);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * The net sum is stored as given. It is not derived from the tax slots or positions here.
 */
public Double getCashslipNetSum() {
    if (cashslip != null) {
        return cashslip.getNetSum();
    }

    return 0.00;
}
public void setCashslipNetSum(Double netSum) {
    if (cashslip != null) {
        cashslip.setNetSum(netSum);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipSales() {
    if (cashslip != null) {
        return cashslip.getSales();
    }

    return 0.00;
}
public void setCashslipSales(Double sales) {
    if (cashslip != null) {
        cashslip.setSales(sales);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipClaims() {
    if (cashslip != null) {
        return cashslip.getClaims();
    }

    return 0.00;
}
public void setCashslipClaims(Double claims) {
    if (cashslip != null) {
        cashslip.setClaims(claims);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * Payment slots _1 to _3 pair a method string (null without a slip) with a total (0.00 without a
 * slip).
 */
public String getCashslipPayMeth_1() {
    if (cashslip != null) {
        return cashslip.getPayMeth_1();
    }

    return null;
}
public void setCashslipPayMeth_1(String payMeth_1) {
    if (cashslip != null) {
        cashslip.setPayMeth_1(payMeth_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipPayTot_1() {
    if (cashslip != null) {
        return cashslip.getPayTot_1();
    }

    return 0.00;
}
public void setCashslipPayTot_1(Double payTot_1) {
    if (cashslip != null) {
        cashslip.setPayTot_1(payTot_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipPayMeth_2() {
    if (cashslip != null) {
        return cashslip.getPayMeth_2();
    }

    return null;
}
public void setCashslipPayMeth_2(String payMeth_2) {
    if (cashslip != null) {
        cashslip.setPayMeth_2(payMeth_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipPayTot_2() {
    if (cashslip != null) {
        return cashslip.getPayTot_2();
    }

    return 0.00;
}
public void setCashslipPayTot_2(Double payTot_2) {
    if (cashslip != null) {
        cashslip.setPayTot_2(payTot_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipPayMeth_3() {
    if (cashslip != null) {
        return cashslip.getPayMeth_3();
    }

    return null;
}
public void setCashslipPayMeth_3(String payMeth_3) {
    if (cashslip != null) {
        cashslip.setPayMeth_3(payMeth_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipPayTot_3() {
    if (cashslip != null) {
        return cashslip.getPayTot_3();
    }

    return 0.00;
}
public void setCashslipPayTot_3(Double payTot_3) {
    if (cashslip != null) {
        cashslip.setPayTot_3(payTot_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * The fallback 0.00 cannot be told apart from a stored zero.
 */
public Double getCashslipPayRet() {
    if (cashslip != null) {
        return cashslip.getPayRet();
    }

    return 0.00;
}
public void setCashslipPayRet(Double payRet) {
    if (cashslip != null) {
        cashslip.setPayRet(payRet);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * The signature and the archive, barcode and Sd* strings below all return null without a slip.
 */
public String getCashslipSignature() {
    if (cashslip != null) {
        return cashslip.getSignature();
    }

    return null;
}
public void setCashslipSignature(String signature) {
    if (cashslip != null) {
        cashslip.setSignature(signature);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipArchiveId() {
    if (cashslip != null) {
        return cashslip.getArchiveId();
    }

    return null;
}
public void setCashslipArchiveId(String archiveId) {
    if (cashslip != null) {
        cashslip.setArchiveId(archiveId);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipBarcode() {
    if (cashslip != null) {
        return cashslip.getBarcode();
    }

    return null;
}
public void setCashslipBarcode(String barcode) {
    if (cashslip != null) {
        cashslip.setBarcode(barcode);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSdId() {
    if (cashslip != null) {
        return cashslip.getSdId();
    }

    return null;
}
public void setCashslipSdId(String sdId) {
    if (cashslip != null) {
        cashslip.setSdId(sdId);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSdCode() {
    if (cashslip != null) {
        return cashslip.getSdCode();
    }

    return null;
}
public void setCashslipSdCode(String sdCode) {
    if (cashslip != null) {
        cashslip.setSdCode(sdCode);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSdCounter() {
    if (cashslip != null) {
        return cashslip.getSdCounter();
    }

    return null;
}
public void setCashslipSdCounter(String sdCounter) {
    if (cashslip != null) {
        cashslip.setSdCounter(sdCounter);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSdData() {
    if (cashslip != null) {
        return cashslip.getSdData();
    }

    return null;
}
public void setCashslipSdData(String sdData) {
    if (cashslip != null) {
        cashslip.setSdData(sdData);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * A missing slip returns 0, the same value as a stored timestamp of 0. A value of 0 therefore does
 * not prove a slip exists.
 */
public long getCashslipTimestampStartUnixTime() {
    if (cashslip != null) {
        return cashslip.getTimestampStartUnixTime();
    }

    return 0;
}
public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
    if (cashslip != null) {
        cashslip.setTimestampStartUnixTime(timestampStartUnixTime);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * Start and end are set independently. Nothing here orders them or checks end >= start.
 */
public long getCashslipTimestampEndUnixTime() {
    if (cashslip != null) {
        return cashslip.getTimestampEndUnixTime();
    }

    return 0;
}
public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
    if (cashslip != null) {
        cashslip.setTimestampEndUnixTime(timestampEndUnixTime);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * This index is read-only through this class, with no matching setter. It is separate from
 * getCashslipStatus, and nothing here keeps the two consistent.
 */
public int getCashslipStatusIndex() {
    if (cashslip != null) {
        return cashslip.getStatusIndex();
    }

    return 0;
}
}
