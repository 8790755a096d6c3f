/*
 * JPA entity for table WS22 holding one change row: a generated sequence number, a ccid, a
 * processed flag, a change type, a cpc, a schema field, an integer value and a lazily loaded
 * many-to-one link to an OSInterchangeHead. Each public accessor first rejects disposed instances
 * through checkDisposed, then goes through an _persistence_get_ or _persistence_set_ pair. That
 * pair passes the attribute name to the fetch checks and, on writes, reports old and new values to
 * _persistence_propertyChange before changing the field. The head link lives in an EclipseLink
 * value holder, and setHeadEntry keeps the head's productageratings collection in step. On
 * persist, prePersistHook calls fillContent to stamp creation date and time and clear processed.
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
@Table(name = "WS22")

/* 
 * Contains all data we need to export to: WS22
 */
public class BID_ProductAgeRating extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Only prePersistHook writes to this logger.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductAgeRating.class);

	private static IPersistenceService persistenceService;
	
	/**
	 * Fixed name for every instance, so all rows of this type go through the "BID" persistence
	 * unit.
	 */
	public static java.lang.String getPersistenceUnit() {
		return "BID";
	}

	/**
	 * Returns the multi tenant property id; empty if the entity is not multi tenant.
	 */
	public static java.lang.String GetMultiTenantPropertyID() {
			return "";
	}

	
	public BID_ProductAgeRating() {
		super();
	}

	/*
	 * The index for this entity is managed as property 'seq'. The index identity is managed as property 'seq'.
	 */
	
	@SequenceGenerator(name = "WS22_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS22_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	
	@Column(name="CCID")
	private long ccid;
	
	
	/**
	 * fillContent sets this to false on every persist, so a true value set before the first
	 * persist is lost.
	 */
	@Column(name="PROCESSED")
	private boolean processed;
	
	
	/**
	 * Read-only mapping: the converter stores each of the two enum values as a string of the same
	 * spelling.
	 */
	@ReadOnly
	@Column(name="CHANGE_TYPE")
	@ObjectTypeConverter(name="changeTypeConverter", objectType=net.pelnono.app.bdi.ex.model.entities.EChangeType.class, dataType=java.lang.String.class,conversionValues={
		 								   @ConversionValue(objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE") ,
		 								   @ConversionValue(objectValue="DELETE", dataValue="DELETE")		 								
	})
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	
	/**
	 * Lazy, so the field may be stale; read and write it only through _persistence_get_headEntry
	 * and _persistence_set_headEntry, which go via _persistence_headEntry_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	
	@Column(name="CPC")
	private java.lang.String cpc; 
	
	@Column(name="SCHEMA_FIELD")
	private java.lang.String schema_field; 
	
	@Column(name="VALUE_FIELD")
	private int value_field; 
	
	static final long serialVersionUID = 8645682514711948504L;

	/**
	 * Every public getter and setter calls this first; internalSetHeadEntry and the _persistence_
	 * methods do not.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}	
			
	@Override
	@Dispose
	public void dispose() {
		// A second call returns here, so super.dispose runs at most once per instance.
		if(isDisposed()) {
			return;
		}
		
	    
		super.dispose();
	}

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
	 * Keeps both sides consistent: moving from head A to head B first removes this row from A,
	 * then stores B, then adds it to B; passing null only removes it from the old head.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromProductageratings(this);
		}
		
		internalSetHeadEntry(headEntry);
		
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToProductageratings(this);
		}
	}

	/**
	 * No disposed check and no collection update; calling it directly leaves the heads'
	 * productageratings lists unchanged.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}
	
	

	public java.lang.String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}
	
	public void setCpc(java.lang.String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}
	
	
	public java.lang.String getSchema_field() {
		checkDisposed();
		return _persistence_get_schema_field();
	}
	
	public void setSchema_field(java.lang.String schema_field) {
		checkDisposed();
		_persistence_set_schema_field(schema_field);
	}
	
	
	public int getValue_field() {
		checkDisposed();
		return _persistence_get_value_field();
	}
	
	public void setValue_field(int value_field) {
		checkDisposed();
		_persistence_set_value_field(value_field);
	}
	
	
	
	/*
	 * This sets default values in case of persisting the entity in new state.
	 */
	public void fillContent() {
		// Time is taken from the stored creation date rather than a second clock read, so date and
		// time describe the same instant.
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		
		// Uses the raw setter, which skips checkDisposed.
		_persistence_set_processed(false);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list on each call: this entity has no superindexes, which is why the methods
		// below do nothing.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/*
	 * This method returns true, if superindexes for the type holding class does not exist.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	@PrePersist
	protected void prePersistHook() {
		// The exception is logged and rethrown, so the persist still fails; the rethrow needs no
		// throws clause because the try block can only throw unchecked exceptions.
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
	 * Additionally to super's implementation clones the headEntry value holder and empties the
	 * _persistence_listener, _persistence_fetchGroup, _persistence_session and _persistence_primaryKey fields.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Cloning the holder stops a change to the copy's head from also changing the original's
		// head.
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
	    _persistence_listener = null;
	    _persistence_fetchGroup = null;
	    _persistence_session = null;
	    _persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject original) {
		// Returns a blank instance; the original's values are not copied here.
		return new BID_ProductAgeRating();
	}

    @Override
    public Object _persistence_get(java.lang.String name) {
        // Generic read by attribute name; primitive fields are returned boxed, and any other name
        // goes to the superclass.
        if (name == "processed")
        	return processed;
        
        if (name == "ccid")
        	return ccid;
        
        if (name == "headEntry")
        	return headEntry;
        
        if (name == "changeType")
        	return changeType;
        
        	
        if (name == "cpc")
        	return cpc;
        
        
        if (name == "schema_field")
        	return schema_field;
        
        
        if (name == "value_field")
        	return value_field;
        
        
        if (name == "seq")
        	return seq;
        
	    return super._persistence_get(name);
    }
    
	@Override
	public void _persistence_set(java.lang.String name, Object value) {
        // Writes fields directly with no change notification or fetch check; casting null to a
        // primitive field's type throws NullPointerException, and a value of the wrong type throws
        // ClassCastException.
        if (name == "processed") {
	    	processed = (boolean) value;
	    	return;
        }
        
        if (name == "ccid") {
	    	ccid = (long) value;
	    	return;
        }
        
        if (name == "headEntry") {
	    	headEntry = (OSInterchangeHead) value;
	    	return;
        }
        
        if (name == "changeType") {
	    	changeType = (EChangeType) value;
	    	return;
        }
        
        	
        if (name == "cpc") {
	    	cpc = (java.lang.String) value;
	    	return;
        }
        
        
        if (name == "schema_field") {
	    	schema_field = (java.lang.String) value;
	    	return;
        }
        
        
        if (name == "value_field") {
	    	value_field = (int) value;
	    	return;
        }
        
        
        if (name == "seq") {
	    	seq = (int) value;
	    	return;
        }
        
	    super._persistence_set(name, value);
	}

	public boolean _persistence_get_processed() {
	    _persistence_checkFetched("processed");
	    return processed;
	}
	public void _persistence_set_processed(boolean processed) {
	    _persistence_checkFetchedForSet("processed");
	    // Both values are boxed for the change event, which fires before the field is written, so
	    // listeners see the old value still in place.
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

	/**
	 * Holds the lazy head reference; excluded from JPA mapping and XML binding.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * Created on first use, wrapping whatever headEntry holds, and flagged newly weaved so the
	 * next _persistence_get_headEntry_vh syncs it.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// For a coordinated or newly created holder, the head is re-read via
		// _persistence_get_headEntry and written back through the setter only if it differs from
		// the holder's value.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()){
			OSInterchangeHead _persistence_new_headEntry = (OSInterchangeHead)_persistence_get_headEntry();
			if (_persistence_new_headEntry != _persistence_headEntry_vh.getValue()){
				_persistence_set_headEntry(_persistence_new_headEntry);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * An instantiated holder's value is copied into the field through the setter when it differs,
	 * firing a change event; otherwise the field is cleared so the next read loads through the
	 * holder.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_headEntry_vh = wavhi; 
		if (wavhi.isInstantiated()){
			OSInterchangeHead _persistence_old_headEntry = (OSInterchangeHead)_persistence_get_headEntry();
			Object _persistence_new_headEntry = wavhi.getValue();
			if (_persistence_old_headEntry != _persistence_new_headEntry){
				_persistence_set_headEntry((OSInterchangeHead)_persistence_new_headEntry);
			}
		} else {
			headEntry = null;
		}
	}

	public OSInterchangeHead _persistence_get_headEntry() {
	    _persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// The holder is the source of truth: the field is overwritten with its value on every
		// read, which may trigger the lazy load.
		headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
	    return headEntry;
	}
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
	    _persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// The field is refreshed from the holder first so the change event reports the real old
		// head, not a stale field.
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		
		// Field and holder are both updated, so later reads through the holder return the new
		// head.
		_persistence_headEntry_vh.setValue(headEntry);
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

	public java.lang.String _persistence_get_cpc() {
	    _persistence_checkFetched("cpc");
	    return cpc;
	}
	
	public void _persistence_set_cpc(java.lang.String cpc) {
	    _persistence_checkFetchedForSet("cpc");
	    _persistence_propertyChange("cpc", this.cpc, cpc);
	    this.cpc = cpc;
	}
	
	
	public java.lang.String _persistence_get_schema_field() {
	    _persistence_checkFetched("schema_field");
	    return schema_field;
	}
	
	public void _persistence_set_schema_field(java.lang.String schema_field) {
	    _persistence_checkFetchedForSet("schema_field");
	    _persistence_propertyChange("schema_field", this.schema_field, schema_field);
	    this.schema_field = schema_field;
	}
	
	
	public int _persistence_get_value_field() {
	    _persistence_checkFetched("value_field");
	    return value_field;
	}
	
	public void _persistence_set_value_field(int value_field) {
	    _persistence_checkFetchedForSet("value_field");
	    // Same boxing as the other primitive setters, so int values are compared as Integer
	    // objects by the listener.
	    _persistence_propertyChange("value_field", new Integer(this.value_field), new Integer(value_field));
	    this.value_field = value_field;
	}
	
	
	public int _persistence_get_seq() {
	    _persistence_checkFetched("seq");
	    return seq;
	}
	/**
	 * seq is normally assigned from sequence WS22_SEQ one value at a time; setting it by hand
	 * still fires a change event.
	 */
	public void _persistence_set_seq(int seq) {
	    _persistence_checkFetchedForSet("seq");
	    _persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
	    this.seq = seq;
	}
    
}
