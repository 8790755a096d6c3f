/*
 * A serializable, observable data-transfer object for one pricelist availability record. It
 * carries a random string key and version, creation stamps, a sequence number and processed flag,
 * a change type, customer and supplier numbers, pricelist codes and flags, and a validity window
 * split into Date and int time parts. Setters swap a value and report old and new through one
 * shared PropertyChangeSupport. The link to its OSInterchangeHeadDto is loaded lazily from the
 * attached entity through a MappingContext, and setting it keeps the head's back-collection in
 * step. After dispose(), the checked setters and getHeadEntry throw, while the other getters only
 * log.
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

import net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry;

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

@IsDto
public class BID_PricelistAvailabilityEntryDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Static, so it is shared by every instance; it is used at debug level for reads after
	 * disposal and at trace level for value changes.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_PricelistAvailabilityEntryDto.class);

	/**
	 * Built with this DTO as the event source, so listeners receive events whose source is the DTO
	 * itself.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * One-way flag: only dispose() sets it, and nothing shown clears it; once true, checkDisposed
	 * makes the guarded methods throw.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and reads false on a deserialized copy.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured from the thread's current context in the constructor; getMappingContext falls back
	 * to the current context, or a new one, when this is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The entity this DTO was filled from, set by initialize; a non-null value makes isPersisted
	 * true and is the precondition for lazily loading headEntry.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * A freshly constructed DTO reports false until initialize is called with a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call, holding only this class's own fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_PricelistAvailabilityEntryDto");
		return result;
	}

	/**
	 * Given a random UUID string in the constructor, so every new DTO has a distinct key before it
	 * is ever stored; equalVersions compares it.
	 */
	@Id

	private String id;
	/**
	 * Compared along with id in equalVersions; setVersion skips its event when the value is
	 * unchanged.
	 */
	@Version

	private int version;

	@Valid
	private Date creationDate;

	/**
	 * Stored as a plain int beside creationDate; nothing in this class links or checks the two
	 * parts.
	 */
	private int creationTime;

	@Hidden

	private int seq;

	private long ccid;

	private boolean processed;

	@ReadOnly

	private EChangeType changeType;

	/**
	 * Loaded on demand by getHeadEntry; it is read together with $$headEntryResolved to decide
	 * whether a lazy load is still due.
	 */
	@DomainReference

	@FilterDepth(depth = 0)

	private OSInterchangeHeadDto headEntry;

	/**
	 * Becomes true after a lazy load runs, even when that load yields null, and after any
	 * internalSetHeadEntry call; while it is true, getHeadEntry never tries to load again.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	private long customerId;

	private long customerGLN;

	private long supplierId;

	private String pricelistTypeCode;

	private String pricelistCode;

	private String countryCode;

	private String crPricelistFlag;

	private String customerSpecificFlag;

	private String orderableFlag;

	/**
	 * The Date part of the start of validity, marked with a seconds date_time property; its time
	 * of day is kept separately in validFromTime.
	 */
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
	@Valid
	private Date validFromDate;

	private int validFromTime;

	/**
	 * The Date part of the end of validity, with the same seconds property; its matching int is
	 * validUntilTime.
	 */
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
	@Valid
	private Date validUntilDate;

	private int validUntilTime;

	private String promotionSalesOption;

	/**
	 * Each new instance gets a fresh UUID key first and then picks up the thread's mapping
	 * context.
	 */
	public BID_PricelistAvailabilityEntryDto() {
		this.id = UUID.randomUUID().toString();

		installLazyCollections();
	}

	/**
	 * If the thread's current context is mapping toward entities, it is replaced: the old one
	 * stops being current, and a new one is made current for the whole thread and kept here.
	 * Otherwise the current context, possibly null, is stored as it is.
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
	 * PropertyChangeSupport sends nothing when old and new are equal and non-null. So a setter
	 * without an early return still stays quiet on a repeat value: setCcid(5) twice fires only
	 * once, because Long 5 equals Long 5.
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
	 * Returns early on an unchanged value, so no event fires; it also throws on a disposed DTO.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive is boxed so it can travel as an Object in the event.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only stores the entity. It does not reset $$headEntryResolved, so a head loaded or set
	 * earlier stays in place.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Order of preference: the stored context, then the thread's current one, then a new one. Only
	 * the last branch stores its result, so when nothing is stored, later calls may see a
	 * different current context.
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
	 * The message includes this object's toString, to identify which DTO was used after disposal.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Safe to call twice: the second call returns at once, so "disposed" fires only for the false
	 * to true change. Listeners and field values are left as they are.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Names the entity class this DTO is mapped to and from.
	 */
	public Class<?> getEntityClass() {
		return BID_PricelistAvailabilityEntry.class;
	}

	/**
	 * Plain getters only log at debug when disposed and still return the value, unlike
	 * getHeadEntry, which throws.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		// The trace test compares references. An equal but distinct String is therefore logged as
		// a change, even though firePropertyChange then sends no event for it.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);

	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	/**
	 * Unlike most setters, this one returns early on an equal value, so neither the trace nor the
	 * event happens.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
					version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		// Date is compared by reference here, while the event compares with equals. A new Date
		// with the same millisecond is traced, but no listener is notified.
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);

	}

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
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);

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
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);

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
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);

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
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);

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
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);

	}

	/**
	 * Loads only when no load has been done yet, no head is held, an entity is attached, and the
	 * context is not mapping toward entities. Without an attached entity it returns null and
	 * leaves the flag unset, so a call after initialize can still load. It throws when disposed,
	 * unlike the plain getters.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if (!$$headEntryResolved && headEntry == null) {
			if (!$$headEntryResolved) {
				// getMappingContext is called twice here and may create and store a new context
				// the first time if none exists yet.
				if (entityDetached != null && !getMappingContext().isToEntityMapping()) {
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
							this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
					// The resolver result is cast to the head DTO type; a null result is still
					// recorded as resolved on the next line.
					headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) resolver.resolve();
					$$headEntryResolved = true;
				}
			}
		}
		return headEntry;
	}

	/**
	 * When clearing to null before any load, getHeadEntry runs first so the stored head is loaded
	 * and can drop this entry from its collection. Moving from head A to B:
	 * A.internalRemoveFromPricelistAvailabilityEntries(this), then headEntry becomes B with an
	 * event, then B.internalAddToPricelistAvailabilityEntries(this).
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if (headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		if (this.headEntry != null) {
			((net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) this.headEntry)
					.internalRemoveFromPricelistAvailabilityEntries(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			((net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) this.headEntry)
					.internalAddToPricelistAvailabilityEntries(this);
		}
	}

	/**
	 * Changes only this side of the link, with no disposal check and no call into either head's
	 * collection. Marking the head resolved stops a later getHeadEntry from replacing the value
	 * with a lazy load.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry,
					headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}

	/**
	 * Reports whether the head link has been loaded or set, so callers can tell a loaded null from
	 * a head not yet loaded.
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
			log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.customerId, customerId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCustomerId = this.customerId;
		this.customerId = customerId;
		firePropertyChange("customerId", oldCustomerId, customerId);

	}

	public long getCustomerGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerGLN;
	}

	public void setCustomerGLN(long customerGLN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerGLN != customerGLN) {
			log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);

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
			log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);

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
			log.trace("firePropertyChange(\"pricelistTypeCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pricelistTypeCode, pricelistTypeCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPricelistTypeCode = this.pricelistTypeCode;
		this.pricelistTypeCode = pricelistTypeCode;
		firePropertyChange("pricelistTypeCode", oldPricelistTypeCode, pricelistTypeCode);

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
			log.trace("firePropertyChange(\"pricelistCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pricelistCode, pricelistCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPricelistCode = this.pricelistCode;
		this.pricelistCode = pricelistCode;
		firePropertyChange("pricelistCode", oldPricelistCode, pricelistCode);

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
			log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.countryCode, countryCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCountryCode = this.countryCode;
		this.countryCode = countryCode;
		firePropertyChange("countryCode", oldCountryCode, countryCode);

	}

	public String getCrPricelistFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return crPricelistFlag;
	}

	public void setCrPricelistFlag(String crPricelistFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.crPricelistFlag != crPricelistFlag) {
			log.trace("firePropertyChange(\"crPricelistFlag\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.crPricelistFlag, crPricelistFlag, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCrPricelistFlag = this.crPricelistFlag;
		this.crPricelistFlag = crPricelistFlag;
		firePropertyChange("crPricelistFlag", oldCrPricelistFlag, crPricelistFlag);

	}

	public String getCustomerSpecificFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerSpecificFlag;
	}

	public void setCustomerSpecificFlag(String customerSpecificFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerSpecificFlag != customerSpecificFlag) {
			log.trace("firePropertyChange(\"customerSpecificFlag\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.customerSpecificFlag, customerSpecificFlag,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCustomerSpecificFlag = this.customerSpecificFlag;
		this.customerSpecificFlag = customerSpecificFlag;
		firePropertyChange("customerSpecificFlag", oldCustomerSpecificFlag, customerSpecificFlag);

	}

	public String getOrderableFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return orderableFlag;
	}

	public void setOrderableFlag(String orderableFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.orderableFlag != orderableFlag) {
			log.trace("firePropertyChange(\"orderableFlag\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.orderableFlag, orderableFlag, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOrderableFlag = this.orderableFlag;
		this.orderableFlag = orderableFlag;
		firePropertyChange("orderableFlag", oldOrderableFlag, orderableFlag);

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
			log.trace("firePropertyChange(\"validFromDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validFromDate, validFromDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldValidFromDate = this.validFromDate;
		this.validFromDate = validFromDate;
		firePropertyChange("validFromDate", oldValidFromDate, validFromDate);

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
			log.trace("firePropertyChange(\"validFromTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validFromTime, validFromTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValidFromTime = this.validFromTime;
		this.validFromTime = validFromTime;
		firePropertyChange("validFromTime", oldValidFromTime, validFromTime);

	}

	public Date getValidUntilDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validUntilDate;
	}

	public void setValidUntilDate(Date validUntilDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validUntilDate != validUntilDate) {
			log.trace("firePropertyChange(\"validUntilDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validUntilDate, validUntilDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldValidUntilDate = this.validUntilDate;
		this.validUntilDate = validUntilDate;
		firePropertyChange("validUntilDate", oldValidUntilDate, validUntilDate);

	}

	public int getValidUntilTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validUntilTime;
	}

	public void setValidUntilTime(int validUntilTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validUntilTime != validUntilTime) {
			log.trace("firePropertyChange(\"validUntilTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validUntilTime, validUntilTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValidUntilTime = this.validUntilTime;
		this.validUntilTime = validUntilTime;
		firePropertyChange("validUntilTime", oldValidUntilTime, validUntilTime);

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
			log.trace("firePropertyChange(\"promotionSalesOption\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.promotionSalesOption, promotionSalesOption,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPromotionSalesOption = this.promotionSalesOption;
		this.promotionSalesOption = promotionSalesOption;
		firePropertyChange("promotionSalesOption", oldPromotionSalesOption, promotionSalesOption);

	}

	/**
	 * True only for the same class, the same id (two null ids count as equal) and the same
	 * version. Other fields are ignored, so two copies with id "x" match at version 3 and differ
	 * at versions 3 and 4. A subclass instance is never equal because of the getClass test.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		net.pelnono.app.bdi.ex.model.dtos.BID_PricelistAvailabilityEntryDto other = (net.pelnono.app.bdi.ex.model.dtos.BID_PricelistAvailabilityEntryDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}
}
