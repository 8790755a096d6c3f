/*
 * Maps table CLAIM_SELECTION to an entity that ties a Claim to a CashSelection and to a
 * CashPosition (targep), with a nullable amount and int and boolean fields for type, status and
 * enabled. The public property accessors reject a disposed object, then delegate to the
 * _persistence_ accessors that back EclipseLink's weaving interfaces for fetch-group checks,
 * change events and lazy value holders. setSelection, setClaim and setTargep each keep a two-sided
 * link by leaving the old owner's collection (claims, targets and sources respectively) and
 * joining the new one's. getRegister walks from the claim to its slip and register to produce a
 * register number, or an empty string.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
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
@Table(name = "CLAIM_SELECTION")
public class ClaimSelection extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    /**
     * Both links are lazy, so the fields may hold null until their value holder is read; use the
     * getters, not the fields.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SELECTION_ID")
	private CashSelection selection;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLAIM_ID")
	private Claim claim;
	 
	/**
	 * The amount is a boxed Double, so it may be null; read as a DecimalFormat pattern, ###,##0.00
	 * shows 1234.5 as 1,234.50 and 0 as 0.00.
	 */
	@Properties(
		properties={ 
			@Property(key="decimalformat", value="###,##0.00")}
	)
	@Column(name = "AMOUNT")
	private Double amount;

	/**
	 * Lazy link stored in column TARGEP_ID; setTargep adds this selection to that position's
	 * sources collection.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="TARGEP_ID")
	private CashPosition targep;

	/**
	 * These are primitive fields, so a new instance starts with enabled false and type and status
	 * 0; the code sets no range on any of them.
	 */
	@Column(name = "ENABLED")
	private boolean enabled;
	 
	@Column(name = "TYPE")
	private int type;

	@Column(name = "STATUS")
	private int status;

	public ClaimSelection() {
	}

	/**
	 * Guard run first by each get/set property accessor except the internalSet methods; on a
	 * disposed selection it throws RuntimeException naming the object.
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

		public CashSelection getSelection() {	
		checkDisposed();
		return this._persistence_get_selection();
		}	

		/**
		 * Moving from selection A to selection B calls A.internalRemoveFromClaims(this), stores B,
		 * then calls B.internalAddToClaims(this); passing null only detaches from A.
		 */
		public void setSelection(CashSelection selection) {	
			checkDisposed();

					if (_persistence_get_selection() != null) {
						// Remove the current object from the previous selection.
						_persistence_get_selection().internalRemoveFromClaims(this);
					}
					internalSetSelection(selection);
					if (_persistence_get_selection() != null) {
						// Add the current object to the given selection.
						_persistence_get_selection().internalAddToClaims(this);
				}
		}	

		/**
		 * Sets only this side, without touching any CashSelection's claims collection, so on its
		 * own it leaves the two sides out of step.
		 */
		public void internalSetSelection(CashSelection selection) {	
			this._persistence_set_selection(selection);
		}

		public Claim getClaim() {	
		checkDisposed();
		return this._persistence_get_claim();
		}	

		/**
		 * Same two-sided update as setSelection, but against the claim's targets collection; a
		 * ClaimPayment joins a claim's payments instead.
		 */
		public void setClaim(Claim claim) {	
			checkDisposed();

					if (_persistence_get_claim() != null) {
						// Remove the current object from the previous claim.
						_persistence_get_claim().internalRemoveFromTargets(this);
					}
					internalSetClaim(claim);
					if (_persistence_get_claim() != null) {
						// Add the current object to the given claim.
						_persistence_get_claim().internalAddToTargets(this);
				}
		}	

		/**
		 * One-sided: no claim's targets collection is changed.
		 */
		public void internalSetClaim(Claim claim) {	
			this._persistence_set_claim(claim);
		}

		public Double getAmount() {	
		checkDisposed();
		return this._persistence_get_amount();
		}	

		/**
		 * Null is accepted and stored as given, and a change event fires with the old and new
		 * values.
		 */
		public void setAmount(Double amount) {	
			checkDisposed();
			this._persistence_set_amount( amount);
		}

		public CashPosition getTargep() {
			checkDisposed();

			return this._persistence_get_targep();
		}

		/**
		 * Keeps the position link two-sided through the CashPosition sources collection: leave the
		 * old position's sources, store the new one, then join its sources; null only detaches.
		 */
		public void setTargep(CashPosition targep) {	
			checkDisposed();

					if (this._persistence_get_targep() != null) {
						// Remove the current object from the previous targep.
						this._persistence_get_targep().internalRemoveFromSources(this);
					}
					this.internalSetTargep(targep);
					if (this._persistence_get_targep() != null) {
						// Add the current object to the given targep.
						this._persistence_get_targep().internalAddToSources(this);
				}
		}	

		/**
		 * One-sided: no position's sources collection is changed.
		 */
		public void internalSetTargep(CashPosition targep) {	
			this._persistence_set_targep(targep);
		}

		public boolean getEnabled() {	
		checkDisposed();
		return this._persistence_get_enabled();
		}	

		public void setEnabled(boolean enabled) {	
			checkDisposed();
			this._persistence_set_enabled( enabled);
		}	

		public int getType() {	
		checkDisposed();
		return this._persistence_get_type();
		}	

		/**
		 * Any int is stored without checks, and a change event fires with the old and new values
		 * boxed.
		 */
		public void setType(int type) {	
			checkDisposed();
			this._persistence_set_type( type);
		}	

		public int getStatus() {	
		checkDisposed();
		return this._persistence_get_status();
		}	

		public void setStatus(int status) {	
			checkDisposed();
			this._persistence_set_status( status);
		}

	// } PROPERTIES

	// USER CODE {
	
	public String getRegister() {
		// Each hop is null-checked, so a selection with no claim, a claim with no slip, or a slip
		// with no register yields an empty string instead of throwing. For example, with claim,
		// slip and register all present, the result is whatever that register's getNum returns.
		if (this._persistence_get_claim() != null
				&& this._persistence_get_claim().getSlip() != null
				&& this._persistence_get_claim().getSlip().getRegister() != null) {
			return this._persistence_get_claim().getSlip().getRegister().getNum();
		}
		return "";
	}	
	/**
	 * JPA calls this before the entity is removed; its body is empty, so removal runs no extra
	 * steps here.
	 */
	@PreRemove
 	protected void preRemove() {
	}

	// } USER CODE

static final long serialVersionUID = -1410387521338185776L;


/**
 * These holders back the lazy targep, selection and claim links; they are excluded from JPA
 * mapping and XML binding and are created on first use if absent.
 */
@Transient

@XmlTransient

protected WeavedAttributeValueHolderInterface _persistence_targep_vh;
@Transient

@XmlTransient

protected WeavedAttributeValueHolderInterface _persistence_selection_vh;
@Transient

@XmlTransient

protected WeavedAttributeValueHolderInterface _persistence_claim_vh;
    /**
     * INTERNAL:
     * The method is used by EclipseLink for cloning.
     */
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
      // Each non-null holder is cloned, so changing a link on the clone does not change the
      // original.
      if (_persistence_targep_vh != null) {	
      _persistence_targep_vh = (WeavedAttributeValueHolderInterface) _persistence_targep_vh.clone();	  
      }
      if (_persistence_selection_vh != null) {	
      _persistence_selection_vh = (WeavedAttributeValueHolderInterface) _persistence_selection_vh.clone();	  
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
    	return new ClaimSelection(original);
    }

    public ClaimSelection(PersistenceObject original) {
    	super(original);
    }

    /**
     * Reads raw fields by attribute name with no fetch check, holder loading or change event;
     * type, enabled and status are autoboxed. Names are matched with ==, so callers must pass the
     * same interned literal, and any other name goes to the superclass.
     */
    public Object _persistence_get(String name) {
      if (((Object) name) == "amount") {
        return this.amount;
      }
      if (((Object) name) == "targep") {
        return this.targep;
      }
      if (((Object) name) == "selection") {
        return this.selection;
      }
      if (((Object) name) == "claim") {
        return this.claim;
      }
      if (((Object) name) == "type") {
        return this.type;
      }
      if (((Object) name) == "enabled") {
        return this.enabled;
      }
      if (((Object) name) == "status") {
        return this.status;
      }
    	return super._persistence_get(name);
    }

    /**
     * Writes raw fields with no change event. amount may be null because its field is a Double,
     * but type, status and enabled are unboxed, so a null value for them throws
     * NullPointerException.
     */
    public void _persistence_set(String name, Object value) {
      if (((Object) name) == "amount") {
        this.amount = (Double)value;
    		return;
      }
      if (((Object) name) == "targep") {
        this.targep = (CashPosition)value;
    		return;
      }
      if (((Object) name) == "selection") {
        this.selection = (CashSelection)value;
    		return;
      }
      if (((Object) name) == "claim") {
        this.claim = (Claim)value;
    		return;
      }
      if (((Object) name) == "type") {
        this.type = (Integer)value;
    		return;
      }
      if (((Object) name) == "enabled") {
        this.enabled = (Boolean)value;
    		return;
      }
      if (((Object) name) == "status") {
        this.status = (Integer)value;
    		return;
      }
    	super._persistence_set(name, value);
    }

    public Double _persistence_get_amount() {
      this._persistence_checkFetched("amount");
      return amount;
    }
    public void _persistence_set_amount(Double amount) {
      this._persistence_checkFetchedForSet("amount");
      // The boxed old and new amounts go straight into the event, so either may be null.
      this._persistence_propertyChange("amount", this.amount, amount);
      this.amount = amount;
    }

    protected void _persistence_initialize_targep_vh() {
    	if (this._persistence_targep_vh == null) {
    		// The first time the link is used without a holder, the current field is wrapped in a
    		// ValueHolder flagged as newly created, so the next holder read syncs it with the
    		// property.
    		this._persistence_targep_vh = new ValueHolder(targep);
    		_persistence_targep_vh.setIsNewlyWeavedValueHolder(true);
    	}
    }
    public WeavedAttributeValueHolderInterface _persistence_get_targep_vh() {
      _persistence_initialize_targep_vh();
      // A newly created or property-coordinated holder is refreshed from the getter; if that value
      // differs from the holder's, the setter rewrites the field and the holder together.
      if (_persistence_targep_vh.isCoordinatedWithProperty() || _persistence_targep_vh.isNewlyWeavedValueHolder()) {
        CashPosition current = this._persistence_get_targep();
        if (current != _persistence_targep_vh.getValue()) {
        	_persistence_set_targep(current);
        }
      }
      return _persistence_targep_vh;
    }
    public void _persistence_set_targep_vh(WeavedAttributeValueHolderInterface targep_vh) {
      _persistence_targep_vh = targep_vh;
      // An uninstantiated holder has not loaded its value, so the field is cleared and the next
      // getter reads through it; an instantiated one is applied through the setter only when it
      // differs, which fires a change event.
      if (targep_vh.isInstantiated()) {
        // only set the property if the value holder's value has been instantiated.
        CashPosition current = this._persistence_get_targep();
        Object newValue = targep_vh.getValue();
        if (current != newValue) {
      		this._persistence_set_targep((CashPosition) newValue);
      	}
      } else {
       	this.targep = null;
      }
    }
    public CashPosition _persistence_get_targep() {
      this._persistence_checkFetched("targep");
      _persistence_initialize_targep_vh();
      // Reading through the holder may load the position; the field is overwritten with the
      // holder's value on every call.
      this.targep = (CashPosition) _persistence_targep_vh.getValue();
      return targep;
    }
    public void _persistence_set_targep(CashPosition targep) {
      this._persistence_checkFetchedForSet("targep");
      _persistence_initialize_targep_vh();
      // The old value is taken from the holder first, so the change event reports what the holder
      // held rather than a possibly stale field; then the field and the holder receive the new
      // position.
      this.targep = (CashPosition) _persistence_targep_vh.getValue();
      this._persistence_propertyChange("targep", this.targep, targep);
      this.targep = targep;
      _persistence_targep_vh.setValue(targep);
    }

    protected void _persistence_initialize_selection_vh() {
    	if (this._persistence_selection_vh == null) {
    		this._persistence_selection_vh = new ValueHolder(selection);
    		_persistence_selection_vh.setIsNewlyWeavedValueHolder(true);
    	}
    }
    /**
     * Same holder scheme as the targep link, applied to the selection link.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_selection_vh() {
      _persistence_initialize_selection_vh();
      if (_persistence_selection_vh.isCoordinatedWithProperty() || _persistence_selection_vh.isNewlyWeavedValueHolder()) {
        CashSelection current = this._persistence_get_selection();
        if (current != _persistence_selection_vh.getValue()) {
        	_persistence_set_selection(current);
        }
      }
      return _persistence_selection_vh;
    }
    public void _persistence_set_selection_vh(WeavedAttributeValueHolderInterface selection_vh) {
      _persistence_selection_vh = selection_vh;
      if (selection_vh.isInstantiated()) {
        // only set the property if the value holder's value has been instantiated.
        CashSelection current = this._persistence_get_selection();
        Object newValue = selection_vh.getValue();
        if (current != newValue) {
      		this._persistence_set_selection((CashSelection) newValue);
      	}
      } else {
       	this.selection = null;
      }
    }
    public CashSelection _persistence_get_selection() {
      this._persistence_checkFetched("selection");
      _persistence_initialize_selection_vh();
      this.selection = (CashSelection) _persistence_selection_vh.getValue();
      return selection;
    }
    public void _persistence_set_selection(CashSelection selection) {
      this._persistence_checkFetchedForSet("selection");
      _persistence_initialize_selection_vh();
      this.selection = (CashSelection) _persistence_selection_vh.getValue();
      this._persistence_propertyChange("selection", this.selection, selection);
      this.selection = selection;
      _persistence_selection_vh.setValue(selection);
    }

    protected void _persistence_initialize_claim_vh() {
    	if (this._persistence_claim_vh == null) {
    		this._persistence_claim_vh = new ValueHolder(claim);
    		_persistence_claim_vh.setIsNewlyWeavedValueHolder(true);
    	}
    }
    /**
     * Same holder scheme as the targep link, applied to the claim link; getRegister relies on this
     * getter for its first hop.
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

    public int _persistence_get_type() {
      this._persistence_checkFetched("type");
      return type;
    }
    public void _persistence_set_type(int type) {
      this._persistence_checkFetchedForSet("type");
      // Primitive values are boxed for the event, so both the old and new type are always
      // non-null.
      this._persistence_propertyChange("type", new Integer(this.type), new Integer(type));
      this.type = type;
    }

    public boolean _persistence_get_enabled() {
      this._persistence_checkFetched("enabled");
      return enabled;
    }
    public void _persistence_set_enabled(boolean enabled) {
      this._persistence_checkFetchedForSet("enabled");
      // The enabled flag is boxed for the event, so the listener receives both the old and new
      // Boolean.
      this._persistence_propertyChange("enabled", new Boolean(this.enabled), new Boolean(enabled));
      this.enabled = enabled;
    }

    public int _persistence_get_status() {
      this._persistence_checkFetched("status");
      return status;
    }
    public void _persistence_set_status(int status) {
      this._persistence_checkFetchedForSet("status");
      // Any int is accepted as status, and the event fires before the field changes, so the
      // listener still receives the previous value.
      this._persistence_propertyChange("status", new Integer(this.status), new Integer(status));
      this.status = status;
    }

}
