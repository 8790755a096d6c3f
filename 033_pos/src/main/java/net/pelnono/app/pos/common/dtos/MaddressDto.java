/*
 * Holds one address as a bean whose setters notify property-change listeners, with links to a
 * country, a customer and a card, and lists of slips, customers and stores that point back to it.
 * Plain string and flag fields are set directly: the setter first checks the DTO is not disposed,
 * then fires an event carrying the old and new values. The three single references load lazily,
 * once, from the detached entity through a resolver, and a per-reference flag records that loading
 * has happened. Their setters also update the referenced object's address list. The three lists
 * are created in the constructor, are exposed read-only, and change only through the internal add
 * and remove hooks.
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
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Address DTO that extends BaseUUIDDto and also implements PropertyChangeListener. Incoming events
 * are handed to the base class in propertyChange.
 */
@IsDto
@SuppressWarnings("all")
public class MaddressDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances. Each debug message that builds an argument array is guarded by
   * isDebugEnabled, so nothing is allocated when debug logging is off.
   */
  private static Logger log = LoggerFactory.getLogger(MaddressDto.class);

	/**
	 * Unlike the other string fields, its getter does not log when the DTO is disposed, and its
	 * setter writes no debug line.
	 */
	private String nameAffix;

  
  /**
   * The opposite-side lists must exist before any getter or add call touches them, so they are
   * installed here.
   */
  public MaddressDto() {
    installLazyCollections();
  }
  
  /**
   * Calls super first so the base class can set up its own collections and mapping context. Each
   * list is an OppositeDtoList keyed on the child's "address.id" column. The id comes from a
   * supplier rather than a captured value, so the list reads this DTO's id when it needs it, even
   * if the id is assigned later. The intersection cast makes each lambda Serializable, matching
   * the class's own Serializable contract.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    this.slips = new OppositeDtoList(getMappingContext(), CashSlipDto.class, "address.id", (Supplier<Object> & Serializable)() -> {
      return this.getId();
    }, this);
    this.customers = new OppositeDtoList(getMappingContext(), McustomerDto.class, "address.id", (Supplier<Object> & Serializable)() -> {
      return this.getId();
    }, this);
    this.stores = new OppositeDtoList(getMappingContext(), MstoreDto.class, "address.id", (Supplier<Object> & Serializable)() -> {
      return this.getId();
    }, this);
  }
  
  /**
   * Used by every setter and by the reference and list getters. Most plain getters only log a
   * debug line instead of throwing.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  /**
   * Returns early when already disposed, so super.dispose runs at most once for repeated calls.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  private String name;
  
  /**
   * A disposed DTO still returns its stored value here; only a debug line records the access.
   */
  public String getName() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    // The != test compares references and only decides whether to log. The event below is fired
    // either way.
    if (log.isDebugEnabled() && this.name != name)
      log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.name,name,propertyChangeSupport.getPropertyChangeListeners().length});
    
    // The old value is read before the assignment so the event can report both values.
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  private String street;
  
  public String getStreet() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.street;
  }
  
  public void setStreet(final String street) {
    checkDisposed();
    if (log.isDebugEnabled() && this.street != street)
      log.debug("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.street,street,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldStreet = this.street;
    this.street = street;
    firePropertyChange("street", oldStreet, street);
  }
  
  private String postal_code;
  
  public String getPostal_code() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.postal_code;
  }
  
  public void setPostal_code(final String postal_code) {
    checkDisposed();
    if (log.isDebugEnabled() && this.postal_code != postal_code)
      log.debug("firePropertyChange(\"postal_code\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.postal_code,postal_code,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldPostalCode = this.postal_code;
    this.postal_code = postal_code;
    firePropertyChange("postal_code", oldPostalCode, postal_code);
  }
  
  private String city;
  
  public String getCity() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.city;
  }
  
  public void setCity(final String city) {
    checkDisposed();
    if (log.isDebugEnabled() && this.city != city)
      log.debug("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.city,city,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldCity = this.city;
    this.city = city;
    firePropertyChange("city", oldCity, city);
  }
  
  private String state_province;
  
  public String getState_province() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.state_province;
  }
  
  public void setState_province(final String state_province) {
    checkDisposed();
    if (log.isDebugEnabled() && this.state_province != state_province)
      log.debug("firePropertyChange(\"state_province\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.state_province,state_province,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldStateProvince = this.state_province;
    this.state_province = state_province;
    firePropertyChange("state_province", oldStateProvince, state_province);
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CountryDto country;
  
  /**
   * Set to true once the country has been loaded or assigned. This separates "null because not
   * loaded yet" from "null because set to null", and stops a second resolver call.
   */
  @Hidden
  private boolean $$countryResolved;
  
  /**
   * Resolves only when four things hold: the flag is false, the field is null, a detached entity
   * exists and the mapping context is not mapping toward an entity. For example, a DTO mapped from
   * an entity with no country loaded resolves on its first call, and later calls return the cached
   * result. A DTO with no detached entity leaves the flag false and returns null.
   */
  public CountryDto getCountry() {
    checkDisposed();
    if (!$$countryResolved && this.country == null) {
      if (!$$countryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // The flag is set before resolve() runs, so a nested getCountry during resolution does not
        // start another one. If resolve throws, the flag stays true and no retry happens.
        $$countryResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CountryDto.class, "country");
        this.country = (CountryDto) resolver.resolve();
      }
    }
    return this.country;
  }
  
  /**
   * Clearing to null before the country has been loaded first resolves the current country.
   * Without that step, this.country would still be null, and the old country would keep this
   * address in its list.
   */
  public void setCountry(final CountryDto country) {
    checkDisposed();
    if (country == null && !$$countryResolved) {
      getCountry();
    }
    
    // Order matters. The address leaves the old country's list, the field changes, and only then
    // does the new country add it. Passing the same country again therefore removes it and re-adds
    // it.
    if (this.country != null) {
      this.country.internalRemoveFromAddresses(this);
    }
    internalSetCountry(country);
    if (this.country != null) {
      this.country.internalAddToAddresses(this);
    }
  }
  
  /**
   * Sets the field and fires the event without touching the country's address list. It exists so
   * the country side can update this end without triggering a call back. It marks the reference
   * resolved, so a later getCountry will not replace an explicitly set value with one loaded from
   * the entity.
   */
  public void internalSetCountry(final CountryDto country) {
    $$countryResolved = true;
    if (log.isDebugEnabled() && this.country != country)
      log.debug("firePropertyChange(\"country\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.country, country,propertyChangeSupport.getPropertyChangeListeners().length});
    
    CountryDto oldCountry = this.country;
    this.country = country;
    firePropertyChange("country", oldCountry, country);
  }
  
  /**
   * Exposes the lazy-load flag so callers can tell whether getCountry would still try to resolve.
   */
  public boolean is$$countryResolved() {
    return $$countryResolved;
  }
  
  private String phone1;
  
  public String getPhone1() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.phone1;
  }
  
  public void setPhone1(final String phone1) {
    checkDisposed();
    if (log.isDebugEnabled() && this.phone1 != phone1)
      log.debug("firePropertyChange(\"phone1\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.phone1,phone1,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldPhone1 = this.phone1;
    this.phone1 = phone1;
    firePropertyChange("phone1", oldPhone1, phone1);
  }
  
  private String phone2;
  
  public String getPhone2() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.phone2;
  }
  
  public void setPhone2(final String phone2) {
    checkDisposed();
    if (log.isDebugEnabled() && this.phone2 != phone2)
      log.debug("firePropertyChange(\"phone2\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.phone2,phone2,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldPhone2 = this.phone2;
    this.phone2 = phone2;
    firePropertyChange("phone2", oldPhone2, phone2);
  }
  
  private String fax;
  
  public String getFax() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.fax;
  }
  
  public void setFax(final String fax) {
    checkDisposed();
    if (log.isDebugEnabled() && this.fax != fax)
      log.debug("firePropertyChange(\"fax\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.fax,fax,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldFax = this.fax;
    this.fax = fax;
    firePropertyChange("fax", oldFax, fax);
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerDto customer;
  
  @Hidden
  private boolean $$customerResolved;
  
  /**
   * Same lazy rule as getCountry: resolves once from the detached entity, and only outside
   * entity-ward mapping.
   */
  public McustomerDto getCustomer() {
    checkDisposed();
    if (!$$customerResolved && this.customer == null) {
      if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$customerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), McustomerDto.class, "customer");
        this.customer = (McustomerDto) resolver.resolve();
      }
    }
    return this.customer;
  }
  
  /**
   * Clearing before the reference is resolved loads the current customer first, so its address
   * list can be updated. The address then moves from the old customer's list to the new one's.
   */
  public void setCustomer(final McustomerDto customer) {
    checkDisposed();
    if (customer == null && !$$customerResolved) {
      getCustomer();
    }
    
    if (this.customer != null) {
      this.customer.internalRemoveFromAddresses(this);
    }
    internalSetCustomer(customer);
    if (this.customer != null) {
      this.customer.internalAddToAddresses(this);
    }
  }
  
  /**
   * Sets the field without calling back into the customer, and marks it resolved so lazy loading
   * cannot overwrite it.
   */
  public void internalSetCustomer(final McustomerDto customer) {
    $$customerResolved = true;
    if (log.isDebugEnabled() && this.customer != customer)
      log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.customer, customer,propertyChangeSupport.getPropertyChangeListeners().length});
    
    McustomerDto oldCustomer = this.customer;
    this.customer = customer;
    firePropertyChange("customer", oldCustomer, customer);
  }
  
  public boolean is$$customerResolved() {
    return $$customerResolved;
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CustomerIDDto card;
  
  @Hidden
  private boolean $$cardResolved;
  
  /**
   * Same one-time lazy resolution as the country, here for the card reference.
   */
  public CustomerIDDto getCard() {
    checkDisposed();
    if (!$$cardResolved && this.card == null) {
      if (!$$cardResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$cardResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CustomerIDDto.class, "card");
        this.card = (CustomerIDDto) resolver.resolve();
      }
    }
    return this.card;
  }
  
  /**
   * Same steps as setCountry: resolve when clearing, leave the old card's list, set the field,
   * join the new card's list.
   */
  public void setCard(final CustomerIDDto card) {
    checkDisposed();
    if (card == null && !$$cardResolved) {
      getCard();
    }
    
    if (this.card != null) {
      this.card.internalRemoveFromAddresses(this);
    }
    internalSetCard(card);
    if (this.card != null) {
      this.card.internalAddToAddresses(this);
    }
  }
  
  /**
   * Sets the field without the opposite-side call back, and marks it resolved.
   */
  public void internalSetCard(final CustomerIDDto card) {
    $$cardResolved = true;
    if (log.isDebugEnabled() && this.card != card)
      log.debug("firePropertyChange(\"card\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.card, card,propertyChangeSupport.getPropertyChangeListeners().length});
    
    CustomerIDDto oldCard = this.card;
    this.card = card;
    firePropertyChange("card", oldCard, card);
  }
  
  public boolean is$$cardResolved() {
    return $$cardResolved;
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipDto> slips;
  
  /**
   * Returns a read-only view of the live list. Changes must go through addToSlips, removeFromSlips
   * or setSlips.
   */
  public List<CashSlipDto> getSlips() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetSlips());
  }
  
  /**
   * Recreates the list as a plain ArrayList if the field is null. It returns the live list itself,
   * so callers can change it without events.
   */
  public List<CashSlipDto> internalGetSlips() {
    if(this.slips == null) {
      this.slips = new ArrayList<CashSlipDto>();
    }
    return this.slips;
  }
  
  /**
   * Does not touch the list here. It only points the slip's address at this DTO, so a null slip
   * throws NullPointerException.
   */
  public void addToSlips(final CashSlipDto cashSlipDto) {
    checkDisposed();
    cashSlipDto.setAddress(this);
  }
  
  public void removeFromSlips(final CashSlipDto cashSlipDto) {
    checkDisposed();
    cashSlipDto.setAddress(null);
  }
  
  /**
   * Opposite internal add.
   */
  public void internalAddToSlips(final CashSlipDto cashSlipDto) {
    // In mapping mode the add is skipped completely, with no list change and no event. The remove
    // variant still removes in that mode.
    if(!MappingContext.isMappingMode()){
      List<CashSlipDto> oldList = null;
      // Takes a snapshot before mutating. Otherwise the event's old and new values would be the
      // same list object. An opposite list supplies its own copy(); any other list is copied into
      // an ArrayList.
      if (internalGetSlips() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList) internalGetSlips()).copy();
      } else {
        oldList = new ArrayList<CashSlipDto>(internalGetSlips());
      }
      internalGetSlips().add(cashSlipDto);
      if (log.isDebugEnabled())
        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetSlips(),propertyChangeSupport.getPropertyChangeListeners().length});
      // The new value in the event is the live list itself, not a copy.
      firePropertyChange("slips", oldList, internalGetSlips());
    }
  }
  
  /**
   * Opposite internal remove.
   */
  public void internalRemoveFromSlips(final CashSlipDto cashSlipDto) {
    if(!MappingContext.isMappingMode()){
      List<CashSlipDto> oldList = null;
      if (internalGetSlips() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList) internalGetSlips()).copy();
      } else {
        oldList = new ArrayList<CashSlipDto>(internalGetSlips());
      }
      internalGetSlips().remove(cashSlipDto);
      if (log.isDebugEnabled())
        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetSlips(),propertyChangeSupport.getPropertyChangeListeners().length});
      firePropertyChange("slips", oldList, internalGetSlips());
    }else{
      internalGetSlips().remove(cashSlipDto);
    }
  }
  
  /**
   * The current list is copied into an array before removing. Each removal goes through the slip's
   * setAddress and may shrink the list while the loop runs. this.slips is non-null at that point
   * because internalGetSlips is evaluated before the array-size argument.
   */
  public void setSlips(final List<CashSlipDto> slips) {
    checkDisposed();
    for (final CashSlipDto dto : internalGetSlips().toArray(new CashSlipDto[this.slips.size()])) {
      removeFromSlips(dto);
    }
    // A null argument just empties the list. For example, current [A, B] with argument [C] clears
    // A and B, then links C.
    if (slips == null) {
      return;
    }
    for (final CashSlipDto dto : slips) {
      addToSlips(dto);
    }
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<McustomerDto> customers;
  
  /**
   * Read-only view of the customers that point at this address; changes go through the add and
   * remove methods.
   */
  public List<McustomerDto> getCustomers() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetCustomers());
  }
  
  /**
   * Falls back to a plain ArrayList when the field is null, and returns the live list.
   */
  public List<McustomerDto> internalGetCustomers() {
    if(this.customers == null) {
      this.customers = new ArrayList<McustomerDto>();
    }
    return this.customers;
  }
  
  /**
   * Links by setting the customer's address to this DTO; the list is not edited here.
   */
  public void addToCustomers(final McustomerDto mcustomerDto) {
    checkDisposed();
    mcustomerDto.setAddress(this);
  }
  
  public void removeFromCustomers(final McustomerDto mcustomerDto) {
    checkDisposed();
    mcustomerDto.setAddress(null);
  }
  
  /**
   * Opposite internal add.
   */
  public void internalAddToCustomers(final McustomerDto mcustomerDto) {
    // Skipped entirely in mapping mode. Otherwise the list is snapshotted, the customer is added,
    // and an event is fired with the old and new lists.
    if(!MappingContext.isMappingMode()){
      List<McustomerDto> oldList = null;
      if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList) internalGetCustomers()).copy();
      } else {
        oldList = new ArrayList<McustomerDto>(internalGetCustomers());
      }
      internalGetCustomers().add(mcustomerDto);
      if (log.isDebugEnabled())
        log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetCustomers(),propertyChangeSupport.getPropertyChangeListeners().length});
      firePropertyChange("customers", oldList, internalGetCustomers());
    }
  }
  
  /**
   * Opposite internal remove.
   */
  public void internalRemoveFromCustomers(final McustomerDto mcustomerDto) {
    // Removes in both modes, but fires the change event only outside mapping mode.
    if(!MappingContext.isMappingMode()){
      List<McustomerDto> oldList = null;
      if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList) internalGetCustomers()).copy();
      } else {
        oldList = new ArrayList<McustomerDto>(internalGetCustomers());
      }
      internalGetCustomers().remove(mcustomerDto);
      if (log.isDebugEnabled())
        log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetCustomers(),propertyChangeSupport.getPropertyChangeListeners().length});
      firePropertyChange("customers", oldList, internalGetCustomers());
    }else{
      internalGetCustomers().remove(mcustomerDto);
    }
  }
  
  /**
   * Unlinks every current customer from an array snapshot, then links each one in the argument. A
   * null argument leaves the list empty.
   */
  public void setCustomers(final List<McustomerDto> customers) {
    checkDisposed();
    for (final McustomerDto dto : internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
      removeFromCustomers(dto);
    }
    if (customers == null) {
      return;
    }
    for (final McustomerDto dto : customers) {
      addToCustomers(dto);
    }
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MstoreDto> stores;
  
  /**
   * Read-only view of the stores linked to this address.
   */
  public List<MstoreDto> getStores() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetStores());
  }
  
  /**
   * Lazily supplies a plain ArrayList when the field is null.
   */
  public List<MstoreDto> internalGetStores() {
    if(this.stores == null) {
      this.stores = new ArrayList<MstoreDto>();
    }
    return this.stores;
  }
  
  /**
   * Links by setting the store's address to this DTO rather than editing the list.
   */
  public void addToStores(final MstoreDto mstoreDto) {
    checkDisposed();
    mstoreDto.setAddress(this);
  }
  
  public void removeFromStores(final MstoreDto mstoreDto) {
    checkDisposed();
    mstoreDto.setAddress(null);
  }
  
  /**
   * Opposite internal add.
   */
  public void internalAddToStores(final MstoreDto mstoreDto) {
    // No effect in mapping mode; otherwise snapshot, add, then notify.
    if(!MappingContext.isMappingMode()){
      List<MstoreDto> oldList = null;
      if (internalGetStores() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList) internalGetStores()).copy();
      } else {
        oldList = new ArrayList<MstoreDto>(internalGetStores());
      }
      internalGetStores().add(mstoreDto);
      if (log.isDebugEnabled())
        log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetStores(),propertyChangeSupport.getPropertyChangeListeners().length});
      firePropertyChange("stores", oldList, internalGetStores());
    }
  }
  
  /**
   * Opposite internal remove.
   */
  public void internalRemoveFromStores(final MstoreDto mstoreDto) {
    // Always removes the store, but fires the event only outside mapping mode.
    if(!MappingContext.isMappingMode()){
      List<MstoreDto> oldList = null;
      if (internalGetStores() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList) internalGetStores()).copy();
      } else {
        oldList = new ArrayList<MstoreDto>(internalGetStores());
      }
      internalGetStores().remove(mstoreDto);
      if (log.isDebugEnabled())
        log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetStores(),propertyChangeSupport.getPropertyChangeListeners().length});
      firePropertyChange("stores", oldList, internalGetStores());
    }else{
      internalGetStores().remove(mstoreDto);
    }
  }
  
  /**
   * Unlinks the current stores from an array copy, then links the new ones. A null argument only
   * clears.
   */
  public void setStores(final List<MstoreDto> stores) {
    checkDisposed();
    for (final MstoreDto dto : internalGetStores().toArray(new MstoreDto[this.stores.size()])) {
      removeFromStores(dto);
    }
    if (stores == null) {
      return;
    }
    for (final MstoreDto dto : stores) {
      addToStores(dto);
    }
  }
  
  private boolean main;
  
  public boolean getMain() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.main;
  }
  
  public void setMain(final boolean main) {
    checkDisposed();
    // Primitive comparison, so this logs only when the flag really changes value.
    if (log.isDebugEnabled() && this.main != main)
      log.debug("firePropertyChange(\"main\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.main,main,propertyChangeSupport.getPropertyChangeListeners().length});
    
    // The old value is boxed to Boolean because the event takes objects.
    Boolean oldMain = this.main;
    this.main = main;
    firePropertyChange("main", oldMain, main);
  }
  
  /**
   * Hidden field kept with the same disposal check and change event as the visible strings.
   */
  @Hidden
  private String sname;
  
  public String getSname() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sname;
  }
  
  public void setSname(final String sname) {
    checkDisposed();
    if (log.isDebugEnabled() && this.sname != sname)
      log.debug("firePropertyChange(\"sname\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.sname,sname,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldSname = this.sname;
    this.sname = sname;
    firePropertyChange("sname", oldSname, sname);
  }
  
  /**
   * Hidden, and handled the same way as sname.
   */
  @Hidden
  private String sstreet;
  
  public String getSstreet() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sstreet;
  }
  
  public void setSstreet(final String sstreet) {
    checkDisposed();
    if (log.isDebugEnabled() && this.sstreet != sstreet)
      log.debug("firePropertyChange(\"sstreet\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.sstreet,sstreet,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldSstreet = this.sstreet;
    this.sstreet = sstreet;
    firePropertyChange("sstreet", oldSstreet, sstreet);
  }
  
  /**
   * Hidden, with the same setter pattern.
   */
  @Hidden
  private String szipcode;
  
  public String getSzipcode() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.szipcode;
  }
  
  public void setSzipcode(final String szipcode) {
    checkDisposed();
    if (log.isDebugEnabled() && this.szipcode != szipcode)
      log.debug("firePropertyChange(\"szipcode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.szipcode,szipcode,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldSzipcode = this.szipcode;
    this.szipcode = szipcode;
    firePropertyChange("szipcode", oldSzipcode, szipcode);
  }
  
  /**
   * Hidden, with the same setter pattern.
   */
  @Hidden
  private String scity;
  
  public String getScity() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.scity;
  }
  
  public void setScity(final String scity) {
    checkDisposed();
    if (log.isDebugEnabled() && this.scity != scity)
      log.debug("firePropertyChange(\"scity\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.scity,scity,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldScity = this.scity;
    this.scity = scity;
    firePropertyChange("scity", oldScity, scity);
  }
  
  /**
   * Hidden, with the same setter pattern.
   */
  @Hidden
  private String sprovince;
  
  public String getSprovince() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sprovince;
  }
  
  public void setSprovince(final String sprovince) {
    checkDisposed();
    if (log.isDebugEnabled() && this.sprovince != sprovince)
      log.debug("firePropertyChange(\"sprovince\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.sprovince,sprovince,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldSprovince = this.sprovince;
    this.sprovince = sprovince;
    firePropertyChange("sprovince", oldSprovince, sprovince);
  }
  
  /**
   * Hidden string, separate from the country reference. Setting it does not touch the country
   * link.
   */
  @Hidden
  private String scountry;
  
  public String getScountry() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.scountry;
  }
  
  public void setScountry(final String scountry) {
    checkDisposed();
    if (log.isDebugEnabled() && this.scountry != scountry)
      log.debug("firePropertyChange(\"scountry\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.scountry,scountry,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldScountry = this.scountry;
    this.scountry = scountry;
    firePropertyChange("scountry", oldScountry, scountry);
  }
  
  /**
   * Rank-0 domain key, hidden from display.
   */
  @DomainKey(rank = 0)
  @Hidden
  private String dkname;
  
  public String getDkname() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.dkname;
  }
  
  public void setDkname(final String dkname) {
    checkDisposed();
    if (log.isDebugEnabled() && this.dkname != dkname)
      log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.dkname,dkname,propertyChangeSupport.getPropertyChangeListeners().length});
    
    String oldDkname = this.dkname;
    this.dkname = dkname;
    firePropertyChange("dkname", oldDkname, dkname);
  }
  
	/**
	 * Returns the field without the disposed-state debug log the other getters write.
	 */
	public String getNameAffix() {
		return nameAffix;
	}

	/**
	 * Still refuses changes after disposal, but fires its event without the debug log line.
	 */
	public void setNameAffix(String nameAffix) {
		checkDisposed();
		String oldNameAffix = this.nameAffix;
		this.nameAffix = nameAffix;
		firePropertyChange("nameAffix", oldNameAffix, nameAffix);
	}

  /**
   * Adds nothing of its own; every event goes straight to the base class handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object provider = event.getSource();
    
    
    // forward
    super.propertyChange(event);
  }
}
