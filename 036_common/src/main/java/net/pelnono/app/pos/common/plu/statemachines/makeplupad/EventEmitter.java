/*
 * Bridges UI events into a state machine. When a binding sets one of the YEmbeddableEvent
 * properties, its setter sends a TRIGGER MessageEvent named after that property to the inherited
 * statemachine, then stores the new value. The getters only return the last stored value, so
 * reading a property never touches the state machine. The event object passed in is never
 * forwarded: the state machine sees only the trigger name, so two sets with different event
 * objects produce the same trigger. The statemachine reference comes from AbstractEventSource and
 * must be non-null before any setter runs, or the call throws NullPointerException.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

/**
 * Each event setter triggers the event of the same name on the state machine.
 */

public class EventEmitter extends AbstractEventSource {

	/**
	 * Each field holds the last object handed to its matching setter. It stays null until that
	 * setter first completes, and only its getter reads it back, so the state machine's behaviour
	 * never depends on these values.
	 */
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onStartUp;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onToSets;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onToPlu;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onToEmpties;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onPluEnd;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onPluprev;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onPlunext;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onPlucfrm;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onProductSelection;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onClsProdSelection;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onProdnameSelection;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSku;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onCancel;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSelection;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onErase;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onChange;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onInsert;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onCall;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onBack;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onDelete;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onFactor;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onUp;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onOk;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onDisplayTest;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onDown;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onDiscard;
	/**
	 * onTo1 through onTo7 form a numbered series, and each has its own literal trigger name.
	 * Adding an eighth needs a new field, getter and setter whose string matches an event the
	 * state machine declares.
	 */
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onTo1;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onTo2;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onTo3;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onTo4;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onTo5;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onTo6;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onTo7;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onBundleSelection;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onShift;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onUpper;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSemicol;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onColon;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onDash;
	/**
	 * The onSwip series follows the same pattern as the onTo series: one field, getter and setter
	 * per number, each with its own trigger string.
	 */
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip1;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip2;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip3;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip4;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip5;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip6;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip7;
	private org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent onSwip8;

	/**
	 * Returns the stored object without triggering anything. Before the first successful set it
	 * returns null.
	 */
	public YEmbeddableEvent getOnStartUpEvent() {
		return this.onStartUp;
	}

	/**
	 * The trigger is sent before the argument is stored. If processEvent runs handlers before
	 * returning, a handler that calls getOnStartUpEvent still sees the previous value, which is
	 * null on the first call. If processEvent throws, the assignment is skipped and the field
	 * keeps its old value.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		// The trigger name is a literal that must equal an event name the state machine
		// understands. Renaming this method or its field leaves the string unchanged, so the two
		// can drift apart silently.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		this.onStartUp = onStartUp;
	}

	public YEmbeddableEvent getOnToSetsEvent() {
		return this.onToSets;
	}

	/**
	 * Setting the same object twice fires onToSets twice. Unlike a property-change setter, nothing
	 * compares the argument with the stored value.
	 */
	public void setOnToSetsEvent(YEmbeddableEvent onToSets) {
		// MenuePad.setToplu sends this same onToSets trigger, and the MessageEvent carries only
		// its type and name. The state machine therefore cannot tell which of the two sources
		// issued it.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onToSets"));
		this.onToSets = onToSets;
	}

	public YEmbeddableEvent getOnToPluEvent() {
		return this.onToPlu;
	}

	/**
	 * A null argument is not filtered out: the onToPlu trigger is still sent, and the field is
	 * then set to null.
	 */
	public void setOnToPluEvent(YEmbeddableEvent onToPlu) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onToPlu"));
		this.onToPlu = onToPlu;
	}

	public YEmbeddableEvent getOnToEmptiesEvent() {
		return this.onToEmpties;
	}

	public void setOnToEmptiesEvent(YEmbeddableEvent onToEmpties) {
		// MenuePad.setEmpties sends the identical onToEmpties trigger when given a nonzero number,
		// so both routes reach the same transition.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onToEmpties"));
		this.onToEmpties = onToEmpties;
	}

	public YEmbeddableEvent getOnPluEndEvent() {
		return this.onPluEnd;
	}

	/**
	 * The trigger fires on any call, whatever the argument holds. The YEmbeddableEvent content
	 * plays no part in choosing the transition.
	 */
	public void setOnPluEndEvent(YEmbeddableEvent onPluEnd) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPluEnd"));
		this.onPluEnd = onPluEnd;
	}

	public YEmbeddableEvent getOnPluprevEvent() {
		return this.onPluprev;
	}

	/**
	 * onPluprev and onPlunext are separate trigger names. Swapping the literals between these two
	 * setters would reverse navigation without any compile error.
	 */
	public void setOnPluprevEvent(YEmbeddableEvent onPluprev) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPluprev"));
		this.onPluprev = onPluprev;
	}

	public YEmbeddableEvent getOnPlunextEvent() {
		return this.onPlunext;
	}

	public void setOnPlunextEvent(YEmbeddableEvent onPlunext) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPlunext"));
		this.onPlunext = onPlunext;
	}

	public YEmbeddableEvent getOnPlucfrmEvent() {
		return this.onPlucfrm;
	}

	/**
	 * The trigger string is onPlucfrm, spelled exactly as the field. The state machine must
	 * declare that exact spelling for this setter to have any effect.
	 */
	public void setOnPlucfrmEvent(YEmbeddableEvent onPlucfrm) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPlucfrm"));
		this.onPlucfrm = onPlucfrm;
	}

	public YEmbeddableEvent getOnProductSelectionEvent() {
		return this.onProductSelection;
	}

	/**
	 * The order is trigger first, then store, as in every setter here. Code that needs the new
	 * value inside the resulting transition cannot read it through getOnProductSelectionEvent.
	 */
	public void setOnProductSelectionEvent(YEmbeddableEvent onProductSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProductSelection"));
		this.onProductSelection = onProductSelection;
	}

	public YEmbeddableEvent getOnClsProdSelectionEvent() {
		return this.onClsProdSelection;
	}

	/**
	 * onClsProdSelection and onProductSelection are distinct names. Each setter reaches only its
	 * own event, even though the two names share a suffix.
	 */
	public void setOnClsProdSelectionEvent(YEmbeddableEvent onClsProdSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onClsProdSelection"));
		this.onClsProdSelection = onClsProdSelection;
	}

	public YEmbeddableEvent getOnProdnameSelectionEvent() {
		return this.onProdnameSelection;
	}

	public void setOnProdnameSelectionEvent(YEmbeddableEvent onProdnameSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProdnameSelection"));
		this.onProdnameSelection = onProdnameSelection;
	}

	public YEmbeddableEvent getOnSkuEvent() {
		return this.onSku;
	}

	/**
	 * The statemachine is passed both as the target and as the first argument of processEvent. The
	 * only per-setter difference is the name string, here onSku.
	 */
	public void setOnSkuEvent(YEmbeddableEvent onSku) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSku"));
		this.onSku = onSku;
	}

	public YEmbeddableEvent getOnCancelEvent() {
		return this.onCancel;
	}

	/**
	 * Calling this setter from inside a transition handler re-enters processEvent before the outer
	 * call returns. Whether that nests or queues depends on the state machine implementation.
	 */
	public void setOnCancelEvent(YEmbeddableEvent onCancel) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCancel"));
		this.onCancel = onCancel;
	}

	public YEmbeddableEvent getOnSelectionEvent() {
		return this.onSelection;
	}

	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}

	public YEmbeddableEvent getOnEraseEvent() {
		return this.onErase;
	}

	/**
	 * The argument is kept only for the getter. Storing a different object changes nothing in the
	 * state machine until the setter is called again.
	 */
	public void setOnEraseEvent(YEmbeddableEvent onErase) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		this.onErase = onErase;
	}

	public YEmbeddableEvent getOnChangeEvent() {
		return this.onChange;
	}

	public void setOnChangeEvent(YEmbeddableEvent onChange) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onChange"));
		this.onChange = onChange;
	}

	public YEmbeddableEvent getOnInsertEvent() {
		return this.onInsert;
	}

	/**
	 * A failure inside processEvent propagates to the caller of setOnInsertEvent, and the new
	 * value is then not recorded.
	 */
	public void setOnInsertEvent(YEmbeddableEvent onInsert) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onInsert"));
		this.onInsert = onInsert;
	}

	public YEmbeddableEvent getOnCallEvent() {
		return this.onCall;
	}

	public void setOnCallEvent(YEmbeddableEvent onCall) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));
		this.onCall = onCall;
	}

	public YEmbeddableEvent getOnBackEvent() {
		return this.onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	public YEmbeddableEvent getOnDeleteEvent() {
		return this.onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;
	}

	public YEmbeddableEvent getOnFactorEvent() {
		return this.onFactor;
	}

	/**
	 * The trigger is independent of any previous calls: each call fires exactly one onFactor
	 * message, and no state is kept about earlier calls.
	 */
	public void setOnFactorEvent(YEmbeddableEvent onFactor) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onFactor"));
		this.onFactor = onFactor;
	}

	public YEmbeddableEvent getOnUpEvent() {
		return this.onUp;
	}

	/**
	 * onUp and onDown are separate triggers with separate fields. Setting one leaves the other's
	 * stored value untouched.
	 */
	public void setOnUpEvent(YEmbeddableEvent onUp) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onUp"));
		this.onUp = onUp;
	}

	public YEmbeddableEvent getOnOkEvent() {
		return this.onOk;
	}

	/**
	 * Like the other setters, this one has no return value or status. Whether onOk is accepted in
	 * the current state is decided only inside processEvent.
	 */
	public void setOnOkEvent(YEmbeddableEvent onOk) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		this.onOk = onOk;
	}

	public YEmbeddableEvent getOnDisplayTestEvent() {
		return this.onDisplayTest;
	}

	public void setOnDisplayTestEvent(YEmbeddableEvent onDisplayTest) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDisplayTest"));
		this.onDisplayTest = onDisplayTest;
	}

	public YEmbeddableEvent getOnDownEvent() {
		return this.onDown;
	}

	public void setOnDownEvent(YEmbeddableEvent onDown) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDown"));
		this.onDown = onDown;
	}

	public YEmbeddableEvent getOnDiscardEvent() {
		return this.onDiscard;
	}

	public void setOnDiscardEvent(YEmbeddableEvent onDiscard) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDiscard"));
		this.onDiscard = onDiscard;
	}

	public YEmbeddableEvent getOnTo1Event() {
		return this.onTo1;
	}

	/**
	 * onTo1 sends the literal onTo1. The digit is part of the name and is not parsed or used as an
	 * index anywhere in this class.
	 */
	public void setOnTo1Event(YEmbeddableEvent onTo1) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo1"));
		this.onTo1 = onTo1;
	}

	public YEmbeddableEvent getOnTo2Event() {
		return this.onTo2;
	}

	public void setOnTo2Event(YEmbeddableEvent onTo2) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo2"));
		this.onTo2 = onTo2;
	}

	public YEmbeddableEvent getOnTo3Event() {
		return this.onTo3;
	}

	public void setOnTo3Event(YEmbeddableEvent onTo3) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo3"));
		this.onTo3 = onTo3;
	}

	public YEmbeddableEvent getOnTo4Event() {
		return this.onTo4;
	}

	public void setOnTo4Event(YEmbeddableEvent onTo4) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo4"));
		this.onTo4 = onTo4;
	}

	public YEmbeddableEvent getOnTo5Event() {
		return this.onTo5;
	}

	public void setOnTo5Event(YEmbeddableEvent onTo5) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo5"));
		this.onTo5 = onTo5;
	}

	public YEmbeddableEvent getOnTo6Event() {
		return this.onTo6;
	}

	public void setOnTo6Event(YEmbeddableEvent onTo6) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo6"));
		this.onTo6 = onTo6;
	}

	public YEmbeddableEvent getOnTo7Event() {
		return this.onTo7;
	}

	public void setOnTo7Event(YEmbeddableEvent onTo7) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo7"));
		this.onTo7 = onTo7;
	}

	public YEmbeddableEvent getOnBundleSelectionEvent() {
		return this.onBundleSelection;
	}

	/**
	 * onBundleSelection is triggered regardless of which bundle, if any, the YEmbeddableEvent
	 * describes. That detail is not passed on.
	 */
	public void setOnBundleSelectionEvent(YEmbeddableEvent onBundleSelection) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBundleSelection"));
		this.onBundleSelection = onBundleSelection;
	}

	public YEmbeddableEvent getOnShiftEvent() {
		return this.onShift;
	}

	/**
	 * onShift and onUpper each fire their own trigger. Nothing here toggles any case state itself;
	 * any such state lives in the state machine.
	 */
	public void setOnShiftEvent(YEmbeddableEvent onShift) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onShift"));
		this.onShift = onShift;
	}

	public YEmbeddableEvent getOnUpperEvent() {
		return this.onUpper;
	}

	public void setOnUpperEvent(YEmbeddableEvent onUpper) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onUpper"));
		this.onUpper = onUpper;
	}

	public YEmbeddableEvent getOnSemicolEvent() {
		return this.onSemicol;
	}

	/**
	 * onSemicol, onColon and onDash each send a single trigger, and the character they stand for
	 * is not carried in the message.
	 */
	public void setOnSemicolEvent(YEmbeddableEvent onSemicol) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSemicol"));
		this.onSemicol = onSemicol;
	}

	public YEmbeddableEvent getOnColonEvent() {
		return this.onColon;
	}

	public void setOnColonEvent(YEmbeddableEvent onColon) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onColon"));
		this.onColon = onColon;
	}

	public YEmbeddableEvent getOnDashEvent() {
		return this.onDash;
	}

	public void setOnDashEvent(YEmbeddableEvent onDash) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDash"));
		this.onDash = onDash;
	}

	public YEmbeddableEvent getOnSwip1Event() {
		return this.onSwip1;
	}

	/**
	 * onSwip1 sends its own literal name on every call, following the same trigger-then-store
	 * order.
	 */
	public void setOnSwip1Event(YEmbeddableEvent onSwip1) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip1"));
		this.onSwip1 = onSwip1;
	}

	public YEmbeddableEvent getOnSwip2Event() {
		return this.onSwip2;
	}

	public void setOnSwip2Event(YEmbeddableEvent onSwip2) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip2"));
		this.onSwip2 = onSwip2;
	}

	public YEmbeddableEvent getOnSwip3Event() {
		return this.onSwip3;
	}

	public void setOnSwip3Event(YEmbeddableEvent onSwip3) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip3"));
		this.onSwip3 = onSwip3;
	}

	public YEmbeddableEvent getOnSwip4Event() {
		return this.onSwip4;
	}

	public void setOnSwip4Event(YEmbeddableEvent onSwip4) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip4"));
		this.onSwip4 = onSwip4;
	}

	public YEmbeddableEvent getOnSwip5Event() {
		return this.onSwip5;
	}

	public void setOnSwip5Event(YEmbeddableEvent onSwip5) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip5"));
		this.onSwip5 = onSwip5;
	}

	public YEmbeddableEvent getOnSwip6Event() {
		return this.onSwip6;
	}

	public void setOnSwip6Event(YEmbeddableEvent onSwip6) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip6"));
		this.onSwip6 = onSwip6;
	}

	public YEmbeddableEvent getOnSwip7Event() {
		return this.onSwip7;
	}

	public void setOnSwip7Event(YEmbeddableEvent onSwip7) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip7"));
		this.onSwip7 = onSwip7;
	}

	public YEmbeddableEvent getOnSwip8Event() {
		return this.onSwip8;
	}

	/**
	 * This is the last setter in the series. Adding a new event means a new field, getter and
	 * setter, plus a matching event in the state machine; the class generates nothing dynamically.
	 */
	public void setOnSwip8Event(YEmbeddableEvent onSwip8) {
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSwip8"));
		this.onSwip8 = onSwip8;
	}
}
