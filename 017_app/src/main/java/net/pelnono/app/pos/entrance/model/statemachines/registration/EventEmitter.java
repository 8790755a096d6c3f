/*
 * Turns UI event objects into state machine triggers. Each setter sends the trigger named after
 * its property to the inherited state machine and then stores the event object, which the matching
 * getter returns. The event object itself is never passed to the state machine.
 */
package net.pelnono.app.pos.entrance.model.statemachines.registration;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {


		private YEmbeddableEvent onStartUp;

		private YEmbeddableEvent onEnter;
		
		private YEmbeddableEvent onBack;

		public YEmbeddableEvent getOnStartUpEvent() {
		    return onStartUp;
		}
		
		public void setOnStartUpEvent( YEmbeddableEvent onStartUp ) {
		    // The trigger is sent before the field is assigned. The message carries only the name
		    // onStartUp, not the YEmbeddableEvent.
		    statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		    this.onStartUp = onStartUp;
		}
		
		public YEmbeddableEvent getOnEnterEvent() {
		    return onEnter;
		}
		
		public void setOnEnterEvent( YEmbeddableEvent onEnter ) {
		    // Same order: the onEnter trigger goes out first, then the event is stored.
		    statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		    this.onEnter = onEnter;
		}
		
		public YEmbeddableEvent getOnBackEvent() {
		    return onBack;
		}
		
		public void setOnBackEvent( YEmbeddableEvent onBack ) {
		    // Same order for onBack.
		    statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		    this.onBack = onBack;
		}

}
