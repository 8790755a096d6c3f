package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseDataControl extends AbstractDataProvider {

	/**
	 * The category is "datacontrol." plus the canonical class name, e.g.
	 * "datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl", so
	 * this class can be configured under the datacontrol logging prefix.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol".concat(".").concat(CloseDataControl.class.getCanonicalName()));

	private CashierDto cashiertbl;

	/**
	 * cashpay and cashpayment hold two separate payment DTOs of the same type. Each has its own
	 * service key, and the accessors of one never touch the other.
	 */
	private CashPaymentDto cashpay;

	private CashPaymentDto cashpayment;

	private CashSlipDto cashslippayd;

	/**
	 * With no cashier held, the flag is dropped and only a debug line is written. The caller gets
	 * no error.
	 */
	public void setCashiertblEndshift_authorized(boolean endshift_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}

	/**
	 * Relation setters and list operations have no null check. They throw NullPointerException
	 * while no cashier is held, and ClassCastException for a DTO of another type.
	 */
	public void addToCashiertblDrawers(IDto drawers) {
		cashiertbl.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromCashiertblDrawers(IDto drawers) {
		cashiertbl.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void addToCashiertblRegisterdrawers(IDto registerdrawers) {
		cashiertbl.addToRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void removeFromCashiertblRegisterdrawers(IDto registerdrawers) {
		cashiertbl.removeFromRegisterdrawers((CashRegisterDrawersDto) registerdrawers);
	}

	public void setCashiertblDrawer(IDto drawer) {
		cashiertbl.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Triggers onCashierSelection only when the selection really changes: from null to a cashier,
	 * from a cashier to null, or to a cashier not equal to the held one. Null to null and an equal
	 * DTO send nothing. The event is processed before the field is reassigned, and no event is
	 * sent while no state machine is attached.
	 */
	public void setCashiertbl(IDto cashiertbl) {
		if (statemachine != null) {
			// notify the state machine when the selected cashier changes
			if (((this.cashiertbl != null) || (cashiertbl != null)) && ((this.cashiertbl == null)
					|| !this.cashiertbl.equals((net.pelnono.app.pos.common.dtos.CashierDto) cashiertbl))) {
				statemachine.processEvent(statemachine,
						new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
			}
		}
		log.debug("firePropertyChange(\"cashiertbl\",{},{}", this.cashiertbl, (CashierDto) cashiertbl);
		// Arguments are evaluated left to right, so the old value is read before the assignment
		// and listeners find the field already updated.
		pcs.firePropertyChange("cashiertbl", this.cashiertbl, this.cashiertbl = (CashierDto) cashiertbl);
	}

	/**
	 * Persists first, then reloads, so the held DTO matches what was stored. Because the reloaded
	 * instance goes through setCashiertbl, the selection event fires whenever it is not equal to
	 * the held one.
	 */
	public void updateCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl")).update((CashierDto) cashiertbl);
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		this.setCashiertbl(dto);
	}

	/**
	 * Also goes through setCashiertbl, so a reload can trigger onCashierSelection just like a new
	 * selection.
	 */
	public void reloadCashiertbl(IDto cashiertbl) {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashiertbl"))
				.reload((CashierDto) cashiertbl);
		this.setCashiertbl(dto);
	}

	/**
	 * Deletes through the service but leaves the held field pointing at the deleted DTO, and fires
	 * no property change.
	 */
	public void deleteCashiertbl(IDto cashiertbl) {
		((IDTOService<CashierDto>) dtoServices.get("cashiertbl")).delete((CashierDto) cashiertbl);
	}

	public IDto getCashpay() {
		return this.cashpay;
	}

	/**
	 * No null check here, unlike the attribute getters: this throws NullPointerException while no
	 * payment is held.
	 */
	public String getCashpayId() {
		return this.cashpay.getId();
	}

	/**
	 * If the stored date is null, Joda's DateTime constructor yields the current time rather than
	 * null.
	 */
	public DateTime getCashpayNow() {
		if (cashpay != null) {
			return new DateTime((this.cashpay.getNow()));
		} else {
			return null;
		}
	}

	/**
	 * With a payment held, a null argument throws NullPointerException from toDate(). With none
	 * held, the call is ignored.
	 */
	public void setCashpayNow(DateTime now) {
		if (cashpay != null) {
			cashpay.setNow(now.toDate());
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Returns 0.00 when no payment is held, so an absent payment reads the same as a zero amount.
	 */
	public Double getCashpayAmount() {
		if (cashpay != null) {
			return cashpay.getAmount();
		} else {
			return 0.00d;
		}
	}

	public void setCashpayAmount(Double amount) {
		if (cashpay != null) {
			cashpay.setAmount(amount);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayReceipt() {
		if (cashpay != null) {
			return cashpay.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpayReceipt(String receipt) {
		if (cashpay != null) {
			cashpay.setReceipt(receipt);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * 0 means no payment is held and cannot be told apart from a stored 0.
	 */
	public int getCashpayCardTypeID() {
		if (cashpay != null) {
			return cashpay.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpayCardTypeID(int cardTypeID) {
		if (cashpay != null) {
			cashpay.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayRegisterdrawer() {
		if (cashpay != null) {
			return cashpay.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpayRegisterdrawer(String registerdrawer) {
		if (cashpay != null) {
			cashpay.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * No null check: this throws NullPointerException while no payment is held.
	 */
	public void setCashpaySlip(IDto slip) {
		cashpay.setSlip((CashSlipDto) slip);
	}

	public void setCashpayMethodOfPayment(IDto methodOfPayment) {
		cashpay.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpayDrawer(IDto drawer) {
		cashpay.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpayCurency(IDto curency) {
		cashpay.setCurency((CurrencyDto) curency);
	}

	public String getCashpaySignatureBitmap() {
		if (cashpay != null) {
			return cashpay.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if (cashpay != null) {
			cashpay.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public void setCashpayClose(IDto close) {
		cashpay.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpayClosecount(IDto closecount) {
		cashpay.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount) {
		cashpay.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	public void setCashpayTerminalData(IDto terminalData) {
		cashpay.setTerminalData((CashPaymentTermDataDto) terminalData);
	}

	/**
	 * Unlike setCashiertbl, a payment change sends no state machine event; only property listeners
	 * are told.
	 */
	public void setCashpay(IDto cashpay) {
		log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
		pcs.firePropertyChange("cashpay", this.cashpay, this.cashpay = (CashPaymentDto) cashpay);
	}

	/**
	 * Update, reload, then replace the held DTO. All three steps use the service registered under
	 * "cashpay".
	 */
	public void updateCashpay(IDto cashpay) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		this.setCashpay(dto);
	}

	public void reloadCashpay(IDto cashpay) {
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		this.setCashpay(dto);
	}

	public void deleteCashpay(IDto cashpay) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
	}

	public IDto getCashpayment() {
		return this.cashpayment;
	}

	/**
	 * No null check: this throws NullPointerException while no payment is held.
	 */
	public String getCashpaymentId() {
		return this.cashpayment.getId();
	}

	/**
	 * A null stored date becomes the current time, as with getCashpayNow.
	 */
	public DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			return new DateTime((this.cashpayment.getNow()));
		} else {
			return null;
		}
	}

	/**
	 * With a payment held, a null argument throws NullPointerException from toDate().
	 */
	public void setCashpaymentNow(DateTime now) {
		if (cashpayment != null) {
			cashpayment.setNow(now.toDate());
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * Returns 0.00 when no payment is held, so absence and a zero amount look alike.
	 */
	public Double getCashpaymentAmount() {
		if (cashpayment != null) {
			return cashpayment.getAmount();
		} else {
			return 0.00d;
		}
	}

	public void setCashpaymentAmount(Double amount) {
		if (cashpayment != null) {
			cashpayment.setAmount(amount);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public String getCashpaymentReceipt() {
		if (cashpayment != null) {
			return cashpayment.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public int getCashpaymentCardTypeID() {
		if (cashpayment != null) {
			return cashpayment.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null) {
			cashpayment.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public String getCashpaymentRegisterdrawer() {
		if (cashpayment != null) {
			return cashpayment.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * No null check: this throws NullPointerException while no payment is held.
	 */
	public void setCashpaymentSlip(IDto slip) {
		cashpayment.setSlip((CashSlipDto) slip);
	}

	public void setCashpaymentMethodOfPayment(IDto methodOfPayment) {
		cashpayment.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpaymentDrawer(IDto drawer) {
		cashpayment.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpaymentCurency(IDto curency) {
		cashpayment.setCurency((CurrencyDto) curency);
	}

	public String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public void setCashpaymentClose(IDto close) {
		cashpayment.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpaymentClosecount(IDto closecount) {
		cashpayment.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpaymentClosecount(IDto closecount) {
		cashpayment.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	public void setCashpaymentTerminalData(IDto terminalData) {
		cashpayment.setTerminalData((CashPaymentTermDataDto) terminalData);
	}

	/**
	 * Fires only a property change, never a state machine event.
	 */
	public void setCashpayment(IDto cashpayment) {
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) cashpayment);
		pcs.firePropertyChange("cashpayment", this.cashpayment, this.cashpayment = (CashPaymentDto) cashpayment);
	}

	/**
	 * Same update, reload and replace sequence, using the service registered under "cashpayment".
	 */
	public void updateCashpayment(IDto cashpayment) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).update((CashPaymentDto) cashpayment);
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment"))
				.reload((CashPaymentDto) cashpayment);
		this.setCashpayment(dto);
	}

	public void reloadCashpayment(IDto cashpayment) {
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment"))
				.reload((CashPaymentDto) cashpayment);
		this.setCashpayment(dto);
	}

	public void deleteCashpayment(IDto cashpayment) {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	/**
	 * When no slip is held, the slip getters return 0 for numbers, false for flags and null for
	 * objects; the setters only log.
	 */
	public IDto getCashslippayd() {
		return this.cashslippayd;
	}

	/**
	 * No null check: this throws NullPointerException while no slip is held.
	 */
	public String getCashslippaydId() {
		return this.cashslippayd.getId();
	}

	public String getCashslippaydCurrentDay() {
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * A null stored date becomes the current time through Joda's constructor.
	 */
	public DateTime getCashslippaydNow() {
		if (cashslippayd != null) {
			return new DateTime((this.cashslippayd.getNow()));
		} else {
			return null;
		}
	}

	/**
	 * With a slip held, a null argument throws NullPointerException from toDate().
	 */
	public void setCashslippaydNow(DateTime now) {
		if (cashslippayd != null) {
			cashslippayd.setNow(now.toDate());
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydCashier() {
		if (cashslippayd != null) {
			return cashslippayd.getCashier();
		} else {
			return null;
		}
	}

	public void setCashslippaydCashier(String cashier) {
		if (cashslippayd != null) {
			cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
			cashslippayd.setTotal(total);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Primitive return: 0.00 stands for no slip held and for a stored zero weight alike.
	 */
	public double getCashslippaydWeight() {
		if (cashslippayd != null) {
			return cashslippayd.getWeight();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydWeight(double weight) {
		if (cashslippayd != null) {
			cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 is returned both for a missing slip and for a stored serial of 0.
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		} else {
			return 0;
		}
	}

	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * false is returned when no slip is held, so a missing slip reads as unpaid.
	 */
	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		} else {
			return false;
		}
	}

	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		} else {
			return false;
		}
	}

	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydExported() {
		if (cashslippayd != null) {
			return cashslippayd.getExported();
		} else {
			return false;
		}
	}

	public void setCashslippaydExported(boolean exported) {
		if (cashslippayd != null) {
			cashslippayd.setExported(exported);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydTaxIncluded() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxIncluded();
		} else {
			return false;
		}
	}

	public void setCashslippaydTaxIncluded(boolean taxIncluded) {
		if (cashslippayd != null) {
			cashslippayd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydRebate() {
		if (cashslippayd != null) {
			return cashslippayd.getRebate();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydRebate(Double rebate) {
		if (cashslippayd != null) {
			cashslippayd.setRebate(rebate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * No null check: this throws NullPointerException while no slip is held.
	 */
	public void setCashslippaydRegister(IDto register) {
		cashslippayd.setRegister((CashRegisterDto) register);
	}

	public void setCashslippaydDrawer(IDto drawer) {
		cashslippayd.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * Adds to the held slip's payment list only. The cashpay and cashpayment fields are not
	 * changed.
	 */
	public void addToCashslippaydPayments(IDto payments) {
		cashslippayd.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslippaydPayments(IDto payments) {
		cashslippayd.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * TaxDate is passed through as java.util.Date with no DateTime conversion, unlike Now.
	 */
	public Date getCashslippaydTaxDate() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashslippaydTaxDate(Date taxDate) {
		if (cashslippayd != null) {
			cashslippayd.setTaxDate(taxDate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Returns null when no slip is held, so callers must handle a missing status.
	 */
	public CashSlipState getCashslippaydStatus() {
		if (cashslippayd != null) {
			return cashslippayd.getStatus();
		} else {
			return null;
		}
	}

	public void setCashslippaydStatus(CashSlipState status) {
		if (cashslippayd != null) {
			cashslippayd.setStatus(status);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 means no slip is held as well as a stored receipt number of 0.
	 */
	public int getCashslippaydReceipt() {
		if (cashslippayd != null) {
			return cashslippayd.getReceipt();
		} else {
			return 0;
		}
	}

	public void setCashslippaydReceipt(int receipt) {
		if (cashslippayd != null) {
			cashslippayd.setReceipt(receipt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public int getCashslippaydTransferState() {
		if (cashslippayd != null) {
			return cashslippayd.getTransferState();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTransferState(int transferState) {
		if (cashslippayd != null) {
			cashslippayd.setTransferState(transferState);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydChargeLicences() {
		if (cashslippayd != null) {
			return cashslippayd.getChargeLicences();
		} else {
			return false;
		}
	}

	public void setCashslippaydChargeLicences(boolean chargeLicences) {
		if (cashslippayd != null) {
			cashslippayd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_1();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydTaxRate_1(double taxRate_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_1();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydTaxTax_1(Double taxTax_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_1();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydTaxSum_1(Double taxSum_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_1();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydTaxNet_1(Double taxNet_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_1();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydTaxTot_1(Double taxTot_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_2();
		} else {
			return 0.00d;
		}
	}

	public void setCashslippaydTaxRate_2(double taxRate_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}
}
