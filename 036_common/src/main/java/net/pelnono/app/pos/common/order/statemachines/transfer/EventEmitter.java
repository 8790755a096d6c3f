/*
 * Turns property writes into state-machine triggers. Each setOn...Event setter first passes a
 * TRIGGER MessageEvent, named after its field, to processEvent on the inherited statemachine, and
 * only then stores the given YEmbeddableEvent. The argument is never inspected, so any write fires
 * the trigger once, including null or the same object again. The getters only return the last
 * stored object and fire nothing. Because the trigger goes out before the field changes, code run
 * during processEvent that reads a getter sees the previous value.
 */
package net.pelnono.app.pos.common.order.statemachines.transfer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

/**
 * Every trigger goes through the statemachine field inherited from AbstractEventSource, so it must
 * be set before any setter is called; otherwise the call fails before the new value is stored.
 */
public class EventEmitter extends AbstractEventSource {
	/**
	 * Holds the last object written through setOnStartUpEvent, and stays null until the first
	 * write.
	 */
	private YEmbeddableEvent onStartUp;

	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}

	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		// Schedulers.setToStartScheduler sends this same onStartUp trigger after its delay. If
		// processEvent throws, onStartUp keeps its old value.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}

	private YEmbeddableEvent onBack;

	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack) {
		// FuncPad.setBack and FuncPad.setSback send this same onBack trigger for a non-zero value.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	private YEmbeddableEvent onEnter;

	public YEmbeddableEvent getOnEnterEvent() {
		return onEnter;
	}

	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
		// Schedulers.setQuickOKScheduler sends this same onEnter trigger once its timer runs out.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		this.onEnter = onEnter;
	}

	private YEmbeddableEvent onDelete;

	public YEmbeddableEvent getOnDeleteEvent() {
		return onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;
	}

	private YEmbeddableEvent onErase;

	public YEmbeddableEvent getOnEraseEvent() {
		return onErase;
	}

	public void setOnEraseEvent(YEmbeddableEvent onErase) {
		// The string literal is the only link to the state machine, so renaming the field or the
		// setter leaves the trigger name "onErase" as it is.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		this.onErase = onErase;
	}

	private YEmbeddableEvent onBackward;

	public YEmbeddableEvent getOnBackwardEvent() {
		return onBackward;
	}

	public void setOnBackwardEvent(YEmbeddableEvent onBackward) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
		this.onBackward = onBackward;
	}

	private YEmbeddableEvent onStore;

	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;
	}

	private YEmbeddableEvent onCall;

	public YEmbeddableEvent getOnCallEvent() {
		return onCall;
	}

	public void setOnCallEvent(YEmbeddableEvent onCall) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));
		this.onCall = onCall;
	}

	private YEmbeddableEvent onNext;

	public YEmbeddableEvent getOnNextEvent() {
		return onNext;
	}

	public void setOnNextEvent(YEmbeddableEvent onNext) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onNext"));
		this.onNext = onNext;
	}

	private YEmbeddableEvent onDecimals;

	public YEmbeddableEvent getOnDecimalsEvent() {
		return onDecimals;
	}

	public void setOnDecimalsEvent(YEmbeddableEvent onDecimals) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDecimals"));
		this.onDecimals = onDecimals;
	}

	private YEmbeddableEvent onSelection;

	public YEmbeddableEvent getOnSelectionEvent() {
		return onSelection;
	}

	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}

	private YEmbeddableEvent onCustomerSel;

	public YEmbeddableEvent getOnCustomerSelEvent() {
		return onCustomerSel;
	}

	public void setOnCustomerSelEvent(YEmbeddableEvent onCustomerSel) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
		this.onCustomerSel = onCustomerSel;
	}

	private YEmbeddableEvent onOrderSel;

	public YEmbeddableEvent getOnOrderSelEvent() {
		return onOrderSel;
	}

	public void setOnOrderSelEvent(YEmbeddableEvent onOrderSel) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderSel"));
		this.onOrderSel = onOrderSel;
	}

	private YEmbeddableEvent onFocusFil;

	public YEmbeddableEvent getOnFocusFilEvent() {
		return onFocusFil;
	}

	public void setOnFocusFilEvent(YEmbeddableEvent onFocusFil) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusFil"));
		this.onFocusFil = onFocusFil;
	}

	private YEmbeddableEvent onFocusid;

	public YEmbeddableEvent getOnFocusidEvent() {
		return onFocusid;
	}

	public void setOnFocusidEvent(YEmbeddableEvent onFocusid) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusid"));
		this.onFocusid = onFocusid;
	}

	private YEmbeddableEvent onFocusena;

	public YEmbeddableEvent getOnFocusenaEvent() {
		return onFocusena;
	}

	public void setOnFocusenaEvent(YEmbeddableEvent onFocusena) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusena"));
		this.onFocusena = onFocusena;
	}

	private YEmbeddableEvent onTransfer;

	public YEmbeddableEvent getOnTransferEvent() {
		return onTransfer;
	}

	public void setOnTransferEvent(YEmbeddableEvent onTransfer) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));
		// Stored after the trigger, just as in the other setters. FuncPad.setTransfer sends this
		// same onTransfer trigger for a non-zero value.
		this.onTransfer = onTransfer;
	}
}
