/*
 * Holds the column values of a BID_CustomerPartyRole entity as a data transfer object, plus a
 * lazily loaded many-to-one link to an OSInterchangeHeadDto. Field writes go through a
 * PropertyChangeSupport, so registered listeners see them as change events. Every public setter
 * except internalSetHeadEntry calls checkDisposed first, so it throws after dispose; most getters
 * only log in that state. The head entry is resolved on demand from the detached entity handed to
 * initialize, using the MappingContext that getMappingContext picks. setHeadEntry keeps both
 * heads' role collections in step, and equalVersions compares only id and version.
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

import net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole;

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

/**
 * Serializable, but the dirty flag is transient, so a deserialized copy reads as not dirty.
 */
@IsDto
public class BID_CustomerPartyRoleDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_CustomerPartyRoleDto.class);
	/**
	 * Uses this DTO as the event source; firePropertyChange still tests it for null because the
	 * field is protected and non-final.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	
	/**
	 * Set once by dispose and never reset; while true, every method that calls checkDisposed
	 * throws.
	 */
	@Dispose
	private boolean disposed = false;
	@Dirty private transient boolean dirty = false;
	
	/**
	 * Captured at construction by installLazyCollections; when it stays null, getMappingContext
	 * falls back to the thread's current context or a new one.
	 */
	@Hidden protected MappingContext $$mappingContext = null;
	/**
	 * Set by initialize; non-null makes isPersisted true and is the object the lazy head resolver
	 * reads from.
	 */
	@Hidden protected java.lang.Object entityDetached = null;
	

	
	public  boolean isPersisted() {
		if (entityDetached != null) {return true;}
		return false;
	}

	/**
	 * Builds a new list on each call holding only this class's own name, so a caller may change it
	 * freely.
	 */
	public  ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CustomerPartyRoleDto");
		return result;
	}
	/**
	 * Each new instance gets a random UUID string before any mapping runs; setId can replace it,
	 * null included.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	/**
	 * Starts at 0; equalVersions compares it together with id.
	 */
	@Version
	private int version;
	@Valid
	private Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;
	private long ccid;
	private boolean processed;
	@ReadOnly
	private EChangeType changeType;
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * Becomes true after a lazy resolve or any internalSetHeadEntry call; from then on
	 * getHeadEntry returns the field as it stands, even when it is null.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	private long customerId;
	private String partnerRoleCode;
	private long rolePartnerId;
	private long customerGLN;
	private long rolePartnerGLN;

	
	public BID_CustomerPartyRoleDto() {
		super();
		installLazyCollections();
	}
	
	/**
	 * Captures the thread's current MappingContext. A context that is mapping toward an entity is
	 * treated as invalid, as the warning says, and is swapped for a fresh context; when no context
	 * is current, the field stays null.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) { 
			// The old context is made non-current before the new one is made current, so the new
			// context takes its place for later calls on this thread.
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
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName,listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName,listener);
	}

	/**
	 * Public, so other code can raise events with this DTO as the source; PropertyChangeSupport
	 * drops an event whose old and new values are equal and non-null.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue){
	    if (this.propertyChangeSupport != null)
	    	this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public boolean isDirty(){
		return this.dirty;
	}
	
	/**
	 * Unlike most setters, this returns early on an unchanged value and fires nothing. It also
	 * throws after dispose, so a disposed DTO cannot be marked clean.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",hashCode(),this.dirty,dirty,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	public void initialize(java.lang.Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Tries three sources in order: this DTO's own context, the thread's current one, then a new
	 * one. A thread context is returned but not stored, so later calls may see a different one; a
	 * newly created context is stored but not made current.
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
		if (isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * A second call returns at once and fires nothing. The first call fires "disposed" from false
	 * to true, and leaves listeners and field values as they were.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()){ 
			return;
		}
		java.lang.Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public java.lang.Class<?> getEntityClass(){
		return BID_CustomerPartyRole.class;
	}

	public java.lang.String getId(){
		// Getters only log on a disposed DTO and still return the value; getHeadEntry is the
		// exception and throws.
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.id;
	}
	
	public void setId(final java.lang.String id){
		checkDisposed();
		// The trace guard compares Strings by reference, so an equal but distinct string is still
		// logged. The event itself is filtered by PropertyChangeSupport, which compares with
		// equals.
		if(log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",hashCode(),this.id,id,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldId = this.id;
		this.id = id;
		
		firePropertyChange("id", oldId, id);
	}
	public int getVersion(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.version;
	}
	
	public void setVersion(final int version){
		checkDisposed();
		// Unlike the other field setters, an unchanged version returns early: nothing is logged
		// and nothing is fired.
		if(this.version == version) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",hashCode(),this.version,version,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}
	public java.util.Date getCreationDate(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.creationDate;
	}
	
	public void setCreationDate(final java.util.Date creationDate){
		checkDisposed();
		if(log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",hashCode(),this.creationDate,creationDate,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	public int getCreationTime(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.creationTime;
	}
	
	public void setCreationTime(final int creationTime){
		checkDisposed();
		if(log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",hashCode(),this.creationTime,creationTime,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	public int getSeq(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.seq;
	}
	
	public void setSeq(final int seq){
		checkDisposed();
		if(log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",hashCode(),this.seq,seq,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldSeq = this.seq;
		this.seq = seq;
		
		firePropertyChange("seq", oldSeq, seq);
	}
	public long getCcid(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.ccid;
	}
	
	public void setCcid(final long ccid){
		checkDisposed();
		if(log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",hashCode(),this.ccid,ccid,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Long oldCcid = this.ccid;
		this.ccid = ccid;
		
		firePropertyChange("ccid", oldCcid, ccid);
	}
	public boolean getProcessed(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.processed;
	}
	
	public void setProcessed(final boolean processed){
		checkDisposed();
		if(log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",hashCode(),this.processed,processed,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Boolean oldProcessed = this.processed;
		this.processed = processed;
		
		firePropertyChange("processed", oldProcessed, processed);
	}
	public EChangeType getChangeType(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.changeType;
	}
	
	public void setChangeType(final EChangeType changeType){
		checkDisposed();
		if(log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners",hashCode(),this.changeType,changeType,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Resolves at most once. That happens only when the head is not yet resolved, the field is
	 * null, a detached entity exists and the context is not mapping toward an entity. Example:
	 * after initialize(entity) with no head set, the first call resolves through the resolver and
	 * sets the flag. Without an entity, the call returns null and leaves the flag false, so a
	 * later initialize can still lead to a resolve.
	 */
	public OSInterchangeHeadDto getHeadEntry(){
		checkDisposed();
		if(!$$headEntryResolved && this.headEntry == null) {
			if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The resolver is given the mapping context, the detached entity, this class, the
				// target DTO class and the property name "headEntry"; its result is cast to
				// OSInterchangeHeadDto.
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(),
						entityDetached,
						getClass(),
						net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class,
						"headEntry");
				this.headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) resolver.resolve();
				this.$$headEntryResolved = true;
			}
			return this.headEntry;
		}
		return this.headEntry;
	}
	/**
	 * Setting null before any resolve first calls getHeadEntry to load a lazily stored head.
	 * Without that step the old head would not be known here, and
	 * internalRemoveFromCustomerpartyroles would not be called on it.
	 */
	public void setHeadEntry(final OSInterchangeHeadDto headEntry){
		checkDisposed();
		if(headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		// The order is remove from the old head, store the new one, then add to it. Passing the
		// current head again removes it and then adds it back.
		if(this.headEntry != null) {
			this.headEntry.internalRemoveFromCustomerpartyroles(this);
		}
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null) {
			this.headEntry.internalAddToCustomerpartyroles(this);
		}
	}
	
	/**
	 * Stores the reference without touching either head's collection and without checkDisposed.
	 * Because it marks the head as resolved, a later getHeadEntry will not replace an explicit
	 * null by resolving.
	 */
	public void internalSetHeadEntry(final OSInterchangeHeadDto headEntry){
		if(log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",hashCode(),this.headEntry,headEntry,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		
		this.$$headEntryResolved = true;
	}
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	public long getCustomerId(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.customerId;
	}
	
	public void setCustomerId(final long customerId){
		checkDisposed();
		if(log.isTraceEnabled() && this.customerId != customerId) {
			log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners",hashCode(),this.customerId,customerId,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Long oldCustomerId = this.customerId;
		this.customerId = customerId;
		
		firePropertyChange("customerId", oldCustomerId, customerId);
	}
	public java.lang.String getPartnerRoleCode(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.partnerRoleCode;
	}
	
	public void setPartnerRoleCode(final java.lang.String partnerRoleCode){
		checkDisposed();
		if(log.isTraceEnabled() && this.partnerRoleCode != partnerRoleCode) {
			log.trace("firePropertyChange(\"partnerRoleCode\", {}, {}, {} ) to {} listeners",hashCode(),this.partnerRoleCode,partnerRoleCode,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldPartnerRoleCode = this.partnerRoleCode;
		this.partnerRoleCode = partnerRoleCode;
		
		firePropertyChange("partnerRoleCode", oldPartnerRoleCode, partnerRoleCode);
	}
	public long getRolePartnerId(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.rolePartnerId;
	}
	
	public void setRolePartnerId(final long rolePartnerId){
		checkDisposed();
		if(log.isTraceEnabled() && this.rolePartnerId != rolePartnerId) {
			log.trace("firePropertyChange(\"rolePartnerId\", {}, {}, {} ) to {} listeners",hashCode(),this.rolePartnerId,rolePartnerId,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Long oldRolePartnerId = this.rolePartnerId;
		this.rolePartnerId = rolePartnerId;
		
		firePropertyChange("rolePartnerId", oldRolePartnerId, rolePartnerId);
	}
	public long getCustomerGLN(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.customerGLN;
	}
	
	public void setCustomerGLN(final long customerGLN){
		checkDisposed();
		if(log.isTraceEnabled() && this.customerGLN != customerGLN) {
			log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners",hashCode(),this.customerGLN,customerGLN,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Long oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}
	public long getRolePartnerGLN(){
		if (isDisposed()) {log.debug("!!!!{} isDisposed!!!",this);}
		return this.rolePartnerGLN;
	}
	
	public void setRolePartnerGLN(final long rolePartnerGLN){
		checkDisposed();
		if(log.isTraceEnabled() && this.rolePartnerGLN != rolePartnerGLN) {
			log.trace("firePropertyChange(\"rolePartnerGLN\", {}, {}, {} ) to {} listeners",hashCode(),this.rolePartnerGLN,rolePartnerGLN,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Long oldRolePartnerGLN = this.rolePartnerGLN;
		this.rolePartnerGLN = rolePartnerGLN;
		
		firePropertyChange("rolePartnerGLN", oldRolePartnerGLN, rolePartnerGLN);
	}
	
	/**
	 * True for the same instance, or for an object of exactly this class with an equal id (two
	 * nulls count as equal) and the same version. Example: DTOs with id "a" at versions 3 and 4
	 * give false. A subclass instance never matches, because getClass is compared.
	 */
	public boolean equalVersions(final java.lang.Object obj){
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_CustomerPartyRoleDto other = (BID_CustomerPartyRoleDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != version)
			return false;
		return true;
	}
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}
	  
}
