/*
 * Maps one row of table WS29 as a JPA entity: supplier, product and flag codes, a change type, a
 * processed marker and a lazy many-to-one link to an OSInterchangeHead. Public getters and setters
 * first reject use after dispose. They then delegate to the _persistence_get_/_persistence_set_
 * accessors, which check fetch groups and report property changes to EclipseLink change tracking
 * before touching the field. The head link lives in a value holder that its accessors keep in step
 * with the plain field, and setHeadEntry also updates the head's side of the relation. On persist,
 * the pre-persist hook stamps creation date and time and clears the processed flag.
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
@Table(name = "WS29")
public class BID_SupplierProductFlag
		extends
			BaseSEQ
		implements
			IEntity,
			PersistenceWeaved,
			PersistenceObject,
			PersistenceWeavedFetchGroups,
			PersistenceWeavedLazy,
			PersistenceWeavedChangeTracking {
	/**
	 * Used only by prePersistHook to record a failure before it is rethrown.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_SupplierProductFlag.class);
	private static IPersistenceService persistenceService;
	public static String getPersistenceUnit() {
		return "BID";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	/**
	 * Called at the start of every public getter and setter except internalSetHeadEntry; on a
	 * disposed instance it throws a RuntimeException that names the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
					"Object already disposed: " + this);
		}
	}
	/**
	 * A call on an already disposed instance returns without doing anything; otherwise disposal is
	 * left to the base class.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Filled from the WS29_SEQ database sequence on insert; allocationSize 1 means each new row
	 * draws a single value instead of a preallocated block.
	 */
	@SequenceGenerator(name = "WS29_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS29_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;
	@Column(name = "CCID")
	private long ccid;
	@Column(name = "PROCESSED")
	private boolean processed;
	/**
	 * Stored as text; the converter maps INSERTORUPDATE and DELETE one to one between the enum
	 * constant and the column value.
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE")})
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	/**
	 * Loaded lazily through _persistence_headEntry_vh, so read and write it via getHeadEntry and
	 * setHeadEntry rather than the field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	@Column(name = "SUPPLIER_ID")
	private long supplierId;
	@Column(name = "SUPPLIER_PRODUCT_ID")
	private String supplierProductId;
	@Column(name = "SUPPLIER_FLAG_CODE")
	private String supplierFlagCode;
	@Column(name = "FLAG_TYPE_CODE")
	private String flagTypeCode;
	static final long serialVersionUID = 8530967228691626872L;

	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	public void setSeq(final int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	public void setCcid(final long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}

	public void setChangeType(final EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}

	/**
	 * Keeps both sides consistent: detaches this flag from the old head's collection, stores the
	 * new head, then adds itself to the new head's collection; null only detaches. Example: moving
	 * from head A to head B calls A.internalRemoveFromSupplierProductFlags(this), then
	 * B.internalAddToSupplierProductFlags(this).
	 */
	public void setHeadEntry(final OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromSupplierProductFlags(
					this);
		}
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToSupplierProductFlags(this);
		}
	}

	/**
	 * Sets only this side of the link, with no disposed check and no change to the head's
	 * collection, so a direct caller must keep the head's side consistent itself.
	 */
	public void internalSetHeadEntry(final OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}

	public void setSupplierId(final long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}

	public String getSupplierProductId() {
		checkDisposed();
		return _persistence_get_supplierProductId();
	}

	public void setSupplierProductId(final String supplierProductId) {
		checkDisposed();
		_persistence_set_supplierProductId(supplierProductId);
	}

	public String getSupplierFlagCode() {
		checkDisposed();
		return _persistence_get_supplierFlagCode();
	}

	public void setSupplierFlagCode(final String supplierFlagCode) {
		checkDisposed();
		_persistence_set_supplierFlagCode(supplierFlagCode);
	}

	public String getFlagTypeCode() {
		checkDisposed();
		return _persistence_get_flagTypeCode();
	}

	public void setFlagTypeCode(final String flagTypeCode) {
		checkDisposed();
		_persistence_set_flagTypeCode(flagTypeCode);
	}
	/**
	 * Creation time is derived from the same Date as the creation date, so both describe one
	 * instant; processed is reset through the change-tracked setter so the reset is recorded.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	}
	@PreRemove
	@Override
	protected void preRemove() {
	}
	/**
	 * Returns a new empty list on each call, so this entity feeds no superindex.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/**
	 * Does nothing, because there are no superindex entities to update.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistencMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	/**
	 * Always false, matching the empty fullyRebuildSuperindexes.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	/**
	 * Runs before insert; any exception from fillContent is logged and rethrown, so the persist
	 * fails instead of storing a row without creation stamps.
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

	/**
	 * Returns a fresh empty instance of this class; the original argument is not read.
	 */
	@Override
	public Object _persistence_new(final PersistenceObject original) {
		final BID_SupplierProductFlag clone = new BID_SupplierProductFlag();
		return clone;
	}
	/**
	 * Holds the lazily loaded head; it is transient and excluded from XML, so neither JPA nor JAXB
	 * treats it as data, and the headEntry field mirrors its value.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	

	/**
	 * Name-based read access used by EclipseLink; names not handled here fall through to the
	 * superclass, which covers inherited attributes, and primitive fields come back boxed.
	 */
	@Override
	public Object _persistence_get(final String fieldName) {
		if (fieldName == "seq")
			return this.seq;
		if (fieldName == "ccid")
			return this.ccid;
		if (fieldName == "processed")
			return this.processed;
		if (fieldName == "changeType")
			return this.changeType;
		if (fieldName == "headEntry")
			return this.headEntry;
		if (fieldName == "supplierId")
			return this.supplierId;
		if (fieldName == "supplierProductId")
			return this.supplierProductId;
		if (fieldName == "supplierFlagCode")
			return this.supplierFlagCode;
		if (fieldName == "flagTypeCode")
			return this.flagTypeCode;
		return super._persistence_get(fieldName);
	}

	/**
	 * Writes fields directly, with no fetch check and no change event; the value must be the
	 * wrapper of the field type, because a null or a different type fails at the cast or at
	 * unboxing.
	 */
	@Override
	public void _persistence_set(final String fieldName, final Object value) {
		if (fieldName == "seq") {
			this.seq = (Integer) value;
			return;
		}
		if (fieldName == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (fieldName == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (fieldName == "changeType") {
			this.changeType = (EChangeType) value;
			return;
		}
		if (fieldName == "headEntry") {
			this.headEntry = (OSInterchangeHead) value;
			return;
		}
		if (fieldName == "supplierId") {
			this.supplierId = (Long) value;
			return;
		}
		if (fieldName == "supplierProductId") {
			this.supplierProductId = (String) value;
			return;
		}
		if (fieldName == "supplierFlagCode") {
			this.supplierFlagCode = (String) value;
			return;
		}
		if (fieldName == "flagTypeCode") {
			this.flagTypeCode = (String) value;
			return;
		}
		super._persistence_set(fieldName, value);
	}

	/**
	 * After the base clone, gives the copy its own value holder so loading or setting the head on
	 * one object leaves the other alone, then clears listener, fetch group, session and primary
	 * key so the copy carries no tracking state from the source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	public long _persistence_get_supplierId() {
		this._persistence_checkFetched("supplierId");
		return this.supplierId;
	}

	/**
	 * Old and new values are boxed because the change event takes objects; the event fires before
	 * the field is written, so listeners still see the prior value in the field.
	 */
	public void _persistence_set_supplierId(long supplierId) {
		this._persistence_checkFetchedForSet("supplierId");
		this._persistence_propertyChange("supplierId",
				new Long(this.supplierId),
				new Long(supplierId));
		this.supplierId = supplierId;
	}	

	public String _persistence_get_supplierFlagCode() {
		this._persistence_checkFetched("supplierFlagCode");
		return this.supplierFlagCode;
	}

	public void _persistence_set_supplierFlagCode(String supplierFlagCode) {
		this._persistence_checkFetchedForSet("supplierFlagCode");
		this._persistence_propertyChange("supplierFlagCode",
				this.supplierFlagCode, supplierFlagCode);
		this.supplierFlagCode = supplierFlagCode;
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

	public String _persistence_get_supplierProductId() {
		this._persistence_checkFetched("supplierProductId");
		return this.supplierProductId;
	}

	public void _persistence_set_supplierProductId(String supplierProductId) {
		this._persistence_checkFetchedForSet("supplierProductId");
		this._persistence_propertyChange("supplierProductId",
				this.supplierProductId, supplierProductId);
		this.supplierProductId = supplierProductId;
	}	

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed",
				new Boolean(this.processed),
				new Boolean(processed));
		this.processed = processed;
	}	

	public String _persistence_get_flagTypeCode() {
		this._persistence_checkFetched("flagTypeCode");
		return this.flagTypeCode;
	}

	public void _persistence_set_flagTypeCode(String flagTypeCode) {
		this._persistence_checkFetchedForSet("flagTypeCode");
		this._persistence_propertyChange("flagTypeCode",
				this.flagTypeCode, flagTypeCode);
		this.flagTypeCode = flagTypeCode;
	}	

	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid",
				new Long(this.ccid),
				new Long(ccid));
		this.ccid = ccid;
	}	

	/**
	 * Creates the holder on first need, seeded with the current field value, and marks it newly
	 * weaved so _persistence_get_headEntry_vh resynchronises it.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(
					headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * When the holder is coordinated with the property or newly weaved, rereads the head and
	 * writes it back through the setter if it differs from the holder's value, so holder and field
	 * agree before the holder is returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty()
				|| _persistence_headEntry_vh
						.isNewlyWeavedValueHolder()) {
			// reset value holder if another object has changed the property
			OSInterchangeHead persistence_headEntry_vhValue = _persistence_get_headEntry();
			if (persistence_headEntry_vhValue != _persistence_headEntry_vh
					.getValue()) {
				_persistence_set_headEntry(persistence_headEntry_vhValue);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * Installs a holder supplied by EclipseLink. If it is already instantiated, a differing value
	 * is pushed into the field through the setter, which fires a change event; if not, the field
	 * is nulled so the next read loads through the holder.
	 */
	public void _persistence_set_headEntry_vh(
			WeavedAttributeValueHolderInterface headEntry_vh) {
		_persistence_headEntry_vh = headEntry_vh;
		if (headEntry_vh.isInstantiated()) {
			OSInterchangeHead persistence_headEntry_vhValue = _persistence_get_headEntry();
			Object new_headEntry_vhValue = headEntry_vh
					.getValue();
			if (persistence_headEntry_vhValue != new_headEntry_vhValue) {
				_persistence_set_headEntry((OSInterchangeHead) new_headEntry_vhValue);
			}
		} else {
			this.headEntry = null;
		}
	}
	

	/**
	 * Each call reads through the holder, loading the lazy relation if needed, and refreshes the
	 * field from it, so a stale field value is never returned.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh
				.getValue();
		return this.headEntry;
	}

	/**
	 * The field is refreshed from the holder first, so the change event carries the real old head
	 * rather than an unloaded null; then the field and the holder both take the new head.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();		
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh
				.getValue();
		this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}	

	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}

	/**
	 * Follows the same order as the other primitive setters: fetch check, change event with boxed
	 * old and new values, then the field write.
	 */
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq",
				new Integer(this.seq),
				new Integer(seq));
		this.seq = seq;
	}	

}
