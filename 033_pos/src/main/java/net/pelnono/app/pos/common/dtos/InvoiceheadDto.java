/*
 * Holds one invoice header as a bindable DTO that maps to the Invoicehead entity. Each scalar
 * setter first refuses to run on a disposed object, then stores the value and fires a property
 * change carrying the old and new value; getters only log when disposed. The many-to-one reported
 * is resolved lazily, at most once, from the detached entity. Claims and positions are lazily
 * loaded lists tied to this DTO's id through "invoice.id". The public add/remove methods only set
 * the back-reference on the child, while the internal add/remove methods change the list and fire
 * "claims" or "positions" events.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.Invoicehead;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class InvoiceheadDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances; the setters use it for trace output, the getters for the disposed
   * warning, and the collection methods for per-step timing at debug level.
   */
  private static Logger log = LoggerFactory.getLogger(InvoiceheadDto.class);
  
  private String customer;
  
  private String cashcustomer;
  
  /**
   * The decimalformat pattern groups thousands and keeps two decimals, so 1234.5 would display as
   * "1,234.50"; the same pattern is attached to every money-like Double field.
   */
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double total;
  
  /**
   * Primitive, so unlike the boxed amounts it starts at 0.0 and can never be null.
   */
  private double tax;
  
  private String taxDate;
  
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double vatAmount;
  
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double netAmount;
  
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double payment;
  
  private int serial;
  
  private String invoiceNumber;
  
  private String cancelled;
  
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double discount;
  
  private String store;
  
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double paymentOnAccount;
  
  private String docType;
  
  private boolean staff;
  
  private boolean imported;
  
  private int errorCode;
  
  @Valid
  private Date importedAt;
  
  /**
   * Many-to-one reference that is not filled eagerly; getReported loads it on first access, and
   * FilterDepth 0 keeps it from being followed further when filters are built.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private ImportInvoiceDto reported;
  
  /**
   * Marks that reported has already been looked up or set explicitly, so a null result is not
   * resolved again on every read.
   */
  @Hidden
  private boolean $$reportedResolved;
  
  /**
   * Replaced in the constructor by an OppositeDtoList, so it is non-null from construction on
   * unless reassigned.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ClaimDto> claims;
  
  /**
   * Replaced in the constructor by an OppositeContainmentDtoList, which also receives this DTO as
   * the container of its elements.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<InvoicePositionDto> positions;
  
  /**
   * Builds a fresh one-element list on each call holding this class's fully qualified name;
   * callers may modify it without affecting later calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<>();
    result.add("net.pelnono.app.pos.common.dtos.InvoiceheadDto");
    return result;
  }
  
  /**
   * Installs the lazy lists right away so the collection getters never see the plain field
   * default.
   */
  public InvoiceheadDto() {
    installLazyCollections();
  }
  
  /**
   * Calls the base installation first, then replaces both list fields. Each list is bound to the
   * "invoice.id" path and a supplier of getId(), so the id is read when the list loads, not when
   * it is created; an id assigned later is still used.
   */
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The intersection cast with Serializable makes the lambda serializable, so the list can be
    // serialized together with this Serializable DTO.
    this.claims = new OppositeDtoList<ClaimDto>(this.getMappingContext(), ClaimDto.class, "invoice.id", (Serializable & Supplier<Object>) () -> getId(), this);
    this.positions = new OppositeContainmentDtoList<InvoicePositionDto>(this.getMappingContext(), InvoicePositionDto.class, this, "invoice.id", (Serializable & Supplier<Object>) () -> getId(), this);
  }
  
  /**
   * Guard used by every setter and by the reference and collection getters; it fails with a
   * RuntimeException naming this object instead of changing state on a disposed DTO.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  /**
   * Returns early on a second call, so the base dispose runs at most once per object.
   */
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) 
      return;
    
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return Invoicehead.class;
  }
  
  /**
   * Getters stay usable after dispose: they only log at debug level and return the last stored
   * value.
   */
  public String getCustomer() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.customer;
  }
  
  /**
   * Each setter follows the same steps: reject a disposed object, trace when tracing is on and the
   * new reference differs, keep the old value, assign, then fire the change with the old and new
   * value.
   */
  public void setCustomer(final String customer) {
    checkDisposed();
    // The comparison is by reference, so for strings and boxed numbers an equal but distinct
    // object still produces the trace line; the event below is fired regardless of this check.
    if (log.isTraceEnabled() &&  this.customer != customer)
    log.trace("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
    	String old$customer = this.customer;
    	this.customer = customer;
    	firePropertyChange("customer", old$customer, customer);
  }
  
  public String getCashcustomer() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.cashcustomer;
  }
  
  public void setCashcustomer(final String cashcustomer) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.cashcustomer != cashcustomer)
    log.trace("firePropertyChange(\"cashcustomer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cashcustomer, cashcustomer, propertyChangeSupport.getPropertyChangeListeners().length);
    	String old$cashcustomer = this.cashcustomer;
    	this.cashcustomer = cashcustomer;
    	firePropertyChange("cashcustomer", old$cashcustomer, cashcustomer);
  }
  
  public Double getTotal() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.total;
  }
  
  public void setTotal(final Double total) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.total != total)
    log.trace("firePropertyChange(\"total\", {}, {}, {} ) to {} listeners", this.hashCode(), this.total, total, propertyChangeSupport.getPropertyChangeListeners().length);
    	Double old$total = this.total;
    	this.total = total;
    	firePropertyChange("total", old$total, total);
  }
  
  public double getTax() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.tax;
  }
  
  public void setTax(final double tax) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.tax != tax)
    log.trace("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners", this.hashCode(), this.tax, tax, propertyChangeSupport.getPropertyChangeListeners().length);
    	// The primitive double is boxed here so firePropertyChange receives objects; for example,
    	// changing tax from 0.0 to 7.7 fires "tax" with 0.0 and 7.7.
    	Double old$tax = this.tax;
    	this.tax = tax;
    	firePropertyChange("tax", old$tax, tax);
  }
  
  public String getTaxDate() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.taxDate;
  }
  
  public void setTaxDate(final String taxDate) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.taxDate != taxDate)
    log.trace("firePropertyChange(\"taxDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxDate, taxDate, propertyChangeSupport.getPropertyChangeListeners().length);
    	String old$taxDate = this.taxDate;
    	this.taxDate = taxDate;
    	firePropertyChange("taxDate", old$taxDate, taxDate);
  }
  
  public Double getVatAmount() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.vatAmount;
  }
  
  public void setVatAmount(final Double vatAmount) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.vatAmount != vatAmount)
    log.trace("firePropertyChange(\"vatAmount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.vatAmount, vatAmount, propertyChangeSupport.getPropertyChangeListeners().length);
    	Double old$vatAmount = this.vatAmount;
    	this.vatAmount = vatAmount;
    	firePropertyChange("vatAmount", old$vatAmount, vatAmount);
  }
  
  public Double getNetAmount() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.netAmount;
  }
  
  public void setNetAmount(final Double netAmount) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.netAmount != netAmount)
    log.trace("firePropertyChange(\"netAmount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.netAmount, netAmount, propertyChangeSupport.getPropertyChangeListeners().length);
    	Double old$netAmount = this.netAmount;
    	this.netAmount = netAmount;
    	firePropertyChange("netAmount", old$netAmount, netAmount);
  }
  
  public Double getPayment() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.payment;
  }
  
  public void setPayment(final Double payment) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.payment != payment)
    log.trace("firePropertyChange(\"payment\", {}, {}, {} ) to {} listeners", this.hashCode(), this.payment, payment, propertyChangeSupport.getPropertyChangeListeners().length);
    	Double old$payment = this.payment;
    	this.payment = payment;
    	firePropertyChange("payment", old$payment, payment);
  }
  
  public int getSerial() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.serial;
  }
  
  public void setSerial(final int serial) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.serial != serial)
    log.trace("firePropertyChange(\"serial\", {}, {}, {} ) to {} listeners", this.hashCode(), this.serial, serial, propertyChangeSupport.getPropertyChangeListeners().length);
    	// Boxed for the event, like the other primitive fields; a new int field that is not boxed
    	// the same way would need a primitive overload of firePropertyChange.
    	Integer old$serial = this.serial;
    	this.serial = serial;
    	firePropertyChange("serial", old$serial, serial);
  }
  
  public String getInvoiceNumber() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.invoiceNumber;
  }
  
  public void setInvoiceNumber(final String invoiceNumber) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.invoiceNumber != invoiceNumber)
    log.trace("firePropertyChange(\"invoiceNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.invoiceNumber, invoiceNumber, propertyChangeSupport.getPropertyChangeListeners().length);
    	String old$invoiceNumber = this.invoiceNumber;
    	this.invoiceNumber = invoiceNumber;
    	firePropertyChange("invoiceNumber", old$invoiceNumber, invoiceNumber);
  }
  
  public String getCancelled() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.cancelled;
  }
  
  public void setCancelled(final String cancelled) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.cancelled != cancelled)
    log.trace("firePropertyChange(\"cancelled\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cancelled, cancelled, propertyChangeSupport.getPropertyChangeListeners().length);
    	String old$cancelled = this.cancelled;
    	this.cancelled = cancelled;
    	firePropertyChange("cancelled", old$cancelled, cancelled);
  }
  
  public Double getDiscount() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.discount;
  }
  
  public void setDiscount(final Double discount) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.discount != discount)
    log.trace("firePropertyChange(\"discount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.discount, discount, propertyChangeSupport.getPropertyChangeListeners().length);
    	Double old$discount = this.discount;
    	this.discount = discount;
    	firePropertyChange("discount", old$discount, discount);
  }
  
  public String getStore() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.store;
  }
  
  public void setStore(final String store) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.store != store)
    log.trace("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
    	String old$store = this.store;
    	this.store = store;
    	firePropertyChange("store", old$store, store);
  }
  
  public Double getPaymentOnAccount() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.paymentOnAccount;
  }
  
  public void setPaymentOnAccount(final Double paymentOnAccount) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.paymentOnAccount != paymentOnAccount)
    log.trace("firePropertyChange(\"paymentOnAccount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.paymentOnAccount, paymentOnAccount, propertyChangeSupport.getPropertyChangeListeners().length);
    	Double old$paymentOnAccount = this.paymentOnAccount;
    	this.paymentOnAccount = paymentOnAccount;
    	firePropertyChange("paymentOnAccount", old$paymentOnAccount, paymentOnAccount);
  }
  
  public String getDocType() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.docType;
  }
  
  public void setDocType(final String docType) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.docType != docType)
    log.trace("firePropertyChange(\"docType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.docType, docType, propertyChangeSupport.getPropertyChangeListeners().length);
    	String old$docType = this.docType;
    	this.docType = docType;
    	firePropertyChange("docType", old$docType, docType);
  }
  
  public boolean getStaff() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.staff;
  }
  
  public void setStaff(final boolean staff) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.staff != staff)
    log.trace("firePropertyChange(\"staff\", {}, {}, {} ) to {} listeners", this.hashCode(), this.staff, staff, propertyChangeSupport.getPropertyChangeListeners().length);
    	Boolean old$staff = this.staff;
    	this.staff = staff;
    	firePropertyChange("staff", old$staff, staff);
  }
  
  public boolean getImported() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.imported;
  }
  
  public void setImported(final boolean imported) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.imported != imported)
    log.trace("firePropertyChange(\"imported\", {}, {}, {} ) to {} listeners", this.hashCode(), this.imported, imported, propertyChangeSupport.getPropertyChangeListeners().length);
    	Boolean old$imported = this.imported;
    	this.imported = imported;
    	firePropertyChange("imported", old$imported, imported);
  }
  
  public int getErrorCode() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.errorCode;
  }
  
  public void setErrorCode(final int errorCode) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.errorCode != errorCode)
    log.trace("firePropertyChange(\"errorCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.errorCode, errorCode, propertyChangeSupport.getPropertyChangeListeners().length);
    	Integer old$errorCode = this.errorCode;
    	this.errorCode = errorCode;
    	firePropertyChange("errorCode", old$errorCode, errorCode);
  }
  
  public Date getImportedAt() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.importedAt;
  }
  
  public void setImportedAt(final Date importedAt) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.importedAt != importedAt)
    log.trace("firePropertyChange(\"importedAt\", {}, {}, {} ) to {} listeners", this.hashCode(), this.importedAt, importedAt, propertyChangeSupport.getPropertyChangeListeners().length);
    	Date old$importedAt = this.importedAt;
    	this.importedAt = importedAt;
    	firePropertyChange("importedAt", old$importedAt, importedAt);
  }
  
  /**
   * Unlike the scalar getters, this throws on a disposed object, because resolving would need the
   * mapping context.
   */
  public ImportInvoiceDto getReported() {
    checkDisposed();
    // Resolution is tried only while the flag is false and no value is held. If the entity has
    // been detached and the context is not mapping towards the entity, the resolver loads the
    // reference once and the flag is set, so a later call returns the cached result even when it
    // is null.
    if (!$$reportedResolved && reported == null) {
    	// Without a detached entity, or while mapping DTO to entity, nothing is resolved and the
    	// flag stays false, so a later call can still try again.
    	if(!$$reportedResolved &&entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), ImportInvoiceDto.class, "reported");
			reported = (net.pelnono.app.pos.common.dtos.ImportInvoiceDto) resolver.resolve();
    		$$reportedResolved = true;
    	}
    	return reported;
    }
    return reported;
  }
  
  /**
   * Fires "reported" like the scalar setters, then marks the reference resolved; an explicit null
   * set here is therefore not overwritten by a later lazy lookup in getReported.
   */
  public void setReported(final ImportInvoiceDto reported) {
    checkDisposed();
    if (log.isTraceEnabled() &&  this.reported != reported)
    log.trace("firePropertyChange(\"reported\", {}, {}, {} ) to {} listeners", this.hashCode(), this.reported, reported, propertyChangeSupport.getPropertyChangeListeners().length);
    	ImportInvoiceDto old$reported = this.reported;
    	this.reported = reported;
    	firePropertyChange("reported", old$reported, reported);
    $$reportedResolved = true;
  }
  
  /**
   * Lets mapping code see whether reported was already loaded or set, without triggering
   * resolution.
   */
  public boolean is$$reportedResolved() {
    return $$reportedResolved;
  }
  
  /**
   * Returns a read-only view over the live list, so callers see later changes but must use
   * addToClaims or removeFromClaims to change membership.
   */
  public List<ClaimDto> getClaims() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetClaims());
    
  }
  
  /**
   * Falls back to a plain ArrayList only if the field is null; normally it returns the lazy list
   * installed in the constructor.
   */
  public List<ClaimDto> internalGetClaims() {
    if (this.claims == null) {
    	this.claims = new ArrayList<ClaimDto>();
    }
    return this.claims;
  }
  
  /**
   * Only sets the claim's invoice back-reference to this DTO; the list itself is not touched here,
   * and the claim must not be null.
   */
  public void addToClaims(final ClaimDto claimDto) {
    checkDisposed();
    claimDto.setInvoice(this);
  }
  
  /**
   * Clears the claim's back-reference to null; the list is not touched directly here.
   */
  public void removeFromClaims(final ClaimDto claimDto) {
    checkDisposed();
    
    claimDto.setInvoice(null);
  }
  
  /**
   * In mapping mode this method does nothing; otherwise it snapshots the list, appends the claim,
   * and may fire a "claims" change.
   */
  public void internalAddToClaims(final ClaimDto claimDto) {
    if (!MappingContext.isMappingMode()) {
    	long startTime = System.currentTimeMillis();
    	List<ClaimDto> oldList = null;
    	// Reading through internalGetClaims makes the list load before the copy, so the snapshot
    	// reflects the stored contents.
    	List<ClaimDto> currentList = internalGetClaims(); // trigger lazy initialization if not set
    	List<ClaimDto> previous;
    	// An opposite list is copied with its own copy method; any other list is copied into a new
    	// ArrayList. Either way previous is a separate list holding the contents before the add.
    	if(currentList instanceof AbstractOppositeDtoList) {
    		previous = ((AbstractOppositeDtoList)currentList).copy();
    		long endTime = System.currentTimeMillis();
    		if (log.isDebugEnabled()){
        		log.debug("internalAdd (start -> after copy) claims time {}ms", (endTime-startTime)); 
    		}
    		startTime=endTime;
    	}else {
    		previous = new ArrayList<ClaimDto>(currentList);
    	}
    	// The add goes to the live list, so a claim already present is added again; the list does
    	// not filter duplicates here.
    	currentList.add(claimDto);
		long endTime = System.currentTimeMillis();
		if (log.isDebugEnabled()){
    		log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime)); 
		}
		startTime=endTime;
    	if (log.isTraceEnabled())
    		log.trace("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", this.hashCode(), previous, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
    	IDTOService dtoService = DtoServiceAccess.getService(claimDto.getClass());
    	// The event is sent when no DTO service is registered for the claim's class or when that
    	// service has event notifications enabled; a service with notifications off suppresses it.
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    	if (log.isTraceEnabled())
	    		log.trace("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", this.hashCode(), previous, internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length);
	    	// previous and currentList are different list objects, so listeners receive distinct
	    	// before and after contents, e.g. two claims before and three after.
	    	firePropertyChange("claims", previous, currentList);
    	}
		endTime = System.currentTimeMillis();	
		if (log.isDebugEnabled()) {
    		log.debug("internalAdd (add -> end) claims time {}ms", (endTime-startTime)); 
		}
    }
  }
  
  /**
   * Outside mapping mode it snapshots, removes and may fire "claims"; in mapping mode it only
   * removes the claim, with no copy and no event.
   */
  public void internalRemoveFromClaims(final ClaimDto claimDto) {
    if (!MappingContext.isMappingMode()) {
    	long startTime = System.currentTimeMillis();
    	List<ClaimDto> oldList = null;
    	List<ClaimDto> previous;
    	if(internalGetClaims() instanceof AbstractOppositeDtoList) {
    		previous = ((AbstractOppositeDtoList)internalGetClaims()).copy();
    		long endTime = System.currentTimeMillis();
    		if (log.isDebugEnabled()){
        		log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime)); 
    		}
    		startTime=endTime;
    	}else {
    		previous = new ArrayList<ClaimDto>(internalGetClaims());
    	}
    	// List.remove by object drops only the first equal element and leaves the list unchanged
    	// when the claim is absent; the event below is still fired in that case.
    	internalGetClaims().remove(claimDto);
		long endTime = System.currentTimeMillis();
		if (log.isDebugEnabled()){
    		log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime)); 
		}
		startTime = endTime;
    	IDTOService dtoService = DtoServiceAccess.getService(claimDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    	if (log.isTraceEnabled())
	    		log.trace("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", this.hashCode(), previous, internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length);
	    	// Passes the live list as the new value, so listeners holding it see later changes
	    	// too, while previous stays fixed.
	    	firePropertyChange("claims", previous, internalGetClaims());
    	}
		endTime = System.currentTimeMillis();	
		if (log.isDebugEnabled()) {
    		log.debug("internalRemove claims (after remove) -> end) time {}ms", (endTime-startTime)); 
		}
		
    }else {
    	internalGetClaims().remove(claimDto);
    }
  }
  
  /**
   * Replaces all claims through the public add and remove methods, so each old claim has its
   * back-reference cleared and each new one gets it set to this DTO.
   */
  public void setClaims(final List<ClaimDto> claims) {
    checkDisposed();
    // internalGetClaims runs before the array size is read, so this.claims is non-null there.
    // Iterating a copied array keeps the loop unaffected by any change the removals make to the
    // list.
    for (ClaimDto dto : internalGetClaims().toArray(new ClaimDto[this.claims.size()])) {
    	removeFromClaims(dto);
    }
    // A null argument leaves the DTO with no claims rather than failing; an empty list has the
    // same effect.
    if (claims == null) {
    	return;
    }
    for (ClaimDto dto : claims) {
    	addToClaims(dto);
    }
  }
  
  /**
   * Read-only view over the live positions list; membership changes go through addToPositions and
   * removeFromPositions.
   */
  public List<InvoicePositionDto> getPositions() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetPositions());
    
  }
  
  /**
   * Same null fallback as for claims; normally it returns the containment list installed in the
   * constructor.
   */
  public List<InvoicePositionDto> internalGetPositions() {
    if (this.positions == null) {
    	this.positions = new ArrayList<InvoicePositionDto>();
    }
    return this.positions;
  }
  
  /**
   * Only points the position's invoice reference at this DTO; the argument must not be null.
   */
  public void addToPositions(final InvoicePositionDto invoicePositionDto) {
    checkDisposed();
    invoicePositionDto.setInvoice(this);
  }
  
  /**
   * Clears the position's invoice reference to null without touching the list directly.
   */
  public void removeFromPositions(final InvoicePositionDto invoicePositionDto) {
    checkDisposed();
    
    invoicePositionDto.setInvoice(null);
  }
  
  /**
   * Mirrors internalAddToClaims for positions: does nothing in mapping mode, otherwise snapshots
   * the list, appends the position and may fire "positions".
   */
  public void internalAddToPositions(final InvoicePositionDto invoicePositionDto) {
    if (!MappingContext.isMappingMode()) {
    	long startTime = System.currentTimeMillis();
    	List<InvoicePositionDto> oldList = null;
    	// Loading the list first means the snapshot and the add both act on the loaded contents.
    	List<InvoicePositionDto> currentList = internalGetPositions(); // trigger lazy initialization if not set
    	List<InvoicePositionDto> previous;
    	// Copies the containment list with its own copy method, otherwise into a new ArrayList, so
    	// previous never aliases the live list.
    	if(currentList instanceof AbstractOppositeDtoList) {
    		previous = ((AbstractOppositeDtoList)currentList).copy();
    		long endTime = System.currentTimeMillis();
    		if (log.isDebugEnabled()){
        		log.debug("internalAdd (start -> after copy) positions time {}ms", (endTime-startTime)); 
    		}
    		startTime=endTime;
    	}else {
    		previous = new ArrayList<InvoicePositionDto>(currentList);
    	}
    	// Appends without checking for an existing entry, so a position added twice appears twice.
    	currentList.add(invoicePositionDto);
		long endTime = System.currentTimeMillis();
		if (log.isDebugEnabled()){
    		log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime)); 
		}
		startTime=endTime;
    	if (log.isTraceEnabled())
    		log.trace("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", this.hashCode(), previous, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
    	IDTOService dtoService = DtoServiceAccess.getService(invoicePositionDto.getClass());
    	// Fires only when no DTO service exists for the position's class or that service sends
    	// event notifications.
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    	if (log.isTraceEnabled())
	    		log.trace("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", this.hashCode(), previous, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
	    	firePropertyChange("positions", previous, currentList);
    	}
		endTime = System.currentTimeMillis();	
		if (log.isDebugEnabled()) {
    		log.debug("internalAdd (add -> end) positions time {}ms", (endTime-startTime)); 
		}
    }
  }
  
  /**
   * Mirrors internalRemoveFromClaims: full snapshot and event outside mapping mode, a bare remove
   * inside it.
   */
  public void internalRemoveFromPositions(final InvoicePositionDto invoicePositionDto) {
    if (!MappingContext.isMappingMode()) {
    	long startTime = System.currentTimeMillis();
    	List<InvoicePositionDto> oldList = null;
    	List<InvoicePositionDto> previous;
    	if(internalGetPositions() instanceof AbstractOppositeDtoList) {
    		previous = ((AbstractOppositeDtoList)internalGetPositions()).copy();
    		long endTime = System.currentTimeMillis();
    		if (log.isDebugEnabled()){
        		log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime)); 
    		}
    		startTime=endTime;
    	}else {
    		previous = new ArrayList<InvoicePositionDto>(internalGetPositions());
    	}
    	// Removes the first equal position, if any; a missing position leaves the list unchanged.
    	internalGetPositions().remove(invoicePositionDto);
		long endTime = System.currentTimeMillis();
		if (log.isDebugEnabled()){
    		log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime)); 
		}
		startTime = endTime;
    	IDTOService dtoService = DtoServiceAccess.getService(invoicePositionDto.getClass());
    	if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    	if (log.isTraceEnabled())
	    		log.trace("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", this.hashCode(), previous, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
	    	// Old value is the snapshot and new value the live list, e.g. three positions before
	    	// and two after.
	    	firePropertyChange("positions", previous, internalGetPositions());
    	}
		endTime = System.currentTimeMillis();	
		if (log.isDebugEnabled()) {
    		log.debug("internalRemove positions (after remove) -> end) time {}ms", (endTime-startTime)); 
		}
		
    }else {
    	internalGetPositions().remove(invoicePositionDto);
    }
  }
  
  /**
   * Clears every existing position's back-reference, then sets it on each new one; a null argument
   * ends after the clearing.
   */
  public void setPositions(final List<InvoicePositionDto> positions) {
    checkDisposed();
    // The receiver call comes before the size is read, so this.positions is non-null; a copied
    // array keeps the loop independent of list changes during removal.
    for (InvoicePositionDto dto : internalGetPositions().toArray(new InvoicePositionDto[this.positions.size()])) {
    	removeFromPositions(dto);
    }
    if (positions == null) {
    	return;
    }
    for (InvoicePositionDto dto : positions) {
    	addToPositions(dto);
    }
  }
  
  /**
   * Only passes the event on to the base class; the event source is read into a local that nothing
   * else here uses.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    final Object sourceRef = event.getSource();
    super.propertyChange(event);
  }
}
