/*
 * Maps one row of table WS11 to a JPA entity holding a unit code and description, a processed
 * flag, a change type and an optional lazy link to an OSInterchangeHead. Each public getter and
 * setter first rejects use after dispose, then goes through a _persistence_get_ or
 * _persistence_set_ accessor. That accessor checks the attribute is fetched and, on set, reports
 * the old and new values as a property change before storing. The head link lives in a value
 * holder so it can load lazily, and setHeadEntry keeps the head's unit list in step with this
 * side. Before insert, the persist hook stamps creation date and time and clears processed.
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
 * The persistent class for the WS11 database table.
 * 
 */
@Entity
@Table(name = "WS11")


public class BID_UnitISO  extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(BID_UnitISO.class);
	private static IPersistenceService persistenceService;
	public static String getPersistenceUnit(){
		return "BID";
	}
	public static String GetMultiTenantPropertyID(){
		String lvResult="";
		return lvResult;
	}
	/**
	 * Guards every public accessor: once isDisposed() reports true, any read or write fails with a
	 * RuntimeException whose message names this object.
	 */
	private void checkDisposed(){
		if(isDisposed())
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
	}
	
	@Override
	@Dispose
	public void dispose(){
		// Returns early so a second dispose call never reaches the base class again.
		if(isDisposed())
			return;
		super.dispose();
	}

	
		
		/**
		 * Key drawn from the WS11_SEQ sequence; allocationSize 1 means no block of values is
		 * reserved ahead, one value per new row.
		 */
		@SequenceGenerator(name="WS11_SEQ",  allocationSize=1)
		@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="WS11_SEQ")
		@Hidden
		@Column(name="SEQ")
		private int seq;
	public int getSeq(){
		checkDisposed();
		return _persistence_get_seq();
	}
	public void setSeq(int seq){
		checkDisposed();
		_persistence_set_seq(seq);
	}
		
		@Column(name="CCID")
		private long ccid;
	public long getCcid(){
		checkDisposed();
		return _persistence_get_ccid();
	}
	public void setCcid(long ccid){
		checkDisposed();
		_persistence_set_ccid(ccid);
	}
		
		@Column(name="PROCESSED")
		private boolean processed;
	public boolean getProcessed(){
		checkDisposed();
		return _persistence_get_processed();
	}
	public void setProcessed(boolean processed){
		checkDisposed();
		_persistence_set_processed(processed);
	}
		
		/**
		 * Stored as the text INSERTORUPDATE or DELETE; the converter maps each enum constant to a
		 * column value of the same spelling.
		 */
		@ReadOnly
		@Column(name="CHANGE_TYPE")
		@ObjectTypeConverter(name="changeTypeConverter", objectType=EChangeType.class,
		dataType=String.class,
		conversionValues={@ConversionValue(objectValue="INSERTORUPDATE",dataValue="INSERTORUPDATE"), @ConversionValue(objectValue="DELETE",dataValue="DELETE")})
		@Convert("changeTypeConverter")
		private EChangeType changeType;
	public EChangeType getChangeType(){
		checkDisposed();
		return _persistence_get_changeType();
	}
	public void setChangeType(EChangeType changeType){
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
		
		/**
		 * The field only caches what _persistence_headEntry_vh holds, so read the head through
		 * getHeadEntry rather than the field itself.
		 */
		@ManyToOne(fetch=FetchType.LAZY)
		@JoinColumn(name="HEAD_ENTRY_ID")
		private OSInterchangeHead headEntry;
	public OSInterchangeHead getHeadEntry(){
		checkDisposed();
		return _persistence_get_headEntry();
	}
	public void setHeadEntry(OSInterchangeHead headEntry){
		checkDisposed();
				// Order matters: detach from the old head so its unit list drops this row, then
				// set the new head and register with it; passing null just detaches.
				if(_persistence_get_headEntry() != null){
					_persistence_get_headEntry().internalRemoveFromUnitISOs(this);
				}
				internalSetHeadEntry(headEntry);
				if(_persistence_get_headEntry() != null){
					_persistence_get_headEntry().internalAddToUnitISOs(this);
				}
	}
	/**
	 * Sets only this side of the link and leaves the head's unit list untouched, unlike
	 * setHeadEntry.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry){
		_persistence_set_headEntry(headEntry);
	}
		
		@Column(name="UNIT_CODE")
		private String unitCode;
	public String getUnitCode(){
		checkDisposed();
		return _persistence_get_unitCode();
	}
	public void setUnitCode(String unitCode){
		checkDisposed();
		_persistence_set_unitCode(unitCode);
	}
		
		@Column(name="UNIT_DESCRIPTION")
		private String unitDescription;
	public String getUnitDescription(){
		checkDisposed();
		return _persistence_get_unitDescription();
	}
	public void setUnitDescription(String unitDescription){
		checkDisposed();
		_persistence_set_unitDescription(unitDescription);
	}
	

	
	
	
	static final long serialVersionUID = -4399057990009222515L;


	
	/**
	 * After creating the entity the default values are overridden in code
	 */
	public void fillContent() {
		// One Date instance feeds both fields so the stored date and time describe the same
		// instant.
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Calls the accessor directly, skipping checkDisposed; any processed value set before
		// persist is overwritten with false.
		_persistence_set_processed(false);
	}
	
	@PreRemove
	@Override
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Returns a new empty list each call, since this entity feeds no superindex.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode mode) {
		// there are no superindexes in this entity
	}

	/**
	 * @return true if rebuilding the superindexes should not be completed as an incremental
	 *         operation but as a full rebuild
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		// there are no superindexes to rebuild in this entity
	}
	
	@PrePersist
	protected void prePersistHook() {
		// Logs and rethrows so a failure in fillContent still aborts the persist.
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
		 * Holds the lazily loaded head; Transient and XmlTransient keep it out of the column
		 * mapping and out of XML output.
		 */
		@Transient
		@XmlTransient
		protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Post-Clone method: ensuring valueholders are cloned as well
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// A clone must not share the value holder with its source, otherwise loading or setting
		// the head on one would change the other; listener, fetch group, session and primary key
		// are cleared so the copy carries none of them over.
		if (_persistence_headEntry_vh != null) { _persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone(); }
		_persistence_listener=null;
		_persistence_fetchGroup=null;
		_persistence_session=null;
		_persistence_primaryKey=null;
		return this;
	}

	/**
	 * @persistence.internal
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Ignores the argument and returns a blank instance of this class.
		return new BID_UnitISO();
	}

	/**
	 * @persistence.internal
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		// Name-based field access for the persistence layer: reads raw fields without fetch
		// checks, and for headEntry returns the cached field, which can be null while the holder
		// is still unloaded; unknown names fall through to BaseSEQ.
		if (attributeName == "processed") {
			return processed;
		}
		if (attributeName == "ccid") {
			return ccid;
		}
		if (attributeName == "headEntry") {
			return headEntry;
		}
		if (attributeName == "changeType") {
			return changeType;
		}
		if (attributeName == "unitCode") {
			return unitCode;
		}
		if (attributeName == "unitDescription") {
			return unitDescription;
		}
		if (attributeName == "seq") {
			return seq;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * @persistence.internal
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes raw fields with no property-change event; for processed, ccid and seq a null
		// value fails at unboxing, and a value of the wrong type fails at the cast.
		if (attributeName == "processed") {
			processed = (Boolean) value;
			return;
		}
		if (attributeName == "ccid") {
			ccid = (Long) value;
			return;
		}
		if (attributeName == "headEntry") {
			headEntry = (OSInterchangeHead) value;
			return;
		}
		if (attributeName == "changeType") {
			changeType = (EChangeType) value;
			return;
		}
		if (attributeName == "unitCode") {
			unitCode = (String) value;
			return;
		}
		if (attributeName == "unitDescription") {
			unitDescription = (String) value;
			return;
		}
		if (attributeName == "seq") {
			seq = (Integer) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		// Pattern used by every setter here: fail if the attribute may not be written, announce
		// old and new values to the change listener, then assign.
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

	protected void _persistence_initialize_headEntry_vh() {
		// Created only once; wraps whatever headEntry currently holds and marks the holder as new,
		// which the getter below checks.
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// When the holder mirrors the property or is new, the current head is compared with the
		// holder's value and pushed through the setter if they differ.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead head = _persistence_get_headEntry();
			if (head != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(head);
			}
		}
		return _persistence_headEntry_vh;
	}

	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_headEntry_vh = valueHolder;
		// An instantiated holder's value is copied in through the setter, firing a change event;
		// an uninstantiated one clears the field so the next read loads through the holder.
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead head = _persistence_get_headEntry();
			Object value = valueHolder.getValue();
			if (head != value) {
				_persistence_set_headEntry((OSInterchangeHead) value);
			}
		} else {
			headEntry = null;
		}
	}

	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// The holder is the source of truth: reading it may trigger the lazy load, and the field
		// is refreshed from it on every call.
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}

	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Refreshes the field from the holder first so the change event reports the real old head;
		// e.g. holder A, field null, new B yields an event from A to B, not from null to B.
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		// Holder updated last so later reads through it return the new head.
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

	public String _persistence_get_unitCode() {
		_persistence_checkFetched("unitCode");
		return unitCode;
	}

	public void _persistence_set_unitCode(String unitCode) {
		_persistence_checkFetchedForSet("unitCode");
		_persistence_propertyChange("unitCode", this.unitCode, unitCode);
		this.unitCode = unitCode;
	}

	public String _persistence_get_unitDescription() {
		_persistence_checkFetched("unitDescription");
		return unitDescription;
	}

	public void _persistence_set_unitDescription(String unitDescription) {
		_persistence_checkFetchedForSet("unitDescription");
		_persistence_propertyChange("unitDescription", this.unitDescription, unitDescription);
		this.unitDescription = unitDescription;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}

}
