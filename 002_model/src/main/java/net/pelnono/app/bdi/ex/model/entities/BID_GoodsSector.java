/*
 * Maps each row of table WS08 to a goods-sector record: a code and description, a ccid, a
 * processed flag, an insert-or-delete change type, and an optional lazy link to an
 * OSInterchangeHead. Public getters and setters first reject disposed instances, then go through
 * the _persistence_get_/_persistence_set_ accessors. These accessors ask EclipseLink to check that
 * the attribute is fetched and report each change before writing the field. The headEntry link
 * lives in a value holder that the accessors keep in step with the plain field. Before the first
 * insert, the pre-persist hook stamps the creation date and time and resets processed to false.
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

@Table(name = "WS08")
@Entity
public class BID_GoodsSector extends BaseSEQ implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking
{
	/**
	 * Static logger; in this class it is written to only when the pre-persist hook fails.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_GoodsSector.class);
	private static IPersistenceService persistenceService;
	/**
	 * used by property: seq
	 */
	@SequenceGenerator(name="WS08_SEQ",allocationSize = 1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS08_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;
	
	/**
	 * used by property: ccid
	 */
	@Column(name = "CCID")
	private long ccid;
	
	/**
	 * used by property: processed
	 */
	@Column(name = "PROCESSED")
	private boolean processed;
	
	/**
	 * used by property: changeType
	 */
	@ReadOnly	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name="changeTypeConverter", objectType=EChangeType.class,
	   dataType=String.class, conversionValues={
	   @ConversionValue(objectValue="INSERTORUPDATE",dataValue="INSERTORUPDATE"), 
	   @ConversionValue(objectValue="DELETE",dataValue="DELETE")})
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	/**
	 * used by property: headEntry
	 */
	 @ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	
	/**
	 * used by property: goodsSectorCode
	 */
	@Column(name = "GOODS_SECTOR_CODE")
	private String goodsSectorCode;
	
	/**
	 * used by property: goodsSectorDescription
	 */
	@Column(name = "GOODS_SECTOR_DESCRIPTION")
	private String goodsSectorDescription;
	
	static final long serialVersionUID = -7136741661883706742L;

	
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	
	public static String GetMultiTenantPropertyID() {
 		return "";
	}
	
	
	/**
	 * Every public getter and setter calls this first, except internalSetHeadEntry, so any
	 * property access after dispose throws a RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	
	@Dispose
	@Override
	public void dispose() {
	  // A second dispose call returns here, so the superclass dispose runs only once through this
	  // method.
	  if(isDisposed()) {
	  	return;
	  }
	  super.dispose();
	  
	}
	  	
	/* 
	 * getter start field: seq
	 */
	public int getSeq() {
		checkDisposed();
		// Reads through the fetch-aware accessor, not the field, so a partially fetched instance
		// gets its attribute checked before use.
		return _persistence_get_seq();
	}
	
	/* 
	 * setter start field: seq
	 */
	public void setSeq(int seq) {
		// The field also carries the WS08_SEQ sequence generator with allocationSize 1, so each
		// insert draws one value; a value set here is still reported as a change.
		checkDisposed();
		_persistence_set_seq(seq);
	}
	
	/* 
	 * getter start field: ccid
	 */
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	
	/* 
	 * setter start field: ccid
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}
	
	/* 
	 * getter start field: processed
	 */
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	
	/* 
	 * setter start field: processed
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}
	
	/* 
	 * getter start field: changeType
	 */
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}
	
	/* 
	 * setter start field: changeType
	 */
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
	
	/* 
	 * getter start field: headEntry
	 */
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	/* 
	 * setter start field: headEntry
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		// Detaches this sector from its current head first, so it is not left listed under two
		// heads; reading through the accessor also resolves the lazy holder.
		if(this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromGoodsSectors(this);
		}
		// Only swaps the link; the head-side bookkeeping is done by the calls just before and
		// after.
		internalSetHeadEntry(headEntry);
		// Re-reads the link, so passing null leaves this sector attached to no head and skips the
		// add.
		if(this._persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToGoodsSectors(this);
		}

	}
	/* 
	 * internal setter
	 */
	
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		// Skips both the disposed check and the head-side calls, so calling it alone leaves the
		// head's internal collection unchanged.
		_persistence_set_headEntry(headEntry);
	}
	/* 
	 * getter start field: goodsSectorCode
	 */
	public String getGoodsSectorCode() {
		checkDisposed();
		return _persistence_get_goodsSectorCode();
	}
	
	/* 
	 * setter start field: goodsSectorCode
	 */
	public void setGoodsSectorCode(String goodsSectorCode) {
		checkDisposed();
		_persistence_set_goodsSectorCode(goodsSectorCode);
	}
	
	/* 
	 * getter start field: goodsSectorDescription
	 */
	public String getGoodsSectorDescription() {
		checkDisposed();
		return _persistence_get_goodsSectorDescription();
	}
	
	/* 
	 * setter start field: goodsSectorDescription
	 */
	public void setGoodsSectorDescription(String goodsSectorDescription) {
		checkDisposed();
		_persistence_set_goodsSectorDescription(goodsSectorDescription);
	}
	
	

	
	public BID_GoodsSector() {
		super();
	}	
			
	// default onPersist method
			
	public void fillContent() {
		// One Date feeds both the creation date and the time derived from it, so both fields
		// describe the same moment.
		Date _date = new Date();
		
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Every newly persisted row starts unprocessed, whatever value was set before persist.
		this._persistence_set_processed(false);
	}
	
	/**
	 * Empty override, so removing a goods sector runs no extra step in this class.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Returns a new empty list on each call, so this entity declares no superindex entities.
		List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}
	
	/**
	 * Has no body, matching the empty superindex list.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
		
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
		
	public static boolean needsFullySuperindexRebuild() {
// no superindex is present / inherited
		return false;
	}
	
	@PrePersist
	protected void prePersistHook() {
		// Logs any failure from fillContent and then rethrows it, so the persist still aborts
		// while the cause is recorded.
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

	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
	// Clones the headEntry holder so the copy does not share lazy-loading state with the original.
	if(_persistence_headEntry_vh != null) {
		_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone ();
	}
			// Clears the listener, fetch group, session and primary key, so the clone starts
			// detached from any session.
			_persistence_listener = null;
			_persistence_fetchGroup = null;
			_persistence_session = null;	
			_persistence_primaryKey = null;
			return this;
	}
	
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		// Ignores parent and returns a blank instance for EclipseLink to fill.
		return new BID_GoodsSector();
	}
	
	
	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes fields directly with no fetch check or change event; names not matched here go to
		// the superclass handler.
		if(attributeName == "processed") {
			// These are unboxing casts, so a null value for processed, ccid or seq throws
			// NullPointerException.
			processed = (boolean) value;
			return;
		}
		if(attributeName == "goodsSectorCode") {
			goodsSectorCode = (String) value;
			return;
		}
		if(attributeName == "ccid") {
			ccid = (long) value;
			return;
		}
		if(attributeName == "goodsSectorDescription") {
			goodsSectorDescription = (String) value;
			return;
		}
		if(attributeName == "headEntry") {
			headEntry = (OSInterchangeHead) value;
			return;
		}
		if(attributeName == "changeType") {
			changeType = (EChangeType) value;
			return;
		}
		if(attributeName == "seq") {
			seq = (int) value;
			return;
		}
		super._persistence_set(attributeName, value);	
	}
	
	
	@Override
	public Object _persistence_get(String attributeName) {
		// Primitive fields come back boxed; for example, ccid is returned as a Long.
		if(attributeName == "processed") {
			return processed;
		}
		if(attributeName == "goodsSectorCode") {
			return goodsSectorCode;
		}
		if(attributeName == "ccid") {
			return ccid;
		}
		if(attributeName == "goodsSectorDescription") {
			return goodsSectorDescription;
		}
		if(attributeName == "headEntry") {
			return headEntry;
		}
		if(attributeName == "changeType") {
			return changeType;
		}
		if(attributeName == "seq") {
			return seq;
		}
		return super._persistence_get(attributeName);	
	}
	
	
	/**
	 * The variable is being accessed through its property.
	 */
	public boolean _persistence_get_processed() {
		// Lets a fetch-group-aware session load the attribute before it is read.
		_persistence_checkFetched("processed");
		return processed;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// The event must fire before the assignment, because the old value is read from the field.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public String _persistence_get_goodsSectorCode() {
		_persistence_checkFetched("goodsSectorCode");
		return goodsSectorCode;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_goodsSectorCode(String goodsSectorCode) {
		_persistence_checkFetchedForSet("goodsSectorCode");
		_persistence_propertyChange("goodsSectorCode", this.goodsSectorCode, goodsSectorCode);
		this.goodsSectorCode = goodsSectorCode;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public String _persistence_get_goodsSectorDescription() {
		_persistence_checkFetched("goodsSectorDescription");
		return goodsSectorDescription;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_goodsSectorDescription(String goodsSectorDescription) {
		_persistence_checkFetchedForSet("goodsSectorDescription");
		_persistence_propertyChange("goodsSectorDescription", this.goodsSectorDescription, goodsSectorDescription);
		this.goodsSectorDescription = goodsSectorDescription;
	}
	
	/**
	 * Value holder for the lazily loaded headEntry.
	 */
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * Initialize the variable headEntry
	 */
	protected void _persistence_initialize_headEntry_vh() {
		// Creates the holder on first use, wrapping the current field value, and marks it as new
		// so _persistence_get_headEntry_vh resynchronises it.
		if(_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		 _persistence_initialize_headEntry_vh();
		 // When the holder mirrors the property or is new, re-reads the link and pushes it back
		 // through the setter if the two differ.
		 if(_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
		  	OSInterchangeHead newHeadEntry = _persistence_get_headEntry();
		  	if (newHeadEntry != _persistence_headEntry_vh.getValue()) {
		  		_persistence_set_headEntry(newHeadEntry);
		  	}
		 }
		return _persistence_headEntry_vh;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_headEntry_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_v) {
		this._persistence_headEntry_vh = _persistence_v;
		// An instantiated holder wins: its value is copied into the field through the
		// change-tracked setter.
		if (_persistence_headEntry_vh.isInstantiated()) {
		 	OSInterchangeHead newHeadEntry = _persistence_get_headEntry();
		 	Object current = _persistence_headEntry_vh.getValue();
		 	if (newHeadEntry != current) {
		 		_persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)current);
		 	}
		 }else {
		 	// An uninstantiated holder leaves the field null, so the next read loads the value
		 	// through the holder.
		 	headEntry = null;
		 }
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		
		// Always reads from the holder, so a lazy load happens here and the plain field is
		// refreshed to match.
		headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Refreshes the field from the holder before firing the event, so the reported old value
		// is the loaded one rather than a stale null.
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		// Field and holder get the same object, so later reads through either one agree.
		_persistence_headEntry_vh.setValue(headEntry);
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}
	
	/**
	 * The variable is being accessed through its property.
	 */
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		// Both values are boxed to Integer for the change event.
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
