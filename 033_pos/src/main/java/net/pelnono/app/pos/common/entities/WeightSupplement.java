/*
 * Persists one weight supplement row in WEIGHT_SUPPLEMENT: a name, an ordering number, a target
 * string, an in-advance flag and a lazy many-to-one link to a PositionSupplementType. Each public
 * getter and setter first calls checkDisposed. It then goes through a matching
 * _persistence_get_/_persistence_set_ accessor, which asks EclipseLink to check the fetch group
 * and, for setters, reports the old and new value before the field is written. The psType link is
 * read and written through a value holder so it can load on demand. setPsType also moves this
 * object between the weights collections of the old and new type, so both sides of the relation
 * stay in step.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "WEIGHT_SUPPLEMENT", indexes = { @Index(name = "WEIGHT_SUPPLEMENTI1", columnList = "NAME") })
public class WeightSupplement extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking  {

	// Domain key of rank 0, and the column that the WEIGHT_SUPPLEMENTI1 index on NAME covers.
	@DomainKey(rank=0)

	@Column(name = "NAME")

	private String name;

	// The current reference lives in _persistence_psType_vh; this field is only refreshed from the
	// holder when _persistence_get_psType runs, so read it through the getter, not directly.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PS_TYPE_ID")

	private PositionSupplementType psType;

	// A primitive int, so a new instance starts at 0 and the value can never be null.
	@Column(name = "ORDERING")

	private int ordering;
	@Column(name = "TARGET")

	private String target;
	// A primitive boolean, so a new instance starts as false.
	@Column(name = "IN_ADVANCE")

	private boolean inAdvance;

	static final long serialVersionUID = 8917824251167272743L;


	public WeightSupplement() {
		super();
	}

	// Every public getter and setter here calls this before touching state; internalSetPsType does
	// not.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Returns at once if isDisposed already reports true, so repeated calls do nothing; the real
	// teardown is left to the base class.
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		
		
		
		super.dispose();
	}


	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	 
	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}


	public PositionSupplementType getPsType() {
		checkDisposed();
		return _persistence_get_psType();
	}

	 
	// The order matters: the old type is read and told to drop this weight before
	// internalSetPsType replaces it. After that swap the old reference is gone. For example,
	// moving from type A to type B removes this from A's weights and then adds it to B's. Passing
	// null only performs the removal.
	public void setPsType(PositionSupplementType psType) {
		checkDisposed();
		if(_persistence_get_psType() != null) {
			_persistence_get_psType().internalRemoveFromWeights(this);
		}
		this.internalSetPsType(psType);
		if(_persistence_get_psType() != null) {
			_persistence_get_psType().internalAddToWeights(this);
		}
	}

	// Changes only this side of the relation: no disposal check and no update of the type's
	// weights collection, so calling it alone leaves that collection as it was.
	public void internalSetPsType(PositionSupplementType psType) {
		this._persistence_set_psType(psType);
	}

	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	 
	public void setOrdering(int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}

	public String getTarget() {
		checkDisposed();
		return _persistence_get_target();
	}

	 
	public void setTarget(String target) {
		checkDisposed();
		_persistence_set_target(target);
	}

	public boolean getInAdvance() {
		checkDisposed();
		return _persistence_get_inAdvance();
	}

	 
	public void setInAdvance(boolean inAdvance) {
		checkDisposed();
		_persistence_set_inAdvance(inAdvance);
	}


	@javax.persistence.PreRemove
	protected void preRemove() {
	}


	// Gives the copy its own clone of the psType value holder so the two objects do not share
	// lazy-load state. It then clears the listener, fetch group, session and cached primary key so
	// the clone starts out detached from tracking.
	public Object _persistence_post_clone(){
		super._persistence_post_clone();
		if (this._persistence_psType_vh != null) {
			this._persistence_psType_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_psType_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	// Factory that EclipseLink calls to build a fresh instance through the parent-taking
	// constructor below.
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
		return new WeightSupplement(obj);
	}

	public WeightSupplement(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		super(parent);
	}

	// Returns the raw field for a known property name, with no fetch check and no value-holder
	// access; psType may therefore still be null while its holder is not loaded. Any other name
	// goes to the base class.
	public Object _persistence_get(String property) {
		if(property == "inAdvance") {
			return (Object)inAdvance;
		}
		if(property == "ordering") {
			return (Object)ordering;
		}
		if(property == "psType") {
			return (Object)psType;
		}
		if(property == "name") {
			return (Object)name;
		}
		if(property == "target") {
			return (Object)target;
		}
		return super._persistence_get(property);
	}

	// Writes the raw field without a change event. The casts unbox for inAdvance and ordering, so
	// a null value there throws NullPointerException. Names not listed here fall through to the
	// base class.
	public void _persistence_set(String property, Object value) {
		if(property == "inAdvance") {
			inAdvance = (boolean) value;
			return;
		}
		if(property == "ordering") {
			ordering = (int) value;
			return;
		}
		if(property == "psType") {
			psType = (PositionSupplementType) value;
			return;
		}
		if(property == "name") {
			name = (java.lang.String) value;
			return;
		}
		if(property == "target") {
			target = (java.lang.String) value;
			return;
		}
		super._persistence_set(property, value);
	}

	// Holds the lazily loaded psType. It is transient and XML-transient, so it is neither mapped
	// to a column nor marshalled.
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_psType_vh;

	public boolean _persistence_get_inAdvance() {
		this._persistence_checkFetched("inAdvance");
		return inAdvance;
	}

	public void _persistence_set_inAdvance(boolean val) {
		this._persistence_checkFetchedForSet("inAdvance");
		// The change is reported with the old value before the field is overwritten, so the
		// listener sees the previous and the new state.
		this._persistence_propertyChange("inAdvance", new Boolean(this.inAdvance), new Boolean(val));
		this.inAdvance = val;
	}

	public int _persistence_get_ordering() {
		this._persistence_checkFetched("ordering");
		return ordering;
	}

	public void _persistence_set_ordering(int val) {
		this._persistence_checkFetchedForSet("ordering");
		this._persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(val));
		this.ordering = val;
	}

	// Created only on first need and seeded with whatever the psType field holds. It is flagged as
	// newly created so _persistence_get_psType_vh pushes the current value into it once.
	protected void _persistence_initialize_psType_vh() {
		if (this._persistence_psType_vh == null) {
			this._persistence_psType_vh = new org.eclipse.persistence.indirection.ValueHolder(this.psType);
			this._persistence_psType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// If the incoming holder is already loaded and differs from the current value, the value goes
	// through the setter so the change is recorded. Otherwise the field is cleared, so the next
	// get reads it from the holder.
	public void _persistence_set_psType_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_psType_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			if (this._persistence_get_psType() != valueHolder.getValue()) {
				this._persistence_set_psType((net.pelnono.app.pos.common.entities.PositionSupplementType)valueHolder.getValue());
			}
		} else {
			psType = null;
		}
	}

	// Before the holder is handed out, it is synced: when it is coordinated with the property or
	// newly created, the current property value is written into it through the setter if the two
	// differ.
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_psType_vh() {
		_persistence_initialize_psType_vh();
		if (this._persistence_psType_vh.isCoordinatedWithProperty() || this._persistence_psType_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.PositionSupplementType tmp = this._persistence_get_psType();
			if (tmp != this._persistence_psType_vh.getValue()) {
				_persistence_set_psType(tmp);
			}
		}
		return this._persistence_psType_vh;
	}

	// Refreshes the field from the holder on every read; getValue on a holder that is not yet
	// loaded triggers the lazy load.
	public net.pelnono.app.pos.common.entities.PositionSupplementType _persistence_get_psType() {
		this._persistence_checkFetched("psType");
		_persistence_initialize_psType_vh();
		this.psType = (net.pelnono.app.pos.common.entities.PositionSupplementType) this._persistence_psType_vh.getValue();
		return psType;
	}

	public void _persistence_set_psType(net.pelnono.app.pos.common.entities.PositionSupplementType val) {
		this._persistence_checkFetchedForSet("psType");
		_persistence_initialize_psType_vh();
		// The old value is reloaded from the holder first, so the change event carries the real
		// previous reference rather than a stale field. Afterwards both the field and the holder
		// receive the new value.
		this.psType = (net.pelnono.app.pos.common.entities.PositionSupplementType) this._persistence_psType_vh.getValue();
		this._persistence_propertyChange("psType", this.psType, val);
		this.psType = val;
		this._persistence_psType_vh.setValue(val);
	}

	public java.lang.String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(java.lang.String val) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, val);
		this.name = val;
	}

	public java.lang.String _persistence_get_target() {
		this._persistence_checkFetched("target");
		return target;
	}

	public void _persistence_set_target(java.lang.String val) {
		this._persistence_checkFetchedForSet("target");
		this._persistence_propertyChange("target", this.target, val);
		this.target = val;
	}
}
