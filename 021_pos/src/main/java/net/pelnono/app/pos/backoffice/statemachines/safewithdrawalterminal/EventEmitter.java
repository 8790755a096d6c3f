/*
 * Turns UI event bindings into state machine triggers. Each of the seventeen setOn...Event setters
 * posts a TRIGGER MessageEvent to the inherited statemachine, then stores the event object it was
 * given; the trigger name matches the field (setOnCashEvent sends "onCash"). The value passed
 * plays no part in whether the trigger fires, so any call fires it, even one with null. The
 * getters only return the last stored object. The trigger is sent before the field is written, so
 * state machine code reacting to it still sees the previous value through the getter.
 */
package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {

	/**
	 * Each of these fields holds the last event object passed to its setter and is read only by
	 * the matching getter, never to decide whether a trigger fires.
	 */
	private YEmbeddableEvent onStartUp;
	private YEmbeddableEvent onCash;
	private YEmbeddableEvent onBack;
	private YEmbeddableEvent onDelete;
	private YEmbeddableEvent onErase;
	private YEmbeddableEvent onlocCurrencyInSelection;
	private YEmbeddableEvent onChangeinout;
	private YEmbeddableEvent onRefresh;
	private YEmbeddableEvent onStore;
	private YEmbeddableEvent onlocCurrencyInSelectionInOut;
	private YEmbeddableEvent onReasonSelection;
	private YEmbeddableEvent onEnter;
	private YEmbeddableEvent onBackward;
	private YEmbeddableEvent onDecimals;
	private YEmbeddableEvent onSelection;
	private YEmbeddableEvent onFocusBordero;
	private YEmbeddableEvent onFocusAmount;
	
	
	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}

	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		// The trigger is sent first and the field is updated afterwards. Swapping these lines
		// would change what getOnStartUpEvent returns while the state machine handles onStartUp.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}
	public YEmbeddableEvent getOnCashEvent() {
		return onCash;
	}

	public void setOnCashEvent(YEmbeddableEvent onCash) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCash"));
		this.onCash = onCash;
	}
	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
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
	public YEmbeddableEvent getOnlocCurrencyInSelectionEvent() {
		return onlocCurrencyInSelection;
	}

	public void setOnlocCurrencyInSelectionEvent(YEmbeddableEvent onlocCurrencyInSelection) {
		// The trigger string is kept exactly as the field name, including the lowercase "loc",
		// because the state machine receives it as the trigger name.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		this.onlocCurrencyInSelection = onlocCurrencyInSelection;
	}
	public YEmbeddableEvent getOnChangeinoutEvent() {
		return onChangeinout;
	}

	public void setOnChangeinoutEvent(YEmbeddableEvent onChangeinout) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangeinout"));
		this.onChangeinout = onChangeinout;
	}
	public YEmbeddableEvent getOnRefreshEvent() {
		return onRefresh;
	}

	public void setOnRefreshEvent(YEmbeddableEvent onRefresh) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onRefresh"));
		this.onRefresh = onRefresh;
	}
	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;
	}
	public YEmbeddableEvent getOnlocCurrencyInSelectionInOutEvent() {
		return onlocCurrencyInSelectionInOut;
	}

	public void setOnlocCurrencyInSelectionInOutEvent(YEmbeddableEvent onlocCurrencyInSelectionInOut) {
		// This trigger name differs from onlocCurrencyInSelection only by its "InOut" suffix, so
		// the state machine sees the two as separate triggers.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelectionInOut"));
		this.onlocCurrencyInSelectionInOut = onlocCurrencyInSelectionInOut;
	}
	public YEmbeddableEvent getOnReasonSelectionEvent() {
		return onReasonSelection;
	}

	public void setOnReasonSelectionEvent(YEmbeddableEvent onReasonSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onReasonSelection"));
		this.onReasonSelection = onReasonSelection;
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
	public YEmbeddableEvent getOnSelectionEvent() {
		return onSelection;
	}

	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		// Same pattern as the other setters: the trigger is sent unconditionally, then the object
		// is stored.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}
	public YEmbeddableEvent getOnFocusBorderoEvent() {
		return onFocusBordero;
	}

	public void setOnFocusBorderoEvent(YEmbeddableEvent onFocusBordero) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusBordero"));
		this.onFocusBordero = onFocusBordero;
	}
	public YEmbeddableEvent getOnFocusAmountEvent() {
		return onFocusAmount;
	}

	public void setOnFocusAmountEvent(YEmbeddableEvent onFocusAmount) {
		// This is the last setter and follows the same trigger-then-store order, so no setter in
		// this class checks its argument.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusAmount"));
		this.onFocusAmount = onFocusAmount;
	}
	
	 	
}
