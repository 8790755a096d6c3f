/*
 * Holds thirteen text values (five head, five footer, two productarea and one subtotal string)
 * plus a link to one cash register, and fires a property change event with the old and new value
 * on each set. The text setters only store and notify, accept null and skip the disposal check.
 * setRegister checks disposal and keeps the register's texts collection in step. With no
 * collections of its own, installLazyCollections just runs the base setup.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashSlipParameterDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Every text field starts null and stays null until its setter runs; nothing here limits its
   * length or content.
   */
  private String head1;
  
  private String head2;
  
  private String head3;
  
  private String head4;
  
  private String head5;
  
  private String footer1;
  
  private String footer2;
  
  private String footer3;
  
  private String footer4;
  
  private String footer5;
  
  private String productarea1;
  
  private String productarea2;
  
  private String subtotal;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDto register;
  
  /**
   * Running installLazyCollections from the constructor means the base setup happens before any
   * setter can be called.
   */
  public CashSlipParameterDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * The exception message embeds this object's string form, which identifies the disposed
   * instance.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A repeat call returns here, so the base disposal runs at most once.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getHead1() {
    return this.head1;
  }
  
  /**
   * The old value is read before the overwrite so the event can report both. Every other text
   * setter follows this order, using a property name equal to its field name.
   */
  public void setHead1(final String head1) {
    final String oldHead1 = this.head1;
    this.head1 = head1;
    firePropertyChange("head1", oldHead1, head1);
  }
  
  public String getHead2() {
    return this.head2;
  }
  
  public void setHead2(final String head2) {
    final String oldHead2 = this.head2;
    this.head2 = head2;
    firePropertyChange("head2", oldHead2, head2);
  }
  
  public String getHead3() {
    return this.head3;
  }
  
  public void setHead3(final String head3) {
    final String oldHead3 = this.head3;
    this.head3 = head3;
    firePropertyChange("head3", oldHead3, head3);
  }
  
  public String getHead4() {
    return this.head4;
  }
  
  public void setHead4(final String head4) {
    final String oldHead4 = this.head4;
    this.head4 = head4;
    firePropertyChange("head4", oldHead4, head4);
  }
  
  public String getHead5() {
    return this.head5;
  }
  
  public void setHead5(final String head5) {
    final String oldHead5 = this.head5;
    this.head5 = head5;
    firePropertyChange("head5", oldHead5, head5);
  }
  
  public String getFooter1() {
    return this.footer1;
  }
  
  public void setFooter1(final String footer1) {
    final String oldFooter1 = this.footer1;
    this.footer1 = footer1;
    firePropertyChange("footer1", oldFooter1, footer1);
  }
  
  public String getFooter2() {
    return this.footer2;
  }
  
  public void setFooter2(final String footer2) {
    final String oldFooter2 = this.footer2;
    this.footer2 = footer2;
    firePropertyChange("footer2", oldFooter2, footer2);
  }
  
  public String getFooter3() {
    return this.footer3;
  }
  
  public void setFooter3(final String footer3) {
    final String oldFooter3 = this.footer3;
    this.footer3 = footer3;
    firePropertyChange("footer3", oldFooter3, footer3);
  }
  
  public String getFooter4() {
    return this.footer4;
  }
  
  public void setFooter4(final String footer4) {
    final String oldFooter4 = this.footer4;
    this.footer4 = footer4;
    firePropertyChange("footer4", oldFooter4, footer4);
  }
  
  public String getFooter5() {
    return this.footer5;
  }
  
  public void setFooter5(final String footer5) {
    final String oldFooter5 = this.footer5;
    this.footer5 = footer5;
    firePropertyChange("footer5", oldFooter5, footer5);
  }
  
  public String getProductarea1() {
    return this.productarea1;
  }
  
  public void setProductarea1(final String productarea1) {
    final String oldProductarea1 = this.productarea1;
    this.productarea1 = productarea1;
    firePropertyChange("productarea1", oldProductarea1, productarea1);
  }
  
  public String getProductarea2() {
    return this.productarea2;
  }
  
  public void setProductarea2(final String productarea2) {
    final String oldProductarea2 = this.productarea2;
    this.productarea2 = productarea2;
    firePropertyChange("productarea2", oldProductarea2, productarea2);
  }
  
  public String getSubtotal() {
    return this.subtotal;
  }
  
  public void setSubtotal(final String subtotal) {
    final String oldSubtotal = this.subtotal;
    this.subtotal = subtotal;
    firePropertyChange("subtotal", oldSubtotal, subtotal);
  }
  
  public CashRegisterDto getRegister() {
    return this.register;
  }
  
  /**
   * Detaches from the old register's texts, stores the new value with an event, then attaches to
   * the new register. Null only detaches.
   */
  public void setRegister(final CashRegisterDto register) {
    checkDisposed();
    if (this.register!=null) {
      this.register.internalRemoveFromTexts(this);
    }
    internalSetRegister(register);
    if (this.register!=null) {
      this.register.internalAddToTexts(this);
    }
  }
  
  /**
   * Changes only this side and fires the event; calling it alone does nothing to the register's
   * texts.
   */
  public void internalSetRegister(final CashRegisterDto register) {
    final CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  }
  
  @Override()
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
