/*
 * Schedules delayed trigger events into a state machine: each setter starts a one-shot Swing timer
 * with the argument as its delay in milliseconds, and when it fires it posts a named TRIGGER
 * message event to the inherited state machine. Calling a setter again starts another independent
 * timer; it does not replace an earlier one.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Class contains all scheduled sends. */
public class Schedulers extends AbstractEventSource {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.Schedulers");
	private int sendOnSwitchCoinScheduler;
	private int sendOnSwitchBillScheduler;

	public int getSendOnSwitchCoinScheduler() {
		return sendOnSwitchCoinScheduler;
	}

	public void setSendOnSwitchCoinScheduler(int sendOnSwitchCoinScheduler) {
		Timer scheduleToSend = new Timer(sendOnSwitchCoinScheduler,
				(action) -> {
					// Runs on the Swing event dispatch thread once the delay has passed, so an
					// argument of 500 gives one event after half a second.
					statemachine.processEvent(statemachine, new MessageEvent(
							MessageEvent.EventType.TRIGGER, "onSwitchCoin"));
				});
		// Without this, the timer would fire again after every delay and resend the event.
		scheduleToSend.setRepeats(false);
		scheduleToSend.start();
	}

	public int getSendOnSwitchBillScheduler() {
		return sendOnSwitchBillScheduler;
	}

	public void setSendOnSwitchBillScheduler(int sendOnSwitchBillScheduler) {
		Timer scheduleToSend = new Timer(sendOnSwitchBillScheduler,
				(action) -> {
					statemachine.processEvent(statemachine, new MessageEvent(
							MessageEvent.EventType.TRIGGER, "onSwitchBill"));
				});
		scheduleToSend.setRepeats(false);
		scheduleToSend.start();
	}

	/**
	 * Nothing to prepare here, because the setters create their timers on each call.
	 */
	@Override
	public void init(String broker, int broadcastDelay) {
	}
}
