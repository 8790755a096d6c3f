/*
 * Holds a payment: a timestamp, an amount, receipt and drawer strings, a signature string, and
 * links to a slip, a payment method, a drawer, a currency and a CashDrawerSumDto, plus three child
 * lists of term, ext and pen data. Each single reference is changed in three steps: detach from
 * the old target through its internalRemoveFromPayments, assign, then attach through
 * internalAddToPayments. The child lists are owned from the child side: addToX and removeFromX
 * only set or clear the child's payment, and the child's setPayment calls back into internalAddToX
 * or internalRemoveFromX here, which edit the list and fire a list event. Outside callers get
 * read-only views.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.MessageFormat;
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class CashPaymentDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @Valid
  private Date now;

  /**
   * The decimalformat pattern ###,##0.00 renders 1234.5 as 1,234.50, with grouping and two
   * decimals; amount is a boxed Double and may be null.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double amount;

  private String receipt;

  private String registerdrawer;

  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto slip;

  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentMethodDto methodOfPayment;

  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDrawersDto drawer;

  @DomainReference
  @FilterDepth(depth = 0)
  private CurrencyDto curency;

  /**
   * Declared as a List, but the constructor replaces it with an OppositeDtoList; an ArrayList is
   * used only if the field is later found null.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentTermDataDto> termData;

  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentExtDataDto> extData;

  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentPenDataDto> penData;

  @Properties(properties = { @Property(key = "Blob", value = "0") })
  private String signatureBitmap;

  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerSumDto close;

  public CashPaymentDto() {
    installLazyCollections();
  }

  /**
   * Runs from the constructor. Each child list is an OppositeDtoList bound to the current
   * MappingContext, the child class, the "payment.id" path and a supplier of this payment's id.
   * The supplier calls getId() each time it is invoked, so an id assigned after construction is
   * still seen. The intersection cast makes the lambda Serializable, in line with the Serializable
   * DTO.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    termData = new OppositeDtoList(MappingContext.getCurrent(),
    		CashPaymentTermDataDto.class, "payment.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
    extData = new OppositeDtoList(MappingContext.getCurrent(),
    		CashPaymentExtDataDto.class, "payment.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
    penData = new OppositeDtoList(MappingContext.getCurrent(),
    		CashPaymentPenDataDto.class, "payment.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
  }

  /**
   * Called by the reference setters and by the list add, remove and replace methods; the scalar
   * setters do not call it.
   */
  private void checkDisposed() {
    if (this.isDisposed())
      throw new RuntimeException(MessageFormat.format(
          "Object already disposed: {0}", this));
  }

  @Dispose
  public void dispose() {
    if (this.isDisposed())
      return; // Object has already been disposed
    super.dispose();
  }

  public Date getNow() {
    return now;
  }

  public void setNow(Date now) {
    Date oldNow = this.now;
    this.now = now;
    this.firePropertyChange("now", oldNow, now);
  }

  public Double getAmount() {
    return amount;
  }

  public void setAmount(Double amount) {
    Double oldAmount = this.amount;
    this.amount = amount;
    this.firePropertyChange("amount", oldAmount, amount);
  }

  public String getReceipt() {
    return receipt;
  }

  public void setReceipt(String receipt) {
    String oldReceipt = this.receipt;
    this.receipt = receipt;
    this.firePropertyChange("receipt", oldReceipt, receipt);
  }

  public String getRegisterdrawer() {
    return registerdrawer;
  }

  public void setRegisterdrawer(String registerdrawer) {
    String oldRegisterdrawer = this.registerdrawer;
    this.registerdrawer = registerdrawer;
    this.firePropertyChange("registerdrawer", oldRegisterdrawer, registerdrawer);
  }

  public CashSlipDto getSlip() {
    return slip;
  }

  /**
   * Detaches from the old slip while the field still points to it, assigns, then attaches to the
   * new slip; setSlip(null) only detaches.
   */
  public void setSlip(final CashSlipDto slip) {
    this.checkDisposed();
    if (this.slip != null) {
      this.slip.internalRemoveFromPayments(this);
    }
    internalSetSlip(slip);
    if (this.slip != null) {
      this.slip.internalAddToPayments(this);
    }
  }

  /**
   * Assigns and fires "slip" without touching either slip, so the slip side can call it during its
   * own list maintenance without recursing back here.
   */
  public void internalSetSlip(final CashSlipDto slip) {
    CashSlipDto oldSlip = this.slip;
    this.slip = slip;
    this.firePropertyChange("slip", oldSlip, slip);
  }

  public CashPaymentMethodDto getMethodOfPayment() {
    return methodOfPayment;
  }

  /**
   * Same detach, assign and attach order as setSlip, run against the payment method.
   */
  public void setMethodOfPayment(final CashPaymentMethodDto methodOfPayment) {
    this.checkDisposed();
    if (this.methodOfPayment != null) {
      this.methodOfPayment.internalRemoveFromPayments(this);
    }
    internalSetMethodOfPayment(methodOfPayment);
    if (this.methodOfPayment != null) {
      this.methodOfPayment.internalAddToPayments(this);
    }
  }

  public void internalSetMethodOfPayment(final CashPaymentMethodDto methodOfPayment) {
    CashPaymentMethodDto oldMethodOfPayment = this.methodOfPayment;
    this.methodOfPayment = methodOfPayment;
    this.firePropertyChange("methodOfPayment", oldMethodOfPayment,
        methodOfPayment);
  }

  public CashRegisterDrawersDto getDrawer() {
    return drawer;
  }

  /**
   * Same three-step order as setSlip, run against the drawer.
   */
  public void setDrawer(final CashRegisterDrawersDto drawer) {
    this.checkDisposed();
    if (this.drawer != null) {
      this.drawer.internalRemoveFromPayments(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToPayments(this);
    }
  }

  public void internalSetDrawer(final CashRegisterDrawersDto drawer) {
    CashRegisterDrawersDto oldDrawer = this.drawer;
    this.drawer = drawer;
    this.firePropertyChange("drawer", oldDrawer, drawer);
  }

  public CurrencyDto getCurency() {
    return curency;
  }

  /**
   * Same three-step order as setSlip, run against the currency.
   */
  public void setCurency(final CurrencyDto curency) {
    this.checkDisposed();
    if (this.curency != null) {
      this.curency.internalRemoveFromPayments(this);
    }
    internalSetCurency(curency);
    if (this.curency != null) {
      this.curency.internalAddToPayments(this);
    }
  }

  public void internalSetCurency(final CurrencyDto curency) {
    CurrencyDto oldCurency = this.curency;
    this.curency = curency;
    this.firePropertyChange("curency", oldCurency, curency);
  }

  /**
   * Read-only view over the live list; changes must go through addToTermData, removeFromTermData
   * or setTermData.
   */
  public List<CashPaymentTermDataDto> getTermData() {
    return Collections.unmodifiableList(internalGetTermData());
  }

  /**
   * Replaces a null field with an empty ArrayList so callers never get null, and returns the live,
   * modifiable list.
   */
  public List<CashPaymentTermDataDto> internalGetTermData() {
    if (this.termData == null) {
      this.termData = new ArrayList<CashPaymentTermDataDto>();
    }
    return termData;
  }

  /**
   * Only sets the child's payment; the list entry is added when the child calls back into
   * internalAddToTermData.
   */
  public void addToTermData(final CashPaymentTermDataDto cashPaymentTermDataDto) {
    this.checkDisposed();
    cashPaymentTermDataDto.setPayment(this);
  }

  public void removeFromTermData(final CashPaymentTermDataDto cashPaymentTermDataDto) {
    this.checkDisposed();
    cashPaymentTermDataDto.setPayment(null);
  }

  /**
   * In mapping mode this does nothing: no add and no event. Otherwise the list is snapshotted
   * before the add, through copy() for an AbstractOppositeDtoList or a new ArrayList otherwise, so
   * the event carries distinct before and after states instead of the same live list twice.
   */
  public void internalAddToTermData(final CashPaymentTermDataDto cashPaymentTermDataDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentTermDataDto> oldList = null;
      Object oldItems;
      if (internalGetTermData() instanceof AbstractOppositeDtoList) {
      	oldItems = ((AbstractOppositeDtoList) internalGetTermData()).copy();
      } else {
      	oldItems = new ArrayList<CashPaymentTermDataDto>(internalGetTermData());
      }
      internalGetTermData().add(cashPaymentTermDataDto);
      this.firePropertyChange("termData", oldItems, internalGetTermData()); 
    }
  }

  /**
   * Unlike the add, the removal happens in both modes; only outside mapping mode is it announced,
   * with a snapshot as the old value and the live list as the new one.
   */
  public void internalRemoveFromTermData(final CashPaymentTermDataDto cashPaymentTermDataDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentTermDataDto> oldList = null;
      Object oldItems;
      if (internalGetTermData() instanceof AbstractOppositeDtoList) {
      	oldItems = ((AbstractOppositeDtoList) internalGetTermData()).copy();
      } else {
      	oldItems = new ArrayList<CashPaymentTermDataDto>(internalGetTermData());
      }
      internalGetTermData().remove(cashPaymentTermDataDto);
      this.firePropertyChange("termData", oldItems, internalGetTermData());
    } else {
    	internalGetTermData().remove(cashPaymentTermDataDto);
    }
  }

  /**
   * Replaces the contents: every current child is detached first, then each element of _termData
   * is attached; a null argument just empties the list. The loop walks a toArray copy because the
   * removals edit the live list.
   */
  public void setTermData(final List<CashPaymentTermDataDto> _termData) {
    this.checkDisposed();
    for (final CashPaymentTermDataDto _dto : internalGetTermData().toArray(new CashPaymentTermDataDto[this.termData.size()])) {
      this.removeFromTermData(_dto);
    }
    if(_termData == null) {
    	return;
    }
    for (final CashPaymentTermDataDto _dto : _termData) {
      this.addToTermData(_dto);
    }
  }

  public List<CashPaymentExtDataDto> getExtData() {
    return Collections.unmodifiableList(internalGetExtData());
  }

  /**
   * Same lazy fallback to an empty ArrayList as internalGetTermData.
   */
  public List<CashPaymentExtDataDto> internalGetExtData() {
    if (this.extData == null) {
      this.extData = new ArrayList<CashPaymentExtDataDto>();
    }
    return extData;
  }

  /**
   * Example: addToExtData(e) calls e.setPayment(this). That detaches e from any earlier payment,
   * sets e.payment, then calls internalAddToExtData(e) here, which appends e and fires "extData".
   */
  public void addToExtData(final CashPaymentExtDataDto cashPaymentExtDataDto) {
    this.checkDisposed();
    cashPaymentExtDataDto.setPayment(this);
  }

  public void removeFromExtData(final CashPaymentExtDataDto cashPaymentExtDataDto) {
    this.checkDisposed();
    cashPaymentExtDataDto.setPayment(null);
  }

  /**
   * Same mapping-mode skip and snapshot-before-add as internalAddToTermData.
   */
  public void internalAddToExtData(final CashPaymentExtDataDto cashPaymentExtDataDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentExtDataDto> oldList = null;
      Object oldItems;
      if (internalGetExtData() instanceof AbstractOppositeDtoList) {
      	oldItems = ((AbstractOppositeDtoList) internalGetExtData()).copy();
      } else {
      	oldItems = new ArrayList<CashPaymentExtDataDto>(internalGetExtData());
      }
      internalGetExtData().add(cashPaymentExtDataDto);
      this.firePropertyChange("extData", oldItems, internalGetExtData()); 
    }
  }

  public void internalRemoveFromExtData(final CashPaymentExtDataDto cashPaymentExtDataDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentExtDataDto> oldList = null;
      Object oldItems;
      if (internalGetExtData() instanceof AbstractOppositeDtoList) {
      	oldItems = ((AbstractOppositeDtoList) internalGetExtData()).copy();
      } else {
      	oldItems = new ArrayList<CashPaymentExtDataDto>(internalGetExtData());
      }
      internalGetExtData().remove(cashPaymentExtDataDto);
      this.firePropertyChange("extData", oldItems, internalGetExtData());
    } else {
    	internalGetExtData().remove(cashPaymentExtDataDto);
    }
  }

  /**
   * Example with two attached ext entries: removeFromExtData calls each entry's setPayment(null),
   * which calls internalRemoveFromExtData here and shrinks the list by one. Walking the toArray
   * copy keeps the list from changing under its own iterator.
   */
  public void setExtData(final List<CashPaymentExtDataDto> _extData) {
    this.checkDisposed();
    for (final CashPaymentExtDataDto _dto : internalGetExtData().toArray(new CashPaymentExtDataDto[this.extData.size()])) {
      this.removeFromExtData(_dto);
    }
    if(_extData == null) {
    	return;
    }
    for (final CashPaymentExtDataDto _dto : _extData) {
      this.addToExtData(_dto);
    }
  }

  public List<CashPaymentPenDataDto> getPenData() {
    return Collections.unmodifiableList(internalGetPenData());
  }

  public List<CashPaymentPenDataDto> internalGetPenData() {
    if (this.penData == null) {
      this.penData = new ArrayList<CashPaymentPenDataDto>();
    }
    return penData;
  }

  /**
   * Only sets the child's payment; the entry reaches penData through the child's call back into
   * internalAddToPenData.
   */
  public void addToPenData(final CashPaymentPenDataDto cashPaymentPenDataDto) {
    this.checkDisposed();
    cashPaymentPenDataDto.setPayment(this);
  }

  public void removeFromPenData(final CashPaymentPenDataDto cashPaymentPenDataDto) {
    this.checkDisposed();
    cashPaymentPenDataDto.setPayment(null);
  }

  /**
   * Same mapping-mode skip and snapshot-before-add as internalAddToTermData.
   */
  public void internalAddToPenData(final CashPaymentPenDataDto cashPaymentPenDataDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentPenDataDto> oldList = null;
      Object oldItems;
      if (internalGetPenData() instanceof AbstractOppositeDtoList) {
      	oldItems = ((AbstractOppositeDtoList) internalGetPenData()).copy();
      } else {
      	oldItems = new ArrayList<CashPaymentPenDataDto>(internalGetPenData());
      }
      internalGetPenData().add(cashPaymentPenDataDto);
      this.firePropertyChange("penData", oldItems, internalGetPenData()); 
    }
  }

  public void internalRemoveFromPenData(final CashPaymentPenDataDto cashPaymentPenDataDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPaymentPenDataDto> oldList = null;
      Object oldItems;
      if (internalGetPenData() instanceof AbstractOppositeDtoList) {
      	oldItems = ((AbstractOppositeDtoList) internalGetPenData()).copy();
      } else {
      	oldItems = new ArrayList<CashPaymentPenDataDto>(internalGetPenData());
      }
      internalGetPenData().remove(cashPaymentPenDataDto);
      this.firePropertyChange("penData", oldItems, internalGetPenData());
    } else {
    	internalGetPenData().remove(cashPaymentPenDataDto);
    }
  }

  /**
   * Same detach-all, then attach-each replacement as setTermData; null leaves penData empty.
   */
  public void setPenData(final List<CashPaymentPenDataDto> _penData) {
    this.checkDisposed();
    for (final CashPaymentPenDataDto _dto : internalGetPenData().toArray(new CashPaymentPenDataDto[this.penData.size()])) {
      this.removeFromPenData(_dto);
    }
    if(_penData == null) {
    	return;
    }
    for (final CashPaymentPenDataDto _dto : _penData) {
      this.addToPenData(_dto);
    }
  }

  public String getSignatureBitmap() {
    return signatureBitmap;
  }

  public void setSignatureBitmap(String signatureBitmap) {
    String oldSignatureBitmap = this.signatureBitmap;
    this.signatureBitmap = signatureBitmap;
    this.firePropertyChange("signatureBitmap", oldSignatureBitmap, signatureBitmap);
  }

  public CashDrawerSumDto getClose() {
    return close;
  }

  /**
   * Same three-step order as setSlip, run against the CashDrawerSumDto's payments.
   */
  public void setClose(final CashDrawerSumDto close) {
    this.checkDisposed();
    if (this.close != null) {
      this.close.internalRemoveFromPayments(this);
    }
    internalSetClose(close);
    if (this.close != null) {
      this.close.internalAddToPayments(this);
    }
  }

  /**
   * Assigns and fires "close" without notifying either CashDrawerSumDto.
   */
  public void internalSetClose(final CashDrawerSumDto close) {
    CashDrawerSumDto oldClose = this.close;
    this.close = close;
    this.firePropertyChange("close", oldClose, close);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    // Forwards each received change event to the superclass handler.
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
