/*
 * Holds the price details of one item: quantities, price, rebate and fee values, tax figures and
 * references to a customer, store, product, bundle, tax, group, rebate, freight and licence
 * object. Every setter refuses to run once the object is disposed, remembers the old value, stores
 * the new one and fires a change event through the shared PropertyChangeSupport. Getters for the
 * reference properties load their value lazily, through a LazyManyToOneResolver, from the detached
 * entity passed to initialize. They use the mapping context from getMappingContext. For lazy
 * loading to happen, initialize must be called before the first get of a reference and before a
 * set of it. After dispose, setters and reference getters throw, while plain value getters only
 * log and still return their field.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.pos.common.dtos.FreightFeeDto;
import net.pelnono.app.pos.common.dtos.GeneralRebateDto;
import net.pelnono.app.pos.common.dtos.GroupRebateDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data carrier marked as a dto. It is also a PropertyChangeListener, so it can be registered on
 * other beans, but its propertyChange body changes nothing here. Listeners that watch this object
 * are held in propertyChangeSupport, not inherited from elsewhere.
 */
@IsDto
public class PriceInfoDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static, so one logger serves all instances. Setters wrap their debug output in isDebugEnabled
   * so that the argument array and listener count are only built when debug logging is on.
   */
  private static Logger log = LoggerFactory.getLogger(PriceInfoDto.class);
  
  /**
   * Created with this object as source, so every event fired by the setters, setDirty and dispose
   * reports this dto as getSource().
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set to true only by dispose and never reset. checkDisposed reads it to block setters and the
   * lazy reference getters.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so Java serialization does not write it. A deserialized copy starts with dirty
   * false whatever the sender held.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Filled in the constructor from MappingContext.getCurrent() and may stay null.
   * getMappingContext falls back to the current context or creates one when this is null.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Source for every lazy reference getter. While it is null (initialize never called), no getter
   * ever asks a resolver and each reference stays whatever its setter left, null by default.
   */
  @Hidden
  protected Object entityDetached;
  
  @DomainReference
  private McustomerDto customer;
  
  /**
   * Becomes true when getCustomer starts a resolution or setCustomer runs. After that getCustomer
   * returns the field as it is, even when it is null. The other $$...Resolved flags below follow
   * the same rule for their own reference.
   */
  @Hidden
  private boolean $$customerResolved;
  
  @DomainReference
  private MstoreDto store;
  
  @Hidden
  private boolean $$storeResolved;
  
  /**
   * setValid stores the caller's Date object itself. Changing that Date later changes this field
   * without any change event.
   */
  @Valid
  private Date valid;
  
  /**
   * Primitive, so it starts at 0.0 and can never be null, unlike price, amount and tax.
   */
  private double quantity;
  
  /**
   * Boxed, so null is allowed and means "no price". The decimalformat pattern ###,##0.00 is only
   * metadata here. A formatter using it renders 1234.5 as 1,234.50 and 0.5 as 0.50.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double price;
  
  private double rebate;
  
  private double deliveryCost;
  
  private double licenceFee;
  
  /**
   * Same nullable boxed form and display pattern as price.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double amount;
  
  /**
   * Same nullable boxed form and display pattern as price and amount.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double tax;
  
  private int rebateControl;
  
  @DomainReference
  private MproductDto product;
  
  @Hidden
  private boolean $$productResolved;
  
  @DomainReference
  private MbundleDto bundle;
  
  @Hidden
  private boolean $$bundleResolved;
  
  @DomainReference
  private SalesTaxDto salestax;
  
  @Hidden
  private boolean $$salestaxResolved;
  
  private int kind;
  
  private boolean taxIncluded;
  
  private String payfree;
  
  @DomainReference
  private MgroupPriceDto group;
  
  @Hidden
  private boolean $$groupResolved;
  
  @DomainReference
  private McustomerPriceDto drawn;
  
  @Hidden
  private boolean $$drawnResolved;
  
  @DomainReference
  private MgroupRebateDto groupRebate;
  
  @Hidden
  private boolean $$groupRebateResolved;
  
  @DomainReference
  private GroupRebateDto leadRebate;
  
  @Hidden
  private boolean $$leadRebateResolved;
  
  @DomainReference
  private GeneralRebateDto specRebate;
  
  @Hidden
  private boolean $$specRebateResolved;
  
  @DomainReference
  private FreightFeeDto freight;
  
  @Hidden
  private boolean $$freightResolved;
  
  @DomainReference
  private LLicenceDto licence;
  
  @Hidden
  private boolean $$licenceResolved;
  
  private int itime;
  
  /**
   * Only runs the context check. No reference is loaded here; each one waits for its first getter
   * call.
   */
  public PriceInfoDto() {
    installLazyCollections();
  }
  
  /**
   * Takes the current mapping context and rejects construction while that context is mapping
   * toward entities. Such a context is the one state in which the lazy getters also refuse to
   * resolve. A null current context is accepted and left null.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
      if ($$mappingContext.isToEntityMapping()) {
        throw new RuntimeException(
          "Wrong context");
      }
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Add a PropertyChangeListener for all properties to this dto instance.
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug( "propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Add a PropertyChangeListener for a specific property to this dto instance.
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug( "propertyChangeSupport.addPropertyChangeListener({}, {})",new Object[]{propertyName,listener});
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * If the same listener was added twice, one removal leaves it registered once.
   */
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug( "propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removes only a registration made with this same property name. A listener added for all
   * properties is not removed by this call.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug( "propertyChangeSupport.removePropertyChangeListener({}, {})", new Object[]{propertyName,listener});
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Fires a property change with the given payload.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Unlike the other setters, it returns early on an unchanged value. Calling setDirty(true) twice
   * fires one event. It still throws when the object is disposed, even if the value would not
   * change.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    
    if (log.isDebugEnabled()) {
      log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{
        hashCode(),
        this.dirty,
        dirty,
        propertyChangeSupport.getPropertyChangeListeners().length
      });
    }
    // Boxes the old value so the event carries Boolean objects. An event from false to true
    // reaches listeners as Boolean.FALSE and Boolean.TRUE.
    final Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Stores the detached entity used to resolve references lazily.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Prefers the context captured at construction. Otherwise it uses the current context without
   * storing it. Only when neither exists does it create a new context and keep it, so later calls
   * reuse that one.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (($$mappingContext != null)) {
      temp = $$mappingContext;
    } else {
      // This branch does not save the current context, so the next call looks it up again and can
      // see a different one.
      if (MappingContext.getCurrent() != null) {
        temp = MappingContext.getCurrent();
      } else {
        // Stored so every later call, and every lazy getter, shares this one context instead of
        // creating a new one each time.
        $$mappingContext = new MappingContext();
        temp = $$mappingContext;
      }
    }
    return temp;
  }
  
  /**
   * The message includes toString() of this object, so a disposed dto shows up by identity in the
   * stack trace.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  /**
   * Marks this dto as disposed and notifies the listeners.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    final Boolean oldDisposed = disposed;
    this.disposed = true;
    // Fires "disposed" with Boolean false as old value and true as new, so listeners watching
    // disposal hear it exactly once.
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * Resolves only when all four conditions hold: the flag is false, the field is null, a detached
   * entity exists and the context is not mapping toward entities. Example: after initialize(e) and
   * no setCustomer, the first call builds a resolver for property "customer" and stores its
   * result. The second call sees the flag true and returns the stored value without resolving
   * again.
   */
  public McustomerDto getCustomer() {
    checkDisposed();
    if (((!this.$$customerResolved) && (this.customer == null))) {
      if (((!this.$$customerResolved) && (this.entityDetached != null))) {
        // In a to-entity context the flag stays false and null is returned. A later call in
        // another context can still resolve.
        if (!getMappingContext().isToEntityMapping()) {
          // The flag is set before resolve() runs. If the resolver returns null or throws, later
          // calls do not try again.
          $$customerResolved = true;
          // The string "customer" names the property the resolver reads from the detached entity.
          // It must match this field's property name.
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),McustomerDto.class, "customer");
          this.customer = (McustomerDto) resolver.resolve();
        }
      }
      return this.customer;
    }
    return this.customer;
  }
  
  /**
   * Marking the reference resolved here means a later getCustomer never overwrites the value from
   * the detached entity. Even setCustomer(null) switches lazy loading off for this property.
   */
  public void setCustomer(final McustomerDto customer) {
    checkDisposed();
    this.$$customerResolved = true;
    if (log.isDebugEnabled() && this.customer != customer){
    	log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.customer,
          customer,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final McustomerDto oldCustomer = this.customer;
    this.customer = customer;
    // Whether an equal, non-null old and new customer suppresses the event depends on that type's
    // equals. PropertyChangeSupport compares with equals, not identity.
    firePropertyChange("customer", oldCustomer, customer);
  }
  
  /**
   * Lets a caller tell "not loaded yet" from "loaded or set to null", which getCustomer alone
   * cannot show.
   */
  public boolean is$$customerResolved() {
    return $$customerResolved;
  }
  
  /**
   * Same lazy path as getCustomer, for property "store". Its flag, $$storeResolved, is set only on
   * a real resolution attempt or by setStore.
   */
  public MstoreDto getStore() {
    checkDisposed();
    if (((!this.$$storeResolved) && (this.store == null))) {
      if (((!this.$$storeResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$storeResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),MstoreDto.class, "store");
          this.store = (MstoreDto) resolver.resolve();
        }
      }
      return this.store;
    }
    return this.store;
  }
  
  /**
   * Sets $$storeResolved first, so a value given here is never replaced by a later lazy load.
   */
  public void setStore(final MstoreDto store) {
    checkDisposed();
    this.$$storeResolved = true;
    if (log.isDebugEnabled() && this.store != store){
    	log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.store,
          store,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final MstoreDto oldStore = this.store;
    this.store = store;
    firePropertyChange("store", oldStore, store);
  }
  
  public boolean is$$storeResolved() {
    return $$storeResolved;
  }
  
  /**
   * Unlike the reference getters, a disposed object only logs here and still returns the stored
   * date.
   */
  public Date getValid() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return valid;
  }
  
  /**
   * Passing the same Date object again fires no event, because old and new are equal and non-null.
   * A null-to-null call does fire an event.
   */
  public void setValid(final Date valid) {
    checkDisposed();
    if (log.isDebugEnabled() && this.valid != valid){
    	log.debug("firePropertyChange(\"valid\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.valid,
          valid,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Date oldValid = this.valid;
    this.valid = valid;
    firePropertyChange("valid", oldValid, valid);
  }
  
  public double getQuantity() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return quantity;
  }
  
  /**
   * Example: with quantity already 2.0, setQuantity(2.0) boxes both values to equal Doubles, so no
   * event is fired and no debug line is written. Going from 2.0 to 3.0 fires "quantity" with 2.0
   * and 3.0.
   */
  public void setQuantity(final double quantity) {
    checkDisposed();
    if (log.isDebugEnabled() && this.quantity != quantity){
    	log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.quantity,
          quantity,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    // Boxing gives PropertyChangeSupport objects to compare with equals. A new value of 0.0 on a
    // fresh object (default 0.0) fires nothing.
    final Double oldQuantity = this.quantity;
    this.quantity = quantity;
    firePropertyChange("quantity", oldQuantity, quantity);
  }
  
  public Double getPrice() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return price;
  }
  
  /**
   * Accepts null. Setting null while price is already null still fires an event, because
   * PropertyChangeSupport only suppresses equal values that are non-null.
   */
  public void setPrice(final Double price) {
    checkDisposed();
    if (log.isDebugEnabled() && this.price != price){
    	log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.price,
          price,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Double oldPrice = this.price;
    this.price = price;
    firePropertyChange("price", oldPrice, price);
  }
  
  public double getRebate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return rebate;
  }
  
  /**
   * Primitive like quantity: equal values fire no event, and the default is 0.0.
   */
  public void setRebate(final double rebate) {
    checkDisposed();
    if (log.isDebugEnabled() && this.rebate != rebate){
    	log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.rebate,
          rebate,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Double oldRebate = this.rebate;
    this.rebate = rebate;
    firePropertyChange("rebate", oldRebate, rebate);
  }
  
  public double getDeliveryCost() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return deliveryCost;
  }
  
  /**
   * Same pattern as setRebate, for property "deliveryCost".
   */
  public void setDeliveryCost(final double deliveryCost) {
    checkDisposed();
    if (log.isDebugEnabled() && this.deliveryCost != deliveryCost){
    	log.debug("firePropertyChange(\"deliveryCost\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.deliveryCost,
          deliveryCost,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Double oldDeliveryCost = this.deliveryCost;
    this.deliveryCost = deliveryCost;
    firePropertyChange("deliveryCost", oldDeliveryCost, deliveryCost);
  }
  
  public double getLicenceFee() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return licenceFee;
  }
  
  /**
   * Same pattern, for property "licenceFee". This number is stored apart from the licence
   * reference set by setLicence, and neither setter updates the other.
   */
  public void setLicenceFee(final double licenceFee) {
    checkDisposed();
    if (log.isDebugEnabled() && this.licenceFee != licenceFee){
    	log.debug("firePropertyChange(\"licenceFee\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.licenceFee,
          licenceFee,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Double oldLicenceFee = this.licenceFee;
    this.licenceFee = licenceFee;
    firePropertyChange("licenceFee", oldLicenceFee, licenceFee);
  }
  
  public Double getAmount() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return amount;
  }
  
  /**
   * Nullable like price. A null-to-null call fires an event; changing 10.0 to 10.0 does not.
   */
  public void setAmount(final Double amount) {
    checkDisposed();
    if (log.isDebugEnabled() && this.amount != amount){
    	log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.amount,
          amount,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  public Double getTax() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return tax;
  }
  
  /**
   * Nullable like amount. tax and taxIncluded are separate fields, and no code here derives one
   * from the other or recomputes amount.
   */
  public void setTax(final Double tax) {
    checkDisposed();
    if (log.isDebugEnabled() && this.tax != tax){
    	log.debug("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.tax,
          tax,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Double oldTax = this.tax;
    this.tax = tax;
    firePropertyChange("tax", oldTax, tax);
  }
  
  public int getRebateControl() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return rebateControl;
  }
  
  /**
   * The old value is boxed to Integer, so setting 5 while it is 5 fires nothing.
   */
  public void setRebateControl(final int rebateControl) {
    checkDisposed();
    if (log.isDebugEnabled() && this.rebateControl != rebateControl){
    	log.debug("firePropertyChange(\"rebateControl\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.rebateControl,
          rebateControl,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Integer oldRebateControl = this.rebateControl;
    this.rebateControl = rebateControl;
    firePropertyChange("rebateControl", oldRebateControl, rebateControl);
  }
  
  /**
   * Same four-condition lazy path as getCustomer, for property "product". The result is cast to
   * MproductDto, so the resolver must give back that type or null.
   */
  public MproductDto getProduct() {
    checkDisposed();
    if (((!this.$$productResolved) && (this.product == null))) {
      if (((!this.$$productResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$productResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),MproductDto.class, "product");
          this.product = (MproductDto) resolver.resolve();
        }
      }
      return this.product;
    }
    return this.product;
  }
  
  /**
   * Marks product resolved, so the detached entity is never read for it after this call.
   */
  public void setProduct(final MproductDto product) {
    checkDisposed();
    this.$$productResolved = true;
    if (log.isDebugEnabled() && this.product != product){
    	log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.product,
          product,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final MproductDto oldProduct = this.product;
    this.product = product;
    firePropertyChange("product", oldProduct, product);
  }
  
  public boolean is$$productResolved() {
    return $$productResolved;
  }
  
  /**
   * Lazy like getProduct, for property "bundle". bundle and product are independent: setting one
   * does not resolve or clear the other.
   */
  public MbundleDto getBundle() {
    checkDisposed();
    if (((!this.$$bundleResolved) && (this.bundle == null))) {
      if (((!this.$$bundleResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$bundleResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),MbundleDto.class, "bundle");
          this.bundle = (MbundleDto) resolver.resolve();
        }
      }
      return this.bundle;
    }
    return this.bundle;
  }
  
  /**
   * Sets $$bundleResolved before storing, which blocks any later lazy load of "bundle".
   */
  public void setBundle(final MbundleDto bundle) {
    checkDisposed();
    this.$$bundleResolved = true;
    if (log.isDebugEnabled() && this.bundle != bundle){
    	log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.bundle,
          bundle,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final MbundleDto oldBundle = this.bundle;
    this.bundle = bundle;
    firePropertyChange("bundle", oldBundle, bundle);
  }
  
  public boolean is$$bundleResolved() {
    return $$bundleResolved;
  }
  
  /**
   * Lazy path for property "salestax". The property name is written in lower case and must match
   * the field name exactly.
   */
  public SalesTaxDto getSalestax() {
    checkDisposed();
    if (((!this.$$salestaxResolved) && (this.salestax == null))) {
      if (((!this.$$salestaxResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$salestaxResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),SalesTaxDto.class, "salestax");
          this.salestax = (SalesTaxDto) resolver.resolve();
        }
      }
      return this.salestax;
    }
    return this.salestax;
  }
  
  /**
   * Marks salestax resolved, which turns off its lazy load.
   */
  public void setSalestax(final SalesTaxDto salestax) {
    checkDisposed();
    this.$$salestaxResolved = true;
    if (log.isDebugEnabled() && this.salestax != salestax){
    	log.debug("firePropertyChange(\"salestax\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.salestax,
          salestax,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final SalesTaxDto oldSalestax = this.salestax;
    this.salestax = salestax;
    firePropertyChange("salestax", oldSalestax, salestax);
  }
  
  public boolean is$$salestaxResolved() {
    return $$salestaxResolved;
  }
  
  /**
   * Returns the stored int as is. No range is checked here or in setKind.
   */
  public int getKind() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return kind;
  }
  
  /**
   * Boxed to Integer for the event, so an unchanged value fires nothing.
   */
  public void setKind(final int kind) {
    checkDisposed();
    if (log.isDebugEnabled() && this.kind != kind){
    	log.debug("firePropertyChange(\"kind\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.kind,
          kind,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Integer oldKind = this.kind;
    this.kind = kind;
    firePropertyChange("kind", oldKind, kind);
  }
  
  /**
   * A primitive boolean reached through a get prefix rather than is. It defaults to false.
   */
  public boolean getTaxIncluded() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return taxIncluded;
  }
  
  /**
   * Unchanged values box to equal Booleans and fire nothing.
   */
  public void setTaxIncluded(final boolean taxIncluded) {
    checkDisposed();
    if (log.isDebugEnabled() && this.taxIncluded != taxIncluded){
    	log.debug("firePropertyChange(\"taxIncluded\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.taxIncluded,
          taxIncluded,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Boolean oldTaxIncluded = this.taxIncluded;
    this.taxIncluded = taxIncluded;
    firePropertyChange("taxIncluded", oldTaxIncluded, taxIncluded);
  }
  
  public String getPayfree() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return payfree;
  }
  
  /**
   * PropertyChangeSupport compares the old and new strings with equals. Setting "x" over another
   * "x" fires no event, while null over null does.
   */
  public void setPayfree(final String payfree) {
    checkDisposed();
    if (log.isDebugEnabled() && this.payfree != payfree){
    	log.debug("firePropertyChange(\"payfree\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.payfree,
          payfree,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final String oldPayfree = this.payfree;
    this.payfree = payfree;
    firePropertyChange("payfree", oldPayfree, payfree);
  }
  
  /**
   * Lazy path for property "group", cast to MgroupPriceDto.
   */
  public MgroupPriceDto getGroup() {
    checkDisposed();
    if (((!this.$$groupResolved) && (this.group == null))) {
      if (((!this.$$groupResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$groupResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),MgroupPriceDto.class, "group");
          this.group = (MgroupPriceDto) resolver.resolve();
        }
      }
      return this.group;
    }
    return this.group;
  }
  
  /**
   * Sets $$groupResolved, so group is not read from the detached entity afterwards.
   */
  public void setGroup(final MgroupPriceDto group) {
    checkDisposed();
    this.$$groupResolved = true;
    if (log.isDebugEnabled() && this.group != group){
    	log.debug("firePropertyChange(\"group\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.group,
          group,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final MgroupPriceDto oldGroup = this.group;
    this.group = group;
    firePropertyChange("group", oldGroup, group);
  }
  
  public boolean is$$groupResolved() {
    return $$groupResolved;
  }
  
  /**
   * Lazy path for property "drawn", cast to McustomerPriceDto.
   */
  public McustomerPriceDto getDrawn() {
    checkDisposed();
    if (((!this.$$drawnResolved) && (this.drawn == null))) {
      if (((!this.$$drawnResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$drawnResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),McustomerPriceDto.class, "drawn");
          this.drawn = (McustomerPriceDto) resolver.resolve();
        }
      }
      return this.drawn;
    }
    return this.drawn;
  }
  
  /**
   * Marks drawn resolved before storing the new value.
   */
  public void setDrawn(final McustomerPriceDto drawn) {
    checkDisposed();
    this.$$drawnResolved = true;
    if (log.isDebugEnabled() && this.drawn != drawn){
    	log.debug("firePropertyChange(\"drawn\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.drawn,
          drawn,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final McustomerPriceDto oldDrawn = this.drawn;
    this.drawn = drawn;
    firePropertyChange("drawn", oldDrawn, drawn);
  }
  
  public boolean is$$drawnResolved() {
    return $$drawnResolved;
  }
  
  /**
   * Lazy path for property "groupRebate", typed MgroupRebateDto. It is a separate field from
   * leadRebate, which has type GroupRebateDto.
   */
  public MgroupRebateDto getGroupRebate() {
    checkDisposed();
    if (((!this.$$groupRebateResolved) && (this.groupRebate == null))) {
      if (((!this.$$groupRebateResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$groupRebateResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),MgroupRebateDto.class, "groupRebate");
          this.groupRebate = (MgroupRebateDto) resolver.resolve();
        }
      }
      return this.groupRebate;
    }
    return this.groupRebate;
  }
  
  /**
   * Sets $$groupRebateResolved, so the value given here is never replaced by a lazy load.
   */
  public void setGroupRebate(final MgroupRebateDto groupRebate) {
    checkDisposed();
    this.$$groupRebateResolved = true;
    if (log.isDebugEnabled() && this.groupRebate != groupRebate){
    	log.debug("firePropertyChange(\"groupRebate\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.groupRebate,
          groupRebate,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final MgroupRebateDto oldGroupRebate = this.groupRebate;
    this.groupRebate = groupRebate;
    firePropertyChange("groupRebate", oldGroupRebate, groupRebate);
  }
  
  public boolean is$$groupRebateResolved() {
    return $$groupRebateResolved;
  }
  
  /**
   * Lazy path for property "leadRebate", cast to GroupRebateDto.
   */
  public GroupRebateDto getLeadRebate() {
    checkDisposed();
    if (((!this.$$leadRebateResolved) && (this.leadRebate == null))) {
      if (((!this.$$leadRebateResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$leadRebateResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),GroupRebateDto.class, "leadRebate");
          this.leadRebate = (GroupRebateDto) resolver.resolve();
        }
      }
      return this.leadRebate;
    }
    return this.leadRebate;
  }
  
  /**
   * Marks leadRebate resolved.
   */
  public void setLeadRebate(final GroupRebateDto leadRebate) {
    checkDisposed();
    this.$$leadRebateResolved = true;
    if (log.isDebugEnabled() && this.leadRebate != leadRebate){
    	log.debug("firePropertyChange(\"leadRebate\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.leadRebate,
          leadRebate,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final GroupRebateDto oldLeadRebate = this.leadRebate;
    this.leadRebate = leadRebate;
    firePropertyChange("leadRebate", oldLeadRebate, leadRebate);
  }
  
  public boolean is$$leadRebateResolved() {
    return $$leadRebateResolved;
  }
  
  /**
   * Lazy path for property "specRebate", cast to GeneralRebateDto.
   */
  public GeneralRebateDto getSpecRebate() {
    checkDisposed();
    if (((!this.$$specRebateResolved) && (this.specRebate == null))) {
      if (((!this.$$specRebateResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$specRebateResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),GeneralRebateDto.class, "specRebate");
          this.specRebate = (GeneralRebateDto) resolver.resolve();
        }
      }
      return this.specRebate;
    }
    return this.specRebate;
  }
  
  /**
   * Marks specRebate resolved before the assignment.
   */
  public void setSpecRebate(final GeneralRebateDto specRebate) {
    checkDisposed();
    this.$$specRebateResolved = true;
    if (log.isDebugEnabled() && this.specRebate != specRebate){
    	log.debug("firePropertyChange(\"specRebate\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.specRebate,
          specRebate,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final GeneralRebateDto oldSpecRebate = this.specRebate;
    this.specRebate = specRebate;
    firePropertyChange("specRebate", oldSpecRebate, specRebate);
  }
  
  public boolean is$$specRebateResolved() {
    return $$specRebateResolved;
  }
  
  /**
   * Lazy path for property "freight". It does not read or write deliveryCost.
   */
  public FreightFeeDto getFreight() {
    checkDisposed();
    if (((!this.$$freightResolved) && (this.freight == null))) {
      if (((!this.$$freightResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$freightResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),FreightFeeDto.class, "freight");
          this.freight = (FreightFeeDto) resolver.resolve();
        }
      }
      return this.freight;
    }
    return this.freight;
  }
  
  /**
   * Marks freight resolved, stopping any later lazy load.
   */
  public void setFreight(final FreightFeeDto freight) {
    checkDisposed();
    this.$$freightResolved = true;
    if (log.isDebugEnabled() && this.freight != freight){
    	log.debug("firePropertyChange(\"freight\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.freight,
          freight,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final FreightFeeDto oldFreight = this.freight;
    this.freight = freight;
    firePropertyChange("freight", oldFreight, freight);
  }
  
  public boolean is$$freightResolved() {
    return $$freightResolved;
  }
  
  /**
   * Lazy path for property "licence", cast to LLicenceDto.
   */
  public LLicenceDto getLicence() {
    checkDisposed();
    if (((!this.$$licenceResolved) && (this.licence == null))) {
      if (((!this.$$licenceResolved) && (this.entityDetached != null))) {
        if (!getMappingContext().isToEntityMapping()) {
          $$licenceResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,getClass(),LLicenceDto.class, "licence");
          this.licence = (LLicenceDto) resolver.resolve();
        }
      }
      return this.licence;
    }
    return this.licence;
  }
  
  /**
   * Marks licence resolved. licenceFee is left untouched.
   */
  public void setLicence(final LLicenceDto licence) {
    checkDisposed();
    this.$$licenceResolved = true;
    if (log.isDebugEnabled() && this.licence != licence){
    	log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.licence,
          licence,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final LLicenceDto oldLicence = this.licence;
    this.licence = licence;
    firePropertyChange("licence", oldLicence, licence);
  }
  
  public boolean is$$licenceResolved() {
    return $$licenceResolved;
  }
  
  /**
   * Plain int value getter; after dispose it only logs.
   */
  public int getItime() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return itime;
  }
  
  /**
   * Boxed to Integer for the event, so repeating the same value fires nothing.
   */
  public void setItime(final int itime) {
    checkDisposed();
    if (log.isDebugEnabled() && this.itime != itime){
    	log.debug("firePropertyChange(\"itime\", {}, {}, {} ) to {} listeners", new Object[]{
          hashCode(),
          this.itime,
          itime,
          propertyChangeSupport.getPropertyChangeListeners().length
        });
    }
    final Integer oldItime = this.itime;
    this.itime = itime;
    firePropertyChange("itime", oldItime, itime);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
  }
}
