/*
 * Stores one tax total as a JPA entity in table XS07: amount, currency id, processed flag, ccid
 * and sequence number. Each tax total belongs to one BID_XRechnung and owns a list of
 * BID_XRechnungTaxSubtotal children. Most public accessors first call checkDisposed and then go
 * through the _persistence_get_/_persistence_set_ accessors, which run EclipseLink fetch-group
 * checks before touching a field. setXRechnung keeps the parent's tax-total list in step, while
 * subtotal membership is changed by setting the subtotal's taxTotal. Before insert, prePersistHook
 * calls fillContent to stamp the creation date and time.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The BID_XRechnungTaxTotal
 * 
 *  -----BASE-----
 *   Modelname: BaseSEQ 
 */
@Entity
@Table(name = "XS07")
public class BID_XRechnungTaxTotal extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy {



	/**
	 * Shared logger, written to only by prePersistHook when fillContent fails.
	 */
	private static org.slf4j.Logger log = 
			org.slf4j.LoggerFactory.getLogger(BID_XRechnungTaxTotal.class);
	
	/**
	 * The persistenceunit to be used
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
	/**
	 * The multi tenancy property id to be used
	 */
	public static String GetMultiTenantPropertyID() {
			return "";	
	}
	/**
	 * Lookup value for persistenceservice
	 */
	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;
	
	/**
	 * checks if already disposed
	 */
	private void checkDisposed() {
	// The single-value getters and setters call this first, so any access after dispose() fails
	// with a RuntimeException whose message includes toString().
	if(isDisposed()) {
		throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
	}
	}

	/**
	 * Cleanup at deletion. 
	 * 
	 */
	@Dispose
	public void dispose() {
	// A repeated call is a no-op, so children and the base class are not disposed twice.
	if(isDisposed())  return;	
	try {
			
				// Reads the raw accessor rather than getTaxSubtotals, so no checkDisposed runs
				// here; with no list loaded, control goes straight to the finally block.
				if(this._persistence_get_taxSubtotals() != null) {
					for(BID_XRechnungTaxSubtotal bID_XRechnungTaxSubtotal : (List<BID_XRechnungTaxSubtotal>) this._persistence_get_taxSubtotals()) {
						bID_XRechnungTaxSubtotal.dispose();
						}	
					// disconnect related entities
					this._persistence_set_taxSubtotals(null);
					// The finally block still runs after this return, so super.dispose() is
					// reached on both paths, after the children.
					return;
					}
				}
			finally {
			  super.dispose();
		}
	}
	
	/**
	 * The primary key comes from sequence XS07_SEQ; allocationSize 1 makes each insert draw one
	 * value rather than a cached block.
	 */
	@SequenceGenerator(name = "XS07_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "XS07_SEQ")
	@Hidden
	@Column(name="SEQ")
		
	private int seq;

	/** 
	 * 
	 * The getter for seq
	 */
	
	public int getSeq() { 
		checkDisposed();
		return this._persistence_get_seq();
	}

	/** 
	 * The setter for seq
	 * @param int seq
	 */
	
	public void setSeq(int seq) { 
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	@Column(name="CCID")
		
	private long ccid;

	/** 
	 * 
	 * The getter for ccid
	 */
	
	public long getCcid() { 
		checkDisposed();
		return this._persistence_get_ccid();
	}

	/** 
	 * The setter for ccid
	 * @param long ccid
	 */
	
	public void setCcid(long ccid) { 
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	@Column(name="PROCESSED")
		
	private boolean processed;

	/** 
	 * 
	 * The getter for processed
	 */
	
	public boolean getProcessed() { 
		checkDisposed();
		return this._persistence_get_processed();
	}

	/** 
	 * The setter for processed
	 * @param boolean processed
	 */
	
	public void setProcessed(boolean processed) { 
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	/**
	 * Precision 8 with scale 2 allows at most six integer digits, for example 999999.99. The
	 * decimalformat property renders 1234.5 as 1,234.50.
	 */
	@Column(precision = 8, scale = 2,name="TAX_AMOUNT")
	@Properties(properties={@Property(key = "decimalformat", value = "###,##0.00")})
	@Valid
		
	private java.math.BigDecimal taxAmount;

	/** 
	 * 
	 * The getter for taxAmount
	 */
	
	public java.math.BigDecimal getTaxAmount() { 
		checkDisposed();
		return this._persistence_get_taxAmount();
	}

	/** 
	 * The setter for taxAmount
	 * @param BigDecimal taxAmount
	 */
	
	public void setTaxAmount(java.math.BigDecimal taxAmount) { 
		checkDisposed();
		this._persistence_set_taxAmount(taxAmount);
	}
	@Column(name="CURRENCY_ID")
		
	private String currencyId;

	/** 
	 * 
	 * The getter for currencyId
	 */
	
	public String getCurrencyId() { 
		checkDisposed();
		return this._persistence_get_currencyId();
	}

	/** 
	 * The setter for currencyId
	 * @param String currencyId
	 */
	
	public void setCurrencyId(String currencyId) { 
		checkDisposed();
		this._persistence_set_currencyId(currencyId);
	}
	

	/**
	 * Lazy owning side of the parent link, stored in column X_RECHNUNG_ID; its value lives in the
	 * value holder _persistence_xRechnung_vh below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "X_RECHNUNG_ID")
	private net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung;
    /** 
	 * 
	 * The getter for BID_XRechnung attribute xRechnung
     */
    public net.pelnono.app.bdi.ex.model.entities.BID_XRechnung getXRechnung() {
		checkDisposed();
		return  this._persistence_get_xRechnung();
    }

    /** 
     * The setter for BID_XRechnung attribute xRechnung
     */ 
	public void setXRechnung(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung) {
		checkDisposed();
		// Detaches from the old parent's list before switching, so one tax total never stays in
		// two parents' lists. Passing null only detaches.
		if(this._persistence_get_xRechnung() != null){
			this._persistence_get_xRechnung().internalRemoveFromTaxTotals(this);
		}
		this.internalSetXRechnung(xRechnung);
		if(this._persistence_get_xRechnung() != null){
			this._persistence_get_xRechnung().internalAddToTaxTotals(this);
		} 
	}
    /**
     * Sets only this side of the link and touches neither parent's list; setXRechnung wraps it
     * with the list updates.
     */
    public void internalSetXRechnung(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung){
		this._persistence_set_xRechnung(xRechnung);
    }
    
	/**
	 * Inverse side, mapped by the subtotal's taxTotal field and loaded eagerly; removing this
	 * entity cascades to its subtotals, and orphanRemoval deletes subtotals dropped from the list.
	 */
	@JoinColumn(name = "TAX_SUBTOTALS_ID")			
	@OneToMany(mappedBy = "taxTotal", cascade = CascadeType.REMOVE, orphanRemoval = true, fetch = FetchType.EAGER)
	private List<BID_XRechnungTaxSubtotal> taxSubtotals;
	
    /** 
	 * 
	 * The getter for the readonly list of BID_XRechnungTaxSubtotal attribute taxSubtotals
     */
	public List<BID_XRechnungTaxSubtotal> getTaxSubtotals(){
		checkDisposed();
		// The view is read-only, so changes must go through add/remove and update both sides
		// together.
		return Collections.unmodifiableList(internalGetTaxSubtotals());
	}
	/** 
     * The setter for the list of BID_XRechnungTaxSubtotal attribute taxSubtotals
	 */
	public void setTaxSubtotals(List<BID_XRechnungTaxSubtotal> newTaxSubtotals ){
		// Iterates over a copy because removals can shrink the live list mid-loop. A null argument
		// throws NullPointerException only after all old elements have been removed.
		for (BID_XRechnungTaxSubtotal oldElement : new ArrayList<>(internalGetTaxSubtotals())) {
			removeFromTaxSubtotals(oldElement);
		}
		for (BID_XRechnungTaxSubtotal newElement : newTaxSubtotals) {
			addToTaxSubtotals(newElement);
		}
	}
	
    /** 
     * The getter for the list of BID_XRechnungTaxSubtotal attribute taxSubtotals
     *	
     */
    public List<BID_XRechnungTaxSubtotal> internalGetTaxSubtotals() {
		// Creates an empty list on first use, so this never returns null, even on a fresh entity.
		if(this._persistence_get_taxSubtotals() == null){
			this._persistence_set_taxSubtotals(new ArrayList<BID_XRechnungTaxSubtotal>());
		}
    	return this._persistence_get_taxSubtotals();
    }

	/** 
	 * add to the list of BID_XRechnungTaxSubtotal attribute taxSubtotals
	 */
	public void addToTaxSubtotals(BID_XRechnungTaxSubtotal bID_XRechnungTaxSubtotal){
		checkDisposed();
		// Leaves the list untouched; updating this side is left to the subtotal's setTaxTotal.
		bID_XRechnungTaxSubtotal.setTaxTotal(this);
	}
	/** 
	 * remove from the list of BID_XRechnungTaxSubtotal attribute taxSubtotals
	 */
	public void removeFromTaxSubtotals(BID_XRechnungTaxSubtotal bID_XRechnungTaxSubtotal){
		checkDisposed();
		// Detaching happens by clearing the child's taxTotal; if the child leaves this list,
		// orphanRemoval deletes it.
		bID_XRechnungTaxSubtotal.setTaxTotal(null);
	}	
	/** 
	 * add to the list of BID_XRechnungTaxSubtotal attribute taxSubtotals
	 */
	public void internalAddToTaxSubtotals(BID_XRechnungTaxSubtotal bID_XRechnungTaxSubtotal) {
		// Ignores null but not duplicates: adding the same subtotal twice lists it twice.
		if (bID_XRechnungTaxSubtotal == null) {
			return;
		}
		this.internalGetTaxSubtotals().add(bID_XRechnungTaxSubtotal);
	}
	/**
	 * Remove from the list of BID_XRechnungTaxSubtotal attribute taxSubtotals
	 */
	public void internalRemoveFromTaxSubtotals(BID_XRechnungTaxSubtotal bID_XRechnungTaxSubtotal) {
		// Removes only the first equal element and does nothing if the subtotal is absent.
		this.internalGetTaxSubtotals().remove(bID_XRechnungTaxSubtotal);
	}

	
		public void fillContent() {
			// Called from prePersistHook just before insert. It stamps the creation date, derives
			// the creation time from that same date, and marks the record unprocessed.
			java.util.Date _date = new java.util.Date();
	
			this.setCreationDate(_date);
			this.setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this.getCreationDate()));
			this._persistence_set_processed(false);
	}
	@PreRemove
	protected void preRemove() {
		}
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// This entity has no superindexes: each call returns a new empty list, and the update and
		// rebuild methods below do nothing.
		final java.util.ArrayList<Class<? extends IEntity>> superindexes = new java.util.ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	@Override
	public void updateSuperindexes(final javax.persistence.EntityManager entityManager, final PersistenceMode persistenceMode) {
		}
	
	public static void fullyRebuildSuperindexes(final javax.persistence.EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	@PrePersist
	protected  void prePersistHook() {
		// Failures are logged and rethrown, so the persist call fails instead of storing a record
		// without creation data.
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
		
	@PostPersist
	protected  void postPersistHook() {
	}
		
	@PostUpdate
	protected  void postUpdateHook() {
	}
		static final long serialVersionUID = 4909073758311704538L;	
	/**
	 * Holds the lazy xRechnung value. It is transient and XmlTransient, so it is neither stored
	 * nor serialized.
	 */
	@Transient
	@XmlTransient	
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;
	
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Gives the copy its own holder, so changing the clone's parent does not change the
		// original's. Fetch group, session and primary key are cleared on the copy.
		if (_persistence_xRechnung_vh != null) {
			this._persistence_xRechnung_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_xRechnung_vh.clone();
		}
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
		
	/**
	 * Ignores its argument and returns a fresh, empty instance.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
		return new BID_XRechnungTaxTotal();
	}
	
	public Object _persistence_get(String propertyName) {
		// Matches the property name against each attribute and returns the raw field with no fetch
		// checks, boxing primitives; unmatched names go to the superclass.
		if(propertyName == "taxSubtotals") {
			return this.taxSubtotals;
		}
		if(propertyName == "processed") {
			return this.processed;
		}
		if(propertyName == "ccid") {
			return this.ccid;
		}
		if(propertyName == "xRechnung") {
			return this.xRechnung;
		}
		if(propertyName == "taxAmount") {
			return this.taxAmount;
		}
		if(propertyName == "currencyId") {
			return this.currencyId;
		}
		if(propertyName == "seq") {
			return this.seq;
		}
		return super._persistence_get(propertyName);
	}
		
	/**
	 * Casting null to Boolean, Long or Integer and unboxing it into processed, ccid or seq throws
	 * NullPointerException.
	 */
	public void _persistence_set(String propertyName, Object obj) {
		if (propertyName == "taxSubtotals") {
			this.taxSubtotals = (List)obj;
			return;
		}
		if (propertyName == "processed") {
			this.processed = (Boolean)obj;
			return;
		}
		if (propertyName == "ccid") {
			this.ccid = (Long)obj;
			return;
		}
		if (propertyName == "xRechnung") {
			this.xRechnung = (BID_XRechnung)obj;
			return;
		}
		if (propertyName == "taxAmount") {
			this.taxAmount = (java.math.BigDecimal)obj;
			return;
		}
		if (propertyName == "currencyId") {
			this.currencyId = (String)obj;
			return;
		}
		if (propertyName == "seq") {
			this.seq = (Integer)obj;
			return;
		}
		super._persistence_set(propertyName, obj);
	}
	
	
	public List _persistence_get_taxSubtotals(){ 
		
		// Each raw accessor runs the fetch-group check for its attribute before reading or writing
		// the field.
		this._persistence_checkFetched("taxSubtotals");
			return this.taxSubtotals;
		}
	public void _persistence_set_taxSubtotals(List obj){ 
		
				this._persistence_checkFetchedForSet("taxSubtotals");
				this.taxSubtotals = obj;
			}
	public boolean _persistence_get_processed(){ 
		
		this._persistence_checkFetched("processed");
			return this.processed;
		}
	public void _persistence_set_processed(boolean obj){ 
		
				this._persistence_checkFetchedForSet("processed");
				this.processed = obj;
			}
	public long _persistence_get_ccid(){ 
		
		this._persistence_checkFetched("ccid");
			return this.ccid;
		}
	public void _persistence_set_ccid(long obj){ 
		
				this._persistence_checkFetchedForSet("ccid");
				this.ccid = obj;
			}
	
	protected void _persistence_initialize_xRechnung_vh() {
		// Created once, wrapping the current field value, and flagged as newly created so
		// _persistence_get_xRechnung_vh synchronizes it on first use.
		if (this._persistence_xRechnung_vh == null) {
			this._persistence_xRechnung_vh = new org.eclipse.persistence.indirection.ValueHolder(this.xRechnung);
			this._persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		// For a holder that is coordinated with the property or newly created, the field value is
		// written back into it when the two differ.
		if (this._persistence_xRechnung_vh.isCoordinatedWithProperty() || this._persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnung fieldValue = this._persistence_get_xRechnung();
			if (fieldValue != this._persistence_xRechnung_vh.getValue()) {
				this._persistence_set_xRechnung(fieldValue);
			}
		}
		return this._persistence_xRechnung_vh;
	}
	
	public void _persistence_set_xRechnung_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_xRechnung_vh = valueHolder;
		// An instantiated holder's value is copied into the field; otherwise the field is nulled
		// so no stale reference remains.
		if (this._persistence_xRechnung_vh.isInstantiated()) {
			BID_XRechnung fieldValue = this._persistence_get_xRechnung();
			Object holderValue = this._persistence_xRechnung_vh.getValue();
			if (fieldValue != holderValue) {
				this._persistence_set_xRechnung((BID_XRechnung) holderValue);
			}
		} else {
			this.xRechnung = null;
		}
	}

	public BID_XRechnung _persistence_get_xRechnung(){ 
		this._persistence_checkFetched("xRechnung");
			
		this._persistence_initialize_xRechnung_vh();
		// Overwrites the field from the holder on every read, so the holder is the source of truth
		// and the field only caches it.
		this.xRechnung = (BID_XRechnung) this._persistence_xRechnung_vh.getValue();
		
		
		
					return this.xRechnung;
		}
	public void _persistence_set_xRechnung(BID_XRechnung obj){ 
		this._persistence_checkFetchedForSet("xRechnung");
		this._persistence_initialize_xRechnung_vh();
		// Reads the current holder value before replacing it, so field and holder end up pointing
		// at the same new object.
		this.xRechnung = (BID_XRechnung) this._persistence_xRechnung_vh.getValue();
		
		
		
					this.xRechnung = obj;
			
			this._persistence_xRechnung_vh.setValue(obj);
		}
	public java.math.BigDecimal _persistence_get_taxAmount(){ 
		
		this._persistence_checkFetched("taxAmount");
			return this.taxAmount;
		}
	public void _persistence_set_taxAmount(java.math.BigDecimal obj){ 
		
				this._persistence_checkFetchedForSet("taxAmount");
				this.taxAmount = obj;
			}
	public String _persistence_get_currencyId(){ 
		
		this._persistence_checkFetched("currencyId");
			return this.currencyId;
		}
	public void _persistence_set_currencyId(String obj){ 
		
				this._persistence_checkFetchedForSet("currencyId");
				this.currencyId = obj;
			}
	public int _persistence_get_seq(){ 
		
		this._persistence_checkFetched("seq");
			return this.seq;
		}
	public void _persistence_set_seq(int obj){ 
		
				this._persistence_checkFetchedForSet("seq");
				this.seq = obj;
			}}
