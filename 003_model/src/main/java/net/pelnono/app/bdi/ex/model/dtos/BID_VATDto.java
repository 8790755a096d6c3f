/*
 * Holds the fields of one VAT record (country code, id, rate, description) plus interchange
 * bookkeeping (creation date and time, sequence, ccid, processed flag, change type) and a
 * many-to-one link to an OSInterchangeHeadDto. Each public setter first rejects a disposed
 * instance, then stores the value and reports the change through one shared PropertyChangeSupport;
 * getters other than getHeadEntry only log when disposed. The head entry is loaded lazily by a
 * LazyManyToOneResolver, which needs the mapping context and the detached entity handed in through
 * initialize. setHeadEntry keeps both sides of the link in step by calling back into the head's
 * vats collection.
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

import net.pelnono.app.bdi.ex.model.entities.BID_VAT;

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
 * Marks the class as a DTO whose counterpart entity is BID_VAT, as getEntityClass reports.
 */
@IsDto
public class BID_VATDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; the setters build their trace argument arrays only after
	 * isTraceEnabled succeeds, so the cost is paid only when tracing is on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_VATDto.class);
	
	/**
	 * Uses this dto as the event source; every setter fires through it, and the "dirty" and
	 * "disposed" flags are reported the same way.
	 */
	protected PropertyChangeSupport propertyChangeSupport= new PropertyChangeSupport(this);
	
	/**
	 * Once set by dispose, no shown code clears it, so after that every setter and getHeadEntry
	 * throw, while plain getters still return values and only log.
	 */
	@Dispose
	private boolean disposed;
	
	/** 
	* indicates whether this dto has property changes or not.
	*/
	@Dirty
	private transient boolean dirty;
	
    /**
     * mapping context used to resolve lazy references.
     */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	* reference to the detached entity.
	*/
	@Hidden
	protected Object entityDetached;
	
	/**
	* tells you if this dto has been persisted (i.e. it has a detached entity) or not.
	*/
	public boolean isPersisted() {
	    // Persistence is judged solely by whether initialize has stored an entity; a fresh dto
	    // reports false until then.
	    if(entityDetached != null) {
	    	return true;
	    } 
	    return false;
	}  

	
	/** 
	* Returns the list of all the classNames from the inheritance tree.
	*/
	public ArrayList<String> getSubtypes() {
		// A new list is built on each call, and it holds only this class's name.
		ArrayList<String> result=new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_VATDto");
		return result;
	}
	
	/**
	 * A random UUID string is assigned when the object is built, so every new dto has a distinct
	 * id before any entity exists; setId may later replace it.
	 */
	@Id
	
	private String id = UUID.randomUUID().toString();

	/**
	 * Compared together with id by equalVersions.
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
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto headEntry;
	
	/**
	 * Becomes true after a lazy load attempt or any explicit set, and from then on getHeadEntry
	 * never calls the resolver again, even if the stored head is null.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	
	private String vatCountryCode;

	
	private String vatId;

	
	private String vatRate;

	
	private String vatDescription;

	public BID_VATDto() {
		super();
		// Runs before any field access so the dto captures a usable mapping context right at
		// creation.
		installLazyCollections();
	}
	
	protected void installLazyCollections() {
	    // Takes the current context; if that context is mapping toward entities, the code unmakes
	    // it, builds a new one, makes that current and keeps it. This changes the current context
	    // for any code that runs afterwards.
	    $$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
	      MappingContext.getCurrent().unmakeCurrent();
		  $$mappingContext = new MappingContext();
		  $$mappingContext.makeCurrent();
		  log.warn("recreated invalid context");
		}
	}
		
	public boolean isDisposed(){
		return disposed;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener){
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener){
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener){
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener){
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName,listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
	
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue){
		// Guards the case where a subclass or deserialisation path leaves the support object null;
		// the event is then silently dropped.
		if(propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName,oldValue,newValue);
		}
	}
	
	public boolean isDirty(){
		return this.dirty;
	}
	
	public void setDirty(boolean dirty){
		checkDisposed();
		
		// Equal values return early, so no event fires. For example, setDirty(true) on an already
		// dirty dto does nothing.
		if(this.dirty == dirty){
			return;
		}

		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old value is boxed before the field is overwritten, so listeners receive both the
		// before and after states.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * Storing the entity makes isPersisted true and supplies the source object the lazy resolver
	 * reads from.
	 */
	public void initialize(Object entity) {
	    this.entityDetached = entity;
	}
	
	/**
	 * Lookup order is the dto's own context, then the current one. Only if both are absent is a
	 * new context created and cached in the field; it is not made current.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if(this.$$mappingContext != null) {
		  temp = this.$$mappingContext;
		} else {
		  if(MappingContext.getCurrent() != null) {
		    temp = MappingContext.getCurrent();
		  } else {
		    this.$$mappingContext = new MappingContext();
		    temp = this.$$mappingContext;
		  }
		}
		return temp;
	}
	
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	/**
	 * Calling this a second time is a no-op, so the "disposed" event (false to true) fires exactly
	 * once.
	 */
	@Dispose
	public void dispose(){
		if(isDisposed()){
			return;
		}
	
		Boolean oldDisposed =disposed;
		disposed=true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_VAT.class;
	}	 
	
	public String getId() {
		// A disposed dto still returns its id here; the state is only logged, not enforced.
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}
	
	public void setId(String id) {
		checkDisposed();
		
		// The reference test only decides whether to trace. The value is assigned and the event
		// fired either way, and PropertyChangeSupport itself suppresses the event when old and new
		// are equal and non-null.
		if(log.isTraceEnabled() && this.id != id){
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);

	}
					
	public int getVersion() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}
	
	public void setVersion(int version) {
		checkDisposed();
		
		// Unlike most setters, an unchanged version returns before firing, e.g. setVersion(3) when
		// version is already 3.
		if(this.version == version){
			return;
		}

		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}
					
	public Date getCreationDate() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}
	
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.creationDate != creationDate){
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);

	}
					
	public int getCreationTime() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		
		// As with the other int, long and boolean setters here, the comparison only gates logging.
		// Listeners still get an event whenever the boxed old and new values differ.
		if(log.isTraceEnabled() && this.creationTime != creationTime){
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);

	}
					
	public int getSeq() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.seq != seq){
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);

	}
					
	public long getCcid() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.ccid != ccid){
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);

	}
					
	public boolean getProcessed() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.processed != processed){
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);

	}
					
	public EChangeType getChangeType() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return changeType;
	}
	
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.changeType != changeType){
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);

	}
					
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Because the first clause already requires the flag to be false, the inner flag test can
		// never be true. The condition therefore reduces to: not yet resolved, no head held,
		// persisted, and the context is not mapping toward entities. A new dto that never had
		// initialize called returns null here without resolving and leaves the flag false.
		if(!this.$$headEntryResolved && this.headEntry == null && (this.$$headEntryResolved || isPersisted() && !getMappingContext().isToEntityMapping())){
			// The resolver gets the mapping context, the detached entity, this class, the target
			// dto class and the property name "headEntry", and loads the referenced head from
			// those.
			LazyManyToOneResolver	resolver = new LazyManyToOneResolver(getMappingContext(),this.entityDetached,this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry"); 
			headEntry = (OSInterchangeHeadDto)resolver.resolve();
			// The flag is set even when the resolver yields null, so a missing head is not looked
			// up again on each call.
			this.$$headEntryResolved = true;
		}		
		return headEntry;
	}
	
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		
		/**
		* ensure headEntry is resolved.
		*/
		if (headEntry == null && !this.$$headEntryResolved) {
			// Clearing the link first loads any existing head so it can be detached from that
			// head's vats. For example, for a persisted dto with an unloaded head H,
			// setHeadEntry(null) loads H, calls H.internalRemoveFromVats(this), then stores null.
			getHeadEntry();
		}
		
		/** 
		* remove this dto from the opposite collection if a head entry is set.
		*/
		if(this.headEntry != null){
			// The old head must drop this dto before the field is replaced, or the old head's
			// collection would keep a stale member.
			this.headEntry.internalRemoveFromVats(this);
		}
		
		// Updates only this side, fires "headEntry" and marks the link resolved.
		internalSetHeadEntry(headEntry);
		
		if(this.headEntry != null){
			// The new head is told about this dto only after the field points at it.
			this.headEntry.internalAddToVats(this);
		}
	}
	
	/**
	 * Changes only this side of the link, without a disposal check and without touching the head's
	 * vats. That lets the head's collection-maintenance methods set the back reference without
	 * recursing into setHeadEntry.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if(log.isTraceEnabled() && this.headEntry != headEntry){
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Marking the link resolved stops a later getHeadEntry from loading the persisted head
		// over a value, including null, that was set explicitly.
		this.$$headEntryResolved = true;

	}
					
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	
	public String getVatCountryCode() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatCountryCode;
	}
	
	public void setVatCountryCode(String vatCountryCode) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.vatCountryCode != vatCountryCode){
			log.trace("firePropertyChange(\"vatCountryCode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.vatCountryCode, vatCountryCode, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVatCountryCode = this.vatCountryCode;
		this.vatCountryCode = vatCountryCode;
		firePropertyChange("vatCountryCode", oldVatCountryCode, vatCountryCode);

	}
					
	public String getVatId() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatId;
	}
	
	public void setVatId(String vatId) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.vatId != vatId){
			log.trace("firePropertyChange(\"vatId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.vatId, vatId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVatId = this.vatId;
		this.vatId = vatId;
		firePropertyChange("vatId", oldVatId, vatId);

	}
					
	public String getVatRate() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatRate;
	}
	
	public void setVatRate(String vatRate) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.vatRate != vatRate){
			log.trace("firePropertyChange(\"vatRate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.vatRate, vatRate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVatRate = this.vatRate;
		this.vatRate = vatRate;
		firePropertyChange("vatRate", oldVatRate, vatRate);

	}
					
	public String getVatDescription() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatDescription;
	}
	
	public void setVatDescription(String vatDescription) {
		checkDisposed();
		
		if(log.isTraceEnabled() && this.vatDescription != vatDescription){
			log.trace("firePropertyChange(\"vatDescription\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.vatDescription, vatDescription, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVatDescription = this.vatDescription;
		this.vatDescription = vatDescription;
		firePropertyChange("vatDescription", oldVatDescription, vatDescription);

	}
	/**
	* Compares id and version number.
	*/
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so a subclass instance with the same id and
		// version is not a match.
		if (getClass() != obj.getClass())
			return false;
		BID_VATDto other = (BID_VATDto) obj;

		// Two null ids count as equal; otherwise the ids must be equal strings.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		
		// Same id but different version fails. For example, id "a" with version 2 against id "a"
		// with version 3 returns false.
		if (other.version != version)
		       return false;
		
		return true;
	
	}
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}
}
