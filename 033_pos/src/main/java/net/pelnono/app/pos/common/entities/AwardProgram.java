/*
 * Maps a persisted award-program row that links a product and a store group to an active flag and
 * a points threshold. Each public getter and setter first refuses use after dispose, then
 * delegates to a _persistence_ accessor. That accessor runs the fetch-group check and, for writes,
 * reports the old and new value through _persistence_propertyChange before storing. The two lazy
 * many-to-one references are kept in EclipseLink value holders that are created on first access,
 * and the field and holder are kept equal in both directions. _persistence_get and
 * _persistence_set give name-based access and pass unknown names to the superclass; the superindex
 * and lifecycle hooks are empty.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Product and store are lazy joins on PRODUCT_ID and STORE_ID, so code in this class reads them
 * through the value-holder accessors rather than the raw fields.
 */
@Entity
@Table(name = "AWARD_PROGRAM")
public class AwardProgram extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(AwardProgram.class);
	private static IPersistenceService persistenceService;
	/**
	 * The field may be null even when a product is linked, until the holder is read, so callers
	 * should use getProduct.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private StoreGroup store;

	@Column(name = "ACTIVE")
	private boolean active;

	/**
	 * Any int is accepted; nothing here checks the sign.
	 */
	@Column(name = "POINTS_NEEDED")
	private int pointsNeeded;

	/**
	 * Static, so the unit name can be read without an instance.
	 */
	public static String getPersistenceUnit() {
		return "businessdata";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	/**
	 * Called first by each of the eight public property getters and setters; after dispose they
	 * throw RuntimeException instead of touching the entity's state.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns at once, so this method runs the superclass dispose at most
		// once.
		if (isDisposed())
			return;
		super.dispose();
	}
	

	public Mproduct getProduct() {
		checkDisposed();

		// Going through the persistence getter, not the field, keeps the fetch-group check and
		// lazy loading in force.
		return _persistence_get_product();
	}

	public void setProduct(Mproduct product) {
		checkDisposed();

		_persistence_set_product(product);
	}

	public StoreGroup getStore() {
		checkDisposed();

		return _persistence_get_store();
	}

	public void setStore(StoreGroup store) {
		checkDisposed();

		_persistence_set_store(store);
	}

	public boolean getActive() {
		checkDisposed();

		return _persistence_get_active();
	}

	public void setActive(boolean active) {
		checkDisposed();

		_persistence_set_active(active);
	}

	public int getPointsNeeded() {
		checkDisposed();

		return _persistence_get_pointsNeeded();
	}

	public void setPointsNeeded(int pointsNeeded) {
		checkDisposed();

		_persistence_set_pointsNeeded(pointsNeeded);
	}

	/**
	 * The lifecycle callbacks here and below are empty, so remove, persist and update trigger no
	 * extra work for this entity.
	 */
	@Override
	@PreRemove
	protected void preRemove() {

	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new list on every call, so the caller owns it; it is always empty.
		List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	    		
	}
	
	/**
	 * Always false; together with the empty update and rebuild methods, this entity takes no part
	 * in superindexes.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	@PostPersist
	protected void postPersistHook() {
	
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	
	}

	/************************************************************
	 * 
	 * PERSISTENCE WEAVING
	 * 
	 ************************************************************/

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	/**
	 * Holder for the lazy store reference; transient and XML-transient, so it is neither a column
	 * nor written to XML, and it stays null until first access.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	static final long serialVersionUID = 7983192447680080627L;

	public AwardProgram() {
		super();
	}

	/**
	 * INTERNAL:
	 * The object is a clone of the source object.
	 */
	@Override
	public Object _persistence_post_clone() {
		// Superclass state is fixed up before this class's own holders.
		super._persistence_post_clone();
		// A holder is cloned only if it exists, so the clone never shares one with its source; a
		// null holder is created on the clone's first access.
		if (_persistence_product_vh != null) {
			this._persistence_product_vh = ((WeavedAttributeValueHolderInterface)((WeavedAttributeValueHolderInterface)_persistence_product_vh).clone());
		}
		if (_persistence_store_vh != null) {
			this._persistence_store_vh = ((WeavedAttributeValueHolderInterface)((WeavedAttributeValueHolderInterface)_persistence_store_vh).clone());
		}
		// Clearing the listener, fetch group, session and primary key leaves the clone without the
		// source's change tracking or identity.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
	    // Returns a blank instance; the original is not used.
	    return new AwardProgram();
	}

	@Override
	public Object _persistence_get(String attribute) {
		// Primitive fields come back boxed; any name not matched here, such as an inherited field,
		// is answered by the superclass.
		if (attribute == "product") {
			return this.product;
		}
		if (attribute == "active") {
			return this.active;
		}
		if (attribute == "store") {
			return this.store;
		}
		if (attribute == "pointsNeeded") {
			return this.pointsNeeded;
		}
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "product") {
			this.product = (Mproduct)value;
			return;
		}
		if (attribute == "active") {
			// Unboxing casts: value must be a Boolean or an Integer, and null would throw
			// NullPointerException.
			this.active = (Boolean)value;
			return;
		}
		if (attribute == "store") {
			this.store = (StoreGroup)value;
			return;
		}
		if (attribute == "pointsNeeded") {
			this.pointsNeeded = (Integer)value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	/**
	 * Seeds the new holder with whatever the field already holds, such as a product set before any
	 * holder existed; the newly-weaved flag marks a holder made here.
	 */
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			this._persistence_product_vh = new ValueHolder(this.product);
			this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// When the holder mirrors the property or was made here, the getter reads it, and the
		// setter (with its change event) runs only if that result differs by identity from the
		// holder's value.
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct tmpproduct = _persistence_get_product();
			if (tmpproduct != _persistence_product_vh.getValue()) {
				_persistence_set_product(tmpproduct);
			}
		}
		return _persistence_product_vh;
	}

	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface value_vh) {
		// The holder is assigned first, so the getter and setter below act on the new one.
		_persistence_product_vh = value_vh;
		if (value_vh.isInstantiated()) {
			Mproduct tmpproduct = _persistence_get_product();
			Object _persistence_tmp = value_vh.getValue();
			if (tmpproduct != _persistence_tmp) {
				_persistence_set_product((Mproduct)_persistence_tmp);
			}
		} else {
			// For an unloaded holder the field is cleared, and the next getter call fills it from
			// the holder.
			this.product = null;
		}
	}

	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		// The holder is the source of truth: each read copies its value, which may trigger the
		// lazy load, into the field.
		this.product = (Mproduct)_persistence_product_vh.getValue();
		return this.product;
	}

	public void _persistence_set_product(Mproduct newProduct) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// The old value is taken from the holder first, so the change event reports the real
		// previous product, not a stale field; field and holder then both take the new value.
		this.product = (Mproduct)_persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, newProduct);
		this.product = newProduct;
		_persistence_product_vh.setValue(newProduct);
	}

	/**
	 * A plain column with no holder: after the fetch check the field itself is the value.
	 */
	public boolean _persistence_get_active() {
		_persistence_checkFetched("active");
		return this.active;
	}

	public void _persistence_set_active(boolean active) {
		_persistence_checkFetchedForSet("active");
		// The primitive values are boxed because the change event takes objects.
		_persistence_propertyChange("active", new Boolean(this.active), new Boolean(active));
		this.active = active;
	}

	/**
	 * Same scheme as for product: the store holder is created lazily from the field.
	 */
	protected void _persistence_initialize_store_vh() {
		if (this._persistence_store_vh == null) {
			this._persistence_store_vh = new ValueHolder(this.store);
			this._persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Mirrors _persistence_get_product_vh, for store.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			StoreGroup tmpstore = _persistence_get_store();
			if (tmpstore != _persistence_store_vh.getValue()) {
				_persistence_set_store(tmpstore);
			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface value_vh) {
		_persistence_store_vh = value_vh;
		if (value_vh.isInstantiated()) {
			StoreGroup tmpstore = _persistence_get_store();
			Object _persistence_tmp = value_vh.getValue();
			if (tmpstore != _persistence_tmp) {
				_persistence_set_store((StoreGroup)_persistence_tmp);
			}
		} else {
			this.store = null;
		}
	}

	/**
	 * Copies the holder's value into the field on every read, as for product.
	 */
	public StoreGroup _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		this.store = (StoreGroup)_persistence_store_vh.getValue();
		return this.store;
	}

	/**
	 * The previous value comes from the holder, so the change event is accurate; field and holder
	 * then both hold newStore.
	 */
	public void _persistence_set_store(StoreGroup newStore) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		this.store = (StoreGroup)_persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, newStore);
		this.store = newStore;
		_persistence_store_vh.setValue(newStore);
	}

	public int _persistence_get_pointsNeeded() {
		_persistence_checkFetched("pointsNeeded");
		return this.pointsNeeded;
	}

	/**
	 * Example: setting 50 while the field holds 30 reports pointsNeeded changing from 30 to 50,
	 * then stores 50.
	 */
	public void _persistence_set_pointsNeeded(int pointsNeeded) {
		_persistence_checkFetchedForSet("pointsNeeded");
		_persistence_propertyChange("pointsNeeded", new Integer(this.pointsNeeded), new Integer(pointsNeeded));
		this.pointsNeeded = pointsNeeded;
	}
	/************************************************************
	 * 
	 * END
	 * 
	 ************************************************************/
}
