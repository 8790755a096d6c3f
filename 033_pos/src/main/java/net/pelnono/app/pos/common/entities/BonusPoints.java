/*
 * Persists one bonus-points rule in BONUS_POINTS. Each rule can link a customer group, a product
 * group and a store group, and holds a validity date range plus numeric points, equivalent, bonus
 * and threshold values. Public getters and setters first reject a disposed instance, then go
 * through the _persistence accessors. Those accessors check that the field was fetched and report
 * each change to the EclipseLink change listener before assigning it. Each of the three lazy group
 * references is mirrored by a value holder that is created on first access and kept equal to the
 * field by the accessors and the *_vh methods.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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
 * The search index lists customer, product, store, valid_to and valid_from in that order, so
 * lookups that filter on a leading part of that list, such as customer alone or customer and
 * product, can use it.
 */
@Entity
@Table(name="BONUS_POINTS", indexes = {@Index(name = "BONUS_POINTSSEARCH_INDEX", columnList = "CUSTOMER_ID, PRODUCT_ID, STORE_ID, VALID_TO, VALID_FROM")
}
)
public class BonusPoints extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(BonusPoints.class);
	private static IPersistenceService persistenceService;
	public BonusPoints() {
	}


	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	// Each public accessor calls this first, so any get or set after dispose throws instead of
	// touching persistence state.
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	// A second call returns early, so BaseUUID.dispose runs at most once through this method.
	@Override
	@Dispose
	public void dispose() {

		// return on already disposed objects
		if (isDisposed())
			return;

		super.dispose();
	}



	// The customer reference is lazy and the field alone may be stale, so reads go through
	// _persistence_get_customer, which refreshes the field from its value holder.
	@JoinColumn(name = "CUSTOMER_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private CustomerGroup customer;
	public CustomerGroup getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	public void setCustomer(CustomerGroup customer) {
		checkDisposed();
		_persistence_set_customer(customer);
	}

	@JoinColumn(name = "PRODUCT_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private ProductGroup product;
	public ProductGroup getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	public void setProduct(ProductGroup product) {
		checkDisposed();
		_persistence_set_product(product);
	}

	@JoinColumn(name = "STORE_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private StoreGroup store;
	public StoreGroup getStore() {
		checkDisposed();
		return _persistence_get_store();
	}

	public void setStore(StoreGroup store) {
		checkDisposed();
		_persistence_set_store(store);
	}

	// TemporalType.DATE maps only the calendar date, so a time of day set here is not kept in the
	// column; the same holds for VALID_TO.
	@Column(name="VALID_FROM")
	@Temporal(value = TemporalType.DATE)
		@Valid
	private Date valid_from;
	public Date getValid_from() {
		checkDisposed();
		return _persistence_get_valid_from();
	}

	public void setValid_from(Date valid_from) {
		checkDisposed();
		_persistence_set_valid_from(valid_from);
	}

	@Column(name="VALID_TO")
	@Temporal(value = TemporalType.DATE)
		@Valid
	private Date valid_to;
	public Date getValid_to() {
		checkDisposed();
		return _persistence_get_valid_to();
	}

	public void setValid_to(Date valid_to) {
		checkDisposed();
		_persistence_set_valid_to(valid_to);
	}

	@Column(name="EQUIVALENT")
	private int equivalent;
	public int getEquivalent() {
		checkDisposed();
		return _persistence_get_equivalent();
	}

	public void setEquivalent(int equivalent) {
		checkDisposed();
		_persistence_set_equivalent(equivalent);
	}

	@Column(name="POINTS")
	private int points;
	public int getPoints() {
		checkDisposed();
		return _persistence_get_points();
	}

	public void setPoints(int points) {
		checkDisposed();
		_persistence_set_points(points);
	}

	@Column(name="BONUS")
	private double bonus;
	public double getBonus() {
		checkDisposed();
		return _persistence_get_bonus();
	}

	public void setBonus(double bonus) {
		checkDisposed();
		_persistence_set_bonus(bonus);
	}

	@Column(name="THRESHOLD")
	private double threshold;
	public double getThreshold() {
		checkDisposed();
		return _persistence_get_threshold();
	}

	public void setThreshold(double threshold) {
		checkDisposed();
		_persistence_set_threshold(threshold);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	// A new empty list is built on every call, so a caller that adds to it changes nothing held by
	// the entity.
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;

	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {

	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {

	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	static final long serialVersionUID = 6382001520311378042L;

	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	
		
		// There is one holder per lazy reference, and null means the holder is not yet created;
		// @Transient and @XmlTransient keep these fields out of the table mapping and XML output.
		@Transient
		@XmlTransient
		protected WeavedAttributeValueHolderInterface _persistence_product_vh;
		@Transient
		@XmlTransient
		protected WeavedAttributeValueHolderInterface _persistence_store_vh;
		@Transient
		@XmlTransient
		protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each non-null holder is cloned so the copy and the original stop sharing one holder;
		// otherwise a set on one would change the other's reference.
		if(_persistence_product_vh != null){
			_persistence_product_vh = (WeavedAttributeValueHolderInterface)_persistence_product_vh.clone();
		}
		if(_persistence_store_vh != null){
			_persistence_store_vh = (WeavedAttributeValueHolderInterface)_persistence_store_vh.clone();
		}
		if(_persistence_customer_vh != null){
			_persistence_customer_vh = (WeavedAttributeValueHolderInterface)_persistence_customer_vh.clone();
		}
		// Clearing the listener, fetch group, session and primary key leaves the copy with no tie
		// to the source's change tracking or session.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	
	@Override
	public Object _persistence_new(PersistenceObject obj){
		// The argument is not read; a fresh empty instance is returned on each call.
		return new BonusPoints();
	}

	
	// Returns the raw field, with no fetch check and no value-holder sync, so a lazy reference can
	// still be null here after _persistence_set_*_vh cleared it.
	@Override
	public Object _persistence_get(String attribute) {
		// Names are compared with ==, so only the identical String instance, such as the same
		// interned literal, selects a field; any other name falls through to BaseUUID.
		if(attribute == "equivalent"){
			return equivalent;
		}
		if(attribute == "product"){
			return product;
		}
		if(attribute == "bonus"){
			return bonus;
		}
		if(attribute == "valid_to"){
			return valid_to;
		}
		if(attribute == "valid_from"){
			return valid_from;
		}
		if(attribute == "threshold"){
			return threshold;
		}
		if(attribute == "store"){
			return store;
		}
		if(attribute == "points"){
			return points;
		}
		if(attribute == "customer"){
			return customer;
		}
		return super._persistence_get(attribute);
	}
	
	@Override
	public void _persistence_set(String attribute, Object value) {
		if(attribute == "equivalent"){
			this.equivalent =(int)  value;
			return;
		}
		if(attribute == "product"){
			this.product =(ProductGroup)  value;
			return;
		}
		if(attribute == "bonus"){
			this.bonus =(double)  value;
			return;
		}
		if(attribute == "valid_to"){
			this.valid_to =(Date)  value;
			return;
		}
		if(attribute == "valid_from"){
			this.valid_from =(Date)  value;
			return;
		}
		if(attribute == "threshold"){
			this.threshold =(double)  value;
			return;
		}
		if(attribute == "store"){
			this.store =(StoreGroup)  value;
			return;
		}
		if(attribute == "points"){
			this.points =(int)  value;
			return;
		}
		if(attribute == "customer"){
			this.customer =(CustomerGroup)  value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	// Each primitive pair follows this pattern: the getter checks that the field was fetched, and
	// the setter checks it, boxes the old and new values for the change event, and only then
	// assigns.
	public int _persistence_get_equivalent() {
		this._persistence_checkFetched("equivalent");
		return this.equivalent;
	}

	public void _persistence_set_equivalent(int equivalent) {
		this._persistence_checkFetchedForSet("equivalent");
		// The event is sent before the assignment so it still sees the old value; for example,
		// going from 2 to 5 reports old 2 and new 5.
		this._persistence_propertyChange("equivalent", new Integer(this.equivalent), new Integer(equivalent));
		this.equivalent = equivalent;
	}

	// lazily wraps the current product reference in a value holder
	protected void _persistence_initialize_product_vh() {
	    if (_persistence_product_vh == null) {
	    	_persistence_product_vh =  new ValueHolder(product);
			// The newly-created flag makes the next _persistence_get_product_vh call resync the
			// holder through the accessors.
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// When the holder tracks the property or was just created here, this reads the current product
	// through the getter. If that value differs from the holder's, it pushes it back through the
	// setter so that field and holder agree before the holder is returned.
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			ProductGroup tempproduct = this._persistence_get_product();
			if (tempproduct != _persistence_product_vh.getValue()) {
				this._persistence_set_product(tempproduct);

			}
		}
		return _persistence_product_vh;
	}

	// Installs a holder supplied from outside. If the holder is already instantiated, its value is
	// copied into the field through the setter, and a change event fires only when the value
	// differs. Otherwise the field is cleared so the next read takes the value from the holder.
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_product_vh = valueHolder;
		if (_persistence_product_vh.isInstantiated()) {
			ProductGroup tempproduct = this._persistence_get_product();
			Object newproduct = _persistence_product_vh.getValue();
			if (tempproduct != newproduct) {
				this._persistence_set_product((ProductGroup) newproduct);
			}
		} else {
			product = null;
		}
	}
	
	public ProductGroup _persistence_get_product() {
		this._persistence_checkFetched("product");
		this._persistence_initialize_product_vh();
		// The holder is the source of truth: every read overwrites the field with the holder's
		// value, so a direct field write that the holder does not mirror is lost here.
		this.product = (ProductGroup) this._persistence_product_vh.getValue();
		return this.product;
	}

	public void _persistence_set_product(ProductGroup product) {
		this._persistence_checkFetchedForSet("product");
		this._persistence_initialize_product_vh();
		// The old value is taken from the holder, not from the field, so the change event carries
		// what the holder actually held.
		this.product = (ProductGroup) this._persistence_product_vh.getValue();
		this._persistence_propertyChange("product", this.product, product);
		this.product = product;
		// Updating the holder last keeps field and holder equal, which _persistence_get_product
		// depends on.
		_persistence_product_vh.setValue(product);
	}

	public double _persistence_get_bonus() {
		this._persistence_checkFetched("bonus");
		return this.bonus;
	}

	public void _persistence_set_bonus(double bonus) {
		this._persistence_checkFetchedForSet("bonus");
		this._persistence_propertyChange("bonus", new Double(this.bonus), new Double(bonus));
		this.bonus = bonus;
	}

	public Date _persistence_get_valid_to() {
		this._persistence_checkFetched("valid_to");
		return this.valid_to;
	}

	public void _persistence_set_valid_to(Date valid_to) {
		this._persistence_checkFetchedForSet("valid_to");
		this._persistence_propertyChange("valid_to", this.valid_to, valid_to);
		this.valid_to = valid_to;
	}

	public Date _persistence_get_valid_from() {
		this._persistence_checkFetched("valid_from");
		return this.valid_from;
	}

	public void _persistence_set_valid_from(Date valid_from) {
		this._persistence_checkFetchedForSet("valid_from");
		this._persistence_propertyChange("valid_from", this.valid_from, valid_from);
		this.valid_from = valid_from;
	}

	public double _persistence_get_threshold() {
		this._persistence_checkFetched("threshold");
		return this.threshold;
	}

	public void _persistence_set_threshold(double threshold) {
		this._persistence_checkFetchedForSet("threshold");
		this._persistence_propertyChange("threshold", new Double(this.threshold), new Double(threshold));
		this.threshold = threshold;
	}

	// lazily wraps the current store reference in a value holder
	protected void _persistence_initialize_store_vh() {
	    // The store reference uses the same holder pattern as product: the holder is created once
	    // from the current field and flagged as new.
	    if (_persistence_store_vh == null) {
	    	_persistence_store_vh =  new ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		// Same resync rule as for product: a new or coordinated holder is brought in line with the
		// value read through the getter.
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			StoreGroup tempstore = this._persistence_get_store();
			if (tempstore != _persistence_store_vh.getValue()) {
				this._persistence_set_store(tempstore);

			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_store_vh = valueHolder;
		// An instantiated holder's value is copied into the field through the setter; an
		// uninstantiated holder clears the field so the next read goes to the holder.
		if (_persistence_store_vh.isInstantiated()) {
			StoreGroup tempstore = this._persistence_get_store();
			Object newstore = _persistence_store_vh.getValue();
			if (tempstore != newstore) {
				this._persistence_set_store((StoreGroup) newstore);
			}
		} else {
			store = null;
		}
	}
	
	public StoreGroup _persistence_get_store() {
		this._persistence_checkFetched("store");
		this._persistence_initialize_store_vh();
		// The field is refreshed from the holder on every read.
		this.store = (StoreGroup) this._persistence_store_vh.getValue();
		return this.store;
	}

	public void _persistence_set_store(StoreGroup store) {
		this._persistence_checkFetchedForSet("store");
		this._persistence_initialize_store_vh();
		// The old store value is read from the holder before the event, and the holder is updated
		// last.
		this.store = (StoreGroup) this._persistence_store_vh.getValue();
		this._persistence_propertyChange("store", this.store, store);
		this.store = store;
		_persistence_store_vh.setValue(store);
	}

	public int _persistence_get_points() {
		this._persistence_checkFetched("points");
		return this.points;
	}

	public void _persistence_set_points(int points) {
		this._persistence_checkFetchedForSet("points");
		this._persistence_propertyChange("points", new Integer(this.points), new Integer(points));
		this.points = points;
	}

	// lazily wraps the current customer reference in a value holder
	protected void _persistence_initialize_customer_vh() {
	    // The customer reference uses the same holder pattern as product and store.
	    if (_persistence_customer_vh == null) {
	    	_persistence_customer_vh =  new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			CustomerGroup tempcustomer = this._persistence_get_customer();
			if (tempcustomer != _persistence_customer_vh.getValue()) {
				this._persistence_set_customer(tempcustomer);

			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_customer_vh = valueHolder;
		// As with store, an instantiated holder is copied in through the setter, and an
		// uninstantiated one clears the field.
		if (_persistence_customer_vh.isInstantiated()) {
			CustomerGroup tempcustomer = this._persistence_get_customer();
			Object newcustomer = _persistence_customer_vh.getValue();
			if (tempcustomer != newcustomer) {
				this._persistence_set_customer((CustomerGroup) newcustomer);
			}
		} else {
			customer = null;
		}
	}
	
	public CustomerGroup _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		this._persistence_initialize_customer_vh();
		this.customer = (CustomerGroup) this._persistence_customer_vh.getValue();
		return this.customer;
	}

	public void _persistence_set_customer(CustomerGroup customer) {
		this._persistence_checkFetchedForSet("customer");
		this._persistence_initialize_customer_vh();
		// As with product and store, the old value comes from the holder before the event, and the
		// holder is updated last.
		this.customer = (CustomerGroup) this._persistence_customer_vh.getValue();
		this._persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}

}
