/*
 * Holds one tax subtotal (taxable amount, tax amount, percent, category and scheme ids, exemption
 * reason and code) as a bean that reports every change to PropertyChangeListeners. Setters first
 * refuse to run once the object is disposed. They then store the value and fire an event carrying
 * the old and new values. Most getters only log when disposed. The many-to-one link to a
 * BID_XRechnungTaxTotalDto is loaded lazily from the detached entity passed to initialize, through
 * the MappingContext, and setTaxTotal keeps the owner's subtotal collection in step with that
 * link.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxSubtotal;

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
 * Listens to property changes and serves as a DTO. Its disposed, dirty and taxTotal-resolved flags
 * are shared by every accessor below.
 */
@IsDto
public class BID_XRechnungTaxSubtotalDto implements IDto,Serializable, PropertyChangeListener {
	
	// logger
	private static Logger log = LoggerFactory
		.getLogger(BID_XRechnungTaxSubtotalDto.class);
		
	// propertyChangeSupport
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	// disposed
	@Dispose
	private boolean disposed;

	// dirty
	@Dirty
	private transient boolean dirty;

	//mapping context
	@Hidden
	protected MappingContext $$mappingContext;
	
	//detached entity (for resolvers)
	@Hidden
	protected Object entityDetached;

	/**
	 * Reports true exactly when initialize last received a non-null entity. A freshly constructed
	 * DTO reports false, and initialize(null) makes it false again.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a new list on each call holding only this class's fully qualified name. A caller may
	 * change the returned list without affecting later calls.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();

		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxSubtotalDto");
	
		return result;
	}
	
	/**
	 * Every new instance starts with its own random UUID string as id until setId replaces it.
	 * equalVersions compares this value.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	
	
	// version
	@Version
	private int version;
	
	
// property creationDate
	
	@Valid
	private Date creationDate;

	
// property creationTime
	
	private int creationTime;

	
// property seq
	
	@Hidden
	private int seq;

	
// property ccid
	
	private long ccid;

	
// property processed
	
	private boolean processed;

	
// property taxableAmount
	
	@Properties(
		properties = {
			@Property(key = "decimalformat", value = "###,##0.00")
		}
	)
	@Valid
	private BigDecimal taxableAmount;

	
// property taxAmount
	
	@Properties(
		properties = {
			@Property(key = "decimalformat", value = "###,##0.00")
		}
	)
	@Valid
	private BigDecimal taxAmount;

	
// property percent
	
	@Properties(
		properties = {
			@Property(key = "decimalformat", value = "###,##0.00")
		}
	)
	@Valid
	private BigDecimal percent;

	
// property taxCategoryId
	
	private String taxCategoryId;

	
// property taxSchemeId
	
	private String taxSchemeId;

	
// property excemptionReason
	
	
	private String excemptionReason;

	
// property excemptionReasonCode
	
	
	private String excemptionReasonCode;

	
// property taxTotal
		
		
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungTaxTotalDto taxTotal;

		
		/**
		 * Becomes true after any lazy lookup attempt or any internalSetTaxTotal call. While it is
		 * true, getTaxTotal never calls the resolver, so a taxTotal explicitly set to null is not
		 * overwritten later.
		 */
		@Hidden
		private boolean $$taxTotalResolved;
	
	/**
	 * Captures the mapping context at creation time, before any property is set.
	 */
	public BID_XRechnungTaxSubtotalDto() {
	    installLazyCollections();
	}
	
	protected void installLazyCollections() {
	    // lookup mapping context
	    $$mappingContext = MappingContext.getCurrent();
        // A current context that maps toward entities is unmade and replaced by a new context made
        // current, with a warning logged. Otherwise the current context is kept as it is, even
        // when null, and getMappingContext supplies a fallback later.
        if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
            // a to-entity mapping context is replaced by a fresh one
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
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		// A listener added without a name receives events for every property, including "dirty",
		// "disposed" and "taxTotal".
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		// A listener added with a name only receives events whose property name matches, for
		// example "taxAmount".
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
		// The support object is a protected, non-final field, so the null check keeps firing from
		// failing if it was cleared.
		if (propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
	/**
	 * the isDirty-Flag can be used to determine that a dto should be updated
	 * only.
	 */
	public boolean isDirty() {
		// The dirty field is transient, so a deserialized copy always starts with false here.
		return dirty;
	}

	/**
	 * sets the isDirty-Flag
	 */
	public void setDirty(boolean dirty) {
		
		checkDisposed();	
		
		// An unchanged flag returns early, with no trace output and no event.
		if (this.dirty == dirty) {
			return;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);	
			
			
		}
		// The old value is boxed before the field is overwritten, so the event carries the
		// previous state rather than the new one.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * initializes this DTO with the detached entity,
	 * which is used to resolve lazy references
	 */
	public void initialize(Object entity){
		// The stored entity is both the persisted marker and the source for resolving taxTotal.
		// This does not reset $$taxTotalResolved, so after taxTotal has been resolved or set, a
		// new entity no longer changes that link.
		this.entityDetached = entity; 
	}

	/*
	 * retrieves mapping context 
	 */
	public MappingContext getMappingContext() {
		// Prefers the DTO's own context, then the thread's current one, and otherwise creates a
		// context. Only a created context is stored in the field for reuse. A borrowed current
		// context is not kept, so later calls may return a different one.
		MappingContext temp = null;
		if($$mappingContext!=null){
			temp = $$mappingContext;
		}else if(MappingContext.getCurrent()!=null){
			temp = MappingContext.getCurrent();
		}else{
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	private void checkDisposed(){
		if (isDisposed()) {
			// The message includes this object's toString, so the failing instance can be
			// identified in the stack trace.
			throw new RuntimeException(new StringBuilder("Object already disposed: ")
					.append(this).toString());
		}
	}
	
	/**
	 * disposes the dto.
	 * disposed dtos are unusable.
	 * disposed is different from null value data.
	 */
	@Dispose()
	public void dispose() {
	
		// Disposing twice is harmless: the second call returns here and fires no second event.
		if (isDisposed()) {
			return;
		}

		// The disposed field is not transient, so a serialized copy stays disposed, and its
		// setters still throw.
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		
		firePropertyChange("disposed", oldDisposed, true);
		
	}
	
	public Class<?> getEntityClass() {
		return BID_XRechnungTaxSubtotal.class;
	}
	
	// property id
	public String getId() {
		
		// Getters never throw after dispose; they only log at debug level and still return the
		// stored value.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return id;
	}
	
	public void setId(String id) {
		
		checkDisposed();
		// The trace check compares references, so two equal but distinct id strings are still
		// logged as a change.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		
		
		// There is no early return here, unlike setVersion. PropertyChangeSupport itself drops the
		// event when old and new values are equal and non-null, such as the same id string set
		// twice.
		firePropertyChange("id", oldId, id);
	}
	
	// property version
	public int getVersion() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return version;
	}
	
	public void setVersion(int version) {
		
		checkDisposed();	
		
		// An unchanged version returns early, so repeated writes of the same number produce no
		// event.
		if (this.version == version) {
			return;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);	
			
			
		}
		Integer oldVersion = this.version;
		this.version = version;
		
		firePropertyChange("version", oldVersion, version);
	}
	
	// property creationDate
	public Date getCreationDate() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return creationDate;
	}
	
	public void setCreationDate(Date creationDate) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		
		
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	
	// property creationTime
	public int getCreationTime() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The int is boxed to Integer for the event. Setting 5 over 5 still reaches
		// firePropertyChange, which then skips the event because the values are equal.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		
		
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	
	// property seq
	public int getSeq() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return seq;
	}
	
	public void setSeq(int seq) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		
		
		firePropertyChange("seq", oldSeq, seq);
	}
	
	// property ccid
	public long getCcid() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return ccid;
	}
	
	public void setCcid(long ccid) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		
		
		firePropertyChange("ccid", oldCcid, ccid);
	}
	
	// property processed
	public boolean getProcessed() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return processed;
	}
	
	public void setProcessed(boolean processed) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		
		
		firePropertyChange("processed", oldProcessed, processed);
	}
	
	// property taxableAmount
	public BigDecimal getTaxableAmount() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return taxableAmount;
	}
	
	public void setTaxableAmount(BigDecimal taxableAmount) {
		
		checkDisposed();
		// Events are filtered with BigDecimal.equals, which takes scale into account. Replacing
		// 19.0 with 19.00 therefore still fires "taxableAmount", even though both values compare
		// as numerically equal.
		if (log.isTraceEnabled() && this.taxableAmount != taxableAmount) {
			log.trace("firePropertyChange(\"taxableAmount\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.taxableAmount, taxableAmount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldTaxableAmount = this.taxableAmount;
		this.taxableAmount = taxableAmount;
		
		
		firePropertyChange("taxableAmount", oldTaxableAmount, taxableAmount);
	}
	
	// property taxAmount
	public BigDecimal getTaxAmount() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return taxAmount;
	}
	
	public void setTaxAmount(BigDecimal taxAmount) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.taxAmount != taxAmount) {
			log.trace("firePropertyChange(\"taxAmount\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.taxAmount, taxAmount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldTaxAmount = this.taxAmount;
		this.taxAmount = taxAmount;
		
		
		firePropertyChange("taxAmount", oldTaxAmount, taxAmount);
	}
	
	// property percent
	public BigDecimal getPercent() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return percent;
	}
	
	public void setPercent(BigDecimal percent) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.percent != percent) {
			log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.percent, percent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldPercent = this.percent;
		this.percent = percent;
		
		
		firePropertyChange("percent", oldPercent, percent);
	}
	
	// property taxCategoryId
	public String getTaxCategoryId() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return taxCategoryId;
	}
	
	public void setTaxCategoryId(String taxCategoryId) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.taxCategoryId != taxCategoryId) {
			log.trace("firePropertyChange(\"taxCategoryId\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.taxCategoryId, taxCategoryId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTaxCategoryId = this.taxCategoryId;
		this.taxCategoryId = taxCategoryId;
		
		
		firePropertyChange("taxCategoryId", oldTaxCategoryId, taxCategoryId);
	}
	
	// property taxSchemeId
	public String getTaxSchemeId() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return taxSchemeId;
	}
	
	public void setTaxSchemeId(String taxSchemeId) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.taxSchemeId != taxSchemeId) {
			log.trace("firePropertyChange(\"taxSchemeId\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.taxSchemeId, taxSchemeId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTaxSchemeId = this.taxSchemeId;
		this.taxSchemeId = taxSchemeId;
		
		
		firePropertyChange("taxSchemeId", oldTaxSchemeId, taxSchemeId);
	}
	
	// property excemptionReason
	public String getExcemptionReason() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return excemptionReason;
	}
	
	public void setExcemptionReason(String excemptionReason) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.excemptionReason != excemptionReason) {
			log.trace("firePropertyChange(\"excemptionReason\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.excemptionReason, excemptionReason, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldExcemptionReason = this.excemptionReason;
		this.excemptionReason = excemptionReason;
		
		
		firePropertyChange("excemptionReason", oldExcemptionReason, excemptionReason);
	}
	
	// property excemptionReasonCode
	public String getExcemptionReasonCode() {
		
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return excemptionReasonCode;
	}
	
	public void setExcemptionReasonCode(String excemptionReasonCode) {
		
		checkDisposed();
		if (log.isTraceEnabled() && this.excemptionReasonCode != excemptionReasonCode) {
			log.trace("firePropertyChange(\"excemptionReasonCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
			this.excemptionReasonCode, excemptionReasonCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldExcemptionReasonCode = this.excemptionReasonCode;
		this.excemptionReasonCode = excemptionReasonCode;
		
		
		firePropertyChange("excemptionReasonCode", oldExcemptionReasonCode, excemptionReasonCode);
	}
	
	// opposite property taxTotal
		public BID_XRechnungTaxTotalDto getTaxTotal(){
			// Unlike the plain getters, reading taxTotal throws once the object is disposed.
			checkDisposed();	
			// The lookup runs only when no attempt has been made and the field is still null. A
			// value already present, or a null set explicitly, is returned without a lookup.
			if (!$$taxTotalResolved && taxTotal == null) {
				// A lookup also needs a detached entity and a context that does not map toward
				// entities. For example, a new DTO that was never initialized returns null and
				// leaves the flag false, so a later initialize can still trigger resolution.
				if (!$$taxTotalResolved && entityDetached != null
						&& !getMappingContext().isToEntityMapping()) {
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), 
							entityDetached,
							this.getClass(),
							BID_XRechnungTaxTotalDto.class,
							"taxTotal");
					// The resolver reads the "taxTotal" reference from the detached entity and
					// returns it as a BID_XRechnungTaxTotalDto, using the given mapping context.
					taxTotal = (BID_XRechnungTaxTotalDto) resolver.resolve();
					// The flag is set even when the resolver returns null, so the lookup is
					// attempted at most once per instance.
					this.$$taxTotalResolved = true;
				}					
				return taxTotal;
			}else{
				return taxTotal;
	    }
		}
		
		public void setTaxTotal(BID_XRechnungTaxTotalDto taxTotal){
			checkDisposed();
			// unregister at old opposite
			if(taxTotal == null && !$$taxTotalResolved){
				getTaxTotal();
			}
			if(this.taxTotal != null){
				// The old owner drops this subtotal before the field changes. Setting the same
				// owner again removes this subtotal and then adds it back.
				this.taxTotal.internalRemoveFromTaxSubtotals(this);
			}
			//set new value
			internalSetTaxTotal(taxTotal);
			// register at new opposite
			if(this.taxTotal != null){
				// Registering with the new owner keeps both sides of the relationship pointing at
				// each other.
				this.taxTotal.internalAddToTaxSubtotals(this);
			}
		}
		
		// opposite internal property taxTotal
		public void internalSetTaxTotal(BID_XRechnungTaxTotalDto taxTotal){
			// Only logs and assigns. It neither checks disposal nor touches the owner's
			// collection, which lets the owner side call it without recursing into setTaxTotal.
			if (log.isTraceEnabled() && this.taxTotal != taxTotal) {
				log.trace("firePropertyChange(\"taxTotal\", {}, {}, {} ) to {} listeners", this.hashCode(),
				this.taxTotal, taxTotal, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			BID_XRechnungTaxTotalDto oldTaxTotal = this.taxTotal;
			this.taxTotal = taxTotal;
			firePropertyChange("taxTotal", oldTaxTotal, taxTotal);
			// Marking the link as resolved stops a later getTaxTotal from replacing this value
			// with the one stored on the detached entity.
			this.$$taxTotalResolved  = true;
		}
		
		// opposite is resolved
	    public boolean is$$taxTotalResolved(){
	    	return this.$$taxTotalResolved;
	    }
	
	/**
	 * Returns true when both objects are of exactly this class, have equal ids (two null ids count
	 * as equal) and have the same version. For example, the same id with versions 3 and 4 gives
	 * false. An instance of a subclass also gives false because of the class comparison.
	 */
	public boolean equalVersions(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			BID_XRechnungTaxSubtotalDto other = (BID_XRechnungTaxSubtotalDto) obj;
			if (this.id == null) { 
				if (other.id != null) {
					return false;
				}
			}
			else if (!this.id.equals(other.id)){
				return false;
			}
			
			// The other fields, such as the amounts, are not compared: only identity and version
			// decide the result.
			if (other.version != this.version) {
				return false;
			}
			
			return true;
		}

		/* (non-Javadoc)
		 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
		 */
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			Object object = event.getSource();
		}

}
