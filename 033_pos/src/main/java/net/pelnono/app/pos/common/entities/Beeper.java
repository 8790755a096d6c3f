/*
 * Persists a beeper row in table BEEPER: an indexed name, the int settings type, length and
 * frequency, and a lazily loaded many-to-one link to an Mstore. Each public getter and setter
 * first calls checkDisposed, then goes through a _persistence_get_ or _persistence_set_ accessor.
 * Those accessors run a fetch check, report old and new values through
 * _persistence_propertyChange, and only then touch the field. The store field is kept in step with
 * the value holder _persistence_store_vh: reads reload the field from the holder, and writes
 * update both.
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

@Entity
@Table(name = "BEEPER", indexes = { @Index(name = "BEEPERI1", columnList = "NAME") })
public class Beeper extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	@Column(name = "NAME")
	private String name;
	@Column(name = "TYPE")
	private int type;
	@Column(name = "LENGTH")
	private int length;
	@Column(name = "FREQUENCY")
	private int frequency;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;

	static final long serialVersionUID = 5052532315797038801L;

	public Beeper() {
		super();
	}

	// Every public getter and setter calls this guard, so once isDisposed reports true, any read
	// or write throws a RuntimeException. internalSetStore does not call it.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated call stops here once the object reports itself disposed, so it does not reach
		// super.dispose again.
		if (isDisposed()) {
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

	public int getType() {
		checkDisposed();
		return _persistence_get_type();
	}

	public void setType(int type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	public int getLength() {
		checkDisposed();
		return _persistence_get_length();
	}

	public void setLength(int length) {
		checkDisposed();
		_persistence_set_length(length);
	}

	public int getFrequency() {
		checkDisposed();
		return _persistence_get_frequency();
	}

	public void setFrequency(int frequency) {
		checkDisposed();
		_persistence_set_frequency(frequency);
	}

	public Mstore getStore() {
		checkDisposed();
		return _persistence_get_store();
	}

	public void setStore(Mstore store) {
		checkDisposed();
		// The old store must be detached before internalSetStore replaces the field. For example,
		// moving from store A to store B calls A.internalRemoveFromBeepers and then
		// B.internalAddToBeepers. Passing null only detaches.
		if (_persistence_get_store() != null) {
			_persistence_get_store().internalRemoveFromBeepers(this);
		}
		internalSetStore(store);
		if (_persistence_get_store() != null) {
			_persistence_get_store().internalAddToBeepers(this);
		}
	}

	// Sets this side of the link only. It skips the disposal check and does not call the store's
	// add or remove methods, as setStore does.
	public void internalSetStore(Mstore store) {
		_persistence_set_store(store);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The copy gets its own store holder instead of sharing the original's. Listener, fetch
		// group, session and primary key are cleared so the copy starts without them.
		if (_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parameter) {
		return new net.pelnono.app.pos.common.entities.Beeper(parameter);
	}

	// Delegates to the matching BaseUUID constructor. _persistence_new creates new instances
	// through it.
	public Beeper(org.eclipse.persistence.internal.descriptors.PersistenceObject parameter) {
		super(parameter);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Maps an attribute name to its raw field and bypasses fetch checks and the holder. The
		// int fields come back boxed, and names not listed here go to the superclass.
		if (attributeName == "name")
			return this.name;
		if (attributeName == "length")
			return this.length;
		if (attributeName == "store")
			return this.store;
		if (attributeName == "type")
			return this.type;
		if (attributeName == "frequency")
			return this.frequency;
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object attributeValue) {
		if (attributeName == "name") {
			this.name = (String) attributeValue;
			return;
		}
		if (attributeName == "length") {
			// The value must be an Integer. A null value fails with a NullPointerException when it
			// is unboxed into the int field.
			this.length = (Integer) attributeValue;
			return;
		}
		if (attributeName == "store") {
			this.store = (Mstore) attributeValue;
			return;
		}
		if (attributeName == "type") {
			this.type = (Integer) attributeValue;
			return;
		}
		if (attributeName == "frequency") {
			this.frequency = (Integer) attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}

	public void _persistence_set_name(String name) {
		this._persistence_checkFetchedForSet("name");
		// The old value is reported before the assignment, so the notification carries the
		// previous name.
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return this.name;
	}

	public void _persistence_set_length(int length) {
		this._persistence_checkFetchedForSet("length");
		this._persistence_propertyChange("length", new Integer(this.length), new Integer(length));
		this.length = length;
	}

	public int _persistence_get_length() {
		this._persistence_checkFetched("length");
		return this.length;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	// Creates the holder only once, wrapping the current field value. It is flagged as newly
	// created so _persistence_get_store_vh will sync it on first access.
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new ValueHolder(this.store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		// For a coordinated or newly created holder, the store is reread through the getter and
		// written back when it differs from the holder's value.
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore store = this._persistence_get_store();
			if (store != _persistence_store_vh.getValue()) {
				this._persistence_set_store(store);
			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface attribute) {
		this._persistence_store_vh = attribute;
		// An instantiated holder's value is copied into the field through the setter, which also
		// fires the change. Otherwise the field is nulled, so the next read takes it from the
		// holder.
		if (attribute.isInstantiated()) {
			Mstore store = this._persistence_get_store();
			Object shouldBeStore = attribute.getValue();
			if (store != shouldBeStore) {
				this._persistence_set_store((Mstore) shouldBeStore);
			}
		} else {
			this.store = null;
		}
	}

	public void _persistence_set_store(Mstore store) {
		this._persistence_checkFetchedForSet("store");
		this._persistence_initialize_store_vh();
		// The field is refreshed from the holder first, so the old value reported is the holder's
		// and not a possibly stale field.
		this.store = (Mstore) this._persistence_store_vh.getValue();
		this._persistence_propertyChange("store", this.store, store);
		this.store = store;
		this._persistence_store_vh.setValue(store);
	}

	public Mstore _persistence_get_store() {
		this._persistence_checkFetched("store");
		this._persistence_initialize_store_vh();
		// The field is always overwritten with the holder's value, so the holder decides what is
		// returned.
		this.store = (Mstore) this._persistence_store_vh.getValue();
		return this.store;
	}

	public void _persistence_set_type(int type) {
		this._persistence_checkFetchedForSet("type");
		this._persistence_propertyChange("type", new Integer(this.type), new Integer(type));
		this.type = type;
	}

	public int _persistence_get_type() {
		this._persistence_checkFetched("type");
		return this.type;
	}

	public void _persistence_set_frequency(int frequency) {
		this._persistence_checkFetchedForSet("frequency");
		this._persistence_propertyChange("frequency", new Integer(this.frequency), new Integer(frequency));
		this.frequency = frequency;
	}

	public int _persistence_get_frequency() {
		this._persistence_checkFetched("frequency");
		return this.frequency;
	}
}
