package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.drawer.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class RelateDrawer extends AbstractStateMachine {
	/**
	 * The "statemachine." prefix puts this logger under a category that can be configured for all
	 * state machines at once.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine."+RelateDrawer.class.getName());
	private States state = States.IDLE;
	
	/**
	 * Each state handles one event and returns the next state. Returning this keeps the current
	 * state.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event);
	}

	
	public RelateDrawer() {
	}

	@Override
	public void start() {
		super.start();
		// IDLE reacts only to the TRIGGER "onStartUp", so this scheduled self-trigger is the only
		// way out of IDLE. It is queued after super.start() so the base machine is running when
		// the event arrives.
		schedule(this, 100,
				new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	}
	
	public void setExternalState(String stateLiteral) {
		// The literal must match a constant name exactly, such as "KEYTBL". Enum.valueOf throws
		// IllegalArgumentException for any other name and NullPointerException for null. The state
		// is set directly, so no transition is published and no groups are enabled or disabled.
		state = States.valueOf(stateLiteral);
	}
	
	@Override
	public void doProcessEvent(IStateMachine statemachine,
			MessageEvent event) {
		log.debug("enter state '{}' process event {}, id {}", state.name(), event.getType(), event.getId());
		// The current state is replaced by whatever process returns. A state that returns this
		// keeps the machine where it is, so every path inside process must return a States value.
		state = state.process(statemachine, event);
		log.debug("leave with new state '{}' after process event {}, id {}", state.name(), event.getType(), event.getId());
	}
	
	@Override
	public void initStatemachine() {
		// creation of statemachine work beans
		
		beanMap.put("Schedulers", new Schedulers());
		// The work beans must be in the map before the injection and init calls below. Those calls
		// look each bean up by key and cast it, so a missing or misspelled key fails with a
		// NullPointerException.
		beanMap.put("DrawerPad", new DrawerPad());
		beanMap.put("DrawerUiControl", new DrawerUiControl());
		beanMap.put("DrawerDataControl", new DrawerDataControl());
		
		
		
		
		

		// These beans must be in the map before the datasources are registered at the end of this
		// method, because each registration calls getClass() on the looked-up bean. A missing key
		// yields null and a NullPointerException. Several datasources share one class: drawer,
		// cashdrawer, cashdrawertbl, cashdrawerchk and safedrawertbl all use CashDrawerDto.
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashierDto", new CashierDto());
		beanMap.put("CashRegisterDto", new CashRegisterDto());
		// CashDrawerDto, CashierDto, CashRegisterDto and CashSlipDto are put more than once. Each
		// put replaces the earlier instance under the same key, so exactly one bean per key
		// remains. The datasource registration below reads only the class of that bean.
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashDrawerDayDto", new CashDrawerDayDto());
		beanMap.put("CashierDto", new CashierDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashRegisterDrawersDto", new CashRegisterDrawersDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashPaymentDto", new CashPaymentDto());
		beanMap.put("CashRegisterDto", new CashRegisterDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashPaymentMethodDto", new CashPaymentMethodDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("MstoreDto", new MstoreDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		
		
		// EventEmitter is given the state machine but, unlike the four work beans above, receives
		// no init or setLocale call.
		beanMap.put("EventEmitter", new EventEmitter());
		
		
	
		//injection of statemachine in its work beans
		((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DrawerPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DrawerUiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DrawerDataControl")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
		
		
		//initialize work bean with host name and remote port
		((IStateMachineParticipant) beanMap.get("Schedulers")).init(getHostName(), getRemotePort());
		//notify every work bean of the current locale
		((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(user.getLocale());
		//initialize work bean with host name and remote port
		((IStateMachineParticipant) beanMap.get("DrawerPad")).init(getHostName(), getRemotePort());
		//notify every work bean of the current locale
		((IStateMachineParticipant) beanMap.get("DrawerPad")).setLocale(user.getLocale());
		//initialize work bean with host name and remote port
		((IStateMachineParticipant) beanMap.get("DrawerUiControl")).init(getHostName(), getRemotePort());
		//notify every work bean of the current locale
		((IStateMachineParticipant) beanMap.get("DrawerUiControl")).setLocale(user.getLocale());
		//initialize work bean with host name and remote port
		((IStateMachineParticipant) beanMap.get("DrawerDataControl")).init(getHostName(), getRemotePort());
		//notify every work bean of the current locale
		((IStateMachineParticipant) beanMap.get("DrawerDataControl")).setLocale(user.getLocale());
		
		//register datasources and its types 
		((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("drawer", beanMap.get("CashDrawerDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashier", beanMap.get("CashierDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("register", beanMap.get("CashRegisterDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashdrawer", beanMap.get("CashDrawerDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashdrawerday", beanMap.get("CashDrawerDayDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashiertbl", beanMap.get("CashierDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashdrawertbl", beanMap.get("CashDrawerDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashregisterdrawers", beanMap.get("CashRegisterDrawersDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashslipchk", beanMap.get("CashSlipDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashpay", beanMap.get("CashPaymentDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashregister", beanMap.get("CashRegisterDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashslippayd", beanMap.get("CashSlipDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashpaymentmethod", beanMap.get("CashPaymentMethodDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("cashdrawerchk", beanMap.get("CashDrawerDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("mystore", beanMap.get("MstoreDto").getClass());
	((IDataProvider) beanMap.get("DrawerDataControl")).addDatasource("safedrawertbl", beanMap.get("CashDrawerDto").getClass());

	}
	
	/**
	 * This returns the live map the machine itself uses, so changes made by callers are visible to
	 * the work beans.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

	
	/**
	 * Nearly every exit that had blocked the queue with blockQueueTaking(true) releases it again,
	 * including the failure exits. A new exit after a block needs the same release.
	 */
	public enum States implements State {

		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// Dispatching happens before any key rewriting in the states, so the dispatch call
				// receives the event with the type and id it arrived with.
				statemachine.dispatchMessages(event);
				
				switch(event.getType()) {	
			
				
				case TRIGGER: {
					switch (event.getId()) {
					case "onStartUp":{ 
							// This is the initial state. It Performs the frame 
							// to frame transition by calling the init() function 
							// from the starting ui function library
						 
						statemachine.blockQueueTaking(true);
							
						
						// The queue is blocked before init. On failure the queue is released and
						// the machine stays in IDLE without publishing a transition, so a later
						// "onStartUp" can retry.
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService().operation(
										statemachine, "net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "init")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.init", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
									
					
					
					
					statemachine.enable("sback", false);
									
									
									
					statemachine.enable("back", false);
									
									
					
					// If a store selection is needed, the other groups are disabled and STORES is returned,
					// otherwise KEYTBL is set as the next state
						
					if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof", "needsStoreSelection")){
													
					
										
						// When a store must be chosen first, only storesgrp is enabled. keygrp
						// stays as it was and no transition is published before returning STORES.
						statemachine.enable("sbackgrp", false);
												
											
					statemachine.enable("storesgrp", true);
												
										
												
					statemachine.blockQueueTaking(false);
					return STORES;
					}
									
					statemachine.enable("storesgrp", false);
							
						
												
					// sbackgrp is disabled here and enabled again after keygrp below. The net
					// effect is that sbackgrp ends up enabled.
					statemachine.enable("sbackgrp", false);
					statemachine.enable("keygrp", true);
											
											
					statemachine.enable("sbackgrp", true);
												
					if (!StatemachinesServiceBinder
							.getFunctionLibraryService().operation(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "initKeytbl")) {
										Notification.show("Operation failed",
												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.initKeytbl",
												Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}
											
					statemachine.blockQueueTaking(false);
					// publish this at the end of its transition processing 
						
					statemachine.notifyTransition("KEYTBL", true);
											
					return KEYTBL;
						
					}
					// Other trigger ids are ignored in IDLE.
					default: { 
						// publish original state 
						statemachine.notifyTransition("IDLE", false);
						return this;
						}
					}
				}
				// Non-TRIGGER events are ignored in IDLE. Only the kept state is published.
				default: { break; }
				}
					
					// publish the original state name at the end of the statemachine process to finalize action behaviour 
				
					statemachine.notifyTransition("IDLE", false);
				
					return this;
			}
		},

		STORES {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				
				switch(event.getType()) {	
			
				
				case TRIGGER: {
					switch (event.getId()) {
					case "onSelection":{ 
							// On selection will determine in bof if a store is selected or not.
							// It fires off a guard in bof and if no store is selected the actual state is 
							// kept.
							// If a store is selected then the control of this state shift onto
							 // KEYTBL.
							 
									if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasStoreSelected"))
								{
							
						statemachine.blockQueueTaking(true);
								 
									 
				
				statemachine.enable("storesgrp", false);
										 
				
				statemachine.enable("sback", true);
										
								
										
					statemachine.enable("keygrp", true);
											
											
					statemachine.enable("sbackgrp", true);
												
											
					statemachine.enable("sbackgrp", true);
												
					if (!StatemachinesServiceBinder
							.getFunctionLibraryService().operation(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "initKeytbl")) {
										Notification.show("Operation failed",
												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.initKeytbl",
												Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}
											
					statemachine.blockQueueTaking(false);
					// publish this at the end of its transition processing 
						
					statemachine.notifyTransition("KEYTBL", true);
											
					return KEYTBL;
						}
											
															
					// No store is selected yet. KEYTBL is published as not taken, then STORES as
					// the state kept.
					statemachine.notifyTransition("KEYTBL", false);
											
					// publish this at the end of its transition processing 
						
					statemachine.notifyTransition("STORES", false);
											
					return this;
					}
					default: { 
						// publish original state 
						statemachine.notifyTransition("STORES", false);
						return this;
						}
					}
				}
				default: { break; }
				}
					
					// publish the original state name at the end of the statemachine process to finalize action behaviour 
				
					statemachine.notifyTransition("STORES", false);
				
					return this;
			}
		},

		KEYTBL {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				
				// Prepare <ENTER> to raise a TRIGGER <ENTER>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
								&& "ENTER".equals(event.getId())) {
					// The event object is rewritten in place, so the switch below sees a TRIGGER.
					// Each test also requires FUNCTIONALKEYBOARD, so once a key has been rewritten
					// the later tests cannot match it again. Each key is therefore mapped at most
					// once.
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
							
			
							// Prepare <DOWNARROW> to raise an <ENTER>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
										&& "DOWNARROW".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onEnter");
				}
				
				
								// Prepare <LEFTARROW> to raise a <DELETE>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
											&& "LEFTARROW".equals(event.getId())) {
											// LEFTARROW becomes "onDelete", which drops the last
											// character. The DELETE key becomes "onErase", which
											// clears the whole buffer.
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onDelete");
				}			 
									
			
									// Prepare <DELETE> to raise an <ERASE>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
										&& "DELETE".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onErase");
				}
						
				
				switch(event.getType()) {
				case KEYBOARD: {
					// buffering keys into barcode
					
					statemachine.append("barcode",event.getId());
					// In KEYTBL every plain key event is appended to the barcode buffer. Nothing
					// is checked until "onEnter".
					break;
					}
				case TRIGGER: {
					switch (event.getId()) {
					case "onEnter":{ 
						// The guard checkIdentified of the Drawerui function library checks
						// the buffered barcode. If it is identified, the data table
						// is initialized and the state shifts onto DATTBL.
									if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "checkIdentified"))
								{
									statemachine.blockQueueTaking(true);
						
											if (!StatemachinesServiceBinder
													.getFunctionLibraryService().operation(
															statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "initDattbl")) {
												Notification
														.show("Operation failed",
																"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.initDattbl",
																Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
											            
				
				statemachine.enable("sbackgrp", false);
											   
											    
				statemachine.enable("back", true);
											   
											    
											    
						statemachine.blockQueueTaking(false);
						// publish this at the end of its transition processing 
						
						statemachine.notifyTransition("DATTBL", true);
											   
						return DATTBL;
						}
										
															
					// The barcode was not identified, so the machine stays in KEYTBL. DATTBL is
					// published as not taken, and the break then publishes KEYTBL as kept.
					statemachine.notifyTransition("DATTBL", false);
												
					break;
					}
					case "onErase":{ 
							// The barcode buffer will be cleared.
									statemachine.blockQueueTaking(true);
									statemachine.clear("barcode");
									statemachine.blockQueueTaking(false);
					  										 
					break;
					}
					case "onDelete":{ 
							// The last character of the barcode buffer will be removed.
									statemachine.blockQueueTaking(true);
									statemachine.remove("barcode", -1);
									statemachine.blockQueueTaking(false);
					  										 
					break;
					}
					// KEYTBL maps no function key to "onBack", so this branch runs only on a
					// TRIGGER event with that id. It always returns to STORES, whether or not a
					// store selection is needed.
					case "onBack":{ 
							//Here onBack like an exception action will be shifted the actual state
							// to STORES state and disable the others groups except storesgrp
						 
									statemachine.blockQueueTaking(true);
									statemachine.enable("keygrp", false);
									statemachine.enable("sbackgrp", false);
									statemachine.enable("storesgrp", true);
									statemachine.blockQueueTaking(false);
												// publish this at the end of its transition processing 
						
									statemachine.notifyTransition("STORES", true);
						
									return STORES;
					}
					default: { 
						// publish original state 
						statemachine.notifyTransition("KEYTBL", false);
						return this;
						}
					}
				}
				default: { break; }
				}
					
					// publish the original state name at the end of the statemachine process to finalize action behaviour 
				
					statemachine.notifyTransition("KEYTBL", false);
				
					return this;
			}
		},

		DATTBL {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				
				// Prepare <ENTER> to raise a TRIGGER <ENTER>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
								&& "ENTER".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
							
			
							// Prepare <DOWNARROW> to raise an <ENTER>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
										&& "DOWNARROW".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onEnter");
				}
				
				
								// Prepare <UPARROW> to raise an <BACKWARD>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
										&& "UPARROW".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onBackward");
				}
				
				
								// Prepare <LEFTARROW> to raise a <DELETE>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
											&& "LEFTARROW".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onDelete");
				}			 
									
			
									// Prepare <DELETE> to raise an <ERASE>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
										&& "DELETE".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onErase");
				}
						
				// Prepare <ESC> to raise a <BACK>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
											&& "ESC".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onBack");
				}			 
				
				// Prepare <F12> to raise a <BACK>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
											&& "F12".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onBack");
				}	
				
				
				// Prepare <F9> to raise a <STORE>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
											&& "F9".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onStore");
				}	
						
				
				// Prepare <F2> to raise a <SELECTION>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
										&& "F2".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onSelection");
				}
				
				switch(event.getType()) {
				case KEYBOARD: {
					// catch every keybord input and store in into 
					// actual target
					
					statemachine.append("keytgt",event.getId());
				 	// Each key is appended to keytgt and then copied into the current field by
				 	// cpyInputToTarget. On failure the machine stays in DATTBL and keytgt keeps
				 	// the appended key.
				 	if (!StatemachinesServiceBinder
				 							.getFunctionLibraryService().operation(
				 									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "cpyInputToTarget")) {
				 								Notification
				 										.show("Operation failed",
				 												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.cpyInputToTarget",
				 												Notification.Type.ERROR_MESSAGE);
				 								statemachine.blockQueueTaking(false);
				 								return this;
				 							}
				 						
					break;
					}
				case TRIGGER: {
					switch (event.getId()) {
					case "onEnter":{ 
							// If the actual field can be switched, the focus shifts to the next field
							// or, when the store can be changed, back to KEYTBL.
							// Otherwise the cashier selection may be called.
							
									statemachine.blockQueueTaking(true);
												
							// There are three outcomes. If the field can be switched and
							// switchActFld succeeds, keytgt is cleared and the machine stays in
							// DATTBL. If the switch fails but the store may change, the machine
							// resets and returns to KEYTBL. Otherwise the machine stays in DATTBL.
							// The cashier branch is tried only when canSwitchActFld is false.
							if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "canSwitchActFld"))
								{
												
												if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "switchActFld"))
								{
												     // keytgt is cleared so that input for the next field
												     // starts empty.
												     statemachine.clear("keytgt");
												     statemachine.enable("sbackgrp", false);
												     statemachine.enable("back", true);
												     statemachine.blockQueueTaking(false);
												     // The machine stays in DATTBL but on a new field, so
												     // "back" is enabled and sbackgrp is disabled again.
												     return DATTBL;
												}
												else if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "canStoreChange"))
								{
												
													// reset must succeed before initKeytbl runs. If
													// either one fails, the machine stays in DATTBL with
													// the queue released.
													if (!StatemachinesServiceBinder
													.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "reset")) {
												Notification.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.reset",
														Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
												
													statemachine.enable("back", false);
													statemachine.enable("sbackgrp", true);
													if (!StatemachinesServiceBinder
													.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "initKeytbl")) {
												Notification.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.initKeytbl",
														Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
												
													statemachine.blockQueueTaking(false);
													return KEYTBL;
												}
												else {
												statemachine.enable("sbackgrp", false);
												statemachine.enable("back", true);
												statemachine.blockQueueTaking(false);
												return DATTBL;
												}
												}
												else if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "callCashier"))
								{
													statemachine.enable("cashiergrp", true);
													statemachine.blockQueueTaking(false);
													// The cashier list is enabled. keytgt and the
													// current field are left unchanged while a cashier
													// is chosen.
													return CASHEER;
												}
													// No guard allowed a move. The queue is released and
													// the break publishes DATTBL as kept.
													statemachine.blockQueueTaking(false);
					break;
					}
					case "onSelection":{ 
								// If the actual field is the cashier, selection will shift focus into cashiergrp
								// in order to provide a selection of a cashier.
									statemachine.blockQueueTaking(true);
									// The cashier list is opened only when the current field is
									// the cashier. Otherwise the queue is just released.
									if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "actfldIsCashier"))
								{
				
				
				statemachine.enable("cashiergrp", true);
				statemachine.blockQueueTaking(false);
					return CASHEER;
					}   
				statemachine.blockQueueTaking(false);
						
					break;
					}
					case "onErase":{ 
							// Actual target will be dropped and keyboard input will be caught again.
									statemachine.blockQueueTaking(true);
									
				
				// keytgt is emptied first so that cpyInputToTarget writes an empty value into the
				// current field.
				statemachine.clear("keytgt");
				if (!StatemachinesServiceBinder
									.getFunctionLibraryService().operation(
											statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "cpyInputToTarget")) {
										Notification
												.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.cpyInputToTarget",
														Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}
								
								statemachine.blockQueueTaking(false);
						    	
					break;
					}
					case "onDelete":{ 
							// Last target digit will be dropped and keybord will catched again.
									statemachine.blockQueueTaking(true);
									
				
				
									
				// The last character is removed before copying, so the field shows the shortened
				// input.
				statemachine.remove("keytgt", -1);
				if (!StatemachinesServiceBinder
									.getFunctionLibraryService().operation(
											statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "cpyInputToTarget")) {
										Notification
												.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.cpyInputToTarget",
														Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}
								
								statemachine.blockQueueTaking(false);
							
											 
					break;
					}
					case "onBackward":{ 
									// The guard is checked before the queue is blocked. If it
									// fails, nothing is blocked and the event only publishes
									// DATTBL as kept.
									if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "canSwitchActFld"))
								{
									statemachine.blockQueueTaking(true);
									if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "switchToPrvFld"))
								{
				     statemachine.clear("keytgt");
				     statemachine.enable("sbackgrp", false);
				     statemachine.enable("back", true);
				     statemachine.blockQueueTaking(false);
				     return DATTBL;
				}
					// switchToPrvFld failed, so keytgt is left intact and the current field stays
					// the same.
					statemachine.blockQueueTaking(false);
				}
				
						
					break;
					}
					case "onBack":{ 
							// Back is a reset action which provide a quick inroad
							// into keytbl state where the barcode input starts.
									statemachine.blockQueueTaking(true);
							
											// ESC and F12 both arrive here. The same reset and
											// initKeytbl sequence as in onStore runs, but without
											// the canStoreChange check.
											if (!StatemachinesServiceBinder
													.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "reset")) {
												Notification.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.reset",
														Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
												
											
											statemachine.enable("back", false);
									
					 
					statemachine.enable("sbackgrp", true);
											if (!StatemachinesServiceBinder
													.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "initKeytbl")) {
												Notification.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.initKeytbl",
														Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
												
											statemachine.blockQueueTaking(false);
						// publish this at the end of its transition processing 
						
						statemachine.notifyTransition("KEYTBL", true);
											
						return KEYTBL;
					}
					case "onStore":{ 
							// If the store can be changed, reset and shift state to KEYTBL
						
							
												if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "canSwitchActFld"))
								{
													// F9 leads to KEYTBL only when both the field can be
													// switched and the store may change. Every other
													// combination ends in DATTBL.
													if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "canStoreChange"))
								{
								
						statemachine.blockQueueTaking(true);
						
						
											if (!StatemachinesServiceBinder
													.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "reset")) {
												Notification.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.reset",
														Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
												
											
											statemachine.enable("back", false);
									
					 
					statemachine.enable("sbackgrp", true);
											if (!StatemachinesServiceBinder
													.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "initKeytbl")) {
												Notification.show("Operation failed",
														"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui.initKeytbl",
														Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
												
											statemachine.blockQueueTaking(false);
						// publish this at the end of its transition processing 
						
						statemachine.notifyTransition("KEYTBL", true);
											
						return KEYTBL;
						}
												
								// canStoreChange failed. KEYTBL is then published as not taken
								// twice before the break publishes DATTBL.
								statemachine.notifyTransition("KEYTBL", false);
												
						}
						// publish this at the end of its transition processing 
						
						statemachine.notifyTransition("KEYTBL", false);
											
					  										 
					break;
					}
					default: { 
						// publish original state 
						statemachine.notifyTransition("DATTBL", false);
						return this;
						}
					}
				}
				default: { break; }
				}
					
					// publish the original state name at the end of the statemachine process to finalize action behaviour 
				
					statemachine.notifyTransition("DATTBL", false);
				
					return this;
			}
		},

		CASHEER {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// CASHEER rewrites only ESC and F12. Other function keys stay FUNCTIONALKEYBOARD
				// and plain KEYBOARD events are not handled, so both reach the outer default and
				// only publish CASHEER as kept.
				statemachine.dispatchMessages(event);
				
				
								// Prepare <ESC> to raise a <BACK>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
											&& "ESC".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onBack");
				}			 
				
				// Prepare <F12> to raise a <BACK>
			
				if(event.getType()==MessageEvent.EventType.FUNCTIONALKEYBOARD 
											&& "F12".equals(event.getId())) {
											event.setType(MessageEvent.EventType.TRIGGER);
											event.setId("onBack");
				}	
				
			
				
				switch(event.getType()) {	
			
				
				case TRIGGER: {
					switch (event.getId()) {
					case "onSelection":{ 
									// All three guards must pass before a cashier is taken. In
									// every other case the machine stays in CASHEER.
									if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasDrawerCashierSelected"))
								{
										if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasSelectedCashierAlreadyInUse"))
								{
										if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "canTakeSelection"))
								{
													
				statemachine.blockQueueTaking(true);
				
				
				// cashiertbl is set to null before cashiergrp is disabled and the machine leaves
				// CASHEER.
				statemachine.set("cashiertbl", null);
							
				
				statemachine.enable("cashiergrp", false);
										
										
										// If switchActFld succeeds, keytgt is cleared for the next
										// field and the machine returns without publishing.
										// Otherwise the current field is kept, and DATTBL is
										// published as taken.
										if(StatemachinesServiceBinder
							.getFunctionLibraryService().guard(
									statemachine,"net.pelnono.app.pos.common.drawer.functionlibraries.Drawerui", "switchActFld"))
								{
						
						
						statemachine.clear("keytgt");
				
						statemachine.enable("sbackgrp", false);
						statemachine.enable("back", true);
						statemachine.blockQueueTaking(false);
						return DATTBL;
										}
												
												
						statemachine.enable("sbackgrp", false);
					
												
					statemachine.enable("back", true);
										
							
										
						statemachine.blockQueueTaking(false);
						// publish this at the end of its transition processing 
						
						statemachine.notifyTransition("DATTBL", true);
						return DATTBL;
				}
												statemachine.notifyTransition("DATTBL", false);
												
										}
										else{ 
										
				
				
				// The machine stays in CASHEER and the cashier list stays enabled, so another
				// cashier can be chosen.
				Notification.show(statemachine.getTranslation("Cashier is already assigned to cash drawer. Please choose another one!"), 
								statemachine.getTranslation(""),
								Notification.Type.ERROR_MESSAGE);
				
				statemachine.notifyTransition("DATTBL", false);
				
									}
											}
									
					statemachine.notifyTransition("DATTBL", false);
									
					statemachine.notifyTransition("CASHEER", false);
									
					return this;
					}
					// This leaves the cashier list without changing cashiertbl or keytgt, and the
					// focus returns to DATTBL.
					case "onBack":{ 
					
				
				statemachine.blockQueueTaking(true);
				
				statemachine.enable("cashiergrp", false);
							
				
				statemachine.enable("sbackgrp", false);
								
										
					statemachine.enable("back", true);
										
							
										
						// The queue is released before the transition is published, matching the
						// other transitions.
						statemachine.blockQueueTaking(false);
						// publish this at the end of its transition processing 
						
						statemachine.notifyTransition("DATTBL", true);
										
						return DATTBL;
					}
					default: { 
						// publish original state 
						statemachine.notifyTransition("CASHEER", false);
						return this;
						}
					}
				}
				default: { break; }
				}
					
					// publish the original state name at the end of the statemachine process to finalize action behaviour 
				
					statemachine.notifyTransition("CASHEER", false);
				
					return this;
			}
		}
	}
}
