package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_ReportErrorHeadDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_ReportErrorHeadDto.class);
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@Dispose
	private boolean disposed;
	/**
	 * Being transient, the dirty flag is not serialized, and a deserialized copy starts out not
	 * dirty.
	 */
	@Dirty
	private transient boolean dirty;
	@Hidden
	protected MappingContext $$mappingContext;
	@Hidden
	protected Object entityDetached;

	public boolean isPersisted() {
		// "Persisted" here means only that initialize() was given an entity.
		if (entityDetached != null) {
			return true;
		}

		return false;
	}

	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		
		// Only this class's own name is listed.
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorHeadDto");
		return result;
	}

	@Id
	private String id = UUID.randomUUID().toString();
	@Version
	private int version;

	@Valid
	private Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	private long messageNumber;

	private String fileName;

	@DomainReference
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto headEntry;
	@Hidden
	private boolean $$headEntryResolved;

	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_ReportErrorItemDto> errorItems;

	public BID_ReportErrorHeadDto() {
		installLazyCollections();
	}

	/**
	 * Installs proxy lists for 2many lazy resolvements.
	 * 
	 */
	protected void installLazyCollections() {
		// ensure current mapping context
		$$mappingContext = MappingContext.getCurrent();
		// If the thread's current context is mapping toward entities, it is replaced by a fresh
		// current context. The lazy item list is then built on that fresh context, not on the
		// to-entity one. The list looks up items whose "headEntry.id" matches this DTO's id. It
		// reads the id through the getId() supplier on each lookup, so a later setId() changes
		// which items it finds.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		// installLazyCollections
		errorItems = new OppositeContainmentDtoList(getMappingContext(), BID_ReportErrorItemDto.class, this, "headEntry.id",
				(Supplier<Object>& java.io.Serializable)() -> getId(), this);
	}

	/**
	 * Checks if is disposed.
	 *
	 * @return true, if is disposed
	 */
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Adds the property change listener.
	 *
	 * @param listener the listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Adds the property change listener.
	 *
	 * @param propertyName the property name
	 * @param listener     the listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes the property change listener.
	 *
	 * @param listener the listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes the property change listener.
	 *
	 * @param propertyName the property name
	 * @param listener     the listener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Fire property change.
	 *
	 * @param propertyName the property name
	 * @param oldValue     the old value
	 * @param newValue     the new value
	 */
	public void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
		// The support object is protected and non-final, so a null one is tolerated and the event
		// is skipped.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	/**
	 * Checks if is dirty.
	 *
	 * @return true, if is dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty.
	 *
	 * @param dirty the new dirty
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Setting the same value again fires no event.
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		this.firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Initialize.
	 *
	 * @param entity the entity
	 */
	public void initialize(java.lang.Object entity) {
		// The entity stored here is also what getHeadEntry() loads the head reference from.
		entityDetached = entity;
	}

	/**
	 * Returns the mapping context for this DTO instance.
	 *
	 */
	public MappingContext getMappingContext() {
		// Lookup order is this DTO's own context, then the thread's current one, then a new one.
		// Only a newly created context is stored in the field. A borrowed current context is not
		// kept.
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Check disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			// This is called by every setter and by the reference and collection accessors, so
			// using a disposed DTO that way fails with a RuntimeException.
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Dispose this element.
	 */
	@Dispose
	public void dispose() {
		// Disposing is idempotent, so the "disposed" event fires at most once.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		this.firePropertyChange("disposed", oldDisposed, disposed);
	}

	/**
	 * Returns the entity class, mapped to this DTO class.
	 *
	 */
	public Class<?> getEntityClass() {
		return BID_ReportErrorHead.class;
	}

	/**
	 * Returns the id.
	 *
	 * @return the id
	 */
	public java.lang.String getId() {
		// Getters only log when disposed. Setters throw through checkDisposed().
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param newValue the new id
	 */
	public void setId(java.lang.String newValue) {
		checkDisposed();
		// The identity comparison only controls trace logging. The event fires on every call, and
		// PropertyChangeSupport drops it when the old and new values are equal and non-null.
		if (log.isTraceEnabled() && id != newValue) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), id, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldValue = id;
		id = newValue;
		this.firePropertyChange("id", oldValue, newValue);
	}

	/**
	 * Returns the version.
	 *
	 * @return the version
	 */
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	/**
	 * Sets the version.
	 *
	 * @param version the new version
	 */
	public void setVersion(int version) {
		checkDisposed();
		// An unchanged version fires no event.
		if (this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		this.firePropertyChange("version", oldVersion, version);
	}

	/**
	 * Returns the creationDate.
	 *
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	/**
	 * Sets the creationDate.
	 *
	 * @param newValue the new creationDate
	 */
	public void setCreationDate(Date newValue) {
		checkDisposed();
		if (log.isTraceEnabled() && creationDate != newValue) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), creationDate,
					newValue, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldValue = creationDate;
		creationDate = newValue;
		this.firePropertyChange("creationDate", oldValue, newValue);
	}

	/**
	 * Returns the creationTime.
	 *
	 * @return the creationTime
	 */
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	/**
	 * Sets the creationTime.
	 *
	 * @param newValue the new creationTime
	 */
	public void setCreationTime(int newValue) {
		checkDisposed();
		if (log.isTraceEnabled() && creationTime != newValue) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), creationTime,
					newValue, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldValue = creationTime;
		creationTime = newValue;
		this.firePropertyChange("creationTime", oldValue, newValue);
	}

	/**
	 * Returns the seq.
	 *
	 * @return the seq
	 */
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	/**
	 * Sets the seq.
	 *
	 * @param newValue the new seq
	 */
	public void setSeq(int newValue) {
		checkDisposed();
		if (log.isTraceEnabled() && seq != newValue) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), seq, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldValue = seq;
		seq = newValue;
		this.firePropertyChange("seq", oldValue, newValue);
	}

	/**
	 * Returns the ccid.
	 *
	 * @return the ccid
	 */
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	/**
	 * Sets the ccid.
	 *
	 * @param newValue the new ccid
	 */
	public void setCcid(long newValue) {
		checkDisposed();
		if (log.isTraceEnabled() && ccid != newValue) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), ccid, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		long oldValue = ccid;
		ccid = newValue;
		this.firePropertyChange("ccid", oldValue, newValue);
	}

	/**
	 * Returns the processed.
	 *
	 * @return the processed
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	/**
	 * Sets the processed.
	 *
	 * @param newValue the new processed
	 */
	public void setProcessed(boolean newValue) {
		checkDisposed();
		if (log.isTraceEnabled() && processed != newValue) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), processed, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		boolean oldValue = processed;
		processed = newValue;
		this.firePropertyChange("processed", oldValue, newValue);
	}

	/**
	 * Returns the messageNumber.
	 *
	 * @return the messageNumber
	 */
	public long getMessageNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return messageNumber;
	}

	/**
	 * Sets the messageNumber.
	 *
	 * @param newValue the new messageNumber
	 */
	public void setMessageNumber(long newValue) {
		checkDisposed();
		if (log.isTraceEnabled() && messageNumber != newValue) {
			log.trace("firePropertyChange(\"messageNumber\", {}, {}, {} ) to {} listeners", hashCode(), messageNumber,
					newValue, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		long oldValue = messageNumber;
		messageNumber = newValue;
		this.firePropertyChange("messageNumber", oldValue, newValue);
	}

	/**
	 * Returns the fileName.
	 *
	 * @return the fileName
	 */
	public java.lang.String getFileName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return fileName;
	}

	/**
	 * Sets the fileName.
	 *
	 * @param newValue the new fileName
	 */
	public void setFileName(java.lang.String newValue) {
		checkDisposed();
		if (log.isTraceEnabled() && fileName != newValue) {
			log.trace("firePropertyChange(\"fileName\", {}, {}, {} ) to {} listeners", hashCode(), fileName, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldValue = fileName;
		fileName = newValue;
		this.firePropertyChange("fileName", oldValue, newValue);
	}

	/**
	 * calls for activating the lazy reference to headEntry<br>
	 * returns the resolved or not resolved value of the reference
	 */
	public net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();

		// dereference lazy reference
		if (!$$headEntryResolved && headEntry == null) {
			// Loading happens at most once, and only when a detached entity is present and the
			// context is not mapping toward entities. A null result still sets the flag, so a
			// missing head is not looked up again. Without a detached entity the flag stays false,
			// and each call returns null until one of these conditions changes.
			if (!$$headEntryResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
						this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
		}
		return headEntry;

	}

	/**
	 * Sets the headEntry and removes the current DTO instance from the opposite
	 * collection.
	 *
	 * @param newValue the new headEntry
	 */
	public void setHeadEntry(net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto newValue) {
		checkDisposed();
		// Only a null assignment forces the lazy reference to load first. That way the old head,
		// even if not yet loaded, still has this DTO removed from its reportErrorHeads. The steps
		// run in a fixed order: detach from the old head, store the new value, then attach to the
		// new head.
		if (newValue == null && !$$headEntryResolved) {
			getHeadEntry(); // resolve this bad boy
		}
		if (headEntry != null) {
			headEntry.internalRemoveFromReportErrorHeads(this);
		}
		// set new value, could also be null
		internalSetHeadEntry(newValue);

		if (headEntry != null) {
			headEntry.internalAddToReportErrorHeads(this);
		}
	}

	/**
	 * Sets the headEntry without back reference handling.
	 *
	 * @param newValue the new headEntry
	 */
	public void internalSetHeadEntry(net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto newValue) {
		if (log.isTraceEnabled() && headEntry != newValue) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), headEntry, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldValue = headEntry;
		headEntry = newValue;
		this.firePropertyChange("headEntry", oldValue, newValue);
		// Marking the reference as loaded means a later getHeadEntry() never replaces an
		// explicitly set value, including null, with a lazy lookup.
		$$headEntryResolved = true;
	}

	/**
	 * Checks if is headEntry resolved.
	 *
	 * @return the boolean
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	/**
	 * This method returns a collection with addition/remove support. Use add*()
	 * remove*() and set*() methods to change the content of the collection.
	 * 
	 * Constraints to apply to collection elements can be defined using
	 * javax.validation annotations
	 */
	public java.util.List<BID_ReportErrorItemDto> getErrorItems() {
		checkDisposed();
		// The returned view is read-only. Changes must go through the add, remove and set methods,
		// which keep the item's back reference in step.
		return Collections.unmodifiableList(internalGetErrorItems());
	}

	/**
	 * Internal: This method returns the collection with addition/remove support.
	 * Use add*() remove*() and set*() methods to change the content of the
	 * collection.
	 */
	public java.util.List<BID_ReportErrorItemDto> internalGetErrorItems() {
		// The field normally holds the lazy list from the constructor. A plain empty list is
		// created only if the field has been nulled.
		if (errorItems == null) {
			errorItems = new ArrayList<BID_ReportErrorItemDto>();
		}
		return errorItems;
	}

	/**
	 * Adds the given BID_ReportErrorItemDto to this DTOs collection. Through
	 * adding the back reference property is set.
	 */
	public void addToErrorItems(BID_ReportErrorItemDto bID_ReportErrorItemDto) {
		checkDisposed();
		// Membership is driven from the item side through its headEntry setter. This method does
		// not touch the list itself.
		bID_ReportErrorItemDto.setHeadEntry(this);
	}

	/**
	 * Removes the given BID_ReportErrorItemDto from this DTOs collection. Through
	 * removing the back reference property is set to <code>null</code>
	 */
	public void removeFromErrorItems(BID_ReportErrorItemDto bID_ReportErrorItemDto) {
		checkDisposed();
		// Removal also goes through the item, by clearing its headEntry.
		bID_ReportErrorItemDto.setHeadEntry(null);
	}

	/**
	 * Adds the given {@link BID_ReportErrorItemDto} to this DTO's collection.
	 * Doesn't update the opposite reference property.
	 */
	public void internalAddToErrorItems(BID_ReportErrorItemDto bID_ReportErrorItemDto) {
		// In mapping mode this call changes nothing and fires nothing.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			Object oldItems = null;
			List<BID_ReportErrorItemDto> currentItems = internalGetErrorItems();
			// The old value is a copy taken before the add. PropertyChangeSupport drops events
			// whose old and new values are equal and non-null. Passing the same list instance as
			// both values would therefore send no event.
			if (currentItems instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) currentItems).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) errorItems time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<BID_ReportErrorItemDto>(currentItems);
			}
			currentItems.add(bID_ReportErrorItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"errorItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems,
						currentItems, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// client will not be informed if the service is given and sendSetNotifications
			// are disabled.
			IDTOService serviceAccess = DtoServiceAccess
					.getService(bID_ReportErrorItemDto.getClass());
			// With no service registered for the item class, listeners are always notified.
			if (serviceAccess == null || serviceAccess.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"errorItems\", {}, {}, {} ) to {} listeners",
							new Object[] { hashCode(), oldItems, internalGetErrorItems(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("errorItems", oldItems, currentItems);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) errorItems time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * Removes the given {@link BID_ReportErrorItemDto} from this DTO's
	 * collection. Doesn't update the opposite reference property.
	 */
	public void internalRemoveFromErrorItems(BID_ReportErrorItemDto bID_ReportErrorItemDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			Object oldItems = null;
			if (internalGetErrorItems() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetErrorItems()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<BID_ReportErrorItemDto>(internalGetErrorItems());
			}
			internalGetErrorItems().remove(bID_ReportErrorItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}

			// client will not be informed if the service is given and sendSetNotifications
			// are disabled.
			IDTOService serviceAccess = DtoServiceAccess
					.getService(bID_ReportErrorItemDto.getClass());
			if (serviceAccess == null || serviceAccess.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"errorItems\", {}, {}, {} ) to {} listeners",
							new Object[] { hashCode(), oldItems, internalGetErrorItems(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("errorItems", oldItems, internalGetErrorItems());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove errorItems (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			// In mapping mode the item is still removed, but no timing is logged and no event is
			// fired.
			internalGetErrorItems().remove(bID_ReportErrorItemDto);
		}
	}

	/**
	 * Sets a new value for this DTO's collection. Adds this DTO into the collection
	 * and sets the back reference property on the opposite side.
	 */
	public void setErrorItems(List<BID_ReportErrorItemDto> errorItems) {
		checkDisposed();

		// we have to unbind the dto from the old domain instance
		for (BID_ReportErrorItemDto dto : internalGetErrorItems()
				.toArray(new BID_ReportErrorItemDto[this.errorItems.size()])) {
			// The loop runs over an array snapshot, so changes that the removals make to the list
			// do not disturb the iteration. Inside toArray, this.errorItems is the field, not the
			// parameter.
			removeFromErrorItems(dto);
		}
		// A null argument only empties the collection.
		if (errorItems == null) {
			return;
		}
		for (BID_ReportErrorItemDto dto : errorItems) {
			addToErrorItems(dto);
		}
	}

	/**
	 * This function is called to compare versions
	 *
	 * @param  obj the object to check
	 * @return     true, if the given object has the same version
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_ReportErrorHeadDto other = (BID_ReportErrorHeadDto) obj;
		// Two DTOs match only if they are of the same class and have the same id, with two null
		// ids counting as equal, and the same version.
		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;

		if (other.version != this.version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
