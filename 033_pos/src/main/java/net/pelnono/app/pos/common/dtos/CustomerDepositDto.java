/*
 * Holds one customer's deposit for a business year: amounts deposited, used and withdrawn, a
 * determination date, a domain key, a lazily resolved customer and two child lists of cash-slip
 * withdrawals and deposit chargings. Every setter except the one for withdrawn checks disposal,
 * logs at debug level and fires a property change with old and new values. The public add and
 * remove methods only set or clear the child's deposit reference. The list itself changes only
 * through the internal add and remove methods, which snapshot the old contents so listeners get
 * distinct old and new values. The constructor must install the lazy lists before any list method
 * is used.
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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CustomerDepositDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared static logger used only for debug traces of property changes and access after disposal.
   */
  private static Logger log = LoggerFactory.getLogger(CustomerDepositDto.class);

  /**
   * Many-to-one reference, filled on demand by getCustomer rather than eagerly.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerDto customer;

  /**
   * Marks that the customer was either resolved or set explicitly, so getCustomer never resolves
   * twice and never overwrites a value set through setCustomer, including null.
   */
  @Hidden
  private boolean $$customerResolved;

  private int businessYear;

  private double deposit;

  private double used;

  @Valid
  private Date determined;

  /**
   * Replaced in installLazyCollections by a list that loads the cash slips whose deposit.id equals
   * this DTO's id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipDto> withdrawals;

  /**
   * Loaded the same way as withdrawals, from deposit charges whose deposit.id matches this DTO's
   * id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<DepositChargeDto> chargings;

  /**
   * Rank-0 domain key, hidden from the UI by annotation.
   */
  @DomainKey(rank = 0)
  @Hidden
  private String dkname;

	/**
	 * Plain amount with no annotations; its getter skips the disposal check and its setter skips
	 * the debug trace.
	 */
	private double withdrawn;


  /**
   * This is a default constructor, which is initializing lists and simple attributes only.
   */
  public CustomerDepositDto() {
    // Must run after the base constructor so the opposite lists can take this object's mapping
    // context.
    installLazyCollections();
  }

  /**
   * Creates lazy initialized one to many manyCollections. 
   */
  protected void installLazyCollections() {
    // Base collections are installed first, then both child lists are built with the filter path
    // deposit.id.
    super.installLazyCollections();
    // The id is read through a supplier at query time, so an id assigned after construction is
    // still used. The intersection cast to Serializable lets the list be serialized together with
    // the DTO.
    withdrawals = new OppositeDtoList<CashSlipDto>(getMappingContext(), CashSlipDto.class, "deposit.id", (Supplier<Object> & Serializable)() -> getId(), this);
    chargings = new OppositeDtoList<DepositChargeDto>(getMappingContext(), DepositChargeDto.class, "deposit.id", (Supplier<Object> & Serializable)() -> getId(), this);
    
  }
  
  /**
   * Throws for writes and list access after dispose; scalar getters only log in that case.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returning early makes repeated dispose calls harmless.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  
  public McustomerDto getCustomer() {
  	checkDisposed();
     
    // Resolution is attempted only while nothing was resolved or set and the field is still null.
    if (!$$customerResolved && customer == null) {  
    	
    	/**  
         * Check if it is mapping mode. In mapping mode the lazy resolving mechanism is used for one to one and many to one references.   
         */
        if (!$$customerResolved && entityDetached != null && 
        !getMappingContext().isToEntityMapping()) {
        	// The flag is set before resolving, so a null result is not retried on later calls.
        	$$customerResolved = true;
            org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(
            getMappingContext(),
            this.entityDetached,
            this.getClass(),
            net.pelnono.app.pos.common.dtos.McustomerDto.class,
            "customer"
            );
            this.customer = (net.pelnono.app.pos.common.dtos.McustomerDto)resolver.resolve();
        }
    }
    return this.customer;
  }
  
  public void setCustomer(McustomerDto customer) {
  checkDisposed();  
  // Marking the reference resolved here keeps a later getCustomer from replacing the value with a
  // lazily loaded one.
  $$customerResolved = true;
    // Uses identity comparison only to decide whether to log; the event is fired either way.
    if (log.isDebugEnabled() && this.customer != customer) {
      log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer, customer,
          propertyChangeSupport.getPropertyChangeListeners().length);
    }
    McustomerDto oldCustomer = this.customer;
    this.customer = customer;
    firePropertyChange("customer", oldCustomer, customer);
  }
  
  public boolean is$$customerResolved() {
    return $$customerResolved;
  }
  
  
  public int getBusinessYear() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.businessYear;
  }
  
  public void setBusinessYear(int businessYear) {
  checkDisposed();  
    if (log.isDebugEnabled() && this.businessYear != businessYear) {
      log.debug("firePropertyChange(\"businessYear\", {}, {}, {} ) to {} listeners", hashCode(), this.businessYear, businessYear,
          propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed because the event carries old and new values as objects; the same applies to the other
    // numeric setters.
    Integer oldBusinessYear = this.businessYear;
    this.businessYear = businessYear;
    firePropertyChange("businessYear", oldBusinessYear, businessYear);
  }
  
  
  public double getDeposit() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.deposit;
  }
  
  public void setDeposit(double deposit) {
  checkDisposed();  
    if (log.isDebugEnabled() && this.deposit != deposit) {
      log.debug("firePropertyChange(\"deposit\", {}, {}, {} ) to {} listeners", hashCode(), this.deposit, deposit,
          propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldDeposit = this.deposit;
    this.deposit = deposit;
    firePropertyChange("deposit", oldDeposit, deposit);
  }
  
  
  public double getUsed() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.used;
  }
  
  public void setUsed(double used) {
  checkDisposed();  
    if (log.isDebugEnabled() && this.used != used) {
      log.debug("firePropertyChange(\"used\", {}, {}, {} ) to {} listeners", hashCode(), this.used, used,
          propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldUsed = this.used;
    this.used = used;
    firePropertyChange("used", oldUsed, used);
  }
  
  
  public Date getDetermined() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.determined;
  }
  
  public void setDetermined(Date determined) {
  checkDisposed();  
    if (log.isDebugEnabled() && this.determined != determined) {
      log.debug("firePropertyChange(\"determined\", {}, {}, {} ) to {} listeners", hashCode(), this.determined, determined,
          propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldDetermined = this.determined;
    this.determined = determined;
    firePropertyChange("determined", oldDetermined, determined);
  }
  
  
  public List<CashSlipDto> getWithdrawals() {
    checkDisposed();
        // Returns a read-only view, so callers must change membership through addToWithdrawals or
        // removeFromWithdrawals.
        return Collections.unmodifiableList(internalGetWithdrawals());
  }
  
  /**
   * Internal mechanism to get withdrawals.  
   */
  public List<CashSlipDto> internalGetWithdrawals() {
    // Falls back to an empty ArrayList if the lazy list was never installed, so callers never
    // receive null.
    if (this.withdrawals == null) {
      this.withdrawals = new ArrayList<CashSlipDto>();
    }
    return this.withdrawals;
  }
  
  public void addToWithdrawals(CashSlipDto cashSlipDto) {
  checkDisposed();  
    // Adds only by pointing the slip's deposit at this object; this method never touches the list
    // directly.
    cashSlipDto.setDeposit(this);
  }
  
  public void removeFromWithdrawals(CashSlipDto cashSlipDto) {
  checkDisposed();  
    // Removes by clearing the slip's deposit reference rather than editing the list here.
    cashSlipDto.setDeposit(null);
  }
  
  /**  
   * Internal mechanism, which is used to add withdrawals to the list 
   * without adding the CustomerDeposit reference in withdrawals by calling setDeposit.
   */
  public void internalAddToWithdrawals(CashSlipDto cashSlipDto) {
    // Outside mapping mode the element is added and an event fired. In mapping mode nothing is
    // added at all, unlike internalRemoveFromWithdrawals, which still removes.
    if (!MappingContext.isMappingMode()) {
      List<CashSlipDto> oldList = null;
   Object oldValue = null;
  // The old value is copied before the change, so listeners see two different lists. An opposite
  // list supplies its own copy, and any other list is copied into an ArrayList.
  if (internalGetWithdrawals() instanceof AbstractOppositeDtoList) {
   oldValue = (((AbstractOppositeDtoList<CashSlipDto>)internalGetWithdrawals()).copy());
  } else {
   oldValue = new ArrayList<CashSlipDto>(internalGetWithdrawals());
  }
      internalGetWithdrawals().add(cashSlipDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"withdrawals\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetWithdrawals(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      // The new value is the live list, not a copy.
      firePropertyChange("withdrawals", oldValue , internalGetWithdrawals());
    }
  }
  
  /**
   * Internal mechanism, which is used to remove withdrawals from the list 
   * without removing the CustomerDeposit reference in withdrawals by calling setDeposit.
   */
  public void internalRemoveFromWithdrawals(CashSlipDto cashSlipDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashSlipDto> oldList = null;
   Object oldValue = null;
  if (internalGetWithdrawals() instanceof AbstractOppositeDtoList) {
   oldValue = (((AbstractOppositeDtoList<CashSlipDto>)internalGetWithdrawals()).copy());
  } else {
   oldValue = new ArrayList<CashSlipDto>(internalGetWithdrawals());
  }
      internalGetWithdrawals().remove(cashSlipDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"withdrawals\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetWithdrawals(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("withdrawals", oldValue , internalGetWithdrawals());
    } else {
      // In mapping mode the element is removed without any event.
      internalGetWithdrawals().remove(cashSlipDto);
    }
  }
  
  /**
   * Sets the given list withdrawals to the reference list withdrawals. 
   * The list items, which are removed from the reference list 
   * are removing their CustomerDeposit reference. 
   * The list items, which are added to the reference list 
   * are setting their CustomerDeposit reference to this object.
   */
  public void setWithdrawals(List<CashSlipDto> withdrawals) {
  checkDisposed();  
    // internalGetWithdrawals runs first, so the field is non-null when size() is read. Iterating
    // an array snapshot lets each slip be detached even if the list changes meanwhile.
    for(CashSlipDto dto : this.internalGetWithdrawals().toArray(new CashSlipDto[this.withdrawals.size()])) {
      this.removeFromWithdrawals(dto);
    }
    // A null argument just leaves the list cleared.
    if (withdrawals == null) {
      return;
    }
    for(CashSlipDto dto : withdrawals) {
      addToWithdrawals(dto);
    }
  }
  
  public List<DepositChargeDto> getChargings() {
    checkDisposed();
        // Same read-only view rule as getWithdrawals, applied to charges.
        return Collections.unmodifiableList(internalGetChargings());
  }
  
  /**
   * Internal mechanism to get chargings.  
   */
  public List<DepositChargeDto> internalGetChargings() {
    if (this.chargings == null) {
      this.chargings = new ArrayList<DepositChargeDto>();
    }
    return this.chargings;
  }
  
  public void addToChargings(DepositChargeDto depositChargeDto) {
  checkDisposed();  
    // As with withdrawals, membership is expressed through the charge's deposit reference.
    depositChargeDto.setDeposit(this);
  }
  
  public void removeFromChargings(DepositChargeDto depositChargeDto) {
  checkDisposed();  
    depositChargeDto.setDeposit(null);
  }
  
  /**  
   * Internal mechanism, which is used to add chargings to the list 
   * without adding the CustomerDeposit reference in chargings by calling setDeposit.
   */
  public void internalAddToChargings(DepositChargeDto depositChargeDto) {
    // Mirrors internalAddToWithdrawals: in mapping mode the charge is not added and no event
    // fires.
    if (!MappingContext.isMappingMode()) {
      List<DepositChargeDto> oldList = null;
   Object oldValue = null;
  // Snapshot taken before the add so the event's old and new values differ.
  if (internalGetChargings() instanceof AbstractOppositeDtoList) {
   oldValue = (((AbstractOppositeDtoList<DepositChargeDto>)internalGetChargings()).copy());
  } else {
   oldValue = new ArrayList<DepositChargeDto>(internalGetChargings());
  }
      internalGetChargings().add(depositChargeDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"chargings\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetChargings(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("chargings", oldValue , internalGetChargings());
    }
  }
  
  /**
   * Internal mechanism, which is used to remove chargings from the list 
   * without removing the CustomerDeposit reference in chargings by calling setDeposit.
   */
  public void internalRemoveFromChargings(DepositChargeDto depositChargeDto) {
    if (!MappingContext.isMappingMode()) {
      List<DepositChargeDto> oldList = null;
   Object oldValue = null;
  // Same pre-change copy as for adding, used as the event's old value.
  if (internalGetChargings() instanceof AbstractOppositeDtoList) {
   oldValue = (((AbstractOppositeDtoList<DepositChargeDto>)internalGetChargings()).copy());
  } else {
   oldValue = new ArrayList<DepositChargeDto>(internalGetChargings());
  }
      internalGetChargings().remove(depositChargeDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"chargings\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetChargings(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("chargings", oldValue , internalGetChargings());
    } else {
      // In mapping mode the charge is removed silently.
      internalGetChargings().remove(depositChargeDto);
    }
  }
  
  /**
   * Sets the given list chargings to the reference list chargings. 
   * The list items, which are removed from the reference list 
   * are removing their CustomerDeposit reference. 
   * The list items, which are added to the reference list 
   * are setting their CustomerDeposit reference to this object.
   */
  public void setChargings(List<DepositChargeDto> chargings) {
  checkDisposed();  
    // The array snapshot guards the loop against changes to the list while each charge is
    // detached; null input only clears.
    for(DepositChargeDto dto : this.internalGetChargings().toArray(new DepositChargeDto[this.chargings.size()])) {
      this.removeFromChargings(dto);
    }
    if (chargings == null) {
      return;
    }
    for(DepositChargeDto dto : chargings) {
      addToChargings(dto);
    }
  }
  
  public String getDkname() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.dkname;
  }
  
  public void setDkname(String dkname) {
  checkDisposed();  
    // Reference comparison, so equal but distinct strings are still logged as a change.
    if (log.isDebugEnabled() && this.dkname != dkname) {
      log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners", hashCode(), this.dkname, dkname,
          propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldDkname = this.dkname;
    this.dkname = dkname;
    firePropertyChange("dkname", oldDkname, dkname);
  }
  

	/**
	 * Readable after dispose without any warning, unlike the other scalar getters.
	 */
	public double getWithdrawn() {
		return withdrawn;
	}

	public void setWithdrawn(double withdrawn) {
		checkDisposed();
		Double oldWithdrawn = this.withdrawn;
		this.withdrawn = withdrawn;
		// Fires without the debug trace the other setters emit.
		firePropertyChange("withdrawn", oldWithdrawn, withdrawn);
	}

	/**
	 * Every received event is passed unchanged to the base class handling.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
	Object source = event.getSource();

		super.propertyChange(event);
	}
	 
}
