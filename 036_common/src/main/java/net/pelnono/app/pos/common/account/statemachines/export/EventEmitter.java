/*
 * Turns writes of view events into state machine triggers. Each setter first sends, through the
 * inherited statemachine, a TRIGGER message named after its property; for example, setOnEnterEvent
 * sends "onEnter". It then stores the event object, and the matching getter returns the last one
 * stored. The value is never checked, so a null or a repeated event still triggers once per call.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {
	
	/**
	 * There is one field per trigger, and each field name equals the trigger string its setter
	 * sends. The fields only record the most recent event object.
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
	private YEmbeddableEvent onSele;
	private YEmbeddableEvent onStore;
	private YEmbeddableEvent onTransfer;
	private YEmbeddableEvent onPrevious;

	
	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}
	
	/**
	 * The trigger goes out before the field is stored, so during the processEvent call
	 * getOnStartUpEvent still returns the previous event, or null on the first call.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}
	
	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}
	
	/**
	 * EFuncPad sends "onBack", "onTransfer" and "onPrevious" on nonzero values, so the state
	 * machine receives the same trigger names from both classes.
	 */
	public void setOnBackEvent(YEmbeddableEvent onBack) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}
	
	public YEmbeddableEvent getOnEnterEvent() {
		return onEnter;
	}
	
	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		this.onEnter = onEnter;
	}
	
	public YEmbeddableEvent getOnCollectEvent() {
		return onCollect;
	}
	
	public void setOnCollectEvent(YEmbeddableEvent onCollect) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onCollect"));
		this.onCollect = onCollect;
	}
	
	public YEmbeddableEvent getOnNextEvent() {
		return onNext;
	}
	
	public void setOnNextEvent(YEmbeddableEvent onNext) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onNext"));
		this.onNext = onNext;
	}
	
	public YEmbeddableEvent getOnPrevEvent() {
		return onPrev;
	}
	
	public void setOnPrevEvent(YEmbeddableEvent onPrev) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrev"));
		this.onPrev = onPrev;
	}
	
	public YEmbeddableEvent getOnPageDownEvent() {
		return onPageDown;
	}
	
	public void setOnPageDownEvent(YEmbeddableEvent onPageDown) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPageDown"));
		this.onPageDown = onPageDown;
	}
	
	public YEmbeddableEvent getOnPageUpEvent() {
		return onPageUp;
	}
	
	public void setOnPageUpEvent(YEmbeddableEvent onPageUp) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPageUp"));
		this.onPageUp = onPageUp;
	}
	
	public YEmbeddableEvent getOnDeleteEvent() {
		return onDelete;
	}
	
	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;
	}
	
	public YEmbeddableEvent getOnSelectionEvent() {
		return onSelection;
	}
	
	/**
	 * onSelection and onSele are separate triggers with separate fields, and the state machine
	 * receives them as distinct names.
	 */
	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}
	
	public YEmbeddableEvent getOnSeleEvent() {
		return onSele;
	}
	
	public void setOnSeleEvent(YEmbeddableEvent onSele) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSele"));
		this.onSele = onSele;
	}
	
	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}
	
	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;
	}
	
	public YEmbeddableEvent getOnTransferEvent() {
		return onTransfer;
	}
	
	public void setOnTransferEvent(YEmbeddableEvent onTransfer) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));
		this.onTransfer = onTransfer;
	}
	
	public YEmbeddableEvent getOnPreviousEvent() {
		return onPrevious;
	}
	
	public void setOnPreviousEvent(YEmbeddableEvent onPrevious) {
		statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrevious"));
		this.onPrevious = onPrevious;
	}

}
