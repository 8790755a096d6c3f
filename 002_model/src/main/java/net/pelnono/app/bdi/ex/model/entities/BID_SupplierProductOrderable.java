/*
 * Persists one supplier-product record in the WS30 table of the BID persistence unit, with a
 * lazily loaded many-to-one link to an OSInterchangeHead. Each public getter and setter first
 * rejects use after dispose and then goes through a matching _persistence_get_ or
 * _persistence_set_ method. Those methods check that the attribute is fetched and, on set, report
 * the old and new value through _persistence_propertyChange before storing it. The head link is
 * held twice, in the headEntry field and in a value holder that loads it on demand, and the head
 * accessors keep the two in step. Before insert, the pre-persist callback stamps creation date and
 * time and clears the processed flag, while name-keyed _persistence_get and _persistence_set give
 * generic field access and pass unknown names to BaseSEQ.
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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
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
 * Implements the EclipseLink persistence-object interfaces itself, so the provider can create and
 * clone instances and read and write attributes through the _persistence_ methods below.
 */
@Entity
@Table(name="WS30")
public class BID_SupplierProductOrderable extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Used only by prePersistHook, to record an exception before rethrowing it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierProductOrderable.class);
	private static IPersistenceService persistenceService;
	/**
	 * Static, so callers can find the persistence unit name without an instance.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Called first by every public getter and setter except internalSetHeadEntry, so a disposed
	 * entity fails with a RuntimeException naming the object instead of reading or writing its
	 * state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	 
	/**
	 * A call on an already disposed object returns early without calling the superclass disposal
	 * again.
	 */
	@Override			
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * Filled from the WS30_SEQ sequence on insert; allocationSize 1 makes the provider take one
	 * sequence value per new row instead of reserving a block.
	 */
	@SequenceGenerator(name="WS30_SEQ", allocationSize=1)
   	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS30_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;		
	
	@Column(name="CCID")
	private long ccid;		
	
	/**
	 * fillContent resets this to false on every insert, so a new row starts unprocessed whatever
	 * the caller set before persisting.
	 */
	@Column(name="PROCESSED")
	private boolean processed;		
	
	/**
	 * Stored as text through the converter below, which maps only INSERTORUPDATE and DELETE, each
	 * to a string of the same name; an EChangeType constant not listed here has no mapping in this
	 * converter.
	 */
	@ReadOnly
	@Column(name="CHANGE_TYPE")
	@ObjectTypeConverter(name="changeTypeConverter", objectType = EChangeType.class, dataType = String.class,
		conversionValues = {		
			@ConversionValue(objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE"),
			@ConversionValue(objectValue="DELETE", dataValue="DELETE")
		}
	)
	@Convert("changeTypeConverter")
	private EChangeType changeType;		
	
	/**
	 * Owning side of the link, stored in HEAD_ENTRY_ID and loaded lazily; the real reference lives
	 * in _persistence_headEntry_vh, and this field mirrors it.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name= "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
			
	/**
	 * Reading through _persistence_get_headEntry loads the lazy reference if it has not been
	 * loaded and refreshes the field from it.
	 */
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return this._persistence_get_headEntry();
	}

	/**
	 * Keeps both sides of the relation consistent: the entity leaves the old head's collection,
	 * the reference is replaced, then it joins the new head's collection. Moving from head A to
	 * head B calls A.internalRemoveFromSupplierProductsOrderable, sets B, then
	 * B.internalAddToSupplierProductsOrderable. Passing null detaches it from the current head and
	 * adds it nowhere.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();	
		if (this._persistence_get_headEntry() != null) {
			OSInterchangeHead _persistence_headEntry = this._persistence_get_headEntry();
			_persistence_headEntry.internalRemoveFromSupplierProductsOrderable(this);
		}
		internalSetHeadEntry(headEntry);	
		if (this._persistence_get_headEntry() != null) {
			OSInterchangeHead _persistence_headEntry = this._persistence_get_headEntry();
			_persistence_headEntry.internalAddToSupplierProductsOrderable(this);
		}		
	}
	
	/**
	 * Changes only this side of the relation and leaves every head's collection untouched; it also
	 * skips the disposed check. setHeadEntry wraps it with the collection updates.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}
	
	@Column(name="CUSTOMER_ID")
	private long customerId;		
	
	@Column(name="CPC")
	private String cpc;		
	
	@Column(name="BUSINESS_CASE")
	private String businessCase;		
	
	@Column(name="LOGISTIC_PARTNER")
	private long logisticPartner;		
	
	@Column(name="PRICELIST_CODE")
	private String pricelistCode;		
	
	@Column(name="SUPPLIER_ID")
	private long supplierId;		
	
	@Column(name="SUPPLIER_PRODUCT_ID")
	private String supplierProductId;		
	
	@Column(name="CONSUMER_DELIVERY_OPTION")
	private String consumerDeliveryOption;		
	
	@Column(name="PROMOTION_SALES_OPTION")
	private String promotionSalesOption;		
	
	@Column(name="BLOCKEDWWS")
	private String blockedWWS;		
	
	@Column(name="BLOCKED_WEBSHOP")
	private String blockedWebshop;		
	
	/**
	 * Single-precision float, so values with more than about seven significant digits are rounded
	 * when stored in this field.
	 */
	@Column(name="PRICE")
	private float price;		
	
	@Column(name="STOCK_INDICATOR")
	private String stockIndicator;		
	
	/**
	 * Like every accessor below, this delegates to the _persistence_ method so fetch checks and
	 * change tracking apply. Reading or writing the field directly would bypass both.
	 */
	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}
	
		
	/**
	 * The value goes through the tracked setter and is reported as a change like any other
	 * attribute, even though the sequence normally supplies it.
	 */
	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	
	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}
	
		
	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	
	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}
	
		
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	
	public EChangeType getChangeType() {
		checkDisposed();
		return this._persistence_get_changeType();
	}
	
		
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		this._persistence_set_changeType(changeType);
	}
	
	public long getCustomerId() {
		checkDisposed();
		return this._persistence_get_customerId();
	}
	
		
	public void setCustomerId(long customerId) {
		checkDisposed();
		this._persistence_set_customerId(customerId);
	}
	
	public String getCpc() {
		checkDisposed();
		return this._persistence_get_cpc();
	}
	
		
	public void setCpc(String cpc) {
		checkDisposed();
		this._persistence_set_cpc(cpc);
	}
	
	public String getBusinessCase() {
		checkDisposed();
		return this._persistence_get_businessCase();
	}
	
		
	public void setBusinessCase(String businessCase) {
		checkDisposed();
		this._persistence_set_businessCase(businessCase);
	}
	
	public long getLogisticPartner() {
		checkDisposed();
		return this._persistence_get_logisticPartner();
	}
	
		
	public void setLogisticPartner(long logisticPartner) {
		checkDisposed();
		this._persistence_set_logisticPartner(logisticPartner);
	}
	
	public String getPricelistCode() {
		checkDisposed();
		return this._persistence_get_pricelistCode();
	}
	
		
	public void setPricelistCode(String pricelistCode) {
		checkDisposed();
		this._persistence_set_pricelistCode(pricelistCode);
	}
	
	public long getSupplierId() {
		checkDisposed();
		return this._persistence_get_supplierId();
	}
	
		
	public void setSupplierId(long supplierId) {
		checkDisposed();
		this._persistence_set_supplierId(supplierId);
	}
	
	public String getSupplierProductId() {
		checkDisposed();
		return this._persistence_get_supplierProductId();
	}
	
		
	public void setSupplierProductId(String supplierProductId) {
		checkDisposed();
		this._persistence_set_supplierProductId(supplierProductId);
	}
	
	public String getConsumerDeliveryOption() {
		checkDisposed();
		return this._persistence_get_consumerDeliveryOption();
	}
	
		
	public void setConsumerDeliveryOption(String consumerDeliveryOption) {
		checkDisposed();
		this._persistence_set_consumerDeliveryOption(consumerDeliveryOption);
	}
	
	public String getPromotionSalesOption() {
		checkDisposed();
		return this._persistence_get_promotionSalesOption();
	}
	
		
	public void setPromotionSalesOption(String promotionSalesOption) {
		checkDisposed();
		this._persistence_set_promotionSalesOption(promotionSalesOption);
	}
	
	public String getBlockedWWS() {
		checkDisposed();
		return this._persistence_get_blockedWWS();
	}
	
		
	public void setBlockedWWS(String blockedWWS) {
		checkDisposed();
		this._persistence_set_blockedWWS(blockedWWS);
	}
	
	public String getBlockedWebshop() {
		checkDisposed();
		return this._persistence_get_blockedWebshop();
	}
	
		
	public void setBlockedWebshop(String blockedWebshop) {
		checkDisposed();
		this._persistence_set_blockedWebshop(blockedWebshop);
	}
	
	public float getPrice() {
		checkDisposed();
		return this._persistence_get_price();
	}
	
		
	public void setPrice(float price) {
		checkDisposed();
		this._persistence_set_price(price);
	}
	
	public String getStockIndicator() {
		checkDisposed();
		return this._persistence_get_stockIndicator();
	}
	
		
	public void setStockIndicator(String stockIndicator) {
		checkDisposed();
		this._persistence_set_stockIndicator(stockIndicator);
	}
	
	/**
	 * Called by prePersistHook before each insert. It sets creationDate to now and derives
	 * creationTime from that same stored date via DateHelper.getTime, so both describe one
	 * instant. It then writes processed=false through the tracked setter.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		this._persistence_set_processed(false);
	}
	
	/**
	 * Overrides the base hook with an empty body, so this class adds no steps when a row is
	 * removed.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Returns a new empty list on every call, so this entity names no superindex entities and a
	 * caller may change the result without affecting later calls.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	/**
	 * Does nothing, in line with the empty list from getSuperindexEntities.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	/**
	 * A no-op, and needsFullySuperindexRebuild below returns false, so a caller that checks first
	 * never reaches it.
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {

		return false;
	}
	

	/**
	 * Runs fillContent before the row is inserted. Any exception is logged with its stack trace
	 * and rethrown unchanged, so the persist call fails rather than inserting a row without
	 * creation stamps.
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

	/**
	 * Post-insert and post-update callbacks are both empty.
	 */
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	static final long serialVersionUID = -6670569884648374615L;

	/**
	 * Empty constructor for JPA/hibernate/eclipselink.
	 * 
	 */
	public BID_SupplierProductOrderable() {
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * After the superclass copies state, the head holder is cloned so the copy does not share
	 * lazy-load state with the original. Listener, fetch group, session and primary key are then
	 * cleared, so the clone starts without change tracking or a key.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = ((WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone());
		}	
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Factory for the provider; it ignores its argument and returns a blank instance.
	 */
	public Object _persistence_new(PersistenceObject object) {
		return new BID_SupplierProductOrderable();
	}
	
	/**
	 * Returns the raw field for the given name, boxing primitives. For headEntry it returns the
	 * field as it stands, without touching the holder, so it can be null while the reference is
	 * still unloaded. Names not listed go to BaseSEQ.
	 */
	public Object _persistence_get(String property) {
		if(property == "blockedWebshop") { return blockedWebshop ; }
		if(property == "supplierId") { return supplierId ; }
		if(property == "consumerDeliveryOption") { return consumerDeliveryOption ; }
		if(property == "logisticPartner") { return logisticPartner ; }
		if(property == "changeType") { return changeType ; }
		if(property == "promotionSalesOption") { return promotionSalesOption ; }
		if(property == "supplierProductId") { return supplierProductId ; }
		if(property == "businessCase") { return businessCase ; }
		if(property == "processed") { return processed ; }
		if(property == "ccid") { return ccid ; }
		if(property == "stockIndicator") { return stockIndicator ; }
		if(property == "price") { return price ; }
		if(property == "headEntry") { return headEntry ; }
		if(property == "cpc") { return cpc ; }
		if(property == "customerId") { return customerId ; }
		if(property == "pricelistCode") { return pricelistCode ; }
		if(property == "blockedWWS") { return blockedWWS ; }
		if(property == "seq") { return seq ; }
		return super._persistence_get(property);
	}
	
	/**
	 * Assigns fields directly, with no fetch check and no change event, so values set here are not
	 * reported as changes. The value must match the boxed type: null for a primitive field throws
	 * NullPointerException on unboxing, and a wrong type throws ClassCastException. Setting
	 * headEntry here leaves the holder unchanged.
	 */
	public void _persistence_set(String property, Object value) {
		if(property == "blockedWebshop") { blockedWebshop = (String) value; return ; }
		if(property == "supplierId") { supplierId = (Long) value; return ; }
		if(property == "consumerDeliveryOption") { consumerDeliveryOption = (String) value; return ; }
		if(property == "logisticPartner") { logisticPartner = (Long) value; return ; }
		if(property == "changeType") { changeType = (EChangeType) value; return ; }
		if(property == "promotionSalesOption") { promotionSalesOption = (String) value; return ; }
		if(property == "supplierProductId") { supplierProductId = (String) value; return ; }
		if(property == "businessCase") { businessCase = (String) value; return ; }
		if(property == "processed") { processed = (Boolean) value; return ; }
		if(property == "ccid") { ccid = (Long) value; return ; }
		if(property == "stockIndicator") { stockIndicator = (String) value; return ; }
		if(property == "price") { price = (Float) value; return ; }
		if(property == "headEntry") { headEntry = (OSInterchangeHead) value; return ; }
		if(property == "cpc") { cpc = (String) value; return ; }
		if(property == "customerId") { customerId = (Long) value; return ; }
		if(property == "pricelistCode") { pricelistCode = (String) value; return ; }
		if(property == "blockedWWS") { blockedWWS = (String) value; return ; }
		if(property == "seq") { seq = (Integer) value; return ; }
		super._persistence_set(property, value);
		
	}
	
	/**
	 * _persistence_checkFetched runs before the read, so a partially fetched instance can load
	 * this attribute before it is returned.
	 */
	public String _persistence_get_blockedWebshop() {
		_persistence_checkFetched("blockedWebshop");
		return blockedWebshop;
	}
	
	/**
	 * The old value is passed with the new one to _persistence_propertyChange before the
	 * assignment, so the listener sees both; the event fires before the field changes.
	 */
	public void _persistence_set_blockedWebshop(String blockedWebshop) {
		_persistence_checkFetchedForSet("blockedWebshop");
		_persistence_propertyChange("blockedWebshop", this.blockedWebshop, blockedWebshop);
		this.blockedWebshop = blockedWebshop;
	}
	
	public long _persistence_get_supplierId() {
		_persistence_checkFetched("supplierId");
		return supplierId;
	}
	
	/**
	 * Primitives are boxed for the change event: changing supplierId from 5 to 7 reports Long 5
	 * and Long 7.
	 */
	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
		this.supplierId = supplierId;
	}
	
	public String _persistence_get_consumerDeliveryOption() {
		_persistence_checkFetched("consumerDeliveryOption");
		return consumerDeliveryOption;
	}
	
	public void _persistence_set_consumerDeliveryOption(String consumerDeliveryOption) {
		_persistence_checkFetchedForSet("consumerDeliveryOption");
		_persistence_propertyChange("consumerDeliveryOption", this.consumerDeliveryOption, consumerDeliveryOption);
		this.consumerDeliveryOption = consumerDeliveryOption;
	}
	
	public long _persistence_get_logisticPartner() {
		_persistence_checkFetched("logisticPartner");
		return logisticPartner;
	}
	
	public void _persistence_set_logisticPartner(long logisticPartner) {
		_persistence_checkFetchedForSet("logisticPartner");
		_persistence_propertyChange("logisticPartner", new Long(this.logisticPartner), new Long(logisticPartner));
		this.logisticPartner = logisticPartner;
	}
	
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}
	
	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	
	public String _persistence_get_promotionSalesOption() {
		_persistence_checkFetched("promotionSalesOption");
		return promotionSalesOption;
	}
	
	public void _persistence_set_promotionSalesOption(String promotionSalesOption) {
		_persistence_checkFetchedForSet("promotionSalesOption");
		_persistence_propertyChange("promotionSalesOption", this.promotionSalesOption, promotionSalesOption);
		this.promotionSalesOption = promotionSalesOption;
	}
	
	public String _persistence_get_supplierProductId() {
		_persistence_checkFetched("supplierProductId");
		return supplierProductId;
	}
	
	public void _persistence_set_supplierProductId(String supplierProductId) {
		_persistence_checkFetchedForSet("supplierProductId");
		_persistence_propertyChange("supplierProductId", this.supplierProductId, supplierProductId);
		this.supplierProductId = supplierProductId;
	}
	
	public String _persistence_get_businessCase() {
		_persistence_checkFetched("businessCase");
		return businessCase;
	}
	
	public void _persistence_set_businessCase(String businessCase) {
		_persistence_checkFetchedForSet("businessCase");
		_persistence_propertyChange("businessCase", this.businessCase, businessCase);
		this.businessCase = businessCase;
	}
	
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}
	
	/**
	 * fillContent writes through here, so the reset to false on insert is also reported to the
	 * change listener.
	 */
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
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
	
	public String _persistence_get_stockIndicator() {
		_persistence_checkFetched("stockIndicator");
		return stockIndicator;
	}
	
	public void _persistence_set_stockIndicator(String stockIndicator) {
		_persistence_checkFetchedForSet("stockIndicator");
		_persistence_propertyChange("stockIndicator", this.stockIndicator, stockIndicator);
		this.stockIndicator = stockIndicator;
	}
	
	public float _persistence_get_price() {
		_persistence_checkFetched("price");
		return price;
	}
	
	public void _persistence_set_price(float price) {
		_persistence_checkFetchedForSet("price");
		_persistence_propertyChange("price", new Float(this.price), new Float(price));
		this.price = price;
	}
	
	/**
	 * Creates the holder only when it is missing, seeded with the current headEntry field, and
	 * flags it as newly created so _persistence_get_headEntry_vh will compare it with the field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Before returning the holder, if it is coordinated with the property or newly created, reads
	 * the reference through _persistence_get_headEntry. If that is a different object from the
	 * holder's value, it writes it back through _persistence_set_headEntry.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if ((_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder())) {
			OSInterchangeHead _persistence_new_headEntry = (OSInterchangeHead) _persistence_get_headEntry();
			if (_persistence_new_headEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(_persistence_new_headEntry);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * Installs a holder from the provider. If the holder is instantiated and its value differs
	 * from the current reference, that value is set through the tracked setter. If it is not
	 * instantiated, the field is cleared so it does not keep an object the new holder has not
	 * loaded.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead _persistence_new_headEntry = (OSInterchangeHead) _persistence_get_headEntry();
			if (_persistence_new_headEntry != valueHolder.getValue()) {
				_persistence_set_headEntry((OSInterchangeHead) valueHolder.getValue());
			}
		} else {
			headEntry = null;
		}
	}
	
	/**
	 * Always refreshes the field from the holder, so reading loads the reference when needed and
	 * leaves the field equal to the holder's value.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	/**
	 * Loads the holder's current value into the field first, so the change event carries the real
	 * old reference rather than an unloaded null. Field and holder are then updated together.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}
	
	public String _persistence_get_cpc() {
		_persistence_checkFetched("cpc");
		return cpc;
	}
	
	public void _persistence_set_cpc(String cpc) {
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}
	
	public long _persistence_get_customerId() {
		_persistence_checkFetched("customerId");
		return customerId;
	}
	
	public void _persistence_set_customerId(long customerId) {
		_persistence_checkFetchedForSet("customerId");
		_persistence_propertyChange("customerId", new Long(this.customerId), new Long(customerId));
		this.customerId = customerId;
	}
	
	public String _persistence_get_pricelistCode() {
		_persistence_checkFetched("pricelistCode");
		return pricelistCode;
	}
	
	public void _persistence_set_pricelistCode(String pricelistCode) {
		_persistence_checkFetchedForSet("pricelistCode");
		_persistence_propertyChange("pricelistCode", this.pricelistCode, pricelistCode);
		this.pricelistCode = pricelistCode;
	}
	
	public String _persistence_get_blockedWWS() {
		_persistence_checkFetched("blockedWWS");
		return blockedWWS;
	}
	
	public void _persistence_set_blockedWWS(String blockedWWS) {
		_persistence_checkFetchedForSet("blockedWWS");
		_persistence_propertyChange("blockedWWS", this.blockedWWS, blockedWWS);
		this.blockedWWS = blockedWWS;
	}
	
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}
	
	/**
	 * Both ints are boxed for the change event: changing seq from 0 to 12 reports Integer 0 and
	 * Integer 12.
	 */
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
