/*
 * Turns setter calls into named triggers for a state machine. For every event, the setter sends a
 * TRIGGER MessageEvent whose text is the event's name, for example "onTransfer", to the state
 * machine held by AbstractEventSource. It then records the YEmbeddableEvent passed in, which the
 * matching getter returns later. The state machine learns only the name, and the stored objects
 * remain for whatever reads the getters.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

@SuppressWarnings("all")
public class EventEmitter extends AbstractEventSource {
  /**
   * Only delegates to AbstractEventSource. The statemachine reference that every setter uses is
   * not assigned in this constructor, and if it is still null at the first setter call, that call
   * throws a NullPointerException.
   */
  public EventEmitter() {
    super();
  }
  
  /**
   * Null until setOnStartUpEvent runs, and every field below starts out the same way.
   */
  private YEmbeddableEvent onStartUp;
  
  public YEmbeddableEvent getOnStartUpEvent() {
    return this.onStartUp;
  }
  
  /**
   * Sends "onStartUp" with no check on the argument, so a null or repeated value still triggers
   * the state machine once per call.
   */
  public void setOnStartUpEvent(final YEmbeddableEvent onStartUp) {
    // Processing happens before the assignment on the next line. While it runs, getOnStartUpEvent
    // returns the old value, and if it throws, the field stays unchanged.
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
    this.onStartUp = onStartUp;
  }
  
  private YEmbeddableEvent onBack;
  
  public YEmbeddableEvent getOnBackEvent() {
    return this.onBack;
  }
  
  public void setOnBackEvent(final YEmbeddableEvent onBack) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
    this.onBack = onBack;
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
  
  private YEmbeddableEvent onBackward;
  
  public YEmbeddableEvent getOnBackwardEvent() {
    return this.onBackward;
  }
  
  public void setOnBackwardEvent(final YEmbeddableEvent onBackward) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
    this.onBackward = onBackward;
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
  
  public void setOnNextEvent(final YEmbeddableEvent onNext) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onNext"));
    this.onNext = onNext;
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
  
  private YEmbeddableEvent onSelection;
  
  public YEmbeddableEvent getOnSelectionEvent() {
    return this.onSelection;
  }
  
  public void setOnSelectionEvent(final YEmbeddableEvent onSelection) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
    this.onSelection = onSelection;
  }
  
  private YEmbeddableEvent onCustomerSel;
  
  public YEmbeddableEvent getOnCustomerSelEvent() {
    return this.onCustomerSel;
  }
  
  /**
   * Sends only the name "onCustomerSel", not the YEmbeddableEvent, so the chosen item is not
   * passed along by this call. The same holds for "onOrderSel" and "onSelection".
   */
  public void setOnCustomerSelEvent(final YEmbeddableEvent onCustomerSel) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
    this.onCustomerSel = onCustomerSel;
  }
  
  private YEmbeddableEvent onOrderSel;
  
  public YEmbeddableEvent getOnOrderSelEvent() {
    return this.onOrderSel;
  }
  
  public void setOnOrderSelEvent(final YEmbeddableEvent onOrderSel) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderSel"));
    this.onOrderSel = onOrderSel;
  }
  
  private YEmbeddableEvent onFocusFil;
  
  public YEmbeddableEvent getOnFocusFilEvent() {
    return this.onFocusFil;
  }
  
  /**
   * The three focus setters send "onFocusFil", "onFocusid" and "onFocusena" exactly as written,
   * case included. A trigger is matched only if the state machine uses the same spelling.
   */
  public void setOnFocusFilEvent(final YEmbeddableEvent onFocusFil) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusFil"));
    this.onFocusFil = onFocusFil;
  }
  
  private YEmbeddableEvent onFocusid;
  
  public YEmbeddableEvent getOnFocusidEvent() {
    return this.onFocusid;
  }
  
  public void setOnFocusidEvent(final YEmbeddableEvent onFocusid) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusid"));
    this.onFocusid = onFocusid;
  }
  
  private YEmbeddableEvent onFocusena;
  
  public YEmbeddableEvent getOnFocusenaEvent() {
    return this.onFocusena;
  }
  
  public void setOnFocusenaEvent(final YEmbeddableEvent onFocusena) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusena"));
    this.onFocusena = onFocusena;
  }
  
  private YEmbeddableEvent onTransfer;
  
  public YEmbeddableEvent getOnTransferEvent() {
    return this.onTransfer;
  }
  
  /**
   * Sends "onTransfer", the same name that FuncPad.setTransfer sends for a nonzero value, so the
   * name alone does not tell the two calls apart.
   */
  public void setOnTransferEvent(final YEmbeddableEvent onTransfer) {
    this.statemachine.processEvent(this.statemachine, 
    	new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));
    this.onTransfer = onTransfer;
  }
}
