package net.pelnono.app.pos.common.day.statemachines.closeday;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-day state machine. It holds three current objects (a selected drawer
 * sum, a cash payment and a cash slip) and forwards field reads and writes to them. Scalar getters
 * return null, 0, 0.0 or false when their object is absent, and scalar setters then only log and
 * drop the value. Id getters and the reference and collection setters have no such guard and need
 * the object to be present.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The logger name carries a "datacontrol." prefix in front of the class name, so log
	 * configuration has to address this full string rather than the plain class name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");
	private CashDrawerSumDto drawersumsel;

	/**
	 * Setter for drawersumselDifference
	 * 
	 * @param difference
	 */

	public void setDrawersumselDifference(IDto difference) {
		// Requires drawersumsel to be set, since there is no null check, so calling this before a
		// selection exists throws NullPointerException. The argument must be a CashPaymentDto or
		// the cast fails.
		drawersumsel.setDifference((CashPaymentDto) difference);
	}

	/**
	 * Setter for drawersumsel, fires TRIGGER event when referenced object was
	 * changed and property event
	 * 
	 * @param drawersumsel
	 */

	public void setDrawersumsel(IDto drawersumsel) {

		// Sends the onSumSelection trigger only when a state machine is attached and the selection
		// really changes. Null to null and equal objects send nothing. Null to a value, a value to
		// null, or one value to an unequal value each send one event. The event goes out before
		// the field is reassigned, so anything reading drawersumsel inside processEvent still sees
		// the previous selection.
		if (statemachine != null && //
				(this.drawersumsel != null || drawersumsel != null) && //
				(this.drawersumsel == null || !this.drawersumsel.equals((CashDrawerSumDto) drawersumsel))) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumSelection"));
		}
		;
		log.debug("firePropertyChange(\"drawersumsel\",{},{}", this.drawersumsel, (CashDrawerSumDto) drawersumsel);

		// Java evaluates arguments left to right, so the second argument is the old value, read
		// before the third argument assigns the new one. Assigning on a separate line first would
		// report the new value as both old and new.
		pcs.firePropertyChange("drawersumsel", this.drawersumsel, this.drawersumsel = (CashDrawerSumDto) drawersumsel);
	}

	/**
	 * Update method for drawersumsel
	 * 
	 * @param drawersumsel
	 */
	public void updateDrawersumsel(IDto drawersumsel) {
		((IDTOService<IDto>) dtoServices.get("drawersumsel")).update((CashDrawerSumDto) drawersumsel);
		// The argument is written through the service and then reloaded, and the reloaded copy
		// becomes the selection. Because setDrawersumsel compares with equals, the trigger fires
		// only if that copy differs from the current selection.
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("drawersumsel")).reload((CashDrawerSumDto) drawersumsel);
		setDrawersumsel(dto);
	}

	/**
	 * Reload method for drawersumsel
	 * 
	 * @param drawersumsel
	 */
	public void reloadDrawersumsel(IDto drawersumsel) {
		// Reloads without writing. The result goes through setDrawersumsel, so a changed selection
		// still sends the onSumSelection trigger.
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("drawersumsel")).reload((CashDrawerSumDto) drawersumsel);
		setDrawersumsel(dto);
	}

	/**
	 * Delete method for drawersumsel
	 * 
	 * @param drawersumsel
	 */
	public void deleteDrawersumsel(IDto drawersumsel) {
		((IDTOService<IDto>) dtoServices.get("drawersumsel")).delete((CashDrawerSumDto) drawersumsel);
	}

	private CashPaymentDto cashpayment;

	/**
	 * Getter for Cashpayment
	 * 
	 * @return
	 */
	public IDto getCashpayment() {
		return cashpayment;
	}

	/**
	 * Getter for CashpaymentId passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentId() {
		// No null check, unlike the other payment getters, so this needs a current payment.
		return cashpayment.getId();
	}

	/**
	 * Getter for CashpaymentNow passing to CashPayment
	 * 
	 * @return
	 */
	public DateTime getCashpaymentNow() {
		// Joda treats a null instant as the current time, so a payment with no stored date yields
		// now rather than null. Null comes back only when there is no payment at all.
		return cashpayment != null ? new DateTime(cashpayment.getNow()) : null;
	}

	/**
	 * Setter for CashpaymentNow passing to CashPayment
	 * 
	 * @param now
	 */
	public void setCashpaymentNow(DateTime now) {
		// When a payment is present, now must not be null, because toDate() is called on it. When
		// no payment is present the value is dropped with only a debug message.
		if (cashpayment != null)
			cashpayment.setNow(now.toDate());
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentAmount passing to CashPayment
	 * 
	 * @return
	 */
	public Double getCashpaymentAmount() {
		if (cashpayment != null)
			return cashpayment.getAmount();
		// A missing payment reads as an amount of 0.0, so callers cannot tell an absent payment
		// from a zero amount.
		return 0.0;
	}

	/**
	 * Setter for CashpaymentAmount passing to CashPayment
	 * 
	 * @param amount
	 */
	public void setCashpaymentAmount(Double amount) {
		if (cashpayment != null)
			cashpayment.setAmount(amount);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentReceipt passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentReceipt() {
		return cashpayment != null ? cashpayment.getReceipt() : null;
	}

	/**
	 * Setter for CashpaymentReceipt passing to CashPayment
	 * 
	 * @param receipt
	 */
	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null)
			cashpayment.setReceipt(receipt);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentCardTypeID passing to CashPayment
	 * 
	 * @return
	 */
	public int getCashpaymentCardTypeID() {
		// An absent payment reads as card type 0.
		return cashpayment != null ? cashpayment.getCardTypeID() : 0;
	}

	/**
	 * Setter for CashpaymentCardTypeID passing to CashPayment
	 * 
	 * @param cardTypeID
	 */
	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null)
			cashpayment.setCardTypeID(cardTypeID);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentRegisterdrawer passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentRegisterdrawer() {
		return cashpayment != null ? cashpayment.getRegisterdrawer() : null;
	}

	/**
	 * Setter for CashpaymentRegisterdrawer passing to CashPayment
	 * 
	 * @param registerdrawer
	 */
	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null)
			cashpayment.setRegisterdrawer(registerdrawer);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Set method for Slip passing to CashPayment
	 * 
	 * @param slip
	 */
	public void setCashpaymentSlip(IDto slip) {
		// Reference setters for the payment have no null guard. They need a current payment and an
		// argument of the cast type.
		cashpayment.setSlip((CashSlipDto) slip);
	}

	/**
	 * Set method for Drawer passing to CashPayment
	 * 
	 * @param drawer
	 */
	public void setCashpaymentDrawer(IDto drawer) {
		cashpayment.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * Getter for CashpaymentSignatureBitmap passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentSignatureBitmap() {
		return cashpayment != null ? cashpayment.getSignatureBitmap() : null;
	}

	/**
	 * Setter for CashpaymentSignatureBitmap passing to CashPayment
	 * 
	 * @param signatureBitmap
	 */
	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null)
			cashpayment.setSignatureBitmap(signatureBitmap);
		else
			log.debug("cashpaymentService is null!");
	}
	
	/**
	 * Same precondition: a current payment must exist, and close must be a CashDrawerSumDto.
	 */
	public void setCashpaymentClose(IDto close) {
		cashpayment.setClose((CashDrawerSumDto) close);
	}
	
	/**
	 * Adds one drawer sum to the payment's closecount collection and needs a current payment.
	 */
	public void addToCashpaymentClosecount(IDto closecount) {
		cashpayment.addToClosecount((CashDrawerSumDto) closecount);
	}
	
	public void removeFromCashpaymentClosecount(IDto closecount) {
		cashpayment.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Setter for cashpayment, fires property event
	 * 
	 * @param cashpayment
	 */

	public void setCashpayment(IDto cashpayment) {

		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) cashpayment);

		// Unlike setDrawersumsel, this setter sends no state machine event, and only property
		// listeners learn of the new payment. The old value is read before the assignment here as
		// well.
		pcs.firePropertyChange("cashpayment", this.cashpayment, this.cashpayment = (CashPaymentDto) cashpayment);
	}

	/**
	 * Update method for cashpayment
	 * 
	 * @param cashpayment
	 */
	public void updateCashpayment(IDto cashpayment) {
		((IDTOService<IDto>) dtoServices.get("cashpayment")).update((CashPaymentDto) cashpayment);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService<IDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		// The reloaded copy, not the argument, becomes the current payment, so later edits through
		// the forwarding setters act on the reloaded instance.
		setCashpayment(dto);
	}

	/**
	 * Reload method for cashpayment
	 * 
	 * @param cashpayment
	 */
	public void reloadCashpayment(IDto cashpayment) {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService<IDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	/**
	 * Delete method for cashpayment
	 * 
	 * @param cashpayment
	 */
	public void deleteCashpayment(IDto cashpayment) {
		((IDTOService<IDto>) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	private CashSlipDto slip;

	/**
	 * Getter for Slip
	 * 
	 * @return
	 */
	public IDto getSlip() {
		return slip;
	}

	/**
	 * Getter for SlipId passing to CashSlip
	 * 
	 * @return
	 */
	public String getSlipId() {
		// No null check, so this needs a current slip.
		return slip.getId();
	}

	/**
	 * Getter for SlipCurrentDay passing to CashSlip
	 * 
	 * @return
	 */
	public String getSlipCurrentDay() {
		return slip != null ? slip.getCurrentDay() : null;
	}

	/**
	 * Setter for SlipCurrentDay passing to CashSlip
	 * 
	 * @param currentDay
	 */
	public void setSlipCurrentDay(String currentDay) {
		if (slip != null)
			slip.setCurrentDay(currentDay);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipNow passing to CashSlip
	 * 
	 * @return
	 */
	public DateTime getSlipNow() {
		// As with the payment, a slip with no stored date yields the current time, and null is
		// returned only when there is no slip.
		return slip != null ? new DateTime(slip.getNow()) : null;
	}

	/**
	 * Setter for SlipNow passing to CashSlip
	 * 
	 * @param now
	 */
	public void setSlipNow(DateTime now) {
		// When a slip is present, now must not be null, because toDate() is called on it.
		if (slip != null)
			slip.setNow(now.toDate());
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipCashier passing to CashSlip
	 * 
	 * @return
	 */
	public String getSlipCashier() {
		return slip != null ? slip.getCashier() : null;
	}

	/**
	 * Setter for SlipCashier passing to CashSlip
	 * 
	 * @param cashier
	 */
	public void setSlipCashier(String cashier) {
		if (slip != null)
			slip.setCashier(cashier);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTotal passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTotal() {
		if (slip != null)
			return slip.getTotal();
		return 0.0;
	}

	/**
	 * Setter for SlipTotal passing to CashSlip
	 * 
	 * @param total
	 */
	public void setSlipTotal(Double total) {
		if (slip != null)
			slip.setTotal(total);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipWeight passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipWeight() {
		// Primitive getters default to 0 for an absent slip, so a weight, serial, receipt or tax
		// rate of 0 may also mean there is no slip.
		return slip != null ? slip.getWeight() : 0;
	}

	/**
	 * Setter for SlipWeight passing to CashSlip
	 * 
	 * @param weight
	 */
	public void setSlipWeight(double weight) {
		if (slip != null)
			slip.setWeight(weight);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipSerial passing to CashSlip
	 * 
	 * @return
	 */
	public long getSlipSerial() {
		return slip != null ? slip.getSerial() : 0;
	}

	/**
	 * Setter for SlipSerial passing to CashSlip
	 * 
	 * @param serial
	 */
	public void setSlipSerial(long serial) {
		if (slip != null)
			slip.setSerial(serial);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipPayed passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipPayed() {
		// Boolean.FALSE is unboxed here, so an absent slip reads as false for this and every other
		// flag getter below.
		return slip != null ? slip.getPayed() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipPayed passing to CashSlip
	 * 
	 * @param payed
	 */
	public void setSlipPayed(boolean payed) {
		if (slip != null)
			slip.setPayed(payed);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipPrinted passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipPrinted() {
		return slip != null ? slip.getPrinted() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipPrinted passing to CashSlip
	 * 
	 * @param printed
	 */
	public void setSlipPrinted(boolean printed) {
		if (slip != null)
			slip.setPrinted(printed);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipExported passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipExported() {
		return slip != null ? slip.getExported() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipExported passing to CashSlip
	 * 
	 * @param exported
	 */
	public void setSlipExported(boolean exported) {
		if (slip != null)
			slip.setExported(exported);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxIncluded passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipTaxIncluded() {
		return slip != null ? slip.getTaxIncluded() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipTaxIncluded passing to CashSlip
	 * 
	 * @param taxIncluded
	 */
	public void setSlipTaxIncluded(boolean taxIncluded) {
		if (slip != null)
			slip.setTaxIncluded(taxIncluded);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipRebate passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipRebate() {
		if (slip != null)
			return slip.getRebate();
		return 0.0;
	}

	/**
	 * Setter for SlipRebate passing to CashSlip
	 * 
	 * @param rebate
	 */
	public void setSlipRebate(Double rebate) {
		if (slip != null)
			slip.setRebate(rebate);
		else
			log.debug("slipService is null!");
	}

	/**
	 * AddTo method for Passedon passing to CashSlip
	 * 
	 * @param passedon
	 */
	public void addToSlipPassedon(IDto passedon) {
		// The collection and reference methods on the slip have no null guard. They need a current
		// slip and arguments of the cast types.
		slip.addToPassedon((CashPositionDto) passedon);
	}

	/**
	 * RemoveFrom method for Passedon passing to CashSlip
	 * 
	 * @param passedon
	 */
	public void removeFromSlipPassedon(IDto passedon) {
		slip.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * AddTo method for Positions passing to CashSlip
	 * 
	 * @param positions
	 */
	public void addToSlipPositions(IDto positions) {
		slip.addToPositions((CashPositionDto) positions);
	}

	/**
	 * RemoveFrom method for Positions passing to CashSlip
	 * 
	 * @param positions
	 */
	public void removeFromSlipPositions(IDto positions) {
		slip.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * Set method for Drawer passing to CashSlip
	 * 
	 * @param drawer
	 */
	public void setSlipDrawer(IDto drawer) {
		slip.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * AddTo method for Payments passing to CashSlip
	 * 
	 * @param payments
	 */
	public void addToSlipPayments(IDto payments) {
		slip.addToPayments((CashPaymentDto) payments);
	}

	/**
	 * RemoveFrom method for Payments passing to CashSlip
	 * 
	 * @param payments
	 */
	public void removeFromSlipPayments(IDto payments) {
		slip.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * Getter for SlipTaxDate passing to CashSlip
	 * 
	 * @return
	 */
	public Date getSlipTaxDate() {
		return slip != null ? slip.getTaxDate() : null;
	}

	/**
	 * Setter for SlipTaxDate passing to CashSlip
	 * 
	 * @param taxDate
	 */
	public void setSlipTaxDate(java.util.Date taxDate) {
		if (slip != null)
			slip.setTaxDate(taxDate);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipStatus passing to CashSlip
	 * 
	 * @return
	 */
	public CashSlipState getSlipStatus() {
		// Status reads as null when there is no slip, so callers must handle a null state.
		return slip != null ? slip.getStatus() : null;
	}

	/**
	 * Setter for SlipStatus passing to CashSlip
	 * 
	 * @param status
	 */
	public void setSlipStatus(CashSlipState status) {
		if (slip != null)
			slip.setStatus(status);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipReceipt passing to CashSlip
	 * 
	 * @return
	 */
	public int getSlipReceipt() {
		return slip != null ? slip.getReceipt() : 0;
	}

	/**
	 * Setter for SlipReceipt passing to CashSlip
	 * 
	 * @param receipt
	 */
	public void setSlipReceipt(int receipt) {
		if (slip != null)
			slip.setReceipt(receipt);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTransferState passing to CashSlip
	 * 
	 * @return
	 */
	public int getSlipTransferState() {
		return slip != null ? slip.getTransferState() : 0;
	}

	/**
	 * Setter for SlipTransferState passing to CashSlip
	 * 
	 * @param transferState
	 */
	public void setSlipTransferState(int transferState) {
		if (slip != null)
			slip.setTransferState(transferState);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipChargeLicences passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipChargeLicences() {
		return slip != null ? slip.getChargeLicences() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipChargeLicences passing to CashSlip
	 * 
	 * @param chargeLicences
	 */
	public void setSlipChargeLicences(boolean chargeLicences) {
		if (slip != null)
			slip.setChargeLicences(chargeLicences);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_1 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_1() {
		// Each of the five numbered tax groups exposes a rate as a primitive double defaulting to
		// 0, and sum, tax, net and tot as Double defaulting to 0.0 when there is no slip. The
		// setters only store the given values and compute nothing.
		return slip != null ? slip.getTaxRate_1() : 0;
	}

	/**
	 * Setter for SlipTaxRate_1 passing to CashSlip
	 * 
	 * @param taxRate_1
	 */
	public void setSlipTaxRate_1(double taxRate_1) {
		if (slip != null)
			slip.setTaxRate_1(taxRate_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_1() {
		if (slip != null)
			return slip.getTaxTax_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_1 passing to CashSlip
	 * 
	 * @param taxTax_1
	 */
	public void setSlipTaxTax_1(Double taxTax_1) {
		if (slip != null)
			slip.setTaxTax_1(taxTax_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_1() {
		if (slip != null)
			return slip.getTaxSum_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_1 passing to CashSlip
	 * 
	 * @param taxSum_1
	 */
	public void setSlipTaxSum_1(Double taxSum_1) {
		if (slip != null)
			slip.setTaxSum_1(taxSum_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_1() {
		if (slip != null)
			return slip.getTaxNet_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_1 passing to CashSlip
	 * 
	 * @param taxNet_1
	 */
	public void setSlipTaxNet_1(Double taxNet_1) {
		if (slip != null)
			slip.setTaxNet_1(taxNet_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_1() {
		if (slip != null)
			return slip.getTaxTot_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_1 passing to CashSlip
	 * 
	 * @param taxTot_1
	 */
	public void setSlipTaxTot_1(Double taxTot_1) {
		if (slip != null)
			slip.setTaxTot_1(taxTot_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_2 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_2() {
		return slip != null ? slip.getTaxRate_2() : 0;
	}

	/**
	 * Setter for SlipTaxRate_2 passing to CashSlip
	 * 
	 * @param taxRate_2
	 */
	public void setSlipTaxRate_2(double taxRate_2) {
		if (slip != null)
			slip.setTaxRate_2(taxRate_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_2() {
		if (slip != null)
			return slip.getTaxSum_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_2 passing to CashSlip
	 * 
	 * @param taxSum_2
	 */
	public void setSlipTaxSum_2(Double taxSum_2) {
		if (slip != null)
			slip.setTaxSum_2(taxSum_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_2() {
		if (slip != null)
			return slip.getTaxTax_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_2 passing to CashSlip
	 * 
	 * @param taxTax_2
	 */
	public void setSlipTaxTax_2(Double taxTax_2) {
		if (slip != null)
			slip.setTaxTax_2(taxTax_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_2() {
		if (slip != null)
			return slip.getTaxNet_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_2 passing to CashSlip
	 * 
	 * @param taxNet_2
	 */
	public void setSlipTaxNet_2(Double taxNet_2) {
		if (slip != null)
			slip.setTaxNet_2(taxNet_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_2() {
		if (slip != null)
			return slip.getTaxTot_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_2 passing to CashSlip
	 * 
	 * @param taxTot_2
	 */
	public void setSlipTaxTot_2(Double taxTot_2) {
		if (slip != null)
			slip.setTaxTot_2(taxTot_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_3 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_3() {
		return slip != null ? slip.getTaxRate_3() : 0;
	}

	/**
	 * Setter for SlipTaxRate_3 passing to CashSlip
	 * 
	 * @param taxRate_3
	 */
	public void setSlipTaxRate_3(double taxRate_3) {
		if (slip != null)
			slip.setTaxRate_3(taxRate_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_3() {
		if (slip != null)
			return slip.getTaxSum_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_3 passing to CashSlip
	 * 
	 * @param taxSum_3
	 */
	public void setSlipTaxSum_3(Double taxSum_3) {
		if (slip != null)
			slip.setTaxSum_3(taxSum_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_3() {
		if (slip != null)
			return slip.getTaxTax_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_3 passing to CashSlip
	 * 
	 * @param taxTax_3
	 */
	public void setSlipTaxTax_3(Double taxTax_3) {
		if (slip != null)
			slip.setTaxTax_3(taxTax_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_3() {
		if (slip != null)
			return slip.getTaxNet_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_3 passing to CashSlip
	 * 
	 * @param taxNet_3
	 */
	public void setSlipTaxNet_3(Double taxNet_3) {
		if (slip != null)
			slip.setTaxNet_3(taxNet_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_3() {
		if (slip != null)
			return slip.getTaxTot_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_3 passing to CashSlip
	 * 
	 * @param taxTot_3
	 */
	public void setSlipTaxTot_3(Double taxTot_3) {
		if (slip != null)
			slip.setTaxTot_3(taxTot_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_4 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_4() {
		return slip != null ? slip.getTaxRate_4() : 0;
	}

	/**
	 * Setter for SlipTaxRate_4 passing to CashSlip
	 * 
	 * @param taxRate_4
	 */
	public void setSlipTaxRate_4(double taxRate_4) {
		if (slip != null)
			slip.setTaxRate_4(taxRate_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_4() {
		if (slip != null)
			return slip.getTaxSum_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_4 passing to CashSlip
	 * 
	 * @param taxSum_4
	 */
	public void setSlipTaxSum_4(Double taxSum_4) {
		if (slip != null)
			slip.setTaxSum_4(taxSum_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_4() {
		if (slip != null)
			return slip.getTaxTax_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_4 passing to CashSlip
	 * 
	 * @param taxTax_4
	 */
	public void setSlipTaxTax_4(Double taxTax_4) {
		if (slip != null)
			slip.setTaxTax_4(taxTax_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_4() {
		if (slip != null)
			return slip.getTaxNet_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_4 passing to CashSlip
	 * 
	 * @param taxNet_4
	 */
	public void setSlipTaxNet_4(Double taxNet_4) {
		if (slip != null)
			slip.setTaxNet_4(taxNet_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_4() {
		if (slip != null)
			return slip.getTaxTot_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_4 passing to CashSlip
	 * 
	 * @param taxTot_4
	 */
	public void setSlipTaxTot_4(Double taxTot_4) {
		if (slip != null)
			slip.setTaxTot_4(taxTot_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_5 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_5() {
		return slip != null ? slip.getTaxRate_5() : 0;
	}

	/**
	 * Setter for SlipTaxRate_5 passing to CashSlip
	 * 
	 * @param taxRate_5
	 */
	public void setSlipTaxRate_5(double taxRate_5) {
		if (slip != null)
			slip.setTaxRate_5(taxRate_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_5() {
		if (slip != null)
			return slip.getTaxSum_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_5 passing to CashSlip
	 * 
	 * @param taxSum_5
	 */
	public void setSlipTaxSum_5(Double taxSum_5) {
		if (slip != null)
			slip.setTaxSum_5(taxSum_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_5() {
		if (slip != null)
			return slip.getTaxTax_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_5 passing to CashSlip
	 * 
	 * @param taxTax_5
	 */
	public void setSlipTaxTax_5(Double taxTax_5) {
		if (slip != null)
			slip.setTaxTax_5(taxTax_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_5() {
		if (slip != null)
			return slip.getTaxNet_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_5 passing to CashSlip
	 * 
	 * @param taxNet_5
	 */
	public void setSlipTaxNet_5(Double taxNet_5) {
		if (slip != null)
			slip.setTaxNet_5(taxNet_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_5() {
		if (slip != null)
			return slip.getTaxTot_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_5 passing to CashSlip
	 * 
	 * @param taxTot_5
	 */
	public void setSlipTaxTot_5(Double taxTot_5) {
		if (slip != null)
			slip.setTaxTot_5(taxTot_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Unnumbered counterpart of the TaxTax_n getters. Like them, it returns 0.0 when there is no
	 * slip.
	 */
	public Double getSlipTaxTax() {
		if (slip != null)
			return slip.getTaxTax();
		return 0.0;
	}

	public void setSlipTaxTax(Double taxTax) {
		if (slip != null)
			slip.setTaxTax(taxTax);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Unnumbered counterpart of the TaxNet_n getters, with the same 0.0 default for an absent
	 * slip.
	 */
	public Double getSlipTaxNet() {
		if (slip != null)
			return slip.getTaxNet();
		return 0.0;
	}

}
