/*
 * Defines a JPA entity, mapped to table WS68, that holds one item row of an inventory report
 * request. Each row carries product codes and descriptions, stock quantities, prices, a receipt
 * date and a lazy many-to-one link to its owning BID_InventoryReportRequest. Public getters and
 * setters first reject a disposed bean through checkDisposed. They then route through the
 * _persistence_get_ and _persistence_set_ accessors, which make sure the attribute is fetched,
 * report the change to any registered listener and then read or write the field. The request link
 * lives in both a plain field and a value holder, and setRequest keeps the owner's item collection
 * in step with this side. Equality and hashing depend only on the id, which the constructor fills
 * with a random UUID, and a pre-persist hook resets the processed flag before each insert.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The EclipseLink interfaces listed here are met by the _persistence_ members further down, which
 * hold the change listener, fetch group, session, cache key, primary key object, relationship info
 * and REST links the provider stores on each instance.
 */
@Entity
@Table(name = "WS68")
@DiscriminatorValue(value = "WS68")
public class BID_InventoryReportRequestItem
		implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker, PersistenceWeavedChangeTracking,
		PersistenceWeavedRest {

	/**
	 * Used only by prePersistHook, to log a failure before the same exception is rethrown.
	 */
	static private Logger log = LoggerFactory.getLogger(BID_InventoryReportRequestItem.class);

	/*
	 * disposed state
	 */
	@Transient
	@Dispose
	private boolean disposed;

	/*
	 * getter/setter needed for bean convention
	 */
	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	/*
	 * helper method to check disposed
	 */
	private void checkDisposed() throws RuntimeException {
		// Every public getter and setter calls this first, so once dispose has run, any access to
		// an attribute or to the request link throws. equals, hashCode, internalSetRequest,
		// fillContent and the _persistence_ accessors do not call it and keep working on a
		// disposed bean.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/*
	 * dispose the bean
	 */
	@Dispose
	public void dispose() {
		// A second dispose call returns here, so disposing twice is harmless. Nothing in the class
		// resets the flag, so a disposed bean stays unusable, and because the flag is @Transient
		// it is never written to a column.
		if (isDisposed()) {
			return;
		}
		this.disposed = true;
	}

	/**
	 * Gets the persistence unit.
	 *
	 * @return the persistence unit name
	 */
	public static String getPersistenceUnit() {
		// Static, so callers can learn the persistence unit for this entity without holding an
		// instance.
		return "BID";
	}

	/**
	 * Gets the multi tenancy property id.
	 *
	 * @return the property id
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	private static IPersistenceService persistenceService;

	public BID_InventoryReportRequestItem() {
		super();
		// Written straight to the field rather than through _persistence_set_id, so no change
		// event fires. A UUID string has 36 characters, which fits the column length of 48. Every
		// new instance therefore has a non-null id before it is persisted, and equals and hashCode
		// are usable at once.
		this.id = UUID.randomUUID().toString();
	}

	/*
	 * Will be invoked to retrieve all Superindex Entity classes that are managed by this bean
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Builds a new, empty list on every call, so this entity declares no superindex classes,
		// and a caller that changes the returned list affects nothing else.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	/*
	 * Will be invoked to update the superindexes by that entities that are listed in getSuperindexEntities
	 */
	public void updateSuperindexes(final EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	/*
	 * Will be invoked to fully rebuild superindexes for example after a settings change
	 */
	public static void fullyRebuildSuperindexes(final EntityManager entityManager) {
	}

	/*
	 * Will be invoked to check if superindex reconstruction is required after a setup
	 * configuration change
	 */
	public static boolean needsFullySuperindexRebuild() {
		// Always false, so no setup change ever calls for a full superindex rebuild on account of
		// this entity.
		return false;
	}

	// Key ------------------------------------------------

	@Column(name = "ID", length = 48)
	@Id
	private String id;

	/**
	 * Like every public getter below, reads through the matching _persistence_get_ accessor, so an
	 * attribute outside the current fetch group is handed to the provider before the field is
	 * returned.
	 */
	public String getId() {
		checkDisposed();
		return this._persistence_get_id();
	}

	/**
	 * equals and hashCode depend on the id, so an item kept in a HashSet or used as a HashMap key
	 * must be removed before this call and added again after it, or later lookups will miss it.
	 */
	public void setId(String id) {
		checkDisposed();
		this._persistence_set_id(id);

	}

	/**
	 * Primitive long, so a new item starts at 0 rather than null, and _persistence_set with a null
	 * value for it fails on unboxing.
	 */
	@Column(name = "CCID")

	private long ccid;

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);

	}

	// Attributes -----------------------------------------

	@Column(name = "PROCESSED")

	private boolean processed;

	/**
	 * Primitive flag that defaults to false on a new item.
	 */
	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}

	/**
	 * A true value set before the first persist does not survive, because prePersistHook calls
	 * fillContent, which writes false; set it after the item has been persisted.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);

	}

	/**
	 * Wrapper Long, so unlike ccid this attribute can be null.
	 */
	@Column(name = "ITEM_NUMBER")

	private Long itemNumber;

	public Long getItemNumber() {
		checkDisposed();
		return this._persistence_get_itemNumber();
	}

	public void setItemNumber(Long itemNumber) {
		checkDisposed();
		this._persistence_set_itemNumber(itemNumber);

	}

	@Column(name = "CPC")

	private String cpc;

	public String getCpc() {
		checkDisposed();
		return this._persistence_get_cpc();
	}

	public void setCpc(String cpc) {
		checkDisposed();
		this._persistence_set_cpc(cpc);

	}

	@Column(name = "EAN_CODE")

	private String eanCode;

	public String getEanCode() {
		checkDisposed();
		return this._persistence_get_eanCode();
	}

	public void setEanCode(String eanCode) {
		checkDisposed();
		this._persistence_set_eanCode(eanCode);

	}

	@Column(name = "PRODUCT_CODE")

	private String productCode;

	public String getProductCode() {
		checkDisposed();
		return this._persistence_get_productCode();
	}

	public void setProductCode(String productCode) {
		checkDisposed();
		this._persistence_set_productCode(productCode);

	}

	@Column(name = "PRODUCT_GROUP_CODE")

	private String productGroupCode;

	public String getProductGroupCode() {
		checkDisposed();
		return this._persistence_get_productGroupCode();
	}

	public void setProductGroupCode(String productGroupCode) {
		checkDisposed();
		this._persistence_set_productGroupCode(productGroupCode);

	}

	@Column(name = "PRODUCT_GROUP_DESCRIPTION")

	private String productGroupDescription;

	public String getProductGroupDescription() {
		checkDisposed();
		return this._persistence_get_productGroupDescription();
	}

	public void setProductGroupDescription(String productGroupDescription) {
		checkDisposed();
		this._persistence_set_productGroupDescription(productGroupDescription);

	}

	@Column(name = "PRODUCT_DESCRIPTION1")

	private String productDescription1;

	public String getProductDescription1() {
		checkDisposed();
		return this._persistence_get_productDescription1();
	}

	public void setProductDescription1(String productDescription1) {
		checkDisposed();
		this._persistence_set_productDescription1(productDescription1);

	}

	@Column(name = "PRODUCT_DESCRIPTION2")

	private String productDescription2;

	public String getProductDescription2() {
		checkDisposed();
		return this._persistence_get_productDescription2();
	}

	public void setProductDescription2(String productDescription2) {
		checkDisposed();
		this._persistence_set_productDescription2(productDescription2);

	}

	@Column(name = "PRODUCT_DESCRIPTION3")

	private String productDescription3;

	public String getProductDescription3() {
		checkDisposed();
		return this._persistence_get_productDescription3();
	}

	public void setProductDescription3(String productDescription3) {
		checkDisposed();
		this._persistence_set_productDescription3(productDescription3);

	}

	@Column(name = "PRODUCER_PRODUCT_ID")

	private String producerProductId;

	public String getProducerProductId() {
		checkDisposed();
		return this._persistence_get_producerProductId();
	}

	public void setProducerProductId(String producerProductId) {
		checkDisposed();
		this._persistence_set_producerProductId(producerProductId);

	}

	@Column(name = "BRAND_DESCRIPTION")

	private String brandDescription;

	public String getBrandDescription() {
		checkDisposed();
		return this._persistence_get_brandDescription();
	}

	public void setBrandDescription(String brandDescription) {
		checkDisposed();
		this._persistence_set_brandDescription(brandDescription);

	}

	@Column(name = "CR_FLAG")

	private String crFlag;

	public String getCrFlag() {
		checkDisposed();
		return this._persistence_get_crFlag();
	}

	public void setCrFlag(String crFlag) {
		checkDisposed();
		this._persistence_set_crFlag(crFlag);

	}

	/**
	 * Quantities are Float wrappers, so each may be null, and callers doing arithmetic on them
	 * must check before unboxing.
	 */
	@Column(name = "STOCK_QUANTITY")

	private Float stockQuantity;

	public Float getStockQuantity() {
		checkDisposed();
		return this._persistence_get_stockQuantity();
	}

	public void setStockQuantity(Float stockQuantity) {
		checkDisposed();
		this._persistence_set_stockQuantity(stockQuantity);

	}

	@Column(name = "RECEIVED_QUANTITY")

	private Float receivedQuantity;

	public Float getReceivedQuantity() {
		checkDisposed();
		return this._persistence_get_receivedQuantity();
	}

	public void setReceivedQuantity(Float receivedQuantity) {
		checkDisposed();
		this._persistence_set_receivedQuantity(receivedQuantity);

	}

	@Column(name = "ISSUE_QUANTITY")

	private Float issueQuantity;

	public Float getIssueQuantity() {
		checkDisposed();
		return this._persistence_get_issueQuantity();
	}

	public void setIssueQuantity(Float issueQuantity) {
		checkDisposed();
		this._persistence_set_issueQuantity(issueQuantity);

	}

	@Column(name = "BACKLOG_QUANTITY")

	private Float backlogQuantity;

	public Float getBacklogQuantity() {
		checkDisposed();
		return this._persistence_get_backlogQuantity();
	}

	public void setBacklogQuantity(Float backlogQuantity) {
		checkDisposed();
		this._persistence_set_backlogQuantity(backlogQuantity);

	}

	@Column(name = "OPEN_QUANTITY")

	private Float openQuantity;

	public Float getOpenQuantity() {
		checkDisposed();
		return this._persistence_get_openQuantity();
	}

	public void setOpenQuantity(Float openQuantity) {
		checkDisposed();
		this._persistence_set_openQuantity(openQuantity);

	}

	@Column(name = "STOCK_IN_TRANSIT_QUANTITY")

	private Float stockInTransitQuantity;

	public Float getStockInTransitQuantity() {
		checkDisposed();
		return this._persistence_get_stockInTransitQuantity();
	}

	public void setStockInTransitQuantity(Float stockInTransitQuantity) {
		checkDisposed();
		this._persistence_set_stockInTransitQuantity(stockInTransitQuantity);

	}

	@Column(name = "STOCK_IN_DELIVERY_QUANTITY")

	private Float stockInDeliveryQuantity;

	public Float getStockInDeliveryQuantity() {
		checkDisposed();
		return this._persistence_get_stockInDeliveryQuantity();
	}

	public void setStockInDeliveryQuantity(Float stockInDeliveryQuantity) {
		checkDisposed();
		this._persistence_set_stockInDeliveryQuantity(stockInDeliveryQuantity);

	}

	@Column(name = "UNIT_CODE")

	private String unitCode;

	public String getUnitCode() {
		checkDisposed();
		return this._persistence_get_unitCode();
	}

	public void setUnitCode(String unitCode) {
		checkDisposed();
		this._persistence_set_unitCode(unitCode);

	}

	@Column(name = "CURRENCY_CODE")

	private String currencyCode;

	public String getCurrencyCode() {
		checkDisposed();
		return this._persistence_get_currencyCode();
	}

	public void setCurrencyCode(String currencyCode) {
		checkDisposed();
		this._persistence_set_currencyCode(currencyCode);

	}

	/**
	 * Prices are 32-bit floats with about seven significant digits. For example, 123456.78 is held
	 * as 123456.78125, because floats near that size are spaced 0.0078125 apart, and sums over
	 * many items can drift by such steps.
	 */
	@Column(name = "SALES_PRICE")

	private Float salesPrice;

	public Float getSalesPrice() {
		checkDisposed();
		return this._persistence_get_salesPrice();
	}

	public void setSalesPrice(Float salesPrice) {
		checkDisposed();
		this._persistence_set_salesPrice(salesPrice);

	}

	@Column(name = "NET_PRICE")

	private Float netPrice;

	public Float getNetPrice() {
		checkDisposed();
		return this._persistence_get_netPrice();
	}

	public void setNetPrice(Float netPrice) {
		checkDisposed();
		this._persistence_set_netPrice(netPrice);

	}

	@Column(name = "NET_PURCHASE_PRICE")

	private Float netPurchasePrice;

	public Float getNetPurchasePrice() {
		checkDisposed();
		return this._persistence_get_netPurchasePrice();
	}

	public void setNetPurchasePrice(Float netPurchasePrice) {
		checkDisposed();
		this._persistence_set_netPurchasePrice(netPurchasePrice);

	}

	@Column(name = "STOCK_VALUE")

	private Float stockValue;

	public Float getStockValue() {
		checkDisposed();
		return this._persistence_get_stockValue();
	}

	public void setStockValue(Float stockValue) {
		checkDisposed();
		this._persistence_set_stockValue(stockValue);

	}

	/**
	 * TemporalType.DATE maps to a date-only column, so the time of day in the Date passed to the
	 * setter is not kept in the database.
	 */
	@Column(name = "LAST_GOODS_RECEIPT_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date lastGoodsReceiptDate;

	public Date getLastGoodsReceiptDate() {
		checkDisposed();
		return this._persistence_get_lastGoodsReceiptDate();
	}

	public void setLastGoodsReceiptDate(Date lastGoodsReceiptDate) {
		checkDisposed();
		this._persistence_set_lastGoodsReceiptDate(lastGoodsReceiptDate);

	}

	@Column(name = "STOCK_TURNOVER")

	private Float stockTurnover;

	public Float getStockTurnover() {
		checkDisposed();
		return this._persistence_get_stockTurnover();
	}

	public void setStockTurnover(Float stockTurnover) {
		checkDisposed();
		this._persistence_set_stockTurnover(stockTurnover);

	}

	@Column(name = "AVERAGE_TIME_ON_STOCK")

	private Float averageTimeOnStock;

	public Float getAverageTimeOnStock() {
		checkDisposed();
		return this._persistence_get_averageTimeOnStock();
	}

	public void setAverageTimeOnStock(Float averageTimeOnStock) {
		checkDisposed();
		this._persistence_set_averageTimeOnStock(averageTimeOnStock);

	}

	// References -----------------------------------------

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQUEST_ID")
	private BID_InventoryReportRequest request;

	/**
	 * Lazy reference: the read goes through the value holder in _persistence_get_request, which
	 * can load the request on first access.
	 */
	public BID_InventoryReportRequest getRequest() {
		checkDisposed();
		return this._persistence_get_request();
	}

	/**
	 * Keeps both sides of the link in step. The previous request's internalRemoveFromRequestItems
	 * runs before the field changes, since afterwards the old reference is lost.
	 * internalAddToRequestItems runs on the new request once the field is set. Passing null only
	 * detaches the item, and passing the current request removes the item and then adds it again.
	 */
	public void setRequest(BID_InventoryReportRequest request) {
		checkDisposed();
		if (this._persistence_get_request() != null) {
			this._persistence_get_request().internalRemoveFromRequestItems(this);
		}

		this.internalSetRequest(request);

		if (this._persistence_get_request() != null) {
			this._persistence_get_request().internalAddToRequestItems(this);
		}
	}

	/**
	 * Changes only this side of the link. It skips the disposed check and the two collection calls
	 * that setRequest makes, so the request's item collection is left untouched.
	 */
	public void internalSetRequest(BID_InventoryReportRequest request) {
		this._persistence_set_request(request);

	}

	/**
	 * Called from prePersistHook; it writes through the persistence setter, so a registered
	 * listener sees the reset to false, and it does not check the disposed flag.
	 */
	public void fillContent() {
		this._persistence_set_processed(false);

	}

	/**
	 * Equality rests on id alone. The other object must be of exactly this class, and then the ids
	 * must be equal or both null. Two items with the same id but different quantities are equal,
	 * and a subclass instance never equals a base instance because getClass results are compared.
	 */
	public boolean equalVersions(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (this.getClass() != other.getClass())
			return false;

		BID_InventoryReportRequestItem otherBID_InventoryReportRequestItem = (BID_InventoryReportRequestItem) other;

		if (this._persistence_get_id() == null) {
			if (otherBID_InventoryReportRequestItem._persistence_get_id() != null)
				return false;
		} else if (!this._persistence_get_id().equals(otherBID_InventoryReportRequestItem._persistence_get_id()))
			return false;

		return true;
	}

	/**
	 * Delegates to equalVersions, so it agrees with hashCode, which also uses only the id.
	 */
	public boolean equals(Object other) {
		return equalVersions(other);
	}

	/**
	 * Follows the id-only rule of equalVersions. A null id yields 31 * 1 + 0 = 31; otherwise the
	 * result is 31 + id.hashCode(), and int overflow wraps silently.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
		return result;
	}

	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Runs before the item is first inserted. If fillContent throws, the error is logged and the
	 * same exception is rethrown so the persist fails. Catching Exception needs no throws clause
	 * here, because only unchecked exceptions can reach this catch.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();

		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

	/**
	 * Fixes up a copy made by _persistence_shallow_clone, so the copy shares no per-instance
	 * persistence state with the original.
	 */
	public java.lang.Object _persistence_post_clone() {
		if (_persistence_request_vh != null) {
			// Without cloning the holder, the copy and the original would share one holder, and
			// setting the request on one would also change what the other reads.
			_persistence_request_vh = (WeavedAttributeValueHolderInterface) _persistence_request_vh.clone();
		}
		// Clearing these leaves the copy unattached: its changes reach no listener, it has no
		// fetch group, so every attribute counts as fetched, and it carries no session or cached
		// primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Serialization support
	static final long serialVersionUID = 5911513771875959442L;

	protected transient Object _persistence_primaryKey;

	/**
	 * Object.clone copies every field, including the value holder reference that
	 * _persistence_post_clone later replaces. The class implements Cloneable, so
	 * CloneNotSupportedException is not expected; any Throwable that does arise passes through
	 * rethrow unchanged.
	 */
	public Object _persistence_shallow_clone() {
		try {
			// PERF: Direct clone, no init.
			return super.clone();
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public Object _persistence_getId() {
		// Primary key object cached for the provider, separate from the id column field;
		// _persistence_post_clone sets it back to null.
		return _persistence_primaryKey;
	}

	public void _persistence_setId(Object id) {
		_persistence_primaryKey = id;
	}

	protected transient CacheKey _persistence_cacheKey;

	public CacheKey _persistence_getCacheKey() {
		// Cache key the provider stores on the instance; the class only holds it.
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		_persistence_cacheKey = cacheKey;
	}

	public java.lang.Object _persistence_new(PersistenceObject clone) {
		// Ignores the given object and returns a fresh instance, which the constructor gives a new
		// random id.
		return new BID_InventoryReportRequestItem();
	}

	// attribute names are compared by identity, as they are interned
	public java.lang.Object _persistence_get(String name) {
		// Reads fields directly, with no fetch checks, no disposed check and no value holder
		// access for request. Primitive ccid and processed come back boxed as Long and Boolean. An
		// unknown name yields null, as does a String equal in content but not the same instance.
		if (name == "itemNumber")
			return this.itemNumber;
		if (name == "request")
			return this.request;
		if (name == "stockInTransitQuantity")
			return this.stockInTransitQuantity;
		if (name == "salesPrice")
			return this.salesPrice;
		if (name == "stockQuantity")
			return this.stockQuantity;
		if (name == "netPrice")
			return this.netPrice;
		if (name == "netPurchasePrice")
			return this.netPurchasePrice;
		if (name == "openQuantity")
			return this.openQuantity;
		if (name == "productDescription2")
			return this.productDescription2;
		if (name == "stockValue")
			return this.stockValue;
		if (name == "productDescription1")
			return this.productDescription1;
		if (name == "productGroupCode")
			return this.productGroupCode;
		if (name == "productDescription3")
			return this.productDescription3;
		if (name == "brandDescription")
			return this.brandDescription;
		if (name == "averageTimeOnStock")
			return this.averageTimeOnStock;
		if (name == "ccid")
			return this.ccid;
		if (name == "productGroupDescription")
			return this.productGroupDescription;
		if (name == "eanCode")
			return this.eanCode;
		if (name == "cpc")
			return this.cpc;
		if (name == "unitCode")
			return this.unitCode;
		if (name == "id")
			return this.id;
		if (name == "issueQuantity")
			return this.issueQuantity;
		if (name == "producerProductId")
			return this.producerProductId;
		if (name == "lastGoodsReceiptDate")
			return this.lastGoodsReceiptDate;
		if (name == "stockTurnover")
			return this.stockTurnover;
		if (name == "crFlag")
			return this.crFlag;
		if (name == "processed")
			return this.processed;
		if (name == "productCode")
			return this.productCode;
		if (name == "receivedQuantity")
			return this.receivedQuantity;
		if (name == "backlogQuantity")
			return this.backlogQuantity;
		if (name == "stockInDeliveryQuantity")
			return this.stockInDeliveryQuantity;
		if (name == "currencyCode")
			return this.currencyCode;
		return null;
	}

	/**
	 * Writes fields directly, firing no change event and skipping fetch checks. The value must
	 * match the cast: a wrong type throws ClassCastException, and null for ccid or processed
	 * throws NullPointerException on unboxing. An unknown name is silently ignored.
	 */
	public void _persistence_set(String name, java.lang.Object value) {
		if (name == "itemNumber") {
			this.itemNumber = (java.lang.Long) value;
			return;
		}
		if (name == "request") {
			// Sets only the plain field. If a value holder already exists, the next
			// _persistence_get_request overwrites this field with the holder's value.
			this.request = (BID_InventoryReportRequest) value;
			return;
		}
		if (name == "stockInTransitQuantity") {
			this.stockInTransitQuantity = (java.lang.Float) value;
			return;
		}
		if (name == "salesPrice") {
			this.salesPrice = (java.lang.Float) value;
			return;
		}
		if (name == "stockQuantity") {
			this.stockQuantity = (java.lang.Float) value;
			return;
		}
		if (name == "netPrice") {
			this.netPrice = (java.lang.Float) value;
			return;
		}
		if (name == "netPurchasePrice") {
			this.netPurchasePrice = (java.lang.Float) value;
			return;
		}
		if (name == "openQuantity") {
			this.openQuantity = (java.lang.Float) value;
			return;
		}
		if (name == "productDescription2") {
			this.productDescription2 = (java.lang.String) value;
			return;
		}
		if (name == "stockValue") {
			this.stockValue = (java.lang.Float) value;
			return;
		}
		if (name == "productDescription1") {
			this.productDescription1 = (java.lang.String) value;
			return;
		}
		if (name == "productGroupCode") {
			this.productGroupCode = (java.lang.String) value;
			return;
		}
		if (name == "productDescription3") {
			this.productDescription3 = (java.lang.String) value;
			return;
		}
		if (name == "brandDescription") {
			this.brandDescription = (java.lang.String) value;
			return;
		}
		if (name == "averageTimeOnStock") {
			this.averageTimeOnStock = (java.lang.Float) value;
			return;
		}
		if (name == "ccid") {
			this.ccid = (java.lang.Long) value;
			return;
		}
		if (name == "productGroupDescription") {
			this.productGroupDescription = (java.lang.String) value;
			return;
		}
		if (name == "eanCode") {
			this.eanCode = (java.lang.String) value;
			return;
		}
		if (name == "cpc") {
			this.cpc = (java.lang.String) value;
			return;
		}
		if (name == "unitCode") {
			this.unitCode = (java.lang.String) value;
			return;
		}
		if (name == "id") {
			this.id = (java.lang.String) value;
			return;
		}
		if (name == "issueQuantity") {
			this.issueQuantity = (java.lang.Float) value;
			return;
		}
		if (name == "producerProductId") {
			this.producerProductId = (java.lang.String) value;
			return;
		}
		if (name == "lastGoodsReceiptDate") {
			this.lastGoodsReceiptDate = (java.util.Date) value;
			return;
		}
		if (name == "stockTurnover") {
			this.stockTurnover = (java.lang.Float) value;
			return;
		}
		if (name == "crFlag") {
			this.crFlag = (java.lang.String) value;
			return;
		}
		if (name == "processed") {
			this.processed = (java.lang.Boolean) value;
			return;
		}
		if (name == "productCode") {
			this.productCode = (java.lang.String) value;
			return;
		}
		if (name == "receivedQuantity") {
			this.receivedQuantity = (java.lang.Float) value;
			return;
		}
		if (name == "backlogQuantity") {
			this.backlogQuantity = (java.lang.Float) value;
			return;
		}
		if (name == "stockInDeliveryQuantity") {
			this.stockInDeliveryQuantity = (java.lang.Float) value;
			return;
		}
		if (name == "currencyCode") {
			this.currencyCode = (java.lang.String) value;
			return;
		}
	}

	public java.lang.Long _persistence_get_itemNumber() {
		// Each attribute has a pair of accessors built like this one. The getter makes sure the
		// attribute is fetched, and the setter makes sure it is fetched, reports old and new
		// values and then writes the field.
		_persistence_checkFetched("itemNumber");
		return itemNumber;
	}

	public void _persistence_set_itemNumber(java.lang.Long itemNumber) {
		_persistence_checkFetchedForSet("itemNumber");
		// The event goes out before the assignment, so a listener reading the object during the
		// event still sees the old value in the field.
		_persistence_propertyChange("itemNumber", this.itemNumber, itemNumber);
		this.itemNumber = itemNumber;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_request_vh;

	protected void _persistence_initialize_request_vh() {
		// Creates the holder only once, wrapping whatever the field holds at that moment. The
		// holder is marked as newly created, so _persistence_get_request_vh will sync it with the
		// field.
		if (_persistence_request_vh == null) {
			_persistence_request_vh = new ValueHolder(request);
			_persistence_request_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_request_vh() {
		_persistence_initialize_request_vh();
		// A coordinated or newly created holder is synced with the current request. When the two
		// differ, _persistence_set_request writes the value into both the field and the holder and
		// fires a change event.
		if (_persistence_request_vh.isCoordinatedWithProperty() || _persistence_request_vh.isNewlyWeavedValueHolder()) {
			BID_InventoryReportRequest request = this._persistence_get_request();
			if (request != _persistence_request_vh.getValue()) {
				_persistence_set_request(request);
			}
		}
		return _persistence_request_vh;
	}

	public void _persistence_set_request_vh(WeavedAttributeValueHolderInterface request_vh) {
		_persistence_request_vh = request_vh;
		// An instantiated holder already has its value, which is copied into the field through the
		// setter when it differs.
		if (request_vh.isInstantiated()) {
			BID_InventoryReportRequest request = this._persistence_get_request();
			Object value = request_vh.getValue();
			if ((request != value)) {
				_persistence_set_request((BID_InventoryReportRequest) value);
			}
		} else {
			// ensure the attribute value is un-weaved.
			this.request = null;
		}
	}

	public BID_InventoryReportRequest _persistence_get_request() {
		_persistence_checkFetched("request");
		_persistence_initialize_request_vh();
		// The holder is the source of truth: the field is overwritten with the holder's value on
		// every read. If the provider has installed a lazy holder through
		// _persistence_set_request_vh, this getValue call can load the request.
		this.request = (BID_InventoryReportRequest) _persistence_request_vh.getValue();
		return this.request;
	}

	public void _persistence_set_request(BID_InventoryReportRequest request) {
		_persistence_checkFetchedForSet("request");
		_persistence_initialize_request_vh();
		// The holder is read first so the event carries the real previous request rather than a
		// stale field. Both field and holder are then set to the new value, so the two stay equal.
		this.request = (BID_InventoryReportRequest) _persistence_request_vh.getValue();
		_persistence_propertyChange("request", this.request, request);
		this.request = request;
		_persistence_request_vh.setValue(request);
	}

	public java.lang.Float _persistence_get_stockInTransitQuantity() {
		_persistence_checkFetched("stockInTransitQuantity");
		return stockInTransitQuantity;
	}

	public void _persistence_set_stockInTransitQuantity(java.lang.Float stockInTransitQuantity) {
		_persistence_checkFetchedForSet("stockInTransitQuantity");
		_persistence_propertyChange("stockInTransitQuantity", this.stockInTransitQuantity, stockInTransitQuantity);
		this.stockInTransitQuantity = stockInTransitQuantity;
	}

	public java.lang.Float _persistence_get_salesPrice() {
		_persistence_checkFetched("salesPrice");
		return salesPrice;
	}

	public void _persistence_set_salesPrice(java.lang.Float salesPrice) {
		_persistence_checkFetchedForSet("salesPrice");
		_persistence_propertyChange("salesPrice", this.salesPrice, salesPrice);
		this.salesPrice = salesPrice;
	}

	public java.lang.Float _persistence_get_stockQuantity() {
		_persistence_checkFetched("stockQuantity");
		return stockQuantity;
	}

	public void _persistence_set_stockQuantity(java.lang.Float stockQuantity) {
		_persistence_checkFetchedForSet("stockQuantity");
		_persistence_propertyChange("stockQuantity", this.stockQuantity, stockQuantity);
		this.stockQuantity = stockQuantity;
	}

	public java.lang.Float _persistence_get_netPrice() {
		_persistence_checkFetched("netPrice");
		return netPrice;
	}

	public void _persistence_set_netPrice(java.lang.Float netPrice) {
		_persistence_checkFetchedForSet("netPrice");
		_persistence_propertyChange("netPrice", this.netPrice, netPrice);
		this.netPrice = netPrice;
	}

	public java.lang.Float _persistence_get_netPurchasePrice() {
		_persistence_checkFetched("netPurchasePrice");
		return netPurchasePrice;
	}

	public void _persistence_set_netPurchasePrice(java.lang.Float netPurchasePrice) {
		_persistence_checkFetchedForSet("netPurchasePrice");
		_persistence_propertyChange("netPurchasePrice", this.netPurchasePrice, netPurchasePrice);
		this.netPurchasePrice = netPurchasePrice;
	}

	public java.lang.Float _persistence_get_openQuantity() {
		_persistence_checkFetched("openQuantity");
		return openQuantity;
	}

	public void _persistence_set_openQuantity(java.lang.Float openQuantity) {
		_persistence_checkFetchedForSet("openQuantity");
		_persistence_propertyChange("openQuantity", this.openQuantity, openQuantity);
		this.openQuantity = openQuantity;
	}

	public java.lang.String _persistence_get_productDescription2() {
		_persistence_checkFetched("productDescription2");
		return productDescription2;
	}

	public void _persistence_set_productDescription2(java.lang.String productDescription2) {
		_persistence_checkFetchedForSet("productDescription2");
		_persistence_propertyChange("productDescription2", this.productDescription2, productDescription2);
		this.productDescription2 = productDescription2;
	}

	public java.lang.Float _persistence_get_stockValue() {
		_persistence_checkFetched("stockValue");
		return stockValue;
	}

	public void _persistence_set_stockValue(java.lang.Float stockValue) {
		_persistence_checkFetchedForSet("stockValue");
		_persistence_propertyChange("stockValue", this.stockValue, stockValue);
		this.stockValue = stockValue;
	}

	public java.lang.String _persistence_get_productDescription1() {
		_persistence_checkFetched("productDescription1");
		return productDescription1;
	}

	public void _persistence_set_productDescription1(java.lang.String productDescription1) {
		_persistence_checkFetchedForSet("productDescription1");
		_persistence_propertyChange("productDescription1", this.productDescription1, productDescription1);
		this.productDescription1 = productDescription1;
	}

	public java.lang.String _persistence_get_productGroupCode() {
		_persistence_checkFetched("productGroupCode");
		return productGroupCode;
	}

	public void _persistence_set_productGroupCode(java.lang.String productGroupCode) {
		_persistence_checkFetchedForSet("productGroupCode");
		_persistence_propertyChange("productGroupCode", this.productGroupCode, productGroupCode);
		this.productGroupCode = productGroupCode;
	}

	public java.lang.String _persistence_get_productDescription3() {
		_persistence_checkFetched("productDescription3");
		return productDescription3;
	}

	public void _persistence_set_productDescription3(java.lang.String productDescription3) {
		_persistence_checkFetchedForSet("productDescription3");
		_persistence_propertyChange("productDescription3", this.productDescription3, productDescription3);
		this.productDescription3 = productDescription3;
	}

	public java.lang.String _persistence_get_brandDescription() {
		_persistence_checkFetched("brandDescription");
		return brandDescription;
	}

	public void _persistence_set_brandDescription(java.lang.String brandDescription) {
		_persistence_checkFetchedForSet("brandDescription");
		_persistence_propertyChange("brandDescription", this.brandDescription, brandDescription);
		this.brandDescription = brandDescription;
	}

	public java.lang.Float _persistence_get_averageTimeOnStock() {
		_persistence_checkFetched("averageTimeOnStock");
		return averageTimeOnStock;
	}

	public void _persistence_set_averageTimeOnStock(java.lang.Float averageTimeOnStock) {
		_persistence_checkFetchedForSet("averageTimeOnStock");
		_persistence_propertyChange("averageTimeOnStock", this.averageTimeOnStock, averageTimeOnStock);
		this.averageTimeOnStock = averageTimeOnStock;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		// new Long always creates a fresh object, so the reference check in
		// _persistence_propertyChange never suppresses this event. A listener is told of a ccid
		// change even when, for example, 5 is set over 5.
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	public java.lang.String _persistence_get_productGroupDescription() {
		_persistence_checkFetched("productGroupDescription");
		return productGroupDescription;
	}

	public void _persistence_set_productGroupDescription(java.lang.String productGroupDescription) {
		_persistence_checkFetchedForSet("productGroupDescription");
		_persistence_propertyChange("productGroupDescription", this.productGroupDescription, productGroupDescription);
		this.productGroupDescription = productGroupDescription;
	}

	public java.lang.String _persistence_get_eanCode() {
		_persistence_checkFetched("eanCode");
		return eanCode;
	}

	public void _persistence_set_eanCode(java.lang.String eanCode) {
		_persistence_checkFetchedForSet("eanCode");
		_persistence_propertyChange("eanCode", this.eanCode, eanCode);
		this.eanCode = eanCode;
	}

	public java.lang.String _persistence_get_cpc() {
		_persistence_checkFetched("cpc");
		return cpc;
	}

	public void _persistence_set_cpc(java.lang.String cpc) {
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}

	public java.lang.String _persistence_get_unitCode() {
		_persistence_checkFetched("unitCode");
		return unitCode;
	}

	public void _persistence_set_unitCode(java.lang.String unitCode) {
		_persistence_checkFetchedForSet("unitCode");
		_persistence_propertyChange("unitCode", this.unitCode, unitCode);
		this.unitCode = unitCode;
	}

	public java.lang.String _persistence_get_id() {
		_persistence_checkFetched("id");
		return id;
	}

	public void _persistence_set_id(java.lang.String id) {
		_persistence_checkFetchedForSet("id");
		// Changing the id of a stored item changes its equals and hashCode results as well.
		_persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

	public java.lang.Float _persistence_get_issueQuantity() {
		_persistence_checkFetched("issueQuantity");
		return issueQuantity;
	}

	public void _persistence_set_issueQuantity(java.lang.Float issueQuantity) {
		_persistence_checkFetchedForSet("issueQuantity");
		_persistence_propertyChange("issueQuantity", this.issueQuantity, issueQuantity);
		this.issueQuantity = issueQuantity;
	}

	public java.lang.String _persistence_get_producerProductId() {
		_persistence_checkFetched("producerProductId");
		return producerProductId;
	}

	public void _persistence_set_producerProductId(java.lang.String producerProductId) {
		_persistence_checkFetchedForSet("producerProductId");
		_persistence_propertyChange("producerProductId", this.producerProductId, producerProductId);
		this.producerProductId = producerProductId;
	}

	public java.util.Date _persistence_get_lastGoodsReceiptDate() {
		_persistence_checkFetched("lastGoodsReceiptDate");
		return lastGoodsReceiptDate;
	}

	public void _persistence_set_lastGoodsReceiptDate(java.util.Date lastGoodsReceiptDate) {
		_persistence_checkFetchedForSet("lastGoodsReceiptDate");
		_persistence_propertyChange("lastGoodsReceiptDate", this.lastGoodsReceiptDate, lastGoodsReceiptDate);
		this.lastGoodsReceiptDate = lastGoodsReceiptDate;
	}

	public java.lang.Float _persistence_get_stockTurnover() {
		_persistence_checkFetched("stockTurnover");
		return stockTurnover;
	}

	public void _persistence_set_stockTurnover(java.lang.Float stockTurnover) {
		_persistence_checkFetchedForSet("stockTurnover");
		_persistence_propertyChange("stockTurnover", this.stockTurnover, stockTurnover);
		this.stockTurnover = stockTurnover;
	}

	public java.lang.String _persistence_get_crFlag() {
		_persistence_checkFetched("crFlag");
		return crFlag;
	}

	public void _persistence_set_crFlag(java.lang.String crFlag) {
		_persistence_checkFetchedForSet("crFlag");
		_persistence_propertyChange("crFlag", this.crFlag, crFlag);
		this.crFlag = crFlag;
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// As with ccid, new Boolean gives distinct objects each time, so this event fires whenever
		// a listener is present, even if the flag keeps its value.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public java.lang.String _persistence_get_productCode() {
		_persistence_checkFetched("productCode");
		return productCode;
	}

	public void _persistence_set_productCode(java.lang.String productCode) {
		_persistence_checkFetchedForSet("productCode");
		_persistence_propertyChange("productCode", this.productCode, productCode);
		this.productCode = productCode;
	}

	public java.lang.Float _persistence_get_receivedQuantity() {
		_persistence_checkFetched("receivedQuantity");
		return receivedQuantity;
	}

	public void _persistence_set_receivedQuantity(java.lang.Float receivedQuantity) {
		_persistence_checkFetchedForSet("receivedQuantity");
		_persistence_propertyChange("receivedQuantity", this.receivedQuantity, receivedQuantity);
		this.receivedQuantity = receivedQuantity;
	}

	public java.lang.Float _persistence_get_backlogQuantity() {
		_persistence_checkFetched("backlogQuantity");
		return backlogQuantity;
	}

	public void _persistence_set_backlogQuantity(java.lang.Float backlogQuantity) {
		_persistence_checkFetchedForSet("backlogQuantity");
		_persistence_propertyChange("backlogQuantity", this.backlogQuantity, backlogQuantity);
		this.backlogQuantity = backlogQuantity;
	}

	public java.lang.Float _persistence_get_stockInDeliveryQuantity() {
		_persistence_checkFetched("stockInDeliveryQuantity");
		return stockInDeliveryQuantity;
	}

	public void _persistence_set_stockInDeliveryQuantity(java.lang.Float stockInDeliveryQuantity) {
		_persistence_checkFetchedForSet("stockInDeliveryQuantity");
		_persistence_propertyChange("stockInDeliveryQuantity", this.stockInDeliveryQuantity, stockInDeliveryQuantity);
		this.stockInDeliveryQuantity = stockInDeliveryQuantity;
	}

	public java.lang.String _persistence_get_currencyCode() {
		_persistence_checkFetched("currencyCode");
		return currencyCode;
	}

	public void _persistence_set_currencyCode(java.lang.String currencyCode) {
		_persistence_checkFetchedForSet("currencyCode");
		_persistence_propertyChange("currencyCode", this.currencyCode, currencyCode);
		this.currencyCode = currencyCode;
	}

	/**
	 * Java-transient, so it is dropped on serialization; it is set by
	 * _persistence_setPropertyChangeListener and cleared by _persistence_post_clone.
	 */
	protected transient PropertyChangeListener _persistence_listener;

	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;

	/**
	 * Only stored and returned here; no method in this class acts on it.
	 */
	protected transient boolean _persistence_shouldRefreshFetchGroup;

	protected transient Session _persistence_session;

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	public void _persistence_propertyChange(String propertyName, Object oldValue, Object newValue) {
		// Only reference inequality is checked, so equal but distinct Strings or Floats still
		// produce an event, while passing the same instance produces none. With no listener
		// registered, nothing happens.
		if (_persistence_listener != null && oldValue != newValue) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
		}
	}

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		_persistence_session = session;
	}

	public FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		_persistence_fetchGroup = fetchGroup;
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		_persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	public void _persistence_resetFetchGroup() {
	}

	public boolean _persistence_isAttributeFetched(String attribute) {
		// A null fetch group means every attribute counts as fetched. With a group set, an
		// attribute outside it counts as missing, for example stockValue when the group lists only
		// id and processed.
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	public void _persistence_checkFetched(String attribute) {
		// A missing attribute is handed to EntityManagerImpl.processUnfetchedAttribute before the
		// calling getter reads the field.
		if (!this._persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker) this, attribute);
		}
	}

	public void _persistence_checkFetchedForSet(String attribute) {
		// Same check for writes, handed to processUnfetchedAttributeForSet, so the old value
		// reported by the setter's change event is taken after this call.
		if (!this._persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker) this, attribute);
		}
	}

	/**
	 * Relationship info, href link and item links are stored per instance for the provider's REST
	 * support and are Java-transient, so serialization drops them.
	 */
	transient protected List _persistence_relationshipInfo;

	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(List info) {
		_persistence_relationshipInfo = info;
	}

	transient protected Link _persistence_href;

	public Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(Link info) {
		_persistence_href = info;
	}

	transient protected ItemLinks _persistence_links;

	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(ItemLinks links) {
		_persistence_links = links;
	}

	/*
	 * rethrows any throwable unchanged without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original Throwable, checked or not, is
		// thrown unchanged without being wrapped or declared. The RuntimeException return type
		// only lets callers write throw rethrow(...) so the compiler sees that the calling method
		// ends there.
		throw (T) thrown;
	}

}
