/*
 * Holds a rating date and a list of McurrencyDto entries that point back to this object through
 * their currency_day field. The list's owning side is the child: addToCurrencyRates and
 * removeFromCurrencyRates only call the child's setCurrency_day, and that setter calls back into
 * internalAddToCurrencyRates or internalRemoveFromCurrencyRates here. Outside mapping mode, each
 * list change fires a "currencyRates" property change whose old value is a copy taken before the
 * change. Once the object is disposed, mutators and the list getter throw, while the date getter
 * only logs.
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
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;

@IsDto
@SuppressWarnings("all")
public class McurrencyDayDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = org.slf4j.LoggerFactory.getLogger(McurrencyDayDto.class);
  
  public McurrencyDayDto() {
    // The list has to be in place before any getter or setter runs, so the constructor builds it
    // right away.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    List<net.pelnono.app.pos.common.dtos.McurrencyDto> _oppositeDtoList = null;
    // The intersection cast makes the lambda serializable, so the list that keeps it can be
    // serialized with this DTO. It reads getId() each time it is asked, so it returns the id
    // current at that moment.
    final java.util.function.Supplier<java.lang.Object> supplier = (java.util.function.Supplier<java.lang.Object> & Serializable) () -> getId();
    // The list is given the mapping context, the "currency_day.id" path and the id supplier, so
    // the library can fill it with the matching McurrencyDto entries.
    _oppositeDtoList = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<net.pelnono.app.pos.common.dtos.McurrencyDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.McurrencyDto.class, "currency_day.id", supplier, this);
    currencyRates = _oppositeDtoList;
  }
  
  private void checkDisposed() {
    if(isDisposed()) {
      // Mutators and getCurrencyRates call this, so using a disposed object fails with a
      // RuntimeException.
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A second dispose returns here, so super.dispose runs only once.
    if(isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  @Valid
  private Date ratingDate;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<net.pelnono.app.pos.common.dtos.McurrencyDto> currencyRates;
  
  public Date getRatingDate() {
    // Unlike the setters, a disposed object still returns its date here; it only logs.
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.ratingDate;
  }
  
  public void setRatingDate(final Date ratingDate) {
    checkDisposed();
    if(log.isDebugEnabled()) {
    	// This is a reference comparison, so an equal but distinct Date is still logged; the event
    	// below is fired either way.
    	if(!(this.ratingDate == ratingDate)) {
    		log.debug("firePropertyChange(\"ratingDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ratingDate, ratingDate, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    }
    	Date oldValue = this.ratingDate;
    this.ratingDate = ratingDate;
    this.firePropertyChange("ratingDate", oldValue, ratingDate);
  }
  
  public List<net.pelnono.app.pos.common.dtos.McurrencyDto> getCurrencyRates() {
    checkDisposed();
    
    // The view is read-only, so changes must go through addToCurrencyRates or
    // removeFromCurrencyRates.
    return java.util.Collections.unmodifiableList(internalGetCurrencyRates());
  }
  
  public List<net.pelnono.app.pos.common.dtos.McurrencyDto> internalGetCurrencyRates() {
    // A null field is replaced by a plain ArrayList, so internal callers never get null.
    if(currencyRates == null) {
      currencyRates = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.McurrencyDto>();
    }
    return currencyRates;
  }
  
  public void addToCurrencyRates(final net.pelnono.app.pos.common.dtos.McurrencyDto mcurrencyDto) {
    checkDisposed();
    // This method does not touch the list itself; the child's setter detaches the child from its
    // old day and then calls internalAddToCurrencyRates on this object.
    mcurrencyDto.setCurrency_day(this);
  }
  
  public void removeFromCurrencyRates(final net.pelnono.app.pos.common.dtos.McurrencyDto mcurrencyDto) {
    checkDisposed();
    // Clearing the child's reference makes it call internalRemoveFromCurrencyRates here.
    mcurrencyDto.setCurrency_day(null);
  }
  
  public void internalAddToCurrencyRates(final net.pelnono.app.pos.common.dtos.McurrencyDto mcurrencyDto) {
    // In mapping mode this method does nothing. Outside it, it takes a snapshot, adds the entry
    // and fires the event.
    if (!MappingContext.isMappingMode()) {
    	List<net.pelnono.app.pos.common.dtos.McurrencyDto> _xoldList = null;
    	Object _xvalue = null;
    	// The snapshot must be taken before add, so the event's old value differs from the live
    	// list passed as its new value.
    	if (this.internalGetCurrencyRates() instanceof AbstractOppositeDtoList) {
    		_xvalue = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.McurrencyDto>) this.internalGetCurrencyRates()).copy();
    	} else {
    		_xvalue = new ArrayList<net.pelnono.app.pos.common.dtos.McurrencyDto>(this.internalGetCurrencyRates());
    	}
    	this.internalGetCurrencyRates().add(mcurrencyDto);
    	if (log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"currencyRates\", {}, {}, {} ) to {} listeners", this.hashCode(), _xvalue, this.internalGetCurrencyRates(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	this.firePropertyChange("currencyRates", _xvalue, this.internalGetCurrencyRates());
    }
  }
  
  public void internalRemoveFromCurrencyRates(final net.pelnono.app.pos.common.dtos.McurrencyDto mcurrencyDto) {
    if (!MappingContext.isMappingMode()) {
    	List<net.pelnono.app.pos.common.dtos.McurrencyDto> _xoldList = null;
    	Object _xvalue = null;
    	if (this.internalGetCurrencyRates() instanceof AbstractOppositeDtoList) {
    		_xvalue = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.McurrencyDto>) this.internalGetCurrencyRates()).copy();
    	} else {
    		_xvalue = new ArrayList<net.pelnono.app.pos.common.dtos.McurrencyDto>(this.internalGetCurrencyRates());
    	}
    	this.internalGetCurrencyRates().remove(mcurrencyDto);
    	if (log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"currencyRates\", {}, {}, {} ) to {} listeners", this.hashCode(), _xvalue, this.internalGetCurrencyRates(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	this.firePropertyChange("currencyRates", _xvalue, this.internalGetCurrencyRates());
    } else {
    	this.internalGetCurrencyRates().remove(mcurrencyDto);
    }
  }
  
  public void setCurrencyRates(final List<net.pelnono.app.pos.common.dtos.McurrencyDto> currencyRates) {
    checkDisposed();
    // The entries are copied to an array first, because each removeFromCurrencyRates call shrinks
    // the live list. For example, [a, b] becomes an array of two, each entry gets
    // setCurrency_day(null), and the list ends up empty.
    for (net.pelnono.app.pos.common.dtos.McurrencyDto _this: internalGetCurrencyRates().toArray(new net.pelnono.app.pos.common.dtos.McurrencyDto[this.currencyRates.size()])) {
    	removeFromCurrencyRates(_this);
    }
    // A null argument leaves the list cleared.
    if (currencyRates == null) {
    	return;
    }
    for (net.pelnono.app.pos.common.dtos.McurrencyDto _currencyRates : currencyRates) {
    	// Each entry is attached through its own setter, so an entry that belonged to another day
    	// leaves that day's list.
    	addToCurrencyRates(_currencyRates);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    	// All event handling is left to the superclass.
    	super.propertyChange(event);
  }
}
