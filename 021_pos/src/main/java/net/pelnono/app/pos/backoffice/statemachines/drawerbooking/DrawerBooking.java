/*
 * Runs a back-office screen for booking coins, bills and currency amounts into and out of a
 * selected cash drawer, built as an event-driven state machine. The machine starts in IDLE, and
 * start() queues an onStartUp trigger that moves it to CATCH. An onCash trigger then leads,
 * through an optional store choice (STORES), to the drawer list (DRAWER), where the user either
 * assigns a cashier (CASHEER) or books amounts (FILLCHANGE, with side states BORDERO and
 * CURRENCY). doProcessEvent hands each event to the current States constant and keeps whatever
 * constant it returns. Screen state lives in the IStateMachine as named values and named UI
 * elements switched with enable. Yes/no decisions (guard) and data work (operation, which returns
 * false on failure) are delegated by class and method name to function libraries reached through
 * StatemachinesServiceBinder, while initStatemachine registers the beans and data sources those
 * names refer to.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.backoffice.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current state in the field below and advances it one event at a time. The States
 * constants contain all transition logic; this class only wires start-up, event routing and bean
 * registration around them.
 */
public class DrawerBooking extends AbstractStateMachine {

	/**
	 * Contract of one state: handle a single event against the given machine and return the state
	 * that should handle the next event. Returning the receiver keeps the machine where it is. A
	 * thrown exception leaves the state unchanged, because doProcessEvent assigns the result only
	 * after process returns normally.
	 */
	public static interface State {
		States process(IStateMachine statemachine, MessageEvent event)
				throws Exception;
	}

	/**
	 * Each constant overrides process with the same shape: dispatch the event, optionally rewrite
	 * function keys into named triggers, then switch on event type and id. Triggers a constant
	 * does not list, and event types with no case, fall through to a closing notifyTransition with
	 * false and return this, so unknown input is ignored rather than rejected. Inside a handled
	 * trigger, a failed operation shows an error notification naming the library method, releases
	 * the queue block and keeps the current state, leaving any flags already changed in that
	 * branch as they are.
	 */
	public enum States implements State {
		IDLE {
			// Waits only for onStartUp; any other trigger, and any non-trigger event, leaves the
			// machine in IDLE.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				// All eight constants call dispatchMessages with the event before inspecting it,
				// so it receives the event before any function-key rewrite done further down in
				// the editing states.
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					case "onStartUp":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						// Writes the value 10 under toCashScheduler while the queue is blocked, so
						// no queued event is taken between this write and the switch to CATCH.
						statemachine.set("toCashScheduler",
								10);

						statemachine.blockQueueTaking(false);
						// On this exit the target state is reported with true before it is
						// returned, unlike the fall-through path at the end.
						statemachine.notifyTransition("CATCH", true);
						return CATCH;

					}
					break;
					
				default: 
					break;				
				}
				// Reached by every event that did not return above; it reports IDLE with false and
				// keeps the state unchanged.
				statemachine.notifyTransition("IDLE", false);
				return this;
			}
		},
		CATCH {
			// Waits for onCash, which resets the screen and then picks the next state from two
			// library guards: a store must be chosen first when needsStoreSelection holds;
			// otherwise canRun decides between going straight to DRAWER and staying here.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					case "onCash":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						// Switches off, in one pass, every group and control the following
						// branches may touch, so each branch only has to enable what its target
						// shows; for example the DRAWER path turns returnview back on after this
						// disables it.
						statemachine.enable(
								"startupgrp", false);
							statemachine.enable(
								"entry", false);
							statemachine.enable(
								"receipt", false);
							statemachine.enable(
								"money", false);
									statemachine.enable(
								"method", false);
							statemachine.enable(
								"paymentFields", false);
							statemachine.enable(
								"skuEntry", false);
		
							statemachine.enable(
								"newposgrp", false);
						{
							statemachine.enable(
									"plugrp", false);
							statemachine.enable(
										"customergrp", false);
									statemachine.enable(
										"parked", false);
							
							statemachine.enable(
								"login", false);
						}

					statemachine.enable(
								"numbers", false);
						statemachine.enable(
									"functions", false);
					
							statemachine.enable(
								"fillchange", false);
							statemachine.enable(
									"returnview", false);
						
							statemachine.enable(
								"centralamountadjustmentEntry",
								false);
							statemachine.enable(
								"closeday", false);

							statemachine.enable(
								"acashier", false);

					statemachine.enable(
								"cdfillchange", false);
						

						// Loads the translated labels for removal and deposit into comRemoval and
						// comDeposit before any branch is taken, so they are set whichever state
						// follows. The cast to String throws ClassCastException if the library
						// returns another type; doProcessEvent then logs it and the state stays
						// CATCH.
						statemachine
						.set("comRemoval", (java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase", "getTranslation", new Object[]{"removal"}));
					statemachine
						.set("comDeposit", (java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase", "getTranslation", new Object[]{"deposit"}));
						// A store choice takes priority: when needsStoreSelection holds, canRun is
						// not asked here and the drawer data is not prepared; STORES asks canRun
						// again after a store is picked.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "needsStoreSelection")) {
							statemachine.enable(
									"storesgrp", true);

							statemachine.blockQueueTaking(false);
							return STORES;
						} else {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "canRun")) {
								// Operation pattern used throughout: operation returns false when
								// the named library method fails. The branch then shows an error
								// with caption Operation failed and the fully qualified method
								// name as text, releases the queue block and returns this. The
								// machine stays in CATCH, and a repeated onCash runs the whole
								// sequence again.
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToShownCashDrawerNotSafe", new Object[0])) {
									statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToShownCashDrawerNotSafe", (Notification.Type) Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								// Only on success does the back control come back and the drawer
								// selection value get cleared, so DRAWER opens with no drawer
								// value set.
								statemachine.enable(
										"returnview", true);
								statemachine.set("cashdrawersel",
										null);

								statemachine.blockQueueTaking(false);
								return DRAWER;
							} else {
								// Neither branch applies, so the start-up group is shown again and
								// the machine stays in CATCH, reporting CATCH with false below.
								statemachine.enable(
										"startupgrp", true);

								statemachine.blockQueueTaking(false);
							}

						}
						statemachine.notifyTransition("CATCH", false);
						return this;
					}
					break;
					
				default: 
					break;				
				}
				statemachine.notifyTransition("CATCH", false);
				return this;
			}
		},
		STORES {
			// Entered from CATCH when a store must be chosen, and again from DRAWER on onBack.
			// Only onSelection and onStartUp are handled; everything else is ignored.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// Does nothing, not even the queue block, unless the Bof guard
					// hasStoreSelected returns true; otherwise onSelection falls through and keeps
					// STORES.
					case "onSelection":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasStoreSelected")) {
							// block taking events from the queue
							statemachine.blockQueueTaking(true);
							// Same canRun test as in CATCH, now made after the store is known. On
							// success the start-up and store groups are hidden and the back
							// controls sback, sbackgrp and returnview are shown before the drawer
							// data is prepared.
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "canRun")) {
								statemachine.enable(
										"startupgrp", false);
								statemachine.enable(
										"storesgrp", false);
										statemachine.enable(
										"sback", true);
										statemachine.enable(
										"returnview", true);
								statemachine.enable(
										"sbackgrp", true);
								// If preparing the drawer list fails, the store group has already
								// been switched off while the machine stays in STORES; a later
								// onSelection runs the same steps again.
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToShownCashDrawerNotSafe", new Object[0])) {
									statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToShownCashDrawerNotSafe", (Notification.Type) Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								// Clears the drawer selection value, as the CATCH path does, so
								// both ways into DRAWER start without a drawer value set.
								statemachine.set("cashdrawersel",
										null);

								statemachine.blockQueueTaking(false);
								return DRAWER;
							} else {
								// canRun returned false: the start-up group is shown again and,
								// after break, the machine stays in STORES.
								statemachine.enable(
										"startupgrp", true);

								statemachine.blockQueueTaking(false);
							}
						}
						break;
					// In STORES an onStartUp only hides the start-up group; no state change
					// follows.
					case "onStartUp":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.enable(
								"startupgrp", false);

						statemachine.blockQueueTaking(false);
						break;
					}
					break;
					
				default: 
					break;				
				}
				statemachine.notifyTransition("STORES", false);
				return this;
			}
		},
		DRAWER {
			// The drawer list. onToCahier opens cashier assignment, onToFillChange opens booking,
			// onBack returns to store choice, onDrawerSelection adjusts which action is offered
			// and onRefresh reloads the list.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// Three nested guards must all hold before anything changes: a drawer is
					// selected, hasCashDrawerSelectedIsNOTSafe returns true, and
					// hasDrawerNoCashier returns true. Only the second check has its own error
					// message; a missing selection or a false hasDrawerNoCashier is ignored
					// without feedback.
					case "onToCahier":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCashDrawerSelected")) {
							
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCashDrawerSelectedIsNOTSafe")) {
								
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasDrawerNoCashier")) {
									// block taking events from the queue
									statemachine.blockQueueTaking(true);
									statemachine.enable(
											"cashiersgrp", true);
									statemachine.enable(
											"returnview", false);
									statemachine.enable(
											"ReturnViewFunPad", false);
									// Fills the cashier table first and then the adjustment basic
									// data. If either fails, the queue is released and the machine
									// stays in DRAWER with cashiersgrp already shown.
									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToShownCasheerTbl", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToShownCasheerTbl", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}

									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showDrawerAmountAdjBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}

									// Clears the cashiertbl value so CASHEER opens with no table
									// selection value set.
									statemachine.set(
											"cashiertbl", null);

									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("CASHEER", true);
									return CASHEER;
								}
								// On paths that do not move to CASHEER, notifyTransition is called
								// with CASHEER and false one or more times, and after break the
								// common tail also reports DRAWER with false.
								statemachine.notifyTransition("CASHEER", false);
								
							} else {
								// Shown when hasCashDrawerSelectedIsNOTSafe returns false;
								// onToFillChange shows the same text for the same guard.
								statemachine.notificationShow((String) "master data", (String) "no free drawer for user or no drawer has been selected or the selected drawer is a safe drawer", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.notifyTransition("CASHEER", false);
							}
						}
						statemachine.notifyTransition("CASHEER", false);
						break;
					// Returns to store choice without a guard: the back control is hidden and the
					// store group shown, even when STORES was not visited because no store
					// selection was needed.
					case "onBack":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.enable(
								"returnview", false);
						statemachine.enable(
								"storesgrp", true);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("STORES", true);
						return STORES;
					// Seven guards are checked in this order, each gating the next: drawer
					// selected, hasCashDrawerSelectedIsNOTSafe, hasRegisterBackoffice,
					// Close.checkDrawerDay, Close.checkBusinessDay, isDepositAuthorizeUser and
					// isWithdrawalAuthorizeUser. For example, a selected drawer that passes the
					// second check but fails hasRegisterBackoffice stops at the third with the
					// message current register is not backoffice, and the last four are never
					// asked.
					case "onToFillChange":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCashDrawerSelected")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCashDrawerSelectedIsNOTSafe")) {
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")) {
									// A false checkDrawerDay gives no message, while a false
									// checkBusinessDay shows the business-day notice in its else
									// branch.
									if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.close.functionlibraries.Close", "checkDrawerDay")) {
										if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.close.functionlibraries.Close", "checkBusinessDay")) {
											if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "isDepositAuthorizeUser")) {
												if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "isWithdrawalAuthorizeUser")) {
													// The queue is blocked only after every guard has
													// passed, so refused attempts leave event taking
													// untouched.
													statemachine.blockQueueTaking(true);
													// Loads basic data, then the drawer's coin and bill
													// rows, then the local currency, in that order; any
													// failure stops the sequence and keeps DRAWER before
													// a flag has changed.
													if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData", new Object[0])) {
														statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showDrawerAmountAdjBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
														statemachine.blockQueueTaking(false);
														return this;
													}

													if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToFillchange", new Object[0])) {
														statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToFillchange", (Notification.Type) Notification.Type.ERROR_MESSAGE);
														statemachine.blockQueueTaking(false);
														return this;
													}

													if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepLocCurrency", new Object[0])) {
														statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepLocCurrency", (Notification.Type) Notification.Type.ERROR_MESSAGE);
														statemachine.blockQueueTaking(false);
														return this;
													}

													// Hides the drawer menu and back controls and shows
													// the booking form.
													statemachine.enable(
															"cmenue", false);
													statemachine.enable(
															"returnview", false);
													statemachine.enable(
															"ReturnViewFunPad", false);
													statemachine.enable(
															"fillchange", true);

															// Opens booking with the same flag set the isDeposit
															// branch of onToggle produces: deposit and
															// comDeposit on, removal and comRemoval off,
															// withdrawal on and dep off. Keeping the two places
															// in step means the form opens in the mode the
															// toggle would report.
															statemachine.enable(
																	"removal", false);
															statemachine.enable(
																	"deposit", true);

															statemachine.enable(
																	"fcchange", true);
															statemachine.enable(
																	"cdrefresh", true);
															statemachine.enable(
																	"comRemoval", false);
															statemachine.enable(
																	"comDeposit", true);
															statemachine.enable(
																	"withdrawal", true);
															statemachine.enable(
																	"dep", false);
															statemachine.enable(
																			"fcstore", true);
													// Clears the coin and bill in/out selection values
													// before initInOutView, so the first selection event
													// in FILLCHANGE starts without a leftover value.
													statemachine.set("cashdrawercoininout", null);
													statemachine.set("cashdrawerbillinout", null);
													if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "initInOutView", new Object[0])) {
														statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.initInOutView", (Notification.Type) Notification.Type.ERROR_MESSAGE);
														statemachine.blockQueueTaking(false);
														return this;
													}
													statemachine.enable(
															"currencyback", true);

													statemachine.blockQueueTaking(false);
													statemachine.notifyTransition("FILLCHANGE", true);
													return FILLCHANGE;
												}
												// Reached when deposit is allowed but withdrawal is
												// not; both rights are needed, so a user with only
												// one of them cannot open booking.
												statemachine.notificationShow((String) "master data", (String) "User is not allow to perform: withdrawal action!", (Notification.Type) Notification.Type.ERROR_MESSAGE);
												statemachine.notifyTransition("FILLCHANGE", false);
												
											} else {
												statemachine.notificationShow((String) "master data", (String) "User is not allow to perform: deposit action!", (Notification.Type) Notification.Type.ERROR_MESSAGE);
												statemachine.notifyTransition("FILLCHANGE", false);
											}
										} else {
											// Shown when checkBusinessDay fails for a drawer whose
											// checkDrawerDay passed.
											statemachine.notificationShow((String) "business day of drawer", (String) "before finished close", (Notification.Type) Notification.Type.ERROR_MESSAGE);
											statemachine.notifyTransition("FILLCHANGE", false);
										}
									}
									statemachine.notifyTransition("FILLCHANGE", false);
								} else {
									statemachine.notificationShow((String) "master data", (String) "current register is not backoffice", (Notification.Type) Notification.Type.ERROR_MESSAGE);
									statemachine.notifyTransition("FILLCHANGE", false);
								}
							} else {
								statemachine.notificationShow((String) "master data", (String) "no free drawer for user or no drawer has been selected or the selected drawer is a safe drawer", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.notifyTransition("FILLCHANGE", false);
							}
						}
						statemachine.notifyTransition("FILLCHANGE", false);
						break;
					// Both guards must hold, and because of the short-circuit and,
					// canDrawerToCashier is only asked once hasCashDrawerSelected is true. When
					// both hold, exactly one of acashier and cdfillchange ends up enabled:
					// acashier when hasDrawerNoCashier holds, cdfillchange otherwise. For example,
					// choosing a drawer for which hasDrawerNoCashier is false offers booking but
					// not assignment.
					case "onDrawerSelection":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCashDrawerSelected") && StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "canDrawerToCashier")) {
							// block taking events from the queue
							statemachine.blockQueueTaking(true);
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasDrawerNoCashier")) {
								statemachine.enable(
										"acashier", true);

								statemachine.enable(
										"cdfillchange", false);

								statemachine.blockQueueTaking(false);
								return DRAWER;
							} else {
								statemachine.enable(
										"acashier", false);

								statemachine.enable(
										"cdfillchange", true);

								statemachine.blockQueueTaking(false);
							}
						}
						break;
					// Reloads the drawer list. returnview is hidden while the two library steps
					// run and shown again only if both succeed, and the selection value is cleared
					// so the refreshed list starts with nothing set.
					case "onRefresh":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.enable(
								"returnview", false);
						// initViewForPrepDrawerToShownCashDrawerNotSafe runs before
						// prepDrawerToShownCashDrawerNotSafe, so the view is reset before the list
						// is refilled; a failure in either returns with returnview still hidden
						// and the state DRAWER.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "initViewForPrepDrawerToShownCashDrawerNotSafe", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.initViewForPrepDrawerToShownCashDrawerNotSafe", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToShownCashDrawerNotSafe", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToShownCashDrawerNotSafe", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.enable(
								"returnview", true);
						statemachine.set("cashdrawersel",
								null);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DRAWER", true);
						return DRAWER;
					}
					break;
					
				default: 
					break;				
				}
				statemachine.notifyTransition("DRAWER", false);
				return this;
			}
		},
		CASHEER {
			// Cashier assignment for the selected drawer. onCashierSelection assigns and stays
			// here, while onBack ends in DRAWER on each of its successful paths.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// Clears the drawer basic data before restoring the drawer screen, then
					// applies the same acashier/cdfillchange rule as onDrawerSelection, since an
					// assignment made here may change what hasDrawerNoCashier returns.
					case "onBack":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerBasicData", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.clearDrawerBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.enable(
								"returnview", true);
						statemachine.enable(
								"ReturnViewFunPad", true);
						statemachine.enable(
								"cashiersgrp", false);

						// initInOutView runs before the guard; if it fails, cashiersgrp is already
						// hidden while the machine stays in CASHEER.
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "initInOutView", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.initInOutView", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						// Both outcomes return DRAWER; the guard only decides which of the two
						// actions is offered there.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasDrawerNoCashier")) {
							statemachine.enable(
									"acashier", true);
							statemachine.enable(
									"cdfillchange", false);
							statemachine.blockQueueTaking(false);
							return DRAWER;
						}
						statemachine.enable(
								"acashier", false);
						statemachine.enable(
								"cdfillchange", true);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DRAWER", true);
						return DRAWER;
					// Needs hasDrawerCashierSelected to be true. When the Bof guard
					// hasSelectedCashierAlreadyInUse returns true, the assignment steps run; when
					// it returns false, the already-assigned notice is shown and no operation is
					// called.
					case "onCashierSelection":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasDrawerCashierSelected")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasSelectedCashierAlreadyInUse")) {
								// block taking events from the queue
								statemachine.blockQueueTaking(true);
								// Writes the adjustment data first, then refreshes the cashier
								// table and the basic data view; the state stays CASHEER, so
								// several cashier selections can follow one another.
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "setDrawerAmountAdjBasicData", new Object[0])) {
									statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.setDrawerAmountAdjBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToShownCasheerTbl", new Object[0])) {
									statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToShownCasheerTbl", (Notification.Type) Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData", new Object[0])) {
									statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showDrawerAmountAdjBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}

								// Clears the cashiertbl value after the refresh, the same reset
								// DRAWER does when it opens CASHEER.
								statemachine.set("cashiertbl",
										null);

								statemachine.blockQueueTaking(false);
							} else {
								statemachine.notificationShow((String) "master data", (String) "Cashier is already assigned to cash drawer. Please choose another one!", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							}
						}
						break;
					}
					break;
					
				default: 
					break;				
				}
				statemachine.notifyTransition("CASHEER", false);
				return this;
			}
		},
		FILLCHANGE {
			// Booking form for coins, bills and currencies of the selected drawer. Function keys
			// are first rewritten into triggers, plain keystrokes build the amount held in
			// inoutinp, and triggers select rows, add sums, switch mode, store or leave.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// Each rewrite turns a FUNCTIONALKEYBOARD event into a TRIGGER, so at most one of
				// these checks can match: once one fires, the type test fails for all later ones.
				// Several keys share a trigger; ENTER and DOWNARROW both become onEnter, and F12
				// and ESC both become onBack. Keys with no rule stay FUNCTIONALKEYBOARD, reach the
				// default case and are ignored.
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onEnter");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onEnter");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "RIGHTARROW".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onDecimals");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onDelete");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onErase");}
				// F9 leads to onStore, F2 to onChangefc and thus CURRENCY, F5 to onRefresh, F3 to
				// onToggle, TAB to onTab and PGDOWN to onFocusBordero and thus BORDERO.
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F9".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onStore");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F2".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onChangefc");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F5".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onRefresh");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onBack");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onBack");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F3".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onToggle");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "TAB".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onTab");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "PGDOWN".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onFocusBordero");}
				switch (event.getType()) {
				// Each keystroke id is appended to inoutinp and the whole buffer is then copied
				// into the input field by cpyInoutInputToInput; onErase and onDelete edit the same
				// buffer and copy it again the same way.
				case KEYBOARD:
					statemachine.append("inoutinp", event.getId());
					if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToInput", new Object[0])) {
						statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.cpyInoutInputToInput", (Notification.Type) Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}

					break;
				case TRIGGER:
					switch (event.getId()) {
					// Clears the keystroke buffer first so typing after a new selection starts
					// from empty. With a bill row selected, the row is shown, enableActive runs
					// and the back control is shown; without one, setTargetToTotal runs before
					// enableActive. Both paths stay in FILLCHANGE.
					case "onBillInOutSelection":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.clear("inoutinp");
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasBillInOutSelection")) {
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showBillInOutSelected", new Object[0])) {
								statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showBillInOutSelected", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "enableActive", new Object[0])) {
								statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.enableActive", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							statemachine.enable(
									"currencyback", true);

							statemachine.blockQueueTaking(false);
							return FILLCHANGE;
						}
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "setTargetToTotal", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.setTargetToTotal", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "enableActive", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.enableActive", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.blockQueueTaking(false);
						break;
					// Only moves to BORDERO; no value or flag is changed on the way.
					case "onFocusBordero":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("BORDERO", true);
						return BORDERO;
					// Leaves booking without storing: basic data is cleared first, then the
					// cashdrawer value is reset and the drawer screen restored. acashier and
					// cdfillchange are both switched off, so neither action is offered in DRAWER
					// until an onDrawerSelection enables one of them.
					case "onBack":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerBasicData", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.clearDrawerBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.enable(
								"returnview", true);
						statemachine.set("cashdrawer", null);
						statemachine.enable(
								"ReturnViewFunPad", true);
						statemachine.enable(
								"acashier", false);

						statemachine.enable(
								"cdfillchange", false);

						statemachine.enable(
								"fillchange", false);

						statemachine.enable(
								"numbers", false);

						statemachine.enable(
								"closeday", false);

						statemachine.enable(
								"inoutcurrencygrp", false);

						// fcchange and cdrefresh are switched on here because onChangefc switches
						// them off, so a return from booking after a currency change still has
						// them available.
						statemachine.enable(
								"fcchange", true);
						statemachine.enable(
								"cdrefresh", true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "initInOutView", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.initInOutView", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DRAWER", true);
						return DRAWER;
					// Empties the whole buffer, while onDelete passes -1 to remove on the same
					// buffer; both copy the result into the input field afterwards.
					case "onErase":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.clear("inoutinp");
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToInput", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.cpyInoutInputToInput", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					case "onDelete":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.remove("inoutinp", -1);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToInput", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.cpyInoutInputToInput", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					// onCoinInOut, onBillInOut and onEnter each call one summing operation and
					// stay in FILLCHANGE; the ENTER and DOWNARROW keys reach the onEnter case
					// through the rewrite above.
					case "onCoinInOut":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "buildaddsumCoinInOut", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.buildaddsumCoinInOut", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					case "onBillInOut":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "buildaddsumBillInOut", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.buildaddsumBillInOut", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					case "onEnter":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "buildaddsumInOutActive", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.buildaddsumInOutActive", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					// Shows the chosen local currency only when the guard returns true; otherwise
					// the trigger does nothing and the queue is not blocked.
					case "onlocCurrencyInSelectionInOut":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasLocalCurrencyInSelection")) {
							// block taking events from the queue
							statemachine.blockQueueTaking(true);
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showLocalCurrencySelected", new Object[0])) {
								statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showLocalCurrencySelected", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
						}
						break;
					// Same steps as onBillInOutSelection, using the coin row guard and display
					// method instead.
					case "onCoinInOutSelection":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.clear("inoutinp");
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCoinInOutSelection")) {
							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showCoinInOutSelected", new Object[0])) {
								statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showCoinInOutSelected", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "enableActive", new Object[0])) {
								statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.enableActive", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							statemachine.enable(
									"currencyback", true);

							statemachine.blockQueueTaking(false);
							return FILLCHANGE;
						}
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "setTargetToTotal", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.setTargetToTotal", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "enableActive", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.enableActive", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.blockQueueTaking(false);
						break;
					// Switches to currency choice: storing, changing currency, refreshing and the
					// back control are disabled while the currency group is shown. Both exits of
					// CURRENCY to FILLCHANGE switch them on again.
					case "onChangefc":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.enable(
								"fcstore", false);
						statemachine.enable(
								"fcchange", false);
						statemachine.enable(
								"cdrefresh", false);
						statemachine.enable(
								"inoutcurrencygrp", true);
						statemachine.enable(
								"currencyback", false);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("CURRENCY", true);
						return CURRENCY;
					// Delegates to switchInoutToDecimals; RIGHTARROW reaches this case through the
					// rewrite.
					case "onDecimals":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchInoutToDecimals", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.switchInoutToDecimals", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					// onDeposit and onToggle share one body. The library first flips the form
					// between deposit and removal and updates the cash-on-hand fields; only then
					// is isDeposit asked, so the flags follow the mode after the flip. For
					// example, from the deposit-mode start, one F3 leads to the removal flag set
					// below if the flip left the form in removal mode.
					case "onDeposit":
					case "onToggle":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchDepositRemovalForFillChangeForm", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.switchDepositRemovalForFillChangeForm", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "updateFieldCashonhandNewCashonhandDepositRemoval", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.updateFieldCashonhandNewCashonhandDepositRemoval", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
								statemachine.enable(
										"fcstore", true);
						// Deposit mode: the same flags onToFillChange sets when booking opens,
						// plus the back control; returns FILLCHANGE directly.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "isDeposit")) {
							statemachine.enable(
									"dep", false);
							statemachine.enable(
									"withdrawal", true);
							statemachine.enable(
									"removal", false);
							statemachine.enable(
									"deposit", true);
							statemachine.enable(
									"comDeposit", true);
							statemachine.enable(
									"comRemoval", false);
							statemachine.enable(
									"currencyback", true);
							statemachine.blockQueueTaking(false);
							return FILLCHANGE;
						}
						// Removal mode: the mirror image, with removal, comRemoval and dep on and
						// deposit, comDeposit and withdrawal off; onRemoval applies this same set.
						statemachine.enable(
								"deposit", false);

						statemachine.enable(
								"removal", true);

						statemachine.enable(
								"comDeposit", false);

								statemachine.enable(
										"comRemoval", true);
								statemachine.enable(
									"withdrawal", false);
								statemachine.enable(
										"dep", true);
						statemachine.blockQueueTaking(false);
						break;
					case "onTab":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "reactOnTab", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.reactOnTab", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					// Runs the same two library steps as onToggle but then applies the removal
					// flags without asking isDeposit, so the flags show removal whatever mode the
					// flip produced.
					case "onRemoval":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchDepositRemovalForFillChangeForm", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.switchDepositRemovalForFillChangeForm", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "updateFieldCashonhandNewCashonhandDepositRemoval", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.updateFieldCashonhandNewCashonhandDepositRemoval", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable(
								"deposit", false);

						statemachine.enable(
								"removal", true);

								statemachine.enable(
									"fcstore", true);
						
						statemachine.enable(
								"comDeposit", false);

								statemachine.enable(
										"comRemoval", true);
								statemachine.enable(
									"withdrawal", false);
								statemachine.enable(
										"dep", true);
						statemachine.blockQueueTaking(false);
						
						break;
					// Stores the booking first and clears the basic data only after a successful
					// store; if storeInOutDataFromNotSafeDrawer fails, the form and its data stay
					// as entered in FILLCHANGE, so the user can try again.
					case "onStore":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "storeInOutDataFromNotSafeDrawer", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.storeInOutDataFromNotSafeDrawer", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerBasicData", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.clearDrawerBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						// The rest matches onBack, except that acashier and cdfillchange are left
						// as they are and withdrawal and dep are both switched on.
						statemachine.enable(
								"returnview", true);
						statemachine.set("cashdrawer", null);

						statemachine.enable(
								"ReturnViewFunPad", true);
						statemachine.enable(
								"fillchange", false);

						statemachine.enable(
								"numbers", false);

						statemachine.enable(
								"closeday", false);

						statemachine.enable(
								"inoutcurrencygrp", false);

						statemachine.enable(
								"fcchange", true);
						statemachine.enable(
								"cdrefresh", true);
								statemachine.enable(
										"withdrawal", true);
								statemachine.enable(
										"dep", true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "initInOutView", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.initInOutView", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DRAWER", true);
						return DRAWER;
					// Reloads the form with the same three operations onToFillChange uses, in the
					// same order, then runs initInOutView again; the deposit and removal flags are
					// left as they are.
					case "onRefresh":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showDrawerAmountAdjBasicData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToFillchange", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToFillchange", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepLocCurrency", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepLocCurrency", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable(
								"fcstore", true);
						if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "initInOutView", new Object[0])) {
							statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.initInOutView", (Notification.Type) Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.enable(
								"currencyback", true);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("FILLCHANGE", true);
						return FILLCHANGE;
					}
					break;
					
				default: 
					break;				
				}
				// Common tail for keystrokes, unlisted triggers and handled triggers that ended
				// with break.
				statemachine.notifyTransition("FILLCHANGE", false);
				return this;
			}
		},
		BORDERO {
			// Entry of a bordero number. Keystrokes are appended to _borderonumber; onStore and
			// onFocusAmount return to FILLCHANGE when the newBordero guard holds.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				// ENTER and PGUP both map to onFocusAmount, LEFTARROW and BACKSPACE both map to
				// onDelete, DELETE to onErase and F9 to onStore; the same one-match rule as in
				// FILLCHANGE applies.
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onFocusAmount");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onDelete");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onErase");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "BACKSPACE".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onDelete");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F9".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onStore");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "PGUP".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onFocusAmount");}
				switch (event.getType()) {
				// Unlike FILLCHANGE, keystrokes here are only appended; no library method copies
				// the buffer elsewhere.
				case KEYBOARD:
					statemachine.append("_borderonumber", event.getId());
					break;
				case TRIGGER:
					switch (event.getId()) {
					// Both exits to FILLCHANGE depend on newBordero; when it is false the machine
					// stays in BORDERO with the typed number kept, reporting FILLCHANGE and then
					// BORDERO with false.
					case "onStore":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "newBordero")) {
							// block taking events from the queue
							statemachine.blockQueueTaking(true);
							// The only difference from onFocusAmount: the value 10 is written to
							// quickStoreScheduler before returning to the form. No store operation
							// is called in this state.
							statemachine.set("quickStoreScheduler", 10);

							statemachine.enable(
									"currencyback", true);

							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("FILLCHANGE", true);
							return FILLCHANGE;
						}
						statemachine.notifyTransition("FILLCHANGE", false);
						break;
					case "onFocusAmount":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "newBordero")) {
							// block taking events from the queue
							statemachine.blockQueueTaking(true);
							statemachine.enable(
									"currencyback", true);

							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("FILLCHANGE", true);
							return FILLCHANGE;
						}
						statemachine.notifyTransition("FILLCHANGE", false);
						break;
					// Edits the number buffer the same way FILLCHANGE edits inoutinp, but without
					// a copy step.
					case "onErase":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.clear("_borderonumber");
						statemachine.blockQueueTaking(false);
						break;
					case "onDelete":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.remove("_borderonumber", -1);
						statemachine.blockQueueTaking(false);
						break;
					}
					break;
					
				default: 
					break;				
				}
				statemachine.notifyTransition("BORDERO", false);
				return this;
			}
		},
		CURRENCY {
			// Currency choice opened from FILLCHANGE by onChangefc. Only F12 and ESC are
			// rewritten, both to onBack; keystrokes and other keys fall to the default case and
			// are ignored.
			public States process(final IStateMachine statemachine,
					final MessageEvent event) throws Exception {
				statemachine.dispatchMessages(event);
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onBack");}
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {event.setType(EventType.TRIGGER);event.setId("onBack");}
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// Returns to the form in deposit mode without changing the currency: the
					// currency group is hidden, deposit, comDeposit, fcchange, cdrefresh, fcstore
					// and currencyback are shown, and removal and comRemoval hidden. withdrawal
					// and dep keep the values they had before CURRENCY.
					case "onBack":
						// block taking events from the queue
						statemachine.blockQueueTaking(true);
						statemachine.enable(
								"inoutcurrencygrp", false);
								statemachine.enable(
									"removal", false);
								statemachine.enable(
										"deposit", true);

										statemachine.enable(
											"fcchange", true);
													statemachine.enable(
															"cdrefresh", true);

						statemachine.enable(
								"fcstore", true);

								statemachine.enable(
									"comDeposit", true);

									statemachine.enable(
										"comRemoval", false);

						statemachine.enable(
								"currencyback", true);

						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("FILLCHANGE", true);
						return FILLCHANGE;
					// Three guards, in order: hasLocalCurrencyInSelection, hasSelectedCurrency and
					// hasRegisterBackoffice. Only the last has a message; the others fail silently
					// and the machine stays in CURRENCY.
					case "onlocCurrencyInSelection":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasLocalCurrencyInSelection")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasSelectedCurrency")) {
								if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")) {
									// block taking events from the queue
									statemachine.blockQueueTaking(true);
									// Clears the entered input, records the chosen currency, shows
									// it, reloads the drawer rows and resets the view, in that
									// order; a failure at any step keeps CURRENCY with the
									// currency group still shown.
									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerInputData", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.clearDrawerInputData", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}

									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "setMStoreLocalCurrency", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.setMStoreLocalCurrency", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}

									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showLocalCurrencySelected", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showLocalCurrencySelected", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}

									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToFillchange", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToFillchange", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}

									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "initInOutView", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.initInOutView", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}

									statemachine.enable(
											"inoutcurrencygrp", false);
									// After the flip, the flags are set to deposit mode whatever
									// switchDepositRemovalForFillChangeForm produced, the same set
									// the onBack case applies.
									if (!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchDepositRemovalForFillChangeForm", new Object[0])) {
										statemachine.notificationShow((String) "Operation failed", (String) "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.switchDepositRemovalForFillChangeForm", (Notification.Type) Notification.Type.ERROR_MESSAGE);
										statemachine.blockQueueTaking(false);
										return this;
									}
									statemachine.enable(
											"removal", false);
									statemachine.enable(
												"deposit", true);

									statemachine.enable(
										"fcchange", true);
									statemachine.enable(
											"cdrefresh", true);

											statemachine.enable(
												"fcstore", true);

									statemachine.enable(
											"comDeposit", true);

											statemachine.enable(
												"comRemoval", false);

									statemachine.enable(
											"currencyback", true);

									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("FILLCHANGE", true);
									return FILLCHANGE;
								}
								// Shown only when the first two guards pass and
								// hasRegisterBackoffice returns false.
								statemachine.notificationShow((String) "master data", (String) "current register is not backoffice", (Notification.Type) Notification.Type.ERROR_MESSAGE);
								statemachine.notifyTransition("FILLCHANGE", false);
								
							}
							statemachine.notifyTransition("FILLCHANGE", false);
							
						}
						statemachine.notifyTransition("FILLCHANGE", false);
						break;
					}
					break;
					
				default: 
					break;				
				}
				statemachine.notifyTransition("CURRENCY", false);
				return this;
			}
		};
	}

	/**
	 * Starts in IDLE; changed only by doProcessEvent and setExternalState.
	 */
	private States state = States.IDLE;

	/**
	 * The logger name is the class name with a "statemachine." prefix:
	 * "statemachine.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DrawerBooking".
	 */
	private static Logger log = LoggerFactory.getLogger(new StringBuilder("statemachine.").append(DrawerBooking.class.getName()).toString());

	/**
	 * Starts the base machine, then queues the onStartUp trigger through schedule with a delay
	 * argument of 100. IDLE moves to CATCH when it arrives, and STORES also handles it by hiding
	 * the start-up group.
	 */
	public void start() {
		super.start();
		schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStartUp"));
	}

	/**
	 * Jumps straight to the named state without running any handler or flag change. The literal
	 * must match a constant name exactly, for example DRAWER; an unknown name throws
	 * IllegalArgumentException and null throws NullPointerException, both from Enum.valueOf.
	 */
	public void setExternalState(String stateLiteral) {
		state = States.valueOf(stateLiteral);
	}

	/**
	 * Routes one event to the current state and stores the returned state. Any Exception from
	 * process is logged at error level and swallowed, so the state keeps its previous value; for
	 * example, a guard call that throws during onToFillChange leaves the machine in DRAWER.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		try {
			log.debug("enter state '{}' process event {}, id {}", state.name(),
					event.getType(), event.getId());
			state = state.process(statemachine, event);
			log.debug("leave with new state '{}' after process event {}, id {}",
					state.name(), event.getType(), event.getId());
		} catch (Exception e) {
			log.error("", e);
		}
	}

	/**
	 * Fills the bean map in four passes: create every bean under its name, give each participant a
	 * reference to this machine, initialise the participants with host name, remote port and user
	 * locale, and register the data sources on DataControl. EventEmitter receives the machine
	 * reference but is not initialised or given a locale. Each addDatasource call uses only the
	 * class of a DTO bean, so several data source names share one class; cashpayment,
	 * cashpaymentdto, cashpaymentsafedto and cashpay are all bound to CashPaymentDto.
	 */
	public void initStatemachine() {
		beanMap.put("Schedulers", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.Schedulers());
		beanMap.put("CloseFuncPad", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.CloseFuncPad());
		beanMap.put("ReturnViewFunPad", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.ReturnViewFunPad());
		beanMap.put("ReturnFillchangeFunPad", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.ReturnFillchangeFunPad());
		beanMap.put("CamoutadjustmentPad", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.CamoutadjustmentPad());
		beanMap.put("CashierViewFunPad", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.CashierViewFunPad());
		beanMap.put("UiControl", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.UiControl());
		beanMap.put("DataControl", new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl());
		// Within this class the DTO beans are read only for their classes, by the addDatasource
		// calls below.
		beanMap.put("MproductDto", new net.pelnono.app.pos.common.dtos.MproductDto());
		beanMap.put("SystemproductTypeDto", new net.pelnono.app.pos.common.dtos.SystemproductTypeDto());
		beanMap.put("CashRegisterDto", new net.pelnono.app.pos.common.dtos.CashRegisterDto());
		// Putting a key already present replaces the earlier instance, so each DTO name ends up
		// with one bean of the same class, and the repeats leave the data sources below unchanged.
		beanMap.put("CashRegisterDto", new net.pelnono.app.pos.common.dtos.CashRegisterDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashSlipTaxDto", new net.pelnono.app.pos.common.dtos.CashSlipTaxDto());
		beanMap.put("CashPaymentDto", new net.pelnono.app.pos.common.dtos.CashPaymentDto());
		beanMap.put("CashPaymentDto", new net.pelnono.app.pos.common.dtos.CashPaymentDto());
		beanMap.put("CashPaymentDto", new net.pelnono.app.pos.common.dtos.CashPaymentDto());
		beanMap.put("CashPositionDto", new net.pelnono.app.pos.common.dtos.CashPositionDto());
		beanMap.put("SalesTaxDto", new net.pelnono.app.pos.common.dtos.SalesTaxDto());
		beanMap.put("CurrencyDto", new net.pelnono.app.pos.common.dtos.CurrencyDto());
		beanMap.put("CurrencyDto", new net.pelnono.app.pos.common.dtos.CurrencyDto());
		beanMap.put("CountryDto", new net.pelnono.app.pos.common.dtos.CountryDto());
		beanMap.put("Mproduct_classDto", new net.pelnono.app.pos.common.dtos.Mproduct_classDto());
		beanMap.put("McustomerDto", new net.pelnono.app.pos.common.dtos.McustomerDto());
		beanMap.put("McustomerPriceDto", new net.pelnono.app.pos.common.dtos.McustomerPriceDto());
		beanMap.put("MgroupPriceDto", new net.pelnono.app.pos.common.dtos.MgroupPriceDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashPositionDto", new net.pelnono.app.pos.common.dtos.CashPositionDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashierDto", new net.pelnono.app.pos.common.dtos.CashierDto());
		beanMap.put("CashierDto", new net.pelnono.app.pos.common.dtos.CashierDto());
		beanMap.put("CashierDto", new net.pelnono.app.pos.common.dtos.CashierDto());
		beanMap.put("CashierDto", new net.pelnono.app.pos.common.dtos.CashierDto());
		beanMap.put("MstoreDto", new net.pelnono.app.pos.common.dtos.MstoreDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("CashRegisterDrawersDto", new net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto());
		beanMap.put("CashRegisterDrawersDto", new net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto());
		beanMap.put("CashDrawerDayDto", new net.pelnono.app.pos.common.dtos.CashDrawerDayDto());
		beanMap.put("CashDrawerCurrencyDto", new net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto());
		beanMap.put("CashDrawerCloseDto", new net.pelnono.app.pos.common.dtos.CashDrawerCloseDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("CashDrawerCoinDto", new net.pelnono.app.pos.common.dtos.CashDrawerCoinDto());
		beanMap.put("CashDrawerBillDto", new net.pelnono.app.pos.common.dtos.CashDrawerBillDto());
		beanMap.put("CashDrawerSumDto", new net.pelnono.app.pos.common.dtos.CashDrawerSumDto());
		beanMap.put("CashPaymentDto", new net.pelnono.app.pos.common.dtos.CashPaymentDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashPaymentMethodDto", new net.pelnono.app.pos.common.dtos.CashPaymentMethodDto());
		beanMap.put("CashPaymentMethodDto", new net.pelnono.app.pos.common.dtos.CashPaymentMethodDto());
		beanMap.put("CurrencyDto", new net.pelnono.app.pos.common.dtos.CurrencyDto());
		beanMap.put("CashDrawerSumDto", new net.pelnono.app.pos.common.dtos.CashDrawerSumDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashDrawerInOutDto", new net.pelnono.app.pos.common.dtos.CashDrawerInOutDto());
		beanMap.put("CashDrawerInOutCurrencyDto", new net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto());
		beanMap.put("CashDrawerCoinInOutDto", new net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto());
		beanMap.put("CashDrawerBillInOutDto", new net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto());
		beanMap.put("CashDrawerCloseDto", new net.pelnono.app.pos.common.dtos.CashDrawerCloseDto());
		beanMap.put("CashDrawerCurrencyDto", new net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto());
		beanMap.put("CashDrawerSumInOutDto", new net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto());
		beanMap.put("DescriptionSelectionDto", new net.pelnono.app.pos.common.dtos.DescriptionSelectionDto());
		beanMap.put("DescriptionSelectionDto", new net.pelnono.app.pos.common.dtos.DescriptionSelectionDto());
		beanMap.put("CashDrawerCloseDto", new net.pelnono.app.pos.common.dtos.CashDrawerCloseDto());
		beanMap.put("CashDrawerInOutCurrencyDto", new net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto());
		beanMap.put("CashDrawerCurrencyDto", new net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto());
		beanMap.put("CashDrawerSumInOutDto", new net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("CashDrawerSumDto", new net.pelnono.app.pos.common.dtos.CashDrawerSumDto());
		beanMap.put("CashDrawerInOutDto", new net.pelnono.app.pos.common.dtos.CashDrawerInOutDto());
		beanMap.put("CashSlipDto", new net.pelnono.app.pos.common.dtos.CashSlipDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		beanMap.put("MstoreDto", new net.pelnono.app.pos.common.dtos.MstoreDto());
		beanMap.put("CashDrawerDto", new net.pelnono.app.pos.common.dtos.CashDrawerDto());
		// Registered last among the beans; it is wired to the machine together with the
		// participants but left out of the init and locale pass.
		beanMap.put("EventEmitter",
				new net.pelnono.app.pos.backoffice.statemachines.drawerbooking.EventEmitter());

		((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CloseFuncPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("ReturnViewFunPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("ReturnFillchangeFunPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CamoutadjustmentPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CashierViewFunPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("UiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DataControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter"))
				.setStatemachine(this);

		((IStateMachineParticipant) beanMap.get("Schedulers")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CloseFuncPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CloseFuncPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("ReturnViewFunPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("ReturnViewFunPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("ReturnFillchangeFunPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("ReturnFillchangeFunPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CamoutadjustmentPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CamoutadjustmentPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CashierViewFunPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CashierViewFunPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("UiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("UiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("DataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("DataControl")).setLocale(user.getLocale());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("product", beanMap.get("MproductDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("sysprodtype", beanMap.get("SystemproductTypeDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashregister", beanMap.get("CashRegisterDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("registerchk", beanMap.get("CashRegisterDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslip", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashsliptax", beanMap.get("CashSlipTaxDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpayment", beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpaymentdto", beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpaymentsafedto", beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashposition", beanMap.get("CashPositionDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("salestax", beanMap.get("SalesTaxDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("currencydto", beanMap.get("CurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("loccurrency", beanMap.get("CurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("country", beanMap.get("CountryDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("productclass", beanMap.get("Mproduct_classDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("customer", beanMap.get("McustomerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("customerprice", beanMap.get("McustomerPriceDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("groupprice", beanMap.get("MgroupPriceDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslipparked", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashposiupdate", beanMap.get("CashPositionDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashsliprevers", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashier", beanMap.get("CashierDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashierdto", beanMap.get("CashierDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashiertbl", beanMap.get("CashierDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashierassigned", beanMap.get("CashierDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("stores", beanMap.get("MstoreDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersel", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawer", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawernotsafed", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashregisterdrawers", beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashregisterdrawerssafe", beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerday", beanMap.get("CashDrawerDayDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawercurrency", beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerclose", beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawertbl", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawercoin", beanMap.get("CashDrawerCoinDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerbill", beanMap.get("CashDrawerBillDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersum", beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpay", beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslipchk", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslipdto", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslipsafedto", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpaymentmethod", beanMap.get("CashPaymentMethodDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpaymentmethoddto", beanMap.get("CashPaymentMethodDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("currencytbl", beanMap.get("CurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersumdto", beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslippayed", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerinout", beanMap.get("CashDrawerInOutDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerinoutcurrency", beanMap.get("CashDrawerInOutCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawercoininout", beanMap.get("CashDrawerCoinInOutDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerbillinout", beanMap.get("CashDrawerBillInOutDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerclosedto", beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawercurrencydto", beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersuminout", beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("descriptionsinout", beanMap.get("DescriptionSelectionDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("descriptionsinoutdto", beanMap.get("DescriptionSelectionDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersafeclosedto", beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersafeinoutcurrencydto", beanMap.get("CashDrawerInOutCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersafecurrencydto", beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersafesuminout", beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersafedto", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersafesumdto", beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawersafeinout", beanMap.get("CashDrawerInOutDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslippayd", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerchk", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("mystore", beanMap.get("MstoreDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("safedrawertbl", beanMap.get("CashDrawerDto").getClass());
	}

	/**
	 * Returns the inherited beanMap field itself, so callers see and can change the same map that
	 * initStatemachine filled.
	 */
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

}
