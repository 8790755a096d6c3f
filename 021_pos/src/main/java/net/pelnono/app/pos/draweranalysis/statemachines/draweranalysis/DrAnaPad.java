/*
 * Bridges a two-button pad and the state machine in both directions. The numeric ok and back
 * setters push onOk or onBack triggers into the machine. The caption, enabled, image and style
 * setters publish changes to UI listeners through the inherited pcs property change support. Each
 * attribute setter logs the old and new values at debug level, then fires the change with the
 * field assignment done inside the call. So the event carries the old value while the field
 * already holds the new one when listeners run. init forces both buttons to disabled after the
 * base init.
 */
package net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pad with an ok and a back button.
 * <p>
 * Events: setting ok to a non-zero value triggers onOk, setting back to a
 * non-zero value triggers onBack.
 * </p>
 * <p>
 * Attributes: caption, enabled state, image and css styles of each button;
 * drAnaPadEnabled sets the enabled state of all buttons.
 * </p>
 */
public class DrAnaPad extends AbstractEventSource {

    private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis.DrAnaPad");
    private java.lang.Boolean drAnaPadEnabled;
    private java.lang.Number ok;
    private java.lang.String okCaption;
    private java.lang.Boolean okEnabled;
    private java.lang.Object okImage;
    private java.lang.String okStyles;
    private java.lang.Number back;
    private java.lang.String backCaption;
    private java.lang.Boolean backEnabled;
    private java.lang.Object backImage;
    private java.lang.String backStyles;

    public java.lang.Number getOk() {
        return ok;
    }

    public void setOk(java.lang.Number ok) {
        // Calling longValue means a null argument throws NullPointerException before the field is
        // stored. A fractional value such as 0.5 truncates to 0 and fires nothing. Any non-zero
        // value, positive or negative, fires onOk.
        if (ok.longValue() != 0) {
            statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onOk"));
        }
        this.ok = ok;
    }

    public java.lang.String getOkCaption() {
        return okCaption;
    }

    public void setOkCaption(java.lang.String okCaption) {
        log.debug("firePropertyChange(\"okCaption\",{},{}", this.okCaption, okCaption);
        // The third argument assigns the field and yields the new value. PropertyChangeSupport
        // skips firing when old and new are equal and non-null, so setting the same caption twice
        // notifies only once.
        pcs.firePropertyChange("okCaption", this.okCaption, this.okCaption = okCaption);
    }

    public java.lang.Boolean getOkEnabled() {
        return okEnabled;
    }

    public void setOkEnabled(java.lang.Boolean okEnabled) {
        log.debug("firePropertyChange(\"okEnabled\",{},{}", this.okEnabled, okEnabled);
        pcs.firePropertyChange("okEnabled", this.okEnabled, this.okEnabled = okEnabled);
    }

    public java.lang.Object getOkImage() {
        return okImage;
    }

    public void setOkImage(java.lang.Object okImage) {
        log.debug("firePropertyChange(\"okImage\",{},{}", this.okImage, okImage);
        pcs.firePropertyChange("okImage", this.okImage, this.okImage = okImage);
    }

    public java.lang.String getOkStyles() {
        return okStyles;
    }

    public void setOkStyles(java.lang.String okStyles) {
        log.debug("firePropertyChange(\"okStyles\",{},{}", this.okStyles, okStyles);
        pcs.firePropertyChange("okStyles", this.okStyles, this.okStyles = okStyles);
    }

    public java.lang.Number getBack() {
        return back;
    }

    public void setBack(java.lang.Number back) {
        // Same rule as setOk: null throws, a value that truncates to 0 sends nothing, and the
        // trigger goes out before the field is written.
        if (back.longValue() != 0) {
            statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onBack"));
        }
        this.back = back;
    }

    public java.lang.String getBackCaption() {
        return backCaption;
    }

    public void setBackCaption(java.lang.String backCaption) {
        log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption, backCaption);
        pcs.firePropertyChange("backCaption", this.backCaption, this.backCaption = backCaption);
    }

    public java.lang.Boolean getBackEnabled() {
        return backEnabled;
    }

    public void setBackEnabled(java.lang.Boolean backEnabled) {
        log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled, backEnabled);
        pcs.firePropertyChange("backEnabled", this.backEnabled, this.backEnabled = backEnabled);
    }

    public java.lang.Object getBackImage() {
        return backImage;
    }

    public void setBackImage(java.lang.Object backImage) {
        log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage, backImage);
        pcs.firePropertyChange("backImage", this.backImage, this.backImage = backImage);
    }

    public java.lang.String getBackStyles() {
        return backStyles;
    }

    public void setBackStyles(java.lang.String backStyles) {
        log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles, backStyles);
        pcs.firePropertyChange("backStyles", this.backStyles, this.backStyles = backStyles);
    }    
    
    public Boolean getDrAnaPadEnabled() {
		return drAnaPadEnabled;
	}

	public void setDrAnaPadEnabled(Boolean drAnaPadEnabled) {
		// Both button flags are set before the pad's own property fires, so drAnaPadEnabled
		// listeners see the buttons already updated. Each button still fires its own change event.
		setOkEnabled(drAnaPadEnabled);
		setBackEnabled(drAnaPadEnabled);
		
		log.debug("firePropertyChange(\"drAnaPadEnabled\",{},{}", this.drAnaPadEnabled, drAnaPadEnabled);
        pcs.firePropertyChange("drAnaPadEnabled", this.drAnaPadEnabled, this.drAnaPadEnabled = drAnaPadEnabled);
	}

    @Override
    public void init(String serverAdress, int vaadinPort) {
        super.init(serverAdress, vaadinPort);
        
        // Runs after super.init, so both buttons start disabled. Because the fields start as null,
        // moving to false fires a change event for okEnabled, backEnabled and drAnaPadEnabled.
        this.setDrAnaPadEnabled(false);
    }
}
