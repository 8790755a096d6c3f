/*
 * Represents one in/out sum line: several free-text fields, an isdep flag, an ordering, a nullable
 * Double amount, and links to a CashDrawerInOutCurrencyDto, a CashPaymentMethodDto, a
 * ReasonSelectionDto and a DescriptionSelectionDto. Each of the four link setters removes this
 * object from the old target's inverse list, sets the field through its internal setter and adds
 * the object to the new target's list. The inverse list is sums on three of the targets and
 * suminout on the payment method. The class has no collections of its own, and every setter fires
 * a property change with the old and new value.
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
public class CashDrawerSumInOutDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Owning in/out currency entry, linked into that entry's sums list by setDrawer.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerInOutCurrencyDto drawer;

  private String name;

  private String payment;

  private String remarks;

  private String inoutdescriptions;

  private String inoutreasons;

  private String borderonumber;

  private boolean isdep;

  private int ordering;

  /**
   * Display pattern for the amount; under DecimalFormat rules, 98765.432 renders as 98,765.43. The
   * value may be null.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double amount;

  /**
   * Unlike CashDrawerSumDto, this link is mirrored in the payment method's suminout list rather
   * than its sums list.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentMethodDto method;

  /**
   * Linked into the ReasonSelectionDto's sums list by setReasons; the inoutreasons string is a
   * separate field that these setters do not update.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private ReasonSelectionDto reasons;

  /**
   * Linked into the DescriptionSelectionDto's sums list by setDescription, independent of the
   * inoutdescriptions string.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private DescriptionSelectionDto description;

  /**
   * Constructor CashDrawerSumInOutDto
   * 
   */
  public CashDrawerSumInOutDto() {
    // Runs the inherited lazy setup; this class adds no lists of its own.
    installLazyCollections();
  }

  /**
   * install lazy collection for opposites
   */
  @Override
  protected void installLazyCollections() {
    // Only the parent's setup runs, because this class has no opposite collections.
    super.installLazyCollections();
  }

  /**
   * Throws a RuntimeException naming the object when a link setter is called after dispose; the
   * plain value setters do not call it.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }

  @Dispose
  @Override
  public void dispose() {
    // A repeated dispose returns early, so super.dispose runs at most once.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }

  /**
   * @return CashDrawerInOutCurrencyDto
   */
  public CashDrawerInOutCurrencyDto getDrawer() {
    return drawer;
  }

  /**
   * @param CashDrawerInOutCurrencyDto
   *            drawer
   */
  public void setDrawer(final CashDrawerInOutCurrencyDto drawer) {
    // Removes this line from the old entry's sums before the field changes and adds it to the new
    // entry's sums after. Example moving from P to Q: P.internalRemoveFromSums(this), then the
    // field becomes Q and "drawer" fires, then Q.internalAddToSums(this). null only unlinks.
    checkDisposed();

    if (this.drawer != null) {
      this.drawer.internalRemoveFromSums(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToSums(this);
    }
  }

  /**
   * This setter should only be used internally
   * 
   * @param CashDrawerInOutCurrencyDto drawer
   */
  public void internalSetDrawer(final CashDrawerInOutCurrencyDto drawer) {
    // Changes only this side and fires the event; the inverse lists are left to setDrawer.
    CashDrawerInOutCurrencyDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
  }

  /**
   * @return String
   */
  public String getName() {
    return name;
  }

  /**
   * @param String
   *            name
   */
  public void setName(final String name) {
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }

  /**
   * @return String
   */
  public String getPayment() {
    return payment;
  }

  /**
   * @param String
   *            payment
   */
  public void setPayment(final String payment) {
    String oldPayment = this.payment;
    this.payment = payment;
    firePropertyChange("payment", oldPayment, payment);
  }

  /**
   * @return String
   */
  public String getRemarks() {
    return remarks;
  }

  /**
   * @param String
   *            remarks
   */
  public void setRemarks(final String remarks) {
    String oldRemarks = this.remarks;
    this.remarks = remarks;
    firePropertyChange("remarks", oldRemarks, remarks);
  }

  /**
   * @return String
   */
  public String getInoutdescriptions() {
    return inoutdescriptions;
  }

  /**
   * @param String
   *            inoutdescriptions
   */
  public void setInoutdescriptions(final String inoutdescriptions) {
    String oldInoutdescriptions = this.inoutdescriptions;
    this.inoutdescriptions = inoutdescriptions;
    firePropertyChange("inoutdescriptions", oldInoutdescriptions, inoutdescriptions);
  }

  /**
   * @return String
   */
  public String getInoutreasons() {
    return inoutreasons;
  }

  /**
   * @param String
   *            inoutreasons
   */
  public void setInoutreasons(final String inoutreasons) {
    String oldInoutreasons = this.inoutreasons;
    this.inoutreasons = inoutreasons;
    firePropertyChange("inoutreasons", oldInoutreasons, inoutreasons);
  }

  /**
   * @return String
   */
  public String getBorderonumber() {
    return borderonumber;
  }

  /**
   * @param String
   *            borderonumber
   */
  public void setBorderonumber(final String borderonumber) {
    String oldBorderonumber = this.borderonumber;
    this.borderonumber = borderonumber;
    firePropertyChange("borderonumber", oldBorderonumber, borderonumber);
  }

  /**
   * @return boolean
   */
  public boolean getIsdep() {
    return isdep;
  }

  /**
   * @param boolean
   *            isdep
   */
  public void setIsdep(final boolean isdep) {
    // The primitive old value is boxed so it can be passed to firePropertyChange as an object.
    Boolean oldIsdep = this.isdep;
    this.isdep = isdep;
    firePropertyChange("isdep", oldIsdep, isdep);
  }

  /**
   * @return int
   */
  public int getOrdering() {
    return ordering;
  }

  /**
   * @param int
   *            ordering
   */
  public void setOrdering(final int ordering) {
    Integer oldOrdering = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering", oldOrdering, ordering);
  }

  /**
   * @return Double
   */
  public Double getAmount() {
    return amount;
  }

  /**
   * @param Double
   *            amount
   */
  public void setAmount(final Double amount) {
    Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }

  /**
   * @return CashPaymentMethodDto
   */
  public CashPaymentMethodDto getMethod() {
    return method;
  }

  /**
   * @param CashPaymentMethodDto
   *            method
   */
  public void setMethod(final CashPaymentMethodDto method) {
    // Same unlink, set, link order as setDrawer, but against the method's suminout list.
    checkDisposed();

    if (this.method != null) {
      this.method.internalRemoveFromSuminout(this);
    }
    internalSetMethod(method);
    if (this.method != null) {
      this.method.internalAddToSuminout(this);
    }
  }

  /**
   * This setter should only be used internally
   * 
   * @param CashPaymentMethodDto method
   */
  public void internalSetMethod(final CashPaymentMethodDto method) {
    CashPaymentMethodDto oldMethod = this.method;
    this.method = method;
    firePropertyChange("method", oldMethod, method);
  }

  /**
   * @return ReasonSelectionDto
   */
  public ReasonSelectionDto getReasons() {
    return reasons;
  }

  /**
   * @param ReasonSelectionDto
   *            reasons
   */
  public void setReasons(final ReasonSelectionDto reasons) {
    // Keeps the reason selection's sums list in step, unlinking from the old reason before linking
    // to the new one.
    checkDisposed();

    if (this.reasons != null) {
      this.reasons.internalRemoveFromSums(this);
    }
    internalSetReasons(reasons);
    if (this.reasons != null) {
      this.reasons.internalAddToSums(this);
    }
  }

  /**
   * This setter should only be used internally
   * 
   * @param ReasonSelectionDto reasons
   */
  public void internalSetReasons(final ReasonSelectionDto reasons) {
    ReasonSelectionDto oldReasons = this.reasons;
    this.reasons = reasons;
    firePropertyChange("reasons", oldReasons, reasons);
  }

  /**
   * @return DescriptionSelectionDto
   */
  public DescriptionSelectionDto getDescription() {
    return description;
  }

  /**
   * @param DescriptionSelectionDto
   *            description
   */
  public void setDescription(final DescriptionSelectionDto description) {
    // Keeps the description selection's sums list in step in the same order; passing null only
    // unlinks.
    checkDisposed();

    if (this.description != null) {
      this.description.internalRemoveFromSums(this);
    }
    internalSetDescription(description);
    if (this.description != null) {
      this.description.internalAddToSums(this);
    }
  }

  /**
   * This setter should only be used internally
   * 
   * @param DescriptionSelectionDto description
   */
  public void internalSetDescription(final DescriptionSelectionDto description) {
    // Sets the field and fires the event without touching either description's list.
    DescriptionSelectionDto oldDescription = this.description;
    this.description = description;
    firePropertyChange("description", oldDescription, description);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // Delegates to the parent listener with no extra handling.
    super.propertyChange(evt);
  }
}
