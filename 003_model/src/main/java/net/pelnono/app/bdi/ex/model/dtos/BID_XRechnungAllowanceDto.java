/*
 * Holds one invoice allowance record as a bindable transfer object: amounts, percentages, reason
 * and tax fields, plus a link to a parent BID_XRechnungDto. Each public setter except
 * internalSetXRechnung first calls checkDisposed, then stores the value and announces old and new
 * values through the shared propertyChangeSupport. The constructor captures a mapping context, and
 * initialize later stores the detached entity; getXRechnung needs both to load the parent on first
 * read. setXRechnung keeps the parent's allowance collection in step by removing this object from
 * the old parent before adding it to the new one.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance;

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
public class BID_XRechnungAllowanceDto implements IDto, Serializable, PropertyChangeListener {
	
	/**
	 * One logger serves every instance; the trace output in the setters is built only when trace
	 * is enabled, so listener counts are not computed otherwise.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_XRechnungAllowanceDto.class);
	/**
	 * Events fired here carry this DTO as their source, and every setter goes through this one
	 * support object.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Once true, checkDisposed makes setters and getXRechnung throw, while plain getters only log
	 * at debug level.
	 */
	@Dispose
	private boolean disposed;
	
	
	/**
	 * Transient, so it is not serialized and reads back as false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;
    
    /**
     * The context the lazy resolver in getXRechnung works with; it may stay null after
     * construction until getMappingContext fills it.
     */
    @Hidden
    protected MappingContext $$mappingContext;

    /**
     * Set only through initialize; a non-null value makes isPersisted true and is what
     * getXRechnung resolves the parent from.
     */
    @Hidden
    protected Object entityDetached;

    /**
     * A newly constructed DTO returns false until initialize is called with a non-null entity.
     */
    public boolean isPersisted() {
      if (entityDetached != null) {
        return true;
      }
	
      return false;
    } 
    
	/**
	 * Builds a new list on each call holding only this class's name, so callers may change it
	 * freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungAllowanceDto");
		return result;
	}
	/**
	 * Every new DTO starts with a distinct random UUID string, so equalVersions can tell unsaved
	 * instances apart before any id is assigned.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	/**
	 * Compared together with id by equalVersions; setVersion returns early on an unchanged value,
	 * so no event is fired.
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
	 * The pattern groups thousands and keeps two decimals, so 1234.5 is shown as 1,234.50 and 0 as
	 * 0.00.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal amount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal baseAmount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal percent;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal multiplierFactor;
	private String reasonCode;
	private String reason;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal taxPercent;
	private String categoryCode;
	private String taxCategoryId;
	private String taxSchemeId;
	/**
	 * Parent reference; it may be null until getXRechnung resolves it or setXRechnung assigns it.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungDto xRechnung;
	
	/**
	 * Set after a lazy lookup or an explicit assignment, so getXRechnung does not query again even
	 * when the parent turned out to be null.
	 */
	@Hidden
	private boolean $$xRechnungResolved;
	
	
	
	/**
	 * The constructor only prepares the mapping context; all value fields other than id keep their
	 * Java defaults.
	 */
	public BID_XRechnungAllowanceDto() {
		 installLazyCollections();
	}
	;
	
	
	/**
	 * Takes the thread's current context. If that context maps toward entities, it is unmade and a
	 * new context is made current in its place, with a warning logged. With no current context the
	 * field stays null.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		
	};
	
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
	 * The null guard covers calls made before field initialization completes.
	 * PropertyChangeSupport skips the event when old and new values are equal and non-null;
	 * BigDecimal equality includes scale, so changing 1.0 to 1.00 still fires.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if( propertyChangeSupport != null) 
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	
	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Throws on a disposed object, and returns without an event when the flag already has the
	 * requested value.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty)
			return;
		
		if (log.isTraceEnabled()) {
		    log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
    /**
     * Storing the entity is what later enables lazy resolution in getXRechnung; passing null turns
     * isPersisted back to false.
     */
    public void initialize(Object entity) {
      this.entityDetached = entity;
    }

    /**
     * Prefers this DTO's own context, then the thread's current one, and finally creates a new
     * one. The thread's context is returned without being stored, so repeated calls can see
     * different contexts if the current one changes; a newly created context is stored and reused.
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
    
	
	// checks if the object is already disposed
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	/**
	 * Repeated calls return early, so the "disposed" event fires at most once, and there is no way
	 * back to undisposed.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) return;
		
		Boolean oldDisposed = disposed;
		disposed = true;
		
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	
	public Class<?> getEntityClass() {
		return BID_XRechnungAllowance.class;
	}
	
	/**
	 * Getters still return the stored value after dispose and only log at debug level, unlike
	 * setters, which throw.
	 */
	public String getId()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}
	/**
	 * There is no early return here; the reference comparison only decides whether to trace, and
	 * an equal id produces no event because PropertyChangeSupport suppresses it.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
		    log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
		
	}
	
	public int getVersion()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}
	/**
	 * Throws on a disposed object; an unchanged version returns before any trace or event.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if(this.version == version)
			return;
		
		if (log.isTraceEnabled()) {
		    log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
		
	}
		
	
	public Date getCreationDate()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}
	/**
	 * The Date is stored and handed out as the same object, so a caller that mutates it changes
	 * this DTO without any event.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
		    log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
		
	}
	public int getCreationTime()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
		    log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
		
	}
	public int getSeq()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
		    log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
		
	}
	public long getCcid()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
		    log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
		
	}
	/**
	 * Uses a get prefix rather than is, so bean introspection finds this boolean getter under that
	 * name.
	 */
	public boolean getProcessed()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
		    log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
		
	}
	public BigDecimal getAmount()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		checkDisposed();
		if (log.isTraceEnabled() && this.amount != amount) {
		    log.trace("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
		
	}
	public BigDecimal getBaseAmount()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return baseAmount;
	}
	public void setBaseAmount(BigDecimal baseAmount) {
		checkDisposed();
		if (log.isTraceEnabled() && this.baseAmount != baseAmount) {
		    log.trace("firePropertyChange(\"baseAmount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.baseAmount, baseAmount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldBaseAmount = this.baseAmount;
		this.baseAmount = baseAmount;
		firePropertyChange("baseAmount", oldBaseAmount, baseAmount);
		
	}
	public BigDecimal getPercent()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return percent;
	}
	public void setPercent(BigDecimal percent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.percent != percent) {
		    log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners", this.hashCode(), this.percent, percent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldPercent = this.percent;
		this.percent = percent;
		firePropertyChange("percent", oldPercent, percent);
		
	}
	public BigDecimal getMultiplierFactor()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return multiplierFactor;
	}
	public void setMultiplierFactor(BigDecimal multiplierFactor) {
		checkDisposed();
		if (log.isTraceEnabled() && this.multiplierFactor != multiplierFactor) {
		    log.trace("firePropertyChange(\"multiplierFactor\", {}, {}, {} ) to {} listeners", this.hashCode(), this.multiplierFactor, multiplierFactor, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldMultiplierFactor = this.multiplierFactor;
		this.multiplierFactor = multiplierFactor;
		firePropertyChange("multiplierFactor", oldMultiplierFactor, multiplierFactor);
		
	}
	public String getReasonCode()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return reasonCode;
	}
	public void setReasonCode(String reasonCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.reasonCode != reasonCode) {
		    log.trace("firePropertyChange(\"reasonCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.reasonCode, reasonCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReasonCode = this.reasonCode;
		this.reasonCode = reasonCode;
		firePropertyChange("reasonCode", oldReasonCode, reasonCode);
		
	}
	public String getReason()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return reason;
	}
	public void setReason(String reason) {
		checkDisposed();
		if (log.isTraceEnabled() && this.reason != reason) {
		    log.trace("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners", this.hashCode(), this.reason, reason, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReason = this.reason;
		this.reason = reason;
		firePropertyChange("reason", oldReason, reason);
		
	}
	public BigDecimal getTaxPercent()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return taxPercent;
	}
	public void setTaxPercent(BigDecimal taxPercent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxPercent != taxPercent) {
		    log.trace("firePropertyChange(\"taxPercent\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxPercent, taxPercent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldTaxPercent = this.taxPercent;
		this.taxPercent = taxPercent;
		firePropertyChange("taxPercent", oldTaxPercent, taxPercent);
		
	}
	public String getCategoryCode()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return categoryCode;
	}
	public void setCategoryCode(String categoryCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.categoryCode != categoryCode) {
		    log.trace("firePropertyChange(\"categoryCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.categoryCode, categoryCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCategoryCode = this.categoryCode;
		this.categoryCode = categoryCode;
		firePropertyChange("categoryCode", oldCategoryCode, categoryCode);
		
	}
	public String getTaxCategoryId()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return taxCategoryId;
	}
	public void setTaxCategoryId(String taxCategoryId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxCategoryId != taxCategoryId) {
		    log.trace("firePropertyChange(\"taxCategoryId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxCategoryId, taxCategoryId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTaxCategoryId = this.taxCategoryId;
		this.taxCategoryId = taxCategoryId;
		firePropertyChange("taxCategoryId", oldTaxCategoryId, taxCategoryId);
		
	}
	public String getTaxSchemeId()	 {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return taxSchemeId;
	}
	public void setTaxSchemeId(String taxSchemeId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxSchemeId != taxSchemeId) {
		    log.trace("firePropertyChange(\"taxSchemeId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxSchemeId, taxSchemeId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTaxSchemeId = this.taxSchemeId;
		this.taxSchemeId = taxSchemeId;
		firePropertyChange("taxSchemeId", oldTaxSchemeId, taxSchemeId);
		
	}
	
	/**
	 * Resolution happens only when nothing is resolved yet, the field is null, an entity is
	 * attached, and the context is not mapping toward entities. For example, a new DTO without
	 * initialize returns null and leaves the flag false, so a later call after initialize can
	 * still load the parent.
	 */
	public BID_XRechnungDto getXRechnung()	 {
		checkDisposed();
		if (!$$xRechnungResolved && xRechnung == null) {
			// The resolver reads the xRechnung property from the detached entity; the flag is set
			// even when the result is null, so a missing parent is not looked up again.
			if (!$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						BID_XRechnungDto.class, "xRechnung");
				xRechnung = (BID_XRechnungDto) resolver.resolve();
				$$xRechnungResolved=true;
			}
			return xRechnung;
		}
		return xRechnung;
		
	}
	/**
	 * Assigns the parent and updates both sides of the link. Passing null before anything is
	 * resolved first loads the current parent, so that parent can drop this allowance; otherwise
	 * its collection would keep a stale entry.
	 */
	public void setXRechnung(BID_XRechnungDto xRechnung) {
		checkDisposed();
		if (xRechnung == null && !$$xRechnungResolved) {
			getXRechnung();
		}
		// Reassigning the same parent removes this allowance and then adds it back, so the parent
		// sees both operations.
		if (this.xRechnung != null) {
			this.xRechnung.internalRemoveFromAllowances(this);
		}
		internalSetXRechnung(xRechnung);
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToAllowances(this);
		}
	}
	/**
	 * Changes only this side of the link and skips checkDisposed; the parent's allowance
	 * collection is left untouched. Marking the link resolved stops a later getXRechnung from
	 * replacing the assigned value with a lazily loaded one.
	 */
	public void internalSetXRechnung(BID_XRechnungDto xRechnung) {
		if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
		    log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", this.hashCode(), this.xRechnung, xRechnung, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_XRechnungDto oldXRechnung = this.xRechnung;
		this.xRechnung = xRechnung;
		firePropertyChange("xRechnung", oldXRechnung, xRechnung);
		$$xRechnungResolved = true;
	}
	

	/**
	 * Lets callers check whether reading the parent would trigger a lazy lookup.
	 */
	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}
	
	// checks if the object represents the same persistent version
	public boolean equalVersions(Object obj) {
	    // Equal only for the same runtime class with equal ids (two null ids count as equal) and
	    // the same version. For example, id "a" at version 2 against "a" at version 3 gives false;
	    // all other fields are ignored.
	    if (this == obj)
		return true;
	    if (obj == null)
		return false;
	    if (getClass() != obj.getClass())
		return false;
	    BID_XRechnungAllowanceDto other = (BID_XRechnungAllowanceDto) obj;
	    if (id == null) {
		if (other.id != null)
		    return false;
	    } else if (!id.equals(other.id))
		return false;
	    if(other.version != version)
	    	return false;
	    return true;
	}
	
	
	/**
	 * Called when this DTO is registered as a listener elsewhere; it reads the event source and
	 * discards it, changing no state.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
