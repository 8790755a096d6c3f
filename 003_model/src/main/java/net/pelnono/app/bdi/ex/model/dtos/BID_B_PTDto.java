/*
 * Carries net and discount payment values for the entity class BID_B_PT as a JavaBean: BigDecimal
 * day counts, percentage and amount, plus Date and int values for the due dates and times. Each
 * setter calls checkDisposed first, which throws after dispose. It then stores the value and
 * passes old and new to firePropertyChange, which forwards them to the listeners held in one
 * PropertyChangeSupport. The dirty and disposed flags use the same path under "dirty" and
 * "disposed", and setDirty skips unchanged values. initialize keeps an entity reference that
 * isPersisted checks for null. getMappingContext picks a MappingContext from the stored field, the
 * current context or a new one.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_B_PT;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsBean;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsBean
public class BID_B_PTDto implements IDto, Serializable, PropertyChangeListener {
  
  private static Logger log = LoggerFactory.getLogger(BID_B_PTDto.class);
  
  /**
   * Its event source is this DTO; all listener registration and every setter's notification go
   * through this one instance.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so Java serialization skips it and a deserialized copy starts with false, while
   * disposed is written and survives.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  /**
   * True only once initialize has stored a non-null entity; a new DTO returns false.
   */
  public boolean isPersisted() {
    if ((this.entityDetached != null)) {
      return true;
    }
    return false;
  }
  
  public BID_B_PTDto() {
    installLazyCollections();
  }
  
  /**
   * Records MappingContext.getCurrent() at construction, possibly null, for getMappingContext to
   * prefer later.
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
    // If the field is null the change is simply not reported. PropertyChangeSupport fires when old
    // or new is null or when they differ by equals.
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  public void setDirty(final boolean dirty) {
    checkDisposed();
    	// An unchanged flag returns before any event, but the disposed check above still throws
    	// first on a disposed DTO.
    	if (this.dirty == dirty) {
    		return;
    	}
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	// Boxed so listeners get Boolean old and new values, for example FALSE and TRUE when
    	// marking dirty.
    	final Boolean oldDirty = this.dirty;
    	this.dirty = dirty;
    	firePropertyChange("dirty", oldDirty, dirty);
    
  }
  
  /**
   * Stores the given reference as it is; passing null makes isPersisted return false again.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
    
  }
  
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    // The stored field wins. The current context is only returned, not stored, so calls can differ
    // while nothing is stored. A new context is created and kept only when both are null.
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
   * Guards every setter and setDirty; the exception text ends with toString() of this DTO.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      				throw new RuntimeException(
      					"Object already disposed: " + this);
      		
    }
  }
  
  @Dispose
  public void dispose() {
    // Returning early limits the "disposed" event to a single change from false to true.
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
    return BID_B_PT.class;
    
  }
  
  /**
   * Days allowed for net payment
   */
  @Valid
  private BigDecimal netDueDays;
  
  /**
   * Days allowed for net payment
   * 
   * @return netDueDays
   */
  public BigDecimal getNetDueDays() {
    // After dispose a read only logs at debug level and returns the value, whereas setters throw.
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return netDueDays;
  }
  
  /**
   * Days allowed for net payment
   * 
   * @param netDueDays
   */
  public void setNetDueDays(final BigDecimal netDueDays) {
    checkDisposed();
    		// The != test compares references, so two different BigDecimal objects holding the
    		// same value still produce this trace line.
    		if (log.isTraceEnabled()) {
          	if (this.netDueDays != netDueDays) {
          		log.trace("firePropertyChange(\"netDueDays\", {}, {}, {} ) to {} listeners", this.hashCode(), this.netDueDays, netDueDays, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// BigDecimal equals also compares scale, so replacing 30 with 30.0 reaches listeners
    		// although the numbers are equal. Replacing it with another 30 of the same scale does
    		// not.
    		final BigDecimal oldNetDueDays = this.netDueDays;
    		this.netDueDays = netDueDays;
    		firePropertyChange("netDueDays", oldNetDueDays, netDueDays);
    	
  }
  
  /**
   * Date when net payment is due
   */
  @Properties(properties = { @Property(key = "date_time", value = "SECOND")})
  @Valid
  private Date netDueDate;
  
  /**
   * Date when net payment is due
   * 
   * @return netDueDate
   */
  public Date getNetDueDate() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return netDueDate;
  }
  
  /**
   * Date when net payment is due
   * 
   * @param netDueDate
   */
  public void setNetDueDate(final Date netDueDate) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.netDueDate != netDueDate) {
          		log.trace("firePropertyChange(\"netDueDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.netDueDate, netDueDate, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// The Date reference is stored without copying, so later changes a caller makes to
    		// that Date object alter this value without any event. Two Date objects with the same
    		// millisecond value are equal and send no event.
    		final Date oldNetDueDate = this.netDueDate;
    		this.netDueDate = netDueDate;
    		firePropertyChange("netDueDate", oldNetDueDate, netDueDate);
    	
  }
  
  /**
   * Time when net payment is due
   */
  private int netDueTime;
  
  /**
   * Time when net payment is due
   * 
   * @return netDueTime
   */
  public int getNetDueTime() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return netDueTime;
  }
  
  /**
   * Time when net payment is due
   * 
   * @param netDueTime
   */
  public void setNetDueTime(final int netDueTime) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.netDueTime != netDueTime) {
          		log.trace("firePropertyChange(\"netDueTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.netDueTime, netDueTime, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// Boxed to Integer for the event; the field starts at 0, so setting 0 on a new DTO
    		// sends nothing.
    		final Integer oldNetDueTime = this.netDueTime;
    		this.netDueTime = netDueTime;
    		firePropertyChange("netDueTime", oldNetDueTime, netDueTime);
    	
  }
  
  /**
   * Days allowed when payment is with discount
   */
  @Valid
  private BigDecimal discountDueDays;
  
  /**
   * Days allowed when payment is with discount
   * 
   * @return discountDueDays
   */
  public BigDecimal getDiscountDueDays() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return discountDueDays;
  }
  
  /**
   * Days allowed when payment is with discount
   * 
   * @param discountDueDays
   */
  public void setDiscountDueDays(final BigDecimal discountDueDays) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.discountDueDays != discountDueDays) {
          		log.trace("firePropertyChange(\"discountDueDays\", {}, {}, {} ) to {} listeners", this.hashCode(), this.discountDueDays, discountDueDays, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// A null on either side always fires, so setting null when the value is already null
    		// still notifies listeners.
    		final BigDecimal oldDiscountDueDays = this.discountDueDays;
    		this.discountDueDays = discountDueDays;
    		firePropertyChange("discountDueDays", oldDiscountDueDays, discountDueDays);
    	
  }
  
  /**
   * Date when discount payment is due
   */
  @Properties(properties = { @Property(key = "date_time", value = "SECOND")})
  @Valid
  private Date discountDueDate;
  
  /**
   * Date when discount payment is due
   * 
   * @return discountDueDate
   */
  public Date getDiscountDueDate() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return discountDueDate;
  }
  
  /**
   * Date when discount payment is due
   * 
   * @param discountDueDate
   */
  public void setDiscountDueDate(final Date discountDueDate) {
    // As in setNetDueDate, the incoming Date is kept by reference and compared by its millisecond
    // value when the event is fired.
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.discountDueDate != discountDueDate) {
          		log.trace("firePropertyChange(\"discountDueDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.discountDueDate, discountDueDate, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		final Date oldDiscountDueDate = this.discountDueDate;
    		this.discountDueDate = discountDueDate;
    		firePropertyChange("discountDueDate", oldDiscountDueDate, discountDueDate);
    	
  }
  
  /**
   * Time when discount payment is due
   */
  private int discountDueTime;
  
  /**
   * Time when discount payment is due
   * 
   * @return discountDueTime
   */
  public int getDiscountDueTime() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return discountDueTime;
  }
  
  /**
   * Time when discount payment is due
   * 
   * @param discountDueTime
   */
  public void setDiscountDueTime(final int discountDueTime) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.discountDueTime != discountDueTime) {
          		log.trace("firePropertyChange(\"discountDueTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.discountDueTime, discountDueTime, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// As with netDueTime, an unchanged int boxes to equal Integers and no event reaches
    		// listeners, though the disposed check still runs.
    		final Integer oldDiscountDueTime = this.discountDueTime;
    		this.discountDueTime = discountDueTime;
    		firePropertyChange("discountDueTime", oldDiscountDueTime, discountDueTime);
    	
  }
  
  /**
   * Percentage of discount
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "##,##0.00")})
  @Valid
  private BigDecimal discountPercentage;
  
  /**
   * Percentage of discount
   * 
   * @return discountPercentage
   */
  public BigDecimal getDiscountPercentage() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return discountPercentage;
  }
  
  /**
   * Percentage of discount
   * 
   * @param discountPercentage
   */
  public void setDiscountPercentage(final BigDecimal discountPercentage) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.discountPercentage != discountPercentage) {
          		log.trace("firePropertyChange(\"discountPercentage\", {}, {}, {} ) to {} listeners", this.hashCode(), this.discountPercentage, discountPercentage, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// The value is stored as given, scale included; nothing in this class applies the
    		// decimalformat pattern from the field annotation.
    		final BigDecimal oldDiscountPercentage = this.discountPercentage;
    		this.discountPercentage = discountPercentage;
    		firePropertyChange("discountPercentage", oldDiscountPercentage, discountPercentage);
    	
  }
  
  /**
   * Amount of discount
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##")})
  @Valid
  private BigDecimal discountAmount;
  
  /**
   * Amount of discount
   * 
   * @return discountAmount
   */
  public BigDecimal getDiscountAmount() {
    if ((isDisposed())) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    	return discountAmount;
  }
  
  /**
   * Amount of discount
   * 
   * @param discountAmount
   */
  public void setDiscountAmount(final BigDecimal discountAmount) {
    checkDisposed();
    		if (log.isTraceEnabled()) {
          	if (this.discountAmount != discountAmount) {
          		log.trace("firePropertyChange(\"discountAmount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.discountAmount, discountAmount, propertyChangeSupport.getPropertyChangeListeners().length);
          	}
          }
    		// Every setter stores before it fires, so a listener that calls the getter during the
    		// event already sees the new value.
    		final BigDecimal oldDiscountAmount = this.discountAmount;
    		this.discountAmount = discountAmount;
    		firePropertyChange("discountAmount", oldDiscountAmount, discountAmount);
    	
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    // Reads the event's source and changes nothing in this DTO.
    event.getSource();
    
  }
}
