/*
 * Persists one supplement row of CASH_POSITION_SUPPL: a position_id string, a free-text
 * parameterValue and a lazy many-to-one link to a PositionSupplementType. Public accessors reject
 * disposed objects, then use the _persistence_ accessors, which check the fetch group and report
 * each change before writing. The type link keeps a field and a value holder in step. setPType
 * also moves this object between the old and new types' supplements collections.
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_POSITION_SUPPL")
public class CashPositionSuppl extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking { 

	/**
	 * Stored as a plain string column; this class keeps no mapped relation for it.
	 */
	@Column(name = "POSITION_ID")
	private String position_id;
	
	/**
	 * Lazy link to the supplement type; setPType keeps that type's supplements collection in step.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "P_TYPE_ID")
	private PositionSupplementType pType;
	
	
	@Column(name = "PARAMETER_VALUE")
	private String parameterValue;
	
	
	public CashPositionSuppl() {
		super();
	}
		
	/**
	 * checks if the object is already disposed
	 */
	private void checkDisposed() {
		// Every public accessor calls this first, so any use after dispose fails with a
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
		// Early return keeps super.dispose from running again on an already disposed object.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
		
	
	public String getPosition_id() {
		checkDisposed();
		return _persistence_get_position_id();
	}
	
	public void setPosition_id(String position_id) {
		checkDisposed();
		_persistence_set_position_id(position_id);
	}
	
	public PositionSupplementType getPType() {
		checkDisposed();
		return _persistence_get_pType();
	}
	
	public void setPType(PositionSupplementType pType) {
		checkDisposed();
		// Detaches from the old type's supplements, sets the link, then attaches to the new type;
		// passing null only detaches.
		if (_persistence_get_pType() != null) {
			_persistence_get_pType().internalRemoveFromSupplements(this);
		}
		internalSetPType(pType);
		if (_persistence_get_pType() != null) {
			_persistence_get_pType().internalAddToSupplements(this);
		}
	
	}
	/**
	 * Changes only this side of the link; setPType adds the supplements bookkeeping around it.
	 */
	public void internalSetPType(PositionSupplementType pType) {
		_persistence_set_pType(pType);
	}
	
	public String getParameterValue() {
		checkDisposed();
		return _persistence_get_parameterValue();
	}
	
	public void setParameterValue(String parameterValue) {
		checkDisposed();
		_persistence_set_parameterValue(parameterValue);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		
	}
	

	static final long serialVersionUID = -7804536404682430451L;
	
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_pType_vh;

@Override
public Object _persistence_post_clone() {
	// The copy gets its own pType holder, and its listener, fetch group, session and primary key
	// are cleared, so it shares no lazy or tracking state with the original.
	super._persistence_post_clone(); 
	if (_persistence_pType_vh != null){
		_persistence_pType_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_pType_vh.clone();
	} 
	_persistence_listener = null;
	_persistence_fetchGroup = null;
	_persistence_session = null;
	_persistence_primaryKey = null;
	return this;
}

@Override
public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
	return new CashPositionSuppl(object);
}

public CashPositionSuppl(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
	super(object);
}

@Override
public Object _persistence_get(String attribute) {
	// Raw field read with no fetch check or lazy load. Names match only by == identity, and any
	// other name falls through to BaseUUID.
	if (attribute == "pType") {
		return pType;
	}
	if (attribute == "parameterValue") {
		return parameterValue;
	}
	if (attribute == "position_id") {
		return position_id;
	}

	return super._persistence_get(attribute);
}

@Override
public void _persistence_set(String attribute, Object value) {
	// Raw writes with no change event; a value of the wrong type fails its cast with
	// ClassCastException.
	if (attribute == "pType") {
		this.pType = (PositionSupplementType)value;
		return;
	}
	if (attribute == "parameterValue") {
		this.parameterValue = (String)value;
		return;
	}
	if (attribute == "position_id") {
		this.position_id = (String)value;
		return;
	}

	super._persistence_set(attribute, value);
}

protected void _persistence_initialize_pType_vh() {
	// Wraps the current field in a ValueHolder flagged as newly created, so the first
	// _persistence_get_pType_vh call resyncs it.
	if (_persistence_pType_vh == null) {
		_persistence_pType_vh = new org.eclipse.persistence.indirection.ValueHolder(pType);
		_persistence_pType_vh.setIsNewlyWeavedValueHolder(true);
	}
}

public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_pType_vh() {
	_persistence_initialize_pType_vh();
	// A coordinated or new holder is resynced with the getter's value through the setter when the
	// two differ by identity.
	if (_persistence_pType_vh.isCoordinatedWithProperty() || _persistence_pType_vh.isNewlyWeavedValueHolder()) {
		// this will force the initialization of the indirection object
		PositionSupplementType tpType = _persistence_get_pType();
		if (tpType != _persistence_pType_vh.getValue()) {
			_persistence_set_pType(tpType);
		}
	}
	return _persistence_pType_vh;
}

public void _persistence_set_pType_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
	_persistence_pType_vh = valueHolder;
	// An instantiated holder's value goes through the setter only if it differs; an unloaded
	// holder clears pType instead.
	if (valueHolder.isInstantiated()) {
		PositionSupplementType tpType = _persistence_get_pType();
		Object newPType = valueHolder.getValue();
		if (tpType != newPType) {
			this._persistence_set_pType((PositionSupplementType)newPType);
		}
	} else {
		this.pType = null;
	}
}

public PositionSupplementType _persistence_get_pType() {
	_persistence_checkFetched("pType");
	_persistence_initialize_pType_vh();
	// The holder's value overwrites the field on each read, keeping raw reads in step.
	pType = (PositionSupplementType)_persistence_pType_vh.getValue();
	return pType;
}

public void _persistence_set_pType(PositionSupplementType pType) {
	_persistence_checkFetchedForSet("pType");
	_persistence_initialize_pType_vh();
	// The old value is taken from the holder, so the change event reports it rather than a stale
	// field; the holder then takes the new type.
	this.pType = (PositionSupplementType)_persistence_pType_vh.getValue();
	_persistence_propertyChange("pType", this.pType, pType);
	this.pType = pType;
	_persistence_pType_vh.setValue(pType);
}

public String _persistence_get_parameterValue() {
	_persistence_checkFetched("parameterValue");
	return parameterValue;
}

public void _persistence_set_parameterValue(String parameterValue) {
	_persistence_checkFetchedForSet("parameterValue");
	// The change event carries the old and new text before the field changes.
	_persistence_propertyChange("parameterValue", this.parameterValue, parameterValue);
	this.parameterValue = parameterValue;
}

public String _persistence_get_position_id() {
	_persistence_checkFetched("position_id");
	return position_id;
}

public void _persistence_set_position_id(String position_id) {
	_persistence_checkFetchedForSet("position_id");
	// Same as parameterValue: report first, then overwrite.
	_persistence_propertyChange("position_id", this.position_id, position_id);
	this.position_id = position_id;
}

 }
