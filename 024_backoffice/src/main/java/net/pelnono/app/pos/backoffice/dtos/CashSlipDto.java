/*
 * Holds one cash slip's scalar values and its links to positions, payments, taxes, bills, slip
 * selections, vouchers, journal entries, a customer, a customer id and a register, and reports
 * changes through firePropertyChange. The constructor fills the eight list fields with
 * OppositeDtoList instances, each keyed by a back-reference path on the element and a supplier of
 * this slip's id. Public addTo/removeFrom methods only set or clear that back-reference on the
 * child object. The list itself changes through the internalAddTo/internalRemoveFrom methods,
 * which snapshot the list, mutate it and fire an event unless MappingContext is in mapping mode.
 * Single references are relinked in a fixed order: unlink from the old owner, assign, then link to
 * the new one, and after dispose the public relationship mutators throw.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class CashSlipDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
  /**
   * The day when the slip was created
   */
  private String currentDay;
  
  /**
   * The day and time when the slip was created
   */
  @Valid
  private Date now;
  
  /**
   * The cashier
   */
  private String cashier;
  
  /**
   * The total of the slip
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double total;
  
  /**
   * The serial number of the cash slip.
   */
  @Filter
  private long serial;
  
  /**
   * Shows whether the slip is payed or not
   */
  @Filter
  private boolean payed;
  
  /**
   * Shows whether the slip should be exported or not.
   */
  private boolean exported;
  
  /**
   * The list of positions (bookings, line items)
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionDto> positions;
  
  /**
   * The customer who made the booking
   */
  @DomainReference
  @Properties(properties = { @Property(key = "Grid", value = "") })
  @FilterDepth(depth = 1)
  private McustomerDto customer;
  
  /**
   * The id of the customer who made the booking.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CustomerIDDto cid;
  
  /**
   * The Register (cash box), in which context this slip was created.
   */
  @DomainReference
  @FilterDepth(depth = 1)
  private CashRegisterDto register;
  
  /**
   * The list of payments for the bookings
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentDto> payments;
  
  /**
   * The resulting list of taxes
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipTaxDto> taxes;
  
  /**
   * A list of bills
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ClaimDto> bills;
  
  /**
   * The date for document taxes.
   */
  @Valid
  private Date taxDate;
  
  /**
   * The status of the slip.
   */
  private int status;
  
  /**
   * The list of selected slips, to which this slip references
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipSelectionDto> targets;
  
  /**
   * The list of slips with a reference to this slip.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipSelectionDto> source;
  
  /**
   * The list of vouchers for slip
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<VoucherDto> vouchers;
  
  /**
   * Contains every movement in the slip for the journal
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashJournalDto> journal;
  
  /**
   * The lists must exist before any accessor runs, so installLazyCollections is called right after
   * the base constructor. Java runs a subclass override of it at this point, before that
   * subclass's own field initializers.
   */
  public CashSlipDto() {
    super();
    installLazyCollections();
  }
  
  /**
   * Calls super first so the base-class collections are set up. Each of the eight list fields then
   * gets an OppositeDtoList built from the current MappingContext, the element class, the property
   * path on the element that points back to this slip, a supplier of this slip's id, and this slip
   * as owner.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The id is passed as a supplier rather than a value, so getId() is evaluated each time the
    // list invokes it and an id assigned after construction is still seen. The intersection cast
    // with Serializable makes the lambda serializable, matching this Serializable DTO.
    this.positions = new OppositeDtoList(MappingContext.getCurrent(), CashPositionDto.class, "slip.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
    this.payments = new OppositeDtoList(MappingContext.getCurrent(), CashPaymentDto.class, "slip.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
    this.taxes = new OppositeDtoList(MappingContext.getCurrent(), CashSlipTaxDto.class, "slip.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
    this.bills = new OppositeDtoList(MappingContext.getCurrent(), ClaimDto.class, "slip.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
    // Targets and source hold the same element type, CashSlipSelectionDto, but match on different
    // properties: targets on the element's cashslip and source on its target. This mirrors
    // addToTargets calling setCashslip and addToSource calling setTarget.
    this.targets = new OppositeDtoList(MappingContext.getCurrent(), CashSlipSelectionDto.class, "cashslip.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
    this.source = new OppositeDtoList(MappingContext.getCurrent(), CashSlipSelectionDto.class, "target.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
    this.vouchers = new OppositeDtoList(MappingContext.getCurrent(), VoucherDto.class, "slip.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
    this.journal = new OppositeDtoList(MappingContext.getCurrent(), CashJournalDto.class, "slip.id", (java.io.Serializable & java.util.function.Supplier<Object>)() -> {
        return getId();
      } , this);
  }
  
  /**
   * Guard used by the public addTo, removeFrom and relationship setters, and the exception message
   * includes this object's toString(). Scalar setters and the internal* methods never call it, so
   * they keep working after dispose.
   */
  private void checkDisposed() {
    if(isDisposed()) {
       throw new RuntimeException("Object already disposed: " + this)      ;
    }
  }
  
  @Dispose
  public void dispose() {
    // When isDisposed() already reports true, the early return skips super.dispose(), so a second
    // call does nothing here.
    if(isDisposed()) {
      return ;
    }
    super.dispose();
  }
  
  /**
   * The day when the slip was created
   */
  public String getCurrentDay() {
    return this.currentDay;
  }
  
  /**
   * The day when the slip was created
   */
  public void setCurrentDay(final String currentDay) {
    // The old value is captured before the assignment so the event carries both the previous and
    // the new value. For example, the first assignment of a day string fires ("currentDay", null,
    // that string).
    String oldCurrentDay = this.currentDay;
    this.currentDay = currentDay;
    firePropertyChange("currentDay", oldCurrentDay, currentDay);
  }
  
  /**
   * The day and time when the slip was created
   */
  public Date getNow() {
    return this.now;
  }
  
  /**
   * The day and time when the slip was created
   */
  public void setNow(final Date now) {
    Date oldNow = this.now;
    this.now = now;
    firePropertyChange("now", oldNow, now);
  }
  
  /**
   * The cashier
   */
  public String getCashier() {
    return this.cashier;
  }
  
  /**
   * The cashier
   */
  public void setCashier(final String cashier) {
    String oldCashier = this.cashier;
    this.cashier = cashier;
    firePropertyChange("cashier", oldCashier, cashier);
  }
  
  /**
   * The total of the slip
   */
  public Double getTotal() {
    return this.total;
  }
  
  /**
   * The total of the slip
   */
  public void setTotal(final Double total) {
    // A null total is allowed because the field is a boxed Double; the event then carries null as
    // the old or new value.
    Double oldTotal = this.total;
    this.total = total;
    firePropertyChange("total", oldTotal, total);
  }
  
  /**
   * The serial number of the cash slip.
   */
  public long getSerial() {
    return this.serial;
  }
  
  /**
   * The serial number of the cash slip.
   */
  public void setSerial(final long serial) {
    // The primitive old value is boxed into a Long so it can be passed as an object. Changing the
    // serial from 0 to 42 fires ("serial", 0L, 42L).
    Long oldSerial = this.serial;
    this.serial = serial;
    firePropertyChange("serial", oldSerial, serial);
  }
  
  /**
   * Shows whether the slip is payed or not
   */
  public boolean getPayed() {
    return this.payed;
  }
  
  /**
   * Shows whether the slip is payed or not
   */
  public void setPayed(final boolean payed) {
    // Boxed for the same reason as in setSerial: toggling from false to true fires ("payed",
    // false, true).
    Boolean oldPayed = this.payed;
    this.payed = payed;
    firePropertyChange("payed", oldPayed, payed);
  }
  
  /**
   * Shows whether the slip should be exported or not.
   */
  public boolean getExported() {
    return this.exported;
  }
  
  /**
   * Shows whether the slip should be exported or not.
   */
  public void setExported(final boolean exported) {
    Boolean oldExported = this.exported;
    this.exported = exported;
    firePropertyChange("exported", oldExported, exported);
  }
  
  /**
   * The list of positions (bookings, line items)
   */
  public List<CashPositionDto> getPositions() {
    // Returns a read-only view, not a copy. It reflects later changes but throws
    // UnsupportedOperationException on add or remove, so callers must use
    // addToPositions/removeFromPositions to keep both sides of the link in step.
    return Collections.unmodifiableList(internalGetPositions());
  }
  
  /**
   * Returns the raw, mutable list and replaces a null field with a plain ArrayList. Because of
   * that fallback, the internal add/remove methods test for AbstractOppositeDtoList before
   * choosing how to copy.
   */
  public List<CashPositionDto> internalGetPositions() {
    if (this.positions == null) {
      this.positions = new ArrayList<CashPositionDto>();
    }
    return this.positions;
  }
  
  /**
   * The list of positions (bookings, line items)
   */
  public void addToPositions(final CashPositionDto cashPositionDto) {
    // Does not touch the positions list itself: it only points the position at this slip through
    // setSlip. The list changes only if that call reaches internalAddToPositions.
    checkDisposed();
    cashPositionDto.setSlip(this);
  }
  
  /**
   * The list of positions (bookings, line items)
   */
  public void removeFromPositions(final CashPositionDto cashPositionDto) {
    checkDisposed();
    // Clears the position's slip instead of editing the list. Removal from the list likewise
    // depends on that call reaching internalRemoveFromPositions.
    cashPositionDto.setSlip(null);
  }
  
  /**
   * Adds to the list and fires a "positions" event with a snapshot of the prior contents. In
   * mapping mode it does nothing at all, not even the add, whereas internalRemoveFromPositions
   * still removes in that mode.
   */
  public void internalAddToPositions(final CashPositionDto cashPositionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      // The snapshot must be a separate list taken before the add; with the live list as the old
      // value, listeners would get the same, already changed list for both old and new. An
      // AbstractOppositeDtoList is copied with its own copy(), anything else with an ArrayList
      // copy.
      if(internalGetPositions() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashPositionDto>) internalGetPositions()).copy();
      }else {
        oldList = new ArrayList<CashPositionDto>(internalGetPositions());
      }
      internalGetPositions().add(cashPositionDto);
      firePropertyChange("positions", oldList, internalGetPositions());
    }
  }
  
  /**
   * Outside mapping mode it removes the element and calls firePropertyChange with the prior
   * contents, even when the element was not in the list. Inside mapping mode it removes silently.
   */
  public void internalRemoveFromPositions(final CashPositionDto cashPositionDto) {
    if(!MappingContext.isMappingMode()){
      List<CashPositionDto> oldList = null;
      if(internalGetPositions() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashPositionDto>) internalGetPositions()).copy();
      }else {
        oldList = new ArrayList<CashPositionDto>(internalGetPositions());
      }
      internalGetPositions().remove(cashPositionDto);
      firePropertyChange("positions", oldList, internalGetPositions());
    }else {
      internalGetPositions().remove(cashPositionDto);
    }
  }
  
  /**
   * Replaces the contents by detaching every current position and then attaching each given one. A
   * slip with 3 positions given a list of 2 makes 3 removeFromPositions calls followed by 2
   * addToPositions calls, and a null argument only detaches.
   */
  public void setPositions(final List<CashPositionDto> positions) {
    checkDisposed();
    // Iterates over an array copy because each removeFromPositions may shrink the list during the
    // loop. The receiver internalGetPositions() is evaluated before the argument, so
    // this.positions is non-null when its size is read.
    for(CashPositionDto dto : internalGetPositions().toArray(new CashPositionDto[this.positions.size()])) {
      removeFromPositions(dto);
    }
    
    if(positions == null) {
      return;
    }
    
    // The argument list is only read, never stored. A position listed twice is passed to
    // addToPositions twice.
    for(CashPositionDto dto : positions) {
      addToPositions(dto);
    }
  }
  
  /**
   * The customer who made the booking
   */
  public McustomerDto getCustomer() {
    return this.customer;
  }
  
  /**
   * The customer who made the booking
   */
  public void setCustomer(final McustomerDto customer) {
    // Unlinks from the old customer before the field is overwritten, because afterwards the old
    // reference is gone. Passing the current customer again removes this slip from it and adds it
    // back, and passing null only unlinks.
    checkDisposed();
    if(this.customer != null) {
      this.customer.internalRemoveFromSlips(this);
    }
    // The "customer" event fires between the unlink from the old customer and the link to the new
    // one.
    internalSetCustomer(customer);
    if(this.customer != null) {
      this.customer.internalAddToSlips(this);
    }
  }
  
  /**
   * Sets the field and fires the event without touching any customer's slip list. setCustomer
   * wraps it with the calls that keep both sides consistent.
   */
  public void internalSetCustomer(final McustomerDto customer) {
    McustomerDto oldCustomer = this.customer;
    this.customer = customer;
    firePropertyChange("customer", oldCustomer, customer);
  }
  
  /**
   * The id of the customer who made the booking.
   */
  public CustomerIDDto getCid() {
    return this.cid;
  }
  
  /**
   * The id of the customer who made the booking.
   */
  public void setCid(final CustomerIDDto cid) {
    // Uses the same unlink, assign, relink order as setCustomer, applied to the CustomerIDDto's
    // slip list.
    checkDisposed();
    if(this.cid != null) {
      this.cid.internalRemoveFromSlips(this);
    }
    internalSetCid(cid);
    if(this.cid != null) {
      this.cid.internalAddToSlips(this);
    }
  }
  
  /**
   * The id of the customer who made the booking.
   */
  public void internalSetCid(final CustomerIDDto cid) {
    CustomerIDDto oldCid = this.cid;
    this.cid = cid;
    firePropertyChange("cid", oldCid, cid);
  }
  
  /**
   * The Register (cash box), in which context this slip was created.
   */
  public CashRegisterDto getRegister() {
    return this.register;
  }
  
  /**
   * The Register (cash box), in which context this slip was created.
   */
  public void setRegister(final CashRegisterDto register) {
    // Uses the same unlink, assign, relink order as setCustomer, applied to the register's slip
    // list. Null detaches the slip from any register.
    checkDisposed();
    if(this.register != null) {
      this.register.internalRemoveFromSlips(this);
    }
    internalSetRegister(register);
    if(this.register != null) {
      this.register.internalAddToSlips(this);
    }
  }
  
  public void internalSetRegister(final CashRegisterDto register) {
    CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  }
  
  /**
   * The list of payments for the bookings
   */
  public List<CashPaymentDto> getPayments() {
    // Read-only view over payments, so changes have to go through
    // addToPayments/removeFromPayments.
    return Collections.unmodifiableList(internalGetPayments());
  }
  
  public List<CashPaymentDto> internalGetPayments() {
    if (this.payments == null) {
      this.payments = new ArrayList<CashPaymentDto>();
    }
    return this.payments;
  }
  
  /**
   * The list of payments for the bookings
   */
  public void addToPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();
    // Sets the payment's slip to this slip. As with positions, the list is left to
    // internalAddToPayments.
    cashPaymentDto.setSlip(this);
  }
  
  /**
   * The list of payments for the bookings
   */
  public void removeFromPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();
    cashPaymentDto.setSlip(null);
  }
  
  /**
   * Takes a snapshot, adds, and fires a "payments" event. The whole step, including the add, is
   * skipped in mapping mode.
   */
  public void internalAddToPayments(final CashPaymentDto cashPaymentDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null;
      if(internalGetPayments() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashPaymentDto>) internalGetPayments()).copy();
      }else {
        oldList = new ArrayList<CashPaymentDto>(internalGetPayments());
      }
      internalGetPayments().add(cashPaymentDto);
      firePropertyChange("payments", oldList, internalGetPayments());
    }
  }
  
  /**
   * Removes in both modes, but fires "payments" only outside mapping mode.
   */
  public void internalRemoveFromPayments(final CashPaymentDto cashPaymentDto) {
    if(!MappingContext.isMappingMode()){
      List<CashPaymentDto> oldList = null;
      if(internalGetPayments() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashPaymentDto>) internalGetPayments()).copy();
      }else {
        oldList = new ArrayList<CashPaymentDto>(internalGetPayments());
      }
      internalGetPayments().remove(cashPaymentDto);
      firePropertyChange("payments", oldList, internalGetPayments());
    }else {
      internalGetPayments().remove(cashPaymentDto);
    }
  }
  
  public void setPayments(final List<CashPaymentDto> payments) {
    checkDisposed();
    // Same evaluation order as in setPositions: internalGetPayments() runs first, so payments is
    // non-null when payments.size() is read.
    for(CashPaymentDto dto : internalGetPayments().toArray(new CashPaymentDto[this.payments.size()])) {
      removeFromPayments(dto);
    }
    
    if(payments == null) {
      return;
    }
    
    for(CashPaymentDto dto : payments) {
      addToPayments(dto);
    }
  }
  
  /**
   * The resulting list of taxes
   */
  public List<CashSlipTaxDto> getTaxes() {
    return Collections.unmodifiableList(internalGetTaxes());
  }
  
  public List<CashSlipTaxDto> internalGetTaxes() {
    if (this.taxes == null) {
      this.taxes = new ArrayList<CashSlipTaxDto>();
    }
    return this.taxes;
  }
  
  /**
   * The resulting list of taxes
   */
  public void addToTaxes(final CashSlipTaxDto cashSlipTaxDto) {
    checkDisposed();
    // Links the tax entry by setting its slip. The entry reaches this list through the "slip.id"
    // path given in installLazyCollections.
    cashSlipTaxDto.setSlip(this);
  }
  
  /**
   * The resulting list of taxes
   */
  public void removeFromTaxes(final CashSlipTaxDto cashSlipTaxDto) {
    checkDisposed();
    cashSlipTaxDto.setSlip(null);
  }
  
  /**
   * Takes a snapshot, adds, and fires a "taxes" event. In mapping mode nothing is added.
   */
  public void internalAddToTaxes(final CashSlipTaxDto cashSlipTaxDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipTaxDto> oldList = null;
      if(internalGetTaxes() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipTaxDto>) internalGetTaxes()).copy();
      }else {
        oldList = new ArrayList<CashSlipTaxDto>(internalGetTaxes());
      }
      internalGetTaxes().add(cashSlipTaxDto);
      firePropertyChange("taxes", oldList, internalGetTaxes());
    }
  }
  
  public void internalRemoveFromTaxes(final CashSlipTaxDto cashSlipTaxDto) {
    if(!MappingContext.isMappingMode()){
      List<CashSlipTaxDto> oldList = null;
      if(internalGetTaxes() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipTaxDto>) internalGetTaxes()).copy();
      }else {
        oldList = new ArrayList<CashSlipTaxDto>(internalGetTaxes());
      }
      internalGetTaxes().remove(cashSlipTaxDto);
      firePropertyChange("taxes", oldList, internalGetTaxes());
    }else {
      internalGetTaxes().remove(cashSlipTaxDto);
    }
  }
  
  public void setTaxes(final List<CashSlipTaxDto> taxes) {
    checkDisposed();
    // Detaches all current tax entries from an array copy, then attaches the given ones. An empty
    // list leaves the slip with no taxes, and null does the same.
    for(CashSlipTaxDto dto : internalGetTaxes().toArray(new CashSlipTaxDto[this.taxes.size()])) {
      removeFromTaxes(dto);
    }
    
    if(taxes == null) {
      return;
    }
    
    for(CashSlipTaxDto dto : taxes) {
      addToTaxes(dto);
    }
  }
  
  /**
   * A list of bills
   */
  public List<ClaimDto> getBills() {
    return Collections.unmodifiableList(internalGetBills());
  }
  
  public List<ClaimDto> internalGetBills() {
    if (this.bills == null) {
      this.bills = new ArrayList<ClaimDto>();
    }
    return this.bills;
  }
  
  /**
   * A list of bills
   */
  public void addToBills(final ClaimDto claimDto) {
    checkDisposed();
    // ClaimDto elements link back through setSlip and the "slip.id" path, like the other child
    // lists.
    claimDto.setSlip(this);
  }
  
  /**
   * A list of bills
   */
  public void removeFromBills(final ClaimDto claimDto) {
    checkDisposed();
    claimDto.setSlip(null);
  }
  
  /**
   * Takes a snapshot, adds, and fires a "bills" event. In mapping mode nothing is added.
   */
  public void internalAddToBills(final ClaimDto claimDto) {
    if(!MappingContext.isMappingMode()) {
      List<ClaimDto> oldList = null;
      if(internalGetBills() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<ClaimDto>) internalGetBills()).copy();
      }else {
        oldList = new ArrayList<ClaimDto>(internalGetBills());
      }
      internalGetBills().add(claimDto);
      firePropertyChange("bills", oldList, internalGetBills());
    }
  }
  
  public void internalRemoveFromBills(final ClaimDto claimDto) {
    if(!MappingContext.isMappingMode()){
      List<ClaimDto> oldList = null;
      if(internalGetBills() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<ClaimDto>) internalGetBills()).copy();
      }else {
        oldList = new ArrayList<ClaimDto>(internalGetBills());
      }
      internalGetBills().remove(claimDto);
      firePropertyChange("bills", oldList, internalGetBills());
    }else {
      internalGetBills().remove(claimDto);
    }
  }
  
  public void setBills(final List<ClaimDto> bills) {
    checkDisposed();
    // The array copy protects the loop against removals that happen while it is detaching claims.
    for(ClaimDto dto : internalGetBills().toArray(new ClaimDto[this.bills.size()])) {
      removeFromBills(dto);
    }
    
    if(bills == null) {
      return;
    }
    
    for(ClaimDto dto : bills) {
      addToBills(dto);
    }
  }
  
  /**
   * The date for document taxes.
   */
  public Date getTaxDate() {
    return this.taxDate;
  }
  
  /**
   * The date for document taxes.
   */
  public void setTaxDate(final Date taxDate) {
    Date oldTaxDate = this.taxDate;
    this.taxDate = taxDate;
    firePropertyChange("taxDate", oldTaxDate, taxDate);
  }
  
  /**
   * The status of the slip.
   */
  public int getStatus() {
    return this.status;
  }
  
  /**
   * The status of the slip.
   */
  public void setStatus(final int status) {
    Integer oldStatus = this.status;
    this.status = status;
    firePropertyChange("status", oldStatus, status);
  }
  
  /**
   * The list of selected slips, to which this slip references
   */
  public List<CashSlipSelectionDto> getTargets() {
    return Collections.unmodifiableList(internalGetTargets());
  }
  
  public List<CashSlipSelectionDto> internalGetTargets() {
    if (this.targets == null) {
      this.targets = new ArrayList<CashSlipSelectionDto>();
    }
    return this.targets;
  }
  
  /**
   * The list of selected slips, to which this slip references
   */
  public void addToTargets(final CashSlipSelectionDto cashSlipSelectionDto) {
    checkDisposed();
    // Points the selection's cashslip at this slip, which records that this slip references the
    // selected slip. Compare addToSource, which uses setTarget instead.
    cashSlipSelectionDto.setCashslip(this);
  }
  
  /**
   * The list of selected slips, to which this slip references
   */
  public void removeFromTargets(final CashSlipSelectionDto cashSlipSelectionDto) {
    checkDisposed();
    cashSlipSelectionDto.setCashslip(null);
  }
  
  /**
   * Takes a snapshot, adds, and fires a "targets" event. In mapping mode nothing is added.
   */
  public void internalAddToTargets(final CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      if(internalGetTargets() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipSelectionDto>) internalGetTargets()).copy();
      }else {
        oldList = new ArrayList<CashSlipSelectionDto>(internalGetTargets());
      }
      internalGetTargets().add(cashSlipSelectionDto);
      firePropertyChange("targets", oldList, internalGetTargets());
    }
  }
  
  public void internalRemoveFromTargets(final CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()){
      List<CashSlipSelectionDto> oldList = null;
      if(internalGetTargets() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipSelectionDto>) internalGetTargets()).copy();
      }else {
        oldList = new ArrayList<CashSlipSelectionDto>(internalGetTargets());
      }
      internalGetTargets().remove(cashSlipSelectionDto);
      firePropertyChange("targets", oldList, internalGetTargets());
    }else {
      internalGetTargets().remove(cashSlipSelectionDto);
    }
  }
  
  /**
   * Replacing targets only changes the selections linked by cashslip. Selections in source, linked
   * by target, are left untouched even when the same object sits in both lists.
   */
  public void setTargets(final List<CashSlipSelectionDto> targets) {
    checkDisposed();
    for(CashSlipSelectionDto dto : internalGetTargets().toArray(new CashSlipSelectionDto[this.targets.size()])) {
      removeFromTargets(dto);
    }
    
    if(targets == null) {
      return;
    }
    
    for(CashSlipSelectionDto dto : targets) {
      addToTargets(dto);
    }
  }
  
  /**
   * The list of slips with a reference to this slip.
   */
  public List<CashSlipSelectionDto> getSource() {
    return Collections.unmodifiableList(internalGetSource());
  }
  
  public List<CashSlipSelectionDto> internalGetSource() {
    if (this.source == null) {
      this.source = new ArrayList<CashSlipSelectionDto>();
    }
    return this.source;
  }
  
  /**
   * The list of slips with a reference to this slip.
   */
  public void addToSource(final CashSlipSelectionDto cashSlipSelectionDto) {
    checkDisposed();
    // Makes this slip the target of the selection, so the selection becomes one of the slips
    // referring to this one.
    cashSlipSelectionDto.setTarget(this);
  }
  
  /**
   * The list of slips with a reference to this slip.
   */
  public void removeFromSource(final CashSlipSelectionDto cashSlipSelectionDto) {
    checkDisposed();
    cashSlipSelectionDto.setTarget(null);
  }
  
  /**
   * Takes a snapshot, adds, and fires a "source" event. In mapping mode nothing is added.
   */
  public void internalAddToSource(final CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      if(internalGetSource() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipSelectionDto>) internalGetSource()).copy();
      }else {
        oldList = new ArrayList<CashSlipSelectionDto>(internalGetSource());
      }
      internalGetSource().add(cashSlipSelectionDto);
      firePropertyChange("source", oldList, internalGetSource());
    }
  }
  
  public void internalRemoveFromSource(final CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()){
      List<CashSlipSelectionDto> oldList = null;
      if(internalGetSource() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipSelectionDto>) internalGetSource()).copy();
      }else {
        oldList = new ArrayList<CashSlipSelectionDto>(internalGetSource());
      }
      internalGetSource().remove(cashSlipSelectionDto);
      firePropertyChange("source", oldList, internalGetSource());
    }else {
      internalGetSource().remove(cashSlipSelectionDto);
    }
  }
  
  public void setSource(final List<CashSlipSelectionDto> source) {
    checkDisposed();
    // Detaches every selection by clearing its target, iterating over an array copy, then attaches
    // each given selection through setTarget.
    for(CashSlipSelectionDto dto : internalGetSource().toArray(new CashSlipSelectionDto[this.source.size()])) {
      removeFromSource(dto);
    }
    
    if(source == null) {
      return;
    }
    
    for(CashSlipSelectionDto dto : source) {
      addToSource(dto);
    }
  }
  
  /**
   * The list of vouchers for slip
   */
  public List<VoucherDto> getVouchers() {
    return Collections.unmodifiableList(internalGetVouchers());
  }
  
  public List<VoucherDto> internalGetVouchers() {
    if (this.vouchers == null) {
      this.vouchers = new ArrayList<VoucherDto>();
    }
    return this.vouchers;
  }
  
  /**
   * The list of vouchers for slip
   */
  public void addToVouchers(final VoucherDto voucherDto) {
    checkDisposed();
    // Links the voucher by setting its slip. The vouchers list follows only if that call reaches
    // internalAddToVouchers.
    voucherDto.setSlip(this);
  }
  
  /**
   * The list of vouchers for slip
   */
  public void removeFromVouchers(final VoucherDto voucherDto) {
    checkDisposed();
    voucherDto.setSlip(null);
  }
  
  /**
   * Takes a snapshot, adds, and fires a "vouchers" event. In mapping mode nothing is added.
   */
  public void internalAddToVouchers(final VoucherDto voucherDto) {
    if(!MappingContext.isMappingMode()) {
      List<VoucherDto> oldList = null;
      if(internalGetVouchers() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<VoucherDto>) internalGetVouchers()).copy();
      }else {
        oldList = new ArrayList<VoucherDto>(internalGetVouchers());
      }
      internalGetVouchers().add(voucherDto);
      firePropertyChange("vouchers", oldList, internalGetVouchers());
    }
  }
  
  public void internalRemoveFromVouchers(final VoucherDto voucherDto) {
    if(!MappingContext.isMappingMode()){
      List<VoucherDto> oldList = null;
      if(internalGetVouchers() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<VoucherDto>) internalGetVouchers()).copy();
      }else {
        oldList = new ArrayList<VoucherDto>(internalGetVouchers());
      }
      internalGetVouchers().remove(voucherDto);
      firePropertyChange("vouchers", oldList, internalGetVouchers());
    }else {
      internalGetVouchers().remove(voucherDto);
    }
  }
  
  public void setVouchers(final List<VoucherDto> vouchers) {
    checkDisposed();
    // Same evaluation order as in setPositions: internalGetVouchers() runs first, so vouchers is
    // non-null when its size is read.
    for(VoucherDto dto : internalGetVouchers().toArray(new VoucherDto[this.vouchers.size()])) {
      removeFromVouchers(dto);
    }
    
    if(vouchers == null) {
      return;
    }
    
    for(VoucherDto dto : vouchers) {
      addToVouchers(dto);
    }
  }
  
  /**
   * Contains every movement in the slip for the journal
   */
  public List<CashJournalDto> getJournal() {
    return Collections.unmodifiableList(internalGetJournal());
  }
  
  public List<CashJournalDto> internalGetJournal() {
    if (this.journal == null) {
      this.journal = new ArrayList<CashJournalDto>();
    }
    return this.journal;
  }
  
  /**
   * Contains every movement in the slip for the journal
   */
  public void addToJournal(final CashJournalDto cashJournalDto) {
    checkDisposed();
    // Links the journal entry by setting its slip. The journal list follows only if that call
    // reaches internalAddToJournal.
    cashJournalDto.setSlip(this);
  }
  
  /**
   * Contains every movement in the slip for the journal
   */
  public void removeFromJournal(final CashJournalDto cashJournalDto) {
    checkDisposed();
    cashJournalDto.setSlip(null);
  }
  
  /**
   * Takes a snapshot, adds, and fires a "journal" event. In mapping mode nothing is added.
   */
  public void internalAddToJournal(final CashJournalDto cashJournalDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashJournalDto> oldList = null;
      if(internalGetJournal() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashJournalDto>) internalGetJournal()).copy();
      }else {
        oldList = new ArrayList<CashJournalDto>(internalGetJournal());
      }
      internalGetJournal().add(cashJournalDto);
      firePropertyChange("journal", oldList, internalGetJournal());
    }
  }
  
  public void internalRemoveFromJournal(final CashJournalDto cashJournalDto) {
    if(!MappingContext.isMappingMode()){
      List<CashJournalDto> oldList = null;
      if(internalGetJournal() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashJournalDto>) internalGetJournal()).copy();
      }else {
        oldList = new ArrayList<CashJournalDto>(internalGetJournal());
      }
      internalGetJournal().remove(cashJournalDto);
      firePropertyChange("journal", oldList, internalGetJournal());
    }else {
      internalGetJournal().remove(cashJournalDto);
    }
  }
  
  /**
   * Replaces all journal entries: the current ones are detached from an array copy, then each
   * given entry is attached. A null argument just detaches.
   */
  public void setJournal(final List<CashJournalDto> journal) {
    checkDisposed();
    for(CashJournalDto dto : internalGetJournal().toArray(new CashJournalDto[this.journal.size()])) {
      removeFromJournal(dto);
    }
    
    if(journal == null) {
      return;
    }
    
    for(CashJournalDto dto : journal) {
      addToJournal(dto);
    }
  }
  
  /**
   * Passes every event on to the base class's propertyChange, including events whose source is
   * this object.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    if (event.getSource() == this) {
    }
    super.propertyChange(event);
  }
}
