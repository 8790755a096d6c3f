package net.pelnono.app.pos.common.day.statemachines.closeday;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-day state machine. It holds one drawersuminout, one sysprodtype and
 * one cashslipchk DTO and exposes their fields as flat getters and setters. Scalar accessors
 * tolerate a missing DTO, but the id, reference and collection accessors do not.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The logger category is the class name with "datacontrol." in front, so log configuration
	 * must use that full name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	private CashDrawerSumInOutDto drawersuminout;

	/**
	 * When no drawersuminout is held, the value is dropped and only a debug line is written. The
	 * message mentions a service, but the check is on the held DTO.
	 */
	public void setDrawersuminoutInoutdescriptions(String inoutdescriptions) {
		if (drawersuminout != null) {
			drawersuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutInoutreasons() {
		if (drawersuminout != null) {
			return drawersuminout.getInoutreasons();
		}

		return null;
	}

	public void setDrawersuminoutInoutreasons(String inoutreasons) {
		if (drawersuminout != null) {
			drawersuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutBorderonumber() {
		if (drawersuminout != null) {
			return drawersuminout.getBorderonumber();
		}

		return null;
	}

	public void setDrawersuminoutBorderonumber(String borderonumber) {
		if (drawersuminout != null) {
			drawersuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	/**
	 * With nothing held this returns false (Boolean.FALSE unboxed), which looks the same as a
	 * stored false.
	 */
	public boolean getDrawersuminoutIsdep() {
		if (drawersuminout != null) {
			return drawersuminout.getIsdep();
		}

		return Boolean.FALSE;
	}

	public void setDrawersuminoutIsdep(boolean isdep) {
		if (drawersuminout != null) {
			drawersuminout.setIsdep(isdep);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public int getDrawersuminoutOrdering() {
		if (drawersuminout != null) {
			return drawersuminout.getOrdering();
		}

		return 0;
	}

	public void setDrawersuminoutOrdering(int ordering) {
		if (drawersuminout != null) {
			drawersuminout.setOrdering(ordering);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	/**
	 * Returns 0.0 when nothing is held, so callers cannot tell a missing record from a zero
	 * amount.
	 */
	public Double getDrawersuminoutAmount() {
		if (drawersuminout != null) {
			return drawersuminout.getAmount();
		}

		return 0.0;
	}

	public void setDrawersuminoutAmount(Double amount) {
		if (drawersuminout != null) {
			drawersuminout.setAmount(amount);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	/**
	 * Unlike the scalar setters, this has no null guard and throws NullPointerException when no
	 * drawersuminout is held. The argument must be a CashDrawerCurrencyDto or the cast fails.
	 */
	public void setDrawersuminoutClose(IDto close) {
		drawersuminout.setClose((CashDrawerCurrencyDto) close);
	}

	/**
	 * Java evaluates arguments left to right, so the old value is read before the assignment in
	 * the last argument runs. Listeners therefore receive the previous and the new instance. An
	 * argument of the wrong type fails the cast on the log line, before the field changes; null
	 * passes the cast and clears the field.
	 */
	public void setDrawersuminout(IDto drawersuminout) {
		log.debug("firePropertyChange(\"drawersuminout\",{},{}", this.drawersuminout,
				(CashDrawerSumInOutDto) drawersuminout);
		pcs.firePropertyChange("drawersuminout", this.drawersuminout,
				this.drawersuminout = (CashDrawerSumInOutDto) drawersuminout);
	}

	/**
	 * Persists first, then holds the service's reloaded copy instead of the argument, so listeners
	 * and getters see the stored state. If the lookup for "drawersuminout" yields null, the call
	 * throws NullPointerException.
	 */
	public void updateDrawersuminout(IDto drawersuminout) {
		((IDTOService) dtoServices.get("drawersuminout")).update((CashDrawerSumInOutDto) drawersuminout);
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("drawersuminout"))
				.reload((CashDrawerSumInOutDto) drawersuminout);
		setDrawersuminout(dto);
	}

	/**
	 * Replaces the held DTO with the reloaded copy and notifies listeners, dropping any unsaved
	 * changes made through the setters.
	 */
	public void reloadDrawersuminout(IDto drawersuminout) {
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("drawersuminout"))
				.reload((CashDrawerSumInOutDto) drawersuminout);
		setDrawersuminout(dto);
	}

	/**
	 * Deletes only through the service. The held drawersuminout is not cleared, so the getters
	 * keep returning the deleted record's values until another set call.
	 */
	public void deleteDrawersuminout(IDto drawersuminout) {
		((IDTOService) dtoServices.get("drawersuminout")).delete((CashDrawerSumInOutDto) drawersuminout);
	}

	private SystemproductTypeDto sysprodtype;

	public IDto getSysprodtype() {
		return sysprodtype;
	}

	/**
	 * There is no null guard here: this throws when no sysprodtype is held, while
	 * getSysprodtypeName returns null in that case.
	 */
	public String getSysprodtypeId() {
		return sysprodtype.getId();
	}

	public String getSysprodtypeName() {
		if (sysprodtype != null) {
			return sysprodtype.getName();
		}

		return null;
	}

	public void setSysprodtypeName(String name) {
		if (sysprodtype != null) {
			sysprodtype.setName(name);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	public String getSysprodtypeDescription() {
		if (sysprodtype != null) {
			return sysprodtype.getDescription();
		}

		return null;
	}

	public void setSysprodtypeDescription(String description) {
		if (sysprodtype != null) {
			sysprodtype.setDescription(description);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	/**
	 * Same pattern as setDrawersuminout: the old value is read before the assignment, and the cast
	 * runs first on the log line.
	 */
	public void setSysprodtype(IDto sysprodtype) {
		log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto) sysprodtype);
		pcs.firePropertyChange("sysprodtype", this.sysprodtype,
				this.sysprodtype = (SystemproductTypeDto) sysprodtype);
	}

	/**
	 * Update, reload, then set, so the held DTO reflects what the service stored.
	 */
	public void updateSysprodtype(IDto sysprodtype) {
		((IDTOService) dtoServices.get("sysprodtype")).update((SystemproductTypeDto) sysprodtype);
		SystemproductTypeDto dto = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	public void reloadSysprodtype(IDto sysprodtype) {
		SystemproductTypeDto dto = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	public void deleteSysprodtype(IDto sysprodtype) {
		((IDTOService) dtoServices.get("sysprodtype")).delete((SystemproductTypeDto) sysprodtype);
	}

	private CashSlipDto cashslipchk;

	public IDto getCashslipchk() {
		return cashslipchk;
	}

	/**
	 * There is no null guard here: this throws when no cashslipchk is held.
	 */
	public String getCashslipchkId() {
		return cashslipchk.getId();
	}

	public String getCashslipchkCurrentDay() {
		if (cashslipchk != null) {
			return cashslipchk.getCurrentDay();
		}

		return null;
	}

	public void setCashslipchkCurrentDay(String currentDay) {
		if (cashslipchk != null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Joda's DateTime constructor treats a null instant as the current time. A held slip with no
	 * now value therefore yields the present moment, not null. The result is in the default time
	 * zone.
	 */
	public DateTime getCashslipchkNow() {
		if (cashslipchk != null) {
			return new DateTime(cashslipchk.getNow());
		}

		return null;
	}

	/**
	 * now.toDate() throws when now is null, even if a slip is held, so the value cannot be cleared
	 * through this setter.
	 */
	public void setCashslipchkNow(DateTime now) {
		if (cashslipchk != null) {
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkCashier() {
		if (cashslipchk != null) {
			return cashslipchk.getCashier();
		}

		return null;
	}

	public void setCashslipchkCashier(String cashier) {
		if (cashslipchk != null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTotal() {
		if (cashslipchk != null) {
			return cashslipchk.getTotal();
		}

		return 0.0;
	}

	public void setCashslipchkTotal(Double total) {
		if (cashslipchk != null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkWeight() {
		if (cashslipchk != null) {
			return cashslipchk.getWeight();
		}

		return 0.0;
	}

	public void setCashslipchkWeight(double weight) {
		if (cashslipchk != null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held, the same as a stored serial of 0.
	 */
	public long getCashslipchkSerial() {
		if (cashslipchk != null) {
			return cashslipchk.getSerial();
		}

		return 0;
	}

	public void setCashslipchkSerial(long serial) {
		if (cashslipchk != null) {
			cashslipchk.setSerial(serial);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPayed() {
		if (cashslipchk != null) {
			return cashslipchk.getPayed();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkPayed(boolean payed) {
		if (cashslipchk != null) {
			cashslipchk.setPayed(payed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPrinted() {
		if (cashslipchk != null) {
			return cashslipchk.getPrinted();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkPrinted(boolean printed) {
		if (cashslipchk != null) {
			cashslipchk.setPrinted(printed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkExported() {
		if (cashslipchk != null) {
			return cashslipchk.getExported();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkExported(boolean exported) {
		if (cashslipchk != null) {
			cashslipchk.setExported(exported);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkTaxIncluded() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxIncluded();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if (cashslipchk != null) {
			cashslipchk.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkRebate() {
		if (cashslipchk != null) {
			return cashslipchk.getRebate();
		}

		return 0.0;
	}

	public void setCashslipchkRebate(Double rebate) {
		if (cashslipchk != null) {
			cashslipchk.setRebate(rebate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * The passedon, positions, drawer and payments methods below have no null guard and throw when
	 * no slip is held. Each argument must match its cast type.
	 */
	public void addToCashslipchkPassedon(IDto passedon) {
		cashslipchk.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipchkPassedon(IDto passedon) {
		cashslipchk.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipchkPositions(IDto positions) {
		cashslipchk.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipchkPositions(IDto positions) {
		cashslipchk.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipchkPayments(IDto payments) {
		cashslipchk.removeFromPayments((CashPaymentDto) payments);
	}

	public Date getCashslipchkTaxDate() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxDate();
		}

		return null;
	}

	public void setCashslipchkTaxDate(Date taxDate) {
		if (cashslipchk != null) {
			cashslipchk.setTaxDate(taxDate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Returns null when no slip is held, so callers comparing the status must handle null.
	 */
	public CashSlipState getCashslipchkStatus() {
		if (cashslipchk != null) {
			return cashslipchk.getStatus();
		}

		return null;
	}

	public void setCashslipchkStatus(CashSlipState status) {
		if (cashslipchk != null) {
			cashslipchk.setStatus(status);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Receipt and transfer state both read 0 with no slip held, the same as a stored 0.
	 */
	public int getCashslipchkReceipt() {
		if (cashslipchk != null) {
			return cashslipchk.getReceipt();
		}

		return 0;
	}

	public void setCashslipchkReceipt(int receipt) {
		if (cashslipchk != null) {
			cashslipchk.setReceipt(receipt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkTransferState() {
		if (cashslipchk != null) {
			return cashslipchk.getTransferState();
		}

		return 0;
	}

	public void setCashslipchkTransferState(int transferState) {
		if (cashslipchk != null) {
			cashslipchk.setTransferState(transferState);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkChargeLicences() {
		if (cashslipchk != null) {
			return cashslipchk.getChargeLicences();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if (cashslipchk != null) {
			cashslipchk.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Each tax slot, 1 to 4, has a rate as a primitive double and sum, tax, net and total amounts
	 * as Double. All of them read 0.0 when no slip is held.
	 */
	public double getCashslipchkTaxRate_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_4();
		}

		return 0.0;
	}

}
