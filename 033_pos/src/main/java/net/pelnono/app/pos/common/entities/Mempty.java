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
 * ORDERING has a unique index, so no two rows may share an ordering value. setOrdering does not
 * check this, and a duplicate fails only when the row is written.
 */
@Entity
@Table(name="MEMPTY",
  indexes={
    @Index(name="MEMPTYE_INDEX" , columnList="ORDERING" , unique=true)
  }
)
public class Mempty extends BaseUUID implements IEntity,PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = -3523728676423257539L;
	
	
    @Column(name="ORDERING")
	private int ordering;
	
    @ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRODUCT_ID")
	private Mproduct product;
	

/**
 * 
 * The constructor of the Mempty entity
 * 
 */
	public Mempty() {
	   super();
	}

    /**
	 * 
	 * This method throws an exception, if the object isDisposed.
	 * 
	 */
	private void checkDisposed() {
		// Any access after dispose throws a RuntimeException.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * 
	 * This method disposes the Mempty entity, and should be called whenever this entity is not used anymore.
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		// Test, if dispose has been called already.
		if (this.isDisposed()) {
			return;
		}

		
				
		super.dispose();
	}

		
						
    /**
	 * 
	 * This method gets the ordering feature.
	 * 
	 * @return the value of the feature
	 */
	public int getOrdering(){
        this.checkDisposed();
        return _persistence_get_ordering();
	}
	
	/**
	 * 
	 * This method sets the ordering feature.
	 * 
	 * @param ordering The value of the feature.
	 */
	public void setOrdering(final int ordering){
	    this.checkDisposed();
	    this._persistence_set_ordering(ordering);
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
	  // The order matters. This object is removed from the old product's emptypages, re-pointed,
	  // and then added to the new product. Null only detaches it, and passing the same product
	  // removes it and adds it again.
	  this.checkDisposed();
	  if (this._persistence_get_product() != null) {
	    this._persistence_get_product().internalRemoveFromEmptypages(this);
	  }
	  internalSetProduct(product);
	  if (this._persistence_get_product() != null) {
	    this._persistence_get_product().internalAddToEmptypages(this);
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
	    // This sets only this side. The product's emptypages collection is left unchanged.
	    this._persistence_set_product(product);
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
  	  // Without copying the holder, the clone would share it with the original, and each product
  	  // change would show in both.
  	  if (this._persistence_product_vh != null) {
    	// the clone gets its own value holder
		this._persistence_product_vh = (WeavedAttributeValueHolderInterface)this._persistence_product_vh.clone();
  	  }
 	  this._persistence_listener = null;
	  this._persistence_fetchGroup = null;
	  this._persistence_session = null;
	  this._persistence_primaryKey = null;
	  return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject object) {
        return new Mempty(object);
    }
    
    public Mempty(PersistenceObject object) {
        super(object);
    }
	
	public Object _persistence_get(String attribute) {
		if (attribute  == "product") {
			return this.product;
		} else 
		if (attribute  == "ordering") {
			return this.ordering;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		if (attribute  == "product") {
			this.product = (Mproduct)value;
		} else 
		if (attribute  == "ordering") {
			// The value must be an Integer. A null value throws NullPointerException on unboxing.
			this.ordering = (int)value;
		} else {
			super._persistence_set(attribute, value);
		}
	}
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			// A new holder starts from the field and is flagged, so _persistence_get_product_vh
			// resynchronizes it.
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
		if (valueHolder.isInstantiated()) {
			Mproduct product = this._persistence_get_product();
			Object productVH = valueHolder.getValue();
			if (product != productVH) {
				this._persistence_set_product((Mproduct)productVH);
			}
		} else {
			// If the new holder has not loaded yet, the field is cleared so the next read goes
			// through the holder.
			this.product = null;
		}
	}

    public Mproduct _persistence_get_product(){
	    _persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		// The holder is the source of truth. Each read refreshes the field from it and may load
		// the lazy product.
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		return product;
	}
    
    public void _persistence_set_product(Mproduct product) {
		 _persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// The previous value is taken from the holder, not the field, so the change event reports
		// the real old product.
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		// The field and the holder are assigned together so both paths return the same product.
		this.product = product;
		_persistence_product_vh.setValue(product);
	}
	
    public int _persistence_get_ordering(){
	    _persistence_checkFetched("ordering");
		return ordering;
	}
    
    public void _persistence_set_ordering(int ordering) {
		 _persistence_checkFetchedForSet("ordering");
		// The old value is boxed before the assignment.
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}
}
