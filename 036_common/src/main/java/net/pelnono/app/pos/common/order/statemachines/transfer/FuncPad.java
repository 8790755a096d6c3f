/*
 * Backs a pad of three controls (back, sback, transfer) with bindable properties and turns their
 * activation into state-machine triggers. Each control has a Number property whose setter sends a
 * TRIGGER when the value is non-zero. It also has caption, enabled, image and styles properties
 * whose setters log and then report old and new values through the inherited pcs.
 * setFuncPadEnabled spreads one flag to the three enabled properties, and init leaves the whole
 * pad disabled after the base initialisation.
 */
package net.pelnono.app.pos.common.order.statemachines.transfer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;

public class FuncPad extends AbstractEventSource {
	private Logger log = org.slf4j.LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.transfer.FuncPad");

	private Number back;

	public Number getBack() {
		return back;
	}

	public void setBack(Number back) {
		// longValue truncates toward zero, so 0.7 gives 0 and sends nothing, while 1 or -1 sends
		// onBack. A null value throws NullPointerException before anything is stored.
		if (back.longValue() != 0.)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		// Stored after the trigger, so during processEvent getBack still returns the previous
		// value.
		this.back = back;
	}

	private String backCaption;

	public String getBackCaption() {
		return backCaption;
	}

	public void setBackCaption(String backCaption) {
		log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption, backCaption);
		// Java evaluates arguments left to right, so this.backCaption is read as the old value
		// before the assignment in the third argument replaces it. For example, going from "A" to
		// "B" passes ("A", "B") and leaves the field at "B".
		this.pcs.firePropertyChange("backCaption", this.backCaption, this.backCaption = backCaption);
	}

	private Boolean backEnabled;

	public Boolean getBackEnabled() {
		return backEnabled;
	}

	public void setBackEnabled(Boolean backEnabled) {
		log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled, backEnabled);
		this.pcs.firePropertyChange("backEnabled", this.backEnabled, this.backEnabled = backEnabled);
	}

	private Object backImage;

	public Object getBackImage() {
		return backImage;
	}

	public void setBackImage(Object backImage) {
		log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage, backImage);
		this.pcs.firePropertyChange("backImage", this.backImage, this.backImage = backImage);
	}

	private String backStyles;

	public String getBackStyles() {
		return backStyles;
	}

	public void setBackStyles(String backStyles) {
		log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles, backStyles);
		this.pcs.firePropertyChange("backStyles", this.backStyles, this.backStyles = backStyles);
	}

	private Number sback;

	public Number getSback() {
		return sback;
	}

	public void setSback(Number sback) {
		// Sends "onBack", the same trigger setBack sends, so the state machine receives identical
		// events from both properties.
		if (sback.longValue() != 0.)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.sback = sback;
	}

	private String sbackCaption;

	public String getSbackCaption() {
		return sbackCaption;
	}

	public void setSbackCaption(String sbackCaption) {
		log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption, sbackCaption);
		this.pcs.firePropertyChange("sbackCaption", this.sbackCaption, this.sbackCaption = sbackCaption);
	}

	private Boolean sbackEnabled;

	public Boolean getSbackEnabled() {
		return sbackEnabled;
	}

	public void setSbackEnabled(Boolean sbackEnabled) {
		log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled, sbackEnabled);
		this.pcs.firePropertyChange("sbackEnabled", this.sbackEnabled, this.sbackEnabled = sbackEnabled);
	}

	private Object sbackImage;

	public Object getSbackImage() {
		return sbackImage;
	}

	public void setSbackImage(Object sbackImage) {
		log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage, sbackImage);
		this.pcs.firePropertyChange("sbackImage", this.sbackImage, this.sbackImage = sbackImage);
	}

	private String sbackStyles;

	public String getSbackStyles() {
		return sbackStyles;
	}

	public void setSbackStyles(String sbackStyles) {
		log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles, sbackStyles);
		this.pcs.firePropertyChange("sbackStyles", this.sbackStyles, this.sbackStyles = sbackStyles);
	}

	private Number transfer;

	public Number getTransfer() {
		return transfer;
	}

	public void setTransfer(Number transfer) {
		// Same truncating rule as setBack: 0.9 sends nothing, while 2 sends onTransfer.
		if (transfer.longValue() != 0.)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));
		this.transfer = transfer;
	}

	private String transferCaption;

	public String getTransferCaption() {
		return transferCaption;
	}

	public void setTransferCaption(String transferCaption) {
		log.debug("firePropertyChange(\"transferCaption\",{},{}", this.transferCaption, transferCaption);
		this.pcs.firePropertyChange("transferCaption", this.transferCaption, this.transferCaption = transferCaption);
	}

	private Boolean transferEnabled;

	public Boolean getTransferEnabled() {
		return transferEnabled;
	}

	public void setTransferEnabled(Boolean transferEnabled) {
		log.debug("firePropertyChange(\"transferEnabled\",{},{}", this.transferEnabled, transferEnabled);
		this.pcs.firePropertyChange("transferEnabled", this.transferEnabled, this.transferEnabled = transferEnabled);
	}

	private Object transferImage;

	public Object getTransferImage() {
		return transferImage;
	}

	public void setTransferImage(Object transferImage) {
		log.debug("firePropertyChange(\"transferImage\",{},{}", this.transferImage, transferImage);
		this.pcs.firePropertyChange("transferImage", this.transferImage, this.transferImage = transferImage);
	}

	private String transferStyles;

	public String getTransferStyles() {
		return transferStyles;
	}

	public void setTransferStyles(String transferStyles) {
		log.debug("firePropertyChange(\"transferStyles\",{},{}", this.transferStyles, transferStyles);
		this.pcs.firePropertyChange("transferStyles", this.transferStyles, this.transferStyles = transferStyles);
	}

	private Boolean funcPadEnabled;

	/* steer the panel */
	public Boolean getFuncPadEnabled() {
		// Returns only the last pad-wide value. A later setBackEnabled on its own does not change
		// it, so it can differ from the per-control flags.
		return funcPadEnabled;
	}

	public void setFuncPadEnabled(Boolean funcPadEnabled) {
		// Goes through each per-control setter so that each control fires its own property change,
		// and funcPadEnabled is reported last. For example, setFuncPadEnabled(false) emits
		// backEnabled, sbackEnabled and transferEnabled, then funcPadEnabled.
		this.setBackEnabled(funcPadEnabled);
		this.setSbackEnabled(funcPadEnabled);
		this.setTransferEnabled(funcPadEnabled);
		log.debug("firePropertyChange(\"funcPadEnabled\",{},{}", this.funcPadEnabled, funcPadEnabled);
		this.pcs.firePropertyChange("funcPadEnabled", this.funcPadEnabled, this.funcPadEnabled = funcPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// Base init runs first, and then the pad starts disabled, so each init emits the four
		// enabled property changes again.
		super.init(host, port);
		this.setFuncPadEnabled(false);
	}
}
