/*
 * Persists one tax line of an invoice in table WS61: a tax rate, taxable and tax amounts, a
 * tax-free type, a processed flag and a many-to-one link back to its BID_Invoice. Public getters
 * and setters first reject use after dispose. They then go through the _persistence_get_ and
 * _persistence_set_ accessors, which ask EclipseLink to check fetch groups and report each change
 * before the field is written. The invoice link sits in a value holder so it can load lazily, and
 * setInvoice keeps the invoice's own tax item list in step. Before the first insert, the
 * PrePersist hook stamps creation date and time and clears the processed flag.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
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
@Table(name="WS61")
public class BID_InvoiceTaxListItem extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(BID_InvoiceTaxListItem.class);
	
	private static IPersistenceService persistenceService;
	
	/**
	 * Names the persistence unit "BID" that this entity belongs to.
	 */
	public static String getPersistenceUnit(){
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID(){
		return "";
	}
	
	/**
	 * allocationSize=1 makes each insert draw its own value from the WS61_SEQ sequence instead of
	 * reserving a block of values.
	 */
	@SequenceGenerator(name = "WS61_SEQ",allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS61_SEQ")
	@Hidden
	@Column(name="SEQ")
    private int seq;
	
    @Column(name="CCID")
    private long ccid;
	
	
	@Column( name="PROCESSED")
	private boolean processed;
	
	/**
	 * Precision 7 and scale 2 allow at most 99999.99. The display format shows two decimals and
	 * groups thousands, so 19 reads as 19.00.
	 */
	@Column(precision=7, scale=2, name="TAX_RATE")
	@Properties(
		properties = {
			@Property(key="decimalformat",
				value="##,##0.00")
		}
	)
	@Valid
	private BigDecimal taxRate;
	
	/**
	 * Precision 14 and scale 4 leave ten integer digits. The format shows at least two and at most
	 * four decimals, so 1234.5 reads as 1,234.50 and 1234.5678 stays 1,234.5678.
	 */
	@Column(precision=14, scale=4, name="TAXABLE_AMOUNT")
	@Properties(
		properties = {
			@Property(key="decimalformat",
				value="#,###,###,##0.00##")
		}
	)
	@Valid
	private BigDecimal taxableAmount;
	
	/**
	 * Same storage and display rules as taxableAmount.
	 */
	@Column(precision=14, scale=4, name="TAX_AMOUNT")
	@Properties(
		properties = {
			@Property(key="decimalformat",
				value="#,###,###,##0.00##")
		}
	)
	@Valid
	private BigDecimal taxAmount;
	
	@Column( name="TAX_FREE_TYPE")
	private String taxFreeType;
	
	/**
	 * LAZY fetch means the referenced invoice is read through _persistence_invoice_vh and may be
	 * loaded only on first access.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="INVOICE_ID")
	private BID_Invoice invoice;
	
	
	
	static final long serialVersionUID = 2089135826145767660L;
	/**
	 * Holds the invoice reference for lazy loading. Transient and XmlTransient keep it out of the
	 * WS61 columns and out of XML output.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;

	/**
	 * Every public accessor calls this first, so any get or set after dispose fails with a
	 * RuntimeException that names the object.
	 */
	private void checkDisposed(){
		if(this.isDisposed()){
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	/**
	 * Returns early on repeat calls, so disposing twice does not run the base class disposal
	 * again.
	 */
	@Dispose
	public void dispose() {
		if(this.isDisposed()){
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
	
	public BigDecimal getTaxRate() {
		checkDisposed();
		return this._persistence_get_taxRate();
	}
	
	public void setTaxRate(BigDecimal taxRate) {
		checkDisposed();
		this._persistence_set_taxRate(taxRate);
	}
	
	public BigDecimal getTaxableAmount() {
		checkDisposed();
		return this._persistence_get_taxableAmount();
	}
	
	public void setTaxableAmount(BigDecimal taxableAmount) {
		checkDisposed();
		this._persistence_set_taxableAmount(taxableAmount);
	}
	
	public BigDecimal getTaxAmount() {
		checkDisposed();
		return this._persistence_get_taxAmount();
	}
	
	public void setTaxAmount(BigDecimal taxAmount) {
		checkDisposed();
		this._persistence_set_taxAmount(taxAmount);
	}
	
	public String getTaxFreeType() {
		checkDisposed();
		return this._persistence_get_taxFreeType();
	}
	
	public void setTaxFreeType(String taxFreeType) {
		checkDisposed();
		this._persistence_set_taxFreeType(taxFreeType);
	}

	public BID_Invoice getInvoice() {
		checkDisposed();
		return this._persistence_get_invoice();
	}
	
	/**
	 * Keeps both sides of the association consistent: the item is removed from its previous
	 * invoice's tax list, the reference is replaced, and the item is added to the new invoice's
	 * list. Passing null detaches the item and adds it nowhere. With no previous invoice, the
	 * removal step is skipped.
	 */
	public void setInvoice(BID_Invoice invoice) {
		checkDisposed();
		if (this._persistence_get_invoice() != null) {
			this._persistence_get_invoice().internalRemoveFromTaxListItems(this);
		}
		internalSetInvoice(invoice);
		if (this._persistence_get_invoice() != null) {
			this._persistence_get_invoice().internalAddToTaxListItems(this);
		}
	}
	
	/**
	 * Changes only this side of the link, with no disposal check and no list update on the
	 * invoice, so calling it alone leaves the invoice's tax list out of step.
	 */
	public void internalSetInvoice(BID_Invoice invoice) {
		this._persistence_set_invoice(invoice);
	}


	
	/**
	 * Both creation fields come from one Date, so the date and time agree. processed is forced to
	 * false here, so an item set to true before its first persist is still stored as unprocessed.
	 */
	public void fillContent() {
		
		
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		this._persistence_set_processed(false);
		
		
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		
		
		
	}
	
	/**
	 * No superindexes are defined, so this always returns a new empty list and the rebuild methods
	 * below do nothing.
	 */
	@Override
	public java.util.List<Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<Class<? extends IEntity>> superindexes = new java.util.ArrayList<>();
		
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {
		
	}
	
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
		
	}
	
	public static boolean needsFullySuperindexRebuild() {
		boolean needsFullySuperindexRebuild = false;
		
		return needsFullySuperindexRebuild;
	}
	
	/**
	 * Runs fillContent before insert. Any runtime failure is logged and rethrown, so the persist
	 * call fails instead of storing the row without its creation stamp.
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
	 * Gives the copy its own clone of the invoice value holder, so changing the copy's link does
	 * not touch the original. It also clears listener, fetch group, session and primary key, so
	 * the copy is not tied to the source's session or identity.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(this._persistence_invoice_vh != null) {
			this._persistence_invoice_vh = (WeavedAttributeValueHolderInterface)this._persistence_invoice_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}


	/**
	 * Returns a fresh empty instance; parent is not used.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		return new BID_InvoiceTaxListItem();
	}
	
	// Attribute names are interned by EclipseLink, so identity comparison is used
	public Object _persistence_get(String name) {
		if (name == "processed") {
			return this.processed;
		}
		if (name == "taxRate") {
			return this.taxRate;
		}
		if (name == "taxableAmount") {
			return this.taxableAmount;
		}
		if (name == "taxFreeType") {
			return this.taxFreeType;
		}
		if (name == "ccid") {
			return this.ccid;
		}
		if (name == "invoice") {
			return this.invoice;
		}
		if (name == "taxAmount") {
			return this.taxAmount;
		}
		if (name == "seq") {
			return this.seq;
		}
		// Names not matched above, such as inherited attributes, are resolved by the base class.
		// Primitive fields come back boxed.
		return super._persistence_get(name);
	}

	/**
	 * Sets a field by attribute name without sending a change event. For processed, ccid and seq
	 * the cast unboxes into a primitive, so a null value throws NullPointerException and a value
	 * of the wrong boxed type throws ClassCastException.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "processed") {
			this.processed = (Boolean)value;
			return;
		}
		if (name == "taxRate") {
			this.taxRate = (BigDecimal)value;
			return;
		}
		if (name == "taxableAmount") {
			this.taxableAmount = (BigDecimal)value;
			return;
		}
		if (name == "taxFreeType") {
			this.taxFreeType = (String)value;
			return;
		}
		if (name == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if (name == "invoice") {
			this.invoice = (BID_Invoice)value;
			return;
		}
		if (name == "taxAmount") {
			this.taxAmount = (BigDecimal)value;
			return;
		}
		if (name == "seq") {
			this.seq = (Integer)value;
			return;
		}
		super._persistence_set(name, value);
	}
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return processed;
	}

	/**
	 * The change event is sent with the old and new values before the field is written. Writing
	 * first would report the new value as the old one. The other property setters follow the same
	 * order.
	 */
	public void _persistence_set_processed(boolean value) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(value));
		processed = value;
	}


	public BigDecimal _persistence_get_taxRate() {
		this._persistence_checkFetched("taxRate");
		return taxRate;
	}

	public void _persistence_set_taxRate(BigDecimal value) {
		this._persistence_checkFetchedForSet("taxRate");
		this._persistence_propertyChange("taxRate", this.taxRate, value);
		taxRate = value;
	}


	public BigDecimal _persistence_get_taxableAmount() {
		this._persistence_checkFetched("taxableAmount");
		return taxableAmount;
	}

	public void _persistence_set_taxableAmount(BigDecimal value) {
		this._persistence_checkFetchedForSet("taxableAmount");
		this._persistence_propertyChange("taxableAmount", this.taxableAmount, value);
		taxableAmount = value;
	}


	public String _persistence_get_taxFreeType() {
		this._persistence_checkFetched("taxFreeType");
		return taxFreeType;
	}

	public void _persistence_set_taxFreeType(String value) {
		this._persistence_checkFetchedForSet("taxFreeType");
		this._persistence_propertyChange("taxFreeType", this.taxFreeType, value);
		taxFreeType = value;
	}


	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long value) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(value));
		ccid = value;
	}


	

	/**
	 * Creates the holder on first use from the current field value. The newly-created flag tells
	 * _persistence_get_invoice_vh that the field, not the holder, holds the current value.
	 */
	protected void _persistence_initialize_invoice_vh() {
		if (_persistence_invoice_vh == null) {
			_persistence_invoice_vh = new ValueHolder(invoice);
			_persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is new or coordinated with the field, it is first aligned with the field
	 * through _persistence_set_invoice. EclipseLink therefore receives a holder that matches what
	 * the object shows.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
		_persistence_initialize_invoice_vh();
		if (_persistence_invoice_vh.isCoordinatedWithProperty() || _persistence_invoice_vh.isNewlyWeavedValueHolder()) {
			BID_Invoice value = (BID_Invoice) this._persistence_get_invoice();
			if (value != _persistence_invoice_vh.getValue()) {
				this._persistence_set_invoice(value);
			}
		}
		return _persistence_invoice_vh;
	}

	/**
	 * An uninstantiated holder means the invoice has not been loaded, so the field is cleared and
	 * the next _persistence_get_invoice takes the value from the holder. An instantiated holder's
	 * value is copied into the field only if it differs.
	 */
	public void _persistence_set_invoice_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_invoice_vh = value;
		if (value.isInstantiated()) {
			BID_Invoice actualObject = (BID_Invoice) this._persistence_get_invoice();
			Object newValue = value.getValue();
			if (actualObject != newValue)  {
				this._persistence_set_invoice((BID_Invoice) newValue);
			}
		} else {
			this.invoice = null;
		}
	}

	/**
	 * Reading through the holder may trigger loading of the lazy invoice; the loaded value is then
	 * cached in the field.
	 */
	public BID_Invoice _persistence_get_invoice() {
		this._persistence_checkFetched("invoice");
		_persistence_initialize_invoice_vh();
		this.invoice = (BID_Invoice) _persistence_invoice_vh.getValue();
		return invoice;
	}

	/**
	 * The field is refreshed from the holder first, so the change event reports the real previous
	 * invoice. Then the field and the holder both receive the new value.
	 */
	public void _persistence_set_invoice(BID_Invoice value) {
		this._persistence_checkFetchedForSet("invoice");
		_persistence_initialize_invoice_vh();
		this.invoice = (BID_Invoice) _persistence_invoice_vh.getValue();
		this._persistence_propertyChange("invoice", this.invoice, value);
		this.invoice = value;
		_persistence_invoice_vh.setValue(value);
	}

	public BigDecimal _persistence_get_taxAmount() {
		this._persistence_checkFetched("taxAmount");
		return taxAmount;
	}

	public void _persistence_set_taxAmount(BigDecimal value) {
		this._persistence_checkFetchedForSet("taxAmount");
		this._persistence_propertyChange("taxAmount", this.taxAmount, value);
		taxAmount = value;
	}


	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int value) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(value));
		seq = value;
	}

}
