/*
 * Persists one line item of a BID_XRechnung as a JPA entity in table WS97, with product, price,
 * quantity, tax, classification and invoice-period columns, five one-to-many child collections and
 * a lazily loaded link to the parent invoice. Scalar and parent accessors reject use after dispose
 * and then go through matching _persistence_get_/_persistence_set_ methods, which run
 * EclipseLink's fetch check and report a property change before the field is written. Links stay
 * consistent on both sides by one pattern: addTo/removeFrom and setXRechnung change the owning
 * reference, while the internal* methods only edit the local list or field. Before insert the
 * persist hook stamps creation date and time and resets processed to false, and before delete
 * every child is detached. The name-keyed _persistence_get/_persistence_set and the xRechnung
 * value holder give EclipseLink access to attributes by name and lazy loading of the parent.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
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
 * Inherits from BaseSEQ the dispose state, the creation date and time setters used by fillContent,
 * and the tracking fields that _persistence_post_clone clears; the class itself declares only this
 * item's columns and links.
 */
@Entity
@Table(name = "WS97")
public class BID_XRechnungExportableItem extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Used only by preRemove and prePersistHook, to record an exception just before it is
	 * rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItem.class);
	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	// default constructor
	public BID_XRechnungExportableItem() {
		// Creation data is filled by the persist hook, not here, so a fresh instance keeps Java
		// defaults (0, false, null) until it is persisted.
		super();
	}
	
	/**
	 * Static, so callers can find the unit for this entity type without an instance.
	 */
	public static String getPersistenceUnit() {
		 return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Called at the top of scalar getters and setters and of the addTo/removeFrom methods, so any
	 * of them on a disposed instance fails with a RuntimeException naming the object through its
	 * toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Calling dispose twice is harmless: the second call returns before reaching the superclass.
	 */
	@Dispose
	public void dispose() {
	
		if(isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * With allocationSize 1 each insert draws exactly one value from the WS97_SEQ sequence, so no
	 * block of numbers is reserved in memory and gaps come only from failed inserts.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden()
	@SequenceGenerator(name = "WS97_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS97_SEQ")
	@Column(name = "SEQ")
	private int seq;
	
	/**
	 * Reads through the tracking accessor rather than the field, so EclipseLink's fetch check runs
	 * before the value is returned.
	 */
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}
	
	/**
	 * The sequence normally assigns this at insert; a value set here is tracked as a property
	 * change like any other column.
	 */
	public void setSeq(final int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
			
		}
	

	/**
	 * A primitive long, so an unset value is 0 rather than null in both Java and the column.
	 */
	@Column(name = "CCID")
	private long ccid;
	
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	
	public void setCcid(final long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
			
		}
	

	/**
	 * Primitive flag; prePersistHook sets it to false on every first insert, whatever was set
	 * before.
	 */
	@Column(name = "PROCESSED")
	private boolean processed;
	
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	
	public void setProcessed(final boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
			
		}
	

	/**
	 * Primitive int, so an item never given an entry number holds 0.
	 */
	@Column(name = "ENTRY_NUMBER")
	private int entryNumber;
	
	public int getEntryNumber() {
		checkDisposed();
		return _persistence_get_entryNumber();
	}
	
	public void setEntryNumber(final int entryNumber) {
		checkDisposed();
		_persistence_set_entryNumber(entryNumber);
			
		}
	

	@Column(name = "BO_REFERENCED_DOCUMENT_LINE_ID")
	private String boReferencedDocumentLineId;
	
	public String getBoReferencedDocumentLineId() {
		checkDisposed();
		return _persistence_get_boReferencedDocumentLineId();
	}
	
	public void setBoReferencedDocumentLineId(final String boReferencedDocumentLineId) {
		checkDisposed();
		_persistence_set_boReferencedDocumentLineId(boReferencedDocumentLineId);
			
		}
	

	/**
	 * Precision 8 with scale 2 leaves six integer digits, so 123456.78 fits while 1234567.00 does
	 * not; the display pattern shows two to four decimals, e.g. 12.5 as 12.50 and 12.3456 as
	 * 12.3456.
	 */
	@Column(name = "PRICE",precision = 8, scale = 2)
	 @org.eclipse.osbp.runtime.common.annotations.Properties( properties = 
           {@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00##")})
	 @Valid 
	private BigDecimal price;
	
	/**
	 * May return null, since the column is a nullable BigDecimal and nothing here defaults it.
	 */
	public BigDecimal getPrice() {
		checkDisposed();
		return _persistence_get_price();
	}
	
	public void setPrice(final BigDecimal price) {
		checkDisposed();
		_persistence_set_price(price);
			
		}
	

	/**
	 * Same 8,2 column as price, but the display pattern fixes two decimals, so 3 shows as 3.00.
	 */
	@Column(name = "QUANTITY",precision = 8, scale = 2)
	 @org.eclipse.osbp.runtime.common.annotations.Properties( properties = 
           {@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	 @Valid 
	private BigDecimal quantity;
	
	public BigDecimal getQuantity() {
		checkDisposed();
		return _persistence_get_quantity();
	}
	
	public void setQuantity(final BigDecimal quantity) {
		checkDisposed();
		_persistence_set_quantity(quantity);
			
		}
	

	/**
	 * Kept separately from quantity; no method in this class relates the two values.
	 */
	@Column(name = "BASIS_QUANTITY",precision = 8, scale = 2)
	 @org.eclipse.osbp.runtime.common.annotations.Properties( properties = 
           {@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	 @Valid 
	private BigDecimal basisQuantity;
	
	public BigDecimal getBasisQuantity() {
		checkDisposed();
		return _persistence_get_basisQuantity();
	}
	
	public void setBasisQuantity(final BigDecimal basisQuantity) {
		checkDisposed();
		_persistence_set_basisQuantity(basisQuantity);
			
		}
	

	/**
	 * A plain string column; nothing here checks it against any stored document.
	 */
	@Column(name = "A_REFERENCED_DOCUMENT_ID")
	private String aReferencedDocumentId;
	
	public String getAReferencedDocumentId() {
		checkDisposed();
		return _persistence_get_aReferencedDocumentId();
	}
	
	public void setAReferencedDocumentId(final String aReferencedDocumentId) {
		checkDisposed();
		_persistence_set_aReferencedDocumentId(aReferencedDocumentId);
			
		}
	

	/**
	 * Free-form identifier column; no uniqueness or format rule is applied in this class.
	 */
	@Column(name = "ITEM_ID")
	private String itemId;
	
	public String getItemId() {
		checkDisposed();
		return _persistence_get_itemId();
	}
	
	public void setItemId(final String itemId) {
		checkDisposed();
		_persistence_set_itemId(itemId);
			
		}
	

	@Column(name = "PRODUCT_UNIT")
	private String productUnit;
	
	public String getProductUnit() {
		checkDisposed();
		return _persistence_get_productUnit();
	}
	
	public void setProductUnit(final String productUnit) {
		checkDisposed();
		_persistence_set_productUnit(productUnit);
			
		}
	

	@Column(name = "PRODUCT_NAME")
	private String productName;
	
	public String getProductName() {
		checkDisposed();
		return _persistence_get_productName();
	}
	
	public void setProductName(final String productName) {
		checkDisposed();
		_persistence_set_productName(productName);
			
		}
	

	@Column(name = "PRODUCT_DESCRIPTION")
	private String productDescription;
	
	public String getProductDescription() {
		checkDisposed();
		return _persistence_get_productDescription();
	}
	
	public void setProductDescription(final String productDescription) {
		checkDisposed();
		_persistence_set_productDescription(productDescription);
			
		}
	

	@Column(name = "PRODUCT_SELLER_ASSIGNED_ID")
	private String productSellerAssignedId;
	
	public String getProductSellerAssignedId() {
		checkDisposed();
		return _persistence_get_productSellerAssignedId();
	}
	
	public void setProductSellerAssignedId(final String productSellerAssignedId) {
		checkDisposed();
		_persistence_set_productSellerAssignedId(productSellerAssignedId);
			
		}
	

	@Column(name = "PRODUCT_BUYER_ASSIGNED_ID")
	private String productBuyerAssignedId;
	
	public String getProductBuyerAssignedId() {
		checkDisposed();
		return _persistence_get_productBuyerAssignedId();
	}
	
	public void setProductBuyerAssignedId(final String productBuyerAssignedId) {
		checkDisposed();
		_persistence_set_productBuyerAssignedId(productBuyerAssignedId);
			
		}
	

	/**
	 * Stored as a percentage number with two decimals, e.g. 19 is held as 19.00; nothing here
	 * computes tax from it.
	 */
	@Column(name = "PRODUCTVAT_PERCENT",precision = 8, scale = 2)
	 @org.eclipse.osbp.runtime.common.annotations.Properties( properties = 
           {@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	 @Valid 
	private BigDecimal productVATPercent;
	
	public BigDecimal getProductVATPercent() {
		checkDisposed();
		return _persistence_get_productVATPercent();
	}
	
	public void setProductVATPercent(final BigDecimal productVATPercent) {
		checkDisposed();
		_persistence_set_productVATPercent(productVATPercent);
			
		}
	

	/**
	 * A Boolean wrapper, unlike processed, so the column can hold true, false or null when never
	 * set.
	 */
	@Column(name = "PRODUCT_INTRA_COMMUNITY_SUPPLY")
	private Boolean productIntraCommunitySupply;
	
	public Boolean getProductIntraCommunitySupply() {
		checkDisposed();
		return _persistence_get_productIntraCommunitySupply();
	}
	
	public void setProductIntraCommunitySupply(final Boolean productIntraCommunitySupply) {
		checkDisposed();
		_persistence_set_productIntraCommunitySupply(productIntraCommunitySupply);
			
		}
	

	/**
	 * Also a nullable Boolean, so callers must handle null before unboxing the result.
	 */
	@Column(name = "PRODUCT_REVERSE_CHARGE")
	private Boolean productReverseCharge;
	
	public Boolean getProductReverseCharge() {
		checkDisposed();
		return _persistence_get_productReverseCharge();
	}
	
	public void setProductReverseCharge(final Boolean productReverseCharge) {
		checkDisposed();
		_persistence_set_productReverseCharge(productReverseCharge);
			
		}
	

	/**
	 * Stored as given; this class does not check it against productVATPercent or the other tax
	 * fields.
	 */
	@Column(name = "PRODUCT_TAX_CATEGORY_CODE")
	private String productTaxCategoryCode;
	
	public String getProductTaxCategoryCode() {
		checkDisposed();
		return _persistence_get_productTaxCategoryCode();
	}
	
	public void setProductTaxCategoryCode(final String productTaxCategoryCode) {
		checkDisposed();
		_persistence_set_productTaxCategoryCode(productTaxCategoryCode);
			
		}
	

	@Column(name = "PRODUCT_GLOBAL_ID")
	private String productGlobalId;
	
	public String getProductGlobalId() {
		checkDisposed();
		return _persistence_get_productGlobalId();
	}
	
	public void setProductGlobalId(final String productGlobalId) {
		checkDisposed();
		_persistence_set_productGlobalId(productGlobalId);
			
		}
	

	@Column(name = "PRODUCT_GLOBAL_ID_SCHEME")
	private String productGlobalIdScheme;
	
	public String getProductGlobalIdScheme() {
		checkDisposed();
		return _persistence_get_productGlobalIdScheme();
	}
	
	public void setProductGlobalIdScheme(final String productGlobalIdScheme) {
		checkDisposed();
		_persistence_set_productGlobalIdScheme(productGlobalIdScheme);
			
		}
	

	@Column(name = "PRODUCT_TAX_EXEMPTION_REASON")
	private String productTaxExemptionReason;
	
	public String getProductTaxExemptionReason() {
		checkDisposed();
		return _persistence_get_productTaxExemptionReason();
	}
	
	public void setProductTaxExemptionReason(final String productTaxExemptionReason) {
		checkDisposed();
		_persistence_set_productTaxExemptionReason(productTaxExemptionReason);
			
		}
	

	@Column(name = "PS_ITEM_IDENTIFICATIONID")
	private String psItemIdentificationID;
	
	public String getPsItemIdentificationID() {
		checkDisposed();
		return _persistence_get_psItemIdentificationID();
	}
	
	public void setPsItemIdentificationID(final String psItemIdentificationID) {
		checkDisposed();
		_persistence_set_psItemIdentificationID(psItemIdentificationID);
			
		}
	

	@Column(name = "PC_TAX_CATEGORYID")
	private String pcTaxCategoryID;
	
	public String getPcTaxCategoryID() {
		checkDisposed();
		return _persistence_get_pcTaxCategoryID();
	}
	
	public void setPcTaxCategoryID(final String pcTaxCategoryID) {
		checkDisposed();
		_persistence_set_pcTaxCategoryID(pcTaxCategoryID);
			
		}
	

	@Column(name = "PC_TAX_CATEGORY_TAX_SCHEMEID")
	private String pcTaxCategoryTaxSchemeID;
	
	public String getPcTaxCategoryTaxSchemeID() {
		checkDisposed();
		return _persistence_get_pcTaxCategoryTaxSchemeID();
	}
	
	public void setPcTaxCategoryTaxSchemeID(final String pcTaxCategoryTaxSchemeID) {
		checkDisposed();
		_persistence_set_pcTaxCategoryTaxSchemeID(pcTaxCategoryTaxSchemeID);
			
		}
	

	/**
	 * TemporalType.DATE stores only the calendar date, so any time of day in the Date is lost on
	 * save and comes back as midnight.
	 */
	@Column(name = "INVOICE_PERIOD_START")
	@Temporal(TemporalType.DATE)
	 @Valid 
	private Date invoicePeriodStart;
	
	public Date getInvoicePeriodStart() {
		checkDisposed();
		return _persistence_get_invoicePeriodStart();
	}
	
	public void setInvoicePeriodStart(final Date invoicePeriodStart) {
		checkDisposed();
		_persistence_set_invoicePeriodStart(invoicePeriodStart);
			
		}
	

	/**
	 * Also date-only; no check here keeps the end on or after invoicePeriodStart.
	 */
	@Column(name = "INVOICE_PERIOD_END")
	@Temporal(TemporalType.DATE)
	 @Valid 
	private Date invoicePeriodEnd;
	
	public Date getInvoicePeriodEnd() {
		checkDisposed();
		return _persistence_get_invoicePeriodEnd();
	}
	
	public void setInvoicePeriodEnd(final Date invoicePeriodEnd) {
		checkDisposed();
		_persistence_set_invoicePeriodEnd(invoicePeriodEnd);
			
		}
	

	/**
	 * Not derived from price, quantity or the child collections anywhere in this class; it holds
	 * exactly what the caller sets.
	 */
	@Column(name = "LINE_EXTENSION_AMOUNT",precision = 8, scale = 2)
	 @org.eclipse.osbp.runtime.common.annotations.Properties( properties = 
           {@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	 @Valid 
	private BigDecimal lineExtensionAmount;
	
	public BigDecimal getLineExtensionAmount() {
		checkDisposed();
		return _persistence_get_lineExtensionAmount();
	}
	
	public void setLineExtensionAmount(final BigDecimal lineExtensionAmount) {
		checkDisposed();
		_persistence_set_lineExtensionAmount(lineExtensionAmount);
			
		}
	

	@Column(name = "ORDER_LINE_REFERENCE")
	private String orderLineReference;
	
	public String getOrderLineReference() {
		checkDisposed();
		return _persistence_get_orderLineReference();
	}
	
	public void setOrderLineReference(final String orderLineReference) {
		checkDisposed();
		_persistence_set_orderLineReference(orderLineReference);
			
		}
	

	@Column(name = "C_CLASSIFICATION_CODE")
	private String cClassificationCode;
	
	public String getCClassificationCode() {
		checkDisposed();
		return _persistence_get_cClassificationCode();
	}
	
	public void setCClassificationCode(final String cClassificationCode) {
		checkDisposed();
		_persistence_set_cClassificationCode(cClassificationCode);
			
		}
	

	@Column(name = "C_CLASSIFICATION_LISTID")
	private String cClassificationListID;
	
	public String getCClassificationListID() {
		checkDisposed();
		return _persistence_get_cClassificationListID();
	}
	
	public void setCClassificationListID(final String cClassificationListID) {
		checkDisposed();
		_persistence_set_cClassificationListID(cClassificationListID);
			
		}
	

	@Column(name = "QUANTITY_UNIT_CODE")
	private String quantityUnitCode;
	
	public String getQuantityUnitCode() {
		checkDisposed();
		return _persistence_get_quantityUnitCode();
	}
	
	public void setQuantityUnitCode(final String quantityUnitCode) {
		checkDisposed();
		_persistence_set_quantityUnitCode(quantityUnitCode);
			
		}
	

	/**
	 * mappedBy makes the child's exportableItem attribute own the relationship, so the database
	 * link follows that attribute; this list is the inverse side kept in step in memory.
	 */
	@JoinColumn(name="ITEM_ALLOWANCES_ID")
	@OneToMany(mappedBy="exportableItem")
	private List<BID_XRechnungExportableItemAllowance> itemAllowances;
	
	/**
	 * Returns a read-only view of the live list, so it reflects later changes, but calling add or
	 * remove on it throws UnsupportedOperationException; changes must go through addTo/removeFrom.
	 */
	public List<BID_XRechnungExportableItemAllowance> getItemAllowances() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemAllowances());
	}
	
	/**
	 * Detaches every current child and then attaches each child in the new list; the list object
	 * itself is never stored.
	 */
	public void setItemAllowances(final List<BID_XRechnungExportableItemAllowance> itemAllowances) {
		// Iterates a copy so the loop is unaffected if detaching a child shrinks the live list
		// while it runs.
		for (BID_XRechnungExportableItemAllowance oldElement : new ArrayList<BID_XRechnungExportableItemAllowance>(internalGetItemAllowances())) {
			removeFromItemAllowances(oldElement);
		}
		// A null argument fails with NullPointerException here, after the old children have
		// already been detached.
		for (BID_XRechnungExportableItemAllowance newElement : itemAllowances) {
			addToItemAllowances(newElement);
		}
	}

	/**
	 * Creates the list on first use, so callers never see null; unlike the public getter it skips
	 * the dispose check and returns the modifiable list.
	 */
	public List<BID_XRechnungExportableItemAllowance> internalGetItemAllowances() {
		if (_persistence_get_itemAllowances() == null) {
			_persistence_set_itemAllowances(new ArrayList<BID_XRechnungExportableItemAllowance>());
		}
		return _persistence_get_itemAllowances();
	}
	//relationship: addTo
	public void addToItemAllowances(final BID_XRechnungExportableItemAllowance itemAllowance) {
		checkDisposed();
		itemAllowance.setExportableItem(this);
	}
	
	/**
	 * Clears the child's back-reference; the child's row then no longer points to this item once
	 * saved.
	 */
	public void removeFromItemAllowances(final BID_XRechnungExportableItemAllowance itemAllowance) {
		checkDisposed();
		itemAllowance.setExportableItem(null);
	}
	/**
	 * Null is ignored; duplicates are not, because ArrayList.add appends the same child again.
	 */
	public void internalAddToItemAllowances(BID_XRechnungExportableItemAllowance itemAllowance) {
		if (itemAllowance == null) {
			return;
		}
		internalGetItemAllowances().add(itemAllowance);
	}
	
	/**
	 * Removes only the first equal element; a child not in the list leaves it unchanged.
	 */
	public void internalRemoveFromItemAllowances(BID_XRechnungExportableItemAllowance itemAllowance) {
		internalGetItemAllowances().remove(itemAllowance);
	}	

	/**
	 * Owned by the charge's exportableItem attribute, with the same inverse-side handling as
	 * itemAllowances.
	 */
	@JoinColumn(name="ITEM_CHARGES_ID")
	@OneToMany(mappedBy="exportableItem")
	private List<BID_XRechnungExportableItemCharge> itemCharges;
	
	/**
	 * Read-only view of the live charges list; modifying it throws UnsupportedOperationException.
	 */
	public List<BID_XRechnungExportableItemCharge> getItemCharges() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemCharges());
	}
	
	/**
	 * Replaces all charges by detaching a copy of the old ones and attaching each new one; a null
	 * list throws after the detach step.
	 */
	public void setItemCharges(final List<BID_XRechnungExportableItemCharge> itemCharges) {
		for (BID_XRechnungExportableItemCharge oldElement : new ArrayList<BID_XRechnungExportableItemCharge>(internalGetItemCharges())) {
			removeFromItemCharges(oldElement);
		}
		for (BID_XRechnungExportableItemCharge newElement : itemCharges) {
			addToItemCharges(newElement);
		}
	}

	/**
	 * Lazily creates an empty list so callers never get null.
	 */
	public List<BID_XRechnungExportableItemCharge> internalGetItemCharges() {
		if (_persistence_get_itemCharges() == null) {
			_persistence_set_itemCharges(new ArrayList<BID_XRechnungExportableItemCharge>());
		}
		return _persistence_get_itemCharges();
	}
	//relationship: addTo
	public void addToItemCharges(final BID_XRechnungExportableItemCharge itemCharge) {
		checkDisposed();
		itemCharge.setExportableItem(this);
	}
	
	public void removeFromItemCharges(final BID_XRechnungExportableItemCharge itemCharge) {
		checkDisposed();
		itemCharge.setExportableItem(null);
	}
	/**
	 * Skips null; appends even if the charge is already present.
	 */
	public void internalAddToItemCharges(BID_XRechnungExportableItemCharge itemCharge) {
		if (itemCharge == null) {
			return;
		}
		internalGetItemCharges().add(itemCharge);
	}
	
	public void internalRemoveFromItemCharges(BID_XRechnungExportableItemCharge itemCharge) {
		internalGetItemCharges().remove(itemCharge);
	}	

	/**
	 * Inverse side owned by each total allowance's exportableItem attribute.
	 */
	@JoinColumn(name="ITEM_TOTAL_ALLOWANCES_ID")
	@OneToMany(mappedBy="exportableItem")
	private List<BID_XRechnungExportableItemTotalAllowance> itemTotalAllowances;
	
	public List<BID_XRechnungExportableItemTotalAllowance> getItemTotalAllowances() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemTotalAllowances());
	}
	
	/**
	 * Same detach-then-attach replacement as the other collection setters, iterating a copy of the
	 * old list.
	 */
	public void setItemTotalAllowances(final List<BID_XRechnungExportableItemTotalAllowance> itemTotalAllowances) {
		for (BID_XRechnungExportableItemTotalAllowance oldElement : new ArrayList<BID_XRechnungExportableItemTotalAllowance>(internalGetItemTotalAllowances())) {
			removeFromItemTotalAllowances(oldElement);
		}
		for (BID_XRechnungExportableItemTotalAllowance newElement : itemTotalAllowances) {
			addToItemTotalAllowances(newElement);
		}
	}

	/**
	 * Creates the list on first access and returns the modifiable instance without a dispose
	 * check.
	 */
	public List<BID_XRechnungExportableItemTotalAllowance> internalGetItemTotalAllowances() {
		if (_persistence_get_itemTotalAllowances() == null) {
			_persistence_set_itemTotalAllowances(new ArrayList<BID_XRechnungExportableItemTotalAllowance>());
		}
		return _persistence_get_itemTotalAllowances();
	}
	//relationship: addTo
	public void addToItemTotalAllowances(final BID_XRechnungExportableItemTotalAllowance totalAllowance) {
		checkDisposed();
		totalAllowance.setExportableItem(this);
	}
	
	public void removeFromItemTotalAllowances(final BID_XRechnungExportableItemTotalAllowance totalAllowance) {
		checkDisposed();
		totalAllowance.setExportableItem(null);
	}
	/**
	 * Ignores null and allows duplicates.
	 */
	public void internalAddToItemTotalAllowances(BID_XRechnungExportableItemTotalAllowance totalAllowance) {
		if (totalAllowance == null) {
			return;
		}
		internalGetItemTotalAllowances().add(totalAllowance);
	}
	
	public void internalRemoveFromItemTotalAllowances(BID_XRechnungExportableItemTotalAllowance totalAllowance) {
		internalGetItemTotalAllowances().remove(totalAllowance);
	}	

	/**
	 * Notes list, owned on the note side through exportableItem.
	 */
	@JoinColumn(name="ITEM_NOTES_ID")
	@OneToMany(mappedBy="exportableItem")
	private List<BID_XRechnungExportableItemNote> itemNotes;
	
	public List<BID_XRechnungExportableItemNote> getItemNotes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemNotes());
	}
	
	/**
	 * A null argument fails only after all existing notes have been detached.
	 */
	public void setItemNotes(final List<BID_XRechnungExportableItemNote> itemNotes) {
		for (BID_XRechnungExportableItemNote oldElement : new ArrayList<BID_XRechnungExportableItemNote>(internalGetItemNotes())) {
			removeFromItemNotes(oldElement);
		}
		for (BID_XRechnungExportableItemNote newElement : itemNotes) {
			addToItemNotes(newElement);
		}
	}

	/**
	 * Lazy creation keeps the getter and preRemove from ever iterating null.
	 */
	public List<BID_XRechnungExportableItemNote> internalGetItemNotes() {
		if (_persistence_get_itemNotes() == null) {
			_persistence_set_itemNotes(new ArrayList<BID_XRechnungExportableItemNote>());
		}
		return _persistence_get_itemNotes();
	}
	//relationship: addTo
	public void addToItemNotes(final BID_XRechnungExportableItemNote note) {
		checkDisposed();
		note.setExportableItem(this);
	}
	
	public void removeFromItemNotes(final BID_XRechnungExportableItemNote note) {
		checkDisposed();
		note.setExportableItem(null);
	}
	/**
	 * Null is dropped silently; a repeated note is appended again.
	 */
	public void internalAddToItemNotes(BID_XRechnungExportableItemNote note) {
		if (note == null) {
			return;
		}
		internalGetItemNotes().add(note);
	}
	
	public void internalRemoveFromItemNotes(BID_XRechnungExportableItemNote note) {
		internalGetItemNotes().remove(note);
	}	

	/**
	 * Referenced-document children, owned through each child's exportableItem attribute.
	 */
	@JoinColumn(name="ITEM_REFERENCED_DOCUMENTS_ID")
	@OneToMany(mappedBy="exportableItem")
	private List<BID_XRechnungExportableItemReferencedDocument> itemReferencedDocuments;
	
	public List<BID_XRechnungExportableItemReferencedDocument> getItemReferencedDocuments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemReferencedDocuments());
	}
	
	/**
	 * Detaches from a copy of the current list before attaching the new elements.
	 */
	public void setItemReferencedDocuments(final List<BID_XRechnungExportableItemReferencedDocument> itemReferencedDocuments) {
		for (BID_XRechnungExportableItemReferencedDocument oldElement : new ArrayList<BID_XRechnungExportableItemReferencedDocument>(internalGetItemReferencedDocuments())) {
			removeFromItemReferencedDocuments(oldElement);
		}
		for (BID_XRechnungExportableItemReferencedDocument newElement : itemReferencedDocuments) {
			addToItemReferencedDocuments(newElement);
		}
	}

	/**
	 * Returns the live, modifiable list, creating it if absent.
	 */
	public List<BID_XRechnungExportableItemReferencedDocument> internalGetItemReferencedDocuments() {
		if (_persistence_get_itemReferencedDocuments() == null) {
			_persistence_set_itemReferencedDocuments(new ArrayList<BID_XRechnungExportableItemReferencedDocument>());
		}
		return _persistence_get_itemReferencedDocuments();
	}
	//relationship: addTo
	public void addToItemReferencedDocuments(final BID_XRechnungExportableItemReferencedDocument referencedDocument) {
		checkDisposed();
		referencedDocument.setExportableItem(this);
	}
	
	public void removeFromItemReferencedDocuments(final BID_XRechnungExportableItemReferencedDocument referencedDocument) {
		checkDisposed();
		referencedDocument.setExportableItem(null);
	}
	/**
	 * Null is skipped; equal elements may appear more than once.
	 */
	public void internalAddToItemReferencedDocuments(BID_XRechnungExportableItemReferencedDocument referencedDocument) {
		if (referencedDocument == null) {
			return;
		}
		internalGetItemReferencedDocuments().add(referencedDocument);
	}
	
	public void internalRemoveFromItemReferencedDocuments(BID_XRechnungExportableItemReferencedDocument referencedDocument) {
		internalGetItemReferencedDocuments().remove(referencedDocument);
	}	

	/**
	 * LAZY fetch means the parent is loaded through the value holder only when first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;
	
	public BID_XRechnung getXRechnung() {
		checkDisposed();
		return _persistence_get_xRechnung();
	}
	
	/**
	 * Keeps both sides in step: first removes this item from the old parent's list, then sets the
	 * new reference, then adds this item to the new parent's list; passing null only detaches.
	 */
	public void setXRechnung(final BID_XRechnung xRechnung) {
		checkDisposed();
		// Reads the old parent through the accessor so a lazily loaded value is resolved before it
		// is detached.
		if(_persistence_get_xRechnung() != null) {
			_persistence_get_xRechnung().internalRemoveFromExportableItems(this);
		}
		//set myself
		this.internalSetXRechnung(xRechnung);
		// Reads the value back through the accessor, which is the one just set, so a null argument
		// skips the add.
		if(_persistence_get_xRechnung() != null) {
			_persistence_get_xRechnung().internalAddToExportableItems(this);
		}
			
	}
	
	//relationship internal set
	public void internalSetXRechnung(BID_XRechnung xRechnung){
		_persistence_set_xRechnung(xRechnung);
	}
		

	/**
	 * Stamps the current moment: creation date from the Date, creation time derived from that same
	 * date by DateHelper, and processed reset to false.
	 */
	public void fillContent(){
		
		// One Date serves both stamps, so date and time describe the same instant.
		java.util.Date _date = new java.util.Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Uses the tracking setter directly, bypassing the dispose check of setProcessed.
		_persistence_set_processed(false);
		
	}


	/**
	 * Runs before EntityManager.remove deletes the row, clearing each child's back-reference so no
	 * child still points to the deleted item.
	 */
	@PreRemove
	protected void preRemove() {
		try{
		
			// Each loop iterates a copy because detaching a child may shrink the live list during
			// the loop.
			for (BID_XRechnungExportableItemAllowance oldElement : new ArrayList<BID_XRechnungExportableItemAllowance>(internalGetItemAllowances())) {
				removeFromItemAllowances(oldElement);
			}
			for (BID_XRechnungExportableItemCharge oldElement : new ArrayList<BID_XRechnungExportableItemCharge>(internalGetItemCharges())) {
				removeFromItemCharges(oldElement);
			}
			for (BID_XRechnungExportableItemTotalAllowance oldElement : new ArrayList<BID_XRechnungExportableItemTotalAllowance>(internalGetItemTotalAllowances())) {
				removeFromItemTotalAllowances(oldElement);
			}
			for (BID_XRechnungExportableItemNote oldElement : new ArrayList<BID_XRechnungExportableItemNote>(internalGetItemNotes())) {
				removeFromItemNotes(oldElement);
			}
			for (BID_XRechnungExportableItemReferencedDocument oldElement : new ArrayList<BID_XRechnungExportableItemReferencedDocument>(internalGetItemReferencedDocuments())) {
				removeFromItemReferencedDocuments(oldElement);
			}
		
		} catch(Exception e){
			// Logs with the full stack trace and rethrows, so the remove still fails for the
			// caller.
			log.error("exception in preRemove: ", e);
			throw e;
		}
	}
	/**
	 * Return all entities to be used to create the superindex.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Always empty: this entity contributes no entity types to a superindex.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	/**
	 * No-op, so persisting or updating this entity never touches a superindex.
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	/**
	 * No-op for the same reason; there is nothing to rebuild for this type.
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	/**
	 * Returns whether the superindex needs a full rebuild.
	 */
	public static boolean needsFullySuperindexRebuild() { return false; }

	/**
	 * Runs before the first insert, so fillContent sets creation data and processed = false
	 * exactly when the row is created.
	 */
	@PrePersist
	protected void prePersistHook() {
		try{
		
		// Because this runs on insert, a setProcessed(true) made before the first persist is
		// overwritten with false.
		fillContent();
		
		
		} catch(Exception e){
			// Logs then rethrows, so a failure here stops the persist.
			log.error("exception in prePersistHook: ", e); 
			throw e;
		}
	}
	/**
	 * No-op after insert.
	 */
	@PostPersist
	protected void postPersistHook() {
		
		
		
	}
	/**
	 * No-op after update.
	 */
	@PostUpdate
	protected void postUpdateHook() {
		
		
		
	}
	
	
	/**
	 * Fixed so serialized instances stay compatible as long as this value is unchanged.
	 */
	static final long serialVersionUID = -4016053814784348280L;
	

	
	// Persistence WeaveInternal methods
	
	
	/**
	  * Persistence attribute value holder variable
	  */
	 @Transient
	 @javax.xml.bind.annotation.XmlTransient
	 protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;
	
	/**
	  * Perform cloning using weaving appropriate techniques.
	  */
	 public Object _persistence_post_clone() {	
		 // Superclass state is fixed up first, then this class's own value holder.
		 super._persistence_post_clone();
		 	
		 // Clones the holder so the copy and the original do not share one parent reference holder
		 // and setting the parent on one does not change the other.
		 if(_persistence_xRechnung_vh != null) {
			 _persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface) _persistence_xRechnung_vh.clone();

		 }
		
		
	 	// Clears the inherited listener, fetch group, session and primary key so the clone carries
	 	// no tracking state of the original.
	 	_persistence_listener = null;
	 	_persistence_fetchGroup = null;
	 	_persistence_session = null;
	 	_persistence_primaryKey = null;
		
	 	return this;
	 }
	 
	 /**
	  * Persistence entity instantiator.
	  */
	 public Object _persistence_new(PersistenceObject persistenceObject) {
		 // Ignores its argument and returns a blank instance for EclipseLink to fill.
		 return (BID_XRechnungExportableItem) new BID_XRechnungExportableItem();
	 }
	 
	 /**
	  * Persistence entity attribute get method.
	  */
	 public Object _persistence_get(String name) {
		 // Names are compared by reference with ==, so a match needs the same interned string as
		 // these literals; field values are returned directly, without the fetch check.
		 if (name == "itemNotes") {
			 return itemNotes;
		 }
		 if (name == "invoicePeriodStart") {
			 return invoicePeriodStart;
		 }
		 if (name == "boReferencedDocumentLineId") {
			 return boReferencedDocumentLineId;
		 }
		 if (name == "invoicePeriodEnd") {
			 return invoicePeriodEnd;
		 }
		 if (name == "cClassificationListID") {
			 return cClassificationListID;
		 }
		 if (name == "productTaxCategoryCode") {
			 return productTaxCategoryCode;
		 }
		 if (name == "orderLineReference") {
			 return orderLineReference;
		 }
		 if (name == "productUnit") {
			 return productUnit;
		 }
		 if (name == "productName") {
			 return productName;
		 }
		 if (name == "itemTotalAllowances") {
			 return itemTotalAllowances;
		 }
		 if (name == "productSellerAssignedId") {
			 return productSellerAssignedId;
		 }
		 // Primitive fields such as this come back boxed, here as a Long.
		 if (name == "ccid") {
			 return ccid;
		 }
		 if (name == "price") {
			 return price;
		 }
		 if (name == "xRechnung") {
			 return xRechnung;
		 }
		 if (name == "itemCharges") {
			 return itemCharges;
		 }
		 if (name == "productVATPercent") {
			 return productVATPercent;
		 }
		 if (name == "productGlobalId") {
			 return productGlobalId;
		 }
		 if (name == "seq") {
			 return seq;
		 }
		 if (name == "productDescription") {
			 return productDescription;
		 }
		 if (name == "cClassificationCode") {
			 return cClassificationCode;
		 }
		 if (name == "productIntraCommunitySupply") {
			 return productIntraCommunitySupply;
		 }
		 if (name == "aReferencedDocumentId") {
			 return aReferencedDocumentId;
		 }
		 if (name == "quantity") {
			 return quantity;
		 }
		 if (name == "pcTaxCategoryID") {
			 return pcTaxCategoryID;
		 }
		 if (name == "lineExtensionAmount") {
			 return lineExtensionAmount;
		 }
		 if (name == "processed") {
			 return processed;
		 }
		 if (name == "itemId") {
			 return itemId;
		 }
		 if (name == "psItemIdentificationID") {
			 return psItemIdentificationID;
		 }
		 if (name == "quantityUnitCode") {
			 return quantityUnitCode;
		 }
		 if (name == "itemAllowances") {
			 return itemAllowances;
		 }
		 if (name == "itemReferencedDocuments") {
			 return itemReferencedDocuments;
		 }
		 if (name == "productReverseCharge") {
			 return productReverseCharge;
		 }
		 if (name == "productGlobalIdScheme") {
			 return productGlobalIdScheme;
		 }
		 if (name == "pcTaxCategoryTaxSchemeID") {
			 return pcTaxCategoryTaxSchemeID;
		 }
		 if (name == "entryNumber") {
			 return entryNumber;
		 }
		 if (name == "basisQuantity") {
			 return basisQuantity;
		 }
		 if (name == "productBuyerAssignedId") {
			 return productBuyerAssignedId;
		 }
		 if (name == "productTaxExemptionReason") {
			 return productTaxExemptionReason;
		 }
		// Any name not matched above goes to the superclass, which handles inherited attributes.
		return super._persistence_get(name);
	 }
	
	 /**
	  * Persistence entity attribute set method.
	  */
	 public void _persistence_set(String name, Object value) {
		// Writes the field directly without a property change or fetch check; collections are
		// stored as raw List values.
		if (name == "itemNotes") {
				this.itemNotes = (List) value;
				return;
		}
		if (name == "invoicePeriodStart") {
				this.invoicePeriodStart = (Date) value;
				return;
		}
		if (name == "boReferencedDocumentLineId") {
				this.boReferencedDocumentLineId = (String) value;
				return;
		}
		if (name == "invoicePeriodEnd") {
				this.invoicePeriodEnd = (Date) value;
				return;
		}
		if (name == "cClassificationListID") {
				this.cClassificationListID = (String) value;
				return;
		}
		if (name == "productTaxCategoryCode") {
				this.productTaxCategoryCode = (String) value;
				return;
		}
		if (name == "orderLineReference") {
				this.orderLineReference = (String) value;
				return;
		}
		if (name == "productUnit") {
				this.productUnit = (String) value;
				return;
		}
		if (name == "productName") {
				this.productName = (String) value;
				return;
		}
		if (name == "itemTotalAllowances") {
				this.itemTotalAllowances = (List) value;
				return;
		}
		if (name == "productSellerAssignedId") {
				this.productSellerAssignedId = (String) value;
				return;
		}
		if (name == "ccid") {
				// Casting Object to long requires value to be a Long; null throws
				// NullPointerException and an Integer throws ClassCastException.
				this.ccid = (long) value;
				return;
		}
		if (name == "price") {
				this.price = (BigDecimal) value;
				return;
		}
		if (name == "xRechnung") {
				this.xRechnung = (BID_XRechnung) value;
				return;
		}
		if (name == "itemCharges") {
				this.itemCharges = (List) value;
				return;
		}
		if (name == "productVATPercent") {
				this.productVATPercent = (BigDecimal) value;
				return;
		}
		if (name == "productGlobalId") {
				this.productGlobalId = (String) value;
				return;
		}
		if (name == "seq") {
				// Needs an Integer value; the same rule holds for entryNumber below.
				this.seq = (int) value;
				return;
		}
		if (name == "productDescription") {
				this.productDescription = (String) value;
				return;
		}
		if (name == "cClassificationCode") {
				this.cClassificationCode = (String) value;
				return;
		}
		if (name == "productIntraCommunitySupply") {
				this.productIntraCommunitySupply = (Boolean) value;
				return;
		}
		if (name == "aReferencedDocumentId") {
				this.aReferencedDocumentId = (String) value;
				return;
		}
		if (name == "quantity") {
				this.quantity = (BigDecimal) value;
				return;
		}
		if (name == "pcTaxCategoryID") {
				this.pcTaxCategoryID = (String) value;
				return;
		}
		if (name == "lineExtensionAmount") {
				this.lineExtensionAmount = (BigDecimal) value;
				return;
		}
		if (name == "processed") {
				// Needs a Boolean; null fails on unboxing.
				this.processed = (boolean) value;
				return;
		}
		if (name == "itemId") {
				this.itemId = (String) value;
				return;
		}
		if (name == "psItemIdentificationID") {
				this.psItemIdentificationID = (String) value;
				return;
		}
		if (name == "quantityUnitCode") {
				this.quantityUnitCode = (String) value;
				return;
		}
		if (name == "itemAllowances") {
				this.itemAllowances = (List) value;
				return;
		}
		if (name == "itemReferencedDocuments") {
				this.itemReferencedDocuments = (List) value;
				return;
		}
		if (name == "productReverseCharge") {
				this.productReverseCharge = (Boolean) value;
				return;
		}
		if (name == "productGlobalIdScheme") {
				this.productGlobalIdScheme = (String) value;
				return;
		}
		if (name == "pcTaxCategoryTaxSchemeID") {
				this.pcTaxCategoryTaxSchemeID = (String) value;
				return;
		}
		if (name == "entryNumber") {
				this.entryNumber = (int) value;
				return;
		}
		if (name == "basisQuantity") {
				this.basisQuantity = (BigDecimal) value;
				return;
		}
		if (name == "productBuyerAssignedId") {
				this.productBuyerAssignedId = (String) value;
				return;
		}
		if (name == "productTaxExemptionReason") {
				this.productTaxExemptionReason = (String) value;
				return;
		}
			// Unknown names pass to the superclass setter.
			super._persistence_set(name, value);
	}

	/**
	 * Unlike internalGetItemNotes, this can return null because it never creates the list.
	 */
	public List _persistence_get_itemNotes() {
		_persistence_checkFetched("itemNotes");
		return this.itemNotes;
	}
										
	/**
	 * Reports the old and new list objects as the change; the lists themselves are not compared.
	 */
	public void _persistence_set_itemNotes(List value) {
		_persistence_checkFetchedForSet("itemNotes");
		_persistence_propertyChange("itemNotes", this.itemNotes, value);
		this.itemNotes = value;
	}
												
	/**
	 * Runs the fetch check for the named attribute before returning the field.
	 */
	public Date _persistence_get_invoicePeriodStart() {
		_persistence_checkFetched("invoicePeriodStart");
		return this.invoicePeriodStart;
	}
										
	/**
	 * Old value is captured by the property-change call before the field is overwritten, so the
	 * order of these lines matters.
	 */
	public void _persistence_set_invoicePeriodStart(Date value) {
		_persistence_checkFetchedForSet("invoicePeriodStart");
		_persistence_propertyChange("invoicePeriodStart", this.invoicePeriodStart, value);
		this.invoicePeriodStart = value;
	}
												
	public String _persistence_get_boReferencedDocumentLineId() {
		_persistence_checkFetched("boReferencedDocumentLineId");
		return this.boReferencedDocumentLineId;
	}
										
	public void _persistence_set_boReferencedDocumentLineId(String value) {
		_persistence_checkFetchedForSet("boReferencedDocumentLineId");
		_persistence_propertyChange("boReferencedDocumentLineId", this.boReferencedDocumentLineId, value);
		this.boReferencedDocumentLineId = value;
	}
												
	public Date _persistence_get_invoicePeriodEnd() {
		_persistence_checkFetched("invoicePeriodEnd");
		return this.invoicePeriodEnd;
	}
										
	public void _persistence_set_invoicePeriodEnd(Date value) {
		_persistence_checkFetchedForSet("invoicePeriodEnd");
		_persistence_propertyChange("invoicePeriodEnd", this.invoicePeriodEnd, value);
		this.invoicePeriodEnd = value;
	}
												
	public String _persistence_get_cClassificationListID() {
		_persistence_checkFetched("cClassificationListID");
		return this.cClassificationListID;
	}
										
	public void _persistence_set_cClassificationListID(String value) {
		_persistence_checkFetchedForSet("cClassificationListID");
		_persistence_propertyChange("cClassificationListID", this.cClassificationListID, value);
		this.cClassificationListID = value;
	}
												
	public String _persistence_get_productTaxCategoryCode() {
		_persistence_checkFetched("productTaxCategoryCode");
		return this.productTaxCategoryCode;
	}
										
	public void _persistence_set_productTaxCategoryCode(String value) {
		_persistence_checkFetchedForSet("productTaxCategoryCode");
		_persistence_propertyChange("productTaxCategoryCode", this.productTaxCategoryCode, value);
		this.productTaxCategoryCode = value;
	}
												
	public String _persistence_get_orderLineReference() {
		_persistence_checkFetched("orderLineReference");
		return this.orderLineReference;
	}
										
	public void _persistence_set_orderLineReference(String value) {
		_persistence_checkFetchedForSet("orderLineReference");
		_persistence_propertyChange("orderLineReference", this.orderLineReference, value);
		this.orderLineReference = value;
	}
												
	public String _persistence_get_productUnit() {
		_persistence_checkFetched("productUnit");
		return this.productUnit;
	}
										
	public void _persistence_set_productUnit(String value) {
		_persistence_checkFetchedForSet("productUnit");
		_persistence_propertyChange("productUnit", this.productUnit, value);
		this.productUnit = value;
	}
												
	public String _persistence_get_productName() {
		_persistence_checkFetched("productName");
		return this.productName;
	}
										
	public void _persistence_set_productName(String value) {
		_persistence_checkFetchedForSet("productName");
		_persistence_propertyChange("productName", this.productName, value);
		this.productName = value;
	}
												
	public List _persistence_get_itemTotalAllowances() {
		_persistence_checkFetched("itemTotalAllowances");
		return this.itemTotalAllowances;
	}
										
	public void _persistence_set_itemTotalAllowances(List value) {
		_persistence_checkFetchedForSet("itemTotalAllowances");
		_persistence_propertyChange("itemTotalAllowances", this.itemTotalAllowances, value);
		this.itemTotalAllowances = value;
	}
												
	public String _persistence_get_productSellerAssignedId() {
		_persistence_checkFetched("productSellerAssignedId");
		return this.productSellerAssignedId;
	}
										
	public void _persistence_set_productSellerAssignedId(String value) {
		_persistence_checkFetchedForSet("productSellerAssignedId");
		_persistence_propertyChange("productSellerAssignedId", this.productSellerAssignedId, value);
		this.productSellerAssignedId = value;
	}
												
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}
										
	public void _persistence_set_ccid(long value) {
		_persistence_checkFetchedForSet("ccid");
		// The primitive old and new values are boxed because the property-change call takes
		// objects.
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(value));
		this.ccid = value;
	}
												
	public BigDecimal _persistence_get_price() {
		_persistence_checkFetched("price");
		return this.price;
	}
										
	public void _persistence_set_price(BigDecimal value) {
		_persistence_checkFetchedForSet("price");
		_persistence_propertyChange("price", this.price, value);
		this.price = value;
	}
												
	/**
	 * Creates the holder on first need, seeding it with whatever the field holds; the newly-made
	 * flag lets the holder getter sync it once.
	 */
	protected void _persistence_initialize_xRechnung_vh() {
		if (_persistence_xRechnung_vh == null) {

			_persistence_xRechnung_vh = new ValueHolder(xRechnung);
			_persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);

		}
	}
	
	/**
	 * Returns the holder used for lazy loading, first making sure it exists and matches the
	 * current parent reference.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
			
			
			
		_persistence_initialize_xRechnung_vh();
		
		// Syncs only when the holder is tied to this property or was just created here; otherwise
		// it is returned as is.
		if(_persistence_xRechnung_vh.isCoordinatedWithProperty() || _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
			// sync before a gets and only when coordinated with a property,.
			BID_XRechnung aRxRechnung = this._persistence_get_xRechnung();
	
			// Writes back only when the reference differs, to avoid a needless change event.
			if(aRxRechnung != this._persistence_xRechnung_vh.getValue()) {
				this._persistence_set_xRechnung(aRxRechnung);
			}
		}
		return _persistence_xRechnung_vh;
	}
		
	/**
	 * The field is always refreshed from the holder, so reading the parent is what triggers the
	 * lazy load of a holder EclipseLink installed.
	 */
	public BID_XRechnung _persistence_get_xRechnung() {
		_persistence_checkFetched("xRechnung");
		
		
		
		{
			// Ensures the holder exists before its value is read.
			_persistence_initialize_xRechnung_vh();
			
			xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();

		}
		return this.xRechnung;
			
	}
	
	/**
	 * Setter for the lazy parent link; keeps the field and the holder holding the same object.
	 */
	public void _persistence_set_xRechnung(BID_XRechnung value) {
		_persistence_checkFetchedForSet("xRechnung");
		
		_persistence_initialize_xRechnung_vh();
		
		// Loads the current value from the holder first so the change event carries the real old
		// parent, not a stale field.
		xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();

		_persistence_propertyChange("xRechnung", this.xRechnung, value);
		
		this.xRechnung = value;
		// Also updates the holder, otherwise the next _persistence_get_xRechnung would restore the
		// old parent from it.
		this._persistence_xRechnung_vh.setValue(value);
		
	}
	
	/**
	 * Installs a holder from EclipseLink; an already loaded holder updates the field at once,
	 * while a not yet loaded one clears the field so the next read goes through the holder.
	 */
	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_xRechnung_vh = value;
		
		if(value.isInstantiated()) {
			BID_XRechnung aRxRechnung = this._persistence_get_xRechnung();
			Object aVal = value.getValue();
	
			// Only a differing value is written, avoiding a spurious change event.
			if(aRxRechnung != aVal) {
				this._persistence_set_xRechnung((BID_XRechnung) aVal);
			}
		} else {
			this.xRechnung = null;
		}
	}
												
	/**
	 * Returns the raw charges list, which may be null; internalGetItemCharges creates it when
	 * needed.
	 */
	public List _persistence_get_itemCharges() {
		_persistence_checkFetched("itemCharges");
		return this.itemCharges;
	}
										
	public void _persistence_set_itemCharges(List value) {
		_persistence_checkFetchedForSet("itemCharges");
		_persistence_propertyChange("itemCharges", this.itemCharges, value);
		this.itemCharges = value;
	}
												
	public BigDecimal _persistence_get_productVATPercent() {
		_persistence_checkFetched("productVATPercent");
		return this.productVATPercent;
	}
										
	public void _persistence_set_productVATPercent(BigDecimal value) {
		_persistence_checkFetchedForSet("productVATPercent");
		_persistence_propertyChange("productVATPercent", this.productVATPercent, value);
		this.productVATPercent = value;
	}
												
	public String _persistence_get_productGlobalId() {
		_persistence_checkFetched("productGlobalId");
		return this.productGlobalId;
	}
										
	public void _persistence_set_productGlobalId(String value) {
		_persistence_checkFetchedForSet("productGlobalId");
		_persistence_propertyChange("productGlobalId", this.productGlobalId, value);
		this.productGlobalId = value;
	}
												
	/**
	 * Read with the fetch check like other columns, though the sequence supplies the value.
	 */
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
										
	public void _persistence_set_seq(int value) {
		_persistence_checkFetchedForSet("seq");
		// Old and new ints are boxed into Integer objects for the property change.
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(value));
		this.seq = value;
	}
												
	public String _persistence_get_productDescription() {
		_persistence_checkFetched("productDescription");
		return this.productDescription;
	}
										
	public void _persistence_set_productDescription(String value) {
		_persistence_checkFetchedForSet("productDescription");
		_persistence_propertyChange("productDescription", this.productDescription, value);
		this.productDescription = value;
	}
												
	public String _persistence_get_cClassificationCode() {
		_persistence_checkFetched("cClassificationCode");
		return this.cClassificationCode;
	}
										
	public void _persistence_set_cClassificationCode(String value) {
		_persistence_checkFetchedForSet("cClassificationCode");
		_persistence_propertyChange("cClassificationCode", this.cClassificationCode, value);
		this.cClassificationCode = value;
	}
												
	public Boolean _persistence_get_productIntraCommunitySupply() {
		_persistence_checkFetched("productIntraCommunitySupply");
		return this.productIntraCommunitySupply;
	}
										
	public void _persistence_set_productIntraCommunitySupply(Boolean value) {
		_persistence_checkFetchedForSet("productIntraCommunitySupply");
		_persistence_propertyChange("productIntraCommunitySupply", this.productIntraCommunitySupply, value);
		this.productIntraCommunitySupply = value;
	}
												
	public String _persistence_get_aReferencedDocumentId() {
		_persistence_checkFetched("aReferencedDocumentId");
		return this.aReferencedDocumentId;
	}
										
	public void _persistence_set_aReferencedDocumentId(String value) {
		_persistence_checkFetchedForSet("aReferencedDocumentId");
		_persistence_propertyChange("aReferencedDocumentId", this.aReferencedDocumentId, value);
		this.aReferencedDocumentId = value;
	}
												
	public BigDecimal _persistence_get_quantity() {
		_persistence_checkFetched("quantity");
		return this.quantity;
	}
										
	public void _persistence_set_quantity(BigDecimal value) {
		_persistence_checkFetchedForSet("quantity");
		_persistence_propertyChange("quantity", this.quantity, value);
		this.quantity = value;
	}
												
	public String _persistence_get_pcTaxCategoryID() {
		_persistence_checkFetched("pcTaxCategoryID");
		return this.pcTaxCategoryID;
	}
										
	public void _persistence_set_pcTaxCategoryID(String value) {
		_persistence_checkFetchedForSet("pcTaxCategoryID");
		_persistence_propertyChange("pcTaxCategoryID", this.pcTaxCategoryID, value);
		this.pcTaxCategoryID = value;
	}
												
	public BigDecimal _persistence_get_lineExtensionAmount() {
		_persistence_checkFetched("lineExtensionAmount");
		return this.lineExtensionAmount;
	}
										
	public void _persistence_set_lineExtensionAmount(BigDecimal value) {
		_persistence_checkFetchedForSet("lineExtensionAmount");
		_persistence_propertyChange("lineExtensionAmount", this.lineExtensionAmount, value);
		this.lineExtensionAmount = value;
	}
												
	/**
	 * Read by getProcessed; fillContent writes the matching setter directly.
	 */
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}
										
	public void _persistence_set_processed(boolean value) {
		_persistence_checkFetchedForSet("processed");
		// Boxes the old and new flags for the property change, then stores the primitive.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(value));
		this.processed = value;
	}
												
	public String _persistence_get_itemId() {
		_persistence_checkFetched("itemId");
		return this.itemId;
	}
										
	public void _persistence_set_itemId(String value) {
		_persistence_checkFetchedForSet("itemId");
		_persistence_propertyChange("itemId", this.itemId, value);
		this.itemId = value;
	}
												
	public String _persistence_get_psItemIdentificationID() {
		_persistence_checkFetched("psItemIdentificationID");
		return this.psItemIdentificationID;
	}
										
	public void _persistence_set_psItemIdentificationID(String value) {
		_persistence_checkFetchedForSet("psItemIdentificationID");
		_persistence_propertyChange("psItemIdentificationID", this.psItemIdentificationID, value);
		this.psItemIdentificationID = value;
	}
												
	public String _persistence_get_quantityUnitCode() {
		_persistence_checkFetched("quantityUnitCode");
		return this.quantityUnitCode;
	}
										
	public void _persistence_set_quantityUnitCode(String value) {
		_persistence_checkFetchedForSet("quantityUnitCode");
		_persistence_propertyChange("quantityUnitCode", this.quantityUnitCode, value);
		this.quantityUnitCode = value;
	}
												
	/**
	 * May return null; internalGetItemAllowances wraps this to create the list lazily.
	 */
	public List _persistence_get_itemAllowances() {
		_persistence_checkFetched("itemAllowances");
		return this.itemAllowances;
	}
										
	/**
	 * Replaces the list reference and reports it as one change; individual elements are not
	 * tracked here.
	 */
	public void _persistence_set_itemAllowances(List value) {
		_persistence_checkFetchedForSet("itemAllowances");
		_persistence_propertyChange("itemAllowances", this.itemAllowances, value);
		this.itemAllowances = value;
	}
												
	public List _persistence_get_itemReferencedDocuments() {
		_persistence_checkFetched("itemReferencedDocuments");
		return this.itemReferencedDocuments;
	}
										
	public void _persistence_set_itemReferencedDocuments(List value) {
		_persistence_checkFetchedForSet("itemReferencedDocuments");
		_persistence_propertyChange("itemReferencedDocuments", this.itemReferencedDocuments, value);
		this.itemReferencedDocuments = value;
	}
												
	public Boolean _persistence_get_productReverseCharge() {
		_persistence_checkFetched("productReverseCharge");
		return this.productReverseCharge;
	}
										
	public void _persistence_set_productReverseCharge(Boolean value) {
		_persistence_checkFetchedForSet("productReverseCharge");
		_persistence_propertyChange("productReverseCharge", this.productReverseCharge, value);
		this.productReverseCharge = value;
	}
												
	public String _persistence_get_productGlobalIdScheme() {
		_persistence_checkFetched("productGlobalIdScheme");
		return this.productGlobalIdScheme;
	}
										
	public void _persistence_set_productGlobalIdScheme(String value) {
		_persistence_checkFetchedForSet("productGlobalIdScheme");
		_persistence_propertyChange("productGlobalIdScheme", this.productGlobalIdScheme, value);
		this.productGlobalIdScheme = value;
	}
												
	public String _persistence_get_pcTaxCategoryTaxSchemeID() {
		_persistence_checkFetched("pcTaxCategoryTaxSchemeID");
		return this.pcTaxCategoryTaxSchemeID;
	}
										
	public void _persistence_set_pcTaxCategoryTaxSchemeID(String value) {
		_persistence_checkFetchedForSet("pcTaxCategoryTaxSchemeID");
		_persistence_propertyChange("pcTaxCategoryTaxSchemeID", this.pcTaxCategoryTaxSchemeID, value);
		this.pcTaxCategoryTaxSchemeID = value;
	}
												
	public int _persistence_get_entryNumber() {
		_persistence_checkFetched("entryNumber");
		return this.entryNumber;
	}
										
	public void _persistence_set_entryNumber(int value) {
		_persistence_checkFetchedForSet("entryNumber");
		// Boxes old and new entry numbers before storing the primitive.
		_persistence_propertyChange("entryNumber", new Integer(this.entryNumber), new Integer(value));
		this.entryNumber = value;
	}
												
	public BigDecimal _persistence_get_basisQuantity() {
		_persistence_checkFetched("basisQuantity");
		return this.basisQuantity;
	}
										
	public void _persistence_set_basisQuantity(BigDecimal value) {
		_persistence_checkFetchedForSet("basisQuantity");
		_persistence_propertyChange("basisQuantity", this.basisQuantity, value);
		this.basisQuantity = value;
	}
												
	public String _persistence_get_productBuyerAssignedId() {
		_persistence_checkFetched("productBuyerAssignedId");
		return this.productBuyerAssignedId;
	}
										
	public void _persistence_set_productBuyerAssignedId(String value) {
		_persistence_checkFetchedForSet("productBuyerAssignedId");
		_persistence_propertyChange("productBuyerAssignedId", this.productBuyerAssignedId, value);
		this.productBuyerAssignedId = value;
	}
												
	public String _persistence_get_productTaxExemptionReason() {
		_persistence_checkFetched("productTaxExemptionReason");
		return this.productTaxExemptionReason;
	}
										
	/**
	 * Like the other string setters: fetch check, change event with old and new value, then the
	 * field write.
	 */
	public void _persistence_set_productTaxExemptionReason(String value) {
		_persistence_checkFetchedForSet("productTaxExemptionReason");
		_persistence_propertyChange("productTaxExemptionReason", this.productTaxExemptionReason, value);
		this.productTaxExemptionReason = value;
	}
									
}
