/*
 * A serializable data-transfer object that mirrors the BID_XRechnungPersistedInvoice entity. It
 * carries an id, version, creation date and time, seq, ccid, processed flag, invoice number, raw
 * byte content, and a many-to-one link to a BID_XRechnungDto. The property setters reject a
 * disposed object, swap the field, and pass the old and new value to a shared
 * PropertyChangeSupport so that registered listeners see the change. The parent link is loaded
 * lazily on first read, through the mapping context and the detached entity given to initialize.
 * Setting the link also updates the old and the new parent's invoice collections.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice;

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
@SuppressWarnings("all")
public class BID_XRechnungPersistedInvoiceDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One logger is shared by all instances; the setters build their trace arguments only inside
	 * isTraceEnabled checks, so the arrays cost nothing when tracing is off.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungPersistedInvoiceDto.class);

	/**
	 * All listener registration and event delivery goes through this one support object, with this
	 * DTO as the event source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * The disposed state of the object.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Being transient, the flag is not serialized, so a deserialized copy starts with dirty false
	 * whatever the sender held.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Reference to the mapping context if used in mapping.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; a non-null value makes isPersisted true and is what getXRechnung
	 * needs before it will lazily resolve the parent.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Returns true if the object is created in context of a mapping 
	 * from an entity instance and now assigned to this object.
	 */
	public boolean isPersisted() {
		if (entityDetached!=null)
			return true;
		return false;
	}

	/**
	 * Returns a new list on each call, holding just this class's own qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
				result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto");
			return result;
	}

	/**
	 * Each new instance gets a random UUID string as its key at construction, so it has a distinct
	 * id before any persistence; setId can replace it.
	 */
	@Id
	private String id =  UUID.randomUUID().toString();

	/**
	 * Compared together with id in equalVersions.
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

	private String invoiceNumber;

	@Properties(
		properties=
		@Property(
			key="type",
			value="richTextArea"
		)
	)
	@Valid
	private byte[] content;

	/**
	 * A null here can mean either "not loaded yet" or "really no parent", which is why the
	 * separate resolved flag below is kept.
	 */
	@DomainReference 
	@FilterDepth(depth=0) 
	private BID_XRechnungDto xRechnung;

	@Hidden
	private boolean $$xRechnungResolved;


	/**
	 * Running installLazyCollections here means every instance captures the thread's current
	 * mapping context at the moment it is created.
	 */
	public BID_XRechnungPersistedInvoiceDto(){
		installLazyCollections();
	}

 	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		// getXRechnung refuses lazy loading while the context is a to-entity mapping, so such a
		// context is dropped and a fresh one is made current and stored in its place.
		if( $$mappingContext != null && $$mappingContext.isToEntityMapping() ) {
			// unmake the invalid current context
			MappingContext.getCurrent().unmakeCurrent();
			// create a new valid current mapping context
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn( "recreated invalid context" );
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Adds a PropertyChangeListener for all properties.
	 */
	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Add a PropertyChangeListener for a specific property.
	 */
	public void addPropertyChangeListener(String propertyName,java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes a PropertyChangeListener registered for all properties.
	 */
	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes a PropertyChangeListener for a specific property.
	 */
	public void removePropertyChangeListener(String propertyName,java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Support method to fire a property change.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Guards against the protected field having been set to null; without it every setter
		// would throw.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean _dirty) {
		checkDisposed();
		// Returning early on an equal value means no trace line and no event for a no-op call.
		if( this.dirty == _dirty) {
			return;
		}
		if( log.isTraceEnabled() )
			log.trace( "firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.dirty,_dirty, propertyChangeSupport.getPropertyChangeListeners().length});

		// The old value is boxed so it can be passed as an Object; PropertyChangeSupport fires
		// nothing when old and new are equal and non-null.
		Boolean old = this.dirty;
		this.dirty = _dirty;
		firePropertyChange("dirty", old, _dirty);
	}

	/**
	 * Initializes the detached entity this object was mapped from.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Returns the current mapping instance.
	 */
	public MappingContext getMappingContext() {
		// Lookup order: this object's stored context, then the thread's current one (returned but
		// not stored), else a new context that is stored. For example, with no stored and no
		// current context, the first call creates one and later calls return that same instance.
		MappingContext temp = null;
		if( $$mappingContext != null ){
			temp = $$mappingContext;
		} else if( MappingContext.getCurrent() != null ) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp= $$mappingContext;
		}
		return temp;
	}

	/**
	 * Checks if the object is disposed and throws a RuntimeException.
	 */
	private void checkDisposed() {
		// Setters and getXRechnung call this and fail hard, while the plain getters only log a
		// debug line and still return the field.
		if ( isDisposed() ){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes the object.
	 */
	@Dispose
	public void dispose() {
		// Repeated calls do nothing, so the "disposed" event fires at most once, from false to
		// true.
		if ( isDisposed() ){
			return;
		}
		Boolean old = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", old, this.disposed);
	}

	public Class<?> getEntityClass(){
		return BID_XRechnungPersistedInvoice.class;
	}


	/**
	 * Returns id.
	 */
	public String getId() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	/**
	 * Changes id.
	 */
	public void setId(String _id) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			// Only the trace line depends on this reference comparison; the event below is fired
			// in any case and suppressed by PropertyChangeSupport only when the two strings are
			// equal.
			if (this.id != _id){
				log.trace( "firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.id, _id, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.id;
		this.id = _id;
		firePropertyChange("id", old, _id);
	}

	/**
	 * Returns version.
	 */
	public int getVersion() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	/**
	 * Changes version.
	 */
	public void setVersion(int _version) {
		checkDisposed();
		// Unlike most setters here, an equal version returns before logging or firing.
		if (this.version == _version) {
			return;
		}
		if( log.isTraceEnabled() )
			log.trace( "firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.version,_version, propertyChangeSupport.getPropertyChangeListeners().length});

		Integer old = this.version;
		this.version = _version;
		firePropertyChange("version", old, _version);
	}

	/**
	 * Returns creationDate.
	 */
	public java.util.Date getCreationDate() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	/**
	 * Changes creationDate.
	 */
	public void setCreationDate(java.util.Date _creationDate) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			if (this.creationDate != _creationDate){
				log.trace( "firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.creationDate, _creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		java.util.Date old = this.creationDate;
		this.creationDate = _creationDate;
		firePropertyChange("creationDate", old, _creationDate);
	}

	/**
	 * Returns creationTime.
	 */
	public int getCreationTime() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	/**
	 * Changes creationTime.
	 */
	public void setCreationTime(int _creationTime) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			if (this.creationTime != _creationTime){
				log.trace( "firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.creationTime, _creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		// The int values are boxed for the event; setting 5 over 5 passes two equal Integers, so
		// listeners get nothing.
		int old = this.creationTime;
		this.creationTime = _creationTime;
		firePropertyChange("creationTime", old, _creationTime);
	}

	/**
	 * Returns seq.
	 */
	public int getSeq() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	/**
	 * Changes seq.
	 */
	public void setSeq(int _seq) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			if (this.seq != _seq){
				log.trace( "firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.seq, _seq, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		int old = this.seq;
		this.seq = _seq;
		firePropertyChange("seq", old, _seq);
	}

	/**
	 * Returns ccid.
	 */
	public long getCcid() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	/**
	 * Changes ccid.
	 */
	public void setCcid(long _ccid) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			if (this.ccid != _ccid){
				log.trace( "firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.ccid, _ccid, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Long old = this.ccid;
		this.ccid = _ccid;
		firePropertyChange("ccid", old, _ccid);
	}

	/**
	 * Returns processed.
	 */
	public boolean getProcessed() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	/**
	 * Changes processed.
	 */
	public void setProcessed(boolean _processed) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			if (this.processed != _processed){
				log.trace( "firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.processed, _processed, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Boolean old = this.processed;
		this.processed = _processed;
		firePropertyChange("processed", old, _processed);
	}

	/**
	 * Returns invoiceNumber.
	 */
	public String getInvoiceNumber() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.invoiceNumber;
	}
	
	/**
	 * Changes invoiceNumber.
	 */
	public void setInvoiceNumber(String _invoiceNumber) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			if (this.invoiceNumber != _invoiceNumber){
				log.trace( "firePropertyChange(\"invoiceNumber\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.invoiceNumber, _invoiceNumber, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.invoiceNumber;
		this.invoiceNumber = _invoiceNumber;
		firePropertyChange("invoiceNumber", old, _invoiceNumber);
	}

	/**
	 * Returns content.
	 */
	public byte[] getContent() {
		if ( isDisposed() ){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.content;
	}
	
	/**
	 * Changes content.
	 */
	public void setContent(byte[] _content) {
		checkDisposed();
		if( log.isTraceEnabled() ) {
			if (this.content != _content){
				log.trace( "firePropertyChange(\"content\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.content, _content, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		// Arrays are compared by identity in PropertyChangeSupport, so passing the same array
		// fires nothing, but a new array with identical bytes does fire.
		byte[] old = this.content;
		this.content = _content;
		firePropertyChange("content", old, _content);
	}

	/**
	 * Returns the xRechnung, resolving it lazily from the detached entity.
	 */
	public BID_XRechnungDto getXRechnung() {
		checkDisposed();
		// Resolution is tried only when the link is unresolved and still null, the detached entity
		// is known, and the context is not a to-entity mapping; a DTO built from scratch without
		// initialize just returns null.
		if (!$$xRechnungResolved && xRechnung == null) {
			if ( !$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), BID_XRechnungDto.class, "xRechnung");
				xRechnung = (BID_XRechnungDto)resolver.resolve();
				// The flag is set even when the resolver yields null, so the lookup is not
				// repeated on later reads.
				$$xRechnungResolved = true;
			}
			return xRechnung;
		}
		return xRechnung;
	}
	
	/**
	 * Changes the xRechnung.
	 */
	public void setXRechnung(BID_XRechnungDto _xRechnung) {
		checkDisposed();
		// Clearing the link before it was ever loaded first loads the current parent, so that
		// parent can be told below to drop this invoice.
		if (_xRechnung == null && !$$xRechnungResolved) {
			getXRechnung();
		}
		// Removing from the old parent before the swap and adding to the new one after it keeps
		// both sides of the relation consistent; for example, moving from parent A to B leaves
		// this invoice only in B's collection.
		if (this.xRechnung != null) {
			this.xRechnung.internalRemoveFromPersistedInvoices(this);
		}
		internalSetXRechnung(_xRechnung);
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToPersistedInvoices(this);
		}
	}

	/**
	 * Internal method to change the xRechnung.
	 */
	public void internalSetXRechnung(BID_XRechnungDto _xRechnung) {
		// This path changes only this side of the relation and does not check for disposal, unlike
		// setXRechnung.
		if( log.isTraceEnabled() ) {
			if (this.xRechnung != _xRechnung){
				log.trace( "firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.xRechnung, _xRechnung, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		BID_XRechnungDto old = this.xRechnung;
		this.xRechnung = _xRechnung;
		firePropertyChange("xRechnung", old, _xRechnung);
		// Marking the link resolved stops a later getXRechnung from overwriting the explicitly set
		// value, including an explicit null, with a lazy load.
		$$xRechnungResolved = true;
	}

	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}

	/**
	 * True only for the same instance, or for an object of exactly this class with an equal id
	 * (two null ids count as equal) and the same version. For example, two copies with id "a" and
	 * versions 3 and 4 give false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_XRechnungPersistedInvoiceDto other = (BID_XRechnungPersistedInvoiceDto) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (other.version != version) {
			return false;
		}
		return true;
	}

	/**
	 * Notifies the dto about new property change events.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();

	}

}
