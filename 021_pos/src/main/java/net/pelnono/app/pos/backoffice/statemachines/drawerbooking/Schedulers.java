/*
 * Sends delayed onCash and onStore triggers to the inherited statemachine. Each setter starts a
 * one-shot Swing timer whose delay in milliseconds is the argument.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Schedulers extends AbstractEventSource {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.Schedulers");
	public Schedulers() {
	}
	private int toCashScheduler;
	public int getToCashScheduler() {
		return toCashScheduler;
	}
	public void setToCashScheduler(int toCashScheduler) {
		// Every call creates and starts a new, independent timer. Two calls therefore schedule two
		// onCash events, and the listener runs on the Swing event-dispatch thread.
		Timer tim4 = new Timer(toCashScheduler, e -> {
		statemachine.processEvent(statemachine,
		new MessageEvent(MessageEvent.EventType.TRIGGER, "onCash"));
		});
		// Without this the timer would repeat and resend the trigger after every delay interval.
		tim4.setRepeats(false);
		tim4.start();
	}
	private int quickStoreScheduler;
	public int getQuickStoreScheduler() {
		return quickStoreScheduler;
	}
	/**
	 * This setter behaves like setToCashScheduler, but the timer sends onStore when the delay
	 * elapses.
	 */
	public void setQuickStoreScheduler(int quickStoreScheduler) {
		Timer tim5 = new Timer(quickStoreScheduler, e -> {
		statemachine.processEvent(statemachine,
		new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		});
		tim5.setRepeats(false);
		tim5.start();
	}
	@Override
	public void init(String host, int port) {
	}
}
