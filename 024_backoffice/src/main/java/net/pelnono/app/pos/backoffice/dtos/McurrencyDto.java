/*
 * Holds one currency rate: a conversion ratio, a date, a reference to its currency name, and the
 * list of expense facts that use the rate. setCurrency_name keeps the name's currencyRates list in
 * step by removing this rate from the old name and adding it to the new one. The expenses list is
 * changed only by setting each expense's currency; internalAddToExpenses and
 * internalRemoveFromExpenses are the methods that mutate it and fire "expenses" events. Every
 * setter fires a property change event with the old and new values.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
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

/**
 * <p>
 * Model for currency rates
 * </p>
 * 
 */
@SuppressWarnings("all")
public class McurrencyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Conversion ratio of this currency rate.
   */
  private double conversion_ratio;
  
  /**
   * Date of the currency rate.
   */
  @Valid
  private Date currencyDate;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private McurrencyNamesDto currency_name;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Mexpense_factDto> expenses;
  
  public McurrencyDto() {
    // Called from the constructor so the expenses list exists before first use.
    installLazyCollections();
  }
  
  /**
   * Installs all lazy collections which may also hold non serializable collection implementations.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Expenses are linked through the child's "currency.id" path; the id is read through the
    // serializable lambda each time it is needed, not fixed now.
    expenses = new OppositeDtoList(MappingContext.getCurrent(), Mexpense_factDto.class, "currency.id", (Supplier & Serializable) ( ) -> getId(), this);
  }
  
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  /**
   * Disposes this object.
   */
  @Dispose
  public void dispose() {
    // Repeated dispose calls stop here.
    if(isDisposed())
      return;
    
    super.dispose();
  }
  
  /**
   * Conversion ratio of this currency rate.
   */
  public double getConversion_ratio() {
    return this.conversion_ratio;
  }
  
  /**
   * Conversion ratio of this currency rate.
   */
  public void setConversion_ratio(final double conversion_ratio) {
    // The old value is boxed so it can be passed to the event.
    Double old = this.conversion_ratio;
    this.conversion_ratio = conversion_ratio;
    firePropertyChange("conversion_ratio", old, conversion_ratio);
  }
  
  /**
   * Date of the currency rate.
   */
  public Date getCurrencyDate() {
    return this.currencyDate;
  }
  
  /**
   * Date of the currency rate.
   */
  public void setCurrencyDate(final Date currencyDate) {
    // The Date reference itself is stored, so later changes to the passed Date object show through
    // getCurrencyDate.
    Date old = this.currencyDate;
    this.currencyDate = currencyDate;
    firePropertyChange("currencyDate", old, currencyDate);
  }
  
  public McurrencyNamesDto getCurrency_name() {
    return this.currency_name;
  }
  
  public void setCurrency_name(final McurrencyNamesDto currency_name) {
    
    // Throws on a disposed rate before either currency name is touched.
    checkDisposed();
    
    // The old name drops this rate before the field changes. Example: moving from name X to Y
    // calls X.internalRemoveFromCurrencyRates(this), stores Y, then calls
    // Y.internalAddToCurrencyRates(this).
    if (this.currency_name != null) {
      this.currency_name.internalRemoveFromCurrencyRates(this);
    }
    // set new value
    internalSetCurrency_name(currency_name);
    // register with the opposite side
    if (this.currency_name != null) {
      // Reads the updated field, so a null argument registers the rate with no name.
      this.currency_name.internalAddToCurrencyRates(this);
    }
  }
  
  /**
   * Stores and fires "currency_name" only, without touching any name's currencyRates list.
   */
  public void internalSetCurrency_name(final McurrencyNamesDto currency_name) {
    McurrencyNamesDto old = this.currency_name;
    this.currency_name = currency_name;
    firePropertyChange("currency_name", old, currency_name);
  }
  
  public List<Mexpense_factDto> getExpenses() {
    // Read-only view; changes go through addToExpenses, removeFromExpenses or setExpenses.
    return Collections.unmodifiableList(internalGetExpenses());
  }
  
  public List<Mexpense_factDto> internalGetExpenses() {
    // A null field becomes an empty ArrayList, so callers never receive null.
    if (expenses == null) {
      expenses = new java.util.ArrayList<Mexpense_factDto>();
    }
    return expenses;
  }
  
  public void addToExpenses(final Mexpense_factDto mexpense_factDto) {
    
    // Throws on a disposed rate, then sets the expense's currency to this; the list is not touched
    // here.
    checkDisposed();
    // set directly the container value so the new value is available for
    // the opposite property
    mexpense_factDto.setCurrency(this);
  }
  
  /**
   * Detaches by clearing the expense's currency reference.
   */
  public void removeFromExpenses(final Mexpense_factDto mexpense_factDto) {
    
    checkDisposed();
    // set directly the container value so the old value is available for
    // the opposite property
    mexpense_factDto.setCurrency(null);
  }
  
  public void internalAddToExpenses(final Mexpense_factDto mexpense_factDto) {
    // Adds are skipped entirely in mapping mode; otherwise the old contents are copied before the
    // add so the event can report them.
    if (!MappingContext.isMappingMode()) {
      java.util.List<Mexpense_factDto> oldList = null;
      if ((internalGetExpenses() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetExpenses()).copy();
      } else {
      	oldList = new java.util.ArrayList<Mexpense_factDto>(internalGetExpenses());
      }
      internalGetExpenses().add(mexpense_factDto);
      firePropertyChange("expenses", oldList, internalGetExpenses());
    }
  }
  
  public void internalRemoveFromExpenses(final Mexpense_factDto mexpense_factDto) {
    if (!MappingContext.isMappingMode()) {
      java.util.List<Mexpense_factDto> oldList = null;
      if ((internalGetExpenses() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetExpenses()).copy();
      } else {
      	oldList = new java.util.ArrayList<Mexpense_factDto>(internalGetExpenses());
      }
      internalGetExpenses().remove(mexpense_factDto);
      firePropertyChange("expenses", oldList, internalGetExpenses());
    } else {
      // In mapping mode the expense is removed without an event.
      internalGetExpenses().remove(mexpense_factDto);
    }
  }
  
  public void setExpenses(final List<Mexpense_factDto> expenses) {
    checkDisposed();
    // Iterates over an array copy because each removeFromExpenses call may shrink the list.
    for (final Mexpense_factDto e : internalGetExpenses().toArray(new Mexpense_factDto[this.expenses.size()])) {
      removeFromExpenses(e);
    }
    // A null argument leaves the rate with no expenses.
    if (expenses == null) {
      return;
    }
    for (final Mexpense_factDto e : expenses) {
      addToExpenses(e);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
