/*
 * Fires a delayed "onCash" trigger at the state machine through a one-shot Swing timer, with the
 * delay in milliseconds passed to the setter.
 */
package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SafeDepositSchedulers extends AbstractEventSource {

	// Logging
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositSchedulers");

	private int toCashScheduler;

	public int getToCashScheduler() {
		return toCashScheduler;
	}

	public void setToCashScheduler(int delay) {
		// Each call creates a new timer and leaves earlier ones running, so two calls produce two
		// onCash triggers. The action runs on the Swing event dispatch thread.
		Timer timer = new Timer(delay, action -> {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onCash"));
		});

		// Without this, the timer would send onCash again after every delay.
		timer.setRepeats(false);
		timer.start();
	}

	@Override
	public void init(String host, int port) {
	}

}
