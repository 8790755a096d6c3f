/*
 * Backs a two-button menu pad for the state machine. Writing a nonzero number to empties or toplu
 * sends a trigger. The caption, enabled, image and styles setters publish property changes through
 * the inherited PropertyChangeSupport so that bound controls refresh. setMenuePadEnabled sets both
 * button enable flags before its own, and init turns the whole pad off once base initialization
 * has run.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuePad extends AbstractEventSource {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.MenuePad");
	/**
	 * This is the master flag. Setting it through setMenuePadEnabled also overwrites
	 * emptiesEnabled and topluEnabled with the same value.
	 */
	private Boolean menuePadEnabled;
	/**
	 * This numeric trigger property fires no property change. Zero is stored silently, while any
	 * other value, such as 1 or -3, first sends onToEmpties.
	 */
	private Number empties;
	private String emptiesCaption;
	private Boolean emptiesEnabled;
	private Object emptiesImage;
	private String emptiesStyles;
	private Number toplu;
	private String topluCaption;
	private Boolean topluEnabled;
	private Object topluImage;
	private String topluStyles;

	public Number getEmpties() {
		return this.empties;
	}

	public void setEmpties(Number empties) {
		// longValue drops fractions, so 0.5 becomes 0 and sends nothing. A null argument throws
		// NullPointerException before the field changes.
		if (empties.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onToEmpties"));
		}
		this.empties = empties;
	}

	public String getEmptiesCaption() {
		return this.emptiesCaption;
	}

	public void setEmptiesCaption(String emptiesCaption) {
		log.debug("firePropertyChange(\"emptiesCaption\",{},{}", this.emptiesCaption, emptiesCaption);
		PropertyChangeSupport pcs = this.pcs;
		// The old value is read before the embedded assignment runs, so listeners receive the old
		// and new captions. PropertyChangeSupport sends no event when both are equal and non-null.
		pcs.firePropertyChange("emptiesCaption", this.emptiesCaption, this.emptiesCaption = emptiesCaption);
	}

	public Boolean getEmptiesEnabled() {
		return this.emptiesEnabled;
	}

	public void setEmptiesEnabled(Boolean emptiesEnabled) {
		log.debug("firePropertyChange(\"emptiesEnabled\",{},{}", this.emptiesEnabled, emptiesEnabled);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("emptiesEnabled", this.emptiesEnabled, this.emptiesEnabled = emptiesEnabled);
	}

	public Object getEmptiesImage() {
		return this.emptiesImage;
	}

	public void setEmptiesImage(Object emptiesImage) {
		log.debug("firePropertyChange(\"emptiesImage\",{},{}", this.emptiesImage, emptiesImage);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("emptiesImage", this.emptiesImage, this.emptiesImage = emptiesImage);
	}

	public String getEmptiesStyles() {
		return this.emptiesStyles;
	}

	public void setEmptiesStyles(String emptiesStyles) {
		log.debug("firePropertyChange(\"emptiesStyles\",{},{}", this.emptiesStyles, emptiesStyles);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("emptiesStyles", this.emptiesStyles, this.emptiesStyles = emptiesStyles);
	}

	public Number getToplu() {
		return this.toplu;
	}

	public void setToplu(Number toplu) {
		if (toplu.longValue() != 0L) {
			// This sends onToSets, not onToPlu, which is the same trigger as
			// EventEmitter.setOnToSetsEvent. As with empties, zero or a fraction below one stores
			// the value without a trigger.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onToSets"));
		}
		this.toplu = toplu;
	}

	public String getTopluCaption() {
		return this.topluCaption;
	}

	public void setTopluCaption(String topluCaption) {
		log.debug("firePropertyChange(\"topluCaption\",{},{}", this.topluCaption, topluCaption);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("topluCaption", this.topluCaption, this.topluCaption = topluCaption);
	}

	public Boolean getTopluEnabled() {
		return this.topluEnabled;
	}

	public void setTopluEnabled(Boolean topluEnabled) {
		log.debug("firePropertyChange(\"topluEnabled\",{},{}", this.topluEnabled, topluEnabled);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("topluEnabled", this.topluEnabled, this.topluEnabled = topluEnabled);
	}

	public Object getTopluImage() {
		return this.topluImage;
	}

	public void setTopluImage(Object topluImage) {
		log.debug("firePropertyChange(\"topluImage\",{},{}", this.topluImage, topluImage);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("topluImage", this.topluImage, this.topluImage = topluImage);
	}

	public String getTopluStyles() {
		return this.topluStyles;
	}

	public void setTopluStyles(String topluStyles) {
		log.debug("firePropertyChange(\"topluStyles\",{},{}", this.topluStyles, topluStyles);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("topluStyles", this.topluStyles, this.topluStyles = topluStyles);
	}

	public Boolean getMenuePadEnabled() {
		return this.menuePadEnabled;
	}

	public void setMenuePadEnabled(Boolean menuePadEnabled) {
		// The two child flags change before menuePadEnabled itself, so their listeners hear first.
		// For example, setMenuePadEnabled(true) after false fires emptiesEnabled, then
		// topluEnabled, then menuePadEnabled.
		setEmptiesEnabled(menuePadEnabled);
		setTopluEnabled(menuePadEnabled);
		log.debug("firePropertyChange(\"menuePadEnabled\",{},{}", this.menuePadEnabled, menuePadEnabled);
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("menuePadEnabled", this.menuePadEnabled, this.menuePadEnabled = menuePadEnabled);
	}

	@Override
	public void init(String host, int port) {
		super.init(host, port);
		// This runs after super.init, so the pad starts disabled. On a fresh instance the old
		// values are null, so all three changes from null to false are fired to listeners.
		setMenuePadEnabled(false);
	}
}
