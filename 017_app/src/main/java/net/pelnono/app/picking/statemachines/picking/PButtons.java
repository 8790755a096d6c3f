/*
 * Backs two buttons for the picking state machine, a finish button (abschluss) and an erase
 * button. Writing a nonzero number to abschluss or erase sends the onFinish or onErase trigger.
 * The caption, enabled, image and styles setters store the value and announce it through the
 * inherited PropertyChangeSupport so bound views update. pButtonsEnabled is a master switch that
 * pushes its value into both buttons' enabled flags, and init starts everything disabled.
 */
package net.pelnono.app.picking.statemachines.picking;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PButtons extends AbstractEventSource {
	
	private Logger log = LoggerFactory.getLogger("datacontrol."+PButtons.class.getName());
	

	/**
	 * Master enable flag, set only through setPButtonsEnabled, which also copies it to
	 * abschlussEnabled and eraseEnabled.
	 */
	private Boolean pButtonsEnabled;
	
	private Number abschluss;
	public Number getAbschluss() {
	    return abschluss;
	  }
	  
	public void setAbschluss(Number abschluss) {
	    // Only a nonzero value fires onFinish: setAbschluss(1) triggers, while setAbschluss(0)
	    // just stores 0. Because longValue() truncates, a fraction such as 0.5 counts as 0, and a
	    // null argument throws NullPointerException before anything is stored. The trigger runs
	    // before the field is assigned.
	    if(abschluss.longValue() != 0)
	    		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFinish"));
	    this.abschluss = abschluss;
	}
	private String abschlussCaption;
	public String getAbschlussCaption() {
	    return abschlussCaption;
	  }
	  
	public void setAbschlussCaption(String abschlussCaption) {
	    log.debug("firePropertyChange(\"abschlussCaption\",{},{}", this.abschlussCaption, abschlussCaption);
	    // The old value is captured before the assignment so listeners receive both values;
	    // PropertyChangeSupport skips the event when old and new are equal and non-null, so
	    // setting the same caption twice notifies only once.
	    PropertyChangeSupport pcs = this.pcs;
	    String oldAbschlussCaption = this.abschlussCaption;
	    this.abschlussCaption = abschlussCaption;
	    pcs.firePropertyChange("abschlussCaption", oldAbschlussCaption, abschlussCaption);
	}
	private Boolean abschlussEnabled;
	public Boolean getAbschlussEnabled() {
	    return abschlussEnabled;
	  }
	  
	public void setAbschlussEnabled(Boolean abschlussEnabled) {
	    log.debug("firePropertyChange(\"abschlussEnabled\",{},{}", this.abschlussEnabled, abschlussEnabled);
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldAbschlussEnabled = this.abschlussEnabled;
	    this.abschlussEnabled = abschlussEnabled;
	    pcs.firePropertyChange("abschlussEnabled", oldAbschlussEnabled, abschlussEnabled);
	}
	private Object abschlussImage;
	public Object getAbschlussImage() {
	    return abschlussImage;
	  }
	  
	public void setAbschlussImage(Object abschlussImage) {
	    log.debug("firePropertyChange(\"abschlussImage\",{},{}", this.abschlussImage, abschlussImage);
	    PropertyChangeSupport pcs = this.pcs;
	    Object oldAbschlussImage = this.abschlussImage;
	    this.abschlussImage = abschlussImage;
	    pcs.firePropertyChange("abschlussImage", oldAbschlussImage, abschlussImage);
	}
	private String abschlussStyles;
	public String getAbschlussStyles() {
	    return abschlussStyles;
	  }
	  
	public void setAbschlussStyles(String abschlussStyles) {
	    log.debug("firePropertyChange(\"abschlussStyles\",{},{}", this.abschlussStyles, abschlussStyles);
	    PropertyChangeSupport pcs = this.pcs;
	    String oldAbschlussStyles = this.abschlussStyles;
	    this.abschlussStyles = abschlussStyles;
	    pcs.firePropertyChange("abschlussStyles", oldAbschlussStyles, abschlussStyles);
	}
	private Number erase;
	public Number getErase() {
	    return erase;
	  }
	  
	public void setErase(Number erase) {
	    // Same rule as setAbschluss: a nonzero value sends onErase, and zero only stores the
	    // value.
	    if(erase.longValue() != 0)
	    		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
	    this.erase = erase;
	}
	private String eraseCaption;
	public String getEraseCaption() {
	    return eraseCaption;
	  }
	  
	public void setEraseCaption(String eraseCaption) {
	    log.debug("firePropertyChange(\"eraseCaption\",{},{}", this.eraseCaption, eraseCaption);
	    PropertyChangeSupport pcs = this.pcs;
	    String oldEraseCaption = this.eraseCaption;
	    this.eraseCaption = eraseCaption;
	    pcs.firePropertyChange("eraseCaption", oldEraseCaption, eraseCaption);
	}
	private Boolean eraseEnabled;
	public Boolean getEraseEnabled() {
	    return eraseEnabled;
	  }
	  
	public void setEraseEnabled(Boolean eraseEnabled) {
	    log.debug("firePropertyChange(\"eraseEnabled\",{},{}", this.eraseEnabled, eraseEnabled);
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldEraseEnabled = this.eraseEnabled;
	    this.eraseEnabled = eraseEnabled;
	    pcs.firePropertyChange("eraseEnabled", oldEraseEnabled, eraseEnabled);
	}
	private Object eraseImage;
	public Object getEraseImage() {
	    return eraseImage;
	  }
	  
	public void setEraseImage(Object eraseImage) {
	    log.debug("firePropertyChange(\"eraseImage\",{},{}", this.eraseImage, eraseImage);
	    PropertyChangeSupport pcs = this.pcs;
	    Object oldEraseImage = this.eraseImage;
	    this.eraseImage = eraseImage;
	    pcs.firePropertyChange("eraseImage", oldEraseImage, eraseImage);
	}
	private String eraseStyles;
	public String getEraseStyles() {
	    return eraseStyles;
	  }
	  
	public void setEraseStyles(String eraseStyles) {
	    log.debug("firePropertyChange(\"eraseStyles\",{},{}", this.eraseStyles, eraseStyles);
	    PropertyChangeSupport pcs = this.pcs;
	    String oldEraseStyles = this.eraseStyles;
	    this.eraseStyles = eraseStyles;
	    pcs.firePropertyChange("eraseStyles", oldEraseStyles, eraseStyles);
	}
	
	public Boolean getPButtonsEnabled() {
	    return pButtonsEnabled;
	  }
	  
	public void setPButtonsEnabled(Boolean pButtonsEnabled) {
	    // The two button flags are updated and announced first, each with its own property event,
	    // before the master flag's own event fires.
	    setAbschlussEnabled(pButtonsEnabled);
	    setEraseEnabled(pButtonsEnabled);
	    log.debug("firePropertyChange(\"pButtonsEnabled\",{},{}", this.pButtonsEnabled, pButtonsEnabled);
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldPButtonsEnabled = this.pButtonsEnabled;
	    this.pButtonsEnabled = pButtonsEnabled;
	    pcs.firePropertyChange("pButtonsEnabled", oldPButtonsEnabled, pButtonsEnabled);
	    }
	
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		// Runs after super.init so the inherited setup exists first. Afterwards pButtonsEnabled,
		// abschlussEnabled and eraseEnabled are all false, and on a fresh instance each fires as a
		// change from null to false.
		setPButtonsEnabled(false);
	}
}
