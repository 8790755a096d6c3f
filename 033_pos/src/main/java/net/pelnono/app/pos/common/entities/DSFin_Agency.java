/*
 * Stores an agency record as a subtype of DSFin_Base, under its own discriminator value. It holds
 * an integer agency id and a lazily loaded reference to a DSFin_Address. Public accessors reject
 * use after dispose and go through the _persistence_ accessors. Those accessors keep the address
 * field in step with its value holder and report each change before a field is written. Disposing
 * an agency first disposes its current address and clears the reference, and only then disposes
 * the base class.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.Valid;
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
 * class for entity DSFin_Agency
 * 
 */
@Entity
@Table(name = "DS_FIN__AGENCY")
@DiscriminatorValue(value="DS_FIN__AGENCY")
public class DSFin_Agency extends DSFin_Base implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
		/** 
	 * property agencyID
	 * 
	 */
	@Column(name="AGENCYID")	
	private int agencyID;
	

		/** 
	 * property address
	 * 
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="ADDRESS_ID")
	@Valid
	private DSFin_Address address;
	
	

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	static final long serialVersionUID = -3898842781199851510L;
	/**
	 * Holds the lazily loaded address and is excluded from column mapping and XML binding. Once it
	 * exists, address reads take their value from this holder.
	 */
	@Transient
	@XmlTransient protected WeavedAttributeValueHolderInterface _persistence_address_vh;	
	/** 
	 * the constructor
	 */
	public DSFin_Agency() {
		super();
	}

	/**
	 * check whether the object is already disposed
	 */
	private void checkDisposed() {
		// Every public accessor calls this first, so any use after dispose fails with a
		// RuntimeException.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// The early return means a second dispose call touches neither the address nor the
		// superclass.
		if(isDisposed()) {
			return;
		}
		
		// The finally block makes sure the superclass is disposed even when disposing the address
		// throws.
		try {
			if(this._persistence_get_address() != null) {
				this._persistence_get_address().dispose();
				// Clearing goes through the tracked setter, so dropping the address is reported as
				// a change.
				this._persistence_set_address(null);
			}
		} finally {
			super.dispose();
		}
	}

	/**
	 * agencyID is a primitive int, so it reads 0 until it is set.
	 */
	public int getAgencyID() {
		checkDisposed();
		
		return this._persistence_get_agencyID();
		
	}	
	
	public void setAgencyID(int agencyID) {
		checkDisposed();
		
		this._persistence_set_agencyID(agencyID);
		
	}
	
	public DSFin_Address getAddress() {
		checkDisposed();
		
		return this._persistence_get_address();
		
	}	
	
	/**
	 * Changes only this side; DSFin_Address holds no field pointing back to an agency, so there is
	 * nothing else to update.
	 */
	public void setAddress(DSFin_Address address) {
		checkDisposed();
		
		this._persistence_set_address(address);
		
	}
	
	/**
	 * Does the same as setAddress but skips the dispose check.
	 */
	public void internalSetAddress(DSFin_Address address) {
		this._persistence_set_address(address);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Cloning the address holder keeps the copy from sharing it with the original.
		if (_persistence_address_vh != null) {
			_persistence_address_vh = (WeavedAttributeValueHolderInterface)_persistence_address_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
        return this;
    }
	@Override
	public Object _persistence_new(PersistenceObject original) {
        return new DSFin_Agency(original);
    }
	public DSFin_Agency(PersistenceObject original){
		super(original);
    }
    public Object _persistence_get(String attribute) {
        // Names are matched by reference with ==, and raw fields are returned without going
        // through the address holder.
        if (attribute == "address"){
            return address;
        } else  if (attribute == "agencyID"){
            return agencyID;
        }
        return super._persistence_get(attribute);
    }
    public void _persistence_set(String attribute, Object value) {
        if (attribute == "address"){
            this.address = (net.pelnono.app.pos.common.entities.DSFin_Address)value;
        } else  if (attribute == "agencyID"){
            // A null value throws NullPointerException on unboxing, and a value that is not an
            // Integer throws ClassCastException.
            this.agencyID = (int)value;
        } else {
            super._persistence_set(attribute, value);
        }
    }
    
   
    protected void _persistence_initialize_address_vh() {
        // The holder is created on first need from the current field and flagged as new, so the
        // holder getter will reconcile it.
        if (_persistence_address_vh == null){
         	_persistence_address_vh = new org.eclipse.persistence.indirection.ValueHolder(address);     
         	_persistence_address_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    public WeavedAttributeValueHolderInterface _persistence_get_address_vh() {
    	_persistence_initialize_address_vh();
    	// For a coordinated or newly created holder, the address property is read and written back
    	// when it differs from the holder's value.
    	if ((_persistence_address_vh.isCoordinatedWithProperty()) || (_persistence_address_vh.isNewlyWeavedValueHolder())){
    		DSFin_Address address = this._persistence_get_address();
    		if (address != _persistence_address_vh.getValue()){
    			_persistence_set_address(address);
    		}
    	}    	
        return _persistence_address_vh;
    }

    public void _persistence_set_address_vh(WeavedAttributeValueHolderInterface  address_vh) {
        this._persistence_address_vh = address_vh;
    	// An instantiated holder's value is copied into the field through the tracked setter;
    	// otherwise the field is cleared so reads go through the holder.
    	if (address_vh.isInstantiated()){
    		DSFin_Address address = this._persistence_get_address();
    		Object vh_value =address_vh.getValue();
    		if (address != vh_value){
    			this._persistence_set_address((net.pelnono.app.pos.common.entities.DSFin_Address) vh_value);
    		}
    	}else {
    		this.address = null;
    	}
    }

    

    public DSFin_Address _persistence_get_address() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("address");
        _persistence_initialize_address_vh();
        // The field is refreshed from the holder on every read.
        this.address = (net.pelnono.app.pos.common.entities.DSFin_Address)_persistence_address_vh.getValue();
        return address;
    }

    public void _persistence_set_address(DSFin_Address address) {
    	_persistence_checkFetchedForSet("address");
        _persistence_initialize_address_vh();
        // Syncing the field from the holder first lets the change event report the actual previous
        // address.
        this.address = (net.pelnono.app.pos.common.entities.DSFin_Address)_persistence_address_vh.getValue();
        _persistence_propertyChange("address", this.address, address);
        this.address = address;
        _persistence_address_vh.setValue((net.pelnono.app.pos.common.entities.DSFin_Address)address);
        
    }
    public int _persistence_get_agencyID() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("agencyID");
        return  agencyID;
    }

    public void _persistence_set_agencyID(int agencyID) {
    	_persistence_checkFetchedForSet("agencyID");
        // The ints are boxed for the event, which fires before the assignment so the previous id
        // is still available.
        _persistence_propertyChange("agencyID", new Integer(this.agencyID), new Integer(agencyID));
        this.agencyID = agencyID;
    }
	
}
