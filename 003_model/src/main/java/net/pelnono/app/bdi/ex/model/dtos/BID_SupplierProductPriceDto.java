/*
 * Holds one supplier product price row (customer, supplier, product id, country, price list and
 * condition codes, validity window, quantity threshold and price) as a bean that announces every
 * change through a PropertyChangeSupport and maps to the BID_SupplierProductPrice entity class
 * returned by getEntityClass. Each setter first refuses to work on a disposed instance, then
 * stores the new value and fires an event carrying the old and new values. Getters only log a
 * disposed state and still answer. The link to the owning OSInterchangeHeadDto is loaded on first
 * read from the detached entity given to initialize, using the mapping context bound at
 * construction. setHeadEntry keeps the head's collection of prices in step with this side.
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

import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice;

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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serializable as a whole except the transient dirty flag, which comes back false after
 * deserialization; the static logger is not part of the serialized state.
 */
@IsDto
public class BID_SupplierProductPriceDto
	implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory
		.getLogger(BID_SupplierProductPriceDto.class);
	
	/**
	 * Created eagerly with this instance as the event source, so every event's getSource() is this
	 * DTO; the null test in firePropertyChange only matters if this protected, non-final field is
	 * cleared.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
		this);
	/**
	 * Once true it never goes back: dispose only ever sets it, and no setter writes it.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Changed only through setDirty, which fires a "dirty" event only on a real change.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Bound by installLazyCollections in the constructor, or created and kept by getMappingContext
	 * if still null; getHeadEntry resolves through it.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * Set by initialize; while it is non-null, isPersisted answers true and getHeadEntry can load
	 * the head from it.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Calling initialize(null) sets this back to false.
	 */
	public boolean isPersisted() {
		// determine if the dto was initialized from an entity
		if (entityDetached != null) {
			return true;
		}

		return false;
	}
	
	/**
	 * Returns a one-element list holding only this class's own name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add(
			"net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductPriceDto");
		return result;
	}
	
	/**
	 * Each new instance gets a fresh random UUID string, so unsaved DTOs get distinct ids unless
	 * setId assigns one; setId accepts null as well.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	/**
	 * Compared together with id in equalVersions; setVersion skips the event when the value is
	 * unchanged.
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
	 * Annotated read-only, yet setChangeType still assigns and fires like any other setter.
	 */
	@ReadOnly
	private EChangeType changeType;

	/**
	 * Not filled by initialize; it is loaded on demand by getHeadEntry or set through setHeadEntry
	 * or internalSetHeadEntry.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * True means headEntry holds its final value, even null, and the resolver must not run again;
	 * a successful lazy load sets it, and so does every internalSetHeadEntry call.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	private long customerId;

	private long supplierId;

	private String supplierProductId;

	private String countryCode;

	private String pricelistTypeCode;

	private String pricelistCode;
	// price condition code
	private String conditionCode;

	/**
	 * The start of validity is kept as a Date plus a separate int time; this class does not act on
	 * the annotation property, nor does it combine the two fields.
	 */
	@Properties(properties = @Property(key = "date_time", value = "SECOND"))
	@Valid
	private Date validFromDate;

	private int validFromTime;

	@Properties(properties = @Property(key = "date_time", value = "SECOND"))
	@Valid
	private Date validToDate;

	private int validToTime;

	private String promotionSalesOption;

	private int quantityFrom;

	/**
	 * Stored as a float, so decimal prices are held as binary approximations; setPrice boxes it to
	 * a Float for the event.
	 */
	private float price;

	

	/**
	 * Runs installLazyCollections, so the mapping context that is current at construction time is
	 * bound to this DTO.
	 */
	public BID_SupplierProductPriceDto() {
		installLazyCollections();
	}

	/**
	 * If the current context is mapping toward entities, it is replaced by a fresh context that
	 * becomes current. This keeps the DTO from holding a context for which getHeadEntry would skip
	 * resolution. The replacement stays current for any code that runs afterwards.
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

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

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
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * PropertyChangeSupport drops the event when old and new values are equal and non-null.
	 * Setters that do not return early therefore still notify nobody for an unchanged non-null
	 * value, while two nulls still produce an event.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike most setters, it returns early on an unchanged value, so listeners see only real
	 * transitions; like them, it throws on a disposed DTO.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	/**
	 * Only stores the entity; no field is copied here, and headEntry is loaded from it later by
	 * getHeadEntry.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/**
	 * The order is: own context first, then the current one, else a new one. Only the last case
	 * stores its result, so a borrowed current context is looked up again on each call.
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

	
	/**
	 * Guards every setter, setDirty and getHeadEntry; plain getters do not call it.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	/**
	 * Calling it again returns before firing, so "disposed" goes from false to true exactly once.
	 * After this, the setters, setDirty and getHeadEntry throw a RuntimeException, while the other
	 * getters still return their values and log at debug.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		Boolean b = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, true);
	}

	public Class<?> getEntityClass() {
		return BID_SupplierProductPrice.class;
	}

	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Fires even when the id is unchanged. The trace check compares references, so equal strings
	 * held in different objects still log a line.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.version;
		this.version = version;
		firePropertyChange("version", integer, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that object show up
	 * here without any event; the same holds for validFromDate and validToDate.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	/**
	 * The old primitive is boxed before the assignment so the event carries the previous value.
	 * When the value is unchanged, the two boxed values are equal, so PropertyChangeSupport sends
	 * nothing. The other primitive setters below follow the same pattern.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", integer, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.seq;
		this.seq = seq;
		firePropertyChange("seq", integer, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long l = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", l, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.processed;
		this.processed = processed;
		firePropertyChange("processed", b, processed);
	}

	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType changeType1 = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", changeType1, changeType);
	}

	/**
	 * Unlike the plain getters, it throws when the DTO is disposed. The resolver runs only when
	 * nothing is cached, an entity was given to initialize and the context is not mapping toward
	 * entities. In that last case it returns null without setting the flag, so a later call can
	 * still load the head. For example, after initialize(entity) the first call resolves and
	 * caches the head, and the second call returns the cached value.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if (!$$headEntryResolved && headEntry == null) {
			if (!$$headEntryResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
			return headEntry;
		} else {
			return headEntry;
		}
	}

	/**
	 * Passing null first forces the lazy load, so a head that was never read is known and can drop
	 * this price from its collection; otherwise that head would keep a stale entry. The order is
	 * fixed: detach from the old head, set the field, then attach to the new head.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if (headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromSupplierProductPrices(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToSupplierProductPrices(this);
		}
	}

	/**
	 * Does not check disposal and does not touch either head's collection, so direct callers must
	 * keep both sides in step themselves; it marks the link resolved even when the value is null.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto headEntry1 = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", headEntry1, headEntry);
		$$headEntryResolved = true;
	}

	/**
	 * Lets outside code tell a head that was truly resolved to null apart from one that was simply
	 * never loaded.
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	public long getCustomerId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerId;
	}

	public void setCustomerId(long customerId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerId != customerId) {
			log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners", hashCode(), this.customerId, customerId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long l = this.customerId;
		this.customerId = customerId;
		firePropertyChange("customerId", l, customerId);
	}

	public long getSupplierId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.supplierId != supplierId) {
			log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long l = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", l, supplierId);
	}

	public String getSupplierProductId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierProductId;
	}

	/**
	 * The trace check uses reference inequality, so it can log for equal strings. The event itself
	 * is suppressed by PropertyChangeSupport when the two strings are equal and non-null; the
	 * other String setters behave the same way.
	 */
	public void setSupplierProductId(String supplierProductId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.supplierProductId != supplierProductId) {
			log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierProductId, supplierProductId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String supplierProductId1 = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", supplierProductId1, supplierProductId);
	}

	public String getCountryCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.countryCode != countryCode) {
			log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", hashCode(), this.countryCode, countryCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String countryCode1 = this.countryCode;
		this.countryCode = countryCode;
		firePropertyChange("countryCode", countryCode1, countryCode);
	}

	public String getPricelistTypeCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pricelistTypeCode;
	}

	public void setPricelistTypeCode(String pricelistTypeCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pricelistTypeCode != pricelistTypeCode) {
			log.trace("firePropertyChange(\"pricelistTypeCode\", {}, {}, {} ) to {} listeners", hashCode(), this.pricelistTypeCode, pricelistTypeCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String pricelistTypeCode1 = this.pricelistTypeCode;
		this.pricelistTypeCode = pricelistTypeCode;
		firePropertyChange("pricelistTypeCode", pricelistTypeCode1, pricelistTypeCode);
	}

	public String getPricelistCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pricelistCode;
	}

	public void setPricelistCode(String pricelistCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pricelistCode != pricelistCode) {
			log.trace("firePropertyChange(\"pricelistCode\", {}, {}, {} ) to {} listeners", hashCode(), this.pricelistCode, pricelistCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String pricelistCode1 = this.pricelistCode;
		this.pricelistCode = pricelistCode;
		firePropertyChange("pricelistCode", pricelistCode1, pricelistCode);
	}

	public String getConditionCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.conditionCode != conditionCode) {
			log.trace("firePropertyChange(\"conditionCode\", {}, {}, {} ) to {} listeners", hashCode(), this.conditionCode, conditionCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String conditionCode1 = this.conditionCode;
		this.conditionCode = conditionCode;
		firePropertyChange("conditionCode", conditionCode1, conditionCode);
	}

	public Date getValidFromDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validFromDate;
	}

	public void setValidFromDate(Date validFromDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFromDate != validFromDate) {
			log.trace("firePropertyChange(\"validFromDate\", {}, {}, {} ) to {} listeners", hashCode(), this.validFromDate, validFromDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date validFromDate1 = this.validFromDate;
		this.validFromDate = validFromDate;
		firePropertyChange("validFromDate", validFromDate1, validFromDate);
	}

	public int getValidFromTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validFromTime;
	}

	public void setValidFromTime(int validFromTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFromTime != validFromTime) {
			log.trace("firePropertyChange(\"validFromTime\", {}, {}, {} ) to {} listeners", hashCode(), this.validFromTime, validFromTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.validFromTime;
		this.validFromTime = validFromTime;
		firePropertyChange("validFromTime", integer, validFromTime);
	}

	public Date getValidToDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validToDate;
	}

	/**
	 * Stored independently of validFromDate; the order of the two dates is not checked here.
	 */
	public void setValidToDate(Date validToDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validToDate != validToDate) {
			log.trace("firePropertyChange(\"validToDate\", {}, {}, {} ) to {} listeners", hashCode(), this.validToDate, validToDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date validToDate1 = this.validToDate;
		this.validToDate = validToDate;
		firePropertyChange("validToDate", validToDate1, validToDate);
	}

	public int getValidToTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validToTime;
	}

	public void setValidToTime(int validToTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validToTime != validToTime) {
			log.trace("firePropertyChange(\"validToTime\", {}, {}, {} ) to {} listeners", hashCode(), this.validToTime, validToTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.validToTime;
		this.validToTime = validToTime;
		firePropertyChange("validToTime", integer, validToTime);
	}

	public String getPromotionSalesOption() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return promotionSalesOption;
	}

	public void setPromotionSalesOption(String promotionSalesOption) {
		checkDisposed();
		if (log.isTraceEnabled() && this.promotionSalesOption != promotionSalesOption) {
			log.trace("firePropertyChange(\"promotionSalesOption\", {}, {}, {} ) to {} listeners", hashCode(), this.promotionSalesOption, promotionSalesOption, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String promotionSalesOption1 = this.promotionSalesOption;
		this.promotionSalesOption = promotionSalesOption;
		firePropertyChange("promotionSalesOption", promotionSalesOption1, promotionSalesOption);
	}

	public int getQuantityFrom() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantityFrom;
	}

	public void setQuantityFrom(int quantityFrom) {
		checkDisposed();
		if (log.isTraceEnabled() && this.quantityFrom != quantityFrom) {
			log.trace("firePropertyChange(\"quantityFrom\", {}, {}, {} ) to {} listeners", hashCode(), this.quantityFrom, quantityFrom, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.quantityFrom;
		this.quantityFrom = quantityFrom;
		firePropertyChange("quantityFrom", integer, quantityFrom);
	}

	public float getPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return price;
	}

	/**
	 * NaN compares unequal to itself under !=, so setting NaN over NaN logs a trace line; the
	 * boxed Float values are equal, though, so no event is sent.
	 */
	public void setPrice(float price) {
		checkDisposed();
		if (log.isTraceEnabled() && this.price != price) {
			log.trace("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", hashCode(), this.price, price, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Float f = this.price;
		this.price = price;
		firePropertyChange("price", f, price);
	}

	// do not use the 'dirty' property in this equals method
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_SupplierProductPriceDto other = (BID_SupplierProductPriceDto) obj;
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
	 * Satisfies the listener interface, but it only reads the event source and discards it, so any
	 * event delivered here changes nothing.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
