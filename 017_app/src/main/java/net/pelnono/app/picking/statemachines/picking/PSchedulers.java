/*
 * Provides delayed triggers for the picking state machine. Each setter starts a new one-shot Swing
 * Timer whose delay is the passed value in milliseconds, and when the timer fires it sends onBack
 * or onStartUp.
 */
package net.pelnono.app.picking.statemachines.picking;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PSchedulers extends AbstractEventSource {
	
	private Logger log = LoggerFactory.getLogger("datacontrol."+PSchedulers.class.getName());
	

	private int toScanScheduler;
	public int getToScanScheduler() {
	    return toScanScheduler;
	  }
	  
	public void setToScanScheduler(int toScanScheduler) {
		// Every call schedules its own timer, so two calls send two triggers; for example,
		// setToScanScheduler(3000) sends onBack once, about three seconds later, on the Swing
		// event dispatch thread.
		Timer timer = new Timer(toScanScheduler, 
		 action -> statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"))
		);
		timer.setRepeats(false);
		timer.start();
	}
	
	private int sendStartUpScheduler;
	public int getSendStartUpScheduler() {
	    return sendStartUpScheduler;
	  }
	  
	public void setSendStartUpScheduler(int sendStartUpScheduler) {
		Timer timer = new Timer(sendStartUpScheduler, 
		 action -> statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"))
		);
		timer.setRepeats(false);
		timer.start();
	}
	
	@Override
	public void init(String host, int port) {
		
	}
}
