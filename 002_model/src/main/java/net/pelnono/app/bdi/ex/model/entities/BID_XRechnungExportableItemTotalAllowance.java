/*
 * Stores one total allowance or charge of an exportable invoice item in table XS00, using
 * EclipseLink-woven accessors. The getX and setX methods first reject a disposed instance. They
 * then go through a _persistence_get_ or _persistence_set_ method that checks the fetch group and,
 * when writing, reports the old and new value for change tracking before the field changes. The
 * owning BID_XRechnungExportableItem is loaded lazily through a value holder, and
 * setExportableItem keeps both sides of that link in step. On first persist, prePersistHook runs
 * fillContent, which stamps the creation date and time and clears the processed flag.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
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
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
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
 * This entity is a hybrid java pojo bean. The java pojo bean supports the JPA
 * specification.
 */
@Entity
@Table(name = "XS00")
public class BID_XRechnungExportableItemTotalAllowance extends BaseSEQ
		implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * Shared logger, used by prePersistHook to record a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_XRechnungExportableItemTotalAllowance.class);

	private static IPersistenceService persistenceService;

	/**
	 * Each insert draws its value from the XS00_SEQ sequence, and allocationSize 1 means no block
	 * of values is reserved ahead, so every new row takes exactly one sequence value.
	 */
	@SequenceGenerator(name = "XS00_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "XS00_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * Precision 8 with scale 2 allows at most six digits before the decimal point and two after,
	 * and the display format renders 1234.5 as 1,234.50.
	 */
	@Column(precision = 8, scale = 2, name = "PERCENT")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	@Valid()

	private BigDecimal percent;

	@Column(name = "REASON")

	private String reason;

	/**
	 * Same column shape and display format as percent, so a tax rate of 19 is shown as 19.00.
	 */
	@Column(precision = 8, scale = 2, name = "TAX_PERCENT")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	@Valid()

	private BigDecimal taxPercent;

	@Column(name = "CATEGORY_CODE")

	private String categoryCode;

	@Column(name = "CHARGE")

	private boolean charge;

	/**
	 * Lazily loaded owner whose foreign key sits in EXPORTABLE_ITEM_ID; reads and writes go
	 * through _persistence_exportableItem_vh rather than this field alone.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EXPORTABLE_ITEM_ID")
	private BID_XRechnungExportableItem exportableItem;

	static final long serialVersionUID = -6585959784714967395L;

	/**
	 * Name of the persistence unit this entity is registered under.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	/**
	 * Gets the multi tenant property id.
	 *
	 * @return the multi tenant property id
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Check the actual instance has already disposed.
	 *
	 * @throws RuntimeException
	 *             signals that the instance has already been disposed
	 */
	private void checkDisposed() {
		// Every getX and setX calls this first, so use after dispose fails at once with the
		// instance in the message instead of reading or writing fields.
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Disposes the actual instance.
	 *
	 */
	@Override
	@Dispose()
	public void dispose() {
		// A repeated dispose returns here, so the superclass teardown runs at most once through
		// this method.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>seq</em>&apos;
	 * 
	 */

	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>ccid</em>&apos;
	 * 
	 */

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>processed</em>&apos;
	 * 
	 */

	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>percent</em>&apos;
	 * 
	 */

	public BigDecimal getPercent() {
		checkDisposed();
		return this._persistence_get_percent();
	}

	public void setPercent(BigDecimal percent) {
		checkDisposed();
		this._persistence_set_percent(percent);
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>reason</em>&apos;
	 * 
	 */

	public String getReason() {
		checkDisposed();
		return this._persistence_get_reason();
	}

	public void setReason(String reason) {
		checkDisposed();
		this._persistence_set_reason(reason);
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>taxPercent</em>&apos;
	 * 
	 */

	public BigDecimal getTaxPercent() {
		checkDisposed();
		return this._persistence_get_taxPercent();
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		checkDisposed();
		this._persistence_set_taxPercent(taxPercent);
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>categoryCode</em>&apos;
	 * 
	 */

	public String getCategoryCode() {
		checkDisposed();
		return this._persistence_get_categoryCode();
	}

	public void setCategoryCode(String categoryCode) {
		checkDisposed();
		this._persistence_set_categoryCode(categoryCode);
	}

	/**
	 * Auto generated getter method
	 * 
	 * @return the value of the feature &apos;<em>charge</em>&apos;
	 * 
	 */

	public boolean getCharge() {
		checkDisposed();
		return this._persistence_get_charge();
	}

	public void setCharge(boolean charge) {
		checkDisposed();
		this._persistence_set_charge(charge);
	}

	public BID_XRechnungExportableItem getExportableItem() {
		checkDisposed();
		return this._persistence_get_exportableItem();
	}

	public void setExportableItem(BID_XRechnungExportableItem exportableItem) {
		checkDisposed();
		// The old owner has to be detached before the reference is replaced, because afterwards it
		// can no longer be reached; when there is no old owner this step is skipped.
		if (this._persistence_get_exportableItem() != null) {
			this._persistence_get_exportableItem()
					.internalRemoveFromItemTotalAllowances(this);
		}

		// Writes through the value holder without calling back into any item, so the add below
		// sees the new owner already in place.
		this.internalSetExportableItem(exportableItem);

		// Passing null leaves the allowance without an owner, and only the removal above takes
		// effect.
		if (this._persistence_get_exportableItem() != null) {
			this._persistence_get_exportableItem()
					.internalAddToItemTotalAllowances(this);
		}
	}

	/**
	 * This setter should only be used internally.
	 *
	 * @param exportableItem
	 *            the new BID_XRechnungExportableItem
	 */
	public void internalSetExportableItem(
			BID_XRechnungExportableItem exportableItem) {
		// Unlike setExportableItem, this touches neither the old nor the new item's collection of
		// allowances, so the caller handles the other side of the link.
		this._persistence_set_exportableItem(exportableItem);

	}

	/**
	 * Sets the creation date and time and resets the processed flag.
	 */

	public void fillContent() {
		// One Date instance feeds both stamps, so the creation time is taken from exactly the same
		// moment as the creation date.
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		// Writes through the persistence setter, bypassing the disposed check in setProcessed;
		// because prePersistHook calls this on first persist, a new row starts unprocessed even if
		// processed was set to true beforehand.
		this._persistence_set_processed(false);

	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Returns a list of super indexing entities. If a superindexed entity is
	 * modified the modification date of all the bound entities will be updated.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is built on each call, so no other entity type is bound to changes
		// here, and the caller may modify the result.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/**
	 * Updates all necessary superindexes of the current instance.
	 */
	@Override
	public void updateSuperindexes(
			EntityManager entityManager,
			PersistenceMode persistenceMode) {

	}

	/**
	 * Fully rebuilds a superindex over all instances of the current entity.
	 */
	public static void fullyRebuildSuperindexes(
			EntityManager entityManager) {

	}

	/**
	 * Returns `true` if any entity of the current entity has to be re
	 * persisted after a full superindex rebuild.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Fills the content of the instance before it is persisted.
	 */
	@PrePersist()
	protected void prePersistHook() {

		// The exception is caught only so it can be logged, then rethrown, so the persist still
		// fails with the original cause.
		try {

			this.fillContent();

		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);

			throw e;
		}
	}

	@PostPersist()
	protected void postPersistHook() {

	}

	@PostUpdate()
	protected void postUpdateHook() {

	}

	/**
	 * Lazy-loading holder for exportableItem, excluded from both the table and XML binding and
	 * created on demand by _persistence_initialize_exportableItem_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_exportableItem_vh;

	/**
	 * The value holder is cloned so the copy does not share loading state with the original.
	 * Listener, fetch group, session and primary key are cleared so the copy starts untracked and
	 * without an identity.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		if (_persistence_exportableItem_vh != null) {
			_persistence_exportableItem_vh = (WeavedAttributeValueHolderInterface) _persistence_exportableItem_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;

		return this;
	}

	/**
	 * The passed object is ignored, and a fresh instance built with the no-argument constructor is
	 * returned.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new BID_XRechnungExportableItemTotalAllowance();
	}

	/**
	 * Looks up a field by attribute name and falls back to the superclass for names not listed
	 * here. It returns the raw field, so exportableItem may lag behind what the value holder has
	 * loaded.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "reason")
			return reason;

		if (name == "charge")
			return charge;

		if (name == "categoryCode")
			return categoryCode;

		if (name == "percent")
			return percent;

		if (name == "processed")
			return processed;

		if (name == "ccid")
			return ccid;

		if (name == "exportableItem")
			return exportableItem;

		if (name == "taxPercent")
			return taxPercent;

		if (name == "seq")
			return seq;

		return super._persistence_get(name);
	}

	/**
	 * Each value is cast to the wrapper type of its field, so a value of another type throws
	 * ClassCastException, and null for charge, processed, ccid or seq throws NullPointerException
	 * on unboxing. No change event is raised here, unlike the _persistence_set_ methods.
	 */
	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "reason") {
			reason = (String) value;
			return;
		}

		if (name == "charge") {
			charge = (Boolean) value;
			return;
		}

		if (name == "categoryCode") {
			categoryCode = (String) value;
			return;
		}

		if (name == "percent") {
			percent = (BigDecimal) value;
			return;
		}

		if (name == "processed") {
			processed = (Boolean) value;
			return;
		}

		if (name == "ccid") {
			ccid = (Long) value;
			return;
		}

		if (name == "exportableItem") {
			exportableItem = (BID_XRechnungExportableItem) value;
			return;
		}

		if (name == "taxPercent") {
			taxPercent = (BigDecimal) value;
			return;
		}

		if (name == "seq") {
			seq = (Integer) value;
			return;
		}

		super._persistence_set(name, value);
	}

	public String _persistence_get_reason() {
		_persistence_checkFetched("reason");
		return reason;
	}

	/**
	 * The fetch check runs first, and the change event is raised before the assignment so that
	 * this.reason still holds the old value the event reports.
	 */
	public void _persistence_set_reason(String reason) {
		_persistence_checkFetchedForSet("reason");
		_persistence_propertyChange("reason", this.reason, reason);
		this.reason = reason;
	}

	public boolean _persistence_get_charge() {
		_persistence_checkFetched("charge");
		return charge;
	}

	public void _persistence_set_charge(boolean charge) {
		_persistence_checkFetchedForSet("charge");
		// Primitives are boxed because the change event takes objects, so flipping charge from
		// false to true reports false and true as Boolean instances.
		_persistence_propertyChange("charge", new Boolean(this.charge),
				new Boolean(charge));
		this.charge = charge;
	}

	public String _persistence_get_categoryCode() {
		_persistence_checkFetched("categoryCode");
		return categoryCode;
	}

	public void _persistence_set_categoryCode(String categoryCode) {
		_persistence_checkFetchedForSet("categoryCode");
		_persistence_propertyChange("categoryCode", this.categoryCode,
				categoryCode);
		this.categoryCode = categoryCode;
	}

	public BigDecimal _persistence_get_percent() {
		_persistence_checkFetched("percent");
		return percent;
	}

	public void _persistence_set_percent(BigDecimal percent) {
		_persistence_checkFetchedForSet("percent");
		_persistence_propertyChange("percent", this.percent, percent);
		this.percent = percent;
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

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 * Creates the holder on first use, wrapping whatever the field holds at that moment. It marks
	 * the holder as newly woven so _persistence_get_exportableItem_vh knows to bring it in line
	 * with the field.
	 */
	protected void _persistence_initialize_exportableItem_vh() {
		if (_persistence_exportableItem_vh == null) {
			_persistence_exportableItem_vh = new ValueHolder(exportableItem);
			_persistence_exportableItem_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * If the holder is coordinated with the property or newly created and the field's item differs
	 * from the holder's, the field value is pushed into the holder before the holder is handed
	 * out.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_exportableItem_vh() {
		_persistence_initialize_exportableItem_vh();
		if (_persistence_exportableItem_vh.isCoordinatedWithProperty()
				|| _persistence_exportableItem_vh.isNewlyWeavedValueHolder()) {

			BID_XRechnungExportableItem temp = this._persistence_get_exportableItem();
			if (temp != _persistence_exportableItem_vh.getValue()) {
				_persistence_set_exportableItem(temp);
			}

		}
		return _persistence_exportableItem_vh;
	}

	/**
	 * An instantiated holder's value is copied into the field through the setter. An
	 * uninstantiated one clears the field, so the next read obtains the owner through the holder.
	 */
	public void _persistence_set_exportableItem_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_exportableItem_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			BID_XRechnungExportableItem temp = this._persistence_get_exportableItem();
			Object value = valueHolder.getValue();
			if (temp != value) {
				_persistence_set_exportableItem((BID_XRechnungExportableItem) value);
			}
		} else {
			exportableItem = null;
		}
	}

	/**
	 * The holder is the source of truth: each read overwrites the field with the holder's value,
	 * and that getValue call is where a lazy load of the owning item takes place.
	 */
	public BID_XRechnungExportableItem _persistence_get_exportableItem() {
		_persistence_checkFetched("exportableItem");
		_persistence_initialize_exportableItem_vh();
		exportableItem = (BID_XRechnungExportableItem) _persistence_exportableItem_vh
				.getValue();
		return exportableItem;
	}

	public void _persistence_set_exportableItem(
			BID_XRechnungExportableItem exportableItem) {
		_persistence_checkFetchedForSet("exportableItem");
		_persistence_initialize_exportableItem_vh();
		// The old value is refreshed from the holder rather than trusted from the field, which may
		// not yet reflect a lazily loaded owner, so the change event reports the real previous
		// item before field and holder both take the new one.
		this.exportableItem = (BID_XRechnungExportableItem) _persistence_exportableItem_vh
				.getValue();

		_persistence_propertyChange("exportableItem", this.exportableItem,
				exportableItem);
		this.exportableItem = exportableItem;
		_persistence_exportableItem_vh.setValue(exportableItem);
	}

	public BigDecimal _persistence_get_taxPercent() {
		_persistence_checkFetched("taxPercent");
		return taxPercent;
	}

	public void _persistence_set_taxPercent(BigDecimal taxPercent) {
		_persistence_checkFetchedForSet("taxPercent");
		_persistence_propertyChange("taxPercent", this.taxPercent, taxPercent);
		this.taxPercent = taxPercent;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(
				seq));
		this.seq = seq;
	}
}
