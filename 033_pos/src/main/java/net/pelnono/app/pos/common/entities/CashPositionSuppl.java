/*
 * Persists one supplement row of a cash position: a link to the position, a supplement type, a
 * parameter string and an ordering number. Public getters and setters throw once the object is
 * disposed, then delegate to _persistence_* methods that report each change before storing it. The
 * two lazy references, position and pType, each keep their value in an EclipseLink value holder
 * next to the plain field. The relation setters keep both sides in step by having the old owner
 * drop this supplement before the reference changes and the new owner add it afterwards.
 * _persistence_get and _persistence_set give name-based field access without those checks.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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

/*
 * The persistent class for the 'CASH_POSITION_SUPPL' table.
 * 
 */
@SuppressWarnings("all")
@Entity
@Table(name = "CASH_POSITION_SUPPL", indexes = { @Index(name = "CASH_POSITION_SUPPLPOS_INDEX", columnList = "POSITION_ID") })
public class CashPositionSuppl extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	// Indexed but not unique, so several supplements may share one position id. The position
	// reference writes the column; this field only reads it.
	@Column(name = "POSITION_ID", insertable = false, updatable = false)
	private String position_id;
	// Lazily loaded. Reads and writes go through _persistence_pType_vh, so this field can lag
	// behind until _persistence_get_pType refreshes it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "P_TYPE_ID")
	private PositionSupplementType pType;
	// Free-form parameter string, stored without any length or format check here.
	@Column(name = "PARAMETER_VALUE")
	private String parameterValue;
	
	
	// No-argument constructor, which JPA needs to instantiate rows.
	public CashPositionSuppl() {
		super();
	}
	
	/**
	 * Throws a RuntimeException if this object is already disposed.
	 */
	private void checkDisposed() {
		// Every public getter and setter calls this first, so a disposed instance fails at once
		// instead of reading or writing its state.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// Once disposed, the method returns here, so a repeated call does nothing more.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	
	
	/** 
	 * Gets the position_id
	 */ 
	public String getPosition_id() {
		checkDisposed();
		 
	return _persistence_get_position_id(); 
	 	}
	
	/**
	 * Sets position_id
	 */
	public void setPosition_id(String position_id) {
		checkDisposed();
		
		_persistence_set_position_id(position_id); 
	}
	
	 
	/** 
	 * Gets the pType
	 */ 
	public PositionSupplementType getPType() {
		checkDisposed();
		 
	return _persistence_get_pType(); 
	 	}
	
	/**
	 * Sets pType
	 */
	public void setPType(PositionSupplementType pType) {
		checkDisposed();
		
	// The old type must drop this supplement while the field still points at it. For example,
	// moving from type T1 to null removes it from T1's supplements and adds it nowhere.
	if (this._persistence_get_pType() != null) {
		this._persistence_get_pType().internalRemoveFromSupplements(this);
	}
	this.internalSetPType(pType); 
	if (this._persistence_get_pType() != null) {
		this._persistence_get_pType().internalAddToSupplements(this);
	}
 
	}
	
	/**
	 * Sets pType without establishing bidirectional relations.
	 * This is needed for some advanced purposes, only.
	 * It is recommended to use {@link #setPType(PositionSupplementType)} instead.
	 */
	public void internalSetPType(PositionSupplementType pType) {
		
	 // Unlike setPType, this skips the disposed check and leaves the type's supplements collection
	 // unchanged.
	 _persistence_set_pType(pType);
	}
	
	 
	/** 
	 * Gets the parameterValue
	 */ 
	public String getParameterValue() {
		checkDisposed();
		 
	return _persistence_get_parameterValue(); 
	 	}
	
	/**
	 * Sets parameterValue
	 */
	public void setParameterValue(String parameterValue) {
		checkDisposed();
		
		_persistence_set_parameterValue(parameterValue); 
	}
	
	
	// ordering is a primitive int column, so an unset value reads as 0.
	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}

	// Reads through the position value holder, so the first call may load the lazy reference.
	public CashPosition getPosition() {
		checkDisposed();
		return _persistence_get_position();
	}

	/**
	 * The old position drops this supplement before the link changes and the new one adds it
	 * afterwards. Null only detaches.
	 */
	public void setPosition(final CashPosition position) {
		checkDisposed();
		if (_persistence_get_position() != null) {
			_persistence_get_position().internalRemoveFromSupplements(this);
		}
		internalSetPosition(position);
		if (_persistence_get_position() != null) {
			_persistence_get_position().internalAddToSupplements(this);
		}
	}

	// Like internalSetPType, this changes only this side of the relation and skips the disposed
	// check.
	public void internalSetPosition(final CashPosition position) {
		_persistence_set_position(position);
	}

	@PreRemove
	protected void preRemove() {
	}
	
	@Column(name = "ORDERING")
	private int ordering;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "POSITION_ID")
	private CashPosition position;

	// Holds the lazy position reference. @Transient keeps it out of the column mapping and
	// @XmlTransient keeps it out of XML binding.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_position_vh;

	static final long serialVersionUID = -4772037137828042874l;
	@Transient
	@XmlTransient
	 protected WeavedAttributeValueHolderInterface _persistence_pType_vh;
	// Used by _persistence_new to build fresh instances from a PersistenceObject.
	public CashPositionSuppl(PersistenceObject obj) {
		super(obj);
	}
	
	// Each non-null value holder is cloned so the copy and the source never share one lazy
	// reference. The copy also keeps none of the source's listener, fetch group, session or
	// primary key.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_position_vh != null) {
			_persistence_position_vh = (WeavedAttributeValueHolderInterface) _persistence_position_vh.clone();
		}
		if (_persistence_pType_vh != null) {
			_persistence_pType_vh = (WeavedAttributeValueHolderInterface)_persistence_pType_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(
				PersistenceObject obj) {
		return new CashPositionSuppl(obj);
	}
	
	// Returns raw field values without fetch checks or refreshing from the value holders. Names
	// not matched here go to the superclass.
	public Object _persistence_get(String attribute) {
		if ((attribute) == "pType") {
			return this.pType;
		}
		if ((attribute) == "parameterValue") {
			return this.parameterValue;
		}
		if ((attribute) == "position_id") {
			return this.position_id;
		}
		if (attribute == "ordering") {
			return ordering;
		}
		if (attribute == "position") {
			return position;
		}
		return super._persistence_get(attribute);
	}
	
	public void _persistence_set(String attribute, Object value) {
		if ((attribute) == "pType") {
			this.pType = (PositionSupplementType) value;
			return;
		}
		if ((attribute) == "parameterValue") {
			this.parameterValue = (String) value;
			return;
		}
		if ((attribute) == "position_id") {
			this.position_id = (String) value;
			return;
		}
		if (attribute == "ordering") {
			// ordering is a primitive int, so a null value here fails on unboxing.
			ordering = (Integer) value;
			return;
		}
		if (attribute == "position") {
			position = (CashPosition) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	
	
	// Builds the holder from the current field on first use and flags it as newly created, so
	// _persistence_get_pType_vh syncs it.
	protected void _persistence_initialize_pType_vh() {
		if (_persistence_pType_vh == null) {
			 _persistence_pType_vh = new ValueHolder(this.pType);
			 _persistence_pType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_pType_vh() {
		_persistence_initialize_pType_vh();
		// For a coordinated or newly created holder, the type is re-read through
		// _persistence_get_pType and written back only if it differs from the holder's value.
		if ((_persistence_pType_vh.isCoordinatedWithProperty()) || (_persistence_pType_vh.isNewlyWeavedValueHolder())) {
			 PositionSupplementType pType = _persistence_get_pType();
			 if (pType != _persistence_pType_vh.getValue()) {
			 	_persistence_set_pType(pType);
			 }
		}
		return _persistence_pType_vh;
	}
	
	public void _persistence_set_pType_vh(WeavedAttributeValueHolderInterface pType_vh) {
		_persistence_pType_vh = pType_vh;
		// An instantiated holder's value is copied into the field through the change-reporting
		// setter. An uninstantiated one clears the field, so the next read takes its value from
		// the holder.
		if (pType_vh.isInstantiated()) 
			{
				PositionSupplementType pType = _persistence_get_pType();
				Object value = pType_vh.getValue();
				if (pType != value) {
					_persistence_set_pType((PositionSupplementType)value);
				}
			}
		else {
			pType = null;
		}
	}
	
	public PositionSupplementType _persistence_get_pType() {
		_persistence_checkFetched("pType");
		_persistence_initialize_pType_vh();
		// The holder is the source of truth: every read overwrites the field from it.
		pType = (PositionSupplementType) _persistence_pType_vh.getValue();
		return pType;
	}
	
	public void _persistence_set_pType(PositionSupplementType pType) {
		_persistence_checkFetchedForSet("pType");
		_persistence_initialize_pType_vh();
		// The field is first reset from the holder so the change event reports the holder's
		// current value as the old one. Then field and holder both take the new value.
		this.pType = (PositionSupplementType) _persistence_pType_vh.getValue();
		_persistence_propertyChange("pType", this.pType, pType);
		this.pType = pType;
		_persistence_pType_vh.setValue(pType);
	}
	
	public String _persistence_get_parameterValue() {
		_persistence_checkFetched("parameterValue");
		return this.parameterValue;
	}
	public void _persistence_set_parameterValue(String parameterValue) {
		_persistence_checkFetchedForSet("parameterValue");
		_persistence_propertyChange("parameterValue", this.parameterValue, parameterValue);
		this.parameterValue = parameterValue;
	}
	
	public String _persistence_get_position_id() {
		_persistence_checkFetched("position_id");
		return this.position_id;
	}
	public void _persistence_set_position_id(String position_id) {
		_persistence_checkFetchedForSet("position_id");
		_persistence_propertyChange("position_id", this.position_id, position_id);
		this.position_id = position_id;
	}
	

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		// Old and new values are boxed for the change event. For example, changing 3 to 5 reports
		// Integer 3 and Integer 5.
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}

	protected void _persistence_initialize_position_vh() {
		if (_persistence_position_vh == null) {
			_persistence_position_vh = new ValueHolder(position);
			_persistence_position_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_position_vh() {
		_persistence_initialize_position_vh();
		if (_persistence_position_vh.isCoordinatedWithProperty() || _persistence_position_vh.isNewlyWeavedValueHolder()) {
			CashPosition position = _persistence_get_position();
			if (position != _persistence_position_vh.getValue()) {
				_persistence_set_position(position);
			}
		}
		return _persistence_position_vh;
	}

	public void _persistence_set_position_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_position_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashPosition position = _persistence_get_position();
			Object value = valueHolder.getValue();
			if (position != value) {
				_persistence_set_position((CashPosition) value);
			}
		} else {
			// The position is not loaded yet, so clearing the field leaves the holder as the only
			// source for the next read.
			this.position = null;
		}
	}

	public CashPosition _persistence_get_position() {
		_persistence_checkFetched("position");
		_persistence_initialize_position_vh();
		this.position = (CashPosition) _persistence_position_vh.getValue();
		return this.position;
	}

	public void _persistence_set_position(CashPosition position) {
		_persistence_checkFetchedForSet("position");
		_persistence_initialize_position_vh();
		this.position = (CashPosition) _persistence_position_vh.getValue();
		_persistence_propertyChange("position", this.position, position);
		this.position = position;
		_persistence_position_vh.setValue(position);
	}
}
