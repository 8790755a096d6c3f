/*
 * Stores a link row that ties one Mcustomer to one MandatorySupplementGroup, with a flag saying
 * whether the link is conditional. Each public getter and setter first rejects use after dispose
 * and then delegates to a _persistence_ accessor. Those accessors keep each lazily loaded
 * reference in step with its value holder. They also report every change through
 * _persistence_propertyChange before the field is overwritten. setCustomer and setSgroup keep the
 * other side of each association current by removing this object from the old target's collection
 * and adding it to the new one. The internalSet methods change only this side.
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
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/** 
 * class for entity CustomersMandatoryGroup
 * 
 */
@Entity
@Table(name = "CUSTOMERS_MANDATORY_GROUP")
public class CustomersMandatoryGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
		/** 
	 * property customer
	 * 
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CUSTOMER_ID")
	private Mcustomer customer;
	

		/** 
	 * property sgroup
	 * 
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SGROUP_ID")
	private MandatorySupplementGroup sgroup;
	

		/** 
	 * property conditional
	 * 
	 */
	@Column(name="CONDITIONAL")	
	private boolean conditional;
	
	

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	static final long serialVersionUID = -203700674837477098L;
	/**
	 * Holds the lazily loaded sgroup reference and is excluded from column mapping and XML
	 * binding. Once it exists, every sgroup read takes its value from this holder rather than from
	 * the field.
	 */
	@Transient
	@XmlTransient protected WeavedAttributeValueHolderInterface _persistence_sgroup_vh;	
	/**
	 * Plays the same role as the sgroup holder, for the customer reference.
	 */
	@Transient
	@XmlTransient protected WeavedAttributeValueHolderInterface _persistence_customer_vh;	
	/** 
	 * the constructor
	 */
	public CustomersMandatoryGroup() {
		super();
	}

	/**
	 * check whether the object is already disposed
	 */
	private void checkDisposed() {
		// Every public accessor calls this first, so any read or write after dispose fails with a
		// RuntimeException whose message includes this object's toString.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes repeated dispose calls harmless, because only the first one
		// reaches the superclass.
		if(isDisposed()) {
			return;
		}
		
		super.dispose();
	}

	public Mcustomer getCustomer() {
		checkDisposed();
		
		return this._persistence_get_customer();
		
	}	
	
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		
		// Detaches from the previous customer before the field changes; nothing is removed when
		// there was no previous customer. Example: moving from customer A to B removes this from
		// A's mandatories, stores B, then adds this to B's mandatories.
		if(this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromMandatories(this);
		}
		
		this.internalSetCustomer(customer);
		
		// Passing null leaves this unlinked, because the old customer was already detached and no
		// new customer is notified.
		if(this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToMandatories(this);
		}
		
	}
	
	/**
	 * Sets only this side, with no dispose check and no update to the customer's mandatories, so
	 * keeping that collection consistent is left to the caller.
	 */
	public void internalSetCustomer(Mcustomer customer) {
		this._persistence_set_customer(customer);
	}
	public MandatorySupplementGroup getSgroup() {
		checkDisposed();
		
		return this._persistence_get_sgroup();
		
	}	
	
	public void setSgroup(MandatorySupplementGroup sgroup) {
		checkDisposed();
		
		// Performs the same two-sided update as setCustomer, against the group's customers
		// collection.
		if(this._persistence_get_sgroup() != null) {
			this._persistence_get_sgroup().internalRemoveFromCustomers(this);
		}
		
		this.internalSetSgroup(sgroup);
		
		if(this._persistence_get_sgroup() != null) {
			this._persistence_get_sgroup().internalAddToCustomers(this);
		}
		
	}
	
	public void internalSetSgroup(MandatorySupplementGroup sgroup) {
		this._persistence_set_sgroup(sgroup);
	}
	
	public boolean getConditional() {
		checkDisposed();
		
		return this._persistence_get_conditional();
		
	}
	
	public void setConditional(boolean conditional) {
		checkDisposed();
		
		// Goes through the tracked setter so that the old and new flag values are reported before
		// the field changes.
		this._persistence_set_conditional(conditional);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Cloning the holders stops the copy and the original from sharing one holder, so setting
		// a reference on one cannot change the other.
		if (_persistence_sgroup_vh != null) {
			_persistence_sgroup_vh = (WeavedAttributeValueHolderInterface)_persistence_sgroup_vh.clone();
		}
		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (WeavedAttributeValueHolderInterface)_persistence_customer_vh.clone();
		}
		// The copy starts with no change listener, fetch group, session or cached primary key, so
		// none of the original's tracking state carries over.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
        return this;
    }
	@Override
	public Object _persistence_new(PersistenceObject original) {
        // Builds the instance through the constructor that takes the original, leaving its
        // initialisation to the superclass.
        return new CustomersMandatoryGroup(original);
    }
	public CustomersMandatoryGroup(PersistenceObject original){
		super(original);
    }
    public Object _persistence_get(String attribute) {
        // Attribute names are compared with ==, by reference, so only interned names such as
        // string literals select a field here; any other name goes to the superclass. The raw
        // fields are returned without going through the value holders.
        if (attribute == "sgroup"){
            return sgroup;
        } else  if (attribute == "conditional"){
            return conditional;
        } else  if (attribute == "customer"){
            return customer;
        }
        return super._persistence_get(attribute);
    }
    public void _persistence_set(String attribute, Object value) {
        if (attribute == "sgroup"){
            this.sgroup = (net.pelnono.app.pos.common.entities.MandatorySupplementGroup)value;
        } else  if (attribute == "conditional"){
            // A null value throws NullPointerException when unboxed, and a value that is not a
            // Boolean throws ClassCastException.
            this.conditional = (boolean)value;
        } else  if (attribute == "customer"){
            this.customer = (net.pelnono.app.pos.common.entities.Mcustomer)value;
        } else {
            super._persistence_set(attribute, value);
        }
    }
    
   
    protected void _persistence_initialize_sgroup_vh() {
        // The holder is created only on first need, wrapping the current field value. It is
        // flagged as new so that the holder getter knows it must reconcile the holder with the
        // property.
        if (_persistence_sgroup_vh == null){
         	_persistence_sgroup_vh = new org.eclipse.persistence.indirection.ValueHolder(sgroup);     
         	_persistence_sgroup_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    public WeavedAttributeValueHolderInterface _persistence_get_sgroup_vh() {
    	_persistence_initialize_sgroup_vh();
    	// For a coordinated or newly created holder, the property is read and written back when it
    	// differs from the holder's value, so the holder that is handed out matches the property.
    	if ((_persistence_sgroup_vh.isCoordinatedWithProperty()) || (_persistence_sgroup_vh.isNewlyWeavedValueHolder())){
    		MandatorySupplementGroup sgroup = this._persistence_get_sgroup();
    		if (sgroup != _persistence_sgroup_vh.getValue()){
    			_persistence_set_sgroup(sgroup);
    		}
    	}    	
        return _persistence_sgroup_vh;
    }

    public void _persistence_set_sgroup_vh(WeavedAttributeValueHolderInterface  sgroup_vh) {
        this._persistence_sgroup_vh = sgroup_vh;
    	// An instantiated holder already carries its value, so the field is set from it through
    	// the tracked setter when the two differ. An uninstantiated holder clears the field, so
    	// later reads go through the holder.
    	if (sgroup_vh.isInstantiated()){
    		MandatorySupplementGroup sgroup = this._persistence_get_sgroup();
    		Object vh_value =sgroup_vh.getValue();
    		if (sgroup != vh_value){
    			this._persistence_set_sgroup((net.pelnono.app.pos.common.entities.MandatorySupplementGroup) vh_value);
    		}
    	}else {
    		this.sgroup = null;
    	}
    }

    

    public MandatorySupplementGroup _persistence_get_sgroup() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("sgroup");
        _persistence_initialize_sgroup_vh();
        // The field is overwritten from the holder on every read, so the holder's value replaces
        // whatever the field held.
        this.sgroup = (net.pelnono.app.pos.common.entities.MandatorySupplementGroup)_persistence_sgroup_vh.getValue();
        return sgroup;
    }

    public void _persistence_set_sgroup(MandatorySupplementGroup sgroup) {
    	_persistence_checkFetchedForSet("sgroup");
        _persistence_initialize_sgroup_vh();
        // Syncing the field from the holder first makes the change event carry the real previous
        // value, rather than a field that may not have been filled yet.
        this.sgroup = (net.pelnono.app.pos.common.entities.MandatorySupplementGroup)_persistence_sgroup_vh.getValue();
        // The event fires before either the field or the holder takes the new value. The holder
        // must be updated as well as the field, because reads take their value from the holder.
        _persistence_propertyChange("sgroup", this.sgroup, sgroup);
        this.sgroup = sgroup;
        _persistence_sgroup_vh.setValue((net.pelnono.app.pos.common.entities.MandatorySupplementGroup)sgroup);
        
    }
    public boolean _persistence_get_conditional() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("conditional");
        return  conditional;
    }

    public void _persistence_set_conditional(boolean conditional) {
    	_persistence_checkFetchedForSet("conditional");
        // The values are boxed because the change event takes objects. The event fires before the
        // assignment so that the old value is still in the field.
        _persistence_propertyChange("conditional", new Boolean(this.conditional), new Boolean(conditional));
        this.conditional = conditional;
    }
	
    protected void _persistence_initialize_customer_vh() {
        if (_persistence_customer_vh == null){
         	// Follows the same lazy holder pattern as sgroup, starting from the current customer
         	// field.
         	_persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(customer);     
         	_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
    	_persistence_initialize_customer_vh();
    	// Reconciles the customer property with its holder in the same way as for sgroup, before
    	// the holder is returned.
    	if ((_persistence_customer_vh.isCoordinatedWithProperty()) || (_persistence_customer_vh.isNewlyWeavedValueHolder())){
    		Mcustomer customer = this._persistence_get_customer();
    		if (customer != _persistence_customer_vh.getValue()){
    			_persistence_set_customer(customer);
    		}
    	}    	
        return _persistence_customer_vh;
    }

    public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface  customer_vh) {
        this._persistence_customer_vh = customer_vh;
    	// An uninstantiated holder clears the field so that the next customer read goes through
    	// the holder.
    	if (customer_vh.isInstantiated()){
    		Mcustomer customer = this._persistence_get_customer();
    		Object vh_value =customer_vh.getValue();
    		if (customer != vh_value){
    			this._persistence_set_customer((net.pelnono.app.pos.common.entities.Mcustomer) vh_value);
    		}
    	}else {
    		this.customer = null;
    	}
    }

    

    public Mcustomer _persistence_get_customer() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("customer");
        _persistence_initialize_customer_vh();
        // Refreshes the field from the holder on each read, as for sgroup.
        this.customer = (net.pelnono.app.pos.common.entities.Mcustomer)_persistence_customer_vh.getValue();
        return customer;
    }

    public void _persistence_set_customer(Mcustomer customer) {
    	_persistence_checkFetchedForSet("customer");
        _persistence_initialize_customer_vh();
        // Reads the current value from the holder first, so the change event reports the actual
        // previous customer.
        this.customer = (net.pelnono.app.pos.common.entities.Mcustomer)_persistence_customer_vh.getValue();
        _persistence_propertyChange("customer", this.customer, customer);
        this.customer = customer;
        _persistence_customer_vh.setValue((net.pelnono.app.pos.common.entities.Mcustomer)customer);
        
    }
}
