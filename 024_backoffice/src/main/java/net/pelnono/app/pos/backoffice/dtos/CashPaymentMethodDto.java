/*
 * Holds the settings of one payment method as a bindable data object: each scalar setter stores
 * the value and reports it through firePropertyChange with the old and new value. Five child
 * collections are built in installLazyCollections as opposite-side lists tied to this object's id,
 * while the register is a single parent reference. Relationship changes are split in two steps:
 * the public add and remove methods only set or clear the back-reference on the child, and the
 * internal add and remove methods edit this object's list and fire the list event. The public
 * relationship methods throw once the object is disposed.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * The class registers as a PropertyChangeListener, but propertyChange at the end only hands events
 * on to the base class.
 */
@SuppressWarnings("all")
public class CashPaymentMethodDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Used as the domain key; setNum does no check, so null or duplicate values are stored as given.
   */
  @DomainKey
  private String num;
  
  @DomainDescription
  private String name;
  
  /**
   * The picker is named by a string holding a class and method path, so renaming that method is
   * not caught at compile time.
   */
  @Properties(properties = { @Property(key = "functionImagePicker", value = "net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap") })
  private String imageName;
  
  private double lowerLimit;
  
  private boolean openDrawer;
  
  private boolean paymentTerminal;
  
  private boolean geldKarte;
  
  private boolean usePin;
  
  private boolean checkonline;
  
  private boolean ptDecision;
  
  /**
   * Like the other four lists, this field is assigned during construction by
   * installLazyCollections; FilterDepth 0 applies to each relationship field here.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentDto> payments;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<McustomerDto> customers;
  
  /**
   * Single parent reference; setRegister keeps it in step with the register's own payment method
   * list, while internalSetRegister changes only this field.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDto register;
  
  private int ordering;
  
  private boolean closing_show;
  
  private boolean closing_count;
  
  private boolean inout_show;
  
  private boolean inout_count;
  
  private boolean bill;
  
  private boolean changeA;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerSumDto> sums;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerSumInOutDto> suminout;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ExcludedPayMethodsDto> excludedCustomers;
  
  private boolean signaturePad;
  
  /**
   * Calls installLazyCollections so the relationship lists exist as soon as the object does; the
   * base class setup runs first inside that method.
   */
  public CashPaymentMethodDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Each list is told the child type, the child's path back to this object (here
    // methodOfPayment.id) and a supplier of getId(), which reads the id each time it is called
    // instead of fixing the current value. The intersection cast makes the lambda Serializable, as
    // the class itself is, and the final argument hands this object to the list.
    payments = new OppositeDtoList<CashPaymentDto>(
    		MappingContext.getCurrent(), CashPaymentDto.class, "methodOfPayment.id", 
    		(Supplier<Object> & Serializable) () -> getId(), this);
    customers = new OppositeDtoList<McustomerDto>(
    		MappingContext.getCurrent(), McustomerDto.class, "standardPayMethod.id", 
    		(Supplier<Object> & Serializable) () -> getId(), this);
    // sums, suminout and excludedCustomers share the path method.id, each on its own child type.
    sums = new OppositeDtoList<CashDrawerSumDto>(
    		MappingContext.getCurrent(), CashDrawerSumDto.class, "method.id", 
    		(Supplier<Object> & Serializable) () -> getId(), this);
    suminout = new OppositeDtoList<CashDrawerSumInOutDto>(
    		MappingContext.getCurrent(), CashDrawerSumInOutDto.class, "method.id", 
    		(Supplier<Object> & Serializable) () -> getId(), this);
    excludedCustomers = new OppositeDtoList<ExcludedPayMethodsDto>(
    		MappingContext.getCurrent(), ExcludedPayMethodsDto.class, "method.id", 
    		(Supplier<Object> & Serializable) () -> getId(), this);
  }
  
  /**
   * Guard for the public relationship methods; the message includes this object's toString. Scalar
   * setters and the internal list methods do not call it, so they still run after disposal.
   */
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Returns early when already disposed, so repeat calls do not reach super.dispose again once
   * isDisposed reports true.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) { 
      return; 
    }
    super.dispose();
  }
  
  public String getNum() {
    return num;
  }
  
  public void setNum(final String num) {
    String oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, num);
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(final String name) {
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  public String getImageName() {
    return imageName;
  }
  
  public void setImageName(final String imageName) {
    String oldImageName = this.imageName;
    this.imageName = imageName;
    firePropertyChange("imageName", oldImageName, imageName);
  }
  
  public double getLowerLimit() {
    return lowerLimit;
  }
  
  /**
   * The old primitive is boxed into a Double so firePropertyChange gets objects; for example
   * changing 2.5 to 5.0 fires lowerLimit with old 2.5 and new 5.0. No range is enforced, so
   * negative limits are stored as given.
   */
  public void setLowerLimit(final double lowerLimit) {
    Double oldLowerLimit = this.lowerLimit;
    this.lowerLimit = lowerLimit;
    firePropertyChange("lowerLimit", oldLowerLimit, lowerLimit);
  }
  
  public boolean getOpenDrawer() {
    return openDrawer;
  }
  
  public void setOpenDrawer(final boolean openDrawer) {
    Boolean oldOpenDrawer = this.openDrawer;
    this.openDrawer = openDrawer;
    firePropertyChange("openDrawer", oldOpenDrawer, openDrawer);
  }
  
  public boolean getPaymentTerminal() {
    return paymentTerminal;
  }
  
  public void setPaymentTerminal(final boolean paymentTerminal) {
    Boolean oldPaymentTerminal = this.paymentTerminal;
    this.paymentTerminal = paymentTerminal;
    firePropertyChange("paymentTerminal", oldPaymentTerminal, paymentTerminal);
  }
  
  public boolean getGeldKarte() {
    return geldKarte;
  }
  
  public void setGeldKarte(final boolean geldKarte) {
    Boolean oldGeldKarte = this.geldKarte;
    this.geldKarte = geldKarte;
    firePropertyChange("geldKarte", oldGeldKarte, geldKarte);
  }
  
  public boolean getUsePin() {
    return usePin;
  }
  
  public void setUsePin(final boolean usePin) {
    Boolean oldUsePin = this.usePin;
    this.usePin = usePin;
    firePropertyChange("usePin", oldUsePin, usePin);
  }
  
  public boolean getCheckonline() {
    return checkonline;
  }
  
  public void setCheckonline(final boolean checkonline) {
    Boolean oldCheckonline = this.checkonline;
    this.checkonline = checkonline;
    firePropertyChange("checkonline", oldCheckonline, checkonline);
  }
  
  public boolean getPtDecision() {
    return ptDecision;
  }
  
  public void setPtDecision(final boolean ptDecision) {
    Boolean oldPtDecision = this.ptDecision;
    this.ptDecision = ptDecision;
    firePropertyChange("ptDecision", oldPtDecision, ptDecision);
  }
  
  /**
   * Read-only view over the live list: callers see later changes, but any add or remove on the
   * view throws UnsupportedOperationException, so changes go through addToPayments or
   * removeFromPayments.
   */
  public List<CashPaymentDto> getPayments() {
    return  Collections.unmodifiableList(internalGetPayments());
  }
  
  /**
   * Returns the live list, not a copy. If the field is null it is replaced by an empty plain
   * ArrayList, which is not an opposite-side list like the one built in the constructor.
   */
  public List<CashPaymentDto> internalGetPayments() {
    if(payments == null) {
      payments = new ArrayList<CashPaymentDto>();
    } 
    return this.payments;
  }
  
  /**
   * Does not touch this list; it only points the payment at this method through
   * setMethodOfPayment, and the list itself is edited by internalAddToPayments.
   */
  public void addToPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();
    cashPaymentDto.setMethodOfPayment(this);
  }
  
  /**
   * Clears the payment's back-reference by passing null to setMethodOfPayment; the matching
   * removal from this list is done by internalRemoveFromPayments.
   */
  public void removeFromPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();
    cashPaymentDto.setMethodOfPayment(null);
  }
  
  /**
   * Outside mapping mode, snapshots the list, adds the item and fires payments with the snapshot
   * as old value and the live list as new value. In mapping mode the method does nothing.
   */
  public void internalAddToPayments(final CashPaymentDto cashPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null; 
      Object previous;
      // The lazy list is copied through its own copy(), a plain list through the ArrayList
      // constructor; either way the snapshot is taken before the add, so the event's old and new
      // values are different objects instead of the same live list twice.
      if (internalGetPayments() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<CashPaymentDto>) internalGetPayments()).copy();
      } else {
        previous = new ArrayList(internalGetPayments());
      }
      internalGetPayments().add(cashPaymentDto);
      firePropertyChange("payments", previous, internalGetPayments());
    }
  }
  
  /**
   * Works like internalAddToPayments but with remove, which takes out only the first equal
   * element.
   */
  public void internalRemoveFromPayments(final CashPaymentDto cashPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null; 
      Object previous;
      if (internalGetPayments() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<CashPaymentDto>) internalGetPayments()).copy();
      } else {
        previous = new ArrayList(internalGetPayments());
      }
      internalGetPayments().remove(cashPaymentDto);
      firePropertyChange("payments", previous, internalGetPayments());
    } else {
      internalGetPayments().remove(cashPaymentDto);
    }
  }
  
  /**
   * Replaces the whole relationship: every current payment has its back-reference cleared, then
   * each given payment is pointed at this method. For example with current [a, b] and argument
   * [c], a and b get null and c gets this object. A null argument stops after the clearing step.
   */
  public void setPayments(final List<CashPaymentDto> payments) {
    checkDisposed();
    // Loops over an array snapshot so any removal from this list while the loop runs cannot
    // disturb the iteration; the array is sized from the field, which internalGetPayments,
    // evaluated first, has already filled if it was null.
    for(CashPaymentDto dto: internalGetPayments().toArray(new CashPaymentDto[this.payments.size()])) {
      removeFromPayments(dto);
    }
    if(payments == null) {
      return;
    }
    for(CashPaymentDto dto: payments) {
      addToPayments(dto);
    }
  }
  
  /**
   * Same pattern as the payments methods, with McustomerDto children linked through
   * setStandardPayMethod and events named customers.
   */
  public List<McustomerDto> getCustomers() {
    return  Collections.unmodifiableList(internalGetCustomers());
  }
  
  public List<McustomerDto> internalGetCustomers() {
    if(customers == null) {
      customers = new ArrayList<McustomerDto>();
    } 
    return this.customers;
  }
  
  public void addToCustomers(final McustomerDto mcustomerDto) {
    checkDisposed();
    mcustomerDto.setStandardPayMethod(this);
  }
  
  public void removeFromCustomers(final McustomerDto mcustomerDto) {
    checkDisposed();
    mcustomerDto.setStandardPayMethod(null);
  }
  
  public void internalAddToCustomers(final McustomerDto mcustomerDto) {
    if (!MappingContext.isMappingMode()) {
      List<McustomerDto> oldList = null; 
      Object previous;
      if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<McustomerDto>) internalGetCustomers()).copy();
      } else {
        previous = new ArrayList(internalGetCustomers());
      }
      internalGetCustomers().add(mcustomerDto);
      firePropertyChange("customers", previous, internalGetCustomers());
    }
  }
  
  public void internalRemoveFromCustomers(final McustomerDto mcustomerDto) {
    if (!MappingContext.isMappingMode()) {
      List<McustomerDto> oldList = null; 
      Object previous;
      if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<McustomerDto>) internalGetCustomers()).copy();
      } else {
        previous = new ArrayList(internalGetCustomers());
      }
      internalGetCustomers().remove(mcustomerDto);
      firePropertyChange("customers", previous, internalGetCustomers());
    } else {
      internalGetCustomers().remove(mcustomerDto);
    }
  }
  
  /**
   * Clears every current customer's standard payment method before setting it on each given
   * customer; a null argument stops after the clearing step.
   */
  public void setCustomers(final List<McustomerDto> customers) {
    checkDisposed();
    for(McustomerDto dto: internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
      removeFromCustomers(dto);
    }
    if(customers == null) {
      return;
    }
    for(McustomerDto dto: customers) {
      addToCustomers(dto);
    }
  }
  
  public CashRegisterDto getRegister() {
    return register;
  }
  
  /**
   * Order matters: the old register is told to drop this object before the field changes, because
   * after internalSetRegister the old reference is gone. Moving from R1 to R2 runs
   * R1.internalRemoveFromPaymentMethods(this), sets the field and fires register, then
   * R2.internalAddToPaymentMethods(this). Passing null performs only the removal and the field
   * change.
   */
  public void setRegister(final CashRegisterDto register) {
    checkDisposed();
    if (this.register != null) {
      this.register.internalRemoveFromPaymentMethods(this);
    }
    internalSetRegister(register);
    if (this.register != null) {
      this.register.internalAddToPaymentMethods(this);
    }
  }
  
  /**
   * Changes only this side and fires register; it does not update any register's list, so calling
   * it alone can leave the two sides disagreeing.
   */
  public void internalSetRegister(final CashRegisterDto register) {
    CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  }
  
  public int getOrdering() {
    return ordering;
  }
  
  /**
   * The int is boxed to Integer for the event; ordering has no range check, so zero, negative and
   * repeated values are all stored.
   */
  public void setOrdering(final int ordering) {
    Integer oldOrdering = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering", oldOrdering, ordering);
  }
  
  public boolean getClosing_show() {
    return closing_show;
  }
  
  public void setClosing_show(final boolean closing_show) {
    Boolean oldClosing_show = this.closing_show;
    this.closing_show = closing_show;
    firePropertyChange("closing_show", oldClosing_show, closing_show);
  }
  
  public boolean getClosing_count() {
    return closing_count;
  }
  
  public void setClosing_count(final boolean closing_count) {
    Boolean oldClosing_count = this.closing_count;
    this.closing_count = closing_count;
    firePropertyChange("closing_count", oldClosing_count, closing_count);
  }
  
  public boolean getInout_show() {
    return inout_show;
  }
  
  public void setInout_show(final boolean inout_show) {
    Boolean oldInout_show = this.inout_show;
    this.inout_show = inout_show;
    firePropertyChange("inout_show", oldInout_show, inout_show);
  }
  
  public boolean getInout_count() {
    return inout_count;
  }
  
  public void setInout_count(final boolean inout_count) {
    Boolean oldInout_count = this.inout_count;
    this.inout_count = inout_count;
    firePropertyChange("inout_count", oldInout_count, inout_count);
  }
  
  public boolean getBill() {
    return bill;
  }
  
  public void setBill(final boolean bill) {
    Boolean oldBill = this.bill;
    this.bill = bill;
    firePropertyChange("bill", oldBill, bill);
  }
  
  public boolean getChangeA() {
    return changeA;
  }
  
  public void setChangeA(final boolean changeA) {
    Boolean oldChangeA = this.changeA;
    this.changeA = changeA;
    firePropertyChange("changeA", oldChangeA, changeA);
  }
  
  /**
   * Same pattern as payments for CashDrawerSumDto children, linked through their setMethod and
   * reported as sums events.
   */
  public List<CashDrawerSumDto> getSums() {
    return  Collections.unmodifiableList(internalGetSums());
  }
  
  public List<CashDrawerSumDto> internalGetSums() {
    if(sums == null) {
      sums = new ArrayList<CashDrawerSumDto>();
    } 
    return this.sums;
  }
  
  public void addToSums(final CashDrawerSumDto cashDrawerSumDto) {
    checkDisposed();
    cashDrawerSumDto.setMethod(this);
  }
  
  public void removeFromSums(final CashDrawerSumDto cashDrawerSumDto) {
    checkDisposed();
    cashDrawerSumDto.setMethod(null);
  }
  
  public void internalAddToSums(final CashDrawerSumDto cashDrawerSumDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerSumDto> oldList = null; 
      Object previous;
      if (internalGetSums() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetSums()).copy();
      } else {
        previous = new ArrayList(internalGetSums());
      }
      internalGetSums().add(cashDrawerSumDto);
      firePropertyChange("sums", previous, internalGetSums());
    }
  }
  
  public void internalRemoveFromSums(final CashDrawerSumDto cashDrawerSumDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerSumDto> oldList = null; 
      Object previous;
      if (internalGetSums() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetSums()).copy();
      } else {
        previous = new ArrayList(internalGetSums());
      }
      internalGetSums().remove(cashDrawerSumDto);
      firePropertyChange("sums", previous, internalGetSums());
    } else {
      internalGetSums().remove(cashDrawerSumDto);
    }
  }
  
  public void setSums(final List<CashDrawerSumDto> sums) {
    checkDisposed();
    for(CashDrawerSumDto dto: internalGetSums().toArray(new CashDrawerSumDto[this.sums.size()])) {
      removeFromSums(dto);
    }
    if(sums == null) {
      return;
    }
    for(CashDrawerSumDto dto: sums) {
      addToSums(dto);
    }
  }
  
  /**
   * Same pattern for CashDrawerSumInOutDto children, also linked through setMethod, with events
   * named suminout.
   */
  public List<CashDrawerSumInOutDto> getSuminout() {
    return  Collections.unmodifiableList(internalGetSuminout());
  }
  
  public List<CashDrawerSumInOutDto> internalGetSuminout() {
    if(suminout == null) {
      suminout = new ArrayList<CashDrawerSumInOutDto>();
    } 
    return this.suminout;
  }
  
  public void addToSuminout(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    checkDisposed();
    cashDrawerSumInOutDto.setMethod(this);
  }
  
  public void removeFromSuminout(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    checkDisposed();
    cashDrawerSumInOutDto.setMethod(null);
  }
  
  public void internalAddToSuminout(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerSumInOutDto> oldList = null; 
      Object previous;
      if (internalGetSuminout() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<CashDrawerSumInOutDto>) internalGetSuminout()).copy();
      } else {
        previous = new ArrayList(internalGetSuminout());
      }
      internalGetSuminout().add(cashDrawerSumInOutDto);
      firePropertyChange("suminout", previous, internalGetSuminout());
    }
  }
  
  public void internalRemoveFromSuminout(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerSumInOutDto> oldList = null; 
      Object previous;
      if (internalGetSuminout() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<CashDrawerSumInOutDto>) internalGetSuminout()).copy();
      } else {
        previous = new ArrayList(internalGetSuminout());
      }
      internalGetSuminout().remove(cashDrawerSumInOutDto);
      firePropertyChange("suminout", previous, internalGetSuminout());
    } else {
      internalGetSuminout().remove(cashDrawerSumInOutDto);
    }
  }
  
  public void setSuminout(final List<CashDrawerSumInOutDto> suminout) {
    checkDisposed();
    for(CashDrawerSumInOutDto dto: internalGetSuminout().toArray(new CashDrawerSumInOutDto[this.suminout.size()])) {
      removeFromSuminout(dto);
    }
    if(suminout == null) {
      return;
    }
    for(CashDrawerSumInOutDto dto: suminout) {
      addToSuminout(dto);
    }
  }
  
  /**
   * Holds ExcludedPayMethodsDto children linked through their setMethod, following the same
   * pattern as sums, with events named excludedCustomers.
   */
  public List<ExcludedPayMethodsDto> getExcludedCustomers() {
    return  Collections.unmodifiableList(internalGetExcludedCustomers());
  }
  
  public List<ExcludedPayMethodsDto> internalGetExcludedCustomers() {
    if(excludedCustomers == null) {
      excludedCustomers = new ArrayList<ExcludedPayMethodsDto>();
    } 
    return this.excludedCustomers;
  }
  
  public void addToExcludedCustomers(final ExcludedPayMethodsDto excludedPayMethodsDto) {
    checkDisposed();
    excludedPayMethodsDto.setMethod(this);
  }
  
  public void removeFromExcludedCustomers(final ExcludedPayMethodsDto excludedPayMethodsDto) {
    checkDisposed();
    excludedPayMethodsDto.setMethod(null);
  }
  
  public void internalAddToExcludedCustomers(final ExcludedPayMethodsDto excludedPayMethodsDto) {
    if (!MappingContext.isMappingMode()) {
      List<ExcludedPayMethodsDto> oldList = null; 
      Object previous;
      if (internalGetExcludedCustomers() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<ExcludedPayMethodsDto>) internalGetExcludedCustomers()).copy();
      } else {
        previous = new ArrayList(internalGetExcludedCustomers());
      }
      internalGetExcludedCustomers().add(excludedPayMethodsDto);
      firePropertyChange("excludedCustomers", previous, internalGetExcludedCustomers());
    }
  }
  
  public void internalRemoveFromExcludedCustomers(final ExcludedPayMethodsDto excludedPayMethodsDto) {
    if (!MappingContext.isMappingMode()) {
      List<ExcludedPayMethodsDto> oldList = null; 
      Object previous;
      if (internalGetExcludedCustomers() instanceof AbstractOppositeDtoList) {
        previous = ((AbstractOppositeDtoList<ExcludedPayMethodsDto>) internalGetExcludedCustomers()).copy();
      } else {
        previous = new ArrayList(internalGetExcludedCustomers());
      }
      internalGetExcludedCustomers().remove(excludedPayMethodsDto);
      firePropertyChange("excludedCustomers", previous, internalGetExcludedCustomers());
    } else {
      internalGetExcludedCustomers().remove(excludedPayMethodsDto);
    }
  }
  
  /**
   * Clears the method reference on every current entry, then sets it on each given entry; a null
   * argument stops after the clearing step.
   */
  public void setExcludedCustomers(final List<ExcludedPayMethodsDto> excludedCustomers) {
    checkDisposed();
    for(ExcludedPayMethodsDto dto: internalGetExcludedCustomers().toArray(new ExcludedPayMethodsDto[this.excludedCustomers.size()])) {
      removeFromExcludedCustomers(dto);
    }
    if(excludedCustomers == null) {
      return;
    }
    for(ExcludedPayMethodsDto dto: excludedCustomers) {
      addToExcludedCustomers(dto);
    }
  }
  
  public boolean getSignaturePad() {
    return signaturePad;
  }
  
  public void setSignaturePad(final boolean signaturePad) {
    Boolean oldSignaturePad = this.signaturePad;
    this.signaturePad = signaturePad;
    firePropertyChange("signaturePad", oldSignaturePad, signaturePad);
  }
  
  /**
   * Passes each event on to the base class without handling any property here.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
