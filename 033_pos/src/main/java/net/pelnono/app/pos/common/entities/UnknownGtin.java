/*
 * Stores one GTIN with the date it occurred and an exported flag, in the UNKNOWN_GTIN table,
 * indexed on GTIN and on EXPORTED so lookups by code or by export state can use an index. Each
 * public getter and setter first rejects use after dispose. It then goes through a matching
 * _persistence_ accessor, which checks that the attribute was fetched and reports the change to
 * EclipseLink's change tracking before writing the field. _persistence_get and _persistence_set
 * give the persistence layer direct field access by attribute name and pass names they do not
 * handle to BaseUUID.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "UNKNOWN_GTIN", indexes = { @Index(columnList = "GTIN", name = "UNKNOWN_GTIN_I1"),
		@Index(columnList = "EXPORTED", name = "UNKNOWN_GTIN_IEXPORT") })
public class UnknownGtin extends net.pelnono.app.pos.common.entities.BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedChangeTracking {
	// Each public getter and setter calls this first; once isDisposed() is true, any read or write
	// fails with a RuntimeException that names this object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public UnknownGtin() {
		super();
	}

	@Column(name = "GTIN")
	private String gtin;

	public String getGtin() {
		checkDisposed();
		return _persistence_get_gtin();
	}

	public void setGtin(String gtin) {
		checkDisposed();
		_persistence_set_gtin(gtin);
	}

	// Stored as a DATE column, so only the calendar day survives a round trip through the
	// database, not the time of day.
	@Column(name = "OCCURRED")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date occurred;

	public Date getOccurred() {
		checkDisposed();
		return _persistence_get_occurred();
	}

	public void setOccurred(Date occurred) {
		checkDisposed();
		_persistence_set_occurred(occurred);
	}

	@Column(name = "EXPORTED")
	private boolean exported;

	public boolean getExported() {
		checkDisposed();
		return _persistence_get_exported();
	}

	public void setExported(boolean exported) {
		checkDisposed();
		_persistence_set_exported(exported);
	}

	// Overrides the base removal hook with no action, so nothing extra happens before the row is
	// deleted.
	@Override
	@PreRemove
	protected void preRemove() {
	}

	// After the base hook, the listener, fetch group, session and primary key are cleared, so the
	// clone neither reports changes to the original's tracking nor shares its identity.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {

		return new UnknownGtin(object);

	}

	// The persistence layer uses this constructor, through _persistence_new, to create new
	// instances of this type.
	public UnknownGtin(PersistenceObject object) {
		super(object);

	}

	// Reads the field by attribute name without the fetch check or change events; any other name
	// is answered by BaseUUID.
	@Override
	public Object _persistence_get(String attribute) {

		if (attribute == "exported") {
			return this.exported;
		}

		if (attribute == "gtin") {
			return this.gtin;
		}

		if (attribute == "occurred") {
			return this.occurred;
		}

		return super._persistence_get(attribute);

	}

	@Override
	public void _persistence_set(String attribute, Object value) {

		if (attribute == "exported") {
			// exported is a primitive boolean, so a null value fails when it is unboxed.
			this.exported = (Boolean) value;
			return;
		}

		if (attribute == "gtin") {
			this.gtin = (String) value;
			return;
		}

		if (attribute == "occurred") {
			this.occurred = (Date) value;
			return;
		}

		super._persistence_set(attribute, value);

	}

	public boolean _persistence_get_exported() {
		_persistence_checkFetched("exported");
		return this.exported;
	}

	public void _persistence_set_exported(boolean newExported) {
		// The old and new values are boxed because the change event takes objects, and the event
		// fires before the assignment so it still sees the previous value.
		_persistence_checkFetchedForSet("exported");
		_persistence_propertyChange("exported", new Boolean(this.exported), new Boolean(newExported));
		this.exported = newExported;
	}

	public String _persistence_get_gtin() {
		_persistence_checkFetched("gtin");
		return this.gtin;
	}

	public void _persistence_set_gtin(String newGtin) {
		_persistence_checkFetchedForSet("gtin");
		_persistence_propertyChange("gtin", this.gtin, newGtin);
		this.gtin = newGtin;
	}

	public Date _persistence_get_occurred() {
		_persistence_checkFetched("occurred");
		return this.occurred;
	}

	public void _persistence_set_occurred(Date newOccurred) {
		_persistence_checkFetchedForSet("occurred");
		_persistence_propertyChange("occurred", this.occurred, newOccurred);
		this.occurred = newOccurred;
	}

	static final long serialVersionUID = 5415165325406868858L;
}
