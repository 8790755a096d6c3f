/*
 * Maps one product-group row of table WS10 as a JPA entity. Each row holds a code, a description,
 * a processed flag, a change type, a ccid and a lazy link to an OSInterchangeHead. Each public
 * getter and setter first rejects a disposed instance, then goes through the matching
 * _persistence_get_/_persistence_set_ accessor, which runs the fetch-group check and reports the
 * property change before touching the field. The head link is kept two-sided: setHeadEntry also
 * updates the head's product-group collection, and the link itself is read and written through a
 * value holder. Before each persist, fillContent stamps the creation date and time and resets the
 * processed flag.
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
 * Implements the EclipseLink weaving interfaces; the methods they need (generic get/set by name,
 * cloning, instance creation, per-attribute accessors) are defined in the lower half of the class.
 */
@Entity
@Table(name = "WS10")
public class BID_ProductGroup extends BaseSEQ implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/* ################# */
	/* logger definition */
	/* ################# */
	private static Logger log = LoggerFactory
			.getLogger(net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.class);

	private static IPersistenceService persistenceService;

	/*
	 * ################################## service methods
	 * ##################################
	 */

	@SuppressWarnings("unchecked")
	public static String getPersistenceUnit() {

		// Static, so callers can find the persistence unit this entity belongs to without holding
		// an instance.
		return "BID";

	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}
	/*
	 * #################### dispose functionality ####################
	 */

	private void checkDisposed() {
		// Guard shared by the public getters and setters below: a disposed instance fails with a
		// RuntimeException naming the object instead of handing out or changing data.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes the current instance.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns here and does not run the superclass
		// disposal again.
		if (this.isDisposed()) {
			return;
		}
		// tag this instance as disposed
		super.dispose();

	}
	/*
	 * ###############################################
	 * business methods and properties of the entity
	 * ###############################################
	 */
	/*
	 * #################### property of BID_ProductGroup: Attribute
	 * _seq(int)#################### Attribute _seq(int)
	 */

	public int getSeq() {
		// seq is filled from sequence WS10_SEQ when the row is inserted, so before the first
		// persist this returns 0 unless it was set by hand.
		checkDisposed();
		return _persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	/*
	 * #################### property of BID_ProductGroup: Attribute
	 * _ccid(long)#################### Attribute _ccid(long)
	 */

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	/*
	 * #################### property of BID_ProductGroup: Attribute
	 * _processed(boolean)#################### Attribute _processed(boolean)
	 */

	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	/*
	 * #################### property of BID_ProductGroup: Attribute
	 * _changeType(EChangeType)#################### Attribute
	 * _changeType(EChangeType)
	 */

	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}

	/**
	 * The converter on the field stores the enum in column CHANGE_TYPE as the text INSERTORUPDATE
	 * or DELETE, the only two mapped values.
	 */
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}

	/*
	 * #################### property of BID_ProductGroup: Attribute
	 * _headEntry(OSInterchangeHead)#################### Attribute
	 * _headEntry(OSInterchangeHead)
	 */

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}

	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		// Detach from the previous head's product-group collection first, so the entity is not
		// left listed under two heads; passing null only unlinks it.
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromProductGroups(
					this);
		}
		// internalSetHeadEntry changes only this side, which is why the head collections are
		// adjusted before and after it.
		this.internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			// Register with the new head so its collection and this entity's headEntry agree.
			this._persistence_get_headEntry().internalAddToProductGroups(this);
		}
	}

	/**
	 * Sets only this side of the link, with no disposed check and no collection update; calling it
	 * alone leaves the head's product-group collection unchanged.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	/*
	 * #################### property of BID_ProductGroup: Attribute
	 * _productGroupCode(String)#################### Attribute
	 * _productGroupCode(String)
	 */

	public String getProductGroupCode() {
		checkDisposed();
		return _persistence_get_productGroupCode();
	}

	public void setProductGroupCode(String productGroupCode) {
		checkDisposed();
		_persistence_set_productGroupCode(productGroupCode);
	}

	/*
	 * #################### property of BID_ProductGroup: Attribute
	 * _productCodeDescription(String)#################### Attribute
	 * _productCodeDescription(String)
	 */

	public String getProductCodeDescription() {
		checkDisposed();
		return _persistence_get_productCodeDescription();
	}

	public void setProductCodeDescription(String productCodeDescription) {
		checkDisposed();
		_persistence_set_productCodeDescription(productCodeDescription);
	}

	/*
	 * ############################## fill content
	 * ############################## initial fill of content
	 */

	@SuppressWarnings("unchecked")
	public void fillContent() {
		/* init date and time */
		Date _date = new Date();
		// The creation time is derived from the date just stored rather than from a second clock
		// reading, so date and time describe the same instant.
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper
				.getTime(this.getCreationDate()));
		// Writes through the persistence accessor, not setProcessed, so no disposed check runs;
		// because prePersistHook calls this, an entity saved after setProcessed(true) is still
		// inserted with PROCESSED false.
		_persistence_set_processed(false);

	}

	@Override
	@PreRemove
	@SuppressWarnings("unchecked")
	protected void preRemove() {
	}

	/*
	 * ############################## superindex
	 * ##############################
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list on each call: this entity takes part in no superindex, and a caller may
		// change the returned list without affecting anyone else.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	/**
	 * Nothing to maintain for any persistence mode, since the entity has no superindexes.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {

	}

	@SuppressWarnings({ "unchecked" })
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {

	}

	/**
	 * Returns false, so a full superindex rebuild is never requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/*
	 * ###################### serialVersionUID
	 * ######################
	 */
	static final long serialVersionUID = 2770588135786205942L;

	/*
	 * ###################### persistent property _seq: int ######################
	 */
	@SequenceGenerator(name = "WS10_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS10_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	/*
	 * ###################### persistent property _ccid: long ######################
	 */
	@Column(name = "CCID")
	private long ccid;

	/*
	 * ###################### persistent property _processed: boolean ######################
	 */
	@Column(name = "PROCESSED")
	private boolean processed;

	/*
	 * ###################### persistent property _changeType: EChangeType ######################
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@Convert("changeTypeConverter")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	private EChangeType changeType;

	/*
	 * ###################### persistent property _headEntry: OSInterchangeHead ######################
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	/*
	 * ###################### persistent property _productGroupCode: String ######################
	 */
	@Column(name = "PRODUCT_GROUP_CODE")
	private String productGroupCode;

	/*
	 * ###################### persistent property _productCodeDescription: String ######################
	 */
	@Column(name = "PRODUCT_CODE_DESCRIPTION")
	private String productCodeDescription;

	/*
	 * ############ Persistence Weaved Methods ############
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/*
	 * ############ Persistence Object cloning ############
	 */
	@Override
	public Object _persistence_post_clone() {
		// Let the superclass reset its own clone state before this class handles its own fields.
		super._persistence_post_clone();
		// Give the copy its own head holder; sharing one holder would make a head change on the
		// clone show up on the original.
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh
					.clone();
		}
		// Clear session-bound state so the clone starts without the original's change listener,
		// fetch group, session and cached primary key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	/*
	 * ############ PersistenceObject creation ############
	 */
	@Override
	public Object _persistence_new(PersistenceObject owner) {
		// The owner argument is ignored; the result is a blank instance with every field at its
		// default.
		return new BID_ProductGroup();
	}

	// attribute names are compared by identity, as the weaver passes interned names
	@Override
	public Object _persistence_get(String name) {
		// Primitive fields are returned boxed; names not matched here fall through to the
		// superclass, which serves the inherited attributes.
		if (name == "processed") {
			return Boolean.valueOf(this.processed);
		}
		if (name == "productGroupCode") {
			return this.productGroupCode;
		}
		if (name == "ccid") {
			return Long.valueOf(this.ccid);
		}
		if (name == "headEntry") {
			return this.headEntry;
		}
		if (name == "changeType") {
			return this.changeType;
		}
		if (name == "productCodeDescription") {
			return this.productCodeDescription;
		}
		if (name == "seq") {
			return Integer.valueOf(this.seq);
		}

		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "processed") {
			// Unboxing casts: a null value for processed, ccid or seq throws NullPointerException,
			// and a value of another type throws ClassCastException.
			this.processed = ((Boolean) value).booleanValue();
			return;
		}
		if (name == "productGroupCode") {
			this.productGroupCode = ((String) value);
			return;
		}
		if (name == "ccid") {
			this.ccid = ((Long) value).longValue();
			return;
		}
		if (name == "headEntry") {
			// Writes the raw field only, without updating the value holder or firing a change
			// event.
			this.headEntry = ((OSInterchangeHead) value);
			return;
		}
		if (name == "changeType") {
			this.changeType = ((EChangeType) value);
			return;
		}
		if (name == "productCodeDescription") {
			this.productCodeDescription = ((String) value);
			return;
		}
		if (name == "seq") {
			this.seq = ((Integer) value).intValue();
			return;
		}

		// Names not matched here belong to inherited attributes and are handled by the superclass.
		super._persistence_set(name, value);
	}

	/*
	 * ############ Persistence property processed accessors ############
	 */
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// The change is reported with old and new values before the field is overwritten, so the
		// listener still receives the previous value.
		_persistence_propertyChange("processed", new Boolean(this.processed),
				new Boolean(processed));
		this.processed = processed;
	}

	/*
	 * ############ Persistence property productGroupCode accessors ############
	 */
	public String _persistence_get_productGroupCode() {
		_persistence_checkFetched("productGroupCode");
		return this.productGroupCode;
	}

	public void _persistence_set_productGroupCode(String productGroupCode) {
		_persistence_checkFetchedForSet("productGroupCode");
		_persistence_propertyChange("productGroupCode",
				this.productGroupCode, productGroupCode);
		this.productGroupCode = productGroupCode;
	}

	/*
	 * ############ Persistence property ccid accessors ############
	 */
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid),
				new Long(ccid));
		this.ccid = ccid;
	}

	/*
	 * ############ Persistence property headEntry accessors ############
	 */
	protected void _persistence_initialize_headEntry_vh() {
		// The holder is created once, wrapping the current field value, and flagged as new so the
		// holder getter below copies the property into it on first use.
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(
					this.headEntry);
			this._persistence_headEntry_vh
					.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// For a coordinated or just-created holder, the property is authoritative: read it and
		// push it into the holder when the two differ by identity.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty()
				|| _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead tempObj = _persistence_get_headEntry();
			if (tempObj != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(tempObj);
			}
		}
		return _persistence_headEntry_vh;
	}

	public void _persistence_set_headEntry_vh(
			WeavedAttributeValueHolderInterface value_vh) {
		this._persistence_headEntry_vh = value_vh;
		// An instantiated holder already carries a head, so copy it into the property through the
		// setter, which records the change; otherwise clear the field so the next read takes the
		// value from the holder.
		if (value_vh.isInstantiated()) {
			OSInterchangeHead tempObj = _persistence_get_headEntry();
			Object newObj = value_vh.getValue();
			if (tempObj != newObj) {
				_persistence_set_headEntry((OSInterchangeHead) newObj);
			}
		} else {
			this.headEntry = null;
		}
	}

	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// The holder, not the field, is the source of the value: the field is overwritten with the
		// holder's content on every read.
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh
				.getValue();
		return this.headEntry;
	}

	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Refresh the field from the holder before reporting the change, so the event's old value
		// is the actual previous head and not a stale field.
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh
				.getValue();
		_persistence_propertyChange("headEntry", this.headEntry,
				headEntry);
		this.headEntry = headEntry;
		// Keep the holder in step with the field, since later reads take their value from the
		// holder.
		_persistence_headEntry_vh.setValue(headEntry);
	}

	/*
	 * ############ Persistence property changeType accessors ############
	 */
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return this.changeType;
	}

	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType,
				changeType);
		this.changeType = changeType;
	}

	/*
	 * ############ Persistence property productCodeDescription accessors ############
	 */
	public String _persistence_get_productCodeDescription() {
		_persistence_checkFetched("productCodeDescription");
		return this.productCodeDescription;
	}

	public void _persistence_set_productCodeDescription(
			String productCodeDescription) {
		_persistence_checkFetchedForSet("productCodeDescription");
		_persistence_propertyChange("productCodeDescription",
				this.productCodeDescription, productCodeDescription);
		this.productCodeDescription = productCodeDescription;
	}

	/*
	 * ############ Persistence property seq accessors ############
	 */
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq),
				new Integer(seq));
		this.seq = seq;
	}

	/*
	 * ####################### lifecycle hooks #######################
	 */
	@PostPersist
	protected void postPersistHook() {

	}

	@PrePersist
	protected void prePersistHook() {
		try {
			// Runs before every insert; a failure is logged with its stack trace and rethrown, so
			// the persist still fails.
			fillContent();

		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}

	}

	@PostUpdate
	protected void postUpdateHook() {

	}

}
