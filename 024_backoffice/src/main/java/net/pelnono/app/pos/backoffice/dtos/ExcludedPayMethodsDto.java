/*
 * Records that a payment method is excluded for a customer, with an authorization flag and lower
 * and upper amount limits, as a serializable DTO that fires change events. The customer and method
 * setters keep both sides in step. Each one detaches this record from the old counterpart's list,
 * stores and announces the new reference, then attaches the record to the new counterpart's list.
 * The internal setters only store and announce, and leave the counterparts alone.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class ExcludedPayMethodsDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto customer;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashPaymentMethodDto method;

	private boolean authorization;

	private double lowerLimit;

	private double upperLimit;

	public ExcludedPayMethodsDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();

	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public McustomerDto getCustomer() {
		return customer;
	}

	/**
	 * Order matters: the old customer must be detached before the field is overwritten, because
	 * its reference is lost afterwards. Passing the current customer removes this record from that
	 * customer's list and adds it back.
	 */
	public void setCustomer(McustomerDto customer) {
		checkDisposed();

		if (this.customer != null) {
			this.customer.internalRemoveFromExcludedMethods(this);
		}
		internalSetCustomer(customer);
		if (this.customer != null) {
			this.customer.internalAddToExcludedMethods(this);
		}
	}

	/**
	 * Changes only this side of the link; no list on the customer is touched.
	 */
	public void internalSetCustomer(McustomerDto customer) {
		McustomerDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);

	}

	public CashPaymentMethodDto getMethod() {
		return method;
	}

	/**
	 * Follows the same detach, store and attach sequence as setCustomer, using the method's
	 * excluded-customers list.
	 */
	public void setMethod(CashPaymentMethodDto method) {
		checkDisposed();

		if (this.method != null) {
			this.method.internalRemoveFromExcludedCustomers(this);
		}
		internalSetMethod(method);
		if (this.method != null) {
			this.method.internalAddToExcludedCustomers(this);
		}
	}

	public void internalSetMethod(CashPaymentMethodDto method) {
		CashPaymentMethodDto oldMethod = this.method;
		this.method = method;
		firePropertyChange("method", oldMethod, method);

	}

	public boolean getAuthorization() {
		return authorization;
	}

	public void setAuthorization(boolean authorization) {
		// The old value is boxed so the event can carry both values as objects, and the two limit
		// setters do the same with Double.
		Boolean oldAuthorization = this.authorization;
		this.authorization = authorization;
		firePropertyChange("authorization", oldAuthorization, authorization);
	}

	public double getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(double lowerLimit) {
		Double oldLowerLimit = this.lowerLimit;
		this.lowerLimit = lowerLimit;
		firePropertyChange("lowerLimit", oldLowerLimit, lowerLimit);
	}

	public double getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(double upperLimit) {
		Double oldUpperLimit = this.upperLimit;
		this.upperLimit = upperLimit;
		firePropertyChange("upperLimit", oldUpperLimit, upperLimit);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();

		super.propertyChange(event);
	}
}
