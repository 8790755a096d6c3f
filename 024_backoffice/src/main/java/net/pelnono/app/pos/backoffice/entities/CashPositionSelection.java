/*
 * Persists one selected cash position as a row of CASH_POSITION_SELECTION. Each row holds a
 * quantity, an optional amount and three lazy many-to-one links: the owning CashSlipSelection, a
 * CashPosition and a target CashPosition. Public getters and setters first reject disposed
 * objects, then go through the _persistence_get_/_persistence_set_ accessors, which check the
 * fetch group and report each change before writing. Each lazy link keeps a field and a value
 * holder in step: reads refresh the field from the holder, and writes update both. Relation
 * setters also move this object between the related objects' collections.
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_POSITION_SELECTION")
public class CashPositionSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking { 

	/**
	 * Owning slip selection; setSlipselection keeps this link and that slip selection's positions
	 * collection in step.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIPSELECTION_ID")
	private CashSlipSelection slipselection;
	
	/**
	 * Cash position this selection refers to; setCashposition registers this object in that
	 * position's targets collection.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASHPOSITION_ID")
	private CashPosition cashposition;
	
	/**
	 * Primitive, so it reads 0.0 when never set and can never be null, unlike amount.
	 */
	@Column(name = "QUANTITY")
	private double quantity;
	
	/**
	 * Nullable amount; read as a java.text.DecimalFormat pattern, ###,##0.00 shows 1234.5 as
	 * 1,234.50.
	 */
	@Column(name = "AMOUNT")
	@Properties(properties = { @Property(key = "decimalformat",value = "###,##0.00")})
	private Double amount;
	
	/**
	 * Second CashPosition link; setTarget registers this object in that position's source
	 * collection.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TARGET_ID")
	private CashPosition target;
	
	
	public CashPositionSelection() {
		super();
	}
		
	/**
	 * checks if the object is already disposed
	 */
	private void checkDisposed() {
		// Every public accessor calls this first, so any use after dispose fails with an unchecked
		// RuntimeException naming the object.
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	
	/**
	 * Disposes the object unless it is already disposed
	 */
	@Dispose
	@Override
	public void dispose() {
		// Returning early for an already disposed object keeps super.dispose from running on it
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
		
	
	public CashSlipSelection getSlipselection() {
		checkDisposed();
		return _persistence_get_slipselection();
	}
	
	public void setSlipselection(CashSlipSelection slipselection) {
		checkDisposed();
		// Detaches from the old slip selection's positions first, then sets the link, then
		// attaches to the new one; passing null only detaches. Each read goes through
		// _persistence_get_slipselection, which may load the lazy link.
		if (_persistence_get_slipselection() != null) {
			_persistence_get_slipselection().internalRemoveFromPositions(this);
		}
		internalSetSlipselection(slipselection);
		if (_persistence_get_slipselection() != null) {
			_persistence_get_slipselection().internalAddToPositions(this);
		}
	
	}
	/**
	 * Changes only this side of the link and leaves both slip selections' positions collections
	 * untouched; setSlipselection wraps it with those updates.
	 */
	public void internalSetSlipselection(CashSlipSelection slipselection) {
		_persistence_set_slipselection(slipselection);
	}
	
	public CashPosition getCashposition() {
		checkDisposed();
		return _persistence_get_cashposition();
	}
	
	public void setCashposition(CashPosition cashposition) {
		checkDisposed();
		// Same detach, set and attach order as setSlipselection, applied to the cash position's
		// targets collection.
		if (_persistence_get_cashposition() != null) {
			_persistence_get_cashposition().internalRemoveFromTargets(this);
		}
		internalSetCashposition(cashposition);
		if (_persistence_get_cashposition() != null) {
			_persistence_get_cashposition().internalAddToTargets(this);
		}
	
	}
	public void internalSetCashposition(CashPosition cashposition) {
		_persistence_set_cashposition(cashposition);
	}
	
	public double getQuantity() {
		checkDisposed();
		return _persistence_get_quantity();
	}
	
	public void setQuantity(double quantity) {
		checkDisposed();
		_persistence_set_quantity(quantity);
	}
	
	public Double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}
	
	public void setAmount(Double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}
	
	public CashPosition getTarget() {
		checkDisposed();
		return _persistence_get_target();
	}
	
	public void setTarget(CashPosition target) {
		checkDisposed();
		// Same order again, applied to the target's source collection; null only detaches.
		if (_persistence_get_target() != null) {
			_persistence_get_target().internalRemoveFromSource(this);
		}
		internalSetTarget(target);
		if (_persistence_get_target() != null) {
			_persistence_get_target().internalAddToSource(this);
		}
	
	}
	public void internalSetTarget(CashPosition target) {
		_persistence_set_target(target);
	}
	
	
	@Override
	@PreRemove
	protected void preRemove() {
		
	}
	

	static final long serialVersionUID = 9036877650261020673L;
	
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_cashposition_vh;
	
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_slipselection_vh;
	
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_target_vh;

@Override
public Object _persistence_post_clone() {
	// Runs on a copy. The copy gets its own value holders, so its lazy links are not shared with
	// the original. Its listener, fetch group, session and primary key are cleared, so changes on
	// the copy are not reported through the original's listener.
	super._persistence_post_clone(); 
	if (_persistence_cashposition_vh != null){
		_persistence_cashposition_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_cashposition_vh.clone();
	} 
	if (_persistence_slipselection_vh != null){
		_persistence_slipselection_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_slipselection_vh.clone();
	} 
	if (_persistence_target_vh != null){
		_persistence_target_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_target_vh.clone();
	} 
	_persistence_listener = null;
	_persistence_fetchGroup = null;
	_persistence_session = null;
	_persistence_primaryKey = null;
	return this;
}

@Override
public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
	// Builds the new instance through the PersistenceObject constructor rather than the public
	// no-arg one.
	return new CashPositionSelection(object);
}

public CashPositionSelection(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
	// Passes the argument on to BaseUUID; _persistence_new relies on this constructor.
	super(object);
}

@Override
public Object _persistence_get(String attribute) {
	// Reads the raw field with no fetch check and no lazy load. Names are compared with ==, so
	// only the identical String instance matches; any other name goes to BaseUUID.
	if (attribute == "amount") {
		return amount;
	}
	if (attribute == "quantity") {
		return quantity;
	}
	if (attribute == "cashposition") {
		return cashposition;
	}
	if (attribute == "slipselection") {
		return slipselection;
	}
	if (attribute == "target") {
		return target;
	}

	return super._persistence_get(attribute);
}

@Override
public void _persistence_set(String attribute, Object value) {
	// Writes raw fields without firing change events. For quantity the value is cast to Double and
	// unboxed, so a null value throws NullPointerException there.
	if (attribute == "amount") {
		this.amount = (Double)value;
		return;
	}
	if (attribute == "quantity") {
		this.quantity = (Double)value;
		return;
	}
	if (attribute == "cashposition") {
		this.cashposition = (CashPosition)value;
		return;
	}
	if (attribute == "slipselection") {
		this.slipselection = (CashSlipSelection)value;
		return;
	}
	if (attribute == "target") {
		this.target = (CashPosition)value;
		return;
	}

	super._persistence_set(attribute, value);
}

public Double _persistence_get_amount() {
	// Checks amount against the fetch group before reading; amount has no value holder, so the
	// field itself is the value.
	_persistence_checkFetched("amount");
	return amount;
}

public void _persistence_set_amount(Double amount) {
	_persistence_checkFetchedForSet("amount");
	// The change is reported with the old and new values before the field is overwritten, so the
	// listener sees the prior amount.
	_persistence_propertyChange("amount", this.amount, amount);
	this.amount = amount;
}

public double _persistence_get_quantity() {
	_persistence_checkFetched("quantity");
	return quantity;
}

public void _persistence_set_quantity(double quantity) {
	_persistence_checkFetchedForSet("quantity");
	// The primitive old and new quantities are boxed because the change event takes objects; a
	// change from 2.0 to 3.5 is reported as Double 2.0 and Double 3.5.
	_persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));
	this.quantity = quantity;
}

protected void _persistence_initialize_cashposition_vh() {
	// Lazily wraps whatever the field holds in a plain ValueHolder and flags it as newly created,
	// so _persistence_get_cashposition_vh resyncs it on first access.
	if (_persistence_cashposition_vh == null) {
		_persistence_cashposition_vh = new org.eclipse.persistence.indirection.ValueHolder(cashposition);
		_persistence_cashposition_vh.setIsNewlyWeavedValueHolder(true);
	}
}

public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_cashposition_vh() {
	_persistence_initialize_cashposition_vh();
	// A coordinated or newly created holder may lag the field. The value is therefore read through
	// the getter and written back through the setter when the two differ by identity.
	if (_persistence_cashposition_vh.isCoordinatedWithProperty() || _persistence_cashposition_vh.isNewlyWeavedValueHolder()) {
		// this will force the initialization of the indirection object
		CashPosition tcashposition = _persistence_get_cashposition();
		if (tcashposition != _persistence_cashposition_vh.getValue()) {
			_persistence_set_cashposition(tcashposition);
		}
	}
	return _persistence_cashposition_vh;
}

public void _persistence_set_cashposition_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
	_persistence_cashposition_vh = valueHolder;
	// An instantiated holder's value is pushed through the setter, which fires a change only if it
	// differs from the current value. An uninstantiated holder clears the field instead, so the
	// field never holds a value the holder has not loaded.
	if (valueHolder.isInstantiated()) {
		CashPosition tcashposition = _persistence_get_cashposition();
		Object newCashposition = valueHolder.getValue();
		if (tcashposition != newCashposition) {
			this._persistence_set_cashposition((CashPosition)newCashposition);
		}
	} else {
		this.cashposition = null;
	}
}

public CashPosition _persistence_get_cashposition() {
	_persistence_checkFetched("cashposition");
	_persistence_initialize_cashposition_vh();
	// The holder is the source of truth; copying its value into the field keeps the raw reads in
	// _persistence_get in step.
	cashposition = (CashPosition)_persistence_cashposition_vh.getValue();
	return cashposition;
}

public void _persistence_set_cashposition(CashPosition cashposition) {
	_persistence_checkFetchedForSet("cashposition");
	_persistence_initialize_cashposition_vh();
	// Reading the holder first makes the change event carry the holder's current value as the old
	// one, not a possibly stale field.
	this.cashposition = (CashPosition)_persistence_cashposition_vh.getValue();
	_persistence_propertyChange("cashposition", this.cashposition, cashposition);
	this.cashposition = cashposition;
	// Field and holder are both updated, so both the raw read and the holder return the new value.
	_persistence_cashposition_vh.setValue(cashposition);
}

protected void _persistence_initialize_slipselection_vh() {
	// Same lazy holder set-up as for cashposition, seeded from the slipselection field.
	if (_persistence_slipselection_vh == null) {
		_persistence_slipselection_vh = new org.eclipse.persistence.indirection.ValueHolder(slipselection);
		_persistence_slipselection_vh.setIsNewlyWeavedValueHolder(true);
	}
}

public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_slipselection_vh() {
	_persistence_initialize_slipselection_vh();
	// Same resync as for cashposition: the getter value is written back only when it differs from
	// the holder's value.
	if (_persistence_slipselection_vh.isCoordinatedWithProperty() || _persistence_slipselection_vh.isNewlyWeavedValueHolder()) {
		// this will force the initialization of the indirection object
		CashSlipSelection tslipselection = _persistence_get_slipselection();
		if (tslipselection != _persistence_slipselection_vh.getValue()) {
			_persistence_set_slipselection(tslipselection);
		}
	}
	return _persistence_slipselection_vh;
}

public void _persistence_set_slipselection_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
	_persistence_slipselection_vh = valueHolder;
	// Same rule as for cashposition: only an instantiated holder's differing value goes through
	// the setter, otherwise the field is cleared.
	if (valueHolder.isInstantiated()) {
		CashSlipSelection tslipselection = _persistence_get_slipselection();
		Object newSlipselection = valueHolder.getValue();
		if (tslipselection != newSlipselection) {
			this._persistence_set_slipselection((CashSlipSelection)newSlipselection);
		}
	} else {
		this.slipselection = null;
	}
}

public CashSlipSelection _persistence_get_slipselection() {
	_persistence_checkFetched("slipselection");
	_persistence_initialize_slipselection_vh();
	// The field is refreshed from the holder on every read.
	slipselection = (CashSlipSelection)_persistence_slipselection_vh.getValue();
	return slipselection;
}

public void _persistence_set_slipselection(CashSlipSelection slipselection) {
	_persistence_checkFetchedForSet("slipselection");
	_persistence_initialize_slipselection_vh();
	// Old value comes from the holder so the event reports it; field and holder then both take the
	// new slip selection.
	this.slipselection = (CashSlipSelection)_persistence_slipselection_vh.getValue();
	_persistence_propertyChange("slipselection", this.slipselection, slipselection);
	this.slipselection = slipselection;
	_persistence_slipselection_vh.setValue(slipselection);
}

protected void _persistence_initialize_target_vh() {
	// Same lazy holder set-up, seeded from the target field.
	if (_persistence_target_vh == null) {
		_persistence_target_vh = new org.eclipse.persistence.indirection.ValueHolder(target);
		_persistence_target_vh.setIsNewlyWeavedValueHolder(true);
	}
}

public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_target_vh() {
	_persistence_initialize_target_vh();
	// Same identity-based resync between getter and holder as for the other links.
	if (_persistence_target_vh.isCoordinatedWithProperty() || _persistence_target_vh.isNewlyWeavedValueHolder()) {
		// this will force the initialization of the indirection object
		CashPosition ttarget = _persistence_get_target();
		if (ttarget != _persistence_target_vh.getValue()) {
			_persistence_set_target(ttarget);
		}
	}
	return _persistence_target_vh;
}

public void _persistence_set_target_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
	_persistence_target_vh = valueHolder;
	// Differing loaded values go through the setter; an unloaded holder clears target.
	if (valueHolder.isInstantiated()) {
		CashPosition ttarget = _persistence_get_target();
		Object newTarget = valueHolder.getValue();
		if (ttarget != newTarget) {
			this._persistence_set_target((CashPosition)newTarget);
		}
	} else {
		this.target = null;
	}
}

public CashPosition _persistence_get_target() {
	_persistence_checkFetched("target");
	_persistence_initialize_target_vh();
	// The holder's value overwrites target before it is returned.
	target = (CashPosition)_persistence_target_vh.getValue();
	return target;
}

public void _persistence_set_target(CashPosition target) {
	_persistence_checkFetchedForSet("target");
	_persistence_initialize_target_vh();
	// The holder supplies the old value for the change event.
	this.target = (CashPosition)_persistence_target_vh.getValue();
	_persistence_propertyChange("target", this.target, target);
	this.target = target;
	// Holder updated last so both views agree on the new target.
	_persistence_target_vh.setValue(target);
}

 }
