/*
 * Runs an order-entry screen as an event-driven state machine. Each event goes through
 * doProcessEvent to the process method of the current States constant, and the constant it returns
 * becomes the state for the next event. The real work is handed, by class and method name, to
 * function-library guards, operations and functions from StatemachinesServiceBinder. Meanwhile
 * enable switches UI groups on and off, and set, append, clear and remove edit named fields such
 * as valfilter and keytgt. Start-up runs in IDLE on the onStartUp trigger that start schedules,
 * then moves to STORES or KEYTBL; customer selection leads to DATTBL, which opens PRODUCT, BUNDLE,
 * SELECTION or ADDRESS and always returns there. initStatemachine fills beanMap with participants
 * and DTO prototypes, binds the participants to this machine and registers the named data sources
 * on DataControl.
 */
package net.pelnono.app.pos.common.order.statemachines.order;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto;
import net.pelnono.app.pos.common.dtos.GroupRebateDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MpayFreeRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.order.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.commonman.dtos.ProductWorkLoadDto;
import net.pelnono.app.pos.order.statemachines.transfer.UiControl;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds on AbstractStateMachine and uses several of its inherited members: beanMap, schedule,
 * user, getHostName and getRemotePort. The only mutable state declared here is the current States
 * constant.
 */
public class Order extends AbstractStateMachine {
	
	/**
	 * The logger category is the class name with a "statemachine." prefix, so the enter/leave
	 * traces in doProcessEvent can be switched on separately from other logging of this class.
	 */
	private  final static Logger log = LoggerFactory.getLogger("statemachine." + Order.class.getName());

	/**
	 * A single-method contract that each States constant carries in its own body, so dispatch is
	 * chosen by the constant itself rather than by a central switch.
	 */
	public interface State {
		/**
		 * Handles one event for the state and returns the next state; returning the receiver keeps
		 * the machine where it is.
		 */
		abstract States process(IStateMachine statemachine, MessageEvent event);
	}

	/**
	 * Every constant follows the same outline: dispatch the event, optionally rewrite functional
	 * keys into triggers, then switch on type and id. Each successful transition runs between
	 * blockQueueTaking(true) and blockQueueTaking(false). A failed operation shows an error
	 * Notification, unblocks the queue and returns the current state. UI changes made before the
	 * failure are not rolled back.
	 */
	public enum States implements State {
		
		IDLE {

			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// The event is dispatched before it is examined, so listeners see it exactly as it
				// arrived.
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					
					// Start-up sequence: run Orderui init, disable both back controls, then either
					// hand over to the store picker or load the chosen store and prepare the key
					// table.
					case "onStartUp": {
						
						// The queue stays blocked for the whole start-up sequence, and each exit
						// path below unblocks it before returning.
						statemachine.blockQueueTaking(true);
						
						// If init reports failure the machine stays in IDLE, so only another
						// onStartUp trigger would rerun the sequence from the top.
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "init")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.init", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("sback", false);
						statemachine.enable("back", false);
						// When the Bof library says a store must be picked, the machine goes to
						// STORES. This return makes no notifyTransition call, unlike the KEYTBL
						// return further down.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "needsStoreSelection")) {
							statemachine.enable("sbackgrp", false);
							statemachine.enable("storesgrp", true);
							statemachine.blockQueueTaking(false);
							return States.STORES;
						}
						statemachine.enable("storesgrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("keygrp", true);
						statemachine.enable("comtaxdate", true);
						statemachine.enable("comdname", false);
						
						// The store returned by Bof getStoreSelected is kept in storage under
						// group "orderui", key "store", before initKeytbl runs. STORES repeats
						// this same step after a manual pick.
						statemachine.putStorage("orderui", "store", StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "getStoreSelected"));
						
						// sbackgrp is turned off just above and turned back on here, once a store
						// has been stored.
						statemachine.enable("sbackgrp", true);
						
						// If initKeytbl fails, the group toggles and the stored store are already
						// applied, yet the state remains IDLE.
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("print", false);
						
						statemachine.blockQueueTaking(false);
						
						statemachine.notifyTransition("KEYTBL", true);
						return States.KEYTBL;
					}

					}
					break;
				}
				}
				// Any event other than onStartUp, including a non-trigger event, is reported with
				// false and leaves the machine idle.
				statemachine.notifyTransition("IDLE", false);
				return this;

			}
		},
		
		STORES {

			@Override
			public States  process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {

					// A store pick only counts when Bof hasStoreSelected passes. The enable, store
					// and initKeytbl steps then mirror the tail of the IDLE start-up, except that
					// sback is enabled so the user can come back here.
					case "onSelection": {
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasStoreSelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("storesgrp", false);
							statemachine.enable("sback", true);
							statemachine.enable("keygrp", true);
							statemachine.enable("sbackgrp", true);
							
							statemachine.putStorage("orderui", "store", StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "getStoreSelected"));
							
							statemachine.enable("sbackgrp", true);
							
							if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
								Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("print", false);
							
							statemachine.blockQueueTaking(false);
							
							statemachine.notifyTransition("KEYTBL", true);
							return States.KEYTBL;
						}
						// On a failed guard, KEYTBL is reported with false here, and then STORES
						// is reported with false again below after the break.
						statemachine.notifyTransition("KEYTBL", false);
					}
						break;

					}
				}
				}
				statemachine.notifyTransition("STORES", false);
				return this;

			}
		},

		KEYTBL {

			@Override
			public States  process(IStateMachine statemachine, MessageEvent event) {
				// Dispatch happens before the remapping below, so listeners receive the raw
				// FUNCTIONALKEYBOARD event; the mapping then edits that same event object in
				// place.
				statemachine.dispatchMessages(event);
				// map function keys to trigger events
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onErase");
				}
				
				switch (event.getType()) {
				// The key's id is appended to valfilter, so typing 1 and then 2 appends "1" and
				// then "2", in that order. No guard or blocking applies to typed keys.
				case KEYBOARD:
					statemachine.append("valfilter", event.getId());
					break;
				case TRIGGER:
					switch (event.getId()) {
					// Only the canSwitchActFld guard is evaluated; whatever it returns, nothing
					// else changes and the state stays KEYTBL.
					case "onEnter":
						if (! StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canSwitchActFld")) {
							break;
						}
						statemachine.blockQueueTaking(true);
						statemachine.blockQueueTaking(false);
						break;
						
					case "onErase": 
						statemachine.blockQueueTaking(true);
						statemachine.clear("valfilter");
						statemachine.blockQueueTaking(false);
						break;
						
					case "onDelete": 
						statemachine.blockQueueTaking(true);
						// LEFTARROW arrives here as onDelete and calls remove on valfilter with
						// position -1. DELETE, mapped to onErase above, clears the whole field
						// instead.
						statemachine.remove("valfilter", -1);
						statemachine.blockQueueTaking(false);
						break;
						
					case "onWildcard":
						statemachine.blockQueueTaking(true);
						// The current valfilter value and "%" are passed to Orderui strcat, and
						// its result is cast to String and written back into valfilter.
						statemachine.set("valfilter", (String)StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "strcat", statemachine.get("valfilter"), "%"));
						statemachine.blockQueueTaking(false);
						break;
						
						
					// Back from the key table always reopens the store picker and hides the key
					// and back groups, even when no store selection was needed at start-up.
					case "onBack": 
						statemachine.blockQueueTaking(true);
						statemachine.enable("keygrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("storesgrp", true);

						
						statemachine.blockQueueTaking(false);

						statemachine.notifyTransition("STORES", true);
						return States.STORES;

					// Both trueCSelection and isCustomerSel must pass before initDattbl runs and
					// the machine enters DATTBL with the back control enabled and sbackgrp hidden.
					case "onCustomerSel":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "trueCSelection")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "isCustomerSel")) {
								statemachine.blockQueueTaking(true);
								
								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initDattbl")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initDattbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("sbackgrp", false);
								statemachine.enable("back", true);
								
								statemachine.blockQueueTaking(false);
								
								statemachine.notifyTransition("DATTBL", true);
								return States.DATTBL;
							}
							// When trueCSelection passes but isCustomerSel fails, DATTBL is
							// reported with false here and again just below, followed by a KEYTBL
							// false report at the end of process.
							statemachine.notifyTransition("DATTBL", false);
						}
						statemachine.notifyTransition("DATTBL", false);
						break;
						
					}
					break;
				default:
					break;
				}
				statemachine.notifyTransition("KEYTBL", false);
				return this;
			}
		},

		DATTBL {

			@Override
			public States  process(IStateMachine statemachine, MessageEvent event) {
				// Dispatch again sees the raw event before the function keys below are rewritten
				// into triggers.
				statemachine.dispatchMessages(event);
				// map function keys to trigger events
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "UPARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBackward");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "RIGHTARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onDecimals");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onErase");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F9".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onStore");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F2".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onCall");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "PGDOWN".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onNext");
				}
				
				switch (event.getType()) {

				// Typed characters build up in keytgt, and Orderui cpyInputToTarget runs after
				// every key. For example, typing 4 then 2 calls it twice, with one more character
				// appended each time. A failure leaves the state in DATTBL.
				case KEYBOARD:
					statemachine.append("keytgt", event.getId());
					if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "cpyInputToTarget")) {
						Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return this;
					}
					break;

				case TRIGGER: {
					switch (event.getId()) {
					// field focus events only pass the jump guard
					case "onFocuscity":
					case "onFocusname":
					case "onFocuscoun":
					case "onFocusphon":
					case "onFocuszipc":
					case "onFocusstreet":
					case "onFocusid":
					case "onFocuspic":
					case "onFocusqty":
					case "onFocussta":
					case "onFocustyp":
					case "onFocustax":
					case "onFocussku":
					case "onFocusdel":
					case "onFocusena":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canJumpToField")) {
							statemachine.blockQueueTaking(true);
							statemachine.blockQueueTaking(false);
						}
						break;
						
					// This is the return-to-key-table sequence: reset, hide back, show sbackgrp,
					// initKeytbl, disable print, then KEYTBL. onBack, the onCustomerSel fallback
					// and the canStoreChange branches of onStore, onNext and onEnter use the same
					// steps.
					case "onFocusFil":
						statemachine.blockQueueTaking(true);
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("back", false);
						statemachine.enable("sbackgrp", true);

						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}

						statemachine.enable("print", false);
						
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("KEYTBL", true);
						return States.KEYTBL;
						
						
					// The queue is blocked before the guards run. callSelection is tried first,
					// then callAddress. The first one that passes enables its group and back, and
					// moves to SELECTION or ADDRESS. This branch is the only way into ADDRESS. If
					// neither guard passes, the state stays DATTBL.
					case "onCall":
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "callSelection")) {
							statemachine.enable("selectiongrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return SELECTION;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "callAddress")) {
							statemachine.enable("addressgrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.ADDRESS;
						}
						statemachine.blockQueueTaking(false);
						break;
						
						
					// The F9 key leads here. Nothing happens unless storeWasLastKey passes, and
					// that guard is checked before the queue is blocked.
					case "onStore":
						if (! StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "storeWasLastKey")) {
							break;
						}
						statemachine.blockQueueTaking(true);
						// When the active field can be switched there are two outcomes. If
						// canStoreChange passes, the entry is stored and the machine returns to
						// the key table. Otherwise the head is refreshed and the machine stays on
						// the data table. In both cases resetLastKey runs.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canSwitchActFld")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canStoreChange")) {
								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "resetLastKey")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.resetLastKey", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("back", false);
								statemachine.enable("sbackgrp", true);

								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
				
								statemachine.enable("print", false);

								statemachine.blockQueueTaking(false);
								// Reaching KEYTBL this way makes no notifyTransition call, unlike
								// onFocusFil and onBack.
								return States.KEYTBL;
							}
							// refreshFollowUpdateHead runs before resetLastKey; the state is
							// returned as DATTBL again with sbackgrp hidden and back shown.
							if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "refreshFollowUpdateHead")) {
								Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.refreshFollowUpdateHead", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "resetLastKey")) {
								Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.resetLastKey", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.DATTBL;
						}
						// When the active field cannot be switched, resetLastKey runs first, and
						// only after that are the input's product, bundle and selection lookups
						// tried.
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "resetLastKey")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.resetLastKey", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						// The lookups are checked in a fixed order, and the first guard that
						// passes wins. needsProductSel opens PRODUCT, needsBundleSel opens BUNDLE
						// and callSelection opens SELECTION. So input matching both a product and
						// a bundle goes to PRODUCT.
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "needsProductSel")) {
							statemachine.enable("productgrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.PRODUCT;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "needsBundleSel")) {
							statemachine.enable("bundlegrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.BUNDLE;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "callSelection")) {
							statemachine.enable("selectiongrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.SELECTION;
						}
						// If no lookup matches, PosBase messageOnly receives the fixed text "input
						// no valid product identification" and the state stays DATTBL.
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase", "messageOnly", "input no valid product identification")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase.messageOnly", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
						
						
					// With trueCSelection passing, two outcomes follow. If isCustomerSel also
					// passes, initDattbl reloads the data table and the state stays DATTBL.
					// Otherwise the return-to-key-table sequence runs. If trueCSelection fails,
					// KEYTBL is reported with false and the event is otherwise ignored.
					case "onCustomerSel":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "trueCSelection")) {
							statemachine.blockQueueTaking(true);
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "isCustomerSel")) {
								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initDattbl")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initDattbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("sbackgrp", false);
								statemachine.enable("back", true);
								statemachine.blockQueueTaking(false);
								return States.DATTBL;
							}
							if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
								Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}
							statemachine.enable("back", false);
							statemachine.enable("sbackgrp", true);

							if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
								Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return this;
							}

							statemachine.enable("print", false);

							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("KEYTBL", true);
							return States.KEYTBL;
						}
						statemachine.notifyTransition("KEYTBL", false);
						break;
						
						
					// ESC, F12 and an explicit onBack all run the return-to-key-table sequence,
					// and the state becomes KEYTBL with notifyTransition true.
					case "onBack": 
						statemachine.blockQueueTaking(true);
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.enable("back", false);
						statemachine.enable("sbackgrp", true);

						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
		
						statemachine.enable("print", false);
						
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("KEYTBL", true);
						return States.KEYTBL;
						
						
					// Picking an order only takes effect when trueOSelection passes; syncHed then
					// runs without leaving DATTBL.
					case "onOrderSel":
						if (! StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "trueOSelection")) {
							break;
						}
						statemachine.blockQueueTaking(true);
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "syncHed")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.syncHed", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
						
					// Picking an order position always runs syncPos and stays in DATTBL; there is
					// no guard.
					case "onOrderPosSel":
						statemachine.blockQueueTaking(true);
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "syncPos")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.syncPos", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						
						statemachine.blockQueueTaking(false);
						break;
						
						
					// Printing runs Orderui printOrder under a blocked queue and leaves the state
					// unchanged, whether or not it succeeds.
					case "onPrint":
						statemachine.blockQueueTaking(true);
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "printOrder")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.printOrder", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
						
						
					// PGDOWN has the same decision tree as onStore, with three differences: there
					// is no storeWasLastKey gate, resetLastKey is never called, and
					// refreshFollowUpdateHead is skipped. If canSwitchActFld passes,
					// canStoreChange picks KEYTBL or DATTBL; otherwise the product, bundle and
					// selection lookups follow.
					case "onNext":
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canSwitchActFld")) {
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canStoreChange")) {
								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("back", false);
								statemachine.enable("sbackgrp", true);

								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
				
								statemachine.enable("print", false);

								statemachine.blockQueueTaking(false);
								return States.KEYTBL;
							}
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.DATTBL;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "needsProductSel")) {
							statemachine.enable("productgrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.PRODUCT;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "needsBundleSel")) {
							statemachine.enable("bundlegrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.BUNDLE;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "callSelection")) {
							statemachine.enable("selectiongrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.SELECTION;
						}
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase", "messageOnly", "input no valid product identification")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase.messageOnly", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
						
						
					// ENTER and DOWNARROW lead here. This tree differs from onNext by first asking
					// switchActFld, which keeps the user on the data table with keytgt cleared.
					case "onEnter":
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canSwitchActFld")) {
							// When switchActFld passes, keytgt is cleared so the next field starts
							// with empty input. The canStoreChange check is skipped.
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "switchActFld")) {
								statemachine.clear("keytgt");
								statemachine.enable("sbackgrp", false);
								statemachine.enable("back", true);
								statemachine.blockQueueTaking(false);
								return States.DATTBL;
							}
							if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canStoreChange")) {
								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "reset")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.reset", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
								statemachine.enable("back", false);
								statemachine.enable("sbackgrp", true);

								if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "initKeytbl")) {
									Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.initKeytbl", Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return this;
								}
				
								statemachine.enable("print", false);

								statemachine.blockQueueTaking(false);
								return States.KEYTBL;
							}
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.DATTBL;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "needsProductSel")) {
							statemachine.enable("productgrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.PRODUCT;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "needsBundleSel")) {
							statemachine.enable("bundlegrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.BUNDLE;
						}
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "callSelection")) {
							statemachine.enable("selectiongrp", true);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.SELECTION;
						}
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase", "messageOnly", "input no valid product identification")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.posbase.functionlibraries.PosBase.messageOnly", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
						
						
					// DELETE clears keytgt, and cpyInputToTarget then copies the now empty input
					// into the target.
					case "onErase":
						statemachine.blockQueueTaking(true);
						statemachine.clear("keytgt");
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "cpyInputToTarget")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
						
						
					// LEFTARROW calls remove on keytgt with position -1 and then copies the result
					// through cpyInputToTarget, so the target follows each edit.
					case "onDelete":
						statemachine.blockQueueTaking(true);
						statemachine.remove("keytgt", -1);
						if (! StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "cpyInputToTarget")) {
							Notification.show("Operation failed", "net.pelnono.app.pos.common.order.functionlibraries.Orderui.cpyInputToTarget", Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return this;
						}
						statemachine.blockQueueTaking(false);
						break;
						
						
					// UPARROW acts only when canSwitchActFld passes; then, if switchToPrvFld also
					// passes, keytgt is cleared and the state is set to DATTBL again.
					case "onBackward":
						if (! StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canSwitchActFld")) {
							break;
						}
						statemachine.blockQueueTaking(true);
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "switchToPrvFld")) {
							statemachine.clear("keytgt");
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							return States.DATTBL;
						}
						statemachine.blockQueueTaking(false);
						break;
						
					// RIGHTARROW only evaluates canSwitchToDecimals; no state or field changes are
					// made here.
					case "onDecimals":
						if (! StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "canSwitchToDecimals")) {
							break;
						}
						statemachine.blockQueueTaking(true);
						statemachine.blockQueueTaking(false);
						break;
						
					}
					break;
				}
				default:
					break;
				}
				// Every DATTBL event that does not return earlier, including failed guards and
				// FUNCTIONALKEYBOARD keys with no mapping, is reported with false and keeps the
				// state.
				statemachine.notifyTransition("DATTBL", false);
				return this;
			}
		},
		
		/**
		 * Product picker opened from DATTBL. Only triggers are handled here; typed keys and
		 * unmapped function keys leave the state as PRODUCT.
		 */
		PRODUCT {

			@Override
			public States  process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				
				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					// A confirmed product hides productgrp, sets quickOKScheduler to 10, sets
					// productsel to null and returns to DATTBL. If isProductSelected fails, DATTBL
					// and then PRODUCT are reported with false.
					case "onProductSel":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "isProductSelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("productgrp", false);
							statemachine.set("quickOKScheduler", 10);
							statemachine.set("productsel", null);
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DATTBL", true);
							return States.DATTBL;
						}
						statemachine.notifyTransition("DATTBL", false);
						break;
					// Back returns to DATTBL without a guard and without touching productsel or
					// quickOKScheduler.
					case "onBack":
						statemachine.blockQueueTaking(true);
						statemachine.enable("productgrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("back", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DATTBL", true);
						return States.DATTBL;
					}
					// Any other trigger id is reported with false and the picker stays open.
					statemachine.notifyTransition("PRODUCT", false);
					return this;
				}
				default:
					statemachine.notifyTransition("PRODUCT", false);
					return this;
				} // event type
			} // end of process

		},
		/**
		 * Bundle picker, built the same way as PRODUCT but with bundlegrp, bundlesel and the
		 * isBundleSelected guard.
		 */
		BUNDLE {

			@Override
			public States  process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				
				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onBack":
						statemachine.blockQueueTaking(true);
						statemachine.enable("bundlegrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("back", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DATTBL", true);
						return States.DATTBL;
					case "onBundleSel":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "isBundleSelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("bundlegrp", false);
							// As in the other pickers, a confirmed pick sets quickOKScheduler to
							// 10 before returning to the data table.
							statemachine.set("quickOKScheduler", 10);
							statemachine.set("bundlesel", null);
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DATTBL", true);
							return States.DATTBL;
						}
						statemachine.notifyTransition("DATTBL", false);
						break;
					}
					statemachine.notifyTransition("BUNDLE", false);
					return this;
				}
				default:
					statemachine.notifyTransition("BUNDLE", false);
					return this;
				}
			}

		},

		/**
		 * Selection-list picker, opened from DATTBL by callSelection; it follows the PRODUCT
		 * outline with selectiongrp and isItemSelected.
		 */
		SELECTION {

			@Override
			public States  process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				
				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onBack":
						statemachine.blockQueueTaking(true);
						statemachine.enable("selectiongrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("back", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DATTBL", true);
						return States.DATTBL;
					case "onSelection":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "isItemSelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("selectiongrp", false);
							statemachine.set("quickOKScheduler", 10);
							// Here the cleared field is selecitemtbl, the data source named in
							// initStatemachine for SelectionTypeItemDto rows.
							statemachine.set("selecitemtbl", null);
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DATTBL", true);
							return States.DATTBL;
						}
						statemachine.notifyTransition("DATTBL", false);
						break;
					}
					statemachine.notifyTransition("SELECTION", false);
					return this;
				}
				default:
					statemachine.notifyTransition("SELECTION", false);
					return this;
				}
			}

		},

		/**
		 * Address picker, reachable only through onCall's callAddress branch; a confirmed pick
		 * needs isAddressSelected and sets addresssel to null.
		 */
		ADDRESS {

			@Override
			public States  process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				
				switch (event.getType()) {
				case TRIGGER: {
					switch (event.getId()) {
					case "onBack":
						statemachine.blockQueueTaking(true);
						statemachine.enable("addressgrp", false);
						statemachine.enable("sbackgrp", false);
						statemachine.enable("back", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("DATTBL", true);
						return States.DATTBL;
					case "onSelection":
						if (StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "isAddressSelected")) {
							statemachine.blockQueueTaking(true);
							statemachine.enable("addressgrp", false);
							statemachine.set("quickOKScheduler", 10);
							statemachine.set("addresssel", null);
							statemachine.enable("sbackgrp", false);
							statemachine.enable("back", true);
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("DATTBL", true);
							return States.DATTBL;
						}
						statemachine.notifyTransition("DATTBL", false);
						break;
					}
					statemachine.notifyTransition("ADDRESS", false);
					return this;
				}
				default:
					statemachine.notifyTransition("ADDRESS", false);
					return this;
				}
			}


		};
	}//enum
	 
	/**
	 * The current state. It is assigned only by the constructor, setExternalState and
	 * doProcessEvent.
	 */
	private States state;

	/**
	 * Every new machine starts in IDLE, where it waits for the onStartUp trigger.
	 */
	public Order() {
		super();
		state = States.IDLE;
	}

	/**
	 * After the base start, an onStartUp trigger is scheduled with a delay of 100, which makes
	 * IDLE run the start-up sequence.
	 */
	@Override
	public void start() {
		super.start();

		schedule(this, 100, new MessageEvent(EventType.TRIGGER, "onStartUp"));

	}

	/**
	 * Enum.valueOf throws IllegalArgumentException for a name that is not a States constant, for
	 * example "idle" in lower case, and NullPointerException for null. In both cases the state is
	 * left unchanged.
	 */
	@Override
	public void setExternalState(String stateLiteral) {
		state = States.valueOf(stateLiteral);
	}

	/**
	 * The old state name, event type and id are logged before processing, and the new state after.
	 * The id logged afterwards can differ from the incoming key, because the states rewrite
	 * function keys in place.
	 */
	@Override
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		log.debug("enter state '{}' process event {}, id {}", new Object[] { state.name(),event.getType(),event.getId() });
		state = state.process(statemachine, event);
		log.debug("leave with new state '{}' after process event {}, id {}", new Object[] { state.name(),event.getType(),event.getId() });
	}
	
	/**
	 * Fills beanMap with participant beans and one prototype per DTO class. It then calls
	 * setStatemachine(this) on Schedulers, FuncPad, UiControl, DataControl, PeripheralControl and
	 * EventEmitter. Next it calls init with host and port and setLocale with the user's locale on
	 * all of these except EventEmitter. Finally it registers each data-source name on DataControl
	 * with the class of the matching DTO bean. The beans must be in the map before these lookups,
	 * or the casts fail on a null value. A bean that does not implement IStateMachineParticipant
	 * or IDataProvider causes a ClassCastException.
	 */
	public void initStatemachine() {

		// The map keys are the bean names that the participant and data-source lookups later in
		// this method rely on.
		beanMap.put("Schedulers", new Schedulers());
		
		beanMap.put("FuncPad", new FuncPad());
		
		beanMap.put("UiControl", new UiControl());
		
		
		beanMap.put("DataControl", new DataControl());
		
		// Putting an existing key again replaces the earlier instance, so each key keeps exactly
		// one bean. The repeated puts for one DTO give several data-source names the same class,
		// for example customersel and customer both using McustomerDto.
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("McustomerDto", new McustomerDto());
    
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("COrderDto", new COrderDto());
    
		beanMap.put("OrderPosDto", new OrderPosDto());
		beanMap.put("OrderPosDto", new OrderPosDto());
    
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("MaddressDto", new MaddressDto());
    
		beanMap.put("CountryDto", new CountryDto());
    
		beanMap.put("MproductDto", new MproductDto());
		beanMap.put("MproductDto", new MproductDto());
    
		beanMap.put("MbundleDto", new MbundleDto());
		beanMap.put("MbundleDto", new MbundleDto());
    
		beanMap.put("MgtinDto", new MgtinDto());
    
		beanMap.put("ProductWorkLoadDto", new ProductWorkLoadDto());
    
		beanMap.put("SelectionTypeDto", new SelectionTypeDto());
    
		beanMap.put("SelectionTypeItemDto", new SelectionTypeItemDto());
		beanMap.put("SelectionTypeItemDto", new SelectionTypeItemDto());
    
		// SelectionTypeDto is put a second time, and the bean stored later replaces the first.
		// Both selectype and emitOnCall are registered with this class.
		beanMap.put("SelectionTypeDto", new SelectionTypeDto());
    
		beanMap.put("McustomerPriceDto", new McustomerPriceDto());
    
		beanMap.put("MgroupPriceDto", new MgroupPriceDto());
    
		beanMap.put("MgroupRebateDto", new MgroupRebateDto());
    
		beanMap.put("CustomerLicenceSettlementDto", new CustomerLicenceSettlementDto());
    
		beanMap.put("LicenceFeeDto", new LicenceFeeDto());
    
		beanMap.put("GroupRebateDto", new GroupRebateDto());
    
		beanMap.put("MpayFreeRebateDto", new MpayFreeRebateDto());
    
		beanMap.put("SalesTaxDto", new SalesTaxDto());
    
		beanMap.put("MstoreDto", new MstoreDto());
    
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		
		// PeripheralControl is bound, initialised and localised like the other participants, but
		// gets no data source.
		beanMap.put("PeripheralControl", new PeripheralControl());
		
		// EventEmitter is only bound with setStatemachine; init and setLocale are not called for
		// it.
		beanMap.put("EventEmitter", new EventEmitter());
    

		((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("FuncPad")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("UiControl")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("DataControl")).setStatemachine(this);
     
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
     

		((IStateMachineParticipant) beanMap.get("Schedulers")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(user.getLocale());

		((IStateMachineParticipant) beanMap.get("FuncPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("FuncPad")).setLocale(user.getLocale());

		((IStateMachineParticipant) beanMap.get("UiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("UiControl")).setLocale(user.getLocale());

		((IStateMachineParticipant) beanMap.get("DataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("DataControl")).setLocale(user.getLocale());
		
     
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setLocale(user.getLocale());
		

		((IDataProvider) beanMap.get("DataControl")).addDatasource("customersel", ((beanMap.get("McustomerDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("customer", ((beanMap.get("McustomerDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("ordersel", ((beanMap.get("COrderDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("order", ((beanMap.get("COrderDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("orderchk", ((beanMap.get("COrderDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("orderpossel", ((beanMap.get("OrderPosDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("orderpos", ((beanMap.get("OrderPosDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("addresssel", ((beanMap.get("MaddressDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("address", ((beanMap.get("MaddressDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("addresman", ((beanMap.get("MaddressDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("country", ((beanMap.get("CountryDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("product", ((beanMap.get("MproductDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("productsel", ((beanMap.get("MproductDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("bundle", ((beanMap.get("MbundleDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("bundlesel", ((beanMap.get("MbundleDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("mgtin", ((beanMap.get("MgtinDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("productset", ((beanMap.get("ProductWorkLoadDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("selectype", ((beanMap.get("SelectionTypeDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("selecitem", ((beanMap.get("SelectionTypeItemDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("selecitemtbl", ((beanMap.get("SelectionTypeItemDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("emitOnCall", ((beanMap.get("SelectionTypeDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("customerprice", ((beanMap.get("McustomerPriceDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("groupprice", ((beanMap.get("MgroupPriceDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("grouprebate", ((beanMap.get("MgroupRebateDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("custlicensettle", ((beanMap.get("CustomerLicenceSettlementDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("licenceFee", ((beanMap.get("LicenceFeeDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("leadrebate", ((beanMap.get("GroupRebateDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("mpayfreerebate", ((beanMap.get("MpayFreeRebateDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("salestax", ((beanMap.get("SalesTaxDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("mystore", ((beanMap.get("MstoreDto"))).getClass());
    
		((IDataProvider) beanMap.get("DataControl")).addDatasource("cashdrawerchk", ((beanMap.get("CashDrawerDto"))).getClass());
		((IDataProvider) beanMap.get("DataControl")).addDatasource("safedrawertbl", ((beanMap.get("CashDrawerDto"))).getClass());
    
	} //end of initStatemachine

	/**
	 * The inherited beanMap itself is returned, so callers see the beans and prototypes that
	 * initStatemachine put in it.
	 */
	@Override
	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

}
