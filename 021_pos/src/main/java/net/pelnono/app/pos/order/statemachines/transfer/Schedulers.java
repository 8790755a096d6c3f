/*
 * Sends delayed triggers to a state machine. Each setter starts a one-shot Swing Timer that, after
 * the given number of milliseconds, sends a single "onStartUp" or "onEnter" trigger.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import javax.swing.Timer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class Schedulers extends AbstractEventSource {
  public Schedulers() {
    super();
  }
  
  private int toStartScheduler;
  
  public int getToStartScheduler() {
    return this.toStartScheduler;
  }
  
  public void setToStartScheduler(final int delay) {
    // Each call creates its own timer, so two calls send two triggers, and the action runs on the
    // Swing event dispatch thread. For example, setToStartScheduler(500) sends "onStartUp" about
    // half a second later.
    final Timer timer = new Timer(delay, action -> statemachine.processEvent(statemachine, 
      	new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp")));
    timer.setRepeats(false);
    timer.start();
  }
  
  private int quickOKScheduler;
  
  public int getQuickOKScheduler() {
    return this.quickOKScheduler;
  }
  
  public void setQuickOKScheduler(final int delay) {
    final Timer timer = new Timer(delay, action -> statemachine.processEvent(statemachine, 
      	new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter")));
    timer.setRepeats(false);
    timer.start();
  }
  
  @Override
  public void init(final String host, final int port) {
  }
  
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.order.statemachines.transfer.Schedulers");
}
