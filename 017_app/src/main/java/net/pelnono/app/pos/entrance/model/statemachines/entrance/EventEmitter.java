/*
 * Turns UI event assignments into state-machine triggers. Each setXEvent call first sends the
 * inherited statemachine a TRIGGER MessageEvent named after the event, then stores the
 * YEmbeddableEvent so that the matching getter can return it. The trigger carries only the name;
 * the stored event object is never passed to the state machine here. Because processing happens
 * before the store, code that reads a getter while the trigger is being processed still sees the
 * previous event.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

@SuppressWarnings("all")
public class EventEmitter extends AbstractEventSource {


		
	/**
	 * Last start-up event assigned; null until setOnStartUpEvent is first called.
	 */
	private YEmbeddableEvent onStartUp;


	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
		}
	
	/**
	 * Setting the same object again still sends another trigger, because nothing compares it with
	 * the stored value. If processEvent throws, the field is not updated.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
		
		}
		
	private YEmbeddableEvent onCheckCard;


	public YEmbeddableEvent getOnCheckCardEvent() {
		return onCheckCard;
		}
	
	/**
	 * The string "onCheckCard" is the only value this call passes to the state machine. The event
	 * object plays no part in which trigger fires.
	 */
	public void setOnCheckCardEvent(YEmbeddableEvent onCheckCard) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCheckCard"));
		this.onCheckCard = onCheckCard;
		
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
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		this.onErase = onErase;
		
		}
		
	private YEmbeddableEvent onIsPassed;


	public YEmbeddableEvent getOnIsPassedEvent() {
		return onIsPassed;
		}
	
	/**
	 * Same order as the other setters: trigger first, then store.
	 */
	public void setOnIsPassedEvent(YEmbeddableEvent onIsPassed) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIsPassed"));
		this.onIsPassed = onIsPassed;
		
		}
		
	private YEmbeddableEvent onGateOpened;


	public YEmbeddableEvent getOnGateOpenedEvent() {
		return onGateOpened;
		}
	
	public void setOnGateOpenedEvent(YEmbeddableEvent onGateOpened) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateOpened"));
		this.onGateOpened = onGateOpened;
		
		}
		
	private YEmbeddableEvent onGateClosed;


	public YEmbeddableEvent getOnGateClosedEvent() {
		return onGateClosed;
		}
	
	public void setOnGateClosedEvent(YEmbeddableEvent onGateClosed) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateClosed"));
		this.onGateClosed = onGateClosed;
		
		}
		
	private YEmbeddableEvent onGateOpenError;


	public YEmbeddableEvent getOnGateOpenErrorEvent() {
		return onGateOpenError;
		}
	
	/**
	 * Error events follow the same pattern. The event name alone tells the state machine which
	 * failure occurred; no error details are passed along.
	 */
	public void setOnGateOpenErrorEvent(YEmbeddableEvent onGateOpenError) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateOpenError"));
		this.onGateOpenError = onGateOpenError;
		
		}
		
	private YEmbeddableEvent onGateCloseError;


	public YEmbeddableEvent getOnGateCloseErrorEvent() {
		return onGateCloseError;
		}
	
	public void setOnGateCloseErrorEvent(YEmbeddableEvent onGateCloseError) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateCloseError"));
		this.onGateCloseError = onGateCloseError;
		
		}
		
	private YEmbeddableEvent onGatePassed;


	public YEmbeddableEvent getOnGatePassedEvent() {
		return onGatePassed;
		}
	
	public void setOnGatePassedEvent(YEmbeddableEvent onGatePassed) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGatePassed"));
		this.onGatePassed = onGatePassed;
		
		}
		
	private YEmbeddableEvent onErrorResume;


	public YEmbeddableEvent getOnErrorResumeEvent() {
		return onErrorResume;
		}
	
	/**
	 * The trigger is named "onErrorResume". Like every other setter, it does not check which state
	 * the machine is currently in.
	 */
	public void setOnErrorResumeEvent(YEmbeddableEvent onErrorResume) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErrorResume"));
		this.onErrorResume = onErrorResume;
		
		}
		
	private YEmbeddableEvent onDrawerClosed;


	public YEmbeddableEvent getOnDrawerClosedEvent() {
		return onDrawerClosed;
		}
	
	/**
	 * Last pair in this class, built like the others: a getter returning the stored event, and a
	 * setter that triggers "onDrawerClosed" and then stores the event.
	 */
	public void setOnDrawerClosedEvent(YEmbeddableEvent onDrawerClosed) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerClosed"));
		this.onDrawerClosed = onDrawerClosed;
		
		}
		

}
