/*
 * Maps one row of table WS05 to a JPA entity holding a condition code, description and type code,
 * plus a CCID, a processed flag, a change type and a lazily loaded link to an OSInterchangeHead.
 * Each public getter and setter first checks that the object is not disposed, then goes through a
 * _persistence_ accessor, which checks the fetch group and reports the change before writing the
 * field. The head link lives in a value holder and is mirrored in the headEntry field, and
 * setHeadEntry also updates the head's side. Before insert, prePersistHook stamps the creation
 * date and time and resets processed to false.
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
@Table(name = "WS05")
public class BID_Condition extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {


	private static Logger log = LoggerFactory.getLogger(BID_Condition.class);
	private static IPersistenceService persistenceService;
	
	/**
	 * With allocationSize 1, every insert takes exactly one value from the WS05_SEQ sequence
	 * rather than reserving a block of ids in advance.
	 */
	@SequenceGenerator(name = "WS05_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS05_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * The converter stores the enum as a string of the same name in CHANGE_TYPE, so INSERTORUPDATE
	 * is written as "INSERTORUPDATE" and DELETE as "DELETE".
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class, conversionValues = { @ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert("changeTypeConverter")
	private EChangeType changeType;

	/**
	 * Lazy many-to-one through HEAD_ENTRY_ID; the loaded value is held in
	 * _persistence_headEntry_vh, and this field is only a copy refreshed by the accessors below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "CONDITION_CODE")
	private String conditionCode;

	@Column(name = "CONDITION_DESCRIPTION")
	private String conditionDescription;

	@Column(name = "CONDITION_TYPE_CODE")
	private String conditionTypeCode;

	public static String getPersistenceUnit() {
	return "BID";
	}   
	public static String GetMultiTenantPropertyID() {
	return "";
	}

	/**
	 * Guards every public getter and setter: once the object is disposed, any such call throws a
	 * RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * The early return makes a second dispose call a no-op, so super.dispose runs at most once per
	 * object.
	 */
	@Override 
	@Dispose
	public void dispose() { if (isDisposed()) return; super.dispose(); }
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
	 * Keeps both ends of the link in step: this condition is removed from the old head's
	 * conditions, the field is set, and then it is added to the new head's conditions. Passing
	 * null only detaches the condition from its old head.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromConditions(this);
		}
		this.internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToConditions(this);
		}
	}

	/**
	 * Sets only this side of the link and skips both the disposed check and the head's collection
	 * update, so calling it alone leaves the head's conditions unchanged.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}

	public String getConditionCode() {
		checkDisposed();
		return this._persistence_get_conditionCode();
	}

	public void setConditionCode(String conditionCode) {
		checkDisposed();
		this._persistence_set_conditionCode(conditionCode);
	}

	public String getConditionDescription() {
		checkDisposed();
		return this._persistence_get_conditionDescription();
	}

	public void setConditionDescription(String conditionDescription) {
		checkDisposed();
		this._persistence_set_conditionDescription(conditionDescription);
	}

	public String getConditionTypeCode() {
		checkDisposed();
		return this._persistence_get_conditionTypeCode();
	}

	public void setConditionTypeCode(String conditionTypeCode) {
		checkDisposed();
		this._persistence_set_conditionTypeCode(conditionTypeCode);
	}

	/**
	 * Uses one Date both for creationDate and for the time derived from it, so the two always
	 * describe the same moment. It writes processed directly, so a condition that had
	 * setProcessed(true) before persist is still stored with false.
	 */
	public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		this._persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {

	}

	/**
	 * A new empty list on each call, so this entity takes part in no superindex.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	/**
	 * Does nothing and is never required, since needsFullySuperindexRebuild always returns false.
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}


	/**
	 * Runs before every insert; an exception is logged and rethrown, so the persist fails rather
	 * than storing a row without its creation stamp.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch(Exception e) {
			log.error("exception in prePersistHook: ",e);
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

	static final long serialVersionUID = 21380083269623829L;

/* Attributes Persistence Weaved */ 
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * The clone gets its own copy of the head value holder so lazy loading on one object does not
	 * affect the other. Clearing the listener, fetch group, session and primary key leaves the
	 * clone unattached to the source's tracking.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh=(WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * The argument is ignored; a fresh empty instance is returned for the persistence layer to
	 * fill.
	 */
	@Override
	public Object _persistence_new(PersistenceObject clone) {
		return new BID_Condition();
	}

	/**
	 * Looks up a field by attribute name and hands any other name to the superclass. It returns
	 * the raw field, so headEntry may be null before the value holder has loaded it.
	 */
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "processed") {
			return processed;
		}
		if (attribute == "ccid") {
			return ccid;
		}
		if (attribute == "conditionTypeCode") {
			return conditionTypeCode;
		}
		if (attribute == "headEntry") {
			return headEntry;
		}
		if (attribute == "changeType") {
			return changeType;
		}
		if (attribute == "conditionDescription") {
			return conditionDescription;
		}
		if (attribute == "seq") {
			return seq;
		}
		if (attribute == "conditionCode") {
			return conditionCode;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Writes the field straight away, with no change event. A null value for processed, ccid or
	 * seq throws NullPointerException when it is unboxed, and a value of the wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (attribute == "conditionTypeCode") {
			this.conditionTypeCode = (String) value;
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
		if (attribute == "conditionDescription") {
			this.conditionDescription = (String) value;
			return;
		}
		if (attribute == "seq") {
			this.seq = (Integer) value;
			return;
		}
		if (attribute == "conditionCode") {
			this.conditionCode = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return processed;
	}

	/**
	 * Each setter of this kind reports old and new values before assigning, because change
	 * tracking needs the previous value, which would be lost if the field were written first.
	 */
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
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

	public String _persistence_get_conditionTypeCode() {
		this._persistence_checkFetched("conditionTypeCode");
		return conditionTypeCode;
	}

	public void _persistence_set_conditionTypeCode(String conditionTypeCode) {
		this._persistence_checkFetchedForSet("conditionTypeCode");
		this._persistence_propertyChange("conditionTypeCode", this.conditionTypeCode, conditionTypeCode);
		this.conditionTypeCode = conditionTypeCode;
	}

	/**
	 * Creates the holder on first use around the current field value and marks it newly created,
	 * which makes the next holder read resync the field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(headEntry);
			this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated with the property or newly created, the field is read back
	 * through the getter and written into the holder if the two differ. For example, a holder just
	 * created around null is kept if the getter also yields null.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if  (this._persistence_headEntry_vh.isCoordinatedWithProperty() || this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead new_headEntry = _persistence_get_headEntry();
			if (new_headEntry != this._persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(new_headEntry);
			}
		}
		return _persistence_headEntry_vh;
	}

	/**
	 * If the incoming holder is already loaded, its value is copied into the field through the
	 * setter, which reports the change. Otherwise the field is cleared so that the next read loads
	 * it from the holder.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if  (valueHolder.isInstantiated()) { 
			OSInterchangeHead new_headEntry = _persistence_get_headEntry();
			Object value = valueHolder.getValue();
			if (new_headEntry != value) {
				_persistence_set_headEntry((OSInterchangeHead) value);
			}
		} else {
			headEntry = null;
		}
	}

	/**
	 * Reading through the holder triggers the lazy load, and the loaded value is then cached in
	 * the field.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
		return headEntry;
	}

	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Refreshing the field from the holder first makes the change event report the value
		// actually held, not a stale copy, before both field and holder take the new value.
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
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

	public String _persistence_get_conditionDescription() {
		this._persistence_checkFetched("conditionDescription");
		return conditionDescription;
	}

	public void _persistence_set_conditionDescription(String conditionDescription) {
		this._persistence_checkFetchedForSet("conditionDescription");
		this._persistence_propertyChange("conditionDescription", this.conditionDescription, conditionDescription);
		this.conditionDescription = conditionDescription;
	}

	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}

	public String _persistence_get_conditionCode() {
		this._persistence_checkFetched("conditionCode");
		return conditionCode;
	}

	public void _persistence_set_conditionCode(String conditionCode) {
		this._persistence_checkFetchedForSet("conditionCode");
		this._persistence_propertyChange("conditionCode", this.conditionCode, conditionCode);
		this.conditionCode = conditionCode;
	}
}
