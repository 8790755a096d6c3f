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
@Table(name = "WS20")
public class BID_Supplier extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Logging
	 */
	private static Logger log = LoggerFactory.getLogger(BID_Supplier.class);
	/**
	 * Persistence service
	 */
	private static IPersistenceService persistenceService;

	/**
	 * Returns the persistence unit of the entity
	 *
	 * @return the persistence unit of the entity
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	/**
	 * Returns the multi-tenancy property ID of the entity
	 *
	 * @return the multi-tenancy property ID of the entity
	 */
	public static String GetMultiTenantPropertyID() {
		return ""; // no multi-tenancy property defined for the entity
	}

	/**
	 * allocationSize 1 fetches one sequence number per insert, so seq values follow the database
	 * sequence with no preallocated blocks.
	 */
	@SequenceGenerator(name = "WS20_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS20_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/** The ChangeType of the interchange object */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert(value = "changeTypeConverter")
	private EChangeType changeType;

	/** Head of the interchange document */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "SUPPLIER_ID")
	private long supplierId;

	@Column(name = "SUPPLIERGLN")
	private long supplierGLN;

	@Column(name = "NAME1")
	private String name1;

	@Column(name = "NAME2")
	private String name2;

	@Column(name = "STREET")
	private String street;

	@Column(name = "PO_BOX")
	private String poBox;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "POSTAL_CODE")
	private String postalCode;

	@Column(name = "POSTAL_CODE_PO_BOX")
	private String postalCodePoBox;

	@Column(name = "CITY")
	private String city;

	@Column(name = "ORDERABLE_FLAG")
	private String orderableFlag;

	/**
	 * This method checks if the object is disposed, and throws a runtime exception
	 * if it is
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Calling dispose a second time returns at once, so the superclass dispose runs only once.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns seq
	 *
	 * @return seq
	 */
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	/**
	 * Sets seq
	 */
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	/* interchange specific methods */

	/**
	 * Returns the ccid
	 *
	 * @return ccid as long
	 */
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	/**
	 * Sets the ccid
	 * 
	 * @param ccid
	 *            as long
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	/**
	 * Indicates with the processed boolean attribute if the entity has been
	 * completely processed. False means that the entry has not been completely
	 * processed.
	 * 
	 * @return boolean true if the entry had been completely processed
	 * 
	 */
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	/**
	 * Set the status of processed via boolean
	 * 
	 * @param processed
	 *            boolean
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	/**
	 * Returns ChangeType of the BID_SupplierType
	 *
	 * @return the state
	 */
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}

	/**
	 * Sets the state for the ChangeType of the BID_SupplierType
	 * 
	 * @param changeType
	 *            the new state
	 */
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}

	/**
	 * Returns the head entity
	 * 
	 * @return OSInterchangeHead
	 */
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}

	/**
	 * Sets the head entity and keeps the head's supplier list in sync
	 * 
	 * @param headEntry
	 *            the head entity
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		// Order matters: leave the old head's list first, then switch the reference, then join the
		// new head's list. Passing the current head removes and re-adds this entry; passing null
		// only detaches it.
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromSuppliers(this);
		}
		internalSetHeadEntry(headEntry);

		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToSuppliers(this);
		}
	}

	/**
	 * Sets this side only, with no disposed check and no update of any head's supplier list;
	 * setHeadEntry does the list updates around it.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	/**
	 * Returns supplierId of the BID_SupplierType
	 * 
	 * @return long
	 */
	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}

	/**
	 * Sets the supplierId of the BID_SupplierType
	 * 
	 * @param supplierId
	 *            the new supplierId stored in the instance of the
	 *            BID_SupplierType-type
	 */
	public void setSupplierId(long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}

	/**
	 * Returns supplierGLN of the BID_SupplierType
	 * 
	 * @return long
	 */
	public long getSupplierGLN() {
		checkDisposed();
		return _persistence_get_supplierGLN();
	}

	/**
	 * Sets the supplierGLN of the BID_SupplierType
	 * 
	 * @param supplierGLN
	 *            the new supplierGLN stored in the instance of the
	 *            BID_SupplierType-type
	 */
	public void setSupplierGLN(long supplierGLN) {
		checkDisposed();
		_persistence_set_supplierGLN(supplierGLN);
	}

	/**
	 * Returns name1 of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getName1() {
		checkDisposed();
		return _persistence_get_name1();
	}

	/**
	 * Sets the name1 of the BID_SupplierType
	 * 
	 * @param name1
	 *            the new name1 stored in the instance of the BID_SupplierType-type
	 */
	public void setName1(String name1) {
		checkDisposed();
		_persistence_set_name1(name1);
	}

	/**
	 * Returns name2 of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getName2() {
		checkDisposed();
		return _persistence_get_name2();
	}

	/**
	 * Sets the name2 of the BID_SupplierType
	 * 
	 * @param name2
	 *            the new name2 stored in the instance of the BID_SupplierType-type
	 */
	public void setName2(String name2) {
		checkDisposed();
		_persistence_set_name2(name2);
	}

	/**
	 * Returns street of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getStreet() {
		checkDisposed();
		return _persistence_get_street();
	}

	/**
	 * Sets the street of the BID_SupplierType
	 * 
	 * @param street
	 *            the new street stored in the instance of the BID_SupplierType-type
	 */
	public void setStreet(String street) {
		checkDisposed();
		_persistence_set_street(street);
	}

	/**
	 * Returns poBox of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getPoBox() {
		checkDisposed();
		return _persistence_get_poBox();
	}

	/**
	 * Sets the poBox of the BID_SupplierType
	 * 
	 * @param poBox
	 *            the new poBox stored in the instance of the BID_SupplierType-type
	 */
	public void setPoBox(String poBox) {
		checkDisposed();
		_persistence_set_poBox(poBox);
	}

	/**
	 * Returns countryCode of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getCountryCode() {
		checkDisposed();
		return _persistence_get_countryCode();
	}

	/**
	 * Sets the countryCode of the BID_SupplierType
	 * 
	 * @param countryCode
	 *            the new countryCode stored in the instance of the
	 *            BID_SupplierType-type
	 */
	public void setCountryCode(String countryCode) {
		checkDisposed();
		_persistence_set_countryCode(countryCode);
	}

	/**
	 * Returns postalCode of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getPostalCode() {
		checkDisposed();
		return _persistence_get_postalCode();
	}

	/**
	 * Sets the postalCode of the BID_SupplierType
	 * 
	 * @param postalCode
	 *            the new postalCode stored in the instance of the
	 *            BID_SupplierType-type
	 */
	public void setPostalCode(String postalCode) {
		checkDisposed();
		_persistence_set_postalCode(postalCode);
	}

	/**
	 * Returns postalCodePoBox of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getPostalCodePoBox() {
		checkDisposed();
		return _persistence_get_postalCodePoBox();
	}

	/**
	 * Sets the postalCodePoBox of the BID_SupplierType
	 * 
	 * @param postalCodePoBox
	 *            the new postalCodePoBox stored in the instance of the
	 *            BID_SupplierType-type
	 */
	public void setPostalCodePoBox(String postalCodePoBox) {
		checkDisposed();
		_persistence_set_postalCodePoBox(postalCodePoBox);
	}

	/**
	 * Returns city of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getCity() {
		checkDisposed();
		return _persistence_get_city();
	}

	/**
	 * Sets the city of the BID_SupplierType
	 * 
	 * @param city
	 *            the new city stored in the instance of the BID_SupplierType-type
	 */
	public void setCity(String city) {
		checkDisposed();
		_persistence_set_city(city);
	}

	/**
	 * Returns orderableFlag of the BID_SupplierType
	 * 
	 * @return String
	 */
	public String getOrderableFlag() {
		checkDisposed();
		return _persistence_get_orderableFlag();
	}

	/**
	 * Sets the orderableFlag of the BID_SupplierType
	 * 
	 * @param orderableFlag
	 *            the new orderableFlag stored in the instance of the
	 *            BID_SupplierType-type
	 */
	public void setOrderableFlag(String orderableFlag) {
		checkDisposed();
		_persistence_set_orderableFlag(orderableFlag);
	}

	/**
	 * Filling content on persisting
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Goes through the tracked setter without the disposed check, as the entity is being
		// persisted.
		_persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Returns a new empty list on each call; this entity feeds no superindex, so callers may
	 * change the list freely.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * Always false, which matches the empty fullyRebuildSuperindexes and updateSuperindexes.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Logs and rethrows, so a failure in fillContent still aborts the persist instead of storing a
	 * row without creation data.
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

	static final long serialVersionUID = -3904222764836167110L;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The clone gets its own copy of the head's value holder; sharing it would let a lazy load
		// or a set on one object change the other.
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh
					.clone();
		}
		{
			// Change listener, fetch group, session and primary key are dropped, so the clone is
			// not tracked as the original and does not report changes into its session.
			_persistence_listener = null;
			_persistence_fetchGroup = null;
			_persistence_session = null;
			_persistence_primaryKey = null;
		}
		return this;
	}

	/**
	 * Returns a blank instance whatever object is passed in; the argument is not read.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new BID_Supplier();
	}

	/**
	 * Names are compared with == and not equals, so only the interned literal attribute name
	 * matches here; any other string falls through to the superclass.
	 */
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "postalCodePoBox") {
			return this.postalCodePoBox;
		} else if (attribute == "supplierId") {
			return this.supplierId;
		} else if (attribute == "city") {
			return this.city;
		} else if (attribute == "changeType") {
			return this.changeType;
		} else if (attribute == "postalCode") {
			return this.postalCode;
		} else if (attribute == "supplierGLN") {
			return this.supplierGLN;
		} else if (attribute == "processed") {
			return this.processed;
		} else if (attribute == "poBox") {
			return this.poBox;
		} else if (attribute == "orderableFlag") {
			return this.orderableFlag;
		} else if (attribute == "ccid") {
			return this.ccid;
		} else if (attribute == "street") {
			return this.street;
		} else if (attribute == "countryCode") {
			return this.countryCode;
		} else if (attribute == "headEntry") {
			return this.headEntry;
		} else if (attribute == "name2") {
			return this.name2;
		} else if (attribute == "name1") {
			return this.name1;
		} else if (attribute == "seq") {
			return this.seq;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Casts unbox for primitive fields, so a null value for seq, ccid, processed, supplierId or
	 * supplierGLN throws a NullPointerException. A Long field also rejects an Integer with a
	 * ClassCastException. These writes fire no change event.
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "postalCodePoBox") {
			this.postalCodePoBox = ((String) value);
		} else if (attribute == "supplierId") {
			this.supplierId = ((Long) value);
		} else if (attribute == "city") {
			this.city = ((String) value);
		} else if (attribute == "changeType") {
			this.changeType = ((EChangeType) value);
		} else if (attribute == "postalCode") {
			this.postalCode = ((String) value);
		} else if (attribute == "supplierGLN") {
			this.supplierGLN = ((Long) value);
		} else if (attribute == "processed") {
			this.processed = ((Boolean) value);
		} else if (attribute == "poBox") {
			this.poBox = ((String) value);
		} else if (attribute == "orderableFlag") {
			this.orderableFlag = ((String) value);
		} else if (attribute == "ccid") {
			this.ccid = ((Long) value);
		} else if (attribute == "street") {
			this.street = ((String) value);
		} else if (attribute == "countryCode") {
			this.countryCode = ((String) value);
		} else if (attribute == "headEntry") {
			this.headEntry = ((OSInterchangeHead) value);
		} else if (attribute == "name2") {
			this.name2 = ((String) value);
		} else if (attribute == "name1") {
			this.name1 = ((String) value);
		} else if (attribute == "seq") {
			this.seq = ((Integer) value);
		} else {
			super._persistence_set(attribute, value);
			return;
		}
		return;
	}

	/**
	 * Reads check that the attribute is in the fetched group first, so a partially fetched object
	 * loads it before returning.
	 */
	public String _persistence_get_postalCodePoBox() {
		_persistence_checkFetched("postalCodePoBox");
		return postalCodePoBox;
	}

	/**
	 * The check runs before the change event, so a set on a partially fetched object first loads
	 * the attribute and the event reports the real old value.
	 */
	public void _persistence_set_postalCodePoBox(String postalCodePoBox) {
		_persistence_checkFetchedForSet("postalCodePoBox");
		_persistence_propertyChange("postalCodePoBox", this.postalCodePoBox, postalCodePoBox);
		this.postalCodePoBox = postalCodePoBox;
	}

	public long _persistence_get_supplierId() {
		_persistence_checkFetched("supplierId");
		return supplierId;
	}

	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		// The old primitive value is boxed for the change event; the event fires before the field
		// is written, so listeners still see the previous value in the object.
		_persistence_propertyChange("supplierId", (long) this.supplierId, supplierId);
		this.supplierId = supplierId;
	}

	public String _persistence_get_city() {
		_persistence_checkFetched("city");
		return city;
	}

	public void _persistence_set_city(String city) {
		_persistence_checkFetchedForSet("city");
		_persistence_propertyChange("city", this.city, city);
		this.city = city;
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

	public String _persistence_get_postalCode() {
		_persistence_checkFetched("postalCode");
		return postalCode;
	}

	public void _persistence_set_postalCode(String postalCode) {
		_persistence_checkFetchedForSet("postalCode");
		_persistence_propertyChange("postalCode", this.postalCode, postalCode);
		this.postalCode = postalCode;
	}

	public long _persistence_get_supplierGLN() {
		_persistence_checkFetched("supplierGLN");
		return supplierGLN;
	}

	public void _persistence_set_supplierGLN(long supplierGLN) {
		_persistence_checkFetchedForSet("supplierGLN");
		_persistence_propertyChange("supplierGLN", (long) this.supplierGLN, supplierGLN);
		this.supplierGLN = supplierGLN;
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", (boolean) this.processed, processed);
		this.processed = processed;
	}

	public String _persistence_get_poBox() {
		_persistence_checkFetched("poBox");
		return poBox;
	}

	public void _persistence_set_poBox(String poBox) {
		_persistence_checkFetchedForSet("poBox");
		_persistence_propertyChange("poBox", this.poBox, poBox);
		this.poBox = poBox;
	}

	public String _persistence_get_orderableFlag() {
		_persistence_checkFetched("orderableFlag");
		return orderableFlag;
	}

	public void _persistence_set_orderableFlag(String orderableFlag) {
		_persistence_checkFetchedForSet("orderableFlag");
		_persistence_propertyChange("orderableFlag", this.orderableFlag, orderableFlag);
		this.orderableFlag = orderableFlag;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", (long) this.ccid, ccid);
		this.ccid = ccid;
	}

	public String _persistence_get_street() {
		_persistence_checkFetched("street");
		return street;
	}

	public void _persistence_set_street(String street) {
		_persistence_checkFetchedForSet("street");
		_persistence_propertyChange("street", this.street, street);
		this.street = street;
	}

	public String _persistence_get_countryCode() {
		_persistence_checkFetched("countryCode");
		return countryCode;
	}

	public void _persistence_set_countryCode(String countryCode) {
		_persistence_checkFetchedForSet("countryCode");
		_persistence_propertyChange("countryCode", this.countryCode, countryCode);
		this.countryCode = countryCode;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * A fresh holder wraps whatever is in the field and is marked as newly created, which makes
	 * the next holder access resync it with the getter.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Creates the holder on demand; it is never null on return.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// A new holder, or one that tracks the property, is brought in line with the getter's
		// value before it is handed out, so callers never see a holder that disagrees with the
		// field.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder())
		{
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead respHeadEntry = _persistence_get_headEntry();
			if (respHeadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(respHeadEntry);
			}
		}
		return _persistence_headEntry_vh;
	}

	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface headEntry_vh) {
		_persistence_headEntry_vh = headEntry_vh;
		// A holder that is not yet loaded clears the field, so the head is later fetched through
		// the holder instead of from a leftover reference.
		if (headEntry_vh.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead respHeadEntry = _persistence_get_headEntry();
			if (respHeadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) _persistence_headEntry_vh.getValue());
			}
		} else {
			this.headEntry = null;
		}
	}

	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// Every read copies the holder's value back into the field, so a read may trigger the lazy
		// load of the head.
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}

	/**
	 * Reads the current head from the value holder before firing the change event, so the event's
	 * old value is the loaded head and not a stale field that a lazy load has not yet filled.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		// The holder must be updated as well as the field; later reads go through the holder and
		// would otherwise bring back the old head.
		_persistence_headEntry_vh.setValue(headEntry);
	}

	public String _persistence_get_name2() {
		_persistence_checkFetched("name2");
		return name2;
	}

	public void _persistence_set_name2(String name2) {
		_persistence_checkFetchedForSet("name2");
		_persistence_propertyChange("name2", this.name2, name2);
		this.name2 = name2;
	}

	public String _persistence_get_name1() {
		_persistence_checkFetched("name1");
		return name1;
	}

	public void _persistence_set_name1(String name1) {
		_persistence_checkFetchedForSet("name1");
		_persistence_propertyChange("name1", this.name1, name1);
		this.name1 = name1;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", (int) this.seq, seq);
		this.seq = seq;
	}

}
