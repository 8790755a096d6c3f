/*
 * Holds the state of a pad of fifteen actions and turns writes to its numeric properties into
 * named TRIGGER message events for the state machine inherited from AbstractEventSource. Each
 * action owns five properties. The first is a Number that, when set to a non-zero value, sends one
 * trigger and is then stored. The other four are caption, enabled, image and styles values, whose
 * setters log the change and notify listeners through the inherited PropertyChangeSupport. The
 * pad-wide enabled setter pushes one Boolean into all fifteen enabled properties before recording
 * and announcing its own value, and init uses it to switch the whole pad off after handing ip and
 * port to the superclass.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both statemachine and pcs are used throughout but not declared here, so they come from
 * AbstractEventSource. Every trigger setter depends on the first, and every caption, enabled,
 * image and styles setter depends on the second. A null value in either makes those setters throw
 * NullPointerException.
 */
public class CloseCloseFuncPad extends AbstractEventSource {
	/**
	 * Debug logger under a fixed category string. Only the caption, enabled, image and styles
	 * setters write to it, recording the old and new value; the trigger setters never log.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseCloseFuncPad");

	/**
	 * Pad-wide enabled flag, changed only through setCloseCloseFuncPadEnabled. The fifteen
	 * per-action enabled setters never write it back. For example, after setCokEnabled(true) on a
	 * disabled pad this field still reads false while one action reads true.
	 */
	private Boolean closeCloseFuncPadEnabled;

	/**
	 * Each action uses the same five fields in this order: a Number that is the trigger input,
	 * then caption, enabled, image and styles. All start as null. The Number fields hold whatever
	 * value was last written, though only its non-zero test decides whether a trigger goes out;
	 * writing 1 and then 0 leaves 0 stored after exactly one trigger.
	 */
	private Number cback;		
	/**
	 * Caption, image and styles are stored as given and read only by their getters and the debug
	 * log; they exist to be read back and announced to property change listeners. Image is typed
	 * Object, so any value the listeners accept can be placed in it.
	 */
	private String cbackCaption;		
	private Boolean cbackEnabled;		
	private Object cbackImage;		
	private String cbackStyles;		
	private Number cerase;		
	private String ceraseCaption;		
	private Boolean ceraseEnabled;		
	private Object ceraseImage;		
	private String ceraseStyles;		
	private Number cdelete;		
	private String cdeleteCaption;		
	private Boolean cdeleteEnabled;		
	private Object cdeleteImage;		
	private String cdeleteStyles;		
	private Number cok;		
	private String cokCaption;		
	private Boolean cokEnabled;		
	private Object cokImage;		
	private String cokStyles;		
	private Number iscoin;		
	private String iscoinCaption;		
	private Boolean iscoinEnabled;		
	private Object iscoinImage;		
	private String iscoinStyles;		
	private Number isbill;		
	private String isbillCaption;		
	private Boolean isbillEnabled;		
	private Object isbillImage;		
	private String isbillStyles;		
	private Number ismethod;		
	private String ismethodCaption;		
	private Boolean ismethodEnabled;		
	private Object ismethodImage;		
	private String ismethodStyles;		
	private Number ismethodset;		
	private String ismethodsetCaption;		
	private Boolean ismethodsetEnabled;		
	private Object ismethodsetImage;		
	private String ismethodsetStyles;		
	private Number isout;		
	private String isoutCaption;		
	private Boolean isoutEnabled;		
	private Object isoutImage;		
	private String isoutStyles;		
	private Number tocurrency;		
	private String tocurrencyCaption;		
	private Boolean tocurrencyEnabled;		
	private Object tocurrencyImage;		
	private String tocurrencyStyles;		
	private Number acashier;		
	private String acashierCaption;		
	private Boolean acashierEnabled;		
	private Object acashierImage;		
	private String acashierStyles;		
	private Number addcard;		
	private String addcardCaption;		
	private Boolean addcardEnabled;		
	private Object addcardImage;		
	private String addcardStyles;		
	private Number edtcoin;		
	private String edtcoinCaption;		
	private Boolean edtcoinEnabled;		
	private Object edtcoinImage;		
	private String edtcoinStyles;		
	private Number edtbill;		
	private String edtbillCaption;		
	private Boolean edtbillEnabled;		
	private Object edtbillImage;		
	private String edtbillStyles;		
	private Number tomethod;		
	private String tomethodCaption;		
	private Boolean tomethodEnabled;		
	private Object tomethodImage;		
	private String tomethodStyles;		

	/**
	 * No setup happens here. The enabled values remain null until init or an enabled setter
	 * assigns them, and statemachine and pcs are only touched once a setter is called.
	 */
	public CloseCloseFuncPad() {
	}

	/**
	 * Returns the last value passed to setCback, or null if it was never called. Reading it sends
	 * no event.
	 */
	public Number getCback() {
		return cback;
	}
	
	/**
	 * Sends the "onBack" trigger to the inherited state machine whenever the new value is
	 * non-zero, then stores it. Unlike the caption, enabled, image and styles setters, it neither
	 * logs nor fires a property change, so listeners on pcs never hear about this property.
	 * Writing the same non-zero value twice sends two triggers, because the new value is never
	 * compared with the stored one.
	 */
	public void setCback(Number cback) {
		// The test uses longValue, so a Double 0.5 narrows to 0 and sends nothing, while 1.5
		// narrows to 1 and sends a trigger. Negative values such as -1 also count as non-zero. A
		// null argument makes this call throw NullPointerException and leaves the field unchanged.
		if(cback.longValue() != 0) {
			// The state machine is passed as the event's own target. The event carries only its
			// type and name, not the number that was written.
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		// Assignment comes after the trigger, so if processEvent throws, the old value stays in
		// place. Any code that calls getCback before processEvent returns still sees the previous
		// number.
		this.cback = cback;
	}
		
	public String getCbackCaption() {
		return cbackCaption;
	}
	
	/**
	 * Logs, swaps in the new caption and then fires a "cbackCaption" change. PropertyChangeSupport
	 * suppresses the event when old and new are equal and non-null, so setting "Back" twice
	 * notifies once, while setting null over null still fires. The field is written before firing,
	 * so listeners that call getCbackCaption see the new text.
	 */
	public void setCbackCaption(String newCbackCaption) {
		// The arguments are read before the assignment, so the log shows the previous caption
		// first and the incoming one second.
		log.debug("firePropertyChange(\"cbackCaption\",{},{}", cbackCaption, newCbackCaption);
		// Reads the inherited pcs once into a local. A null pcs makes the fire call below throw
		// after the field has already been changed.
		PropertyChangeSupport pcs = this.pcs;
		String oldCbackCaption = this.cbackCaption;
		this.cbackCaption = newCbackCaption;
		// Listeners registered for "cbackCaption" or for all properties receive the event. This
		// literal must match the name listeners register with, so renaming it alone would stop
		// their updates without any error.
		pcs.firePropertyChange("cbackCaption", oldCbackCaption, newCbackCaption);
	}
		
	public Boolean getCbackEnabled() {
		return cbackEnabled;
	}
	
	/**
	 * Same log, assign and fire sequence for the Boolean flag. Changing false to true or true to
	 * false fires, and repeating the current non-null value fires nothing. The first non-null
	 * assignment always fires, because the old value is null.
	 */
	public void setCbackEnabled(Boolean newCbackEnabled) {
		log.debug("firePropertyChange(\"cbackEnabled\",{},{}", cbackEnabled, newCbackEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldCbackEnabled = this.cbackEnabled;
		this.cbackEnabled = newCbackEnabled;
		pcs.firePropertyChange("cbackEnabled", oldCbackEnabled, newCbackEnabled);
	}
		
	public Object getCbackImage() {
		return cbackImage;
	}
	
	/**
	 * The image is compared with equals inside firePropertyChange, so replacing it with a
	 * different object that is equal to the current one sends no event.
	 */
	public void setCbackImage(Object newCbackImage) {
		log.debug("firePropertyChange(\"cbackImage\",{},{}", cbackImage, newCbackImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldCbackImage = this.cbackImage;
		this.cbackImage = newCbackImage;
		pcs.firePropertyChange("cbackImage", oldCbackImage, newCbackImage);
	}
		
	public String getCbackStyles() {
		return cbackStyles;
	}
	
	/**
	 * Styles follow the caption rules: equal non-null strings are ignored by the fire call, and
	 * the new string is stored before listeners run.
	 */
	public void setCbackStyles(String newCbackStyles) {
		log.debug("firePropertyChange(\"cbackStyles\",{},{}", cbackStyles, newCbackStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldCbackStyles = this.cbackStyles;
		this.cbackStyles = newCbackStyles;
		pcs.firePropertyChange("cbackStyles", oldCbackStyles, newCbackStyles);
	}

	public Number getCerase() {
		return cerase;
	}
	
	/**
	 * Sends "onErase" for any non-zero value, then stores it. Zero and fractional values below one
	 * in magnitude only update the field.
	 */
	public void setCerase(Number cerase) {
		if(cerase.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		}
		this.cerase = cerase;
	}
		
	public String getCeraseCaption() {
		return ceraseCaption;
	}
	
	public void setCeraseCaption(String newCeraseCaption) {
		log.debug("firePropertyChange(\"ceraseCaption\",{},{}", ceraseCaption, newCeraseCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldCeraseCaption = this.ceraseCaption;
		this.ceraseCaption = newCeraseCaption;
		pcs.firePropertyChange("ceraseCaption", oldCeraseCaption, newCeraseCaption);
	}
		
	public Boolean getCeraseEnabled() {
		return ceraseEnabled;
	}
	
	public void setCeraseEnabled(Boolean newCeraseEnabled) {
		log.debug("firePropertyChange(\"ceraseEnabled\",{},{}", ceraseEnabled, newCeraseEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldCeraseEnabled = this.ceraseEnabled;
		this.ceraseEnabled = newCeraseEnabled;
		pcs.firePropertyChange("ceraseEnabled", oldCeraseEnabled, newCeraseEnabled);
	}
		
	public Object getCeraseImage() {
		return ceraseImage;
	}
	
	public void setCeraseImage(Object newCeraseImage) {
		log.debug("firePropertyChange(\"ceraseImage\",{},{}", ceraseImage, newCeraseImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldCeraseImage = this.ceraseImage;
		this.ceraseImage = newCeraseImage;
		pcs.firePropertyChange("ceraseImage", oldCeraseImage, newCeraseImage);
	}
		
	public String getCeraseStyles() {
		return ceraseStyles;
	}
	
	public void setCeraseStyles(String newCeraseStyles) {
		log.debug("firePropertyChange(\"ceraseStyles\",{},{}", ceraseStyles, newCeraseStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldCeraseStyles = this.ceraseStyles;
		this.ceraseStyles = newCeraseStyles;
		pcs.firePropertyChange("ceraseStyles", oldCeraseStyles, newCeraseStyles);
	}

	public Number getCdelete() {
		return cdelete;
	}
	
	/**
	 * Sends "onDelete" for a non-zero value. Like the other trigger setters, it fires no property
	 * change and throws NullPointerException on null before storing anything.
	 */
	public void setCdelete(Number cdelete) {
		if(cdelete.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		}
		this.cdelete = cdelete;
	}
		
	public String getCdeleteCaption() {
		return cdeleteCaption;
	}
	
	public void setCdeleteCaption(String newCdeleteCaption) {
		log.debug("firePropertyChange(\"cdeleteCaption\",{},{}", cdeleteCaption, newCdeleteCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldCdeleteCaption = this.cdeleteCaption;
		this.cdeleteCaption = newCdeleteCaption;
		pcs.firePropertyChange("cdeleteCaption", oldCdeleteCaption, newCdeleteCaption);
	}
		
	public Boolean getCdeleteEnabled() {
		return cdeleteEnabled;
	}
	
	public void setCdeleteEnabled(Boolean newCdeleteEnabled) {
		log.debug("firePropertyChange(\"cdeleteEnabled\",{},{}", cdeleteEnabled, newCdeleteEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldCdeleteEnabled = this.cdeleteEnabled;
		this.cdeleteEnabled = newCdeleteEnabled;
		pcs.firePropertyChange("cdeleteEnabled", oldCdeleteEnabled, newCdeleteEnabled);
	}
		
	public Object getCdeleteImage() {
		return cdeleteImage;
	}
	
	public void setCdeleteImage(Object newCdeleteImage) {
		log.debug("firePropertyChange(\"cdeleteImage\",{},{}", cdeleteImage, newCdeleteImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldCdeleteImage = this.cdeleteImage;
		this.cdeleteImage = newCdeleteImage;
		pcs.firePropertyChange("cdeleteImage", oldCdeleteImage, newCdeleteImage);
	}
		
	public String getCdeleteStyles() {
		return cdeleteStyles;
	}
	
	public void setCdeleteStyles(String newCdeleteStyles) {
		log.debug("firePropertyChange(\"cdeleteStyles\",{},{}", cdeleteStyles, newCdeleteStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldCdeleteStyles = this.cdeleteStyles;
		this.cdeleteStyles = newCdeleteStyles;
		pcs.firePropertyChange("cdeleteStyles", oldCdeleteStyles, newCdeleteStyles);
	}

	public Number getCok() {
		return cok;
	}
	
	/**
	 * Sends "onOk" for a non-zero value and stores the number afterwards, so a failure inside
	 * processEvent leaves the earlier value in cok.
	 */
	public void setCok(Number cok) {
		if(cok.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		}
		this.cok = cok;
	}
		
	public String getCokCaption() {
		return cokCaption;
	}
	
	public void setCokCaption(String newCokCaption) {
		log.debug("firePropertyChange(\"cokCaption\",{},{}", cokCaption, newCokCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldCokCaption = this.cokCaption;
		this.cokCaption = newCokCaption;
		pcs.firePropertyChange("cokCaption", oldCokCaption, newCokCaption);
	}
		
	public Boolean getCokEnabled() {
		return cokEnabled;
	}
	
	/**
	 * Called directly, it changes only this action. The pad-wide flag is not recomputed, so it can
	 * disagree with this value until setCloseCloseFuncPadEnabled runs again.
	 */
	public void setCokEnabled(Boolean newCokEnabled) {
		log.debug("firePropertyChange(\"cokEnabled\",{},{}", cokEnabled, newCokEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldCokEnabled = this.cokEnabled;
		this.cokEnabled = newCokEnabled;
		pcs.firePropertyChange("cokEnabled", oldCokEnabled, newCokEnabled);
	}
		
	public Object getCokImage() {
		return cokImage;
	}
	
	public void setCokImage(Object newCokImage) {
		log.debug("firePropertyChange(\"cokImage\",{},{}", cokImage, newCokImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldCokImage = this.cokImage;
		this.cokImage = newCokImage;
		pcs.firePropertyChange("cokImage", oldCokImage, newCokImage);
	}
		
	public String getCokStyles() {
		return cokStyles;
	}
	
	public void setCokStyles(String newCokStyles) {
		log.debug("firePropertyChange(\"cokStyles\",{},{}", cokStyles, newCokStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldCokStyles = this.cokStyles;
		this.cokStyles = newCokStyles;
		pcs.firePropertyChange("cokStyles", oldCokStyles, newCokStyles);
	}

	public Number getIscoin() {
		return iscoin;
	}
	
	/**
	 * Sends "onCoin" when the value is non-zero. The number itself is not forwarded, so 1 and 42
	 * produce the same event.
	 */
	public void setIscoin(Number iscoin) {
		if(iscoin.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoin"));
		}
		this.iscoin = iscoin;
	}
		
	public String getIscoinCaption() {
		return iscoinCaption;
	}
	
	public void setIscoinCaption(String newIscoinCaption) {
		log.debug("firePropertyChange(\"iscoinCaption\",{},{}", iscoinCaption, newIscoinCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldIscoinCaption = this.iscoinCaption;
		this.iscoinCaption = newIscoinCaption;
		pcs.firePropertyChange("iscoinCaption", oldIscoinCaption, newIscoinCaption);
	}
		
	public Boolean getIscoinEnabled() {
		return iscoinEnabled;
	}
	
	public void setIscoinEnabled(Boolean newIscoinEnabled) {
		log.debug("firePropertyChange(\"iscoinEnabled\",{},{}", iscoinEnabled, newIscoinEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldIscoinEnabled = this.iscoinEnabled;
		this.iscoinEnabled = newIscoinEnabled;
		pcs.firePropertyChange("iscoinEnabled", oldIscoinEnabled, newIscoinEnabled);
	}
		
	public Object getIscoinImage() {
		return iscoinImage;
	}
	
	public void setIscoinImage(Object newIscoinImage) {
		log.debug("firePropertyChange(\"iscoinImage\",{},{}", iscoinImage, newIscoinImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldIscoinImage = this.iscoinImage;
		this.iscoinImage = newIscoinImage;
		pcs.firePropertyChange("iscoinImage", oldIscoinImage, newIscoinImage);
	}
		
	public String getIscoinStyles() {
		return iscoinStyles;
	}
	
	public void setIscoinStyles(String newIscoinStyles) {
		log.debug("firePropertyChange(\"iscoinStyles\",{},{}", iscoinStyles, newIscoinStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldIscoinStyles = this.iscoinStyles;
		this.iscoinStyles = newIscoinStyles;
		pcs.firePropertyChange("iscoinStyles", oldIscoinStyles, newIscoinStyles);
	}

	public Number getIsbill() {
		return isbill;
	}
	
	/**
	 * Sends "onBill" when the value is non-zero. Writing 0, or any value whose longValue is 0,
	 * stores it without notifying the state machine.
	 */
	public void setIsbill(Number isbill) {
		if(isbill.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBill"));
		}
		this.isbill = isbill;
	}
		
	public String getIsbillCaption() {
		return isbillCaption;
	}
	
	public void setIsbillCaption(String newIsbillCaption) {
		log.debug("firePropertyChange(\"isbillCaption\",{},{}", isbillCaption, newIsbillCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsbillCaption = this.isbillCaption;
		this.isbillCaption = newIsbillCaption;
		pcs.firePropertyChange("isbillCaption", oldIsbillCaption, newIsbillCaption);
	}
		
	public Boolean getIsbillEnabled() {
		return isbillEnabled;
	}
	
	public void setIsbillEnabled(Boolean newIsbillEnabled) {
		log.debug("firePropertyChange(\"isbillEnabled\",{},{}", isbillEnabled, newIsbillEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldIsbillEnabled = this.isbillEnabled;
		this.isbillEnabled = newIsbillEnabled;
		pcs.firePropertyChange("isbillEnabled", oldIsbillEnabled, newIsbillEnabled);
	}
		
	public Object getIsbillImage() {
		return isbillImage;
	}
	
	public void setIsbillImage(Object newIsbillImage) {
		log.debug("firePropertyChange(\"isbillImage\",{},{}", isbillImage, newIsbillImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldIsbillImage = this.isbillImage;
		this.isbillImage = newIsbillImage;
		pcs.firePropertyChange("isbillImage", oldIsbillImage, newIsbillImage);
	}
		
	public String getIsbillStyles() {
		return isbillStyles;
	}
	
	public void setIsbillStyles(String newIsbillStyles) {
		log.debug("firePropertyChange(\"isbillStyles\",{},{}", isbillStyles, newIsbillStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsbillStyles = this.isbillStyles;
		this.isbillStyles = newIsbillStyles;
		pcs.firePropertyChange("isbillStyles", oldIsbillStyles, newIsbillStyles);
	}

	public Number getIsmethod() {
		return ismethod;
	}
	
	/**
	 * Sends "onMethod" for a non-zero value, then stores it.
	 */
	public void setIsmethod(Number ismethod) {
		if(ismethod.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onMethod"));
		}
		this.ismethod = ismethod;
	}
		
	public String getIsmethodCaption() {
		return ismethodCaption;
	}
	
	public void setIsmethodCaption(String newIsmethodCaption) {
		log.debug("firePropertyChange(\"ismethodCaption\",{},{}", ismethodCaption, newIsmethodCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsmethodCaption = this.ismethodCaption;
		this.ismethodCaption = newIsmethodCaption;
		pcs.firePropertyChange("ismethodCaption", oldIsmethodCaption, newIsmethodCaption);
	}
		
	public Boolean getIsmethodEnabled() {
		return ismethodEnabled;
	}
	
	public void setIsmethodEnabled(Boolean newIsmethodEnabled) {
		log.debug("firePropertyChange(\"ismethodEnabled\",{},{}", ismethodEnabled, newIsmethodEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldIsmethodEnabled = this.ismethodEnabled;
		this.ismethodEnabled = newIsmethodEnabled;
		pcs.firePropertyChange("ismethodEnabled", oldIsmethodEnabled, newIsmethodEnabled);
	}
		
	public Object getIsmethodImage() {
		return ismethodImage;
	}
	
	public void setIsmethodImage(Object newIsmethodImage) {
		log.debug("firePropertyChange(\"ismethodImage\",{},{}", ismethodImage, newIsmethodImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldIsmethodImage = this.ismethodImage;
		this.ismethodImage = newIsmethodImage;
		pcs.firePropertyChange("ismethodImage", oldIsmethodImage, newIsmethodImage);
	}
		
	public String getIsmethodStyles() {
		return ismethodStyles;
	}
	
	public void setIsmethodStyles(String newIsmethodStyles) {
		log.debug("firePropertyChange(\"ismethodStyles\",{},{}", ismethodStyles, newIsmethodStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsmethodStyles = this.ismethodStyles;
		this.ismethodStyles = newIsmethodStyles;
		pcs.firePropertyChange("ismethodStyles", oldIsmethodStyles, newIsmethodStyles);
	}

	public Number getIsmethodset() {
		return ismethodset;
	}
	
	/**
	 * Sends "onSetMe" for a non-zero value. The trigger name differs from the property name, so
	 * finding this action's handling in the state machine means searching for the event name, not
	 * the property.
	 */
	public void setIsmethodset(Number ismethodset) {
		if(ismethodset.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSetMe"));
		}
		this.ismethodset = ismethodset;
	}
		
	public String getIsmethodsetCaption() {
		return ismethodsetCaption;
	}
	
	public void setIsmethodsetCaption(String newIsmethodsetCaption) {
		log.debug("firePropertyChange(\"ismethodsetCaption\",{},{}", ismethodsetCaption, newIsmethodsetCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsmethodsetCaption = this.ismethodsetCaption;
		this.ismethodsetCaption = newIsmethodsetCaption;
		pcs.firePropertyChange("ismethodsetCaption", oldIsmethodsetCaption, newIsmethodsetCaption);
	}
		
	public Boolean getIsmethodsetEnabled() {
		return ismethodsetEnabled;
	}
	
	public void setIsmethodsetEnabled(Boolean newIsmethodsetEnabled) {
		log.debug("firePropertyChange(\"ismethodsetEnabled\",{},{}", ismethodsetEnabled, newIsmethodsetEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldIsmethodsetEnabled = this.ismethodsetEnabled;
		this.ismethodsetEnabled = newIsmethodsetEnabled;
		pcs.firePropertyChange("ismethodsetEnabled", oldIsmethodsetEnabled, newIsmethodsetEnabled);
	}
		
	public Object getIsmethodsetImage() {
		return ismethodsetImage;
	}
	
	/**
	 * Image values are not checked or converted; whatever object is passed, including null, is
	 * stored and announced as is.
	 */
	public void setIsmethodsetImage(Object newIsmethodsetImage) {
		log.debug("firePropertyChange(\"ismethodsetImage\",{},{}", ismethodsetImage, newIsmethodsetImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldIsmethodsetImage = this.ismethodsetImage;
		this.ismethodsetImage = newIsmethodsetImage;
		pcs.firePropertyChange("ismethodsetImage", oldIsmethodsetImage, newIsmethodsetImage);
	}
		
	public String getIsmethodsetStyles() {
		return ismethodsetStyles;
	}
	
	public void setIsmethodsetStyles(String newIsmethodsetStyles) {
		log.debug("firePropertyChange(\"ismethodsetStyles\",{},{}", ismethodsetStyles, newIsmethodsetStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsmethodsetStyles = this.ismethodsetStyles;
		this.ismethodsetStyles = newIsmethodsetStyles;
		pcs.firePropertyChange("ismethodsetStyles", oldIsmethodsetStyles, newIsmethodsetStyles);
	}

	public Number getIsout() {
		return isout;
	}
	
	/**
	 * Sends "onOut" for a non-zero value, then stores it. No enabled check is made here or in any
	 * trigger setter, so the trigger goes out even while isoutEnabled is false.
	 */
	public void setIsout(Number isout) {
		if(isout.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onOut"));
		}
		this.isout = isout;
	}
		
	public String getIsoutCaption() {
		return isoutCaption;
	}
	
	public void setIsoutCaption(String newIsoutCaption) {
		log.debug("firePropertyChange(\"isoutCaption\",{},{}", isoutCaption, newIsoutCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsoutCaption = this.isoutCaption;
		this.isoutCaption = newIsoutCaption;
		pcs.firePropertyChange("isoutCaption", oldIsoutCaption, newIsoutCaption);
	}
		
	public Boolean getIsoutEnabled() {
		return isoutEnabled;
	}
	
	public void setIsoutEnabled(Boolean newIsoutEnabled) {
		log.debug("firePropertyChange(\"isoutEnabled\",{},{}", isoutEnabled, newIsoutEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldIsoutEnabled = this.isoutEnabled;
		this.isoutEnabled = newIsoutEnabled;
		pcs.firePropertyChange("isoutEnabled", oldIsoutEnabled, newIsoutEnabled);
	}
		
	public Object getIsoutImage() {
		return isoutImage;
	}
	
	public void setIsoutImage(Object newIsoutImage) {
		log.debug("firePropertyChange(\"isoutImage\",{},{}", isoutImage, newIsoutImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldIsoutImage = this.isoutImage;
		this.isoutImage = newIsoutImage;
		pcs.firePropertyChange("isoutImage", oldIsoutImage, newIsoutImage);
	}
		
	public String getIsoutStyles() {
		return isoutStyles;
	}
	
	public void setIsoutStyles(String newIsoutStyles) {
		log.debug("firePropertyChange(\"isoutStyles\",{},{}", isoutStyles, newIsoutStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldIsoutStyles = this.isoutStyles;
		this.isoutStyles = newIsoutStyles;
		pcs.firePropertyChange("isoutStyles", oldIsoutStyles, newIsoutStyles);
	}

	public Number getTocurrency() {
		return tocurrency;
	}
	
	/**
	 * Sends "onCurrency" for a non-zero value. As with every trigger setter, several quick writes
	 * of 1 produce one event each.
	 */
	public void setTocurrency(Number tocurrency) {
		if(tocurrency.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrency"));
		}
		this.tocurrency = tocurrency;
	}
		
	public String getTocurrencyCaption() {
		return tocurrencyCaption;
	}
	
	public void setTocurrencyCaption(String newTocurrencyCaption) {
		log.debug("firePropertyChange(\"tocurrencyCaption\",{},{}", tocurrencyCaption, newTocurrencyCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldTocurrencyCaption = this.tocurrencyCaption;
		this.tocurrencyCaption = newTocurrencyCaption;
		pcs.firePropertyChange("tocurrencyCaption", oldTocurrencyCaption, newTocurrencyCaption);
	}
		
	public Boolean getTocurrencyEnabled() {
		return tocurrencyEnabled;
	}
	
	public void setTocurrencyEnabled(Boolean newTocurrencyEnabled) {
		log.debug("firePropertyChange(\"tocurrencyEnabled\",{},{}", tocurrencyEnabled, newTocurrencyEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldTocurrencyEnabled = this.tocurrencyEnabled;
		this.tocurrencyEnabled = newTocurrencyEnabled;
		pcs.firePropertyChange("tocurrencyEnabled", oldTocurrencyEnabled, newTocurrencyEnabled);
	}
		
	public Object getTocurrencyImage() {
		return tocurrencyImage;
	}
	
	public void setTocurrencyImage(Object newTocurrencyImage) {
		log.debug("firePropertyChange(\"tocurrencyImage\",{},{}", tocurrencyImage, newTocurrencyImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldTocurrencyImage = this.tocurrencyImage;
		this.tocurrencyImage = newTocurrencyImage;
		pcs.firePropertyChange("tocurrencyImage", oldTocurrencyImage, newTocurrencyImage);
	}
		
	public String getTocurrencyStyles() {
		return tocurrencyStyles;
	}
	
	public void setTocurrencyStyles(String newTocurrencyStyles) {
		log.debug("firePropertyChange(\"tocurrencyStyles\",{},{}", tocurrencyStyles, newTocurrencyStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldTocurrencyStyles = this.tocurrencyStyles;
		this.tocurrencyStyles = newTocurrencyStyles;
		pcs.firePropertyChange("tocurrencyStyles", oldTocurrencyStyles, newTocurrencyStyles);
	}

	public Number getAcashier() {
		return acashier;
	}
	
	/**
	 * Sends "onToCahier" for a non-zero value; the event carries this name exactly as written
	 * here.
	 */
	public void setAcashier(Number acashier) {
		if(acashier.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToCahier"));
		}
		this.acashier = acashier;
	}
		
	public String getAcashierCaption() {
		return acashierCaption;
	}
	
	public void setAcashierCaption(String newAcashierCaption) {
		log.debug("firePropertyChange(\"acashierCaption\",{},{}", acashierCaption, newAcashierCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldAcashierCaption = this.acashierCaption;
		this.acashierCaption = newAcashierCaption;
		pcs.firePropertyChange("acashierCaption", oldAcashierCaption, newAcashierCaption);
	}
		
	public Boolean getAcashierEnabled() {
		return acashierEnabled;
	}
	
	public void setAcashierEnabled(Boolean newAcashierEnabled) {
		log.debug("firePropertyChange(\"acashierEnabled\",{},{}", acashierEnabled, newAcashierEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldAcashierEnabled = this.acashierEnabled;
		this.acashierEnabled = newAcashierEnabled;
		pcs.firePropertyChange("acashierEnabled", oldAcashierEnabled, newAcashierEnabled);
	}
		
	public Object getAcashierImage() {
		return acashierImage;
	}
	
	public void setAcashierImage(Object newAcashierImage) {
		log.debug("firePropertyChange(\"acashierImage\",{},{}", acashierImage, newAcashierImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldAcashierImage = this.acashierImage;
		this.acashierImage = newAcashierImage;
		pcs.firePropertyChange("acashierImage", oldAcashierImage, newAcashierImage);
	}
		
	public String getAcashierStyles() {
		return acashierStyles;
	}
	
	public void setAcashierStyles(String newAcashierStyles) {
		log.debug("firePropertyChange(\"acashierStyles\",{},{}", acashierStyles, newAcashierStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldAcashierStyles = this.acashierStyles;
		this.acashierStyles = newAcashierStyles;
		pcs.firePropertyChange("acashierStyles", oldAcashierStyles, newAcashierStyles);
	}

	public Number getAddcard() {
		return addcard;
	}
	
	/**
	 * Sends "onAdd" for a non-zero value, then stores it.
	 */
	public void setAddcard(Number addcard) {
		if(addcard.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onAdd"));
		}
		this.addcard = addcard;
	}
		
	public String getAddcardCaption() {
		return addcardCaption;
	}
	
	public void setAddcardCaption(String newAddcardCaption) {
		log.debug("firePropertyChange(\"addcardCaption\",{},{}", addcardCaption, newAddcardCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldAddcardCaption = this.addcardCaption;
		this.addcardCaption = newAddcardCaption;
		pcs.firePropertyChange("addcardCaption", oldAddcardCaption, newAddcardCaption);
	}
		
	public Boolean getAddcardEnabled() {
		return addcardEnabled;
	}
	
	public void setAddcardEnabled(Boolean newAddcardEnabled) {
		log.debug("firePropertyChange(\"addcardEnabled\",{},{}", addcardEnabled, newAddcardEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldAddcardEnabled = this.addcardEnabled;
		this.addcardEnabled = newAddcardEnabled;
		pcs.firePropertyChange("addcardEnabled", oldAddcardEnabled, newAddcardEnabled);
	}
		
	public Object getAddcardImage() {
		return addcardImage;
	}
	
	public void setAddcardImage(Object newAddcardImage) {
		log.debug("firePropertyChange(\"addcardImage\",{},{}", addcardImage, newAddcardImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldAddcardImage = this.addcardImage;
		this.addcardImage = newAddcardImage;
		pcs.firePropertyChange("addcardImage", oldAddcardImage, newAddcardImage);
	}
		
	public String getAddcardStyles() {
		return addcardStyles;
	}
	
	public void setAddcardStyles(String newAddcardStyles) {
		log.debug("firePropertyChange(\"addcardStyles\",{},{}", addcardStyles, newAddcardStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldAddcardStyles = this.addcardStyles;
		this.addcardStyles = newAddcardStyles;
		pcs.firePropertyChange("addcardStyles", oldAddcardStyles, newAddcardStyles);
	}

	public Number getEdtcoin() {
		return edtcoin;
	}
	
	/**
	 * Sends "onEditC" for a non-zero value. The coin and bill edit actions use separate properties
	 * and separate event names.
	 */
	public void setEdtcoin(Number edtcoin) {
		if(edtcoin.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onEditC"));
		}
		this.edtcoin = edtcoin;
	}
		
	public String getEdtcoinCaption() {
		return edtcoinCaption;
	}
	
	public void setEdtcoinCaption(String newEdtcoinCaption) {
		log.debug("firePropertyChange(\"edtcoinCaption\",{},{}", edtcoinCaption, newEdtcoinCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldEdtcoinCaption = this.edtcoinCaption;
		this.edtcoinCaption = newEdtcoinCaption;
		pcs.firePropertyChange("edtcoinCaption", oldEdtcoinCaption, newEdtcoinCaption);
	}
		
	public Boolean getEdtcoinEnabled() {
		return edtcoinEnabled;
	}
	
	public void setEdtcoinEnabled(Boolean newEdtcoinEnabled) {
		log.debug("firePropertyChange(\"edtcoinEnabled\",{},{}", edtcoinEnabled, newEdtcoinEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldEdtcoinEnabled = this.edtcoinEnabled;
		this.edtcoinEnabled = newEdtcoinEnabled;
		pcs.firePropertyChange("edtcoinEnabled", oldEdtcoinEnabled, newEdtcoinEnabled);
	}
		
	public Object getEdtcoinImage() {
		return edtcoinImage;
	}
	
	public void setEdtcoinImage(Object newEdtcoinImage) {
		log.debug("firePropertyChange(\"edtcoinImage\",{},{}", edtcoinImage, newEdtcoinImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldEdtcoinImage = this.edtcoinImage;
		this.edtcoinImage = newEdtcoinImage;
		pcs.firePropertyChange("edtcoinImage", oldEdtcoinImage, newEdtcoinImage);
	}
		
	public String getEdtcoinStyles() {
		return edtcoinStyles;
	}
	
	public void setEdtcoinStyles(String newEdtcoinStyles) {
		log.debug("firePropertyChange(\"edtcoinStyles\",{},{}", edtcoinStyles, newEdtcoinStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldEdtcoinStyles = this.edtcoinStyles;
		this.edtcoinStyles = newEdtcoinStyles;
		pcs.firePropertyChange("edtcoinStyles", oldEdtcoinStyles, newEdtcoinStyles);
	}

	public Number getEdtbill() {
		return edtbill;
	}
	
	/**
	 * Sends "onEditB" for a non-zero value, then stores it.
	 */
	public void setEdtbill(Number edtbill) {
		if(edtbill.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onEditB"));
		}
		this.edtbill = edtbill;
	}
		
	public String getEdtbillCaption() {
		return edtbillCaption;
	}
	
	public void setEdtbillCaption(String newEdtbillCaption) {
		log.debug("firePropertyChange(\"edtbillCaption\",{},{}", edtbillCaption, newEdtbillCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldEdtbillCaption = this.edtbillCaption;
		this.edtbillCaption = newEdtbillCaption;
		pcs.firePropertyChange("edtbillCaption", oldEdtbillCaption, newEdtbillCaption);
	}
		
	public Boolean getEdtbillEnabled() {
		return edtbillEnabled;
	}
	
	public void setEdtbillEnabled(Boolean newEdtbillEnabled) {
		log.debug("firePropertyChange(\"edtbillEnabled\",{},{}", edtbillEnabled, newEdtbillEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldEdtbillEnabled = this.edtbillEnabled;
		this.edtbillEnabled = newEdtbillEnabled;
		pcs.firePropertyChange("edtbillEnabled", oldEdtbillEnabled, newEdtbillEnabled);
	}
		
	public Object getEdtbillImage() {
		return edtbillImage;
	}
	
	public void setEdtbillImage(Object newEdtbillImage) {
		log.debug("firePropertyChange(\"edtbillImage\",{},{}", edtbillImage, newEdtbillImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldEdtbillImage = this.edtbillImage;
		this.edtbillImage = newEdtbillImage;
		pcs.firePropertyChange("edtbillImage", oldEdtbillImage, newEdtbillImage);
	}
		
	public String getEdtbillStyles() {
		return edtbillStyles;
	}
	
	public void setEdtbillStyles(String newEdtbillStyles) {
		log.debug("firePropertyChange(\"edtbillStyles\",{},{}", edtbillStyles, newEdtbillStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldEdtbillStyles = this.edtbillStyles;
		this.edtbillStyles = newEdtbillStyles;
		pcs.firePropertyChange("edtbillStyles", oldEdtbillStyles, newEdtbillStyles);
	}

	public Number getTomethod() {
		return tomethod;
	}
	
	/**
	 * Sends "onShowMethod" for a non-zero value. This is a different event from the "onMethod"
	 * sent by setIsmethod, although both names mention a method.
	 */
	public void setTomethod(Number tomethod) {
		if(tomethod.longValue() != 0) {
			statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onShowMethod"));
		}
		this.tomethod = tomethod;
	}
		
	public String getTomethodCaption() {
		return tomethodCaption;
	}
	
	public void setTomethodCaption(String newTomethodCaption) {
		log.debug("firePropertyChange(\"tomethodCaption\",{},{}", tomethodCaption, newTomethodCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldTomethodCaption = this.tomethodCaption;
		this.tomethodCaption = newTomethodCaption;
		pcs.firePropertyChange("tomethodCaption", oldTomethodCaption, newTomethodCaption);
	}
		
	public Boolean getTomethodEnabled() {
		return tomethodEnabled;
	}
	
	/**
	 * Also called by setCloseCloseFuncPadEnabled as the last of its fifteen inner steps, so
	 * tomethod listeners are the last action listeners to hear a pad-wide change.
	 */
	public void setTomethodEnabled(Boolean newTomethodEnabled) {
		log.debug("firePropertyChange(\"tomethodEnabled\",{},{}", tomethodEnabled, newTomethodEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldTomethodEnabled = this.tomethodEnabled;
		this.tomethodEnabled = newTomethodEnabled;
		pcs.firePropertyChange("tomethodEnabled", oldTomethodEnabled, newTomethodEnabled);
	}
		
	public Object getTomethodImage() {
		return tomethodImage;
	}
	
	public void setTomethodImage(Object newTomethodImage) {
		log.debug("firePropertyChange(\"tomethodImage\",{},{}", tomethodImage, newTomethodImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldTomethodImage = this.tomethodImage;
		this.tomethodImage = newTomethodImage;
		pcs.firePropertyChange("tomethodImage", oldTomethodImage, newTomethodImage);
	}
		
	public String getTomethodStyles() {
		return tomethodStyles;
	}
	
	public void setTomethodStyles(String newTomethodStyles) {
		log.debug("firePropertyChange(\"tomethodStyles\",{},{}", tomethodStyles, newTomethodStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldTomethodStyles = this.tomethodStyles;
		this.tomethodStyles = newTomethodStyles;
		pcs.firePropertyChange("tomethodStyles", oldTomethodStyles, newTomethodStyles);
	}


	/**
	 * Returns only what setCloseCloseFuncPadEnabled last stored, not a summary of the fifteen
	 * per-action flags. It is null before init or the first call.
	 */
	public Boolean getCloseCloseFuncPadEnabled() {
		return closeCloseFuncPadEnabled;
	}
	
	/**
	 * Pushes one value into all fifteen per-action enabled properties, then records it as the
	 * pad-wide flag. Each inner setter fires its own event, so one call can yield up to sixteen
	 * property change events. Right after init, a second call with false fires none, since every
	 * stored value already equals false. Captions, images, styles and the Number fields are left
	 * as they are.
	 */
	public void setCloseCloseFuncPadEnabled(Boolean newCloseCloseFuncPadEnabled) {
		// Per-action flags are set first, so by the time listeners hear "closeCloseFuncPadEnabled"
		// every action flag already holds the new value. A listener reacting to the pad-wide event
		// therefore finds all fifteen getters in agreement with it.
		setCbackEnabled(newCloseCloseFuncPadEnabled);
		setCeraseEnabled(newCloseCloseFuncPadEnabled);
		setCdeleteEnabled(newCloseCloseFuncPadEnabled);
		setCokEnabled(newCloseCloseFuncPadEnabled);
		setIscoinEnabled(newCloseCloseFuncPadEnabled);
		setIsbillEnabled(newCloseCloseFuncPadEnabled);
		setIsmethodEnabled(newCloseCloseFuncPadEnabled);
		setIsmethodsetEnabled(newCloseCloseFuncPadEnabled);
		setIsoutEnabled(newCloseCloseFuncPadEnabled);
		setTocurrencyEnabled(newCloseCloseFuncPadEnabled);
		setAcashierEnabled(newCloseCloseFuncPadEnabled);
		setAddcardEnabled(newCloseCloseFuncPadEnabled);
		setEdtcoinEnabled(newCloseCloseFuncPadEnabled);
		setEdtbillEnabled(newCloseCloseFuncPadEnabled);
		setTomethodEnabled(newCloseCloseFuncPadEnabled);
		
		// Logged only after the fifteen inner setters have run and logged their own changes, so in
		// the debug output the pad-wide line comes last.
		log.debug("firePropertyChange(\"closeCloseFuncPadEnabled\",{},{}", closeCloseFuncPadEnabled, newCloseCloseFuncPadEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldCloseCloseFuncPadEnabled = this.closeCloseFuncPadEnabled;
		// Stored before the event is fired, matching the other setters, so a listener calling
		// getCloseCloseFuncPadEnabled sees the new value.
		this.closeCloseFuncPadEnabled = newCloseCloseFuncPadEnabled;
		// A null argument is stored in all sixteen flags. Because firePropertyChange only
		// suppresses equal non-null pairs, a repeated null call still sends sixteen events.
		pcs.firePropertyChange("closeCloseFuncPadEnabled", oldCloseCloseFuncPadEnabled, newCloseCloseFuncPadEnabled);
	}


	/**
	 * Overrides the inherited init so the pad always starts disabled once ip and port have been
	 * passed to the superclass.
	 */
	@Override
	public void init(String ip, int port) {
		// Runs first, so the disabling below happens only after the superclass has handled ip and
		// port. If super.init throws, the pad is not disabled.
		super.init(ip, port);
		// On a fresh instance all sixteen Boolean flags are null, and false differs from null, so
		// this call fires sixteen property change events and leaves every flag false. No trigger
		// events are sent, because only the Number setters talk to the state machine.
		setCloseCloseFuncPadEnabled(false);
	}
	

}
