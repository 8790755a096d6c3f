/*
 * Holds one supplier flag authorisation record as a bindable object: scalar fields plus a
 * many-to-one link to an OSInterchangeHeadDto that is loaded lazily. Each public setter except
 * internalSetHeadEntry first rejects a disposed object, then stores the value and reports it
 * through the shared PropertyChangeSupport. Getters other than getHeadEntry only log when
 * disposed. The head link is resolved on first read from the entity passed to initialize, unless
 * the mapping context is mapping toward entities. Setting the head moves this object from the old
 * head's collection to the new one so both sides stay in step.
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

import net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation;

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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_SupplierFlagAuthorisationDto  implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Static and shared by all instances; used for trace output on changes and for debug lines
	 * when a disposed object is read.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierFlagAuthorisationDto.class);
	
	/**
	 * Every event fired here has this object as its source; listeners are added and removed only
	 * through the four delegating methods below.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Goes from false to true once in dispose and is never reset; from then on checkDisposed makes
	 * every public setter and getHeadEntry throw.
	 */
	@Dispose
	private boolean disposed = false;
	
	/**
	 * Transient, so it is not serialized and reads false on a deserialized copy.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Captured at construction by installLazyCollections; getMappingContext falls back to the
	 * current context or a new one when this is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;	
	
	/**
	 * Set by initialize; a non-null value marks the object as persisted and is the source for lazy
	 * resolution of the head entry.
	 */
	@Hidden
	protected Object entityDetached;
	
	/**
	 * Only checks whether initialize received a non-null entity; it does not ask any store.
	 */
	public boolean isPersisted(){
	
		if (entityDetached == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * Builds a new list on each call holding just this class's qualified name, so callers may
	 * change it freely.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto");
		return result;
	}
	/** The id. */
	@Id	
	private String id = UUID.randomUUID().toString();	

	/** The version. */
	@Version
	private int version;

	/** The creation date. */
	@Valid
	private Date creationDate;

	/** The creation time. */
	private int creationTime;

	/** The seq. */
	@Hidden
	private int seq;

	/** The ccid. */
	private long ccid;

	/** The processed. */
	private boolean processed;

	/** The change type. */
	@ReadOnly
	private EChangeType changeType;

	/** The head entry. lazy */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;

	/** The internally resolved flag for head entry */
	@Hidden
	private boolean $$headEntryResolved = false;

	/** The customer id. */
	private long customerId;

	/** The customer gln. */
	private String customerGLN;

	/** The supplier id. */
	private long supplierId;

	/** The supplier flag code. */
	private String supplierFlagCode;

	/** The flag type code. */
	private String flagTypeCode;


	
	@SuppressWarnings("unused")
	public BID_SupplierFlagAuthorisationDto() {
		// Runs before any field is used so the mapping context is fixed from the start.
		installLazyCollections();
	}
	
	/**
	 * Takes the current mapping context; if that context is mapping toward entities, it is
	 * replaced by a fresh current context and a warning is logged. A null current context is kept
	 * as null here.
	 */
	protected void installLazyCollections() {
		this.$$mappingContext = MappingContext.getCurrent();
		// getHeadEntry never resolves under a to-entity context, so an object that kept such a
		// context would never lazily load its head.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext=new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	public boolean isDisposed(){
		return disposed;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	/**
	 * This variant notifies the listener only for events whose property name matches, for example
	 * only "headEntry".
	 */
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
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
	
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue){
		// Guards against a null support object, since the field is protected and not final.
		if(propertyChangeSupport!=null) {
			// PropertyChangeSupport sends nothing when old and new values are equal and non-null,
			// so calling setCcid(5) twice fires one event, not two.
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Unchanged values return early, so no trace line or event is produced.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old value is boxed before the field is overwritten so the event carries both values;
		// setters for the other fields do the same.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Keeps the given reference as is; a null argument leaves the object unpersisted and disables
	 * lazy head resolution.
	 */
	public void initialize(Object entity){
		this.entityDetached = entity;
	}

	/**
	 * Prefers the context captured at construction, then the current one, and only then creates a
	 * new one. A new context is stored for reuse, but a current context is not, so later calls may
	 * return a different current context.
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

	private void checkDisposed(){
		if(isDisposed()){
			// The message includes this object's toString so the failing instance can be
			// identified in logs.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	public void dispose(){
		// Repeat calls return here, so listeners see the "disposed" event only once, going from
		// false to true.
		if(isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Names the entity type this object maps to and from.
	 */
	public Class<?> getEntityClass() {
		return BID_SupplierFlagAuthorisation.class;
	}

	/**
	 * Reads after disposal only log at debug level and still return the value, unlike setters,
	 * which throw.
	 */
	public String getId() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			// The reference comparison only decides whether a trace line is written; the event is
			// still fired and filtered by PropertyChangeSupport.
			if(this.id !=  id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Like setDirty, an equal version returns before logging or firing.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.creationDate !=  creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.creationTime !=  creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.seq !=  seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.ccid !=  ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.processed !=  processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public EChangeType getChangeType() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.changeType !=  changeType) {
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	public OSInterchangeHeadDto getHeadEntry() {
		// Unlike the other getters, this one throws on a disposed object because it may trigger
		// resolution.
		checkDisposed();
		// Resolution is attempted only while the head is null and has not yet been resolved or
		// set.
		if(!$$headEntryResolved && headEntry==null ) { 
			// With no detached entity or under a to-entity context, nothing is loaded and the flag
			// stays false, so a later read may try again.
			if ($$headEntryResolved || entityDetached == null || getMappingContext().isToEntityMapping()) {
				// eventually avoid resolving
			} else {
				// here lives the entityDetached
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached,this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				// Marked resolved even when the resolver returns null, so an absent head is not
				// looked up again on every read.
				$$headEntryResolved=true;
			}
			return this.headEntry;
		}
		else{
			return this.headEntry;
		}
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Clearing an unresolved link loads the current head first; without it the old head would
		// not be known and would keep this object in its collection.
		if(headEntry==null && !$$headEntryResolved) {
			getHeadEntry();
		}

		if(this.headEntry != null) {
			// Detaches this object from the previous head's collection before the field changes.
			this.headEntry.internalRemoveFromSupplierFlagAuthorisations(this);
		}
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null) {
			// Registers this object in the new head's collection after the field is set, so the
			// head sees its final value.
			this.headEntry.internalAddToSupplierFlagAuthorisations(this);
		}
	}

	/**
	 * Updates only this side of the link, skips the disposed check and does not touch any head's
	 * collection. Marking the link resolved stops a later getHeadEntry from overwriting an
	 * explicit value, including null.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled()) {
			if(this.headEntry !=  headEntry) {
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}

	/**
	 * Tells callers whether the head link was loaded or set, as opposed to simply being null.
	 */
	public boolean is$$headEntryResolved() {
		return this.$$headEntryResolved;
	}


	public long getCustomerId() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.customerId;
	}

	public void setCustomerId(long customerId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.customerId !=  customerId) {
				log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.customerId, customerId, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Long oldCustomerId = this.customerId;
		this.customerId = customerId;
		firePropertyChange("customerId", oldCustomerId, customerId);
	}

	public String getCustomerGLN() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.customerGLN;
	}

	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.customerGLN !=  customerGLN) {
				log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}

	public long getSupplierId() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.supplierId;
	}

	public void setSupplierId(long supplierId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.supplierId !=  supplierId) {
				log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}

	public String getSupplierFlagCode() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.supplierFlagCode;
	}

	public void setSupplierFlagCode(String supplierFlagCode) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.supplierFlagCode !=  supplierFlagCode) {
				log.trace("firePropertyChange(\"supplierFlagCode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.supplierFlagCode, supplierFlagCode, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String oldSupplierFlagCode = this.supplierFlagCode;
		this.supplierFlagCode = supplierFlagCode;
		firePropertyChange("supplierFlagCode", oldSupplierFlagCode, supplierFlagCode);
	}

	public String getFlagTypeCode() {
		if(disposed){
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.flagTypeCode;
	}

	public void setFlagTypeCode(String flagTypeCode) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.flagTypeCode !=  flagTypeCode) {
				log.trace("firePropertyChange(\"flagTypeCode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(),this.flagTypeCode, flagTypeCode, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String oldFlagTypeCode = this.flagTypeCode;
		this.flagTypeCode = flagTypeCode;
		firePropertyChange("flagTypeCode", oldFlagTypeCode, flagTypeCode);
	}

	/**
	 * Compares class, id and version with the given object.
	 */
	public boolean equalVersions(Object obj) {
		// The same instance always matches, even if its id is null.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class equality, so a subclass instance with the same id and version does not
		// match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_SupplierFlagAuthorisationDto other = (BID_SupplierFlagAuthorisationDto) obj;
		// Two null ids count as equal; otherwise ids are compared with equals before versions. For
		// example, id "x" at version 3 against id "x" at version 4 returns false.
		if (this.id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!this.id.equals(other.id)) {
			return false;
		}
		if (
			other.version != this.version) {
			return false;
		}
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();

	}

}
