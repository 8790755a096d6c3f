/*
 * Drives a picking screen as a state machine whose current state is one of IDLE, SCAN or WELCOME.
 * doProcessEvent hands each MessageEvent to the current state's process method, which dispatches
 * the event, acts on screen fields and groups through the IStateMachine, calls function library
 * operations or guards, and returns the next state. initStatemachine must run first to register
 * and initialise the beans and datasources used by the machine. start queues an onStartUp trigger
 * that IDLE handles by loading the first record and moving to SCAN.
 */
package net.pelnono.app.picking.statemachines.picking;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.picking.dtos.PickDto;
import net.pelnono.app.picking.dtos.PickposDto;
import net.pelnono.app.picking.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.RegistrationDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Picking extends AbstractStateMachine {

	private static Logger log = LoggerFactory.getLogger("statemachine." + Picking.class.getName());
	/**
	 * Current state, starting as IDLE; replaced by the result of each process call or directly by
	 * setExternalState.
	 */
	private States state = States.IDLE;

	@Override
	public void start() {
		super.start();
		// After the base start, queues an onStartUp trigger to this machine with a delay of 100,
		// which IDLE handles the same way as onEnter.
		schedule(this, 100, new MessageEvent(EventType.TRIGGER, "onStartUp"));
	}

	public void setExternalState(String stateLiteral) {
		// valueOf is case-sensitive; it throws IllegalArgumentException for a literal other than
		// IDLE, SCAN or WELCOME, or NullPointerException on null, leaving state unchanged.
		state = States.valueOf(stateLiteral);
	}

	/**
	 * If process throws, the exception is only logged and state keeps its previous value, because
	 * the assignment never runs.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {
			log.debug("enter state '{}' process event {}, id {}",state.name(),event.getType(),event.getId());
			state = state.process(statemachine, event);
			log.debug("leave with new state '{}' after process event {}, id {}",state.name(),event.getType(),event.getId());
		} catch (Exception e) {
			log.error("", e);
		}
	}

	/**
	 * Order matters: beans are created, then each participant is bound to this machine, then
	 * initialised with host name, remote port and user locale, and only then PDataControl receives
	 * datasources. Here the DTO beans only supply their classes for the head, pos and registration
	 * datasources.
	 */
	public void initStatemachine() {
		// initialize beans
		beanMap.put("PSchedulers", new PSchedulers());
		beanMap.put("PButtons", new PButtons());
		beanMap.put("PUIControl", new PUIControl());
		beanMap.put("PDataControl", new PDataControl());
		beanMap.put("PickDto", new PickDto());
		beanMap.put("PickposDto", new PickposDto());
		beanMap.put("RegistrationDto", new RegistrationDto());
		beanMap.put("PeripheralControl", new PeripheralControl());
		beanMap.put("EventEmitter", new EventEmitter());
		// set the statemachine for all beans
		((IStateMachineParticipant) beanMap.get("PSchedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PButtons")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PUIControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PDataControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
		// initialize them
		((IStateMachineParticipant) beanMap.get("PSchedulers")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("PSchedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("PButtons")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("PButtons")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("PUIControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("PUIControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("PDataControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("PDataControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setLocale(user.getLocale());
		// add datasources
		((IDataProvider) beanMap.get("PDataControl")).addDatasource("head", beanMap.get("PickDto").getClass());
		((IDataProvider) beanMap.get("PDataControl")).addDatasource("pos", beanMap.get("PickposDto").getClass());
		((IDataProvider) beanMap.get("PDataControl")).addDatasource("registration", beanMap.get("RegistrationDto").getClass());		
	}

	/**
	 * Returns beanMap itself, so callers see and can change the registered beans.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

	/**
	 * A state handler takes the machine and an event and returns the next state, which may be the
	 * same one.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event) throws Exception;
	}

	/**
	 * Each constant implements process itself; every handler calls dispatchMessages with the event
	 * first, then branches on type and id. notifyTransition gets true on each path that returns
	 * another state and false on each path that stays.
	 */
	public enum States implements State {
		// The states.
		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
 					switch (event.getId()) {
					
					case "onEnter":
					case "onStartUp":
						// Queue taking stays blocked while groups change and getFirst runs, and is
						// unblocked on both the failure and success paths.
						statemachine.blockQueueTaking(true);

						
						statemachine.enable("headGrp", true);
						statemachine.enable("posGrp", true);
						// If getFirst returns false, an error notification is shown and the
						// machine stays in IDLE, so a later onEnter or onStartUp trigger retries
						// it.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.picking.functionlibraries.Picking",
								"getFirst", new Object[]{})) {
							// The operation "getFirst" of function library
							// "net.pelnono.app.picking.functionlibraries.Picking"
							// failed to perform.
							statemachine.notificationShow("Operation failed", "net.pelnono.app.picking.functionlibraries.Picking.getFirst", Notification.Type.ERROR_MESSAGE);						
						
							statemachine.blockQueueTaking(false);
							return this;
						}
						
						statemachine.enable("posGrp", false);
						statemachine.clear("gtin");
						statemachine.enable("messGrp", false);
						statemachine.enable("succGrp", true);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition(SCAN.name(), true);
						return SCAN;											
					default:
						statemachine.notifyTransition(IDLE.name(), false);
						return this;
					}
				default:
					statemachine.notifyTransition(IDLE.name(), false);
					return this;
				}
			}
		},
		SCAN {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// ENTER translate to onEnter
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					// The event object is rewritten in place, so a function key ENTER takes the
					// same path as an onEnter trigger below.
					event.setType(EventType.TRIGGER);
					event.setId("onEnter");
				}
				
				// check some event properties
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					case "onEnter":
						// pickGtin is a guard: only when it returns true is gtin cleared; on false
						// the entered code stays. Either way the state remains SCAN.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.picking.functionlibraries.Picking",
								"pickGtin")) {
							statemachine.blockQueueTaking(true);
							statemachine.clear("gtin");
							statemachine.blockQueueTaking(false);					
						}
						break;
					case "onErase":					
						statemachine.blockQueueTaking(true);
						statemachine.clear("gtin");
						statemachine.enable("messGrp", false);						
						statemachine.enable("succGrp", true);
						

						statemachine.blockQueueTaking(false);
						// No state transition;
						break;
					case "onFinish":
						statemachine.blockQueueTaking(true);
						// Before returning to IDLE, product and quantity are cleared and
						// sendStartUpScheduler is set to 100; IDLE leaves only on an onEnter or
						// onStartUp trigger.
						statemachine.clear("product");
						statemachine.clear("quantity");
						statemachine.set("sendStartUpScheduler", 100);
						
						
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition(IDLE.name(), true);
						return IDLE;
	
					default:
						break;
					}
					statemachine.notifyTransition(SCAN.name(), false);
					return this;
				case KEYBOARD:
					// Each keyboard event id is appended to gtin, e.g. keys 4, 0, 1 build "401";
					// with no break, control falls into default and reports no transition.
					statemachine.append("gtin", event.getId());
				default:
					statemachine.notifyTransition(SCAN.name(), false);
					return this;
				}
			}
		},
		/**
		 * No handler in this file returns WELCOME, so within it only setExternalState can select
		 * this state; onBack leads back to SCAN.
		 */
		WELCOME {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// ENTER translate to onBack
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					// Here a function key ENTER becomes onBack, so Enter returns the machine to
					// SCAN.
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				
				// check some event properties
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					case "onBack":	
						statemachine.blockQueueTaking(true);
						
						statemachine.clear("gtin");
						statemachine.enable("messGrp", false);
						statemachine.enable("succGrp", true);
						
						statemachine.blockQueueTaking(false);
						// The literal "SCAN" equals SCAN.name(), matching how the other
						// transitions are reported.
						statemachine.notifyTransition("SCAN", true);
						return SCAN;
					default:
						statemachine.notifyTransition(WELCOME.name(), false);
						return this;
					}
				default:
					statemachine.notifyTransition(WELCOME.name(), false);
					return this;
				}
			}
		},
	}
}
