/*
 * Delays triggers to the state machine. Writing a delay into toStartScheduler or quickOKScheduler
 * starts a one-shot Swing timer that later sends "onStartUp" or "onEnter".
 */
package net.pelnono.app.pos.common.order.statemachines.picked;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Schedulers extends AbstractEventSource {

	private final Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.Schedulers"); 

	private int toStartScheduler;

	public int  getToStartScheduler() {
        return toStartScheduler;
    }
    public void setToStartScheduler(int t) {
        // fire onStartUp once after the given delay
    	Timer timer = new Timer(t, actionEvent -> {
				statemachine.processEvent(statemachine, new MessageEvent(
						EventType.TRIGGER, "onStartUp"));
		});
    	// Without this line the Swing timer would repeat and resend the trigger every t
    	// milliseconds.
    	timer.setRepeats(false);
    	timer.start();
    }
    private int quickOKScheduler;

    public int  getQuickOKScheduler() {
        return quickOKScheduler;
    }
    public void setQuickOKScheduler(int t) {
        // fire onEnter once after the given delay
    	Timer timer = new Timer(t, actionEvent -> {
				statemachine.processEvent(statemachine, new MessageEvent(
						EventType.TRIGGER, "onEnter"));
		});
    	timer.setRepeats(false);
    	timer.start();
    }
   
	public Schedulers() {}
	
	/**
	 * This is an empty override: super.init is not called, and the host and port are ignored.
	 */
	@Override
	public void init(String ip, int port) {
	}
}
