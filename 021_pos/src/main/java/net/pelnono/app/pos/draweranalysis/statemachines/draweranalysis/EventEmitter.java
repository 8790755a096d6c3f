/*
 * Relays named events into a state machine. Each setter builds a TRIGGER MessageEvent carrying the
 * property's name, such as "onOk", and hands it to the state machine inherited from
 * AbstractEventSource. Only after that does it store the YEmbeddableEvent it was given, and the
 * getters return whatever was stored last. The stored value never reaches the state machine, so
 * what matters to the state machine is that a setter was called, not what it was called with.
 */
package net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

@SuppressWarnings("all")
public class EventEmitter extends AbstractEventSource {
  /**
   * Null until setOnStartUpEvent runs. A null argument is stored as given, and every field below
   * behaves the same way.
   */
  private YEmbeddableEvent onStartUp;
  
  public YEmbeddableEvent getOnStartUpEvent() {
    return this.onStartUp;
  }
  
  /**
   * Nothing checks the argument before the trigger is sent, so a null or repeated value still
   * sends "onStartUp" once per call.
   */
  public void setOnStartUpEvent(final YEmbeddableEvent onStartUp) {
    // The trigger is processed before the assignment below, so anything that reads
    // getOnStartUpEvent during processing still sees the previous value. If processing throws, the
    // field keeps that previous value.
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
    this.onStartUp = onStartUp;
  }
  
  private YEmbeddableEvent onBack;
  
  public YEmbeddableEvent getOnBackEvent() {
    return this.onBack;
  }
  
  /**
   * The trigger name is the literal "onBack". It has to match the name the state machine reacts
   * to, and renaming this method or its field does not change what is sent.
   */
  public void setOnBackEvent(final YEmbeddableEvent onBack) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
    this.onBack = onBack;
  }
  
  private YEmbeddableEvent onOk;
  
  public YEmbeddableEvent getOnOkEvent() {
    return this.onOk;
  }
  
  /**
   * Because the trigger string is fixed, setOnOkEvent(x) for any x, including null, makes the
   * state machine see "onOk" exactly once.
   */
  public void setOnOkEvent(final YEmbeddableEvent onOk) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
    this.onOk = onOk;
  }
  
  private YEmbeddableEvent onSelection;
  
  public YEmbeddableEvent getOnSelectionEvent() {
    return this.onSelection;
  }
  
  public void setOnSelectionEvent(final YEmbeddableEvent onSelection) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
    this.onSelection = onSelection;
  }
  
  private YEmbeddableEvent onFocusC1;
  
  public YEmbeddableEvent getOnFocusC1Event() {
    return this.onFocusC1;
  }
  
  /**
   * The three focus setters differ only in the string they send ("onFocusC1", "onFocusC2" or
   * "onFocusC3"). Each one updates only its own field.
   */
  public void setOnFocusC1Event(final YEmbeddableEvent onFocusC1) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusC1"));
    this.onFocusC1 = onFocusC1;
  }
  
  private YEmbeddableEvent onFocusC2;
  
  public YEmbeddableEvent getOnFocusC2Event() {
    return this.onFocusC2;
  }
  
  public void setOnFocusC2Event(final YEmbeddableEvent onFocusC2) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusC2"));
    this.onFocusC2 = onFocusC2;
  }
  
  private YEmbeddableEvent onFocusC3;
  
  public YEmbeddableEvent getOnFocusC3Event() {
    return this.onFocusC3;
  }
  
  public void setOnFocusC3Event(final YEmbeddableEvent onFocusC3) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusC3"));
    this.onFocusC3 = onFocusC3;
  }
  
  private YEmbeddableEvent onEnter;
  
  public YEmbeddableEvent getOnEnterEvent() {
    return this.onEnter;
  }
  
  public void setOnEnterEvent(final YEmbeddableEvent onEnter) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
    this.onEnter = onEnter;
  }
  
  private YEmbeddableEvent onBackward;
  
  public YEmbeddableEvent getOnBackwardEvent() {
    return this.onBackward;
  }
  
  public void setOnBackwardEvent(final YEmbeddableEvent onBackward) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
    this.onBackward = onBackward;
  }
  
  private YEmbeddableEvent onDecimals;
  
  public YEmbeddableEvent getOnDecimalsEvent() {
    return this.onDecimals;
  }
  
  public void setOnDecimalsEvent(final YEmbeddableEvent onDecimals) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onDecimals"));
    this.onDecimals = onDecimals;
  }
  
  private YEmbeddableEvent onDelete;
  
  public YEmbeddableEvent getOnDeleteEvent() {
    return this.onDelete;
  }
  
  public void setOnDeleteEvent(final YEmbeddableEvent onDelete) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
    this.onDelete = onDelete;
  }
  
  private YEmbeddableEvent onErase;
  
  public YEmbeddableEvent getOnEraseEvent() {
    return this.onErase;
  }
  
  public void setOnEraseEvent(final YEmbeddableEvent onErase) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
    this.onErase = onErase;
  }
  
  private YEmbeddableEvent onStore;
  
  public YEmbeddableEvent getOnStoreEvent() {
    return this.onStore;
  }
  
  public void setOnStoreEvent(final YEmbeddableEvent onStore) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
    this.onStore = onStore;
  }
  
  private YEmbeddableEvent onCall;
  
  public YEmbeddableEvent getOnCallEvent() {
    return this.onCall;
  }
  
  public void setOnCallEvent(final YEmbeddableEvent onCall) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));
    this.onCall = onCall;
  }
  
  private YEmbeddableEvent onNext;
  
  public YEmbeddableEvent getOnNextEvent() {
    return this.onNext;
  }
  
  /**
   * In every pair in this class the field name and the trigger string match, for example onNext
   * and "onNext". The state machine receives only the string.
   */
  public void setOnNextEvent(final YEmbeddableEvent onNext) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onNext"));
    this.onNext = onNext;
  }
}
