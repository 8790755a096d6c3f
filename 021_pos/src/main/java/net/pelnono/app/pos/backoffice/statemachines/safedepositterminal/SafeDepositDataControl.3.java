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
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SafeDepositDataControl extends AbstractDataProvider {
	/**
	 * The logger category is a fixed string with a "datacontrol." prefix, not the class object, so
	 * logging configuration must target that name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	private CashRegisterDto cashregister;
	/**
	 * Every cash slip accessor below reads through this field. While it is null, getters return
	 * defaults and setters only log, except where noted.
	 */
	private CashSlipDto cashslip;

	/**
	 * Register getters return 0, false or null when no register is held. Setters then discard the
	 * value after a debug log, so a write before setCashregister is silently lost.
	 */
	public int getCashregisterWidthCustomerList() {
		if (cashregister != null) {
			return cashregister.getWidthCustomerList();
		}
		return 0;
	}

	public void setCashregisterWidthCustomerList(int widthCustomerList) {
		if (cashregister != null) {
			cashregister.setWidthCustomerList(widthCustomerList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterWidthProductList() {
		if (cashregister != null) {
			return cashregister.getWidthProductList();
		}
		return 0;
	}

	public void setCashregisterWidthProductList(int widthProductList) {
		if (cashregister != null) {
			cashregister.setWidthProductList(widthProductList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSmallCustomerNotes() {
		if (cashregister != null) {
			return cashregister.getSmallCustomerNotes();
		}
		// Boolean.FALSE is unboxed to the primitive false here and in the other boolean getters.
		return Boolean.FALSE;
	}

	public void setCashregisterSmallCustomerNotes(boolean smallCustomerNotes) {
		if (cashregister != null) {
			cashregister.setSmallCustomerNotes(smallCustomerNotes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterHorizontalAlignedPreview() {
		if (cashregister != null) {
			return cashregister.getHorizontalAlignedPreview();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterHorizontalAlignedPreview(
			boolean horizontalAlignedPreview) {
		if (cashregister != null) {
			cashregister.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnBill() {
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		}
		return null;
	}

	public void setCashregisterNameOnBill(String nameOnBill) {
		if (cashregister != null) {
			cashregister.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnDelivery() {
		if (cashregister != null) {
			return cashregister.getNameOnDelivery();
		}
		return null;
	}

	public void setCashregisterNameOnDelivery(String nameOnDelivery) {
		if (cashregister != null) {
			cashregister.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterCurrentDay() {
		if (cashregister != null) {
			return cashregister.getCurrentDay();
		}
		return null;
	}

	public void setCashregisterCurrentDay(String currentDay) {
		if (cashregister != null) {
			cashregister.setCurrentDay(currentDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonShops() {
		if (cashregister != null) {
			return cashregister.getButtonShops();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonShops(boolean buttonShops) {
		if (cashregister != null) {
			cashregister.setButtonShops(buttonShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonEmpties() {
		if (cashregister != null) {
			return cashregister.getButtonEmpties();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonEmpties(boolean buttonEmpties) {
		if (cashregister != null) {
			cashregister.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonReturns() {
		if (cashregister != null) {
			return cashregister.getButtonReturns();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonReturns(boolean buttonReturns) {
		if (cashregister != null) {
			cashregister.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSpezials() {
		if (cashregister != null) {
			return cashregister.getButtonSpezials();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonSpezials(boolean buttonSpezials) {
		if (cashregister != null) {
			cashregister.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonAllShops() {
		if (cashregister != null) {
			return cashregister.getButtonAllShops();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonAllShops(boolean buttonAllShops) {
		if (cashregister != null) {
			cashregister.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSwap() {
		if (cashregister != null) {
			return cashregister.getButtonSwap();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonSwap(boolean buttonSwap) {
		if (cashregister != null) {
			cashregister.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonClaims() {
		if (cashregister != null) {
			return cashregister.getButtonClaims();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonClaims(boolean buttonClaims) {
		if (cashregister != null) {
			cashregister.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonBigTab() {
		if (cashregister != null) {
			return cashregister.getButtonBigTab();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterButtonBigTab(boolean buttonBigTab) {
		if (cashregister != null) {
			cashregister.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterDkname() {
		if (cashregister != null) {
			return cashregister.getDkname();
		}
		return null;
	}

	public void setCashregisterDkname(String dkname) {
		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Both the debug call and the assignment cast the argument to CashRegisterDto, so an argument
	 * of any other type throws ClassCastException before the field changes. A null argument is
	 * accepted and clears the register. Listeners then see every register-backed getter fall back
	 * to its default.
	 */
	public void setCashregister(IDto cashregister) {
		log.debug("firePropertyChange(\"cashregister\",{},{}",
				this.cashregister, (CashRegisterDto) cashregister);
		// The previous value is captured in a final local before the field is overwritten. When
		// notification is queued, the runnable may run after later assignments, and it must still
		// report this particular old/new pair.
		final CashRegisterDto old = this.cashregister;
		this.cashregister = (CashRegisterDto) cashregister;
		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashregister", old, cashregister);
				log.debug(
						"firePropertyChange(\"cashregister\",{},{} - done ",
						old, cashregister);
			}
		};
		// With fireAsync the change event is only queued, so listeners can receive it after
		// further changes to this provider. Inline delivery catches and logs any listener
		// exception, so a failing listener never aborts the caller's state change.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// exceptions are ignored within notifications!
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update first, then reload, so the held DTO reflects what the service stored rather than the
	 * instance passed in. If update or reload throws DtoServiceException, setCashregister is never
	 * reached, and the field and listeners stay on the previous value.
	 */
	public void updateCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).update((CashRegisterDto) cashregister);
		// refresh!
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Replaces the held register with the freshly loaded instance and fires a property change,
	 * even if nothing differs.
	 */
	public void reloadCashregister(IDto cashregister) throws DtoServiceException {
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Only the service is told to delete. The field keeps referring to the register, so the
	 * getters and setters below keep working on it until setCashregister is called again.
	 */
	public void deleteCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	/**
	 * Returns the held DTO itself, so changes made through the returned object also show up in the
	 * getters below. Such changes fire no property change.
	 */
	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * Unlike the other cash slip getters, this one has no null fallback. It requires a cash slip
	 * to be present and throws NullPointerException otherwise.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	/**
	 * Cash slip getters fall back to null, 0 or false when no slip is held. Setters drop the value
	 * and log at debug level.
	 */
	public String getCashslipCurrentDay() {
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		}
		return null;
	}

	public void setCashslipCurrentDay(String currentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The stored Date is wrapped in a Joda DateTime on every call, so each caller gets a new
	 * object. Joda treats a null instant as the current time, so a slip without a stored time
	 * yields "now" rather than null.
	 */
	public DateTime getCashslipNow() {
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		}
		return null;
	}

	/**
	 * When a slip is present, toDate() is called on the argument, so it must not be null.
	 */
	public void setCashslipNow(DateTime now) {
		if (cashslip != null) {
			cashslip.setNow(now.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		}
		return null;
	}

	public void setCashslipCashier(String cashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * With no slip this returns 0d, which cannot be told apart from a slip whose total really is
	 * zero. Check getCashslip() for null when that difference matters.
	 */
	public Double getCashslipTotal() {
		if (cashslip != null) {
			return cashslip.getTotal();
		}
		return 0d;
	}

	public void setCashslipTotal(Double total) {
		if (cashslip != null) {
			cashslip.setTotal(total);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		}
		return 0d;
	}

	public void setCashslipWeight(double weight) {
		if (cashslip != null) {
			cashslip.setWeight(weight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * A serial of 0 is also returned when no slip is held, so 0 is ambiguous in the same way as
	 * the total.
	 */
	public long getCashslipSerial() {
		if (cashslip != null) {
			return cashslip.getSerial();
		}
		return 0l;
	}

	public void setCashslipSerial(long serial) {
		if (cashslip != null) {
			cashslip.setSerial(serial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPayed() {
		if (cashslip != null) {
			return cashslip.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslipPayed(boolean payed) {
		if (cashslip != null) {
			cashslip.setPayed(payed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		}
		return Boolean.FALSE;
	}

	public void setCashslipPrinted(boolean printed) {
		if (cashslip != null) {
			cashslip.setPrinted(printed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipExported() {
		if (cashslip != null) {
			return cashslip.getExported();
		}
		return Boolean.FALSE;
	}

	public void setCashslipExported(boolean exported) {
		if (cashslip != null) {
			cashslip.setExported(exported);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipAccounting() {
		if (cashslip != null) {
			return cashslip.getAccounting();
		}
		return Boolean.FALSE;
	}

	public void setCashslipAccounting(boolean accounting) {
		if (cashslip != null) {
			cashslip.setAccounting(accounting);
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
		return 0d;
	}

	public void setCashslipRebate(Double rebate) {
		if (cashslip != null) {
			cashslip.setRebate(rebate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * These collection and reference mutators, through setCashslipDrawer, have no null guard and
	 * require a cash slip to be present. Each argument is cast to the DTO type of that relation,
	 * so passing another IDto type throws ClassCastException.
	 */
	public void addToCashslipPassedon(IDto passedon) {
		cashslip.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipPassedon(IDto passedon) {
		cashslip.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipPositions(IDto positions) {
		cashslip.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipPositions(IDto positions) {
		cashslip.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipCustomer(IDto customer) {
		cashslip.setCustomer((McustomerDto) customer);
	}

	public void setCashslipRegister(IDto register) {
		cashslip.setRegister((CashRegisterDto) register);
	}

	public void setCashslipDrawer(IDto drawer) {
		cashslip.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipPayments(IDto payments) {
		cashslip.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipPayments(IDto payments) {
		cashslip.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * Tax entries go through the same unguarded path. Adding or removing one does not touch the
	 * numbered tax rate, sum, net or total fields further down.
	 */
	public void addToCashslipTaxes(IDto taxes) {
		cashslip.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipTaxes(IDto taxes) {
		cashslip.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslipTaxDate() {
		if (cashslip != null) {
			return cashslip.getTaxDate();
		}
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
		return null;
	}

	public void setCashslipStatus(CashSlipState status) {
		if (cashslip != null) {
			cashslip.setStatus(status);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Receipt and transfer state both fall back to 0 without a slip, which is indistinguishable
	 * from a stored 0.
	 */
	public int getCashslipReceipt() {
		if (cashslip != null) {
			return cashslip.getReceipt();
		}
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

	public String getCashslipExtClass() {
		if (cashslip != null) {
			return cashslip.getExtClass();
		}
		return null;
	}

	public void setCashslipExtClass(String extClass) {
		if (cashslip != null) {
			cashslip.setExtClass(extClass);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The numbered tax fields come in groups sharing a suffix (_1, _2, ...). Within a group the
	 * rate is a primitive double while tax, sum, net and total are boxed Doubles. Every getter
	 * returns 0d when no slip is held.
	 */
	public double getCashslipTaxRate_1() {
		if (cashslip != null) {
			return cashslip.getTaxRate_1();
		}
		return 0d;
	}

	public void setCashslipTaxRate_1(double taxRate_1) {
		if (cashslip != null) {
			cashslip.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The setters in these groups store each value independently. Nothing here recalculates sum,
	 * net or total when the rate changes, so callers must keep a group consistent themselves.
	 */
	public Double getCashslipTaxTax_1() {
		if (cashslip != null) {
			return cashslip.getTaxTax_1();
		}
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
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
		return 0d;
	}

}
