/*
 * Turns assignments of UI events into state machine triggers for the account screens. Each of the
 * fourteen setters sends a TRIGGER MessageEvent named after its property, such as "onStartUp" or
 * "onCopy", to the inherited statemachine, and only then stores the YEmbeddableEvent it was given.
 * The getters just return the stored value. The event value itself is never passed on, so
 * assigning any value, null included, fires the trigger. The statemachine must therefore be set
 * before the first assignment.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {

	/**
	 * Each field holds the event last passed to its setter and is read only by the matching
	 * getter. No property change is fired when one of them changes.
	 */
	private YEmbeddableEvent onStartUp;
	private YEmbeddableEvent onBack;
	private YEmbeddableEvent onEnter;
	private YEmbeddableEvent onCollect;
	private YEmbeddableEvent onNext;
	private YEmbeddableEvent onPrev;
	private YEmbeddableEvent onPageDown;
	private YEmbeddableEvent onPageUp;
	private YEmbeddableEvent onDelete;
	private YEmbeddableEvent onSelection;
	private YEmbeddableEvent onStore;
	private YEmbeddableEvent onTransfer;
	/**
	 * onPrevious and onPrev are distinct trigger names; FuncPad's previous key sends onPrevious,
	 * never onPrev.
	 */
	private YEmbeddableEvent onPrevious;
	private YEmbeddableEvent onCopy;

	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}

	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		// The trigger is sent before the field is updated, so code in the state machine that calls
		// getOnStartUpEvent while handling the trigger still sees the previous value. Schedulers
		// sends the same onStartUp trigger after its delay.
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}

	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack) {
		// FuncPad's back and sback keys send this same onBack trigger, so all three routes reach
		// the state machine under one name.
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	public YEmbeddableEvent getOnEnterEvent() {
		return onEnter;
	}

	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
		// Schedulers.setSendEnterScheduler also sends onEnter, but only once its timer runs out.
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		this.onEnter = onEnter;
	}

	public YEmbeddableEvent getOnCollectEvent() {
		return onCollect;
	}

	public void setOnCollectEvent(YEmbeddableEvent onCollect) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCollect"));
		this.onCollect = onCollect;
	}

	public YEmbeddableEvent getOnNextEvent() {
		return onNext;
	}

	public void setOnNextEvent(YEmbeddableEvent onNext) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onNext"));
		this.onNext = onNext;
	}

	public YEmbeddableEvent getOnPrevEvent() {
		return onPrev;
	}

	public void setOnPrevEvent(YEmbeddableEvent onPrev) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrev"));
		this.onPrev = onPrev;
	}

	public YEmbeddableEvent getOnPageDownEvent() {
		return onPageDown;
	}

	public void setOnPageDownEvent(YEmbeddableEvent onPageDown) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPageDown"));
		this.onPageDown = onPageDown;
	}

	public YEmbeddableEvent getOnPageUpEvent() {
		return onPageUp;
	}

	public void setOnPageUpEvent(YEmbeddableEvent onPageUp) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPageUp"));
		this.onPageUp = onPageUp;
	}

	public YEmbeddableEvent getOnDeleteEvent() {
		return onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;
	}

	public YEmbeddableEvent getOnSelectionEvent() {
		return onSelection;
	}

	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}

	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;
	}

	public YEmbeddableEvent getOnTransferEvent() {
		return onTransfer;
	}

	public void setOnTransferEvent(YEmbeddableEvent onTransfer) {
		// The name must match what the state machine expects; FuncPad.setTransfer sends the same
		// onTransfer string.
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));

		this.onTransfer = onTransfer;
	}

	public YEmbeddableEvent getOnPreviousEvent() {
		return onPrevious;
	}

	public void setOnPreviousEvent(YEmbeddableEvent onPrevious) {
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrevious"));

		this.onPrevious = onPrevious;
	}

	public YEmbeddableEvent getOnCopyEvent() {
		return onCopy;
	}

	public void setOnCopyEvent(YEmbeddableEvent onCopy) {
		// As with the other setters, the trigger goes out before onCopy is stored; FuncPad.setCopy
		// sends the same name.
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCopy"));

		this.onCopy = onCopy;
	}

}
