/*
 * Data-transfer object for one BID_XRechnungNote entity: it holds the note's values plus a
 * many-to-one reference to its parent BID_XRechnungDto, and reports every assignment to listeners
 * through a shared PropertyChangeSupport. Setters and getXRechnung refuse to run after dispose,
 * while the plain getters only log in that case. The parent reference is loaded lazily from the
 * entity passed to initialize, using the MappingContext captured at construction or found later by
 * getMappingContext. setXRechnung calls the old parent's internalRemoveFromNotes and the new
 * parent's internalAddToNotes around the assignment.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote;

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

@IsDto
public class BID_XRechnungNoteDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungNoteDto.class);
	/**
	 * Created with this DTO as event source; every setter, dispose and setDirty publish through
	 * it, and firePropertyChange is the single entry point.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true, checkDisposed makes every setter and getXRechnung throw.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Transient, so a deserialized copy always starts out not dirty.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	@Hidden
	protected Object entityDetached; // here the original entity is saved

	public boolean isPersisted() {
		if (entityDetached != null)
			return true;
		else
			return false;
	}

	/**
	 * The list holds only this class's own name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungNoteDto");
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
	private int entryNumber;
	@Properties(properties = {
			@Property(key = "type", value = "richTextArea") 
	})
	@Valid
	private byte[] content;
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungDto xRechnung;
	/**
	 * Set once the parent reference has been resolved or assigned, so the resolver runs at most
	 * once even when it yields null.
	 */
	@Hidden
	private boolean $$xRechnungResolved;

	public BID_XRechnungNoteDto() {
		installLazyCollections();
	}

	// Is invoked in case of DTO is constructed
	protected void installLazyCollections() {
		// May be null when no context is current; getMappingContext covers that case later.
		$$mappingContext = MappingContext.getCurrent();
		// check if $$mappingContext is toEntity mapping, which shouldn't happen; if
		// so, reset it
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
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returning on an equal value keeps listeners from seeing a no-op change.
		if (this.dirty == dirty) {
			return;
		} else {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty,
						dirty, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Boolean oldDirty = this.dirty;
			this.dirty = dirty;
			firePropertyChange("dirty", oldDirty, dirty);

		}
	}

	/**
	 * Stores the reference as given; after this isPersisted is true for a non-null entity and
	 * getXRechnung can resolve lazily.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Precedence is the context captured at construction, then the current one, then a new one;
	 * only the new one is stored, so later calls reuse it, whereas a current context is re-read on
	 * each call.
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

	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		} else {
			Boolean oldDisposed = this.disposed;
			this.disposed = true;
			firePropertyChange("disposed", oldDisposed, true);
		}
	}

	@Override
	public Class<?> getEntityClass() {
		return BID_XRechnungNote.class;
	}

	/* 
	 *  getter and setter for the Dto's
	 */

	public String getId() {
		// Getters do not throw on a disposed object, they only log at debug level.
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// No early return here: PropertyChangeSupport itself skips the event when old and new are
		// non-null and equal, so setting "a" over an equal "a" fires nothing, but setting null
		// over null still fires.
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unlike the other setters, version returns early, so an equal int never reaches the
		// listeners or the trace log.
		if (this.version == version) {
			return;
		} else {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
						version, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Integer oldVersion = this.version;
			this.version = version;
			firePropertyChange("version", oldVersion, version);

		}
	}

	public Date getCreationDate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxing lets PropertyChangeSupport compare by equals, so setting 5 over 5 fires no event.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid,
						ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public int getEntryNumber() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return entryNumber;
	}

	public void setEntryNumber(int entryNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.entryNumber != entryNumber) {
				log.trace("firePropertyChange(\"entryNumber\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.entryNumber, entryNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldEntryNumber = this.entryNumber;
		this.entryNumber = entryNumber;
		firePropertyChange("entryNumber", oldEntryNumber, entryNumber);
	}

	public byte[] getContent() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return content;
	}

	public void setContent(byte[] content) {
		checkDisposed();
		if (log.isTraceEnabled() && this.content != content) {
				log.trace("firePropertyChange(\"content\", {}, {}, {} ) to {} listeners", this.hashCode(), this.content,
						content, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Arrays compare by identity, so passing the same array fires nothing while a new array
		// with identical bytes does fire.
		byte[] oldContent = this.content;
		this.content = content;
		firePropertyChange("content", oldContent, content);
	}

	public BID_XRechnungDto getXRechnung() {
		checkDisposed();
		// A non-null value is returned as-is even if it was never marked resolved, so it is never
		// overwritten by the resolver.
		if (($$xRechnungResolved || xRechnung != null)) {
			return xRechnung;
		}
		// Without a detached entity, or while mapping toward entities, nothing is resolved and the
		// flag stays false, so a call after initialize can still load the parent.
		if (!$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), BID_XRechnungDto.class, "xRechnung");
			xRechnung = (BID_XRechnungDto) resolver.resolve();
			// Marked resolved even when the resolver returns null, which stops repeated lookups
			// for a note without a parent.
			$$xRechnungResolved = true;
		}
		return xRechnung;
	}

	public void setXRechnung(BID_XRechnungDto xRechnung) {
		checkDisposed();
		// resolve the lazy reference first so the old value gets unlinked
		if (xRechnung == null && !$$xRechnungResolved) {
			getXRechnung();
		}
		// Unlinking from the old parent happens before assignment and linking after it; assigning
		// the same parent again removes and then re-adds this note.
		if (this.xRechnung != null) {
			this.xRechnung.internalRemoveFromNotes(this);
		}
		internalSetXRechnung(xRechnung);
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToNotes(this);
		}
	}

	/**
	 * Assigns without the disposal check and without touching either parent's notes, which
	 * setXRechnung adds around this call.
	 */
	public void internalSetXRechnung(BID_XRechnungDto xRechnung) {
				if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
					log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", this.hashCode(),
							this.xRechnung, xRechnung, propertyChangeSupport.getPropertyChangeListeners().length);
				}
				BID_XRechnungDto oldXRechnung = this.xRechnung;
				this.xRechnung = xRechnung;
				firePropertyChange("xRechnung", oldXRechnung, xRechnung);
				// Marking resolved here means a later getXRechnung will not replace an explicitly
				// set value, including null, with the resolver's result.
				$$xRechnungResolved = true;
	}

	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}

	/**
	 * True when both are the same class, have equal ids (two null ids count as equal) and the same
	 * version; for example equal ids with versions 3 and 4 give false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so a subclass instance never matches.
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungNoteDto other = (BID_XRechnungNoteDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;

		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source =  event.getSource();
	}

}
