/*
 * Holds the state of a two-button pad, back and sback, for a state machine and its UI. Writing a
 * nonzero number to back or sback sends the onBack trigger to the inherited statemachine. The
 * caption, enabled, image and style setters store their value and announce it through the
 * inherited pcs property-change support, so bound listeners can update. setDrawerPadEnabled sets
 * both buttons' enabled flags at once, and init leaves the pad disabled after the base
 * initialisation.
 */
package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DrawerPad extends AbstractEventSource {
/**
 * The logger category is the class name under a datacontrol. prefix, so these debug lines can be
 * switched on or filtered as a group.
 */
private Logger log = LoggerFactory.getLogger("datacontrol." + DrawerPad.class.getName());

	private Boolean drawerPadEnabled;
	private Number back;
	private String backCaption;
	private Boolean backEnabled;
	private Object backImage;
	private String backStyles;
	private Number sback;
	private String sbackCaption;
	private Boolean sbackEnabled;
	private Object sbackImage;
	private String sbackStyles;

	/* get/set methods */

	public Number getBack() {
		return back;
	}

	public void setBack(Number back) {
		// A value of zero is stored without sending an event, while any nonzero value, e.g. 1,
		// sends onBack. A null argument throws NullPointerException here, before anything is
		// stored, and no property change is fired for back.
		if (back.longValue() != 0) {
			// The trigger is sent before the field is assigned. If it is handled before
			// processEvent returns, a getBack call made by that handling still sees the previous
			// value.
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.back = back;
	}

	public String getBackCaption() {
		return backCaption;
	}

	public void setBackCaption(String backCaption) {
		log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption,
				backCaption);
		// Java evaluates arguments left to right, so the old caption is read before the assignment
		// expression stores the new one and passes it on. PropertyChangeSupport sends nothing when
		// the old and new values are equal and non-null. The other property setters follow the
		// same pattern.
		pcs.firePropertyChange("backCaption", this.backCaption,
				this.backCaption = backCaption);
	}

	public Boolean getBackEnabled() {
		return backEnabled;
	}

	public void setBackEnabled(Boolean backEnabled) {
		log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled,
				backEnabled);
		pcs.firePropertyChange("backEnabled", this.backEnabled,
				this.backEnabled = backEnabled);
	}

	public Object getBackImage() {
		return backImage;
	}

	public void setBackImage(Object backImage) {
		log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage,
				backImage);
		pcs.firePropertyChange("backImage", this.backImage,
				this.backImage = backImage);
	}

	public String getBackStyles() {
		return backStyles;
	}

	public void setBackStyles(String backStyles) {
		log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles,
				backStyles);
		pcs.firePropertyChange("backStyles", this.backStyles,
				this.backStyles = backStyles);
	}

	public Number getSback() {
		return sback;
	}

	public void setSback(Number sback) {
		// Same rule as setBack: a nonzero value sends the same onBack trigger, zero is only
		// stored, and null throws.
		if (sback.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.sback = sback;
	}

	public String getSbackCaption() {
		return sbackCaption;
	}

	public void setSbackCaption(String sbackCaption) {
		log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption,
				sbackCaption);
		pcs.firePropertyChange("sbackCaption", this.sbackCaption,
				this.sbackCaption = sbackCaption);
	}

	public Boolean getSbackEnabled() {
		return sbackEnabled;
	}

	public void setSbackEnabled(Boolean sbackEnabled) {
		log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled,
				sbackEnabled);
		pcs.firePropertyChange("sbackEnabled", this.sbackEnabled,
				this.sbackEnabled = sbackEnabled);
	}

	public Object getSbackImage() {
		return sbackImage;
	}

	public void setSbackImage(Object sbackImage) {
		log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage,
				sbackImage);
		pcs.firePropertyChange("sbackImage", this.sbackImage,
				this.sbackImage = sbackImage);
	}

	public String getSbackStyles() {
		return sbackStyles;
	}

	public void setSbackStyles(String sbackStyles) {
		log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles,
				sbackStyles);
		pcs.firePropertyChange("sbackStyles", this.sbackStyles,
				this.sbackStyles = sbackStyles);
	}

	public Boolean getDrawerPadEnabled() {
		return drawerPadEnabled;
	}

	public void setDrawerPadEnabled(Boolean drawerPadEnabled) {
		// Both button flags are updated first, each firing its own change event, and only then is
		// the change of the pad flag itself fired.
		setBackEnabled(drawerPadEnabled);
		setSbackEnabled(drawerPadEnabled);
		
		log.debug("firePropertyChange(\"drawerPadEnabled\",{},{}",
				this.drawerPadEnabled, drawerPadEnabled);
		pcs.firePropertyChange("drawerPadEnabled", this.drawerPadEnabled,
				this.drawerPadEnabled = drawerPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		super.init(host, port);
			// This runs after the base initialisation, so the pad and both of its buttons start
			// out disabled.
			setDrawerPadEnabled(false);
	}

}
