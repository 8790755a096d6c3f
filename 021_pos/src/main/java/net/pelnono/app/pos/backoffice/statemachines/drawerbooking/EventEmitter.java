/*
 * Turns writes of UI event properties into state machine triggers. Each setOn…Event method first
 * hands the inherited statemachine a MessageEvent of type TRIGGER whose text is the matching field
 * name, then stores the passed YEmbeddableEvent in its own field. The matching getter only returns
 * what was last stored, so reading never reaches the state machine. The stored objects are never
 * inspected or forwarded: the trigger carries only the name string. The inherited statemachine
 * reference must be set before the first setter call, and beyond that reference the getter/setter
 * pairs share no state.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddableEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent;

/**
 * Extends AbstractEventSource, which supplies the statemachine reference used by every setter,
 * since no field of that name is declared in this class. Each property is a getter/setter pair
 * named getOnXEvent/setOnXEvent around a private field onX. The setter always fires a trigger,
 * whatever value it is given.
 */
public class EventEmitter extends AbstractEventSource {

	/**
	 * Each of these fields holds the last value passed to its setter and starts as null, so a
	 * getter called before its setter returns null. The field name is also, letter for letter, the
	 * trigger text its setter sends, so renaming a field without editing the matching string
	 * literal makes the two disagree.
	 */
	private YEmbeddableEvent onStartUp;
	private YEmbeddableEvent onBack;
	private YEmbeddableEvent onLogout;
	private YEmbeddableEvent onErase;
	private YEmbeddableEvent onDelete;
	private YEmbeddableEvent onUp;
	private YEmbeddableEvent onDown;
	private YEmbeddableEvent onFactor;
	private YEmbeddableEvent onOk;
	private YEmbeddableEvent onCancel;
	private YEmbeddableEvent onPlu;
	private YEmbeddableEvent onTotal;
	private YEmbeddableEvent onGtin;
	private YEmbeddableEvent onDayclose;
	private YEmbeddableEvent onCash;
	private YEmbeddableEvent onDisplayTest;
	private YEmbeddableEvent onFive;
	private YEmbeddableEvent onTen;
	private YEmbeddableEvent onTwenty;
	private YEmbeddableEvent onFifty;
	private YEmbeddableEvent onHundred;
	private YEmbeddableEvent onExact;
	private YEmbeddableEvent onClosestOne;
	private YEmbeddableEvent onClosestTen;
	private YEmbeddableEvent onPrintReceipt;
	private YEmbeddableEvent onNoReceipt;
	private YEmbeddableEvent onPaymentSelection;
	private YEmbeddableEvent onPositionSelection;
	private YEmbeddableEvent onDrawerClosed;
	private YEmbeddableEvent onDrawerOpened;
	private YEmbeddableEvent onSkuSelection;
	private YEmbeddableEvent onMitemSelection;
	private YEmbeddableEvent onMenueItemChosen;
	private YEmbeddableEvent onPCash;
	private YEmbeddableEvent onPrice;
	private YEmbeddableEvent onSku;
	private YEmbeddableEvent onRebate;
	private YEmbeddableEvent onDiscard;
	private YEmbeddableEvent onCoinSelection;
	private YEmbeddableEvent onBillSelection;
	private YEmbeddableEvent onSumsSelection;
	private YEmbeddableEvent onCoin;
	private YEmbeddableEvent onBill;
	private YEmbeddableEvent onMethod;
	private YEmbeddableEvent onSetMe;
	private YEmbeddableEvent onCurrency;
	private YEmbeddableEvent onCurrencySelection;
	private YEmbeddableEvent onToReturn;
	private YEmbeddableEvent onCustomer;
	private YEmbeddableEvent onPark;
	private YEmbeddableEvent onUnpark;
	private YEmbeddableEvent onParkedSelection;
	private YEmbeddableEvent onRevert;
	private YEmbeddableEvent onPluEnd;
	private YEmbeddableEvent onPluprev;
	private YEmbeddableEvent onPlunext;
	private YEmbeddableEvent onPlucfrm;
	private YEmbeddableEvent onToEmpties;
	private YEmbeddableEvent onToPlu;
	private YEmbeddableEvent onProductSelection;
	private YEmbeddableEvent onBundleSelection;
	private YEmbeddableEvent onShift;
	private YEmbeddableEvent onUpper;
	private YEmbeddableEvent onSemicol;
	private YEmbeddableEvent onColon;
	private YEmbeddableEvent onDash;
	private YEmbeddableEvent onNew;
	private YEmbeddableEvent onStore;
	private YEmbeddableEvent onCustomerSelection;
	private YEmbeddableEvent onSelect;
	private YEmbeddableEvent onRead;
	private YEmbeddableEvent onCBack;
	private YEmbeddableEvent onSlipSelection;
	private YEmbeddableEvent onDrawerSelection;
	private YEmbeddableEvent onRefresh;
	private YEmbeddableEvent onToDrawer;
	private YEmbeddableEvent onToFillChange;
	private YEmbeddableEvent onCoinInOut;
	private YEmbeddableEvent onBillInOut;
	private YEmbeddableEvent onCoinInOutSelection;
	private YEmbeddableEvent onBillInOutSelection;
	private YEmbeddableEvent onRemoval;
	private YEmbeddableEvent onDeposit;
	private YEmbeddableEvent onToAmountAdj;
	private YEmbeddableEvent onToCentralAmountAdj;
	private YEmbeddableEvent onToSafe;
	private YEmbeddableEvent onChangefc;
	/**
	 * The lowercase l after "on" is kept in this field, in the following one and in both trigger
	 * texts, while the accessor names use a capital O. A setter name and the string it sends
	 * therefore differ in case here.
	 */
	private YEmbeddableEvent onlocCurrencyInSelection;
	private YEmbeddableEvent onChangeinout;
	private YEmbeddableEvent onlocCurrencyInSelectionInOut;
	private YEmbeddableEvent onCashierSelection;
	/**
	 * The trigger text "onToCahier" sent by its setter matches this field name exactly, including
	 * its spelling.
	 */
	private YEmbeddableEvent onToCahier;
	private YEmbeddableEvent onPayedSelection;
	private YEmbeddableEvent onEnter;
	private YEmbeddableEvent onBackward;
	private YEmbeddableEvent onDecimals;
	private YEmbeddableEvent onSelection;
	private YEmbeddableEvent onToggle;
	private YEmbeddableEvent onTab;
	private YEmbeddableEvent onFocusAmount;
	private YEmbeddableEvent onFocusBordero;

	/**
	 * Sets nothing itself: every field stays null, and the statemachine reference comes through
	 * AbstractEventSource. That reference must be in place before any setter runs, because each
	 * setter dereferences it before storing its value. A null reference would throw
	 * NullPointerException and leave the field unchanged.
	 */
	public EventEmitter() {
	}

	/**
	 * Returns the object stored by setOnStartUpEvent without touching the state machine, so it can
	 * be called at any time, even before statemachine is set. It returns null until the first set.
	 */
	public YEmbeddableEvent getOnStartUpEvent() {
		return onStartUp;
	}

	/**
	 * Fires the "onStartUp" trigger and then records the argument. For example,
	 * setOnStartUpEvent(e) sends MessageEvent(TRIGGER, "onStartUp") to statemachine.processEvent,
	 * and afterwards getOnStartUpEvent() returns e. The argument plays no part in the trigger, so
	 * passing null still fires it and then clears the field.
	 */
	public void setOnStartUpEvent(YEmbeddableEvent onStartUp
	) {
		// The event names this setter by the string literal, not by the method name. Renaming the
		// method leaves the trigger text unchanged, while editing the literal changes which
		// trigger processEvent receives.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		// The field is written only after processEvent returns. If processEvent throws, the
		// exception reaches the caller and the old value stays. Any code run during processEvent
		// that reads getOnStartUpEvent() still sees the previous value, not the one being set.
		this.onStartUp = onStartUp;

	}

	public YEmbeddableEvent getOnBackEvent() {
		return onBack;
	}

	public void setOnBackEvent(YEmbeddableEvent onBack
	) {
		// Uses the same trigger-then-store order as the setter above. Calling setOnBackEvent(x)
		// twice in a row sends "onBack" twice, even though the stored value is the same object
		// after both calls.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		this.onBack = onBack;

	}

	public YEmbeddableEvent getOnLogoutEvent() {
		return onLogout;
	}

	public void setOnLogoutEvent(YEmbeddableEvent onLogout
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onLogout"));
		this.onLogout = onLogout;

	}

	public YEmbeddableEvent getOnEraseEvent() {
		return onErase;
	}

	public void setOnEraseEvent(YEmbeddableEvent onErase
	) {
		// "onErase" here and "onDelete" in the next setter are different texts, so processEvent
		// receives them as two separate triggers even though the setter bodies are otherwise
		// identical.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onErase"));
		this.onErase = onErase;

	}

	public YEmbeddableEvent getOnDeleteEvent() {
		return onDelete;
	}

	public void setOnDeleteEvent(YEmbeddableEvent onDelete
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDelete"));
		this.onDelete = onDelete;

	}

	public YEmbeddableEvent getOnUpEvent() {
		return onUp;
	}

	public void setOnUpEvent(YEmbeddableEvent onUp
	) {
		// "onUp" and the "onDown" of the next setter differ only in their text. Their fields are
		// independent, so setting one leaves the other's stored value as it was.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onUp"));
		this.onUp = onUp;

	}

	public YEmbeddableEvent getOnDownEvent() {
		return onDown;
	}

	public void setOnDownEvent(YEmbeddableEvent onDown
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDown"));
		this.onDown = onDown;

	}

	public YEmbeddableEvent getOnFactorEvent() {
		return onFactor;
	}

	public void setOnFactorEvent(YEmbeddableEvent onFactor
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFactor"));
		this.onFactor = onFactor;

	}

	public YEmbeddableEvent getOnOkEvent() {
		return onOk;
	}

	public void setOnOkEvent(YEmbeddableEvent onOk
	) {
		// Worked trace: with onOk still null, setOnOkEvent(a) sends "onOk" and stores a. A later
		// setOnOkEvent(b) sends "onOk" again and replaces a with b, so getOnOkEvent() then returns
		// b.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		this.onOk = onOk;

	}

	public YEmbeddableEvent getOnCancelEvent() {
		return onCancel;
	}

	public void setOnCancelEvent(YEmbeddableEvent onCancel
	) {
		// A call with null still sends "onCancel" and then sets the field to null, so
		// getOnCancelEvent() returns null afterwards. There is no separate way to clear the field
		// without firing the trigger.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCancel"));
		this.onCancel = onCancel;

	}

	public YEmbeddableEvent getOnPluEvent() {
		return onPlu;
	}

	public void setOnPluEvent(YEmbeddableEvent onPlu
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPlu"));
		this.onPlu = onPlu;

	}

	public YEmbeddableEvent getOnTotalEvent() {
		return onTotal;
	}

	public void setOnTotalEvent(YEmbeddableEvent onTotal
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onTotal"));
		this.onTotal = onTotal;

	}

	public YEmbeddableEvent getOnGtinEvent() {
		return onGtin;
	}

	public void setOnGtinEvent(YEmbeddableEvent onGtin
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onGtin"));
		this.onGtin = onGtin;

	}

	public YEmbeddableEvent getOnDaycloseEvent() {
		return onDayclose;
	}

	public void setOnDaycloseEvent(YEmbeddableEvent onDayclose
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDayclose"));
		this.onDayclose = onDayclose;

	}

	public YEmbeddableEvent getOnCashEvent() {
		return onCash;
	}

	public void setOnCashEvent(YEmbeddableEvent onCash
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCash"));
		this.onCash = onCash;

	}

	public YEmbeddableEvent getOnDisplayTestEvent() {
		return onDisplayTest;
	}

	public void setOnDisplayTestEvent(YEmbeddableEvent onDisplayTest
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDisplayTest"));
		this.onDisplayTest = onDisplayTest;

	}

	public YEmbeddableEvent getOnFiveEvent() {
		return onFive;
	}

	public void setOnFiveEvent(YEmbeddableEvent onFive
	) {
		// Five setters in a row send "onFive", "onTen", "onTwenty", "onFifty" and "onHundred". The
		// number exists only in the trigger text: no amount is computed here or passed along with
		// the event.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFive"));
		this.onFive = onFive;

	}

	public YEmbeddableEvent getOnTenEvent() {
		return onTen;
	}

	public void setOnTenEvent(YEmbeddableEvent onTen
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onTen"));
		this.onTen = onTen;

	}

	public YEmbeddableEvent getOnTwentyEvent() {
		return onTwenty;
	}

	public void setOnTwentyEvent(YEmbeddableEvent onTwenty
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onTwenty"));
		this.onTwenty = onTwenty;

	}

	public YEmbeddableEvent getOnFiftyEvent() {
		return onFifty;
	}

	public void setOnFiftyEvent(YEmbeddableEvent onFifty
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFifty"));
		this.onFifty = onFifty;

	}

	public YEmbeddableEvent getOnHundredEvent() {
		return onHundred;
	}

	public void setOnHundredEvent(YEmbeddableEvent onHundred
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onHundred"));
		this.onHundred = onHundred;

	}

	public YEmbeddableEvent getOnExactEvent() {
		return onExact;
	}

	public void setOnExactEvent(YEmbeddableEvent onExact
	) {
		// "onExact", "onClosestOne" and "onClosestTen" are plain triggers like the rest. No value
		// beyond the trigger text is computed or passed by this class.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onExact"));
		this.onExact = onExact;

	}

	public YEmbeddableEvent getOnClosestOneEvent() {
		return onClosestOne;
	}

	public void setOnClosestOneEvent(YEmbeddableEvent onClosestOne
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onClosestOne"));
		this.onClosestOne = onClosestOne;

	}

	public YEmbeddableEvent getOnClosestTenEvent() {
		return onClosestTen;
	}

	public void setOnClosestTenEvent(YEmbeddableEvent onClosestTen
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onClosestTen"));
		this.onClosestTen = onClosestTen;

	}

	public YEmbeddableEvent getOnPrintReceiptEvent() {
		return onPrintReceipt;
	}

	public void setOnPrintReceiptEvent(YEmbeddableEvent onPrintReceipt
	) {
		// "onPrintReceipt" and the "onNoReceipt" of the next setter are sent independently.
		// Setting one does not reset the other's stored field, so both getters can return non-null
		// values at the same time.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrintReceipt"));
		this.onPrintReceipt = onPrintReceipt;

	}

	public YEmbeddableEvent getOnNoReceiptEvent() {
		return onNoReceipt;
	}

	public void setOnNoReceiptEvent(YEmbeddableEvent onNoReceipt
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onNoReceipt"));
		this.onNoReceipt = onNoReceipt;

	}

	public YEmbeddableEvent getOnPaymentSelectionEvent() {
		return onPaymentSelection;
	}

	public void setOnPaymentSelectionEvent(YEmbeddableEvent onPaymentSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPaymentSelection"));
		this.onPaymentSelection = onPaymentSelection;

	}

	public YEmbeddableEvent getOnPositionSelectionEvent() {
		return onPositionSelection;
	}

	public void setOnPositionSelectionEvent(YEmbeddableEvent onPositionSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPositionSelection"));
		this.onPositionSelection = onPositionSelection;

	}

	public YEmbeddableEvent getOnDrawerClosedEvent() {
		return onDrawerClosed;
	}

	public void setOnDrawerClosedEvent(YEmbeddableEvent onDrawerClosed
	) {
		// Closed and opened are kept in separate fields with separate setters. Firing
		// "onDrawerClosed" does not clear onDrawerOpened, so both getters may return objects at
		// once, each holding whatever was last passed to it.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerClosed"));
		this.onDrawerClosed = onDrawerClosed;

	}

	public YEmbeddableEvent getOnDrawerOpenedEvent() {
		return onDrawerOpened;
	}

	public void setOnDrawerOpenedEvent(YEmbeddableEvent onDrawerOpened
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerOpened"));
		this.onDrawerOpened = onDrawerOpened;

	}

	public YEmbeddableEvent getOnSkuSelectionEvent() {
		return onSkuSelection;
	}

	public void setOnSkuSelectionEvent(YEmbeddableEvent onSkuSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSkuSelection"));
		this.onSkuSelection = onSkuSelection;

	}

	public YEmbeddableEvent getOnMitemSelectionEvent() {
		return onMitemSelection;
	}

	public void setOnMitemSelectionEvent(YEmbeddableEvent onMitemSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onMitemSelection"));
		this.onMitemSelection = onMitemSelection;

	}

	public YEmbeddableEvent getOnMenueItemChosenEvent() {
		return onMenueItemChosen;
	}

	public void setOnMenueItemChosenEvent(YEmbeddableEvent onMenueItemChosen
	) {
		// The trigger text is "onMenueItemChosen", spelled exactly as the field. Any receiver
		// matching on this string must use that spelling.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onMenueItemChosen"));
		this.onMenueItemChosen = onMenueItemChosen;

	}

	public YEmbeddableEvent getOnPCashEvent() {
		return onPCash;
	}

	public void setOnPCashEvent(YEmbeddableEvent onPCash
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPCash"));
		this.onPCash = onPCash;

	}

	public YEmbeddableEvent getOnPriceEvent() {
		return onPrice;
	}

	public void setOnPriceEvent(YEmbeddableEvent onPrice
	) {
		// Sends "onPrice" only. No price or other data reaches processEvent through this setter,
		// since the MessageEvent is built solely from the type TRIGGER and the literal.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrice"));
		this.onPrice = onPrice;

	}

	public YEmbeddableEvent getOnSkuEvent() {
		return onSku;
	}

	public void setOnSkuEvent(YEmbeddableEvent onSku
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSku"));
		this.onSku = onSku;

	}

	public YEmbeddableEvent getOnRebateEvent() {
		return onRebate;
	}

	public void setOnRebateEvent(YEmbeddableEvent onRebate
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onRebate"));
		this.onRebate = onRebate;

	}

	public YEmbeddableEvent getOnDiscardEvent() {
		return onDiscard;
	}

	public void setOnDiscardEvent(YEmbeddableEvent onDiscard
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDiscard"));
		this.onDiscard = onDiscard;

	}

	public YEmbeddableEvent getOnCoinSelectionEvent() {
		return onCoinSelection;
	}

	public void setOnCoinSelectionEvent(YEmbeddableEvent onCoinSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinSelection"));
		this.onCoinSelection = onCoinSelection;

	}

	public YEmbeddableEvent getOnBillSelectionEvent() {
		return onBillSelection;
	}

	public void setOnBillSelectionEvent(YEmbeddableEvent onBillSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillSelection"));
		this.onBillSelection = onBillSelection;

	}

	public YEmbeddableEvent getOnSumsSelectionEvent() {
		return onSumsSelection;
	}

	public void setOnSumsSelectionEvent(YEmbeddableEvent onSumsSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumsSelection"));
		this.onSumsSelection = onSumsSelection;

	}

	public YEmbeddableEvent getOnCoinEvent() {
		return onCoin;
	}

	public void setOnCoinEvent(YEmbeddableEvent onCoin
	) {
		// "onCoin" and the "onBill" of the next setter are distinct from "onCoinSelection" and
		// "onBillSelection" above. Each of the four setters sends only its own text.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoin"));
		this.onCoin = onCoin;

	}

	public YEmbeddableEvent getOnBillEvent() {
		return onBill;
	}

	public void setOnBillEvent(YEmbeddableEvent onBill
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBill"));
		this.onBill = onBill;

	}

	public YEmbeddableEvent getOnMethodEvent() {
		return onMethod;
	}

	public void setOnMethodEvent(YEmbeddableEvent onMethod
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onMethod"));
		this.onMethod = onMethod;

	}

	public YEmbeddableEvent getOnSetMeEvent() {
		return onSetMe;
	}

	public void setOnSetMeEvent(YEmbeddableEvent onSetMe
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSetMe"));
		this.onSetMe = onSetMe;

	}

	public YEmbeddableEvent getOnCurrencyEvent() {
		return onCurrency;
	}

	public void setOnCurrencyEvent(YEmbeddableEvent onCurrency
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrency"));
		this.onCurrency = onCurrency;

	}

	public YEmbeddableEvent getOnCurrencySelectionEvent() {
		return onCurrencySelection;
	}

	public void setOnCurrencySelectionEvent(YEmbeddableEvent onCurrencySelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
		this.onCurrencySelection = onCurrencySelection;

	}

	public YEmbeddableEvent getOnToReturnEvent() {
		return onToReturn;
	}

	public void setOnToReturnEvent(YEmbeddableEvent onToReturn
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToReturn"));
		this.onToReturn = onToReturn;

	}

	public YEmbeddableEvent getOnCustomerEvent() {
		return onCustomer;
	}

	public void setOnCustomerEvent(YEmbeddableEvent onCustomer
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomer"));
		this.onCustomer = onCustomer;

	}

	public YEmbeddableEvent getOnParkEvent() {
		return onPark;
	}

	public void setOnParkEvent(YEmbeddableEvent onPark
	) {
		// Parking and unparking have their own fields. setOnParkEvent followed by setOnUnparkEvent
		// sends "onPark" then "onUnpark", in the order the calls are made, and keeps both stored
		// values.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPark"));
		this.onPark = onPark;

	}

	public YEmbeddableEvent getOnUnparkEvent() {
		return onUnpark;
	}

	public void setOnUnparkEvent(YEmbeddableEvent onUnpark
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onUnpark"));
		this.onUnpark = onUnpark;

	}

	public YEmbeddableEvent getOnParkedSelectionEvent() {
		return onParkedSelection;
	}

	public void setOnParkedSelectionEvent(YEmbeddableEvent onParkedSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onParkedSelection"));
		this.onParkedSelection = onParkedSelection;

	}

	public YEmbeddableEvent getOnRevertEvent() {
		return onRevert;
	}

	public void setOnRevertEvent(YEmbeddableEvent onRevert
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onRevert"));
		this.onRevert = onRevert;

	}

	public YEmbeddableEvent getOnPluEndEvent() {
		return onPluEnd;
	}

	public void setOnPluEndEvent(YEmbeddableEvent onPluEnd
	) {
		// From here through setOnPlucfrmEvent, four setters send "onPluEnd", "onPluprev",
		// "onPlunext" and "onPlucfrm". These strings are separate from "onPlu" and "onToPlu", and
		// their case must match exactly because the literal is the trigger.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPluEnd"));
		this.onPluEnd = onPluEnd;

	}

	public YEmbeddableEvent getOnPluprevEvent() {
		return onPluprev;
	}

	public void setOnPluprevEvent(YEmbeddableEvent onPluprev
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPluprev"));
		this.onPluprev = onPluprev;

	}

	public YEmbeddableEvent getOnPlunextEvent() {
		return onPlunext;
	}

	public void setOnPlunextEvent(YEmbeddableEvent onPlunext
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPlunext"));
		this.onPlunext = onPlunext;

	}

	public YEmbeddableEvent getOnPlucfrmEvent() {
		return onPlucfrm;
	}

	public void setOnPlucfrmEvent(YEmbeddableEvent onPlucfrm
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPlucfrm"));
		this.onPlucfrm = onPlucfrm;

	}

	public YEmbeddableEvent getOnToEmptiesEvent() {
		return onToEmpties;
	}

	public void setOnToEmptiesEvent(YEmbeddableEvent onToEmpties
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToEmpties"));
		this.onToEmpties = onToEmpties;

	}

	public YEmbeddableEvent getOnToPluEvent() {
		return onToPlu;
	}

	public void setOnToPluEvent(YEmbeddableEvent onToPlu
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToPlu"));
		this.onToPlu = onToPlu;

	}

	public YEmbeddableEvent getOnProductSelectionEvent() {
		return onProductSelection;
	}

	public void setOnProductSelectionEvent(YEmbeddableEvent onProductSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onProductSelection"));
		this.onProductSelection = onProductSelection;

	}

	public YEmbeddableEvent getOnBundleSelectionEvent() {
		return onBundleSelection;
	}

	public void setOnBundleSelectionEvent(YEmbeddableEvent onBundleSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBundleSelection"));
		this.onBundleSelection = onBundleSelection;

	}

	public YEmbeddableEvent getOnShiftEvent() {
		return onShift;
	}

	public void setOnShiftEvent(YEmbeddableEvent onShift
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onShift"));
		this.onShift = onShift;

	}

	public YEmbeddableEvent getOnUpperEvent() {
		return onUpper;
	}

	public void setOnUpperEvent(YEmbeddableEvent onUpper
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onUpper"));
		this.onUpper = onUpper;

	}

	public YEmbeddableEvent getOnSemicolEvent() {
		return onSemicol;
	}

	public void setOnSemicolEvent(YEmbeddableEvent onSemicol
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSemicol"));
		this.onSemicol = onSemicol;

	}

	public YEmbeddableEvent getOnColonEvent() {
		return onColon;
	}

	public void setOnColonEvent(YEmbeddableEvent onColon
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onColon"));
		this.onColon = onColon;

	}

	public YEmbeddableEvent getOnDashEvent() {
		return onDash;
	}

	public void setOnDashEvent(YEmbeddableEvent onDash
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDash"));
		this.onDash = onDash;

	}

	public YEmbeddableEvent getOnNewEvent() {
		return onNew;
	}

	public void setOnNewEvent(YEmbeddableEvent onNew
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onNew"));
		this.onNew = onNew;

	}

	public YEmbeddableEvent getOnStoreEvent() {
		return onStore;
	}

	public void setOnStoreEvent(YEmbeddableEvent onStore
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
		this.onStore = onStore;

	}

	public YEmbeddableEvent getOnCustomerSelectionEvent() {
		return onCustomerSelection;
	}

	public void setOnCustomerSelectionEvent(YEmbeddableEvent onCustomerSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSelection"));
		this.onCustomerSelection = onCustomerSelection;

	}

	public YEmbeddableEvent getOnSelectEvent() {
		return onSelect;
	}

	public void setOnSelectEvent(YEmbeddableEvent onSelect
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelect"));
		this.onSelect = onSelect;

	}

	public YEmbeddableEvent getOnReadEvent() {
		return onRead;
	}

	public void setOnReadEvent(YEmbeddableEvent onRead
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onRead"));
		this.onRead = onRead;

	}

	public YEmbeddableEvent getOnCBackEvent() {
		return onCBack;
	}

	public void setOnCBackEvent(YEmbeddableEvent onCBack
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCBack"));
		this.onCBack = onCBack;

	}

	public YEmbeddableEvent getOnSlipSelectionEvent() {
		return onSlipSelection;
	}

	public void setOnSlipSelectionEvent(YEmbeddableEvent onSlipSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSlipSelection"));
		this.onSlipSelection = onSlipSelection;

	}

	public YEmbeddableEvent getOnDrawerSelectionEvent() {
		return onDrawerSelection;
	}

	public void setOnDrawerSelectionEvent(YEmbeddableEvent onDrawerSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		this.onDrawerSelection = onDrawerSelection;

	}

	public YEmbeddableEvent getOnRefreshEvent() {
		return onRefresh;
	}

	public void setOnRefreshEvent(YEmbeddableEvent onRefresh
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onRefresh"));
		this.onRefresh = onRefresh;

	}

	public YEmbeddableEvent getOnToDrawerEvent() {
		return onToDrawer;
	}

	public void setOnToDrawerEvent(YEmbeddableEvent onToDrawer
	) {
		// Sends "onToDrawer", which is a different text from "onDrawerSelection" just above. The
		// two setters never fire each other's trigger.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToDrawer"));
		this.onToDrawer = onToDrawer;

	}

	public YEmbeddableEvent getOnToFillChangeEvent() {
		return onToFillChange;
	}

	public void setOnToFillChangeEvent(YEmbeddableEvent onToFillChange
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToFillChange"));
		this.onToFillChange = onToFillChange;

	}

	public YEmbeddableEvent getOnCoinInOutEvent() {
		return onCoinInOut;
	}

	public void setOnCoinInOutEvent(YEmbeddableEvent onCoinInOut
	) {
		// "onCoinInOut" and "onBillInOut" are separate from the "onCoinInOutSelection" and
		// "onBillInOutSelection" setters that follow. Each call sends exactly one MessageEvent,
		// with only its own text.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinInOut"));
		this.onCoinInOut = onCoinInOut;

	}

	public YEmbeddableEvent getOnBillInOutEvent() {
		return onBillInOut;
	}

	public void setOnBillInOutEvent(YEmbeddableEvent onBillInOut
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillInOut"));
		this.onBillInOut = onBillInOut;

	}

	public YEmbeddableEvent getOnCoinInOutSelectionEvent() {
		return onCoinInOutSelection;
	}

	public void setOnCoinInOutSelectionEvent(YEmbeddableEvent onCoinInOutSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinInOutSelection"));
		this.onCoinInOutSelection = onCoinInOutSelection;

	}

	public YEmbeddableEvent getOnBillInOutSelectionEvent() {
		return onBillInOutSelection;
	}

	public void setOnBillInOutSelectionEvent(YEmbeddableEvent onBillInOutSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillInOutSelection"));
		this.onBillInOutSelection = onBillInOutSelection;

	}

	public YEmbeddableEvent getOnRemovalEvent() {
		return onRemoval;
	}

	public void setOnRemovalEvent(YEmbeddableEvent onRemoval
	) {
		// "onRemoval" here and "onDeposit" next are independent triggers. The class keeps no
		// running balance or count between them, only the last object passed to each setter.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onRemoval"));
		this.onRemoval = onRemoval;

	}

	public YEmbeddableEvent getOnDepositEvent() {
		return onDeposit;
	}

	public void setOnDepositEvent(YEmbeddableEvent onDeposit
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDeposit"));
		this.onDeposit = onDeposit;

	}

	public YEmbeddableEvent getOnToAmountAdjEvent() {
		return onToAmountAdj;
	}

	public void setOnToAmountAdjEvent(YEmbeddableEvent onToAmountAdj
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToAmountAdj"));
		this.onToAmountAdj = onToAmountAdj;

	}

	public YEmbeddableEvent getOnToCentralAmountAdjEvent() {
		return onToCentralAmountAdj;
	}

	public void setOnToCentralAmountAdjEvent(YEmbeddableEvent onToCentralAmountAdj
	) {
		// The trigger text "onToCentralAmountAdj" is distinct from the "onToAmountAdj" sent just
		// above, so the two setters cannot be swapped without changing which trigger is sent.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToCentralAmountAdj"));
		this.onToCentralAmountAdj = onToCentralAmountAdj;

	}

	public YEmbeddableEvent getOnToSafeEvent() {
		return onToSafe;
	}

	public void setOnToSafeEvent(YEmbeddableEvent onToSafe
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToSafe"));
		this.onToSafe = onToSafe;

	}

	public YEmbeddableEvent getOnChangefcEvent() {
		return onChangefc;
	}

	public void setOnChangefcEvent(YEmbeddableEvent onChangefc
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangefc"));
		this.onChangefc = onChangefc;

	}

	public YEmbeddableEvent getOnlocCurrencyInSelectionEvent() {
		return onlocCurrencyInSelection;
	}

	public void setOnlocCurrencyInSelectionEvent(YEmbeddableEvent onlocCurrencyInSelection
	) {
		// The literal keeps the lowercase l, so the text sent is "onlocCurrencyInSelection", while
		// this method's own name uses "Onloc". Matching must be on the literal, not on a string
		// derived from the setter name.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		this.onlocCurrencyInSelection = onlocCurrencyInSelection;

	}

	public YEmbeddableEvent getOnChangeinoutEvent() {
		return onChangeinout;
	}

	public void setOnChangeinoutEvent(YEmbeddableEvent onChangeinout
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangeinout"));
		this.onChangeinout = onChangeinout;

	}

	public YEmbeddableEvent getOnlocCurrencyInSelectionInOutEvent() {
		return onlocCurrencyInSelectionInOut;
	}

	public void setOnlocCurrencyInSelectionInOutEvent(YEmbeddableEvent onlocCurrencyInSelectionInOut
	) {
		// Sends "onlocCurrencyInSelectionInOut", which extends the previous text. The two are
		// still separate triggers, and setting this field leaves onlocCurrencyInSelection
		// unchanged.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelectionInOut"));
		this.onlocCurrencyInSelectionInOut = onlocCurrencyInSelectionInOut;

	}

	public YEmbeddableEvent getOnCashierSelectionEvent() {
		return onCashierSelection;
	}

	public void setOnCashierSelectionEvent(YEmbeddableEvent onCashierSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
		this.onCashierSelection = onCashierSelection;

	}

	public YEmbeddableEvent getOnToCahierEvent() {
		return onToCahier;
	}

	public void setOnToCahierEvent(YEmbeddableEvent onToCahier
	) {
		// Sends "onToCahier" exactly as written, which is also the field name. Keeping the literal
		// and the field in step is what ties the getter to the trigger.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToCahier"));
		this.onToCahier = onToCahier;

	}

	public YEmbeddableEvent getOnPayedSelectionEvent() {
		return onPayedSelection;
	}

	public void setOnPayedSelectionEvent(YEmbeddableEvent onPayedSelection
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onPayedSelection"));
		this.onPayedSelection = onPayedSelection;

	}

	public YEmbeddableEvent getOnEnterEvent() {
		return onEnter;
	}

	public void setOnEnterEvent(YEmbeddableEvent onEnter
	) {
		// "onEnter" is sent every time, even when the same object is passed again. There is no
		// check against the stored value before processEvent is called.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onEnter"));
		this.onEnter = onEnter;

	}

	public YEmbeddableEvent getOnBackwardEvent() {
		return onBackward;
	}

	public void setOnBackwardEvent(YEmbeddableEvent onBackward
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onBackward"));
		this.onBackward = onBackward;

	}

	public YEmbeddableEvent getOnDecimalsEvent() {
		return onDecimals;
	}

	public void setOnDecimalsEvent(YEmbeddableEvent onDecimals
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onDecimals"));
		this.onDecimals = onDecimals;

	}

	public YEmbeddableEvent getOnSelectionEvent() {
		return onSelection;
	}

	public void setOnSelectionEvent(YEmbeddableEvent onSelection
	) {
		// "onSelection" differs from the "onSelect" text sent by setOnSelectEvent. Both exist side
		// by side, and processEvent receives whichever string the called setter carries.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		this.onSelection = onSelection;

	}

	public YEmbeddableEvent getOnToggleEvent() {
		return onToggle;
	}

	public void setOnToggleEvent(YEmbeddableEvent onToggle
	) {
		// No state is flipped here. Two calls send "onToggle" twice and leave the field holding
		// the second argument.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onToggle"));
		this.onToggle = onToggle;

	}

	public YEmbeddableEvent getOnTabEvent() {
		return onTab;
	}

	public void setOnTabEvent(YEmbeddableEvent onTab
	) {
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onTab"));
		this.onTab = onTab;

	}

	public YEmbeddableEvent getOnFocusAmountEvent() {
		return onFocusAmount;
	}

	public void setOnFocusAmountEvent(YEmbeddableEvent onFocusAmount
	) {
		// "onFocusAmount" here and "onFocusBordero" next are separate triggers with separate
		// fields. Setting one does not clear the other's stored value.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusAmount"));
		this.onFocusAmount = onFocusAmount;

	}

	/**
	 * Like every getter in this class, it only returns the stored field and never calls
	 * processEvent. It yields null until setOnFocusBorderoEvent has completed at least once
	 * without processEvent throwing.
	 */
	public YEmbeddableEvent getOnFocusBorderoEvent() {
		return onFocusBordero;
	}

	public void setOnFocusBorderoEvent(YEmbeddableEvent onFocusBordero
	) {
		// As in every setter, the trigger is sent before the field is written. If processEvent
		// throws here, onFocusBordero keeps its previous value and the exception propagates to the
		// caller.
		statemachine.processEvent(statemachine,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onFocusBordero"));
		this.onFocusBordero = onFocusBordero;

	}

}
