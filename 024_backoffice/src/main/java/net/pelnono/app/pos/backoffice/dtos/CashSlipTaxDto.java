/*
 * Ties a tax entry to one cash slip and one sales tax and holds two nullable numbers, tax and
 * amount, each carrying a decimal format hint. Both reference setters check disposal and keep the
 * partner's collection in step: the slip's taxes and the sales tax's cashsliptaxes. The number
 * setters only store and announce.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class CashSlipTaxDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto slip;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private SalesTaxDto salestax;
  
  /**
   * The pattern uses java.text.DecimalFormat syntax: digit grouping and exactly two decimals. So
   * 1234.5 renders as 1,234.50 and 0 as 0.00.
   */
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double tax;
  
  @Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
  private Double amount;
  
  public CashSlipTaxDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashSlipDto getSlip() {
    return this.slip;
  }
  
  /**
   * Detaches from the old slip's taxes before attaching to the new one; null only detaches.
   */
  public void setSlip(final CashSlipDto slip) {
    checkDisposed();
    if (this.slip!=null) {
      this.slip.internalRemoveFromTaxes(this);
    }
    internalSetSlip(slip);
    if (this.slip!=null) {
      this.slip.internalAddToTaxes(this);
    }
  }
  
  public void internalSetSlip(final CashSlipDto slip) {
    final CashSlipDto oldSlip = this.slip;
    this.slip = slip;
    firePropertyChange("slip", oldSlip, slip);
  }
  
  public SalesTaxDto getSalestax() {
    return this.salestax;
  }
  
  /**
   * Follows the same three steps against the sales tax's cashsliptaxes collection.
   */
  public void setSalestax(final SalesTaxDto salestax) {
    checkDisposed();
    if (this.salestax!=null) {
      this.salestax.internalRemoveFromCashsliptaxes(this);
    }
    internalSetSalestax(salestax);
    if (this.salestax!=null) {
      this.salestax.internalAddToCashsliptaxes(this);
    }
  }
  
  public void internalSetSalestax(final SalesTaxDto salestax) {
    final SalesTaxDto oldSalestax = this.salestax;
    this.salestax = salestax;
    firePropertyChange("salestax", oldSalestax, salestax);
  }
  
  public Double getTax() {
    return this.tax;
  }
  
  /**
   * Boxed Double, so null is accepted and reported as the new value in the event.
   */
  public void setTax(final Double tax) {
    final Double oldTax = this.tax;
    this.tax = tax;
    firePropertyChange("tax", oldTax, tax);
  }
  
  public Double getAmount() {
    return this.amount;
  }
  
  public void setAmount(final Double amount) {
    final Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  @Override()
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
