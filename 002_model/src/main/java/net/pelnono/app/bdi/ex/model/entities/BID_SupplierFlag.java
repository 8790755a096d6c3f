/*
 * Maps one row of table WS13 to a JPA entity holding a supplier flag record: a supplier id, flag
 * and flag-type codes, a description, a validity window split into dates and int times, a change
 * type, a processed marker and an optional link to an OSInterchangeHead. Public getters and
 * setters first reject disposed instances. They then go through the
 * _persistence_get_/_persistence_set_ accessors, which check fetch groups and report property
 * changes to EclipseLink before touching the field. The headEntry link lives in a lazy value
 * holder that these accessors keep in step with the plain field. On persist, the pre-persist
 * callback stamps the creation date and time, derives both int times from their dates and resets
 * processed to false.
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

@Entity
@Table(name = "WS13")
public class BID_SupplierFlag extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * Used only by prePersistHook, to record an exception before it is rethrown.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_SupplierFlag.class);

	private static IPersistenceService persistenceService;

	/**
	 * Static lookup that names the persistence unit for this entity; it is a fixed constant and
	 * does not depend on any instance.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	public 	   BID_SupplierFlag(){
		super();
	}

	/**
	 * Drawn from sequence WS13_SEQ with allocationSize 1, so each insert takes exactly one number
	 * from the sequence instead of reserving a block.
	 */
	@SequenceGenerator(name = "WS13_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS13_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

		/**
		 * Reset to false by fillContent on every persist, so a new row always starts unprocessed
		 * whatever the caller set.
		 */
		@Column(name = "PROCESSED")
	private boolean processed;

			/**
			 * Stored as text through changeTypeConverter, which maps the two enum constants
			 * INSERTORUPDATE and DELETE to identical strings in the column.
			 */
			@ReadOnly
	@Column(name = "CHANGE_TYPE")
		@ObjectTypeConverter ( name="changeTypeConverter", 
		objectType = EChangeType.class, dataType = String.class, 
		conversionValues = { @ConversionValue ( objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE"), 
		@ConversionValue ( objectValue="DELETE", dataValue="DELETE") } )
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	
		/**
		 * Fetched lazily; the real value is held in _persistence_headEntry_vh, so read it through
		 * getHeadEntry or _persistence_get_headEntry rather than the field.
		 */
		@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

		@Column(name = "SUPPLIER_ID")
	private long supplierId;

		@Column(name = "SUPPLIER_FLAG_CODE")
	private String supplierFlagCode;

		@Column(name = "SUPPLIER_FLAG_DESCRIPTION")
	private String supplierFlagDescription;

		@Column(name = "FLAG_TYPE_CODE")
	private String flagTypeCode;

		/**
		 * TemporalType.DATE keeps only the calendar date in the column; the time of day is carried
		 * separately in validFromTime, which fillContent derives from this date.
		 */
		@Column(name = "VALID_FROM_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(
		properties = { 
			@Property ( key="date_time", value="SECOND")
		}
	)
	@Valid
	private Date validFromDate;

		/**
		 * Overwritten by fillContent at persist time from validFromDate, so a value passed to
		 * setValidFromTime before the first persist is replaced.
		 */
		@Column(name = "VALID_FROM_TIME")
	private int validFromTime;

		@Column(name = "VALID_TO_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(
		properties = { 
			@Property ( key="date_time", value="SECOND")
		}
	)
	@Valid
	private Date validToDate;

		/**
		 * Like validFromTime, recomputed from validToDate when the entity is persisted.
		 */
		@Column(name = "VALID_TO_TIME")
	private int validToTime;

					
	
	/**
	 * Returns early when already disposed, so repeated calls do not run the base-class dispose
	 * again.
	 */
	@Override
	@Dispose
	public void dispose(){
		if (isDisposed())
			return;
		super.dispose();
	}

	/**
	 * Guard called first by every public getter and setter of a mapped field; after dispose, any
	 * such call throws a RuntimeException naming this object.
	 */
	private void checkDisposed(){
		if (isDisposed()) {
			throw new RuntimeException(
					"Object already disposed: " + this);
		}
	}

	/**
	 * Each public accessor follows this pattern: reject a disposed instance, then delegate to the
	 * matching _persistence_ accessor so fetch checks and change tracking apply.
	 */
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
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
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}
	
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	/**
	 * Keeps both sides of the link consistent, in three steps: detach from the old head's
	 * collection, replace the reference, attach to the new head. Example: moving from head A to
	 * head B makes A drop this flag, sets the field to B, then B adds it; passing null only
	 * detaches from A.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		
		// Reading through the accessor loads the lazy value first, so the old head is known even
		// if it was never fetched.
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromSupplierFlags(this);
		}
	
		internalSetHeadEntry(headEntry);
		
		
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToSupplierFlags(this);
		}

	}
	
	
	/**
	 * Sets only this side of the link, with no disposal check and no change to any head's
	 * collection, so the caller must keep the head's side in step.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}
	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}
	
	public void setSupplierId(long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}
	public String getSupplierFlagCode() {
		checkDisposed();
		return _persistence_get_supplierFlagCode();
	}
	
	public void setSupplierFlagCode(String supplierFlagCode) {
		checkDisposed();
		_persistence_set_supplierFlagCode(supplierFlagCode);
	}
	public String getSupplierFlagDescription() {
		checkDisposed();
		return _persistence_get_supplierFlagDescription();
	}
	
	public void setSupplierFlagDescription(String supplierFlagDescription) {
		checkDisposed();
		_persistence_set_supplierFlagDescription(supplierFlagDescription);
	}
	public String getFlagTypeCode() {
		checkDisposed();
		return _persistence_get_flagTypeCode();
	}
	
	public void setFlagTypeCode(String flagTypeCode) {
		checkDisposed();
		_persistence_set_flagTypeCode(flagTypeCode);
	}
	public Date getValidFromDate() {
		checkDisposed();
		return _persistence_get_validFromDate();
	}
	
	/**
	 * The time part derived from this date is written into validFromTime at persist, replacing any
	 * earlier value.
	 */
	public void setValidFromDate(Date validFromDate) {
		checkDisposed();
		_persistence_set_validFromDate(validFromDate);
	}
	public int getValidFromTime() {
		checkDisposed();
		return _persistence_get_validFromTime();
	}
	
	public void setValidFromTime(int validFromTime) {
		checkDisposed();
		_persistence_set_validFromTime(validFromTime);
	}
	public Date getValidToDate() {
		checkDisposed();
		return _persistence_get_validToDate();
	}
	
	public void setValidToDate(Date validToDate) {
		checkDisposed();
		_persistence_set_validToDate(validToDate);
	}
	public int getValidToTime() {
		checkDisposed();
		return _persistence_get_validToTime();
	}
	
	public void setValidToTime(int validToTime) {
		checkDisposed();
		_persistence_set_validToTime(validToTime);
	}
	
	/**
	 * Called from prePersistHook. Creation date and creation time both come from the same current
	 * Date, so they describe one instant. The two validity times are recomputed from their dates
	 * through DateHelper.getTime. Processed is forced to false. It writes through the
	 * _persistence_ setters directly, so no disposal check is made here.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_validFromTime(DateHelper.getTime(_persistence_get_validFromDate()));
		_persistence_set_validToTime(DateHelper.getTime(_persistence_get_validToDate()));
		_persistence_set_processed(false);
	}

	/**
	 * Overrides the base hook with an empty body, so nothing runs before this entity is removed.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}
	/**
	 * Returns a new empty list each call: this entity declares no superindex entities.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
		// no superindexes to rebuild
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		// no superindexes to rebuild
	}

	public static boolean needsFullySuperindexRebuild() {
		// no superindexes to rebuild
		
		return false;
	}


	/**
	 * Runs before insert. The exception is logged and rethrown unchanged, so the persist call sees
	 * it instead of storing partly filled content; only unchecked exceptions can reach here, since
	 * fillContent declares none.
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
	 * Empty after-insert hook; nothing follows a successful persist.
	 */
	@PostPersist
	protected void postPersistHook() {
	}
	

	/**
	 * Empty after-update hook; updates trigger no further work here.
	 */
	@PostUpdate
	protected void postUpdateHook() {
	}

	  /**
	 * Uid for serialization. 
	 */
	static final long serialVersionUID = -5730200472236690168L;
	
	  /**
	   * Lazy holder for headEntry, null until _persistence_initialize_headEntry_vh creates it; the
	   * two annotations keep it out of the table columns and out of XML output.
	   */
	  @Transient
	  @XmlTransient
	  protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	    /**
     * PersistenceWeaved method.
     * Clone this object for unit of work.
     * Clones the value-holder and resets the change listener, fetch group, session and primary key.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone(); 
    	// The holder is cloned rather than shared, so setting headEntry on the copy cannot change
    	// the original's holder.
    	if (_persistence_headEntry_vh!= null) {
    		_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
    	}
		// Listener, fetch group, session and primary key are cleared so the clone starts without
		// the original's tracking state.
		_persistence_listener = null;
       	_persistence_fetchGroup = null;
       	_persistence_session = null;
       	_persistence_primaryKey = null;
        return this;
    }
    
    /**
     * PersistenceWeaved method.
     * Return a new instance of the receiver's class. 
     */
    @Override
    public Object _persistence_new(PersistenceObject original) { 
        return new BID_SupplierFlag();
    }
    
    /**
     * PersistenceWeaved method.
     * Intercept gets, return the value in the object.
     */
	@Override
	public Object _persistence_get(String name) {
	    // Name-based read of the raw fields with no fetch check; for headEntry it returns the
	    // plain field without consulting the value holder. Names not listed here fall through to
	    // the superclass.
	    if (name == "supplierId") {
	        return supplierId;
	    }
	    if (name == "supplierFlagCode") {
	        return supplierFlagCode;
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
	    if (name == "processed") {
	        return processed;
	    }
	    if (name == "flagTypeCode") {
	        return flagTypeCode;
	    }
	    if (name == "ccid") {
	        return ccid;
	    }
	    if (name == "headEntry") {
	        return headEntry;
	    }
	    if (name == "supplierFlagDescription") {
	        return supplierFlagDescription;
	    }
	    if (name == "validFromDate") {
	        return validFromDate;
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
     * PersistenceWeaved method.
     * Intercept sets, set the value in the object.
     */
	@Override
	public void _persistence_set(String name, Object value) {
	    // Name-based write straight into the fields, bypassing change tracking. Primitive fields
	    // are unboxed from the cast, so a null value for supplierId, ccid, seq, the times or
	    // processed throws NullPointerException; a value of the wrong type throws
	    // ClassCastException.
	    if (name == "supplierId") {
	        this.supplierId = (Long) value;
	        return;
	    }
	    if (name == "supplierFlagCode") {
	        this.supplierFlagCode = (String) value;
	        return;
	    }
	    if (name == "validFromTime") {
	        this.validFromTime = (Integer) value;
	        return;
	    }
	    if (name == "validToTime") {
	        this.validToTime = (Integer) value;
	        return;
	    }
	    if (name == "changeType") {
	        this.changeType = (EChangeType) value;
	        return;
	    }
	    if (name == "processed") {
	        this.processed = (Boolean) value;
	        return;
	    }
	    if (name == "flagTypeCode") {
	        this.flagTypeCode = (String) value;
	        return;
	    }
	    if (name == "ccid") {
	        this.ccid = (Long) value;
	        return;
	    }
	    if (name == "headEntry") {
	        this.headEntry = (OSInterchangeHead) value;
	        return;
	    }
	    if (name == "supplierFlagDescription") {
	        this.supplierFlagDescription = (String) value;
	        return;
	    }
	    if (name == "validFromDate") {
	        this.validFromDate = (Date) value;
	        return;
	    }
	    if (name == "seq") {
	        this.seq = (Integer) value;
	        return;
	    }
	    if (name == "validToDate") {
	        this.validToDate = (Date) value;
	        return;
	    }
		super._persistence_set(name, value);
	}

    /**
     * PersistenceWeavedLazy method.
     */
    public long _persistence_get_supplierId() {
        // Every lazy getter first asks EclipseLink to make sure the attribute is fetched, so a
        // field left out of a partial fetch group is loaded before it is returned.
        _persistence_checkFetched("supplierId");
        return supplierId;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_supplierId(long supplierId) {
        _persistence_checkFetchedForSet("supplierId");
		// Old and new values are boxed because the change event takes objects, and the event is
		// fired before the assignment so it still sees the old value.
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
        this.supplierId = supplierId;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public String _persistence_get_supplierFlagCode() {
        _persistence_checkFetched("supplierFlagCode");
        return supplierFlagCode;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_supplierFlagCode(String supplierFlagCode) {
        _persistence_checkFetchedForSet("supplierFlagCode");
		_persistence_propertyChange("supplierFlagCode", this.supplierFlagCode, supplierFlagCode);
        this.supplierFlagCode = supplierFlagCode;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public int _persistence_get_validFromTime() {
        _persistence_checkFetched("validFromTime");
        return validFromTime;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_validFromTime(int validFromTime) {
        _persistence_checkFetchedForSet("validFromTime");
		_persistence_propertyChange("validFromTime", new Integer(this.validFromTime), new Integer(validFromTime));
        this.validFromTime = validFromTime;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public int _persistence_get_validToTime() {
        _persistence_checkFetched("validToTime");
        return validToTime;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_validToTime(int validToTime) {
        _persistence_checkFetchedForSet("validToTime");
		_persistence_propertyChange("validToTime", new Integer(this.validToTime), new Integer(validToTime));
        this.validToTime = validToTime;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public EChangeType _persistence_get_changeType() {
        _persistence_checkFetched("changeType");
        return changeType;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_changeType(EChangeType changeType) {
        _persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
        this.changeType = changeType;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public boolean _persistence_get_processed() {
        _persistence_checkFetched("processed");
        return processed;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_processed(boolean processed) {
        _persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
        this.processed = processed;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public String _persistence_get_flagTypeCode() {
        _persistence_checkFetched("flagTypeCode");
        return flagTypeCode;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_flagTypeCode(String flagTypeCode) {
        _persistence_checkFetchedForSet("flagTypeCode");
		_persistence_propertyChange("flagTypeCode", this.flagTypeCode, flagTypeCode);
        this.flagTypeCode = flagTypeCode;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public long _persistence_get_ccid() {
        _persistence_checkFetched("ccid");
        return ccid;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_ccid(long ccid) {
        _persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
        this.ccid = ccid;
    }

    /**
     * INTERNAL:
	 * PersistenceWeaved method.
     * Set the value-holder.
     */
    protected void _persistence_initialize_headEntry_vh() {
		// Creates the holder on first use, wrapping whatever the field holds, and marks it newly
		// created so _persistence_get_headEntry_vh knows to resynchronise.
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
			this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
    }
    
    /**
     * PersistenceWeaved method.
     * Return the value-holder.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
        _persistence_initialize_headEntry_vh();
		// For a newly created or property-coordinated holder, the current value is read and pushed
		// back through the setter when it differs from the holder's, so holder and field agree
		// before the holder is handed out.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead iHeadEntry = this._persistence_get_headEntry();
			if (iHeadEntry != this._persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry(iHeadEntry);
			}
		}
        return _persistence_headEntry_vh;
    }
    
    /**
     * PersistenceWeaved method.
     * Set the value-holder.
     */
    public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
        this._persistence_headEntry_vh = valueHolder;
		// If the holder is already loaded, its value is copied in through the setter when it
		// differs; otherwise the field is cleared so the next read goes through the holder.
		if (valueHolder.isInstantiated()) {
			Object iHeadEntry = this._persistence_get_headEntry();
			Object vhHeadEntry = valueHolder.getValue();
			if (iHeadEntry != vhHeadEntry) {
				this._persistence_set_headEntry((OSInterchangeHead)vhHeadEntry);
			}
		} else {
			this.headEntry = null;
		}
    }
    
    /**
     * PersistenceWeavedLazy method.
     */
    public OSInterchangeHead _persistence_get_headEntry() {
        _persistence_checkFetched("headEntry");
        _persistence_initialize_headEntry_vh();
		// The field is refreshed from the holder on every read, so later raw reads such as
		// _persistence_get("headEntry") see the last value loaded.
		this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
        return headEntry;
    }
    
    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
        _persistence_checkFetchedForSet("headEntry");
        _persistence_initialize_headEntry_vh();
		// The old value is taken from the holder before the change event, so the event reports
		// what the holder had, even if the field was never loaded.
		this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
        this.headEntry = headEntry;
		// The holder is updated last, so both the field and the holder end up referring to the new
		// head.
		this._persistence_headEntry_vh.setValue(headEntry);
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public String _persistence_get_supplierFlagDescription() {
        _persistence_checkFetched("supplierFlagDescription");
        return supplierFlagDescription;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_supplierFlagDescription(String supplierFlagDescription) {
        _persistence_checkFetchedForSet("supplierFlagDescription");
		_persistence_propertyChange("supplierFlagDescription", this.supplierFlagDescription, supplierFlagDescription);
        this.supplierFlagDescription = supplierFlagDescription;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public Date _persistence_get_validFromDate() {
        _persistence_checkFetched("validFromDate");
        return validFromDate;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_validFromDate(Date validFromDate) {
        _persistence_checkFetchedForSet("validFromDate");
		_persistence_propertyChange("validFromDate", this.validFromDate, validFromDate);
        this.validFromDate = validFromDate;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public int _persistence_get_seq() {
        _persistence_checkFetched("seq");
        return seq;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_seq(int seq) {
        _persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
        this.seq = seq;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public Date _persistence_get_validToDate() {
        _persistence_checkFetched("validToDate");
        return validToDate;
    }

    /**
     * PersistenceWeavedLazy method.
     */
    public void _persistence_set_validToDate(Date validToDate) {
        _persistence_checkFetchedForSet("validToDate");
		_persistence_propertyChange("validToDate", this.validToDate, validToDate);
        this.validToDate = validToDate;
    }
}
