/*
 * Persists one drawer analysis per store and business day, with a lazily loaded store and a lazily
 * loaded list of analysed drawers. Public accessors first reject a disposed object. They then go
 * through the _persistence_ accessors, which check fetch groups, report property changes and, for
 * the store, keep the field in step with an EclipseLink value holder. The store setter and the
 * drawer add and remove methods keep both sides of each link in step through the other side's
 * internal methods. Disposing cascades to each drawer before the base object is disposed.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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

/**
 * The unique index on STORE_ID and BUSINESS_DAY lets the database hold at most one analysis row
 * per store per day, so a second save for the same pair fails at the database.
 */
@Entity
@Table(name="DRAWER_ANALYSIS",indexes= {@Index(name="DRAWER_ANALYSISSLIPANA_UNQ", unique=true, columnList="STORE_ID, BUSINESS_DAY")})
public class DrawerAnalysis extends BaseUUID implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {	

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="STORE_ID")
	private Mstore store;
	
	@Column(name="BUSINESS_DAY")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date businessDay;
	
	// The drawers own the link through their analysis field; merge and persist cascade to them,
	// but dropping a drawer from this list does not delete it because orphanRemoval is false.
	@JoinColumn(name="DRAWERS_ID")
	@OneToMany(mappedBy="analysis", cascade={CascadeType.MERGE,CascadeType.PERSIST},orphanRemoval=false,fetch=FetchType.LAZY)
	private List<AnalizedDrawer> drawers;

	// Used by the public accessors so a call after dispose throws a RuntimeException instead of
	// reading released state.
	private void checkDisposed() {
		if(isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	@Override
	@Dispose
	public void dispose(){
		// A second dispose call returns at once, so disposing twice does nothing.
		if(isDisposed())  return;
		try{
			if(_persistence_get_drawers() != null) {
				// Each drawer is disposed before the list is cleared; if one throws, the remaining
				// drawers and the null assignment are skipped, but the finally block still
				// disposes this object.
				for (Iterator<AnalizedDrawer> iterator = _persistence_get_drawers().iterator(); iterator.hasNext();) {
					AnalizedDrawer element = iterator.next();
					element.dispose();
				}
				_persistence_set_drawers(null);
			}
		} finally {
		// do this after the cycles otherwise getters would throw an exception
		super.dispose();}
	}
	
	/**
	 * Returns the store.
	 * 
	 * @return Mstore
	 */
	 
	public Mstore getStore() {
		checkDisposed();
		return _persistence_get_store();
	}
	
	/**
	 * Sets the store.
	 * @param Mstore store
	 */
	public void setStore(Mstore store) {
		checkDisposed();
		// Removes this analysis from the old store's collection first, so moving it from store A
		// to store B leaves it only in B's; passing null just detaches it from A.
		if(_persistence_get_store() != null) {
			_persistence_get_store().internalRemoveFromDraweranalysises(this); // removeFrom if store is not null!
		}
		internalSetStore(store);
		if(_persistence_get_store() != null) {
			_persistence_get_store().internalAddToDraweranalysises(this); // addTo if store is not null!
		}
	}
	
	/**
	 * Internal sets the given store without cycle check.
	 * @param Mstore store
	 */
	public void internalSetStore(Mstore store) {
		_persistence_set_store(store);
	}
	
	/**
	 * Returns the businessDay.
	 * 
	 * @return Date
	 */
	 
	public Date getBusinessDay() {
		checkDisposed();
		return _persistence_get_businessDay();
	}
	
	/**
	 * Sets the businessDay.
	 * @param Date businessDay
	 */
	public void setBusinessDay(Date businessDay) {
		checkDisposed();
		_persistence_set_businessDay(businessDay);
	}
	
	/**
	 * Returns the unmodifiable list of drawers.
	 * 
	 * @return List<AnalizedDrawer>
	 */
	 
	public List<AnalizedDrawer> getDrawers() {
		checkDisposed();
		// Wraps the lazily created list in a read-only view; changes go through addToDrawers and
		// removeFromDrawers.
		return Collections.unmodifiableList(internalGetDrawers());
	}
	
	/**
	 * Sets the resultset of drawers.
	 * @param List<AnalizedDrawer> drawers
	 */
	public void setDrawers(List<AnalizedDrawer> drawers) {
		// Loops over a copy so the live list can change during removal without disturbing the
		// iteration; a null argument throws NullPointerException in the second loop.
		for (AnalizedDrawer elem : new ArrayList<AnalizedDrawer>(internalGetDrawers())) {
			this.removeFromDrawers(elem);
		}
		for (AnalizedDrawer elem : drawers) {
			this.addToDrawers(elem);
		}
	}
	
	/**
	 * Returns the list of drawers.
	 * The list can be modified.
	 * 
	 * @return List<AnalizedDrawer>
	 */
	public List<AnalizedDrawer> internalGetDrawers() {
		// Creates and stores an empty list on first use, so callers never get null; this also
		// reports a change from null to the new list.
		if(_persistence_get_drawers() == null) {
			_persistence_set_drawers(new ArrayList<AnalizedDrawer>());
		}
		return _persistence_get_drawers();
	}
	
	/**
	 * Adds the given analizedDrawer to this object.
	 * @param AnalizedDrawer analizedDrawer 
	 */
	 
	public void addToDrawers(AnalizedDrawer analizedDrawer) {
		// The list is not touched here; linking is left entirely to the drawer's setAnalysis, so a
		// null argument throws NullPointerException.
		checkDisposed();
		// containment
		analizedDrawer.setAnalysis(this);

	}
	
	/**
	 * Removes the given analizedDrawer from this object.
	 * @param AnalizedDrawer analizedDrawer 
	 */
	 
	public void removeFromDrawers(AnalizedDrawer analizedDrawer) {
		checkDisposed();
		// containment
		analizedDrawer.setAnalysis(null);
	}
	
	
	/**
	 * Internal adds the given analizedDrawer without cycle check. 
	 * @param AnalizedDrawer analizedDrawer 
	 */
	public void internalAddToDrawers(AnalizedDrawer analizedDrawer) {
		// Null is ignored so no null entry is added; duplicates are not filtered.
		if(analizedDrawer == null) {
			return;
		}		
		this.internalGetDrawers().add(analizedDrawer);
	}
	
	/**
	 * Internal removes the given analizedDrawer without cycle check. 
	 * @param AnalizedDrawer analizedDrawer 
	 */
	public void internalRemoveFromDrawers(AnalizedDrawer analizedDrawer) {
		// Removes the first equal element if present; an absent or null argument leaves the list
		// unchanged.
		this.internalGetDrawers().remove(analizedDrawer);
	}
	
	// Empty override, so removing an analysis runs no extra cleanup at this level.
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	static final long serialVersionUID = -8677991946905729301L;

	public DrawerAnalysis() {
		super();
	}
	// weaved method
	@Override
	public Object _persistence_post_clone() {
		// Clones the store value holder so the copy does not share it with the source, then clears
		// listener, fetch group, session and primary key so the copy is not tied to the source's
		// tracking.
		super._persistence_post_clone();
		if (_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	// weaved method
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new DrawerAnalysis(parent);
	}
	
	// weaved method
	public DrawerAnalysis(PersistenceObject parent) {
		super(parent);
	}

	// weaved method
	@Override
	public Object _persistence_get(String attribute) {
		// Reads raw fields by attribute name with no fetch check and no value holder sync;
		// unmatched names go to the superclass.
		if (attribute=="drawers") {
			return this.drawers;
		}
		if (attribute=="businessDay") {
			return this.businessDay;
		}
if (attribute=="store") {
			return this.store;
		}
		return super._persistence_get(attribute);
	}
	
	// weaved method
	@Override
	public void _persistence_set(String attribute, Object value) {
		// Writes the raw field with no change notification; unmatched names go to the superclass.
		if (attribute=="drawers") {
			this.drawers=(List)value;
			return;
		}
		if (attribute=="businessDay") {
			this.businessDay=(Date)value;
			return;
		}
if (attribute=="store") {
			this.store=(Mstore)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	// weaved method
	public List _persistence_get_drawers() {
		// Asks the base class to make sure the drawers attribute is fetched before the raw field
		// is returned.
		_persistence_checkFetched("drawers");
		return  this.drawers;
	}

	// weaved method
	public void _persistence_set_drawers(List value) {
		_persistence_checkFetchedForSet("drawers");
		// The old and new lists are reported before the field is overwritten, so change tracking
		// sees the transition.
		_persistence_propertyChange("drawers",this.drawers,value);
		this.drawers = value;
	}
	
	// weaved method
	public Date _persistence_get_businessDay() {
		_persistence_checkFetched("businessDay");
		return  this.businessDay;
	}

	// weaved method
	public void _persistence_set_businessDay(Date value) {
		_persistence_checkFetchedForSet("businessDay");
		_persistence_propertyChange("businessDay",this.businessDay,value);
		this.businessDay = value;
	}
	
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			// Wraps whatever the field holds now in a new ValueHolder and marks it newly created,
			// so the holder starts out matching the field.
			_persistence_store_vh = new ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	// weaved method
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		// For a coordinated or newly created holder, reads the store and writes it back through
		// the setter when it differs from the holder's value, before handing out the holder.
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore valueFromObject = _persistence_get_store();
			   if (valueFromObject != _persistence_store_vh.getValue()) {
				   _persistence_set_store(valueFromObject);
			   }
		}
		return _persistence_store_vh;
	}
	
	// weaved method
	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface valueHolder) {
		// An instantiated holder's value is copied into the field through the setter, which
		// reports the change; otherwise the field is cleared and the store is left for the holder
		// to supply on the next read.
		_persistence_store_vh = valueHolder;
		   if (valueHolder.isInstantiated()) {
			   Mstore valueFromObject = _persistence_get_store();
			   Mstore valueFromValueHolder = (Mstore)_persistence_store_vh.getValue();
			   if (valueFromObject != valueFromValueHolder ) {
				   _persistence_set_store(valueFromValueHolder);
			   }
		   } else {
    		    store = null;
		     }
	   }
	
	// weaved method
	public Mstore _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		// The holder is the source of truth: the field is refreshed from it on each read.
		store = (Mstore)_persistence_store_vh.getValue();
		return  this.store;
	}

	// weaved method
	public void _persistence_set_store(Mstore value) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// Reloads the old value from the holder so the change event carries the holder's previous
		// store, then writes the new store to both field and holder.
		this.store = (Mstore)_persistence_store_vh.getValue();
		_persistence_propertyChange("store",this.store,value);
		this.store = value;
		_persistence_store_vh.setValue(value);
	}
	
	// weaved transient field
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;
	

	
}
