/*
 * Sends a delayed onCash trigger: setting toCashScheduler to a delay in milliseconds starts a
 * one-shot Swing timer that posts the TRIGGER to the state machine when it expires.
 */
package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Schedulers for the state machine.
 * <ul>
 * <li>toCashScheduler: int in ms -&gt; trigger onCash (fires once)</li>
 * </ul>
 */
public class SafeWithdrawalSchedulers extends AbstractEventSource {
					
    private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalSchedulers");
	private int toCashScheduler;

	
	public int getToCashScheduler() {
		return toCashScheduler;
	}

	/**
	 * The delay goes only to the new timer, so the field keeps its int default of 0. Each call
	 * starts its own timer, so two calls made before the first timer expires send onCash twice.
	 */
	public void setToCashScheduler(int delay) {
		Timer timer = new Timer(delay, e -> statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCash")));
		// Without this the timer would repeat, sending onCash again every delay milliseconds.
		timer.setRepeats(false);
		timer.start();
	}
	
	/**
	 * The empty body means no super.init call is made here.
	 */
	@Override
	public void init(String serverAdress, int javascriptPort) {
	}

}
