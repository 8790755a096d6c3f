/*
 * Holds a country's name and ISO code plus two one-to-many lists, sales tax rates and addresses,
 * for the DTO layer. Each list is an OppositeDtoList that is filled lazily by matching the
 * children's "country.id" against this DTO's id. The public add and remove methods never touch a
 * list directly: they call the child's setCountry. The internal methods change the list and fire a
 * "rates" or "addresses" change event. After dispose, setters and list access throw, while the
 * plain getters only log.
 */
package net.pelnono.app.pos.common.dtos;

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
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class CountryDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * One logger is shared by all instances; it is used only for debug tracing of disposed access
   * and property change events.
   */
  private static Logger log = LoggerFactory.getLogger(CountryDto.class);
  
  /**
   * The name is the first-ranked domain key of the country.
   */
  @DomainKey(rank = 0)
  private String name ;
  
  private String isoCode ;
  
  @DomainReference
  @Properties(properties = { @Property(key = "table", value = "") })
  @FilterDepth(depth = 0)
  private List<SalesTaxDto> rates;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MaddressDto> addresses;
  
  public CountryDto() {
    // Installing the lazy lists in the constructor means getRates and getAddresses have a backing
    // list before any other call.
    installLazyCollections();
  }
  
  /**
   * Installs the lazily loaded opposite lists, resolved via this country's id.
   */
  protected void installLazyCollections() {
    // The base class installs its own collections first, so getMappingContext is ready when the
    // two opposite lists are built.
    super.installLazyCollections();
    // The id supplier is read each time the list resolves, not at construction, so an id set later
    // is still used. The intersection cast makes the lambda serializable along with the DTO.
    rates = new OppositeDtoList(getMappingContext(), SalesTaxDto.class, "country.id", (Serializable & Supplier<Object>)() -> getId(), this);
    addresses = new OppositeDtoList(getMappingContext(), MaddressDto.class, "country.id", (Serializable & Supplier<Object>)() -> getId(), this);
  }
  /**
   * Guards mutators and list getters; any call after dispose fails with a RuntimeException naming
   * this DTO.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A second dispose returns early, so the base dispose runs at most once per instance.
    if(isDisposed()){
      return;
    }
    super.dispose();
  }
  

  /**
   * <p>
   * returns name
   * </p>
   */
  public String getName() {
    // Unlike the setters and list getters, the simple getters still return the value after
    // disposal and only log a debug message.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    }
    return name;
  }

  /**
   * <p>
   * sets the name
   * </p>
   * @param name
   */
  public void setName(final String name) {
    checkDisposed();
    
    // This is a reference comparison used only to decide whether to log. It has no effect on
    // whether the event is fired.
    if (log.isDebugEnabled() && this.name != name){
      log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(),this.name, name, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    
	// The old value must be captured before the assignment so the event carries the previous name.
	final String oldName = this.name;
    
   
    this.name = name;
    
    firePropertyChange("name", oldName, name);
  }

  /**
   * <p>
   * returns isoCode
   * </p>
   */
  public String getIsoCode() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    }
    return isoCode;
  }

  /**
   * <p>
   * sets the isoCode
   * </p>
   * @param isoCode
   */
  public void setIsoCode(final String isoCode) {
    checkDisposed();
    
    if (log.isDebugEnabled() && this.isoCode != isoCode){
      log.debug("firePropertyChange(\"isoCode\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(),this.isoCode, isoCode, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    
	final String oldIsoCode = this.isoCode;
    
   
    this.isoCode = isoCode;
    
    firePropertyChange("isoCode", oldIsoCode, isoCode);
  }

  /**
   * <p>
   * returns rates
   * </p>
   */
  public List<SalesTaxDto> getRates() {
      checkDisposed();


    // Callers get a read-only view, so any change must go through addToRates or removeFromRates.
    return Collections.unmodifiableList(internalGetRates());
  }
  
  public List<SalesTaxDto> internalGetRates() {
	// If the lazy list is missing, a plain ArrayList is used instead, and it is not backed by the
	// id lookup.
	if (rates == null) {
	  rates = new ArrayList<>();
	}
    return rates;
  }
  /**
   * Only the child's country reference is set here; this method does not add the child to this
   * list.
   */
  public void addToRates(final SalesTaxDto salesTaxDto) {
    checkDisposed();

    salesTaxDto.setCountry(this);
  }
  
  public void removeFromRates(final SalesTaxDto salesTaxDto) {
    checkDisposed();

    // The child's country is cleared even if it did not belong to this country.
    salesTaxDto.setCountry(null);
  }
  
  public void internalAddToRates(final SalesTaxDto salesTaxDto) {
    // In mapping mode an add is skipped entirely: nothing is added and no event is fired.
    if (MappingContext.isMappingMode()) {
      return;
    }
  
    List<net.pelnono.app.pos.common.dtos.SalesTaxDto> oldList = null;
    
    Object oldValue = null;
    // The old value is snapshotted, either as an opposite-list copy or as an ArrayList, so
    // listeners get a before-state separate from the live list that is about to change.
    if (internalGetRates() instanceof AbstractOppositeDtoList) {
       oldValue = ((AbstractOppositeDtoList)internalGetRates()).copy();
    } else {
       oldValue=new ArrayList<>(internalGetRates());
    }
    internalGetRates().add(salesTaxDto);
    if (log.isDebugEnabled()){
      log.debug("firePropertyChange(\"rates\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(),oldValue, internalGetRates(), propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // The new value in the event is the live list itself, not a copy.
    firePropertyChange("rates", oldValue, internalGetRates());
  
  }
  
  public void internalRemoveFromRates(final SalesTaxDto salesTaxDto) {
  // In mapping mode a remove still takes effect, unlike an add, but fires no event.
  if (MappingContext.isMappingMode()) {
      internalGetRates().remove(salesTaxDto);
      return;
    }
    
  
    List<net.pelnono.app.pos.common.dtos.SalesTaxDto> oldList = null;
    
    Object oldValue = null;
    if (internalGetRates() instanceof AbstractOppositeDtoList) {
       oldValue = ((AbstractOppositeDtoList)internalGetRates()).copy();
    } else {
       oldValue=new ArrayList<>(internalGetRates());
    }
    internalGetRates().remove(salesTaxDto);
    if (log.isDebugEnabled()){
      log.debug("firePropertyChange(\"rates\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(),oldValue, internalGetRates(), propertyChangeSupport.getPropertyChangeListeners().length});
    }
    firePropertyChange("rates", oldValue, internalGetRates());
  }
  
  public void setRates(final List<SalesTaxDto> rates) {
    checkDisposed();

     // The loop walks an array snapshot because each removal can shrink the list while it runs.
     // For example, with 3 current rates, all 3 are released through setCountry(null), and only
     // then are the new ones attached.
     for (final SalesTaxDto dto : internalGetRates().toArray(new SalesTaxDto[this.rates.size()])) {
      removeFromRates(dto);
    }
    // Passing null just clears the current rates and adds nothing.
    if (rates == null) {
      return;
    }
    for (final SalesTaxDto dto : rates) {
      // Each new rate is attached through its own setCountry, just like a single addToRates call.
      addToRates(dto);
    }
  }

  
  /**
   * <p>
   * returns addresses
   * </p>
   */
  public List<MaddressDto> getAddresses() {
      checkDisposed();


    // The addresses follow the same pattern as the rates: a read-only view, with changes routed
    // through the child's setCountry.
    return Collections.unmodifiableList(internalGetAddresses());
  }
  
  public List<MaddressDto> internalGetAddresses() {
	if (addresses == null) {
	  addresses = new ArrayList<>();
	}
    return addresses;
  }
  public void addToAddresses(final MaddressDto maddressDto) {
    checkDisposed();

    maddressDto.setCountry(this);
  }
  
  public void removeFromAddresses(final MaddressDto maddressDto) {
    checkDisposed();

    maddressDto.setCountry(null);
  }
  
  public void internalAddToAddresses(final MaddressDto maddressDto) {
    // As with rates, an add is ignored in mapping mode and a remove still applies, but without an
    // event.
    if (MappingContext.isMappingMode()) {
      return;
    }
  
    List<net.pelnono.app.pos.common.dtos.MaddressDto> oldList = null;
    
    Object oldValue = null;
    if (internalGetAddresses() instanceof AbstractOppositeDtoList) {
       oldValue = ((AbstractOppositeDtoList)internalGetAddresses()).copy();
    } else {
       oldValue=new ArrayList<>(internalGetAddresses());
    }
    internalGetAddresses().add(maddressDto);
    if (log.isDebugEnabled()){
      log.debug("firePropertyChange(\"addresses\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(),oldValue, internalGetAddresses(), propertyChangeSupport.getPropertyChangeListeners().length});
    }
    firePropertyChange("addresses", oldValue, internalGetAddresses());
  
  }
  
  public void internalRemoveFromAddresses(final MaddressDto maddressDto) {
  if (MappingContext.isMappingMode()) {
      internalGetAddresses().remove(maddressDto);
      return;
    }
    
  
    List<net.pelnono.app.pos.common.dtos.MaddressDto> oldList = null;
    
    Object oldValue = null;
    if (internalGetAddresses() instanceof AbstractOppositeDtoList) {
       oldValue = ((AbstractOppositeDtoList)internalGetAddresses()).copy();
    } else {
       oldValue=new ArrayList<>(internalGetAddresses());
    }
    internalGetAddresses().remove(maddressDto);
    if (log.isDebugEnabled()){
      log.debug("firePropertyChange(\"addresses\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(),oldValue, internalGetAddresses(), propertyChangeSupport.getPropertyChangeListeners().length});
    }
    firePropertyChange("addresses", oldValue, internalGetAddresses());
  }
  
  public void setAddresses(final List<MaddressDto> addresses) {
    checkDisposed();

     // The snapshot array again protects the loop from removals that change the address list while
     // it iterates.
     for (final MaddressDto dto : internalGetAddresses().toArray(new MaddressDto[this.addresses.size()])) {
      removeFromAddresses(dto);
    }
    if (addresses == null) {
      return;
    }
    for (final MaddressDto dto : addresses) {
      addToAddresses(dto);
    }
  }

  
  @Override
  public void propertyChange(PropertyChangeEvent event) {
     // The event is handed to the base class unchanged; this class adds no handling of its own.
     event.getSource();
    super.propertyChange(event);
  }
}
