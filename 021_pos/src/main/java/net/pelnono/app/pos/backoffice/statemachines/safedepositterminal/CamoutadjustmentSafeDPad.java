/*
 * Backs a pad of eight buttons driven by a state machine; each button has a numeric trigger
 * property plus caption, enabled, image and style properties. Writing a non-zero number to a
 * trigger property sends a named TRIGGER MessageEvent to the inherited statemachine, so the
 * machine, not this class, decides what the press does. The caption, enabled, image and style
 * setters publish changes through the inherited PropertyChangeSupport pcs, so bound views can
 * follow them. A pad-wide enabled setter passes one value to all eight button flags, and init
 * calls it with false after the superclass setup, so every button starts disabled.
 */
package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Suppresses the compiler warning about a missing serialVersionUID on this class.
 */
@SuppressWarnings("serial")
public class CamoutadjustmentSafeDPad extends AbstractEventSource {

	/**
	 * The logger name is the fully qualified class name with a datacontrol prefix, so its level
	 * can be set apart from loggers named by class alone.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono."
			+ "app.pos.backoffice.statemachines.safedepositterminal.CamoutadjustmentSafeDPad");

	/**
	 * Holds the pad-wide enabled value; only setCamoutadjustmentSafeDPadEnabled writes it, and
	 * that setter also overwrites each button's own enabled flag.
	 */
	private Boolean camoutadjustmentSafeDPadEnabled;
	/**
	 * Each button uses five fields in a fixed pattern: a Number trigger that sends an event rather
	 * than a property change, then caption, enabled, image and styles, which fire property changes
	 * named after the field. All start as null until a setter or init assigns them.
	 */
	private Number caachange;
	private String caachangeCaption;
	private Boolean caachangeEnabled;
	private Object caachangeImage;
	private String caachangeStyles;
	private Number caacancel;
	private String caacancelCaption;
	private Boolean caacancelEnabled;
	private Object caacancelImage;
	private String caacancelStyles;
	private Number cdrefresh;
	private String cdrefreshCaption;
	private Boolean cdrefreshEnabled;
	private Object cdrefreshImage;
	private String cdrefreshStyles;
	private Number caastore;
	private String caastoreCaption;
	private Boolean caastoreEnabled;
	private Object caastoreImage;
	private String caastoreStyles;
	private Number currencyback;
	private String currencybackCaption;
	private Boolean currencybackEnabled;
	private Object currencybackImage;
	private String currencybackStyles;
	private Number fcstore;
	private String fcstoreCaption;
	private Boolean fcstoreEnabled;
	private Object fcstoreImage;
	private String fcstoreStyles;
	private Number startup;
	private String startupCaption;
	private Boolean startupEnabled;
	private Object startupImage;
	private String startupStyles;
	private Number sback;
	private String sbackCaption;
	private Boolean sbackEnabled;
	private Object sbackImage;
	private String sbackStyles;

	public Number getCaachange() {
		return caachange;
	}

	/**
	 * Sends onChangeinout. For example, setCaachange(1) gives longValue 1, sends the event and
	 * then stores 1, while setCaachange(0.5) truncates to 0 and sends nothing. A null argument
	 * throws at longValue before anything is stored.
	 */
	public void setCaachange(Number caachange) {
		// The event is processed before the field is assigned, so a handler that calls
		// getCaachange during processEvent still sees the previous value.
		if (caachange.longValue() != 0L) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangeinout"));
		}
		// Storing the trigger fires no property change, so listeners on pcs are never told about
		// trigger values.
		this.caachange = caachange;
	}

	public String getCaachangeCaption() {
		return caachangeCaption;
	}

	public void setCaachangeCaption(String caachangeCaption) {
		log.debug("firePropertyChange(\"caachangeCaption\",{},{}", this.caachangeCaption, caachangeCaption);
		// Java evaluates the arguments left to right, so the old caption is read before the
		// assignment in the third argument replaces it. PropertyChangeSupport skips the
		// notification when old and new are equal and non-null, so setting the same caption twice
		// notifies only once, while null to null still notifies.
		pcs.firePropertyChange("caachangeCaption", this.caachangeCaption, this.caachangeCaption = caachangeCaption);
	}

	public Boolean getCaachangeEnabled() {
		return caachangeEnabled;
	}

	public void setCaachangeEnabled(Boolean caachangeEnabled) {
		log.debug("firePropertyChange(\"caachangeEnabled\",{},{}", this.caachangeEnabled, caachangeEnabled);
		// Called both directly and from the pad-wide setter; on the first call the old value is
		// null, so even setting false produces a notification.
		pcs.firePropertyChange("caachangeEnabled", this.caachangeEnabled, this.caachangeEnabled = caachangeEnabled);
	}

	public Object getCaachangeImage() {
		return caachangeImage;
	}

	public void setCaachangeImage(Object caachangeImage) {
		log.debug("firePropertyChange(\"caachangeImage\",{},{}", this.caachangeImage, caachangeImage);
		pcs.firePropertyChange("caachangeImage", this.caachangeImage, this.caachangeImage = caachangeImage);
	}

	public String getCaachangeStyles() {
		return caachangeStyles;
	}

	public void setCaachangeStyles(String caachangeStyles) {
		log.debug("firePropertyChange(\"caachangeStyles\",{},{}", this.caachangeStyles, caachangeStyles);
		pcs.firePropertyChange("caachangeStyles", this.caachangeStyles, this.caachangeStyles = caachangeStyles);
	}

	public Number getCaacancel() {
		return caacancel;
	}

	/**
	 * Sends onBack when non-zero, the same event name as setCurrencyback and setSback, so the
	 * state machine cannot tell which of the three buttons was pressed from the event alone.
	 */
	public void setCaacancel(Number caacancel) {
		if (caacancel.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.caacancel = caacancel;
	}

	public String getCaacancelCaption() {
		return caacancelCaption;
	}

	public void setCaacancelCaption(String caacancelCaption) {
		log.debug("firePropertyChange(\"caacancelCaption\",{},{}", this.caacancelCaption, caacancelCaption);
		pcs.firePropertyChange("caacancelCaption", this.caacancelCaption, this.caacancelCaption = caacancelCaption);
	}

	public Boolean getCaacancelEnabled() {
		return caacancelEnabled;
	}

	public void setCaacancelEnabled(Boolean caacancelEnabled) {
		log.debug("firePropertyChange(\"caacancelEnabled\",{},{}", this.caacancelEnabled, caacancelEnabled);
		pcs.firePropertyChange("caacancelEnabled", this.caacancelEnabled, this.caacancelEnabled = caacancelEnabled);
	}

	public Object getCaacancelImage() {
		return caacancelImage;
	}

	public void setCaacancelImage(Object caacancelImage) {
		log.debug("firePropertyChange(\"caacancelImage\",{},{}", this.caacancelImage, caacancelImage);
		pcs.firePropertyChange("caacancelImage", this.caacancelImage, this.caacancelImage = caacancelImage);
	}

	public String getCaacancelStyles() {
		return caacancelStyles;
	}

	public void setCaacancelStyles(String caacancelStyles) {
		log.debug("firePropertyChange(\"caacancelStyles\",{},{}", this.caacancelStyles, caacancelStyles);
		pcs.firePropertyChange("caacancelStyles", this.caacancelStyles, this.caacancelStyles = caacancelStyles);
	}

	public Number getCdrefresh() {
		return cdrefresh;
	}

	/**
	 * Sends onRefresh when the value truncates to a non-zero long, and then stores the value
	 * whether or not an event was sent.
	 */
	public void setCdrefresh(Number cdrefresh) {
		if (cdrefresh.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onRefresh"));
		}
		this.cdrefresh = cdrefresh;
	}

	public String getCdrefreshCaption() {
		return cdrefreshCaption;
	}

	public void setCdrefreshCaption(String cdrefreshCaption) {
		log.debug("firePropertyChange(\"cdrefreshCaption\",{},{}", this.cdrefreshCaption, cdrefreshCaption);
		pcs.firePropertyChange("cdrefreshCaption", this.cdrefreshCaption, this.cdrefreshCaption = cdrefreshCaption);
	}

	public Boolean getCdrefreshEnabled() {
		return cdrefreshEnabled;
	}

	public void setCdrefreshEnabled(Boolean cdrefreshEnabled) {
		log.debug("firePropertyChange(\"cdrefreshEnabled\",{},{}", this.cdrefreshEnabled, cdrefreshEnabled);
		pcs.firePropertyChange("cdrefreshEnabled", this.cdrefreshEnabled, this.cdrefreshEnabled = cdrefreshEnabled);
	}

	public Object getCdrefreshImage() {
		return cdrefreshImage;
	}

	public void setCdrefreshImage(Object cdrefreshImage) {
		log.debug("firePropertyChange(\"cdrefreshImage\",{},{}", this.cdrefreshImage, cdrefreshImage);
		pcs.firePropertyChange("cdrefreshImage", this.cdrefreshImage, this.cdrefreshImage = cdrefreshImage);
	}

	public String getCdrefreshStyles() {
		return cdrefreshStyles;
	}

	public void setCdrefreshStyles(String cdrefreshStyles) {
		log.debug("firePropertyChange(\"cdrefreshStyles\",{},{}", this.cdrefreshStyles, cdrefreshStyles);
		pcs.firePropertyChange("cdrefreshStyles", this.cdrefreshStyles, this.cdrefreshStyles = cdrefreshStyles);
	}

	public Number getCaastore() {
		return caastore;
	}

	/**
	 * Sends onStore, the same event name as setFcstore; setCaastore(2) sends onStore once and
	 * stores 2.
	 */
	public void setCaastore(Number caastore) {
		if (caastore.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		}
		this.caastore = caastore;
	}

	public String getCaastoreCaption() {
		return caastoreCaption;
	}

	public void setCaastoreCaption(String caastoreCaption) {
		log.debug("firePropertyChange(\"caastoreCaption\",{},{}", this.caastoreCaption, caastoreCaption);
		pcs.firePropertyChange("caastoreCaption", this.caastoreCaption, this.caastoreCaption = caastoreCaption);
	}

	public Boolean getCaastoreEnabled() {
		return caastoreEnabled;
	}

	public void setCaastoreEnabled(Boolean caastoreEnabled) {
		log.debug("firePropertyChange(\"caastoreEnabled\",{},{}", this.caastoreEnabled, caastoreEnabled);
		pcs.firePropertyChange("caastoreEnabled", this.caastoreEnabled, this.caastoreEnabled = caastoreEnabled);
	}

	public Object getCaastoreImage() {
		return caastoreImage;
	}

	public void setCaastoreImage(Object caastoreImage) {
		log.debug("firePropertyChange(\"caastoreImage\",{},{}", this.caastoreImage, caastoreImage);
		pcs.firePropertyChange("caastoreImage", this.caastoreImage, this.caastoreImage = caastoreImage);
	}

	public String getCaastoreStyles() {
		return caastoreStyles;
	}

	public void setCaastoreStyles(String caastoreStyles) {
		log.debug("firePropertyChange(\"caastoreStyles\",{},{}", this.caastoreStyles, caastoreStyles);
		pcs.firePropertyChange("caastoreStyles", this.caastoreStyles, this.caastoreStyles = caastoreStyles);
	}

	public Number getCurrencyback() {
		return currencyback;
	}

	/**
	 * Sends onBack when non-zero; like every trigger setter, it throws on null before storing.
	 */
	public void setCurrencyback(Number currencyback) {
		if (currencyback.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.currencyback = currencyback;
	}

	public String getCurrencybackCaption() {
		return currencybackCaption;
	}

	public void setCurrencybackCaption(String currencybackCaption) {
		log.debug("firePropertyChange(\"currencybackCaption\",{},{}", this.currencybackCaption, currencybackCaption);
		// The assignment in the third argument runs after this.currencybackCaption has been read
		// as the old value, which keeps the old and new values in the notification distinct.
		pcs.firePropertyChange("currencybackCaption", this.currencybackCaption,
				this.currencybackCaption = currencybackCaption);
	}

	public Boolean getCurrencybackEnabled() {
		return currencybackEnabled;
	}

	public void setCurrencybackEnabled(Boolean currencybackEnabled) {
		log.debug("firePropertyChange(\"currencybackEnabled\",{},{}", this.currencybackEnabled, currencybackEnabled);
		pcs.firePropertyChange("currencybackEnabled", this.currencybackEnabled,
				this.currencybackEnabled = currencybackEnabled);
	}

	public Object getCurrencybackImage() {
		return currencybackImage;
	}

	public void setCurrencybackImage(Object currencybackImage) {
		log.debug("firePropertyChange(\"currencybackImage\",{},{}", this.currencybackImage, currencybackImage);
		pcs.firePropertyChange("currencybackImage", this.currencybackImage,
				this.currencybackImage = currencybackImage);
	}

	public String getCurrencybackStyles() {
		return currencybackStyles;
	}

	public void setCurrencybackStyles(String currencybackStyles) {
		log.debug("firePropertyChange(\"currencybackStyles\",{},{}", this.currencybackStyles, currencybackStyles);
		pcs.firePropertyChange("currencybackStyles", this.currencybackStyles,
				this.currencybackStyles = currencybackStyles);
	}

	public Number getFcstore() {
		return fcstore;
	}

	/**
	 * Sends onStore when non-zero, the same event as setCaastore, so both buttons reach the same
	 * transition.
	 */
	public void setFcstore(Number fcstore) {
		if (fcstore.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		}
		this.fcstore = fcstore;
	}

	public String getFcstoreCaption() {
		return fcstoreCaption;
	}

	public void setFcstoreCaption(String fcstoreCaption) {
		log.debug("firePropertyChange(\"fcstoreCaption\",{},{}", this.fcstoreCaption, fcstoreCaption);
		pcs.firePropertyChange("fcstoreCaption", this.fcstoreCaption, this.fcstoreCaption = fcstoreCaption);
	}

	public Boolean getFcstoreEnabled() {
		return fcstoreEnabled;
	}

	public void setFcstoreEnabled(Boolean fcstoreEnabled) {
		log.debug("firePropertyChange(\"fcstoreEnabled\",{},{}", this.fcstoreEnabled, fcstoreEnabled);
		pcs.firePropertyChange("fcstoreEnabled", this.fcstoreEnabled, this.fcstoreEnabled = fcstoreEnabled);
	}

	public Object getFcstoreImage() {
		return fcstoreImage;
	}

	public void setFcstoreImage(Object fcstoreImage) {
		log.debug("firePropertyChange(\"fcstoreImage\",{},{}", this.fcstoreImage, fcstoreImage);
		pcs.firePropertyChange("fcstoreImage", this.fcstoreImage, this.fcstoreImage = fcstoreImage);
	}

	public String getFcstoreStyles() {
		return fcstoreStyles;
	}

	public void setFcstoreStyles(String fcstoreStyles) {
		log.debug("firePropertyChange(\"fcstoreStyles\",{},{}", this.fcstoreStyles, fcstoreStyles);
		pcs.firePropertyChange("fcstoreStyles", this.fcstoreStyles, this.fcstoreStyles = fcstoreStyles);
	}

	public Number getStartup() {
		return startup;
	}

	/**
	 * Sends onStartUp when non-zero; writing 0 only stores the value and leaves the state machine
	 * untouched.
	 */
	public void setStartup(Number startup) {
		if (startup.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		}
		this.startup = startup;
	}

	public String getStartupCaption() {
		return startupCaption;
	}

	public void setStartupCaption(String startupCaption) {
		log.debug("firePropertyChange(\"startupCaption\",{},{}", this.startupCaption, startupCaption);
		pcs.firePropertyChange("startupCaption", this.startupCaption, this.startupCaption = startupCaption);
	}

	public Boolean getStartupEnabled() {
		return startupEnabled;
	}

	public void setStartupEnabled(Boolean startupEnabled) {
		log.debug("firePropertyChange(\"startupEnabled\",{},{}", this.startupEnabled, startupEnabled);
		pcs.firePropertyChange("startupEnabled", this.startupEnabled, this.startupEnabled = startupEnabled);
	}

	public Object getStartupImage() {
		return startupImage;
	}

	public void setStartupImage(Object startupImage) {
		log.debug("firePropertyChange(\"startupImage\",{},{}", this.startupImage, startupImage);
		pcs.firePropertyChange("startupImage", this.startupImage, this.startupImage = startupImage);
	}

	public String getStartupStyles() {
		return startupStyles;
	}

	public void setStartupStyles(String startupStyles) {
		log.debug("firePropertyChange(\"startupStyles\",{},{}", this.startupStyles, startupStyles);
		pcs.firePropertyChange("startupStyles", this.startupStyles, this.startupStyles = startupStyles);
	}

	public Number getSback() {
		return sback;
	}

	/**
	 * Sends onBack when non-zero, then stores the value, in the same order as the other trigger
	 * setters.
	 */
	public void setSback(Number sback) {
		if (sback.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.sback = sback;
	}

	public String getSbackCaption() {
		return sbackCaption;
	}

	public void setSbackCaption(String sbackCaption) {
		log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption, sbackCaption);
		pcs.firePropertyChange("sbackCaption", this.sbackCaption, this.sbackCaption = sbackCaption);
	}

	public Boolean getSbackEnabled() {
		return sbackEnabled;
	}

	public void setSbackEnabled(Boolean sbackEnabled) {
		log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled, sbackEnabled);
		pcs.firePropertyChange("sbackEnabled", this.sbackEnabled, this.sbackEnabled = sbackEnabled);
	}

	public Object getSbackImage() {
		return sbackImage;
	}

	public void setSbackImage(Object sbackImage) {
		log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage, sbackImage);
		pcs.firePropertyChange("sbackImage", this.sbackImage, this.sbackImage = sbackImage);
	}

	public String getSbackStyles() {
		return sbackStyles;
	}

	public void setSbackStyles(String sbackStyles) {
		log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles, sbackStyles);
		pcs.firePropertyChange("sbackStyles", this.sbackStyles, this.sbackStyles = sbackStyles);
	}

	public Boolean getCamoutadjustmentSafeDPadEnabled() {
		return camoutadjustmentSafeDPadEnabled;
	}

	/**
	 * Sets all eight button flags to one value, which overwrites any flag a button had set on its
	 * own; a later per-button setter can override it again. A null argument reaches each button
	 * flag as null, and no null check is done.
	 */
	public void setCamoutadjustmentSafeDPadEnabled(Boolean camoutadjustmentSafeDPadEnabled) {
		// The button flags change, and notify their listeners, in this fixed order before the
		// pad-level property, so a listener on the pad flag sees every button already updated.
		setCaachangeEnabled(camoutadjustmentSafeDPadEnabled);
		setCaacancelEnabled(camoutadjustmentSafeDPadEnabled);
		setCdrefreshEnabled(camoutadjustmentSafeDPadEnabled);
		setCaastoreEnabled(camoutadjustmentSafeDPadEnabled);
		setCurrencybackEnabled(camoutadjustmentSafeDPadEnabled);
		setFcstoreEnabled(camoutadjustmentSafeDPadEnabled);
		setStartupEnabled(camoutadjustmentSafeDPadEnabled);
		setSbackEnabled(camoutadjustmentSafeDPadEnabled);
		log.debug("firePropertyChange(\"camoutadjustmentSafeDPadEnabled\",{},{}", this.camoutadjustmentSafeDPadEnabled,
				camoutadjustmentSafeDPadEnabled);
		// Fires under the name camoutadjustmentSafeDPadEnabled, separate from the eight per-button
		// names, so a view can bind to the pad as a whole.
		pcs.firePropertyChange("camoutadjustmentSafeDPadEnabled", this.camoutadjustmentSafeDPadEnabled,
				this.camoutadjustmentSafeDPadEnabled = camoutadjustmentSafeDPadEnabled);
	}

	/**
	 * Runs the superclass setup with the given url and port, then puts the pad into its starting
	 * state.
	 */
	@Override
	public void init(String url, int port) {
		// Called before the buttons are disabled, so the superclass setup runs before any of this
		// class's property changes are fired.
		super.init(url, port);
		// Disables every button at start. Because all flags begin as null, this fires a change
		// from null to false for each of the eight buttons and for the pad.
		setCamoutadjustmentSafeDPadEnabled(false);
	}

}
