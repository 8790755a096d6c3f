package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.extension.model.extension.YSuggestTextFieldEvents;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bound UI state properties (values and enabled flags) for the safe withdrawal
 * terminal, with their getters and setters that report changes to listeners.
 */
public class SafeWithdrawalUiControl extends AbstractEventSource {

	/**
	 * The logger uses a fixed category with a "datacontrol." prefix rather than the class name.
	 * Logging configuration has to target that exact name to see these change traces.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");

	/**
	 * No field is initialised, so every value and flag starts as null until its setter runs. The
	 * Boolean getters can return null, and callers that unbox them to boolean without a null check
	 * will throw.
	 */
	private String passwordEntry;
	private Boolean passwordEntryEnabled;

	private String mchoice;
	private Boolean mchoiceEnabled;

	private String sku;
	/**
	 * This event is driven from setSku as well as set directly. Changing how setSku maps text to
	 * events changes what the suggest field receives.
	 */
	private YSuggestTextFieldEvents skuEvent;
	private Boolean skuEnabled;

	private String skushow;
	private Boolean skushowEnabled;

	private Double paymentTotal;
	private Boolean paymentTotalEnabled;

	private String paymentGiven;
	private Boolean paymentGivenEnabled;

	private Double paymentChange;
	private Boolean paymentChangeEnabled;

	private Double paymentPayed;
	private Boolean paymentPayedEnabled;

	private Double qty;
	private Boolean qtyEnabled;

	private String qtyinput;
	private Boolean qtyinputEnabled;

	private Double totalAmount;
	private Boolean totalAmountEnabled;

	private Double amount;
	private Boolean amountEnabled;

	private Double price;
	private Boolean priceEnabled;

	private String priceinput;
	private Boolean priceinputEnabled;

	private Double rebate;
	private Boolean rebateEnabled;

	private String rebateinput;
	private Boolean rebateinputEnabled;

	private Double rate;
	private Boolean rateEnabled;

	private Double tax;
	private Boolean taxEnabled;

	private String productName;
	private Boolean productNameEnabled;

	private String paymentTerminal;
	private Boolean paymentTerminalEnabled;

	private Integer customerno;
	private Boolean customernoEnabled;

	private String customername;
	private Boolean customernameEnabled;

	private String street;
	private Boolean streetEnabled;

	private String nameOfCountry;
	private Boolean nameOfCountryEnabled;

	private String zipcode;
	private Boolean zipcodeEnabled;

	private String city;
	private Boolean cityEnabled;

	private String grossflag;
	private Boolean grossflagEnabled;

	private Integer slipno;
	private Boolean slipnoEnabled;

	private Double returnqty;
	private Boolean returnqtyEnabled;

	private Double suamount;
	private Boolean suamountEnabled;

	private Double sumcoins;
	private Boolean sumcoinsEnabled;

	private Double sumpaper;
	private Boolean sumpaperEnabled;

	private Double cashsum;
	private Boolean cashsumEnabled;

	private Double totalsum;
	private Boolean totalsumEnabled;

	private String nameofcoin;
	private Boolean nameofcoinEnabled;

	private Double nofcoin;
	private Boolean nofcoinEnabled;

	private Double sumforcoin;
	private Boolean sumforcoinEnabled;

	private String nameofbill;
	private Boolean nameofbillEnabled;

	private Double nofbill;
	private Boolean nofbillEnabled;

	private Double sumforbill;
	private Boolean sumforbillEnabled;

	private String nameofmethod;
	private Boolean nameofmethodEnabled;

	private Double sumformethod;
	private Boolean sumformethodEnabled;

	private Double deviation;
	private Boolean deviationEnabled;

	private String drawerToClose;
	private Boolean drawerToCloseEnabled;

	/**
	 * This is a Date, while _businessday further down is a separate String property under its own
	 * change name.
	 */
	private Date businessday;
	private Boolean businessdayEnabled;

	private String cashiername;
	private Boolean cashiernameEnabled;

	private String curency;
	private Boolean curencyEnabled;

	private String inoutinp;
	private Boolean inoutinpEnabled;

	private String cashier;
	private Boolean cashierEnabled;

	private String drawernumber;
	private Boolean drawernumberEnabled;

	/**
	 * This is a different property from businessday, with its own change name "_businessday".
	 */
	private String _businessday;
	private Boolean _businessdayEnabled;

	private String _time;
	private Boolean _timeEnabled;

	private Double cashonhand;
	private Boolean cashonhandEnabled;

	private Double removal;
	private Boolean removalEnabled;

	private Double cremoval;
	private Boolean cremovalEnabled;

	private Double deposit;
	private Boolean depositEnabled;

	private Double newcashonhand;
	private Boolean newcashonhandEnabled;

	/**
	 * isDeposit and isdep are separate properties with separate change names, as are the
	 * withdrawal and deposit flags around them. Listeners bound to one are not notified by the
	 * other.
	 */
	private Boolean isDeposit;
	private Boolean isDepositEnabled;

	private Boolean isFillchangeForm;
	private Boolean isFillchangeFormEnabled;

	private Boolean isdep;
	private Boolean isdepEnabled;

	private Boolean iswdrl;
	private Boolean iswdrlEnabled;

	private String _sku;
	private Boolean _skuEnabled;

	private String _description;
	private Boolean _descriptionEnabled;

	private String _borderonumber;
	private Boolean _borderonumberEnabled;

	private String _reasons;
	private Boolean _reasonsEnabled;

	private String _remarks;
	private Boolean _remarksEnabled;

	private Double _amount;
	private Boolean _amountEnabled;

	private Boolean safe;
	private Boolean safeEnabled;

	private String _currency;
	private Boolean _currencyEnabled;

	private String com_cashonhand;
	private Boolean com_cashonhandEnabled;

	private String com_amount;
	private Boolean com_amountEnabled;

	private String com_reason;
	private Boolean com_reasonEnabled;

	private String com_remark;
	private Boolean com_remarkEnabled;

	private String com_newcashonhand;
	private Boolean com_newcashonhandEnabled;

	private String com_bordero;
	private Boolean com_borderoEnabled;

	private String style_amount;
	private Boolean style_amountEnabled;

	private String style_reason;
	private Boolean style_reasonEnabled;

	private String style_remark;
	private Boolean style_remarkEnabled;

	private String style_bodero;
	private Boolean style_boderoEnabled;

	private String prodsku;
	private Boolean prodskuEnabled;

	private String prodname;
	/**
	 * Like skuEvent, this holds a suggest-field event next to a text value of the same base name.
	 */
	private YSuggestTextFieldEvents prodnameEvent;
	private Boolean prodnameEnabled;

	private String prodbrand;
	private Boolean prodbrandEnabled;

	private String prodclass;
	private YSuggestTextFieldEvents prodclassEvent;

	private Boolean prodclassEnabled;

	private String prdnm;
	private Boolean prdnmEnabled;

	private String plulabel;
	private Boolean plulabelEnabled;

	private String tgtkeypad;
	private Boolean tgtkeypadEnabled;

	private String alphatarget;
	private Boolean alphatargetEnabled;

	/**
	 * From here on only an enabled flag is held, with no value property beside it.
	 */
	private Boolean storesgrpEnabled;

	private Boolean sbackgrpEnabled;

	private Boolean startupgrpEnabled;

	private Boolean ly_bookingEnabled;

	private Boolean numbersEnabled;

	private Boolean loginEnabled;

	private Boolean rightvspreadEnabled;

	private Boolean paymentFieldsEnabled;

	private Boolean entryEnabled;

	private Boolean functionsEnabled;

	private Boolean newposgrpEnabled;

	private Boolean plugrpEnabled;

	private Boolean customergrpEnabled;

	private Boolean moneyEnabled;

	private Boolean methodEnabled;

	private Boolean receiptEnabled;

	private Boolean skuEntryEnabled;

	private Boolean cmenuesafeEnabled;

	private Boolean closedayEnabled;

	private Boolean currencygrpEnabled;

	private Boolean parkedEnabled;

	private Boolean returngrpEnabled;

	private Boolean fillchangeEnabled;

	private Boolean inoutcurrencygrpEnabled;

	private Boolean returnviewEnabled;

	private Boolean centralamountadjustmentEntryEnabled;

	private Boolean funcpadthrdrowEnabled;

	private Boolean positiongrpEnabled;

	private Boolean productgrpEnabled;

	private Boolean producttblEnabled;

	private Boolean clsproductEnabled;

	private Boolean bundlegrpEnabled;

	private Boolean groupgrpEnabled;

	private Boolean invisEnabled;

	public String getPasswordEntry() {
		return passwordEntry;
	}

	public void setPasswordEntry(String passwordEntry) {
		log.debug("firePropertyChange(passwordEntry,{},{}", this.passwordEntry, passwordEntry);
		// The old value argument is read before the assignment in the third argument runs, because
		// Java evaluates arguments left to right. Listeners therefore get the previous value as
		// old and the stored value as new. Every setter in this class relies on this
		// single-expression form. Splitting it into an assignment followed by a fire call would
		// pass the new value as both old and new.
		pcs.firePropertyChange("passwordEntry", this.passwordEntry, this.passwordEntry = passwordEntry);
	}

	public Boolean getPasswordEntryEnabled() {
		return passwordEntryEnabled;
	}

	public void setPasswordEntryEnabled(Boolean passwordEntryEnabled) {
		log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", this.passwordEntryEnabled, passwordEntryEnabled);
		pcs.firePropertyChange("passwordEntryEnabled", this.passwordEntryEnabled, this.passwordEntryEnabled = passwordEntryEnabled);
	}

	public String getMchoice() {
		return mchoice;
	}

	public void setMchoice(String mchoice) {
		log.debug("firePropertyChange(mchoice,{},{}", this.mchoice, mchoice);
		pcs.firePropertyChange("mchoice", this.mchoice, this.mchoice = mchoice);
	}

	public Boolean getMchoiceEnabled() {
		return mchoiceEnabled;
	}

	public void setMchoiceEnabled(Boolean mchoiceEnabled) {
		log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", this.mchoiceEnabled, mchoiceEnabled);
		pcs.firePropertyChange("mchoiceEnabled", this.mchoiceEnabled, this.mchoiceEnabled = mchoiceEnabled);
	}

	public String getSku() {
		return sku;
	}

	/**
	 * Every call sets skuEvent, even when the sku text is unchanged.
	 */
	public void setSku(String sku) {
		log.debug("firePropertyChange(sku,{},{}", this.sku, sku);
		pcs.firePropertyChange("sku", this.sku, this.sku = sku);
		// The sku change is fired first, so listeners already hold the new text when the suggest
		// event follows. Any non-empty text asks the field to open its popup.
		if (sku != null && !sku.isEmpty()) {
			setSkuEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			// Null and the empty string both map to CLEAR. Blanking the field therefore always
			// resets the suggest field instead of opening an empty popup.
			setSkuEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

	public Boolean getSkuEnabled() {
		return skuEnabled;
	}

	public void setSkuEnabled(Boolean skuEnabled) {
		log.debug("firePropertyChange(\"skuEnabled\",{},{}", this.skuEnabled, skuEnabled);
		pcs.firePropertyChange("skuEnabled", this.skuEnabled, this.skuEnabled = skuEnabled);
	}

	public YSuggestTextFieldEvents getSkuEvent() {
		return skuEvent;
	}

	/**
	 * The field is assigned inside the fire call, before the trigger is sent. A state machine
	 * reading getSkuEvent while handling "onSkuSelection" therefore sees SELECTED.
	 */
	public void setSkuEvent(YSuggestTextFieldEvents skuEvent) {
		log.debug("firePropertyChange(\"skuEvent\",{},{}", this.skuEvent, skuEvent);
		pcs.firePropertyChange("skuEvent", this.skuEvent, this.skuEvent = skuEvent);
		// Only SELECTED reaches the state machine, as the "onSkuSelection" trigger. setSku only
		// ever sets OPEN_POPUP or CLEAR, so typing a SKU never raises the trigger by itself; a
		// selection must be reported through setSkuEvent. While no state machine is attached, a
		// selection only updates the property and is not queued.
		if (skuEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			// inform the listening state chart about an event
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSkuSelection"));
		}
	}

	public String getSkushow() {
		return skushow;
	}

	public void setSkushow(String skushow) {
		log.debug("firePropertyChange(skushow,{},{}", this.skushow, skushow);
		pcs.firePropertyChange("skushow", this.skushow, this.skushow = skushow);
	}

	public Boolean getSkushowEnabled() {
		return skushowEnabled;
	}

	public void setSkushowEnabled(Boolean skushowEnabled) {
		log.debug("firePropertyChange(\"skushowEnabled\",{},{}", this.skushowEnabled, skushowEnabled);
		pcs.firePropertyChange("skushowEnabled", this.skushowEnabled, this.skushowEnabled = skushowEnabled);
	}

	public Double getPaymentTotal() {
		return paymentTotal;
	}

	public void setPaymentTotal(Double paymentTotal) {
		log.debug("firePropertyChange(paymentTotal,{},{}", this.paymentTotal, paymentTotal);
		pcs.firePropertyChange("paymentTotal", this.paymentTotal, this.paymentTotal = paymentTotal);
	}

	public Boolean getPaymentTotalEnabled() {
		return paymentTotalEnabled;
	}

	public void setPaymentTotalEnabled(Boolean paymentTotalEnabled) {
		log.debug("firePropertyChange(\"paymentTotalEnabled\",{},{}", this.paymentTotalEnabled, paymentTotalEnabled);
		pcs.firePropertyChange("paymentTotalEnabled", this.paymentTotalEnabled, this.paymentTotalEnabled = paymentTotalEnabled);
	}

	public String getPaymentGiven() {
		return paymentGiven;
	}

	public void setPaymentGiven(String paymentGiven) {
		log.debug("firePropertyChange(paymentGiven,{},{}", this.paymentGiven, paymentGiven);
		pcs.firePropertyChange("paymentGiven", this.paymentGiven, this.paymentGiven = paymentGiven);
	}

	public Boolean getPaymentGivenEnabled() {
		return paymentGivenEnabled;
	}

	public void setPaymentGivenEnabled(Boolean paymentGivenEnabled) {
		log.debug("firePropertyChange(\"paymentGivenEnabled\",{},{}", this.paymentGivenEnabled, paymentGivenEnabled);
		pcs.firePropertyChange("paymentGivenEnabled", this.paymentGivenEnabled, this.paymentGivenEnabled = paymentGivenEnabled);
	}

	public Double getPaymentChange() {
		return paymentChange;
	}

	public void setPaymentChange(Double paymentChange) {
		log.debug("firePropertyChange(paymentChange,{},{}", this.paymentChange, paymentChange);
		pcs.firePropertyChange("paymentChange", this.paymentChange, this.paymentChange = paymentChange);
	}

	public Boolean getPaymentChangeEnabled() {
		return paymentChangeEnabled;
	}

	public void setPaymentChangeEnabled(Boolean paymentChangeEnabled) {
		log.debug("firePropertyChange(\"paymentChangeEnabled\",{},{}", this.paymentChangeEnabled, paymentChangeEnabled);
		pcs.firePropertyChange("paymentChangeEnabled", this.paymentChangeEnabled, this.paymentChangeEnabled = paymentChangeEnabled);
	}

	public Double getPaymentPayed() {
		return paymentPayed;
	}

	public void setPaymentPayed(Double paymentPayed) {
		log.debug("firePropertyChange(paymentPayed,{},{}", this.paymentPayed, paymentPayed);
		pcs.firePropertyChange("paymentPayed", this.paymentPayed, this.paymentPayed = paymentPayed);
	}

	public Boolean getPaymentPayedEnabled() {
		return paymentPayedEnabled;
	}

	public void setPaymentPayedEnabled(Boolean paymentPayedEnabled) {
		log.debug("firePropertyChange(\"paymentPayedEnabled\",{},{}", this.paymentPayedEnabled, paymentPayedEnabled);
		pcs.firePropertyChange("paymentPayedEnabled", this.paymentPayedEnabled, this.paymentPayedEnabled = paymentPayedEnabled);
	}

	public Double getQty() {
		return qty;
	}

	public void setQty(Double qty) {
		log.debug("firePropertyChange(qty,{},{}", this.qty, qty);
		pcs.firePropertyChange("qty", this.qty, this.qty = qty);
	}

	public Boolean getQtyEnabled() {
		return qtyEnabled;
	}

	public void setQtyEnabled(Boolean qtyEnabled) {
		log.debug("firePropertyChange(\"qtyEnabled\",{},{}", this.qtyEnabled, qtyEnabled);
		pcs.firePropertyChange("qtyEnabled", this.qtyEnabled, this.qtyEnabled = qtyEnabled);
	}

	public String getQtyinput() {
		return qtyinput;
	}

	public void setQtyinput(String qtyinput) {
		log.debug("firePropertyChange(qtyinput,{},{}", this.qtyinput, qtyinput);
		pcs.firePropertyChange("qtyinput", this.qtyinput, this.qtyinput = qtyinput);
	}

	public Boolean getQtyinputEnabled() {
		return qtyinputEnabled;
	}

	public void setQtyinputEnabled(Boolean qtyinputEnabled) {
		log.debug("firePropertyChange(\"qtyinputEnabled\",{},{}", this.qtyinputEnabled, qtyinputEnabled);
		pcs.firePropertyChange("qtyinputEnabled", this.qtyinputEnabled, this.qtyinputEnabled = qtyinputEnabled);
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		log.debug("firePropertyChange(totalAmount,{},{}", this.totalAmount, totalAmount);
		pcs.firePropertyChange("totalAmount", this.totalAmount, this.totalAmount = totalAmount);
	}

	public Boolean getTotalAmountEnabled() {
		return totalAmountEnabled;
	}

	public void setTotalAmountEnabled(Boolean totalAmountEnabled) {
		log.debug("firePropertyChange(\"totalAmountEnabled\",{},{}", this.totalAmountEnabled, totalAmountEnabled);
		pcs.firePropertyChange("totalAmountEnabled", this.totalAmountEnabled, this.totalAmountEnabled = totalAmountEnabled);
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		log.debug("firePropertyChange(amount,{},{}", this.amount, amount);
		pcs.firePropertyChange("amount", this.amount, this.amount = amount);
	}

	public Boolean getAmountEnabled() {
		return amountEnabled;
	}

	public void setAmountEnabled(Boolean amountEnabled) {
		log.debug("firePropertyChange(\"amountEnabled\",{},{}", this.amountEnabled, amountEnabled);
		pcs.firePropertyChange("amountEnabled", this.amountEnabled, this.amountEnabled = amountEnabled);
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		log.debug("firePropertyChange(price,{},{}", this.price, price);
		pcs.firePropertyChange("price", this.price, this.price = price);
	}
}
