/*
 * Carries the deliveryILN number and six String fields (name1, name2, street, countryCode,
 * postalCode, city) as a JavaBean paired with the entity class BID_B_DP. Each setter first calls
 * checkDisposed, which throws once dispose has run. It then stores the value and reports old and
 * new through firePropertyChange to the listeners held in propertyChangeSupport. The dirty and
 * disposed flags are reported the same way, under the property names "dirty" and "disposed".
 * initialize stores an entity reference that isPersisted tests for null, and getMappingContext
 * takes a MappingContext from the instance field, the current context or a new one, in that order.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import net.pelnono.app.bdi.ex.model.entities.BID_B_DP;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsBean
public class BID_B_DPDto implements IDto, Serializable, PropertyChangeListener {
  
  private static Logger log = LoggerFactory.getLogger(BID_B_DPDto.class);
  
  /**
   * Shared by all add/remove methods and every setter; its source is this DTO, so each event's
   * getSource() is this instance.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so Java serialization does not write it and a deserialized copy reads back false,
   * while the disposed flag is kept.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  /**
   * True only after initialize has been given a non-null entity; a fresh DTO, or one initialized
   * with null, returns false.
   */
  public boolean isPersisted() {
    if ((this.entityDetached != null)) {
      return true;
    }
    return false;
  }
  
  public BID_B_DPDto() {
    installLazyCollections();
  }
  
  /**
   * Captures whatever MappingContext.getCurrent() returns at construction, which may be null;
   * getMappingContext then falls back to the current or a new context.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
  }
  
  public boolean isDisposed() {
    return this.disposed;
  }
  
  public void addPropertyChangeListener(final java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
    
  }
  
  public void addPropertyChangeListener(final String propertyName, final java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    
  }
  
  public void removePropertyChangeListener(final java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
    
  }
  
  public void removePropertyChangeListener(final String propertyName, final java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    
  }
  
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    // When the field is null the change is not reported at all. PropertyChangeSupport itself skips
    // the event only when old and new are both non-null and equal by equals.
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  public void setDirty(final boolean dirty) {
    checkDisposed();
    	// Returning when the flag is unchanged keeps repeated calls quiet: false to true fires one
    	// "dirty" event, and a second setDirty(true) fires none. The disposed check above runs
    	// first, so even an unchanged value throws after dispose.
    	if (this.dirty == dirty) {
    		return;
    	}
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	final Boolean oldDirty = this.dirty;
    	this.dirty = dirty;
    	firePropertyChange("dirty", oldDirty, dirty);
    
  }
  
  public void initialize(final Object entity) {
    this.entityDetached = entity;
    
  }
  
  /**
   * The stored field wins. Otherwise the current context is returned but not stored, so later
   * calls may see a different one. Only when neither exists is a new context created and kept for
   * later calls.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if ($$mappingContext != null) {
              	temp = $$mappingContext;
              } else if (MappingContext.getCurrent() != null) {
                      		temp = MappingContext.getCurrent();
                      } else {
              			$$mappingContext = new MappingContext();
              			temp = $$mappingContext;
              	}
    return temp;
    
  }
  
  /**
   * Called at the start of every setter and of setDirty; the message ends with toString() of this
   * DTO.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      				throw new RuntimeException(
      					"Object already disposed: " + this);
      		
    }
  }
  
  @Dispose
  public void dispose() {
    // A second call returns here, so the "disposed" event fires only on the first change from
    // false to true.
    if (isDisposed()) {
      		return;
      	
    }
    final Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
    
  }
  
  /**
   * Names the entity class this DTO is paired with.
   */
  public Class<?> getEntityClass() {
    return BID_B_DP.class;
    
  }
  
  /**
   * Primitive, so a new DTO holds 0 rather than null.
   */
  private long deliveryILN;
  
  public long getDeliveryILN() {
    // A read after dispose only logs at debug level and still returns the stored value; unlike the
    // setters it does not throw.
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return deliveryILN;
  }
  
  public void setDeliveryILN(final long deliveryILN) {
    checkDisposed();
    		// The trace line is built only when trace is enabled and the value differs; it logs
    		// hash code, old value, new value and listener count.
    		if (log.isTraceEnabled()) {
          	if (this.deliveryILN != deliveryILN) {
          		log.trace("firePropertyChange(\"deliveryILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.deliveryILN, deliveryILN, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// Boxing to Long lets PropertyChangeSupport compare by equals, so setting 42 over 42
    		// reaches no listener.
    		final Long oldDeliveryILN = this.deliveryILN;
    		this.deliveryILN = deliveryILN;
    		firePropertyChange("deliveryILN", oldDeliveryILN, deliveryILN);
    	
  }
  
  private String name1;
  
  public String getName1() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return name1;
  }
  
  public void setName1(final String name1) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	// For Strings, != compares references, so equal text in two different String objects
          	// still writes this trace line, while the event below is suppressed because equals
          	// holds.
          	if (this.name1 != name1) {
          		log.trace("firePropertyChange(\"name1\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name1, name1, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		final String oldName1 = this.name1;
    		this.name1 = name1;
    		// A null on either side always fires, so setting null over null still notifies
    		// listeners.
    		firePropertyChange("name1", oldName1, name1);
    	
  }
  
  private String name2;
  
  public String getName2() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return name2;
  }
  
  public void setName2(final String name2) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.name2 != name2) {
          		log.trace("firePropertyChange(\"name2\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name2, name2, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		final String oldName2 = this.name2;
    		this.name2 = name2;
    		firePropertyChange("name2", oldName2, name2);
    	
  }
  
  private String street;
  
  public String getStreet() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return street;
  }
  
  public void setStreet(final String street) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.street != street) {
          		log.trace("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", this.hashCode(), this.street, street, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		final String oldStreet = this.street;
    		this.street = street;
    		firePropertyChange("street", oldStreet, street);
    	
  }
  
  private String countryCode;
  
  public String getCountryCode() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return countryCode;
  }
  
  public void setCountryCode(final String countryCode) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.countryCode != countryCode) {
          		log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.countryCode, countryCode, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		final String oldCountryCode = this.countryCode;
    		this.countryCode = countryCode;
    		firePropertyChange("countryCode", oldCountryCode, countryCode);
    	
  }
  
  private String postalCode;
  
  public String getPostalCode() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return postalCode;
  }
  
  public void setPostalCode(final String postalCode) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.postalCode != postalCode) {
          		log.trace("firePropertyChange(\"postalCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.postalCode, postalCode, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		final String oldPostalCode = this.postalCode;
    		this.postalCode = postalCode;
    		firePropertyChange("postalCode", oldPostalCode, postalCode);
    	
  }
  
  private String city;
  
  public String getCity() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return city;
  }
  
  public void setCity(final String city) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.city != city) {
          		log.trace("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", this.hashCode(), this.city, city, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		final String oldCity = this.city;
    		this.city = city;
    		firePropertyChange("city", oldCity, city);
    	
  }
  
  /**
   * Reads the event's source and makes no other change to this DTO.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    
  }
}
