/*
 * Represents one register-drawer record: a business day, a timestamp, a closed flag, and links to
 * a cashier, a register and a drawer, plus payment and journal entries that point back to it. Each
 * many-to-one setter detaches this record from its old partner, sets the field with a
 * property-change event, then attaches it to the new partner. The two lists are created in
 * installLazyCollections as OppositeDtoList instances keyed by this record's id. Public add and
 * remove calls go through the entry's own setter, while the internalAddTo and internalRemoveFrom
 * methods here change the list and fire the event.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashRegisterDrawersDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @Valid
  private Date businessDay;
  
  @Valid
  private Date now;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashierDto cashier;
  
  private boolean closed;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDto register;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerDto drawer;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentDto> payments;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashJournalDto> journal;
  
  /**
   * Only association and collection changes call this; the businessDay, now and closed setters do
   * not.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Once isDisposed reports true, a second dispose returns here without calling super.dispose
    // again.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    
    // Payments are matched on the entry's "drawer.id" path and journal entries on "regdrawer.id".
    // The intersection cast makes the lambda serializable along with the DTO. The lambda reads
    // getId() each time it runs, so an id assigned after construction is still used.
    payments = new OppositeDtoList(MappingContext.getCurrent(), CashPaymentDto.class, "drawer.id",
    (Supplier & Serializable)
    		() -> getId(), this);
    journal = new OppositeDtoList(MappingContext.getCurrent(), CashJournalDto.class, "regdrawer.id",
    (Supplier & Serializable)
    		() -> getId(), this);
  }
  
  public CashRegisterDrawersDto() {
    super();
    
    // Runs after super(), so every new instance starts with both opposite lists in place.
    installLazyCollections();
  }
  
  public Date getBusinessDay() {
    return businessDay;
  }
  
  public void setBusinessDay(final Date businessDay) {
    Date oldBusinessDay = this.businessDay;
    this.businessDay = businessDay;
    firePropertyChange("businessDay", oldBusinessDay, businessDay);
  }
  
  public Date getNow() {
    return now;
  }
  
  public void setNow(final Date now) {
    Date oldNow = this.now;
    this.now = now;
    firePropertyChange("now", oldNow, now);
  }
  
  public CashierDto getCashier() {
    return cashier;
  }
  
  // bidirectional many-to-one association to registerdrawers
  public void setCashier(final CashierDto cashier) {
    checkDisposed();
    
    // Same detach, set, attach order as setRegister, using the cashier's registerdrawers hooks.
    if (null != this.cashier) {
      this.cashier.internalRemoveFromRegisterdrawers(this);
    }
    internalSetCashier(cashier);
    if (null != this.cashier) {
      this.cashier.internalAddToRegisterdrawers(this);
    }
  }
  
  /**
   * Sets the field and fires "cashier" only, with no disposal check and no update on the cashier
   * side.
   */
  public void internalSetCashier(final CashierDto cashier) {
    CashierDto oldCashier = this.cashier;
    this.cashier = cashier;
    firePropertyChange("cashier", oldCashier, cashier);
  }
  
  public boolean getClosed() {
    return closed;
  }
  
  public void setClosed(final boolean closed) {
    // The old value is boxed to Boolean so the event carries objects, for example old false and
    // new true.
    Boolean oldClosed = this.closed;
    this.closed = closed;
    firePropertyChange("closed", oldClosed, closed);
  }
  
  public CashRegisterDto getRegister() {
    return register;
  }
  
  // bidirectional many-to-one association to drawers
  public void setRegister(final CashRegisterDto register) {
    checkDisposed();
    
    // Switching from register A to B calls A.internalRemoveFromDrawers(this), fires "register" (A
    // to B), then calls B.internalAddToDrawers(this). setRegister(null) only detaches from A.
    if (null != this.register) {
      this.register.internalRemoveFromDrawers(this);
    }
    internalSetRegister(register);
    if (null != this.register) {
      this.register.internalAddToDrawers(this);
    }
  }
  
  public void internalSetRegister(final CashRegisterDto register) {
    CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  }
  
  public CashDrawerDto getDrawer() {
    return drawer;
  }
  
  // bidirectional many-to-one association to registers
  public void setDrawer(final CashDrawerDto drawer) {
    checkDisposed();
    
    // Same detach, set, attach order, using the drawer's registers hooks.
    if (null != this.drawer) {
      this.drawer.internalRemoveFromRegisters(this);
    }
    internalSetDrawer(drawer);
    if (null != this.drawer) {
      this.drawer.internalAddToRegisters(this);
    }
  }
  
  public void internalSetDrawer(final CashDrawerDto drawer) {
    CashDrawerDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
  }
  
  public List<CashPaymentDto> getPayments() {
    // Returns a read-only view, so writes to it throw UnsupportedOperationException; changes must
    // go through addToPayments, removeFromPayments or setPayments.
    return Collections.<CashPaymentDto>unmodifiableList(internalGetPayments());
  }
  
  // bidirectional one-to-many association to drawer
  public List<CashPaymentDto> internalGetPayments() {
    // Falls back to a plain ArrayList if the field is null, so callers of this method never
    // receive null.
    if (payments == null) {
      payments = new ArrayList();
    }
    return payments;
  }
  
  public void addToPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();
    
    // Delegates to the payment's setDrawer, so the payment side drives the link instead of this
    // list being edited directly.
    cashPaymentDto.setDrawer(this);
  }
  
  public void removeFromPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();
    
    cashPaymentDto.setDrawer(null);
  }
  
  // bidirectional one-to-many association to drawer
  public void internalAddToPayments(final CashPaymentDto cashPaymentDto) {
    // In mapping mode nothing is added here. Otherwise a snapshot is taken first (copy() for an
    // opposite list, a new ArrayList otherwise) so listeners see distinct old and new values. For
    // example, the old value is [p1] and the new value is the live list [p1, p2].
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null;
      Object oldValue = null;
      if (internalGetPayments() instanceof AbstractOppositeDtoList<?>) {
        oldValue = ((AbstractOppositeDtoList<CashPaymentDto>)internalGetPayments()).copy();
      } else {
        oldValue = new ArrayList(internalGetPayments());
      }
      
      internalGetPayments().add(cashPaymentDto);
      firePropertyChange("payments", oldValue, internalGetPayments());
    }
  }
  
  // bidirectional one-to-many association to drawer
  public void internalRemoveFromPayments(final CashPaymentDto cashPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null;
      Object oldValue = null;
      if (internalGetPayments() instanceof AbstractOppositeDtoList<?>) {
        oldValue = ((AbstractOppositeDtoList<CashPaymentDto>)internalGetPayments()).copy();
      } else {
        oldValue = new ArrayList(internalGetPayments());
      }
      
      internalGetPayments().remove(cashPaymentDto);
      firePropertyChange("payments", oldValue, internalGetPayments());
    } else {
      internalGetPayments().remove(cashPaymentDto);
    }
  }
  
  public void setPayments(final List<CashPaymentDto> payments) {
    checkDisposed();
    
    // internalGetPayments() is evaluated before this.payments.size(), so the field is non-null
    // when the array is sized. Looping over the array copy keeps the loop stable even if each
    // removal changes the live list.
    for (final CashPaymentDto dto : internalGetPayments().toArray(new CashPaymentDto[this.payments.size()])) {
      removeFromPayments(dto);
    }
    
    // Passing null leaves the list cleared; otherwise each given payment is added in order through
    // addToPayments.
    if (payments == null) {
      return;
    }
    
    for (final CashPaymentDto dto : payments) {
      addToPayments(dto);
    }
  }
  
  public List<CashJournalDto> getJournal() {
    return Collections.<CashJournalDto>unmodifiableList(internalGetJournal());
  }
  
  // bidirectional one-to-many association to regdrawer
  public List<CashJournalDto> internalGetJournal() {
    if (journal == null) {
      journal = new ArrayList();
    }
    return journal;
  }
  
  public void addToJournal(final CashJournalDto cashJournalDto) {
    checkDisposed();
    
    // Delegates to the journal entry's setRegdrawer, so the entry side drives the link.
    cashJournalDto.setRegdrawer(this);
  }
  
  public void removeFromJournal(final CashJournalDto cashJournalDto) {
    checkDisposed();
    
    cashJournalDto.setRegdrawer(null);
  }
  
  // bidirectional one-to-many association to regdrawer
  public void internalAddToJournal(final CashJournalDto cashJournalDto) {
    // Same snapshot-then-add rule as internalAddToPayments: nothing is added in mapping mode, and
    // otherwise "journal" fires with the copy as old value and the live list as new.
    if (!MappingContext.isMappingMode()) {
      List<CashJournalDto> oldList = null;
      Object oldValue = null;
      if (internalGetJournal() instanceof AbstractOppositeDtoList<?>) {
        oldValue = ((AbstractOppositeDtoList<CashJournalDto>)internalGetJournal()).copy();
      } else {
        oldValue = new ArrayList(internalGetJournal());
      }
      
      internalGetJournal().add(cashJournalDto);
      firePropertyChange("journal", oldValue, internalGetJournal());
    }
  }
  
  // bidirectional one-to-many association to regdrawer
  public void internalRemoveFromJournal(final CashJournalDto cashJournalDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashJournalDto> oldList = null;
      Object oldValue = null;
      if (internalGetJournal() instanceof AbstractOppositeDtoList<?>) {
        oldValue = ((AbstractOppositeDtoList<CashJournalDto>)internalGetJournal()).copy();
      } else {
        oldValue = new ArrayList(internalGetJournal());
      }
      
      internalGetJournal().remove(cashJournalDto);
      firePropertyChange("journal", oldValue, internalGetJournal());
    } else {
      // In mapping mode the removal still happens, but no event is fired.
      internalGetJournal().remove(cashJournalDto);
    }
  }
  
  public void setJournal(final List<CashJournalDto> journal) {
    checkDisposed();
    
    // Same ordering as setPayments: the getter initialises the field before it is sized, and
    // removals run over an array snapshot.
    for (final CashJournalDto dto : internalGetJournal().toArray(new CashJournalDto[this.journal.size()])) {
      removeFromJournal(dto);
    }
    
    if (journal == null) {
      return;
    }
    
    for (final CashJournalDto dto : journal) {
      addToJournal(dto);
    }
  }
  
  /**
   * Lifecycle callback method. Delegates property changes to all listeners.
   * 
   * @param event - the property change event released by the datasource
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    super.propertyChange(event);
  }
}
