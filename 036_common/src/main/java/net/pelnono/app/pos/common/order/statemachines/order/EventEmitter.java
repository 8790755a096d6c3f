/*
 * Converts named UI events into TRIGGER messages for the inherited statemachine. Each of the 34
 * event fields has a getter and a setOn...Event setter. The setter first sends a trigger whose
 * string equals the field name, then stores the passed YEmbeddableEvent, which the getter returns.
 * Nothing in the class reads the fields except those getters, and no setter looks at the event it
 * receives.
 */
package net.pelnono.app.pos.common.order.statemachines.order;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

public class EventEmitter extends AbstractEventSource {
	/**
	 * Every field starts null, so each getter returns null until its setter has run once. Nothing
	 * resets a field, so afterwards it keeps the last event until the setter is called again.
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
	private YEmbeddableEvent onWildcard;
	private YEmbeddableEvent onSelection;
	/**
	 * The fields from onCustomerSel through onBundleSel back five selection setters, each sending
	 * its own trigger. onSelection above sends a separate, general string.
	 */
	private YEmbeddableEvent onCustomerSel;
	private YEmbeddableEvent onOrderSel;
	private YEmbeddableEvent onOrderPosSel;
	private YEmbeddableEvent onProductSel;
	private YEmbeddableEvent onBundleSel;
	/**
	 * The onFocus... names keep their own casing, e.g. onFocusFil beside onFocusid. Each setter
	 * writes its trigger string separately from the field name, so renaming one does not rename
	 * the other and the two can drift apart.
	 */
	private YEmbeddableEvent onFocusFil;
	private YEmbeddableEvent onFocusid;
	private YEmbeddableEvent onFocustax;
	private YEmbeddableEvent onFocusdel;
	private YEmbeddableEvent onFocussta;
	private YEmbeddableEvent onFocusena;
	private YEmbeddableEvent onFocustyp;
	private YEmbeddableEvent onFocusname;
	private YEmbeddableEvent onFocusstreet;
	private YEmbeddableEvent onFocuszipc;
	private YEmbeddableEvent onFocuscity;
	private YEmbeddableEvent onFocuscoun;
	private YEmbeddableEvent onFocusphon;
	private YEmbeddableEvent onFocussku;
	private YEmbeddableEvent onFocusqty;
	private YEmbeddableEvent onFocuspic;
	
	/* get/set methods */
	public YEmbeddableEvent getOnStartUpEvent() {
		return this.onStartUp;
	}

	public void setOnStartUpEvent(YEmbeddableEvent onStartUp) {
		// The trigger is sent on every call regardless of the argument, so passing null, or the
		// same event twice, still sends onStartUp each time.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		// The field is stored only after the trigger. If the trigger is handled before
		// processEvent returns, a getOnStartUpEvent call made by that handling sees the event from
		// the previous call, or null the first time.
		this.onStartUp = onStartUp;
	}

	public YEmbeddableEvent getOnBackEvent() {
		return this.onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack) {
		// onBack is also a trigger name in the drawer package. This message goes only to the state
		// machine held in this object's inherited statemachine field.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;
	}

	public YEmbeddableEvent getOnPrintEvent() {
		return this.onPrint;
	}

	public void setOnPrintEvent(YEmbeddableEvent onPrint) {
		// onPrint, like most events here, has no counterpart among the eight events of the drawer
		// EventEmitter.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrint"));
		this.onPrint = onPrint;
	}

	public YEmbeddableEvent getOnEnterEvent() {
		return this.onEnter;
	}

	public void setOnEnterEvent(YEmbeddableEvent onEnter) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		this.onEnter = onEnter;
	}

	public YEmbeddableEvent getOnDeleteEvent() {
		return this.onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent onDelete) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;
	}

	public YEmbeddableEvent getOnEraseEvent() {
		return this.onErase;
	}

	public void setOnEraseEvent(YEmbeddableEvent onErase) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		this.onErase = onErase;
	}

	public YEmbeddableEvent getOnBackwardEvent() {
		return this.onBackward;
	}

	public void setOnBackwardEvent(YEmbeddableEvent onBackward) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
		this.onBackward = onBackward;
	}

	public YEmbeddableEvent getOnStoreEvent() {
		return this.onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent onStore) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;
	}

	public YEmbeddableEvent getOnCallEvent() {
		return this.onCall;
	}

	public void setOnCallEvent(YEmbeddableEvent onCall) {
		// onCall, onNext, onDecimals and onWildcard follow the same send-then-store order. The
		// class checks no current state before sending, so whether a trigger has any effect is
		// left to the receiving state machine.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));
		this.onCall = onCall;
	}

	public YEmbeddableEvent getOnNextEvent() {
		return this.onNext;
	}

	public void setOnNextEvent(YEmbeddableEvent onNext) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onNext"));
		this.onNext = onNext;
	}

	public YEmbeddableEvent getOnDecimalsEvent() {
		return this.onDecimals;
	}

	public void setOnDecimalsEvent(YEmbeddableEvent onDecimals) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDecimals"));
		this.onDecimals = onDecimals;
	}

	public YEmbeddableEvent getOnWildcardEvent() {
		return this.onWildcard;
	}

	public void setOnWildcardEvent(YEmbeddableEvent onWildcard) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onWildcard"));
		this.onWildcard = onWildcard;
	}

	public YEmbeddableEvent getOnSelectionEvent() {
		return this.onSelection;
	}

	public void setOnSelectionEvent(YEmbeddableEvent onSelection) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;
	}

	public YEmbeddableEvent getOnCustomerSelEvent() {
		return this.onCustomerSel;
	}

	public void setOnCustomerSelEvent(YEmbeddableEvent onCustomerSel) {
		// If processEvent throws, the exception leaves this setter before the assignment, so
		// onCustomerSel keeps its previous value. The same holds for every setter in the class.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
		this.onCustomerSel = onCustomerSel;
	}

	public YEmbeddableEvent getOnOrderSelEvent() {
		return this.onOrderSel;
	}

	public void setOnOrderSelEvent(YEmbeddableEvent onOrderSel) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderSel"));
		this.onOrderSel = onOrderSel;
	}

	public YEmbeddableEvent getOnOrderPosSelEvent() {
		return this.onOrderPosSel;
	}

	public void setOnOrderPosSelEvent(YEmbeddableEvent onOrderPosSel) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderPosSel"));
		this.onOrderPosSel = onOrderPosSel;
	}

	public YEmbeddableEvent getOnProductSelEvent() {
		return this.onProductSel;
	}

	public void setOnProductSelEvent(YEmbeddableEvent onProductSel) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onProductSel"));
		this.onProductSel = onProductSel;
	}

	public YEmbeddableEvent getOnBundleSelEvent() {
		return this.onBundleSel;
	}

	public void setOnBundleSelEvent(YEmbeddableEvent onBundleSel) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBundleSel"));
		this.onBundleSel = onBundleSel;
	}

	public YEmbeddableEvent getOnFocusFilEvent() {
		return this.onFocusFil;
	}

	public void setOnFocusFilEvent(YEmbeddableEvent onFocusFil) {
		// This is the first of the focus setters. Like the others it never inspects the
		// YEmbeddableEvent; it only stores it after sending onFocusFil.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusFil"));
		this.onFocusFil = onFocusFil;
	}

	public YEmbeddableEvent getOnFocusidEvent() {
		return this.onFocusid;
	}

	public void setOnFocusidEvent(YEmbeddableEvent onFocusid) {
		// onFocusid, onFocustax, onFocusdel, onFocussta, onFocusena and onFocustyp use lower-case
		// letters after onFocus. The literal must be copied exactly, since nothing here normalises
		// case.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusid"));
		this.onFocusid = onFocusid;
	}

	public YEmbeddableEvent getOnFocustaxEvent() {
		return this.onFocustax;
	}

	public void setOnFocustaxEvent(YEmbeddableEvent onFocustax) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocustax"));
		this.onFocustax = onFocustax;
	}

	public YEmbeddableEvent getOnFocusdelEvent() {
		return this.onFocusdel;
	}

	public void setOnFocusdelEvent(YEmbeddableEvent onFocusdel) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusdel"));
		this.onFocusdel = onFocusdel;
	}

	public YEmbeddableEvent getOnFocusstaEvent() {
		return this.onFocussta;
	}

	public void setOnFocusstaEvent(YEmbeddableEvent onFocussta) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocussta"));
		this.onFocussta = onFocussta;
	}

	public YEmbeddableEvent getOnFocusenaEvent() {
		return this.onFocusena;
	}

	public void setOnFocusenaEvent(YEmbeddableEvent onFocusena) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusena"));
		this.onFocusena = onFocusena;
	}

	public YEmbeddableEvent getOnFocustypEvent() {
		return this.onFocustyp;
	}

	public void setOnFocustypEvent(YEmbeddableEvent onFocustyp) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocustyp"));
		this.onFocustyp = onFocustyp;
	}

	public YEmbeddableEvent getOnFocusnameEvent() {
		return this.onFocusname;
	}

	public void setOnFocusnameEvent(YEmbeddableEvent onFocusname) {
		// From onFocusname to onFocusphon, the field, getter, setter and trigger string all share
		// one name. Adding a focus event means keeping all four in step.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusname"));
		this.onFocusname = onFocusname;
	}

	public YEmbeddableEvent getOnFocusstreetEvent() {
		return this.onFocusstreet;
	}

	public void setOnFocusstreetEvent(YEmbeddableEvent onFocusstreet) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusstreet"));
		this.onFocusstreet = onFocusstreet;
	}

	public YEmbeddableEvent getOnFocuszipcEvent() {
		return this.onFocuszipc;
	}

	public void setOnFocuszipcEvent(YEmbeddableEvent onFocuszipc) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocuszipc"));
		this.onFocuszipc = onFocuszipc;
	}

	public YEmbeddableEvent getOnFocuscityEvent() {
		return this.onFocuscity;
	}

	public void setOnFocuscityEvent(YEmbeddableEvent onFocuscity) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocuscity"));
		this.onFocuscity = onFocuscity;
	}

	public YEmbeddableEvent getOnFocuscounEvent() {
		return this.onFocuscoun;
	}

	public void setOnFocuscounEvent(YEmbeddableEvent onFocuscoun) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocuscoun"));
		this.onFocuscoun = onFocuscoun;
	}

	public YEmbeddableEvent getOnFocusphonEvent() {
		return this.onFocusphon;
	}

	public void setOnFocusphonEvent(YEmbeddableEvent onFocusphon) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusphon"));
		this.onFocusphon = onFocusphon;
	}

	public YEmbeddableEvent getOnFocusskuEvent() {
		return this.onFocussku;
	}

	public void setOnFocusskuEvent(YEmbeddableEvent onFocussku) {
		// onFocussku, onFocusqty and onFocuspic close the list. Their setters differ from the rest
		// only in the trigger string and in the field assigned.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocussku"));
		this.onFocussku = onFocussku;
	}

	public YEmbeddableEvent getOnFocusqtyEvent() {
		return this.onFocusqty;
	}

	public void setOnFocusqtyEvent(YEmbeddableEvent onFocusqty) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusqty"));
		this.onFocusqty = onFocusqty;
	}

	public YEmbeddableEvent getOnFocuspicEvent() {
		return this.onFocuspic;
	}

	public void setOnFocuspicEvent(YEmbeddableEvent onFocuspic) {
		// This is the last of the 34 setters. As everywhere in the class, getOnFocuspicEvent
		// changes only after the onFocuspic trigger has been sent.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocuspic"));
		this.onFocuspic = onFocuspic;
	}
}
