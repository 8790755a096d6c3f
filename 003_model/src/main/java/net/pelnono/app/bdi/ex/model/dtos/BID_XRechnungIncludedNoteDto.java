/*
 * A serializable data-transfer object for a note attached to an XRechnung, tied to the entity
 * class returned by getEntityClass. Each setter rejects use after dispose, stores the value and
 * announces the change through one shared PropertyChangeSupport, while most getters only log when
 * the object is disposed. The many-to-one link to the owning BID_XRechnungDto is loaded lazily
 * from the entity handed to initialize, using the mapping context from the constructor.
 * setXRechnung keeps the owner's note collection in step, and equalVersions compares id and
 * version.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote;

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

/**
 * The Class {@link BID_XRechnungIncludedNote DTO}.
 */
@IsDto
@SuppressWarnings("all")
public class BID_XRechnungIncludedNoteDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Shared by all instances; most trace output is guarded by isTraceEnabled, so building the
	 * listener count costs nothing when tracing is off.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungIncludedNoteDto.class);
	/**
	 * Created per instance with this DTO as the event source; every setter, setDirty and dispose
	 * publish through it.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set once by dispose and never reset; from then on every setter and getXRechnung throw
	 * through checkDisposed.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts with dirty false whatever the sender held.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Captured in the constructor and preferred by getMappingContext over the thread's current
	 * context.
	 */
	@Hidden // no wrapping for entity mapping
	protected MappingContext $$mappingContext;
	/**
	 * Set only through initialize; it makes isPersisted true and is the source that getXRechnung
	 * resolves the owner from.
	 */
	@Hidden // no wrapping for entity mapping
	protected Object entityDetached;

	/**
	 * A DTO built with the constructor alone reports false until initialize is called with a
	 * non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null){
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call, holding just this class's fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungIncludedNoteDto");
		return result;
	}
	
	// ----- getter and setter for properties--------------------------------
	@Id
	private String id = java.util.UUID.randomUUID().toString();
	
	/**
	 * Compared by equalVersions; setVersion returns early on an equal value, so no event is fired
	 * for it.
	 */
	@Version
	private int version;

	@Valid
	private java.util.Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	/**
	 * The array is held by reference, not copied, so a caller that changes it afterwards changes
	 * this DTO without firing an event.
	 */
	@Properties(properties = @Property(key="type", value = "richTextArea"))
	@Valid
	private byte[] content;

	private java.lang.String subjectCode;

	/**
	 * Null here can mean either no owner or not loaded yet; $$xRechnungResolved tells these apart.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto xRechnung;

	/**
	 * Becomes true after a lazy lookup or any internalSetXRechnung, after which a null xRechnung
	 * is taken as a real value and no new lookup is made.
	 */
	@Hidden
	private boolean $$xRechnungResolved;


	// ----- constructors --------------------------------
	
	/**
	 * Instantiates a new BID_XRechnungIncludedNote DTO.
	 */
	public BID_XRechnungIncludedNoteDto() {
		installLazyCollections();
	}
	
	/**
	 * If the thread's current context is a to-entity mapping, it is unmade and a fresh context is
	 * made current in its place, so code that runs later on the same thread sees the new context
	 * too.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// a to-entity mapping context can't be used here, so replace it with a new one
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	// ----- property change support--------------------------------
	public boolean isDisposed() {
		return disposed;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * The listener receives only events whose property name matches, such as "dirty" or
	 * "xRechnung".
	 */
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
	 * PropertyChangeSupport drops events whose old and new values are equal and non-null, so a
	 * setter that stores an equal String notifies nobody.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null){
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns before firing when the flag is unchanged; the old value is boxed so listeners
	 * receive Boolean objects.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, 
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		Boolean oldValue = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldValue, dirty);
	}

	/**
	 * Only keeps the reference; no fields are copied from the entity.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}
	
	// ----- mapping context--------------------------------
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null){
			// we have one which was created for us
			temp = $$mappingContext;
		}else if (MappingContext.getCurrent() != null){
			// use one which exists from external context
			temp = MappingContext.getCurrent();
		} else {
			//create a standalone context
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	// ----- helper for get and set
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// ----- Dispose--------------------------------------------
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldValue = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldValue, true);
	}
	
	// ----- entity class------------------------------------
	public Class<?> getEntityClass() {
		return BID_XRechnungIncludedNote.class;
	}

	// ----- getter and setter for properties--------------------------------

	public String getId() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;	
	}

	/**
	 * No early return here, unlike setVersion; whether listeners hear an unchanged id depends on
	 * PropertyChangeSupport's equality check.
	 */
	public void setId(String id) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldValue = this.id;
		this.id = id;
		firePropertyChange("id", oldValue, id);
	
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
		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, 
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		Integer oldValue = this.version;
		this.version = version;
		firePropertyChange("version", oldValue, version);
	
	}
	public java.util.Date getCreationDate() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;	
	}

	/**
	 * The Date is stored by reference, so changing it in place afterwards fires no event.
	 */
	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.util.Date oldValue = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldValue, creationDate);
	
	}

	public int getCreationTime() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;	
	}

	/**
	 * The int values are boxed when fired; firing 5 over 5 is dropped as equal by
	 * PropertyChangeSupport.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		int oldValue = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldValue, creationTime);
	
	}

	public int getSeq() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;	
	}

	public void setSeq(int seq) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		int oldValue = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldValue, seq);
	
	}

	public long getCcid() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;	
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		long oldValue = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldValue, ccid);
	
	}

	public boolean getProcessed() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;	
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		boolean oldValue = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldValue, processed);
	
	}

	public byte[] getContent() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.content;	
	}

	/**
	 * Arrays compare by identity, so a new array with the same bytes as the old one still fires a
	 * change.
	 */
	public void setContent(byte[] content) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.content != content) {
				log.trace("firePropertyChange(\"content\", {}, {}, {} ) to {} listeners", hashCode(), this.content, content, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		byte[] oldValue = this.content;
		this.content = content;
		firePropertyChange("content", oldValue, content);
	
	}

	public java.lang.String getSubjectCode() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.subjectCode;	
	}

	public void setSubjectCode(java.lang.String subjectCode) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.subjectCode != subjectCode) {
				log.trace("firePropertyChange(\"subjectCode\", {}, {}, {} ) to {} listeners", hashCode(), this.subjectCode, subjectCode, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.String oldValue = this.subjectCode;
		this.subjectCode = subjectCode;
		firePropertyChange("subjectCode", oldValue, subjectCode);
	
	}

	/**
	 * Example: after initialize(entity) with xRechnung null and a non-to-entity context, the
	 * resolver loads the owner once and the flag stops later lookups; if entityDetached is still
	 * null, null is returned and the flag stays false, so a later call after initialize can still
	 * load it.
	 */
	public net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto getXRechnung() {
		checkDisposed();
		// lazily resolve the reference from the detached entity
		if (!$$xRechnungResolved && xRechnung == null){
			if (!$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), BID_XRechnungDto.class, "xRechnung");
				this.xRechnung = (BID_XRechnungDto) resolver.resolve();
				$$xRechnungResolved = true;
			}
			return this.xRechnung;
		}
		return this.xRechnung;

	}

	/**
	 * With a null argument the current owner is loaded first, so the old owner can be found and
	 * this note removed from its notesWithSubjectCode before the link is cleared.
	 */
	public void setXRechnung(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto xRechnung) {
		checkDisposed();
		if (xRechnung == null && ! $$xRechnungResolved){
			// resolve it to actual value
			getXRechnung();
		}  			
		// delegate change to opposite side
		if (this.xRechnung != null){
			this.xRechnung.internalRemoveFromNotesWithSubjectCode(this);
		} 
		internalSetXRechnung(xRechnung);
		// delegate change to opposite side
		if (this.xRechnung != null){
			this.xRechnung.internalAddToNotesWithSubjectCode(this);
		} 
	}
	/**
	 * Changes only this side of the link, without calling into the owner, and marks it resolved so
	 * getXRechnung will not replace the value with a lookup; unlike setXRechnung it does not call
	 * checkDisposed.
	 */
	public void internalSetXRechnung(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto xRechnung) {
		if(log.isTraceEnabled()){
			if (this.xRechnung != xRechnung) {
				log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", hashCode(), this.xRechnung, xRechnung, 
				propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto oldValue = this.xRechnung;
		this.xRechnung = xRechnung;
		firePropertyChange("xRechnung", oldValue, xRechnung);
		$$xRechnungResolved = true;
	}

	/**
	 * Lets callers see whether xRechnung holds a loaded or set value rather than an unloaded null.
	 */
	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}


	/**
	 * This is a helper method for later comparison the dirty (version) 
	 * and stale object (entityAttached) version. 
	 */
	public boolean equalVersions(Object entityAttached) {
		// called to validate version of the dirty object with version on the detached entity
		if (this == entityAttached)
			return true;
		if (entityAttached == null)
			return false;
		if (getClass() != entityAttached.getClass())
			return false;
		// The class check just above makes this cast succeed; a subclass instance fails that check
		// and returns false.
		BID_XRechnungIncludedNoteDto other = (BID_XRechnungIncludedNoteDto) entityAttached;
		// Null-safe id comparison: two null ids count as equal, then versions decide, e.g. equal
		// ids with versions 3 and 4 give false.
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
	 * Events delivered here only have their source read, so receiving one changes no state.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}
	

}
