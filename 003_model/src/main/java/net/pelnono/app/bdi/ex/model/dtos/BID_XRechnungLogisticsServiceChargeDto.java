/*
 * Holds the field values of one BID_XRechnungLogisticsServiceCharge entity as a bean whose setters
 * report every change to registered listeners through a shared PropertyChangeSupport. The
 * constructor picks the MappingContext, and initialize stores the detached entity. Storing it
 * makes isPersisted true and lets getXRechnung load the xRechnung reference lazily through a
 * LazyManyToOneResolver. setXRechnung keeps the reference in step with the referenced
 * BID_XRechnungDto by removing this object from the old target's logisticServiceCharges and adding
 * it to the new one's. After dispose, every setter and getXRechnung throw, while the other getters
 * only log at debug level and still return the stored value.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge;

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
public  class BID_XRechnungLogisticsServiceChargeDto implements IDto, Serializable, PropertyChangeListener {
    private static Logger log = LoggerFactory.getLogger(BID_XRechnungLogisticsServiceChargeDto.class);

    /**
     * The answer depends only on whether initialize has stored a non-null entity; a freshly
     * constructed instance always reports false.
     */
    public boolean isPersisted() {
        if (this.entityDetached != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new one-element list on each call, so callers may change it without affecting later
     * calls.
     */
    public ArrayList<String> getSubtypes() {
        ArrayList<String> result = new ArrayList<String>();
        result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungLogisticsServiceChargeDto");
        return result;
    }

    /**
     * Every setter, setDirty and dispose fire through this one instance, so a listener added here
     * sees all property names, including "dirty" and "disposed".
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Once set by dispose it is never cleared, so checkDisposed makes every later setter call
     * fail.
     */
    @Dispose
    private boolean disposed;
    @Dirty
    private transient boolean dirty;

    /**
     * Captured once in the constructor; getMappingContext prefers it over the thread's current
     * context.
     */
    @Hidden
    protected MappingContext $$mappingContext;
    
    /**
     * Stays null until initialize is called. A non-null value is what isPersisted tests and what
     * lets getXRechnung resolve the reference lazily.
     */
    @Hidden
    protected Object entityDetached;
    
    /**
     * Each new instance gets a fresh random UUID string, so two DTOs built independently never
     * share an id unless setId copies one over.
     */
    @Id
    private String id = UUID.randomUUID().toString();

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

    /**
     * The pattern ###,##0.00 is stored as annotation metadata; read as a java.text.DecimalFormat
     * pattern, 1234.5 would render as 1,234.50. The same pattern is attached to baseAmount,
     * percent, multiplierFactor and taxPercent below.
     */
    @org.eclipse.osbp.runtime.common.annotations.Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "decimalformat", value = "###,##0.00") })
    @Valid
    private BigDecimal amount;

    @org.eclipse.osbp.runtime.common.annotations.Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "decimalformat", value = "###,##0.00") })
    @Valid
    private BigDecimal baseAmount;

    @org.eclipse.osbp.runtime.common.annotations.Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "decimalformat", value = "###,##0.00") })
    @Valid
    private BigDecimal percent;

    @org.eclipse.osbp.runtime.common.annotations.Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "decimalformat", value = "###,##0.00") })
    @Valid
    private BigDecimal multiplierFactor;

    private String reasonCode;

    private String reason;

    @org.eclipse.osbp.runtime.common.annotations.Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "decimalformat", value = "###,##0.00") })
    @Valid
    private BigDecimal taxPercent;

    private String categoryCode;

    private boolean charge;

    /**
     * Filled lazily by getXRechnung or explicitly by setXRechnung and internalSetXRechnung; a null
     * value alone does not mean "no reference", the resolved flag below must also be checked.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private BID_XRechnungDto xRechnung;
    
    /**
     * Becomes true after a successful lazy resolve or any internalSetXRechnung call. From then on
     * getXRechnung returns the field as it is, even when it is null.
     */
    @Hidden
    private boolean $$xRechnungResolved;

    /**
     * Only sets up the mapping context; no entity is attached yet, so the object counts as not
     * persisted until initialize runs.
     */
    public BID_XRechnungLogisticsServiceChargeDto() {
        this.installLazyCollections();    
    }


    /**
     * Takes the thread's current MappingContext. If that context is mapping toward entities, it is
     * replaced by a new context that is made current for the thread and stays current after this
     * constructor returns.
     */
    protected void installLazyCollections(){
        $$mappingContext = MappingContext.getCurrent();
        if(this.$$mappingContext != null && this.$$mappingContext.isToEntityMapping()){
            // The old context must be unmade before the replacement is made current, so that the
            // thread has only one current context.
            MappingContext.getCurrent().unmakeCurrent();
            this.$$mappingContext = new MappingContext();
            this.$$mappingContext.makeCurrent();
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
    
    /**
     * The null check covers calls made before the field initializer has run. PropertyChangeSupport
     * drops the event when old and new values are both non-null and equal by equals, so a setter
     * called with an equal value notifies nobody.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        if(propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    @Override
    public boolean isDirty() {
        return this.dirty;
    }
    
    /**
     * Throws if disposed, even when the flag would not change.
     */
    @Override
    public void setDirty(boolean dirty) {
        checkDisposed();

        // The early return means the "dirty" event is only fired on a real change from false to
        // true or back.
        if (this.dirty == dirty)
            return;

        if(log.isTraceEnabled()){
             log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
              hashCode(),
              this.dirty,
              dirty,
              propertyChangeSupport.getPropertyChangeListeners().length);
        }
        
        // The old value is boxed before assignment so the event carries the previous state rather
        // than the new one.
        Boolean oldDirty = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", oldDirty, dirty);
    }
    
    /**
     * Does not copy any fields from the entity; it only keeps the reference, which switches
     * isPersisted to true and enables lazy resolution of xRechnung.
     */
    @Override
    public void initialize(final Object entity){
        this.entityDetached = entity;
    }
    
    /**
     * Resolution order is the context captured at construction, then the thread's current context,
     * then a newly created one.
     */
    public MappingContext getMappingContext(){
	    MappingContext temp = null;
        if (this.$$mappingContext != null) { 
            temp = this.$$mappingContext;
        } else if (MappingContext.getCurrent() != null) { 
            temp = MappingContext.getCurrent();
        } else { 
            // Only in this case is the new context stored, so repeated calls without any context
            // reuse the same instance.
            this.$$mappingContext = new MappingContext();
            temp = this.$$mappingContext;
        }
        return temp;
    }
    
    /**
     * Guard used by every setter and by getXRechnung; the plain getters call isDisposed only to
     * log.
     */
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    /**
     * Disposes this detail. Be aware that this detail is not usable after
     * disposing.
     */
    @Dispose
    public void dispose() {
        // Calling dispose twice fires "disposed" only once. Listeners stay registered, so they
        // still receive that single event.
        if (isDisposed()) {
            return;
        }
        Boolean oldDisposed = this.disposed;
        disposed = true;
        firePropertyChange("disposed", oldDisposed, true);
    }

    public Class<?> getEntityClass() {
        return BID_XRechnungLogisticsServiceCharge.class;
    }

	/**
	 * Like the other plain getters, it logs at debug level when disposed but still returns the
	 * stored value instead of throwing.
	 */
	public String getId() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
    /**
     * The trace condition compares references, so two equal but distinct strings are still logged,
     * while PropertyChangeSupport will drop the event for them.
     */
    public void setId(String id) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.id != id){
	        log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.id,
	              id,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    String oldId = this.id;
		this.id = id;
        firePropertyChange("id", oldId, id);
	}
	public int getVersion() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
    /**
     * Unlike the other setters, it returns early when the new value equals the current one. No
     * trace line is written and no event is fired in that case.
     */
    public void setVersion(int version) {
        checkDisposed();
        
        if (this.version == version)
            return;
        
        if(log.isTraceEnabled()){
            log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
                  hashCode(),
                  this.version,
                  version,
            propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Integer oldVersion = this.version;
        this.version = version;
        firePropertyChange("version", oldVersion, version);
    }

	public Date getCreationDate() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
    /**
     * The stored Date is the caller's object itself; later changes to that Date object are not
     * seen as property changes.
     */
    public void setCreationDate(Date creationDate) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.creationDate != creationDate){
	        log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.creationDate,
	              creationDate,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
        firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	public int getCreationTime() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
    public void setCreationTime(int creationTime) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.creationTime != creationTime){
	        log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.creationTime,
	              creationTime,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    // Primitive values are boxed so PropertyChangeSupport can compare them with equals.
	    // setCreationTime(5) while the value is already 5 therefore fires nothing, even though
	    // there is no explicit early return.
	    Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
        firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	public int getSeq() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
    public void setSeq(int seq) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.seq != seq){
	        log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.seq,
	              seq,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    Integer oldSeq = this.seq;
		this.seq = seq;
        firePropertyChange("seq", oldSeq, seq);
	}
	public long getCcid() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
    public void setCcid(long ccid) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.ccid != ccid){
	        log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.ccid,
	              ccid,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    Long oldCcid = this.ccid;
		this.ccid = ccid;
        firePropertyChange("ccid", oldCcid, ccid);
	}
	public boolean getProcessed() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
    public void setProcessed(boolean processed) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.processed != processed){
	        log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.processed,
	              processed,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    Boolean oldProcessed = this.processed;
		this.processed = processed;
        firePropertyChange("processed", oldProcessed, processed);
	}
	public BigDecimal getAmount() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.amount;
	}
	
    /**
     * BigDecimal equality includes scale, so changing 1.0 to 1.00 counts as a change: equals is
     * false and the "amount" event is fired. The same holds for the other BigDecimal setters.
     */
    public void setAmount(BigDecimal amount) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.amount != amount){
	        log.trace("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.amount,
	              amount,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    BigDecimal oldAmount = this.amount;
		this.amount = amount;
        firePropertyChange("amount", oldAmount, amount);
	}
	public BigDecimal getBaseAmount() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.baseAmount;
	}
	
    public void setBaseAmount(BigDecimal baseAmount) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.baseAmount != baseAmount){
	        log.trace("firePropertyChange(\"baseAmount\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.baseAmount,
	              baseAmount,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    BigDecimal oldBaseAmount = this.baseAmount;
		this.baseAmount = baseAmount;
        firePropertyChange("baseAmount", oldBaseAmount, baseAmount);
	}
	public BigDecimal getPercent() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.percent;
	}
	
    public void setPercent(BigDecimal percent) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.percent != percent){
	        log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.percent,
	              percent,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    BigDecimal oldPercent = this.percent;
		this.percent = percent;
        firePropertyChange("percent", oldPercent, percent);
	}
	public BigDecimal getMultiplierFactor() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.multiplierFactor;
	}
	
    public void setMultiplierFactor(BigDecimal multiplierFactor) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.multiplierFactor != multiplierFactor){
	        log.trace("firePropertyChange(\"multiplierFactor\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.multiplierFactor,
	              multiplierFactor,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    BigDecimal oldMultiplierFactor = this.multiplierFactor;
		this.multiplierFactor = multiplierFactor;
        firePropertyChange("multiplierFactor", oldMultiplierFactor, multiplierFactor);
	}
	public String getReasonCode() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.reasonCode;
	}
	
    public void setReasonCode(String reasonCode) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.reasonCode != reasonCode){
	        log.trace("firePropertyChange(\"reasonCode\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.reasonCode,
	              reasonCode,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    String oldReasonCode = this.reasonCode;
		this.reasonCode = reasonCode;
        firePropertyChange("reasonCode", oldReasonCode, reasonCode);
	}
	public String getReason() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.reason;
	}
	
    public void setReason(String reason) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.reason != reason){
	        log.trace("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.reason,
	              reason,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    String oldReason = this.reason;
		this.reason = reason;
        firePropertyChange("reason", oldReason, reason);
	}
	public BigDecimal getTaxPercent() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxPercent;
	}
	
    public void setTaxPercent(BigDecimal taxPercent) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.taxPercent != taxPercent){
	        log.trace("firePropertyChange(\"taxPercent\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.taxPercent,
	              taxPercent,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    BigDecimal oldTaxPercent = this.taxPercent;
		this.taxPercent = taxPercent;
        firePropertyChange("taxPercent", oldTaxPercent, taxPercent);
	}
	public String getCategoryCode() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.categoryCode;
	}
	
    public void setCategoryCode(String categoryCode) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.categoryCode != categoryCode){
	        log.trace("firePropertyChange(\"categoryCode\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.categoryCode,
	              categoryCode,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    String oldCategoryCode = this.categoryCode;
		this.categoryCode = categoryCode;
        firePropertyChange("categoryCode", oldCategoryCode, categoryCode);
	}
	public boolean getCharge() {
	    if(isDisposed()) {
	 	    log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.charge;
	}
	
    public void setCharge(boolean charge) {
    	checkDisposed();
    	
	    if(log.isTraceEnabled() && this.charge != charge){
	        log.trace("firePropertyChange(\"charge\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.charge,
	              charge,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    Boolean oldCharge = this.charge;
		this.charge = charge;
        firePropertyChange("charge", oldCharge, charge);
	}
	/**
	 * Unlike the plain getters, it throws when disposed, because resolving through a disposed
	 * object's context is not allowed.
	 */
	public BID_XRechnungDto getXRechnung() {
		checkDisposed();
        
        // Lazy loading is attempted only while no value is set and no earlier resolve or explicit
        // set has happened.
        if (this.xRechnung == null && !$$xRechnungResolved) {
    		// Resolution needs an attached entity and a context that is not mapping toward
    		// entities. If either is missing the flag stays false, so a later call tries again.
    		if(!$$xRechnungResolved &&  this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
                LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(),
                        BID_XRechnungDto.class, "xRechnung");
                this.xRechnung = (BID_XRechnungDto) resolver.resolve();
    		    // Set even when the resolver returns null, so an entity without a reference is not
    		    // looked up again on each call.
    		    $$xRechnungResolved =  true;
    		}
        }
		return xRechnung;
	}
		
	/**
	 * Keeps both sides consistent: this object leaves the old target's logisticServiceCharges and
	 * joins the new target's collection.
	 */
	public void setXRechnung(BID_XRechnungDto xRechnung) {
        checkDisposed();
        
        // lazy resolve for correct eventing
        if (xRechnung==null && !$$xRechnungResolved) {
        	// Clearing to null on an unresolved reference first loads the current value, so the
        	// old target can be detached and the "xRechnung" event carries the real old value
        	// instead of null.
        	getXRechnung();
        }
        
		// Must run before internalSetXRechnung replaces the field, since afterwards the old target
		// would no longer be reachable.
		if (this.xRechnung != null) {
			this.xRechnung.internalRemoveFromLogisticServiceCharges(this);
		}
		
		// Fires the "xRechnung" event and marks the reference resolved before the new target is
		// told about this object.
		internalSetXRechnung(xRechnung);	
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToLogisticServiceCharges(this);
		}
	}
	
	/**
	 * Sets the field and fires the event without touching any BID_XRechnungDto collection;
	 * setXRechnung wraps it with those updates.
	 */
	public void internalSetXRechnung(BID_XRechnungDto xRechnung) {
	    if(log.isTraceEnabled() && this.xRechnung != xRechnung){
	        log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners",
	              hashCode(),
	              this.xRechnung,
	              xRechnung,
              propertyChangeSupport.getPropertyChangeListeners().length);
	    }
	    BID_XRechnungDto oldXRechnung = this.xRechnung;
		this.xRechnung = xRechnung;
        firePropertyChange("xRechnung", oldXRechnung, xRechnung);
        // Marking resolved here stops a later getXRechnung from overwriting an explicit value,
        // including an explicit null, with a lazily resolved one.
        $$xRechnungResolved =  true;
	}
	
	public boolean is$$xRechnungResolved() {
		return this.$$xRechnungResolved;
	}
	
    /**
     * Returns true, if obj is of the same class and has the same id and
     * version. It returns false otherwise.
    */
    public boolean equalVersions(Object obj) {
        // The checks run in order: identity, null, exact class, id, version. Subclass instances
        // never match because getClass is compared rather than instanceof.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final BID_XRechnungLogisticsServiceChargeDto other = (BID_XRechnungLogisticsServiceChargeDto) obj;
        // Two null ids count as equal; a null id and a non-null id do not.
        if (this.id == null) {
            if (other.id != null)
                return false;
        } else if (!this.id.equals(other.id))
            return false;
        // With equal ids, version 3 against version 4 yields false, so the same record at
        // different versions is told apart.
        if (other.version != this.version)
            return false;
        return true;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event){
        event.getSource();
    }


}
