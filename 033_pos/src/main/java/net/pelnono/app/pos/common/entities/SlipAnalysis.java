/*
 * Maps one row of SLIP_ANALYSIS, which links a store and a business date to a list of AnalizedSlip
 * records; the unique index on STORE_ID and BUSINESS_DAY allows only one row per store per day.
 * Each public accessor first refuses to run once the object is disposed, then goes through a
 * _persistence_ accessor. That accessor checks the attribute is fetched and reports the old and
 * new value to EclipseLink's change tracking before it writes the field. The store link is kept in
 * a value holder so it can load lazily, and the field is synced with that holder on every read and
 * write. Disposing disposes the slips first, then the base object.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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
@Table(name = "SLIP_ANALYSIS", indexes = { @Index(name = "SLIP_ANALYSISSLIPANA_UNQ", unique = true, columnList = "STORE_ID, BUSINESS_DAY") })
public class SlipAnalysis extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;

	@Column(name = "BUSINESS_DAY")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date businessDay;

	// The slipAnalysis field of AnalizedSlip owns this relation through mappedBy. Merge and
	// persist cascade to the slips, but because orphanRemoval is false, dropping a slip from this
	// list does not delete it.
	@JoinColumn(name = "SLIPS_ID", insertable = true, updatable = true)
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "slipAnalysis", orphanRemoval = false, cascade = {
			CascadeType.MERGE, CascadeType.PERSIST })
	private List<AnalizedSlip> slips;

	static final long serialVersionUID = -9134684099986573814L;

	// Lazy holder for store, kept out of the database and out of XML. It stays null until
	// _persistence_initialize_store_vh first creates it.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	public SlipAnalysis() {
	}

	// Guard used by every public accessor except setSlips and the internal* methods; the message
	// includes this object's toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns quietly, whereas the getters and setters throw once the object
		// is disposed.
		if (isDisposed()) {
			return;
		}
		try {
			if (_persistence_get_slips() != null) {
				for (AnalizedSlip analizedSlip : (List<AnalizedSlip>) _persistence_get_slips()) {
					analizedSlip.dispose();
				}
				_persistence_set_slips(null);
			}
		} finally {
			// Runs in finally so this object is still marked disposed even if disposing a slip
			// throws.
			super.dispose();
		}
	}

	public net.pelnono.app.pos.common.entities.Mstore getStore() {
		checkDisposed();
		return this._persistence_get_store();

	}

	public void setStore(net.pelnono.app.pos.common.entities.Mstore store) {
		checkDisposed();
		// The old store is told through internalRemoveFromSlipanalysises before the field changes,
		// and the new store through internalAddToSlipanalysises after it, so each side sees the
		// right owner; null on either side skips that call.
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalRemoveFromSlipanalysises(this);
		}
		internalSetStore(store);
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalAddToSlipanalysises(this);
		}
	}

	public void internalSetStore(net.pelnono.app.pos.common.entities.Mstore store) {
		this._persistence_set_store(store);
	}

	public java.util.Date getBusinessDay() {
		checkDisposed();
		return this._persistence_get_businessDay();

	}

	public void setBusinessDay(java.util.Date businessDay) {
		checkDisposed();
		this._persistence_set_businessDay(businessDay);
	}

	public List<AnalizedSlip> getSlips() {
		checkDisposed();
		// Callers get a read-only view; changes must go through addToSlips, removeFromSlips or
		// setSlips.
		return Collections.unmodifiableList(internalGetSlips());
	}

	public void setSlips(List<AnalizedSlip> _analizedSlip_) {
		// Loops over a copy so that detaching a slip cannot disturb the iteration if this list
		// changes. A null argument throws NullPointerException only after all old slips have been
		// detached.
		for (AnalizedSlip oldElement : new ArrayList<AnalizedSlip>(this.internalGetSlips()))
			this.removeFromSlips(oldElement);
		for (AnalizedSlip newElement : _analizedSlip_)
			this.addToSlips(newElement);
	}

	public List<AnalizedSlip> internalGetSlips() {
		if (this._persistence_get_slips() == null) {
			// Creates the list lazily, so the result is never null; this first creation also fires
			// a property change from null to the empty list.
			this._persistence_set_slips(new java.util.ArrayList());
		}
		return this._persistence_get_slips();
	}

	public void addToSlips(AnalizedSlip analizedSlip) {
		checkDisposed();
		// Only sets the back reference on the slip. This side's list is changed only through
		// internalAddToSlips or internalRemoveFromSlips, not here, and a null slip throws
		// NullPointerException.
		analizedSlip.setSlipAnalysis(this);
	}

	public void removeFromSlips(AnalizedSlip analizedSlip) {
		checkDisposed();
		analizedSlip.setSlipAnalysis(null);
	}

	public void internalAddToSlips(AnalizedSlip analizedSlip) {
		// A null slip is ignored instead of being added to the list.
		if (analizedSlip == null) {
			return;
		}
		this.internalGetSlips().add(analizedSlip);
	}

	public void internalRemoveFromSlips(AnalizedSlip analizedSlip) {
		// Removes the first equal element and does nothing if the slip is absent.
		this.internalGetSlips().remove(analizedSlip);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	// EclipseLink weaving support

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_store_vh != null) {
			// Gives the clone its own holder so that changing the store on the copy does not
			// change the original.
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
		}
		// Clears the listener, fetch group, session and key so the copy starts detached from the
		// source's persistence state.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new SlipAnalysis(object);
	}

	public SlipAnalysis(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Names are matched with == by reference, so only the identical interned constant selects
		// a field; any other name falls through to the superclass.
		if (s == "slips") {
			return slips;
		}
		if (s == "businessDay") {
			return businessDay;
		}
		if (s == "store") {
			return store;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		if (s == "slips") {
			// Unchecked cast: any List is accepted as the slips collection.
			slips = (List) o;
			return;
		}
		if (s == "businessDay") {
			businessDay = (Date) o;
			return;
		}
		if (s == "store") {
			store = (Mstore) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public List _persistence_get_slips() {
		_persistence_checkFetched("slips");
		return slips;
	}

	public void _persistence_set_slips(List slips) {
		_persistence_checkFetchedForSet("slips");
		_persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}

	public Date _persistence_get_businessDay() {
		_persistence_checkFetched("businessDay");
		return businessDay;
	}

	public void _persistence_set_businessDay(Date businessDay) {
		_persistence_checkFetchedForSet("businessDay");
		_persistence_propertyChange("businessDay", this.businessDay, businessDay);
		this.businessDay = businessDay;
	}

	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			// The new holder is seeded with the current field and flagged as newly created, which
			// _persistence_get_store_vh checks.
			_persistence_store_vh = new ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		// When the holder is coordinated or new, the current store is pushed back into it if the
		// two differ.
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore mstore = _persistence_get_store();
			if (mstore != _persistence_store_vh.getValue()) {
				_persistence_set_store(mstore);
			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_store_vh = wavhi;
		if (wavhi.isInstantiated()) {
			Mstore mstore = _persistence_get_store();
			Object value = wavhi.getValue();
			if (mstore != value) {
				_persistence_set_store((Mstore) value);
			}
		} else {
			// If the holder is not yet loaded, the field is cleared without a change event, so the
			// next read loads it from the holder.
			store = null;
		}
	}

	public Mstore _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		// On every read the field is overwritten with the holder's value, so the holder is the
		// source of truth.
		store = (Mstore) _persistence_store_vh.getValue();
		return store;
	}

	public void _persistence_set_store(Mstore store) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// Syncs the field from the holder first so the change event reports the holder's value as
		// the old value.
		this.store = (Mstore) _persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, store);
		this.store = store;
		// The holder is updated last, so the field and the holder both end up holding the new
		// store.
		_persistence_store_vh.setValue(store);
	}

}
