/*
 * Holds one invoice record as a mutable data object. Every write goes through a setter that
 * refuses work after dispose() and reports the change through one shared PropertyChangeSupport.
 * Plain fields are stored as given. pt and dp are contained objects whose own events are re-fired
 * with a prefix. headEntry is a lazily resolved reference kept in step with the head's invoices
 * list. Six child lists change only through their internal add and remove methods, while addTo and
 * removeFrom just call setInvoice on the child. The mapping context decides whether list changes
 * fire events and whether lazy resolution may run.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BID_InvoiceDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances. It carries the trace output of the setters, the debug notes of
   * getters called on a disposed object, and the phase timings of the collection methods.
   */
  private static Logger log = LoggerFactory.getLogger(BID_InvoiceDto.class);
  
  /**
   * Source of every event this object sends, with this object as the event source. It is set in
   * the field initializer, so it already exists when the constructor reaches
   * installLazyCollections; firePropertyChange still checks it for null before use.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set once by dispose() and never reset in this class. While true, setters, addTo and removeFrom
   * methods, the collection getters and getHeadEntry throw through checkDisposed, whereas the
   * scalar getters only log and still return their value, and the internal methods do not check at
   * all.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Changed only by setDirty in this class. Being transient, it is not written by Java
   * serialization and reads back as false.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Context this object uses for its lazy lists and for resolving headEntry.
   * installLazyCollections fills it from the current context at construction, and
   * getMappingContext prefers it over the current context.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Entity this object was mapped from, stored by initialize. When non-null, isPersisted answers
   * true and getHeadEntry may resolve its reference from it.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * A freshly constructed object answers false until initialize is called with a non-null entity.
   */
  public boolean isPersisted() {
    if(entityDetached != null) return true;
    return false;
  }
  
  /**
   * Builds a new one-element list on every call, holding only this class's fully qualified name,
   * so a caller may change the returned list without affecting later calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto");
    return result;
  }
  
  /**
   * Gets a random UUID string when the object is created, before the constructor body runs, so a
   * new object already has an id that the child lists' id suppliers can read.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Compared by equalVersions together with id; setVersion returns early on an equal value, so no
   * event is sent for it.
   */
  @Version
  private int version;
  
  @Valid
  private Date creationDate;
  
  private int creationTime;
  
  @Hidden
  private int seq;
  
  private long ccid;
  
  private boolean processed;
  
  private String documentNameCode;
  
  private String documentNumber;
  
  /**
   * The date_time=SECOND property is metadata for readers of these annotations; setDocumentDate
   * stores the Date as given and does not cut it to seconds.
   */
  @Properties(properties = { @Property(key = "date_time", value = "SECOND")})
  @Valid
  private Date documentDate;
  
  private int documentTime;
  
  private long supplierId;
  
  private long supplierILN;
  
  private long customerId;
  
  private long customerILN;
  
  private String supplierCustomerId;
  
  private String bonusCode;
  
  private String currencyCode;
  
  private EDataOrigin dataOrigin;
  
  @Properties(properties = { @Property(key = "date_time", value = "SECOND")})
  @Valid
  private Date bookingDate;
  
  private int bookingTime;
  
  /**
   * Contained value object. getPt never returns null, and setPt keeps this object registered as a
   * listener on the current instance so that its changes come back out as pt_ events.
   */
  @Valid
  private BID_B_PTDto pt;
  
  /**
   * The decimalformat pattern is metadata only: setTotalLineItemAmount stores the BigDecimal
   * unchanged, with whatever scale the caller gave. The same holds for the three other total
   * fields below.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##")})
  @Valid
  private BigDecimal totalLineItemAmount;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##")})
  @Valid
  private BigDecimal totalNetAmount;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##")})
  @Valid
  private BigDecimal totalTaxAmount;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##")})
  @Valid
  private BigDecimal totalMonetaryAmount;
  
  /**
   * Second contained value object, handled like pt but relayed under the dp_ prefix.
   */
  @Valid
  private BID_B_DPDto dp;
  
  /**
   * Lazily resolved reference. A null here means "none" only once $$headEntryResolved is true.
   * setHeadEntry keeps the invoices list of the old and the new head in step with this field.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private OSInterchangeHeadDto headEntry;
  
  /**
   * True once headEntry holds a settled value, either resolved by getHeadEntry or set through
   * internalSetHeadEntry. It stops later lazy resolution from overwriting the field.
   */
  @Hidden
  private boolean $$headEntryResolved;
  
  /**
   * Each of the six child lists is replaced at construction by an OppositeContainmentDtoList bound
   * to this object and the path invoice.id. The internalGet methods fall back to a plain ArrayList
   * only if the field is null.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_InvoiceItemDto> invoiceItems;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_InvoiceTaxListItemDto> taxListItems;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_InvoiceSupplierContactDto> supplierContacts;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_InvoiceFreeTextDto> freeTextItems;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_InvoiceReferenceListItemDto> referenceListItems;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_InvoiceAllowanceOrChargeItemDto> allowanceOrChargeItems;
  
  /**
   * Field initializers such as id and propertyChangeSupport have already run here, so
   * installLazyCollections can hand this object and a working getId to the lists.
   */
  public BID_InvoiceDto() {
    this.installLazyCollections();
  }
  
  /**
   * Installs the lazy collections.
   */
  protected void installLazyCollections() {
    // Takes whichever context is current at construction, which may be null.
    $$mappingContext = MappingContext.getCurrent();
    // A current context that is mapping toward entities is not reused. It is made non-current, and
    // a new empty context is created, made current and kept, so the lists below are never built on
    // such a context. The warning marks each replacement.
    if (($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
      MappingContext.getCurrent().unmakeCurrent();
      $$mappingContext = new MappingContext();
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
    
    // Each list gets the mapping context, the child class, this object (passed twice), the path
    // invoice.id and an id supplier. The id goes in as a lambda that calls getId when invoked, so
    // a later setId is seen. The intersection cast with Serializable makes the lambda object
    // serializable like the object that holds it.
    this.invoiceItems = new OppositeContainmentDtoList<BID_InvoiceItemDto>(this.getMappingContext(), BID_InvoiceItemDto.class, this, "invoice.id", (Supplier<Object> & Serializable)() -> getId(), this);
    
    this.taxListItems = new OppositeContainmentDtoList<BID_InvoiceTaxListItemDto>(this.getMappingContext(), BID_InvoiceTaxListItemDto.class, this, "invoice.id", (Supplier<Object> & Serializable)() -> getId(), this);
    
    this.supplierContacts = new OppositeContainmentDtoList<BID_InvoiceSupplierContactDto>(this.getMappingContext(), BID_InvoiceSupplierContactDto.class, this, "invoice.id", (Supplier<Object> & Serializable)() -> getId(), this);
    
    this.freeTextItems = new OppositeContainmentDtoList<BID_InvoiceFreeTextDto>(this.getMappingContext(), BID_InvoiceFreeTextDto.class, this, "invoice.id", (Supplier<Object> & Serializable)() -> getId(), this);
    
    this.referenceListItems = new OppositeContainmentDtoList<BID_InvoiceReferenceListItemDto>(this.getMappingContext(), BID_InvoiceReferenceListItemDto.class, this, "invoice.id", (Supplier<Object> & Serializable)() -> getId(), this);
    
    this.allowanceOrChargeItems = new OppositeContainmentDtoList<BID_InvoiceAllowanceOrChargeItemDto>(this.getMappingContext(), BID_InvoiceAllowanceOrChargeItemDto.class, this, "invoice.id", (Supplier<Object> & Serializable)() -> getId(), this);
  }
  
  public boolean isDisposed() {
    return this.disposed;
  }
  
  /**
   * The four listener methods hand off to propertyChangeSupport and add only debug logging. A
   * listener registered for a name hears only events with exactly that name; for example, a
   * listener on pt hears setPt but not the pt_ relays from propertyChange.
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    BID_InvoiceDto.log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    BID_InvoiceDto.log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    BID_InvoiceDto.log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    BID_InvoiceDto.log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Every change in this class is sent from here. PropertyChangeSupport drops an event whose old
   * and new values are equal and both non-null. So setCcid(5) on an object already holding 5
   * delivers nothing, while setting a null String to null again still delivers an event.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if(this.propertyChangeSupport != null) {
    	this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * The disposal check comes first, so marking a disposed object clean or dirty throws.
   */
  public void setDirty(final boolean dirty) {
    this.checkDisposed();
    // An unchanged flag returns before any logging or event.
    if (this.dirty == dirty) {
      return;
    }
    if (BID_InvoiceDto.log.isTraceEnabled()) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
    			new Object[]{this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    this.firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Only stores the entity reference; no field value is copied from it here. A non-null entity
   * makes isPersisted true and allows headEntry to be resolved lazily.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Order of preference: this object's own context, then the current one, and only if both are
   * null a new context that is then kept in $$mappingContext. A current context is returned but
   * not stored, so a later call may return a different one if the current context changes.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (this.$$mappingContext != null) {
      temp = this.$$mappingContext;
    } else if (MappingContext.getCurrent() != null) {
      temp = MappingContext.getCurrent();
    } else {
      this.$$mappingContext = new MappingContext();
      temp = this.$$mappingContext;
    }
    return temp;
  }
  
  /**
   * Guard used by the mutating methods; the exception message includes this object's toString.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Repeated calls are harmless: after the first, it returns at once and fires nothing. The first
   * call fires disposed from false to true. Listeners stay registered, and the child lists, pt and
   * dp are left untouched here.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    final Boolean oldDisposed = this.disposed;
    this.disposed = true;
    this.firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * Entity class paired with this object; it is the same for every instance.
   */
  public Class<?> getEntityClass() {
    return BID_Invoice.class;
  }
  
  /**
   * Also the value behind every child list's id supplier, so it is read again each time a supplier
   * is called. A disposed object still returns its id and only logs.
   */
  public String getId() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.id;
    
  }
  
  /**
   * Unlike setVersion there is no early return on an equal value. The change always goes to
   * firePropertyChange, which drops it when both strings are equal. A null id is accepted. From
   * then on, the child lists' suppliers return the new value.
   */
  public void setId(final String id) {
    this.checkDisposed();
    // The != test only decides whether to log. It compares references, so two equal but distinct
    // strings still produce a trace line.
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.id != id)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final String oldId = this.id;
    
    this.id = id;
    
    
    this.firePropertyChange("id", oldId, id);
  }
  
  public int getVersion() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.version;
    
  }
  
  public void setVersion(final int version) {
    this.checkDisposed();
    // One of only two setters, with setDirty, that return early on an equal value, so no event is
    // attempted.
    if (this.version == version) {
      return;
    }
    if (BID_InvoiceDto.log.isTraceEnabled()) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
    			new Object[]{this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Integer oldVersion = this.version;
    this.version = version;
    this.firePropertyChange("version", oldVersion, version);
  }
  
  /**
   * Like every scalar getter, a disposed object only logs at debug level and still hands back the
   * stored value.
   */
  public Date getCreationDate() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.creationDate;
    
  }
  
  /**
   * The Date reference is kept as given, not copied. If the caller later changes that Date object,
   * the change shows through this object without any event.
   */
  public void setCreationDate(final Date creationDate) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.creationDate != creationDate)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Date oldCreationDate = this.creationDate;
    
    this.creationDate = creationDate;
    
    
    this.firePropertyChange("creationDate", oldCreationDate, creationDate);
  }
  
  public int getCreationTime() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.creationTime;
    
  }
  
  /**
   * Stored as given; no range is checked here, and it is not derived from creationDate.
   */
  public void setCreationTime(final int creationTime) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.creationTime != creationTime)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Integer oldCreationTime = this.creationTime;
    
    this.creationTime = creationTime;
    
    
    this.firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  
  public int getSeq() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.seq;
    
  }
  
  public void setSeq(final int seq) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.seq != seq)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Integer oldSeq = this.seq;
    
    this.seq = seq;
    
    
    this.firePropertyChange("seq", oldSeq, seq);
  }
  
  public long getCcid() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.ccid;
    
  }
  
  /**
   * The long is boxed to Long for the event; setting the same number again delivers nothing,
   * because the two boxed values are equal.
   */
  public void setCcid(final long ccid) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.ccid != ccid)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Long oldCcid = this.ccid;
    
    this.ccid = ccid;
    
    
    this.firePropertyChange("ccid", oldCcid, ccid);
  }
  
  public boolean getProcessed() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.processed;
    
  }
  
  /**
   * The same applies to booleans: setting true over true delivers no event, since both boxed
   * values are equal and non-null.
   */
  public void setProcessed(final boolean processed) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.processed != processed)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Boolean oldProcessed = this.processed;
    
    this.processed = processed;
    
    
    this.firePropertyChange("processed", oldProcessed, processed);
  }
  
  public String getDocumentNameCode() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.documentNameCode;
    
  }
  
  /**
   * No format or length is checked; any string, including null, is stored as given.
   */
  public void setDocumentNameCode(final String documentNameCode) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.documentNameCode != documentNameCode)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"documentNameCode\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.documentNameCode, documentNameCode, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final String oldDocumentNameCode = this.documentNameCode;
    
    this.documentNameCode = documentNameCode;
    
    
    this.firePropertyChange("documentNameCode", oldDocumentNameCode, documentNameCode);
  }
  
  public String getDocumentNumber() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.documentNumber;
    
  }
  
  public void setDocumentNumber(final String documentNumber) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.documentNumber != documentNumber)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"documentNumber\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.documentNumber, documentNumber, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final String oldDocumentNumber = this.documentNumber;
    
    this.documentNumber = documentNumber;
    
    
    this.firePropertyChange("documentNumber", oldDocumentNumber, documentNumber);
  }
  
  public Date getDocumentDate() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.documentDate;
    
  }
  
  /**
   * documentTime is a separate int field and is not derived from this Date here.
   */
  public void setDocumentDate(final Date documentDate) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.documentDate != documentDate)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"documentDate\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.documentDate, documentDate, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Date oldDocumentDate = this.documentDate;
    
    this.documentDate = documentDate;
    
    
    this.firePropertyChange("documentDate", oldDocumentDate, documentDate);
  }
  
  public int getDocumentTime() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.documentTime;
    
  }
  
  public void setDocumentTime(final int documentTime) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.documentTime != documentTime)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"documentTime\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.documentTime, documentTime, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Integer oldDocumentTime = this.documentTime;
    
    this.documentTime = documentTime;
    
    
    this.firePropertyChange("documentTime", oldDocumentTime, documentTime);
  }
  
  public long getSupplierId() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.supplierId;
    
  }
  
  /**
   * supplierId and supplierILN are independent longs; setting one never updates the other.
   */
  public void setSupplierId(final long supplierId) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.supplierId != supplierId)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.supplierId, supplierId, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Long oldSupplierId = this.supplierId;
    
    this.supplierId = supplierId;
    
    
    this.firePropertyChange("supplierId", oldSupplierId, supplierId);
  }
  
  public long getSupplierILN() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.supplierILN;
    
  }
  
  public void setSupplierILN(final long supplierILN) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.supplierILN != supplierILN)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"supplierILN\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.supplierILN, supplierILN, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Long oldSupplierILN = this.supplierILN;
    
    this.supplierILN = supplierILN;
    
    
    this.firePropertyChange("supplierILN", oldSupplierILN, supplierILN);
  }
  
  public long getCustomerId() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.customerId;
    
  }
  
  public void setCustomerId(final long customerId) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.customerId != customerId)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.customerId, customerId, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Long oldCustomerId = this.customerId;
    
    this.customerId = customerId;
    
    
    this.firePropertyChange("customerId", oldCustomerId, customerId);
  }
  
  public long getCustomerILN() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.customerILN;
    
  }
  
  /**
   * customerId and customerILN are likewise independent, and neither is checked against the
   * supplier fields.
   */
  public void setCustomerILN(final long customerILN) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.customerILN != customerILN)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"customerILN\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.customerILN, customerILN, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Long oldCustomerILN = this.customerILN;
    
    this.customerILN = customerILN;
    
    
    this.firePropertyChange("customerILN", oldCustomerILN, customerILN);
  }
  
  public String getSupplierCustomerId() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.supplierCustomerId;
    
  }
  
  /**
   * Stored with no link to supplierId or customerId in this class.
   */
  public void setSupplierCustomerId(final String supplierCustomerId) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.supplierCustomerId != supplierCustomerId)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"supplierCustomerId\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.supplierCustomerId, supplierCustomerId, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final String oldSupplierCustomerId = this.supplierCustomerId;
    
    this.supplierCustomerId = supplierCustomerId;
    
    
    this.firePropertyChange("supplierCustomerId", oldSupplierCustomerId, supplierCustomerId);
  }
  
  public String getBonusCode() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.bonusCode;
    
  }
  
  public void setBonusCode(final String bonusCode) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.bonusCode != bonusCode)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"bonusCode\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.bonusCode, bonusCode, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final String oldBonusCode = this.bonusCode;
    
    this.bonusCode = bonusCode;
    
    
    this.firePropertyChange("bonusCode", oldBonusCode, bonusCode);
  }
  
  public String getCurrencyCode() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.currencyCode;
    
  }
  
  public void setCurrencyCode(final String currencyCode) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.currencyCode != currencyCode)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"currencyCode\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.currencyCode, currencyCode, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final String oldCurrencyCode = this.currencyCode;
    
    this.currencyCode = currencyCode;
    
    
    this.firePropertyChange("currencyCode", oldCurrencyCode, currencyCode);
  }
  
  public EDataOrigin getDataOrigin() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.dataOrigin;
    
  }
  
  /**
   * Enum values compare by identity, so the trace test and PropertyChangeSupport's equality check
   * agree for this field.
   */
  public void setDataOrigin(final EDataOrigin dataOrigin) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.dataOrigin != dataOrigin)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"dataOrigin\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.dataOrigin, dataOrigin, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final EDataOrigin oldDataOrigin = this.dataOrigin;
    
    this.dataOrigin = dataOrigin;
    
    
    this.firePropertyChange("dataOrigin", oldDataOrigin, dataOrigin);
  }
  
  public Date getBookingDate() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.bookingDate;
    
  }
  
  /**
   * As with the other Date fields, the caller's Date object is kept by reference, so later changes
   * to it bypass the event.
   */
  public void setBookingDate(final Date bookingDate) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.bookingDate != bookingDate)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"bookingDate\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.bookingDate, bookingDate, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Date oldBookingDate = this.bookingDate;
    
    this.bookingDate = bookingDate;
    
    
    this.firePropertyChange("bookingDate", oldBookingDate, bookingDate);
  }
  
  public int getBookingTime() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.bookingTime;
    
  }
  
  public void setBookingTime(final int bookingTime) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.bookingTime != bookingTime)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"bookingTime\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.bookingTime, bookingTime, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final Integer oldBookingTime = this.bookingTime;
    
    this.bookingTime = bookingTime;
    
    
    this.firePropertyChange("bookingTime", oldBookingTime, bookingTime);
  }
  
  /**
   * Reading can change state: a null pt is replaced by a fresh BID_B_PTDto without any event, so
   * after the first read the field is never null.
   */
  public BID_B_PTDto getPt() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    // contained properties must never be null!
    if (this.pt == null) {
      this.pt = new BID_B_PTDto();
    }
    
    return this.pt;
    
  }
  
  /**
   * Steps run in this order: stop listening to the old pt, swap the field and fire pt, then listen
   * to the new one. Passing null leaves no instance being listened to, and the next getPt creates
   * a fresh one.
   */
  public void setPt(final BID_B_PTDto pt) {
    this.checkDisposed();
    
    // After this step the old instance no longer holds this object as a listener.
    if (this.pt != null) {
      this.pt.removePropertyChangeListener(this);
    }
    
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.pt != pt)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"pt\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.pt, pt, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final BID_B_PTDto oldPt = this.pt;
    
    this.pt = pt;
    
    
    this.firePropertyChange("pt", oldPt, pt);
    
    // Re-adding after the removal above keeps a single registration even when the same instance is
    // set again, since PropertyChangeSupport would otherwise accept the same listener twice.
    if (this.pt != null) {
      this.pt.addPropertyChangeListener(this);
    }
  }
  
  public BigDecimal getTotalLineItemAmount() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.totalLineItemAmount;
    
  }
  
  /**
   * BigDecimal equality includes scale, so setting 1.0 over 1.00 counts as a change and an event
   * is delivered.
   */
  public void setTotalLineItemAmount(final BigDecimal totalLineItemAmount) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.totalLineItemAmount != totalLineItemAmount)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"totalLineItemAmount\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.totalLineItemAmount, totalLineItemAmount, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final BigDecimal oldTotalLineItemAmount = this.totalLineItemAmount;
    
    this.totalLineItemAmount = totalLineItemAmount;
    
    
    this.firePropertyChange("totalLineItemAmount", oldTotalLineItemAmount, totalLineItemAmount);
  }
  
  public BigDecimal getTotalNetAmount() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.totalNetAmount;
    
  }
  
  public void setTotalNetAmount(final BigDecimal totalNetAmount) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.totalNetAmount != totalNetAmount)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"totalNetAmount\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.totalNetAmount, totalNetAmount, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final BigDecimal oldTotalNetAmount = this.totalNetAmount;
    
    this.totalNetAmount = totalNetAmount;
    
    
    this.firePropertyChange("totalNetAmount", oldTotalNetAmount, totalNetAmount);
  }
  
  public BigDecimal getTotalTaxAmount() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.totalTaxAmount;
    
  }
  
  public void setTotalTaxAmount(final BigDecimal totalTaxAmount) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.totalTaxAmount != totalTaxAmount)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"totalTaxAmount\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.totalTaxAmount, totalTaxAmount, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final BigDecimal oldTotalTaxAmount = this.totalTaxAmount;
    
    this.totalTaxAmount = totalTaxAmount;
    
    
    this.firePropertyChange("totalTaxAmount", oldTotalTaxAmount, totalTaxAmount);
  }
  
  public BigDecimal getTotalMonetaryAmount() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return this.totalMonetaryAmount;
    
  }
  
  /**
   * No check ties totalMonetaryAmount to the net, tax or line item totals; each total is stored on
   * its own.
   */
  public void setTotalMonetaryAmount(final BigDecimal totalMonetaryAmount) {
    this.checkDisposed();
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.totalMonetaryAmount != totalMonetaryAmount)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"totalMonetaryAmount\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.totalMonetaryAmount, totalMonetaryAmount, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final BigDecimal oldTotalMonetaryAmount = this.totalMonetaryAmount;
    
    this.totalMonetaryAmount = totalMonetaryAmount;
    
    
    this.firePropertyChange("totalMonetaryAmount", oldTotalMonetaryAmount, totalMonetaryAmount);
  }
  
  /**
   * Same lazy default as getPt: a null dp becomes a new BID_B_DPDto with no event.
   */
  public BID_B_DPDto getDp() {
    if (this.isDisposed()) {
      BID_InvoiceDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    
    // contained properties must never be null!
    if (this.dp == null) {
      this.dp = new BID_B_DPDto();
    }
    
    return this.dp;
    
  }
  
  /**
   * Mirrors setPt, swapping the listener around the change so that propertyChange relays only from
   * the current dp.
   */
  public void setDp(final BID_B_DPDto dp) {
    this.checkDisposed();
    
    if (this.dp != null) {
      this.dp.removePropertyChangeListener(this);
    }
    
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.dp != dp)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"dp\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.dp, dp, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final BID_B_DPDto oldDp = this.dp;
    
    this.dp = dp;
    
    
    this.firePropertyChange("dp", oldDp, dp);
    
    if (this.dp != null) {
      this.dp.addPropertyChangeListener(this);
    }
  }
  
  /**
   * Unlike the scalar getters, this throws when the object is disposed.
   */
  public OSInterchangeHeadDto getHeadEntry() {
    this.checkDisposed();
    // Resolution is tried only while the field is null and nothing has been settled; a stored
    // value or an earlier settle goes straight to the return.
    if (!this.$$headEntryResolved && this.headEntry == null) {
      // Resolution needs a stored entity and a context that is not mapping toward entities. If
      // either is missing, null is returned and the flag stays false, so a later call made after
      // initialize can still resolve.
      if (!this.$$headEntryResolved && entityDetached != null && (!getMappingContext().isToEntityMapping())) {
        // The resolver gets the context, the stored entity, this class, the target class and the
        // property name headEntry. Its result is cast and stored directly, so loading the
        // reference fires no property change.
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
        this.headEntry = (OSInterchangeHeadDto)resolver.resolve();
        // Set even when the resolver returned null, so an empty reference is looked up only once.
        this.$$headEntryResolved = true;
      }
    
      return this.headEntry;
      
    }
    return this.headEntry;
    
  }
  
  public void setHeadEntry(final OSInterchangeHeadDto headEntry) {
    this.checkDisposed();
    // Only a null argument forces resolution. For a non-null argument, the old value used below is
    // whatever the field holds at this moment.
    if (headEntry == null && !this.$$headEntryResolved) {
      // make sure that headEntry is initialized before change, because it could be a lazy dto with null
      this.getHeadEntry();
    }
    // Three steps in this order: tell the old head to drop this invoice, swap the field (which
    // fires headEntry), then tell the new head to add it. Setting the same head again removes this
    // invoice from it and adds it back.
    if (this.headEntry != null) {
      this.headEntry.internalRemoveFromInvoices(this);
    }
    this.internalSetHeadEntry(headEntry);
    if (this.headEntry != null) {
      this.headEntry.internalAddToInvoices(this);
    }
  }
  
  /**
   * Changes only this side: it has no disposal check and makes no call to a head object. It also
   * marks the reference as settled after firing, so getHeadEntry will not later replace the value
   * by lazy resolution.
   */
  public void internalSetHeadEntry(final OSInterchangeHeadDto headEntry) {
    if (BID_InvoiceDto.log.isTraceEnabled() && (this.headEntry != headEntry)) {
      BID_InvoiceDto.log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",
      			new Object[]{this.hashCode(), this.headEntry, headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final OSInterchangeHeadDto oldHeadEntry = this.headEntry;
    
    this.headEntry = headEntry;
    
    
    this.firePropertyChange("headEntry", oldHeadEntry, headEntry);
    this.$$headEntryResolved = true;
  }
  
  /**
  * Checks if is $$headEntryResolved.
  */
  public boolean is$$headEntryResolved(){
  	// Lets callers tell a reference not yet loaded apart from one settled as null.
  	return this.$$headEntryResolved;
  }
  
  /**
   * Returns a read-only view, not a copy. It reflects later changes, and add or remove on it throw
   * UnsupportedOperationException, so changes go through addToInvoiceItems and
   * removeFromInvoiceItems.
   */
  public List<BID_InvoiceItemDto> getInvoiceItems() {
    this.checkDisposed();
    return Collections.unmodifiableList(this.internalGetInvoiceItems());
  }
  
  /**
   * Has no disposal check and returns the writable list. The ArrayList fallback applies only if
   * the field is null, because the constructor always installs an OppositeContainmentDtoList.
   */
  public List<BID_InvoiceItemDto> internalGetInvoiceItems() {
    if (this.invoiceItems == null) {
      this.invoiceItems = new ArrayList<>();
      
    }
    return this.invoiceItems;
  }
  
  /**
   * Does not touch invoiceItems itself: it only points the child at this invoice, and any change
   * to the list has to arrive through internalAddToInvoiceItems. A null argument fails with a
   * NullPointerException at the setInvoice call.
   */
  public void addToInvoiceItems(final BID_InvoiceItemDto bID_InvoiceItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceItemDto.setInvoice(this);
  }
  
  /**
   * Clears the child's invoice reference instead of editing the list; the list shrinks only when
   * internalRemoveFromInvoiceItems is called.
   */
  public void removeFromInvoiceItems(final BID_InvoiceItemDto bID_InvoiceItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceItemDto.setInvoice(null);
  }
  
  /**
   * Adds the given DTO to the invoiceItems list. It is used from the contained
   * dto, after the container has changed.
   */
  public void internalAddToInvoiceItems(final BID_InvoiceItemDto bID_InvoiceItemDto) {
    // In mapping mode the call does nothing at all, so the item is neither added nor announced.
    // internalRemoveFromInvoiceItems, by contrast, still removes in that mode.
    if(!MappingContext.isMappingMode()){
    	// startTime is reset after each phase, so each debug line reports the time of that phase
    	// alone.
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceItemDto> oldList = null;
    	List<BID_InvoiceItemDto> currentList = this.internalGetInvoiceItems();
    	Object oldValue;
    	// A snapshot is taken before adding because the list changes in place. Without it, old and
    	// new would be the same object and PropertyChangeSupport would drop the event as
    	// unchanged. The opposite list supplies its own copy; any other list is copied into an
    	// ArrayList.
    	if (currentList instanceof AbstractOppositeDtoList<?>) {
    	  oldValue = ((AbstractOppositeDtoList<BID_InvoiceItemDto>) currentList).copy();
    	  if (log.isDebugEnabled()) {
    	     long endTime=System.currentTimeMillis();
    	     log.debug("internalAdd (start -> after copy) " + "invoiceItems" + " time {}ms", endTime-startTime);
    	     startTime = endTime;
    	  }
    	} else {
    	  oldValue = new ArrayList<BID_InvoiceItemDto>(currentList);
    	}
    	// No duplicate check is made here; adding the same child twice is left to the list's own
    	// add.
    	currentList.add(bID_InvoiceItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (after copy -> add) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	if (BID_InvoiceDto.log.isTraceEnabled()) {
    	   BID_InvoiceDto.log.trace("firePropertyChange(\"invoiceItems\", {}, {}, {} ) to {} listeners",
    	   		new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceItemDto.getClass());
    	// The event is sent when no DTO service is found for the child's class, or when that
    	// service has event notifications switched on; otherwise the list still changes, silently.
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"invoiceItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetInvoiceItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   // The new value is the live list, not a copy, so a listener that keeps it will also see
    	   // later changes.
    	   this.firePropertyChange("invoiceItems", oldValue, currentList);
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (add -> end) " + "invoiceItems" + " time {}ms", endTime-startTime);
    	}
    }
  }
  
  /**
   * Removes in both modes, but only outside mapping mode does it take a snapshot and fire an
   * event.
   */
  public void internalRemoveFromInvoiceItems(final BID_InvoiceItemDto bID_InvoiceItemDto) {
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceItemDto> oldList = null;
    	Object oldValue;
    	// internalGetInvoiceItems is called again at each step; every call returns the same field
    	// once it is set.
    	if (this.internalGetInvoiceItems() instanceof AbstractOppositeDtoList) {
    	   oldValue = ((AbstractOppositeDtoList<BID_InvoiceItemDto>) this.internalGetInvoiceItems()).copy();
    	   if (log.isDebugEnabled()) {
    	      long endTime=System.currentTimeMillis();
    	      log.debug("internalRemove (start -> after copy) " + "products" + " time {}ms", endTime-startTime);
    	      startTime = endTime;
    	   }
    	} else {
    	   oldValue = new ArrayList<BID_InvoiceItemDto>(this.internalGetInvoiceItems());
    	}
    	// List.remove(Object) drops only the first equal element. If the child is absent, the list
    	// is unchanged, and when the snapshot compares equal to the list, PropertyChangeSupport
    	// delivers no event.
    	this.internalGetInvoiceItems().remove(bID_InvoiceItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove (after copy -> after remove) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceItemDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"invoiceItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetInvoiceItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("invoiceItems", oldValue, this.internalGetInvoiceItems());
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove " + "invoiceItems" + " (after remove) -> end) time {}ms", endTime-startTime);
    	}
    } else {
    	// Mapping-mode path: a bare removal with no snapshot, timing or event.
    	this.internalGetInvoiceItems().remove(bID_InvoiceItemDto);
    }
  }
  
  /**
   * Replaces the collection by detaching every current child and then attaching each given one. A
   * null argument stops after the detaching, which leaves the same result as an empty list.
   */
  public void setInvoiceItems(final List<BID_InvoiceItemDto> invoiceItems) {
    this.checkDisposed();
    
    // The receiver call runs before the array argument is built, so invoiceItems is non-null when
    // its size is read. Looping over this array instead of the list keeps the loop unaffected by
    // any removal that reaches the list while it runs.
    for (final BID_InvoiceItemDto dto : this.internalGetInvoiceItems().toArray(new BID_InvoiceItemDto[this.invoiceItems.size()])) {
      this.removeFromInvoiceItems(dto);
    }
    if (invoiceItems == null) {
      return;
    }
    // Children are attached in the given order; a null element fails inside addToInvoiceItems.
    for (final BID_InvoiceItemDto dto : invoiceItems) {
      this.addToInvoiceItems(dto);
    }
  }
  
  /**
   * Same read-only view as getInvoiceItems, here over the tax list items.
   */
  public List<BID_InvoiceTaxListItemDto> getTaxListItems() {
    this.checkDisposed();
    return Collections.unmodifiableList(this.internalGetTaxListItems());
  }
  
  /**
   * Writable list with no disposal check, used by the internal add and remove methods below.
   */
  public List<BID_InvoiceTaxListItemDto> internalGetTaxListItems() {
    if (this.taxListItems == null) {
      this.taxListItems = new ArrayList<>();
      
    }
    return this.taxListItems;
  }
  
  /**
   * Like addToInvoiceItems, this only sets the child's invoice; the list changes through
   * internalAddToTaxListItems.
   */
  public void addToTaxListItems(final BID_InvoiceTaxListItemDto bID_InvoiceTaxListItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceTaxListItemDto.setInvoice(this);
  }
  
  /**
   * Clears the child's invoice; the tax list changes only through internalRemoveFromTaxListItems.
   */
  public void removeFromTaxListItems(final BID_InvoiceTaxListItemDto bID_InvoiceTaxListItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceTaxListItemDto.setInvoice(null);
  }
  
  /**
   * Adds the given DTO to the taxListItems list. It is used from the contained
   * dto, after the container has changed.
   */
  public void internalAddToTaxListItems(final BID_InvoiceTaxListItemDto bID_InvoiceTaxListItemDto) {
    // Follows the invoiceItems add sequence: skipped entirely in mapping mode, otherwise snapshot,
    // add, then an event named taxListItems if the child's DTO service allows it.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceTaxListItemDto> oldList = null;
    	List<BID_InvoiceTaxListItemDto> currentList = this.internalGetTaxListItems();
    	Object oldValue;
    	if (currentList instanceof AbstractOppositeDtoList<?>) {
    	  oldValue = ((AbstractOppositeDtoList<BID_InvoiceTaxListItemDto>) currentList).copy();
    	  if (log.isDebugEnabled()) {
    	     long endTime=System.currentTimeMillis();
    	     log.debug("internalAdd (start -> after copy) " + "taxListItems" + " time {}ms", endTime-startTime);
    	     startTime = endTime;
    	  }
    	} else {
    	  oldValue = new ArrayList<BID_InvoiceTaxListItemDto>(currentList);
    	}
    	currentList.add(bID_InvoiceTaxListItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (after copy -> add) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	if (BID_InvoiceDto.log.isTraceEnabled()) {
    	   BID_InvoiceDto.log.trace("firePropertyChange(\"taxListItems\", {}, {}, {} ) to {} listeners",
    	   		new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
    	}
    	// The service is looked up by the runtime class of the child, so a subclass of the tax
    	// list item DTO may map to a different service.
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceTaxListItemDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"taxListItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetTaxListItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("taxListItems", oldValue, currentList);
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (add -> end) " + "taxListItems" + " time {}ms", endTime-startTime);
    	}
    }
  }
  
  public void internalRemoveFromTaxListItems(final BID_InvoiceTaxListItemDto bID_InvoiceTaxListItemDto) {
    // The removal always happens; the snapshot, timing and taxListItems event happen only outside
    // mapping mode.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceTaxListItemDto> oldList = null;
    	Object oldValue;
    	if (this.internalGetTaxListItems() instanceof AbstractOppositeDtoList) {
    	   oldValue = ((AbstractOppositeDtoList<BID_InvoiceTaxListItemDto>) this.internalGetTaxListItems()).copy();
    	   if (log.isDebugEnabled()) {
    	      long endTime=System.currentTimeMillis();
    	      log.debug("internalRemove (start -> after copy) " + "products" + " time {}ms", endTime-startTime);
    	      startTime = endTime;
    	   }
    	} else {
    	   oldValue = new ArrayList<BID_InvoiceTaxListItemDto>(this.internalGetTaxListItems());
    	}
    	this.internalGetTaxListItems().remove(bID_InvoiceTaxListItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove (after copy -> after remove) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceTaxListItemDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"taxListItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetTaxListItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("taxListItems", oldValue, this.internalGetTaxListItems());
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove " + "taxListItems" + " (after remove) -> end) time {}ms", endTime-startTime);
    	}
    } else {
    	this.internalGetTaxListItems().remove(bID_InvoiceTaxListItemDto);
    }
  }
  
  /**
   * Detaches all current tax list items, then attaches the given ones in order; null stops after
   * the detaching.
   */
  public void setTaxListItems(final List<BID_InvoiceTaxListItemDto> taxListItems) {
    this.checkDisposed();
    
    // Array copy taken for the same reason as in setInvoiceItems, with the field made non-null by
    // the receiver call first.
    for (final BID_InvoiceTaxListItemDto dto : this.internalGetTaxListItems().toArray(new BID_InvoiceTaxListItemDto[this.taxListItems.size()])) {
      this.removeFromTaxListItems(dto);
    }
    if (taxListItems == null) {
      return;
    }
    for (final BID_InvoiceTaxListItemDto dto : taxListItems) {
      this.addToTaxListItems(dto);
    }
  }
  
  /**
   * Read-only view over the supplier contacts; it throws on a disposed object.
   */
  public List<BID_InvoiceSupplierContactDto> getSupplierContacts() {
    this.checkDisposed();
    return Collections.unmodifiableList(this.internalGetSupplierContacts());
  }
  
  public List<BID_InvoiceSupplierContactDto> internalGetSupplierContacts() {
    if (this.supplierContacts == null) {
      this.supplierContacts = new ArrayList<>();
      
    }
    return this.supplierContacts;
  }
  
  /**
   * Only points the contact at this invoice; the list itself grows through
   * internalAddToSupplierContacts.
   */
  public void addToSupplierContacts(final BID_InvoiceSupplierContactDto bID_InvoiceSupplierContactDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceSupplierContactDto.setInvoice(this);
  }
  
  /**
   * Sets the contact's invoice to null; the list shrinks only when
   * internalRemoveFromSupplierContacts runs.
   */
  public void removeFromSupplierContacts(final BID_InvoiceSupplierContactDto bID_InvoiceSupplierContactDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceSupplierContactDto.setInvoice(null);
  }
  
  /**
   * Adds the given DTO to the supplierContacts list. It is used from the
   * contained dto, after the container has changed.
   */
  public void internalAddToSupplierContacts(final BID_InvoiceSupplierContactDto bID_InvoiceSupplierContactDto) {
    // Nothing happens in mapping mode. Otherwise the contents are copied before the add, so old
    // and new differ, and supplierContacts is fired unless the DTO service for the contact's class
    // has notifications switched off.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceSupplierContactDto> oldList = null;
    	List<BID_InvoiceSupplierContactDto> currentList = this.internalGetSupplierContacts();
    	Object oldValue;
    	if (currentList instanceof AbstractOppositeDtoList<?>) {
    	  oldValue = ((AbstractOppositeDtoList<BID_InvoiceSupplierContactDto>) currentList).copy();
    	  if (log.isDebugEnabled()) {
    	     long endTime=System.currentTimeMillis();
    	     log.debug("internalAdd (start -> after copy) " + "supplierContacts" + " time {}ms", endTime-startTime);
    	     startTime = endTime;
    	  }
    	} else {
    	  oldValue = new ArrayList<BID_InvoiceSupplierContactDto>(currentList);
    	}
    	currentList.add(bID_InvoiceSupplierContactDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (after copy -> add) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	if (BID_InvoiceDto.log.isTraceEnabled()) {
    	   BID_InvoiceDto.log.trace("firePropertyChange(\"supplierContacts\", {}, {}, {} ) to {} listeners",
    	   		new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
    	}
    	// A missing service counts as permission to notify, so listeners still hear the change
    	// when no service is registered.
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceSupplierContactDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"supplierContacts\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetSupplierContacts(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("supplierContacts", oldValue, currentList);
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (add -> end) " + "supplierContacts" + " time {}ms", endTime-startTime);
    	}
    }
  }
  
  public void internalRemoveFromSupplierContacts(final BID_InvoiceSupplierContactDto bID_InvoiceSupplierContactDto) {
    // Outside mapping mode: snapshot, remove, and fire supplierContacts when allowed. In mapping
    // mode only the bare removal at the end runs.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceSupplierContactDto> oldList = null;
    	Object oldValue;
    	if (this.internalGetSupplierContacts() instanceof AbstractOppositeDtoList) {
    	   oldValue = ((AbstractOppositeDtoList<BID_InvoiceSupplierContactDto>) this.internalGetSupplierContacts()).copy();
    	   if (log.isDebugEnabled()) {
    	      long endTime=System.currentTimeMillis();
    	      log.debug("internalRemove (start -> after copy) " + "products" + " time {}ms", endTime-startTime);
    	      startTime = endTime;
    	   }
    	} else {
    	   oldValue = new ArrayList<BID_InvoiceSupplierContactDto>(this.internalGetSupplierContacts());
    	}
    	this.internalGetSupplierContacts().remove(bID_InvoiceSupplierContactDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove (after copy -> after remove) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceSupplierContactDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"supplierContacts\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetSupplierContacts(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("supplierContacts", oldValue, this.internalGetSupplierContacts());
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove " + "supplierContacts" + " (after remove) -> end) time {}ms", endTime-startTime);
    	}
    } else {
    	this.internalGetSupplierContacts().remove(bID_InvoiceSupplierContactDto);
    }
  }
  
  /**
   * Detach-all-then-attach replacement of the supplier contacts; null ends the call after the
   * detaching.
   */
  public void setSupplierContacts(final List<BID_InvoiceSupplierContactDto> supplierContacts) {
    this.checkDisposed();
    
    for (final BID_InvoiceSupplierContactDto dto : this.internalGetSupplierContacts().toArray(new BID_InvoiceSupplierContactDto[this.supplierContacts.size()])) {
      this.removeFromSupplierContacts(dto);
    }
    if (supplierContacts == null) {
      return;
    }
    for (final BID_InvoiceSupplierContactDto dto : supplierContacts) {
      this.addToSupplierContacts(dto);
    }
  }
  
  /**
   * Read-only view over the free text entries; edits to the view throw.
   */
  public List<BID_InvoiceFreeTextDto> getFreeTextItems() {
    this.checkDisposed();
    return Collections.unmodifiableList(this.internalGetFreeTextItems());
  }
  
  public List<BID_InvoiceFreeTextDto> internalGetFreeTextItems() {
    if (this.freeTextItems == null) {
      this.freeTextItems = new ArrayList<>();
      
    }
    return this.freeTextItems;
  }
  
  /**
   * Sets the entry's invoice to this object; the list is left to internalAddToFreeTextItems.
   */
  public void addToFreeTextItems(final BID_InvoiceFreeTextDto bID_InvoiceFreeTextDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceFreeTextDto.setInvoice(this);
  }
  
  /**
   * Sets the entry's invoice to null; the list is left to internalRemoveFromFreeTextItems.
   */
  public void removeFromFreeTextItems(final BID_InvoiceFreeTextDto bID_InvoiceFreeTextDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceFreeTextDto.setInvoice(null);
  }
  
  /**
   * Adds the given DTO to the freeTextItems list. It is used from the contained
   * dto, after the container has changed.
   */
  public void internalAddToFreeTextItems(final BID_InvoiceFreeTextDto bID_InvoiceFreeTextDto) {
    // Free text entries follow the same rules: no effect in mapping mode, otherwise a copied old
    // value, the add, and a freeTextItems event sent with the live list as its new value.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceFreeTextDto> oldList = null;
    	List<BID_InvoiceFreeTextDto> currentList = this.internalGetFreeTextItems();
    	Object oldValue;
    	if (currentList instanceof AbstractOppositeDtoList<?>) {
    	  oldValue = ((AbstractOppositeDtoList<BID_InvoiceFreeTextDto>) currentList).copy();
    	  if (log.isDebugEnabled()) {
    	     long endTime=System.currentTimeMillis();
    	     log.debug("internalAdd (start -> after copy) " + "freeTextItems" + " time {}ms", endTime-startTime);
    	     startTime = endTime;
    	  }
    	} else {
    	  oldValue = new ArrayList<BID_InvoiceFreeTextDto>(currentList);
    	}
    	// Adding is not checked for duplicates, so the same entry can appear twice if it is passed
    	// twice.
    	currentList.add(bID_InvoiceFreeTextDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (after copy -> add) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	if (BID_InvoiceDto.log.isTraceEnabled()) {
    	   BID_InvoiceDto.log.trace("firePropertyChange(\"freeTextItems\", {}, {}, {} ) to {} listeners",
    	   		new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceFreeTextDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"freeTextItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetFreeTextItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("freeTextItems", oldValue, currentList);
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (add -> end) " + "freeTextItems" + " time {}ms", endTime-startTime);
    	}
    }
  }
  
  public void internalRemoveFromFreeTextItems(final BID_InvoiceFreeTextDto bID_InvoiceFreeTextDto) {
    // Outside mapping mode the copy, removal and freeTextItems event run; in mapping mode only the
    // removal runs.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceFreeTextDto> oldList = null;
    	Object oldValue;
    	if (this.internalGetFreeTextItems() instanceof AbstractOppositeDtoList) {
    	   oldValue = ((AbstractOppositeDtoList<BID_InvoiceFreeTextDto>) this.internalGetFreeTextItems()).copy();
    	   if (log.isDebugEnabled()) {
    	      long endTime=System.currentTimeMillis();
    	      log.debug("internalRemove (start -> after copy) " + "products" + " time {}ms", endTime-startTime);
    	      startTime = endTime;
    	   }
    	} else {
    	   oldValue = new ArrayList<BID_InvoiceFreeTextDto>(this.internalGetFreeTextItems());
    	}
    	this.internalGetFreeTextItems().remove(bID_InvoiceFreeTextDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove (after copy -> after remove) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceFreeTextDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"freeTextItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetFreeTextItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("freeTextItems", oldValue, this.internalGetFreeTextItems());
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove " + "freeTextItems" + " (after remove) -> end) time {}ms", endTime-startTime);
    	}
    } else {
    	this.internalGetFreeTextItems().remove(bID_InvoiceFreeTextDto);
    }
  }
  
  /**
   * Clears the free text entries one by one through removeFromFreeTextItems, then adds the given
   * ones; null stops after clearing.
   */
  public void setFreeTextItems(final List<BID_InvoiceFreeTextDto> freeTextItems) {
    this.checkDisposed();
    
    for (final BID_InvoiceFreeTextDto dto : this.internalGetFreeTextItems().toArray(new BID_InvoiceFreeTextDto[this.freeTextItems.size()])) {
      this.removeFromFreeTextItems(dto);
    }
    if (freeTextItems == null) {
      return;
    }
    for (final BID_InvoiceFreeTextDto dto : freeTextItems) {
      this.addToFreeTextItems(dto);
    }
  }
  
  /**
   * Read-only view over the reference list items; it throws after dispose.
   */
  public List<BID_InvoiceReferenceListItemDto> getReferenceListItems() {
    this.checkDisposed();
    return Collections.unmodifiableList(this.internalGetReferenceListItems());
  }
  
  public List<BID_InvoiceReferenceListItemDto> internalGetReferenceListItems() {
    if (this.referenceListItems == null) {
      this.referenceListItems = new ArrayList<>();
      
    }
    return this.referenceListItems;
  }
  
  /**
   * Only updates the item's invoice reference; internalAddToReferenceListItems is where the list
   * grows.
   */
  public void addToReferenceListItems(final BID_InvoiceReferenceListItemDto bID_InvoiceReferenceListItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceReferenceListItemDto.setInvoice(this);
  }
  
  /**
   * Only clears the item's invoice reference; internalRemoveFromReferenceListItems is where the
   * list shrinks.
   */
  public void removeFromReferenceListItems(final BID_InvoiceReferenceListItemDto bID_InvoiceReferenceListItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceReferenceListItemDto.setInvoice(null);
  }
  
  /**
   * Adds the given DTO to the referenceListItems list. It is used from the
   * contained dto, after the container has changed.
   */
  public void internalAddToReferenceListItems(final BID_InvoiceReferenceListItemDto bID_InvoiceReferenceListItemDto) {
    // Same add sequence once more: ignored in mapping mode, otherwise copy, add, then a
    // referenceListItems event if the item's DTO service allows it.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceReferenceListItemDto> oldList = null;
    	List<BID_InvoiceReferenceListItemDto> currentList = this.internalGetReferenceListItems();
    	Object oldValue;
    	if (currentList instanceof AbstractOppositeDtoList<?>) {
    	  oldValue = ((AbstractOppositeDtoList<BID_InvoiceReferenceListItemDto>) currentList).copy();
    	  if (log.isDebugEnabled()) {
    	     long endTime=System.currentTimeMillis();
    	     log.debug("internalAdd (start -> after copy) " + "referenceListItems" + " time {}ms", endTime-startTime);
    	     startTime = endTime;
    	  }
    	} else {
    	  oldValue = new ArrayList<BID_InvoiceReferenceListItemDto>(currentList);
    	}
    	currentList.add(bID_InvoiceReferenceListItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (after copy -> add) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	if (BID_InvoiceDto.log.isTraceEnabled()) {
    	   BID_InvoiceDto.log.trace("firePropertyChange(\"referenceListItems\", {}, {}, {} ) to {} listeners",
    	   		new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceReferenceListItemDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"referenceListItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetReferenceListItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("referenceListItems", oldValue, currentList);
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (add -> end) " + "referenceListItems" + " time {}ms", endTime-startTime);
    	}
    }
  }
  
  public void internalRemoveFromReferenceListItems(final BID_InvoiceReferenceListItemDto bID_InvoiceReferenceListItemDto) {
    // The removal runs in both modes; the copy and the referenceListItems event only outside
    // mapping mode.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceReferenceListItemDto> oldList = null;
    	Object oldValue;
    	if (this.internalGetReferenceListItems() instanceof AbstractOppositeDtoList) {
    	   oldValue = ((AbstractOppositeDtoList<BID_InvoiceReferenceListItemDto>) this.internalGetReferenceListItems()).copy();
    	   if (log.isDebugEnabled()) {
    	      long endTime=System.currentTimeMillis();
    	      log.debug("internalRemove (start -> after copy) " + "products" + " time {}ms", endTime-startTime);
    	      startTime = endTime;
    	   }
    	} else {
    	   oldValue = new ArrayList<BID_InvoiceReferenceListItemDto>(this.internalGetReferenceListItems());
    	}
    	this.internalGetReferenceListItems().remove(bID_InvoiceReferenceListItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove (after copy -> after remove) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceReferenceListItemDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"referenceListItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetReferenceListItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("referenceListItems", oldValue, this.internalGetReferenceListItems());
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove " + "referenceListItems" + " (after remove) -> end) time {}ms", endTime-startTime);
    	}
    } else {
    	this.internalGetReferenceListItems().remove(bID_InvoiceReferenceListItemDto);
    }
  }
  
  /**
   * Replaces the reference list items by detaching each current one and attaching each given one;
   * null stops after the detaching.
   */
  public void setReferenceListItems(final List<BID_InvoiceReferenceListItemDto> referenceListItems) {
    this.checkDisposed();
    
    for (final BID_InvoiceReferenceListItemDto dto : this.internalGetReferenceListItems().toArray(new BID_InvoiceReferenceListItemDto[this.referenceListItems.size()])) {
      this.removeFromReferenceListItems(dto);
    }
    if (referenceListItems == null) {
      return;
    }
    for (final BID_InvoiceReferenceListItemDto dto : referenceListItems) {
      this.addToReferenceListItems(dto);
    }
  }
  
  /**
   * Read-only view over the allowance or charge items; it throws after dispose.
   */
  public List<BID_InvoiceAllowanceOrChargeItemDto> getAllowanceOrChargeItems() {
    this.checkDisposed();
    return Collections.unmodifiableList(this.internalGetAllowanceOrChargeItems());
  }
  
  public List<BID_InvoiceAllowanceOrChargeItemDto> internalGetAllowanceOrChargeItems() {
    if (this.allowanceOrChargeItems == null) {
      this.allowanceOrChargeItems = new ArrayList<>();
      
    }
    return this.allowanceOrChargeItems;
  }
  
  /**
   * Only sets the item's invoice to this object; the list grows through
   * internalAddToAllowanceOrChargeItems.
   */
  public void addToAllowanceOrChargeItems(final BID_InvoiceAllowanceOrChargeItemDto bID_InvoiceAllowanceOrChargeItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceAllowanceOrChargeItemDto.setInvoice(this);
  }
  
  /**
   * Only sets the item's invoice to null; the list shrinks through
   * internalRemoveFromAllowanceOrChargeItems.
   */
  public void removeFromAllowanceOrChargeItems(final BID_InvoiceAllowanceOrChargeItemDto bID_InvoiceAllowanceOrChargeItemDto) {
    this.checkDisposed();
    // update opposite single ref
    bID_InvoiceAllowanceOrChargeItemDto.setInvoice(null);
  }
  
  /**
   * Adds the given DTO to the allowanceOrChargeItems list. It is used from the
   * contained dto, after the container has changed.
   */
  public void internalAddToAllowanceOrChargeItems(final BID_InvoiceAllowanceOrChargeItemDto bID_InvoiceAllowanceOrChargeItemDto) {
    // Last of the six identical add sequences: nothing in mapping mode, otherwise copy, add, and
    // an allowanceOrChargeItems event when the item's DTO service allows it.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceAllowanceOrChargeItemDto> oldList = null;
    	List<BID_InvoiceAllowanceOrChargeItemDto> currentList = this.internalGetAllowanceOrChargeItems();
    	Object oldValue;
    	if (currentList instanceof AbstractOppositeDtoList<?>) {
    	  oldValue = ((AbstractOppositeDtoList<BID_InvoiceAllowanceOrChargeItemDto>) currentList).copy();
    	  if (log.isDebugEnabled()) {
    	     long endTime=System.currentTimeMillis();
    	     log.debug("internalAdd (start -> after copy) " + "allowanceOrChargeItems" + " time {}ms", endTime-startTime);
    	     startTime = endTime;
    	  }
    	} else {
    	  oldValue = new ArrayList<BID_InvoiceAllowanceOrChargeItemDto>(currentList);
    	}
    	currentList.add(bID_InvoiceAllowanceOrChargeItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (after copy -> add) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	if (BID_InvoiceDto.log.isTraceEnabled()) {
    	   BID_InvoiceDto.log.trace("firePropertyChange(\"allowanceOrChargeItems\", {}, {}, {} ) to {} listeners",
    	   		new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceAllowanceOrChargeItemDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"allowanceOrChargeItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetAllowanceOrChargeItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("allowanceOrChargeItems", oldValue, currentList);
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalAdd (add -> end) " + "allowanceOrChargeItems" + " time {}ms", endTime-startTime);
    	}
    }
  }
  
  public void internalRemoveFromAllowanceOrChargeItems(final BID_InvoiceAllowanceOrChargeItemDto bID_InvoiceAllowanceOrChargeItemDto) {
    // Removal always happens here; the copy, timing and allowanceOrChargeItems event only outside
    // mapping mode.
    if(!MappingContext.isMappingMode()){
    	long startTime=System.currentTimeMillis();
    	List<BID_InvoiceAllowanceOrChargeItemDto> oldList = null;
    	Object oldValue;
    	if (this.internalGetAllowanceOrChargeItems() instanceof AbstractOppositeDtoList) {
    	   oldValue = ((AbstractOppositeDtoList<BID_InvoiceAllowanceOrChargeItemDto>) this.internalGetAllowanceOrChargeItems()).copy();
    	   if (log.isDebugEnabled()) {
    	      long endTime=System.currentTimeMillis();
    	      log.debug("internalRemove (start -> after copy) " + "products" + " time {}ms", endTime-startTime);
    	      startTime = endTime;
    	   }
    	} else {
    	   oldValue = new ArrayList<BID_InvoiceAllowanceOrChargeItemDto>(this.internalGetAllowanceOrChargeItems());
    	}
    	this.internalGetAllowanceOrChargeItems().remove(bID_InvoiceAllowanceOrChargeItemDto);
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove (after copy -> after remove) " + "products" + " time {}ms", endTime-startTime);
    	   startTime = endTime;
    	}
    	IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceAllowanceOrChargeItemDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	   if (BID_InvoiceDto.log.isTraceEnabled()) {
    	      BID_InvoiceDto.log.trace("firePropertyChange(\"allowanceOrChargeItems\", {}, {}, {} ) to {} listeners",
    	      			new Object[]{this.hashCode(), oldValue, this.internalGetAllowanceOrChargeItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	   }
    	   this.firePropertyChange("allowanceOrChargeItems", oldValue, this.internalGetAllowanceOrChargeItems());
    	}
    	if (log.isDebugEnabled()) {
    	   long endTime=System.currentTimeMillis();
    	   log.debug("internalRemove " + "allowanceOrChargeItems" + " (after remove) -> end) time {}ms", endTime-startTime);
    	}
    } else {
    	this.internalGetAllowanceOrChargeItems().remove(bID_InvoiceAllowanceOrChargeItemDto);
    }
  }
  
  /**
   * Detaches every current allowance or charge item, then attaches each given one in order; null
   * stops after detaching.
   */
  public void setAllowanceOrChargeItems(final List<BID_InvoiceAllowanceOrChargeItemDto> allowanceOrChargeItems) {
    this.checkDisposed();
    
    for (final BID_InvoiceAllowanceOrChargeItemDto dto : this.internalGetAllowanceOrChargeItems().toArray(new BID_InvoiceAllowanceOrChargeItemDto[this.allowanceOrChargeItems.size()])) {
      this.removeFromAllowanceOrChargeItems(dto);
    }
    if (allowanceOrChargeItems == null) {
      return;
    }
    for (final BID_InvoiceAllowanceOrChargeItemDto dto : allowanceOrChargeItems) {
      this.addToAllowanceOrChargeItems(dto);
    }
  }
  
  /**
   * Two objects match only with the same runtime class, the same id (two null ids count as equal)
   * and the same version; every other field is ignored. For example, id x with versions 3 and 4
   * compares false, while id x with version 3 on both compares true even if their amounts differ.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Classes are compared exactly, so an instance of a subclass never matches an instance of this
    // class.
    if (this.getClass() != obj.getClass()) {
      return false;
    }
    final BID_InvoiceDto other = (BID_InvoiceDto) obj;
    if (this.id == null) {
      if (other.id != null) {
        return false;
      }
    } else if (!this.id.equals(other.id)) {
      return false;
    }
    if (other.version != this.version) {
      return false;
    }
    return true;
  }
  
  /**
   * Receives events from pt and dp, which setPt and setDp register this object on, and re-fires
   * them under a prefixed name with the original old and new values. For example, a change named
   * name on dp reaches this object's listeners as dp_name.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // Sources are matched by identity with the current pt and dp, so events from a replaced
    // instance or from any other source are ignored.
    if (source == this.pt) {
      firePropertyChange(new StringBuilder("pt_").append(event.getPropertyName()).toString(), event.getOldValue(), event.getNewValue());
    }
    else if (source == this.dp) {
      firePropertyChange(new StringBuilder("dp_").append(event.getPropertyName()).toString(), event.getOldValue(), event.getNewValue());
    }
  }
}
