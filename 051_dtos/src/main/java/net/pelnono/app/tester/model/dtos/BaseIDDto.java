/*
 * Base DTO that holds an int id, an optimistic-lock version, creation and update audit fields and
 * a read-only domain key, and reports every change as a bean property event whose source is this
 * instance. Setters first call checkDisposed, then store the value and fire an event named after
 * the field. Getters only log a debug line when the object is disposed and still return the value.
 * Both the constructor and setId call the installLazyCollections hook, so a subclass can rebuild
 * its id-bound lists whenever the id changes.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.CreateAt;
import org.eclipse.osbp.runtime.common.annotations.CreateBy;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.UpdateAt;
import org.eclipse.osbp.runtime.common.annotations.UpdateBy;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BaseIDDto.class);

	/**
	 * Protected so that subclasses can fire through it and read the listener count for their debug
	 * lines; listeners added here are the ones notified by firePropertyChange.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	@Dirty
	transient private boolean dirty;

	@Id
	private int id;

	@Version
	private int version;

	@CreateBy
	private String createdBy;

	@Properties(properties = {@Property(key = "date_time", value = "MINUTE")})
	@CreateAt
	@Valid
	private Date created;

	@UpdateBy
	private String updatedBy;

	@Properties(properties = {@Property(key = "date_time", value = "MINUTE")})
	@UpdateAt
	@Valid
	private Date updated;

	@DomainKey
	@ReadOnly
	@UIGroup(name = "navigationTest")
	private String domkey;

	/**
	 * The constructor of the base id dto.
	 */
	public BaseIDDto() {
		// This overridable call runs before any subclass field initializers and constructor body,
		// so an override must not rely on subclass state set there.
		installLazyCollections();
	}

	/**
	 * Overridden by dtos that hold lazy loaded lists.
	 */
	protected void installLazyCollections() {
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport sends no event when old and new are equal and non-null. Setters
	 * without their own equality guard, such as setId(5) on an id that is already 5, therefore
	 * notify nobody.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Unchanged value: no log line and no event.
		if(this.dirty == dirty) {
			return;
		}
		if(log.isDebugEnabled()){
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured and boxed before the field is overwritten, because the event
		// needs both values.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Every setter and list mutator calls this first, so writing to a disposed DTO throws a
	 * RuntimeException whose message includes toString.
	 */
	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	@Dispose
	public void dispose() {
		// Repeated dispose calls return here, so the "disposed" event fires at most once. This
		// code only ever sets the flag to true.
		if(isDisposed()){
			return;
		}
		
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, this.disposed);
	}

	public int getId() {
		// Reading a disposed DTO is allowed; it is only logged.
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	public void setId(int id) {
		checkDisposed();
		if(log.isDebugEnabled()){
			// This reference comparison only decides whether the debug line is written. Whether
			// the event is sent depends on PropertyChangeSupport's equality check.
			if(this.id != id){
				log.debug("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Integer oldId = this.id;
				
		this.id = id;
		firePropertyChange("id", oldId, this.id);
		
		//recreate all lazy collections
		installLazyCollections();
	}

	public int getVersion() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		if(this.version == version) {
			return;
		}
		if(log.isDebugEnabled()){
			log.debug("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;	
		firePropertyChange("version", oldVersion, this.version);
	}

	public String getCreatedBy() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy) {
		checkDisposed();
		if(log.isDebugEnabled()){
			// Reference inequality here means two equal but distinct strings still produce the
			// debug line.
			if(this.createdBy != createdBy){
				log.debug("firePropertyChange(\"createdBy\", {}, {}, {} ) to {} listeners", hashCode(), this.createdBy, createdBy, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		String oldCreatedBy = this.createdBy;
				
		this.createdBy = createdBy;
		firePropertyChange("createdBy", oldCreatedBy, this.createdBy);
	}

	public Date getCreated() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.created;
	}

	public void setCreated(Date created) {
		checkDisposed();
		if(log.isDebugEnabled()){
			if(this.created != created){
				log.debug("firePropertyChange(\"created\", {}, {}, {} ) to {} listeners", hashCode(), this.created, created, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Date oldCreated = this.created;
				
		this.created = created;
		firePropertyChange("created", oldCreated, this.created);
	}

	public String getUpdatedBy() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		checkDisposed();
		if(log.isDebugEnabled()){
			if(this.updatedBy != updatedBy){
				log.debug("firePropertyChange(\"updatedBy\", {}, {}, {} ) to {} listeners", hashCode(), this.updatedBy, updatedBy, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		String oldUpdatedBy = this.updatedBy;
				
		this.updatedBy = updatedBy;
		firePropertyChange("updatedBy", oldUpdatedBy, this.updatedBy);
	}

	public Date getUpdated() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.updated;
	}

	public void setUpdated(Date updated) {
		checkDisposed();
		if(log.isDebugEnabled()){
			if(this.updated != updated){
				log.debug("firePropertyChange(\"updated\", {}, {}, {} ) to {} listeners", hashCode(), this.updated, updated, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Date oldUpdated = this.updated;
				
		this.updated = updated;
		firePropertyChange("updated", oldUpdated, this.updated);
	}

	public String getDomkey() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.domkey;
	}

	public void setDomkey(String domkey) {
		checkDisposed();
		if(log.isDebugEnabled()){
			if(this.domkey != domkey){
				log.debug("firePropertyChange(\"domkey\", {}, {}, {} ) to {} listeners", hashCode(), this.domkey, domkey, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		String oldDomkey = this.domkey;
				
		this.domkey = domkey;
		firePropertyChange("domkey", oldDomkey, this.domkey);
	}

	/**
	 * Matches only when both objects have the same concrete class, the same non-zero id and the
	 * same version. For example, id 7 with version 3 on both sides gives true. Two unsaved DTOs
	 * with id 0 give false, unless they are the same reference, which the first check accepts.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BaseIDDto other = (BaseIDDto) obj;
		if(id != other.id){
			return false;
		}
		if(id == 0 && other.id == 0){
			return false;
		}
		if (other.version!= version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		
	}

}
