/*
 * Join entity that assigns one ChangeReason to one Systemproduct, with an optional Account; the
 * table index allows each product/reason pair only once. The two public setters keep both sides in
 * step: they detach this row from the old partner's collection, store the new value, then register
 * it with the new partner. The internalSet methods only assign the field and leave the partner
 * untouched. Accessors throw once the object is disposed, and getDescriptn builds a display label
 * from the product type name and the reason text.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Defines a reason-product-assignment.
 */
@Entity
@Table(name = "SYSTEMPRODUCT_REASON", indexes = { @Index(name = "SYSTEMPRODUCT_REASONUNIQ", columnList = "SYSTEMPRODUCT_ID, REASON_ID", unique = true) })
@SuppressWarnings("all")
public class SystemproductReason extends BaseUUID implements IEntity {
  static final long serialVersionUID = 5368913135798530199L;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "SYSTEMPRODUCT_ID")
  private Systemproduct systemproduct;
  
  /**
   * Checks whether the object is disposed.
   * @throws RuntimeException if the object is disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Returning early makes dispose idempotent, so super.dispose runs at most once.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public Systemproduct getSystemproduct() {
    checkDisposed();
    return this.systemproduct;
  }
  
  public void setSystemproduct(final Systemproduct systemproduct) {
    checkDisposed();
    
    // Unregistering before reassigning keeps the old product from listing this assignment; passing
    // null simply detaches the row.
    if (this.systemproduct != null) {
      this.systemproduct.internalRemoveFromReasons(this);
    }
    internalSetSystemproduct(systemproduct);
    if (this.systemproduct != null) {
      this.systemproduct.internalAddToReasons(this);
    }
  }
  
  // Assigns the field only and does not call back into Systemproduct, unlike setSystemproduct.
  public void internalSetSystemproduct(final Systemproduct systemproduct) {
    this.systemproduct = systemproduct;
  }
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "REASON_ID")
  private ChangeReason reason;
  
  public ChangeReason getReason() {
    checkDisposed();
    return this.reason;
  }
  
  public void setReason(final ChangeReason reason) {
    checkDisposed();
    
    if (this.reason != null) {
      this.reason.internalRemoveFromSystemproducts(this);
    }
    internalSetReason(reason);
    if (this.reason != null) {
      this.reason.internalAddToSystemproducts(this);
    }
  }
  
  // Field-only assignment with no call to the ChangeReason side, unlike setReason.
  public void internalSetReason(final ChangeReason reason) {
    this.reason = reason;
  }
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "ACCOUNT_ID")
  private Account account;
  
  public Account getAccount() {
    checkDisposed();
    return this.account;
  }
  
  // Account has no inverse collection here, so a plain assignment is enough.
  public void setAccount(final Account account) {
    checkDisposed();
    this.account = account;
  }
  
  // Missing parts are skipped rather than printed as null: type name "Coupon" with reason
  // "Damaged" gives "Coupon Damaged", only the type gives "Coupon", only the reason gives
  // "Damaged", and neither gives an empty string.
  public String getDescriptn() {
    if (this.systemproduct == null || this.systemproduct.getType() == null) {
      if (this.reason == null) {
        return "";
      } else {
        return this.reason.getReason();
      }
    } else {
      if (this.reason == null) {
        return this.systemproduct.getType().getName();
      } else {
        String _name = this.systemproduct.getType().getName();
        String _plus = (_name + " ");
        String _reason = this.reason.getReason();
        return (_plus + _reason);
      }
    }
  }
  
  @PreRemove
  protected void preRemove() {
    
  }
}
