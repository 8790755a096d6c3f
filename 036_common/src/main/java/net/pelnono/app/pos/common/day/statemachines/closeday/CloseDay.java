/*
 * Drives a screen for closing the business days of cash drawers, as a state machine whose current
 * state is one constant of the nested States enum. Events reach doProcessEvent; the current
 * constant handles them and returns the constant that becomes the new state. Each handler asks
 * guards and runs operations from function libraries, named by class and method strings through
 * StatemachinesServiceBinder, and switches UI groups and fields on the shared IStateMachine by
 * string name. start schedules the onStartUp trigger that moves IDLE onward, and initStatemachine
 * fills beanMap with participant beans and binds data source names to DTO classes. From store and
 * drawer selection the user reaches one drawer, then day change, day closing, open days, or closed
 * days with their closes, currencies and sums.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import com.vaadin.ui.Notification;
import com.vaadin.ui.Notification.Type;

import java.util.Map;

import net.pelnono.app.pos.common.day.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses members it inherits from AbstractStateMachine rather than declares: beanMap, user,
 * schedule, getHostName and getRemotePort. The States handlers use none of these and work only
 * through the IStateMachine handed to them, so every UI change they make goes through enable, set,
 * notifyTransition and blockQueueTaking on that object.
 */
public class CloseDay extends AbstractStateMachine {
	/**
	 * The logger name puts "statemachine." in front of the fully qualified class name, so here it
	 * becomes "statemachine.net.pelnono.app.pos.common.day.statemachines.closeday.CloseDay"; a
	 * logging setup can then target every logger under the "statemachine" prefix at once, and the
	 * enter and leave lines below log only at debug level.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine."
			.concat(CloseDay.class.getName()));

	/**
	 * Starts as IDLE and changes only through doProcessEvent, which stores whatever constant the
	 * current handler returns, or through setExternalState. A handler that returns this leaves the
	 * value as it was.
	 */
	private States state = States.IDLE;

	/**
	 * Runs the inherited start first, then queues the first event. Nothing in this class sends
	 * onStartUp other than this call, and IDLE ignores every other event, so without this step the
	 * machine would stay IDLE.
	 */
	public void start() {
		super.start();
		// The event is queued through schedule with a delay argument of 100 rather than handled
		// inline, so IDLE processes it after start has returned. Its TRIGGER type and the id
		// "onStartUp" must match exactly what the IDLE handler tests.
		schedule(this, 100, new MessageEvent(MessageEvent.EventType.TRIGGER,
				"onStartUp"));
	}

	/**
	 * Sets the state directly, skipping the handlers: no messages are dispatched and no groups are
	 * enabled or disabled, so the caller must make sure the UI already fits the target state. The
	 * literal must equal a constant name exactly; "DRAWER" works, while "drawer" makes
	 * Enum.valueOf throw IllegalArgumentException.
	 */
	public void setExternalState(String stateLiteral) {
		this.state = States.valueOf(stateLiteral);
	}

	/**
	 * Hands each event to the current constant and keeps its return value as the new state. The
	 * debug lines before and after log the state name, event type and id, so one event leaves a
	 * log pair such as DRAWERS before and DRAWER after.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		log.debug("enter state '{}' process event {}, id {}", this.state.name(),
				event.getType(), event.getId());
		// The returned constant replaces the state in one assignment; a handler that returned null
		// would make the following name() call fail, and every handler here returns a constant.
		this.state = this.state.process(statemachine, event);
		log.debug("leave with new state '{}' after process event {}, id {}",
				this.state.name(), event.getType(), event.getId());
	}

	/**
	 * The single method every constant implements: it receives the machine that owns the UI and
	 * the event, and returns the state to move to, or itself to stay put.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event);
	}

	/**
	 * Each constant overrides process with its own body, all built the same way: dispatch the
	 * event, switch on its type and id, and let anything not handled fall to the end, which calls
	 * notifyTransition with the constant's own name and false and then returns this. Most branches
	 * that change the UI first call blockQueueTaking(true) and call blockQueueTaking(false) before
	 * they return or break.
	 */
	public enum States implements State {

		/**
		 * The entry state, waiting for the startup trigger. It moves to STORES or DRAWERS
		 * depending on whether a store must be chosen first.
		 */
		IDLE {
			public States process(IStateMachine statemachine, MessageEvent event) {
				// Every handler dispatches the event before its switch, so messages reach
				// participants even when the event turns out to be unhandled in this state.
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					if (event.getId().equals("onStartUp")) {
						// From here on each exit of this branch calls blockQueueTaking(false)
						// before it returns, whether initCloseDay fails, a store must be chosen,
						// or the drawer list follows.
						statemachine.blockQueueTaking(true);
						
						// operation returns false when initCloseDay reports failure; then an error
						// notification shows the qualified function name as its message and the
						// machine stays IDLE. The group toggles below run only after a successful
						// init.
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"initCloseDay", new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.initCloseDay",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						// Turns off the groups that belong to later states, so that only the group
						// chosen next is active, whichever of the two branches below runs.
						statemachine.enable("closedaygrp", false);
						statemachine.enable("daysclosedgrp", false);
						statemachine.enable("drawergrp", false);
						statemachine.enable("dayclosegrp", false);
						statemachine.enable("sback", false);
						// needsStoreSelection picks the first screen: when it holds, only the
						// store group is shown and the machine waits in STORES for onSelection.
						if (StatemachinesServiceBinder
								.getFunctionLibraryService().guard(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"needsStoreSelection")) {
							statemachine.enable("drawersgrp", false);
							statemachine.enable("storesgrp", true);
							statemachine.blockQueueTaking(false);
							return STORES;
						} else {
							// This branch turns sbackgrp off, but the calls after the if/else
							// enable drawersgrp and sbackgrp again, so on this path the drawer
							// list and its back group both end up enabled.
							statemachine.enable("sbackgrp", false);
							statemachine.enable("drawersgrp", true);
						}
						statemachine.enable("drawersgrp", true);
						statemachine.enable("sbackgrp", true);
						statemachine.blockQueueTaking(false);
						// Unlike several other transitions, the move to DRAWERS here is reported
						// through notifyTransition with true before the new state is returned.
						statemachine.notifyTransition("DRAWERS",true);
						return States.DRAWERS;
					}
				}

				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"IDLE", false);
				// Reached by any event other than TRIGGER "onStartUp", which is reported with
				// false and leaves the state unchanged.
				return this;
			}
		},

		/**
		 * Waits for a store to be chosen. Only TRIGGER "onSelection" is acted on, and only when
		 * hasStoreSelected holds.
		 */
		STORES {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					if (event.getId().equals("onSelection")) {

						// Only a completed store choice leads on. Without one the handler reports
						// false for both DRAWERS and STORES and stays, so the user can still pick
						// a store.
						if(StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasStoreSelected")) {
							statemachine.blockQueueTaking(true);

							// Hides the store list and shows sback, the drawer list and its back
							// group. drawersgrp and sbackgrp are each enabled twice, and the
							// second calls give the same values as the first.
							statemachine.enable("storesgrp", false);
							statemachine.enable("sback", true);
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DRAWERS",true);
							return States.DRAWERS;						
						}else {							
							statemachine.notifyTransition("DRAWERS", false);
							statemachine.notifyTransition("STORES", false);
							return this;
						}
					}
				}

				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"STORES", false);

				return this;
			}
		},

		/**
		 * Lists the drawers of the store. It handles drawer selection, onBack to the store list
		 * and onOpenDays; every other event ends in the unhandled path.
		 */
		DRAWERS {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDrawerSelection": {
						// Leaves for DRAWER only when hasDrawerSelected holds. The list group and
						// its back group are switched off first, and then two guards decide the
						// DRAWER buttons.
						if(StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasDrawerSelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("drawersgrp", false);
							statemachine.enable("sbackgrp", false);
							// openDayExists controls the dayclose field and canChangeDay controls
							// daychange, which gives four outcomes that all end in DRAWER with
							// drawergrp enabled. For example, no open day and a drawer that may
							// change day give dayclose off and daychange on.
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.close.functionlibraries.Close",
											"openDayExists")) {
								statemachine.enable("dayclose", false);
								if (StatemachinesServiceBinder
										.getFunctionLibraryService()
										.guard(statemachine,
												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
												"canChangeDay")) {
									statemachine.enable("daychange", true);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								} else {
									statemachine.enable("daychange", false);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									// Only this one of the four outcomes reports the move with
									// notifyTransition; the other three return DRAWER without it.
									statemachine.notifyTransition("DRAWER",true);
									return States.DRAWER;
								}
							} else {
								statemachine.enable("dayclose", true);
								if (StatemachinesServiceBinder
										.getFunctionLibraryService()
										.guard(statemachine,
												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
												"canChangeDay")) {
									statemachine.enable("daychange", true);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								} else {
									statemachine.enable("daychange", false);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								}
							}
						}else {							
							// With no drawer selected this reports false, then breaks to the
							// shared tail, which also reports DRAWERS with false before staying.
							statemachine.notifyTransition("DRAWER", false);
						}
						break;
					}
						// event-id checking
					case "onBack": {
						statemachine.blockQueueTaking(true);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("drawersgrp", false);
						statemachine.enable("storesgrp", true);
						statemachine.enable("drawersgrp", false);
						statemachine.enable("storesgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition( "STORES",true);
						return States.STORES;
					}
						// event-id checking
					case "onOpenDays": {
						statemachine.blockQueueTaking(true);
						statemachine.enable("drawersgrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("daysopengrp", true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"prepDaysOpen", new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysOpen",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						// On success the move to OPENDAYS is reported with true; closing the open
						// days happens later through that state's onDayClose.
						statemachine.notifyTransition("OPENDAYS",true);
						return States.OPENDAYS;
					}
						// event-id checking
					} // switch action
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"DRAWERS",
						false);
				return this;
			}
		},

		/**
		 * Shows one selected drawer. From here the user can start a day change, start closing a
		 * day, look at closed days, or select another drawer; onDrawerSelection also handles a
		 * drawer being deselected.
		 */
		DRAWER {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDayChange": {
						// canChangeDay is checked before the queue is blocked, so when it fails no
						// blocking happens and only a translated error appears. When it holds,
						// prepChangeDay must succeed before changedaygrp is shown and DAYCHANGE
						// starts.
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
										"canChangeDay")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("drawergrp", false);
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
											"prepChangeDay", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Bof.prepChangeDay",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("changedaygrp", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition(
									"DAYCHANGE",
									true);
							return States.DAYCHANGE;
						} else {
							// Both texts go through getTranslation with literal keys, so the
							// notification follows the user's language as far as translations
							// exist for these keys.
							Notification.show(statemachine.getTranslation("not possible"),
									statemachine.getTranslation("drawer is related to cashier or register"),
									Type.ERROR_MESSAGE);
							statemachine.notifyTransition(
									"DAYCHANGE",
									false);
						}
						break;
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("drawergrp", false);
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.close.functionlibraries.Close",
											"openDayExists")) {
								statemachine.enable("dayclose", false);
								if (StatemachinesServiceBinder
										.getFunctionLibraryService()
										.guard(statemachine,
												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
												"canChangeDay")) {
									statemachine.enable("daychange", true);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								} else {
									// With no open day and no day change allowed, only daychange
									// is switched off; the branch then breaks, so the tail reports
									// DRAWER with false and the machine stays in DRAWER with
									// drawergrp still enabled.
									statemachine.enable("daychange", false);
									statemachine.blockQueueTaking(false);
								}
							} else {
								statemachine.enable("dayclose", true);
								if (StatemachinesServiceBinder
										.getFunctionLibraryService()
										.guard(statemachine,
												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
												"canChangeDay")) {
									statemachine.enable("daychange", true);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								} else {
									statemachine.enable("daychange", false);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								}
							}
						}
						break;
					}
						// event-id checking
					case "onDayClose": {
						statemachine.blockQueueTaking(true);
						statemachine.enable("drawergrp", false);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"prepCloseDay", new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepCloseDay",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("closedaygrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DAYCLOSE",true);
						return States.DAYCLOSE;
					}
					// After prepDaysClosed succeeds, hasDaySelected decides the target: with no
					// day selected the back control cback is enabled and CLOSEDDAYS waits for a
					// choice; with a day already selected daygrp is shown and the machine goes
					// straight to DAY.
					case "onClosedDays": {
						statemachine.blockQueueTaking(true);
						statemachine.enable("drawergrp", false);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"prepDaysClosed", new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysClosed",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("daysclosedgrp", true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService().guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasDaySelected")) {
							statemachine.enable("cback", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CLOSEDDAYS",true);
							return States.CLOSEDDAYS;
						} else {
							statemachine.enable("daygrp", true);
							statemachine.blockQueueTaking(false);
							return States.DAY;
						}
					}

						// event-id checking
					} // switch action state
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"DRAWER",
						false);
				return this;
			}
		},

		/**
		 * Waits for the day change to be confirmed. A second onDayChange checks canChangeDay again
		 * and runs changeDay; onDrawerSelection may switch drawers, stay here, or leave.
		 */
		DAYCHANGE {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDayChange": {
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
										"canChangeDay")) {
							// The changeDay operation runs only after canChangeDay holds again at
							// confirmation time. On success changedaygrp is hidden and drawergrp
							// shown before the move back to DRAWER is reported.
							statemachine.blockQueueTaking(true);
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
											"changeDay", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Bof.changeDay",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("changedaygrp", false);
							statemachine.enable("drawergrp", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DRAWER",true);
							return States.DRAWER;
						} else {
							Notification.show(statemachine.getTranslation("not possible"),
									statemachine.getTranslation("drawer is related to cashier or register"),
									Type.ERROR_MESSAGE);
							// A refused change reports false for both DRAWER and DAYCHANGE and
							// stays here, with changedaygrp still shown.
							statemachine.notifyTransition("DRAWER", false);
							statemachine.notifyTransition(
									"DAYCHANGE",
									false);
							return this;
						}
					}

						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("changedaygrp", false);
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							// For a newly selected drawer that may change day, prepChangeDay
							// prepares the change and the machine stays in DAYCHANGE. Otherwise
							// the change group and daychange are dropped and the machine returns
							// to DRAWER, with dayclose set by openDayExists.
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
											"canChangeDay")) {
								if (!StatemachinesServiceBinder
										.getFunctionLibraryService()
										.operation(
												statemachine,
												"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
												"prepChangeDay",
												new Object[] {})) {
									// Display error
									Notification
											.show("Operation failed",
													"net.pelnono.app.pos.common.bof.functionlibraries.Bof.prepChangeDay",
													Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("changedaygrp", true);
								statemachine.blockQueueTaking(false);
								return States.DAYCHANGE;
							} else {
								statemachine.enable("daychange", false);
								statemachine.enable("changedaygrp", false);
								if (StatemachinesServiceBinder
										.getFunctionLibraryService()
										.guard(statemachine,
												"net.pelnono.app.pos.common.close.functionlibraries.Close",
												"openDayExists")) {
									statemachine.enable("dayclose", true);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								} else {
									statemachine.enable("dayclose", false);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("DRAWER",true);
									return States.DRAWER;
								}
							}
						}
					}
					} // switch action
				}

				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"DAYCHANGE",
						false);
				return this;
			}
		},

		/**
		 * Holds the closedaygrp list, where a day is picked for closing. onDaySelection runs the
		 * close, onBack returns to DRAWER, and onDrawerSelection switches drawers.
		 */
		DAYCLOSE {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDaySelection": {
						// Five guards must all hold, in this order, before close runs:
						// hasDaySelection, isDayOpen, isDrawerBeyond, priorDaysClosed and
						// isClosable. Every guard except the first shows its own pair of
						// translated texts when it fails, so the user learns which rule stopped
						// the close.
						if (StatemachinesServiceBinder
								.getFunctionLibraryService().guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasDaySelection")) {
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"isDayOpen")) {
								if (StatemachinesServiceBinder
										.getFunctionLibraryService()
										.guard(statemachine,
												"net.pelnono.app.pos.common.bof.functionlibraries.Day",
												"isDrawerBeyond")) {
									if (StatemachinesServiceBinder
											.getFunctionLibraryService()
											.guard(statemachine,
													"net.pelnono.app.pos.common.bof.functionlibraries.Day",
													"priorDaysClosed")) {
										// Only this innermost branch blocks the queue, because
										// only it runs an operation; the rejecting branches just
										// notify and fall through without blocking.
										if (StatemachinesServiceBinder
												.getFunctionLibraryService()
												.guard(statemachine,
														"net.pelnono.app.pos.common.bof.functionlibraries.Day",
														"isClosable")) {
											// operation: close
											statemachine.blockQueueTaking(true);
											if (!StatemachinesServiceBinder
													.getFunctionLibraryService()
													.operation(
															statemachine,
															"net.pelnono.app.pos.common.bof.functionlibraries.Day",
															"close",
															new Object[] {})) {
												// Display error
												Notification
														.show("Operation failed",
																"net.pelnono.app.pos.common.bof.functionlibraries.Day.close",
																Type.ERROR_MESSAGE);
												statemachine.blockQueueTaking(false);
												return this;
											}
											statemachine.enable("closedaygrp",
													false);
											// After a successful close, openDayExists asks whether
											// the drawer still has an open day: if so dayclose
											// stays enabled for the next close, if not it is
											// switched off. Either way the machine returns to
											// DRAWER.
											if (StatemachinesServiceBinder
													.getFunctionLibraryService()
													.guard(statemachine,
															"net.pelnono.app.pos.common.close.functionlibraries.Close",
															"openDayExists")) {
												statemachine.enable("dayclose",
														true);
												statemachine.enable(
														"drawergrp", true);
												statemachine.blockQueueTaking(false);
												return States.DRAWER;
											} else {
												statemachine.enable("dayclose",
														false);
												statemachine.enable(
														"drawergrp", true);
												statemachine.blockQueueTaking(false);
												statemachine.notifyTransition("DRAWER",true);
												return States.DRAWER;
											}
										} // guard: isClosable
										else {
											Notification
													.show(statemachine.getTranslation("day"),
															statemachine.getTranslation("can not be closed"),
															Type.ERROR_MESSAGE);
											statemachine.notifyTransition("DRAWER", false);
										}
									} // guard: priorDaysClosed
									else {
										Notification
												.show(statemachine.getTranslation("days"),
														statemachine.getTranslation("must be closed in correct order"),
														Type.ERROR_MESSAGE);
										statemachine.notifyTransition("DRAWER", false);
									}
								} // guard: isDrawerBeyond
								else {
									Notification
											.show(statemachine.getTranslation("business day of drawer"),
													statemachine.getTranslation("not sufficiently recent"),
													Type.ERROR_MESSAGE);
									statemachine.notifyTransition("DRAWER", false);
								}
							} // guard: isDayOpen
							else {
								Notification.show(statemachine.getTranslation("day"),
										statemachine.getTranslation("is closed"),
										Type.ERROR_MESSAGE);
								statemachine.notifyTransition("DRAWER", false);
							}
						} // guard: hasDaySelection
					}
						// Every path of onDaySelection that does not return ends here, including a
						// missing day selection, which has no message of its own; the event then
						// also passes the shared tail and the state stays DAYCLOSE.
						statemachine.notifyTransition("DRAWER", false);
						break;

						// event-id checking
					case "onBack": {
						statemachine.blockQueueTaking(true);
						statemachine.enable("closedaygrp", false);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasDaySelection")) {
							statemachine.set("cashdrawerdaytbl", null);
							statemachine.enable("drawergrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWER;
						} else {
							statemachine.enable("drawergrp", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DRAWER",true);
							return States.DRAWER;
						}
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("closedaygrp", false);
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							// If the new drawer has an open day, prepCloseDay reloads the list and
							// the machine stays in DAYCLOSE; if not, the close group is hidden and
							// DRAWER is shown, with daychange set by canChangeDay.
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.close.functionlibraries.Close",
											"openDayExists")) {
								// operation: prepCloseDay
								if (!StatemachinesServiceBinder
										.getFunctionLibraryService()
										.operation(
												statemachine,
												"net.pelnono.app.pos.common.bof.functionlibraries.Day",
												"prepCloseDay",
												new Object[] {})) {
									// Display error
									Notification
											.show("Operation failed",
													"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepCloseDay",
													Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("closedaygrp", true);
								statemachine.blockQueueTaking(false);
								return States.DAYCLOSE;
							} else {
								statemachine.enable("dayclose", false);
								statemachine.enable("closedaygrp", false);
								if (StatemachinesServiceBinder
										.getFunctionLibraryService()
										.guard(statemachine,
												"net.pelnono.app.pos.common.drawer.functionlibraries.Drawer",
												"canChangeDay")) {
									statemachine.enable("daychange", true);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									return States.DRAWER;
								} else {
									statemachine.enable("daychange", false);
									statemachine.enable("drawergrp", true);
									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("DRAWER",true);
									return States.DRAWER;
								}
							}
						}
					}
					} // switch action
				}

				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"DAYCLOSE",
						false);
				return this;
			}
		},

		/**
		 * Holds the open-days view prepared by prepDaysOpen. onBack returns to the drawer list;
		 * onDayClose runs closeAll and stays here.
		 */
		OPENDAYS {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onBack": {
						statemachine.blockQueueTaking(true);
						statemachine.enable("daysopengrp", false);
						statemachine.enable("drawersgrp", true);
						statemachine.enable("sbackgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DRAWERS",true);
						return States.DRAWERS;
					}
						// event-id checking
					case "onDayClose": {
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"closeAll", new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.closeAll",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						// Even after closeAll succeeds, OPENDAYS is reported with false and the
						// state is unchanged, so the list stays on screen after the close.
						statemachine.notifyTransition("OPENDAYS", false);
						return States.OPENDAYS;
					}
						// event-id checking
					} // switch action
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"OPENDAYS",
						false);
				return this;
			}
		},

		/**
		 * Lists the drawer's closed days, with the back control cback. Selecting a day leads to
		 * DAY, and deselecting the drawer leads to DRAWERS.
		 */
		CLOSEDDAYS {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onBack": {
						statemachine.blockQueueTaking(true);
						statemachine.enable("daysclosedgrp", false);
						statemachine.enable("drawergrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DRAWER",true);
						return States.DRAWER;
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("cback", false);
							statemachine.enable("daysclosedgrp", false);
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							// A different drawer only reloads the list through prepDaysClosed; the
							// machine stays in CLOSEDDAYS, so the event then reaches the unhandled
							// tail and is reported with false.
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDaysClosed", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysClosed",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.blockQueueTaking(false);
						}
						break;
					}
						// event-id checking
					case "onDaySelection": {
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasDaySelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("cback", false);
							statemachine.enable("daygrp", true);
							// In this view dayclose is enabled only when isDayOpen fails, so an
							// open day gets it switched off and any other day gets it on. Both
							// outcomes enter DAY, and only the second reports the move.
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"isDayOpen")) {
								statemachine.enable("dayclose", false);
								statemachine.blockQueueTaking(false);
								return States.DAY;
							} else {
								statemachine.enable("dayclose", true);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("DAY",true);
								return States.DAY;
							}
						} else {
							statemachine.notifyTransition("DAY", false);
						}
						break;
					}
						// event-id checking
					} // switch action
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"CLOSEDDAYS",
						false);
				return this;
			}
		},

		/**
		 * Shows one selected day of the drawer. From here onDayClose opens the CLOSE view and
		 * onClosedDays opens the list of closes, while day and drawer selection adjust or leave
		 * the view.
		 */
		DAY {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDaySelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoDaySelected")) {
							statemachine.enable("daygrp", false);
							statemachine.enable("cback", true);
							statemachine.blockQueueTaking(false);
							return States.CLOSEDDAYS;
						} else {
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"isDayOpen")) {
								statemachine.enable("dayclose", false);
								statemachine.blockQueueTaking(false);
								return States.DAY;
							} else {
								// A selected day that is not open gets dayclose enabled; the
								// branch breaks rather than returns, so the state stays DAY after
								// the shared tail reports it with false.
								statemachine.enable("dayclose", true);
								statemachine.blockQueueTaking(false);
							}
						}
						break;
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("daysclosedgrp", false);
							statemachine.enable("daygrp", false);
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							// prepDaysClosed reloads the days for the new drawer, and
							// drawerHasSelectedDay then decides whether the current day still
							// belongs to it: if it does, DAY stays; if not, daygrp is hidden and
							// CLOSEDDAYS lets the user pick again.
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDaysClosed", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysClosed",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"drawerHasSelectedDay")) {
								statemachine.blockQueueTaking(false);
								return States.DAY;
							} else {
								statemachine.enable("daygrp", false);
								statemachine.enable("cback", true);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("CLOSEDDAYS",true);
								return States.CLOSEDDAYS;
							}
						}
					}
						// event-id checking
					case "onDayClose": {
						// MethodPad, the name of a bean registered in beanMap, is disabled before
						// prepDayClose runs. After success the two table style fields are set to
						// "os-span-h-single", and the later states reset them to "" when they
						// leave for DRAWERS, DAY or CLOSEDDAYS.
						statemachine.blockQueueTaking(true);
						statemachine.enable("MethodPad", false);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"prepDayClose", new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDayClose",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("daygrp", false);
						statemachine.set("drawertblstyles", "os-span-h-single");
						statemachine.set("drawerdaytblstyles",
								"os-span-h-single");
						statemachine.enable("dayclosegrp", true);
						statemachine.enable("allpaymtbl", true);
						statemachine.enable("currencygrp", true);
						
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("CLOSE",true);
						return States.CLOSE;
					}
					case "onClosedDays": {
						statemachine.blockQueueTaking(true);
						// prepCloses loads the closes before the next state is chosen from what is
						// already selected: a close and a currency lead to SUMS, a close alone to
						// CURCIES, and no close to CLOSES.
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"prepCloses", new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepCloses",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("daygrp", false);
						statemachine.set("drawertblstyles", "os-span-h-single");
						statemachine.set("drawerdaytblstyles",
								"os-span-h-single");
						statemachine.enable("closesgrp", true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasCloseSelected")) {
							statemachine.enable("currencygrp", true);
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"hasCurrencySelected")) {
								statemachine.enable("sumsgrp", true);
								statemachine.blockQueueTaking(false);
								return States.SUMS;
							} else {
								statemachine.blockQueueTaking(false);
								return States.CURCIES;
							}
						} else {
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CLOSES",true);
							return States.CLOSES;
						}
					}
					// event-id checking
					} // switch action
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"DAY",
						false);
				return this;
			}
		},

		/**
		 * The day close view. Several fixed triggers and every ID event narrow the view through
		 * restrictToMethod; the other events handle drawer, currency, sum and day selection. Every
		 * branch that breaks instead of returning ends in the shared tail, which reports CLOSE
		 * with false even after a successful operation.
		 */
		CLOSE {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					// onPrev, onDraw, onDoze, onSales and onClose each pass a different fixed
					// negative number string to restrictToMethod, and the ID events below pass
					// their own id; apart from that argument the five branches are the same.
					case "onPrev": {
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"restrictToMethod",
										new Object[] { "-1" })) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.restrictToMethod",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onDraw": {
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"restrictToMethod",
										new Object[] { "-3" })) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.restrictToMethod",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onDoze": {
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"restrictToMethod",
										new Object[] { "-4" })) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.restrictToMethod",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onSales": {
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"restrictToMethod",
										new Object[] { "-5" })) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.restrictToMethod",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onClose": {
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"restrictToMethod",
										new Object[] { "-2" })) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.restrictToMethod",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("dayclosegrp", false);
							statemachine.enable("daysclosedgrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							// With a drawer still selected, prepDaysClosed reloads its days;
							// drawerHasSelectedDay keeps CLOSE if the current day is still among
							// them, otherwise the close groups are hidden, the styles reset and
							// CLOSEDDAYS lets the user choose again.
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDaysClosed", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysClosed",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"drawerHasSelectedDay")) {
								statemachine.blockQueueTaking(false);
								return States.CLOSE;
							} else {
								statemachine.enable("dayclosegrp", false);
								statemachine.enable("currencygrp", false);
								statemachine.enable("daygrp", false);
								statemachine.set("drawertblstyles", "");
								statemachine.set("drawerdaytblstyles", "");
								statemachine.enable("cback", true);
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("CLOSEDDAYS",true);
								return States.CLOSEDDAYS;
							}
						}
					}
						// event-id checking
					case "onCurrencySelection": {
						statemachine.blockQueueTaking(true);
						// Clearing the currency leaves the close view for DAY. Choosing one
						// disables MethodPad and runs partialDayClose, then shows sumsgrp and
						// stays in CLOSE.
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoCurrencySelected")) {
							statemachine.enable("dayclosegrp", false);
							statemachine.enable("currencygrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("daygrp", true);
							statemachine.blockQueueTaking(false);
							return States.DAY;
						} else {
							// operation: partialDayClose
							statemachine.enable("MethodPad", false);
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"partialDayClose",
											new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.partialDayClose",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("sumsgrp", true);
							statemachine.blockQueueTaking(false);
						}
						break;
					}
						// event-id checking
					case "onSumSelection": {
						// Each sum selection is passed on to reactOnSumSelection; nothing is
						// toggled here, and on success the state stays CLOSE.
						statemachine.blockQueueTaking(true);
						if (!StatemachinesServiceBinder
								.getFunctionLibraryService()
								.operation(
										statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"reactOnSumSelection",
										new Object[] {})) {
							// Display error
							Notification
									.show("Operation failed",
											"net.pelnono.app.pos.common.bof.functionlibraries.Day.reactOnSumSelection",
											Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onDaySelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoDaySelected")) {
							statemachine.enable("dayclosegrp", false);
							statemachine.enable("currencygrp", false);
							statemachine.enable("daygrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("cback", true);
							statemachine.blockQueueTaking(false);
							return States.CLOSEDDAYS;
						} else {
							// For another selected day, isDayOpen chooses the way out: an open day
							// runs prepCloses and goes to DAY with dayclose off, while any other
							// day runs prepDayClose and stays in CLOSE to show it.
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"isDayOpen")) {
								if (!StatemachinesServiceBinder
										.getFunctionLibraryService()
										.operation(
												statemachine,
												"net.pelnono.app.pos.common.bof.functionlibraries.Day",
												"prepCloses",
												new Object[] {})) {
									// Display error
									Notification
											.show("Operation failed",
													"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepCloses",
													Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("dayclosegrp", false);
								statemachine.enable("currencygrp", false);
								statemachine.set("drawertblstyles", "");
								statemachine.set("drawerdaytblstyles", "");
								statemachine.enable("daygrp", true);
								statemachine.enable("dayclose", false);
								statemachine.blockQueueTaking(false);
								return States.DAY;
							} else {
								if (!StatemachinesServiceBinder
										.getFunctionLibraryService()
										.operation(
												statemachine,
												"net.pelnono.app.pos.common.bof.functionlibraries.Day",
												"prepDayClose",
												new Object[] {})) {
									// Display error
									Notification
											.show("Operation failed",
													"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDayClose",
													Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
							}
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					} // switch action
					break;
				}
				// Events of type ID carry the chosen method in their id, and that id goes to
				// restrictToMethod unchanged. When it fails the queue is released and CLOSE stays;
				// when it succeeds the branch breaks into the shared tail.
				case ID: {

					// restrict the view to the chosen method
					if (!StatemachinesServiceBinder
							.getFunctionLibraryService()
							.operation(
									statemachine,
									"net.pelnono.app.pos.common.bof.functionlibraries.Day",
									"restrictToMethod",
									new Object[] { event.getId() })) {
						// Display error
						Notification
								.show("Operation failed",
										"net.pelnono.app.pos.common.bof.functionlibraries.Day.restrictToMethod",
										Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}
					break;
				}
				}
				// unhandled events
				statemachine.notifyTransition(
						"CLOSE",
						false);
				return this;
			}
		},

		/**
		 * Lists the closes of the selected day. Choosing a close opens currencies or sums;
		 * clearing the day or the drawer leaves for CLOSEDDAYS or DRAWERS.
		 */
		CLOSES {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDaySelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoDaySelected")) {
							statemachine.enable("closesgrp", false);
							statemachine.enable("daygrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("cback", true);
							statemachine.blockQueueTaking(false);
							return States.CLOSEDDAYS;
						} else {
							// When another day is selected, prepCloses reloads the list and the
							// state stays CLOSES; the break leads to the shared tail, which
							// reports the state with false.
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepCloses",
											new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepCloses",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("closesgrp", false);
							statemachine.enable("daysclosedgrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDaysClosed", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysClosed",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onCloseSelection": {
						statemachine.blockQueueTaking(true);
						// Clearing the close returns to DAY and resets the table styles. Choosing
						// one shows currencygrp, and hasCurrencySelected decides between SUMS,
						// with sumsgrp shown, and CURCIES.
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoCloseSelected")) {
							statemachine.enable("closesgrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("daygrp", true);
							statemachine.blockQueueTaking(false);
							return States.DAY;
						} else {
							statemachine.enable("currencygrp", true);
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"hasCurrencySelected")) {
								statemachine.enable("sumsgrp", true);
								statemachine.blockQueueTaking(false);
								return States.SUMS;
							} else {
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("CURCIES",true);
								return States.CURCIES;
							}
						}
					}
						// event-id checking
					} // switch action
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"CLOSES",
						false);
				return this;
			}
		},

		/**
		 * Lists the currencies of the selected close. Choosing a currency runs prepDrawerClose and
		 * shows the sums; clearing the currency goes back to CLOSES.
		 */
		CURCIES {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDaySelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoDaySelected")) {
							statemachine.enable("currencygrp", false);
							statemachine.enable("closesgrp", false);
							statemachine.enable("daygrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("cback", true);
							statemachine.blockQueueTaking(false);
							return States.CLOSEDDAYS;
						} else {
							// A new day reloads the closes through prepCloses and returns to
							// CLOSES with currencygrp hidden, since the currencies loaded before
							// belong to the earlier close.
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepCloses",
											new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepCloses",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("currencygrp", false);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CLOSES",true);
							return States.CLOSES;
						}
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("currencygrp", false);
							statemachine.enable("closesgrp", false);
							statemachine.enable("daysclosedgrp", false);
							statemachine.set("drawerdaytblstyles", "");
							statemachine.set("drawertblstyles", "");
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDaysClosed", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysClosed",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onCloseSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoCloseSelected")) {
							statemachine.enable("currencygrp", false);
							statemachine.enable("closesgrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("daygrp", true);
							statemachine.blockQueueTaking(false);
							return States.DAY;
						} else {
							statemachine.enable("currencygrp", true);
							if (StatemachinesServiceBinder
									.getFunctionLibraryService()
									.guard(statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"hasCurrencySelected")) {
								statemachine.enable("sumsgrp", true);
								statemachine.blockQueueTaking(false);
								return States.SUMS;
							} else {
								statemachine.blockQueueTaking(false);
								statemachine.notifyTransition("CURCIES",true);
								return States.CURCIES;
							}
						}
					}
						// event-id checking
					case "onCurrencySelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoCurrencySelected")) {
							// With no currency left, the "drawerclosetbl" field is set to null,
							// currencygrp is hidden and the machine returns to CLOSES.
							statemachine.set("drawerclosetbl", null);
							statemachine.enable("currencygrp", false);
							statemachine.blockQueueTaking(false);
							return States.CLOSES;
						} else {
							// operation: prepDrawerClose
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDrawerClose",
											new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDrawerClose",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("sumsgrp", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("SUMS",true);
							return States.SUMS;
						}
					}
						// event-id checking
					} // switch action
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"CURCIES",
						false);
				return this;
			}
		},

		/**
		 * Shows the sums of the chosen currency. Day, drawer, close and currency selection work as
		 * in CURCIES, but each exit also hides sumsgrp so the sums of an earlier choice don't stay
		 * on screen.
		 */
		SUMS {
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);

				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onDaySelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoDaySelected")) {
							statemachine.enable("currencygrp", false);
							statemachine.enable("closesgrp", false);
							statemachine.enable("daygrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("cback", true);
							statemachine.blockQueueTaking(false);
							return States.CLOSEDDAYS;
						} else {
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepCloses",
											new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepCloses",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("sumsgrp", false);
							statemachine.enable("currencygrp", false);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CLOSES",true);
							return States.CLOSES;
						}
					}
						// event-id checking
					case "onDrawerSelection": {
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Bof",
										"hasNoDrawerSelected")) {
							statemachine.enable("sumsgrp", false);
							statemachine.enable("currencygrp", false);
							statemachine.enable("closesgrp", false);
							statemachine.enable("daysclosedgrp", false);
							statemachine.set("drawerdaytblstyles", "");
							statemachine.set("drawertblstyles", "");
							statemachine.enable("drawersgrp", true);
							statemachine.enable("sbackgrp", true);
							statemachine.blockQueueTaking(false);
							return States.DRAWERS;
						} else {
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDaysClosed", new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDaysClosed",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onCloseSelection": {
						statemachine.blockQueueTaking(true);
						// sumsgrp is hidden before the guard, so both outcomes drop the sums: no
						// close leads to DAY, and a new close leads to CURCIES to pick its
						// currency.
						statemachine.enable("sumsgrp", false);
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoCloseSelected")) {
							statemachine.enable("currencygrp", false);
							statemachine.enable("closesgrp", false);
							statemachine.set("drawertblstyles", "");
							statemachine.set("drawerdaytblstyles", "");
							statemachine.enable("daygrp", true);
							statemachine.blockQueueTaking(false);
							return States.DAY;
						} else {
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CURCIES",true);
							return States.CURCIES;
						}
					}
						// event-id checking
					case "onSumSelection": {
						// A sum selection only blocks and releases the queue; then the break leads
						// to the shared tail, which reports SUMS with false.
						statemachine.blockQueueTaking(true);
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					case "onCurrencySelection": {
						statemachine.blockQueueTaking(true);
						// With no currency the sums group and the currency group are hidden and
						// CLOSES comes back. With a currency chosen, prepDrawerClose reloads the
						// sums and the state stays SUMS.
						if (StatemachinesServiceBinder
								.getFunctionLibraryService()
								.guard(statemachine,
										"net.pelnono.app.pos.common.bof.functionlibraries.Day",
										"hasNoCurrencySelected")) {
							statemachine.enable("sumsgrp", false);
							statemachine.enable("currencygrp", false);
							statemachine.blockQueueTaking(false);
							return States.CLOSES;
						} else {
							// operation: prepDrawerClose
							if (!StatemachinesServiceBinder
									.getFunctionLibraryService()
									.operation(
											statemachine,
											"net.pelnono.app.pos.common.bof.functionlibraries.Day",
											"prepDrawerClose",
											new Object[] {})) {
								// Display error
								Notification
										.show("Operation failed",
												"net.pelnono.app.pos.common.bof.functionlibraries.Day.prepDrawerClose",
												Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
						}
						statemachine.blockQueueTaking(false);
						break;
					}
						// event-id checking
					} // switch action
					break;
				}
				} // switch listener

				// unhandled events
				statemachine.notifyTransition(
						"SUMS",
						false);
				return this;
			}
		};

	}



	/**
	 * Registers the participant beans and DTO instances in beanMap, links the participants to this
	 * machine, and binds every data source name on DataControl to a DTO class. The lookups below
	 * take beans out of beanMap by the same keys, so every put must come before the casts.
	 */
	public void initStatemachine() {

		beanMap.put(
				"DrawerFuncPad",
				new DrawerFuncPad());
		beanMap.put("CloseFuncPad",
				new CloseFuncPad());
		beanMap.put(
				"MethodPad",
				new MethodPad());
		beanMap.put("UiControl", new UiControl());
		beanMap.put("DataControl", new DataControl());
		// Several keys are put more than once, for example "CashDrawerDto" four times; under the
		// Map contract each later put replaces the earlier value, so the map ends with one
		// instance per key.
		beanMap.put(
				"CashDrawerDto",
				new CashDrawerDto());
		beanMap.put(
				"CashDrawerDto",
				new CashDrawerDto());
		beanMap.put(
				"CashDrawerDto",
				new CashDrawerDto());
		beanMap.put(
				"CashRegisterDrawersDto",
				new CashRegisterDrawersDto());
		beanMap.put(
				"CashDrawerDayDto",
				new CashDrawerDayDto());
		beanMap.put(
				"CashDrawerDayDto",
				new CashDrawerDayDto());
		beanMap.put(
				"CashDrawerDayDto",
				new CashDrawerDayDto());
		beanMap.put("CashDrawerCloseDto",
				new CashDrawerCloseDto());
		beanMap.put("CashDrawerCloseDto",
				new CashDrawerCloseDto());
		beanMap.put(
				"CashDrawerCurrencyDto",
				new CashDrawerCurrencyDto());
		beanMap.put(
				"CashDrawerCurrencyDto",
				new CashDrawerCurrencyDto());
		beanMap.put(
				"CashDrawerCurrencyDto",
				new CashDrawerCurrencyDto());
		beanMap.put(
				"CashDrawerSumDto",
				new CashDrawerSumDto());
		beanMap.put(
				"CashDrawerSumDto",
				new CashDrawerSumDto());
		beanMap.put(
				"CashPaymentDto",
				new CashPaymentDto());
		beanMap.put("CashSlipDto",
				new CashSlipDto());
		beanMap.put(
				"CashPositionDto",
				new CashPositionDto());
		beanMap.put("CashDrawerZreportDto",
				new CashDrawerZreportDto());
		beanMap.put("CashDrawerSumInOutDto",
				new CashDrawerSumInOutDto());
		beanMap.put(
				"SystemproductTypeDto",
				new SystemproductTypeDto());
		beanMap.put("CashSlipDto",
				new CashSlipDto());
		beanMap.put(
				"CashPaymentDto",
				new CashPaymentDto());
		beanMap.put("MstoreDto",
				new MstoreDto());
		beanMap.put(
				"CashDrawerDto",
				new CashDrawerDto());
		// EventEmitter only gets setStatemachine; the other five participants also get init with
		// host name and remote port, and setLocale with the user's locale. The addDatasource calls
		// that follow need DataControl to implement IDataProvider and use the beans only for
		// getClass, so several names share one DTO class, such as "cashdrawertbl", "cashdrawer",
		// "cashdrawerchk" and "safedrawertbl" for CashDrawerDto.
		beanMap.put("EventEmitter",
				new EventEmitter());
		((IStateMachineParticipant) beanMap.get("DrawerFuncPad"))
				.setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CloseFuncPad"))
				.setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("MethodPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("UiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DataControl"))
				.setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter"))
				.setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DrawerFuncPad")).init(getHostName(),
				getRemotePort());
		((IStateMachineParticipant) beanMap.get("DrawerFuncPad"))
				.setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CloseFuncPad")).init(getHostName(),
				getRemotePort());
		((IStateMachineParticipant) beanMap.get("CloseFuncPad")).setLocale(user
				.getLocale());
		((IStateMachineParticipant) beanMap.get("MethodPad")).init(getHostName(),
				getRemotePort());
		((IStateMachineParticipant) beanMap.get("MethodPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("UiControl")).init(getHostName(),
				getRemotePort());
		((IStateMachineParticipant) beanMap.get("UiControl")).setLocale(user
				.getLocale());
		((IStateMachineParticipant) beanMap.get("DataControl")).init(
				getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("DataControl")).setLocale(user
				.getLocale());

		((IDataProvider) beanMap.get("DataControl")).addDatasource(
				"cashdrawertbl", beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("cashdrawer",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("cashdrawerchk",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashregisterdrawers", beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerdaytbl", beanMap.get("CashDrawerDayDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerday", beanMap.get("CashDrawerDayDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerdaychk", beanMap.get("CashDrawerDayDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashdrawerclose", beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("drawerclosetbl", beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("drawercurrencytbl", beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("closecurrency", beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("drawercurrency", beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("drawersumtbl", beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("drawersumsel", beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpayment", beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("slip", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("pos", beanMap.get("CashPositionDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("rep", beanMap.get("CashDrawerZreportDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("drawersuminout", beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("sysprodtype", beanMap.get("SystemproductTypeDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashslipchk", beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("cashpay", beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("mystore",
				beanMap.get("MstoreDto").getClass());
		((IDataProvider) beanMap.get("DataControl"))
				.addDatasource("safedrawertbl",
						beanMap.get("CashDrawerDto").getClass());

	}

	/**
	 * Returns the inherited beanMap itself rather than a copy, so changes a caller makes through
	 * it are seen by this machine.
	 */
	public Map<String, Object> getBeanMap() {
		return this.beanMap;
	}
}
