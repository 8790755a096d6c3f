/*
 * Holds a customer's credit record as a transfer object: a credit line, a used amount, a
 * determined date, a contained count and a many-to-one link to an McustomerDto. The customer link
 * loads lazily from the detached entity on first read. setCustomer assigns the link directly and
 * updates no collection on the customer. Setters fail once the object is disposed and fire a
 * property change with the old and new value, while plain getters log and return.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CustomerCreditDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CustomerCreditDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerDto customer;
  
  /**
   * resolved by calling getCustomer()
   */
  @Hidden
  private boolean $$customerResolved;
  
  private double creditline;
  
  private double used;
  
  /**
   * Marks the date for cascaded Bean Validation when this record is validated.
   */
  @Valid
  private Date determined;
  
  private long contained;
  
  public CustomerCreditDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Throws for any setter or getCustomer call on a disposed record.
   */
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }

  
  @Dispose
  public void dispose() {
    // Repeated dispose calls stop here.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public McustomerDto getCustomer() {
    checkDisposed();
    
    if (!$$customerResolved && customer == null) {
      // Resolves from the detached entity only when nothing is set, the link is unresolved and the
      // mapping is not toward the entity. The flag is raised first, so a null result is kept.
      if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$customerResolved = true;
    		
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),McustomerDto.class, "customer");
    		customer = (McustomerDto) resolver.resolve();
    	}
    	
    	return customer;
    }
    return customer;
  }
  
  public void setCustomer(final McustomerDto customer) {
    checkDisposed();
    // Marks the link resolved even for null. For example, setCustomer(null) on a fresh record
    // makes getCustomer return null without ever loading the stored customer.
    this.$$customerResolved = true;
    if (log.isDebugEnabled() && this.customer != customer) {
    	log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Stores the reference and fires "customer"; no customer's collection is added to or removed
    // from here.
    McustomerDto $old = this.customer;
    this.customer = customer;
    firePropertyChange("customer",$old, customer);
  }
  
  public boolean is$$customerResolved() {
    return $$customerResolved;
  }
  
  public double getCreditline() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return creditline;
  }
  
  public void setCreditline(final double creditline) {
    checkDisposed();
    // Doubles compare by value here. Setting 100.0 over 100.0 logs nothing, but the event is still
    // fired.
    if (log.isDebugEnabled() && this.creditline != creditline) {
    	log.debug("firePropertyChange(\"creditline\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.creditline, creditline, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double $old = this.creditline;
    this.creditline = creditline;
    firePropertyChange("creditline",$old, creditline);
  }
  
  public double getUsed() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return used;
  }
  
  public void setUsed(final double used) {
    checkDisposed();
    if (log.isDebugEnabled() && this.used != used) {
    	log.debug("firePropertyChange(\"used\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.used, used, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double $old = this.used;
    this.used = used;
    firePropertyChange("used",$old, used);
  }
  
  public Date getDetermined() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return determined;
  }
  
  public void setDetermined(final Date determined) {
    checkDisposed();
    // Dates compare by reference, so an equal date in a new instance is still logged.
    if (log.isDebugEnabled() && this.determined != determined) {
    	log.debug("firePropertyChange(\"determined\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.determined, determined, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date $old = this.determined;
    this.determined = determined;
    firePropertyChange("determined",$old, determined);
  }
  
  public long getContained() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return contained;
  }
  
  public void setContained(final long contained) {
    checkDisposed();
    if (log.isDebugEnabled() && this.contained != contained) {
    	log.debug("firePropertyChange(\"contained\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.contained, contained, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed to Long so the old value can be passed in the change event.
    Long $old = this.contained;
    this.contained = contained;
    firePropertyChange("contained",$old, contained);
  }
  
  /**
   * Delegates each received event to the base class.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
