/*
 * Holds one supplier pricelist record as a bean that reports every property change to registered
 * listeners, and links the record lazily to a head DTO. Each setter first refuses to run once the
 * object is disposed. It then stores the new value and passes the old and new values through one
 * shared PropertyChangeSupport. Plain getters only log when the object is disposed. The head
 * reference is resolved on first read through a mapping context and the detached entity given to
 * initialize. Writing the head keeps the head's supplier pricelist collection in step by removing
 * this DTO from the old head before adding it to the new one.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Data Transfer Object (Dto) for the entity.
 * 
 */
@IsDto
public class BID_SupplierPricelistDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Shared by all instances. Setters build trace messages only when trace logging is enabled, so
	 * the listener-count lookup inside those messages costs nothing otherwise.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierPricelistDto.class);

	/**
	 * Created with this object as the event source, so every PropertyChangeEvent fired below
	 * reports this DTO as its source. PropertyChangeSupport skips delivery when the old and new
	 * values are equal and non-null, and every setter here relies on that.
	 */
	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(this);

	/**
	 * Set once by dispose and never cleared. After that, every setter and getHeadEntry throw
	 * through checkDisposed, while plain getters keep returning their values and only log.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	private boolean disposed;
	/**
	 * Declared transient, so a deserialized copy always starts with dirty false, whatever state
	 * was written.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dirty
	private transient boolean dirty;
	/**
	 * Holds the context found at construction, a fresh one created there or in getMappingContext,
	 * or null when no context was current and getMappingContext has not run yet.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;
	/**
	 * The entity this DTO was mapped from, set by initialize. It decides isPersisted and is the
	 * source from which getHeadEntry resolves the head.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	protected java.lang.Object entityDetached;

	/**
	 * Returns true only after initialize has stored a non-null entity. A newly constructed DTO, or
	 * one initialized with null, returns false.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call holding just this class's fully qualified name, so a caller
	 * may change the list without affecting later calls.
	 */
	public ArrayList<String> getSubtypes() {
		java.util.ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto");

		return result;
	}

	/**
	 * Each instance gets a random UUID string at construction, so new DTOs get distinct ids unless
	 * setId overwrites one.
	 */
	@Id
	private java.lang.String id = java.util.UUID.randomUUID().toString();
	/**
	 * Compared together with id in equalVersions. Unlike most properties, setVersion returns early
	 * and fires nothing when the value is unchanged.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Version
	private int version;
	@Valid
	private java.util.Date creationDate;
	/**
	 * Kept as a separate int beside creationDate. No code here derives one from the other, so a
	 * caller has to set both.
	 */
	private int creationTime;
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	private int seq;
	private long ccid;
	private boolean processed;
	/**
	 * The annotation does not stop setChangeType in this class from writing the field; only
	 * disposal blocks the setter.
	 */
	@org.eclipse.osbp.runtime.common.annotations.ReadOnly
	private EChangeType changeType;

	/**
	 * Not filled at construction. It stays null until it is set, or until getHeadEntry resolves it
	 * from the detached entity.
	 */
	@org.eclipse.osbp.runtime.common.annotations.DomainReference
	@org.eclipse.osbp.runtime.common.annotations.FilterDepth(depth = 0)
	private net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry;

	/**
	 * Becomes true once the head has been resolved or explicitly set, including set to null. From
	 * then on getHeadEntry returns the field as it is and does not resolve again.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	private boolean $$headEntryResolved;

	/**
	 * Stored as a plain long. This class keeps no object link to a supplier.
	 */
	private long supplierId;
	private java.lang.String pricelistCode;
	private java.lang.String countryCode;
	private java.lang.String currencyCode;
	private java.lang.String pricelistDescription;
	/**
	 * Each of these second-precision dates has its own int time field next to it. Every setter
	 * updates one field only, so a date and its time can be changed separately and can disagree.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date validFromDate;
	private int validFromTime;
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date validToDate;
	private int validToTime;
	private java.lang.String crpricelistFlag;
	private java.lang.String customerSpecificFlag;
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date publishingFromDate;
	private int publishingFromTime;
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date publishingToDate;
	private int publishingToTime;
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date onlineFromDate;
	private int onlineFromTime;
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date onlineToDate;
	private int onlineToTime;
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date promotionalPriceFromDate;
	private int promotionalPriceFromTime;
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
			@Property(key = "date_time", value = "SECOND") })
	@Valid
	private java.util.Date promotionalPriceToDate;
	private int promotionalPriceToTime;
	private java.lang.String orderableFlag;

	/**
	 * Only prepares the mapping context. Every property except id keeps its Java default (null, 0
	 * or false) until a setter runs.
	 */
	public BID_SupplierPricelistDto() {
		installLazyCollections();
	}

	/**
	 * Reads the current mapping context. If one exists but is mapping toward entities, it stops
	 * being current and a new context is created, made current and kept, with a warning logged.
	 * Otherwise the field just holds whatever was current, which may be null.
	 */
	protected void installLazyCollections() {
		// initialize the lazy mapping context
		$$mappingContext = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();

		if (($$mappingContext != null) && ($$mappingContext.isToEntityMapping())) {
			org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}

	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Listeners added here receive every property event, including the "dirty" and "disposed"
	 * events.
	 */
	public void addPropertyChangeListener(final java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * This listener receives only events whose property name matches, for example "headEntry".
	 */
	public void addPropertyChangeListener(final String propertyName, final java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(final java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Public so other code can raise events with this DTO as their source. The null guard turns
	 * the call into a no-op if the support field is ever null.
	 */
	public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns early when the flag is unchanged. Example: false to true fires ("dirty", false,
	 * true); a second setDirty(true) returns without firing. checkDisposed runs before that test,
	 * so a disposed DTO throws even for an unchanged value.
	 */
	public void setDirty(final boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before the field is overwritten. Reading this.dirty after the
		// assignment would pass the new value as both old and new, and the event would be dropped.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Stores the reference as given, with no check. This makes the DTO count as persisted and
	 * allows lazy head resolution. It does not clear a head that getHeadEntry has already resolved
	 * or cached.
	 */
	public void initialize(final Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Prefers the context kept in the field, then the current context. Only when both are null
	 * does it create a new context, which it stores so later calls return the same instance.
	 * Example: with the field null and a current context C, it returns C without storing it, so a
	 * later change of the current context changes the result.
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		org.eclipse.osbp.dsl.dto.lib.MappingContext temp = null;
		if ($$mappingContext != null) {
			// we use a lazily installed context
			temp = $$mappingContext;
		} else if (org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent() != null) {
			// the current context is used
			temp = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		} else {
			// we lazily install a new mapping context
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Called first by every setter and by getHeadEntry. It throws a RuntimeException whose message
	 * includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Calling this more than once has no further effect. The first call sets the flag and fires
	 * ("disposed", false, true); later calls return before firing. Listeners are not removed here,
	 * so they still get that last event.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);

	}

	public Class<?> getEntityClass() {
		return net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.class;
	}

	/**
	 * A disposed DTO still returns its id; the debug message is the only sign of disposal.
	 */
	public java.lang.String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * There is no early return for an unchanged id. The != test compares references and only
	 * decides whether the trace line is written; PropertyChangeSupport then drops the event when
	 * the old and new ids are equal and non-null.
	 */
	public void setId(final java.lang.String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.lang.String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);

	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	public void setVersion(final int version) {
		checkDisposed();
		// Unchanged versions return here, so the same version set again never reaches listeners.
		if (this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
					version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Primitives are boxed so they can be passed as Object. PropertyChangeSupport compares
		// boxed values with equals, not by reference.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);

	}

	public java.util.Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	/**
	 * The Date instance is stored as given. If the caller later changes that Date object, this
	 * DTO's value changes too and no event is fired.
	 */
	public void setCreationDate(final java.util.Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);

	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	public void setCreationTime(final int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// There is no explicit equality test, but the boxed Integers are compared with equals when
		// the event is fired. Example: setting 5 over 5 delivers no event, while 5 to 6 delivers
		// ("creationTime", 5, 6).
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

	public void setSeq(final int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Same pattern as the other int setters: the event is fired for any new value, and the
		// equal-value case is filtered by PropertyChangeSupport.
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

	public void setCcid(final long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Long for the event. Equal ccid values yield no notification.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);

	}

	/**
	 * The getter for this boolean is named getProcessed, not isProcessed. Code that finds bean
	 * properties by name sees that form.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed,
					processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Boolean before the overwrite, so listeners get the true previous state.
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

	public void setChangeType(final EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// Enum constants are compared with equals inside PropertyChangeSupport, so setting the
		// same constant again delivers no event.
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);

	}

	public net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto getHeadEntry() {
		// Unlike the plain getters, this one throws when the DTO is disposed, because reading it
		// may trigger resolution through the mapping context.
		checkDisposed();
		if ((!$$headEntryResolved) && (headEntry == null)) {
			// Resolution needs all of these: the head not yet resolved, a detached entity, and a
			// context that is not mapping toward entities. If any of them is missing, the flag
			// stays false and a later call tries again.
			if ((!$$headEntryResolved) && (this.entityDetached != null)
					&& (!getMappingContext().isToEntityMapping())) {
				// The resolver reads the "headEntry" property of the detached entity and maps it
				// to an OSInterchangeHeadDto using the same context that getMappingContext
				// returns.
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(
						getMappingContext(), this.entityDetached, this.getClass(),
						net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
				// Assigned directly instead of through internalSetHeadEntry, so resolving fires no
				// property change and leaves the head's supplier pricelist collection untouched.
				this.headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
			// When resolution was skipped, this returns the field as it is, which is still null.
			return this.headEntry;
		} else {
			return this.headEntry;
		}
	}

	/**
	 * Keeps both sides of the link consistent. Example: moving from head A to head B calls A's
	 * remove with this DTO, fires ("headEntry", A, B), then calls B's add with this DTO. Setting
	 * the same head again still removes and re-adds this DTO on that head.
	 */
	public void setHeadEntry(final net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Clearing with null before anything was resolved first loads the current head, so that
		// head can be told to drop this DTO. Without this step, a head known only through the
		// entity would keep listing it.
		if ((headEntry == null) && (!$$headEntryResolved)) {
			getHeadEntry();
		}
		// signal the former value to remove this from its opposite
		if (this.headEntry != null) {
			// Must run before internalSetHeadEntry replaces the field, since afterwards the former
			// head can no longer be reached.
			this.headEntry.internalRemoveFromSupplierPricelists(this);
		}
		internalSetHeadEntry(headEntry);
		// signal the new value to add this to its opposite
		if (this.headEntry != null) {
			// Reads the field, which now holds the argument just set. For a null argument no head
			// is notified.
			this.headEntry.internalAddToSupplierPricelists(this);
		}
	}

	/**
	 * Sets only this side of the link and fires the event. Neither the old nor the new head is
	 * notified, so a caller that uses this method directly must update the heads' collections
	 * itself.
	 */
	public void internalSetHeadEntry(final net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry,
					headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Marked resolved after the assignment, so a later getHeadEntry returns this value, null
		// included, instead of resolving again from the entity.
		this.$$headEntryResolved = true;

	}

	// needed for lazy loading
	public boolean is$$headEntryResolved() {
		// Lets a caller tell a null head that was resolved or set on purpose apart from a head
		// that has not been loaded yet.
		return $$headEntryResolved;
	}

	public long getSupplierId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierId;
	}

	public void setSupplierId(final long supplierId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.supplierId != supplierId) {
			log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Long for the event. Equal ids yield no notification.
		Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);

	}

	public java.lang.String getPricelistCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pricelistCode;
	}

	/**
	 * Strings are compared with equals when the event is fired. A different String object with the
	 * same text therefore fires nothing, even though the reference test above writes a trace line.
	 */
	public void setPricelistCode(final java.lang.String pricelistCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pricelistCode != pricelistCode) {
			log.trace("firePropertyChange(\"pricelistCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pricelistCode, pricelistCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.lang.String oldPricelistCode = this.pricelistCode;
		this.pricelistCode = pricelistCode;
		firePropertyChange("pricelistCode", oldPricelistCode, pricelistCode);

	}

	public java.lang.String getCountryCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return countryCode;
	}

	public void setCountryCode(final java.lang.String countryCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.countryCode != countryCode) {
			log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.countryCode, countryCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// Null to null passes the equality filter, so listeners receive an event whose old and new
		// values are both null.
		java.lang.String oldCountryCode = this.countryCode;
		this.countryCode = countryCode;
		firePropertyChange("countryCode", oldCountryCode, countryCode);

	}

	public java.lang.String getCurrencyCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return currencyCode;
	}

	public void setCurrencyCode(final java.lang.String currencyCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.currencyCode != currencyCode) {
			log.trace("firePropertyChange(\"currencyCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.currencyCode, currencyCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.lang.String oldCurrencyCode = this.currencyCode;
		this.currencyCode = currencyCode;
		firePropertyChange("currencyCode", oldCurrencyCode, currencyCode);

	}

	public java.lang.String getPricelistDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pricelistDescription;
	}

	public void setPricelistDescription(final java.lang.String pricelistDescription) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pricelistDescription != pricelistDescription) {
			log.trace("firePropertyChange(\"pricelistDescription\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pricelistDescription, pricelistDescription,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.lang.String oldPricelistDescription = this.pricelistDescription;
		this.pricelistDescription = pricelistDescription;
		firePropertyChange("pricelistDescription", oldPricelistDescription, pricelistDescription);

	}

	public java.util.Date getValidFromDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validFromDate;
	}

	/**
	 * Dates are compared with equals, which compares their time values. A new Date holding the
	 * same instant fires no event, while any change of even one millisecond does.
	 */
	public void setValidFromDate(final java.util.Date validFromDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFromDate != validFromDate) {
			log.trace("firePropertyChange(\"validFromDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validFromDate, validFromDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldValidFromDate = this.validFromDate;
		this.validFromDate = validFromDate;
		firePropertyChange("validFromDate", oldValidFromDate, validFromDate);

	}

	public int getValidFromTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validFromTime;
	}

	/**
	 * Changes only the time companion. validFromDate keeps its value and receives no event.
	 */
	public void setValidFromTime(final int validFromTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFromTime != validFromTime) {
			log.trace("firePropertyChange(\"validFromTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validFromTime, validFromTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValidFromTime = this.validFromTime;
		this.validFromTime = validFromTime;
		firePropertyChange("validFromTime", oldValidFromTime, validFromTime);

	}

	public java.util.Date getValidToDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validToDate;
	}

	public void setValidToDate(final java.util.Date validToDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validToDate != validToDate) {
			log.trace("firePropertyChange(\"validToDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validToDate, validToDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldValidToDate = this.validToDate;
		this.validToDate = validToDate;
		firePropertyChange("validToDate", oldValidToDate, validToDate);

	}

	public int getValidToTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validToTime;
	}

	/**
	 * Updated separately from validToDate. No check here keeps the validity end after the validity
	 * start.
	 */
	public void setValidToTime(final int validToTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validToTime != validToTime) {
			log.trace("firePropertyChange(\"validToTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.validToTime, validToTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValidToTime = this.validToTime;
		this.validToTime = validToTime;
		firePropertyChange("validToTime", oldValidToTime, validToTime);

	}

	public java.lang.String getCrpricelistFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return crpricelistFlag;
	}

	/**
	 * Stored as free text. This class neither validates nor limits the flag value.
	 */
	public void setCrpricelistFlag(final java.lang.String crpricelistFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.crpricelistFlag != crpricelistFlag) {
			log.trace("firePropertyChange(\"crpricelistFlag\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.crpricelistFlag, crpricelistFlag, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.lang.String oldCrpricelistFlag = this.crpricelistFlag;
		this.crpricelistFlag = crpricelistFlag;
		firePropertyChange("crpricelistFlag", oldCrpricelistFlag, crpricelistFlag);

	}

	public java.lang.String getCustomerSpecificFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerSpecificFlag;
	}

	/**
	 * Like the other flags, any string, including null, is accepted and announced.
	 */
	public void setCustomerSpecificFlag(final java.lang.String customerSpecificFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerSpecificFlag != customerSpecificFlag) {
			log.trace("firePropertyChange(\"customerSpecificFlag\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.customerSpecificFlag, customerSpecificFlag,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.lang.String oldCustomerSpecificFlag = this.customerSpecificFlag;
		this.customerSpecificFlag = customerSpecificFlag;
		firePropertyChange("customerSpecificFlag", oldCustomerSpecificFlag, customerSpecificFlag);

	}

	public java.util.Date getPublishingFromDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return publishingFromDate;
	}

	/**
	 * Each of the publishing, online and promotional ranges has four separate setters, one per
	 * date and one per time. Changing a whole range fires up to four events.
	 */
	public void setPublishingFromDate(final java.util.Date publishingFromDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.publishingFromDate != publishingFromDate) {
			log.trace("firePropertyChange(\"publishingFromDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.publishingFromDate, publishingFromDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldPublishingFromDate = this.publishingFromDate;
		this.publishingFromDate = publishingFromDate;
		firePropertyChange("publishingFromDate", oldPublishingFromDate, publishingFromDate);

	}

	public int getPublishingFromTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return publishingFromTime;
	}

	/**
	 * Same int pattern: an unchanged value is dropped by PropertyChangeSupport's equality test,
	 * not by this method.
	 */
	public void setPublishingFromTime(final int publishingFromTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.publishingFromTime != publishingFromTime) {
			log.trace("firePropertyChange(\"publishingFromTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.publishingFromTime, publishingFromTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldPublishingFromTime = this.publishingFromTime;
		this.publishingFromTime = publishingFromTime;
		firePropertyChange("publishingFromTime", oldPublishingFromTime, publishingFromTime);

	}

	public java.util.Date getPublishingToDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return publishingToDate;
	}

	public void setPublishingToDate(final java.util.Date publishingToDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.publishingToDate != publishingToDate) {
			log.trace("firePropertyChange(\"publishingToDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.publishingToDate, publishingToDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldPublishingToDate = this.publishingToDate;
		this.publishingToDate = publishingToDate;
		firePropertyChange("publishingToDate", oldPublishingToDate, publishingToDate);

	}

	public int getPublishingToTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return publishingToTime;
	}

	public void setPublishingToTime(final int publishingToTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.publishingToTime != publishingToTime) {
			log.trace("firePropertyChange(\"publishingToTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.publishingToTime, publishingToTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldPublishingToTime = this.publishingToTime;
		this.publishingToTime = publishingToTime;
		firePropertyChange("publishingToTime", oldPublishingToTime, publishingToTime);

	}

	public java.util.Date getOnlineFromDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return onlineFromDate;
	}

	/**
	 * The stored Date is shared with the caller, as in the other date setters.
	 */
	public void setOnlineFromDate(final java.util.Date onlineFromDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.onlineFromDate != onlineFromDate) {
			log.trace("firePropertyChange(\"onlineFromDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.onlineFromDate, onlineFromDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldOnlineFromDate = this.onlineFromDate;
		this.onlineFromDate = onlineFromDate;
		firePropertyChange("onlineFromDate", oldOnlineFromDate, onlineFromDate);

	}

	public int getOnlineFromTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return onlineFromTime;
	}

	public void setOnlineFromTime(final int onlineFromTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.onlineFromTime != onlineFromTime) {
			log.trace("firePropertyChange(\"onlineFromTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.onlineFromTime, onlineFromTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldOnlineFromTime = this.onlineFromTime;
		this.onlineFromTime = onlineFromTime;
		firePropertyChange("onlineFromTime", oldOnlineFromTime, onlineFromTime);

	}

	public java.util.Date getOnlineToDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return onlineToDate;
	}

	public void setOnlineToDate(final java.util.Date onlineToDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.onlineToDate != onlineToDate) {
			log.trace("firePropertyChange(\"onlineToDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.onlineToDate, onlineToDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldOnlineToDate = this.onlineToDate;
		this.onlineToDate = onlineToDate;
		firePropertyChange("onlineToDate", oldOnlineToDate, onlineToDate);

	}

	public int getOnlineToTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return onlineToTime;
	}

	/**
	 * Listeners registered under the name "onlineToTime" receive only this setter's events.
	 */
	public void setOnlineToTime(final int onlineToTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.onlineToTime != onlineToTime) {
			log.trace("firePropertyChange(\"onlineToTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.onlineToTime, onlineToTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldOnlineToTime = this.onlineToTime;
		this.onlineToTime = onlineToTime;
		firePropertyChange("onlineToTime", oldOnlineToTime, onlineToTime);

	}

	public java.util.Date getPromotionalPriceFromDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return promotionalPriceFromDate;
	}

	/**
	 * Promotional start and end are not checked against each other or against the validity range.
	 */
	public void setPromotionalPriceFromDate(final java.util.Date promotionalPriceFromDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.promotionalPriceFromDate != promotionalPriceFromDate) {
			log.trace("firePropertyChange(\"promotionalPriceFromDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.promotionalPriceFromDate, promotionalPriceFromDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldPromotionalPriceFromDate = this.promotionalPriceFromDate;
		this.promotionalPriceFromDate = promotionalPriceFromDate;
		firePropertyChange("promotionalPriceFromDate", oldPromotionalPriceFromDate, promotionalPriceFromDate);

	}

	public int getPromotionalPriceFromTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return promotionalPriceFromTime;
	}

	public void setPromotionalPriceFromTime(final int promotionalPriceFromTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.promotionalPriceFromTime != promotionalPriceFromTime) {
			log.trace("firePropertyChange(\"promotionalPriceFromTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.promotionalPriceFromTime, promotionalPriceFromTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldPromotionalPriceFromTime = this.promotionalPriceFromTime;
		this.promotionalPriceFromTime = promotionalPriceFromTime;
		firePropertyChange("promotionalPriceFromTime", oldPromotionalPriceFromTime, promotionalPriceFromTime);

	}

	public java.util.Date getPromotionalPriceToDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return promotionalPriceToDate;
	}

	public void setPromotionalPriceToDate(final java.util.Date promotionalPriceToDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.promotionalPriceToDate != promotionalPriceToDate) {
			log.trace("firePropertyChange(\"promotionalPriceToDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.promotionalPriceToDate, promotionalPriceToDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.util.Date oldPromotionalPriceToDate = this.promotionalPriceToDate;
		this.promotionalPriceToDate = promotionalPriceToDate;
		firePropertyChange("promotionalPriceToDate", oldPromotionalPriceToDate, promotionalPriceToDate);

	}

	public int getPromotionalPriceToTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return promotionalPriceToTime;
	}

	/**
	 * Completes the promotional range pair. Like every setter, it throws once the DTO is disposed.
	 */
	public void setPromotionalPriceToTime(final int promotionalPriceToTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.promotionalPriceToTime != promotionalPriceToTime) {
			log.trace("firePropertyChange(\"promotionalPriceToTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.promotionalPriceToTime, promotionalPriceToTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldPromotionalPriceToTime = this.promotionalPriceToTime;
		this.promotionalPriceToTime = promotionalPriceToTime;
		firePropertyChange("promotionalPriceToTime", oldPromotionalPriceToTime, promotionalPriceToTime);

	}

	public java.lang.String getOrderableFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return orderableFlag;
	}

	/**
	 * The last property setter. It follows the same sequence: check disposal, trace, overwrite,
	 * fire.
	 */
	public void setOrderableFlag(final java.lang.String orderableFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.orderableFlag != orderableFlag) {
			log.trace("firePropertyChange(\"orderableFlag\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.orderableFlag, orderableFlag, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		java.lang.String oldOrderableFlag = this.orderableFlag;
		this.orderableFlag = orderableFlag;
		firePropertyChange("orderableFlag", oldOrderableFlag, orderableFlag);

	}

	/**
	 * Compares exact class, id and version only; all other properties are ignored. Example: two
	 * DTOs with id "x" and version 3 match even if their prices differ, while versions 3 and 4 do
	 * not.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so an instance of a subclass never matches a
		// plain instance.
		if (getClass() != obj.getClass())
			return false;
		BID_SupplierPricelistDto other = (BID_SupplierPricelistDto) obj;
		// Two null ids count as equal. A null id never matches a non-null one.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;

		if (other.version != version)
			return false;
		return true;
	}

	// needed for PropertyChangeListener
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Satisfies PropertyChangeListener. The body only reads the event's source and changes no
		// state, so events delivered to this DTO have no effect on it.
		event.getSource();
	}
}
