/*
 * Turns UI events into state machine triggers. Each of the 34 YEmbeddableEvent properties has a
 * setter that sends a TRIGGER MessageEvent to the statemachine inherited from AbstractEventSource
 * and then stores the event it was given. The trigger name is a string literal equal to the field
 * name, so onBack and onStore match the triggers that CashierViewCloseFunPad sends from its
 * numeric back and save setters. The getters only return the last stored event; nothing here reads
 * the contents of the events or notifies property listeners.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {
	/**
	 * Each field keeps only the last event passed to its setter and stays null until the first
	 * call.
	 */
	private YEmbeddableEvent onStartUp;
	private YEmbeddableEvent onDrawerSelection;
	private YEmbeddableEvent onBack;
	private YEmbeddableEvent onErase;
	private YEmbeddableEvent onDelete;
	private YEmbeddableEvent onOk;
	private YEmbeddableEvent onEnter;
	private YEmbeddableEvent onBackward;
	private YEmbeddableEvent onDecimals;
	private YEmbeddableEvent onTab;
	private YEmbeddableEvent onChangefc;
	private YEmbeddableEvent onToggle;
	private YEmbeddableEvent onCoinSelection;
	private YEmbeddableEvent onBillSelection;
	private YEmbeddableEvent onSumsSelection;
	private YEmbeddableEvent onCoin;
	private YEmbeddableEvent onBill;
	private YEmbeddableEvent onMethod;
	private YEmbeddableEvent onSetMe;
	private YEmbeddableEvent onStore;
	private YEmbeddableEvent onCurrency;
	private YEmbeddableEvent onCurrencySelection;
	private YEmbeddableEvent onAdd;
	private YEmbeddableEvent onEditB;
	private YEmbeddableEvent onEditC;
	private YEmbeddableEvent onOut;
	private YEmbeddableEvent onOutSelection;
	private YEmbeddableEvent onIOCoin;
	private YEmbeddableEvent onIOBill;
	private YEmbeddableEvent onShowMethod;
	private YEmbeddableEvent onCashierSelection;
	private YEmbeddableEvent onToCahier;
	private YEmbeddableEvent onSlipSelection;
	private YEmbeddableEvent onStoreSelection;

	/**
	 * Returns the event from the most recent setOnStartUpEvent call, or null if there was none;
	 * reading it sends no trigger.
	 */
	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}

	/**
	 * The argument is never inspected, so any value, null included, sends onStartUp. The trigger
	 * is processed before the assignment, so getOnStartUpEvent still returns the earlier event
	 * while the state machine handles it. If processEvent throws, the field keeps its old value.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}

	public YEmbeddableEvent getOnDrawerSelectionEvent() {
		return onDrawerSelection;
	}

	public void setOnDrawerSelectionEvent(YEmbeddableEvent onDrawerSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		this.onDrawerSelection = onDrawerSelection;
	}

	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack) {
		// No equality check guards the trigger, so setting the same event twice sends onBack
		// twice. The funpad's setCashierback sends this same trigger when given a non-zero number.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	public YEmbeddableEvent getOnEraseEvent() {
		return onErase;
	}

	public void setOnEraseEvent(YEmbeddableEvent onErase) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		this.onErase = onErase;
	}

	public YEmbeddableEvent getOnDeleteEvent() {
		return onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;
	}

	public YEmbeddableEvent getOnOkEvent() {
		return onOk;
	}

	public void setOnOkEvent(YEmbeddableEvent onOk) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		this.onOk = onOk;
	}

	public YEmbeddableEvent getOnEnterEvent() {
		return onEnter;
	}

	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		this.onEnter = onEnter;
	}

	public YEmbeddableEvent getOnBackwardEvent() {
		return onBackward;
	}

	/**
	 * onBackward is a separate trigger from onBack; only setOnBackEvent and the funpad's back
	 * button send onBack.
	 */
	public void setOnBackwardEvent(YEmbeddableEvent onBackward) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
		this.onBackward = onBackward;
	}

	public YEmbeddableEvent getOnDecimalsEvent() {
		return onDecimals;
	}

	public void setOnDecimalsEvent(YEmbeddableEvent onDecimals) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDecimals"));
		this.onDecimals = onDecimals;
	}

	public YEmbeddableEvent getOnTabEvent() {
		return onTab;
	}

	public void setOnTabEvent(YEmbeddableEvent onTab) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTab"));
		this.onTab = onTab;
	}

	public YEmbeddableEvent getOnChangefcEvent() {
		return onChangefc;
	}

	public void setOnChangefcEvent(YEmbeddableEvent onChangefc) {
		// The string literal, not the method name, decides the trigger. Renaming this setter or
		// field leaves onChangefc unchanged, and the state machine has to know that exact string.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangefc"));
		this.onChangefc = onChangefc;
	}

	public YEmbeddableEvent getOnToggleEvent() {
		return onToggle;
	}

	public void setOnToggleEvent(YEmbeddableEvent onToggle) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onToggle"));
		this.onToggle = onToggle;
	}

	public YEmbeddableEvent getOnCoinSelectionEvent() {
		return onCoinSelection;
	}

	public void setOnCoinSelectionEvent(YEmbeddableEvent onCoinSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinSelection"));
		this.onCoinSelection = onCoinSelection;
	}

	public YEmbeddableEvent getOnBillSelectionEvent() {
		return onBillSelection;
	}

	public void setOnBillSelectionEvent(YEmbeddableEvent onBillSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillSelection"));
		this.onBillSelection = onBillSelection;
	}

	public YEmbeddableEvent getOnSumsSelectionEvent() {
		return onSumsSelection;
	}

	public void setOnSumsSelectionEvent(YEmbeddableEvent onSumsSelection) {
		// Like every setter here, this one uses the inherited statemachine without a check, so a
		// null statemachine throws NullPointerException before the field is stored.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumsSelection"));
		this.onSumsSelection = onSumsSelection;
	}

	public YEmbeddableEvent getOnCoinEvent() {
		return onCoin;
	}

	public void setOnCoinEvent(YEmbeddableEvent onCoin) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoin"));
		this.onCoin = onCoin;
	}

	public YEmbeddableEvent getOnBillEvent() {
		return onBill;
	}

	public void setOnBillEvent(YEmbeddableEvent onBill) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBill"));
		this.onBill = onBill;
	}

	public YEmbeddableEvent getOnMethodEvent() {
		return onMethod;
	}

	public void setOnMethodEvent(YEmbeddableEvent onMethod) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onMethod"));
		this.onMethod = onMethod;
	}

	public YEmbeddableEvent getOnSetMeEvent() {
		return onSetMe;
	}

	public void setOnSetMeEvent(YEmbeddableEvent onSetMe) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSetMe"));
		this.onSetMe = onSetMe;
	}

	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		// This trigger is also reached from CashierViewCloseFunPad.setCashiersave when it gets a
		// non-zero number. Both paths send a TRIGGER message built from the same type and the same
		// name.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;
	}

	public YEmbeddableEvent getOnCurrencyEvent() {
		return onCurrency;
	}

	public void setOnCurrencyEvent(YEmbeddableEvent onCurrency) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrency"));
		this.onCurrency = onCurrency;
	}

	public YEmbeddableEvent getOnCurrencySelectionEvent() {
		return onCurrencySelection;
	}

	public void setOnCurrencySelectionEvent(YEmbeddableEvent onCurrencySelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
		this.onCurrencySelection = onCurrencySelection;
	}

	public YEmbeddableEvent getOnAddEvent() {
		return onAdd;
	}

	public void setOnAddEvent(YEmbeddableEvent onAdd) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onAdd"));
		this.onAdd = onAdd;
	}

	public YEmbeddableEvent getOnEditBEvent() {
		return onEditB;
	}

	public void setOnEditBEvent(YEmbeddableEvent onEditB) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEditB"));
		this.onEditB = onEditB;
	}

	public YEmbeddableEvent getOnEditCEvent() {
		return onEditC;
	}

	public void setOnEditCEvent(YEmbeddableEvent onEditC) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onEditC"));
		this.onEditC = onEditC;
	}

	public YEmbeddableEvent getOnOutEvent() {
		return onOut;
	}

	public void setOnOutEvent(YEmbeddableEvent onOut) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOut"));
		this.onOut = onOut;
	}

	public YEmbeddableEvent getOnOutSelectionEvent() {
		return onOutSelection;
	}

	public void setOnOutSelectionEvent(YEmbeddableEvent onOutSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOutSelection"));
		this.onOutSelection = onOutSelection;
	}

	public YEmbeddableEvent getOnIOCoinEvent() {
		return onIOCoin;
	}

	public void setOnIOCoinEvent(YEmbeddableEvent onIOCoin) {
		// Each call builds a new MessageEvent rather than reusing one, so every call hands the
		// state machine its own message object.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIOCoin"));
		this.onIOCoin = onIOCoin;
	}

	public YEmbeddableEvent getOnIOBillEvent() {
		return onIOBill;
	}

	public void setOnIOBillEvent(YEmbeddableEvent onIOBill) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIOBill"));
		this.onIOBill = onIOBill;
	}

	public YEmbeddableEvent getOnShowMethodEvent() {
		return onShowMethod;
	}

	public void setOnShowMethodEvent(YEmbeddableEvent onShowMethod) {
		// This is distinct from onMethod: the two literals differ, so each setter reaches only its
		// own trigger name.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onShowMethod"));
		this.onShowMethod = onShowMethod;
	}

	public YEmbeddableEvent getOnCashierSelectionEvent() {
		return onCashierSelection;
	}

	public void setOnCashierSelectionEvent(YEmbeddableEvent onCashierSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
		this.onCashierSelection = onCashierSelection;
	}

	public YEmbeddableEvent getOnToCahierEvent() {
		return onToCahier;
	}

	public void setOnToCahierEvent(YEmbeddableEvent onToCahier) {
		// Sent as onToCahier, matching the field name letter for letter like every other setter
		// here.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onToCahier"));
		this.onToCahier = onToCahier;
	}

	public YEmbeddableEvent getOnSlipSelectionEvent() {
		return onSlipSelection;
	}

	public void setOnSlipSelectionEvent(YEmbeddableEvent onSlipSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSlipSelection"));
		this.onSlipSelection = onSlipSelection;
	}

	public YEmbeddableEvent getOnStoreSelectionEvent() {
		return onStoreSelection;
	}

	public void setOnStoreSelectionEvent(YEmbeddableEvent onStoreSelection) {
		// Any new event property needs a field, a getter and a setter that follow this pattern,
		// with the literal set to the name the state machine expects, because nothing else maps
		// events to triggers.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStoreSelection"));
		this.onStoreSelection = onStoreSelection;
	}

}
