/*
 * Drives a shop-in-shop screen as a four-state machine (IDLE, SHOPS, SHOP, CUSTOMER) built on
 * AbstractStateMachine. start schedules an onStartUp trigger, and doProcessEvent hands each
 * incoming event to the current States constant and stores the state that constant returns. Each
 * state first dispatches the event, then calls named operations and guards of the Sis function
 * library through StatemachinesServiceBinder and switches UI groups on or off with enable.
 * Multi-step work is bracketed by blockQueueTaking(true) and blockQueueTaking(false), and each
 * return taken after blocking unblocks first. initStatemachine fills beanMap with the participant
 * beans and registers the data sources of SisDataControl.
 */
package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.sis.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShopInShop extends AbstractStateMachine {
	/**
	 * The logger name is the class name with a "statemachine." prefix, so these debug lines can be
	 * filtered apart from other loggers.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine." + ShopInShop.class.getName());

	public ShopInShop() {
		super();
	}

	/* start state must match the init state of the enum */
	private States state=States.IDLE;

	/**
	 * Runs the inherited start first, then queues onStartUp with a delay of 100 so that the IDLE
	 * state performs the initial setup.
	 */
	@Override
	public void start() {
		super.start();
		// scheduling init event
		this.schedule(this,100,new MessageEvent(MessageEvent.EventType.TRIGGER,"onStartUp"));
		
		
	}
	
	/**
	 * Jumps straight to a state by its enum name, without running any process logic. A literal
	 * that matches no constant makes valueOf throw IllegalArgumentException, and null throws
	 * NullPointerException; in both cases state keeps its old value.
	 */
	public void setExternalState(String stateLiteral) {
		state = States.valueOf(stateLiteral);
	}
	
	/**
	 * Central event entry: the current state's process decides the successor, and returning the
	 * same constant means "stay". The two debug lines show the state before and after for the same
	 * event type and id.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		log.debug("enter state '{}' process event {}, id {}", state.name(), event.getType(), event.getId());
		
		state = state.process(statemachine, event);
		log.debug("leave with new state '{}' after process event {}, id {}", state.name(), event.getType(), event.getId());
	}

	/**
	 * Contract for one state: take an event and return the next state, never null, since
	 * doProcessEvent calls name() on the result.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event);
	}

	/**
	 * Each constant overrides process. Unmatched events fall through to a notifyTransition(own
	 * name, false) call and return the constant itself.
	 */
	public enum States implements State {
		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {

				// dispatch only if statemachine can do it. State machine
				// need not() to implement any outbound message distributions or the like.
				statemachine.dispatchMessages(event);

				// State machine vertical process transition implementation
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) { // trigger id
					
					// Startup path: initViews must succeed before any group is enabled. On failure
					// the machine stays in IDLE with the queue unblocked, so a later onStartUp can
					// retry.
					case "onStartUp":
						
							// User-designed state machine process implementation
							statemachine.blockQueueTaking(true);

						    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "initViews", new Object[]{})) {
								
							    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "initViews", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("registersgrp", true);
							// Both branches end in SHOPS. Only the no-selection branch sends
							// notifyTransition("SHOPS", true), and only the selection branch also
							// enables discard.
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipsSelected")) {
								
								statemachine.enable("sisgrp", true);
								statemachine.enable("choice", true);
								statemachine.enable("discard", true);

								statemachine.blockQueueTaking(false);
								return SHOPS;
							} else {
								statemachine.enable("sisgrp", false);
								statemachine.enable("choice", false);

								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("SHOPS", true);
								return SHOPS;
							}

		
							
						}
					}
				
								
				// Reached for any event other than the onStartUp trigger, including other trigger
				// ids.
				statemachine.notifyTransition("IDLE", false);
				return this; // return to its state again.
			}
		},
		/**
		 * Main list state. It handles keypad input, choosing a customer, OK, discarding, and
		 * selecting a slip or a register.
		 */
		SHOPS {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// dispatch only if statemachine can do it. StateMachines need
				// not() to implement any outbound message distributions or the
				// like.
				statemachine.dispatchMessages(event);

			       //this allows to use the numeric keyboard too. 
								if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD) {
									// The rewrite happens after dispatchMessages, so dispatch
									// still sees the original FUNCTIONALKEYBOARD event. The switch
									// below then sees TRIGGER "onOk". The event object itself is
									// changed, not a copy.
									if ("ENTER".equals(event.getId())) {
										event.setType(MessageEvent.EventType.TRIGGER);
										event.setId("onOk");
									}
								}
				
				// State machine process implementation
				switch (event.getType()) {
				// Each key id is appended to the tgtkeypad text, and cpyKeyInputToSisTgt is then
				// run with argument 1.0. After break the method reports notifyTransition("SHOPS",
				// false) and stays in SHOPS.
				case KEYBOARD:
						statemachine.append("tgtkeypad", event.getId());
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "cpyKeyInputToSisTgt", new Object[] { Double.valueOf(1d) })) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "cpyKeyInputToSisTgt", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
					break;
				
				case TRIGGER:
					switch (event.getId()) { // trigger id
						
					// The customer field is cleared and the target synced before the guard runs.
					// So even when no slips are selected and the state stays SHOPS, those two
					// effects have already happened.
					case "onChoose":										
							statemachine.blockQueueTaking(true);
							
							statemachine.clear("customer");
						    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "syncSisTgt", new Object[]{}) ) {
								
							    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "syncSisTgt", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipsSelected")) {
								
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "adaptShopFilter", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "adaptShopFilter", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								statemachine.enable("sisgrp", true);
								statemachine.enable("choice", false);
								statemachine.enable("back", true);
								statemachine.blockQueueTaking(false);
								// Going to CUSTOMER disables choice and enables back. CUSTOMER's
								// onBack and onChoose reverse these two settings.
								return CUSTOMER;
							} else {
								statemachine.enable("sisgrp", false);

								statemachine.blockQueueTaking(false);
								// This break leaves only the inner switch. Control then reaches
								// the notifyTransition("SHOPS", false) at the end of the method.
								break;
							}

					// Also reached from the numeric ENTER key via the rewrite above.
					// switchInputTarget runs first, whatever the selection.
					case "onOk":										
							statemachine.blockQueueTaking(true);
						    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "switchInputTarget", new Object[]{}) ) {
								
							    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "switchInputTarget", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipsSelected")) {
								
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "adaptShopFilter", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "adaptShopFilter", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								statemachine.enable("sisgrp", true);
								statemachine.enable("choice", true);
								statemachine.blockQueueTaking(false);
								// Returns SHOPS directly, so no notifyTransition is sent on this
								// path. The else branch sends "SHOPS", false via the fall-out at
								// the end of the method.
								return SHOPS;
							} else {
								statemachine.enable("sisgrp", false);
								statemachine.enable("choice", false);

								statemachine.blockQueueTaking(false);
								break;
							}

						
					// Discards first, then checks whether any slips remain selected. For example,
					// discarding the last selected slip makes the guard false, which disables
					// sisgrp and choice.
					case "onDiscard":									
						
							statemachine.blockQueueTaking(true);
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "discardShopsSelected", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "discardShopsSelected", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipsSelected")) {
								
							    // refreshShops is used here where the other handlers use
							    // adaptShopFilter.
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "refreshShops", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "refreshShops", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								statemachine.enable("sisgrp", true);
								statemachine.enable("choice", true);
								statemachine.blockQueueTaking(false);
								return SHOPS;
							} else {
								statemachine.enable("sisgrp", false);
								statemachine.enable("choice", false);

								statemachine.blockQueueTaking(false);
								break;
							}

							
						
					case "onSlipSelection":										
							// This uses the singular guard hasSlipSelected. The queue is blocked
							// only once that guard passes, so a false guard changes nothing but
							// the notifications.
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipSelected")) {
							statemachine.blockQueueTaking(true);
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "syncPosTab", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "syncPosTab", Notification.Type.ERROR_MESSAGE);
								    statemachine.blockQueueTaking(false);
								    return this;
							    }
							    statemachine.enable("discard", false);
							    statemachine.enable("registersgrp", false);
							    
							    statemachine.enable("positionsgrp", true);
							    statemachine.blockQueueTaking(false);
							    // SHOP entry disables discard and registersgrp and enables
							    // positionsgrp. SHOP's onBack and deselect paths reverse exactly
							    // these three.
							    statemachine.notifyTransition("SHOP", true);
							    return SHOP;
							}
					// When the guard fails, this sends "SHOP", false. The break then also sends
					// "SHOPS", false from the end of the method, so two notifications go out.
					statemachine.notifyTransition("SHOP", false);
					break;

					// A register selection only updates the shop filter and sisgrp. It always
					// stays in SHOPS.
					case "onRegisterSelection":										
							statemachine.blockQueueTaking(true);
						    
						    if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipsSelected")) {
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "adaptShopFilter", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "adaptShopFilter", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								statemachine.enable("sisgrp", true);

								statemachine.blockQueueTaking(false);
								return SHOPS;
							} else {
								statemachine.enable("sisgrp", false);

								statemachine.blockQueueTaking(false);
								break;
							}

						
					
					}
				}

								
				// Reached by unhandled event types, unhandled trigger ids, keypad input and every
				// break above.
				statemachine.notifyTransition("SHOPS", false);
				return this; // return to its state again.
			}
		},
		/**
		 * Detail state for one selected slip. Any trigger other than onBack and onSlipSelection
		 * leaves it unchanged.
		 */
		SHOP {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// dispatch only if statemachine can do it. StateMachines need
				// not() to implement any outbound message distributions or the
				// like.
				statemachine.dispatchMessages(event);
				
				// State machine process implementation
			
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) { // trigger id
					// Undoes what SHOP entry disabled. Like the deselect path below, this path
					// re-enables registersgrp as well.
					case "onBack":										
							statemachine.blockQueueTaking(true);
						    statemachine.enable("positionsgrp", false);
						    statemachine.enable("registersgrp", true);
						    statemachine.enable("discard", true);
						    statemachine.blockQueueTaking(false);
						    statemachine.notifyTransition("SHOPS", true);
						    return SHOPS;					
					// A new selection re-syncs the position tab and stays in SHOP. Losing the
					// selection returns to SHOPS with the same group changes as onBack.
					case "onSlipSelection":										
							statemachine.blockQueueTaking(true);
						    if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipSelected")) {
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "syncPosTab", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "syncPosTab", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								statemachine.blockQueueTaking(false);
								return SHOP;
							} else {
								statemachine.enable("positionsgrp", false);
								statemachine.enable("registersgrp", true);
								statemachine.enable("discard", true);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("SHOPS", true);
								return SHOPS;
							}

						
					}
				}

								
				// Trigger ids other than the two above also end here, because the inner switch has
				// no default.
				statemachine.notifyTransition("SHOP", false);
				return this; // return to its state again.
			}
		},
		/**
		 * Entered from SHOPS after onChoose, while choice is disabled and back is enabled. Every
		 * successful exit restores those two and returns to SHOPS.
		 */
		CUSTOMER {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// dispatch only if statemachine can do it. StateMachines need
				// not() to implement any outbound message distributions or the
				// like.
				statemachine.dispatchMessages(event);
				
				// State machine process implementation
				
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) { // trigger id
					// onBack and onChoose share one path: clear the customer and rebuild the shop
					// filter, so choosing again acts as cancel.
					case "onBack":
					case "onChoose":

							statemachine.blockQueueTaking(true);
							// The customer field is cleared before adaptShopFilter runs, so the
							// filter is rebuilt with no customer set.
							statemachine.clear("customer");
						    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "adaptShopFilter", new Object[]{}) ) {
								
							    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "adaptShopFilter", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							
							statemachine.enable("back", false);
							statemachine.enable("choice", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("SHOPS", true);
							return SHOPS;
	
						
					// A selection in this state is taken as the chosen customer, via
					// setCustomerSelected, not as a slip to open.
					case "onSlipSelection":										
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "hasSlipSelected")) {
							statemachine.blockQueueTaking(true);
							    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "setCustomerSelected", new Object[]{}) ) {
									
								    Notification.show("Operation failed", "net.pelnono.app.pos.common.sis.functionlibraries.Sis" + "." + "setCustomerSelected", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("back", false);
								statemachine.enable("choice", true);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("SHOPS", true);
								return SHOPS;
							} else {
								
								// Without a selection this sends "SHOPS", false, then after break
								// also "CUSTOMER", false, and stays in CUSTOMER.
								statemachine.notifyTransition("SHOPS", false);
								break;
							}

						
					
					}
				}

								
				statemachine.notifyTransition("CUSTOMER", false);
				return this; // return to its state again.
			}
		},

	}

	
	/**
	 * Builds the bean map under fixed string keys. The three Sis beans and EventEmitter get this
	 * machine through setStatemachine before the Sis beans are initialised with host name, remote
	 * port and the user's locale. The DTO instances serve only for their getClass() when data
	 * sources are registered.
	 */
	@Override
	public void initStatemachine() {
 		
		// fill the map
		beanMap.put("SisFuncPad", new SisFuncPad());
		// Keys must match the names the code looks up below. A key that is missing makes get
		// return null, and the cast call on it then throws.
		beanMap.put("SisUiControl", new SisUiControl());
		beanMap.put("SisDataControl", new SisDataControl());
		// Repeating put with the same key replaces the earlier value, so each key holds one
		// instance at the end.
		beanMap.put("CashRegisterDto", new CashRegisterDto());
		beanMap.put("CashRegisterDto", new CashRegisterDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashPositionDto", new CashPositionDto());
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("CashPaymentMethodDto", new CashPaymentMethodDto());	
		// EventEmitter receives the machine reference, but it is given no init or setLocale call.
		beanMap.put("EventEmitter", new EventEmitter());	

	
		// set the statemachine instance to all beans to be able to interact between behavior and handover instructions
		((IStateMachineParticipant) beanMap.get("SisFuncPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("SisUiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("SisDataControl")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);

		
		// now, init the bean behavior
		((IStateMachineParticipant) beanMap.get("SisFuncPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("SisFuncPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("SisUiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("SisUiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("SisDataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("SisDataControl")).setLocale(user.getLocale());

		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("cashregistertbl",beanMap.get("CashRegisterDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("cashregister",beanMap.get("CashRegisterDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("cashsliptbl",beanMap.get("CashSlipDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("cashslip",beanMap.get("CashSlipDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("cashslipupd",beanMap.get("CashSlipDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("cashpositiontbl",beanMap.get("CashPositionDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("customertbl",beanMap.get("McustomerDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("customerchk",beanMap.get("McustomerDto").getClass());	
		(((IDataProvider) beanMap.get("SisDataControl"))).addDatasource("paymethod",beanMap.get("CashPaymentMethodDto").getClass());	


	}
	
	/**
	 * Returns the beanMap field itself, so changes made by a caller affect this machine's beans.
	 */
	@Override
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

}
