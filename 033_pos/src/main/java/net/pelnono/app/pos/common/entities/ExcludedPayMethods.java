/*
 * Stores one row of EXCLUDED_PAY_METHODS: a customer, a cash payment method, an authorisation flag
 * and two limits. Each public getter and setter first checks disposal, then calls a
 * _persistence_get_ or _persistence_set_ accessor. Those accessors check the fetch state and
 * report each change to the change-tracking listener before they write the field. Each of the two
 * references has a value holder, and every read copies the holder's value into the field.
 * setCustomer and setMethod also edit the other side's list through its internal add and remove
 * methods, while internalSetCustomer and internalSetMethod touch only this object.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Links one customer to one cash payment method, with an authorisation flag and lower and upper
 * limits. Both references are lazy and kept in sync with the collections on the other side.
 */
@Entity
@Table(name="EXCLUDED_PAY_METHODS")
public class ExcludedPayMethods extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {


	static final long serialVersionUID = -1168346650746445132L;

	/**
	 * Holds the method reference for lazy loading. It stays null until an accessor first creates
	 * it from the current field, and the two annotations keep it out of the table mapping and out
	 * of XML output.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_method_vh;

	/**
	 * Same role as _persistence_method_vh, but for the customer reference.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	/**
	 * JPA needs this no-argument constructor to create entities.
	 */
	public ExcludedPayMethods() {
		super();
	}

	/**
	 * Every public accessor calls this. Any use after dispose throws RuntimeException.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose is a no-op.
		if (isDisposed()) {
			return;
		}
		super.dispose();
		
	}
	
	
 	/**
 	 * The customer is read through _persistence_customer_vh when first accessed, not loaded
 	 * together with this row.
 	 */
 	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="CUSTOMER_ID")
	private Mcustomer customer;
	
	public Mcustomer getCustomer() {
		checkDisposed();

		// Reads through the holder-backed accessor rather than the field, because the field can
		// still be null before the lazy load has run.
		return this._persistence_get_customer();
	}
	
	public void setCustomer(final Mcustomer customer) {
		checkDisposed();

		// Order matters: the old customer must be detached before the field is overwritten, or its
		// excludedMethods list keeps a stale entry. Passing null only detaches.
		if (this._persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromExcludedMethods(this);
		}
		
		internalSetCustomer(customer);
		
		if (this._persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToExcludedMethods(this);
		}
	}
	
	/**
	 * Sets only this side. The customer's collection is left as it is, so callers must keep both
	 * sides in step.
	 */
	public void internalSetCustomer(final Mcustomer customer) {
		// There is no disposal check here, but the weaved setter still fires a change event for
		// the customer.
		this._persistence_set_customer(customer);	
	}

 	/**
 	 * Loaded lazily through _persistence_method_vh, the same way as customer.
 	 */
 	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="METHOD_ID")
	private CashPaymentMethod method;
	
	public CashPaymentMethod getMethod() {
		checkDisposed();

		// Like getCustomer, this goes through the holder so that an unloaded reference is fetched
		// first.
		return this._persistence_get_method();
	}
	
	public void setMethod(final CashPaymentMethod method) {
		checkDisposed();

		// Same ordering as setCustomer: detach from the old method's excludedCustomers first, then
		// attach to the new one.
		if (this._persistence_get_method() != null) {
			_persistence_get_method().internalRemoveFromExcludedCustomers(this);
		}
		
		internalSetMethod(method);
		
		if (this._persistence_get_method() != null) {
			_persistence_get_method().internalAddToExcludedCustomers(this);
		}
	}
	
	/**
	 * Sets only this side. The method's collection is left as it is.
	 */
	public void internalSetMethod(final CashPaymentMethod method) {
		// Fires a change event through the weaved setter and skips the disposal check, just as
		// internalSetCustomer does.
		this._persistence_set_method(method);	
	}

 	/**
 	 * Because it is a primitive, it is false on a new instance and can never hold null.
 	 */
 	@Column(name="AUTHORISATION")
	private boolean authorisation;

	public boolean getAuthorisation() {
		checkDisposed();

		return this._persistence_get_authorisation();
	}

	public void setAuthorisation(final boolean authorisation) {
		checkDisposed();

		this._persistence_set_authorisation(authorisation);
	}	

 	/**
 	 * The setters accept any double, and this class does not require lowerLimit to be at most
 	 * upperLimit. Both limits are 0.0 on a new instance.
 	 */
 	@Column(name="LOWER_LIMIT")
	private double lowerLimit;

	public double getLowerLimit() {
		checkDisposed();

		return this._persistence_get_lowerLimit();
	}

	public void setLowerLimit(final double lowerLimit) {
		checkDisposed();

		this._persistence_set_lowerLimit(lowerLimit);
	}	

 	@Column(name="UPPER_LIMIT")
	private double upperLimit;

	public double getUpperLimit() {
		checkDisposed();

		return this._persistence_get_upperLimit();
	}

	public void setUpperLimit(final double upperLimit) {
		checkDisposed();

		this._persistence_set_upperLimit(upperLimit);
	}	

 	
	/**
	 * Nothing to detach: this entity owns no collections.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

// PersistenceWeaved implementation --- Start
	
	@Override
	public Object _persistence_post_clone() {
		// The value holders are cloned so the copy does not share lazy-load state with the source.
		// Listener, fetch group, session and key are cleared so the clone is not tied to the
		// original's tracking.
		super._persistence_post_clone();
	    if (this._persistence_method_vh != null) {
	        this._persistence_method_vh = (WeavedAttributeValueHolderInterface)this._persistence_method_vh.clone();
	    }
	    if (this._persistence_customer_vh != null) {
	        this._persistence_customer_vh = (WeavedAttributeValueHolderInterface)this._persistence_customer_vh.clone();
	    }
	    this._persistence_listener = null;
	    this._persistence_fetchGroup = null;
	    this._persistence_session = null;
	    this._persistence_primaryKey = null;
	    // Returns the same instance, which now owns its own holder copies.
	    return this;
	}

	/**
	 * Factory for the persistence runtime: it makes a new instance of this exact class and passes
	 * the given object to the superclass constructor.
	 */
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new ExcludedPayMethods(parent);
	}

	public ExcludedPayMethods(PersistenceObject parent) {			
		super(parent);
	}

	@Override
	public Object _persistence_get(String property) {
		// Reads the raw fields without fetch checks. A lazy reference may still be stale here
		// until its _persistence_get_ accessor has synced it from the holder.
		if (property == "authorisation") {
			// The primitive fields come back autoboxed as Boolean or Double.
			return this.authorisation;
		}
		// The names are compared by reference, so only interned strings such as literals match. A
		// name built at runtime falls through to the superclass.
		if (property == "method") {
			return this.method;
		}
		if (property == "upperLimit") {
			return this.upperLimit;
		}
		if (property == "lowerLimit") {
			return this.lowerLimit;
		}
		if (property == "customer") {
			return this.customer;
		}
		// Any name not handled above goes to the superclass, which covers inherited attributes.
		return super._persistence_get(property);
	}

	@Override
	public void _persistence_set(String property, Object value) {
		if (property == "authorisation") {
			// The casts unbox into primitive fields, so a null value for authorisation or either
			// limit throws NullPointerException.
			this.authorisation = (Boolean)value;
		} else if (property == "method") {
			// Only the raw field is written here; the holder and the listener are left alone. The
			// next _persistence_get_method call therefore replaces this value with the holder's
			// value.
			this.method = (CashPaymentMethod)value;
		} else if (property == "upperLimit") {
			this.upperLimit = (Double)value;
		} else if (property == "lowerLimit") {
			this.lowerLimit = (Double)value;
		} else if (property == "customer") {
			this.customer = (Mcustomer)value;
		} else {
			super._persistence_set(property, value);
		}
	}
	
	/**
	 * Every weaved getter here runs the fetch check before it reads its field.
	 */
	public boolean _persistence_get_authorisation() {
		_persistence_checkFetched("authorisation");
		return this.authorisation;
	}
	public void _persistence_set_authorisation(boolean value) {
		_persistence_checkFetchedForSet("authorisation");
		// The primitives are boxed because the change listener takes objects.
		_persistence_propertyChange("authorisation", new Boolean(this.authorisation), new Boolean(value));
		// The field is written only after the event, so the event's old value is the previous
		// field value, e.g. false when switching to true.
		this.authorisation = value;
		
	}
	
    protected void _persistence_initialize_method_vh() {
		 // The holder is created on first use from the current field. It is marked as newly weaved
		 // so that _persistence_get_method_vh reconciles it.
		 if (_persistence_method_vh == null) {
		        _persistence_method_vh = new ValueHolder(method);
		        _persistence_method_vh.setIsNewlyWeavedValueHolder(true);
		    }
	}
    
	public WeavedAttributeValueHolderInterface _persistence_get_method_vh() {
		_persistence_initialize_method_vh();	    
		// Only a holder that is coordinated with the property, or was just created, has the
		// current reference read and compared with its value before it is returned.
		if (_persistence_method_vh.isCoordinatedWithProperty() || _persistence_method_vh.isNewlyWeavedValueHolder()) {
			CashPaymentMethod method = this._persistence_get_method();
	        if (method != _persistence_method_vh.getValue()) {
	            _persistence_set_method(method);
	        }
	    }
		return _persistence_method_vh;
	}
	
    public void _persistence_set_method_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_method_vh = value;
		// An instantiated holder's value is pushed through the setter only when it differs, so a
		// change event fires. Otherwise the field is cleared and later reads load through the
		// holder.
		if (value.isInstantiated()) {
			CashPaymentMethod method = this._persistence_get_method();
	        Object newMethod = value.getValue();
	        if (method != newMethod) {
	            _persistence_set_method((CashPaymentMethod)newMethod);
	        }
		} else {
			this.method = null;
		}
	}
	
	public CashPaymentMethod _persistence_get_method() {
		_persistence_checkFetched("method");
		_persistence_initialize_method_vh();
		// Every read refreshes the field from the holder, which is where the lazy load happens.
		this.method = (CashPaymentMethod)this._persistence_method_vh.getValue();
		return this.method;
	}
	public void _persistence_set_method(CashPaymentMethod value) {			
		_persistence_checkFetchedForSet("method");
		_persistence_initialize_method_vh();
		// The field is refreshed from the holder before the change event, so the reported old
		// value is the loaded one and not an unloaded null.
		this.method = (CashPaymentMethod)_persistence_method_vh.getValue();
		_persistence_propertyChange("method", this.method, value);
		this.method = value;
		// The field and the holder both receive the new value, so a later read through the holder
		// returns it without loading.
		this._persistence_method_vh.setValue(value);
	}
	public double _persistence_get_upperLimit() {
		_persistence_checkFetched("upperLimit");
		return this.upperLimit;
	}
	public void _persistence_set_upperLimit(double value) {
		_persistence_checkFetchedForSet("upperLimit");
		// Example: changing upperLimit from 0.0 to 50.0 reports Double 0.0 as the old value and
		// 50.0 as the new one, then stores 50.0.
		_persistence_propertyChange("upperLimit", new Double(this.upperLimit), new Double(value));
		this.upperLimit = value;
		
	}
	public double _persistence_get_lowerLimit() {
		_persistence_checkFetched("lowerLimit");
		return this.lowerLimit;
	}
	public void _persistence_set_lowerLimit(double value) {
		_persistence_checkFetchedForSet("lowerLimit");
		// Same pattern as upperLimit: the boxed old and new values are reported, then the field is
		// overwritten.
		_persistence_propertyChange("lowerLimit", new Double(this.lowerLimit), new Double(value));
		this.lowerLimit = value;
		
	}
	
    /**
     * Same lazy creation as the method holder: it wraps the current customer field and marks the
     * holder as newly weaved.
     */
    protected void _persistence_initialize_customer_vh() {
		 if (_persistence_customer_vh == null) {
		        _persistence_customer_vh = new ValueHolder(customer);
		        _persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		    }
	}
    
	/**
	 * Works like _persistence_get_method_vh, but for the customer reference.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();	    
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer customer = this._persistence_get_customer();
	        if (customer != _persistence_customer_vh.getValue()) {
	            _persistence_set_customer(customer);
	        }
	    }
		return _persistence_customer_vh;
	}
	
    /**
     * Works like _persistence_set_method_vh: a holder that is not yet instantiated clears the
     * field, so the next read loads from that holder.
     */
    public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_customer_vh = value;
		if (value.isInstantiated()) {
			Mcustomer customer = this._persistence_get_customer();
	        Object newCustomer = value.getValue();
	        if (customer != newCustomer) {
	            _persistence_set_customer((Mcustomer)newCustomer);
	        }
		} else {
			this.customer = null;
		}
	}
	
	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		// As with method, every read copies the holder's value into the field.
		this.customer = (Mcustomer)this._persistence_customer_vh.getValue();
		return this.customer;
	}
	public void _persistence_set_customer(Mcustomer value) {			
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// The order matches _persistence_set_method: sync from the holder, fire the event with the
		// loaded old customer, then write both the field and the holder.
		this.customer = (Mcustomer)_persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, value);
		this.customer = value;
		this._persistence_customer_vh.setValue(value);
	}

// PersistenceWeaved implementation --- End

}
