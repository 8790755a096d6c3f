/*
 * Holds one address plus a phone number as a bean whose setters report each change through a
 * PropertyChangeSupport, so bound listeners can follow edits. The constructor captures the current
 * MappingContext and refuses to run while that context maps toward entities. Two flags carry the
 * lifecycle. The dirty flag is toggled by setDirty with its own event. The disposed flag is set
 * once by dispose, after which setters throw while getters still return their values and only log.
 * initialize stores a source entity, and getMappingContext hands out the captured, current or a
 * newly created context, in that order.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class WSAddressDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(WSAddressDto.class);
	/**
	 * Created with this DTO as source, so every event fired through it reports this object from
	 * getSource. All add and remove overloads below delegate here; the named ones limit a listener
	 * to a single property.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@Dispose
	private boolean disposed;
	/**
	 * Transient, so a deserialized copy starts with dirty false whatever its state was when
	 * written, while disposed is serialized and carries over.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Context captured at construction and possibly null; getMappingContext falls back to other
	 * sources when it is.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	@Hidden
	protected Object entityDetached;
	
	public WSAddressDto() {
		installLazyCollections();
	}

	/**
	 * Runs from the constructor. Creating a DTO while the current context has isToEntityMapping
	 * true fails at once with a RuntimeException, so instances only come into being outside
	 * DTO-to-entity mapping.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()){
			throw new java.lang.RuntimeException("Wrong context");
		}
	}
	
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport skips the event only when old and new values are both non-null and
	 * equal. Setting a string of equal content notifies nobody, but setting null over null still
	 * fires.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Rejected on a disposed DTO. Passing the current value returns before logging or firing, so
	 * listeners see a dirty event only on a real flip. The debug guard avoids building the
	 * listener array when debug logging is off.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty){
			return;
		}
		if(log.isDebugEnabled()){
	        log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	/**
	 * Only keeps the reference; nothing is read from the entity here.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Preference order is the captured context, then whatever MappingContext.getCurrent returns,
	 * then a fresh instance. Only the fresh one is stored, so with no current context repeated
	 * calls share one instance, while a current context is looked up again on each call.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if($$mappingContext != null){
			temp = $$mappingContext;
		}else if(MappingContext.getCurrent() != null){
			temp = MappingContext.getCurrent();
		}else{
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Shared guard of setDirty and every setter.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new java.lang.RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: the first call flips disposed from false to true and fires one disposed event,
	 * and later calls return silently. Registered listeners are kept.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean b = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, this.disposed);
	}

	private String name; 

	/**
	 * Reads after dispose are tolerated and only logged at debug level, as in every getter below.
	 */
	public String getName() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	/**
	 * Every setter here follows the same steps: throw if disposed, log when debug is on and the
	 * reference differs, store, then fire with the previous value. For example, setName("A") on a
	 * fresh DTO fires name with null to "A".
	 */
	public void setName(String name) {
		checkDisposed();
		if(log.isDebugEnabled() && this.name != name){
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String name1 = this.name;
		this.name = name; 
		firePropertyChange("name", name1, name);
	}
	
	
	private String street; 

	public String getStreet() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.street;
	}

	public void setStreet(String street) {
		checkDisposed();
		if(log.isDebugEnabled() && this.street != street){
			log.debug("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", hashCode(), this.street, street, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String street1 = this.street;
		this.street = street; 
		firePropertyChange("street", street1, street);
	}
	
	
	private String postal_code; 

	public String getPostal_code() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.postal_code;
	}

	public void setPostal_code(String postal_code) {
		checkDisposed();
		if(log.isDebugEnabled() && this.postal_code != postal_code){
			log.debug("firePropertyChange(\"postal_code\", {}, {}, {} ) to {} listeners", hashCode(), this.postal_code, postal_code, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String postal_code1 = this.postal_code;
		this.postal_code = postal_code; 
		firePropertyChange("postal_code", postal_code1, postal_code);
	}
	
	
	private String city; 

	public String getCity() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.city;
	}

	public void setCity(String city) {
		checkDisposed();
		if(log.isDebugEnabled() && this.city != city){
			log.debug("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", hashCode(), this.city, city, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String city1 = this.city;
		this.city = city; 
		firePropertyChange("city", city1, city);
	}
	
	
	private String state_province; 

	public String getState_province() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.state_province;
	}

	public void setState_province(String state_province) {
		checkDisposed();
		if(log.isDebugEnabled() && this.state_province != state_province){
			log.debug("firePropertyChange(\"state_province\", {}, {}, {} ) to {} listeners", hashCode(), this.state_province, state_province, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String state_province1 = this.state_province;
		this.state_province = state_province; 
		firePropertyChange("state_province", state_province1, state_province);
	}
	
	
	private String country; 

	public String getCountry() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.country;
	}

	public void setCountry(String country) {
		checkDisposed();
		if(log.isDebugEnabled() && this.country != country){
			log.debug("firePropertyChange(\"country\", {}, {}, {} ) to {} listeners", hashCode(), this.country, country, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String country1 = this.country;
		this.country = country; 
		firePropertyChange("country", country1, country);
	}
	
	
	private String phone1; 

	public String getPhone1() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.phone1;
	}

	public void setPhone1(String phone1) {
		checkDisposed();
		if(log.isDebugEnabled() && this.phone1 != phone1){
			log.debug("firePropertyChange(\"phone1\", {}, {}, {} ) to {} listeners", hashCode(), this.phone1, phone1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String phone11 = this.phone1;
		this.phone1 = phone1; 
		firePropertyChange("phone1", phone11, phone1);
	}
	
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}
	
	
}
