/*
 * Bridges UI events into the picked-order state machine, with one YEmbeddableEvent property and a
 * get/set pair per event. The setter is the trigger. Setting any onX property sends a TRIGGER
 * MessageEvent named after that property to the inherited statemachine, and only then stores the
 * argument. Getters just return the last stored object and fire nothing. The properties share no
 * state and may be set in any order. Every call fires again, even with null or the value already
 * stored.
 */
package net.pelnono.app.pos.common.order.statemachines.picked;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;

public class EventEmitter extends AbstractEventSource {

	public EventEmitter() {}
	
    /**
     * Each field holds only the last object passed to its setter. The MessageEvent built in the
     * setter carries just the name string, not this object.
     */
    private YEmbeddableEvent onStartUp;
    private YEmbeddableEvent onBack;
    private YEmbeddableEvent onPrint;
    private YEmbeddableEvent onEnter;
    private YEmbeddableEvent onDelete;
    private YEmbeddableEvent onErase;
    private YEmbeddableEvent onBackward;
    private YEmbeddableEvent onStore;
    private YEmbeddableEvent onCall;
    private YEmbeddableEvent onNext;
    private YEmbeddableEvent onDecimals;
    private YEmbeddableEvent onSelection;
    private YEmbeddableEvent onCustomerSel;
    private YEmbeddableEvent onOrderSel;
    private YEmbeddableEvent onOrderPosSel;
    private YEmbeddableEvent onFocusFil;
    private YEmbeddableEvent onFocusid;
    private YEmbeddableEvent onFocussta;
    private YEmbeddableEvent onFocuspic;

    public YEmbeddableEvent  getOnStartUpEvent() {
        return onStartUp;
    }
    /**
     * The event is sent before the assignment. If the state machine handles it inside
     * processEvent, getOnStartUpEvent still returns the previous value at that moment, which is
     * null on the first call.
     */
    public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
			// The trigger string is the field name spelled exactly. The state machine receives
			// only this string and the TRIGGER type, so the string and the field must be renamed
			// together.
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onStartUp"));
        this.onStartUp = onStartUp;
    }
    public YEmbeddableEvent  getOnBackEvent() {
        return onBack;
    }
    /**
     * FuncPad sends this same "onBack" name from both setBack and setSback, so three paths reach
     * one trigger.
     */
    public void setOnBackEvent(YEmbeddableEvent onBack) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onBack"));
        this.onBack = onBack;
    }
    public YEmbeddableEvent  getOnPrintEvent() {
        return onPrint;
    }
    /**
     * "onPrint" is also sent by FuncPad.setPrint when its value is non-zero.
     */
    public void setOnPrintEvent(YEmbeddableEvent onPrint) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onPrint"));
        this.onPrint = onPrint;
    }
    public YEmbeddableEvent  getOnEnterEvent() {
        return onEnter;
    }
    /**
     * "onEnter" is also sent by Schedulers.setQuickOKScheduler once its one-shot timer elapses.
     */
    public void setOnEnterEvent(YEmbeddableEvent onEnter) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onEnter"));
        this.onEnter = onEnter;
    }
    public YEmbeddableEvent  getOnDeleteEvent() {
        return onDelete;
    }
    public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onDelete"));
        this.onDelete = onDelete;
    }
    public YEmbeddableEvent  getOnEraseEvent() {
        return onErase;
    }
    public void setOnEraseEvent(YEmbeddableEvent onErase) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onErase"));
        this.onErase = onErase;
    }
    public YEmbeddableEvent  getOnBackwardEvent() {
        return onBackward;
    }
    public void setOnBackwardEvent(YEmbeddableEvent onBackward) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onBackward"));
        this.onBackward = onBackward;
    }
    public YEmbeddableEvent  getOnStoreEvent() {
        return onStore;
    }
    public void setOnStoreEvent(YEmbeddableEvent onStore) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onStore"));
        this.onStore = onStore;
    }
    public YEmbeddableEvent  getOnCallEvent() {
        return onCall;
    }
    public void setOnCallEvent(YEmbeddableEvent onCall) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onCall"));
        this.onCall = onCall;
    }
    public YEmbeddableEvent  getOnNextEvent() {
        return onNext;
    }
    public void setOnNextEvent(YEmbeddableEvent onNext) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onNext"));
        this.onNext = onNext;
    }
    public YEmbeddableEvent  getOnDecimalsEvent() {
        return onDecimals;
    }
    /**
     * The argument is never inspected. Null, or an event equal to the stored one, still sends
     * "onDecimals".
     */
    public void setOnDecimalsEvent(YEmbeddableEvent onDecimals) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onDecimals"));
        this.onDecimals = onDecimals;
    }
    public YEmbeddableEvent  getOnSelectionEvent() {
        return onSelection;
    }
    public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onSelection"));
        this.onSelection = onSelection;
    }
    public YEmbeddableEvent  getOnCustomerSelEvent() {
        return onCustomerSel;
    }
    public void setOnCustomerSelEvent(YEmbeddableEvent onCustomerSel) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onCustomerSel"));
        this.onCustomerSel = onCustomerSel;
    }
    public YEmbeddableEvent  getOnOrderSelEvent() {
        return onOrderSel;
    }
    public void setOnOrderSelEvent(YEmbeddableEvent onOrderSel) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onOrderSel"));
        this.onOrderSel = onOrderSel;
    }
    public YEmbeddableEvent  getOnOrderPosSelEvent() {
        return onOrderPosSel;
    }
    public void setOnOrderPosSelEvent(YEmbeddableEvent onOrderPosSel) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onOrderPosSel"));
        this.onOrderPosSel = onOrderPosSel;
    }
    public YEmbeddableEvent  getOnFocusFilEvent() {
        return onFocusFil;
    }
    public void setOnFocusFilEvent(YEmbeddableEvent onFocusFil) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onFocusFil"));
        this.onFocusFil = onFocusFil;
    }
    public YEmbeddableEvent  getOnFocusidEvent() {
        return onFocusid;
    }
    /**
     * These names keep their lower-case endings in the string too ("onFocusid", "onFocussta",
     * "onFocuspic"), so they are matched exactly as written.
     */
    public void setOnFocusidEvent(YEmbeddableEvent onFocusid) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onFocusid"));
        this.onFocusid = onFocusid;
    }
    public YEmbeddableEvent  getOnFocusstaEvent() {
        return onFocussta;
    }
    public void setOnFocusstaEvent(YEmbeddableEvent onFocussta) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onFocussta"));
        this.onFocussta = onFocussta;
    }
    public YEmbeddableEvent  getOnFocuspicEvent() {
        return onFocuspic;
    }
    /**
     * Like every setter here, it calls processEvent before assigning. If that call throws,
     * onFocuspic keeps its old value.
     */
    public void setOnFocuspicEvent(YEmbeddableEvent onFocuspic) {
			statemachine.processEvent(statemachine, new MessageEvent(
					EventType.TRIGGER, "onFocuspic"));
        this.onFocuspic = onFocuspic;
    }
}
