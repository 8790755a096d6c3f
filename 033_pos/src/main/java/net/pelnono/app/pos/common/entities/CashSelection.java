/*
 * Maps a row of CASH_SELECTION: a quantity, an owning CashRegister and two lists, slips
 * (CashSlipSelection) and claims (ClaimSelection), whose rows point back to it. The public
 * accessors reject a disposed instance, then go through _persistence_ accessors that check the
 * fetch group and report changes before writing. setRegister keeps the register's selections list
 * in step. Each list is changed by having its element set its selection, not by editing the list
 * directly. Disposing a selection also disposes the slips and claims it holds, while removal from
 * the database detaches nothing.
 */
package net.pelnono.app.pos.common.entities;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_SELECTION")
public class CashSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {


	/**
	 * Owning side of the register link with LAZY fetch, so reads go through
	 * _persistence_register_vh.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID")
 	
	private net.pelnono.app.pos.common.entities.CashRegister register;

	/**
	 * Inverse side mapped by CashSlipSelection.selection. MERGE and PERSIST cascade, so persisting
	 * or merging a selection does the same for its slips. With orphanRemoval false and no REMOVE
	 * cascade, neither dropping a slip from the list nor deleting the selection deletes the slip.
	 */
	@JoinColumn(name = "SLIPS_ID")
	@OneToMany(mappedBy = "selection", cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, orphanRemoval = false, fetch = javax.persistence.FetchType.LAZY)
 	
	private java.util.List<net.pelnono.app.pos.common.entities.CashSlipSelection> slips;

	/**
	 * Same mapping rules as slips, applied to ClaimSelection rows.
	 */
	@JoinColumn(name = "CLAIMS_ID")
	@OneToMany(mappedBy = "selection", cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, orphanRemoval = false, fetch = javax.persistence.FetchType.LAZY)
 	
	private java.util.List<net.pelnono.app.pos.common.entities.ClaimSelection> claims;

	@Column(name = "QUANTITY")
 	
	private double quantity;

	static final long serialVersionUID =1106267391560809534L;

	public CashSelection() {
		super();
	}

	/**
	 * Called first by every public property getter and setter; setSlips and setClaims reach it
	 * only through their add and remove calls.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/** 
	 * Disposes this entity together with its slips and claims.
	 * Calls on an already disposed instance are ignored.
	 */
	@Dispose
	public void dispose() {
		// A second dispose returns here, so the children are not disposed twice.
		if (isDisposed()) {
			return;
		}
		// Each slip and then each claim is disposed, and the list is then set to null. The finally
		// block makes BaseUUID.dispose run even if a child's dispose throws, so this instance
		// still ends up disposed. An exception from a slip skips the claims entirely.
		try {
			if (_persistence_get_slips() != null) {
				for (CashSlipSelection slips_element : (List<CashSlipSelection>) _persistence_get_slips()) {
					slips_element.dispose();
				}
				_persistence_set_slips(null);
			}
			if (_persistence_get_claims() != null) {
				for (ClaimSelection claims_element : (List<ClaimSelection>) _persistence_get_claims()) {
					claims_element.dispose();
				}
				_persistence_set_claims(null);
			}
		} finally {
			super.dispose();
		}
	}

	/**
	 * returns the register-property
	 * 
 	 */
	public net.pelnono.app.pos.common.entities.CashRegister getRegister() {
		checkDisposed();
		return _persistence_get_register();
	}
	
	/**
	 * sets the register-property to the passed value
	 * 
	 */
	public void setRegister(net.pelnono.app.pos.common.entities.CashRegister register) {
		checkDisposed();
		// The old register has to be unhooked before the reference is overwritten, then the new
		// register, if any, adds this selection to its selections list. Example: passing null only
		// removes it from the old register's list.
		if(this._persistence_get_register()!=null)
			 _persistence_get_register().internalRemoveFromSelections(this);
		
		internalSetRegister(register);
		if(this._persistence_get_register()!=null)
			_persistence_get_register().internalAddToSelections(this);
	}
	
 	/**
 	 * Sets only this side of the link, with no disposed check and no list bookkeeping; setRegister
 	 * adds that around it.
 	 */
 	public void internalSetRegister(net.pelnono.app.pos.common.entities.CashRegister register) {
		this._persistence_set_register(register);
	}

	/**
	 * returns the unmodifiable slips-property
	 * 
	 * @return the unmodifiable slips-property
 	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashSlipSelection> getSlips() {
		checkDisposed();
		// Read-only view over the live list; changes go through addToSlips and removeFromSlips.
		return java.util.Collections.unmodifiableList(internalGetSlips());
	}
	
	/**
	 * sets the slips-property to the passed value
	 * 
	 */
	public void setSlips(java.util.List<net.pelnono.app.pos.common.entities.CashSlipSelection> slips) {
		// Copies the current list before detaching, since detaching may change it. All old slips
		// are detached first, so a null argument fails only after that.
		for (CashSlipSelection oldElement : new java.util.ArrayList<CashSlipSelection>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for (CashSlipSelection newElement : slips) {
			addToSlips(newElement);
		}
	}

	
	/**
	 * internal returns the slips-property
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashSlipSelection> internalGetSlips() {
        // Lazily creates an empty list through the persistence setter, so a change event fires the
        // first time.
        if (_persistence_get_slips() == null) {
			_persistence_set_slips(new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashSlipSelection>());
		}
		return this._persistence_get_slips();
	}
	
	/**
	 * adds the passed slips to the internal list.
	 * 
	 */
	public void addToSlips(net.pelnono.app.pos.common.entities.CashSlipSelection cashSlipSelection) {
		checkDisposed();
		// Delegates to the slip's setSelection; in this class the list itself only grows through
		// internalAddToSlips. A null argument throws NullPointerException.
		cashSlipSelection.setSelection(this);
	}

	/**
	 * removes the passed slips from the internal list
	 * 
	 */
	public void removeFromSlips(net.pelnono.app.pos.common.entities.CashSlipSelection cashSlipSelection) {
		checkDisposed();
		cashSlipSelection.setSelection(null);
	}

	/**
	 * adds the passed slips to the internal list
	 * 
	 */
	public void internalAddToSlips(net.pelnono.app.pos.common.entities.CashSlipSelection cashSlipSelection) {
		// Null is skipped; duplicates are not checked.
		if(cashSlipSelection==null)
			return;
		internalGetSlips().add(cashSlipSelection);
	}
	
	/**
	 * removes the passed slips from the internal list
	 * 
	 */
	public void internalRemoveFromSlips(net.pelnono.app.pos.common.entities.CashSlipSelection cashSlipSelection) {
		this.internalGetSlips().remove(cashSlipSelection);
	}

	
	/**
	 * returns the unmodifiable claims-property
	 * 
	 * @return the unmodifiable claims-property
 	 */
	public java.util.List<net.pelnono.app.pos.common.entities.ClaimSelection> getClaims() {
		checkDisposed();
		// Read-only view over the live claims list, backed by internalGetClaims.
		return java.util.Collections.unmodifiableList(internalGetClaims());
	}
	
	/**
	 * sets the claims-property to the passed value
	 * 
	 */
	public void setClaims(java.util.List<net.pelnono.app.pos.common.entities.ClaimSelection> claims) {
		// Same replace-all sequence as setSlips: old claims are detached over a copy, then the new
		// ones are attached.
		for (ClaimSelection oldElement : new java.util.ArrayList<ClaimSelection>(internalGetClaims())) {
			removeFromClaims(oldElement);
		}
		for (ClaimSelection newElement : claims) {
			addToClaims(newElement);
		}
	}

	
	/**
	 * internal returns the claims-property
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.ClaimSelection> internalGetClaims() {
        if (_persistence_get_claims() == null) {
			_persistence_set_claims(new java.util.ArrayList<net.pelnono.app.pos.common.entities.ClaimSelection>());
		}
		return this._persistence_get_claims();
	}
	
	/**
	 * adds the passed claims to the internal list.
	 * 
	 */
	public void addToClaims(net.pelnono.app.pos.common.entities.ClaimSelection claimSelection) {
		checkDisposed();
		// Delegates to ClaimSelection.setSelection, as addToSlips does for slips.
		claimSelection.setSelection(this);
	}

	/**
	 * removes the passed claims from the internal list
	 * 
	 */
	public void removeFromClaims(net.pelnono.app.pos.common.entities.ClaimSelection claimSelection) {
		checkDisposed();
		claimSelection.setSelection(null);
	}

	/**
	 * adds the passed claims to the internal list
	 * 
	 */
	public void internalAddToClaims(net.pelnono.app.pos.common.entities.ClaimSelection claimSelection) {
		// Null is skipped; the same claim can be listed twice.
		if(claimSelection==null)
			return;
		internalGetClaims().add(claimSelection);
	}
	
	/**
	 * removes the passed claims from the internal list
	 * 
	 */
	public void internalRemoveFromClaims(net.pelnono.app.pos.common.entities.ClaimSelection claimSelection) {
		this.internalGetClaims().remove(claimSelection);
	}

	
	/**
	 * returns the quantity-property
	 * 
 	 */
	public double getQuantity() {
		checkDisposed();
		return _persistence_get_quantity();
	}
	
	/**
	 * sets the quantity-property to the passed value
	 * 
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		this._persistence_set_quantity(quantity);
	}

    /** 
     * This method is called on removal of an object; nothing needs to be detached here.
     */
    @PreRemove
    protected void preRemove() {
    }

	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_register_vh;


	/**
	 * Clones the register holder so the copy has its own, then clears the listener, fetch group,
	 * session and primary key.
	 */
	@Override
	public Object _persistence_post_clone() {
		 super._persistence_post_clone();
		 if(_persistence_register_vh!=null){
				_persistence_register_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_register_vh.clone();
			}
			_persistence_listener = null;
			_persistence_fetchGroup = null;
			_persistence_session = null;
			_persistence_primaryKey = null;
		return this;
		
	}
	@Override
	public Object _persistence_new(PersistenceObject clone) {
		return new CashSelection(clone);
	}

	public CashSelection(PersistenceObject clone) {
		super(clone);
	}
	/**
	 * Raw field read by name, skipping fetch checks and change events; other names go to BaseUUID.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if(attributeName=="quantity"){
			return this.quantity;
		}
		if(attributeName=="slips"){
			return this.slips;
		}
		if(attributeName=="claims"){
			return this.claims;
		}
		if(attributeName=="register"){
			return this.register;
		}
		return super._persistence_get(attributeName);
	}
	/**
	 * Raw field write by name. quantity arrives as a Double, so null throws NullPointerException
	 * on unboxing.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if(attributeName=="quantity"){
			this.quantity = (Double)value;
			return;
		}
		if(attributeName=="slips"){
			this.slips = (List)value;
			return;
		}
		if(attributeName=="claims"){
			this.claims = (List)value;
			return;
		}
		if(attributeName=="register"){
			this.register = (CashRegister)value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public double _persistence_get_quantity() {
		this._persistence_checkFetched("quantity");
		return this.quantity;
	}
	/**
	 * Fetch check, then a change event with the old and new values boxed as Double, then
	 * assignment. The old value must be read before the field is overwritten.
	 */
	public void _persistence_set_quantity(double value) {
		this._persistence_checkFetchedForSet("quantity");
		this._persistence_propertyChange("quantity", new Double(this.quantity), new Double(value));
		this.quantity = value;
	}
	public List _persistence_get_slips() {
		this._persistence_checkFetched("slips");
		return this.slips;
	}
	public void _persistence_set_slips(List value) {
		this._persistence_checkFetchedForSet("slips");
		this._persistence_propertyChange("slips", this.slips, value);
		this.slips = value;
	}
	public List _persistence_get_claims() {
		this._persistence_checkFetched("claims");
		return this.claims;
	}
	public void _persistence_set_claims(List value) {
		this._persistence_checkFetchedForSet("claims");
		this._persistence_propertyChange("claims", this.claims, value);
		this.claims = value;
	}

	/**
	 * Creates the register holder on first use from the current field and marks it newly created.
	 */
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			_persistence_register_vh = new org.eclipse.persistence.indirection.ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * If the holder is coordinated with the property or newly created, re-reads the register and
	 * writes it back when the reference differs, then returns the holder.
	 */
	public  org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		if (_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.CashRegister new_register = (net.pelnono.app.pos.common.entities.CashRegister)_persistence_get_register();
			if (new_register != _persistence_register_vh.getValue()) {
        		_persistence_set_register(new_register);
        	}
		}
		return _persistence_register_vh;
	}

	/**
	 * A loaded holder's value is copied into the field through the setter when it differs; an
	 * unloaded holder clears the field until the next read.
	 */
	public void _persistence_set_register_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface  register_vh) {
		_persistence_register_vh = register_vh;
		if(_persistence_register_vh.isInstantiated()){
			CashRegister new_register = (CashRegister)_persistence_get_register();
			Object new_register_vh_value = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_register_vh).getValue();
			if (new_register != new_register_vh_value) {
	    		_persistence_set_register((CashRegister)new_register_vh_value);
	    	}
		} else {
			this.register = null;
		}
	}

	/**
	 * Every read refreshes the field from the holder, which resolves the LAZY register when it is
	 * first needed.
	 */
	public net.pelnono.app.pos.common.entities.CashRegister _persistence_get_register() {
		_persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		this.register = (net.pelnono.app.pos.common.entities.CashRegister)_persistence_register_vh.getValue();
		return this.register;
	}
	
	/**
	 * The field is refreshed from the holder first so the change event carries the real old
	 * register; field and holder are then both set to the new value.
	 */
	public void _persistence_set_register(net.pelnono.app.pos.common.entities.CashRegister value) {
		_persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		this.register = (net.pelnono.app.pos.common.entities.CashRegister)_persistence_register_vh.getValue();
		_persistence_propertyChange("register", this.register, value);
		this.register = value;
		_persistence_register_vh.setValue(value);
	}

}
