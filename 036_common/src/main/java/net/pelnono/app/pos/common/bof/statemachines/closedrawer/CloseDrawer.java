/*
 * Runs the cash-drawer closing screen as an event-driven state machine. Each incoming MessageEvent
 * goes to the current States constant, whose process method switches UI elements by name, calls
 * guards, operations and functions of the Bof, Close and PosBase function libraries through
 * StatemachinesServiceBinder, and returns the next state. A scheduled 'onStartUp' trigger moves
 * IDLE either to store selection or straight to the drawer list. From the drawer list, a selected
 * drawer either goes through CASHEER to get a cashier assigned, or opens CLEARING, where Close
 * operations handle coin, bill, payment-method and currency entries. CLEARING stores the closing
 * data directly or after a confirmation in CLEARASK, and card type ids are typed in TYPEID before
 * returning. initStatemachine fills the inherited beanMap with participants and DTO instances and
 * registers named datasources on CloseDataControl.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ReasonSelectionDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps only the current state itself. The beans and datasources it relies on are created in
 * initStatemachine, and doProcessEvent is the method that advances the state by one event.
 */
@SuppressWarnings("all")
public class CloseDrawer extends AbstractStateMachine  {
	/**
	 * The logger name is the class name prefixed with 'statemachine.', so its debug output is
	 * grouped under that prefix rather than under the plain class name.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine." + CloseDrawer.class.getName());
			
	@Override
	public void start() {
		super.start();
		// The start-up trigger is queued through schedule with a delay of 100, and only after
		// super.start() has returned. IDLE leaves only on this 'onStartUp' id, so the machine
		// stays in IDLE until the trigger is processed, unless setExternalState picks another
		// state first.
		schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	}
	
	
	/**
	 * Contract that each States constant fulfils. Given the owning machine and an event, it
	 * performs the side effects and returns the state to hold afterwards; returning the same
	 * constant means staying put.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event);
	}

	/**
	 * Sets the current state by enum name without running any process logic or UI changes, so the
	 * caller must leave the screen consistent with the chosen state. Enum.valueOf is
	 * case-sensitive. It throws IllegalArgumentException for an unknown name such as 'Clearing'
	 * and NullPointerException for null; in both cases the state is left unchanged.
	 */
	public void setExternalState(String stateLiteral) {
		state = States.valueOf(stateLiteral);
	}

	/**
	 * Current state. It starts at IDLE and is replaced only by doProcessEvent or setExternalState.
	 * It is an instance field, so each CloseDrawer keeps its own position while the States
	 * constants themselves hold no data.
	 */
	private States state = States.IDLE;

	/**
	 * Advances the machine by one event. The current constant decides the successor, and the
	 * returned value replaces state even when it is the same constant. The two debug lines bracket
	 * the call, so a log shows the state before and after each event type and id.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		log.debug("enter state '{}' process event {}, id {}",  
				new Object[]{state.name(), event.getType(),event.getId()});
		// Every process method returns one of the constants, never null. A null return would make
		// the state.name() call in the next log line throw.
		state = state.process(statemachine, event);
		log.debug("leave with new state '{}' after process event {}, id {}",  
				new Object[]{state.name(), event.getType(),event.getId()});
	}
	
	/**
	 * Every constant follows the same pattern: dispatch the event, then switch on its type and id.
	 * For a matched id it toggles UI elements by name between blockQueueTaking(true) and
	 * blockQueueTaking(false), then returns the successor. An unmatched type or id falls through
	 * to the default label, calls notifyTransition with the constant's own name and false, and
	 * returns this.
	 */
	public enum States implements State {
		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// dispatchMessages is called before the type switch in every state, so the event
				// is passed on whether or not this state handles it.
				statemachine.dispatchMessages(event);
				switch(event.getType()) {
				case TRIGGER:
					switch(event.getId()) {
						case "onStartUp" : 
							// This blockQueueTaking(true) is paired with a blockQueueTaking(false)
							// on both branches of the guard below, so the block never outlives
							// this handler.
							statemachine.blockQueueTaking(true);
															
							// The closing panel and the currency group start disabled and the
							// numeric pad enabled, whichever branch the guard picks.
							statemachine.enable("closeday",false);
							statemachine.enable("currencygrp",false);
							statemachine.enable("numbers",true);
							
							// needsStoreSelection decides the first screen. If true, the store
							// group is shown and STORES waits for 'onStoreSelection'. If false,
							// stores are skipped: the drawer group is shown with 'storesel' and
							// 'acashier' disabled, and the machine goes straight to DRAWERS. Only
							// the DRAWERS branch calls notifyTransition.
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","needsStoreSelection" )) {
								statemachine.enable("drawersgrp",false);
								statemachine.enable("storesgrp",true);
								statemachine.blockQueueTaking(false);
								return STORES;
							} else {
								statemachine.enable("storesgrp",false);
								statemachine.enable("drawersgrp",true);
								statemachine.enable("storesel",false);
								statemachine.enable("acashier",false);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("DRAWERS", true);
								return DRAWERS;
							}
							
					}
				// Triggers other than 'onStartUp' fall from the inner switch into this default
				// label. They, and every non-trigger event, end in the stay-in-IDLE path below.
				default:
					break;
				}
				
				statemachine.notifyTransition("IDLE", false);
				return this;
			}
		},
		/**
		 * Waits for a store to be chosen. Any other event, or a selection while hasStoreSelected
		 * is false, keeps STORES.
		 */
		STORES {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch(event.getType()) {
				case TRIGGER:
					switch(event.getId()) {
						case "onStoreSelection" : 
						// Only a confirmed selection moves on. 'cashdrawertbl' is set to null
						// before the drawer group is shown, and 'storesel' and 'cback' are
						// enabled, unlike the start-up path to DRAWERS, where 'storesel' is
						// disabled.
						if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasStoreSelected" )) {
							statemachine.blockQueueTaking(true);
															
							statemachine.enable("storesgrp",false);
							statemachine.enable("drawersgrp",true);
							statemachine.enable("storesel",true);
							statemachine.enable("cback",true);
							statemachine.set("cashdrawertbl",null);
							statemachine.enable("acashier",false);
							
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DRAWERS", true);
							return DRAWERS;
						}
						// When no store is selected, notifyTransition('DRAWERS', false) is sent
						// here and, after the fall-through, notifyTransition('STORES', false) as
						// well.
						statemachine.notifyTransition("DRAWERS", false);
							
					}
				default:
					break;
				}
				
				statemachine.notifyTransition("STORES", false);
				return this;
			}
		},
		/**
		 * Shows the drawers and branches on three triggers: 'onDrawerSelection' starts a close or
		 * offers cashier assignment, 'onToCahier' opens the cashier list, and 'onBack' returns to
		 * STORES.
		 */
		DRAWERS {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch(event.getType()) {
				case TRIGGER:
					switch(event.getId()) {
						case "onDrawerSelection" : 
						// Three guards must all pass before anything changes: a drawer is
						// selected, Close.isDrawerClosable accepts it, and Close.checkBusinessDay
						// accepts the business day. Only a failed checkBusinessDay shows a
						// message; the first two fail silently and end at the break.
						if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasDrawerSelected" )) {
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","isDrawerClosable" )) {								
								if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","checkBusinessDay" )) {
							
									// The block starts only after the three guards have passed, so
									// their failure paths never need to release it.
									statemachine.blockQueueTaking(true);
																
									// A drawer without a cashier is not closed. The cashier-assign
									// element 'acashier' is enabled and the machine stays in
									// DRAWERS, returning without notifyTransition.
									if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasDrawerNoCashier" )) {
								
										statemachine.enable("acashier",true);
										
										statemachine.blockQueueTaking(false);
										return DRAWERS;
									} else {
										statemachine.enable("acashier",false);
										
										// prepDrawerClose is called as a guard, so its boolean
										// result gates the switch to the closing view. When it
										// returns false, the block is released and the event ends
										// in the stay-in-DRAWERS path.
										if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","prepDrawerClose" )) {
								
											statemachine.enable("drawersgrp",false);
											statemachine.enable("methodgrp",true);
											statemachine.enable("bagcoingrp",false);
											statemachine.enable("closeday",true);
										
											// prepCloseView receives one argument, the Integer 1
											// inside an Object array. A false result shows the
											// generic failure notification naming the operation
											// and keeps DRAWERS. The group changes made just
											// before are not undone on that path.
											if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","prepCloseView" ,new Object[]{1})) {
												Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.prepCloseView", Notification.Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											} 
											
											// These six toggles make up the CLEARING entry layout.
											// CLEARASK, TYPEID, CURRENCY and CLEARING's own
											// 'onCurrencySelection' reapply the same six whenever
											// they return CLEARING.
											statemachine.enable("cerase",true);
											statemachine.enable("cdelete",true);
											statemachine.enable("cok",true);
											statemachine.enable("tocurrency",true);
											statemachine.enable("outcontent",false);
											statemachine.enable("bordero",false);
										
											statemachine.blockQueueTaking(false);
											// This transition to CLEARING returns without calling
											// notifyTransition.
											return CLEARING;
										}
										
										statemachine.blockQueueTaking(false);
									}
								} else {
									// Shown only when the drawer is selected and closable but
									// checkBusinessDay fails. Both the title and the text are
									// translated through the machine's getTranslation.
									Notification.show(statemachine.getTranslation("before finished close"),
											statemachine.getTranslation("close not possible"),
											Notification.Type.ERROR_MESSAGE);
								}
							}
						}
						// This break leaves only the inner switch. Control then falls into the
						// outer default label and ends with notifyTransition('DRAWERS', false).
						break;
						
						// Opens the cashier list for the selected drawer only when that drawer has
						// no cashier. 'cback' and 'acashier' are disabled while CASHEER is active,
						// and 'cashiertbl' is set to null right after 'cashiersgrp' is enabled.
						case "onToCahier" : 
						if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasDrawerSelected" )) {
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasDrawerNoCashier" )) {
							
								statemachine.blockQueueTaking(true);
																
								statemachine.enable("cback", false);
								statemachine.enable("acashier",false);
								statemachine.enable("cashiersgrp",true);
								statemachine.set("cashiertbl",null);
								
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("CASHEER", true);
								return CASHEER;
							}
							// If the selected drawer already has a cashier, this call and the next
							// notifyTransition('CASHEER', false) both fire, followed by the
							// DRAWERS one after the switch. If no drawer is selected, only the
							// latter two fire.
							statemachine.notifyTransition("CASHEER", false);
						}
						statemachine.notifyTransition("CASHEER", false);
						break;
						
						// Returns to store selection however DRAWERS was entered, including the
						// start-up path that skipped the store list.
						case "onBack" : 
							statemachine.blockQueueTaking(true);
																
							statemachine.enable("storesel",false);
							statemachine.enable("drawersgrp",false);
							statemachine.enable("storesgrp",true);
							
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("STORES", true);
							return STORES;
							
					}
				default:
					break;
				}
				
				statemachine.notifyTransition("DRAWERS", false);
				return this;
			}
		},
		/**
		 * Shows the cashier list for a drawer that has no cashier. It goes back to DRAWERS on a
		 * new drawer selection, on 'onBack', or after a cashier has been assigned.
		 */
		CASHEER {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch(event.getType()) {
				case TRIGGER:
					switch(event.getId()) {
						// A drawer selection while choosing a cashier abandons the assignment, and
						// every branch returns DRAWERS. 'acashier' is re-enabled only when the
						// newly selected drawer still has no cashier; otherwise it stays disabled
						// as 'onToCahier' left it. Only the no-drawer branch calls
						// notifyTransition.
						case "onDrawerSelection" : 
							statemachine.blockQueueTaking(true);
														
							statemachine.enable("cashiersgrp",false);
							statemachine.enable("cback",true);
							
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasDrawerSelected" )) {
								if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasDrawerNoCashier" )) {
									statemachine.enable("acashier",true);
									statemachine.blockQueueTaking(false);
									return DRAWERS;
								}
								statemachine.blockQueueTaking(false);
								return DRAWERS;
							}
							
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DRAWERS", true);
							return DRAWERS;
							
						case "onCashierSelection" : 
							// Two guards run before any change. hasDrawerCashierSelected must be
							// true, and then hasSelectedCashierAlreadyInUse must also return true
							// for the assignment to run. When the second returns false, the
							// 'already assigned' message is shown and CASHEER is kept. Neither
							// failure touches the queue block.
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasDrawerCashierSelected" )) {
								if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasSelectedCashierAlreadyInUse" )) {
									
									statemachine.blockQueueTaking(true);
										
									
									// relateCashierToDrawer runs first. If it fails, nothing else
									// changes: the cashier list stays open and the machine stays
									// in CASHEER.
									if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","relateCashierToDrawer" ,new Object[]{})) {
										Notification.show("Operation failed","net.pelnono.app.pos.common.bof.functionlibraries.Bof.relateCashierToDrawer", Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									} 
									
									// Both 'cashiertbl' and 'cashdrawertbl' are set to null before
									// refreshDrawertbl runs, and the refresh happens only after
									// the relation operation has succeeded.
									statemachine.set("cashiertbl",null);
									statemachine.enable("cashiersgrp",false);
									statemachine.enable("cback",true);
									statemachine.set("cashdrawertbl",null);
									
									// A failed refresh keeps CASHEER, even though the cashier
									// group is already disabled and the relation already made.
									if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","refreshDrawertbl" ,new Object[]{})) {
										Notification.show("Operation failed","net.pelnono.app.pos.common.bof.functionlibraries.Bof.refreshDrawertbl", Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									} 
									
									
									
									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("DRAWERS", true);
									return DRAWERS;
								}   
								Notification.show(statemachine.getTranslation("master data"), statemachine.getTranslation("Cashier is already assigned to cash drawer. Please choose another one!"), Notification.Type.ERROR_MESSAGE);
								statemachine.notifyTransition("DRAWERS", false);
							}
							statemachine.notifyTransition("DRAWERS", false);	
							break;
								
						// Cancels the assignment. 'acashier' is enabled unconditionally here,
						// unlike the drawer-selection path, which checks hasDrawerNoCashier first.
						case "onBack" : 
							statemachine.blockQueueTaking(true);
																
							statemachine.enable("cashiersgrp",false);
							statemachine.enable("cback",true);
							statemachine.enable("acashier",true);
							
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DRAWERS", true);
							return DRAWERS;
							
					}
				default:
					break;
				}
				
				statemachine.notifyTransition("CASHEER", false);
				return this;
			}
		},
		/**
		 * Handles the amount entry of a close. Function keys are first rewritten into trigger ids,
		 * typed keys build up the 'closinp' field, and most triggers call one Close operation,
		 * clear 'closinp' where needed and stay in CLEARING. Only 'onBack', a successful 'onOk'
		 * and a guarded 'onAdd' leave this state.
		 */
		CLEARING {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				// map function keys to trigger events
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}			
				
				// F12 and ESC both map to 'onBack', and ENTER and DOWNARROW both map to 'onEnter'.
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "UPARROW".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBackward");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onErase");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "RIGHTARROW".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDecimals");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F9".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onOk");
				}			
				
				// 'onChangefc' (F2) and 'onToggle' (F3) have no case in the trigger switch, so
				// these keys end in the stay-in-CLEARING path.
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F2".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onChangefc");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F3".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onToggle");
				}			
				
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "TAB".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onTab");
				}			
				
				switch(event.getType()) {
				case KEYBOARD:
					// Each typed key id is appended to 'closinp', and cpyCloseInputToInput then
					// runs. A failure shows the notification and keeps CLEARING; success breaks
					// out to the stay-in-CLEARING notification.
					statemachine.append("closinp",event.getId());
					if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","cpyCloseInputToInput" ,new Object[]{})) {
						Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.cpyCloseInputToInput", Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
						} 
					break;
				case TRIGGER:
					switch(event.getId()) {
						case "onBack" : 
							statemachine.blockQueueTaking(true);
																
							statemachine.enable("closeday",false);
							statemachine.enable("drawersgrp",true);
							
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DRAWERS", true);
							return DRAWERS;
							
						// 'onEnter' runs buildaddsumActive and then clears 'closinp', so the next
						// typed key starts a new entry. 'onStore' runs the same operation but
						// leaves 'closinp' untouched.
						case "onEnter" : 
							statemachine.blockQueueTaking(true);
														
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","buildaddsumActive" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.buildaddsumActive", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
						case "onOk" : 
							statemachine.blockQueueTaking(true);
														
							// 'onOk' tries two outcomes in order. If askConfirmationForDeviation
							// is true, the confirmation text is shown and CLEARASK takes over,
							// where canStoreClosingData is evaluated only on the next 'onOk'.
							// Otherwise canStoreClosingData is tried at once. If that also returns
							// false, the block is released and CLEARING is kept.
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","askConfirmationForDeviation" )) {
								// The message text comes from PosBase.getTranslation, called as a
								// function and cast to String. A return value of any other type
								// would throw ClassCastException here.
								statemachine.set("confirmmess",(String)net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine ,"net.pelnono.app.pos.common.posbase.functionlibraries.PosBase" ,"getTranslation",new Object[]{"Abweichung zwischen Soll und Ist"}));
								// 'cdelete', 'cerase' and 'addcard' are disabled while the
								// question is open. CLEARASK's 'onBack' re-enables 'cdelete' and
								// 'cerase' but not 'addcard'.
								statemachine.enable("confirmmess",true);
								statemachine.enable("cdelete",false);
								statemachine.enable("cerase",false);
								statemachine.enable("addcard",false);
						
								statemachine.blockQueueTaking(false);
								return CLEARASK;
							}
							
							// A true canStoreClosingData ends the close: 'closeday' is disabled,
							// the drawer group re-enabled and refreshed, and DRAWERS is returned
							// without notifyTransition.
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","canStoreClosingData" )) {
								
								statemachine.enable("closeday",false);
								statemachine.enable("drawersgrp",true);
								// If the refresh fails, the closing panel is already disabled and
								// the drawer group enabled, yet CLEARING is kept.
								if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","refreshDrawertbl" ,new Object[]{})) {
									Notification.show("Operation failed","net.pelnono.app.pos.common.bof.functionlibraries.Bof.refreshDrawertbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								} 
						
								statemachine.blockQueueTaking(false);
								return DRAWERS;
							}
							statemachine.blockQueueTaking(false);	
							break;
							
						// The coin, bill and method fields and their flags are reset before
						// hasCurrencySelection is checked. They stay cleared even when no currency
						// is selected and the machine remains in CLEARING.
						case "onCurrencySelection" : 
							statemachine.blockQueueTaking(true);
														
							statemachine.enable("currencygrp",false);
								
							statemachine.enable("iscoin",false);
							statemachine.enable("isbill",false);
							statemachine.enable("ismethod",false);
							statemachine.enable("ismethodset",false);
							
							statemachine.clear("nofcoin");
							statemachine.clear("nofbill");
							statemachine.clear("nameofcoin");
							statemachine.clear("nameofbill");
							statemachine.clear("nameofmethod");
							statemachine.clear("sumformethod");
								
							
							// With a currency selected, switchCurrency runs and the CLEARING entry
							// layout is reapplied. Returning CLEARING explicitly skips the
							// trailing notifyTransition.
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasCurrencySelection" )) {
								if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","switchCurrency" ,new Object[]{})) {
									Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.switchCurrency", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								} 
								
								statemachine.enable("cerase",true);
								statemachine.enable("cdelete",true);
								statemachine.enable("cok",true);
								statemachine.enable("tocurrency",true);
								statemachine.enable("outcontent",false);
								statemachine.enable("bordero",false);
								
								statemachine.blockQueueTaking(false);
								return CLEARING;
							}
							statemachine.blockQueueTaking(false);
							break;
							
					// 'onMethod', 'onCoin' and 'onBill' each call their buildaddsum operation and
					// leave 'closinp' as it is, unlike the selection and navigation handlers,
					// which clear it.
					case "onMethod" : 
							statemachine.blockQueueTaking(true);
														
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","buildaddsumMethod" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.buildaddsumMethod", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					// Here and in the handlers that follow the same shape, 'closinp' is cleared
					// only after the operation has succeeded. A failed operation leaves the typed
					// input in place.
					case "onOut" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showOutColumn" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showOutColumn", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					case "onIOBill" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showIOBillSelected" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showIOBillSelected", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					case "onIOCoin" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showIOCoinSelected" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showIOCoinSelected", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					// Reached from the TAB key as well as from a direct 'onTab' trigger.
					case "onTab" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","reactOnTab" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.reactOnTab", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					// UPARROW is mapped to this id.
					case "onBackward" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","switchToPrevious" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.switchToPrevious", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					case "onCoin" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","buildaddsumCoin" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.buildaddsumCoin", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					case "onBill" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","buildaddsumBill" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.buildaddsumBill", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					// 'onAdd' blocks the queue only once isMethodSelectedAndActive is true. It
					// then disables 'addcard' and 'cok', enables the 'cardtypeid' field and moves
					// to TYPEID, whose 'onBack' or 'onSetMe' enables both again.
					case "onAdd" : 
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","isMethodSelectedAndActive" )) {
								statemachine.blockQueueTaking(true);
								
								statemachine.enable("addcard",false);
								statemachine.enable("cok",false);
								statemachine.enable("cardtypeid",true);
								
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("TYPEID", true);
								return TYPEID;
							}
							statemachine.notifyTransition("TYPEID", false);	
							break;
							
					// Shows the selected sum, clears 'closinp', then runs visibleAddcard. If
					// showSumsSelected fails, visibleAddcard is never reached and 'closinp' is
					// kept.
					case "onSumsSelection" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showSumsSelected" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showSumsSelected", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","visibleAddcard" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.visibleAddcard", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					// 'onErase' (DELETE) empties 'closinp', and 'onDelete' (LEFTARROW) calls
					// remove on it with -1. Both then rerun cpyCloseInputToInput, the same
					// operation the KEYBOARD branch uses, so every edit of 'closinp' ends with
					// that call.
					case "onErase" : 
							statemachine.blockQueueTaking(true);
													
							
							statemachine.clear("closinp");
							
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","cpyCloseInputToInput" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.cpyCloseInputToInput", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
						
							
							statemachine.blockQueueTaking(false);
							break;
							
					case "onDelete" : 
							statemachine.blockQueueTaking(true);
							
							statemachine.remove("closinp",-1);
							
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","cpyCloseInputToInput" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.cpyCloseInputToInput", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					// RIGHTARROW maps here. Only switchInputToDecimals is called, and 'closinp' is
					// left as typed.
					case "onDecimals" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","switchInputToDecimals" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.switchInputToDecimals", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					// Coin, bill and out-row selections each show their row and then clear
					// 'closinp'.
					case "onCoinSelection" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showCoinSelected" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showCoinSelected", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					case "onBillSelection" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showBillSelected" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showBillSelected", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					case "onOutSelection" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showOutSelected" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showOutSelected", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					// 'onEditB' and 'onEditC' call showBillSum and showCoinSum. Neither id is
					// produced by this state's key mapping.
					case "onEditB" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showBillSum" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showBillSum", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					case "onEditC" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","showCoinSum" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.showCoinSum", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.clear("closinp");
							statemachine.blockQueueTaking(false);
							break;
							
					case "onStore" : 
							statemachine.blockQueueTaking(true);
											
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","buildaddsumActive" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.buildaddsumActive", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					case "onShowMethod" : 
							statemachine.blockQueueTaking(true);
										
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","ShowMethodGrp" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.ShowMethodGrp", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					// In this state 'onSetMe' calls buildsetsumMethod. The same id in TYPEID,
					// produced there by ENTER, runs addMethodAsSelected instead.
					case "onSetMe" : 
							statemachine.blockQueueTaking(true);
											
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","buildsetsumMethod" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.buildsetsumMethod", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							statemachine.blockQueueTaking(false);
							break;
							
					}
				default:
					break;
				}
				
				
				// Reached by every handled trigger that ends in break, every typed key and every
				// function key left unmapped.
				statemachine.notifyTransition("CLEARING", false);
				return this;
			}
		},
		/**
		 * Waits for the answer to the deviation question: 'onOk' tries to store the closing data,
		 * and 'onBack' returns to CLEARING with the question hidden. Function-key events are not
		 * rewritten in this state and fall to the default label.
		 */
		CLEARASK {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch(event.getType()) {
				case TRIGGER:
					switch(event.getId()) {
						case "onOk" : 
							// askConfirmationForDeviation is not asked again. A true
							// canStoreClosingData hides the question, restores 'cdelete' and
							// 'cerase', refreshes the drawer list and returns DRAWERS. A false
							// result keeps CLEARASK with the question still shown.
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","canStoreClosingData" )) {
								statemachine.blockQueueTaking(true);
								
								statemachine.enable("closeday",false);
								statemachine.enable("confirmmess",false);
								statemachine.enable("cdelete",true);
								statemachine.enable("cerase",true);
								
								statemachine.enable("drawersgrp",true);
								if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","refreshDrawertbl" ,new Object[]{})) {
									Notification.show("Operation failed","net.pelnono.app.pos.common.bof.functionlibraries.Bof.refreshDrawertbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								} 
								
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("DRAWERS", true);
								return DRAWERS;
							}
							statemachine.notifyTransition("DRAWERS", false);	
							break;
								
						case "onBack" : 
							statemachine.blockQueueTaking(true);
						
							statemachine.enable("confirmmess",false);
							statemachine.enable("cdelete",true);
							statemachine.enable("cerase",true);
							
							// This second group repeats 'cerase' and 'cdelete' as part of the
							// CLEARING entry layout. 'closeday' is not touched, so the closing
							// panel stays as it was.
							statemachine.enable("cerase",true);
							statemachine.enable("cdelete",true);
							statemachine.enable("cok",true);
							statemachine.enable("tocurrency",true);
							statemachine.enable("outcontent",false);
							statemachine.enable("bordero",false);
						
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CLEARING", true);
							return CLEARING;
							
					}
				default:
					break;
				}
				
				statemachine.notifyTransition("CLEARASK", false);
				return this;
			}
		},
		/**
		 * Collects a card type id in the 'cardtypeid' field after 'onAdd'. Typed keys are
		 * appended, 'onDelete' and 'onErase' edit the field, ENTER or 'onSetMe' commits it, and
		 * 'onBack' discards it.
		 */
		TYPEID {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				// Only ENTER is mapped in this state. ESC and F12 are not turned into 'onBack'
				// here, unlike in CLEARING.
				if ((event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId()))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onSetMe");
				}			
				
				switch(event.getType()) {
				case KEYBOARD:
					// Typed keys go straight into 'cardtypeid', with no copy operation afterwards,
					// unlike CLEARING's handling of 'closinp'.
					statemachine.append("cardtypeid",event.getId());
					break;
				
				case TRIGGER:
					switch(event.getId()) {
						case "onBack" : 
							statemachine.blockQueueTaking(true);
						
							// 'onBack' disables and clears 'cardtypeid' and restores 'addcard'
							// with the CLEARING entry layout, so the next 'onAdd' starts with an
							// empty id.
							statemachine.enable("cardtypeid",false);
							statemachine.clear("cardtypeid");
							statemachine.enable("addcard",true);
							statemachine.enable("cerase",true);
							statemachine.enable("cdelete",true);
							statemachine.enable("cok",true);
							statemachine.enable("tocurrency",true);
							statemachine.enable("outcontent",false);
							statemachine.enable("bordero",false);
						
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CLEARING", true);
							return CLEARING;
							
						case "onDelete" : 
							statemachine.blockQueueTaking(true);
										
							statemachine.remove("cardtypeid",-1);
							
							statemachine.blockQueueTaking(false);
							break;
							
						case "onErase" : 
							statemachine.blockQueueTaking(true);
											
							statemachine.clear("cardtypeid");
							
							statemachine.blockQueueTaking(false);
							break;
							
						case "onSetMe" : 
							statemachine.blockQueueTaking(true);
										
							// The field is disabled before addMethodAsSelected runs. If that
							// operation fails, the machine stays in TYPEID with 'cardtypeid'
							// disabled and its content not cleared.
							statemachine.enable("cardtypeid",false);
							
							if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","addMethodAsSelected" ,new Object[]{})) {
								Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.addMethodAsSelected", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
								} 
							
							// The id is cleared only after addMethodAsSelected has succeeded; then
							// 'addcard' and the CLEARING entry layout are restored.
							statemachine.clear("cardtypeid");
							
							statemachine.enable("addcard",true);
							statemachine.enable("cerase",true);
							statemachine.enable("cdelete",true);
							statemachine.enable("cok",true);
							statemachine.enable("tocurrency",true);
							statemachine.enable("outcontent",false);
							statemachine.enable("bordero",false);
						
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CLEARING", true);
							return CLEARING;
							
					}
				default:
					break;
				}
				
				statemachine.notifyTransition("TYPEID", false);
				return this;
			}
		},
		/**
		 * Handles a currency group shown over the closing view. Both 'onBack' and
		 * 'onCurrencySelection' return CLEARING and re-enable 'numbers', 'tocurrency' and 'cok',
		 * except when switchCurrency fails. setExternalState can select this state by its name.
		 */
		CURRENCY {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch(event.getType()) {
				case TRIGGER:
					switch(event.getId()) {
						case "onBack" : 
							statemachine.blockQueueTaking(true);
														
							statemachine.enable("currencygrp",false);
							statemachine.enable("numbers",true);
							statemachine.enable("tocurrency",true);
							statemachine.enable("cok",true);
							
							// The two branches differ only in 'addcard', which is enabled when
							// isMethodSelectedAndActive holds, and in that only the else branch
							// calls notifyTransition('CLEARING', true).
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","isMethodSelectedAndActive" )) {
								statemachine.enable("addcard",true);
								
								statemachine.enable("cerase",true);
								statemachine.enable("cdelete",true);
								statemachine.enable("cok",true);
								statemachine.enable("tocurrency",true);
								statemachine.enable("outcontent",false);
								statemachine.enable("bordero",false);
								
								statemachine.blockQueueTaking(false);
								return CLEARING;
							} else {
								statemachine.enable("addcard",false);
								
								statemachine.enable("cerase",true);
								statemachine.enable("cdelete",true);
								statemachine.enable("cok",true);
								statemachine.enable("tocurrency",true);
								statemachine.enable("outcontent",false);
								statemachine.enable("bordero",false);
								
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("CLEARING", true);
								return CLEARING;
							}
							
						case "onCurrencySelection" : 
							statemachine.blockQueueTaking(true);
														
							statemachine.enable("currencygrp",false);
							statemachine.enable("numbers",true);
							statemachine.enable("tocurrency",true);
							statemachine.enable("cok",true);
								
							// With a currency selected, switchCurrency runs first. If it fails,
							// the machine stays in CURRENCY, although 'currencygrp' is already
							// disabled and 'numbers', 'tocurrency' and 'cok' are enabled. Without
							// a selection, no switch happens, but CLEARING is still returned.
							if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasCurrencySelection" )) {
								if (! net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","switchCurrency" ,new Object[]{})) {
									Notification.show("Operation failed","net.pelnono.app.pos.common.close.functionlibraries.Close.switchCurrency", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								} 
								
								// After the switch, the same isMethodSelectedAndActive rule as on
								// 'onBack' decides whether 'addcard' is enabled.
								if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","isMethodSelectedAndActive" )) {
									statemachine.enable("addcard",true);
									
									statemachine.enable("cerase",true);
									statemachine.enable("cdelete",true);
									statemachine.enable("cok",true);
									statemachine.enable("tocurrency",true);
									statemachine.enable("outcontent",false);
									statemachine.enable("bordero",false);
									
									statemachine.blockQueueTaking(false);
									return CLEARING;
								} else {
									statemachine.enable("addcard",false);
									
									statemachine.enable("cerase",true);
									statemachine.enable("cdelete",true);
									statemachine.enable("cok",true);
									statemachine.enable("tocurrency",true);
									statemachine.enable("outcontent",false);
									statemachine.enable("bordero",false);
									
									statemachine.blockQueueTaking(false);
									return CLEARING;
								}
								
							} else {
								if (net.pelnono.app.pos.common.bof.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,"net.pelnono.app.pos.common.close.functionlibraries.Close","isMethodSelectedAndActive" )) {
									statemachine.enable("addcard",true);
									
									statemachine.enable("cerase",true);
									statemachine.enable("cdelete",true);
									statemachine.enable("cok",true);
									statemachine.enable("tocurrency",true);
									statemachine.enable("outcontent",false);
									statemachine.enable("bordero",false);
									
									statemachine.blockQueueTaking(false);
									return CLEARING;
								} else {
									statemachine.enable("addcard",false);
									
									statemachine.enable("cerase",true);
									statemachine.enable("cdelete",true);
									statemachine.enable("cok",true);
									statemachine.enable("tocurrency",true);
									statemachine.enable("outcontent",false);
									statemachine.enable("bordero",false);
									
									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("CLEARING", true);
									return CLEARING;
								}
							}
							
					}
				default:
					break;
				}
				
				statemachine.notifyTransition("CURRENCY", false);
				return this;
			}
		}
	}

	/**
	 * Builds the beans and datasources in a fixed order. All beans are put first. Each participant
	 * then receives this machine, five of them are initialised with host name, remote port and the
	 * user's locale, and finally CloseDataControl registers each datasource name with a DTO class.
	 * The registration reads beanMap.get(...).getClass(), so a DTO key missing from the map would
	 * throw NullPointerException. The inherited user must also be set, since its getLocale() is
	 * read.
	 */
	public void initStatemachine() {

		// The first five entries are the participants that later receive setStatemachine, init and
		// setLocale. In this method the DTO entries are used only for their classes.
		beanMap.put("CloseCloseFuncPad", new CloseCloseFuncPad());
		beanMap.put("CloseNumericPad", new CloseNumericPad());
		beanMap.put("CashierViewCloseFunPad", new CashierViewCloseFunPad());
		beanMap.put("CloseUiControl", new CloseUiControl());
		beanMap.put("CloseDataControl", new CloseDataControl());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		// Several keys are put more than once. Map.put replaces the earlier value, so each key
		// holds the instance from its last put; for example, 'CashDrawerDto' ends with the one put
		// just before 'EventEmitter'. Only getClass() is read later, so which instance survives
		// does not affect the registration.
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		beanMap.put("CashRegisterDto",new CashRegisterDto());
		beanMap.put("CashRegisterDto",new CashRegisterDto());
		beanMap.put("CashRegisterDrawersDto",new CashRegisterDrawersDto());
		beanMap.put("CashDrawerDayDto",new CashDrawerDayDto());
		beanMap.put("CashDrawerCloseDto",new CashDrawerCloseDto());
		beanMap.put("CashDrawerCurrencyDto",new CashDrawerCurrencyDto());
		beanMap.put("CashDrawerCoinDto",new CashDrawerCoinDto());
		beanMap.put("CashDrawerBillDto",new CashDrawerBillDto());
		beanMap.put("CashDrawerSumDto",new CashDrawerSumDto());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		beanMap.put("CashDrawerSumDto",new CashDrawerSumDto());
		beanMap.put("CashPaymentMethodDto",new CashPaymentMethodDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CurrencyDto",new CurrencyDto());
		beanMap.put("McurrencyDto",new McurrencyDto());
		beanMap.put("CashierDto",new CashierDto());
		beanMap.put("CashPaymentDto",new CashPaymentDto());
		beanMap.put("CashPaymentDto",new CashPaymentDto());
		beanMap.put("CashSlipDto",new CashSlipDto());
		beanMap.put("CashPaymentTermDataDto",new CashPaymentTermDataDto());
		beanMap.put("MstoreDto",new MstoreDto());
		beanMap.put("MstoreDto",new MstoreDto());
		beanMap.put("MstoreDto",new MstoreDto());
		beanMap.put("SystemproductTypeDto",new SystemproductTypeDto());
		beanMap.put("CashDrawerZreportDto",new CashDrawerZreportDto());
		beanMap.put("CashDrawerCreportDto",new CashDrawerCreportDto());
		beanMap.put("DrawerCurrencyColumnDto",new DrawerCurrencyColumnDto());
		beanMap.put("DrawerCurrencyColumnsDto",new DrawerCurrencyColumnsDto());
		beanMap.put("ReasonSelectionDto",new ReasonSelectionDto());
		beanMap.put("CashDrawerSumInOutDto",new CashDrawerSumInOutDto());
		beanMap.put("CashDrawerInOutCurrencyDto",new CashDrawerInOutCurrencyDto());
		beanMap.put("CashDrawerCoinInOutDto",new CashDrawerCoinInOutDto());
		beanMap.put("CashDrawerBillInOutDto",new CashDrawerBillInOutDto());
		beanMap.put("CashDrawerDto",new CashDrawerDto());
		// EventEmitter receives setStatemachine but no init or locale. Among the datasources,
		// CashDrawerDto backs four names ('cashdrawertbl', 'cashdrawer', 'cashdrawerchk',
		// 'safedrawertbl') and MstoreDto backs three ('mystore', 'storetbl', 'stores'), so those
		// names share one DTO class.
		beanMap.put("EventEmitter", new EventEmitter());

		((IStateMachineParticipant) beanMap.get("CloseCloseFuncPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CloseNumericPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CashierViewCloseFunPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CloseUiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CloseDataControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("CloseCloseFuncPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CloseCloseFuncPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CloseNumericPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CloseNumericPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CashierViewCloseFunPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CashierViewCloseFunPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CloseUiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CloseUiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CloseDataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CloseDataControl")).setLocale(user.getLocale());

		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawertbl",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawer",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashregister",
				beanMap.get("CashRegisterDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashregischk",
				beanMap.get("CashRegisterDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashregisterdrawers",
				beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerday",
				beanMap.get("CashDrawerDayDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerclose",
				beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawercurrency",
				beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawercoin",
				beanMap.get("CashDrawerCoinDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerbill",
				beanMap.get("CashDrawerBillDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawersum",
				beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerchk",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawersumwrt",
				beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashpaymentmethod",
				beanMap.get("CashPaymentMethodDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashslipchk",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"currencytbl",
				beanMap.get("CurrencyDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"currencyrate",
				beanMap.get("McurrencyDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashiertbl",
				beanMap.get("CashierDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashpay",
				beanMap.get("CashPaymentDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashpayment",
				beanMap.get("CashPaymentDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashslippayd",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"paytermdat",
				beanMap.get("CashPaymentTermDataDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"mystore",
				beanMap.get("MstoreDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"storetbl",
				beanMap.get("MstoreDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"stores",
				beanMap.get("MstoreDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"sysprodtype",
				beanMap.get("SystemproductTypeDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"rep",
				beanMap.get("CashDrawerZreportDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"crep",
				beanMap.get("CashDrawerCreportDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"curcol",
				beanMap.get("DrawerCurrencyColumnDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"curcols",
				beanMap.get("DrawerCurrencyColumnsDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"reasonselectbl",
				beanMap.get("ReasonSelectionDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerout",
				beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerinoutcurrency",
				beanMap.get("CashDrawerInOutCurrencyDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerinoutcoin",
				beanMap.get("CashDrawerCoinInOutDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"cashdrawerinoutbill",
				beanMap.get("CashDrawerBillInOutDto").getClass());
		((IDataProvider)beanMap.get("CloseDataControl")).addDatasource(
				"safedrawertbl",
				beanMap.get("CashDrawerDto").getClass());
	}
	/**
	 * Returns the bean map field itself rather than a copy, so callers see and can change the same
	 * beans this machine registered.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}
}
