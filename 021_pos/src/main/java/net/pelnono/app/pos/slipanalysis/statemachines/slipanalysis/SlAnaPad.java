/*
 * Holds the state of a two-button pad, ok and back, for the slip analysis state machine and passes
 * changes in both directions. The numeric ok and back setters send an onOk or onBack trigger to
 * the inherited statemachine when given a non-zero value. The caption, enabled, image and styles
 * setters store the value and announce it through the inherited PropertyChangeSupport.
 * slAnaPadEnabled switches both enabled flags at once, and init sets it to false, so both buttons
 * start disabled.
 */
package net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlAnaPad extends AbstractEventSource {

	/**
	 * The logger name is the class name prefixed with "datacontrol.", so its debug output is
	 * configured under that category.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."+ SlAnaPad.class.getName());
	

	private Boolean slAnaPadEnabled;
	
	/**
	 * Press values: only a non-zero value sends a trigger, and the last value is kept either way.
	 */
	private Number ok;
	private String okCaption;
	private Boolean okEnabled;
	private Object okImage;
	private String okStyles;
	
	private Number back;
	private String backCaption;
	private Boolean backEnabled;
	private Object backImage;
	private String backStyles;
	

	public Number getOk() {
		return ok;
	}
	
	/**
	 * The test uses longValue, so any value whose integer part is zero counts as no press.
	 * setOk(1) sends onOk and stores 1; setOk(0) or setOk(0.7) only stores the value. A null
	 * argument throws NullPointerException before anything is stored. The trigger goes out before
	 * the field changes, so getOk inside processEvent returns the old value.
	 */
	public void setOk(Number ok) {
		if(ok.longValue()!=0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		}
		this.ok = ok;
	}

	public String getOkCaption() {
		return okCaption;
	}
	
	/**
	 * The value is stored before the event fires, so listeners calling getOkCaption see the new
	 * value. PropertyChangeSupport sends no event when old and new are equal and non-null, so
	 * setting the same caption twice notifies only once. The other property setters follow the
	 * same order.
	 */
	public void setOkCaption(String okCaption) {
		log.debug("firePropertyChange(\"okCaption\",{},{}", this.okCaption, okCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldOkCaption = this.okCaption;
		this.okCaption = okCaption;
		pcs.firePropertyChange("okCaption", oldOkCaption, okCaption);
	}
	
	public Boolean getOkEnabled() {
		return okEnabled;
	}
	
	public void setOkEnabled(Boolean okEnabled) {
		log.debug("firePropertyChange(\"okEnabled\",{},{}", this.okEnabled, okEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldOkEnabled = this.okEnabled;
		this.okEnabled = okEnabled;
		pcs.firePropertyChange("okEnabled", oldOkEnabled, okEnabled);
	}
	
	public Object getOkImage() {
		return okImage;
	}
	
	public void setOkImage(Object okImage) {
		log.debug("firePropertyChange(\"okImage\",{},{}", this.okImage, okImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldOkImage = this.okImage;
		this.okImage = okImage;
		pcs.firePropertyChange("okImage", oldOkImage, okImage);
	}
	
	public String getOkStyles() {
		return okStyles;
	}
	
	public void setOkStyles(String okStyles) {
		log.debug("firePropertyChange(\"okStyles\",{},{}", this.okStyles, okStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldOkStyles = this.okStyles;
		this.okStyles = okStyles;
		pcs.firePropertyChange("okStyles", oldOkStyles, okStyles);
	}
	
	public Number getBack() {
		return back;
	}
	
	public void setBack(Number back) {
		// Uses the same zero rule as setOk: setBack(2) sends onBack, while setBack(0) only records
		// 0.
		if(back.longValue()!=0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.back = back;
	}
	
	public String getBackCaption() {
		return backCaption;
	}
	
	public void setBackCaption(String backCaption) {
		log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption, backCaption);
		PropertyChangeSupport pcs = this.pcs;
		String oldBackCaption = this.backCaption;
		this.backCaption = backCaption;
		pcs.firePropertyChange("backCaption", oldBackCaption, backCaption);
	}
	
	public Boolean getBackEnabled() {
		return backEnabled;
	}
	
	public void setBackEnabled(Boolean backEnabled) {
		log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled, backEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldBackEnabled = this.backEnabled;
		this.backEnabled = backEnabled;
		pcs.firePropertyChange("backEnabled", oldBackEnabled, backEnabled);
	}
	
	public Object getBackImage() {
		return backImage;
	}
	
	public void setBackImage(Object backImage) {
		log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage, backImage);
		PropertyChangeSupport pcs = this.pcs;
		Object oldBackImage = this.backImage;
		this.backImage = backImage;
		pcs.firePropertyChange("backImage", oldBackImage, backImage);
	}
	
	public String getBackStyles() {
		return backStyles;
	}
	
	public void setBackStyles(String backStyles) {
		log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles, backStyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldBackStyles = this.backStyles;
		this.backStyles = backStyles;
		pcs.firePropertyChange("backStyles", oldBackStyles, backStyles);
	}
	
	

	public Boolean getSlAnaPadEnabled() {
		return slAnaPadEnabled;
	}

	public void setSlAnaPadEnabled(Boolean slAnaPadEnabled) {
		// Both button flags are set first, so the okEnabled and backEnabled events fire before the
		// slAnaPadEnabled event. A null argument is passed unchanged to both flags.
		this.setOkEnabled(slAnaPadEnabled);
		this.setBackEnabled(slAnaPadEnabled);
		log.debug("firePropertyChange(\"slAnaPadEnabled\",{},{}", this.slAnaPadEnabled, slAnaPadEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldSlAnaPadEnabled = this.slAnaPadEnabled;
		this.slAnaPadEnabled = slAnaPadEnabled;
		pcs.firePropertyChange("slAnaPadEnabled", oldSlAnaPadEnabled, slAnaPadEnabled);
	}
	/**
	 * super.init runs first, then the default is applied. On the first call the old values are
	 * still null, so setSlAnaPadEnabled(false) fires up to three property events, since it also
	 * sets okEnabled and backEnabled to false.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		// set up default values for property "slAnaPadEnabled"
		setSlAnaPadEnabled(false);		
	}
}
