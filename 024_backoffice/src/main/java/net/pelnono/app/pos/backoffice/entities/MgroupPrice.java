/*
 * Maps one row of the MGROUP_PRICE table: a price and quantity with a date range and a tax flag,
 * linked lazily to a price group, a product and a bundle, and holding a list of bundle prices.
 * Public getters and setters first reject a disposed instance, then go through the
 * _persistence_get_/_persistence_set_ accessors, which report each change to
 * _persistence_propertyChange before storing it. Each of the three single links keeps its value in
 * a value holder, and the field is refreshed from that holder on every read. Link setters also
 * update the other side's collection through its internal add and remove methods.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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

/**
 * Implements the EclipseLink persistence interfaces directly, so the runtime can read, write, copy
 * and track this entity's state through the _persistence_ methods below.
 */
@Entity
@Table(name = "MGROUP_PRICE")
public class MgroupPrice extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * The three many-to-one links are lazy, so read them through their getters: the field can be
	 * stale until _persistence_get_ copies the holder's value back into it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PGROUP_ID")
	private MpriceGroup pgroup;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	@Column(name = "QUANTITY")
	private double quantity;

	/**
	 * With TemporalType.DATE only the calendar date is stored, so any time of day set on
	 * valid_from or valid_to is not kept in the column.
	 */
	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_from;

	@Column(name = "VALID_TO")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_to;

	@Column(name = "PRICE")
	private double price;

	@Column(name = "TAX")
	private boolean tax;

	/**
	 * Inverse side of the MbundlePrice.groupp link, so the foreign key is written from the bundle
	 * price's side. With orphanRemoval false, an element dropped from this list is unlinked but
	 * its row is not deleted. Only PERSIST and MERGE cascade from here.
	 */
	@JoinColumn(name = "BUNDLES_ID")
	@OneToMany(mappedBy = "groupp", cascade = { CascadeType.PERSIST,
			CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<MbundlePrice> bundles;

	@Column(name = "CHECK_DEP")
	private int check_dep;

	static final long serialVersionUID = -5212936930447623295L;

	public MgroupPrice() {
		super();
	}

	/**
	 * Every public getter and setter calls this first, so any use after dispose() fails with a
	 * RuntimeException that names the instance.
	 */
	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Method for disposing this instance. It should be called, as soon as this
	 * instance is no longer needed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Makes a second dispose() a no-op, so the superclass dispose runs at most once per
		// instance.
		if (this.isDisposed())
			return;

		super.dispose();
	}

	/**
	 * Returns the value of pgroup
	 * 
	 * @return the pgroup
	 */
	public MpriceGroup getPgroup() {
		checkDisposed();
		return this._persistence_get_pgroup();
	}

	/**
	 * Sets the value of pgroup
	 * 
	 * @param pgroup
	 *            the pgroup to set
	 */
	public void setPgroup(MpriceGroup pgroup) {
		// Keeps both ends in step: this price leaves the old group's price list, the link is
		// switched, and then it joins the new group's list. Passing null only detaches it from the
		// old group.
		checkDisposed();
		if (this._persistence_get_pgroup() != null) {
			this._persistence_get_pgroup().internalRemoveFromPrices(this);
		}
		this.internalSetPgroup(pgroup);
		if (this._persistence_get_pgroup() != null) {
			this._persistence_get_pgroup().internalAddToPrices(this);
		}
	}

	/**
	 * Changes only this side. It skips the disposed check and leaves the group's price list
	 * untouched, so calling it on its own leaves the two ends out of step.
	 */
	public void internalSetPgroup(MpriceGroup pgroup) {
		this._persistence_set_pgroup(pgroup);
	}

	/**
	 * Returns the value of product
	 * 
	 * @return the product
	 */
	public Mproduct getProduct() {
		checkDisposed();
		return this._persistence_get_product();
	}

	/**
	 * Sets the value of product
	 * 
	 * @param product
	 *            the product to set
	 */
	public void setProduct(Mproduct product) {
		// Same three steps as setPgroup, applied to the product's group-price list. A null product
		// only detaches this price from the old product.
		checkDisposed();
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromGroupprices(this);
		}
		this.internalSetProduct(product);
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToGroupprices(this);
		}
	}

	/**
	 * Sets only this side and leaves the product's list as it is.
	 */
	public void internalSetProduct(Mproduct product) {
		this._persistence_set_product(product);
	}

	/**
	 * Returns the value of bundle
	 * 
	 * @return the bundle
	 */
	public Mbundle getBundle() {
		checkDisposed();
		return this._persistence_get_bundle();
	}

	/**
	 * Sets the value of bundle
	 * 
	 * @param bundle
	 *            the bundle to set
	 */
	public void setBundle(Mbundle bundle) {
		// Same three steps as setPgroup, applied to the bundle's group-price list.
		checkDisposed();
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalRemoveFromGroupprices(this);
		}
		this.internalSetBundle(bundle);
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalAddToGroupprices(this);
		}
	}

	/**
	 * Sets only this side and leaves the bundle's list as it is.
	 */
	public void internalSetBundle(Mbundle bundle) {
		this._persistence_set_bundle(bundle);
	}

	/**
	 * Returns the value of quantity
	 * 
	 * @return the quantity
	 */
	public double getQuantity() {
		checkDisposed();
		return this._persistence_get_quantity();
	}

	/**
	 * Sets the value of quantity
	 * 
	 * @param quantity
	 *            the quantity to set
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		this._persistence_set_quantity(quantity);
	}

	/**
	 * Returns the value of valid_from
	 * 
	 * @return the valid_from
	 */
	public Date getValid_from() {
		checkDisposed();
		return this._persistence_get_valid_from();
	}

	/**
	 * Sets the value of valid_from
	 * 
	 * @param valid_from
	 *            the valid_from to set
	 */
	public void setValid_from(Date valid_from) {
		checkDisposed();
		this._persistence_set_valid_from(valid_from);
	}

	/**
	 * Returns the value of valid_to
	 * 
	 * @return the valid_to
	 */
	public Date getValid_to() {
		checkDisposed();
		return this._persistence_get_valid_to();
	}

	/**
	 * Sets the value of valid_to
	 * 
	 * @param valid_to
	 *            the valid_to to set
	 */
	public void setValid_to(Date valid_to) {
		checkDisposed();
		this._persistence_set_valid_to(valid_to);
	}

	/**
	 * Returns the value of price
	 * 
	 * @return the price
	 */
	public double getPrice() {
		checkDisposed();
		return this._persistence_get_price();
	}

	/**
	 * Sets the value of price
	 * 
	 * @param price
	 *            the price to set
	 */
	public void setPrice(double price) {
		checkDisposed();
		this._persistence_set_price(price);
	}

	/**
	 * Returns the value of tax
	 * 
	 * @return the tax
	 */
	public boolean getTax() {
		checkDisposed();
		return this._persistence_get_tax();
	}

	/**
	 * Sets the value of tax
	 * 
	 * @param tax
	 *            the tax to set
	 */
	public void setTax(boolean tax) {
		checkDisposed();
		this._persistence_set_tax(tax);
	}

	/**
	 * Returns the value of bundles
	 * 
	 * @return the bundles
	 */
	public List<MbundlePrice> getBundles() {
		checkDisposed();
		// Returns a read-only view of the live list, so callers cannot add or remove through it
		// but do see later changes. Use addToBundles and removeFromBundles to change it.
		return Collections.unmodifiableList(internalGetBundles());
	}

	/**
	 * Sets the value of bundles
	 * 
	 * @param bundles
	 *            the bundles to set
	 */
	public void setBundles(final List<MbundlePrice> bundles) {
		// Iterates over a copy because removeFromBundles unlinks each element through its setter,
		// which may change the live list while the loop is running.
		for (final MbundlePrice oldElement : new ArrayList<MbundlePrice>(internalGetBundles())) {
			removeFromBundles(oldElement);
		}
		// A null argument throws NullPointerException here, after every old element has already
		// been unlinked.
		for (final MbundlePrice newElement : bundles) {
			addToBundles(newElement);
		}
	}

	public List<MbundlePrice> internalGetBundles() {
		// Creates an empty list on first use, so callers never see null. The creation goes through
		// the persistence setter and is therefore reported as a change from null to the new list.
		if (this._persistence_get_bundles() == null) {
			this._persistence_set_bundles(new ArrayList<MbundlePrice>());
		}
		return this._persistence_get_bundles();
	}

	public void addToBundles(MbundlePrice mbundlePrice) {
		checkDisposed();
		// Does not touch the list here; it only sets the element's groupp to this. The list
		// changes only if that setter calls back into internalAddToBundles.
		mbundlePrice.setGroupp(this);
	}

	public void removeFromBundles(MbundlePrice mbundlePrice) {
		checkDisposed();
		// Clears the element's groupp; any change to this list likewise depends on that setter
		// calling internalRemoveFromBundles.
		mbundlePrice.setGroupp(null);
	}

	public void internalAddToBundles(MbundlePrice mbundlePrice) {
		// A null element is ignored. Duplicates are not checked, so adding the same element twice
		// puts it in the ArrayList twice.
		if (mbundlePrice == null) {
			return;
		}
		this.internalGetBundles().add(mbundlePrice);
	}

	public void internalRemoveFromBundles(MbundlePrice mbundlePrice) {
		// Removes the first element equal to the argument; if it is absent the list is left
		// unchanged.
		this.internalGetBundles().remove(mbundlePrice);
	}

	/**
	 * Returns the value of check_dep
	 * 
	 * @return the check_dep
	 */
	public int getCheck_dep() {
		checkDisposed();
		return this._persistence_get_check_dep();
	}

	/**
	 * Sets the value of check_dep
	 * 
	 * @param check_dep
	 *            the check_dep to set
	 */
	public void setCheck_dep(int check_dep) {
		checkDisposed();
		this._persistence_set_check_dep(check_dep);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Runs before the entity is removed. It unlinks each bundle price so none still points at
		// this group, iterating over a copy for the same reason as setBundles.
		for (final MbundlePrice oldElement : new ArrayList<MbundlePrice>(internalGetBundles())) {
			removeFromBundles(oldElement);
		}
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_pgroup_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Gives the copy its own value holders, so changing a link on the copy does not also
		// change the original.
		if (_persistence_pgroup_vh != null) {
			_persistence_pgroup_vh = (WeavedAttributeValueHolderInterface) _persistence_pgroup_vh.clone();
		}
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		if (_persistence_bundle_vh != null) {
			_persistence_bundle_vh = (WeavedAttributeValueHolderInterface) _persistence_bundle_vh.clone();
		}
		// Drops the change listener, fetch group, session and primary key, so the copy is not
		// tracked as the original or tied to its session.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		// Builds a fresh instance of this class for the runtime through the PersistenceObject
		// constructor below.
		return new MgroupPrice(original);
	}

	public MgroupPrice(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Reads fields directly, without fetch-group checks or syncing from the value holders.
		// Primitive fields come back boxed, e.g. price 2.5 as a Double 2.5. Any name not listed
		// here is passed on to the superclass.
		if (attributeName == "pgroup") {
			return pgroup;
		} else if (attributeName == "product") {
			return product;
		} else if (attributeName == "quantity") {
			return quantity;
		} else if (attributeName == "price") {
			return price;
		} else if (attributeName == "valid_to") {
			return valid_to;
		} else if (attributeName == "bundles") {
			return bundles;
		} else if (attributeName == "valid_from") {
			return valid_from;
		} else if (attributeName == "tax") {
			return tax;
		} else if (attributeName == "bundle") {
			return bundle;
		} else if (attributeName == "check_dep") {
			return check_dep;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "pgroup") {
			pgroup = (MpriceGroup) value;
			return;
		}
		if (attributeName == "product") {
			product = (Mproduct) value;
			return;
		}
		if (attributeName == "quantity") {
			// The casts unbox, so a null value for quantity, price, tax or check_dep throws
			// NullPointerException, and a value of the wrong wrapper type throws
			// ClassCastException.
			quantity = (Double) value;
			return;
		}
		if (attributeName == "price") {
			price = (Double) value;
			return;
		}
		if (attributeName == "valid_to") {
			valid_to = (Date) value;
			return;
		}
		if (attributeName == "bundles") {
			// Stores the given list as is, without copying it or checking its element types.
			bundles = (List<MbundlePrice>) value;
			return;
		}
		if (attributeName == "valid_from") {
			valid_from = (Date) value;
			return;
		}
		if (attributeName == "tax") {
			tax = (Boolean) value;
			return;
		}
		if (attributeName == "bundle") {
			bundle = (Mbundle) value;
			return;
		}
		if (attributeName == "check_dep") {
			check_dep = (Integer) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	protected void _persistence_initialize_pgroup_vh() {
		// Creates a holder from the current field only when none exists yet, and marks it as newly
		// created so _persistence_get_pgroup_vh knows to sync it with the field.
		if (_persistence_pgroup_vh == null) {
			_persistence_pgroup_vh = new ValueHolder(pgroup);
			_persistence_pgroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_pgroup_vh() {
		_persistence_initialize_pgroup_vh();
		// For a coordinated or newly created holder, reads through the getter and writes back only
		// if the value differs from the holder's. The write goes through the setter, so the change
		// is reported.
		if (_persistence_pgroup_vh.isCoordinatedWithProperty() || _persistence_pgroup_vh.isNewlyWeavedValueHolder()) {
			MpriceGroup tempObject = this._persistence_get_pgroup();
			if (tempObject != _persistence_pgroup_vh.getValue()) {
				_persistence_set_pgroup(tempObject);
			}
		}
		return _persistence_pgroup_vh;
	}

	public void _persistence_set_pgroup_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_pgroup_vh = valueHolder;
		// An instantiated holder's value is pushed through the setter so the field matches it and
		// the change is reported. Otherwise the field is cleared so that the next read loads from
		// the new holder and not from a stale field.
		if (valueHolder.isInstantiated()) {
			MpriceGroup tempObject = this._persistence_get_pgroup();
			Object value = valueHolder.getValue();
			if (tempObject != value) {
				_persistence_set_pgroup((MpriceGroup) value);
			}
		} else {
			pgroup = null;
		}
	}

	public MpriceGroup _persistence_get_pgroup() {
		// The holder is the source of truth: every read copies its value back into the field
		// before returning it.
		this._persistence_checkFetched("pgroup");
		_persistence_initialize_pgroup_vh();
		pgroup = (MpriceGroup) _persistence_pgroup_vh.getValue();
		return pgroup;
	}

	public void _persistence_set_pgroup(MpriceGroup pgroup) {
		this._persistence_checkFetchedForSet("pgroup");
		_persistence_initialize_pgroup_vh();
		// Copies the holder's current value into the field first, so the change event reports the
		// real old value and not a stale field. Only then are the field and the holder updated.
		this.pgroup = (MpriceGroup) _persistence_pgroup_vh.getValue();
		_persistence_propertyChange("pgroup", this.pgroup, pgroup);
		this.pgroup = pgroup;
		_persistence_pgroup_vh.setValue(pgroup);
	}

	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct tempObject = this._persistence_get_product();
			if (tempObject != _persistence_product_vh.getValue()) {
				_persistence_set_product(tempObject);
			}
		}
		return _persistence_product_vh;
	}

	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_product_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mproduct tempObject = this._persistence_get_product();
			Object value = valueHolder.getValue();
			if (tempObject != value) {
				_persistence_set_product((Mproduct) value);
			}
		} else {
			product = null;
		}
	}

	/**
	 * Reads the product link the same way as _persistence_get_pgroup, copying the holder's value
	 * into the field.
	 */
	public Mproduct _persistence_get_product() {
		this._persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	public void _persistence_set_product(Mproduct product) {
		this._persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// Loads the real old value from the holder before reporting the change, as in
		// _persistence_set_pgroup.
		this.product = (Mproduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}

	public double _persistence_get_quantity() {
		this._persistence_checkFetched("quantity");
		return quantity;
	}

	public void _persistence_set_quantity(double quantity) {
		this._persistence_checkFetchedForSet("quantity");
		// Old and new values are boxed because the change event takes objects, e.g. 3.0 to 5.0 is
		// reported as Double 3.0 and Double 5.0.
		_persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));
		this.quantity = quantity;
	}

	public double _persistence_get_price() {
		this._persistence_checkFetched("price");
		return price;
	}

	public void _persistence_set_price(double price) {
		this._persistence_checkFetchedForSet("price");
		_persistence_propertyChange("price", new Double(this.price), new Double(price));
		this.price = price;
	}

	public Date _persistence_get_valid_to() {
		this._persistence_checkFetched("valid_to");
		return valid_to;
	}

	public void _persistence_set_valid_to(Date valid_to) {
		this._persistence_checkFetchedForSet("valid_to");
		_persistence_propertyChange("valid_to", this.valid_to, valid_to);
		this.valid_to = valid_to;
	}

	/**
	 * Unlike internalGetBundles, this can return null when no list has been set yet.
	 */
	public List _persistence_get_bundles() {
		this._persistence_checkFetched("bundles");
		return bundles;
	}

	public void _persistence_set_bundles(List bundles) {
		this._persistence_checkFetchedForSet("bundles");
		_persistence_propertyChange("bundles", this.bundles, bundles);
		this.bundles = bundles;
	}

	public Date _persistence_get_valid_from() {
		this._persistence_checkFetched("valid_from");
		return valid_from;
	}

	public void _persistence_set_valid_from(Date valid_from) {
		this._persistence_checkFetchedForSet("valid_from");
		_persistence_propertyChange("valid_from", this.valid_from, valid_from);
		this.valid_from = valid_from;
	}

	public boolean _persistence_get_tax() {
		this._persistence_checkFetched("tax");
		return tax;
	}

	public void _persistence_set_tax(boolean tax) {
		this._persistence_checkFetchedForSet("tax");
		// Boxes old and new flags for the change event the same way the double setters do.
		_persistence_propertyChange("tax", new Boolean(this.tax), new Boolean(tax));
		this.tax = tax;
	}

	protected void _persistence_initialize_bundle_vh() {
		if (_persistence_bundle_vh == null) {
			_persistence_bundle_vh = new ValueHolder(bundle);
			_persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
		_persistence_initialize_bundle_vh();
		if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) {
			Mbundle tempObject = this._persistence_get_bundle();
			if (tempObject != _persistence_bundle_vh.getValue()) {
				_persistence_set_bundle(tempObject);
			}
		}
		return _persistence_bundle_vh;
	}

	public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_bundle_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mbundle tempObject = this._persistence_get_bundle();
			Object value = valueHolder.getValue();
			if (tempObject != value) {
				_persistence_set_bundle((Mbundle) value);
			}
		} else {
			bundle = null;
		}
	}

	/**
	 * Reads the bundle link the same way as the other two links, through its own holder.
	 */
	public Mbundle _persistence_get_bundle() {
		this._persistence_checkFetched("bundle");
		_persistence_initialize_bundle_vh();
		bundle = (Mbundle) _persistence_bundle_vh.getValue();
		return bundle;
	}

	public void _persistence_set_bundle(Mbundle bundle) {
		this._persistence_checkFetchedForSet("bundle");
		_persistence_initialize_bundle_vh();
		// Reads the bundle holder's old value before reporting the change, as in
		// _persistence_set_pgroup.
		this.bundle = (Mbundle) _persistence_bundle_vh.getValue();
		_persistence_propertyChange("bundle", this.bundle, bundle);
		this.bundle = bundle;
		_persistence_bundle_vh.setValue(bundle);
	}

	public int _persistence_get_check_dep() {
		this._persistence_checkFetched("check_dep");
		return check_dep;
	}

	public void _persistence_set_check_dep(int check_dep) {
		this._persistence_checkFetchedForSet("check_dep");
		// Boxed the same way, e.g. changing 0 to 1 reports Integer 0 and Integer 1 before the
		// field changes.
		_persistence_propertyChange("check_dep", new Integer(this.check_dep), new Integer(check_dep));
		this.check_dep = check_dep;
	}
}
