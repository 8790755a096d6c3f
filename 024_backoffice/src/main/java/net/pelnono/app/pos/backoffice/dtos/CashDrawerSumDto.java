/*
 * Represents one sum line of a drawer currency: a name, an ordering, a nullable Double amount, a
 * locked flag, links to a CashDrawerCurrencyDto and a CashPaymentMethodDto, and a list of
 * CashPaymentDto entries. Each of the two links is kept in step by its setter, which removes this
 * sum from the old target's sums list and adds it to the new one. The payments list is only
 * changed through each payment's setClose, while the internal add and remove methods here edit the
 * list and fire the change. Every setter fires a property change, and reference or collection
 * changes on a disposed DTO throw.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class CashDrawerSumDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Owning drawer currency; setDrawer keeps this field and that object's sums list in step.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerCurrencyDto drawer;

  private String name;

  private int ordering;

  /**
   * Carries a display pattern for the amount; under DecimalFormat rules, 1234.5 renders as
   * 1,234.50 and 0 as 0.00. The field may be null.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double amount;

  /**
   * Payment method this sum belongs to, linked into that method's sums list by setMethod.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentMethodDto method;

  private boolean locked;

  /**
   * Constructor CashDrawerSumDto
   * 
   */
  public CashDrawerSumDto() {
    // Installs the payments list before any accessor can run.
    installLazyCollections();
  }

  /**
   * install lazy collection for opposites
   */
  @Override
  protected void installLazyCollections() {
    // After the parent's setup, payments becomes an OppositeDtoList keyed by the path "close.id"
    // and a serializable lambda that reads this DTO's id at call time, so an id set after
    // construction is still used.
    super.installLazyCollections();
    /* OppositeDtoList payments */
    payments = new OppositeDtoList(
    	MappingContext.getCurrent(),
    	CashPaymentDto.class,
        "close.id", (Serializable & Supplier) () -> this.getId(), this);
  }

  /**
   * Throws a RuntimeException naming the object when a reference or collection mutator is called
   * after dispose.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }

  @Dispose
  @Override
  public void dispose() {
    // Repeat calls stop here, so super.dispose runs at most once.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }

  /**
   * @return CashDrawerCurrencyDto
   */
  public CashDrawerCurrencyDto getDrawer() {
    return drawer;
  }

  /**
   * @param CashDrawerCurrencyDto
   *            drawer
   */
  public void setDrawer(final CashDrawerCurrencyDto drawer) {
    // Unlinks from the old drawer's sums before the field changes and links into the new drawer's
    // sums after it. Example moving from X to Y: X.internalRemoveFromSums(this), then the field
    // becomes Y and "drawer" fires, then Y.internalAddToSums(this). null only unlinks.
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
   * @param CashDrawerCurrencyDto drawer
   */
  public void internalSetDrawer(final CashDrawerCurrencyDto drawer) {
    // Changes the field and fires the event without touching either side's list.
    CashDrawerCurrencyDto oldDrawer = this.drawer;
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
    // Boxes the old primitive so it can be passed to firePropertyChange as an object.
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
    // Same unlink, set, link order as setDrawer, applied to the method's sums list.
    checkDisposed();

    if (this.method != null) {
      this.method.internalRemoveFromSums(this);
    }
    internalSetMethod(method);
    if (this.method != null) {
      this.method.internalAddToSums(this);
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
   * Collection for CashPaymentDto
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentDto> payments;

  /**
   * @return List<CashPaymentDto>
   */
  public List<CashPaymentDto> getPayments() {
    // Read-only view; membership changes go through addToPayments, removeFromPayments or
    // setPayments.
    return Collections.unmodifiableList(internalGetPayments());
  }

  /**
   * @return List<CashPaymentDto>
   */
  public List<CashPaymentDto> internalGetPayments() {
    // Falls back to an empty ArrayList when the field is null, so the result is never null.
    if (payments == null) {
      payments = new ArrayList();
    }
    return this.payments;
  }

  /**
   * @param CashPaymentDto
   *            cashPaymentDto
   */
  public void addToPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();

    // The list is not edited here; the payment's setClose carries the link.
    cashPaymentDto.setClose(this);
  }

  /**
   * @param CashPaymentDto
   *            cashPaymentDto
   */
  public void removeFromPayments(final CashPaymentDto cashPaymentDto) {
    checkDisposed();
    cashPaymentDto.setClose(null);
  }

  /**
   * This add-method should only be used internally
   * 
   * @param CashPaymentDto
   *            cashPaymentDto
   */
  public void internalAddToPayments(final CashPaymentDto cashPaymentDto) {
    // Outside mapping mode, the old list is copied before the in-place add so that the event's old
    // and new values differ; an AbstractOppositeDtoList uses its own copy(). In mapping mode
    // nothing is added here.
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null;
      Object oldPayments;
      if (this.internalGetPayments() instanceof AbstractOppositeDtoList) {
        oldPayments = ((AbstractOppositeDtoList<?>) this.internalGetPayments()).copy();
      } else {
        oldPayments = new ArrayList<CashPaymentDto>(this.internalGetPayments());
      }
      this.internalGetPayments().add(cashPaymentDto);
      firePropertyChange("payments",
          oldPayments,
          this.internalGetPayments());
    }
  }

  /**
   * This remove-method should only be used internally
   * 
   * @param CashPaymentDto
   *            cashPaymentDto
   */
  public void internalRemoveFromPayments(final CashPaymentDto cashPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null;
      Object oldPayments;
      if (this.internalGetPayments() instanceof AbstractOppositeDtoList) {
        oldPayments = ((AbstractOppositeDtoList<?>) this.internalGetPayments()).copy();
      } else {
        oldPayments = new ArrayList<CashPaymentDto>(this.internalGetPayments());
      }
      this.internalGetPayments().remove(cashPaymentDto);
      firePropertyChange("payments",
          oldPayments,
          this.internalGetPayments());
    } else {
      // In mapping mode the removal still happens, but no event fires.
      this.internalGetPayments().remove(cashPaymentDto);
    }
  }

  /**
   * @param List<CashPaymentDto>
   *            payments
   */
  public void setPayments(final List<CashPaymentDto> payments) {
    checkDisposed();
    // Loops over a snapshot array so removals cannot disturb the iteration; the earlier
    // internalGetPayments call guarantees this.payments is non-null for size().
    for (CashPaymentDto dto : this.internalGetPayments()
      .toArray(new CashPaymentDto[this.payments.size()])) {
      removeFromPayments(dto);
    }
    // A null argument leaves payments empty after the clearing loop.
    if (payments == null) {
      return;
    }
    for (CashPaymentDto dto : payments) {
      addToPayments(dto);
    }
  }

  /**
   * @return boolean
   */
  public boolean getLocked() {
    return locked;
  }

  /**
   * @param boolean
   *            locked
   */
  public void setLocked(final boolean locked) {
    Boolean oldLocked = this.locked;
    this.locked = locked;
    firePropertyChange("locked", oldLocked, locked);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // Delegates to the parent listener unchanged.
    super.propertyChange(evt);
  }
}
