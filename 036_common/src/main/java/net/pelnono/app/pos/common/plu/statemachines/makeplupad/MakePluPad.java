/*
 * Runs a PLU pad editor as a finite state machine. Events arrive through doProcessEvent, which
 * hands each one to the current States constant and keeps whatever constant it returns as the new
 * state. Each state first lets the state machine dispatch the event, then matches the event's type
 * and id, toggles named UI elements with enable, and calls guards and operations of the Plu,
 * Product and Alphapad function libraries through the function library service, by fully qualified
 * class name and method name. start schedules an onStartUp trigger that moves IDLE to MENU. From
 * MENU the flow branches to GROUPS, PRODUCT or SETS, and GROUPS leads on to SELECT, CHANGE, CHOOSE
 * and PRODBUNDLE. initStatemachine fills the inherited beanMap, wires the participants to this
 * machine and registers named data sources by DTO class.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import static net.pelnono.app.pos.common.plu.statemachines.StatemachinesServiceBinder.getFunctionLibraryService;

import com.vaadin.ui.Notification;
import com.vaadin.ui.Notification.Type;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MemptyDto;
import net.pelnono.app.pos.common.dtos.MpluDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.PluGroupDto;
import net.pelnono.app.pos.common.dtos.PluGroupSetDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one mutable current state and passes each incoming event to it. The enum constants declare
 * no fields, so anything they need between events has to go through the statemachine argument or
 * the function libraries they call.
 */
public class MakePluPad extends AbstractStateMachine {

	/**
	 * The logger name is the class name with the prefix statemachine., for example
	 * statemachine.net.pelnono.app.pos.common.plu.statemachines.makeplupad.MakePluPad, so the
	 * debug output of doProcessEvent can be switched on under that name.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine.".concat(MakePluPad.class.getName()));

	/**
	 * Current state. It starts at IDLE, each doProcessEvent call replaces it with the constant
	 * returned by process, and setExternalState can overwrite it directly.
	 */
	private States state = States.IDLE;
	
	/**
	 * Runs the inherited start first and then queues a TRIGGER event with id onStartUp, using a
	 * delay argument of 100. Only IDLE handles that id, and it is the only way out of IDLE.
	 */
	public void start(){
		super.start();
		// This id string must match the case label in IDLE exactly. If only one side is changed,
		// the machine stays in IDLE, which takes no action on any other event.
		schedule(this, 100, new MessageEvent(EventType.TRIGGER, "onStartUp"));
	}
	
	/**
	 * Forces the current state by constant name, without any of the enable calls or library
	 * operations a normal transition runs. Enum.valueOf is case-sensitive: MENU works, menu throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	public void setExternalState(String stateLiteral) {
		state = States.valueOf(stateLiteral);
	}
	
	/**
	 * Contract for one state: handle a single event and return the state to continue with. A state
	 * that stays put returns itself.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event);		
	};
	
	/**
	 * Most constants override process with the same skeleton. They dispatch the event and switch
	 * on its type, then on its id. They run enable calls and library operations, then either
	 * return another constant after notifyTransition(name, true) or fall to the end and report
	 * notifyTransition(own name, false).
	 */
	public enum States implements State {

		/**
		 * Waiting state: apart from dispatching, it reacts only to a TRIGGER with id onStartUp.
		 */
		IDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				// Every state hands the event to dispatchMessages before looking at it, so this
				// dispatch also sees events that the state itself then ignores.
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:			
					switch (event.getId()) {
					// Reached only through the event scheduled in start, unless an outside caller
					// sends the same trigger.
					case "onStartUp": {	
						// Library calls and enable changes are bracketed by blockQueueTaking(true)
						// and blockQueueTaking(false). Each failure branch below also calls
						// blockQueueTaking(false) before returning, so a failed operation does not
						// leave the flag set.
						statemachine.blockQueueTaking(true);
														// A false result shows an error notification naming
														// the method and keeps IDLE. In that case loadPLU is
														// not reached, and onStartUp has to arrive again
														// before another attempt is made. The argument 64 is
														// passed through as given.
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "definePluView", new Object[] {64})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.definePluView",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														// Runs only after definePluView succeeded, and the
														// elements below are enabled only when both calls
														// returned true.
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "loadPLU", new Object[] {})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.loadPLU",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														// SwipPad, menue and swipgrp are the elements MENU
														// works with. Each MENU transition switches menue
														// and swipgrp off again when it leaves.
														statemachine.enable("SwipPad", true);
														statemachine.enable("menue", true);
														statemachine.enable("swipgrp", true);
														statemachine.blockQueueTaking(false);
					
						// notifyTransition receives the target name with true when the state
						// changes. These names equal the enum constant names, so renaming a
						// constant means changing the strings too.
						statemachine.notifyTransition("MENU", true);
						return MENU;
					}
					default:
						break;
					}
				// The inner switch ends without a break, so an unmatched trigger id drops into
				// this outer default, which also receives every non-TRIGGER event.
				default:
					break;
				}
							
				// Reached by every event that did not cause a transition: the current name is
				// reported with false and the same constant is returned.
				statemachine.notifyTransition("IDLE", false);
				return this;
			}
		},		

		/**
		 * Main menu with four exits. onToEmpties and onToPlu lead to GROUPS, onSwip1 to onSwip8
		 * lead to PRODUCT, and onToSets leads to SETS.
		 */
		MENU {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:			
					switch (event.getId()) {
					// Differs from onToPlu in two ways. It passes 1 to switchPluView instead of 0.
					// It also disables plugrpgrp and enables plugrpext, while onToPlu enables
					// plugrpgrp.
					case "onToEmpties": {	
						statemachine.blockQueueTaking(true);
													// These elements are disabled before switchPluView
													// runs. If that call fails, the state stays MENU
													// with menue and swipgrp still disabled.
													statemachine.enable("menue", false);
													statemachine.enable("swipgrp", false);
													statemachine.enable("plugrpgrp", false);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "switchPluView", new Object[] {1})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.switchPluView",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													// After a successful view switch, previous starts
													// off and next on. GROUPS onPlunext and onPluprev
													// later toggle previous as the page changes.
													statemachine.enable("plugrp", true);
													statemachine.enable("plugrpext", true);
													statemachine.enable("PluFunPad", true);
													statemachine.enable("previous", false);
													statemachine.enable("next", true);
													statemachine.enable("pluserch", false);
													statemachine.enable("fix", false);
													statemachine.enable("plumv", false);
													statemachine.enable("FunctionPad", true);
													statemachine.enable("producttbl", true);
													statemachine.enable("clsproduct", false);
													statemachine.enable("insert", false);
													statemachine.blockQueueTaking(false);
					
						statemachine.notifyTransition("GROUPS", true);
						return GROUPS;
					}
					// Same sequence as onToEmpties but with switchPluView(0). It is repeated in
					// SETS onSelection, so the two ways into GROUPS stay alike only if both copies
					// are edited together.
					case "onToPlu": {	
						statemachine.blockQueueTaking(true);
														statemachine.enable("swipgrp", false);
														statemachine.enable("menue", false);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "switchPluView", new Object[] {0})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.switchPluView",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.enable("plugrp", true);
														statemachine.enable("plugrpgrp", true);
														statemachine.enable("PluFunPad", true);
														statemachine.enable("previous", false);
														statemachine.enable("next", true);
														statemachine.enable("pluserch", false);
														statemachine.enable("fix", false);
														statemachine.enable("plumv", false);
														statemachine.enable("FunctionPad", true);
														statemachine.enable("producttbl", true);
														statemachine.enable("clsproduct", false);
														statemachine.enable("insert", false);
														statemachine.blockQueueTaking(false);
					
						statemachine.notifyTransition("GROUPS", true);
						return GROUPS;
					}
					// All eight ids share this body. The raw event id, for example onSwip3, is
					// passed to setSwipChosen, so that method receives the whole id string rather
					// than a number.
					case "onSwip1":	case "onSwip2":	case "onSwip3":	case "onSwip4":	case "onSwip5":	case "onSwip6":	case "onSwip7":	case "onSwip8": {	
						statemachine.blockQueueTaking(true);
														statemachine.enable("swipgrp", false);
														statemachine.enable("menue", false);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "setSwipChosen", new Object[] {event.getId()})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.setSwipChosen",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														// Enables the elements whose events PRODUCT handles.
														// PRODUCT onBack and onOk switch AlphaFuncPad,
														// numbers and productgrp off again on the way back
														// to MENU.
														statemachine.enable("addgrp", true);
														statemachine.enable("productgrp", true);
														statemachine.enable("AlphaPad", true);
														statemachine.enable("numbers", true);
														statemachine.enable("AlphaFuncPad", true);
														statemachine.blockQueueTaking(false);
					
						statemachine.notifyTransition("PRODUCT", true);
						return PRODUCT;
					}
					// No library call is made here, so this transition cannot fail, and setsgrp is
					// the only element enabled for SETS.
					case "onToSets": {	
						statemachine.blockQueueTaking(true);
														statemachine.enable("swipgrp", false);
														statemachine.enable("menue", false);
														statemachine.enable("setsgrp", true);
														statemachine.blockQueueTaking(false);
					
						statemachine.notifyTransition("SETS", true);
						return SETS;
					}
					default:
						break;
					}
				default:
					break;
				}
							
				statemachine.notifyTransition("MENU", false);
				return this;
			}
		},		

		/**
		 * Product choice for a swipe slot. Key, ID and punctuation events edit an input target,
		 * and selection events call the table sync operations. onOk calls setSwipProduct before
		 * going back to MENU, while onBack returns without it.
		 */
		PRODUCT {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				// ENTER on the functional keyboard is handled as an "onDown" trigger
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					// The event object is rewritten in place after dispatchMessages. The dispatch
					// therefore saw the original FUNCTIONALKEYBOARD ENTER, while the switch below
					// and any later holder of this object see TRIGGER onDown.
					event.setType(EventType.TRIGGER);
					event.setId("onDown");
				}
				switch (event.getType()) {
				case KEYBOARD:
					// The key is appended to tgtkeypad before cpyKeyInputToTarget runs, so the
					// copy happens after that value already holds the new key. A failure shows a
					// notification and keeps PRODUCT.
					statemachine.append("tgtkeypad", event.getId());
					if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {})) {
					  Notification.show("Operation failed",
					      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
					      Type.ERROR_MESSAGE);
					  statemachine.blockQueueTaking(false);
					  return this;
					}
					break;
				case TRIGGER:			
					switch (event.getId()) {
					// Seven target keys share one body. changeTarget gets 0 and the raw id, for
					// example 0 and onTo4, so any reading of the digit happens inside the library.
					case "onTo7":	case "onTo6":	case "onTo5":	case "onTo4":	case "onTo3":	case "onTo2":	case "onTo1": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "changeTarget", new Object[] {0, event.getId()})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.changeTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onDash": {	
						statemachine.blockQueueTaking(true);
													// Punctuation and edit keys reuse
													// cpyKeyInputToTarget with a literal argument
													// instead of appending to tgtkeypad. onDash passes
													// -, onColon a period, onErase 0, onDelete -1 and
													// onSemicol a comma.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"-"})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onColon": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"."})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onErase": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"0"})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onDisplayTest":	
						// Guarded by Product.isProduct. When the guard is false nothing runs, the
						// queue is not blocked, and the event ends with the PRODUCT false report.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "isProduct")) {
								statemachine.blockQueueTaking(true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "syncTabByInput", new Object[] {})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.product.functionlibraries.Product.syncTabByInput",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.blockQueueTaking(false);
										
									// This break leaves the inner switch just as the one after the
									// if does, so both success and a false guard end at the
									// PRODUCT report below.
									break;
								} 	
						break;
					// Class selection and product selection call different sync operations,
					// syncTabByCls and syncTabBySet. GROUPS handles the same two ids with the same
					// calls.
					case "onClsProdSelection": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "syncTabByCls", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.syncTabByCls",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onProductSelection": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "syncTabBySet", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.syncTabBySet",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					// onShift and onUpper only call the Alphapad library and stay in PRODUCT.
					// GROUPS and CHANGE route the same ids to the same two methods.
					case "onShift": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "remindAlphaShift", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.remindAlphaShift",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onUpper": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "remindAlphaUpper", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.remindAlphaUpper",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					// Leaves for MENU without calling setSwipProduct. The enable changes are the
					// same as those onOk makes after its call succeeds.
					case "onBack": {	
						statemachine.blockQueueTaking(true);
													statemachine.enable("AlphaFuncPad", false);
													statemachine.enable("numbers", false);
													statemachine.enable("productgrp", false);
													statemachine.enable("menue", true);
													statemachine.enable("swipgrp", true);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("MENU", true);
						return MENU;
					}
					// onCancel and onFactor call resetSet and filterSet and stay in PRODUCT.
					// GROUPS has the same two handlers.
					case "onCancel": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "resetSet", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.resetSet",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onFactor": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "filterSet", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.filterSet",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					// setSwipProduct runs before any UI change, so on failure the state stays
					// PRODUCT with its elements still enabled. On success, the same switch back to
					// menue and swipgrp as in onBack follows.
					case "onOk": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "setSwipProduct", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.setSwipProduct",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.enable("AlphaFuncPad", false);
													statemachine.enable("numbers", false);
													statemachine.enable("productgrp", false);
													statemachine.enable("menue", true);
													statemachine.enable("swipgrp", true);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("MENU", true);
						return MENU;
					}
					case "onDelete": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"-1"})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onSemicol": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {","})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					default:
						break;
					}
					break;
				// ID events pass their id string to alphaFillTarget. Success and failure both keep
				// PRODUCT; failure only adds the notification.
				case ID:
												if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "alphaFillTarget", new Object[] {event.getId()})) {
												  Notification.show("Operation failed",
												      "net.pelnono.app.pos.common.product.functionlibraries.Product.alphaFillTarget",
												      Type.ERROR_MESSAGE);
												  statemachine.blockQueueTaking(false);
												  return this;
												}
								break;			
				default:
					break;
				}
							
				// Every path in PRODUCT that does not return MENU or return early ends with this
				// report.
				statemachine.notifyTransition("PRODUCT", false);
				return this;
			}
		},		

		/**
		 * Set list. onBack returns to MENU, and onSelection enters GROUPS once a group set is
		 * selected.
		 */
		SETS {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:			
					switch (event.getId()) {
					case "onBack": {	
						statemachine.blockQueueTaking(true);
													statemachine.enable("setsgrp", false);
													statemachine.enable("menue", true);
													statemachine.enable("swipgrp", true);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("MENU", true);
						return MENU;
					}
					// Guarded by isGroupSetSelected. On success, the GROUPS layout from MENU
					// onToPlu is built with switchPluView(0), starting with setsgrp hidden.
					case "onSelection":	
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "isGroupSetSelected")) {
								statemachine.blockQueueTaking(true);
														statemachine.enable("setsgrp", false);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "switchPluView", new Object[] {0})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.switchPluView",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.enable("plugrp", true);
														statemachine.enable("plugrpgrp", true);
														statemachine.enable("PluFunPad", true);
														statemachine.enable("previous", false);
														statemachine.enable("next", true);
														statemachine.enable("pluserch", false);
														statemachine.enable("fix", false);
														statemachine.enable("plumv", false);
														statemachine.enable("FunctionPad", true);
														statemachine.enable("insert", false);
														statemachine.enable("producttbl", true);
														statemachine.enable("clsproduct", false);
														statemachine.enable("insert", false);
														statemachine.blockQueueTaking(false);
										
									statemachine.notifyTransition("GROUPS", true);
									return GROUPS;
								} 	else {
							// With no selected set, GROUPS is reported with false. Control then
							// falls through the inner default and the outer default to the SETS
							// report, so one event yields two false reports.
							statemachine.notifyTransition("GROUPS", false);
						}
					default:
						break;
					}
				default:
					break;
				}
							
				// Reached for onBack's opposite cases, unmatched ids, non-TRIGGER events and the
				// unselected onSelection path.
				statemachine.notifyTransition("SETS", false);
				return this;
			}
		},		

		/**
		 * PLU pad editing. It handles paging, key entry into targets, the togglePLU and toggleMove
		 * operations, and pad entries made through makePluPad. Its exits lead to MENU, SELECT and
		 * PRODBUNDLE.
		 */
		GROUPS {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case KEYBOARD:
					// Same key handling as PRODUCT: append to tgtkeypad, then call
					// cpyKeyInputToTarget with no arguments.
					statemachine.append("tgtkeypad", event.getId());
					if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {})) {
					  Notification.show("Operation failed",
					      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
					      Type.ERROR_MESSAGE);
					  statemachine.blockQueueTaking(false);
					  return this;
					}
					break;
				case TRIGGER:			
					switch (event.getId()) {
					// onBack does not leave GROUPS; it calls makePluPad with the string -1. onOk,
					// onSelection and PRODBUNDLE onBundleSelection pass 0, and ID events pass
					// their own id.
					case "onBack": {	
						statemachine.blockQueueTaking(true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "makePluPad", new Object[] {"-1"})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.makePluPad",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.blockQueueTaking(false);
										
							break;
					}
					case "onOk":	
						// Two guards decide onOk. Without Plu.isProduct nothing happens. With it,
						// AlphaFuncPad and numbers are switched off before needsBundleChoice is
						// asked, so both following paths start with those pads off.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "isProduct")) {
								statemachine.blockQueueTaking(true);
														statemachine.enable("AlphaFuncPad", false);
														statemachine.enable("numbers", false);
														// When needsBundleChoice holds, bundlegrp is shown
														// and PRODBUNDLE is returned here, before makePluPad
														// runs and without a notifyTransition call. The pad
														// entry is then made by PRODBUNDLE
														// onBundleSelection.
														if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "needsBundleChoice")) {
														  statemachine.enable("bundlegrp", true);
														  statemachine.blockQueueTaking(false);
														  return PRODBUNDLE;
														}
														// Without a bundle choice, productgrp is hidden,
														// plugrp shown, and the entry made at once with
														// makePluPad(0). The state stays GROUPS.
														statemachine.enable("productgrp", false);
														statemachine.enable("plugrp", true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "makePluPad", new Object[] {"0"})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.makePluPad",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.blockQueueTaking(false);
										
								break;
							} 	
						break;
					// Target selection identical to PRODUCT: changeTarget receives 0 and the raw
					// id.
					case "onTo7":	case "onTo6":	case "onTo5":	case "onTo4":	case "onTo3":	case "onTo2":	case "onTo1": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "changeTarget", new Object[] {0, event.getId()})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.changeTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onPluprev": {	
						statemachine.blockQueueTaking(true);
													// Pages move by passing -1.0 or 1.0, as doubles, to
													// pluSwitchPage. After a step back, noprevplupage
													// decides whether previous and insert are turned
													// off.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "pluSwitchPage", new Object[] {-1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.pluSwitchPage",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													// This early return keeps GROUPS without
													// notifyTransition. A false guard instead falls to
													// the GROUPS false report at the end, so the state
													// is the same either way.
													if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "noprevplupage")) {
													  statemachine.enable("previous", false);
													  statemachine.enable("insert", false);
													  statemachine.blockQueueTaking(false);
													  return GROUPS;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onPlunext": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "pluSwitchPage", new Object[] {1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.pluSwitchPage",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													// After a successful step forward, previous is
													// enabled without a guard. Neither page handler
													// changes next.
													statemachine.enable("previous", true);
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onPlucfrm": {	
						statemachine.blockQueueTaking(true);
													// onPlucfrm and onSku each call one toggle,
													// togglePLU and toggleMove, with no arguments and no
													// UI change here.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "togglePLU", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.togglePLU",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onSku": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "toggleMove", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.toggleMove",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					// onUp and onDown run the same three calls in a fixed order: addKeyInputTarget
					// with -1.0 or 1.0, then setEnable, then resetKeyInputAlpha. A failure stops
					// the chain; for example, a failing setEnable leaves the effect of
					// addKeyInputTarget in place without running resetKeyInputAlpha.
					case "onUp": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "addKeyInputTarget", new Object[] {-1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.addKeyInputTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "setEnable", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.setEnable",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													// resetKeyInputAlpha is the last step, so it runs
													// only when both earlier operations returned true.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "resetKeyInputAlpha", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.resetKeyInputAlpha",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onDown": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "addKeyInputTarget", new Object[] {1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.addKeyInputTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "setEnable", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.setEnable",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "resetKeyInputAlpha", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.resetKeyInputAlpha",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onProductSelection": {	
						statemachine.blockQueueTaking(true);
													// Same sync as the PRODUCT handler for this id, and
													// it stays in GROUPS.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "syncTabBySet", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.syncTabBySet",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onPluEnd": {	
						statemachine.blockQueueTaking(true);
													// plugrpext is turned off on both paths. isPluPage
													// then picks between staying in GROUPS and going
													// back to MENU, and switchPluView(0) runs on both
													// paths.
													statemachine.enable("plugrpext", false);
													if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "isPluPage")) {
													  // Staying path: switch to view 0, show plugrpgrp,
													  // and reset previous, next and insert as on entry.
													  // It then returns GROUPS without a notifyTransition
													  // call.
													  if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "switchPluView", new Object[] {0})) {
													    Notification.show("Operation failed",
													        "net.pelnono.app.pos.common.plu.functionlibraries.Plu.switchPluView",
													        Type.ERROR_MESSAGE);
													    statemachine.blockQueueTaking(false);
													    return this;
													  }
													  statemachine.enable("plugrpgrp", true);
													  statemachine.enable("previous", false);
													  statemachine.enable("next", true);
													  statemachine.enable("insert", false);
													  statemachine.blockQueueTaking(false);
													  return GROUPS;
													}
													// Leaving path: after the same view switch, plugrp
													// is hidden and menue and swipgrp return for MENU.
													// If the switch fails, the state stays GROUPS with
													// plugrpext already off.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "switchPluView", new Object[] {0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.switchPluView",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.enable("plugrp", false);
													statemachine.enable("menue", true);
													statemachine.enable("swipgrp", true);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("MENU", true);
						return MENU;
					}
					case "onClsProdSelection": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "syncTabByCls", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.syncTabByCls",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onProdnameSelection": {	
						statemachine.blockQueueTaking(true);
													// onProdnameSelection calls cpyNameToAlpha with no
													// arguments and stays in GROUPS.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyNameToAlpha", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyNameToAlpha",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onShift": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "remindAlphaShift", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.remindAlphaShift",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onUpper": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "remindAlphaUpper", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.remindAlphaUpper",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onCancel": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "resetSet", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.resetSet",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onFactor": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "filterSet", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.filterSet",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					// The punctuation keys map to the same literals as in PRODUCT: -, a period, 0
					// and a comma, with onDelete passing -1.
					case "onDash": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"-"})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onColon": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"."})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onErase": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"0"})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onSemicol": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {","})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onDisplayTest":	
						// This guard is Product.isProduct, while onOk above uses Plu.isProduct.
						// They belong to different library classes, so the two handlers can decide
						// differently for the same selection.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "isProduct")) {
								statemachine.blockQueueTaking(true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "syncTabByInput", new Object[] {})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.product.functionlibraries.Product.syncTabByInput",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.blockQueueTaking(false);
										
									break;
								} 	
						break;
					case "onDiscard": {	
						statemachine.blockQueueTaking(true);
													// onDiscard calls dropPluChainEnd and stays in
													// GROUPS.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "dropPluChainEnd", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.dropPluChainEnd",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onDelete": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "cpyKeyInputToTarget", new Object[] {"-1"})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.product.functionlibraries.Product.cpyKeyInputToTarget",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onSelection":	
						// With hasGroupSelected, a pad entry is made with makePluPad(0). Otherwise
						// the event only produces the GROUPS false report.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "hasGroupSelected")) {
								statemachine.blockQueueTaking(true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "makePluPad", new Object[] {"0"})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.makePluPad",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.blockQueueTaking(false);
										
									break;
								} 	
						break;
					// Both outcomes go to SELECT after change is switched off. When hasPluGroupSet
					// holds, insert is also enabled and the return skips notifyTransition. The
					// other path reports SELECT with true.
					case "onChange": {	
						statemachine.blockQueueTaking(true);
													statemachine.enable("change", false);
													if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "hasPluGroupSet")) {
													  statemachine.enable("insert", true);
													  statemachine.blockQueueTaking(false);
													  return SELECT;
													}
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("SELECT", true);
						return SELECT;
					}
					default:
						break;
					}
					break;
				case ID:
												// ID events pass their id string to makePluPad, in
												// the same argument position that receives 0 and -1
												// from the trigger handlers.
												if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "makePluPad", new Object[] {event.getId()})) {
												  Notification.show("Operation failed",
												      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.makePluPad",
												      Type.ERROR_MESSAGE);
												  statemachine.blockQueueTaking(false);
												  return this;
												}
								break;			
				default:
					break;
				}
							
				// Reached for all GROUPS events that stay here, except the early returns in
				// onPluprev and onPluEnd.
				statemachine.notifyTransition("GROUPS", false);
				return this;
			}
		},		

		/**
		 * Choice between inserting a new group and updating a selected one. Both lead to CHANGE
		 * with the same UI setup, while onBack returns to GROUPS and enables change again.
		 */
		SELECT {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:			
					switch (event.getId()) {
					case "onBack": {	
						statemachine.blockQueueTaking(true);
													statemachine.enable("change", true);
													statemachine.enable("insert", false);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("GROUPS", true);
						return GROUPS;
					}
					case "onInsert": {	
						// Insert and update share one layout. groupgrp and plusetgrp go off and
						// changegrp on, then a prep call runs (prepInsertGroup here,
						// prepUpdateGroup for onSelection). The pads are enabled next, and
						// prepAlphaPad runs last.
						statemachine.blockQueueTaking(true);
													statemachine.enable("groupgrp", false);
													statemachine.enable("plusetgrp", false);
													statemachine.enable("changegrp", true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "prepInsertGroup", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.prepInsertGroup",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.enable("numbers", true);
													statemachine.enable("AlphaPad", true);
													statemachine.enable("AlphaFuncPad", true);
													// prepAlphaPad runs after the pads are enabled. If
													// it fails, the pads stay enabled while the state
													// remains SELECT.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "prepAlphaPad", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.prepAlphaPad",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("CHANGE", true);
						return CHANGE;
					}
					case "onSelection":	
						// onSelection prepares an update only when hasGroupSelected holds.
						// Otherwise CHANGE is reported with false, and falling through reports
						// SELECT with false as well.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "hasGroupSelected")) {
								statemachine.blockQueueTaking(true);
														statemachine.enable("groupgrp", false);
														statemachine.enable("plusetgrp", false);
														statemachine.enable("changegrp", true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "prepUpdateGroup", new Object[] {})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.prepUpdateGroup",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.enable("numbers", true);
														statemachine.enable("AlphaPad", true);
														statemachine.enable("AlphaFuncPad", true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "prepAlphaPad", new Object[] {})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.prepAlphaPad",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.blockQueueTaking(false);
										
									statemachine.notifyTransition("CHANGE", true);
									return CHANGE;
								} 	else {
							statemachine.notifyTransition("CHANGE", false);
						}
					default:
						break;
					}
				default:
					break;
				}
							
				statemachine.notifyTransition("SELECT", false);
				return this;
			}
		},		

		/**
		 * Group label editing. KEYBOARD, ID and punctuation events feed cpyKeyInputToGroupTgt or
		 * alphaFillGroupTgt. onOk calls changePluLabel, onCall opens CHOOSE, and onBack returns to
		 * SELECT.
		 */
		CHANGE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case KEYBOARD:
					statemachine.append("tgtkeypad", event.getId());
					// cpyKeyInputToGroupTgt is called with 1.0 after a typed key, -1.0 for
					// onDelete and 0.0 for onErase. The punctuation keys also use 1.0 after their
					// own first step.
					if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "cpyKeyInputToGroupTgt", new Object[] {1.0})) {
					  Notification.show("Operation failed",
					      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.cpyKeyInputToGroupTgt",
					      Type.ERROR_MESSAGE);
					  statemachine.blockQueueTaking(false);
					  return this;
					}
					break;
				case TRIGGER:			
					switch (event.getId()) {
					// Opens CHOOSE with numbers hidden and plusetgrp shown. Each CHOOSE exit
					// reverses exactly these two changes.
					case "onCall": {	
						statemachine.blockQueueTaking(true);
														statemachine.enable("numbers", false);
														statemachine.enable("plusetgrp", true);
														statemachine.blockQueueTaking(false);
										
									statemachine.notifyTransition("CHOOSE", true);
									return CHOOSE;
								}
					case "onOk": {	
						statemachine.blockQueueTaking(true);
														// changePluLabel runs first, and only after it
														// succeeds is quickBackScheduler set to 10. The
														// machine stays in CHANGE in both cases.
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "changePluLabel", new Object[] {})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.changePluLabel",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.set("quickBackScheduler", 10);
														statemachine.blockQueueTaking(false);
										
						break;
					}
					case "onDelete": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "cpyKeyInputToGroupTgt", new Object[] {-1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.cpyKeyInputToGroupTgt",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onShift": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "remindAlphaShift", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.remindAlphaShift",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onUpper": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "remindAlphaUpper", new Object[] {})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.remindAlphaUpper",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					// Back to SELECT hides AlphaFuncPad, AlphaPad, numbers and changegrp and shows
					// groupgrp again. plusetgrp, which SELECT turned off, is left off.
					case "onBack": {	
						statemachine.blockQueueTaking(true);
													statemachine.enable("AlphaFuncPad", false);
													statemachine.enable("AlphaPad", false);
													statemachine.enable("numbers", false);
													statemachine.enable("changegrp", false);
													statemachine.enable("groupgrp", true);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("SELECT", true);
						return SELECT;
					}
					case "onDash": {	
						statemachine.blockQueueTaking(true);
													// Punctuation goes through reactAlphaSemicol with
													// the character first, then through
													// cpyKeyInputToGroupTgt(1.0), the same copy a typed
													// key uses. A failure in the first call skips the
													// copy. onErase has no first step.
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "reactAlphaSemicol", new Object[] {"-"})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.reactAlphaSemicol",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "cpyKeyInputToGroupTgt", new Object[] {1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.cpyKeyInputToGroupTgt",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onColon": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "reactAlphaSemicol", new Object[] {"."})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.reactAlphaSemicol",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "cpyKeyInputToGroupTgt", new Object[] {1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.cpyKeyInputToGroupTgt",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onErase": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "cpyKeyInputToGroupTgt", new Object[] {0.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.cpyKeyInputToGroupTgt",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					case "onSemicol": {	
						statemachine.blockQueueTaking(true);
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad", "reactAlphaSemicol", new Object[] {","})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad.reactAlphaSemicol",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "cpyKeyInputToGroupTgt", new Object[] {1.0})) {
													  Notification.show("Operation failed",
													      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.cpyKeyInputToGroupTgt",
													      Type.ERROR_MESSAGE);
													  statemachine.blockQueueTaking(false);
													  return this;
													}
													statemachine.blockQueueTaking(false);
									
						break;
					}
					default:
						break;
					}
					break;
				case ID:
												// ID events pass their id to alphaFillGroupTgt and
												// keep CHANGE.
												if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "alphaFillGroupTgt", new Object[] {event.getId()})) {
												  Notification.show("Operation failed",
												      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.alphaFillGroupTgt",
												      Type.ERROR_MESSAGE);
												  statemachine.blockQueueTaking(false);
												  return this;
												}
								break;			
				default:
					break;
				}
							
				statemachine.notifyTransition("CHANGE", false);
				return this;
			}
		},		

		/**
		 * Picks a PLU set for the edited group. Each of its three leaving paths returns to CHANGE.
		 */
		CHOOSE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:			
					switch (event.getId()) {
					case "onBack": {	
						statemachine.blockQueueTaking(true);
													statemachine.enable("plusetgrp", false);
													statemachine.enable("numbers", true);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("CHANGE", true);
						return CHANGE;
					}
					case "onSelection":	
						// Without hasPluSelected the state stays CHOOSE. CHANGE is reported with
						// false, and the break then leads on to the CHOOSE false report too.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "hasPluSelected")) {
								statemachine.blockQueueTaking(true);
														statemachine.enable("plusetgrp", false);
														statemachine.enable("numbers", true);
														statemachine.blockQueueTaking(false);
										
									statemachine.notifyTransition("CHANGE", true);
									return CHANGE;
								} 	else {
							statemachine.notifyTransition("CHANGE", false);
						}
						break;
					case "onCall": {	
						statemachine.blockQueueTaking(true);
													// onCall sets pluset to 0 before returning. onBack
													// and onSelection do not set it.
													statemachine.set("pluset", 0);
													statemachine.enable("plusetgrp", false);
													statemachine.enable("numbers", true);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("CHANGE", true);
						return CHANGE;
					}
					default:
						break;
					}
				default:
					break;
				}
							
				statemachine.notifyTransition("CHOOSE", false);
				return this;
			}
		},		

		/**
		 * Bundle choice, entered from GROUPS onOk. onBack returns without a pad entry, and
		 * onBundleSelection makes the entry with makePluPad(0).
		 */
		PRODBUNDLE {
			@Override
			public States process(IStateMachine statemachine, MessageEvent event) {
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:			
					switch (event.getId()) {
					case "onBack": {	
						statemachine.blockQueueTaking(true);
													// Shows AlphaFuncPad again, which GROUPS onOk
													// switched off before entering this state.
													statemachine.enable("bundlegrp", false);
													statemachine.enable("AlphaFuncPad", true);
													statemachine.enable("insert", false);
													statemachine.blockQueueTaking(false);
									
						statemachine.notifyTransition("GROUPS", true);
						return GROUPS;
					}
					case "onBundleSelection":	
						// Guarded by Product.isBundleSelected. On success, the pad groups are
						// switched back towards the GROUPS layout before makePluPad(0), and insert
						// is turned off only after that call succeeds.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "isBundleSelected")) {
								statemachine.blockQueueTaking(true);
														statemachine.enable("bundlegrp", false);
														statemachine.enable("numbers", false);
														statemachine.enable("functions", false);
														statemachine.enable("productgrp", false);
														statemachine.enable("plugrp", true);
														if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "makePluPad", new Object[] {"0"})) {
														  Notification.show("Operation failed",
														      "net.pelnono.app.pos.common.plu.functionlibraries.Plu.makePluPad",
														      Type.ERROR_MESSAGE);
														  statemachine.blockQueueTaking(false);
														  return this;
														}
														statemachine.enable("insert", false);
														statemachine.blockQueueTaking(false);
										
									statemachine.notifyTransition("GROUPS", true);
									return GROUPS;
								} 	else {
							// A false guard reports GROUPS with false and then falls into the
							// default, which reports PRODBUNDLE with false and returns.
							statemachine.notifyTransition("GROUPS", false);
						}
					// Here unmatched trigger ids return from inside the inner switch. Non-TRIGGER
					// events still reach the report at the end of the method.
					default:
						statemachine.notifyTransition("PRODBUNDLE", false);
						return this;
					}
				default:
					break;
				}
							
				// Reached only by events whose type is not TRIGGER.
				statemachine.notifyTransition("PRODBUNDLE", false);
				return this;
			}
		};		

	}

	/**
	 * Entry point for each event. It logs the state at debug level before and after processing and
	 * stores the returned constant. If process throws, the assignment is skipped and the previous
	 * state remains.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		log.debug("enter state '{}' process event {}, id {}", state.name(),event.getType(), event.getId());
		state = state.process(statemachine, event);
		// Each branch of each process returns a constant or this, so state is never null here and
		// state.name() is safe to call in this log line.
		log.debug("leave with new state '{}' after process event {}, id {}", state.name(),event.getType(), event.getId());
	}

	/**
	 * Sets the machine up in four ordered phases: put all beans into beanMap; give each
	 * participant this machine through setStatemachine; call init with host name and remote port,
	 * plus setLocale with the user's locale; register datasources on DataControl. Later phases
	 * read entries the first phase put, so the phases cannot be reordered.
	 */
	public void initStatemachine() {
		
		// instantiate members
		beanMap.put("Schedulers", new Schedulers());
		// Each participant is later cast to IStateMachineParticipant, and DataControl also to
		// IDataProvider. A bean that does not implement the required interface fails with a
		// ClassCastException during setup.
		beanMap.put("MenuePad", new MenuePad());
		beanMap.put("NumericPad", new NumericPad());
		beanMap.put("AlphaPad", new AlphaPad());
		beanMap.put("AlphaFuncPad", new AlphaFuncPad());
		beanMap.put("FunctionPad", new FunctionPad());
		beanMap.put("Plupad", new Plupad());
		beanMap.put("PluFunPad", new PluFunPad());
		beanMap.put("NaviPad", new NaviPad());
		beanMap.put("SwipPad", new SwipPad());
		beanMap.put("UiControl", new UiControl());
		beanMap.put("DataControl", new DataControl());
		// beanMap is a Map, so a repeated put with the same key replaces the earlier value. One
		// instance remains per DTO key, and the datasource registrations only call getClass() on
		// it.
		beanMap.put("MproductDto", new MproductDto());
		beanMap.put("MpluDto", new MpluDto());
		beanMap.put("MemptyDto", new MemptyDto());
		beanMap.put("PluGroupSetDto", new PluGroupSetDto());
		beanMap.put("PluGroupSetDto", new PluGroupSetDto());
		beanMap.put("PluGroupDto", new PluGroupDto());
		beanMap.put("PluGroupDto", new PluGroupDto());
		beanMap.put("PluGroupDto", new PluGroupDto());
		beanMap.put("Mproduct_classDto", new Mproduct_classDto());
		beanMap.put("Mproduct_classDto", new Mproduct_classDto());
		beanMap.put("MbundleDto", new MbundleDto());
		beanMap.put("MproductDto", new MproductDto());
		beanMap.put("MproductDto", new MproductDto());
		// Several datasource names share a DTO class. product, productset, productcls and
		// productchk all use the MproductDto class. groupsettbl and groupset share PluGroupSetDto,
		// and tblplugroup, plugroup and selplugroup share PluGroupDto.
		beanMap.put("MproductDto", new MproductDto());
		// EventEmitter gets setStatemachine below, but unlike the other participants it receives
		// no init or setLocale call.
		beanMap.put("EventEmitter", new EventEmitter());
			
		// set context 
		((IStateMachineParticipant)beanMap.get("Schedulers")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("MenuePad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("NumericPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("AlphaPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("AlphaFuncPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("FunctionPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("Plupad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("PluFunPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("NaviPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("SwipPad")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("UiControl")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("DataControl")).setStatemachine(this);
		((IStateMachineParticipant)beanMap.get("EventEmitter")).setStatemachine(this);
			
		((IStateMachineParticipant)beanMap.get("Schedulers")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("Schedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("MenuePad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("MenuePad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("NumericPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("NumericPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("AlphaPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("AlphaPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("AlphaFuncPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("AlphaFuncPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("FunctionPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("FunctionPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("Plupad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("Plupad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("PluFunPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("PluFunPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("NaviPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("NaviPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("SwipPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("SwipPad")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("UiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("UiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant)beanMap.get("DataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant)beanMap.get("DataControl")).setLocale(user.getLocale());
			
		((IDataProvider)beanMap.get("DataControl")).addDatasource("product", beanMap.get("MproductDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("mplu", beanMap.get("MpluDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("mempty", beanMap.get("MemptyDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("groupsettbl", beanMap.get("PluGroupSetDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("groupset", beanMap.get("PluGroupSetDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("tblplugroup", beanMap.get("PluGroupDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("plugroup", beanMap.get("PluGroupDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("selplugroup", beanMap.get("PluGroupDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("tblproductclass", beanMap.get("Mproduct_classDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("productclass", beanMap.get("Mproduct_classDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("bundleset", beanMap.get("MbundleDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("productset", beanMap.get("MproductDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("productcls", beanMap.get("MproductDto").getClass());
		((IDataProvider)beanMap.get("DataControl")).addDatasource("productchk", beanMap.get("MproductDto").getClass());
	}
	
	/**
	 * Returns the inherited beanMap itself, not a copy, so callers read and change the same beans
	 * this machine registered.
	 */
	public Map<String, Object> getBeanMap(){
		return beanMap;
	}

}
