/*
 * Models one supplement attached to a product: links to a product, a supplement type and a
 * selection item, plus a free-text parameter value. Each public setter that changes a link also
 * updates the other entity's collection: it removes this object from the old target's list and
 * adds it to the new target's list. Public accessors refuse to run once the object is disposed.
 * The three links are lazy many-to-one references. Reads and writes for them go through
 * per-attribute value holders, so the backing field and the holder stay in step and every write is
 * reported as a property change.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "PRODUCT_SUPPLEMENT")
public class ProductSupplement extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = -8121449448161406901L;

	/**
	 * Lazy holder for prType; it is created on first use by the matching initialize method, and it
	 * is not persisted or serialized to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_prType_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_paramItem_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	public ProductSupplement() {
	}

	/**
	 * Guard called first by every public getter and setter, so any access after dispose() fails
	 * with a RuntimeException that names this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Calling this twice is harmless: the second call sees the disposed flag and returns before
	 * reaching the superclass.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Owning side of the product link; Mproduct keeps the matching supplements collection, which
	 * setProduct keeps in sync.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	public Mproduct getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	/**
	 * Keeps both sides consistent. For example, moving from product A to product B calls
	 * A.internalRemoveFromSupplements(this), stores B, then calls
	 * B.internalAddToSupplements(this). Passing null only removes this from A. Re-setting the same
	 * product removes this and adds it back, leaving one entry.
	 */
	public void setProduct(final Mproduct product) {
		checkDisposed();
		if (this._persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromSupplements(this);
		}
		this.internalSetProduct(product);
		if (this._persistence_get_product() != null) {
			_persistence_get_product().internalAddToSupplements(this);
		}
	}

	/**
	 * Stores the link without touching Mproduct's collection; the other side uses this when it
	 * manages its own list, so it must not call back into setProduct.
	 */
	public void internalSetProduct(final Mproduct product) {
		this._persistence_set_product(product);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PR_TYPE_ID")
	private ProductSupplementType prType;

	public ProductSupplementType getPrType() {
		checkDisposed();
		return _persistence_get_prType();
	}

	/**
	 * Same remove-then-add pattern as setProduct, against ProductSupplementType's supplements
	 * list.
	 */
	public void setPrType(final ProductSupplementType prType) {
		checkDisposed();
		if (this._persistence_get_prType() != null) {
			_persistence_get_prType().internalRemoveFromSupplements(this);
		}
		this.internalSetPrType(prType);
		if (this._persistence_get_prType() != null) {
			_persistence_get_prType().internalAddToSupplements(this);
		}
	}

	public void internalSetPrType(final ProductSupplementType prType) {
		this._persistence_set_prType(prType);
	}

	/**
	 * Plain column with no inverse side, so its setter only records the change.
	 */
	@Column(name = "PARAMETER_VALUE")
	private String parameterValue;

	public String getParameterValue() {
		checkDisposed();
		return _persistence_get_parameterValue();
	}

	public void setParameterValue(final String parameterValue) {
		checkDisposed();
		this._persistence_set_parameterValue(parameterValue);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PARAM_ITEM_ID")
	private SelectionTypeItem paramItem;

	public SelectionTypeItem getParamItem() {
		checkDisposed();
		return _persistence_get_paramItem();
	}

	/**
	 * Same pattern again, except that on SelectionTypeItem the collection is the one reached
	 * through internalRemoveFromProducts and internalAddToProducts.
	 */
	public void setParamItem(final SelectionTypeItem paramItem) {
		checkDisposed();
		if (this._persistence_get_paramItem() != null) {
			_persistence_get_paramItem().internalRemoveFromProducts(this);
		}
		this.internalSetParamItem(paramItem);
		if (this._persistence_get_paramItem() != null) {
			_persistence_get_paramItem().internalAddToProducts(this);
		}
	}

	public void internalSetParamItem(final SelectionTypeItem paramItem) {
		this._persistence_set_paramItem(paramItem);
	}

	/**
	 * Has no work to do, so deleting a supplement leaves its three links as they are.
	 */
	@Override
	@PreRemove
	protected void preRemove() {

	}

	// EclipseLink weaving support: cloning, reflective access and lazy value holders

	@Override
	public Object _persistence_post_clone() {
		// Gives the clone its own copies of the value holders, so loading or setting a link on the
		// clone does not alter the original. The listener, fetch group, session and primary key
		// are then reset so the clone starts unattached.
		super._persistence_post_clone();
		if (_persistence_prType_vh != null) {
			_persistence_prType_vh = (WeavedAttributeValueHolderInterface) _persistence_prType_vh.clone();
		}
		if (_persistence_paramItem_vh != null) {
			_persistence_paramItem_vh = (WeavedAttributeValueHolderInterface) _persistence_paramItem_vh.clone();
		}
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory used by the persistence layer to build new instances through the PersistenceObject
	 * constructor below.
	 */
	@Override
	public Object _persistence_new(final PersistenceObject object) {
		return new ProductSupplement(object);
	}

	public ProductSupplement(final PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(final String s) {
		// Reads a field by attribute name directly, without loading it through its holder. Names
		// are compared with ==, so only interned strings such as literals match. Unknown names are
		// passed to the superclass.
		if (s == "prType") {
			return prType;
		}
		if (s == "paramItem") {
			return paramItem;
		}
		if (s == "product") {
			return product;
		}
		if (s == "parameterValue") {
			return parameterValue;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(final String s, final Object o) {
		// Writes a field by name with a cast and no change notification or holder update; a value
		// of the wrong type fails with ClassCastException.
		if (s == "prType") {
			prType = (ProductSupplementType) o;
			return;
		}
		if (s == "paramItem") {
			paramItem = (SelectionTypeItem) o;
			return;
		}
		if (s == "product") {
			product = (Mproduct) o;
			return;
		}
		if (s == "parameterValue") {
			parameterValue = (String) o;
			return;
		}
		super._persistence_set(s, o);
	}

	/**
	 * Wraps the current field value in a new holder only when none exists yet, and marks it newly
	 * weaved so the holder getter knows to reconcile it.
	 */
	protected void _persistence_initialize_prType_vh() {
		if (_persistence_prType_vh == null) {
			_persistence_prType_vh = new ValueHolder(prType);
			_persistence_prType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before handing out the holder, pulls the current value through the getter and writes it back
	 * if it differs from the holder's value. This keeps field and holder identical for coordinated
	 * or fresh holders.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_prType_vh() {
		_persistence_initialize_prType_vh();
		if (_persistence_prType_vh.isCoordinatedWithProperty() || _persistence_prType_vh.isNewlyWeavedValueHolder()) {
			ProductSupplementType type = _persistence_get_prType();
			if (type != _persistence_prType_vh.getValue()) {
				_persistence_set_prType(type);
			}
		}
		return _persistence_prType_vh;
	}

	/**
	 * Installs a holder supplied from outside. If the holder is already loaded, its value is
	 * copied into the field through the setter. If not, the field is cleared so a stale object is
	 * not read before the holder loads.
	 */
	public void _persistence_set_prType_vh(final WeavedAttributeValueHolderInterface wavhi) {
		_persistence_prType_vh = wavhi;
		if (wavhi.isInstantiated()) {
			ProductSupplementType type = _persistence_get_prType();
			Object value = wavhi.getValue();
			if (type != value) {
				_persistence_set_prType((ProductSupplementType) value);
			}
		} else {
			prType = null;
		}
	}

	/**
	 * Reading the holder's value triggers the lazy load when needed; the loaded object is then
	 * cached in the field.
	 */
	public ProductSupplementType _persistence_get_prType() {
		_persistence_checkFetched("prType");
		_persistence_initialize_prType_vh();
		prType = (ProductSupplementType) _persistence_prType_vh.getValue();
		return prType;
	}

	public void _persistence_set_prType(final ProductSupplementType prType) {
		_persistence_checkFetchedForSet("prType");
		_persistence_initialize_prType_vh();
		// The old value is taken from the holder, not the field, so the change event reports what
		// was actually loaded; the field and holder are then both set to the new value.
		this.prType = (ProductSupplementType) _persistence_prType_vh.getValue();
		_persistence_propertyChange("prType", this.prType, prType);
		this.prType = prType;
		_persistence_prType_vh.setValue(prType);
	}

	protected void _persistence_initialize_paramItem_vh() {
		if (_persistence_paramItem_vh == null) {
			_persistence_paramItem_vh = new ValueHolder(paramItem);
			_persistence_paramItem_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_paramItem_vh() {
		_persistence_initialize_paramItem_vh();
		if (_persistence_paramItem_vh.isCoordinatedWithProperty()
				|| _persistence_paramItem_vh.isNewlyWeavedValueHolder()) {
			SelectionTypeItem item = _persistence_get_paramItem();
			if (item != _persistence_paramItem_vh.getValue()) {
				_persistence_set_paramItem(item);
			}
		}
		return _persistence_paramItem_vh;
	}

	public void _persistence_set_paramItem_vh(final WeavedAttributeValueHolderInterface wavhi) {
		_persistence_paramItem_vh = wavhi;
		if (wavhi.isInstantiated()) {
			SelectionTypeItem item = _persistence_get_paramItem();
			Object value = wavhi.getValue();
			if (item != value) {
				_persistence_set_paramItem((SelectionTypeItem) value);
			}
		} else {
			paramItem = null;
		}
	}

	public SelectionTypeItem _persistence_get_paramItem() {
		_persistence_checkFetched("paramItem");
		_persistence_initialize_paramItem_vh();
		paramItem = (SelectionTypeItem) _persistence_paramItem_vh.getValue();
		return paramItem;
	}

	public void _persistence_set_paramItem(final SelectionTypeItem paramItem) {
		_persistence_checkFetchedForSet("paramItem");
		_persistence_initialize_paramItem_vh();
		this.paramItem = (SelectionTypeItem) _persistence_paramItem_vh.getValue();
		_persistence_propertyChange("paramItem", this.paramItem, paramItem);
		this.paramItem = paramItem;
		_persistence_paramItem_vh.setValue(paramItem);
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
			Mproduct mproduct = _persistence_get_product();
			if (mproduct != _persistence_product_vh.getValue()) {
				_persistence_set_product(mproduct);
			}
		}
		return _persistence_product_vh;
	}

	public void _persistence_set_product_vh(final WeavedAttributeValueHolderInterface wavhi) {
		_persistence_product_vh = wavhi;
		if (wavhi.isInstantiated()) {
			Mproduct mproduct = _persistence_get_product();
			Object value = wavhi.getValue();
			if (mproduct != value) {
				_persistence_set_product((Mproduct) value);
			}
		} else {
			product = null;
		}
	}

	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	public void _persistence_set_product(final Mproduct product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}

	/**
	 * Simple attributes have no holder: the getter only checks that the attribute was fetched, and
	 * the setter records the change before assigning.
	 */
	public String _persistence_get_parameterValue() {
		_persistence_checkFetched("parameterValue");
		return parameterValue;
	}

	public void _persistence_set_parameterValue(final String parameterValue) {
		_persistence_checkFetchedForSet("parameterValue");
		_persistence_propertyChange("parameterValue", this.parameterValue, parameterValue);
		this.parameterValue = parameterValue;
	}

}
