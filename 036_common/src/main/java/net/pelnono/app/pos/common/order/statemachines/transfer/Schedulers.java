/*
 * Schedules delayed state-machine triggers. Writing a delay in milliseconds to either property
 * starts a one-shot javax.swing.Timer whose action sends onStartUp or onEnter to the inherited
 * statemachine. Both go out as TRIGGER MessageEvents, just as EventEmitter sends them.
 */
package net.pelnono.app.pos.common.order.statemachines.transfer;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;

public class Schedulers extends AbstractEventSource {
	private Logger log = org.slf4j.LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.transfer.Schedulers");

	private int toStartScheduler;

	public int getToStartScheduler() {
		return toStartScheduler;
	}

	/* fires onStartUp once after the given delay */
	public void setToStartScheduler(int toStartScheduler) {
		 // Each call creates its own timer, so two writes send two onStartUp triggers. Swing
		 // timers run their action on the event dispatch thread.
		 Timer timer = new Timer(toStartScheduler, action -> {
			 statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		 });
	       timer.setRepeats(false);
	       timer.start();
	}

	private int quickOKScheduler;

	public int getQuickOKScheduler() {
		return quickOKScheduler;
	}

	/* fires onEnter once after the given delay */
	public void setQuickOKScheduler(int quickOKScheduler) {
		 // Same pattern as setToStartScheduler: a delay of 0 still goes through the timer instead
		 // of firing inline.
		 Timer timer = new Timer(quickOKScheduler, action -> {
			 statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		 });
	     timer.setRepeats(false);
	     timer.start();
	}

	/**
	 * Unlike FuncPad.init, this does not call super.init(host, port), so the base initialisation
	 * is not run for this source.
	 */
	@Override
	public void init(String host, int port) {
		// leave builtin init
	}
}
