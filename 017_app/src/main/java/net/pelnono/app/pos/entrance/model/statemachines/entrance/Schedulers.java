/*
 * Turns each setter call into a one-shot delayed trigger. The int passed in is the delay, in
 * milliseconds, of a Swing Timer. When the timer fires, it sends a named trigger event to the
 * inherited state machine. The three setters start independent timers and do not store the delay
 * in their fields.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Schedulers extends AbstractEventSource {

	private Logger log = LoggerFactory.getLogger("datacontrol." + Schedulers.class.getCanonicalName());

	private int toStartScheduler;

	private int toErrorResumeScheduler;

	private int toGateTimeoutScheduler;

	public int getToStartScheduler() {
		return toStartScheduler;
	}

	public void setToStartScheduler(int toStartScheduler) {

		// A Swing Timer runs its action on the event dispatch thread after the given milliseconds,
		// and setRepeats(false) limits it to one run. Each call builds a new timer, so calling the
		// setter twice schedules two onStartUp triggers.
		Timer startTimer = new Timer(toStartScheduler, (e) -> {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		});
		startTimer.setRepeats(false);
		startTimer.start();

	}

	public int getToErrorResumeScheduler() {
		return toErrorResumeScheduler;
	}

	public void setToErrorResumeScheduler(final int toErrorResumeScheduler) {

		// Same one-shot pattern: onErrorResume is sent once after the given delay.
		Timer errorTimer = new Timer(toErrorResumeScheduler, (e) -> {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onErrorResume"));
		});
		errorTimer.setRepeats(false);
		errorTimer.start();

	}

	public int getToGateTimeoutScheduler() {
		return toGateTimeoutScheduler;
	}

	public void setToGateTimeoutScheduler(final int toGateTimeoutScheduler) {

		// Same one-shot pattern: onGatePassed is sent once after the given delay.
		Timer gateTimer = new Timer(toGateTimeoutScheduler, (e) -> {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onGatePassed"));
		});
		gateTimer.setRepeats(false);
		gateTimer.start();

	}

	/**
	 * Opens no connection; the timers are this source's only events.
	 */
	@Override
	public void init(String host, int port) {
	}

}
