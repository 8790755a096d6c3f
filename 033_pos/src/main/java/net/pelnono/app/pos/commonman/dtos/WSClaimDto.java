/*
 * Carries thirteen values of a claim, eight strings, one int, three doubles and one boolean, in a
 * bean that announces each change through one shared PropertyChangeSupport, using this object as
 * the event source. The constructor captures the current MappingContext and refuses one that maps
 * toward entities. Every setter runs checkDisposed, stores the new value and fires an event named
 * after its field, so once dispose has run any write throws, while reads still return the last
 * values. dirty stands apart from the fields: only setDirty changes it, and it fires only on a
 * real change.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class WSClaimDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSClaimDto.class);
  
  /**
   * Built with this instance as source; every listener method, setter, setDirty and dispose go
   * through this one object, so a listener sees all of their events.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  private String reference;
  
  private int type;
  
  private String dateOfDocument;
  
  private double amount;
  
  private double reduction;
  
  private String advance;
  
  private boolean atOnce;
  
  private double immediate;
  
  private String slip;
  
  private String store;
  
  private String reg;
  
  private String customer;
  
  private String owner;
  
  public WSClaimDto() {
    installLazyCollections();
  }
  
  /**
   * Runs from the constructor: stores MappingContext.getCurrent(), possibly null, and throws
   * "Wrong context" when that context is mapping toward an entity.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
      boolean _isToEntityMapping = $$mappingContext.isToEntityMapping();
      if (_isToEntityMapping) throw new RuntimeException("Wrong context");
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * A listener added here hears every property, including dirty and disposed; the named overload
   * limits it to one name such as "amount".
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removal by name only affects listeners added under that same name; one added for all
   * properties stays registered.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Public, so callers can fire any name through the shared support; an event whose old and new
   * values are equal and non-null is dropped there.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Returns early on an unchanged value, so repeated setDirty(false) on a clean object fires
   * nothing; a disposed object throws first.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isDebugEnabled()) {
      log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(),this.dirty,dirty,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldValue = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldValue, dirty);
  }
  
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Order: stored context, then MappingContext.getCurrent() returned without storing, then a new
   * context that is stored, so only the last case fixes the result for later calls.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (($$mappingContext != null)) {
      temp = $$mappingContext;
    } else {
      if ((MappingContext.getCurrent() != null)) {
        temp = MappingContext.getCurrent();
      } else {
        $$mappingContext = new MappingContext();
        temp = $$mappingContext;
      }
    }
    return temp;
  }
  
  /**
   * Called at the top of every setter and setDirty, but not by getters or dispose, so reading
   * after dispose never throws.
   */
  private void checkDisposed() {
    if (isDisposed()) throw new RuntimeException(("Object already disposed: "+ this));
  }
  
  /**
   * Idempotent: the early return keeps a second call from firing "disposed" again.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    Boolean oldValue = disposed;
    disposed = true;
    firePropertyChange("disposed", oldValue, true);
  }
  
  public String getReference() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return reference;
  }
  
  /**
   * Fires even when the string is unchanged by content if both are null, because
   * PropertyChangeSupport only skips equal non-null values; "A" over an equal "A" fires nothing.
   */
  public void setReference(final String reference) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.reference == reference)))) {
    log.debug("firePropertyChange(\"reference\", {}, {}, {} ) to {} listeners", this.hashCode(),this.reference,reference,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.reference;
    this.reference = reference;
    firePropertyChange("reference", oldValue, reference);
  }
  
  public int getType() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return type;
  }
  
  /**
   * The int is boxed to Integer, so setType(2) over 2 fires no event, though the stored value is
   * still written.
   */
  public void setType(final int type) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.type == type)))) {
    log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", this.hashCode(),this.type,type,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    Integer oldValue = this.type;
    this.type = type;
    firePropertyChange("type", oldValue, type);
  }
  
  public String getDateOfDocument() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return dateOfDocument;
  }
  
  public void setDateOfDocument(final String dateOfDocument) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.dateOfDocument == dateOfDocument)))) {
    log.debug("firePropertyChange(\"dateOfDocument\", {}, {}, {} ) to {} listeners", this.hashCode(),this.dateOfDocument,dateOfDocument,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.dateOfDocument;
    this.dateOfDocument = dateOfDocument;
    firePropertyChange("dateOfDocument", oldValue, dateOfDocument);
  }
  
  public double getAmount() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return amount;
  }
  
  /**
   * Old and new are boxed to Double and compared by equals, so 2.5 over 2.5 fires nothing, yet 0.0
   * over -0.0 fires because Double.equals tells the two zeros apart, while the debug line is
   * skipped since == calls them equal.
   */
  public void setAmount(final double amount) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.amount == amount)))) {
    log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", this.hashCode(),this.amount,amount,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    Double oldValue = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldValue, amount);
  }
  
  public double getReduction() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return reduction;
  }
  
  public void setReduction(final double reduction) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.reduction == reduction)))) {
    log.debug("firePropertyChange(\"reduction\", {}, {}, {} ) to {} listeners", this.hashCode(),this.reduction,reduction,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    Double oldValue = this.reduction;
    this.reduction = reduction;
    firePropertyChange("reduction", oldValue, reduction);
  }
  
  public String getAdvance() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return advance;
  }
  
  public void setAdvance(final String advance) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.advance == advance)))) {
    log.debug("firePropertyChange(\"advance\", {}, {}, {} ) to {} listeners", this.hashCode(),this.advance,advance,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.advance;
    this.advance = advance;
    firePropertyChange("advance", oldValue, advance);
  }
  
  public boolean getAtOnce() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return atOnce;
  }
  
  /**
   * Boxed to Boolean, so setting the same value again reaches no listener; true over false fires
   * "atOnce" with old false and new true.
   */
  public void setAtOnce(final boolean atOnce) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.atOnce == atOnce)))) {
    log.debug("firePropertyChange(\"atOnce\", {}, {}, {} ) to {} listeners", this.hashCode(),this.atOnce,atOnce,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    Boolean oldValue = this.atOnce;
    this.atOnce = atOnce;
    firePropertyChange("atOnce", oldValue, atOnce);
  }
  
  public double getImmediate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return immediate;
  }
  
  /**
   * NaN over NaN fires nothing, since Double.equals treats two NaN values as equal, but the debug
   * line still runs because NaN == NaN is false.
   */
  public void setImmediate(final double immediate) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.immediate == immediate)))) {
    log.debug("firePropertyChange(\"immediate\", {}, {}, {} ) to {} listeners", this.hashCode(),this.immediate,immediate,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    Double oldValue = this.immediate;
    this.immediate = immediate;
    firePropertyChange("immediate", oldValue, immediate);
  }
  
  public String getSlip() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return slip;
  }
  
  public void setSlip(final String slip) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.slip == slip)))) {
    log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", this.hashCode(),this.slip,slip,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.slip;
    this.slip = slip;
    firePropertyChange("slip", oldValue, slip);
  }
  
  public String getStore() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return store;
  }
  
  public void setStore(final String store) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.store == store)))) {
    log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", this.hashCode(),this.store,store,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.store;
    this.store = store;
    firePropertyChange("store", oldValue, store);
  }
  
  public String getReg() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return reg;
  }
  
  /**
   * Same pattern as the other string setters: a disposed object throws before the value changes,
   * so the field keeps its old content.
   */
  public void setReg(final String reg) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.reg == reg)))) {
    log.debug("firePropertyChange(\"reg\", {}, {}, {} ) to {} listeners", this.hashCode(),this.reg,reg,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.reg;
    this.reg = reg;
    firePropertyChange("reg", oldValue, reg);
  }
  
  public String getCustomer() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return customer;
  }
  
  public void setCustomer(final String customer) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.customer == customer)))) {
    log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(),this.customer,customer,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.customer;
    this.customer = customer;
    firePropertyChange("customer", oldValue, customer);
  }
  
  public String getOwner() {
    // Like every getter here, a disposed object only logs and still returns the stored value.
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return owner;
  }
  
  public void setOwner(final String owner) {
    checkDisposed();
    // Same debug check as the other setters, written with an explicit argument array; the line is
    // skipped only when old and new are the same String reference.
    if (log.isDebugEnabled()) if (this.owner != owner) log.debug("firePropertyChange(\"owner\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.owner, owner, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldOwner = this.owner;
    this.owner = owner;
    firePropertyChange("owner", oldOwner, owner);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
  }
}
