/*
 * Holds one allowance or charge entry of an exported item as a serializable data object, paired
 * with the entity class that getEntityClass returns. Every setter first rejects use after dispose,
 * then stores the value and reports the change to listeners through the shared
 * PropertyChangeSupport. The parent exportable item is loaded lazily: initialize must first store
 * the detached entity, and then getExportableItem pulls the parent through a LazyManyToOneResolver
 * using the mapping context taken at construction or found later. setExportableItem keeps both
 * sides linked by removing this object from the old parent's item total allowances and adding it
 * to the new parent's.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemTotalAllowance;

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
 * Acts as its own PropertyChangeListener as well as a source of change events for the fields
 * below.
 */
@SuppressWarnings("all")
@IsDto
public class BID_XRechnungExportableItemTotalAllowanceDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Static and shared by all instances, so the debug and trace guards in each accessor are
	 * checked against one logger.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemTotalAllowanceDto.class);

	/**
	 * Every setter, setDirty and dispose report through this support; firePropertyChange checks it
	 * for null before use.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	
	/**
	 * Once true, setters, setDirty and getExportableItem throw through checkDisposed, while plain
	 * getters still return their value and only log at debug level.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so the flag is not serialized and reads false again after deserialization.
	 */
	@Dirty
	private transient boolean dirty;

	
	
	/**
	 * Captured from the thread's current context in installLazyCollections and used before any
	 * current context by getMappingContext.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; a non-null value makes isPersisted return true and is the source the
	 * lazy resolver reads the parent from.
	 */
	@Hidden
	protected Object entityDetached;

	
	public boolean isPersisted(){
		if(entityDetached != null){
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call holding just this class's name, so callers may change the
	 * result without affecting later calls.
	 */
	public java.util.ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		
		result.add(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemTotalAllowanceDto.class.getName());
		
		return result;
	}
	
	/**
	 * Gets a fresh random UUID string for each new instance; setId can replace it, for example
	 * with the id of an entity being mapped.
	 */
	@Id 
	private String id = java.util.UUID.randomUUID().toString();
	/**
	 * Compared together with id in equalVersions.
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
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	@Valid 
	private java.math.BigDecimal percent;
	private String reason;
	@Properties(properties = {@Property(key = "decimalformat" , value = "###,##0.00")})
	@Valid 
	private java.math.BigDecimal taxPercent;
	private String categoryCode;
	private boolean charge;
	/**
	 * Backing field for the lazily resolved parent; null can mean either "not yet resolved" or
	 * "resolved and absent", which is why the flag below is needed.
	 */
	@DomainReference 
	@FilterDepth(depth = 0)
	private BID_XRechnungExportableItemDto exportableItem;
	
	/**
	 * Once true, getExportableItem never calls the resolver again, even when exportableItem is
	 * still null.
	 */
	@Hidden
	private boolean $$exportableItemResolved;

	public BID_XRechnungExportableItemTotalAllowanceDto() {
		super();
		installLazyCollections();
	}
	
	/**
	 * If the current context is mapping toward entities, it is released and a new empty context is
	 * made current and kept, so this object does not hold on to the entity update context;
	 * otherwise the current context, possibly null, is kept as is.
	 */
	protected void installLazyCollections() {
		
		$$mappingContext = MappingContext.getCurrent();
		
		if($$mappingContext != null){
			if($$mappingContext.isToEntityMapping()) {  // in the case of updating entities we do not want to keep any mapping context
				MappingContext.getCurrent().unmakeCurrent();
				$$mappingContext = new MappingContext();
				$$mappingContext.makeCurrent();
				log.warn("recreated invalid context");
			} 
		} 
		
		
	}

	public boolean isDisposed(){
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		}
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
		}
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		}
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
		}
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport skips notifying when old and new values are equal and non-null, so
	 * setters without their own equality check still send no event for an unchanged value.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns before firing when the value is unchanged, so listeners see only real transitions of
	 * the flag.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty)
			return;

		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	

	 
	/**
	 * Stores the reference as given; no field is copied from the entity, and this call is what
	 * enables lazy loading of the parent.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}


	
	/**
	 * Picks, in order, the context captured at construction, then the thread's current one without
	 * storing it, and only otherwise creates a new context and keeps it; so a second call with no
	 * current context returns the same new context.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if($$mappingContext != null){
			temp = $$mappingContext;
		}else{
			if(MappingContext.getCurrent() != null){
				temp = MappingContext.getCurrent();
			}else{
				$$mappingContext = new MappingContext();
				temp = $$mappingContext;
			}
		}
		return temp;
	}

	/**
	 * The exception message ends with this object's toString output to identify the disposed
	 * instance.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	
	@Dispose
	public void dispose(){
		if(isDisposed()) 
			return;
		
		java.lang.Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public java.lang.Class<?> getEntityClass() {
		return BID_XRechnungExportableItemTotalAllowance.class;
	}

	/**
	 * Logs rather than throws when disposed, so reads stay possible after dispose.
	 */
	public String getId(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return id;
	}


	/**
	 * Unlike setVersion there is no early return here; the trace check compares references, and
	 * the event itself is dropped by PropertyChangeSupport when the ids are equal.
	 */
	public void setId(String id_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.id != id_) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",this.hashCode(), this.id, id_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.String oldId_ = this.id;
		this.id = id_; 
		firePropertyChange("id", oldId_, id_);
	}


	public int getVersion(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return version;
	}


	/**
	 * Primitive comparison makes the early return exact: setting version 3 on an object already at
	 * 3 fires nothing.
	 */
	public void setVersion(int version_) {
		checkDisposed();
		if (this.version == version_)
			return;

		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",this.hashCode(), this.version, version_, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldVersion_ = this.version;
		this.version = version_; 
		firePropertyChange("version", oldVersion_, version_);
	}


	public Date getCreationDate(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return creationDate;
	}


	/**
	 * Keeps the given Date reference, so later changes made to that Date object by the caller show
	 * through this getter without any event.
	 */
	public void setCreationDate(Date creationDate_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.creationDate != creationDate_) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",this.hashCode(), this.creationDate, creationDate_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.util.Date oldCreationDate_ = this.creationDate;
		this.creationDate = creationDate_; 
		firePropertyChange("creationDate", oldCreationDate_, creationDate_);
	}


	public int getCreationTime(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return creationTime;
	}


	public void setCreationTime(int creationTime_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.creationTime != creationTime_) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",this.hashCode(), this.creationTime, creationTime_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.Integer oldCreationTime_ = this.creationTime;
		this.creationTime = creationTime_; 
		firePropertyChange("creationTime", oldCreationTime_, creationTime_);
	}


	public int getSeq(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return seq;
	}


	public void setSeq(int seq_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.seq != seq_) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",this.hashCode(), this.seq, seq_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.Integer oldSeq_ = this.seq;
		this.seq = seq_; 
		firePropertyChange("seq", oldSeq_, seq_);
	}


	public long getCcid(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ccid;
	}


	public void setCcid(long ccid_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.ccid != ccid_) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",this.hashCode(), this.ccid, ccid_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.Long oldCcid_ = this.ccid;
		this.ccid = ccid_; 
		firePropertyChange("ccid", oldCcid_, ccid_);
	}


	public boolean getProcessed(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return processed;
	}


	public void setProcessed(boolean processed_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.processed != processed_) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",this.hashCode(), this.processed, processed_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.Boolean oldProcessed_ = this.processed;
		this.processed = processed_; 
		firePropertyChange("processed", oldProcessed_, processed_);
	}


	public java.math.BigDecimal getPercent(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return percent;
	}


	/**
	 * The trace check compares references, and the event test uses BigDecimal.equals, which counts
	 * scale: changing 1.0 to 1.00 fires an event, while passing another instance equal to 1.00
	 * does not.
	 */
	public void setPercent(java.math.BigDecimal percent_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.percent != percent_) {
				log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners",this.hashCode(), this.percent, percent_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.math.BigDecimal oldPercent_ = this.percent;
		this.percent = percent_; 
		firePropertyChange("percent", oldPercent_, percent_);
	}


	public String getReason(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return reason;
	}


	public void setReason(String reason_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.reason != reason_) {
				log.trace("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners",this.hashCode(), this.reason, reason_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.String oldReason_ = this.reason;
		this.reason = reason_; 
		firePropertyChange("reason", oldReason_, reason_);
	}


	public java.math.BigDecimal getTaxPercent(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return taxPercent;
	}


	public void setTaxPercent(java.math.BigDecimal taxPercent_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.taxPercent != taxPercent_) {
				log.trace("firePropertyChange(\"taxPercent\", {}, {}, {} ) to {} listeners",this.hashCode(), this.taxPercent, taxPercent_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.math.BigDecimal oldTaxPercent_ = this.taxPercent;
		this.taxPercent = taxPercent_; 
		firePropertyChange("taxPercent", oldTaxPercent_, taxPercent_);
	}


	public String getCategoryCode(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return categoryCode;
	}


	public void setCategoryCode(String categoryCode_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.categoryCode != categoryCode_) {
				log.trace("firePropertyChange(\"categoryCode\", {}, {}, {} ) to {} listeners",this.hashCode(), this.categoryCode, categoryCode_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.String oldCategoryCode_ = this.categoryCode;
		this.categoryCode = categoryCode_; 
		firePropertyChange("categoryCode", oldCategoryCode_, categoryCode_);
	}


	public boolean getCharge(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return charge;
	}


	public void setCharge(boolean charge_) {
		checkDisposed();
		if(log.isTraceEnabled())
			if(this.charge != charge_) {
				log.trace("firePropertyChange(\"charge\", {}, {}, {} ) to {} listeners",this.hashCode(), this.charge, charge_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		java.lang.Boolean oldCharge_ = this.charge;
		this.charge = charge_; 
		firePropertyChange("charge", oldCharge_, charge_);
	}


	/**
	 * Resolves only when not yet resolved, the field is null, initialize has supplied an entity,
	 * and the context is not mapping toward entities; if any of these fails the current field
	 * value, possibly null, is returned and the flag stays false so a later call can try again.
	 */
	public BID_XRechnungExportableItemDto getExportableItem() {
		checkDisposed();
		if(!$$exportableItemResolved && exportableItem == null){
			if(!$$exportableItemResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_XRechnungExportableItemDto.class, "exportableItem");
				exportableItem = (BID_XRechnungExportableItemDto) resolver.resolve();
				
				$$exportableItemResolved = true;
			}
			return exportableItem;
		}else{
			return exportableItem;
		}
	}


	/**
	 * When clearing to null before the parent was resolved, the parent is loaded first so the old
	 * parent is known and this object is removed from its collection; without that step the old
	 * parent would keep a stale reference to this object.
	 */
	public void setExportableItem(BID_XRechnungExportableItemDto exportableItem_) {
		checkDisposed();
		if(exportableItem_ == null && !$$exportableItemResolved){
			getExportableItem();
		}
		if(this.exportableItem != null){
			// Detach from the previous parent before replacing it, so the object never sits in two
			// parents' collections.
			this.exportableItem.internalRemoveFromItemTotalAllowances(this);
		}
		// Goes through the internal setter so the resolved flag is set and a later
		// getExportableItem will not overwrite the chosen value with the stored one.
		internalSetExportableItem(exportableItem_);
		if(this.exportableItem != null){
			this.exportableItem.internalAddToItemTotalAllowances(this);
		}
		}


	/**
	 * Does not touch the parent's collection and does not check dispose, so the parent side can
	 * call it while maintaining its own list without recursing back into setExportableItem.
	 */
	public void internalSetExportableItem(BID_XRechnungExportableItemDto exportableItem_) {
		if(log.isTraceEnabled())
			if(this.exportableItem != exportableItem_) {
				log.trace("firePropertyChange(\"exportableItem\", {}, {}, {} ) to {} listeners",this.hashCode(), this.exportableItem, exportableItem_, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		BID_XRechnungExportableItemDto oldExportableItem_ = this.exportableItem;
		this.exportableItem = exportableItem_; 
		firePropertyChange("exportableItem", oldExportableItem_, exportableItem_);
		// Set after assigning, even when the new value is null, so an explicit clear is treated as
		// the final value.
		$$exportableItemResolved = true;
	}


	public boolean is$$exportableItemResolved() {
		return $$exportableItemResolved;
	}
	/**
	 * Two objects match only if they are of exactly the same class, their ids are equal or both
	 * null, and their versions are equal; for example, the same id at versions 2 and 3 gives
	 * false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungExportableItemTotalAllowanceDto other = (BID_XRechnungExportableItemTotalAllowanceDto) obj;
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
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		propertyChangeEvent.getSource();
	}
	
	
	
	
}
