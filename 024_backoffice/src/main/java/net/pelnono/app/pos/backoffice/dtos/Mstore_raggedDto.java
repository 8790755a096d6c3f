/*
 * Holds one store's descriptive record: type, name, number, address and contact strings, opening
 * and remodel dates, floor areas and five amenity flags, with identity coming from the BaseIDDto
 * base. Each setter captures the old value, replaces its field and reports old and new through the
 * inherited firePropertyChange, so listeners can follow edits one property at a time. It keeps no
 * links to other objects and no collections. installLazyCollections and dispose only pass through
 * to the base class.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

@SuppressWarnings("all")
public class Mstore_raggedDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Free text; this class enforces no allowed set of values.
   */
  private String store_type;
  
  @DomainKey
  private String store_name;
  
  /**
   * Defaults to 0 until set, and the setter applies no range check.
   */
  private int store_number;
  
  private String store_street_address;
  
  private String store_city;
  
  private String store_state;
  
  private String store_postal_code;
  
  private String store_country;
  
  private String store_manager;
  
  private String store_phone;
  
  private String store_fax;
  
  /**
   * Stored by reference like the other Date field, so editing the object in place changes the
   * record without an event.
   */
  @Valid
  private Date first_opened_date;
  
  @Valid
  private Date last_remodel_date;
  
  /**
   * The four areas are independent doubles: setters accept any value, including negatives and NaN,
   * and no total is derived from the parts.
   */
  private double store_sqft;
  
  private double grocery_sqft;
  
  private double frozen_sqft;
  
  private double meat_sqft;
  
  /**
   * The amenity flags start false and are read through get-prefixed getters.
   */
  private boolean coffee_bar;
  
  private boolean video_store;
  
  private boolean salad_bar;
  
  private boolean prepared_food;
  
  private boolean florist;
  
  public Mstore_raggedDto() {
    
    // Runs the override below, which only forwards to the base class because this DTO owns no
    // collections.
    installLazyCollections();
  }
  
  /**
   * installLazyCollections()
   * 
   */
  protected void installLazyCollections() {
    
    super.installLazyCollections();
  }
  
  /**
   * check disposed
   * 
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * dispose
   * 
   */
  @Dispose
  public void dispose() {
    // The early return keeps a repeated call from reaching the base dispose twice.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * getStore_type
   * 
   */
  public String getStore_type() {
    return store_type;
  }
  
  /**
   * setStore_type
   * 
   */
  public void setStore_type(final String store_type) {
    // The old value is captured before the overwrite so the event can carry both. Swapping these
    // two lines would report the new value as the old one.
    String old = this.store_type;
    this.store_type = store_type;
    firePropertyChange("store_type", old, this.store_type);
  }
  
  /**
   * getStore_name
   * 
   */
  public String getStore_name() {
    return store_name;
  }
  
  /**
   * setStore_name
   * 
   */
  public void setStore_name(final String store_name) {
    // Changing the domain key fires an event like any other field, with no extra handling.
    String old = this.store_name;
    this.store_name = store_name;
    firePropertyChange("store_name", old, this.store_name);
  }
  
  /**
   * getStore_number
   * 
   */
  public int getStore_number() {
    return store_number;
  }
  
  /**
   * setStore_number
   * 
   */
  public void setStore_number(final int store_number) {
    // Boxed to Integer because the event takes objects; for example, 12 to 15 sends old 12 and new
    // 15.
    Integer old = this.store_number;
    this.store_number = store_number;
    firePropertyChange("store_number", old, this.store_number);
  }
  
  /**
   * getStore_street_address
   * 
   */
  public String getStore_street_address() {
    return store_street_address;
  }
  
  /**
   * setStore_street_address
   * 
   */
  public void setStore_street_address(final String store_street_address) {
    String old = this.store_street_address;
    this.store_street_address = store_street_address;
    firePropertyChange("store_street_address", old, this.store_street_address);
  }
  
  /**
   * getStore_city
   * 
   */
  public String getStore_city() {
    return store_city;
  }
  
  /**
   * setStore_city
   * 
   */
  public void setStore_city(final String store_city) {
    String old = this.store_city;
    this.store_city = store_city;
    firePropertyChange("store_city", old, this.store_city);
  }
  
  /**
   * getStore_state
   * 
   */
  public String getStore_state() {
    return store_state;
  }
  
  /**
   * setStore_state
   * 
   */
  public void setStore_state(final String store_state) {
    String old = this.store_state;
    this.store_state = store_state;
    firePropertyChange("store_state", old, this.store_state);
  }
  
  /**
   * getStore_postal_code
   * 
   */
  public String getStore_postal_code() {
    return store_postal_code;
  }
  
  /**
   * setStore_postal_code
   * 
   */
  public void setStore_postal_code(final String store_postal_code) {
    String old = this.store_postal_code;
    this.store_postal_code = store_postal_code;
    firePropertyChange("store_postal_code", old, this.store_postal_code);
  }
  
  /**
   * getStore_country
   * 
   */
  public String getStore_country() {
    return store_country;
  }
  
  /**
   * setStore_country
   * 
   */
  public void setStore_country(final String store_country) {
    String old = this.store_country;
    this.store_country = store_country;
    firePropertyChange("store_country", old, this.store_country);
  }
  
  /**
   * getStore_manager
   * 
   */
  public String getStore_manager() {
    return store_manager;
  }
  
  /**
   * setStore_manager
   * 
   */
  public void setStore_manager(final String store_manager) {
    String old = this.store_manager;
    this.store_manager = store_manager;
    firePropertyChange("store_manager", old, this.store_manager);
  }
  
  /**
   * getStore_phone
   * 
   */
  public String getStore_phone() {
    return store_phone;
  }
  
  /**
   * setStore_phone
   * 
   */
  public void setStore_phone(final String store_phone) {
    String old = this.store_phone;
    this.store_phone = store_phone;
    firePropertyChange("store_phone", old, this.store_phone);
  }
  
  /**
   * getStore_fax
   * 
   */
  public String getStore_fax() {
    return store_fax;
  }
  
  /**
   * setStore_fax
   * 
   */
  public void setStore_fax(final String store_fax) {
    String old = this.store_fax;
    this.store_fax = store_fax;
    firePropertyChange("store_fax", old, this.store_fax);
  }
  
  /**
   * getFirst_opened_date
   * 
   */
  public Date getFirst_opened_date() {
    return first_opened_date;
  }
  
  /**
   * setFirst_opened_date
   * 
   */
  public void setFirst_opened_date(final Date first_opened_date) {
    // Passing null clears the date and fires with the previous Date as the old value.
    Date old = this.first_opened_date;
    this.first_opened_date = first_opened_date;
    firePropertyChange("first_opened_date", old, this.first_opened_date);
  }
  
  /**
   * getLast_remodel_date
   * 
   */
  public Date getLast_remodel_date() {
    return last_remodel_date;
  }
  
  /**
   * setLast_remodel_date
   * 
   */
  public void setLast_remodel_date(final Date last_remodel_date) {
    Date old = this.last_remodel_date;
    this.last_remodel_date = last_remodel_date;
    firePropertyChange("last_remodel_date", old, this.last_remodel_date);
  }
  
  /**
   * getStore_sqft
   * 
   */
  public double getStore_sqft() {
    return store_sqft;
  }
  
  /**
   * setStore_sqft
   * 
   */
  public void setStore_sqft(final double store_sqft) {
    // Boxed to Double so the primitive can travel in the event.
    Double old = this.store_sqft;
    this.store_sqft = store_sqft;
    firePropertyChange("store_sqft", old, this.store_sqft);
  }
  
  /**
   * getGrocery_sqft
   * 
   */
  public double getGrocery_sqft() {
    return grocery_sqft;
  }
  
  /**
   * setGrocery_sqft
   * 
   */
  public void setGrocery_sqft(final double grocery_sqft) {
    Double old = this.grocery_sqft;
    this.grocery_sqft = grocery_sqft;
    firePropertyChange("grocery_sqft", old, this.grocery_sqft);
  }
  
  /**
   * getFrozen_sqft
   * 
   */
  public double getFrozen_sqft() {
    return frozen_sqft;
  }
  
  /**
   * setFrozen_sqft
   * 
   */
  public void setFrozen_sqft(final double frozen_sqft) {
    Double old = this.frozen_sqft;
    this.frozen_sqft = frozen_sqft;
    firePropertyChange("frozen_sqft", old, this.frozen_sqft);
  }
  
  /**
   * getMeat_sqft
   * 
   */
  public double getMeat_sqft() {
    return meat_sqft;
  }
  
  /**
   * setMeat_sqft
   * 
   */
  public void setMeat_sqft(final double meat_sqft) {
    Double old = this.meat_sqft;
    this.meat_sqft = meat_sqft;
    firePropertyChange("meat_sqft", old, this.meat_sqft);
  }
  
  /**
   * getCoffee_bar
   * 
   */
  public boolean getCoffee_bar() {
    return coffee_bar;
  }
  
  /**
   * setCoffee_bar
   * 
   */
  public void setCoffee_bar(final boolean coffee_bar) {
    // Boolean boxing for the event, as with the other four flags.
    Boolean old = this.coffee_bar;
    this.coffee_bar = coffee_bar;
    firePropertyChange("coffee_bar", old, this.coffee_bar);
  }
  
  /**
   * getVideo_store
   * 
   */
  public boolean getVideo_store() {
    return video_store;
  }
  
  /**
   * setVideo_store
   * 
   */
  public void setVideo_store(final boolean video_store) {
    Boolean old = this.video_store;
    this.video_store = video_store;
    firePropertyChange("video_store", old, this.video_store);
  }
  
  /**
   * getSalad_bar
   * 
   */
  public boolean getSalad_bar() {
    return salad_bar;
  }
  
  /**
   * setSalad_bar
   * 
   */
  public void setSalad_bar(final boolean salad_bar) {
    Boolean old = this.salad_bar;
    this.salad_bar = salad_bar;
    firePropertyChange("salad_bar", old, this.salad_bar);
  }
  
  /**
   * getPrepared_food
   * 
   */
  public boolean getPrepared_food() {
    return prepared_food;
  }
  
  /**
   * setPrepared_food
   * 
   */
  public void setPrepared_food(final boolean prepared_food) {
    Boolean old = this.prepared_food;
    this.prepared_food = prepared_food;
    firePropertyChange("prepared_food", old, this.prepared_food);
  }
  
  /**
   * getFlorist
   * 
   */
  public boolean getFlorist() {
    return florist;
  }
  
  /**
   * setFlorist
   * 
   */
  public void setFlorist(final boolean florist) {
    Boolean old = this.florist;
    this.florist = florist;
    firePropertyChange("florist", old, this.florist);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
    
    // Forwards every received event to the base class, which decides any reaction.
    super.propertyChange(event);
  }
}
