/*
 * Holds one cash register drawer session as a bindable data object: business day and a timestamp,
 * closed, transit, balanced and replaced flags, a lock date, single links to a cashier, a register
 * and a drawer, and lists of payments, journal entries and slips. Setters check for disposal, swap
 * the value and fire a property change with old and new values so bound listeners update. The
 * three single links load lazily from the detached entity on first read and are kept in step with
 * the other side through its internal add and remove methods. Within this class the lists are
 * mutated only by the internal add and remove methods, which snapshot the old list for the change
 * event.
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

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class CashRegisterDrawersDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
  
  /**
   * Shared by all instances; setters only build their debug messages when debug logging is on.
   */
  private static Logger log = LoggerFactory.getLogger(CashRegisterDrawersDto.class);
  
  @Valid
  private Date businessDay;
  
  @Valid
  private Date now;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashierDto cashier;
  
  /**
   * Set once the cashier link has been loaded or explicitly assigned; it stops getCashier from
   * loading again, even when the loaded value was null.
   */
  @Hidden
  private boolean $$cashierResolved;
  
  private boolean closed;
  
  private boolean transit;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDto register;
  
  @Hidden
  private boolean $$registerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerDto drawer;
  
  @Hidden
  private boolean $$drawerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentDto> payments;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashJournalDto> journal;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipDto> slips;

	/**
	 * These three properties use hand-written accessors below that skip the disposal logging and
	 * debug messages the other properties use.
	 */
	private boolean balanced;

	private java.util.Date locked;

	private boolean replaced;

  
  public CashRegisterDrawersDto() {
    // Installs the opposite-side lists at once, so the three collections are backed by lazy lists
    // from construction on.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Each list gets the child's back-reference path, here drawer.id, and a supplier instead of a
    // fixed id, so getId() is read when the supplier is called rather than now. The intersection
    // cast makes the lambda serializable along with this object.
    payments = new OppositeDtoList(getMappingContext(), CashPaymentDto.class, "drawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
    // Journal entries point back through regdrawer, not drawer, so their path differs from
    // payments and slips.
    journal = new OppositeDtoList(getMappingContext(), CashJournalDto.class, "regdrawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
    slips = new OppositeDtoList(getMappingContext(), CashSlipDto.class, "drawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
  }
  
  /**
   * Used by setters and link getters: any write after dispose fails fast with a RuntimeException,
   * while plain getters only log.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Repeated calls return at once, so the superclass disposal runs only from the first call that
    // finds the object not yet disposed.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public Date getBusinessDay() {
    // A read after disposal is logged at debug level but still returns the stored value.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return businessDay;
  }
  
  public void setBusinessDay(final Date businessDay) {
    checkDisposed();
    
    // This is a reference comparison: two distinct Date objects with the same time still count as
    // a change for this log line.
    if(log.isDebugEnabled() && this.businessDay != businessDay) {
      log.debug("firePropertyChange(\"businessDay\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), this.businessDay, businessDay, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // The old value is kept before the assignment so listeners receive both sides of the change.
    Date oldValue = this.businessDay;
    this.businessDay = businessDay;
    // notify all listeners
    firePropertyChange("businessDay", oldValue, businessDay);
  }
  
  public Date getNow() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return now;
  }
  
  public void setNow(final Date now) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.now != now) {
      log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), this.now, now, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Date oldValue = this.now;
    this.now = now;
    // notify all listeners
    firePropertyChange("now", oldValue, now);
  }
  
  public CashierDto getCashier() {
    checkDisposed();
    // Loads the cashier from the detached entity on first read only. Example: after mapping from
    // an entity, the first call finds the flag false, the field null, an entity present and no
    // mapping toward an entity, so it sets the flag, resolves and returns the result; a second
    // call goes straight to the return even if that result was null. With no detached entity the
    // flag stays false and later reads try again.
    if(!$$cashierResolved && this.cashier==null) {
      
      if(!$$cashierResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()) {
        // The flag is set before resolving so a null result is not resolved a second time.
        $$cashierResolved = true;
        LazyManyToOneResolver manyToOneResolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashierDto.class, "cashier");
        cashier = (CashierDto) manyToOneResolver.resolve();
      }
      return this.cashier;
    }
    return this.cashier;
  }
  
  public void setCashier(final CashierDto cashier) {
    checkDisposed();
    
    // Clearing a link that was never loaded first loads it, so the current cashier is known and
    // can drop this object from its list; otherwise the old side would keep a stale entry.
    if(cashier == null && !this.$$cashierResolved) {
      getCashier();
    }
    // Order matters: detach from the old cashier, assign, then attach to the new one. Assigning
    // the same cashier again removes this object and adds it back.
    if(this.cashier != null) {
      this.cashier.internalRemoveFromRegisterdrawers(this);
    }
    internalSetCashier(cashier);
    if(this.cashier != null) {
      this.cashier.internalAddToRegisterdrawers(this);
    }
  }
  
  /**
   * Assigns without touching the cashier's side; marking the link resolved means a later
   * getCashier never replaces an explicit value, null included, with a lazily loaded one.
   */
  public void internalSetCashier(final CashierDto cashier) {
    this.$$cashierResolved = true;
    if(log.isDebugEnabled() && this.cashier != cashier) {
      log.debug("firePropertyChange(\"cashier\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), this.cashier, cashier, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CashierDto oldValue = this.cashier;
    this.cashier = cashier;
    // notify all listeners
    firePropertyChange("cashier", oldValue, cashier);
  }
  
  public boolean is$$cashierResolved() {
    return this.$$cashierResolved;
  }
  
  public boolean getClosed() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return closed;
  }
  
  public void setClosed(final boolean closed) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.closed != closed) {
      log.debug("firePropertyChange(\"closed\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), this.closed, closed, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // The primitive is boxed because firePropertyChange is handed objects for old and new values.
    Boolean oldValue = this.closed;
    this.closed = closed;
    // notify all listeners
    firePropertyChange("closed", oldValue, closed);
  }
  
  public boolean getTransit() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return transit;
  }
  
  public void setTransit(final boolean transit) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.transit != transit) {
      log.debug("firePropertyChange(\"transit\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), this.transit, transit, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldValue = this.transit;
    this.transit = transit;
    // notify all listeners
    firePropertyChange("transit", oldValue, transit);
  }
  
  public CashRegisterDto getRegister() {
    checkDisposed();
    // Same load-once scheme as getCashier, using the register property of the detached entity.
    if(!$$registerResolved && this.register==null) {
      
      if(!$$registerResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()) {
        $$registerResolved = true;
        LazyManyToOneResolver manyToOneResolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashRegisterDto.class, "register");
        register = (CashRegisterDto) manyToOneResolver.resolve();
      }
      return this.register;
    }
    return this.register;
  }
  
  public void setRegister(final CashRegisterDto register) {
    checkDisposed();
    
    // Same detach, assign, attach order as setCashier, against the register's drawers list.
    if(register == null && !this.$$registerResolved) {
      getRegister();
    }
    if(this.register != null) {
      this.register.internalRemoveFromDrawers(this);
    }
    internalSetRegister(register);
    if(this.register != null) {
      this.register.internalAddToDrawers(this);
    }
  }
  
  public void internalSetRegister(final CashRegisterDto register) {
    this.$$registerResolved = true;
    if(log.isDebugEnabled() && this.register != register) {
      log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), this.register, register, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CashRegisterDto oldValue = this.register;
    this.register = register;
    // notify all listeners
    firePropertyChange("register", oldValue, register);
  }
  
  public boolean is$$registerResolved() {
    return this.$$registerResolved;
  }
  
  public CashDrawerDto getDrawer() {
    checkDisposed();
    // Same load-once scheme for the drawer link.
    if(!$$drawerResolved && this.drawer==null) {
      
      if(!$$drawerResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()) {
        $$drawerResolved = true;
        LazyManyToOneResolver manyToOneResolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashDrawerDto.class, "drawer");
        drawer = (CashDrawerDto) manyToOneResolver.resolve();
      }
      return this.drawer;
    }
    return this.drawer;
  }
  
  public void setDrawer(final CashDrawerDto drawer) {
    checkDisposed();
    
    // Same order as setCashier; the drawer's side is kept in step through its registers list.
    if(drawer == null && !this.$$drawerResolved) {
      getDrawer();
    }
    if(this.drawer != null) {
      this.drawer.internalRemoveFromRegisters(this);
    }
    internalSetDrawer(drawer);
    if(this.drawer != null) {
      this.drawer.internalAddToRegisters(this);
    }
  }
  
  public void internalSetDrawer(final CashDrawerDto drawer) {
    this.$$drawerResolved = true;
    if(log.isDebugEnabled() && this.drawer != drawer) {
      log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), this.drawer, drawer, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CashDrawerDto oldValue = this.drawer;
    this.drawer = drawer;
    // notify all listeners
    firePropertyChange("drawer", oldValue, drawer);
  }
  
  public boolean is$$drawerResolved() {
    return this.$$drawerResolved;
  }
  
  public List<CashPaymentDto> getPayments() {
    checkDisposed();
    // Returns a read-only view, so callers must go through the add and remove methods; later
    // changes made through them still show through the view.
    return Collections.unmodifiableList(internalGetPayments());
  }
  
  public List<CashPaymentDto> internalGetPayments() {
    // Falls back to a plain ArrayList if the field was never installed, so the internal methods
    // that go through here never see null.
    if (this.payments == null) {
      this.payments = new ArrayList<CashPaymentDto>();
    }
    return this.payments;
  }
  
  public void addToPayments(final CashPaymentDto cashpayment) {
    checkDisposed();
    // Does not touch the list directly; the link is made on the payment's side through its
    // setDrawer.
    cashpayment.setDrawer(this);	
  }
  
  public void removeFromPayments(final CashPaymentDto cashpayment) {
    checkDisposed();
    // Likewise leaves the list alone and clears the link on the payment's side.
    cashpayment.setDrawer(null);	
  }
  
  public void internalAddToPayments(final CashPaymentDto cashpayment) {
    // Skipped entirely in mapping mode: no element is added and no event fires while a mapping is
    // in progress.
    if (!MappingContext.isMappingMode()) { // in normal mode
      List<CashPaymentDto> oldList = null;
      // The before-list is a separate copy so listeners get two distinct lists to compare; firing
      // with one object as both old and new would hide the change. Opposite lists supply their own
      // copy(), any other list is copied into an ArrayList.
      if(internalGetPayments() instanceof AbstractOppositeDtoList) {
        oldList = (List<CashPaymentDto>) ((AbstractOppositeDtoList) internalGetPayments()).copy();
      } else {
        oldList = new ArrayList<CashPaymentDto>(internalGetPayments());
      }
      internalGetPayments().add(cashpayment);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), oldList, internalGetPayments(), propertyChangeSupport.getPropertyChangeListeners().length});
      }
      firePropertyChange("payments", oldList, internalGetPayments());
    }
  }
  
  public void internalRemoveFromPayments(final CashPaymentDto cashpayment) {
    if (!MappingContext.isMappingMode()) { // in normal mode
      List<CashPaymentDto> oldList = null;
      if(internalGetPayments() instanceof AbstractOppositeDtoList) {
        oldList = (List<CashPaymentDto>) ((AbstractOppositeDtoList) internalGetPayments()).copy();
      } else {
        oldList = new ArrayList<CashPaymentDto>(internalGetPayments());
      }
      internalGetPayments().remove(cashpayment);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), oldList, internalGetPayments(), propertyChangeSupport.getPropertyChangeListeners().length});
      }
      firePropertyChange("payments", oldList, internalGetPayments());
    } else {
      internalGetPayments().remove(cashpayment);
    }
  }
  
  public void setPayments(final List<CashPaymentDto> payments) {
    checkDisposed();
    
    // Loops over an array copy so removals during the loop cannot disturb it.
    // internalGetPayments() runs before the argument is evaluated, so this.payments is not null
    // when its size is read. Example: with two payments held and three passed in, both are
    // detached and then each of the three is attached; a null argument only clears.
    for(CashPaymentDto obj: internalGetPayments().toArray(new CashPaymentDto[this.payments.size()])) {
      removeFromPayments(obj);
    }
    if(payments == null) {
      return;
    }
    for(CashPaymentDto obj : payments) {
      addToPayments(obj);
    }
  }
  
  public List<CashJournalDto> getJournal() {
    checkDisposed();
    // Journal access mirrors payments, with each entry linked back through its regdrawer.
    return Collections.unmodifiableList(internalGetJournal());
  }
  
  public List<CashJournalDto> internalGetJournal() {
    if (this.journal == null) {
      this.journal = new ArrayList<CashJournalDto>();
    }
    return this.journal;
  }
  
  public void addToJournal(final CashJournalDto cashjournal) {
    checkDisposed();
    // Links through setRegdrawer, matching the regdrawer.id path of the lazy journal list.
    cashjournal.setRegdrawer(this);	
  }
  
  public void removeFromJournal(final CashJournalDto cashjournal) {
    checkDisposed();
    cashjournal.setRegdrawer(null);	
  }
  
  public void internalAddToJournal(final CashJournalDto cashjournal) {
    // Same mapping-mode rule as for payments: nothing is added and no event fires.
    if (!MappingContext.isMappingMode()) { // in normal mode
      List<CashJournalDto> oldList = null;
      if(internalGetJournal() instanceof AbstractOppositeDtoList) {
        oldList = (List<CashJournalDto>) ((AbstractOppositeDtoList) internalGetJournal()).copy();
      } else {
        oldList = new ArrayList<CashJournalDto>(internalGetJournal());
      }
      internalGetJournal().add(cashjournal);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"journal\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), oldList, internalGetJournal(), propertyChangeSupport.getPropertyChangeListeners().length});
      }
      firePropertyChange("journal", oldList, internalGetJournal());
    }
  }
  
  public void internalRemoveFromJournal(final CashJournalDto cashjournal) {
    // As with payments, the removal still happens in mapping mode, only the event is skipped.
    if (!MappingContext.isMappingMode()) { // in normal mode
      List<CashJournalDto> oldList = null;
      if(internalGetJournal() instanceof AbstractOppositeDtoList) {
        oldList = (List<CashJournalDto>) ((AbstractOppositeDtoList) internalGetJournal()).copy();
      } else {
        oldList = new ArrayList<CashJournalDto>(internalGetJournal());
      }
      internalGetJournal().remove(cashjournal);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"journal\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), oldList, internalGetJournal(), propertyChangeSupport.getPropertyChangeListeners().length});
      }
      firePropertyChange("journal", oldList, internalGetJournal());
    } else {
      internalGetJournal().remove(cashjournal);
    }
  }
  
  public void setJournal(final List<CashJournalDto> journal) {
    checkDisposed();
    
    // Same clear-then-add order as setPayments, iterating an array copy.
    for(CashJournalDto obj: internalGetJournal().toArray(new CashJournalDto[this.journal.size()])) {
      removeFromJournal(obj);
    }
    if(journal == null) {
      return;
    }
    for(CashJournalDto obj : journal) {
      addToJournal(obj);
    }
  }
  
  public List<CashSlipDto> getSlips() {
    checkDisposed();
    // Slips mirror payments exactly, including the drawer back-reference.
    return Collections.unmodifiableList(internalGetSlips());
  }
  
  public List<CashSlipDto> internalGetSlips() {
    if (this.slips == null) {
      this.slips = new ArrayList<CashSlipDto>();
    }
    return this.slips;
  }
  
  public void addToSlips(final CashSlipDto cashslip) {
    checkDisposed();
    cashslip.setDrawer(this);	
  }
  
  public void removeFromSlips(final CashSlipDto cashslip) {
    checkDisposed();
    cashslip.setDrawer(null);	
  }
  
  public void internalAddToSlips(final CashSlipDto cashslip) {
    // Mapping mode skips the add and its event here as well.
    if (!MappingContext.isMappingMode()) { // in normal mode
      List<CashSlipDto> oldList = null;
      if(internalGetSlips() instanceof AbstractOppositeDtoList) {
        oldList = (List<CashSlipDto>) ((AbstractOppositeDtoList) internalGetSlips()).copy();
      } else {
        oldList = new ArrayList<CashSlipDto>(internalGetSlips());
      }
      internalGetSlips().add(cashslip);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), oldList, internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length});
      }
      firePropertyChange("slips", oldList, internalGetSlips());
    }
  }
  
  public void internalRemoveFromSlips(final CashSlipDto cashslip) {
    // Removal goes ahead in mapping mode without an event, as for the other lists.
    if (!MappingContext.isMappingMode()) { // in normal mode
      List<CashSlipDto> oldList = null;
      if(internalGetSlips() instanceof AbstractOppositeDtoList) {
        oldList = (List<CashSlipDto>) ((AbstractOppositeDtoList) internalGetSlips()).copy();
      } else {
        oldList = new ArrayList<CashSlipDto>(internalGetSlips());
      }
      internalGetSlips().remove(cashslip);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners" , new Object[]{hashCode(), oldList, internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length});
      }
      firePropertyChange("slips", oldList, internalGetSlips());
    } else {
      internalGetSlips().remove(cashslip);
    }
  }
  
  public void setSlips(final List<CashSlipDto> slips) {
    checkDisposed();
    
    // Detaches every current slip before attaching the new ones; a null argument leaves the list
    // cleared.
    for(CashSlipDto obj: internalGetSlips().toArray(new CashSlipDto[this.slips.size()])) {
      removeFromSlips(obj);
    }
    if(slips == null) {
      return;
    }
    for(CashSlipDto obj : slips) {
      addToSlips(obj);
    }
  }
  
	public boolean getBalanced() {
		// Unlike the other getters, no disposal check or log: reads after dispose return silently.
		return balanced;
	}

	public void setBalanced(boolean balanced) {
		// Still refuses writes after disposal but writes no debug log; the event carries the boxed
		// old value.
		checkDisposed();
		Boolean oldBalanced = this.balanced;
		this.balanced = balanced;
		firePropertyChange("balanced", oldBalanced, balanced);
	}

	public java.util.Date getLocked() {
		return locked;
	}

	public void setLocked(java.util.Date locked) {
		checkDisposed();
		// Stores the Date reference as given, so the old reference is what listeners receive as
		// the previous value.
		java.util.Date oldLocked = this.locked;
		this.locked = locked;
		firePropertyChange("locked", oldLocked, locked);
	}

	public boolean getReplaced() {
		return replaced;
	}

	public void setReplaced(boolean replaced) {
		checkDisposed();
		// Same pattern as setBalanced: disposal check, boxed old value, then the change event.
		Boolean oldReplaced = this.replaced;
		this.replaced = replaced;
		firePropertyChange("replaced", oldReplaced, replaced);
	}

  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    // Hands every event to the superclass handler; nothing specific to this drawer session is done
    // here.
    super.propertyChange(event);
  }
}
