/*
 * Exposes two commands to a state machine, each with a numeric trigger value plus caption, enabled
 * flag, image and style properties. A non-zero trigger value sends onBack or onStore as a TRIGGER
 * MessageEvent to the inherited statemachine. The other properties fire change events through the
 * inherited pcs. A pad-wide enabled flag pushes its value to both commands, and init clears it so
 * both commands start disabled.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashierViewFunPad extends AbstractEventSource {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.CashierViewFunPad");
	public CashierViewFunPad() {
	}
	/**
	 * Written only by setCashierViewFunPadEnabled. The per-command enabled setters remain public
	 * and can diverge from it afterwards.
	 */
	private Boolean cashierViewFunPadEnabled;
	private Number cashierback;
	public Number getCashierback() {
		return cashierback;
	}
	/**
	 * A non-zero longValue sends onBack; for example 0.9 truncates to 0 and only stores. A null
	 * argument throws NullPointerException. The field is assigned after the event is processed,
	 * and no property-change event is fired for it.
	 */
	public void setCashierback(Number cashierback) {
	if (cashierback.longValue() != 0) {statemachine.processEvent(statemachine,
	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
	}
		this.cashierback = cashierback;
	}
	private String cashierbackCaption;
	public String getCashierbackCaption() {
		return cashierbackCaption;
	}
	/**
	 * Caption, enabled, image and style setters capture the old value, replace the field, then
	 * fire. PropertyChangeSupport drops the event when old and new are equal and non-null, so
	 * repeated identical values notify once.
	 */
	public void setCashierbackCaption(String cashierbackCaption) {
		log.debug("firePropertyChange(\"cashierbackCaption\",{},{}",this.cashierbackCaption,cashierbackCaption);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.cashierbackCaption;
		this.cashierbackCaption = cashierbackCaption;
		pcs.firePropertyChange("cashierbackCaption", old, cashierbackCaption);
	}
	private Boolean cashierbackEnabled;
	public Boolean getCashierbackEnabled() {
		return cashierbackEnabled;
	}
	public void setCashierbackEnabled(Boolean cashierbackEnabled) {
		log.debug("firePropertyChange(\"cashierbackEnabled\",{},{}",this.cashierbackEnabled,cashierbackEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.cashierbackEnabled;
		this.cashierbackEnabled = cashierbackEnabled;
		pcs.firePropertyChange("cashierbackEnabled", old, cashierbackEnabled);
	}
	private Object cashierbackImage;
	public Object getCashierbackImage() {
		return cashierbackImage;
	}
	public void setCashierbackImage(Object cashierbackImage) {
		log.debug("firePropertyChange(\"cashierbackImage\",{},{}",this.cashierbackImage,cashierbackImage);
		PropertyChangeSupport pcs = this.pcs;
		Object old = this.cashierbackImage;
		this.cashierbackImage = cashierbackImage;
		pcs.firePropertyChange("cashierbackImage", old, cashierbackImage);
	}
	private String cashierbackStyles;
	public String getCashierbackStyles() {
		return cashierbackStyles;
	}
	public void setCashierbackStyles(String cashierbackStyles) {
		log.debug("firePropertyChange(\"cashierbackStyles\",{},{}",this.cashierbackStyles,cashierbackStyles);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.cashierbackStyles;
		this.cashierbackStyles = cashierbackStyles;
		pcs.firePropertyChange("cashierbackStyles", old, cashierbackStyles);
	}
	private Number cashiersave;
	public Number getCashiersave() {
		return cashiersave;
	}
	/**
	 * A non-zero longValue sends onStore, the same event name that CamoutadjustmentPad's store
	 * command and Schedulers' quick-store timer send. Zero only stores the value.
	 */
	public void setCashiersave(Number cashiersave) {
	if (cashiersave.longValue() != 0) {statemachine.processEvent(statemachine,
	new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
	}
		this.cashiersave = cashiersave;
	}
	private String cashiersaveCaption;
	public String getCashiersaveCaption() {
		return cashiersaveCaption;
	}
	public void setCashiersaveCaption(String cashiersaveCaption) {
		log.debug("firePropertyChange(\"cashiersaveCaption\",{},{}",this.cashiersaveCaption,cashiersaveCaption);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.cashiersaveCaption;
		this.cashiersaveCaption = cashiersaveCaption;
		pcs.firePropertyChange("cashiersaveCaption", old, cashiersaveCaption);
	}
	private Boolean cashiersaveEnabled;
	public Boolean getCashiersaveEnabled() {
		return cashiersaveEnabled;
	}
	public void setCashiersaveEnabled(Boolean cashiersaveEnabled) {
		log.debug("firePropertyChange(\"cashiersaveEnabled\",{},{}",this.cashiersaveEnabled,cashiersaveEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.cashiersaveEnabled;
		this.cashiersaveEnabled = cashiersaveEnabled;
		pcs.firePropertyChange("cashiersaveEnabled", old, cashiersaveEnabled);
	}
	private Object cashiersaveImage;
	public Object getCashiersaveImage() {
		return cashiersaveImage;
	}
	public void setCashiersaveImage(Object cashiersaveImage) {
		log.debug("firePropertyChange(\"cashiersaveImage\",{},{}",this.cashiersaveImage,cashiersaveImage);
		PropertyChangeSupport pcs = this.pcs;
		Object old = this.cashiersaveImage;
		this.cashiersaveImage = cashiersaveImage;
		pcs.firePropertyChange("cashiersaveImage", old, cashiersaveImage);
	}
	private String cashiersaveStyles;
	public String getCashiersaveStyles() {
		return cashiersaveStyles;
	}
	public void setCashiersaveStyles(String cashiersaveStyles) {
		log.debug("firePropertyChange(\"cashiersaveStyles\",{},{}",this.cashiersaveStyles,cashiersaveStyles);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.cashiersaveStyles;
		this.cashiersaveStyles = cashiersaveStyles;
		pcs.firePropertyChange("cashiersaveStyles", old, cashiersaveStyles);
	}
	public Boolean getCashierViewFunPadEnabled() {
		return cashierViewFunPadEnabled;
	}
	/**
	 * Both per-command enabled flags are updated and notified before the pad-wide flag, so
	 * listeners on the pad-wide flag observe the commands already changed.
	 */
	public void setCashierViewFunPadEnabled(Boolean cashierViewFunPadEnabled) {
		setCashierbackEnabled(cashierViewFunPadEnabled);
		setCashiersaveEnabled(cashierViewFunPadEnabled);
		log.debug("firePropertyChange(\"cashierViewFunPadEnabled\",{},{}",this.cashierViewFunPadEnabled,cashierViewFunPadEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.cashierViewFunPadEnabled;
		this.cashierViewFunPadEnabled = cashierViewFunPadEnabled;
		pcs.firePropertyChange("cashierViewFunPadEnabled", old, cashierViewFunPadEnabled);
	}
	/**
	 * The base init runs before the pad is disabled. From the null start this fires three events:
	 * back, save and the pad-wide flag, each from null to false.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		setCashierViewFunPadEnabled(false);
	}
}
