/*
 * Passes UI embeddable-event properties into the slip analysis state machine. Each of the fifteen
 * properties has a setter that sends a TRIGGER MessageEvent, named after the property, to the
 * inherited statemachine and then stores the given YEmbeddableEvent, plus a getter that returns
 * the last value stored. The properties are independent of each other, so setters may be called in
 * any order. The trigger is sent on every call, whatever the argument is, including null or the
 * value already stored.
 */
package net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {
	/**
	 * These hold the last event passed to each setter and are read only by the matching getters.
	 * The state machine learns of a setter call only through the trigger name, never from these
	 * values.
	 */
	private YEmbeddableEvent onStartUp;
	private YEmbeddableEvent onBack;
	private YEmbeddableEvent onOk;

	private YEmbeddableEvent onSelection;
	private YEmbeddableEvent onFocusC1;
	private YEmbeddableEvent onFocusC2;
	private YEmbeddableEvent onFocusC3;
	private YEmbeddableEvent onEnter;
	private YEmbeddableEvent onBackward;
	private YEmbeddableEvent onDecimals;
	private YEmbeddableEvent onDelete;
	private YEmbeddableEvent onErase;
	private YEmbeddableEvent onStore;
	private YEmbeddableEvent onCall;
	private YEmbeddableEvent onNext;
	
	/**
	 * Does no set-up of its own. The statemachine used by every setter comes from
	 * AbstractEventSource; if it is null, any setter throws NullPointerException before storing
	 * anything.
	 */
	public EventEmitter() {
	}

	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}

	/**
	 * The trigger is sent before the field is updated, so code run inside processEvent that calls
	 * getOnStartUpEvent still sees the previous value.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}

	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}

	/**
	 * Sends the same TRIGGER named onBack that SlAnaPad.setBack sends for a non-zero value, so the
	 * two calls reach the state machine as identical events.
	 */
	public void setOnBackEvent(YEmbeddableEvent onBack) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	public YEmbeddableEvent getOnOkEvent() {
		return onOk;
	}

	public void setOnOkEvent(YEmbeddableEvent onOk) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		this.onOk = onOk;
	}
	public YEmbeddableEvent getOnSelectionEvent() {
		return onSelection;
	}
	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}
	public YEmbeddableEvent getOnFocusC1Event() {
		return onFocusC1;
	}
	/**
	 * The three focus setters differ only in the trigger name, onFocusC1, onFocusC2 or onFocusC3.
	 * Each stores only its own field and leaves the other two unchanged.
	 */
	public void setOnFocusC1Event(YEmbeddableEvent onFocusC1) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusC1"));
		this.onFocusC1 = onFocusC1;
	}
	public YEmbeddableEvent getOnFocusC2Event() {
		return onFocusC2;
	}
	public void setOnFocusC2Event(YEmbeddableEvent onFocusC2) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusC2"));
		this.onFocusC2 = onFocusC2;
	}
	public YEmbeddableEvent getOnFocusC3Event() {
		return onFocusC3;
	}
	public void setOnFocusC3Event(YEmbeddableEvent onFocusC3) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusC3"));		
		this.onFocusC3 = onFocusC3;
	}
	public YEmbeddableEvent getOnEnterEvent() {
		return onEnter;
	}
	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));		
		this.onEnter = onEnter;
	}
	public YEmbeddableEvent getOnBackwardEvent() {
		return onBackward;
	}
	public void setOnBackwardEvent(YEmbeddableEvent onBackward) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));		
		this.onBackward = onBackward;
	}
	public YEmbeddableEvent getOnDecimalsEvent() {
		return onDecimals;
	}
	public void setOnDecimalsEvent(YEmbeddableEvent onDecimals) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDecimals"));		
		this.onDecimals = onDecimals;
	}
	public YEmbeddableEvent getOnDeleteEvent() {
		return onDelete;
	}
	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));		
		this.onDelete = onDelete;
	}
	public YEmbeddableEvent getOnEraseEvent() {
		return onErase;
	}
	public void setOnEraseEvent(YEmbeddableEvent onErase) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));		
		this.onErase = onErase;
	}
	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}
	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));		
		this.onStore = onStore;
	}
	public YEmbeddableEvent getOnCallEvent() {
		return onCall;
	}
	
	public void setOnCallEvent(YEmbeddableEvent onCall) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));		
		this.onCall = onCall;
	}
	public YEmbeddableEvent getOnNextEvent() {
		return onNext;
	}
	/**
	 * Follows the same pattern as the other setters: a call with null still sends onNext and then
	 * clears the stored event.
	 */
	public void setOnNextEvent(YEmbeddableEvent onNext) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onNext"));		
		this.onNext = onNext;
	}

}
