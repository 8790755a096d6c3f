/*
 * Persists one tax subtotal as a row of table XS03 in persistence unit BID. Each row holds a
 * taxable amount, a tax amount, a percent, tax category and scheme ids, exemption data and a lazy
 * many-to-one link to its BID_XRechnungTaxTotal. Each getX/setX accessor first rejects a disposed
 * object, then delegates to a _persistence_get_/_persistence_set_ method. That method checks the
 * fetch group and reports the old and new value as a property change before writing the field. The
 * taxTotal link is read and written through a separate value holder so it can load lazily, and
 * setTaxTotal keeps the total's subtotal collection in step. Before every insert, prePersistHook
 * stamps the creation date and time and clears processed.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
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

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="XS03")
public class BID_XRechnungTaxSubtotal extends BaseSEQ implements org.eclipse.osbp.dsl.common.datatypes.IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook, to record a failure before rethrowing it.
	 */
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BID_XRechnungTaxSubtotal.class);
	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	
	/**
	 * With allocationSize=1, each insert draws exactly one value from the XS03_SEQ sequence
	 * instead of reserving a block of values.
	 */
	@SequenceGenerator(name="XS03_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="XS03_SEQ")
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	@Column(name = "SEQ")
	private int seq;
	
	@Column(name = "CCID")
	private long ccid;
	
	@Column(name = "PROCESSED")
	private boolean processed;
	
	/**
	 * Precision 8 with scale 2 allows six integer digits and two decimals, e.g. 123456.78. The
	 * decimalformat property renders 1234.5 as 1,234.50. The two columns below use the same
	 * layout.
	 */
	@Column(precision = 8, scale = 2, name = "TAXABLE_AMOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={
		@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat", value="###,##0.00")
	})
	@javax.validation.Valid
	private java.math.BigDecimal taxableAmount;
	
	@Column(precision = 8, scale = 2, name = "TAX_AMOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={
		@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat", value="###,##0.00")
	})
	@javax.validation.Valid
	private java.math.BigDecimal taxAmount;
	
	@Column(precision = 8, scale = 2, name = "PERCENT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={
		@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat", value="###,##0.00")
	})
	@javax.validation.Valid
	private java.math.BigDecimal percent;
	
	@Column(name = "TAX_CATEGORY_ID")
	private java.lang.String taxCategoryId;
	
	@Column(name = "TAX_SCHEME_ID")
	private java.lang.String taxSchemeId;
	
	@Column(name = "EXCEMPTION_REASON")
	private java.lang.String excemptionReason;
	
	@Column(name = "EXCEMPTION_REASON_CODE")
	private java.lang.String excemptionReasonCode;
	
	/**
	 * Because the fetch is lazy, this field can be stale. Code reads the link through
	 * _persistence_get_taxTotal, which goes through _persistence_taxTotal_vh.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "TAX_TOTAL_ID")
	private net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal taxTotal;


	/**
	 * Guard called by each getX/setX accessor, so any access after dispose fails with a
	 * RuntimeException that names the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
		
	/**
	 * Returns early when the object is already disposed, so the base class dispose runs at most
	 * once per object.
	 */
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if(isDisposed()) {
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
	
	public java.math.BigDecimal getTaxableAmount() {
		checkDisposed();
		return _persistence_get_taxableAmount();
	}

	public void setTaxableAmount(java.math.BigDecimal taxableAmount) {
		checkDisposed();
		_persistence_set_taxableAmount(taxableAmount);
	}
	
	public java.math.BigDecimal getTaxAmount() {
		checkDisposed();
		return _persistence_get_taxAmount();
	}

	public void setTaxAmount(java.math.BigDecimal taxAmount) {
		checkDisposed();
		_persistence_set_taxAmount(taxAmount);
	}
	
	public java.math.BigDecimal getPercent() {
		checkDisposed();
		return _persistence_get_percent();
	}

	public void setPercent(java.math.BigDecimal percent) {
		checkDisposed();
		_persistence_set_percent(percent);
	}
	
	public java.lang.String getTaxCategoryId() {
		checkDisposed();
		return _persistence_get_taxCategoryId();
	}

	public void setTaxCategoryId(java.lang.String taxCategoryId) {
		checkDisposed();
		_persistence_set_taxCategoryId(taxCategoryId);
	}
	
	public java.lang.String getTaxSchemeId() {
		checkDisposed();
		return _persistence_get_taxSchemeId();
	}

	public void setTaxSchemeId(java.lang.String taxSchemeId) {
		checkDisposed();
		_persistence_set_taxSchemeId(taxSchemeId);
	}
	
	public java.lang.String getExcemptionReason() {
		checkDisposed();
		return _persistence_get_excemptionReason();
	}

	public void setExcemptionReason(java.lang.String excemptionReason) {
		checkDisposed();
		_persistence_set_excemptionReason(excemptionReason);
	}
	
	public java.lang.String getExcemptionReasonCode() {
		checkDisposed();
		return _persistence_get_excemptionReasonCode();
	}

	public void setExcemptionReasonCode(java.lang.String excemptionReasonCode) {
		checkDisposed();
		_persistence_set_excemptionReasonCode(excemptionReasonCode);
	}
	
	public net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal getTaxTotal() {
		checkDisposed();
		return _persistence_get_taxTotal();
	}

	/**
	 * Keeps both sides of the association consistent. The subtotal is removed from the old total's
	 * collection, the link is replaced, and the subtotal is added to the new total's collection.
	 * Passing null only detaches it. Passing the current total removes it and re-adds it.
	 */
	public void setTaxTotal(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal taxTotal) {
		checkDisposed();
		if (_persistence_get_taxTotal() != null) {
			_persistence_get_taxTotal().internalRemoveFromTaxSubtotals(this);
		}
		internalSetTaxTotal(taxTotal);
		if (_persistence_get_taxTotal() != null) {	
			_persistence_get_taxTotal().internalAddToTaxSubtotals(this);
		}
	}
	
	/**
	 * Sets only this side of the link, with no disposal check and no collection update. Calling it
	 * alone leaves the total's subtotal collection unchanged.
	 */
	public void internalSetTaxTotal(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal taxTotal) {
		_persistence_set_taxTotal(taxTotal);
	}

	/**
	 * Runs from prePersistHook before each insert, so any processed value set by the caller is
	 * overwritten with false. The creation time is derived from the same Date as the creation
	 * date, so the two always match.
	 */
	public void fillContent() {	
		java.util.Date _date = new java.util.Date();
		setCreationDate(_date);
		setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	}
	
	

	/** is called before removing this BDTO from DB */
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * No superindexes are defined for this entity, so this list is always empty, and the update,
	 * rebuild and rebuild-check methods below do nothing or return false.
	 */
	@Override
	public java.util.List<java.lang.Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<java.lang.Class<? extends IEntity>> superindexes = 
			new java.util.ArrayList<java.lang.Class<? extends IEntity>>();
		return superindexes;
	}
	@Override
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}
	public static boolean needsFullySuperindexRebuild(){
		return false;
	}

	
	

	static final long serialVersionUID = 1802846461415189363L;

		
	/**
	 * Runs before insert. If fillContent fails, the exception is logged and rethrown, so it
	 * propagates to the persist call instead of letting the row be stored without creation stamps.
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
	 * The value holder is cloned so the copy does not share lazy-loading state with the original.
	 * The listener, fetch group, session and primary key are cleared so the copy starts without
	 * them.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		if (_persistence_taxTotal_vh != null) {
			_persistence_taxTotal_vh = (WeavedAttributeValueHolderInterface) _persistence_taxTotal_vh.clone();
		}

		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;

		return this;
	}

	/**
	 * Factory for a blank instance of this class; the argument is ignored.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new BID_XRechnungTaxSubtotal();
	}

	/**
	 * Reflective read by attribute name. Names are compared with ==, so a lookup only matches when
	 * the caller passes the identical String instance, and unmatched names fall through to
	 * BaseSEQ. For taxTotal it returns the raw field without going through the value holder.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "taxableAmount") {
			return taxableAmount;
		}
		if (name == "taxSchemeId") {
			return taxSchemeId;
		}
		if (name == "taxTotal") {
			return taxTotal;
		}
		if (name == "percent") {
			return percent;
		}
		if (name == "processed") {
			return processed;
		}
		if (name == "excemptionReason") {
			return excemptionReason;
		}
		if (name == "ccid") {
			return ccid;
		}
		if (name == "excemptionReasonCode") {
			return excemptionReasonCode;
		}
		if (name == "taxAmount") {
			return taxAmount;
		}
		if (name == "seq") {
			return seq;
		}
		if (name == "taxCategoryId") {
			return taxCategoryId;
		}
		return super._persistence_get(name);
	}

	/**
	 * Reflective write by attribute name. The primitive attributes processed, ccid and seq are
	 * unboxed, so a null value for them throws NullPointerException. A value of the wrong type
	 * throws ClassCastException.
	 */
	@Override
	public void _persistence_set(String name, Object obj) {
		if (name == "taxableAmount") {
			taxableAmount = (java.math.BigDecimal) obj;
			return;
		}
		if (name == "taxSchemeId") {
			taxSchemeId = (java.lang.String) obj;
			return;
		}
		if (name == "taxTotal") {
			taxTotal = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal) obj;
			return;
		}
		if (name == "percent") {
			percent = (java.math.BigDecimal) obj;
			return;
		}
		if (name == "processed") {
			processed = ((Boolean) obj).booleanValue();
			return;
		}
		if (name == "excemptionReason") {
			excemptionReason = (java.lang.String) obj;
			return;
		}
		if (name == "ccid") {
			ccid = ((Long) obj).longValue();
			return;
		}
		if (name == "excemptionReasonCode") {
			excemptionReasonCode = (java.lang.String) obj;
			return;
		}
		if (name == "taxAmount") {
			taxAmount = (java.math.BigDecimal) obj;
			return;
		}
		if (name == "seq") {
			seq = ((Integer) obj).intValue();
			return;
		}
		if (name == "taxCategoryId") {
			taxCategoryId = (java.lang.String) obj;
			return;
		}
		super._persistence_set(name, obj);
	}

	public java.math.BigDecimal _persistence_get_taxableAmount() {
		this._persistence_checkFetched("taxableAmount");
		return this.taxableAmount;
	}

	/**
	 * Every plain attribute setter follows this order: check the fetch group, report the old and
	 * new value through _persistence_propertyChange, then assign. Primitive values are boxed for
	 * that report.
	 */
	public void _persistence_set_taxableAmount(java.math.BigDecimal object) {
		this._persistence_checkFetchedForSet("taxableAmount");
		this._persistence_propertyChange("taxableAmount",
				this.taxableAmount, object);
		this.taxableAmount = object;
	}

	public java.lang.String _persistence_get_taxSchemeId() {
		this._persistence_checkFetched("taxSchemeId");
		return this.taxSchemeId;
	}

	public void _persistence_set_taxSchemeId(java.lang.String object) {
		this._persistence_checkFetchedForSet("taxSchemeId");
		this._persistence_propertyChange("taxSchemeId",
				this.taxSchemeId, object);
		this.taxSchemeId = object;
	}

	
	/**
	 * Creates the holder lazily, wrapping whatever the field currently holds. It marks the holder
	 * newly weaved, so _persistence_get_taxTotal_vh resyncs it on first access.
	 */
	protected void _persistence_initialize_taxTotal_vh() {
		if (_persistence_taxTotal_vh == null) {
			_persistence_taxTotal_vh = new org.eclipse.persistence.indirection.ValueHolder(
					this.taxTotal);
			
			_persistence_taxTotal_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated with the property or still newly weaved, this reads the value
	 * through _persistence_get_taxTotal. It writes that value back through
	 * _persistence_set_taxTotal only if it differs from what the holder returns.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_taxTotal_vh() {
		_persistence_initialize_taxTotal_vh();
		if (_persistence_taxTotal_vh.isCoordinatedWithProperty()
				|| _persistence_taxTotal_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal newTaxTotal = _persistence_get_taxTotal();
			if (newTaxTotal != _persistence_taxTotal_vh.getValue()) {
				_persistence_set_taxTotal(newTaxTotal);
			}
		}
		return _persistence_taxTotal_vh;
	}

	/**
	 * An instantiated holder has its value copied into the field through the setter, which records
	 * a change when the values differ. An uninstantiated holder leaves the field null, so the next
	 * read goes through the holder.
	 */
	public void _persistence_set_taxTotal_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_taxTotal_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal currentTaxTotal = _persistence_get_taxTotal();
			Object value = valueHolder.getValue();
			if (currentTaxTotal != value) {
				_persistence_set_taxTotal((net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal) value);
			}
		} else {
			this.taxTotal = null;
		}
	}
	/**
	 * Reading goes through the holder, which may trigger the lazy load, and the field is refreshed
	 * with the result.
	 */
	public net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal _persistence_get_taxTotal() {
		this._persistence_checkFetched("taxTotal");
		_persistence_initialize_taxTotal_vh();
		this.taxTotal = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal) this._persistence_taxTotal_vh.getValue();
		return this.taxTotal;
	}

	/**
	 * The old value is taken from the holder rather than the possibly stale field, so the change
	 * report carries the real previous link. The field and the holder are then both set to the new
	 * value.
	 */
	public void _persistence_set_taxTotal(
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal object) {
		this._persistence_checkFetchedForSet("taxTotal");
		_persistence_initialize_taxTotal_vh();
		this.taxTotal = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal) _persistence_taxTotal_vh.getValue();
		this._persistence_propertyChange("taxTotal",
				this.taxTotal, object);
		this.taxTotal = object;
		_persistence_taxTotal_vh.setValue(object);
	}

	public java.math.BigDecimal _persistence_get_percent() {
		this._persistence_checkFetched("percent");
		return this.percent;
	}

	public void _persistence_set_percent(java.math.BigDecimal object) {
		this._persistence_checkFetchedForSet("percent");
		this._persistence_propertyChange("percent",
				this.percent, object);
		this.percent = object;
	}

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean object) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed",
				new Boolean(this.processed), new Boolean(object));
		this.processed = object;
	}

	public java.lang.String _persistence_get_excemptionReason() {
		this._persistence_checkFetched("excemptionReason");
		return this.excemptionReason;
	}

	public void _persistence_set_excemptionReason(java.lang.String object) {
		this._persistence_checkFetchedForSet("excemptionReason");
		this._persistence_propertyChange("excemptionReason",
				this.excemptionReason, object);
		this.excemptionReason = object;
	}

	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long object) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid),
				new Long(object));
		this.ccid = object;
	}

	public java.lang.String _persistence_get_excemptionReasonCode() {
		this._persistence_checkFetched("excemptionReasonCode");
		return this.excemptionReasonCode;
	}

	public void _persistence_set_excemptionReasonCode(java.lang.String object) {
		this._persistence_checkFetchedForSet("excemptionReasonCode");
		this._persistence_propertyChange("excemptionReasonCode",
				this.excemptionReasonCode, object);
		this.excemptionReasonCode = object;
	}

	public java.math.BigDecimal _persistence_get_taxAmount() {
		this._persistence_checkFetched("taxAmount");
		return this.taxAmount;
	}

	public void _persistence_set_taxAmount(java.math.BigDecimal object) {
		this._persistence_checkFetchedForSet("taxAmount");
		this._persistence_propertyChange("taxAmount",
				this.taxAmount, object);
		this.taxAmount = object;
	}

	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int object) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq),
				new Integer(object));
		this.seq = object;
	}

	public java.lang.String _persistence_get_taxCategoryId() {
		this._persistence_checkFetched("taxCategoryId");
		return this.taxCategoryId;
	}

	public void _persistence_set_taxCategoryId(java.lang.String object) {
		this._persistence_checkFetchedForSet("taxCategoryId");
		this._persistence_propertyChange("taxCategoryId",
				this.taxCategoryId, object);
		this.taxCategoryId = object;
	}
	

	/**
	 * Holder behind the lazy taxTotal link. It is transient for both JPA and JAXB, so it is
	 * neither mapped to a column nor written to XML.
	 */
	@javax.xml.bind.annotation.XmlTransient
	@javax.persistence.Transient
	protected WeavedAttributeValueHolderInterface _persistence_taxTotal_vh;
}
