/*
 * Runs a back-office safe-withdrawal terminal as a state machine built on the OSBP abstract state
 * machine. start() schedules an "onStartUp" trigger, and every incoming event then passes through
 * doProcessEvent, which hands it to the current States constant and stores the constant it returns
 * as the next state. initStatemachine fills the shared bean map with the UI, data and scheduler
 * participants and registers named datasources before any event is handled. The usual path is
 * IDLE, then CATCH, then an optional STORES step, then SAFE. From SAFE the code branches to
 * CURRENCY or BORDERO and returns to SAFE. Guards and operations are looked up by class and method
 * name through the function library service.
 */
package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.backoffice.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The only mutable field is the current state. All per-terminal data lives in the inherited
 * beanMap and in the named fields and controls reached through IStateMachine.
 */
public class SafeWithdrawalTerminal extends AbstractStateMachine {
	/**
	 * The logger name is the class name with "statemachine." in front, so logging for all state
	 * machines can be configured under one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine."+SafeWithdrawalTerminal.class.getName());
	/**
	 * Each new instance starts in IDLE and leaves it only on the "onStartUp" trigger that start()
	 * schedules, or through setExternalState.
	 */
	private States state = States.IDLE;

	public SafeWithdrawalTerminal() {
		super();
	}

	/**
	 * The inherited start() runs first, so the base machine is ready before the first event is
	 * queued.
	 */
	public void start() {
		super.start();

		
		// Queues the "onStartUp" trigger with a delay of 100 as passed to schedule, rather than
		// processing it inline. IDLE reacts only to that id, so without this call the machine
		// would stay in IDLE.
		schedule(this, 100, new MessageEvent(
				MessageEvent.EventType.TRIGGER, "onStartUp"));
	}

	/**
	 * Forces the current state by its enum constant name, with no transition logic and no guards.
	 * An unknown literal makes valueOf throw IllegalArgumentException, and null makes it throw
	 * NullPointerException. In both cases the state keeps its old value. This is also the only
	 * code here that can put the machine back into IDLE or CATCH once it has moved past them.
	 */
	public void setExternalState(String stateLiteral) {
		this.state = States.valueOf(stateLiteral);
	}

	/**
	 * Entry point for every event, whatever its source. The current state's process method picks
	 * the next state, and any exception is logged and swallowed so that event handling does not
	 * stop.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {

			log.debug("enter state '{}' process event {}, id {}", state.name(),
					event.getType(), event.getId());

			// The assignment runs only after process returns normally. If a guard or operation
			// throws, state keeps its previous value and the log in the catch block is the only
			// trace of the failure.
			this.state = state.process(statemachine, event);

			log.debug("leave with new state '{}' after process event {}, id {}",
					state.name(), event.getType(), event.getId());
		} catch (Exception e) {
			// The message is empty, so only the stack trace identifies the failure. Execution
			// continues with the unchanged state.
			log.error("", e);
		}
	}
	/**
	 * Fills beanMap under fixed string keys. The later code looks participants up by those exact
	 * keys, so renaming a key here without renaming it below makes the cast and call throw. The
	 * DTO instances are used only for getClass(). When a key is put more than once, the last put
	 * replaces the earlier instance, but the class registered for that key stays the same.
	 */
	@Override
	public void initStatemachine() {
		// The first four beans and EventEmitter are the participants that get wired to this
		// machine further down. Each one's string key must match the key used in the later casts.
		beanMap.put("SafeWithdrawalSchedulers",new SafeWithdrawalSchedulers());
		beanMap.put("CamoutadjustmentSafeWPad",new CamoutadjustmentSafeWPad());
		beanMap.put("SafeWithdrawalUiControl",new SafeWithdrawalUiControl());
		beanMap.put("SafeWithdrawalDataControl",new SafeWithdrawalDataControl());
		// From here on the beans are DTO instances whose only role is to supply a Class for the
		// addDatasource calls below.
		beanMap.put("MproductDto",new MproductDto());
		beanMap.put("SystemproductTypeDto",new SystemproductTypeDto());
		beanMap.put("CashRegisterDto",new CashRegisterDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashSlipTaxDto",new CashSlipTaxDto());
		beanMap.put("CashPaymentDto",new CashPaymentDto());
		beanMap.put("CashPaymentDto",new CashPaymentDto());
		beanMap.put("CashPositionDto",new CashPositionDto());
		beanMap.put("SalesTaxDto",new SalesTaxDto());
		beanMap.put("CurrencyDto",new CurrencyDto());
		beanMap.put("CurrencyDto",new CurrencyDto());
		beanMap.put("CountryDto",new CountryDto());
		beanMap.put("Mproduct_classDto",new Mproduct_classDto());
		beanMap.put("McustomerDto",new McustomerDto());
		beanMap.put("McustomerPriceDto",new McustomerPriceDto());
		beanMap.put("MgroupPriceDto",new MgroupPriceDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashPositionDto",new CashPositionDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashierDto",new CashierDto());
		beanMap.put("CashierDto",new CashierDto());
		beanMap.put("MstoreDto",new MstoreDto());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		beanMap.put("CashRegisterDrawersDto",new CashRegisterDrawersDto());
		beanMap.put("CashRegisterDrawersDto",new CashRegisterDrawersDto());
		beanMap.put("CashDrawerDayDto",new CashDrawerDayDto());
		beanMap.put("CashDrawerCurrencyDto",new CashDrawerCurrencyDto());
		beanMap.put("CashDrawerCloseDto",new CashDrawerCloseDto());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		beanMap.put("CashDrawerCoinDto",new CashDrawerCoinDto());
		beanMap.put("CashDrawerBillDto",new CashDrawerBillDto());
		beanMap.put("CashDrawerSumDto",new CashDrawerSumDto());
		beanMap.put("CashPaymentDto",new CashPaymentDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashPaymentMethodDto",new CashPaymentMethodDto());
		beanMap.put("CashPaymentMethodDto",new CashPaymentMethodDto());
		beanMap.put("CurrencyDto",new CurrencyDto());
		beanMap.put("CashDrawerSumDto",new CashDrawerSumDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashDrawerInOutDto",new CashDrawerInOutDto());
		beanMap.put("CashDrawerInOutCurrencyDto",new CashDrawerInOutCurrencyDto());
		beanMap.put("CashDrawerCoinInOutDto",new CashDrawerCoinInOutDto());
		beanMap.put("CashDrawerBillInOutDto",new CashDrawerBillInOutDto());
		beanMap.put("CashDrawerCloseDto",new CashDrawerCloseDto());
		beanMap.put("CashDrawerCurrencyDto",new CashDrawerCurrencyDto());
		beanMap.put("CashDrawerSumInOutDto",new CashDrawerSumInOutDto());
		beanMap.put("CashDrawerSumInOutDto",new CashDrawerSumInOutDto());
		beanMap.put("ChangeReasonDto",new ChangeReasonDto());
		beanMap.put("SelectionTypeDto",new SelectionTypeDto());
		beanMap.put("DescriptionSelectionDto",new DescriptionSelectionDto());
		beanMap.put("DescriptionSelectionDto",new DescriptionSelectionDto());
		beanMap.put("CashDrawerCloseDto",new CashDrawerCloseDto());
		beanMap.put("CashDrawerInOutCurrencyDto",new CashDrawerInOutCurrencyDto());
		beanMap.put("CashDrawerCurrencyDto",new CashDrawerCurrencyDto());
		beanMap.put("CashDrawerSumInOutDto",new CashDrawerSumInOutDto());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		beanMap.put("CashDrawerSumDto",new CashDrawerSumDto());
		beanMap.put("CashDrawerInOutDto",new CashDrawerInOutDto());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		beanMap.put("MstoreDto",new MstoreDto());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		// EventEmitter is put last and is given only setStatemachine below. The four other
		// participants also get init with this machine's host name and remote port, plus the
		// user's locale. After that, SafeWithdrawalDataControl is cast to IDataProvider and given
		// one datasource name per DTO class. Several names share one class: for example
		// "cashslip", "cashslipparked", "cashsliprevers", "cashslipchk" and others all map to
		// CashSlipDto. Each name is registered separately so that it can be bound on its own.
		beanMap.put("EventEmitter",new EventEmitter());
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalSchedulers")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("CamoutadjustmentSafeWPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalUiControl")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalDataControl")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("EventEmitter")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalSchedulers")).init(getHostName(),getRemotePort());
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalSchedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("CamoutadjustmentSafeWPad")).init(getHostName(),getRemotePort());
		((IStateMachineParticipant)beanMap.get("CamoutadjustmentSafeWPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalUiControl")).init(getHostName(),getRemotePort());
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalUiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalDataControl")).init(getHostName(),getRemotePort());
		((IStateMachineParticipant)beanMap.get("SafeWithdrawalDataControl")).setLocale(user.getLocale());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("product",beanMap.get("MproductDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("sysprodtype",beanMap.get("SystemproductTypeDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashregister",beanMap.get("CashRegisterDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashslip",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashsliptax",beanMap.get("CashSlipTaxDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashpayment",beanMap.get("CashPaymentDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashpaymentdto",beanMap.get("CashPaymentDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashposition",beanMap.get("CashPositionDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("salestax",beanMap.get("SalesTaxDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("currencydto",beanMap.get("CurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("loccurrency",beanMap.get("CurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("country",beanMap.get("CountryDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("productclass",beanMap.get("Mproduct_classDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("customer",beanMap.get("McustomerDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("customerprice",beanMap.get("McustomerPriceDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("groupprice",beanMap.get("MgroupPriceDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashslipparked",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashposiupdate",beanMap.get("CashPositionDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashsliprevers",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashier",beanMap.get("CashierDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashierdto",beanMap.get("CashierDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("stores",beanMap.get("MstoreDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawer",beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashregisterdrawers",beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashregisterdrawerssafe",beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerday",beanMap.get("CashDrawerDayDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawercurrency",beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerclose",beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawertbl",beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawercoin",beanMap.get("CashDrawerCoinDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerbill",beanMap.get("CashDrawerBillDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersum",beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashpay",beanMap.get("CashPaymentDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashslipchk",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashslipdto",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashslipsafedto",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashpaymentmethod",beanMap.get("CashPaymentMethodDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashpaymentmethoddto",beanMap.get("CashPaymentMethodDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("currencytbl",beanMap.get("CurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersumdto",beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashslippayed",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashslippayd",beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerinout",beanMap.get("CashDrawerInOutDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerinoutcurrency",beanMap.get("CashDrawerInOutCurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawercoininout",beanMap.get("CashDrawerCoinInOutDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerbillinout",beanMap.get("CashDrawerBillInOutDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerclosedto",beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawercurrencydto",beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersuminout",beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("borderoes",beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("reasonsinout",beanMap.get("ChangeReasonDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("selectiontype",beanMap.get("SelectionTypeDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("descriptionsinout",beanMap.get("DescriptionSelectionDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("descriptionsinoutdto",beanMap.get("DescriptionSelectionDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersafeclosedto",beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersafeinoutcurrencydto",beanMap.get("CashDrawerInOutCurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersafecurrencydto",beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersafesuminout",beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersafedto",beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersafesumdto",beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawersafeinout",beanMap.get("CashDrawerInOutDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("cashdrawerchk",beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("mystore",beanMap.get("MstoreDto").getClass());
		((IDataProvider)beanMap.get("SafeWithdrawalDataControl")).addDatasource("safedrawertbl",beanMap.get("CashDrawerDto").getClass());
	}

	/**
	 * Returns the inherited map itself, not a copy, so changes made by callers are seen by every
	 * participant that reads it.
	 */
	public Map<String, Object> getBeanMap() {
		return this.beanMap;
	}

	/**
	 * Contract for one state: handle one event and return the state that should become current.
	 * Throwing leaves the current state unchanged (see doProcessEvent).
	 */
	public interface State {
		public States process(IStateMachine statemachine, MessageEvent event)
				throws Exception;
	}

	/**
	 * Each constant overrides process with its own event table. Every process first passes the
	 * event to dispatchMessages, may rewrite function keys into trigger ids, and then switches on
	 * event type and id. The blockQueueTaking(true) and blockQueueTaking(false) calls around a
	 * multi-step action are paired, and each early return on a failed operation releases the block
	 * before returning.
	 */
	public enum States implements State {
		/**
		 * Starting state. Its only job is the one-time control setup when "onStartUp" arrives.
		 */
		IDLE {
			public States process(IStateMachine statemachine,
					MessageEvent event) throws Exception {
				// Every state hands the raw event to dispatchMessages before looking at its type.
				statemachine.dispatchMessages(event);

				// Only TRIGGER events are examined. Keyboard and all other types fall to the end
				// and keep the machine in IDLE.
				switch (event.getType()) {

				case TRIGGER:
					;
					switch (event.getId()) {
					case "onStartUp":
						// Queue taking stays blocked while the controls are switched, so no queued
						// event is processed in the middle of the setup.
						statemachine.blockQueueTaking(true);

						statemachine.enable("cremoval", false);
						statemachine.enable("caacancel", false);
						statemachine.enable("caachange", false);
						statemachine.enable("cdrefresh", true);
						statemachine.enable("fcstore", true);

						// Sets the field "toCashScheduler" to 10 on the machine. The value is
						// written right after setup and before the switch to CATCH, which waits
						// for "onCash".
						statemachine.set("toCashScheduler", 10);

						statemachine.blockQueueTaking(false);
						// The true flag marks a real change of state. The stay-in-place paths in
						// this file report false instead.
						statemachine.notifyTransition("CATCH", true);
						return CATCH;

					// Any other trigger id is ignored. The machine stays in IDLE and reports no
					// change.
					default:
						statemachine.notifyTransition("IDLE", false);
						return IDLE;
					}
				default:
					break;
				}
				// Reached for every non-TRIGGER event type.
				statemachine.notifyTransition("IDLE", false);
				return IDLE;
			}
		},

		/**
		 * Waits for "onCash". It then either asks for a store selection (STORES) or, when the
		 * SafeWithdrawal canRun guard passes, loads the drawer data and opens the withdrawal view
		 * (SAFE).
		 */
		CATCH {
			public States process(IStateMachine statemachine,
					MessageEvent event) throws Exception {

				// The rest of the handler reacts only to the "onCash" trigger. Every other event
				// keeps the machine in CATCH.
				statemachine.dispatchMessages(event);
				switch (event.getType()) {

				case TRIGGER:
					;
					switch (event.getId()) {
					// The guards are checked in order: first the Bof "needsStoreSelection" guard,
					// then the SafeWithdrawal "canRun" guard. Store selection takes priority, so
					// canRun is checked only when no store selection is needed.
					case "onCash":
						statemachine.blockQueueTaking(true);
						// When a store must be chosen first, only the store group is shown and the
						// machine moves to STORES. This path returns without calling
						// notifyTransition.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.common.bof.functionlibraries.Bof", "needsStoreSelection")) {
							statemachine.enable("storesgrp", true);
							statemachine.blockQueueTaking(false);
							return STORES;
						}
						else if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "canRun")) {
							// Before the withdrawal view is opened, a long list of sales, payment
							// and login controls is disabled so that only the withdrawal controls
							// stay usable. "closeday" appears twice in this list.
							statemachine.enable("entry", false);
							statemachine.enable("receipt", false);
							statemachine.enable("money", false);
							statemachine.enable("skuEntry", false);
							statemachine.enable("newposgrp", false);
							statemachine.enable("plugrp", false);
							statemachine.enable("customergrp", false);
							statemachine.enable("method", false);
							statemachine.enable("paymentFields", false);
							statemachine.enable("parked", false);
							statemachine.enable("closeday", false);
							statemachine.enable("login", false);
							statemachine.enable("numbers", false);
							statemachine.enable("functions", false);
							statemachine.enable("fillchange", false);
							statemachine.enable("returnview", false);
							statemachine.enable("centralamountadjustmentEntry", false); 
							statemachine.enable("closeday", false);
							// The three DrawerInout operations run in this order: show basic data,
							// then prepare the drawer for central adjustment, then prepare the
							// local currency. If any one of them returns false, an error
							// notification names the failed method, the queue is released, and the
							// machine stays in CATCH with the controls disabled above still
							// disabled.
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData")==false){
		 					 // The notification text is built as fully qualified class name + "."
		 					 // + method name, so the user sees exactly which library call failed.
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "showDrawerAmountAdjBasicData",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return CATCH;
				 		}
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepDrawerToCentralAdjustment",
		 							Notification.Type.ERROR_MESSAGE );	

		 					statemachine.blockQueueTaking(false);
							  return CATCH;
				 		}
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepLocCurrency")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepLocCurrency",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return CATCH;
				 		}
							// These enables run only once all three preparation operations have
							// succeeded. The entry view and the removal, change, refresh and store
							// controls are switched on, and the currency group stays hidden.
							statemachine.enable("cmenuesafe", false);
							statemachine.enable("centralamountadjustmentEntry", true); 
							statemachine.enable("inoutcurrencygrp", false);
							statemachine.enable("cremoval", true);
							statemachine.enable("caachange", true);
							statemachine.enable("cdrefresh", true);
							statemachine.enable("fcstore", true);
							// Sets up the in/out view for the withdrawal. A failure here leaves
							// the controls enabled just above as they are, and the machine stays
							// in CATCH.
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "initInOutViewCAAWithdrawal")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "initInOutViewCAAWithdrawal",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return CATCH;
				      }
							// Empties the "inoutinp" input buffer so that typing in SAFE starts
							// from nothing. The move to SAFE happens without calling
							// notifyTransition.
							statemachine.clear("inoutinp");
							statemachine.blockQueueTaking(false);
							return SAFE;
						}
						else{
							// Neither guard passed, so the start-up group is shown instead and the
							// machine waits in CATCH for another "onCash".
							statemachine.enable("startupgrp", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CATCH", false);
							return CATCH;
						}
					// Trigger ids other than "onCash" are ignored in CATCH.
					default:
						statemachine.notifyTransition("CATCH", false);
						return CATCH;
					}
				default:
					break;
				}
				statemachine.notifyTransition("CATCH", false);
				return CATCH;
			}
		},

		/**
		 * Store selection. "onSelection" repeats CATCH's canRun preparation chain, but on any
		 * failure it falls back to STORES instead of CATCH, and on success it also enables the
		 * store-back controls.
		 */
		STORES {
			public States process(IStateMachine statemachine,
					MessageEvent event) throws Exception {

				statemachine.dispatchMessages(event);
				switch (event.getType()) {

				case TRIGGER:
					;
					switch (event.getId()) {
					// Hides the start-up group and stays in STORES. In this state "onStartUp"
					// causes no move to another state.
					case "onStartUp":
						statemachine.blockQueueTaking(true);

						statemachine.enable("startupgrp", false);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("STORES", false);
						return STORES;

					// Reacts only after a store has actually been picked. If the hasStoreSelected
					// guard fails, break leaves the inner switch and control runs through the
					// outer default to the stay-in-STORES ending.
					case "onSelection":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasStoreSelected")==false) break;
						// The queue is blocked only after the store check has passed, so an empty
						// selection never blocks it.
						statemachine.blockQueueTaking(true);
						// The same canRun guard as in CATCH decides whether the withdrawal view
						// may open for the chosen store.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "canRun")) {
							// Same three preparation operations in the same order as in CATCH.
							// Each failure shows its notification, releases the queue and keeps
							// the machine in STORES so that another store can be selected.
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "showDrawerAmountAdjBasicData",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return STORES;
				 		}
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepDrawerToCentralAdjustment",
		 							Notification.Type.ERROR_MESSAGE );	

		 					statemachine.blockQueueTaking(false);
							  return STORES;
				 		}
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepLocCurrency")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepLocCurrency",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return STORES;
				 		}
							// Compared with CATCH, this also hides the store group and shows
							// "sback" and "sbackgrp". These are the controls that let SAFE's
							// "onBack" return here. "caacancel" is explicitly disabled.
							statemachine.enable("startupgrp", false);
							statemachine.enable("storesgrp", false);
							statemachine.enable("sback", true);
							statemachine.enable("sbackgrp", true);
							statemachine.enable("centralamountadjustmentEntry", true);
							statemachine.enable("inoutcurrencygrp", false);
							statemachine.enable("cremoval", true);
							statemachine.enable("caacancel", false);
							statemachine.enable("caachange", true);
							statemachine.enable("cdrefresh", true);
							statemachine.enable("fcstore", true);
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "initInOutViewCAAWithdrawal")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "initInOutViewCAAWithdrawal",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return STORES;
				      }
							// Clears the input buffer and enters SAFE without calling
							// notifyTransition, as the CATCH path does.
							statemachine.clear("inoutinp");
							statemachine.blockQueueTaking(false);
							return SAFE;
						}
						else{
							// canRun failed for the chosen store. The start-up group is shown
							// again and the machine stays in STORES.
							statemachine.enable("startupgrp", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("STORES", false);
							return STORES;
						}
					// Unknown trigger ids break out and reach the common stay-in-STORES ending
					// below.
					default:
						break;
					}
				default:
					break;
				}
				// Common exit for ignored events and for the store-not-selected case.
				statemachine.notifyTransition("STORES", false);
				return STORES;
			}
		},

		/**
		 * Currency choice for the in/out form, entered from SAFE through "onChangeinout". It
		 * returns to SAFE either after a local currency has been applied or on "onBack".
		 */
		CURRENCY {
			public States process(IStateMachine statemachine,
					MessageEvent event) throws Exception {

				statemachine.dispatchMessages(event);
				// ESC and F12 both become the "onBack" trigger, so the keyboard and the back
				// button take the same path. The rewrite happens after dispatchMessages has
				// already been called with the event.
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"ESC".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"F12".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}

				switch (event.getType()) {

				case TRIGGER:
					;
					switch (event.getId()) {
					// Three DrawerInout guards are nested, and all three must pass before the
					// queue is blocked: local currency in selection, a selected currency, and a
					// register that is a back-office register.
					case "onlocCurrencyInSelection":
						// If a guard fails, nothing is changed and the machine stays in CURRENCY.
						// notifyTransition("SAFE", false) is called once for each guard level
						// reached. Failing the first guard gives one call, failing the second
						// gives two, and failing the third gives three plus the "not backoffice"
						// message. After these calls, CURRENCY false is reported once.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasLocalCurrencyInSelection")){
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasSelectedCurrency")){
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
									statemachine,
									"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")){
								// The queue is blocked only here, after all guards have passed.
								// The failure paths above therefore never need to release it.
								statemachine.blockQueueTaking(true);
								
								// Four operations run in this order: clear the drawer input data,
								// set the store's local currency, show the selected currency, then
								// prepare the drawer to fill change. Each failure shows a
								// notification, releases the queue and keeps the machine in
								// CURRENCY. The earlier steps that already succeeded are not
								// undone.
								if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
			 							statemachine,
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerInputData")==false){
			 					 statemachine.notificationShow("Operation failed",
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "clearDrawerInputData",
			 							Notification.Type.ERROR_MESSAGE);	
									 statemachine.blockQueueTaking(false);
								  return CURRENCY;
					 		}
								if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
			 							statemachine,
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "setMStoreLocalCurrency")==false){
			 					 statemachine.notificationShow("Operation failed",
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "setMStoreLocalCurrency",
			 							Notification.Type.ERROR_MESSAGE);	
									 statemachine.blockQueueTaking(false);
								  return CURRENCY;
					 		}
								if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
			 							statemachine,
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showLocalCurrencySelected")==false){
			 					 statemachine.notificationShow("Operation failed",
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "showLocalCurrencySelected",
			 							Notification.Type.ERROR_MESSAGE);	
									 statemachine.blockQueueTaking(false);
								  return CURRENCY;
					 		}
								if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
			 							statemachine,
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToFillchange")==false){
			 					 statemachine.notificationShow("Operation failed",
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepDrawerToFillchange",
			 							Notification.Type.ERROR_MESSAGE);	
									 statemachine.blockQueueTaking(false);
								  return CURRENCY;
					 		}
								// The currency group is hidden and SAFE's change, store, refresh
								// and back controls are switched on again. These are the same
								// enables that "onBack" performs below.
								statemachine.enable("inoutcurrencygrp", false);
								statemachine.enable("currencyback", false);
								statemachine.enable("caachange", true);
								statemachine.enable("fcstore", true);
								statemachine.enable("cdrefresh", true);
								statemachine.enable("sbackgrp", true);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("SAFE", true);
								return SAFE;
							}
							else{
								// The only user-facing message among the guard failures here. The
								// other two guards fail silently.
								statemachine.notificationShow("master data","current register is not backoffice" ,
										Notification.Type.ERROR_MESSAGE );
								statemachine.notifyTransition("SAFE", false);
							}
						}
						statemachine.notifyTransition("SAFE", false);
						}
						// Reached on every path where the currency was not applied. The SAFE false
						// call here adds to the ones made on the nested paths above.
						statemachine.notifyTransition("SAFE", false);
						statemachine.notifyTransition("CURRENCY", false);
						return CURRENCY;

					// Leaves without applying a currency. It reverses the control changes made by
					// SAFE's "onChangeinout" and reports a real move to SAFE.
					case "onBack":
						statemachine.blockQueueTaking(true);
						statemachine.enable("inoutcurrencygrp", false);
						statemachine.enable("currencyback", false);
						statemachine.enable("caachange", true);
						statemachine.enable("cdrefresh", true);
						statemachine.enable("fcstore", true);
						statemachine.enable("sbackgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("SAFE", true);
						return SAFE;

					// Unknown trigger ids keep the machine in CURRENCY. Non-trigger events reach
					// the same ending through the outer default.
					default:
						statemachine.notifyTransition("CURRENCY", false);
						return CURRENCY;
					}
				default:
					break;
				}
				statemachine.notifyTransition("CURRENCY", false);
				return CURRENCY;
			}
		},

		/**
		 * Main withdrawal entry state. Keys are mapped to triggers that edit the "inoutinp"
		 * buffer, move between fields, store the withdrawal, change the currency, refresh the
		 * drawer, go back to store selection, or move the focus to the bordero field.
		 */
		SAFE {
			public States process(IStateMachine statemachine,
					MessageEvent event) throws Exception {

				// The key rewrites below mutate the event object itself. Each one turns a
				// FUNCTIONALKEYBOARD event into a TRIGGER, and only after the event has been
				// passed to dispatchMessages.
				statemachine.dispatchMessages(event);
				// Both ENTER and DOWNARROW map to "onEnter", so both move forward or store in the
				// same way. UPARROW maps to "onBackward" as the reverse direction.
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"ENTER".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"DOWNARROW".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"UPARROW".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBackward");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"RIGHTARROW".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDecimals");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"LEFTARROW".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"DELETE".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onErase");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"F9".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onStore");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"F2".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onChangeinout");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"F5".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onRefresh");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"PGDOWN".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onFocusBordero");
				}

				// After the rewrites, TRIGGER handles commands and KEYBOARD handles typed
				// characters. Any other type ends in the stay-in-SAFE exit at the bottom.
				switch (event.getType()) {

				case TRIGGER:
					;
					switch (event.getId()) {
					// The SafeWithdrawal guard "switchPrvFld" both decides and performs the move
					// to the previous field. Only when it returns true is the input buffer cleared
					// for the new field. In both cases the machine stays in SAFE.
					case "onBackward":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
							 statemachine,
							 "net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal",
							 "switchPrvFld")==false) break;
							statemachine.blockQueueTaking(true);
							statemachine.clear("inoutinp");
							statemachine.blockQueueTaking(false);
						break;

					// Shortens the "inoutinp" buffer through remove with -1, then copies the
					// buffer into its target field so that the display matches the buffer.
					case "onDelete":
						statemachine.blockQueueTaking(true);
						statemachine.remove("inoutinp", -1);
						// "cpyInoutInputToTarget" follows every change to the buffer in this state
						// (delete, erase and each typed key). Leaving it out would let the shown
						// amount drift from the buffer.
						if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToTarget")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "cpyInoutInputToTarget",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return SAFE;
				 		}
						statemachine.blockQueueTaking(false);
						break;

					// Empties the whole buffer instead of shortening it, then copies the now-empty
					// buffer to the target field.
					case "onErase":
						statemachine.blockQueueTaking(true);
						statemachine.clear("inoutinp");
						if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToTarget")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "cpyInoutInputToTarget",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return SAFE;
				 		}
						statemachine.blockQueueTaking(false);
						break;
					// When the "canSwitchActFld" guard fails, the key is ignored. Otherwise
					// "switchActFld" tries to move to the next field. If it succeeds, the buffer
					// is cleared and input continues there. If it fails, Enter on the last field
					// stores the withdrawal.
					case "onEnter":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
							 statemachine,
							 "net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal",
							 "canSwitchActFld")==false) break;
						statemachine.blockQueueTaking(true);
						// switchActFld returning true means the focus moved, so only the buffer is
						// cleared. Nothing is stored and the queue is released before staying in
						// SAFE.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								 statemachine,
								 "net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal",
								 "switchActFld"))
						{
									statemachine.clear("inoutinp");
									statemachine.blockQueueTaking(false);
									return SAFE;
						}
						else{
							// Store sequence, in this order: write the in/out data from the safe
							// drawer withdrawal, prepare the drawer again for central adjustment,
							// switch the deposit/removal mode of the form, then set up the
							// withdrawal view again. Each failure shows a notification, releases
							// the queue and stays in SAFE. Steps that have already completed are
							// not rolled back.
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "storeInOutDataFromSafeDrawerWithDrawal")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "storeInOutDataFromSafeDrawerWithDrawal",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return SAFE;
				      }
							
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepDrawerToCentralAdjustment",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return SAFE;
				 		} 
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchDepositRemovalForInOutForm")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "switchDepositRemovalForInOutForm",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return SAFE;
				 		}
							if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
		 							statemachine,
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "initInOutViewCAAWithdrawal")==false){
		 					 statemachine.notificationShow("Operation failed",
		 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "initInOutViewCAAWithdrawal",
		 							Notification.Type.ERROR_MESSAGE);	
								 statemachine.blockQueueTaking(false);
							  return SAFE;
				      }
							// A successful store ends with an empty buffer. The break exits the
							// switch, so control never falls into "onStore".
							statemachine.clear("inoutinp");
							statemachine.blockQueueTaking(false);
							break; 
						}
					// Validates before storing. A reason must be selected, the amount must pass
					// hasAmountEntryIsGreaterAsDefaultValue, and the selected drawer must be a
					// safe drawer. Each failed check shows its own message and stays in SAFE
					// without blocking the queue.
					case "onStore":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasInOutReasonsInSelection")==false){
									statemachine.notificationShow("master data","Please choose the reason of the withdrawal. It is a required field" ,
											Notification.Type.ERROR_MESSAGE );
									statemachine.notifyTransition("SAFE", false);
									return SAFE;
						}
						else{
							// Checked only once a reason is present, so a user who has neither a
							// reason nor an amount sees the reason message first.
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
									statemachine,
									"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasAmountEntryIsGreaterAsDefaultValue")==false){
										statemachine.notificationShow("master data","Amount is required field. It must be greater as 0.0" ,
												Notification.Type.ERROR_MESSAGE );
										statemachine.notifyTransition("SAFE", false);
										return SAFE;
							}
							else{
								// Third check: the selected cash drawer must be a safe drawer. Its
								// message covers both the case of no free drawer and the case of a
								// non-safe drawer.
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
										statemachine,
										"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCashDrawerSelectedIsSafe")==false){
											statemachine.notificationShow("master data","no free drawer for user or a current drawer is not a safe drawer" ,
													Notification.Type.ERROR_MESSAGE );
											statemachine.notifyTransition("SAFE", false);
											return SAFE;
								}
								else{
										
										// After validation, the back-office register guard decides
										// whether storing is allowed at all. The queue is blocked
										// only once it passes.
										if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
												statemachine,
												"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")){
											statemachine.blockQueueTaking(true);
											// Same four-step store sequence as the else-branch of
											// "onEnter", with the same rule that each failure
											// stays in SAFE. The only addition is that "fcstore"
											// is enabled again after success.
											if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
							 							statemachine,
							 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "storeInOutDataFromSafeDrawerWithDrawal")==false){
							 					 statemachine.notificationShow("Operation failed",
							 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "storeInOutDataFromSafeDrawerWithDrawal",
							 							Notification.Type.ERROR_MESSAGE);	
												 statemachine.blockQueueTaking(false);
											  return SAFE;
								            }
							
											if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
						 							statemachine,
						 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment")==false){
						 					 statemachine.notificationShow("Operation failed",
						 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepDrawerToCentralAdjustment",
						 							Notification.Type.ERROR_MESSAGE);	
											statemachine.blockQueueTaking(false);
							  				return SAFE;
				 							}
											if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
						 							statemachine,
						 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchDepositRemovalForInOutForm")==false){
						 					 statemachine.notificationShow("Operation failed",
						 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "switchDepositRemovalForInOutForm",
						 							Notification.Type.ERROR_MESSAGE);	
											statemachine.blockQueueTaking(false);
							  				return SAFE;
				 							}
											if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
						 							statemachine,
						 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "initInOutViewCAAWithdrawal")==false){
						 					 statemachine.notificationShow("Operation failed",
						 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "initInOutViewCAAWithdrawal",
						 							Notification.Type.ERROR_MESSAGE);	
											 statemachine.blockQueueTaking(false);
										  return SAFE;
				 									 }
											statemachine.enable("fcstore", true);
											statemachine.clear("inoutinp");
											statemachine.blockQueueTaking(false);
									  break;
									 		}
										else{
											// The register is not a back-office register. The
											// message is shown and break leads to the stay-in-SAFE
											// exit, with nothing stored.
											statemachine.notificationShow("master data","current register is not backoffice" ,
													Notification.Type.ERROR_MESSAGE );
											break;
										}
								}
							}
						}

					// Runs only when a reason is actually selected. It updates the cash-on-hand
					// fields for the withdrawal and then tries to advance the focus. The buffer is
					// cleared only if the focus moved.
					case "onReasonSelection":
						if ( StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasInOutReasonsInSelection")==false) break;
						statemachine.blockQueueTaking(true);
						// The field update runs before the field switch, so the values are already
						// recalculated when the focus leaves the reason field.
						if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
	 							statemachine,
	 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "updateFieldsCashonhandWithDrawalCashonhandNew")==false){
	 					 statemachine.notificationShow("Operation failed",
	 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "updateFieldsCashonhandWithDrawalCashonhandNew",
	 							Notification.Type.ERROR_MESSAGE);	
							 statemachine.blockQueueTaking(false);
						  return SAFE;
			 			}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
				 				 statemachine,
				 				 "net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal",
				 				 "switchActFld"))
						{
							statemachine.clear("inoutinp");
							statemachine.blockQueueTaking(false);
							return SAFE;
						}
						statemachine.blockQueueTaking(false);
					    break;
						
					// The DrawerInout "switchToDecimals" operation is triggered by RIGHTARROW. A
					// failure shows a notification and keeps the machine in SAFE.
					case "onDecimals":
						statemachine.blockQueueTaking(true);
							if ( StatemachinesServiceBinder.getFunctionLibraryService().operation(
									statemachine,
									"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchToDecimals")==false)
								{
								 statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "switchToDecimals",
										Notification.Type.ERROR_MESSAGE);	
										 statemachine.blockQueueTaking(false);
										return SAFE;
							    }
							statemachine.blockQueueTaking(false);
							break;

					// Opens currency selection, but only on a back-office register. SAFE's change,
					// refresh, store and back controls are hidden while the currency group and its
					// back button are shown, and CURRENCY's "onBack" reverses exactly these
					// changes.
					case "onChangeinout":
						if ( StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")){
						statemachine.blockQueueTaking(true);
						statemachine.enable("caachange", false);
						statemachine.enable("cdrefresh", false);
						statemachine.enable("fcstore", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("inoutcurrencygrp", true);
						statemachine.enable("currencyback", true);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("CURRENCY", true);

						return CURRENCY;
					}
						else{
							statemachine.notificationShow("master data","current register is not backoffice" ,
									Notification.Type.ERROR_MESSAGE );
						}
						// Reached only when the register check failed. CURRENCY false is reported,
						// then break leads to the common SAFE false exit, so this path makes two
						// notifyTransition calls.
						statemachine.notifyTransition("CURRENCY", false);
						break;

					// Reloads the drawer data only while the chosen drawer still passes the
					// chosenDrawerIsStillsafe guard. It shows the basic data, prepares the central
					// adjustment, enables the controls again, sets up the view again and clears
					// the buffer.
					case "onRefresh":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
							 statemachine,
							 "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "chosenDrawerIsStillsafe")){
								statemachine.blockQueueTaking(true);
									if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
				 							statemachine,
				 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData")==false){
				 					 statemachine.notificationShow("Operation failed",
				 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "showDrawerAmountAdjBasicData",
				 							Notification.Type.ERROR_MESSAGE);	
										 statemachine.blockQueueTaking(false);
									  return SAFE;
						 		} 
								if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
			 							statemachine,
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment")==false){
			 					 statemachine.notificationShow("Operation failed",
			 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "prepDrawerToCentralAdjustment",
			 							Notification.Type.ERROR_MESSAGE);	
									 statemachine.blockQueueTaking(false);
								  return SAFE;
					 		}
								statemachine.enable("caachange", true);
								statemachine.enable("cdrefresh", true);
								statemachine.enable("fcstore", true);
								if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
			 							statemachine,
			 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal", "initInOutViewCAAWithdrawal")==false){
			 					 statemachine.notificationShow("Operation failed",
			 							"net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries.SafeWithdrawal" + "." + "initInOutViewCAAWithdrawal",
			 							Notification.Type.ERROR_MESSAGE);	
									 statemachine.blockQueueTaking(false);
								  return SAFE;
					      		}
								statemachine.clear("inoutinp");
								statemachine.blockQueueTaking(false);

							}else{

								// The drawer is no longer a safe drawer, so nothing is reloaded
								// and the old view data stays on screen.
								statemachine.notificationShow("master data","former safe drawer is no longer safe" ,
										Notification.Type.ERROR_MESSAGE );
							}
							// Both the refresh path and the not-safe path end here. Even a
							// successful refresh is reported as no change, because the state stays
							// SAFE.
							statemachine.notifyTransition("SAFE", false);
							return SAFE;

					// Returns to store selection. The entry view and the back group are hidden and
					// the store group is shown. The buffer is not cleared here, but the next move
					// from STORES into SAFE clears it.
					case "onBack":
						statemachine.blockQueueTaking(true);

						statemachine.enable("sbackgrp", false);
						statemachine.enable("centralamountadjustmentEntry", false); 
						statemachine.enable("storesgrp", true);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("STORES", true);
						return STORES;

					// Moves the focus to the bordero number entry. The block and release pair has
					// nothing in between and leaves the queue unblocked.
					case "onFocusBordero":
						statemachine.blockQueueTaking(true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("BORDERO", true);
						return BORDERO;

					// Unknown trigger ids stay in SAFE.
					default:
						statemachine.notifyTransition("SAFE", false);
						return SAFE;
					}
					// Reached by every trigger case that ended with break instead of return, for
					// example onBackward, onDelete and onErase. All of them then report SAFE false
					// at the bottom.
					break;
				// Each plain key id is appended to the "inoutinp" buffer and copied straight away
				// to the target field, so the amount display follows the typing.
				case KEYBOARD:
						// This path does not block the queue before appending. The failure path
						// below still calls blockQueueTaking(false).
						statemachine.append("inoutinp", event.getId());
						if(StatemachinesServiceBinder.getFunctionLibraryService().operation(
	 							statemachine,
	 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToTarget")==false){
	 					 statemachine.notificationShow("Operation failed",
	 							"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout" + "." + "cpyInoutInputToTarget",
	 							Notification.Type.ERROR_MESSAGE);	
							 statemachine.blockQueueTaking(false);
						  return SAFE;
					 		}
						statemachine.notifyTransition("SAFE", false);
						return SAFE;

				default:
					break;
				}
				statemachine.notifyTransition("SAFE", false);
				return SAFE;
			}
		},

		/**
		 * Entry of the bordero number in the "_borderonumber" field. Typed keys append to the
		 * field directly, with no copy step. ENTER, PGUP and F9 all try to return to SAFE through
		 * the same newOrSafeBordero guard.
		 */
		BORDERO {
			public States process(IStateMachine statemachine,
					MessageEvent event) throws Exception {

				// ENTER and PGUP both map to "onFocusAmount". LEFTARROW and BACKSPACE both map to
				// "onDelete", DELETE maps to "onErase", and F9 maps to "onStore".
				statemachine.dispatchMessages(event);
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"ENTER".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onFocusAmount");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"LEFTARROW".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"DELETE".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onErase");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"BACKSPACE".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"F9".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onStore");
				}
				if (event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD
						&&"PGUP".equals(event.getId())) { 
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onFocusAmount");
				}

				switch (event.getType()) {

				// Typed characters go straight into "_borderonumber". Unlike SAFE, no operation
				// copies the value elsewhere, so the guards read the field as it stands.
				case KEYBOARD:
					statemachine.append("_borderonumber", event.getId());
					break;

				case TRIGGER:
					;
					switch (event.getId()) {

					// Shortens "_borderonumber" with remove(-1), the same call SAFE makes on its
					// own buffer.
					case "onDelete":
							statemachine.blockQueueTaking(true);
							statemachine.remove("_borderonumber", -1);
							statemachine.blockQueueTaking(false);
							break;
					
					case "onErase":
							statemachine.blockQueueTaking(true);
							statemachine.clear("_borderonumber");
							statemachine.blockQueueTaking(false);
							break;

					// Returns to amount entry only when the newOrSafeBordero guard passes.
					// Otherwise SAFE false is reported, break falls through the outer default, and
					// BORDERO false follows, so the machine stays in BORDERO.
					case "onFocusAmount" :
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "newOrSafeBordero")){
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("SAFE", true);
							return SAFE;
						}
						statemachine.notifyTransition("SAFE", false);
						break;

					// In this state F9 does exactly what "onFocusAmount" does: run the
					// newOrSafeBordero guard and, if it passes, go back to SAFE. No store
					// operation is called here.
					case "onStore" :
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(
								statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "newOrSafeBordero")){
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("SAFE", true);
							return SAFE;
						}
							statemachine.notifyTransition("SAFE", false);
							break;

					default:
						break;
					}
				// The TRIGGER case has no break of its own after the inner switch, so it falls
				// into this default. KEYBOARD events and all other types also end up at the
				// stay-in-BORDERO exit.
				default:
					break;
				}
				// Common exit for key input, delete and erase, failed guards and ignored events.
				// It reports no change and keeps the bordero field in focus.
				statemachine.notifyTransition("BORDERO", false);
				return BORDERO;
			}
		},
	}

}
