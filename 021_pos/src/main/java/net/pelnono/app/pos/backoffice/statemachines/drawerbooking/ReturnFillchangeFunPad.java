/*
 * Holds the state of a ten-button function pad driven by a state machine. Each button has a
 * numeric trigger property and four bound presentation properties: caption, enabled flag, image
 * and styles. Writing a nonzero number to a trigger setter sends a TRIGGER MessageEvent with a
 * fixed event name to the inherited statemachine, so presses reach it through plain setters. The
 * presentation setters log each change at debug level and announce it through the inherited pcs,
 * so bound widgets can follow state set from elsewhere. setReturnFillchangeFunPadEnabled copies
 * one flag into all ten enabled properties, and init uses it to start with every button disabled.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReturnFillchangeFunPad extends AbstractEventSource {
	/**
	 * Debug output goes to a category built from a "datacontrol." prefix plus the fully qualified
	 * class name, not to the class object itself. Logging configuration for this pad must
	 * therefore target that prefixed name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.ReturnFillchangeFunPad");
	
	/* properties */
	private Boolean returnFillchangeFunPadEnabled;
	/**
	 * Last value written by setFcback. Unlike the presentation fields, it fires no property
	 * change. Its only effect beyond storage is the onBack event sent for nonzero values.
	 */
	private Number fcback;


	/**
	 * Presentation state of the fcback button. Each field has a setter that logs and fires a
	 * change under the field's own name, and the same four-field group repeats for every trigger
	 * below.
	 */
	private String fcbackCaption;
	private Boolean fcbackEnabled;
	private Object fcbackImage;
	private String fcbackStyles;

	/**
	 * Trigger value for the onCBack event. It is stored without notification, like fcback.
	 */
	private Number currencyback;


	private String currencybackCaption;
	private Boolean currencybackEnabled;
	private Object currencybackImage;
	private String currencybackStyles;

	/**
	 * Trigger value for the onRefresh event.
	 */
	private Number cdrefresh;


	private String cdrefreshCaption;
	private Boolean cdrefreshEnabled;
	private Object cdrefreshImage;
	private String cdrefreshStyles;

	/**
	 * Trigger value for the onChangefc event.
	 */
	private Number fcchange;


	private String fcchangeCaption;
	private Boolean fcchangeEnabled;
	private Object fcchangeImage;
	private String fcchangeStyles;

	/**
	 * Trigger value for the onOk event.
	 */
	private Number cok;


	private String cokCaption;
	private Boolean cokEnabled;
	private Object cokImage;
	private String cokStyles;

	/**
	 * Numeric despite the is- prefix. Any nonzero write sends onCoinInOut.
	 */
	private Number iscoininout;


	private String iscoininoutCaption;
	private Boolean iscoininoutEnabled;
	private Object iscoininoutImage;
	private String iscoininoutStyles;

	/**
	 * Numeric despite the is- prefix. Any nonzero write sends onBillInOut.
	 */
	private Number isbillinout;


	private String isbillinoutCaption;
	private Boolean isbillinoutEnabled;
	private Object isbillinoutImage;
	private String isbillinoutStyles;

	/**
	 * Trigger value whose event name differs from the property name: a nonzero write sends
	 * onRemoval.
	 */
	private Number withdrawal;


	private String withdrawalCaption;
	private Boolean withdrawalEnabled;
	private Object withdrawalImage;
	private String withdrawalStyles;

	/**
	 * Trigger value for the onDeposit event.
	 */
	private Number dep;


	private String depCaption;
	private Boolean depEnabled;
	private Object depImage;
	private String depStyles;

	/**
	 * Trigger value for the onStore event.
	 */
	private Number fcstore;


	private String fcstoreCaption;
	private Boolean fcstoreEnabled;
	private Object fcstoreImage;
	private String fcstoreStyles;

	public Number getFcback() {
		return fcback;
	}

	/**
	 * A press is signalled by any value whose longValue is nonzero. For example, 1 sends onBack,
	 * while 0 or a Double of 0.7 (truncated to 0) sends nothing but is still stored. The event is
	 * processed before the field is assigned, so code run during processEvent still reads the
	 * previous value through getFcback. A null argument throws NullPointerException from longValue
	 * and leaves the field unchanged.
	 */
	public void setFcback(Number fcback) {
		if(fcback.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onBack"));
		}
		
		this.fcback = fcback;
	}


	public String getFcbackCaption() {
		return this.fcbackCaption;
	}

	/**
	 * The third argument assigns the field inside the call. Java evaluates arguments left to
	 * right, so the second argument has already captured the old caption, and the call receives
	 * both old and new values. Moving the assignment into a separate statement before the call
	 * would make both arguments the new value.
	 */
	public void setFcbackCaption(String newFcbackCaption) {
		log.debug("firePropertyChange(\"fcbackCaption\",{},{}",this.fcbackCaption,newFcbackCaption);
		pcs.firePropertyChange("fcbackCaption", this.fcbackCaption, this.fcbackCaption = newFcbackCaption);		
	}
	
	public Boolean getFcbackEnabled() {
		return this.fcbackEnabled;
	}

	/**
	 * Also reached from setReturnFillchangeFunPadEnabled, so a pad-wide enable or disable fires
	 * this property along with the other nine enabled properties.
	 */
	public void setFcbackEnabled(Boolean newFcbackEnabled) {
		log.debug("firePropertyChange(\"fcbackEnabled\",{},{}",this.fcbackEnabled,newFcbackEnabled);
		pcs.firePropertyChange("fcbackEnabled", this.fcbackEnabled, this.fcbackEnabled = newFcbackEnabled);		
	}
	
	public Object getFcbackImage() {
		return this.fcbackImage;
	}

	/**
	 * Accepts any Object as the image, with no type check here. Whatever is stored is passed on as
	 * the new value unchanged.
	 */
	public void setFcbackImage(Object newFcbackImage) {
		log.debug("firePropertyChange(\"fcbackImage\",{},{}",this.fcbackImage,newFcbackImage);
		pcs.firePropertyChange("fcbackImage", this.fcbackImage, this.fcbackImage = newFcbackImage);		
	}
	
	public String getFcbackStyles() {
		return this.fcbackStyles;
	}

	public void setFcbackStyles(String newFcbackStyles) {
		log.debug("firePropertyChange(\"fcbackStyles\",{},{}",this.fcbackStyles,newFcbackStyles);
		pcs.firePropertyChange("fcbackStyles", this.fcbackStyles, this.fcbackStyles = newFcbackStyles);		
	}


	public Number getCurrencyback() {
		return currencyback;
	}

	/**
	 * Same contract as setFcback but sends onCBack. A zero value is recorded without any event,
	 * and null throws before the field is touched.
	 */
	public void setCurrencyback(Number currencyback) {
		if(currencyback.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onCBack"));
		}
		
		this.currencyback = currencyback;
	}


	public String getCurrencybackCaption() {
		return this.currencybackCaption;
	}

	public void setCurrencybackCaption(String newCurrencybackCaption) {
		log.debug("firePropertyChange(\"currencybackCaption\",{},{}",this.currencybackCaption,newCurrencybackCaption);
		pcs.firePropertyChange("currencybackCaption", this.currencybackCaption, this.currencybackCaption = newCurrencybackCaption);		
	}
	
	public Boolean getCurrencybackEnabled() {
		return this.currencybackEnabled;
	}

	public void setCurrencybackEnabled(Boolean newCurrencybackEnabled) {
		log.debug("firePropertyChange(\"currencybackEnabled\",{},{}",this.currencybackEnabled,newCurrencybackEnabled);
		pcs.firePropertyChange("currencybackEnabled", this.currencybackEnabled, this.currencybackEnabled = newCurrencybackEnabled);		
	}
	
	public Object getCurrencybackImage() {
		return this.currencybackImage;
	}

	public void setCurrencybackImage(Object newCurrencybackImage) {
		log.debug("firePropertyChange(\"currencybackImage\",{},{}",this.currencybackImage,newCurrencybackImage);
		pcs.firePropertyChange("currencybackImage", this.currencybackImage, this.currencybackImage = newCurrencybackImage);		
	}
	
	public String getCurrencybackStyles() {
		return this.currencybackStyles;
	}

	public void setCurrencybackStyles(String newCurrencybackStyles) {
		log.debug("firePropertyChange(\"currencybackStyles\",{},{}",this.currencybackStyles,newCurrencybackStyles);
		pcs.firePropertyChange("currencybackStyles", this.currencybackStyles, this.currencybackStyles = newCurrencybackStyles);		
	}


	public Number getCdrefresh() {
		return cdrefresh;
	}

	/**
	 * A nonzero value sends onRefresh. The check looks only at the incoming argument, never at the
	 * stored value. Writing the same nonzero number twice, such as 1 and then 1, therefore sends
	 * the event both times.
	 */
	public void setCdrefresh(Number cdrefresh) {
		if(cdrefresh.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onRefresh"));
		}
		
		this.cdrefresh = cdrefresh;
	}


	public String getCdrefreshCaption() {
		return this.cdrefreshCaption;
	}

	/**
	 * Same in-call assignment as the other presentation setters. The logged old value and the old
	 * value passed to pcs are both read before the field changes.
	 */
	public void setCdrefreshCaption(String newCdrefreshCaption) {
		log.debug("firePropertyChange(\"cdrefreshCaption\",{},{}",this.cdrefreshCaption,newCdrefreshCaption);
		pcs.firePropertyChange("cdrefreshCaption", this.cdrefreshCaption, this.cdrefreshCaption = newCdrefreshCaption);		
	}
	
	public Boolean getCdrefreshEnabled() {
		return this.cdrefreshEnabled;
	}

	public void setCdrefreshEnabled(Boolean newCdrefreshEnabled) {
		log.debug("firePropertyChange(\"cdrefreshEnabled\",{},{}",this.cdrefreshEnabled,newCdrefreshEnabled);
		pcs.firePropertyChange("cdrefreshEnabled", this.cdrefreshEnabled, this.cdrefreshEnabled = newCdrefreshEnabled);		
	}
	
	public Object getCdrefreshImage() {
		return this.cdrefreshImage;
	}

	public void setCdrefreshImage(Object newCdrefreshImage) {
		log.debug("firePropertyChange(\"cdrefreshImage\",{},{}",this.cdrefreshImage,newCdrefreshImage);
		pcs.firePropertyChange("cdrefreshImage", this.cdrefreshImage, this.cdrefreshImage = newCdrefreshImage);		
	}
	
	public String getCdrefreshStyles() {
		return this.cdrefreshStyles;
	}

	public void setCdrefreshStyles(String newCdrefreshStyles) {
		log.debug("firePropertyChange(\"cdrefreshStyles\",{},{}",this.cdrefreshStyles,newCdrefreshStyles);
		pcs.firePropertyChange("cdrefreshStyles", this.cdrefreshStyles, this.cdrefreshStyles = newCdrefreshStyles);		
	}


	public Number getFcchange() {
		return fcchange;
	}

	/**
	 * A nonzero value sends onChangefc. As with the other triggers, the field is updated only
	 * after the state machine has handled the event.
	 */
	public void setFcchange(Number fcchange) {
		if(fcchange.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onChangefc"));
		}
		
		this.fcchange = fcchange;
	}


	public String getFcchangeCaption() {
		return this.fcchangeCaption;
	}

	public void setFcchangeCaption(String newFcchangeCaption) {
		log.debug("firePropertyChange(\"fcchangeCaption\",{},{}",this.fcchangeCaption,newFcchangeCaption);
		pcs.firePropertyChange("fcchangeCaption", this.fcchangeCaption, this.fcchangeCaption = newFcchangeCaption);		
	}
	
	public Boolean getFcchangeEnabled() {
		return this.fcchangeEnabled;
	}

	public void setFcchangeEnabled(Boolean newFcchangeEnabled) {
		log.debug("firePropertyChange(\"fcchangeEnabled\",{},{}",this.fcchangeEnabled,newFcchangeEnabled);
		pcs.firePropertyChange("fcchangeEnabled", this.fcchangeEnabled, this.fcchangeEnabled = newFcchangeEnabled);		
	}
	
	public Object getFcchangeImage() {
		return this.fcchangeImage;
	}

	public void setFcchangeImage(Object newFcchangeImage) {
		log.debug("firePropertyChange(\"fcchangeImage\",{},{}",this.fcchangeImage,newFcchangeImage);
		pcs.firePropertyChange("fcchangeImage", this.fcchangeImage, this.fcchangeImage = newFcchangeImage);		
	}
	
	public String getFcchangeStyles() {
		return this.fcchangeStyles;
	}

	public void setFcchangeStyles(String newFcchangeStyles) {
		log.debug("firePropertyChange(\"fcchangeStyles\",{},{}",this.fcchangeStyles,newFcchangeStyles);
		pcs.firePropertyChange("fcchangeStyles", this.fcchangeStyles, this.fcchangeStyles = newFcchangeStyles);		
	}


	public Number getCok() {
		return cok;
	}

	/**
	 * A nonzero value sends onOk. If processEvent throws, the assignment below is skipped and cok
	 * keeps its previous value.
	 */
	public void setCok(Number cok) {
		if(cok.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onOk"));
		}
		
		this.cok = cok;
	}


	public String getCokCaption() {
		return this.cokCaption;
	}

	public void setCokCaption(String newCokCaption) {
		log.debug("firePropertyChange(\"cokCaption\",{},{}",this.cokCaption,newCokCaption);
		pcs.firePropertyChange("cokCaption", this.cokCaption, this.cokCaption = newCokCaption);		
	}
	
	public Boolean getCokEnabled() {
		return this.cokEnabled;
	}

	public void setCokEnabled(Boolean newCokEnabled) {
		log.debug("firePropertyChange(\"cokEnabled\",{},{}",this.cokEnabled,newCokEnabled);
		pcs.firePropertyChange("cokEnabled", this.cokEnabled, this.cokEnabled = newCokEnabled);		
	}
	
	public Object getCokImage() {
		return this.cokImage;
	}

	public void setCokImage(Object newCokImage) {
		log.debug("firePropertyChange(\"cokImage\",{},{}",this.cokImage,newCokImage);
		pcs.firePropertyChange("cokImage", this.cokImage, this.cokImage = newCokImage);		
	}
	
	public String getCokStyles() {
		return this.cokStyles;
	}

	public void setCokStyles(String newCokStyles) {
		log.debug("firePropertyChange(\"cokStyles\",{},{}",this.cokStyles,newCokStyles);
		pcs.firePropertyChange("cokStyles", this.cokStyles, this.cokStyles = newCokStyles);		
	}


	public Number getIscoininout() {
		return iscoininout;
	}

	/**
	 * A nonzero value sends onCoinInOut. The value is a Number, not a Boolean, so true/false
	 * semantics come only from the nonzero test: 2 counts the same as 1.
	 */
	public void setIscoininout(Number iscoininout) {
		if(iscoininout.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onCoinInOut"));
		}
		
		this.iscoininout = iscoininout;
	}


	public String getIscoininoutCaption() {
		return this.iscoininoutCaption;
	}

	public void setIscoininoutCaption(String newIscoininoutCaption) {
		log.debug("firePropertyChange(\"iscoininoutCaption\",{},{}",this.iscoininoutCaption,newIscoininoutCaption);
		pcs.firePropertyChange("iscoininoutCaption", this.iscoininoutCaption, this.iscoininoutCaption = newIscoininoutCaption);		
	}
	
	public Boolean getIscoininoutEnabled() {
		return this.iscoininoutEnabled;
	}

	public void setIscoininoutEnabled(Boolean newIscoininoutEnabled) {
		log.debug("firePropertyChange(\"iscoininoutEnabled\",{},{}",this.iscoininoutEnabled,newIscoininoutEnabled);
		pcs.firePropertyChange("iscoininoutEnabled", this.iscoininoutEnabled, this.iscoininoutEnabled = newIscoininoutEnabled);		
	}
	
	public Object getIscoininoutImage() {
		return this.iscoininoutImage;
	}

	public void setIscoininoutImage(Object newIscoininoutImage) {
		log.debug("firePropertyChange(\"iscoininoutImage\",{},{}",this.iscoininoutImage,newIscoininoutImage);
		pcs.firePropertyChange("iscoininoutImage", this.iscoininoutImage, this.iscoininoutImage = newIscoininoutImage);		
	}
	
	public String getIscoininoutStyles() {
		return this.iscoininoutStyles;
	}

	public void setIscoininoutStyles(String newIscoininoutStyles) {
		log.debug("firePropertyChange(\"iscoininoutStyles\",{},{}",this.iscoininoutStyles,newIscoininoutStyles);
		pcs.firePropertyChange("iscoininoutStyles", this.iscoininoutStyles, this.iscoininoutStyles = newIscoininoutStyles);		
	}


	public Number getIsbillinout() {
		return isbillinout;
	}

	/**
	 * A nonzero value sends onBillInOut. Negative values also pass the test, for example -1 has a
	 * longValue of -1, which is not zero.
	 */
	public void setIsbillinout(Number isbillinout) {
		if(isbillinout.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onBillInOut"));
		}
		
		this.isbillinout = isbillinout;
	}


	public String getIsbillinoutCaption() {
		return this.isbillinoutCaption;
	}

	public void setIsbillinoutCaption(String newIsbillinoutCaption) {
		log.debug("firePropertyChange(\"isbillinoutCaption\",{},{}",this.isbillinoutCaption,newIsbillinoutCaption);
		pcs.firePropertyChange("isbillinoutCaption", this.isbillinoutCaption, this.isbillinoutCaption = newIsbillinoutCaption);		
	}
	
	public Boolean getIsbillinoutEnabled() {
		return this.isbillinoutEnabled;
	}

	public void setIsbillinoutEnabled(Boolean newIsbillinoutEnabled) {
		log.debug("firePropertyChange(\"isbillinoutEnabled\",{},{}",this.isbillinoutEnabled,newIsbillinoutEnabled);
		pcs.firePropertyChange("isbillinoutEnabled", this.isbillinoutEnabled, this.isbillinoutEnabled = newIsbillinoutEnabled);		
	}
	
	public Object getIsbillinoutImage() {
		return this.isbillinoutImage;
	}

	public void setIsbillinoutImage(Object newIsbillinoutImage) {
		log.debug("firePropertyChange(\"isbillinoutImage\",{},{}",this.isbillinoutImage,newIsbillinoutImage);
		pcs.firePropertyChange("isbillinoutImage", this.isbillinoutImage, this.isbillinoutImage = newIsbillinoutImage);		
	}
	
	public String getIsbillinoutStyles() {
		return this.isbillinoutStyles;
	}

	public void setIsbillinoutStyles(String newIsbillinoutStyles) {
		log.debug("firePropertyChange(\"isbillinoutStyles\",{},{}",this.isbillinoutStyles,newIsbillinoutStyles);
		pcs.firePropertyChange("isbillinoutStyles", this.isbillinoutStyles, this.isbillinoutStyles = newIsbillinoutStyles);		
	}


	public Number getWithdrawal() {
		return withdrawal;
	}

	/**
	 * A nonzero value sends onRemoval, not an event named after withdrawal. Matching this setter
	 * to state machine transitions needs the event string, not the setter name.
	 */
	public void setWithdrawal(Number withdrawal) {
		if(withdrawal.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onRemoval"));
		}
		
		this.withdrawal = withdrawal;
	}


	public String getWithdrawalCaption() {
		return this.withdrawalCaption;
	}

	public void setWithdrawalCaption(String newWithdrawalCaption) {
		log.debug("firePropertyChange(\"withdrawalCaption\",{},{}",this.withdrawalCaption,newWithdrawalCaption);
		pcs.firePropertyChange("withdrawalCaption", this.withdrawalCaption, this.withdrawalCaption = newWithdrawalCaption);		
	}
	
	public Boolean getWithdrawalEnabled() {
		return this.withdrawalEnabled;
	}

	/**
	 * Called both directly and from the master enable setter. A per-button value set here is
	 * overwritten by the next pad-wide call.
	 */
	public void setWithdrawalEnabled(Boolean newWithdrawalEnabled) {
		log.debug("firePropertyChange(\"withdrawalEnabled\",{},{}",this.withdrawalEnabled,newWithdrawalEnabled);
		pcs.firePropertyChange("withdrawalEnabled", this.withdrawalEnabled, this.withdrawalEnabled = newWithdrawalEnabled);		
	}
	
	public Object getWithdrawalImage() {
		return this.withdrawalImage;
	}

	public void setWithdrawalImage(Object newWithdrawalImage) {
		log.debug("firePropertyChange(\"withdrawalImage\",{},{}",this.withdrawalImage,newWithdrawalImage);
		pcs.firePropertyChange("withdrawalImage", this.withdrawalImage, this.withdrawalImage = newWithdrawalImage);		
	}
	
	public String getWithdrawalStyles() {
		return this.withdrawalStyles;
	}

	public void setWithdrawalStyles(String newWithdrawalStyles) {
		log.debug("firePropertyChange(\"withdrawalStyles\",{},{}",this.withdrawalStyles,newWithdrawalStyles);
		pcs.firePropertyChange("withdrawalStyles", this.withdrawalStyles, this.withdrawalStyles = newWithdrawalStyles);		
	}


	public Number getDep() {
		return dep;
	}

	/**
	 * A nonzero value sends onDeposit. Zero or a fractional value below 1 in magnitude is stored
	 * silently.
	 */
	public void setDep(Number dep) {
		if(dep.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onDeposit"));
		}
		
		this.dep = dep;
	}


	public String getDepCaption() {
		return this.depCaption;
	}

	public void setDepCaption(String newDepCaption) {
		log.debug("firePropertyChange(\"depCaption\",{},{}",this.depCaption,newDepCaption);
		pcs.firePropertyChange("depCaption", this.depCaption, this.depCaption = newDepCaption);		
	}
	
	public Boolean getDepEnabled() {
		return this.depEnabled;
	}

	public void setDepEnabled(Boolean newDepEnabled) {
		log.debug("firePropertyChange(\"depEnabled\",{},{}",this.depEnabled,newDepEnabled);
		pcs.firePropertyChange("depEnabled", this.depEnabled, this.depEnabled = newDepEnabled);		
	}
	
	public Object getDepImage() {
		return this.depImage;
	}

	public void setDepImage(Object newDepImage) {
		log.debug("firePropertyChange(\"depImage\",{},{}",this.depImage,newDepImage);
		pcs.firePropertyChange("depImage", this.depImage, this.depImage = newDepImage);		
	}
	
	public String getDepStyles() {
		return this.depStyles;
	}

	public void setDepStyles(String newDepStyles) {
		log.debug("firePropertyChange(\"depStyles\",{},{}",this.depStyles,newDepStyles);
		pcs.firePropertyChange("depStyles", this.depStyles, this.depStyles = newDepStyles);		
	}


	public Number getFcstore() {
		return fcstore;
	}

	/**
	 * A nonzero value sends onStore. Like every trigger setter here, it fires no property change
	 * for fcstore itself.
	 */
	public void setFcstore(Number fcstore) {
		if(fcstore.longValue() != 0) {
			statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onStore"));
		}
		
		this.fcstore = fcstore;
	}


	public String getFcstoreCaption() {
		return this.fcstoreCaption;
	}

	public void setFcstoreCaption(String newFcstoreCaption) {
		log.debug("firePropertyChange(\"fcstoreCaption\",{},{}",this.fcstoreCaption,newFcstoreCaption);
		pcs.firePropertyChange("fcstoreCaption", this.fcstoreCaption, this.fcstoreCaption = newFcstoreCaption);		
	}
	
	public Boolean getFcstoreEnabled() {
		return this.fcstoreEnabled;
	}

	public void setFcstoreEnabled(Boolean newFcstoreEnabled) {
		log.debug("firePropertyChange(\"fcstoreEnabled\",{},{}",this.fcstoreEnabled,newFcstoreEnabled);
		pcs.firePropertyChange("fcstoreEnabled", this.fcstoreEnabled, this.fcstoreEnabled = newFcstoreEnabled);		
	}
	
	public Object getFcstoreImage() {
		return this.fcstoreImage;
	}

	public void setFcstoreImage(Object newFcstoreImage) {
		log.debug("firePropertyChange(\"fcstoreImage\",{},{}",this.fcstoreImage,newFcstoreImage);
		pcs.firePropertyChange("fcstoreImage", this.fcstoreImage, this.fcstoreImage = newFcstoreImage);		
	}
	
	public String getFcstoreStyles() {
		return this.fcstoreStyles;
	}

	/**
	 * This is the last setter of the repeated group. Any button added to the pad needs its own
	 * group like this, plus a call in setReturnFillchangeFunPadEnabled, to follow the master flag.
	 */
	public void setFcstoreStyles(String newFcstoreStyles) {
		log.debug("firePropertyChange(\"fcstoreStyles\",{},{}",this.fcstoreStyles,newFcstoreStyles);
		pcs.firePropertyChange("fcstoreStyles", this.fcstoreStyles, this.fcstoreStyles = newFcstoreStyles);		
	}


	/**
	 * Returns only the master flag, which does not reflect later per-button changes. For example,
	 * after a pad-wide false followed by setFcbackEnabled(true), this still returns false.
	 */
	public Boolean getReturnFillchangeFunPadEnabled() {
		return returnFillchangeFunPadEnabled;
	}
	
	/**
	 * Pushes the value into all ten per-button enabled setters before updating and announcing the
	 * master flag. Listeners of the master property therefore see the buttons already switched.
	 * Each button setter fires its own change, giving eleven notifications per call, and null is
	 * passed through unchanged to every button.
	 */
	public void setReturnFillchangeFunPadEnabled(Boolean returnFillchangeFunPadEnabled) {
		setFcbackEnabled(returnFillchangeFunPadEnabled);
		setCurrencybackEnabled(returnFillchangeFunPadEnabled);
		setCdrefreshEnabled(returnFillchangeFunPadEnabled);
		setFcchangeEnabled(returnFillchangeFunPadEnabled);
		setCokEnabled(returnFillchangeFunPadEnabled);
		setIscoininoutEnabled(returnFillchangeFunPadEnabled);
		setIsbillinoutEnabled(returnFillchangeFunPadEnabled);
		setWithdrawalEnabled(returnFillchangeFunPadEnabled);
		setDepEnabled(returnFillchangeFunPadEnabled);
		setFcstoreEnabled(returnFillchangeFunPadEnabled);

		log.debug("firePropertyChange(\"returnFillchangeFunPadEnabled\",{},{}",this.returnFillchangeFunPadEnabled,returnFillchangeFunPadEnabled);
		pcs.firePropertyChange("returnFillchangeFunPadEnabled", this.returnFillchangeFunPadEnabled, this.returnFillchangeFunPadEnabled = returnFillchangeFunPadEnabled);		
	}

	/**
	 * Runs the inherited initialisation with host and port first, then disables the whole pad.
	 * Every button starts disabled until a caller enables it, and each of the eleven enabled
	 * properties fires a change during startup.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		setReturnFillchangeFunPadEnabled(false);

	}

}
