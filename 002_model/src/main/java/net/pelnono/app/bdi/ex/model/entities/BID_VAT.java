/*
 * A JPA entity for table WS12 that stores one row with four string fields (vatCountryCode, vatId,
 * vatRate, vatDescription), a ccid, a processed flag and a change type, linked many-to-one to an
 * OSInterchangeHead. Public getters and setters first reject a disposed object, then delegate to
 * the _persistence_get_/_set_ accessors. Those accessors check the fetch group and report each
 * change through _persistence_propertyChange before storing the field. The headEntry link is read
 * and written through a lazily created value holder, and setHeadEntry keeps the head's vats
 * collection in step. Before the first insert, prePersistHook stamps the creation date and time
 * and resets processed to false.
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the EclipseLink weaving interfaces so the persistence layer can read and write fields
 * by name, track changes, apply fetch groups and load headEntry lazily through the methods below.
 */
@Entity
@Table(name = "WS12")
public class BID_VAT extends BaseSEQ implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// default logger
	private static Logger log = LoggerFactory.getLogger(BID_VAT.class);

	private static IPersistenceService persistenceService;

	/**
	 * Fixed serialization id, so serialized instances stay compatible while the class layout is
	 * kept.
	 */
	static final long serialVersionUID = 7860409897799830280L;

	/**
	 * Static lookup that gives the persistence unit name for this entity, here always "BID".
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * With allocationSize 1, each insert takes exactly one value from the WS12_SEQ sequence, with
	 * no block of ids reserved in memory.
	 */
	@SequenceGenerator(name = "WS12_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS12_SEQ")
	@Column(name = "SEQ")
	@Hidden
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * Stored as text: the converter maps each EChangeType constant to a string of the same name,
	 * so the column holds INSERTORUPDATE or DELETE.
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@Convert("changeTypeConverter")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	private EChangeType changeType;

	/**
	 * Lazy many-to-one through HEAD_ENTRY_ID; the head row is loaded only when the value holder is
	 * first read through _persistence_get_headEntry.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "VAT_COUNTRY_CODE")
	private String vatCountryCode;

	@Column(name = "VAT_ID")
	private String vatId;

	@Column(name = "VAT_RATE")
	private String vatRate;

	@Column(name = "VAT_DESCRIPTION")
	private String vatDescription;

	/**
	 * Every public getter and setter calls this first, so after dispose any read or write throws a
	 * RuntimeException.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Repeated calls are harmless: once disposed, the method returns early and the superclass
	 * dispose runs only once.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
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
	 * Keeps both sides of the link consistent. For example, moving this row from head A to head B
	 * calls A.internalRemoveFromVats(this), stores B, then calls B.internalAddToVats(this);
	 * passing null only detaches it from the old head.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromVats(this);
		}
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToVats(this);
		}
	}

	/**
	 * Changes only this side of the link, with no disposed check and no update of the head's vats
	 * collection, unlike setHeadEntry.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	public String getVatCountryCode() {
		checkDisposed();
		return _persistence_get_vatCountryCode();
	}

	public void setVatCountryCode(String vatCountryCode) {
		checkDisposed();
		_persistence_set_vatCountryCode(vatCountryCode);
	}

	public String getVatId() {
		checkDisposed();
		return _persistence_get_vatId();
	}

	public void setVatId(String vatId) {
		checkDisposed();
		_persistence_set_vatId(vatId);
	}

	public String getVatRate() {
		checkDisposed();
		return _persistence_get_vatRate();
	}

	public void setVatRate(String vatRate) {
		checkDisposed();
		_persistence_set_vatRate(vatRate);
	}

	public String getVatDescription() {
		checkDisposed();
		return _persistence_get_vatDescription();
	}

	public void setVatDescription(String vatDescription) {
		checkDisposed();
		_persistence_set_vatDescription(vatDescription);
	}

	public BID_VAT() {
		super();
	}

	/**
	 * Sets creationDate to now and derives creationTime from that same date through DateHelper, so
	 * both describe one instant. Processed is reset through the tracked setter, so the change is
	 * reported to the change listener.
	 */
	public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		// Runs on every first persist, so any processed value set before the insert is overwritten
		// with false.
		this._persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {

	}

	/**
	 * Returns a new, empty list on each call, so this entity declares no superindex entities.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {

	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * Always false, so no full superindex rebuild is requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * JPA calls this before the first insert. Errors are logged and then rethrown, so the persist
	 * still fails.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			// Rethrowing the caught Exception compiles because fillContent declares no checked
			// exceptions, so only unchecked exceptions can reach here.
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

	// Persistence Weave Methods

	@Override
	public Object _persistence_post_clone() {
		// The lazy holder is cloned so the copy doesn't share the original's headEntry holder.
		// Listener, fetch group, session and primary key are cleared so the clone isn't tied to
		// the original's change tracking or identity.
		super._persistence_post_clone();
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh
					.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(
			org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		// Ignores the argument and returns a fresh, empty instance.
		return new BID_VAT();
	}

	@Override
	public Object _persistence_get(String name) {
		// Looks up a field by attribute name for the persistence layer. Names not matched here are
		// passed to the superclass, which handles the inherited attributes.
		if (name == "vatCountryCode") {
			return this.vatCountryCode;
		}

		if (name == "changeType") {
			return this.changeType;
		}

		if (name == "vatRate") {
			return this.vatRate;
		}

		if (name == "vatId") {
			return this.vatId;
		}

		if (name == "vatDescription") {
			return this.vatDescription;
		}

		if (name == "processed") {
			return this.processed;
		}

		if (name == "ccid") {
			return this.ccid;
		}

		if (name == "headEntry") {
			return this.headEntry;
		}

		if (name == "seq") {
			return this.seq;
		}

		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		// Writes a field by attribute name. The primitive fields processed, ccid and seq are
		// unboxed, so a null value for them throws a NullPointerException. Unknown names go to the
		// superclass.
		if (name == "vatCountryCode") {
			this.vatCountryCode = (java.lang.String) value;
			return;
		}

		if (name == "changeType") {
			this.changeType = (EChangeType) value;
			return;
		}

		if (name == "vatRate") {
			this.vatRate = (java.lang.String) value;
			return;
		}

		if (name == "vatId") {
			this.vatId = (java.lang.String) value;
			return;
		}

		if (name == "vatDescription") {
			this.vatDescription = (java.lang.String) value;
			return;
		}

		if (name == "processed") {
			this.processed = ((Boolean) value).booleanValue();
			return;
		}

		if (name == "ccid") {
			this.ccid = ((Long) value).longValue();
			return;
		}

		if (name == "headEntry") {
			this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) value;
			return;
		}

		if (name == "seq") {
			this.seq = ((Integer) value).intValue();
			return;
		}

		super._persistence_set(name, value);
	}

	public String _persistence_get_vatCountryCode() {
		// Each getter checks the fetch group before reading, so an attribute outside the loaded
		// fetch group can be fetched before its value is returned.
		this._persistence_checkFetched("vatCountryCode");
		return this.vatCountryCode;
	}

	public void _persistence_set_vatCountryCode(String vatCountryCode) {
		// Each setter reports the old and new values before assigning, so the change listener sees
		// the value the field held before the write.
		this._persistence_checkFetchedForSet("vatCountryCode");
		this._persistence_propertyChange("vatCountryCode",
				this.vatCountryCode, vatCountryCode);
		this.vatCountryCode = vatCountryCode;
	}

	public EChangeType _persistence_get_changeType() {
		this._persistence_checkFetched("changeType");
		return this.changeType;
	}

	public void _persistence_set_changeType(EChangeType changeType) {
		this._persistence_checkFetchedForSet("changeType");
		this._persistence_propertyChange("changeType", this.changeType,
				changeType);
		this.changeType = changeType;
	}

	public String _persistence_get_vatRate() {
		this._persistence_checkFetched("vatRate");
		return this.vatRate;
	}

	public void _persistence_set_vatRate(String vatRate) {
		this._persistence_checkFetchedForSet("vatRate");
		this._persistence_propertyChange("vatRate", this.vatRate, vatRate);
		this.vatRate = vatRate;
	}

	public String _persistence_get_vatId() {
		this._persistence_checkFetched("vatId");
		return this.vatId;
	}

	public void _persistence_set_vatId(String vatId) {
		this._persistence_checkFetchedForSet("vatId");
		this._persistence_propertyChange("vatId", this.vatId, vatId);
		this.vatId = vatId;
	}

	public String _persistence_get_vatDescription() {
		this._persistence_checkFetched("vatDescription");
		return this.vatDescription;
	}

	public void _persistence_set_vatDescription(String vatDescription) {
		this._persistence_checkFetchedForSet("vatDescription");
		this._persistence_propertyChange("vatDescription",
				this.vatDescription, vatDescription);
		this.vatDescription = vatDescription;
	}

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		// The primitive values are boxed because _persistence_propertyChange takes objects.
		this._persistence_propertyChange("processed", new Boolean(
				this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid),
				new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 * Lazy holder for headEntry. It is transient and excluded from XML binding, so it is neither
	 * persisted as a column nor serialized to XML.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Creates the holder on first use, wrapping the current headEntry field, and marks it as newly
	 * created so the next holder read syncs it with the field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(
					this.headEntry);
			this._persistence_headEntry_vh
					.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Returns the holder for the persistence layer. When the holder is coordinated with the
	 * property or newly created, it first pushes the current headEntry through the tracked setter
	 * if the holder's value differs.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (this._persistence_headEntry_vh.isCoordinatedWithProperty()
				|| this._persistence_headEntry_vh
						.isNewlyWeavedValueHolder()) {

			OSInterchangeHead id = this._persistence_get_headEntry();
			if (id != this._persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry(id);
			}
		}
		return this._persistence_headEntry_vh;
	}

	/**
	 * Installs a holder from the persistence layer. An instantiated holder's value is copied into
	 * the field through the tracked setter when it differs. Otherwise the field is cleared, so the
	 * next read goes through the holder and can trigger the lazy load.
	 */
	public void _persistence_set_headEntry_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {

			OSInterchangeHead id = this._persistence_get_headEntry();
			if (id != this._persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry((OSInterchangeHead) this._persistence_headEntry_vh
						.getValue());
			}
		} else {
			this.headEntry = null;
		}
	}

	/**
	 * The holder is the source of truth: the field is refreshed from the holder on every read, and
	 * reading the holder may load the head row.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh
				.getValue();

		return this.headEntry;
	}

	/**
	 * Reads the current value from the holder first so the change event carries the real old head,
	 * not a stale field, then updates field and holder together so they stay equal.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh
				.getValue();
		this._persistence_propertyChange("headEntry", this.headEntry,
				headEntry);
		this.headEntry = headEntry;
		this._persistence_headEntry_vh.setValue(headEntry);
	}

	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq),
				new Integer(seq));
		this.seq = seq;
	}

}
