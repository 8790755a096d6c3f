/*
 * Runs an order transfer screen as an event-driven state machine. start queues an onStartUp
 * trigger, and each event that reaches doProcessEvent goes to the current States constant, whose
 * process method returns the next state. initStatemachine fills the inherited beanMap with
 * participant objects and DTO instances, and registers named datasources on DataControl. Each
 * state first forwards the event with dispatchMessages. It then runs guards, operations and
 * functions from the function library service, each named by class and method. Multi-step
 * transitions block queue taking while they run and report their target with notifyTransition.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.order.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the current state in one mutable field. doProcessEvent advances it only to whatever a
 * state's process method returns. setExternalState is the one exception: it overwrites the field
 * directly.
 */
public class Transfer extends AbstractStateMachine {
	/**
	 * The logger category is "statemachine." plus the full class name, e.g.
	 * "statemachine.net.pelnono.app.pos.order.statemachines.transfer.Transfer".
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine." + Transfer.class.getName());

	/**
	 * Starts at IDLE, which is the only state with a case for the onStartUp trigger scheduled by
	 * start. In any other state that trigger reaches only the closing notifyTransition and changes
	 * nothing.
	 */
	private States state = States.IDLE;

	@Override
	public void start() {
		super.start();
		// Queues a TRIGGER event with id onStartUp to this machine after a delay of 100, in
		// whatever unit schedule uses. IDLE reacts to it by running the transfer initialisation
		// and then moving to STORES or DATTBL.
		schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	}

	/**
	 * Replaces the current state without running any handler and without notifyTransition. The
	 * literal must match a constant name exactly, such as "DATTBL": Enum.valueOf throws
	 * IllegalArgumentException for an unknown name and NullPointerException for null.
	 */
	public void setExternalState(String stateLiteral) {
		this.state = States.valueOf(stateLiteral);
	}

	/**
	 * Applies one event to the current state. The same event object is handed to that state's
	 * process method, where KEYTBL and DATTBL may rewrite its type and id in place before they
	 * switch on it.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {
			log.debug("enter state '{}' process event {}, id {}", new Object[] { state.name(), event.getType(), event.getId()});
			// The value returned by process becomes the state for the next event. A state that
			// returns itself keeps the machine where it is.
			state = state.process(statemachine, event);
			log.debug("leave with new state '{}' after process event {}, id {}", new Object[] { state.name(), event.getType(), event.getId()});
		} catch (Exception e) {
			log.error("", e);
		}

	}

	/**
	 * Works in a fixed order. First the participants and DTO instances are stored. Then
	 * Schedulers, FuncPad, UiControl, DataControl, PeripheralControl and EventEmitter each receive
	 * this machine. Next, all of them except EventEmitter get init with the host name and remote
	 * port, followed by the user's locale. Finally DataControl, cast to IDataProvider, gets
	 * sixteen datasource names, each typed by the class of the DTO stored under a key. Several
	 * names share a class: customersel and customer both use McustomerDto, and emitOnCall uses
	 * SelectionTypeDto.
	 */
	public void initStatemachine() {

		// create all participants
		// and register all datatypes
		beanMap.put("Schedulers", new Schedulers());
		beanMap.put("FuncPad", new FuncPad());
		beanMap.put("UiControl", new UiControl());
		beanMap.put("DataControl", new DataControl());
		// The DTO instances act as type holders: below, only their getClass() is read. A repeated
		// put under the same key replaces the earlier instance, so each key ends up holding one
		// object. For example, the three COrderDto puts leave one entry.
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("CountryDto", new CountryDto());
		beanMap.put("SelectionTypeDto", new SelectionTypeDto());
		beanMap.put("SelectionTypeItemDto", new SelectionTypeItemDto());
		beanMap.put("SelectionTypeItemDto", new SelectionTypeItemDto());
		beanMap.put("SelectionTypeDto", new SelectionTypeDto());
		beanMap.put("MstoreDto", new MstoreDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("PeripheralControl", new PeripheralControl());
		// EventEmitter is registered like the other participants and receives this machine below.
		// In this method, though, it gets no init or setLocale call.
		beanMap.put("EventEmitter", new EventEmitter());

		// pass the statemachine to all participants and initialize them
		((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("FuncPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("UiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DataControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("Schedulers")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("FuncPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("FuncPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("UiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("UiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("DataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("DataControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setLocale(user.getLocale());

		((IDataProvider) beanMap.get("DataControl")).addDatasource("customersel", beanMap.get("McustomerDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("customer", beanMap.get("McustomerDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("ordersel", beanMap.get("COrderDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("order", beanMap.get("COrderDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("orderchk", beanMap.get("COrderDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("addresssel", beanMap.get("MaddressDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("address", beanMap.get("MaddressDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("addresman", beanMap.get("MaddressDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("country", beanMap.get("CountryDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("selectype", beanMap.get("SelectionTypeDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("selecitem", beanMap.get("SelectionTypeItemDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("selecitemtbl", beanMap.get("SelectionTypeItemDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("emitOnCall", beanMap.get("SelectionTypeDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("mystore", beanMap.get("MstoreDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("cashdrawerchk", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("safedrawertbl", beanMap.get("CashDrawerDto").getClass());

	}

	/**
	 * Returns the inherited map itself rather than a copy. Callers therefore see, and can change,
	 * the same participant and DTO entries that initStatemachine registered.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

	/**
	 * A state takes the machine and one event and returns the next state. Returning itself means
	 * no transition, and a thrown exception is caught and logged by doProcessEvent.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event) throws Exception;
	}

	/**
	 * the states, encoded as {@link State} implementation
	 *
	 */

	public enum States implements State {
		/**
		 * Handles only the onStartUp trigger. Every other event ends in notifyTransition with IDLE
		 * and false, and the state is unchanged.
		 */
		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

				/*
				 * Any incoming event is forwarded depending on its target.
				 * It's up to the particular event handler to proceed the
				 * payload ot forward it to participants bound to this state
				 * and/or statemachine
				 */
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {

					case "onStartUp": {

						// Queue taking stays blocked for the whole startup sequence. It is
						// released on each return path inside this case, both the three failure
						// exits and the two transitions.
						statemachine.blockQueueTaking(true);

						// If initTrs reports failure, an error notification shows the full
						// operation name and the machine stays in IDLE. By then nothing has been
						// enabled or stored.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initTrs")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initTrs", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("sback", false);
						statemachine.enable("back", false);

						// When the guard says a store still has to be chosen, only the store group
						// is shown and the machine moves to STORES, which waits for onSelection.
						// This path sends no notifyTransition.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof",
								"needsStoreSelection")) {
							statemachine.enable("sbackgrp", false);
							statemachine.enable("storesgrp", true);
							statemachine.blockQueueTaking(false);
							return STORES;
						}
						// No store choice is needed here. The store group is hidden, the key group
						// and tax date are enabled, and the selected store is saved under key
						// store in the orderui storage before the two tables are initialised.
						statemachine.enable("storesgrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("keygrp", true);
						statemachine.enable("comtaxdate", true);
						statemachine.enable("comdname", false);
						statemachine.putStorage("orderui", "store",
								StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"getStoreSelected"));

						statemachine.enable("sbackgrp", true);

						// initKeytblTrs runs before initDattblTrs, and a failure in the first
						// means the second never runs. Either failure keeps the machine in IDLE,
						// even though the groups have already been switched and the store already
						// saved.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytblTrs")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytblTrs", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initDattblTrs")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initDattblTrs", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DATTBL", true);
						return DATTBL;
					}
					}
				}

				}

				// Reached for any event other than onStartUp, including non-TRIGGER types. The
				// inner switch has no default, and the TRIGGER case simply falls out of the outer
				// switch.
				statemachine.notifyTransition(this.name(), false);
				return this;
			}
		},
		/**
		 * Waits for a store to be chosen. Only onSelection can leave this state, and it can lead
		 * only to DATTBL.
		 */
		STORES {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

				/*
				 * Any incoming event is forwarded depending on its target.
				 * It's up to the particular event handler to proceed the
				 * payload ot forward it to participants bound to this state
				 * and/or statemachine
				 */
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {

					case "onSelection": {

						// The move happens only if hasStoreSelected is true. Otherwise DATTBL is
						// reported as not taken, then STORES as not taken, and the machine stays
						// here for the next selection.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof",
								"hasStoreSelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("storesgrp", false);
							statemachine.enable("sback", true);
							statemachine.enable("keygrp", true);
							statemachine.enable("sbackgrp", true);
							// Uses the same store bookkeeping and table setup as the no-selection
							// path of IDLE's onStartUp. Here sback is enabled, whereas IDLE
							// disables it.
							statemachine.putStorage("orderui", "store",
									StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof",
											"getStoreSelected"));

							statemachine.enable("sbackgrp", true);

							// A failure in either table setup leaves the store saved and the
							// groups already switched, but keeps the machine in STORES. A later
							// onSelection then repeats the whole sequence.
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytblTrs")) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytblTrs", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initDattblTrs")) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initDattblTrs", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DATTBL", true);
							return DATTBL;
						}
						statemachine.notifyTransition("DATTBL", false);
						statemachine.notifyTransition(this.name(), false);
						return this;
					}
					}
				}

				}

				statemachine.notifyTransition(this.name(), false);
				return this;
			}
		},
		/**
		 * Edits the filter value held in valfilter from keyboard input. It leaves for DATTBL after
		 * a confirmed customer selection, or for STORES on onBack.
		 */
		KEYTBL {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

				statemachine.dispatchMessages(event);
				// map functional keys to trigger events
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onErase");
				}
				switch (event.getType()) {

				case KEYBOARD:
					// Plain key presses are appended to valfilter by their event id. For example,
					// pressing A then B passes "A" and then "B" to two append calls.
					statemachine.append("valfilter", event.getId());
					break;

				case TRIGGER: {
					switch (event.getId()) {
					case "onDelete": {

						statemachine.blockQueueTaking(true);
						statemachine.remove("valfilter", -1);
						statemachine.blockQueueTaking(false);
						break;
					}
					case "onErase": {

						statemachine.blockQueueTaking(true);
						statemachine.clear("valfilter");
						statemachine.blockQueueTaking(false);
						break;
					}

					case "onEnter": {

						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canSwitchActFld")) {
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
						}
						break;
					}

					case "onCustomerSel": {

						// Both guards must pass before initDattbl runs: trueCSelection first, then
						// isCustomerSel. If only the first passes, both notifyTransition calls
						// report DATTBL as not taken, and the break then leads to the closing
						// KEYTBL report.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"trueCSelection")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"isCustomerSel")) {
								statemachine.blockQueueTaking(true);

								// A failed initDattbl leaves the machine in KEYTBL with the queue
								// released, so the customer selection can be made again.
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initDattbl")) {
									statemachine.notificationShow("Operation failed",
											"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initDattbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("DATTBL", true);
								return DATTBL;
							}
							statemachine.notifyTransition("DATTBL", false);
						}
						statemachine.notifyTransition("DATTBL", false);
						break;

					}

					case "onBack": {

						// Returns the screen to store selection. The key and back groups are
						// disabled and the store group is enabled before the move to STORES, whose
						// onSelection enables them again.
						statemachine.blockQueueTaking(true);
						statemachine.enable("keygrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("storesgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("STORES", true);
						return STORES;
					}
					}
					break;
				}
				}
				// Reached after any edit case that breaks, and after any unmatched or non-TRIGGER
				// event. The literal "KEYTBL" equals this.name() in this state.
				statemachine.notifyTransition("KEYTBL", false);
				return this;
			}
		},
		/**
		 * The main editing state. Keyboard input is collected in keytgt and passed on by
		 * cpyInputToTarget, while triggers move between fields, refresh the header, return to
		 * KEYTBL, or start TRANSFER.
		 */
		DATTBL {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

				/*
				 * Any incoming event is forwarded depending on its target.
				 * It's up to the particular event handler to proceed the
				 * payload ot forward it to participants bound to this state
				 * and/or statemachine
				 */
				statemachine.dispatchMessages(event);
				// map functional keys to trigger events
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					// Eleven functional keys map to nine trigger ids: ENTER and DOWNARROW to
					// onEnter, UPARROW to onBackward, RIGHTARROW to onDecimals, LEFTARROW to
					// onDelete, DELETE to onErase, ESC and F12 to onBack, F9 to onStore, F2 to
					// onCall, and PGDOWN to onNext. The switch below has no onCall case, so F2
					// reaches only the closing notifyTransition.
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}				
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "UPARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBackward");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "RIGHTARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDecimals");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onErase");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F9".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onStore");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F2".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onCall");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "PGDOWN".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onNext");
				}

				switch (event.getType()) {
				case KEYBOARD: {

					// Each key press is appended to keytgt, and then cpyInputToTarget runs. If
					// that copy fails, the error is shown and the state stays DATTBL with keytgt
					// already extended.
					statemachine.append("keytgt", event.getId());

					if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "cpyInputToTarget")) {
						statemachine.notificationShow("Operation failed",
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}
					break;
				}

				case TRIGGER: {
					switch (event.getId()) {

					case "onEnter": {

						// Once canSwitchActFldTrs allows it, onEnter tries three branches in
						// order. If switchActFldTrs is true, keytgt is cleared and the state
						// stays. Otherwise, if canStoreChangeTrs is true, the screen is reset and
						// returns to KEYTBL. Otherwise refreshFollowUpdateHeadTrs runs and the
						// state stays.
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canSwitchActFldTrs")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"switchActFldTrs")) {
								// Clearing keytgt here means the next key press starts a new input
								// instead of extending the previous one.
								statemachine.clear("keytgt");

								statemachine.blockQueueTaking(false);
								return this;
							} 
							// On the store-change path, reset runs, then back is turned off and
							// sbackgrp on, then initKeytbl runs. Unlike onFocusFil and onBack,
							// this return to KEYTBL sends no notifyTransition.
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"canStoreChangeTrs")) {
	
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
									statemachine.notificationShow("Operation failed",
											"net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("back", false);
								statemachine.enable("sbackgrp", true);

								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
									statemachine.notificationShow("Operation failed",
											"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.blockQueueTaking(false);
								return KEYTBL;
							}
							// A successful refresh returns directly, so the closing
							// notifyTransition for DATTBL is skipped on this path.
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "refreshFollowUpdateHeadTrs")) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui.refreshFollowUpdateHeadTrs",
										Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
							return this;

						}
						// When the guard refuses, the queue is released and the event ends at the
						// closing DATTBL report.
						statemachine.blockQueueTaking(false);
						break;
					}

					case "onNext": {

						// Mirrors onEnter, except that switchActFldTrs is never tried. With the
						// guard true, PGDOWN therefore goes straight to either the store-change
						// return to KEYTBL or the header refresh.
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canSwitchActFldTrs")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"canStoreChangeTrs")) {
	
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
									statemachine.notificationShow("Operation failed",
											"net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("back", false);
								statemachine.enable("sbackgrp", true);

								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
									statemachine.notificationShow("Operation failed",
											"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.blockQueueTaking(false);
								return KEYTBL;
							}
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "refreshFollowUpdateHeadTrs")) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui.refreshFollowUpdateHeadTrs",
										Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
							return this;

						}
						statemachine.blockQueueTaking(false);
						break;
					}
					
					case "onBackward": {

						// The guard runs before queue taking is blocked, unlike onEnter and
						// onNext. keytgt is cleared only when switchToPrvFldCnf reports true;
						// otherwise the queue is released and the case breaks.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canSwitchActFldTrs")) {
							statemachine.blockQueueTaking(true);
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"switchToPrvFldCnf")) {
	
								statemachine.clear("keytgt");

								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
						}
						break;
					}

					case "onDecimals": {

						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canSwitchToDecimals")) {
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
						}
						break;
					}
					
					case "onDelete": {

						statemachine.blockQueueTaking(true);
						// keytgt is edited first, and then cpyInputToTarget runs again. The result
						// passes through the same copy step that the KEYBOARD case uses for
						// typing.
						statemachine.remove("keytgt", -1);

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "cpyInputToTarget")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
					case "onErase": {

						statemachine.blockQueueTaking(true);
						// Empties keytgt entirely and then runs the copy step on the cleared
						// input. A failed copy leaves keytgt empty while the state stays DATTBL.
						statemachine.clear("keytgt");

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "cpyInputToTarget")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}

					case "onStore": {

						// Uses onNext's store-change and refresh logic, with two differences. The
						// guard runs before blocking, and a successful refresh breaks out to the
						// closing DATTBL report instead of returning directly.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canSwitchActFldTrs")) {
							statemachine.blockQueueTaking(true);
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"canStoreChangeTrs")) {
	
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
									statemachine.notificationShow("Operation failed",
											"net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("back", false);
								statemachine.enable("sbackgrp", true);

								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
									statemachine.notificationShow("Operation failed",
											"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.blockQueueTaking(false);
								return KEYTBL;
							}
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "refreshFollowUpdateHeadTrs")) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui.refreshFollowUpdateHeadTrs",
										Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
						}
						break;
					}

					case "onOrderSel": {

						// syncHedTrs runs before refreshFollowUpdateHeadTrs. If the sync fails,
						// the refresh is never attempted and the machine stays in DATTBL.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"trueOSelection")) {
							statemachine.blockQueueTaking(true);

							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "syncHedTrs")) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui.syncHedTrs", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "refreshFollowUpdateHeadTrs")) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.common.order.functionlibraries.Orderui.refreshFollowUpdateHeadTrs",
										Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
						}
						break;
					}
					case "onFocusid": {

						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canJumpToField")) {
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
						}
						break;
					}

					case "onFocusena": {

						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui",
								"canJumpToField")) {
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
						}
						break;
					}

					case "onFocusFil": {

						// A return to KEYTBL with no guard, using the same reset, button and
						// initKeytbl steps as onBack. It ends with a notifyTransition, which the
						// guarded returns to KEYTBL above do not send.
						statemachine.blockQueueTaking(true);

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("back", false);
						statemachine.enable("sbackgrp", true);

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("KEYTBL", true);
						return KEYTBL;
					}
					case "onTransfer": {

						// resetBeforeTransfer must succeed before anything else changes. After
						// that, the key group is disabled and stays disabled throughout TRANSFER,
						// until a successful onEnter there enables it again.
						statemachine.blockQueueTaking(true);

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "resetBeforeTransfer")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.resetBeforeTransfer",
									Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("keygrp", false);
						statemachine.set("quickOKScheduler", 10);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("TRANSFER", true);
						return TRANSFER;
					}
					case "onBack": {

						// ESC and F12 arrive here through the key mapping above. The steps match
						// onFocusFil: reset, back off, sbackgrp on, initKeytbl, then a reported
						// move to KEYTBL.
						statemachine.blockQueueTaking(true);

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("back", false);
						statemachine.enable("sbackgrp", true);

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("KEYTBL", true);
						return KEYTBL;
					}
					}
				}
				}

				// Reached by unmatched events, by cases that break, and by F2 mapped to onCall.
				// The machine stays in DATTBL and reports the stay as not a transition.
				statemachine.notifyTransition(this.name(), false);
				return this;
			}
		},
		/**
		 * Waits for one onEnter trigger. Every other event keeps TRANSFER and reports it with
		 * notifyTransition false.
		 */
		TRANSFER {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

				statemachine.dispatchMessages(event);

				switch (event.getType()) {

				case TRIGGER: {
					switch (event.getId()) {

					case "onEnter": {

						statemachine.blockQueueTaking(true);

						// selected from the OrderTransfer library runs first. If it fails, the key
						// group stays disabled and the machine remains in TRANSFER, where a
						// further onEnter runs it again.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.backoffice.functionlibraries.OrderTransfer", "selected")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.backoffice.functionlibraries.OrderTransfer.selected", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("keygrp", true);

						// The key group is enabled again before refreshFollowTransfer runs. A
						// failed refresh therefore leaves the keys active while the state stays
						// TRANSFER.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,
								"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "refreshFollowTransfer")) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui.refreshFollowTransfer",
									Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DATTBL", true);
						return DATTBL;
					}
					}
				}
				}

				// Any event apart from onEnter, including functional keys, ends here, because this
				// state maps no keys to triggers.
				statemachine.notifyTransition(this.name(), false);
				return this;
			}
		};
	}
}
