/*
 * Relays eight named triggers to the state machine inherited from AbstractEventSource. Each
 * setOn…Event setter first sends a TRIGGER MessageEvent with a fixed name to
 * statemachine.processEvent, and only then stores the passed YEmbeddableEvent, which the matching
 * getter returns. The stored value plays no part in what is sent, so every set call fires its
 * trigger, even with null or the object already held. No property-change notification is raised
 * here. The inherited statemachine must be non-null before any setter is called.
 */
package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;

@SuppressWarnings("all")
public class EventEmitter extends AbstractEventSource {

	/**
	 * Each of these eight fields holds the last event passed to its setter; the class itself never
	 * reads them except through the getters.
	 */
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onStartUp;

	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onRegisterSelection;

	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSlipSelection;

	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onBack;

	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onOk;

	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onChoose;

	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onDiscard;

	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onCustomerSelection;

	// EventEmitter properties
	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnStartUpEvent() {
		return this.onStartUp;
	}

	/**
	 * The trigger goes out before the assignment, so anything that reads getOnStartUpEvent while
	 * processEvent is still running gets the previous value.
	 */
	public void setOnStartUpEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onStartUp) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}

	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnRegisterSelectionEvent() {
		return this.onRegisterSelection;
	}

	public void setOnRegisterSelectionEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onRegisterSelection) {
		// The trigger name is a plain string literal, so renaming the state machine's event means
		// changing it here by hand.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER,
						"onRegisterSelection"));
		this.onRegisterSelection = onRegisterSelection;
	}

	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnSlipSelectionEvent() {
		return this.onSlipSelection;
	}

	public void setOnSlipSelectionEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSlipSelection) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER,
						"onSlipSelection"));
		this.onSlipSelection = onSlipSelection;
	}

	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnBackEvent() {
		return this.onBack;
	}

	public void setOnBackEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onBack) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnOkEvent() {
		return this.onOk;
	}

	public void setOnOkEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onOk) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		this.onOk = onOk;
	}

	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnChooseEvent() {
		return this.onChoose;
	}

	public void setOnChooseEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onChoose) {
		// This sends the same "onChoose" TRIGGER that SisFuncPad.setChoice sends for a nonzero
		// value, with statemachine as the source in both cases.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onChoose"));
		this.onChoose = onChoose;
	}

	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnDiscardEvent() {
		return this.onDiscard;
	}

	public void setOnDiscardEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onDiscard) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDiscard"));
		this.onDiscard = onDiscard;
	}

	public org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent getOnCustomerSelectionEvent() {
		return this.onCustomerSelection;
	}

	public void setOnCustomerSelectionEvent(
			org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onCustomerSelection) {
		// Same order as the other setters: trigger first, then store.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER,
						"onCustomerSelection"));
		this.onCustomerSelection = onCustomerSelection;
	}
	
}
