/*
 * Delays state machine triggers with one-shot Swing timers. Setting toStartScheduler or
 * sendEnterScheduler to a delay in milliseconds starts a new timer, which sends onStartUp or
 * onEnter when it fires.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Schedulers extends AbstractEventSource {

	private Logger log = LoggerFactory.getLogger("datacontrol." + Schedulers.class.getName());

	private int toStartScheduler;
	private int sendEnterScheduler;

	public int getToStartScheduler() {
		return toStartScheduler;
	}

	public void setToStartScheduler(int toStartScheduler) {
		// Each call builds and starts its own timer, so two calls schedule two triggers, and the
		// action runs on the Swing event dispatch thread. A value of 2000 sends onStartUp about
		// two seconds later.
		Timer timer = new Timer(toStartScheduler, (actionEvent) -> {
			this.statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		});

		// ListenerScheduler wird nur ein mal ausgeführt.
		timer.setRepeats(false);
		timer.start();
	}

	public int getSendEnterScheduler() {
		return sendEnterScheduler;
	}

	public void setSendEnterScheduler(int sendEnterScheduler) {
		Timer timer = new Timer(sendEnterScheduler, (actionEvent) -> {
			this.statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		});

		// ListenerScheduler wird nur ein mal ausgeführt.
		timer.setRepeats(false);
		timer.start();
	}

	/**
	 * init is left empty, so the superclass init is not run for this source.
	 */
	@Override
	public void init(String host, int port) {
	}

}
