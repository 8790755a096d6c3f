/*
 * Persists one sales fact: three double measures and two lazily loaded many-to-one links, one to a
 * Mtime_by_day day and one to a Mstore. The public link setters keep both sides in step: they
 * remove this fact from the old target's sales list, set the reference, then add the fact to the
 * new target's list. The internal setters change only this side. Each link is held in a value
 * holder, and the _persistence_ getters refresh the field from that holder while the setters write
 * both, so field and holder agree after each call. All public accessors throw once the object is
 * disposed.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "MSALES_FACT")
public class Msales_fact extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Default constructor
 	 */
	public Msales_fact() {
		super();
	}
	
	/**
	 * Every public accessor calls this, so any use after dispose() throws.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Free all resources. This object should not be used after calling this
	 * method.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Disposing twice is a no-op.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	
	/**
	 * The measures are primitive doubles, so an unset measure reads as 0.0 and the public setters
	 * cannot store null.
	 */
	@Column(name="STORE_SALES")
	private double store_sales;

	public double getStore_sales() {	
		checkDisposed();
			// The persistence getter runs the fetch check first, so a measure outside the loaded
			// fetch group is fetched before it is returned.
			return this._persistence_get_store_sales();
		}
	
	public void setStore_sales(double store_sales) {
		checkDisposed();
		// Example: changing store_sales from 10.0 to 12.5 reports Double 10.0 and Double 12.5 to
		// the change listener, then stores 12.5.
		this._persistence_set_store_sales(store_sales);
	}
					
	@Column(name="STORE_COST")
	private double store_cost;

	public double getStore_cost() {	
		checkDisposed();
			return this._persistence_get_store_cost();
		}
	
	public void setStore_cost(double store_cost) {
		checkDisposed();
		this._persistence_set_store_cost(store_cost);
	}
					
	@Column(name="UNIT_SALES")
	private double unit_sales;

	public double getUnit_sales() {	
		checkDisposed();
			return this._persistence_get_unit_sales();
		}
	
	public void setUnit_sales(double unit_sales) {
		checkDisposed();
		this._persistence_set_unit_sales(unit_sales);
	}
									
	/**
	 * The field only caches the day; _persistence_thattime_vh holds the real reference and loads
	 * it when first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "THATTIME_ID")
	private Mtime_by_day thattime;

	public Mtime_by_day getThattime() {	
		checkDisposed();
			return this._persistence_get_thattime();
		}
	
	/**
	 * Order matters: detach from the old owner's sales list, set the reference, then attach to the
	 * new owner's list. Passing null only detaches.
	 */
	public void setThattime(Mtime_by_day thattime) {
		checkDisposed();
		// Reading through _persistence_get_thattime loads the lazy holder, so the old day is found
		// even if it has not been fetched yet.
		if (this._persistence_get_thattime() != null) {
			this._persistence_get_thattime().internalRemoveFromSales(this);
		}
		// Example: moving a fact from day A to day B removes it from A's sales list and adds it to
		// B's. Calling setThattime(B) again while already on B removes it and re-adds it, so B
		// still holds it once.
		internalSetThattime(thattime);		
		if (this._persistence_get_thattime() != null) {
			this._persistence_get_thattime().internalAddToSales(this);
		}
	}
	
	/**
	 * Changes only this side, with no dispose check and no update of the owner's sales list.
	 */
	public void internalSetThattime(Mtime_by_day thattime) {
		this._persistence_set_thattime(thattime);
	}
					
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;

	public Mstore getStore() {	
		checkDisposed();
			return this._persistence_get_store();
		}
	
	/**
	 * Same detach, set, attach order as setThattime, applied to the store's sales list.
	 */
	public void setStore(Mstore store) {
		checkDisposed();
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalRemoveFromSales(this);
		}
		internalSetStore(store);		
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalAddToSales(this);
		}
	}
	
	/**
	 * Like internalSetThattime, this has no dispose check and leaves the store's sales list
	 * untouched.
	 */
	public void internalSetStore(Mstore store) {
		this._persistence_set_store(store);
	}
					
	/**
	 * The body is empty, so removing a fact calls neither setThattime nor setStore, and the day's
	 * and store's sales lists are not changed here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}	
	static final long serialVersionUID =-3938782835808708315L;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each value holder is cloned so the copy and the original do not share one holder; with a
		// shared holder, setting a link on the clone would also change the original's link.
		if (_persistence_thattime_vh != null) {
			_persistence_thattime_vh = (WeavedAttributeValueHolderInterface) _persistence_thattime_vh.clone();
			
		}
			
		if (_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
			
		}
		// Clearing the listener, fetch group, session and primary key detaches the clone from the
		// original's tracking and identity.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new Msales_fact(object);
	}
	
	/**
	 * Used by _persistence_new to build a fresh instance of the same type.
	 */
	public Msales_fact(PersistenceObject object) {
		super(object);
	}

	@Override		
	public Object _persistence_get(String attrName) {
		// Names are compared by identity, not equals(), so only interned strings such as literals
		// match here; any other name falls through to the superclass.
		if (attrName == "store_cost") {
			// The primitive measures come back autoboxed as Double.
			return this.store_cost;
		}
		if (attrName == "unit_sales") {
			return this.unit_sales;
		}
		if (attrName == "store_sales") {
			return this.store_sales;
		}
		if (attrName == "thattime") {
			return this.thattime;
		}
		if (attrName == "store") {
			return this.store;
		}
		return super._persistence_get(attrName);
	}

	@Override
	public void _persistence_set(String attrName, Object value) {
		if (attrName == "store_cost") {
			// Unboxing cast: a null value throws NullPointerException and a non-Double value
			// throws ClassCastException.
			this.store_cost = (double) value;
			return;
		}
		if (attrName == "unit_sales") {
			this.unit_sales = (double) value;
			return;
		}
		if (attrName == "store_sales") {
			this.store_sales = (double) value;
			return;
		}
		if (attrName == "thattime") {
			// A null clears only the field and a wrong type throws ClassCastException. The holder
			// is not updated, so the next _persistence_get_thattime call replaces the field with
			// the holder's value.
			this.thattime = (Mtime_by_day) value;
			return;
		}
		if (attrName == "store") {
			this.store = (Mstore) value;
			return;
		}
		super._persistence_set(attrName, value);
	}
	
	public double _persistence_get_store_cost() {
		// The field is read only after the fetch check, so a value missing from the loaded fetch
		// group is loaded first.
		this._persistence_checkFetched("store_cost");
		return this.store_cost;
	}
	
	public void _persistence_set_store_cost(double store_cost) {
		this._persistence_checkFetchedForSet("store_cost");
		// Old and new values are boxed because the change event carries objects.
		this._persistence_propertyChange("store_cost", new Double(this.store_cost), new Double(store_cost));
		this.store_cost = store_cost;
	}
	
	public double _persistence_get_unit_sales() {
		this._persistence_checkFetched("unit_sales");
		return this.unit_sales;
	}
	
	public void _persistence_set_unit_sales(double unit_sales) {
		this._persistence_checkFetchedForSet("unit_sales");
		this._persistence_propertyChange("unit_sales", new Double(this.unit_sales), new Double(unit_sales));
		this.unit_sales = unit_sales;
	}
	
	public double _persistence_get_store_sales() {
		this._persistence_checkFetched("store_sales");
		return this.store_sales;
	}
	
	public void _persistence_set_store_sales(double store_sales) {
		this._persistence_checkFetchedForSet("store_sales");
		this._persistence_propertyChange("store_sales", new Double(this.store_sales), new Double(store_sales));
		this.store_sales = store_sales;
	}
	
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_thattime_vh;

	/**
	 * A missing holder is created around the current field value and marked new, so the next
	 * holder read resyncs it.
	 */
	protected void _persistence_initialize_thattime_vh() {
		if (_persistence_thattime_vh == null) {
			// The new holder starts from whatever the field held, which is null on a fresh object.
			_persistence_thattime_vh = new ValueHolder(thattime);
			_persistence_thattime_vh.setIsNewlyWeavedValueHolder(true);

		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_thattime_vh() {
		_persistence_initialize_thattime_vh();
		// Resync only when the holder is new or tracks the property; then a field that differs
		// from the holder is pushed into it.
		if (_persistence_thattime_vh.isCoordinatedWithProperty() || _persistence_thattime_vh.isNewlyWeavedValueHolder()) {
			Mtime_by_day objthattime = this._persistence_get_thattime();
			if (objthattime != _persistence_thattime_vh.getValue()) {
				this._persistence_set_thattime(objthattime);
			}
		}
		return _persistence_thattime_vh;
	}
	
	/**
	 * If the holder is not instantiated, clear the field so later reads go through the holder
	 * instead of using a stale reference.
	 */
	public void _persistence_set_thattime_vh(WeavedAttributeValueHolderInterface _persistence_vh) {
		// The holder is replaced first, so the getter below already reads through the new holder.
		_persistence_thattime_vh = _persistence_vh;
		if(_persistence_vh.isInstantiated()) {
			Mtime_by_day objthattime = this._persistence_get_thattime();
			Mtime_by_day valueOfthattime = (Mtime_by_day) _persistence_vh.getValue();
			if (objthattime != valueOfthattime) {
				this._persistence_set_thattime(valueOfthattime);
			}
		} else {
			this.thattime = null;
		}
	}
	
	public Mtime_by_day _persistence_get_thattime() {
		this._persistence_checkFetched("thattime");
		_persistence_initialize_thattime_vh();
		// The field is refreshed from the holder on every read, so the holder, not the field, is
		// the source of truth for this relation.
		this.thattime = (Mtime_by_day) _persistence_thattime_vh.getValue();
		return this.thattime;
	}
	
	public void _persistence_set_thattime(Mtime_by_day thattime) {
		this._persistence_checkFetchedForSet("thattime");
		_persistence_initialize_thattime_vh();
		// Reload the old value from the holder before reporting the change, so listeners get the
		// real previous reference even if the field was out of date.
		this.thattime = (Mtime_by_day) _persistence_thattime_vh.getValue();
		// Example: moving from day A to day B fires thattime with A as old and B as new, after
		// which both field and holder hold B.
		this._persistence_propertyChange("thattime", this.thattime, thattime);
		this.thattime = thattime;
		// The holder must be written too; otherwise the next getter call, which copies the holder
		// into the field, would restore the old day.
		_persistence_thattime_vh.setValue(thattime);
	}
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	/**
	 * The store link uses the same holder handling as thattime: it creates a holder lazily from
	 * the field, resyncs it on read and writes both field and holder on set.
	 */
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);

		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore objstore = this._persistence_get_store();
			if (objstore != _persistence_store_vh.getValue()) {
				this._persistence_set_store(objstore);
			}
		}
		return _persistence_store_vh;
	}
	
	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_store_vh = _persistence_vh;
		if(_persistence_vh.isInstantiated()) {
			Mstore objstore = this._persistence_get_store();
			Mstore valueOfstore = (Mstore) _persistence_vh.getValue();
			if (objstore != valueOfstore) {
				this._persistence_set_store(valueOfstore);
			}
		} else {
			this.store = null;
		}
	}
	
	public Mstore _persistence_get_store() {
		this._persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		// As with thattime, the holder is the source of truth and the field is overwritten from it
		// on every read.
		this.store = (Mstore) _persistence_store_vh.getValue();
		return this.store;
	}
	
	public void _persistence_set_store(Mstore store) {
		this._persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// The old store is reloaded from the holder so the change event reports the real previous
		// reference.
		this.store = (Mstore) _persistence_store_vh.getValue();
		this._persistence_propertyChange("store", this.store, store);
		this.store = store;
		_persistence_store_vh.setValue(store);
	}

}
