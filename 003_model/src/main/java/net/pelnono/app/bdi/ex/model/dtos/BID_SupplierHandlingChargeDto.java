/*
 * Holds one handling-charge record as a bean: id, version, creation date and time, sequence, ccid,
 * a processed flag, a change type, supplier id, order value, charge amount and a reference to an
 * OSInterchangeHeadDto head entry. Every setter first calls checkDisposed, so once dispose has
 * run, writes throw while reads only log. Most setters then report the change through the shared
 * PropertyChangeSupport. The head entry is loaded lazily from the entity passed to initialize,
 * using the mapping context. Its setter keeps the head's charge collection in step by unlinking
 * from the old head and linking to the new one.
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

import net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge;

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
public class BID_SupplierHandlingChargeDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One static logger serves all instances; most setters build their trace message only when
	 * trace logging is enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierHandlingChargeDto.class);

	/**
	 * Events fired here carry this DTO as their source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Once set, checkDisposed makes every setter throw, while getters still return their values
	 * and only log at debug level.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Being transient, the flag is not serialized, so a deserialized copy starts with dirty false.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Captured at construction by installLazyCollections; getMappingContext prefers it over the
	 * current context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * Stays null until initialize is called; isPersisted and the lazy headEntry lookup depend on
	 * it being non-null.
	 */
	@Hidden
	protected Object entityDetached;
	/**
	 * Detects whether this DTO has been initialized with an entity.
	 * 
	 * @return true if this is a persisted DTO
	 */
	public boolean isPersisted(){
		// Only the presence of an attached entity counts; a DTO with a set id and version but no
		// entity still reports false.
		if(entityDetached != null) return true;
		return false;
	}
	/**
	 * Returns a list of subtype names.
	 * 
	 * @return list of subtype names
	 */
	public ArrayList<String> getSubtypes(){
		// The list holds exactly one name, this class's own.
		ArrayList<String> result = new ArrayList<String>();
							result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto");
				return result;
	}
	
	
			
	/**
	 * Each new instance gets a fresh random UUID string, which stays until setId replaces it.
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
												
	/**
	 * Null means either "not loaded yet" or "really empty"; $$headEntryResolved tells the two
	 * apart.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	@Hidden
	private boolean $$headEntryResolved;
			
	private long supplierId;
			
	private float orderValue;
			
	private float chargeAmount;
										
	/**
	* Constructor
	*/
	public BID_SupplierHandlingChargeDto(){
		installLazyCollections();
	}
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		// When the current context is mapping toward entities, it is unmade and a new context is
		// made current and kept, so later MappingContext.getCurrent() calls see the new one.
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

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// No event is fired when old and new values are equal and non-null, so setting an int 5
		// over 5 boxes to two equal Integers and notifies no one.
		if(propertyChangeSupport!=null) propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}
	public void setDirty(boolean dirty) {
		checkDisposed();
		// This early return skips both the trace and the event when the value is unchanged.
		if(this.dirty == dirty) return;
		if(log.isTraceEnabled()) log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",this.hashCode(),this.dirty, dirty,propertyChangeSupport.getPropertyChangeListeners().length);
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * The lookup order is the context stored in this DTO, then the current context, then a newly
	 * created one. Only the stored or newly created context is kept in the field; a current
	 * context is used without being stored.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
			if($$mappingContext != null) temp = $$mappingContext;
			else if(MappingContext.getCurrent() != null) temp = MappingContext.getCurrent();
			else {
				$$mappingContext = new MappingContext();
				temp = $$mappingContext;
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
		// A repeat call returns at once, so the "disposed" event (false to true) fires at most
		// once.
		if(isDisposed()) return;
		Boolean b = disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, true);
	}

	public Class<?> getEntityClass() {
		return BID_SupplierHandlingCharge.class;
	}
	
				
	public String getId() {
									// Reading after disposal is allowed and only logged; it never
									// throws, unlike the setters.
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return id;
	}
	public void setId(String id) {
		checkDisposed();
		// The trace guard compares references, so two equal but distinct strings are still traced.
		// Whether an event fires is decided by equals inside PropertyChangeSupport.
		if(log.isTraceEnabled() && this.id != id) log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",this.hashCode(),this.id, id,propertyChangeSupport.getPropertyChangeListeners().length);
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, id);
	}
				
	public int getVersion() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return version;
	}
	public void setVersion(int version) {
		checkDisposed();
		// As with dirty, an unchanged version returns before any event.
		if(this.version == version) return;
		if(log.isTraceEnabled()) log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",this.hashCode(),this.version, version,propertyChangeSupport.getPropertyChangeListeners().length);
		Integer integer = this.version;
		this.version = version;
		firePropertyChange("version", integer, version);
	}
				
	public Date getCreationDate() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return creationDate;
	}
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.creationDate != creationDate) log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",this.hashCode(),this.creationDate, creationDate,propertyChangeSupport.getPropertyChangeListeners().length);
		Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, creationDate);
	}
				
	public int getCreationTime() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return creationTime;
	}
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if(log.isTraceEnabled() && this.creationTime != creationTime) log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",this.hashCode(),this.creationTime, creationTime,propertyChangeSupport.getPropertyChangeListeners().length);
		Integer integer = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", integer, creationTime);
	}
				
	public int getSeq() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return seq;
	}
	public void setSeq(int seq) {
		checkDisposed();
		if(log.isTraceEnabled() && this.seq != seq) log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",this.hashCode(),this.seq, seq,propertyChangeSupport.getPropertyChangeListeners().length);
		Integer integer = this.seq;
		this.seq = seq;
		firePropertyChange("seq", integer, seq);
	}
				
	public long getCcid() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return ccid;
	}
	public void setCcid(long ccid) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ccid != ccid) log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",this.hashCode(),this.ccid, ccid,propertyChangeSupport.getPropertyChangeListeners().length);
		Long l = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", l, ccid);
	}
	
				
	/**
	 * The getter uses the get prefix, not is, for this boolean property.
	 */
	public boolean getProcessed() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return processed;
	}
	public void setProcessed(boolean processed) {
		checkDisposed();
		if(log.isTraceEnabled() && this.processed != processed) log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",this.hashCode(),this.processed, processed,propertyChangeSupport.getPropertyChangeListeners().length);
		Boolean b = this.processed;
		this.processed = processed;
		firePropertyChange("processed", b, processed);
	}
	
				
	public EChangeType getChangeType() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return changeType;
	}
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if(log.isTraceEnabled() && this.changeType != changeType) log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners",this.hashCode(),this.changeType, changeType,propertyChangeSupport.getPropertyChangeListeners().length);
		EChangeType changeType1 = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", changeType1, changeType);
	}
	
	
					
			
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Lazy loading is tried only while nothing is resolved and the field is null.
		if(!$$headEntryResolved && this.headEntry == null) {
			// This needs an attached entity and a context not mapping toward entities. Without
			// them nothing is marked resolved, so a later call tries again.
			if(!$$headEntryResolved && entityDetached != null && ! getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				this.headEntry = (OSInterchangeHeadDto) resolver.resolve();
				// Marked resolved even if the resolver returned null, so an empty reference is not
				// looked up twice.
				$$headEntryResolved = true;
			}
			return this.headEntry;
		}
		return this.headEntry;
	}
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// resolve the lazy reference first, so the old head entry can be unlinked
		if(headEntry == null && !$$headEntryResolved) getHeadEntry();
		// The old head's collection must drop this charge before the field changes, or it would
		// keep a stale member.
		if (this.headEntry != null) this.headEntry.internalRemoveFromSupplierHandlingCharges(this);
		internalSetHeadEntry(headEntry);
		// When the new value is null, no head is linked and only the old link was removed.
		if (this.headEntry != null) this.headEntry.internalAddToSupplierHandlingCharges(this);
	}
	
	/**
	 * This skips both the disposal check and the back-link updates. Setting the field marks the
	 * reference resolved, so a later getHeadEntry will not overwrite it with a lazily loaded
	 * value, even when the value set is null.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry){
		if(log.isTraceEnabled() && this.headEntry != headEntry) log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",this.hashCode(),this.headEntry, headEntry,propertyChangeSupport.getPropertyChangeListeners().length);
		OSInterchangeHeadDto headEntry1 = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", headEntry1, headEntry);
		$$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved(){
		return $$headEntryResolved;
	}
	
	
				
	public long getSupplierId() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return supplierId;
	}
	public void setSupplierId(long supplierId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.supplierId != supplierId) log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners",this.hashCode(),this.supplierId, supplierId,propertyChangeSupport.getPropertyChangeListeners().length);
		Long l = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", l, supplierId);
	}
	
				
	public float getOrderValue() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return orderValue;
	}
	public void setOrderValue(float orderValue) {
		checkDisposed();
		// The trace compares with the float operator, while event firing uses Float.equals. So
		// replacing -0.0f with 0.0f fires an event without a trace line, and replacing NaN with
		// NaN traces but fires nothing.
		if(log.isTraceEnabled() && this.orderValue != orderValue) log.trace("firePropertyChange(\"orderValue\", {}, {}, {} ) to {} listeners",this.hashCode(),this.orderValue, orderValue,propertyChangeSupport.getPropertyChangeListeners().length);
		Float f = this.orderValue;
		this.orderValue = orderValue;
		firePropertyChange("orderValue", f, orderValue);
	}
	
				
	public float getChargeAmount() {
									if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return chargeAmount;
	}
	public void setChargeAmount(float chargeAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.chargeAmount != chargeAmount) log.trace("firePropertyChange(\"chargeAmount\", {}, {}, {} ) to {} listeners",this.hashCode(),this.chargeAmount, chargeAmount,propertyChangeSupport.getPropertyChangeListeners().length);
		Float f = this.chargeAmount;
		this.chargeAmount = chargeAmount;
		firePropertyChange("chargeAmount", f, chargeAmount);
	}
				
	/** Compares the ids and versions of this and the given object only */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final BID_SupplierHandlingChargeDto other = (BID_SupplierHandlingChargeDto) obj;
		// Two null ids count as equal here.
		if (id == null) {
			if (other.id!= null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != this.version)
				return false;
		return true;
	}
	
  	@Override
  	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}
	
										
}
