/*
 * Holds one line of a sales report request in table WS80: product codes and descriptions,
 * quantity, prices, sales date and time, channel and voucher numbers, plus a processed flag. Each
 * item points to one parent BID_SalesReportRequest and owns a list of
 * BID_SalesReportRequestExtensionField rows. Public accessors first reject use after dispose() and
 * then go through the _persistence_ accessors, which check the EclipseLink fetch group before
 * touching a field. The request link is read through a lazy value holder, so the request field
 * alone may be stale. Relationship setters update the other entity through its internal add/remove
 * methods, and the pre-persist hook resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.slf4j.Logger;

/**
 * Entity whose EclipseLink interfaces require the fetch-group, session, cache-key and value-holder
 * hooks further down; the discriminator value matches the table name.
 */
@Entity
@Table(name = "WS80")
@DiscriminatorValue(value = "WS80")
public class BID_SalesReportRequestItem implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedRest {
	/**
	 * Shared by all instances; only prePersistHook writes to it, when fillContent fails.
	 */
	private static Logger log = org.slf4j.LoggerFactory.getLogger(BID_SalesReportRequestItem.class);
	/**
	 * Runtime-only flag, not mapped to a column; once dispose() sets it, every accessor that calls
	 * checkDisposed throws.
	 */
	@Transient
	@Dispose
	private boolean disposed;
	private static IPersistenceService persistenceService;

	
	/**
	 * Name of the persistence unit the entity belongs to, for callers that look the unit up by
	 * entity class.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Primary key, filled with a random UUID string (36 characters, within the 48-character
	 * column) when the object is constructed, so a new item has an id before it is persisted;
	 * equals and hashCode depend only on this value.
	 */
	@Id
	@Column(name = "ID", length = 48)	
	private String id = UUID.randomUUID().toString();
	
	/**
	 * Primitive column, so it reads as 0 until set and can never be null.
	 */
	@Column(name = "CCID")	
	private long ccid;
	
	/**
	 * Primitive flag; prePersistHook forces it to false on insert, whatever a caller set before.
	 */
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
	
	//Product code is the property which is used from SW.
	@Column(name = "PRODUCT_CODE")
	
		
	private String productCode;
	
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
	
	@Column(name = "SALES_QUANTITY")
	
		
	private Long salesQuantity;
	
	/**
	 * Stored with DATE precision, so any time-of-day part of the Date is dropped in the column;
	 * the time of sale is kept separately in salesTime.
	 */
	@Column(name = "SALES_DATE")
	@Temporal(TemporalType.DATE)
	
	@Valid
	
	private java.util.Date salesDate;
	
	/**
	 * Primitive int, so an unset value reads as 0 rather than null.
	 */
	@Column(name = "SALES_TIME")
	
		
	private int salesTime;
	
	@Column(name = "UNIT_CODE")
	
		
	private String unitCode;
	
	@Column(name = "CURRENCY_CODE")
	
		
	private String currencyCode;
	
	@Column(name = "SALES_PRICE")
	
		
	private Float salesPrice;
	
	@Column(name = "NET_PRICE")
	
		
	private Float netPrice;
	
	@Column(name = "GROSS_PRICE")
	
		
	private Float grossPrice;
	
	@Column(name = "NET_PURCHASE_PRICE")
	
		
	private Float netPurchasePrice;
	
	@Column(name = "NET_MARGIN")
	
		
	private Float netMargin;
	
	@Column(name = "NET_YIELD")
	
		
	private Float netYield;
	
	@Column(name = "TURNOVER_PERIOD")
	
		
	private Long turnoverPeriod;
	
	@Column(name = "SERIAL_NUMBER")
	
		
	private String serialNumber;
	
	//Chain shop and Discount shop have only one channel where = 0. e-Commerce has at least 2 sales channels, where = 1 is online and = 2 is call center.
	@Column(name = "SALES_CHANNEL")
	
		
	private Long salesChannel;
	
	@Column(name = "VOUCHER_NUMBER")
	
		
	private Long voucherNumber;
	
	@Column(name = "VOUCHER_ITEM_NUMBER")
	
		
	private Long voucherItemNumber;
	
	@Column(name = "VOUCHER_CANCELED")
	
		
	private Long voucherCanceled;
	
	/**
	 * Lazy many-to-one; the actual value is read through _persistence_request_vh, and the foreign
	 * key is column REQUEST_ID.
	 */
	@ManyToOne(fetch = FetchType.LAZY)	
	@JoinColumn(name = "REQUEST_ID")	
	private BID_SalesReportRequest request;
	

	/**
	 * Inverse side of the link: the extension field's requestItem owns the foreign key. Removing
	 * this item cascades to its fields, and a field dropped from the collection is deleted as an
	 * orphan. The list is loaded eagerly with the item.
	 */
	@JoinColumn(name = "EXTENSION_FIELDS_ID")	
	@OneToMany(mappedBy = "requestItem", cascade = CascadeType.REMOVE, orphanRemoval = true, fetch = FetchType.EAGER)	
	
	private List<BID_SalesReportRequestExtensionField> extensionFields;
	
	static final long serialVersionUID = -1658312242887926007L;
	
	/**
	 * Reports the flag that dispose() sets; it is the only guard consulted by checkDisposed.
	 */
	@Dispose
	public boolean isDisposed() {
		return disposed;
	}	

	/**
	 * Called first in nearly every public accessor, so a disposed item fails fast with a
	 * RuntimeException naming the object instead of returning field values.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * A second call returns at once, so disposing is idempotent.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		// The try/finally makes sure disposed becomes true on every path, including the early
		// return inside the block and an exception thrown while disposing a child.
		try {			
			

			// When extension fields are present, each one is disposed as well, so a field reached
			// from this item is unusable afterwards; with a null list only the flag changes.
			if(_persistence_get_extensionFields() != null) {
				List<net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestExtensionField> _persistence_get_extensionFields_LIST = _persistence_get_extensionFields();
				for(net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestExtensionField _persistence_get_extensionFields_ITEM : _persistence_get_extensionFields_LIST) {
					_persistence_get_extensionFields_ITEM.dispose();					
				}
				
				// Drops the reference to the list after its elements are disposed.
				_persistence_set_extensionFields(null);
				// Leaving from inside try still runs the finally block, so the flag is set here
				// too.
				return;
			}
		} finally {
			disposed = true;
		}
	}


	/**
	 * Every getter and setter below follows the same pattern: checkDisposed, then the matching
	 * _persistence_ accessor, which may load unfetched attributes first.
	 */
	public String getId() {
		checkDisposed();
	
		return _persistence_get_id();
	}
	
	public void setId(String id) {
	
	checkDisposed();
	
	
	_persistence_set_id(id);
	}

	/**
	 * Returns 0 for an item whose ccid was never set, since the field is primitive.
	 */
	public long getCcid() {
		checkDisposed();
	
		return _persistence_get_ccid();
	}
	
	public void setCcid(long ccid) {
	
	checkDisposed();
	
	
	_persistence_set_ccid(ccid);
	}

	/**
	 * Reflects the stored flag; on a newly persisted item this is false because prePersistHook
	 * resets it.
	 */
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

	//Product code is the property which is used from SW.
	public String getProductCode() {
		checkDisposed();
	
		return _persistence_get_productCode();
	}
	
	public void setProductCode(String productCode) {
	
	checkDisposed();
	
	
	_persistence_set_productCode(productCode);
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

	public Long getSalesQuantity() {
		checkDisposed();
	
		return _persistence_get_salesQuantity();
	}
	
	public void setSalesQuantity(Long salesQuantity) {
	
	checkDisposed();
	
	
	_persistence_set_salesQuantity(salesQuantity);
	}

	public java.util.Date getSalesDate() {
		checkDisposed();
	
		return _persistence_get_salesDate();
	}
	
	public void setSalesDate(java.util.Date salesDate) {
	
	checkDisposed();
	
	
	_persistence_set_salesDate(salesDate);
	}

	/**
	 * Primitive int, so a missing value comes back as 0.
	 */
	public int getSalesTime() {
		checkDisposed();
	
		return _persistence_get_salesTime();
	}
	
	public void setSalesTime(int salesTime) {
	
	checkDisposed();
	
	
	_persistence_set_salesTime(salesTime);
	}

	public String getUnitCode() {
		checkDisposed();
	
		return _persistence_get_unitCode();
	}
	
	public void setUnitCode(String unitCode) {
	
	checkDisposed();
	
	
	_persistence_set_unitCode(unitCode);
	}

	public String getCurrencyCode() {
		checkDisposed();
	
		return _persistence_get_currencyCode();
	}
	
	public void setCurrencyCode(String currencyCode) {
	
	checkDisposed();
	
	
	_persistence_set_currencyCode(currencyCode);
	}

	public Float getSalesPrice() {
		checkDisposed();
	
		return _persistence_get_salesPrice();
	}
	
	public void setSalesPrice(Float salesPrice) {
	
	checkDisposed();
	
	
	_persistence_set_salesPrice(salesPrice);
	}

	public Float getNetPrice() {
		checkDisposed();
	
		return _persistence_get_netPrice() ;
	}
	
	public void setNetPrice(Float netPrice) {
	
	checkDisposed();
	
	
	_persistence_set_netPrice(netPrice);
	}

	public Float getGrossPrice() {
		checkDisposed();
	
		return _persistence_get_grossPrice();
	}
	
	public void setGrossPrice(Float grossPrice) {
	
	checkDisposed();
	
	
	_persistence_set_grossPrice(grossPrice);
	}

	public Float getNetPurchasePrice() {
		checkDisposed();
	
		return _persistence_get_netPurchasePrice();
	}
	
	public void setNetPurchasePrice(Float netPurchasePrice) {
	
	checkDisposed();
	
	
	_persistence_set_netPurchasePrice(netPurchasePrice);
	}

	public Float getNetMargin() {
		checkDisposed();
	
		return _persistence_get_netMargin();
	}
	
	public void setNetMargin(Float netMargin) {
	
	checkDisposed();
	
	
	_persistence_set_netMargin(netMargin);
	}

	public Float getNetYield() {
		checkDisposed();
	
		return _persistence_get_netYield();
	}
	
	public void setNetYield(Float netYield) {
	
	checkDisposed();
	
	
	_persistence_set_netYield(netYield);
	}

	public Long getTurnoverPeriod() {
		checkDisposed();
	
		return _persistence_get_turnoverPeriod();
	}
	
	public void setTurnoverPeriod(Long turnoverPeriod) {
	
	checkDisposed();
	
	
	_persistence_set_turnoverPeriod(turnoverPeriod);
	}

	public String getSerialNumber() {
		checkDisposed();
	
		return _persistence_get_serialNumber();
	}
	
	public void setSerialNumber(String serialNumber) {
	
	checkDisposed();
	
	
	_persistence_set_serialNumber(serialNumber);
	}

	//Chain shop and Discount shop have only one channel where = 0. e-Commerce has at least 2 sales channels, where = 1 is online and = 2 is call center.
	public Long getSalesChannel() {
		checkDisposed();
	
		return _persistence_get_salesChannel();
	}
	
	public void setSalesChannel(Long salesChannel) {
	
	checkDisposed();
	
	
	_persistence_set_salesChannel(salesChannel);
	}

	public Long getVoucherNumber() {
		checkDisposed();
	
		return _persistence_get_voucherNumber();
	}
	
	public void setVoucherNumber(Long voucherNumber) {
	
	checkDisposed();
	
	
	_persistence_set_voucherNumber(voucherNumber);
	}

	public Long getVoucherItemNumber() {
		checkDisposed();
	
		return _persistence_get_voucherItemNumber();
	}
	
	public void setVoucherItemNumber(Long voucherItemNumber) {
	
	checkDisposed();
	
	
	_persistence_set_voucherItemNumber(voucherItemNumber);
	}

	public Long getVoucherCanceled() {
		checkDisposed();
	
		return _persistence_get_voucherCanceled();
	}
	
	public void setVoucherCanceled(Long voucherCanceled) {
	
	checkDisposed();
	
	
	_persistence_set_voucherCanceled(voucherCanceled);
	}

	/**
	 * Reading the request goes through the value holder, so a lazily mapped parent may be loaded
	 * from the database here.
	 */
	public BID_SalesReportRequest getRequest() {
		checkDisposed();
	
		return _persistence_get_request();
	}
	
	/**
	 * Keeps both ends of the link in step; for example, moving an item from request A to request B
	 * removes it from A's item list, points it at B, then adds it to B's list. Passing null only
	 * detaches it from the old request.
	 */
	public void setRequest(BID_SalesReportRequest request) {
	
	checkDisposed();
	

		
	
		// Detach from the current parent before the field changes, otherwise the old request would
		// keep listing this item.
		if(_persistence_get_request() != null){
			_persistence_get_request().internalRemoveFromRequestItems(this);
		}
		// Sets the field through the value holder without touching either request's list.
		internalSetRequest(request);
		// Reads the field back rather than using the argument, which is the same value here and
		// null when detaching.
		if(_persistence_get_request() != null){
			_persistence_get_request().internalAddToRequestItems(this);
		}
				
	
	
	}

	

	/**
	 * One-sided setter with no disposed check and no list update; used when only this end of the
	 * link should change, as setRequest does between its two list calls.
	 */
	public void internalSetRequest(BID_SalesReportRequest request) {
		_persistence_set_request(request);
		
	}
	/**
	 * Returns a read-only view over the live list, so callers see later changes but must use
	 * addTo/removeFrom to modify it; never null, since the internal getter creates an empty list
	 * on demand.
	 */
	public List<BID_SalesReportRequestExtensionField> getExtensionFields() {
		checkDisposed();
	
		return Collections.unmodifiableList(internalGetExtensionFields());
	}
	
	/**
	 * Replaces the whole collection one element at a time so each old field is unlinked and each
	 * new one linked through its own setter. The argument must not be null, because the second
	 * loop iterates over it directly.
	 */
	public void setExtensionFields(List<BID_SalesReportRequestExtensionField> extensionFields) {
	

		// Iterates over a copy, so removals that reach back into this item's list cannot disturb
		// the loop.
		for(BID_SalesReportRequestExtensionField oldElement : new ArrayList<>(internalGetExtensionFields())) {
			removeFromExtensionFields(oldElement);
		}
		
		for(BID_SalesReportRequestExtensionField newElement : extensionFields) {
			addToExtensionFields(newElement);
		}
				
	
	
	}
	
	/**
	 * Lazily creates an empty list the first time it is needed, so callers never see null here;
	 * the new list is stored through the fetch-checking setter.
	 */
	public List<BID_SalesReportRequestExtensionField> internalGetExtensionFields(){
		if(_persistence_get_extensionFields() == null){
			_persistence_set_extensionFields(new ArrayList<BID_SalesReportRequestExtensionField>());
		}
		return _persistence_get_extensionFields();
	}

	/**
	 * Links a field to this item by setting the field's requestItem; this item's own list is
	 * changed only through internalAddToExtensionFields and internalRemoveFromExtensionFields.
	 */
	public void addToExtensionFields(BID_SalesReportRequestExtensionField bID_SalesReportRequestExtensionField) {
		checkDisposed();
		
			// A null argument throws a NullPointerException here.
			bID_SalesReportRequestExtensionField.setRequestItem(this);
	}
		
	/**
	 * Unlinks a field by clearing its requestItem; because the mapping uses orphan removal, a
	 * field left without its item is deleted at commit.
	 */
	public void removeFromExtensionFields(BID_SalesReportRequestExtensionField bID_SalesReportRequestExtensionField) {
		checkDisposed();
		
			bID_SalesReportRequestExtensionField.setRequestItem(null);
	}
	
	/**
	 * Raw list insert without a disposed check or back-link update; null is ignored, duplicates
	 * are not checked, so the same field can be added twice.
	 */
	public void internalAddToExtensionFields(BID_SalesReportRequestExtensionField bID_SalesReportRequestExtensionField) {
		if(bID_SalesReportRequestExtensionField == null) {
			return;
		}
		internalGetExtensionFields().add(bID_SalesReportRequestExtensionField);
	}

	/**
	 * Raw removal of the first equal element; a field not present leaves the list unchanged.
	 */
	public void internalRemoveFromExtensionFields(BID_SalesReportRequestExtensionField bID_SalesReportRequestExtensionField) {
		internalGetExtensionFields().remove(bID_SalesReportRequestExtensionField);
	}
	
	
	/**
	 * Prepares derived values before insert; the only content it sets is the processed flag.
	 */
	public void fillContent() {
	
	
// Goes through the fetch-checking setter, so a value set earlier with setProcessed(true) is
// replaced with false when the item is persisted.
_persistence_set_processed(false);
	}


	/**
	 * Equality is identity of the primary key: two items with the same id are equal even if every
	 * other column differs, and two items with null ids are also equal.
	 */
	public boolean equalVersions(Object obj){ 
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance of a subclass is never equal to a plain item with
		// the same id.
		if (getClass() != obj.getClass())
			return false;
		BID_SalesReportRequestItem other = (BID_SalesReportRequestItem) obj;
		// Null-safe comparison of the ids.
		if (_persistence_get_id() == null) {
			if (other._persistence_get_id() != null)
				return false;
		} else if (!_persistence_get_id().equals(other._persistence_get_id()))
			return false;
		return true;	
	}

	/**
	 * Delegates to equalVersions, so hash-based collections treat items with the same id as one
	 * element.
	 */
	@Override
	public boolean equals(Object obj) {
		return equalVersions(obj);
		
	}

	/**
	 * Consistent with equals because it uses only the id.
	 */
	@Override
	public int hashCode() { 
		final int prime = 31;
		int result = 1;
		// Worked case: a null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the id
		// string's hash code, with int overflow wrapping silently.
		result = prime * result + ((_persistence_get_id() == null) ? 0 : _persistence_get_id().hashCode());
		return result; 

	}

	//support for superindex mapping
	@PreRemove
	protected void preRemove(){
		
	}
	
	/**
	 * No superindex entities are declared, so this always returns a new, empty list.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		
		return superindexes;
	}

	/**
	 * Has no effect for this entity, whatever persistence mode is passed.
	 */
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {

	}

	/**
	 * Nothing to rebuild for this entity.
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * Always false, matching the empty superindex list above.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * JPA runs this before the insert; it is the only caller of fillContent shown here.
	 */
	@PrePersist
	protected void prePersistHook() {
		try{
		// Runs while the entity is still being persisted, so a failure here stops the insert.
		fillContent();
		}catch(Exception e){
			// Logged before rethrow so the cause is recorded even if the caller swallows it.
			log.error("exception in prePersistHook: ",e);
			// The caught type is Exception, but only unchecked exceptions can reach here, so
			// rethrowing needs no throws clause.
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
     * The value holder used to lazily load the request.
     */
	@Transient
	@XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_request_vh;

    /**
     * The fetch group of the entity.
     */
	@Transient
	@XmlTransient
    protected FetchGroup _persistence_fetchGroup;

    /**
     * Indicates whether the presently set fetchGroup is detached or not
     */
    protected transient boolean _persistence_shouldRefreshFetchGroup;

    /**
     * The session associated with the entity.
     */
    protected transient org.eclipse.persistence.sessions.Session _persistence_session;

    /**
     * The primary key for the entity.
     */
    protected transient Object _persistence_primaryKey;

    /**
     * The cache key for the entity.
     */
    protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;

    /**
     * The relationship information.
     */
    protected transient java.util.List _persistence_relationshipInfo;
    
   
    /**
     * Runtime-only link data for the EclipseLink REST support; read and written only through the
     * accessors at the end of the class.
     */
    protected transient Link _persistence_href;

    protected transient ItemLinks _persistence_links;

    /**
     * Runs on a copy made by _persistence_shallow_clone: the value holder is cloned so the copy
     * does not share lazy-loading state with the source, and session, fetch group and primary key
     * cache are cleared so the copy is not bound to the source's context.
     */
    public Object _persistence_post_clone() {
        // A shallow copy still points at the original holder, so it must be replaced before the
        // copy is used.
        if (_persistence_request_vh != null) {
            _persistence_request_vh = (WeavedAttributeValueHolderInterface)_persistence_request_vh.clone();
        }
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }
    
    /**
     * Field-by-field copy via Object.clone; the class implements Cloneable, and any throwable is
     * passed on unchanged through sneakyThrow.
     */
    public Object _persistence_shallow_clone() {
        try{
            return super.clone();
        } catch (Throwable thrown) {
            // sneakyThrow throws itself; the throw keyword only satisfies the compiler's need for
            // a returning path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the cached primary key object, separate from the id column field; it is null until
     * set and is cleared again on clone.
     */
    public Object _persistence_getId(){
        return _persistence_primaryKey;
    }

    public void _persistence_setId(Object id) {
        _persistence_primaryKey = id;
    }
    
    /**
     * Cache key slot used by the EclipseLink identity map; held only in memory.
     */
    public org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_getCacheKey() {
        return _persistence_cacheKey;
    }
    
    public void _persistence_setCacheKey(org.eclipse.persistence.internal.identitymaps.CacheKey cacheKey) {
        _persistence_cacheKey = cacheKey;
    }

    /**
     * Factory used to create an empty instance; the parent argument is ignored, and the new object
     * gets its own random id from the field initializer.
     */
    public Object _persistence_new(PersistenceObject parent){
        return new BID_SalesReportRequestItem();
    }

    
    /**
     * Reflective read by attribute name, returning the raw field without fetch checks or disposed
     * checks. Names are compared with ==, so only String instances identical to these literals
     * match; an unknown name returns null.
     */
    public Object _persistence_get(String attribute) {
        if (attribute == "itemNumber") {
            return itemNumber;
        }
        if (attribute == "request") {
            return request;
        }
        if (attribute == "voucherItemNumber") {
            return voucherItemNumber;
        }
        if (attribute == "salesPrice") {
            return salesPrice;
        }
        if (attribute == "netPrice") {
            return netPrice;
        }
        if (attribute == "grossPrice") {
            return grossPrice;
        }
        if (attribute == "netPurchasePrice") {
            return netPurchasePrice;
        }
        if (attribute == "salesChannel") {
            return salesChannel;
        }
        if (attribute == "productDescription2") {
            return productDescription2;
        }
        if (attribute == "netYield") {
            return netYield;
        }
        if (attribute == "productDescription1") {
            return productDescription1;
        }
        if (attribute == "productDescription3") {
            return productDescription3;
        }
        if (attribute == "brandDescription") {
            return brandDescription;
        }
        if (attribute == "extensionFields") {
            return extensionFields;
        }
        // Primitive fields such as ccid come back boxed, here as a Long.
        if (attribute == "ccid") {
            return ccid;
        }
        if (attribute == "eanCode") {
            return eanCode;
        }
        if (attribute == "salesQuantity") {
            return salesQuantity;
        }
        if (attribute == "cpc") {
            return cpc;
        }
        if (attribute == "unitCode") {
            return unitCode;
        }
        if (attribute == "voucherNumber") {
            return voucherNumber;
        }
        if (attribute == "id") {
            return id;
        }
        if (attribute == "serialNumber") {
            return serialNumber;
        }
        if (attribute == "salesDate") {
            return salesDate;
        }
        if (attribute == "voucherCanceled") {
            return voucherCanceled;
        }
        if (attribute == "producerProductId") {
            return producerProductId;
        }
        if (attribute == "netMargin") {
            return netMargin;
        }
        if (attribute == "crFlag") {
            return crFlag;
        }
        // Returned as a Boolean.
        if (attribute == "processed") {
            return processed;
        }
        if (attribute == "itemId") {
            return itemId;
        }
        if (attribute == "productCode") {
            return productCode;
        }
        if (attribute == "turnoverPeriod") {
            return turnoverPeriod;
        }
        if (attribute == "currencyCode") {
            return currencyCode;
        }
        // Returned as an Integer.
        if (attribute == "salesTime") {
            return salesTime;
        }
        // Unknown attribute names fall through to null rather than throwing.
        return null;
    }

    /**
     * Reflective write by attribute name, bypassing fetch checks, the value holder and
     * relationship bookkeeping. Each cast must match the field type or a ClassCastException is
     * thrown, and an unknown name is silently ignored.
     */
    public void _persistence_set(String attribute, Object value) {
        if (attribute == "itemNumber") {
            itemNumber = (Long) value;
            return;
        }
        if (attribute == "request") {
            request = (BID_SalesReportRequest) value;
            return;
        }
        if (attribute == "voucherItemNumber") {
            voucherItemNumber = (Long) value;
            return;
        }
        if (attribute == "salesPrice") {
            salesPrice = (Float) value;
            return;
        }
        if (attribute == "netPrice") {
            netPrice = (Float) value;
            return;
        }
        if (attribute == "grossPrice") {
            grossPrice = (Float) value;
            return;
        }
        if (attribute == "netPurchasePrice") {
            netPurchasePrice = (Float) value;
            return;
        }
        if (attribute == "salesChannel") {
            salesChannel = (Long) value;
            return;
        }
        if (attribute == "productDescription2") {
            productDescription2 = (String) value;
            return;
        }
        if (attribute == "netYield") {
            netYield = (Float) value;
            return;
        }
        if (attribute == "productDescription1") {
            productDescription1 = (String) value;
            return;
        }
        if (attribute == "productDescription3") {
            productDescription3 = (String) value;
            return;
        }
        if (attribute == "brandDescription") {
            brandDescription = (String) value;
            return;
        }
        if (attribute == "extensionFields") {
            // Raw List cast, so the element type is not checked on assignment.
            extensionFields = (List) value;
            return;
        }
        if (attribute == "ccid") {
            // The value is unboxed into the primitive field, so passing null throws a
            // NullPointerException; the same holds for processed and salesTime.
            ccid = (Long) value;
            return;
        }
        if (attribute == "eanCode") {
            eanCode = (String) value;
            return;
        }
        if (attribute == "salesQuantity") {
            salesQuantity = (Long) value;
            return;
        }
        if (attribute == "cpc") {
            cpc = (String) value;
            return;
        }
        if (attribute == "unitCode") {
            unitCode = (String) value;
            return;
        }
        if (attribute == "voucherNumber") {
            voucherNumber = (Long) value;
            return;
        }
        if (attribute == "id") {
            id = (String) value;
            return;
        }
        if (attribute == "serialNumber") {
            serialNumber = (String) value;
            return;
        }
        if (attribute == "salesDate") {
            salesDate = (Date) value;
            return;
        }
        if (attribute == "voucherCanceled") {
            voucherCanceled = (Long) value;
            return;
        }
        if (attribute == "producerProductId") {
            producerProductId = (String) value;
            return;
        }
        if (attribute == "netMargin") {
            netMargin = (Float) value;
            return;
        }
        if (attribute == "crFlag") {
            crFlag = (String) value;
            return;
        }
        if (attribute == "processed") {
            // Expects a Boolean; null fails when unboxed into the primitive flag.
            processed = (Boolean) value;
            return;
        }
        if (attribute == "itemId") {
            itemId = (String) value;
            return;
        }
        if (attribute == "productCode") {
            productCode = (String) value;
            return;
        }
        if (attribute == "turnoverPeriod") {
            turnoverPeriod = (Long) value;
            return;
        }
        if (attribute == "currencyCode") {
            currencyCode = (String) value;
            return;
        }
        if (attribute == "salesTime") {
            // Expects an Integer; a Long or null value fails here.
            salesTime = (Integer) value;
            return;
        }
    }

    /**
     * Every _persistence_get_ method first makes sure the attribute is loaded, then returns the
     * field as is.
     */
    public Long _persistence_get_itemNumber() {
                _persistence_checkFetched("itemNumber");
            
        return itemNumber;
    }

    /**
     * Every _persistence_set_ method first makes sure the attribute is loaded, so a partially
     * fetched entity is completed before being written.
     */
    public void _persistence_set_itemNumber(Long itemNumber) {
                _persistence_checkFetchedForSet("itemNumber");
            
        this.itemNumber = (Long) itemNumber;
    }

/**
 * Creates the holder on first use, wrapping whatever request reference the field already has.
 */
protected void _persistence_initialize_request_vh() {
    if (this._persistence_request_vh == null){
        // Wrapping the current field value means an item built in memory keeps a request set
        // before the holder existed.
        this._persistence_request_vh = new ValueHolder(request);
        // Marks the holder as freshly created, which makes _persistence_get_request_vh reconcile
        // it with the field on its next call.
        this._persistence_request_vh.setIsNewlyWeavedValueHolder(true);
    }
}
/**
 * Hands out the holder for the request link after making sure the holder and the field agree.
 */
public WeavedAttributeValueHolderInterface _persistence_get_request_vh() {
    _persistence_initialize_request_vh();
    // Only holders coordinated with the field, or newly created ones, are reconciled; others are
    // returned as they are.
    if (this._persistence_request_vh.isCoordinatedWithProperty() || this._persistence_request_vh.isNewlyWeavedValueHolder()){
        BID_SalesReportRequest temp = this._persistence_get_request();
        // Writes back only when the loaded value differs from what the holder already contains,
        // avoiding a needless set.
        if (temp != this._persistence_request_vh.getValue()) {
            _persistence_set_request(temp);
        }
    }
    return this._persistence_request_vh;
}

/**
 * Installs a holder supplied from outside, then makes the field follow it. An instantiated
 * holder's value is copied into the field, while an uninstantiated holder leaves the field null so
 * the next read goes through the holder.
 */
public void _persistence_set_request_vh(WeavedAttributeValueHolderInterface valueHolder) {
    //Lazy setting value holder is only for OneToOne,ManyToOne and Basic
    this._persistence_request_vh = valueHolder;
    
    // Only an already loaded holder can be read without triggering a load.
    if (valueHolder.isInstantiated()) {
        BID_SalesReportRequest newRequest = this._persistence_get_request();
        Object oldRequest = valueHolder.getValue();
        if (newRequest != oldRequest) {
            // The value from the holder wins over the field when they differ.
            this._persistence_set_request((BID_SalesReportRequest)oldRequest);
        }
    } else {
        // Clearing the field keeps a stale parent from being seen before the holder is loaded.
        this.request = null;
    }
}

    /**
     * The holder is the source of truth: its value is copied into the field on every read, which
     * may load the parent from the database the first time.
     */
    public BID_SalesReportRequest _persistence_get_request() {
                _persistence_checkFetched("request");
            _persistence_initialize_request_vh();
        // Keeps the plain field in step with the holder, since _persistence_get and equality-free
        // code read the field directly.
        this.request = (BID_SalesReportRequest)this._persistence_request_vh.getValue();
        return request;
    }

    /**
     * Writes the new parent into both the field and the holder so the next read through the holder
     * returns it.
     */
    public void _persistence_set_request(BID_SalesReportRequest request) {
                _persistence_checkFetchedForSet("request");
            _persistence_initialize_request_vh();
            // Reads the old value first, which instantiates the holder before it is overwritten.
            this.request = (BID_SalesReportRequest)this._persistence_request_vh.getValue();
            
        // The field is assigned directly; the holder is updated on the next line so both stay the
        // same.
        this.request = (BID_SalesReportRequest) request;
        // Setting the holder's value also marks it loaded, so later reads do not go back to the
        // database.
        this._persistence_request_vh.setValue(request);
    }

    public Long _persistence_get_voucherItemNumber() {
                _persistence_checkFetched("voucherItemNumber");
            
        return voucherItemNumber;
    }

    public void _persistence_set_voucherItemNumber(Long voucherItemNumber) {
                _persistence_checkFetchedForSet("voucherItemNumber");
            
        this.voucherItemNumber = (Long) voucherItemNumber;
    }

    public Float _persistence_get_salesPrice() {
                _persistence_checkFetched("salesPrice");
            
        return salesPrice;
    }

    public void _persistence_set_salesPrice(Float salesPrice) {
                _persistence_checkFetchedForSet("salesPrice");
            
        this.salesPrice = (Float) salesPrice;
    }

    public Float _persistence_get_netPrice() {
                _persistence_checkFetched("netPrice");
            
        return netPrice;
    }

    public void _persistence_set_netPrice(Float netPrice) {
                _persistence_checkFetchedForSet("netPrice");
            
        this.netPrice = (Float) netPrice;
    }

    public Float _persistence_get_grossPrice() {
                _persistence_checkFetched("grossPrice");
            
        return grossPrice;
    }

    public void _persistence_set_grossPrice(Float grossPrice) {
                _persistence_checkFetchedForSet("grossPrice");
            
        this.grossPrice = (Float) grossPrice;
    }

    public Float _persistence_get_netPurchasePrice() {
                _persistence_checkFetched("netPurchasePrice");
            
        return netPurchasePrice;
    }

    public void _persistence_set_netPurchasePrice(Float netPurchasePrice) {
                _persistence_checkFetchedForSet("netPurchasePrice");
            
        this.netPurchasePrice = (Float) netPurchasePrice;
    }

    public Long _persistence_get_salesChannel() {
                _persistence_checkFetched("salesChannel");
            
        return salesChannel;
    }

    public void _persistence_set_salesChannel(Long salesChannel) {
                _persistence_checkFetchedForSet("salesChannel");
            
        this.salesChannel = (Long) salesChannel;
    }

    public String _persistence_get_productDescription2() {
                _persistence_checkFetched("productDescription2");
            
        return productDescription2;
    }

    public void _persistence_set_productDescription2(String productDescription2) {
                _persistence_checkFetchedForSet("productDescription2");
            
        this.productDescription2 = (String) productDescription2;
    }

    public Float _persistence_get_netYield() {
                _persistence_checkFetched("netYield");
            
        return netYield;
    }

    public void _persistence_set_netYield(Float netYield) {
                _persistence_checkFetchedForSet("netYield");
            
        this.netYield = (Float) netYield;
    }

    public String _persistence_get_productDescription1() {
                _persistence_checkFetched("productDescription1");
            
        return productDescription1;
    }

    public void _persistence_set_productDescription1(String productDescription1) {
                _persistence_checkFetchedForSet("productDescription1");
            
        this.productDescription1 = (String) productDescription1;
    }

    public String _persistence_get_productDescription3() {
                _persistence_checkFetched("productDescription3");
            
        return productDescription3;
    }

    public void _persistence_set_productDescription3(String productDescription3) {
                _persistence_checkFetchedForSet("productDescription3");
            
        this.productDescription3 = (String) productDescription3;
    }

    public String _persistence_get_brandDescription() {
                _persistence_checkFetched("brandDescription");
            
        return brandDescription;
    }

    public void _persistence_set_brandDescription(String brandDescription) {
                _persistence_checkFetchedForSet("brandDescription");
            
        this.brandDescription = (String) brandDescription;
    }

    /**
     * Returns the raw list, which may be null; callers that need a list use
     * internalGetExtensionFields instead.
     */
    public List _persistence_get_extensionFields() {
                _persistence_checkFetched("extensionFields");
            
        return extensionFields;
    }

    public void _persistence_set_extensionFields(List extensionFields) {
                _persistence_checkFetchedForSet("extensionFields");
            
        this.extensionFields = (List) extensionFields;
    }

    /**
     * Primitive accessors return the stored value directly, 0 if never set.
     */
    public long _persistence_get_ccid() {
                _persistence_checkFetched("ccid");
            
        return ccid;
    }

    public void _persistence_set_ccid(long ccid) {
                _persistence_checkFetchedForSet("ccid");
            
        this.ccid = (long) ccid;
    }

    public String _persistence_get_eanCode() {
                _persistence_checkFetched("eanCode");
            
        return eanCode;
    }

    public void _persistence_set_eanCode(String eanCode) {
                _persistence_checkFetchedForSet("eanCode");
            
        this.eanCode = (String) eanCode;
    }

    public Long _persistence_get_salesQuantity() {
                _persistence_checkFetched("salesQuantity");
            
        return salesQuantity;
    }

    public void _persistence_set_salesQuantity(Long salesQuantity) {
                _persistence_checkFetchedForSet("salesQuantity");
            
        this.salesQuantity = (Long) salesQuantity;
    }

    public String _persistence_get_cpc() {
                _persistence_checkFetched("cpc");
            
        return cpc;
    }

    public void _persistence_set_cpc(String cpc) {
                _persistence_checkFetchedForSet("cpc");
            
        this.cpc = (String) cpc;
    }

    public String _persistence_get_unitCode() {
                _persistence_checkFetched("unitCode");
            
        return unitCode;
    }

    public void _persistence_set_unitCode(String unitCode) {
                _persistence_checkFetchedForSet("unitCode");
            
        this.unitCode = (String) unitCode;
    }

    public Long _persistence_get_voucherNumber() {
                _persistence_checkFetched("voucherNumber");
            
        return voucherNumber;
    }

    public void _persistence_set_voucherNumber(Long voucherNumber) {
                _persistence_checkFetchedForSet("voucherNumber");
            
        this.voucherNumber = (Long) voucherNumber;
    }

    public String _persistence_get_id() {
                _persistence_checkFetched("id");
            
        return id;
    }

    public void _persistence_set_id(String id) {
                _persistence_checkFetchedForSet("id");
            
        this.id = (String) id;
    }

    public String _persistence_get_serialNumber() {
                _persistence_checkFetched("serialNumber");
            
        return serialNumber;
    }

    public void _persistence_set_serialNumber(String serialNumber) {
                _persistence_checkFetchedForSet("serialNumber");
            
        this.serialNumber = (String) serialNumber;
    }

    public Date _persistence_get_salesDate() {
                _persistence_checkFetched("salesDate");
            
        return salesDate;
    }

    public void _persistence_set_salesDate(Date salesDate) {
                _persistence_checkFetchedForSet("salesDate");
            
        this.salesDate = (Date) salesDate;
    }

    public Long _persistence_get_voucherCanceled() {
                _persistence_checkFetched("voucherCanceled");
            
        return voucherCanceled;
    }

    public void _persistence_set_voucherCanceled(Long voucherCanceled) {
                _persistence_checkFetchedForSet("voucherCanceled");
            
        this.voucherCanceled = (Long) voucherCanceled;
    }

    public String _persistence_get_producerProductId() {
                _persistence_checkFetched("producerProductId");
            
        return producerProductId;
    }

    public void _persistence_set_producerProductId(String producerProductId) {
                _persistence_checkFetchedForSet("producerProductId");
            
        this.producerProductId = (String) producerProductId;
    }

    public Float _persistence_get_netMargin() {
                _persistence_checkFetched("netMargin");
            
        return netMargin;
    }

    public void _persistence_set_netMargin(Float netMargin) {
                _persistence_checkFetchedForSet("netMargin");
            
        this.netMargin = (Float) netMargin;
    }

    public String _persistence_get_crFlag() {
                _persistence_checkFetched("crFlag");
            
        return crFlag;
    }

    public void _persistence_set_crFlag(String crFlag) {
                _persistence_checkFetchedForSet("crFlag");
            
        this.crFlag = (String) crFlag;
    }

    public boolean _persistence_get_processed() {
                _persistence_checkFetched("processed");
            
        return processed;
    }

    public void _persistence_set_processed(boolean processed) {
                _persistence_checkFetchedForSet("processed");
            
        this.processed = (boolean) processed;
    }

    public String _persistence_get_itemId() {
                _persistence_checkFetched("itemId");
            
        return itemId;
    }

    public void _persistence_set_itemId(String itemId) {
                _persistence_checkFetchedForSet("itemId");
            
        this.itemId = (String) itemId;
    }

    public String _persistence_get_productCode() {
                _persistence_checkFetched("productCode");
            
        return productCode;
    }

    public void _persistence_set_productCode(String productCode) {
                _persistence_checkFetchedForSet("productCode");
            
        this.productCode = (String) productCode;
    }

    public Long _persistence_get_turnoverPeriod() {
                _persistence_checkFetched("turnoverPeriod");
            
        return turnoverPeriod;
    }

    public void _persistence_set_turnoverPeriod(Long turnoverPeriod) {
                _persistence_checkFetchedForSet("turnoverPeriod");
            
        this.turnoverPeriod = (Long) turnoverPeriod;
    }

    public String _persistence_get_currencyCode() {
                _persistence_checkFetched("currencyCode");
            
        return currencyCode;
    }

    public void _persistence_set_currencyCode(String currencyCode) {
                _persistence_checkFetchedForSet("currencyCode");
            
        this.currencyCode = (String) currencyCode;
    }

    public int _persistence_get_salesTime() {
                _persistence_checkFetched("salesTime");
            
        return salesTime;
    }

    public void _persistence_set_salesTime(int salesTime) {
                _persistence_checkFetchedForSet("salesTime");
            
        this.salesTime = (int) salesTime;
    }

    /**
     * Session the entity is attached to; held only in memory and cleared on clone.
     */
    public org.eclipse.persistence.sessions.Session _persistence_getSession() {
        return _persistence_session;
    }
    
    public void _persistence_setSession(org.eclipse.persistence.sessions.Session session) {        
        _persistence_session = session;
    }

    /**
     * A null fetch group means the entity was fully loaded and every attribute counts as fetched.
     */
    public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }
    
    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }
    
    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
          _persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public void _persistence_setFetchGroup(org.eclipse.persistence.queries.FetchGroup fetchGroup) {
        _persistence_fetchGroup = fetchGroup;
    }
    
    /**
     * Has no effect; the fetch group changes only through _persistence_setFetchGroup or
     * _persistence_post_clone.
     */
    public void _persistence_resetFetchGroup() {
                              
    }

    /**
     * True when there is no fetch group or the group lists the attribute; for example, with a
     * group holding only id and request, asking for salesPrice gives false.
     */
    public boolean _persistence_isAttributeFetched(String attributeName){
        return (_persistence_fetchGroup == null) || (_persistence_fetchGroup.containsAttributeInternal(attributeName));
    }

    /**
     * Called by every _persistence_get_ method; an attribute outside the fetch group is passed to
     * EclipseLink's EntityManagerImpl to be handled before the read goes on.
     */
    public void _persistence_checkFetched(String attributeName){
        if (! _persistence_isAttributeFetched(attributeName)) {
            org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(this, attributeName);
        }
    }

    /**
     * Same test as checkFetched, but for writes, using EclipseLink's set-specific handling of
     * unfetched attributes.
     */
    public void _persistence_checkFetchedForSet(String attributeName){
        if (! _persistence_isAttributeFetched(attributeName)){
            org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(this, attributeName);
        }
    }

    /**
     * In-memory relationship information held by the entity; never mapped to a column.
     */
    public java.util.List _persistence_getRelationships() {
        return _persistence_relationshipInfo;
    }
    
    public void _persistence_setRelationships(java.util.List info) {
        _persistence_relationshipInfo = info;
    }

    /**
     * REST link for this instance; held only in memory, as are the item links below.
     */
    public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
        return _persistence_href;
    }
    
    public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link href) {
        _persistence_href = href;
    }

    public ItemLinks _persistence_getLinks() {
        return _persistence_links;
    }
    
    public void _persistence_setLinks(ItemLinks links) {
        _persistence_links = links;
    }

    // rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable, checked or not,
        // propagates as itself; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
