/*
 * Maps a CASH_DRAWER_BILL row: a named entry with a factor, an ordering and an integer amount,
 * linked many-to-one to a CashDrawerCurrency through DRAWER_ID. Every getter and public setter
 * calls checkDisposed first, so access after dispose throws. setDrawer keeps both ends of the link
 * in step, while internalSetDrawer writes only this field.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

@Entity
@Table(name = "CASH_DRAWER_BILL")
@SuppressWarnings("all")
public class CashDrawerBill extends BaseUUID implements IEntity {
  /**
   * LAZY lets the persistence provider defer loading the drawer until it is first read.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "DRAWER_ID")
  private CashDrawerCurrency drawer;
  
  @Column(name = "NAME")
  private String name;
  
  @Column(name = "FACTOR")
  private double factor;
  
  @Column(name = "ORDERING")
  private int ordering;
  
  @Column(name = "AMOUNT")
  private int amount;
  
  static final long serialVersionUID = 4551180314210619171L;
  
  public CashDrawerBill() {
    super();
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  @Override
  public void dispose() {
    // A repeated dispose returns here without calling super.dispose again.
    if (isDisposed()) {
    	return;
    }
    
    super.dispose();
  }
  
  public CashDrawerCurrency getDrawer() {
    checkDisposed();
    return this.drawer;
  }
  
  public void setDrawer(final CashDrawerCurrency drawer) {
    checkDisposed();
    
    // The old drawer is told before the field changes, since afterwards it could no longer be
    // reached from this entry.
    if (this.drawer != null) {
      this.drawer.internalRemoveFromBills(this);
    }
    internalSetDrawer(drawer);
    // Rechecked because the new drawer may be null, which leaves this entry unattached.
    if (this.drawer != null) {
      this.drawer.internalAddToBills(this);
    }
  }
  
  /**
   * No dispose check and no call into the drawer, so the drawer's bill collection is left
   * unchanged here.
   */
  public void internalSetDrawer(final CashDrawerCurrency drawer) {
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
