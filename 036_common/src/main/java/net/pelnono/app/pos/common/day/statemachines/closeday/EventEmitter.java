/*
 * Turns writes of YEmbeddableEvent properties into named TRIGGER MessageEvents for the state
 * machine inherited from AbstractEventSource. Each setter sends its event first and only then
 * stores the given payload. The payload is never inspected, so any write, null included, counts as
 * one occurrence. Getters return the last stored payload, and no property change events are fired,
 * unlike the caption and enabled properties of DrawerFuncPad. Several trigger names, such as
 * "onDayClose" and "onBack", are also sent by DrawerFuncPad's number setters.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

@SuppressWarnings("all")
public class EventEmitter extends AbstractEventSource {
  /**
   * Payload of the last startup event, null until setOnStartUpEvent is first called.
   */
  private YEmbeddableEvent onStartUp;
  
  public YEmbeddableEvent getOnStartUpEvent() {
    return this.onStartUp;
  }
  
  /**
   * The trigger goes out before the field is assigned, so handlers that read getOnStartUpEvent
   * during processing get the previous payload. Writing the same object twice triggers twice.
   */
  public void setOnStartUpEvent(final YEmbeddableEvent onStartUp) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
    this.onStartUp = onStartUp;
  }
  
  private YEmbeddableEvent onDrawerSelection;
  
  public YEmbeddableEvent getOnDrawerSelectionEvent() {
    return this.onDrawerSelection;
  }
  
  /**
   * Each setter below follows this same trigger-then-store pattern, and only the literal trigger
   * name differs from property to property.
   */
  public void setOnDrawerSelectionEvent(final YEmbeddableEvent onDrawerSelection) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
    this.onDrawerSelection = onDrawerSelection;
  }
  
  private YEmbeddableEvent onDaySelection;
  
  public YEmbeddableEvent getOnDaySelectionEvent() {
    return this.onDaySelection;
  }
  
  public void setOnDaySelectionEvent(final YEmbeddableEvent onDaySelection) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDaySelection"));
    this.onDaySelection = onDaySelection;
  }
  
  private YEmbeddableEvent onCloseSelection;
  
  public YEmbeddableEvent getOnCloseSelectionEvent() {
    return this.onCloseSelection;
  }
  
  public void setOnCloseSelectionEvent(final YEmbeddableEvent onCloseSelection) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCloseSelection"));
    this.onCloseSelection = onCloseSelection;
  }
  
  private YEmbeddableEvent onCurrencySelection;
  
  public YEmbeddableEvent getOnCurrencySelectionEvent() {
    return this.onCurrencySelection;
  }
  
  public void setOnCurrencySelectionEvent(final YEmbeddableEvent onCurrencySelection) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
    this.onCurrencySelection = onCurrencySelection;
  }
  
  private YEmbeddableEvent onSumSelection;
  
  public YEmbeddableEvent getOnSumSelectionEvent() {
    return this.onSumSelection;
  }
  
  public void setOnSumSelectionEvent(final YEmbeddableEvent onSumSelection) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumSelection"));
    this.onSumSelection = onSumSelection;
  }
  
  private YEmbeddableEvent onSelection;
  
  public YEmbeddableEvent getOnSelectionEvent() {
    return this.onSelection;
  }
  
  public void setOnSelectionEvent(final YEmbeddableEvent onSelection) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
    this.onSelection = onSelection;
  }
  
  private YEmbeddableEvent onBack;
  
  public YEmbeddableEvent getOnBackEvent() {
    return this.onBack;
  }
  
  /**
   * "onBack" is also sent by DrawerFuncPad.setSback, but there only for a non-zero number, while
   * here every write sends it.
   */
  public void setOnBackEvent(final YEmbeddableEvent onBack) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
    this.onBack = onBack;
  }
  
  private YEmbeddableEvent onOk;
  
  public YEmbeddableEvent getOnOkEvent() {
    return this.onOk;
  }
  
  public void setOnOkEvent(final YEmbeddableEvent onOk) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
    this.onOk = onOk;
  }
  
  private YEmbeddableEvent onDayClose;
  
  public YEmbeddableEvent getOnDayCloseEvent() {
    return this.onDayClose;
  }
  
  /**
   * Every write sends "onDayClose", whereas DrawerFuncPad.setDayclose sends the same name only for
   * non-zero values.
   */
  public void setOnDayCloseEvent(final YEmbeddableEvent onDayClose) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDayClose"));
    this.onDayClose = onDayClose;
  }
  
  private YEmbeddableEvent onClosedDays;
  
  public YEmbeddableEvent getOnClosedDaysEvent() {
    return this.onClosedDays;
  }
  
  /**
   * "onClosedDays" overlaps with DrawerFuncPad.setCloseddays in the same way, with no value check
   * here.
   */
  public void setOnClosedDaysEvent(final YEmbeddableEvent onClosedDays) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onClosedDays"));
    this.onClosedDays = onClosedDays;
  }
  
  private YEmbeddableEvent onOpenDays;
  
  public YEmbeddableEvent getOnOpenDaysEvent() {
    return this.onOpenDays;
  }
  
  /**
   * "onOpenDays" is likewise also sent by DrawerFuncPad.setOpendays.
   */
  public void setOnOpenDaysEvent(final YEmbeddableEvent onOpenDays) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOpenDays"));
    this.onOpenDays = onOpenDays;
  }
  
  private YEmbeddableEvent onDayChange;
  
  public YEmbeddableEvent getOnDayChangeEvent() {
    return this.onDayChange;
  }
  
  /**
   * "onDayChange" and the "onChangeDay" sent by setOnChangeDayEvent are distinct strings, so they
   * reach the state machine as different triggers.
   */
  public void setOnDayChangeEvent(final YEmbeddableEvent onDayChange) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDayChange"));
    this.onDayChange = onDayChange;
  }
  
  private YEmbeddableEvent onChangeDay;
  
  public YEmbeddableEvent getOnChangeDayEvent() {
    return this.onChangeDay;
  }
  
  /**
   * Sends "onChangeDay", which is never the same trigger as "onDayChange" even though the two
   * names use the same words.
   */
  public void setOnChangeDayEvent(final YEmbeddableEvent onChangeDay) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangeDay"));
    this.onChangeDay = onChangeDay;
  }
  
  private YEmbeddableEvent onPrev;
  
  public YEmbeddableEvent getOnPrevEvent() {
    return this.onPrev;
  }
  
  public void setOnPrevEvent(final YEmbeddableEvent onPrev) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrev"));
    this.onPrev = onPrev;
  }
  
  private YEmbeddableEvent onClose;
  
  public YEmbeddableEvent getOnCloseEvent() {
    return this.onClose;
  }
  
  public void setOnCloseEvent(final YEmbeddableEvent onClose) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onClose"));
    this.onClose = onClose;
  }
  
  private YEmbeddableEvent onDraw;
  
  public YEmbeddableEvent getOnDrawEvent() {
    return this.onDraw;
  }
  
  public void setOnDrawEvent(final YEmbeddableEvent onDraw) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDraw"));
    this.onDraw = onDraw;
  }
  
  private YEmbeddableEvent onDoze;
  
  public YEmbeddableEvent getOnDozeEvent() {
    return this.onDoze;
  }
  
  public void setOnDozeEvent(final YEmbeddableEvent onDoze) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDoze"));
    this.onDoze = onDoze;
  }
  
  private YEmbeddableEvent onSales;
  
  public YEmbeddableEvent getOnSalesEvent() {
    return this.onSales;
  }
  
  /**
   * As with every setter here, the stored payload is only returned by the getter and plays no part
   * in what is sent.
   */
  public void setOnSalesEvent(final YEmbeddableEvent onSales) {
    statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSales"));
    this.onSales = onSales;
  }
}
