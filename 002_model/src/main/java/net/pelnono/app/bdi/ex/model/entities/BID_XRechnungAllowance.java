/*
 * Maps one row of table WS94 to a JPA entity: an allowance with amounts, percentages, reason
 * fields, tax classification fields and a lazy many-to-one link to its BID_XRechnung parent.
 * Public getters and setters first refuse a disposed instance and then go through the
 * _persistence_get_/_persistence_set_ accessors. Those accessors check the attribute against the
 * fetch group and report the old and new values to the change listener before writing the field.
 * The parent link is read and written through a ValueHolder so it can load lazily, and
 * setXRechnung keeps both sides of the relation in step. Before the first insert, prePersistHook
 * stamps the creation date and time and clears processed.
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
@Table(name = "WS94")
public class BID_XRechnungAllowance extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Class-wide logger; in this class only prePersistHook writes to it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungAllowance.class);

	/**
	 * Name of the persistence unit this entity belongs to, readable without an instance.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	private static IPersistenceService persistenceService;
	
	
	/**
	 * Primary key taken from sequence WS94_SEQ; with allocationSize 1, each insert fetches the
	 * next sequence value and no block of ids is reserved in advance.
	 */
	@SequenceGenerator(name = "WS94_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS94_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	
	@Column(name = "CCID")
	private long ccid;


	
	
	
	/**
	 * Whatever a caller sets before the first persist is overwritten, because fillContent resets
	 * it to false in the pre-persist hook.
	 */
	@Column(name = "PROCESSED")
	private boolean processed;
	
	
	
	
	/**
	 * precision 8 with scale 2 allows up to six integer digits, so the largest value is 999999.99;
	 * the decimalformat pattern renders 1234.5 as 1,234.50.
	 */
	@Column(precision=8, scale=2, name = "AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	@Valid
	private BigDecimal amount;
	
	@Column(precision=8, scale=2, name = "BASE_AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	@Valid
	private BigDecimal baseAmount;
	
	@Column(precision=8, scale=2, name = "PERCENT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	@Valid
	private BigDecimal percent;
	
	@Column(precision=8, scale=2, name = "MULTIPLIER_FACTOR")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	@Valid
	private BigDecimal multiplierFactor;
	
	@Column(name = "REASON_CODE")
	private String reasonCode;
	
	@Column(name = "REASON")
	private String reason;
	
	@Column(precision=8, scale=2, name = "TAX_PERCENT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	@Valid
	private BigDecimal taxPercent;
	
	@Column(name = "CATEGORY_CODE")
	private String categoryCode;
	
	
	
	
	@Column(name = "TAX_CATEGORY_ID")
	private String taxCategoryId;
	
	@Column(name = "TAX_SCHEME_ID")
	private String taxSchemeId;
	
	
	static final long serialVersionUID = 8400662169419231061L;
	
	/**
	 * Lazy owner link. Accessors reach it through _persistence_xRechnung_vh rather than this
	 * field, so the field can lag behind until _persistence_get_xRechnung refreshes it from the
	 * holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;

	public BID_XRechnungAllowance() {
		super();
	}

	/**
	 * Guard used by the public accessors; it throws a RuntimeException whose message includes this
	 * object's toString.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns early, so the base dispose runs only once per instance.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (this.isDisposed())
			return;
		super.dispose();
	}

	/**
	 * The field getters and setters that follow share one pattern: fail on a disposed instance,
	 * then delegate to the tracking accessor so that reads honour the fetch group and writes reach
	 * the change listener.
	 */
	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}

	public void setSeq(final int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(final long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	public BigDecimal getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}

	public void setAmount(final BigDecimal amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	public BigDecimal getBaseAmount() {
		checkDisposed();
		return this._persistence_get_baseAmount();
	}

	public void setBaseAmount(final BigDecimal baseAmount) {
		checkDisposed();
		this._persistence_set_baseAmount(baseAmount);
	}

	public BigDecimal getPercent() {
		checkDisposed();
		return this._persistence_get_percent();
	}

	public void setPercent(final BigDecimal percent) {
		checkDisposed();
		this._persistence_set_percent(percent);
	}

	public BigDecimal getMultiplierFactor() {
		checkDisposed();
		return this._persistence_get_multiplierFactor();
	}

	public void setMultiplierFactor(final BigDecimal multiplierFactor) {
		checkDisposed();
		this._persistence_set_multiplierFactor(multiplierFactor);
	}

	public String getReasonCode() {
		checkDisposed();
		return this._persistence_get_reasonCode();
	}

	public void setReasonCode(final String reasonCode) {
		checkDisposed();
		this._persistence_set_reasonCode(reasonCode);
	}

	public String getReason() {
		checkDisposed();
		return this._persistence_get_reason();
	}

	public void setReason(final String reason) {
		checkDisposed();
		this._persistence_set_reason(reason);
	}

	public BigDecimal getTaxPercent() {
		checkDisposed();
		return this._persistence_get_taxPercent();
	}

	public void setTaxPercent(final BigDecimal taxPercent) {
		checkDisposed();
		this._persistence_set_taxPercent(taxPercent);
	}

	public String getCategoryCode() {
		checkDisposed();
		return this._persistence_get_categoryCode();
	}

	public void setCategoryCode(final String categoryCode) {
		checkDisposed();
		this._persistence_set_categoryCode(categoryCode);
	}

	public String getTaxCategoryId() {
		checkDisposed();
		return this._persistence_get_taxCategoryId();
	}

	public void setTaxCategoryId(final String taxCategoryId) {
		checkDisposed();
		this._persistence_set_taxCategoryId(taxCategoryId);
	}

	public String getTaxSchemeId() {
		checkDisposed();
		return this._persistence_get_taxSchemeId();
	}

	public void setTaxSchemeId(final String taxSchemeId) {
		checkDisposed();
		this._persistence_set_taxSchemeId(taxSchemeId);
	}

	public BID_XRechnung getXRechnung() {
		checkDisposed();
		return this._persistence_get_xRechnung();
	}

	/**
	 * Keeps both ends consistent: it detaches this allowance from the old parent's allowance
	 * collection, stores the new parent, then registers with it. Passing null only detaches. For
	 * example, moving an allowance from invoice A to invoice B removes it from A's list and adds
	 * it to B's.
	 */
	public void setXRechnung(final BID_XRechnung xRechnung) {
		checkDisposed();
		if (this._persistence_get_xRechnung() != null) {
			this._persistence_get_xRechnung().internalRemoveFromAllowances(this);
		}
		this.internalSetXRechnung(xRechnung);
		if (this._persistence_get_xRechnung() != null) {
			this._persistence_get_xRechnung().internalAddToAllowances(this);
		}
	}

	/**
	 * Sets only this side of the relation. Unlike setXRechnung, it skips the disposed check and
	 * leaves the parent's allowance collection untouched.
	 */
	public void internalSetXRechnung(final BID_XRechnung xRechnung) {
		this._persistence_set_xRechnung(xRechnung);
	}

	/**
	 * Creation date and time are both derived from the single Date taken here, so they describe
	 * the same instant. processed is cleared through the tracking setter rather than setProcessed,
	 * which skips the disposed check.
	 */
	public void fillContent() {
		Date date = new Date();
		this.setCreationDate(date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		
		_persistence_set_processed(false);
	}

	/**
	 * Nothing needs to happen on removal.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * A new, empty list is returned on each call, so this entity contributes no superindex
	 * entries.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	/**
	 * No-op; needsFullySuperindexRebuild reports false, matching the empty superindex list above.
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Runs fillContent before the insert. Any exception is logged and then rethrown unchanged, so
	 * the persist fails with the original cause rather than continuing with unfilled fields.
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
	 * After the copy, the clone gets its own value holder, so loading or changing the parent on
	 * one copy does not alter the other. Listener, fetch group, session and primary key are
	 * cleared so the clone is not bound to the source's tracking or identity.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_xRechnung_vh != null) {this._persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface)this._persistence_xRechnung_vh.clone();}
		
		_persistence_listener = null;
		
		
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	
}
	
    // Instantiation of object by Eclipselink
    public Object _persistence_new (PersistenceObject source) {

		// The source object is ignored; a fresh empty instance is returned.
		BID_XRechnungAllowance newObject = new BID_XRechnungAllowance();
		return newObject;
	}
	

    // Get with String parameter
    public Object _persistence_get (String attributeName){
		// Reads raw fields by attribute name with no fetch check and no lazy loading. For
		// xRechnung it returns the field as stored, which may be null while the value holder has
		// not been read. Names are compared with ==, so a name matches only the identical String
		// instance, for example the same interned literal. Unmatched names go to the base class.
		// Primitive fields come back boxed.
		if (attributeName == "reason") {
			return this.reason;
		}
		if (attributeName == "amount") {
			return this.amount;
		}
		if (attributeName == "taxSchemeId") {
			return this.taxSchemeId;
		}
		if (attributeName == "categoryCode") {
			return this.categoryCode;
		}
		if (attributeName == "percent") {
			return this.percent;
		}
		if (attributeName == "baseAmount") {
			return this.baseAmount;
		}
		if (attributeName == "processed") {
			return this.processed;
		}
		if (attributeName == "multiplierFactor") {
			return this.multiplierFactor;
		}
		if (attributeName == "ccid") {
			return this.ccid;
		}
		if (attributeName == "xRechnung") {
			return this.xRechnung;
		}
		if (attributeName == "taxPercent") {
			return this.taxPercent;
		}
		if (attributeName == "reasonCode") {
			return this.reasonCode;
		}
		if (attributeName == "seq") {
			return this.seq;
		}
		if (attributeName == "taxCategoryId") {
			return this.taxCategoryId;
		}
		return super._persistence_get(attributeName);
	}
	

    // Set with String parameter
    public void _persistence_set (String attributeName, Object attributeValue){
		// Writes raw fields by name with no change notification. A value of the wrong type throws
		// ClassCastException. A null for processed, ccid or seq throws NullPointerException on
		// unboxing. Unmatched names go to the base class.
		if (attributeName == "reason") {
			this.reason = (String)attributeValue;
		} else 
		if (attributeName == "amount") {
			this.amount = (BigDecimal)attributeValue;
		} else 
		if (attributeName == "taxSchemeId") {
			this.taxSchemeId = (String)attributeValue;
		} else 
		if (attributeName == "categoryCode") {
			this.categoryCode = (String)attributeValue;
		} else 
		if (attributeName == "percent") {
			this.percent = (BigDecimal)attributeValue;
		} else 
		if (attributeName == "baseAmount") {
			this.baseAmount = (BigDecimal)attributeValue;
		} else 
		if (attributeName == "processed") {
			this.processed = (Boolean)attributeValue;
		} else 
		if (attributeName == "multiplierFactor") {
			this.multiplierFactor = (BigDecimal)attributeValue;
		} else 
		if (attributeName == "ccid") {
			this.ccid = (Long)attributeValue;
		} else 
		if (attributeName == "xRechnung") {
			this.xRechnung = (BID_XRechnung)attributeValue;
		} else 
		if (attributeName == "taxPercent") {
			this.taxPercent = (BigDecimal)attributeValue;
		} else 
		if (attributeName == "reasonCode") {
			this.reasonCode = (String)attributeValue;
		} else 
		if (attributeName == "seq") {
			this.seq = (Integer)attributeValue;
		} else 
		if (attributeName == "taxCategoryId") {
			this.taxCategoryId = (String)attributeValue;
		} else 
		{super._persistence_set(attributeName, attributeValue);}
	}
	

    // Get without parameter
    public String _persistence_get_reason () {
		// Checks the attribute against the fetch group before the field is read.
		_persistence_checkFetched("reason");
		return this.reason;
	}
	
    public void _persistence_set_reason (String attributeValue) {
		// The fetch check runs first, and the change is reported before the assignment, so the
		// listener receives the previous value as the old one.
		_persistence_checkFetchedForSet("reason");
		_persistence_propertyChange("reason", this.reason, attributeValue);
		this.reason=attributeValue;
	}
	
    // Get without parameter
    public BigDecimal _persistence_get_amount () {
		_persistence_checkFetched("amount");
		return this.amount;
	}
	
    public void _persistence_set_amount (BigDecimal attributeValue) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, attributeValue);
		this.amount=attributeValue;
	}
	
    // Get without parameter
    public String _persistence_get_taxSchemeId () {
		_persistence_checkFetched("taxSchemeId");
		return this.taxSchemeId;
	}
	
    public void _persistence_set_taxSchemeId (String attributeValue) {
		_persistence_checkFetchedForSet("taxSchemeId");
		_persistence_propertyChange("taxSchemeId", this.taxSchemeId, attributeValue);
		this.taxSchemeId=attributeValue;
	}
	
    // Get without parameter
    public String _persistence_get_categoryCode () {
		_persistence_checkFetched("categoryCode");
		return this.categoryCode;
	}
	
    public void _persistence_set_categoryCode (String attributeValue) {
		_persistence_checkFetchedForSet("categoryCode");
		_persistence_propertyChange("categoryCode", this.categoryCode, attributeValue);
		this.categoryCode=attributeValue;
	}
	
    // Get without parameter
    public BigDecimal _persistence_get_percent () {
		_persistence_checkFetched("percent");
		return this.percent;
	}
	
    public void _persistence_set_percent (BigDecimal attributeValue) {
		_persistence_checkFetchedForSet("percent");
		_persistence_propertyChange("percent", this.percent, attributeValue);
		this.percent=attributeValue;
	}
	
    // Get without parameter
    public BigDecimal _persistence_get_baseAmount () {
		_persistence_checkFetched("baseAmount");
		return this.baseAmount;
	}
	
    public void _persistence_set_baseAmount (BigDecimal attributeValue) {
		_persistence_checkFetchedForSet("baseAmount");
		_persistence_propertyChange("baseAmount", this.baseAmount, attributeValue);
		this.baseAmount=attributeValue;
	}
	
    // Get without parameter
    public boolean _persistence_get_processed () {
		_persistence_checkFetched("processed");
		return this.processed;
	}
	
    public void _persistence_set_processed (boolean attributeValue) {
		_persistence_checkFetchedForSet("processed");
		// Primitives are boxed because the change notification takes objects; ccid and seq below
		// do the same.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(attributeValue));
		this.processed=attributeValue;
	}
	
    // Get without parameter
    public BigDecimal _persistence_get_multiplierFactor () {
		_persistence_checkFetched("multiplierFactor");
		return this.multiplierFactor;
	}
	
    public void _persistence_set_multiplierFactor (BigDecimal attributeValue) {
		_persistence_checkFetchedForSet("multiplierFactor");
		_persistence_propertyChange("multiplierFactor", this.multiplierFactor, attributeValue);
		this.multiplierFactor=attributeValue;
	}
	
    // Get without parameter
    public long _persistence_get_ccid () {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}
	
    public void _persistence_set_ccid (long attributeValue) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(attributeValue));
		this.ccid=attributeValue;
	}
	
	/**
	 * Creates the holder on first use, wrapping the current field value, and marks it as newly
	 * created so _persistence_get_xRechnung_vh treats it as coordinated with the field.
	 */
	protected void _persistence_initialize_xRechnung_vh(){
		if (this._persistence_xRechnung_vh == null) {
			this._persistence_xRechnung_vh = new ValueHolder(this.xRechnung);
			this._persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Before the holder is handed out, the parent is read through the tracking getter. If that
	 * differs from the holder's value, it is written back through the tracking setter so that
	 * holder and field agree.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		if ((this._persistence_xRechnung_vh.isCoordinatedWithProperty()) || (this._persistence_xRechnung_vh.isNewlyWeavedValueHolder())) {
			BID_XRechnung rechnung = this._persistence_get_xRechnung();
			if (rechnung != this._persistence_xRechnung_vh.getValue()) {
				this._persistence_set_xRechnung(rechnung);
			}
		}
		return this._persistence_xRechnung_vh;
	}
	
	/**
	 * With an instantiated holder, the field is synced from the holder's value through the
	 * tracking setter whenever the two differ. Otherwise the field is cleared, so the next read
	 * has to go through the holder.
	 */
	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_xRechnung_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			BID_XRechnung rechnung = this._persistence_get_xRechnung();
			Object value = valueHolder.getValue();
			if (rechnung != value) {
				this._persistence_set_xRechnung((BID_XRechnung)value);
			}
		} else {
			this.xRechnung = null;
		}
	}
	
    // Get without parameter
    public BID_XRechnung _persistence_get_xRechnung () {
		// Each read refreshes the field from the holder's value, so the returned parent always
		// comes from the holder.
		_persistence_checkFetched("xRechnung");
		_persistence_initialize_xRechnung_vh();
		this.xRechnung = (BID_XRechnung)this._persistence_xRechnung_vh.getValue();
		return this.xRechnung;
	}
	
    public void _persistence_set_xRechnung (BID_XRechnung attributeValue) {
		// The field is refreshed from the holder first, so the old value reported to the listener
		// is the loaded parent and not a stale field. The new value then goes into both the field
		// and the holder.
		_persistence_checkFetchedForSet("xRechnung");
		_persistence_initialize_xRechnung_vh();
		this.xRechnung = (BID_XRechnung)this._persistence_xRechnung_vh.getValue();
		_persistence_propertyChange("xRechnung", this.xRechnung, attributeValue);
		this.xRechnung=attributeValue;
		this._persistence_xRechnung_vh.setValue(attributeValue);
	}
	
    // Get without parameter
    public BigDecimal _persistence_get_taxPercent () {
		_persistence_checkFetched("taxPercent");
		return this.taxPercent;
	}
	
    public void _persistence_set_taxPercent (BigDecimal attributeValue) {
		_persistence_checkFetchedForSet("taxPercent");
		_persistence_propertyChange("taxPercent", this.taxPercent, attributeValue);
		this.taxPercent=attributeValue;
	}
	
    // Get without parameter
    public String _persistence_get_reasonCode () {
		_persistence_checkFetched("reasonCode");
		return this.reasonCode;
	}
	
    public void _persistence_set_reasonCode (String attributeValue) {
		_persistence_checkFetchedForSet("reasonCode");
		_persistence_propertyChange("reasonCode", this.reasonCode, attributeValue);
		this.reasonCode=attributeValue;
	}
	
    // Get without parameter
    public int _persistence_get_seq () {
		_persistence_checkFetched("seq");
		return this.seq;
	}
	
    public void _persistence_set_seq (int attributeValue) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(attributeValue));
		this.seq=attributeValue;
	}
	
    // Get without parameter
    public String _persistence_get_taxCategoryId () {
		_persistence_checkFetched("taxCategoryId");
		return this.taxCategoryId;
	}
	
    public void _persistence_set_taxCategoryId (String attributeValue) {
		_persistence_checkFetchedForSet("taxCategoryId");
		_persistence_propertyChange("taxCategoryId", this.taxCategoryId, attributeValue);
		this.taxCategoryId=attributeValue;
	}

    /**
     * Excluded from both column mapping and XML binding; it exists only to carry the lazy parent
     * link.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;
}
