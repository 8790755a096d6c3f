/*
 * Keeps the state of a keypad-like event source for a state machine. It has eight numeric trigger
 * properties, and setting any of them to a nonzero value sends a named TRIGGER MessageEvent to the
 * inherited statemachine. Each trigger also has caption, enabled, image and styles properties that
 * notify listeners through the inherited PropertyChangeSupport. A pad-wide enabled setter passes
 * its value to all eight per-trigger enabled setters before updating its own flag, and init
 * switches everything off right after the superclass initializes. The numeric trigger values are
 * stored without any property change event, while every other setter logs the old and new values
 * and fires one.
 */
package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every setter dereferences the inherited pcs or statemachine, so both must be available before
 * the first setter call, including the calls made from init.
 */
public class CamoutadjustmentSafeWPad extends AbstractEventSource{
/**
 * The logger name is the "datacontrol." prefix followed by the fully qualified class name, so its
 * debug output can be configured separately from other loggers for this class.
 */
private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.CamoutadjustmentSafeWPad");
	/**
	 * Only the last step of its setter writes this flag. It holds the most recent pad-wide value,
	 * not the current per-trigger flags, which can still be changed one by one afterwards.
	 */
	private Boolean camoutadjustmentSafeWPadEnabled;
	/**
	 * Each trigger owns five fields: a Number that drives its event, then a caption, enabled flag,
	 * image and styles. Only the Number is not announced to property listeners.
	 */
	private Number caachange;
	private String caachangeCaption;
	private Boolean caachangeEnabled;
	private Object caachangeImage;
	private String caachangeStyles;
	/**
	 * Sends "onBack" when set nonzero; currencyback and sback send the same event name.
	 */
	private Number caacancel;
	private String caacancelCaption;
	private Boolean caacancelEnabled;
	private Object caacancelImage;
	private String caacancelStyles;
	/**
	 * Sends "onRefresh", the only trigger here that uses that event.
	 */
	private Number cdrefresh;
	private String cdrefreshCaption;
	private Boolean cdrefreshEnabled;
	private Object cdrefreshImage;
	private String cdrefreshStyles;
	/**
	 * Sends "onStore", the same event name that fcstore sends.
	 */
	private Number caastore;
	private String caastoreCaption;
	private Boolean caastoreEnabled;
	private Object caastoreImage;
	private String caastoreStyles;
	/**
	 * The second of the three triggers that send "onBack".
	 */
	private Number currencyback;
	private String currencybackCaption;
	private Boolean currencybackEnabled;
	private Object currencybackImage;
	private String currencybackStyles;
	/**
	 * The second trigger that sends "onStore".
	 */
	private Number fcstore;
	private String fcstoreCaption;
	private Boolean fcstoreEnabled;
	private Object fcstoreImage;
	private String fcstoreStyles;
	/**
	 * Sends "onStartUp", the only trigger here that uses that event.
	 */
	private Number startup;
	private String startupCaption;
	private Boolean startupEnabled;
	private Object startupImage;
	private String startupStyles;
	/**
	 * The third trigger that sends "onBack".
	 */
	private Number sback;
	private String sbackCaption;
	private Boolean sbackEnabled;
	private Object sbackImage;
	private String sbackStyles;

    public Number getCaachange() {
        return caachange;
    }

    /**
     * Sends "onChangeinout" for any nonzero value; this is the only trigger that uses that name.
     */
    public void setCaachange(Number caachange) {
	    // The value must be non-null because longValue() is called on it. A fractional value is
	    // truncated first, so 0.5 gives 0 and sends nothing, while 1 or -2 each send the event
	    // once per call.
	    if(caachange.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onChangeinout"));
		}
        // The field is written only after processEvent returns, and nothing is fired to property
        // listeners. Storing 0 is how a caller resets the value without sending an event.
        this.caachange = caachange;
    }

    public String getCaachangeCaption() {
        return caachangeCaption;
    }

    public void setCaachangeCaption(String value) {
		// Logs the current value and the incoming one before anything changes, so the log shows
		// the transition even when no event is fired below.
		log.debug("firePropertyChange(\"caachangeCaption\",{},{}",this.caachangeCaption, value);
	    // Copies the inherited support into a local variable, then reads the old value before the
	    // field is overwritten so listeners receive the real previous value.
	    PropertyChangeSupport pcs = this.pcs;
        String oldCaachangeCaption = this.caachangeCaption;
        this.caachangeCaption = value;
        // PropertyChangeSupport does not fire when the old and new values are equal and non-null.
        // Setting "OK" twice notifies listeners once, but setting null twice notifies them both
        // times.
        pcs.firePropertyChange("caachangeCaption", oldCaachangeCaption, value);
    }

    public Boolean getCaachangeEnabled() {
        return caachangeEnabled;
    }

    /**
     * This flag is also written by setCamoutadjustmentSafeWPadEnabled, so a pad-wide change
     * overrides any value set here earlier.
     */
    public void setCaachangeEnabled(Boolean value) {
		log.debug("firePropertyChange(\"caachangeEnabled\",{},{}",this.caachangeEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldCaachangeEnabled = this.caachangeEnabled;
        this.caachangeEnabled = value;
        // Boolean values are compared with equals, so replacing TRUE with a new Boolean(true)
        // fires nothing, while null to false does fire.
        pcs.firePropertyChange("caachangeEnabled", oldCaachangeEnabled, value);
    }

    public Object getCaachangeImage() {
        return caachangeImage;
    }

    /**
     * The image is held as a plain Object, and change detection depends on that object's equals
     * method.
     */
    public void setCaachangeImage(Object value) {
		log.debug("firePropertyChange(\"caachangeImage\",{},{}",this.caachangeImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldCaachangeImage = this.caachangeImage;
        this.caachangeImage = value;
        pcs.firePropertyChange("caachangeImage", oldCaachangeImage, value);
    }

    public String getCaachangeStyles() {
        return caachangeStyles;
    }

    /**
     * Styles are passed through as a single String without parsing. A change to this String is
     * what the listeners are told about.
     */
    public void setCaachangeStyles(String value) {
		log.debug("firePropertyChange(\"caachangeStyles\",{},{}",this.caachangeStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCaachangeStyles = this.caachangeStyles;
        this.caachangeStyles = value;
        pcs.firePropertyChange("caachangeStyles", oldCaachangeStyles, value);
    }

    public Number getCaacancel() {
        return caacancel;
    }

    /**
     * Non-null values only. Any nonzero value sends "onBack", which currencyback and sback send
     * too.
     */
    public void setCaacancel(Number caacancel) {
	    if(caacancel.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onBack"));
		}
        // Stored after the event, with no property change, matching the other trigger setters.
        this.caacancel = caacancel;
    }

    public String getCaacancelCaption() {
        return caacancelCaption;
    }

    public void setCaacancelCaption(String value) {
		log.debug("firePropertyChange(\"caacancelCaption\",{},{}",this.caacancelCaption, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCaacancelCaption = this.caacancelCaption;
        this.caacancelCaption = value;
        pcs.firePropertyChange("caacancelCaption", oldCaacancelCaption, value);
    }

    public Boolean getCaacancelEnabled() {
        return caacancelEnabled;
    }

    /**
     * Overwritten whenever the pad-wide enabled setter runs, including the call made from init.
     */
    public void setCaacancelEnabled(Boolean value) {
		log.debug("firePropertyChange(\"caacancelEnabled\",{},{}",this.caacancelEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldCaacancelEnabled = this.caacancelEnabled;
        this.caacancelEnabled = value;
        pcs.firePropertyChange("caacancelEnabled", oldCaacancelEnabled, value);
    }

    public Object getCaacancelImage() {
        return caacancelImage;
    }

    public void setCaacancelImage(Object value) {
		log.debug("firePropertyChange(\"caacancelImage\",{},{}",this.caacancelImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldCaacancelImage = this.caacancelImage;
        this.caacancelImage = value;
        pcs.firePropertyChange("caacancelImage", oldCaacancelImage, value);
    }

    public String getCaacancelStyles() {
        return caacancelStyles;
    }

    public void setCaacancelStyles(String value) {
		log.debug("firePropertyChange(\"caacancelStyles\",{},{}",this.caacancelStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCaacancelStyles = this.caacancelStyles;
        this.caacancelStyles = value;
        pcs.firePropertyChange("caacancelStyles", oldCaacancelStyles, value);
    }

    public Number getCdrefresh() {
        return cdrefresh;
    }

    /**
     * Non-null values only. A nonzero value sends "onRefresh"; zero only updates the stored
     * number.
     */
    public void setCdrefresh(Number cdrefresh) {
	    if(cdrefresh.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onRefresh"));
		}
        // Stored after the event, so during processEvent getCdrefresh still returns the previous
        // value.
        this.cdrefresh = cdrefresh;
    }

    public String getCdrefreshCaption() {
        return cdrefreshCaption;
    }

    public void setCdrefreshCaption(String value) {
		log.debug("firePropertyChange(\"cdrefreshCaption\",{},{}",this.cdrefreshCaption, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCdrefreshCaption = this.cdrefreshCaption;
        this.cdrefreshCaption = value;
        pcs.firePropertyChange("cdrefreshCaption", oldCdrefreshCaption, value);
    }

    public Boolean getCdrefreshEnabled() {
        return cdrefreshEnabled;
    }

    /**
     * Like the other per-trigger enabled setters, it fires its own change before the pad-wide flag
     * changes.
     */
    public void setCdrefreshEnabled(Boolean value) {
		log.debug("firePropertyChange(\"cdrefreshEnabled\",{},{}",this.cdrefreshEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldCdrefreshEnabled = this.cdrefreshEnabled;
        this.cdrefreshEnabled = value;
        pcs.firePropertyChange("cdrefreshEnabled", oldCdrefreshEnabled, value);
    }

    public Object getCdrefreshImage() {
        return cdrefreshImage;
    }

    public void setCdrefreshImage(Object value) {
		log.debug("firePropertyChange(\"cdrefreshImage\",{},{}",this.cdrefreshImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldCdrefreshImage = this.cdrefreshImage;
        this.cdrefreshImage = value;
        pcs.firePropertyChange("cdrefreshImage", oldCdrefreshImage, value);
    }

    public String getCdrefreshStyles() {
        return cdrefreshStyles;
    }

    public void setCdrefreshStyles(String value) {
		log.debug("firePropertyChange(\"cdrefreshStyles\",{},{}",this.cdrefreshStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCdrefreshStyles = this.cdrefreshStyles;
        this.cdrefreshStyles = value;
        pcs.firePropertyChange("cdrefreshStyles", oldCdrefreshStyles, value);
    }

    public Number getCaastore() {
        return caastore;
    }

    /**
     * Non-null values only. A nonzero value sends "onStore", which is also what setFcstore sends.
     */
    public void setCaastore(Number caastore) {
	    if(caastore.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onStore"));
		}
        // Stored only after processEvent has returned, again without notifying property listeners.
        this.caastore = caastore;
    }

    public String getCaastoreCaption() {
        return caastoreCaption;
    }

    public void setCaastoreCaption(String value) {
		log.debug("firePropertyChange(\"caastoreCaption\",{},{}",this.caastoreCaption, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCaastoreCaption = this.caastoreCaption;
        this.caastoreCaption = value;
        pcs.firePropertyChange("caastoreCaption", oldCaastoreCaption, value);
    }

    public Boolean getCaastoreEnabled() {
        return caastoreEnabled;
    }

    /**
     * Set to false by init through the pad-wide setter, so this flag is never left null after
     * init.
     */
    public void setCaastoreEnabled(Boolean value) {
		log.debug("firePropertyChange(\"caastoreEnabled\",{},{}",this.caastoreEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldCaastoreEnabled = this.caastoreEnabled;
        this.caastoreEnabled = value;
        pcs.firePropertyChange("caastoreEnabled", oldCaastoreEnabled, value);
    }

    public Object getCaastoreImage() {
        return caastoreImage;
    }

    public void setCaastoreImage(Object value) {
		log.debug("firePropertyChange(\"caastoreImage\",{},{}",this.caastoreImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldCaastoreImage = this.caastoreImage;
        this.caastoreImage = value;
        pcs.firePropertyChange("caastoreImage", oldCaastoreImage, value);
    }

    public String getCaastoreStyles() {
        return caastoreStyles;
    }

    public void setCaastoreStyles(String value) {
		log.debug("firePropertyChange(\"caastoreStyles\",{},{}",this.caastoreStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCaastoreStyles = this.caastoreStyles;
        this.caastoreStyles = value;
        pcs.firePropertyChange("caastoreStyles", oldCaastoreStyles, value);
    }

    public Number getCurrencyback() {
        return currencyback;
    }

    /**
     * Non-null values only. A nonzero value sends "onBack", the same event as caacancel and sback.
     */
    public void setCurrencyback(Number currencyback) {
	    if(currencyback.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onBack"));
		}
        // Written after the event has been handled, and without a property change.
        this.currencyback = currencyback;
    }

    public String getCurrencybackCaption() {
        return currencybackCaption;
    }

    public void setCurrencybackCaption(String value) {
		log.debug("firePropertyChange(\"currencybackCaption\",{},{}",this.currencybackCaption, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCurrencybackCaption = this.currencybackCaption;
        this.currencybackCaption = value;
        pcs.firePropertyChange("currencybackCaption", oldCurrencybackCaption, value);
    }

    public Boolean getCurrencybackEnabled() {
        return currencybackEnabled;
    }

    /**
     * Written by the pad-wide setter as well as by direct calls; the last call wins.
     */
    public void setCurrencybackEnabled(Boolean value) {
		log.debug("firePropertyChange(\"currencybackEnabled\",{},{}",this.currencybackEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldCurrencybackEnabled = this.currencybackEnabled;
        this.currencybackEnabled = value;
        pcs.firePropertyChange("currencybackEnabled", oldCurrencybackEnabled, value);
    }

    public Object getCurrencybackImage() {
        return currencybackImage;
    }

    public void setCurrencybackImage(Object value) {
		log.debug("firePropertyChange(\"currencybackImage\",{},{}",this.currencybackImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldCurrencybackImage = this.currencybackImage;
        this.currencybackImage = value;
        pcs.firePropertyChange("currencybackImage", oldCurrencybackImage, value);
    }

    public String getCurrencybackStyles() {
        return currencybackStyles;
    }

    public void setCurrencybackStyles(String value) {
		log.debug("firePropertyChange(\"currencybackStyles\",{},{}",this.currencybackStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldCurrencybackStyles = this.currencybackStyles;
        this.currencybackStyles = value;
        pcs.firePropertyChange("currencybackStyles", oldCurrencybackStyles, value);
    }

    public Number getFcstore() {
        return fcstore;
    }

    /**
     * Non-null values only. A nonzero value sends "onStore", so the handler gets the same event as
     * for caastore.
     */
    public void setFcstore(Number fcstore) {
	    if(fcstore.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onStore"));
		}
        // Stored after the event, with no property change, matching the other trigger setters.
        this.fcstore = fcstore;
    }

    public String getFcstoreCaption() {
        return fcstoreCaption;
    }

    public void setFcstoreCaption(String value) {
		log.debug("firePropertyChange(\"fcstoreCaption\",{},{}",this.fcstoreCaption, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldFcstoreCaption = this.fcstoreCaption;
        this.fcstoreCaption = value;
        pcs.firePropertyChange("fcstoreCaption", oldFcstoreCaption, value);
    }

    public Boolean getFcstoreEnabled() {
        return fcstoreEnabled;
    }

    /**
     * Reset together with the other seven per-trigger flags whenever the pad-wide value changes.
     */
    public void setFcstoreEnabled(Boolean value) {
		log.debug("firePropertyChange(\"fcstoreEnabled\",{},{}",this.fcstoreEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldFcstoreEnabled = this.fcstoreEnabled;
        this.fcstoreEnabled = value;
        pcs.firePropertyChange("fcstoreEnabled", oldFcstoreEnabled, value);
    }

    public Object getFcstoreImage() {
        return fcstoreImage;
    }

    public void setFcstoreImage(Object value) {
		log.debug("firePropertyChange(\"fcstoreImage\",{},{}",this.fcstoreImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldFcstoreImage = this.fcstoreImage;
        this.fcstoreImage = value;
        pcs.firePropertyChange("fcstoreImage", oldFcstoreImage, value);
    }

    public String getFcstoreStyles() {
        return fcstoreStyles;
    }

    public void setFcstoreStyles(String value) {
		log.debug("firePropertyChange(\"fcstoreStyles\",{},{}",this.fcstoreStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldFcstoreStyles = this.fcstoreStyles;
        this.fcstoreStyles = value;
        pcs.firePropertyChange("fcstoreStyles", oldFcstoreStyles, value);
    }

    public Number getStartup() {
        return startup;
    }

    /**
     * Non-null values only. A nonzero value sends "onStartUp"; zero only stores the number.
     */
    public void setStartup(Number startup) {
	    if(startup.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onStartUp"));
		}
        // The field changes after processEvent returns, so any reader during the event still sees
        // the old number.
        this.startup = startup;
    }

    public String getStartupCaption() {
        return startupCaption;
    }

    public void setStartupCaption(String value) {
		log.debug("firePropertyChange(\"startupCaption\",{},{}",this.startupCaption, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldStartupCaption = this.startupCaption;
        this.startupCaption = value;
        pcs.firePropertyChange("startupCaption", oldStartupCaption, value);
    }

    public Boolean getStartupEnabled() {
        return startupEnabled;
    }

    /**
     * Because of init, this flag is false after initialization until something enables it.
     */
    public void setStartupEnabled(Boolean value) {
		log.debug("firePropertyChange(\"startupEnabled\",{},{}",this.startupEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldStartupEnabled = this.startupEnabled;
        this.startupEnabled = value;
        pcs.firePropertyChange("startupEnabled", oldStartupEnabled, value);
    }

    public Object getStartupImage() {
        return startupImage;
    }

    public void setStartupImage(Object value) {
		log.debug("firePropertyChange(\"startupImage\",{},{}",this.startupImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldStartupImage = this.startupImage;
        this.startupImage = value;
        pcs.firePropertyChange("startupImage", oldStartupImage, value);
    }

    public String getStartupStyles() {
        return startupStyles;
    }

    public void setStartupStyles(String value) {
		log.debug("firePropertyChange(\"startupStyles\",{},{}",this.startupStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldStartupStyles = this.startupStyles;
        this.startupStyles = value;
        pcs.firePropertyChange("startupStyles", oldStartupStyles, value);
    }

    public Number getSback() {
        return sback;
    }

    /**
     * Non-null values only. A nonzero value sends "onBack", the third trigger that maps to that
     * event.
     */
    public void setSback(Number sback) {
	    if(sback.longValue()!=0) {
			statemachine.processEvent(this.statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onBack"));
		}
        // Stored last and without notifying property listeners, like every trigger value.
        this.sback = sback;
    }

    public String getSbackCaption() {
        return sbackCaption;
    }

    public void setSbackCaption(String value) {
		log.debug("firePropertyChange(\"sbackCaption\",{},{}",this.sbackCaption, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldSbackCaption = this.sbackCaption;
        this.sbackCaption = value;
        pcs.firePropertyChange("sbackCaption", oldSbackCaption, value);
    }

    public Boolean getSbackEnabled() {
        return sbackEnabled;
    }

    /**
     * The eighth and last flag written by the pad-wide setter before that setter updates its own
     * flag.
     */
    public void setSbackEnabled(Boolean value) {
		log.debug("firePropertyChange(\"sbackEnabled\",{},{}",this.sbackEnabled, value);
	    PropertyChangeSupport pcs = this.pcs;
        Boolean oldSbackEnabled = this.sbackEnabled;
        this.sbackEnabled = value;
        pcs.firePropertyChange("sbackEnabled", oldSbackEnabled, value);
    }

    public Object getSbackImage() {
        return sbackImage;
    }

    public void setSbackImage(Object value) {
		log.debug("firePropertyChange(\"sbackImage\",{},{}",this.sbackImage, value);
	    PropertyChangeSupport pcs = this.pcs;
        Object oldSbackImage = this.sbackImage;
        this.sbackImage = value;
        pcs.firePropertyChange("sbackImage", oldSbackImage, value);
    }

    public String getSbackStyles() {
        return sbackStyles;
    }

    public void setSbackStyles(String value) {
		log.debug("firePropertyChange(\"sbackStyles\",{},{}",this.sbackStyles, value);
	    PropertyChangeSupport pcs = this.pcs;
        String oldSbackStyles = this.sbackStyles;
        this.sbackStyles = value;
        pcs.firePropertyChange("sbackStyles", oldSbackStyles, value);
    }

	public Boolean getCamoutadjustmentSafeWPadEnabled() {
		return camoutadjustmentSafeWPadEnabled;
	}

	/**
	 * Applies one value to all eight per-trigger enabled flags, in field order, before updating
	 * the pad-wide flag. Listeners therefore see up to eight per-trigger events before the
	 * pad-wide one, and a null argument is passed to every per-trigger flag as well.
	 */
	public void setCamoutadjustmentSafeWPadEnabled(Boolean camoutadjustmentSafeWPadEnabled) {
	setCaachangeEnabled(camoutadjustmentSafeWPadEnabled);
	setCaacancelEnabled(camoutadjustmentSafeWPadEnabled);
	setCdrefreshEnabled(camoutadjustmentSafeWPadEnabled);
	setCaastoreEnabled(camoutadjustmentSafeWPadEnabled);
	setCurrencybackEnabled(camoutadjustmentSafeWPadEnabled);
	setFcstoreEnabled(camoutadjustmentSafeWPadEnabled);
	setStartupEnabled(camoutadjustmentSafeWPadEnabled);
	setSbackEnabled(camoutadjustmentSafeWPadEnabled);
		// Logging and firing happen only after the fan-out above, so a listener for the pad-wide
		// flag can rely on the per-trigger flags already holding the new value.
		log.debug("firePropertyChange(\"camoutadjustmentSafeWPadEnabled\",{},{}",this.camoutadjustmentSafeWPadEnabled, camoutadjustmentSafeWPadEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldCamoutadjustmentSafeWPadEnabled = this.camoutadjustmentSafeWPadEnabled;
		this.camoutadjustmentSafeWPadEnabled = camoutadjustmentSafeWPadEnabled;
		// The pad-wide event follows the same equality rule, so calling this twice with false
		// fires it once. The per-trigger setters above are called both times anyway and do not
		// fire again unless their values changed.
		pcs.firePropertyChange("camoutadjustmentSafeWPadEnabled", oldCamoutadjustmentSafeWPadEnabled, camoutadjustmentSafeWPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// The superclass is initialized first because the disable call below writes through the
		// inherited pcs.
		super.init(host, port);
		// Disables every trigger on startup. The previous flags are null at that point, so each of
		// the nine enabled properties fires a null-to-false event to its listeners.
		setCamoutadjustmentSafeWPadEnabled(false);
	}
}
