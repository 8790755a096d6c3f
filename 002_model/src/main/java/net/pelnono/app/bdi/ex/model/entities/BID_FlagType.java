/*
 * Maps rows of table WS07 in persistence unit BID to an entity with a sequence number, a ccid, a
 * processed flag, a change type, a flag type code and description, and a lazily loaded many-to-one
 * link to an OSInterchangeHead. Public getters and setters first reject disposed objects, then
 * delegate to the _persistence_ accessors. Those accessors check the fetch group, report old and
 * new values to change tracking, and only then write the field. The head link is kept in a
 * ValueHolder so it loads on first read, and setHeadEntry also updates the head's side of the
 * relation. Before insert, the PrePersist hook stamps the creation date and time and resets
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
 * The persistent class for the WS07 database table.
 * 
 */
@Entity
@Table(name = "WS07")
public class BID_FlagType extends BaseSEQ implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {

	/** logger instance. */
	private static Logger log = LoggerFactory.getLogger(BID_FlagType.class);

	
	// weaved service
	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * allocationSize 1 makes each insert take its own value from the WS07_SEQ sequence, so no
	 * block of numbers is cached in memory.
	 */
	@SequenceGenerator(name = "WS07_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS07_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;

	@Column(name = "CCID")
		private long ccid;
	
	@Column(name = "PROCESSED")
	private boolean processed;
	
	/**
	 * The converter stores each enum constant as the string of the same spelling, so the column
	 * holds INSERTORUPDATE or DELETE.
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class, conversionValues = { 
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE")
			
	})
	@Convert("changeTypeConverter")
	private EChangeType changeType;

	/**
	 * Lazy: the field is filled from _persistence_headEntry_vh only when
	 * _persistence_get_headEntry runs, so read it through the getter, not directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry;

	@Column(name = "FLAG_TYPE_CODE")
	private String flagTypeCode;

	@Column(name = "FLAG_TYPE_DESCRIPTION")
	private String flagTypeDescription;

	static final long serialVersionUID = 7858591869449075624L;

	public BID_FlagType() {
	}

	/**
	 * Guard used by every public getter and setter: once isDisposed() is true, any access throws a
	 * RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Dispose
	@Override
	public void dispose() {
		// If the bean is already disposed don't dispose again
		if(isDisposed()) {
			return;
		}

		// Call the dispose of the super class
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

	public net.pelnono.app.bdi.ex.model.entities.EChangeType getChangeType() {
		checkDisposed();
		return this._persistence_get_changeType();
	}

	public void setChangeType(net.pelnono.app.bdi.ex.model.entities.EChangeType changeType) {
		checkDisposed();
		this._persistence_set_changeType(changeType);
	}

	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return this._persistence_get_headEntry();
	}

	/**
	 * Keeps both sides of the relation in step: this entity is removed from the old head's flag
	 * types, the field is replaced, then it is added to the new head's. Passing null only detaches
	 * it from the old head; passing the current head removes and re-adds it.
	 */
	public void setHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		checkDisposed();
		if(_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromFlagTypes(this);
		}
		this.internalSetHeadEntry(headEntry);
		if(_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToFlagTypes(this);
		}
	}

	/**
	 * Sets only this side of the relation, skipping checkDisposed and the head's collection, so it
	 * does not recurse into internalAddToFlagTypes or internalRemoveFromFlagTypes.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}
	public String getFlagTypeCode() {
		checkDisposed();
		return this._persistence_get_flagTypeCode();
	}

	public void setFlagTypeCode(String flagTypeCode) {
		checkDisposed();
		this._persistence_set_flagTypeCode(flagTypeCode);
	}

	public String getFlagTypeDescription() {
		checkDisposed();
		return this._persistence_get_flagTypeDescription();
	}

	public void setFlagTypeDescription(String flagTypeDescription) {
		checkDisposed();
		this._persistence_set_flagTypeDescription(flagTypeDescription);
	}
	/**
	 * Stamps the creation date and a time derived from that same Date, and forces processed to
	 * false, so a processed value set before the first persist is overwritten; it writes through
	 * _persistence_set_processed, bypassing checkDisposed.
	 */
	public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime  (DateHelper.getTime(this.getCreationDate()));
		this._persistence_set_processed(false);
	}
	@PreRemove
	@Override
	protected void preRemove() {
		/* here you can implement some code that is called
		 * automatically before object will be removed from database
		 * default implementation is empty
		 */
	}
	

		@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list on each call: this entity takes part in no superindex, matching the
		// no-op update and rebuild methods below.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		// Do not update anything because there are no superindexes.
	}
	
	public static boolean needsFullySuperindexRebuild() {
		// Superindex does not need rebuilt
		return false;
	}

	/**
	 * Runs before insert; any exception from fillContent is logged and rethrown, so the persist
	 * does not go ahead without the creation stamps.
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
	
	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}
	
	
	
	/**
	 * Lazy holder for headEntry; transient and excluded from XML binding so neither JPA nor JAXB
	 * treats it as data. It is created on demand by _persistence_initialize_headEntry_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Without cloning the holder, the copy would share the same holder object with the original.
	 * Listener, fetch group, session and primary key are set to null so the copy carries none of
	 * the original's tracking state.
	 */
	@Override
	 public Object _persistence_post_clone() {
		super._persistence_post_clone();
	    if (this._persistence_headEntry_vh != null){
		    this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)this._persistence_headEntry_vh.clone();
	    }
	 	 
	 	this._persistence_listener = null;
	 	this._persistence_fetchGroup = null;
	 	this._persistence_session = null;
	 	this._persistence_primaryKey = null;
	 	return this;
	}

	/**
	 * Returns a fresh empty instance; original is not used.
	 */
	@Override
	 public Object _persistence_new(PersistenceObject original){
		return new BID_FlagType();
	 }

	@Override
	 public Object _persistence_get(String attributeName){
		if (attributeName == "processed") {
			return this.processed;	
		}
			
		if (attributeName == "flagTypeCode") {
			return this.flagTypeCode;	
		}
			
		if (attributeName == "flagTypeDescription") {
			return this.flagTypeDescription;	
		}
			
		if (attributeName == "ccid") {
			return this.ccid;	
		}
			
		if (attributeName == "headEntry") {
			return this.headEntry;	
		}
			
		if (attributeName == "changeType") {
			return this.changeType;	
		}
			
		if (attributeName == "seq") {
			return this.seq;	
		}
			    		
		return super._persistence_get(attributeName);
	 }

	@Override
	 public void _persistence_set(String attributeName, Object value){
 	if (attributeName == "processed") {
			this.processed = (java.lang.Boolean) value;
			return;
		}

					    	
		if (attributeName == "flagTypeCode") {
			this.flagTypeCode = (java.lang.String) value;
			return;
		}

					    	
		if (attributeName == "flagTypeDescription") {
			this.flagTypeDescription = (java.lang.String) value;
			return;
		}

					    	
		if (attributeName == "ccid") {
			this.ccid = (java.lang.Long) value;
			return;
		}

					    	
		if (attributeName == "headEntry") {
			this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) value;
			return;
		}

					    	
		if (attributeName == "changeType") {
			this.changeType = (net.pelnono.app.bdi.ex.model.entities.EChangeType) value;
			return;
		}

					    	
		if (attributeName == "seq") {
			this.seq = (java.lang.Integer) value;
			return;
		}

					    	 	super._persistence_set(attributeName, value);
	 } 
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}
	/**
	 * Change tracking gets the old and new values before the field is overwritten, with primitives
	 * boxed for the listener; swapping the two steps would report the new value as the old one.
	 * The same pattern repeats for each plain attribute below.
	 */
	public void _persistence_set_processed(boolean processed) {
		    _persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	public String _persistence_get_flagTypeCode() {
		_persistence_checkFetched("flagTypeCode");
		return this.flagTypeCode;
	}
	public void _persistence_set_flagTypeCode(String flagTypeCode) {
		    _persistence_checkFetchedForSet("flagTypeCode");
		_persistence_propertyChange("flagTypeCode", this.flagTypeCode, flagTypeCode);
		this.flagTypeCode = flagTypeCode;
	}
	public String _persistence_get_flagTypeDescription() {
		_persistence_checkFetched("flagTypeDescription");
		return this.flagTypeDescription;
	}
	public void _persistence_set_flagTypeDescription(String flagTypeDescription) {
		    _persistence_checkFetchedForSet("flagTypeDescription");
		_persistence_propertyChange("flagTypeDescription", this.flagTypeDescription, flagTypeDescription);
		this.flagTypeDescription = flagTypeDescription;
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
	 * Creates the holder once, seeded with the current field value and flagged as newly created so
	 * _persistence_get_headEntry_vh knows to resync it.
	 */
	protected void _persistence_initialize_headEntry_vh() {
	    if (this._persistence_headEntry_vh == null) {
	        this._persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(headEntry);
	        this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
	    }
	}
	/**
	 * When the holder is new or coordinated with the property, the value from
	 * _persistence_get_headEntry is compared by identity with the holder's value. If they differ,
	 * it is written back through the tracked setter, so the returned holder reflects the current
	 * reference.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
	    _persistence_initialize_headEntry_vh();
	    if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
	    	net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead owner = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_get_headEntry();
	    	if(owner != _persistence_headEntry_vh.getValue()) {
	    		_persistence_set_headEntry(owner);
	    	}
	    }
	    return _persistence_headEntry_vh;
	}
	/**
	 * An uninstantiated holder means the head is not loaded yet, so the field is cleared and the
	 * next read goes through the holder. An instantiated one is copied into the field through the
	 * tracked setter only when the reference changed.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface value) {
	    _persistence_headEntry_vh = value;
	    if(value.isInstantiated()) {
	    	net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead oldRef = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_get_headEntry();
	    	net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newRef = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value.getValue();
	    	if(newRef != oldRef) {
	    		_persistence_set_headEntry(newRef);
	    	}
	    } else {
	        this.headEntry = null;
	    }
	}
	/**
	 * The holder is the source of truth: reading it may trigger the lazy load, and the result is
	 * cached in the field before returning.
	 */
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry() {
	    _persistence_checkFetched("headEntry");
	    _persistence_initialize_headEntry_vh();
	    this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)this._persistence_headEntry_vh.getValue();
	    return this.headEntry;
	}
	/**
	 * Refreshes the field from the holder first so the change event carries the real old head and
	 * not a stale or unloaded null. It then updates both the field and the holder so they stay
	 * equal.
	 */
	public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
	    _persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
	    this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)this._persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		this._persistence_headEntry_vh.setValue(headEntry);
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
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
	public void _persistence_set_seq(int seq) {
		    _persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	

}
