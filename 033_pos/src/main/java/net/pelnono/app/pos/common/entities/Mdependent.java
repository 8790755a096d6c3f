package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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

/**
 * The bundle index is non-unique, so one bundle can have many dependents. The BUNDLE_ID and
 * PRODUCT_ID columns hold the two lazy many-to-one links.
 */
@Entity
@Table(name="MDEPENDENT",
  indexes={
    @Index(name="MDEPENDENTBUNDLEINDEX" , columnList="BUNDLE_ID" , unique=false)
  }
)
public class Mdependent extends BaseUUID implements IEntity,PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 5122373138309715693L;
	
	
    @ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="BUNDLE_ID")
	private Mbundle bundle;
	
    @ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRODUCT_ID")
	private Mproduct product;
	
    @Column(name="QUANTITY")
	private double quantity;
	
    @Column(name="BY_OPTION")
	private boolean byOption;
	

/**
 * 
 * The constructor of the Mdependent entity
 * 
 */
	public Mdependent() {
	   super();
	}

    /**
	 * 
	 * This method throws an exception, if the object isDisposed.
	 * 
	 */
	private void checkDisposed() {
		// Every public getter and setter calls this. Any access after dispose throws a
		// RuntimeException.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * 
	 * This method disposes the Mdependent entity, and should be called whenever this entity is not used anymore.
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		// Test, if dispose has been called already.
		if (this.isDisposed()) {
			// A second dispose call is a no-op.
			return;
		}

		
				
		super.dispose();
	}

		
		
    /**
	 * 
	 * This method gets the bundle feature.
	 * 
	 * @return the value of the feature
	 */
	public Mbundle getBundle(){
        this.checkDisposed();
        return _persistence_get_bundle();
	}
	
	/**
	 * 
	 * This method sets the bundle feature.
	 * It is part of the opposite update setter algorithm.
	 * 
	 * @param bundle The value of the feature.
	 */
	public void setBundle(final Mbundle bundle){
	  // The order matters. This dependent is first removed from the old bundle's dependents and
	  // only then re-pointed and added to the new one, so both sides stay consistent. Passing null
	  // just detaches it. Passing the current bundle removes it and adds it again.
	  this.checkDisposed();
	  if (this._persistence_get_bundle() != null) {
	    this._persistence_get_bundle().internalRemoveFromDependents(this);
	  }
	  internalSetBundle(bundle);
	  if (this._persistence_get_bundle() != null) {
	    this._persistence_get_bundle().internalAddToDependents(this);
	  }
	}
	
	/**
	 * 
	 * This method sets the bundle feature.
	 * It sets the value on the right hand side of the opposite update setter algorithm.
	 * 
	 * @param bundle The value of the feature.
	 */
	public  void internalSetBundle(final Mbundle bundle){
	    // This sets only this side of the link and never touches the bundle's dependents
	    // collection. A caller using it directly must keep that collection in step.
	    this._persistence_set_bundle(bundle);
	}
     
		
		
    /**
	 * 
	 * This method gets the product feature.
	 * 
	 * @return the value of the feature
	 */
	public Mproduct getProduct(){
        this.checkDisposed();
        return _persistence_get_product();
	}
	
	/**
	 * 
	 * This method sets the product feature.
	 * It is part of the opposite update setter algorithm.
	 * 
	 * @param product The value of the feature.
	 */
	public void setProduct(final Mproduct product){
	  // Same order as setBundle, applied to the product's isDependent collection. Null detaches
	  // from the old product only.
	  this.checkDisposed();
	  if (this._persistence_get_product() != null) {
	    this._persistence_get_product().internalRemoveFromIsDependent(this);
	  }
	  internalSetProduct(product);
	  if (this._persistence_get_product() != null) {
	    this._persistence_get_product().internalAddToIsDependent(this);
	  }
	}
	
	/**
	 * 
	 * This method sets the product feature.
	 * It sets the value on the right hand side of the opposite update setter algorithm.
	 * 
	 * @param product The value of the feature.
	 */
	public  void internalSetProduct(final Mproduct product){
	    // This sets only this side. The product's isDependent collection is left unchanged.
	    this._persistence_set_product(product);
	}
     
		
		
    /**
	 * 
	 * This method gets the quantity feature.
	 * 
	 * @return the value of the feature
	 */
	public double getQuantity(){
        this.checkDisposed();
        return _persistence_get_quantity();
	}
	
	/**
	 * 
	 * This method sets the quantity feature.
	 * 
	 * @param quantity The value of the feature.
	 */
	public void setQuantity(final double quantity){
	    this.checkDisposed();
	    // No range check is made. Zero, negative and fractional quantities are all stored as
	    // given.
	    this._persistence_set_quantity(quantity);
	}
     
		
		
    /**
	 * 
	 * This method gets the byOption feature.
	 * 
	 * @return the value of the feature
	 */
	public boolean getByOption(){
        this.checkDisposed();
        return _persistence_get_byOption();
	}
	
	/**
	 * 
	 * This method sets the byOption feature.
	 * 
	 * @param byOption The value of the feature.
	 */
	public void setByOption(final boolean byOption){
	    this.checkDisposed();
	    this._persistence_set_byOption(byOption);
	}
     
		
    /**
	 * 
	 * This method is called from the JPA Persistence implementation, before an instance is REMOVED from the database.
	 * 
	 */
	@PreRemove
	protected void preRemove(){
		
	
	}
		
	
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
  	  // Without cloning the holders, the clone and the original would share them, and setting a
  	  // relation on one would change the other.
  	  if (this._persistence_product_vh != null) {
    	// the clone gets its own value holder
		this._persistence_product_vh = (WeavedAttributeValueHolderInterface)this._persistence_product_vh.clone();
  	  }
  	  if (this._persistence_bundle_vh != null) {
    	// the clone gets its own value holder
		this._persistence_bundle_vh = (WeavedAttributeValueHolderInterface)this._persistence_bundle_vh.clone();
  	  }
 	  // The clone keeps no listener, fetch group, session or cached primary key, so its changes
 	  // are not reported through the original's tracking.
 	  this._persistence_listener = null;
	  this._persistence_fetchGroup = null;
	  this._persistence_session = null;
	  this._persistence_primaryKey = null;
	  return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject object) {
        return new Mdependent(object);
    }
    
    public Mdependent(PersistenceObject object) {
        super(object);
    }
	
	public Object _persistence_get(String attribute) {
		if (attribute  == "product") {
			return this.product;
		} else 
		if (attribute  == "quantity") {
			// The primitive fields come back boxed, as Double and Boolean. Unknown names are
			// passed on to the superclass.
			return this.quantity;
		} else 
		if (attribute  == "byOption") {
			return this.byOption;
		} else 
		if (attribute  == "bundle") {
			return this.bundle;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		if (attribute  == "product") {
			this.product = (Mproduct)value;
		} else 
		if (attribute  == "quantity") {
			// Unboxing the Object requires a Double. A null value throws NullPointerException and
			// any other type throws ClassCastException.
			this.quantity = (double)value;
		} else 
		if (attribute  == "byOption") {
			this.byOption = (boolean)value;
		} else 
		if (attribute  == "bundle") {
			this.bundle = (Mbundle)value;
		} else {
			super._persistence_set(attribute, value);
		}
	}
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			// A fresh holder starts from the current field value and is flagged as new, which
			// makes the next _persistence_get_product_vh resynchronize it.
			this._persistence_product_vh = new ValueHolder(this.product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
    public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// make sure every time we get the valueholder, we refresh it with the correct value.
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) { 
			Mproduct product = this._persistence_get_product(); //if not instantiated will trigger indirection
			if (product != _persistence_product_vh.getValue()) { // check if already set
				this._persistence_set_product(product);
			}
		}
		return this._persistence_product_vh;
	}
    
    public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_product_vh = valueHolder;
		// An uninstantiated holder has not loaded its value yet. Clearing the field then forces
		// the next getter to go through the holder instead of returning a stale reference.
		if (valueHolder.isInstantiated()) {
			Mproduct product = this._persistence_get_product();
			Object productVH = valueHolder.getValue();
			if (product != productVH) {
				this._persistence_set_product((Mproduct)productVH);
			}
		} else {
			this.product = null;
		}
	}

    public Mproduct _persistence_get_product(){
	    _persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		// The field is refreshed from the value holder on every read, so the holder is the source
		// of truth. With FetchType.LAZY, this read may load the product from the database.
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		return product;
	}
    
    public void _persistence_set_product(Mproduct product) {
		 _persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// The old value is reloaded from the holder before the change event, so listeners get the
		// real previous product even if the field was stale.
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		// The field and the holder are both assigned so that later reads through either agree.
		this.product = product;
		_persistence_product_vh.setValue(product);
	}
	
    public double _persistence_get_quantity(){
	    _persistence_checkFetched("quantity");
		return quantity;
	}
    
    public void _persistence_set_quantity(double quantity) {
		 _persistence_checkFetchedForSet("quantity");
		// The old value is boxed before the field is overwritten, so the event carries both the
		// previous and the new quantity.
		_persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));
		this.quantity = quantity;
	}
	
    public boolean _persistence_get_byOption(){
	    _persistence_checkFetched("byOption");
		return byOption;
	}
    
    public void _persistence_set_byOption(boolean byOption) {
		 _persistence_checkFetchedForSet("byOption");
		_persistence_propertyChange("byOption", new Boolean(this.byOption), new Boolean(byOption));
		this.byOption = byOption;
	}
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

	protected void _persistence_initialize_bundle_vh() {
		if (_persistence_bundle_vh == null) {
			this._persistence_bundle_vh = new ValueHolder(this.bundle);
			_persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
    public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
		_persistence_initialize_bundle_vh();
		// make sure every time we get the valueholder, we refresh it with the correct value.
		if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) { 
			Mbundle bundle = this._persistence_get_bundle(); //if not instantiated will trigger indirection
			if (bundle != _persistence_bundle_vh.getValue()) { // check if already set
				this._persistence_set_bundle(bundle);
			}
		}
		return this._persistence_bundle_vh;
	}
    
    public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_bundle_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mbundle bundle = this._persistence_get_bundle();
			Object bundleVH = valueHolder.getValue();
			if (bundle != bundleVH) {
				this._persistence_set_bundle((Mbundle)bundleVH);
			}
		} else {
			this.bundle = null;
		}
	}

    public Mbundle _persistence_get_bundle(){
	    _persistence_checkFetched("bundle");
		_persistence_initialize_bundle_vh();
		this.bundle = (Mbundle)this._persistence_bundle_vh.getValue();
		return bundle;
	}
    
    public void _persistence_set_bundle(Mbundle bundle) {
		 _persistence_checkFetchedForSet("bundle");
		_persistence_initialize_bundle_vh();
		this.bundle = (Mbundle)this._persistence_bundle_vh.getValue();
		_persistence_propertyChange("bundle", this.bundle, bundle);
		this.bundle = bundle;
		_persistence_bundle_vh.setValue(bundle);
	}
}
