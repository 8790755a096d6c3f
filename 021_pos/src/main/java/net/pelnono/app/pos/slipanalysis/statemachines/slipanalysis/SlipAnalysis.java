/*
 * Runs the back-office slip analysis screen as an enum-based state machine. Events pass through
 * doProcessEvent to the current States constant, whose process method returns the next state.
 * initStatemachine places participant beans and DTO objects in the inherited beanMap, binds the
 * participants to this machine, and registers DTO classes as datasources on the data-control bean.
 * start then schedules the "onStartUp" trigger that lets IDLE run its setup and move to STORES or
 * SELE; from SELE the screen can go to SLIP and back. Guards and operations are called by library
 * class name and method name through the function library service, and a false operation result
 * shows an error notification and keeps the current state.
 */
package net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis;

import com.vaadin.ui.Notification;

import java.util.Map;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlipAnalysis extends AbstractStateMachine {

	/**
	 * The logger name is prefixed with "statemachine.", which places it under that logger category
	 * rather than under the bare class name.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine." + SlipAnalysis.class.getName());

	/**
	 * Holds the current state. It starts at IDLE and is replaced by the value process returns
	 * after each event, or directly by setExternalState.
	 */
	private States state = States.IDLE;


	/**
	 * super.start runs first, so the base machine is started before the startup trigger is queued.
	 */
	public void start() {
		super.start();


			// The 100 is the delay passed to schedule. IDLE must still be the current state when
			// the trigger arrives, because only IDLE handles "onStartUp".
			schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
		
	}

	/**
	 * Enum.valueOf needs the exact constant name: "SELE" works, but "Sele" throws
	 * IllegalArgumentException and null throws NullPointerException. In both failure cases the
	 * current state is left unchanged.
	 */
	public void setExternalState(String stateLiteral) {
		this.state = States.valueOf(stateLiteral);
	}

	/**
	 * The current state's process call decides the next state. For example, in SELE an
	 * "onSelection" trigger whose hasAnalysisSelected guard passes returns SLIP, and SLIP is
	 * stored before the second debug line logs it.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {
			log.debug("enter state '{}' process event {}, id {}", state.name(), event.getType(), event.getId());
			this.state = state.process(statemachine, event);
			log.debug("leave with new state '{}' after process event {}, id {}", state.name(), event.getType(), event.getId());
		} catch (Exception e) {
			// A thrown exception skips the assignment, so the machine stays in its previous state
			// and the event is dropped after its stack trace is logged.
			log.error("", e);
		}
	}

	/**
	 * The order matters. Beans go into the map first, then each participant is bound to this
	 * machine, then given host, remote port and user locale. Only after that are the datasources
	 * registered on SlAnaDataControl. Each datasource name is paired with the class of a stored
	 * DTO: "slipAnalysis" and "slipanatbl" use SlipAnalysisDto, "anasliptbl" and "anaslip" use
	 * AnalizedSlipDto, "cashslip" uses CashSlipDto, "mystore" uses MstoreDto, and "cashdrawerchk"
	 * and "safedrawertbl" use CashDrawerDto.
	 */
	public void initStatemachine() {
		// The keys used here are the ones the casts below look up. A key missing from the map
		// yields null, and the following method call would throw NullPointerException. Each
		// participant bean must implement IStateMachineParticipant, or the cast throws
		// ClassCastException. SlAnaDataControl must also implement IDataProvider.
		beanMap.put("SlAnaSchedulers", new SlAnaSchedulers());
		beanMap.put("SlAnaPad", new SlAnaPad());
		beanMap.put("SlAnaUiControl", new SlAnaUiControl());
		beanMap.put("SlAnaDataControl", new SlAnaDataControl());
		// These DTO objects are stored so that getClass can supply their types to addDatasource
		// below. Only the class is passed, not the object.
		beanMap.put("SlipAnalysisDto", new net.pelnono.app.pos.common.dtos.SlipAnalysisDto());
		beanMap.put("SlipAnalysisDto", new net.pelnono.app.pos.common.dtos.SlipAnalysisDto());
		beanMap.put("AnalizedSlipDto", new net.pelnono.app.pos.common.dtos.AnalizedSlipDto());
		beanMap.put("AnalizedSlipDto", new net.pelnono.app.pos.common.dtos.AnalizedSlipDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("MstoreDto", new net.pelnono.app.pos.common.dtos.MstoreDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("EventEmitter", new EventEmitter());

		((IStateMachineParticipant)beanMap.get("SlAnaSchedulers")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("SlAnaPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("SlAnaUiControl")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("SlAnaDataControl")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("EventEmitter")).setStatemachine(this);

		((IStateMachineParticipant)beanMap.get("SlAnaSchedulers")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant)beanMap.get("SlAnaSchedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("SlAnaPad")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant)beanMap.get("SlAnaPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("SlAnaUiControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant)beanMap.get("SlAnaUiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("SlAnaDataControl")).init(this.getHostName(), this.getRemotePort());
		((IStateMachineParticipant)beanMap.get("SlAnaDataControl")).setLocale(user.getLocale());

		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("slipAnalysis", beanMap.get("SlipAnalysisDto").getClass());
		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("slipanatbl", beanMap.get("SlipAnalysisDto").getClass());
		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("anasliptbl", beanMap.get("AnalizedSlipDto").getClass());
		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("anaslip", beanMap.get("AnalizedSlipDto").getClass());
		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("cashslip", beanMap.get("CashSlipDto").getClass());
		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("mystore", beanMap.get("MstoreDto").getClass());
		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("cashdrawerchk", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider)beanMap.get("SlAnaDataControl")).addDatasource("safedrawertbl", beanMap.get("CashDrawerDto").getClass());

	}

	/**
	 * Returns the beanMap field itself, so callers see and can modify the same map the
	 * participants were registered in.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

	/**
	 * This state state provides the interface for the state machine.
	 *
	 */
	public interface State {
		/**
		 * Handles one event and returns the state to continue in. Returning the same constant
		 * means no state change. An exception propagates to doProcessEvent, which logs it.
		 */
		public States process(IStateMachine statemachine, MessageEvent event) throws Exception;
	}

	/**
	 * This state machine implements the states as enumeration.
	 *
	 */
	public enum States implements State {
		/**
		 * Acts only on the "onStartUp" trigger. Init must succeed first; then needsStoreSelection
		 * is checked before switchActFld, so store selection wins when both guards would pass.
		 */
		IDLE() {
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				// dispatchMessages receives every event before any type or id check.
				statemachine.dispatchMessages(event);
				// Events other than TRIGGER skip the inner switch and reach the no-transition
				// notice at the end.
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					case "onStartUp":
						// Every exit from this case, whether a failure or a transition, calls
						// blockQueueTaking(false) to match this call.
						statemachine.blockQueueTaking(true);
						// operation returns a boolean. If init returns false, an error
						// notification naming the operation is shown and the machine stays in
						// IDLE.
						if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","init", new Object[] {}))) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.init", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						// When a store must be picked first, the stores group is enabled and
						// control moves to STORES without running fillStore.
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof","needsStoreSelection")) {
							statemachine.enable("storesgrp", true);
							statemachine.blockQueueTaking(false);
							return STORES;
						} else if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","switchActFld")) {
							// fillStore must succeed before the groups are switched. On failure
							// the stores group is left as it was and the state stays IDLE.
							if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","fillStore", new Object[] {}))) {
								statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.fillStore", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("storesgrp", false);
							statemachine.enable("selecgrp", true);
							statemachine.blockQueueTaking(false);
							return SELE;
						}
						// Neither guard passed, so the machine stays in IDLE with the queue
						// unblocked.
						statemachine.blockQueueTaking(false);
						break;
					}
				}
				// Reached for unhandled events and for "onStartUp" when neither guard passes.
				statemachine.notifyTransition("IDLE", false);
				return this;
			}

		},

		/**
		 * Acts only on "onSelection". Moving to SELE needs both hasStoreSelected and switchActFld
		 * to pass, followed by a successful fillStore. Any other outcome keeps STORES.
		 */
		STORES() {
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					case "onSelection":
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof","hasStoreSelected")) {
							if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","switchActFld")) {
								// Blocking starts only after both guards pass, so the guard calls
								// themselves run unblocked.
								statemachine.blockQueueTaking(true);
								if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","fillStore", new Object[] {}))) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.fillStore", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("storesgrp", false);
								statemachine.enable("selecgrp", true);
								statemachine.blockQueueTaking(false);
								// Here the transition is reported as taken (true) before returning
								// SELE.
								statemachine.notifyTransition("SELE", true);
								return SELE;
							}
							statemachine.notifyTransition("SELE", false);
						}
						statemachine.notifyTransition("SELE", false);
						break;
					}
				}
				statemachine.notifyTransition("STORES", false);
				return this;
			}

		},

		/**
		 * First rewrites function keys into trigger ids, then handles keyboard input and triggers.
		 * ENTER and DOWNARROW become "onEnter", UPARROW becomes "onBackward", RIGHTARROW becomes
		 * "onDecimals", LEFTARROW becomes "onDelete", DELETE becomes "onErase", ESC and F12 become
		 * "onBack", F9 becomes "onStore", F2 becomes "onCall", and PGDOWN becomes "onNext".
		 * Trigger ids with no case below leave the state as SELE.
		 */
		SELE() {
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// The event is changed in place, and dispatchMessages above has already seen the
				// original key. Once a key is rewritten its type is TRIGGER, so none of the later
				// checks match it again.
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("ENTER".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("DOWNARROW".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onEnter");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("UPARROW".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBackward");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("RIGHTARROW".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDecimals");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("LEFTARROW".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onDelete");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("DELETE".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onErase");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("ESC".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("F12".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("F9".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onStore");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("F2".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onCall");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("PGDOWN".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onNext");
				}
				switch (event.getType()) {
				// Each typed character is appended to "keytgt", and cpyInputToTarget, called with
				// no arguments, then copies the input onward. A failed copy shows a notification
				// and keeps SELE.
				case KEYBOARD:
					statemachine.append("keytgt", event.getId());
					if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","cpyInputToTarget", new Object[] {}))) {
						statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}
					break;
				case TRIGGER:
					switch (event.getId()) {
					// Moves back to STORES only when a store selection is still needed and
					// canJumpToField passes. In that case the selection group is disabled and the
					// stores group enabled.
					case "onFocusC1":
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof","needsStoreSelection")) {
							if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","canJumpToField")) {
								statemachine.blockQueueTaking(true);
								statemachine.enable("selecgrp", false);
								statemachine.enable("storesgrp", true);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("STORES", true);
								return STORES;
							}
							statemachine.notifyTransition("STORES", false);
						}
						statemachine.notifyTransition("STORES", false);
						break;
					// Both focus ids share this case. canJumpToField is evaluated, but the state
					// stays SELE whatever it returns.
					case "onFocusC2":
					case "onFocusC3":
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","canJumpToField")) {
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
						}
						break;
					// Empties "keytgt" and then passes 0 to cpyInputToTarget. onDelete below
					// instead passes -1 to both remove and cpyInputToTarget.
					case "onErase":
						statemachine.blockQueueTaking(true);
						statemachine.clear("keytgt");
						if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","cpyInputToTarget", new Object[] {0}))) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					case "onDelete":
						statemachine.blockQueueTaking(true);
						statemachine.remove("keytgt", -1);
						if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","cpyInputToTarget", new Object[] {-1}))) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					// Both guards must pass. When switchToPrvFld returns true, the input buffer is
					// cleared and the selection group re-enabled, and SELE is returned directly
					// without the no-transition notice at the end.
					case "onBackward":
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","canSwitchActFld")) {
							statemachine.blockQueueTaking(true);
							if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","switchToPrvFld")) {
								statemachine.clear("keytgt");
								statemachine.enable("selecgrp", true);
								statemachine.blockQueueTaking(false);
								return SELE;
							}
							statemachine.blockQueueTaking(false);
							break;
						}
						break;
					// Works like onBackward but calls switchActFld, so ENTER and DOWNARROW go
					// through the same path.
					case "onEnter":
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","canSwitchActFld")) {
							statemachine.blockQueueTaking(true);
							if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","switchActFld")) {
								statemachine.clear("keytgt");
								statemachine.enable("selecgrp", true);
								statemachine.blockQueueTaking(false);
								return SELE;
							}
							statemachine.blockQueueTaking(false);
							break;
						}
						break;
					// Only a true hasAnalysisSelected swaps the selection group for the slip group
					// and enters SLIP. Otherwise the state stays SELE.
					case "onSelection":
						statemachine.blockQueueTaking(true);
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","hasAnalysisSelected")) {
							statemachine.enable("selecgrp", false);
							statemachine.enable("slipgrp", true);
							statemachine.blockQueueTaking(false);
							return SLIP;
						}
						statemachine.blockQueueTaking(false);
						break;
					// Slipanalysis.make runs first, and Analysis.refresh runs only if make
					// returned true. The state stays SELE in every case.
					case "onStore":
						statemachine.blockQueueTaking(true);
						if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Slipanalysis","make", new Object[] {}))) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Slipanalysis.make", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						if (!(net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","refresh", new Object[] {}))) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.refresh", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
				}
				// Reached by keyboard input, failed guards and trigger ids that no case above
				// returns from.
				statemachine.notifyTransition("SELE", false);
				return this;
			}

		},

		/**
		 * Rewrites ESC and F12 into "onBack" and handles that trigger and "onSelection". Going
		 * back to SELE disables the slip group and re-enables the selection group.
		 */
		SLIP() {
			public States process(IStateMachine statemachine, MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("ESC".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				if ((((MessageEvent.EventType.FUNCTIONALKEYBOARD == event.getType()) && ("F12".equals(event.getId()))))) {
					event.setType(MessageEvent.EventType.TRIGGER);
					event.setId("onBack");
				}
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// Leaves the slip view unconditionally and reports the transition to SELE as
					// taken.
					case "onBack":
						statemachine.blockQueueTaking(true);
						statemachine.enable("slipgrp", false);
						statemachine.enable("selecgrp", true);
						statemachine.enable("selecgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("SELE", true);
						return SELE;
					// If hasAnalizedSelected passes, the machine stays in SLIP with the slip group
					// enabled. Otherwise it returns to SELE exactly as onBack does.
					case "onSelection":
						statemachine.blockQueueTaking(true);
						if (net.pelnono.app.pos.slipanalysis.statemachines.StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis","hasAnalizedSelected")) {
							statemachine.enable("slipgrp", true);
							statemachine.blockQueueTaking(false);
							return SLIP;
						}
						statemachine.enable("slipgrp", false);
						statemachine.enable("selecgrp", true);
						statemachine.enable("selecgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("SELE", true);
						return SELE;
					}
				}
				// Any other event keeps SLIP and reports that no transition happened.
				statemachine.notifyTransition("SLIP", false);
				return this;
			}

		};
	}

}
