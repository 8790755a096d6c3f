/*
 * Holds a customer record as a bean for the BID_B_Customer entity, with three long values:
 * partnerId, partnerILN and id. It has the same lifecycle, dirty-flag and listener handling as the
 * entity DTOs: setters throw after dispose, store the value and fire a PropertyChangeEvent, while
 * getters only log once disposed. It has no lazily resolved references, so its constructor only
 * records the thread's current mapping context.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import net.pelnono.app.bdi.ex.model.entities.BID_B_Customer;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsBean
public class BID_B_CustomerDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_B_CustomerDto.class);

	/** 
	* support for property change listeners
	*/
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	@Hidden
	protected Object entityDetached;

	/**
	 * True exactly when initialize last received a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	private long partnerId;

	private long partnerILN;

	/**
	 * A plain long that defaults to 0; unlike the UUID-based DTOs, no id is generated.
	 */
	private long id;

	public BID_B_CustomerDto() {
		installLazyCollections();
	}

	/** 
	 * installLazyCollections
	 */
	protected void installLazyCollections() {
		// Takes the current context as it is, with no check or replacement of a to-entity context;
		// it may be null, which getMappingContext handles.
		$$mappingContext = MappingContext.getCurrent();
	}

  	public boolean isDisposed() {
  		return this.disposed;
  	}
  	
	/** 
	 * add propertyChangeListener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	/** 
	 * add propertyChangeListener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName,listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
	
	/** 
	 * remove propertyChangeListener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	/** 
	 * remove propertyChangeListener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
  		
  	/** 
  	 * fire property change to all listeners
  	 */
  	public void firePropertyChange(
  		String propertyName,
  		Object oldValue,
  		Object newValue) {
  		
  		// Skips firing if the support object is null, so callers need no check of their own.
  		if (this.propertyChangeSupport != null) {
  			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  		}
  	}
  	
  	/** 
  	 * returns, if the object has properties changed
  	 */
  	public boolean isDirty() {
  		return this.dirty;
  	}
  	
  	/** 
  	 * set the dirty flag. If flag changes, firePropertyChange to all interested listeners
  	 */
  	public void setDirty(boolean dirty) {
  		checkDisposed();
  		
  		// do nothing on set to same value
  		if (this.dirty == dirty) {
  			return;
  		}		
  		
  		if(log.isTraceEnabled()){
  			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
  		}
  		
  		Boolean oldDirty = this.dirty;
  		this.dirty = dirty;
  		firePropertyChange("dirty", oldDirty, dirty);
  	}
  	
  	/** 
  	 * initialize persisted state
  	 */
  	public void initialize(Object entity) {
  		this.entityDetached = entity;
  	}
  	
  	/** 
  	 * get the mapping context
  	 */
  	public MappingContext getMappingContext() {
  		// Order of lookup: the stored context, then the thread's current one, then a new context,
  		// which is stored so later calls reuse it.
  		MappingContext temp = null;
  		if (this.$$mappingContext != null) {
  			temp = this.$$mappingContext;
  		} else if (MappingContext.getCurrent() != null) {
  			temp = MappingContext.getCurrent();
  		} else {
  			this.$$mappingContext = new MappingContext();
  			temp = this.$$mappingContext;
  		}
  			
  		return temp;
  	}

  	/**
  	 * checkDisposed
  	 */
  	private void checkDisposed() {
  		if (isDisposed()) {
  			// Every setter and setDirty calls this first, so any write after dispose fails with a
  			// RuntimeException naming this object.
  			throw new RuntimeException("Object already disposed: " + this);
  		}
  	}

  	/**
  	 * dispose the dto
  	 */
  	@Dispose	
  	public void dispose() {
  		// Repeated calls return here, so the "disposed" event fires only once, with old value
  		// false and new value true.
  		if (isDisposed()) {
  			return;
  		}
  		Boolean oldDisposed = disposed;
  		disposed = true;
  		firePropertyChange("disposed", oldDisposed, true);
  	}	
	/**
	 * getEntityClass
	 */
	public Class<?> getEntityClass() {
		return BID_B_Customer.class;
	}

	/**
	 * getPartnerId
	 */
	public long getPartnerId() {
		// Getters stay usable after dispose and only write a debug line.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.partnerId;
	}
	
	/**
	 * setPartnerId
	 */
	public void setPartnerId(long partnerId) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.partnerId != partnerId) {
				log.trace("firePropertyChange(\"partnerId\", {}, {}, {} ) to {} listeners", hashCode(), this.partnerId, partnerId, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		// Boxing to Long lets PropertyChangeSupport compare by equals, so setting partnerId 5 over
		// 5 fires no event while 6 over 5 does.
		Long oldPartnerId = this.partnerId;
		this.partnerId = partnerId;

		firePropertyChange("partnerId", oldPartnerId, partnerId);
	}

	/**
	 * getPartnerILN
	 */
	public long getPartnerILN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.partnerILN;
	}
	
	/**
	 * setPartnerILN
	 */
	public void setPartnerILN(long partnerILN) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.partnerILN != partnerILN) {
				log.trace("firePropertyChange(\"partnerILN\", {}, {}, {} ) to {} listeners", hashCode(), this.partnerILN, partnerILN, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Long oldPartnerILN = this.partnerILN;
		this.partnerILN = partnerILN;

		firePropertyChange("partnerILN", oldPartnerILN, partnerILN);
	}

	/**
	 * getId
	 */
	public long getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	/**
	 * setId
	 */
	public void setId(long id) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Long oldId = this.id;
		this.id = id;

		firePropertyChange("id", oldId, id);
	}

	
	/**
	 * Reads the event source and ignores it; events from the DTOs this object listens to leave it
	 * unchanged.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

	
}
