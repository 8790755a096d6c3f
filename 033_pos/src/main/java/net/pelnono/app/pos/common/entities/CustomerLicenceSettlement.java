/*
 * Persistent link row that ties one licence type, one product group and one customer group
 * together through three lazily fetched many-to-one foreign keys (LICENCE_ID, PRODUCT_ID,
 * CUSTOMER_ID). Each public getter and setter first refuses a disposed object. It then goes
 * through the _persistence_get/_persistence_set pair for its attribute, which keeps the plain
 * field in step with its EclipseLink value holder and reports changes to change tracking. The
 * value holder is created on first touch and is what actually loads the referenced entity; the
 * field only mirrors its last value. The name-keyed accessors, the clone fix-up and the factory
 * let the persistence layer read, write and copy attributes without going through the lazy path.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="CUSTOMER_LICENCE_SETTLEMENT")
@SuppressWarnings("all")
public class CustomerLicenceSettlement extends BaseUUID implements IEntity , PersistenceWeaved , PersistenceObject , PersistenceWeavedFetchGroups , PersistenceWeavedLazy , PersistenceWeavedChangeTracking {

	/**
	 * No-argument constructor; the PersistenceObject constructor further down is the one reached
	 * through _persistence_new.
	 */
	public CustomerLicenceSettlement() {
		super();
	}
	
	/**
	 * Called first by every public getter and setter, so a disposed settlement throws a
	 * RuntimeException naming the object instead of reading or writing a relation.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
		    throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Repeated calls are harmless: once isDisposed() reports true, super.dispose() is not
		// called again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * Lazily fetched, so the field only caches what _persistence_licence_vh last returned; read it
	 * through getLicence(), because an unloaded holder leaves this field null.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="LICENCE_ID")
	private LicenceType licence;
	
	public LicenceType getLicence() {
		checkDisposed();
		return this._persistence_get_licence();
	}
	
	public void setLicence(LicenceType licence) {
		checkDisposed();
		// Goes through the change-tracked setter, so the old and new licence are reported before
		// the field changes.
		this._persistence_set_licence(licence);
	}
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRODUCT_ID")
	private ProductGroup product;
	
	public ProductGroup getProduct() {
		checkDisposed();
		return this._persistence_get_product();
	}
	
	public void setProduct(ProductGroup product) {
		checkDisposed();
		this._persistence_set_product(product);
	}
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CUSTOMER_ID")
	private CustomerGroup customer;
	
	public CustomerGroup getCustomer() {
		checkDisposed();
		return this._persistence_get_customer();
	}
	
	public void setCustomer(CustomerGroup customer) {
		checkDisposed();
		this._persistence_set_customer(customer);
	}
	
	/**
	 * No collections hang off this entity, so there is nothing to detach before removal and the
	 * hook stays empty.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	static final long serialVersionUID = -8759066273178347495L;
	
	/**
	 * Holder that actually carries the lazily loaded licence; transient and XML-transient, so it
	 * is neither mapped to a column nor written to XML. The two holders below play the same role
	 * for product and customer.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_licence_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;
	
	/**
	 * Fixes up a fresh copy: each existing value holder is cloned so the copy gets its own holder,
	 * and the listener, fetch group, session and primary key are cleared so the copy starts
	 * detached from any session.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface licenceVh = this._persistence_licence_vh;
		if (licenceVh != null) {
			this._persistence_licence_vh = (WeavedAttributeValueHolderInterface)licenceVh.clone();
		}
		org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface productVh = this._persistence_product_vh;
		if (productVh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface)productVh.clone();
		}
		org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface customerVh = this._persistence_customer_vh;
		if (customerVh != null) {
			this._persistence_customer_vh = (WeavedAttributeValueHolderInterface)customerVh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject spiObject) {
		// Factory the persistence layer calls to build new instances from its SPI object.
		return new net.pelnono.app.pos.common.entities.CustomerLicenceSettlement(spiObject);
	}
	
	public CustomerLicenceSettlement(PersistenceObject spiObject) {
		super(spiObject);
	}
	
	@Override
	public Object _persistence_get(String name) {
		// Returns the raw field for the named attribute without the fetch check or the value
		// holder; unmatched names fall through to BaseUUID.
		if (name == "licence") {
			return this.licence;
		}
		if (name == "product") {
			return this.product;
		}
		if (name == "customer") {
			return this.customer;
		}
		return super._persistence_get(name);
	}
	
	@Override
	public void _persistence_set(String name, Object value) {
		// Writes the raw field only: no change event and no value-holder update. Unmatched names
		// go to BaseUUID.
		if (name == "licence") {
			this.licence = (LicenceType)value;
			return;
		}
		if (name == "product") {
			this.product = (ProductGroup)value;
			return;
		}
		if (name == "customer") {
			this.customer = (CustomerGroup)value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	protected void _persistence_initialize_licence_vh() {
		// Lazy or basic 1-1s need a value holder to trigger lazy loading.
		if (_persistence_licence_vh == null) {
			// Wraps whatever the field holds now, possibly null, and flags the holder as new so
			// _persistence_get_licence_vh resyncs it on first request.
			_persistence_licence_vh = new org.eclipse.persistence.indirection.ValueHolder(licence);
			_persistence_licence_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_licence_vh() {
		_persistence_initialize_licence_vh();
		// A coordinated or new holder is brought in line: the getter reads through it, and the
		// setter writes back only if the result differs by reference from the holder's value.
		// Example: after setLicence(x), field and holder both hold x, so nothing is written.
		if (_persistence_licence_vh.isCoordinatedWithProperty() || _persistence_licence_vh.isNewlyWeavedValueHolder()) {
			LicenceType licence = this._persistence_get_licence();
			if (licence != _persistence_licence_vh.getValue()) {
				this._persistence_set_licence(licence);
			}
		}
		return _persistence_licence_vh;
	}
	
	public void _persistence_set_licence_vh(WeavedAttributeValueHolderInterface licenceVh) {
		this._persistence_licence_vh = licenceVh;
		// A loaded holder's value is copied into the field through the tracked setter when it
		// differs; an unloaded one clears the field so the next getter loads through the holder
		// instead of returning a stale object.
		if (licenceVh.isInstantiated()) {
			LicenceType entity = this._persistence_get_licence();
			Object licenceVhValue = licenceVh.getValue();
			if (entity != licenceVhValue) {
				this._persistence_set_licence((LicenceType)licenceVhValue);
			}
		} else {
			this.licence = null;
		}
	}
	
	public LicenceType _persistence_get_licence() {
		// The fetch-group check runs before the holder is read; reading the holder is what
		// triggers the lazy load, and the result is cached in the field.
		_persistence_checkFetched("licence");
		_persistence_initialize_licence_vh();
		this.licence = (LicenceType)_persistence_licence_vh.getValue();
		return licence;
	}
	
	public void _persistence_set_licence(LicenceType licence) {
		_persistence_checkFetchedForSet("licence");
		_persistence_initialize_licence_vh();
		// The old value is reloaded from the holder first so _persistence_propertyChange reports
		// the real previous licence rather than an unloaded field; only then do field and holder
		// both take the new value.
		this.licence = (LicenceType)_persistence_licence_vh.getValue();
		_persistence_propertyChange("licence", this.licence, licence);
		this.licence = licence;
		_persistence_licence_vh.setValue(licence);
	}
	
	protected void _persistence_initialize_product_vh() {
		// Lazy or basic 1-1s need a value holder to trigger lazy loading.
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Same synchronisation as for the licence holder, applied to product.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			ProductGroup product = this._persistence_get_product();
			if (product != _persistence_product_vh.getValue()) {
				this._persistence_set_product(product);
			}
		}
		return _persistence_product_vh;
	}
	
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface productVh) {
		this._persistence_product_vh = productVh;
		if (productVh.isInstantiated()) {
			ProductGroup entity = this._persistence_get_product();
			Object productVhValue = productVh.getValue();
			if (entity != productVhValue) {
				this._persistence_set_product((ProductGroup)productVhValue);
			}
		} else {
			this.product = null;
		}
	}
	
	public ProductGroup _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (ProductGroup)_persistence_product_vh.getValue();
		return product;
	}
	
	public void _persistence_set_product(ProductGroup product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// The old product is refreshed from the holder before the change event, in the same order
		// as for licence.
		this.product = (ProductGroup)_persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}
	
	protected void _persistence_initialize_customer_vh() {
		// Lazy or basic 1-1s need a value holder to trigger lazy loading.
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			CustomerGroup customer = this._persistence_get_customer();
			if (customer != _persistence_customer_vh.getValue()) {
				this._persistence_set_customer(customer);
			}
		}
		return _persistence_customer_vh;
	}
	
	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface customerVh) {
		this._persistence_customer_vh = customerVh;
		if (customerVh.isInstantiated()) {
			CustomerGroup entity = this._persistence_get_customer();
			Object customerVhValue = customerVh.getValue();
			if (entity != customerVhValue) {
				this._persistence_set_customer((CustomerGroup)customerVhValue);
			}
		} else {
			this.customer = null;
		}
	}
	
	/**
	 * Same fetch check, lazy load through the holder and field caching as for licence.
	 */
	public CustomerGroup _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		this.customer = (CustomerGroup)_persistence_customer_vh.getValue();
		return customer;
	}
	
	public void _persistence_set_customer(CustomerGroup customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// The old customer is refreshed before the event; field and holder end up holding the same
		// customer.
		this.customer = (CustomerGroup)_persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}
}
