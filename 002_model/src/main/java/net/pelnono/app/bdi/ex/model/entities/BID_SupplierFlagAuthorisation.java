/*
 * Maps one row of table WS14 in the BID persistence unit. A row holds customer and supplier ids, a
 * customer GLN, two flag codes, a change type, a processed marker and a lazy link to an
 * OSInterchangeHead. Every public getter and setter first rejects use after dispose, then calls
 * the matching _persistence_get_ or _persistence_set_ method, which checks the fetch group and,
 * when setting, raises a change event before writing the field. The head link lives both in the
 * headEntry field and in a value holder, and the weaving methods keep the two in step. On insert,
 * the pre-persist hook stamps the creation date and time and forces processed back to false.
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
@Table(name = "WS14")
public class BID_SupplierFlagAuthorisation extends BaseSEQ implements
		IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * Shared by all instances; the shown code uses it only to log an exception from the
	 * pre-persist hook before it is rethrown.
	 */
	private static Logger log = org.slf4j.LoggerFactory
			.getLogger(BID_SupplierFlagAuthorisation.class);
	private static IPersistenceService persistenceService;

	/**
	 * Values come from sequence WS14_SEQ. An allocation size of 1 means each insert draws a single
	 * value from the sequence rather than reserving a block.
	 */
	@SequenceGenerator(name = "WS14_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS14_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * The converter writes the enum constants INSERTORUPDATE and DELETE to CHANGE_TYPE as the
	 * identical strings, and reads them back the same way.
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = net.pelnono.app.bdi.ex.model.entities.EChangeType.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert("changeTypeConverter")
	private EChangeType changeType;

	/**
	 * Static, so callers can choose the persistence unit without an instance.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Lazily fetched through HEAD_ENTRY_ID. Read it through getHeadEntry, because this raw field
	 * can be stale or null until the value holder has been read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "CUSTOMER_ID")
	private long customerId;

	@Column(name = "CUSTOMERGLN")
	private String customerGLN;

	@Column(name = "SUPPLIER_ID")
	private long supplierId;

	@Column(name = "SUPPLIER_FLAG_CODE")
	private String supplierFlagCode;

	@Column(name = "FLAG_TYPE_CODE")
	private String flagTypeCode;

	/**
	 * the serial version UID for serialization.
	 */
	static final long serialVersionUID = 5360388095893684549L;

	public BID_SupplierFlagAuthorisation() {
		super();
	}

	/**
	 * Guards every public accessor. Once isDisposed from the base class reports true, any get or
	 * set fails with a RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returning early when already disposed keeps repeated calls from reaching the base dispose
	 * again.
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
	 * Keeps both sides of the link consistent: the old head drops this record from its collection,
	 * the field is replaced, and the new head adds it. For example, moving from head A to head B
	 * removes the record from A's list and adds it to B's, while passing null only detaches it.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			this._persistence_get_headEntry()
					.internalRemoveFromSupplierFlagAuthorisations(this);
		}
		internalSetHeadEntry(headEntry);

		if (_persistence_get_headEntry() != null) {
			this._persistence_get_headEntry()
					.internalAddToSupplierFlagAuthorisations(this);

		}
	}

	/**
	 * Changes only this side of the link and skips the disposed check. Calling it alone leaves the
	 * head's collection unaware of the change.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	public long getCustomerId() {
		checkDisposed();
		return _persistence_get_customerId();
	}

	public void setCustomerId(long customerId) {
		checkDisposed();
		_persistence_set_customerId(customerId);
	}

	public String getCustomerGLN() {
		checkDisposed();
		return _persistence_get_customerGLN();
	}

	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		_persistence_set_customerGLN(customerGLN);
	}

	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}

	public void setSupplierId(long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}

	public String getSupplierFlagCode() {
		checkDisposed();
		return _persistence_get_supplierFlagCode();
	}

	public void setSupplierFlagCode(String supplierFlagCode) {
		checkDisposed();
		_persistence_set_supplierFlagCode(supplierFlagCode);
	}

	public String getFlagTypeCode() {
		checkDisposed();
		return _persistence_get_flagTypeCode();
	}

	public void setFlagTypeCode(String flagTypeCode) {
		checkDisposed();
		_persistence_set_flagTypeCode(flagTypeCode);
	}

	

	/**
	 * Runs from prePersistHook. The creation date and creation time both come from one Date, so
	 * they describe the same moment. Because processed is reset here, a true value set before the
	 * first persist is overwritten with false.
	 */
	public void fillContent() {
	    java.util.Date _date = new  Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// define default value for attribute 'processed'
		_persistence_set_processed(false);
	}

	/**
	 * Overridden with an empty body, so removing this entity runs no extra work at this level.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Returns a new empty list on each call, so this entity declares no superindex entities.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		
		return superindexes;
	}

	/**
	 * Does nothing for any persistence mode, matching the empty superindex list.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
		
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		
	}

	/**
	 * Always false, so no full superindex rebuild is ever requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		
		return false;
	}
	
	/**
	 * Exceptions from fillContent are logged and then rethrown, so the persist still fails and the
	 * caller sees the original cause.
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
	
	/**
	 * This hook and the post-update hook below are empty, so nothing runs after an insert or an
	 * update.
	 */
	@PostPersist
	protected void postPersistHook() {
		
	}
	
	
	@PostUpdate
	protected void postUpdateHook() {
		
	}

	/**
	 * Clones the head value holder so the copy does not share lazy-loading state with the
	 * original. It also clears the listener, fetch group, session and primary key, so the copy
	 * carries no tie to the source object's persistence context.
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

	/**
	 * Ignores its argument and returns a blank instance, which serves as a factory for new copies.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new BID_SupplierFlagAuthorisation();
	}

	/**
	 * Reads fields directly, with no fetch-group check, lazy load or change event. Primitives come
	 * back boxed, and headEntry returns the raw field, which may be null while the value holder is
	 * unread. Names not listed fall through to the base class.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "supplierId") {
			return supplierId;
		}
		if (attributeName == "supplierFlagCode") {
			return supplierFlagCode;
		}
		if (attributeName == "changeType") {
			return changeType;
		}
		if (attributeName == "customerGLN") {
			return customerGLN;
		}
		if (attributeName == "processed") {
			return processed;
		}
		if (attributeName == "flagTypeCode") {
			return flagTypeCode;
		}
		if (attributeName == "ccid") {
			return ccid;
		}
		if (attributeName == "headEntry") {
			return headEntry;
		}
		if (attributeName == "customerId") {
			return customerId;
		}
		if (attributeName == "seq") {
			return seq;
		}

		return super._persistence_get(attributeName);
	}

	/**
	 * Writes fields directly, with no change event. The casts unbox, so a null for a primitive
	 * attribute such as ccid throws NullPointerException, and a wrong boxed type throws
	 * ClassCastException. For example, ("seq", 7) sets seq to 7 silently.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "supplierId") {
			supplierId = (Long) value;
			return;
		}
		if (attributeName == "supplierFlagCode") {
			supplierFlagCode = (String) value;
			return;
		}
		if (attributeName == "changeType") {
			changeType = (EChangeType) value;
			return;
		}
		if (attributeName == "customerGLN") {
			customerGLN = (String) value;
			return;
		}
		if (attributeName == "processed") {
			processed = (Boolean) value;
			return;
		}
		if (attributeName == "flagTypeCode") {
			flagTypeCode = (String) value;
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
		if (attributeName == "customerId") {
			customerId = (Long) value;
			return;
		}
		if (attributeName == "seq") {
			seq = (Integer) value;
			return;
		}

		super._persistence_set(attributeName, value);
	}

	/**
	 * Holds the lazy head reference. It is transient and excluded from XML binding, so it is
	 * neither a mapped column nor serialized as data.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Each _persistence_get_ method checks the attribute against the fetch group before returning
	 * the field.
	 */
	public long _persistence_get_supplierId() {
		_persistence_checkFetched("supplierId");
		return supplierId;
	}

	/**
	 * The old and new values are boxed because the change event takes objects. The event is raised
	 * before the assignment, so it still sees the old value.
	 */
	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		_persistence_propertyChange("supplierId", new Long(this.supplierId),
				new Long(supplierId));
		this.supplierId = supplierId;
	}

	public String _persistence_get_supplierFlagCode() {
		_persistence_checkFetched("supplierFlagCode");
		return supplierFlagCode;
	}

	public void _persistence_set_supplierFlagCode(String supplierFlagCode) {
		_persistence_checkFetchedForSet("supplierFlagCode");
		_persistence_propertyChange("supplierFlagCode",
				this.supplierFlagCode, supplierFlagCode);
		this.supplierFlagCode = supplierFlagCode;
	}

	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}

	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType,
				changeType);
		this.changeType = changeType;
	}

	public String _persistence_get_customerGLN() {
		_persistence_checkFetched("customerGLN");
		return customerGLN;
	}

	public void _persistence_set_customerGLN(String customerGLN) {
		_persistence_checkFetchedForSet("customerGLN");
		_persistence_propertyChange("customerGLN", this.customerGLN,
				customerGLN);
		this.customerGLN = customerGLN;
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed),
				new Boolean(processed));
		this.processed = processed;
	}

	public String _persistence_get_flagTypeCode() {
		_persistence_checkFetched("flagTypeCode");
		return flagTypeCode;
	}

	public void _persistence_set_flagTypeCode(String flagTypeCode) {
		_persistence_checkFetchedForSet("flagTypeCode");
		_persistence_propertyChange("flagTypeCode", this.flagTypeCode,
				flagTypeCode);
		this.flagTypeCode = flagTypeCode;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid),
				new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 * Creates the holder only once, wrapping the current field value. It is marked newly woven so
	 * the holder getter below knows to resync it with the field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh
					.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated with the property or newly created, the field is read through
	 * the getter. If that value differs from the holder's, the setter writes it back, so the
	 * returned holder matches the field.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty()
				|| _persistence_headEntry_vh
						.isNewlyWeavedValueHolder()) {
			// ADD TRANSPARENT INDIRECTION SUPPORT CODE
			OSInterchangeHead returnValue = _persistence_get_headEntry();
			if (returnValue != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(returnValue);
			}
		}
		return _persistence_headEntry_vh;

	}

	/**
	 * Installs a holder supplied from outside. If the holder is already instantiated, its value is
	 * copied into the field through the setter. Otherwise the field is cleared to null, so later
	 * reads go through the holder and load lazily.
	 */
	public void _persistence_set_headEntry_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_headEntry_vh) {
		this._persistence_headEntry_vh = _persistence_headEntry_vh;
		if (_persistence_headEntry_vh.isInstantiated()) {
			// ADD TRANSPARENT INDIRECTION SUPPORT CODE
			// must set the attribute to be sure that in persistence only code,
			// the right value is accessed
			OSInterchangeHead returnValue = _persistence_get_headEntry();
			Object newVal = _persistence_headEntry_vh.getValue();
			if (returnValue != newVal) {
				_persistence_set_headEntry((OSInterchangeHead) newVal);
			}
		} else {
			this.headEntry = null;
		}
	}

	/**
	 * The field is refreshed from the holder on every read, so a lazily loaded head replaces any
	 * stale field value before it is returned.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh
				.getValue();

		return headEntry;
	}

	/**
	 * The field is first refreshed from the holder so the change event reports the real old head.
	 * Then both the field and the holder get the new value, keeping the two in step.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh
				.getValue();
		_persistence_propertyChange("headEntry", this.headEntry,
				headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);

	}

	public long _persistence_get_customerId() {
		_persistence_checkFetched("customerId");
		return customerId;
	}

	public void _persistence_set_customerId(long customerId) {
		_persistence_checkFetchedForSet("customerId");
		_persistence_propertyChange("customerId", new Long(this.customerId),
				new Long(customerId));
		this.customerId = customerId;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	/**
	 * seq is normally assigned from WS14_SEQ on insert. Setting it here still raises a change
	 * event like any other attribute.
	 */
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq),
				new Integer(seq));
		this.seq = seq;
	}

}
