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
 * The persistent class for the WS95 database table.
 * 
 */
@Entity
@Table(name="WS95")
public class BID_XRechnungCharge extends BaseSEQ  implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(BID_XRechnungCharge.class);
    private static IPersistenceService persistenceService;
    
    public static String getPersistenceUnit() {
        return "BID";
    }
    
    public static String GetMultiTenantPropertyID() {
        return "";
    }

  
	
	
  /**
   * Default constructor. 
   */
  public BID_XRechnungCharge() {
    super();
  } 





  private void checkDisposed() {
    // Every public accessor goes through this check, so any get or set after dispose throws.
    if (isDisposed()) {
       throw new RuntimeException("Object already disposed: "+this);
    }
  }

	/**
	 * Disposes this object unless it is already disposed.
	 */
  @Override
  @Dispose
  public void dispose() {
    // Repeated calls are harmless. Only the first reaches super.dispose().
    if (isDisposed()) {
       return;
    }
	      	       
    super.dispose();
  }

	/**
	 * allocationSize 1 makes each insert take one value from WS95_SEQ, with no block preallocated
	 * in memory.
	 */
	@SequenceGenerator(name = "WS95_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS95_SEQ")
	@Hidden
	@Column(name="SEQ"  , insertable=true, updatable=true, unique=false)
	  private int seq;
	
	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	@Column(name = "CCID", nullable = true, insertable = true, updatable = true, unique = false)
	private long ccid;

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	@Column(name="PROCESSED"  , nullable=true, insertable=true, updatable=true, unique=false)
	    private boolean processed;
	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	/**
	 * precision 8 with scale 2 allows at most 6 integer digits, e.g. 123456.78. The pattern shows
	 * 1234.5 as 1,234.50 with English symbols. Other BigDecimal columns here use the same limits.
	 */
	@Column(name = "AMOUNT",precision=8,scale=2, nullable = true, insertable = true, updatable = true, unique = false)
	@Valid
	@Properties(properties = {
	@Property(key = "decimalformat", value = "###,##0.00")
	 })
	private BigDecimal amount;

	public BigDecimal getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}

	public void setAmount(BigDecimal amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	@Column(name = "BASE_AMOUNT",precision=8,scale=2, nullable = true, insertable = true, updatable = true, unique = false)
	@Valid
	@Properties(properties = {
	@Property(key = "decimalformat", value = "###,##0.00")
	 })
	private BigDecimal baseAmount;

	public BigDecimal getBaseAmount() {
		checkDisposed();
		return this._persistence_get_baseAmount();
	}

	public void setBaseAmount(BigDecimal baseAmount) {
		checkDisposed();
		this._persistence_set_baseAmount(baseAmount);
	}

	@Column(name = "PERCENT",precision=8,scale=2, nullable = true, insertable = true, updatable = true, unique = false)
	@Valid
	@Properties(properties = {
	@Property(key = "decimalformat", value = "###,##0.00")
	 })
	private BigDecimal percent;

	public BigDecimal getPercent() {
		checkDisposed();
		return this._persistence_get_percent();
	}

	public void setPercent(BigDecimal percent) {
		checkDisposed();
		this._persistence_set_percent(percent);
	}

	@Column(name = "MULTIPLIER_FACTOR",precision=8,scale=2, nullable = true, insertable = true, updatable = true, unique = false)
	@Valid
	@Properties(properties = {
	@Property(key = "decimalformat", value = "###,##0.00")
	 })
	private BigDecimal multiplierFactor;

	public BigDecimal getMultiplierFactor() {
		checkDisposed();
		return this._persistence_get_multiplierFactor();
	}

	public void setMultiplierFactor(BigDecimal multiplierFactor) {
		checkDisposed();
		this._persistence_set_multiplierFactor(multiplierFactor);
	}

	@Column(name = "REASON_CODE", nullable = true, insertable = true, updatable = true, unique = false)
	private String reasonCode;

	public String getReasonCode() {
		checkDisposed();
		return this._persistence_get_reasonCode();
	}

	public void setReasonCode(String reasonCode) {
		checkDisposed();
		this._persistence_set_reasonCode(reasonCode);
	}

	@Column(name = "REASON", nullable = true, insertable = true, updatable = true, unique = false)
	private String reason;

	public String getReason() {
		checkDisposed();
		return this._persistence_get_reason();
	}

	public void setReason(String reason) {
		checkDisposed();
		this._persistence_set_reason(reason);
	}

	@Column(name = "TAX_PERCENT",precision=8,scale=2, nullable = true, insertable = true, updatable = true, unique = false)
	@Valid
	@Properties(properties = {
	@Property(key = "decimalformat", value = "###,##0.00")
	 })
	private BigDecimal taxPercent;

	public BigDecimal getTaxPercent() {
		checkDisposed();
		return this._persistence_get_taxPercent();
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		checkDisposed();
		this._persistence_set_taxPercent(taxPercent);
	}

	@Column(name = "CATEGORY_CODE", nullable = true, insertable = true, updatable = true, unique = false)
	private String categoryCode;

	public String getCategoryCode() {
		checkDisposed();
		return this._persistence_get_categoryCode();
	}

	public void setCategoryCode(String categoryCode) {
		checkDisposed();
		this._persistence_set_categoryCode(categoryCode);
	}

	@Column(name = "TAX_CATEGORY_ID", nullable = true, insertable = true, updatable = true, unique = false)
	private String taxCategoryId;

	public String getTaxCategoryId() {
		checkDisposed();
		return this._persistence_get_taxCategoryId();
	}

	public void setTaxCategoryId(String taxCategoryId) {
		checkDisposed();
		this._persistence_set_taxCategoryId(taxCategoryId);
	}

	@Column(name = "TAX_SCHEME_ID", nullable = true, insertable = true, updatable = true, unique = false)
	private String taxSchemeId;

	public String getTaxSchemeId() {
		checkDisposed();
		return this._persistence_get_taxSchemeId();
	}

	public void setTaxSchemeId(String taxSchemeId) {
		checkDisposed();
		this._persistence_set_taxSchemeId(taxSchemeId);
	}

	@ManyToOne(fetch=FetchType.LAZY )
	@JoinColumn(name = "X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;

	public BID_XRechnung getXRechnung() {
		checkDisposed();
		return this._persistence_get_xRechnung();
	}

	/**
	 * Keeps both sides of the link consistent.
	 */
	public void setXRechnung(BID_XRechnung xRechnung) {
		checkDisposed();
		// Order matters: the old parent must drop this charge before the reference is overwritten,
		// or its charges collection keeps a stale entry. A null argument only detaches from the
		// old parent.
		if (this._persistence_get_xRechnung() != null) {
			this._persistence_get_xRechnung().internalRemoveFromCharges(this);
		}
		// Changes only this side of the link. Callers of internalSetXRechnung directly must keep
		// the parent's charges collection in step themselves.
		internalSetXRechnung(xRechnung);
		if (this._persistence_get_xRechnung() != null) {
			this._persistence_get_xRechnung().internalAddToCharges(this);
		}
	}

	public void internalSetXRechnung(BID_XRechnung xRechnung) {
		this._persistence_set_xRechnung(xRechnung);
	}

	public void fillContent() {
		Date _date = new Date();
		BID_XRechnungCharge xrechnungCharge = this;
	
		// Date and time come from one Date instance, so the two stamps describe the same moment.
		xrechnungCharge.setCreationDate(_date);
		xrechnungCharge.setCreationTime(DateHelper.getTime(xrechnungCharge.getCreationDate()));
		// This runs from the @PrePersist hook, so any processed value set before the first persist
		// is reset to false and the creation stamp is set to the moment of insert.
		xrechnungCharge._persistence_set_processed(false);
	}


  @Override
  @PreRemove
  protected void preRemove() {
    
  }


 	@Override
 	public List<Class<? extends IEntity>> getSuperindexEntities() {
 		// No superindexes are declared, so the list is always empty and the superindex methods
 		// below have nothing to do.
 		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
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
	

	
	@PrePersist
	protected void prePersistHook() {
		try {
	   		  fillContent();
		} catch (Exception e) {
			// Rethrowing after logging makes the persist fail instead of storing a row without its
			// creation stamp and processed flag.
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
	 * Kept fixed so serialized instances stay compatible across builds of this class.
	 */
	static final  long serialVersionUID = -2046860386044092312L;
	
	/**
	 * Runtime state only. It is neither mapped to a column nor marshalled to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;


	/**
	 * Called by EclipseLink after cloning. Copies the value holder of
	 * 'xRechnung' and clears the _persistence_listener, _persistence_fetchGroup,
	 * _persistence_session and _persistence_primaryKey of the clone.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
		
		// Without its own copy, the clone would share the original's holder, and setting xRechnung
		// on one would change the other.
		if (_persistence_xRechnung_vh != null) {
			this._persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface) _persistence_xRechnung_vh.clone();
		}
		
		// The clone starts detached from the original's change listener, fetch group, session and
		// key, so tracking of the original is not affected.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}


	@Override
	public Object _persistence_new(PersistenceObject object) {
	    // The argument is ignored. A fresh, unpopulated instance is returned.
	    return new BID_XRechnungCharge();
	}

	/**
	 * Called by EclipseLink to retrieve the value of an attribute hosted in
	 * this entity. Either invoked via attribute getters or directly by
	 * EclipseLink itself.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		// Names are matched by reference (==), not equals(), so only interned names such as the
		// literals EclipseLink uses are recognized. Any other string falls through to the
		// superclass.
		if (attributeName == "reason")
			return reason;
		if (attributeName == "amount")
			return amount;
		if (attributeName == "taxSchemeId")
			return taxSchemeId;
		if (attributeName == "categoryCode")
			return categoryCode;
		if (attributeName == "percent")
			return percent;
		if (attributeName == "baseAmount")
			return baseAmount;
		// Primitive fields are returned boxed.
		if (attributeName == "processed")
			return processed;
		if (attributeName == "multiplierFactor")
			return multiplierFactor;
		if (attributeName == "ccid")
			return ccid;
		if (attributeName == "xRechnung")
			return xRechnung;
		if (attributeName == "taxPercent")
			return taxPercent;
		if (attributeName == "reasonCode")
			return reasonCode;
		if (attributeName == "seq")
			return seq;
		if (attributeName == "taxCategoryId")
			return taxCategoryId;
		return super._persistence_get(attributeName);
	}

	/**
	 * Called by EclipseLink to store the value of an attribute hosted in this
	 * entity. Either invoked via attribute setters or directly by EclipseLink
	 * itself.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Same reference match as in _persistence_get. A value of the wrong type throws
		// ClassCastException. A null for processed, ccid or seq throws NullPointerException on
		// unboxing into the primitive field.
		if (attributeName == "reason") {
			this.reason = (String) value;
			return;
		}
		if (attributeName == "amount") {
			this.amount = (BigDecimal) value;
			return;
		}
		if (attributeName == "taxSchemeId") {
			this.taxSchemeId = (String) value;
			return;
		}
		if (attributeName == "categoryCode") {
			this.categoryCode = (String) value;
			return;
		}
		if (attributeName == "percent") {
			this.percent = (BigDecimal) value;
			return;
		}
		if (attributeName == "baseAmount") {
			this.baseAmount = (BigDecimal) value;
			return;
		}
		if (attributeName == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (attributeName == "multiplierFactor") {
			this.multiplierFactor = (BigDecimal) value;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (attributeName == "xRechnung") {
			this.xRechnung = (BID_XRechnung) value;
			return;
		}
		if (attributeName == "taxPercent") {
			this.taxPercent = (BigDecimal) value;
			return;
		}
		if (attributeName == "reasonCode") {
			this.reasonCode = (String) value;
			return;
		}
		if (attributeName == "seq") {
			this.seq = (Integer) value;
			return;
		}
		if (attributeName == "taxCategoryId") {
			this.taxCategoryId = (String) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'reason'
	 * hosted by this entity.
	 */
	public String _persistence_get_reason() {
		_persistence_checkFetched("reason");
		return this.reason;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'reason' hosted
	 * by this entity.
	 */
	public void _persistence_set_reason(final String reason) {
		// Runs before the change report so a partially fetched object has this attribute loaded
		// and the old value is real.
		_persistence_checkFetchedForSet("reason");
		// The change is reported before assignment, so the listener still sees the old value in
		// the field.
		_persistence_propertyChange("reason", this.reason, reason);
		this.reason = reason;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'amount'
	 * hosted by this entity.
	 */
	public BigDecimal _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return this.amount;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'amount' hosted
	 * by this entity.
	 */
	public void _persistence_set_amount(final BigDecimal amount) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute
	 * 'taxSchemeId' hosted by this entity.
	 */
	public String _persistence_get_taxSchemeId() {
		_persistence_checkFetched("taxSchemeId");
		return this.taxSchemeId;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'taxSchemeId'
	 * hosted by this entity.
	 */
	public void _persistence_set_taxSchemeId(final String taxSchemeId) {
		_persistence_checkFetchedForSet("taxSchemeId");
		_persistence_propertyChange("taxSchemeId", this.taxSchemeId, taxSchemeId);
		this.taxSchemeId = taxSchemeId;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute
	 * 'categoryCode' hosted by this entity.
	 */
	public String _persistence_get_categoryCode() {
		_persistence_checkFetched("categoryCode");
		return this.categoryCode;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'categoryCode'
	 * hosted by this entity.
	 */
	public void _persistence_set_categoryCode(final String categoryCode) {
		_persistence_checkFetchedForSet("categoryCode");
		_persistence_propertyChange("categoryCode", this.categoryCode, categoryCode);
		this.categoryCode = categoryCode;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'percent'
	 * hosted by this entity.
	 */
	public BigDecimal _persistence_get_percent() {
		_persistence_checkFetched("percent");
		return this.percent;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'percent'
	 * hosted by this entity.
	 */
	public void _persistence_set_percent(final BigDecimal percent) {
		_persistence_checkFetchedForSet("percent");
		_persistence_propertyChange("percent", this.percent, percent);
		this.percent = percent;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'baseAmount'
	 * hosted by this entity.
	 */
	public BigDecimal _persistence_get_baseAmount() {
		_persistence_checkFetched("baseAmount");
		return this.baseAmount;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'baseAmount'
	 * hosted by this entity.
	 */
	public void _persistence_set_baseAmount(final BigDecimal baseAmount) {
		_persistence_checkFetchedForSet("baseAmount");
		_persistence_propertyChange("baseAmount", this.baseAmount, baseAmount);
		this.baseAmount = baseAmount;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'processed'
	 * hosted by this entity.
	 */
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'processed'
	 * hosted by this entity.
	 */
	public void _persistence_set_processed(final boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// The listener takes objects, so primitives are boxed for the old and new value.
		_persistence_propertyChange("processed", new Boolean(this.processed),
		    new Boolean(processed));
		this.processed = processed;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute
	 * 'multiplierFactor' hosted by this entity.
	 */
	public BigDecimal _persistence_get_multiplierFactor() {
		_persistence_checkFetched("multiplierFactor");
		return this.multiplierFactor;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute
	 * 'multiplierFactor' hosted by this entity.
	 */
	public void _persistence_set_multiplierFactor(final BigDecimal multiplierFactor) {
		_persistence_checkFetchedForSet("multiplierFactor");
		_persistence_propertyChange("multiplierFactor", this.multiplierFactor,
		    multiplierFactor);
		this.multiplierFactor = multiplierFactor;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'ccid'
	 * hosted by this entity.
	 */
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'ccid' hosted
	 * by this entity.
	 */
	public void _persistence_set_ccid(final long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 * Called by Eclipselink to lazy-initialize the value-holder for the
	 * relation-attribute 'xRechnung'.
	 */
	protected void _persistence_initialize_xRechnung_vh() {
		// Created only once. The holder wraps the current field value and is flagged as newly
		// woven so the next _persistence_get_xRechnung_vh synchronizes it.
		if (_persistence_xRechnung_vh == null) {
			_persistence_xRechnung_vh = new ValueHolder(this.xRechnung);
			_persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Called by Eclipselink to retrieve the value-holder for the
	 * relation-attribute 'xRechnung'. A newly woven or coordinated value-holder
	 * is first synchronized with the attribute.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		if (_persistence_xRechnung_vh.isCoordinatedWithProperty()
						|| _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnung __interimValue = (BID_XRechnung) _persistence_get_xRechnung();
			if (__interimValue != _persistence_xRechnung_vh.getValue()) {
				// The mutator also sets the holder's value, so after this call the field and
				// holder agree.
				_persistence_set_xRechnung(__interimValue); // valueholder will be set in
																										// mutator
			}
		}
		return _persistence_xRechnung_vh;
	}

	/**
	 * Called by EclipseLink to notify this component of its new value holder.
	 * Note: No synchronization.
	 * Method assumes that value holder contains an XRechnung and no list.
	 */
	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_xRechnung_vh = valueHolder;
		// The valueHolder must be non-null because it is dereferenced here. An instantiated holder
		// is copied into the field through the setter only when it differs, so a change event
		// fires only for real changes.
		if (valueHolder.isInstantiated()) {
			// assumes entity as no list
			BID_XRechnung  newXRechnung= (BID_XRechnung) this._persistence_get_xRechnung(); 
			if (newXRechnung != valueHolder.getValue()) {
				this._persistence_set_xRechnung((BID_XRechnung) valueHolder.getValue());
			}
		} else {
            // uninstantiated valueholders can be replaced. no merge needed
            this.xRechnung = null;
		}
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'xRechnung'
	 * hosted by this entity.
	 */
	public BID_XRechnung _persistence_get_xRechnung() {
		_persistence_checkFetched("xRechnung");
		_persistence_initialize_xRechnung_vh();
		// Always reads through the value holder, so with FetchType.LAZY the first call may load
		// the parent from the database.
		this.xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
		return this.xRechnung;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'xRechnung'
	 * hosted by this entity.
	 */
	public void _persistence_set_xRechnung(final BID_XRechnung xRechnung) {
		_persistence_checkFetchedForSet("xRechnung");
		_persistence_initialize_xRechnung_vh();
		this.xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
		// The field is refreshed from the holder first, so the change event receives the previous
		// parent as old value rather than a stale null left by an uninstantiated lazy holder.
		_persistence_propertyChange("xRechnung", this.xRechnung, xRechnung);
		this.xRechnung = xRechnung;
		_persistence_xRechnung_vh.setValue(xRechnung);
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'taxPercent'
	 * hosted by this entity.
	 */
	public BigDecimal _persistence_get_taxPercent() {
		_persistence_checkFetched("taxPercent");
		return this.taxPercent;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'taxPercent'
	 * hosted by this entity.
	 */
	public void _persistence_set_taxPercent(final BigDecimal taxPercent) {
		_persistence_checkFetchedForSet("taxPercent");
		_persistence_propertyChange("taxPercent", this.taxPercent, taxPercent);
		this.taxPercent = taxPercent;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'reasonCode'
	 * hosted by this entity.
	 */
	public String _persistence_get_reasonCode() {
		_persistence_checkFetched("reasonCode");
		return this.reasonCode;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'reasonCode'
	 * hosted by this entity.
	 */
	public void _persistence_set_reasonCode(final String reasonCode) {
		_persistence_checkFetchedForSet("reasonCode");
		_persistence_propertyChange("reasonCode", this.reasonCode, reasonCode);
		this.reasonCode = reasonCode;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute 'seq'
	 * hosted by this entity.
	 */
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
	/**
	 * Called by Eclipselink to store the value of the attribute 'seq' hosted
	 * by this entity.
	 */
	public void _persistence_set_seq(final int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq),
		    new Integer(seq));
		this.seq = seq;
	}

	/**
	 * Called by Eclipselink to retrieve the value of the attribute
	 * 'taxCategoryId' hosted by this entity.
	 */
	public String _persistence_get_taxCategoryId() {
		_persistence_checkFetched("taxCategoryId");
		return this.taxCategoryId;
	}

	/**
	 * Called by Eclipselink to store the value of the attribute 'taxCategoryId'
	 * hosted by this entity.
	 */
	public void _persistence_set_taxCategoryId(final String taxCategoryId) {
		_persistence_checkFetchedForSet("taxCategoryId");
		_persistence_propertyChange("taxCategoryId", this.taxCategoryId, taxCategoryId);
		this.taxCategoryId = taxCategoryId;
	}



}
