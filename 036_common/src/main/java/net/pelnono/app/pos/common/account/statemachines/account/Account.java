/*
 * Drives an accounting-record screen as a finite state machine: a participant bean framework feeds
 * it events, and it answers by switching widgets on and off, calling named functions of a
 * function-library service, and choosing the next state. start queues an onStartUp trigger that
 * the IDLE state handles, and initStatemachine builds the helper beans and data sources the
 * function-library calls work against. Each event goes through doProcessEvent into the process
 * method of the current States constant, which returns the state for the next event. From IDLE the
 * flow runs through an optional store choice (STORES) and a wait (COLLECT) into a key table
 * (KEYTBL). From KEYTBL it can branch into a detail table (DATTBL) or a view of earlier transfers
 * (PREVIOUS), and both lead back to KEYTBL.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.account.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The machine is driven by AbstractStateMachine, which calls start, initStatemachine and
 * doProcessEvent; between events its only own state is the current state in the state field.
 */
public class Account extends AbstractStateMachine {
	/**
	 * The logger name is the class name with a "statemachine." prefix, so the full name is
	 * "statemachine.net.pelnono.app.pos.common.account.statemachines.account.Account", and logging
	 * for all state machines can be set through that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine."+Account.class.getName());

	/**
	 * Every event is handled by this constant's process method, and the field is then replaced by
	 * whatever that method returns; a new machine begins in IDLE.
	 */
	private States state = States.IDLE;

	/**
	 * Runs the base start first and then queues the onStartUp trigger with a delay of 100, so the
	 * first real work happens in IDLE.process rather than inside start itself.
	 */
	@Override
	public void start() {
		super.start();
		schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	}

	/**
	 * Lets outside code force the current state by its enum name, such as "KEYTBL"; Enum.valueOf
	 * throws IllegalArgumentException for an unknown name and NullPointerException for null, and
	 * then the state is left unchanged.
	 */
	public void setExternalState(String stateLiteral) {
		state = Account.States.valueOf(stateLiteral);
	}

	/**
	 * Hands the event to the current state and stores the state it returns. Any exception from
	 * process is logged and swallowed, and because the assignment never happens, the machine stays
	 * in the state it was in before the event.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {
			log.debug("enter state '{}' process event {}, id {}", state.name(),event.getType(),event.getId());
			state = state.process(statemachine, event);
			log.debug("leave with new state '{}' after process event {}, id {}", state.name(),event.getType(),event.getId());
		} catch (Exception e) {
			log.error("",e);
		}
	}

	/**
	 * Builds the beans this machine works with and wires them together, in an order that matters:
	 * first every bean is put into beanMap, then each participant receives this machine, then five
	 * of them get init with host and port plus the user's locale, and last DataControl registers
	 * its data sources. EventEmitter receives only setStatemachine, with no init or setLocale
	 * call.
	 */
	public void initStatemachine() {
		// The keys put here are the ones the casts below look up with beanMap.get; a key missing
		// from this list would make those lines fail with a NullPointerException.
		beanMap.put("Schedulers", new net.pelnono.app.pos.common.account.statemachines.account.Schedulers()); 
		beanMap.put("FuncPad", new net.pelnono.app.pos.common.account.statemachines.account.FuncPad()); 
		beanMap.put("UiControl", new net.pelnono.app.pos.common.account.statemachines.account.UiControl()); 
		beanMap.put("DataControl", new net.pelnono.app.pos.common.account.statemachines.account.DataControl()); 
		// The DTO instances in the map serve mainly as class holders, since the data-source
		// registrations below pass only their getClass() values to DataControl.
		beanMap.put("AccountingRecordDto", new net.pelnono.app.pos.common.dtos.AccountingRecordDto());
		beanMap.put("AccountingRecordDto", new net.pelnono.app.pos.common.dtos.AccountingRecordDto());
		beanMap.put("ExportAccountingDto", new net.pelnono.app.pos.common.dtos.ExportAccountingDto());
		beanMap.put("ExportAccountingDto", new net.pelnono.app.pos.common.dtos.ExportAccountingDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashPositionDto", new net.pelnono.app.pos.common.dtos.CashPositionDto());
		beanMap.put("CashPositionSupplDto", new net.pelnono.app.pos.common.dtos.CashPositionSupplDto());
		beanMap.put("CashPositionSelectionDto", new net.pelnono.app.pos.common.dtos.CashPositionSelectionDto());
		beanMap.put("CashPositionSupplDto", new net.pelnono.app.pos.common.dtos.CashPositionSupplDto());
		beanMap.put("SystemproductTypeDto", new net.pelnono.app.pos.common.dtos.SystemproductTypeDto());
		beanMap.put("SystemproductReasonDto", new net.pelnono.app.pos.common.dtos.SystemproductReasonDto());
		beanMap.put("CostCenterDivisionDto", new net.pelnono.app.pos.common.dtos.CostCenterDivisionDto());
		beanMap.put("MstoreDto", new net.pelnono.app.pos.common.dtos.MstoreDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		// PeripheralControl and EventEmitter are put last; they still have to be in the map before
		// the setStatemachine calls that follow.
		beanMap.put("PeripheralControl", new net.pelnono.app.pos.common.account.statemachines.account.PeripheralControl()); 
		beanMap.put("EventEmitter", new net.pelnono.app.pos.common.account.statemachines.account.EventEmitter()); 

		((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("FuncPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("UiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DataControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("Schedulers")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("FuncPad")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("FuncPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("UiControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("UiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("DataControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("DataControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setLocale(user.getLocale());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("accountrec", beanMap.get("AccountingRecordDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("accrecupd", beanMap.get("AccountingRecordDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("exportsel", beanMap.get("ExportAccountingDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("accountexport", beanMap.get("ExportAccountingDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("cashslip", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("cashposi", beanMap.get("CashPositionDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("suppl", beanMap.get("CashPositionSupplDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("posisel", beanMap.get("CashPositionSelectionDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("possuppl", beanMap.get("CashPositionSupplDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("sysprodtype", beanMap.get("SystemproductTypeDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("systemreason", beanMap.get("SystemproductReasonDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("costcenterdiv", beanMap.get("CostCenterDivisionDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("mystore", beanMap.get("MstoreDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("cashdrawerchk", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("safedrawertbl", beanMap.get("CashDrawerDto").getClass());
	}

	/**
	 * Returns the map field itself rather than a copy, so changes a caller makes are seen by the
	 * machine and by the lookups in initStatemachine.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

	/**
	 * Each state answers an event with the state to use next, and may throw; doProcessEvent
	 * catches whatever is thrown.
	 */
	public interface State {
		public States process(IStateMachine statemachine, MessageEvent event) throws Exception;
	}
                                          
	/**
	 * Every constant overrides process and keeps the same order: it first calls dispatchMessages
	 * with the raw event, then rewrites selected FUNCTIONALKEYBOARD events into TRIGGER events in
	 * place, then switches on type and id. An id no inner case matches drops to the outer default
	 * and leaves the state as it is.
	 */
	public enum States implements State {
		/**
		 * Waits only for the onStartUp trigger queued by start; every other event keeps the
		 * machine in IDLE.
		 */
		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				// IDLE does no key rewriting, so after this call only TRIGGER events can change
				// anything here.
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
					case TRIGGER:
						switch (event.getId()) {
							case "onStartUp":
								// Actions run between blockQueueTaking(true) and
								// blockQueueTaking(false). Every return in this branch lifts the
								// block first, and any new early return must do the same.
								statemachine.blockQueueTaking(true);
								statemachine.enable("donesgrp",false);
								statemachine.enable("todosgrp",false);
								statemachine.enable("datatbl",false);
								statemachine.enable("transfer",false);
								// Disables the table and transfer widgets before the library init
								// runs. If init reports failure, an error notification names the
								// function, and the machine stays in IDLE, where a later onStartUp
								// can retry.
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "init")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.init", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return IDLE;
								}
								// The needsStoreSelection guard picks the path: true opens the
								// store picker and goes to STORES, false takes the store from
								// getStoreSelected right away and goes straight to COLLECT.
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "needsStoreSelection")) {
									statemachine.enable("bdayTo",true);
									statemachine.enable("sbackgrp",false);
									statemachine.enable("storesgrp",true);
									statemachine.blockQueueTaking(false);
									return STORES;
								} else {
									// The selected store goes into the "accountui" storage under
									// "store", where the Accountui library functions can read it;
									// STORES writes the same key after a manual choice.
									statemachine.putStorage("accountui", "store", StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "getStoreSelected"));
									statemachine.enable("storesgrp",false);
									statemachine.enable("bdayTo",false);
									statemachine.enable("waitgrp",true);
									// COLLECT leaves only on an onEnter trigger, so this path
									// relies on such a trigger arriving later; sendEnterScheduler
									// is set to 10 and the wait group is shown meanwhile.
									statemachine.set("sendEnterScheduler",10);
									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("COLLECT", true);
									return COLLECT;
								}
							// Any other trigger id reports a non-changing transition and stays in
							// IDLE.
							default:
								statemachine.notifyTransition("IDLE", false);
								return IDLE;
						}
					// Non-trigger events, key presses included, are ignored in IDLE.
					default:
						statemachine.notifyTransition("IDLE", false);
						return IDLE;
				}
			}
		},
		/**
		 * Waits for the user to choose a store; ENTER refreshes the filter and onSelection moves
		 * on once a store is chosen.
		 */
		STORES {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// The rewrite happens after dispatchMessages, so listeners see the raw ENTER key
				// while the switch below sees an onEnter trigger. For example, a
				// FUNCTIONALKEYBOARD "ENTER" becomes TRIGGER "onEnter".
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				switch (event.getType()) {
					case TRIGGER:
						switch (event.getId()) {
							// Moves on only when hasStoreSelected is true; then it stores the
							// chosen store, sets the same COLLECT wait as the direct path in IDLE,
							// and goes to COLLECT.
							case "onSelection":
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasStoreSelected")) {
									statemachine.blockQueueTaking(true);
									statemachine.enable("storesgrp",false);
									statemachine.enable("sback",true);
									statemachine.putStorage("accountui", "store", StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "getStoreSelected"));
									statemachine.enable("bdayTo",false);
									statemachine.enable("waitgrp",true);
									statemachine.set("sendEnterScheduler",10);
									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("COLLECT", true);
									return COLLECT;
								} else {
									// With no store chosen the break leads to the code after the
									// switch, so the machine stays in STORES.
									statemachine.notifyTransition("COLLECT", false);
									break;
								}
							// Runs refreshFilter with the queue blocked; failure shows an error
							// and keeps STORES, and success also keeps STORES through the break.
							case "onEnter":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "refreshFilter")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.refreshFilter", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return STORES;
								}
								statemachine.blockQueueTaking(false);
								break;
						}
					// Reached both by non-trigger events and by the breaks of the inner cases
					// above, since those fall through to here.
					default:
						break;
				}
				// Every STORES path that does not leave for COLLECT ends here.
				statemachine.notifyTransition("STORES", false);
				return STORES;
			}
		},
		/**
		 * Waiting state: only an onEnter trigger does work, by running collect and then building
		 * the key table.
		 */
		COLLECT {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
					case TRIGGER:
						switch (event.getId()) {
							// Two library calls run in sequence, collect and then initKeytbl;
							// either failing keeps COLLECT, so a later onEnter repeats both.
							case "onEnter":
								statemachine.blockQueueTaking(true);
								// If collect fails, the widget changes below are skipped and the
								// wait group stays visible.
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "collect")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.collect", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return COLLECT;
								}
								// The wait group is hidden and the key-table controls enabled
								// before initKeytbl runs, so if initKeytbl fails these widgets
								// stay enabled while the state is still COLLECT.
								statemachine.enable("waitgrp",false);
								statemachine.enable("todosgrp",true);
								statemachine.enable("bdayTo",true);
								statemachine.enable("transfer",true);
								statemachine.enable("previous",true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return COLLECT;
								}
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("KEYTBL", true);
								return KEYTBL;
							// Other trigger ids and all other event types keep the machine waiting
							// in COLLECT.
							default:
								statemachine.notifyTransition("COLLECT", false);
								return COLLECT;
						}
					default:
						statemachine.notifyTransition("COLLECT", false);
						return COLLECT;
				}
			}
		},
		/**
		 * Main working state over the key table: transfer the selection, open a row's details,
		 * refresh, collect again, or look at earlier transfers.
		 */
		KEYTBL {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// F5 maps to onCollect and ENTER to onEnter. After the first rewrite the type is
				// TRIGGER, so the second check cannot match as well.
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F5".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onCollect");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				switch (event.getType()) {
					case TRIGGER:
						switch (event.getId()) {
							// Disables the tables and transfer and shows the wait group before
							// transferSelected runs. On success it goes back to COLLECT with the
							// same wait setup used elsewhere, so the key table is collected again
							// after the transfer.
							case "onTransfer":
								statemachine.blockQueueTaking(true);
								statemachine.enable("donesgrp",false);
								statemachine.enable("todosgrp",false);
								statemachine.enable("datatbl",false);
								statemachine.enable("transfer",false);
								statemachine.enable("waitgrp",true);
								// A failure returns KEYTBL after the enable calls above have
								// already run, so the widgets stay in the states set here.
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "transferSelected")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.transferSelected", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return KEYTBL;
								}
								statemachine.enable("bdayTo",false);
								statemachine.enable("waitgrp",true);
								// The value 10 and the wait group match the other paths into
								// COLLECT.
								statemachine.set("sendEnterScheduler",10);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("COLLECT", true);
								return COLLECT;
							// Needs the trueSelection guard; initDattbl then fills the detail
							// table for the selection. Afterwards noneSelected decides whether to
							// rebuild the key table and stay in KEYTBL or to open DATTBL.
							case "onSelection":
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "trueSelection")) {
									statemachine.blockQueueTaking(true);
									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initDattbl")) {
										statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initDattbl", Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return KEYTBL;
									}
									// When nothing ends up selected, the key-table controls are
									// enabled again and initKeytbl rebuilds the table, and the
									// state stays KEYTBL.
									if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "noneSelected")) {
										statemachine.enable("todosgrp",true);
										statemachine.enable("bdayTo",true);
										statemachine.enable("transfer",true);
										statemachine.enable("previous",true);
										if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl")) {
											statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
											statemachine.blockQueueTaking(false);
											return KEYTBL;
										}
										statemachine.blockQueueTaking(false);
										return KEYTBL;
									} else {
										statemachine.enable("transfer",false);
										statemachine.enable("datatbl",true);
										statemachine.blockQueueTaking(false);
										statemachine.notifyTransition("DATTBL", true);
										return DATTBL;
									}
								} else {
									statemachine.notifyTransition("DATTBL", false);
									break;
								}
							// Reached from the onCollect trigger or the F5 key; it runs no library
							// call, but clears the tables, shows the wait group and returns to
							// COLLECT, which collects again on its next onEnter.
							case "onCollect":
								statemachine.blockQueueTaking(true);
								statemachine.enable("donesgrp",false);
								statemachine.enable("todosgrp",false);
								statemachine.enable("datatbl",false);
								statemachine.enable("transfer",false);
								statemachine.enable("bdayTo",false);
								statemachine.enable("waitgrp",true);
								statemachine.set("sendEnterScheduler",10);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("COLLECT", true);
								return COLLECT;
							// Refreshes the filter in place and keeps KEYTBL whether refreshFilter
							// succeeds or fails; the failure path adds only the error
							// notification.
							case "onEnter":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "refreshFilter")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.refreshFilter", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return KEYTBL;
								}
								statemachine.blockQueueTaking(false);
								break;
							// Swaps the to-do group for the done group and disables the previous
							// button before entering PREVIOUS; the onBack handler in PREVIOUS
							// reverses these switches.
							case "onPrevious":
								statemachine.blockQueueTaking(true);
								statemachine.enable("todosgrp",false);
								statemachine.enable("donesgrp",true);
								statemachine.enable("previous",false);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("PREVIOUS", true);
								return PREVIOUS;
						}
					// Reached by non-trigger events, unmatched trigger ids, and the breaks above;
					// all of them keep KEYTBL.
					default:
						break;
				}
				statemachine.notifyTransition("KEYTBL", false);
				return KEYTBL;
			}
		},
		/**
		 * Detail view over the rows of the selected key: row moves, paging, copy, lock and return
		 * to KEYTBL.
		 */
		DATTBL {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// Eight keys map to triggers: ENTER to onEnter, DOWNARROW to onNext, UPARROW to
				// onPrev, DELETE to onDelete, ESC and F12 both to onBack, PGDOWN to onPageDown and
				// PGUP to onPageUp. Because each rewrite sets the type to TRIGGER, at most one of
				// these checks applies to an event.
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onNext");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "UPARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onPrev");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "PGDOWN".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onPageDown");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "PGUP".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onPageUp");
				}
				// Each operation case below follows the same pattern: block the queue, run one
				// Accountui operation, show an error and keep DATTBL on failure, otherwise unblock
				// and keep DATTBL through the break.
				switch (event.getType()) {
					case TRIGGER:
						switch (event.getId()) {
							// ENTER moves to the next row only when the rowStored guard holds;
							// otherwise it does nothing and the state stays DATTBL.
							case "onEnter":
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "rowStored")) {
									statemachine.blockQueueTaking(true);
									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "switchToNext")) {
										statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.switchToNext", Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return DATTBL;
									}
									statemachine.blockQueueTaking(false);
								}
								break;
							// Runs copySelected and stays in DATTBL either way.
							case "onCopy":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "copySelected")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.copySelected", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return DATTBL;
								}
								statemachine.blockQueueTaking(false);
								break;
							// Returns to the key table: disables the detail table, enables the
							// key-table controls and runs initKeytbl. If initKeytbl fails, the
							// widgets are already switched but the state stays DATTBL.
							case "onBack":
								statemachine.blockQueueTaking(true);
								statemachine.enable("datatbl",false);
								statemachine.enable("todosgrp",true);
								statemachine.enable("bdayTo",true);
								statemachine.enable("transfer",true);
								statemachine.enable("previous",true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return DATTBL;
								}
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("KEYTBL", true);
								return KEYTBL;
							// onNext and onPrev, from the arrow keys or triggers, run switchToNext
							// and switchToPrev, and the state stays DATTBL.
							case "onNext":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "switchToNext")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.switchToNext", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return DATTBL;
								}
								statemachine.blockQueueTaking(false);
								break;
							case "onPrev":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "switchToPrev")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.switchToPrev", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return DATTBL;
								}
								statemachine.blockQueueTaking(false);
								break;
							// Paging uses switchToPrevPage for onPageUp and switchToNextPage for
							// onPageDown; PGUP and PGDOWN reach these cases through the rewrites
							// above.
							case "onPageUp":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "switchToPrevPage")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.switchToPrevPage", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return DATTBL;
								}
								statemachine.blockQueueTaking(false);
								break;
							case "onPageDown":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "switchToNextPage")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.switchToNextPage", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return DATTBL;
								}
								statemachine.blockQueueTaking(false);
								break;
							// Same guard and initDattbl step as in KEYTBL. Here, if noneSelected
							// holds, the detail table is disabled, the key table is rebuilt and
							// the state goes back to KEYTBL; otherwise the detail table is kept
							// open with the new selection.
							case "onSelection":
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "trueSelection")) {
									statemachine.blockQueueTaking(true);
									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initDattbl")) {
										statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initDattbl", Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return DATTBL;
									}
									// The noneSelected path returns KEYTBL without calling
									// notifyTransition.
									if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "noneSelected")) {
										statemachine.enable("datatbl",false);
										statemachine.enable("todosgrp",true);
										statemachine.enable("bdayTo",true);
										statemachine.enable("transfer",true);
										statemachine.enable("previous",true);
										if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl")) {
											statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
											statemachine.blockQueueTaking(false);
											return DATTBL;
										}
										statemachine.blockQueueTaking(false);
										return KEYTBL;
									}else{
									statemachine.blockQueueTaking(false);
									break;
									}
								} else {
									statemachine.notifyTransition("DATTBL", false);
									return DATTBL;
								}
							// DELETE maps here, and the row is passed to markAsLocked rather than
							// removed by this code; the state stays DATTBL.
							case "onDelete":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "markAsLocked")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.markAsLocked", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return DATTBL;
								}
								statemachine.blockQueueTaking(false);
								break;
							case "onStore":
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "rowStored")) {
									statemachine.blockQueueTaking(true);
									statemachine.blockQueueTaking(false);
								}
								break;
						}
					// Non-trigger events and unmatched ids end here and keep DATTBL.
					default:
						break;
				}
				statemachine.notifyTransition("DATTBL", false);
				return DATTBL;
			}
		},
		/**
		 * View of earlier transfers, reached only from KEYTBL's onPrevious; it can rerun a
		 * transfer dump, change the filter, or go back.
		 */
		PREVIOUS {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// ESC and F12 both become onBack. As in DATTBL, only the first matching rewrite
				// can apply.
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				switch (event.getType()) {
					case TRIGGER:
						switch (event.getId()) {
							// In this state the transfer trigger runs repeatDumpToFile instead of
							// transferSelected, and the machine stays in PREVIOUS.
							case "onTransfer":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "repeatDumpToFile")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.repeatDumpToFile", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return PREVIOUS;
								}
								statemachine.blockQueueTaking(false);
								break;
							// A selection here runs setFilter, not initDattbl, so no detail table
							// opens from PREVIOUS.
							case "onSelection":
								statemachine.blockQueueTaking(true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "setFilter")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.setFilter", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return PREVIOUS;
								}
								statemachine.blockQueueTaking(false);
								break;
							// Hides the done group and re-enables the to-do, bdayTo, transfer and
							// previous controls, reversing KEYTBL's onPrevious, then rebuilds the
							// key table. If initKeytbl fails, the state stays PREVIOUS with those
							// widgets already switched.
							case "onBack":
								statemachine.blockQueueTaking(true);
								statemachine.enable("donesgrp",false);
								statemachine.enable("todosgrp",true);
								statemachine.enable("bdayTo",true);
								statemachine.enable("transfer",true);
								statemachine.enable("previous",true);
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl")) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return PREVIOUS;
								}
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("KEYTBL", true);
								return KEYTBL;
						}
					// Non-trigger events and unmatched ids are ignored and keep PREVIOUS.
					default:
						break;
				}
				// Every PREVIOUS path except onBack ends here or in an earlier PREVIOUS return, so
				// only onBack leaves this state.
				statemachine.notifyTransition("PREVIOUS", false);
				return PREVIOUS;
			}
		}
	}

}
