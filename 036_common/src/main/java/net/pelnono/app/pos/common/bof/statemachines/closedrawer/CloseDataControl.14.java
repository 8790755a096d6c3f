package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the coin row, the bill row and the safe drawer used by this state machine. Replacing any
 * of them notifies property listeners and can send a trigger event to the state machine. Field
 * getters return a default when nothing is held; field setters are ignored when nothing is held.
 */
@SuppressWarnings("all")
public class CloseDataControl extends AbstractDataProvider {
  private Logger log = LoggerFactory
      .getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

  /**
   * Maps a DTO class name to one alias. Because the class name is the key, only one alias per
   * class is kept.
   */
  private Map<String, String> dtoList = new HashMap<>();

  private CashDrawerCoinInOutDto cashdrawerinoutcoin;

  private CashDrawerBillInOutDto cashdrawerinoutbill;

  private CashDrawerDto safedrawertbl;

  /**
   * The reloaded row is stored through setCashdrawerinoutcurrency, so any listeners on that
   * property see the new instance.
   */
  public void reloadCashdrawerinoutcurrency(final IDto cashdrawerinoutcurrency) {
    CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices
        .get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
    setCashdrawerinoutcurrency(dto);
  }

  public void deleteCashdrawerinoutcurrency(final IDto cashdrawerinoutcurrency) {
    ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawerinoutcurrency"))
        .delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
  }

  public IDto getCashdrawerinoutcoin() {
    return (IDto) cashdrawerinoutcoin;
  }

  /**
   * A coin row must be held; with none, this throws NullPointerException.
   */
  public String getCashdrawerinoutcoinId() {
    return cashdrawerinoutcoin.getId();
  }

  /**
   * A coin row must be held. The argument has to be a CashDrawerInOutCurrencyDto, or the cast
   * throws.
   */
  public void setCashdrawerinoutcoinDrawer(final IDto drawer) {
    cashdrawerinoutcoin.setDrawer((CashDrawerInOutCurrencyDto) drawer);
  }

  public String getCashdrawerinoutcoinName() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getName();
    }
    return null;
  }

  /**
   * When no coin row is held, the value is dropped and only a debug line is written.
   */
  public void setCashdrawerinoutcoinName(final String name) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setName(name);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  /**
   * Returns 0.0 when no coin row is held, which callers cannot tell apart from a stored factor of
   * zero.
   */
  public double getCashdrawerinoutcoinFactor() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getFactor();
    }
    return 0.0;
  }

  public void setCashdrawerinoutcoinFactor(final double factor) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setFactor(factor);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  public int getCashdrawerinoutcoinOrdering() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getOrdering();
    }
    return 0;
  }

  public void setCashdrawerinoutcoinOrdering(final int ordering) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setOrdering(ordering);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  /**
   * Returns 0 when no coin row is held, the same value as an empty count.
   */
  public int getCashdrawerinoutcoinAmount() {
    if (cashdrawerinoutcoin != null) {
      return cashdrawerinoutcoin.getAmount();
    }
    return 0;
  }

  public void setCashdrawerinoutcoinAmount(final int amount) {
    if (cashdrawerinoutcoin != null) {
      cashdrawerinoutcoin.setAmount(amount);
    } else {
      log.debug("cashdrawerinoutcoinService is null!");
    }
  }

  public void setCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    // The event is sent only when a state machine is attached and the coin row really changes: at
    // least one side is non-null, and the old value is null or not equal to the new one. Setting
    // null over a held row counts as a change, because equals(null) is false. Setting an equal row
    // sends no event.
    if (statemachine != null && (this.cashdrawerinoutcoin != null || cashdrawerinoutcoin != null)
        && (this.cashdrawerinoutcoin == null
            || !this.cashdrawerinoutcoin.equals((CashDrawerCoinInOutDto) cashdrawerinoutcoin))) {
      // The trigger is sent before the field is reassigned, so anything reading the coin row
      // during this call still sees the old one.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIOCoin"));
    }
    log.debug("firePropertyChange(\"cashdrawerinoutcoin\",{},{}", this.cashdrawerinoutcoin,
        (CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    // The old value is read as the first argument before the assignment in the second argument
    // runs. Listeners therefore get the true before and after values. PropertyChangeSupport sends
    // nothing when both are equal and non-null.
    pcs.firePropertyChange("cashdrawerinoutcoin", this.cashdrawerinoutcoin,
        this.cashdrawerinoutcoin = (CashDrawerCoinInOutDto) cashdrawerinoutcoin);
  }

  /**
   * The row is written first and then read back. The held field then becomes the reloaded
   * instance, not the caller's object. Going through the setter means an event fires if the
   * reloaded row is not equal to the held one.
   */
  public void updateCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .update((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .reload((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    setCashdrawerinoutcoin(dto);
  }

  /**
   * Stores a fresh copy from the service. It goes through the setter, so a changed row sends
   * "onIOCoin".
   */
  public void reloadCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .reload((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
    setCashdrawerinoutcoin(dto);
  }

  /**
   * Only removes the row through the service. The held coin field still refers to it until it is
   * set again.
   */
  public void deleteCashdrawerinoutcoin(final IDto cashdrawerinoutcoin) {
    ((IDTOService<CashDrawerCoinInOutDto>) dtoServices.get("cashdrawerinoutcoin"))
        .delete((CashDrawerCoinInOutDto) cashdrawerinoutcoin);
  }

  public IDto getCashdrawerinoutbill() {
    return (IDto) cashdrawerinoutbill;
  }

  /**
   * A bill row must be held; with none, this throws NullPointerException.
   */
  public String getCashdrawerinoutbillId() {
    return cashdrawerinoutbill.getId();
  }

  /**
   * A bill row must be held. The argument has to be a CashDrawerInOutCurrencyDto, or the cast
   * throws.
   */
  public void setCashdrawerinoutbillDrawer(final IDto drawer) {
    cashdrawerinoutbill.setDrawer((CashDrawerInOutCurrencyDto) drawer);
  }

  public String getCashdrawerinoutbillName() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getName();
    }
    return null;
  }

  /**
   * When no bill row is held, the value is dropped and only a debug line is written.
   */
  public void setCashdrawerinoutbillName(final String name) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setName(name);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  public double getCashdrawerinoutbillFactor() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getFactor();
    }
    return 0.0;
  }

  public void setCashdrawerinoutbillFactor(final double factor) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setFactor(factor);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  public int getCashdrawerinoutbillOrdering() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getOrdering();
    }
    return 0;
  }

  public void setCashdrawerinoutbillOrdering(final int ordering) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setOrdering(ordering);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  /**
   * Returns 0 when no bill row is held, the same value as an empty count.
   */
  public int getCashdrawerinoutbillAmount() {
    if (cashdrawerinoutbill != null) {
      return cashdrawerinoutbill.getAmount();
    }
    return 0;
  }

  public void setCashdrawerinoutbillAmount(final int amount) {
    if (cashdrawerinoutbill != null) {
      cashdrawerinoutbill.setAmount(amount);
    } else {
      log.debug("cashdrawerinoutbillService is null!");
    }
  }

  public void setCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    // The change test matches setCashdrawerinoutcoin: no event for null to null or for an equal
    // row, but an event when the row is cleared.
    if (statemachine != null && (this.cashdrawerinoutbill != null || cashdrawerinoutbill != null)
        && (this.cashdrawerinoutbill == null
            || !this.cashdrawerinoutbill.equals((CashDrawerBillInOutDto) cashdrawerinoutbill))) {
      // Sent while the field still holds the previous bill row.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIOBill"));
    }
    log.debug("firePropertyChange(\"cashdrawerinoutbill\",{},{}", this.cashdrawerinoutbill,
        (CashDrawerBillInOutDto) cashdrawerinoutbill);
    // The old value is read before the assignment in the argument replaces it.
    pcs.firePropertyChange("cashdrawerinoutbill", this.cashdrawerinoutbill,
        this.cashdrawerinoutbill = (CashDrawerBillInOutDto) cashdrawerinoutbill);
  }

  /**
   * The row is written, read back, and then stored through the setter, so the field holds the
   * persisted state and listeners are notified.
   */
  public void updateCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .update((CashDrawerBillInOutDto) cashdrawerinoutbill);
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .reload((CashDrawerBillInOutDto) cashdrawerinoutbill);
    setCashdrawerinoutbill(dto);
  }

  /**
   * Stores a fresh copy from the service. It goes through the setter, so a changed row sends
   * "onIOBill".
   */
  public void reloadCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .reload((CashDrawerBillInOutDto) cashdrawerinoutbill);
    setCashdrawerinoutbill(dto);
  }

  /**
   * Only removes the row through the service. The held bill field is left as it is.
   */
  public void deleteCashdrawerinoutbill(final IDto cashdrawerinoutbill) {
    ((IDTOService<CashDrawerBillInOutDto>) dtoServices.get("cashdrawerinoutbill"))
        .delete((CashDrawerBillInOutDto) cashdrawerinoutbill);
  }

  public IDto getSafedrawertbl() {
    return (IDto) safedrawertbl;
  }

  /**
   * A safe drawer must be held; with none, this throws NullPointerException.
   */
  public String getSafedrawertblId() {
    return safedrawertbl.getId();
  }

  public String getSafedrawertblDrawerNumber() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerNumber();
    }
    return null;
  }

  /**
   * When no safe drawer is held, the value is dropped and only a debug line is written.
   */
  public void setSafedrawertblDrawerNumber(final String drawerNumber) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerNumber(drawerNumber);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  public String getSafedrawertblDrawerDescription() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerDescription();
    }
    return null;
  }

  public void setSafedrawertblDrawerDescription(final String drawerDescription) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerDescription(drawerDescription);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  public String getSafedrawertblBarcode() {
    if (safedrawertbl != null) {
      return safedrawertbl.getBarcode();
    }
    return null;
  }

  public void setSafedrawertblBarcode(final String barcode) {
    if (safedrawertbl != null) {
      safedrawertbl.setBarcode(barcode);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * A safe drawer must be held, and the argument must be an MstoreDto.
   */
  public void setSafedrawertblStore(final IDto store) {
    safedrawertbl.setStore((MstoreDto) store);
  }

  /**
   * A safe drawer must be held, and the argument must be a CashierDto.
   */
  public void setSafedrawertblCasheer(final IDto casheer) {
    safedrawertbl.setCasheer((CashierDto) casheer);
  }

  public String getSafedrawertblCurrentRegister() {
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentRegister();
    }
    return null;
  }

  public void setSafedrawertblCurrentRegister(final String currentRegister) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentRegister(currentRegister);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  public Date getSafedrawertblCurrentBusinessDay() {
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentBusinessDay();
    }
    return null;
  }

  public void setSafedrawertblCurrentBusinessDay(final Date currentBusinessDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * Boolean.FALSE unboxes to false when no drawer is held, the same value as an unset flag.
   */
  public boolean getSafedrawertblSafe() {
    if (safedrawertbl != null) {
      return safedrawertbl.getSafe();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblSafe(final boolean safe) {
    if (safedrawertbl != null) {
      safedrawertbl.setSafe(safe);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  public boolean getSafedrawertblUnrelatable() {
    if (safedrawertbl != null) {
      return safedrawertbl.getUnrelatable();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblUnrelatable(final boolean unrelatable) {
    if (safedrawertbl != null) {
      safedrawertbl.setUnrelatable(unrelatable);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  public boolean getSafedrawertblAutoAdaptionDay() {
    if (safedrawertbl != null) {
      return safedrawertbl.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  public boolean getSafedrawertblDeviationInClose() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDeviationInClose();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblDeviationInClose(final boolean deviationInClose) {
    if (safedrawertbl != null) {
      safedrawertbl.setDeviationInClose(deviationInClose);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  /**
   * These add and remove calls need a held safe drawer and an argument of the matching DTO type,
   * or they throw.
   */
  public void addToSafedrawertblDays(final IDto days) {
    safedrawertbl.addToDays((CashDrawerDayDto) days);
  }

  public void removeFromSafedrawertblDays(final IDto days) {
    safedrawertbl.removeFromDays((CashDrawerDayDto) days);
  }

  public void addToSafedrawertblRegisters(final IDto registers) {
    safedrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
  }

  public void removeFromSafedrawertblRegisters(final IDto registers) {
    safedrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
  }

  public void addToSafedrawertblOwners(final IDto owners) {
    safedrawertbl.addToOwners((CashierDto) owners);
  }

  public void removeFromSafedrawertblOwners(final IDto owners) {
    safedrawertbl.removeFromOwners((CashierDto) owners);
  }

  public String getSafedrawertblDkname() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDkname();
    }
    return null;
  }

  public void setSafedrawertblDkname(final String dkname) {
    if (safedrawertbl != null) {
      safedrawertbl.setDkname(dkname);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }

  public void setSafedrawertbl(final IDto safedrawertbl) {
    // Same change test as the coin and bill setters. A different or cleared drawer sends
    // "onStoreSelection" before the field changes.
    if (statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)
        && (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))) {
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStoreSelection"));
    }
    log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
    // The old value is read before the inline assignment, so listeners get both the previous and
    // the new drawer.
    pcs.firePropertyChange("safedrawertbl", this.safedrawertbl,
        this.safedrawertbl = (CashDrawerDto) safedrawertbl);
  }

  /**
   * The row is written, reloaded, and then passed to setSafedrawertbl, which may send
   * "onStoreSelection" if the reloaded drawer differs from the held one.
   */
  public void updateSafedrawertbl(final IDto safedrawertbl) {
    ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .update((CashDrawerDto) safedrawertbl);
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }

  /**
   * Stores a fresh copy from the service through the setter, so a changed drawer sends
   * "onStoreSelection".
   */
  public void reloadSafedrawertbl(final IDto safedrawertbl) {
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }

  /**
   * Only removes the drawer through the service. The held safe drawer field is left as it is.
   */
  public void deleteSafedrawertbl(final IDto safedrawertbl) {
    ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .delete((CashDrawerDto) safedrawertbl);
  }

  /**
   * Each put with a key already present replaces that key's alias, so the last put wins. For
   * example, CashDrawerDto is put four times and ends as "safedrawertbl". MstoreDto ends as
   * "stores", and CashRegisterDto ends as "cashregischk". Reordering these lines changes which
   * alias survives.
   */
  public void init(final String host, final int port) {
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawertbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregischk");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerday");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclose");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "cashdrawercoin");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "cashdrawerbill");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersum");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersumwrt");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "cashpaymentmethod");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencytbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.McurrencyDto", "currencyrate");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashiertbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpay");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto", "paytermdat");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "storetbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
    dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerZreportDto", "rep");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCreportDto", "crep");
    dtoList.put("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "curcol");
    dtoList.put("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto", "curcols");
    dtoList.put("net.pelnono.app.pos.common.dtos.ReasonSelectionDto", "reasonselectbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawerout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawerinoutcurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawerinoutcoin");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerinoutbill");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
  }
}
