/*
 * Holds one unit of a currency as a transfer object: a name, a factor, an ordering, a unit type, a
 * roll content count and a many-to-one link to its CurrencyDto. Each setter first rejects a
 * disposed object, then stores the value and fires a property change with the old and new value.
 * Getters on a disposed object only log. The currency link is loaded lazily from the detached
 * entity on first read, and setCurrency keeps the currency's units collection in step with the
 * link.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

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
public class CurrencyUnitDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CurrencyUnitDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CurrencyDto currency;
  
  /**
   * set once the currency has been lazily resolved or assigned
   */
  @Hidden
  private boolean $$currencyResolved;
  
  private String name;
  
  private double factor;
  
  private int ordering;
  
  private TypeCurrencyUnit type;
  
  private int contentOfRoll;
  
  public CurrencyUnitDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guards the setters and the currency getter, so any such call on a disposed object fails with a
   * RuntimeException that names the object.
   */
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }

  
  /**
   * Returns early when already disposed, so a repeated dispose call never reaches the base class
   * twice.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CurrencyDto getCurrency() {
    checkDisposed();
    
    // Loading happens only when the link is neither resolved nor set, a detached entity exists and
    // the mapping context is not mapping toward the entity.
    if (!$$currencyResolved && currency == null) {
      if (!$$currencyResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // The flag is raised before resolving, so a resolver that yields null is not asked again.
        // If entityDetached is null the flag stays false, and a later call can still load.
        $$currencyResolved = true;
    		
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),CurrencyDto.class, "currency");
    		currency = (CurrencyDto) resolver.resolve();
    	}
    	
    	return currency;
    }
    return currency;
  }
  
  public void setCurrency(final CurrencyDto currency) {
    checkDisposed();
    // Passing null on an unresolved link first loads the stored currency. The next step can then
    // remove this unit from that currency's units, which would otherwise keep listing it.
    if(currency == null && !$$currencyResolved) {
    	getCurrency();
    }
    
    // Detach from the old currency, swap the field, then attach to the new one, so both
    // collections match the final link.
    if(this.currency != null) {
    	this.currency.internalRemoveFromUnits(this);
    }
    internalSetCurrency(currency);
    	
    if(this.currency != null) {
    	this.currency.internalAddToUnits(this);
    }
  }
  
  /**
   * Changes only this side: it sets the field and marks it resolved, so getCurrency never
   * overwrites it with a lazy load, but it leaves both currencies' unit collections alone.
   */
  public void internalSetCurrency(final CurrencyDto currency) {
    this.$$currencyResolved = true;
    // The check compares references and decides only whether to log; the change event fires either
    // way.
    if (log.isDebugEnabled() && this.currency != currency) {
    	log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.currency, currency, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CurrencyDto $old = this.currency;
    this.currency = currency;
    firePropertyChange("currency",$old, currency);
  }
  
  public boolean is$$currencyResolved() {
    return $$currencyResolved;
  }
  
  /**
   * Unlike the setters, plain getters never throw on a disposed object; they log at debug level
   * and still return the field.
   */
  public String getName() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    if (log.isDebugEnabled() && this.name != name) {
    	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String $old = this.name;
    this.name = name;
    firePropertyChange("name",$old, name);
  }
  
  public double getFactor() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return factor;
  }
  
  public void setFactor(final double factor) {
    checkDisposed();
    if (log.isDebugEnabled() && this.factor != factor) {
    	log.debug("firePropertyChange(\"factor\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.factor, factor, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The primitive is boxed so it can travel in the event. Changing 1.0 to 0.5 fires "factor"
    // with Double 1.0 and 0.5.
    Double $old = this.factor;
    this.factor = factor;
    firePropertyChange("factor",$old, factor);
  }
  
  public int getOrdering() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return ordering;
  }
  
  public void setOrdering(final int ordering) {
    checkDisposed();
    if (log.isDebugEnabled() && this.ordering != ordering) {
    	log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer $old = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering",$old, ordering);
  }
  
  public TypeCurrencyUnit getType() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return type;
  }
  
  public void setType(final TypeCurrencyUnit type) {
    checkDisposed();
    if (log.isDebugEnabled() && this.type != type) {
    	log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.type, type, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    TypeCurrencyUnit $old = this.type;
    this.type = type;
    firePropertyChange("type",$old, type);
  }
  
  public int getContentOfRoll() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return contentOfRoll;
  }
  
  public void setContentOfRoll(final int contentOfRoll) {
    checkDisposed();
    if (log.isDebugEnabled() && this.contentOfRoll != contentOfRoll) {
    	log.debug("firePropertyChange(\"contentOfRoll\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.contentOfRoll, contentOfRoll, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer $old = this.contentOfRoll;
    this.contentOfRoll = contentOfRoll;
    firePropertyChange("contentOfRoll",$old, contentOfRoll);
  }
  
  /**
   * Passes each received event on to the base class.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
