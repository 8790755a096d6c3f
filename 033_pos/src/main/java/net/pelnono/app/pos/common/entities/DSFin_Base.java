/*
 * Maps the DS_FIN__BASE table as the root of a joined-table entity hierarchy, holding a lazily
 * loaded RegisterGroup and two int closing numbers. Each public accessor first rejects a disposed
 * instance, then delegates to a _persistence_get_ or _persistence_set_ method that checks the
 * fetch group and, for setters, reports old and new values to change tracking before assigning.
 * The registerGroup field is mirrored by a ValueHolder, and the _persistence_ accessors copy
 * between the two so both hold the same object after each access.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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

/**
 * The composite index covers the register group column plus both closing-number columns; subclass
 * rows live in their own tables joined to this one, with DISC naming the concrete type.
 */
@Entity
@Table(name = "DS_FIN__BASE", indexes = {
		@Index(name = "DS_FIN__BASEMASTERDATA_INDEX", columnList = "REGISTER_GROUP_ID, VALID_FROM_CLOSING_NUMBER, VALID_UNTIL_CLOSING_NUMBER") })

@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "DISC", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("DS_FIN__BASE")
@SuppressWarnings("all")
public class DSFin_Base extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Loaded lazily through _persistence_registerGroup_vh, so the raw field can be null until a
	// getter resolves the holder.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGISTER_GROUP_ID")
	private RegisterGroup registerGroup;

	// Primitive column, so an unset value reads as 0; neither setter compares this value with
	// validUntilClosingNumber, so any pair is accepted.
	@Column(name = "VALID_FROM_CLOSING_NUMBER")
	private int validFromClosingNumber;

	@Column(name = "VALID_UNTIL_CLOSING_NUMBER")
	private int validUntilClosingNumber;

	static final long serialVersionUID = 3533802023062065168L;

	public DSFin_Base() {
	}

	// Guards every public getter and setter so that use after dispose fails with a
	// RuntimeException naming the instance.
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// A second call returns early; this level owns nothing to release, so it only hands on to the
	// superclass.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public RegisterGroup getRegisterGroup() {
		checkDisposed();
		return _persistence_get_registerGroup();
	}

	public void setRegisterGroup(RegisterGroup registerGroup) {
		checkDisposed();
		_persistence_set_registerGroup(registerGroup);
	}

	public int getValidFromClosingNumber() {
		checkDisposed();
		return _persistence_get_validFromClosingNumber();
	}

	public void setValidFromClosingNumber(int validFromClosingNumber) {
		checkDisposed();
		_persistence_set_validFromClosingNumber(validFromClosingNumber);
	}

	public int getValidUntilClosingNumber() {
		checkDisposed();
		return _persistence_get_validUntilClosingNumber();
	}

	public void setValidUntilClosingNumber(int validUntilClosingNumber) {
		checkDisposed();
		_persistence_set_validUntilClosingNumber(validUntilClosingNumber);
	}

	@PreRemove
	protected void preRemove() {
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_registerGroup_vh;

	// Gives the clone its own copy of the holder so lazy state is not shared with the source, then
	// clears listener, fetch group, session and primary key so the copy is not tied to the
	// source's tracking.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_registerGroup_vh != null) {
			_persistence_registerGroup_vh = (WeavedAttributeValueHolderInterface) _persistence_registerGroup_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject obj) {
		return new DSFin_Base(obj);
	}

	public DSFin_Base(PersistenceObject obj) {
		super(obj);
	}

	// Raw field read by name with no fetch, lazy-load or dispose check; names are compared with
	// ==, so only identical String instances match, and other names fall through to the
	// superclass.
	public Object _persistence_get(String attribute) {

		if (attribute == "validFromClosingNumber") {
			return validFromClosingNumber;
		}

		if (attribute == "validUntilClosingNumber") {
			return validUntilClosingNumber;
		}

		if (attribute == "registerGroup") {
			return registerGroup;
		}

		return super._persistence_get(attribute);
	}

	// Raw write with no change event; the (int) cast unboxes, so a null value throws
	// NullPointerException.
	public void _persistence_set(String attribute, Object value) {

		if (attribute == "validFromClosingNumber") {
			validFromClosingNumber = (int) value;
			return;
		}

		if (attribute == "validUntilClosingNumber") {
			validUntilClosingNumber = (int) value;
			return;
		}

		if (attribute == "registerGroup") {
			registerGroup = (RegisterGroup) value;
			return;
		}

		super._persistence_set(attribute, value);

	}

	public int _persistence_get_validFromClosingNumber() {
		_persistence_checkFetched("validFromClosingNumber");
		return validFromClosingNumber;
	}

	// Reports the old value before overwriting it, so tracking sees, for example, 3 to 7 rather
	// than 7 to 7.
	public void _persistence_set_validFromClosingNumber(int _persistence_v_validFromClosingNumber) {
		_persistence_checkFetchedForSet("validFromClosingNumber");
		_persistence_propertyChange("validFromClosingNumber", new Integer(this.validFromClosingNumber), new Integer(_persistence_v_validFromClosingNumber));
		this.validFromClosingNumber = _persistence_v_validFromClosingNumber;
	}

	public int _persistence_get_validUntilClosingNumber() {
		_persistence_checkFetched("validUntilClosingNumber");
		return validUntilClosingNumber;
	}

	public void _persistence_set_validUntilClosingNumber(int _persistence_v_validUntilClosingNumber) {
		_persistence_checkFetchedForSet("validUntilClosingNumber");
		_persistence_propertyChange("validUntilClosingNumber", new Integer(this.validUntilClosingNumber), new Integer(_persistence_v_validUntilClosingNumber));
		this.validUntilClosingNumber = _persistence_v_validUntilClosingNumber;
	}

	// Creates the holder only once, wrapping the current field value, and flags it as new so
	// _persistence_get_registerGroup_vh resynchronises it on its next call.
	protected void _persistence_initialize_registerGroup_vh() {
		if (_persistence_registerGroup_vh == null) {
			_persistence_registerGroup_vh = new ValueHolder(registerGroup);
			_persistence_registerGroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Reads through the property and, if that object differs from the holder's value, writes it
	// back through the setter so both agree before the holder is returned.
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_registerGroup_vh() {
		_persistence_initialize_registerGroup_vh();
		if ((_persistence_registerGroup_vh.isCoordinatedWithProperty() || _persistence_registerGroup_vh.isNewlyWeavedValueHolder())) {
			net.pelnono.app.pos.common.entities.RegisterGroup __persistence_registerGroupResult = _persistence_get_registerGroup();
			if (__persistence_registerGroupResult != _persistence_registerGroup_vh.getValue()) {
				_persistence_set_registerGroup(__persistence_registerGroupResult);
			}
		}
		return _persistence_registerGroup_vh;
	}

	// The argument is dereferenced at once, so it must not be null. An instantiated holder has its
	// value copied into the field, with a change event, only when it differs; otherwise the field
	// is nulled until the getter resolves it.
	public void _persistence_set_registerGroup_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_v_registerGroup_vh) {
		_persistence_registerGroup_vh = _persistence_v_registerGroup_vh;
		if (_persistence_registerGroup_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.RegisterGroup __persistence_registerGroupResult = _persistence_get_registerGroup();
			Object vhActualValue = _persistence_registerGroup_vh.getValue();
			if (__persistence_registerGroupResult != vhActualValue) {
				_persistence_set_registerGroup((net.pelnono.app.pos.common.entities.RegisterGroup) vhActualValue);
			}
		} else {
			registerGroup = null;
		}
	}

	// The holder is the source of truth: its value, possibly loaded on this call, overwrites the
	// field before returning.
	public net.pelnono.app.pos.common.entities.RegisterGroup _persistence_get_registerGroup() {
		_persistence_checkFetched("registerGroup");
		_persistence_initialize_registerGroup_vh();
		registerGroup = (net.pelnono.app.pos.common.entities.RegisterGroup) _persistence_registerGroup_vh.getValue();
		return registerGroup;
	}

	// Refreshes the field from the holder first so the change event reports the value actually
	// loaded rather than a stale null, then updates field and holder together.
	public void _persistence_set_registerGroup(net.pelnono.app.pos.common.entities.RegisterGroup _persistence_v_registerGroup) {
		_persistence_checkFetchedForSet("registerGroup");
		_persistence_initialize_registerGroup_vh();
		registerGroup = (net.pelnono.app.pos.common.entities.RegisterGroup) _persistence_registerGroup_vh.getValue();

		_persistence_propertyChange("registerGroup", registerGroup, _persistence_v_registerGroup);

		registerGroup = _persistence_v_registerGroup;
		_persistence_registerGroup_vh.setValue(_persistence_v_registerGroup);
	}

}
