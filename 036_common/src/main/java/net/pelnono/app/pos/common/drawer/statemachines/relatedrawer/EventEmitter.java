/*
 * Forwards named UI events to the inherited statemachine as TRIGGER messages. Each setOn...Event
 * setter sends a trigger whose name matches its field, such as onEnter or onStore. It then keeps
 * the passed YEmbeddableEvent, which the matching getter returns. Getters return null until their
 * setter has run.
 */
package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {
	private YEmbeddableEvent onStartUp;
	private YEmbeddableEvent onBack;
	private YEmbeddableEvent onEnter;
	private YEmbeddableEvent onDelete;
	private YEmbeddableEvent onErase;
	private YEmbeddableEvent onBackward;
	private YEmbeddableEvent onStore;
	private YEmbeddableEvent onSelection;

	/* get/set methods */
	public YEmbeddableEvent getOnStartUpEvent() {
		return this.onStartUp;
	}

	/**
	 * The trigger is sent on every call, whatever the argument, including null or the same event
	 * again. Nothing here compares old and new values, unlike the property setters in DrawerPad.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		// The event is stored only after the trigger, so a handler of onStartUp that reads
		// getOnStartUpEvent before processEvent returns sees the earlier event.
		this.onStartUp = onStartUp;
	}

	public YEmbeddableEvent getOnBackEvent() {
		return this.onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack) {
		// This sends the same onBack message that DrawerPad.setBack sends for a nonzero value, so
		// the state machine receives an identical message from either path.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	public YEmbeddableEvent getOnEnterEvent() {
		return this.onEnter;
	}

	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		this.onEnter = onEnter;
	}

	public YEmbeddableEvent getOnDeleteEvent() {
		return this.onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;
	}

	public YEmbeddableEvent getOnEraseEvent() {
		return this.onErase;
	}

	public void setOnEraseEvent(YEmbeddableEvent onErase) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		this.onErase = onErase;
	}

	public YEmbeddableEvent getOnBackwardEvent() {
		return this.onBackward;
	}

	public void setOnBackwardEvent(YEmbeddableEvent onBackward) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
		this.onBackward = onBackward;
	}

	public YEmbeddableEvent getOnStoreEvent() {
		return this.onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;
	}

	public YEmbeddableEvent getOnSelectionEvent() {
		return this.onSelection;
	}

	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		// Every setter follows the same send-then-store order. Adding an event means adding a
		// field, a getter and a setter, with the trigger string written out in full because
		// nothing derives it from the field name.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}

}
