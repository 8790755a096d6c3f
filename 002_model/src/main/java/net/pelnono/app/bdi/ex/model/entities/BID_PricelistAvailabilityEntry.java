/*
 * Defines a JPA entity, mapped to table WS17 in persistence unit "BID", that holds one pricelist
 * availability record linked to an OSInterchangeHead. The public getters and setters first refuse
 * to work on a disposed instance, then delegate to _persistence_ accessors. Those accessors make
 * sure the attribute is fetched and report each change to the EclipseLink change listener before
 * writing the field. The head relationship is lazy, read through a value holder, and setHeadEntry
 * keeps the head's collection of entries in step with this side. Before the first insert,
 * fillContent stamps the creation date and time, derives the two time ints from their dates and
 * resets processed to false.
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
 * Persistent pricelist availability entry; it inherits disposal state, creation date/time and the
 * persistence bookkeeping fields from BaseSEQ, and implements the EclipseLink contracts for change
 * tracking, fetch groups and lazy loading by hand.
 */
@Entity
@Table(name="WS17")
/**
 * The class <b>BID_PricelistAvailabilityEntry</b>
 * 
 */
public class BID_PricelistAvailabilityEntry extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking  { 
	/**
	 * Shared class-wide logger; prePersistHook uses it to record a failure before rethrowing.
	 */
	private static Logger log = org.slf4j.LoggerFactory.getLogger(BID_PricelistAvailabilityEntry.class);
	
	private static IPersistenceService persistenceService;

	/**
	 * Key drawn from sequence WS17_SEQ; with allocationSize 1 each insert takes exactly one
	 * sequence value, so nothing is preallocated in blocks and no values are skipped on restart.
	 */
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS17_SEQ")
    @SequenceGenerator(name="WS17_SEQ", allocationSize=1)
   	@Hidden
   	@Column(name="SEQ")
	private int seq;
	
	@Column(name="CCID")
	private long ccid;
	
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * Stored as text through changeTypeConverter, which maps each of the two EChangeType constants
	 * to a string of the same spelling; a column value outside those two cannot be converted back.
	 */
	@ReadOnly
    @Column(name="CHANGE_TYPE") 
    @ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, 
    conversionValues = { @ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"), @ConversionValue(objectValue = "DELETE", dataValue = "DELETE"), })	
    @Convert("changeTypeConverter")
	private EChangeType changeType;

	/**
	 * Lazily loaded owning head, joined on HEAD_ENTRY_ID; the field is only a cache of the value
	 * held in _persistence_headEntry_vh, so read it through _persistence_get_headEntry rather than
	 * directly.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name="CUSTOMER_ID")
	private long customerId;
	
	@Column(name="CUSTOMERGLN")
	private long customerGLN;
	
	@Column(name="SUPPLIER_ID")
	private long supplierId;
	
    @Column(name = "PRICELIST_TYPE_CODE")
	private String pricelistTypeCode;
	
    @Column(name = "PRICELIST_CODE")
	private String pricelistCode;
	
    @Column(name = "COUNTRY_CODE")
	private String countryCode;
	
    @Column(name = "CR_PRICELIST_FLAG")
	private String crPricelistFlag;
	
    @Column(name = "CUSTOMER_SPECIFIC_FLAG")
	private String customerSpecificFlag;
	
    @Column(name = "ORDERABLE_FLAG")
	private String orderableFlag;
	
    /**
     * With TemporalType.DATE only the calendar date goes to the column; fillContent derives the
     * separate validFromTime column from this value on persist.
     */
    @Column(name = "VALID_FROM_DATE")
    @Temporal(TemporalType.DATE)
    @Properties(properties = {@Property(key = "date_time", value = "SECOND") })@Valid	
	private Date validFromDate;
	
	/**
	 * Filled by fillContent from validFromDate, so a value set through setValidFromTime before the
	 * first persist is overwritten.
	 */
	@Column(name="VALID_FROM_TIME")
	private int validFromTime;
	
    /**
     * Same date-only mapping as validFromDate; validUntilTime is derived from it in fillContent.
     */
    @Column(name = "VALID_UNTIL_DATE")
    @Temporal(TemporalType.DATE)
    @Properties(properties = {@Property(key = "date_time", value = "SECOND") })@Valid	
	private Date validUntilDate;
	
	/**
	 * Overwritten by fillContent on persist with the value derived from validUntilDate.
	 */
	@Column(name="VALID_UNTIL_TIME")
	private int validUntilTime;
	
    @Column(name = "PROMOTION_SALES_OPTION")
	private String promotionSalesOption;
	
	static final long serialVersionUID = -8579153873831335433L;
   
    /**
     * Value holder behind headEntry; transient and not marshalled to XML, it is created on demand
     * by _persistence_initialize_headEntry_vh or installed by the persistence layer through
     * _persistence_set_headEntry_vh.
     */
    @Transient    
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
        
    /**
     * Name of the persistence unit this entity belongs to, read statically without an instance.
     */
    public static String getPersistenceUnit(){
    	return "BID";
    }
    
    public static String GetMultiTenantPropertyID(){
    	return "";
    }
	
    /**
	 * Returns seq.
	 *
	 * @return int seq
	 */
	public int getSeq() {
		// Every public accessor calls checkDisposed first, so a disposed entry throws a
		// RuntimeException before any fetch check or change notification happens.
		checkDisposed();
		return _persistence_get_seq();
	}
	
	public void setSeq(int _seq_) {
  		// Setters route through the tracked _persistence_set_ methods instead of assigning the
  		// field, so the change listener receives both the old and the new value.
  		checkDisposed();
		 _persistence_set_seq( _seq_); 		
	}
	
    /**
	 * Returns ccid.
	 *
	 * @return long ccid
	 */
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	
	public void setCcid(long _ccid_) {
  		checkDisposed();
		 _persistence_set_ccid( _ccid_); 		
	}
	
    /**
	 * Returns processed.
	 *
	 * @return boolean processed
	 */
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	
	public void setProcessed(boolean _processed_) {
  		checkDisposed();
		 _persistence_set_processed( _processed_); 		
	}
	
    /**
	 * Returns changeType.
	 *
	 * @return EChangeType changeType
	 */
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}
	
	public void setChangeType(EChangeType _changeType_) {
  		checkDisposed();
		 _persistence_set_changeType( _changeType_); 		
	}
	
    /**
	 * Returns headEntry.
	 *
	 * @return OSInterchangeHead headEntry
	 */
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	/**
	 * Keeps both sides of the head relationship consistent: detach from the current head's entry
	 * collection, switch the reference, then attach to the new head. Passing null just removes the
	 * entry from its old head.
	 */
	public void setHeadEntry(OSInterchangeHead _headEntry_) {
  		checkDisposed();
	  	// Reading through _persistence_get_headEntry resolves the lazy holder, so the old head is
	  	// found even when it has not been loaded yet.
	  	if(_persistence_get_headEntry() != null){
  			_persistence_get_headEntry().internalRemoveFromPricelistAvailabilityEntries(this);
  		}
  		
  		// Assigns only after the old head has dropped this entry; reversing the order would remove
  		// the entry from the new head instead.
  		internalSetHeadEntry(_headEntry_);
  		
		// Re-read after the assignment, so nothing is added when the new head is null.
		if(_persistence_get_headEntry() != null){
  			_persistence_get_headEntry().internalAddToPricelistAvailabilityEntries(this);
  		}
	}
	
	/**
	 * Changes the reference without the disposal check and without touching any head's collection,
	 * so the caller takes responsibility for the other side of the relationship.
	 */
	public void internalSetHeadEntry(OSInterchangeHead _headEntry_) {
		 _persistence_set_headEntry( _headEntry_); 		
	}
	
    /**
	 * Returns customerId.
	 *
	 * @return long customerId
	 */
	public long getCustomerId() {
		checkDisposed();
		return _persistence_get_customerId();
	}
	
	public void setCustomerId(long _customerId_) {
  		checkDisposed();
		 _persistence_set_customerId( _customerId_); 		
	}
	
    /**
	 * Returns customerGLN.
	 *
	 * @return long customerGLN
	 */
	public long getCustomerGLN() {
		checkDisposed();
		return _persistence_get_customerGLN();
	}
	
	public void setCustomerGLN(long _customerGLN_) {
  		checkDisposed();
		 _persistence_set_customerGLN( _customerGLN_); 		
	}
	
    /**
	 * Returns supplierId.
	 *
	 * @return long supplierId
	 */
	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}
	
	public void setSupplierId(long _supplierId_) {
  		checkDisposed();
		 _persistence_set_supplierId( _supplierId_); 		
	}
	
    /**
	 * Returns pricelistTypeCode.
	 *
	 * @return String pricelistTypeCode
	 */
	public String getPricelistTypeCode() {
		checkDisposed();
		return _persistence_get_pricelistTypeCode();
	}
	
	public void setPricelistTypeCode(String _pricelistTypeCode_) {
  		checkDisposed();
		 _persistence_set_pricelistTypeCode( _pricelistTypeCode_); 		
	}
	
    /**
	 * Returns pricelistCode.
	 *
	 * @return String pricelistCode
	 */
	public String getPricelistCode() {
		checkDisposed();
		return _persistence_get_pricelistCode();
	}
	
	public void setPricelistCode(String _pricelistCode_) {
  		checkDisposed();
		 _persistence_set_pricelistCode( _pricelistCode_); 		
	}
	
    /**
	 * Returns countryCode.
	 *
	 * @return String countryCode
	 */
	public String getCountryCode() {
		checkDisposed();
		return _persistence_get_countryCode();
	}
	
	public void setCountryCode(String _countryCode_) {
  		checkDisposed();
		 _persistence_set_countryCode( _countryCode_); 		
	}
	
    /**
	 * Returns crPricelistFlag.
	 *
	 * @return String crPricelistFlag
	 */
	public String getCrPricelistFlag() {
		checkDisposed();
		return _persistence_get_crPricelistFlag();
	}
	
	public void setCrPricelistFlag(String _crPricelistFlag_) {
  		checkDisposed();
		 _persistence_set_crPricelistFlag( _crPricelistFlag_); 		
	}
	
    /**
	 * Returns customerSpecificFlag.
	 *
	 * @return String customerSpecificFlag
	 */
	public String getCustomerSpecificFlag() {
		checkDisposed();
		return _persistence_get_customerSpecificFlag();
	}
	
	public void setCustomerSpecificFlag(String _customerSpecificFlag_) {
  		checkDisposed();
		 _persistence_set_customerSpecificFlag( _customerSpecificFlag_); 		
	}
	
    /**
	 * Returns orderableFlag.
	 *
	 * @return String orderableFlag
	 */
	public String getOrderableFlag() {
		checkDisposed();
		return _persistence_get_orderableFlag();
	}
	
	public void setOrderableFlag(String _orderableFlag_) {
  		checkDisposed();
		 _persistence_set_orderableFlag( _orderableFlag_); 		
	}
	
    /**
	 * Returns validFromDate.
	 *
	 * @return Date validFromDate
	 */
	public Date getValidFromDate() {
		checkDisposed();
		return _persistence_get_validFromDate();
	}
	
	public void setValidFromDate(Date _validFromDate_) {
  		checkDisposed();
		 _persistence_set_validFromDate( _validFromDate_); 		
	}
	
    /**
	 * Returns validFromTime.
	 *
	 * @return int validFromTime
	 */
	public int getValidFromTime() {
		checkDisposed();
		return _persistence_get_validFromTime();
	}
	
	public void setValidFromTime(int _validFromTime_) {
  		checkDisposed();
		 _persistence_set_validFromTime( _validFromTime_); 		
	}
	
    /**
	 * Returns validUntilDate.
	 *
	 * @return Date validUntilDate
	 */
	public Date getValidUntilDate() {
		checkDisposed();
		return _persistence_get_validUntilDate();
	}
	
	public void setValidUntilDate(Date _validUntilDate_) {
  		checkDisposed();
		 _persistence_set_validUntilDate( _validUntilDate_); 		
	}
	
    /**
	 * Returns validUntilTime.
	 *
	 * @return int validUntilTime
	 */
	public int getValidUntilTime() {
		checkDisposed();
		return _persistence_get_validUntilTime();
	}
	
	public void setValidUntilTime(int _validUntilTime_) {
  		checkDisposed();
		 _persistence_set_validUntilTime( _validUntilTime_); 		
	}
	
    /**
	 * Returns promotionSalesOption.
	 *
	 * @return String promotionSalesOption
	 */
	public String getPromotionSalesOption() {
		checkDisposed();
		return _persistence_get_promotionSalesOption();
	}
	
	public void setPromotionSalesOption(String _promotionSalesOption_) {
  		checkDisposed();
		 _persistence_set_promotionSalesOption( _promotionSalesOption_); 		
	}
	
	/**
	 * Called from prePersistHook before the first insert; it stamps creation data and derives the
	 * time columns, so it writes its fields through the tracked setters rather than the public
	 * ones.
	 */
	public void fillContent() {
		Date _date = new Date();
		
		// One Date instance feeds both the creation date and, via getCreationDate, the creation
		// time, so the two always come from the same moment.
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));

 		// validFromTime is always recomputed from validFromDate here, replacing whatever was set
 		// before.
 		_persistence_set_validFromTime(DateHelper.getTime(_persistence_get_validFromDate()));

 		_persistence_set_validUntilTime(DateHelper.getTime(_persistence_get_validUntilDate()));
 		
 		// A newly persisted entry always starts with processed false, whatever value it held
 		// before the insert.
 		_persistence_set_processed(false);
	}	

	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * Returns a new empty list on each call; this entity declares no superindex entities, so
	 * callers receive nothing to process and may change the list freely.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
			
		return superindexes;
	}
	
	/**
	 * Nothing is maintained here because getSuperindexEntities lists no superindex entities.
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	// call this method to find out if the rebuild has to be carried out.
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
    
    /**
     * JPA pre-persist callback; it runs fillContent once before the insert.
     */
    @PrePersist
    protected void prePersistHook() {
    	try {
     		fillContent();
    	} catch(Exception e) {
    		log.error("exception in prePersistHook: ", e);
     		// The exception is rethrown after logging, so a failure in fillContent aborts the
     		// persist instead of inserting an incomplete row.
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
	 * Runs on a fresh copy after a shallow clone: the head value holder is cloned so the copy does
	 * not share it with the source, and the change listener, fetch group, session and cached
	 * primary key are cleared so the copy is not tied to the source's persistence context.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		
		return this;
	}

	/**
	 * Factory the persistence layer uses for new instances; the argument is ignored and the result
	 * is a blank entry.
	 */
	public Object _persistence_new(PersistenceObject original) {
		return new BID_PricelistAvailabilityEntry();
	}
		
	/**
	 * Name-keyed read used by the persistence layer; primitives are returned boxed, and a name not
	 * handled here goes to the superclass.
	 */
	public Object _persistence_get(String attribute) {
		// The comparison uses ==, so a name matches only when it is the same String instance as
		// the literal, as with interned constants.
		if (attribute == "supplierId") {
			return this.supplierId;
		}
		if (attribute == "validFromTime") {
			return this.validFromTime;
		}
		if (attribute == "changeType") {
			return this.changeType;
		}
		if (attribute == "crPricelistFlag") {
			return this.crPricelistFlag;
		}
		if (attribute == "customerGLN") {
			return this.customerGLN;
		}
		if (attribute == "validUntilDate") {
			return this.validUntilDate;
		}
		if (attribute == "promotionSalesOption") {
			return this.promotionSalesOption;
		}
		if (attribute == "validUntilTime") {
			return this.validUntilTime;
		}
		if (attribute == "processed") {
			return this.processed;
		}
		if (attribute == "orderableFlag") {
			return this.orderableFlag;
		}
		if (attribute == "pricelistTypeCode") {
			return this.pricelistTypeCode;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}
		if (attribute == "countryCode") {
			return this.countryCode;
		}
		if (attribute == "customerSpecificFlag") {
			return this.customerSpecificFlag;
		}
		if (attribute == "headEntry") {
			// Returns the cached field directly; unlike _persistence_get_headEntry it does not
			// resolve the value holder, so an unloaded head may read as null.
			return this.headEntry;
		}
		if (attribute == "customerId") {
			return this.customerId;
		}
		if (attribute == "validFromDate") {
			return this.validFromDate;
		}
		if (attribute == "pricelistCode") {
			return this.pricelistCode;
		}
		if (attribute == "seq") {
			return this.seq;
		}
		return super._persistence_get(attribute);
	}
	
	/**
	 * Name-keyed write that sets the field directly, bypassing disposal checks and change
	 * notification; names not handled here go to the superclass.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "supplierId") {
			// Unboxing cast: a null value for a primitive attribute throws NullPointerException,
			// and a value of another wrapper type throws ClassCastException.
			this.supplierId = (Long) value;
			return;
		}
		if (attribute == "validFromTime") {
			this.validFromTime = (Integer) value;
			return;
		}
		if (attribute == "changeType") {
			this.changeType = (EChangeType) value;
			return;
		}
		if (attribute == "crPricelistFlag") {
			this.crPricelistFlag = (String) value;
			return;
		}
		if (attribute == "customerGLN") {
			this.customerGLN = (Long) value;
			return;
		}
		if (attribute == "validUntilDate") {
			this.validUntilDate = (Date) value;
			return;
		}
		if (attribute == "promotionSalesOption") {
			this.promotionSalesOption = (String) value;
			return;
		}
		if (attribute == "validUntilTime") {
			this.validUntilTime = (Integer) value;
			return;
		}
		if (attribute == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (attribute == "orderableFlag") {
			this.orderableFlag = (String) value;
			return;
		}
		if (attribute == "pricelistTypeCode") {
			this.pricelistTypeCode = (String) value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (attribute == "countryCode") {
			this.countryCode = (String) value;
			return;
		}
		if (attribute == "customerSpecificFlag") {
			this.customerSpecificFlag = (String) value;
			return;
		}
		if (attribute == "headEntry") {
			// Sets only the cached field and not the value holder, so _persistence_get_headEntry
			// still returns the holder's value afterwards.
			this.headEntry = (OSInterchangeHead) value;
			return;
		}
		if (attribute == "customerId") {
			this.customerId = (Long) value;
			return;
		}
		if (attribute == "validFromDate") {
			this.validFromDate = (Date) value;
			return;
		}
		if (attribute == "pricelistCode") {
			this.pricelistCode = (String) value;
			return;
		}
		if (attribute == "seq") {
			this.seq = (Integer) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	/**
	 * Guard shared by all public accessors; isDisposed comes from BaseSEQ.
	 */
	private void checkDisposed(){
	    if(this.isDisposed()){
	        throw new RuntimeException("Object already disposed: " + this);
	    }
	}
		
	/**
	 * Idempotent: a second call returns at once instead of running the superclass disposal again.
	 */
	@Dispose
	public void dispose(){
	    if (this.isDisposed()){
	        return;
	    }
	    
        super.dispose();
    }
		
 	public long _persistence_get_supplierId() {
 		// Ensures the attribute is loaded when the instance holds only a partial fetch group,
 		// before the field is returned.
 		this._persistence_checkFetched("supplierId");
		 		return supplierId;
	}
	
	/**
	 * Order matters in every tracked setter: the change is reported while the field still has its
	 * old value, and only then is the field written; swapping the steps would report the same
	 * value twice.
	 */
	public void _persistence_set_supplierId(long supplierId) {
  		_persistence_checkFetchedForSet("supplierId");
		 		// The primitive values are boxed because the change notification takes objects.
		 		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
 		this.supplierId = supplierId;
	}
	
 	public int _persistence_get_validFromTime() {
 		this._persistence_checkFetched("validFromTime");
		 		return validFromTime;
	}
	
	public void _persistence_set_validFromTime(int validFromTime) {
  		_persistence_checkFetchedForSet("validFromTime");
		 		_persistence_propertyChange("validFromTime", new Integer(this.validFromTime), new Integer(validFromTime));
 		this.validFromTime = validFromTime;
	}
	
 	public EChangeType _persistence_get_changeType() {
 		this._persistence_checkFetched("changeType");
		 		return changeType;
	}
	
	public void _persistence_set_changeType(EChangeType changeType) {
  		_persistence_checkFetchedForSet("changeType");
		 		_persistence_propertyChange("changeType", this.changeType, changeType);
 		this.changeType = changeType;
	}
	
 	public String _persistence_get_crPricelistFlag() {
 		this._persistence_checkFetched("crPricelistFlag");
		 		return crPricelistFlag;
	}
	
	public void _persistence_set_crPricelistFlag(String crPricelistFlag) {
  		_persistence_checkFetchedForSet("crPricelistFlag");
		 		_persistence_propertyChange("crPricelistFlag", this.crPricelistFlag, crPricelistFlag);
 		this.crPricelistFlag = crPricelistFlag;
	}
	
 	public long _persistence_get_customerGLN() {
 		this._persistence_checkFetched("customerGLN");
		 		return customerGLN;
	}
	
	public void _persistence_set_customerGLN(long customerGLN) {
  		_persistence_checkFetchedForSet("customerGLN");
		 		_persistence_propertyChange("customerGLN", new Long(this.customerGLN), new Long(customerGLN));
 		this.customerGLN = customerGLN;
	}
	
 	public Date _persistence_get_validUntilDate() {
 		this._persistence_checkFetched("validUntilDate");
		 		return validUntilDate;
	}
	
	public void _persistence_set_validUntilDate(Date validUntilDate) {
  		_persistence_checkFetchedForSet("validUntilDate");
		 		_persistence_propertyChange("validUntilDate", this.validUntilDate, validUntilDate);
 		this.validUntilDate = validUntilDate;
	}
	
 	public String _persistence_get_promotionSalesOption() {
 		this._persistence_checkFetched("promotionSalesOption");
		 		return promotionSalesOption;
	}
	
	public void _persistence_set_promotionSalesOption(String promotionSalesOption) {
  		_persistence_checkFetchedForSet("promotionSalesOption");
		 		_persistence_propertyChange("promotionSalesOption", this.promotionSalesOption, promotionSalesOption);
 		this.promotionSalesOption = promotionSalesOption;
	}
	
 	public int _persistence_get_validUntilTime() {
 		this._persistence_checkFetched("validUntilTime");
		 		return validUntilTime;
	}
	
	public void _persistence_set_validUntilTime(int validUntilTime) {
  		_persistence_checkFetchedForSet("validUntilTime");
		 		_persistence_propertyChange("validUntilTime", new Integer(this.validUntilTime), new Integer(validUntilTime));
 		this.validUntilTime = validUntilTime;
	}
	
 	public boolean _persistence_get_processed() {
 		this._persistence_checkFetched("processed");
		 		return processed;
	}
	
	public void _persistence_set_processed(boolean processed) {
  		_persistence_checkFetchedForSet("processed");
		 		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
 		this.processed = processed;
	}
	
 	public String _persistence_get_orderableFlag() {
 		this._persistence_checkFetched("orderableFlag");
		 		return orderableFlag;
	}
	
	public void _persistence_set_orderableFlag(String orderableFlag) {
  		_persistence_checkFetchedForSet("orderableFlag");
		 		_persistence_propertyChange("orderableFlag", this.orderableFlag, orderableFlag);
 		this.orderableFlag = orderableFlag;
	}
	
 	public String _persistence_get_pricelistTypeCode() {
 		this._persistence_checkFetched("pricelistTypeCode");
		 		return pricelistTypeCode;
	}
	
	public void _persistence_set_pricelistTypeCode(String pricelistTypeCode) {
  		_persistence_checkFetchedForSet("pricelistTypeCode");
		 		_persistence_propertyChange("pricelistTypeCode", this.pricelistTypeCode, pricelistTypeCode);
 		this.pricelistTypeCode = pricelistTypeCode;
	}
	
 	public long _persistence_get_ccid() {
 		this._persistence_checkFetched("ccid");
		 		return ccid;
	}
	
	public void _persistence_set_ccid(long ccid) {
  		_persistence_checkFetchedForSet("ccid");
		 		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
 		this.ccid = ccid;
	}
	
 	public String _persistence_get_countryCode() {
 		this._persistence_checkFetched("countryCode");
		 		return countryCode;
	}
	
	public void _persistence_set_countryCode(String countryCode) {
  		_persistence_checkFetchedForSet("countryCode");
		 		_persistence_propertyChange("countryCode", this.countryCode, countryCode);
 		this.countryCode = countryCode;
	}
	
 	public String _persistence_get_customerSpecificFlag() {
 		this._persistence_checkFetched("customerSpecificFlag");
		 		return customerSpecificFlag;
	}
	
	public void _persistence_set_customerSpecificFlag(String customerSpecificFlag) {
  		_persistence_checkFetchedForSet("customerSpecificFlag");
		 		_persistence_propertyChange("customerSpecificFlag", this.customerSpecificFlag, customerSpecificFlag);
 		this.customerSpecificFlag = customerSpecificFlag;
	}
		
	/**
	 * Creates the holder on first need, wrapping whatever headEntry currently holds, and marks it
	 * as newly created so _persistence_get_headEntry_vh knows to sync it with the field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
            _persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Returns the holder after bringing it in line with the property: when the holder is
	 * coordinated or newly created and its value differs from what the getter resolves, the setter
	 * writes the value back so both agree.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (this._persistence_headEntry_vh.isCoordinatedWithProperty() || this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead newHeadEntry = this._persistence_get_headEntry();
			if (newHeadEntry != this._persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry(newHeadEntry);
			}
		}
		return this._persistence_headEntry_vh;
	}
	
	/**
	 * Installs a holder supplied from outside. If it already holds a value that differs from the
	 * cached field, that value is adopted through the tracked setter; if it is not yet
	 * instantiated, the field is cleared so nothing stale is mistaken for the loaded head.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface headEntry_vh) {
		this._persistence_headEntry_vh = headEntry_vh;
		if (headEntry_vh.isInstantiated()) {
			OSInterchangeHead newHeadEntry = this._persistence_get_headEntry();
			Object oldHeadEntry = headEntry_vh.getValue();
			if (newHeadEntry != oldHeadEntry) {
				this._persistence_set_headEntry((OSInterchangeHead) oldHeadEntry);
			} 
		} else {
			this.headEntry = null;
		}
	}
	
	/**
	 * The value holder is the source of truth: the field is refreshed from it on each read, so a
	 * lazy holder installed by the persistence layer resolves the head here.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
  		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Refreshes the field from the holder before the change notice, so the reported old value
		// is the real current head rather than an unresolved null.
		this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		// The holder is updated as well as the field; without this the next getter would restore
		// the previous head from the holder.
		this._persistence_headEntry_vh.setValue(headEntry);
	}
	
 	public long _persistence_get_customerId() {
 		this._persistence_checkFetched("customerId");
		 		return customerId;
	}
	
	public void _persistence_set_customerId(long customerId) {
  		_persistence_checkFetchedForSet("customerId");
		 		_persistence_propertyChange("customerId", new Long(this.customerId), new Long(customerId));
 		this.customerId = customerId;
	}
	
 	public Date _persistence_get_validFromDate() {
 		this._persistence_checkFetched("validFromDate");
		 		return validFromDate;
	}
	
	public void _persistence_set_validFromDate(Date validFromDate) {
  		_persistence_checkFetchedForSet("validFromDate");
		 		_persistence_propertyChange("validFromDate", this.validFromDate, validFromDate);
 		this.validFromDate = validFromDate;
	}
	
 	public String _persistence_get_pricelistCode() {
 		this._persistence_checkFetched("pricelistCode");
		 		return pricelistCode;
	}
	
	public void _persistence_set_pricelistCode(String pricelistCode) {
  		_persistence_checkFetchedForSet("pricelistCode");
		 		_persistence_propertyChange("pricelistCode", this.pricelistCode, pricelistCode);
 		this.pricelistCode = pricelistCode;
	}
	
 	public int _persistence_get_seq() {
 		this._persistence_checkFetched("seq");
		 		return seq;
	}
	
	/**
	 * Tracked like the other attributes; seq is normally assigned from WS17_SEQ when the row is
	 * inserted, so a value set here before persisting is not the final key.
	 */
	public void _persistence_set_seq(int seq) {
  		_persistence_checkFetchedForSet("seq");
		 		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
 		this.seq = seq;
	}
	
}
