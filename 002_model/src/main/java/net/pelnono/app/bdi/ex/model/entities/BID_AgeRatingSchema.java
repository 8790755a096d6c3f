/*
 * Maps one row of table WS01 as a JPA entity. The row holds a sequence-generated seq, ccid, a
 * processed flag, a read-only change type stored as its enum name, a lazily loaded
 * OSInterchangeHead and the schema and value fields. Public getters and setters first reject a
 * disposed object, then delegate to the _persistence_ accessors, which check that the attribute
 * was fetched and report the change to the listener before writing the field. The head entry sits
 * in an EclipseLink value holder, and setHeadEntry also calls the old and new head's internal add
 * and remove methods. Before insert, prePersistHook stamps creation date and time and clears
 * processed.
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
@Table(name = "WS01")
public class BID_AgeRatingSchema extends BaseSEQ
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook to log a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_AgeRatingSchema.class);
	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Guard at the top of every public getter and setter. internalSetHeadEntry and fillContent
	 * skip it.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Returns early once disposed, so super.dispose is skipped on repeated calls.
	 */
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	// ------------------------------------ member variables
	// -------------------------------------

	@SequenceGenerator(name = "WS01_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS01_SEQ")	@Column(name = "SEQ")
	@Hidden
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * Stored as text, and both conversion pairs map each enum constant to the same string, so the
	 * column holds INSERTORUPDATE or DELETE.
	 */
	@Column(name = "CHANGE_TYPE")
	@ReadOnly
	@Convert(value = "changeTypeConverter")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = net.pelnono.app.bdi.ex.model.entities.EChangeType.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	private EChangeType changeType;

	/**
	 * Loaded only on first access. Reads and writes go through _persistence_headEntry_vh rather
	 * than the raw field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "SCHEMA_FIELD")
	private String schema_field;

	@Column(name = "VALUE_FIELD")
	private int value_field;

	// ------------------------------------ getter/setter methods
	// -------------------------------------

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
	 * Order matters: the old head is told to drop this row before the reference changes, and the
	 * new head is told afterwards. Passing null only detaches. Passing the current head removes
	 * this row and then adds it back.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (this._persistence_get_headEntry() != null)
			this._persistence_get_headEntry().internalRemoveFromAgeRatingSchemas(this);
		internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null)
			this._persistence_get_headEntry().internalAddToAgeRatingSchemas(this);
	}

	/**
	 * Writes the reference through the tracking setter but calls neither head's add or remove
	 * method, and does no disposed check.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}

	public String getSchema_field() {
		checkDisposed();
		return this._persistence_get_schema_field();
	}

	public void setSchema_field(String schema_field) {
		checkDisposed();
		this._persistence_set_schema_field(schema_field);
	}

	public int getValue_field() {
		checkDisposed();
		return this._persistence_get_value_field();
	}

	public void setValue_field(int value_field) {
		checkDisposed();
		this._persistence_set_value_field(value_field);
	}

	/**
	 * Creation date and creation time come from the same Date, so they describe one instant.
	 * processed is cleared through the tracking setter so the listener sees the change.
	 */
	public void fillContent() {
		Date date = new Date();
		setCreationDate(date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	}

	/**
	 * Empty on purpose for this entity, but it still overrides the base class hook.
	 */
	@Override
	@PreRemove
	protected void preRemove() {

	}

	/**
	 * Returns a new empty list on each call. The superindex methods below do nothing here.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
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

	/**
	 * Any exception from fillContent is logged and then rethrown unchanged, so the persist still
	 * fails.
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

	@PostPersist
	protected void postPersistHook() {

	}

	@PostUpdate
	protected void postUpdateHook() {

	}
	static final long serialVersionUID =  7988553127278532142L;
	/**
	 * The clone gets its own copy of the head-entry value holder, so changes through the clone do
	 * not reach the source's holder. Listener, fetch group, session and primary key are cleared so
	 * the clone starts untracked.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	@Override
	public Object _persistence_new(PersistenceObject owner) {
		return new BID_AgeRatingSchema();
	}
	/**
	 * Writes raw fields with no fetch check and no change event. For headEntry it bypasses the
	 * value holder. Names are matched with ==, so only the same string constants match. Anything
	 * else goes to the superclass.
	 */
	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "processed") {
			this.processed = (boolean)value;
			return;
		}
		if (name == "ccid") {
			this.ccid = (long)value;
			return;
		}
		if (name == "headEntry") {
			this.headEntry = (OSInterchangeHead)value;
			return;
		}
		if (name == "changeType") {
			this.changeType = (EChangeType)value;
			return;
		}
		if (name == "schema_field") {
			this.schema_field = (String)value;
			return;
		}
		if (name == "value_field") {
			this.value_field = (int)value;
			return;
		}
		if (name == "seq") {
			this.seq = (int)value;
			return;
		}
		super._persistence_set(name, value);
	}
	/**
	 * Returns the raw field, with primitives boxed, for example an int seq as an Integer. It does
	 * not touch the value holder for headEntry.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "processed") {
			return processed;
		}
		if (name == "ccid") {
			return ccid;
		}
		if (name == "headEntry") {
			return headEntry;
		}
		if (name == "changeType") {
			return changeType;
		}
		if (name == "schema_field") {
			return schema_field;
		}
		if (name == "value_field") {
			return value_field;
		}
		if (name == "seq") {
			return seq;
		}
		return super._persistence_get(name);
	}
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}
	public void _persistence_set_processed(boolean object) {
		_persistence_checkFetchedForSet("processed");
		// The old and new values are boxed so they can travel in the change event.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(object));
		this.processed = object;
	}
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}
	public void _persistence_set_ccid(long object) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(object));
		this.ccid = object;
	}
	/**
	 * Transient for both JPA and XML, so the holder is neither a column nor serialized.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	/**
	 * Created on first use and wrapped around whatever headEntry currently holds. It is flagged as
	 * newly created so the next holder request synchronizes it.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * A holder that is neither coordinated with the property nor newly created is returned
	 * untouched. Otherwise the current value is read and, if it differs from the holder's value,
	 * written back through the setter so the two match.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if ((!_persistence_headEntry_vh.isCoordinatedWithProperty()) && (!_persistence_headEntry_vh.isNewlyWeavedValueHolder())) {
			return _persistence_headEntry_vh;
		}
		OSInterchangeHead currentHeadEntry = this._persistence_get_headEntry();
		if (currentHeadEntry != _persistence_headEntry_vh.getValue()) {
			this._persistence_set_headEntry(currentHeadEntry);
		}
		return _persistence_headEntry_vh;
	}
	/**
	 * If the incoming holder is already loaded, its value is applied through the tracking setter,
	 * which fires a change event when the instance differs. If it is not loaded, the field is
	 * nulled so the next get reads from the holder.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead currentHeadEntry = this._persistence_get_headEntry();
			Object newHeadEntry = valueHolder.getValue();
			if (currentHeadEntry != newHeadEntry) {
				this._persistence_set_headEntry((OSInterchangeHead)newHeadEntry);
			}
		} else {
			this.headEntry = null;
		}
	}
	/**
	 * Every read refreshes the field from the holder, so the first call here is what loads the
	 * lazy head.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return this.headEntry;
	}
	/**
	 * The old value is pulled from the holder first, so the change event carries the loaded value
	 * rather than a stale field. Then both the field and the holder receive the new head.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead object) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, object);
		this.headEntry = object;
		_persistence_headEntry_vh.setValue(object);
	}
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}
	public void _persistence_set_changeType(EChangeType object) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, object);
		this.changeType = object;
	}
	public String _persistence_get_schema_field() {
		_persistence_checkFetched("schema_field");
		return schema_field;
	}
	public void _persistence_set_schema_field(String object) {
		_persistence_checkFetchedForSet("schema_field");
		_persistence_propertyChange("schema_field", this.schema_field, object);
		this.schema_field = object;
	}
	public int _persistence_get_value_field() {
		_persistence_checkFetched("value_field");
		return value_field;
	}
	public void _persistence_set_value_field(int object) {
		_persistence_checkFetchedForSet("value_field");
		_persistence_propertyChange("value_field", new Integer(this.value_field), new Integer(object));
		this.value_field = object;
	}
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}
	public void _persistence_set_seq(int object) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(object));
		this.seq = object;
	}
}
