/*
 * Turns property writes into state machine triggers: each setter sends a TRIGGER MessageEvent
 * named after its event (onStartUp, onEnter, onBack, onErase, onFinish, onPosSel) to the inherited
 * statemachine, then keeps the passed YEmbeddableEvent so its getter can return it. The stored
 * value is not part of the message; only the event name reaches the state machine.
 */
package net.pelnono.app.picking.statemachines.picking;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {
	

	private YEmbeddableEvent onStartUp;

	public YEmbeddableEvent getOnStartUpEvent() {
	    return onStartUp;
	  }
	  
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
	    // The trigger is processed before the field is assigned, so anything the state machine
	    // reads back through getOnStartUpEvent during that processing still sees the previous
	    // value.
	    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	    this.onStartUp = onStartUp;
	}
	private YEmbeddableEvent onEnter;

	public YEmbeddableEvent getOnEnterEvent() {
	    return onEnter;
	  }
	  
	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
	    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
	    this.onEnter = onEnter;
	}
	private YEmbeddableEvent onBack;

	public YEmbeddableEvent getOnBackEvent() {
	    return onBack;
	  }
	  
	public void setOnBackEvent(YEmbeddableEvent onBack) {
	    // For example, setOnBackEvent(e) sends the trigger "onBack", the same name the toScan
	    // timer in PSchedulers sends when it fires.
	    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
	    this.onBack = onBack;
	}
	private YEmbeddableEvent onErase;

	public YEmbeddableEvent getOnEraseEvent() {
	    return onErase;
	  }
	  
	public void setOnEraseEvent(YEmbeddableEvent onErase) {
	    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
	    this.onErase = onErase;
	}
	private YEmbeddableEvent onFinish;

	public YEmbeddableEvent getOnFinishEvent() {
	    return onFinish;
	  }
	  
	public void setOnFinishEvent(YEmbeddableEvent onFinish) {
	    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFinish"));
	    this.onFinish = onFinish;
	}
	private YEmbeddableEvent onPosSel;

	public YEmbeddableEvent getOnPosSelEvent() {
	    return onPosSel;
	  }
	  
	public void setOnPosSelEvent(YEmbeddableEvent onPosSel) {
	    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPosSel"));
	    this.onPosSel = onPosSel;
	}
}
