/*
 * JPA entity mapped to table WS04 whose fields are read and written through woven _persistence_
 * accessors, which check fetch state and report old and new values before they assign. Public
 * getters and setters reject any use after dispose. headEntry is a lazy many-to-one whose value
 * sits in a value holder, and the accessors keep that holder and the field in step. setHeadEntry
 * also updates the head's side of the link. Before the first save, prePersistHook stamps creation
 * date and time and resets processed; the superindex hooks do nothing.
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

@Entity
@Table(name = "WS04")
public class BID_BusinessCase extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Used only by prePersistHook, to record a failure before it is rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_BusinessCase.class);
    
    private static IPersistenceService persistenceService;
// JPA unit name readout --------------------------------------------------------------------------------------------------------------
	 public static String getPersistenceUnit() {
		return "BID";
	}
// multi tenant id ---------------------------------------------------------------------------------------------------------------
public static String GetMultiTenantPropertyID() {
	
	return "" ;
}

/**
 * Guard run first by every public getter and setter except internalSetHeadEntry; it relies on the
 * inherited isDisposed flag and throws an unchecked RuntimeException that names the object through
 * toString.
 */
private void checkDisposed() {
    if (isDisposed()) {
        throw new RuntimeException("Object already disposed: " + this);
    }
}

/**
 * Returns early once disposed, so a second call does not run the superclass dispose again.
 */
@Override
	@Dispose
	public void dispose() {
	
	if(isDisposed()) {
		return;
	}
  		super.dispose();
	   }
       /**
        * Filled from the WS04_SEQ sequence; allocationSize 1 means each insert takes exactly one
        * number from the database rather than a cached block.
        */
       @SequenceGenerator(name = "WS04_SEQ", allocationSize = 1)
       @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS04_SEQ")
       @Hidden
       @Column(name = "SEQ")
// attributes (parts)----------------------------------------------------------------------------------------------------------------
  private int  seq;


   @Column(name="CCID") 
   private long ccid;


   @Column(name="PROCESSED") 
   private boolean processed;


   /**
    * Stored as text; each constant maps to a column value spelled exactly like itself, so renaming
    * a constant also needs its stored string changed here.
    */
   @ReadOnly
   @Column(name="CHANGE_TYPE") 
   @ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class,
	conversionValues = {@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
       @ConversionValue(objectValue = "DELETE", dataValue = "DELETE")})
   @Convert("changeTypeConverter")
   private EChangeType  changeType;


   /**
    * The current value lives in _persistence_headEntry_vh and this field is refreshed from it by
    * the woven accessors, so read it through getHeadEntry rather than directly.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="HEAD_ENTRY_ID") 
   private OSInterchangeHead  headEntry;


   @Column(name="BUSINESS_CASE_CODE") 
   private String  businessCaseCode;


   @Column(name="BUSINESS_CASE_DESCRIPTION") 
   private String  businessCaseDescription;
// attributes (accessors)------------------------------------------------------------------------------------------------------------

  public int getSeq() {
     checkDisposed();

	// Goes through the woven getter rather than the field so the fetch check applies; the other
	// accessors below follow the same pattern.
	return _persistence_get_seq();
}

public void setSeq(int seq) {
     checkDisposed();

	// The woven setter reports the old and new values for change tracking before it stores the new
	// one.
	this._persistence_set_seq(seq);
}


  public long getCcid() {
     checkDisposed();

	return _persistence_get_ccid();
}

public void setCcid(long ccid) {
     checkDisposed();

	this._persistence_set_ccid(ccid);
}


  public boolean getProcessed() {
     checkDisposed();

	return _persistence_get_processed();
}

public void setProcessed(boolean processed) {
     checkDisposed();

	this._persistence_set_processed(processed);
}


  public EChangeType getChangeType() {
     checkDisposed();

	return _persistence_get_changeType();
}

public void setChangeType(EChangeType changeType) {
     checkDisposed();

	this._persistence_set_changeType(changeType);
}

/**
 * gets the OSInterchangeHead Object.
 */

  public OSInterchangeHead getHeadEntry() {
     checkDisposed();

	return _persistence_get_headEntry();
}

/**
 * internal management of bidirectional relationships
 * sets the headEntry.
 * @param headEntry
 */
 public void setHeadEntry(OSInterchangeHead  headEntry ) {
     checkDisposed();

	// Keeps both sides of the link consistent: moving a case from head A to head B calls
	// internalRemoveFromBusinessCases on A, stores B, then calls internalAddToBusinessCases on B;
	// passing null only detaches from A.
	if (this._persistence_get_headEntry() != null) {
		this._persistence_get_headEntry().internalRemoveFromBusinessCases(this);
	}
	
	// Stores through internalSetHeadEntry, which changes only this side's reference.
	this.internalSetHeadEntry(headEntry);
	
	if (this._persistence_get_headEntry() != null) {
		this._persistence_get_headEntry().internalAddToBusinessCases(this);
	}
}

/**
 * internal use only.
 * sets the headEntry.
 * @param headEntry
 */
public void internalSetHeadEntry(OSInterchangeHead  headEntry ) {
    // Skips checkDisposed and makes no calls on the head, so only this side changes; a caller
    // using it must keep the head's side in step itself.
    this._persistence_set_headEntry(headEntry);
}


  public String getBusinessCaseCode() {
     checkDisposed();

	return _persistence_get_businessCaseCode();
}

public void setBusinessCaseCode(String businessCaseCode) {
     checkDisposed();

	this._persistence_set_businessCaseCode(businessCaseCode);
}


  public String getBusinessCaseDescription() {
     checkDisposed();

	return _persistence_get_businessCaseDescription();
}

public void setBusinessCaseDescription(String businessCaseDescription) {
     checkDisposed();

	this._persistence_set_businessCaseDescription(businessCaseDescription);
}


// addtional content (pre persist, listeners, callbacks, etc.)-----------------------------------------------------------------------

	public void fillContent(){
		// One Date feeds both creation fields, so date and time come from the same instant.
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		
	    // Uses the woven setter so the reset is tracked; because this runs before the first save,
	    // setProcessed(true) followed by persist still stores processed as false.
	    _persistence_set_processed(false);
		
	}
	
  @Override
  @PreRemove
   protected void preRemove() {
  }


	// entity index handling ---------------------------------------------------------------------------------------------------------------
    @Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list on each call, so this entity lists no superindex entities and a caller
		// may change the returned list without effect here.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager _em, PersistenceMode persistenceMode) {
		
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {
		
		// Returns false, in line with the empty fullyRebuildSuperindexes above.
		return false;
	}

  	 // JPA persist handling ----------------------------------------------------------------------------------------------------------------------

	@PrePersist
	protected void prePersistHook() {
	    // Logging and rethrowing makes a failure in fillContent abort the persist instead of
	    // storing an entity without creation data.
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

   // Weaving Code ---------------------------------------------------------------------------------------------------------------------------   
   @Transient
   @XmlTransient
   protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
   static final long serialVersionUID = -4464602150829275422L;

	@Override
	public Object _persistence_post_clone() {
	   super._persistence_post_clone();

		// Gives the clone its own copy of the value holder, so changing the clone's head does not
		// change the original's.
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
      // Clears the inherited tracking state so the clone is not tied to the original's listener,
      // fetch group, session or primary key.
      _persistence_listener = null;
      _persistence_fetchGroup = null;
      _persistence_session = null;
      _persistence_primaryKey = null;
      return this;
  }

	@Override
	public Object _persistence_new(PersistenceObject object) {
	  // Ignores the argument and returns a fresh, empty instance.
	  return new BID_BusinessCase();
  }


  @Override
  public Object _persistence_get(String attribute) {
	// Names are matched by reference with ==, so the name passed must be the same String instance
	// as these literals, such as an interned constant; an equal but separate string, or any other
	// name, falls through to the superclass.
	if (attribute == "processed") {
		   return this.processed;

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
		if (attribute == "businessCaseCode") {
		   return this.businessCaseCode;

		}
		if (attribute == "seq") {
		   return this.seq;

		}
		if (attribute == "businessCaseDescription") {
		   return this.businessCaseDescription;

		}
return super._persistence_get(attribute) ;}

  @Override
  public void _persistence_set(String attribute, Object value) {
	// Same reference matching as _persistence_get; this writes fields directly, with no change
	// report, and casts the value, so null for processed, ccid or seq fails on unboxing and a
	// wrong type throws ClassCastException.
	if (attribute == "processed") {
		   this.processed =  (Boolean)value;
			return;
		}
		if (attribute == "ccid") {
		   this.ccid =  (Long)value;
			return;
		}
		if (attribute == "headEntry") {
		   this.headEntry =  (OSInterchangeHead)value;
			return;
		}
		if (attribute == "changeType") {
		   this.changeType =  (EChangeType)value;
			return;
		}
		if (attribute == "businessCaseCode") {
		   this.businessCaseCode =  (String)value;
			return;
		}
		if (attribute == "seq") {
		   this.seq =  (Integer)value;
			return;
		}
		if (attribute == "businessCaseDescription") {
		   this.businessCaseDescription =  (String)value;
			return;
		}
super._persistence_set(attribute, value);}


  public boolean _persistence_get_processed() {
    _persistence_checkFetched("processed");
   return this.processed;
       }

  		public void _persistence_set_processed(boolean processed) {
      _persistence_checkFetchedForSet("processed");
      // Old and new values are boxed because the change report takes objects; it runs before the
      // assignment so it still sees the previous value.
      _persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
      this.processed = processed;
	  	}

  public long _persistence_get_ccid() {
    _persistence_checkFetched("ccid");
   return this.ccid;
       }

  		public void _persistence_set_ccid(long ccid) {
      _persistence_checkFetchedForSet("ccid");
      _persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
      this.ccid = ccid;
	  	}

	/**
	 * Wraps whatever the field holds at that moment, so a head placed in the field before the
	 * first accessor call becomes the holder's starting value.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			// only initialize the value holder once
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
		
	}
		public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// When the holder is new or coordinated with the property, the property is read again and
		// pushed into the holder if the two differ, so callers get a holder that agrees with the
		// field.
		if ((_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder())) {
		    OSInterchangeHead owner_persistence_headEntry_vhCheck = _persistence_get_headEntry();
		    if (owner_persistence_headEntry_vhCheck != _persistence_headEntry_vh.getValue()){
				_persistence_set_headEntry(owner_persistence_headEntry_vhCheck);
			}
		}
		return _persistence_headEntry_vh;
	}

	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface _persistence_headEntry_vh) {
		this._persistence_headEntry_vh = _persistence_headEntry_vh;
		// An instantiated holder's value is copied to the field through the setter when it
		// differs; otherwise the field is cleared so later reads take the value from the holder.
		if (_persistence_headEntry_vh.isInstantiated()) {
		    OSInterchangeHead owner_persistence_headEntry_vhCheck = _persistence_get_headEntry();
			Object value = _persistence_headEntry_vh.getValue();
		    if (owner_persistence_headEntry_vhCheck != value) {
				_persistence_set_headEntry((OSInterchangeHead) value);
			}
		} else {
			headEntry = null;
		}
	}
		public OSInterchangeHead _persistence_get_headEntry() {
      _persistence_checkFetched("headEntry");
		 _persistence_initialize_headEntry_vh();
		// The holder is the source of truth: the field is overwritten from it on every read.
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
	   return this.headEntry;
       }

  public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
      _persistence_checkFetchedForSet("headEntry");
	  _persistence_initialize_headEntry_vh();
	  // The field is reloaded from the holder first so the change report carries the true old
	  // value; field and holder are then set together so they stay equal.
	  this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
      _persistence_propertyChange("headEntry", this.headEntry, headEntry);
      this.headEntry = headEntry;
	  _persistence_headEntry_vh.setValue(headEntry);
	}

  public EChangeType _persistence_get_changeType() {
    _persistence_checkFetched("changeType");
   return this.changeType;
       }

  		public void _persistence_set_changeType(EChangeType changeType) {
      _persistence_checkFetchedForSet("changeType");
      _persistence_propertyChange("changeType", this.changeType, changeType);
      this.changeType = changeType;
	  	}

  public String _persistence_get_businessCaseCode() {
    _persistence_checkFetched("businessCaseCode");
   return this.businessCaseCode;
       }

  		public void _persistence_set_businessCaseCode(String businessCaseCode) {
      _persistence_checkFetchedForSet("businessCaseCode");
      _persistence_propertyChange("businessCaseCode", this.businessCaseCode, businessCaseCode);
      this.businessCaseCode = businessCaseCode;
	  	}

  public int _persistence_get_seq() {
    _persistence_checkFetched("seq");
   return this.seq;
       }

  		public void _persistence_set_seq(int seq) {
      _persistence_checkFetchedForSet("seq");
      _persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
      this.seq = seq;
	  	}

  public String _persistence_get_businessCaseDescription() {
    _persistence_checkFetched("businessCaseDescription");
   return this.businessCaseDescription;
       }

  		public void _persistence_set_businessCaseDescription(String businessCaseDescription) {
      _persistence_checkFetchedForSet("businessCaseDescription");
      _persistence_propertyChange("businessCaseDescription", this.businessCaseDescription, businessCaseDescription);
      this.businessCaseDescription = businessCaseDescription;
	  	}
}
