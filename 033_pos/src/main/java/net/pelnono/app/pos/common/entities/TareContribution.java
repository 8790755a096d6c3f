/*
 * Persists one tare contribution: a counter, a quantity and a weight, tied by lazily fetched
 * many-to-one joins to a weighing position, a product and a cash weight input. Each public
 * accessor first rejects use after disposal. It then goes through a _persistence_ accessor that
 * checks the fetch group and reports the change. For the three relations, these accessors also
 * keep a value holder and the plain field equal. setWeighing, setProduct and setInput also update
 * the other side of each link. Cloning gives each relation its own holder and clears listener,
 * fetch group, session and primary key.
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
@Table(name = "TARE_CONTRIBUTION")
@SuppressWarnings("all")
public class TareContribution extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Cache of _persistence_weighing_vh's value, refreshed on every _persistence_get_weighing call;
   * read it through the accessor.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "WEIGHING_ID")
  private WeighingPosition weighing;
  
  /**
   * Primitive columns such as this default to 0 on a new object and can never be null.
   */
  @Column(name = "COUNTER")
  private int counter;
  
  @Column(name = "QUANTITY")
  private int quantity;
  
  /**
   * Unlike the boxed weight in Tare, this primitive is 0.0 until set and cannot be null.
   */
  @Column(name = "WEIGHT")
  private double weight;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PRODUCT_ID")
  private Mproduct product;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "INPUT_ID")
  private CashWeightInput input;
  
  public TareContribution() {
  }
  
  private void checkDisposed() {
    // Every public accessor calls this first, so any use after dispose fails with a
    // RuntimeException naming the object.
    if (isDisposed()) throw new RuntimeException("Object already disposed: " + this);
  }
  
  @Dispose
  public void dispose() {
    // The early return means a second dispose does nothing and super.dispose runs only on the
    // first call.
    if (isDisposed()) {
    	return;
    }
    super.dispose();
    
  }
  
  public WeighingPosition getWeighing() {
    checkDisposed();
    return this._persistence_get_weighing();
  }
  
  public void setWeighing(final WeighingPosition weighing) {
    checkDisposed();
    
    // The old position is told through internalRemoveFromTares before the field changes, and the
    // new one through internalAddToTares after it. Passing null only detaches.
    if (this._persistence_get_weighing() != null) 
    	this._persistence_get_weighing().internalRemoveFromTares(this);
    
    internalSetWeighing(weighing);
    if (this._persistence_get_weighing() != null) 
    	this._persistence_get_weighing().internalAddToTares(this);
  }
  
  /**
   * Changes only this side of the link, with no disposal check and no call into WeighingPosition.
   */
  public void internalSetWeighing(final WeighingPosition weighing) {
    this._persistence_set_weighing(weighing);
  }
  
  public int getCounter() {
    checkDisposed();
    return this._persistence_get_counter();
  }
  
  public void setCounter(final int counter) {
    checkDisposed();
    
    this._persistence_set_counter(counter);
  }
  
  public int getQuantity() {
    checkDisposed();
    return this._persistence_get_quantity();
  }
  
  public void setQuantity(final int quantity) {
    checkDisposed();
    
    this._persistence_set_quantity(quantity);
  }
  
  public double getWeight() {
    checkDisposed();
    return this._persistence_get_weight();
  }
  
  public void setWeight(final double weight) {
    checkDisposed();
    
    this._persistence_set_weight(weight);
  }
  
  public Mproduct getProduct() {
    checkDisposed();
    return this._persistence_get_product();
  }
  
  public void setProduct(final Mproduct product) {
    checkDisposed();
    
    // The product is told through internalRemoveFromTarecon and internalAddToTarecon, which are
    // separate from the internalRemoveFromTare and internalAddToTare calls that Tare uses.
    if (this._persistence_get_product() != null) 
    	this._persistence_get_product().internalRemoveFromTarecon(this);
    
    internalSetProduct(product);
    if (this._persistence_get_product() != null) 
    	this._persistence_get_product().internalAddToTarecon(this);
  }
  
  public void internalSetProduct(final Mproduct product) {
    this._persistence_set_product(product);
  }
  
  public CashWeightInput getInput() {
    checkDisposed();
    return this._persistence_get_input();
  }
  
  public void setInput(final CashWeightInput input) {
    checkDisposed();
    
    // The input side uses methods named like those on WeighingPosition; removal still comes before
    // the change and addition after it.
    if (this._persistence_get_input() != null) 
    	this._persistence_get_input().internalRemoveFromTares(this);
    
    internalSetInput(input);
    if (this._persistence_get_input() != null) 
    	this._persistence_get_input().internalAddToTares(this);
  }
  
  public void internalSetInput(final CashWeightInput input) {
    this._persistence_set_input(input);
  }
  
  @PreRemove
  protected void preRemove() {
    
  }
  
  @Override
  public Object _persistence_post_clone() {
    	super._persistence_post_clone();
    	if (this._persistence_input_vh != null) {
    		this._persistence_input_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_input_vh.clone();
    	}
    	if (this._persistence_product_vh != null) {
    		this._persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_product_vh.clone();
    	}
    	if (this._persistence_weighing_vh != null) {
    		this._persistence_weighing_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_weighing_vh.clone();
    	}
    	_persistence_listener = null;
    	_persistence_fetchGroup = null;
    	_persistence_session = null;
    	_persistence_primaryKey = null;
    	return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject obj) {
    return new TareContribution(obj);
  }
  
  public TareContribution(final PersistenceObject obj) {
    super(obj);
    
  }
  
  @Override
  public Object _persistence_get(final String property) {
    // Names are matched with ==, so only the identical String instance matches; other names go to
    // the superclass. Primitive fields come back boxed, for example a quantity of 3 as Integer 3.
    if (property == "input") {
      return input;
    } 
    if (property == "product") {
      return product;
    } 
    if (property == "quantity") {
      return quantity;
    } 
    if (property == "weight") {
      return weight;
    } 
    if (property == "counter") {
      return counter;
    } 
    if (property == "weighing") {
      return weighing;
    } 
    return super._persistence_get(property);
  }
  
  @Override
  public void _persistence_set(final String property, final Object value) {
    if (property == "input") {
      // Writes fields directly, with no change event and no holder update.
      input = (net.pelnono.app.pos.common.entities.CashWeightInput)value;
      return;
    } 
    if (property == "product") {
      product = (net.pelnono.app.pos.common.entities.Mproduct)value;
      return;
    } 
    if (property == "quantity") {
      // Unboxing cast: a null value throws NullPointerException and a non-Integer throws
      // ClassCastException, since quantity is a primitive int.
      quantity = (Integer)value;
      return;
    } 
    if (property == "weight") {
      // The value must be a Double. An Integer such as 5 fails the cast instead of widening to
      // 5.0.
      weight = (Double)value;
      return;
    } 
    if (property == "counter") {
      counter = (Integer)value;
      return;
    } 
    if (property == "weighing") {
      weighing = (net.pelnono.app.pos.common.entities.WeighingPosition)value;
      return;
    } 
    super._persistence_set(property, value);
  }
  
  /**
   * Holds the lazily loaded input. It is transient and XmlTransient, so it is neither mapped to a
   * column nor written by JAXB.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_input_vh;
  
  protected void _persistence_initialize_input_vh() {
    // Made once, around the input field's current value, and flagged as newly made so the next
    // _persistence_get_input_vh resyncs it.
    if (_persistence_input_vh == null) {
         _persistence_input_vh = new ValueHolder(input);
         _persistence_input_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_input_vh() {
    _persistence_initialize_input_vh();
    // A coordinated or new holder is brought in line with the field-backed value before it is
    // returned.
    if (_persistence_input_vh.isCoordinatedWithProperty() || _persistence_input_vh.isNewlyWeavedValueHolder()) {
    	CashWeightInput new_input = this._persistence_get_input();
        if (new_input != _persistence_input_vh.getValue()) {
             this._persistence_set_input(new_input);
        }
    }
    return _persistence_input_vh;
  }
  
  public void _persistence_set_input_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_input_vh = value;
    	// An instantiated holder supplies the new input, firing a change event only if it differs.
    	// Otherwise the field is cleared, so the next read loads through the holder.
    	if (value.isInstantiated()) {
    	    CashWeightInput old_input = this._persistence_get_input();
    	    CashWeightInput new_input = (CashWeightInput) value.getValue();
    	    if (old_input != new_input) {
                 this._persistence_set_input(new_input);
    	    }
    	} else {
    	    input = null;
    	}
  }
  
  public CashWeightInput _persistence_get_input() {
    _persistence_checkFetched("input");
    _persistence_initialize_input_vh();
    // Every read replaces the field with the holder's value, which may load the relation lazily.
    input = (net.pelnono.app.pos.common.entities.CashWeightInput) _persistence_input_vh.getValue();
    return input;
  }
  
  public void _persistence_set_input(CashWeightInput value) {
    _persistence_checkFetchedForSet("input");
    _persistence_initialize_input_vh();
    // Reloading from the holder first makes the old value reported to the listener the current
    // input, not a stale field.
    input = (net.pelnono.app.pos.common.entities.CashWeightInput) _persistence_input_vh.getValue();
    _persistence_propertyChange("input", this.input, value);
    input = value;
    _persistence_input_vh.setValue(value);
  }
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_product_vh;
  
  protected void _persistence_initialize_product_vh() {
    // Same lazy setup as for input: the holder wraps the product field's current value and is
    // flagged as newly made.
    if (_persistence_product_vh == null) {
         _persistence_product_vh = new ValueHolder(product);
         _persistence_product_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
    _persistence_initialize_product_vh();
    // Resyncs a coordinated or new holder with the value read through _persistence_get_product
    // before returning it.
    if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
    	Mproduct new_product = this._persistence_get_product();
        if (new_product != _persistence_product_vh.getValue()) {
             this._persistence_set_product(new_product);
        }
    }
    return _persistence_product_vh;
  }
  
  public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_product_vh = value;
    	// An instantiated holder's value replaces the product, with an event only on change. An
    	// uninstantiated holder clears the field so it is reloaded later.
    	if (value.isInstantiated()) {
    	    Mproduct old_product = this._persistence_get_product();
    	    Mproduct new_product = (Mproduct) value.getValue();
    	    if (old_product != new_product) {
                 this._persistence_set_product(new_product);
    	    }
    	} else {
    	    product = null;
    	}
  }
  
  public Mproduct _persistence_get_product() {
    _persistence_checkFetched("product");
    _persistence_initialize_product_vh();
    product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue();
    return product;
  }
  
  public void _persistence_set_product(Mproduct value) {
    _persistence_checkFetchedForSet("product");
    _persistence_initialize_product_vh();
    // Reading the holder before firing the event gives the listener the true old product; the
    // holder is updated last.
    product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue();
    _persistence_propertyChange("product", this.product, value);
    product = value;
    _persistence_product_vh.setValue(value);
  }
  
  public int _persistence_get_quantity() {
    _persistence_checkFetched("quantity");
    return quantity;
  }
  
  public void _persistence_set_quantity(int value) {
    _persistence_checkFetchedForSet("quantity");
    // Primitives are boxed for the listener. Changing quantity from 2 to 5 reports Integer 2 and
    // Integer 5, and the event fires before the field changes.
    _persistence_propertyChange("quantity", new Integer(this.quantity), new Integer(value));
    quantity = value;
  }
  
  public double _persistence_get_weight() {
    _persistence_checkFetched("weight");
    return weight;
  }
  
  public void _persistence_set_weight(double value) {
    _persistence_checkFetchedForSet("weight");
    // Boxed for the listener the same way: a weight going from 0.0 to 1.25 reports Double 0.0 and
    // Double 1.25.
    _persistence_propertyChange("weight", new Double(this.weight), new Double(value));
    weight = value;
  }
  
  public int _persistence_get_counter() {
    _persistence_checkFetched("counter");
    return counter;
  }
  
  public void _persistence_set_counter(int value) {
    _persistence_checkFetchedForSet("counter");
    // As with quantity, the old counter is reported first and then overwritten.
    _persistence_propertyChange("counter", new Integer(this.counter), new Integer(value));
    counter = value;
  }
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_weighing_vh;
  
  protected void _persistence_initialize_weighing_vh() {
    // The holder is made on first use around the weighing field's current value and flagged as
    // newly made.
    if (_persistence_weighing_vh == null) {
         _persistence_weighing_vh = new ValueHolder(weighing);
         _persistence_weighing_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_weighing_vh() {
    _persistence_initialize_weighing_vh();
    // Resyncs a coordinated or new holder with the field-backed weighing position before returning
    // it.
    if (_persistence_weighing_vh.isCoordinatedWithProperty() || _persistence_weighing_vh.isNewlyWeavedValueHolder()) {
    	WeighingPosition new_weighing = this._persistence_get_weighing();
        if (new_weighing != _persistence_weighing_vh.getValue()) {
             this._persistence_set_weighing(new_weighing);
        }
    }
    return _persistence_weighing_vh;
  }
  
  public void _persistence_set_weighing_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_weighing_vh = value;
    	// An instantiated holder pushes its value in with an event on change. Otherwise the field
    	// is nulled so the next getter reads through the holder.
    	if (value.isInstantiated()) {
    	    WeighingPosition old_weighing = this._persistence_get_weighing();
    	    WeighingPosition new_weighing = (WeighingPosition) value.getValue();
    	    if (old_weighing != new_weighing) {
                 this._persistence_set_weighing(new_weighing);
    	    }
    	} else {
    	    weighing = null;
    	}
  }
  
  public WeighingPosition _persistence_get_weighing() {
    _persistence_checkFetched("weighing");
    _persistence_initialize_weighing_vh();
    weighing = (net.pelnono.app.pos.common.entities.WeighingPosition) _persistence_weighing_vh.getValue();
    return weighing;
  }
  
  public void _persistence_set_weighing(WeighingPosition value) {
    _persistence_checkFetchedForSet("weighing");
    _persistence_initialize_weighing_vh();
    // The field is refreshed from the holder so the change event carries the current position as
    // its old value; then both field and holder are set.
    weighing = (net.pelnono.app.pos.common.entities.WeighingPosition) _persistence_weighing_vh.getValue();
    _persistence_propertyChange("weighing", this.weighing, value);
    weighing = value;
    _persistence_weighing_vh.setValue(value);
  }
  
  static final long serialVersionUID = 8155064615143100530l;
}
