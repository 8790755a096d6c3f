/*
 * Schedules delayed state machine triggers. Setting a scheduler property to a delay in
 * milliseconds starts a one-shot Swing timer, which sends "onStartUp" or "onEnter" to the
 * inherited statemachine when it fires.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Schedulers extends AbstractEventSource {
	
	private Logger log = LoggerFactory.getLogger("datacontrol."+"net.pelnono.app.pos.common.account.statemachines.export.Schedulers");
	private int toStartScheduler;

	private int sendEnterScheduler;

	public int getToStartScheduler() {
		return toStartScheduler;
	}

	/**
	 * Each call starts its own timer and does not store the delay. For example,
	 * setToStartScheduler(500) sends one onStartUp about 500 ms later, and two calls send two. The
	 * callback runs on the Swing event dispatch thread.
	 */
	public void setToStartScheduler(int delay) {
		Timer timer = new Timer(delay, action -> {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		});
		timer.setRepeats(false);
		timer.start();
	}

	public int getSendEnterScheduler() {
		return sendEnterScheduler;
	}

	public void setSendEnterScheduler(int delay) {
		Timer timer = new Timer(delay, action -> {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		});
		timer.setRepeats(false);
		timer.start();
	}


	/**
	 * The override has no body, so the base class init does not run for this source.
	 */
	@Override
	public void init(String host, int port) {
	}
}
