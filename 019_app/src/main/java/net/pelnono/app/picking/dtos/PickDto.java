/*
 * Holds one pick (serial, day, customer, name and a list of PickposDto positions) and reports each
 * change to listeners through one shared PropertyChangeSupport. Every setter and collection
 * mutator first calls checkDisposed, so after dispose() they throw, while getters only log at
 * debug level. Positions are created lazily by internalGetPositions. The public add and remove
 * methods wrap internal variants that snapshot the old list, mutate it and fire a "positions"
 * event unless MappingContext is in mapping mode or the position's DTO service has notifications
 * switched off. The constructor adopts the thread's current MappingContext, replacing it when it
 * belongs to a mapping towards entities.
 */
package net.pelnono.app.picking.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class PickDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(PickDto.class);

	/**
	 * registered property change listeners by bean property name
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	/**
	 * Set to true once by dispose(); no shown code resets it, so a disposed instance rejects every
	 * later setter and mutator.
	 */
	@Dispose
	private boolean disposed = false;

	/**
	 * Transient, so a deserialized instance starts with false regardless of the state it was
	 * written with.
	 */
	@Dirty
	private transient boolean dirty = false;

	/**
	 * Captured from the thread in installLazyCollections; getMappingContext falls back to the
	 * thread's context, or to a fresh one, when this is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext = null;

	/**
	 * Whatever entity was last handed to initialize; isPersisted only tests it for null and
	 * performs no database lookup.
	 */
	@Hidden
	protected java.lang.Object entityDetached;

	/**
	 * Returns true if the current linked object is persisted in database 
	 * 
	 * @return true if persisted in database
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		} else {	
			return false;
		}
	}

	/**
	 * initializes new instance links and collections
	 */
	public PickDto() {
		// installs lazy collections
		installLazyCollections();
	}

	/**
	 * Picks up the current mapping context and replaces it
	 * if it belongs to a mapping towards entities
	 */
	protected void installLazyCollections() {

		$$mappingContext = MappingContext.getCurrent();
		// A context that maps towards entities is dropped and replaced by a fresh one made current
		// on this thread, so later work on the same thread sees the new context rather than the
		// entity mapping's.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// the context of a running entity mapping is not valid here,
			// so clear it and create new one
			MappingContext.getCurrent().unmakeCurrent();
        	$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
        }
	}
	
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * adds a change listener on global base
	 * 
	 * @param listener
	 *            new listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * adds a property dependent change listener
	 * 
	 * @param propertyName
	 *            name of the property to listen on
	 * @param listener
	 *            new listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * removes a listener of global base
	 * 
	 * @param listener
	 *            listener to remove
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * removes a listener of local property base
	 * 
	 * @param propertyName
	 *            name of the property the listener was registered
	 * @param listener
	 *            listener to remove
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * a shortcut method to notify all listeners of a property change
	 * 
	 * @param propertyName
	 *            name of the property that was changed
	 * @param oldValue
	 *            value before the update
	 * @param newValue
	 *            value after the update
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// If the support object is null, the change is dropped silently instead of throwing.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
    public boolean isDirty() {
	    return dirty;
	}


    public void setDirty(boolean dirty) {
    	checkDisposed();
        // An unchanged value returns early, so neither a trace line nor an event is produced.
        if (this.dirty == dirty) {
			return;
		}
        if(log.isTraceEnabled()) {
        	log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Boolean oldDirty = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", oldDirty, dirty);
    }

	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	public MappingContext getMappingContext() {
		MappingContext temp = null;
		// Resolution order: the stored context, then the thread's current one (returned but not
		// stored, so the next call reads the thread again), then a new one that is stored and
		// reused on later calls.
		if (this.$$mappingContext != null) {
			temp = this.$$mappingContext;			
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			// create new mapping context to prevent npe and that it can be attached. 
			this.$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;									
		}
		return temp;
	}

	private void checkDisposed() {
		if(isDisposed()) {
			// Every setter and collection mutator calls this, which turns use after dispose into a
			// RuntimeException whose message includes toString().
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Repeated calls are no-ops, so "disposed" is fired at most once per instance.
		if (isDisposed()) {
			return;
		}

		final Boolean oldDisposed = this.disposed;
		this.disposed = true;
		// The flag is already true when listeners run, so a listener calling a setter from here
		// gets the disposed exception.
		firePropertyChange("disposed", oldDisposed, Boolean.valueOf(true));
	}

	
	public Class<?> getEntityClass() {
		return null;
	}
	

			private int serial;

		public int getSerial() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return serial;
					}

		public void setSerial(int serial) {
						checkDisposed();			
									// For primitives, != compares values, so the trace line
									// appears only for a real change.
									if(log.isTraceEnabled() && this.serial != serial) {
				log.trace("firePropertyChange(\"serial\", {}, {}, {} ) to {} listeners", hashCode(), this.serial, serial, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								Integer oldSerial = this.serial;
							this.serial = serial;
						// PropertyChangeSupport drops an event whose old and new values are both
						// non-null and equal, so setSerial(5) on a serial of 5 boxes both to 5 and
						// notifies nobody.
						firePropertyChange("serial", oldSerial, serial);
						
		   	}
		   
					@Valid
				private java.util.Date day;

		public java.util.Date getDay() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return day;
					}

		public void setDay(java.util.Date day) {
						checkDisposed();			
									// != compares Date references here, so two equal but distinct
									// Date objects are traced as a change even though the event
									// below is suppressed because they are equal.
									if(log.isTraceEnabled() && this.day != day) {
				log.trace("firePropertyChange(\"day\", {}, {}, {} ) to {} listeners", hashCode(), this.day, day, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								java.util.Date oldDay = this.day;
							this.day = day;
						firePropertyChange("day", oldDay, day);
						
		   	}
		   
					private String customer;

		public String getCustomer() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return customer;
					}

		public void setCustomer(String customer) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.customer != customer) {
				log.trace("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								String oldCustomer = this.customer;
							this.customer = customer;
						// Both values null still fires, because PropertyChangeSupport only
						// suppresses equal non-null pairs; setCustomer(null) on a null customer
						// therefore notifies listeners.
						firePropertyChange("customer", oldCustomer, customer);
						
		   	}
		   
					private String name;

		public String getName() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return name;
					}

		public void setName(String name) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.name != name) {
				log.trace("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								String oldName = this.name;
							this.name = name;
						firePropertyChange("name", oldName, name);
						
		   	}
		   
					@DomainReference
				private List<PickposDto> positions;

		public List<PickposDto> getPositions() {
			checkDisposed();
			// Read-only view over the live list; changes must go through addToPositions,
			// removeFromPositions or setPositions so that events fire.
			return Collections.unmodifiableList(internalGetPositions());
		}

		/**
		 * Public and free of the disposed check, unlike getPositions; it creates the list on first
		 * use and returns the mutable list itself.
		 */
		public List<PickposDto> internalGetPositions() {
			if(positions == null) {
				positions = new java.util.ArrayList<PickposDto>();
			}
			return (List<PickposDto>) positions;
		}

		public void addToPositions(PickposDto pickposDto) {
			checkDisposed();
			internalAddToPositions(pickposDto);
		}

		public void removeFromPositions(PickposDto pickposDto) {			
			checkDisposed();
			internalRemoveFromPositions(pickposDto);
		}

		public void internalAddToPositions(PickposDto pickposDto) {
			if(!MappingContext.isMappingMode()) {
				long startTime = System.currentTimeMillis();
				Object previousPositions = null;
				List<PickposDto> oldList = null;
				List<PickposDto> currentList = internalGetPositions();
				// The old value must be a different object from currentList; otherwise old and new
				// would be the same list and the event would be suppressed as equal.
				if(currentList instanceof AbstractOppositeDtoList) {
					previousPositions = ((AbstractOppositeDtoList)currentList).copy();
					if(log.isDebugEnabled()) {
						long endTime = System.currentTimeMillis();
						log.debug("internalAdd (start -> after copy) positions time {}ms", (endTime-startTime));
						startTime = endTime;
					}
				} else {
					// copy the current list to keep the old value for the change event
					previousPositions = new ArrayList<PickposDto>(currentList);
				}
				
				currentList.add(pickposDto);
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
					startTime = endTime;
				}
				
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", hashCode(), previousPositions, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// Looks the service up by the position's runtime class; when no service is
				// registered, the event is still fired.
				IDTOService<?> dtoService = DtoServiceAccess.getService(pickposDto.getClass());
				if(dtoService == null || dtoService.isSendEventNotificationsSet()) {					
					if(log.isTraceEnabled()) {
						log.trace("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", hashCode(), previousPositions, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
					}
					// Example: positions [a], adding b gives a snapshot [a] and a live list [a,
					// b]; they differ, so one "positions" event fires with both lists.
					firePropertyChange("positions", previousPositions, currentList);
				}
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (add -> end) positions time {}ms", (endTime-startTime));
				}
			}
		}

		public void internalRemoveFromPositions(PickposDto pickposDto) {
			// In mapping mode the element is still removed but no snapshot is taken and no event
			// is fired (see the else branch).
			if(!MappingContext.isMappingMode()) {
				long startTime = System.currentTimeMillis();
				Object previousPositions = null;
				List<PickposDto> oldList = null;
				if(internalGetPositions() instanceof AbstractOppositeDtoList) {
					previousPositions = ((AbstractOppositeDtoList) internalGetPositions()).copy();
					if(log.isDebugEnabled()) {
						long endTime = System.currentTimeMillis();
						log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
						startTime = endTime;
					}
				} else {
					previousPositions = new ArrayList<PickposDto>(internalGetPositions());
				}
				
				// Removes the first equal element only; removing an absent element from a plain
				// list leaves a snapshot equal to the live list, so PropertyChangeSupport fires
				// nothing.
				internalGetPositions().remove(pickposDto);
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
					startTime = endTime;
				}

				IDTOService<?> dtoService = DtoServiceAccess.getService(pickposDto.getClass());
				if(dtoService == null || dtoService.isSendEventNotificationsSet()) {					
					if(log.isTraceEnabled()) {
						log.trace("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", hashCode(), previousPositions, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
					}
					firePropertyChange("positions", previousPositions,
							internalGetPositions());
				}
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove positions (after remove) -> end) time {}ms", (endTime-startTime));
				}

			} else {
				internalGetPositions().remove(pickposDto);			
			}
		}
		
		/**
		 * The parameter shadows the field; this.positions below is the field.
		 */
		public void setPositions(List<PickposDto> positions) {
			checkDisposed();
			// Iterates over an array copy so that removal does not modify the list being looped
			// over; internalGetPositions runs before the array size is read, so this.positions is
			// non-null there.
			for (PickposDto dto : internalGetPositions().toArray(
					new PickposDto[this.positions.size()])) {
				removeFromPositions(dto);
			}
			// A null argument leaves the positions empty after the removals above.
			if (positions == null) {
				return;
			}
			// Each element goes through addToPositions, so n elements give n separate events, each
			// subject to the mapping-mode and notification checks.
			for (PickposDto dto : positions) {
				addToPositions(dto);
			}
		}
		   

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}
	
}
