/*
 * Holds one report error item as a data transfer object: plain fields, plus a many-to-one link to
 * a head DTO that is loaded lazily, with each setter announcing its change through a shared
 * PropertyChangeSupport. Setters first check that the object has not been disposed and then fire
 * an event, so listeners see the old and new values. The head link is loaded on first access from
 * the entity given to initialize, through the mapping context, unless that context is mapping
 * toward entities. setHeadEntry keeps both ends of the link in step by taking this item off the
 * old head's list and adding it to the new one.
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

import net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorItem;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_ReportErrorItemDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_ReportErrorItemDto.class);

	/**
	 * Every setter, setDirty and dispose report through this one registry; the fire method still
	 * checks it for null before use.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once this is true, setters and getHeadEntry throw through checkDisposed, while the plain
	 * getters only log at debug level and still return their value.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and reads back as false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Taken from the current context when the object is built; getMappingContext prefers it and
	 * the lazy head resolver runs against it.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Stays null until initialize is called; a non-null value makes isPersisted true and is the
	 * source that getHeadEntry resolves the head from.
	 */
	@Hidden
	protected Object entityDetached;

	public boolean isPersisted() {
		if (entityDetached == null)
			return false;
		else
			return true;
	}

	/**
	 * Builds a new list on each call, holding only this class's own qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorItemDto");
		return result;
	}

	/**
	 * Each new instance gets its own random UUID string before it is ever persisted; setId can
	 * replace it.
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
	private long ccid;
	private boolean processed;
	private long messageCcid;
	private String itemId;
	private String errorSeverity;
	private String errorElement;
	private String errorText;

	/**
	 * Back reference to the owning head, filled on demand by getHeadEntry and linked on both sides
	 * by setHeadEntry.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_ReportErrorHeadDto headEntry;

	public BID_ReportErrorItemDto() {
		installLazyCollections();
	}

	/**
	 * Keeps the current context unless that context is mapping toward entities; in that case the
	 * old one is unmade current and a fresh context is created, made current and logged as a
	 * warning.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();

		// A DTO that held a to-entity context could never lazily load its head, because
		// getHeadEntry skips loading under such a context.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}

	}

	public boolean isDisposed() {
		return this.disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport
				.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport sends no event when the old and new values are equal and non-null, so
	 * setting an equal value, for example the same id string, notifies no one.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns early on an unchanged value, so no event fires; a disposed object throws even when
	 * only the dirty flag changes.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed so it can be handed on as an Object.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only stores the reference; no field values are taken from the entity here, but head loading
	 * becomes possible from now on.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/**
	 * Lookup order: the context held by this object, then the current one, which is returned but
	 * not stored, and only if neither exists a new context, which is kept but not made current.
	 */
	public MappingContext getMappingContext() {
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
	 * The message includes this object's toString so the log shows which DTO was used after
	 * disposal.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns without an event; the first fires "disposed" from false to
	 * true.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_ReportErrorItem.class;
	}

	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * The trace check compares references, not equals, so two equal but distinct strings are still
	 * logged as a change, even though no event may follow.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace(
					"firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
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

	/**
	 * Like setDirty, an unchanged version returns early, before any log line or event.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.version, version,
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
		// The mutable Date reference is stored as given.
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace(
					"firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.creationDate, creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace(
					"firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.creationTime, creationTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace(
					"firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace(
					"firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
	/**
	 * Uses the get prefix rather than is for this boolean.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace(
					"firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.processed, processed,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	public long getMessageCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.messageCcid;
	}

	public void setMessageCcid(long messageCcid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.messageCcid != messageCcid) {
			log.trace(
					"firePropertyChange(\"messageCcid\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.messageCcid, messageCcid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldMessageCcid = this.messageCcid;
		this.messageCcid = messageCcid;
		firePropertyChange("messageCcid", oldMessageCcid, messageCcid);
	}
	public String getItemId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.itemId;
	}

	public void setItemId(String itemId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.itemId != itemId) {
			log.trace(
					"firePropertyChange(\"itemId\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.itemId, itemId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldItemId = this.itemId;
		this.itemId = itemId;
		firePropertyChange("itemId", oldItemId, itemId);
	}
	public String getErrorSeverity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.errorSeverity;
	}

	public void setErrorSeverity(String errorSeverity) {
		checkDisposed();
		if (log.isTraceEnabled() && this.errorSeverity != errorSeverity) {
			log.trace(
					"firePropertyChange(\"errorSeverity\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.errorSeverity, errorSeverity,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldErrorSeverity = this.errorSeverity;
		this.errorSeverity = errorSeverity;
		firePropertyChange("errorSeverity", oldErrorSeverity, errorSeverity);
	}
	public String getErrorElement() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.errorElement;
	}

	public void setErrorElement(String errorElement) {
		checkDisposed();
		if (log.isTraceEnabled() && this.errorElement != errorElement) {
			log.trace(
					"firePropertyChange(\"errorElement\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.errorElement, errorElement,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldErrorElement = this.errorElement;
		this.errorElement = errorElement;
		firePropertyChange("errorElement", oldErrorElement, errorElement);
	}
	public String getErrorText() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.errorText;
	}

	public void setErrorText(String errorText) {
		checkDisposed();
		if (log.isTraceEnabled() && this.errorText != errorText) {
			log.trace(
					"firePropertyChange(\"errorText\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.errorText, errorText,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldErrorText = this.errorText;
		this.errorText = errorText;
		firePropertyChange("errorText", oldErrorText, errorText);
	}

	@Hidden
	private boolean $$headEntryResolved;

	/**
	 * Loads the head at most once, and only when it is still unresolved and null, an entity has
	 * been given to initialize, and the context is not mapping toward entities; in every other
	 * case the field is returned as it is.
	 */
	public BID_ReportErrorHeadDto getHeadEntry() {
		checkDisposed();
		if (((!$$headEntryResolved) && this.headEntry == null)) {
			// If no entity was given yet, the flag stays false, so a later call after initialize
			// can still load the head.
			if (!$$headEntryResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, this.getClass(),
						BID_ReportErrorHeadDto.class, "headEntry");
				this.headEntry = (BID_ReportErrorHeadDto) resolver.resolve();
				// Set even when the resolver yields null, so a missing head is not looked up again
				// on each call.
				$$headEntryResolved = true;
			}
			return headEntry;
		} else {
			return headEntry;
		}
	}

	/**
	 * Keeps both ends consistent: the old head loses this item and the new head gains it, in that
	 * order.
	 */
	public void setHeadEntry(BID_ReportErrorHeadDto headEntry) {
		checkDisposed();
		// make sure that we have lazy loaded the old reference before
		// overwriting it
		if (headEntry == null) {
			// Clearing an unresolved link first loads the old head so it can be told to drop this
			// item; without this the old head would keep listing it.
			if (!$$headEntryResolved) {
				getHeadEntry();
			}
		}
		// get rid of the old reference
		if (this.headEntry != null) {
			// Runs against the value loaded above, before the field is replaced.
			this.headEntry.internalRemoveFromErrorItems(this);
		}
		// perform the change
		internalSetHeadEntry(headEntry);
		// connect the new reference
		if (this.headEntry != null) {
			// Only a non-null new head is told to add this item; clearing the link adds nothing.
			this.headEntry.internalAddToErrorItems(this);
		}
	}

	/**
	 * Changes only this side of the link and never touches the head's list; it also skips the
	 * disposal check. Marking the link resolved stops a later getHeadEntry from loading over the
	 * value set here.
	 */
	public void internalSetHeadEntry(BID_ReportErrorHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace(
					"firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.headEntry, headEntry,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_ReportErrorHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}

	/**
	 * Tells callers whether the head has been loaded or set, without triggering a load.
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	/**
	 * compares: id, version
	 */
	public boolean equalVersions(Object obj) {
		// Needs the exact same class, so a subclass instance never matches. Two null ids count as
		// equal. Example: ids "a" and "a" with versions 1 and 2 give false.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_ReportErrorItemDto other = (BID_ReportErrorItemDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != version)
			return false;

		return true;
	}

	/**
	 * Reads the event source but changes no state, so events from objects this DTO listens to have
	 * no effect here.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();

	}
	

}
