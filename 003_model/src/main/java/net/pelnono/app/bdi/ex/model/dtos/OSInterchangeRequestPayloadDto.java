/*
 * A serializable data-transfer object for an interchange request payload. It holds an id, a
 * version, a creation date and time, a sequence number, a raw byte payload, a processed flag and a
 * reference to its head. Each public setter first rejects a disposed object, then stores the new
 * value and reports the change through one shared PropertyChangeSupport. The head is loaded lazily
 * from the detached entity passed to initialize, using the mapping context captured in the
 * constructor, and setHead keeps the head's payload collection in step with this side.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class OSInterchangeRequestPayloadDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(OSInterchangeRequestPayloadDto.class);

	/**
	 * Created with this DTO as its source, so every event fired below names this object as the
	 * bean that changed.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set only by dispose and never cleared; once true, every setter and getHead throw through
	 * checkDisposed.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy starts with dirty false whatever the original held.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured in the constructor and read through getMappingContext when the head is resolved
	 * lazily.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * Non-null only after initialize; it both marks the DTO as persisted and is the source from
	 * which getHead loads the head.
	 */
	@Hidden
	protected Object entityDetached;

	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}

		return false;
	}

	/**
	 * Builds a new list on each call holding just this class's own name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new java.util.ArrayList<String>();

		result.add("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeRequestPayloadDto");
		return result;
	}

	/**
	 * Defaults to a random UUID string, so a new DTO has a distinct id before it is ever
	 * persisted.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	@Valid
	private Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	@Valid
	@Properties(properties = @Property(key = "type", value = "richTextArea"))
	private byte[] payload;

	private boolean processed;

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto head;
	/**
	 * True once the head has been loaded or explicitly set, so getHead does not call the resolver
	 * again even when the head is null.
	 */
	@Hidden
	private boolean $$headResolved;

	public OSInterchangeRequestPayloadDto() {

		installLazyCollections();

	}

	/**
	 * Takes over the current mapping context; a context that maps to entities
	 * is replaced by a new one.
	 */
	protected void installLazyCollections() {
		// If the current context maps toward entities, a fresh context replaces it and is made
		// current, so code that runs afterwards also sees the replacement.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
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

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// PropertyChangeSupport skips an event when the old and new values are equal and non-null;
		// setters that have no early return therefore stay silent for an unchanged Integer or
		// Boolean. Arrays compare by reference, so a new byte array with the same content still
		// fires.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returning early on an unchanged value means listeners see "dirty" only on a real
		// transition.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Gets the mapping context.
	 * 
	 * @return the mapping context
	 */
	public MappingContext getMappingContext() {
		// Lookup order is the captured context, then the current one, then a new context that is
		// kept in the field but not made current.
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

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Idempotent: the "disposed" event, false to true, fires only on the first call.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return OSInterchangeRequestPayload.class;
	}

	public String getId() {
		// Plain getters only log on a disposed object and still return the value, unlike getHead,
		// which throws.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			// The reference comparison only decides whether to trace; the event below is fired in
			// either case.
			if (this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldId = this.id;
		this.id = id;

		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Ints compare by value here, so setting the same version returns before any event.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;

		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(),
						this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;

		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(),
						this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;

		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldSeq = this.seq;
		this.seq = seq;

		firePropertyChange("seq", oldSeq, seq);
	}

	/**
	 * Returns the stored array itself, so edits made to its contents change this DTO without
	 * firing any event.
	 */
	public byte[] getPayload() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.payload;
	}

	public void setPayload(byte[] payload) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.payload != payload) {
				log.trace("firePropertyChange(\"payload\", {}, {}, {} ) to {} listeners", hashCode(), this.payload,
						payload, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		byte[] oldPayload = this.payload;
		this.payload = payload;

		firePropertyChange("payload", oldPayload, payload);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed,
						processed, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;

		firePropertyChange("processed", oldProcessed, processed);
	}

	public OSInterchangeHeadDto getHead() {
		checkDisposed();
		// A cached non-null head, or one already resolved, is returned without consulting the
		// entity.
		if (this.$$headResolved || this.head != null) {
			return this.head;
		}
		// With no detached entity, or while mapping toward entities, nothing is loaded and the
		// flag stays false. A new DTO that was never initialized therefore returns null on every
		// call and may still resolve after initialize.
		if (this.$$headResolved || this.entityDetached == null || getMappingContext().isToEntityMapping()) {
			return this.head;
		}
		// The resolver reads the "head" property of the detached entity and maps it into an
		// OSInterchangeHeadDto through the context.
		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
				this.getClass(), OSInterchangeHeadDto.class, "head");
		this.head = (OSInterchangeHeadDto) resolver.resolve();
		// Marked even when the resolver yields null, so an entity with no head is not queried
		// again.
		this.$$headResolved = true;
		return this.head;
	}

	public void setHead(OSInterchangeHeadDto head) {
		checkDisposed();

		// Clearing the head before it was ever loaded would otherwise skip removing this payload
		// from the real old head, and the event would report null as the old value.
		if (head == null && !$$headResolved) {
			getHead(); // resolve before change event comes
		}

		// Removing from the old head, then setting, then adding to the new head keeps both sides
		// consistent. Passing the current head again removes and re-adds it.
		if (this.head != null) {
			this.head.internalRemoveFromPayloads(this);
		}
		internalSetHead(head);
		if (this.head != null) {
			this.head.internalAddToPayloads(this);
		}
	}

	/*
	 * used internally
	 */
	public void internalSetHead(OSInterchangeHeadDto head) {
		// Sets the field without the disposed check and without touching any head's payload
		// collection, and marks the head resolved so a later getHead keeps this value instead of
		// reloading it from the entity.
		if (log.isTraceEnabled() && this.head != head) {
			log.trace("firePropertyChange(\"head\", {}, {}, {} ) to {} listeners", hashCode(), this.head, head,
					propertyChangeSupport.getPropertyChangeListeners().length);

		}
		OSInterchangeHeadDto oldHead = this.head;
		this.head = head;
		firePropertyChange("head", oldHead, this.head);
		this.$$headResolved = true;
	}

	public boolean is$$headResolved() {
		return (this.$$headResolved);
	}

	/**
	 * Equal only for the same class, equal ids (two null ids count as equal) and the same version
	 * number. For example, id "a" at version 3 against id "a" at version 4 gives false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OSInterchangeRequestPayloadDto other = (OSInterchangeRequestPayloadDto) obj;
		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}

	// override this in derived dtos
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// The source is read but not used, so registering this DTO as a listener has no effect at
		// this level.
		Object source = event.getSource();
	}

}
