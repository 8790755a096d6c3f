/*
 * Holds a currency rate record with a date, a conversion ratio, two lazily loaded parent
 * references (McurrencyNamesDto and McurrencyDayDto) and a list of Mexpense_factDto. Each parent
 * getter loads its value once from the detached entity through LazyManyToOneResolver, and a hidden
 * flag records that this was done. Each parent setter keeps both sides in step: it removes this
 * object from the old parent's list, stores and announces the new value, and then adds this object
 * to the new parent's list. The expenses list follows the same pattern as the day's list, with
 * each expense's setCurrency as the owning side. Once disposed, mutators throw while scalar
 * getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;

@IsDto
@SuppressWarnings("all")
public class McurrencyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = org.slf4j.LoggerFactory.getLogger(McurrencyDto.class);
  
  public McurrencyDto() {
    // The expenses list has to exist before any accessor runs, so the constructor installs it
    // right away.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> _oppositeDtoList = null;
    final java.util.function.Supplier<java.lang.Object> supplier = (java.util.function.Supplier<java.lang.Object> & Serializable) () -> getId();
    // The list is keyed by the "currency.id" path and a serializable supplier that reads this
    // object's id when asked.
    _oppositeDtoList = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.Mexpense_factDto.class, "currency.id", supplier, this);
    expenses = _oppositeDtoList;
  }
  
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private net.pelnono.app.pos.common.dtos.McurrencyNamesDto currency_name;
  
  /**
   * After this flag turns true, a null currency_name means there is no parent, not that the parent
   * has yet to be loaded.
   */
  @Hidden
  private boolean $$currency_nameResolved;
  
  @Valid
  private Date currencyDate;
  
  private double conversion_ratio;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private net.pelnono.app.pos.common.dtos.McurrencyDayDto currency_day;
  
  @Hidden
  private boolean $$currency_dayResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> expenses;
  
  public net.pelnono.app.pos.common.dtos.McurrencyNamesDto getCurrency_name() {
    checkDisposed();
    
    // The parent is loaded only while it is unresolved and null, a detached entity exists, and the
    // mapping context is not mapping to an entity. The flag is set before resolve, so a lookup
    // that returns null is not repeated. If no detached entity exists, the flag stays false and a
    // later call can still load the parent.
    if (!$$currency_nameResolved && currency_name == null) {
    	if (!$$currency_nameResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		$$currency_nameResolved = true;
    		org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver _xresolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.McurrencyNamesDto.class, "currency_name");
    		currency_name = (net.pelnono.app.pos.common.dtos.McurrencyNamesDto) _xresolver.resolve();
    	}
    	return currency_name;
    }
    return currency_name;
  }
  
  public void setCurrency_name(final net.pelnono.app.pos.common.dtos.McurrencyNamesDto currency_name) {
    checkDisposed();
    // Setting null on an unresolved reference first loads the current parent. Without this,
    // this.currency_name would still be null, and the old parent's list would keep this object.
    if (currency_name == null && !$$currency_nameResolved) {
    	this.getCurrency_name();
    }
    if (this.currency_name != null) {
    	// The old parent must drop this object before the field changes. When old and new are the
    	// same object, this object is removed and then added again.
    	this.currency_name.internalRemoveFromCurrencyRates(this);
    }
    internalSetCurrency_name(currency_name);
    if (this.currency_name != null) {
    	this.currency_name.internalAddToCurrencyRates(this);
    }
  }
  
  public void internalSetCurrency_name(final net.pelnono.app.pos.common.dtos.McurrencyNamesDto currency_name) {
    // Marking the reference resolved stops the getter from replacing a value set here, even null,
    // with a lazily loaded one.
    $$currency_nameResolved = true;
    if(log.isDebugEnabled()) {
    	if(!(this.currency_name == currency_name)) {
    		log.debug("firePropertyChange(\"currency_name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.currency_name, currency_name, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    }
    	McurrencyNamesDto oldValue = this.currency_name;
    this.currency_name = currency_name;
    this.firePropertyChange("currency_name", oldValue, currency_name);
  }
  
  public boolean is$$currency_nameResolved() {
    return $$currency_nameResolved;
  }
  
  public Date getCurrencyDate() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.currencyDate;
  }
  
  public void setCurrencyDate(final Date currencyDate) {
    checkDisposed();
    if(log.isDebugEnabled()) {
    	// Because this is a reference comparison, only the debug log depends on identity; the
    	// event is fired either way.
    	if(!(this.currencyDate == currencyDate)) {
    		log.debug("firePropertyChange(\"currencyDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.currencyDate, currencyDate, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    }
    	Date oldValue = this.currencyDate;
    this.currencyDate = currencyDate;
    this.firePropertyChange("currencyDate", oldValue, currencyDate);
  }
  
  public double getConversion_ratio() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.conversion_ratio;
  }
  
  public void setConversion_ratio(final double conversion_ratio) {
    checkDisposed();
    if(log.isDebugEnabled()) {
    	// A primitive comparison, so a NaN ratio is always logged, since NaN never equals itself.
    	if(!(this.conversion_ratio == conversion_ratio)) {
    		log.debug("firePropertyChange(\"conversion_ratio\", {}, {}, {} ) to {} listeners", this.hashCode(), this.conversion_ratio, conversion_ratio, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    }
    	// The old value is boxed to Double before the field changes, so the event can carry the
    	// previous ratio as an object.
    	Double oldValue = this.conversion_ratio;
    this.conversion_ratio = conversion_ratio;
    this.firePropertyChange("conversion_ratio", oldValue, conversion_ratio);
  }
  
  public net.pelnono.app.pos.common.dtos.McurrencyDayDto getCurrency_day() {
    checkDisposed();
    
    // This follows the same rules as getCurrency_name: the parent is loaded once, only while
    // unresolved and null, only when a detached entity exists, and only outside to-entity mapping.
    if (!$$currency_dayResolved && currency_day == null) {
    	if (!$$currency_dayResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		$$currency_dayResolved = true;
    		org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver _xresolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.McurrencyDayDto.class, "currency_day");
    		currency_day = (net.pelnono.app.pos.common.dtos.McurrencyDayDto) _xresolver.resolve();
    	}
    	return currency_day;
    }
    return currency_day;
  }
  
  public void setCurrency_day(final net.pelnono.app.pos.common.dtos.McurrencyDayDto currency_day) {
    checkDisposed();
    if (currency_day == null && !$$currency_dayResolved) {
    	// The current parent is loaded before clearing, so the old day can still be told to drop
    	// this object.
    	this.getCurrency_day();
    }
    if (this.currency_day != null) {
    	// For example, moving from day A to day B goes like this:
    	// A.internalRemoveFromCurrencyRates removes this object from A's list, then the field
    	// becomes B and the change is announced, and then B.internalAddToCurrencyRates appends
    	// this object to B's list.
    	this.currency_day.internalRemoveFromCurrencyRates(this);
    }
    internalSetCurrency_day(currency_day);
    if (this.currency_day != null) {
    	this.currency_day.internalAddToCurrencyRates(this);
    }
  }
  
  public void internalSetCurrency_day(final net.pelnono.app.pos.common.dtos.McurrencyDayDto currency_day) {
    // Once set here, the reference is never lazily loaded again.
    $$currency_dayResolved = true;
    if(log.isDebugEnabled()) {
    	if(!(this.currency_day == currency_day)) {
    		log.debug("firePropertyChange(\"currency_day\", {}, {}, {} ) to {} listeners", this.hashCode(), this.currency_day, currency_day, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    }
    	McurrencyDayDto oldValue = this.currency_day;
    this.currency_day = currency_day;
    this.firePropertyChange("currency_day", oldValue, currency_day);
  }
  
  public boolean is$$currency_dayResolved() {
    return $$currency_dayResolved;
  }
  
  public List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> getExpenses() {
    checkDisposed();
    
    // The view is read-only, so callers must use addToExpenses or removeFromExpenses.
    return java.util.Collections.unmodifiableList(internalGetExpenses());
  }
  
  public List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> internalGetExpenses() {
    if(expenses == null) {
      expenses = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>();
    }
    return expenses;
  }
  
  public void addToExpenses(final net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    // This only calls the expense's setCurrency; the list here changes only through that setter's
    // call to internalAddToExpenses.
    mexpense_factDto.setCurrency(this);
  }
  
  public void removeFromExpenses(final net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    mexpense_factDto.setCurrency(null);
  }
  
  public void internalAddToExpenses(final net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto) {
    // In mapping mode nothing is added here. Outside it, the old list is copied before the add so
    // listeners see both states.
    if (!MappingContext.isMappingMode()) {
    	List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> _xoldList = null;
    	Object _xvalue = null;
    	if (this.internalGetExpenses() instanceof AbstractOppositeDtoList) {
    		_xvalue = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>) this.internalGetExpenses()).copy();
    	} else {
    		_xvalue = new ArrayList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>(this.internalGetExpenses());
    	}
    	this.internalGetExpenses().add(mexpense_factDto);
    	if (log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", this.hashCode(), _xvalue, this.internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	this.firePropertyChange("expenses", _xvalue, this.internalGetExpenses());
    }
  }
  
  public void internalRemoveFromExpenses(final net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto) {
    if (!MappingContext.isMappingMode()) {
    	List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> _xoldList = null;
    	Object _xvalue = null;
    	if (this.internalGetExpenses() instanceof AbstractOppositeDtoList) {
    		_xvalue = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>) this.internalGetExpenses()).copy();
    	} else {
    		_xvalue = new ArrayList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>(this.internalGetExpenses());
    	}
    	// Outside mapping mode the removal fires an "expenses" event whose old value is the
    	// snapshot above.
    	this.internalGetExpenses().remove(mexpense_factDto);
    	if (log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", this.hashCode(), _xvalue, this.internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	this.firePropertyChange("expenses", _xvalue, this.internalGetExpenses());
    } else {
    	// In mapping mode the entry is removed without an event.
    	this.internalGetExpenses().remove(mexpense_factDto);
    }
  }
  
  public void setExpenses(final List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> expenses) {
    checkDisposed();
    // Copying to an array first keeps iteration stable while each removeFromExpenses call removes
    // entries from the live list.
    for (net.pelnono.app.pos.common.dtos.Mexpense_factDto _this: internalGetExpenses().toArray(new net.pelnono.app.pos.common.dtos.Mexpense_factDto[this.expenses.size()])) {
    	removeFromExpenses(_this);
    }
    // A null argument only clears the existing expenses.
    if (expenses == null) {
    	return;
    }
    for (net.pelnono.app.pos.common.dtos.Mexpense_factDto _expenses : expenses) {
    	addToExpenses(_expenses);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    	// Event handling is left entirely to the superclass.
    	super.propertyChange(event);
  }
}
