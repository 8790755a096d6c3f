/*
 * Schedules a delayed onStartUp trigger for the inherited statemachine. setToStartScheduler starts
 * a one-shot Swing timer that waits the given number of milliseconds and then sends the trigger on
 * the Swing event dispatch thread.
 */
package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Schedulers extends AbstractEventSource {
private Logger log = LoggerFactory.getLogger("datacontrol." + Schedulers.class.getName());

	private int toStartScheduler;

	/* get/set methods */

	public int getToStartScheduler() {
		return toStartScheduler;
	}

	public void setToStartScheduler(int delay) {
		Timer timer =  new Timer(delay, action -> statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp")));
		// Without this line the timer would repeat the trigger at every delay. Each call still
		// creates a separate timer, so two calls send two triggers.
		timer.setRepeats(false);
		timer.start();
	}

	@Override
	public void init(String host, int port) {		
	}
}
