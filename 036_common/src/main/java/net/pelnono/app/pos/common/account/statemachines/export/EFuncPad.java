/*
 * Holds the display state of a three-button function pad (back, transfer, previous) and passes
 * button presses on to the state machine. Each button has a numeric trigger property plus caption,
 * enabled, image and styles properties. Writing a nonzero trigger sends a named TRIGGER event to
 * the inherited statemachine. Writing any other property stores it and notifies listeners through
 * the inherited PropertyChangeSupport. The pad-wide enabled flag fans out to the three per-button
 * flags, and init resets everything to disabled.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EFuncPad extends AbstractEventSource {
	
	/**
	 * The logger category is the class name prefixed with "datacontrol.", so these debug lines can
	 * be filtered under that prefix.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."+"net.pelnono.app.pos.common.account.statemachines.export.EFuncPad");

	/**
	 * Assigned only in setEFuncPadEnabled, which also overwrites the three per-button enabled
	 * flags.
	 */
	private Boolean eFuncPadEnabled;

	private Number back;
	private String backCaption;
	private Boolean backEnabled;
	private Object backImage;
	private String backStyles;

	private Number transfer;
	private String transferCaption;
	private Boolean transferEnabled;
	private Object transferImage;
	private String transferStyles;

	private Number previous;
	private String previousCaption;
	private Boolean previousEnabled;
	private Object previousImage;
	private String previousStyles;
	
	public Number getBack() {
		return back;
	}
	
	/**
	 * The test uses longValue, so fractions are truncated: setBack(1) sends "onBack", but
	 * setBack(0) and setBack(0.5) are stored with no event. The event is sent before the field is
	 * written, so anything reading getBack during the processEvent call sees the old value. A null
	 * argument throws NullPointerException before anything is stored.
	 */
	public void setBack(Number back) {
		if (!(back.longValue() == 0))
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.back = back;
	}
	
	public String getBackCaption() {
		return backCaption;
	}
	
	/**
	 * The old value is captured before the field is overwritten so listeners receive both values.
	 * The field is assigned before firing, so a listener calling the getter already sees the new
	 * caption. PropertyChangeSupport skips the notification when the old and new values are equal
	 * and non-null, so setting the same caption twice notifies once.
	 */
	public void setBackCaption(String backCaption) {

		log.debug("firePropertyChange(\"backCaption\",{},{}",this.backCaption,backCaption);

		// The change-support instance comes from the base class and must exist before any of these
		// setters run.
		PropertyChangeSupport pcs = this.pcs;
		String oldBackCaption = this.backCaption;
		this.backCaption = backCaption;
		

		pcs.firePropertyChange("backCaption", oldBackCaption, backCaption);
		
	}
	
	public Boolean getBackEnabled() {
		return backEnabled;
	}
	
	/**
	 * Also called by setEFuncPadEnabled, so a pad-wide change fires its own backEnabled event.
	 */
	public void setBackEnabled(Boolean backEnabled) {

		log.debug("firePropertyChange(\"backEnabled\",{},{}",this.backEnabled,backEnabled);

		PropertyChangeSupport pcs = this.pcs;
		Boolean oldBackEnabled = this.backEnabled;
		this.backEnabled = backEnabled;
		

		pcs.firePropertyChange("backEnabled", oldBackEnabled, backEnabled);
		
	}
	
	public Object getBackImage() {
		return backImage;
	}
	
	/**
	 * The image is typed as Object and passed to listeners unchanged; this class never inspects
	 * it.
	 */
	public void setBackImage(Object backImage) {

		log.debug("firePropertyChange(\"backImage\",{},{}",this.backImage,backImage);

		PropertyChangeSupport pcs = this.pcs;
		Object oldBackImage = this.backImage;
		this.backImage = backImage;
		

		pcs.firePropertyChange("backImage", oldBackImage, backImage);
		
	}
	
	public String getBackStyles() {
		return backStyles;
	}
	
	public void setBackStyles(String backStyles) {

		log.debug("firePropertyChange(\"backStyles\",{},{}",this.backStyles,backStyles);

		PropertyChangeSupport pcs = this.pcs;
		String oldBackStyles = this.backStyles;
		this.backStyles = backStyles;
		

		pcs.firePropertyChange("backStyles", oldBackStyles, backStyles);
		
	}
	
	public Number getTransfer() {
		return transfer;
	}
	
	/**
	 * Follows the same rule as setBack, but sends "onTransfer".
	 */
	public void setTransfer(Number transfer) {
		if (!(transfer.longValue() == 0))
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));
		this.transfer = transfer;
	}
	
	public String getTransferCaption() {
		return transferCaption;
	}
	
	public void setTransferCaption(String transferCaption) {

		log.debug("firePropertyChange(\"transferCaption\",{},{}",this.transferCaption,transferCaption);

		PropertyChangeSupport pcs = this.pcs;
		String oldTransferCaption = this.transferCaption;
		this.transferCaption = transferCaption;
		

		pcs.firePropertyChange("transferCaption", oldTransferCaption, transferCaption);
		
	}
	
	public Boolean getTransferEnabled() {
		return transferEnabled;
	}
	
	public void setTransferEnabled(Boolean transferEnabled) {

		log.debug("firePropertyChange(\"transferEnabled\",{},{}",this.transferEnabled,transferEnabled);

		PropertyChangeSupport pcs = this.pcs;
		Boolean oldTransferEnabled = this.transferEnabled;
		this.transferEnabled = transferEnabled;
		

		pcs.firePropertyChange("transferEnabled", oldTransferEnabled, transferEnabled);
		
	}
	
	public Object getTransferImage() {
		return transferImage;
	}
	
	public void setTransferImage(Object transferImage) {

		log.debug("firePropertyChange(\"transferImage\",{},{}",this.transferImage,transferImage);

		PropertyChangeSupport pcs = this.pcs;
		Object oldTransferImage = this.transferImage;
		this.transferImage = transferImage;
		

		pcs.firePropertyChange("transferImage", oldTransferImage, transferImage);
		
	}
	
	public String getTransferStyles() {
		return transferStyles;
	}
	
	public void setTransferStyles(String transferStyles) {

		log.debug("firePropertyChange(\"transferStyles\",{},{}",this.transferStyles,transferStyles);

		PropertyChangeSupport pcs = this.pcs;
		String oldTransferStyles = this.transferStyles;
		this.transferStyles = transferStyles;
		

		pcs.firePropertyChange("transferStyles", oldTransferStyles, transferStyles);
		
	}
	
	public Number getPrevious() {
		return previous;
	}
	
	/**
	 * Follows the same rule as setBack, but sends "onPrevious".
	 */
	public void setPrevious(Number previous) {
		if (!(previous.longValue() == 0))
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrevious"));
		this.previous = previous;
	}
	
	public String getPreviousCaption() {
		return previousCaption;
	}
	
	public void setPreviousCaption(String previousCaption) {

		log.debug("firePropertyChange(\"previousCaption\",{},{}",this.previousCaption,previousCaption);

		PropertyChangeSupport pcs = this.pcs;
		String oldPreviousCaption = this.previousCaption;
		this.previousCaption = previousCaption;
		

		pcs.firePropertyChange("previousCaption", oldPreviousCaption, previousCaption);
		
	}
	
	public Boolean getPreviousEnabled() {
		return previousEnabled;
	}
	
	public void setPreviousEnabled(Boolean previousEnabled) {

		log.debug("firePropertyChange(\"previousEnabled\",{},{}",this.previousEnabled,previousEnabled);

		PropertyChangeSupport pcs = this.pcs;
		Boolean oldPreviousEnabled = this.previousEnabled;
		this.previousEnabled = previousEnabled;
		

		pcs.firePropertyChange("previousEnabled", oldPreviousEnabled, previousEnabled);
		
	}
	
	public Object getPreviousImage() {
		return previousImage;
	}
	
	public void setPreviousImage(Object previousImage) {

		log.debug("firePropertyChange(\"previousImage\",{},{}",this.previousImage,previousImage);

		PropertyChangeSupport pcs = this.pcs;
		Object oldPreviousImage = this.previousImage;
		this.previousImage = previousImage;
		

		pcs.firePropertyChange("previousImage", oldPreviousImage, previousImage);
		
	}
	
	public String getPreviousStyles() {
		return previousStyles;
	}
	
	public void setPreviousStyles(String previousStyles) {

		log.debug("firePropertyChange(\"previousStyles\",{},{}",this.previousStyles,previousStyles);

		PropertyChangeSupport pcs = this.pcs;
		String oldPreviousStyles = this.previousStyles;
		this.previousStyles = previousStyles;
		

		pcs.firePropertyChange("previousStyles", oldPreviousStyles, previousStyles);
		
	}

	public Boolean getEFuncPadEnabled() {
		return eFuncPadEnabled;
	}

	/**
	 * The three button flags are set first and the pad flag last, so listeners get the
	 * backEnabled, transferEnabled and previousEnabled changes before eFuncPadEnabled. Each flag
	 * fires only when its own value changes. On the first init all four go from null to false and
	 * fire; a later setEFuncPadEnabled(false) fires nothing, while true fires four events.
	 */
	public void setEFuncPadEnabled(Boolean toEnabled) {
		
		setBackEnabled(toEnabled);
		setTransferEnabled(toEnabled);
		setPreviousEnabled(toEnabled);

		log.debug("firePropertyChange(\"eFuncPadEnabled\",{},{}",this.eFuncPadEnabled,toEnabled);

		PropertyChangeSupport pcs = this.pcs;
		Boolean oldEFuncPadEnabled = this.eFuncPadEnabled;
		this.eFuncPadEnabled = toEnabled;
		

		pcs.firePropertyChange("eFuncPadEnabled", oldEFuncPadEnabled, toEnabled);
		
	}
	
	/**
	 * Runs the base initialization first and then disables the pad, so a freshly initialized pad
	 * starts with every button disabled and its listeners are told so.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		setEFuncPadEnabled(false);
	}


}
