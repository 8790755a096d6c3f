/*
 * Represents one currency rate record: a conversion ratio valid on a date, linked lazily to a
 * McurrencyNames entry and to a McurrencyDay, and referenced by Mexpense_fact rows through their
 * currency attribute. Public getters and setters first reject use after dispose, then go through
 * the _persistence_* accessors. Those accessors check the fetch group, report each change through
 * _persistence_propertyChange and, for the two to-one links, keep the field in step with a
 * ValueHolder. The relationship setters also update the other side's rate list, so the in-memory
 * object graph matches what gets persisted. The expenses list is owned by the facts, so it is
 * changed only by setting each fact's currency.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/** 
 * Currency entity.
 *
 */
@Entity
@Table(name="MCURRENCY")
@SuppressWarnings("all")
public class Mcurrency extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Lazily loaded name reference; reads go through _persistence_currency_name_vh, so this field on
   * its own may be stale until _persistence_get_currency_name refreshes it from the holder.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CURRENCY_NAME_ID")
  private McurrencyNames currency_name;
  
  /**
   * Stored with date-only precision, so any time of day on the Date is not kept in CURRENCY_DATE.
   */
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date currencyDate;
  
  /**
   * Primitive, so a new rate holds 0.0 until a ratio is set.
   */
  @Column(name = "CONVERSION_RATIO")
  private double conversion_ratio;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CURRENCY_DAY_ID")
  private McurrencyDay currency_day;
  
  /**
   * Inverse side of Mexpense_fact.currency: the facts hold the foreign key, so changing this list
   * by itself does not change what is stored.
   */
  @JoinColumn(name = "EXPENSES_ID")
  @OneToMany(mappedBy = "currency")
  private List<Mexpense_fact> expenses;
  
  static final long serialVersionUID = 4222314257549592028L;
  
  public Mcurrency() {
    super();
  }
  
  /**
   * Guard at the top of every public getter and setter except setExpenses, which reaches it only
   * through each addToExpenses or removeFromExpenses it calls; after dispose any such call throws
   * RuntimeException.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Returning early makes a second dispose a no-op instead of running super.dispose again.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Holds the lazy McurrencyNames reference; created on first access by
   * _persistence_initialize_currency_name_vh and not mapped to a column.
   */
  @XmlTransient
  @Transient
  protected WeavedAttributeValueHolderInterface _persistence_currency_name_vh;
  
  @XmlTransient
  @Transient
  protected WeavedAttributeValueHolderInterface _persistence_currency_day_vh;
  
  public McurrencyNames getCurrency_name() {
    checkDisposed();
    return this._persistence_get_currency_name();
  }
  
  /**
   * The old name must drop this rate before the field is overwritten, because afterwards the old
   * reference is gone; the new name then gets this rate added, so each McurrencyNames rate list
   * matches the field. Passing null only detaches from the old name.
   */
  public void setCurrency_name(final McurrencyNames currency_name) {
    checkDisposed();
    
    if (this._persistence_get_currency_name() != null) {
      this._persistence_get_currency_name().internalRemoveFromCurrencyRates(this);
    }
    internalSetCurrency_name(currency_name);
    if (this._persistence_get_currency_name() != null) {
      this._persistence_get_currency_name().internalAddToCurrencyRates(this);
    }
    
  }
  
  /**
   * Changes only this side of the link; calling it on its own leaves the McurrencyNames rate list
   * unchanged.
   */
  public void internalSetCurrency_name(final McurrencyNames currency_name) {
    this._persistence_set_currency_name(currency_name);
  }
  
  public Date getCurrencyDate() {
    checkDisposed();
    return this._persistence_get_currencyDate();
  }
  
  public void setCurrencyDate(final Date currencyDate) {
    checkDisposed();
    this._persistence_set_currencyDate(currencyDate);
  }
  
  public double getConversion_ratio() {
    checkDisposed();
    return this._persistence_get_conversion_ratio();
  }
  
  public void setConversion_ratio(final double conversion_ratio) {
    checkDisposed();
    this._persistence_set_conversion_ratio(conversion_ratio);
  }
  
  public McurrencyDay getCurrency_day() {
    checkDisposed();
    return this._persistence_get_currency_day();
  }
  
  /**
   * Same detach-then-attach order as setCurrency_name. Example: moving from day A to day B removes
   * this rate from A's list, sets the field to B, then appends it to B's list; re-setting the same
   * day removes and re-appends it, so the list still holds it once.
   */
  public void setCurrency_day(final McurrencyDay currency_day) {
    checkDisposed();
    
    if (this._persistence_get_currency_day() != null) {
      this._persistence_get_currency_day().internalRemoveFromCurrencyRates(this);
    }
    internalSetCurrency_day(currency_day);
    if (this._persistence_get_currency_day() != null) {
      this._persistence_get_currency_day().internalAddToCurrencyRates(this);
    }
    
  }
  
  /**
   * Changes only this side; the McurrencyDay list is left as it is.
   */
  public void internalSetCurrency_day(final McurrencyDay currency_day) {
    this._persistence_set_currency_day(currency_day);
  }
  
  public List<Mexpense_fact> getExpenses() {
    checkDisposed();
    
    // Read-only view over the live list, so callers must use addToExpenses and removeFromExpenses,
    // which go through the fact that owns the link.
    return Collections.unmodifiableList(this.internalGetExpenses());
  }
  
  /**
   * Detaches every current fact, then attaches each given one; it iterates over a copy because
   * detaching may change the live list. A null argument throws NullPointerException only after the
   * old facts have already been detached.
   */
  public void setExpenses(final List<Mexpense_fact> expenses) {
    for (Mexpense_fact oldElement : new ArrayList<Mexpense_fact>(this.internalGetExpenses())) {
      removeFromExpenses(oldElement);
    }
    
    for (Mexpense_fact newElement : expenses) {
      addToExpenses(newElement);
    }
    
  }
  
  /**
   * Creates the list on first use, through the setter so the change is reported; never returns
   * null.
   */
  public List<Mexpense_fact> internalGetExpenses() {
    if (this._persistence_get_expenses() == null) {
      this._persistence_set_expenses(new ArrayList<Mexpense_fact>());
    }
    return this._persistence_get_expenses();
  }
  
  /**
   * Membership is changed only by setting the fact's currency, since the fact owns the link; a
   * null argument throws NullPointerException.
   */
  public void addToExpenses(final Mexpense_fact mexpense_fact) {
    checkDisposed();
    mexpense_fact.setCurrency(this);
  }
  
  public void removeFromExpenses(final Mexpense_fact mexpense_fact) {
    checkDisposed();
    mexpense_fact.setCurrency(null);
  }
  
  /**
   * Adds without touching the fact; null is ignored and duplicates are not checked.
   */
  public void internalAddToExpenses(final Mexpense_fact mexpense_fact) {
    if (mexpense_fact == null) {
      return;
    }
    internalGetExpenses().add(mexpense_fact);
  }
  
  /**
   * Removes one equal occurrence if present; a fact that is not in the list leaves it unchanged.
   */
  public void internalRemoveFromExpenses(final Mexpense_fact mexpense_fact) {
    internalGetExpenses().remove(mexpense_fact);
  }
  
  /**
   * Runs before the entity is deleted: clears each fact's currency so no fact is left pointing at
   * a removed rate, iterating over a copy for the same reason as setExpenses.
   */
  @Override
  @PreRemove
  protected void preRemove() {
    for (Mexpense_fact oldElement : new ArrayList<Mexpense_fact>(this.internalGetExpenses())) {
      removeFromExpenses(oldElement);
    }
  }
  
  @Override
  public Object _persistence_post_clone() {
    // After the base class has copied its state, each value holder is cloned so the copy and the
    // original do not share one holder and its cached reference; the listener, fetch group,
    // session and primary key are then dropped so the copy starts detached from any session.
    super._persistence_post_clone();
    if(_persistence_currency_name_vh != null) {
    _persistence_currency_name_vh = (WeavedAttributeValueHolderInterface) _persistence_currency_name_vh.clone();
    }
    if(_persistence_currency_day_vh != null) {
    _persistence_currency_day_vh = (WeavedAttributeValueHolderInterface) _persistence_currency_day_vh.clone();
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(PersistenceObject original) {
    return new Mcurrency(original);
  }
  
  public Mcurrency(PersistenceObject original) {
    super(original);
  }
  
  @Override
  public Object _persistence_get(String attributeName) {
    // Names are compared with ==, so a name matches only when it is the same String instance as
    // the literal, as interned names are; any other name is passed to the superclass.
    if(attributeName == "currency_name") {
      return this.currency_name;
    }
    if(attributeName == "conversion_ratio") {
      return this.conversion_ratio;
    }
    if(attributeName == "currencyDate") {
      return this.currencyDate;
    }
    if(attributeName == "currency_day") {
      return this.currency_day;
    }
    if(attributeName == "expenses") {
      return this.expenses;
    }
    return super._persistence_get(attributeName);
  }

  @Override
  public void _persistence_set(String attributeName, Object value) {
    if(attributeName == "currency_name") {
      this.currency_name = (McurrencyNames)value; return ;
    }
    if(attributeName == "conversion_ratio") {
      // Unboxes a Double; a null value throws NullPointerException rather than setting 0.0.
      this.conversion_ratio = (Double)value; return ;
    }
    if(attributeName == "currencyDate") {
      this.currencyDate = (Date)value; return ;
    }
    if(attributeName == "currency_day") {
      this.currency_day = (McurrencyDay)value; return ;
    }
    if(attributeName == "expenses") {
      this.expenses = (List)value; return ;
    }
    super._persistence_set(attributeName, value);
  }
  /**
   * Wraps the current field in a new holder only if none exists yet, and marks it as newly created
   * so _persistence_get_currency_name_vh will sync it.
   */
  protected void _persistence_initialize_currency_name_vh() {
    if (!(_persistence_currency_name_vh == null)) {
      return;
    }
    _persistence_currency_name_vh = new ValueHolder(currency_name);
    _persistence_currency_name_vh.setIsNewlyWeavedValueHolder(true);
  }

  /**
   * For a holder that is newly created or coordinated with the property, the current value is read
   * and, if the holder disagrees, pushed through the setter, so the caller gets a holder in step
   * with the field.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_currency_name_vh() {
    _persistence_initialize_currency_name_vh();
    if (_persistence_currency_name_vh.isCoordinatedWithProperty() || _persistence_currency_name_vh.isNewlyWeavedValueHolder()) {
      McurrencyNames value = _persistence_get_currency_name();
      if ((value != _persistence_currency_name_vh.getValue())) {
        _persistence_set_currency_name(value);
      }
    }
    return _persistence_currency_name_vh;
  }

  /**
   * An instantiated holder already has its value, so the field is brought in line through the
   * setter, which also reports the change; an uninstantiated one clears the field so later reads
   * go through the holder. A null holder throws NullPointerException.
   */
  public void _persistence_set_currency_name_vh(WeavedAttributeValueHolderInterface value) {
    _persistence_currency_name_vh = value;
    if (_persistence_currency_name_vh.isInstantiated()) {
      McurrencyNames newValue = _persistence_get_currency_name();
      if ((newValue != ((McurrencyNames)_persistence_currency_name_vh.getValue()))) {
        _persistence_set_currency_name((McurrencyNames) _persistence_currency_name_vh.getValue());
      }
    } else {
      this.currency_name = null;
    }
  }

  /**
   * The holder is the source of truth: each read overwrites the field with the holder's value
   * before returning it.
   */
  public McurrencyNames _persistence_get_currency_name() {
    _persistence_checkFetched("currency_name");
    _persistence_initialize_currency_name_vh();
    currency_name = (McurrencyNames) _persistence_currency_name_vh.getValue();
    return this.currency_name;
  }

  /**
   * Loads the old value from the holder first so the change event reports it rather than a stale
   * field; then the field and the holder both get the new value.
   */
  public void _persistence_set_currency_name(McurrencyNames  value) {
    _persistence_checkFetchedForSet("currency_name");
    _persistence_initialize_currency_name_vh();
    this.currency_name = (McurrencyNames) _persistence_currency_name_vh.getValue();
    _persistence_propertyChange("currency_name", this.currency_name, value);
    this.currency_name = value;
    _persistence_currency_name_vh.setValue(value);
  }

  public double _persistence_get_conversion_ratio() {
    _persistence_checkFetched("conversion_ratio");
    return this.conversion_ratio;
  }

  public void _persistence_set_conversion_ratio(double  value) {
    _persistence_checkFetchedForSet("conversion_ratio");
    // Boxes both values for the event; for example, changing 1.0 to 1.25 reports Double 1.0 and
    // Double 1.25, then stores 1.25.
    _persistence_propertyChange("conversion_ratio", new Double(this.conversion_ratio), new Double(value));
    this.conversion_ratio = value;
  }

  public Date _persistence_get_currencyDate() {
    _persistence_checkFetched("currencyDate");
    return this.currencyDate;
  }

  public void _persistence_set_currencyDate(Date  value) {
    _persistence_checkFetchedForSet("currencyDate");
    _persistence_propertyChange("currencyDate", this.currencyDate, value);
    this.currencyDate = value;
  }
  /**
   * The day link uses the same holder pattern as currency_name: lazy creation, sync on holder
   * access, and reads and writes routed through the holder.
   */
  protected void _persistence_initialize_currency_day_vh() {
    if (!(_persistence_currency_day_vh == null)) {
      return;
    }
    _persistence_currency_day_vh = new ValueHolder(currency_day);
    _persistence_currency_day_vh.setIsNewlyWeavedValueHolder(true);
  }

  public WeavedAttributeValueHolderInterface _persistence_get_currency_day_vh() {
    _persistence_initialize_currency_day_vh();
    if (_persistence_currency_day_vh.isCoordinatedWithProperty() || _persistence_currency_day_vh.isNewlyWeavedValueHolder()) {
      McurrencyDay value = _persistence_get_currency_day();
      if ((value != _persistence_currency_day_vh.getValue())) {
        _persistence_set_currency_day(value);
      }
    }
    return _persistence_currency_day_vh;
  }

  public void _persistence_set_currency_day_vh(WeavedAttributeValueHolderInterface value) {
    _persistence_currency_day_vh = value;
    if (_persistence_currency_day_vh.isInstantiated()) {
      McurrencyDay newValue = _persistence_get_currency_day();
      if ((newValue != ((McurrencyDay)_persistence_currency_day_vh.getValue()))) {
        _persistence_set_currency_day((McurrencyDay) _persistence_currency_day_vh.getValue());
      }
    } else {
      this.currency_day = null;
    }
  }

  public McurrencyDay _persistence_get_currency_day() {
    _persistence_checkFetched("currency_day");
    _persistence_initialize_currency_day_vh();
    currency_day = (McurrencyDay) _persistence_currency_day_vh.getValue();
    return this.currency_day;
  }

  public void _persistence_set_currency_day(McurrencyDay  value) {
    _persistence_checkFetchedForSet("currency_day");
    _persistence_initialize_currency_day_vh();
    this.currency_day = (McurrencyDay) _persistence_currency_day_vh.getValue();
    _persistence_propertyChange("currency_day", this.currency_day, value);
    this.currency_day = value;
    _persistence_currency_day_vh.setValue(value);
  }

  /**
   * May return null; internalGetExpenses is the path that creates the list.
   */
  public List _persistence_get_expenses() {
    _persistence_checkFetched("expenses");
    return this.expenses;
  }

  public void _persistence_set_expenses(List  value) {
    _persistence_checkFetchedForSet("expenses");
    _persistence_propertyChange("expenses", this.expenses, value);
    this.expenses = value;
  }
}
