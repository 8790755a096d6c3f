/*
 * Models one dated conversion ratio for a currency as a JPA entity, linked to its McurrencyNames
 * owner and to the Mcurrency-typed expense rows that refer to it. Both links are two-sided: public
 * setters and add/remove methods change one side and call the other side's internal methods, which
 * edit the in-memory lists unchecked. Getters, setters and add/remove methods first call
 * checkDisposed, so use after dispose throws.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name = "MCURRENCY")
@SuppressWarnings("all")
public class Mcurrency extends BaseID implements IEntity {
  @Column(name = "CONVERSION_RATIO")
  private double conversion_ratio;
  
  /**
   * Only the date part is persisted.
   */
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date currencyDate;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CURRENCY_NAME_ID")
  private McurrencyNames currency_name;
  
  /**
   * The expense side owns the foreign key via its currency field; this list mirrors it and
   * cascades persist and merge only, so dropping an expense deletes nothing.
   */
  @JoinColumn(name = "EXPENSES_ID")
  @OneToMany(mappedBy = "currency", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<Mexpense_fact> expenses;
  
  public Mcurrency() {
    super();
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Repeated calls return here, so the base cleanup runs at most once.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public double getConversion_ratio() {
    checkDisposed();
    return this.conversion_ratio;
  }
  
  public void setConversion_ratio(final double conversion_ratio) {
    checkDisposed();
    this.conversion_ratio = conversion_ratio;
    
  }
  
  public Date getCurrencyDate() {
    checkDisposed();
    return this.currencyDate;
  }
  
  public void setCurrencyDate(final Date currencyDate) {
    checkDisposed();
    this.currencyDate = currencyDate;
    
  }
  
  public McurrencyNames getCurrency_name() {
    checkDisposed();
    return this.currency_name;
  }
  
  /**
   * The old owner drops this rate before the field changes, then the new owner adds it; null just
   * detaches. Re-setting the same owner removes and re-adds, leaving one entry.
   */
  public void setCurrency_name(final McurrencyNames currency_name) {
    checkDisposed();
    if(this.currency_name!=null) {
      // if the old value is lazy, this call fetches the real object
      this.currency_name.internalRemoveFromCurrencyRates(this);
    }
    internalSetCurrency_name(currency_name);
    if(this.currency_name!=null) {
      this.currency_name.internalAddToCurrencyRates(this);
    }
  }
  
  /**
   * Writes the field with no disposal check and no change to either owner's list.
   */
  public void internalSetCurrency_name(final McurrencyNames currency_name) {
     this.currency_name=currency_name;
  }
  
  public List<Mexpense_fact> getExpenses() {
    checkDisposed();
    // Read-only view; writes throw UnsupportedOperationException, so changes go through
    // addToExpenses or removeFromExpenses.
    return Collections.unmodifiableList(internalGetExpenses());
  }
  
  public void setExpenses(final List<Mexpense_fact> list) {
    // Iterates a copy because each removal may shrink the live list mid-loop.
    for (Mexpense_fact oldElement : new ArrayList<>(internalGetExpenses())) {
      removeFromExpenses(oldElement);
    }
    for (Mexpense_fact newElement : list) {
      addToExpenses(newElement);
    }
  }
  
  /**
   * Created on first access, so callers never see null.
   */
  public List<Mexpense_fact> internalGetExpenses() {
    if(this.expenses==null) {
    	this.expenses=new ArrayList<net.pelnono.app.pos.backoffice.entities.Mexpense_fact>();
    }
    return this.expenses;
  }
  
  public void addToExpenses(final Mexpense_fact element) {
    checkDisposed();
    // The list is not touched here; linking is delegated to the expense's setCurrency.
    element.setCurrency(this);
  }
  
  public void removeFromExpenses(final Mexpense_fact element) {
    checkDisposed();
    element.setCurrency(null);
  }
  
  public void internalAddToExpenses(final Mexpense_fact element) {
    // Duplicates are not checked, so adding one expense twice lists it twice.
    if (element == null) return;
    internalGetExpenses().add(element);
  }
  
  public void internalRemoveFromExpenses(final Mexpense_fact element) {
    internalGetExpenses().remove(element);
  }
  
  /**
   * Before deletion, each expense's currency link is cleared through a copy of the list.
   */
  @PreRemove
  protected void preRemove() {
    for (Mexpense_fact oldElement : new ArrayList<>(internalGetExpenses())) {
      removeFromExpenses(oldElement);
    }
  }
}
