package net.pelnono.app.pos.common.bof.statemachines.closedrawer;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-drawer state machine. It holds one CashRegisterDto (cashregischk)
 * and one CashRegisterDrawersDto (cashregisterdrawers) and exposes their fields as flat getters
 * and setters. Every getter and setter that takes a plain value checks for null first, so it can
 * be called before a register is bound.
 */
@SuppressWarnings("all")
public class CloseDataControl extends AbstractDataProvider {
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");
  
  /**
   * Null until setCashregischk is called. Replace it only through setCashregischk so listeners on
   * "cashregischk" are notified.
   */
  private CashRegisterDto cashregischk;
  
  /**
   * Only read and updated here; nothing in this class assigns it, so it stays null unless a
   * subclass or the superclass sets it.
   */
  private CashRegisterDrawersDto cashregisterdrawers;
  
  /**
   * This is the pattern for every plain getter: with no register bound, boolean getters return
   * false, double getters return 0.0, and String and enum getters return null. Callers cannot tell
   * "no register" from a stored false or zero.
   */
  public boolean getCashregischkWholesale() {
    if (cashregischk != null) {
      return cashregischk.getWholesale();
    }
    // Boolean.FALSE is auto-unboxed to the primitive false here and in the other boolean getters.
    return Boolean.FALSE;
  }
  
  /**
   * This is the pattern for every plain setter. With no register bound, the value is dropped and
   * only a debug line is logged, so a value set before setCashregischk is lost, not queued. The
   * setter writes to the DTO in memory and fires no property change; the change reaches storage
   * only through updateCashregischk.
   */
  public void setCashregischkWholesale(final boolean _wholesale) {
    if(cashregischk!=null) {
    	cashregischk.setWholesale(_wholesale);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkShopinshop() {
    if (cashregischk != null) {
      return cashregischk.getShopinshop();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkShopinshop(final boolean _shopinshop) {
    if(cashregischk!=null) {
    	cashregischk.setShopinshop(_shopinshop);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkBackoffice() {
    if (cashregischk != null) {
      return cashregischk.getBackoffice();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkBackoffice(final boolean _backoffice) {
    if(cashregischk!=null) {
    	cashregischk.setBackoffice(_backoffice);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * Unlike the plain setters, this has no null check. It throws NullPointerException when no
   * register is bound, and ClassCastException when the argument is not an MstoreDto.
   */
  @SuppressWarnings("unchecked")
  public void setCashregischkStore(final IDto _store) {
    cashregischk.setStore((MstoreDto) _store);
  }
  
  public boolean getCashregischkDrawer() {
    if (cashregischk != null) {
      return cashregischk.getDrawer();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkDrawer(final boolean _drawer) {
    if(cashregischk!=null) {
    	cashregischk.setDrawer(_drawer);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkSignaturePad() {
    if (cashregischk != null) {
      return cashregischk.getSignaturePad();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkSignaturePad(final boolean _signaturePad) {
    if(cashregischk!=null) {
    	cashregischk.setSignaturePad(_signaturePad);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public String getCashregischkEpayTerminalId() {
    if (cashregischk != null) {
      return cashregischk.getEpayTerminalId();
    }
    return null;
  }
  
  public void setCashregischkEpayTerminalId(final String _epayTerminalId) {
    if(cashregischk!=null) {
    	cashregischk.setEpayTerminalId(_epayTerminalId);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkNegateOfPositions() {
    if (cashregischk != null) {
      return cashregischk.getNegateOfPositions();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkNegateOfPositions(final boolean _negateOfPositions) {
    if(cashregischk!=null) {
    	cashregischk.setNegateOfPositions(_negateOfPositions);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkForwardedFirst() {
    if (cashregischk != null) {
      return cashregischk.getForwardedFirst();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkForwardedFirst(final boolean _forwardedFirst) {
    if(cashregischk!=null) {
    	cashregischk.setForwardedFirst(_forwardedFirst);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkShopsFirst() {
    if (cashregischk != null) {
      return cashregischk.getShopsFirst();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkShopsFirst(final boolean _shopsFirst) {
    if(cashregischk!=null) {
    	cashregischk.setShopsFirst(_shopsFirst);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkEmptiesFirst() {
    if (cashregischk != null) {
      return cashregischk.getEmptiesFirst();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkEmptiesFirst(final boolean _emptiesFirst) {
    if(cashregischk!=null) {
    	cashregischk.setEmptiesFirst(_emptiesFirst);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkRemindOpenShops() {
    if (cashregischk != null) {
      return cashregischk.getRemindOpenShops();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkRemindOpenShops(final boolean _remindOpenShops) {
    if(cashregischk!=null) {
    	cashregischk.setRemindOpenShops(_remindOpenShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkRemarkOpenShops() {
    if (cashregischk != null) {
      return cashregischk.getRemarkOpenShops();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkRemarkOpenShops(final boolean _remarkOpenShops) {
    if(cashregischk!=null) {
    	cashregischk.setRemarkOpenShops(_remarkOpenShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkSkipPrintView() {
    if (cashregischk != null) {
      return cashregischk.getSkipPrintView();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkSkipPrintView(final boolean _skipPrintView) {
    if(cashregischk!=null) {
    	cashregischk.setSkipPrintView(_skipPrintView);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkOpenDrawerOnExit() {
    if (cashregischk != null) {
      return cashregischk.getOpenDrawerOnExit();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkOpenDrawerOnExit(final boolean _openDrawerOnExit) {
    if(cashregischk!=null) {
    	cashregischk.setOpenDrawerOnExit(_openDrawerOnExit);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkOpenDrawerOnStart() {
    if (cashregischk != null) {
      return cashregischk.getOpenDrawerOnStart();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkOpenDrawerOnStart(final boolean _openDrawerOnStart) {
    if(cashregischk!=null) {
    	cashregischk.setOpenDrawerOnStart(_openDrawerOnStart);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkCheckToGo() {
    if (cashregischk != null) {
      return cashregischk.getCheckToGo();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkCheckToGo(final boolean _checkToGo) {
    if(cashregischk!=null) {
    	cashregischk.setCheckToGo(_checkToGo);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkWeighTotal() {
    if (cashregischk != null) {
      return cashregischk.getWeighTotal();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkWeighTotal(final boolean _weighTotal) {
    if(cashregischk!=null) {
    	cashregischk.setWeighTotal(_weighTotal);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public ScalesStartMode getCashregischkScalesStartMode() {
    if (cashregischk != null) {
      return cashregischk.getScalesStartMode();
    }
    return null;
  }
  
  public void setCashregischkScalesStartMode(final ScalesStartMode _scalesStartMode) {
    if(cashregischk!=null) {
    	cashregischk.setScalesStartMode(_scalesStartMode);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public double getCashregischkMaxPrice() {
    if (cashregischk != null) {
      return cashregischk.getMaxPrice();
    }
    return 0.0;
  }
  
  public void setCashregischkMaxPrice(final double _maxPrice) {
    if(cashregischk!=null) {
    	cashregischk.setMaxPrice(_maxPrice);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public double getCashregischkMaxQuantity() {
    if (cashregischk != null) {
      return cashregischk.getMaxQuantity();
    }
    return 0.0;
  }
  
  public void setCashregischkMaxQuantity(final double _maxQuantity) {
    if(cashregischk!=null) {
    	cashregischk.setMaxQuantity(_maxQuantity);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public double getCashregischkInitalQuantity() {
    if (cashregischk != null) {
      return cashregischk.getInitalQuantity();
    }
    return 0.0;
  }
  
  public void setCashregischkInitalQuantity(final double _initalQuantity) {
    if(cashregischk!=null) {
    	cashregischk.setInitalQuantity(_initalQuantity);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkCheckBundleMessage() {
    if (cashregischk != null) {
      return cashregischk.getCheckBundleMessage();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkCheckBundleMessage(final boolean _checkBundleMessage) {
    if(cashregischk!=null) {
    	cashregischk.setCheckBundleMessage(_checkBundleMessage);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkCleanreceipt() {
    if (cashregischk != null) {
      return cashregischk.getCleanreceipt();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkCleanreceipt(final boolean _cleanreceipt) {
    if(cashregischk!=null) {
    	cashregischk.setCleanreceipt(_cleanreceipt);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkCleanreceiptdelayed() {
    if (cashregischk != null) {
      return cashregischk.getCleanreceiptdelayed();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkCleanreceiptdelayed(final boolean _cleanreceiptdelayed) {
    if(cashregischk!=null) {
    	cashregischk.setCleanreceiptdelayed(_cleanreceiptdelayed);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkDeleteOfPositions() {
    if (cashregischk != null) {
      return cashregischk.getDeleteOfPositions();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkDeleteOfPositions(final boolean _deleteOfPositions) {
    if(cashregischk!=null) {
    	cashregischk.setDeleteOfPositions(_deleteOfPositions);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkPluAlphabetic() {
    if (cashregischk != null) {
      return cashregischk.getPluAlphabetic();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkPluAlphabetic(final boolean _pluAlphabetic) {
    if(cashregischk!=null) {
    	cashregischk.setPluAlphabetic(_pluAlphabetic);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkCheckOutCustomer() {
    if (cashregischk != null) {
      return cashregischk.getCheckOutCustomer();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkCheckOutCustomer(final boolean _checkOutCustomer) {
    if(cashregischk!=null) {
    	cashregischk.setCheckOutCustomer(_checkOutCustomer);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkAddressInPayview() {
    if (cashregischk != null) {
      return cashregischk.getAddressInPayview();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkAddressInPayview(final boolean _addressInPayview) {
    if(cashregischk!=null) {
    	cashregischk.setAddressInPayview(_addressInPayview);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkSanBy6all5() {
    if (cashregischk != null) {
      return cashregischk.getSanBy6all5();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkSanBy6all5(final boolean _sanBy6all5) {
    if(cashregischk!=null) {
    	cashregischk.setSanBy6all5(_sanBy6all5);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkMixOfPaymentTypes() {
    if (cashregischk != null) {
      return cashregischk.getMixOfPaymentTypes();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkMixOfPaymentTypes(final boolean _mixOfPaymentTypes) {
    if(cashregischk!=null) {
    	cashregischk.setMixOfPaymentTypes(_mixOfPaymentTypes);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkPrintTerminalReceipt() {
    if (cashregischk != null) {
      return cashregischk.getPrintTerminalReceipt();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkPrintTerminalReceipt(final boolean _printTerminalReceipt) {
    if(cashregischk!=null) {
    	cashregischk.setPrintTerminalReceipt(_printTerminalReceipt);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkPrintIsOptional() {
    if (cashregischk != null) {
      return cashregischk.getPrintIsOptional();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkPrintIsOptional(final boolean _printIsOptional) {
    if(cashregischk!=null) {
    	cashregischk.setPrintIsOptional(_printIsOptional);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkPrintIsLocal() {
    if (cashregischk != null) {
      return cashregischk.getPrintIsLocal();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkPrintIsLocal(final boolean _printIsLocal) {
    if(cashregischk!=null) {
    	cashregischk.setPrintIsLocal(_printIsLocal);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public String getCashregischkNameOnBill() {
    if (cashregischk != null) {
      return cashregischk.getNameOnBill();
    }
    return null;
  }
  
  public void setCashregischkNameOnBill(final String _nameOnBill) {
    if(cashregischk!=null) {
    	cashregischk.setNameOnBill(_nameOnBill);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public String getCashregischkNameOnDelivery() {
    if (cashregischk != null) {
      return cashregischk.getNameOnDelivery();
    }
    return null;
  }
  
  public void setCashregischkNameOnDelivery(final String _nameOnDelivery) {
    if(cashregischk!=null) {
    	cashregischk.setNameOnDelivery(_nameOnDelivery);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public String getCashregischkCurrentDay() {
    if (cashregischk != null) {
      return cashregischk.getCurrentDay();
    }
    return null;
  }
  
  public void setCashregischkCurrentDay(final String _currentDay) {
    if(cashregischk!=null) {
    	cashregischk.setCurrentDay(_currentDay);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonShops() {
    if (cashregischk != null) {
      return cashregischk.getButtonShops();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonShops(final boolean _buttonShops) {
    if(cashregischk!=null) {
    	cashregischk.setButtonShops(_buttonShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonEmpties() {
    if (cashregischk != null) {
      return cashregischk.getButtonEmpties();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonEmpties(final boolean _buttonEmpties) {
    if(cashregischk!=null) {
    	cashregischk.setButtonEmpties(_buttonEmpties);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonReturns() {
    if (cashregischk != null) {
      return cashregischk.getButtonReturns();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonReturns(final boolean _buttonReturns) {
    if(cashregischk!=null) {
    	cashregischk.setButtonReturns(_buttonReturns);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonSpezials() {
    if (cashregischk != null) {
      return cashregischk.getButtonSpezials();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonSpezials(final boolean _buttonSpezials) {
    if(cashregischk!=null) {
    	cashregischk.setButtonSpezials(_buttonSpezials);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonAllShops() {
    if (cashregischk != null) {
      return cashregischk.getButtonAllShops();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonAllShops(final boolean _buttonAllShops) {
    if(cashregischk!=null) {
    	cashregischk.setButtonAllShops(_buttonAllShops);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonSwap() {
    if (cashregischk != null) {
      return cashregischk.getButtonSwap();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonSwap(final boolean _buttonSwap) {
    if(cashregischk!=null) {
    	cashregischk.setButtonSwap(_buttonSwap);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonClaims() {
    if (cashregischk != null) {
      return cashregischk.getButtonClaims();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonClaims(final boolean _buttonClaims) {
    if(cashregischk!=null) {
    	cashregischk.setButtonClaims(_buttonClaims);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  public boolean getCashregischkButtonBigTab() {
    if (cashregischk != null) {
      return cashregischk.getButtonBigTab();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregischkButtonBigTab(final boolean _buttonBigTab) {
    if(cashregischk!=null) {
    	cashregischk.setButtonBigTab(_buttonBigTab);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * The collection methods share the rules of setCashregischkStore: there is no null guard on
   * cashregischk, and the argument must be a CashSlipDto or a ClassCastException is thrown.
   */
  @SuppressWarnings("unchecked")
  public void addToCashregischkSlips(final IDto _slips) {
    cashregischk.addToSlips((CashSlipDto) _slips);
  }
  
  @SuppressWarnings("unchecked")
  public void removeFromCashregischkSlips(final IDto _slips) {
    cashregischk.removeFromSlips((CashSlipDto) _slips);
  }
  
  /**
   * The argument must be a CashRegisterDrawersDto. Adding it to the register does not make it the
   * cashregisterdrawers held by this provider.
   */
  @SuppressWarnings("unchecked")
  public void addToCashregischkDrawers(final IDto _drawers) {
    cashregischk.addToDrawers((CashRegisterDrawersDto) _drawers);
  }
  
  @SuppressWarnings("unchecked")
  public void removeFromCashregischkDrawers(final IDto _drawers) {
    cashregischk.removeFromDrawers((CashRegisterDrawersDto) _drawers);
  }
  
  public String getCashregischkDkname() {
    if (cashregischk != null) {
      return cashregischk.getDkname();
    }
    return null;
  }
  
  public void setCashregischkDkname(final String _dkname) {
    if(cashregischk!=null) {
    	cashregischk.setDkname(_dkname);
    } else {
    	log.debug("cashregischkService is null!");
    }
  }
  
  /**
   * Sets the given {@link CashRegisterDto} and fires a property change.
   */
  public void setCashregischk(final IDto _cashregischk) {
    // The cast runs before any state changes, so a wrong DTO type fails here and leaves the field
    // and listeners untouched.
    log.debug("firePropertyChange(\"cashregischk\",{},{}", this.cashregischk, (CashRegisterDto) _cashregischk);
    // Java evaluates arguments left to right. The old value is read before the assignment
    // expression stores the new one, so the event carries both the old and the new value.
    // PropertyChangeSupport sends no event when the two are equal and non-null, so setting the
    // same instance again notifies no one.
    pcs.firePropertyChange("cashregischk", this.cashregischk, this.cashregischk = (CashRegisterDto) _cashregischk);
  }
  
  /**
   * Updates the given {@link CashRegisterDto}
   * and reloads the updated state of the {@link CashRegisterDto}.
   */
  public void updateCashregischk(final IDto _cashregischk) {
    // The service is looked up under the same "cashregischk" key used for the property name, so
    // the two names must stay in step.
    IDTOService dtoService = (IDTOService) dtoServices.get("cashregischk");
    ((IDTOService<CashRegisterDto>) dtoService).update((CashRegisterDto) _cashregischk);
    // The reload runs after the update so the field receives the stored state, including anything
    // the update changed. The argument instance itself is not kept.
    CashRegisterDto _cashreg = ((IDTOService<CashRegisterDto>) dtoService).reload((CashRegisterDto) _cashregischk);
    // The field is replaced through setCashregischk, so listeners see the reloaded instance as the
    // new value even when it is a different object from the one passed in.
    setCashregischk(_cashreg);
  }
  
  /**
   * Reloads the given {@link CashRegisterDto}.
   */
  public void reloadCashregischk(final IDto _cashregischk) {
    IDTOService dtoService = (IDTOService) dtoServices.get("cashregischk");
    // Any unsaved changes made through the setters above are discarded, because the field is
    // replaced by the reloaded instance.
    CashRegisterDto _cashreg = ((IDTOService<CashRegisterDto>) dtoService).reload((CashRegisterDto) _cashregischk);
    setCashregischk(_cashreg);
  }
  
  /**
   * Deletes the given {@link CashRegisterDto}.
   */
  public void deleteCashregischk(final IDto _cashregischk) {
    // Only the stored record is deleted. The cashregischk field keeps its current value and no
    // property change is fired.
    IDTOService dtoService = (IDTOService) dtoServices.get("cashregischk");
    ((IDTOService<CashRegisterDto>) dtoService).delete((CashRegisterDto) _cashregischk);
  }
  
  /**
   * Provides the current {@link CashRegisterDrawersDto}.
   */
  public IDto getCashregisterdrawers() {
    // Returned as IDto, so callers must cast it to reach the drawer fields; it may be null.
    return this.cashregisterdrawers;
  }
  
  
  /**
   * Unlike the other accessors, this has no null fallback. It throws NullPointerException when no
   * drawers DTO is held.
   */
  public String getCashregisterdrawersId() {
    return this.cashregisterdrawers.getId();
  }
  
  /**
   * This returns null both when no drawers DTO is held and when its business day is unset.
   */
  public Date getCashregisterdrawersBusinessDay() {
    if (cashregisterdrawers != null)
     {
      return cashregisterdrawers.getBusinessDay();
    }
    return null;
  }
  
  /**
   * This follows the plain setter pattern: with no drawers DTO held, the date is dropped after a
   * debug line. No property change is fired.
   */
  public void setCashregisterdrawersBusinessDay(final Date _businessDay) {
    if(cashregisterdrawers!=null) {
    	cashregisterdrawers.setBusinessDay(_businessDay);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
}
