/*
 * Bridges UI events to the safe deposit terminal state machine. Each of the fifteen properties has
 * a getter and a setter, and every setter first sends a TRIGGER message named after its property
 * to the inherited statemachine, then stores the event object. The properties share no state with
 * one another; they are linked only through the state machine that all setters notify.
 */
package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {

	/**
	 * Each field holds the last event passed to its setter and stays null until that setter runs.
	 * The stored object itself is never sent to the state machine; only the trigger name is.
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

	/**
	 * Reading sends nothing to the state machine; it just returns what the latest
	 * setOnStartUpEvent call stored.
	 */
	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}

	/**
	 * The call itself is the signal: it always fires "onStartUp", even for a null event or one
	 * equal to the stored one, so setting the same event twice triggers twice.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		// This runs after processEvent returns, so any code in the transition that calls
		// getOnStartUpEvent still sees the previous event.
		onStartUp = event;
	}

	public YEmbeddableEvent getOnCashEvent() {
		return onCash;
	}

	public void setOnCashEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCash"));
		onCash = event;
	}

	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		onBack = event;
	}

	public YEmbeddableEvent getOnDeleteEvent() {
		return onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		onDelete = event;
	}

	public YEmbeddableEvent getOnEraseEvent() {
		return onErase;
	}

	public void setOnEraseEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		onErase = event;
	}

	public YEmbeddableEvent getOnlocCurrencyInSelectionEvent() {
		return onlocCurrencyInSelection;
	}

	/**
	 * The trigger string is written out literally rather than derived from the method name, so
	 * renaming this setter leaves the message unchanged.
	 */
	public void setOnlocCurrencyInSelectionEvent(YEmbeddableEvent event) {
		statemachine
				.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,
						"onlocCurrencyInSelection"));
		onlocCurrencyInSelection = event;
	}

	public YEmbeddableEvent getOnChangeinoutEvent() {
		return onChangeinout;
	}

	public void setOnChangeinoutEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangeinout"));
		onChangeinout = event;
	}

	public YEmbeddableEvent getOnRefreshEvent() {
		return onRefresh;
	}

	public void setOnRefreshEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onRefresh"));
		onRefresh = event;
	}

	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		onStore = event;
	}

	public YEmbeddableEvent getOnlocCurrencyInSelectionInOutEvent() {
		return onlocCurrencyInSelectionInOut;
	}

	/**
	 * This trigger name differs from the onlocCurrencyInSelection one only by its InOut suffix, so
	 * the state machine receives the two as separate triggers.
	 */
	public void setOnlocCurrencyInSelectionInOutEvent(YEmbeddableEvent event) {
		statemachine
				.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,
						"onlocCurrencyInSelectionInOut"));
		onlocCurrencyInSelectionInOut = event;
	}

	public YEmbeddableEvent getOnReasonSelectionEvent() {
		return onReasonSelection;
	}

	public void setOnReasonSelectionEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onReasonSelection"));
		onReasonSelection = event;
	}

	public YEmbeddableEvent getOnEnterEvent() {
		return onEnter;
	}

	public void setOnEnterEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		onEnter = event;
	}

	public YEmbeddableEvent getOnBackwardEvent() {
		return onBackward;
	}

	public void setOnBackwardEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
		onBackward = event;
	}

	public YEmbeddableEvent getOnDecimalsEvent() {
		return onDecimals;
	}

	public void setOnDecimalsEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDecimals"));
		onDecimals = event;
	}

	public YEmbeddableEvent getOnSelectionEvent() {
		return onSelection;
	}

	/**
	 * A new event follows the same pattern: a field, a plain getter, and a setter that sends its
	 * own literal trigger name before storing.
	 */
	public void setOnSelectionEvent(YEmbeddableEvent event) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		onSelection = event;
	}

}
