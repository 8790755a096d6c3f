/*
 * Holds a country with its name as domain key and the sales-tax entries linked back to it. The
 * rates list is changed only by the internal add and remove methods. The public add, remove and
 * set methods delegate to each entry's setCountry. setRates first detaches every current rate,
 * then attaches each item of the new list. A disposed country rejects these collection changes
 * with a RuntimeException, though setName still works.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class CountryDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Marked as the domain key, so the name is this country's identifying value among its peers.
   */
  @DomainKey
  private String name;
  
  @DomainReference
  @Properties(properties = @Property(key = "table", value = ""))
  @FilterDepth(depth = 0)
  private List<SalesTaxDto> rates;
  
  public CountryDto() {
    installLazyCollections();
  }
  
  /**
   * initialize lazy collections
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Rate entries are matched through their country.id path, and the id is read through the
    // supplier whenever the list calls it.
    this.rates = new OppositeDtoList(MappingContext.getCurrent(), SalesTaxDto.class, "country.id", (Supplier<String> & Serializable)(() -> this.getId()), this);
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      		 throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    } 
    super.dispose();
    
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(final String name) {
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  public List<SalesTaxDto> getRates() {
    List<SalesTaxDto> _new;
    _new = Collections.unmodifiableList(internalGetRates());
    return _new;
  }
  
  public List<SalesTaxDto> internalGetRates() {
    // A null field is replaced by an empty ArrayList, so callers and the copy logic below always
    // get a list.
    if (this.rates == null) {
      			 this.rates = new ArrayList<SalesTaxDto>();
    }
    return this.rates;
  }
  
  public void addToRates(SalesTaxDto salesTaxDto) {
    checkDisposed();
    // The entry's own setter owns the link, so adding always means setting the entry's country to
    // this one.
    salesTaxDto.setCountry(this);
  }
  
  public void removeFromRates(SalesTaxDto salesTaxDto) {
    checkDisposed();
    salesTaxDto.setCountry(null);
  }
  
  public void internalAddToRates(SalesTaxDto salesTaxDto) {
    // Outside mapping mode the list is copied first so the rates event can report the contents
    // before the add.
    if(!MappingContext.isMappingMode()) {
      List<SalesTaxDto> oldList = null;
      oldList = (internalGetRates() instanceof AbstractOppositeDtoList<?> ? ((AbstractOppositeDtoList<SalesTaxDto>)internalGetRates()).copy() : new ArrayList<SalesTaxDto>(internalGetRates()));
      this.internalGetRates().add(salesTaxDto);
      firePropertyChange("rates", oldList, this.internalGetRates());
    }
  }
  
  public void internalRemoveFromRates(SalesTaxDto salesTaxDto) {
    // Both branches remove the entry, but only outside mapping mode is a rates event fired.
    if(!MappingContext.isMappingMode()) {
      List<SalesTaxDto> oldList = null;
      oldList = (internalGetRates() instanceof AbstractOppositeDtoList<?> ? ((AbstractOppositeDtoList<SalesTaxDto>)internalGetRates()).copy() : new ArrayList<SalesTaxDto>(internalGetRates()));
      this.internalGetRates().remove(salesTaxDto);
      firePropertyChange("rates", oldList, this.internalGetRates());
    } else {
      this.internalGetRates().remove(salesTaxDto);
    }
  }
  
  public void setRates(final List<SalesTaxDto> rates) {
    checkDisposed();
    // An array snapshot is needed because each removal goes through setCountry and can change this
    // list while the loop runs.
    for ( SalesTaxDto item : this.internalGetRates().toArray(new SalesTaxDto[this.rates.size()])) {
      removeFromRates(item);
    }
    // With a null argument the method stops after the clear, leaving the country with no rates.
    if(rates == null) return;
    for ( SalesTaxDto item : rates) {
      addToRates(item);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
