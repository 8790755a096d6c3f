/*
 * Persistent entity that ties a CashSelection to two CashSlip references, cashslip and target, and
 * also holds a remark and a list of CashPositionSelection rows. The public setters keep both sides
 * of each many-to-one link in step: they remove this object from the old partner's collection,
 * store the new reference, then add it to the new partner. The internal* methods change only this
 * side. Every reference is read and written through the _persistence_* accessors, which go through
 * an EclipseLink value holder, check fetch groups and report changes for change tracking. Public
 * accessors call checkDisposed, so they throw once the object reports itself disposed.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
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
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_SLIP_SELECTION")
public class CashSlipSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Lazy reference stored in SELECTION_ID; code reads it through _persistence_get_selection so
	 * the value holder can load it on first access instead of reading this field directly.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "SELECTION_ID")
	private CashSelection selection;
	
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CASHSLIP_ID")
	private CashSlip cashslip;
	
	/**
	 * Second CashSlip reference with its own TARGET_ID column; setTarget registers this object in
	 * the slip's source collection, while setCashslip uses the slip's targets collection.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "TARGET_ID")
	private CashSlip target;
	
	/**
	 * Inverse side of CashPositionSelection.slipselection, so the link is written from the
	 * position side; persist and merge cascade to positions but remove does not, and with
	 * orphanRemoval false a position dropped from this list is not deleted.
	 */
	@JoinColumn(name = "POSITIONS_ID")
	@OneToMany(mappedBy="slipselection",orphanRemoval=false,cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	private java.util.List<CashPositionSelection> positions;
public CashSlipSelection() {
	super();
}
/**
 * Guard used by the public accessors; the internal* methods skip it, so the other side of a
 * relation can still update this object's collections.
 */
private void checkDisposed() {
	if(isDisposed()) {
		throw new RuntimeException("Object already disposed: "+this);
	}
}
@Override
@Dispose
public void dispose() {
	// A second call is a no-op, so disposing from both ends of a relation does not dispose
	// positions twice.
	if(isDisposed()) {
		return;
	}
	try {
		{
			// dispose lists
			// disposing positions
			if(_persistence_get_positions()!=null) {
				// Only positions are disposed with this object; selection, cashslip and target are
				// left as they are.
				for(CashPositionSelection element:_persistence_get_positions()) {
					element.dispose();
				}
				_persistence_set_positions(null);
		
				return;
			}
		}
	} finally {
		// Runs whether or not there were positions, and also if a position's dispose throws, so
		// the base state is always marked disposed.
		super.dispose();
	}
}

	@Column(name = "REMARK")
	private java.lang.String remark;

	static final long serialVersionUID = -7073460760776081396L;
public CashSelection getSelection() {
	checkDisposed();
	return _persistence_get_selection();
}
/**
 * Order matters: the old selection is detached while it is still the stored value, then the new
 * one is stored and told about this slip; a null proxy just detaches.
 */
public void setSelection(CashSelection proxy) {
	checkDisposed();
	if(_persistence_get_selection()!=null) {
		_persistence_get_selection().internalRemoveFromSlips(this);
	}
	internalSetSelection(proxy);
	if(_persistence_get_selection()!=null) {
		_persistence_get_selection().internalAddToSlips(this);
	}
}
/**
 * Sets only this side without touching the selection's slips collection, so calling it alone
 * leaves the two sides out of step.
 */
public void internalSetSelection(CashSelection proxy) {
	_persistence_set_selection(proxy);
}
public CashSlip getCashslip() {
	checkDisposed();
	return _persistence_get_cashslip();
}
/**
 * Same three-step detach, store, attach as setSelection, but against the CashSlip's targets
 * collection.
 */
public void setCashslip(CashSlip proxy) {
	checkDisposed();
	if(_persistence_get_cashslip()!=null) {
		_persistence_get_cashslip().internalRemoveFromTargets(this);
	}
	internalSetCashslip(proxy);
	if(_persistence_get_cashslip()!=null) {
		_persistence_get_cashslip().internalAddToTargets(this);
	}
}
public void internalSetCashslip(CashSlip proxy) {
	_persistence_set_cashslip(proxy);
}
public CashSlip getTarget() {
	checkDisposed();
	return _persistence_get_target();
}
/**
 * Detaches from the old target's source collection and attaches to the new one's.
 */
public void setTarget(CashSlip proxy) {
	checkDisposed();
	if(_persistence_get_target()!=null) {
		_persistence_get_target().internalRemoveFromSource(this);
	}
	internalSetTarget(proxy);
	if(_persistence_get_target()!=null) {
		_persistence_get_target().internalAddToSource(this);
	}
}
public void internalSetTarget(CashSlip proxy) {
	_persistence_set_target(proxy);
}
public List<CashPositionSelection> getPositions() {
	checkDisposed();
	// Read-only view of the live list, so later changes through internalAddToPositions show up in
	// it and callers must use addToPositions or removeFromPositions to change it.
	return Collections.unmodifiableList(internalGetPositions());
}
public void setPositions(List<CashPositionSelection> proxy) {
	// Iterates a copy because removeFromPositions can lead to changes in the live list while the
	// loop is running; a null argument fails in the second loop after all old positions have been
	// detached.
	List<CashPositionSelection> oldValue = new ArrayList<CashPositionSelection>(internalGetPositions());
	for(CashPositionSelection element:oldValue) {
		removeFromPositions(element);
	}
	for(CashPositionSelection element:proxy) {
		addToPositions(element);
	}
}
/**
 * Creates the list lazily through the setter, so the first access on a new entity reports a change
 * from null to an empty list.
 */
public List<CashPositionSelection> internalGetPositions() {
	if(_persistence_get_positions() == null) {
		_persistence_set_positions(new ArrayList<CashPositionSelection>());
	}

	return _persistence_get_positions();
}
public void addToPositions(CashPositionSelection proxy) {
	checkDisposed();
	// Only sets the back-reference on the position; this list is changed only by
	// internalAddToPositions and internalRemoveFromPositions.
	proxy.setSlipselection(this);
}
public void removeFromPositions(CashPositionSelection proxy) {
	checkDisposed();
	proxy.setSlipselection(null);
}
public void internalAddToPositions(CashPositionSelection proxy) {
	// Null is ignored here, while duplicates are not checked, so adding the same position twice
	// stores it twice.
	if(proxy==null) {
		return;
	}
	internalGetPositions().add(proxy);
}
public void internalRemoveFromPositions(CashPositionSelection proxy) {
	internalGetPositions().remove(proxy);
}
public java.lang.String getRemark() {
	checkDisposed();
	return _persistence_get_remark();
}
public void setRemark(java.lang.String proxy) {
	checkDisposed();
	_persistence_set_remark(proxy);
}
@Override
@PreRemove
protected void preRemove() {
}

	// base persistence interface and methods
	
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
	 * After a shallow clone the copy would share value holders with the original, so each non-null
	 * holder is cloned to keep the two objects' lazy references independent.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_selection_vh != null) {
			_persistence_selection_vh = (WeavedAttributeValueHolderInterface) _persistence_selection_vh.clone();
		}
		if (_persistence_cashslip_vh != null) {
			_persistence_cashslip_vh = (WeavedAttributeValueHolderInterface) _persistence_cashslip_vh.clone();
		}
		if (_persistence_target_vh != null) {
			_persistence_target_vh = (WeavedAttributeValueHolderInterface) _persistence_target_vh.clone();
		}
		// The copy starts detached: no change listener, fetch group, session or primary key
		// carried over.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new CashSlipSelection(original);
	}

	public CashSlipSelection(PersistenceObject original) {
		super(original);
	}
	
	/**
	 * Reads the raw field by attribute name, bypassing value holders, fetch checks and change
	 * events; unknown names go to the superclass.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		// Names are compared by reference with ==, so only the identical String instance (for
		// example an interned literal) matches.
		if (attributeName == "selection") {
			return ((CashSlipSelection) this).selection;
		}
		if (attributeName == "remark") {
			return ((CashSlipSelection) this).remark;
		}
		if (attributeName == "positions") {
			return ((CashSlipSelection) this).positions;
		}
		if (attributeName == "cashslip") {
			return ((CashSlipSelection) this).cashslip;
		}
		if (attributeName == "target") {
			return ((CashSlipSelection) this).target;
		}
		
		return super._persistence_get(attributeName);
	}
	
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "selection") {
			((CashSlipSelection) this).selection = ( net.pelnono.app.pos.common.entities.CashSelection)value;
			return;
		}
		if (attributeName == "remark") {
			((CashSlipSelection) this).remark = (String)value;
			return;
		}
		if (attributeName == "positions") {
			((CashSlipSelection) this).positions = (java.util.List<net.pelnono.app.pos.common.entities.CashPositionSelection>)value;
			return;
		}
		if (attributeName == "cashslip") {
			((CashSlipSelection) this).cashslip = ( net.pelnono.app.pos.common.entities.CashSlip)value;
			return;
		}
		if (attributeName == "target") {
			((CashSlipSelection) this).target = ( net.pelnono.app.pos.common.entities.CashSlip)value;
			return;
		}
		
		super._persistence_set(attributeName, value);
	}
	
	/**
	 * Wraps the current field value in a plain ValueHolder flagged as newly created when none was
	 * set yet, e.g. on an entity built with new.
	 */
	protected void _persistence_initialize_selection_vh() {
		if (_persistence_selection_vh == null) {
			_persistence_selection_vh = new org.eclipse.persistence.indirection.ValueHolder(selection);
			_persistence_selection_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Before handing out the holder, re-reads the reference and pushes it back through the setter
	 * if it differs from the holder's value, so field and holder agree.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_selection_vh() {
		_persistence_initialize_selection_vh();
		if (_persistence_selection_vh.isCoordinatedWithProperty() || _persistence_selection_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.CashSelection objectReference = _persistence_get_selection();
			if (objectReference != _persistence_selection_vh.getValue()) {
				_persistence_set_selection(objectReference);
			}
		}
		return _persistence_selection_vh;
	}
	
	/**
	 * Installs a holder supplied from outside; if it is already loaded its value is copied into
	 * the field, otherwise the field is cleared so it never shows a value the holder has not
	 * loaded.
	 */
	public void _persistence_set_selection_vh(WeavedAttributeValueHolderInterface selection_vh) {
		_persistence_selection_vh = selection_vh;
		if (_persistence_selection_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.CashSelection newValue = _persistence_get_selection();
			if (newValue != _persistence_selection_vh.getValue()) {
				_persistence_set_selection(((net.pelnono.app.pos.common.entities.CashSelection)_persistence_selection_vh.getValue()));
			}
		} else {
			this.selection = null;
		}
	}
	
	public net.pelnono.app.pos.common.entities.CashSelection _persistence_get_selection() {
		_persistence_checkFetched("selection");
		_persistence_initialize_selection_vh();
		// Reading getValue may trigger the lazy load; the result is cached in the field so
		// _persistence_get sees it too.
		this.selection = (net.pelnono.app.pos.common.entities.CashSelection)_persistence_selection_vh.getValue();
		return this.selection;
	}
	
	public void _persistence_set_selection(net.pelnono.app.pos.common.entities.CashSelection object) {
		_persistence_checkFetchedForSet("selection");
		_persistence_initialize_selection_vh();
		// Refreshes the field from the holder first so the change event reports the real previous
		// value, then writes both field and holder.
		this.selection = (net.pelnono.app.pos.common.entities.CashSelection)_persistence_selection_vh.getValue();
		_persistence_propertyChange("selection", this.selection, object);
		this.selection = object;
		_persistence_selection_vh.setValue(object);
	}
	
	/**
	 * Remark is a plain column without a value holder: reads and writes go straight to the field
	 * after the fetch-group check.
	 */
	public String _persistence_get_remark() {
			_persistence_checkFetched("remark");
			return this.remark;
		}
	
	public void _persistence_set_remark(String object) {
			_persistence_checkFetchedForSet("remark");
			_persistence_propertyChange("remark", this.remark, object);
			this.remark = object;
		}
	
	public java.util.List<net.pelnono.app.pos.common.entities.CashPositionSelection> _persistence_get_positions() {
		_persistence_checkFetched("positions");
		return this.positions;
	}
	
	public void _persistence_set_positions(java.util.List<net.pelnono.app.pos.common.entities.CashPositionSelection> object) {
		_persistence_checkFetchedForSet("positions");
		// Reports the whole list object as the change, not individual added or removed positions.
		_persistence_propertyChange("positions", this.positions, object);
		this.positions = object;
	}
	
	/**
	 * Same value-holder pattern as selection, applied to cashslip.
	 */
	protected void _persistence_initialize_cashslip_vh() {
		if (_persistence_cashslip_vh == null) {
			_persistence_cashslip_vh = new org.eclipse.persistence.indirection.ValueHolder(cashslip);
			_persistence_cashslip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_cashslip_vh() {
		_persistence_initialize_cashslip_vh();
		if (_persistence_cashslip_vh.isCoordinatedWithProperty() || _persistence_cashslip_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.CashSlip objectReference = _persistence_get_cashslip();
			if (objectReference != _persistence_cashslip_vh.getValue()) {
				_persistence_set_cashslip(objectReference);
			}
		}
		return _persistence_cashslip_vh;
	}
	
	public void _persistence_set_cashslip_vh(WeavedAttributeValueHolderInterface cashslip_vh) {
		_persistence_cashslip_vh = cashslip_vh;
		if (_persistence_cashslip_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.CashSlip newValue = _persistence_get_cashslip();
			if (newValue != _persistence_cashslip_vh.getValue()) {
				_persistence_set_cashslip(((net.pelnono.app.pos.common.entities.CashSlip)_persistence_cashslip_vh.getValue()));
			}
		} else {
			this.cashslip = null;
		}
	}
	
	public net.pelnono.app.pos.common.entities.CashSlip _persistence_get_cashslip() {
		_persistence_checkFetched("cashslip");
		_persistence_initialize_cashslip_vh();
		this.cashslip = (net.pelnono.app.pos.common.entities.CashSlip)_persistence_cashslip_vh.getValue();
		return this.cashslip;
	}
	
	public void _persistence_set_cashslip(net.pelnono.app.pos.common.entities.CashSlip object) {
		_persistence_checkFetchedForSet("cashslip");
		_persistence_initialize_cashslip_vh();
		this.cashslip = (net.pelnono.app.pos.common.entities.CashSlip)_persistence_cashslip_vh.getValue();
		_persistence_propertyChange("cashslip", this.cashslip, object);
		this.cashslip = object;
		_persistence_cashslip_vh.setValue(object);
	}
	
	/**
	 * Same value-holder pattern as selection, applied to target.
	 */
	protected void _persistence_initialize_target_vh() {
		if (_persistence_target_vh == null) {
			_persistence_target_vh = new org.eclipse.persistence.indirection.ValueHolder(target);
			_persistence_target_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_target_vh() {
		_persistence_initialize_target_vh();
		if (_persistence_target_vh.isCoordinatedWithProperty() || _persistence_target_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.CashSlip objectReference = _persistence_get_target();
			if (objectReference != _persistence_target_vh.getValue()) {
				_persistence_set_target(objectReference);
			}
		}
		return _persistence_target_vh;
	}
	
	public void _persistence_set_target_vh(WeavedAttributeValueHolderInterface target_vh) {
		_persistence_target_vh = target_vh;
		if (_persistence_target_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.CashSlip newValue = _persistence_get_target();
			if (newValue != _persistence_target_vh.getValue()) {
				_persistence_set_target(((net.pelnono.app.pos.common.entities.CashSlip)_persistence_target_vh.getValue()));
			}
		} else {
			this.target = null;
		}
	}
	
	public net.pelnono.app.pos.common.entities.CashSlip _persistence_get_target() {
		_persistence_checkFetched("target");
		_persistence_initialize_target_vh();
		this.target = (net.pelnono.app.pos.common.entities.CashSlip)_persistence_target_vh.getValue();
		return this.target;
	}
	
	public void _persistence_set_target(net.pelnono.app.pos.common.entities.CashSlip object) {
		_persistence_checkFetchedForSet("target");
		_persistence_initialize_target_vh();
		this.target = (net.pelnono.app.pos.common.entities.CashSlip)_persistence_target_vh.getValue();
		_persistence_propertyChange("target", this.target, object);
		this.target = object;
		_persistence_target_vh.setValue(object);
	}

}
