/*
 * Runs an export screen as an event-driven state machine with five states: IDLE, COLLECT, KEYTBL,
 * DATTBL and PREVIOUS. start schedules an onStartUp trigger, and doProcessEvent hands each
 * MessageEvent to the current state's process method, storing the returned constant in the state
 * field. initStatemachine fills the inherited beanMap with participant beans and DTO instances,
 * wires the participants to this machine, and registers DTO classes as named datasources on the
 * EDataControl bean. Each state toggles UI groups through enable, calls function-library
 * operations and guards by class and method name, and when an operation returns false it shows an
 * error notification and returns its own constant.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.account.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CostCenterDivisionDto;
import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only the current state; all transition logic lives in the States enum constants, so this
 * class forwards events and sets up the beans the states work with.
 */
@SuppressWarnings("unused")
public class Export extends AbstractStateMachine {

  /**
   * The logger name is the class name prefixed with "statemachine.", so logging levels for this
   * machine are set under that prefix rather than under the package name alone.
   */
  private static Logger log = LoggerFactory.getLogger("statemachine." + Export.class.getName());

  // The state
  private States state = States.IDLE;

  /**
   * The first event this machine sends itself is the onStartUp trigger, passed to schedule with a
   * delay of 100 after super.start() has run; of all states, only IDLE handles that id.
   */
  @Override
  public void start() {
    super.start();
    // Trigger on startup
    schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
  }

  /**
   * Enum.valueOf needs the exact constant name, e.g. "KEYTBL"; an unknown name throws
   * IllegalArgumentException and null throws NullPointerException, neither caught here, so state
   * keeps its old value. No enable calls run, so group availability stays as the previous state
   * left it.
   */
  public void setExternalState(String stateLiteral) {
    state = States.valueOf(stateLiteral);
  }

  /**
   * Each call runs the current constant's process and stores the state it returns. If process
   * throws, the assignment is skipped, so state keeps its old value; for example, a TRIGGER whose
   * id is null or not a String fails at the (String) cast in the switch and ends up in the catch
   * below.
   */
  public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
    try {
      log.debug("enter state '{}' process event {}, id {}", state.name(), event.getType(), event.getId());
      state = state.process(statemachine, event);
      log.debug("leave with new state '{}' after process event {}, id {}", state.name(), event.getType(), event.getId());
    } catch (Exception e) {
      // The exception is only logged with an empty message; the event is not retried and the
      // machine stays in the state it had before the call.
      log.error("", e);
    }
  }

  /**
   * Works in three steps: it creates the beans, then calls setStatemachine on the six participants
   * and init(host, port) plus setLocale(user's locale) on five of them, EventEmitter getting only
   * setStatemachine. Last, it registers twelve datasource names on EDataControl; each registration
   * reads beanMap.get(...).getClass(), so only the class of the stored instance matters. Some DTO
   * classes back two names, e.g. ExportAccountingDto serves both "exportsel" and "accountexport".
   */
  public void initStatemachine() {

	// Create state node beans
	beanMap.put("Schedulers", new Schedulers());
	beanMap.put("EFuncPad", new EFuncPad());
	beanMap.put("EUiControl", new EUiControl());
	beanMap.put("EDataControl", new EDataControl());
	// CashSlipDto, ExportAccountingDto and CashPositionSupplDto are each put twice; Map.put
	// replaces the earlier instance, so the map ends with one entry per key. Only getClass is read
	// for datasources, so either instance yields the same class.
	beanMap.put("CashSlipDto", new CashSlipDto());
	beanMap.put("AccountingRecordDto", new AccountingRecordDto());
	beanMap.put("ExportAccountingDto", new ExportAccountingDto());
	beanMap.put("ExportAccountingDto", new ExportAccountingDto());
	beanMap.put("CashSlipDto", new CashSlipDto());
	beanMap.put("CashPositionDto", new CashPositionDto());
	beanMap.put("CashPositionSupplDto", new CashPositionSupplDto());
	beanMap.put("CashPositionSelectionDto", new CashPositionSelectionDto());
	beanMap.put("CashPositionSupplDto", new CashPositionSupplDto());
	beanMap.put("SystemproductTypeDto", new SystemproductTypeDto());
	beanMap.put("SystemproductReasonDto", new SystemproductReasonDto());
	beanMap.put("CostCenterDivisionDto", new CostCenterDivisionDto());
	beanMap.put("PeripheralControl", new PeripheralControl());
	beanMap.put("EventEmitter", new EventEmitter());
	
	// Set Statemachine and inject Services
	((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
	((IStateMachineParticipant) beanMap.get("EFuncPad")).setStatemachine(this);
	((IStateMachineParticipant) beanMap.get("EUiControl")).setStatemachine(this);
	((IStateMachineParticipant) beanMap.get("EDataControl")).setStatemachine(this);
	((IStateMachineParticipant) beanMap.get("PeripheralControl")).setStatemachine(this);
	((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
	((IStateMachineParticipant) beanMap.get("Schedulers")).init(getHostName(), getRemotePort());
	((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(user.getLocale());
	((IStateMachineParticipant) beanMap.get("EFuncPad")).init(getHostName(), getRemotePort());
	((IStateMachineParticipant) beanMap.get("EFuncPad")).setLocale(user.getLocale());
	((IStateMachineParticipant) beanMap.get("EUiControl")).init(getHostName(), getRemotePort());
	((IStateMachineParticipant) beanMap.get("EUiControl")).setLocale(user.getLocale());
	((IStateMachineParticipant) beanMap.get("EDataControl")).init(getHostName(), getRemotePort());
	((IStateMachineParticipant) beanMap.get("EDataControl")).setLocale(user.getLocale());
	((IStateMachineParticipant) beanMap.get("PeripheralControl")).init(getHostName(), getRemotePort());
 	((IStateMachineParticipant) beanMap.get("PeripheralControl")).setLocale(user.getLocale());
	
	// DataSources bound to Datacontrol
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("accountrec", beanMap.get("CashSlipDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("accrecupd", beanMap.get("AccountingRecordDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("exportsel", beanMap.get("ExportAccountingDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("accountexport", beanMap.get("ExportAccountingDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("cashslip", beanMap.get("CashSlipDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("cashposi", beanMap.get("CashPositionDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("suppl", beanMap.get("CashPositionSupplDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("posisel", beanMap.get("CashPositionSelectionDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("possuppl", beanMap.get("CashPositionSupplDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("sysprodtype", beanMap.get("SystemproductTypeDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("systemreason", beanMap.get("SystemproductReasonDto").getClass());
	((IDataProvider) beanMap.get("EDataControl")).addDatasource("costcenterdiv", beanMap.get("CostCenterDivisionDto").getClass());
	
  }

  /**
   * Returns the map field itself, so changes a caller makes to it change the beans this machine
   * and its participants share.
   */
  public Map<String, Object> getBeanMap() {
    return beanMap;
  }

  // -----------------------------------------------------
  // State interface
  // -----------------------------------------------------

  public interface State {
    /**
     * The returned constant becomes the new state; returning the constant that is processing the
     * event keeps the machine where it is.
     */
    public States process(IStateMachine statemachine, MessageEvent event) throws Exception;
  }

  /**
   * Every constant follows one pattern: call dispatchMessages with the event, optionally rewrite
   * function-key events into triggers, then switch on type and id. An inner switch's "default:
   * break" only leaves the inner switch, and no break follows it, so an unmatched trigger id
   * reaches the outer default just as a non-trigger event does, calls notifyTransition with the
   * current name and false, and keeps the state.
   */
  public enum States implements State {
    IDLE {
            @Override
            public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
                // dispatchMessages is called before the state looks at the event, so it runs for
                // every event, handled or not.
                statemachine.dispatchMessages(event);

                switch (event.getType()) {
                    case TRIGGER :
                        switch ((String) event.getId()) {
                            // Startup path: five groups are disabled first, then
                            // Accountui.setFilter and Accountui.init run in that order; init is
                            // skipped when setFilter fails. Only when both return true are
                            // sendEnterScheduler set to 10, waitgrp enabled and COLLECT entered.
                            case "onStartUp" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // set Group availability
			                    statemachine.enable("donesgrp", false);
			                    statemachine.enable("todosgrp", false);
			                    statemachine.enable("datatbl", false);
			                    statemachine.enable("transfer", false);
			                    statemachine.enable("posigrp", false);
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "setFilter", new Object[0])) {
				                    // The second argument is the fully qualified operation name,
				                    // so the notification tells which library call failed. Queue
				                    // blocking is released before every return so later events can
				                    // be taken.
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.setFilter", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    // The five groups stay disabled; since onStartUp is the only
				                    // trigger IDLE handles, another onStartUp event is needed to
				                    // retry.
				                    return IDLE;
			                    }
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "init", new Object[0])) {
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.init", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    return IDLE;
			                    }
			                    // SendEnterScheduler
			                    statemachine.set("sendEnterScheduler", 10);
			                    // set Group availability
			                    statemachine.enable("waitgrp", true);
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
			                    // trigger Transition to next state
                                statemachine.notifyTransition("COLLECT", true);
                                // COLLECT handles only the "onEnter" trigger; sendEnterScheduler
                                // is set to 10 right before each of the three transitions into
                                // COLLECT (here and KEYTBL's onCollect and onTransfer).
                                return COLLECT;

	                        // Leaves only the inner switch; control continues into the outer
	                        // default below.
	                        default : break;
                        }

                    default :
                        // Reached by every non-trigger event and every trigger id other than
                        // onStartUp; the false flag reports that no transition happened and IDLE
                        // is returned.
                        statemachine.notifyTransition("IDLE", false);
                        break;
                }

                return IDLE;
            }

        },
	    COLLECT {
            @Override
            public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
                statemachine.dispatchMessages(event);

                switch (event.getType()) {
                    case TRIGGER :
                        switch ((String) event.getId()) {
                            case "onEnter" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Exportui", "collect", new Object[0])) {
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Exportui.collect", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    // The enable calls come after collect, so on this failure
				                    // waitgrp is still on and the to-do groups still off while the
				                    // machine stays in COLLECT.
				                    return COLLECT;
			                    }
			                    // set Group availability
			                    statemachine.enable("waitgrp", false);
			                    statemachine.enable("todosgrp", true);
			                    statemachine.enable("transfer", true);
			                    statemachine.enable("previous", true);
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl", new Object[0])) {
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    // Here the group changes above have already been applied, so
				                    // the to-do groups are enabled although the state stays
				                    // COLLECT.
				                    return COLLECT;
			                    }
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
			                    // trigger Transition to next state
                                statemachine.notifyTransition("KEYTBL", true);
                                return KEYTBL;

	                        default : break;
                        }

                    default :
                        statemachine.notifyTransition("COLLECT", false);
                        break;
                }

                return COLLECT;
            }

        },
	    /**
	     * Handles onCollect, onSele, onTransfer and onPrevious; the F5 function key is turned into
	     * onCollect so it takes the same path as that trigger.
	     */
	    KEYTBL {
            @Override
            public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
                statemachine.dispatchMessages(event);

				// The rewrite changes the event object itself after dispatchMessages has been
				// called with it; e.g. FUNCTIONALKEYBOARD "F5" becomes TRIGGER "onCollect" and is
				// then matched by the switch below.
				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "F5".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onCollect");
				}

                switch (event.getType()) {
                    case TRIGGER :
                        switch ((String) event.getId()) {
                            case "onCollect" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // set Group availability
			                    statemachine.enable("donesgrp", false);
			                    statemachine.enable("todosgrp", false);
			                    statemachine.enable("datatbl", false);
			                    statemachine.enable("transfer", false);
			                    // SendEnterScheduler
			                    statemachine.set("sendEnterScheduler", 10);
			                    // set Group availability
			                    statemachine.enable("waitgrp", true);
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
			                    // trigger Transition to next state
                                statemachine.notifyTransition("COLLECT", true);
                                // Same preparation as the end of IDLE's startup but without
                                // library calls: groups off, sendEnterScheduler set to 10, waitgrp
                                // on, then COLLECT, whose onEnter runs collect again.
                                return COLLECT;

	                        // Two guards decide the outcome. If Exportui.trueSelection is false,
	                        // nothing is blocked and the machine stays. If true,
	                        // Exportui.initDattbl runs; then, when Accountui.noneSelected holds,
	                        // the key table view is restored and KEYTBL kept, otherwise transfer
	                        // is disabled, datatbl enabled and DATTBL entered.
	                        case "onSele" :
	                            // transition Guard
	                            if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Exportui", "trueSelection")) {
				                    // UI Component block queue taking
				                    statemachine.blockQueueTaking(true);
				                    // excute a Library operation
				                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Exportui", "initDattbl", new Object[0])) {
					                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Exportui.initDattbl", Notification.Type.ERROR_MESSAGE);
					                    // UI Component reset queue blocking
					                    statemachine.blockQueueTaking(false);
					                    return KEYTBL;
				                    }
				                    // transition Guard
				                    if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "noneSelected")) {
					                    // set Group availability
					                    statemachine.enable("todosgrp", true);
					                    statemachine.enable("transfer", true);
					                    statemachine.enable("previous", true);
					                    // excute a Library operation
					                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl", new Object[0])) {
						                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
						                    // UI Component reset queue blocking
						                    statemachine.blockQueueTaking(false);
						                    return KEYTBL;
					                    }
					                    // UI Component reset queue blocking
					                    statemachine.blockQueueTaking(false);
					                    // This return, like the failure returns, happens without
					                    // any notifyTransition call, unlike the fall-through paths
					                    // that report false.
					                    return KEYTBL;
				                    } else {
					                    // set Group availability
					                    statemachine.enable("transfer", false);
					                    statemachine.enable("datatbl", true);
					                    // UI Component reset queue blocking
					                    statemachine.blockQueueTaking(false);
					                    // trigger Transition to next state
                                        statemachine.notifyTransition("DATTBL", true);
                                        return DATTBL;
				                    }
			                    } else {
				                    statemachine.notifyTransition("DATTBL", false);
				                    // This break leaves only the inner switch, so the outer
				                    // default also runs notifyTransition("KEYTBL", false) before
				                    // KEYTBL is returned; two reports are made for one event.
				                    break;
			                    }

	                        // Disables the four working groups and shows waitgrp before
	                        // Exportui.transferSelected runs; on success sendEnterScheduler is set
	                        // to 10 and COLLECT entered, so the lists are collected again after
	                        // the transfer. The second waitgrp enable leaves it on.
	                        case "onTransfer" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // set Group availability
			                    statemachine.enable("donesgrp", false);
			                    statemachine.enable("todosgrp", false);
			                    statemachine.enable("datatbl", false);
			                    statemachine.enable("transfer", false);
			                    // set Group availability
			                    statemachine.enable("waitgrp", true);
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Exportui", "transferSelected", new Object[0])) {
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Exportui.transferSelected", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    return KEYTBL;
			                    }
			                    // SendEnterScheduler
			                    statemachine.set("sendEnterScheduler", 10);
			                    // set Group availability
			                    statemachine.enable("waitgrp", true);
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
			                    // trigger Transition to next state
                                statemachine.notifyTransition("COLLECT", true);
                                return COLLECT;

	                        case "onPrevious" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // set Group availability
			                    statemachine.enable("todosgrp", false);
			                    statemachine.enable("donesgrp", true);
			                    statemachine.enable("previous", false);
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
			                    // trigger Transition to next state
                                statemachine.notifyTransition("PREVIOUS", true);
                                return PREVIOUS;

	                        default : break;
                        }

                    default :
                        statemachine.notifyTransition("KEYTBL", false);
                        break;
                }

                return KEYTBL;
            }

        },
	    /**
	     * Nine function keys are mapped: ENTER to onEnter, DOWNARROW to onNext, UPARROW to onPrev,
	     * DELETE to onDelete, ESC and F12 to onBack, F9 to onStore, PGDOWN to onPageDown and PGUP
	     * to onPageUp. Only onBack and onSele are cases below, so the other mapped ids reach the
	     * outer default and keep DATTBL.
	     */
	    DATTBL {
            @Override
            public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
                statemachine.dispatchMessages(event);

				// Each test checks the type again, so once one key has been rewritten the event is
				// a TRIGGER and no later test can match; at most one rewrite happens per event.
				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "ENTER".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "DOWNARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onNext");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "UPARROW".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onPrev");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "DELETE".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "ESC".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}

				// ESC and F12 both lead to onBack, so either key leaves the data table.
				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "F12".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "F9".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onStore");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "PGDOWN".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onPageDown");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "PGUP".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onPageUp");
				}

                switch (event.getType()) {
                    case TRIGGER :
                        switch ((String) event.getId()) {
                            // Hides datatbl and re-enables the key table groups before
                            // Accountui.initKeytbl; on failure those enable changes stay while the
                            // state remains DATTBL.
                            case "onBack" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // set Group availability
			                    statemachine.enable("datatbl", false);
			                    statemachine.enable("todosgrp", true);
			                    statemachine.enable("transfer", true);
			                    statemachine.enable("previous", true);
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl", new Object[0])) {
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    return DATTBL;
			                    }
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
			                    // trigger Transition to next state
                                statemachine.notifyTransition("KEYTBL", true);
                                return KEYTBL;

	                        // Mirrors KEYTBL's onSele with three differences: when noneSelected
	                        // holds, datatbl is also disabled before going to KEYTBL; when it does
	                        // not, the machine stays in DATTBL and reports false; and a false
	                        // trueSelection returns directly instead of falling into the outer
	                        // default.
	                        case "onSele" :
	                            // transition Guard
	                            if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Exportui", "trueSelection")) {
				                    // UI Component block queue taking
				                    statemachine.blockQueueTaking(true);
				                    // excute a Library operation
				                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Exportui", "initDattbl", new Object[0])) {
					                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Exportui.initDattbl", Notification.Type.ERROR_MESSAGE);
					                    // UI Component reset queue blocking
					                    statemachine.blockQueueTaking(false);
					                    return DATTBL;
				                    }
				                    // transition Guard
				                    if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "noneSelected")) {
					                    // set Group availability
					                    statemachine.enable("datatbl", false);
					                    statemachine.enable("todosgrp", true);
					                    statemachine.enable("transfer", true);
					                    statemachine.enable("previous", true);
					                    // excute a Library operation
					                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl", new Object[0])) {
						                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
						                    // UI Component reset queue blocking
						                    statemachine.blockQueueTaking(false);
						                    return DATTBL;
					                    }
					                    // UI Component reset queue blocking
					                    statemachine.blockQueueTaking(false);
					                    // KEYTBL is returned without a notifyTransition call.
					                    return KEYTBL;
				                    } else {
					                    // UI Component reset queue blocking
					                    statemachine.blockQueueTaking(false);
					                    statemachine.notifyTransition("DATTBL", false);
					                    return DATTBL;
				                    }
			                    } else {
				                    statemachine.notifyTransition("DATTBL", false);
				                    // The return here means only the "DATTBL" report is made, not
				                    // a second one from the outer default.
				                    return DATTBL;
			                    }

	                        default : break;
                        }

                    default :
                        statemachine.notifyTransition("DATTBL", false);
                        break;
                }

                return DATTBL;
            }

        },
	    /**
	     * ESC and F12 map to onBack. onSelection reruns Accountui.setFilter and stays; onBack
	     * restores the key table groups, runs Accountui.initKeytbl and goes to KEYTBL; onTransfer
	     * runs Exportui.repeatDumpToFile and stays in PREVIOUS.
	     */
	    PREVIOUS {
            @Override
            public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
                statemachine.dispatchMessages(event);

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "ESC".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}

				if (MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType() && "F12".equals(event.getId())) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}

                switch (event.getType()) {
                    case TRIGGER :
                        switch ((String) event.getId()) {
                            case "onSelection" :
								// UI Component block queue taking
								statemachine.blockQueueTaking(true);
								// excute a Library operation
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "setFilter", new Object[0])) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.setFilter", Notification.Type.ERROR_MESSAGE);
									// UI Component reset queue blocking
									statemachine.blockQueueTaking(false);
									return PREVIOUS;
								}
								// UI Component reset queue blocking
								statemachine.blockQueueTaking(false);
                                // The filter is applied without leaving PREVIOUS, so the false
                                // flag reports no transition.
                                statemachine.notifyTransition("PREVIOUS", false);
                                return PREVIOUS;

	                        case "onBack" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // set Group availability
			                    statemachine.enable("donesgrp", false);
			                    statemachine.enable("todosgrp", true);
			                    statemachine.enable("transfer", true);
			                    statemachine.enable("previous", true);
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "initKeytbl", new Object[0])) {
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Accountui.initKeytbl", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    return PREVIOUS;
			                    }
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
			                    // trigger Transition to next state
                                statemachine.notifyTransition("KEYTBL", true);
                                return KEYTBL;

	                        // Unlike KEYTBL's onTransfer, this path changes no groups and does not
	                        // go to COLLECT; it runs repeatDumpToFile and stays in PREVIOUS.
	                        case "onTransfer" :
			                    // UI Component block queue taking
			                    statemachine.blockQueueTaking(true);
			                    // excute a Library operation
			                    if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Exportui", "repeatDumpToFile", new Object[0])) {
				                    statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.common.account.functionlibraries.Exportui.repeatDumpToFile", Notification.Type.ERROR_MESSAGE);
				                    // UI Component reset queue blocking
				                    statemachine.blockQueueTaking(false);
				                    return PREVIOUS;
			                    }
			                    // UI Component reset queue blocking
			                    statemachine.blockQueueTaking(false);
                                statemachine.notifyTransition("PREVIOUS", false);
                                return PREVIOUS;

	                        default : break;
                        }

                    default :
                        // Reached by non-trigger events and by trigger ids other than onSelection,
                        // onBack and onTransfer.
                        statemachine.notifyTransition("PREVIOUS", false);
                        break;
                }

                return PREVIOUS;
            }

        };
  }
}
