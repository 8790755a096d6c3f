/*
 * Holds the settings of one cash register as a bean whose plain field setters each report the
 * change through firePropertyChange, with links to a terminal, a store and five child lists. The
 * terminal and store links are kept two-sided: their setters detach this object from the old owner
 * and attach it to the new one through that owner's internal methods. Child lists are read through
 * unmodifiable views. The addTo/removeFrom methods only hand this object to the child's
 * setRegister, while the internalAddTo/internalRemoveFrom methods edit the list and fire an event
 * carrying a copy of the old contents.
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashRegisterDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Marked as the domain key, but its setter makes no checks, so null or repeated values are
   * accepted here.
   */
  @DomainKey
  private String num;
  
  @Filter
  private String ip;
  
  @Filter
  private String location;
  
  /**
   * Kept as a String rather than a Date, so nothing is parsed or validated when it is set.
   */
  private String currentDay;
  
  /**
   * Presenting the terminals opposite to register
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashTerminalDto terminal;
  
  /**
   * The payment connection fields are stored as given, and payment_port is a primitive int that
   * stays 0 until set, with no range check here.
   */
  private String payment_ip;
  
  private int payment_port;
  
  private String payment_password;
  
  private String systemOperation;
  
  private String ecTerminal;
  
  private String slipPrint;
  
  /**
   * This and the other child lists are replaced in installLazyCollections during construction, so
   * they are not null once the constructor returns.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipDto> slips;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MstoreDto store;
  
  @Valid
  private Date taxDate;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashRegisterDrawersDto> drawers;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipParameterDto> texts;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentMethodDto> paymentMethods;
  
  /**
   * The boolean flags default to false, and each setter boxes the old and new values into Boolean
   * for the change event.
   */
  @SuppressWarnings("hiding")
  private boolean backoffice;
  
  private boolean shopinshop;
  
  private boolean wholesale;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSelectionDto> selections;
  
  private boolean cleanreceipt;
  
  private boolean cleanreceiptdelayed;
  
  private boolean openDrawerOnExit;
  
  private boolean deleteOfPositions;
  
  private boolean negateOfPositions;
  
  private boolean pluAlphabetic;
  
  private boolean shopsFirst;
  
  private boolean remindOpenShops;
  
  /**
   * Calls installLazyCollections so the five child lists exist before any getter or setter runs.
   */
  public CashRegisterDto() {
    installLazyCollections();
  }
  
  /**
   * Runs the superclass setup first, then gives each child list an OppositeDtoList built from the
   * current MappingContext, the element class, the path "register.id", an id supplier and this
   * object. The id is passed as a supplier rather than a value, so it is read each time the list
   * calls it and a later change of this object's id is seen. The intersection cast with
   * Serializable makes each lambda serializable, which it must be to travel with this Serializable
   * DTO.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    this.slips = new OppositeDtoList<CashSlipDto>(MappingContext.getCurrent(), CashSlipDto.class, "register.id", ((Supplier<Object> & Serializable) () -> {
      return this.getId();
    }),this);
    this.drawers = new OppositeDtoList<CashRegisterDrawersDto>(MappingContext.getCurrent(), CashRegisterDrawersDto.class, "register.id", ((Supplier<Object> & Serializable) () -> {
      return this.getId();
    }),this);
    this.texts = new OppositeDtoList<CashSlipParameterDto>(MappingContext.getCurrent(), CashSlipParameterDto.class, "register.id", ((Supplier<Object> & Serializable) () -> {
      return this.getId();
    }),this);
    this.paymentMethods = new OppositeDtoList<CashPaymentMethodDto>(MappingContext.getCurrent(), CashPaymentMethodDto.class, "register.id", ((Supplier<Object> & Serializable) () -> {
      return this.getId();
    }),this);
    this.selections = new OppositeDtoList<CashSelectionDto>(MappingContext.getCurrent(), CashSelectionDto.class, "register.id", ((Supplier<Object> & Serializable) () -> {
      return this.getId();
    }),this);
  }
  
  /**
   * Guards the mutators: any call after disposal ends in a RuntimeException whose message includes
   * this object.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Returns early when already disposed, so repeated calls through this method reach super.dispose
   * only once; unlike checkDisposed it does not throw.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getNum() {
    return num;
  }
  
  public void setNum(final String num) {
    String oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, num);
  }
  
  public String getIp() {
    return ip;
  }
  
  public void setIp(final String ip) {
    String oldIp = this.ip;
    this.ip = ip;
    firePropertyChange("ip", oldIp, ip);
  }
  
  public String getLocation() {
    return location;
  }
  
  public void setLocation(final String location) {
    String oldLocation = this.location;
    this.location = location;
    firePropertyChange("location", oldLocation, location);
  }
  
  public String getCurrentDay() {
    return currentDay;
  }
  
  public void setCurrentDay(final String currentDay) {
    String oldCurrentDay = this.currentDay;
    this.currentDay = currentDay;
    firePropertyChange("currentDay", oldCurrentDay, currentDay);
  }
  
  public CashTerminalDto getTerminal() {
    return terminal;
  }
  
  /**
   * Order matters for keeping both ends in step. Moving from terminal A to B calls
   * A.internalRemoveFromRegisters(this), then sets the field and fires "terminal", then calls
   * B.internalAddToRegisters(this). Passing null only detaches from A, and passing the current
   * terminal removes and re-adds this object.
   */
  public void setTerminal(final CashTerminalDto terminal) {
    checkDisposed();
    if (this.terminal != null) {
      this.terminal.internalRemoveFromRegisters(this);
    }
    internalSetTerminal(terminal);
    if (this.terminal != null) {
      this.terminal.internalAddToRegisters(this);
    }
  }
  
  /**
   * Changes only this side and fires the event without telling any terminal, so calling it on its
   * own leaves the terminal's register list unchanged.
   */
  public void internalSetTerminal(final CashTerminalDto terminal) {
    CashTerminalDto oldTerminal = this.terminal;
    this.terminal = terminal;
    firePropertyChange("terminal", oldTerminal, terminal);
  }
  
  public String getPayment_ip() {
    return payment_ip;
  }
  
  public void setPayment_ip(final String payment_ip) {
    String oldPayment_ip = this.payment_ip;
    this.payment_ip = payment_ip;
    firePropertyChange("payment_ip", oldPayment_ip, payment_ip);
  }
  
  public int getPayment_port() {
    return payment_port;
  }
  
  /**
   * The old value is boxed to Integer because the change event takes objects.
   */
  public void setPayment_port(final int payment_port) {
    Integer oldPayment_port = this.payment_port;
    this.payment_port = payment_port;
    firePropertyChange("payment_port", oldPayment_port, payment_port);
  }
  
  public String getPayment_password() {
    return payment_password;
  }
  
  public void setPayment_password(final String payment_password) {
    String oldPayment_password = this.payment_password;
    this.payment_password = payment_password;
    firePropertyChange("payment_password", oldPayment_password, payment_password);
  }
  
  public String getSystemOperation() {
    return systemOperation;
  }
  
  public void setSystemOperation(final String systemOperation) {
    String oldSystemOperation = this.systemOperation;
    this.systemOperation = systemOperation;
    firePropertyChange("systemOperation", oldSystemOperation, systemOperation);
  }
  
  public String getEcTerminal() {
    return ecTerminal;
  }
  
  public void setEcTerminal(final String ecTerminal) {
    String oldEcTerminal = this.ecTerminal;
    this.ecTerminal = ecTerminal;
    firePropertyChange("ecTerminal", oldEcTerminal, ecTerminal);
  }
  
  public String getSlipPrint() {
    return slipPrint;
  }
  
  public void setSlipPrint(final String slipPrint) {
    String oldSlipPrint = this.slipPrint;
    this.slipPrint = slipPrint;
    firePropertyChange("slipPrint", oldSlipPrint, slipPrint);
  }
  
  /**
   * The view is backed by the live list, so it reflects later changes, but writing through it
   * throws UnsupportedOperationException; edits go through addToSlips, removeFromSlips or
   * setSlips.
   */
  public List<CashSlipDto> getSlips() {
    return Collections.unmodifiableList(internalGetSlips());
  }
  
  /**
   * Returns the modifiable list itself, creating an empty ArrayList if the field is null; editing
   * it directly fires no event.
   */
  public List<CashSlipDto> internalGetSlips() {
    if(slips == null) {
      slips = new ArrayList<CashSlipDto>();
    }
    return slips;
  }
  
  /**
   * Does not touch the slips list here: it throws if this object is disposed, then passes this
   * register to the slip's setRegister. A null argument fails with a NullPointerException after
   * the disposal check.
   */
  public void addToSlips(final CashSlipDto cashSlipDto) {
    checkDisposed();
    cashSlipDto.setRegister(this);
  }
  
  /**
   * Like addToSlips, but passes null to the slip's setRegister instead of this register.
   */
  public void removeFromSlips(final CashSlipDto cashSlipDto) {
    checkDisposed();
    cashSlipDto.setRegister(null);
  }
  
  /**
   * In mapping mode nothing is added and no event fires. Otherwise a copy is taken before the add,
   * so the event's old value holds the contents before the change rather than the same list object
   * as the new value. The copy comes from the list's own copy method when it is an
   * AbstractOppositeDtoList, else from a new ArrayList. No presence check is made, so the same
   * slip passed twice is added twice.
   */
  public void internalAddToSlips(final CashSlipDto cashSlipDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipDto> oldList = null;
      if(internalGetSlips() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipDto>)internalGetSlips()).copy();
      } else {
        oldList = new ArrayList<>(internalGetSlips());
      }
      internalGetSlips().add(cashSlipDto);
      firePropertyChange("slips", oldList, internalGetSlips());
    }
  }
  
  /**
   * Unlike the add, removal also happens in mapping mode, just without the copy or the event.
   */
  public void internalRemoveFromSlips(final CashSlipDto cashSlipDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipDto> oldList = null;
      if(internalGetSlips() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipDto>)internalGetSlips()).copy();
      } else {
        oldList = new ArrayList<>(internalGetSlips());
      }
      internalGetSlips().remove(cashSlipDto);
      firePropertyChange("slips", oldList, internalGetSlips());
    } else {
      internalGetSlips().remove(cashSlipDto);
    }
  }
  
  /**
   * The current slips are walked through an array copy, so the loop is unaffected if removing them
   * changes the list. internalGetSlips() is evaluated before the array size expression, so
   * this.slips is non-null when its size is read. For current [a, b] and argument [c] the calls
   * are removeFromSlips(a), removeFromSlips(b), addToSlips(c); a null argument only clears.
   */
  public void setSlips(final List<CashSlipDto> slips) {
    checkDisposed();
    for(CashSlipDto dto:internalGetSlips().toArray(new CashSlipDto[this.slips.size()])) {
      this.removeFromSlips(dto);
    }
    if(slips == null) {
      return;
    }
    for(CashSlipDto dto:slips) {
      this.addToSlips(dto);
    }
  }
  
  public MstoreDto getStore() {
    return store;
  }
  
  /**
   * Same three steps as setTerminal: detach from the old store, set the field and fire "store",
   * then attach to the new store.
   */
  public void setStore(final MstoreDto store) {
    checkDisposed();
    if (this.store != null) {
      this.store.internalRemoveFromRegisters(this);
    }
    internalSetStore(store);
    if (this.store != null) {
      this.store.internalAddToRegisters(this);
    }
  }
  
  /**
   * Changes only this side and fires "store"; the store's register list is left as it is.
   */
  public void internalSetStore(final MstoreDto store) {
    MstoreDto oldStore = this.store;
    this.store = store;
    firePropertyChange("store", oldStore, store);
  }
  
  public Date getTaxDate() {
    return taxDate;
  }
  
  /**
   * Stores the reference it is given, so the caller and this object share the same Date.
   */
  public void setTaxDate(final Date taxDate) {
    Date oldTaxDate = this.taxDate;
    this.taxDate = taxDate;
    firePropertyChange("taxDate", oldTaxDate, taxDate);
  }
  
  /**
   * In this object all drawerinformation will be carried out
   */
  public List<CashRegisterDrawersDto> getDrawers() {
    return Collections.unmodifiableList(internalGetDrawers());
  }
  
  /**
   * Returns the modifiable list, creating an empty ArrayList if the field is null; direct edits
   * fire no event.
   */
  public List<CashRegisterDrawersDto> internalGetDrawers() {
    if(drawers == null) {
      drawers = new ArrayList<CashRegisterDrawersDto>();
    }
    return drawers;
  }
  
  /**
   * Throws if disposed, then hands this register to the drawer's setRegister without editing the
   * list here.
   */
  public void addToDrawers(final CashRegisterDrawersDto cashRegisterDrawersDto) {
    checkDisposed();
    cashRegisterDrawersDto.setRegister(this);
  }
  
  /**
   * Throws if disposed, then passes null to the drawer's setRegister.
   */
  public void removeFromDrawers(final CashRegisterDrawersDto cashRegisterDrawersDto) {
    checkDisposed();
    cashRegisterDrawersDto.setRegister(null);
  }
  
  /**
   * Skipped entirely in mapping mode; otherwise the old contents are copied before the add so the
   * "drawers" event shows before and after, and duplicates are not checked.
   */
  public void internalAddToDrawers(final CashRegisterDrawersDto cashRegisterDrawersDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashRegisterDrawersDto> oldList = null;
      if(internalGetDrawers() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashRegisterDrawersDto>)internalGetDrawers()).copy();
      } else {
        oldList = new ArrayList<>(internalGetDrawers());
      }
      internalGetDrawers().add(cashRegisterDrawersDto);
      firePropertyChange("drawers", oldList, internalGetDrawers());
    }
  }
  
  /**
   * Removes in both modes, but only outside mapping mode does it copy the old contents and fire
   * "drawers".
   */
  public void internalRemoveFromDrawers(final CashRegisterDrawersDto cashRegisterDrawersDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashRegisterDrawersDto> oldList = null;
      if(internalGetDrawers() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashRegisterDrawersDto>)internalGetDrawers()).copy();
      } else {
        oldList = new ArrayList<>(internalGetDrawers());
      }
      internalGetDrawers().remove(cashRegisterDrawersDto);
      firePropertyChange("drawers", oldList, internalGetDrawers());
    } else {
      internalGetDrawers().remove(cashRegisterDrawersDto);
    }
  }
  
  /**
   * Clears through removeFromDrawers over an array copy, then adds each new entry through
   * addToDrawers; null leaves the list cleared.
   */
  public void setDrawers(final List<CashRegisterDrawersDto> drawers) {
    checkDisposed();
    for(CashRegisterDrawersDto dto:internalGetDrawers().toArray(new CashRegisterDrawersDto[this.drawers.size()])) {
      this.removeFromDrawers(dto);
    }
    if(drawers == null) {
      return;
    }
    for(CashRegisterDrawersDto dto:drawers) {
      this.addToDrawers(dto);
    }
  }
  
  public List<CashSlipParameterDto> getTexts() {
    return Collections.unmodifiableList(internalGetTexts());
  }
  
  /**
   * Creates an empty ArrayList when the field is null and returns the modifiable list itself.
   */
  public List<CashSlipParameterDto> internalGetTexts() {
    if(texts == null) {
      texts = new ArrayList<CashSlipParameterDto>();
    }
    return texts;
  }
  
  /**
   * Works through the parameter's setRegister only; the texts list changes when internalAddToTexts
   * is called.
   */
  public void addToTexts(final CashSlipParameterDto cashSlipParameterDto) {
    checkDisposed();
    cashSlipParameterDto.setRegister(this);
  }
  
  public void removeFromTexts(final CashSlipParameterDto cashSlipParameterDto) {
    checkDisposed();
    cashSlipParameterDto.setRegister(null);
  }
  
  /**
   * Same pattern as internalAddToDrawers: no add in mapping mode, otherwise copy, add and fire
   * "texts".
   */
  public void internalAddToTexts(final CashSlipParameterDto cashSlipParameterDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipParameterDto> oldList = null;
      if(internalGetTexts() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipParameterDto>)internalGetTexts()).copy();
      } else {
        oldList = new ArrayList<>(internalGetTexts());
      }
      internalGetTexts().add(cashSlipParameterDto);
      firePropertyChange("texts", oldList, internalGetTexts());
    }
  }
  
  /**
   * Removes in both modes; the copy and the "texts" event happen only outside mapping mode.
   */
  public void internalRemoveFromTexts(final CashSlipParameterDto cashSlipParameterDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipParameterDto> oldList = null;
      if(internalGetTexts() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSlipParameterDto>)internalGetTexts()).copy();
      } else {
        oldList = new ArrayList<>(internalGetTexts());
      }
      internalGetTexts().remove(cashSlipParameterDto);
      firePropertyChange("texts", oldList, internalGetTexts());
    } else {
      internalGetTexts().remove(cashSlipParameterDto);
    }
  }
  
  /**
   * For current [t1] and argument [t2, t3]: removeFromTexts(t1), then addToTexts(t2) and
   * addToTexts(t3); each call checks disposal again.
   */
  public void setTexts(final List<CashSlipParameterDto> texts) {
    checkDisposed();
    for(CashSlipParameterDto dto:internalGetTexts().toArray(new CashSlipParameterDto[this.texts.size()])) {
      this.removeFromTexts(dto);
    }
    if(texts == null) {
      return;
    }
    for(CashSlipParameterDto dto:texts) {
      this.addToTexts(dto);
    }
  }
  
  public List<CashPaymentMethodDto> getPaymentMethods() {
    return Collections.unmodifiableList(internalGetPaymentMethods());
  }
  
  /**
   * Returns the modifiable list, or a new empty ArrayList if the field is null.
   */
  public List<CashPaymentMethodDto> internalGetPaymentMethods() {
    if(paymentMethods == null) {
      paymentMethods = new ArrayList<CashPaymentMethodDto>();
    }
    return paymentMethods;
  }
  
  /**
   * Throws if disposed, then delegates to the payment method's setRegister; the list itself is not
   * edited here.
   */
  public void addToPaymentMethods(final CashPaymentMethodDto cashPaymentMethodDto) {
    checkDisposed();
    cashPaymentMethodDto.setRegister(this);
  }
  
  public void removeFromPaymentMethods(final CashPaymentMethodDto cashPaymentMethodDto) {
    checkDisposed();
    cashPaymentMethodDto.setRegister(null);
  }
  
  /**
   * No add in mapping mode; otherwise the old contents are copied first so the "paymentMethods"
   * event carries both states.
   */
  public void internalAddToPaymentMethods(final CashPaymentMethodDto cashPaymentMethodDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPaymentMethodDto> oldList = null;
      if(internalGetPaymentMethods() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashPaymentMethodDto>)internalGetPaymentMethods()).copy();
      } else {
        oldList = new ArrayList<>(internalGetPaymentMethods());
      }
      internalGetPaymentMethods().add(cashPaymentMethodDto);
      firePropertyChange("paymentMethods", oldList, internalGetPaymentMethods());
    }
  }
  
  /**
   * Removal happens in either mode; the event fires only outside mapping mode.
   */
  public void internalRemoveFromPaymentMethods(final CashPaymentMethodDto cashPaymentMethodDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPaymentMethodDto> oldList = null;
      if(internalGetPaymentMethods() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashPaymentMethodDto>)internalGetPaymentMethods()).copy();
      } else {
        oldList = new ArrayList<>(internalGetPaymentMethods());
      }
      internalGetPaymentMethods().remove(cashPaymentMethodDto);
      firePropertyChange("paymentMethods", oldList, internalGetPaymentMethods());
    } else {
      internalGetPaymentMethods().remove(cashPaymentMethodDto);
    }
  }
  
  /**
   * Clears over an array copy and then re-adds from the argument; passing null leaves no payment
   * methods.
   */
  public void setPaymentMethods(final List<CashPaymentMethodDto> paymentMethods) {
    checkDisposed();
    for(CashPaymentMethodDto dto:internalGetPaymentMethods().toArray(new CashPaymentMethodDto[this.paymentMethods.size()])) {
      this.removeFromPaymentMethods(dto);
    }
    if(paymentMethods == null) {
      return;
    }
    for(CashPaymentMethodDto dto:paymentMethods) {
      this.addToPaymentMethods(dto);
    }
  }
  
  public boolean getBackoffice() {
    return backoffice;
  }
  
  public void setBackoffice(final boolean backoffice) {
    Boolean oldBackoffice = this.backoffice;
    this.backoffice = backoffice;
    firePropertyChange("backoffice", oldBackoffice, backoffice);
  }
  
  public boolean getShopinshop() {
    return shopinshop;
  }
  
  public void setShopinshop(final boolean shopinshop) {
    Boolean oldShopinshop = this.shopinshop;
    this.shopinshop = shopinshop;
    firePropertyChange("shopinshop", oldShopinshop, shopinshop);
  }
  
  public boolean getWholesale() {
    return wholesale;
  }
  
  public void setWholesale(final boolean wholesale) {
    Boolean oldWholesale = this.wholesale;
    this.wholesale = wholesale;
    firePropertyChange("wholesale", oldWholesale, wholesale);
  }
  
  public List<CashSelectionDto> getSelections() {
    return Collections.unmodifiableList(internalGetSelections());
  }
  
  /**
   * Returns the modifiable list, creating an empty ArrayList when the field is null.
   */
  public List<CashSelectionDto> internalGetSelections() {
    if(selections == null) {
      selections = new ArrayList<CashSelectionDto>();
    }
    return selections;
  }
  
  /**
   * Throws if disposed, then delegates to the selection's setRegister without editing the list.
   */
  public void addToSelections(final CashSelectionDto cashSelectionDto) {
    checkDisposed();
    cashSelectionDto.setRegister(this);
  }
  
  public void removeFromSelections(final CashSelectionDto cashSelectionDto) {
    checkDisposed();
    cashSelectionDto.setRegister(null);
  }
  
  /**
   * Does nothing in mapping mode; otherwise it copies the old contents, adds without a duplicate
   * check and fires "selections".
   */
  public void internalAddToSelections(final CashSelectionDto cashSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSelectionDto> oldList = null;
      if(internalGetSelections() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSelectionDto>)internalGetSelections()).copy();
      } else {
        oldList = new ArrayList<>(internalGetSelections());
      }
      internalGetSelections().add(cashSelectionDto);
      firePropertyChange("selections", oldList, internalGetSelections());
    }
  }
  
  /**
   * Removes in both modes; the copy and the event are made only outside mapping mode.
   */
  public void internalRemoveFromSelections(final CashSelectionDto cashSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSelectionDto> oldList = null;
      if(internalGetSelections() instanceof AbstractOppositeDtoList<?>) {
        oldList = ((AbstractOppositeDtoList<CashSelectionDto>)internalGetSelections()).copy();
      } else {
        oldList = new ArrayList<>(internalGetSelections());
      }
      internalGetSelections().remove(cashSelectionDto);
      firePropertyChange("selections", oldList, internalGetSelections());
    } else {
      internalGetSelections().remove(cashSelectionDto);
    }
  }
  
  /**
   * Removes every current selection through removeFromSelections, then adds each given one; null
   * ends with none.
   */
  public void setSelections(final List<CashSelectionDto> selections) {
    checkDisposed();
    for(CashSelectionDto dto:internalGetSelections().toArray(new CashSelectionDto[this.selections.size()])) {
      this.removeFromSelections(dto);
    }
    if(selections == null) {
      return;
    }
    for(CashSelectionDto dto:selections) {
      this.addToSelections(dto);
    }
  }
  
  public boolean getCleanreceipt() {
    return cleanreceipt;
  }
  
  public void setCleanreceipt(final boolean cleanreceipt) {
    Boolean oldCleanreceipt = this.cleanreceipt;
    this.cleanreceipt = cleanreceipt;
    firePropertyChange("cleanreceipt", oldCleanreceipt, cleanreceipt);
  }
  
  public boolean getCleanreceiptdelayed() {
    return cleanreceiptdelayed;
  }
  
  public void setCleanreceiptdelayed(final boolean cleanreceiptdelayed) {
    Boolean oldCleanreceiptdelayed = this.cleanreceiptdelayed;
    this.cleanreceiptdelayed = cleanreceiptdelayed;
    firePropertyChange("cleanreceiptdelayed", oldCleanreceiptdelayed, cleanreceiptdelayed);
  }
  
  public boolean getOpenDrawerOnExit() {
    return openDrawerOnExit;
  }
  
  public void setOpenDrawerOnExit(final boolean openDrawerOnExit) {
    Boolean oldOpenDrawerOnExit = this.openDrawerOnExit;
    this.openDrawerOnExit = openDrawerOnExit;
    firePropertyChange("openDrawerOnExit", oldOpenDrawerOnExit, openDrawerOnExit);
  }
  
  public boolean getDeleteOfPositions() {
    return deleteOfPositions;
  }
  
  public void setDeleteOfPositions(final boolean deleteOfPositions) {
    Boolean oldDeleteOfPositions = this.deleteOfPositions;
    this.deleteOfPositions = deleteOfPositions;
    firePropertyChange("deleteOfPositions", oldDeleteOfPositions, deleteOfPositions);
  }
  
  public boolean getNegateOfPositions() {
    return negateOfPositions;
  }
  
  public void setNegateOfPositions(final boolean negateOfPositions) {
    Boolean oldNegateOfPositions = this.negateOfPositions;
    this.negateOfPositions = negateOfPositions;
    firePropertyChange("negateOfPositions", oldNegateOfPositions, negateOfPositions);
  }
  
  public boolean getPluAlphabetic() {
    return pluAlphabetic;
  }
  
  public void setPluAlphabetic(final boolean pluAlphabetic) {
    Boolean oldPluAlphabetic = this.pluAlphabetic;
    this.pluAlphabetic = pluAlphabetic;
    firePropertyChange("pluAlphabetic", oldPluAlphabetic, pluAlphabetic);
  }
  
  public boolean getShopsFirst() {
    return shopsFirst;
  }
  
  public void setShopsFirst(final boolean shopsFirst) {
    Boolean oldShopsFirst = this.shopsFirst;
    this.shopsFirst = shopsFirst;
    firePropertyChange("shopsFirst", oldShopsFirst, shopsFirst);
  }
  
  public boolean getRemindOpenShops() {
    return remindOpenShops;
  }
  
  public void setRemindOpenShops(final boolean remindOpenShops) {
    Boolean oldRemindOpenShops = this.remindOpenShops;
    this.remindOpenShops = remindOpenShops;
    firePropertyChange("remindOpenShops", oldRemindOpenShops, remindOpenShops);
  }
  
  /**
   * Passes every event to the superclass handler; this class adds no handling of its own.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
