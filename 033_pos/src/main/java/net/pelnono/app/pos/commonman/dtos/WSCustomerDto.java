/*
 * Stores a customer record as a bean of ints, doubles, Strings, a WSAddressDto and a list of
 * WSExcludedMethodDto, and reports each value change to PropertyChangeSupport listeners under the
 * field's name. Every setter calls checkDisposed before writing, so after dispose() writes throw,
 * while getters still return the stored values and only log at debug level. Each setter boxes the
 * old value, assigns, then fires; PropertyChangeSupport decides by equals whether anyone is
 * notified, and the debug log uses a separate != test. The address and the excluded-methods list
 * are held by reference, so edits made inside them reach no listener of this DTO.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class WSCustomerDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances. Setters check isDebugEnabled before building their argument array;
   * getters call debug directly.
   */
  private static Logger log = LoggerFactory.getLogger(WSCustomerDto.class);
  
  /**
   * One support object per instance with this DTO as source; every setter ends by passing its old
   * and new value here.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set once by dispose() and never cleared; checkDisposed reads it before each write.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy starts with false. None of the field setters below change
   * it.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Captured at construction and returned by getMappingContext while non-null.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Written only by initialize; no method here reads it.
   */
  @Hidden
  protected Object entityDetached;
  
  private int customer_id;
  
  private int blocked;
  
  private double creditLimit;
  
  private int diverse;
  
  /**
   * Held by reference. setAddress replaces it, but changes made inside the WSAddressDto fire no
   * event on this DTO.
   */
  private WSAddressDto address;
  
  private String bank;
  
  private String bic;
  
  private String iban;
  
  private String bearbeiter;
  
  private String ustid;
  
  private String hrb;
  
  private String externalAccount;
  
  private int delayedBilling;
  
  private int directDebiting;
  
  private int grossflag;
  
  private int taxexempt;
  
  private String standardPayMethod;
  
  private String type;
  
  private int checkCredit;
  
  private int noDeliveryCosts;
  
  private int printDeliveryNote;
  
  private int personalAssortment;
  
  private double rebate;
  
  private int priceleadIsFallback;
  
  private int pricelead;
  
  private String price_group;
  
  private String rebate_group;
  
  private String customerGroup;
  
  private int restrictedLicenceSettlement;
  
  private String rating;
  
  private int billRecipient;
  
  /**
   * Stays null until setExcludedMethods is called. It is never created, copied or wrapped here.
   */
  private List<WSExcludedMethodDto> excludedMethods;
  
  public WSCustomerDto() {
    installLazyCollections();
  }
  
  /**
   * Creates no collection. It stores MappingContext.getCurrent(), possibly null, and throws "Wrong
   * context" when that context reports isToEntityMapping().
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
    	if($$mappingContext.isToEntityMapping()) {
    		throw new RuntimeException("Wrong context");
    	}
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Adds a listener for all properties. Adding the same one twice makes it notified twice per
   * change.
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Undoes only a registration made under the same name; a registration for all properties stays
   * in place.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Public, so callers can raise events under any name. With equal non-null old and new values
   * PropertyChangeSupport sends nothing.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Returns before logging or firing when the flag is unchanged, so a "dirty" event always carries
   * opposite old and new values.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isDebugEnabled()) log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Keeps the given object without reading or copying any of its data.
   */
  public void initialize(final Object entity) {
    entityDetached = entity;
  }
  
  /**
   * Order of choice: the stored context, then MappingContext.getCurrent() without storing it, then
   * a new context that is stored for later calls.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (($$mappingContext != null)) {
    	temp = $$mappingContext;
    } else if ((MappingContext.getCurrent() != null)) {
    	temp = MappingContext.getCurrent();
    } else {
    	$$mappingContext = new MappingContext();
    	temp = $$mappingContext;
    }
    return temp;
  }
  
  /**
   * The exception text appends this object's toString().
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * A repeated call returns early, so listeners see the "disposed" change from false to true at
   * most once.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    Boolean oldDisposed = disposed;
    disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * @return the customer_id
   */
  public int getCustomer_id() {
    // Reading after dispose is allowed; a debug line marks it and the stored value is still
    // returned.
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return customer_id;
  }
  
  /**
   * @param customer_id the customer_id to be set
   */
  public void setCustomer_id(final int customer_id) {
    // For int fields the log guard and the event agree: writing 12 over 12 does neither, and 12
    // over 5 does both.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.customer_id != customer_id) log.debug("firePropertyChange(\"customer_id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.customer_id, customer_id, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldCustomer_id = this.customer_id;
    this.customer_id = customer_id;
    firePropertyChange("customer_id", oldCustomer_id, customer_id);
  }
  
  /**
   * @return the blocked
   */
  public int getBlocked() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return blocked;
  }
  
  /**
   * @param blocked the blocked to be set
   */
  public void setBlocked(final int blocked) {
    // Any int is stored as given, without a range check.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.blocked != blocked) log.debug("firePropertyChange(\"blocked\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.blocked, blocked, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldBlocked = this.blocked;
    this.blocked = blocked;
    firePropertyChange("blocked", oldBlocked, blocked);
  }
  
  /**
   * @return the creditLimit
   */
  public double getCreditLimit() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return creditLimit;
  }
  
  /**
   * @param creditLimit the creditLimit to be set
   */
  public void setCreditLimit(final double creditLimit) {
    // The log compares primitives but delivery uses Double.equals. So 0.0 over -0.0 is delivered
    // without a log line, and NaN over NaN is logged but not delivered.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.creditLimit != creditLimit) log.debug("firePropertyChange(\"creditLimit\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creditLimit, creditLimit, propertyChangeSupport.getPropertyChangeListeners().length});
    Double oldCreditLimit = this.creditLimit;
    this.creditLimit = creditLimit;
    firePropertyChange("creditLimit", oldCreditLimit, creditLimit);
  }
  
  /**
   * @return the diverse
   */
  public int getDiverse() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return diverse;
  }
  
  /**
   * @param diverse the diverse to be set
   */
  public void setDiverse(final int diverse) {
    // The old value is boxed before the assignment. Boxing after it would pass the new value
    // twice, and the event would be dropped.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.diverse != diverse) log.debug("firePropertyChange(\"diverse\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.diverse, diverse, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldDiverse = this.diverse;
    this.diverse = diverse;
    firePropertyChange("diverse", oldDiverse, diverse);
  }
  
  /**
   * Returns the stored object itself, which may be null. Edits to it skip this DTO's disposed
   * check and events.
   */
  public WSAddressDto getAddress() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return address;
  }
  
  /**
   * The != guard compares references, so a distinct but equal address is logged. The event is
   * dropped only when both values are non-null and equals() between them is true; null over null
   * is still delivered.
   */
  public void setAddress(final WSAddressDto address) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.address != address) log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.address, address, propertyChangeSupport.getPropertyChangeListeners().length});
    WSAddressDto oldAddress = this.address;
    this.address = address;
    firePropertyChange("address", oldAddress, address);
  }
  
  public String getBank() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return bank;
  }
  
  /**
   * The log compares references and delivery compares with equals. A new String with the stored
   * text is logged but not delivered. Null over null is delivered without a log line, since
   * PropertyChangeSupport drops only equal non-null pairs.
   */
  public void setBank(final String bank) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.bank != bank) log.debug("firePropertyChange(\"bank\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.bank, bank, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldBank = this.bank;
    this.bank = bank;
    firePropertyChange("bank", oldBank, bank);
  }
  
  public String getBic() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return bic;
  }
  
  /**
   * Stored with no format check or trimming; listeners receive the same String reference that was
   * passed in.
   */
  public void setBic(final String bic) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.bic != bic) log.debug("firePropertyChange(\"bic\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.bic, bic, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldBic = this.bic;
    this.bic = bic;
    firePropertyChange("bic", oldBic, bic);
  }
  
  public String getIban() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return iban;
  }
  
  /**
   * A change from a stored value to null is always delivered, because a null new value is never
   * treated as equal.
   */
  public void setIban(final String iban) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.iban != iban) log.debug("firePropertyChange(\"iban\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.iban, iban, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldIban = this.iban;
    this.iban = iban;
    firePropertyChange("iban", oldIban, iban);
  }
  
  public String getBearbeiter() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return bearbeiter;
  }
  
  /**
   * Only listeners registered for all properties or for the exact name "bearbeiter" receive this
   * event.
   */
  public void setBearbeiter(final String bearbeiter) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.bearbeiter != bearbeiter) log.debug("firePropertyChange(\"bearbeiter\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.bearbeiter, bearbeiter, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldBearbeiter = this.bearbeiter;
    this.bearbeiter = bearbeiter;
    firePropertyChange("bearbeiter", oldBearbeiter, bearbeiter);
  }
  
  public String getUstid() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return ustid;
  }
  
  /**
   * The field is assigned before firing, so a listener that calls getUstid() during the event
   * already sees the new value.
   */
  public void setUstid(final String ustid) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.ustid != ustid) log.debug("firePropertyChange(\"ustid\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.ustid, ustid, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldUstid = this.ustid;
    this.ustid = ustid;
    firePropertyChange("ustid", oldUstid, ustid);
  }
  
  public String getHrb() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return hrb;
  }
  
  /**
   * Throws after dispose() even when the argument equals the stored value, because checkDisposed
   * runs first.
   */
  public void setHrb(final String hrb) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.hrb != hrb) log.debug("firePropertyChange(\"hrb\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.hrb, hrb, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldHrb = this.hrb;
    this.hrb = hrb;
    firePropertyChange("hrb", oldHrb, hrb);
  }
  
  public String getExternalAccount() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return externalAccount;
  }
  
  /**
   * Listeners run synchronously inside this call. An exception thrown by one propagates out of the
   * setter after the field has already changed.
   */
  public void setExternalAccount(final String externalAccount) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.externalAccount != externalAccount) log.debug("firePropertyChange(\"externalAccount\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.externalAccount, externalAccount, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldExternalAccount = this.externalAccount;
    this.externalAccount = externalAccount;
    firePropertyChange("externalAccount", oldExternalAccount, externalAccount);
  }
  
  public int getDelayedBilling() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return delayedBilling;
  }
  
  /**
   * Stored as any int, with no link to the other billing fields.
   */
  public void setDelayedBilling(final int delayedBilling) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.delayedBilling != delayedBilling) log.debug("firePropertyChange(\"delayedBilling\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.delayedBilling, delayedBilling, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldDelayedBilling = this.delayedBilling;
    this.delayedBilling = delayedBilling;
    firePropertyChange("delayedBilling", oldDelayedBilling, delayedBilling);
  }
  
  public int getDirectDebiting() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return directDebiting;
  }
  
  /**
   * Does not touch the dirty flag; that changes only through setDirty.
   */
  public void setDirectDebiting(final int directDebiting) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.directDebiting != directDebiting) log.debug("firePropertyChange(\"directDebiting\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.directDebiting, directDebiting, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldDirectDebiting = this.directDebiting;
    this.directDebiting = directDebiting;
    firePropertyChange("directDebiting", oldDirectDebiting, directDebiting);
  }
  
  public int getGrossflag() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return grossflag;
  }
  
  /**
   * With no listeners registered, the event is dropped and the debug line reports 0 listeners.
   */
  public void setGrossflag(final int grossflag) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.grossflag != grossflag) log.debug("firePropertyChange(\"grossflag\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.grossflag, grossflag, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldGrossflag = this.grossflag;
    this.grossflag = grossflag;
    firePropertyChange("grossflag", oldGrossflag, grossflag);
  }
  
  public int getTaxexempt() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return taxexempt;
  }
  
  /**
   * Each setter here is independent: none reads or adjusts another field.
   */
  public void setTaxexempt(final int taxexempt) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.taxexempt != taxexempt) log.debug("firePropertyChange(\"taxexempt\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.taxexempt, taxexempt, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldTaxexempt = this.taxexempt;
    this.taxexempt = taxexempt;
    firePropertyChange("taxexempt", oldTaxexempt, taxexempt);
  }
  
  public String getStandardPayMethod() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return standardPayMethod;
  }
  
  /**
   * Stored as given; no lookup or validation takes place.
   */
  public void setStandardPayMethod(final String standardPayMethod) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.standardPayMethod != standardPayMethod) log.debug("firePropertyChange(\"standardPayMethod\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.standardPayMethod, standardPayMethod, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldStandardPayMethod = this.standardPayMethod;
    this.standardPayMethod = standardPayMethod;
    firePropertyChange("standardPayMethod", oldStandardPayMethod, standardPayMethod);
  }
  
  public String getType() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return type;
  }
  
  /**
   * Replacing the value with an equal String delivers nothing, even though a distinct instance is
   * logged.
   */
  public void setType(final String type) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.type != type) log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.type, type, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldType = this.type;
    this.type = type;
    firePropertyChange("type", oldType, type);
  }
  
  public int getCheckCredit() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return checkCredit;
  }
  
  /**
   * Only stores and notifies; creditLimit is not read or compared here.
   */
  public void setCheckCredit(final int checkCredit) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.checkCredit != checkCredit) log.debug("firePropertyChange(\"checkCredit\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.checkCredit, checkCredit, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldCheckCredit = this.checkCredit;
    this.checkCredit = checkCredit;
    firePropertyChange("checkCredit", oldCheckCredit, checkCredit);
  }
  
  public int getNoDeliveryCosts() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return noDeliveryCosts;
  }
  
  /**
   * Same int rule: a repeated value is neither logged nor delivered.
   */
  public void setNoDeliveryCosts(final int noDeliveryCosts) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.noDeliveryCosts != noDeliveryCosts) log.debug("firePropertyChange(\"noDeliveryCosts\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.noDeliveryCosts, noDeliveryCosts, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldNoDeliveryCosts = this.noDeliveryCosts;
    this.noDeliveryCosts = noDeliveryCosts;
    firePropertyChange("noDeliveryCosts", oldNoDeliveryCosts, noDeliveryCosts);
  }
  
  public int getPrintDeliveryNote() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return printDeliveryNote;
  }
  
  /**
   * Runs checkDisposed first, so a disposed customer rejects this write before the field changes.
   */
  public void setPrintDeliveryNote(final int printDeliveryNote) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.printDeliveryNote != printDeliveryNote) log.debug("firePropertyChange(\"printDeliveryNote\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.printDeliveryNote, printDeliveryNote, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldPrintDeliveryNote = this.printDeliveryNote;
    this.printDeliveryNote = printDeliveryNote;
    firePropertyChange("printDeliveryNote", oldPrintDeliveryNote, printDeliveryNote);
  }
  
  public int getPersonalAssortment() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return personalAssortment;
  }
  
  /**
   * Any int is accepted unchanged.
   */
  public void setPersonalAssortment(final int personalAssortment) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.personalAssortment != personalAssortment) log.debug("firePropertyChange(\"personalAssortment\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.personalAssortment, personalAssortment, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldPersonalAssortment = this.personalAssortment;
    this.personalAssortment = personalAssortment;
    firePropertyChange("personalAssortment", oldPersonalAssortment, personalAssortment);
  }
  
  public double getRebate() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return rebate;
  }
  
  /**
   * Double.equals compares exact values: storing 0.1 + 0.2 (0.30000000000000004) over 0.3 is
   * delivered, while writing the same double again is not.
   */
  public void setRebate(final double rebate) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.rebate != rebate) log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.rebate, rebate, propertyChangeSupport.getPropertyChangeListeners().length});
    Double oldRebate = this.rebate;
    this.rebate = rebate;
    firePropertyChange("rebate", oldRebate, rebate);
  }
  
  public int getPriceleadIsFallback() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return priceleadIsFallback;
  }
  
  /**
   * The old value reaches listeners as an Integer, not an int.
   */
  public void setPriceleadIsFallback(final int priceleadIsFallback) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.priceleadIsFallback != priceleadIsFallback) log.debug("firePropertyChange(\"priceleadIsFallback\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.priceleadIsFallback, priceleadIsFallback, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldPriceleadIsFallback = this.priceleadIsFallback;
    this.priceleadIsFallback = priceleadIsFallback;
    firePropertyChange("priceleadIsFallback", oldPriceleadIsFallback, priceleadIsFallback);
  }
  
  public int getPricelead() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return pricelead;
  }
  
  /**
   * With listeners registered only for other names, the value still changes but nobody here is
   * told.
   */
  public void setPricelead(final int pricelead) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.pricelead != pricelead) log.debug("firePropertyChange(\"pricelead\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.pricelead, pricelead, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldPricelead = this.pricelead;
    this.pricelead = pricelead;
    firePropertyChange("pricelead", oldPricelead, pricelead);
  }
  
  public String getPrice_group() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return price_group;
  }
  
  /**
   * Listeners must register for exactly "price_group", underscore included, to receive this event.
   */
  public void setPrice_group(final String price_group) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.price_group != price_group) log.debug("firePropertyChange(\"price_group\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.price_group, price_group, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldPrice_group = this.price_group;
    this.price_group = price_group;
    firePropertyChange("price_group", oldPrice_group, price_group);
  }
  
  public String getRebate_group() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return rebate_group;
  }
  
  /**
   * Same String rules as setPrice_group: the log compares references and delivery compares with
   * equals.
   */
  public void setRebate_group(final String rebate_group) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.rebate_group != rebate_group) log.debug("firePropertyChange(\"rebate_group\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.rebate_group, rebate_group, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldRebate_group = this.rebate_group;
    this.rebate_group = rebate_group;
    firePropertyChange("rebate_group", oldRebate_group, rebate_group);
  }
  
  public String getCustomerGroup() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return customerGroup;
  }
  
  /**
   * Null is accepted. Replacing a non-null group with null is always delivered.
   */
  public void setCustomerGroup(final String customerGroup) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.customerGroup != customerGroup) log.debug("firePropertyChange(\"customerGroup\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.customerGroup, customerGroup, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldCustomerGroup = this.customerGroup;
    this.customerGroup = customerGroup;
    firePropertyChange("customerGroup", oldCustomerGroup, customerGroup);
  }
  
  public int getRestrictedLicenceSettlement() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return restrictedLicenceSettlement;
  }
  
  /**
   * Stored as any int, without a range check.
   */
  public void setRestrictedLicenceSettlement(final int restrictedLicenceSettlement) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.restrictedLicenceSettlement != restrictedLicenceSettlement) log.debug("firePropertyChange(\"restrictedLicenceSettlement\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.restrictedLicenceSettlement, restrictedLicenceSettlement, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldRestrictedLicenceSettlement = this.restrictedLicenceSettlement;
    this.restrictedLicenceSettlement = restrictedLicenceSettlement;
    firePropertyChange("restrictedLicenceSettlement", oldRestrictedLicenceSettlement, restrictedLicenceSettlement);
  }
  
  public String getRating() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return rating;
  }
  
  /**
   * Stored as a free String; no scale or ordering is enforced.
   */
  public void setRating(final String rating) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.rating != rating) log.debug("firePropertyChange(\"rating\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.rating, rating, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldRating = this.rating;
    this.rating = rating;
    firePropertyChange("rating", oldRating, rating);
  }
  
  public int getBillRecipient() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return billRecipient;
  }
  
  /**
   * Like every setter here, the write happens before listeners are called.
   */
  public void setBillRecipient(final int billRecipient) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.billRecipient != billRecipient) log.debug("firePropertyChange(\"billRecipient\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.billRecipient, billRecipient, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldBillRecipient = this.billRecipient;
    this.billRecipient = billRecipient;
    firePropertyChange("billRecipient", oldBillRecipient, billRecipient);
  }
  
  /**
   * May return null. Callers get the stored list itself, so adding to it changes this DTO without
   * a disposed check or any event.
   */
  public List<WSExcludedMethodDto> getExcludedMethods() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return excludedMethods;
  }
  
  /**
   * Stores the caller's list without copying it. Two distinct lists holding the same element
   * objects in the same order are equal, so swapping one for the other delivers nothing.
   */
  public void setExcludedMethods(final List<WSExcludedMethodDto> excludedMethods) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.excludedMethods != excludedMethods) log.debug("firePropertyChange(\"excludedMethods\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.excludedMethods, excludedMethods, propertyChangeSupport.getPropertyChangeListeners().length});
    List<WSExcludedMethodDto> oldExcludedMethods = this.excludedMethods;
    this.excludedMethods = excludedMethods;
    firePropertyChange("excludedMethods", oldExcludedMethods, excludedMethods);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
  }
}
