/*
 * Holds the screen state of a cash terminal view as bindable properties: dozens of value fields
 * (text, amounts, counts, a date and Boolean values), each paired with a Boolean ...Enabled flag,
 * plus further flags that have no value field. Every setter logs the current and incoming value at
 * debug level, stores the new value and reports the change through the inherited property-change
 * support, so bound controls and other listeners see it at once. The sku, prodname and prodclass
 * text properties also drive a companion suggest-field event property, and a SELECTED event
 * forwards a named trigger to the inherited state machine when one is attached. init(host, port)
 * runs the superclass setup first and then forces every enabled flag to false, notifying listeners
 * of each reset.
 */
package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.extension.model.extension.YSuggestTextFieldEvents;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.beans.PropertyChangeSupport;

/**
 * Bound UI state properties (values and enabled flags) for the safe withdrawal
 * terminal, with their getters and setters that report changes to listeners.
 */
public class SafeWithdrawalUiControl extends AbstractEventSource {

	/**
	 * The logger is looked up by an explicit category string with a "datacontrol." prefix rather
	 * than by class, so logging configuration has to name that full string to raise or silence
	 * this class's debug output; each setter and each reset step in init issues one debug line per
	 * call.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");

	/**
	 * None of these fields has an initializer, so every value and flag starts as null; init later
	 * sets only the ...Enabled flags to false, while the value fields stay null until their
	 * setters are called, and listeners can see null as a legitimate old value.
	 */
	private String passwordEntry;
	private Boolean passwordEntryEnabled;

	/**
	 * Any String is stored as given, null and empty included; no setter in this class checks
	 * content, and none checks the matching enabled flag before writing.
	 */
	private String mchoice;
	private Boolean mchoiceEnabled;

	/**
	 * sku has two companions: skuEnabled like every other property, and skuEvent, which setSku
	 * rewrites on each call so the bound suggest field opens or clears its popup.
	 */
	private String sku;
	/**
	 * skuEvent keeps only the last YSuggestTextFieldEvents value written, either the OPEN_POPUP or
	 * CLEAR derived by setSku or a SELECTED set from outside; it has no enabled flag of its own
	 * and init leaves it untouched.
	 */
	private YSuggestTextFieldEvents skuEvent;
	private Boolean skuEnabled;

	private String skushow;
	private Boolean skushowEnabled;

	/**
	 * The Double amounts are boxed and may be null; change detection uses Double.equals, under
	 * which 0.0 and -0.0 are different values and NaN equals NaN, so a NaN stored twice fires only
	 * once.
	 */
	private Double paymentTotal;
	private Boolean paymentTotalEnabled;

	/**
	 * paymentGiven is a String while the payment amounts around it are Double; this class does no
	 * parsing or conversion between the text fields and the numeric ones, so setting one never
	 * updates another.
	 */
	private String paymentGiven;
	private Boolean paymentGivenEnabled;

	private Double paymentChange;
	private Boolean paymentChangeEnabled;

	private Double paymentPayed;
	private Boolean paymentPayedEnabled;

	private Double qty;
	private Boolean qtyEnabled;

	/**
	 * qtyinput, priceinput and rebateinput are text fields beside the Double qty, price and
	 * rebate; each setter touches only its own field, so writing "3" into qtyinput leaves qty
	 * exactly as it was.
	 */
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

	/**
	 * customerno is a boxed Integer and may be null; because Integer arguments select the Object
	 * overload of firePropertyChange, a null value is passed on rather than unboxed.
	 */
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
	 * businessday holds a java.util.Date while _businessday further down holds a String; they are
	 * separate properties with separate event names, and no setter copies one into the other.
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
	 * isDeposit, isFillchangeForm, isdep and iswdrl are Boolean values that also have their own
	 * Boolean enabled flag, so each is two independent tri-state properties (null, true, false):
	 * one for the value and one for the enabled state.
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

	/**
	 * safe follows the same Boolean value-plus-flag pattern; init resets only safeEnabled and
	 * leaves safe holding whatever it held before.
	 */
	private Boolean safe;
	private Boolean safeEnabled;

	private String _currency;
	private Boolean _currencyEnabled;

	/**
	 * The com_ and style_ fields are plain Strings with their own flags; this class stores them
	 * verbatim and gives their content no meaning, so any formatting in them is up to the caller
	 * and the bound control.
	 */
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

	/**
	 * prodsku has no event companion; unlike sku, prodname and prodclass, setting it fires only
	 * its own change and never touches a suggest-field event.
	 */
	private String prodsku;
	private Boolean prodskuEnabled;

	/**
	 * prodname carries a YSuggestTextFieldEvents field beside the text: setProdname derives
	 * OPEN_POPUP or CLEAR from the text, and setProdnameEvent forwards a SELECTED value to the
	 * state machine.
	 */
	private String prodname;
	private YSuggestTextFieldEvents prodnameEvent;
	private Boolean prodnameEnabled;

	private String prodbrand;
	private Boolean prodbrandEnabled;

	/**
	 * prodclassEvent works like prodnameEvent but sends the trigger id "onProdclassSelection"; its
	 * flag is declared after the event field, which has no effect on behaviour.
	 */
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
	 * From here on the flags have no matching value field; they carry only an enabled state, with
	 * a getter, a setter and a reset in init like the paired flags.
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

	/**
	 * Getters return the stored field as is, with no default: before any setter call the result is
	 * null, and for flags it stays null until init or a setter runs.
	 */
	public String getPasswordEntry() {
		return passwordEntry;
	}

	/**
	 * The firePropertyChange arguments are evaluated left to right: this.passwordEntry is read as
	 * the old value first, then the assignment expression stores the new value and yields it as
	 * the new value. Reversing that order would report the new value on both sides and the support
	 * would drop the event.
	 */
	public void setPasswordEntry(String passwordEntry) {
		// The debug line is issued before the store, so it shows the value being replaced and the
		// incoming one; it is issued even when the two are equal and no event follows.
		log.debug("firePropertyChange(passwordEntry,{},{}", this.passwordEntry, passwordEntry);
		// PropertyChangeSupport skips the event when old and new are equal and non-null: storing
		// "1234" over "1234" notifies nobody, but null over null still notifies, because the
		// equality check runs only when both sides are non-null.
		pcs.firePropertyChange("passwordEntry", this.passwordEntry, this.passwordEntry = passwordEntry);
	}

	/**
	 * The flag is a boxed Boolean and is null until init or a setter runs; unboxing it to boolean
	 * before then throws a NullPointerException.
	 */
	public Boolean getPasswordEntryEnabled() {
		return passwordEntryEnabled;
	}

	/**
	 * Boolean arguments select the firePropertyChange(String, Object, Object) overload, which
	 * applies without unboxing, so a null flag passes through instead of throwing. Example: true
	 * over null fires, true over true does not, null over true fires with new value null.
	 */
	public void setPasswordEntryEnabled(Boolean passwordEntryEnabled) {
		log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", this.passwordEntryEnabled, passwordEntryEnabled);
		pcs.firePropertyChange("passwordEntryEnabled", this.passwordEntryEnabled, this.passwordEntryEnabled = passwordEntryEnabled);
	}

	public String getMchoice() {
		return mchoice;
	}

	/**
	 * The setter never reads mchoiceEnabled, so the value changes and its event fires even while
	 * the flag is false.
	 */
	public void setMchoice(String mchoice) {
		log.debug("firePropertyChange(mchoice,{},{}", this.mchoice, mchoice);
		pcs.firePropertyChange("mchoice", this.mchoice, this.mchoice = mchoice);
	}

	public Boolean getMchoiceEnabled() {
		return mchoiceEnabled;
	}

	/**
	 * Recording false here does not block later writes to mchoice; enforcing the flag is left to
	 * whatever binds to it.
	 */
	public void setMchoiceEnabled(Boolean mchoiceEnabled) {
		log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", this.mchoiceEnabled, mchoiceEnabled);
		pcs.firePropertyChange("mchoiceEnabled", this.mchoiceEnabled, this.mchoiceEnabled = mchoiceEnabled);
	}

	/**
	 * getSku returns only the text; the popup state set alongside it is read through getSkuEvent.
	 */
	public String getSku() {
		return sku;
	}

	/**
	 * setSku fires two events in a fixed order: first "sku" for the text, then "skuEvent" through
	 * setSkuEvent, so a listener on skuEvent already sees the new text in getSku.
	 */
	public void setSku(String sku) {
		log.debug("firePropertyChange(sku,{},{}", this.sku, sku);
		pcs.firePropertyChange("sku", this.sku, this.sku = sku);
		// A null or empty string clears the suggest field, any other text opens its popup.
		// Example: "A12" sets OPEN_POPUP; "" or null sets CLEAR; a single space counts as
		// non-empty and opens the popup.
		if (sku != null && !sku.isEmpty()) {
			// This branch and the CLEAR branch are the only calls setSku makes into setSkuEvent,
			// so setSku on its own never reaches the state-machine trigger, which needs SELECTED.
			// Typing "A1" then "A12" keeps skuEvent at OPEN_POPUP, and the second call fires no
			// skuEvent event because the enum values are equal.
			setSkuEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			// Clearing twice in a row fires one skuEvent change; the second CLEAR over CLEAR is
			// dropped by the support's equality check, though the "sku" event for the text still
			// follows its own rule.
			setSkuEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

	public Boolean getSkuEnabled() {
		return skuEnabled;
	}

	/**
	 * skuEnabled is independent of skuEvent and of the text: disabling the field neither clears
	 * the text nor resets the popup state.
	 */
	public void setSkuEnabled(Boolean skuEnabled) {
		log.debug("firePropertyChange(\"skuEnabled\",{},{}", this.skuEnabled, skuEnabled);
		pcs.firePropertyChange("skuEnabled", this.skuEnabled, this.skuEnabled = skuEnabled);
	}

	/**
	 * getSkuEvent reports only the most recent value, not a queue; an OPEN_POPUP written by a
	 * later setSku overwrites an earlier SELECTED.
	 */
	public YSuggestTextFieldEvents getSkuEvent() {
		return skuEvent;
	}

	/**
	 * Called internally by setSku and from outside; among the values this class writes or checks,
	 * only SELECTED reaches the state machine.
	 */
	public void setSkuEvent(YSuggestTextFieldEvents skuEvent) {
		log.debug("firePropertyChange(\"skuEvent\",{},{}", this.skuEvent, skuEvent);
		// The property change is fired before the trigger is processed, so skuEvent listeners run
		// first and the state chart receives its event afterwards, within the same call.
		pcs.firePropertyChange("skuEvent", this.skuEvent, this.skuEvent = skuEvent);
		// The trigger is sent on every SELECTED call, even when skuEvent already was SELECTED and
		// the support drops the property event; with no state machine attached only the property
		// event happens. The id "onSkuSelection" is the sole link to the state chart's handling.
		if (skuEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			// inform the listening state chart about an event
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSkuSelection"));
		}
	}

	/**
	 * skushow is a separate text with no event companion; setSku does not copy its text into
	 * skushow.
	 */
	public String getSkushow() {
		return skushow;
	}

	/**
	 * Setting skushow fires "skushow" only; listeners for "sku" are not involved even though the
	 * names share a prefix, since the support matches property names exactly.
	 */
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

	/**
	 * Worked case: null to 12.5 fires old null, new 12.5; 12.5 again fires nothing; back to null
	 * fires old 12.5, new null.
	 */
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

	/**
	 * The text is stored as typed, so "10,00" and "10.00" are different values and switching
	 * between them fires an event.
	 */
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

	/**
	 * paymentChange is not derived here from paymentTotal or paymentGiven; callers set it
	 * directly, and it changes only through this setter.
	 */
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

	/**
	 * Listeners run on the caller's thread before this setter returns, and because the field is
	 * assigned while the arguments are evaluated, a listener calling getPaymentPayed already sees
	 * the new value.
	 */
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

	/**
	 * Double.equals decides whether an event fires: 1.0 over 1.0 fires nothing, but -0.0 over 0.0
	 * fires because Double.equals compares bit patterns.
	 */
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

	/**
	 * Only the raw text is stored; qty keeps its own value until setQty is called separately.
	 */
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

	/**
	 * The support does not catch listener exceptions: if one throws, it propagates out of this
	 * call after totalAmount has already been updated, and listeners after it are not notified.
	 */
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

	/**
	 * The event name "amount" differs from "_amount" further down; a listener filtering on one
	 * name never receives the other's changes.
	 */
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

	/**
	 * No rounding is applied: a caller passing 0.1 + 0.2 stores 0.30000000000000004, which differs
	 * from 0.3 and so fires an event.
	 */
	public void setPrice(Double price) {
		log.debug("firePropertyChange(price,{},{}", this.price, price);
		pcs.firePropertyChange("price", this.price, this.price = price);
	}

	public Boolean getPriceEnabled() {
		return priceEnabled;
	}

	public void setPriceEnabled(Boolean priceEnabled) {
		log.debug("firePropertyChange(\"priceEnabled\",{},{}",this.priceEnabled,priceEnabled);
		pcs.firePropertyChange("priceEnabled", this.priceEnabled, this.priceEnabled = priceEnabled);
	}

	public String getPriceinput() {
		return priceinput;
	}

	/**
	 * priceinput is text; replacing "2.50" with "2.5" fires even though both spell the same
	 * number, because Strings are compared by content.
	 */
	public void setPriceinput(String priceinput) {
		log.debug("firePropertyChange(priceinput,{},{}",this.priceinput,priceinput);
		pcs.firePropertyChange("priceinput", this.priceinput, this.priceinput = priceinput);
	}

	public Boolean getPriceinputEnabled() {
		return priceinputEnabled;
	}

	public void setPriceinputEnabled(Boolean priceinputEnabled) {
		log.debug("firePropertyChange(\"priceinputEnabled\",{},{}",this.priceinputEnabled,priceinputEnabled);
		pcs.firePropertyChange("priceinputEnabled", this.priceinputEnabled, this.priceinputEnabled = priceinputEnabled);
	}

	public Double getRebate() {
		return rebate;
	}

	/**
	 * Negative and zero rebates are stored like any other value; the setter enforces no range.
	 */
	public void setRebate(Double rebate) {
		log.debug("firePropertyChange(rebate,{},{}",this.rebate,rebate);
		pcs.firePropertyChange("rebate", this.rebate, this.rebate = rebate);
	}

	public Boolean getRebateEnabled() {
		return rebateEnabled;
	}

	public void setRebateEnabled(Boolean rebateEnabled) {
		log.debug("firePropertyChange(\"rebateEnabled\",{},{}",this.rebateEnabled,rebateEnabled);
		pcs.firePropertyChange("rebateEnabled", this.rebateEnabled, this.rebateEnabled = rebateEnabled);
	}

	public String getRebateinput() {
		return rebateinput;
	}

	/**
	 * Like the other input texts, rebateinput accepts null, which fires old "x", new null if a
	 * value was present.
	 */
	public void setRebateinput(String rebateinput) {
		log.debug("firePropertyChange(rebateinput,{},{}",this.rebateinput,rebateinput);
		pcs.firePropertyChange("rebateinput", this.rebateinput, this.rebateinput = rebateinput);
	}

	public Boolean getRebateinputEnabled() {
		return rebateinputEnabled;
	}

	public void setRebateinputEnabled(Boolean rebateinputEnabled) {
		log.debug("firePropertyChange(\"rebateinputEnabled\",{},{}",this.rebateinputEnabled,rebateinputEnabled);
		pcs.firePropertyChange("rebateinputEnabled", this.rebateinputEnabled, this.rebateinputEnabled = rebateinputEnabled);
	}

	public Double getRate() {
		return rate;
	}

	/**
	 * A listener that calls setRate again from inside its callback re-enters this setter; the
	 * inner call sees the already-stored value as its old value.
	 */
	public void setRate(Double rate) {
		log.debug("firePropertyChange(rate,{},{}",this.rate,rate);
		pcs.firePropertyChange("rate", this.rate, this.rate = rate);
	}

	public Boolean getRateEnabled() {
		return rateEnabled;
	}

	public void setRateEnabled(Boolean rateEnabled) {
		log.debug("firePropertyChange(\"rateEnabled\",{},{}",this.rateEnabled,rateEnabled);
		pcs.firePropertyChange("rateEnabled", this.rateEnabled, this.rateEnabled = rateEnabled);
	}

	public Double getTax() {
		return tax;
	}

	/**
	 * tax is stored independently of rate and of any amount; no setter here multiplies or sums
	 * fields.
	 */
	public void setTax(Double tax) {
		log.debug("firePropertyChange(tax,{},{}",this.tax,tax);
		pcs.firePropertyChange("tax", this.tax, this.tax = tax);
	}

	public Boolean getTaxEnabled() {
		return taxEnabled;
	}

	public void setTaxEnabled(Boolean taxEnabled) {
		log.debug("firePropertyChange(\"taxEnabled\",{},{}",this.taxEnabled,taxEnabled);
		pcs.firePropertyChange("taxEnabled", this.taxEnabled, this.taxEnabled = taxEnabled);
	}

	public String getProductName() {
		return productName;
	}

	/**
	 * A new String with the same characters fires nothing, because String.equals compares content,
	 * not identity.
	 */
	public void setProductName(String productName) {
		log.debug("firePropertyChange(productName,{},{}",this.productName,productName);
		pcs.firePropertyChange("productName", this.productName, this.productName = productName);
	}

	public Boolean getProductNameEnabled() {
		return productNameEnabled;
	}

	public void setProductNameEnabled(Boolean productNameEnabled) {
		log.debug("firePropertyChange(\"productNameEnabled\",{},{}",this.productNameEnabled,productNameEnabled);
		pcs.firePropertyChange("productNameEnabled", this.productNameEnabled, this.productNameEnabled = productNameEnabled);
	}

	public String getPaymentTerminal() {
		return paymentTerminal;
	}

	/**
	 * An empty string over null fires, since null and "" are different values to the support.
	 */
	public void setPaymentTerminal(String paymentTerminal) {
		log.debug("firePropertyChange(paymentTerminal,{},{}",this.paymentTerminal,paymentTerminal);
		pcs.firePropertyChange("paymentTerminal", this.paymentTerminal, this.paymentTerminal = paymentTerminal);
	}

	public Boolean getPaymentTerminalEnabled() {
		return paymentTerminalEnabled;
	}

	public void setPaymentTerminalEnabled(Boolean paymentTerminalEnabled) {
		log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}",this.paymentTerminalEnabled,paymentTerminalEnabled);
		pcs.firePropertyChange("paymentTerminalEnabled", this.paymentTerminalEnabled, this.paymentTerminalEnabled = paymentTerminalEnabled);
	}

	public Integer getCustomerno() {
		return customerno;
	}

	/**
	 * Integer equality is by value: storing a different Integer instance holding 1001 over 1001
	 * fires nothing.
	 */
	public void setCustomerno(Integer customerno) {
		log.debug("firePropertyChange(customerno,{},{}",this.customerno,customerno);
		pcs.firePropertyChange("customerno", this.customerno, this.customerno = customerno);
	}

	public Boolean getCustomernoEnabled() {
		return customernoEnabled;
	}

	/**
	 * The flag is stored and reported like every other flag; setCustomerno ignores it.
	 */
	public void setCustomernoEnabled(Boolean customernoEnabled) {
		log.debug("firePropertyChange(\"customernoEnabled\",{},{}",this.customernoEnabled,customernoEnabled);
		pcs.firePropertyChange("customernoEnabled", this.customernoEnabled, this.customernoEnabled = customernoEnabled);
	}

	public String getCustomername() {
		return customername;
	}

	/**
	 * The event carries the same String reference the caller passed; listeners receive old and new
	 * as stored.
	 */
	public void setCustomername(String customername) {
		log.debug("firePropertyChange(customername,{},{}",this.customername,customername);
		pcs.firePropertyChange("customername", this.customername, this.customername = customername);
	}

	public Boolean getCustomernameEnabled() {
		return customernameEnabled;
	}

	public void setCustomernameEnabled(Boolean customernameEnabled) {
		log.debug("firePropertyChange(\"customernameEnabled\",{},{}",this.customernameEnabled,customernameEnabled);
		pcs.firePropertyChange("customernameEnabled", this.customernameEnabled, this.customernameEnabled = customernameEnabled);
	}

	public String getStreet() {
		return street;
	}

	/**
	 * street, nameOfCountry, zipcode and city are unrelated properties here; setting one never
	 * clears or fills the others.
	 */
	public void setStreet(String street) {
		log.debug("firePropertyChange(street,{},{}",this.street,street);
		pcs.firePropertyChange("street", this.street, this.street = street);
	}

	public Boolean getStreetEnabled() {
		return streetEnabled;
	}

	public void setStreetEnabled(Boolean streetEnabled) {
		log.debug("firePropertyChange(\"streetEnabled\",{},{}",this.streetEnabled,streetEnabled);
		pcs.firePropertyChange("streetEnabled", this.streetEnabled, this.streetEnabled = streetEnabled);
	}

	public String getNameOfCountry() {
		return nameOfCountry;
	}

	/**
	 * The event name keeps the mixed case "nameOfCountry" exactly; a listener filtering on a
	 * lower-case spelling misses it.
	 */
	public void setNameOfCountry(String nameOfCountry) {
		log.debug("firePropertyChange(nameOfCountry,{},{}",this.nameOfCountry,nameOfCountry);
		pcs.firePropertyChange("nameOfCountry", this.nameOfCountry, this.nameOfCountry = nameOfCountry);
	}

	public Boolean getNameOfCountryEnabled() {
		return nameOfCountryEnabled;
	}

	public void setNameOfCountryEnabled(Boolean nameOfCountryEnabled) {
		log.debug("firePropertyChange(\"nameOfCountryEnabled\",{},{}",this.nameOfCountryEnabled,nameOfCountryEnabled);
		pcs.firePropertyChange("nameOfCountryEnabled", this.nameOfCountryEnabled, this.nameOfCountryEnabled = nameOfCountryEnabled);
	}

	public String getZipcode() {
		return zipcode;
	}

	/**
	 * zipcode is a String, so leading zeros such as "01234" are kept exactly; an Integer field
	 * would have dropped them.
	 */
	public void setZipcode(String zipcode) {
		log.debug("firePropertyChange(zipcode,{},{}",this.zipcode,zipcode);
		pcs.firePropertyChange("zipcode", this.zipcode, this.zipcode = zipcode);
	}

	public Boolean getZipcodeEnabled() {
		return zipcodeEnabled;
	}

	public void setZipcodeEnabled(Boolean zipcodeEnabled) {
		log.debug("firePropertyChange(\"zipcodeEnabled\",{},{}",this.zipcodeEnabled,zipcodeEnabled);
		pcs.firePropertyChange("zipcodeEnabled", this.zipcodeEnabled, this.zipcodeEnabled = zipcodeEnabled);
	}

	public String getCity() {
		return city;
	}

	/**
	 * Setting null when city is already null still notifies listeners, because the support fires
	 * whenever either side is null.
	 */
	public void setCity(String city) {
		log.debug("firePropertyChange(city,{},{}",this.city,city);
		pcs.firePropertyChange("city", this.city, this.city = city);
	}

	public Boolean getCityEnabled() {
		return cityEnabled;
	}

	public void setCityEnabled(Boolean cityEnabled) {
		log.debug("firePropertyChange(\"cityEnabled\",{},{}",this.cityEnabled,cityEnabled);
		pcs.firePropertyChange("cityEnabled", this.cityEnabled, this.cityEnabled = cityEnabled);
	}

	public String getGrossflag() {
		return grossflag;
	}

	/**
	 * grossflag is text, not a Boolean: "true" and "TRUE" are different values and switching
	 * between them fires.
	 */
	public void setGrossflag(String grossflag) {
		log.debug("firePropertyChange(grossflag,{},{}",this.grossflag,grossflag);
		pcs.firePropertyChange("grossflag", this.grossflag, this.grossflag = grossflag);
	}

	public Boolean getGrossflagEnabled() {
		return grossflagEnabled;
	}

	public void setGrossflagEnabled(Boolean grossflagEnabled) {
		log.debug("firePropertyChange(\"grossflagEnabled\",{},{}",this.grossflagEnabled,grossflagEnabled);
		pcs.firePropertyChange("grossflagEnabled", this.grossflagEnabled, this.grossflagEnabled = grossflagEnabled);
	}

	public Integer getSlipno() {
		return slipno;
	}

	/**
	 * Integer 0 differs from null, so setting 0 over null fires with old null and new 0.
	 */
	public void setSlipno(Integer slipno) {
		log.debug("firePropertyChange(slipno,{},{}",this.slipno,slipno);
		pcs.firePropertyChange("slipno", this.slipno, this.slipno = slipno);
	}

	public Boolean getSlipnoEnabled() {
		return slipnoEnabled;
	}

	public void setSlipnoEnabled(Boolean slipnoEnabled) {
		log.debug("firePropertyChange(\"slipnoEnabled\",{},{}",this.slipnoEnabled,slipnoEnabled);
		pcs.firePropertyChange("slipnoEnabled", this.slipnoEnabled, this.slipnoEnabled = slipnoEnabled);
	}

	public Double getReturnqty() {
		return returnqty;
	}

	/**
	 * Negative quantities are stored and reported like any other Double; the setter enforces no
	 * sign.
	 */
	public void setReturnqty(Double returnqty) {
		log.debug("firePropertyChange(returnqty,{},{}",this.returnqty,returnqty);
		pcs.firePropertyChange("returnqty", this.returnqty, this.returnqty = returnqty);
	}

	public Boolean getReturnqtyEnabled() {
		return returnqtyEnabled;
	}

	public void setReturnqtyEnabled(Boolean returnqtyEnabled) {
		log.debug("firePropertyChange(\"returnqtyEnabled\",{},{}",this.returnqtyEnabled,returnqtyEnabled);
		pcs.firePropertyChange("returnqtyEnabled", this.returnqtyEnabled, this.returnqtyEnabled = returnqtyEnabled);
	}

	public Double getSuamount() {
		return suamount;
	}

	/**
	 * suamount is stored as given and not computed from other fields.
	 */
	public void setSuamount(Double suamount) {
		log.debug("firePropertyChange(suamount,{},{}",this.suamount,suamount);
		pcs.firePropertyChange("suamount", this.suamount, this.suamount = suamount);
	}

	public Boolean getSuamountEnabled() {
		return suamountEnabled;
	}

	public void setSuamountEnabled(Boolean suamountEnabled) {
		log.debug("firePropertyChange(\"suamountEnabled\",{},{}",this.suamountEnabled,suamountEnabled);
		pcs.firePropertyChange("suamountEnabled", this.suamountEnabled, this.suamountEnabled = suamountEnabled);
	}

	public Double getSumcoins() {
		return sumcoins;
	}

	/**
	 * sumcoins is independent of nofcoin and sumforcoin; updating a coin count leaves this total
	 * untouched unless a caller sets it too.
	 */
	public void setSumcoins(Double sumcoins) {
		log.debug("firePropertyChange(sumcoins,{},{}",this.sumcoins,sumcoins);
		pcs.firePropertyChange("sumcoins", this.sumcoins, this.sumcoins = sumcoins);
	}

	public Boolean getSumcoinsEnabled() {
		return sumcoinsEnabled;
	}

	public void setSumcoinsEnabled(Boolean sumcoinsEnabled) {
		log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}",this.sumcoinsEnabled,sumcoinsEnabled);
		pcs.firePropertyChange("sumcoinsEnabled", this.sumcoinsEnabled, this.sumcoinsEnabled = sumcoinsEnabled);
	}

	public Double getSumpaper() {
		return sumpaper;
	}

	/**
	 * Setting sumcoins to 3.5 and sumpaper to 20.0 leaves cashsum unchanged; each of these setters
	 * writes only its own field.
	 */
	public void setSumpaper(Double sumpaper) {
		log.debug("firePropertyChange(sumpaper,{},{}",this.sumpaper,sumpaper);
		pcs.firePropertyChange("sumpaper", this.sumpaper, this.sumpaper = sumpaper);
	}

	public Boolean getSumpaperEnabled() {
		return sumpaperEnabled;
	}

	public void setSumpaperEnabled(Boolean sumpaperEnabled) {
		log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}",this.sumpaperEnabled,sumpaperEnabled);
		pcs.firePropertyChange("sumpaperEnabled", this.sumpaperEnabled, this.sumpaperEnabled = sumpaperEnabled);
	}

	public Double getCashsum() {
		return cashsum;
	}

	/**
	 * This setter copies pcs into a local of the same name, which shadows the inherited field but
	 * refers to the same support object, so behaviour is the same as the one-line form used above.
	 */
	public void setCashsum(Double cashsum) {
		log.debug("firePropertyChange(cashsum,{},{}",this.cashsum,cashsum);
		// The local is typed PropertyChangeSupport, so the inherited pcs field is assignable to
		// java.beans.PropertyChangeSupport.
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("cashsum", this.cashsum, this.cashsum = cashsum);
	}

	public Boolean getCashsumEnabled() {
		return cashsumEnabled;
	}
  
  /**
   * From here on, setters save the old value in a local, store the new one and then fire. This is
   * equivalent to the one-line form: the field holds the new value before listeners run. The final
   * parameter only stops reassignment inside the body.
   */
  public void setCashsumEnabled(final Boolean cashsumEnabled) {
    log.debug("firePropertyChange(\"cashsumEnabled\",{},{}",this.cashsumEnabled,cashsumEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    // Capturing the old value before the store is what lets the event report the replaced value;
    // firing after the store keeps getCashsumEnabled consistent with the event for listeners.
    java.lang.Boolean oldCashsumEnabled = this.cashsumEnabled;
    this.cashsumEnabled = cashsumEnabled;
    // The new value passed here is the parameter, which at this point equals the field, so
    // listeners get the same reference whether they use the event or the getter.
    pcs.firePropertyChange("cashsumEnabled", oldCashsumEnabled, cashsumEnabled);
  }
  
  public Double getTotalsum() {
    return this.totalsum;
  }
  
  /**
   * totalsum is not derived from cashsum or any other field; this setter is its only writer in
   * this class.
   */
  public void setTotalsum(final Double totalsum) {
    log.debug("firePropertyChange(totalsum,{},{}",this.totalsum,totalsum);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldTotalsum = this.totalsum;
    this.totalsum = totalsum;
    pcs.firePropertyChange("totalsum", oldTotalsum, totalsum);
  }
  
  public Boolean getTotalsumEnabled() {
    return this.totalsumEnabled;
  }
  
  public void setTotalsumEnabled(final Boolean totalsumEnabled) {
    log.debug("firePropertyChange(\"totalsumEnabled\",{},{}",this.totalsumEnabled,totalsumEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldTotalsumEnabled = this.totalsumEnabled;
    this.totalsumEnabled = totalsumEnabled;
    pcs.firePropertyChange("totalsumEnabled", oldTotalsumEnabled, totalsumEnabled);
  }
  
  public String getNameofcoin() {
    return this.nameofcoin;
  }
  
  /**
   * nameofcoin is free text with no link to nofcoin or sumforcoin; changing the name leaves the
   * count and the sum unchanged.
   */
  public void setNameofcoin(final String nameofcoin) {
    log.debug("firePropertyChange(nameofcoin,{},{}",this.nameofcoin,nameofcoin);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldNameofcoin = this.nameofcoin;
    this.nameofcoin = nameofcoin;
    pcs.firePropertyChange("nameofcoin", oldNameofcoin, nameofcoin);
  }
  
  public Boolean getNameofcoinEnabled() {
    return this.nameofcoinEnabled;
  }
  
  public void setNameofcoinEnabled(final Boolean nameofcoinEnabled) {
    log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}",this.nameofcoinEnabled,nameofcoinEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNameofcoinEnabled = this.nameofcoinEnabled;
    this.nameofcoinEnabled = nameofcoinEnabled;
    pcs.firePropertyChange("nameofcoinEnabled", oldNameofcoinEnabled, nameofcoinEnabled);
  }
  
  public Double getNofcoin() {
    return this.nofcoin;
  }
  
  /**
   * nofcoin is a Double, so fractional values such as 2.5 are accepted and stored without
   * rounding.
   */
  public void setNofcoin(final Double nofcoin) {
    log.debug("firePropertyChange(nofcoin,{},{}",this.nofcoin,nofcoin);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldNofcoin = this.nofcoin;
    this.nofcoin = nofcoin;
    pcs.firePropertyChange("nofcoin", oldNofcoin, nofcoin);
  }
  
  public Boolean getNofcoinEnabled() {
    return this.nofcoinEnabled;
  }
  
  public void setNofcoinEnabled(final Boolean nofcoinEnabled) {
    log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}",this.nofcoinEnabled,nofcoinEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNofcoinEnabled = this.nofcoinEnabled;
    this.nofcoinEnabled = nofcoinEnabled;
    pcs.firePropertyChange("nofcoinEnabled", oldNofcoinEnabled, nofcoinEnabled);
  }
  
  public Double getSumforcoin() {
    return this.sumforcoin;
  }
  
  /**
   * sumforcoin is not recomputed from nofcoin: setting nofcoin to 4.0 leaves sumforcoin at its
   * previous value until this setter runs.
   */
  public void setSumforcoin(final Double sumforcoin) {
    log.debug("firePropertyChange(sumforcoin,{},{}",this.sumforcoin,sumforcoin);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldSumforcoin = this.sumforcoin;
    this.sumforcoin = sumforcoin;
    pcs.firePropertyChange("sumforcoin", oldSumforcoin, sumforcoin);
  }
  
  public Boolean getSumforcoinEnabled() {
    return this.sumforcoinEnabled;
  }
  
  public void setSumforcoinEnabled(final Boolean sumforcoinEnabled) {
    log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}",this.sumforcoinEnabled,sumforcoinEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldSumforcoinEnabled = this.sumforcoinEnabled;
    this.sumforcoinEnabled = sumforcoinEnabled;
    pcs.firePropertyChange("sumforcoinEnabled", oldSumforcoinEnabled, sumforcoinEnabled);
  }
  
  public String getNameofbill() {
    return this.nameofbill;
  }
  
  /**
   * nameofbill follows the same pattern as nameofcoin; the two properties share no state.
   */
  public void setNameofbill(final String nameofbill) {
    log.debug("firePropertyChange(nameofbill,{},{}",this.nameofbill,nameofbill);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldNameofbill = this.nameofbill;
    this.nameofbill = nameofbill;
    pcs.firePropertyChange("nameofbill", oldNameofbill, nameofbill);
  }
  
  public Boolean getNameofbillEnabled() {
    return this.nameofbillEnabled;
  }
  
  public void setNameofbillEnabled(final Boolean nameofbillEnabled) {
    log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}",this.nameofbillEnabled,nameofbillEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNameofbillEnabled = this.nameofbillEnabled;
    this.nameofbillEnabled = nameofbillEnabled;
    pcs.firePropertyChange("nameofbillEnabled", oldNameofbillEnabled, nameofbillEnabled);
  }
  
  public Double getNofbill() {
    return this.nofbill;
  }
  
  /**
   * Setting 0.0 over null fires; setting 0.0 over 0.0 does not, since both are non-null and equal.
   */
  public void setNofbill(final Double nofbill) {
    log.debug("firePropertyChange(nofbill,{},{}",this.nofbill,nofbill);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldNofbill = this.nofbill;
    this.nofbill = nofbill;
    pcs.firePropertyChange("nofbill", oldNofbill, nofbill);
  }
  
  public Boolean getNofbillEnabled() {
    return this.nofbillEnabled;
  }
  
  public void setNofbillEnabled(final Boolean nofbillEnabled) {
    log.debug("firePropertyChange(\"nofbillEnabled\",{},{}",this.nofbillEnabled,nofbillEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNofbillEnabled = this.nofbillEnabled;
    this.nofbillEnabled = nofbillEnabled;
    pcs.firePropertyChange("nofbillEnabled", oldNofbillEnabled, nofbillEnabled);
  }
  
  public Double getSumforbill() {
    return this.sumforbill;
  }
  
  /**
   * Like sumforcoin, sumforbill is stored as given; nofbill has no effect on it.
   */
  public void setSumforbill(final Double sumforbill) {
    log.debug("firePropertyChange(sumforbill,{},{}",this.sumforbill,sumforbill);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldSumforbill = this.sumforbill;
    this.sumforbill = sumforbill;
    pcs.firePropertyChange("sumforbill", oldSumforbill, sumforbill);
  }
  
  public Boolean getSumforbillEnabled() {
    return this.sumforbillEnabled;
  }
  
  public void setSumforbillEnabled(final Boolean sumforbillEnabled) {
    log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}",this.sumforbillEnabled,sumforbillEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldSumforbillEnabled = this.sumforbillEnabled;
    this.sumforbillEnabled = sumforbillEnabled;
    pcs.firePropertyChange("sumforbillEnabled", oldSumforbillEnabled, sumforbillEnabled);
  }
  
  public String getNameofmethod() {
    return this.nameofmethod;
  }
  
  /**
   * nameofmethod is free text; an empty string is stored and reported, not treated as null.
   */
  public void setNameofmethod(final String nameofmethod) {
    log.debug("firePropertyChange(nameofmethod,{},{}",this.nameofmethod,nameofmethod);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldNameofmethod = this.nameofmethod;
    this.nameofmethod = nameofmethod;
    pcs.firePropertyChange("nameofmethod", oldNameofmethod, nameofmethod);
  }
  
  public Boolean getNameofmethodEnabled() {
    return this.nameofmethodEnabled;
  }
  
  public void setNameofmethodEnabled(final Boolean nameofmethodEnabled) {
    log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}",this.nameofmethodEnabled,nameofmethodEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNameofmethodEnabled = this.nameofmethodEnabled;
    this.nameofmethodEnabled = nameofmethodEnabled;
    pcs.firePropertyChange("nameofmethodEnabled", oldNameofmethodEnabled, nameofmethodEnabled);
  }
  
  public Double getSumformethod() {
    return this.sumformethod;
  }
  
  /**
   * sumformethod is independent of nameofmethod; changing the name does not reset the sum.
   */
  public void setSumformethod(final Double sumformethod) {
    log.debug("firePropertyChange(sumformethod,{},{}",this.sumformethod,sumformethod);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldSumformethod = this.sumformethod;
    this.sumformethod = sumformethod;
    pcs.firePropertyChange("sumformethod", oldSumformethod, sumformethod);
  }
  
  public Boolean getSumformethodEnabled() {
    return this.sumformethodEnabled;
  }
  
  public void setSumformethodEnabled(final Boolean sumformethodEnabled) {
    log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}",this.sumformethodEnabled,sumformethodEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldSumformethodEnabled = this.sumformethodEnabled;
    this.sumformethodEnabled = sumformethodEnabled;
    pcs.firePropertyChange("sumformethodEnabled", oldSumformethodEnabled, sumformethodEnabled);
  }
  
  public Double getDeviation() {
    return this.deviation;
  }
  
  /**
   * deviation is stored as given and not computed from any other field; it may be negative.
   */
  public void setDeviation(final Double deviation) {
    log.debug("firePropertyChange(deviation,{},{}",this.deviation,deviation);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldDeviation = this.deviation;
    this.deviation = deviation;
    pcs.firePropertyChange("deviation", oldDeviation, deviation);
  }
  
  public Boolean getDeviationEnabled() {
    return this.deviationEnabled;
  }
  
  public void setDeviationEnabled(final Boolean deviationEnabled) {
    log.debug("firePropertyChange(\"deviationEnabled\",{},{}",this.deviationEnabled,deviationEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldDeviationEnabled = this.deviationEnabled;
    this.deviationEnabled = deviationEnabled;
    pcs.firePropertyChange("deviationEnabled", oldDeviationEnabled, deviationEnabled);
  }
  
  public String getDrawerToClose() {
    return this.drawerToClose;
  }
  
  /**
   * drawerToClose is text; the setter neither checks it against drawernumber nor triggers anything
   * beyond its own event.
   */
  public void setDrawerToClose(final String drawerToClose) {
    log.debug("firePropertyChange(drawerToClose,{},{}",this.drawerToClose,drawerToClose);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldDrawerToClose = this.drawerToClose;
    this.drawerToClose = drawerToClose;
    pcs.firePropertyChange("drawerToClose", oldDrawerToClose, drawerToClose);
  }
  
  public Boolean getDrawerToCloseEnabled() {
    return this.drawerToCloseEnabled;
  }
  
  public void setDrawerToCloseEnabled(final Boolean drawerToCloseEnabled) {
    log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}",this.drawerToCloseEnabled,drawerToCloseEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldDrawerToCloseEnabled = this.drawerToCloseEnabled;
    this.drawerToCloseEnabled = drawerToCloseEnabled;
    pcs.firePropertyChange("drawerToCloseEnabled", oldDrawerToCloseEnabled, drawerToCloseEnabled);
  }
  
  public Date getBusinessday() {
    return this.businessday;
  }
  
  /**
   * The Date instance passed in is stored by reference; Date.equals compares milliseconds, so a
   * different instance for the same instant fires no event, and later changes made through the
   * stored instance are not reported, because only this setter fires "businessday".
   */
  public void setBusinessday(final Date businessday) {
    log.debug("firePropertyChange(businessday,{},{}",this.businessday,businessday);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    // The old Date is captured before the store so the event can carry it; the two references
    // differ even when they describe the same instant.
    java.util.Date oldBusinessday = this.businessday;
    this.businessday = businessday;
    pcs.firePropertyChange("businessday", oldBusinessday, businessday);
  }
  
  public Boolean getBusinessdayEnabled() {
    return this.businessdayEnabled;
  }
  
  public void setBusinessdayEnabled(final Boolean businessdayEnabled) {
    log.debug("firePropertyChange(\"businessdayEnabled\",{},{}",this.businessdayEnabled,businessdayEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldBusinessdayEnabled = this.businessdayEnabled;
    this.businessdayEnabled = businessdayEnabled;
    pcs.firePropertyChange("businessdayEnabled", oldBusinessdayEnabled, businessdayEnabled);
  }
  
  public String getCashiername() {
    return this.cashiername;
  }
  
  /**
   * cashiername and cashier are separate properties; setting one leaves the other unchanged.
   */
  public void setCashiername(final String cashiername) {
    log.debug("firePropertyChange(cashiername,{},{}",this.cashiername,cashiername);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldCashiername = this.cashiername;
    this.cashiername = cashiername;
    pcs.firePropertyChange("cashiername", oldCashiername, cashiername);
  }
  
  public Boolean getCashiernameEnabled() {
    return this.cashiernameEnabled;
  }
  
  public void setCashiernameEnabled(final Boolean cashiernameEnabled) {
    log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}",this.cashiernameEnabled,cashiernameEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldCashiernameEnabled = this.cashiernameEnabled;
    this.cashiernameEnabled = cashiernameEnabled;
    pcs.firePropertyChange("cashiernameEnabled", oldCashiernameEnabled, cashiernameEnabled);
  }
  
  public String getCurency() {
    return this.curency;
  }
  
  /**
   * The property name "curency" is the literal event name; listeners must use this exact spelling,
   * which differs from "_currency" further down.
   */
  public void setCurency(final String curency) {
    log.debug("firePropertyChange(curency,{},{}",this.curency,curency);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldCurency = this.curency;
    this.curency = curency;
    pcs.firePropertyChange("curency", oldCurency, curency);
  }
  
  public Boolean getCurencyEnabled() {
    return this.curencyEnabled;
  }
  
  public void setCurencyEnabled(final Boolean curencyEnabled) {
    log.debug("firePropertyChange(\"curencyEnabled\",{},{}",this.curencyEnabled,curencyEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldCurencyEnabled = this.curencyEnabled;
    this.curencyEnabled = curencyEnabled;
    pcs.firePropertyChange("curencyEnabled", oldCurencyEnabled, curencyEnabled);
  }
  
  public String getInoutinp() {
    return this.inoutinp;
  }
  
  /**
   * inoutinp is free text; the setter applies no format check.
   */
  public void setInoutinp(final String inoutinp) {
    log.debug("firePropertyChange(inoutinp,{},{}",this.inoutinp,inoutinp);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldInoutinp = this.inoutinp;
    this.inoutinp = inoutinp;
    pcs.firePropertyChange("inoutinp", oldInoutinp, inoutinp);
  }
  
  public Boolean getInoutinpEnabled() {
    return this.inoutinpEnabled;
  }
  
  public void setInoutinpEnabled(final Boolean inoutinpEnabled) {
    log.debug("firePropertyChange(\"inoutinpEnabled\",{},{}",this.inoutinpEnabled,inoutinpEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldInoutinpEnabled = this.inoutinpEnabled;
    this.inoutinpEnabled = inoutinpEnabled;
    pcs.firePropertyChange("inoutinpEnabled", oldInoutinpEnabled, inoutinpEnabled);
  }
  
  public String getCashier() {
    return this.cashier;
  }
  
  /**
   * cashier is a String; an empty string and null are different values and switching between them
   * fires.
   */
  public void setCashier(final String cashier) {
    log.debug("firePropertyChange(cashier,{},{}",this.cashier,cashier);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldCashier = this.cashier;
    this.cashier = cashier;
    pcs.firePropertyChange("cashier", oldCashier, cashier);
  }
  
  public Boolean getCashierEnabled() {
    return this.cashierEnabled;
  }
  
  public void setCashierEnabled(final Boolean cashierEnabled) {
    log.debug("firePropertyChange(\"cashierEnabled\",{},{}",this.cashierEnabled,cashierEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldCashierEnabled = this.cashierEnabled;
    this.cashierEnabled = cashierEnabled;
    pcs.firePropertyChange("cashierEnabled", oldCashierEnabled, cashierEnabled);
  }
  
  public String getDrawernumber() {
    return this.drawernumber;
  }
  
  /**
   * drawernumber is a String, so "07" and "7" are different values and switching between them
   * fires.
   */
  public void setDrawernumber(final String drawernumber) {
    log.debug("firePropertyChange(drawernumber,{},{}",this.drawernumber,drawernumber);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldDrawernumber = this.drawernumber;
    this.drawernumber = drawernumber;
    pcs.firePropertyChange("drawernumber", oldDrawernumber, drawernumber);
  }
  
  public Boolean getDrawernumberEnabled() {
    return this.drawernumberEnabled;
  }
  
  public void setDrawernumberEnabled(final Boolean drawernumberEnabled) {
    log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}",this.drawernumberEnabled,drawernumberEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldDrawernumberEnabled = this.drawernumberEnabled;
    this.drawernumberEnabled = drawernumberEnabled;
    pcs.firePropertyChange("drawernumberEnabled", oldDrawernumberEnabled, drawernumberEnabled);
  }
  
  public String get_businessday() {
    return this._businessday;
  }
  
  /**
   * _businessday is a String unrelated to the Date in businessday; it changes only when this
   * setter runs.
   */
  public void set_businessday(final String _businessday) {
    log.debug("firePropertyChange(_businessday,{},{}", this._businessday, _businessday);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    // The local is named oldBusinessday as in setBusinessday but holds the previous _businessday
    // String; locals are per method, so the names do not clash.
    java.lang.String oldBusinessday = this._businessday;
    this._businessday = _businessday;
    pcs.firePropertyChange("_businessday", oldBusinessday, _businessday);
  }
  
  public Boolean get_businessdayEnabled() {
    return this._businessdayEnabled;
  }
  
  public void set_businessdayEnabled(final Boolean _businessdayEnabled) {
    log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", this._businessdayEnabled, _businessdayEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldBusinessdayEnabled = this._businessdayEnabled;
    this._businessdayEnabled = _businessdayEnabled;
    pcs.firePropertyChange("_businessdayEnabled", oldBusinessdayEnabled, _businessdayEnabled);
  }
  
  public String get_time() {
    return this._time;
  }
  
  /**
   * _time is text; no clock is read here, so the value changes only when a caller sets it.
   */
  public void set_time(final String _time) {
    log.debug("firePropertyChange(_time,{},{}", this._time, _time);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldTime = this._time;
    this._time = _time;
    pcs.firePropertyChange("_time", oldTime, _time);
  }
  
  public Boolean get_timeEnabled() {
    return this._timeEnabled;
  }
  
  /**
   * From here the saved old value is named oldValue and types are used by their imported names;
   * behaviour is the same as the fully qualified form above.
   */
  public void set_timeEnabled(final Boolean _timeEnabled) {
    log.debug("firePropertyChange(\"_timeEnabled\",{},{}", this._timeEnabled, _timeEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._timeEnabled;
    this._timeEnabled = _timeEnabled;
    pcs.firePropertyChange("_timeEnabled", oldValue, _timeEnabled);
  }
  
  public Double getCashonhand() {
    return cashonhand;
  }
  
  /**
   * cashonhand is stored as given; no setter in this class derives it from removal, deposit or any
   * other field.
   */
  public void setCashonhand(final Double cashonhand) {
    log.debug("firePropertyChange(cashonhand,{},{}", this.cashonhand, cashonhand);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.cashonhand;
    this.cashonhand = cashonhand;
    pcs.firePropertyChange("cashonhand", oldValue, cashonhand);
  }
  
  public Boolean getCashonhandEnabled() {
    return cashonhandEnabled;
  }
  
  public void setCashonhandEnabled(final Boolean cashonhandEnabled) {
    log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", this.cashonhandEnabled, cashonhandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.cashonhandEnabled;
    this.cashonhandEnabled = cashonhandEnabled;
    pcs.firePropertyChange("cashonhandEnabled", oldValue, cashonhandEnabled);
  }
  
  public Double getRemoval() {
    return removal;
  }
  
  /**
   * removal and cremoval are separate Double properties; setting one never touches the other.
   */
  public void setRemoval(final Double removal) {
    log.debug("firePropertyChange(removal,{},{}", this.removal, removal);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.removal;
    this.removal = removal;
    pcs.firePropertyChange("removal", oldValue, removal);
  }
  
  public Boolean getRemovalEnabled() {
    return removalEnabled;
  }
  
  public void setRemovalEnabled(final Boolean removalEnabled) {
    log.debug("firePropertyChange(\"removalEnabled\",{},{}", this.removalEnabled, removalEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.removalEnabled;
    this.removalEnabled = removalEnabled;
    pcs.firePropertyChange("removalEnabled", oldValue, removalEnabled);
  }
  
  public Double getCremoval() {
    return cremoval;
  }
  
  /**
   * cremoval is stored as given and may be null; the setter enforces no range.
   */
  public void setCremoval(final Double cremoval) {
    log.debug("firePropertyChange(cremoval,{},{}", this.cremoval, cremoval);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.cremoval;
    this.cremoval = cremoval;
    pcs.firePropertyChange("cremoval", oldValue, cremoval);
  }
  
  public Boolean getCremovalEnabled() {
    return cremovalEnabled;
  }
  
  public void setCremovalEnabled(final Boolean cremovalEnabled) {
    log.debug("firePropertyChange(\"cremovalEnabled\",{},{}", this.cremovalEnabled, cremovalEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.cremovalEnabled;
    this.cremovalEnabled = cremovalEnabled;
    pcs.firePropertyChange("cremovalEnabled", oldValue, cremovalEnabled);
  }
  
  public Double getDeposit() {
    return deposit;
  }
  
  /**
   * deposit is independent of isDeposit; setting an amount does not set the Boolean, and vice
   * versa.
   */
  public void setDeposit(final Double deposit) {
    log.debug("firePropertyChange(deposit,{},{}", this.deposit, deposit);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.deposit;
    this.deposit = deposit;
    pcs.firePropertyChange("deposit", oldValue, deposit);
  }
  
  public Boolean getDepositEnabled() {
    return depositEnabled;
  }
  
  public void setDepositEnabled(final Boolean depositEnabled) {
    log.debug("firePropertyChange(\"depositEnabled\",{},{}", this.depositEnabled, depositEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.depositEnabled;
    this.depositEnabled = depositEnabled;
    pcs.firePropertyChange("depositEnabled", oldValue, depositEnabled);
  }
  
  public Double getNewcashonhand() {
    return newcashonhand;
  }
  
  /**
   * newcashonhand is not computed here from cashonhand, removal or deposit; each of those setters
   * touches only its own field, so this value changes only when set directly.
   */
  public void setNewcashonhand(final Double newcashonhand) {
    log.debug("firePropertyChange(newcashonhand,{},{}", this.newcashonhand, newcashonhand);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.newcashonhand;
    this.newcashonhand = newcashonhand;
    pcs.firePropertyChange("newcashonhand", oldValue, newcashonhand);
  }
  
  public Boolean getNewcashonhandEnabled() {
    return newcashonhandEnabled;
  }
  
  public void setNewcashonhandEnabled(final Boolean newcashonhandEnabled) {
    log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", this.newcashonhandEnabled, newcashonhandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.newcashonhandEnabled;
    this.newcashonhandEnabled = newcashonhandEnabled;
    pcs.firePropertyChange("newcashonhandEnabled", oldValue, newcashonhandEnabled);
  }
  
  public Boolean getIsDeposit() {
    return isDeposit;
  }
  
  /**
   * isDeposit is a boxed Boolean value, not a flag: setting false over null fires, setting false
   * over false does not.
   */
  public void setIsDeposit(final Boolean isDeposit) {
    log.debug("firePropertyChange(isDeposit,{},{}", this.isDeposit, isDeposit);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isDeposit;
    this.isDeposit = isDeposit;
    pcs.firePropertyChange("isDeposit", oldValue, isDeposit);
  }
  
  public Boolean getIsDepositEnabled() {
    return isDepositEnabled;
  }
  
  public void setIsDepositEnabled(final Boolean isDepositEnabled) {
    log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", this.isDepositEnabled, isDepositEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isDepositEnabled;
    this.isDepositEnabled = isDepositEnabled;
    pcs.firePropertyChange("isDepositEnabled", oldValue, isDepositEnabled);
  }
  
  public Boolean getIsFillchangeForm() {
    return isFillchangeForm;
  }
  
  /**
   * isFillchangeForm is stored as given; it does not change fillchangeEnabled or any other flag.
   */
  public void setIsFillchangeForm(final Boolean isFillchangeForm) {
    log.debug("firePropertyChange(isFillchangeForm,{},{}", this.isFillchangeForm, isFillchangeForm);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isFillchangeForm;
    this.isFillchangeForm = isFillchangeForm;
    pcs.firePropertyChange("isFillchangeForm", oldValue, isFillchangeForm);
  }
  
  public Boolean getIsFillchangeFormEnabled() {
    return isFillchangeFormEnabled;
  }
  
  public void setIsFillchangeFormEnabled(final Boolean isFillchangeFormEnabled) {
    log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", this.isFillchangeFormEnabled, isFillchangeFormEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isFillchangeFormEnabled;
    this.isFillchangeFormEnabled = isFillchangeFormEnabled;
    pcs.firePropertyChange("isFillchangeFormEnabled", oldValue, isFillchangeFormEnabled);
  }
  
  public Boolean getIsdep() {
    return isdep;
  }
  
  /**
   * isdep and isDeposit are separate properties; setting one leaves the other as it was.
   */
  public void setIsdep(final Boolean isdep) {
    log.debug("firePropertyChange(isdep,{},{}", this.isdep, isdep);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isdep;
    this.isdep = isdep;
    pcs.firePropertyChange("isdep", oldValue, isdep);
  }
  
  public Boolean getIsdepEnabled() {
    return isdepEnabled;
  }
  
  public void setIsdepEnabled(final Boolean isdepEnabled) {
    log.debug("firePropertyChange(\"isdepEnabled\",{},{}", this.isdepEnabled, isdepEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isdepEnabled;
    this.isdepEnabled = isdepEnabled;
    pcs.firePropertyChange("isdepEnabled", oldValue, isdepEnabled);
  }
  
  public Boolean getIswdrl() {
    return iswdrl;
  }
  
  /**
   * iswdrl is stored independently of isdep; nothing here keeps the two mutually exclusive, so
   * both may be true at once.
   */
  public void setIswdrl(final Boolean iswdrl) {
    log.debug("firePropertyChange(iswdrl,{},{}", this.iswdrl, iswdrl);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.iswdrl;
    this.iswdrl = iswdrl;
    pcs.firePropertyChange("iswdrl", oldValue, iswdrl);
  }
  
  public Boolean getIswdrlEnabled() {
    return iswdrlEnabled;
  }
  
  public void setIswdrlEnabled(final Boolean iswdrlEnabled) {
    log.debug("firePropertyChange(\"iswdrlEnabled\",{},{}", this.iswdrlEnabled, iswdrlEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.iswdrlEnabled;
    this.iswdrlEnabled = iswdrlEnabled;
    pcs.firePropertyChange("iswdrlEnabled", oldValue, iswdrlEnabled);
  }
  
  public String get_sku() {
    return _sku;
  }
  
  /**
   * _sku is a plain String without the suggest-field event that sku has; it never opens a popup or
   * reaches the state machine.
   */
  public void set_sku(final String _sku) {
    log.debug("firePropertyChange(_sku,{},{}", this._sku, _sku);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._sku;
    this._sku = _sku;
    pcs.firePropertyChange("_sku", oldValue, _sku);
  }
  
  public Boolean get_skuEnabled() {
    return _skuEnabled;
  }
  
  public void set_skuEnabled(final Boolean _skuEnabled) {
    log.debug("firePropertyChange(\"_skuEnabled\",{},{}", this._skuEnabled, _skuEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._skuEnabled;
    this._skuEnabled = _skuEnabled;
    pcs.firePropertyChange("_skuEnabled", oldValue, _skuEnabled);
  }
  
  public String get_description() {
    return _description;
  }
  
  /**
   * _description is stored verbatim; null, empty and whitespace are all distinct values.
   */
  public void set_description(final String _description) {
    log.debug("firePropertyChange(_description,{},{}", this._description, _description);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._description;
    this._description = _description;
    pcs.firePropertyChange("_description", oldValue, _description);
  }
  
  public Boolean get_descriptionEnabled() {
    return _descriptionEnabled;
  }
  
  public void set_descriptionEnabled(final Boolean _descriptionEnabled) {
    log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", this._descriptionEnabled, _descriptionEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._descriptionEnabled;
    this._descriptionEnabled = _descriptionEnabled;
    pcs.firePropertyChange("_descriptionEnabled", oldValue, _descriptionEnabled);
  }
  
  public String get_borderonumber() {
    return _borderonumber;
  }
  
  /**
   * _borderonumber is text; the setter does not relate it to com_bordero or style_bodero.
   */
  public void set_borderonumber(final String _borderonumber) {
    log.debug("firePropertyChange(_borderonumber,{},{}", this._borderonumber, _borderonumber);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._borderonumber;
    this._borderonumber = _borderonumber;
    pcs.firePropertyChange("_borderonumber", oldValue, _borderonumber);
  }
  
  public Boolean get_borderonumberEnabled() {
    return _borderonumberEnabled;
  }
  
  public void set_borderonumberEnabled(final Boolean _borderonumberEnabled) {
    log.debug("firePropertyChange(\"_borderonumberEnabled\",{},{}", this._borderonumberEnabled, _borderonumberEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._borderonumberEnabled;
    this._borderonumberEnabled = _borderonumberEnabled;
    pcs.firePropertyChange("_borderonumberEnabled", oldValue, _borderonumberEnabled);
  }
  
  public String get_reasons() {
    return _reasons;
  }
  
  /**
   * _reasons is a single String; any splitting into several reasons is outside this class.
   */
  public void set_reasons(final String _reasons) {
    log.debug("firePropertyChange(_reasons,{},{}", this._reasons, _reasons);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._reasons;
    this._reasons = _reasons;
    pcs.firePropertyChange("_reasons", oldValue, _reasons);
  }
  
  public Boolean get_reasonsEnabled() {
    return _reasonsEnabled;
  }
  
  public void set_reasonsEnabled(final Boolean _reasonsEnabled) {
    log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", this._reasonsEnabled, _reasonsEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._reasonsEnabled;
    this._reasonsEnabled = _reasonsEnabled;
    pcs.firePropertyChange("_reasonsEnabled", oldValue, _reasonsEnabled);
  }
  
  public String get_remarks() {
    return _remarks;
  }
  
  /**
   * _remarks is stored as given; the setter does not trim or limit its length.
   */
  public void set_remarks(final String _remarks) {
    log.debug("firePropertyChange(_remarks,{},{}", this._remarks, _remarks);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._remarks;
    this._remarks = _remarks;
    pcs.firePropertyChange("_remarks", oldValue, _remarks);
  }
  
  public Boolean get_remarksEnabled() {
    return _remarksEnabled;
  }
  
  public void set_remarksEnabled(final Boolean _remarksEnabled) {
    log.debug("firePropertyChange(\"_remarksEnabled\",{},{}", this._remarksEnabled, _remarksEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._remarksEnabled;
    this._remarksEnabled = _remarksEnabled;
    pcs.firePropertyChange("_remarksEnabled", oldValue, _remarksEnabled);
  }
  
  public Double get_amount() {
    return _amount;
  }
  
  /**
   * _amount is a separate Double from amount; the event name carries the leading underscore, so
   * listeners filtering on "amount" do not receive it.
   */
  public void set_amount(final Double _amount) {
    log.debug("firePropertyChange(_amount,{},{}", this._amount, _amount);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this._amount;
    this._amount = _amount;
    pcs.firePropertyChange("_amount", oldValue, _amount);
  }
  
  public Boolean get_amountEnabled() {
    return _amountEnabled;
  }
  
  public void set_amountEnabled(final Boolean _amountEnabled) {
    log.debug("firePropertyChange(\"_amountEnabled\",{},{}", this._amountEnabled, _amountEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._amountEnabled;
    this._amountEnabled = _amountEnabled;
    pcs.firePropertyChange("_amountEnabled", oldValue, _amountEnabled);
  }
  
  public Boolean getSafe() {
    return safe;
  }
  
  /**
   * safe is a Boolean value whose setter fires like any other; it shares nothing with safeEnabled
   * apart from the name.
   */
  public void setSafe(final Boolean safe) {
    log.debug("firePropertyChange(safe,{},{}", this.safe, safe);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.safe;
    this.safe = safe;
    pcs.firePropertyChange("safe", oldValue, safe);
  }
  
  public Boolean getSafeEnabled() {
    return safeEnabled;
  }
  
  public void setSafeEnabled(final Boolean safeEnabled) {
    log.debug("firePropertyChange(\"safeEnabled\",{},{}", this.safeEnabled, safeEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.safeEnabled;
    this.safeEnabled = safeEnabled;
    pcs.firePropertyChange("safeEnabled", oldValue, safeEnabled);
  }
  
  public String get_currency() {
    return _currency;
  }
  
  /**
   * _currency is a separate property from curency; setting one does not update the other.
   */
  public void set_currency(final String _currency) {
    log.debug("firePropertyChange(_currency,{},{}", this._currency, _currency);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._currency;
    this._currency = _currency;
    pcs.firePropertyChange("_currency", oldValue, _currency);
  }
  
  public Boolean get_currencyEnabled() {
    return _currencyEnabled;
  }
  
  public void set_currencyEnabled(final Boolean _currencyEnabled) {
    log.debug("firePropertyChange(\"_currencyEnabled\",{},{}", this._currencyEnabled, _currencyEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._currencyEnabled;
    this._currencyEnabled = _currencyEnabled;
    pcs.firePropertyChange("_currencyEnabled", oldValue, _currencyEnabled);
  }
  
  public String getCom_cashonhand() {
    return com_cashonhand;
  }
  
  /**
   * com_cashonhand is a String; this class does not fill it from the Double cashonhand.
   */
  public void setCom_cashonhand(final String com_cashonhand) {
    log.debug("firePropertyChange(com_cashonhand,{},{}", this.com_cashonhand, com_cashonhand);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this.com_cashonhand;
    this.com_cashonhand = com_cashonhand;
    pcs.firePropertyChange("com_cashonhand", oldValue, com_cashonhand);
  }
  
  public Boolean getCom_cashonhandEnabled() {
    return com_cashonhandEnabled;
  }
  
  public void setCom_cashonhandEnabled(final Boolean com_cashonhandEnabled) {
    log.debug("firePropertyChange(\"com_cashonhandEnabled\",{},{}", this.com_cashonhandEnabled, com_cashonhandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.com_cashonhandEnabled;
    this.com_cashonhandEnabled = com_cashonhandEnabled;
    pcs.firePropertyChange("com_cashonhandEnabled", oldValue, com_cashonhandEnabled);
  }
  
  public String getCom_amount() {
    return com_amount;
  }
  
  /**
   * com_amount is text and is not derived from _amount or amount.
   */
  public void setCom_amount(final String com_amount) {
    log.debug("firePropertyChange(com_amount,{},{}", this.com_amount, com_amount);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this.com_amount;
    this.com_amount = com_amount;
    pcs.firePropertyChange("com_amount", oldValue, com_amount);
  }
  
  public Boolean getCom_amountEnabled() {
    return com_amountEnabled;
  }
  
  public void setCom_amountEnabled(final Boolean com_amountEnabled) {
    log.debug("firePropertyChange(\"com_amountEnabled\",{},{}", this.com_amountEnabled, com_amountEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.com_amountEnabled;
    this.com_amountEnabled = com_amountEnabled;
    pcs.firePropertyChange("com_amountEnabled", oldValue, com_amountEnabled);
  }
  
  public String getCom_reason() {
    return com_reason;
  }
  
  /**
   * com_reason is stored verbatim; it changes only when this setter runs.
   */
  public void setCom_reason(final String com_reason) {
    log.debug("firePropertyChange(com_reason,{},{}", this.com_reason, com_reason);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this.com_reason;
    this.com_reason = com_reason;
    pcs.firePropertyChange("com_reason", oldValue, com_reason);
  }
  
  public Boolean getCom_reasonEnabled() {
    return com_reasonEnabled;
  }


	/**
	 * From here setters return to the one-line form: the old argument is read before the
	 * assignment in the third argument stores the new value, so listeners still see the stored
	 * value through the getter.
	 */
	public void setCom_reasonEnabled(Boolean com_reasonEnabled) {
		log.debug("firePropertyChange(\"com_reasonEnabled\",{},{}", this.com_reasonEnabled, com_reasonEnabled);
		pcs.firePropertyChange("com_reasonEnabled", this.com_reasonEnabled, this.com_reasonEnabled = com_reasonEnabled);
	}

	public String getCom_remark() {
		return com_remark;
	}

	/**
	 * com_remark is text; null over null still notifies listeners.
	 */
	public void setCom_remark(String com_remark) {
		log.debug("firePropertyChange(com_remark,{},{}", this.com_remark, com_remark);
		pcs.firePropertyChange("com_remark", this.com_remark, this.com_remark = com_remark);
	}

	public Boolean getCom_remarkEnabled() {
		return com_remarkEnabled;
	}

	public void setCom_remarkEnabled(Boolean com_remarkEnabled) {
		log.debug("firePropertyChange(\"com_remarkEnabled\",{},{}", this.com_remarkEnabled, com_remarkEnabled);
		pcs.firePropertyChange("com_remarkEnabled", this.com_remarkEnabled, this.com_remarkEnabled = com_remarkEnabled);
	}

	public String getCom_newcashonhand() {
		return com_newcashonhand;
	}

	/**
	 * com_newcashonhand is a String unrelated to the Double newcashonhand in this class; setting
	 * one leaves the other as it was.
	 */
	public void setCom_newcashonhand(String com_newcashonhand) {
		log.debug("firePropertyChange(com_newcashonhand,{},{}", this.com_newcashonhand, com_newcashonhand);
		pcs.firePropertyChange("com_newcashonhand", this.com_newcashonhand, this.com_newcashonhand = com_newcashonhand);
	}

	public Boolean getCom_newcashonhandEnabled() {
		return com_newcashonhandEnabled;
	}

	public void setCom_newcashonhandEnabled(Boolean com_newcashonhandEnabled) {
		log.debug("firePropertyChange(\"com_newcashonhandEnabled\",{},{}", this.com_newcashonhandEnabled, com_newcashonhandEnabled);
		pcs.firePropertyChange("com_newcashonhandEnabled", this.com_newcashonhandEnabled, this.com_newcashonhandEnabled = com_newcashonhandEnabled);
	}

	public String getCom_bordero() {
		return com_bordero;
	}

	/**
	 * com_bordero is stored verbatim; the setter does not read _borderonumber.
	 */
	public void setCom_bordero(String com_bordero) {
		log.debug("firePropertyChange(com_bordero,{},{}", this.com_bordero, com_bordero);
		pcs.firePropertyChange("com_bordero", this.com_bordero, this.com_bordero = com_bordero);
	}

	public Boolean getCom_borderoEnabled() {
		return com_borderoEnabled;
	}

	public void setCom_borderoEnabled(Boolean com_borderoEnabled) {
		log.debug("firePropertyChange(\"com_borderoEnabled\",{},{}", this.com_borderoEnabled, com_borderoEnabled);
		pcs.firePropertyChange("com_borderoEnabled", this.com_borderoEnabled, this.com_borderoEnabled = com_borderoEnabled);
	}

	public String getStyle_amount() {
		return style_amount;
	}

	/**
	 * style_amount is a plain String stored as given; the class does not check its content.
	 */
	public void setStyle_amount(String style_amount) {
		log.debug("firePropertyChange(style_amount,{},{}", this.style_amount, style_amount);
		pcs.firePropertyChange("style_amount", this.style_amount, this.style_amount = style_amount);
	}

	public Boolean getStyle_amountEnabled() {
		return style_amountEnabled;
	}

	public void setStyle_amountEnabled(Boolean style_amountEnabled) {
		log.debug("firePropertyChange(\"style_amountEnabled\",{},{}", this.style_amountEnabled, style_amountEnabled);
		pcs.firePropertyChange("style_amountEnabled", this.style_amountEnabled, this.style_amountEnabled = style_amountEnabled);
	}

	public String getStyle_reason() {
		return style_reason;
	}

	/**
	 * style_reason is independent of com_reason and _reasons; each has its own event name.
	 */
	public void setStyle_reason(String style_reason) {
		log.debug("firePropertyChange(style_reason,{},{}", this.style_reason, style_reason);
		pcs.firePropertyChange("style_reason", this.style_reason, this.style_reason = style_reason);
	}

	public Boolean getStyle_reasonEnabled() {
		return style_reasonEnabled;
	}

	public void setStyle_reasonEnabled(Boolean style_reasonEnabled) {
		log.debug("firePropertyChange(\"style_reasonEnabled\",{},{}", this.style_reasonEnabled, style_reasonEnabled);
		pcs.firePropertyChange("style_reasonEnabled", this.style_reasonEnabled, this.style_reasonEnabled = style_reasonEnabled);
	}

	public String getStyle_remark() {
		return style_remark;
	}

	/**
	 * style_remark fires under its own name only; com_remark listeners are not involved.
	 */
	public void setStyle_remark(String style_remark) {
		log.debug("firePropertyChange(style_remark,{},{}", this.style_remark, style_remark);
		pcs.firePropertyChange("style_remark", this.style_remark, this.style_remark = style_remark);
	}

	public Boolean getStyle_remarkEnabled() {
		return style_remarkEnabled;
	}

	public void setStyle_remarkEnabled(Boolean style_remarkEnabled) {
		log.debug("firePropertyChange(\"style_remarkEnabled\",{},{}", this.style_remarkEnabled, style_remarkEnabled);
		pcs.firePropertyChange("style_remarkEnabled", this.style_remarkEnabled, this.style_remarkEnabled = style_remarkEnabled);
	}

	public String getStyle_bodero() {
		return style_bodero;
	}

	/**
	 * The event name is exactly "style_bodero"; a listener filtering by name has to use this
	 * spelling.
	 */
	public void setStyle_bodero(String style_bodero) {
		log.debug("firePropertyChange(style_bodero,{},{}", this.style_bodero, style_bodero);
		pcs.firePropertyChange("style_bodero", this.style_bodero, this.style_bodero = style_bodero);
	}

	public Boolean getStyle_boderoEnabled() {
		return style_boderoEnabled;
	}

	public void setStyle_boderoEnabled(Boolean style_boderoEnabled) {
		log.debug("firePropertyChange(\"style_boderoEnabled\",{},{}", this.style_boderoEnabled, style_boderoEnabled);
		pcs.firePropertyChange("style_boderoEnabled", this.style_boderoEnabled, this.style_boderoEnabled = style_boderoEnabled);
	}

	public String getProdsku() {
		return prodsku;
	}

	/**
	 * Unlike setSku, this setter derives no event; prodsku changes fire "prodsku" and nothing
	 * else.
	 */
	public void setProdsku(String prodsku) {
		log.debug("firePropertyChange(prodsku,{},{}", this.prodsku, prodsku);
		pcs.firePropertyChange("prodsku", this.prodsku, this.prodsku = prodsku);
	}

	public Boolean getProdskuEnabled() {
		return prodskuEnabled;
	}

	public void setProdskuEnabled(Boolean prodskuEnabled) {
		log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", this.prodskuEnabled, prodskuEnabled);
		pcs.firePropertyChange("prodskuEnabled", this.prodskuEnabled, this.prodskuEnabled = prodskuEnabled);
	}

	public String getProdname() {
		return prodname;
	}

	/**
	 * setProdname mirrors setSku: it fires "prodname" first, then sets prodnameEvent from the
	 * text, so event listeners see the new text already stored.
	 */
	public void setProdname(String prodname) {
		log.debug("firePropertyChange(prodname,{},{}", this.prodname, prodname);
		// The text event is fired before the popup event is derived; if a prodname listener
		// throws, setProdnameEvent is not reached and prodnameEvent keeps its old value.
		pcs.firePropertyChange("prodname", this.prodname, this.prodname = prodname);
		// A null or empty name clears the suggest field; any other text, a single space included,
		// opens its popup.
		if (prodname != null && !prodname.isEmpty()) {
			setProdnameEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			// Because only OPEN_POPUP or CLEAR is written here, setProdname on its own never sends
			// "onProdnameSelection"; that needs an outside SELECTED.
			setProdnameEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

	public Boolean getProdnameEnabled() {
		return prodnameEnabled;
	}

	public void setProdnameEnabled(Boolean prodnameEnabled) {
		log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", this.prodnameEnabled, prodnameEnabled);
		pcs.firePropertyChange("prodnameEnabled", this.prodnameEnabled, this.prodnameEnabled = prodnameEnabled);
	}

	public YSuggestTextFieldEvents getProdnameEvent() {
		return prodnameEvent;
	}

	/**
	 * Called by setProdname with OPEN_POPUP or CLEAR and from outside with SELECTED; the property
	 * event is fired before any trigger.
	 */
	public void setProdnameEvent(YSuggestTextFieldEvents prodnameEvent) {
		log.debug("firePropertyChange(\"prodnameEvent\",{},{}", this.prodnameEvent, prodnameEvent);
		// Setting SELECTED twice fires the property event once, since equal enum values are
		// dropped, but the check below runs on each call.
		pcs.firePropertyChange("prodnameEvent", this.prodnameEvent, this.prodnameEvent = prodnameEvent);
		// The trigger id "onProdnameSelection" is the only link from this selection to the state
		// chart; with no state machine attached, SELECTED is only stored and reported as a
		// property change.
		if (prodnameEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProdnameSelection"));
		}
	}

	public String getProdbrand() {
		return prodbrand;
	}

	/**
	 * prodbrand is a plain String with no event companion, unlike prodname and prodclass.
	 */
	public void setProdbrand(String prodbrand) {
		log.debug("firePropertyChange(prodbrand,{},{}", this.prodbrand, prodbrand);
		pcs.firePropertyChange("prodbrand", this.prodbrand, this.prodbrand = prodbrand);
	}

	public Boolean getProdbrandEnabled() {
		return prodbrandEnabled;
	}

	public void setProdbrandEnabled(Boolean prodbrandEnabled) {
		log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", this.prodbrandEnabled, prodbrandEnabled);
		pcs.firePropertyChange("prodbrandEnabled", this.prodbrandEnabled, this.prodbrandEnabled = prodbrandEnabled);
	}

	public String getProdclass() {
		return prodclass;
	}

	/**
	 * setProdclass follows the same two-step pattern as setSku and setProdname: fire "prodclass",
	 * then derive prodclassEvent from the text.
	 */
	public void setProdclass(String prodclass) {
		log.debug("firePropertyChange(prodclass,{},{}", this.prodclass, prodclass);
		pcs.firePropertyChange("prodclass", this.prodclass, this.prodclass = prodclass);
		// Example: "B" sets OPEN_POPUP; "" or null sets CLEAR, and a second CLEAR over CLEAR fires
		// no prodclassEvent change.
		if (prodclass != null && !prodclass.isEmpty()) {
			setProdclassEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			setProdclassEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

	public Boolean getProdclassEnabled() {
		return prodclassEnabled;
	}

	public void setProdclassEnabled(Boolean prodclassEnabled) {
		log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", this.prodclassEnabled, prodclassEnabled);
		pcs.firePropertyChange("prodclassEnabled", this.prodclassEnabled, this.prodclassEnabled = prodclassEnabled);
	}

	public YSuggestTextFieldEvents getProdclassEvent() {
		return prodclassEvent;
	}

	/**
	 * Only SELECTED reaches the state machine; OPEN_POPUP and CLEAR are stored and reported as
	 * property changes only.
	 */
	public void setProdclassEvent(YSuggestTextFieldEvents prodclassEvent) {
		log.debug("firePropertyChange(\"prodclassEvent\",{},{}", this.prodclassEvent, prodclassEvent);
		pcs.firePropertyChange("prodclassEvent", this.prodclassEvent, this.prodclassEvent = prodclassEvent);
		// The check runs on every call, so repeated SELECTED values send repeated
		// "onProdclassSelection" triggers while the property event fires only on the first.
		if (prodclassEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProdclassSelection"));
		}
	}

	public String getPrdnm() {
		return prdnm;
	}

	/**
	 * prdnm is stored independently of prodname and productName; the three never update each
	 * other.
	 */
	public void setPrdnm(String prdnm) {
		log.debug("firePropertyChange(prdnm,{},{}", this.prdnm, prdnm);
		pcs.firePropertyChange("prdnm", this.prdnm, this.prdnm = prdnm);
	}

	public Boolean getPrdnmEnabled() {
		return prdnmEnabled;
	}

	public void setPrdnmEnabled(Boolean prdnmEnabled) {
		log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", this.prdnmEnabled, prdnmEnabled);
		pcs.firePropertyChange("prdnmEnabled", this.prdnmEnabled, this.prdnmEnabled = prdnmEnabled);
	}

	public String getPlulabel() {
		return plulabel;
	}

	/**
	 * plulabel is text; the setter does not derive it from any product field.
	 */
	public void setPlulabel(String plulabel) {
		log.debug("firePropertyChange(plulabel,{},{}", this.plulabel, plulabel);
		pcs.firePropertyChange("plulabel", this.plulabel, this.plulabel = plulabel);
	}

	public Boolean getPlulabelEnabled() {
		return plulabelEnabled;
	}

	public void setPlulabelEnabled(Boolean plulabelEnabled) {
		log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", this.plulabelEnabled, plulabelEnabled);
		pcs.firePropertyChange("plulabelEnabled", this.plulabelEnabled, this.plulabelEnabled = plulabelEnabled);
	}

	public String getTgtkeypad() {
		return tgtkeypad;
	}

	/**
	 * tgtkeypad is stored verbatim as a String; the class gives its value no meaning.
	 */
	public void setTgtkeypad(String tgtkeypad) {
		log.debug("firePropertyChange(tgtkeypad,{},{}", this.tgtkeypad, tgtkeypad);
		pcs.firePropertyChange("tgtkeypad", this.tgtkeypad, this.tgtkeypad = tgtkeypad);
	}

	public Boolean getTgtkeypadEnabled() {
		return tgtkeypadEnabled;
	}

	public void setTgtkeypadEnabled(Boolean tgtkeypadEnabled) {
		log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", this.tgtkeypadEnabled, tgtkeypadEnabled);
		pcs.firePropertyChange("tgtkeypadEnabled", this.tgtkeypadEnabled, this.tgtkeypadEnabled = tgtkeypadEnabled);
	}

	public String getAlphatarget() {
		return alphatarget;
	}

	/**
	 * alphatarget is stored verbatim; changing it does not affect tgtkeypad.
	 */
	public void setAlphatarget(String alphatarget) {
		log.debug("firePropertyChange(alphatarget,{},{}", this.alphatarget, alphatarget);
		pcs.firePropertyChange("alphatarget", this.alphatarget, this.alphatarget = alphatarget);
	}

	public Boolean getAlphatargetEnabled() {
		return alphatargetEnabled;
	}

	public void setAlphatargetEnabled(Boolean alphatargetEnabled) {
		log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", this.alphatargetEnabled, alphatargetEnabled);
		pcs.firePropertyChange("alphatargetEnabled", this.alphatargetEnabled, this.alphatargetEnabled = alphatargetEnabled);
	}

	public Boolean getStoresgrpEnabled() {
		return storesgrpEnabled;
	}

	/**
	 * Group flags like this one have no value field; the flag and its event are the whole state
	 * for this name.
	 */
	public void setStoresgrpEnabled(Boolean storesgrpEnabled) {
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);
	}

	public Boolean getSbackgrpEnabled() {
		return sbackgrpEnabled;
	}

	/**
	 * Setting the same non-null flag twice fires once; setting null twice fires each time.
	 */
	public void setSbackgrpEnabled(Boolean sbackgrpEnabled) {
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", this.sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", this.sbackgrpEnabled, this.sbackgrpEnabled = sbackgrpEnabled);
	}

	/*
	 * Method to get the property startupgrpEnabled
	 */
	public Boolean getStartupgrpEnabled() {
		return this.startupgrpEnabled;
	}

	/*
	 * Method to set the property startupgrpEnabled
	 */
	public void setStartupgrpEnabled(final Boolean startupgrpEnabled) {
		// The debug line reads the field before the store, so it shows the flag being replaced and
		// the incoming one.
		log.debug("firePropertyChange(\"startupgrpEnabled\",{},{}", this.startupgrpEnabled, startupgrpEnabled);
		// The call reads this.startupgrpEnabled as the old value before the assignment in its last
		// argument, even though that argument sits on the next line; splitting the call does not
		// change evaluation order.
		this.pcs.firePropertyChange("startupgrpEnabled", this.startupgrpEnabled,
				this.startupgrpEnabled = startupgrpEnabled);
	}

	/*
	 * Method to get the property ly_bookingEnabled
	 */
	public Boolean getLy_bookingEnabled() {
		return this.ly_bookingEnabled;
	}

	/*
	 * Method to set the property ly_bookingEnabled
	 */
	public void setLy_bookingEnabled(final Boolean ly_bookingEnabled) {
		log.debug("firePropertyChange(\"ly_bookingEnabled\",{},{}", this.ly_bookingEnabled, ly_bookingEnabled);
		this.pcs.firePropertyChange("ly_bookingEnabled", this.ly_bookingEnabled,
				this.ly_bookingEnabled = ly_bookingEnabled);
	}

	/*
	 * Method to get the property numbersEnabled
	 */
	public Boolean getNumbersEnabled() {
		return this.numbersEnabled;
	}

	/*
	 * Method to set the property numbersEnabled
	 */
	public void setNumbersEnabled(final Boolean numbersEnabled) {
		log.debug("firePropertyChange(\"numbersEnabled\",{},{}", this.numbersEnabled, numbersEnabled);
		this.pcs.firePropertyChange("numbersEnabled", this.numbersEnabled,
				this.numbersEnabled = numbersEnabled);
	}

	/*
	 * Method to get the property loginEnabled
	 */
	public Boolean getLoginEnabled() {
		return this.loginEnabled;
	}

	/*
	 * Method to set the property loginEnabled
	 */
	public void setLoginEnabled(final Boolean loginEnabled) {
		log.debug("firePropertyChange(\"loginEnabled\",{},{}", this.loginEnabled, loginEnabled);
		// loginEnabled is a flag only; this class holds no login value, and setting it never
		// reaches the state machine.
		this.pcs.firePropertyChange("loginEnabled", this.loginEnabled, this.loginEnabled = loginEnabled);
	}

	/*
	 * Method to get the property rightvspreadEnabled
	 */
	public Boolean getRightvspreadEnabled() {
		return this.rightvspreadEnabled;
	}

	/*
	 * Method to set the property rightvspreadEnabled
	 */
	public void setRightvspreadEnabled(final Boolean rightvspreadEnabled) {
		log.debug("firePropertyChange(\"rightvspreadEnabled\",{},{}", this.rightvspreadEnabled, rightvspreadEnabled);
		this.pcs.firePropertyChange("rightvspreadEnabled", this.rightvspreadEnabled,
				this.rightvspreadEnabled = rightvspreadEnabled);
	}

	/*
	 * Method to get the property paymentFieldsEnabled
	 */
	public Boolean getPaymentFieldsEnabled() {
		return this.paymentFieldsEnabled;
	}

	/*
	 * Method to set the property paymentFieldsEnabled
	 */
	public void setPaymentFieldsEnabled(final Boolean paymentFieldsEnabled) {
		log.debug("firePropertyChange(\"paymentFieldsEnabled\",{},{}", this.paymentFieldsEnabled, paymentFieldsEnabled);
		this.pcs.firePropertyChange("paymentFieldsEnabled", this.paymentFieldsEnabled,
				this.paymentFieldsEnabled = paymentFieldsEnabled);
	}

	/*
	 * Method to get the property entryEnabled
	 */
	public Boolean getEntryEnabled() {
		return this.entryEnabled;
	}

	/*
	 * Method to set the property entryEnabled
	 */
	public void setEntryEnabled(final Boolean entryEnabled) {
		log.debug("firePropertyChange(\"entryEnabled\",{},{}", this.entryEnabled, entryEnabled);
		// entryEnabled is independent of passwordEntryEnabled and skuEntryEnabled; each flag has
		// its own event name.
		this.pcs.firePropertyChange("entryEnabled", this.entryEnabled, this.entryEnabled = entryEnabled);
	}

	/*
	 * Method to get the property functionsEnabled
	 */
	public Boolean getFunctionsEnabled() {
		return this.functionsEnabled;
	}

	/*
	 * Method to set the property functionsEnabled
	 */
	public void setFunctionsEnabled(final Boolean functionsEnabled) {
		log.debug("firePropertyChange(\"functionsEnabled\",{},{}", this.functionsEnabled, functionsEnabled);
		this.pcs.firePropertyChange("functionsEnabled", this.functionsEnabled,
				this.functionsEnabled = functionsEnabled);
	}

	/*
	 * Method to get the property newposgrpEnabled
	 */
	public Boolean getNewposgrpEnabled() {
		return this.newposgrpEnabled;
	}

	/*
	 * Method to set the property newposgrpEnabled
	 */
	public void setNewposgrpEnabled(final Boolean newposgrpEnabled) {
		log.debug("firePropertyChange(\"newposgrpEnabled\",{},{}", this.newposgrpEnabled, newposgrpEnabled);
		this.pcs.firePropertyChange("newposgrpEnabled", this.newposgrpEnabled,
				this.newposgrpEnabled = newposgrpEnabled);
	}

	/*
	 * Method to get the property plugrpEnabled
	 */
	public Boolean getPlugrpEnabled() {
		return this.plugrpEnabled;
	}

	/*
	 * Method to set the property plugrpEnabled
	 */
	public void setPlugrpEnabled(final Boolean plugrpEnabled) {
		log.debug("firePropertyChange(\"plugrpEnabled\",{},{}", this.plugrpEnabled, plugrpEnabled);
		this.pcs.firePropertyChange("plugrpEnabled", this.plugrpEnabled,
				this.plugrpEnabled = plugrpEnabled);
	}

	/*
	 * Method to get the property customergrpEnabled
	 */
	public Boolean getCustomergrpEnabled() {
		return this.customergrpEnabled;
	}

	/*
	 * Method to set the property customergrpEnabled
	 */
	public void setCustomergrpEnabled(final Boolean customergrpEnabled) {
		log.debug("firePropertyChange(\"customergrpEnabled\",{},{}", this.customergrpEnabled, customergrpEnabled);
		this.pcs.firePropertyChange("customergrpEnabled", this.customergrpEnabled,
				this.customergrpEnabled = customergrpEnabled);
	}

	/*
	 * Method to get the property moneyEnabled
	 */
	public Boolean getMoneyEnabled() {
		return this.moneyEnabled;
	}

	/*
	 * Method to set the property moneyEnabled
	 */
	public void setMoneyEnabled(final Boolean moneyEnabled) {
		log.debug("firePropertyChange(\"moneyEnabled\",{},{}", this.moneyEnabled, moneyEnabled);
		// moneyEnabled is stored and reported like the other group flags; it affects no amount
		// field.
		this.pcs.firePropertyChange("moneyEnabled", this.moneyEnabled, this.moneyEnabled = moneyEnabled);
	}

	/*
	 * Method to get the property methodEnabled
	 */
	public Boolean getMethodEnabled() {
		return this.methodEnabled;
	}

	/*
	 * Method to set the property methodEnabled
	 */
	public void setMethodEnabled(final Boolean methodEnabled) {
		log.debug("firePropertyChange(\"methodEnabled\",{},{}", this.methodEnabled, methodEnabled);
		this.pcs.firePropertyChange("methodEnabled", this.methodEnabled,
				this.methodEnabled = methodEnabled);
	}

	/*
	 * Method to get the property receiptEnabled
	 */
	public Boolean getReceiptEnabled() {
		return this.receiptEnabled;
	}

	/*
	 * Method to set the property receiptEnabled
	 */
	public void setReceiptEnabled(final Boolean receiptEnabled) {
		log.debug("firePropertyChange(\"receiptEnabled\",{},{}", this.receiptEnabled, receiptEnabled);
		this.pcs.firePropertyChange("receiptEnabled", this.receiptEnabled,
				this.receiptEnabled = receiptEnabled);
	}

	/*
	 * Method to get the property skuEntryEnabled
	 */
	public Boolean getSkuEntryEnabled() {
		return this.skuEntryEnabled;
	}

	/*
	 * Method to set the property skuEntryEnabled
	 */
	public void setSkuEntryEnabled(final Boolean skuEntryEnabled) {
		log.debug("firePropertyChange(\"skuEntryEnabled\",{},{}", this.skuEntryEnabled, skuEntryEnabled);
		// skuEntryEnabled and skuEnabled are different properties; disabling one leaves the other
		// and the sku popup state unchanged.
		this.pcs.firePropertyChange("skuEntryEnabled", this.skuEntryEnabled,
				this.skuEntryEnabled = skuEntryEnabled);
	}

	/*
	 * Method to get the property cmenuesafeEnabled
	 */
	public Boolean getCmenuesafeEnabled() {
		return this.cmenuesafeEnabled;
	}

	/*
	 * Method to set the property cmenuesafeEnabled
	 */
	public void setCmenuesafeEnabled(final Boolean cmenuesafeEnabled) {
		log.debug("firePropertyChange(\"cmenuesafeEnabled\",{},{}", this.cmenuesafeEnabled, cmenuesafeEnabled);
		this.pcs.firePropertyChange("cmenuesafeEnabled", this.cmenuesafeEnabled,
				this.cmenuesafeEnabled = cmenuesafeEnabled);
	}

	/*
	 * Method to get the property closedayEnabled
	 */
	public Boolean getClosedayEnabled() {
		return this.closedayEnabled;
	}

	/*
	 * Method to set the property closedayEnabled
	 */
	public void setClosedayEnabled(final Boolean closedayEnabled) {
		log.debug("firePropertyChange(\"closedayEnabled\",{},{}", this.closedayEnabled, closedayEnabled);
		this.pcs.firePropertyChange("closedayEnabled", this.closedayEnabled,
				this.closedayEnabled = closedayEnabled);
	}

	/*
	 * Method to get the property currencygrpEnabled
	 */
	public Boolean getCurrencygrpEnabled() {
		return this.currencygrpEnabled;
	}

	/*
	 * Method to set the property currencygrpEnabled
	 */
	public void setCurrencygrpEnabled(final Boolean currencygrpEnabled) {
		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", this.currencygrpEnabled, currencygrpEnabled);
		this.pcs.firePropertyChange("currencygrpEnabled", this.currencygrpEnabled,
				this.currencygrpEnabled = currencygrpEnabled);
	}

	/*
	 * Method to get the property parkedEnabled
	 */
	public Boolean getParkedEnabled() {
		return this.parkedEnabled;
	}

	/*
	 * Method to set the property parkedEnabled
	 */
	public void setParkedEnabled(final Boolean parkedEnabled) {
		log.debug("firePropertyChange(\"parkedEnabled\",{},{}", this.parkedEnabled, parkedEnabled);
		// parkedEnabled is a flag only; true over true fires nothing.
		this.pcs.firePropertyChange("parkedEnabled", this.parkedEnabled, this.parkedEnabled = parkedEnabled);
	}

	/*
	 * Method to get the property returngrpEnabled
	 */
	public Boolean getReturngrpEnabled() {
		return this.returngrpEnabled;
	}

	/*
	 * Method to set the property returngrpEnabled
	 */
	public void setReturngrpEnabled(final Boolean returngrpEnabled) {
		log.debug("firePropertyChange(\"returngrpEnabled\",{},{}", this.returngrpEnabled, returngrpEnabled);
		this.pcs.firePropertyChange("returngrpEnabled", this.returngrpEnabled,
				this.returngrpEnabled = returngrpEnabled);
	}

	/*
	 * Method to get the property fillchangeEnabled
	 */
	public Boolean getFillchangeEnabled() {
		return this.fillchangeEnabled;
	}

	/*
	 * Method to set the property fillchangeEnabled
	 */
	public void setFillchangeEnabled(final Boolean fillchangeEnabled) {
		log.debug("firePropertyChange(\"fillchangeEnabled\",{},{}", this.fillchangeEnabled, fillchangeEnabled);
		this.pcs.firePropertyChange("fillchangeEnabled", this.fillchangeEnabled,
				this.fillchangeEnabled = fillchangeEnabled);
	}

	/*
	 * Method to get the property inoutcurrencygrpEnabled
	 */
	public Boolean getInoutcurrencygrpEnabled() {
		return this.inoutcurrencygrpEnabled;
	}

	/*
	 * Method to set the property inoutcurrencygrpEnabled
	 */
	public void setInoutcurrencygrpEnabled(final Boolean inoutcurrencygrpEnabled) {
		log.debug("firePropertyChange(\"inoutcurrencygrpEnabled\",{},{}", this.inoutcurrencygrpEnabled, inoutcurrencygrpEnabled);
		this.pcs.firePropertyChange("inoutcurrencygrpEnabled", this.inoutcurrencygrpEnabled,
				this.inoutcurrencygrpEnabled = inoutcurrencygrpEnabled);
	}

	/*
	 * Method to get the property returnviewEnabled
	 */
	public Boolean getReturnviewEnabled() {
		return this.returnviewEnabled;
	}

	/*
	 * Method to set the property returnviewEnabled
	 */
	public void setReturnviewEnabled(final Boolean returnviewEnabled) {
		log.debug("firePropertyChange(\"returnviewEnabled\",{},{}", this.returnviewEnabled, returnviewEnabled);
		this.pcs.firePropertyChange("returnviewEnabled", this.returnviewEnabled,
				this.returnviewEnabled = returnviewEnabled);
	}

	/*
	 * Method to get the property centralamountadjustmentEntryEnabled
	 */
	public Boolean getCentralamountadjustmentEntryEnabled() {
		return this.centralamountadjustmentEntryEnabled;
	}

	/*
	 * Method to set the property centralamountadjustmentEntryEnabled
	 */
	public void setCentralamountadjustmentEntryEnabled(final Boolean centralamountadjustmentEntryEnabled) {
		log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", this.centralamountadjustmentEntryEnabled, centralamountadjustmentEntryEnabled);
		// The long event name "centralamountadjustmentEntryEnabled" must match exactly for
		// name-filtered listeners.
		this.pcs.firePropertyChange("centralamountadjustmentEntryEnabled", this.centralamountadjustmentEntryEnabled,
				this.centralamountadjustmentEntryEnabled = centralamountadjustmentEntryEnabled);
	}

	/*
	 * Method to get the property funcpadthrdrowEnabled
	 */
	public Boolean getFuncpadthrdrowEnabled() {
		return this.funcpadthrdrowEnabled;
	}

	/*
	 * Method to set the property funcpadthrdrowEnabled
	 */
	public void setFuncpadthrdrowEnabled(final Boolean funcpadthrdrowEnabled) {
		log.debug("firePropertyChange(\"funcpadthrdrowEnabled\",{},{}", this.funcpadthrdrowEnabled, funcpadthrdrowEnabled);
		this.pcs.firePropertyChange("funcpadthrdrowEnabled", this.funcpadthrdrowEnabled,
				this.funcpadthrdrowEnabled = funcpadthrdrowEnabled);
	}

	/*
	 * Method to get the property positiongrpEnabled
	 */
	public Boolean getPositiongrpEnabled() {
		return this.positiongrpEnabled;
	}

	/*
	 * Method to set the property positiongrpEnabled
	 */
	public void setPositiongrpEnabled(final Boolean positiongrpEnabled) {
		log.debug("firePropertyChange(\"positiongrpEnabled\",{},{}", this.positiongrpEnabled, positiongrpEnabled);
		this.pcs.firePropertyChange("positiongrpEnabled", this.positiongrpEnabled,
				this.positiongrpEnabled = positiongrpEnabled);
	}

	/*
	 * Method to get the property productgrpEnabled
	 */
	public Boolean getProductgrpEnabled() {
		return this.productgrpEnabled;
	}

	/*
	 * Method to set the property productgrpEnabled
	 */
	public void setProductgrpEnabled(final Boolean productgrpEnabled) {
		log.debug("firePropertyChange(\"productgrpEnabled\",{},{}", this.productgrpEnabled, productgrpEnabled);
		// productgrpEnabled, producttblEnabled and clsproductEnabled are separate flags; setting
		// one leaves the others as they were.
		this.pcs.firePropertyChange("productgrpEnabled", this.productgrpEnabled, this.productgrpEnabled = productgrpEnabled);
	}

	/*
	 * Method to get the property producttblEnabled
	 */
	public Boolean getProducttblEnabled() {
		return this.producttblEnabled;
	}

	/*
	 * Method to set the property producttblEnabled
	 */
	public void setProducttblEnabled(final Boolean producttblEnabled) {
		log.debug("firePropertyChange(\"producttblEnabled\",{},{}", this.producttblEnabled, producttblEnabled);
		this.pcs.firePropertyChange("producttblEnabled", this.producttblEnabled, this.producttblEnabled = producttblEnabled);
	}

	/*
	 * Method to get the property clsproductEnabled
	 */
	public Boolean getClsproductEnabled() {
		return this.clsproductEnabled;
	}

	/*
	 * Method to set the property clsproductEnabled
	 */
	public void setClsproductEnabled(final Boolean clsproductEnabled) {
		log.debug("firePropertyChange(\"clsproductEnabled\",{},{}", this.clsproductEnabled, clsproductEnabled);
		this.pcs.firePropertyChange("clsproductEnabled", this.clsproductEnabled, this.clsproductEnabled = clsproductEnabled);
	}

	/*
	 * Method to get the property bundlegrpEnabled
	 */
	public Boolean getBundlegrpEnabled() {
		return this.bundlegrpEnabled;
	}

	/*
	 * Method to set the property bundlegrpEnabled
	 */
	public void setBundlegrpEnabled(final Boolean bundlegrpEnabled) {
		log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}", this.bundlegrpEnabled, bundlegrpEnabled);
		this.pcs.firePropertyChange("bundlegrpEnabled", this.bundlegrpEnabled, this.bundlegrpEnabled = bundlegrpEnabled);
	}

	/*
	 * Method to get the property groupgrpEnabled
	 */
	public Boolean getGroupgrpEnabled() {
		return this.groupgrpEnabled;
	}

	/*
	 * Method to set the property groupgrpEnabled
	 */
	public void setGroupgrpEnabled(final Boolean groupgrpEnabled) {
		log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}", this.groupgrpEnabled, groupgrpEnabled);
		this.pcs.firePropertyChange("groupgrpEnabled", this.groupgrpEnabled, this.groupgrpEnabled = groupgrpEnabled);
	}

	/*
	 * Method to get the property invisEnabled
	 */
	public Boolean getInvisEnabled() {
		return this.invisEnabled;
	}

	/*
	 * Method to set the property invisEnabled
	 */
	public void setInvisEnabled(final Boolean invisEnabled) {
		log.debug("firePropertyChange(\"invisEnabled\",{},{}", this.invisEnabled, invisEnabled);
		// invisEnabled is the last flag; like all group flags it is reset to false by init.
		this.pcs.firePropertyChange("invisEnabled", this.invisEnabled, this.invisEnabled = invisEnabled);
	}

	// Resets every UI enabled flag to false, logging and firing a property change for each one.
	@Override
	public void init(String host, int port) {
		// super.init(host, port) runs before any flag is touched, so the superclass setup
		// completes before the first reset is reported; host and port are only passed through.
		super.init(host, port);
		// Each reset writes the field directly instead of calling its setter; for flags this gives
		// the same log-then-fire sequence the setters use.
		log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", passwordEntryEnabled, passwordEntryEnabled);
		// On the first init every flag is still null, so each reset fires with old null and new
		// false; a second init finds false already and the support drops the event, while a flag
		// set to true in between fires true to false.
		pcs.firePropertyChange("passwordEntryEnabled", passwordEntryEnabled, passwordEntryEnabled = false);

		log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", mchoiceEnabled, mchoiceEnabled);
		pcs.firePropertyChange("mchoiceEnabled", mchoiceEnabled, mchoiceEnabled = false);

		log.debug("firePropertyChange(\"skuEnabled\",{},{}", skuEnabled, skuEnabled);
		// Only skuEnabled is reset; sku, skuEvent and all other value fields keep their contents
		// across init, so an earlier popup state survives.
		pcs.firePropertyChange("skuEnabled", skuEnabled, skuEnabled = false);

		log.debug("firePropertyChange(\"skushowEnabled\",{},{}", skushowEnabled, skushowEnabled);
		pcs.firePropertyChange("skushowEnabled", skushowEnabled, skushowEnabled = false);

		log.debug("firePropertyChange(\"paymentTotalEnabled\",{},{}", paymentTotalEnabled, paymentTotalEnabled);
		pcs.firePropertyChange("paymentTotalEnabled", paymentTotalEnabled, paymentTotalEnabled = false);

		log.debug("firePropertyChange(\"paymentGivenEnabled\",{},{}", paymentGivenEnabled, paymentGivenEnabled);
		pcs.firePropertyChange("paymentGivenEnabled", paymentGivenEnabled, paymentGivenEnabled = false);

		log.debug("firePropertyChange(\"paymentChangeEnabled\",{},{}", paymentChangeEnabled, paymentChangeEnabled);
		pcs.firePropertyChange("paymentChangeEnabled", paymentChangeEnabled, paymentChangeEnabled = false);

		log.debug("firePropertyChange(\"paymentPayedEnabled\",{},{}", paymentPayedEnabled, paymentPayedEnabled);
		pcs.firePropertyChange("paymentPayedEnabled", paymentPayedEnabled, paymentPayedEnabled = false);

		log.debug("firePropertyChange(\"qtyEnabled\",{},{}", qtyEnabled, qtyEnabled);
		pcs.firePropertyChange("qtyEnabled", qtyEnabled, qtyEnabled = false);

		log.debug("firePropertyChange(\"qtyinputEnabled\",{},{}", qtyinputEnabled, qtyinputEnabled);
		pcs.firePropertyChange("qtyinputEnabled", qtyinputEnabled, qtyinputEnabled = false);

		log.debug("firePropertyChange(\"totalAmountEnabled\",{},{}", totalAmountEnabled, totalAmountEnabled);
		pcs.firePropertyChange("totalAmountEnabled", totalAmountEnabled, totalAmountEnabled = false);

		log.debug("firePropertyChange(\"amountEnabled\",{},{}", amountEnabled, amountEnabled);
		pcs.firePropertyChange("amountEnabled", amountEnabled, amountEnabled = false);

		log.debug("firePropertyChange(\"priceEnabled\",{},{}", priceEnabled, priceEnabled);
		pcs.firePropertyChange("priceEnabled", priceEnabled, priceEnabled = false);

		log.debug("firePropertyChange(\"priceinputEnabled\",{},{}", priceinputEnabled, priceinputEnabled);
		pcs.firePropertyChange("priceinputEnabled", priceinputEnabled, priceinputEnabled = false);

		log.debug("firePropertyChange(\"rebateEnabled\",{},{}", rebateEnabled, rebateEnabled);
		pcs.firePropertyChange("rebateEnabled", rebateEnabled, rebateEnabled = false);

		log.debug("firePropertyChange(\"rebateinputEnabled\",{},{}", rebateinputEnabled, rebateinputEnabled);
		pcs.firePropertyChange("rebateinputEnabled", rebateinputEnabled, rebateinputEnabled = false);

		log.debug("firePropertyChange(\"rateEnabled\",{},{}", rateEnabled, rateEnabled);
		pcs.firePropertyChange("rateEnabled", rateEnabled, rateEnabled = false);

		log.debug("firePropertyChange(\"taxEnabled\",{},{}", taxEnabled, taxEnabled);
		pcs.firePropertyChange("taxEnabled", taxEnabled, taxEnabled = false);

		log.debug("firePropertyChange(\"productNameEnabled\",{},{}", productNameEnabled, productNameEnabled);
		pcs.firePropertyChange("productNameEnabled", productNameEnabled, productNameEnabled = false);

		log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}", paymentTerminalEnabled,
				paymentTerminalEnabled);
		pcs.firePropertyChange("paymentTerminalEnabled", paymentTerminalEnabled, paymentTerminalEnabled = false);

		log.debug("firePropertyChange(\"customernoEnabled\",{},{}", customernoEnabled, customernoEnabled);
		pcs.firePropertyChange("customernoEnabled", customernoEnabled, customernoEnabled = false);

		log.debug("firePropertyChange(\"customernameEnabled\",{},{}", customernameEnabled, customernameEnabled);
		pcs.firePropertyChange("customernameEnabled", customernameEnabled, customernameEnabled = false);

		log.debug("firePropertyChange(\"streetEnabled\",{},{}", streetEnabled, streetEnabled);
		pcs.firePropertyChange("streetEnabled", streetEnabled, streetEnabled = false);

		log.debug("firePropertyChange(\"nameOfCountryEnabled\",{},{}", nameOfCountryEnabled, nameOfCountryEnabled);
		pcs.firePropertyChange("nameOfCountryEnabled", nameOfCountryEnabled, nameOfCountryEnabled = false);

		log.debug("firePropertyChange(\"zipcodeEnabled\",{},{}", zipcodeEnabled, zipcodeEnabled);
		pcs.firePropertyChange("zipcodeEnabled", zipcodeEnabled, zipcodeEnabled = false);

		log.debug("firePropertyChange(\"cityEnabled\",{},{}", cityEnabled, cityEnabled);
		pcs.firePropertyChange("cityEnabled", cityEnabled, cityEnabled = false);

		log.debug("firePropertyChange(\"grossflagEnabled\",{},{}", grossflagEnabled, grossflagEnabled);
		pcs.firePropertyChange("grossflagEnabled", grossflagEnabled, grossflagEnabled = false);

		log.debug("firePropertyChange(\"slipnoEnabled\",{},{}", slipnoEnabled, slipnoEnabled);
		pcs.firePropertyChange("slipnoEnabled", slipnoEnabled, slipnoEnabled = false);

		log.debug("firePropertyChange(\"returnqtyEnabled\",{},{}", returnqtyEnabled, returnqtyEnabled);
		pcs.firePropertyChange("returnqtyEnabled", returnqtyEnabled, returnqtyEnabled = false);

		log.debug("firePropertyChange(\"suamountEnabled\",{},{}", suamountEnabled, suamountEnabled);
		pcs.firePropertyChange("suamountEnabled", suamountEnabled, suamountEnabled = false);

		log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}", sumcoinsEnabled, sumcoinsEnabled);
		pcs.firePropertyChange("sumcoinsEnabled", sumcoinsEnabled, sumcoinsEnabled = false);

		log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}", sumpaperEnabled, sumpaperEnabled);
		pcs.firePropertyChange("sumpaperEnabled", sumpaperEnabled, sumpaperEnabled = false);

		log.debug("firePropertyChange(\"cashsumEnabled\",{},{}", cashsumEnabled, cashsumEnabled);
		// The reset uses the one-line form even for flags whose setters save the old value first;
		// the result is the same.
		pcs.firePropertyChange("cashsumEnabled", cashsumEnabled, cashsumEnabled = false);

		log.debug("firePropertyChange(\"totalsumEnabled\",{},{}", totalsumEnabled, totalsumEnabled);
		pcs.firePropertyChange("totalsumEnabled", totalsumEnabled, totalsumEnabled = false);

		log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}", nameofcoinEnabled, nameofcoinEnabled);
		pcs.firePropertyChange("nameofcoinEnabled", nameofcoinEnabled, nameofcoinEnabled = false);

		log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}", nofcoinEnabled, nofcoinEnabled);
		pcs.firePropertyChange("nofcoinEnabled", nofcoinEnabled, nofcoinEnabled = false);

		log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}", sumforcoinEnabled, sumforcoinEnabled);
		pcs.firePropertyChange("sumforcoinEnabled", sumforcoinEnabled, sumforcoinEnabled = false);

		log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}", nameofbillEnabled, nameofbillEnabled);
		pcs.firePropertyChange("nameofbillEnabled", nameofbillEnabled, nameofbillEnabled = false);

		log.debug("firePropertyChange(\"nofbillEnabled\",{},{}", nofbillEnabled, nofbillEnabled);
		pcs.firePropertyChange("nofbillEnabled", nofbillEnabled, nofbillEnabled = false);

		log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}", sumforbillEnabled, sumforbillEnabled);
		pcs.firePropertyChange("sumforbillEnabled", sumforbillEnabled, sumforbillEnabled = false);

		log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}", nameofmethodEnabled, nameofmethodEnabled);
		pcs.firePropertyChange("nameofmethodEnabled", nameofmethodEnabled, nameofmethodEnabled = false);

		log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}", sumformethodEnabled, sumformethodEnabled);
		pcs.firePropertyChange("sumformethodEnabled", sumformethodEnabled, sumformethodEnabled = false);

		log.debug("firePropertyChange(\"deviationEnabled\",{},{}", deviationEnabled, deviationEnabled);
		pcs.firePropertyChange("deviationEnabled", deviationEnabled, deviationEnabled = false);

		log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}", drawerToCloseEnabled, drawerToCloseEnabled);
		pcs.firePropertyChange("drawerToCloseEnabled", drawerToCloseEnabled, drawerToCloseEnabled = false);

		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", businessdayEnabled, businessdayEnabled);
		// businessday itself is not cleared; only its enabled flag goes to false.
		pcs.firePropertyChange("businessdayEnabled", businessdayEnabled, businessdayEnabled = false);

		log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}", cashiernameEnabled, cashiernameEnabled);
		pcs.firePropertyChange("cashiernameEnabled", cashiernameEnabled, cashiernameEnabled = false);

		log.debug("firePropertyChange(\"curencyEnabled\",{},{}", curencyEnabled, curencyEnabled);
		pcs.firePropertyChange("curencyEnabled", curencyEnabled, curencyEnabled = false);

		log.debug("firePropertyChange(\"inoutinpEnabled\",{},{}", inoutinpEnabled, inoutinpEnabled);
		pcs.firePropertyChange("inoutinpEnabled", inoutinpEnabled, inoutinpEnabled = false);

		log.debug("firePropertyChange(\"cashierEnabled\",{},{}", cashierEnabled, cashierEnabled);
		pcs.firePropertyChange("cashierEnabled", cashierEnabled, cashierEnabled = false);

		log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}", drawernumberEnabled, drawernumberEnabled);
		pcs.firePropertyChange("drawernumberEnabled", drawernumberEnabled, drawernumberEnabled = false);

		log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", _businessdayEnabled, _businessdayEnabled);
		// _businessdayEnabled and businessdayEnabled are reset separately, matching their separate
		// properties.
		pcs.firePropertyChange("_businessdayEnabled", _businessdayEnabled, _businessdayEnabled = false);

		log.debug("firePropertyChange(\"_timeEnabled\",{},{}", _timeEnabled, _timeEnabled);
		pcs.firePropertyChange("_timeEnabled", _timeEnabled, _timeEnabled = false);

		log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", cashonhandEnabled, cashonhandEnabled);
		pcs.firePropertyChange("cashonhandEnabled", cashonhandEnabled, cashonhandEnabled = false);

		log.debug("firePropertyChange(\"removalEnabled\",{},{}", removalEnabled, removalEnabled);
		pcs.firePropertyChange("removalEnabled", removalEnabled, removalEnabled = false);

		log.debug("firePropertyChange(\"cremovalEnabled\",{},{}", cremovalEnabled, cremovalEnabled);
		pcs.firePropertyChange("cremovalEnabled", cremovalEnabled, cremovalEnabled = false);

		log.debug("firePropertyChange(\"depositEnabled\",{},{}", depositEnabled, depositEnabled);
		pcs.firePropertyChange("depositEnabled", depositEnabled, depositEnabled = false);

		log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", newcashonhandEnabled, newcashonhandEnabled);
		pcs.firePropertyChange("newcashonhandEnabled", newcashonhandEnabled, newcashonhandEnabled = false);

		log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", isDepositEnabled, isDepositEnabled);
		// isDeposit keeps its value; only isDepositEnabled is reset, and the same holds for the
		// other Boolean values below.
		pcs.firePropertyChange("isDepositEnabled", isDepositEnabled, isDepositEnabled = false);

		log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", isFillchangeFormEnabled,
				isFillchangeFormEnabled);
		pcs.firePropertyChange("isFillchangeFormEnabled", isFillchangeFormEnabled, isFillchangeFormEnabled = false);

		log.debug("firePropertyChange(\"isdepEnabled\",{},{}", isdepEnabled, isdepEnabled);
		pcs.firePropertyChange("isdepEnabled", isdepEnabled, isdepEnabled = false);

		log.debug("firePropertyChange(\"iswdrlEnabled\",{},{}", iswdrlEnabled, iswdrlEnabled);
		pcs.firePropertyChange("iswdrlEnabled", iswdrlEnabled, iswdrlEnabled = false);

		log.debug("firePropertyChange(\"_skuEnabled\",{},{}", _skuEnabled, _skuEnabled);
		pcs.firePropertyChange("_skuEnabled", _skuEnabled, _skuEnabled = false);

		log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", _descriptionEnabled, _descriptionEnabled);
		pcs.firePropertyChange("_descriptionEnabled", _descriptionEnabled, _descriptionEnabled = false);

		log.debug("firePropertyChange(\"_borderonumberEnabled\",{},{}", _borderonumberEnabled, _borderonumberEnabled);
		pcs.firePropertyChange("_borderonumberEnabled", _borderonumberEnabled, _borderonumberEnabled = false);

		log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", _reasonsEnabled, _reasonsEnabled);
		pcs.firePropertyChange("_reasonsEnabled", _reasonsEnabled, _reasonsEnabled = false);

		log.debug("firePropertyChange(\"_remarksEnabled\",{},{}", _remarksEnabled, _remarksEnabled);
		pcs.firePropertyChange("_remarksEnabled", _remarksEnabled, _remarksEnabled = false);

		log.debug("firePropertyChange(\"_amountEnabled\",{},{}", _amountEnabled, _amountEnabled);
		pcs.firePropertyChange("_amountEnabled", _amountEnabled, _amountEnabled = false);

		log.debug("firePropertyChange(\"safeEnabled\",{},{}", safeEnabled, safeEnabled);
		// safe is left as it was; only safeEnabled becomes false.
		pcs.firePropertyChange("safeEnabled", safeEnabled, safeEnabled = false);

		log.debug("firePropertyChange(\"_currencyEnabled\",{},{}", _currencyEnabled, _currencyEnabled);
		pcs.firePropertyChange("_currencyEnabled", _currencyEnabled, _currencyEnabled = false);

		log.debug("firePropertyChange(\"com_cashonhandEnabled\",{},{}", com_cashonhandEnabled, com_cashonhandEnabled);
		pcs.firePropertyChange("com_cashonhandEnabled", com_cashonhandEnabled, com_cashonhandEnabled = false);

		log.debug("firePropertyChange(\"com_amountEnabled\",{},{}", com_amountEnabled, com_amountEnabled);
		pcs.firePropertyChange("com_amountEnabled", com_amountEnabled, com_amountEnabled = false);

		log.debug("firePropertyChange(\"com_reasonEnabled\",{},{}", com_reasonEnabled, com_reasonEnabled);
		pcs.firePropertyChange("com_reasonEnabled", com_reasonEnabled, com_reasonEnabled = false);

		log.debug("firePropertyChange(\"com_remarkEnabled\",{},{}", com_remarkEnabled, com_remarkEnabled);
		pcs.firePropertyChange("com_remarkEnabled", com_remarkEnabled, com_remarkEnabled = false);

		log.debug("firePropertyChange(\"com_newcashonhandEnabled\",{},{}", com_newcashonhandEnabled,
				com_newcashonhandEnabled);
		pcs.firePropertyChange("com_newcashonhandEnabled", com_newcashonhandEnabled, com_newcashonhandEnabled = false);

		log.debug("firePropertyChange(\"com_borderoEnabled\",{},{}", com_borderoEnabled, com_borderoEnabled);
		pcs.firePropertyChange("com_borderoEnabled", com_borderoEnabled, com_borderoEnabled = false);

		log.debug("firePropertyChange(\"style_amountEnabled\",{},{}", style_amountEnabled, style_amountEnabled);
		pcs.firePropertyChange("style_amountEnabled", style_amountEnabled, style_amountEnabled = false);

		log.debug("firePropertyChange(\"style_reasonEnabled\",{},{}", style_reasonEnabled, style_reasonEnabled);
		pcs.firePropertyChange("style_reasonEnabled", style_reasonEnabled, style_reasonEnabled = false);

		log.debug("firePropertyChange(\"style_remarkEnabled\",{},{}", style_remarkEnabled, style_remarkEnabled);
		pcs.firePropertyChange("style_remarkEnabled", style_remarkEnabled, style_remarkEnabled = false);

		log.debug("firePropertyChange(\"style_boderoEnabled\",{},{}", style_boderoEnabled, style_boderoEnabled);
		pcs.firePropertyChange("style_boderoEnabled", style_boderoEnabled, style_boderoEnabled = false);

		log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", prodskuEnabled, prodskuEnabled);
		pcs.firePropertyChange("prodskuEnabled", prodskuEnabled, prodskuEnabled = false);

		log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", prodnameEnabled, prodnameEnabled);
		// prodnameEvent is not reset along with prodnameEnabled, so no CLEAR is sent and no
		// trigger fires during init.
		pcs.firePropertyChange("prodnameEnabled", prodnameEnabled, prodnameEnabled = false);

		log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", prodbrandEnabled, prodbrandEnabled);
		pcs.firePropertyChange("prodbrandEnabled", prodbrandEnabled, prodbrandEnabled = false);

		log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", prodclassEnabled, prodclassEnabled);
		// prodclassEnabled goes to false without touching prodclass or prodclassEvent.
		pcs.firePropertyChange("prodclassEnabled", prodclassEnabled, prodclassEnabled = false);

		log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", prdnmEnabled, prdnmEnabled);
		pcs.firePropertyChange("prdnmEnabled", prdnmEnabled, prdnmEnabled = false);

		log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", plulabelEnabled, plulabelEnabled);
		pcs.firePropertyChange("plulabelEnabled", plulabelEnabled, plulabelEnabled = false);

		log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", tgtkeypadEnabled, tgtkeypadEnabled);
		pcs.firePropertyChange("tgtkeypadEnabled", tgtkeypadEnabled, tgtkeypadEnabled = false);

		log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", alphatargetEnabled, alphatargetEnabled);
		pcs.firePropertyChange("alphatargetEnabled", alphatargetEnabled, alphatargetEnabled = false);

		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", storesgrpEnabled, storesgrpEnabled);
		// The group flags from here on have no value fields, so for them the reset is their entire
		// state.
		pcs.firePropertyChange("storesgrpEnabled", storesgrpEnabled, storesgrpEnabled = false);

		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", sbackgrpEnabled, sbackgrpEnabled = false);

		log.debug("firePropertyChange(\"startupgrpEnabled\",{},{}", startupgrpEnabled, startupgrpEnabled);
		pcs.firePropertyChange("startupgrpEnabled", startupgrpEnabled, startupgrpEnabled = false);

		log.debug("firePropertyChange(\"ly_bookingEnabled\",{},{}", ly_bookingEnabled, ly_bookingEnabled);
		pcs.firePropertyChange("ly_bookingEnabled", ly_bookingEnabled, ly_bookingEnabled = false);

		log.debug("firePropertyChange(\"numbersEnabled\",{},{}", numbersEnabled, numbersEnabled);
		pcs.firePropertyChange("numbersEnabled", numbersEnabled, numbersEnabled = false);

		log.debug("firePropertyChange(\"loginEnabled\",{},{}", loginEnabled, loginEnabled);
		// loginEnabled is reset like every other flag; init enables nothing.
		pcs.firePropertyChange("loginEnabled", loginEnabled, loginEnabled = false);

		log.debug("firePropertyChange(\"rightvspreadEnabled\",{},{}", rightvspreadEnabled, rightvspreadEnabled);
		pcs.firePropertyChange("rightvspreadEnabled", rightvspreadEnabled, rightvspreadEnabled = false);

		log.debug("firePropertyChange(\"paymentFieldsEnabled\",{},{}", paymentFieldsEnabled, paymentFieldsEnabled);
		pcs.firePropertyChange("paymentFieldsEnabled", paymentFieldsEnabled, paymentFieldsEnabled = false);

		log.debug("firePropertyChange(\"entryEnabled\",{},{}", entryEnabled, entryEnabled);
		pcs.firePropertyChange("entryEnabled", entryEnabled, entryEnabled = false);

		log.debug("firePropertyChange(\"functionsEnabled\",{},{}", functionsEnabled, functionsEnabled);
		pcs.firePropertyChange("functionsEnabled", functionsEnabled, functionsEnabled = false);

		log.debug("firePropertyChange(\"newposgrpEnabled\",{},{}", newposgrpEnabled, newposgrpEnabled);
		pcs.firePropertyChange("newposgrpEnabled", newposgrpEnabled, newposgrpEnabled = false);

		log.debug("firePropertyChange(\"plugrpEnabled\",{},{}", plugrpEnabled, plugrpEnabled);
		pcs.firePropertyChange("plugrpEnabled", plugrpEnabled, plugrpEnabled = false);

		log.debug("firePropertyChange(\"customergrpEnabled\",{},{}", customergrpEnabled, customergrpEnabled);
		pcs.firePropertyChange("customergrpEnabled", customergrpEnabled, customergrpEnabled = false);

		log.debug("firePropertyChange(\"moneyEnabled\",{},{}", moneyEnabled, moneyEnabled);
		pcs.firePropertyChange("moneyEnabled", moneyEnabled, moneyEnabled = false);

		log.debug("firePropertyChange(\"methodEnabled\",{},{}", methodEnabled, methodEnabled);
		pcs.firePropertyChange("methodEnabled", methodEnabled, methodEnabled = false);

		log.debug("firePropertyChange(\"receiptEnabled\",{},{}", receiptEnabled, receiptEnabled);
		pcs.firePropertyChange("receiptEnabled", receiptEnabled, receiptEnabled = false);

		log.debug("firePropertyChange(\"skuEntryEnabled\",{},{}", skuEntryEnabled, skuEntryEnabled);
		pcs.firePropertyChange("skuEntryEnabled", skuEntryEnabled, skuEntryEnabled = false);

		log.debug("firePropertyChange(\"cmenuesafeEnabled\",{},{}", cmenuesafeEnabled, cmenuesafeEnabled);
		pcs.firePropertyChange("cmenuesafeEnabled", cmenuesafeEnabled, cmenuesafeEnabled = false);

		log.debug("firePropertyChange(\"closedayEnabled\",{},{}", closedayEnabled, closedayEnabled);
		pcs.firePropertyChange("closedayEnabled", closedayEnabled, closedayEnabled = false);

		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", currencygrpEnabled, currencygrpEnabled);
		pcs.firePropertyChange("currencygrpEnabled", currencygrpEnabled, currencygrpEnabled = false);

		log.debug("firePropertyChange(\"parkedEnabled\",{},{}", parkedEnabled, parkedEnabled);
		pcs.firePropertyChange("parkedEnabled", parkedEnabled, parkedEnabled = false);

		log.debug("firePropertyChange(\"returngrpEnabled\",{},{}", returngrpEnabled, returngrpEnabled);
		pcs.firePropertyChange("returngrpEnabled", returngrpEnabled, returngrpEnabled = false);

		log.debug("firePropertyChange(\"fillchangeEnabled\",{},{}", fillchangeEnabled, fillchangeEnabled);
		pcs.firePropertyChange("fillchangeEnabled", fillchangeEnabled, fillchangeEnabled = false);

		log.debug("firePropertyChange(\"inoutcurrencygrpEnabled\",{},{}", inoutcurrencygrpEnabled, inoutcurrencygrpEnabled);
		pcs.firePropertyChange("inoutcurrencygrpEnabled", inoutcurrencygrpEnabled, inoutcurrencygrpEnabled = false);

		log.debug("firePropertyChange(\"returnviewEnabled\",{},{}", returnviewEnabled, returnviewEnabled);
		pcs.firePropertyChange("returnviewEnabled", returnviewEnabled, returnviewEnabled = false);

		log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", centralamountadjustmentEntryEnabled,
				centralamountadjustmentEntryEnabled);
		// The reset is split over two lines, but the old value is still read before the assignment
		// in the last argument.
		pcs.firePropertyChange("centralamountadjustmentEntryEnabled", centralamountadjustmentEntryEnabled,
				centralamountadjustmentEntryEnabled = false);

		log.debug("firePropertyChange(\"funcpadthrdrowEnabled\",{},{}", funcpadthrdrowEnabled, funcpadthrdrowEnabled);
		pcs.firePropertyChange("funcpadthrdrowEnabled", funcpadthrdrowEnabled, funcpadthrdrowEnabled = false);

		log.debug("firePropertyChange(\"positiongrpEnabled\",{},{}", positiongrpEnabled, positiongrpEnabled);
		pcs.firePropertyChange("positiongrpEnabled", positiongrpEnabled, positiongrpEnabled = false);

		log.debug("firePropertyChange(\"productgrpEnabled\",{},{}", productgrpEnabled, productgrpEnabled);
		pcs.firePropertyChange("productgrpEnabled", productgrpEnabled, productgrpEnabled = false);

		log.debug("firePropertyChange(\"producttblEnabled\",{},{}", producttblEnabled, producttblEnabled);
		pcs.firePropertyChange("producttblEnabled", producttblEnabled, producttblEnabled = false);

		log.debug("firePropertyChange(\"clsproductEnabled\",{},{}", clsproductEnabled, clsproductEnabled);
		pcs.firePropertyChange("clsproductEnabled", clsproductEnabled, clsproductEnabled = false);

		log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}", bundlegrpEnabled, bundlegrpEnabled);
		pcs.firePropertyChange("bundlegrpEnabled", bundlegrpEnabled, bundlegrpEnabled = false);

		log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}", groupgrpEnabled, groupgrpEnabled);
		pcs.firePropertyChange("groupgrpEnabled", groupgrpEnabled, groupgrpEnabled = false);

		log.debug("firePropertyChange(\"invisEnabled\",{},{}", invisEnabled, invisEnabled);
		// invisEnabled is the last flag reset; the order matches the field declarations, so
		// listeners receive the false events in declaration order, one for each flag that was not
		// already false.
		pcs.firePropertyChange("invisEnabled", invisEnabled, invisEnabled = false);
	}
}
