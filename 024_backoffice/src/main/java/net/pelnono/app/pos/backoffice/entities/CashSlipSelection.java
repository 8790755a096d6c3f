/*
 * A persisted link from a CashSelection to a source cash slip, a target cash slip and a list of
 * CashPositionSelection rows. The public setters keep each two-sided association consistent: they
 * detach this object from the old partner's collection, swap the reference, then attach it to the
 * new partner, and the internal* methods change only this side. Every relationship read and write
 * goes through the _persistence_get/set_* methods. For the three single references, these store
 * the value in a lazy value holder and announce each change through _persistence_propertyChange.
 * The public getters and setters call checkDisposed first, so they fail once dispose has run.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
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
@Table(name="CASH_SLIP_SELECTION")
public class CashSlipSelection extends BaseUUID implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {
	
	/**
	 * Lazily loaded; the raw field can be stale until _persistence_get_selection copies the value
	 * holder's content into it.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SELECTION_ID")
	private CashSelection	selection;
	
	/**
	 * setCashslip registers this object in the slip's targets collection, not a collection named
	 * after cashslip.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CASHSLIP_ID")
	private CashSlip	cashslip;
	
	/**
	 * setTarget registers this object in the target slip's source collection.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TARGET_ID")
	private CashSlip	target;
	
	/**
	 * Inverse side owned by CashPositionSelection.slipselection. Persist and merge cascade to
	 * positions, but with orphanRemoval false, a position detached from this list is not deleted.
	 */
	@OneToMany(mappedBy="slipselection", cascade={CascadeType.PERSIST,CascadeType.MERGE}, orphanRemoval=false, fetch=FetchType.LAZY)
	@JoinColumn(name="POSITIONS_ID")
	@Noncacheable
	private List<CashPositionSelection>	positions;
	
	public CashSlipSelection(){
		super();
	}
	
	/**
	 * Guards every public getter and setter. Use after dispose throws a RuntimeException that
	 * names this object.
	 */
	private void checkDisposed(){
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns early, so super.dispose runs at most once.
	 */
	@Dispose
	@Override
	public void dispose(){
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
		
	}
	
	public CashSelection getSelection(){
		checkDisposed();
		return this._persistence_get_selection();
	}
	
	/**
	 * The order matters. Moving from selection A to B removes this from A's slips, stores B, then
	 * adds this to B's slips. Passing null only detaches from A.
	 */
	public void setSelection(CashSelection selection){
		checkDisposed();
		if(this._persistence_get_selection() != null){
			this._persistence_get_selection().internalRemoveFromSlips(this);
		}
		internalSetSelection(selection);
		if (this._persistence_get_selection() != null)
			this._persistence_get_selection().internalAddToSlips(this);	}
	
	/**
	 * Changes only this side and fires no update on the CashSelection, so the caller must keep
	 * that object's slips collection in step.
	 */
	public void internalSetSelection(CashSelection selection){
		this._persistence_set_selection(selection);
	}
	
	public CashSlip getCashslip(){
		checkDisposed();
		return this._persistence_get_cashslip();
	}
	
	/**
	 * Same detach, swap, attach order as setSelection, but against the slips' targets collections.
	 */
	public void setCashslip(CashSlip cashslip){
		checkDisposed();
		if(this._persistence_get_cashslip() != null){
			this._persistence_get_cashslip().internalRemoveFromTargets(this);
		}
		internalSetCashslip(cashslip);
		if (this._persistence_get_cashslip() != null)
			this._persistence_get_cashslip().internalAddToTargets(this);	}
	
	public void internalSetCashslip(CashSlip cashslip){
		this._persistence_set_cashslip(cashslip);
	}
	
	public CashSlip getTarget(){
		checkDisposed();
		return this._persistence_get_target();
	}
	
	/**
	 * Same detach, swap, attach order, using the target slip's source collection.
	 */
	public void setTarget(CashSlip target){
		checkDisposed();
		if(this._persistence_get_target() != null){
			this._persistence_get_target().internalRemoveFromSource(this);
		}
		internalSetTarget(target);
		if (this._persistence_get_target() != null)
			this._persistence_get_target().internalAddToSource(this);	}
	
	public void internalSetTarget(CashSlip target){
		this._persistence_set_target(target);
	}
	
	/**
	 * Read-only view, never null because internalGetPositions creates an empty list on demand.
	 * Changes must go through addToPositions or removeFromPositions.
	 */
	public List<CashPositionSelection> getPositions(){
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetPositions());
	}
	
	/**
	 * Iterates a snapshot copy, so changes that removal makes to the live list cannot disturb the
	 * loop. A null argument throws NullPointerException after the old elements have already been
	 * detached.
	 */
	public void setPositions( List<net.pelnono.app.pos.backoffice.entities.CashPositionSelection> positions){
		for(CashPositionSelection oldElement : new ArrayList<CashPositionSelection>(this.internalGetPositions())){
			this.removeFromPositions(oldElement);
		}
		for(CashPositionSelection newElement : positions){
			this.addToPositions(newElement);
		}
	}
	
	/**
	 * Creates the list lazily. Storing it through _persistence_set_positions fires a property
	 * change from null to the empty list.
	 */
	public List<CashPositionSelection> internalGetPositions(){
		if(this._persistence_get_positions() == null){
			this._persistence_set_positions(new ArrayList<CashPositionSelection>());
		}
		return this._persistence_get_positions();
	}
	
	/**
	 * Sets the owning side on the position, which holds the foreign key. A null argument throws
	 * NullPointerException.
	 */
	public void addToPositions(CashPositionSelection cashPositionSelection){
		checkDisposed();
		cashPositionSelection.setSlipselection(this);
	}
	
	public void removeFromPositions(CashPositionSelection cashPositionSelection){
		checkDisposed();
		cashPositionSelection.setSlipselection(null);
	}
	
	/**
	 * Ignores null and does no duplicate check, so adding the same position twice stores it twice.
	 */
	public void internalAddToPositions(CashPositionSelection cashPositionSelection){
		if(cashPositionSelection == null){
			return;
		}
		this.internalGetPositions().add(cashPositionSelection);
	}
	
	/**
	 * Removes only the first matching occurrence; an element not in the list leaves it unchanged.
	 */
	public void internalRemoveFromPositions(CashPositionSelection cashPositionSelection){
		this.internalGetPositions().remove(cashPositionSelection);
	}
	
	/**
	 * Runs before this entity is deleted. It detaches each position so none keeps pointing at the
	 * removed row; the positions themselves survive because orphanRemoval is false.
	 */
	@PreRemove
	protected void preRemove(){
		for(CashPositionSelection oldElement : new ArrayList<CashPositionSelection>(this.internalGetPositions())){
			this.removeFromPositions(oldElement);
		}
	}
	
	/**
	 * The serial version UID for this class.
	 */
	final static long serialVersionUID = -7827712581474598394L;
	
	/**
	 * Value holders wrap the lazy references. They are excluded from both the database mapping and
	 * XML binding.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_selection_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_cashslip_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_target_vh;
	
	/**
	 * PersistenceWeaved method.
	 */
	@Override
	public Object _persistence_post_clone(){
		// Copies each value holder so the clone no longer shares lazy-load state with the
		// original. It then clears the listener, fetch group, session and key, so the clone is not
		// tied to the source's persistence context.
		super._persistence_post_clone();
		// Call clone on valueholders
		if(_persistence_selection_vh != null){
			_persistence_selection_vh = (WeavedAttributeValueHolderInterface)_persistence_selection_vh.clone();
		}
		if(_persistence_cashslip_vh != null){
			_persistence_cashslip_vh = (WeavedAttributeValueHolderInterface)_persistence_cashslip_vh.clone();
		}
		if(_persistence_target_vh != null){
			_persistence_target_vh = (WeavedAttributeValueHolderInterface)_persistence_target_vh.clone();
		}
		// Also have to set Change Listeners to null and clear Fetch Groups
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	@Override
	public Object _persistence_new(PersistenceObject _persistence_parent){
		// Builds a new instance through the parent-taking constructor.
		return new CashSlipSelection(_persistence_parent);
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public CashSlipSelection(PersistenceObject _persistence_parent){
		super(_persistence_parent);
	}
	
	/**
	 * PersistenceWeavedLazy method.
	 */
	@Override
	public Object _persistence_get(String attributeName){
		// Names are compared with ==, so only the same String instance as the literal matches;
		// anything else goes to the superclass. It returns the raw field without syncing from the
		// value holder.
		if(attributeName == "selection"){
			return this.selection;
		}else{
			if(attributeName == "positions"){
				return this.positions;
			}else{
				if(attributeName == "cashslip"){
					return this.cashslip;
				}else{
					if(attributeName == "target"){
						return this.target;
					}else{
						return super._persistence_get(attributeName);
					}
				}
			}
		}
	}
	
	/**
	 * PersistenceWeavedLazy method.
	 */
	@Override
	public void _persistence_set(String attributeName, Object attributeValue){
		// Writes the raw field directly. It fires no change event and leaves the value holder
		// untouched.
		if(attributeName == "selection"){
			this.selection = ((CashSelection)attributeValue);
		}else{
			if(attributeName == "positions"){
				this.positions = ((List)attributeValue);
			}else{
				if(attributeName == "cashslip"){
					this.cashslip = ((CashSlip)attributeValue);
				}else{
					if(attributeName == "target"){
						this.target = ((CashSlip)attributeValue);
					}else{
						super._persistence_set(attributeName, attributeValue);
					}
				}
			}
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	protected void _persistence_initialize_selection_vh(){
		// Creates the holder once, seeded with the current field value, and marks it newly woven
		// so _persistence_get_selection_vh knows to re-sync it.
		if(!(this._persistence_selection_vh != null)){
			// Initialize value holder and set value to current value of instance variable
			this._persistence_selection_vh = new ValueHolder(selection);
			this._persistence_selection_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_selection_vh(){
		_persistence_initialize_selection_vh();
		// When the holder is coordinated with the property or newly created, the field value may
		// be newer than the holder's. Reading through the getter and writing back on a mismatch
		// brings the two into line.
		if((this._persistence_selection_vh.isCoordinatedWithProperty()) || (this._persistence_selection_vh.isNewlyWeavedValueHolder())){
			// The value may have been obtained from a property set method, or this may be a new value holder with an existing value.
			// Set the value of the value holder to current value of instance variable
			net.pelnono.app.pos.backoffice.entities.CashSelection objectLocalselection = this._persistence_get_selection();
			if(objectLocalselection != this._persistence_selection_vh.getValue()){
				this._persistence_set_selection(objectLocalselection);
			}
		}
		return _persistence_selection_vh;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_selection_vh(WeavedAttributeValueHolderInterface value){
		// An instantiated holder's value is pushed into the field with a change event. An
		// uninstantiated one nulls the field, so the next read loads through the holder.
		this._persistence_selection_vh = value;
		if(value.isInstantiated()){
			net.pelnono.app.pos.backoffice.entities.CashSelection objectselection = this._persistence_get_selection();
			Object objectlocalselection = this._persistence_selection_vh.getValue();
			if(objectselection != objectlocalselection){
				this._persistence_set_selection(((net.pelnono.app.pos.backoffice.entities.CashSelection)objectlocalselection));
			}
		}else{
			this.selection = null;
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public CashSelection _persistence_get_selection(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("selection");
		this._persistence_initialize_selection_vh();
		// Reading the holder may trigger the lazy load; the result is cached in the field.
		selection = (net.pelnono.app.pos.backoffice.entities.CashSelection)this._persistence_selection_vh.getValue();
		return this.selection;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_selection(CashSelection selection){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("selection");
		this._persistence_initialize_selection_vh();
		// Refreshes the field from the holder first, so the old value reported to the change
		// listener is the real one and not a stale field. Afterwards both the field and the holder
		// carry the new value.
		this.selection = (net.pelnono.app.pos.backoffice.entities.CashSelection)this._persistence_selection_vh.getValue();
		_persistence_propertyChange("selection", this.selection, selection);
		this.selection = selection;
		this._persistence_selection_vh.setValue(selection);
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public List _persistence_get_positions(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("positions");
		// Positions have no value holder, so this can return null before internalGetPositions
		// creates the list.
		return this.positions;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_positions(List positions){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("positions");
		// The event carries the old list and then the new one. It is fired before the assignment
		// so the listener sees the previous state.
		_persistence_propertyChange("positions", this.positions, positions);
		this.positions = positions;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	protected void _persistence_initialize_cashslip_vh(){
		// Same one-time seeding as the selection holder.
		if(!(this._persistence_cashslip_vh != null)){
			// Initialize value holder and set value to current value of instance variable
			this._persistence_cashslip_vh = new ValueHolder(cashslip);
			this._persistence_cashslip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_cashslip_vh(){
		_persistence_initialize_cashslip_vh();
		// Same field-to-holder re-sync as _persistence_get_selection_vh.
		if((this._persistence_cashslip_vh.isCoordinatedWithProperty()) || (this._persistence_cashslip_vh.isNewlyWeavedValueHolder())){
			// The value may have been obtained from a property set method, or this may be a new value holder with an existing value.
			// Set the value of the value holder to current value of instance variable
			CashSlip objectLocalcashslip = this._persistence_get_cashslip();
			if(objectLocalcashslip != this._persistence_cashslip_vh.getValue()){
				this._persistence_set_cashslip(objectLocalcashslip);
			}
		}
		return _persistence_cashslip_vh;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_cashslip_vh(WeavedAttributeValueHolderInterface value){
		// An uninstantiated holder leaves cashslip null until the next _persistence_get_cashslip
		// loads it.
		this._persistence_cashslip_vh = value;
		if(value.isInstantiated()){
			CashSlip objectcashslip = this._persistence_get_cashslip();
			Object objectlocalcashslip = this._persistence_cashslip_vh.getValue();
			if(objectcashslip != objectlocalcashslip){
				this._persistence_set_cashslip(((CashSlip)objectlocalcashslip));
			}
		}else{
			this.cashslip = null;
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public CashSlip _persistence_get_cashslip(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("cashslip");
		this._persistence_initialize_cashslip_vh();
		// Getting the value may load the slip lazily; the result is then cached in the field.
		cashslip = (CashSlip)this._persistence_cashslip_vh.getValue();
		return this.cashslip;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_cashslip(CashSlip cashslip){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("cashslip");
		this._persistence_initialize_cashslip_vh();
		// Loads the current value first so the change event reports the true old slip.
		this.cashslip = (CashSlip)this._persistence_cashslip_vh.getValue();
		_persistence_propertyChange("cashslip", this.cashslip, cashslip);
		this.cashslip = cashslip;
		this._persistence_cashslip_vh.setValue(cashslip);
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	protected void _persistence_initialize_target_vh(){
		// Same one-time seeding as the other value holders.
		if(!(this._persistence_target_vh != null)){
			// Initialize value holder and set value to current value of instance variable
			this._persistence_target_vh = new ValueHolder(target);
			this._persistence_target_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_target_vh(){
		_persistence_initialize_target_vh();
		// Same coordination check as for selection and cashslip.
		if((this._persistence_target_vh.isCoordinatedWithProperty()) || (this._persistence_target_vh.isNewlyWeavedValueHolder())){
			// The value may have been obtained from a property set method, or this may be a new value holder with an existing value.
			// Set the value of the value holder to current value of instance variable
			CashSlip objectLocaltarget = this._persistence_get_target();
			if(objectLocaltarget != this._persistence_target_vh.getValue()){
				this._persistence_set_target(objectLocaltarget);
			}
		}
		return _persistence_target_vh;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_target_vh(WeavedAttributeValueHolderInterface value){
		this._persistence_target_vh = value;
		// An instantiated holder's value is pushed into target; otherwise target is nulled for a
		// later lazy load.
		if(value.isInstantiated()){
			CashSlip objecttarget = this._persistence_get_target();
			Object objectlocaltarget = this._persistence_target_vh.getValue();
			if(objecttarget != objectlocaltarget){
				this._persistence_set_target(((CashSlip)objectlocaltarget));
			}
		}else{
			this.target = null;
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public CashSlip _persistence_get_target(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("target");
		this._persistence_initialize_target_vh();
		// The getter syncs the target field from its value holder on every call.
		target = (CashSlip)this._persistence_target_vh.getValue();
		return this.target;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_target(CashSlip target){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("target");
		this._persistence_initialize_target_vh();
		// The old target is taken from the holder before the change event, then both the field and
		// the holder are set.
		this.target = (CashSlip)this._persistence_target_vh.getValue();
		_persistence_propertyChange("target", this.target, target);
		this.target = target;
		this._persistence_target_vh.setValue(target);
	}
}
