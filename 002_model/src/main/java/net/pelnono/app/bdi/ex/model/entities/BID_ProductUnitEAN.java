/*
 * A JPA entity mapped to table WS27 stores one row per record with a sequence number, ccid,
 * processed flag, change type, cpc, unit code, ean, and a lazy many-to-one link to an
 * OSInterchangeHead. Each public getter and setter first calls checkDisposed. It then goes through
 * the matching _persistence_get_ or _persistence_set_ method, which runs the fetch check and
 * reports a property change before the field is touched. The headEntry link lives in a value
 * holder that the field mirrors, and setHeadEntry also updates the collection on the old and new
 * head. Before each insert, prePersistHook runs fillContent to stamp the creation date and time
 * and reset processed to false.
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
 * The public column getters and setters all call checkDisposed first, so they throw a
 * RuntimeException once isDisposed() reports true. internalSetHeadEntry and the _persistence_
 * methods skip that check.
 */
@Entity
@Table(name="WS27")
public class BID_ProductUnitEAN extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Used only by prePersistHook, which logs the failure and then rethrows it.
   */
  private static Logger log = LoggerFactory.getLogger(BID_ProductUnitEAN.class);
  
  private static IPersistenceService persistenceService;
  
  
  /**
   * Each insert takes the next value of sequence WS27_SEQ. With allocationSize 1 a single value is
   * fetched per row, so no block of numbers is reserved ahead of time.
   */
  @SequenceGenerator(name = "WS27_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS27_SEQ")
  @Hidden
  
  @Column(name="SEQ" )
  private int seq;
  
  /**
   * This is a primitive long, so an unset value reads as 0, never null.
   */
  @Column(name="CCID" )
  private long ccid;
  
  @Column(name="PROCESSED" )
  private boolean processed;
  
  /**
   * The converter stores each enum constant under the identical text in CHANGE_TYPE, so
   * INSERTORUPDATE maps to INSERTORUPDATE and DELETE maps to DELETE.
   */
  @ReadOnly
  @ObjectTypeConverter(
    name = "changeTypeConverter", 
    objectType = EChangeType.class, 
    dataType = String.class, 
    conversionValues = {@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"), 
    @ConversionValue(objectValue = "DELETE", dataValue = "DELETE")}
  )
  @Column(name = "CHANGE_TYPE")
   @Convert("changeTypeConverter") private EChangeType changeType;
  
  
  
  
  /**
   * The head is loaded lazily through _persistence_headEntry_vh, so read it through getHeadEntry
   * or _persistence_get_headEntry. The raw field can lag behind the holder.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  
  @JoinColumn(name="HEAD_ENTRY_ID")
  private OSInterchangeHead headEntry;
  
  @Column(name="CPC" )
  private String cpc;
  
  @Column(name="UNIT_CODE" )
  private String unitCode;
  
  @Column(name="EAN" )
  private String ean;
  
  static final long serialVersionUID = -6451456188775705371L;

  /**
   * This holder is not mapped and is left out of XML binding. It is created on first use by
   * _persistence_initialize_headEntry_vh, and after that its value is the source the headEntry
   * field is copied from.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	public static String getPersistenceUnit() {
		return "BID";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}

  /**
   * This guard is shared by all public column accessors. The exception message includes this
   * object's toString.
   */
  private void checkDisposed() {
    if(this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Calling dispose a second time is a no-op, so super.dispose runs at most once per disposal.
   */
  @Override
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public int getSeq() {
    checkDisposed();
    return this._persistence_get_seq();
  }
  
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
  
  public OSInterchangeHead getHeadEntry() {
    checkDisposed();
    return this._persistence_get_headEntry();
  }
  /**
   * The old head is read before internalSetHeadEntry overwrites it, so it can drop this entity
   * from its collection; the new head then adds it. For example, moving from head A to head B
   * removes the entity from A's collection and adds it to B's. Passing null only detaches the
   * entity from its current head.
   */
  public void setHeadEntry(OSInterchangeHead headEntry) {
    checkDisposed();
    if (this._persistence_get_headEntry() != null) {
    this._persistence_get_headEntry().internalRemoveFromProductuniteans(this);
    }
    internalSetHeadEntry(headEntry);
    if (this._persistence_get_headEntry() != null) {
      this._persistence_get_headEntry().internalAddToProductuniteans(this);
    }
    
  }
  /**
   * This writes only this side of the link, with no disposal check. Called alone, it leaves both
   * heads' collections unchanged.
   */
  public void internalSetHeadEntry(OSInterchangeHead headEntry) {
    this._persistence_set_headEntry(headEntry);
  }
  
  public String getCpc() {
    checkDisposed();
    return this._persistence_get_cpc();
  }
  public void setCpc(String cpc) {
    checkDisposed();
    this._persistence_set_cpc(cpc);
  }
  
  public String getUnitCode() {
    checkDisposed();
    return this._persistence_get_unitCode();
  }
  public void setUnitCode(String unitCode) {
    checkDisposed();
    this._persistence_set_unitCode(unitCode);
  }
  
  public String getEan() {
    checkDisposed();
    return this._persistence_get_ean();
  }
  public void setEan(String ean) {
    checkDisposed();
    this._persistence_set_ean(ean);
  }
  
  /**
  * Initialize fields
  * 
  */
  public void fillContent() {
    // One Date instance feeds both values, so the creation date and the creation time describe the
    // same instant. The time is derived by DateHelper from the date just stored.
    Date _date = new Date();
    this.setCreationDate(_date);
    this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
    
    // The raw persistence setter is used, so no disposal check runs. An entity passed to persist
    // with processed set to true is still stored as false.
    this._persistence_set_processed(
      false    );
  }
  
  /**
   * This override does nothing on removal and does not call any base preRemove.
   */
  @Override
  @PreRemove
  protected void preRemove() {
    
  }
  
  
  /**
  * superindex entities
  * 
  */
  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // A new, empty list is built on every call, so callers may modify it freely.
    List<Class<? extends IEntity>> superindexes = new ArrayList<>();
    
    return superindexes;
  }
  
  
  /**
   * Updating superindexes is a no-op here, whatever the persistence mode.
   */
  @Override
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
    
  }
  
  public static void fullyRebuildSuperindexes(EntityManager entityManager) {

  }
  
  /**
   * This always returns false, which matches fullyRebuildSuperindexes doing nothing.
   */
  public static boolean needsFullySuperindexRebuild() {
    boolean needsFullySuperindexRebuild = false;
    
    return needsFullySuperindexRebuild;
  }
  
  /**
   * Any exception from fillContent is logged and then rethrown, so the persist fails instead of
   * inserting a row without creation stamps.
   */
  @PrePersist
  protected void prePersistHook() {
    try {
      
      this.fillContent();
      
    } catch (Exception e) {
      log.error("exception in prePersistHook: ", e);
      throw e;
    }
    
  }
  
  /**
   * No work is done after an insert or an update.
   */
  @PostPersist
  protected void postPersistHook() {
    
  }
  
  @PostUpdate
  protected void postUpdateHook() {
    
  }
  
  
          
  //*************** WEAVED METHODS ******************


	@Override
	 public Object _persistence_post_clone(){
		// The clone gets its own copy of the head value holder, so lazy loading on the clone does
		// not touch the original's holder. Its listener, fetch group, session and primary key are
		// cleared, which detaches it from the original's tracking state.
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
	  * The holder is created only once. It wraps whatever the field holds at that moment and is
	  * flagged as newly created.
	  */
	 protected void _persistence_initialize_headEntry_vh() {
		 if (_persistence_headEntry_vh == null) {
			 this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
			 _persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		 }
	}
	
	/**
	 * If the holder is coordinated with the property or is new, the current head is read back
	 * through the getter. The setter runs only when that head is a different object from the
	 * holder's value, which keeps the holder and field aligned before the holder is handed out.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		 _persistence_initialize_headEntry_vh();
		 if (this._persistence_headEntry_vh.isCoordinatedWithProperty() || this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			 OSInterchangeHead h = this._persistence_get_headEntry();
			 if((h != this._persistence_headEntry_vh.getValue())) {
				 _persistence_set_headEntry(h);
			 }
		 }
		return _persistence_headEntry_vh;
	}
	
	/**
	 * If the new holder is already instantiated, its value is pushed into the field through the
	 * setter, which reports a change when the head differs. Otherwise the field is nulled so it
	 * cannot show a head the holder has not loaded.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface vh) {
		 this._persistence_headEntry_vh = vh;
		 if (vh.isInstantiated()){
		 	OSInterchangeHead h = this._persistence_get_headEntry();
			 if((h != this._persistence_headEntry_vh.getValue())) {
			 	this._persistence_set_headEntry((OSInterchangeHead)this._persistence_headEntry_vh.getValue());
			 }		}
		 else {
			 this.headEntry = null;
		 }
	}
	
	
	/**
	 * This returns a new, empty instance and ignores the argument.
	 */
	@Override
	public Object _persistence_new(@SuppressWarnings("rawtypes") PersistenceObject param0){
		return new BID_ProductUnitEAN();
	}
	
	/**
	 * Values are read straight from the fields by attribute name, skipping the fetch check and the
	 * value holder, so headEntry may still be null before the holder has been read. Any other name
	 * is passed to the superclass.
	 */
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "processed") {
			return this.processed;
		}
		if (attribute == "ean") {
			return this.ean;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}
		if (attribute == "headEntry") {
			return this.headEntry;
		}
		if (attribute == "changeType") {
			return this.changeType;
		}
		if (attribute == "cpc") {
			return this.cpc;
		}
		if (attribute == "unitCode") {
			return this.unitCode;
		}
		if (attribute == "seq") {
			return this.seq;
		}
		return super._persistence_get(attribute);
		
	}
	
	/**
	 * Values are written straight to the fields with casts. A null for processed, ccid or seq
	 * throws a NullPointerException on unboxing, and headEntry changes only the field, not the
	 * holder.
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (attribute == "ean") {
			this.ean = (String) value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (attribute == "headEntry") {
			this.headEntry = (OSInterchangeHead) value;
			return;
		}
		if (attribute == "changeType") {
			this.changeType = (EChangeType) value;
			return;
		}
		if (attribute == "cpc") {
			this.cpc = (String) value;
			return;
		}
		if (attribute == "unitCode") {
			this.unitCode = (String) value;
			return;
		}
		if (attribute == "seq") {
			this.seq = (Integer) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	 /**
	  * The fetch check runs with the attribute name before the field is read, so an unfetched
	  * attribute can be loaded first.
	  */
	 public boolean _persistence_get_processed() {
		 this._persistence_checkFetched("processed");
		return processed;
	}
	 /**
	  * The change is reported with the old and new values before the assignment, so tracking sees
	  * the value being replaced. Primitives are boxed for the event.
	  */
	 public void _persistence_set_processed(boolean processed) {
		 	this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	 public String _persistence_get_ean() {
		 this._persistence_checkFetched("ean");
		return ean;
	}
	 public void _persistence_set_ean(String ean) {
		 	this._persistence_checkFetchedForSet("ean");
		this._persistence_propertyChange("ean", this.ean, ean);
		this.ean = ean;
	}
	 public long _persistence_get_ccid() {
		 this._persistence_checkFetched("ccid");
		return ccid;
	}
	 public void _persistence_set_ccid(long ccid) {
		 	this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	 /**
	  * Every read copies the holder's value into the field, and this is where a lazy head gets
	  * loaded.
	  */
	 public OSInterchangeHead _persistence_get_headEntry() {
		 this._persistence_checkFetched("headEntry");
		 	_persistence_initialize_headEntry_vh();
		     this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		return headEntry;
	}
	 /**
	  * The field is refreshed from the holder first, so the change event carries the loaded old
	  * head rather than a stale field. Both the field and the holder then take the new head.
	  */
	 public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		 	this._persistence_checkFetchedForSet("headEntry");
		 	_persistence_initialize_headEntry_vh();
		 	this.headEntry = (OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		 	this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		this._persistence_headEntry_vh.setValue(headEntry);
	}
	 public EChangeType _persistence_get_changeType() {
		 this._persistence_checkFetched("changeType");
		return changeType;
	}
	 public void _persistence_set_changeType(EChangeType changeType) {
		 	this._persistence_checkFetchedForSet("changeType");
		this._persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	 public String _persistence_get_cpc() {
		 this._persistence_checkFetched("cpc");
		return cpc;
	}
	 public void _persistence_set_cpc(String cpc) {
		 	this._persistence_checkFetchedForSet("cpc");
		this._persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}
	 public String _persistence_get_unitCode() {
		 this._persistence_checkFetched("unitCode");
		return unitCode;
	}
	 public void _persistence_set_unitCode(String unitCode) {
		 	this._persistence_checkFetchedForSet("unitCode");
		this._persistence_propertyChange("unitCode", this.unitCode, unitCode);
		this.unitCode = unitCode;
	}
	 public int _persistence_get_seq() {
		 this._persistence_checkFetched("seq");
		return seq;
	}
	 /**
	  * This follows the same fetch-check, report-then-assign pattern as the other column setters.
	  */
	 public void _persistence_set_seq(int seq) {
		 	this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
