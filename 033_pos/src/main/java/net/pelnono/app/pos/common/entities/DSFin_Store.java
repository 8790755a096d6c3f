/*
 * Persists a store as a DSFin_Base subtype, with an integer store number and a lazily loaded,
 * validated address link. Public accessors check the disposed state and go through the
 * _persistence_* layer. That layer reports changes and keeps the address field aligned with its
 * value holder. Disposing a store also disposes and unlinks its address before the base dispose
 * runs, and the base dispose runs even if disposing the address fails.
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
 * Rows go to DS_FIN__STORE, and the discriminator value marks them as this subtype within the
 * DSFin_Base hierarchy.
 */
@Entity
@Table(name = "DS_FIN__STORE")
@DiscriminatorValue(value = "DS_FIN__STORE")
public class DSFin_Store extends DSFin_Base implements IEntity , PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking   {

	
	/**
	 * Primitive int, so an unset store number reads as 0 rather than null.
	 */
	@Column(name = "STORE_NUMBER")
	private int storeNumber;

	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ADDRESS_ID")
	@Valid
	private DSFin_Address address;

	
	public DSFin_Store() {
		super();
	}
	
	// @Disposable implementation ================================================

	/**
	 * Throws a {@link RuntimeException} if this entity has already been
	 * disposed.
	 */
	private void checkDisposed()  {
		
		// Every public accessor calls this first; internalSetAddress does not, so it still works
		// after dispose.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
		
	}

	/**
	 * The actual dispose lifecycle method. Disposes the contained address
	 * before disposing this entity.
	 */
	@Override
	@Dispose
	public void dispose() {
		
		if (isDisposed()) {
			return;
		}
		// The finally block makes super.dispose run even if disposing the address throws.
		try {
			
			// Dispose the address and then clear the link, so this store no longer points at a
			// disposed address; reading the address here may load it only to dispose it.
			if (_persistence_get_address() != null) {
				_persistence_get_address().dispose();
				_persistence_set_address(null);
			}
			
		}
		finally {
			
			super.dispose();
			
		}
	}
	
	public int getStoreNumber() {
		checkDisposed();
		return _persistence_get_storeNumber();
	}
	
	public void setStoreNumber(int storeNumber) {
		checkDisposed();
		_persistence_set_storeNumber(storeNumber);
	}
	public DSFin_Address getAddress() {
		checkDisposed();
		return _persistence_get_address();
	}
	
	public void setAddress(DSFin_Address address) {
		checkDisposed();
		_persistence_set_address(address);
	}
	
	/**
	 * Same write as setAddress but without checkDisposed.
	 */
	public void internalSetAddress(DSFin_Address address) {
		_persistence_set_address(address);
	}

	/**
	 * Empty hook that JPA runs before removal, so the address is not touched when the store is
	 * deleted.
	 */
	@Override
	@PreRemove
	protected void preRemove()  {
	}

	// Weaving ==============================================
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_address_vh;
	
    /**
	 * The serialVersionUID
	 */
	static final long serialVersionUID = -6577987940078890304L;

	@Override
	public Object _persistence_post_clone() {
        super._persistence_post_clone();
        // The copy gets its own clone of the address holder and loses the listener, fetch group,
        // session and primary key, so it carries no tracking state from the source.
        this._persistence_address_vh = (_persistence_address_vh == null) ? null : (WeavedAttributeValueHolderInterface)_persistence_address_vh.clone();
        this._persistence_listener = null;
	    this._persistence_fetchGroup = null;
	         this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }
	
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
        return new DSFin_Store(obj);
	}

    public DSFin_Store(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
        super(obj);
	}

    /**
     * Reads by property name without fetch checks, so address returns the plain field even if the
     * holder has not been read; storeNumber is boxed on return.
     */
    @Override
    public Object _persistence_get(String property) {
        if (property == "storeNumber") {
            return storeNumber;
        }
        if (property == "address") {
            return address;
        }
        return super._persistence_get(property);
	}
	
    @Override
    public void _persistence_set(String property, Object value) {
        if (property == "storeNumber") {
            // Cast to Integer and unboxed, so a null value throws NullPointerException and a
            // non-Integer throws ClassCastException.
            storeNumber = (Integer)value;
            return;
        }
        if (property == "address") {
            address = (DSFin_Address)value;
            return;
        }
        super._persistence_set(property, value);
	}
	
    public int _persistence_get_storeNumber() {
         _persistence_checkFetched("storeNumber");
        return storeNumber;
	}
	
    public void _persistence_set_storeNumber(int storeNumber) {
         _persistence_checkFetchedForSet("storeNumber");
        // Old and new numbers are boxed because the change report takes objects; changing 3 to 5
        // reports Integer 3 and Integer 5.
        _persistence_propertyChange("storeNumber", new Integer(this.storeNumber), new Integer(storeNumber));
        this.storeNumber = storeNumber;
    }
    
    protected void _persistence_initialize_address_vh() {
        if (_persistence_address_vh == null) {
            _persistence_address_vh = new org.eclipse.persistence.indirection.ValueHolder(address);
            ((org.eclipse.persistence.indirection.ValueHolder)_persistence_address_vh).setIsNewlyWeavedValueHolder(true);
        }
    }
 
    public WeavedAttributeValueHolderInterface _persistence_get_address_vh() {
        _persistence_initialize_address_vh();
		// For a newly created or coordinated holder, the current address is re-read and written
		// back only when it differs from the holder's value.
		if (_persistence_address_vh.isCoordinatedWithProperty() || _persistence_address_vh.isNewlyWeavedValueHolder()) {
            DSFin_Address address = _persistence_get_address();
            if (address != _persistence_address_vh.getValue()) {
                _persistence_set_address(address);
            }
        }
        return _persistence_address_vh;
    }

    public void _persistence_set_address_vh(WeavedAttributeValueHolderInterface address_vh) {
        this._persistence_address_vh = address_vh;
        // An instantiated holder's value is applied through the setter when it differs; otherwise
        // the field is set to null until the holder is read.
        if (address_vh.isInstantiated()) {
            DSFin_Address address = _persistence_get_address();
            Object newAddress_vh = address_vh.getValue();
			if (address != newAddress_vh) {
                _persistence_set_address((DSFin_Address)newAddress_vh);
            }
        } else {
            this.address = null;
		}
    }

	
    public DSFin_Address _persistence_get_address() {
        _persistence_checkFetched("address");
        _persistence_initialize_address_vh();
        // Reading the holder may trigger the lazy load, and the field is overwritten to match it
        // on every call.
        this.address = (DSFin_Address)_persistence_address_vh.getValue();
        return address;
	}
	
    public void _persistence_set_address(DSFin_Address address) {
        _persistence_checkFetchedForSet("address");
        _persistence_initialize_address_vh();
        // Refresh the field from the holder so the change report carries the real old address,
        // then set the field and the holder together.
        this.address = (DSFin_Address)_persistence_address_vh.getValue();
        _persistence_propertyChange("address", this.address, address);
        this.address = address;
		this._persistence_address_vh.setValue(address);
    }
    
}
