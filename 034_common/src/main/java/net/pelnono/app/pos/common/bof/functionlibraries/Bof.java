/*
 * Backoffice guards and actions that work only through an IStateMachine. They read and write named
 * slots such as "mystore", "cashdrawer", "cashdrawertbl", "cashiertbl" and "cashregister", run
 * filtered finds whose match is then read from a slot, and report success as a boolean. Register
 * and drawer work is passed to Register and Drawer, and message shows Vaadin error notifications.
 * Some calls depend on earlier ones: changeDay reads the "newbday" date that prepChangeDay writes,
 * and relateCashierToDrawer takes the cashier from "cashiertbl", which prepDrawerToShownCasheerTbl
 * fills.
 */
package net.pelnono.app.pos.common.bof.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.Notification;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.register.functionlibraries.Register;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Bof implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Bof.class.getName()));
  
  /**
   * The three getters below only cast the current content of a slot, so a slot holding another
   * type makes the cast throw ClassCastException.
   */
  public static final MstoreDto getStoreSelected(final IStateMachine sm) {
    Object _get = sm.get("mystore");
    return ((MstoreDto) _get);
  }
  
  public static final CashierDto getDrawerCashierSelected(final IStateMachine sm) {
    Object _get = sm.get("cashiertbl");
    return ((CashierDto) _get);
  }
  
  public static final CashDrawerDto getDrawerSelected(final IStateMachine sm) {
    Object _get = sm.get("cashdrawer");
    return ((CashDrawerDto) _get);
  }
  
  /**
   * Returns null, not false, when no backoffice register exists, so callers test with
   * Boolean.TRUE.equals, as hasToMuchCashDrawerSafe does. Any non-null register from
   * getRegisterBackoffice has backoffice set, so the value is then always true.
   */
  public static final Boolean isCashRegisterBackoffice(final IStateMachine stateMachine) {
    final CashRegisterDto regis = Bof.getRegisterBackoffice(stateMachine);
    Boolean _xblockexpression = null;
    {
      boolean _notEquals = (!Objects.equal(regis, null));
      if (_notEquals) {
        return Boolean.valueOf(regis.getBackoffice());
      }
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Prefers the register from Register.hostRegister and falls back to a query for a register
   * flagged backoffice. The result is either a backoffice register or null.
   */
  public static final CashRegisterDto getRegisterBackoffice(final IStateMachine stateMachine) {
    CashRegisterDto _xblockexpression = null;
    {
      CashRegisterDto cashregister = Register.hostRegister(stateMachine);
      // In the fallback, find reports success and the match is then read from the "cashregister"
      // slot. If the find fails, cashregister stays null and null is returned.
      if ((Objects.equal(cashregister, null))) {
        final ILFilter filter = new LAnd(new ILFilter[] { 
          new LCompare.Equal("backoffice", Boolean.valueOf(true))
          });
        final Query query = new Query(filter);
        final Boolean rc = stateMachine.<CashRegisterDto>find("cashregister", query);
        if ((rc).booleanValue()) {
          Object _get = stateMachine.get("cashregister");
          cashregister = ((CashRegisterDto) _get);
          if ((Objects.equal(cashregister, null) || 
            (!cashregister.getBackoffice()))) {
            return null;
          }
        }
      } else {
        // A host register that is not a backoffice register is rejected, not replaced by the query
        // result.
        boolean _backoffice = cashregister.getBackoffice();
        boolean _not = (!_backoffice);
        if (_not) {
          return null;
        }
      }
      _xblockexpression = cashregister;
    }
    return _xblockexpression;
  }
  
  /**
   * Reads the register in "cashregister", looks up its store by store number and returns the row
   * read from "stores". A null register returns null with no message. A register with no store, or
   * a store number that is not found, shows the translated "prohibited" notification and returns
   * null.
   */
  public static final MstoreDto get_stores(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashregister");
    final CashRegisterDto register = ((CashRegisterDto) _get);
    boolean _equals = Objects.equal(register, null);
    if (_equals) {
      return null;
    }
    final MstoreDto store = register.getStore();
    if ((store != null)) {
      final int id = store.getStore_number();
      boolean _find = stateMachine.<MstoreDto>find("stores", "store_number", Integer.valueOf(id));
      if (_find) {
        Object _get_1 = stateMachine.get("stores");
        return ((MstoreDto) _get_1);
      }
    }
    String _translation = stateMachine.getTranslation("cash register is not assigned to a store");
    Bof.message(_translation, 1);
    return null;
  }
  
  /**
   * Type 0 uses the caption "confirm" and any other value uses "prohibited". Both use the error
   * notification style.
   */
  public static final void message(final String msg, final int type) {
    if ((type == 0)) {
      Notification.show("confirm", msg, Notification.Type.ERROR_MESSAGE);
    } else {
      Notification.show("prohibited", msg, Notification.Type.ERROR_MESSAGE);
    }
  }
  
  /**
   * Finds the selected store again by its id, so "mystore" must already be set before this is
   * called.
   */
  public static final boolean refreshDrawertbl(final IStateMachine sm) {
    Object _get = sm.get("mystore");
    final MstoreDto selectedstore = ((MstoreDto) _get);
    return sm.<MstoreDto>find("mystore", "id", selectedstore.getId());
  }
  
  /**
   * Gives the drawer from Drawer.theChosenOne the cashier in "cashiertbl", then calls
   * Drawer.updateTheOne. Always returns true.
   */
  public static final boolean relateCashierToDrawer(final IStateMachine stateMachine) {
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    final CashierDto cashier = Bof.getDrawerCashierSelected(stateMachine);
    drawer.setCasheer(cashier);
    Drawer.updateTheOne(stateMachine);
    return true;
  }
  
  /**
   * Prepares a business-day change. "businessday" gets a copy of the current day, and "newbday"
   * gets that day plus 86,400,000 ms, so a time of t ms becomes t + 86,400,000. If the drawer has
   * no current day, "businessday" is null and "newbday" is the state machine's now.
   */
  public static final boolean prepChangeDay(final IStateMachine stateMachine) {
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    Date bday = drawer.getCurrentBusinessDay();
    boolean _notEquals = (!Objects.equal(bday, null));
    if (_notEquals) {
      // Cloning stops the setTime below from changing the drawer's own date. The second clone
      // keeps "businessday" separate from the advanced "newbday".
      bday = ((Date) bday.clone());
      stateMachine.set("businessday", ((Date) bday.clone()));
      long _time = bday.getTime();
      // advance by one day (milliseconds)
      long _plus = (_time + 86400000L);
      bday.setTime(_plus);
    } else {
      stateMachine.set("businessday", null);
      bday = stateMachine.getNow().toDate();
    }
    stateMachine.set("newbday", bday);
    return true;
  }
  
  /**
   * Selects cashiers whose name is not a single space into cashiertbl.
   * If a cashier is found, it is set to cashiertbl and true is returned;
   * otherwise false is returned.
   */
  public static final boolean prepDrawerToShownCasheerTbl(final IStateMachine stateMachine) {
    CashierDto cashier = null;
    // Only a name exactly equal to a single space is excluded.
    final ILFilter filter = new LNot(
      new LCompare.Equal("name", " "));
    Boolean rc = null;
    final Query query_save = new Query(filter);
    Boolean _find = stateMachine.<CashierDto>find("cashiertbl", query_save);
    rc = _find;
    boolean _not = (!rc);
    if (_not) {
      return false;
    }
    Object _get = stateMachine.get("cashiertbl");
    cashier = ((CashierDto) _get);
    // The find can succeed while the slot is still empty. That case shows a translated
    // notification and returns false.
    boolean _equals = Objects.equal(cashier, null);
    if (_equals) {
      String _translation = stateMachine.getTranslation("Cashier is not exist");
      Bof.message(_translation, 1);
      return false;
    }
    stateMachine.set("cashiertbl", cashier);
    return true;
  }
  
  /**
   * Fills the display slots "_businessday" (yyyy-MM-dd or "N/A"), "cashiername" (the name or
   * "N/A") and "drawernumber" from the drawer in "cashdrawer", which must be non-null.
   */
  public static final boolean showDrawerAmountAdjBasicData(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto drawer = ((CashDrawerDto) _get);
    String datenow = null;
    final SimpleDateFormat defdate = new SimpleDateFormat("yyyy-MM-dd");
    Date _currentBusinessDay = drawer.getCurrentBusinessDay();
    boolean _notEquals = (!Objects.equal(_currentBusinessDay, null));
    if (_notEquals) {
      datenow = defdate.format(drawer.getCurrentBusinessDay());
    } else {
      datenow = "N/A";
    }
    stateMachine.set("_businessday", datenow);
    CashierDto _casheer = drawer.getCasheer();
    boolean _notEquals_1 = (!Objects.equal(_casheer, null));
    if (_notEquals_1) {
      stateMachine.set("cashiername", drawer.getCasheer().getName());
    } else {
      stateMachine.set("cashiername", "N/A");
    }
    // A safe drawer numbered 7 gives "7 / Safe", and a safe with no number gives "N/A / Safe". A
    // plain drawer gives its number, and a plain drawer with no number gives an empty string.
    String drawerart = "";
    boolean _safe = drawer.getSafe();
    if (_safe) {
      String _drawerNumber = drawer.getDrawerNumber();
      boolean _notEquals_2 = (!Objects.equal(_drawerNumber, null));
      if (_notEquals_2) {
        drawerart = ((drawer.getDrawerNumber() + " / ") + "Safe");
      } else {
        drawerart = "N/A / Safe";
      }
    } else {
      String _drawerNumber_1 = drawer.getDrawerNumber();
      boolean _notEquals_3 = (!Objects.equal(_drawerNumber_1, null));
      if (_notEquals_3) {
        drawerart = drawer.getDrawerNumber();
      }
    }
    stateMachine.set("drawernumber", drawerart);
    return true;
  }
  
  /**
   * Applies the date that prepChangeDay put in "newbday" through Drawer.changeDay. On success it
   * copies the chosen drawer's new business day onto the row in "cashdrawertbl".
   */
  public static final boolean changeDay(final IStateMachine sm) {
    Object _get = sm.get("newbday");
    final boolean result = Drawer.changeDay(sm, ((Date) _get));
    if (result) {
      Object _get_1 = sm.get("cashdrawertbl");
      ((CashDrawerDto) _get_1).setCurrentBusinessDay(
        Drawer.theChosenOne(sm).getCurrentBusinessDay());
      // Inverting "rfrshdrawers" gives the slot a new value after each successful change. The slot
      // must already hold a non-null Boolean for the unboxing.
      Object _get_2 = sm.get("rfrshdrawers");
      boolean _not = (!(((Boolean) _get_2)).booleanValue());
      sm.set("rfrshdrawers", Boolean.valueOf(_not));
      return true;
    }
    return false;
  }
  
  /**
   * Always shows the translated notification and returns false.
   */
  public static final boolean textmessageBox(final IStateMachine sm) {
    String _translation = sm.getTranslation("Give me this message");
    Bof.message(_translation, 1);
    return false;
  }
  
  public static final boolean hasCurrencySelection(final IStateMachine sm) {
    Object _get = sm.get("currencytbl");
    return (!Objects.equal(_get, null));
  }
  
  /**
   * True only when the host is a backoffice register whose store has exactly one safe drawer; that
   * safe is then put into "cashdrawer". Zero safes, or more than one, return false.
   */
  public static final boolean hasToMuchCashDrawerSafe(final IStateMachine sm) {
    Boolean _isCashRegisterBackoffice = Bof.isCashRegisterBackoffice(sm);
    boolean _not = (!Boolean.TRUE.equals(_isCashRegisterBackoffice));
    if (_not) {
      return false;
    }
    // Register.host is a separate lookup from the backoffice check above. A null result returns
    // false.
    final CashRegisterDto register = Register.host(sm);
    boolean _equals = Objects.equal(register, null);
    if (_equals) {
      return false;
    }
    final MstoreDto store = Bof.get_stores(sm);
    boolean _equals_1 = Objects.equal(store, null);
    if (_equals_1) {
      return false;
    }
    final String storeId = store.getId();
    final ILFilter filter = new LAnd(new ILFilter[] { 
      new LCompare.Equal("store.id", storeId), 
      new LCompare.Equal("safe", Boolean.valueOf(true))
      });
    final Query query = new Query(filter);
    final Collection<? extends IDto> drawerlt = sm.findAll("cashdrawer", query);
    int _size = drawerlt.size();
    boolean _greaterThan = (_size > 1);
    if (_greaterThan) {
      return false;
    }
    if (drawerlt.isEmpty()) {
      return false;
    }
    // The list holds exactly one entry at this point, so index 0 is the store's only safe.
    Object _get = ((IDto[]) Conversions.unwrapArray(drawerlt, IDto.class))[0];
    sm.set("cashdrawer", ((CashDrawerDto) _get));
    return true;
  }
  
  /**
   * Loads the store of the safe drawer in "safedrawertbl" into "mystore". A missing drawer or
   * store returns false.
   */
  public static final boolean hasStoreSelected(final IStateMachine sm) {
    Object _get = sm.get("safedrawertbl");
    final CashDrawerDto safe = ((CashDrawerDto) _get);
    boolean _equals = Objects.equal(safe, null);
    if (_equals) {
      return false;
    }
    final MstoreDto store = safe.getStore();
    boolean _equals_1 = Objects.equal(store, null);
    if (_equals_1) {
      return false;
    }
    return sm.<MstoreDto>find("mystore", "id", store.getId());
  }
  
  /**
   * Finds one safe drawer, then searches for a safe with a different id. A second safe sets
   * "safefilter" and returns true. A single safe sets "mystore" to that safe's store and returns
   * false, and having no safe also returns false.
   */
  public static final boolean needsStoreSelection(final IStateMachine sm) {
    final Boolean found = sm.<CashDrawerDto>find("cashdrawerchk", "safe", Boolean.valueOf(true));
    if ((found).booleanValue()) {
      Object _get = sm.get("cashdrawerchk");
      final CashDrawerDto drawer = ((CashDrawerDto) _get);
      final ILFilter filter = new LAnd(new ILFilter[] { 
        new LCompare.Equal("safe", Boolean.valueOf(true)), 
        new LNot(
          new LCompare.Equal("id", drawer.getId()))
        });
      final Query query = new Query(filter);
      final Boolean found1 = sm.<CashDrawerDto>find("cashdrawerchk", query);
      if ((found1).booleanValue()) {
        sm.set("safefilter", Boolean.valueOf(true));
        return true;
      }
      sm.set("mystore", drawer.getStore());
    }
    return false;
  }
  
  /**
   * Passes the drawer in "cashdrawertbl" to Drawer.readTheOne. An empty slot returns false.
   */
  public static final boolean hasDrawerSelected(final IStateMachine sm) {
    Object _get = sm.get("cashdrawertbl");
    final CashDrawerDto drawer = ((CashDrawerDto) _get);
    boolean _equals = Objects.equal(drawer, null);
    if (_equals) {
      return false;
    }
    return Drawer.readTheOne(sm, drawer);
  }
  
  public static final boolean hasNoDrawerSelected(final IStateMachine sm) {
    boolean _hasDrawerSelected = Bof.hasDrawerSelected(sm);
    return (!_hasDrawerSelected);
  }
  
  /**
   * Both cashier checks read the drawer in "cashdrawer" directly, so that slot must be non-null
   * before either one is called.
   */
  public static final boolean hasDrawerCashier(final IStateMachine sm) {
    Object _get = sm.get("cashdrawer");
    final CashierDto cashier = ((CashDrawerDto) _get).getCasheer();
    return (!Objects.equal(cashier, null));
  }
  
  public static final boolean hasDrawerNoCashier(final IStateMachine sm) {
    Object _get = sm.get("cashdrawer");
    final CashierDto cashier = ((CashDrawerDto) _get).getCasheer();
    return Objects.equal(cashier, null);
  }
  
  /**
   * Returns false when "cashdrawer" is empty. Otherwise it is true exactly when
   * Drawer.toCashierRelatedDrawer returns null for the cashier in "cashiertbl".
   */
  public static final boolean hasSelectedCashierAlreadyInUse(final IStateMachine stateMachine) {
    final CashierDto _drawerCashierSelected = Bof.getDrawerCashierSelected(stateMachine);
    final CashierDto cashierold = _drawerCashierSelected;
    final CashDrawerDto _drawerSelected = Bof.getDrawerSelected(stateMachine);
    final CashDrawerDto drawer = _drawerSelected;
    boolean _equals = Objects.equal(drawer, null);
    if (_equals) {
      return false;
    }
    final CashDrawerDto cashierRelatedDrawer = Drawer.toCashierRelatedDrawer(stateMachine, cashierold);
    return Objects.equal(cashierRelatedDrawer, null);
  }
  
  public static final boolean hasDrawerCashierSelected(final IStateMachine sm) {
    Object _get = sm.get("cashiertbl");
    return (!Objects.equal(_get, null));
  }
}
