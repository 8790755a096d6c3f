/*
 * Persistent selection row tied to one cash register, holding a quantity and two lazily loaded
 * lists, one of slip selections and one of claim selections. Public accessors check disposal first
 * and then go through the _persistence_ accessors, which the EclipseLink persistence layer also
 * calls, so reads run the fetch check and field writes fire a change event. Links are changed from
 * the child side: add and remove methods call the child's setSelection, while the internal methods
 * touch only this object's list, and setRegister keeps the register's selections list in step.
 * Before deletion, preRemove sets the selection of each child to null, since removal does not
 * cascade to them.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="CASH_SELECTION")
public class CashSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	/**
	 * Guard called by the public accessors: once dispose has run, further use throws a
	 * RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		} 
	}
	/**
	 * Lazy many-to-one owning the REGISTER_ID column; the field is only a cache of the value
	 * holder below, so read it through _persistence_get_register, not directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(
		name="REGISTER_ID"
		
	)
	private CashRegister register;
	
	/**
	 * Inverse side of the slip link, mapped by the child's selection attribute; persist and merge
	 * cascade, but remove does not and orphanRemoval is off, so deleting this row leaves the slips
	 * in place.
	 */
	@JoinColumn(name="SLIPS_ID")
	@OneToMany(mappedBy="selection", cascade={CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private java.util.List<CashSlipSelection> slips;
	
	/**
	 * Same mapping as slips: only persist and merge cascade, so claims outlive this selection.
	 */
	@JoinColumn(name="CLAIMS_ID")
	@OneToMany(mappedBy="selection", cascade={CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private java.util.List<ClaimSelection> claims;
	@Column(name="QUANTITY")
	private double quantity;
	
	/**
	 * No-argument constructor, as JPA needs one to build instances when loading rows.
	 */
	public CashSelection() {
		super();
	}
	
	/**
	 * Idempotent: a second call returns early instead of reaching the parent's dispose again.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public CashRegister getRegister() {
		this.checkDisposed();
		return _persistence_get_register();
	}
	
	/**
	 * Detach from the old register before overwriting the reference, otherwise the old register's
	 * selections list would keep this object; passing the same register removes and re-adds it,
	 * and null only detaches.
	 */
	public void setRegister(CashRegister register) {
		this.checkDisposed();
		if (this._persistence_get_register() != null) {
			_persistence_get_register().internalRemoveFromSelections(this);
		}
		this.internalSetRegister(register);
		if (this._persistence_get_register() != null) {
			_persistence_get_register().internalAddToSelections(this);
		}
	}
	
	/**
	 * Sets only this side of the link and skips the disposal check, for use by the register's own
	 * bookkeeping.
	 */
	public void internalSetRegister(CashRegister register) {
		this._persistence_set_register(register);
	}
	
	/**
	 * Read-only view over the live list, so callers must use addToSlips and removeFromSlips; the
	 * view still reflects later changes.
	 */
	public java.util.List<CashSlipSelection> getSlips() {
		this.checkDisposed();
		return java.util.Collections.unmodifiableList(this.internalGetSlips());
	}
	
	/**
	 * Iterates a copy of the current list so removals that reach the backing list cannot disturb
	 * the loop; the argument must be non-null.
	 */
	public void setSlips(java.util.List<CashSlipSelection> slips) {
		for (CashSlipSelection oldElement : new java.util.ArrayList<CashSlipSelection>(this.internalGetSlips())) {
			this.removeFromSlips(oldElement);
		}
		for (CashSlipSelection newElement : slips) {		
			this.addToSlips(newElement);
		}
	}
	
	/**
	 * Creates an empty list on first use, so callers get a list and need no null check.
	 */
	public java.util.List<CashSlipSelection> internalGetSlips() {
		if (_persistence_get_slips() == null) {
			_persistence_set_slips(new java.util.ArrayList<CashSlipSelection>());
		}
		return _persistence_get_slips();
	}
	
	/**
	 * Linking goes through the child's setSelection rather than this list, so the child decides
	 * how both sides are updated.
	 */
	public void addToSlips(CashSlipSelection cashSlipSelection) {
		this.checkDisposed();
		cashSlipSelection.setSelection(this);
	}
	
	public void removeFromSlips(CashSlipSelection cashSlipSelection) {
		this.checkDisposed();
		cashSlipSelection.setSelection(null);
	}
	
	/**
	 * List-only hook with no disposal check; a null argument is ignored rather than stored.
	 */
	public void internalAddToSlips(CashSlipSelection cashSlipSelection) {
		if (cashSlipSelection==null) {
			return;
		}
		this.internalGetSlips().add(cashSlipSelection);
		
	}
	
	/**
	 * List.remove matches by equals and drops one occurrence; an absent element leaves the list
	 * unchanged.
	 */
	public void internalRemoveFromSlips(CashSlipSelection cashSlipSelection) {
		this.internalGetSlips().remove(cashSlipSelection);
		
	}
	
	public java.util.List<ClaimSelection> getClaims() {
		this.checkDisposed();
		return java.util.Collections.unmodifiableList(this.internalGetClaims());
	}
	
	/**
	 * Same replace-all pattern as setSlips: snapshot, unlink each old claim, then link each new
	 * one in list order.
	 */
	public void setClaims(java.util.List<ClaimSelection> claims) {
		for (ClaimSelection oldElement : new java.util.ArrayList<ClaimSelection>(this.internalGetClaims())) {
			this.removeFromClaims(oldElement);
		}
		for (ClaimSelection newElement : claims) {		
			this.addToClaims(newElement);
		}
	}
	
	public java.util.List<ClaimSelection> internalGetClaims() {
		if (_persistence_get_claims() == null) {
			_persistence_set_claims(new java.util.ArrayList<ClaimSelection>());
		}
		return _persistence_get_claims();
	}
	
	public void addToClaims(ClaimSelection claimSelection) {
		this.checkDisposed();
		claimSelection.setSelection(this);
	}
	
	public void removeFromClaims(ClaimSelection claimSelection) {
		this.checkDisposed();
		claimSelection.setSelection(null);
	}
	
	public void internalAddToClaims(ClaimSelection claimSelection) {
		if (claimSelection==null) {
			return;
		}
		this.internalGetClaims().add(claimSelection);
		
	}
	
	public void internalRemoveFromClaims(ClaimSelection claimSelection) {
		this.internalGetClaims().remove(claimSelection);
		
	}
	
	public double getQuantity() {
		this.checkDisposed();
		return _persistence_get_quantity();
	}
	
	public void setQuantity(double quantity) {
		this.checkDisposed();
		this._persistence_set_quantity(quantity);
	}
	
	/**
	 * JPA callback run before this row is deleted: sets each child's selection to null so no slip
	 * or claim keeps pointing at the removed row; the snapshots guard the loops against list
	 * changes.
	 */
	@PreRemove
	protected void preRemove() {
		for (CashSlipSelection oldElement : new java.util.ArrayList<CashSlipSelection>(this.internalGetSlips())) {
			this.removeFromSlips(oldElement);
		}
		for (ClaimSelection oldElement : new java.util.ArrayList<ClaimSelection>(this.internalGetClaims())) {
			this.removeFromClaims(oldElement);
		}
	}
	static final long serialVersionUID = 8562338333690658194L;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_register_vh;
	/**
	 * Gives a clone its own copy of the register value holder instead of sharing the original's,
	 * and clears listener, fetch group, session and primary key on the copy.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(_persistence_register_vh != null)
			_persistence_register_vh = (WeavedAttributeValueHolderInterface) _persistence_register_vh.clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	public CashSelection(PersistenceObject obj) {
		super(obj);
	}
	public Object _persistence_new(PersistenceObject obj) {
		return new CashSelection(obj);
	}
	/**
	 * Attribute names are compared by reference, so only the same String instances as these
	 * literals match, such as interned constants; anything else falls through to the parent.
	 * register is returned as the raw field, not read through its holder.
	 */
	public Object _persistence_get(String attrName) {
		if (attrName == "quantity") 
			return this.quantity;
		if (attrName == "slips") 
			return this.slips;
		if (attrName == "claims") 
			return this.claims;
		if (attrName == "register") 
			return this.register;
		return super._persistence_get(attrName);
	}
	/**
	 * quantity is unboxed from Double, so a null value throws NullPointerException here.
	 */
	public void _persistence_set(String attrName, Object attrValue) {
		if (attrName == "quantity") 
			this.quantity = (Double)attrValue;
		else if (attrName == "slips") 
			this.slips = (java.util.List<CashSlipSelection>)attrValue;
		else if (attrName == "claims") 
			this.claims = (java.util.List<ClaimSelection>)attrValue;
		else if (attrName == "register") 
			this.register = (CashRegister)attrValue;
		else {
			super._persistence_set(attrName, attrValue);
		}
	}
	public double _persistence_get_quantity() {
		_persistence_checkFetched("quantity");
		return quantity;
	}
	/**
	 * The change event gets the old and new values before the store, so change tracking sees the
	 * previous quantity.
	 */
	public void _persistence_set_quantity(double quantity) {
		_persistence_checkFetchedForSet("quantity");
		_persistence_propertyChange("quantity", this.quantity, quantity);
		this.quantity = quantity;
	}
	public java.util.List<CashSlipSelection> _persistence_get_slips() {
		_persistence_checkFetched("slips");
		return slips;
	}
	public void _persistence_set_slips(java.util.List<CashSlipSelection> slips) {
		_persistence_checkFetchedForSet("slips");
		_persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}
	public java.util.List<ClaimSelection> _persistence_get_claims() {
		_persistence_checkFetched("claims");
		return claims;
	}
	public void _persistence_set_claims(java.util.List<ClaimSelection> claims) {
		_persistence_checkFetchedForSet("claims");
		_persistence_propertyChange("claims", this.claims, claims);
		this.claims = claims;
	}
	/**
	 * Builds the holder lazily from whatever the field holds and flags it as newly created, which
	 * makes _persistence_get_register_vh resynchronise it.
	 */
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			_persistence_register_vh = new ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		// Only coordinated or newly created holders are resynchronised from the current register
		// value; other holders are returned untouched.
		if (_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh.isNewlyWeavedValueHolder()) {
			CashRegister register = _persistence_get_register();
			if (register != _persistence_register_vh.getValue()) {
				_persistence_set_register(register);
			}
		}
		return _persistence_register_vh;
	}
	/**
	 * An uninstantiated holder clears the field so the value is read from the holder later; an
	 * instantiated holder's value is copied in through the setter, firing a change only when the
	 * reference differs.
	 */
	public void _persistence_set_register_vh(WeavedAttributeValueHolderInterface register_vh) {
		_persistence_register_vh = register_vh;
		if (!register_vh.isInstantiated()) {
			register = null;
		}else {
			CashRegister register = _persistence_get_register();
			Object originalVal = register_vh.getValue();
			if (register != originalVal) {
				_persistence_set_register((CashRegister)originalVal);
			}
		}
	}
	/**
	 * The holder is the source of truth: each read copies its value into the field, which is why
	 * the field alone may be stale.
	 */
	public CashRegister _persistence_get_register() {
		_persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		register = (CashRegister) _persistence_register_vh.getValue();
		return register;
	}
	/**
	 * Reloads the field from the holder first so the change event reports the holder's value as
	 * old; for example, with holder A and a stale field of null, setting B reports A to B, then
	 * field and holder both become B.
	 */
	public void _persistence_set_register(CashRegister register) {
		_persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		this.register = (CashRegister) _persistence_register_vh.getValue();
		_persistence_propertyChange("register", this.register, register);
		this.register = register;
		_persistence_register_vh.setValue(register);
	}
}
