/*
 * Maps one allowance or charge line of a BID_XRechnungExportableItem to table WS98: a percentage,
 * a reason text, a tax percentage, a category code, a charge flag, plus ccid and processed
 * columns. Public getters and setters first reject a disposed object, then go through the
 * _persistence_get_/_persistence_set_ accessors, which check the fetch group and report a property
 * change before touching the field. The lazy exportableItem link is read and written through a
 * value holder, and setExportableItem also keeps the item's allowance collection in step. On
 * persist, fillContent stamps the creation date and time and sets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.ArrayList;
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS98")
public class BID_XRechnungExportableItemAllowance extends BaseSEQ implements IEntity,
    PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	  private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemAllowance.class);
	  
	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID(){
		return "";
	}

/**
 * With allocationSize 1, each new row takes exactly one value from WS98_SEQ and no block of ids is
 * reserved in memory.
 */
@SequenceGenerator(name="WS98_SEQ",		allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS98_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	@Column(name="CCID")
	private long ccid;
	
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * Precision 8 and scale 2 allow six integer digits and two decimals, e.g. 12.50; the
	 * decimalformat pattern shows 1234.5 as "1,234.50".
	 */
	@Column(precision=8,scale=2,name="PERCENT")
	@Properties(
		properties = {
			@Property(key="decimalformat",value="###,##0.00")		}
	)
	@Valid	
	private BigDecimal percent;
	
	@Column(name="REASON")
	private String reason;
	
	@Column(precision=8,scale=2,name="TAX_PERCENT")
	@Properties(
		properties = {
			@Property(key="decimalformat",value="###,##0.00")		}
	)
	@Valid	
	private BigDecimal taxPercent;
	
	@Column(name="CATEGORY_CODE")
	private String categoryCode;
	
	@Column(name="CHARGE")
	private boolean charge;
	
	/**
	 * Lazy link to the owning item; the value is held in _persistence_exportableItem_vh and the
	 * field is only a copy of that holder's content.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="EXPORTABLE_ITEM_ID")
	private BID_XRechnungExportableItem exportableItem;
	
	/**
	 * Throws when isDisposed() reports true; every public getter and setter calls this first, so a
	 * disposed entity can be neither read nor changed.
	 */
	private void checkDisposed() {
 		if(isDisposed()) {
 			throw new RuntimeException("Object already disposed: "+this);
 		}
 	}
	
	/**
	 * Returns early when already disposed; otherwise disposal is left to the base class.
	 */
	@Dispose
	public void dispose() {
 		if(isDisposed()) {
 			return;
 		}
 		
 		super.dispose();
	}
	
	/**
	 * Reads go through the _persistence_get_ accessor so the fetch-group check runs before the
	 * field is returned.
	 */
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
	
	public BigDecimal getPercent() { 
		checkDisposed();
		return _persistence_get_percent();
	}
	
	public void setPercent(BigDecimal percent) {
		checkDisposed();
		_persistence_set_percent(percent);
	}
	
	public String getReason() { 
		checkDisposed();
		return _persistence_get_reason();
	}
	
	public void setReason(String reason) {
		checkDisposed();
		_persistence_set_reason(reason);
	}
	
	public BigDecimal getTaxPercent() { 
		checkDisposed();
		return _persistence_get_taxPercent();
	}
	
	public void setTaxPercent(BigDecimal taxPercent) {
		checkDisposed();
		_persistence_set_taxPercent(taxPercent);
	}
	
	public String getCategoryCode() { 
		checkDisposed();
		return _persistence_get_categoryCode();
	}
	
	public void setCategoryCode(String categoryCode) {
		checkDisposed();
		_persistence_set_categoryCode(categoryCode);
	}
	
	public boolean getCharge() { 
		checkDisposed();
		return _persistence_get_charge();
	}
	
	public void setCharge(boolean charge) {
		checkDisposed();
		_persistence_set_charge(charge);
	}
	
	public BID_XRechnungExportableItem getExportableItem() { 
		checkDisposed();
		return _persistence_get_exportableItem();
	}
	
	/**
	 * Keeps both sides of the link consistent: the old item drops this allowance from its
	 * collection, the reference is replaced, then the new item adds it. The removal has to come
	 * before internalSetExportableItem, because afterwards the old item can no longer be read;
	 * passing null only detaches.
	 */
	public void setExportableItem(BID_XRechnungExportableItem exportableItem) {
		checkDisposed();
		if (_persistence_get_exportableItem() != null) {
			_persistence_get_exportableItem().internalRemoveFromItemAllowances(this);
		} 
		this.internalSetExportableItem(exportableItem);
		if (_persistence_get_exportableItem() != null) {
			_persistence_get_exportableItem().internalAddToItemAllowances(this);
		} 
	}
	
	/**
	 * Changes only this side of the link; the item's allowance collection is left untouched.
	 */
	public void internalSetExportableItem(BID_XRechnungExportableItem exportableItem) {
		_persistence_set_exportableItem(exportableItem);
	}
	/**
	 * Uses one Date for both stamps, so creation time is derived by DateHelper from the very date
	 * just stored; processed is reset through the persistence setter so change tracking records
	 * it.
	 */
	public void fillContent () {
		java.util.Date _date = new java.util.Date ();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		_persistence_set_processed(false);
	}
	@PreRemove
	protected void preRemove () {
	}
	/**
	 * Returns a new empty list on each call, so no other entity types are indexed from this one.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
	List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}
	/**
	 * Does nothing, as this type has no superindexes to maintain; the same holds for the full
	 * rebuild below.
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	public static boolean needsFullySuperindexRebuild() {
	    	return false;
	    }
	/**
	 * Runs fillContent before insert; a failure is logged and rethrown, so the persist aborts
	 * rather than storing a row without creation stamps.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			this.fillContent();
		}catch(Exception e) {
			log.error("exception in prePersistHook: ",e);
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}
	
	static final long serialVersionUID = -465819712683211257L;
	
	/**
	 * Gives the clone its own copy of the lazy value holder so loading it does not affect the
	 * original, and clears listener, fetch group, session and primary key so the clone is not
	 * bound to the original's session or identity.
	 */
	public Object _persistence_post_clone() {
	    super._persistence_post_clone();
		if (_persistence_exportableItem_vh != null) {
			_persistence_exportableItem_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_exportableItem_vh.clone();
		}
	    this._persistence_listener = null;
	    this._persistence_fetchGroup = null;
	    this._persistence_session = null;
	    this._persistence_primaryKey = null;
	    return this;
	}
	
	/**
	 * Factory for a fresh, empty instance; the passed object is not used.
	 */
	public Object _persistence_new(PersistenceObject object) {
		return new BID_XRechnungExportableItemAllowance();
	}
	
	/**
	 * Names are compared with ==, so only the identical String object (e.g. the same interned
	 * literal) matches; any other name falls through to the base class. Fields are returned raw,
	 * with no fetch check, and exportableItem is the field copy, not the holder's content.
	 */
	public Object _persistence_get(String attributeName) {
		if(attributeName== "reason") {
			return this.reason;
		}
		if(attributeName== "charge") {
			return this.charge;
		}
		if(attributeName== "categoryCode") {
			return this.categoryCode;
		}
		if(attributeName== "percent") {
			return this.percent;
		}
		if(attributeName== "processed") {
			return this.processed;
		}
		if(attributeName== "ccid") {
			return this.ccid;
		}
		if(attributeName== "exportableItem") {
			return this.exportableItem;
		}
		if(attributeName== "taxPercent") {
			return this.taxPercent;
		}
		if(attributeName== "seq") {
			return this.seq;
		}
		return super._persistence_get(attributeName);
	}
	
	/**
	 * Same == matching as above; fields are written directly with no change event. The primitive
	 * casts unbox, so a null value for charge, processed, ccid or seq throws NullPointerException.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if(attributeName== "reason") {
			this.reason = (String) value;
			return;
		}
		if(attributeName== "charge") {
			this.charge = (boolean) value;
			return;
		}
		if(attributeName== "categoryCode") {
			this.categoryCode = (String) value;
			return;
		}
		if(attributeName== "percent") {
			this.percent = (BigDecimal) value;
			return;
		}
		if(attributeName== "processed") {
			this.processed = (boolean) value;
			return;
		}
		if(attributeName== "ccid") {
			this.ccid = (long) value;
			return;
		}
		if(attributeName== "exportableItem") {
			this.exportableItem = (BID_XRechnungExportableItem) value;
			return;
		}
		if(attributeName== "taxPercent") {
			this.taxPercent = (BigDecimal) value;
			return;
		}
		if(attributeName== "seq") {
			this.seq = (int) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}
	/**
	 * Each accessor pair follows one pattern: the getter checks that the attribute is fetched; the
	 * setter checks it may be set, fires the change with the old value still in the field, and
	 * only then assigns.
	 */
	public String _persistence_get_reason() {
		this._persistence_checkFetched("reason");
	    return this.reason;
	}
	public void _persistence_set_reason(String reason) {
		this._persistence_checkFetchedForSet("reason");
	    this._persistence_propertyChange("reason", this.reason, reason);
	    this.reason = reason;
	}
	public boolean _persistence_get_charge() {
		this._persistence_checkFetched("charge");
	    return this.charge;
	}
	public void _persistence_set_charge(boolean charge) {
		this._persistence_checkFetchedForSet("charge");
	    // Primitive old and new values are boxed because the change event takes objects.
	    this._persistence_propertyChange("charge", new Boolean(this.charge), new Boolean(charge));
	    this.charge = charge;
	}
	public String _persistence_get_categoryCode() {
		this._persistence_checkFetched("categoryCode");
	    return this.categoryCode;
	}
	public void _persistence_set_categoryCode(String categoryCode) {
		this._persistence_checkFetchedForSet("categoryCode");
	    this._persistence_propertyChange("categoryCode", this.categoryCode, categoryCode);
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
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
	    return this.processed;
	}
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
	    this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
	    this.processed = processed;
	}
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
	    return this.ccid;
	}
	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
	    this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
	    this.ccid = ccid;
	}
	/**
	 * Transient and excluded from XML, so the holder is neither stored as a column nor serialized;
	 * it wraps the lazy exportableItem reference.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_exportableItem_vh;
	
	/**
	 * Creates a holder around the current field value only when none exists yet, and marks it as
	 * newly created so later reads treat it accordingly.
	 */
	protected void _persistence_initialize_exportableItem_vh() {
		if (_persistence_exportableItem_vh == null) {
			_persistence_exportableItem_vh = new org.eclipse.persistence.indirection.ValueHolder(exportableItem);
			((org.eclipse.persistence.indirection.ValueHolder)_persistence_exportableItem_vh).setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * For a holder that follows the property or is newly created, reading through the getter loads
	 * the value; if that differs from the holder's content, it is set again so field and holder
	 * agree before the holder is handed out.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_exportableItem_vh() {
		_persistence_initialize_exportableItem_vh();
		if (_persistence_exportableItem_vh.isCoordinatedWithProperty() || _persistence_exportableItem_vh.isNewlyWeavedValueHolder()) {
			// this will force the initialization of the indirection object
			BID_XRechnungExportableItem item = _persistence_get_exportableItem();
			if (item != _persistence_exportableItem_vh.getValue()) {
				_persistence_set_exportableItem(item);
			}
		}
		return _persistence_exportableItem_vh;
	}
	
	/**
	 * When the new holder is already loaded, its value is applied through the setter so change
	 * tracking sees it; otherwise the field is cleared and the next getter reads through the
	 * holder.
	 */
	public void _persistence_set_exportableItem_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_exportableItem_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			// set the attribute value through the entity to ensure that the change tracking is set correctly
			BID_XRechnungExportableItem item = _persistence_get_exportableItem();
			Object value = valueHolder.getValue();
			if (item != value) {
				_persistence_set_exportableItem((BID_XRechnungExportableItem)value);
			}
		} else {
			this.exportableItem = null;
		}
	}
	
	/**
	 * The field is refreshed from the holder on every read, so the holder stays the source of the
	 * value.
	 */
	public BID_XRechnungExportableItem _persistence_get_exportableItem() {
		_persistence_checkFetched("exportableItem");
		_persistence_initialize_exportableItem_vh();
		this.exportableItem = (BID_XRechnungExportableItem)_persistence_exportableItem_vh.getValue();
		return this.exportableItem;
	}
	
	/**
	 * The old value is re-read from the holder first so the change event reports the real previous
	 * item; then field and holder are both set to the new one.
	 */
	public void _persistence_set_exportableItem(BID_XRechnungExportableItem exportableItem) {
		_persistence_checkFetchedForSet("exportableItem");
		_persistence_initialize_exportableItem_vh();
		this.exportableItem = (BID_XRechnungExportableItem)_persistence_exportableItem_vh.getValue();
	    this._persistence_propertyChange("exportableItem", this.exportableItem, exportableItem);
	    this.exportableItem = exportableItem;
	    _persistence_exportableItem_vh.setValue(exportableItem);
	}
	public BigDecimal _persistence_get_taxPercent() {
		this._persistence_checkFetched("taxPercent");
	    return this.taxPercent;
	}
	public void _persistence_set_taxPercent(BigDecimal taxPercent) {
		this._persistence_checkFetchedForSet("taxPercent");
	    this._persistence_propertyChange("taxPercent", this.taxPercent, taxPercent);
	    this.taxPercent = taxPercent;
	}
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
	    return this.seq;
	}
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
	    this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
	    this.seq = seq;
	}
}
