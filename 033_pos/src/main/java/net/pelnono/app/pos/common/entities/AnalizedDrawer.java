/*
 * Stores one line of a drawer analysis. For a given analysis, drawer, register, timestamp and
 * currency, it holds money figures such as initial content, cash, incoming, outgoing, returned,
 * expected, difference, determined, bags and final content, and it links to a cashier and to two
 * CashDrawerSum records. Public accessors first reject use after dispose, then route every read
 * and write through the _persistence_get_ and _persistence_set_ methods, which check the
 * EclipseLink fetch group and report each change to the change-tracking listener. Each to-one link
 * is kept in a value holder that wraps the field; reads copy the holder's value into the field,
 * and writes update both. The setters for analysis, drawer, register, finalclose and previous also
 * update the collection on the other side of the link.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Mapped to ANALIZED_DRAWER with a unique index over analysis, drawer, register, now and currency,
 * so the database rejects a second row with the same combination of those five columns.
 */
@Entity
@Table(name = "ANALIZED_DRAWER", indexes = @Index(name = "ANALIZED_DRAWERANADRAWER_UNQ", columnList = "ANALYSIS_ID, DRAWER_ID, REGISTER_ID, NOW, CURRENCY_ID", unique = true))
@SuppressWarnings("all")
public class AnalizedDrawer extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {  
  /**
   * Lazily loaded link to the owning analysis; its live value sits in _persistence_analysis_vh, so
   * code should go through getAnalysis rather than read this field, which may lag behind the
   * holder.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "ANALYSIS_ID", nullable = true)
  private DrawerAnalysis analysis;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "DRAWER_ID", nullable = true)
  private CashDrawer drawer;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "REGISTER_ID", nullable = true)
  private CashRegister register;
  
  /**
   * Stored with both date and time and is one of the five columns of the unique index, so two
   * lines for the same analysis, drawer, register and currency must differ in this timestamp.
   */
  @Column(name = "NOW")
  @Temporal(TemporalType.TIMESTAMP)
  @Valid
  private Date now;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CURRENCY_ID", nullable = true)
  private Currency currency;
  
  /**
   * The money figures below are plain doubles that start at 0.0; nothing in this class derives one
   * from another, so expected, difference and final content hold whatever callers set.
   */
  @Column(name = "INITIAL_CONTENT")
  private double initialContent;
  
  @Column(name = "CASH")
  private double cash;
  
  @Column(name = "INCOMING")
  private double incoming;
  
  @Column(name = "OUTGOING")
  private double outgoing;
  
  @Column(name = "RETURNED")
  private double returned;
  
  @Column(name = "EXPECTED")
  private double expected;
  
  @Column(name = "DIFFERENCE")
  private double difference;
  
  @Column(name = "DETERMINED")
  private double determined;
  
  @Column(name = "BAGS")
  private double bags;
  
  @Column(name = "FINAL_CONTENT")
  private double finalContent;
  
  /**
   * Cashier link; unlike drawer or register, its setter changes only this side and informs no
   * collection on the Cashier.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASHIER_ID", nullable = true)
  private Cashier cashier;
  
  /**
   * Closing sum this line belongs to; setFinalclose keeps it in step with that sum's analysis
   * collection.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "FINALCLOSE_ID", nullable = true)
  private CashDrawerSum finalclose;
  
  /**
   * Earlier sum this line carries over from; setPrevious keeps it in step with that sum's
   * carryover collection.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PREVIOUS_ID", nullable = true)
  private CashDrawerSum previous;
  
  /**
   * Fixed serialization id, so serialized instances stay readable as long as this value is kept.
   */
  static final long serialVersionUID = -5966771312202823141L;
  
  /**
   * Value holders are transient and XML-transient, so they are neither mapped nor marshalled; each
   * stays null until its _persistence_initialize_..._vh method first wraps the field.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_finalclose_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_previous_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_analysis_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_cashier_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_currency_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_register_vh;
  
  /**
   * JPA needs this public no-argument constructor to build instances when loading rows.
   */
  public AnalizedDrawer() {
    super();
  }
  
  /**
   * Guard used by every public getter and setter; the exception message includes this object's
   * toString so the failing instance can be identified.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // The early return keeps a second call from reaching super.dispose once isDisposed already
    // reports true.
    if (isDisposed()) {
      return;
    }
    super.dispose();
    
  }
  
  public DrawerAnalysis getAnalysis() {
    // Reads through the value holder, so a lazily loaded analysis is resolved here and cached in
    // the field.
    checkDisposed();
    return _persistence_get_analysis();
  }
  
  public void setAnalysis(final DrawerAnalysis analysis) {
    checkDisposed();
    // Order matters: the line is first removed from the old analysis's drawers, then the link is
    // changed, then it is added to the new one. Moving from A to B calls
    // A.internalRemoveFromDrawers, sets B, then B.internalAddToDrawers; passing null only removes.
    if (this._persistence_get_analysis() != null) {
      this._persistence_get_analysis().internalRemoveFromDrawers(this);
    }
    this.internalSetAnalysis(analysis);
    if (this._persistence_get_analysis() != null) {
      this._persistence_get_analysis().internalAddToDrawers(this);
    }
  }
  
  /**
   * Changes only this side, with no dispose check and no call on the analysis, so it suits code
   * that already updates the analysis's collection itself.
   */
  public void internalSetAnalysis(final DrawerAnalysis analysis) {
    this._persistence_set_analysis(analysis);
  }
  
  /**
   * Drawer
   */
  public CashDrawer getDrawer() {
    // Resolves the drawer through its value holder before returning it.
    checkDisposed();
    return _persistence_get_drawer();
  }
  
  /**
   * Drawer
   */
  public void setDrawer(final CashDrawer drawer) {
    checkDisposed();
    // Same three-step move as setAnalysis, but against the drawer's analyses collection: remove
    // from the old drawer, set, add to the new one.
    if (this._persistence_get_drawer() != null) {
      this._persistence_get_drawer().internalRemoveFromAnalyses(this);
    }
    this.internalSetDrawer(drawer);
    if (this._persistence_get_drawer() != null) {
      this._persistence_get_drawer().internalAddToAnalyses(this);
    }
  }
  
  /**
   * Drawer
   */
  public void internalSetDrawer(final CashDrawer drawer) {
    // Sets only this side; the drawer's analyses collection is left untouched.
    this._persistence_set_drawer(drawer);
  }
  
  /**
   * Register
   */
  public CashRegister getRegister() {
    checkDisposed();
    // Resolves the register through its value holder before returning it.
    return _persistence_get_register();
  }
  
  /**
   * Register
   */
  public void setRegister(final CashRegister register) {
    checkDisposed();
    // Keeps the register's analyses collection in step: remove from the old register, set the new
    // one, then add; a null register only removes.
    if (this._persistence_get_register() != null) {
      this._persistence_get_register().internalRemoveFromAnalyses(this);
    }
    this.internalSetRegister(register);
    if (this._persistence_get_register() != null) {
      this._persistence_get_register().internalAddToAnalyses(this);
    }
  }
  
  /**
   * Register
   */
  public void internalSetRegister(final CashRegister register) {
    // Sets only this side, with no dispose check and no collection update on the register.
    this._persistence_set_register(register);
  }
  
  /**
   * Now
   */
  public Date getNow() {
    // Returns the stored Date object itself, not a copy.
    checkDisposed();
    return _persistence_get_now();
  }
  
  /**
   * Now
   */
  public void setNow(final Date now) {
    checkDisposed();
    // Reports the old and new timestamps to the change listener before storing the new one.
    this._persistence_set_now(now);
  }
  
  /**
   * Currency
   */
  public Currency getCurrency() {
    checkDisposed();
    // Resolves the currency through its value holder.
    return _persistence_get_currency();
  }
  
  /**
   * Currency
   */
  public void setCurrency(final Currency currency) {
    checkDisposed();
    // Only this side changes; no collection on the currency is updated.
    this._persistence_set_currency(currency);
  }
  
  /**
   * InitialContent
   */
  public double getInitialContent() {
    checkDisposed();
    // Checks that initialContent is in the fetched group before returning the primitive.
    return _persistence_get_initialContent();
  }
  
  /**
   * InitialContent
   */
  public void setInitialContent(final double initialContent) {
    checkDisposed();
    // The value is stored as is; for example, setting 150.0 over 0.0 reports the change 0.0 to
    // 150.0 and then stores 150.0.
    this._persistence_set_initialContent(initialContent);
  }
  
  /**
   * Cash
   */
  public double getCash() {
    checkDisposed();
    // Primitive read after the fetch-group check; an unset cash figure reads as 0.0.
    return _persistence_get_cash();
  }
  
  /**
   * Cash
   */
  public void setCash(final double cash) {
    checkDisposed();
    // Reports the old and new cash to the change listener, then stores the new value.
    this._persistence_set_cash(cash);
  }
  
  /**
   * Incoming
   */
  public double getIncoming() {
    checkDisposed();
    // Same fetch-checked primitive read as cash.
    return _persistence_get_incoming();
  }
  
  /**
   * Incoming
   */
  public void setIncoming(final double incoming) {
    checkDisposed();
    // Change is reported before the field is overwritten, so the listener sees the prior value.
    this._persistence_set_incoming(incoming);
  }
  
  /**
   * Outgoing
   */
  public double getOutgoing() {
    checkDisposed();
    // Fetch-checked read of the outgoing figure.
    return _persistence_get_outgoing();
  }
  
  /**
   * Outgoing
   */
  public void setOutgoing(final double outgoing) {
    checkDisposed();
    // Reports and stores the outgoing figure in that order.
    this._persistence_set_outgoing(outgoing);
  }
  
  /**
   * Returned
   */
  public double getReturned() {
    checkDisposed();
    // Fetch-checked read of the returned figure.
    return _persistence_get_returned();
  }
  
  /**
   * Returned
   */
  public void setReturned(final double returned) {
    checkDisposed();
    // Reports and stores the returned figure in that order.
    this._persistence_set_returned(returned);
  }
  
  /**
   * Expected
   */
  public double getExpected() {
    checkDisposed();
    // Fetch-checked read; the value is whatever a caller stored, not a sum computed here.
    return _persistence_get_expected();
  }
  
  /**
   * Expected
   */
  public void setExpected(final double expected) {
    checkDisposed();
    // Stores the expected figure after reporting the change.
    this._persistence_set_expected(expected);
  }
  
  /**
   * Difference
   */
  public double getDifference() {
    checkDisposed();
    // Fetch-checked read; not computed from expected and determined in this class.
    return _persistence_get_difference();
  }
  
  /**
   * Difference
   */
  public void setDifference(final double difference) {
    checkDisposed();
    // Stores the difference after reporting the change.
    this._persistence_set_difference(difference);
  }
  
  /**
   * Determined
   */
  public double getDetermined() {
    checkDisposed();
    // Fetch-checked read of the determined figure.
    return _persistence_get_determined();
  }
  
  /**
   * Determined
   */
  public void setDetermined(final double determined) {
    checkDisposed();
    // Stores the determined figure after reporting the change.
    this._persistence_set_determined(determined);
  }
  
  /**
   * Bags
   */
  public double getBags() {
    checkDisposed();
    // Fetch-checked read of the bags figure.
    return _persistence_get_bags();
  }
  
  /**
   * Bags
   */
  public void setBags(final double bags) {
    checkDisposed();
    // Stores the bags figure after reporting the change.
    this._persistence_set_bags(bags);
  }
  
  /**
   * FinalContent
   */
  public double getFinalContent() {
    checkDisposed();
    // Fetch-checked read of the final content figure.
    return _persistence_get_finalContent();
  }
  
  /**
   * FinalContent
   */
  public void setFinalContent(final double finalContent) {
    checkDisposed();
    // Stores the final content after reporting the change.
    this._persistence_set_finalContent(finalContent);
  }
  
  /**
   * Cashier
   */
  public Cashier getCashier() {
    checkDisposed();
    // Resolves the cashier through its value holder.
    return _persistence_get_cashier();
  }
  
  /**
   * Cashier
   */
  public void setCashier(final Cashier cashier) {
    checkDisposed();
    // Only the link on this side changes; the cashier keeps no record of it here.
    this._persistence_set_cashier(cashier);
  }
  
  /**
   * Finalclose
   */
  public CashDrawerSum getFinalclose() {
    checkDisposed();
    // Resolves the closing sum through its value holder.
    return _persistence_get_finalclose();
  }
  
  /**
   * Finalclose
   */
  public void setFinalclose(final CashDrawerSum finalclose) {
    checkDisposed();
    if (this._persistence_get_finalclose() != null) {
      // Keeps the sum's analysis collection in step: this line leaves the old sum before the link
      // changes and joins the new one afterwards, so no sum lists a line that points elsewhere.
      this._persistence_get_finalclose().internalRemoveFromAnalysis(this);
    }
    this.internalSetFinalclose(finalclose);
    if (this._persistence_get_finalclose() != null) {
      this._persistence_get_finalclose().internalAddToAnalysis(this);
    }
  }
  
  /**
   * Finalclose
   */
  public void internalSetFinalclose(final CashDrawerSum finalclose) {
    // Sets only this side, with no dispose check and no call on either sum.
    this._persistence_set_finalclose(finalclose);
  }
  
  /**
   * Previous
   */
  public CashDrawerSum getPrevious() {
    checkDisposed();
    // Resolves the previous sum through its value holder.
    return _persistence_get_previous();
  }
  
  /**
   * Previous
   */
  public void setPrevious(final CashDrawerSum previous) {
    checkDisposed();
    if (this._persistence_get_previous() != null) {
      // Previous links are tracked in the sum's carryover collection, not its analysis collection:
      // leave the old one, set, then join the new one.
      this._persistence_get_previous().internalRemoveFromCarryover(this);
    }
    this.internalSetPrevious(previous);
    if (this._persistence_get_previous() != null) {
      this._persistence_get_previous().internalAddToCarryover(this);
    }
  }
  
  /**
   * Previous
   */
  public void internalSetPrevious(final CashDrawerSum previous) {
    // Sets only this side, leaving every carryover collection untouched.
    this._persistence_set_previous(previous);
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
  }
  
  public Object _persistence_post_clone() {
    // The superclass copy is done first; then each non-null value holder is cloned so the copy and
    // the original no longer share holders, and a later set on one cannot change the other's link.
    super._persistence_post_clone();
    if (_persistence_finalclose_vh != null) {
      this._persistence_finalclose_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_finalclose_vh.clone();
    }
    if (_persistence_previous_vh != null) {
      this._persistence_previous_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_previous_vh.clone();
    }
    if (_persistence_drawer_vh != null) {
      this._persistence_drawer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_drawer_vh.clone();
    }
    if (_persistence_analysis_vh != null) {
      this._persistence_analysis_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_analysis_vh.clone();
    }
    if (_persistence_cashier_vh != null) {
      this._persistence_cashier_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_cashier_vh.clone();
    }
    if (_persistence_currency_vh != null) {
      this._persistence_currency_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_currency_vh.clone();
    }
    if (_persistence_register_vh != null) {
      this._persistence_register_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_register_vh.clone();
    }
    // The copy is detached from the listener, fetch group, session and primary key it inherited,
    // so it is not tracked or keyed as the source object.
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  public Object _persistence_new(final PersistenceObject to) {
    // Factory used by the persistence layer to create a fresh instance through the
    // PersistenceObject constructor.
    return new AnalizedDrawer(to);
  }
  
  public AnalizedDrawer(final PersistenceObject t) {
    // Passes the PersistenceObject on to the superclass constructor; no field of this class is set
    // here.
    super(t);
  }
  
  /**
   * Reads a raw field by attribute name without fetch checks or holder access, so a lazy link may
   * still be null here; doubles come back boxed as Double.
   */
  public Object _persistence_get(final String attribute) {
    // Names are compared with ==, so a branch matches only when the caller passes the same String
    // instance, such as an interned literal; any other string falls through to the superclass.
    if (attribute == "incoming") {
      return this.incoming;
    }
    if (attribute == "outgoing") {
      return this.outgoing;
    }
    if (attribute == "finalclose") {
      return this.finalclose;
    }
    if (attribute == "finalContent") {
      return this.finalContent;
    }
    if (attribute == "previous") {
      return this.previous;
    }
    if (attribute == "bags") {
      return this.bags;
    }
    if (attribute == "expected") {
      return this.expected;
    }
    if (attribute == "drawer") {
      return this.drawer;
    }
    if (attribute == "initialContent") {
      return this.initialContent;
    }
    if (attribute == "analysis") {
      return this.analysis;
    }
    if (attribute == "determined") {
      return this.determined;
    }
    if (attribute == "now") {
      return this.now;
    }
    if (attribute == "cashier") {
      return this.cashier;
    }
    if (attribute == "difference") {
      return this.difference;
    }
    if (attribute == "currency") {
      return this.currency;
    }
    if (attribute == "returned") {
      return this.returned;
    }
    if (attribute == "cash") {
      return this.cash;
    }
    if (attribute == "register") {
      return this.register;
    }
    // Any name not handled above, including attributes of the base class, is resolved by the
    // superclass.
    return super._persistence_get(attribute);
  }
  
  /**
   * Writes a raw field by name without reporting a change or touching value holders.
   */
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "incoming") {
      // The (double) cast unboxes a Double; a null value throws NullPointerException, and a
      // different box such as Integer throws ClassCastException.
      this.incoming = ((double) value);
      return;
    }
    if (attribute == "outgoing") {
      this.outgoing = ((double) value);
      return;
    }
    if (attribute == "finalclose") {
      // Sets only the field; _persistence_finalclose_vh is left as it was, so the next getter call
      // may overwrite this field from the holder.
      this.finalclose = ((CashDrawerSum) value);
      return;
    }
    if (attribute == "finalContent") {
      this.finalContent = ((double) value);
      return;
    }
    if (attribute == "previous") {
      this.previous = ((CashDrawerSum) value);
      return;
    }
    if (attribute == "bags") {
      this.bags = ((double) value);
      return;
    }
    if (attribute == "expected") {
      this.expected = ((double) value);
      return;
    }
    if (attribute == "drawer") {
      this.drawer = ((CashDrawer) value);
      return;
    }
    if (attribute == "initialContent") {
      this.initialContent = ((double) value);
      return;
    }
    if (attribute == "analysis") {
      this.analysis = ((DrawerAnalysis) value);
      return;
    }
    if (attribute == "determined") {
      this.determined = ((double) value);
      return;
    }
    if (attribute == "now") {
      // A null Date is accepted and clears the timestamp.
      this.now = ((Date) value);
      return;
    }
    if (attribute == "cashier") {
      this.cashier = ((Cashier) value);
      return;
    }
    if (attribute == "difference") {
      this.difference = ((double) value);
      return;
    }
    if (attribute == "currency") {
      this.currency = ((Currency) value);
      return;
    }
    if (attribute == "returned") {
      this.returned = ((double) value);
      return;
    }
    if (attribute == "cash") {
      this.cash = ((double) value);
      return;
    }
    if (attribute == "register") {
      this.register = ((CashRegister) value);
      return;
    }
    // Unknown names are passed to the superclass unchanged.
    super._persistence_set(attribute, value);
  }
  
  public double _persistence_get_incoming() {
    // Raises the fetch-group check before the primitive is returned, so partially fetched objects
    // load or fail here instead of returning a default 0.0.
    this._persistence_checkFetched("incoming");
    return incoming;
  }
  
  public void _persistence_set_incoming(final double incoming) {
    this._persistence_checkFetchedForSet("incoming");
    // The change is reported with the old value boxed before the assignment; doing it after would
    // report the new value as both old and new.
    this._persistence_propertyChange("incoming", new Double(this.incoming), new Double(incoming));
    this.incoming = incoming;
  }
  
  public double _persistence_get_outgoing() {
    this._persistence_checkFetched("outgoing");
    return outgoing;
  }
  
  public void _persistence_set_outgoing(final double outgoing) {
    this._persistence_checkFetchedForSet("outgoing");
    this._persistence_propertyChange("outgoing", new Double(this.outgoing), new Double(outgoing));
    this.outgoing = outgoing;
  }
  
  /**
   * Lazily wraps the current field in a plain ValueHolder and flags it as newly created, so the
   * next _vh getter syncs the field into it.
   */
  protected void _persistence_initialize_finalclose_vh() {
    if (this._persistence_finalclose_vh == null) {
      this._persistence_finalclose_vh = new org.eclipse.persistence.indirection.ValueHolder(this.finalclose);
      _persistence_finalclose_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_finalclose_vh() {
    _persistence_initialize_finalclose_vh();
    // A holder that is newly created or tied to the property is first brought in line with the
    // property before it is handed out.
    if ((_persistence_finalclose_vh.isCoordinatedWithProperty() || _persistence_finalclose_vh.isNewlyWeavedValueHolder())) {
      CashDrawerSum tmcashdrawersumfinalclose = this._persistence_get_finalclose();
      if (tmcashdrawersumfinalclose != _persistence_finalclose_vh.getValue()) {
        this._persistence_set_finalclose(tmcashdrawersumfinalclose);
      }
    }
    return _persistence_finalclose_vh;
  }
  
  public void _persistence_set_finalclose_vh(WeavedAttributeValueHolderInterface _persistence_finalclose_vh) {
    // Installs the given holder first; a null argument would fail on the isInstantiated call that
    // follows.
    this._persistence_finalclose_vh = _persistence_finalclose_vh;
    // When the holder already has its value, that value is pushed through the setter so the field
    // and the change listener see it.
    if (_persistence_finalclose_vh.isInstantiated()) {
      CashDrawerSum tmcashdrawersumfinalclose = this._persistence_get_finalclose();
      Object newcashdrawersumfinalclose = _persistence_finalclose_vh.getValue();
      if (tmcashdrawersumfinalclose != newcashdrawersumfinalclose) {
        this._persistence_set_finalclose((CashDrawerSum)newcashdrawersumfinalclose);
      }
    } else {
      // An unloaded holder leaves the field null, and the next read resolves it through the
      // holder.
      this.finalclose = null;
    }
  }
  
  public CashDrawerSum _persistence_get_finalclose() {
    // Read path: fetch check, ensure a holder exists, then let the holder's value replace the
    // field, so the holder always wins over a stale field.
    this._persistence_checkFetched("finalclose");
    _persistence_initialize_finalclose_vh();
    this.finalclose = ((CashDrawerSum)_persistence_finalclose_vh.getValue());
    return finalclose;
  }
  
  public void _persistence_set_finalclose(final CashDrawerSum finalclose) {
    this._persistence_checkFetchedForSet("finalclose");
    _persistence_initialize_finalclose_vh();
    // The field is refreshed from the holder first, so the change listener gets the real old value
    // even if the field was stale.
    this.finalclose = ((CashDrawerSum)_persistence_finalclose_vh.getValue());
    this._persistence_propertyChange("finalclose", this.finalclose, finalclose);
    this.finalclose = finalclose;
    // The holder gets the new value too, so a later read returns it instead of the old holder
    // content.
    _persistence_finalclose_vh.setValue(finalclose);
  }
  
  public double _persistence_get_finalContent() {
    // Fetch-checked primitive read; no holder is involved for plain figures.
    this._persistence_checkFetched("finalContent");
    return finalContent;
  }
  
  public void _persistence_set_finalContent(final double finalContent) {
    this._persistence_checkFetchedForSet("finalContent");
    // Boxes the old and new final content for the listener, then stores.
    this._persistence_propertyChange("finalContent", new Double(this.finalContent), new Double(finalContent));
    this.finalContent = finalContent;
  }
  
  /**
   * Same lazy holder setup as for finalclose, wrapping the previous field.
   */
  protected void _persistence_initialize_previous_vh() {
    if (this._persistence_previous_vh == null) {
      this._persistence_previous_vh = new org.eclipse.persistence.indirection.ValueHolder(this.previous);
      _persistence_previous_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_previous_vh() {
    _persistence_initialize_previous_vh();
    // Syncs a new or property-tied holder with the current previous sum before returning it.
    if ((_persistence_previous_vh.isCoordinatedWithProperty() || _persistence_previous_vh.isNewlyWeavedValueHolder())) {
      CashDrawerSum tmcashdrawersumprevious = this._persistence_get_previous();
      if (tmcashdrawersumprevious != _persistence_previous_vh.getValue()) {
        this._persistence_set_previous(tmcashdrawersumprevious);
      }
    }
    return _persistence_previous_vh;
  }
  
  public void _persistence_set_previous_vh(WeavedAttributeValueHolderInterface _persistence_previous_vh) {
    this._persistence_previous_vh = _persistence_previous_vh;
    // An instantiated holder's value is applied through the setter only when it differs by
    // identity from the current one.
    if (_persistence_previous_vh.isInstantiated()) {
      CashDrawerSum tmcashdrawersumprevious = this._persistence_get_previous();
      Object newcashdrawersumprevious = _persistence_previous_vh.getValue();
      if (tmcashdrawersumprevious != newcashdrawersumprevious) {
        this._persistence_set_previous((CashDrawerSum)newcashdrawersumprevious);
      }
    } else {
      // An unloaded holder clears the field until the next read resolves it.
      this.previous = null;
    }
  }
  
  public CashDrawerSum _persistence_get_previous() {
    // Reads the previous sum through its holder and caches it in the field.
    this._persistence_checkFetched("previous");
    _persistence_initialize_previous_vh();
    this.previous = ((CashDrawerSum)_persistence_previous_vh.getValue());
    return previous;
  }
  
  public void _persistence_set_previous(final CashDrawerSum previous) {
    this._persistence_checkFetchedForSet("previous");
    _persistence_initialize_previous_vh();
    // Field is refreshed from the holder so the listener sees the true old previous sum.
    this.previous = ((CashDrawerSum)_persistence_previous_vh.getValue());
    this._persistence_propertyChange("previous", this.previous, previous);
    this.previous = previous;
    _persistence_previous_vh.setValue(previous);
  }
  
  public double _persistence_get_bags() {
    // Fetch-checked read of bags.
    this._persistence_checkFetched("bags");
    return bags;
  }
  
  public void _persistence_set_bags(final double bags) {
    this._persistence_checkFetchedForSet("bags");
    // Reports, then stores, the bags figure.
    this._persistence_propertyChange("bags", new Double(this.bags), new Double(bags));
    this.bags = bags;
  }
  
  public double _persistence_get_expected() {
    // Fetch-checked read of expected.
    this._persistence_checkFetched("expected");
    return expected;
  }
  
  public void _persistence_set_expected(final double expected) {
    this._persistence_checkFetchedForSet("expected");
    // Reports, then stores, the expected figure.
    this._persistence_propertyChange("expected", new Double(this.expected), new Double(expected));
    this.expected = expected;
  }
  
  /**
   * Wraps the current drawer field in a new holder on first use.
   */
  protected void _persistence_initialize_drawer_vh() {
    if (this._persistence_drawer_vh == null) {
      this._persistence_drawer_vh = new org.eclipse.persistence.indirection.ValueHolder(this.drawer);
      _persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
    _persistence_initialize_drawer_vh();
    // Brings a new or property-tied drawer holder in line with the field before returning it.
    if ((_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder())) {
      CashDrawer tmpcashdrawer = this._persistence_get_drawer();
      if (tmpcashdrawer != _persistence_drawer_vh.getValue()) {
        this._persistence_set_drawer(tmpcashdrawer);
      }
    }
    return _persistence_drawer_vh;
  }
  
  public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface _persistence_drawer_vh) {
    this._persistence_drawer_vh = _persistence_drawer_vh;
    // Applies an instantiated holder's drawer through the setter when it differs by identity;
    // otherwise the field is cleared.
    if (_persistence_drawer_vh.isInstantiated()) {
      CashDrawer tmpcashdrawer = this._persistence_get_drawer();
      Object newcashdrawer = _persistence_drawer_vh.getValue();
      if (tmpcashdrawer != newcashdrawer) {
        this._persistence_set_drawer((CashDrawer)newcashdrawer);
      }
    } else {
      this.drawer = null;
    }
  }
  
  public CashDrawer _persistence_get_drawer() {
    // Reads the drawer through its holder, refreshing the field.
    this._persistence_checkFetched("drawer");
    _persistence_initialize_drawer_vh();
    this.drawer = ((CashDrawer)_persistence_drawer_vh.getValue());
    return drawer;
  }
  
  public void _persistence_set_drawer(final CashDrawer drawer) {
    this._persistence_checkFetchedForSet("drawer");
    _persistence_initialize_drawer_vh();
    // Old drawer is taken from the holder, reported, then replaced in both field and holder.
    this.drawer = ((CashDrawer)_persistence_drawer_vh.getValue());
    this._persistence_propertyChange("drawer", this.drawer, drawer);
    this.drawer = drawer;
    _persistence_drawer_vh.setValue(drawer);
  }
  
  public double _persistence_get_initialContent() {
    // Fetch-checked read of initial content.
    this._persistence_checkFetched("initialContent");
    return initialContent;
  }
  
  public void _persistence_set_initialContent(final double initialContent) {
    this._persistence_checkFetchedForSet("initialContent");
    // Reports, then stores, the initial content.
    this._persistence_propertyChange("initialContent", new Double(this.initialContent), new Double(initialContent));
    this.initialContent = initialContent;
  }
  
  /**
   * Wraps the current analysis field in a new holder on first use.
   */
  protected void _persistence_initialize_analysis_vh() {
    if (this._persistence_analysis_vh == null) {
      this._persistence_analysis_vh = new org.eclipse.persistence.indirection.ValueHolder(this.analysis);
      _persistence_analysis_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_analysis_vh() {
    _persistence_initialize_analysis_vh();
    // Syncs a new or property-tied analysis holder before returning it.
    if ((_persistence_analysis_vh.isCoordinatedWithProperty() || _persistence_analysis_vh.isNewlyWeavedValueHolder())) {
      DrawerAnalysis tmpdraweranalysis = this._persistence_get_analysis();
      if (tmpdraweranalysis != _persistence_analysis_vh.getValue()) {
        this._persistence_set_analysis(tmpdraweranalysis);
      }
    }
    return _persistence_analysis_vh;
  }
  
  public void _persistence_set_analysis_vh(WeavedAttributeValueHolderInterface _persistence_analysis_vh) {
    this._persistence_analysis_vh = _persistence_analysis_vh;
    // Applies an instantiated holder's analysis through the setter when it differs; an unloaded
    // holder clears the field.
    if (_persistence_analysis_vh.isInstantiated()) {
      DrawerAnalysis tmpdraweranalysis = this._persistence_get_analysis();
      Object newdraweranalysis = _persistence_analysis_vh.getValue();
      if (tmpdraweranalysis != newdraweranalysis) {
        this._persistence_set_analysis((DrawerAnalysis)newdraweranalysis);
      }
    } else {
      this.analysis = null;
    }
  }
  
  public DrawerAnalysis _persistence_get_analysis() {
    // Reads the analysis through its holder, refreshing the field.
    this._persistence_checkFetched("analysis");
    _persistence_initialize_analysis_vh();
    this.analysis = ((DrawerAnalysis)_persistence_analysis_vh.getValue());
    return analysis;
  }
  
  public void _persistence_set_analysis(final DrawerAnalysis analysis) {
    this._persistence_checkFetchedForSet("analysis");
    _persistence_initialize_analysis_vh();
    // Old analysis comes from the holder so the listener sees the real prior value.
    this.analysis = ((DrawerAnalysis)_persistence_analysis_vh.getValue());
    this._persistence_propertyChange("analysis", this.analysis, analysis);
    this.analysis = analysis;
    _persistence_analysis_vh.setValue(analysis);
  }
  
  public double _persistence_get_determined() {
    // Fetch-checked read of determined.
    this._persistence_checkFetched("determined");
    return determined;
  }
  
  public void _persistence_set_determined(final double determined) {
    this._persistence_checkFetchedForSet("determined");
    // Reports, then stores, the determined figure.
    this._persistence_propertyChange("determined", new Double(this.determined), new Double(determined));
    this.determined = determined;
  }
  
  public Date _persistence_get_now() {
    // The timestamp is a plain field with no value holder; only the fetch check applies.
    this._persistence_checkFetched("now");
    return now;
  }
  
  public void _persistence_set_now(final Date now) {
    this._persistence_checkFetchedForSet("now");
    // The Date objects are passed to the listener as they are, with no boxing needed.
    this._persistence_propertyChange("now", this.now, now);
    this.now = now;
  }
  
  /**
   * Wraps the current cashier field in a new holder on first use.
   */
  protected void _persistence_initialize_cashier_vh() {
    if (this._persistence_cashier_vh == null) {
      this._persistence_cashier_vh = new org.eclipse.persistence.indirection.ValueHolder(this.cashier);
      _persistence_cashier_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_cashier_vh() {
    _persistence_initialize_cashier_vh();
    // Syncs a new or property-tied cashier holder before returning it.
    if ((_persistence_cashier_vh.isCoordinatedWithProperty() || _persistence_cashier_vh.isNewlyWeavedValueHolder())) {
      Cashier tmpcashier = this._persistence_get_cashier();
      if (tmpcashier != _persistence_cashier_vh.getValue()) {
        this._persistence_set_cashier(tmpcashier);
      }
    }
    return _persistence_cashier_vh;
  }
  
  public void _persistence_set_cashier_vh(WeavedAttributeValueHolderInterface _persistence_cashier_vh) {
    this._persistence_cashier_vh = _persistence_cashier_vh;
    // Applies an instantiated holder's cashier through the setter when it differs; an unloaded
    // holder clears the field.
    if (_persistence_cashier_vh.isInstantiated()) {
      Cashier tmpcashier = this._persistence_get_cashier();
      Object newcashier = _persistence_cashier_vh.getValue();
      if (tmpcashier != newcashier) {
        this._persistence_set_cashier((Cashier)newcashier);
      }
    } else {
      this.cashier = null;
    }
  }
  
  public Cashier _persistence_get_cashier() {
    // Reads the cashier through its holder, refreshing the field.
    this._persistence_checkFetched("cashier");
    _persistence_initialize_cashier_vh();
    this.cashier = ((Cashier)_persistence_cashier_vh.getValue());
    return cashier;
  }
  
  public void _persistence_set_cashier(final Cashier cashier) {
    this._persistence_checkFetchedForSet("cashier");
    _persistence_initialize_cashier_vh();
    // Old cashier comes from the holder, is reported, then the field and holder both get the new
    // one.
    this.cashier = ((Cashier)_persistence_cashier_vh.getValue());
    this._persistence_propertyChange("cashier", this.cashier, cashier);
    this.cashier = cashier;
    _persistence_cashier_vh.setValue(cashier);
  }
  
  public double _persistence_get_difference() {
    // Fetch-checked read of difference.
    this._persistence_checkFetched("difference");
    return difference;
  }
  
  public void _persistence_set_difference(final double difference) {
    this._persistence_checkFetchedForSet("difference");
    // Reports, then stores, the difference figure.
    this._persistence_propertyChange("difference", new Double(this.difference), new Double(difference));
    this.difference = difference;
  }
  
  /**
   * Wraps the current currency field in a new holder on first use.
   */
  protected void _persistence_initialize_currency_vh() {
    if (this._persistence_currency_vh == null) {
      this._persistence_currency_vh = new org.eclipse.persistence.indirection.ValueHolder(this.currency);
      _persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
    _persistence_initialize_currency_vh();
    // Syncs a new or property-tied currency holder before returning it.
    if ((_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder())) {
      Currency tmpcurrency = this._persistence_get_currency();
      if (tmpcurrency != _persistence_currency_vh.getValue()) {
        this._persistence_set_currency(tmpcurrency);
      }
    }
    return _persistence_currency_vh;
  }
  
  public void _persistence_set_currency_vh(WeavedAttributeValueHolderInterface _persistence_currency_vh) {
    this._persistence_currency_vh = _persistence_currency_vh;
    // Applies an instantiated holder's currency through the setter when it differs; an unloaded
    // holder clears the field.
    if (_persistence_currency_vh.isInstantiated()) {
      Currency tmpcurrency = this._persistence_get_currency();
      Object newcurrency = _persistence_currency_vh.getValue();
      if (tmpcurrency != newcurrency) {
        this._persistence_set_currency((Currency)newcurrency);
      }
    } else {
      this.currency = null;
    }
  }
  
  public Currency _persistence_get_currency() {
    // Reads the currency through its holder, refreshing the field.
    this._persistence_checkFetched("currency");
    _persistence_initialize_currency_vh();
    this.currency = ((Currency)_persistence_currency_vh.getValue());
    return currency;
  }
  
  public void _persistence_set_currency(final Currency currency) {
    this._persistence_checkFetchedForSet("currency");
    _persistence_initialize_currency_vh();
    // Old currency comes from the holder so the change report carries the true prior value.
    this.currency = ((Currency)_persistence_currency_vh.getValue());
    this._persistence_propertyChange("currency", this.currency, currency);
    this.currency = currency;
    _persistence_currency_vh.setValue(currency);
  }
  
  public double _persistence_get_returned() {
    // Fetch-checked read of returned.
    this._persistence_checkFetched("returned");
    return returned;
  }
  
  public void _persistence_set_returned(final double returned) {
    this._persistence_checkFetchedForSet("returned");
    // Reports, then stores, the returned figure.
    this._persistence_propertyChange("returned", new Double(this.returned), new Double(returned));
    this.returned = returned;
  }
  
  public double _persistence_get_cash() {
    // Fetch-checked read of cash.
    this._persistence_checkFetched("cash");
    return cash;
  }
  
  public void _persistence_set_cash(final double cash) {
    this._persistence_checkFetchedForSet("cash");
    // For example, changing cash from 10.0 to 12.5 reports 10.0 to 12.5, then stores 12.5.
    this._persistence_propertyChange("cash", new Double(this.cash), new Double(cash));
    this.cash = cash;
  }
  
  /**
   * Wraps the current register field in a new holder on first use.
   */
  protected void _persistence_initialize_register_vh() {
    if (this._persistence_register_vh == null) {
      this._persistence_register_vh = new org.eclipse.persistence.indirection.ValueHolder(this.register);
      _persistence_register_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
    _persistence_initialize_register_vh();
    // Syncs a new or property-tied register holder before returning it.
    if ((_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh.isNewlyWeavedValueHolder())) {
      CashRegister tmpcashregister = this._persistence_get_register();
      if (tmpcashregister != _persistence_register_vh.getValue()) {
        this._persistence_set_register(tmpcashregister);
      }
    }
    return _persistence_register_vh;
  }
  
  public void _persistence_set_register_vh(WeavedAttributeValueHolderInterface _persistence_register_vh) {
    this._persistence_register_vh = _persistence_register_vh;
    // Applies an instantiated holder's register through the setter when it differs; an unloaded
    // holder clears the field.
    if (_persistence_register_vh.isInstantiated()) {
      CashRegister tmpcashregister = this._persistence_get_register();
      Object newcashregister = _persistence_register_vh.getValue();
      if (tmpcashregister != newcashregister) {
        this._persistence_set_register((CashRegister)newcashregister);
      }
    } else {
      this.register = null;
    }
  }
  
  public CashRegister _persistence_get_register() {
    // Reads the register through its holder, refreshing the field.
    this._persistence_checkFetched("register");
    _persistence_initialize_register_vh();
    this.register = ((CashRegister)_persistence_register_vh.getValue());
    return register;
  }
  
  public void _persistence_set_register(final CashRegister register) {
    this._persistence_checkFetchedForSet("register");
    _persistence_initialize_register_vh();
    // Old register comes from the holder, is reported, then the field and holder both take the new
    // register.
    this.register = ((CashRegister)_persistence_register_vh.getValue());
    this._persistence_propertyChange("register", this.register, register);
    this.register = register;
    _persistence_register_vh.setValue(register);
  }
}
