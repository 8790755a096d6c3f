/*
 * Maps one row of table WS96: a logistics service charge that belongs to a BID_XRechnung and holds
 * amounts, percentages, tax data, reason and category codes and a charge flag. Each public getter
 * and setter first rejects disposed instances through checkDisposed. It then hands off to a
 * _persistence_get_/_persistence_set_ accessor, which asks EclipseLink to confirm the attribute is
 * fetched and reports old and new values for change tracking. The lazy xRechnung reference lives
 * in a value holder, and setXRechnung keeps the parent's charge collection in step with it. Before
 * insert, the JPA callback stamps creation date and time and clears processed.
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

@Entity
@Table(name = "WS96")
public class BID_XRechnungLogisticsServiceCharge extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook, to log a failure before it is rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungLogisticsServiceCharge.class);

	private static IPersistenceService persistenceService;

	/**
	 * Static, so callers can look up the persistence unit name without an instance.
	 */
	public static String getPersistenceUnit() {
	    return "BID";
	}

	public static String GetMultiTenantPropertyID() {
	    return "";
	}

	/**
	 * With allocationSize 1, each insert takes exactly one number from the WS96_SEQ sequence
	 * instead of reserving a block of numbers in memory.
	 */
	@SequenceGenerator(name = "WS96_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS96_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	/**
	 * fillContent sets this to false before every insert, so a value set before the first persist
	 * is overwritten.
	 */
	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * Precision 8 and scale 2 allow at most six digits before the point and two after, so the
	 * largest value is 999999.99; the display format shows 1234.5 as 1,234.50.
	 */
	@Column(precision = 8, scale = 2, name = "AMOUNT")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal amount;

	@Column(precision = 8, scale = 2, name = "BASE_AMOUNT")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal baseAmount;

	@Column(precision = 8, scale = 2, name = "PERCENT")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal percent;

	@Column(precision = 8, scale = 2, name = "MULTIPLIER_FACTOR")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal multiplierFactor;

	@Column(name = "REASON_CODE")
	private String reasonCode;

	@Column(name = "REASON")
	private String reason;

	@Column(precision = 8, scale = 2, name = "TAX_PERCENT")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private BigDecimal taxPercent;

	@Column(name = "CATEGORY_CODE")
	private String categoryCode;

	@Column(name = "CHARGE")
	private boolean charge;

	/**
	 * Lazy reference: this field can be stale until _persistence_get_xRechnung refreshes it from
	 * the value holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;

	/**
	 * Holds the lazy xRechnung value. It is neither a column nor part of the XML form, and it is
	 * created on first use by _persistence_initialize_xRechnung_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;

	static final long serialVersionUID = 8488213126919849497L;

	/**
	 * Guard called at the start of every public accessor; the exception message includes this
	 * object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException(
					"Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns without running the base dispose again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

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

	public BigDecimal getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}

	public void setAmount(BigDecimal amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	public BigDecimal getBaseAmount() {
		checkDisposed();
		return this._persistence_get_baseAmount();
	}

	public void setBaseAmount(BigDecimal baseAmount) {
		checkDisposed();
		this._persistence_set_baseAmount(baseAmount);
	}

	public BigDecimal getPercent() {
		checkDisposed();
		return this._persistence_get_percent();
	}

	public void setPercent(BigDecimal percent) {
		checkDisposed();
		this._persistence_set_percent(percent);
	}

	public BigDecimal getMultiplierFactor() {
		checkDisposed();
		return this._persistence_get_multiplierFactor();
	}

	public void setMultiplierFactor(BigDecimal multiplierFactor) {
		checkDisposed();
		this._persistence_set_multiplierFactor(multiplierFactor);
	}

	public String getReasonCode() {
		checkDisposed();
		return this._persistence_get_reasonCode();
	}

	public void setReasonCode(String reasonCode) {
		checkDisposed();
		this._persistence_set_reasonCode(reasonCode);
	}

	public String getReason() {
		checkDisposed();
		return this._persistence_get_reason();
	}

	public void setReason(String reason) {
		checkDisposed();
		this._persistence_set_reason(reason);
	}

	public BigDecimal getTaxPercent() {
		checkDisposed();
		return this._persistence_get_taxPercent();
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		checkDisposed();
		this._persistence_set_taxPercent(taxPercent);
	}

	public String getCategoryCode() {
		checkDisposed();
		return this._persistence_get_categoryCode();
	}

	public void setCategoryCode(String categoryCode) {
		checkDisposed();
		this._persistence_set_categoryCode(categoryCode);
	}

	public boolean getCharge() {
		checkDisposed();
		return this._persistence_get_charge();
	}

	public void setCharge(boolean charge) {
		checkDisposed();
		this._persistence_set_charge(charge);
	}

	public BID_XRechnung getXRechnung() {
		checkDisposed();
		return this._persistence_get_xRechnung();
	}

	/**
	 * Order matters: the old parent drops this charge, the reference changes, then the new parent
	 * adds it. Passing null only detaches. Passing the current parent removes and re-adds this
	 * charge.
	 */
	public void setXRechnung(BID_XRechnung xRechnung) {
		checkDisposed();
		if (this._persistence_get_xRechnung() != null) {
			this._persistence_get_xRechnung()
					.internalRemoveFromLogisticServiceCharges(this);
		}
		internalSetXRechnung(xRechnung);
		if (this._persistence_get_xRechnung() != null) {
			this._persistence_get_xRechnung()
					.internalAddToLogisticServiceCharges(this);
		}
	}

	/**
	 * Changes only this side of the link: no disposed check and no update of the parent's
	 * collection.
	 */
	public void internalSetXRechnung(BID_XRechnung xRechnung) {
		this._persistence_set_xRechnung(xRechnung);
	}

	/**
	 * Replaces the inherited pre-remove hook with an empty body.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Creation date and time come from the same Date instance, so both describe one instant.
	 */
	public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));

		// Goes straight to the tracked setter, so no disposed check runs here.
		this._persistence_set_processed(false);

	}

	/**
	 * Returns a new, empty list, so this entity names no superindex entities.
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
	 * Always false, so the full rebuild below, itself empty, is never requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {

		return false;
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {

	}

	/**
	 * Logs the failure and rethrows the same exception, so the persist operation still fails.
	 * Because fillContent throws no checked exceptions, the rethrow needs no throws clause.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			this.fillContent();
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
	 * Works on this instance after the base class has run. It gives the instance its own copy of
	 * the xRechnung value holder, so the copy and the source do not share lazy state. It also
	 * drops the listener, fetch group, session and primary key that came from the source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		BID_XRechnungLogisticsServiceCharge clone = this;
		if (clone._persistence_xRechnung_vh != null) {
			clone._persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface) clone._persistence_xRechnung_vh.clone();
		}
		clone._persistence_listener = null;
		clone._persistence_fetchGroup = null;
		clone._persistence_session = null;
		clone._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject _persistence_original) {
		return new BID_XRechnungLogisticsServiceCharge();
	}

	/**
	 * Reads raw fields by attribute name, with no fetch check and no change event; primitives come
	 * back boxed, and unknown names go to the base class. For xRechnung this returns the field,
	 * not the value holder.
	 */
	@Override
	public Object _persistence_get(String _persistence_name) {
		if (_persistence_name == "reason") {
			return reason;
		} else if (_persistence_name == "amount") {
			return amount;
		} else if (_persistence_name == "charge") {
			return charge;
		} else if (_persistence_name == "categoryCode") {
			return categoryCode;
		} else if (_persistence_name == "percent") {
			return percent;
		} else if (_persistence_name == "baseAmount") {
			return baseAmount;
		} else if (_persistence_name == "processed") {
			return processed;
		} else if (_persistence_name == "multiplierFactor") {
			return multiplierFactor;
		} else if (_persistence_name == "ccid") {
			return ccid;
		} else if (_persistence_name == "xRechnung") {
			return xRechnung;
		} else if (_persistence_name == "taxPercent") {
			return taxPercent;
		} else if (_persistence_name == "reasonCode") {
			return reasonCode;
		} else if (_persistence_name == "seq") {
			return seq;
		}
		return super._persistence_get(_persistence_name);
	}

	/**
	 * Writes raw fields without change tracking. Values are cast to wrapper types, so a wrong type
	 * throws ClassCastException, and a null for charge, processed, ccid or seq fails when it is
	 * unboxed.
	 */
	@Override
	public void _persistence_set(String _persistence_name,
			Object _persistence_value) {
		if (_persistence_name == "reason") {
			reason = (String) _persistence_value;
			return;
		} else if (_persistence_name == "amount") {
			amount = (java.math.BigDecimal) _persistence_value;
			return;
		} else if (_persistence_name == "charge") {
			charge = (Boolean) _persistence_value;
			return;
		} else if (_persistence_name == "categoryCode") {
			categoryCode = (String) _persistence_value;
			return;
		} else if (_persistence_name == "percent") {
			percent = (java.math.BigDecimal) _persistence_value;
			return;
		} else if (_persistence_name == "baseAmount") {
			baseAmount = (java.math.BigDecimal) _persistence_value;
			return;
		} else if (_persistence_name == "processed") {
			processed = (Boolean) _persistence_value;
			return;
		} else if (_persistence_name == "multiplierFactor") {
			multiplierFactor = (java.math.BigDecimal) _persistence_value;
			return;
		} else if (_persistence_name == "ccid") {
			ccid = (Long) _persistence_value;
			return;
		} else if (_persistence_name == "xRechnung") {
			xRechnung = (BID_XRechnung) _persistence_value;
			return;
		} else if (_persistence_name == "taxPercent") {
			taxPercent = (java.math.BigDecimal) _persistence_value;
			return;
		} else if (_persistence_name == "reasonCode") {
			reasonCode = (String) _persistence_value;
			return;
		} else if (_persistence_name == "seq") {
			seq = (Integer) _persistence_value;
			return;
		}
		super._persistence_set(_persistence_name, _persistence_value);
	}

	/**
	 * Pattern shared by every _persistence_get_ accessor: check that the attribute is loaded in
	 * the current fetch group, then return the field.
	 */
	public String _persistence_get_reason() {
		this._persistence_checkFetched("reason");
		return this.reason;
	}

	/**
	 * Pattern shared by every _persistence_set_ accessor: check the fetch group, report the old
	 * and new values to the change listener, then assign.
	 */
	public void _persistence_set_reason(String reason) {
		this._persistence_checkFetchedForSet("reason");
		this._persistence_propertyChange("reason", this.reason, reason);
		this.reason = reason;
	}

	public BigDecimal _persistence_get_amount() {
		this._persistence_checkFetched("amount");
		return this.amount;
	}

	public void _persistence_set_amount(BigDecimal amount) {
		this._persistence_checkFetchedForSet("amount");
		this._persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}

	public boolean _persistence_get_charge() {
		this._persistence_checkFetched("charge");
		return this.charge;
	}

	public void _persistence_set_charge(boolean charge) {
		this._persistence_checkFetchedForSet("charge");
		// The booleans are boxed because the property change call takes objects; ccid and seq do
		// the same with Long and Integer.
		this._persistence_propertyChange("charge", new Boolean(
				this.charge), new Boolean(charge));
		this.charge = charge;
	}

	public String _persistence_get_categoryCode() {
		this._persistence_checkFetched("categoryCode");
		return this.categoryCode;
	}

	public void _persistence_set_categoryCode(String categoryCode) {
		this._persistence_checkFetchedForSet("categoryCode");
		this._persistence_propertyChange("categoryCode", this.categoryCode,
				categoryCode);
		this.categoryCode = categoryCode;
	}

	public BigDecimal _persistence_get_percent() {
		this._persistence_checkFetched("percent");
		return this.percent;
	}

	public void _persistence_set_percent(BigDecimal percent) {
		this._persistence_checkFetchedForSet("percent");
		this._persistence_propertyChange("percent", this.percent, percent);
		this.percent = percent;
	}

	public BigDecimal _persistence_get_baseAmount() {
		this._persistence_checkFetched("baseAmount");
		return this.baseAmount;
	}

	public void _persistence_set_baseAmount(BigDecimal baseAmount) {
		this._persistence_checkFetchedForSet("baseAmount");
		this._persistence_propertyChange("baseAmount", this.baseAmount,
				baseAmount);
		this.baseAmount = baseAmount;
	}

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(
				this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public BigDecimal _persistence_get_multiplierFactor() {
		this._persistence_checkFetched("multiplierFactor");
		return this.multiplierFactor;
	}

	public void _persistence_set_multiplierFactor(BigDecimal multiplierFactor) {
		this._persistence_checkFetchedForSet("multiplierFactor");
		this._persistence_propertyChange("multiplierFactor",
				this.multiplierFactor, multiplierFactor);
		this.multiplierFactor = multiplierFactor;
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
	 * Creates the holder only once, wrapping whatever the field holds at that moment. The
	 * newly-woven flag makes the next _persistence_get_xRechnung_vh sync it.
	 */
	protected void _persistence_initialize_xRechnung_vh() {
		if (_persistence_xRechnung_vh == null) {
			_persistence_xRechnung_vh = new ValueHolder(xRechnung);
			_persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		// When the holder is coordinated with the field or newly created, its value is compared
		// with the current reference and brought into line through the tracked setter before the
		// holder is returned.
		if (_persistence_xRechnung_vh.isCoordinatedWithProperty()
				|| _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnung xRechnung = _persistence_get_xRechnung();
			if (xRechnung != _persistence_xRechnung_vh.getValue()) {
				_persistence_set_xRechnung(xRechnung);
			}
		}
		return _persistence_xRechnung_vh;
	}

	/**
	 * Installs the supplied holder. If that holder is already instantiated, its value is copied
	 * into the field through the tracked setter, but only when it differs. Otherwise the field is
	 * cleared so that the next read loads from the holder.
	 */
	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface xRechnung_vh) {
		_persistence_xRechnung_vh = xRechnung_vh;
		if (xRechnung_vh.isInstantiated()) {
			BID_XRechnung xRechnung_vh_original = _persistence_get_xRechnung();
			Object xRechnung_vh_new = xRechnung_vh.getValue();
			if (xRechnung_vh_original != xRechnung_vh_new) {
				_persistence_set_xRechnung((BID_XRechnung) xRechnung_vh_new);
			}
		} else {
			this.xRechnung = null;
		}
	}

	public BID_XRechnung _persistence_get_xRechnung() {
		this._persistence_checkFetched("xRechnung");
		this._persistence_initialize_xRechnung_vh();
		// Reading the holder's value can load the parent lazily; the result is cached in the
		// field.
		this.xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
		return xRechnung;
	}

	public void _persistence_set_xRechnung(BID_XRechnung xRechnung) {
		this._persistence_checkFetchedForSet("xRechnung");
		this._persistence_initialize_xRechnung_vh();
		// Refreshes the field from the holder first, so the change event reports the real old
		// parent and not a stale field, then updates the field and the holder together.
		this.xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
		this._persistence_propertyChange("xRechnung", this.xRechnung,
				xRechnung);
		this.xRechnung = xRechnung;
		_persistence_xRechnung_vh.setValue(xRechnung);
	}

	public BigDecimal _persistence_get_taxPercent() {
		this._persistence_checkFetched("taxPercent");
		return this.taxPercent;
	}

	public void _persistence_set_taxPercent(BigDecimal taxPercent) {
		this._persistence_checkFetchedForSet("taxPercent");
		this._persistence_propertyChange("taxPercent", this.taxPercent,
				taxPercent);
		this.taxPercent = taxPercent;
	}

	public String _persistence_get_reasonCode() {
		this._persistence_checkFetched("reasonCode");
		return this.reasonCode;
	}

	public void _persistence_set_reasonCode(String reasonCode) {
		this._persistence_checkFetchedForSet("reasonCode");
		this._persistence_propertyChange("reasonCode", this.reasonCode,
				reasonCode);
		this.reasonCode = reasonCode;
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
