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
import javax.validation.Valid;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS60")
public class BID_InvoiceItem extends BaseSEQ implements IEntity {

	private static Logger log = LoggerFactory.getLogger(BID_InvoiceItem.class);

	private static IPersistenceService persistenceService;
	
  /**
   * Names the persistence unit this entity belongs to.
   */
  public static String getPersistenceUnit() {
		return "BID";
  }
  
  /**
	 * Returns the multi tenancy property ID for this entity.
	 * @return the propertyID or '' if no multi tenancy separation is required for this entity.
	 */
  public static String GetMultiTenantPropertyID() {
  	return "";
  }

	/**
	 * Every public accessor and mutator calls this first, so any use after dispose fails fast with
	 * a RuntimeException.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Dispose
  @Override 
  public void dispose() {
  	// Safe to call twice; a second call returns at once.
  	if(isDisposed()) {
  		return;
  	}
  	try {
	  		// Children are disposed before their lists are dropped, so each one runs its own
	  		// dispose.
	  		if(objectIdentityItems != null) {
	  		for(BID_InvoiceObjectIdentityItem obj : objectIdentityItems) {
	  			obj.dispose();
	  		}
	  		objectIdentityItems = null;
	  	}
	  		if(freeTextItems != null) {
	  		for(BID_InvoiceFreeText obj : freeTextItems) {
	  			obj.dispose();
	  		}
	  		freeTextItems = null;
	  	}
	  		if(referenceListItems != null) {
	  		for(BID_InvoiceReferenceListItem obj : referenceListItems) {
	  			obj.dispose();
	  		}
	  		referenceListItems = null;
	  	}
	  		if(allowanceOrChargeItems != null) {
	  		for(BID_InvoiceAllowanceOrChargeItem obj : allowanceOrChargeItems) {
	  			obj.dispose();
	  		}
	  		allowanceOrChargeItems = null;
	  	}
  	} finally {
  		// Runs in finally so this entity is marked disposed even if a child's dispose throws.
  		super.dispose();
  	}
  }

	/**
	 * Keep this value unchanged so serialized instances stay readable.
	 */
	static final long serialVersionUID = 6531958305967559253L;

  /**
   * allocationSize=1 fetches one sequence value per new row, with no preallocated block.
   */
  @Hidden
  @Column(name="SEQ")
	@SequenceGenerator(name="WS60_SEQ", allocationSize=1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="WS60_SEQ")
	private int seq;

  @Column(name="CCID")
	private long ccid;

  @Column(name="PROCESSED")
	private boolean processed;

  @Column(name="ITEM_NUMBER")
	private long itemNumber;

  @Column(name="CPC")
	private String cpc;

  @Column(name="EAN_CODE")
	private String eanCode;

  @Column(name="SUPPLIER_PRODUCT_ID")
	private String supplierProductId;

  @Column(name="PRODUCT_DESCRIPTION1")
	private String productDescription1;

  @Column(name="PRODUCT_DESCRIPTION2")
	private String productDescription2;

  /**
   * Stored as the strings "Y" and "N"; only these two mapped values can be read or written.
   */
  @ObjectTypeConverter(name = "subLineIndicatorConverter", objectType = EYesNo.class, dataType = String.class, conversionValues = {
      @ConversionValue(objectValue = "Y", dataValue = "Y"),
    @ConversionValue(objectValue = "N", dataValue = "N")
  })
	@Convert("subLineIndicatorConverter")
  @Column(name="SUB_LINE_INDICATOR")
	private EYesNo subLineIndicator;

  @Valid
  @Column(name="INVOICE_QUANTITY")
	private BigDecimal invoiceQuantity;

  /**
   * Precision 14 with scale 4 allows 10 integer and 4 fraction digits, e.g. 1234567890.1234. The
   * format shows 2 to 4 decimals: 12.5 appears as "12.50" and 12.34567 as "12.3457".
   */
  @Valid
  @Column(name="NET_PRICE", precision=14, scale=4)
  @Properties(properties={@Property(key="decimalformat", value="#,###,###,##0.00##")})
	private BigDecimal netPrice;

  @Column(name="GROSS_PRICE", precision=14, scale=4)
  @Properties(properties={@Property(key="decimalformat", value="#,###,###,##0.00##")})
  @Valid
	private BigDecimal grossPrice;

  @Column(name="NET_AMOUNT", precision=14, scale=4)
  @Properties(properties={@Property(key="decimalformat", value="#,###,###,##0.00##")})
  @Valid
	private BigDecimal netAmount;

  @Column(name="GROSS_AMOUNT", precision=14, scale=4)
  @Properties(properties={@Property(key="decimalformat", value="#,###,###,##0.00##")})
  @Valid
	private BigDecimal grossAmount;

  /**
   * Precision 7 with scale 2 allows values up to 99999.99. The format always shows two decimals,
   * so 19 appears as "19.00".
   */
  @Properties(properties={@Property(key="decimalformat", value="##,##0.00")})
  @Column(name="TAX_RATE", precision=7, scale=2)
  @Valid
	private BigDecimal taxRate;

  @Column(name="TAX_FREE_TYPE")
	private String taxFreeType;

  @Column(name="BONUS_CODE")
	private String bonusCode;

  /**
   * Stored as the strings "Y" and "N"; only these two mapped values can be read or written.
   */
  @ObjectTypeConverter(name = "discountableFlagConverter", objectType = EYesNo.class, dataType = String.class, conversionValues = {
      @ConversionValue(objectValue = "Y", dataValue = "Y"),
    @ConversionValue(objectValue = "N", dataValue = "N")
  })
	@Convert("discountableFlagConverter")
  @Column(name="DISCOUNTABLE_FLAG")
	private EYesNo discountableFlag;

  /**
   * The overrides prefix each embedded field with DELIVERYPARTY_, so the delivery party is stored
   * in columns of this table, not in a table of its own.
   */
  @Embedded
  @AttributeOverrides({
      @AttributeOverride(name = "deliveryILN", column = @Column(name = "DELIVERYPARTY_DELIVERYILN")),    
    @AttributeOverride(name = "name1", column = @Column(name = "DELIVERYPARTY_NAME1")),    
    @AttributeOverride(name = "name2", column = @Column(name = "DELIVERYPARTY_NAME2")),    
    @AttributeOverride(name = "street", column = @Column(name = "DELIVERYPARTY_STREET")),    
    @AttributeOverride(name = "countryCode", column = @Column(name = "DELIVERYPARTY_COUNTRYCODE")),    
    @AttributeOverride(name = "postalCode", column = @Column(name = "DELIVERYPARTY_POSTALCODE")),    
    @AttributeOverride(name = "city", column = @Column(name = "DELIVERYPARTY_CITY"))
  })
  @Column(name="DELIVERY_PARTY")
  @Valid
	private BID_B_DP deliveryParty;

  /**
   * Lazy, so the invoice is loaded on first access. The item row holds the INVOICE_ID foreign key.
   */
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="INVOICE_ID")
	private BID_Invoice invoice;

  /**
   * This list is internal to prevent partial modifications.
   * Use the add/remove methods on this element's container instead.
   */
  @OneToMany(mappedBy="invoiceItem", cascade=CascadeType.REMOVE, fetch=FetchType.EAGER, orphanRemoval=true)
  @JoinColumn(name="OBJECT_IDENTITY_ITEMS_ID")
	private List<BID_InvoiceObjectIdentityItem> objectIdentityItems;


  /**
   * This list is internal to prevent partial modifications.
   * Use the add/remove methods on this element's container instead.
   */
  @OneToMany(mappedBy="invoiceItem", cascade=CascadeType.REMOVE, fetch=FetchType.EAGER, orphanRemoval=true)
  @JoinColumn(name="FREE_TEXT_ITEMS_ID")
	private List<BID_InvoiceFreeText> freeTextItems;


  /**
   * This list is internal to prevent partial modifications.
   * Use the add/remove methods on this element's container instead.
   */
  @OneToMany(mappedBy="invoiceItem", cascade=CascadeType.REMOVE, fetch=FetchType.EAGER, orphanRemoval=true)
  @JoinColumn(name="REFERENCE_LIST_ITEMS_ID")
	private List<BID_InvoiceReferenceListItem> referenceListItems;


  /**
   * This list is internal to prevent partial modifications.
   * Use the add/remove methods on this element's container instead.
   */
  @OneToMany(mappedBy="invoiceItem", cascade=CascadeType.REMOVE, fetch=FetchType.EAGER, orphanRemoval=true)
  @JoinColumn(name="ALLOWANCE_OR_CHARGE_ITEMS_ID")
	private List<BID_InvoiceAllowanceOrChargeItem> allowanceOrChargeItems;

 	public int getSeq() {
		checkDisposed();
		return seq;
	}

 	public void setSeq(int seq) {
		checkDisposed();
 
	 	 if(this.seq != seq)
		 {
 			this.seq = seq;
		 }
	}


 	public long getCcid() {
		checkDisposed();
		return ccid;
	}

 	public void setCcid(long ccid) {
		checkDisposed();
 
	 	 if(this.ccid != ccid)
		 {
 			this.ccid = ccid;
		 }
	}


 	public boolean getProcessed() {
		checkDisposed();
		return processed;
	}

 	public void setProcessed(boolean processed) {
		checkDisposed();
 
	 	 if(this.processed != processed)
		 {
 			this.processed = processed;
		 }
	}


 	public long getItemNumber() {
		checkDisposed();
		return itemNumber;
	}

 	public void setItemNumber(long itemNumber) {
		checkDisposed();
 
	 	 if(this.itemNumber != itemNumber)
		 {
 			this.itemNumber = itemNumber;
		 }
	}


 	public String getCpc() {
		checkDisposed();
		return cpc;
	}

 	public void setCpc(String cpc) {
		checkDisposed();
 
	 	 if(this.cpc != cpc)
		 {
 			this.cpc = cpc;
		 }
	}


 	public String getEanCode() {
		checkDisposed();
		return eanCode;
	}

 	public void setEanCode(String eanCode) {
		checkDisposed();
 
	 	 if(this.eanCode != eanCode)
		 {
 			this.eanCode = eanCode;
		 }
	}


 	public String getSupplierProductId() {
		checkDisposed();
		return supplierProductId;
	}

 	public void setSupplierProductId(String supplierProductId) {
		checkDisposed();
 
	 	 if(this.supplierProductId != supplierProductId)
		 {
 			this.supplierProductId = supplierProductId;
		 }
	}


 	public String getProductDescription1() {
		checkDisposed();
		return productDescription1;
	}

 	public void setProductDescription1(String productDescription1) {
		checkDisposed();
 
	 	 if(this.productDescription1 != productDescription1)
		 {
 			this.productDescription1 = productDescription1;
		 }
	}


 	public String getProductDescription2() {
		checkDisposed();
		return productDescription2;
	}

 	public void setProductDescription2(String productDescription2) {
		checkDisposed();
 
	 	 if(this.productDescription2 != productDescription2)
		 {
 			this.productDescription2 = productDescription2;
		 }
	}


 	public EYesNo getSubLineIndicator() {
		checkDisposed();
		return subLineIndicator;
	}

 	public void setSubLineIndicator(EYesNo subLineIndicator) {
		checkDisposed();
 
	 	 if(this.subLineIndicator != subLineIndicator)
		 {
 			this.subLineIndicator = subLineIndicator;
		 }
	}


 	public BigDecimal getInvoiceQuantity() {
		checkDisposed();
		return invoiceQuantity;
	}

 	public void setInvoiceQuantity(BigDecimal invoiceQuantity) {
		checkDisposed();
 
	 	 if(this.invoiceQuantity != invoiceQuantity)
		 {
 			this.invoiceQuantity = invoiceQuantity;
		 }
	}


 	public BigDecimal getNetPrice() {
		checkDisposed();
		return netPrice;
	}

 	public void setNetPrice(BigDecimal netPrice) {
		checkDisposed();
 
	 	 if(this.netPrice != netPrice)
		 {
 			this.netPrice = netPrice;
		 }
	}


 	public BigDecimal getGrossPrice() {
		checkDisposed();
		return grossPrice;
	}

 	public void setGrossPrice(BigDecimal grossPrice) {
		checkDisposed();
 
	 	 if(this.grossPrice != grossPrice)
		 {
 			this.grossPrice = grossPrice;
		 }
	}


 	public BigDecimal getNetAmount() {
		checkDisposed();
		return netAmount;
	}

 	public void setNetAmount(BigDecimal netAmount) {
		checkDisposed();
 
	 	 if(this.netAmount != netAmount)
		 {
 			this.netAmount = netAmount;
		 }
	}


 	public BigDecimal getGrossAmount() {
		checkDisposed();
		return grossAmount;
	}

 	public void setGrossAmount(BigDecimal grossAmount) {
		checkDisposed();
 
	 	 if(this.grossAmount != grossAmount)
		 {
 			this.grossAmount = grossAmount;
		 }
	}


 	public BigDecimal getTaxRate() {
		checkDisposed();
		return taxRate;
	}

 	public void setTaxRate(BigDecimal taxRate) {
		checkDisposed();
 
	 	 if(this.taxRate != taxRate)
		 {
 			this.taxRate = taxRate;
		 }
	}


 	public String getTaxFreeType() {
		checkDisposed();
		return taxFreeType;
	}

 	public void setTaxFreeType(String taxFreeType) {
		checkDisposed();
 
	 	 if(this.taxFreeType != taxFreeType)
		 {
 			this.taxFreeType = taxFreeType;
		 }
	}


 	public String getBonusCode() {
		checkDisposed();
		return bonusCode;
	}

 	public void setBonusCode(String bonusCode) {
		checkDisposed();
 
	 	 if(this.bonusCode != bonusCode)
		 {
 			this.bonusCode = bonusCode;
		 }
	}


 	public EYesNo getDiscountableFlag() {
		checkDisposed();
		return discountableFlag;
	}

 	public void setDiscountableFlag(EYesNo discountableFlag) {
		checkDisposed();
 
	 	 if(this.discountableFlag != discountableFlag)
		 {
 			this.discountableFlag = discountableFlag;
		 }
	}


 	public BID_B_DP getDeliveryParty() {
		checkDisposed();
		return deliveryParty;
	}

 	/**
 	 * Assigns unconditionally; the embedded value has no back-reference to keep in step.
 	 */
 	public void setDeliveryParty(BID_B_DP deliveryParty) {
		checkDisposed();
 
	 	  this.deliveryParty = deliveryParty;
	}


 	public BID_Invoice getInvoice() {
		checkDisposed();
		return invoice;
	}

 	/**
 	 * Detaches from the old invoice before the field changes and attaches to the new one after it.
 	 * Removing after internalSetInvoice would remove this item from the new invoice's list
 	 * instead. Passing null only detaches.
 	 */
 	public void setInvoice(BID_Invoice invoice) {
		checkDisposed();
 
			if (this.invoice != null) {
				this.invoice.internalRemoveFromInvoiceItems(this);
			}

			// Only the field is assigned here; the invoice's item list is kept in step by the
			// calls around it.
			internalSetInvoice(invoice);
			
			if(this.invoice != null) {
				this.invoice.internalAddToInvoiceItems(this);
			}
	}

	/**
	 * Sets the field without touching the invoice's list. Use setInvoice unless the list is
	 * already being handled by the caller.
	 */
	public void internalSetInvoice(BID_Invoice invoice) {
		this.invoice = invoice;
	}


  /**
   * Returns the list of BID_InvoiceObjectIdentityItem instances.
   */
  public List<BID_InvoiceObjectIdentityItem> getObjectIdentityItems() {
		checkDisposed();
    // Read-only view over the live list: later changes show through, and mutating it throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList(internalGetObjectIdentityItems());
  }
  
  /**
   * Sets a new list for objectIdentityItems.
   * All elements of the former list are being removed transparently.
   * All elements in the new list are being added transparently.
   */
  public void setObjectIdentityItems(List<BID_InvoiceObjectIdentityItem> objectIdentityItems) {
    // all items in the old list have to be removed, if they are in the new list, they will be added again.
    List<BID_InvoiceObjectIdentityItem> toBeRemoved = new ArrayList<BID_InvoiceObjectIdentityItem>(internalGetObjectIdentityItems());
    // Loops over a snapshot, so the live list may shrink during removal without disturbing the
    // loop. Elements also present in the new list are detached here and attached again below.
    for(BID_InvoiceObjectIdentityItem oldElement : toBeRemoved) {
			removeFromObjectIdentityItems(oldElement);
    }
    // A null argument fails here with a NullPointerException, but only after every old element has
    // been detached.
    for(BID_InvoiceObjectIdentityItem newElement : objectIdentityItems) {
			addToObjectIdentityItems(newElement);
    }
  }

  /**
   * Returns the internal List implementation for direct access.
   */
  public List<BID_InvoiceObjectIdentityItem> internalGetObjectIdentityItems() {
    // Creates the list on first use, so callers never receive null.
    if(objectIdentityItems == null) {
      objectIdentityItems = new ArrayList<BID_InvoiceObjectIdentityItem>();
    }    
    return this.objectIdentityItems;
  }
  
  /**
   * Adds the given element to the List of objectIdentityItems.
   */
  public void addToObjectIdentityItems(BID_InvoiceObjectIdentityItem bID_InvoiceObjectIdentityItem) {
		// Only the element's back-reference is set here; this list is not modified directly. A
		// null element throws a NullPointerException.
		checkDisposed();
 
    // synchronize the containment relation at source and target
	  bID_InvoiceObjectIdentityItem.setInvoiceItem(this);
	}

  /**
   * Removes the given element from the List of objectIdentityItems.
   */
  public void removeFromObjectIdentityItems(BID_InvoiceObjectIdentityItem bID_InvoiceObjectIdentityItem) {
		// Only the element's back-reference is cleared here; this list is not modified directly.
		checkDisposed();
 
  	// synchronize the containment relation at source and target
	  bID_InvoiceObjectIdentityItem.setInvoiceItem(null);
  }

  /**
   * Handles the add operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalAddToObjectIdentityItems(BID_InvoiceObjectIdentityItem bID_InvoiceObjectIdentityItem) {
		// Null is ignored. A duplicate is not checked and would be added a second time.
		if(bID_InvoiceObjectIdentityItem == null) {
			return;
		}
    internalGetObjectIdentityItems().add(bID_InvoiceObjectIdentityItem);
  }

  /**
   * Handles the remove operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalRemoveFromObjectIdentityItems(BID_InvoiceObjectIdentityItem bID_InvoiceObjectIdentityItem) {
    // Removes the first equal occurrence; an element not in the list is a no-op.
    internalGetObjectIdentityItems().remove(bID_InvoiceObjectIdentityItem);
  }

  /**
   * Returns the list of BID_InvoiceFreeText instances.
   */
  public List<BID_InvoiceFreeText> getFreeTextItems() {
		checkDisposed();
    return Collections.unmodifiableList(internalGetFreeTextItems());
  }
  
  /**
   * Sets a new list for freeTextItems.
   * All elements of the former list are being removed transparently.
   * All elements in the new list are being added transparently.
   */
  public void setFreeTextItems(List<BID_InvoiceFreeText> freeTextItems) {
    // all items in the old list have to be removed, if they are in the new list, they will be added again.
    List<BID_InvoiceFreeText> toBeRemoved = new ArrayList<BID_InvoiceFreeText>(internalGetFreeTextItems());
    // Loops over a snapshot, so the live list may shrink during removal without disturbing the
    // loop. Elements also present in the new list are detached here and attached again below.
    for(BID_InvoiceFreeText oldElement : toBeRemoved) {
			removeFromFreeTextItems(oldElement);
    }
    for(BID_InvoiceFreeText newElement : freeTextItems) {
			addToFreeTextItems(newElement);
    }
  }

  /**
   * Returns the internal List implementation for direct access.
   */
  public List<BID_InvoiceFreeText> internalGetFreeTextItems() {
    if(freeTextItems == null) {
      freeTextItems = new ArrayList<BID_InvoiceFreeText>();
    }    
    return this.freeTextItems;
  }
  
  /**
   * Adds the given element to the List of freeTextItems.
   */
  public void addToFreeTextItems(BID_InvoiceFreeText bID_InvoiceFreeText) {
		checkDisposed();
 
    // synchronize the containment relation at source and target
	  bID_InvoiceFreeText.setInvoiceItem(this);
	}

  /**
   * Removes the given element from the List of freeTextItems.
   */
  public void removeFromFreeTextItems(BID_InvoiceFreeText bID_InvoiceFreeText) {
		checkDisposed();
 
  	// synchronize the containment relation at source and target
	  bID_InvoiceFreeText.setInvoiceItem(null);
  }

  /**
   * Handles the add operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalAddToFreeTextItems(BID_InvoiceFreeText bID_InvoiceFreeText) {
		if(bID_InvoiceFreeText == null) {
			return;
		}
    internalGetFreeTextItems().add(bID_InvoiceFreeText);
  }

  /**
   * Handles the remove operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalRemoveFromFreeTextItems(BID_InvoiceFreeText bID_InvoiceFreeText) {
    internalGetFreeTextItems().remove(bID_InvoiceFreeText);
  }

  /**
   * Returns the list of BID_InvoiceReferenceListItem instances.
   */
  public List<BID_InvoiceReferenceListItem> getReferenceListItems() {
		checkDisposed();
    return Collections.unmodifiableList(internalGetReferenceListItems());
  }
  
  /**
   * Sets a new list for referenceListItems.
   * All elements of the former list are being removed transparently.
   * All elements in the new list are being added transparently.
   */
  public void setReferenceListItems(List<BID_InvoiceReferenceListItem> referenceListItems) {
    // all items in the old list have to be removed, if they are in the new list, they will be added again.
    List<BID_InvoiceReferenceListItem> toBeRemoved = new ArrayList<BID_InvoiceReferenceListItem>(internalGetReferenceListItems());
    // Loops over a snapshot, so the live list may shrink during removal without disturbing the
    // loop. Elements also present in the new list are detached here and attached again below.
    for(BID_InvoiceReferenceListItem oldElement : toBeRemoved) {
			removeFromReferenceListItems(oldElement);
    }
    for(BID_InvoiceReferenceListItem newElement : referenceListItems) {
			addToReferenceListItems(newElement);
    }
  }

  /**
   * Returns the internal List implementation for direct access.
   */
  public List<BID_InvoiceReferenceListItem> internalGetReferenceListItems() {
    if(referenceListItems == null) {
      referenceListItems = new ArrayList<BID_InvoiceReferenceListItem>();
    }    
    return this.referenceListItems;
  }
  
  /**
   * Adds the given element to the List of referenceListItems.
   */
  public void addToReferenceListItems(BID_InvoiceReferenceListItem bID_InvoiceReferenceListItem) {
		checkDisposed();
 
    // synchronize the containment relation at source and target
	  bID_InvoiceReferenceListItem.setInvoiceItem(this);
	}

  /**
   * Removes the given element from the List of referenceListItems.
   */
  public void removeFromReferenceListItems(BID_InvoiceReferenceListItem bID_InvoiceReferenceListItem) {
		checkDisposed();
 
  	// synchronize the containment relation at source and target
	  bID_InvoiceReferenceListItem.setInvoiceItem(null);
  }

  /**
   * Handles the add operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalAddToReferenceListItems(BID_InvoiceReferenceListItem bID_InvoiceReferenceListItem) {
		if(bID_InvoiceReferenceListItem == null) {
			return;
		}
    internalGetReferenceListItems().add(bID_InvoiceReferenceListItem);
  }

  /**
   * Handles the remove operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalRemoveFromReferenceListItems(BID_InvoiceReferenceListItem bID_InvoiceReferenceListItem) {
    internalGetReferenceListItems().remove(bID_InvoiceReferenceListItem);
  }

  /**
   * Returns the list of BID_InvoiceAllowanceOrChargeItem instances.
   */
  public List<BID_InvoiceAllowanceOrChargeItem> getAllowanceOrChargeItems() {
		checkDisposed();
    return Collections.unmodifiableList(internalGetAllowanceOrChargeItems());
  }
  
  /**
   * Sets a new list for allowanceOrChargeItems.
   * All elements of the former list are being removed transparently.
   * All elements in the new list are being added transparently.
   */
  public void setAllowanceOrChargeItems(List<BID_InvoiceAllowanceOrChargeItem> allowanceOrChargeItems) {
    // all items in the old list have to be removed, if they are in the new list, they will be added again.
    List<BID_InvoiceAllowanceOrChargeItem> toBeRemoved = new ArrayList<BID_InvoiceAllowanceOrChargeItem>(internalGetAllowanceOrChargeItems());
    // Loops over a snapshot, so the live list may shrink during removal without disturbing the
    // loop. Elements also present in the new list are detached here and attached again below.
    for(BID_InvoiceAllowanceOrChargeItem oldElement : toBeRemoved) {
			removeFromAllowanceOrChargeItems(oldElement);
    }
    for(BID_InvoiceAllowanceOrChargeItem newElement : allowanceOrChargeItems) {
			addToAllowanceOrChargeItems(newElement);
    }
  }

  /**
   * Returns the internal List implementation for direct access.
   */
  public List<BID_InvoiceAllowanceOrChargeItem> internalGetAllowanceOrChargeItems() {
    if(allowanceOrChargeItems == null) {
      allowanceOrChargeItems = new ArrayList<BID_InvoiceAllowanceOrChargeItem>();
    }    
    return this.allowanceOrChargeItems;
  }
  
  /**
   * Adds the given element to the List of allowanceOrChargeItems.
   */
  public void addToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem bID_InvoiceAllowanceOrChargeItem) {
		checkDisposed();
 
    // synchronize the containment relation at source and target
	  bID_InvoiceAllowanceOrChargeItem.setInvoiceItem(this);
	}

  /**
   * Removes the given element from the List of allowanceOrChargeItems.
   */
  public void removeFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem bID_InvoiceAllowanceOrChargeItem) {
		checkDisposed();
 
  	// synchronize the containment relation at source and target
	  bID_InvoiceAllowanceOrChargeItem.setInvoiceItem(null);
  }

  /**
   * Handles the add operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalAddToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem bID_InvoiceAllowanceOrChargeItem) {
		if(bID_InvoiceAllowanceOrChargeItem == null) {
			return;
		}
    internalGetAllowanceOrChargeItems().add(bID_InvoiceAllowanceOrChargeItem);
  }

  /**
   * Handles the remove operation of the containment relation synchronization.
   * Do not use this method directly.
   */
  public void internalRemoveFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItem bID_InvoiceAllowanceOrChargeItem) {
    internalGetAllowanceOrChargeItems().remove(bID_InvoiceAllowanceOrChargeItem);
  }









  /**
   * Runs before every insert. The creation date and time come from the same Date, so both agree.
   * processed is reset to false, overriding any value set before persist.
   */
  public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(getCreationDate()));
		this.processed = false;
  }





  @Override
  @PreRemove
  protected void preRemove() {
  }

  /**
   * Returns a list containing all enties of type net.pelnono.app.bdi.ex.model.entities that accomplish this type's superindex.
   */
  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // Returns a new empty list on every call, so callers may modify it without affecting this
    // entity.
    ArrayList<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> superindexes = new ArrayList<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>>();
    return superindexes;
  }
  
  @Override
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
  }
  
  public static void fullyRebuildSuperindexes(EntityManager entityManager) {
  }
  
  /**
   * This entity has no superindex, so a full rebuild is never required.
   */
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }
  
  /**
   * Called by JPA just before the insert. Rethrowing lets the insert fail instead of storing a row
   * with no creation stamp.
   */
  @PrePersist
  protected void prePersistHook() {
    try {
	     // gets called when POJO previously marked for persist is actually persisted
      fillContent();
    } catch (Exception e) {
      log.error("exception in prePersistHook: ", e);
      // Compiles as a plain rethrow because fillContent declares no checked exceptions.
      throw e;
    }
  }

  @PostPersist
  protected void postPersistHook() {
    // gets called when POJO persisted
  }
  
  @PostUpdate
  protected void postUpdateHook() {
    // gets called when POJO updated
  }

}
