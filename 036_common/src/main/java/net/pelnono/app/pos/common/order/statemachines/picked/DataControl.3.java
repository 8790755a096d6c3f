package net.pelnono.app.pos.common.order.statemachines.picked;
import java.util.Date;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the picked state machine. It holds seven model variables: one customer, three
 * orders, two order positions and one address. Each has its own section of getters, setters and
 * store operations. Setters publish changes through pcs, and only ordersel and orderpossel also
 * push an event into the state machine.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The logger name is a fixed string with a "datacontrol." prefix rather than the class name.
	 * Logging configuration has to address it by that string.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");



	/* customer model variable */
	private McustomerDto customer;


	/* ordersel model variable */
	private COrderDto ordersel;


	/* order model variable */
	private COrderDto order;


	/* orderchk model variable */
	private COrderDto orderchk;


	/* orderpossel model variable */
	private OrderPosDto orderpossel;


	/* orderpos model variable */
	private OrderPosDto orderpos;


	/* addresssel model variable */
	private MaddressDto addresssel;


	/*
	 ***********************************************************************************
	 *  customer Section
	 ***********************************************************************************
	 */	

	/*
	 * customer getters and setters and actions
	 */

	/**
	 * customer manager to add an element to customers
	 */
	 public void addToCustomerCustomers(IDto customers) {
		// The collection helpers edit the held customer directly, so customer must be set. Each
		// argument must have the element type of its collection. No property change is fired for
		// these edits.
		customer.addToCustomers((McustomerDto) customers);
	 }

	/**
	 * customer manager to remove an element from customers
	 */
	 public void removeFromCustomerCustomers(IDto customers) {
		customer.removeFromCustomers((McustomerDto) customers);
	 }

	/**
	 * customer manager to add an element to prices
	 */
	 public void addToCustomerPrices(IDto prices) {
		customer.addToPrices((McustomerPriceDto) prices);
	 }

	/**
	 * customer manager to remove an element from prices
	 */
	 public void removeFromCustomerPrices(IDto prices) {
		customer.removeFromPrices((McustomerPriceDto) prices);
	 }

	/**
	 * customer manager to add an element to stores
	 */
	 public void addToCustomerStores(IDto stores) {
		customer.addToStores((MstoreDto) stores);
	 }

	/**
	 * customer manager to remove an element from stores
	 */
	 public void removeFromCustomerStores(IDto stores) {
		customer.removeFromStores((MstoreDto) stores);
	 }

	/**
	 * customer manager to add an element to ofStore
	 */
	 public void addToCustomerOfStore(IDto ofStore) {
		customer.addToOfStore((MstoreDto) ofStore);
	 }

	/**
	 * customer manager to remove an element from ofStore
	 */
	 public void removeFromCustomerOfStore(IDto ofStore) {
		customer.removeFromOfStore((MstoreDto) ofStore);
	 }

	/**
	 * customer manager to add an element to orders
	 */
	 public void addToCustomerOrders(IDto orders) {
		customer.addToOrders((COrderDto) orders);
	 }

	/**
	 * customer manager to remove an element from orders
	 */
	 public void removeFromCustomerOrders(IDto orders) {
		customer.removeFromOrders((COrderDto) orders);
	 }



	public String getCustomerDkname() {
		if (customer != null) {
			return customer.getDkname();
		}
		return null;
	}

	public void setCustomerDkname(String dkname) {
		if (customer != null) {
			customer.setDkname(dkname);
		} else {
			// Logged at debug when the customer model variable is null. The value is dropped and
			// nothing else signals it.
			log.debug("customerService is null!");
		}
	}



	public String getCustomerSname() {
		if (customer != null) {
			return customer.getSname();
		}
		return null;
	}

	public void setCustomerSname(String sname) {
		if (customer != null) {
			customer.setSname(sname);
		} else {
			log.debug("customerService is null!");
		}
	}





	/**
	 * Only a property change is fired here, and no state machine event is sent.
	 */
	public void setCustomer(IDto customer) {
		log.debug("firePropertyChange(\"customer\",{},{}",this.customer,(McustomerDto)customer);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// in the third argument replaces it. By the time listeners run, the field already holds
		// the new value. Keep the assignment inside the call, or the old value passed on is lost.
		pcs.firePropertyChange("customer", this.customer,
				this.customer = (McustomerDto) customer);
	}

	/*
	 * customer manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateCustomer(IDto customer) {
		((IDTOService<McustomerDto>) dtoServices.get("customer")).update((McustomerDto) customer);
		// Update first, then reload from the same service, so the held variable is the stored
		// state after the write and not the instance passed in. The service is looked up under the
		// key "customer" and must handle McustomerDto, or the cast fails.
		McustomerDto dto = (McustomerDto) ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		setCustomer(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCustomer(IDto customer){
		// Reload replaces the held customer with whatever the service returns and fires a property
		// change.
		McustomerDto dto = (McustomerDto) ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		setCustomer(dto);
	}

	/**
	 * Delete acts only on the store. The held customer stays set until setCustomer is called, so
	 * the getters keep returning the deleted dto's values.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCustomer(IDto customer) {
		((IDTOService<McustomerDto>) dtoServices.get("customer")).delete((McustomerDto) customer);
	}

	/*
	 ***********************************************************************************
	 *  ordersel Section
	 ***********************************************************************************
	 */	

	/*
	 * ordersel getters and setters and actions
	 */




	

	public IDto getOrdersel() {
		return ordersel;
	}
	
	public String getOrderselId() {
		// The id getters have no null guard, unlike the other getters. Ordersel must be set before
		// this is called.
		return ordersel.getId();
	}



	public long getOrderselSerial() {
		if (ordersel != null) {
			return ordersel.getSerial();
		} 
		// With no ordersel the serial reads as 0, the same as a real serial of 0.
		return 0;
	}

	public void setOrderselSerial(long serial) {
		if (ordersel != null) {
			ordersel.setSerial(serial);
		} else {
			log.debug("orderselService is null!");
		}
	}



	public Date getOrderselTaxDate() {
		if (ordersel != null) {
			return ordersel.getTaxDate();
		}
		return null;
	}

	public void setOrderselTaxDate(Date taxDate) {
		if (ordersel != null) {
			ordersel.setTaxDate(taxDate);
		} else {
			log.debug("orderselService is null!");
		}
	}



	public Date getOrderselDelivery() {
		if (ordersel != null) {
			return ordersel.getDelivery();
		}
		return null;
	}

	public void setOrderselDelivery(Date delivery) {
		if (ordersel != null) {
			ordersel.setDelivery(delivery);
		} else {
			log.debug("orderselService is null!");
		}
	}


	public boolean getOrderselEnabled() {
		if (ordersel != null) {
			return ordersel.getEnabled();
		} 
		// Boolean.FALSE is unboxed, so this yields false when no ordersel is held.
		return Boolean.FALSE;
	}

	public void setOrderselEnabled(boolean enabled) {
		if (ordersel != null) {
			ordersel.setEnabled(enabled);
		} else {
			log.debug("orderselService is null!");
		}
	}


	public void setOrderselCustomer(IDto customer) {
		// Reference setters have no null guard, so ordersel must be set. The argument must be an
		// McustomerDto or null, or the cast throws a ClassCastException.
		ordersel.setCustomer((McustomerDto) customer);
	}




	public void setOrderselDeliveryAddress(IDto deliveryAddress) {
		ordersel.setDeliveryAddress((MaddressDto) deliveryAddress);
	}




	public void setOrderselStore(IDto store) {
		ordersel.setStore((MstoreDto) store);
	}




	public void setOrderselStatus(IDto status) {
		ordersel.setStatus((SelectionTypeItemDto) status);
	}




	public void setOrderselShippingType(IDto shippingType) {
		ordersel.setShippingType((SelectionTypeItemDto) shippingType);
	}


	public boolean getOrderselExported() {
		if (ordersel != null) {
			return ordersel.getExported();
		} 
		return Boolean.FALSE;
	}

	public void setOrderselExported(boolean exported) {
		if (ordersel != null) {
			ordersel.setExported(exported);
		} else {
			log.debug("orderselService is null!");
		}
	}


	/**
	 * ordersel manager to add an element to positions
	 */
	 public void addToOrderselPositions(IDto positions) {
		// Adding a position edits the held ordersel in place. No property change or state machine
		// event results.
		ordersel.addToPositions((OrderPosDto) positions);
	 }

	/**
	 * ordersel manager to remove an element from positions
	 */
	 public void removeFromOrderselPositions(IDto positions) {
		ordersel.removeFromPositions((OrderPosDto) positions);
	 }






	public void setOrdersel(IDto ordersel) {
		// Raise "onOrderSel" only when a state machine is attached and the selection really
		// changes. Null to null gives no event. Null to X, X to null and X to Y each give one. X
		// to an equal X gives none, since equality uses COrderDto.equals, not identity.
		if (statemachine != null && (this.ordersel != null || ordersel != null) && (this.ordersel == null || !this.ordersel.equals((COrderDto)ordersel))) {
			// The event is processed before the field is assigned and before listeners are told.
			// Anything the state machine reads during this event still sees the previous ordersel.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderSel"));
		}	
		log.debug("firePropertyChange(\"ordersel\",{},{}",this.ordersel,(COrderDto)ordersel);
		pcs.firePropertyChange("ordersel", this.ordersel,
				this.ordersel = (COrderDto) ordersel);
	}

	/*
	 * ordersel manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrdersel(IDto ordersel) {
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).update((COrderDto) ordersel);
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		// The reloaded dto goes through setOrdersel, so an update can raise "onOrderSel" when the
		// reloaded dto does not equal the one held.
		setOrdersel(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrdersel(IDto ordersel){
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		setOrdersel(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteOrdersel(IDto ordersel) {
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).delete((COrderDto) ordersel);
	}

	/*
	 ***********************************************************************************
	 *  order Section
	 ***********************************************************************************
	 */	

	/*
	 * order getters and setters and actions
	 */




	

	public IDto getOrder() {
		return order;
	}
	
	public String getOrderId() {
		return order.getId();
	}



	public long getOrderSerial() {
		if (order != null) {
			return order.getSerial();
		} 
		return 0;
	}

	public void setOrderSerial(long serial) {
		if (order != null) {
			order.setSerial(serial);
		} else {
			log.debug("orderService is null!");
		}
	}



	public Date getOrderTaxDate() {
		if (order != null) {
			return order.getTaxDate();
		}
		return null;
	}

	public void setOrderTaxDate(Date taxDate) {
		if (order != null) {
			order.setTaxDate(taxDate);
		} else {
			log.debug("orderService is null!");
		}
	}



	public Date getOrderDelivery() {
		if (order != null) {
			return order.getDelivery();
		}
		return null;
	}

	public void setOrderDelivery(Date delivery) {
		if (order != null) {
			order.setDelivery(delivery);
		} else {
			log.debug("orderService is null!");
		}
	}


	public boolean getOrderEnabled() {
		if (order != null) {
			return order.getEnabled();
		} 
		return Boolean.FALSE;
	}

	public void setOrderEnabled(boolean enabled) {
		if (order != null) {
			order.setEnabled(enabled);
		} else {
			log.debug("orderService is null!");
		}
	}


	public void setOrderCustomer(IDto customer) {
		order.setCustomer((McustomerDto) customer);
	}




	public void setOrderDeliveryAddress(IDto deliveryAddress) {
		order.setDeliveryAddress((MaddressDto) deliveryAddress);
	}




	public void setOrderStore(IDto store) {
		order.setStore((MstoreDto) store);
	}




	public void setOrderStatus(IDto status) {
		order.setStatus((SelectionTypeItemDto) status);
	}




	public void setOrderShippingType(IDto shippingType) {
		order.setShippingType((SelectionTypeItemDto) shippingType);
	}


	public boolean getOrderExported() {
		if (order != null) {
			return order.getExported();
		} 
		return Boolean.FALSE;
	}

	public void setOrderExported(boolean exported) {
		if (order != null) {
			order.setExported(exported);
		} else {
			log.debug("orderService is null!");
		}
	}


	/**
	 * order manager to add an element to positions
	 */
	 public void addToOrderPositions(IDto positions) {
		order.addToPositions((OrderPosDto) positions);
	 }

	/**
	 * order manager to remove an element from positions
	 */
	 public void removeFromOrderPositions(IDto positions) {
		order.removeFromPositions((OrderPosDto) positions);
	 }






	public void setOrder(IDto order) {
		// As with customer, setting order, orderchk or orderpos fires only the property change and
		// sends no state machine event.
		log.debug("firePropertyChange(\"order\",{},{}",this.order,(COrderDto)order);
		pcs.firePropertyChange("order", this.order,
				this.order = (COrderDto) order);
	}

	/*
	 * order manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrder(IDto order) {
		((IDTOService<COrderDto>) dtoServices.get("order")).update((COrderDto) order);
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		setOrder(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrder(IDto order){
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		setOrder(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteOrder(IDto order) {
		((IDTOService<COrderDto>) dtoServices.get("order")).delete((COrderDto) order);
	}

	/*
	 ***********************************************************************************
	 *  orderchk Section
	 ***********************************************************************************
	 */	

	/*
	 * orderchk getters and setters and actions
	 */




	

	public IDto getOrderchk() {
		return orderchk;
	}
	
	public String getOrderchkId() {
		return orderchk.getId();
	}



	public long getOrderchkSerial() {
		if (orderchk != null) {
			return orderchk.getSerial();
		} 
		return 0;
	}

	public void setOrderchkSerial(long serial) {
		if (orderchk != null) {
			orderchk.setSerial(serial);
		} else {
			log.debug("orderchkService is null!");
		}
	}



	public Date getOrderchkTaxDate() {
		if (orderchk != null) {
			return orderchk.getTaxDate();
		}
		return null;
	}

	public void setOrderchkTaxDate(Date taxDate) {
		if (orderchk != null) {
			orderchk.setTaxDate(taxDate);
		} else {
			log.debug("orderchkService is null!");
		}
	}



	public Date getOrderchkDelivery() {
		if (orderchk != null) {
			return orderchk.getDelivery();
		}
		return null;
	}

	public void setOrderchkDelivery(Date delivery) {
		if (orderchk != null) {
			orderchk.setDelivery(delivery);
		} else {
			log.debug("orderchkService is null!");
		}
	}


	public boolean getOrderchkEnabled() {
		if (orderchk != null) {
			return orderchk.getEnabled();
		} 
		return Boolean.FALSE;
	}

	public void setOrderchkEnabled(boolean enabled) {
		if (orderchk != null) {
			orderchk.setEnabled(enabled);
		} else {
			log.debug("orderchkService is null!");
		}
	}


	public void setOrderchkCustomer(IDto customer) {
		orderchk.setCustomer((McustomerDto) customer);
	}




	public void setOrderchkDeliveryAddress(IDto deliveryAddress) {
		orderchk.setDeliveryAddress((MaddressDto) deliveryAddress);
	}




	public void setOrderchkStore(IDto store) {
		orderchk.setStore((MstoreDto) store);
	}




	public void setOrderchkStatus(IDto status) {
		orderchk.setStatus((SelectionTypeItemDto) status);
	}




	public void setOrderchkShippingType(IDto shippingType) {
		orderchk.setShippingType((SelectionTypeItemDto) shippingType);
	}


	public boolean getOrderchkExported() {
		if (orderchk != null) {
			return orderchk.getExported();
		} 
		return Boolean.FALSE;
	}

	public void setOrderchkExported(boolean exported) {
		if (orderchk != null) {
			orderchk.setExported(exported);
		} else {
			log.debug("orderchkService is null!");
		}
	}


	/**
	 * orderchk manager to add an element to positions
	 */
	 public void addToOrderchkPositions(IDto positions) {
		orderchk.addToPositions((OrderPosDto) positions);
	 }

	/**
	 * orderchk manager to remove an element from positions
	 */
	 public void removeFromOrderchkPositions(IDto positions) {
		orderchk.removeFromPositions((OrderPosDto) positions);
	 }






	public void setOrderchk(IDto orderchk) {
		log.debug("firePropertyChange(\"orderchk\",{},{}",this.orderchk,(COrderDto)orderchk);
		pcs.firePropertyChange("orderchk", this.orderchk,
				this.orderchk = (COrderDto) orderchk);
	}

	/*
	 * orderchk manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrderchk(IDto orderchk) {
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).update((COrderDto) orderchk);
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		setOrderchk(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrderchk(IDto orderchk){
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		setOrderchk(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteOrderchk(IDto orderchk) {
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).delete((COrderDto) orderchk);
	}

	/*
	 ***********************************************************************************
	 *  orderpossel Section
	 ***********************************************************************************
	 */	

	/*
	 * orderpossel getters and setters and actions
	 */




	

	public IDto getOrderpossel() {
		return orderpossel;
	}
	
	public int getOrderposselId() {
		// Position ids are int, while order, customer and address ids are String.
		return orderpossel.getId();
	}



	public void setOrderposselOrder(IDto order) {
		orderpossel.setOrder((COrderDto) order);
	}



	public int getOrderposselNum() {
		if (orderpossel != null) {
			return orderpossel.getNum();
		} 
		return 0;
	}

	public void setOrderposselNum(int num) {
		if (orderpossel != null) {
			orderpossel.setNum(num);
		} else {
			log.debug("orderposselService is null!");
		}
	}




	public void setOrderposselBundle(IDto bundle) {
		orderpossel.setBundle((MbundleDto) bundle);
	}



	public Double getOrderposselQuantity() {
		if (orderpossel != null) {
			return orderpossel.getQuantity();
		} 
		// A missing orderpossel reads as 0.0 for quantity, price and confirmed alike, boxed as
		// Double.
		return 0.0d;
	}

	public void setOrderposselQuantity(Double quantity) {
		if (orderpossel != null) {
			orderpossel.setQuantity(quantity);
		} else {
			log.debug("orderposselService is null!");
		}
	}



	public Double getOrderposselPrice() {
		if (orderpossel != null) {
			return orderpossel.getPrice();
		} 
		return 0.0d;
	}

	public void setOrderposselPrice(Double price) {
		if (orderpossel != null) {
			orderpossel.setPrice(price);
		} else {
			log.debug("orderposselService is null!");
		}
	}



	public Double getOrderposselConfirmed() {
		if (orderpossel != null) {
			return orderpossel.getConfirmed();
		} 
		return 0.0d;
	}

	public void setOrderposselConfirmed(Double confirmed) {
		if (orderpossel != null) {
			orderpossel.setConfirmed(confirmed);
		} else {
			log.debug("orderposselService is null!");
		}
	}



	public String getOrderposselAnimalId() {
		if (orderpossel != null) {
			return orderpossel.getAnimalId();
		}
		return null;
	}

	public void setOrderposselAnimalId(String animalId) {
		if (orderpossel != null) {
			orderpossel.setAnimalId(animalId);
		} else {
			log.debug("orderposselService is null!");
		}
	}



	public int getOrderposselNumConfirm() {
		if (orderpossel != null) {
			return orderpossel.getNumConfirm();
		} 
		return 0;
	}

	public void setOrderposselNumConfirm(int numConfirm) {
		if (orderpossel != null) {
			orderpossel.setNumConfirm(numConfirm);
		} else {
			log.debug("orderposselService is null!");
		}
	}






	public void setOrderpossel(IDto orderpossel) {
		// Same rule as for ordersel. "onOrderPosSel" fires only with a state machine attached and
		// only when the selection changes by OrderPosDto.equals. It runs while the old orderpossel
		// is still held.
		if (statemachine != null && (this.orderpossel != null || orderpossel != null) && (this.orderpossel == null || !this.orderpossel.equals((OrderPosDto)orderpossel))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderPosSel"));
		}	
		log.debug("firePropertyChange(\"orderpossel\",{},{}",this.orderpossel,(OrderPosDto)orderpossel);
		pcs.firePropertyChange("orderpossel", this.orderpossel,
				this.orderpossel = (OrderPosDto) orderpossel);
	}

	/*
	 * orderpossel manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrderpossel(IDto orderpossel) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).update((OrderPosDto) orderpossel);
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).reload((OrderPosDto) orderpossel);
		// Likewise, an update or reload of orderpossel can raise "onOrderPosSel" through
		// setOrderpossel.
		setOrderpossel(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrderpossel(IDto orderpossel){
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).reload((OrderPosDto) orderpossel);
		setOrderpossel(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteOrderpossel(IDto orderpossel) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).delete((OrderPosDto) orderpossel);
	}

	/*
	 ***********************************************************************************
	 *  orderpos Section
	 ***********************************************************************************
	 */	

	/*
	 * orderpos getters and setters and actions
	 */




	

	public IDto getOrderpos() {
		return orderpos;
	}
	
	public int getOrderposId() {
		return orderpos.getId();
	}



	public void setOrderposOrder(IDto order) {
		orderpos.setOrder((COrderDto) order);
	}



	public int getOrderposNum() {
		if (orderpos != null) {
			return orderpos.getNum();
		} 
		return 0;
	}

	public void setOrderposNum(int num) {
		if (orderpos != null) {
			orderpos.setNum(num);
		} else {
			log.debug("orderposService is null!");
		}
	}




	public void setOrderposBundle(IDto bundle) {
		orderpos.setBundle((MbundleDto) bundle);
	}



	public Double getOrderposQuantity() {
		if (orderpos != null) {
			return orderpos.getQuantity();
		} 
		return 0.0d;
	}

	public void setOrderposQuantity(Double quantity) {
		if (orderpos != null) {
			orderpos.setQuantity(quantity);
		} else {
			log.debug("orderposService is null!");
		}
	}



	public Double getOrderposPrice() {
		if (orderpos != null) {
			return orderpos.getPrice();
		} 
		return 0.0d;
	}

	public void setOrderposPrice(Double price) {
		if (orderpos != null) {
			orderpos.setPrice(price);
		} else {
			log.debug("orderposService is null!");
		}
	}



	public Double getOrderposConfirmed() {
		if (orderpos != null) {
			return orderpos.getConfirmed();
		} 
		return 0.0d;
	}

	public void setOrderposConfirmed(Double confirmed) {
		if (orderpos != null) {
			orderpos.setConfirmed(confirmed);
		} else {
			log.debug("orderposService is null!");
		}
	}



	public String getOrderposAnimalId() {
		if (orderpos != null) {
			return orderpos.getAnimalId();
		}
		return null;
	}

	public void setOrderposAnimalId(String animalId) {
		if (orderpos != null) {
			orderpos.setAnimalId(animalId);
		} else {
			log.debug("orderposService is null!");
		}
	}



	public int getOrderposNumConfirm() {
		if (orderpos != null) {
			return orderpos.getNumConfirm();
		} 
		return 0;
	}

	public void setOrderposNumConfirm(int numConfirm) {
		if (orderpos != null) {
			orderpos.setNumConfirm(numConfirm);
		} else {
			log.debug("orderposService is null!");
		}
	}






	public void setOrderpos(IDto orderpos) {
		log.debug("firePropertyChange(\"orderpos\",{},{}",this.orderpos,(OrderPosDto)orderpos);
		pcs.firePropertyChange("orderpos", this.orderpos,
				this.orderpos = (OrderPosDto) orderpos);
	}

	/*
	 * orderpos manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrderpos(IDto orderpos) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).update((OrderPosDto) orderpos);
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).reload((OrderPosDto) orderpos);
		setOrderpos(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrderpos(IDto orderpos){
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).reload((OrderPosDto) orderpos);
		setOrderpos(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteOrderpos(IDto orderpos) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).delete((OrderPosDto) orderpos);
	}

	/*
	 ***********************************************************************************
	 *  addresssel Section
	 ***********************************************************************************
	 */	

	/*
	 * addresssel getters and setters and actions
	 */




	

	public IDto getAddresssel() {
		return addresssel;
	}
	
	public String getAddressselId() {
		// Requires addresssel to be set, like the other id getters.
		return addresssel.getId();
	}



	public String getAddressselName() {
		if (addresssel != null) {
			return addresssel.getName();
		}
		return null;
	}

	public void setAddressselName(String name) {
		if (addresssel != null) {
			addresssel.setName(name);
		} else {
			log.debug("addressselService is null!");
		}
	}



	public String getAddressselStreet() {
		if (addresssel != null) {
			return addresssel.getStreet();
		}
		return null;
	}

	public void setAddressselStreet(String street) {
		if (addresssel != null) {
			addresssel.setStreet(street);
		} else {
			log.debug("addressselService is null!");
		}
	}



	public String getAddressselPostal_code() {
		if (addresssel != null) {
			return addresssel.getPostal_code();
		}
		return null;
	}

}
