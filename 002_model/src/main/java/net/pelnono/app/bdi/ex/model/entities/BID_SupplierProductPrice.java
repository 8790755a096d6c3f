/*
 * Maps one row of table WS31, a supplier's product price with its validity dates, quantity
 * threshold and a lazy link to an OSInterchangeHead, as a JPA entity on EclipseLink. Public
 * getters and setters first reject a disposed object. They then go through the _persistence_get_
 * and _persistence_set_ accessors, which check that the attribute is fetched and report old and
 * new values before the field changes. Before insert, prePersistHook runs fillContent, which
 * stamps the creation date and time, derives the two time ints from the validity dates and resets
 * processed to false. The head entry sits in a value holder for lazy loading, and setHeadEntry
 * keeps the head's supplier-price collection in step with this side, while the superindex hooks
 * return nothing and do nothing.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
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

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name="WS31")
public class BID_SupplierProductPrice extends BaseSEQ implements IEntity , PersistenceWeaved , PersistenceObject , PersistenceWeavedFetchGroups , PersistenceWeavedLazy , PersistenceWeavedChangeTracking {

	/**
	 * Shared logger, used only to record failures in prePersistHook.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierProductPrice.class);

	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	/**
	 * Values for seq come from the database sequence WS31_SEQ one at a time, because
	 * allocationSize is 1, so each insert draws a fresh number rather than a cached block.
	 */
	@SequenceGenerator(name="WS31_SEQ",allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE,generator="WS31_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	@Column(name="CCID")
	private long ccid;
	
	/**
	 * Set to false by fillContent before every persist, so a value given to a new object before it
	 * is saved is overwritten.
	 */
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * Stored as the text INSERTORUPDATE or DELETE through changeTypeConverter, each enum constant
	 * mapping to the same string in the column.
	 */
	@ReadOnly
	@Column(name="CHANGE_TYPE")
	@org.eclipse.persistence.annotations.ObjectTypeConverter(name="changeTypeConverter", objectType=EChangeType.class, dataType=java.lang.String.class, conversionValues={@org.eclipse.persistence.annotations.ConversionValue(objectValue="INSERTORUPDATE",dataValue="INSERTORUPDATE"),@org.eclipse.persistence.annotations.ConversionValue(objectValue="DELETE",dataValue="DELETE")})
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	/**
	 * Loaded lazily: the field is only a cache of _persistence_headEntry_vh, so code in this class
	 * reads it through _persistence_get_headEntry rather than directly.
	 */
	@ManyToOne(fetch=javax.persistence.FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry;
	
	@Column(name="CUSTOMER_ID")
	private long customerId;
	
	@Column(name="SUPPLIER_ID")
	private long supplierId;
	
	@Column(name="SUPPLIER_PRODUCT_ID")
	private String supplierProductId;
	
	@Column(name="COUNTRY_CODE")
	private String countryCode;
	
	@Column(name="PRICELIST_TYPE_CODE")
	private String pricelistTypeCode;
	
	@Column(name="PRICELIST_CODE")
	private String pricelistCode;
	
	@Column(name="CONDITION_CODE")
	private String conditionCode;
	
	/**
	 * The column type is DATE, so only the calendar day is persisted; fillContent derives
	 * validFromTime from this value through DateHelper.getTime before insert.
	 */
	@Column(name="VALID_FROM_DATE")
	@Temporal(TemporalType.DATE)
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = @org.eclipse.osbp.runtime.common.annotations.Property(key = "date_time", value = "SECOND"))	@Valid
	private java.util.Date validFromDate;
	
	/**
	 * Derived rather than independent: any value set here is replaced on persist by
	 * DateHelper.getTime of validFromDate.
	 */
	@Column(name="VALID_FROM_TIME")
	private int validFromTime;
	
	@Column(name="VALID_TO_DATE")
	@Temporal(TemporalType.DATE)
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = @org.eclipse.osbp.runtime.common.annotations.Property(key = "date_time", value = "SECOND"))	@Valid
	private java.util.Date validToDate;
	
	/**
	 * Recomputed from validToDate in fillContent on persist, the same way validFromTime follows
	 * validFromDate.
	 */
	@Column(name="VALID_TO_TIME")
	private int validToTime;
	
	@Column(name="PROMOTION_SALES_OPTION")
	private String promotionSalesOption;
	
	@Column(name="QUANTITY_FROM")
	private int quantityFrom;
	
	/**
	 * Held as a float, so prices carry binary rounding; 0.1f, for example, is stored as about
	 * 0.100000001.
	 */
	@Column(name="PRICE")
	private float price;
	static final long serialVersionUID =-1649055043917557465L; 
	
    /**
     * Holds the lazy head entry; it is transient for JPA and skipped by JAXB, created on first use
     * by _persistence_initialize_headEntry_vh and copied, not shared, by _persistence_post_clone.
     */
    @Transient
    @XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	
	public BID_SupplierProductPrice(
	) {
		super();
	}
	
	/**
	 * Name of the persistence unit this entity belongs to.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
    
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	/**
	 * Run first by every public getter and setter except internalSetHeadEntry, so a disposed
	 * instance fails at once with a RuntimeException whose message includes the object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * A second call is harmless: it returns before reaching the superclass dispose.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * Like every public accessor below, it passes the disposed check and then the persistence
	 * accessor, so fetch checks and change events still apply.
	 */
	public int getSeq(
	) {
		checkDisposed();
		return _persistence_get_seq();
	}
	
		public void setSeq(
	final int seq	) {
		checkDisposed();
		_persistence_set_seq(seq);
	}
	
	public long getCcid(
	) {
		checkDisposed();
		return _persistence_get_ccid();
	}
	
		public void setCcid(
	final long ccid	) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}
	
	/**
	 * Reads the flag that fillContent resets to false on each persist.
	 */
	public boolean getProcessed(
	) {
		checkDisposed();
		return _persistence_get_processed();
	}
	
		public void setProcessed(
	final boolean processed	) {
		checkDisposed();
		_persistence_set_processed(processed);
	}
	
	/**
	 * Returns the enum mapped from the CHANGE_TYPE text, or null if none is set.
	 */
	public EChangeType getChangeType(
	) {
		checkDisposed();
		return _persistence_get_changeType();
	}
	
		public void setChangeType(
	final EChangeType changeType	) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
	
	/**
	 * Because the link is lazy, the first call may load the head from the database through the
	 * value holder.
	 */
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry(
	) {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
		/**
		 * Keeps both ends of the link consistent: the old head drops this price, the field
		 * changes, then the new head adds it; passing null only detaches. The removal must come
		 * before internalSetHeadEntry, because afterwards the old head is no longer reachable from
		 * this object.
		 */
		public void setHeadEntry(
	final net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry	) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromSupplierProductPrices(this);
		}
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToSupplierProductPrices(this);
		}
	}
	
	/**
	 * Changes only this side of the link, without touching the head's collection and without the
	 * disposed check.
	 */
	public void internalSetHeadEntry(final net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry	) {
		_persistence_set_headEntry(headEntry);
	}
	
	public long getCustomerId(
	) {
		checkDisposed();
		return _persistence_get_customerId();
	}
	
		public void setCustomerId(
	final long customerId	) {
		checkDisposed();
		_persistence_set_customerId(customerId);
	}
	
	public long getSupplierId(
	) {
		checkDisposed();
		return _persistence_get_supplierId();
	}
	
		public void setSupplierId(
	final long supplierId	) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}
	
	public String getSupplierProductId(
	) {
		checkDisposed();
		return _persistence_get_supplierProductId();
	}
	
		public void setSupplierProductId(
	final String supplierProductId	) {
		checkDisposed();
		_persistence_set_supplierProductId(supplierProductId);
	}
	
	public String getCountryCode(
	) {
		checkDisposed();
		return _persistence_get_countryCode();
	}
	
		public void setCountryCode(
	final String countryCode	) {
		checkDisposed();
		_persistence_set_countryCode(countryCode);
	}
	
	public String getPricelistTypeCode(
	) {
		checkDisposed();
		return _persistence_get_pricelistTypeCode();
	}
	
		public void setPricelistTypeCode(
	final String pricelistTypeCode	) {
		checkDisposed();
		_persistence_set_pricelistTypeCode(pricelistTypeCode);
	}
	
	public String getPricelistCode(
	) {
		checkDisposed();
		return _persistence_get_pricelistCode();
	}
	
		public void setPricelistCode(
	final String pricelistCode	) {
		checkDisposed();
		_persistence_set_pricelistCode(pricelistCode);
	}
	
	public String getConditionCode(
	) {
		checkDisposed();
		return _persistence_get_conditionCode();
	}
	
		public void setConditionCode(
	final String conditionCode	) {
		checkDisposed();
		_persistence_set_conditionCode(conditionCode);
	}
	
	/**
	 * The returned Date is the stored reference itself, so mutating it changes the entity without
	 * a change event.
	 */
	public java.util.Date getValidFromDate(
	) {
		checkDisposed();
		return _persistence_get_validFromDate();
	}
	
		public void setValidFromDate(
	final java.util.Date validFromDate	) {
		checkDisposed();
		_persistence_set_validFromDate(validFromDate);
	}
	
	public int getValidFromTime(
	) {
		checkDisposed();
		return _persistence_get_validFromTime();
	}
	
		public void setValidFromTime(
	final int validFromTime	) {
		checkDisposed();
		_persistence_set_validFromTime(validFromTime);
	}
	
	public java.util.Date getValidToDate(
	) {
		checkDisposed();
		return _persistence_get_validToDate();
	}
	
		public void setValidToDate(
	final java.util.Date validToDate	) {
		checkDisposed();
		_persistence_set_validToDate(validToDate);
	}
	
	public int getValidToTime(
	) {
		checkDisposed();
		return _persistence_get_validToTime();
	}
	
		public void setValidToTime(
	final int validToTime	) {
		checkDisposed();
		_persistence_set_validToTime(validToTime);
	}
	
	public String getPromotionSalesOption(
	) {
		checkDisposed();
		return _persistence_get_promotionSalesOption();
	}
	
		public void setPromotionSalesOption(
	final String promotionSalesOption	) {
		checkDisposed();
		_persistence_set_promotionSalesOption(promotionSalesOption);
	}
	
	/**
	 * Plain int with no range check; zero and negative values are stored as given.
	 */
	public int getQuantityFrom(
	) {
		checkDisposed();
		return _persistence_get_quantityFrom();
	}
	
		public void setQuantityFrom(
	final int quantityFrom	) {
		checkDisposed();
		_persistence_set_quantityFrom(quantityFrom);
	}
	
	public float getPrice(
	) {
		checkDisposed();
		return _persistence_get_price();
	}
	
		public void setPrice(
	final float price	) {
		checkDisposed();
		_persistence_set_price(price);
	}
	
	/**
	 * Fills derived fields before insert. Example: a price with both validity dates set and
	 * processed true ends with the creation date set to now, the creation time taken from it by
	 * DateHelper.getTime, both time ints recomputed from their dates and processed false.
	 */
	public void fillContent(
			) {
				// One Date instance feeds both creation fields, so they describe the same instant.
				java.util.Date _date = new java.util.Date();
				this.setCreationDate(_date);
				this.setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this.getCreationDate()));
						// The time ints are written through the persistence setters, so change
						// tracking records them like any other edit.
						_persistence_set_validFromTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(_persistence_get_validFromDate()));
						_persistence_set_validToTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(_persistence_get_validToDate()));
						_persistence_set_processed(false);
			}
	/**
	 * Nothing needs releasing or unlinking when this entity is removed.
	 */
	@Override
	@PreRemove
	protected void preRemove(
			) {
			}
	
	/**
	 * Builds a new empty list on each call, so this entity names no superindex entities.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		
		
		return superindexes;
	}
	
	/**
	 * No superindex exists for this entity, so there is nothing to update for any persistence
	 * mode.
	 */
	@Override
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {
		
		
	}

	/**
	 * Does nothing, matching needsFullySuperindexRebuild, which always reports false.
	 */
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager){
	}

    /**
     * Getter method for needsFullySuperindexRebuild
     * @return true if superindexes need a complete rebuild - false if not needed. 
     */
	public static boolean needsFullySuperindexRebuild(){
		// Always false, so callers have no reason to run fullyRebuildSuperindexes for this entity.
		return false;
	}
	
	/**
	 * JPA calls this before insert; any exception from fillContent is logged and rethrown, so the
	 * persist fails instead of storing a row without its derived fields.
	 */
	@PrePersist
	protected void prePersistHook(
			) {
		try{
    	    fillContent();
		}catch(Exception e){
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
					}
	
	/**
	 * No action is taken after insert.
	 */
	@PostPersist
	protected void postPersistHook(
			) {
						}
	
	/**
	 * No action is taken after update.
	 */
	@PostUpdate
	protected void postUpdateHook(
			) {
						}
	
	
	/**
	 * Runs on a copy after cloning, superclass state first. Cloning the value holder stops the
	 * copy and the original from sharing one lazy reference, where setting the head on one would
	 * change the other. Clearing the listener, fetch group, session and primary key detaches the
	 * copy from the source's change tracking and identity.
	 */
	@Override
	public Object _persistence_post_clone(){
		// Need to clone value holder and removal other object state
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null){
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * The argument is ignored; a blank instance built by the public constructor is returned.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object){
		return new BID_SupplierProductPrice();
	}
	
	/**
	 * Reads a field by attribute name straight from the field, skipping the fetch check and the
	 * value holder, so headEntry may still be null for an unloaded lazy link. Primitive fields
	 * come back boxed, price as a Float for example, and any unknown name falls through to
	 * BaseSEQ.
	 */
	@Override
	public Object _persistence_get(String name){
		if (name == "supplierId") {
			return supplierId;
		}
		if (name == "validFromTime") {
			return validFromTime;
		}
		if (name == "validToTime") {
			return validToTime;
		}
		if (name == "changeType") {
			return changeType;
		}
		if (name == "promotionSalesOption") {
			return promotionSalesOption;
		}
		if (name == "quantityFrom") {
			return quantityFrom;
		}
		if (name == "supplierProductId") {
			return supplierProductId;
		}
		if (name == "conditionCode") {
			return conditionCode;
		}
		if (name == "processed") {
			return processed;
		}
		if (name == "pricelistTypeCode") {
			return pricelistTypeCode;
		}
		if (name == "ccid") {
			return ccid;
		}
		if (name == "countryCode") {
			return countryCode;
		}
		if (name == "price") {
			return price;
		}
		if (name == "headEntry") {
			return headEntry;
		}
		if (name == "customerId") {
			return customerId;
		}
		if (name == "validFromDate") {
			return validFromDate;
		}
		if (name == "pricelistCode") {
			return pricelistCode;
		}
		if (name == "seq") {
			return seq;
		}
		if (name == "validToDate") {
			return validToDate;
		}
		return super._persistence_get(name);
	}
	
	/**
	 * Writes a field by name with no change event and no fetch check. Values are cast to the
	 * field's type, so primitive fields need the matching wrapper: supplierId needs a Long, an
	 * Integer throws ClassCastException and null throws NullPointerException on unboxing. Unknown
	 * names go to BaseSEQ.
	 */
	public void _persistence_set(String name, Object value){
		if (name == "supplierId") {
			supplierId = (long)value;
			return;
		}
		if (name == "validFromTime") {
			validFromTime = (int)value;
			return;
		}
		if (name == "validToTime") {
			validToTime = (int)value;
			return;
		}
		if (name == "changeType") {
			changeType = (EChangeType)value;
			return;
		}
		if (name == "promotionSalesOption") {
			promotionSalesOption = (java.lang.String)value;
			return;
		}
		if (name == "quantityFrom") {
			quantityFrom = (int)value;
			return;
		}
		if (name == "supplierProductId") {
			supplierProductId = (java.lang.String)value;
			return;
		}
		if (name == "conditionCode") {
			conditionCode = (java.lang.String)value;
			return;
		}
		if (name == "processed") {
			processed = (boolean)value;
			return;
		}
		if (name == "pricelistTypeCode") {
			pricelistTypeCode = (java.lang.String)value;
			return;
		}
		if (name == "ccid") {
			ccid = (long)value;
			return;
		}
		if (name == "countryCode") {
			countryCode = (java.lang.String)value;
			return;
		}
		if (name == "price") {
			price = (float)value;
			return;
		}
		if (name == "headEntry") {
			// Sets only the cached field; the value holder keeps its own value until it is
			// synchronised.
			headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value;
			return;
		}
		if (name == "customerId") {
			customerId = (long)value;
			return;
		}
		if (name == "validFromDate") {
			validFromDate = (java.util.Date)value;
			return;
		}
		if (name == "pricelistCode") {
			pricelistCode = (java.lang.String)value;
			return;
		}
		if (name == "seq") {
			seq = (int)value;
			return;
		}
		if (name == "validToDate") {
			validToDate = (java.util.Date)value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	/**
	 * INTERNAL:
	 * Return the supplierId.
	 */
	public long _persistence_get_supplierId() {
		// Makes sure the attribute is loaded when the object was read with a partial fetch group,
		// before the field is returned.
		_persistence_checkFetched("supplierId");
		return supplierId;
	}
	
	/**
	 * INTERNAL:
	 * Set the supplierId to the specified value.
	 */
	public void _persistence_set_supplierId(long supplierId){
		// The fetch check comes before the change event, and the event gets the old and new values
		// boxed before assignment, so the tracker sees the previous supplierId.
		_persistence_checkFetchedForSet("supplierId");
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
		this.supplierId = supplierId;
	}
	
	/**
	 * INTERNAL:
	 * Return the validFromTime.
	 */
	public int _persistence_get_validFromTime() {
		_persistence_checkFetched("validFromTime");
		return validFromTime;
	}
	
	/**
	 * INTERNAL:
	 * Set the validFromTime to the specified value.
	 */
	public void _persistence_set_validFromTime(int validFromTime){
		_persistence_checkFetchedForSet("validFromTime");
		// The old value is captured from the field before it is overwritten on the next line;
		// reversing the two lines would report the new value as both old and new.
		_persistence_propertyChange("validFromTime", new Integer(this.validFromTime), new Integer(validFromTime));
		this.validFromTime = validFromTime;
	}
	
	/**
	 * INTERNAL:
	 * Return the validToTime.
	 */
	public int _persistence_get_validToTime() {
		_persistence_checkFetched("validToTime");
		return validToTime;
	}
	
	/**
	 * INTERNAL:
	 * Set the validToTime to the specified value.
	 */
	public void _persistence_set_validToTime(int validToTime){
		_persistence_checkFetchedForSet("validToTime");
		_persistence_propertyChange("validToTime", new Integer(this.validToTime), new Integer(validToTime));
		this.validToTime = validToTime;
	}
	
	/**
	 * INTERNAL:
	 * Return the changeType.
	 */
	public EChangeType  _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}
	
	/**
	 * INTERNAL:
	 * Set the changeType to the specified value.
	 */
	public void _persistence_set_changeType(EChangeType  changeType){
		_persistence_checkFetchedForSet("changeType");
		// Object-typed fields such as the enum are passed to the change event as they are; only
		// primitive fields need boxing.
		_persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	
	/**
	 * INTERNAL:
	 * Return the promotionSalesOption.
	 */
	public java.lang.String  _persistence_get_promotionSalesOption() {
		_persistence_checkFetched("promotionSalesOption");
		return promotionSalesOption;
	}
	
	/**
	 * INTERNAL:
	 * Set the promotionSalesOption to the specified value.
	 */
	public void _persistence_set_promotionSalesOption(java.lang.String  promotionSalesOption){
		_persistence_checkFetchedForSet("promotionSalesOption");
		_persistence_propertyChange("promotionSalesOption", this.promotionSalesOption, promotionSalesOption);
		this.promotionSalesOption = promotionSalesOption;
	}
	
	/**
	 * INTERNAL:
	 * Return the quantityFrom.
	 */
	public int _persistence_get_quantityFrom() {
		_persistence_checkFetched("quantityFrom");
		return quantityFrom;
	}
	
	/**
	 * INTERNAL:
	 * Set the quantityFrom to the specified value.
	 */
	public void _persistence_set_quantityFrom(int quantityFrom){
		_persistence_checkFetchedForSet("quantityFrom");
		_persistence_propertyChange("quantityFrom", new Integer(this.quantityFrom), new Integer(quantityFrom));
		this.quantityFrom = quantityFrom;
	}
	
	/**
	 * INTERNAL:
	 * Return the supplierProductId.
	 */
	public java.lang.String  _persistence_get_supplierProductId() {
		_persistence_checkFetched("supplierProductId");
		return supplierProductId;
	}
	
	/**
	 * INTERNAL:
	 * Set the supplierProductId to the specified value.
	 */
	public void _persistence_set_supplierProductId(java.lang.String  supplierProductId){
		_persistence_checkFetchedForSet("supplierProductId");
		_persistence_propertyChange("supplierProductId", this.supplierProductId, supplierProductId);
		this.supplierProductId = supplierProductId;
	}
	
	/**
	 * INTERNAL:
	 * Return the conditionCode.
	 */
	public java.lang.String  _persistence_get_conditionCode() {
		_persistence_checkFetched("conditionCode");
		return conditionCode;
	}
	
	/**
	 * INTERNAL:
	 * Set the conditionCode to the specified value.
	 */
	public void _persistence_set_conditionCode(java.lang.String  conditionCode){
		_persistence_checkFetchedForSet("conditionCode");
		_persistence_propertyChange("conditionCode", this.conditionCode, conditionCode);
		this.conditionCode = conditionCode;
	}
	
	/**
	 * INTERNAL:
	 * Return the processed.
	 */
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}
	
	/**
	 * INTERNAL:
	 * Set the processed to the specified value.
	 */
	public void _persistence_set_processed(boolean processed){
		_persistence_checkFetchedForSet("processed");
		// The boolean is boxed so the event can compare old and new, for example false to true.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	
	/**
	 * INTERNAL:
	 * Return the pricelistTypeCode.
	 */
	public java.lang.String  _persistence_get_pricelistTypeCode() {
		_persistence_checkFetched("pricelistTypeCode");
		return pricelistTypeCode;
	}
	
	/**
	 * INTERNAL:
	 * Set the pricelistTypeCode to the specified value.
	 */
	public void _persistence_set_pricelistTypeCode(java.lang.String  pricelistTypeCode){
		_persistence_checkFetchedForSet("pricelistTypeCode");
		_persistence_propertyChange("pricelistTypeCode", this.pricelistTypeCode, pricelistTypeCode);
		this.pricelistTypeCode = pricelistTypeCode;
	}
	
	/**
	 * INTERNAL:
	 * Return the ccid.
	 */
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}
	
	/**
	 * INTERNAL:
	 * Set the ccid to the specified value.
	 */
	public void _persistence_set_ccid(long ccid){
		_persistence_checkFetchedForSet("ccid");
		// A long key-like value is boxed as a Long for the change event, just as customerId and
		// supplierId are.
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
	/**
	 * INTERNAL:
	 * Return the countryCode.
	 */
	public java.lang.String  _persistence_get_countryCode() {
		_persistence_checkFetched("countryCode");
		return countryCode;
	}
	
	/**
	 * INTERNAL:
	 * Set the countryCode to the specified value.
	 */
	public void _persistence_set_countryCode(java.lang.String  countryCode){
		_persistence_checkFetchedForSet("countryCode");
		_persistence_propertyChange("countryCode", this.countryCode, countryCode);
		this.countryCode = countryCode;
	}
	
	/**
	 * INTERNAL:
	 * Return the price.
	 */
	public float _persistence_get_price() {
		_persistence_checkFetched("price");
		return price;
	}
	
	/**
	 * INTERNAL:
	 * Set the price to the specified value.
	 */
	public void _persistence_set_price(float price){
		_persistence_checkFetchedForSet("price");
		// Boxed as Float, so the event compares values such as 1.5f against 1.5f rather than raw
		// primitives.
		_persistence_propertyChange("price", new Float(this.price), new Float(price));
		this.price = price;
	}
	
	/**
	 * Creates the holder once, wrapping whatever the field holds at that moment, null on a fresh
	 * object; later calls leave the existing holder alone.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			final Object vh = (new org.eclipse.persistence.indirection.ValueHolder(headEntry));
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)vh;
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Before handing out the holder, it re-reads the head if the holder follows the property or
	 * was just created, and resets it through the setter when the two differ, so holder and field
	 * agree.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead tempHeadEntry = _persistence_get_headEntry();
			if(tempHeadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(tempHeadEntry);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * Installs a holder from outside. If it is already instantiated, its value is pushed into the
	 * field through the setter; otherwise the field is cleared so the next read loads through the
	 * holder.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface headEntry_vh) {
		_persistence_headEntry_vh = headEntry_vh;
		if (headEntry_vh.isInstantiated()){
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead new_headEntry = _persistence_get_headEntry();
			Object new_headEntry_vh_value = headEntry_vh.getValue();
			if(new_headEntry != new_headEntry_vh_value) {
				_persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)new_headEntry_vh_value);
			}
		}else{
			headEntry = null;
		}
	}
	
	/**
	 * INTERNAL:
	 * Return the headEntry.
	 */
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead  _persistence_get_headEntry() {
		// The holder, not the field, is the source of truth: the field is refreshed from it on
		// every read, which is where a lazy head is loaded on first access.
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	/**
	 * INTERNAL:
	 * Set the headEntry to the specified value.
	 */
	public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead  headEntry){
		// The field is first refreshed from the holder so the change event reports the real old
		// head rather than a stale or unloaded one; then field and holder both take the new value.
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}
	
	/**
	 * INTERNAL:
	 * Return the customerId.
	 */
	public long _persistence_get_customerId() {
		_persistence_checkFetched("customerId");
		return customerId;
	}
	
	/**
	 * INTERNAL:
	 * Set the customerId to the specified value.
	 */
	public void _persistence_set_customerId(long customerId){
		_persistence_checkFetchedForSet("customerId");
		_persistence_propertyChange("customerId", new Long(this.customerId), new Long(customerId));
		this.customerId = customerId;
	}
	
	/**
	 * INTERNAL:
	 * Return the validFromDate.
	 */
	public java.util.Date  _persistence_get_validFromDate() {
		_persistence_checkFetched("validFromDate");
		return validFromDate;
	}
	
	/**
	 * INTERNAL:
	 * Set the validFromDate to the specified value.
	 */
	public void _persistence_set_validFromDate(java.util.Date  validFromDate){
		_persistence_checkFetchedForSet("validFromDate");
		// Only the reference is compared and stored, so later edits to the same Date object are
		// invisible to change tracking.
		_persistence_propertyChange("validFromDate", this.validFromDate, validFromDate);
		this.validFromDate = validFromDate;
	}
	
	/**
	 * INTERNAL:
	 * Return the pricelistCode.
	 */
	public java.lang.String  _persistence_get_pricelistCode() {
		_persistence_checkFetched("pricelistCode");
		return pricelistCode;
	}
	
	/**
	 * INTERNAL:
	 * Set the pricelistCode to the specified value.
	 */
	public void _persistence_set_pricelistCode(java.lang.String  pricelistCode){
		_persistence_checkFetchedForSet("pricelistCode");
		_persistence_propertyChange("pricelistCode", this.pricelistCode, pricelistCode);
		this.pricelistCode = pricelistCode;
	}
	
	/**
	 * INTERNAL:
	 * Return the seq.
	 */
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}
	
	/**
	 * INTERNAL:
	 * Set the seq to the specified value.
	 */
	public void _persistence_set_seq(int seq){
		_persistence_checkFetchedForSet("seq");
		// A value set here is tracked like any other change, even though seq is normally drawn
		// from WS31_SEQ on insert.
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	
	/**
	 * INTERNAL:
	 * Return the validToDate.
	 */
	public java.util.Date  _persistence_get_validToDate() {
		_persistence_checkFetched("validToDate");
		return validToDate;
	}
	
	/**
	 * INTERNAL:
	 * Set the validToDate to the specified value.
	 */
	public void _persistence_set_validToDate(java.util.Date  validToDate){
		_persistence_checkFetchedForSet("validToDate");
		// The Date reference is kept as passed, so later changes to that object bypass this change
		// event.
		_persistence_propertyChange("validToDate", this.validToDate, validToDate);
		this.validToDate = validToDate;
	}
}
