/*
 * Maps a CLAIM_SELECTION row that links a claim to a cash selection and a target cash position,
 * with an optional amount. The three relations are lazy and each is read and written through an
 * EclipseLink value holder, so the plain fields act only as caches of the holder's contents. The
 * public setters keep both sides of each relation in step by updating the related entity's
 * collection. Every public accessor first checks that the object has not been disposed, and every
 * write reports a property change so that change tracking can see it.
 */
package net.pelnono.app.pos.backoffice.entities;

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

@Entity
@Table(name = "CLAIM_SELECTION")
public class ClaimSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking  {

	/**
	 * Lazy link to the owning CashSelection. Read it through getSelection or
	 * _persistence_get_selection, never this field, because the field is refreshed only when the
	 * value holder is read.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SELECTION_ID")	
	private CashSelection selection;

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CLAIM_ID")	
	private Claim claim;

	/**
	 * Stored as a nullable Double. The display format "###,##0.00" shows 1234.5 as 1,234.50.
	 */
	@Column(name="AMOUNT")
	@Properties(properties={@Property(key="decimalformat", value="###,##0.00")})
	private Double amount;

	/**
	 * Lazy link to a CashPosition, stored in column TARGEP_ID. This side owns the link, and the
	 * position lists this object in its sources.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TARGEP_ID")	
	private CashPosition targep;

	static final long serialVersionUID = -3616124041050071936L;
	
	public ClaimSelection() {
		super();
	}
	
	/**
	 * Each public getter and setter calls this first. After dispose, any access throws a
	 * RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns here and never reaches BaseUUID.dispose again.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public CashSelection getSelection() {
		checkDisposed();
		return this._persistence_get_selection();
	}
	
	/**
	 * Detaches this object from the old selection's claims list, stores the new selection, then
	 * attaches it to the new selection's list. Passing null only detaches it.
	 */
	public void setSelection(CashSelection selection) {
		checkDisposed();
		// empty setter triggers lazy loading in JPA environment---
		if(this._persistence_get_selection() != null) {
			this._persistence_get_selection().internalRemoveFromClaims(this);
		}
		internalSetSelection(selection);
		if(this._persistence_get_selection() != null) {
			this._persistence_get_selection().internalAddToClaims(this);
		}
	}
	
	/**
	 * Writes only this side and leaves CashSelection's claims list alone, so a call made from that
	 * list's own bookkeeping does not loop back into setSelection.
	 */
	public void internalSetSelection(CashSelection selection) {
		this._persistence_set_selection(selection);
	}

	public Claim getClaim() {
		checkDisposed();
		return this._persistence_get_claim();
	}
	
	/**
	 * Same three-step detach, store and attach as setSelection, applied to the Claim's targets
	 * list.
	 */
	public void setClaim(Claim claim) {
		checkDisposed();
		// empty setter triggers lazy loading in JPA environment---
		if(this._persistence_get_claim() != null) {
			this._persistence_get_claim().internalRemoveFromTargets(this);
		}
		internalSetClaim(claim);
		if(this._persistence_get_claim() != null) {
			this._persistence_get_claim().internalAddToTargets(this);
		}
	}
	
	public void internalSetClaim(Claim claim) {
		this._persistence_set_claim(claim);
	}

	public Double getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}
	
	public void setAmount(Double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	public CashPosition getTargep() {
		checkDisposed();
		return this._persistence_get_targep();
	}
	
	/**
	 * Same pattern as setSelection, kept in step with the CashPosition's sources list.
	 */
	public void setTargep(CashPosition targep) {
		checkDisposed();
		// empty setter triggers lazy loading in JPA environment---
		if(this._persistence_get_targep() != null) {
			this._persistence_get_targep().internalRemoveFromSources(this);
		}
		internalSetTargep(targep);
		if(this._persistence_get_targep() != null) {
			this._persistence_get_targep().internalAddToSources(this);
		}
	}
	
	public void internalSetTargep(CashPosition targep) {
		this._persistence_set_targep(targep);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		
	}

	// implement the PersistenceWeaved interface
	/** {@inheritDoc} */
	@Override
	public Object _persistence_post_clone() {
		// Each non-null value holder is replaced by its clone, so the copy and the original stop
		// sharing one holder object.
		super._persistence_post_clone();
		if (_persistence_targep_vh != null) {
			_persistence_targep_vh = (WeavedAttributeValueHolderInterface)_persistence_targep_vh.clone();
		}
		if (_persistence_selection_vh != null) {
			_persistence_selection_vh = (WeavedAttributeValueHolderInterface)_persistence_selection_vh.clone();
		}
		if (_persistence_claim_vh != null) {
			_persistence_claim_vh = (WeavedAttributeValueHolderInterface)_persistence_claim_vh.clone();
		}
		// The copy drops the original's change listener, fetch group, session and key, so none of
		// the original's tracking state carries over to it.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
			return this;
		}

	// implement the PersistenceObject interface
	@Override
	public Object _persistence_new(PersistenceObject object) {
	    // Builds the instance through the PersistenceObject constructor below, not the no-argument
	    // one.
	    return new ClaimSelection(object);
	}
	public ClaimSelection(PersistenceObject object) {
	  super(object);
	}
	
	/** {@inheritDoc} */
	@Override
	public  Object _persistence_get(String attributeName) {
	  // Names are matched by reference, so only the same interned string, such as a literal, will
	  // match. Any other name goes to the superclass.
	  if (attributeName == "amount") {
	  	return this.amount;
	  }
	  if (attributeName == "targep") {
	  	return this.targep;
	  }
	  if (attributeName == "selection") {
	  	return this.selection;
	  }
	  if (attributeName == "claim") {
	  	return this.claim;
	  }
	  // Attributes declared in BaseUUID are handled there.
	  return super._persistence_get(attributeName);
	}

	/** {@inheritDoc} */
	@Override
	public void _persistence_set(String attributeName, Object value) {
	  if (attributeName == "amount") {
	    this.amount = (Double)value;
	    return;
	  }
	  if (attributeName == "targep") {
	    this.targep = (CashPosition)value;
	    return;
	  }
	  if (attributeName == "selection") {
	    this.selection = (CashSelection)value;
	    return;
	  }
	  if (attributeName == "claim") {
	    this.claim = (Claim)value;
	    return;
	  }
	  super._persistence_set(attributeName, value);
	}

	// persistence_attribute._persistence_get implementation
	public Double _persistence_get_amount() {
		// The inherited fetch-group check runs before the field is read, so an attribute left out
		// of a partial fetch is dealt with first.
		_persistence_checkFetched("amount");
	  
		return this.amount;
	}

	// persistence_attribute._persistence_set implementation
	public void _persistence_set_amount(Double amount) {
		_persistence_checkFetchedForSet("amount");
	    // The change event carries the old value and then the new one, so it must be sent before
	    // the field is overwritten.
	    _persistence_propertyChange("amount", this.amount, amount);
	    this.amount = amount;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_targep_vh;

	// persistence_field._persistence_intialize_other_value_holder implementation
	protected void _persistence_initialize_targep_vh() {
	  // The holder is created on first use and wraps the current field value. It is flagged as
	  // newly created, so _persistence_get_targep_vh will reconcile it.
	  if (_persistence_targep_vh == null) {
	    _persistence_targep_vh = new ValueHolder(targep);
	    _persistence_targep_vh.setIsNewlyWeavedValueHolder(true);
	  }
	}

	public WeavedAttributeValueHolderInterface _persistence_get_targep_vh() {
	  _persistence_initialize_targep_vh();
	  // For a coordinated or newly created holder, the value is read through the getter and pushed
	  // back through the setter if it differs, so the change listener sees the difference before
	  // the holder is handed out.
	  if (_persistence_targep_vh.isCoordinatedWithProperty() || _persistence_targep_vh.isNewlyWeavedValueHolder()) {
	    CashPosition new_targep = (CashPosition)_persistence_get_targep();
	    if (new_targep != _persistence_targep_vh.getValue()) {
	      _persistence_set_targep(new_targep);
	    }
	  }
	  return _persistence_targep_vh;
	}

	public void _persistence_set_targep_vh(WeavedAttributeValueHolderInterface targep_vh) {
	  _persistence_targep_vh = targep_vh;
	  // When the incoming holder is already instantiated, its value is compared with what the
	  // getter now reads. Because the holder was assigned first, that read goes through the new
	  // holder.
	  if (targep_vh.isInstantiated()) {
	    CashPosition new_targep = (CashPosition)_persistence_get_targep();
	    Object old_targep = targep_vh.getValue();
	    if (new_targep != old_targep) {
	      _persistence_set_targep((CashPosition)old_targep);
	    }
	  } else {
	  	// An uninstantiated holder clears the cached field, so the next getter call reads from the
	  	// holder instead of returning a stale object.
	  	targep = null;
	  }
	}

	public CashPosition _persistence_get_targep() {
		_persistence_checkFetched("targep");
	  _persistence_initialize_targep_vh();
	  // Reading the holder may load the related row, and the result is cached in the field.
	  targep = (CashPosition)_persistence_targep_vh.getValue();
	
		return this.targep;
	}

	public void _persistence_set_targep(CashPosition targep) {
		_persistence_checkFetchedForSet("targep");
	  _persistence_initialize_targep_vh();
	  // The field is refreshed from the holder first, so that the change event reports the real
	  // previous value and not a stale cache.
	  this.targep = (CashPosition)_persistence_targep_vh.getValue();
	  _persistence_propertyChange("targep", this.targep, targep);
	  this.targep = targep;
	  // The field and the holder are both set, so they agree after the write.
	  _persistence_targep_vh.setValue(targep);
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_selection_vh;

	// persistence_field._persistence_intialize_other_value_holder implementation
	protected void _persistence_initialize_selection_vh() {
	  // Same lazy holder creation as for targep.
	  if (_persistence_selection_vh == null) {
	    _persistence_selection_vh = new ValueHolder(selection);
	    _persistence_selection_vh.setIsNewlyWeavedValueHolder(true);
	  }
	}

	/**
	 * Same reconciliation as _persistence_get_targep_vh, for selection.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_selection_vh() {
	  _persistence_initialize_selection_vh();
	  if (_persistence_selection_vh.isCoordinatedWithProperty() || _persistence_selection_vh.isNewlyWeavedValueHolder()) {
	    CashSelection new_selection = (CashSelection)_persistence_get_selection();
	    if (new_selection != _persistence_selection_vh.getValue()) {
	      _persistence_set_selection(new_selection);
	    }
	  }
	  return _persistence_selection_vh;
	}

	/**
	 * Same as _persistence_set_targep_vh: an uninstantiated holder clears the selection field.
	 */
	public void _persistence_set_selection_vh(WeavedAttributeValueHolderInterface selection_vh) {
	  _persistence_selection_vh = selection_vh;
	  if (selection_vh.isInstantiated()) {
	    CashSelection new_selection = (CashSelection)_persistence_get_selection();
	    Object old_selection = selection_vh.getValue();
	    if (new_selection != old_selection) {
	      _persistence_set_selection((CashSelection)old_selection);
	    }
	  } else {
	  	selection = null;
	  }
	}

	/**
	 * Loads through the holder and caches the result in the field.
	 */
	public CashSelection _persistence_get_selection() {
		_persistence_checkFetched("selection");
	  _persistence_initialize_selection_vh();
	  selection = (CashSelection)_persistence_selection_vh.getValue();
	
		return this.selection;
	}

	/**
	 * The old value comes from the holder before the change event, and the new value is then
	 * written to both the field and the holder.
	 */
	public void _persistence_set_selection(CashSelection selection) {
		_persistence_checkFetchedForSet("selection");
	  _persistence_initialize_selection_vh();
	  this.selection = (CashSelection)_persistence_selection_vh.getValue();
	  _persistence_propertyChange("selection", this.selection, selection);
	  this.selection = selection;
	  _persistence_selection_vh.setValue(selection);
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_claim_vh;

	// persistence_field._persistence_intialize_other_value_holder implementation
	protected void _persistence_initialize_claim_vh() {
	  // Same lazy holder creation as for targep.
	  if (_persistence_claim_vh == null) {
	    _persistence_claim_vh = new ValueHolder(claim);
	    _persistence_claim_vh.setIsNewlyWeavedValueHolder(true);
	  }
	}

	/**
	 * Same reconciliation as for targep, applied to claim.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_claim_vh() {
	  _persistence_initialize_claim_vh();
	  if (_persistence_claim_vh.isCoordinatedWithProperty() || _persistence_claim_vh.isNewlyWeavedValueHolder()) {
	    Claim new_claim = (Claim)_persistence_get_claim();
	    if (new_claim != _persistence_claim_vh.getValue()) {
	      _persistence_set_claim(new_claim);
	    }
	  }
	  return _persistence_claim_vh;
	}

	/**
	 * Same as for targep: an uninstantiated holder clears the claim field.
	 */
	public void _persistence_set_claim_vh(WeavedAttributeValueHolderInterface claim_vh) {
	  _persistence_claim_vh = claim_vh;
	  if (claim_vh.isInstantiated()) {
	    Claim new_claim = (Claim)_persistence_get_claim();
	    Object old_claim = claim_vh.getValue();
	    if (new_claim != old_claim) {
	      _persistence_set_claim((Claim)old_claim);
	    }
	  } else {
	  	claim = null;
	  }
	}

	/**
	 * Loads through the holder and caches the result in the field.
	 */
	public Claim _persistence_get_claim() {
		_persistence_checkFetched("claim");
	  _persistence_initialize_claim_vh();
	  claim = (Claim)_persistence_claim_vh.getValue();
	
		return this.claim;
	}

	/**
	 * Reports the holder's previous value, then writes the new claim to both the field and the
	 * holder.
	 */
	public void _persistence_set_claim(Claim claim) {
		_persistence_checkFetchedForSet("claim");
	  _persistence_initialize_claim_vh();
	  this.claim = (Claim)_persistence_claim_vh.getValue();
	  _persistence_propertyChange("claim", this.claim, claim);
	  this.claim = claim;
	  _persistence_claim_vh.setValue(claim);
	}
}
