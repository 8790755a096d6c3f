/*
 * Maps a PROCESSOR row that holds a name, a licence string and a lazily loaded link to one
 * ProcessingType. Every public getter and setter first calls checkDisposed, so any use after
 * dispose throws. They then go through the _persistence_ accessors, which check fetch state and
 * report each change before writing the field. The processingType reference is kept both in the
 * field and in an EclipseLink ValueHolder, and every read refreshes the field from the holder.
 * setProcessingType keeps the other side in step by removing this processor from the old type's
 * list and adding it to the new one's.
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "PROCESSOR", indexes = { @Index(columnList = "NAME", name = "PROCESSORI1") })
public class Processor extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	public Processor() {
		super();
	}

	// Rank-0 domain key, backed by the PROCESSORI1 index on the NAME column.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private java.lang.String name;

	@Column(name = "LICENCE")
	private java.lang.String licence;

	// Lazy many-to-one. Read it through getProcessingType or _persistence_get_processingType,
	// because the raw field can lag behind the value holder below until one of those refreshes it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROCESSING_TYPE_ID")
	private net.pelnono.app.pos.common.entities.ProcessingType processingType;

	static final long serialVersionUID = 4101752309002138820L;

	// Holder that owns the processingType value. It is transient and excluded from XML, so it is
	// neither stored as a column nor written by JAXB, and it is created on first access.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_processingType_vh;

	// Guard called first by every public getter and setter. The message embeds toString, so the
	// thrown RuntimeException identifies the object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second call returns here, so the superclass dispose runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public java.lang.String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(java.lang.String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	public java.lang.String getLicence() {
		checkDisposed();
		return _persistence_get_licence();
	}

	public void setLicence(java.lang.String licence) {
		checkDisposed();
		_persistence_set_licence(licence);
	}

	public net.pelnono.app.pos.common.entities.ProcessingType getProcessingType() {
		checkDisposed();
		return _persistence_get_processingType();
	}

	// Worked case: if this processor points at type A and is moved to B,
	// A.internalRemoveFromProcessors(this) runs first, then the field and holder change, then
	// B.internalAddToProcessors(this). Passing null only detaches it from A. Passing A again
	// removes it from A's list and re-adds it. The getter is called again after
	// internalSetProcessingType so the add step sees the new value.
	public void setProcessingType(net.pelnono.app.pos.common.entities.ProcessingType processingType) {
		checkDisposed();
		if (_persistence_get_processingType() != null) {
			_persistence_get_processingType().internalRemoveFromProcessors(this);
		}
		internalSetProcessingType(processingType);
		if (_persistence_get_processingType() != null) {
			_persistence_get_processingType().internalAddToProcessors(this);
		}
	}

	// Skips the disposal check and the list updates, so calling it alone leaves both
	// ProcessingType lists unchanged.
	public void internalSetProcessingType(net.pelnono.app.pos.common.entities.ProcessingType processingType) {
		_persistence_set_processingType(processingType);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public Object _persistence_post_clone() {
		// The clone gets its own copy of the holder, so changing the copy's processingType does
		// not alter the original. Clearing listener, fetch group, session and primary key then
		// starts the copy without the original's tracking and identity.
		super._persistence_post_clone();
		if (_persistence_processingType_vh != null) {
			_persistence_processingType_vh = (WeavedAttributeValueHolderInterface) _persistence_processingType_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory hook that builds the new instance through the PersistenceObject constructor
		// below.
		return new Processor(object);
	}

	public Processor(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned constants, so identity comparison is used
	@Override
	public Object _persistence_get(String attribute) {
		// Returns raw fields with no fetch check and no holder refresh, so processingType here can
		// differ from the holder's value.
		if (attribute == "licence") {
			return licence;
		}
		if (attribute == "processingType") {
			return processingType;
		}
		if (attribute == "name") {
			return name;
		}
		// Names not matched above are passed to the superclass.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Raw write with no change event and no holder update. A value of the wrong type throws
		// ClassCastException at the cast.
		if (attribute == "licence") {
			licence = (String) value;
			return;
		}
		if (attribute == "processingType") {
			processingType = (net.pelnono.app.pos.common.entities.ProcessingType) value;
			return;
		}
		if (attribute == "name") {
			name = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public java.lang.String _persistence_get_licence() {
		_persistence_checkFetched("licence");
		return licence;
	}

	public void _persistence_set_licence(java.lang.String licence) {
		_persistence_checkFetchedForSet("licence");
		// The change is reported with old and new values before the field is overwritten, so the
		// listener sees the previous licence.
		_persistence_propertyChange("licence", this.licence, licence);
		this.licence = licence;
	}

	protected void _persistence_initialize_processingType_vh() {
		// Wraps the current field in a plain ValueHolder flagged as newly created. It does nothing
		// once any holder exists, including one installed through
		// _persistence_set_processingType_vh.
		if (_persistence_processingType_vh == null) {
			_persistence_processingType_vh = new ValueHolder(processingType);
			_persistence_processingType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_processingType_vh() {
		_persistence_initialize_processingType_vh();
		// For a coordinated or newly created holder, reads the value through the getter and writes
		// it back only if the holder then returns a different object, so field and holder agree
		// before the holder is handed out.
		if (_persistence_processingType_vh.isCoordinatedWithProperty()
				|| _persistence_processingType_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.ProcessingType type = _persistence_get_processingType();
			if (type != _persistence_processingType_vh.getValue()) {
				_persistence_set_processingType(type);
			}
		}
		return _persistence_processingType_vh;
	}

	public void _persistence_set_processingType_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_processingType_vh = wavhi;
		// An instantiated holder's value is copied into the field through the setter, which also
		// reports the change. An uninstantiated holder instead clears the field, so no old
		// reference remains and the next getter reads through the holder.
		if (wavhi.isInstantiated()) {
			net.pelnono.app.pos.common.entities.ProcessingType type = _persistence_get_processingType();
			Object value = wavhi.getValue();
			if (type != value) {
				_persistence_set_processingType((net.pelnono.app.pos.common.entities.ProcessingType) value);
			}
		} else {
			processingType = null;
		}
	}

	public net.pelnono.app.pos.common.entities.ProcessingType _persistence_get_processingType() {
		_persistence_checkFetched("processingType");
		_persistence_initialize_processingType_vh();
		// The holder is the source of truth: each read overwrites the field with getValue(), which
		// for a lazy holder may load the related row.
		processingType = (net.pelnono.app.pos.common.entities.ProcessingType) _persistence_processingType_vh.getValue();
		return processingType;
	}

	public void _persistence_set_processingType(net.pelnono.app.pos.common.entities.ProcessingType processingType) {
		_persistence_checkFetchedForSet("processingType");
		_persistence_initialize_processingType_vh();
		// Pulls the holder's current value into the field first, so the change event reports the
		// real old value rather than an out-of-date field. Both field and holder then receive the
		// new value.
		this.processingType = (net.pelnono.app.pos.common.entities.ProcessingType) _persistence_processingType_vh
				.getValue();
		_persistence_propertyChange("processingType", this.processingType, processingType);
		this.processingType = processingType;
		_persistence_processingType_vh.setValue(processingType);
	}

	public java.lang.String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(java.lang.String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

}
