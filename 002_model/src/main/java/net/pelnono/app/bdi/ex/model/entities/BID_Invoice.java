/*
 * Maps one row of table WS59 in persistence unit BID to an invoice entity holding scalar header
 * values, two embedded blocks for payment terms and delivery point, a lazily loaded many-to-one
 * link to OSInterchangeHead, and six eagerly loaded child lists. Public getters and setters first
 * reject a disposed instance through checkDisposed, then go through the
 * _persistence_get_/_persistence_set_ accessors, which run the fetch checks before touching a
 * field. Each child list is kept in step from the child side: addTo… and removeFrom… call the
 * child's setInvoice, and the internalAddTo…/internalRemoveFrom… methods are the hooks that change
 * this side's list. Before the first insert, the @PrePersist hook runs fillContent, which stamps
 * the creation date and time, derives the time columns from their dates and resets processed to
 * false. dispose disposes every child, drops the lists and ends in the superclass dispose, after
 * which every checked accessor throws.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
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
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * The persistent class for the WS59 database table.
 * 
 */
@Entity
@Table(name="WS59")
public class BID_Invoice extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy {

	/**
	 * Used in this class only by prePersistHook, to log a failure before it is rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_Invoice.class);

	/**
	 * Returns the persistence unit of this class.
	 */
	public static String getPersistenceUnit() {
		// Names the JPA persistence unit of this entity; it is a constant and does not depend on
		// any instance.
		return "BID";
	}

	/**
	 * Returns the multi tenant property identifier of this class.
	 */
    public static String GetMultiTenantPropertyID() {
		// Static and constant; it never varies per instance.
		return "";
	}

	/**
	 * The persistence service.
	 **/
	private static IPersistenceService persistenceService;
		
	/**
	 * The key of the persistent entity.
	 */
	@SequenceGenerator(name = "WS59_SEQ", allocationSize = 1) @GeneratedValue(strategy = GenerationType.SEQUENCE,generator = "WS59_SEQ") @Hidden @Column(name="SEQ")
	private int seq;
	
	/**
	 * A plain long column; like every primitive field here it holds 0 rather than null when unset,
	 * so in memory a missing value cannot be told apart from zero.
	 */
	@Column(name="CCID")
	private long ccid;
	
	@Column(name="PROCESSED")
	private boolean processed;
	
	@Column(name="DOCUMENT_NAME_CODE")
	private String documentNameCode;
	
	@Column(name="DOCUMENT_NUMBER")
	private String documentNumber;
	
	/**
	 * Mapped with TemporalType.DATE, so only the calendar date reaches DOCUMENT_DATE; the separate
	 * documentTime column is what fillContent derives from this value through DateHelper.getTime.
	 */
	@Column(name="DOCUMENT_DATE") @Temporal(value=TemporalType.DATE) @Properties(properties={@Property(key="date_time",value="SECOND")}) @Valid
	private Date documentDate; 
	
	/**
	 * System generated field from documentDate
	 */
	@Column(name="DOCUMENT_TIME")
	private int documentTime;
	
	/**
	 * Supplier and customer are each held twice, as an id column and an ILN column; this class
	 * sets and reads them independently and never derives one from the other.
	 */
	@Column(name="SUPPLIER_ID")
	private long supplierId;
	
	@Column(name="SUPPLIERILN")
	private long supplierILN;
	
	@Column(name="CUSTOMER_ID")
	private long customerId;
	
	@Column(name="CUSTOMERILN")
	private long customerILN;
	
	@Column(name="SUPPLIER_CUSTOMER_ID")
	private String supplierCustomerId;
	
	@Column(name="BONUS_CODE")
	private String bonusCode;
	
	@Column(name="CURRENCY_CODE")
	private String currencyCode;
	
	/**
	 * EclipseLink's ObjectTypeConverter stores the enum as a String in DATA_ORIGIN through an
	 * explicit table: the constant E is written as "E" and M as "M", and reading maps the strings
	 * back. Only these two pairs are listed, so no other enum constant or column value has a
	 * mapping here.
	 */
	@Column(name="DATA_ORIGIN") @ObjectTypeConverter(name="dataOriginConverter", objectType = net.pelnono.app.bdi.ex.model.entities.EDataOrigin.class, dataType = java.lang.String.class, conversionValues={@ConversionValue(dataValue="E", objectValue="E"),@ConversionValue(dataValue="M", objectValue="M")}) @Convert("dataOriginConverter")
	private EDataOrigin dataOrigin;
	
	/**
	 * Same date-only mapping as documentDate; its companion bookingTime is derived from it by
	 * fillContent at first insert.
	 */
	@Column(name="BOOKING_DATE") @Temporal(value=TemporalType.DATE) @Properties(properties={@Property(key="date_time",value="SECOND")}) @Valid
	private Date bookingDate; 
	
	/**
	 * System generated field from bookingDate
	 */
	@Column(name="BOOKING_TIME")
	private int bookingTime;
	
	/**
	 * Payment terms
	 */
	@Embedded @AttributeOverrides( {
		// Each override points one attribute of the embedded BID_B_PT at its own PT_ column of
		// WS59, so payment terms live in the invoice row and have no table of their own.
		// discountPercentage has precision 7 and scale 2, so at most 99999.99; discountAmount has
		// precision 14 and scale 4, so at most 9999999999.9999.
		@AttributeOverride(name="netDueDays", column=@Column(name="PT_NETDUEDAYS") ),
		@AttributeOverride(name="netDueDate", column=@Column(name="PT_NETDUEDATE") ),
		@AttributeOverride(name="netDueTime", column=@Column(name="PT_NETDUETIME") ),
		@AttributeOverride(name="discountDueDays", column=@Column(name="PT_DISCOUNTDUEDAYS") ),
		@AttributeOverride(name="discountDueDate", column=@Column(name="PT_DISCOUNTDUEDATE") ),
		@AttributeOverride(name="discountDueTime", column=@Column(name="PT_DISCOUNTDUETIME") ),
		@AttributeOverride(name="discountPercentage", column=@Column(name="PT_DISCOUNTPERCENTAGE",precision=7, scale=2) ),
		@AttributeOverride(name="discountAmount", column=@Column(name="PT_DISCOUNTAMOUNT",precision=14, scale=4) )
	} ) @Column(name="PT") @Valid
	private BID_B_PT pt;
	
	/**
	 * Precision 14 with scale 4 leaves ten integer digits, so the largest storable value is
	 * 9999999999.9999. Read as a DecimalFormat pattern, the decimalformat property groups
	 * thousands and shows two to four decimals: 1234.5 becomes 1,234.50 and 1234.56789 becomes
	 * 1,234.5679.
	 */
	@Column(name="TOTAL_LINE_ITEM_AMOUNT",precision=14, scale=4) @Properties(properties={@Property(key="decimalformat",value="#,###,###,##0.00##")}) @Valid
	private BigDecimal totalLineItemAmount;
	
	/**
	 * Same precision, scale and display pattern as totalLineItemAmount; nothing in this class
	 * computes it from the line items or checks it against them.
	 */
	@Column(name="TOTAL_NET_AMOUNT",precision=14, scale=4) @Properties(properties={@Property(key="decimalformat",value="#,###,###,##0.00##")}) @Valid
	private BigDecimal totalNetAmount;
	
	/**
	 * Held as given; no code here relates it to the tax list items.
	 */
	@Column(name="TOTAL_TAX_AMOUNT",precision=14, scale=4) @Properties(properties={@Property(key="decimalformat",value="#,###,###,##0.00##")}) @Valid
	private BigDecimal totalTaxAmount;
	
	/**
	 * Stored as set; the class never checks that it equals the net amount plus the tax amount.
	 */
	@Column(name="TOTAL_MONETARY_AMOUNT",precision=14, scale=4) @Properties(properties={@Property(key="decimalformat",value="#,###,###,##0.00##")}) @Valid
	private BigDecimal totalMonetaryAmount;
	
	/**
	 * Delivery point
	 */
	@Embedded @AttributeOverrides( {
		// Same pattern as the payment terms: the fields of the embedded BID_B_DP map to DP_
		// columns of the invoice row, so a delivery point has no identity or table of its own.
		@AttributeOverride(name="deliveryILN", column=@Column(name="DP_DELIVERYILN") ),
		@AttributeOverride(name="name1", column=@Column(name="DP_NAME1") ),
		@AttributeOverride(name="name2", column=@Column(name="DP_NAME2") ),
		@AttributeOverride(name="street", column=@Column(name="DP_STREET") ),
		@AttributeOverride(name="countryCode", column=@Column(name="DP_COUNTRYCODE") ),
		@AttributeOverride(name="postalCode", column=@Column(name="DP_POSTALCODE") ),
		@AttributeOverride(name="city", column=@Column(name="DP_CITY") )
	} ) @Column(name="DP") @Valid
	private BID_B_DP dp;
	
	/**
	 * bi-directional many-to-one association to OSInterchangeHead
	 */
	@ManyToOne(fetch=FetchType.LAZY) @JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	
	/**
	 * bi-directional one-to-many association to BID_InvoiceItem
	 */
	@JoinColumn(name="INVOICE_ITEMS_ID") @OneToMany(mappedBy="invoice",cascade={CascadeType.REMOVE},orphanRemoval=true,fetch= FetchType.EAGER)
	private List<BID_InvoiceItem> invoiceItems;
	
	/**
	 * bi-directional one-to-many association to BID_InvoiceTaxListItem
	 */
	@JoinColumn(name="TAX_LIST_ITEMS_ID") @OneToMany(mappedBy="invoice",cascade={CascadeType.REMOVE},orphanRemoval=true,fetch= FetchType.EAGER)
	private List<BID_InvoiceTaxListItem> taxListItems;
	
	/**
	 * bi-directional one-to-many association to BID_InvoiceSupplierContact
	 */
	@JoinColumn(name="SUPPLIER_CONTACTS_ID") @OneToMany(mappedBy="invoice",cascade={CascadeType.REMOVE},orphanRemoval=true,fetch= FetchType.EAGER)
	private List<BID_InvoiceSupplierContact> supplierContacts;
	
	/**
	 * bi-directional one-to-many association to BID_InvoiceFreeText
	 */
	@JoinColumn(name="FREE_TEXT_ITEMS_ID") @OneToMany(mappedBy="invoice",cascade={CascadeType.REMOVE},orphanRemoval=true,fetch= FetchType.EAGER)
	private List<BID_InvoiceFreeText> freeTextItems;
	
	/**
	 * bi-directional one-to-many association to BID_InvoiceReferenceListItem
	 */
	@JoinColumn(name="REFERENCE_LIST_ITEMS_ID") @OneToMany(mappedBy="invoice",cascade={CascadeType.REMOVE},orphanRemoval=true,fetch= FetchType.EAGER)
	private List<BID_InvoiceReferenceListItem> referenceListItems;
	
	/**
	 * bi-directional one-to-many association to BID_InvoiceAllowanceOrChargeItem
	 */
	@JoinColumn(name="ALLOWANCE_OR_CHARGE_ITEMS_ID") @OneToMany(mappedBy="invoice",cascade={CascadeType.REMOVE},orphanRemoval=true,fetch= FetchType.EAGER)
	private List<BID_InvoiceAllowanceOrChargeItem> allowanceOrChargeItems;
	
	/**
	 * Fixes the serialized form's version, so instances written with this field layout stay
	 * readable when the class is rebuilt unchanged.
	 */
	static final long serialVersionUID = 5330148557646454726L;
	
	@Transient @XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * JPA needs this no-argument constructor; every list field starts null and is created on
	 * demand by its internalGet… method.
	 */
	public BID_Invoice() {
	}

	/**
	 * Throws a RuntimeException if this instance is already disposed.
	 */
	private void checkDisposed(){
		// isDisposed is inherited; once dispose has run, every public getter, setter and
		// addTo/removeFrom call that passes through here throws a RuntimeException naming this
		// object.
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Disposes this instance by disposing and clearing all contained collection features.
	 */
	@Dispose
	@Override
	public void dispose() {
		// A second dispose returns at once, so the child lists are not walked again and
		// super.dispose runs only once.
		if(isDisposed()) { return; }
		// The finally block makes super.dispose run even if a child's dispose throws; in that case
		// the lists not yet reached are left as they were.
		try {
			// clear bidirectional many
			if (_persistence_get_invoiceItems() != null) {
				// Each child is disposed in turn, and then the list is dropped rather than emptied
				// item by item, so no child goes back through removeFromInvoiceItems.
				for (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem listitem : (List<BID_InvoiceItem>) _persistence_get_invoiceItems()) {
					listitem.dispose();
				}
				// After this the field is null; internalGetInvoiceItems would create a new empty
				// list, but the public getters refuse access first through checkDisposed.
				_persistence_set_invoiceItems(null);
			}
			// clear bidirectional many
			if (_persistence_get_taxListItems() != null) {
				for (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceTaxListItem listitem : (List<BID_InvoiceTaxListItem>) _persistence_get_taxListItems()) {
					listitem.dispose();
				}
				_persistence_set_taxListItems(null);
			}
			// clear bidirectional many
			if (_persistence_get_supplierContacts() != null) {
				for (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceSupplierContact listitem : (List<BID_InvoiceSupplierContact>) _persistence_get_supplierContacts()) {
					listitem.dispose();
				}
				_persistence_set_supplierContacts(null);
			}
			// clear bidirectional many
			if (_persistence_get_freeTextItems() != null) {
				for (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText listitem : (List<BID_InvoiceFreeText>) _persistence_get_freeTextItems()) {
					listitem.dispose();
				}
				_persistence_set_freeTextItems(null);
			}
			// clear bidirectional many
			if (_persistence_get_referenceListItems() != null) {
				for (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem listitem : (List<BID_InvoiceReferenceListItem>) _persistence_get_referenceListItems()) {
					listitem.dispose();
				}
				_persistence_set_referenceListItems(null);
			}
			// clear bidirectional many
			if (_persistence_get_allowanceOrChargeItems() != null) {
				for (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem listitem : (List<BID_InvoiceAllowanceOrChargeItem>) _persistence_get_allowanceOrChargeItems()) {
					listitem.dispose();
				}
				_persistence_set_allowanceOrChargeItems(null);
			}
			
		} finally {
			// always calling the dispose method on the super class
			super.dispose();
		}
	}

	/**
	 * Every scalar getter below takes the same two steps: reject a disposed instance, then read
	 * through the matching _persistence_get_ accessor so that the fetch check runs first.
	 */
	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}
	/**
	 * The key is declared as generated from the WS59_SEQ sequence with allocationSize 1, so each
	 * new id costs one sequence call; this setter writes the field directly like any other.
	 */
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
	
	/**
	 * Reads the stored flag; on a new instance, any value set before persisting is replaced by
	 * false when fillContent runs.
	 */
	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}
	/**
	 * After the first insert this is the only shown path that can set the flag to true.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	
	public String getDocumentNameCode() {
		checkDisposed();
		return this._persistence_get_documentNameCode();
	}
	public void setDocumentNameCode(String documentNameCode) {
		checkDisposed();
		this._persistence_set_documentNameCode(documentNameCode);
	}
	
	public String getDocumentNumber() {
		checkDisposed();
		return this._persistence_get_documentNumber();
	}
	public void setDocumentNumber(String documentNumber) {
		checkDisposed();
		this._persistence_set_documentNumber(documentNumber);
	}
	
	public Date getDocumentDate() {
		checkDisposed();
		return this._persistence_get_documentDate();
	}
	public void setDocumentDate(Date documentDate) {
		checkDisposed();
		this._persistence_set_documentDate(documentDate);
	}
	
	/**
	 * Holds what DateHelper.getTime returned for documentDate at insert time, or the value last
	 * set through setDocumentTime.
	 */
	public int getDocumentTime() {
		checkDisposed();
		return this._persistence_get_documentTime();
	}
	/**
	 * On a new instance, a value set here survives the insert only when documentDate is null;
	 * otherwise fillContent replaces it.
	 */
	public void setDocumentTime(int documentTime) {
		checkDisposed();
		this._persistence_set_documentTime(documentTime);
	}
	
	public long getSupplierId() {
		checkDisposed();
		return this._persistence_get_supplierId();
	}
	public void setSupplierId(long supplierId) {
		checkDisposed();
		this._persistence_set_supplierId(supplierId);
	}
	
	public long getSupplierILN() {
		checkDisposed();
		return this._persistence_get_supplierILN();
	}
	public void setSupplierILN(long supplierILN) {
		checkDisposed();
		this._persistence_set_supplierILN(supplierILN);
	}
	
	public long getCustomerId() {
		checkDisposed();
		return this._persistence_get_customerId();
	}
	public void setCustomerId(long customerId) {
		checkDisposed();
		this._persistence_set_customerId(customerId);
	}
	
	public long getCustomerILN() {
		checkDisposed();
		return this._persistence_get_customerILN();
	}
	public void setCustomerILN(long customerILN) {
		checkDisposed();
		this._persistence_set_customerILN(customerILN);
	}
	
	public String getSupplierCustomerId() {
		checkDisposed();
		return this._persistence_get_supplierCustomerId();
	}
	public void setSupplierCustomerId(String supplierCustomerId) {
		checkDisposed();
		this._persistence_set_supplierCustomerId(supplierCustomerId);
	}
	
	public String getBonusCode() {
		checkDisposed();
		return this._persistence_get_bonusCode();
	}
	public void setBonusCode(String bonusCode) {
		checkDisposed();
		this._persistence_set_bonusCode(bonusCode);
	}
	
	public String getCurrencyCode() {
		checkDisposed();
		return this._persistence_get_currencyCode();
	}
	public void setCurrencyCode(String currencyCode) {
		checkDisposed();
		this._persistence_set_currencyCode(currencyCode);
	}
	
	public EDataOrigin getDataOrigin() {
		checkDisposed();
		return this._persistence_get_dataOrigin();
	}
	public void setDataOrigin(EDataOrigin dataOrigin) {
		checkDisposed();
		this._persistence_set_dataOrigin(dataOrigin);
	}
	
	public Date getBookingDate() {
		checkDisposed();
		return this._persistence_get_bookingDate();
	}
	/**
	 * As with setDocumentDate, bookingTime is derived from this date only at the first insert.
	 */
	public void setBookingDate(Date bookingDate) {
		checkDisposed();
		this._persistence_set_bookingDate(bookingDate);
	}
	
	public int getBookingTime() {
		checkDisposed();
		return this._persistence_get_bookingTime();
	}
	/**
	 * Overwritten by fillContent at the first insert when bookingDate is not null.
	 */
	public void setBookingTime(int bookingTime) {
		checkDisposed();
		this._persistence_set_bookingTime(bookingTime);
	}
	
	/**
	 * Returns the embedded payment-terms object itself, so changes made to it are changes to this
	 * invoice's state.
	 */
	public BID_B_PT getPt() {
		checkDisposed();
		return this._persistence_get_pt();
	}
	/**
	 * Replaces the whole payment-terms block; there is no field-by-field merge with the previous
	 * value.
	 */
	public void setPt(BID_B_PT pt) {
		checkDisposed();
		this._persistence_set_pt(pt);
	}
	
	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot change the
	 * invoice through it.
	 */
	public BigDecimal getTotalLineItemAmount() {
		checkDisposed();
		return this._persistence_get_totalLineItemAmount();
	}
	public void setTotalLineItemAmount(BigDecimal totalLineItemAmount) {
		checkDisposed();
		this._persistence_set_totalLineItemAmount(totalLineItemAmount);
	}
	
	public BigDecimal getTotalNetAmount() {
		checkDisposed();
		return this._persistence_get_totalNetAmount();
	}
	public void setTotalNetAmount(BigDecimal totalNetAmount) {
		checkDisposed();
		this._persistence_set_totalNetAmount(totalNetAmount);
	}
	
	public BigDecimal getTotalTaxAmount() {
		checkDisposed();
		return this._persistence_get_totalTaxAmount();
	}
	public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
		checkDisposed();
		this._persistence_set_totalTaxAmount(totalTaxAmount);
	}
	
	public BigDecimal getTotalMonetaryAmount() {
		checkDisposed();
		return this._persistence_get_totalMonetaryAmount();
	}
	public void setTotalMonetaryAmount(BigDecimal totalMonetaryAmount) {
		checkDisposed();
		this._persistence_set_totalMonetaryAmount(totalMonetaryAmount);
	}
	
	/**
	 * Returns the embedded delivery point itself, so edits to it change this invoice directly.
	 */
	public BID_B_DP getDp() {
		checkDisposed();
		return this._persistence_get_dp();
	}
	public void setDp(BID_B_DP dp) {
		checkDisposed();
		this._persistence_set_dp(dp);
	}
	
	/**
	 * Reads through the lazy value holder, so on a loaded invoice the first call may trigger the
	 * read of the header.
	 */
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return this._persistence_get_headEntry();
	}
	/**
	 * Keeps both sides of the association in step: the old header drops this invoice from its
	 * list, the field is changed, then the new header adds it. Moving from header A to header B
	 * calls A.internalRemoveFromInvoices and then B.internalAddToInvoices; passing null only
	 * detaches from A, and passing the same header removes and re-adds this invoice.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		// Skipped when the invoice had no header yet.
		if (this._persistence_get_headEntry() != null){
			this._persistence_get_headEntry().internalRemoveFromInvoices(this);
		}
		this.internalSetHeadEntry(headEntry);
		// Reads the field again after the change, so for a null header nothing is added.
		if (this._persistence_get_headEntry() != null){
			this._persistence_get_headEntry().internalAddToInvoices(this);
		}
	}
	
	/**
	 * Changes only this side, with no disposed check and no call into OSInterchangeHead; calling
	 * it alone leaves the header's invoice list unchanged.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}
	
	/**
	 * Returns a read-only view backed by the live list, so later adds and removes show through it
	 * and any attempt to change it throws UnsupportedOperationException. Because
	 * internalGetInvoiceItems creates an empty list on first access, the result is never null.
	 */
	public java.util.List<BID_InvoiceItem> getInvoiceItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetInvoiceItems());
	}
    
	/**
	 * Replaces the contents by detaching each current item and then attaching each given item,
	 * both through the child's setInvoice. The first loop walks a copy because detaching can
	 * change the live list through internalRemoveFromInvoiceItems. A null argument throws
	 * NullPointerException only after the current items were detached, and an item present in both
	 * lists is detached and then re-attached.
	 */
	public void setInvoiceItems(java.util.List<BID_InvoiceItem> invoiceItems) {
		for (BID_InvoiceItem item : new ArrayList<BID_InvoiceItem>(this.internalGetInvoiceItems())) {
			this.removeFromInvoiceItems(item);
		}
		for (BID_InvoiceItem item : invoiceItems) {
			this.addToInvoiceItems(item);
		}
	}

	/** 
	 * INTERNAL:
	 * Used for managing bidirectional relationships coherently.
	 */
	public java.util.List<BID_InvoiceItem> internalGetInvoiceItems() {
		// Creating the list on demand means callers never see null, but it also means a mere read
		// through here stores a new empty list in the field.
		if (_persistence_get_invoiceItems() == null) {
			_persistence_set_invoiceItems(new ArrayList<BID_InvoiceItem>());
		}
		return _persistence_get_invoiceItems();
	} 
	
	/**
	 * Only sets the child's back reference; this list changes only if BID_InvoiceItem.setInvoice
	 * calls internalAddToInvoiceItems. A null argument throws NullPointerException.
	 */
	public void addToInvoiceItems(BID_InvoiceItem invoiceItems) {
		checkDisposed();
		invoiceItems.setInvoice(this);
	}
	
	/**
	 * Clears the child's back reference; because the mapping has orphanRemoval, a child that
	 * leaves this list is deleted when the change is committed.
	 */
	public void removeFromInvoiceItems(BID_InvoiceItem invoiceItems) {
		checkDisposed();
		invoiceItems.setInvoice(null);
	}
	

	/**
	 * Registers the given {@link BID_InvoiceItem invoiceItems} to this
	 * instance. This setter is intended to be used by the referenced entity
	 * when using
	 * {@link #addToInvoiceItems(BID_InvoiceItem)} or
	 * {@link #removeFromInvoiceItems(BID_InvoiceItem)}, only, and should
	 * not be called manually.
	 * 
	 * @param invoiceItems
	 *            the referenced entity
	 */
	public void internalAddToInvoiceItems(BID_InvoiceItem invoiceItems) {		
		// Null is ignored rather than stored, so this path never puts null into the list.
		// Duplicates are not checked: adding the same item twice leaves a list of size 2.
		if (invoiceItems == null) { return; }
		this.internalGetInvoiceItems().add(invoiceItems);
	}
	
	/**
	 * Un-registers the given
	 * {@link BID_InvoiceItem invoiceItems} from this instance.
	 * This setter is intended to be used by the referenced entity when using
	 * {@link #addToInvoiceItems(BID_InvoiceItem)} or
	 * {@link #removeFromInvoiceItems(BID_InvoiceItem)}, only, and should not
	 * be called manually.
	 * 
	 * @param invoiceItems
	 *            the referenced entity
	 */
	public void internalRemoveFromInvoiceItems(BID_InvoiceItem invoiceItems) {		
		// ArrayList.remove drops only the first equal element and does nothing when the item is
		// absent, so one removal after a double add leaves one entry.
		this.internalGetInvoiceItems().remove(invoiceItems);
	}
	
	/**
	 * The same read-only live view as getInvoiceItems, over the tax list.
	 */
	public java.util.List<BID_InvoiceTaxListItem> getTaxListItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTaxListItems());
	}
    
	/**
	 * The same detach-then-attach steps as setInvoiceItems; tax lines that end up outside the list
	 * become orphans and are deleted on commit.
	 */
	public void setTaxListItems(java.util.List<BID_InvoiceTaxListItem> taxListItems) {
		for (BID_InvoiceTaxListItem item : new ArrayList<BID_InvoiceTaxListItem>(this.internalGetTaxListItems())) {
			this.removeFromTaxListItems(item);
		}
		for (BID_InvoiceTaxListItem item : taxListItems) {
			this.addToTaxListItems(item);
		}
	}

	/** 
	 * INTERNAL:
	 * Used for managing bidirectional relationships coherently.
	 */
	public java.util.List<BID_InvoiceTaxListItem> internalGetTaxListItems() {
		if (_persistence_get_taxListItems() == null) {
			_persistence_set_taxListItems(new ArrayList<BID_InvoiceTaxListItem>());
		}
		return _persistence_get_taxListItems();
	} 
	
	public void addToTaxListItems(BID_InvoiceTaxListItem taxListItems) {
		checkDisposed();
		taxListItems.setInvoice(this);
	}
	
	public void removeFromTaxListItems(BID_InvoiceTaxListItem taxListItems) {
		checkDisposed();
		taxListItems.setInvoice(null);
	}
	

	/**
	 * Registers the given {@link BID_InvoiceTaxListItem taxListItems} to this
	 * instance. This setter is intended to be used by the referenced entity
	 * when using
	 * {@link #addToTaxListItems(BID_InvoiceTaxListItem)} or
	 * {@link #removeFromTaxListItems(BID_InvoiceTaxListItem)}, only, and should
	 * not be called manually.
	 * 
	 * @param taxListItems
	 *            the referenced entity
	 */
	public void internalAddToTaxListItems(BID_InvoiceTaxListItem taxListItems) {		
		// Null is skipped and equal entries may appear twice, exactly as for invoice items.
		if (taxListItems == null) { return; }
		this.internalGetTaxListItems().add(taxListItems);
	}
	
	/**
	 * Un-registers the given
	 * {@link BID_InvoiceTaxListItem taxListItems} from this instance.
	 * This setter is intended to be used by the referenced entity when using
	 * {@link #addToTaxListItems(BID_InvoiceTaxListItem)} or
	 * {@link #removeFromTaxListItems(BID_InvoiceTaxListItem)}, only, and should not
	 * be called manually.
	 * 
	 * @param taxListItems
	 *            the referenced entity
	 */
	public void internalRemoveFromTaxListItems(BID_InvoiceTaxListItem taxListItems) {		
		this.internalGetTaxListItems().remove(taxListItems);
	}
	
	public java.util.List<BID_InvoiceSupplierContact> getSupplierContacts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierContacts());
	}
    
	/**
	 * Calling it with the current contents detaches and re-attaches every contact, one setInvoice
	 * call per contact in each loop: three contacts give six calls.
	 */
	public void setSupplierContacts(java.util.List<BID_InvoiceSupplierContact> supplierContacts) {
		for (BID_InvoiceSupplierContact item : new ArrayList<BID_InvoiceSupplierContact>(this.internalGetSupplierContacts())) {
			this.removeFromSupplierContacts(item);
		}
		for (BID_InvoiceSupplierContact item : supplierContacts) {
			this.addToSupplierContacts(item);
		}
	}

	/** 
	 * INTERNAL:
	 * Used for managing bidirectional relationships coherently.
	 */
	public java.util.List<BID_InvoiceSupplierContact> internalGetSupplierContacts() {
		if (_persistence_get_supplierContacts() == null) {
			_persistence_set_supplierContacts(new ArrayList<BID_InvoiceSupplierContact>());
		}
		return _persistence_get_supplierContacts();
	} 
	
	public void addToSupplierContacts(BID_InvoiceSupplierContact supplierContacts) {
		checkDisposed();
		supplierContacts.setInvoice(this);
	}
	
	public void removeFromSupplierContacts(BID_InvoiceSupplierContact supplierContacts) {
		checkDisposed();
		supplierContacts.setInvoice(null);
	}
	

	/**
	 * Registers the given {@link BID_InvoiceSupplierContact supplierContacts} to this
	 * instance. This setter is intended to be used by the referenced entity
	 * when using
	 * {@link #addToSupplierContacts(BID_InvoiceSupplierContact)} or
	 * {@link #removeFromSupplierContacts(BID_InvoiceSupplierContact)}, only, and should
	 * not be called manually.
	 * 
	 * @param supplierContacts
	 *            the referenced entity
	 */
	public void internalAddToSupplierContacts(BID_InvoiceSupplierContact supplierContacts) {		
		if (supplierContacts == null) { return; }
		this.internalGetSupplierContacts().add(supplierContacts);
	}
	
	/**
	 * Un-registers the given
	 * {@link BID_InvoiceSupplierContact supplierContacts} from this instance.
	 * This setter is intended to be used by the referenced entity when using
	 * {@link #addToSupplierContacts(BID_InvoiceSupplierContact)} or
	 * {@link #removeFromSupplierContacts(BID_InvoiceSupplierContact)}, only, and should not
	 * be called manually.
	 * 
	 * @param supplierContacts
	 *            the referenced entity
	 */
	public void internalRemoveFromSupplierContacts(BID_InvoiceSupplierContact supplierContacts) {		
		this.internalGetSupplierContacts().remove(supplierContacts);
	}
	
	public java.util.List<BID_InvoiceFreeText> getFreeTextItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetFreeTextItems());
	}
    
	/**
	 * An empty list argument detaches every current free text and attaches none.
	 */
	public void setFreeTextItems(java.util.List<BID_InvoiceFreeText> freeTextItems) {
		for (BID_InvoiceFreeText item : new ArrayList<BID_InvoiceFreeText>(this.internalGetFreeTextItems())) {
			this.removeFromFreeTextItems(item);
		}
		for (BID_InvoiceFreeText item : freeTextItems) {
			this.addToFreeTextItems(item);
		}
	}

	/** 
	 * INTERNAL:
	 * Used for managing bidirectional relationships coherently.
	 */
	public java.util.List<BID_InvoiceFreeText> internalGetFreeTextItems() {
		if (_persistence_get_freeTextItems() == null) {
			_persistence_set_freeTextItems(new ArrayList<BID_InvoiceFreeText>());
		}
		return _persistence_get_freeTextItems();
	} 
	
	public void addToFreeTextItems(BID_InvoiceFreeText freeTextItems) {
		checkDisposed();
		freeTextItems.setInvoice(this);
	}
	
	public void removeFromFreeTextItems(BID_InvoiceFreeText freeTextItems) {
		checkDisposed();
		freeTextItems.setInvoice(null);
	}
	

	/**
	 * Registers the given {@link BID_InvoiceFreeText freeTextItems} to this
	 * instance. This setter is intended to be used by the referenced entity
	 * when using
	 * {@link #addToFreeTextItems(BID_InvoiceFreeText)} or
	 * {@link #removeFromFreeTextItems(BID_InvoiceFreeText)}, only, and should
	 * not be called manually.
	 * 
	 * @param freeTextItems
	 *            the referenced entity
	 */
	public void internalAddToFreeTextItems(BID_InvoiceFreeText freeTextItems) {		
		if (freeTextItems == null) { return; }
		this.internalGetFreeTextItems().add(freeTextItems);
	}
	
	/**
	 * Un-registers the given
	 * {@link BID_InvoiceFreeText freeTextItems} from this instance.
	 * This setter is intended to be used by the referenced entity when using
	 * {@link #addToFreeTextItems(BID_InvoiceFreeText)} or
	 * {@link #removeFromFreeTextItems(BID_InvoiceFreeText)}, only, and should not
	 * be called manually.
	 * 
	 * @param freeTextItems
	 *            the referenced entity
	 */
	public void internalRemoveFromFreeTextItems(BID_InvoiceFreeText freeTextItems) {		
		this.internalGetFreeTextItems().remove(freeTextItems);
	}
	
	public java.util.List<BID_InvoiceReferenceListItem> getReferenceListItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetReferenceListItems());
	}
    
	/**
	 * Items are attached in the order given, so if each setInvoice appends through
	 * internalAddToReferenceListItems, the resulting list follows the argument's order.
	 */
	public void setReferenceListItems(java.util.List<BID_InvoiceReferenceListItem> referenceListItems) {
		for (BID_InvoiceReferenceListItem item : new ArrayList<BID_InvoiceReferenceListItem>(this.internalGetReferenceListItems())) {
			this.removeFromReferenceListItems(item);
		}
		for (BID_InvoiceReferenceListItem item : referenceListItems) {
			this.addToReferenceListItems(item);
		}
	}

	/** 
	 * INTERNAL:
	 * Used for managing bidirectional relationships coherently.
	 */
	public java.util.List<BID_InvoiceReferenceListItem> internalGetReferenceListItems() {
		if (_persistence_get_referenceListItems() == null) {
			_persistence_set_referenceListItems(new ArrayList<BID_InvoiceReferenceListItem>());
		}
		return _persistence_get_referenceListItems();
	} 
	
	public void addToReferenceListItems(BID_InvoiceReferenceListItem referenceListItems) {
		checkDisposed();
		referenceListItems.setInvoice(this);
	}
	
	public void removeFromReferenceListItems(BID_InvoiceReferenceListItem referenceListItems) {
		checkDisposed();
		referenceListItems.setInvoice(null);
	}
	

	/**
	 * Registers the given {@link BID_InvoiceReferenceListItem referenceListItems} to this
	 * instance. This setter is intended to be used by the referenced entity
	 * when using
	 * {@link #addToReferenceListItems(BID_InvoiceReferenceListItem)} or
	 * {@link #removeFromReferenceListItems(BID_InvoiceReferenceListItem)}, only, and should
	 * not be called manually.
	 * 
	 * @param referenceListItems
	 *            the referenced entity
	 */
	public void internalAddToReferenceListItems(BID_InvoiceReferenceListItem referenceListItems) {		
		if (referenceListItems == null) { return; }
		this.internalGetReferenceListItems().add(referenceListItems);
	}
	
	/**
	 * Un-registers the given
	 * {@link BID_InvoiceReferenceListItem referenceListItems} from this instance.
	 * This setter is intended to be used by the referenced entity when using
	 * {@link #addToReferenceListItems(BID_InvoiceReferenceListItem)} or
	 * {@link #removeFromReferenceListItems(BID_InvoiceReferenceListItem)}, only, and should not
	 * be called manually.
	 * 
	 * @param referenceListItems
	 *            the referenced entity
	 */
	public void internalRemoveFromReferenceListItems(BID_InvoiceReferenceListItem referenceListItems) {		
		this.internalGetReferenceListItems().remove(referenceListItems);
	}
	
	public java.util.List<BID_InvoiceAllowanceOrChargeItem> getAllowanceOrChargeItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAllowanceOrChargeItems());
	}
    
	public void setAllowanceOrChargeItems(java.util.List<BID_InvoiceAllowanceOrChargeItem> allowanceOrChargeItems) {
		for (BID_InvoiceAllowanceOrChargeItem item : new ArrayList<BID_InvoiceAllowanceOrChargeItem>(this.internalGetAllowanceOrChargeItems())) {
			this.removeFromAllowanceOrChargeItems(item);
		}
		for (BID_InvoiceAllowanceOrChargeItem item : allowanceOrChargeItems) {
			this.addToAllowanceOrChargeItems(item);
		}
	}

	/** 
	 * INTERNAL:
	 * Used for managing bidirectional relationships coherently.
	 */
	public java.util.List<BID_InvoiceAllowanceOrChargeItem> internalGetAllowanceOrChargeItems() {
		if (_persistence_get_allowanceOrChargeItems() == null) {
			_persistence_set_allowanceOrChargeItems(new ArrayList<BID_InvoiceAllowanceOrChargeItem>());
		}
		return _persistence_get_allowanceOrChargeItems();
	} 
	
	public void addToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem allowanceOrChargeItems) {
		checkDisposed();
		allowanceOrChargeItems.setInvoice(this);
	}
	
	public void removeFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem allowanceOrChargeItems) {
		checkDisposed();
		allowanceOrChargeItems.setInvoice(null);
	}
	

	/**
	 * Registers the given {@link BID_InvoiceAllowanceOrChargeItem allowanceOrChargeItems} to this
	 * instance. This setter is intended to be used by the referenced entity
	 * when using
	 * {@link #addToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem)} or
	 * {@link #removeFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem)}, only, and should
	 * not be called manually.
	 * 
	 * @param allowanceOrChargeItems
	 *            the referenced entity
	 */
	public void internalAddToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem allowanceOrChargeItems) {		
		if (allowanceOrChargeItems == null) { return; }
		this.internalGetAllowanceOrChargeItems().add(allowanceOrChargeItems);
	}
	
	/**
	 * Un-registers the given
	 * {@link BID_InvoiceAllowanceOrChargeItem allowanceOrChargeItems} from this instance.
	 * This setter is intended to be used by the referenced entity when using
	 * {@link #addToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem)} or
	 * {@link #removeFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem)}, only, and should not
	 * be called manually.
	 * 
	 * @param allowanceOrChargeItems
	 *            the referenced entity
	 */
	public void internalRemoveFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem allowanceOrChargeItems) {		
		this.internalGetAllowanceOrChargeItems().remove(allowanceOrChargeItems);
	}
	
	/**
	 * Stamps the inherited creation date and time from a single Date, and creationTime is computed
	 * from the creationDate just set, so the two agree. documentTime and bookingTime are derived
	 * only when their dates are present; with a null date the previous time value stays. processed
	 * is forced to false last.
	 */
	public void fillContent() {
		java.util.Date _date = new java.util.Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		
		// The null checks skip the derivation when there is no date to derive from.
		if (_persistence_get_documentDate() != null)
		this._persistence_set_documentTime(DateHelper.getTime(this._persistence_get_documentDate()));
		if (_persistence_get_bookingDate() != null)
		this._persistence_set_bookingTime(DateHelper.getTime(this._persistence_get_bookingDate()));
		this._persistence_set_processed(false);
	}

	/**
	 * An empty removal hook; deleting the children on removal comes from the cascade and
	 * orphanRemoval settings on the lists, not from this method.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Returns a new empty list on each call, so a caller may change it without affecting any other
	 * call.
	 */
	@Override
	public java.util.List<Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<java.lang.Class<? extends IEntity>> superindexes = new java.util.ArrayList<java.lang.Class<? extends IEntity>>();
		
		return superindexes;
	}

	/**
	 * Does nothing, whatever the persistence mode.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	// ---------------------------------------------------------------------
	/**
	 * Rebuild all superindexes of all entities.
	 * 
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {

	}

	/**
	 * Wether the superindexes need a full rebuild or not
	 * 
	 */
	public static boolean needsFullySuperindexRebuild() {
		// Always false, in line with the empty rebuild method above.
		return false;
	}

	/**
	 * Runs fillContent before the insert; a failure is logged with its stack trace and rethrown,
	 * so the persist fails instead of writing a row without the derived values.
	 */
	@PrePersist
	protected void prePersistHook() {
		try{
			fillContent();
		}catch(Exception e){
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
	}

	/**
	 * Empty, so nothing derives the time fields again after an update.
	 */
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	/**
	 * Clones the lazy value holder and resets fetch group, session and primary key after cloning.
	 */
	@Override
	public Object _persistence_post_clone() {	
		// After the superclass work, the clone gets its own copy of the headEntry holder, so that
		// setting the header on one object does not change the other's holder. Fetch group,
		// session and primary key are then cleared, separating the copy from the source's loading
		// state and identity.
		super._persistence_post_clone();
        // Skipped when the header was never accessed, since no holder exists yet.
        if (this._persistence_headEntry_vh != null) {
            this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
        }
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object  _persistence_new(PersistenceObject persistenceObject) {
		// Ignores its argument and returns a fresh empty instance through the public constructor.
		return new net.pelnono.app.bdi.ex.model.entities.BID_Invoice();
	}

	/**
	 * Reads fields by attribute name directly, with no fetch check, no disposed check and no lazy
	 * loading: for headEntry it returns the field, which can still be null while the value holder
	 * is unread. Primitive fields come back boxed, so seq is returned as an Integer.
	 */
	@Override
	public Object _persistence_get(String propertyName) {
		if (propertyName == "documentDate") {
			return documentDate;
		}
		if (propertyName == "supplierId") {
			return supplierId;
		}
		if (propertyName == "pt") {
			return pt;
		}
		if (propertyName == "documentNumber") {
			return documentNumber;
		}
		if (propertyName == "dp") {
			return dp;
		}
		if (propertyName == "customerILN") {
			return customerILN;
		}
		if (propertyName == "taxListItems") {
			return taxListItems;
		}
		if (propertyName == "supplierCustomerId") {
			return supplierCustomerId;
		}
		if (propertyName == "referenceListItems") {
			return referenceListItems;
		}
		if (propertyName == "ccid") {
			return ccid;
		}
		if (propertyName == "customerId") {
			return customerId;
		}
		if (propertyName == "dataOrigin") {
			return dataOrigin;
		}
		if (propertyName == "totalLineItemAmount") {
			return totalLineItemAmount;
		}
		if (propertyName == "supplierContacts") {
			return supplierContacts;
		}
		if (propertyName == "seq") {
			return seq;
		}
		if (propertyName == "bookingTime") {
			return bookingTime;
		}
		if (propertyName == "allowanceOrChargeItems") {
			return allowanceOrChargeItems;
		}
		if (propertyName == "totalNetAmount") {
			return totalNetAmount;
		}
		if (propertyName == "documentNameCode") {
			return documentNameCode;
		}
		if (propertyName == "supplierILN") {
			return supplierILN;
		}
		if (propertyName == "totalMonetaryAmount") {
			return totalMonetaryAmount;
		}
		if (propertyName == "freeTextItems") {
			return freeTextItems;
		}
		if (propertyName == "processed") {
			return processed;
		}
		if (propertyName == "bonusCode") {
			return bonusCode;
		}
		if (propertyName == "invoiceItems") {
			return invoiceItems;
		}
		if (propertyName == "headEntry") {
			return headEntry;
		}
		if (propertyName == "documentTime") {
			return documentTime;
		}
		if (propertyName == "bookingDate") {
			return bookingDate;
		}
		if (propertyName == "totalTaxAmount") {
			return totalTaxAmount;
		}
		if (propertyName == "currencyCode") {
			return currencyCode;
		}
		// Fallback for attributes declared in the superclass.
		return super._persistence_get(propertyName);
	}
	
	/**
	 * Writes fields by name without fetch checks. Primitive targets unbox the value: a Long 5L
	 * stores 5 into supplierId, while null throws NullPointerException and an Integer passed for a
	 * long field throws ClassCastException.
	 */
	@Override
	public void _persistence_set(String propertyName, Object value) {
		if (propertyName == "documentDate") {
			documentDate = (Date) value;
			return;
		}
		if (propertyName == "supplierId") {
			supplierId = (Long) value;
			return;
		}
		if (propertyName == "pt") {
			pt = (BID_B_PT) value;
			return;
		}
		if (propertyName == "documentNumber") {
			documentNumber = (String) value;
			return;
		}
		if (propertyName == "dp") {
			dp = (BID_B_DP) value;
			return;
		}
		if (propertyName == "customerILN") {
			customerILN = (Long) value;
			return;
		}
		if (propertyName == "taxListItems") {
			// Lists are stored as given, without copying.
			taxListItems = (List<BID_InvoiceTaxListItem>) value;
			return;
		}
		if (propertyName == "supplierCustomerId") {
			supplierCustomerId = (String) value;
			return;
		}
		if (propertyName == "referenceListItems") {
			referenceListItems = (List<BID_InvoiceReferenceListItem>) value;
			return;
		}
		if (propertyName == "ccid") {
			ccid = (Long) value;
			return;
		}
		if (propertyName == "customerId") {
			customerId = (Long) value;
			return;
		}
		if (propertyName == "dataOrigin") {
			dataOrigin = (EDataOrigin) value;
			return;
		}
		if (propertyName == "totalLineItemAmount") {
			totalLineItemAmount = (BigDecimal) value;
			return;
		}
		if (propertyName == "supplierContacts") {
			supplierContacts = (List<BID_InvoiceSupplierContact>) value;
			return;
		}
		if (propertyName == "seq") {
			seq = (Integer) value;
			return;
		}
		if (propertyName == "bookingTime") {
			bookingTime = (Integer) value;
			return;
		}
		if (propertyName == "allowanceOrChargeItems") {
			allowanceOrChargeItems = (List<BID_InvoiceAllowanceOrChargeItem>) value;
			return;
		}
		if (propertyName == "totalNetAmount") {
			totalNetAmount = (BigDecimal) value;
			return;
		}
		if (propertyName == "documentNameCode") {
			documentNameCode = (String) value;
			return;
		}
		if (propertyName == "supplierILN") {
			supplierILN = (Long) value;
			return;
		}
		if (propertyName == "totalMonetaryAmount") {
			totalMonetaryAmount = (BigDecimal) value;
			return;
		}
		if (propertyName == "freeTextItems") {
			freeTextItems = (List<BID_InvoiceFreeText>) value;
			return;
		}
		if (propertyName == "processed") {
			processed = (Boolean) value;
			return;
		}
		if (propertyName == "bonusCode") {
			bonusCode = (String) value;
			return;
		}
		if (propertyName == "invoiceItems") {
			invoiceItems = (List<BID_InvoiceItem>) value;
			return;
		}
		// Only the field changes here; _persistence_headEntry_vh keeps its previous value.
		if (propertyName == "headEntry") {
			headEntry = (OSInterchangeHead) value;
			return;
		}
		if (propertyName == "documentTime") {
			documentTime = (Integer) value;
			return;
		}
		if (propertyName == "bookingDate") {
			bookingDate = (Date) value;
			return;
		}
		if (propertyName == "totalTaxAmount") {
			totalTaxAmount = (BigDecimal) value;
			return;
		}
		if (propertyName == "currencyCode") {
			currencyCode = (String) value;
			return;
		}
		super._persistence_set(propertyName, value);
	}

	/**
	 * Each _persistence_get_ accessor calls _persistence_checkFetched with its attribute name
	 * before reading, so the fetch state of that attribute is checked first; the public getters
	 * rely on this.
	 */
	public Date _persistence_get_documentDate(){
		_persistence_checkFetched("documentDate");
		return documentDate;
	}

	/**
	 * Setters call _persistence_checkFetchedForSet, the write-side counterpart, before assigning.
	 */
	public void _persistence_set_documentDate(Date documentDate) {
		_persistence_checkFetchedForSet("documentDate");
		this.documentDate = documentDate;
	}
	public long _persistence_get_supplierId(){
		_persistence_checkFetched("supplierId");
		return supplierId;
	}

	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		this.supplierId = supplierId;
	}
	public BID_B_PT _persistence_get_pt(){
		_persistence_checkFetched("pt");
		return pt;
	}

	public void _persistence_set_pt(BID_B_PT pt) {
		_persistence_checkFetchedForSet("pt");
		this.pt = pt;
	}
	public String _persistence_get_documentNumber(){
		_persistence_checkFetched("documentNumber");
		return documentNumber;
	}

	public void _persistence_set_documentNumber(String documentNumber) {
		_persistence_checkFetchedForSet("documentNumber");
		this.documentNumber = documentNumber;
	}
	public BID_B_DP _persistence_get_dp(){
		_persistence_checkFetched("dp");
		return dp;
	}

	public void _persistence_set_dp(BID_B_DP dp) {
		_persistence_checkFetchedForSet("dp");
		this.dp = dp;
	}
	public long _persistence_get_customerILN(){
		_persistence_checkFetched("customerILN");
		return customerILN;
	}

	public void _persistence_set_customerILN(long customerILN) {
		_persistence_checkFetchedForSet("customerILN");
		this.customerILN = customerILN;
	}
	/**
	 * Collection accessors use a raw List, so the typed public methods cast or wrap the result;
	 * the value can be null until internalGetTaxListItems creates it.
	 */
	public List _persistence_get_taxListItems(){
		_persistence_checkFetched("taxListItems");
		return taxListItems;
	}

	public void _persistence_set_taxListItems(List taxListItems) {
		_persistence_checkFetchedForSet("taxListItems");
		this.taxListItems = taxListItems;
	}
	public String _persistence_get_supplierCustomerId(){
		_persistence_checkFetched("supplierCustomerId");
		return supplierCustomerId;
	}

	public void _persistence_set_supplierCustomerId(String supplierCustomerId) {
		_persistence_checkFetchedForSet("supplierCustomerId");
		this.supplierCustomerId = supplierCustomerId;
	}
	public List _persistence_get_referenceListItems(){
		_persistence_checkFetched("referenceListItems");
		return referenceListItems;
	}

	public void _persistence_set_referenceListItems(List referenceListItems) {
		_persistence_checkFetchedForSet("referenceListItems");
		this.referenceListItems = referenceListItems;
	}
	public long _persistence_get_ccid(){
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		this.ccid = ccid;
	}
	public long _persistence_get_customerId(){
		_persistence_checkFetched("customerId");
		return customerId;
	}

	public void _persistence_set_customerId(long customerId) {
		_persistence_checkFetchedForSet("customerId");
		this.customerId = customerId;
	}
	public EDataOrigin _persistence_get_dataOrigin(){
		_persistence_checkFetched("dataOrigin");
		return dataOrigin;
	}

	public void _persistence_set_dataOrigin(EDataOrigin dataOrigin) {
		_persistence_checkFetchedForSet("dataOrigin");
		this.dataOrigin = dataOrigin;
	}
	public BigDecimal _persistence_get_totalLineItemAmount(){
		_persistence_checkFetched("totalLineItemAmount");
		return totalLineItemAmount;
	}

	public void _persistence_set_totalLineItemAmount(BigDecimal totalLineItemAmount) {
		_persistence_checkFetchedForSet("totalLineItemAmount");
		this.totalLineItemAmount = totalLineItemAmount;
	}
	public List _persistence_get_supplierContacts(){
		_persistence_checkFetched("supplierContacts");
		return supplierContacts;
	}

	public void _persistence_set_supplierContacts(List supplierContacts) {
		_persistence_checkFetchedForSet("supplierContacts");
		this.supplierContacts = supplierContacts;
	}
	/**
	 * The key accessor follows the same fetch-checked pattern as the other attributes.
	 */
	public int _persistence_get_seq(){
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		this.seq = seq;
	}
	public int _persistence_get_bookingTime(){
		_persistence_checkFetched("bookingTime");
		return bookingTime;
	}

	public void _persistence_set_bookingTime(int bookingTime) {
		_persistence_checkFetchedForSet("bookingTime");
		this.bookingTime = bookingTime;
	}
	public List _persistence_get_allowanceOrChargeItems(){
		_persistence_checkFetched("allowanceOrChargeItems");
		return allowanceOrChargeItems;
	}

	public void _persistence_set_allowanceOrChargeItems(List allowanceOrChargeItems) {
		_persistence_checkFetchedForSet("allowanceOrChargeItems");
		this.allowanceOrChargeItems = allowanceOrChargeItems;
	}
	public BigDecimal _persistence_get_totalNetAmount(){
		_persistence_checkFetched("totalNetAmount");
		return totalNetAmount;
	}

	public void _persistence_set_totalNetAmount(BigDecimal totalNetAmount) {
		_persistence_checkFetchedForSet("totalNetAmount");
		this.totalNetAmount = totalNetAmount;
	}
	public String _persistence_get_documentNameCode(){
		_persistence_checkFetched("documentNameCode");
		return documentNameCode;
	}

	public void _persistence_set_documentNameCode(String documentNameCode) {
		_persistence_checkFetchedForSet("documentNameCode");
		this.documentNameCode = documentNameCode;
	}
	public long _persistence_get_supplierILN(){
		_persistence_checkFetched("supplierILN");
		return supplierILN;
	}

	public void _persistence_set_supplierILN(long supplierILN) {
		_persistence_checkFetchedForSet("supplierILN");
		this.supplierILN = supplierILN;
	}
	public BigDecimal _persistence_get_totalMonetaryAmount(){
		_persistence_checkFetched("totalMonetaryAmount");
		return totalMonetaryAmount;
	}

	public void _persistence_set_totalMonetaryAmount(BigDecimal totalMonetaryAmount) {
		_persistence_checkFetchedForSet("totalMonetaryAmount");
		this.totalMonetaryAmount = totalMonetaryAmount;
	}
	public List _persistence_get_freeTextItems(){
		_persistence_checkFetched("freeTextItems");
		return freeTextItems;
	}

	public void _persistence_set_freeTextItems(List freeTextItems) {
		_persistence_checkFetchedForSet("freeTextItems");
		this.freeTextItems = freeTextItems;
	}
	public boolean _persistence_get_processed(){
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		this.processed = processed;
	}
	public String _persistence_get_bonusCode(){
		_persistence_checkFetched("bonusCode");
		return bonusCode;
	}

	public void _persistence_set_bonusCode(String bonusCode) {
		_persistence_checkFetchedForSet("bonusCode");
		this.bonusCode = bonusCode;
	}
	public List _persistence_get_invoiceItems(){
		_persistence_checkFetched("invoiceItems");
		return invoiceItems;
	}

	public void _persistence_set_invoiceItems(List invoiceItems) {
		_persistence_checkFetchedForSet("invoiceItems");
		this.invoiceItems = invoiceItems;
	}
	/**
	 * Creates the holder once, seeded with the current field value and marked as newly created;
	 * later calls leave an existing holder alone.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * When the holder mirrors the attribute or is newly created, the current header is compared by
	 * reference with the holder's value and, if they differ, written back through
	 * _persistence_set_headEntry, so both agree before the holder is handed out.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if ((_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder())) {
			// synchronize the value holder with the current attribute value
			OSInterchangeHead persistence_set_headEntry_vh_attribute = _persistence_get_headEntry();
			if (persistence_set_headEntry_vh_attribute != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(persistence_set_headEntry_vh_attribute);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * Replaces the holder. If the new holder is already instantiated, the field ends up holding
	 * its value; if not, the field is cleared so that the next _persistence_get_headEntry reads
	 * through the new holder.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface new_headEntry_vh) {
		this._persistence_headEntry_vh = new_headEntry_vh;
		if (new_headEntry_vh.isInstantiated()) {
			// set the attribute to the value held in the new value holder
			OSInterchangeHead persistence_set_headEntry_vh_attribute = _persistence_get_headEntry();
			Object new_headEntry_value = new_headEntry_vh.getValue();
			if (persistence_set_headEntry_vh_attribute != new_headEntry_value) {
				_persistence_set_headEntry((OSInterchangeHead) new_headEntry_value);
			}
		} else {
			// An unread holder leaves no stale header in the field.
			headEntry = null;
		}
	}
	/**
	 * Every read refreshes the field from the value holder, so the holder rather than the field
	 * decides the result; on a holder not yet triggered, this read can load the header.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}

	/**
	 * Puts the new header into both the field and the holder, so later reads through
	 * _persistence_get_headEntry return it; no OSInterchangeHead list is touched here.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}
 

	/**
	 * fillContent writes through the matching setter, so deriving the time on a partly fetched
	 * object passes the same fetch check as a public set.
	 */
	public int _persistence_get_documentTime(){
		_persistence_checkFetched("documentTime");
		return documentTime;
	}

	public void _persistence_set_documentTime(int documentTime) {
		_persistence_checkFetchedForSet("documentTime");
		this.documentTime = documentTime;
	}
	/**
	 * Read by fillContent to decide whether bookingTime is derived.
	 */
	public Date _persistence_get_bookingDate(){
		_persistence_checkFetched("bookingDate");
		return bookingDate;
	}

	public void _persistence_set_bookingDate(Date bookingDate) {
		_persistence_checkFetchedForSet("bookingDate");
		this.bookingDate = bookingDate;
	}
	/**
	 * Like the other amounts, it returns the stored BigDecimal unchanged, so its scale is whatever
	 * was set or loaded.
	 */
	public BigDecimal _persistence_get_totalTaxAmount(){
		_persistence_checkFetched("totalTaxAmount");
		return totalTaxAmount;
	}

	public void _persistence_set_totalTaxAmount(BigDecimal totalTaxAmount) {
		_persistence_checkFetchedForSet("totalTaxAmount");
		this.totalTaxAmount = totalTaxAmount;
	}
	/**
	 * The currency code is held as a plain string; no format or length is checked on read or
	 * write.
	 */
	public String _persistence_get_currencyCode(){
		_persistence_checkFetched("currencyCode");
		return currencyCode;
	}

	public void _persistence_set_currencyCode(String currencyCode) {
		_persistence_checkFetchedForSet("currencyCode");
		this.currencyCode = currencyCode;
	}
}
