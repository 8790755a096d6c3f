/*
 * Turns a delay into a single delayed "onBack" trigger for the inherited statemachine by starting
 * a one-shot Swing timer.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Schedulers of the make plu pad state machine.
 */
@SuppressWarnings("all")
public class Schedulers extends AbstractEventSource {
	@SuppressWarnings("unused")
	private Logger log = LoggerFactory.getLogger("datacontrol."
			+ Schedulers.class.getCanonicalName());


	public Schedulers(){
	}
	
	private int quickBackScheduler;


	public int getQuickBackScheduler() {
		return this.quickBackScheduler;
	}

	/**
	 * Starts a one-shot timer that fires "onBack" after the given delay.
	 */
	public void setQuickBackScheduler(int quickBackScheduler) {
		Timer timer;
		ActionListener actionListener;
	
		// The lambda reads statemachine when the timer fires, not when it is scheduled.
		actionListener = action -> {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onBack"));
		};
		// The delay is in milliseconds, so 500 sends onBack about half a second later on the Swing
		// event dispatch thread. Each call starts its own independent timer, so two calls send two
		// events.
		timer = new Timer(quickBackScheduler, actionListener);
		timer.setRepeats(false);
		timer.start();
	
	}
	
	@Override
	public void init(String host, int port) {
		
	}
}
