/*
 * Maps one row of table WS06: a sequence-numbered country record with a code, a description, a
 * change type, a processed flag and a lazily loaded many-to-one link to an OSInterchangeHead. Each
 * public getter and setter first rejects use after dispose. It then goes through a matching
 * _persistence_get_ or _persistence_set_ accessor, which checks the fetch group and reports the
 * property change before touching the field. The headEntry link is held in a value holder so it
 * can load on first access, and setHeadEntry also updates the countries collection on both the old
 * and the new head. Before the first insert, the persist hook stamps the creation date and time
 * and clears processed.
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
@Table(name="WS06")
public class BID_Country extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	private static Logger log = LoggerFactory.getLogger(BID_Country.class);

	private static IPersistenceService persistenceService;

	/**
	 * The key comes from sequence WS06_SEQ with an allocation size of 1, so each new row takes one
	 * number straight from the sequence.
	 */
	@SequenceGenerator(name = "WS06_SEQ", allocationSize = 1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS06_SEQ")
	@Column(name="SEQ")
	@Hidden
	private int seq;

	@Column(name="CCID")
	private long ccid;

	@Column(name="PROCESSED")
	private boolean processed;

	/**
	 * Stored as text through changeTypeConverter, which maps exactly the two names INSERTORUPDATE
	 * and DELETE to the same strings in the column.
	 */
	@Column(name="CHANGE_TYPE")
	@ReadOnly
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, 
		conversionValues = { 
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"), 
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") 
		} 
	)
	@Convert(value="changeTypeConverter")
	private EChangeType changeType;

	/**
	 * Loaded through _persistence_headEntry_vh rather than with the row, so this field can lag
	 * behind the holder until _persistence_get_headEntry refreshes it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name="COUNTRY_CODE")
	private String countryCode;

	@Column(name="COUNTRY_DESCRIPTION")
	private String countryDescription;

	static final long serialVersionUID = -8858388825216517742L;

	/** 
	 * value holder backing the lazily loaded headEntry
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
	 * Every public getter and setter calls this first, so once disposed, any access throws a
	 * RuntimeException whose message includes the object.
	 */
	private void checkDisposed() {
		if(this.isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second call returns here before super.dispose runs again, so dispose can be called any
		// number of times.
		if(this.isDisposed()) {
			// don't call twice.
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
	 * Keeps both sides of the relation in step: it removes this from the current head's countries,
	 * sets the link, and then adds this to the new head. Passing null only detaches. The old head
	 * must be read before internalSetHeadEntry, or the removal would hit the new head instead.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if(_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromCountries(this);
		}
		internalSetHeadEntry(headEntry);
		if(_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToCountries(this);
		}
	}

	/**
	 * Sets only this side of the link and skips checkDisposed and the head's countries collection,
	 * so calling it alone leaves the two sides out of step.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	public String getCountryCode() {
		checkDisposed();
		return _persistence_get_countryCode();
	}

	public void setCountryCode(String countryCode) {
		checkDisposed();
		_persistence_set_countryCode(countryCode);
	}

	public String getCountryDescription() {
		checkDisposed();
		return _persistence_get_countryDescription();
	}

	public void setCountryDescription(String countryDescription) {
		checkDisposed();
		_persistence_set_countryDescription(countryDescription);
	}


	/**
	 * Called from prePersistHook. The creation time is derived from the same Date just stored, so
	 * date and time describe one instant. processed goes through the persistence setter so the
	 * reset is reported as a change.
	 */
	public void fillContent() {
		Date _date= new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		this._persistence_set_processed(false);
	}

	
	@Override
	@PreRemove
	protected void preRemove(){
	}
	
/*
 * superindex handling -------------------------------------------------------------
 */

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// No superindex entities are listed, so the result is empty and the superindex update and
		// rebuild methods below do nothing.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
		
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	

	// Lifecycle Callback methods
	
/*
 * lifecycle callback handling ----------------------------------------------------------------
 */

	@PrePersist
	protected void prePersistHook() {
		// The exception is logged and then rethrown, so a failure in fillContent still aborts the
		// persist.
		try {
			fillContent();
		} catch(Exception e) {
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
		// After the superclass copy, the clone gets its own copy of the headEntry holder, so
		// changing the link on one object leaves the other alone. It then drops the listener,
		// fetch group, session and cached primary key, so these are not shared with the source.
		super._persistence_post_clone();
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)this._persistence_headEntry_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Returns a new empty instance and ignores the argument.
		return new BID_Country();
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Reads the raw field for each known attribute name without a fetch check or lazy load, so
		// headEntry may return a value older than the holder's. Any other name goes to the
		// superclass.
		if (attributeName == "processed"){
			return processed;
		}
		if (attributeName == "countryDescription"){
			return countryDescription;
		}
		if (attributeName == "ccid"){
			return ccid;
		}
		if (attributeName == "countryCode"){
			return countryCode;
		}
		if (attributeName == "headEntry"){
			return headEntry;
		}
		if (attributeName == "changeType"){
			return changeType;
		}
		if (attributeName == "seq"){
			return seq;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes the raw field with no change event. The primitive attributes processed, ccid and
		// seq unbox the value, so passing null for them throws NullPointerException, and a value
		// of the wrong type throws ClassCastException.
		if (attributeName == "processed") {
			this.processed = ((Boolean)value).booleanValue();
			return;
		}
		if (attributeName == "countryDescription") {
			this.countryDescription = ((String)value);
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = ((Long)value).longValue();
			return;
		}
		if (attributeName == "countryCode") {
			this.countryCode = ((String)value);
			return;
		}
		if (attributeName == "headEntry") {
			this.headEntry = ((OSInterchangeHead)value);
			return;
		}
		if (attributeName == "changeType") {
			this.changeType = ((EChangeType)value);
			return;
		}
		if (attributeName == "seq") {
			this.seq = ((Integer)value).intValue();
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return processed;
	}

	/**
	 * Runs in a fixed order: fetch check, then a change event carrying boxed old and new values,
	 * then the assignment. The event therefore sees the value from before the write.
	 */
	public void _persistence_set_processed(boolean processed) {
        this._persistence_checkFetchedForSet("processed");
		 this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public String _persistence_get_countryDescription() {
		this._persistence_checkFetched("countryDescription");
		return countryDescription;
	}

	public void _persistence_set_countryDescription(String countryDescription) {
        this._persistence_checkFetchedForSet("countryDescription");
		 this._persistence_propertyChange("countryDescription", this.countryDescription, countryDescription);
		this.countryDescription = countryDescription;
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

	public String _persistence_get_countryCode() {
		this._persistence_checkFetched("countryCode");
		return countryCode;
	}

	public void _persistence_set_countryCode(String countryCode) {
        this._persistence_checkFetchedForSet("countryCode");
		 this._persistence_propertyChange("countryCode", this.countryCode, countryCode);
		this.countryCode = countryCode;
	}

	/**
	 * Creates the holder only once, from the current field value. The newly-created mark lets
	 * _persistence_get_headEntry_vh bring the holder into line with the field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh  == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// If the holder follows the field or was just created, the field is re-read. When the
		// field differs from the holder's value, it is written back through the setter.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead head = this._persistence_get_headEntry();
			if (head != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(head);
			}
		}
		return _persistence_headEntry_vh;

	}

	/**
	 * An instantiated holder has its value copied into the field through the setter, which raises
	 * a change event when it differs. An uninstantiated holder clears the field so the head is
	 * loaded from the holder later.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface _persistence_headEntry_vh) {
		this._persistence_headEntry_vh = _persistence_headEntry_vh;
		if(_persistence_headEntry_vh.isInstantiated()) {
			OSInterchangeHead head = this._persistence_get_headEntry();
			Object value = _persistence_headEntry_vh.getValue();
			if (head != value ) {
				_persistence_set_headEntry((OSInterchangeHead)value);
			}
		} else {
			headEntry = null;
		}
	}

	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// Getting the holder's value may load the head now; the field is then overwritten so it
		// matches the holder.
		headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}

	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
        this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// The field is reloaded from the holder first, so the change event reports the head
		// actually held rather than a stale field value.
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		 this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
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

	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return seq;
	}

	/**
	 * seq changes are reported like any other attribute; for example, setting 5 over 0 sends old 0
	 * and new 5 before the field changes.
	 */
	public void _persistence_set_seq(int seq) {
        this._persistence_checkFetchedForSet("seq");
		 this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}

	


}
