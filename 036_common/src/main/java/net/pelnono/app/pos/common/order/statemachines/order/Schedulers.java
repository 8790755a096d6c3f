package net.pelnono.app.pos.common.order.statemachines.order;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Schedulers extends AbstractEventSource {
	
	private Logger log = LoggerFactory
			.getLogger("datacontrol." + Schedulers.class.getName());
	
	private int toStartScheduler;
	private int quickOKScheduler;
	
	
	/**
	 * the scheduler interpreted as a timeout to start autostart mode
	 * @return the stored scheduler value
	 */
	public int getToStartScheduler() {
		return toStartScheduler;
	}
	
	/**
	 * starts a one-shot timer that triggers "onStartUp" after the given delay in milliseconds
	 */
	public void setToStartScheduler(int toStartScheduler) {
		// Each call creates a new one-shot timer and never cancels an earlier one, so repeated
		// calls deliver repeated triggers. The Swing timer runs the action on the event dispatch
		// thread, not on the caller's thread.
		Timer t = new Timer(toStartScheduler, action -> {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onStartUp"));
		});
		t.setRepeats(false);
		t.start();
	}
	
	/**
	 * the scheduler interpreted as a timeout to trigger a interface element event
	 * @return the stored scheduler value
	 */
	public int getQuickOKScheduler() {
		return quickOKScheduler;
	}
	
	
	/**
	 * starts a one-shot timer that triggers "onEnter" after the given delay in milliseconds
	 */
	public void setQuickOKScheduler(int quickOKScheduler) {
		// Same timing rules as setToStartScheduler, triggering "onEnter".
		Timer t = new Timer(quickOKScheduler, action -> {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onEnter"));
		});
		
		
		t.setRepeats(false);
		t.start();
	}
	
	
	@Override
	public void init(String host, int port) {
		// nothing to initialize
	}

}
