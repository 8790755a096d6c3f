/*
 * Sends a delayed onOk trigger: setting quickOKScheduler to a delay in milliseconds starts a
 * one-shot Swing timer whose action, run on the Swing event thread, posts the TRIGGER to the state
 * machine.
 */
package net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Schedulers for the state machine.
 * <ul>
 * <li>quickOKScheduler: int in ms -&gt; trigger onOk (fires once)</li>
 * </ul>
 */
public class DrAnaSchedulers extends AbstractEventSource {
					
    private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis.DrAnaSchedulers");
	private int quickOKScheduler;

	
	public int getQuickOKScheduler() {
		return quickOKScheduler;
	}

	/**
	 * Each call creates its own timer, and the delay is passed only to that timer, so
	 * getQuickOKScheduler keeps returning 0.
	 */
	public void setQuickOKScheduler(int delay) {
		Timer timer = new Timer(delay, action -> statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk")));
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
