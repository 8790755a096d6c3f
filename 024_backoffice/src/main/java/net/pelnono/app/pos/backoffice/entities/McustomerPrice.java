/*
 * JPA entity for the MCUSTOMER_PRICE table. Each row is a price that links lazily to an Mcustomer,
 * an Mproduct and an Mbundle, and it holds validity dates, a price, tax and promotion flags, a
 * quantity and a check_dep number. The public getters and setters first reject use after dispose.
 * They then go through the _persistence_get_/_persistence_set_ accessors, which run the fetch
 * checks and report each change through _persistence_propertyChange before writing the field. The
 * three references sit in ValueHolders so they can load lazily, and their setters keep the
 * referenced object's prices collection in step with this side. The public bundle methods change
 * membership only through MbundlePrice.setCustomer, and preRemove detaches every bundle price
 * before the row is removed.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "MCUSTOMER_PRICE")
public class McustomerPrice extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	public McustomerPrice() {
		super();
	}

	/**
	 * Guard called first by the public getters and setters, so reading or writing a disposed
	 * instance fails with a RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early when the object is already disposed, so a second dispose call does not reach
	 * super.dispose again.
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
	 * TemporalType.DATE keeps only the calendar date, so any time of day set on this Date is not
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	@Valid
	@Column(name = "VALID_FROM")
	private Date valid_from;

	@Temporal(TemporalType.DATE)
	@Valid
	@Column(name = "VALID_TO")
	private Date valid_to;

	/**
	 * The decimalformat property "###,##0.000" shows three fixed decimals with grouping, e.g.
	 * 1234.5 is shown as 1,234.500. The boxed Double lets the price be null, unlike quantity.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000") })
	@Column(name = "PRICE")
	private Double price;

	/**
	 * Primitive flag, so it is false until set and can never be null.
	 */
	@Column(name = "TAX")
	private boolean tax;

	/**
	 * Lazy reference; the field is read and written through _persistence_customer_vh and should
	 * not be used directly.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	public Mcustomer getCustomer() {
		checkDisposed();
		return this._persistence_get_customer();
	}

	/**
	 * Order matters: the row is first removed from the old customer's prices, then the reference
	 * is replaced, then the row is added to the new customer's prices. Passing null only detaches
	 * the row. Passing the same customer again removes and re-adds it.
	 */
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromPrices(this);
		}
		internalSetCustomer(customer);
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToPrices(this);
		}
	}

	/**
	 * Sets only this side of the link and leaves the customer's prices collection untouched,
	 * unlike setCustomer.
	 */
	public void internalSetCustomer(Mcustomer customer) {
		this._persistence_set_customer(customer);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	public Mproduct getProduct() {
		checkDisposed();
		return this._persistence_get_product();
	}

	/**
	 * Same detach, replace, attach order as setCustomer, applied to the product's prices
	 * collection.
	 */
	public void setProduct(Mproduct product) {
		checkDisposed();
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromPrices(this);
		}
		internalSetProduct(product);

		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToPrices(this);
		}
	}

	/**
	 * Changes only this side; the product's prices collection is not updated.
	 */
	public void internalSetProduct(Mproduct product) {
		this._persistence_set_product(product);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	public Mbundle getBundle() {
		checkDisposed();
		return this._persistence_get_bundle();
	}

	/**
	 * Same detach, replace, attach order as setCustomer, applied to the bundle's prices
	 * collection.
	 */
	public void setBundle(Mbundle bundle) {
		checkDisposed();
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalRemoveFromPrices(this);
		}
		internalSetBundle(bundle);

		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalAddToPrices(this);
		}
	}

	/**
	 * Changes only this side; the bundle's prices collection is not updated.
	 */
	public void internalSetBundle(Mbundle bundle) {
		this._persistence_set_bundle(bundle);
	}

	/**
	 * Primitive, so an unset quantity reads as 0.0.
	 */
	@Column(name = "QUANTITY")
	private double quantity;

	public double getQuantity() {
		checkDisposed();
		return this._persistence_get_quantity();
	}

	public void setQuantity(double quantity) {
		checkDisposed();
		this._persistence_set_quantity(quantity);
	}

	public Date getValid_from() {
		checkDisposed();
		return this._persistence_get_valid_from();
	}

	public void setValid_from(Date valid_from) {
		checkDisposed();
		this._persistence_set_valid_from(valid_from);
	}

	public Date getValid_to() {
		checkDisposed();
		return this._persistence_get_valid_to();
	}

	public void setValid_to(Date valid_to) {
		checkDisposed();
		this._persistence_set_valid_to(valid_to);
	}

	public Double getPrice() {
		checkDisposed();
		return this._persistence_get_price();
	}

	public void setPrice(Double price) {
		checkDisposed();
		this._persistence_set_price(price);
	}

	public boolean getTax() {
		checkDisposed();
		return this._persistence_get_tax();
	}

	public void setTax(boolean tax) {
		checkDisposed();
		this._persistence_set_tax(tax);
	}

	/**
	 * Collection of MbundlePrice rows mapped by their customer attribute. PERSIST and MERGE
	 * cascade to them, but orphanRemoval is off, so a detached row is not deleted.
	 */
	@JoinColumn(name = "BUNDLES_ID")
	@OneToMany(mappedBy = "customer", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<MbundlePrice> bundles;

	/**
	 * Returns a read-only view; any add or remove on it throws, so changes must go through
	 * addToBundles or removeFromBundles.
	 */
	public List<MbundlePrice> getBundles() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetBundles());
	}

	/**
	 * Loops over a snapshot copy, so the loop is unaffected if the live list changes while old
	 * elements are detached. A null argument throws in the second loop after the old elements have
	 * already been removed.
	 */
	public void setBundles(List<MbundlePrice> bundles) {
		for (MbundlePrice oldElement : new ArrayList<MbundlePrice>(this.internalGetBundles())) {
			this.removeFromBundles(oldElement);
		}
		for (MbundlePrice newElement : bundles) {
			this.addToBundles(newElement);
		}
	}

	/**
	 * Creates an empty list on first use, so callers never get null. Creating it goes through
	 * _persistence_set_bundles and therefore raises a change event.
	 */
	public List<MbundlePrice> internalGetBundles() {
		if (this._persistence_get_bundles() == null) {
			this._persistence_set_bundles(new ArrayList<MbundlePrice>());
		}
		return this._persistence_get_bundles();
	}

	/**
	 * Membership is driven from the MbundlePrice side by setting its customer to this object. A
	 * null argument throws NullPointerException.
	 */
	public void addToBundles(MbundlePrice mbundlePrice) {
		checkDisposed();
		mbundlePrice.setCustomer(this);
	}

	public void removeFromBundles(MbundlePrice mbundlePrice) {
		checkDisposed();
		mbundlePrice.setCustomer(null);
	}

	/**
	 * A null is ignored, but duplicates are not checked, so adding the same row twice leaves it in
	 * the list twice.
	 */
	public void internalAddToBundles(MbundlePrice mbundlePrice) {
		if (mbundlePrice == null) {
			return;
		}
		this.internalGetBundles().add(mbundlePrice);
	}

	/**
	 * List.remove drops only the first matching entry and does nothing if the row is absent.
	 */
	public void internalRemoveFromBundles(MbundlePrice mbundlePrice) {
		this.internalGetBundles().remove(mbundlePrice);
	}

	/**
	 * Primitive int, read as 0 until set.
	 */
	@Column(name = "CHECK_DEP")
	private int check_dep;

	public int getCheck_dep() {
		checkDisposed();
		return this._persistence_get_check_dep();
	}

	public void setCheck_dep(int check_dep) {
		checkDisposed();
		this._persistence_set_check_dep(check_dep);
	}

	@Column(name = "PROMOTION")
	private boolean promotion;

	public boolean getPromotion() {
		checkDisposed();
		return this._persistence_get_promotion();
	}

	public void setPromotion(boolean promotion) {
		checkDisposed();
		this._persistence_set_promotion(promotion);
	}

	/**
	 * Runs before the row is removed and detaches each bundle price through removeFromBundles. It
	 * loops over a copy for the same reason as setBundles.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		for (MbundlePrice oldElement : new ArrayList<MbundlePrice>(this.internalGetBundles())) {
			this.removeFromBundles(oldElement);
		}
	}

	/**
	 * After a clone, each non-null value holder is replaced by its own clone, so the copy and the
	 * source do not share lazy reference holders. Listener, fetch group, session and primary key
	 * are cleared, so the copy does not inherit the source's persistence bindings.
	 */
	@Override
    public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_product_vh != null) {
		   _persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		if (_persistence_bundle_vh != null) {
		   _persistence_bundle_vh = (WeavedAttributeValueHolderInterface) _persistence_bundle_vh.clone();
		}
		if (_persistence_customer_vh != null) {
		   _persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
	    return this;
    }

	/**
	 * Factory that builds a fresh instance of this class through the PersistenceObject constructor
	 * below.
	 */
	@Override
    public Object _persistence_new(PersistenceObject persistenceInstance) {
	    return new McustomerPrice(persistenceInstance);
    }

	public McustomerPrice(PersistenceObject persistenceInstance) {
		super(persistenceInstance);
    }

	/**
	 * Reads the raw field for an attribute name without fetch checks or value-holder access, so a
	 * lazy reference may still be null here. Primitive fields come back boxed, and names not
	 * listed fall through to the superclass.
	 */
	@Override
    public Object _persistence_get(String name) {
    		if (name == "product") {
			return this.product;
		}
		if (name == "quantity") {
			return this.quantity;
		}
		if (name == "valid_from") {
			return this.valid_from;
		}
		if (name == "tax") {
			return this.tax;
		}
		if (name == "price") {
			return this.price;
		}
		if (name == "valid_to") {
			return this.valid_to;
		}
		if (name == "bundles") {
			return this.bundles;
		}
		if (name == "bundle") {
			return this.bundle;
		}
		if (name == "check_dep") {
			return this.check_dep;
		}
		if (name == "promotion") {
			return this.promotion;
		}
		if (name == "customer") {
			return this.customer;
		}
	    return super._persistence_get(name);
    }

	/**
	 * Writes the raw field with no change event. The value is cast to the boxed type and unboxed
	 * for primitives, so null for quantity, tax, check_dep or promotion throws
	 * NullPointerException. Names not listed are passed to the superclass.
	 */
	@Override
    public void _persistence_set(String name, Object value) {
    		if (name == "product") {
			this.product = (Mproduct)value;
			return;
		}
		if (name == "quantity") {
			this.quantity = (Double)value;
			return;
		}
		if (name == "valid_from") {
			this.valid_from = (Date)value;
			return;
		}
		if (name == "tax") {
			this.tax = (Boolean)value;
			return;
		}
		if (name == "price") {
			this.price = (Double)value;
			return;
		}
		if (name == "valid_to") {
			this.valid_to = (Date)value;
			return;
		}
		if (name == "bundles") {
			this.bundles = (List)value;
			return;
		}
		if (name == "bundle") {
			this.bundle = (Mbundle)value;
			return;
		}
		if (name == "check_dep") {
			this.check_dep = (Integer)value;
			return;
		}
		if (name == "promotion") {
			this.promotion = (Boolean)value;
			return;
		}
		if (name == "customer") {
			this.customer = (Mcustomer)value;
			return;
		}
	    super._persistence_set(name, value);
    }

	/**
	 * Holder for the lazy product reference. It is excluded from column mapping and XML binding.
	 */
	@Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_product_vh;

    /**
     * On first use, wraps the current field value in a plain ValueHolder and marks it as newly
     * created, so later accessors always have a holder to read from.
     */
    protected void _persistence_initialize_product_vh() {
        if (_persistence_product_vh == null) {
            _persistence_product_vh = new ValueHolder(product);
            _persistence_product_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * When the holder is coordinated with the property or newly created, the product read through
     * _persistence_get_product is pushed back into the holder if the two references differ.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
        _persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty()
				|| _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct newProduct = this._persistence_get_product();
			if (newProduct != _persistence_product_vh.getValue()) {
				this._persistence_set_product(newProduct);
			}
		}
        return _persistence_product_vh;
    }
    
    /**
     * Installs a holder supplied from outside. If it is already loaded, its value is copied into
     * the field through the change-reporting setter when it differs. If not, the field is nulled
     * and the value is read from the holder on the next _persistence_get_product call.
     */
    public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
        _persistence_product_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mproduct newProduct = this._persistence_get_product();
			Object newProductVH = valueHolder.getValue();
			if (newProduct != newProductVH) {
				this._persistence_set_product((Mproduct) newProductVH);
			}
		} else {
			this.product = null;
		}
    }
    
    /**
     * Always reads through the holder, which may load the product, and refreshes the field from it
     * before returning.
     */
    public Mproduct _persistence_get_product() {
        this._persistence_checkFetched("product");
        _persistence_initialize_product_vh();
        this.product = (Mproduct) _persistence_product_vh.getValue();
        return this.product;
    }
    
    /**
     * Reads the current value from the holder before firing the change, so the event carries the
     * holder's real previous reference rather than a possibly stale field. Field and holder are
     * then set to the same new product.
     */
    public void _persistence_set_product(Mproduct product) {
        this._persistence_checkFetchedForSet("product");
        _persistence_initialize_product_vh();
        this.product = (Mproduct) _persistence_product_vh.getValue();
        this._persistence_propertyChange("product", this.product, product);
        this.product = product;
        _persistence_product_vh.setValue(product);
    }
    
    
    public double _persistence_get_quantity() {
        this._persistence_checkFetched("quantity");
        	
        return this.quantity;
    }
    
    /**
     * Old and new values are boxed for the change event, e.g. setting 2.5 over an unset quantity
     * reports 0.0 to 2.5.
     */
    public void _persistence_set_quantity(double quantity) {
        this._persistence_checkFetchedForSet("quantity");
        	
        this._persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));
        this.quantity = quantity;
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
    
    public boolean _persistence_get_tax() {
        this._persistence_checkFetched("tax");
        	
        return this.tax;
    }
    
    /**
     * Booleans are boxed for the change event, e.g. turning tax on reports false to true.
     */
    public void _persistence_set_tax(boolean tax) {
        this._persistence_checkFetchedForSet("tax");
        	
        this._persistence_propertyChange("tax", new Boolean(this.tax), new Boolean(tax));
        this.tax = tax;
    }
    
    public Double _persistence_get_price() {
        this._persistence_checkFetched("price");
        	
        return this.price;
    }
    
    public void _persistence_set_price(Double price) {
        this._persistence_checkFetchedForSet("price");
        	
        this._persistence_propertyChange("price", this.price, price);
        this.price = price;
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
    
    public List _persistence_get_bundles() {
        this._persistence_checkFetched("bundles");
        	
        return this.bundles;
    }
    
    /**
     * Replaces the whole list reference and reports the old and new lists; element-level changes
     * elsewhere do not pass through here.
     */
    public void _persistence_set_bundles(List bundles) {
        this._persistence_checkFetchedForSet("bundles");
        	
        this._persistence_propertyChange("bundles", this.bundles, bundles);
        this.bundles = bundles;
    }
    
    /**
     * Holder for the lazy bundle reference, excluded from column mapping and XML binding like the
     * product holder.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

    protected void _persistence_initialize_bundle_vh() {
        if (_persistence_bundle_vh == null) {
            _persistence_bundle_vh = new ValueHolder(bundle);
            _persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * Same coordination as the product holder: a bundle read through the field accessor is pushed
     * into the holder when the references differ.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
        _persistence_initialize_bundle_vh();
		if (_persistence_bundle_vh.isCoordinatedWithProperty()
				|| _persistence_bundle_vh.isNewlyWeavedValueHolder()) {
			Mbundle newBundle = this._persistence_get_bundle();
			if (newBundle != _persistence_bundle_vh.getValue()) {
				this._persistence_set_bundle(newBundle);
			}
		}
        return _persistence_bundle_vh;
    }
    
    /**
     * Installs the given holder, copies a loaded value into the field if it differs, and otherwise
     * nulls the field until the next read through the holder.
     */
    public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface valueHolder) {
        _persistence_bundle_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mbundle newBundle = this._persistence_get_bundle();
			Object newBundleVH = valueHolder.getValue();
			if (newBundle != newBundleVH) {
				this._persistence_set_bundle((Mbundle) newBundleVH);
			}
		} else {
			this.bundle = null;
		}
    }
    
    public Mbundle _persistence_get_bundle() {
        this._persistence_checkFetched("bundle");
        _persistence_initialize_bundle_vh();
        this.bundle = (Mbundle) _persistence_bundle_vh.getValue();
        return this.bundle;
    }
    
    /**
     * The old value is taken from the holder before the change event, then field and holder are
     * set together.
     */
    public void _persistence_set_bundle(Mbundle bundle) {
        this._persistence_checkFetchedForSet("bundle");
        _persistence_initialize_bundle_vh();
        this.bundle = (Mbundle) _persistence_bundle_vh.getValue();
        this._persistence_propertyChange("bundle", this.bundle, bundle);
        this.bundle = bundle;
        _persistence_bundle_vh.setValue(bundle);
    }
    
    	
    public int _persistence_get_check_dep() {
        this._persistence_checkFetched("check_dep");
        	
        return this.check_dep;
    }
    
    /**
     * check_dep is boxed to Integer for the change event, e.g. 0 to 3 when first set to 3.
     */
    public void _persistence_set_check_dep(int check_dep) {
        this._persistence_checkFetchedForSet("check_dep");
        	
        this._persistence_propertyChange("check_dep", new Integer(this.check_dep), new Integer(check_dep));
        this.check_dep = check_dep;
    }
    
    public boolean _persistence_get_promotion() {
        this._persistence_checkFetched("promotion");
        	
        return this.promotion;
    }
    
    public void _persistence_set_promotion(boolean promotion) {
        this._persistence_checkFetchedForSet("promotion");
        	
        this._persistence_propertyChange("promotion", new Boolean(this.promotion), new Boolean(promotion));
        this.promotion = promotion;
    }
    
    /**
     * Holder for the lazy customer reference, excluded from column mapping and XML binding like
     * the other holders.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

    protected void _persistence_initialize_customer_vh() {
        if (_persistence_customer_vh == null) {
            _persistence_customer_vh = new ValueHolder(customer);
            _persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * Same coordination as the other reference holders, applied to the customer.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
        _persistence_initialize_customer_vh();
		if (_persistence_customer_vh.isCoordinatedWithProperty()
				|| _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer newCustomer = this._persistence_get_customer();
			if (newCustomer != _persistence_customer_vh.getValue()) {
				this._persistence_set_customer(newCustomer);
			}
		}
        return _persistence_customer_vh;
    }
    
    /**
     * Installs the given holder, copies a loaded customer into the field if it differs, and
     * otherwise nulls the field until the next read.
     */
    public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
        _persistence_customer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mcustomer newCustomer = this._persistence_get_customer();
			Object newCustomerVH = valueHolder.getValue();
			if (newCustomer != newCustomerVH) {
				this._persistence_set_customer((Mcustomer) newCustomerVH);
			}
		} else {
			this.customer = null;
		}
    }
    
    public Mcustomer _persistence_get_customer() {
        this._persistence_checkFetched("customer");
        _persistence_initialize_customer_vh();
        this.customer = (Mcustomer) _persistence_customer_vh.getValue();
        return this.customer;
    }
    
    /**
     * Used by setCustomer and internalSetCustomer. The old customer is read from the holder before
     * the change event, then field and holder are set to the new value.
     */
    public void _persistence_set_customer(Mcustomer customer) {
        this._persistence_checkFetchedForSet("customer");
        _persistence_initialize_customer_vh();
        this.customer = (Mcustomer) _persistence_customer_vh.getValue();
        this._persistence_propertyChange("customer", this.customer, customer);
        this.customer = customer;
        _persistence_customer_vh.setValue(customer);
    }
    
    /**
     * Fixed serialization id, so serialized instances stay compatible as long as this value is
     * unchanged.
     */
    static final long serialVersionUID = 1199272385026727401L;

}
