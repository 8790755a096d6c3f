/*
 * Drives a keyboard- and trigger-driven order screen through five states: IDLE, STORES, KEYTBL,
 * DATTBL and SELECTION. Picked creates participant beans, registers DTO classes as named
 * datasources, and then hands each incoming MessageEvent to the current States constant, whose
 * process method returns the next state. Each process call first forwards the event through
 * dispatchMessages, may turn a FUNCTIONALKEYBOARD key into a named TRIGGER, and then runs guards,
 * operations and functions of the function library service while switching UI elements by name
 * with enable. Action sequences are bracketed by blockQueueTaking(true) and
 * blockQueueTaking(false), and start() schedules the onStartUp trigger that only IDLE acts on.
 */
package net.pelnono.app.pos.common.order.statemachines.picked;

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
 * Keeps the current state in one instance field. The beans, storage and UI switches live behind
 * beanMap and the IStateMachine calls made inside the state bodies, so the class itself holds no
 * other per-instance data.
 */
public class Picked extends AbstractStateMachine {

	/**
	 * The logger category is the class name prefixed with "statemachine.". doProcessEvent writes
	 * its enter and leave debug lines under it.
	 */
	private static Logger log = LoggerFactory.getLogger("statemachine."+Picked.class.getName());
	/**
	 * Starts at IDLE for each new instance. It is replaced by the return value of each
	 * doProcessEvent call and can be overwritten directly by setExternalState.
	 */
	private States state = States.IDLE;
	
	/**
	 * Startup the state machine and schedule the onStartUp trigger.
	 */
	@Override
	public void start(){
		// The base start runs before the trigger is scheduled. Only IDLE acts on onStartUp; if
		// setExternalState has already moved the machine to another state when the trigger
		// arrives, that state reports itself with false and stays where it is, so the startup
		// initialisation never runs.
		super.start();
		// The trigger is scheduled on this machine with the delay argument 100, as a TRIGGER event
		// whose id is onStartUp.
		schedule(this, 100, new MessageEvent(EventType.TRIGGER,"onStartUp"));
	}
	/**
	 * Sets the current state of the statemachine from outside of the machine.
	 * 
	 * @param stateLiteral
	 *            the new state
	 */
	public void setExternalState(String stateLiteral){
		// Accepts only an exact, case-sensitive constant name such as "DATTBL". Any other string
		// makes valueOf throw IllegalArgumentException, and null makes it throw
		// NullPointerException; in both cases state keeps its old value. No transition is reported
		// and no UI element is switched, so the screen keeps whatever was enabled before.
		state = States.valueOf(stateLiteral);
	}
	
	/**
	 * Feeds one event to the current state. The state constant's process method does all the work
	 * and returns the state for the next event. The returned value is stored even when it equals
	 * the old one.
	 */
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
  		log.debug("enter state '{}' process event {}, id {}", state.name(), event.getType(), event.getId());
		// If process throws, the assignment does not happen and the machine stays in its previous
		// state.
		state = state.process(statemachine, event);
  		// process may have rewritten the event in place, so this line can differ from the enter
  		// line. For example, a FUNCTIONALKEYBOARD event with id ENTER processed in DATTBL is
  		// logged on leaving as TRIGGER onEnter.
  		log.debug("leave with new state '{}' after process event {}, id {}", state.name(), event.getType(), event.getId());
	}
  	
	/**
	 * Fills beanMap and wires its entries, in this order. Instances are stored under their simple
	 * class names. Six participants get setStatemachine(this). Five of them (all except
	 * EventEmitter) get init with host name and remote port, plus setLocale from this.user, which
	 * therefore must be set beforehand. DataControl, used as an IDataProvider, then receives
	 * datasource names mapped to DTO classes. Each cast throws ClassCastException if a bean lacks
	 * the interface.
	 */
	public void initStatemachine() {
		
		// The keys are the exact strings later passed to beanMap.get. Renaming a key here without
		// renaming those lookups makes get return null, and the following cast-and-call then fails
		// with NullPointerException.
		beanMap.put("Schedulers", new Schedulers());
		beanMap.put("FuncPad", new FuncPad());
		beanMap.put("UiControl", new UiControl());
		beanMap.put("DataControl", new DataControl());
		// Within this class the DTO instances are used only through getClass() when datasources
		// are registered. For example, "customersel" and "customer" both register McustomerDto's
		// class, and "ordersel", "order" and "orderchk" all register COrderDto's class.
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("COrderDto", new COrderDto());
		beanMap.put("OrderPosDto", new OrderPosDto());
		beanMap.put("OrderPosDto", new OrderPosDto());
		// MaddressDto's class backs the three datasources "addresssel", "address" and "addresman".
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("MaddressDto", new MaddressDto());
		beanMap.put("CountryDto", new CountryDto());
		beanMap.put("MproductDto", new MproductDto());
		beanMap.put("MbundleDto", new MbundleDto());
		beanMap.put("MgtinDto", new MgtinDto());
		// ProductWorkLoadDto comes from the commonman dtos package and is registered under the
		// datasource name "productset".
		beanMap.put("ProductWorkLoadDto", new ProductWorkLoadDto());
		// SelectionTypeDto's class is registered under both "selectype" and "emitOnCall".
		// SelectionTypeItemDto's class is registered under "selecitem" and "selecitemtbl", and
		// SELECTION later sets "selecitemtbl" to null once an item is chosen.
		beanMap.put("SelectionTypeDto", new SelectionTypeDto());
		beanMap.put("SelectionTypeItemDto", new SelectionTypeItemDto());
		beanMap.put("SelectionTypeItemDto", new SelectionTypeItemDto());
		beanMap.put("SelectionTypeDto", new SelectionTypeDto());
		beanMap.put("McustomerPriceDto", new McustomerPriceDto());
		beanMap.put("MgroupPriceDto", new MgroupPriceDto());
		// The pricing and rebate DTOs are registered as "customerprice", "groupprice",
		// "grouprebate", "custlicensettle", "licenceFee", "leadrebate", "mpayfreerebate" and
		// "salestax".
		beanMap.put("MgroupRebateDto", new MgroupRebateDto());
		beanMap.put("CustomerLicenceSettlementDto", new CustomerLicenceSettlementDto());
		beanMap.put("LicenceFeeDto", new LicenceFeeDto());
		beanMap.put("GroupRebateDto", new GroupRebateDto());
		beanMap.put("MpayFreeRebateDto", new MpayFreeRebateDto());
		beanMap.put("SalesTaxDto", new SalesTaxDto());
		beanMap.put("MstoreDto", new MstoreDto());
		// CashDrawerDto's class backs both "cashdrawerchk" and "safedrawertbl". MstoreDto's class
		// is registered as "mystore".
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		// PeripheralControl is among the participants that receive setStatemachine, init and
		// setLocale.
		beanMap.put("PeripheralControl", new PeripheralControl());
		// EventEmitter receives only setStatemachine(this). Unlike the other five participants, it
		// gets neither init nor setLocale.
		beanMap.put("EventEmitter", new EventEmitter());

		((IStateMachineParticipant) beanMap.get("Schedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("FuncPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("UiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("DataControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);
		
		((IStateMachineParticipant) beanMap.get("Schedulers")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("Schedulers")).setLocale(this.user.getLocale());
		((IStateMachineParticipant) beanMap.get("FuncPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("FuncPad")).setLocale(this.user.getLocale());
		((IStateMachineParticipant) beanMap.get("UiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("UiControl")).setLocale(this.user.getLocale());
		((IStateMachineParticipant) beanMap.get("DataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("DataControl")).setLocale(this.user.getLocale());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("PeripheralControl")).setLocale(this.user.getLocale());

	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("customersel",beanMap.get("McustomerDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("customer",beanMap.get("McustomerDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("ordersel",beanMap.get("COrderDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("order",beanMap.get("COrderDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("orderchk",beanMap.get("COrderDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("orderpossel",beanMap.get("OrderPosDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("orderpos",beanMap.get("OrderPosDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("addresssel",beanMap.get("MaddressDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("address",beanMap.get("MaddressDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("addresman",beanMap.get("MaddressDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("country",beanMap.get("CountryDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("product",beanMap.get("MproductDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("bundle",beanMap.get("MbundleDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("mgtin",beanMap.get("MgtinDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("productset",beanMap.get("ProductWorkLoadDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("selectype",beanMap.get("SelectionTypeDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("selecitem",beanMap.get("SelectionTypeItemDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("selecitemtbl",beanMap.get("SelectionTypeItemDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("emitOnCall",beanMap.get("SelectionTypeDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("customerprice",beanMap.get("McustomerPriceDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("groupprice",beanMap.get("MgroupPriceDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("grouprebate",beanMap.get("MgroupRebateDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("custlicensettle",beanMap.get("CustomerLicenceSettlementDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("licenceFee",beanMap.get("LicenceFeeDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("leadrebate",beanMap.get("GroupRebateDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("mpayfreerebate",beanMap.get("MpayFreeRebateDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("salestax",beanMap.get("SalesTaxDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("mystore",beanMap.get("MstoreDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("cashdrawerchk",beanMap.get("CashDrawerDto").getClass());
  	   ((IDataProvider) beanMap.get("DataControl")).addDatasource("safedrawertbl",beanMap.get("CashDrawerDto").getClass());
	
	}
	/**
	 * Returns the field itself, so callers see, and can change, the same entries that
	 * initStatemachine created.
	 */
	public Map<String, Object> getBeanMap(){
		return beanMap;
	}

	/**
	 * The contract each state constant fulfils: act on the event using the given machine, then
	 * return the state to use next.
	 */
	public interface State {
		/**
		 * The machine is passed in rather than held, so the constants carry no per-machine data
		 * and one enum serves all Picked instances.
		 */
		States process(IStateMachine statemachine, MessageEvent event);
	}

	/**
	 * Transitions visible here: IDLE goes to STORES or DATTBL; STORES goes to DATTBL; KEYTBL goes
	 * to DATTBL or STORES; DATTBL goes to KEYTBL or SELECTION; SELECTION goes back to DATTBL. Any
	 * event a state does not handle ends in that state's tail, which reports its own name with
	 * false and returns itself.
	 */
	public enum States implements State {
     /**
      * Initial state. Only the TRIGGER onStartUp does any work here.
      */
     IDLE{
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) {
						// dispatchMessages receives the event before any state-specific handling.
						// The other four states do the same.
						statemachine.dispatchMessages(event);

				switch (event.getType()){
				case TRIGGER:
					switch (event.getId()){
		        case "onStartUp":
		         // The queue stays blocked while the startup sequence runs. It is released on each
		         // exit: operation failure, the switch to STORES, or success into DATTBL.
		         statemachine.blockQueueTaking(true);

							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitTrs  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitTrs = "initTrs";
							Object[] paramsinitTrs = new Object[] {};
			 	  		    // operation returns false on failure. An error Notification then shows
			 	  		    // "Operation failed" with the library id and the method name joined by
			 	  		    // a dot, the queue is released, and the current state is returned
			 	  		    // without notifyTransition, so the remaining steps are skipped. The
			 	  		    // same failure handling follows each operation call in this enum, each
			 	  		    // time returning the state it runs in. Nothing here reschedules
			 	  		    // onStartUp after such a failure.
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitTrs,methodNameinitTrs,paramsinitTrs)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitTrs+"."+methodNameinitTrs, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return IDLE;
					 	  	}
				    // sback and back are disabled on both of the paths that follow.
				    statemachine.enable("sback", false);
				
				    statemachine.enable("back", false);
							String methodLibraryIdnet_pelnono_app_pos_common_bof_functionlibraries_BofneedsStoreSelection  = "net.pelnono.app.pos.common.bof.functionlibraries.Bof";
							String methodNameneedsStoreSelection = "needsStoreSelection";
			 	  		    // The needsStoreSelection guard chooses between store selection and
			 	  		    // the direct path. When it holds, the store group is shown and STORES
			 	  		    // is returned without any notifyTransition call.
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_bof_functionlibraries_BofneedsStoreSelection,methodNameneedsStoreSelection)){
								statemachine.enable("sbackgrp", false);
				 			    statemachine.enable("storesgrp", true);
				 			    statemachine.blockQueueTaking(false);
						     	return STORES;
							 }	
				    // Direct path: storesgrp and sbackgrp are disabled, keygrp and comtaxdate
				    // enabled, and comdname disabled. sbackgrp is enabled again after the store is
				    // saved, so it ends up enabled.
				    statemachine.enable("storesgrp", false);
								statemachine.enable("sbackgrp", false);
							statemachine.enable("keygrp", true);
								statemachine.enable("comtaxdate", true);
			
				    			statemachine.enable("comdname", false);
				    // Saves the result of getStoreSelected, called through function with no
				    // arguments, under key "store" in storage "orderui". STORES does the same once
				    // a store has been chosen.
				    statemachine.putStorage("orderui", "store",StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","getStoreSelected", new Object[] {}));
				
				 			 	statemachine.enable("sbackgrp", true);
				  							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    // initKeytbl and then initDattblCnf run in this order. If initKeytbl
			 	  		    // fails, initDattblCnf is not attempted and the state stays IDLE, with
			 	  		    // keygrp already enabled by the earlier steps.
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return IDLE;
					 	  	}
				
				  							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitDattblCnf = "initDattblCnf";
							Object[] paramsinitDattblCnf = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf,methodNameinitDattblCnf,paramsinitDattblCnf)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf+"."+methodNameinitDattblCnf, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return IDLE;
					 	  	}
				

       	 			 // On success the queue is released, DATTBL is reported as taken with true,
       	 			 // and DATTBL becomes the current state.
       	 			 statemachine.blockQueueTaking(false);
					 statemachine.notifyTransition(DATTBL.name(),true);		
					 return DATTBL;				
		          default:
		            break;
	            }
				default:
					break;
				}
				// Reached by every event other than TRIGGER onStartUp; IDLE is reported with
				// false.
				statemachine.notifyTransition(this.name(),false);		
				return IDLE;
		}
    },
     /**
      * Entered from IDLE when needsStoreSelection holds, and from KEYTBL on onBack. It acts only
      * on TRIGGER onSelection.
      */
     STORES{
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) {
						statemachine.dispatchMessages(event);

				switch (event.getType()){
				case TRIGGER:
					switch (event.getId()){
		        // onSelection leaves STORES only when hasStoreSelected holds. Otherwise DATTBL and
		        // then STORES are reported with false and the state stays STORES.
		        case "onSelection":
		         
							String methodLibraryIdnet_pelnono_app_pos_common_bof_functionlibraries_BofhasStoreSelected  = "net.pelnono.app.pos.common.bof.functionlibraries.Bof";
							String methodNamehasStoreSelected = "hasStoreSelected";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_bof_functionlibraries_BofhasStoreSelected,methodNamehasStoreSelected)){
								// The queue is blocked only after the guard passes, so a rejected
								// selection never blocks it.
								statemachine.blockQueueTaking(true);

							// Hides the store group and enables sback, keygrp and sbackgrp. The
							// second sbackgrp enable after saving the store sets the same value
							// again.
							statemachine.enable("storesgrp", false);
							statemachine.enable("sback", true);

						 	statemachine.enable("keygrp", true);
							statemachine.enable("sbackgrp", true);

							statemachine.putStorage("orderui", "store",StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,"net.pelnono.app.pos.common.bof.functionlibraries.Bof","getStoreSelected", new Object[] {}));
				 			  
				 			 	statemachine.enable("sbackgrp", true);

							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    // Same initialisation order as in IDLE. A failure here returns STORES
			 	  		    // with storesgrp already hidden and keygrp already shown.
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return STORES;
					 	  	}
				
							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitDattblCnf = "initDattblCnf";
							Object[] paramsinitDattblCnf = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf,methodNameinitDattblCnf,paramsinitDattblCnf)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf+"."+methodNameinitDattblCnf, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return STORES;
					 	  	}
				
		       	 			 // Success releases the queue, reports DATTBL as taken and moves
		       	 			 // there.
		       	 			 statemachine.blockQueueTaking(false);
					 statemachine.notifyTransition(DATTBL.name(),true);		
					 return DATTBL;				
						     	}	
				 // Both names are reported with false: the DATTBL transition that did not happen,
				 // then STORES itself.
				 statemachine.notifyTransition(DATTBL.name(),false);		
				 statemachine.notifyTransition(this.name(),false);		
				 return STORES;
		          default:
		            break;
	            }
				default:
					break;
				}
				// Events other than TRIGGER onSelection report STORES with false and keep the
				// state.
				statemachine.notifyTransition(this.name(),false);		
				return STORES;
		}
    },
     /**
      * Reached only from DATTBL. Typed characters are collected in "valfilter", and the state is
      * left on onFocusid, onCustomerSel or onBack.
      */
     KEYTBL{
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) {
						statemachine.dispatchMessages(event);

				
				// Function keys are turned into triggers before the switch: ENTER and DOWNARROW
				// both become onEnter, LEFTARROW becomes onDelete, and DELETE becomes onErase. For
				// example, FUNCTIONALKEYBOARD "DOWNARROW" becomes TRIGGER "onEnter" and runs the
				// same case as Enter. Any other function key stays FUNCTIONALKEYBOARD and ends in
				// the default branch. Once an event has become a TRIGGER, the later checks fail on
				// the type test, so at most one mapping applies.
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onEnter");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onEnter");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onDelete");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onErase");
				}
			 				
				 
				switch (event.getType()){
				case KEYBOARD:
			  // Each KEYBOARD event appends its id to "valfilter"; the state stays KEYTBL and the
			  // tail reports it with false.
			  statemachine.append("valfilter",event.getId());
				  
					 break;
				case TRIGGER:
					switch (event.getId()){
		        case "onDelete":
		         statemachine.blockQueueTaking(true);
				  	 // onDelete calls remove on "valfilter" with -1 inside a blocked section.
				  	 statemachine.remove("valfilter",-1);
		statemachine.blockQueueTaking(false);
		         break; 
		 	    case "onErase":
		         statemachine.blockQueueTaking(true);
				  	  // onErase clears "valfilter" inside a blocked section.
				  	  statemachine.clear("valfilter");
		statemachine.blockQueueTaking(false);
		         break; 
		         // onFocusid moves to DATTBL only if canJumpToFieldCnf holds and initDattblCnf
		         // then succeeds. If initDattblCnf fails, the state stays KEYTBL.
		         case "onFocusid":
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuicanJumpToFieldCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanJumpToFieldCnf = "canJumpToFieldCnf";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuicanJumpToFieldCnf,methodNamecanJumpToFieldCnf)){
							statemachine.blockQueueTaking(true);

							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitDattblCnf = "initDattblCnf";
							Object[] paramsinitDattblCnf = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf,methodNameinitDattblCnf,paramsinitDattblCnf)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattblCnf+"."+methodNameinitDattblCnf, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return KEYTBL;
					 	  	}
				

		       	 			 statemachine.blockQueueTaking(false);
					 statemachine.notifyTransition(DATTBL.name(),true);		
					 return DATTBL;				
						     	}	
				 // A rejected guard reports DATTBL with false; the tail then also reports KEYTBL
				 // with false.
				 statemachine.notifyTransition(DATTBL.name(),false);		
		         break; 
		          // onBack has no guard and calls no library method. It hides keygrp and sbackgrp,
		          // shows storesgrp, reports STORES as taken and returns there for a new store
		          // choice.
		          case "onBack":
		         statemachine.blockQueueTaking(true);
				  	statemachine.enable("keygrp", false);
					statemachine.enable("sbackgrp", false);
				 	statemachine.enable("storesgrp", true);

		statemachine.blockQueueTaking(false);
				 statemachine.notifyTransition(STORES.name(),true);		
				return STORES;
		         
		          // Here onEnter only evaluates canSwitchActFld and blocks then releases the
		          // queue. Nothing else runs, and the state stays KEYTBL.
		          case "onEnter":
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuicanSwitchActFld  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanSwitchActFld = "canSwitchActFld";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuicanSwitchActFld,methodNamecanSwitchActFld)){
							statemachine.blockQueueTaking(true);
 
		statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		         // onCustomerSel needs both trueCSelection and isCustomerSel. isCustomerSel is
		         // evaluated only after trueCSelection has held.
		         case "onCustomerSel":
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdertrueCSelection  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNametrueCSelection = "trueCSelection";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdertrueCSelection,methodNametrueCSelection)){
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiisCustomerSel  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameisCustomerSel = "isCustomerSel";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiisCustomerSel,methodNameisCustomerSel)){
							statemachine.blockQueueTaking(true);
 
							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitDattbl = "initDattbl";
							Object[] paramsinitDattbl = new Object[] {};
			 	  		    // Uses initDattbl, while onFocusid uses initDattblCnf.
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattbl,methodNameinitDattbl,paramsinitDattbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattbl+"."+methodNameinitDattbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return KEYTBL;
					 	  	}
				

		       	 			 statemachine.blockQueueTaking(false);
					 statemachine.notifyTransition(DATTBL.name(),true);		
					 return DATTBL;				
						     	}	
				 // Trace: if trueCSelection holds but isCustomerSel does not, DATTBL is reported
				 // with false here and again after the outer if, and then the tail reports KEYTBL
				 // with false, giving three notifications. If trueCSelection fails, only the
				 // second and third are made.
				 statemachine.notifyTransition(DATTBL.name(),false);		
						     	}	
				 statemachine.notifyTransition(DATTBL.name(),false);		
		         break; 
		          default:
		            break;
	            }
				default:
					break;
				}
				// Common tail for unhandled events and for cases that break out: KEYTBL is
				// reported with false and kept.
				statemachine.notifyTransition(this.name(),false);		
				return KEYTBL;
		}
    },
     /**
      * Main working state. Typed characters go into "keytgt" and are copied to the target by
      * cpyInputToTarget after each change. Triggers move between fields, handle store changes,
      * open SELECTION or return to KEYTBL.
      */
     DATTBL{
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) {
						statemachine.dispatchMessages(event);

				
				// Mappings: ENTER and DOWNARROW go to onEnter, UPARROW to onBackward, RIGHTARROW
				// to onDecimals, LEFTARROW to onDelete, DELETE to onErase, ESC and F12 to onBack,
				// F9 to onStore, F2 to onCall, and PGDOWN to onNext. Once one check has rewritten
				// the event to TRIGGER, the later checks fail on the type test, so at most one
				// mapping applies per event.
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onEnter");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onEnter");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "UPARROW".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onBackward");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "RIGHTARROW".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onDecimals");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onDelete");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onErase");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onBack");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onBack");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F9".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onStore");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F2".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onCall");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "PGDOWN".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onNext");
				}
			 				
				 
				switch (event.getType()){
				case KEYBOARD: {
			  // KEYBOARD input is not wrapped in blockQueueTaking(true). The id is appended to
			  // "keytgt", and cpyInputToTarget then carries the buffer over. On failure the
			  // release call is still made and DATTBL is returned.
			  statemachine.append("keytgt",event.getId());
				  		String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecpyInputToTarget = "cpyInputToTarget";
							Object[] paramscpyInputToTarget = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget,methodNamecpyInputToTarget,paramscpyInputToTarget)){
				  				Notification.show("Operation failed", methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget+"."+methodNamecpyInputToTarget, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
					 break;
				}
				case TRIGGER:
					switch (event.getId()){
		        case "onDelete": {
		         statemachine.blockQueueTaking(true);
				  	 // onDelete calls remove on "keytgt" with -1 and then copies the buffer again,
				  	 // so the target follows the shortened input.
				  	 statemachine.remove("keytgt",-1);
		  								String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecpyInputToTarget = "cpyInputToTarget";
							Object[] paramscpyInputToTarget = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget,methodNamecpyInputToTarget,paramscpyInputToTarget)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget+"."+methodNamecpyInputToTarget, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
		statemachine.blockQueueTaking(false);
		         break; 
		        }
		 	    case "onErase": {
		         statemachine.blockQueueTaking(true);
				  	  // onErase clears "keytgt" and then copies the empty buffer to the target.
				  	  statemachine.clear("keytgt");
				  		String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecpyInputToTarget = "cpyInputToTarget";
							Object[] paramscpyInputToTarget = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget,methodNamecpyInputToTarget,paramscpyInputToTarget)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercpyInputToTarget+"."+methodNamecpyInputToTarget, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
		statemachine.blockQueueTaking(false);
		         break; 
		        }
		         // onBackward acts only when canSwitchActFld holds. switchToPrvFldCnf is invoked
		         // as a guard: a true result clears "keytgt" and returns DATTBL without
		         // notifyTransition. A false result only releases the queue and falls to the tail.
		         case "onBackward": {
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFld  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanSwitchActFld = "canSwitchActFld";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFld,methodNamecanSwitchActFld)){
				 statemachine.blockQueueTaking(true);
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderswitchToPrvFldCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameswitchToPrvFldCnf = "switchToPrvFldCnf";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderswitchToPrvFldCnf,methodNameswitchToPrvFldCnf)){
							statemachine.clear("keytgt");
 
		statemachine.blockQueueTaking(false);
						     	return DATTBL;				
								}
		statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		         }
		         // onDecimals only evaluates canSwitchToDecimals and blocks then releases the
		         // queue. It has no other effect in this state.
		         case "onDecimals": {
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchToDecimals  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanSwitchToDecimals = "canSwitchToDecimals";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchToDecimals,methodNamecanSwitchToDecimals)){
							statemachine.blockQueueTaking(true);
 
		statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		         }
		 	      // Decision tree. If canSwitchActFldTrs and switchActFldCnf both hold, "keytgt"
		 	      // is cleared and the state stays DATTBL. If canSwitchActFldTrs holds,
		 	      // switchActFldCnf fails and canStoreChangeCnf holds, the flow runs reset and
		 	      // initKeytbl and moves to KEYTBL. If canSwitchActFldTrs holds and both later
		 	      // guards fail, refreshFollowUpdateHeadTrs runs and the state stays DATTBL. If
		 	      // canSwitchActFldTrs fails, callSelection decides between SELECTION and staying.
		 	      case "onEnter": {
		         statemachine.blockQueueTaking(true);
					String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFldTrs  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanSwitchActFldTrs = "canSwitchActFldTrs";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFldTrs,methodNamecanSwitchActFldTrs)){
					String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderswitchActFldCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameswitchActFldCnf = "switchActFldCnf";
			 	  		    // switchActFldCnf runs as a guard. A true result clears the "keytgt"
			 	  		    // buffer and ends the event.
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderswitchActFldCnf,methodNameswitchActFldCnf)){
							statemachine.clear("keytgt");
				statemachine.blockQueueTaking(false);
				return DATTBL;
								}
					String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanStoreChangeCnf = "canStoreChangeCnf";
			 	  		    // Store-change branch: reset and initKeytbl run, back is disabled,
			 	  		    // sbackgrp enabled and print disabled. KEYTBL is then returned without
			 	  		    // notifyTransition.
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf,methodNamecanStoreChangeCnf)){
				 							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamereset = "reset";
							Object[] paramsreset = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset,methodNamereset,paramsreset)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset+"."+methodNamereset, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				  								statemachine.enable("back", false);
							 statemachine.enable("sbackgrp", true);

									String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				 
						     	      statemachine.enable("print", false);
				 
				statemachine.blockQueueTaking(false);
				return KEYTBL;
				 			}	
						     	      // Reached only when canSwitchActFldTrs holds and neither
						     	      // switchActFldCnf nor canStoreChangeCnf does. After a
						     	      // successful refresh, the state stays DATTBL with no
						     	      // notification.
						     	      String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamerefreshFollowUpdateHeadTrs = "refreshFollowUpdateHeadTrs";
							Object[] paramsrefreshFollowUpdateHeadTrs = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs,methodNamerefreshFollowUpdateHeadTrs,paramsrefreshFollowUpdateHeadTrs)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs+"."+methodNamerefreshFollowUpdateHeadTrs, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				statemachine.blockQueueTaking(false);
			 		return DATTBL;				
				
						     	}	
				
				// Reached only when canSwitchActFldTrs fails. If callSelection holds, selectiongrp
				// and back are enabled and SELECTION is returned without notifyTransition.
				String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercallSelection  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecallSelection = "callSelection";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercallSelection,methodNamecallSelection)){
			 statemachine.enable("selectiongrp", true);
			 		statemachine.enable("back", true);

			statemachine.blockQueueTaking(false);
			return SELECTION;
						     	}	
			
				 	// Neither branch applied. The queue is released and the tail reports DATTBL
				 	// with false.
				 	statemachine.blockQueueTaking(false);
		         break; 
		         }
		          // onCall, reached by F2, performs only the callSelection step that ends onEnter.
		          // It opens SELECTION or stays.
		          case "onCall": {
		         statemachine.blockQueueTaking(true);
					
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercallSelection  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecallSelection = "callSelection";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercallSelection,methodNamecallSelection)){
			 statemachine.enable("selectiongrp", true);
			 		statemachine.enable("back", true);

			statemachine.blockQueueTaking(false);
			return SELECTION;
						     	}	
			
				 	statemachine.blockQueueTaking(false);
		         break; 
		          }
		 	      // Unlike onEnter, the queue is blocked only after canSwitchActFldTrs passes, and
		 	      // there is no switchActFldCnf step. When that first guard fails, nothing runs
		 	      // and callSelection is not consulted either.
		 	      case "onStore": {
					String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFldTrs  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanSwitchActFldTrs = "canSwitchActFldTrs";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFldTrs,methodNamecanSwitchActFldTrs)){
		         statemachine.blockQueueTaking(true);
				 String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanStoreChangeCnf = "canStoreChangeCnf";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf,methodNamecanStoreChangeCnf)){
				 							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamereset = "reset";
							Object[] paramsreset = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset,methodNamereset,paramsreset)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset+"."+methodNamereset, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				  								statemachine.enable("back", false);
								 statemachine.enable("sbackgrp", true);

									String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				 
						     	      statemachine.enable("print", false);
				 
				statemachine.blockQueueTaking(false);
				return KEYTBL;
				 			}	
						     	      // The refresh runs when the store change is not allowed.
						     	      // Success releases the queue and breaks to the tail, which
						     	      // reports DATTBL with false.
						     	      String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamerefreshFollowUpdateHeadTrs = "refreshFollowUpdateHeadTrs";
							Object[] paramsrefreshFollowUpdateHeadTrs = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs,methodNamerefreshFollowUpdateHeadTrs,paramsrefreshFollowUpdateHeadTrs)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs+"."+methodNamerefreshFollowUpdateHeadTrs, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		          }
		         // onNext, reached by PGDOWN, matches onEnter minus the switchActFldCnf step. If
		         // canSwitchActFldTrs holds, the flow either makes the store change into KEYTBL or
		         // refreshes and stays. If it fails, callSelection decides about SELECTION.
		         case "onNext": {
		         statemachine.blockQueueTaking(true);
					
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFldTrs  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanSwitchActFldTrs = "canSwitchActFldTrs";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanSwitchActFldTrs,methodNamecanSwitchActFldTrs)){
				 							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanStoreChangeCnf = "canStoreChangeCnf";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf,methodNamecanStoreChangeCnf)){
				 							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamereset = "reset";
							Object[] paramsreset = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset,methodNamereset,paramsreset)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset+"."+methodNamereset, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				  								statemachine.enable("back", false);
							 statemachine.enable("sbackgrp", true);

									String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				 
						     	      statemachine.enable("print", false);
				 
				statemachine.blockQueueTaking(false);
				return KEYTBL;
				 			}	
						     	      String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamerefreshFollowUpdateHeadTrs = "refreshFollowUpdateHeadTrs";
							Object[] paramsrefreshFollowUpdateHeadTrs = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs,methodNamerefreshFollowUpdateHeadTrs,paramsrefreshFollowUpdateHeadTrs)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuirefreshFollowUpdateHeadTrs+"."+methodNamerefreshFollowUpdateHeadTrs, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				statemachine.blockQueueTaking(false);
			 		return DATTBL;				
				
						     	}	
				
				String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercallSelection  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecallSelection = "callSelection";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercallSelection,methodNamecallSelection)){
			 statemachine.enable("selectiongrp", true);
			 		statemachine.enable("back", true);

			statemachine.blockQueueTaking(false);
			return SELECTION;
						     	}	
			
				 	statemachine.blockQueueTaking(false);
		         break; 
		         }
		         // onBack, also reached by ESC and F12, has no guard. It runs reset and
		         // initKeytbl, disables back, enables sbackgrp, disables print, and reports KEYTBL
		         // as taken.
		         case "onBack": {
		         statemachine.blockQueueTaking(true);
				 				String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamereset = "reset";
							Object[] paramsreset = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset,methodNamereset,paramsreset)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset+"."+methodNamereset, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				 					statemachine.enable("back", false);
								 statemachine.enable("sbackgrp", true);

								 String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				 statemachine.enable("print", false);
								
		statemachine.blockQueueTaking(false);
				 statemachine.notifyTransition(KEYTBL.name(),true);		
				 return KEYTBL;				
		         }
		          // onCustomerSel needs trueCSelection. If isCustomerSel then holds, initDattbl
		          // runs and the state stays DATTBL with no notification. Otherwise the same reset
		          // path as onBack runs and leads to KEYTBL.
		          case "onCustomerSel": {
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdertrueCSelection  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNametrueCSelection = "trueCSelection";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdertrueCSelection,methodNametrueCSelection)){
							statemachine.blockQueueTaking(true);
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiisCustomerSel  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameisCustomerSel = "isCustomerSel";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiisCustomerSel,methodNameisCustomerSel)){
							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitDattbl = "initDattbl";
							Object[] paramsinitDattbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattbl,methodNameinitDattbl,paramsinitDattbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitDattbl+"."+methodNameinitDattbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
		       	 			 statemachine.blockQueueTaking(false);
					 return DATTBL;				
						     	}	
				 				String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamereset = "reset";
							Object[] paramsreset = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset,methodNamereset,paramsreset)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset+"."+methodNamereset, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				 					statemachine.enable("back", false);
								 statemachine.enable("sbackgrp", true);

								 String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				 statemachine.enable("print", false);
								
		statemachine.blockQueueTaking(false);
				 statemachine.notifyTransition(KEYTBL.name(),true);		
				 return KEYTBL;				
						     	}	
				 // trueCSelection failed: KEYTBL is reported with false here, and the tail then
				 // reports DATTBL with false.
				 statemachine.notifyTransition(KEYTBL.name(),false);		
		         break; 
		          }
		          // onOrderSel needs trueOSelection. If fillNumConfirm holds, syncHedCnf runs, and
		          // canStoreChangeCnf then chooses between KEYTBL and staying with the queue
		          // released. If fillNumConfirm fails, the flow only releases the queue.
		          case "onOrderSel": {
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdertrueOSelection  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNametrueOSelection = "trueOSelection";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdertrueOSelection,methodNametrueOSelection)){
							statemachine.blockQueueTaking(true);
 
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderfillNumConfirm  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamefillNumConfirm = "fillNumConfirm";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderfillNumConfirm,methodNamefillNumConfirm)){
				  							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdersyncHedCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamesyncHedCnf = "syncHedCnf";
							Object[] paramssyncHedCnf = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdersyncHedCnf,methodNamesyncHedCnf,paramssyncHedCnf)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdersyncHedCnf+"."+methodNamesyncHedCnf, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanStoreChangeCnf = "canStoreChangeCnf";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanStoreChangeCnf,methodNamecanStoreChangeCnf)){
								// This KEYTBL path enables sbackgrp and runs initKeytbl but calls
								// neither reset nor enable("back", false), unlike the other paths
								// into KEYTBL.
								statemachine.enable("sbackgrp", true);

							String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				 
						     	      statemachine.enable("print", false);
				 
				statemachine.blockQueueTaking(false);
				return KEYTBL;
				 			}	
						     	      statemachine.blockQueueTaking(false);
			 		return DATTBL;				
				
						     	}	
				
				statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		          }
		         // onOrderPosSel runs syncPosCnf in a blocked section and stays in DATTBL.
		         case "onOrderPosSel": {
		         statemachine.blockQueueTaking(true);
				  			String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuisyncPosCnf  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamesyncPosCnf = "syncPosCnf";
							Object[] paramssyncPosCnf = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuisyncPosCnf,methodNamesyncPosCnf,paramssyncPosCnf)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuisyncPosCnf+"."+methodNamesyncPosCnf, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
		statemachine.blockQueueTaking(false);
		         break; 
		         }
		         // onFocussta, onFocuspic and onFocusid each only evaluate canJumpToField and
		         // block then release the queue. The state stays DATTBL, whereas KEYTBL's
		         // onFocusid uses canJumpToFieldCnf and changes state.
		         case "onFocussta": {
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanJumpToField  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanJumpToField = "canJumpToField";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanJumpToField,methodNamecanJumpToField)){
							statemachine.blockQueueTaking(true);
 
		statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		         }
		         case "onFocuspic": {
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanJumpToField  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanJumpToField = "canJumpToField";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanJumpToField,methodNamecanJumpToField)){
							statemachine.blockQueueTaking(true);
 
		statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		         }
		         case "onFocusid": {
		          
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanJumpToField  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamecanJumpToField = "canJumpToField";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrdercanJumpToField,methodNamecanJumpToField)){
							statemachine.blockQueueTaking(true);
 
		statemachine.blockQueueTaking(false);
						     	}	
		         break; 
		         }
		         // onFocusFil has no guard and follows the onBack sequence: reset, back disabled,
		         // sbackgrp enabled, initKeytbl, print disabled. It then reports KEYTBL as taken.
		         case "onFocusFil": {
		         statemachine.blockQueueTaking(true);
					String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNamereset = "reset";
							Object[] paramsreset = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset,methodNamereset,paramsreset)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_Orderuireset+"."+methodNamereset, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				
				  				statemachine.enable("back", false);
							 statemachine.enable("sbackgrp", true);

									String methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameinitKeytbl = "initKeytbl";
							Object[] paramsinitKeytbl = new Object[] {};
			 	  		    if(!StatemachinesServiceBinder.getFunctionLibraryService().operation(statemachine,methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl,methodNameinitKeytbl,paramsinitKeytbl)){
				  				Notification.show("Operation failed", methodlibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiinitKeytbl+"."+methodNameinitKeytbl, Notification.Type.ERROR_MESSAGE);
				 				statemachine.blockQueueTaking(false);
				 			 	return DATTBL;
					 	  	}
				 
						     	      statemachine.enable("print", false);
				 
				statemachine.blockQueueTaking(false);
				 statemachine.notifyTransition(KEYTBL.name(),true);		
				 return KEYTBL;				
		         }
		          default:
		            break;
	            }
				default:
					break;
				}
				// Tail for unhandled events and for cases that break out: DATTBL is reported with
				// false and kept.
				statemachine.notifyTransition(this.name(),false);		
				return DATTBL;
		}
    },
     /**
      * Entered from DATTBL through onEnter, onCall or onNext, with selectiongrp and back enabled.
      * It only ever returns to DATTBL.
      */
     SELECTION{
		@Override
		public States process(IStateMachine statemachine, MessageEvent event) {
						statemachine.dispatchMessages(event);

				
				// Only ESC and F12 are mapped, both to onBack. Other function keys reach the
				// default branch and leave the state unchanged.
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onBack");
				}
			 				
				
				if (event.getType()==EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
				    event.setType(EventType.TRIGGER);
				    event.setId("onBack");
				}
			 				
				 
				switch (event.getType()){
				case TRIGGER:
					switch (event.getId()){
		        // onSelection leaves only when isItemSelected holds. It hides selectiongrp, sets
		        // "quickOKScheduler" to 10 and the "selecitemtbl" datasource to null through set,
		        // then reports DATTBL as taken.
		        case "onSelection":
		         
							String methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiisItemSelected  = "net.pelnono.app.pos.common.order.functionlibraries.Orderui";
							String methodNameisItemSelected = "isItemSelected";
			 	  		    if( StatemachinesServiceBinder.getFunctionLibraryService().guard(statemachine,methodLibraryIdnet_pelnono_app_pos_common_order_functionlibraries_OrderuiisItemSelected,methodNameisItemSelected)){
							statemachine.blockQueueTaking(true);
 
						     statemachine.enable("selectiongrp", false);
							 statemachine.set("quickOKScheduler", 10);
						   statemachine.set("selecitemtbl",null);

					statemachine.blockQueueTaking(false);
					  statemachine.notifyTransition(DATTBL.name(),true);		
					  return DATTBL;				
			  
							}	
			 // No item selected: DATTBL and then SELECTION are reported with false and the
			 // selection stays open.
			 statemachine.notifyTransition(DATTBL.name(),false);		
				statemachine.notifyTransition(this.name(),false);		
				return SELECTION;
		          // onBack hides selectiongrp and returns to DATTBL. back, enabled on entry to
		          // SELECTION, is not disabled on this path.
		          case "onBack":
		         statemachine.blockQueueTaking(true);
				  		  statemachine.enable("selectiongrp", false);
					statemachine.blockQueueTaking(false);
					  statemachine.notifyTransition(DATTBL.name(),true);		
				     return DATTBL;
		          default:
		            break;
	            }
				default:
					break;
				}
				// Events other than onSelection and onBack report SELECTION with false and keep
				// the state.
				statemachine.notifyTransition(this.name(),false);		
				return SELECTION;
		}
    }
	;
		
	}

}
