/*
 * Holds the state of a function pad with a back button and a save button and connects it to the
 * statemachine and pcs fields that come from AbstractEventSource, since this class declares
 * neither. For each button there is a caption, an enabled flag, an image and a styles property,
 * and each of their setters stores the value and announces the change through pcs so that bound
 * views can follow. The numeric back and save properties work the other way round: writing a
 * non-zero value sends an onBack or onStore trigger into the state machine. The pad-wide enabled
 * flag is passed on to both button flags, and init sets it to false after the superclass init has
 * run.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class CashierViewCloseFunPad extends AbstractEventSource {
	/**
	 * Logger named with a datacontrol prefix plus the full class name; it is used only for the
	 * debug lines that the property setters write before firing a change.
	 */
	private org.slf4j.Logger log = org.slf4j.LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CashierViewCloseFunPad");

	/* Cashier View Close FunPad */
	private Boolean cashierViewCloseFunPadEnabled;

	/**
	 * The numeric fields act as press inputs. Their setters read them only to decide whether to
	 * trigger the state machine, and no setter fires a property change for them.
	 */
	private java.lang.Number cashierback;
	private String cashierbackCaption;
	private Boolean cashierbackEnabled;
	private Object cashierbackImage;
	private String cashierbackStyles;
	private java.lang.Number cashiersave;
	private String cashiersaveCaption;
	private Boolean cashiersaveEnabled;
	private Object cashiersaveImage;
	private String cashiersaveStyles;

	public java.lang.Number getCashierback() {
		return cashierback;
	}

	public void setCashierback(java.lang.Number cashierback) {
		// Any non-zero value, such as 1 or -3, sends the onBack trigger, while 0 only stores the
		// value. A null argument throws NullPointerException at longValue before anything is
		// stored. The trigger goes out before the assignment, so code that runs during
		// processEvent still sees the previous value through getCashierback.
		if (cashierback.longValue() != 0L) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.cashierback = cashierback;
	}

	public String getCashierbackCaption() {
		return cashierbackCaption;
	}

	public void setCashierbackCaption(String cashierbackCaption) {
		log.debug("firePropertyChange(\"cashierbackCaption\",{},{}",
				this.cashierbackCaption, cashierbackCaption);
		// The pcs reference and the old value are copied into locals before the field changes, so
		// the event carries the real previous caption. PropertyChangeSupport sends nothing when
		// the old and new values are equal and non-null, so setting the same caption twice
		// notifies only once.
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final String this_cashierbackCaption = this.cashierbackCaption;
		this.cashierbackCaption = cashierbackCaption;
		this_pcs.firePropertyChange("cashierbackCaption",
				this_cashierbackCaption, cashierbackCaption);
	}

	public Boolean getCashierbackEnabled() {
		return cashierbackEnabled;
	}

	public void setCashierbackEnabled(Boolean cashierbackEnabled) {
		log.debug("firePropertyChange(\"cashierbackEnabled\",{},{}",
				this.cashierbackEnabled, cashierbackEnabled);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final Boolean this_cashierbackEnabled = this.cashierbackEnabled;
		this.cashierbackEnabled = cashierbackEnabled;
		this_pcs.firePropertyChange("cashierbackEnabled",
				this_cashierbackEnabled, cashierbackEnabled);
	}

	public Object getCashierbackImage() {
		return cashierbackImage;
	}

	public void setCashierbackImage(Object cashierbackImage) {
		log.debug("firePropertyChange(\"cashierbackImage\",{},{}",
				this.cashierbackImage, cashierbackImage);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final Object this_cashierbackImage = this.cashierbackImage;
		this.cashierbackImage = cashierbackImage;
		this_pcs.firePropertyChange("cashierbackImage", this_cashierbackImage,
				cashierbackImage);
	}

	public String getCashierbackStyles() {
		return cashierbackStyles;
	}

	public void setCashierbackStyles(String cashierbackStyles) {
		log.debug("firePropertyChange(\"cashierbackStyles\",{},{}",
				this.cashierbackStyles, cashierbackStyles);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final String this_cashierbackStyles = this.cashierbackStyles;
		this.cashierbackStyles = cashierbackStyles;
		this_pcs.firePropertyChange("cashierbackStyles", this_cashierbackStyles,
				cashierbackStyles);
	}

	public java.lang.Number getCashiersave() {
		return cashiersave;
	}

	public void setCashiersave(java.lang.Number cashiersave) {
		// Follows the same rule as setCashierback but sends onStore, which is the same trigger
		// name that EventEmitter sends from setOnStoreEvent.
		if (cashiersave.longValue() != 0L) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		}
		this.cashiersave = cashiersave;
	}

	public String getCashiersaveCaption() {
		return cashiersaveCaption;
	}

	public void setCashiersaveCaption(String cashiersaveCaption) {
		log.debug("firePropertyChange(\"cashiersaveCaption\",{},{}",
				this.cashiersaveCaption, cashiersaveCaption);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final String this_cashiersaveCaption = this.cashiersaveCaption;
		this.cashiersaveCaption = cashiersaveCaption;
		this_pcs.firePropertyChange("cashiersaveCaption",
				this_cashiersaveCaption, cashiersaveCaption);
	}

	public Boolean getCashiersaveEnabled() {
		return cashiersaveEnabled;
	}

	public void setCashiersaveEnabled(Boolean cashiersaveEnabled) {
		log.debug("firePropertyChange(\"cashiersaveEnabled\",{},{}",
				this.cashiersaveEnabled, cashiersaveEnabled);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final Boolean this_cashiersaveEnabled = this.cashiersaveEnabled;
		this.cashiersaveEnabled = cashiersaveEnabled;
		this_pcs.firePropertyChange("cashiersaveEnabled",
				this_cashiersaveEnabled, cashiersaveEnabled);
	}

	public Object getCashiersaveImage() {
		return cashiersaveImage;
	}

	public void setCashiersaveImage(Object cashiersaveImage) {
		log.debug("firePropertyChange(\"cashiersaveImage\",{},{}",
				this.cashiersaveImage, cashiersaveImage);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final Object this_cashiersaveImage = this.cashiersaveImage;
		this.cashiersaveImage = cashiersaveImage;
		this_pcs.firePropertyChange("cashiersaveImage", this_cashiersaveImage,
				cashiersaveImage);
	}

	public String getCashiersaveStyles() {
		return cashiersaveStyles;
	}

	public void setCashiersaveStyles(String cashiersaveStyles) {
		log.debug("firePropertyChange(\"cashiersaveStyles\",{},{}",
				this.cashiersaveStyles, cashiersaveStyles);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final String this_cashiersaveStyles = this.cashiersaveStyles;
		this.cashiersaveStyles = cashiersaveStyles;
		this_pcs.firePropertyChange("cashiersaveStyles", this_cashiersaveStyles,
				cashiersaveStyles);
	}

	/**
	 * FunKeyPad cashierViewCloseFunPadEnabled The funpad is enabled. Setting
	 * this property to true enables all underneath buttons. Setting to false
	 * disables them all.
	 */
	public Boolean getCashierViewCloseFunPadEnabled() {
		return cashierViewCloseFunPadEnabled;
	}

	public void setCashierViewCloseFunPadEnabled(Boolean cashierViewCloseFunPadEnabled) {
		// call all child setters for enabling
		this.setCashierbackEnabled(cashierViewCloseFunPadEnabled);
		this.setCashiersaveEnabled(cashierViewCloseFunPadEnabled);
		log.debug(
				"firePropertyChange(\"cashierViewCloseFunPadEnabled\",{},{}",
				this.cashierViewCloseFunPadEnabled, cashierViewCloseFunPadEnabled);
		final java.beans.PropertyChangeSupport this_pcs = pcs;
		final Boolean this_cashierViewCloseFunPadEnabled = this.cashierViewCloseFunPadEnabled;
		this.cashierViewCloseFunPadEnabled = cashierViewCloseFunPadEnabled;
		this_pcs.firePropertyChange("cashierViewCloseFunPadEnabled", this_cashierViewCloseFunPadEnabled,
				cashierViewCloseFunPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// The superclass init runs first. The disable call that follows then fires changes from
		// null to false for the pad and both buttons, because all three flags start out null.
		super.init(host, port);
		// initially disable the funpad
		this.setCashierViewCloseFunPadEnabled(false);
	}
}
