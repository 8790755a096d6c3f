/*
 * Maps a row of table CLAIM_PAYMENT to an entity holding one payment amount and a text reference,
 * with lazy links to an AnalizedSlip and a Claim. The public property accessors first refuse a
 * disposed object, then delegate to the _persistence_ accessors that back EclipseLink's weaving
 * interfaces for fetch-group checks, change events and lazy value holders. setSlip and setClaim
 * keep each link two-sided by leaving the old owner's collection and joining the new one's. Each
 * link has both a field and a value holder, and the accessors copy the holder's value into the
 * field on every read and write so the two stay in step.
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
 * Inherits isDisposed, dispose and the _persistence_listener, fetch group, session and primary key
 * fields used below from BaseUUID.
 */
@Entity
@Table(name = "CLAIM_PAYMENT")
public class ClaimPayment extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Both links are lazy, so the fields may hold null until their value holder is read; read them
	 * through the getters rather than directly.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private AnalizedSlip slip;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLAIM_ID")
	private Claim claim;
	@Column(name = "AMOUNT")
	private double amount;
	@Column(name = "REFERENCE")
	private String reference;

	public ClaimPayment() {
	}

	/**
	 * Guard run first by each get/set property accessor, but not by the internalSet methods; on a
	 * disposed payment it throws RuntimeException naming the object and leaves the state
	 * untouched.
	 */
	private void checkDisposed(){
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
	}
	}

	/**
	 * Destructor.
	 */
	@Dispose
	public void dispose() {
		// A second dispose call returns early, so the superclass disposal runs at most once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	
 // PROPERTIES {

		public AnalizedSlip getSlip() {	
		checkDisposed();
		return this._persistence_get_slip();
		}	

		/**
		 * Keeps the link two-sided: moving from slip A to slip B calls
		 * A.internalRemoveFromClaims(this), stores B, then calls B.internalAddToClaims(this);
		 * passing null only detaches from A.
		 */
		public void setSlip(AnalizedSlip slip) {	
			checkDisposed();

					if (_persistence_get_slip() != null) {
						// Remove the current object from the previous slip.
						_persistence_get_slip().internalRemoveFromClaims(this);
					}
					internalSetSlip(slip);
					if (_persistence_get_slip() != null) {
						// Add the current object to the given slip.
						_persistence_get_slip().internalAddToClaims(this);
				}
		}	

		/**
		 * Sets only this side and leaves every slip's claims collection alone, so on its own it
		 * puts the two sides out of step.
		 */
		public void internalSetSlip(AnalizedSlip slip) {	
			this._persistence_set_slip(slip);
		}

		public Claim getClaim() {	
		checkDisposed();
		return this._persistence_get_claim();
		}	

		/**
		 * Same two-sided update as setSlip, done against the claim's payments collection.
		 */
		public void setClaim(Claim claim) {	
			checkDisposed();

					if (_persistence_get_claim() != null) {
						// Remove the current object from the previous claim.
						_persistence_get_claim().internalRemoveFromPayments(this);
					}
					internalSetClaim(claim);
					if (_persistence_get_claim() != null) {
						// Add the current object to the given claim.
						_persistence_get_claim().internalAddToPayments(this);
				}
		}	

		/**
		 * One-sided like internalSetSlip; no claim's payments collection is changed.
		 */
		public void internalSetClaim(Claim claim) {	
			this._persistence_set_claim( claim);
		}

		public double getAmount() {	
		checkDisposed();
		return this._persistence_get_amount();
		}	

		/**
		 * The field is a primitive double, so a payment always has an amount, 0.0 by default; the
		 * change event boxes the old and new values.
		 */
		public void setAmount(double amount) {	
			checkDisposed();
			this._persistence_set_amount( amount);
		}	

		public String getReference() {	
		checkDisposed();
		return this._persistence_get_reference();
		}	

		public void setReference(String reference) {	
			checkDisposed();
			this._persistence_set_reference( reference);
		}

	// } PROPERTIES

	// USER CODE {
	
	@PreRemove
 	protected void preRemove() {
	}

	// } USER CODE

static final long serialVersionUID = 926648867640826954L;


/**
 * These holders back the lazy slip and claim links; they are excluded from JPA mapping and XML
 * binding and are created on first use if absent.
 */
@Transient

@XmlTransient

protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
@Transient

@XmlTransient

protected WeavedAttributeValueHolderInterface _persistence_claim_vh;
    /**
     * INTERNAL:
     * The method is used by EclipseLink for cloning.
     */
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
      // The clone gets its own value holders, so changing a link on one copy does not change it in
      // the other.
      if (_persistence_slip_vh != null) {	
      _persistence_slip_vh = (WeavedAttributeValueHolderInterface) _persistence_slip_vh.clone();	  
      }
      if (_persistence_claim_vh != null) {	
      _persistence_claim_vh = (WeavedAttributeValueHolderInterface) _persistence_claim_vh.clone();	  
      }
    	// The clone starts detached from the original's listener, fetch group, session and primary
    	// key.
    	_persistence_listener = null;
    	_persistence_fetchGroup = null;
    	_persistence_session = null;
    	_persistence_primaryKey = null;
        return this;
    }

    /**
     * Builds a fresh instance through the PersistenceObject constructor below.
     */
    public Object _persistence_new(PersistenceObject original) {
    	return new ClaimPayment(original);
    }

    public ClaimPayment(PersistenceObject original) {
    	super(original);
    }

    /**
     * Reads raw fields by attribute name with no fetch check, holder loading or change event;
     * names are matched with ==, so callers must pass the same interned literal, and any other
     * name falls through to the superclass.
     */
    public Object _persistence_get(String name) {
      if (((Object) name) == "reference") {
        return this.reference;
      }
      if (((Object) name) == "amount") {
        return this.amount;
      }
      if (((Object) name) == "slip") {
        return this.slip;
      }
      if (((Object) name) == "claim") {
        return this.claim;
      }
    	return super._persistence_get(name);
    }

    /**
     * Writes raw fields with no change event; amount is unboxed from Double, so a null value
     * throws NullPointerException.
     */
    public void _persistence_set(String name, Object value) {
      if (((Object) name) == "reference") {
        this.reference = (String)value;
    		return;
      }
      if (((Object) name) == "amount") {
        this.amount = (Double)value;
    		return;
      }
      if (((Object) name) == "slip") {
        this.slip = (AnalizedSlip)value;
    		return;
      }
      if (((Object) name) == "claim") {
        this.claim = (Claim)value;
    		return;
      }
    	super._persistence_set(name, value);
    }

    public String _persistence_get_reference() {
      this._persistence_checkFetched("reference");
      return reference;
    }
    public void _persistence_set_reference(String reference) {
      this._persistence_checkFetchedForSet("reference");
      // The event fires before the field is overwritten, so the listener receives both the old and
      // the new reference.
      this._persistence_propertyChange("reference", this.reference, reference);
      this.reference = reference;
    }

    public double _persistence_get_amount() {
      this._persistence_checkFetched("amount");
      return amount;
    }
    public void _persistence_set_amount(double amount) {
      this._persistence_checkFetchedForSet("amount");
      this._persistence_propertyChange("amount", new Double(this.amount), new Double(amount));
      this.amount = amount;
    }

    /**
     * The first time the link is used without a holder, the current field is wrapped in a plain
     * ValueHolder flagged as newly created, so the next holder read syncs it with the property.
     */
    protected void _persistence_initialize_slip_vh() {
    	if (this._persistence_slip_vh == null) {
    		this._persistence_slip_vh = new ValueHolder(slip);
    		_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
    	}
    }
    public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
      _persistence_initialize_slip_vh();
      // A newly created or property-coordinated holder is refreshed from the getter; if the value
      // read differs from the holder's, the setter rewrites the field and the holder together.
      if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {
        AnalizedSlip current = this._persistence_get_slip();
        if (current != _persistence_slip_vh.getValue()) {
        	_persistence_set_slip(current);
        }
      }
      return _persistence_slip_vh;
    }
    public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface slip_vh) {
      _persistence_slip_vh = slip_vh;
      // An uninstantiated holder has not loaded its value, so the field is cleared and the next
      // getter reads through the holder; an instantiated one is pushed through the setter only
      // when it differs, which fires a change event.
      if (slip_vh.isInstantiated()) {
        // only set the property if the value holder's value has been instantiated.
        AnalizedSlip current = this._persistence_get_slip();
        Object newValue = slip_vh.getValue();
        if (current != newValue) {
      		this._persistence_set_slip((AnalizedSlip) newValue);
      	}
      } else {
       	this.slip = null;
      }
    }
    public AnalizedSlip _persistence_get_slip() {
      this._persistence_checkFetched("slip");
      _persistence_initialize_slip_vh();
      // Reading through the holder may load the slip; the field is overwritten with whatever the
      // holder returns on every call.
      this.slip = (AnalizedSlip) _persistence_slip_vh.getValue();
      return slip;
    }
    public void _persistence_set_slip(AnalizedSlip slip) {
      this._persistence_checkFetchedForSet("slip");
      _persistence_initialize_slip_vh();
      // The old value is taken from the holder first, so the change event reports what the holder
      // held rather than a possibly stale field; then the field and the holder receive the new
      // slip.
      this.slip = (AnalizedSlip) _persistence_slip_vh.getValue();
      this._persistence_propertyChange("slip", this.slip, slip);
      this.slip = slip;
      _persistence_slip_vh.setValue(slip);
    }

    protected void _persistence_initialize_claim_vh() {
    	if (this._persistence_claim_vh == null) {
    		this._persistence_claim_vh = new ValueHolder(claim);
    		_persistence_claim_vh.setIsNewlyWeavedValueHolder(true);
    	}
    }
    /**
     * Same holder scheme as the slip link above, applied to the claim link.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_claim_vh() {
      _persistence_initialize_claim_vh();
      if (_persistence_claim_vh.isCoordinatedWithProperty() || _persistence_claim_vh.isNewlyWeavedValueHolder()) {
        Claim current = this._persistence_get_claim();
        if (current != _persistence_claim_vh.getValue()) {
        	_persistence_set_claim(current);
        }
      }
      return _persistence_claim_vh;
    }
    public void _persistence_set_claim_vh(WeavedAttributeValueHolderInterface claim_vh) {
      _persistence_claim_vh = claim_vh;
      if (claim_vh.isInstantiated()) {
        // only set the property if the value holder's value has been instantiated.
        Claim current = this._persistence_get_claim();
        Object newValue = claim_vh.getValue();
        if (current != newValue) {
      		this._persistence_set_claim((Claim) newValue);
      	}
      } else {
       	this.claim = null;
      }
    }
    public Claim _persistence_get_claim() {
      this._persistence_checkFetched("claim");
      _persistence_initialize_claim_vh();
      this.claim = (Claim) _persistence_claim_vh.getValue();
      return claim;
    }
    public void _persistence_set_claim(Claim claim) {
      this._persistence_checkFetchedForSet("claim");
      _persistence_initialize_claim_vh();
      this.claim = (Claim) _persistence_claim_vh.getValue();
      this._persistence_propertyChange("claim", this.claim, claim);
      this.claim = claim;
      _persistence_claim_vh.setValue(claim);
    }

}
