/*
 * Models a named currency as a cached JPA entity holding its ISO code, name and countries text,
 * plus the Mcurrency rates that point at it. The rates link is two-sided: addToCurrencyRates and
 * removeFromCurrencyRates delegate to Mcurrency.setCurrency_name, which calls back into
 * internalRemoveFromCurrencyRates and internalAddToCurrencyRates to edit this list.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Cacheable
@Table(name = "MCURRENCY_NAMES")
@SuppressWarnings("all")
public class McurrencyNames extends BaseID implements IEntity {
  @Column(name = "ISO_CODE")
  private String isoCode;
  
  @DomainKey
  @Column(name = "NAME")
  private String name;
  
  @Column(name = "COUNTRIES")
  private String countries;
  
  @JoinColumn(name = "CURRENCY_RATES_ID")
  @OneToMany(mappedBy = "currency_name", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<Mcurrency> currencyRates;
  
  public McurrencyNames() {
    super();
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getIsoCode() {
    checkDisposed();
    return this.isoCode;
  }
  
  public void setIsoCode(final String isoCode) {
    checkDisposed();
    this.isoCode = isoCode;
    
  }
  
  public String getName() {
    checkDisposed();
    return this.name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    this.name = name;
    
  }
  
  public String getCountries() {
    checkDisposed();
    return this.countries;
  }
  
  public void setCountries(final String countries) {
    checkDisposed();
    this.countries = countries;
    
  }
  
  public List<Mcurrency> getCurrencyRates() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetCurrencyRates());
  }
  
  /**
   * Walks a copy because each removal edits the live list via the callback; a rate in both old and
   * new lists is detached and then relinked.
   */
  public void setCurrencyRates(final List<Mcurrency> list) {
    for (Mcurrency oldElement : new ArrayList<>(internalGetCurrencyRates())) {
      removeFromCurrencyRates(oldElement);
    }
    for (Mcurrency newElement : list) {
      addToCurrencyRates(newElement);
    }
  }
  
  /**
   * Created on first access, so callers never see null.
   */
  public List<Mcurrency> internalGetCurrencyRates() {
    if(this.currencyRates==null) {
    	this.currencyRates=new ArrayList<net.pelnono.app.pos.backoffice.entities.Mcurrency>();
    }
    return this.currencyRates;
  }
  
  public void addToCurrencyRates(final Mcurrency element) {
    checkDisposed();
    // The rate leaves any previous owner's list and joins this one.
    element.setCurrency_name(this);
  }
  
  public void removeFromCurrencyRates(final Mcurrency element) {
    checkDisposed();
    // This list loses the rate when setCurrency_name calls back internalRemoveFromCurrencyRates.
    element.setCurrency_name(null);
  }
  
  public void internalAddToCurrencyRates(final Mcurrency element) {
    // Nulls are ignored; no duplicate check is made.
    if (element == null) return;
    internalGetCurrencyRates().add(element);
  }
  
  public void internalRemoveFromCurrencyRates(final Mcurrency element) {
    // Removes the first equal entry only; an absent rate changes nothing.
    internalGetCurrencyRates().remove(element);
  }
  
  /**
   * Before deletion, every rate's owner is set to null, which also empties this list.
   */
  @PreRemove
  protected void preRemove() {
    for (Mcurrency oldElement : new ArrayList<>(internalGetCurrencyRates())) {
      removeFromCurrencyRates(oldElement);
    }
  }
}
