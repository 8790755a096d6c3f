/*
 * Holds the state behind a set of UI fields as JavaBean-style properties, and announces changes
 * through the inherited PropertyChangeSupport so bound controls and other listeners stay in step.
 * Each value property except the three ...Event properties has a twin Boolean ...Enabled flag, and
 * a run of extra group flags exist only as Enabled flags. Every setter follows one order: log at
 * debug, keep the old value, store the new one, then fire a change event, so listeners read the
 * updated field. The sku, prodname and prodclass setters also derive a companion
 * YSuggestTextFieldEvents property from their text, and setting that property to SELECTED sends a
 * named TRIGGER MessageEvent to the inherited state machine when one is present. init must run for
 * the Enabled flags to leave null and start at false; it resets only those flags and leaves values
 * and event properties as they were.
 */
package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.extension.model.extension.YSuggestTextFieldEvents;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractEventSource, which supplies the pcs PropertyChangeSupport used by every setter
 * and the statemachine reference used by the three ...Event setters; this class assigns neither,
 * so both come from the superclass. pcs must be non-null before any setter or init runs, or the
 * fire call throws NullPointerException after the field has already been overwritten.
 */
public class SafeDepositUiControl extends AbstractEventSource {
	
	/**
	 * Logger is named by a fixed literal rather than by the class, so moving or renaming the class
	 * leaves the log category unchanged. All output in this class is at debug level and appears
	 * only when that category is enabled for debug.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositUiControl");

	/**
	 * Value fields have no initializer and init never touches them, so each reads null until its
	 * own setter is called. passwordEntry is a plain String property whose setter does nothing
	 * beyond logging, storing and firing.
	 */
	private String passwordEntry;
	/**
	 * Enabled flags are Boolean wrappers, not primitives, so they are null until init or their own
	 * setter runs; a caller that unboxes one of them before init throws NullPointerException.
	 */
	private Boolean passwordEntryEnabled;
	/**
	 * Plain String value with no derived behaviour; its setter fires only the mchoice event.
	 */
	private String mchoice;
	private Boolean mchoiceEnabled;
	/**
	 * Text that drives skuEvent: each call to setSku recomputes skuEvent from this value.
	 */
	private String sku;
	/**
	 * Companion to sku holding the last YSuggestTextFieldEvents value; setSku only ever writes
	 * OPEN_POPUP or CLEAR here, so the onSkuSelection trigger runs only when some other caller
	 * writes SELECTED. It has no Enabled flag and init does not reset it.
	 */
	private YSuggestTextFieldEvents skuEvent;
	/**
	 * Enabled flag for the sku text only; it has no effect on skuEvent or on the trigger, which
	 * fire whether this flag is true, false or null.
	 */
	private Boolean skuEnabled;
	private String skushow;
	private Boolean skushowEnabled;
	/**
	 * Amounts and counts such as paymentTotal, qty and price are Double wrappers, so null is a
	 * legal value distinct from 0.0, and change events compare them with Double.equals rather than
	 * ==.
	 */
	private Double paymentTotal;
	private Boolean paymentTotalEnabled;
	/**
	 * paymentGiven is held as a String while the other payment properties are Double; its setter
	 * stores text exactly as given and parses nothing.
	 */
	private String paymentGiven;
	private Boolean paymentGivenEnabled;
	/**
	 * Not computed from paymentGiven or paymentTotal anywhere in this class; it changes only
	 * through its own setter.
	 */
	private Double paymentChange;
	private Boolean paymentChangeEnabled;
	private Double paymentPayed;
	private Boolean paymentPayedEnabled;
	private Double qty;
	private Boolean qtyEnabled;
	/**
	 * String inputs such as qtyinput, priceinput and rebateinput sit beside Double properties of
	 * similar name; nothing in this class converts between them, so keeping each pair consistent
	 * is left to callers.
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
	/**
	 * Separate from prodname and prdnm; each of these three String properties has its own event
	 * name, and only prodname derives an event.
	 */
	private String productName;
	private Boolean productNameEnabled;
	private String paymentTerminal;
	private Boolean paymentTerminalEnabled;
	/**
	 * customerno and slipno are the only Integer properties; both may be null, and equal numbers
	 * held in different Integer objects still count as unchanged.
	 */
	private Integer customerno;
	private Boolean customernoEnabled;
	private String customername;
	private Boolean customernameEnabled;
	/**
	 * street, nameOfCountry, zipcode and city are independent String properties; setting one never
	 * clears, checks or recomputes any other.
	 */
	private String street;
	private Boolean streetEnabled;
	private String nameOfCountry;
	private Boolean nameOfCountryEnabled;
	private String zipcode;
	private Boolean zipcodeEnabled;
	private String city;
	private Boolean cityEnabled;
	/**
	 * grossflag is a String rather than a Boolean, so any text is accepted and compared with
	 * String.equals, meaning "true" and "TRUE" count as different values.
	 */
	private String grossflag;
	private Boolean grossflagEnabled;
	private Integer slipno;
	private Boolean slipnoEnabled;
	private Double returnqty;
	private Boolean returnqtyEnabled;
	private Double suamount;
	private Boolean suamountEnabled;
	/**
	 * sumcoins, sumpaper, cashsum and totalsum are independent Doubles; no setter here adds them
	 * up, so totalsum does not follow changes to the others.
	 */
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
	/**
	 * Counts such as nofcoin and nofbill are Double, so a fractional value like 2.5 is stored
	 * without complaint.
	 */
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
	/**
	 * deviation is stored as given; nothing in this class derives it from the sums above, and
	 * negative values are accepted.
	 */
	private Double deviation;
	private Boolean deviationEnabled;
	private String drawerToClose;
	private Boolean drawerToCloseEnabled;
	/**
	 * businessday is the only Date property; its setter stores the caller's reference itself, so a
	 * later mutation of that Date object alters this field without any event.
	 */
	private Date businessday;
	private Boolean businessdayEnabled;
	private String cashiername;
	private Boolean cashiernameEnabled;
	/**
	 * Spelled curency; its property name in events is exactly "curency", distinct from the
	 * "_currency" property further down.
	 */
	private String curency;
	private Boolean curencyEnabled;
	private String inoutinp;
	private Boolean inoutinpEnabled;
	private String cashier;
	private Boolean cashierEnabled;
	private String drawernumber;
	private Boolean drawernumberEnabled;
	/**
	 * String property unrelated in code to businessday above; setting one never updates the other,
	 * and listeners must subscribe to the name with the leading underscore.
	 */
	private String _businessday;
	private Boolean _businessdayEnabled;
	private String _time;
	private Boolean _timeEnabled;
	/**
	 * cashonhand, removal, deposit and newcashonhand are four independent Doubles; setting removal
	 * or deposit does not recompute newcashonhand.
	 */
	private Double cashonhand;
	private Boolean cashonhandEnabled;
	private Double removal;
	private Boolean removalEnabled;
	private Double deposit;
	private Boolean depositEnabled;
	private Double newcashonhand;
	private Boolean newcashonhandEnabled;
	/**
	 * isDeposit, isFillchangeForm, isdep and safe are Boolean value properties that each also
	 * carry their own Enabled Boolean, giving two separate flags per name.
	 */
	private Boolean isDeposit;
	private Boolean isDepositEnabled;
	private Boolean isFillchangeForm;
	private Boolean isFillchangeFormEnabled;
	private Boolean isdep;
	private Boolean isdepEnabled;
	/**
	 * _sku is independent of sku: its setter fires only its own event and never drives skuEvent or
	 * a trigger.
	 */
	private String _sku;
	private Boolean _skuEnabled;
	private String _description;
	private Boolean _descriptionEnabled;
	private String _reasons;
	private Boolean _reasonsEnabled;
	private String _remarks;
	private Boolean _remarksEnabled;
	/**
	 * _amount is a Double distinct from amount and com_amount; each of the three keeps its own
	 * field and event name.
	 */
	private Double _amount;
	private Boolean _amountEnabled;
	private Boolean safe;
	private Boolean safeEnabled;
	private String _currency;
	private Boolean _currencyEnabled;
	/**
	 * The com_ properties are Strings sitting beside Doubles of similar name such as cashonhand,
	 * amount and newcashonhand; nothing here formats one into the other.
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
	private String prodsku;
	private Boolean prodskuEnabled;
	/**
	 * Text that drives prodnameEvent in the same way sku drives skuEvent.
	 */
	private String prodname;
	/**
	 * Companion event for prodname; behaves like skuEvent, but a SELECTED value raises the
	 * onProdnameSelection trigger instead.
	 */
	private YSuggestTextFieldEvents prodnameEvent;
	private Boolean prodnameEnabled;
	private String prodbrand;
	private Boolean prodbrandEnabled;
	/**
	 * Text that drives prodclassEvent in the same way sku drives skuEvent.
	 */
	private String prodclass;
	/**
	 * Companion event for prodclass; a SELECTED value raises the onProdclassSelection trigger.
	 */
	private YSuggestTextFieldEvents prodclassEvent;
	private Boolean prodclassEnabled;
	private String prdnm;
	private Boolean prdnmEnabled;
	private String plulabel;
	private Boolean plulabelEnabled;
	/**
	 * tgtkeypad and alphatarget are plain String values; this class never reads them back, so any
	 * routing based on them happens in their listeners.
	 */
	private String tgtkeypad;
	private Boolean tgtkeypadEnabled;
	private String alphatarget;
	private Boolean alphatargetEnabled;
	/**
	 * The style_ properties are plain Strings with ordinary setters; the meaning of their content
	 * is left to whoever listens for them.
	 */
	private String style_amount;
	private Boolean style_amountEnabled;
	private String style_reason;
	private Boolean style_reasonEnabled;
	private String style_remark;
	private Boolean style_remarkEnabled;
	/**
	 * From here to the end of the fields, flags exist only as Enabled Booleans with no value
	 * property behind them; each still has a getter, a setter and a reset in init.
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
	/**
	 * Last field and also the last flag reset by init; a flag added after it needs its own line in
	 * init if it should start at false.
	 */
	private Boolean invisEnabled;

	/**
	 * Plain read of the field; null until setPasswordEntry has been called, since neither the
	 * declaration nor init assigns it.
	 */
	public String getPasswordEntry(){
		return this.passwordEntry;
	}

	/**
	 * Reference pattern for each plain setter: log, read pcs once, keep the old value, store, then
	 * fire. Firing after the store means a listener calling getPasswordEntry sees the new value.
	 * Example: holding "abc" and setting "abc" fires nothing, while holding null and setting null
	 * still fires, because PropertyChangeSupport suppresses only equal non-null pairs.
	 */
	public void setPasswordEntry(String passwordEntry){
		// Arguments are read before the assignment below, so the first placeholder shows the value
		// being replaced and the second the incoming one.
		log.debug("firePropertyChange(passwordEntry,{},{}", this.passwordEntry, passwordEntry);
		// Local copy of the inherited pcs; if pcs is null the failure shows only at the fire call,
		// after the field has already been overwritten.
		java.beans.PropertyChangeSupport pcs = this.pcs;
		// Must be captured before the assignment on the next line; if the two steps were swapped
		// the event would carry the new value as both old and new, and PropertyChangeSupport would
		// drop it as unchanged.
		String  oldValue = this.passwordEntry;
		this.passwordEntry = passwordEntry;
		// A listener that throws propagates its exception out of this setter, but the field keeps
		// the new value because the assignment has already run.
		pcs.firePropertyChange("passwordEntry", oldValue, passwordEntry);
	}

        /**
         * Returns null before init, false right after init, and otherwise whatever
         * setPasswordEntryEnabled stored last.
         */
        public Boolean getPasswordEntryEnabled(){
        	return this.passwordEntryEnabled;
        }
        
        /**
         * Enabled setters follow the same log, store and fire order as value setters, under the
         * value's name with Enabled appended; a listener registered only for "passwordEntry" does
         * not receive these events, only one registered for "passwordEntryEnabled" or for all
         * properties.
         */
        public void setPasswordEntryEnabled(Boolean passwordEntryEnabled){
            log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", this.passwordEntryEnabled, passwordEntryEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.passwordEntryEnabled;
            this.passwordEntryEnabled = passwordEntryEnabled;
            // Boolean objects select the Object overload of firePropertyChange, so true to true
            // fires nothing while null to false fires once.
            pcs.firePropertyChange("passwordEntryEnabled", oldValue, passwordEntryEnabled);
        }

	/**
	 * Returns the stored text with no defaulting; null and "" are both possible and are different
	 * values.
	 */
	public String getMchoice(){
		return this.mchoice;
	}

	/**
	 * Plain String setter; example: moving from null to "x" fires one event with old null and new
	 * "x", and a second call with "x" fires none.
	 */
	public void setMchoice(String mchoice){
		log.debug("firePropertyChange(mchoice,{},{}", this.mchoice, mchoice);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.mchoice;
		this.mchoice = mchoice;
		pcs.firePropertyChange("mchoice", oldValue, mchoice);
	}

        /**
         * Null before init; the value is not tied to whether mchoice itself holds anything.
         */
        public Boolean getMchoiceEnabled(){
        	return this.mchoiceEnabled;
        }
        
        /**
         * Changes only the flag; the mchoice text is left as it was when the flag goes false.
         */
        public void setMchoiceEnabled(Boolean mchoiceEnabled){
            log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", this.mchoiceEnabled, mchoiceEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.mchoiceEnabled;
            this.mchoiceEnabled = mchoiceEnabled;
            pcs.firePropertyChange("mchoiceEnabled", oldValue, mchoiceEnabled);
        }

	/**
	 * Returns the last text passed to setSku; skuEvent holds the popup state derived from it.
	 */
	public String getSku(){
		return this.sku;
	}

	/**
	 * Stores and announces the text, then derives skuEvent from it: non-empty text gives
	 * OPEN_POPUP, null or "" gives CLEAR. Example: with skuEvent at CLEAR, setting "A" fires sku
	 * and then skuEvent CLEAR to OPEN_POPUP; setting "AB" next fires sku, but the skuEvent event
	 * is dropped because OPEN_POPUP to OPEN_POPUP is equal.
	 */
	public void setSku(String sku){
		log.debug("firePropertyChange(sku,{},{}", this.sku, sku);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.sku;
		this.sku = sku;
		// Fired before skuEvent is updated, so a sku listener still reads the previous skuEvent;
		// if that listener throws, setSkuEvent is never reached and skuEvent stays stale while sku
		// already holds the new text.
		pcs.firePropertyChange("sku", oldValue, sku);
		// The null test comes first so isEmpty is never called on null; a string of spaces counts
		// as non-empty and yields OPEN_POPUP.
		if(sku != null && !sku.isEmpty()) {
			// OPEN_POPUP is not SELECTED, so this path never raises onSkuSelection.
			setSkuEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			// Reached for both null and "", which the UI side therefore cannot tell apart through
			// skuEvent; CLEAR also never raises the trigger.
			setSkuEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

        /**
         * Null before init, false after it unless set again; independent of skuEvent.
         */
        public Boolean getSkuEnabled(){
        	return this.skuEnabled;
        }
        
        /**
         * Changes and announces only skuEnabled; sku and skuEvent are left as they are, so a
         * disabled field can still hold OPEN_POPUP in skuEvent.
         */
        public void setSkuEnabled(Boolean skuEnabled){
            log.debug("firePropertyChange(\"skuEnabled\",{},{}", this.skuEnabled, skuEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.skuEnabled;
            this.skuEnabled = skuEnabled;
            pcs.firePropertyChange("skuEnabled", oldValue, skuEnabled);
        }

	/**
	 * Returns the last event stored, whether derived by setSku or written directly; null until the
	 * first write.
	 */
	public YSuggestTextFieldEvents getSkuEvent(){
		return this.skuEvent;
	}

	/**
	 * Stores and announces the event, then sends a TRIGGER MessageEvent named onSkuSelection if
	 * the value is SELECTED and statemachine is set. The trigger test sits outside the
	 * change-event logic, so writing SELECTED twice in a row sends two triggers even though the
	 * second property event is dropped as equal.
	 */
	public void setSkuEvent(YSuggestTextFieldEvents skuEvent){
		log.debug("firePropertyChange(\"skuEvent\",{},{}", this.skuEvent, skuEvent);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		YSuggestTextFieldEvents  oldValue = this.skuEvent;
		this.skuEvent = skuEvent;
		// Fired before the trigger, so skuEvent listeners see SELECTED before the state machine
		// handles the selection.
		pcs.firePropertyChange("skuEvent", oldValue, skuEvent);
		// Enum constants compare exactly by identity; a null statemachine skips the trigger
		// silently, though the property event above has already gone out.
		if(skuEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			// The state machine receives exactly this literal as the trigger name, with the
			// statemachine reference passed as both receiver and first argument.
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onSkuSelection"));
		}
	}

	/**
	 * Returns skushow as last set; setSku does not write it.
	 */
	public String getSkushow(){
		return this.skushow;
	}

	/**
	 * Independent of sku: setting skushow neither changes sku nor drives skuEvent or any trigger.
	 */
	public void setSkushow(String skushow){
		log.debug("firePropertyChange(skushow,{},{}", this.skushow, skushow);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.skushow;
		this.skushow = skushow;
		pcs.firePropertyChange("skushow", oldValue, skushow);
	}

        public Boolean getSkushowEnabled(){
        	return this.skushowEnabled;
        }
        
        /**
         * Flag only; skushow's text is unaffected.
         */
        public void setSkushowEnabled(Boolean skushowEnabled){
            log.debug("firePropertyChange(\"skushowEnabled\",{},{}", this.skushowEnabled, skushowEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.skushowEnabled;
            this.skushowEnabled = skushowEnabled;
            pcs.firePropertyChange("skushowEnabled", oldValue, skushowEnabled);
        }

	/**
	 * Null until set; 0.0 and null are distinct results here.
	 */
	public Double getPaymentTotal(){
		return this.paymentTotal;
	}

	/**
	 * Double setter; Double.equals compares exact bit patterns, so 10.0 to 10.0 fires nothing
	 * while 0.0 to -0.0 fires an event even though 0.0 == -0.0 is true.
	 */
	public void setPaymentTotal(Double paymentTotal){
		log.debug("firePropertyChange(paymentTotal,{},{}", this.paymentTotal, paymentTotal);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.paymentTotal;
		this.paymentTotal = paymentTotal;
		pcs.firePropertyChange("paymentTotal", oldValue, paymentTotal);
	}

        public Boolean getPaymentTotalEnabled(){
        	return this.paymentTotalEnabled;
        }
        
        /**
         * Flag for paymentTotal alone; init resets it to false without touching the total.
         */
        public void setPaymentTotalEnabled(Boolean paymentTotalEnabled){
            log.debug("firePropertyChange(\"paymentTotalEnabled\",{},{}", this.paymentTotalEnabled, paymentTotalEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.paymentTotalEnabled;
            this.paymentTotalEnabled = paymentTotalEnabled;
            pcs.firePropertyChange("paymentTotalEnabled", oldValue, paymentTotalEnabled);
        }

	/**
	 * Returns the text exactly as stored; no numeric conversion is done on read.
	 */
	public String getPaymentGiven(){
		return this.paymentGiven;
	}

	/**
	 * Text is stored as given; "5" and "5.0" are different Strings, so switching between them
	 * fires an event although they name the same amount.
	 */
	public void setPaymentGiven(String paymentGiven){
		log.debug("firePropertyChange(paymentGiven,{},{}", this.paymentGiven, paymentGiven);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.paymentGiven;
		this.paymentGiven = paymentGiven;
		pcs.firePropertyChange("paymentGiven", oldValue, paymentGiven);
	}

        public Boolean getPaymentGivenEnabled(){
        	return this.paymentGivenEnabled;
        }
        
        /**
         * Flag only; the paymentGiven text survives when it goes false.
         */
        public void setPaymentGivenEnabled(Boolean paymentGivenEnabled){
            log.debug("firePropertyChange(\"paymentGivenEnabled\",{},{}", this.paymentGivenEnabled, paymentGivenEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.paymentGivenEnabled;
            this.paymentGivenEnabled = paymentGivenEnabled;
            pcs.firePropertyChange("paymentGivenEnabled", oldValue, paymentGivenEnabled);
        }

	public Double getPaymentChange(){
		return this.paymentChange;
	}

	/**
	 * Example: holding 2.5 and setting 2.50 fires nothing, because both literals are the same
	 * double and Double.equals finds them equal.
	 */
	public void setPaymentChange(Double paymentChange){
		log.debug("firePropertyChange(paymentChange,{},{}", this.paymentChange, paymentChange);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.paymentChange;
		this.paymentChange = paymentChange;
		pcs.firePropertyChange("paymentChange", oldValue, paymentChange);
	}

        public Boolean getPaymentChangeEnabled(){
        	return this.paymentChangeEnabled;
        }
        
        /**
         * Same flag pattern; true to true is silent, false to true fires once.
         */
        public void setPaymentChangeEnabled(Boolean paymentChangeEnabled){
            log.debug("firePropertyChange(\"paymentChangeEnabled\",{},{}", this.paymentChangeEnabled, paymentChangeEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.paymentChangeEnabled;
            this.paymentChangeEnabled = paymentChangeEnabled;
            pcs.firePropertyChange("paymentChangeEnabled", oldValue, paymentChangeEnabled);
        }

	public Double getPaymentPayed(){
		return this.paymentPayed;
	}

	/**
	 * NaN follows Double.equals: setting Double.NaN while NaN is held fires no event, unlike a
	 * primitive comparison where NaN is unequal to itself.
	 */
	public void setPaymentPayed(Double paymentPayed){
		log.debug("firePropertyChange(paymentPayed,{},{}", this.paymentPayed, paymentPayed);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.paymentPayed;
		this.paymentPayed = paymentPayed;
		pcs.firePropertyChange("paymentPayed", oldValue, paymentPayed);
	}

        public Boolean getPaymentPayedEnabled(){
        	return this.paymentPayedEnabled;
        }
        
        /**
         * Flag for paymentPayed; not linked to paymentChangeEnabled or paymentTotalEnabled.
         */
        public void setPaymentPayedEnabled(Boolean paymentPayedEnabled){
            log.debug("firePropertyChange(\"paymentPayedEnabled\",{},{}", this.paymentPayedEnabled, paymentPayedEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.paymentPayedEnabled;
            this.paymentPayedEnabled = paymentPayedEnabled;
            pcs.firePropertyChange("paymentPayedEnabled", oldValue, paymentPayedEnabled);
        }

	/**
	 * Null until setQty is called; a caller adding to it must handle null first.
	 */
	public Double getQty(){
		return this.qty;
	}

	/**
	 * Setting null while 3.0 is held fires an event with old 3.0 and new null, so listeners must
	 * accept a null new value.
	 */
	public void setQty(Double qty){
		log.debug("firePropertyChange(qty,{},{}", this.qty, qty);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.qty;
		this.qty = qty;
		pcs.firePropertyChange("qty", oldValue, qty);
	}

        public Boolean getQtyEnabled(){
        	return this.qtyEnabled;
        }
        
        /**
         * Flag for qty only; qtyinputEnabled is a separate property with its own event.
         */
        public void setQtyEnabled(Boolean qtyEnabled){
            log.debug("firePropertyChange(\"qtyEnabled\",{},{}", this.qtyEnabled, qtyEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.qtyEnabled;
            this.qtyEnabled = qtyEnabled;
            pcs.firePropertyChange("qtyEnabled", oldValue, qtyEnabled);
        }

	/**
	 * Text as last set; not parsed into qty.
	 */
	public String getQtyinput(){
		return this.qtyinput;
	}

	/**
	 * Does not touch qty; a change of this text leaves the Double qty exactly as it was.
	 */
	public void setQtyinput(String qtyinput){
		log.debug("firePropertyChange(qtyinput,{},{}", this.qtyinput, qtyinput);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.qtyinput;
		this.qtyinput = qtyinput;
		pcs.firePropertyChange("qtyinput", oldValue, qtyinput);
	}

        public Boolean getQtyinputEnabled(){
        	return this.qtyinputEnabled;
        }
        
        /**
         * Independent of qtyEnabled; the two can hold different states.
         */
        public void setQtyinputEnabled(Boolean qtyinputEnabled){
            log.debug("firePropertyChange(\"qtyinputEnabled\",{},{}", this.qtyinputEnabled, qtyinputEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.qtyinputEnabled;
            this.qtyinputEnabled = qtyinputEnabled;
            pcs.firePropertyChange("qtyinputEnabled", oldValue, qtyinputEnabled);
        }

	public Double getTotalAmount(){
		return this.totalAmount;
	}

	/**
	 * No sign or range check: a negative total is stored and announced like any other value.
	 */
	public void setTotalAmount(Double totalAmount){
		log.debug("firePropertyChange(totalAmount,{},{}", this.totalAmount, totalAmount);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.totalAmount;
		this.totalAmount = totalAmount;
		pcs.firePropertyChange("totalAmount", oldValue, totalAmount);
	}

        public Boolean getTotalAmountEnabled(){
        	return this.totalAmountEnabled;
        }
        
        /**
         * Flag only; the total keeps its value when disabled.
         */
        public void setTotalAmountEnabled(Boolean totalAmountEnabled){
            log.debug("firePropertyChange(\"totalAmountEnabled\",{},{}", this.totalAmountEnabled, totalAmountEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.totalAmountEnabled;
            this.totalAmountEnabled = totalAmountEnabled;
            pcs.firePropertyChange("totalAmountEnabled", oldValue, totalAmountEnabled);
        }

	public Double getAmount(){
		return this.amount;
	}

	/**
	 * Separate from _amount and com_amount; a listener registered for "amount" does not see
	 * changes to those.
	 */
	public void setAmount(Double amount){
		log.debug("firePropertyChange(amount,{},{}", this.amount, amount);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.amount;
		this.amount = amount;
		pcs.firePropertyChange("amount", oldValue, amount);
	}

        public Boolean getAmountEnabled(){
        	return this.amountEnabled;
        }
        
        /**
         * Flag for amount alone; init forces it to false.
         */
        public void setAmountEnabled(Boolean amountEnabled){
            log.debug("firePropertyChange(\"amountEnabled\",{},{}", this.amountEnabled, amountEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.amountEnabled;
            this.amountEnabled = amountEnabled;
            pcs.firePropertyChange("amountEnabled", oldValue, amountEnabled);
        }

	public Double getPrice(){
		return this.price;
	}

	/**
	 * Stored as a double, so a value like 0.1 is held as its nearest binary double; no rounding is
	 * applied here.
	 */
	public void setPrice(Double price){
		log.debug("firePropertyChange(price,{},{}", this.price, price);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.price;
		this.price = price;
		pcs.firePropertyChange("price", oldValue, price);
	}

        public Boolean getPriceEnabled(){
        	return this.priceEnabled;
        }
        
        /**
         * Flag for price; unrelated to priceinputEnabled.
         */
        public void setPriceEnabled(Boolean priceEnabled){
            log.debug("firePropertyChange(\"priceEnabled\",{},{}", this.priceEnabled, priceEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.priceEnabled;
            this.priceEnabled = priceEnabled;
            pcs.firePropertyChange("priceEnabled", oldValue, priceEnabled);
        }

	public String getPriceinput(){
		return this.priceinput;
	}

	/**
	 * Plain text property; setting it never updates price.
	 */
	public void setPriceinput(String priceinput){
		log.debug("firePropertyChange(priceinput,{},{}", this.priceinput, priceinput);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.priceinput;
		this.priceinput = priceinput;
		pcs.firePropertyChange("priceinput", oldValue, priceinput);
	}

        public Boolean getPriceinputEnabled(){
        	return this.priceinputEnabled;
        }
        
        /**
         * Flag only; the priceinput text is unaffected.
         */
        public void setPriceinputEnabled(Boolean priceinputEnabled){
            log.debug("firePropertyChange(\"priceinputEnabled\",{},{}", this.priceinputEnabled, priceinputEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.priceinputEnabled;
            this.priceinputEnabled = priceinputEnabled;
            pcs.firePropertyChange("priceinputEnabled", oldValue, priceinputEnabled);
        }

	public Double getRebate(){
		return this.rebate;
	}

	/**
	 * Plain Double setter; 5.0 to 5.0 is silent, while 5.0 to 5.5 fires once carrying both values.
	 */
	public void setRebate(Double rebate){
		log.debug("firePropertyChange(rebate,{},{}", this.rebate, rebate);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.rebate;
		this.rebate = rebate;
		pcs.firePropertyChange("rebate", oldValue, rebate);
	}

        public Boolean getRebateEnabled(){
        	return this.rebateEnabled;
        }
        
        /**
         * Flag for rebate only.
         */
        public void setRebateEnabled(Boolean rebateEnabled){
            log.debug("firePropertyChange(\"rebateEnabled\",{},{}", this.rebateEnabled, rebateEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.rebateEnabled;
            this.rebateEnabled = rebateEnabled;
            pcs.firePropertyChange("rebateEnabled", oldValue, rebateEnabled);
        }

	public String getRebateinput(){
		return this.rebateinput;
	}

	/**
	 * Text kept separate from rebate; no parsing happens on store.
	 */
	public void setRebateinput(String rebateinput){
		log.debug("firePropertyChange(rebateinput,{},{}", this.rebateinput, rebateinput);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.rebateinput;
		this.rebateinput = rebateinput;
		pcs.firePropertyChange("rebateinput", oldValue, rebateinput);
	}

        public Boolean getRebateinputEnabled(){
        	return this.rebateinputEnabled;
        }
        
        /**
         * Flag only; independent of rebateEnabled.
         */
        public void setRebateinputEnabled(Boolean rebateinputEnabled){
            log.debug("firePropertyChange(\"rebateinputEnabled\",{},{}", this.rebateinputEnabled, rebateinputEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.rebateinputEnabled;
            this.rebateinputEnabled = rebateinputEnabled;
            pcs.firePropertyChange("rebateinputEnabled", oldValue, rebateinputEnabled);
        }

	public Double getRate(){
		return this.rate;
	}

	/**
	 * Stores rate as given; nothing in this class multiplies it with price or derives tax from it.
	 */
	public void setRate(Double rate){
		log.debug("firePropertyChange(rate,{},{}", this.rate, rate);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.rate;
		this.rate = rate;
		pcs.firePropertyChange("rate", oldValue, rate);
	}

        public Boolean getRateEnabled(){
        	return this.rateEnabled;
        }
        
        /**
         * Flag for rate; no other flag follows it.
         */
        public void setRateEnabled(Boolean rateEnabled){
            log.debug("firePropertyChange(\"rateEnabled\",{},{}", this.rateEnabled, rateEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.rateEnabled;
            this.rateEnabled = rateEnabled;
            pcs.firePropertyChange("rateEnabled", oldValue, rateEnabled);
        }

	public Double getTax(){
		return this.tax;
	}

	/**
	 * tax is never derived here from rate or price; it changes only when this setter is called.
	 */
	public void setTax(Double tax){
		log.debug("firePropertyChange(tax,{},{}", this.tax, tax);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.tax;
		this.tax = tax;
		pcs.firePropertyChange("tax", oldValue, tax);
	}

        public Boolean getTaxEnabled(){
        	return this.taxEnabled;
        }
        
        /**
         * Flag for tax only.
         */
        public void setTaxEnabled(Boolean taxEnabled){
            log.debug("firePropertyChange(\"taxEnabled\",{},{}", this.taxEnabled, taxEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.taxEnabled;
            this.taxEnabled = taxEnabled;
            pcs.firePropertyChange("taxEnabled", oldValue, taxEnabled);
        }

	/**
	 * Returns productName, which is not linked to prodname or prdnm.
	 */
	public String getProductName(){
		return this.productName;
	}

	/**
	 * Distinct from prodname: productName has no companion event and never raises a trigger.
	 */
	public void setProductName(String productName){
		log.debug("firePropertyChange(productName,{},{}", this.productName, productName);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.productName;
		this.productName = productName;
		pcs.firePropertyChange("productName", oldValue, productName);
	}

        public Boolean getProductNameEnabled(){
        	return this.productNameEnabled;
        }
        
        /**
         * Flag for productName; prodnameEnabled is a separate property.
         */
        public void setProductNameEnabled(Boolean productNameEnabled){
            log.debug("firePropertyChange(\"productNameEnabled\",{},{}", this.productNameEnabled, productNameEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.productNameEnabled;
            this.productNameEnabled = productNameEnabled;
            pcs.firePropertyChange("productNameEnabled", oldValue, productNameEnabled);
        }

	public String getPaymentTerminal(){
		return this.paymentTerminal;
	}

	/**
	 * Plain String setter; its text is stored without checks.
	 */
	public void setPaymentTerminal(String paymentTerminal){
		log.debug("firePropertyChange(paymentTerminal,{},{}", this.paymentTerminal, paymentTerminal);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.paymentTerminal;
		this.paymentTerminal = paymentTerminal;
		pcs.firePropertyChange("paymentTerminal", oldValue, paymentTerminal);
	}

        public Boolean getPaymentTerminalEnabled(){
        	return this.paymentTerminalEnabled;
        }
        
        /**
         * Flag only; the paymentTerminal text is unaffected.
         */
        public void setPaymentTerminalEnabled(Boolean paymentTerminalEnabled){
            log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}", this.paymentTerminalEnabled, paymentTerminalEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.paymentTerminalEnabled;
            this.paymentTerminalEnabled = paymentTerminalEnabled;
            pcs.firePropertyChange("paymentTerminalEnabled", oldValue, paymentTerminalEnabled);
        }

	/**
	 * Integer or null; a caller unboxing it before any set would throw NullPointerException.
	 */
	public Integer getCustomerno(){
		return this.customerno;
	}

	/**
	 * Integer comparison goes through equals, so setting 42 while 42 is held fires nothing even
	 * when a different Integer object is passed.
	 */
	public void setCustomerno(Integer customerno){
		log.debug("firePropertyChange(customerno,{},{}", this.customerno, customerno);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Integer  oldValue = this.customerno;
		this.customerno = customerno;
		pcs.firePropertyChange("customerno", oldValue, customerno);
	}

        public Boolean getCustomernoEnabled(){
        	return this.customernoEnabled;
        }
        
        /**
         * Flag for customerno only.
         */
        public void setCustomernoEnabled(Boolean customernoEnabled){
            log.debug("firePropertyChange(\"customernoEnabled\",{},{}", this.customernoEnabled, customernoEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.customernoEnabled;
            this.customernoEnabled = customernoEnabled;
            pcs.firePropertyChange("customernoEnabled", oldValue, customernoEnabled);
        }

	public String getCustomername(){
		return this.customername;
	}

	/**
	 * Stored as given, with no trimming; "Ann" and "Ann " count as different values and both fire.
	 */
	public void setCustomername(String customername){
		log.debug("firePropertyChange(customername,{},{}", this.customername, customername);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.customername;
		this.customername = customername;
		pcs.firePropertyChange("customername", oldValue, customername);
	}

        public Boolean getCustomernameEnabled(){
        	return this.customernameEnabled;
        }
        
        /**
         * Flag for customername; unrelated to the address flags.
         */
        public void setCustomernameEnabled(Boolean customernameEnabled){
            log.debug("firePropertyChange(\"customernameEnabled\",{},{}", this.customernameEnabled, customernameEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.customernameEnabled;
            this.customernameEnabled = customernameEnabled;
            pcs.firePropertyChange("customernameEnabled", oldValue, customernameEnabled);
        }

	public String getStreet(){
		return this.street;
	}

	/**
	 * Independent of the other address properties; setting street neither clears nor checks city
	 * or zipcode.
	 */
	public void setStreet(String street){
		log.debug("firePropertyChange(street,{},{}", this.street, street);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.street;
		this.street = street;
		pcs.firePropertyChange("street", oldValue, street);
	}

        public Boolean getStreetEnabled(){
        	return this.streetEnabled;
        }
        
        /**
         * Flag only; street keeps its text.
         */
        public void setStreetEnabled(Boolean streetEnabled){
            log.debug("firePropertyChange(\"streetEnabled\",{},{}", this.streetEnabled, streetEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.streetEnabled;
            this.streetEnabled = streetEnabled;
            pcs.firePropertyChange("streetEnabled", oldValue, streetEnabled);
        }

	public String getNameOfCountry(){
		return this.nameOfCountry;
	}

	/**
	 * Plain String setter with no lookup or validation.
	 */
	public void setNameOfCountry(String nameOfCountry){
		log.debug("firePropertyChange(nameOfCountry,{},{}", this.nameOfCountry, nameOfCountry);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.nameOfCountry;
		this.nameOfCountry = nameOfCountry;
		pcs.firePropertyChange("nameOfCountry", oldValue, nameOfCountry);
	}

        public Boolean getNameOfCountryEnabled(){
        	return this.nameOfCountryEnabled;
        }
        
        /**
         * Flag for nameOfCountry only.
         */
        public void setNameOfCountryEnabled(Boolean nameOfCountryEnabled){
            log.debug("firePropertyChange(\"nameOfCountryEnabled\",{},{}", this.nameOfCountryEnabled, nameOfCountryEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.nameOfCountryEnabled;
            this.nameOfCountryEnabled = nameOfCountryEnabled;
            pcs.firePropertyChange("nameOfCountryEnabled", oldValue, nameOfCountryEnabled);
        }

	public String getZipcode(){
		return this.zipcode;
	}

	/**
	 * Stored as a String, so leading zeros such as "01234" are kept exactly.
	 */
	public void setZipcode(String zipcode){
		log.debug("firePropertyChange(zipcode,{},{}", this.zipcode, zipcode);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.zipcode;
		this.zipcode = zipcode;
		pcs.firePropertyChange("zipcode", oldValue, zipcode);
	}

        public Boolean getZipcodeEnabled(){
        	return this.zipcodeEnabled;
        }
        
        /**
         * Flag only; zipcode is unaffected.
         */
        public void setZipcodeEnabled(Boolean zipcodeEnabled){
            log.debug("firePropertyChange(\"zipcodeEnabled\",{},{}", this.zipcodeEnabled, zipcodeEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.zipcodeEnabled;
            this.zipcodeEnabled = zipcodeEnabled;
            pcs.firePropertyChange("zipcodeEnabled", oldValue, zipcodeEnabled);
        }

	public String getCity(){
		return this.city;
	}

	/**
	 * Plain String setter, independent of the other address fields.
	 */
	public void setCity(String city){
		log.debug("firePropertyChange(city,{},{}", this.city, city);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.city;
		this.city = city;
		pcs.firePropertyChange("city", oldValue, city);
	}

        public Boolean getCityEnabled(){
        	return this.cityEnabled;
        }
        
        /**
         * Flag for city only.
         */
        public void setCityEnabled(Boolean cityEnabled){
            log.debug("firePropertyChange(\"cityEnabled\",{},{}", this.cityEnabled, cityEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.cityEnabled;
            this.cityEnabled = cityEnabled;
            pcs.firePropertyChange("cityEnabled", oldValue, cityEnabled);
        }

	public String getGrossflag(){
		return this.grossflag;
	}

	/**
	 * Any text is accepted; comparison is case-sensitive, so "Y" to "y" fires an event.
	 */
	public void setGrossflag(String grossflag){
		log.debug("firePropertyChange(grossflag,{},{}", this.grossflag, grossflag);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.grossflag;
		this.grossflag = grossflag;
		pcs.firePropertyChange("grossflag", oldValue, grossflag);
	}

        public Boolean getGrossflagEnabled(){
        	return this.grossflagEnabled;
        }
        
        /**
         * Flag only; the grossflag text keeps its value.
         */
        public void setGrossflagEnabled(Boolean grossflagEnabled){
            log.debug("firePropertyChange(\"grossflagEnabled\",{},{}", this.grossflagEnabled, grossflagEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.grossflagEnabled;
            this.grossflagEnabled = grossflagEnabled;
            pcs.firePropertyChange("grossflagEnabled", oldValue, grossflagEnabled);
        }

	public Integer getSlipno(){
		return this.slipno;
	}

	/**
	 * Integer setter; null is accepted and fires an event when replacing a number.
	 */
	public void setSlipno(Integer slipno){
		log.debug("firePropertyChange(slipno,{},{}", this.slipno, slipno);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Integer  oldValue = this.slipno;
		this.slipno = slipno;
		pcs.firePropertyChange("slipno", oldValue, slipno);
	}

        public Boolean getSlipnoEnabled(){
        	return this.slipnoEnabled;
        }
        
        /**
         * Flag for slipno only.
         */
        public void setSlipnoEnabled(Boolean slipnoEnabled){
            log.debug("firePropertyChange(\"slipnoEnabled\",{},{}", this.slipnoEnabled, slipnoEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.slipnoEnabled;
            this.slipnoEnabled = slipnoEnabled;
            pcs.firePropertyChange("slipnoEnabled", oldValue, slipnoEnabled);
        }

	public Double getReturnqty(){
		return this.returnqty;
	}

	/**
	 * Double setter with no range check; zero and negative values are stored as given.
	 */
	public void setReturnqty(Double returnqty){
		log.debug("firePropertyChange(returnqty,{},{}", this.returnqty, returnqty);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.returnqty;
		this.returnqty = returnqty;
		pcs.firePropertyChange("returnqty", oldValue, returnqty);
	}

        public Boolean getReturnqtyEnabled(){
        	return this.returnqtyEnabled;
        }
        
        /**
         * Flag for returnqty only.
         */
        public void setReturnqtyEnabled(Boolean returnqtyEnabled){
            log.debug("firePropertyChange(\"returnqtyEnabled\",{},{}", this.returnqtyEnabled, returnqtyEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.returnqtyEnabled;
            this.returnqtyEnabled = returnqtyEnabled;
            pcs.firePropertyChange("returnqtyEnabled", oldValue, returnqtyEnabled);
        }

	public Double getSuamount(){
		return this.suamount;
	}

	/**
	 * Plain Double setter; it feeds no sum in this class.
	 */
	public void setSuamount(Double suamount){
		log.debug("firePropertyChange(suamount,{},{}", this.suamount, suamount);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.suamount;
		this.suamount = suamount;
		pcs.firePropertyChange("suamount", oldValue, suamount);
	}

        public Boolean getSuamountEnabled(){
        	return this.suamountEnabled;
        }
        
        /**
         * Flag only; suamount is unaffected.
         */
        public void setSuamountEnabled(Boolean suamountEnabled){
            log.debug("firePropertyChange(\"suamountEnabled\",{},{}", this.suamountEnabled, suamountEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.suamountEnabled;
            this.suamountEnabled = suamountEnabled;
            pcs.firePropertyChange("suamountEnabled", oldValue, suamountEnabled);
        }

	public Double getSumcoins(){
		return this.sumcoins;
	}

	/**
	 * Changing sumcoins does not recompute cashsum or totalsum; a caller must set those
	 * separately.
	 */
	public void setSumcoins(Double sumcoins){
		log.debug("firePropertyChange(sumcoins,{},{}", this.sumcoins, sumcoins);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.sumcoins;
		this.sumcoins = sumcoins;
		pcs.firePropertyChange("sumcoins", oldValue, sumcoins);
	}

        public Boolean getSumcoinsEnabled(){
        	return this.sumcoinsEnabled;
        }
        
        /**
         * Flag for sumcoins only.
         */
        public void setSumcoinsEnabled(Boolean sumcoinsEnabled){
            log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}", this.sumcoinsEnabled, sumcoinsEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.sumcoinsEnabled;
            this.sumcoinsEnabled = sumcoinsEnabled;
            pcs.firePropertyChange("sumcoinsEnabled", oldValue, sumcoinsEnabled);
        }

	public Double getSumpaper(){
		return this.sumpaper;
	}

	/**
	 * Independent of sumcoins; no total is updated here.
	 */
	public void setSumpaper(Double sumpaper){
		log.debug("firePropertyChange(sumpaper,{},{}", this.sumpaper, sumpaper);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.sumpaper;
		this.sumpaper = sumpaper;
		pcs.firePropertyChange("sumpaper", oldValue, sumpaper);
	}

        public Boolean getSumpaperEnabled(){
        	return this.sumpaperEnabled;
        }
        
        /**
         * Flag for sumpaper only.
         */
        public void setSumpaperEnabled(Boolean sumpaperEnabled){
            log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}", this.sumpaperEnabled, sumpaperEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.sumpaperEnabled;
            this.sumpaperEnabled = sumpaperEnabled;
            pcs.firePropertyChange("sumpaperEnabled", oldValue, sumpaperEnabled);
        }

	public Double getCashsum(){
		return this.cashsum;
	}

	/**
	 * Stored as given, not computed from sumcoins and sumpaper.
	 */
	public void setCashsum(Double cashsum){
		log.debug("firePropertyChange(cashsum,{},{}", this.cashsum, cashsum);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.cashsum;
		this.cashsum = cashsum;
		pcs.firePropertyChange("cashsum", oldValue, cashsum);
	}

        public Boolean getCashsumEnabled(){
        	return this.cashsumEnabled;
        }
        
        /**
         * Flag only; the cashsum value is unaffected.
         */
        public void setCashsumEnabled(Boolean cashsumEnabled){
            log.debug("firePropertyChange(\"cashsumEnabled\",{},{}", this.cashsumEnabled, cashsumEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.cashsumEnabled;
            this.cashsumEnabled = cashsumEnabled;
            pcs.firePropertyChange("cashsumEnabled", oldValue, cashsumEnabled);
        }

	public Double getTotalsum(){
		return this.totalsum;
	}

	/**
	 * Stored as given; this setter is the only place totalsum changes.
	 */
	public void setTotalsum(Double totalsum){
		log.debug("firePropertyChange(totalsum,{},{}", this.totalsum, totalsum);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.totalsum;
		this.totalsum = totalsum;
		pcs.firePropertyChange("totalsum", oldValue, totalsum);
	}

        public Boolean getTotalsumEnabled(){
        	return this.totalsumEnabled;
        }
        
        /**
         * Flag for totalsum only.
         */
        public void setTotalsumEnabled(Boolean totalsumEnabled){
            log.debug("firePropertyChange(\"totalsumEnabled\",{},{}", this.totalsumEnabled, totalsumEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.totalsumEnabled;
            this.totalsumEnabled = totalsumEnabled;
            pcs.firePropertyChange("totalsumEnabled", oldValue, totalsumEnabled);
        }

	public String getNameofcoin(){
		return this.nameofcoin;
	}

	/**
	 * Plain String setter; nothing links it to nofcoin or sumforcoin.
	 */
	public void setNameofcoin(String nameofcoin){
		log.debug("firePropertyChange(nameofcoin,{},{}", this.nameofcoin, nameofcoin);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.nameofcoin;
		this.nameofcoin = nameofcoin;
		pcs.firePropertyChange("nameofcoin", oldValue, nameofcoin);
	}

        public Boolean getNameofcoinEnabled(){
        	return this.nameofcoinEnabled;
        }
        
        /**
         * Flag for nameofcoin only.
         */
        public void setNameofcoinEnabled(Boolean nameofcoinEnabled){
            log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}", this.nameofcoinEnabled, nameofcoinEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.nameofcoinEnabled;
            this.nameofcoinEnabled = nameofcoinEnabled;
            pcs.firePropertyChange("nameofcoinEnabled", oldValue, nameofcoinEnabled);
        }

	public Double getNofcoin(){
		return this.nofcoin;
	}

	/**
	 * Held as Double, so a fractional count such as 2.5 is accepted; there is no whole-number
	 * check.
	 */
	public void setNofcoin(Double nofcoin){
		log.debug("firePropertyChange(nofcoin,{},{}", this.nofcoin, nofcoin);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.nofcoin;
		this.nofcoin = nofcoin;
		pcs.firePropertyChange("nofcoin", oldValue, nofcoin);
	}

        public Boolean getNofcoinEnabled(){
        	return this.nofcoinEnabled;
        }
        
        /**
         * Flag only; the count keeps its value.
         */
        public void setNofcoinEnabled(Boolean nofcoinEnabled){
            log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}", this.nofcoinEnabled, nofcoinEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.nofcoinEnabled;
            this.nofcoinEnabled = nofcoinEnabled;
            pcs.firePropertyChange("nofcoinEnabled", oldValue, nofcoinEnabled);
        }

	public Double getSumforcoin(){
		return this.sumforcoin;
	}

	/**
	 * Not derived from nofcoin; a caller must set it explicitly when the count changes.
	 */
	public void setSumforcoin(Double sumforcoin){
		log.debug("firePropertyChange(sumforcoin,{},{}", this.sumforcoin, sumforcoin);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.sumforcoin;
		this.sumforcoin = sumforcoin;
		pcs.firePropertyChange("sumforcoin", oldValue, sumforcoin);
	}

        public Boolean getSumforcoinEnabled(){
        	return this.sumforcoinEnabled;
        }
        
        /**
         * Flag for sumforcoin only.
         */
        public void setSumforcoinEnabled(Boolean sumforcoinEnabled){
            log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}", this.sumforcoinEnabled, sumforcoinEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.sumforcoinEnabled;
            this.sumforcoinEnabled = sumforcoinEnabled;
            pcs.firePropertyChange("sumforcoinEnabled", oldValue, sumforcoinEnabled);
        }

	public String getNameofbill(){
		return this.nameofbill;
	}

	/**
	 * Plain String setter; it mirrors nameofcoin in form but shares no state with it.
	 */
	public void setNameofbill(String nameofbill){
		log.debug("firePropertyChange(nameofbill,{},{}", this.nameofbill, nameofbill);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.nameofbill;
		this.nameofbill = nameofbill;
		pcs.firePropertyChange("nameofbill", oldValue, nameofbill);
	}

        public Boolean getNameofbillEnabled(){
        	return this.nameofbillEnabled;
        }
        
        /**
         * Flag for nameofbill only.
         */
        public void setNameofbillEnabled(Boolean nameofbillEnabled){
            log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}", this.nameofbillEnabled, nameofbillEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.nameofbillEnabled;
            this.nameofbillEnabled = nameofbillEnabled;
            pcs.firePropertyChange("nameofbillEnabled", oldValue, nameofbillEnabled);
        }

	public Double getNofbill(){
		return this.nofbill;
	}

	/**
	 * Double count, as with nofcoin; fractional values are stored unchanged.
	 */
	public void setNofbill(Double nofbill){
		log.debug("firePropertyChange(nofbill,{},{}", this.nofbill, nofbill);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.nofbill;
		this.nofbill = nofbill;
		pcs.firePropertyChange("nofbill", oldValue, nofbill);
	}

        public Boolean getNofbillEnabled(){
        	return this.nofbillEnabled;
        }
        
        /**
         * Flag only; nofbill is unaffected.
         */
        public void setNofbillEnabled(Boolean nofbillEnabled){
            log.debug("firePropertyChange(\"nofbillEnabled\",{},{}", this.nofbillEnabled, nofbillEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.nofbillEnabled;
            this.nofbillEnabled = nofbillEnabled;
            pcs.firePropertyChange("nofbillEnabled", oldValue, nofbillEnabled);
        }

	public Double getSumforbill(){
		return this.sumforbill;
	}

	/**
	 * Independent of nofbill; no multiplication happens here.
	 */
	public void setSumforbill(Double sumforbill){
		log.debug("firePropertyChange(sumforbill,{},{}", this.sumforbill, sumforbill);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.sumforbill;
		this.sumforbill = sumforbill;
		pcs.firePropertyChange("sumforbill", oldValue, sumforbill);
	}

        public Boolean getSumforbillEnabled(){
        	return this.sumforbillEnabled;
        }
        
        /**
         * Flag for sumforbill only.
         */
        public void setSumforbillEnabled(Boolean sumforbillEnabled){
            log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}", this.sumforbillEnabled, sumforbillEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.sumforbillEnabled;
            this.sumforbillEnabled = sumforbillEnabled;
            pcs.firePropertyChange("sumforbillEnabled", oldValue, sumforbillEnabled);
        }

	public String getNameofmethod(){
		return this.nameofmethod;
	}

	/**
	 * Plain String setter; no link to sumformethod is kept here.
	 */
	public void setNameofmethod(String nameofmethod){
		log.debug("firePropertyChange(nameofmethod,{},{}", this.nameofmethod, nameofmethod);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.nameofmethod;
		this.nameofmethod = nameofmethod;
		pcs.firePropertyChange("nameofmethod", oldValue, nameofmethod);
	}

        public Boolean getNameofmethodEnabled(){
        	return this.nameofmethodEnabled;
        }
        
        /**
         * Flag for nameofmethod only.
         */
        public void setNameofmethodEnabled(Boolean nameofmethodEnabled){
            log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}", this.nameofmethodEnabled, nameofmethodEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.nameofmethodEnabled;
            this.nameofmethodEnabled = nameofmethodEnabled;
            pcs.firePropertyChange("nameofmethodEnabled", oldValue, nameofmethodEnabled);
        }

	public Double getSumformethod(){
		return this.sumformethod;
	}

	/**
	 * Stored as given; not summed into any other property.
	 */
	public void setSumformethod(Double sumformethod){
		log.debug("firePropertyChange(sumformethod,{},{}", this.sumformethod, sumformethod);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.sumformethod;
		this.sumformethod = sumformethod;
		pcs.firePropertyChange("sumformethod", oldValue, sumformethod);
	}

        public Boolean getSumformethodEnabled(){
        	return this.sumformethodEnabled;
        }
        
        /**
         * Flag only; the sum keeps its value.
         */
        public void setSumformethodEnabled(Boolean sumformethodEnabled){
            log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}", this.sumformethodEnabled, sumformethodEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.sumformethodEnabled;
            this.sumformethodEnabled = sumformethodEnabled;
            pcs.firePropertyChange("sumformethodEnabled", oldValue, sumformethodEnabled);
        }

	public Double getDeviation(){
		return this.deviation;
	}

	/**
	 * Stored as given; negative and positive values both pass through unchanged.
	 */
	public void setDeviation(Double deviation){
		log.debug("firePropertyChange(deviation,{},{}", this.deviation, deviation);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.deviation;
		this.deviation = deviation;
		pcs.firePropertyChange("deviation", oldValue, deviation);
	}

        public Boolean getDeviationEnabled(){
        	return this.deviationEnabled;
        }
        
        /**
         * Flag for deviation only.
         */
        public void setDeviationEnabled(Boolean deviationEnabled){
            log.debug("firePropertyChange(\"deviationEnabled\",{},{}", this.deviationEnabled, deviationEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.deviationEnabled;
            this.deviationEnabled = deviationEnabled;
            pcs.firePropertyChange("deviationEnabled", oldValue, deviationEnabled);
        }

	public String getDrawerToClose(){
		return this.drawerToClose;
	}

	/**
	 * Plain String setter; its text is not checked against drawernumber.
	 */
	public void setDrawerToClose(String drawerToClose){
		log.debug("firePropertyChange(drawerToClose,{},{}", this.drawerToClose, drawerToClose);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.drawerToClose;
		this.drawerToClose = drawerToClose;
		pcs.firePropertyChange("drawerToClose", oldValue, drawerToClose);
	}

        public Boolean getDrawerToCloseEnabled(){
        	return this.drawerToCloseEnabled;
        }
        
        /**
         * Flag for drawerToClose only.
         */
        public void setDrawerToCloseEnabled(Boolean drawerToCloseEnabled){
            log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}", this.drawerToCloseEnabled, drawerToCloseEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.drawerToCloseEnabled;
            this.drawerToCloseEnabled = drawerToCloseEnabled;
            pcs.firePropertyChange("drawerToCloseEnabled", oldValue, drawerToCloseEnabled);
        }

	/**
	 * Returns the stored Date reference itself, so a caller that mutates the result changes this
	 * property without any event.
	 */
	public Date getBusinessday(){
		return this.businessday;
	}

	/**
	 * Events compare Dates with equals, which compares their millisecond values: two distinct Date
	 * objects for the same instant fire nothing.
	 */
	public void setBusinessday(Date businessday){
		log.debug("firePropertyChange(businessday,{},{}", this.businessday, businessday);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Date  oldValue = this.businessday;
		// Keeps the caller's Date object rather than a new one; later changes to it by anyone
		// holding it alter this property silently.
		this.businessday = businessday;
		pcs.firePropertyChange("businessday", oldValue, businessday);
	}

        public Boolean getBusinessdayEnabled(){
        	return this.businessdayEnabled;
        }
        
        /**
         * Flag for businessday only; _businessdayEnabled is separate.
         */
        public void setBusinessdayEnabled(Boolean businessdayEnabled){
            log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", this.businessdayEnabled, businessdayEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.businessdayEnabled;
            this.businessdayEnabled = businessdayEnabled;
            pcs.firePropertyChange("businessdayEnabled", oldValue, businessdayEnabled);
        }

	public String getCashiername(){
		return this.cashiername;
	}

	/**
	 * Plain String setter, independent of cashier.
	 */
	public void setCashiername(String cashiername){
		log.debug("firePropertyChange(cashiername,{},{}", this.cashiername, cashiername);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.cashiername;
		this.cashiername = cashiername;
		pcs.firePropertyChange("cashiername", oldValue, cashiername);
	}

        public Boolean getCashiernameEnabled(){
        	return this.cashiernameEnabled;
        }
        
        /**
         * Flag for cashiername only.
         */
        public void setCashiernameEnabled(Boolean cashiernameEnabled){
            log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}", this.cashiernameEnabled, cashiernameEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.cashiernameEnabled;
            this.cashiernameEnabled = cashiernameEnabled;
            pcs.firePropertyChange("cashiernameEnabled", oldValue, cashiernameEnabled);
        }

	public String getCurency(){
		return this.curency;
	}

	/**
	 * Event name is "curency" exactly; listeners registered for "_currency" do not receive it.
	 */
	public void setCurency(String curency){
		log.debug("firePropertyChange(curency,{},{}", this.curency, curency);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.curency;
		this.curency = curency;
		pcs.firePropertyChange("curency", oldValue, curency);
	}

        public Boolean getCurencyEnabled(){
        	return this.curencyEnabled;
        }
        
        /**
         * Flag for curency only.
         */
        public void setCurencyEnabled(Boolean curencyEnabled){
            log.debug("firePropertyChange(\"curencyEnabled\",{},{}", this.curencyEnabled, curencyEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.curencyEnabled;
            this.curencyEnabled = curencyEnabled;
            pcs.firePropertyChange("curencyEnabled", oldValue, curencyEnabled);
        }

	public String getInoutinp(){
		return this.inoutinp;
	}

	/**
	 * Plain String setter with no parsing.
	 */
	public void setInoutinp(String inoutinp){
		log.debug("firePropertyChange(inoutinp,{},{}", this.inoutinp, inoutinp);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.inoutinp;
		this.inoutinp = inoutinp;
		pcs.firePropertyChange("inoutinp", oldValue, inoutinp);
	}

        public Boolean getInoutinpEnabled(){
        	return this.inoutinpEnabled;
        }
        
        /**
         * Flag for inoutinp only.
         */
        public void setInoutinpEnabled(Boolean inoutinpEnabled){
            log.debug("firePropertyChange(\"inoutinpEnabled\",{},{}", this.inoutinpEnabled, inoutinpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.inoutinpEnabled;
            this.inoutinpEnabled = inoutinpEnabled;
            pcs.firePropertyChange("inoutinpEnabled", oldValue, inoutinpEnabled);
        }

	public String getCashier(){
		return this.cashier;
	}

	/**
	 * Independent of cashiername; setting one leaves the other.
	 */
	public void setCashier(String cashier){
		log.debug("firePropertyChange(cashier,{},{}", this.cashier, cashier);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.cashier;
		this.cashier = cashier;
		pcs.firePropertyChange("cashier", oldValue, cashier);
	}

        public Boolean getCashierEnabled(){
        	return this.cashierEnabled;
        }
        
        /**
         * Flag for cashier only.
         */
        public void setCashierEnabled(Boolean cashierEnabled){
            log.debug("firePropertyChange(\"cashierEnabled\",{},{}", this.cashierEnabled, cashierEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.cashierEnabled;
            this.cashierEnabled = cashierEnabled;
            pcs.firePropertyChange("cashierEnabled", oldValue, cashierEnabled);
        }

	public String getDrawernumber(){
		return this.drawernumber;
	}

	/**
	 * Held as text, so "07" and "7" are different values and switching between them fires an
	 * event.
	 */
	public void setDrawernumber(String drawernumber){
		log.debug("firePropertyChange(drawernumber,{},{}", this.drawernumber, drawernumber);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.drawernumber;
		this.drawernumber = drawernumber;
		pcs.firePropertyChange("drawernumber", oldValue, drawernumber);
	}

        public Boolean getDrawernumberEnabled(){
        	return this.drawernumberEnabled;
        }
        
        /**
         * Flag for drawernumber only.
         */
        public void setDrawernumberEnabled(Boolean drawernumberEnabled){
            log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}", this.drawernumberEnabled, drawernumberEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.drawernumberEnabled;
            this.drawernumberEnabled = drawernumberEnabled;
            pcs.firePropertyChange("drawernumberEnabled", oldValue, drawernumberEnabled);
        }

	/**
	 * Returns a String, unlike getBusinessday, which returns a Date.
	 */
	public String get_businessday(){
		return this._businessday;
	}

	/**
	 * Event name carries the leading underscore, so listeners must register for "_businessday",
	 * not "businessday".
	 */
	public void set_businessday(String _businessday){
		log.debug("firePropertyChange(_businessday,{},{}", this._businessday, _businessday);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this._businessday;
		this._businessday = _businessday;
		pcs.firePropertyChange("_businessday", oldValue, _businessday);
	}

        public Boolean get_businessdayEnabled(){
        	return this._businessdayEnabled;
        }
        
        /**
         * Flag for _businessday only.
         */
        public void set_businessdayEnabled(Boolean _businessdayEnabled){
            log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", this._businessdayEnabled, _businessdayEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._businessdayEnabled;
            this._businessdayEnabled = _businessdayEnabled;
            pcs.firePropertyChange("_businessdayEnabled", oldValue, _businessdayEnabled);
        }

	public String get_time(){
		return this._time;
	}

	/**
	 * Plain String setter; no time parsing happens here.
	 */
	public void set_time(String _time){
		log.debug("firePropertyChange(_time,{},{}", this._time, _time);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this._time;
		this._time = _time;
		pcs.firePropertyChange("_time", oldValue, _time);
	}

        public Boolean get_timeEnabled(){
        	return this._timeEnabled;
        }
        
        /**
         * Flag for _time only.
         */
        public void set_timeEnabled(Boolean _timeEnabled){
            log.debug("firePropertyChange(\"_timeEnabled\",{},{}", this._timeEnabled, _timeEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._timeEnabled;
            this._timeEnabled = _timeEnabled;
            pcs.firePropertyChange("_timeEnabled", oldValue, _timeEnabled);
        }

	public Double getCashonhand(){
		return this.cashonhand;
	}

	/**
	 * Setting cashonhand does not recompute newcashonhand; nothing in this class links the two.
	 */
	public void setCashonhand(Double cashonhand){
		log.debug("firePropertyChange(cashonhand,{},{}", this.cashonhand, cashonhand);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.cashonhand;
		this.cashonhand = cashonhand;
		pcs.firePropertyChange("cashonhand", oldValue, cashonhand);
	}

        public Boolean getCashonhandEnabled(){
        	return this.cashonhandEnabled;
        }
        
        /**
         * Flag for cashonhand only.
         */
        public void setCashonhandEnabled(Boolean cashonhandEnabled){
            log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", this.cashonhandEnabled, cashonhandEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.cashonhandEnabled;
            this.cashonhandEnabled = cashonhandEnabled;
            pcs.firePropertyChange("cashonhandEnabled", oldValue, cashonhandEnabled);
        }

	public Double getRemoval(){
		return this.removal;
	}

	/**
	 * Stored as given; it neither subtracts from cashonhand nor changes deposit.
	 */
	public void setRemoval(Double removal){
		log.debug("firePropertyChange(removal,{},{}", this.removal, removal);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.removal;
		this.removal = removal;
		pcs.firePropertyChange("removal", oldValue, removal);
	}

        public Boolean getRemovalEnabled(){
        	return this.removalEnabled;
        }
        
        /**
         * Flag for removal only.
         */
        public void setRemovalEnabled(Boolean removalEnabled){
            log.debug("firePropertyChange(\"removalEnabled\",{},{}", this.removalEnabled, removalEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.removalEnabled;
            this.removalEnabled = removalEnabled;
            pcs.firePropertyChange("removalEnabled", oldValue, removalEnabled);
        }

	public Double getDeposit(){
		return this.deposit;
	}

	/**
	 * Stored as given; it neither adds to cashonhand nor changes removal.
	 */
	public void setDeposit(Double deposit){
		log.debug("firePropertyChange(deposit,{},{}", this.deposit, deposit);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.deposit;
		this.deposit = deposit;
		pcs.firePropertyChange("deposit", oldValue, deposit);
	}

        public Boolean getDepositEnabled(){
        	return this.depositEnabled;
        }
        
        /**
         * Flag for deposit only.
         */
        public void setDepositEnabled(Boolean depositEnabled){
            log.debug("firePropertyChange(\"depositEnabled\",{},{}", this.depositEnabled, depositEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.depositEnabled;
            this.depositEnabled = depositEnabled;
            pcs.firePropertyChange("depositEnabled", oldValue, depositEnabled);
        }

	public Double getNewcashonhand(){
		return this.newcashonhand;
	}

	/**
	 * Only this setter changes newcashonhand; it is not derived from the amounts above.
	 */
	public void setNewcashonhand(Double newcashonhand){
		log.debug("firePropertyChange(newcashonhand,{},{}", this.newcashonhand, newcashonhand);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this.newcashonhand;
		this.newcashonhand = newcashonhand;
		pcs.firePropertyChange("newcashonhand", oldValue, newcashonhand);
	}

        public Boolean getNewcashonhandEnabled(){
        	return this.newcashonhandEnabled;
        }
        
        /**
         * Flag only; the value keeps what was set.
         */
        public void setNewcashonhandEnabled(Boolean newcashonhandEnabled){
            log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", this.newcashonhandEnabled, newcashonhandEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.newcashonhandEnabled;
            this.newcashonhandEnabled = newcashonhandEnabled;
            pcs.firePropertyChange("newcashonhandEnabled", oldValue, newcashonhandEnabled);
        }

	/**
	 * Boolean value that may be null; callers unboxing it must handle that case.
	 */
	public Boolean getIsDeposit(){
		return this.isDeposit;
	}

	/**
	 * Boolean value property: TRUE to TRUE fires nothing, null to false fires once. It is not
	 * linked to isdep or isDepositEnabled.
	 */
	public void setIsDeposit(Boolean isDeposit){
		log.debug("firePropertyChange(isDeposit,{},{}", this.isDeposit, isDeposit);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Boolean  oldValue = this.isDeposit;
		this.isDeposit = isDeposit;
		pcs.firePropertyChange("isDeposit", oldValue, isDeposit);
	}

        public Boolean getIsDepositEnabled(){
        	return this.isDepositEnabled;
        }
        
        /**
         * Second flag under the same name, independent of the isDeposit value itself.
         */
        public void setIsDepositEnabled(Boolean isDepositEnabled){
            log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", this.isDepositEnabled, isDepositEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.isDepositEnabled;
            this.isDepositEnabled = isDepositEnabled;
            pcs.firePropertyChange("isDepositEnabled", oldValue, isDepositEnabled);
        }

	public Boolean getIsFillchangeForm(){
		return this.isFillchangeForm;
	}

	/**
	 * Plain Boolean setter; no other property changes with it.
	 */
	public void setIsFillchangeForm(Boolean isFillchangeForm){
		log.debug("firePropertyChange(isFillchangeForm,{},{}", this.isFillchangeForm, isFillchangeForm);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Boolean  oldValue = this.isFillchangeForm;
		this.isFillchangeForm = isFillchangeForm;
		pcs.firePropertyChange("isFillchangeForm", oldValue, isFillchangeForm);
	}

        public Boolean getIsFillchangeFormEnabled(){
        	return this.isFillchangeFormEnabled;
        }
        
        /**
         * Flag for isFillchangeForm; separate from fillchangeEnabled further down.
         */
        public void setIsFillchangeFormEnabled(Boolean isFillchangeFormEnabled){
            log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", this.isFillchangeFormEnabled, isFillchangeFormEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.isFillchangeFormEnabled;
            this.isFillchangeFormEnabled = isFillchangeFormEnabled;
            pcs.firePropertyChange("isFillchangeFormEnabled", oldValue, isFillchangeFormEnabled);
        }

	public Boolean getIsdep(){
		return this.isdep;
	}

	/**
	 * Independent of isDeposit; the two can hold opposite values.
	 */
	public void setIsdep(Boolean isdep){
		log.debug("firePropertyChange(isdep,{},{}", this.isdep, isdep);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Boolean  oldValue = this.isdep;
		this.isdep = isdep;
		pcs.firePropertyChange("isdep", oldValue, isdep);
	}

        public Boolean getIsdepEnabled(){
        	return this.isdepEnabled;
        }
        
        /**
         * Flag for isdep only.
         */
        public void setIsdepEnabled(Boolean isdepEnabled){
            log.debug("firePropertyChange(\"isdepEnabled\",{},{}", this.isdepEnabled, isdepEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.isdepEnabled;
            this.isdepEnabled = isdepEnabled;
            pcs.firePropertyChange("isdepEnabled", oldValue, isdepEnabled);
        }

	public String get_sku(){
		return this._sku;
	}

	/**
	 * Fires only "_sku"; unlike setSku, it derives no event and raises no trigger.
	 */
	public void set_sku(String _sku){
		log.debug("firePropertyChange(_sku,{},{}", this._sku, _sku);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this._sku;
		this._sku = _sku;
		pcs.firePropertyChange("_sku", oldValue, _sku);
	}

        public Boolean get_skuEnabled(){
        	return this._skuEnabled;
        }
        
        /**
         * Flag for _sku, separate from skuEnabled.
         */
        public void set_skuEnabled(Boolean _skuEnabled){
            log.debug("firePropertyChange(\"_skuEnabled\",{},{}", this._skuEnabled, _skuEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._skuEnabled;
            this._skuEnabled = _skuEnabled;
            pcs.firePropertyChange("_skuEnabled", oldValue, _skuEnabled);
        }

	public String get_description(){
		return this._description;
	}

	/**
	 * Plain String setter with no length or content check.
	 */
	public void set_description(String _description){
		log.debug("firePropertyChange(_description,{},{}", this._description, _description);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this._description;
		this._description = _description;
		pcs.firePropertyChange("_description", oldValue, _description);
	}

        public Boolean get_descriptionEnabled(){
        	return this._descriptionEnabled;
        }
        
        /**
         * Flag for _description only.
         */
        public void set_descriptionEnabled(Boolean _descriptionEnabled){
            log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", this._descriptionEnabled, _descriptionEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._descriptionEnabled;
            this._descriptionEnabled = _descriptionEnabled;
            pcs.firePropertyChange("_descriptionEnabled", oldValue, _descriptionEnabled);
        }

	public String get_reasons(){
		return this._reasons;
	}

	/**
	 * Plain String setter; separate from com_reason.
	 */
	public void set_reasons(String _reasons){
		log.debug("firePropertyChange(_reasons,{},{}", this._reasons, _reasons);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this._reasons;
		this._reasons = _reasons;
		pcs.firePropertyChange("_reasons", oldValue, _reasons);
	}

        public Boolean get_reasonsEnabled(){
        	return this._reasonsEnabled;
        }
        
        /**
         * Flag for _reasons only.
         */
        public void set_reasonsEnabled(Boolean _reasonsEnabled){
            log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", this._reasonsEnabled, _reasonsEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._reasonsEnabled;
            this._reasonsEnabled = _reasonsEnabled;
            pcs.firePropertyChange("_reasonsEnabled", oldValue, _reasonsEnabled);
        }

	public String get_remarks(){
		return this._remarks;
	}

	/**
	 * Plain String setter; separate from com_remark.
	 */
	public void set_remarks(String _remarks){
		log.debug("firePropertyChange(_remarks,{},{}", this._remarks, _remarks);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this._remarks;
		this._remarks = _remarks;
		pcs.firePropertyChange("_remarks", oldValue, _remarks);
	}

        public Boolean get_remarksEnabled(){
        	return this._remarksEnabled;
        }
        
        /**
         * Flag for _remarks only.
         */
        public void set_remarksEnabled(Boolean _remarksEnabled){
            log.debug("firePropertyChange(\"_remarksEnabled\",{},{}", this._remarksEnabled, _remarksEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._remarksEnabled;
            this._remarksEnabled = _remarksEnabled;
            pcs.firePropertyChange("_remarksEnabled", oldValue, _remarksEnabled);
        }

	public Double get_amount(){
		return this._amount;
	}

	/**
	 * Double setter under the event name "_amount"; it never updates amount.
	 */
	public void set_amount(Double _amount){
		log.debug("firePropertyChange(_amount,{},{}", this._amount, _amount);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Double  oldValue = this._amount;
		this._amount = _amount;
		pcs.firePropertyChange("_amount", oldValue, _amount);
	}

        public Boolean get_amountEnabled(){
        	return this._amountEnabled;
        }
        
        /**
         * Flag for _amount only.
         */
        public void set_amountEnabled(Boolean _amountEnabled){
            log.debug("firePropertyChange(\"_amountEnabled\",{},{}", this._amountEnabled, _amountEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._amountEnabled;
            this._amountEnabled = _amountEnabled;
            pcs.firePropertyChange("_amountEnabled", oldValue, _amountEnabled);
        }

	public Boolean getSafe(){
		return this.safe;
	}

	/**
	 * Boolean value property; setting it leaves safeEnabled unchanged, and the reverse holds too.
	 */
	public void setSafe(Boolean safe){
		log.debug("firePropertyChange(safe,{},{}", this.safe, safe);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		Boolean  oldValue = this.safe;
		this.safe = safe;
		pcs.firePropertyChange("safe", oldValue, safe);
	}

        public Boolean getSafeEnabled(){
        	return this.safeEnabled;
        }
        
        /**
         * Flag for safe; init sets it to false without touching the safe value.
         */
        public void setSafeEnabled(Boolean safeEnabled){
            log.debug("firePropertyChange(\"safeEnabled\",{},{}", this.safeEnabled, safeEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.safeEnabled;
            this.safeEnabled = safeEnabled;
            pcs.firePropertyChange("safeEnabled", oldValue, safeEnabled);
        }

	public String get_currency(){
		return this._currency;
	}

	/**
	 * Separate from curency; both are Strings with their own event names.
	 */
	public void set_currency(String _currency){
		log.debug("firePropertyChange(_currency,{},{}", this._currency, _currency);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this._currency;
		this._currency = _currency;
		pcs.firePropertyChange("_currency", oldValue, _currency);
	}

        public Boolean get_currencyEnabled(){
        	return this._currencyEnabled;
        }
        
        /**
         * Flag for _currency only.
         */
        public void set_currencyEnabled(Boolean _currencyEnabled){
            log.debug("firePropertyChange(\"_currencyEnabled\",{},{}", this._currencyEnabled, _currencyEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this._currencyEnabled;
            this._currencyEnabled = _currencyEnabled;
            pcs.firePropertyChange("_currencyEnabled", oldValue, _currencyEnabled);
        }

	public String getCom_cashonhand(){
		return this.com_cashonhand;
	}

	/**
	 * Text property beside the Double cashonhand; neither is formatted or parsed from the other
	 * here.
	 */
	public void setCom_cashonhand(String com_cashonhand){
		log.debug("firePropertyChange(com_cashonhand,{},{}", this.com_cashonhand, com_cashonhand);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.com_cashonhand;
		this.com_cashonhand = com_cashonhand;
		pcs.firePropertyChange("com_cashonhand", oldValue, com_cashonhand);
	}

        public Boolean getCom_cashonhandEnabled(){
        	return this.com_cashonhandEnabled;
        }
        
        /**
         * Flag for com_cashonhand only.
         */
        public void setCom_cashonhandEnabled(Boolean com_cashonhandEnabled){
            log.debug("firePropertyChange(\"com_cashonhandEnabled\",{},{}", this.com_cashonhandEnabled, com_cashonhandEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.com_cashonhandEnabled;
            this.com_cashonhandEnabled = com_cashonhandEnabled;
            pcs.firePropertyChange("com_cashonhandEnabled", oldValue, com_cashonhandEnabled);
        }

	public String getCom_amount(){
		return this.com_amount;
	}

	/**
	 * Plain String setter, independent of amount and _amount.
	 */
	public void setCom_amount(String com_amount){
		log.debug("firePropertyChange(com_amount,{},{}", this.com_amount, com_amount);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.com_amount;
		this.com_amount = com_amount;
		pcs.firePropertyChange("com_amount", oldValue, com_amount);
	}

        public Boolean getCom_amountEnabled(){
        	return this.com_amountEnabled;
        }
        
        /**
         * Flag for com_amount only.
         */
        public void setCom_amountEnabled(Boolean com_amountEnabled){
            log.debug("firePropertyChange(\"com_amountEnabled\",{},{}", this.com_amountEnabled, com_amountEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.com_amountEnabled;
            this.com_amountEnabled = com_amountEnabled;
            pcs.firePropertyChange("com_amountEnabled", oldValue, com_amountEnabled);
        }

	public String getCom_reason(){
		return this.com_reason;
	}

	/**
	 * Plain String setter, independent of _reasons.
	 */
	public void setCom_reason(String com_reason){
		log.debug("firePropertyChange(com_reason,{},{}", this.com_reason, com_reason);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.com_reason;
		this.com_reason = com_reason;
		pcs.firePropertyChange("com_reason", oldValue, com_reason);
	}

        public Boolean getCom_reasonEnabled(){
        	return this.com_reasonEnabled;
        }
        
        /**
         * Flag for com_reason only.
         */
        public void setCom_reasonEnabled(Boolean com_reasonEnabled){
            log.debug("firePropertyChange(\"com_reasonEnabled\",{},{}", this.com_reasonEnabled, com_reasonEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.com_reasonEnabled;
            this.com_reasonEnabled = com_reasonEnabled;
            pcs.firePropertyChange("com_reasonEnabled", oldValue, com_reasonEnabled);
        }

	public String getCom_remark(){
		return this.com_remark;
	}

	/**
	 * Plain String setter, independent of _remarks.
	 */
	public void setCom_remark(String com_remark){
		log.debug("firePropertyChange(com_remark,{},{}", this.com_remark, com_remark);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.com_remark;
		this.com_remark = com_remark;
		pcs.firePropertyChange("com_remark", oldValue, com_remark);
	}

        public Boolean getCom_remarkEnabled(){
        	return this.com_remarkEnabled;
        }
        
        /**
         * Flag for com_remark only.
         */
        public void setCom_remarkEnabled(Boolean com_remarkEnabled){
            log.debug("firePropertyChange(\"com_remarkEnabled\",{},{}", this.com_remarkEnabled, com_remarkEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.com_remarkEnabled;
            this.com_remarkEnabled = com_remarkEnabled;
            pcs.firePropertyChange("com_remarkEnabled", oldValue, com_remarkEnabled);
        }

	public String getCom_newcashonhand(){
		return this.com_newcashonhand;
	}

	/**
	 * Text beside the Double newcashonhand; not updated when that value changes.
	 */
	public void setCom_newcashonhand(String com_newcashonhand){
		log.debug("firePropertyChange(com_newcashonhand,{},{}", this.com_newcashonhand, com_newcashonhand);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.com_newcashonhand;
		this.com_newcashonhand = com_newcashonhand;
		pcs.firePropertyChange("com_newcashonhand", oldValue, com_newcashonhand);
	}

        public Boolean getCom_newcashonhandEnabled(){
        	return this.com_newcashonhandEnabled;
        }
        
        /**
         * Flag for com_newcashonhand only.
         */
        public void setCom_newcashonhandEnabled(Boolean com_newcashonhandEnabled){
            log.debug("firePropertyChange(\"com_newcashonhandEnabled\",{},{}", this.com_newcashonhandEnabled, com_newcashonhandEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.com_newcashonhandEnabled;
            this.com_newcashonhandEnabled = com_newcashonhandEnabled;
            pcs.firePropertyChange("com_newcashonhandEnabled", oldValue, com_newcashonhandEnabled);
        }

	public String getProdsku(){
		return this.prodsku;
	}

	/**
	 * Plain String setter; unlike prodname and prodclass it derives no event and raises no
	 * trigger.
	 */
	public void setProdsku(String prodsku){
		log.debug("firePropertyChange(prodsku,{},{}", this.prodsku, prodsku);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.prodsku;
		this.prodsku = prodsku;
		pcs.firePropertyChange("prodsku", oldValue, prodsku);
	}

        public Boolean getProdskuEnabled(){
        	return this.prodskuEnabled;
        }
        
        /**
         * Flag for prodsku only.
         */
        public void setProdskuEnabled(Boolean prodskuEnabled){
            log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", this.prodskuEnabled, prodskuEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.prodskuEnabled;
            this.prodskuEnabled = prodskuEnabled;
            pcs.firePropertyChange("prodskuEnabled", oldValue, prodskuEnabled);
        }

	/**
	 * Returns the text that last drove prodnameEvent.
	 */
	public String getProdname(){
		return this.prodname;
	}

	/**
	 * Same flow as setSku, writing prodnameEvent: non-empty text gives OPEN_POPUP, null or ""
	 * gives CLEAR; repeated non-empty text leaves the derived event unchanged, so no second event
	 * fires for it.
	 */
	public void setProdname(String prodname){
		log.debug("firePropertyChange(prodname,{},{}", this.prodname, prodname);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.prodname;
		this.prodname = prodname;
		// Fired before prodnameEvent is recomputed; a throwing listener here skips the derivation
		// below and leaves prodnameEvent stale.
		pcs.firePropertyChange("prodname", oldValue, prodname);
		// Null is tested first so isEmpty is never called on null; whitespace-only text counts as
		// non-empty.
		if(prodname != null && !prodname.isEmpty()) {
			setProdnameEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			// Covers both null and ""; CLEAR is not SELECTED, so no trigger follows.
			setProdnameEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

        public Boolean getProdnameEnabled(){
        	return this.prodnameEnabled;
        }
        
        /**
         * Changes only the flag; prodname and prodnameEvent keep their values.
         */
        public void setProdnameEnabled(Boolean prodnameEnabled){
            log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", this.prodnameEnabled, prodnameEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.prodnameEnabled;
            this.prodnameEnabled = prodnameEnabled;
            pcs.firePropertyChange("prodnameEnabled", oldValue, prodnameEnabled);
        }

	/**
	 * Null until the first write; then the last value set directly or derived by setProdname.
	 */
	public YSuggestTextFieldEvents getProdnameEvent(){
		return this.prodnameEvent;
	}

	/**
	 * Stores and announces the event, then sends onProdnameSelection to the state machine only for
	 * SELECTED with a non-null statemachine; OPEN_POPUP and CLEAR from setProdname never reach it,
	 * and SELECTED written twice sends two triggers.
	 */
	public void setProdnameEvent(YSuggestTextFieldEvents prodnameEvent){
		log.debug("firePropertyChange(\"prodnameEvent\",{},{}", this.prodnameEvent, prodnameEvent);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		YSuggestTextFieldEvents  oldValue = this.prodnameEvent;
		this.prodnameEvent = prodnameEvent;
		// Fired before the trigger, so listeners see SELECTED before the state machine handles it.
		pcs.firePropertyChange("prodnameEvent", oldValue, prodnameEvent);
		if(prodnameEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			// The state machine receives exactly this literal as the trigger name.
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onProdnameSelection"));
		}
	}

	public String getProdbrand(){
		return this.prodbrand;
	}

	/**
	 * Plain String setter; no event is derived from it.
	 */
	public void setProdbrand(String prodbrand){
		log.debug("firePropertyChange(prodbrand,{},{}", this.prodbrand, prodbrand);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.prodbrand;
		this.prodbrand = prodbrand;
		pcs.firePropertyChange("prodbrand", oldValue, prodbrand);
	}

        public Boolean getProdbrandEnabled(){
        	return this.prodbrandEnabled;
        }
        
        /**
         * Flag for prodbrand only.
         */
        public void setProdbrandEnabled(Boolean prodbrandEnabled){
            log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", this.prodbrandEnabled, prodbrandEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.prodbrandEnabled;
            this.prodbrandEnabled = prodbrandEnabled;
            pcs.firePropertyChange("prodbrandEnabled", oldValue, prodbrandEnabled);
        }

	/**
	 * Returns the text that last drove prodclassEvent.
	 */
	public String getProdclass(){
		return this.prodclass;
	}

	/**
	 * Same flow as setSku for prodclass: non-empty text gives OPEN_POPUP, null or "" gives CLEAR,
	 * written through setProdclassEvent after the prodclass event has fired.
	 */
	public void setProdclass(String prodclass){
		log.debug("firePropertyChange(prodclass,{},{}", this.prodclass, prodclass);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.prodclass;
		this.prodclass = prodclass;
		pcs.firePropertyChange("prodclass", oldValue, prodclass);
		// Whitespace-only text passes this test and opens the popup; only null and "" give CLEAR.
		if(prodclass != null && !prodclass.isEmpty()) {
			setProdclassEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			setProdclassEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

        public Boolean getProdclassEnabled(){
        	return this.prodclassEnabled;
        }
        
        /**
         * Flag only; prodclass and prodclassEvent are untouched.
         */
        public void setProdclassEnabled(Boolean prodclassEnabled){
            log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", this.prodclassEnabled, prodclassEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.prodclassEnabled;
            this.prodclassEnabled = prodclassEnabled;
            pcs.firePropertyChange("prodclassEnabled", oldValue, prodclassEnabled);
        }

	/**
	 * Null until first written; not reset by init.
	 */
	public YSuggestTextFieldEvents getProdclassEvent(){
		return this.prodclassEvent;
	}

	/**
	 * Sends onProdclassSelection to the state machine only when the stored value is SELECTED and
	 * statemachine is set; the check runs even when the property event was suppressed as equal.
	 */
	public void setProdclassEvent(YSuggestTextFieldEvents prodclassEvent){
		log.debug("firePropertyChange(\"prodclassEvent\",{},{}", this.prodclassEvent, prodclassEvent);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		YSuggestTextFieldEvents  oldValue = this.prodclassEvent;
		this.prodclassEvent = prodclassEvent;
		// Fired before the trigger, so listeners already hold SELECTED when the state machine
		// runs.
		pcs.firePropertyChange("prodclassEvent", oldValue, prodclassEvent);
		if(prodclassEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			// The state machine receives exactly this literal as the trigger name.
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onProdclassSelection"));
		}
	}

	public String getPrdnm(){
		return this.prdnm;
	}

	/**
	 * Independent of prodname and productName; no event is derived.
	 */
	public void setPrdnm(String prdnm){
		log.debug("firePropertyChange(prdnm,{},{}", this.prdnm, prdnm);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.prdnm;
		this.prdnm = prdnm;
		pcs.firePropertyChange("prdnm", oldValue, prdnm);
	}

        public Boolean getPrdnmEnabled(){
        	return this.prdnmEnabled;
        }
        
        /**
         * Flag for prdnm only.
         */
        public void setPrdnmEnabled(Boolean prdnmEnabled){
            log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", this.prdnmEnabled, prdnmEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.prdnmEnabled;
            this.prdnmEnabled = prdnmEnabled;
            pcs.firePropertyChange("prdnmEnabled", oldValue, prdnmEnabled);
        }

	public String getPlulabel(){
		return this.plulabel;
	}

	/**
	 * Plain String setter; the label text is stored as given.
	 */
	public void setPlulabel(String plulabel){
		log.debug("firePropertyChange(plulabel,{},{}", this.plulabel, plulabel);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.plulabel;
		this.plulabel = plulabel;
		pcs.firePropertyChange("plulabel", oldValue, plulabel);
	}

        public Boolean getPlulabelEnabled(){
        	return this.plulabelEnabled;
        }
        
        /**
         * Flag for plulabel only.
         */
        public void setPlulabelEnabled(Boolean plulabelEnabled){
            log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", this.plulabelEnabled, plulabelEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.plulabelEnabled;
            this.plulabelEnabled = plulabelEnabled;
            pcs.firePropertyChange("plulabelEnabled", oldValue, plulabelEnabled);
        }

	public String getTgtkeypad(){
		return this.tgtkeypad;
	}

	/**
	 * Plain String value; nothing in this class reads it back to route input.
	 */
	public void setTgtkeypad(String tgtkeypad){
		log.debug("firePropertyChange(tgtkeypad,{},{}", this.tgtkeypad, tgtkeypad);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.tgtkeypad;
		this.tgtkeypad = tgtkeypad;
		pcs.firePropertyChange("tgtkeypad", oldValue, tgtkeypad);
	}

        public Boolean getTgtkeypadEnabled(){
        	return this.tgtkeypadEnabled;
        }
        
        /**
         * Flag for tgtkeypad only.
         */
        public void setTgtkeypadEnabled(Boolean tgtkeypadEnabled){
            log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", this.tgtkeypadEnabled, tgtkeypadEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.tgtkeypadEnabled;
            this.tgtkeypadEnabled = tgtkeypadEnabled;
            pcs.firePropertyChange("tgtkeypadEnabled", oldValue, tgtkeypadEnabled);
        }

	public String getAlphatarget(){
		return this.alphatarget;
	}

	/**
	 * Plain String value, independent of tgtkeypad.
	 */
	public void setAlphatarget(String alphatarget){
		log.debug("firePropertyChange(alphatarget,{},{}", this.alphatarget, alphatarget);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.alphatarget;
		this.alphatarget = alphatarget;
		pcs.firePropertyChange("alphatarget", oldValue, alphatarget);
	}

        public Boolean getAlphatargetEnabled(){
        	return this.alphatargetEnabled;
        }
        
        /**
         * Flag for alphatarget only.
         */
        public void setAlphatargetEnabled(Boolean alphatargetEnabled){
            log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", this.alphatargetEnabled, alphatargetEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.alphatargetEnabled;
            this.alphatargetEnabled = alphatargetEnabled;
            pcs.firePropertyChange("alphatargetEnabled", oldValue, alphatargetEnabled);
        }

	public String getStyle_amount(){
		return this.style_amount;
	}

	/**
	 * Plain String setter; the content is passed to listeners unchanged.
	 */
	public void setStyle_amount(String style_amount){
		log.debug("firePropertyChange(style_amount,{},{}", this.style_amount, style_amount);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.style_amount;
		this.style_amount = style_amount;
		pcs.firePropertyChange("style_amount", oldValue, style_amount);
	}

        public Boolean getStyle_amountEnabled(){
        	return this.style_amountEnabled;
        }
        
        /**
         * Flag for style_amount only.
         */
        public void setStyle_amountEnabled(Boolean style_amountEnabled){
            log.debug("firePropertyChange(\"style_amountEnabled\",{},{}", this.style_amountEnabled, style_amountEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.style_amountEnabled;
            this.style_amountEnabled = style_amountEnabled;
            pcs.firePropertyChange("style_amountEnabled", oldValue, style_amountEnabled);
        }

	public String getStyle_reason(){
		return this.style_reason;
	}

	/**
	 * Plain String setter, independent of style_amount.
	 */
	public void setStyle_reason(String style_reason){
		log.debug("firePropertyChange(style_reason,{},{}", this.style_reason, style_reason);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.style_reason;
		this.style_reason = style_reason;
		pcs.firePropertyChange("style_reason", oldValue, style_reason);
	}

        public Boolean getStyle_reasonEnabled(){
        	return this.style_reasonEnabled;
        }
        
        /**
         * Flag for style_reason only.
         */
        public void setStyle_reasonEnabled(Boolean style_reasonEnabled){
            log.debug("firePropertyChange(\"style_reasonEnabled\",{},{}", this.style_reasonEnabled, style_reasonEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.style_reasonEnabled;
            this.style_reasonEnabled = style_reasonEnabled;
            pcs.firePropertyChange("style_reasonEnabled", oldValue, style_reasonEnabled);
        }

	public String getStyle_remark(){
		return this.style_remark;
	}

	/**
	 * Plain String setter, independent of the other style_ values.
	 */
	public void setStyle_remark(String style_remark){
		log.debug("firePropertyChange(style_remark,{},{}", this.style_remark, style_remark);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		String  oldValue = this.style_remark;
		this.style_remark = style_remark;
		pcs.firePropertyChange("style_remark", oldValue, style_remark);
	}

        public Boolean getStyle_remarkEnabled(){
        	return this.style_remarkEnabled;
        }
        
        /**
         * Flag for style_remark only.
         */
        public void setStyle_remarkEnabled(Boolean style_remarkEnabled){
            log.debug("firePropertyChange(\"style_remarkEnabled\",{},{}", this.style_remarkEnabled, style_remarkEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.style_remarkEnabled;
            this.style_remarkEnabled = style_remarkEnabled;
            pcs.firePropertyChange("style_remarkEnabled", oldValue, style_remarkEnabled);
        }

        /**
         * Group flags have only a getter and setter pair, with no value behind them; null before
         * init, false after it.
         */
        public Boolean getStoresgrpEnabled(){
        	return this.storesgrpEnabled;
        }
        
        /**
         * Same log, store and fire order as the paired flags; the event name is
         * "storesgrpEnabled".
         */
        public void setStoresgrpEnabled(Boolean storesgrpEnabled){
            log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, storesgrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.storesgrpEnabled;
            this.storesgrpEnabled = storesgrpEnabled;
            pcs.firePropertyChange("storesgrpEnabled", oldValue, storesgrpEnabled);
        }

        public Boolean getSbackgrpEnabled(){
        	return this.sbackgrpEnabled;
        }
        
        /**
         * Group flag setter; true to true is silent, null to true fires once.
         */
        public void setSbackgrpEnabled(Boolean sbackgrpEnabled){
            log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", this.sbackgrpEnabled, sbackgrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.sbackgrpEnabled;
            this.sbackgrpEnabled = sbackgrpEnabled;
            pcs.firePropertyChange("sbackgrpEnabled", oldValue, sbackgrpEnabled);
        }

        public Boolean getStartupgrpEnabled(){
        	return this.startupgrpEnabled;
        }
        
        /**
         * Group flag setter; its event name must match what listeners register for, as no value
         * property shares the name.
         */
        public void setStartupgrpEnabled(Boolean startupgrpEnabled){
            log.debug("firePropertyChange(\"startupgrpEnabled\",{},{}", this.startupgrpEnabled, startupgrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.startupgrpEnabled;
            this.startupgrpEnabled = startupgrpEnabled;
            pcs.firePropertyChange("startupgrpEnabled", oldValue, startupgrpEnabled);
        }

        public Boolean getLy_bookingEnabled(){
        	return this.ly_bookingEnabled;
        }
        
        /**
         * Group flag setter whose event name keeps the underscore: "ly_bookingEnabled".
         */
        public void setLy_bookingEnabled(Boolean ly_bookingEnabled){
            log.debug("firePropertyChange(\"ly_bookingEnabled\",{},{}", this.ly_bookingEnabled, ly_bookingEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.ly_bookingEnabled;
            this.ly_bookingEnabled = ly_bookingEnabled;
            pcs.firePropertyChange("ly_bookingEnabled", oldValue, ly_bookingEnabled);
        }

        public Boolean getNumbersEnabled(){
        	return this.numbersEnabled;
        }
        
        /**
         * Group flag setter; no other flag changes with it.
         */
        public void setNumbersEnabled(Boolean numbersEnabled){
            log.debug("firePropertyChange(\"numbersEnabled\",{},{}", this.numbersEnabled, numbersEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.numbersEnabled;
            this.numbersEnabled = numbersEnabled;
            pcs.firePropertyChange("numbersEnabled", oldValue, numbersEnabled);
        }

        public Boolean getLoginEnabled(){
        	return this.loginEnabled;
        }
        
        /**
         * Group flag setter, independent of passwordEntryEnabled; the two can differ.
         */
        public void setLoginEnabled(Boolean loginEnabled){
            log.debug("firePropertyChange(\"loginEnabled\",{},{}", this.loginEnabled, loginEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.loginEnabled;
            this.loginEnabled = loginEnabled;
            pcs.firePropertyChange("loginEnabled", oldValue, loginEnabled);
        }

        public Boolean getRightvspreadEnabled(){
        	return this.rightvspreadEnabled;
        }
        
        /**
         * Group flag setter with the standard store-then-fire order.
         */
        public void setRightvspreadEnabled(Boolean rightvspreadEnabled){
            log.debug("firePropertyChange(\"rightvspreadEnabled\",{},{}", this.rightvspreadEnabled, rightvspreadEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.rightvspreadEnabled;
            this.rightvspreadEnabled = rightvspreadEnabled;
            pcs.firePropertyChange("rightvspreadEnabled", oldValue, rightvspreadEnabled);
        }

        public Boolean getPaymentFieldsEnabled(){
        	return this.paymentFieldsEnabled;
        }
        
        /**
         * Group flag setter, unrelated in code to the individual payment field flags; setting it
         * does not change paymentTotalEnabled or the others.
         */
        public void setPaymentFieldsEnabled(Boolean paymentFieldsEnabled){
            log.debug("firePropertyChange(\"paymentFieldsEnabled\",{},{}", this.paymentFieldsEnabled, paymentFieldsEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.paymentFieldsEnabled;
            this.paymentFieldsEnabled = paymentFieldsEnabled;
            pcs.firePropertyChange("paymentFieldsEnabled", oldValue, paymentFieldsEnabled);
        }

        public Boolean getEntryEnabled(){
        	return this.entryEnabled;
        }
        
        /**
         * Group flag setter; no cascading to other flags happens here.
         */
        public void setEntryEnabled(Boolean entryEnabled){
            log.debug("firePropertyChange(\"entryEnabled\",{},{}", this.entryEnabled, entryEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.entryEnabled;
            this.entryEnabled = entryEnabled;
            pcs.firePropertyChange("entryEnabled", oldValue, entryEnabled);
        }

        public Boolean getFunctionsEnabled(){
        	return this.functionsEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setFunctionsEnabled(Boolean functionsEnabled){
            log.debug("firePropertyChange(\"functionsEnabled\",{},{}", this.functionsEnabled, functionsEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.functionsEnabled;
            this.functionsEnabled = functionsEnabled;
            pcs.firePropertyChange("functionsEnabled", oldValue, functionsEnabled);
        }

        public Boolean getNewposgrpEnabled(){
        	return this.newposgrpEnabled;
        }
        
        /**
         * Group flag setter; false to false is silent.
         */
        public void setNewposgrpEnabled(Boolean newposgrpEnabled){
            log.debug("firePropertyChange(\"newposgrpEnabled\",{},{}", this.newposgrpEnabled, newposgrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.newposgrpEnabled;
            this.newposgrpEnabled = newposgrpEnabled;
            pcs.firePropertyChange("newposgrpEnabled", oldValue, newposgrpEnabled);
        }

        public Boolean getPlugrpEnabled(){
        	return this.plugrpEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setPlugrpEnabled(Boolean plugrpEnabled){
            log.debug("firePropertyChange(\"plugrpEnabled\",{},{}", this.plugrpEnabled, plugrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.plugrpEnabled;
            this.plugrpEnabled = plugrpEnabled;
            pcs.firePropertyChange("plugrpEnabled", oldValue, plugrpEnabled);
        }

        public Boolean getCustomergrpEnabled(){
        	return this.customergrpEnabled;
        }
        
        /**
         * Group flag setter, independent of customernoEnabled and customernameEnabled.
         */
        public void setCustomergrpEnabled(Boolean customergrpEnabled){
            log.debug("firePropertyChange(\"customergrpEnabled\",{},{}", this.customergrpEnabled, customergrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.customergrpEnabled;
            this.customergrpEnabled = customergrpEnabled;
            pcs.firePropertyChange("customergrpEnabled", oldValue, customergrpEnabled);
        }

        public Boolean getMoneyEnabled(){
        	return this.moneyEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setMoneyEnabled(Boolean moneyEnabled){
            log.debug("firePropertyChange(\"moneyEnabled\",{},{}", this.moneyEnabled, moneyEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.moneyEnabled;
            this.moneyEnabled = moneyEnabled;
            pcs.firePropertyChange("moneyEnabled", oldValue, moneyEnabled);
        }

        public Boolean getMethodEnabled(){
        	return this.methodEnabled;
        }
        
        /**
         * Group flag setter, independent of nameofmethodEnabled and sumformethodEnabled.
         */
        public void setMethodEnabled(Boolean methodEnabled){
            log.debug("firePropertyChange(\"methodEnabled\",{},{}", this.methodEnabled, methodEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.methodEnabled;
            this.methodEnabled = methodEnabled;
            pcs.firePropertyChange("methodEnabled", oldValue, methodEnabled);
        }

        public Boolean getReceiptEnabled(){
        	return this.receiptEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setReceiptEnabled(Boolean receiptEnabled){
            log.debug("firePropertyChange(\"receiptEnabled\",{},{}", this.receiptEnabled, receiptEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.receiptEnabled;
            this.receiptEnabled = receiptEnabled;
            pcs.firePropertyChange("receiptEnabled", oldValue, receiptEnabled);
        }

        public Boolean getSkuEntryEnabled(){
        	return this.skuEntryEnabled;
        }
        
        /**
         * Group flag setter, separate from skuEnabled; each fires under its own name.
         */
        public void setSkuEntryEnabled(Boolean skuEntryEnabled){
            log.debug("firePropertyChange(\"skuEntryEnabled\",{},{}", this.skuEntryEnabled, skuEntryEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.skuEntryEnabled;
            this.skuEntryEnabled = skuEntryEnabled;
            pcs.firePropertyChange("skuEntryEnabled", oldValue, skuEntryEnabled);
        }

        public Boolean getCmenuesafeEnabled(){
        	return this.cmenuesafeEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setCmenuesafeEnabled(Boolean cmenuesafeEnabled){
            log.debug("firePropertyChange(\"cmenuesafeEnabled\",{},{}", this.cmenuesafeEnabled, cmenuesafeEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.cmenuesafeEnabled;
            this.cmenuesafeEnabled = cmenuesafeEnabled;
            pcs.firePropertyChange("cmenuesafeEnabled", oldValue, cmenuesafeEnabled);
        }

        public Boolean getClosedayEnabled(){
        	return this.closedayEnabled;
        }
        
        /**
         * Group flag setter; it changes nothing but this flag.
         */
        public void setClosedayEnabled(Boolean closedayEnabled){
            log.debug("firePropertyChange(\"closedayEnabled\",{},{}", this.closedayEnabled, closedayEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.closedayEnabled;
            this.closedayEnabled = closedayEnabled;
            pcs.firePropertyChange("closedayEnabled", oldValue, closedayEnabled);
        }

        public Boolean getCurrencygrpEnabled(){
        	return this.currencygrpEnabled;
        }
        
        /**
         * Group flag setter, independent of curencyEnabled and _currencyEnabled.
         */
        public void setCurrencygrpEnabled(Boolean currencygrpEnabled){
            log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", this.currencygrpEnabled, currencygrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.currencygrpEnabled;
            this.currencygrpEnabled = currencygrpEnabled;
            pcs.firePropertyChange("currencygrpEnabled", oldValue, currencygrpEnabled);
        }

        public Boolean getParkedEnabled(){
        	return this.parkedEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setParkedEnabled(Boolean parkedEnabled){
            log.debug("firePropertyChange(\"parkedEnabled\",{},{}", this.parkedEnabled, parkedEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.parkedEnabled;
            this.parkedEnabled = parkedEnabled;
            pcs.firePropertyChange("parkedEnabled", oldValue, parkedEnabled);
        }

        public Boolean getReturngrpEnabled(){
        	return this.returngrpEnabled;
        }
        
        /**
         * Group flag setter, independent of returnqtyEnabled.
         */
        public void setReturngrpEnabled(Boolean returngrpEnabled){
            log.debug("firePropertyChange(\"returngrpEnabled\",{},{}", this.returngrpEnabled, returngrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.returngrpEnabled;
            this.returngrpEnabled = returngrpEnabled;
            pcs.firePropertyChange("returngrpEnabled", oldValue, returngrpEnabled);
        }

        public Boolean getFillchangeEnabled(){
        	return this.fillchangeEnabled;
        }
        
        /**
         * Group flag setter, separate from isFillchangeFormEnabled.
         */
        public void setFillchangeEnabled(Boolean fillchangeEnabled){
            log.debug("firePropertyChange(\"fillchangeEnabled\",{},{}", this.fillchangeEnabled, fillchangeEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.fillchangeEnabled;
            this.fillchangeEnabled = fillchangeEnabled;
            pcs.firePropertyChange("fillchangeEnabled", oldValue, fillchangeEnabled);
        }

        public Boolean getInoutcurrencygrpEnabled(){
        	return this.inoutcurrencygrpEnabled;
        }
        
        /**
         * Group flag setter, independent of inoutinpEnabled.
         */
        public void setInoutcurrencygrpEnabled(Boolean inoutcurrencygrpEnabled){
            log.debug("firePropertyChange(\"inoutcurrencygrpEnabled\",{},{}", this.inoutcurrencygrpEnabled, inoutcurrencygrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.inoutcurrencygrpEnabled;
            this.inoutcurrencygrpEnabled = inoutcurrencygrpEnabled;
            pcs.firePropertyChange("inoutcurrencygrpEnabled", oldValue, inoutcurrencygrpEnabled);
        }

        public Boolean getReturnviewEnabled(){
        	return this.returnviewEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setReturnviewEnabled(Boolean returnviewEnabled){
            log.debug("firePropertyChange(\"returnviewEnabled\",{},{}", this.returnviewEnabled, returnviewEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.returnviewEnabled;
            this.returnviewEnabled = returnviewEnabled;
            pcs.firePropertyChange("returnviewEnabled", oldValue, returnviewEnabled);
        }

        public Boolean getCentralamountadjustmentEntryEnabled(){
        	return this.centralamountadjustmentEntryEnabled;
        }
        
        /**
         * Group flag setter; the long literal name must match exactly for listeners registered on
         * it.
         */
        public void setCentralamountadjustmentEntryEnabled(Boolean centralamountadjustmentEntryEnabled){
            log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", this.centralamountadjustmentEntryEnabled, centralamountadjustmentEntryEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.centralamountadjustmentEntryEnabled;
            this.centralamountadjustmentEntryEnabled = centralamountadjustmentEntryEnabled;
            pcs.firePropertyChange("centralamountadjustmentEntryEnabled", oldValue, centralamountadjustmentEntryEnabled);
        }

        public Boolean getFuncpadthrdrowEnabled(){
        	return this.funcpadthrdrowEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setFuncpadthrdrowEnabled(Boolean funcpadthrdrowEnabled){
            log.debug("firePropertyChange(\"funcpadthrdrowEnabled\",{},{}", this.funcpadthrdrowEnabled, funcpadthrdrowEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.funcpadthrdrowEnabled;
            this.funcpadthrdrowEnabled = funcpadthrdrowEnabled;
            pcs.firePropertyChange("funcpadthrdrowEnabled", oldValue, funcpadthrdrowEnabled);
        }

        public Boolean getPositiongrpEnabled(){
        	return this.positiongrpEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setPositiongrpEnabled(Boolean positiongrpEnabled){
            log.debug("firePropertyChange(\"positiongrpEnabled\",{},{}", this.positiongrpEnabled, positiongrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.positiongrpEnabled;
            this.positiongrpEnabled = positiongrpEnabled;
            pcs.firePropertyChange("positiongrpEnabled", oldValue, positiongrpEnabled);
        }

        public Boolean getProductgrpEnabled(){
        	return this.productgrpEnabled;
        }
        
        /**
         * Group flag setter, independent of the prod value flags.
         */
        public void setProductgrpEnabled(Boolean productgrpEnabled){
            log.debug("firePropertyChange(\"productgrpEnabled\",{},{}", this.productgrpEnabled, productgrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.productgrpEnabled;
            this.productgrpEnabled = productgrpEnabled;
            pcs.firePropertyChange("productgrpEnabled", oldValue, productgrpEnabled);
        }

        public Boolean getProducttblEnabled(){
        	return this.producttblEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setProducttblEnabled(Boolean producttblEnabled){
            log.debug("firePropertyChange(\"producttblEnabled\",{},{}", this.producttblEnabled, producttblEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.producttblEnabled;
            this.producttblEnabled = producttblEnabled;
            pcs.firePropertyChange("producttblEnabled", oldValue, producttblEnabled);
        }

        public Boolean getClsproductEnabled(){
        	return this.clsproductEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setClsproductEnabled(Boolean clsproductEnabled){
            log.debug("firePropertyChange(\"clsproductEnabled\",{},{}", this.clsproductEnabled, clsproductEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.clsproductEnabled;
            this.clsproductEnabled = clsproductEnabled;
            pcs.firePropertyChange("clsproductEnabled", oldValue, clsproductEnabled);
        }

        public Boolean getBundlegrpEnabled(){
        	return this.bundlegrpEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setBundlegrpEnabled(Boolean bundlegrpEnabled){
            log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}", this.bundlegrpEnabled, bundlegrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.bundlegrpEnabled;
            this.bundlegrpEnabled = bundlegrpEnabled;
            pcs.firePropertyChange("bundlegrpEnabled", oldValue, bundlegrpEnabled);
        }

        public Boolean getGroupgrpEnabled(){
        	return this.groupgrpEnabled;
        }
        
        /**
         * Group flag setter with the standard order.
         */
        public void setGroupgrpEnabled(Boolean groupgrpEnabled){
            log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}", this.groupgrpEnabled, groupgrpEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.groupgrpEnabled;
            this.groupgrpEnabled = groupgrpEnabled;
            pcs.firePropertyChange("groupgrpEnabled", oldValue, groupgrpEnabled);
        }

        public Boolean getInvisEnabled(){
        	return this.invisEnabled;
        }
        
        /**
         * Last group flag setter; same log, store and fire order.
         */
        public void setInvisEnabled(Boolean invisEnabled){
            log.debug("firePropertyChange(\"invisEnabled\",{},{}", this.invisEnabled, invisEnabled);
            java.beans.PropertyChangeSupport pcs = this.pcs;
            Boolean oldValue = this.invisEnabled;
            this.invisEnabled = invisEnabled;
            pcs.firePropertyChange("invisEnabled", oldValue, invisEnabled);
        }

	/**
	 * Runs the superclass init with host and port, then forces each listed Enabled flag to false
	 * by writing the fields directly instead of through their setters. On a first call each flag
	 * goes from null to false and fires one event; on a repeat call flags still false fire
	 * nothing, and flags set true since then fire true to false. Value properties and the three
	 * ...Event fields are left as they were.
	 */
	@Override
	public void init(String host, int port) {
		// Runs before any flag is reset, so if it throws, none of the flags below changes; pcs
		// must be usable by the time the first fire below runs.
		super.init(host,port);
	    // Both placeholders receive the value read before the reset, so each of these log lines
	    // shows the pre-init value twice.
	    log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", passwordEntryEnabled, passwordEntryEnabled);
	    // Arguments are evaluated left to right: the field is read as the old value, then the
	    // assignment stores false and yields it as the new value. The Boolean result picks the
	    // Object overload of firePropertyChange, so null to false fires and false to false does
	    // not.
	    pcs.firePropertyChange("passwordEntryEnabled", passwordEntryEnabled, passwordEntryEnabled = false);
	    log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", mchoiceEnabled, mchoiceEnabled);
	    // Each reset fires before the next flag is written, so a listener reacting here still sees
	    // the flags further down at their earlier values.
	    pcs.firePropertyChange("mchoiceEnabled", mchoiceEnabled, mchoiceEnabled = false);
	    log.debug("firePropertyChange(\"skuEnabled\",{},{}", skuEnabled, skuEnabled);
	    // Resets only the flag; sku text and skuEvent survive init, so an OPEN_POPUP state set
	    // earlier is still held afterwards.
	    pcs.firePropertyChange("skuEnabled", skuEnabled, skuEnabled = false);
	    log.debug("firePropertyChange(\"skushowEnabled\",{},{}", skushowEnabled, skushowEnabled);
	    // Same statement shape: read old, assign false, fire with both.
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
	    log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}", paymentTerminalEnabled, paymentTerminalEnabled);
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
	    // Resets drawernumberEnabled directly; no setter side effect runs, which matters only for
	    // flags since value setters are never called here.
	    pcs.firePropertyChange("drawernumberEnabled", drawernumberEnabled, drawernumberEnabled = false);
	    log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", _businessdayEnabled, _businessdayEnabled);
	    // The event name carries the leading underscore, matching set_businessdayEnabled.
	    pcs.firePropertyChange("_businessdayEnabled", _businessdayEnabled, _businessdayEnabled = false);
	    log.debug("firePropertyChange(\"_timeEnabled\",{},{}", _timeEnabled, _timeEnabled);
	    pcs.firePropertyChange("_timeEnabled", _timeEnabled, _timeEnabled = false);
	    log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", cashonhandEnabled, cashonhandEnabled);
	    pcs.firePropertyChange("cashonhandEnabled", cashonhandEnabled, cashonhandEnabled = false);
	    log.debug("firePropertyChange(\"removalEnabled\",{},{}", removalEnabled, removalEnabled);
	    pcs.firePropertyChange("removalEnabled", removalEnabled, removalEnabled = false);
	    log.debug("firePropertyChange(\"depositEnabled\",{},{}", depositEnabled, depositEnabled);
	    pcs.firePropertyChange("depositEnabled", depositEnabled, depositEnabled = false);
	    log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", newcashonhandEnabled, newcashonhandEnabled);
	    pcs.firePropertyChange("newcashonhandEnabled", newcashonhandEnabled, newcashonhandEnabled = false);
	    log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", isDepositEnabled, isDepositEnabled);
	    pcs.firePropertyChange("isDepositEnabled", isDepositEnabled, isDepositEnabled = false);
	    log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", isFillchangeFormEnabled, isFillchangeFormEnabled);
	    pcs.firePropertyChange("isFillchangeFormEnabled", isFillchangeFormEnabled, isFillchangeFormEnabled = false);
	    log.debug("firePropertyChange(\"isdepEnabled\",{},{}", isdepEnabled, isdepEnabled);
	    pcs.firePropertyChange("isdepEnabled", isdepEnabled, isdepEnabled = false);
	    log.debug("firePropertyChange(\"_skuEnabled\",{},{}", _skuEnabled, _skuEnabled);
	    pcs.firePropertyChange("_skuEnabled", _skuEnabled, _skuEnabled = false);
	    log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", _descriptionEnabled, _descriptionEnabled);
	    pcs.firePropertyChange("_descriptionEnabled", _descriptionEnabled, _descriptionEnabled = false);
	    log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", _reasonsEnabled, _reasonsEnabled);
	    pcs.firePropertyChange("_reasonsEnabled", _reasonsEnabled, _reasonsEnabled = false);
	    log.debug("firePropertyChange(\"_remarksEnabled\",{},{}", _remarksEnabled, _remarksEnabled);
	    pcs.firePropertyChange("_remarksEnabled", _remarksEnabled, _remarksEnabled = false);
	    log.debug("firePropertyChange(\"_amountEnabled\",{},{}", _amountEnabled, _amountEnabled);
	    pcs.firePropertyChange("_amountEnabled", _amountEnabled, _amountEnabled = false);
	    log.debug("firePropertyChange(\"safeEnabled\",{},{}", safeEnabled, safeEnabled);
	    // Resets safeEnabled only; the Boolean safe value keeps whatever it held.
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
	    log.debug("firePropertyChange(\"com_newcashonhandEnabled\",{},{}", com_newcashonhandEnabled, com_newcashonhandEnabled);
	    pcs.firePropertyChange("com_newcashonhandEnabled", com_newcashonhandEnabled, com_newcashonhandEnabled = false);
	    log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", prodskuEnabled, prodskuEnabled);
	    pcs.firePropertyChange("prodskuEnabled", prodskuEnabled, prodskuEnabled = false);
	    log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", prodnameEnabled, prodnameEnabled);
	    // Resets the flag only; prodname and prodnameEvent keep their values, and no trigger is
	    // sent.
	    pcs.firePropertyChange("prodnameEnabled", prodnameEnabled, prodnameEnabled = false);
	    log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", prodbrandEnabled, prodbrandEnabled);
	    pcs.firePropertyChange("prodbrandEnabled", prodbrandEnabled, prodbrandEnabled = false);
	    log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", prodclassEnabled, prodclassEnabled);
	    // Resets the flag only; prodclassEvent is untouched, so no onProdclassSelection trigger
	    // comes from init.
	    pcs.firePropertyChange("prodclassEnabled", prodclassEnabled, prodclassEnabled = false);
	    log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", prdnmEnabled, prdnmEnabled);
	    pcs.firePropertyChange("prdnmEnabled", prdnmEnabled, prdnmEnabled = false);
	    log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", plulabelEnabled, plulabelEnabled);
	    pcs.firePropertyChange("plulabelEnabled", plulabelEnabled, plulabelEnabled = false);
	    log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", tgtkeypadEnabled, tgtkeypadEnabled);
	    pcs.firePropertyChange("tgtkeypadEnabled", tgtkeypadEnabled, tgtkeypadEnabled = false);
	    log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", alphatargetEnabled, alphatargetEnabled);
	    pcs.firePropertyChange("alphatargetEnabled", alphatargetEnabled, alphatargetEnabled = false);
	    log.debug("firePropertyChange(\"style_amountEnabled\",{},{}", style_amountEnabled, style_amountEnabled);
	    pcs.firePropertyChange("style_amountEnabled", style_amountEnabled, style_amountEnabled = false);
	    log.debug("firePropertyChange(\"style_reasonEnabled\",{},{}", style_reasonEnabled, style_reasonEnabled);
	    pcs.firePropertyChange("style_reasonEnabled", style_reasonEnabled, style_reasonEnabled = false);
	    log.debug("firePropertyChange(\"style_remarkEnabled\",{},{}", style_remarkEnabled, style_remarkEnabled);
	    pcs.firePropertyChange("style_remarkEnabled", style_remarkEnabled, style_remarkEnabled = false);
	    log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", storesgrpEnabled, storesgrpEnabled);
	    // Group flags without values are reset in the same way as the paired flags above.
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
	    log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", centralamountadjustmentEntryEnabled, centralamountadjustmentEntryEnabled);
	    pcs.firePropertyChange("centralamountadjustmentEntryEnabled", centralamountadjustmentEntryEnabled, centralamountadjustmentEntryEnabled = false);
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
	    // Last reset; a listener reacting to invisEnabled sees every earlier flag already false,
	    // since the resets run in this order.
	    pcs.firePropertyChange("invisEnabled", invisEnabled, invisEnabled = false);
	}
}
