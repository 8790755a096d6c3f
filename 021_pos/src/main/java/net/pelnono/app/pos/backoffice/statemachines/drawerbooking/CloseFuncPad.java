/*
 * Exposes a pad of nine buttons as bean-style properties and turns writes to their numeric trigger
 * properties into state machine events. Each button has five properties: a Number trigger, a
 * caption, an enabled flag, an image and styles. Setting a trigger to a value whose longValue() is
 * nonzero sends a TRIGGER MessageEvent with a fixed name to the inherited statemachine. The other
 * four setters log and then fire a property change through the inherited pcs.
 * setCloseFuncPadEnabled fans one flag out to all nine enabled properties, and init calls it with
 * false after the base initialization, so every button starts disabled.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every setter uses statemachine and pcs, which are inherited from AbstractEventSource rather than
 * declared in this class.
 */
public class CloseFuncPad extends AbstractEventSource {
	
	/**
	 * Aggregate flag that only setCloseFuncPadEnabled writes. It is not recomputed from the nine
	 * per-button flags, so calling setCokEnabled(true) after setCloseFuncPadEnabled(false) leaves
	 * this field at false.
	 */
	private java.lang.Boolean closeFuncPadEnabled;
	
	/**
	 * Trigger value for the back button. setCback only checks whether it is zero, and writing it
	 * fires no property change, unlike the four properties that follow.
	 */
	private java.lang.Number cback;
	
	/**
	 * Caption, enabled flag, image and styles of the back button. These four, and the matching
	 * four of every other button, are written through setters that log and then fire a property
	 * change named exactly like the field.
	 */
	private java.lang.String cbackCaption;
	
	private java.lang.Boolean cbackEnabled;
	
	private java.lang.Object cbackImage;
	
	private java.lang.String cbackStyles;
	
	/**
	 * Same five-property layout as the back button; here a nonzero trigger sends onErase.
	 */
	private java.lang.Number cerase;
	
	private java.lang.String ceraseCaption;
	
	private java.lang.Boolean ceraseEnabled;
	
	private java.lang.Object ceraseImage;
	
	private java.lang.String ceraseStyles;
	
	private java.lang.Number cdelete;
	
	private java.lang.String cdeleteCaption;
	
	private java.lang.Boolean cdeleteEnabled;
	
	private java.lang.Object cdeleteImage;
	
	private java.lang.String cdeleteStyles;
	
	/**
	 * Same layout; a nonzero trigger here sends onOk.
	 */
	private java.lang.Number cok;
	
	private java.lang.String cokCaption;
	
	private java.lang.Boolean cokEnabled;
	
	private java.lang.Object cokImage;
	
	private java.lang.String cokStyles;
	
	private java.lang.Number iscoin;
	
	private java.lang.String iscoinCaption;
	
	private java.lang.Boolean iscoinEnabled;
	
	private java.lang.Object iscoinImage;
	
	private java.lang.String iscoinStyles;
	
	private java.lang.Number isbill;
	
	private java.lang.String isbillCaption;
	
	private java.lang.Boolean isbillEnabled;
	
	private java.lang.Object isbillImage;
	
	private java.lang.String isbillStyles;
	
	private java.lang.Number ismethod;
	
	private java.lang.String ismethodCaption;
	
	private java.lang.Boolean ismethodEnabled;
	
	private java.lang.Object ismethodImage;
	
	private java.lang.String ismethodStyles;
	
	/**
	 * Same layout; a nonzero trigger here sends onSetMe, not an event built from the field name.
	 */
	private java.lang.Number ismethodset;
	
	private java.lang.String ismethodsetCaption;
	
	private java.lang.Boolean ismethodsetEnabled;
	
	private java.lang.Object ismethodsetImage;
	
	private java.lang.String ismethodsetStyles;
	
	private java.lang.Number tocurrency;
	
	private java.lang.String tocurrencyCaption;
	
	private java.lang.Boolean tocurrencyEnabled;
	
	private java.lang.Object tocurrencyImage;
	
	private java.lang.String tocurrencyStyles;

	/**
	 * Returns the last stored trigger value, including zero; it is null until setCback is first
	 * called.
	 */
	public Number getCback() {
		return this.cback;
	}
	/**
	 * A value whose longValue() is not zero sends the onBack TRIGGER event, for example Integer 1,
	 * or Double 2.7 with longValue 2. A value of 0, or Double 0.4 with longValue 0, is only
	 * stored. A null argument throws NullPointerException at longValue() and leaves the field
	 * unchanged.
	 */
	public void setCback(Number cback) {
		// The event is processed before the field is assigned, so code that reacts to it still
		// reads the previous value from getCback(). The stored value is never compared, so writing
		// 1 twice sends onBack twice.
		if(cback.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack")); 
		this.cback = cback;
	}

	public String getCbackCaption() {
		return this.cbackCaption;
	}
	public void setCbackCaption(String cbackCaption) {
		// Logged before the assignment in the next line, so the first placeholder shows the old
		// value and the second shows the new one.
		log.debug("firePropertyChange(\"cbackCaption\",{},{}",this.cbackCaption,cbackCaption);
		// Java evaluates arguments left to right, so this.cbackCaption is read as the old value
		// before the third argument assigns the new one. For example, going from "Back" to
		// "Return" fires ("cbackCaption", "Back", "Return") and leaves the field at "Return".
		pcs.firePropertyChange("cbackCaption", this.cbackCaption, this.cbackCaption = cbackCaption);
	}

	public Boolean getCbackEnabled() {
		return this.cbackEnabled;
	}
	/**
	 * setCloseFuncPadEnabled also calls this, so a change to the whole pad fires cbackEnabled as
	 * well as closeFuncPadEnabled. Null is accepted and stored, because nothing here unboxes the
	 * Boolean.
	 */
	public void setCbackEnabled(Boolean cbackEnabled) {
		log.debug("firePropertyChange(\"cbackEnabled\",{},{}",this.cbackEnabled,cbackEnabled);
		pcs.firePropertyChange("cbackEnabled", this.cbackEnabled, this.cbackEnabled = cbackEnabled);
	}

	public Object getCbackImage() {
		return this.cbackImage;
	}
	/**
	 * Typed as Object, so any value is stored and passed on unchanged.
	 */
	public void setCbackImage(Object cbackImage) {
		log.debug("firePropertyChange(\"cbackImage\",{},{}",this.cbackImage,cbackImage);
		pcs.firePropertyChange("cbackImage", this.cbackImage, this.cbackImage = cbackImage);
	}

	public String getCbackStyles() {
		return this.cbackStyles;
	}
	public void setCbackStyles(String cbackStyles) {
		log.debug("firePropertyChange(\"cbackStyles\",{},{}",this.cbackStyles,cbackStyles);
		pcs.firePropertyChange("cbackStyles", this.cbackStyles, this.cbackStyles = cbackStyles);
	}

	public Number getCerase() {
		return this.cerase;
	}
	/**
	 * Same rule as setCback: a nonzero longValue() sends onErase before the field is assigned,
	 * zero only stores the value, and null throws before anything is stored.
	 */
	public void setCerase(Number cerase) {
		if(cerase.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase")); 
		this.cerase = cerase;
	}

	public String getCeraseCaption() {
		return this.ceraseCaption;
	}
	public void setCeraseCaption(String ceraseCaption) {
		log.debug("firePropertyChange(\"ceraseCaption\",{},{}",this.ceraseCaption,ceraseCaption);
		pcs.firePropertyChange("ceraseCaption", this.ceraseCaption, this.ceraseCaption = ceraseCaption);
	}

	public Boolean getCeraseEnabled() {
		return this.ceraseEnabled;
	}
	public void setCeraseEnabled(Boolean ceraseEnabled) {
		log.debug("firePropertyChange(\"ceraseEnabled\",{},{}",this.ceraseEnabled,ceraseEnabled);
		pcs.firePropertyChange("ceraseEnabled", this.ceraseEnabled, this.ceraseEnabled = ceraseEnabled);
	}

	public Object getCeraseImage() {
		return this.ceraseImage;
	}
	public void setCeraseImage(Object ceraseImage) {
		log.debug("firePropertyChange(\"ceraseImage\",{},{}",this.ceraseImage,ceraseImage);
		pcs.firePropertyChange("ceraseImage", this.ceraseImage, this.ceraseImage = ceraseImage);
	}

	public String getCeraseStyles() {
		return this.ceraseStyles;
	}
	public void setCeraseStyles(String ceraseStyles) {
		log.debug("firePropertyChange(\"ceraseStyles\",{},{}",this.ceraseStyles,ceraseStyles);
		pcs.firePropertyChange("ceraseStyles", this.ceraseStyles, this.ceraseStyles = ceraseStyles);
	}

	public Number getCdelete() {
		return this.cdelete;
	}
	/**
	 * A nonzero longValue() sends onDelete before the field is assigned; zero only stores the
	 * value.
	 */
	public void setCdelete(Number cdelete) {
		if(cdelete.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete")); 
		this.cdelete = cdelete;
	}

	public String getCdeleteCaption() {
		return this.cdeleteCaption;
	}
	public void setCdeleteCaption(String cdeleteCaption) {
		log.debug("firePropertyChange(\"cdeleteCaption\",{},{}",this.cdeleteCaption,cdeleteCaption);
		pcs.firePropertyChange("cdeleteCaption", this.cdeleteCaption, this.cdeleteCaption = cdeleteCaption);
	}

	public Boolean getCdeleteEnabled() {
		return this.cdeleteEnabled;
	}
	public void setCdeleteEnabled(Boolean cdeleteEnabled) {
		log.debug("firePropertyChange(\"cdeleteEnabled\",{},{}",this.cdeleteEnabled,cdeleteEnabled);
		pcs.firePropertyChange("cdeleteEnabled", this.cdeleteEnabled, this.cdeleteEnabled = cdeleteEnabled);
	}

	public Object getCdeleteImage() {
		return this.cdeleteImage;
	}
	public void setCdeleteImage(Object cdeleteImage) {
		log.debug("firePropertyChange(\"cdeleteImage\",{},{}",this.cdeleteImage,cdeleteImage);
		pcs.firePropertyChange("cdeleteImage", this.cdeleteImage, this.cdeleteImage = cdeleteImage);
	}

	public String getCdeleteStyles() {
		return this.cdeleteStyles;
	}
	public void setCdeleteStyles(String cdeleteStyles) {
		log.debug("firePropertyChange(\"cdeleteStyles\",{},{}",this.cdeleteStyles,cdeleteStyles);
		pcs.firePropertyChange("cdeleteStyles", this.cdeleteStyles, this.cdeleteStyles = cdeleteStyles);
	}

	public Number getCok() {
		return this.cok;
	}
	/**
	 * A nonzero longValue() sends onOk before the field is assigned; zero only stores the value.
	 */
	public void setCok(Number cok) {
		if(cok.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk")); 
		this.cok = cok;
	}

	public String getCokCaption() {
		return this.cokCaption;
	}
	public void setCokCaption(String cokCaption) {
		log.debug("firePropertyChange(\"cokCaption\",{},{}",this.cokCaption,cokCaption);
		pcs.firePropertyChange("cokCaption", this.cokCaption, this.cokCaption = cokCaption);
	}

	public Boolean getCokEnabled() {
		return this.cokEnabled;
	}
	public void setCokEnabled(Boolean cokEnabled) {
		log.debug("firePropertyChange(\"cokEnabled\",{},{}",this.cokEnabled,cokEnabled);
		pcs.firePropertyChange("cokEnabled", this.cokEnabled, this.cokEnabled = cokEnabled);
	}

	public Object getCokImage() {
		return this.cokImage;
	}
	public void setCokImage(Object cokImage) {
		log.debug("firePropertyChange(\"cokImage\",{},{}",this.cokImage,cokImage);
		pcs.firePropertyChange("cokImage", this.cokImage, this.cokImage = cokImage);
	}

	public String getCokStyles() {
		return this.cokStyles;
	}
	public void setCokStyles(String cokStyles) {
		log.debug("firePropertyChange(\"cokStyles\",{},{}",this.cokStyles,cokStyles);
		pcs.firePropertyChange("cokStyles", this.cokStyles, this.cokStyles = cokStyles);
	}

	public Number getIscoin() {
		return this.iscoin;
	}
	/**
	 * A nonzero longValue() sends onCoin before the field is assigned; zero only stores the value.
	 */
	public void setIscoin(Number iscoin) {
		if(iscoin.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoin")); 
		this.iscoin = iscoin;
	}

	public String getIscoinCaption() {
		return this.iscoinCaption;
	}
	public void setIscoinCaption(String iscoinCaption) {
		log.debug("firePropertyChange(\"iscoinCaption\",{},{}",this.iscoinCaption,iscoinCaption);
		pcs.firePropertyChange("iscoinCaption", this.iscoinCaption, this.iscoinCaption = iscoinCaption);
	}

	public Boolean getIscoinEnabled() {
		return this.iscoinEnabled;
	}
	public void setIscoinEnabled(Boolean iscoinEnabled) {
		log.debug("firePropertyChange(\"iscoinEnabled\",{},{}",this.iscoinEnabled,iscoinEnabled);
		pcs.firePropertyChange("iscoinEnabled", this.iscoinEnabled, this.iscoinEnabled = iscoinEnabled);
	}

	public Object getIscoinImage() {
		return this.iscoinImage;
	}
	public void setIscoinImage(Object iscoinImage) {
		log.debug("firePropertyChange(\"iscoinImage\",{},{}",this.iscoinImage,iscoinImage);
		pcs.firePropertyChange("iscoinImage", this.iscoinImage, this.iscoinImage = iscoinImage);
	}

	public String getIscoinStyles() {
		return this.iscoinStyles;
	}
	public void setIscoinStyles(String iscoinStyles) {
		log.debug("firePropertyChange(\"iscoinStyles\",{},{}",this.iscoinStyles,iscoinStyles);
		pcs.firePropertyChange("iscoinStyles", this.iscoinStyles, this.iscoinStyles = iscoinStyles);
	}

	public Number getIsbill() {
		return this.isbill;
	}
	/**
	 * A nonzero longValue() sends onBill before the field is assigned; zero only stores the value.
	 */
	public void setIsbill(Number isbill) {
		if(isbill.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBill")); 
		this.isbill = isbill;
	}

	public String getIsbillCaption() {
		return this.isbillCaption;
	}
	public void setIsbillCaption(String isbillCaption) {
		log.debug("firePropertyChange(\"isbillCaption\",{},{}",this.isbillCaption,isbillCaption);
		pcs.firePropertyChange("isbillCaption", this.isbillCaption, this.isbillCaption = isbillCaption);
	}

	public Boolean getIsbillEnabled() {
		return this.isbillEnabled;
	}
	public void setIsbillEnabled(Boolean isbillEnabled) {
		log.debug("firePropertyChange(\"isbillEnabled\",{},{}",this.isbillEnabled,isbillEnabled);
		pcs.firePropertyChange("isbillEnabled", this.isbillEnabled, this.isbillEnabled = isbillEnabled);
	}

	public Object getIsbillImage() {
		return this.isbillImage;
	}
	public void setIsbillImage(Object isbillImage) {
		log.debug("firePropertyChange(\"isbillImage\",{},{}",this.isbillImage,isbillImage);
		pcs.firePropertyChange("isbillImage", this.isbillImage, this.isbillImage = isbillImage);
	}

	public String getIsbillStyles() {
		return this.isbillStyles;
	}
	public void setIsbillStyles(String isbillStyles) {
		log.debug("firePropertyChange(\"isbillStyles\",{},{}",this.isbillStyles,isbillStyles);
		pcs.firePropertyChange("isbillStyles", this.isbillStyles, this.isbillStyles = isbillStyles);
	}

	public Number getIsmethod() {
		return this.ismethod;
	}
	/**
	 * A nonzero longValue() sends onMethod before the field is assigned; zero only stores the
	 * value.
	 */
	public void setIsmethod(Number ismethod) {
		if(ismethod.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onMethod")); 
		this.ismethod = ismethod;
	}

	public String getIsmethodCaption() {
		return this.ismethodCaption;
	}
	public void setIsmethodCaption(String ismethodCaption) {
		log.debug("firePropertyChange(\"ismethodCaption\",{},{}",this.ismethodCaption,ismethodCaption);
		pcs.firePropertyChange("ismethodCaption", this.ismethodCaption, this.ismethodCaption = ismethodCaption);
	}

	public Boolean getIsmethodEnabled() {
		return this.ismethodEnabled;
	}
	public void setIsmethodEnabled(Boolean ismethodEnabled) {
		log.debug("firePropertyChange(\"ismethodEnabled\",{},{}",this.ismethodEnabled,ismethodEnabled);
		pcs.firePropertyChange("ismethodEnabled", this.ismethodEnabled, this.ismethodEnabled = ismethodEnabled);
	}

	public Object getIsmethodImage() {
		return this.ismethodImage;
	}
	public void setIsmethodImage(Object ismethodImage) {
		log.debug("firePropertyChange(\"ismethodImage\",{},{}",this.ismethodImage,ismethodImage);
		pcs.firePropertyChange("ismethodImage", this.ismethodImage, this.ismethodImage = ismethodImage);
	}

	public String getIsmethodStyles() {
		return this.ismethodStyles;
	}
	public void setIsmethodStyles(String ismethodStyles) {
		log.debug("firePropertyChange(\"ismethodStyles\",{},{}",this.ismethodStyles,ismethodStyles);
		pcs.firePropertyChange("ismethodStyles", this.ismethodStyles, this.ismethodStyles = ismethodStyles);
	}

	public Number getIsmethodset() {
		return this.ismethodset;
	}
	/**
	 * A nonzero longValue() sends onSetMe before the field is assigned; zero only stores the
	 * value.
	 */
	public void setIsmethodset(Number ismethodset) {
		if(ismethodset.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSetMe")); 
		this.ismethodset = ismethodset;
	}

	public String getIsmethodsetCaption() {
		return this.ismethodsetCaption;
	}
	public void setIsmethodsetCaption(String ismethodsetCaption) {
		log.debug("firePropertyChange(\"ismethodsetCaption\",{},{}",this.ismethodsetCaption,ismethodsetCaption);
		pcs.firePropertyChange("ismethodsetCaption", this.ismethodsetCaption, this.ismethodsetCaption = ismethodsetCaption);
	}

	public Boolean getIsmethodsetEnabled() {
		return this.ismethodsetEnabled;
	}
	public void setIsmethodsetEnabled(Boolean ismethodsetEnabled) {
		log.debug("firePropertyChange(\"ismethodsetEnabled\",{},{}",this.ismethodsetEnabled,ismethodsetEnabled);
		pcs.firePropertyChange("ismethodsetEnabled", this.ismethodsetEnabled, this.ismethodsetEnabled = ismethodsetEnabled);
	}

	public Object getIsmethodsetImage() {
		return this.ismethodsetImage;
	}
	public void setIsmethodsetImage(Object ismethodsetImage) {
		log.debug("firePropertyChange(\"ismethodsetImage\",{},{}",this.ismethodsetImage,ismethodsetImage);
		pcs.firePropertyChange("ismethodsetImage", this.ismethodsetImage, this.ismethodsetImage = ismethodsetImage);
	}

	public String getIsmethodsetStyles() {
		return this.ismethodsetStyles;
	}
	public void setIsmethodsetStyles(String ismethodsetStyles) {
		log.debug("firePropertyChange(\"ismethodsetStyles\",{},{}",this.ismethodsetStyles,ismethodsetStyles);
		pcs.firePropertyChange("ismethodsetStyles", this.ismethodsetStyles, this.ismethodsetStyles = ismethodsetStyles);
	}

	public Number getTocurrency() {
		return this.tocurrency;
	}
	/**
	 * A nonzero longValue() sends onCurrency before the field is assigned; zero only stores the
	 * value.
	 */
	public void setTocurrency(Number tocurrency) {
		if(tocurrency.longValue() != 0L) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrency")); 
		this.tocurrency = tocurrency;
	}

	public String getTocurrencyCaption() {
		return this.tocurrencyCaption;
	}
	public void setTocurrencyCaption(String tocurrencyCaption) {
		log.debug("firePropertyChange(\"tocurrencyCaption\",{},{}",this.tocurrencyCaption,tocurrencyCaption);
		pcs.firePropertyChange("tocurrencyCaption", this.tocurrencyCaption, this.tocurrencyCaption = tocurrencyCaption);
	}

	public Boolean getTocurrencyEnabled() {
		return this.tocurrencyEnabled;
	}
	public void setTocurrencyEnabled(Boolean tocurrencyEnabled) {
		log.debug("firePropertyChange(\"tocurrencyEnabled\",{},{}",this.tocurrencyEnabled,tocurrencyEnabled);
		pcs.firePropertyChange("tocurrencyEnabled", this.tocurrencyEnabled, this.tocurrencyEnabled = tocurrencyEnabled);
	}

	public Object getTocurrencyImage() {
		return this.tocurrencyImage;
	}
	public void setTocurrencyImage(Object tocurrencyImage) {
		log.debug("firePropertyChange(\"tocurrencyImage\",{},{}",this.tocurrencyImage,tocurrencyImage);
		pcs.firePropertyChange("tocurrencyImage", this.tocurrencyImage, this.tocurrencyImage = tocurrencyImage);
	}

	public String getTocurrencyStyles() {
		return this.tocurrencyStyles;
	}
	public void setTocurrencyStyles(String tocurrencyStyles) {
		log.debug("firePropertyChange(\"tocurrencyStyles\",{},{}",this.tocurrencyStyles,tocurrencyStyles);
		pcs.firePropertyChange("tocurrencyStyles", this.tocurrencyStyles, this.tocurrencyStyles = tocurrencyStyles);
	}

	/**
	 * Returns the last aggregate value, which is null before init or the first
	 * setCloseFuncPadEnabled call. Per-button flags set later are not reflected here.
	 */
	public Boolean getCloseFuncPadEnabled() {
		return this.closeFuncPadEnabled;
	}
	/**
	 * Pushes the flag into the nine per-button enabled setters in this order: back, erase, delete,
	 * ok, coin, bill, method, method set, currency. Listeners therefore see nine individual
	 * changes before the aggregate closeFuncPadEnabled change. Null is passed through to all nine,
	 * and no trigger, caption, image or styles value is touched.
	 */
	public void setCloseFuncPadEnabled(Boolean closeFuncPadEnabled) {
		setCbackEnabled(closeFuncPadEnabled);
		setCeraseEnabled(closeFuncPadEnabled);
		setCdeleteEnabled(closeFuncPadEnabled);
		setCokEnabled(closeFuncPadEnabled);
		setIscoinEnabled(closeFuncPadEnabled);
		setIsbillEnabled(closeFuncPadEnabled);
		setIsmethodEnabled(closeFuncPadEnabled);
		setIsmethodsetEnabled(closeFuncPadEnabled);
		setTocurrencyEnabled(closeFuncPadEnabled);
		log.debug("firePropertyChange(\"closeFuncPadEnabled\",{},{}",this.closeFuncPadEnabled,closeFuncPadEnabled);
		// Fired last and with the same left-to-right evaluation as the single-button setters, so
		// the old aggregate value is captured before the field is overwritten.
		pcs.firePropertyChange("closeFuncPadEnabled", this.closeFuncPadEnabled, this.closeFuncPadEnabled = closeFuncPadEnabled);
	}



	/**
	 * The logger is named by a fixed string with a datacontrol. prefix rather than by the class,
	 * so logging configuration has to target that full name to show these debug lines.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.CloseFuncPad");

	/**
	 * Runs the base initialization with the given host and port first, then disables the whole
	 * pad. After init, every per-button enabled getter and getCloseFuncPadEnabled return false,
	 * and ten firePropertyChange calls have been made: nine for the buttons and one for the
	 * aggregate.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		setCloseFuncPadEnabled(false);
	}
}
