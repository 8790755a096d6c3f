/*
 * Represents one cash drawer in/out entry: a time, a finished flag, an integer amount, a link to
 * its CashDrawerDayDto and a list of CashDrawerInOutCurrencyDto children. setDrawer keeps both
 * ends of the day link in step by removing this entry from the old day's inverse list and adding
 * it to the new one. The public currency add and remove methods only call the child's setDrawer,
 * while the internal add and remove methods edit the list and fire the change. Each setter reports
 * its old and new value through firePropertyChange, and reference or collection changes on a
 * disposed DTO throw.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashDrawerInOutDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Owning day; setDrawer keeps this field and that day's inverse list in step.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerDayDto drawer;

  @Valid
  private Date inouttime;

  private boolean finished;

  private int amount;

  /**
   * Constructor CashDrawerInOutDto
   * 
   */
  public CashDrawerInOutDto() {
    // Calls installLazyCollections first, so the currencies list exists before any accessor can
    // run.
    installLazyCollections();
  }

  /**
   * install lazy collection for opposites
   */
  @Override
  protected void installLazyCollections() {
    // The parent's lists are set up first. Then currencies gets an OppositeDtoList built from the
    // current MappingContext, the element class, the path "drawer.id" and a lambda that reads this
    // DTO's id each time it is called, so an id assigned after construction is still the one used.
    // The Serializable & Supplier cast makes the lambda serializable along with the DTO.
    super.installLazyCollections();
    /* OppositeDtoList currencies */
    currencies = new OppositeDtoList(
    	MappingContext.getCurrent(),
    	CashDrawerInOutCurrencyDto.class,
        "drawer.id", (Serializable & Supplier) () -> this.getId(), this);
  }

  /**
   * Guard used by the reference and collection mutators; calling any of them on a disposed DTO
   * throws a RuntimeException that names the object.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }

  @Dispose
  @Override
  public void dispose() {
    // A second dispose call returns here, so super.dispose runs at most once.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }

  /**
   * @return CashDrawerDayDto
   */
  public CashDrawerDayDto getDrawer() {
    return drawer;
  }

  /**
   * @param CashDrawerDayDto
   *            drawer
   */
  public void setDrawer(final CashDrawerDayDto drawer) {
    // The order matters: unlink from the old day before the field changes, then link to the new
    // day. Example moving from day A to day B: A.internalRemoveFromInout(this), then the field
    // becomes B and "drawer" fires, then B.internalAddToInout(this). Passing null only unlinks.
    checkDisposed();

    if (this.drawer != null) {
      this.drawer.internalRemoveFromInout(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToInout(this);
    }
  }

  /**
   * This setter should only be used internally
   * 
   * @param CashDrawerDayDto drawer
   */
  public void internalSetDrawer(final CashDrawerDayDto drawer) {
    // Sets the field and fires the event without touching either day's list, which leaves the
    // inverse side to the caller.
    CashDrawerDayDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
  }

  /**
   * @return Date
   */
  public Date getInouttime() {
    return inouttime;
  }

  /**
   * @param Date
   *            inouttime
   */
  public void setInouttime(final Date inouttime) {
    Date oldInouttime = this.inouttime;
    this.inouttime = inouttime;
    firePropertyChange("inouttime", oldInouttime, inouttime);
  }

  /**
   * @return boolean
   */
  public boolean getFinished() {
    return finished;
  }

  /**
   * @param boolean
   *            finished
   */
  public void setFinished(final boolean finished) {
    // The primitive old value is boxed so that it can be handed to firePropertyChange as an
    // object.
    Boolean oldFinished = this.finished;
    this.finished = finished;
    firePropertyChange("finished", oldFinished, finished);
  }

  /**
   * @return int
   */
  public int getAmount() {
    return amount;
  }

  /**
   * @param int
   *            amount
   */
  public void setAmount(final int amount) {
    Integer oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }

  /**
   * Collection for CashDrawerInOutCurrencyDto
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerInOutCurrencyDto> currencies;

  /**
   * @return List<CashDrawerInOutCurrencyDto>
   */
  public List<CashDrawerInOutCurrencyDto> getCurrencies() {
    // Read-only view, so callers must change membership through addToCurrencies,
    // removeFromCurrencies or setCurrencies.
    return Collections.unmodifiableList(internalGetCurrencies());
  }

  /**
   * @return List<CashDrawerInOutCurrencyDto>
   */
  public List<CashDrawerInOutCurrencyDto> internalGetCurrencies() {
    // Falls back to an empty ArrayList when the field is null, so callers never receive null.
    if (currencies == null) {
      currencies = new ArrayList();
    }
    return this.currencies;
  }

  /**
   * @param CashDrawerInOutCurrencyDto
   *            cashDrawerInOutCurrencyDto
   */
  public void addToCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
    checkDisposed();

    // Does not edit the list here; the link is made through the child's own setDrawer.
    cashDrawerInOutCurrencyDto.setDrawer(this);
  }

  /**
   * @param CashDrawerInOutCurrencyDto
   *            cashDrawerInOutCurrencyDto
   */
  public void removeFromCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
    checkDisposed();
    cashDrawerInOutCurrencyDto.setDrawer(null);
  }

  /**
   * This add-method should only be used internally
   * 
   * @param CashDrawerInOutCurrencyDto
   *            cashDrawerInOutCurrencyDto
   */
  public void internalAddToCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
    // Outside mapping mode, a copy of the list is taken before the add because the live list is
    // changed in place and also passed as the new value, so without the copy the old and new
    // values would be the same object. An AbstractOppositeDtoList supplies its own copy(). In
    // mapping mode this method leaves the list unchanged.
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerInOutCurrencyDto> oldList = null;
      Object oldCurrencies;
      if (this.internalGetCurrencies() instanceof AbstractOppositeDtoList) {
        oldCurrencies = ((AbstractOppositeDtoList<?>) this.internalGetCurrencies()).copy();
      } else {
        oldCurrencies = new ArrayList<CashDrawerInOutCurrencyDto>(this.internalGetCurrencies());
      }
      this.internalGetCurrencies().add(cashDrawerInOutCurrencyDto);
      firePropertyChange("currencies",
          oldCurrencies,
          this.internalGetCurrencies());
    }
  }

  /**
   * This remove-method should only be used internally
   * 
   * @param CashDrawerInOutCurrencyDto
   *            cashDrawerInOutCurrencyDto
   */
  public void internalRemoveFromCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashDrawerInOutCurrencyDto> oldList = null;
      Object oldCurrencies;
      if (this.internalGetCurrencies() instanceof AbstractOppositeDtoList) {
        oldCurrencies = ((AbstractOppositeDtoList<?>) this.internalGetCurrencies()).copy();
      } else {
        oldCurrencies = new ArrayList<CashDrawerInOutCurrencyDto>(this.internalGetCurrencies());
      }
      this.internalGetCurrencies().remove(cashDrawerInOutCurrencyDto);
      firePropertyChange("currencies",
          oldCurrencies,
          this.internalGetCurrencies());
    } else {
      // In mapping mode the element is still removed, but no event fires.
      this.internalGetCurrencies().remove(cashDrawerInOutCurrencyDto);
    }
  }

  /**
   * @param List<CashDrawerInOutCurrencyDto>
   *            currencies
   */
  public void setCurrencies(final List<CashDrawerInOutCurrencyDto> currencies) {
    checkDisposed();
    // Loops over a snapshot array, so removals made through the child setters cannot disturb the
    // iteration. internalGetCurrencies runs first, so this.currencies is non-null when its size is
    // read.
    for (CashDrawerInOutCurrencyDto dto : this.internalGetCurrencies()
      .toArray(new CashDrawerInOutCurrencyDto[this.currencies.size()])) {
      removeFromCurrencies(dto);
    }
    // A null argument leaves the list emptied by the loop above.
    if (currencies == null) {
      return;
    }
    for (CashDrawerInOutCurrencyDto dto : currencies) {
      addToCurrencies(dto);
    }
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // Delegates to the parent listener with no extra handling.
    super.propertyChange(evt);
  }
}
