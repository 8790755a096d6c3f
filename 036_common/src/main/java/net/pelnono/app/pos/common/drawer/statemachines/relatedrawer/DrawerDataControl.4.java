package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the relate-drawer state machine. It holds one cash drawer, one register-drawer
 * link and one cash slip, and exposes their fields as flat get/set pairs. While a dto is unset,
 * its getters fall back to false, 0, 0. or null. Its scalar setters only log and drop the value.
 */
public class DrawerDataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix puts these messages under their own logger category, apart from
	 * the plain class name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");

	/**
	 * Replaced only through setCashdrawertbl, so every swap reaches the property listeners.
	 */
	private CashDrawerDto cashdrawertbl;
	private CashRegisterDrawersDto cashregisterdrawers;
	private CashSlipDto cashslipchk;

	
	// ____________________________ cashdrawertbl safe CashDrawerDto

	public boolean getCashdrawertblSafe() {
		if(cashdrawertbl != null) {
			return cashdrawertbl.getSafe();
		}
		// A missing drawer and a stored false both read as false, so callers cannot tell them
		// apart.
		return Boolean.FALSE;
	}
	public void setCashdrawertblSafe(boolean safe) {
		if(cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			// Reached when no drawer is held. The value passed in is discarded and no change event
			// is fired.
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl unrelatable CashDrawerDto

	public boolean getCashdrawertblUnrelatable() {
		if(cashdrawertbl != null) {
			return cashdrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if(cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl autoAdaptionDay CashDrawerDto

	public boolean getCashdrawertblAutoAdaptionDay() {
		if(cashdrawertbl != null) {
			return cashdrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if(cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl deviationInClose CashDrawerDto

	public boolean getCashdrawertblDeviationInClose() {
		if(cashdrawertbl != null) {
			return cashdrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if(cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl days CashDrawerDto
	public void addToCashdrawertblDays(IDto days) {
		// There is no null guard here. With no drawer held this throws NullPointerException, and
		// an argument of another dto type throws ClassCastException. The same holds for every add,
		// remove and relation setter in this class.
		cashdrawertbl.addToDays((CashDrawerDayDto) days);

	}

	public void removeFromCashdrawertblDays(IDto days) {
		cashdrawertbl.removeFromDays((CashDrawerDayDto) days);

	}

	// ____________________________ cashdrawertbl registers CashDrawerDto
	public void addToCashdrawertblRegisters(IDto registers) {
		cashdrawertbl.addToRegisters((CashRegisterDrawersDto) registers);

	}

	public void removeFromCashdrawertblRegisters(IDto registers) {
		cashdrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);

	}

	// ____________________________ cashdrawertbl owners CashDrawerDto
	public void addToCashdrawertblOwners(IDto owners) {
		cashdrawertbl.addToOwners((CashierDto) owners);

	}

	public void removeFromCashdrawertblOwners(IDto owners) {
		cashdrawertbl.removeFromOwners((CashierDto) owners);

	}

	// ____________________________ cashdrawertbl dkname CashDrawerDto

	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDkname();
		}
		return null;
	}

	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	// ____________________________ cashdrawertbl data CashDrawerDto
	public void setCashdrawertbl(IDto cashdrawertbl) {
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// replaces the field. Listeners get the previous dto, then the new one. Splitting the
		// assignment out would need the old value saved first.
		pcs.firePropertyChange("cashdrawertbl", this.cashdrawertbl, this.cashdrawertbl = (CashDrawerDto) cashdrawertbl);
	}

	/**
	 * Persists the given dto, then reloads it so the held copy shows the stored state rather than
	 * the caller's instance. The reload must follow the update, or it returns the state from
	 * before the write. An IDTOService for CashDrawerDto must be registered under "cashdrawertbl".
	 * A missing key gives NullPointerException, and a service of another dto type gives
	 * ClassCastException at the call.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Replaces the held drawer with a fresh copy from the service. This drops any changes made
	 * through the setters that were not updated first, and it fires a change event.
	 */
	public void reloadCashdrawertbl(IDto cashdrawertbl) {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Only the service is called. The held field and its listeners are left as they are.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}


	// ____________________________ cashregisterdrawers CashRegisterDrawersDto
	public IDto getCashregisterdrawers() {
		return this.cashregisterdrawers;
	}

	/**
	 * Throws NullPointerException when no register-drawer link is held. Unlike the field getters,
	 * it has no fallback.
	 */
	public String getCashregisterdrawersId() {
		return this.cashregisterdrawers.getId();
	}

	// ____________________________ cashregisterdrawers businessDay CashRegisterDrawersDto

	public Date getCashregisterdrawersBusinessDay() {
		if(cashregisterdrawers != null) {
			return cashregisterdrawers.getBusinessDay();
		}
		return null;
	}
	public void setCashregisterdrawersBusinessDay(Date businessDay) {
		if(cashregisterdrawers != null) {
			cashregisterdrawers.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers now CashRegisterDrawersDto

	public DateTime getCashregisterdrawersNow() {
		if(cashregisterdrawers != null) {
			// Joda-Time treats a null instant as the current moment, so a held link with no now
			// value reads as the present time. A null return means only that no link is held.
			return new DateTime(cashregisterdrawers.getNow());
		}
		return null;
	}
	public void setCashregisterdrawersNow(DateTime now) {
		if(cashregisterdrawers != null) {
			// A null argument throws NullPointerException here, even when a link is held.
			cashregisterdrawers.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers cashier CashRegisterDrawersDto

	public void setCashregisterdrawersCashier(IDto cashier) {
		// Same precondition as addToCashdrawertblDays: the link must be set, and the argument must
		// be a CashierDto.
		cashregisterdrawers.setCashier((CashierDto) cashier);
	}

	// ____________________________ cashregisterdrawers closed CashRegisterDrawersDto

	public boolean getCashregisterdrawersClosed() {
		if(cashregisterdrawers != null) {
			return cashregisterdrawers.getClosed();
		}
		return Boolean.FALSE;
	}
	public void setCashregisterdrawersClosed(boolean closed) {
		if(cashregisterdrawers != null) {
			cashregisterdrawers.setClosed(closed);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers transit CashRegisterDrawersDto

	public boolean getCashregisterdrawersTransit() {
		if(cashregisterdrawers != null) {
			return cashregisterdrawers.getTransit();
		}
		return Boolean.FALSE;
	}
	public void setCashregisterdrawersTransit(boolean transit) {
		if(cashregisterdrawers != null) {
			cashregisterdrawers.setTransit(transit);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	// ____________________________ cashregisterdrawers register CashRegisterDrawersDto

	public void setCashregisterdrawersRegister(IDto register) {
		cashregisterdrawers.setRegister((CashRegisterDto) register);
	}

	// ____________________________ cashregisterdrawers drawer CashRegisterDrawersDto
	public void setCashregisterdrawersDrawer(IDto drawer) {
		cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
	}

	// ____________________________ cashregisterdrawers payments CashRegisterDrawersDto
	public void addToCashregisterdrawersPayments(IDto payments) {
		cashregisterdrawers.addToPayments((CashPaymentDto) payments);

	}

	public void removeFromCashregisterdrawersPayments(IDto payments) {
		cashregisterdrawers.removeFromPayments((CashPaymentDto) payments);

	}

	// ____________________________ cashregisterdrawers slips CashRegisterDrawersDto
	public void addToCashregisterdrawersSlips(IDto slips) {
		cashregisterdrawers.addToSlips((CashSlipDto) slips);

	}

	public void removeFromCashregisterdrawersSlips(IDto slips) {
		cashregisterdrawers.removeFromSlips((CashSlipDto) slips);

	}

	// ____________________________ cashregisterdrawers data CashRegisterDrawersDto
	public void setCashregisterdrawers(IDto cashregisterdrawers) {
		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers, (CashRegisterDrawersDto) cashregisterdrawers);
		pcs.firePropertyChange("cashregisterdrawers", this.cashregisterdrawers, this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers);
	}

	/**
	 * Same update-then-reload order as updateCashdrawertbl, using the service registered under
	 * "cashregisterdrawers".
	 */
	public void updateCashregisterdrawers(IDto cashregisterdrawers) {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers) {
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	public void deleteCashregisterdrawers(IDto cashregisterdrawers) {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
	}


	// ____________________________ cashslipchk CashSlipDto
	public IDto getCashslipchk() {
		return this.cashslipchk;
	}

	/**
	 * Throws NullPointerException when no slip is held. It has no fallback, unlike the field
	 * getters.
	 */
	public String getCashslipchkId() {
		return this.cashslipchk.getId();
	}

	// ____________________________ cashslipchk currentDay CashSlipDto

	public String getCashslipchkCurrentDay() {
		if(cashslipchk != null) {
			return cashslipchk.getCurrentDay();
		}
		return null;
	}
	public void setCashslipchkCurrentDay(String currentDay) {
		if(cashslipchk != null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk now CashSlipDto

	public DateTime getCashslipchkNow() {
		if(cashslipchk != null) {
			// Same null-instant rule as getCashregisterdrawersNow: a held slip without a now value
			// reads as the present time.
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}
	public void setCashslipchkNow(DateTime now) {
		if(cashslipchk != null) {
			// A null argument throws NullPointerException, even when a slip is held.
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk cashier CashSlipDto

	public String getCashslipchkCashier() {
		if(cashslipchk != null) {
			return cashslipchk.getCashier();
		}
		return null;
	}
	public void setCashslipchkCashier(String cashier) {
		if(cashslipchk != null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk total CashSlipDto

	public Double getCashslipchkTotal() {
		if(cashslipchk != null) {
			// The 0. fallback applies only when no slip is held. Because the return type is
			// Double, a held slip with a null total returns null, and callers that unbox it will
			// throw.
			return cashslipchk.getTotal();
		}
		return 0.;
	}
	public void setCashslipchkTotal(Double total) {
		if(cashslipchk != null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk weight CashSlipDto

	public double getCashslipchkWeight() {
		// The return type is primitive here, so the result is always a number. A missing slip and
		// a weight of 0 look the same.
		if(cashslipchk != null) {
			return cashslipchk.getWeight();
		}
		return 0.;
	}
	public void setCashslipchkWeight(double weight) {
		if(cashslipchk != null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk serial CashSlipDto

	public long getCashslipchkSerial() {
		if(cashslipchk != null) {
			return cashslipchk.getSerial();
		}
		// A missing slip and a stored serial of 0 both read as 0, so 0 alone does not prove that a
		// slip is loaded.
		return 0l;
	}
	public void setCashslipchkSerial(long serial) {
		if(cashslipchk != null) {
			cashslipchk.setSerial(serial);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk payed CashSlipDto

	public boolean getCashslipchkPayed() {
		if(cashslipchk != null) {
			return cashslipchk.getPayed();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkPayed(boolean payed) {
		if(cashslipchk != null) {
			cashslipchk.setPayed(payed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk printed CashSlipDto

	public boolean getCashslipchkPrinted() {
		if(cashslipchk != null) {
			return cashslipchk.getPrinted();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkPrinted(boolean printed) {
		if(cashslipchk != null) {
			cashslipchk.setPrinted(printed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk exported CashSlipDto

	public boolean getCashslipchkExported() {
		if(cashslipchk != null) {
			return cashslipchk.getExported();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkExported(boolean exported) {
		if(cashslipchk != null) {
			cashslipchk.setExported(exported);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxIncluded CashSlipDto

	public boolean getCashslipchkTaxIncluded() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if(cashslipchk != null) {
			cashslipchk.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk rebate CashSlipDto

	public Double getCashslipchkRebate() {
		if(cashslipchk != null) {
			return cashslipchk.getRebate();
		}
		return 0.;
	}
	public void setCashslipchkRebate(Double rebate) {
		if(cashslipchk != null) {
			cashslipchk.setRebate(rebate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk register CashSlipDto

	public void setCashslipchkRegister(IDto register) {
		cashslipchk.setRegister((CashRegisterDto) register);
	}

	// ____________________________ cashslipchk drawer CashSlipDto
	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}

	// ____________________________ cashslipchk payments CashSlipDto
	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto) payments);

	}

	public void removeFromCashslipchkPayments(IDto payments) {
		cashslipchk.removeFromPayments((CashPaymentDto) payments);

	}

	// ____________________________ cashslipchk taxDate CashSlipDto

	public Date getCashslipchkTaxDate() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxDate();
		}
		return null;
	}
	public void setCashslipchkTaxDate(Date taxDate) {
		if(cashslipchk != null) {
			cashslipchk.setTaxDate(taxDate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk status CashSlipDto

	public CashSlipState getCashslipchkStatus() {
		// Returns null when no slip is held, so a switch or method call on the result needs a null
		// check first.
		if(cashslipchk != null) {
			return cashslipchk.getStatus();
		}
		return null;
	}
	public void setCashslipchkStatus(CashSlipState status) {
		if(cashslipchk != null) {
			cashslipchk.setStatus(status);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk receipt CashSlipDto

	public int getCashslipchkReceipt() {
		if(cashslipchk != null) {
			return cashslipchk.getReceipt();
		}
		// A missing slip and a stored receipt of 0 both read as 0.
		return 0;
	}
	public void setCashslipchkReceipt(int receipt) {
		if(cashslipchk != null) {
			cashslipchk.setReceipt(receipt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk transferState CashSlipDto

	public int getCashslipchkTransferState() {
		if(cashslipchk != null) {
			return cashslipchk.getTransferState();
		}
		// The transfer state uses the same 0 fallback, so an unset slip looks like one whose
		// transfer state is 0.
		return 0;
	}
	public void setCashslipchkTransferState(int transferState) {
		if(cashslipchk != null) {
			cashslipchk.setTransferState(transferState);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk chargeLicences CashSlipDto

	public boolean getCashslipchkChargeLicences() {
		if(cashslipchk != null) {
			return cashslipchk.getChargeLicences();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if(cashslipchk != null) {
			cashslipchk.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_1 CashSlipDto

	public double getCashslipchkTaxRate_1() {
		// The tax rates are primitive doubles and always yield a number. The tax, sum, net and
		// total getters below return Double, so they can pass a null through from a held slip.
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTax_1 CashSlipDto

	public Double getCashslipchkTaxTax_1() {
		// When no slip is held, every tax amount reads as 0. Summing these values then gives 0
		// rather than signalling that no slip is present.
		if(cashslipchk != null) {
			return cashslipchk.getTaxTax_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_1 CashSlipDto

	public Double getCashslipchkTaxSum_1() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if(cashslipchk != null) {
			cashslipchk.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxNet_1 CashSlipDto

	public Double getCashslipchkTaxNet_1() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxNet_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if(cashslipchk != null) {
			cashslipchk.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTot_1 CashSlipDto

	public Double getCashslipchkTaxTot_1() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxTot_1();
		}
		return 0.;
	}
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_2 CashSlipDto

	public double getCashslipchkTaxRate_2() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_2 CashSlipDto

	public Double getCashslipchkTaxSum_2() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if(cashslipchk != null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTax_2 CashSlipDto

	public Double getCashslipchkTaxTax_2() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxTax_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxNet_2 CashSlipDto

	public Double getCashslipchkTaxNet_2() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxNet_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if(cashslipchk != null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTot_2 CashSlipDto

	public Double getCashslipchkTaxTot_2() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxTot_2();
		}
		return 0.;
	}
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_3 CashSlipDto

	public double getCashslipchkTaxRate_3() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_3 CashSlipDto

	public Double getCashslipchkTaxSum_3() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTax_3 CashSlipDto

	public Double getCashslipchkTaxTax_3() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxTax_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxNet_3 CashSlipDto

	public Double getCashslipchkTaxNet_3() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxNet_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxTot_3 CashSlipDto

	public Double getCashslipchkTaxTot_3() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxTot_3();
		}
		return 0.;
	}
	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if(cashslipchk != null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxRate_4 CashSlipDto

	public double getCashslipchkTaxRate_4() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxRate_4();
		}
		return 0.;
	}
	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if(cashslipchk != null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	// ____________________________ cashslipchk taxSum_4 CashSlipDto

	public Double getCashslipchkTaxSum_4() {
		if(cashslipchk != null) {
			return cashslipchk.getTaxSum_4();
		}
		return 0.;
	}

}
