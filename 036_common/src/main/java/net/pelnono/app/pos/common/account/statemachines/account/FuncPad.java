/*
 * Models a function pad of five keys, named back, sback, transfer, previous and copy. Key presses
 * become state machine triggers, while each key's caption, enabled flag, image and styles are
 * bound properties. Each key has a Number setter that sends a TRIGGER event only when the value is
 * non-zero. The other setters log the change and fire it through the inherited pcs.
 * setFuncPadEnabled fans one flag out to all five enabled properties before firing its own change,
 * and init runs the superclass setup and then disables the whole pad.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FuncPad extends AbstractEventSource {

	/**
	 * The logger name takes the same "datacontrol." prefix as the other loggers in this package.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + FuncPad.class.getName());

	/**
	 * Stays null until setFuncPadEnabled runs, which init does with false.
	 */
	private Boolean funcPadEnabled;
	/**
	 * The Number fields keep the last key value passed in; only a non-zero value counts as a
	 * press.
	 */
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
	private Number copy;
	private String copyCaption;
	private Boolean copyEnabled;
	private Object copyImage;
	private String copyStyles;

	public Number getBack() {
		return back;
	}

	public void setBack(Number back) {
		// back must not be null, since longValue is called on it. Any non-zero value fires onBack,
		// for example 1 or -1, while 0 only stores the value. A value of 0.5 becomes 0 through
		// longValue and fires nothing.
		if (back.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		// The value is stored after the trigger and without a property change, so no listener is
		// told that the key value changed.
		this.back = back;
	}

	public String getBackCaption() {
		return backCaption;
	}

	public void setBackCaption(String backCaption) {
		log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption, backCaption);
		// Java evaluates arguments left to right, so the old caption is read before the assignment
		// in the third argument replaces it. Listeners get old and new in that order, and the
		// field already holds the new value while they run.
		this.pcs.firePropertyChange("backCaption", this.backCaption, this.backCaption = backCaption);
	}

	public Boolean getBackEnabled() {
		return backEnabled;
	}

	public void setBackEnabled(Boolean backEnabled) {
		log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled, backEnabled);
		// Same read-then-assign pattern; setFuncPadEnabled also routes its flag through here, null
		// included.
		this.pcs.firePropertyChange("backEnabled", this.backEnabled, this.backEnabled = backEnabled);
	}

	public Object getBackImage() {
		return backImage;
	}

	public void setBackImage(Object backImage) {
		log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage, backImage);
		this.pcs.firePropertyChange("backImage", this.backImage, this.backImage = backImage);
	}

	public String getBackStyles() {
		return backStyles;
	}

	public void setBackStyles(String backStyles) {
		log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles, backStyles);
		this.pcs.firePropertyChange("backStyles", this.backStyles, this.backStyles = backStyles);
	}

	public Number getSback() {
		return sback;
	}

	public void setSback(Number sback) {
		// sback sends onBack just like setBack, so both keys reach the same trigger and differ
		// only in the fields and properties they keep.
		if (sback.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.sback = sback;
	}

	public String getSbackCaption() {
		return sbackCaption;
	}

	public void setSbackCaption(String sbackCaption) {
		log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption, sbackCaption);
		this.pcs.firePropertyChange("sbackCaption", this.sbackCaption, this.sbackCaption = sbackCaption);
	}

	public Boolean getSbackEnabled() {
		return sbackEnabled;
	}

	public void setSbackEnabled(Boolean sbackEnabled) {
		log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled, sbackEnabled);
		this.pcs.firePropertyChange("sbackEnabled", this.sbackEnabled, this.sbackEnabled = sbackEnabled);
	}

	public Object getSbackImage() {
		return sbackImage;
	}

	public void setSbackImage(Object sbackImage) {
		log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage, sbackImage);
		this.pcs.firePropertyChange("sbackImage", this.sbackImage, this.sbackImage = sbackImage);
	}

	public String getSbackStyles() {
		return sbackStyles;
	}

	public void setSbackStyles(String sbackStyles) {
		log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles, sbackStyles);
		this.pcs.firePropertyChange("sbackStyles", this.sbackStyles, this.sbackStyles = sbackStyles);
	}

	public Number getTransfer() {
		return transfer;
	}

	public void setTransfer(Number transfer) {
		if (transfer.longValue() != 0) {
			// A non-zero transfer value sends onTransfer, and 0 only records the value.
			this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));
		}
		this.transfer = transfer;
	}

	public String getTransferCaption() {
		return transferCaption;
	}

	public void setTransferCaption(String transferCaption) {
		log.debug("firePropertyChange(\"transferCaption\",{},{}", this.transferCaption, transferCaption);
		this.pcs.firePropertyChange("transferCaption", this.transferCaption, this.transferCaption = transferCaption);
	}

	public Boolean getTransferEnabled() {
		return transferEnabled;
	}

	public void setTransferEnabled(Boolean transferEnabled) {
		log.debug("firePropertyChange(\"transferEnabled\",{},{}", this.transferEnabled, transferEnabled);
		this.pcs.firePropertyChange("transferEnabled", this.transferEnabled, this.transferEnabled = transferEnabled);
	}

	public Object getTransferImage() {
		return transferImage;
	}

	public void setTransferImage(Object transferImage) {
		log.debug("firePropertyChange(\"transferImage\",{},{}", this.transferImage, transferImage);
		this.pcs.firePropertyChange("transferImage", this.transferImage, this.transferImage = transferImage);
	}

	public String getTransferStyles() {
		return transferStyles;
	}

	public void setTransferStyles(String transferStyles) {
		log.debug("firePropertyChange(\"transferStyles\",{},{}", this.transferStyles, transferStyles);
		this.pcs.firePropertyChange("transferStyles", this.transferStyles, this.transferStyles = transferStyles);
	}

	public Number getPrevious() {
		return previous;
	}

	public void setPrevious(Number previous) {
		if (previous.longValue() != 0) {
			// Sends onPrevious, which EventEmitter treats as a different name from onPrev.
			this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrevious"));
		}
		this.previous = previous;
	}

	public String getPreviousCaption() {
		return previousCaption;
	}

	public void setPreviousCaption(String previousCaption) {
		log.debug("firePropertyChange(\"previousCaption\",{},{}", this.previousCaption, previousCaption);
		this.pcs.firePropertyChange("previousCaption", this.previousCaption, this.previousCaption = previousCaption);
	}

	public Boolean getPreviousEnabled() {
		return previousEnabled;
	}

	public void setPreviousEnabled(Boolean previousEnabled) {
		log.debug("firePropertyChange(\"previousEnabled\",{},{}", this.previousEnabled, previousEnabled);
		this.pcs.firePropertyChange("previousEnabled", this.previousEnabled, this.previousEnabled = previousEnabled);
	}

	public Object getPreviousImage() {
		return previousImage;
	}

	public void setPreviousImage(Object previousImage) {
		log.debug("firePropertyChange(\"previousImage\",{},{}", this.previousImage, previousImage);
		this.pcs.firePropertyChange("previousImage", this.previousImage, this.previousImage = previousImage);
	}

	public String getPreviousStyles() {
		return previousStyles;
	}

	public void setPreviousStyles(String previousStyles) {
		log.debug("firePropertyChange(\"previousStyles\",{},{}", this.previousStyles, previousStyles);
		this.pcs.firePropertyChange("previousStyles", this.previousStyles, this.previousStyles = previousStyles);
	}

	public Number getCopy() {
		return copy;
	}

	public void setCopy(Number copy) {
		if (copy.longValue() != 0) {
			// A non-zero copy value sends onCopy; like the other key values it must not be null.
			this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCopy"));
		}
		this.copy = copy;
	}

	public String getCopyCaption() {
		return copyCaption;
	}

	public void setCopyCaption(String copyCaption) {
		log.debug("firePropertyChange(\"copyCaption\",{},{}", this.copyCaption, copyCaption);
		this.pcs.firePropertyChange("copyCaption", this.copyCaption, this.copyCaption = copyCaption);
	}

	public Boolean getCopyEnabled() {
		return copyEnabled;
	}

	public void setCopyEnabled(Boolean copyEnabled) {
		log.debug("firePropertyChange(\"copyEnabled\",{},{}", this.copyEnabled, copyEnabled);
		this.pcs.firePropertyChange("copyEnabled", this.copyEnabled, this.copyEnabled = copyEnabled);
	}

	public Object getCopyImage() {
		return copyImage;
	}

	public void setCopyImage(Object copyImage) {
		log.debug("firePropertyChange(\"copyImage\",{},{}", this.copyImage, copyImage);
		this.pcs.firePropertyChange("copyImage", this.copyImage, this.copyImage = copyImage);
	}

	public String getCopyStyles() {
		return copyStyles;
	}

	public void setCopyStyles(String copyStyles) {
		log.debug("firePropertyChange(\"copyStyles\",{},{}", this.copyStyles, copyStyles);
		this.pcs.firePropertyChange("copyStyles", this.copyStyles, this.copyStyles = copyStyles);
	}

	public Boolean getFuncPadEnabled() {
		return funcPadEnabled;
	}

	public void setFuncPadEnabled(Boolean funcPadEnabled) {
		// Each call below fires its own enabled change, so listeners see five key updates before
		// funcPadEnabled itself changes. With false from init, every key ends up disabled.
		this.setBackEnabled(funcPadEnabled);
		this.setSbackEnabled(funcPadEnabled);
		this.setTransferEnabled(funcPadEnabled);
		this.setPreviousEnabled(funcPadEnabled);
		this.setCopyEnabled(funcPadEnabled);
		log.debug("firePropertyChange(\"funcPadEnabled\",{},{}", this.funcPadEnabled, funcPadEnabled);
		// funcPadEnabled is assigned last, so while the key listeners run, getFuncPadEnabled still
		// returns the old value.
		this.pcs.firePropertyChange("funcPadEnabled", this.funcPadEnabled, this.funcPadEnabled = funcPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// super.init runs before the pad is disabled, so the property changes fired next come
		// after the superclass setup.
		super.init(host, port);
		// Starts every key disabled; enabling is left to later calls of setFuncPadEnabled or of
		// the separate enabled setters.
		this.setFuncPadEnabled(false);
	}

}
