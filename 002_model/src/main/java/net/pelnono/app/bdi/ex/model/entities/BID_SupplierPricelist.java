/*
 * Maps one row of table WS16, a supplier price list entry linked to an OSInterchangeHead, into a
 * JPA entity handled by EclipseLink. Public getters and setters first reject use after dispose,
 * then go through per-field _persistence_get_ and _persistence_set_ methods, which check fetch
 * groups and report each old/new value pair to the change listener before storing the value. The
 * headEntry relation is held lazily in a value holder that must be kept in step with the plain
 * field, and setHeadEntry also updates the head's collection so both sides agree. On persist,
 * prePersistHook runs fillContent, which stamps the creation date and time, derives each int time
 * column from its date column and clears the processed flag.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The EclipseLink marker interfaces tell the persistence layer that this class supplies its own
 * attribute access, fetch-group, lazy-loading and change-tracking members, the _persistence_
 * methods below, which it calls instead of touching fields itself.
 */
@Entity
@Table(name="WS16")
public class BID_SupplierPricelist extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking  { 

	/**
	 * Static logger shared by all instances; only prePersistHook uses it, to record a failure
	 * before rethrowing it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierPricelist.class);
	
	private static IPersistenceService persistenceService;
	
	/**
	 * Static, so callers can look up the persistence unit for this entity type without holding an
	 * instance.
	 */
	public static String getPersistenceUnit(){
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID(){
		return "";
	}

	/**
	 * Key column filled from sequence WS16_SEQ on persist; allocationSize 1 means each new row
	 * draws a single value from the sequence rather than a cached block of ids.
	 */
	@Hidden
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS16_SEQ")
	@SequenceGenerator(name = "WS16_SEQ", allocationSize = 1)
	@Column(name="SEQ")
	private int seq;
	
	
	@Column(name="CCID")
	private long ccid;
	
	
	/**
	 * fillContent sets this to false on persist, whatever value it held before.
	 */
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * Stored as text through changeTypeConverter, which maps the two enum constants INSERTORUPDATE
	 * and DELETE to strings of the same spelling.
	 */
	@ReadOnly
	@Column(name="CHANGE_TYPE")
	@ObjectTypeConverter(
		name = "changeTypeConverter",
		objectType = EChangeType.class,
		dataType = String.class,
		conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE")})	
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	/**
	 * Loaded lazily; the authoritative value lives in _persistence_headEntry_vh, and this field is
	 * a cache that _persistence_get_headEntry refreshes on each read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	
	
	@Column(name="SUPPLIER_ID")
	private long supplierId;
	
	
	@Column(name="PRICELIST_CODE")
	private String pricelistCode;
	
	
	@Column(name="COUNTRY_CODE")
	private String countryCode;
	
	
	@Column(name="CURRENCY_CODE")
	private String currencyCode;
	
	
	@Column(name="PRICELIST_DESCRIPTION")
	private String pricelistDescription;
	
	@Column(name = "VALID_FROM_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date validFromDate;
	
	
	/**
	 * Recomputed from validFromDate with DateHelper.getTime in fillContent, so a value set earlier
	 * through setValidFromTime is replaced at persist time.
	 */
	@Column(name="VALID_FROM_TIME")
	private int validFromTime;
	
	/**
	 * Date-only like validFromDate; the time part goes into validToTime, which fillContent derives
	 * from this field.
	 */
	@Column(name = "VALID_TO_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date validToDate;
	
	
	@Column(name="VALID_TO_TIME")
	private int validToTime;
	
	
	@Column(name="CRPRICELIST_FLAG")
	private String crpricelistFlag;
	
	
	@Column(name="CUSTOMER_SPECIFIC_FLAG")
	private String customerSpecificFlag;
	
	/**
	 * Start of the publishing window, date only; publishingFromTime is filled from it by
	 * fillContent.
	 */
	@Column(name = "PUBLISHING_FROM_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date publishingFromDate;
	
	
	@Column(name="PUBLISHING_FROM_TIME")
	private int publishingFromTime;
	
	@Column(name = "PUBLISHING_TO_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date publishingToDate;
	
	
	@Column(name="PUBLISHING_TO_TIME")
	private int publishingToTime;
	
	/**
	 * Start of the online window, date only; onlineFromTime is filled from it by fillContent.
	 */
	@Column(name = "ONLINE_FROM_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date onlineFromDate;
	
	
	@Column(name="ONLINE_FROM_TIME")
	private int onlineFromTime;
	
	@Column(name = "ONLINE_TO_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date onlineToDate;
	
	
	@Column(name="ONLINE_TO_TIME")
	private int onlineToTime;
	
	/**
	 * Start of the promotional price period, date only; promotionalPriceFromTime is filled from it
	 * by fillContent.
	 */
	@Column(name = "PROMO_PRICE_FROM_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date promotionalPriceFromDate;
	
	
	@Column(name="PROMO_PRICE_FROM_TIME")
	private int promotionalPriceFromTime;
	
	@Column(name = "PROMO_PRICE_TO_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date promotionalPriceToDate;
	
	
	@Column(name="PROMO_PRICE_TO_TIME")
	private int promotionalPriceToTime;
	
	
	@Column(name="ORDERABLE_FLAG")
	private String orderableFlag;

	/**
	 * The constructor.
	 */
	public BID_SupplierPricelist(){
		super();
	}
	
	/**
	 * Every public getter and setter of a mapped field calls this first, so any access after
	 * dispose fails at once with a RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Disposing twice is harmless: the early return skips super.dispose when the object is already
	 * disposed, so this method does not repeat the base cleanup.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) return;

		super.dispose();
	}
	/**
	 * Like the other public getters, reads through the matching _persistence_get_ method instead
	 * of the field, so a partially fetched instance loads the attribute first.
	 */
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}
	
	/**
	 * Goes through _persistence_set_seq so the change listener sees the old and new key; the
	 * sequence generator assigns this value on persist.
	 */
	public void setSeq( int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}
	
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	
	public void setCcid( long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}
	
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}
	
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}
	
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
	
	/**
	 * Reads through the value holder, so the first call on a loaded instance can trigger a query
	 * for the head row.
	 */
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	/**
	 * Keeps both sides of the relation in step. Example: moving from head A to head B calls
	 * A.internalRemoveFromSupplierPricelists(this), stores B, then calls
	 * B.internalAddToSupplierPricelists(this). Passing null only detaches from the old head.
	 * Passing the current head removes and re-adds this entry.
	 */
	public void setHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		checkDisposed();
		// The old head must be read and detached before internalSetHeadEntry overwrites it; after
		// that point the old reference is no longer reachable from this object.
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromSupplierPricelists(this);
		}
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToSupplierPricelists(this);
		}
	}
	
	/**
	 * Sets only this side of the relation, with no call back into OSInterchangeHead, so code
	 * already maintaining the head's collection can use it without recursing into setHeadEntry.
	 */
	public void internalSetHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}	
	
	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}
	
	public void setSupplierId( long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}
	
	/**
	 * Returns null when no code has been set or loaded; no default is applied.
	 */
	public String getPricelistCode() {
		checkDisposed();
		return _persistence_get_pricelistCode();
	}
	
	public void setPricelistCode(String pricelistCode) {
		checkDisposed();
		_persistence_set_pricelistCode(pricelistCode);
	}
	
	public String getCountryCode() {
		checkDisposed();
		return _persistence_get_countryCode();
	}
	
	public void setCountryCode(String countryCode) {
		checkDisposed();
		_persistence_set_countryCode(countryCode);
	}
	
	public String getCurrencyCode() {
		checkDisposed();
		return _persistence_get_currencyCode();
	}
	
	public void setCurrencyCode(String currencyCode) {
		checkDisposed();
		_persistence_set_currencyCode(currencyCode);
	}
	
	public String getPricelistDescription() {
		checkDisposed();
		return _persistence_get_pricelistDescription();
	}
	
	public void setPricelistDescription(String pricelistDescription) {
		checkDisposed();
		_persistence_set_pricelistDescription(pricelistDescription);
	}
	
	/**
	 * Returns the date as stored, without a time of day, because of the DATE column type.
	 */
	public Date getValidFromDate() {
		checkDisposed();
		return _persistence_get_validFromDate();
	}
	
	public void setValidFromDate( Date validFromDate) {
		checkDisposed();
		_persistence_set_validFromDate(validFromDate);
	}
	
	public int getValidFromTime() {
		checkDisposed();
		return _persistence_get_validFromTime();
	}
	
	public void setValidFromTime( int validFromTime) {
		checkDisposed();
		_persistence_set_validFromTime(validFromTime);
	}
	
	public Date getValidToDate() {
		checkDisposed();
		return _persistence_get_validToDate();
	}
	
	public void setValidToDate( Date validToDate) {
		checkDisposed();
		_persistence_set_validToDate(validToDate);
	}
	
	public int getValidToTime() {
		checkDisposed();
		return _persistence_get_validToTime();
	}
	
	public void setValidToTime( int validToTime) {
		checkDisposed();
		_persistence_set_validToTime(validToTime);
	}
	
	public String getCrpricelistFlag() {
		checkDisposed();
		return _persistence_get_crpricelistFlag();
	}
	
	public void setCrpricelistFlag(String crpricelistFlag) {
		checkDisposed();
		_persistence_set_crpricelistFlag(crpricelistFlag);
	}
	
	public String getCustomerSpecificFlag() {
		checkDisposed();
		return _persistence_get_customerSpecificFlag();
	}
	
	public void setCustomerSpecificFlag(String customerSpecificFlag) {
		checkDisposed();
		_persistence_set_customerSpecificFlag(customerSpecificFlag);
	}
	
	public Date getPublishingFromDate() {
		checkDisposed();
		return _persistence_get_publishingFromDate();
	}
	
	public void setPublishingFromDate( Date publishingFromDate) {
		checkDisposed();
		_persistence_set_publishingFromDate(publishingFromDate);
	}
	
	public int getPublishingFromTime() {
		checkDisposed();
		return _persistence_get_publishingFromTime();
	}
	
	public void setPublishingFromTime( int publishingFromTime) {
		checkDisposed();
		_persistence_set_publishingFromTime(publishingFromTime);
	}
	
	public Date getPublishingToDate() {
		checkDisposed();
		return _persistence_get_publishingToDate();
	}
	
	public void setPublishingToDate( Date publishingToDate) {
		checkDisposed();
		_persistence_set_publishingToDate(publishingToDate);
	}
	
	public int getPublishingToTime() {
		checkDisposed();
		return _persistence_get_publishingToTime();
	}
	
	public void setPublishingToTime( int publishingToTime) {
		checkDisposed();
		_persistence_set_publishingToTime(publishingToTime);
	}
	
	public Date getOnlineFromDate() {
		checkDisposed();
		return _persistence_get_onlineFromDate();
	}
	
	public void setOnlineFromDate( Date onlineFromDate) {
		checkDisposed();
		_persistence_set_onlineFromDate(onlineFromDate);
	}
	
	public int getOnlineFromTime() {
		checkDisposed();
		return _persistence_get_onlineFromTime();
	}
	
	public void setOnlineFromTime( int onlineFromTime) {
		checkDisposed();
		_persistence_set_onlineFromTime(onlineFromTime);
	}
	
	public Date getOnlineToDate() {
		checkDisposed();
		return _persistence_get_onlineToDate();
	}
	
	public void setOnlineToDate( Date onlineToDate) {
		checkDisposed();
		_persistence_set_onlineToDate(onlineToDate);
	}
	
	public int getOnlineToTime() {
		checkDisposed();
		return _persistence_get_onlineToTime();
	}
	
	public void setOnlineToTime( int onlineToTime) {
		checkDisposed();
		_persistence_set_onlineToTime(onlineToTime);
	}
	
	public Date getPromotionalPriceFromDate() {
		checkDisposed();
		return _persistence_get_promotionalPriceFromDate();
	}
	
	public void setPromotionalPriceFromDate( Date promotionalPriceFromDate) {
		checkDisposed();
		_persistence_set_promotionalPriceFromDate(promotionalPriceFromDate);
	}
	
	public int getPromotionalPriceFromTime() {
		checkDisposed();
		return _persistence_get_promotionalPriceFromTime();
	}
	
	public void setPromotionalPriceFromTime( int promotionalPriceFromTime) {
		checkDisposed();
		_persistence_set_promotionalPriceFromTime(promotionalPriceFromTime);
	}
	
	public Date getPromotionalPriceToDate() {
		checkDisposed();
		return _persistence_get_promotionalPriceToDate();
	}
	
	public void setPromotionalPriceToDate( Date promotionalPriceToDate) {
		checkDisposed();
		_persistence_set_promotionalPriceToDate(promotionalPriceToDate);
	}
	
	public int getPromotionalPriceToTime() {
		checkDisposed();
		return _persistence_get_promotionalPriceToTime();
	}
	
	public void setPromotionalPriceToTime( int promotionalPriceToTime) {
		checkDisposed();
		_persistence_set_promotionalPriceToTime(promotionalPriceToTime);
	}
	
	public String getOrderableFlag() {
		checkDisposed();
		return _persistence_get_orderableFlag();
	}
	
	public void setOrderableFlag(String orderableFlag) {
		checkDisposed();
		_persistence_set_orderableFlag(orderableFlag);
	}

	/**
	 * Not guarded by checkDisposed and writes through the _persistence_set_ methods directly, so
	 * each change is still reported to the listener.
	 */
	public void fillContent() {
		// One Date instance serves both creation fields, so the creation time is derived from
		// exactly the moment stored as the creation date.
		Date _date = new Date();
		setCreationDate(_date);
		// Reads the date back through getCreationDate instead of using _date, so the time reflects
		// whatever the base setter stored.
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Each of the eight time columns is recomputed from its paired date column; the date
		// fields themselves are read but never changed here.
		_persistence_set_validFromTime(DateHelper.getTime(_persistence_get_validFromDate()));
		_persistence_set_validToTime(DateHelper.getTime(_persistence_get_validToDate()));
		_persistence_set_publishingFromTime(DateHelper.getTime(_persistence_get_publishingFromDate()));
		_persistence_set_publishingToTime(DateHelper.getTime(_persistence_get_publishingToDate()));
		_persistence_set_onlineFromTime(DateHelper.getTime(_persistence_get_onlineFromDate()));
		_persistence_set_onlineToTime(DateHelper.getTime(_persistence_get_onlineToDate()));
		_persistence_set_promotionalPriceFromTime(DateHelper.getTime(_persistence_get_promotionalPriceFromDate()));
		_persistence_set_promotionalPriceToTime(DateHelper.getTime(_persistence_get_promotionalPriceToDate()));
		// New rows always start unprocessed, regardless of what the caller set before persisting.
		_persistence_set_processed(false);
	}

	/**
	 * Runs before removal but does nothing; removal triggers no extra work in this class.
	 */
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Returns a new empty list on each call, so this entity takes part in no superindex and
	 * callers may modify the result without affecting anything else.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	/**
	 * No-op, consistent with the empty superindex list above.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager){
	}
	
	/**
	 * Always false, so callers that consult this never need fullyRebuildSuperindexes for this
	 * entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Fixed serial id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 1367708665086252239L;

	/**
	 * Called by JPA before the insert; any failure in fillContent is logged and then rethrown, so
	 * the persist still fails.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
	        // Compiles without a throws clause because fillContent declares no checked exceptions,
	        // so the rethrown exception can only be unchecked.
	        throw e;
		}
	}
    
    /**
     * Empty hook; nothing runs after insert.
     */
    @PostPersist
    protected void postPersistHook() {
    }

    /**
     * Empty hook; nothing runs after update.
     */
    @PostUpdate
    protected void postUpdateHook() {
    }

	/**
	 * Transient and excluded from XML binding, so it is neither stored nor serialized to XML; it
	 * stays null until _persistence_initialize_headEntry_vh creates it.
	 */
	@Transient
    @XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * Runs after a shallow clone: super is called first, then the clone gets its own copy of the
	 * value holder so setting headEntry on it does not change the original's holder.
	 */
	public Object _persistence_post_clone() { 
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
		}
		// Clearing the listener, fetch group, session and primary key detaches the clone from the
		// original's change tracking and session.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;		
	   }

	/**
	 * The argument is ignored; a fresh empty instance comes from the public constructor.
	 */
	public Object _persistence_new(PersistenceObject original) { 
		return new BID_SupplierPricelist();
	}

	/**
	 * Returns the raw field without a fetch check or change event, boxing primitives. Names are
	 * compared with ==, so a match needs the same String instance as the literal, such as an
	 * interned name; unmatched names go to BaseSEQ. For headEntry it returns the cached field,
	 * which is null when the holder was installed uninstantiated.
	 */
	public Object _persistence_get(java.lang.String attribute) { 		if (attribute == "publishingFromTime") { 
 			return publishingFromTime; 
 		}
 		if (attribute == "supplierId") { 
 			return supplierId; 
 		}
 		if (attribute == "validFromTime") { 
 			return validFromTime; 
 		}
 		if (attribute == "validToTime") { 
 			return validToTime; 
 		}
 		if (attribute == "crpricelistFlag") { 
 			return crpricelistFlag; 
 		}
 		if (attribute == "onlineFromDate") { 
 			return onlineFromDate; 
 		}
 		if (attribute == "promotionalPriceToTime") { 
 			return promotionalPriceToTime; 
 		}
 		if (attribute == "onlineToTime") { 
 			return onlineToTime; 
 		}
 		if (attribute == "orderableFlag") { 
 			return orderableFlag; 
 		}
 		if (attribute == "ccid") { 
 			return ccid; 
 		}
 		if (attribute == "countryCode") { 
 			return countryCode; 
 		}
 		if (attribute == "pricelistDescription") { 
 			return pricelistDescription; 
 		}
 		if (attribute == "customerSpecificFlag") { 
 			return customerSpecificFlag; 
 		}
 		if (attribute == "seq") { 
 			return seq; 
 		}
 		if (attribute == "validToDate") { 
 			return validToDate; 
 		}
 		if (attribute == "promotionalPriceFromTime") { 
 			return promotionalPriceFromTime; 
 		}
 		if (attribute == "publishingToDate") { 
 			return publishingToDate; 
 		}
 		if (attribute == "promotionalPriceToDate") { 
 			return promotionalPriceToDate; 
 		}
 		if (attribute == "onlineFromTime") { 
 			return onlineFromTime; 
 		}
 		if (attribute == "changeType") { 
 			return changeType; 
 		}
 		if (attribute == "publishingFromDate") { 
 			return publishingFromDate; 
 		}
 		if (attribute == "processed") { 
 			return processed; 
 		}
 		if (attribute == "headEntry") { 
 			// Returns the cached field, not the holder, so this path does not start lazy loading.
 			return headEntry; 
 		}
 		if (attribute == "promotionalPriceFromDate") { 
 			return promotionalPriceFromDate; 
 		}
 		if (attribute == "validFromDate") { 
 			return validFromDate; 
 		}
 		if (attribute == "pricelistCode") { 
 			return pricelistCode; 
 		}
 		if (attribute == "currencyCode") { 
 			return currencyCode; 
 		}
 		if (attribute == "publishingToTime") { 
 			return publishingToTime; 
 		}
 		if (attribute == "onlineToDate") { 
 			return onlineToDate; 
 		}
 		return super._persistence_get(attribute);  
	}

	/**
	 * Write counterpart of _persistence_get. Casts unbox primitives, so a null value for an int,
	 * long or boolean attribute throws NullPointerException. A boxed value of another type, such
	 * as an Integer for supplierId, throws ClassCastException. No change event is fired.
	 */
	public void _persistence_set(java.lang.String attribute, Object value) { 
 		if (attribute == "publishingFromTime") { 
 			publishingFromTime = (int)value;
			return;  
 		}
 		if (attribute == "supplierId") { 
 			supplierId = (long)value;
			return;  
 		}
 		if (attribute == "validFromTime") { 
 			validFromTime = (int)value;
			return;  
 		}
 		if (attribute == "validToTime") { 
 			validToTime = (int)value;
			return;  
 		}
 		if (attribute == "crpricelistFlag") { 
 			crpricelistFlag = (java.lang.String)value;
			return;  
 		}
 		if (attribute == "onlineFromDate") { 
 			onlineFromDate = (java.util.Date)value;
			return;  
 		}
 		if (attribute == "promotionalPriceToTime") { 
 			promotionalPriceToTime = (int)value;
			return;  
 		}
 		if (attribute == "onlineToTime") { 
 			onlineToTime = (int)value;
			return;  
 		}
 		if (attribute == "orderableFlag") { 
 			orderableFlag = (java.lang.String)value;
			return;  
 		}
 		if (attribute == "ccid") { 
 			ccid = (long)value;
			return;  
 		}
 		if (attribute == "countryCode") { 
 			countryCode = (java.lang.String)value;
			return;  
 		}
 		if (attribute == "pricelistDescription") { 
 			pricelistDescription = (java.lang.String)value;
			return;  
 		}
 		if (attribute == "customerSpecificFlag") { 
 			customerSpecificFlag = (java.lang.String)value;
			return;  
 		}
 		if (attribute == "seq") { 
 			seq = (int)value;
			return;  
 		}
 		if (attribute == "validToDate") { 
 			validToDate = (java.util.Date)value;
			return;  
 		}
 		if (attribute == "promotionalPriceFromTime") { 
 			promotionalPriceFromTime = (int)value;
			return;  
 		}
 		if (attribute == "publishingToDate") { 
 			publishingToDate = (java.util.Date)value;
			return;  
 		}
 		if (attribute == "promotionalPriceToDate") { 
 			promotionalPriceToDate = (java.util.Date)value;
			return;  
 		}
 		if (attribute == "onlineFromTime") { 
 			onlineFromTime = (int)value;
			return;  
 		}
 		if (attribute == "changeType") { 
 			changeType = (EChangeType)value;
			return;  
 		}
 		if (attribute == "publishingFromDate") { 
 			publishingFromDate = (java.util.Date)value;
			return;  
 		}
 		if (attribute == "processed") { 
 			processed = (boolean)value;
			return;  
 		}
 		if (attribute == "headEntry") { 
 			// Sets only the cached field; _persistence_headEntry_vh is not updated by this path.
 			headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value;
			return;  
 		}
 		if (attribute == "promotionalPriceFromDate") { 
 			promotionalPriceFromDate = (java.util.Date)value;
			return;  
 		}
 		if (attribute == "validFromDate") { 
 			validFromDate = (java.util.Date)value;
			return;  
 		}
 		if (attribute == "pricelistCode") { 
 			pricelistCode = (java.lang.String)value;
			return;  
 		}
 		if (attribute == "currencyCode") { 
 			currencyCode = (java.lang.String)value;
			return;  
 		}
 		if (attribute == "publishingToTime") { 
 			publishingToTime = (int)value;
			return;  
 		}
 		if (attribute == "onlineToDate") { 
 			onlineToDate = (java.util.Date)value;
			return;  
 		}
 		super._persistence_set(attribute, value);
	}

	/**
	 * _persistence_checkFetched makes sure the attribute is loaded under the active fetch group
	 * before the field is read.
	 */
	public int _persistence_get_publishingFromTime() {
		_persistence_checkFetched("publishingFromTime");
		return publishingFromTime;
	}

	/**
	 * The old value must be boxed before the assignment overwrites it; a change from 0 to 5
	 * reports Integer 0 and Integer 5 to the listener, then stores 5.
	 */
	public void _persistence_set_publishingFromTime(int publishingFromTime) {
		_persistence_checkFetchedForSet("publishingFromTime");
		_persistence_propertyChange("publishingFromTime", new Integer(this.publishingFromTime), new Integer(publishingFromTime));
		this.publishingFromTime = publishingFromTime;
	}

	public long _persistence_get_supplierId() {
		_persistence_checkFetched("supplierId");
		return supplierId;
	}

	/**
	 * Both values are boxed to Long so the listener receives objects; the check for set runs
	 * before the event so an unfetched attribute is loaded first.
	 */
	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
		this.supplierId = supplierId;
	}

	public int _persistence_get_validFromTime() {
		_persistence_checkFetched("validFromTime");
		return validFromTime;
	}

	public void _persistence_set_validFromTime(int validFromTime) {
		_persistence_checkFetchedForSet("validFromTime");
		_persistence_propertyChange("validFromTime", new Integer(this.validFromTime), new Integer(validFromTime));
		this.validFromTime = validFromTime;
	}

	public int _persistence_get_validToTime() {
		_persistence_checkFetched("validToTime");
		return validToTime;
	}

	public void _persistence_set_validToTime(int validToTime) {
		_persistence_checkFetchedForSet("validToTime");
		_persistence_propertyChange("validToTime", new Integer(this.validToTime), new Integer(validToTime));
		this.validToTime = validToTime;
	}

	public String _persistence_get_crpricelistFlag() {
		_persistence_checkFetched("crpricelistFlag");
		return crpricelistFlag;
	}

	public void _persistence_set_crpricelistFlag(String crpricelistFlag) {
		_persistence_checkFetchedForSet("crpricelistFlag");
		// Strings need no boxing; old and new references are passed as they are, including null.
		_persistence_propertyChange("crpricelistFlag", (String)this.crpricelistFlag, (String)crpricelistFlag);
		this.crpricelistFlag = crpricelistFlag;
	}

	public Date _persistence_get_onlineFromDate() {
		_persistence_checkFetched("onlineFromDate");
		return onlineFromDate;
	}

	public void _persistence_set_onlineFromDate(Date onlineFromDate) {
		_persistence_checkFetchedForSet("onlineFromDate");
		// Passes the Date objects themselves, so the listener holds the same instances as the
		// field.
		_persistence_propertyChange("onlineFromDate", (Date)this.onlineFromDate, (Date)onlineFromDate);
		this.onlineFromDate = onlineFromDate;
	}

	public int _persistence_get_promotionalPriceToTime() {
		_persistence_checkFetched("promotionalPriceToTime");
		return promotionalPriceToTime;
	}

	public void _persistence_set_promotionalPriceToTime(int promotionalPriceToTime) {
		_persistence_checkFetchedForSet("promotionalPriceToTime");
		_persistence_propertyChange("promotionalPriceToTime", new Integer(this.promotionalPriceToTime), new Integer(promotionalPriceToTime));
		this.promotionalPriceToTime = promotionalPriceToTime;
	}

	public int _persistence_get_onlineToTime() {
		_persistence_checkFetched("onlineToTime");
		return onlineToTime;
	}

	public void _persistence_set_onlineToTime(int onlineToTime) {
		_persistence_checkFetchedForSet("onlineToTime");
		_persistence_propertyChange("onlineToTime", new Integer(this.onlineToTime), new Integer(onlineToTime));
		this.onlineToTime = onlineToTime;
	}

	public String _persistence_get_orderableFlag() {
		_persistence_checkFetched("orderableFlag");
		return orderableFlag;
	}

	public void _persistence_set_orderableFlag(String orderableFlag) {
		_persistence_checkFetchedForSet("orderableFlag");
		_persistence_propertyChange("orderableFlag", (String)this.orderableFlag, (String)orderableFlag);
		this.orderableFlag = orderableFlag;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	public String _persistence_get_countryCode() {
		_persistence_checkFetched("countryCode");
		return countryCode;
	}

	public void _persistence_set_countryCode(String countryCode) {
		_persistence_checkFetchedForSet("countryCode");
		_persistence_propertyChange("countryCode", (String)this.countryCode, (String)countryCode);
		this.countryCode = countryCode;
	}

	public String _persistence_get_pricelistDescription() {
		_persistence_checkFetched("pricelistDescription");
		return pricelistDescription;
	}

	public void _persistence_set_pricelistDescription(String pricelistDescription) {
		_persistence_checkFetchedForSet("pricelistDescription");
		_persistence_propertyChange("pricelistDescription", (String)this.pricelistDescription, (String)pricelistDescription);
		this.pricelistDescription = pricelistDescription;
	}

	public String _persistence_get_customerSpecificFlag() {
		_persistence_checkFetched("customerSpecificFlag");
		return customerSpecificFlag;
	}

	public void _persistence_set_customerSpecificFlag(String customerSpecificFlag) {
		_persistence_checkFetchedForSet("customerSpecificFlag");
		_persistence_propertyChange("customerSpecificFlag", (String)this.customerSpecificFlag, (String)customerSpecificFlag);
		this.customerSpecificFlag = customerSpecificFlag;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	/**
	 * Called by setSeq; the same path is available to persistence code through _persistence_set.
	 */
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}

	public Date _persistence_get_validToDate() {
		_persistence_checkFetched("validToDate");
		return validToDate;
	}

	public void _persistence_set_validToDate(Date validToDate) {
		_persistence_checkFetchedForSet("validToDate");
		_persistence_propertyChange("validToDate", (Date)this.validToDate, (Date)validToDate);
		this.validToDate = validToDate;
	}

	public int _persistence_get_promotionalPriceFromTime() {
		_persistence_checkFetched("promotionalPriceFromTime");
		return promotionalPriceFromTime;
	}

	public void _persistence_set_promotionalPriceFromTime(int promotionalPriceFromTime) {
		_persistence_checkFetchedForSet("promotionalPriceFromTime");
		_persistence_propertyChange("promotionalPriceFromTime", new Integer(this.promotionalPriceFromTime), new Integer(promotionalPriceFromTime));
		this.promotionalPriceFromTime = promotionalPriceFromTime;
	}

	public Date _persistence_get_publishingToDate() {
		_persistence_checkFetched("publishingToDate");
		return publishingToDate;
	}

	public void _persistence_set_publishingToDate(Date publishingToDate) {
		_persistence_checkFetchedForSet("publishingToDate");
		_persistence_propertyChange("publishingToDate", (Date)this.publishingToDate, (Date)publishingToDate);
		this.publishingToDate = publishingToDate;
	}

	public Date _persistence_get_promotionalPriceToDate() {
		_persistence_checkFetched("promotionalPriceToDate");
		return promotionalPriceToDate;
	}

	public void _persistence_set_promotionalPriceToDate(Date promotionalPriceToDate) {
		_persistence_checkFetchedForSet("promotionalPriceToDate");
		_persistence_propertyChange("promotionalPriceToDate", (Date)this.promotionalPriceToDate, (Date)promotionalPriceToDate);
		this.promotionalPriceToDate = promotionalPriceToDate;
	}

	public int _persistence_get_onlineFromTime() {
		_persistence_checkFetched("onlineFromTime");
		return onlineFromTime;
	}

	public void _persistence_set_onlineFromTime(int onlineFromTime) {
		_persistence_checkFetchedForSet("onlineFromTime");
		_persistence_propertyChange("onlineFromTime", new Integer(this.onlineFromTime), new Integer(onlineFromTime));
		this.onlineFromTime = onlineFromTime;
	}

	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}

	/**
	 * Enum values are passed to the listener as they are; null is allowed for both old and new.
	 */
	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", (EChangeType)this.changeType, (EChangeType)changeType);
		this.changeType = changeType;
	}

	public Date _persistence_get_publishingFromDate() {
		_persistence_checkFetched("publishingFromDate");
		return publishingFromDate;
	}

	public void _persistence_set_publishingFromDate(Date publishingFromDate) {
		_persistence_checkFetchedForSet("publishingFromDate");
		_persistence_propertyChange("publishingFromDate", (Date)this.publishingFromDate, (Date)publishingFromDate);
		this.publishingFromDate = publishingFromDate;
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// Booleans are boxed with new Boolean so the listener sees objects for the old and new
		// state.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	/**
	 * Creates the holder on first need, wrapping whatever the field currently holds, and flags it
	 * as newly made so _persistence_get_headEntry_vh syncs it on its next call.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Returns the holder after creating it if needed. When the holder is coordinated with the
	 * property or newly made, the current value is read through _persistence_get_headEntry and
	 * pushed through the setter if it differs from the holder's value.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead new_headEntry = (OSInterchangeHead) this._persistence_get_headEntry();
			if (new_headEntry !=_persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(new_headEntry);
			}
		}
		return _persistence_headEntry_vh;
	}

	/**
	 * Installs a holder supplied from outside; headEntry_vh must be non-null because it is
	 * dereferenced. An instantiated holder has its value copied into the field through the setter,
	 * firing a change event if it differs. Otherwise the cached field is cleared so the next read
	 * goes through the holder.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface headEntry_vh) {
		_persistence_headEntry_vh = headEntry_vh;
		if (headEntry_vh.isInstantiated()) {
			OSInterchangeHead new_headEntry = (OSInterchangeHead) this._persistence_get_headEntry();
			Object value = headEntry_vh.getValue();
			if (new_headEntry != value) {
				_persistence_set_headEntry((OSInterchangeHead)value);
			}
		} else {
			headEntry = null;
		}
	}

	/**
	 * The fetch check runs first, then the holder is read, which may load the head row; the result
	 * is cached in the field before being returned.
	 */
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}

	/**
	 * Refreshes the field from the holder first, so the change event carries the real old value
	 * rather than a stale cache. Then the field and the holder are both set to the new head so
	 * they agree.
	 */
	public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}

	public Date _persistence_get_promotionalPriceFromDate() {
		_persistence_checkFetched("promotionalPriceFromDate");
		return promotionalPriceFromDate;
	}

	public void _persistence_set_promotionalPriceFromDate(Date promotionalPriceFromDate) {
		_persistence_checkFetchedForSet("promotionalPriceFromDate");
		_persistence_propertyChange("promotionalPriceFromDate", (Date)this.promotionalPriceFromDate, (Date)promotionalPriceFromDate);
		this.promotionalPriceFromDate = promotionalPriceFromDate;
	}

	public Date _persistence_get_validFromDate() {
		_persistence_checkFetched("validFromDate");
		return validFromDate;
	}

	/**
	 * Changing this date does not update validFromTime until fillContent runs again on persist.
	 */
	public void _persistence_set_validFromDate(Date validFromDate) {
		_persistence_checkFetchedForSet("validFromDate");
		_persistence_propertyChange("validFromDate", (Date)this.validFromDate, (Date)validFromDate);
		this.validFromDate = validFromDate;
	}

	public String _persistence_get_pricelistCode() {
		_persistence_checkFetched("pricelistCode");
		return pricelistCode;
	}

	/**
	 * Reports the change before assigning, like the other setters, so the listener can compare
	 * against the previous code.
	 */
	public void _persistence_set_pricelistCode(String pricelistCode) {
		_persistence_checkFetchedForSet("pricelistCode");
		_persistence_propertyChange("pricelistCode", (String)this.pricelistCode, (String)pricelistCode);
		this.pricelistCode = pricelistCode;
	}

	public String _persistence_get_currencyCode() {
		_persistence_checkFetched("currencyCode");
		return currencyCode;
	}

	public void _persistence_set_currencyCode(String currencyCode) {
		_persistence_checkFetchedForSet("currencyCode");
		_persistence_propertyChange("currencyCode", (String)this.currencyCode, (String)currencyCode);
		this.currencyCode = currencyCode;
	}

	public int _persistence_get_publishingToTime() {
		_persistence_checkFetched("publishingToTime");
		return publishingToTime;
	}

	public void _persistence_set_publishingToTime(int publishingToTime) {
		_persistence_checkFetchedForSet("publishingToTime");
		_persistence_propertyChange("publishingToTime", new Integer(this.publishingToTime), new Integer(publishingToTime));
		this.publishingToTime = publishingToTime;
	}

	public Date _persistence_get_onlineToDate() {
		_persistence_checkFetched("onlineToDate");
		return onlineToDate;
	}

	/**
	 * Last of the paired date setters; onlineToTime is derived from this value only when
	 * fillContent runs.
	 */
	public void _persistence_set_onlineToDate(Date onlineToDate) {
		_persistence_checkFetchedForSet("onlineToDate");
		_persistence_propertyChange("onlineToDate", (Date)this.onlineToDate, (Date)onlineToDate);
		this.onlineToDate = onlineToDate;
	}

}
