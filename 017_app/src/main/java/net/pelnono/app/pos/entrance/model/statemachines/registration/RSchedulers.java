/*
 * Schedules a single onBack trigger to the inherited state machine, using a one-shot Swing Timer
 * whose delay in milliseconds is the value passed to setToScanScheduler.
 */
package net.pelnono.app.pos.entrance.model.statemachines.registration;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RSchedulers extends AbstractEventSource {

	private Logger log = LoggerFactory.getLogger("datacontrol." + RSchedulers.class.getCanonicalName());

	private int toScanScheduler;
	
	public int getToScanScheduler() {
		return toScanScheduler;
	}

	public void setToScanScheduler(final int toScanScheduler) {
		
		// Each call starts its own timer, and the delay is not stored in the field.
		Timer scanTimer = new Timer(toScanScheduler, (e) -> {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		});
		scanTimer.setRepeats(false);
		scanTimer.start();

	}


	/**
	 * Opens no connection; the scan timer is this source's only event.
	 */
	@Override
	public void init(String host, int port) {
	}

}
