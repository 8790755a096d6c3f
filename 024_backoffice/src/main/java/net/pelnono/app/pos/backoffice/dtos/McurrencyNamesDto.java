/*
 * Describes a currency by ISO code, a name marked as domain key and a countries string, and owns
 * the list of currency rates that point at it. Rates are attached or detached by setting each
 * rate's currency_name. McurrencyDto.setCurrency_name then calls back into
 * internalRemoveFromCurrencyRates and internalAddToCurrencyRates here, which change the list and
 * fire "currencyRates" events. The list starts as an OppositeDtoList tied to this DTO's id through
 * the rate's "currency_name.id" path.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * <p>
 * Model for currency name
 * </p>
 * 
 */
@SuppressWarnings("all")
public class McurrencyNamesDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  private String isoCode;
  
  @DomainKey
  private String name;
  
  private String countries;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<McurrencyDto> currencyRates;
  
  public McurrencyNamesDto() {
    // Called from the constructor so currencyRates exists right after construction.
    installLazyCollections();
  }
  
  /**
   * Installs all lazy collections which may also hold non serializable collection implementations.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The id is supplied through a serializable lambda that calls getId() each time, not a value
    // captured now.
    currencyRates = new OppositeDtoList(MappingContext.getCurrent(), McurrencyDto.class, "currency_name.id", (Supplier & Serializable) ( ) -> getId(), this);
  }
  
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  /**
   * Disposes this object.
   */
  @Dispose
  public void dispose() {
    // A second dispose call returns here.
    if(isDisposed())
      return;
    
    super.dispose();
  }
  
  public String getIsoCode() {
    return this.isoCode;
  }
  
  public void setIsoCode(final String isoCode) {
    String old = this.isoCode;
    this.isoCode = isoCode;
    firePropertyChange("isoCode", old, isoCode);
  }
  
  public String getName() {
    return this.name;
  }
  
  public void setName(final String name) {
    String old = this.name;
    this.name = name;
    firePropertyChange("name", old, name);
  }
  
  public String getCountries() {
    return this.countries;
  }
  
  public void setCountries(final String countries) {
    String old = this.countries;
    this.countries = countries;
    firePropertyChange("countries", old, countries);
  }
  
  public List<McurrencyDto> getCurrencyRates() {
    // Read-only view; add or remove on it throws UnsupportedOperationException.
    return Collections.unmodifiableList(internalGetCurrencyRates());
  }
  
  public List<McurrencyDto> internalGetCurrencyRates() {
    // A null field becomes an empty ArrayList, so callers never receive null.
    if (currencyRates == null) {
      currencyRates = new java.util.ArrayList<McurrencyDto>();
    }
    return currencyRates;
  }
  
  public void addToCurrencyRates(final McurrencyDto mcurrencyDto) {
    
    // Throws if this name is disposed; setCurrency_name on the rate then checks the rate too.
    // Example: a rate moving from name X to this one is removed from X's list, stored, then
    // appended here through internalAddToCurrencyRates.
    checkDisposed();
    // set directly the container value so the new value is available for
    // the opposite property
    mcurrencyDto.setCurrency_name(this);
  }
  
  public void removeFromCurrencyRates(final McurrencyDto mcurrencyDto) {
    
    // Clearing the rate's name makes the rate call internalRemoveFromCurrencyRates on this name
    // before the field becomes null.
    checkDisposed();
    // set directly the container value so the old value is available for
    // the opposite property
    mcurrencyDto.setCurrency_name(null);
  }
  
  public void internalAddToCurrencyRates(final McurrencyDto mcurrencyDto) {
    // Outside mapping mode, the old contents are copied before the add so the event reports both
    // lists; in mapping mode nothing happens.
    if (!MappingContext.isMappingMode()) {
      java.util.List<McurrencyDto> oldList = null;
      if ((internalGetCurrencyRates() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetCurrencyRates()).copy();
      } else {
      	oldList = new java.util.ArrayList<McurrencyDto>(internalGetCurrencyRates());
      }
      internalGetCurrencyRates().add(mcurrencyDto);
      firePropertyChange("currencyRates", oldList, internalGetCurrencyRates());
    }
  }
  
  public void internalRemoveFromCurrencyRates(final McurrencyDto mcurrencyDto) {
    if (!MappingContext.isMappingMode()) {
      java.util.List<McurrencyDto> oldList = null;
      if ((internalGetCurrencyRates() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetCurrencyRates()).copy();
      } else {
      	oldList = new java.util.ArrayList<McurrencyDto>(internalGetCurrencyRates());
      }
      internalGetCurrencyRates().remove(mcurrencyDto);
      firePropertyChange("currencyRates", oldList, internalGetCurrencyRates());
    } else {
      // In mapping mode the rate is still removed, only without an event.
      internalGetCurrencyRates().remove(mcurrencyDto);
    }
  }
  
  public void setCurrencyRates(final List<McurrencyDto> currencyRates) {
    checkDisposed();
    // Iterates over an array copy because each removeFromCurrencyRates call shrinks the list
    // through the rate's callback.
    for (final McurrencyDto e : internalGetCurrencyRates().toArray(new McurrencyDto[this.currencyRates.size()])) {
      removeFromCurrencyRates(e);
    }
    // A null argument leaves the name with no rates, the same as an empty list.
    if (currencyRates == null) {
      return;
    }
    for (final McurrencyDto e : currencyRates) {
      addToCurrencyRates(e);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
