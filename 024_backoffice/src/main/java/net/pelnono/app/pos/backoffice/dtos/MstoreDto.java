/*
 * Holds one store record as a data-transfer object. It has plain fields whose setters fire
 * property-change events, six child collections and four single references to other DTOs. Each
 * child collection is an OppositeDtoList built by installLazyCollections, keyed on "store.id",
 * given this object's id through a supplier and given this object as its listener. Public
 * addTo/removeFrom methods never touch a list themselves; they call the child's setStore, while
 * the internalAddTo/internalRemoveFrom methods change the list and fire one event that carries a
 * snapshot of the old contents. Each addTo, removeFrom, collection setter and reference setter
 * first calls checkDisposed, so after dispose they throw.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * Inherits getId, isDisposed, firePropertyChange, dispose, installLazyCollections and a base
 * propertyChange from BaseIDDto or its ancestors. Implementing PropertyChangeListener lets the
 * instance pass itself as the listener argument to its own child lists.
 */
@SuppressWarnings("all")
public class MstoreDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  private String store_type;
  
  @DomainKey
  private String store_name;
  
  /**
   * A primitive int, so it reads 0 until set; its setter boxes the old value into an Integer so
   * firePropertyChange receives objects.
   */
  private int store_number;
  
  private String store_street_address;
  
  @DomainDescription
  private String store_city;
  
  private String store_state;
  
  private String store_postal_code;
  
  private String store_manager;
  
  private String store_phone;
  
  private String store_mail;
  
  private String store_url;
  
  private String store_country;
  
  private String store_bearbeiter;
  
  private String store_bic;
  
  private String store_iban;
  
  private String store_blz;
  
  private String store_konto;
  
  private String store_bank;
  
  private String store_ustid;
  
  private String store_hrb;
  
  /**
   * The field is a plain String carrying the Blob property shown; its getter and setter handle it
   * exactly like the other text fields.
   */
  @Properties(properties = @Property(key = "Blob", value = "0"))
  private String store_logo;
  
  private String store_fax;
  
  private String storepayement;
  
  private String storesalutation;
  
  @Valid
  private Date first_opened_date;
  
  @Valid
  private Date last_remodel_date;
  
  private int store_sqft;
  
  private int grocery_sqft;
  
  /**
   * frozen_sqft and meat_sqft are double while store_sqft and grocery_sqft are int, so these two
   * setters box the old value into Double rather than Integer.
   */
  private double frozen_sqft;
  
  private double meat_sqft;
  
  /**
   * The five flags default to false; their getters use the get prefix, not is, so tools that only
   * look for isX accessors will not find them.
   */
  private boolean coffee_bar;
  
  private boolean video_store;
  
  private boolean salad_bar;
  
  private boolean prepared_food;
  
  private boolean florist;
  
  /**
   * None of the six list fields is initialised here; the constructor fills them through
   * installLazyCollections, and the internalGet methods substitute an ArrayList only if a field is
   * still null.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Mreserve_employeeDto> reserve_employees;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Minventory_factDto> inventories;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Mexpense_factDto> expenses;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Msales_factDto> sales;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashRegisterDto> registers;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerDto> drawers;
  
  /**
   * cash_customer and customers have the same type, McustomerDto, but their setters call different
   * back-reference methods on it, so each one is kept in a separate member on the customer side.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerDto cash_customer;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerDto customers;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CurrencyDto currency;
  
  private String tax_id;
  
  /**
   * These three ints are stored without range checks, so zero, negatives and large values are
   * accepted and announced unchanged.
   */
  private int nextDaysEarliestStart;
  
  private int previousDaysLatestEnd;
  
  private int earliestAutoSwitchDay;
  
  /**
   * Like the other single references, company is maintained in both directions by setCompany,
   * while internalSetCompany changes only this side.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private McompanyDto company;
  
  /**
     * important: override in subclasses as well
     * in order that all lazy collections get assigned an instance which listens on the contents.
     */
  public MstoreDto() {
    // Java runs an overriding installLazyCollections here, before the subclass's own field
    // initializers, so an override must not depend on subclass fields being set yet.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    // The base lists are installed first, so this class's lists are added on top of whatever the
    // superclass prepares.
    super.installLazyCollections();
    // Each list gets the current MappingContext, the child DTO class, the child-side path
    // "store.id", a supplier that reads getId() on each call rather than capturing the id now, and
    // this object as listener. The intersection cast makes the lambda serializable, so a
    // serialized MstoreDto can carry the list and its supplier with it.
    this.reserve_employees = new OppositeDtoList(MappingContext.getCurrent(), Mreserve_employeeDto.class, "store.id", ((Supplier<Object> & Serializable) () -> {return getId();}), this);
    this.inventories = new OppositeDtoList(MappingContext.getCurrent(), Minventory_factDto.class, "store.id", ((Supplier<Object> & Serializable) () -> {return getId();}), this);
    this.expenses = new OppositeDtoList(MappingContext.getCurrent(), Mexpense_factDto.class, "store.id", ((Supplier<Object> & Serializable) () -> {return getId();}), this);
    this.sales = new OppositeDtoList(MappingContext.getCurrent(), Msales_factDto.class, "store.id", ((Supplier<Object> & Serializable) () -> {return getId();}), this);
    this.registers = new OppositeDtoList(MappingContext.getCurrent(), CashRegisterDto.class, "store.id", ((Supplier<Object> & Serializable) () -> {return getId();}), this);
    this.drawers = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerDto.class, "store.id", ((Supplier<Object> & Serializable) () -> {return getId();}), this);
  }
  
  /**
   * Guards the mutators: once isDisposed() is true, any addTo, removeFrom or reference setter
   * throws a RuntimeException whose message includes this object's toString.
   */
  private void checkDisposed() {
    if (isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * A second call returns at once, so calling dispose twice does not repeat super.dispose.
   */
  @Dispose
  public void dispose() {
    if (isDisposed())
    	return;
    super.dispose();
  }
  
  public String getStore_type() {
    return store_type;
  }
  
  /**
   * Reads the old value before overwriting it so the event carries both. Plain field setters skip
   * checkDisposed, so they still work on a disposed object.
   */
  public void setStore_type(final String value) {
    String _store_type= this.store_type;
    this.store_type = value;
    firePropertyChange("store_type", _store_type, this.store_type);
  }
  
  public String getStore_name() {
    return store_name;
  }
  
  public void setStore_name(final String value) {
    String _store_name= this.store_name;
    this.store_name = value;
    firePropertyChange("store_name", _store_name, this.store_name);
  }
  
  public int getStore_number() {
    return store_number;
  }
  
  public void setStore_number(final int value) {
    // Boxing the old primitive is needed because firePropertyChange is passed objects; for
    // example, a change from 0 to 12 fires Integer 0 and Integer 12.
    Integer _store_number= this.store_number;
    this.store_number = value;
    firePropertyChange("store_number", _store_number, this.store_number);
  }
  
  public String getStore_street_address() {
    return store_street_address;
  }
  
  public void setStore_street_address(final String value) {
    String _store_street_address= this.store_street_address;
    this.store_street_address = value;
    firePropertyChange("store_street_address", _store_street_address, this.store_street_address);
  }
  
  public String getStore_city() {
    return store_city;
  }
  
  public void setStore_city(final String value) {
    String _store_city= this.store_city;
    this.store_city = value;
    firePropertyChange("store_city", _store_city, this.store_city);
  }
  
  public String getStore_state() {
    return store_state;
  }
  
  public void setStore_state(final String value) {
    String _store_state= this.store_state;
    this.store_state = value;
    firePropertyChange("store_state", _store_state, this.store_state);
  }
  
  public String getStore_postal_code() {
    return store_postal_code;
  }
  
  public void setStore_postal_code(final String value) {
    String _store_postal_code= this.store_postal_code;
    this.store_postal_code = value;
    firePropertyChange("store_postal_code", _store_postal_code, this.store_postal_code);
  }
  
  public String getStore_manager() {
    return store_manager;
  }
  
  public void setStore_manager(final String value) {
    String _store_manager= this.store_manager;
    this.store_manager = value;
    firePropertyChange("store_manager", _store_manager, this.store_manager);
  }
  
  public String getStore_phone() {
    return store_phone;
  }
  
  public void setStore_phone(final String value) {
    String _store_phone= this.store_phone;
    this.store_phone = value;
    firePropertyChange("store_phone", _store_phone, this.store_phone);
  }
  
  public String getStore_mail() {
    return store_mail;
  }
  
  public void setStore_mail(final String value) {
    String _store_mail= this.store_mail;
    this.store_mail = value;
    firePropertyChange("store_mail", _store_mail, this.store_mail);
  }
  
  public String getStore_url() {
    return store_url;
  }
  
  public void setStore_url(final String value) {
    String _store_url= this.store_url;
    this.store_url = value;
    firePropertyChange("store_url", _store_url, this.store_url);
  }
  
  public String getStore_country() {
    return store_country;
  }
  
  public void setStore_country(final String value) {
    String _store_country= this.store_country;
    this.store_country = value;
    firePropertyChange("store_country", _store_country, this.store_country);
  }
  
  public String getStore_bearbeiter() {
    return store_bearbeiter;
  }
  
  public void setStore_bearbeiter(final String value) {
    String _store_bearbeiter= this.store_bearbeiter;
    this.store_bearbeiter = value;
    firePropertyChange("store_bearbeiter", _store_bearbeiter, this.store_bearbeiter);
  }
  
  public String getStore_bic() {
    return store_bic;
  }
  
  public void setStore_bic(final String value) {
    String _store_bic= this.store_bic;
    this.store_bic = value;
    firePropertyChange("store_bic", _store_bic, this.store_bic);
  }
  
  public String getStore_iban() {
    return store_iban;
  }
  
  public void setStore_iban(final String value) {
    String _store_iban= this.store_iban;
    this.store_iban = value;
    firePropertyChange("store_iban", _store_iban, this.store_iban);
  }
  
  public String getStore_blz() {
    return store_blz;
  }
  
  public void setStore_blz(final String value) {
    String _store_blz= this.store_blz;
    this.store_blz = value;
    firePropertyChange("store_blz", _store_blz, this.store_blz);
  }
  
  public String getStore_konto() {
    return store_konto;
  }
  
  public void setStore_konto(final String value) {
    String _store_konto= this.store_konto;
    this.store_konto = value;
    firePropertyChange("store_konto", _store_konto, this.store_konto);
  }
  
  public String getStore_bank() {
    return store_bank;
  }
  
  public void setStore_bank(final String value) {
    String _store_bank= this.store_bank;
    this.store_bank = value;
    firePropertyChange("store_bank", _store_bank, this.store_bank);
  }
  
  public String getStore_ustid() {
    return store_ustid;
  }
  
  public void setStore_ustid(final String value) {
    String _store_ustid= this.store_ustid;
    this.store_ustid = value;
    firePropertyChange("store_ustid", _store_ustid, this.store_ustid);
  }
  
  public String getStore_hrb() {
    return store_hrb;
  }
  
  public void setStore_hrb(final String value) {
    String _store_hrb= this.store_hrb;
    this.store_hrb = value;
    firePropertyChange("store_hrb", _store_hrb, this.store_hrb);
  }
  
  public String getStore_logo() {
    return store_logo;
  }
  
  public void setStore_logo(final String value) {
    String _store_logo= this.store_logo;
    this.store_logo = value;
    firePropertyChange("store_logo", _store_logo, this.store_logo);
  }
  
  public String getStore_fax() {
    return store_fax;
  }
  
  public void setStore_fax(final String value) {
    String _store_fax= this.store_fax;
    this.store_fax = value;
    firePropertyChange("store_fax", _store_fax, this.store_fax);
  }
  
  public String getStorepayement() {
    return storepayement;
  }
  
  public void setStorepayement(final String value) {
    String _storepayement= this.storepayement;
    this.storepayement = value;
    firePropertyChange("storepayement", _storepayement, this.storepayement);
  }
  
  public String getStoresalutation() {
    return storesalutation;
  }
  
  public void setStoresalutation(final String value) {
    String _storesalutation= this.storesalutation;
    this.storesalutation = value;
    firePropertyChange("storesalutation", _storesalutation, this.storesalutation);
  }
  
  public Date getFirst_opened_date() {
    return first_opened_date;
  }
  
  public void setFirst_opened_date(final Date value) {
    Date _first_opened_date= this.first_opened_date;
    this.first_opened_date = value;
    firePropertyChange("first_opened_date", _first_opened_date, this.first_opened_date);
  }
  
  public Date getLast_remodel_date() {
    return last_remodel_date;
  }
  
  public void setLast_remodel_date(final Date value) {
    Date _last_remodel_date= this.last_remodel_date;
    this.last_remodel_date = value;
    firePropertyChange("last_remodel_date", _last_remodel_date, this.last_remodel_date);
  }
  
  public int getStore_sqft() {
    return store_sqft;
  }
  
  public void setStore_sqft(final int value) {
    Integer _store_sqft= this.store_sqft;
    this.store_sqft = value;
    firePropertyChange("store_sqft", _store_sqft, this.store_sqft);
  }
  
  public int getGrocery_sqft() {
    return grocery_sqft;
  }
  
  public void setGrocery_sqft(final int value) {
    Integer _grocery_sqft= this.grocery_sqft;
    this.grocery_sqft = value;
    firePropertyChange("grocery_sqft", _grocery_sqft, this.grocery_sqft);
  }
  
  public double getFrozen_sqft() {
    return frozen_sqft;
  }
  
  public void setFrozen_sqft(final double value) {
    Double _frozen_sqft= this.frozen_sqft;
    this.frozen_sqft = value;
    firePropertyChange("frozen_sqft", _frozen_sqft, this.frozen_sqft);
  }
  
  public double getMeat_sqft() {
    return meat_sqft;
  }
  
  public void setMeat_sqft(final double value) {
    Double _meat_sqft= this.meat_sqft;
    this.meat_sqft = value;
    firePropertyChange("meat_sqft", _meat_sqft, this.meat_sqft);
  }
  
  public boolean getCoffee_bar() {
    return coffee_bar;
  }
  
  public void setCoffee_bar(final boolean value) {
    Boolean _coffee_bar= this.coffee_bar;
    this.coffee_bar = value;
    firePropertyChange("coffee_bar", _coffee_bar, this.coffee_bar);
  }
  
  public boolean getVideo_store() {
    return video_store;
  }
  
  public void setVideo_store(final boolean value) {
    Boolean _video_store= this.video_store;
    this.video_store = value;
    firePropertyChange("video_store", _video_store, this.video_store);
  }
  
  public boolean getSalad_bar() {
    return salad_bar;
  }
  
  public void setSalad_bar(final boolean value) {
    Boolean _salad_bar= this.salad_bar;
    this.salad_bar = value;
    firePropertyChange("salad_bar", _salad_bar, this.salad_bar);
  }
  
  public boolean getPrepared_food() {
    return prepared_food;
  }
  
  public void setPrepared_food(final boolean value) {
    Boolean _prepared_food= this.prepared_food;
    this.prepared_food = value;
    firePropertyChange("prepared_food", _prepared_food, this.prepared_food);
  }
  
  public boolean getFlorist() {
    return florist;
  }
  
  public void setFlorist(final boolean value) {
    Boolean _florist= this.florist;
    this.florist = value;
    firePropertyChange("florist", _florist, this.florist);
  }
  
  /**
   * Wraps the live list in an unmodifiable view: callers cannot add or remove through it, but
   * later changes to the underlying list show through the same view.
   */
  public List<Mreserve_employeeDto> getReserve_employees() {
    return Collections.unmodifiableList(internalGetReserve_employees());
  }
  
  /**
   * Returns the mutable list itself, so code that calls this bypasses both the read-only view and
   * the event firing in internalAddTo/internalRemoveFrom.
   */
  public List<Mreserve_employeeDto> internalGetReserve_employees() {
    if (this.reserve_employees == null) {
      this.reserve_employees = new ArrayList<Mreserve_employeeDto>();
    }
    return this.reserve_employees;
  }
  
  /**
   * Does not modify reserve_employees itself; it sets the child's store to this, and within this
   * class the list grows only through internalAddToReserve_employees.
   */
  public void addToReserve_employees(final Mreserve_employeeDto mreserve_employeeDto) {
    checkDisposed();
    mreserve_employeeDto.setStore(this);
  }
  
  /**
   * Clears the child's store reference rather than editing the list; a child that does not belong
   * to this store is still given a null store.
   */
  public void removeFromReserve_employees(final Mreserve_employeeDto mreserve_employeeDto) {
    checkDisposed();
    mreserve_employeeDto.setStore(null);
  }
  
  /**
   * Outside mapping mode it snapshots, adds and fires. In mapping mode the method does nothing at
   * all, neither adding nor firing, unlike the remove method below.
   */
  public void internalAddToReserve_employees(final Mreserve_employeeDto mreserve_employeeDto) {
    if (!MappingContext.isMappingMode()) {
      List<Mreserve_employeeDto> oldList = null;
      if (this.internalGetReserve_employees() instanceof AbstractOppositeDtoList<?>) {
        // A snapshot is taken because the event's old and new values would otherwise be the same
        // list object, and listeners could not see what changed; an AbstractOppositeDtoList
        // supplies its own copy(), and any other list is copied into an ArrayList.
        oldList = ((AbstractOppositeDtoList<Mreserve_employeeDto>) this.internalGetReserve_employees()).copy();
      } else {
        oldList = new ArrayList<Mreserve_employeeDto>(this.internalGetReserve_employees());
      }
      // There is no duplicate check, so adding the same child twice leaves it in the list twice
      // and fires two events.
      this.internalGetReserve_employees().add(mreserve_employeeDto);
      firePropertyChange("reserve_employees", oldList, this.internalGetReserve_employees());
    }
  }
  
  /**
   * List.remove(Object) drops only the first equal element. If the child is absent, the list is
   * unchanged but an event still fires with equal old and new contents.
   */
  public void internalRemoveFromReserve_employees(final Mreserve_employeeDto mreserve_employeeDto) {
    if (!MappingContext.isMappingMode()) {
      List<Mreserve_employeeDto> oldList = null;
      if (this.internalGetReserve_employees() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<Mreserve_employeeDto>) this.internalGetReserve_employees()).copy();
      } else {
        oldList = new ArrayList<Mreserve_employeeDto>(this.internalGetReserve_employees());
      }
      this.internalGetReserve_employees().remove(mreserve_employeeDto);
      firePropertyChange("reserve_employees", oldList, this.internalGetReserve_employees());
    } else {
      this.internalGetReserve_employees().remove(mreserve_employeeDto);
    }
  }
  
  /**
   * Replaces the children by unlinking every current child through removeFromReserve_employees and
   * then linking each given child through addToReserve_employees, so every change goes through the
   * children's setStore.
   */
  public void setReserve_employees(final List<Mreserve_employeeDto> reserve_employees) {
    checkDisposed();
    // internalGetReserve_employees() is evaluated before the array argument, so the field is
    // non-null when size() is read. Copying into an array first means the loop is unaffected if
    // the removals change the live list.
    for (Mreserve_employeeDto el: internalGetReserve_employees().toArray(new Mreserve_employeeDto[this.reserve_employees.size()])) {
      removeFromReserve_employees(el);
    }
    
    // A null argument acts as a clear: the old children are unlinked above and none are added.
    if (reserve_employees == null) {
      return;
    }
    
    for (Mreserve_employeeDto el: reserve_employees) {
      addToReserve_employees(el);
    }
    
  }
  
  /**
   * Same read-only view as getReserve_employees, here over the Minventory_factDto children.
   */
  public List<Minventory_factDto> getInventories() {
    return Collections.unmodifiableList(internalGetInventories());
  }
  
  public List<Minventory_factDto> internalGetInventories() {
    if (this.inventories == null) {
      this.inventories = new ArrayList<Minventory_factDto>();
    }
    return this.inventories;
  }
  
  /**
   * Links a Minventory_factDto by setting its store; the inventories list itself is edited only in
   * internalAddToInventories and internalRemoveFromInventories.
   */
  public void addToInventories(final Minventory_factDto minventory_factDto) {
    checkDisposed();
    minventory_factDto.setStore(this);
  }
  
  public void removeFromInventories(final Minventory_factDto minventory_factDto) {
    checkDisposed();
    minventory_factDto.setStore(null);
  }
  
  /**
   * Like internalAddToReserve_employees, this adds and fires "inventories" only outside mapping
   * mode and is a no-op inside it.
   */
  public void internalAddToInventories(final Minventory_factDto minventory_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Minventory_factDto> oldList = null;
      if (this.internalGetInventories() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<Minventory_factDto>) this.internalGetInventories()).copy();
      } else {
        oldList = new ArrayList<Minventory_factDto>(this.internalGetInventories());
      }
      this.internalGetInventories().add(minventory_factDto);
      firePropertyChange("inventories", oldList, this.internalGetInventories());
    }
  }
  
  /**
   * Outside mapping mode it fires "inventories" even when the element was absent; inside mapping
   * mode it removes without an event.
   */
  public void internalRemoveFromInventories(final Minventory_factDto minventory_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Minventory_factDto> oldList = null;
      if (this.internalGetInventories() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<Minventory_factDto>) this.internalGetInventories()).copy();
      } else {
        oldList = new ArrayList<Minventory_factDto>(this.internalGetInventories());
      }
      this.internalGetInventories().remove(minventory_factDto);
      firePropertyChange("inventories", oldList, this.internalGetInventories());
    } else {
      this.internalGetInventories().remove(minventory_factDto);
    }
  }
  
  /**
   * Unlinks all current inventory children, then returns early for null or links each given child;
   * an empty list therefore leaves no children and fires no add events.
   */
  public void setInventories(final List<Minventory_factDto> inventories) {
    checkDisposed();
    for (Minventory_factDto el: internalGetInventories().toArray(new Minventory_factDto[this.inventories.size()])) {
      removeFromInventories(el);
    }
    
    if (inventories == null) {
      return;
    }
    
    for (Minventory_factDto el: inventories) {
      addToInventories(el);
    }
    
  }
  
  /**
   * Read-only view over the Mexpense_factDto children; the view reflects later additions.
   */
  public List<Mexpense_factDto> getExpenses() {
    return Collections.unmodifiableList(internalGetExpenses());
  }
  
  public List<Mexpense_factDto> internalGetExpenses() {
    if (this.expenses == null) {
      this.expenses = new ArrayList<Mexpense_factDto>();
    }
    return this.expenses;
  }
  
  /**
   * Sets the child's store to this; a null argument throws NullPointerException on the setStore
   * call, after the disposal check.
   */
  public void addToExpenses(final Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    mexpense_factDto.setStore(this);
  }
  
  public void removeFromExpenses(final Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    mexpense_factDto.setStore(null);
  }
  
  /**
   * The snapshot taken before add() is the old value of the "expenses" event; listeners compare it
   * with the live list passed as the new value.
   */
  public void internalAddToExpenses(final Mexpense_factDto mexpense_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Mexpense_factDto> oldList = null;
      if (this.internalGetExpenses() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<Mexpense_factDto>) this.internalGetExpenses()).copy();
      } else {
        oldList = new ArrayList<Mexpense_factDto>(this.internalGetExpenses());
      }
      this.internalGetExpenses().add(mexpense_factDto);
      firePropertyChange("expenses", oldList, this.internalGetExpenses());
    }
  }
  
  /**
   * Removes the first equal Mexpense_factDto; only the non-mapping branch notifies listeners.
   */
  public void internalRemoveFromExpenses(final Mexpense_factDto mexpense_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Mexpense_factDto> oldList = null;
      if (this.internalGetExpenses() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<Mexpense_factDto>) this.internalGetExpenses()).copy();
      } else {
        oldList = new ArrayList<Mexpense_factDto>(this.internalGetExpenses());
      }
      this.internalGetExpenses().remove(mexpense_factDto);
      firePropertyChange("expenses", oldList, this.internalGetExpenses());
    } else {
      this.internalGetExpenses().remove(mexpense_factDto);
    }
  }
  
  /**
   * Same unlink-then-link replacement as setReserve_employees, applied to expenses.
   */
  public void setExpenses(final List<Mexpense_factDto> expenses) {
    checkDisposed();
    for (Mexpense_factDto el: internalGetExpenses().toArray(new Mexpense_factDto[this.expenses.size()])) {
      removeFromExpenses(el);
    }
    
    if (expenses == null) {
      return;
    }
    
    for (Mexpense_factDto el: expenses) {
      addToExpenses(el);
    }
    
  }
  
  /**
   * Read-only view over the Msales_factDto children.
   */
  public List<Msales_factDto> getSales() {
    return Collections.unmodifiableList(internalGetSales());
  }
  
  public List<Msales_factDto> internalGetSales() {
    if (this.sales == null) {
      this.sales = new ArrayList<Msales_factDto>();
    }
    return this.sales;
  }
  
  /**
   * Linking goes through the child's setStore, as for every other child type here.
   */
  public void addToSales(final Msales_factDto msales_factDto) {
    checkDisposed();
    msales_factDto.setStore(this);
  }
  
  public void removeFromSales(final Msales_factDto msales_factDto) {
    checkDisposed();
    msales_factDto.setStore(null);
  }
  
  /**
   * Adds and fires "sales" outside mapping mode; in mapping mode the call changes nothing.
   */
  public void internalAddToSales(final Msales_factDto msales_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Msales_factDto> oldList = null;
      if (this.internalGetSales() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<Msales_factDto>) this.internalGetSales()).copy();
      } else {
        oldList = new ArrayList<Msales_factDto>(this.internalGetSales());
      }
      this.internalGetSales().add(msales_factDto);
      firePropertyChange("sales", oldList, this.internalGetSales());
    }
  }
  
  /**
   * Removal happens in both branches, but the "sales" event is fired only outside mapping mode.
   */
  public void internalRemoveFromSales(final Msales_factDto msales_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Msales_factDto> oldList = null;
      if (this.internalGetSales() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<Msales_factDto>) this.internalGetSales()).copy();
      } else {
        oldList = new ArrayList<Msales_factDto>(this.internalGetSales());
      }
      this.internalGetSales().remove(msales_factDto);
      firePropertyChange("sales", oldList, this.internalGetSales());
    } else {
      this.internalGetSales().remove(msales_factDto);
    }
  }
  
  /**
   * A null argument leaves the store with no sales children after the unlink loop.
   */
  public void setSales(final List<Msales_factDto> sales) {
    checkDisposed();
    for (Msales_factDto el: internalGetSales().toArray(new Msales_factDto[this.sales.size()])) {
      removeFromSales(el);
    }
    
    if (sales == null) {
      return;
    }
    
    for (Msales_factDto el: sales) {
      addToSales(el);
    }
    
  }
  
  /**
   * Read-only view over the CashRegisterDto children.
   */
  public List<CashRegisterDto> getRegisters() {
    return Collections.unmodifiableList(internalGetRegisters());
  }
  
  public List<CashRegisterDto> internalGetRegisters() {
    if (this.registers == null) {
      this.registers = new ArrayList<CashRegisterDto>();
    }
    return this.registers;
  }
  
  /**
   * Sets the register's store to this rather than editing registers directly.
   */
  public void addToRegisters(final CashRegisterDto cashRegisterDto) {
    checkDisposed();
    cashRegisterDto.setStore(this);
  }
  
  public void removeFromRegisters(final CashRegisterDto cashRegisterDto) {
    checkDisposed();
    cashRegisterDto.setStore(null);
  }
  
  /**
   * The "registers" event carries a snapshot of the old list and the live list; a second add of
   * the same register appends it again.
   */
  public void internalAddToRegisters(final CashRegisterDto cashRegisterDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashRegisterDto> oldList = null;
      if (this.internalGetRegisters() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashRegisterDto>) this.internalGetRegisters()).copy();
      } else {
        oldList = new ArrayList<CashRegisterDto>(this.internalGetRegisters());
      }
      this.internalGetRegisters().add(cashRegisterDto);
      firePropertyChange("registers", oldList, this.internalGetRegisters());
    }
  }
  
  /**
   * When the register is not in the list, the event still fires with equal old and new contents.
   */
  public void internalRemoveFromRegisters(final CashRegisterDto cashRegisterDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashRegisterDto> oldList = null;
      if (this.internalGetRegisters() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashRegisterDto>) this.internalGetRegisters()).copy();
      } else {
        oldList = new ArrayList<CashRegisterDto>(this.internalGetRegisters());
      }
      this.internalGetRegisters().remove(cashRegisterDto);
      firePropertyChange("registers", oldList, this.internalGetRegisters());
    } else {
      this.internalGetRegisters().remove(cashRegisterDto);
    }
  }
  
  /**
   * Unlinks every current register before linking the new ones, so a register present in both
   * lists is unlinked and then linked again.
   */
  public void setRegisters(final List<CashRegisterDto> registers) {
    checkDisposed();
    for (CashRegisterDto el: internalGetRegisters().toArray(new CashRegisterDto[this.registers.size()])) {
      removeFromRegisters(el);
    }
    
    if (registers == null) {
      return;
    }
    
    for (CashRegisterDto el: registers) {
      addToRegisters(el);
    }
    
  }
  
  /**
   * Read-only view over the CashDrawerDto children.
   */
  public List<CashDrawerDto> getDrawers() {
    return Collections.unmodifiableList(internalGetDrawers());
  }
  
  public List<CashDrawerDto> internalGetDrawers() {
    if (this.drawers == null) {
      this.drawers = new ArrayList<CashDrawerDto>();
    }
    return this.drawers;
  }
  
  /**
   * Sets the drawer's store to this; the drawers list itself is edited only by the internal
   * methods below.
   */
  public void addToDrawers(final CashDrawerDto cashDrawerDto) {
    checkDisposed();
    cashDrawerDto.setStore(this);
  }
  
  public void removeFromDrawers(final CashDrawerDto cashDrawerDto) {
    checkDisposed();
    cashDrawerDto.setStore(null);
  }
  
  /**
   * Adds and fires "drawers" only outside mapping mode.
   */
  public void internalAddToDrawers(final CashDrawerDto cashDrawerDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerDto> oldList = null;
      if (this.internalGetDrawers() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashDrawerDto>) this.internalGetDrawers()).copy();
      } else {
        oldList = new ArrayList<CashDrawerDto>(this.internalGetDrawers());
      }
      this.internalGetDrawers().add(cashDrawerDto);
      firePropertyChange("drawers", oldList, this.internalGetDrawers());
    }
  }
  
  /**
   * Inside mapping mode the drawer is removed with no "drawers" event.
   */
  public void internalRemoveFromDrawers(final CashDrawerDto cashDrawerDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerDto> oldList = null;
      if (this.internalGetDrawers() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashDrawerDto>) this.internalGetDrawers()).copy();
      } else {
        oldList = new ArrayList<CashDrawerDto>(this.internalGetDrawers());
      }
      this.internalGetDrawers().remove(cashDrawerDto);
      firePropertyChange("drawers", oldList, this.internalGetDrawers());
    } else {
      this.internalGetDrawers().remove(cashDrawerDto);
    }
  }
  
  /**
   * Unlinks every current drawer, then links each given drawer through addToDrawers unless the
   * argument is null.
   */
  public void setDrawers(final List<CashDrawerDto> drawers) {
    checkDisposed();
    for (CashDrawerDto el: internalGetDrawers().toArray(new CashDrawerDto[this.drawers.size()])) {
      removeFromDrawers(el);
    }
    
    if (drawers == null) {
      return;
    }
    
    for (CashDrawerDto el: drawers) {
      addToDrawers(el);
    }
    
  }
  
  public McustomerDto getCash_customer() {
    return cash_customer;
  }
  
  /**
   * Keeps the reference two-sided: the old customer is told to drop this store, the field is
   * replaced and an event fires, and then the new customer is told to add it. Passing null
   * detaches without attaching.
   */
  public void setCash_customer(final McustomerDto value) {
    checkDisposed();
    // The detach must come before internalSetCash_customer, because after it the old customer is
    // no longer reachable from this object.
    if(this.cash_customer != null) {
    	this.cash_customer.internalRemoveFromStores(this);
    }
    internalSetCash_customer(value);
    // This reads the field just set, so setting the same customer again removes this store from it
    // and then adds it back.
    if(this.cash_customer != null) {
    	this.cash_customer.internalAddToStores(this);
    }
  }
  
  /**
   * Changes only this side and fires "cash_customer"; callers that use it directly must keep the
   * customer's side in step themselves.
   */
  public void internalSetCash_customer(final McustomerDto value) {
    McustomerDto _cash_customer= this.cash_customer;
    this.cash_customer = value;
    firePropertyChange("cash_customer", _cash_customer, this.cash_customer);
  }
  
  public McustomerDto getCustomers() {
    return customers;
  }
  
  /**
   * Uses internalRemoveFromStore/internalAddToStore, the singular pair, whereas setCash_customer
   * uses the Stores pair on the same McustomerDto type.
   */
  public void setCustomers(final McustomerDto value) {
    checkDisposed();
    if(this.customers != null) {
    	this.customers.internalRemoveFromStore(this);
    }
    internalSetCustomers(value);
    if(this.customers != null) {
    	this.customers.internalAddToStore(this);
    }
  }
  
  /**
   * One-sided update of customers with a "customers" event and no disposal check.
   */
  public void internalSetCustomers(final McustomerDto value) {
    McustomerDto _customers= this.customers;
    this.customers = value;
    firePropertyChange("customers", _customers, this.customers);
  }
  
  public CurrencyDto getCurrency() {
    return currency;
  }
  
  /**
   * Same detach, set, attach order as the other reference setters, against CurrencyDto's
   * internalRemoveFromStores and internalAddToStores.
   */
  public void setCurrency(final CurrencyDto value) {
    checkDisposed();
    if(this.currency != null) {
    	this.currency.internalRemoveFromStores(this);
    }
    internalSetCurrency(value);
    if(this.currency != null) {
    	this.currency.internalAddToStores(this);
    }
  }
  
  /**
   * One-sided update of currency that fires "currency" with the old and new values.
   */
  public void internalSetCurrency(final CurrencyDto value) {
    CurrencyDto _currency= this.currency;
    this.currency = value;
    firePropertyChange("currency", _currency, this.currency);
  }
  
  public String getTax_id() {
    return tax_id;
  }
  
  /**
   * tax_id is a separate field from store_ustid; setting one does not change the other.
   */
  public void setTax_id(final String value) {
    String _tax_id= this.tax_id;
    this.tax_id = value;
    firePropertyChange("tax_id", _tax_id, this.tax_id);
  }
  
  public int getNextDaysEarliestStart() {
    return nextDaysEarliestStart;
  }
  
  public void setNextDaysEarliestStart(final int value) {
    Integer _nextDaysEarliestStart= this.nextDaysEarliestStart;
    this.nextDaysEarliestStart = value;
    firePropertyChange("nextDaysEarliestStart", _nextDaysEarliestStart, this.nextDaysEarliestStart);
  }
  
  public int getPreviousDaysLatestEnd() {
    return previousDaysLatestEnd;
  }
  
  public void setPreviousDaysLatestEnd(final int value) {
    Integer _previousDaysLatestEnd= this.previousDaysLatestEnd;
    this.previousDaysLatestEnd = value;
    firePropertyChange("previousDaysLatestEnd", _previousDaysLatestEnd, this.previousDaysLatestEnd);
  }
  
  public int getEarliestAutoSwitchDay() {
    return earliestAutoSwitchDay;
  }
  
  public void setEarliestAutoSwitchDay(final int value) {
    Integer _earliestAutoSwitchDay= this.earliestAutoSwitchDay;
    this.earliestAutoSwitchDay = value;
    firePropertyChange("earliestAutoSwitchDay", _earliestAutoSwitchDay, this.earliestAutoSwitchDay);
  }
  
  public McompanyDto getCompany() {
    return company;
  }
  
  /**
   * Detaches this store from the old company, stores the new value, then attaches to the new
   * company; a null value only detaches.
   */
  public void setCompany(final McompanyDto value) {
    checkDisposed();
    if(this.company != null) {
    	this.company.internalRemoveFromStores(this);
    }
    internalSetCompany(value);
    if(this.company != null) {
    	this.company.internalAddToStores(this);
    }
  }
  
  /**
   * Fires "company" without touching either company's store collection.
   */
  public void internalSetCompany(final McompanyDto value) {
    McompanyDto _company= this.company;
    this.company = value;
    firePropertyChange("company", _company, this.company);
  }
  
  /**
   * Receives events from the child lists, which were given this object as listener, and passes
   * each event unchanged to the inherited handler; this class adds no handling of its own.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object eventSource = event.getSource();
    
    super.propertyChange(event);
  }
}
