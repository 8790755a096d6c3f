package net.pelnono.app.pos.common.order.statemachines.order;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors and the update, reload and delete helpers for the customer,
// selected order, order, checked order and order position data.
public class DataControl extends AbstractDataProvider {
	/**
	 * The logger name is the class name prefixed with "datacontrol.", so its level is configured
	 * under that prefix, not under the package name alone.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."
			+ DataControl.class.getName());

	/**
	 * These fields hold the current DTOs. Only the setX(IDto) methods replace them and notify
	 * listeners. The field setters below change the held DTO in place and notify no one.
	 */
	private net.pelnono.app.pos.common.dtos.McustomerDto customer;
	private net.pelnono.app.pos.common.dtos.COrderDto ordersel;
	private net.pelnono.app.pos.common.dtos.COrderDto order;
	private net.pelnono.app.pos.common.dtos.COrderDto orderchk;
	private net.pelnono.app.pos.common.dtos.OrderPosDto orderpossel;
	private net.pelnono.app.pos.common.dtos.OrderPosDto orderpos;

	// customer
	public void setCustomerPricelead(IDto pricelead) {
		// Requires a current customer; with none, this throws NullPointerException. A DTO of
		// another type throws ClassCastException at the cast.
		customer.setPricelead((net.pelnono.app.pos.common.dtos.McustomerDto) pricelead);
	}

	/**
	 * With no customer, this answers false, the same as a customer whose flag is off.
	 */
	public boolean getCustomerRestrictedLicenceSettlement() {
		if (customer != null) {
			return customer.getRestrictedLicenceSettlement();
		}
		return Boolean.FALSE;
	}

	public void setCustomerRestrictedLicenceSettlement(
			boolean restrictedLicenceSettlement) {
		if (customer != null) {
			customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			// With no customer the value is dropped and only a debug line is written, so callers
			// get no failure.
			log.debug("customerService is null!");
		}
	}

	public void setCustomerBillRecipient(IDto billRecipient) {
		customer.setBillRecipient((net.pelnono.app.pos.common.dtos.McustomerDto) billRecipient);
	}

	/**
	 * Like every association method here, this has no null guard. Call it only after setCustomer
	 * has given a non-null DTO.
	 */
	public void addToCustomerClients(IDto clients) {
		customer.addToClients((net.pelnono.app.pos.common.dtos.McustomerDto) clients);
	}

	public void removeFromCustomerClients(IDto clients) {
		customer.removeFromClients((net.pelnono.app.pos.common.dtos.McustomerDto) clients);
	}

	public void addToCustomerCustomers(IDto customers) {
		customer.addToCustomers((net.pelnono.app.pos.common.dtos.McustomerDto) customers);
	}

	public void removeFromCustomerCustomers(IDto customers) {
		customer.removeFromCustomers((net.pelnono.app.pos.common.dtos.McustomerDto) customers);
	}

	public void addToCustomerPrices(IDto prices) {
		customer.addToPrices((net.pelnono.app.pos.common.dtos.McustomerPriceDto) prices);
	}

	public void removeFromCustomerPrices(IDto prices) {
		customer.removeFromPrices((net.pelnono.app.pos.common.dtos.McustomerPriceDto) prices);
	}

	public void addToCustomerStores(IDto stores) {
		customer.addToStores((net.pelnono.app.pos.common.dtos.MstoreDto) stores);
	}

	public void removeFromCustomerStores(IDto stores) {
		customer.removeFromStores((net.pelnono.app.pos.common.dtos.MstoreDto) stores);
	}

	public void addToCustomerOfStore(IDto ofStore) {
		customer.addToOfStore((net.pelnono.app.pos.common.dtos.MstoreDto) ofStore);
	}

	public void removeFromCustomerOfStore(IDto ofStore) {
		customer.removeFromOfStore((net.pelnono.app.pos.common.dtos.MstoreDto) ofStore);
	}

	public void addToCustomerOrders(IDto orders) {
		customer.addToOrders((net.pelnono.app.pos.common.dtos.COrderDto) orders);
	}

	public void removeFromCustomerOrders(IDto orders) {
		customer.removeFromOrders((net.pelnono.app.pos.common.dtos.COrderDto) orders);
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

	public void setCustomer(IDto customer) {
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer,
				(net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		// Unlike setOrdersel and setOrderpossel, replacing the customer sends no state machine
		// event. Only property listeners hear of it.
		pcs.firePropertyChange("customer", this.customer,
				this.customer = (net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	/**
	 * The cast of dtoServices.get("customer") is unchecked. A service of another DTO type under
	 * that key only fails later, when the DTO is passed in.
	 */
	public void updateCustomer(IDto customer) {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.update((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		// The DTO is written first and then reloaded, so the field receives the stored state
		// rather than the caller's instance. The reloaded DTO then goes through setCustomer and
		// fires a change.
		net.pelnono.app.pos.common.dtos.McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.reload((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		setCustomer(dto);
	}

	public void reloadCustomer(IDto customer) {
		net.pelnono.app.pos.common.dtos.McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.reload((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		setCustomer(dto);
	}

	/**
	 * Deleting does not clear or replace the customer field. A deleted DTO stays current until
	 * setCustomer is called.
	 */
	public void deleteCustomer(IDto customer) {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.delete((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	// orderSel
	public IDto getOrdersel() {
		return ordersel;
	}

	/**
	 * Not null-guarded, unlike the other getters. With no selected order this throws
	 * NullPointerException instead of returning a default.
	 */
	public String getOrderselId() {
		return ordersel.getId();
	}

	/**
	 * Returns 0L when nothing is selected, which cannot be told apart from an order whose serial
	 * really is 0.
	 */
	public long getOrderselSerial() {
		if (ordersel != null) {
			return ordersel.getSerial();
		}
		return 0L;
	}

	/**
	 * This changes the held DTO only. Nothing is stored until updateOrdersel or another update is
	 * called.
	 */
	public void setOrderselSerial(long serial) {
		if (ordersel != null) {
			ordersel.setSerial(serial);
		} else {
			log.debug("orderselService is null!");
		}
	}

	public java.util.Date getOrderselTaxDate() {
		if (ordersel != null) {
			return ordersel.getTaxDate();
		}
		return null;
	}

	public void setOrderselTaxDate(java.util.Date taxDate) {
		if (ordersel != null) {
			ordersel.setTaxDate(taxDate);
		} else {
			log.debug("orderselService is null!");
		}
	}

	public java.util.Date getOrderselDelivery() {
		if (ordersel != null) {
			return ordersel.getDelivery();
		}
		return null;
	}

	public void setOrderselDelivery(java.util.Date delivery) {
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
		return Boolean.FALSE;
	}

	public void setOrderselEnabled(boolean enabled) {
		if (ordersel != null) {
			ordersel.setEnabled(enabled);
		} else {
			log.debug("orderselService is null!");
		}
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
	 * Requires a selected order; the IDto must be an McustomerDto or the cast fails.
	 */
	public void setOrderselCustomer(IDto customer) {
		ordersel.setCustomer((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	public void setOrderselDeliveryAddress(IDto deliveryAddress) {
		ordersel.setDeliveryAddress((net.pelnono.app.pos.common.dtos.MaddressDto) deliveryAddress);
	}

	public void setOrderselStore(IDto store) {
		ordersel.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setOrderselStatus(IDto status) {
		ordersel.setStatus((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) status);
	}

	public void setOrderselShippingType(IDto shippingType) {
		ordersel.setShippingType((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) shippingType);
	}

	public void addToOrderselPositions(IDto positions) {
		ordersel.addToPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void removeFromOrderselPositions(IDto positions) {
		ordersel.removeFromPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void setOrdersel(IDto ordersel) {
		// An onOrderSel trigger is sent only when a state machine is attached, at least one of the
		// old and new selections is non-null, and they differ. Null to a DTO and a DTO to null
		// both trigger, by the equals contract for null. Setting an equal selection again sends
		// nothing.
		if (statemachine != null
				&& (this.ordersel != null || ordersel != null)
				&& (this.ordersel == null || !this.ordersel
						.equals((net.pelnono.app.pos.common.dtos.COrderDto) ordersel))) {
			// The event is processed before the field is assigned, so handlers that call
			// getOrdersel() during it still see the previous selection.
			statemachine.processEvent(
					statemachine,
					new MessageEvent(
							org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,
							"onOrderSel"));
		}
		log.debug("firePropertyChange(\"ordersel\",{},{}", this.ordersel,
				(net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// in the third argument runs. Listeners are called with the field already holding the new
		// DTO.
		pcs.firePropertyChange("ordersel", this.ordersel,
				this.ordersel = (net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
	}

	public void updateOrdersel(IDto ordersel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.update((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		// Reloading after the update passes the fresh DTO through setOrdersel. If it differs from
		// the current selection by equals, onOrderSel fires as well.
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		setOrdersel(dto);
	}

	public void reloadOrdersel(IDto ordersel) {
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		setOrdersel(dto);
	}

	/**
	 * The ordersel field is left as it is after the delete, and no trigger is sent.
	 */
	public void deleteOrdersel(IDto ordersel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.delete((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
	}

	// order
	public IDto getOrder() {
		return order;
	}

	public String getOrderId() {
		return order.getId();
	}

	/**
	 * Defaults to 0L with no order, like the other long getters here.
	 */
	public long getOrderSerial() {
		if (order != null) {
			return order.getSerial();
		}
		return 0L;
	}

	public void setOrderSerial(long serial) {
		if (order != null) {
			order.setSerial(serial);
		} else {
			log.debug("orderService is null!");
		}
	}

	public java.util.Date getOrderTaxDate() {
		if (order != null) {
			return order.getTaxDate();
		}
		return null;
	}

	public void setOrderTaxDate(java.util.Date taxDate) {
		if (order != null) {
			order.setTaxDate(taxDate);
		} else {
			log.debug("orderService is null!");
		}
	}

	public java.util.Date getOrderDelivery() {
		if (order != null) {
			return order.getDelivery();
		}
		return null;
	}

	public void setOrderDelivery(java.util.Date delivery) {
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

	public void setOrderCustomer(IDto customer) {
		order.setCustomer((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	public void setOrderDeliveryAddress(IDto deliveryAddress) {
		order.setDeliveryAddress((net.pelnono.app.pos.common.dtos.MaddressDto) deliveryAddress);
	}

	public void setOrderStore(IDto store) {
		order.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setOrderStatus(IDto status) {
		order.setStatus((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) status);
	}

	public void setOrderShippingType(IDto shippingType) {
		order.setShippingType((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) shippingType);
	}

	public void addToOrderPositions(IDto positions) {
		order.addToPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void removeFromOrderPositions(IDto positions) {
		order.removeFromPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	/**
	 * Replacing the order notifies property listeners only; no state machine event is sent.
	 */
	public void setOrder(IDto order) {
		log.debug("firePropertyChange(\"order\",{},{}", this.order,
				(net.pelnono.app.pos.common.dtos.COrderDto) order);
		pcs.firePropertyChange("order", this.order,
				this.order = (net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	public void updateOrder(IDto order) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.update((net.pelnono.app.pos.common.dtos.COrderDto) order);
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) order);
		setOrder(dto);
	}

	public void reloadOrder(IDto order) {
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) order);
		setOrder(dto);
	}

	public void deleteOrder(IDto order) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.delete((net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	// orderChk
	public IDto getOrderchk() {
		return orderchk;
	}

	/**
	 * Not null-guarded: throws NullPointerException while no checked order is set.
	 */
	public String getOrderchkId() {
		return orderchk.getId();
	}

	public long getOrderchkSerial() {
		if (orderchk != null) {
			return orderchk.getSerial();
		}
		return 0L;
	}

	public void setOrderchkSerial(long serial) {
		if (orderchk != null) {
			orderchk.setSerial(serial);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public java.util.Date getOrderchkTaxDate() {
		if (orderchk != null) {
			return orderchk.getTaxDate();
		}
		return null;
	}

	public void setOrderchkTaxDate(java.util.Date taxDate) {
		if (orderchk != null) {
			orderchk.setTaxDate(taxDate);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public java.util.Date getOrderchkDelivery() {
		if (orderchk != null) {
			return orderchk.getDelivery();
		}
		return null;
	}

	public void setOrderchkDelivery(java.util.Date delivery) {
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

	public void setOrderchkCustomer(IDto customer) {
		orderchk.setCustomer((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	public void setOrderchkDeliveryAddress(IDto deliveryAddress) {
		orderchk.setDeliveryAddress((net.pelnono.app.pos.common.dtos.MaddressDto) deliveryAddress);
	}

	public void setOrderchkStore(IDto store) {
		orderchk.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setOrderchkStatus(IDto status) {
		orderchk.setStatus((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) status);
	}

	public void setOrderchkShippingType(IDto shippingType) {
		orderchk.setShippingType((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) shippingType);
	}

	public void addToOrderchkPositions(IDto positions) {
		orderchk.addToPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void removeFromOrderchkPositions(IDto positions) {
		orderchk.removeFromPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void setOrderchk(IDto orderchk) {
		log.debug("firePropertyChange(\"orderchk\",{},{}", this.orderchk,
				(net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		pcs.firePropertyChange(
				"orderchk",
				this.orderchk,
				this.orderchk = (net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
	}

	public void updateOrderchk(IDto orderchk) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.update((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		setOrderchk(dto);
	}

	public void reloadOrderchk(IDto orderchk) {
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		setOrderchk(dto);
	}

	public void deleteOrderchk(IDto orderchk) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.delete((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
	}

	// orderPosSel
	public IDto getOrderpossel() {
		return orderpossel;
	}

	/**
	 * The position id is an int, unlike the String id of the order DTOs. It is read without a null
	 * check.
	 */
	public int getOrderposselId() {
		return orderpossel.getId();
	}

	/**
	 * The int getters fall back to 0 with no position, so a missing position and number 0 look
	 * alike.
	 */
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

	/**
	 * Returns 0.0 with no position. Once a position is set, the DTO's own value is returned, boxed
	 * as Double.
	 */
	public Double getOrderposselQuantity() {
		if (orderpossel != null) {
			return orderpossel.getQuantity();
		}
		return 0.0;
	}

	/**
	 * The Double is passed through as given; this method does not check for null.
	 */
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
		return 0.0;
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
		return 0.0;
	}

	public void setOrderposselConfirmed(Double confirmed) {
		if (orderpossel != null) {
			orderpossel.setConfirmed(confirmed);
		} else {
			log.debug("orderposselService is null!");
		}
	}

	/**
	 * Returns null both with no position and when the position has no animal id.
	 */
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

	public void setOrderposselOrder(IDto order) {
		orderpossel.setOrder((net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	public void setOrderposselBundle(IDto bundle) {
		orderpossel.setBundle((net.pelnono.app.pos.common.dtos.MbundleDto) bundle);
	}

	public void setOrderpossel(IDto orderpossel) {
		// Same rule as setOrdersel: onOrderPosSel fires only with a state machine attached and
		// only when the old and new positions differ by equals, including a change to or from
		// null.
		if (statemachine != null
				&& (this.orderpossel != null || orderpossel != null)
				&& (this.orderpossel == null || !this.orderpossel
						.equals((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel))) {
			// This runs before the field changes, so handlers still read the old position through
			// getOrderpossel().
			statemachine.processEvent(
					statemachine,
					new MessageEvent(
							org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,
							"onOrderPosSel"));
		}
		log.debug("firePropertyChange(\"orderpossel\",{},{}", this.orderpossel,
				(net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		// The old value is captured first, then the assignment inside the argument stores the new
		// one, before listeners run.
		pcs.firePropertyChange(
				"orderpossel",
				this.orderpossel,
				this.orderpossel = (net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
	}

	public void updateOrderpossel(IDto orderpossel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.update((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		// The reloaded position goes through setOrderpossel, so an onOrderPosSel trigger follows
		// if it is not equal to the current one.
		net.pelnono.app.pos.common.dtos.OrderPosDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.reload((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		setOrderpossel(dto);
	}

	public void reloadOrderpossel(IDto orderpossel) {
		net.pelnono.app.pos.common.dtos.OrderPosDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.reload((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		setOrderpossel(dto);
	}

	public void deleteOrderpossel(IDto orderpossel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.delete((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
	}

	// orderPos
	public IDto getOrderpos() {
		return orderpos;
	}

	/**
	 * Throws NullPointerException while no order position is set.
	 */
	public int getOrderposId() {
		return orderpos.getId();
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

	public Double getOrderposQuantity() {
		if (orderpos != null) {
			return orderpos.getQuantity();
		}
		return 0.0;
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
		return 0.0;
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
		return 0.0;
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

	public void setOrderposOrder(IDto order) {
		orderpos.setOrder((net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	public void setOrderposBundle(IDto bundle) {
		orderpos.setBundle((net.pelnono.app.pos.common.dtos.MbundleDto) bundle);
	}

	public void setOrderpos(IDto orderpos) {
		log.debug("firePropertyChange(\"orderpos\",{},{}", this.orderpos,
				(net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
		pcs.firePropertyChange(
				"orderpos",
				this.orderpos,
				this.orderpos = (net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
	}

	public void updateOrderpos(IDto orderpos) {
		((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpos"))
				.update((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
		// The update result is not used. The state written back to the field comes from the
		// reload.
		net.pelnono.app.pos.common.dtos.OrderPosDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpos"))
				.reload((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
		setOrderpos(dto);
	}

}
