/*
 * Holds one charge line with amounts, percentages, reason and tax codes, plus a many-to-one link
 * to a parent BID_XRechnungDto, as a bean that reports every property change. Each setter checks
 * that the object is not disposed, keeps the old value, assigns the new one and fires an event
 * through the shared PropertyChangeSupport. The parent link is read lazily: if the DTO was
 * initialized from a detached entity, getXRechnung resolves it once through a
 * LazyManyToOneResolver bound to a MappingContext. setXRechnung keeps both sides consistent by
 * removing this charge from the old parent's charges and adding it to the new one's.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge;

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
 * Listens for property changes as well as reporting them, but propertyChange discards its event,
 * so registering this object as a listener has no effect.
 */
@SuppressWarnings("all")
@IsDto
public class BID_XRechnungChargeDto implements IDto, java.io.Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungChargeDto.class);
	
	/**
	 * Uses this DTO as the event source; every setter, setDirty and dispose send their events
	 * through this one instance.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	
	/**
	 * Once true, checkDisposed throws in every setter and in getXRechnung, while the plain getters
	 * only log at debug level and still return the value.
	 */
	@Dispose

	private boolean disposed;
	
	
	
	
	/**
	 * Transient, so a serialized and restored copy always starts as not dirty; only setDirty
	 * changes it here.
	 */
	@Dirty

	private transient boolean dirty;
	
	
	
	
	
	
	/**
	 * Captured when the DTO is built; may stay null, in which case getMappingContext supplies a
	 * context later.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * Non-null only after initialize; both isPersisted and the lazy parent lookup in getXRechnung
	 * depend on it.
	 */
	@Hidden
	protected Object entityDetached;
	
	/**
	 * Derives the answer from initialize alone; the id set in the constructor plays no part.
	 */
	public boolean isPersisted(){
		if (entityDetached != null) return true;	
		
		return false;
	}
	
	/**
	 * Builds a new list on each call that holds only this class's own name.
	 */
	public java.util.ArrayList<String> getSubtypes(){
		java.util.ArrayList<String> result = new java.util.ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungChargeDto");
		return result;		
	}
	
	/**
	 * A random UUID string gives each new DTO an identity before it is persisted; version starts
	 * at 0.
	 */
	public BID_XRechnungChargeDto(){
		
		
		this.id =  UUID.randomUUID().toString();
		
		installLazyCollections();
	}
	
	/**
	 * If the thread's current context maps toward entities, it is released and a fresh context is
	 * made current in its place, because getXRechnung skips lazy resolution while its context maps
	 * to entities. With no current context the field stays null.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	
	@Id	
	
	
	private String id;
	
	
	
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
	 * The pattern is metadata for display only; the value itself is never rounded here. For
	 * example, 1234.5 formatted with "###,##0.00" reads 1,234.50.
	 */
	@Valid
	@Properties(properties={@Property(key="decimalformat",value="###,##0.00")})	
	
	private BigDecimal amount;
	
	@Valid
	@Properties(properties={@Property(key="decimalformat",value="###,##0.00")})	
	
	private BigDecimal baseAmount;
	
	@Valid
	@Properties(properties={@Property(key="decimalformat",value="###,##0.00")})	
	
	private BigDecimal percent;
	
	@Valid
	@Properties(properties={@Property(key="decimalformat",value="###,##0.00")})	
	
	private BigDecimal multiplierFactor;
	
	
	
	private String reasonCode;
	
	
	
	private String reason;
	
	@Valid
	@Properties(properties={@Property(key="decimalformat",value="###,##0.00")})	
	
	private BigDecimal taxPercent;
	
	
	
	private String categoryCode;
	
	
	
	private String taxCategoryId;
	
	
	
	private String taxSchemeId;
	
	/**
	 * Filter depth 0 with lazy loading: the parent is fetched only on first access through
	 * getXRechnung.
	 */
	@DomainReference@FilterDepth(depth=0)
	
	private BID_XRechnungDto xRechnung;
	
	
	/**
	 * Set once resolution has run or a value was assigned, so a parent that resolves to null is
	 * not looked up again.
	 */
	@Hidden
	private boolean $$xRechnungResolved;
	
	
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener){
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		propertyChangeSupport.addPropertyChangeListener(listener);	
	}
	
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener){
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName,listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName,listener);	
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener){
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener){
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName,listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,listener);	
	}
	
	/**
	 * The guard covers calls made while the support object is not yet set. PropertyChangeSupport
	 * drops the event when old and new are both non-null and equal, so only a real change reaches
	 * listeners.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
		
	}
	
	public boolean isDirty() {
		return this.dirty;
	}
	
	/**
	 * Unlike most setters, this one returns early when the value is unchanged, so no event and no
	 * trace output are produced.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();		
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}	
	
	/**
	 * Links the DTO to its source entity; from then on isPersisted returns true, and getXRechnung
	 * may resolve the parent from this entity.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	
		
	/**
	 * Prefers the captured context, then the thread's current one, and creates a new one only as a
	 * last resort. Only the third branch stores into the field, so the second branch can hand back
	 * a different context on later calls.
	 */
	public MappingContext getMappingContext(){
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

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Calling this again has no effect, so the "disposed" event fires at most once; listeners stay
	 * registered.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		
		

		java.lang.Boolean oldDisposed = this.disposed;
		this.disposed = true;

		firePropertyChange("disposed", oldDisposed, this.disposed);
	}

	
	public Class<?> getEntityClass() {
		return BID_XRechnungCharge.class;
	}
	
	
	/**
	 * Logs instead of throwing after dispose, so reading a disposed DTO still returns the last
	 * value; the other plain getters follow the same pattern.
	 */
	public String getId() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.id; 
	}
	
	/**
	 * No early return here: the trace check compares by reference, and whether listeners see an
	 * event rests on the equality check inside PropertyChangeSupport.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id!= id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}
	
	
	
	
	public int getVersion() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.version; 
	}
	
	/**
	 * Returns early on an equal int, so rewriting the same version never fires an event.
	 */
	public void setVersion(int version) {
		checkDisposed();		
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}
	
	
	
	
	
	
	
	
	
	public java.util.Date getCreationDate() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.creationDate; 
	}
	
	/**
	 * Keeps the caller's Date instance as given, so later changes to that Date alter this DTO
	 * without any event.
	 */
	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, creationDate);
	}
	
	
	
	
	public int getCreationTime() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.creationTime; 
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime!= creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	
	
	
	
	public int getSeq() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.seq; 
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq!= seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}
	
	
	
	
	public long getCcid() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.ccid; 
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid!= ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
	
	
	
	
	/**
	 * Uses a get prefix rather than is for this boolean; property tools that look for the is form
	 * must accept it.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.processed; 
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed!= processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	
	
	
	
	
	
	
	
	public BigDecimal getAmount() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.amount; 
	}
	
	/**
	 * The event is decided by BigDecimal.equals, which also compares scale: replacing 1.0 with
	 * 1.00 fires an event, while replacing 1.00 with another 1.00 does not.
	 */
	public void setAmount(BigDecimal amount) {
		checkDisposed();
		if (log.isTraceEnabled() && this.amount != amount) {
			log.trace("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", hashCode(), this.amount, amount,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal amount1 = this.amount;
		this.amount = amount;
		firePropertyChange("amount", amount1, amount);
	}
	
	
	
	
	
	
	
	
	public BigDecimal getBaseAmount() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.baseAmount; 
	}
	
	public void setBaseAmount(BigDecimal baseAmount) {
		checkDisposed();
		if (log.isTraceEnabled() && this.baseAmount != baseAmount) {
			log.trace("firePropertyChange(\"baseAmount\", {}, {}, {} ) to {} listeners", hashCode(), this.baseAmount, baseAmount,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal baseAmount1 = this.baseAmount;
		this.baseAmount = baseAmount;
		firePropertyChange("baseAmount", baseAmount1, baseAmount);
	}
	
	
	
	
	
	
	
	
	public BigDecimal getPercent() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.percent; 
	}
	
	public void setPercent(BigDecimal percent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.percent != percent) {
			log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners", hashCode(), this.percent, percent,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal percent1 = this.percent;
		this.percent = percent;
		firePropertyChange("percent", percent1, percent);
	}
	
	
	
	
	
	
	
	
	public BigDecimal getMultiplierFactor() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.multiplierFactor; 
	}
	
	public void setMultiplierFactor(BigDecimal multiplierFactor) {
		checkDisposed();
		if (log.isTraceEnabled() && this.multiplierFactor != multiplierFactor) {
			log.trace("firePropertyChange(\"multiplierFactor\", {}, {}, {} ) to {} listeners", hashCode(), this.multiplierFactor, multiplierFactor,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal multiplierFactor1 = this.multiplierFactor;
		this.multiplierFactor = multiplierFactor;
		firePropertyChange("multiplierFactor", multiplierFactor1, multiplierFactor);
	}
	
	
	
	
	
	
	
	
	public String getReasonCode() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.reasonCode; 
	}
	
	public void setReasonCode(String reasonCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.reasonCode!= reasonCode) {
			log.trace("firePropertyChange(\"reasonCode\", {}, {}, {} ) to {} listeners", hashCode(), this.reasonCode, reasonCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldReasonCode = this.reasonCode;
		this.reasonCode = reasonCode;
		firePropertyChange("reasonCode", oldReasonCode, reasonCode);
	}
	
	
	
	
	public String getReason() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.reason; 
	}
	
	public void setReason(String reason) {
		checkDisposed();
		if (log.isTraceEnabled() && this.reason!= reason) {
			log.trace("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners", hashCode(), this.reason, reason,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldReason = this.reason;
		this.reason = reason;
		firePropertyChange("reason", oldReason, reason);
	}
	
	
	
	
	
	
	
	
	public BigDecimal getTaxPercent() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.taxPercent; 
	}
	
	public void setTaxPercent(BigDecimal taxPercent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxPercent != taxPercent) {
			log.trace("firePropertyChange(\"taxPercent\", {}, {}, {} ) to {} listeners", hashCode(), this.taxPercent, taxPercent,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal taxPercent1 = this.taxPercent;
		this.taxPercent = taxPercent;
		firePropertyChange("taxPercent", taxPercent1, taxPercent);
	}
	
	
	
	
	public String getCategoryCode() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.categoryCode; 
	}
	
	public void setCategoryCode(String categoryCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.categoryCode!= categoryCode) {
			log.trace("firePropertyChange(\"categoryCode\", {}, {}, {} ) to {} listeners", hashCode(), this.categoryCode, categoryCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldCategoryCode = this.categoryCode;
		this.categoryCode = categoryCode;
		firePropertyChange("categoryCode", oldCategoryCode, categoryCode);
	}
	
	
	
	
	public String getTaxCategoryId() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.taxCategoryId; 
	}
	
	public void setTaxCategoryId(String taxCategoryId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxCategoryId!= taxCategoryId) {
			log.trace("firePropertyChange(\"taxCategoryId\", {}, {}, {} ) to {} listeners", hashCode(), this.taxCategoryId, taxCategoryId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldTaxCategoryId = this.taxCategoryId;
		this.taxCategoryId = taxCategoryId;
		firePropertyChange("taxCategoryId", oldTaxCategoryId, taxCategoryId);
	}
	
	
	
	
	public String getTaxSchemeId() {
		if (isDisposed()) {	
			log.debug("!!!!{} isDisposed!!!",this);				
		}	 
		return this.taxSchemeId; 
	}
	
	public void setTaxSchemeId(String taxSchemeId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxSchemeId!= taxSchemeId) {
			log.trace("firePropertyChange(\"taxSchemeId\", {}, {}, {} ) to {} listeners", hashCode(), this.taxSchemeId, taxSchemeId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldTaxSchemeId = this.taxSchemeId;
		this.taxSchemeId = taxSchemeId;
		firePropertyChange("taxSchemeId", oldTaxSchemeId, taxSchemeId);
	}
	
	
	
	
	
	/**
	 * Unlike the plain getters, this throws after dispose. It resolves only when the link is
	 * unresolved and empty, an entity is attached and the context is not mapping to entities. If
	 * any of these fails, it returns the field without marking it resolved, so a later call can
	 * try again.
	 */
	public BID_XRechnungDto getXRechnung() {
		checkDisposed();
		if (!$$xRechnungResolved && xRechnung == null) {
			if (!$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_XRechnungDto.class, "xRechnung");
				this.xRechnung = (BID_XRechnungDto)resolver.resolve();
				$$xRechnungResolved = true;
			}
			 
			return this.xRechnung;
		}
		return this.xRechnung;
	}
	
	/**
	 * Resolving before a null assignment makes the old parent known, so it can drop this charge.
	 * The order matters: remove from the old parent, set the field, then add to the new one.
	 */
	public void setXRechnung(BID_XRechnungDto xRechnung) {
		checkDisposed();	
		// Without this lookup a never-loaded parent would read as null and would keep this charge
		// in its collection.
		if (xRechnung == null && !$$xRechnungResolved) getXRechnung();
		if (this.xRechnung != null) {
			this.xRechnung.internalRemoveFromCharges(this); // remove from old
		}
		internalSetXRechnung(xRechnung);
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToCharges(this); // add to new parent
		}
		
	}

	/**
	 * Changes only this side of the link and skips the disposal check; the parent's charges are
	 * untouched, so callers must update the other side themselves.
	 */
	public void internalSetXRechnung(BID_XRechnungDto xRechnung) {
		if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
			log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", hashCode(), this.xRechnung, xRechnung,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_XRechnungDto xRechnung1 = this.xRechnung;
		this.xRechnung = xRechnung;
		firePropertyChange("xRechnung", xRechnung1, xRechnung);
		// Marking the link resolved stops a later getXRechnung from overwriting the assigned value
		// with one resolved from the entity.
		this.$$xRechnungResolved = true;
	}

	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}
		
	/**
	 * True only for the same runtime class, equal ids (two nulls count as equal) and equal version
	 * numbers. Example: two copies with the same id but versions 3 and 4 return false, which flags
	 * a stale copy.
	 */
	public boolean equalVersions(Object obj){
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		BID_XRechnungChargeDto other = (BID_XRechnungChargeDto) obj;		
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
	 * Reads the event source into an unused local and changes nothing.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		@SuppressWarnings("unused")
		Object sup = event.getSource();
	}
}
