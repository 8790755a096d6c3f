/*
 * Maps one row of table WS77 in the "BID" persistence unit to an item of a goods receipt report
 * request: product, supplier, quantity and receipt fields, plus a lazily fetched many-to-one link
 * to its request. The getX/setX methods first reject use after dispose(), then go through matching
 * _persistence_get_/_persistence_set_ accessors. Those accessors check with EclipseLink that the
 * attribute is in the current fetch group, and the setters report the change to any attached
 * PropertyChangeListener before writing the field. The request link lives in a ValueHolder that
 * the accessors keep in step with the plain field. The other _persistence_ methods hold the cache
 * key, primary key, session, fetch group and REST link state that EclipseLink's interfaces ask
 * for, and the pre-persist hook sets the processed flag to false before insert.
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
 * The table name and the discriminator value are the same, so rows of this type are stored and
 * told apart under the single WS77 identifier.
 */
@Entity
@Table(name = "WS77")
@DiscriminatorValue(value = "WS77")
public class BID_GoodsReceiptReportRequestItem implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {

	/**
	 * Used only by prePersistHook, to log a failure before it is rethrown.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_GoodsReceiptReportRequestItem.class);

	private static IPersistenceService persistenceService;
	
	/**
	 * Each new instance gets a random UUID string of 36 characters, which fits the 48-character
	 * column. The key therefore exists before persist, and equals and hashCode can use it from the
	 * moment of construction.
	 */
	@Column(length = 48, name = "ID")
	@Id
	private String id = UUID.randomUUID().toString();
	
	@Column(name = "CCID")
	private long ccid;
	
	@Column(name = "PROCESSED")
	private boolean processed;
	
	@Column(name = "ITEM_NUMBER")
	private Long itemNumber;
	
	@Column(name = "ITEM_ID")
	private String itemId;
	
	@Column(name = "CPC")
	private String cpc;
	
	@Column(name = "EAN_CODE")
	private String eanCode;
	
	@Column(name = "PRODUCT_CODE")
	private String productCode;
	
	@Column(name = "PRODUCT_GROUP_CODE")
	private String productGroupCode;
	
	@Column(name = "PRODUCT_GROUP_DESCRIPTION")
	private String productGroupDescription;
	
	@Column(name = "PRODUCT_DESCRIPTION1")
	private String productDescription1;
	
	@Column(name = "PRODUCT_DESCRIPTION2")
	private String productDescription2;
	
	@Column(name = "PRODUCT_DESCRIPTION3")
	private String productDescription3;
	
	@Column(name = "PRODUCER_PRODUCT_ID")
	private String producerProductId;
	
	@Column(name = "BRAND_DESCRIPTION")
	private String brandDescription;
	
	@Column(name = "CR_FLAG")
	private String crFlag;
	
	/**
	 * A boxed Float, so an unknown quantity is stored as null rather than 0.
	 */
	@Column(name = "RECEIVED_QUANTITY")
	private Float receivedQuantity;
	
	/**
	 * TemporalType.DATE maps only the calendar date to the column. The time of receipt is kept
	 * apart as an int in receiptTime.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "RECEIPT_DATE")
	@Valid
	private Date receiptDate;
	
	/**
	 * A primitive, so it reads 0 until it is set and can never be null. _persistence_set unboxes
	 * it, so passing a null value there throws a NullPointerException.
	 */
	@Column(name = "RECEIPT_TIME")
	private int receiptTime;
	
	@Column(name = "UNIT_CODE")
	private String unitCode;
	
	@Column(name = "SUPPLIER_ID")
	private long supplierId;
	
	@Column(name = "SUPPLIER_NAME")
	private String supplierName;
	
	@Column(name = "DELIVERY_NOTE_NUMBER")
	private Long deliveryNoteNumber;
	
	/**
	 * Lazy fetch means the related request is loaded through _persistence_request_vh when first
	 * read, not along with this row. The field alone may hold a stale value, so read it through
	 * _persistence_get_request.
	 */
	@JoinColumn(name = "REQUEST_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private BID_GoodsReceiptReportRequest request;

	static final long serialVersionUID = -6718133838581055855L;

	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Holds the primary key that EclipseLink assigns through _persistence_setId. It is separate
	 * from the id column field, and _persistence_post_clone clears it.
	 */
	protected transient Object _persistence_primaryKey;
	protected transient CacheKey _persistence_cacheKey;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_request_vh;
	protected transient PropertyChangeListener _persistence_listener;
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient Session _persistence_session;
	protected transient List _persistence_relationshipInfo;
	protected transient Link _persistence_href;
	protected transient ItemLinks _persistence_links;

	/**
	 * A runtime-only flag, never persisted. Once true, every getX/setX call fails through
	 * checkDisposed.
	 */
	@Transient
	@Dispose
	private boolean disposed;

	public BID_GoodsReceiptReportRequestItem() {
		super();
	}

	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Every public getter and setter calls this first, so a disposed item fails fast with a
	 * RuntimeException whose message includes toString().
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Calling it again on a disposed item does nothing. Nothing else is released; the flag alone
	 * blocks later access.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
			
		disposed = true;
	}

	/**
	 * As with every getter here, the value comes through the _persistence_ accessor, so an
	 * attribute left out of a partial fetch is handled by EclipseLink before it is read.
	 */
	public String getId() {
		checkDisposed();
		return _persistence_get_id();
	}
	public void setId(String id) {
		checkDisposed();
		_persistence_set_id(id);
	}
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	public void setCcid(long ccid) {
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
	public Long getItemNumber() {
		checkDisposed();
		return _persistence_get_itemNumber();
	}
	public void setItemNumber(Long itemNumber) {
		checkDisposed();
		_persistence_set_itemNumber(itemNumber);
	}
	public String getItemId() {
		checkDisposed();
		return _persistence_get_itemId();
	}
	public void setItemId(String itemId) {
		checkDisposed();
		_persistence_set_itemId(itemId);
	}
	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}
	public void setCpc(String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}
	public String getEanCode() {
		checkDisposed();
		return _persistence_get_eanCode();
	}
	public void setEanCode(String eanCode) {
		checkDisposed();
		_persistence_set_eanCode(eanCode);
	}
	public String getProductCode() {
		checkDisposed();
		return _persistence_get_productCode();
	}
	public void setProductCode(String productCode) {
		checkDisposed();
		_persistence_set_productCode(productCode);
	}
	public String getProductGroupCode() {
		checkDisposed();
		return _persistence_get_productGroupCode();
	}
	public void setProductGroupCode(String productGroupCode) {
		checkDisposed();
		_persistence_set_productGroupCode(productGroupCode);
	}
	public String getProductGroupDescription() {
		checkDisposed();
		return _persistence_get_productGroupDescription();
	}
	public void setProductGroupDescription(String productGroupDescription) {
		checkDisposed();
		_persistence_set_productGroupDescription(productGroupDescription);
	}
	public String getProductDescription1() {
		checkDisposed();
		return _persistence_get_productDescription1();
	}
	public void setProductDescription1(String productDescription1) {
		checkDisposed();
		_persistence_set_productDescription1(productDescription1);
	}
	public String getProductDescription2() {
		checkDisposed();
		return _persistence_get_productDescription2();
	}
	public void setProductDescription2(String productDescription2) {
		checkDisposed();
		_persistence_set_productDescription2(productDescription2);
	}
	public String getProductDescription3() {
		checkDisposed();
		return _persistence_get_productDescription3();
	}
	public void setProductDescription3(String productDescription3) {
		checkDisposed();
		_persistence_set_productDescription3(productDescription3);
	}
	public String getProducerProductId() {
		checkDisposed();
		return _persistence_get_producerProductId();
	}
	public void setProducerProductId(String producerProductId) {
		checkDisposed();
		_persistence_set_producerProductId(producerProductId);
	}
	public String getBrandDescription() {
		checkDisposed();
		return _persistence_get_brandDescription();
	}
	public void setBrandDescription(String brandDescription) {
		checkDisposed();
		_persistence_set_brandDescription(brandDescription);
	}
	public String getCrFlag() {
		checkDisposed();
		return _persistence_get_crFlag();
	}
	public void setCrFlag(String crFlag) {
		checkDisposed();
		_persistence_set_crFlag(crFlag);
	}
	public Float getReceivedQuantity() {
		checkDisposed();
		return _persistence_get_receivedQuantity();
	}
	public void setReceivedQuantity(Float receivedQuantity) {
		checkDisposed();
		_persistence_set_receivedQuantity(receivedQuantity);
	}
	public Date getReceiptDate() {
		checkDisposed();
		return _persistence_get_receiptDate();
	}
	public void setReceiptDate(Date receiptDate) {
		checkDisposed();
		_persistence_set_receiptDate(receiptDate);
	}
	public int getReceiptTime() {
		checkDisposed();
		return _persistence_get_receiptTime();
	}
	public void setReceiptTime(int receiptTime) {
		checkDisposed();
		_persistence_set_receiptTime(receiptTime);
	}
	public String getUnitCode() {
		checkDisposed();
		return _persistence_get_unitCode();
	}
	public void setUnitCode(String unitCode) {
		checkDisposed();
		_persistence_set_unitCode(unitCode);
	}
	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}
	public void setSupplierId(long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}
	public String getSupplierName() {
		checkDisposed();
		return _persistence_get_supplierName();
	}
	public void setSupplierName(String supplierName) {
		checkDisposed();
		_persistence_set_supplierName(supplierName);
	}
	public Long getDeliveryNoteNumber() {
		checkDisposed();
		return _persistence_get_deliveryNoteNumber();
	}
	public void setDeliveryNoteNumber(Long deliveryNoteNumber) {
		checkDisposed();
		_persistence_set_deliveryNoteNumber(deliveryNoteNumber);
	}
	public BID_GoodsReceiptReportRequest getRequest() {
		checkDisposed();
		return _persistence_get_request();
	}

	/**
	 * Keeps both ends of the link in step. The old request is read and told to drop this item
	 * before the field changes, and only then is the new request told to add it. Passing null
	 * detaches the item, and no add call is made.
	 */
	public void setRequest(BID_GoodsReceiptReportRequest request) {
		checkDisposed();
	    // The old request must be read here, before internalSetRequest replaces it, or it could no
	    // longer be reached to drop this item.
	    if(_persistence_get_request() != null)
       	_persistence_get_request().internalRemoveFromRequestItems(this);
		
	    internalSetRequest(request);
		
	    if(_persistence_get_request() != null)
	   	_persistence_get_request().internalAddToRequestItems(this);
	}

	/**
	 * Writes the link without the disposed check and without calling either request. It is the
	 * one-sided form for code that already updates the other end itself.
	 */
	public void internalSetRequest(BID_GoodsReceiptReportRequest request) {
		_persistence_set_request(request);
	}


	// Default values
	public void fillContent() {
		// Runs from prePersistHook on every persist. An item is therefore inserted with processed
		// false even if setProcessed(true) was called before persist.
		_persistence_set_processed(false);
	}
	
	/**
	 * Identity rests on the id alone, compared with String.equals. Two items with null ids count
	 * as equal, and all other fields are ignored.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance of a subclass never equals an instance of this
		// class, even when the ids match.
		if (getClass() != obj.getClass())
			return false;
		BID_GoodsReceiptReportRequestItem other = (BID_GoodsReceiptReportRequestItem) obj;
		if (_persistence_get_id() == null) {
			if (other._persistence_get_id() != null)
				return false;
		} else if (!_persistence_get_id().equals(other._persistence_get_id()))
			return false;
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	@Override
	public int hashCode() {
		// Uses the id alone, to match equalVersions. With a null id the result is 31*1+0 = 31;
		// otherwise it is 31 plus the id's String hash, with int overflow wrapping.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((_persistence_get_id() == null) ? 0 : _persistence_get_id()
						.hashCode());
		return result;
	}

	@PreRemove
	protected void preRemove() {

	}
	
	// superindexes 
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list on each call, so callers can change it without affecting this entity.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/**
	 * A no-op, as are fullyRebuildSuperindexes and needsFullySuperindexRebuild (which returns
	 * false), since this entity declares no superindexes.
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	return;
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		return;
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Called by JPA before insert. Any exception from fillContent is logged with the class logger
	 * and then rethrown unchanged, so the persist still fails.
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
		return;
	}

	@PostUpdate
	protected void postUpdateHook() {
		return;
	}

	/**
	 * Runs on a shallow copy. The value holder is cloned so the copy does not share lazy-load
	 * state with the source, and the listener, fetch group, session and primary key are cleared so
	 * the copy starts detached from EclipseLink's tracking.
	 */
	public Object _persistence_post_clone() {
		if (_persistence_request_vh != null) {
			_persistence_request_vh = (WeavedAttributeValueHolderInterface)_persistence_request_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Object.clone copies every field one by one, the shared value holder included;
	 * _persistence_post_clone is the step that separates them.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch(Throwable e) {
			// sneakyThrow rethrows the caught Throwable as it is, without wrapping it. The throw
			// keyword here only satisfies the compiler's return rule.
			throw sneakyThrow(e);
		}
	}

	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	public void _persistence_setId(Object primaryKey) {
		this._persistence_primaryKey = primaryKey;
	}

	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}

	/**
	 * The source object is ignored; EclipseLink only needs a new blank instance of this type.
	 */
	public Object _persistence_new(PersistenceObject sourceObject) {
		return new BID_GoodsReceiptReportRequestItem();
	}

	/**
	 * Attribute names are compared with ==, by reference, so a lookup matches only when the caller
	 * passes the same interned string constant. An unknown name returns null, and primitive fields
	 * come back boxed.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "supplierName") {
			return supplierName;
		}
		if (attribute == "itemNumber") {
			return itemNumber;
		}
		if (attribute == "request") {
			return request;
		}
		if (attribute == "supplierId") {
			return supplierId;
		}
		if (attribute == "producerProductId") {
			return producerProductId;
		}
		if (attribute == "receiptDate") {
			return receiptDate;
		}
		if (attribute == "crFlag") {
			return crFlag;
		}
		if (attribute == "productDescription2") {
			return productDescription2;
		}
		if (attribute == "productDescription1") {
			return productDescription1;
		}
		if (attribute == "processed") {
			// Returned boxed as Boolean, as supplierId, receiptTime and ccid are returned boxed
			// too.
			return processed;
		}
		if (attribute == "itemId") {
			return itemId;
		}
		if (attribute == "productGroupCode") {
			return productGroupCode;
		}
		if (attribute == "productDescription3") {
			return productDescription3;
		}
		if (attribute == "brandDescription") {
			return brandDescription;
		}
		if (attribute == "receiptTime") {
			return receiptTime;
		}
		if (attribute == "productCode") {
			return productCode;
		}
		if (attribute == "ccid") {
			return ccid;
		}
		if (attribute == "productGroupDescription") {
			return productGroupDescription;
		}
		if (attribute == "eanCode") {
			return eanCode;
		}
		if (attribute == "cpc") {
			return cpc;
		}
		if (attribute == "unitCode") {
			return unitCode;
		}
		if (attribute == "receivedQuantity") {
			return receivedQuantity;
		}
		if (attribute == "id") {
			return id;
		}
		if (attribute == "deliveryNoteNumber") {
			return deliveryNoteNumber;
		}
		return null;
	}

	/**
	 * Writes the field directly, with no fetch check and no change event, unlike the
	 * _persistence_set_ accessors. An unmatched name is silently ignored.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "supplierName") {
			this.supplierName = (String)value;
			return;
		}
		if (attribute == "itemNumber") {
			this.itemNumber = (Long)value;
			return;
		}
		if (attribute == "request") {
			this.request = (BID_GoodsReceiptReportRequest)value;
			return;
		}
		if (attribute == "supplierId") {
			// The cast unboxes into a long, so the value must be a non-null Long; a null or an
			// Integer here throws.
			this.supplierId = (Long)value;
			return;
		}
		if (attribute == "producerProductId") {
			this.producerProductId = (String)value;
			return;
		}
		if (attribute == "receiptDate") {
			this.receiptDate = (Date)value;
			return;
		}
		if (attribute == "crFlag") {
			this.crFlag = (String)value;
			return;
		}
		if (attribute == "productDescription2") {
			this.productDescription2 = (String)value;
			return;
		}
		if (attribute == "productDescription1") {
			this.productDescription1 = (String)value;
			return;
		}
		if (attribute == "processed") {
			// Must be a non-null Boolean; a null value throws a NullPointerException on unboxing.
			this.processed = (Boolean)value;
			return;
		}
		if (attribute == "itemId") {
			this.itemId = (String)value;
			return;
		}
		if (attribute == "productGroupCode") {
			this.productGroupCode = (String)value;
			return;
		}
		if (attribute == "productDescription3") {
			this.productDescription3 = (String)value;
			return;
		}
		if (attribute == "brandDescription") {
			this.brandDescription = (String)value;
			return;
		}
		if (attribute == "receiptTime") {
			// Must be a non-null Integer, because receiptTime is a primitive int.
			this.receiptTime = (Integer)value;
			return;
		}
		if (attribute == "productCode") {
			this.productCode = (String)value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if (attribute == "productGroupDescription") {
			this.productGroupDescription = (String)value;
			return;
		}
		if (attribute == "eanCode") {
			this.eanCode = (String)value;
			return;
		}
		if (attribute == "cpc") {
			this.cpc = (String)value;
			return;
		}
		if (attribute == "unitCode") {
			this.unitCode = (String)value;
			return;
		}
		if (attribute == "receivedQuantity") {
			this.receivedQuantity = (Float)value;
			return;
		}
		if (attribute == "id") {
			this.id = (String)value;
			return;
		}
		if (attribute == "deliveryNoteNumber") {
			this.deliveryNoteNumber = (Long)value;
			return;
		}
	}

	public String _persistence_get_supplierName(){
		_persistence_checkFetched("supplierName");
		return this.supplierName;
	}

	public void _persistence_set_supplierName(String supplierName){
		_persistence_checkFetchedForSet("supplierName");
		_persistence_propertyChange("supplierName", this.supplierName, supplierName);
		this.supplierName = supplierName;
	}

	public Long _persistence_get_itemNumber(){
		_persistence_checkFetched("itemNumber");
		return this.itemNumber;
	}

	public void _persistence_set_itemNumber(Long itemNumber){
		_persistence_checkFetchedForSet("itemNumber");
		_persistence_propertyChange("itemNumber", this.itemNumber, itemNumber);
		this.itemNumber = itemNumber;
	}

	/**
	 * Creates the holder at most once, wrapping whatever the plain field holds right now. The
	 * newly-created flag tells _persistence_get_request_vh that the field and the holder still
	 * need to be brought in step.
	 */
	protected void _persistence_initialize_request_vh() {
		if (_persistence_request_vh == null) {
			_persistence_request_vh = new ValueHolder(request);
			_persistence_request_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before the holder is handed out, the field is synced into it if the holder follows the
	 * property or was just created, so EclipseLink sees the current request.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_request_vh() {
		_persistence_initialize_request_vh();
		if ((_persistence_request_vh.isCoordinatedWithProperty() || _persistence_request_vh.isNewlyWeavedValueHolder())) {
			BID_GoodsReceiptReportRequest request = this._persistence_get_request();
			if (request != _persistence_request_vh.getValue()) {
				_persistence_set_request(request);
			}
		}
		return _persistence_request_vh;
	}

	/**
	 * If the new holder has already loaded its value, that value is copied into the field through
	 * the setter, so listeners see the change. If not, the field is set to null, so the next read
	 * goes through the holder and triggers the load.
	 */
	public void _persistence_set_request_vh(WeavedAttributeValueHolderInterface value_vh) {
		_persistence_request_vh = value_vh;
		if (_persistence_request_vh.isInstantiated()) {
			BID_GoodsReceiptReportRequest request = _persistence_get_request();
			Object newRequest = _persistence_request_vh.getValue();
			if (request != newRequest) {
				_persistence_set_request((BID_GoodsReceiptReportRequest)newRequest);
			}
		} else {
			this.request = null;
		}
	}

	/**
	 * Every read goes through the holder, and getValue may load the request lazily. The plain
	 * field is refreshed from the result, so the two stay equal after any read.
	 */
	public BID_GoodsReceiptReportRequest _persistence_get_request(){
		_persistence_checkFetched("request");
		_persistence_initialize_request_vh();
		this.request = (BID_GoodsReceiptReportRequest)_persistence_request_vh.getValue();
		return this.request;
	}

	/**
	 * The old value is read back from the holder first, so the change event reports the request as
	 * it was actually loaded, not a stale field value. The field and the holder are then both set
	 * to the new request.
	 */
	public void _persistence_set_request(BID_GoodsReceiptReportRequest request){
		_persistence_checkFetchedForSet("request");
		_persistence_initialize_request_vh();
		this.request = (BID_GoodsReceiptReportRequest)_persistence_request_vh.getValue();
		_persistence_propertyChange("request", this.request, request);
		this.request = request;
		_persistence_request_vh.setValue(request);
	}

	public long _persistence_get_supplierId(){
		_persistence_checkFetched("supplierId");
		return this.supplierId;
	}

	public void _persistence_set_supplierId(long supplierId){
		_persistence_checkFetchedForSet("supplierId");
		// Both values are boxed into new Long objects. Because _persistence_propertyChange
		// compares by reference, an event fires even when the number is unchanged; for example,
		// setSupplierId(5) on a value of 5 still notifies the listener. The same holds for
		// processed, receiptTime and ccid.
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
		this.supplierId = supplierId;
	}

	public String _persistence_get_producerProductId(){
		_persistence_checkFetched("producerProductId");
		return this.producerProductId;
	}

	public void _persistence_set_producerProductId(String producerProductId){
		_persistence_checkFetchedForSet("producerProductId");
		_persistence_propertyChange("producerProductId", this.producerProductId, producerProductId);
		this.producerProductId = producerProductId;
	}

	public Date _persistence_get_receiptDate(){
		_persistence_checkFetched("receiptDate");
		return this.receiptDate;
	}

	public void _persistence_set_receiptDate(Date receiptDate){
		_persistence_checkFetchedForSet("receiptDate");
		_persistence_propertyChange("receiptDate", this.receiptDate, receiptDate);
		this.receiptDate = receiptDate;
	}

	public String _persistence_get_crFlag(){
		_persistence_checkFetched("crFlag");
		return this.crFlag;
	}

	public void _persistence_set_crFlag(String crFlag){
		_persistence_checkFetchedForSet("crFlag");
		_persistence_propertyChange("crFlag", this.crFlag, crFlag);
		this.crFlag = crFlag;
	}

	public String _persistence_get_productDescription2(){
		_persistence_checkFetched("productDescription2");
		return this.productDescription2;
	}

	public void _persistence_set_productDescription2(String productDescription2){
		_persistence_checkFetchedForSet("productDescription2");
		_persistence_propertyChange("productDescription2", this.productDescription2, productDescription2);
		this.productDescription2 = productDescription2;
	}

	public String _persistence_get_productDescription1(){
		_persistence_checkFetched("productDescription1");
		return this.productDescription1;
	}

	public void _persistence_set_productDescription1(String productDescription1){
		_persistence_checkFetchedForSet("productDescription1");
		_persistence_propertyChange("productDescription1", this.productDescription1, productDescription1);
		this.productDescription1 = productDescription1;
	}

	public boolean _persistence_get_processed(){
		_persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean processed){
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public String _persistence_get_itemId(){
		_persistence_checkFetched("itemId");
		return this.itemId;
	}

	public void _persistence_set_itemId(String itemId){
		_persistence_checkFetchedForSet("itemId");
		_persistence_propertyChange("itemId", this.itemId, itemId);
		this.itemId = itemId;
	}

	public String _persistence_get_productGroupCode(){
		_persistence_checkFetched("productGroupCode");
		return this.productGroupCode;
	}

	public void _persistence_set_productGroupCode(String productGroupCode){
		_persistence_checkFetchedForSet("productGroupCode");
		_persistence_propertyChange("productGroupCode", this.productGroupCode, productGroupCode);
		this.productGroupCode = productGroupCode;
	}

	public String _persistence_get_productDescription3(){
		_persistence_checkFetched("productDescription3");
		return this.productDescription3;
	}

	public void _persistence_set_productDescription3(String productDescription3){
		_persistence_checkFetchedForSet("productDescription3");
		_persistence_propertyChange("productDescription3", this.productDescription3, productDescription3);
		this.productDescription3 = productDescription3;
	}

	public String _persistence_get_brandDescription(){
		_persistence_checkFetched("brandDescription");
		return this.brandDescription;
	}

	public void _persistence_set_brandDescription(String brandDescription){
		_persistence_checkFetchedForSet("brandDescription");
		_persistence_propertyChange("brandDescription", this.brandDescription, brandDescription);
		this.brandDescription = brandDescription;
	}

	public int _persistence_get_receiptTime(){
		_persistence_checkFetched("receiptTime");
		return this.receiptTime;
	}

	public void _persistence_set_receiptTime(int receiptTime){
		_persistence_checkFetchedForSet("receiptTime");
		_persistence_propertyChange("receiptTime", new Integer(this.receiptTime), new Integer(receiptTime));
		this.receiptTime = receiptTime;
	}

	public String _persistence_get_productCode(){
		_persistence_checkFetched("productCode");
		return this.productCode;
	}

	public void _persistence_set_productCode(String productCode){
		_persistence_checkFetchedForSet("productCode");
		_persistence_propertyChange("productCode", this.productCode, productCode);
		this.productCode = productCode;
	}

	public long _persistence_get_ccid(){
		_persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long ccid){
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	public String _persistence_get_productGroupDescription(){
		_persistence_checkFetched("productGroupDescription");
		return this.productGroupDescription;
	}

	public void _persistence_set_productGroupDescription(String productGroupDescription){
		_persistence_checkFetchedForSet("productGroupDescription");
		_persistence_propertyChange("productGroupDescription", this.productGroupDescription, productGroupDescription);
		this.productGroupDescription = productGroupDescription;
	}

	public String _persistence_get_eanCode(){
		_persistence_checkFetched("eanCode");
		return this.eanCode;
	}

	public void _persistence_set_eanCode(String eanCode){
		_persistence_checkFetchedForSet("eanCode");
		_persistence_propertyChange("eanCode", this.eanCode, eanCode);
		this.eanCode = eanCode;
	}

	public String _persistence_get_cpc(){
		_persistence_checkFetched("cpc");
		return this.cpc;
	}

	public void _persistence_set_cpc(String cpc){
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}

	public String _persistence_get_unitCode(){
		_persistence_checkFetched("unitCode");
		return this.unitCode;
	}

	public void _persistence_set_unitCode(String unitCode){
		_persistence_checkFetchedForSet("unitCode");
		_persistence_propertyChange("unitCode", this.unitCode, unitCode);
		this.unitCode = unitCode;
	}

	public Float _persistence_get_receivedQuantity(){
		_persistence_checkFetched("receivedQuantity");
		return this.receivedQuantity;
	}

	public void _persistence_set_receivedQuantity(Float receivedQuantity){
		_persistence_checkFetchedForSet("receivedQuantity");
		_persistence_propertyChange("receivedQuantity", this.receivedQuantity, receivedQuantity);
		this.receivedQuantity = receivedQuantity;
	}

	public String _persistence_get_id(){
		_persistence_checkFetched("id");
		return this.id;
	}

	public void _persistence_set_id(String id){
		_persistence_checkFetchedForSet("id");
		_persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

	public Long _persistence_get_deliveryNoteNumber(){
		_persistence_checkFetched("deliveryNoteNumber");
		return this.deliveryNoteNumber;
	}

	public void _persistence_set_deliveryNoteNumber(Long deliveryNoteNumber){
		_persistence_checkFetchedForSet("deliveryNoteNumber");
		_persistence_propertyChange("deliveryNoteNumber", this.deliveryNoteNumber, deliveryNoteNumber);
		this.deliveryNoteNumber = deliveryNoteNumber;
	}

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	/**
	 * Does nothing while no listener is attached. Values are compared by reference, not with
	 * equals, so two equal but distinct Strings still produce an event, while passing the same
	 * object suppresses it.
	 */
	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		if (_persistence_listener != null && (oldValue != newValue)) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		this._persistence_session = session;
	}

	public FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	public void _persistence_resetFetchGroup() {
	}

	/**
	 * With no fetch group set, the entity counts as fully loaded and every attribute passes.
	 * Otherwise only attributes that the fetch group contains are treated as fetched.
	 */
	public boolean _persistence_isAttributeFetched(String attribute) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	/**
	 * Called before each field read, so a read of an attribute that a partial query skipped is
	 * passed to EntityManagerImpl.processUnfetchedAttribute instead of returning the unloaded
	 * field.
	 */
	public void _persistence_checkFetched(String attribute) {
		if (! _persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute(this, attribute);
		}
	}

	/**
	 * Called before each field write. It has the same gate as _persistence_checkFetched but uses
	 * EntityManagerImpl.processUnfetchedAttributeForSet, so a write to an attribute that was not
	 * fetched is handled first.
	 */
	public void _persistence_checkFetchedForSet(String attribute) {
		if (! _persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
		}
	}

	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(List relationshipInfo) {
		this._persistence_relationshipInfo = relationshipInfo;
	}

	public Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(Link link) {
		this._persistence_href = link;
	}

	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(ItemLinks links) {
		this._persistence_links = links;
	}

	/**
	 * Type erasure makes the cast to T unchecked, so any Throwable, checked ones included, leaves
	 * here without a throws clause on the caller. The declared RuntimeException return type is
	 * never actually produced.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable throwable ) throws T {
		throw (T)throwable;
	}
}
