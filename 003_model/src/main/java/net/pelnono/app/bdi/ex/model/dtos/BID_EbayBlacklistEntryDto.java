/*
 * A property-change-aware bean that holds a set of string, numeric, date and enum fields plus a
 * lazily resolved reference to an OSInterchangeHeadDto. Each setter first calls checkDisposed,
 * keeps the old value, assigns the new one, and fires a change event through the shared
 * PropertyChangeSupport. Calling initialize with an entity marks the bean as persisted and gives
 * getHeadEntry the source it needs to resolve the reference through a MappingContext. setHeadEntry
 * keeps both sides of that association in step by detaching this bean from the old head and
 * attaching it to the new one.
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

import net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry;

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
public class BID_EbayBlacklistEntryDto implements IDto, Serializable , java.beans.PropertyChangeListener{
	/**
	 * Static logger shared by all instances; setters log at trace level only, including how many
	 * listeners would receive the event.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_EbayBlacklistEntryDto.class);
	
	// helper attributes for bean behavior
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Once true, setters and getHeadEntry throw through checkDisposed, while the plain getters
	 * only log at debug level and still return their value.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Transient, so it is not serialized and reads as false on a deserialized copy.
	 */
	@Dirty
	private transient boolean dirty;
	
	// helper attributes for mapping
	@Hidden
	protected MappingContext $$mappingContext;
	@Hidden
	protected Object entityDetached;
	
	/**
	 * True exactly when initialize was last given a non-null entity; the id or version fields play
	 * no part.
	 */
	public boolean isPersisted(){
		if(entityDetached != null) return true;
		return false;
	}
	/**
	 * Builds a new one-element list on each call, holding this class's fully qualified name.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_EbayBlacklistEntryDto");
		return result;
	}
	
	/**
	 * A random UUID string is assigned at construction, so a new instance already has an id before
	 * it is ever persisted; setId can replace it.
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
	@ReadOnly
	private EChangeType changeType;
	@FilterDepth(depth=0)
	@DomainReference
	private OSInterchangeHeadDto headEntry;
	@Hidden
	private boolean $$headEntryResolved;
	private String cpc;
	private String marke;
	private String produktname;
	private String vertriebslinienschluessel;
	private String vertriebslinienbezeichner;

		
	public BID_EbayBlacklistEntryDto() {
		
		installLazyCollections();
	}
	
	// replaces a current context that maps to entities with a fresh one
	protected void installLazyCollections() {
			// If a context is current and isToEntityMapping() is true, it is unmade and a fresh
			// context is made current and kept here; otherwise the field keeps whatever getCurrent
			// returned, which may be null.
			$$mappingContext = MappingContext.getCurrent();
			if($$mappingContext!=null && $$mappingContext.isToEntityMapping()){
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
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName,listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName,listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
	/**
	 * PropertyChangeSupport drops the event when old and new values are equal and non-null, so
	 * setters without an early return still send nothing for an unchanged value, e.g. setSeq(5)
	 * when seq is already 5 boxes both as Integer 5 and fires nothing.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if(propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
	public boolean isDirty() {
		return dirty;
	}
	/**
	 * Returns before firing when the value is unchanged, so listeners see "dirty" only on real
	 * transitions.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty; 
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}		
	/**
	 * Stores the entity reference as given; it is what getHeadEntry later resolves the reference
	 * from.
	 */
	public void initialize(Object entity){
		this.entityDetached = entity;
	}
	/**
	 * Checks in order: this bean's own context, then MappingContext.getCurrent(), and only if both
	 * are null creates a new context and stores it here; a context found through getCurrent is
	 * returned without being stored, so later calls can return a different one.
	 */
	public MappingContext getMappingContext(){
		MappingContext temp = null;
		if(this.$$mappingContext != null){
			temp = this.$$mappingContext;
		} else if(MappingContext.getCurrent()!=null){
			temp = MappingContext.getCurrent();
		}else{
			$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;
		}
		return temp;
	}
	
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Repeated calls return early, so "disposed" fires at most once, going from false to true;
	 * afterwards every setter throws.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		Boolean oldDisposed = this.disposed; 
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	public Class<?> getEntityClass() {
		return BID_EbayBlacklistEntry.class;
	}
	/**
	 * A disposed bean only logs here and still returns the id, so reads stay possible after
	 * dispose.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	/**
	 * The trace check compares references, so an equal but distinct string is logged, while
	 * PropertyChangeSupport then suppresses the event because the strings are equal.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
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
	 * Unlike most setters this one returns early on an equal value, so no trace line is written
	 * either.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled()) if(this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled()) if(this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled()) if(this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled()) if(this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid; 
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed; 
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners",this.hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType; 
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}
	
	/**
	 * Resolves at most once, and only when the flag is false, the field is null, initialize
	 * supplied an entity and the context is not mapping to entities; with no detached entity it
	 * returns null without setting the flag, so a later initialize still allows resolution. Unlike
	 * the other getters it throws when disposed.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if ( !$$headEntryResolved &&  (headEntry == null )){
			if(!$$headEntryResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),this.entityDetached,this.getClass(),net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
			return headEntry;
		} else {
			return headEntry;
		}		
	}
	
	/**
	 * For a null argument the current head is loaded first, so that a head not yet resolved can
	 * still be told to drop this entry; the old head is detached before the field changes and the
	 * new head attached after, keeping both sides consistent.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) { 
		checkDisposed();
		if(headEntry == null && !$$headEntryResolved) {
			// lazy load for unspecified ref
			this.getHeadEntry();
		}
		if(this.headEntry != null) {
			this.headEntry.internalRemoveFromEBayBlacklistEntries(this);
		}
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null) {
			this.headEntry.internalAddToEBayBlacklistEntries(this);
		}
		
	}
	
	/**
	 * Does no disposal check and touches no back-reference; it always marks the reference as
	 * resolved, so an explicit null is not later overwritten by lazy loading.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled()) if(this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",this.hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry; 
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}
	
	/**
	 * Lets callers distinguish a null that was never resolved from a null that was resolved or
	 * set.
	 */
	public boolean is$$headEntryResolved() {
		return this.$$headEntryResolved;
	}
	
	
	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cpc;
	}
	public void setCpc(String cpc) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners",this.hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCpc = this.cpc; 
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}
	public String getMarke() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.marke;
	}
	public void setMarke(String marke) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.marke != marke) {
			log.trace("firePropertyChange(\"marke\", {}, {}, {} ) to {} listeners",this.hashCode(), this.marke, marke, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldMarke = this.marke; 
		this.marke = marke;
		firePropertyChange("marke", oldMarke, marke);
	}
	public String getProduktname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.produktname;
	}
	public void setProduktname(String produktname) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.produktname != produktname) {
			log.trace("firePropertyChange(\"produktname\", {}, {}, {} ) to {} listeners",this.hashCode(), this.produktname, produktname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProduktname = this.produktname; 
		this.produktname = produktname;
		firePropertyChange("produktname", oldProduktname, produktname);
	}
	public String getVertriebslinienschluessel() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.vertriebslinienschluessel;
	}
	public void setVertriebslinienschluessel(String vertriebslinienschluessel) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.vertriebslinienschluessel != vertriebslinienschluessel) {
			log.trace("firePropertyChange(\"vertriebslinienschluessel\", {}, {}, {} ) to {} listeners",this.hashCode(), this.vertriebslinienschluessel, vertriebslinienschluessel, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldVertriebslinienschluessel = this.vertriebslinienschluessel; 
		this.vertriebslinienschluessel = vertriebslinienschluessel;
		firePropertyChange("vertriebslinienschluessel", oldVertriebslinienschluessel, vertriebslinienschluessel);
	}
	public String getVertriebslinienbezeichner() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.vertriebslinienbezeichner;
	}
	public void setVertriebslinienbezeichner(String vertriebslinienbezeichner) {
		checkDisposed();
		if (log.isTraceEnabled()) if(this.vertriebslinienbezeichner != vertriebslinienbezeichner) {
			log.trace("firePropertyChange(\"vertriebslinienbezeichner\", {}, {}, {} ) to {} listeners",this.hashCode(), this.vertriebslinienbezeichner, vertriebslinienbezeichner, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldVertriebslinienbezeichner = this.vertriebslinienbezeichner; 
		this.vertriebslinienbezeichner = vertriebslinienbezeichner;
		firePropertyChange("vertriebslinienbezeichner", oldVertriebslinienbezeichner, vertriebslinienbezeichner);
	}
	
	
	/**
	 * True for the same instance, or for the same class with equal ids (two null ids count as
	 * equal) and equal versions; e.g. two beans with id "a" and versions 3 and 4 give false. Other
	 * fields are ignored.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_EbayBlacklistEntryDto other = (BID_EbayBlacklistEntryDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}
	
	/**
	 * Reads the event source and discards it; no field of this bean changes in response to an
	 * event.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		
		
	}
	
	
}
