package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class Mstore_raggedDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(Mstore_raggedDto.class);
	// attributes and references
	private String store_type;
	/**
	 * store_name is the only field marked as domain key, with rank 0.
	 */
	@DomainKey(rank = 0)
	private String store_name;
	/**
	 * The int, double and boolean fields can never be null; a new instance starts with 0, 0.0 and
	 * false, and these cannot be told apart from values set explicitly.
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
	 * Marks the referenced Date for cascaded bean validation when this DTO is validated; a null
	 * date is not rejected by this annotation.
	 */
	@Valid
	private java.util.Date first_opened_date;
	@Valid
	private java.util.Date last_remodel_date;
	private double store_sqft;
	private double grocery_sqft;
	private double frozen_sqft;
	private double meat_sqft;
	private boolean coffee_bar;
	private boolean video_store;
	private boolean salad_bar;
	private boolean prepared_food;
	private boolean florist;
	
	/**
	 * the default constructor
	 */
	public Mstore_raggedDto() {
		super();
		// lazy initialize collection attributes
		installLazyCollections();
	}
	
	/**
	 * install all lazy collections
	 */
	protected void installLazyCollections() {
		// This class holds no collection attributes, so it only delegates to the base class. It is
		// called from the constructor, so an override in a subclass runs before that subclass's
		// own field initializers have been applied.
		super.installLazyCollections();
	}
	
	/**
	 * Throws a RuntimeException if this object is already disposed.
	 */
	private void checkDisposed() {
		// Only the setters call this check, so reads on a disposed object keep working while
		// writes fail with a RuntimeException.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	/**
	 * Dispose.
	 */
	@Dispose
	@Override
	public void dispose() {
		// Dispose can be called more than once; a second call returns here without reaching the
		// super class again.
		if (isDisposed()) {
			return;
		}
		// lastly dispose myself
		super.dispose();
	}
	// getters and setters
	
	/**
	 * returns the store_type of this Mstore[ragged].
	 *
	 * @return the store_type
	 */
	public String getStore_type() {
		// Reading a disposed object is tolerated. The getter only logs at debug level and still
		// returns the last stored value, whereas every setter throws through checkDisposed.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_type;
	}
	
	/**
	 * sets the given {@code store_type} to this Mstore[ragged].
	 *
	 * @param store_type the store_type to set
	 */
	public void setStore_type(String store_type) {
		// The disposed check runs before any assignment, so a setter on a disposed object throws
		// and leaves the field unchanged and fires no event.
		checkDisposed();
		// The inequality only decides whether the debug line is written; the change event on line
		// 110 is fired in every case. For String it compares references, so an equal but separate
		// string still produces the log line.
		if (log.isDebugEnabled() && this.store_type != store_type) {
			log.debug("firePropertyChange(\"store_type\", {}, {}, {} ) to {} listeners", hashCode(), this.store_type, 
			      store_type, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is read before the field is overwritten so the event can carry both the
		// previous and the new value. Swapping these two lines would report the new value twice.
		String oldValue = this.store_type;
		this.store_type = store_type;
		// The name passed here is the one listeners see in the event. Renaming the field or
		// accessor without changing this string leaves the two out of step.
		firePropertyChange("store_type", oldValue, store_type);
	}
	
	/**
	 * returns the store_name of this Mstore[ragged].
	 *
	 * @return the store_name
	 */
	public String getStore_name() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_name;
	}
	
	/**
	 * sets the given {@code store_name} to this Mstore[ragged].
	 *
	 * @param store_name the store_name to set
	 */
	public void setStore_name(String store_name) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_name != store_name) {
			log.debug("firePropertyChange(\"store_name\", {}, {}, {} ) to {} listeners", hashCode(), this.store_name, 
			      store_name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_name;
		this.store_name = store_name;
		firePropertyChange("store_name", oldValue, store_name);
	}
	
	/**
	 * returns the store_number of this Mstore[ragged].
	 *
	 * @return the store_number
	 */
	public int getStore_number() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_number;
	}
	
	/**
	 * sets the given {@code store_number} to this Mstore[ragged].
	 *
	 * @param store_number the store_number to set
	 */
	public void setStore_number(int store_number) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_number != store_number) {
			log.debug("firePropertyChange(\"store_number\", {}, {}, {} ) to {} listeners", hashCode(), this.store_number, 
			      store_number, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldValue = this.store_number;
		this.store_number = store_number;
		firePropertyChange("store_number", oldValue, store_number);
	}
	
	/**
	 * returns the store_street_address of this Mstore[ragged].
	 *
	 * @return the store_street_address
	 */
	public String getStore_street_address() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_street_address;
	}
	
	/**
	 * sets the given {@code store_street_address} to this Mstore[ragged].
	 *
	 * @param store_street_address the store_street_address to set
	 */
	public void setStore_street_address(String store_street_address) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_street_address != store_street_address) {
			log.debug("firePropertyChange(\"store_street_address\", {}, {}, {} ) to {} listeners", hashCode(), this.store_street_address, 
			      store_street_address, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_street_address;
		this.store_street_address = store_street_address;
		firePropertyChange("store_street_address", oldValue, store_street_address);
	}
	
	/**
	 * returns the store_city of this Mstore[ragged].
	 *
	 * @return the store_city
	 */
	public String getStore_city() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_city;
	}
	
	/**
	 * sets the given {@code store_city} to this Mstore[ragged].
	 *
	 * @param store_city the store_city to set
	 */
	public void setStore_city(String store_city) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_city != store_city) {
			log.debug("firePropertyChange(\"store_city\", {}, {}, {} ) to {} listeners", hashCode(), this.store_city, 
			      store_city, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_city;
		this.store_city = store_city;
		firePropertyChange("store_city", oldValue, store_city);
	}
	
	/**
	 * returns the store_state of this Mstore[ragged].
	 *
	 * @return the store_state
	 */
	public String getStore_state() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_state;
	}
	
	/**
	 * sets the given {@code store_state} to this Mstore[ragged].
	 *
	 * @param store_state the store_state to set
	 */
	public void setStore_state(String store_state) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_state != store_state) {
			log.debug("firePropertyChange(\"store_state\", {}, {}, {} ) to {} listeners", hashCode(), this.store_state, 
			      store_state, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_state;
		this.store_state = store_state;
		firePropertyChange("store_state", oldValue, store_state);
	}
	
	/**
	 * returns the store_postal_code of this Mstore[ragged].
	 *
	 * @return the store_postal_code
	 */
	public String getStore_postal_code() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_postal_code;
	}
	
	/**
	 * sets the given {@code store_postal_code} to this Mstore[ragged].
	 *
	 * @param store_postal_code the store_postal_code to set
	 */
	public void setStore_postal_code(String store_postal_code) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_postal_code != store_postal_code) {
			log.debug("firePropertyChange(\"store_postal_code\", {}, {}, {} ) to {} listeners", hashCode(), this.store_postal_code, 
			      store_postal_code, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_postal_code;
		this.store_postal_code = store_postal_code;
		firePropertyChange("store_postal_code", oldValue, store_postal_code);
	}
	
	/**
	 * returns the store_country of this Mstore[ragged].
	 *
	 * @return the store_country
	 */
	public String getStore_country() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_country;
	}
	
	/**
	 * sets the given {@code store_country} to this Mstore[ragged].
	 *
	 * @param store_country the store_country to set
	 */
	public void setStore_country(String store_country) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_country != store_country) {
			log.debug("firePropertyChange(\"store_country\", {}, {}, {} ) to {} listeners", hashCode(), this.store_country, 
			      store_country, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_country;
		this.store_country = store_country;
		firePropertyChange("store_country", oldValue, store_country);
	}
	
	/**
	 * returns the store_manager of this Mstore[ragged].
	 *
	 * @return the store_manager
	 */
	public String getStore_manager() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_manager;
	}
	
	/**
	 * sets the given {@code store_manager} to this Mstore[ragged].
	 *
	 * @param store_manager the store_manager to set
	 */
	public void setStore_manager(String store_manager) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_manager != store_manager) {
			log.debug("firePropertyChange(\"store_manager\", {}, {}, {} ) to {} listeners", hashCode(), this.store_manager, 
			      store_manager, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_manager;
		this.store_manager = store_manager;
		firePropertyChange("store_manager", oldValue, store_manager);
	}
	
	/**
	 * returns the store_phone of this Mstore[ragged].
	 *
	 * @return the store_phone
	 */
	public String getStore_phone() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_phone;
	}
	
	/**
	 * sets the given {@code store_phone} to this Mstore[ragged].
	 *
	 * @param store_phone the store_phone to set
	 */
	public void setStore_phone(String store_phone) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_phone != store_phone) {
			log.debug("firePropertyChange(\"store_phone\", {}, {}, {} ) to {} listeners", hashCode(), this.store_phone, 
			      store_phone, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_phone;
		this.store_phone = store_phone;
		firePropertyChange("store_phone", oldValue, store_phone);
	}
	
	/**
	 * returns the store_fax of this Mstore[ragged].
	 *
	 * @return the store_fax
	 */
	public String getStore_fax() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_fax;
	}
	
	/**
	 * sets the given {@code store_fax} to this Mstore[ragged].
	 *
	 * @param store_fax the store_fax to set
	 */
	public void setStore_fax(String store_fax) {
		checkDisposed();
		if (log.isDebugEnabled() && this.store_fax != store_fax) {
			log.debug("firePropertyChange(\"store_fax\", {}, {}, {} ) to {} listeners", hashCode(), this.store_fax, 
			      store_fax, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.store_fax;
		this.store_fax = store_fax;
		firePropertyChange("store_fax", oldValue, store_fax);
	}
	
	/**
	 * returns the first_opened_date of this Mstore[ragged].
	 *
	 * @return the first_opened_date
	 */
	public java.util.Date getFirst_opened_date() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return first_opened_date;
	}
	
	/**
	 * sets the given {@code first_opened_date} to this Mstore[ragged].
	 *
	 * @param first_opened_date the first_opened_date to set
	 */
	public void setFirst_opened_date(java.util.Date first_opened_date) {
		checkDisposed();
		// Dates are compared by reference here, so two equal dates held in different objects still
		// produce the debug line.
		if (log.isDebugEnabled() && this.first_opened_date != first_opened_date) {
			log.debug("firePropertyChange(\"first_opened_date\", {}, {}, {} ) to {} listeners", hashCode(), this.first_opened_date, 
			      first_opened_date, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldValue = this.first_opened_date;
		// The Date is kept as the very instance the caller passed, and the getter hands out that
		// same instance. Mutating it afterwards changes this DTO without any property change
		// event.
		this.first_opened_date = first_opened_date;
		firePropertyChange("first_opened_date", oldValue, first_opened_date);
	}
	
	/**
	 * returns the last_remodel_date of this Mstore[ragged].
	 *
	 * @return the last_remodel_date
	 */
	public java.util.Date getLast_remodel_date() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return last_remodel_date;
	}
	
	/**
	 * sets the given {@code last_remodel_date} to this Mstore[ragged].
	 *
	 * @param last_remodel_date the last_remodel_date to set
	 */
	public void setLast_remodel_date(java.util.Date last_remodel_date) {
		checkDisposed();
		if (log.isDebugEnabled() && this.last_remodel_date != last_remodel_date) {
			log.debug("firePropertyChange(\"last_remodel_date\", {}, {}, {} ) to {} listeners", hashCode(), this.last_remodel_date, 
			      last_remodel_date, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldValue = this.last_remodel_date;
		this.last_remodel_date = last_remodel_date;
		firePropertyChange("last_remodel_date", oldValue, last_remodel_date);
	}
	
	/**
	 * returns the store_sqft of this Mstore[ragged].
	 *
	 * @return the store_sqft
	 */
	public double getStore_sqft() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store_sqft;
	}
	
	/**
	 * sets the given {@code store_sqft} to this Mstore[ragged].
	 *
	 * @param store_sqft the store_sqft to set
	 */
	public void setStore_sqft(double store_sqft) {
		checkDisposed();
		// Doubles are compared by value. NaN against NaN counts as different, while 0.0 and -0.0
		// count as equal, which here only affects whether the debug line is written.
		if (log.isDebugEnabled() && this.store_sqft != store_sqft) {
			log.debug("firePropertyChange(\"store_sqft\", {}, {}, {} ) to {} listeners", hashCode(), this.store_sqft, 
			      store_sqft, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		double oldValue = this.store_sqft;
		this.store_sqft = store_sqft;
		firePropertyChange("store_sqft", oldValue, store_sqft);
	}
	
	/**
	 * returns the grocery_sqft of this Mstore[ragged].
	 *
	 * @return the grocery_sqft
	 */
	public double getGrocery_sqft() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return grocery_sqft;
	}
	
	/**
	 * sets the given {@code grocery_sqft} to this Mstore[ragged].
	 *
	 * @param grocery_sqft the grocery_sqft to set
	 */
	public void setGrocery_sqft(double grocery_sqft) {
		checkDisposed();
		if (log.isDebugEnabled() && this.grocery_sqft != grocery_sqft) {
			log.debug("firePropertyChange(\"grocery_sqft\", {}, {}, {} ) to {} listeners", hashCode(), this.grocery_sqft, 
			      grocery_sqft, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		double oldValue = this.grocery_sqft;
		this.grocery_sqft = grocery_sqft;
		firePropertyChange("grocery_sqft", oldValue, grocery_sqft);
	}
	
	/**
	 * returns the frozen_sqft of this Mstore[ragged].
	 *
	 * @return the frozen_sqft
	 */
	public double getFrozen_sqft() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return frozen_sqft;
	}
	
	/**
	 * sets the given {@code frozen_sqft} to this Mstore[ragged].
	 *
	 * @param frozen_sqft the frozen_sqft to set
	 */
	public void setFrozen_sqft(double frozen_sqft) {
		checkDisposed();
		if (log.isDebugEnabled() && this.frozen_sqft != frozen_sqft) {
			log.debug("firePropertyChange(\"frozen_sqft\", {}, {}, {} ) to {} listeners", hashCode(), this.frozen_sqft, 
			      frozen_sqft, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		double oldValue = this.frozen_sqft;
		this.frozen_sqft = frozen_sqft;
		firePropertyChange("frozen_sqft", oldValue, frozen_sqft);
	}
	
	/**
	 * returns the meat_sqft of this Mstore[ragged].
	 *
	 * @return the meat_sqft
	 */
	public double getMeat_sqft() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return meat_sqft;
	}
	
	/**
	 * sets the given {@code meat_sqft} to this Mstore[ragged].
	 *
	 * @param meat_sqft the meat_sqft to set
	 */
	public void setMeat_sqft(double meat_sqft) {
		checkDisposed();
		if (log.isDebugEnabled() && this.meat_sqft != meat_sqft) {
			log.debug("firePropertyChange(\"meat_sqft\", {}, {}, {} ) to {} listeners", hashCode(), this.meat_sqft, 
			      meat_sqft, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		double oldValue = this.meat_sqft;
		this.meat_sqft = meat_sqft;
		firePropertyChange("meat_sqft", oldValue, meat_sqft);
	}
	
	/**
	 * returns the coffee_bar of this Mstore[ragged].
	 *
	 * @return the coffee_bar
	 */
	public boolean getCoffee_bar() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return coffee_bar;
	}
	
	/**
	 * sets the given {@code coffee_bar} to this Mstore[ragged].
	 *
	 * @param coffee_bar the coffee_bar to set
	 */
	public void setCoffee_bar(boolean coffee_bar) {
		checkDisposed();
		// Booleans compare by value, so setting the same value again writes no debug line but
		// still fires the event below.
		if (log.isDebugEnabled() && this.coffee_bar != coffee_bar) {
			log.debug("firePropertyChange(\"coffee_bar\", {}, {}, {} ) to {} listeners", hashCode(), this.coffee_bar, 
			      coffee_bar, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		boolean oldValue = this.coffee_bar;
		this.coffee_bar = coffee_bar;
		firePropertyChange("coffee_bar", oldValue, coffee_bar);
	}
	
	/**
	 * returns the video_store of this Mstore[ragged].
	 *
	 * @return the video_store
	 */
	public boolean getVideo_store() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return video_store;
	}
	
	/**
	 * sets the given {@code video_store} to this Mstore[ragged].
	 *
	 * @param video_store the video_store to set
	 */
	public void setVideo_store(boolean video_store) {
		checkDisposed();
		if (log.isDebugEnabled() && this.video_store != video_store) {
			log.debug("firePropertyChange(\"video_store\", {}, {}, {} ) to {} listeners", hashCode(), this.video_store, 
			      video_store, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		boolean oldValue = this.video_store;
		this.video_store = video_store;
		firePropertyChange("video_store", oldValue, video_store);
	}
	
	/**
	 * returns the salad_bar of this Mstore[ragged].
	 *
	 * @return the salad_bar
	 */
	public boolean getSalad_bar() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salad_bar;
	}
	
	/**
	 * sets the given {@code salad_bar} to this Mstore[ragged].
	 *
	 * @param salad_bar the salad_bar to set
	 */
	public void setSalad_bar(boolean salad_bar) {
		checkDisposed();
		if (log.isDebugEnabled() && this.salad_bar != salad_bar) {
			log.debug("firePropertyChange(\"salad_bar\", {}, {}, {} ) to {} listeners", hashCode(), this.salad_bar, 
			      salad_bar, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		boolean oldValue = this.salad_bar;
		this.salad_bar = salad_bar;
		firePropertyChange("salad_bar", oldValue, salad_bar);
	}
	
	/**
	 * returns the prepared_food of this Mstore[ragged].
	 *
	 * @return the prepared_food
	 */
	public boolean getPrepared_food() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return prepared_food;
	}
	
	/**
	 * sets the given {@code prepared_food} to this Mstore[ragged].
	 *
	 * @param prepared_food the prepared_food to set
	 */
	public void setPrepared_food(boolean prepared_food) {
		checkDisposed();
		if (log.isDebugEnabled() && this.prepared_food != prepared_food) {
			log.debug("firePropertyChange(\"prepared_food\", {}, {}, {} ) to {} listeners", hashCode(), this.prepared_food, 
			      prepared_food, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		boolean oldValue = this.prepared_food;
		this.prepared_food = prepared_food;
		firePropertyChange("prepared_food", oldValue, prepared_food);
	}
	
	/**
	 * returns the florist of this Mstore[ragged].
	 *
	 * @return the florist
	 */
	public boolean getFlorist() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return florist;
	}
	
	/**
	 * sets the given {@code florist} to this Mstore[ragged].
	 *
	 * @param florist the florist to set
	 */
	public void setFlorist(boolean florist) {
		checkDisposed();
		if (log.isDebugEnabled() && this.florist != florist) {
			log.debug("firePropertyChange(\"florist\", {}, {}, {} ) to {} listeners", hashCode(), this.florist, 
			      florist, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		boolean oldValue = this.florist;
		this.florist = florist;
		firePropertyChange("florist", oldValue, florist);
	}
	
	/**
	 * propertyChange is called when a property of an object, that is bound to this Mstore[ragged] has been changed.
	 *
	 * @param event The event that has been sent.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object sourceBean = event.getSource();
		// the dispatching of the event is done by super class
		super.propertyChange(event);
	}
}
