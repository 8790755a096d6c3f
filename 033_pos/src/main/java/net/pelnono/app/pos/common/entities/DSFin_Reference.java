/*
 * Persists a link record that ties a referencing slip, and optionally a referencing position, to a
 * referenced slip or an external process ID. The record also carries a DSFin_ReferenceType and a
 * free-text description. Each public getter and setter first rejects use after dispose, then
 * delegates to the _persistence_* accessors. Those accessors run the fetch check, report the old
 * and new value through _persistence_propertyChange and, for the three lazy many-to-one links,
 * keep the plain field in step with a value holder. setReferencingSlip and setReferencingPosition
 * also call internalRemoveFromReferencedData and internalAddToReferencedData on the owners, while
 * setReferencedSlip updates only this side.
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
 * Mapped to table DS_FIN__REFERENCE; the id, isDisposed and the _persistence_listener,
 * _persistence_fetchGroup, _persistence_session and _persistence_primaryKey fields used below all
 * come from BaseUUID, since none are declared here.
 */
@Entity
@Table(name = "DS_FIN__REFERENCE")
public class DSFin_Reference extends BaseUUID implements IEntity , PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking   {

	
	/**
	 * Null until a type is set; written only through _persistence_set_referencyType or the raw
	 * _persistence_set.
	 */
	@Column(name = "REFERENCY_TYPE")
	private DSFin_ReferenceType referencyType;

	
	@Column(name = "REFERENCE_DESCRIPTION")
	private String referenceDescription;

	
	/**
	 * Lazy owner link whose real value lives in _persistence_referencingSlip_vh;
	 * _persistence_get_referencingSlip overwrites this field from the holder on every call, so
	 * reading the field directly can give a value that has not been loaded yet.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCING_SLIP_ID")
	private DSFin_Slip referencingSlip;

	
	/**
	 * Lazy owner position, held in _persistence_referencingPosition_vh the same way as
	 * referencingSlip.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCING_POSITION_ID")
	private DSFin_Position referencingPosition;

	
	/**
	 * Lazy link to the slip being pointed at; unlike the two referencing links, its setter calls
	 * no method on the old or new slip.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCED_SLIP_ID")
	private DSFin_Slip referencedSlip;

	
	/**
	 * Plain string column with no value holder, so it is read and written directly after the fetch
	 * check.
	 */
	@Column(name = "REFERENCED_PROCESSID")
	private String referencedProcessID;

	
	/**
	 * No-argument constructor, which JPA requires to instantiate the entity when loading rows.
	 */
	public DSFin_Reference() {
		super();
	}
	
	// @Disposable implementation ================================================

	/**
	 * Throws a {@link RuntimeException} if this entity has already been
	 * disposed.
	 */
	private void checkDisposed()  {
		
		// Every public getter and setter calls this first, so any access after dispose fails with
		// a RuntimeException naming the object; the internalSet* methods skip this check.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
		
	}

	/**
	 * The actual dispose lifecycle method.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returns early when already disposed, so a repeated call does not reach super.dispose
		// again.
		if (isDisposed()) {
			return;
		}

		// The linked slips and position are left untouched here, unlike DSFin_Store, which
		// disposes its address.
		super.dispose();
	}
	
	public DSFin_ReferenceType getReferencyType() {
		checkDisposed();
		return _persistence_get_referencyType();
	}
	
	public void setReferencyType(DSFin_ReferenceType referencyType) {
		checkDisposed();
		_persistence_set_referencyType(referencyType);
	}
	public String getReferenceDescription() {
		checkDisposed();
		return _persistence_get_referenceDescription();
	}
	
	public void setReferenceDescription(String referenceDescription) {
		checkDisposed();
		_persistence_set_referenceDescription(referenceDescription);
	}
	public DSFin_Slip getReferencingSlip() {
		checkDisposed();
		return _persistence_get_referencingSlip();
	}
	
	public void setReferencingSlip(DSFin_Slip referencingSlip) {
		checkDisposed();
		// Detach from the previous owner first; for example, moving from slip A to slip B calls
		// A.internalRemoveFromReferencedData(this), sets B, then calls
		// B.internalAddToReferencedData(this).
		if (_persistence_get_referencingSlip() != null) {
			_persistence_get_referencingSlip().internalRemoveFromReferencedData(this);
		}
		// internalSetReferencingSlip writes only this side, so the add and remove calls around it
		// are what keep both sides consistent.
		internalSetReferencingSlip(referencingSlip);
		// Re-read through the accessor so a null argument skips the add step; passing null
		// therefore just unlinks from the old slip.
		if (_persistence_get_referencingSlip() != null) {
			_persistence_get_referencingSlip().internalAddToReferencedData(this);
		}
	}
	
	/**
	 * Writes this side only and skips checkDisposed; calling it alone leaves the slip's referenced
	 * data unchanged, so the caller must keep both sides in step.
	 */
	public void internalSetReferencingSlip(DSFin_Slip referencingSlip) {
		_persistence_set_referencingSlip(referencingSlip);
	}
	public DSFin_Position getReferencingPosition() {
		checkDisposed();
		return _persistence_get_referencingPosition();
	}
	
	public void setReferencingPosition(DSFin_Position referencingPosition) {
		checkDisposed();
		// Same remove, set, add sequence as setReferencingSlip, applied to the owning position;
		// null unlinks without adding.
		if (_persistence_get_referencingPosition() != null) {
			_persistence_get_referencingPosition().internalRemoveFromReferencedData(this);
		}
		internalSetReferencingPosition(referencingPosition);
		if (_persistence_get_referencingPosition() != null) {
			_persistence_get_referencingPosition().internalAddToReferencedData(this);
		}
	}
	
	/**
	 * Like internalSetReferencingSlip, this touches neither the disposed check nor the position's
	 * referenced data.
	 */
	public void internalSetReferencingPosition(DSFin_Position referencingPosition) {
		_persistence_set_referencingPosition(referencingPosition);
	}
	public DSFin_Slip getReferencedSlip() {
		checkDisposed();
		return _persistence_get_referencedSlip();
	}
	
	public void setReferencedSlip(DSFin_Slip referencedSlip) {
		checkDisposed();
		// Only this side changes; no inverse method runs on the old or the new referenced slip.
		_persistence_set_referencedSlip(referencedSlip);
	}
	public String getReferencedProcessID() {
		checkDisposed();
		return _persistence_get_referencedProcessID();
	}
	
	public void setReferencedProcessID(String referencedProcessID) {
		checkDisposed();
		_persistence_set_referencedProcessID(referencedProcessID);
	}

	/**
	 * Empty hook that JPA runs before removal, so no link cleanup happens when the entity is
	 * deleted.
	 */
	@Override
	@PreRemove
	protected void preRemove()  {
	}

	// Weaving ==============================================
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_referencedSlip_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_referencingSlip_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_referencingPosition_vh;
	
    /**
	 * The serialVersionUID
	 */
	static final long serialVersionUID = 6246695989232559987L;

	/**
	 * Gives the copy its own clones of the value holders and clears the listener, fetch group,
	 * session and primary key, so it shares no tracking state with the source; a null holder stays
	 * null and is created later when first needed.
	 */
	@Override
	public Object _persistence_post_clone() {
        super._persistence_post_clone();
        this._persistence_referencedSlip_vh = (_persistence_referencedSlip_vh == null) ? null : (WeavedAttributeValueHolderInterface)_persistence_referencedSlip_vh.clone();
        this._persistence_referencingSlip_vh = (_persistence_referencingSlip_vh == null) ? null : (WeavedAttributeValueHolderInterface)_persistence_referencingSlip_vh.clone();
        this._persistence_referencingPosition_vh = (_persistence_referencingPosition_vh == null) ? null : (WeavedAttributeValueHolderInterface)_persistence_referencingPosition_vh.clone();
        this._persistence_listener = null;
	    this._persistence_fetchGroup = null;
	         this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }
	
    /**
     * Factory the persistence layer uses to create a bare instance of this exact class through the
     * PersistenceObject constructor.
     */
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
        return new DSFin_Reference(obj);
	}

    public DSFin_Reference(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
        super(obj);
	}

    /**
     * Reads the field by property name without the fetch check or the value holders, so for the
     * lazy links it returns whatever the plain field currently holds; unknown names fall through
     * to BaseUUID.
     */
    @Override
    public Object _persistence_get(String property) {
        if (property == "referenceDescription") {
            return referenceDescription;
        }
        if (property == "referencedSlip") {
            return referencedSlip;
        }
        if (property == "referencedProcessID") {
            return referencedProcessID;
        }
        if (property == "referencingSlip") {
            return referencingSlip;
        }
        if (property == "referencingPosition") {
            return referencingPosition;
        }
        if (property == "referencyType") {
            return referencyType;
        }
        return super._persistence_get(property);
	}
	
    /**
     * Assigns by property name with a cast; a value of the wrong type throws ClassCastException,
     * no change is reported and the value holders are not updated.
     */
    @Override
    public void _persistence_set(String property, Object value) {
        if (property == "referenceDescription") {
            referenceDescription = (String)value;
            return;
        }
        if (property == "referencedSlip") {
            referencedSlip = (DSFin_Slip)value;
            return;
        }
        if (property == "referencedProcessID") {
            referencedProcessID = (String)value;
            return;
        }
        if (property == "referencingSlip") {
            referencingSlip = (DSFin_Slip)value;
            return;
        }
        if (property == "referencingPosition") {
            referencingPosition = (DSFin_Position)value;
            return;
        }
        if (property == "referencyType") {
            referencyType = (DSFin_ReferenceType)value;
            return;
        }
        super._persistence_set(property, value);
	}
	
    public String _persistence_get_referenceDescription() {
         _persistence_checkFetched("referenceDescription");
        return referenceDescription;
	}
	
    public void _persistence_set_referenceDescription(String referenceDescription) {
         _persistence_checkFetchedForSet("referenceDescription");
        // Report before assigning, so the change tracker receives the previous value; reversing
        // the two steps would report the new value as both old and new.
        _persistence_propertyChange("referenceDescription", this.referenceDescription, referenceDescription);
        this.referenceDescription = referenceDescription;
    }
    
    /**
     * Wraps the current field in a new ValueHolder flagged as newly created, so an entity built
     * with new gets a holder seeded with whatever the field held.
     */
    protected void _persistence_initialize_referencedSlip_vh() {
        if (_persistence_referencedSlip_vh == null) {
            _persistence_referencedSlip_vh = new org.eclipse.persistence.indirection.ValueHolder(referencedSlip);
            ((org.eclipse.persistence.indirection.ValueHolder)_persistence_referencedSlip_vh).setIsNewlyWeavedValueHolder(true);
        }
    }
 
    public WeavedAttributeValueHolderInterface _persistence_get_referencedSlip_vh() {
        _persistence_initialize_referencedSlip_vh();
		// For a holder that is newly created or coordinated with the property, the current value
		// is read and, if it differs from the holder's value, written back through the setter
		// before the holder is returned.
		if (_persistence_referencedSlip_vh.isCoordinatedWithProperty() || _persistence_referencedSlip_vh.isNewlyWeavedValueHolder()) {
            DSFin_Slip referencedSlip = _persistence_get_referencedSlip();
            if (referencedSlip != _persistence_referencedSlip_vh.getValue()) {
                _persistence_set_referencedSlip(referencedSlip);
            }
        }
        return _persistence_referencedSlip_vh;
    }

    /**
     * Installs a holder supplied from outside; if it is already instantiated, its value is written
     * through the setter only when it differs from the current one, otherwise the plain field is
     * set to null until the holder is read.
     */
    public void _persistence_set_referencedSlip_vh(WeavedAttributeValueHolderInterface referencedSlip_vh) {
        this._persistence_referencedSlip_vh = referencedSlip_vh;
        if (referencedSlip_vh.isInstantiated()) {
            DSFin_Slip referencedSlip = _persistence_get_referencedSlip();
            Object newReferencedSlip_vh = referencedSlip_vh.getValue();
			if (referencedSlip != newReferencedSlip_vh) {
                _persistence_set_referencedSlip((DSFin_Slip)newReferencedSlip_vh);
            }
        } else {
            this.referencedSlip = null;
		}
    }

	
    public DSFin_Slip _persistence_get_referencedSlip() {
        _persistence_checkFetched("referencedSlip");
        _persistence_initialize_referencedSlip_vh();
        // Reading the holder may trigger the lazy load; the field is then overwritten so it
        // matches the holder.
        this.referencedSlip = (DSFin_Slip)_persistence_referencedSlip_vh.getValue();
        return referencedSlip;
	}
	
    public void _persistence_set_referencedSlip(DSFin_Slip referencedSlip) {
        _persistence_checkFetchedForSet("referencedSlip");
        _persistence_initialize_referencedSlip_vh();
        // Refresh the field from the holder first, so the change report carries the real old value
        // even when the link was never loaded; afterwards both field and holder hold the new slip.
        this.referencedSlip = (DSFin_Slip)_persistence_referencedSlip_vh.getValue();
        _persistence_propertyChange("referencedSlip", this.referencedSlip, referencedSlip);
        this.referencedSlip = referencedSlip;
		this._persistence_referencedSlip_vh.setValue(referencedSlip);
    }
    
    public String _persistence_get_referencedProcessID() {
         _persistence_checkFetched("referencedProcessID");
        return referencedProcessID;
	}
	
    public void _persistence_set_referencedProcessID(String referencedProcessID) {
         _persistence_checkFetchedForSet("referencedProcessID");
        // Same report-then-assign order as referenceDescription.
        _persistence_propertyChange("referencedProcessID", this.referencedProcessID, referencedProcessID);
        this.referencedProcessID = referencedProcessID;
    }
    
    protected void _persistence_initialize_referencingSlip_vh() {
        if (_persistence_referencingSlip_vh == null) {
            _persistence_referencingSlip_vh = new org.eclipse.persistence.indirection.ValueHolder(referencingSlip);
            ((org.eclipse.persistence.indirection.ValueHolder)_persistence_referencingSlip_vh).setIsNewlyWeavedValueHolder(true);
        }
    }
 
    public WeavedAttributeValueHolderInterface _persistence_get_referencingSlip_vh() {
        _persistence_initialize_referencingSlip_vh();
		// Same coordination rule as _persistence_get_referencedSlip_vh, applied to the referencing
		// slip.
		if (_persistence_referencingSlip_vh.isCoordinatedWithProperty() || _persistence_referencingSlip_vh.isNewlyWeavedValueHolder()) {
            DSFin_Slip referencingSlip = _persistence_get_referencingSlip();
            if (referencingSlip != _persistence_referencingSlip_vh.getValue()) {
                _persistence_set_referencingSlip(referencingSlip);
            }
        }
        return _persistence_referencingSlip_vh;
    }

    public void _persistence_set_referencingSlip_vh(WeavedAttributeValueHolderInterface referencingSlip_vh) {
        this._persistence_referencingSlip_vh = referencingSlip_vh;
        if (referencingSlip_vh.isInstantiated()) {
            DSFin_Slip referencingSlip = _persistence_get_referencingSlip();
            Object newReferencingSlip_vh = referencingSlip_vh.getValue();
			if (referencingSlip != newReferencingSlip_vh) {
                _persistence_set_referencingSlip((DSFin_Slip)newReferencingSlip_vh);
            }
        } else {
            this.referencingSlip = null;
		}
    }

	
    public DSFin_Slip _persistence_get_referencingSlip() {
        _persistence_checkFetched("referencingSlip");
        _persistence_initialize_referencingSlip_vh();
        this.referencingSlip = (DSFin_Slip)_persistence_referencingSlip_vh.getValue();
        return referencingSlip;
	}
	
    public void _persistence_set_referencingSlip(DSFin_Slip referencingSlip) {
        _persistence_checkFetchedForSet("referencingSlip");
        _persistence_initialize_referencingSlip_vh();
        // Load the old owner before reporting the change, then set field and holder together so
        // they stay equal.
        this.referencingSlip = (DSFin_Slip)_persistence_referencingSlip_vh.getValue();
        _persistence_propertyChange("referencingSlip", this.referencingSlip, referencingSlip);
        this.referencingSlip = referencingSlip;
		this._persistence_referencingSlip_vh.setValue(referencingSlip);
    }
    
    protected void _persistence_initialize_referencingPosition_vh() {
        if (_persistence_referencingPosition_vh == null) {
            _persistence_referencingPosition_vh = new org.eclipse.persistence.indirection.ValueHolder(referencingPosition);
            ((org.eclipse.persistence.indirection.ValueHolder)_persistence_referencingPosition_vh).setIsNewlyWeavedValueHolder(true);
        }
    }
 
    public WeavedAttributeValueHolderInterface _persistence_get_referencingPosition_vh() {
        _persistence_initialize_referencingPosition_vh();
		if (_persistence_referencingPosition_vh.isCoordinatedWithProperty() || _persistence_referencingPosition_vh.isNewlyWeavedValueHolder()) {
            DSFin_Position referencingPosition = _persistence_get_referencingPosition();
            if (referencingPosition != _persistence_referencingPosition_vh.getValue()) {
                _persistence_set_referencingPosition(referencingPosition);
            }
        }
        return _persistence_referencingPosition_vh;
    }

    public void _persistence_set_referencingPosition_vh(WeavedAttributeValueHolderInterface referencingPosition_vh) {
        this._persistence_referencingPosition_vh = referencingPosition_vh;
        if (referencingPosition_vh.isInstantiated()) {
            DSFin_Position referencingPosition = _persistence_get_referencingPosition();
            Object newReferencingPosition_vh = referencingPosition_vh.getValue();
			if (referencingPosition != newReferencingPosition_vh) {
                _persistence_set_referencingPosition((DSFin_Position)newReferencingPosition_vh);
            }
        } else {
            this.referencingPosition = null;
		}
    }

	
    public DSFin_Position _persistence_get_referencingPosition() {
        _persistence_checkFetched("referencingPosition");
        _persistence_initialize_referencingPosition_vh();
        this.referencingPosition = (DSFin_Position)_persistence_referencingPosition_vh.getValue();
        return referencingPosition;
	}
	
    public void _persistence_set_referencingPosition(DSFin_Position referencingPosition) {
        _persistence_checkFetchedForSet("referencingPosition");
        _persistence_initialize_referencingPosition_vh();
        // Same refresh, report, assign order for the referencing position; both the field and the
        // holder end up with the new value.
        this.referencingPosition = (DSFin_Position)_persistence_referencingPosition_vh.getValue();
        _persistence_propertyChange("referencingPosition", this.referencingPosition, referencingPosition);
        this.referencingPosition = referencingPosition;
		this._persistence_referencingPosition_vh.setValue(referencingPosition);
    }
    
    public DSFin_ReferenceType _persistence_get_referencyType() {
         _persistence_checkFetched("referencyType");
        return referencyType;
	}
	
    public void _persistence_set_referencyType(DSFin_ReferenceType referencyType) {
         _persistence_checkFetchedForSet("referencyType");
        // Enum value reported before assignment; null is passed through unchanged.
        _persistence_propertyChange("referencyType", this.referencyType, referencyType);
        this.referencyType = referencyType;
    }
    
}
