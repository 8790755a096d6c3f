/*
 * Maps one allowance-or-charge row of table WS65 to a JPA entity: code A or C, free text, base
 * amount, percentage, amount, tax rate, tax-free type and a processed flag. The row may point to
 * an invoice, an invoice item, both or neither. Public getters and setters first refuse use after
 * dispose(), then go through the _persistence_get_/_persistence_set_ pairs, which check fetch
 * groups and report each change to EclipseLink change tracking. The two lazy many-to-one links are
 * kept in value holders, and the relation getters and setters keep those holders in step with the
 * plain fields. Before the first insert, the PrePersist hook stamps creation date and time and
 * resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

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
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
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
 * Builds on BaseSEQ, which supplies what this class uses but does not declare: the creation date
 * and time, the disposed state, and the EclipseLink listener, fetch group, session and primary key
 * fields.
 */
@Entity
@Table(name = "WS65")
@SuppressWarnings("all")
public class BID_InvoiceAllowanceOrChargeItem extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
  private static Logger log = LoggerFactory.getLogger(BID_InvoiceAllowanceOrChargeItem.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * No-argument constructor needed by JPA; _persistence_new also uses it to create blank
   * instances.
   */
  public BID_InvoiceAllowanceOrChargeItem()
  {
  }
  
  public static String getPersistenceUnit()
  {
    return "BID";
  }
  
  public static String GetMultiTenantPropertyID()
  {
    return "";
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Once the instance reports itself disposed, further calls return here, so super.dispose()
    // does not run again.
    if (isDisposed())
      return; /* ignore repeated calls */
    super.dispose();
    
  }
  
  /**
   * Prevents any further usage of this instance.
   */
  private void checkDisposed() {
    // The public getters and setters call this first, so any use after dispose() fails with a
    // RuntimeException naming the instance. The internalSet methods and the _persistence_ methods
    // do no such check.
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  public void fillContent() {
    // One Date feeds both the creation date and the time DateHelper derives from it, so the two
    // values describe the same instant.
    Date _date = new Date();
    setCreationDate(_date);
    setCreationTime(DateHelper.getTime(getCreationDate()));
    // Goes through the tracked setter rather than the field, so the reset is reported to change
    // tracking. A processed value set before the first persist is overwritten with false.
    this._persistence_set_processed( false);
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
  }
  
  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // Returns a new empty list on each call, because no entity is registered as a superindex of
    // this one. This agrees with the empty updateSuperindexes and fullyRebuildSuperindexes and
    // with needsFullySuperindexRebuild returning false.
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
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
    // Runs as the JPA PrePersist callback before the insert. Any exception is logged and rethrown
    // unchanged, so the persist fails instead of storing a row without creation stamps. The
    // rethrow needs no throws clause because fillContent declares no checked exceptions.
    try {
      fillContent();
    } catch(Exception e) {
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
  
  static final long serialVersionUID = -1823530687525603185L;
  
  /**
   * With allocationSize 1, each insert takes its own value from the database sequence WS65_SEQ,
   * and no block of ids is held in memory.
   */
  @SequenceGenerator(name = "WS65_SEQ", allocationSize = 1)
  @GeneratedValue(
      strategy=GenerationType.SEQUENCE,
      generator= "WS65_SEQ") 
  @Column(name = "SEQ")
  @Hidden
  private int seq;
  
  @Column(name = "CCID")
  private long ccid;
  
  @Column(name = "PROCESSED")
  private boolean processed;
  
  /**
   * Only the constants A and C have a conversion entry. Each is written to ALC_CODE as the
   * one-letter string of the same name and read back as that constant.
   */
  @ObjectTypeConverter(name = "alcCodeConverter", objectType = EALCCode.class, dataType = String.class, conversionValues = {
      @ConversionValue(objectValue = "A", dataValue = "A"),
      @ConversionValue(objectValue = "C", dataValue = "C")})
  @Convert(value="alcCodeConverter")
  @Column(name = "ALC_CODE")
  private EALCCode alcCode;
  
  @Column(name = "ALC_TEXT")
  private String alcText;
  
  /**
   * No precision or scale is given, so the column size follows the provider's default for
   * BigDecimal.
   */
  @Column(name = "CALCULATION_SEQUENCE")
  @Valid
  private java.math.BigDecimal calculationSequence;
  
  /**
   * Precision 14 with scale 4 allows 10 digits before the point and 4 after. The display pattern
   * shows at least two and at most four decimals, so 1234.5 appears as 1,234.50 and 1234.5678 as
   * 1,234.5678.
   */
  @Column(precision = 14, scale = 4, name = "ALC_BASE_AMOUNT")
  @Properties(properties = @Property(key = "decimalformat",value = "#,###,###,##0.00##"))
  @Valid
  private java.math.BigDecimal alcBaseAmount;
  
  /**
   * Precision 7 with scale 2 leaves 5 digits before the point. The pattern always shows two
   * decimals, so 19 displays as 19.00.
   */
  @Column(precision = 7, scale = 2, name = "ALC_PERCENTAGE")
  @Properties(properties = @Property(key = "decimalformat",value = "##,##0.00"))
  @Valid
  private java.math.BigDecimal alcPercentage;
  
  @Column(precision = 14, scale = 4, name = "ALC_AMOUNT")
  @Properties(properties = @Property(key = "decimalformat",value = "#,###,###,##0.00##"))
  @Valid
  private java.math.BigDecimal alcAmount;
  
  /**
   * Same column size and display pattern as alcPercentage.
   */
  @Column(precision = 7, scale = 2, name = "TAX_RATE")
  @Properties(properties = @Property(key = "decimalformat",value = "##,##0.00"))
  @Valid
  private java.math.BigDecimal taxRate;
  
  @Column(name = "TAX_FREE_TYPE")
  private String taxFreeType;
  
  /**
   * Lazy link through INVOICE_ID. The field is filled from _persistence_invoice_vh on access, so
   * read it through getInvoice() rather than directly.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "INVOICE_ID")
  private net.pelnono.app.bdi.ex.model.entities.BID_Invoice invoice;
  
  /**
   * Lazy link through INVOICE_ITEM_ID. It is independent of invoice, so either link, both or
   * neither may be set.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "INVOICE_ITEM_ID")
  private net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem invoiceItem;
  
  /**
   * access the object identifier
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
  
  public EALCCode getAlcCode() {
    checkDisposed();
    return this._persistence_get_alcCode();
  }
  
  public void setAlcCode(final EALCCode alcCode) {
    checkDisposed();
    this._persistence_set_alcCode(alcCode);
  }
  
  /**
   * Free Text von Zuschlag oder Nachlass.
   */
  
  public String getAlcText() {
    checkDisposed();
    return this._persistence_get_alcText();
  }
  
  public void setAlcText(final String alcText) {
    checkDisposed();
    this._persistence_set_alcText(alcText);
  }
  
  public java.math.BigDecimal getCalculationSequence() {
    checkDisposed();
    return this._persistence_get_calculationSequence();
  }
  
  public void setCalculationSequence(final java.math.BigDecimal calculationSequence) {
    checkDisposed();
    this._persistence_set_calculationSequence(calculationSequence);
  }
  
  public java.math.BigDecimal getAlcBaseAmount() {
    checkDisposed();
    return this._persistence_get_alcBaseAmount();
  }
  
  public void setAlcBaseAmount(final java.math.BigDecimal alcBaseAmount) {
    checkDisposed();
    this._persistence_set_alcBaseAmount(alcBaseAmount);
  }
  
  public java.math.BigDecimal getAlcPercentage() {
    checkDisposed();
    return this._persistence_get_alcPercentage();
  }
  
  public void setAlcPercentage(final java.math.BigDecimal alcPercentage) {
    checkDisposed();
    this._persistence_set_alcPercentage(alcPercentage);
  }
  
  public java.math.BigDecimal getAlcAmount() {
    checkDisposed();
    return this._persistence_get_alcAmount();
  }
  
  public void setAlcAmount(final java.math.BigDecimal alcAmount) {
    checkDisposed();
    this._persistence_set_alcAmount(alcAmount);
  }
  
  public java.math.BigDecimal getTaxRate() {
    checkDisposed();
    return this._persistence_get_taxRate();
  }
  
  public void setTaxRate(final java.math.BigDecimal taxRate) {
    checkDisposed();
    this._persistence_set_taxRate(taxRate);
  }
  
  public String getTaxFreeType() {
    checkDisposed();
    return this._persistence_get_taxFreeType();
  }
  
  public void setTaxFreeType(final String taxFreeType) {
    checkDisposed();
    this._persistence_set_taxFreeType(taxFreeType);
  }
  
  /* access the opposite side of the relation */
  
  public net.pelnono.app.bdi.ex.model.entities.BID_Invoice getInvoice() {
    checkDisposed();
    return this._persistence_get_invoice();
  }
  
  /**
   * Keeps both sides consistent in three steps: the old invoice drops this item from its
   * collection, the field is replaced, then the new invoice adds it. Moving from invoice A to B
   * removes the item from A and adds it to B. Passing null only detaches it, and passing the
   * current invoice removes it and adds it back.
   */
  public void setInvoice(final net.pelnono.app.bdi.ex.model.entities.BID_Invoice invoice) {
    checkDisposed();
    if (this._persistence_get_invoice() != null) {
      this._persistence_get_invoice().internalRemoveFromAllowanceOrChargeItems(this);
    }
    this.internalSetInvoice(invoice);
    if (this._persistence_get_invoice() != null) {
      this._persistence_get_invoice().internalAddToAllowanceOrChargeItems(this);
    }
  }
  
  /**
   * Sets only this side of the link, with no dispose check and no change to the invoice's
   * collection.
   */
  public void internalSetInvoice(final net.pelnono.app.bdi.ex.model.entities.BID_Invoice invoice) {
    this._persistence_set_invoice(invoice);
  }
  
  /* access the opposite side of the relation */
  
  public net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem getInvoiceItem() {
    checkDisposed();
    return this._persistence_get_invoiceItem();
  }
  
  /**
   * Same three steps as setInvoice, applied to the invoice item's collection.
   */
  public void setInvoiceItem(final net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem invoiceItem) {
    checkDisposed();
    if (this._persistence_get_invoiceItem() != null) {
      this._persistence_get_invoiceItem().internalRemoveFromAllowanceOrChargeItems(this);
    }
    this.internalSetInvoiceItem(invoiceItem);
    if (this._persistence_get_invoiceItem() != null) {
      this._persistence_get_invoiceItem().internalAddToAllowanceOrChargeItems(this);
    }
  }
  
  /**
   * Like internalSetInvoice, this changes only this side of the link.
   */
  public void internalSetInvoiceItem(final net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem invoiceItem) {
    this._persistence_set_invoiceItem(invoiceItem);
  }
  
  /**
   * Value holder that owns the lazily loaded invoice item. It is transient and XML-transient, so
   * neither JPA nor JAXB treats it as data.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_invoiceItem_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;
  
  /* gives the clone its own value holders and resets the weaving state */
  @Override
  public Object _persistence_post_clone() {
    // Each value holder is cloned so that the clone and the original do not share lazy-load state.
    // The listener, fetch group, session and primary key are then cleared, so the copy starts
    // outside the original's tracking.
    super._persistence_post_clone();
    if (this._persistence_invoiceItem_vh != null) {
      this._persistence_invoiceItem_vh = (WeavedAttributeValueHolderInterface) this._persistence_invoiceItem_vh.clone();
    }
    if (this._persistence_invoice_vh != null) {
      this._persistence_invoice_vh = (WeavedAttributeValueHolderInterface) this._persistence_invoice_vh.clone();
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject original) {
    // Ignores original and returns a fresh instance; nothing is copied.
    return new net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem();
  }
  
  /* 
   access the fields of this object by attribute name 
   */
  
  @Override
  public Object _persistence_get(String attributeName) {
    // Matching uses ==, so the name must be the same String instance as these literals, such as an
    // interned constant; any other name falls through to the superclass. Fields are returned raw,
    // so invoice and invoiceItem may not yet reflect a value holder that has not been read through
    // the relation getter.
    if (attributeName == "alcBaseAmount") {
      return this.alcBaseAmount;
    }
    else if (attributeName == "taxFreeType") {
      return this.taxFreeType;
    }
    else if (attributeName == "alcAmount") {
      return this.alcAmount;
    }
    else if (attributeName == "alcText") {
      return this.alcText;
    }
    else if (attributeName == "processed") {
      return this.processed;
    }
    else if (attributeName == "taxRate") {
      return this.taxRate;
    }
    else if (attributeName == "ccid") {
      return this.ccid;
    }
    else if (attributeName == "invoiceItem") {
      return this.invoiceItem;
    }
    else if (attributeName == "alcPercentage") {
      return this.alcPercentage;
    }
    else if (attributeName == "calculationSequence") {
      return this.calculationSequence;
    }
    else if (attributeName == "invoice") {
      return this.invoice;
    }
    else if (attributeName == "seq") {
      return this.seq;
    }
    else if (attributeName == "alcCode") {
      return this.alcCode;
    }
    return super._persistence_get(attributeName);
  }
  
  /* 
   set the fields of this object by attribute name 
   */
  
  @Override
  public void _persistence_set(String attributeName, Object value) {
    // Casts value to the field's type. For processed, ccid and seq the value is unboxed, so null
    // throws NullPointerException and a wrong type throws ClassCastException. Unlike the
    // _persistence_set_ methods, this reports no change event.
    if (attributeName == "alcBaseAmount") {
      this.alcBaseAmount = (java.math.BigDecimal) value;
    }
    else if (attributeName == "taxFreeType") {
      this.taxFreeType = (String) value;
    }
    else if (attributeName == "alcAmount") {
      this.alcAmount = (java.math.BigDecimal) value;
    }
    else if (attributeName == "alcText") {
      this.alcText = (String) value;
    }
    else if (attributeName == "processed") {
      this.processed = ((Boolean) value).booleanValue();
    }
    else if (attributeName == "taxRate") {
      this.taxRate = (java.math.BigDecimal) value;
    }
    else if (attributeName == "ccid") {
      this.ccid = ((Long) value).longValue();
    }
    else if (attributeName == "invoiceItem") {
      this.invoiceItem = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem) value;
    }
    else if (attributeName == "alcPercentage") {
      this.alcPercentage = (java.math.BigDecimal) value;
    }
    else if (attributeName == "calculationSequence") {
      this.calculationSequence = (java.math.BigDecimal) value;
    }
    else if (attributeName == "invoice") {
      this.invoice = (net.pelnono.app.bdi.ex.model.entities.BID_Invoice) value;
    }
    else if (attributeName == "seq") {
      this.seq = ((Integer) value).intValue();
    }
    else if (attributeName == "alcCode") {
      this.alcCode = (EALCCode) value;
    }
    else {
      super._persistence_set(attributeName, value);
    }
  }
  
  public java.math.BigDecimal _persistence_get_alcBaseAmount() {
    // The plain attribute accessors from here on share one pattern. First they check the attribute
    // against the fetch group. Setters then report the old and new value to change tracking, and
    // finally the field is read or written.
    this._persistence_checkFetched("alcBaseAmount");
    return alcBaseAmount;
  }
  
  public void _persistence_set_alcBaseAmount(final java.math.BigDecimal alcBaseAmount) {
    this._persistence_checkFetchedForSet("alcBaseAmount");
    this._persistence_propertyChange("alcBaseAmount", this.alcBaseAmount, alcBaseAmount);
    this.alcBaseAmount = alcBaseAmount;
  }
  
  public String _persistence_get_taxFreeType() {
    this._persistence_checkFetched("taxFreeType");
    return taxFreeType;
  }
  
  public void _persistence_set_taxFreeType(final String taxFreeType) {
    this._persistence_checkFetchedForSet("taxFreeType");
    this._persistence_propertyChange("taxFreeType", this.taxFreeType, taxFreeType);
    this.taxFreeType = taxFreeType;
  }
  
  public java.math.BigDecimal _persistence_get_alcAmount() {
    this._persistence_checkFetched("alcAmount");
    return alcAmount;
  }
  
  public void _persistence_set_alcAmount(final java.math.BigDecimal alcAmount) {
    this._persistence_checkFetchedForSet("alcAmount");
    this._persistence_propertyChange("alcAmount", this.alcAmount, alcAmount);
    this.alcAmount = alcAmount;
  }
  
  /**
   * Free Text von Zuschlag oder Nachlass.
   */
  
  public String _persistence_get_alcText() {
    this._persistence_checkFetched("alcText");
    return alcText;
  }
  
  public void _persistence_set_alcText(final String alcText) {
    this._persistence_checkFetchedForSet("alcText");
    this._persistence_propertyChange("alcText", this.alcText, alcText);
    this.alcText = alcText;
  }
  
  public boolean _persistence_get_processed() {
    this._persistence_checkFetched("processed");
    return processed;
  }
  
  public void _persistence_set_processed(final boolean processed) {
    this._persistence_checkFetchedForSet("processed");
    // Primitives are boxed because the change event carries objects, so a switch from true to
    // false is reported as two Boolean values.
    this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
  }
  
  public java.math.BigDecimal _persistence_get_taxRate() {
    this._persistence_checkFetched("taxRate");
    return taxRate;
  }
  
  public void _persistence_set_taxRate(final java.math.BigDecimal taxRate) {
    this._persistence_checkFetchedForSet("taxRate");
    this._persistence_propertyChange("taxRate", this.taxRate, taxRate);
    this.taxRate = taxRate;
  }
  
  public long _persistence_get_ccid() {
    this._persistence_checkFetched("ccid");
    return ccid;
  }
  
  public void _persistence_set_ccid(final long ccid) {
    this._persistence_checkFetchedForSet("ccid");
    this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
    this.ccid = ccid;
  }
  
  protected void _persistence_initialize_invoiceItem_vh() {
    // Creates a holder around the current field only when none exists, and marks it newly created
    // so that the next _persistence_get_invoiceItem_vh call syncs it.
    if (this._persistence_invoiceItem_vh == null) {
    this._persistence_invoiceItem_vh = new ValueHolder(this.invoiceItem);
    this._persistence_invoiceItem_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_invoiceItem_vh() {
    _persistence_initialize_invoiceItem_vh();
    // If the holder follows the property or was just created, the item is read through the getter
    // and pushed back through the setter when it differs from the holder's value. This way the
    // returned holder and the field agree.
    if (this._persistence_invoiceItem_vh.isCoordinatedWithProperty() || this._persistence_invoiceItem_vh.isNewlyWeavedValueHolder()){
    	net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem localInvoiceItem = this._persistence_get_invoiceItem();
    	if (localInvoiceItem != _persistence_invoiceItem_vh.getValue()){
    	    _persistence_set_invoiceItem(localInvoiceItem);
    	}
    }
    return this._persistence_invoiceItem_vh;
  }
  
  public void _persistence_set_invoiceItem_vh(final WeavedAttributeValueHolderInterface invoiceItem_vh) {
    this._persistence_invoiceItem_vh = invoiceItem_vh;
    // An instantiated holder already has its value, so that value is copied into the field through
    // the setter if it differs. Otherwise the field is cleared, so the next getter reads from the
    // holder instead of returning a stale item.
    if (invoiceItem_vh.isInstantiated()) {
    	net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem localInvoiceItem = this._persistence_get_invoiceItem();
    	Object value = invoiceItem_vh.getValue();
    	if (localInvoiceItem != value){
    	    _persistence_set_invoiceItem((net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem) value);
    	}
    } else {
      this.invoiceItem = null;
    }
  }
  
  public net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem _persistence_get_invoiceItem() {
    this._persistence_checkFetched("invoiceItem");
     {
      // The holder is the source of truth. The field is refreshed from it on every call, which can
      // load the item if it has not been loaded yet.
      _persistence_initialize_invoiceItem_vh();
      invoiceItem = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem) this._persistence_invoiceItem_vh.getValue();
    }
    {
      net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem _persistence_new_invoiceItem = invoiceItem;
      return _persistence_new_invoiceItem;
    }
    
  }
  
  public void _persistence_set_invoiceItem(final net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem invoiceItem) {
    this._persistence_checkFetchedForSet("invoiceItem");
     {
      // The field is refreshed from the holder first, so the change event carries the real old
      // value and not a stale one. Then the field and the holder both receive the new item.
      _persistence_initialize_invoiceItem_vh();
      this.invoiceItem = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem) this._persistence_invoiceItem_vh.getValue();
    }
    this._persistence_propertyChange("invoiceItem", this.invoiceItem, invoiceItem);
    this.invoiceItem = invoiceItem;
    this._persistence_invoiceItem_vh.setValue(invoiceItem);
  }
  
  public java.math.BigDecimal _persistence_get_alcPercentage() {
    this._persistence_checkFetched("alcPercentage");
    return alcPercentage;
  }
  
  public void _persistence_set_alcPercentage(final java.math.BigDecimal alcPercentage) {
    this._persistence_checkFetchedForSet("alcPercentage");
    this._persistence_propertyChange("alcPercentage", this.alcPercentage, alcPercentage);
    this.alcPercentage = alcPercentage;
  }
  
  public java.math.BigDecimal _persistence_get_calculationSequence() {
    this._persistence_checkFetched("calculationSequence");
    return calculationSequence;
  }
  
  public void _persistence_set_calculationSequence(final java.math.BigDecimal calculationSequence) {
    this._persistence_checkFetchedForSet("calculationSequence");
    this._persistence_propertyChange("calculationSequence", this.calculationSequence, calculationSequence);
    this.calculationSequence = calculationSequence;
  }
  
  protected void _persistence_initialize_invoice_vh() {
    // Same lazy creation as for the invoice-item holder.
    if (this._persistence_invoice_vh == null) {
    this._persistence_invoice_vh = new ValueHolder(this.invoice);
    this._persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
    _persistence_initialize_invoice_vh();
    // Same syncing as _persistence_get_invoiceItem_vh, applied to the invoice.
    if (this._persistence_invoice_vh.isCoordinatedWithProperty() || this._persistence_invoice_vh.isNewlyWeavedValueHolder()){
    	net.pelnono.app.bdi.ex.model.entities.BID_Invoice localInvoice = this._persistence_get_invoice();
    	if (localInvoice != _persistence_invoice_vh.getValue()){
    	    _persistence_set_invoice(localInvoice);
    	}
    }
    return this._persistence_invoice_vh;
  }
  
  public void _persistence_set_invoice_vh(final WeavedAttributeValueHolderInterface invoice_vh) {
    this._persistence_invoice_vh = invoice_vh;
    // Same install-and-sync rule as _persistence_set_invoiceItem_vh.
    if (invoice_vh.isInstantiated()) {
    	net.pelnono.app.bdi.ex.model.entities.BID_Invoice localInvoice = this._persistence_get_invoice();
    	Object value = invoice_vh.getValue();
    	if (localInvoice != value){
    	    _persistence_set_invoice((net.pelnono.app.bdi.ex.model.entities.BID_Invoice) value);
    	}
    } else {
      this.invoice = null;
    }
  }
  
  public net.pelnono.app.bdi.ex.model.entities.BID_Invoice _persistence_get_invoice() {
    this._persistence_checkFetched("invoice");
     {
      _persistence_initialize_invoice_vh();
      // As for invoiceItem, the holder's value replaces the field on every read.
      invoice = (net.pelnono.app.bdi.ex.model.entities.BID_Invoice) this._persistence_invoice_vh.getValue();
    }
    {
      net.pelnono.app.bdi.ex.model.entities.BID_Invoice _persistence_new_invoice = invoice;
      return _persistence_new_invoice;
    }
    
  }
  
  public void _persistence_set_invoice(final net.pelnono.app.bdi.ex.model.entities.BID_Invoice invoice) {
    this._persistence_checkFetchedForSet("invoice");
     {
      _persistence_initialize_invoice_vh();
      // The old invoice is taken from the holder before the change event, as in
      // _persistence_set_invoiceItem.
      this.invoice = (net.pelnono.app.bdi.ex.model.entities.BID_Invoice) this._persistence_invoice_vh.getValue();
    }
    this._persistence_propertyChange("invoice", this.invoice, invoice);
    this.invoice = invoice;
    this._persistence_invoice_vh.setValue(invoice);
  }
  
  /**
   * access the object identifier
   */
  
  public int _persistence_get_seq() {
    this._persistence_checkFetched("seq");
    return seq;
  }
  
  public void _persistence_set_seq(final int seq) {
    this._persistence_checkFetchedForSet("seq");
    this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
    this.seq = seq;
  }
  
  public EALCCode _persistence_get_alcCode() {
    this._persistence_checkFetched("alcCode");
    return alcCode;
  }
  
  public void _persistence_set_alcCode(final EALCCode alcCode) {
    this._persistence_checkFetchedForSet("alcCode");
    this._persistence_propertyChange("alcCode", this.alcCode, alcCode);
    this.alcCode = alcCode;
  }
}
