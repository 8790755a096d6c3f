/*
 * Persists one bill line of a per-currency cash drawer in/out record: a name, a factor, an
 * ordering and an amount, plus a link to its CashDrawerInOutCurrency parent. The link is two-way.
 * setDrawer updates this side and the parent's inout bill list together, while internalSetDrawer
 * changes only this side. Every accessor first rejects a disposed instance.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Many rows may refer to one CashDrawerInOutCurrency through DRAWER_ID, and the drawer is loaded
 * lazily on first access.
 */
@Entity
@Table(name = "CASH_DRAWER_BILL_IN_OUT")
@SuppressWarnings("all")
public class CashDrawerBillInOut extends BaseUUID implements IEntity {
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "DRAWER_ID")
  private CashDrawerInOutCurrency drawer;
  
  @Column(name = "NAME")
  private String name;
  
  @Column(name = "FACTOR")
  private double factor;
  
  @Column(name = "ORDERING")
  private int ordering;
  
  @Column(name = "AMOUNT")
  private int amount;
  
  static final long serialVersionUID = 5234048450984441582L;
  
  /**
   * JPA creates rows through this no-argument constructor, so a new row starts with a null drawer
   * and name and zero for factor, ordering and amount.
   */
  public CashDrawerBillInOut() {
    super();
  }
  
  /**
   * Every getter and setter calls this, so reading or writing a disposed row throws.
   */
  private void checkDisposed() {
    // dispose does not call this check, so it can still be called on a disposed row without
    // throwing.
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  @Override
  public void dispose() {
    // Returning early keeps repeated dispose calls from reaching super.dispose a second time.
    if (isDisposed()) {
    	return;
    }
    
    super.dispose();
  }
  
  public CashDrawerInOutCurrency getDrawer() {
    checkDisposed();
    return this.drawer;
  }
  
  public void setDrawer(final CashDrawerInOutCurrency drawer) {
    checkDisposed();
    
    // The old drawer must leave its inout bill list before the field changes, since only
    // this.drawer still points to it. Null just detaches.
    if (this.drawer != null) {
      this.drawer.internalRemoveFromInoutbills(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      // internalAddToInoutbills skips null and appends without checking for duplicates, so the
      // remove-then-add order is what keeps the bill in the list only once. For example, setting
      // the same drawer twice removes the bill and appends it again, which moves it to the end of
      // that list.
      this.drawer.internalAddToInoutbills(this);
    }
  }
  
  /**
   * Changes only this side. It skips the disposed check and does not touch the drawer's inout bill
   * list.
   */
  public void internalSetDrawer(final CashDrawerInOutCurrency drawer) {
    this.drawer = drawer;
  }
  
  public String getName() {
    checkDisposed();
    return this.name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    this.name = name;
  }
  
  public double getFactor() {
    checkDisposed();
    return this.factor;
  }
  
  public void setFactor(final double factor) {
    checkDisposed();
    this.factor = factor;
  }
  
  public int getOrdering() {
    checkDisposed();
    return this.ordering;
  }
  
  public void setOrdering(final int ordering) {
    checkDisposed();
    this.ordering = ordering;
  }
  
  public int getAmount() {
    checkDisposed();
    return this.amount;
  }
  
  public void setAmount(final int amount) {
    checkDisposed();
    this.amount = amount;
  }
  
  /**
   * This method is called immediately before entity manager removes this
   * entity;
   * pay attention to symmetric bi-directional links and to delete order of
   * entities
   */
  @Override
  @PreRemove
  protected void preRemove() {
  }
}
