/*
 * Groups currency rates by rating day: a date plus the Mcurrency records whose currency_day points
 * here. The list is the inverse side of Mcurrency.currency_day, so adding or removing goes through
 * Mcurrency.setCurrency_day, which calls back into internalAddToCurrencyRates or
 * internalRemoveFromCurrencyRates to update this list. Most public accessors first reject use
 * after dispose and then use the _persistence_* accessors, which check the fetch group and report
 * changes. There are no to-one links, so no value holders are kept.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name="MCURRENCY_DAY")
@SuppressWarnings("all")
public class McurrencyDay extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  /**
   * Date-only precision, so any time of day is dropped in RATING_DATE.
   */
  @Column(name = "RATING_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date ratingDate;
  
  /**
   * Mcurrency holds the foreign key; this list mirrors it in memory.
   */
  @JoinColumn(name = "CURRENCY_RATES_ID")
  @OneToMany(mappedBy = "currency_day")
  private List<Mcurrency> currencyRates;
  
  static final long serialVersionUID = 6618254706865879071L;
  
  public McurrencyDay() {
    super();
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public Date getRatingDate() {
    checkDisposed();
    return this._persistence_get_ratingDate();
  }
  
  public void setRatingDate(final Date ratingDate) {
    checkDisposed();
    this._persistence_set_ratingDate(ratingDate);
  }
  
  public List<Mcurrency> getCurrencyRates() {
    checkDisposed();
    
    return Collections.unmodifiableList(this.internalGetCurrencyRates());
  }
  
  /**
   * Trace: with rates [r1, r2], removeFromCurrencyRates(r1) calls r1.setCurrency_day(null), which
   * calls internalRemoveFromCurrencyRates(r1) and shrinks the live list to [r2]; iterating a copy
   * keeps the loop from failing on that change. Each new element then joins through
   * setCurrency_day, which also removes it from its previous day.
   */
  public void setCurrencyRates(final List<Mcurrency> currencyRates) {
    for (Mcurrency oldElement : new ArrayList<Mcurrency>(this.internalGetCurrencyRates())) {
      removeFromCurrencyRates(oldElement);
    }
    
    for (Mcurrency newElement : currencyRates) {
      addToCurrencyRates(newElement);
    }
    
  }
  
  /**
   * Creates the list on first use, through the setter so the change is reported; never returns
   * null.
   */
  public List<Mcurrency> internalGetCurrencyRates() {
    if (this._persistence_get_currencyRates() == null) {
      this._persistence_set_currencyRates(new ArrayList<Mcurrency>());
    }
    return this._persistence_get_currencyRates();
  }
  
  /**
   * A null argument throws NullPointerException; a rate already on this day is removed and
   * re-added, so it stays listed once.
   */
  public void addToCurrencyRates(final Mcurrency mcurrency) {
    checkDisposed();
    mcurrency.setCurrency_day(this);
  }
  
  public void removeFromCurrencyRates(final Mcurrency mcurrency) {
    checkDisposed();
    mcurrency.setCurrency_day(null);
  }
  
  /**
   * Reached from Mcurrency.setCurrency_day; null is ignored and duplicates are not checked.
   */
  public void internalAddToCurrencyRates(final Mcurrency mcurrency) {
    if (mcurrency == null) {
      return;
    }
    internalGetCurrencyRates().add(mcurrency);
  }
  
  public void internalRemoveFromCurrencyRates(final Mcurrency mcurrency) {
    internalGetCurrencyRates().remove(mcurrency);
  }
  
  /**
   * Before deletion each rate's day is set to null, which removes it from this list through the
   * same callback, so a copy is iterated.
   */
  @Override
  @PreRemove
  protected void preRemove() {
    for (Mcurrency oldElement : new ArrayList<Mcurrency>(this.internalGetCurrencyRates())) {
      removeFromCurrencyRates(oldElement);
    }
  }
  
  /**
   * Only the base state and the session bookkeeping are reset, since there are no value holders to
   * clone.
   */
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(PersistenceObject original) {
    return new McurrencyDay(original);
  }
  
  public McurrencyDay(PersistenceObject original) {
    super(original);
  }
  
  @Override
  public Object _persistence_get(String attributeName) {
    // Names are compared with == as in Mcurrency, so only the same String instance matches; other
    // names go to the superclass.
    if(attributeName == "ratingDate") {
      return this.ratingDate;
    }
    if(attributeName == "currencyRates") {
      return this.currencyRates;
    }
    return super._persistence_get(attributeName);
  }

  @Override
  public void _persistence_set(String attributeName, Object value) {
    if(attributeName == "ratingDate") {
      this.ratingDate = (Date)value; return ;
    }
    if(attributeName == "currencyRates") {
      this.currencyRates = (List)value; return ;
    }
    super._persistence_set(attributeName, value);
  }

  public Date _persistence_get_ratingDate() {
    _persistence_checkFetched("ratingDate");
    return this.ratingDate;
  }

  public void _persistence_set_ratingDate(Date  value) {
    _persistence_checkFetchedForSet("ratingDate");
    _persistence_propertyChange("ratingDate", this.ratingDate, value);
    this.ratingDate = value;
  }

  /**
   * Can be null until internalGetCurrencyRates creates the list.
   */
  public List _persistence_get_currencyRates() {
    _persistence_checkFetched("currencyRates");
    return this.currencyRates;
  }

  public void _persistence_set_currencyRates(List  value) {
    _persistence_checkFetchedForSet("currencyRates");
    _persistence_propertyChange("currencyRates", this.currencyRates, value);
    this.currencyRates = value;
  }
}
