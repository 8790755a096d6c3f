/*
 * Holds one fee rule, with its amount, scale, start date and several boolean flags, linking one
 * licence type and one fee group to the licences that use it, and is stored as a JPA entity in
 * LICENCE_FEE. Public getters and setters first check that the object is not disposed, then go
 * through the _persistence_ accessors, which check fetch state and report each change before
 * writing the field. The two single-valued links are held in EclipseLink value holders so they can
 * load lazily, and their setters also update the inverse side on the linked object. The licences
 * list is changed only by calls made from the Licence side.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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

@Entity
@Table(name = "LICENCE_FEE")
public class LicenceFee extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Lazy link to the licence type, read and written through _persistence_licence_vh so the field
	 * stays in step with the value holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name="LICENCE_ID")
	private LicenceType licence;

	/**
	 * Lazy link to the fee group, kept in step with _persistence_fee_vh in the same way as
	 * licence.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name="FEE_ID")
	private FeeGroup fee;

	@Valid
	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.DATE)
	private Date validFrom;

	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "SCALE")
	private double scale;

	@Column(name = "DEDUCTION")
	private boolean deduction;

	@Column(name = "ABSOLUTE")
	private boolean absolute;

	/**
	 * Mapped to its own ABSOLUT column and kept apart from absolute; setting one never changes the
	 * other.
	 */
	@Column(name="ABSOLUT")
	private boolean absolut;

	@Column(name="PRICE")
	private boolean price;

/**
 * Inverse side of Licence.fee, so the list may stay null until internalGetLicences first creates
 * it.
 */
@OneToMany(mappedBy="fee")	@JoinColumn(name="LICENCES_ID")
	private List<Licence> licences;

	public LicenceFee() {
	}

	/**
	 * Returns the linked licence type.
	 */
	public LicenceType getLicence() {
		checkDisposed();
		return _persistence_get_licence();
	}

	
	/**
	 * Keeps both sides linked: with the current type A and argument B, it calls
	 * A.internalRemoveFromFees(this), stores B, then calls B.internalAddToFees(this). Passing null
	 * only removes this fee from the old type.
	 */
	public void setLicence(LicenceType licence) {
		checkDisposed();
		if (_persistence_get_licence() != null) {
			_persistence_get_licence().internalRemoveFromFees(this);
		}
		internalSetLicence(licence);

		if (_persistence_get_licence() != null) {
			_persistence_get_licence().internalAddToFees(this);
		}
	}

	/**
	 * Writes only this side of the link, with no call back to the licence type.
	 */
	public void internalSetLicence(LicenceType licence) {
		_persistence_set_licence(licence);
	}

	/**
	 * Returns the linked fee group.
	 */
	public FeeGroup getFee() {
		checkDisposed();
		return _persistence_get_fee();
	}

	
	/**
	 * Same two-sided update as setLicence, done on the old and new fee groups.
	 */
	public void setFee(FeeGroup fee) {
		checkDisposed();
		if (_persistence_get_fee() != null) {
			_persistence_get_fee().internalRemoveFromFees(this);
		}
		internalSetFee(fee);

		if (_persistence_get_fee() != null) {
			_persistence_get_fee().internalAddToFees(this);
		}
	}

	/**
	 * One-sided write that leaves the fee group's own collection unchanged.
	 */
	public void internalSetFee(FeeGroup fee) {
		_persistence_set_fee(fee);
	}

	/**
	 * Returns the date from which this fee is valid.
	 */
	public Date getValidFrom() {
		checkDisposed();
		return _persistence_get_validFrom();
	}

	
	public void setValidFrom(Date validFrom) {
		checkDisposed();
		_persistence_set_validFrom(validFrom);
	}

	/**
	 * Returns the amount of this fee.
	 */
	public double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}

	
	public void setAmount(double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}

	/**
	 * Returns the scale of the fee.
	 */
	public double getScale() {
		checkDisposed();
		return _persistence_get_scale();
	}

	
	public void setScale(double scale) {
		checkDisposed();
		_persistence_set_scale(scale);
	}

	/**
	 * Returns true if the given fee is a deduction.
	 */
	public boolean getDeduction() {
		checkDisposed();
		return _persistence_get_deduction();
	}

	
	public void setDeduction(boolean deduction) {
		checkDisposed();
		_persistence_set_deduction(deduction);
	}

	/**
	 * Returns true if the given fee is an absolute price.
	 */
	public boolean getAbsolute() {
		checkDisposed();
		return _persistence_get_absolute();
	}

	
	public void setAbsolute(boolean absolute) {
		checkDisposed();
		_persistence_set_absolute(absolute);
	}

	public boolean getAbsolut() {
		checkDisposed();
		return _persistence_get_absolut();
	}

	
	public void setAbsolut(boolean absolut) {
		checkDisposed();
		_persistence_set_absolut(absolut);
	}

	public boolean getPrice() {
		checkDisposed();
		return _persistence_get_price();
	}

	
	public void setPrice(boolean price) {
		checkDisposed();
		_persistence_set_price(price);
	}

	/**
	 * Returns a read-only view, so callers must use addToLicences and removeFromLicences to change
	 * it.
	 */
	public List<Licence> getLicences() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLicences());
	}

	
	/**
	 * Unlinks every current licence, then links each given one. A null argument throws
	 * NullPointerException in the second loop after the old licences have already been removed.
	 */
	public void setLicences(List<Licence> licences) {
		// Iterates over a copy because removing a licence may shrink the list being walked.
		for (Licence oldElement : new ArrayList<Licence>(internalGetLicences())) {
			removeFromLicences(oldElement);
		}
		
		for (Licence newElement : licences) {
			addToLicences(newElement);
		}
	}

	/**
	 * Creates and stores an empty list on first use, so callers never receive null.
	 */
	public List<Licence> internalGetLicences() {
		if (_persistence_get_licences() == null) {
			_persistence_set_licences(new ArrayList<Licence>());
		}		
		return _persistence_get_licences();
	}

	/**
	 * Delegates to Licence.setFee; this class itself adds to the list only in
	 * internalAddToLicences.
	 */
	public void addToLicences(Licence licence) {
		checkDisposed();
		licence.setFee(this);
	}

	public void removeFromLicences(Licence licence) {
		checkDisposed();
		licence.setFee(null);
	}

	/**
	 * Null entries are dropped without an error; a licence added twice appears twice, since the
	 * list does not check for duplicates.
	 */
	public void internalAddToLicences(Licence licence) {
		if(licence == null) {
			return;
		}
		
		internalGetLicences().add(licence);
	}

	public void internalRemoveFromLicences(Licence licence) {
		internalGetLicences().remove(licence);
	}

	
	/**
	 * Runs just before the entity is removed and unlinks all licences so none is left pointing at
	 * a deleted fee.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		for (Licence oldElement : new ArrayList<Licence>(internalGetLicences())) {
			removeFromLicences(oldElement);
		}
	}

/**
 * Guards every public accessor; after dispose any such call throws a RuntimeException that names
 * this object.
 */
private void checkDisposed() {
   	if(isDisposed()) {
   		throw new RuntimeException("Object already disposed: "+this);
   	}
}



/**
 * Returns early when already disposed, so calling dispose a second time does nothing instead of
 * throwing.
 */
@Override
@Dispose
public void dispose() {
	if(isDisposed()) {
		return;
	}
	super.dispose();
}

	static final long serialVersionUID = 937662859412507313L;
	@Transient
    @XmlTransient 
    protected WeavedAttributeValueHolderInterface _persistence_licence_vh;
    @Transient
    @XmlTransient 
    protected WeavedAttributeValueHolderInterface _persistence_fee_vh;

    /**
     * INTERNAL:
     */
    @Override
    public Object _persistence_post_clone() {
        // Each value holder is cloned so the copy no longer shares the lazy-load state of the
        // original.
        super._persistence_post_clone();
        if (_persistence_licence_vh != null) {
            _persistence_licence_vh = (WeavedAttributeValueHolderInterface)_persistence_licence_vh.clone();
        }
        if (_persistence_fee_vh != null) {
            _persistence_fee_vh = (WeavedAttributeValueHolderInterface)_persistence_fee_vh.clone();
        }
        // These fields are inherited, not declared here, and are cleared so the copy is not bound
        // to the original's session or identity.
        if (_persistence_listener != null) {
             // Do not clone listener.
            _persistence_listener = null;
        }
        if (_persistence_fetchGroup != null) {
             // Do not clone fetch group.
            _persistence_fetchGroup = null;
        }
        if (_persistence_session != null) {
             // Do not clone session.
            _persistence_session = null;
        }
        if (_persistence_primaryKey != null) {
             // Do not clone primary key.
            _persistence_primaryKey = null;
        }
        return this;
    }

    /**
     * INTERNAL:
     */
    @Override
    public Object _persistence_new(PersistenceObject original) {
        // Builds a fresh instance through the copy constructor, passing the original on to the
        // superclass.
        return new LicenceFee(original);
    }

    /**
     * INTERNAL:
     */
    public LicenceFee(PersistenceObject original) {
        super(original);
    }

    /**
     * INTERNAL:
     */
    @Override
    public Object _persistence_get(String attribute) {
        // Dispatches on the attribute name and boxes primitives, so amount comes back as a Double.
        // Names not listed here fall through to the superclass.
        if (attribute == "licence") {
            return licence;
        }
        if (attribute == "amount") {
            return amount;
        }
        if (attribute == "deduction") {
            return deduction;
        }
        if (attribute == "absolute") {
            return absolute;
        }
        if (attribute == "price") {
            return price;
        }
        if (attribute == "fee") {
            return fee;
        }
        if (attribute == "scale") {
            return scale;
        }
        if (attribute == "validFrom") {
            return validFrom;
        }
        if (attribute == "licences") {
            return licences;
        }
        if (attribute == "absolut") {
            return absolut;
        }
        return super._persistence_get(attribute);
    }

    /**
     * INTERNAL:
     */
    @Override
    public void _persistence_set(String attribute, Object value) {
        // Casts and unboxes the value, so null for a primitive attribute throws
        // NullPointerException and a value of the wrong type throws ClassCastException. Unlisted
        // names are passed to the superclass.
        if (attribute == "licence") {
            this.licence = (LicenceType)value;
            return;
        }
        if (attribute == "amount") {
            this.amount = (Double)value;
            return;
        }
        if (attribute == "deduction") {
            this.deduction = (Boolean)value;
            return;
        }
        if (attribute == "absolute") {
            this.absolute = (Boolean)value;
            return;
        }
        if (attribute == "price") {
            this.price = (Boolean)value;
            return;
        }
        if (attribute == "fee") {
            this.fee = (FeeGroup)value;
            return;
        }
        if (attribute == "scale") {
            this.scale = (Double)value;
            return;
        }
        if (attribute == "validFrom") {
            this.validFrom = (Date)value;
            return;
        }
        if (attribute == "licences") {
            this.licences = (List)value;
            return;
        }
        if (attribute == "absolut") {
            this.absolut = (Boolean)value;
            return;
        }
        super._persistence_set(attribute, value);
    }

    /**
     * INTERNAL:
     * Build and initialize the value holder if necessary.
     */
    protected void _persistence_initialize_licence_vh() {
        // Wraps the current field value on first use, so a field set before any holder existed is
        // not lost.
        if (_persistence_licence_vh == null) {
            // ValueHolder has not been initialized, initialize it.
            _persistence_licence_vh = new ValueHolder(this.licence);
            _persistence_licence_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * INTERNAL:
     * Return the value holder.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_licence_vh() {
        _persistence_initialize_licence_vh();
        // If the field was assigned directly after the holder was filled, the holder is updated
        // from the field before it is returned.
        if (_persistence_licence_vh.isCoordinatedWithProperty() || _persistence_licence_vh.isNewlyWeavedValueHolder()) {
            LicenceType obj_licence = _persistence_get_licence();
            if (obj_licence != _persistence_licence_vh.getValue()) {
                // Property has changed, update value holder.
                _persistence_set_licence(obj_licence);
            }
        }
        return _persistence_licence_vh;
    }

    /**
     * INTERNAL:
     * Set the value holder.
     */
    public void _persistence_set_licence_vh(WeavedAttributeValueHolderInterface licence_vh) {
        // The holder becomes the source of truth. If it has not loaded yet, the field is cleared
        // so the next read goes through the holder and triggers the load.
        this._persistence_licence_vh = licence_vh;
        // Set the attribute from the ValueHolder value.
        // Ensure the attribute is set
        if(licence_vh.isInstantiated()) {
            LicenceType obj_licence = _persistence_get_licence();
            Object vh_obj_licence = licence_vh.getValue();
            if (obj_licence != vh_obj_licence) {
                    _persistence_set_licence((LicenceType) vh_obj_licence);
            }
        } else {
            this.licence = null;
        }
    }

    /**
     * INTERNAL:
     */
    public LicenceType _persistence_get_licence() {
        // Each read replaces the field with the holder's value, which may load the linked row on
        // first access.
        _persistence_checkFetched("licence");
        _persistence_initialize_licence_vh();
        this.licence = (LicenceType)_persistence_licence_vh.getValue();
        return this.licence;
    }

    /**
     * INTERNAL:
     * Set the attribute and the value holder.
     */
    public void _persistence_set_licence(LicenceType licence) {
        _persistence_checkFetchedForSet("licence");
        _persistence_initialize_licence_vh();
        // Reads the current value from the holder first, so the change event gets the real old
        // value. For example, if the field is null but the holder has loaded A, setting B reports
        // A to B.
        this.licence = (LicenceType)_persistence_licence_vh.getValue();
        _persistence_propertyChange("licence", this.licence, licence);
        this.licence = licence;
        _persistence_licence_vh.setValue(licence);
    }

    /**
     * INTERNAL:
     */
    public double _persistence_get_amount() {
        _persistence_checkFetched("amount");
        return amount;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_amount(double amount) {
        _persistence_checkFetchedForSet("amount");
        // Boxes the old and new values because the change event takes objects; the same is done
        // for every primitive attribute below.
        _persistence_propertyChange("amount", new Double(this.amount), new Double(amount));
        this.amount = amount;
    }

    /**
     * INTERNAL:
     */
    public boolean _persistence_get_deduction() {
        _persistence_checkFetched("deduction");
        return deduction;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_deduction(boolean deduction) {
        _persistence_checkFetchedForSet("deduction");
        _persistence_propertyChange("deduction", new Boolean(this.deduction), new Boolean(deduction));
        this.deduction = deduction;
    }

    /**
     * INTERNAL:
     */
    public boolean _persistence_get_absolute() {
        _persistence_checkFetched("absolute");
        return absolute;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_absolute(boolean absolute) {
        _persistence_checkFetchedForSet("absolute");
        _persistence_propertyChange("absolute", new Boolean(this.absolute), new Boolean(absolute));
        this.absolute = absolute;
    }

    /**
     * INTERNAL:
     */
    public boolean _persistence_get_price() {
        _persistence_checkFetched("price");
        return price;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_price(boolean price) {
        _persistence_checkFetchedForSet("price");
        _persistence_propertyChange("price", new Boolean(this.price), new Boolean(price));
        this.price = price;
    }

    /**
     * INTERNAL:
     * Build and initialize the value holder if necessary.
     */
    protected void _persistence_initialize_fee_vh() {
        if (_persistence_fee_vh == null) {
            // ValueHolder has not been initialized, initialize it.
            _persistence_fee_vh = new ValueHolder(this.fee);
            _persistence_fee_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * INTERNAL:
     * Return the value holder.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_fee_vh() {
        // Same field-to-holder resynchronisation as _persistence_get_licence_vh, applied to the
        // fee link.
        _persistence_initialize_fee_vh();
        if (_persistence_fee_vh.isCoordinatedWithProperty() || _persistence_fee_vh.isNewlyWeavedValueHolder()) {
            FeeGroup obj_fee = _persistence_get_fee();
            if (obj_fee != _persistence_fee_vh.getValue()) {
                // Property has changed, update value holder.
                _persistence_set_fee(obj_fee);
            }
        }
        return _persistence_fee_vh;
    }

    /**
     * INTERNAL:
     * Set the value holder.
     */
    public void _persistence_set_fee_vh(WeavedAttributeValueHolderInterface fee_vh) {
        // Same as the licence holder: an uninstantiated holder clears the field so later reads
        // load through it.
        this._persistence_fee_vh = fee_vh;
        // Set the attribute from the ValueHolder value.
        // Ensure the attribute is set
        if(fee_vh.isInstantiated()) {
            FeeGroup obj_fee = _persistence_get_fee();
            Object vh_obj_fee = fee_vh.getValue();
            if (obj_fee != vh_obj_fee) {
                    _persistence_set_fee((FeeGroup) vh_obj_fee);
            }
        } else {
            this.fee = null;
        }
    }

    /**
     * INTERNAL:
     */
    public FeeGroup _persistence_get_fee() {
        // Reads through the holder, which may load the fee group lazily on first access.
        _persistence_checkFetched("fee");
        _persistence_initialize_fee_vh();
        this.fee = (FeeGroup)_persistence_fee_vh.getValue();
        return this.fee;
    }

    /**
     * INTERNAL:
     * Set the attribute and the value holder.
     */
    public void _persistence_set_fee(FeeGroup fee) {
        _persistence_checkFetchedForSet("fee");
        _persistence_initialize_fee_vh();
        // Loads the old value from the holder so the change event reports what was really there
        // before the new group is stored.
        this.fee = (FeeGroup)_persistence_fee_vh.getValue();
        _persistence_propertyChange("fee", this.fee, fee);
        this.fee = fee;
        _persistence_fee_vh.setValue(fee);
    }

    /**
     * INTERNAL:
     */
    public double _persistence_get_scale() {
        _persistence_checkFetched("scale");
        return scale;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_scale(double scale) {
        _persistence_checkFetchedForSet("scale");
        _persistence_propertyChange("scale", new Double(this.scale), new Double(scale));
        this.scale = scale;
    }

    /**
     * INTERNAL:
     */
    public Date _persistence_get_validFrom() {
        _persistence_checkFetched("validFrom");
        return validFrom;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_validFrom(Date validFrom) {
        _persistence_checkFetchedForSet("validFrom");
        // The Date reference itself is passed to the change event and stored, so later changes to
        // that same Date object are not reported.
        _persistence_propertyChange("validFrom", this.validFrom, validFrom);
        this.validFrom = validFrom;
    }

    /**
     * INTERNAL:
     */
    public List _persistence_get_licences() {
        // Unlike internalGetLicences, this can return null when no list has been created yet.
        _persistence_checkFetched("licences");
        return licences;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_licences(List licences) {
        _persistence_checkFetchedForSet("licences");
        // Reports the replacement of the whole list; changes made inside the existing list do not
        // go through this method.
        _persistence_propertyChange("licences", this.licences, licences);
        this.licences = licences;
    }

    /**
     * INTERNAL:
     */
    public boolean _persistence_get_absolut() {
        _persistence_checkFetched("absolut");
        return absolut;
    }

    /**
     * INTERNAL:
     */
    public void _persistence_set_absolut(boolean absolut) {
        _persistence_checkFetchedForSet("absolut");
        // Reported independently of absolute, with its own attribute name and column.
        _persistence_propertyChange("absolut", new Boolean(this.absolut), new Boolean(absolut));
        this.absolut = absolut;
    }

}
