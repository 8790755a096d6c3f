/*
 * Persists a SYSTEMPRODUCT row that links a product, a SystemproductType and a
 * PositionSupplementType, and holds an integer mode. Callers use the public getters and setters.
 * These first reject a disposed object, then go through the _persistence_get_ and
 * _persistence_set_ accessors. Those accessors report each change for change tracking and, for the
 * three references, keep the field and its value holder in step. Setting a reference also updates
 * the collection on both the old and the new target. Each relation therefore stays consistent on
 * both sides as long as changes go through the public setters.
 */
package net.pelnono.app.pos.backoffice.entities;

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
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "SYSTEMPRODUCT" )
public class Systemproduct extends BaseUUID 
		 implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	
	/**
	 * Lazy reference: reads and writes go through _persistence_product_vh, and this field is
	 * refreshed from that holder on each access rather than read directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRODUCT_ID")
	 @SuppressWarnings("all")
	 private Mproduct product;
	   	

	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TYPE_ID")
	 @SuppressWarnings("all")
	 private SystemproductType type;
	   	

	
	/**
	 * The target keeps its back-references through methods with plural names
	 * (internalAddToSystemproducts, internalRemoveFromSystemproducts), unlike product and type.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="POSSUPPL_ID")
	 @SuppressWarnings("all")
	 private PositionSupplementType possuppl;
	   	

	
	/**
	 * Primitive int, so a newly constructed object starts at 0 and this attribute can never be
	 * null in memory.
	 */
	@Column(name = "MODE")
	private int mode;
	
	static final long serialVersionUID = 8527525426474044984L;
	
	public Systemproduct() {
		
	}
	
	/**
	 * Throws an exception if the current object is already disposed.
	 * Should be called at the beginning of every setter and getter of this object.
	 * */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Disposes the current object unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Repeated calls return early, so super.dispose() runs at most once while isDisposed()
		// stays true.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
		  	
  	public Mproduct getProduct() {
 		checkDisposed();
		return this._persistence_get_product();
	}
	
	/**
	 * Keeps both ends in step. For example, moving from product A to product B removes this object
	 * from A's collection, stores B, then adds this object to B's collection. Passing null only
	 * removes it from A.
	 */
	public void setProduct(Mproduct product) {
 		checkDisposed();
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromSystemproduct(this);
		}
		this.internalSetProduct(product);
		// Reads back through the accessor rather than using the argument, so the add goes to
		// whatever the holder now holds.
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToSystemproduct(this);
		}
	}

	/**
	 * Stores the reference without the disposal check and without touching the target's
	 * collection, so calling it directly leaves the two sides out of step.
	 */
	public void internalSetProduct(Mproduct product) {
		this._persistence_set_product(product);
	}
	  	
  	public SystemproductType getType() {
 		checkDisposed();
		return this._persistence_get_type();
	}
	
	public void setType(SystemproductType type) {
 		checkDisposed();
		if (this._persistence_get_type() != null) {
			this._persistence_get_type().internalRemoveFromSystemproduct(this);
		}
		this.internalSetType(type);
		if (this._persistence_get_type() != null) {
			this._persistence_get_type().internalAddToSystemproduct(this);
		}
	}

	public void internalSetType(SystemproductType type) {
		this._persistence_set_type(type);
	}
	  	
  	public PositionSupplementType getPossuppl() {
 		checkDisposed();
		return this._persistence_get_possuppl();
	}
	
	/**
	 * Same remove, store, add order as setProduct, using the plural-named back-reference methods
	 * on PositionSupplementType.
	 */
	public void setPossuppl(PositionSupplementType possuppl) {
 		checkDisposed();
		if (this._persistence_get_possuppl() != null) {
			this._persistence_get_possuppl().internalRemoveFromSystemproducts(this);
		}
		this.internalSetPossuppl(possuppl);
		if (this._persistence_get_possuppl() != null) {
			this._persistence_get_possuppl().internalAddToSystemproducts(this);
		}
	}

	public void internalSetPossuppl(PositionSupplementType possuppl) {
		this._persistence_set_possuppl(possuppl);
	}
  	
  	  	public int getMode() {
 		checkDisposed();
		return this._persistence_get_mode();
	}
	
	/**
	 * There is no related object to update, so only the disposal check and change tracking apply.
	 */
	public void setMode(int mode) {
 		checkDisposed();
		this._persistence_set_mode(mode);
	}
   	
   	  	 	@Override
	@PreRemove
	@SuppressWarnings("all")
	protected void preRemove() {
		
		
	}


 /***************** EclipseLink customization implementation ****************/

	
		
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_possuppl_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_type_vh;
	
 	
	/**
	 * Fixes up a copy after cloning: each holder that exists is replaced by its clone, so the copy
	 * does not reuse the original's holder instances.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
				
		
		
				_persistence_product_vh = (_persistence_product_vh != null)? (WeavedAttributeValueHolderInterface) this._persistence_product_vh.clone() : null;
		
				
		
		
				_persistence_possuppl_vh = (_persistence_possuppl_vh != null)? (WeavedAttributeValueHolderInterface) this._persistence_possuppl_vh.clone() : null;
		
				
		
		
				_persistence_type_vh = (_persistence_type_vh != null)? (WeavedAttributeValueHolderInterface) this._persistence_type_vh.clone() : null;
		
		
		// The copy starts detached, with no change listener, fetch group, session or cached
		// primary key carried over from the original.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	 
	/**
	 * Builds an empty instance of this same class through the PersistenceObject constructor below;
	 * no attribute values are copied here.
	 */
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new Systemproduct(original);
	}
	
	public Systemproduct(PersistenceObject original) {
		super(original);
	}
	
	@Override
	public Object _persistence_get(java.lang.String attribute) {
		// Attribute names are compared with ==, by reference, so only the same interned string
		// matches. Any other name, including inherited attributes, is passed to the superclass.
		if (attribute == "mode"){
            return mode;
        	}else 		if (attribute == "product"){
            return product;
        	}else 		if (attribute == "possuppl"){
            return possuppl;
        	}else 		if (attribute == "type"){
            return type;
        }	else {
			return super._persistence_get(attribute);
		}
	}

	@Override
	public void _persistence_set(java.lang.String attribute, Object value) {
		// Writes the raw field only, with no change event and no value-holder update. A null value
		// for mode fails when the Integer is unboxed.
		if (attribute == "mode") {
			this.mode = (Integer)value;
			return;
		}else 		if (attribute == "product") {
			this.product = (Mproduct)value;
			return;
		}else 		if (attribute == "possuppl") {
			this.possuppl = (PositionSupplementType)value;
			return;
		}else 		if (attribute == "type") {
			this.type = (SystemproductType)value;
			return;
		}else {
			super._persistence_set(attribute, value);
		}
	}

	
	public int _persistence_get_mode(){
        this._persistence_checkFetched("mode");
 		return mode;
    }

	public void _persistence_set_mode(int  mode){
        this._persistence_checkFetchedForSet("mode");
		// Fires the change with boxed old and new values before assigning, so the listener sees
		// what is being replaced; going from 2 to 5 reports old 2 and new 5.
		this._persistence_propertyChange("mode", new Integer(this.mode), new Integer(mode));
		this.mode = mode;
    }
			  
 	
	/**
	 * Creates the holder on first use, wrapping whatever product currently holds (possibly null),
	 * and flags it as new so _persistence_get_product_vh realigns it.
	 */
	protected void _persistence_initialize_product_vh(){
		if (_persistence_product_vh == null) {
            _persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(product);
            _persistence_product_vh.setIsNewlyWeavedValueHolder(true);
 		}           	
	}			 

	/**
	 * Before handing out the holder, makes sure field and holder agree when the holder is new or
	 * coordinated with the field. If they differ, the value read through the getter is written
	 * back through the change-tracked setter.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
 		 _persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct iproduct = this._persistence_get_product();
           	if (iproduct != _persistence_product_vh.getValue()) {
           		this._persistence_set_product(iproduct);
           	}
        }
 		return _persistence_product_vh;
 	}
	
	/**
	 * Installs a holder supplied from outside. If its value is already instantiated, the field is
	 * updated through the change-tracked setter, but only when it differs by reference. Otherwise
	 * the field is cleared so no earlier reference stays visible before the holder is resolved.
	 */
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_product_vh = value;
		if(_persistence_product_vh.isInstantiated()) {
      		Mproduct iproduct = this._persistence_get_product();
			Object eJavaImplSetValue = value.getValue();
			if ( iproduct != eJavaImplSetValue ){
				this._persistence_set_product((Mproduct) eJavaImplSetValue);
			}
		} else {
			this.product = null;
		}
	}
	
	/**
	 * The holder is the source of truth: the field is overwritten from getValue() on every read,
	 * so assigning product directly has no lasting effect once a holder exists.
	 */
	public Mproduct _persistence_get_product() {
		this._persistence_checkFetched("product");
		this._persistence_initialize_product_vh();
		this.product = (Mproduct) this._persistence_product_vh.getValue();
 		return product;
 	}
	
	public void _persistence_set_product(Mproduct eJavaImplSetValue) {
	 	this._persistence_checkFetchedForSet("product");
		this._persistence_initialize_product_vh();
		// The old value is reloaded from the holder before the change event, so the event reports
		// what the holder held rather than a possibly stale field.
		this.product = (Mproduct) this._persistence_product_vh.getValue();
		this._persistence_propertyChange("product",this.product, eJavaImplSetValue);
			
		// Field and holder are both set so that later reads, which come from the holder, return
		// the new value.
		this.product = eJavaImplSetValue;
		_persistence_product_vh.setValue(eJavaImplSetValue);
		
	}
				 
 	
	protected void _persistence_initialize_possuppl_vh(){
		if (_persistence_possuppl_vh == null) {
            _persistence_possuppl_vh = new org.eclipse.persistence.indirection.ValueHolder(possuppl);
            _persistence_possuppl_vh.setIsNewlyWeavedValueHolder(true);
 		}           	
	}			 

	public WeavedAttributeValueHolderInterface _persistence_get_possuppl_vh() {
 		 _persistence_initialize_possuppl_vh();
		if (_persistence_possuppl_vh.isCoordinatedWithProperty() || _persistence_possuppl_vh.isNewlyWeavedValueHolder()) {
			PositionSupplementType ipossuppl = this._persistence_get_possuppl();
           	if (ipossuppl != _persistence_possuppl_vh.getValue()) {
           		this._persistence_set_possuppl(ipossuppl);
           	}
        }
 		return _persistence_possuppl_vh;
 	}
	
	/**
	 * Follows the same holder-replacement rules as _persistence_set_product_vh, applied to
	 * possuppl.
	 */
	public void _persistence_set_possuppl_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_possuppl_vh = value;
		if(_persistence_possuppl_vh.isInstantiated()) {
      		PositionSupplementType ipossuppl = this._persistence_get_possuppl();
			Object eJavaImplSetValue = value.getValue();
			if ( ipossuppl != eJavaImplSetValue ){
				this._persistence_set_possuppl((PositionSupplementType) eJavaImplSetValue);
			}
		} else {
			this.possuppl = null;
		}
	}
	
	public PositionSupplementType _persistence_get_possuppl() {
		this._persistence_checkFetched("possuppl");
		this._persistence_initialize_possuppl_vh();
		this.possuppl = (PositionSupplementType) this._persistence_possuppl_vh.getValue();
 		return possuppl;
 	}
	
	public void _persistence_set_possuppl(PositionSupplementType eJavaImplSetValue) {
	 	this._persistence_checkFetchedForSet("possuppl");
		this._persistence_initialize_possuppl_vh();
		this.possuppl = (PositionSupplementType) this._persistence_possuppl_vh.getValue();
		this._persistence_propertyChange("possuppl",this.possuppl, eJavaImplSetValue);
			
		this.possuppl = eJavaImplSetValue;
		_persistence_possuppl_vh.setValue(eJavaImplSetValue);
		
	}
				 
 	
	protected void _persistence_initialize_type_vh(){
		if (_persistence_type_vh == null) {
            _persistence_type_vh = new org.eclipse.persistence.indirection.ValueHolder(type);
            _persistence_type_vh.setIsNewlyWeavedValueHolder(true);
 		}           	
	}			 

	public WeavedAttributeValueHolderInterface _persistence_get_type_vh() {
 		 _persistence_initialize_type_vh();
		if (_persistence_type_vh.isCoordinatedWithProperty() || _persistence_type_vh.isNewlyWeavedValueHolder()) {
			SystemproductType itype = this._persistence_get_type();
           	if (itype != _persistence_type_vh.getValue()) {
           		this._persistence_set_type(itype);
           	}
        }
 		return _persistence_type_vh;
 	}
	
	public void _persistence_set_type_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_type_vh = value;
		if(_persistence_type_vh.isInstantiated()) {
      		SystemproductType itype = this._persistence_get_type();
			Object eJavaImplSetValue = value.getValue();
			if ( itype != eJavaImplSetValue ){
				this._persistence_set_type((SystemproductType) eJavaImplSetValue);
			}
		} else {
			this.type = null;
		}
	}
	
	/**
	 * As with the other reference getters, reading has a side effect: the type field is reloaded
	 * from the holder.
	 */
	public SystemproductType _persistence_get_type() {
		this._persistence_checkFetched("type");
		this._persistence_initialize_type_vh();
		this.type = (SystemproductType) this._persistence_type_vh.getValue();
 		return type;
 	}
	
	/**
	 * The old value is taken from the holder, the change is fired, and then field and holder are
	 * updated together, so the event and later reads agree.
	 */
	public void _persistence_set_type(SystemproductType eJavaImplSetValue) {
	 	this._persistence_checkFetchedForSet("type");
		this._persistence_initialize_type_vh();
		this.type = (SystemproductType) this._persistence_type_vh.getValue();
		this._persistence_propertyChange("type",this.type, eJavaImplSetValue);
			
		this.type = eJavaImplSetValue;
		_persistence_type_vh.setValue(eJavaImplSetValue);
		
	}
				}
