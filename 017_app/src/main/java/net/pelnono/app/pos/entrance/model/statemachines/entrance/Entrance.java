/*
 * Runs a card-check entrance screen as a state machine. Each event goes to doProcessEvent, which
 * passes it to the current States constant's process method and stores the state that comes back.
 * Each process first forwards the event to attached machines, then branches on event type and id.
 * It changes UI elements through enable, set and clear, and calls function library guards and
 * operations by name. start schedules the onStartUp trigger that moves IDLE to WELCOME, and
 * initStatemachine fills beanMap with the participant beans and data sources that these calls
 * address.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.entrance.model.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Entrance extends AbstractStateMachine {
	/**
	 * The logger name carries the "statemachine." prefix in front of the class name, so it sits
	 * under that prefix in the logger hierarchy.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine." + Entrance.class.getName());

	/**
	 * One step of the machine: the returned States becomes the current state, and returning this
	 * keeps the state unchanged.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event) throws Exception;
	}

	// the states
	public enum States implements State {

		/**
		 * IDLE reacts only to the onStartUp trigger; keyboard events and other trigger ids fall
		 * through to the end and leave the machine in IDLE.
		 */
		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

				// propagate messages to attached state machines
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:

					switch (event.getId()) {
					case "onStartUp":
						// The hasGate guard decides whether start-up proceeds; when it returns
						// false, the else branch shows a "wrong ip" error and the machine stays in
						// IDLE.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","hasGate")) {


						// block next event taking
						statemachine.blockQueueTaking(true);

						// These steps put the welcome screen into its starting shape: card group
						// and cardId enabled, the field cleared, buttons and info2 disabled, and
						// info set to the translated welcome text.
						statemachine.enable("passGate", false);

						statemachine.enable("info", true);

						statemachine.enable("info2", false);

						statemachine.enable("cardId", true);

						statemachine.enable("buttons", false);

						statemachine.enable("info2", false);

						statemachine.enable("cardGrp", true);

						statemachine.clear("cardId");

						statemachine.set("info", statemachine.getTranslation("Willkommen"));

						// If setlogo fails, the queue is reopened before the early return, because
						// it was blocked above; otherwise no further event would be taken. The
						// machine then stays in IDLE without a transition notice.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","setlogo",new Object[] {})) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.setlogo",
									Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						// open new blocked taking door
						statemachine.blockQueueTaking(false);

						// Only this path leaves IDLE, reporting WELCOME with true before returning
						// it.
						statemachine.notifyTransition("WELCOME", true);
						return WELCOME;
					  }else{
						  statemachine.notificationShow("master data","wrong ip",Notification.Type.ERROR_MESSAGE);
						statemachine.notifyTransition("WELCOME", false);
						statemachine.notifyTransition("IDLE", false);
						return this;
					  }
					}
					break;
				case KEYBOARD:
					break;
				case FUNCTIONALKEYBOARD:
					break;
				}

				// Reached for KEYBOARD and FUNCTIONALKEYBOARD events and for any trigger id other
				// than onStartUp.
				statemachine.notifyTransition("IDLE", false);
				return this;
			}
		},

	/**
	 * WELCOME collects the card number and handles the check. The functional keys ENTER,
	 * LEFTARROW, BACKSPACE and DELETE are first rewritten into triggers, so the switch below only
	 * handles trigger ids for them.
	 */
	WELCOME {
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

			// propagate messages to attached state machines
			statemachine.dispatchMessages(event);

			// map "enter" key to "check card" event
			if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
				// The event is changed in place. Once its type is TRIGGER, none of the later key
				// checks match, so at most one rewrite happens per event.
				event.setType(EventType.TRIGGER);
				event.setId("onCheckCard");
			}

			// map "leftarrow" key to "delete" event
			if (event.getType() == EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
				event.setType(EventType.TRIGGER);
				event.setId("onDelete");
			}

			// map "backspace" key to "delete" event
			if (event.getType() == EventType.FUNCTIONALKEYBOARD && "BACKSPACE".equals(event.getId())) {
				event.setType(EventType.TRIGGER);
				event.setId("onDelete");
			}

			// map "delete" key to "erase" event
			if (event.getType() == EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
				event.setType(EventType.TRIGGER);
				event.setId("onErase");
			}

			// Any FUNCTIONALKEYBOARD key other than the four mapped ones arrives here unchanged
			// and is ignored.
			switch (event.getType()) {
			case TRIGGER:

				switch (event.getId()) {
				// onErase clears the whole cardId field, whereas onDelete below calls remove with
				// -1 and leaves the rest of the field.
				case "onErase":
					// block next event taking
					statemachine.blockQueueTaking(true);

					statemachine.clear("cardId");

					// open new blocked taking door
					statemachine.blockQueueTaking(false);

					break;
				// In WELCOME, onGatePassed runs the same screen reset as the other states and
				// returns WELCOME again, reporting it with true.
				case "onGatePassed":
					// block next event taking
					statemachine.blockQueueTaking(true);

					statemachine.enable("buttons", false);

					statemachine.enable("info2", false);

					statemachine.enable("cardGrp", true);

					statemachine.clear("cardId");

					statemachine.set("info", statemachine.getTranslation("Willkommen"));

					if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","setlogo",new Object[] {})) {
						statemachine.notificationShow("Operation failed",
								"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.setlogo",
								Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}

					// open new blocked taking door
					statemachine.blockQueueTaking(false);

					statemachine.notifyTransition("WELCOME", true);
					return WELCOME;
				case "onDelete":
					// block next event taking
					statemachine.blockQueueTaking(true);

					statemachine.remove("cardId", -1);

					// open new blocked taking door
					statemachine.blockQueueTaking(false);

					break;
				// Card check: a true checkCustomer guard disables the card group and runs
				// printSlip. A failed printSlip reopens the queue and stays in WELCOME.
				case "onCheckCard":
					// block next event taking
					statemachine.blockQueueTaking(true);

					if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","checkCustomer")) {

						statemachine.enable("cardGrp", false);

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","printSlip",new Object[] {})) {
							statemachine.notificationShow("Operation failed",
									"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.printSlip",
									Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						// When noRealGate is true, the screen is reset at once and the machine
						// stays in WELCOME. No timer is set and no transition notice is sent on
						// this path.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","noRealGate")) {
							statemachine.enable("buttons", false);

							statemachine.enable("info2", false);

							statemachine.enable("cardGrp", true);

							statemachine.clear("cardId");

							statemachine.set("info", statemachine.getTranslation("Willkommen"));

							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","setlogo",new Object[] {})) {
								statemachine.notificationShow("Operation failed",
										"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.setlogo",
										Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							// open new blocked taking door
							statemachine.blockQueueTaking(false);

							return WELCOME;
						} else {

							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","noRealGate")) {
								// 5000 is handed to the toGateTimeoutScheduler element before
								// entering OPEN_SIMU, which then waits for onGatePassed.
								statemachine.set("toGateTimeoutScheduler", Integer.valueOf(5000));

								// open new blocked taking door
								statemachine.blockQueueTaking(false);

								return OPEN_SIMU;
							} else {
								statemachine.enable("gateOpenError", true);

								statemachine.enable("gateIsOpen", true);

								statemachine.enable("passGate", true);
								
								// The gate is driven through openDrawer on CashDrawer with 0.
								// OPEN_GATE then leaves on onDrawerClosed or onGatePassed, and
								// 5000 is handed to the same scheduler as in the simulated path.
								statemachine.set("openDrawer", "CashDrawer", Integer.valueOf(0));

								statemachine.set("toGateTimeoutScheduler", Integer.valueOf(5000));

								// open new blocked taking door
								statemachine.blockQueueTaking(false);

								return OPEN_GATE;
							}
						}
					}

					// Reached only when checkCustomer is false. info shows the translated service
					// desk text, cardId keeps its contents, the scheduler gets 5000 and the
					// machine stays in WELCOME.
					statemachine.set("info", statemachine.getTranslation("Bitte zum Service Desk"));

					statemachine.set("toGateTimeoutScheduler", Integer.valueOf(5000));

					// open new blocked taking door
					statemachine.blockQueueTaking(false);
					break;
				}
				break;
			// Each plain key event appends its id to cardId, so typing builds the card number one
			// key at a time.
			case KEYBOARD:

				statemachine.append("cardId", event.getId());
				break;
			case FUNCTIONALKEYBOARD:
				break;
			}

			statemachine.notifyTransition("WELCOME", false);
			return this;
		}
	},

	/**
	 * OPEN_SIMU waits only for onGatePassed. That trigger resets the welcome screen and returns to
	 * WELCOME, and every other event keeps this state.
	 */
	OPEN_SIMU {
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

			// propagate messages to attached state machines
			statemachine.dispatchMessages(event);
			switch (event.getType()) {
			case TRIGGER:

				switch (event.getId()) {
				case "onGatePassed":
					// block next event taking
					statemachine.blockQueueTaking(true);

					statemachine.enable("buttons", false);

					statemachine.enable("info2", false);

					statemachine.enable("cardGrp", true);

					statemachine.clear("cardId");

					statemachine.set("info", statemachine.getTranslation("Willkommen"));

					if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","setlogo",new Object[] {})) {
						statemachine.notificationShow("Operation failed",
								"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.setlogo",
								Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}

					// open new blocked taking door
					statemachine.blockQueueTaking(false);

					statemachine.notifyTransition("WELCOME", true);
					return WELCOME;
				}
				break;
			case KEYBOARD:
				break;
			case FUNCTIONALKEYBOARD:
				break;
			}

			statemachine.notifyTransition("OPEN_SIMU", false);
			return this;
		}
	},

	/**
	 * OPEN_GATE has two exits to WELCOME: onDrawerClosed runs the plain screen reset, and
	 * onGatePassed first runs notifyTimeout and then the same reset.
	 */
	OPEN_GATE {
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) throws Exception {

			// propagate messages to attached state machines
			statemachine.dispatchMessages(event);
			switch (event.getType()) {
			case TRIGGER:

				switch (event.getId()) {
				case "onDrawerClosed":
					// block next event taking
					statemachine.blockQueueTaking(true);

					statemachine.enable("buttons", false);

					statemachine.enable("info2", false);

					statemachine.enable("cardGrp", true);

					statemachine.clear("cardId");

					statemachine.set("info", statemachine.getTranslation("Willkommen"));

					if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","setlogo",new Object[] {})) {
						statemachine.notificationShow("Operation failed",
								"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.setlogo",
								Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}

					// open new blocked taking door
					statemachine.blockQueueTaking(false);

					statemachine.notifyTransition("WELCOME", true);
					return WELCOME;
				case "onGatePassed":
					// block next event taking
					statemachine.blockQueueTaking(true);

					// If notifyTimeout fails, the reset is skipped entirely and the machine stays
					// in OPEN_GATE with the queue reopened.
					if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","notifyTimeout",new Object[] {})) {
						statemachine.notificationShow("Operation failed",
								"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.notifyTimeout",
								Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}

					statemachine.enable("buttons", false);

					statemachine.enable("info2", false);

					statemachine.enable("cardGrp", true);

					statemachine.clear("cardId");

					statemachine.set("info", statemachine.getTranslation("Willkommen"));

					if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance","setlogo",new Object[] {})) {
						statemachine.notificationShow("Operation failed",
								"net.pelnono.app.pos.entrance.model.functionlibraries.Entrance.setlogo",
								Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}

					// open new blocked taking door
					statemachine.blockQueueTaking(false);

					statemachine.notifyTransition("WELCOME", true);
					return WELCOME;
				}
				break;
			case KEYBOARD:
				break;
			case FUNCTIONALKEYBOARD:
				break;
			}

			statemachine.notifyTransition("OPEN_GATE", false);
			return this;
		}
	};
	}

	/**
	 * Current state. It starts as IDLE and is replaced by doProcessEvent after each event or by
	 * setExternalState.
	 */
	private States state = States.IDLE;

	@Override
	public void start() {
		super.start();
		// The trigger is scheduled with a delay of 100 rather than processed at once, so it goes
		// through the normal event path into doProcessEvent.
		schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	}

	/**
	 * valueOf needs the exact constant name, for example "OPEN_GATE". An unknown name throws
	 * IllegalArgumentException and leaves state as it was.
	 */
	public void setExternalState(String stateLiteral) {
		state = States.valueOf(stateLiteral);
	}

	/**
	 * If process throws, the assignment never happens, so state keeps its old value. The exception
	 * is logged with an empty message and not rethrown.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {
			log.debug("enter state '{}' process event {}, id {}", state.name(), event.getType(), event.getId());
			state = state.process(statemachine, event);
			log.debug("leave with new state '{}' after process event {}, id {}", state.name(), event.getType(),
					event.getId());
		} catch (Exception e) {
			log.error("", e);
		}
	}

	/**
	 * Order matters here: beans are created, then linked to this machine, then initialised with
	 * host, port and the user's locale, and finally the DTO classes are registered as data sources
	 * on Data. The four DTO beans get no setStatemachine or init call; they serve only as the
	 * source of the classes passed to addDatasource. EventEmitter is linked to the machine but
	 * gets no init or setLocale call.
	 */
	public void initStatemachine() {

		// create beans
		beanMap.put("Schedulers", new Schedulers());
		// The map keys, such as "UIfields" or "Data", are the names used below to fetch each bean
		// again, so a renamed key must change everywhere it is read.
		beanMap.put("UIfields", new UIfields());
		beanMap.put("Buttons", new Buttons());
		beanMap.put("Data", new Data());
		beanMap.put("EntranceDto", new net.pelnono.app.pos.common.dtos.EntranceDto());
		beanMap.put("WSopenDocumentsDto", new net.pelnono.app.pos.entrance.model.dtos.WSopenDocumentsDto());
		beanMap.put("WSCustomerDataDto", new net.pelnono.app.pos.entrance.model.dtos.WSCustomerDataDto());
		beanMap.put("CustomerIDDto", new net.pelnono.app.pos.common.dtos.CustomerIDDto());
		beanMap.put("PeripheralControl", new PeripheralControl());
		beanMap.put("EventEmitter", new EventEmitter());

		// set statemachine
		((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("UIfields")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("Buttons")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("Data")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);

		// init the elements and set their locale
		((IStateMachineParticipant) beanMap.get("Schedulers")).init(getHostName(), getRemotePort());

		((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(user.getLocale());

		((IStateMachineParticipant) beanMap.get("UIfields")).init(getHostName(), getRemotePort());

		((IStateMachineParticipant) beanMap.get("UIfields")).setLocale(user.getLocale());

		((IStateMachineParticipant) beanMap.get("Buttons")).init(getHostName(), getRemotePort());

		((IStateMachineParticipant) beanMap.get("Buttons")).setLocale(user.getLocale());

		((IStateMachineParticipant) beanMap.get("Data")).init(getHostName(), getRemotePort());

		((IStateMachineParticipant) beanMap.get("Data")).setLocale(user.getLocale());

		((IStateMachineParticipant) beanMap.get("PeripheralControl")).init(getHostName(), getRemotePort());

		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setLocale(user.getLocale());

		((IDataProvider) beanMap.get("Data")).addDatasource("gateDto", beanMap.get("EntranceDto").getClass());

		((IDataProvider) beanMap.get("Data")).addDatasource("openDocDto", beanMap.get("WSopenDocumentsDto").getClass());

		((IDataProvider) beanMap.get("Data")).addDatasource("CustomerDataDto", beanMap.get("WSCustomerDataDto").getClass());
		((IDataProvider) beanMap.get("Data")).addDatasource("customerid", beanMap.get("CustomerIDDto").getClass());

	}

	/**
	 * Returns the field itself, so callers see and can change the same beans this machine uses.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

}
