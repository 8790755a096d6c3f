/*
 * Runs a registration screen as a three-state machine. IDLE waits for the onStartUp trigger that
 * start schedules. SCAN collects keyboard input into registrationId until Enter runs the make
 * operation, then moves to WELCOME. In WELCOME, Enter or onBack returns to SCAN. initStatemachine
 * fills the inherited beanMap with the participants and wires them to this machine. doProcessEvent
 * passes each event to the current States constant and keeps whichever constant it returns. Guards
 * and operations go through the function library service reached via StatemachinesServiceBinder.
 */
package net.pelnono.app.pos.entrance.model.statemachines.registration;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.RegistrationDto;
import net.pelnono.app.pos.entrance.model.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Registration extends AbstractStateMachine

	{

	private static Logger log = LoggerFactory.getLogger("statemachine." + Registration.class.getName());
	/**
	 * The current state. It starts at IDLE and is replaced only by doProcessEvent or
	 * setExternalState.
	 */
	private States state = States.IDLE;

	public Registration() {
		super();
	}

	@Override
	public void start() {

		super.start();

		// Queues the TRIGGER event onStartUp for this machine. IDLE is the only state that acts on
		// it, so this event is what moves the machine out of IDLE.
		schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	}


	public void setExternalState(String stateLiteral) {

		// Looks up the enum constant by its exact name, such as "SCAN". Any other literal,
		// including "scan", throws IllegalArgumentException and leaves state unchanged.
		this.state = States.valueOf(stateLiteral);
	}

	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {
			log.debug("enter state '{}' process event {}, id {}", new Object[] { state.name(), event.getType(), event.getId() });

			// If process throws, this assignment never runs, so the machine stays in its previous
			// state and the exception is only logged.
			state = state.process(statemachine, event);

			log.debug("leave with new state '{}' after process event {}, id {}", new Object[] { state.name(), event.getType(), event.getId() });
		} catch (Exception e) {
			log.error("", e);
		}
	}

	/**
	 * Every bean is put into the map before any is fetched and cast. RSchedulers, UIControl and
	 * DataControl receive init and the user's locale. EventEmitter only receives setStatemachine,
	 * and RegistrationDto is used only for its class when DataControl registers the "registration"
	 * datasource.
	 */
	public void initStatemachine() {

		beanMap.put("RSchedulers", new RSchedulers());
			beanMap.put("UIControl", new UIControl());
			beanMap.put("DataControl", new DataControl());
			beanMap.put("RegistrationDto", new RegistrationDto());
			beanMap.put("EventEmitter", new EventEmitter());
		((IStateMachineParticipant) beanMap.get("RSchedulers")).setStatemachine(this);
			((IStateMachineParticipant) beanMap.get("UIControl")).setStatemachine(this);
			((IStateMachineParticipant) beanMap.get("DataControl")).setStatemachine(this);
			((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("RSchedulers")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("RSchedulers")).setLocale(user.getLocale());
			((IStateMachineParticipant) beanMap.get("UIControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("UIControl")).setLocale(user.getLocale());
			((IStateMachineParticipant) beanMap.get("DataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("DataControl")).setLocale(user.getLocale());


	    ((IDataProvider) beanMap.get("DataControl")).addDatasource("registration", beanMap.get("RegistrationDto").getClass());

	}

	public Map<String, Object> getBeanMap() {
		return beanMap;
	}


	
	/**
	 * Each state returns the state to continue in. Returning itself means no transition.
	 */
	public interface State {

		States process(IStateMachine statemachine, MessageEvent event) throws Exception;
	}	

	public enum States implements State {
	
			IDLE {
				@Override
				public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
					// This call comes before any check, so the event is passed on even when this
					// state ignores it.
					statemachine.dispatchMessages(event);	
					switch (event.getType()) {
						case TRIGGER :
								switch (event.getId()) {
									case "onStartUp" : 	
										// The fields are enabled and setlogo runs only when the
										// hasIP guard passes. Queue taking is blocked around these
										// steps, and every path out unblocks it.
										if(StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Registration","hasIP")){
															statemachine.blockQueueTaking(true);
															statemachine.enable("info",true);
									statemachine.enable("registrationId",true);
									statemachine.enable("cardGrp",true);
									statemachine.set("info","Mitarbeiter");
									statemachine.set("infoCaption","sonst was");
									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Registration","setlogo",new Object[]   {

									})) {
										statemachine.notificationShow("Operation failed","net.pelnono.app.pos.entrance.model.functionlibraries.Registration.setlogo", Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}
									statemachine.clear("registrationId");
															statemachine.blockQueueTaking(false);
															// notifyTransition gets true only where a different
															// state is returned, as SCAN is here.
															statemachine.notifyTransition("SCAN", true);
										return SCAN;
										} else {
															// The break leaves only the inner switch, so control
															// falls into the outer default, which reports IDLE
															// and returns IDLE.
															statemachine.notificationShow("master data","unknown ip", Notification.Type.ERROR_MESSAGE);
									statemachine.notifyTransition("SCAN", false);
															break;
										}
										
			
									default :
															statemachine.notifyTransition("IDLE", false);
															return this;
								}
			
						default :
										statemachine.notifyTransition("IDLE", false);
									return this;
					}
				}
			}, 
			
			SCAN {
				@Override
				public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
					statemachine.dispatchMessages(event);

					// The Enter function key is rewritten into the onEnter trigger, so both reach
					// the same branch below.
					if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId()) ) {
						event.setType(MessageEvent.EventType.TRIGGER);
						event.setId("onEnter");
					}
			
					switch (event.getType()) {
						case KEYBOARD:
									// Each KEYBOARD event adds its id to registrationId. The break
									// then reaches the code after the switch, which stays in SCAN.
									statemachine.append("registrationId",event.getId());
									break;
						case TRIGGER :
								switch (event.getId()) {
									case "onEnter" : 	
															statemachine.blockQueueTaking(true);
										// If make fails, an error notification is shown and the
										// machine stays in SCAN with registrationId as typed.
										if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.entrance.model.functionlibraries.Registration","make",new Object[]   {

										})) {
											statemachine.notificationShow("Operation failed","net.pelnono.app.pos.entrance.model.functionlibraries.Registration.make", Notification.Type.ERROR_MESSAGE);
											statemachine.blockQueueTaking(false);
											return this;
										}
										// toScanScheduler is set to 2000 before the machine moves
										// to WELCOME.
										statemachine.set("toScanScheduler",2000);
															statemachine.blockQueueTaking(false);
															statemachine.notifyTransition("WELCOME", true);
										return WELCOME;
										
			
									default :
															statemachine.notifyTransition("SCAN", false);
															return this;
								}
			
						default :
										statemachine.notifyTransition("SCAN", false);
									return this;
					}

					statemachine.notifyTransition("SCAN", false);
				return this;
				}
			}, 
			
			WELCOME {
				@Override
				public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
					statemachine.dispatchMessages(event);

					// In WELCOME, Enter maps to onBack, so a single key press returns to SCAN.
					if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId()) ) {
						event.setType(MessageEvent.EventType.TRIGGER);
						event.setId("onBack");
					}
			
					switch (event.getType()) {
						case TRIGGER :
								switch (event.getId()) {
									case "onBack" : 	
															statemachine.blockQueueTaking(true);
																										// Clearing registrationId lets the next scan start
																										// from an empty field.
																										statemachine.clear("registrationId");
															statemachine.blockQueueTaking(false);
															statemachine.notifyTransition("SCAN", true);
										return SCAN;
										
			
									default :
															statemachine.notifyTransition("WELCOME", false);
															return this;
								}
			
						default :
										statemachine.notifyTransition("WELCOME", false);
									return this;
					}
				}
			};
			
	}

	
}
