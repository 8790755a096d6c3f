/*
 * Manages cash drawers for a point-of-sale state machine. It picks the working drawer, binds it to
 * or frees it from the host register, checks and moves its business day, and writes slips that
 * book cash between a register and a drawer. Almost every method works through shared
 * state-machine entries: "cashdrawer" for the current drawer, "cashregisterdrawers" for the
 * register-drawer relation, "cashier", and storage slots such as drawer/entered, drawer/confirmed
 * and cash/who. Cash bookkeeping always follows one chain: determineDrawerFlux, then
 * determineRegisterStock, then needsTransitSlip, then transitSlipR2D, then slipinsert. That last
 * step always runs inside a transaction that the caller opens, commits or rolls back on a DTO
 * service bound to the current UI.
 */
package net.pelnono.app.pos.common.drawer.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.UI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRecyclerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.register.functionlibraries.Register;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless function group: every method is static and the logger is its only field, so callers
 * may invoke methods in any order as long as the state-machine entries each method reads have
 * already been filled.
 */
@SuppressWarnings("all")
public final class Drawer implements IFunctionLibraryGroup {
  /**
   * Assigned once by the static initializer at the end of the class, under the category
   * "functiongroup." followed by the class name.
   */
  private static Logger log;
  
  /**
   * Holds nothing; instances only exist so the class can be registered as an
   * IFunctionLibraryGroup.
   */
  public Drawer() {
  }
  
  /**
   * general access
   */
  public final static CashDrawerDto theChosenOne(final IStateMachine sm) {
    // Returns whatever the last lookup or setTheOne left under "cashdrawer"; this is null after a
    // failed find or after setTheOne with null.
    @SuppressWarnings("unchecked")
    final CashDrawerDto d = ((CashDrawerDto) sm.get("cashdrawer"));
    return d;
  }
  
  /**
   * Replaces the shared "cashdrawer" entry that theChosenOne, updateTheOne, readTheOne and most
   * checks below read.
   */
  public final static void setTheOne(final IStateMachine sm, final CashDrawerDto d) {
    sm.set("cashdrawer", d);
  }
  
  /**
   * Asks the state machine to persist the current "cashdrawer" entry; several callers detect
   * success afterwards by comparing versions.
   */
  public final static void updateTheOne(final IStateMachine sm) {
    sm.update("cashdrawer");
  }
  
  /**
   * Always overwrites "cashrecycler"; a null recycler therefore clears it and leaves
   * "cashRecyclerOpen" as it was.
   */
  public final static void setAndopenCashRecycler(final IStateMachine sm, final CashRecyclerDto cashRecycler) {
    sm.set("cashrecycler", cashRecycler);
    if ((cashRecycler != null)) {
      Drawer.log.info("setAndopenCashRecycler of type \'{}\', named \'{}\'", cashRecycler.getRecyclerType(), cashRecycler.getName());
      // The open request is five fields joined by "|" in the order recycler type, url, id, login
      // name, password, so any consumer must split on that character in this order;
      // getRecyclerType must be non-null here.
      String _recyclerType = cashRecycler.getRecyclerType().toString();
      String _plus = (_recyclerType + "|");
      String _url = cashRecycler.getUrl();
      String _plus_1 = (_plus + _url);
      String _plus_2 = (_plus_1 + "|");
      String _id = cashRecycler.getId();
      String _plus_3 = (_plus_2 + _id);
      String _plus_4 = (_plus_3 + "|");
      String _loginname = cashRecycler.getLoginname();
      String _plus_5 = (_plus_4 + _loginname);
      String _plus_6 = (_plus_5 + "|");
      String _password = cashRecycler.getPassword();
      String _plus_7 = (_plus_6 + _password);
      sm.set("cashRecyclerOpen", _plus_7);
    }
  }
  
  /**
   * work with business day
   */
  public final static Boolean changeOnesBusinessDay(final IStateMachine sm, final Date day) {
    // Reads the drawer from "cashdrawer", so that entry must already be filled; the day is
    // compared with Date.compareTo, which includes the time of day.
    @SuppressWarnings("unchecked")
    final CashDrawerDto drawer = ((CashDrawerDto) sm.get("cashdrawer"));
    Date _currentBusinessDay = drawer.getCurrentBusinessDay();
    final boolean hasBusinessDay = (_currentBusinessDay != null);
    // Without a current business day, any requested day is accepted and written; the comparisons
    // below only run when a day already exists.
    if (hasBusinessDay) {
      int _compareTo = day.compareTo(drawer.getCurrentBusinessDay());
      boolean _equals = (_compareTo == 0);
      // The same day counts as success without a write, so calling this twice with one day is
      // harmless and returns true both times.
      if (_equals) {
        return Boolean.valueOf(true);
      } else {
        int _compareTo_1 = day.compareTo(drawer.getCurrentBusinessDay());
        boolean _lessThan = (_compareTo_1 < 0);
        if (_lessThan) {
          Drawer.log.error("Attempt to change business day to day prior to current");
          return Boolean.valueOf(false);
        }
      }
    }
    // A later day is written and persisted; for example, current day N and requested day N+3 is
    // accepted, whereas N-1 was refused above.
    drawer.setCurrentBusinessDay(day);
    sm.update("cashdrawer");
    // Success is judged by version: true only when the object now under "cashdrawer" carries a
    // higher version than the local reference read here.
    int _version = drawer.getVersion();
    @SuppressWarnings("unchecked")
    int _version_1 = ((CashDrawerDto) sm.get("cashdrawer")).getVersion();
    return Boolean.valueOf((_version < _version_1));
  }
  
  /**
   * Result codes: -2 when the drawer row is not found exactly once, 1 when its stored version
   * differs from the caller's copy, 0 on a committed change, -1 when update or commit fails; every
   * non-zero path rolls back the transaction opened here.
   */
  public final static int changeToNextBusinessDay(final IStateMachine sm, final CashDrawerDto drawer) {
    final IDTOService<CashDrawerDto> drawersrv = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
    final UI ui = ((UI) sm.getEclipseContext().get(UI.class));
    drawersrv.transactionBegin(ui);
    final LCompare.Equal equal = new LCompare.Equal("id", drawer.getId());
    final Query query = new Query(equal);
    // The row is read with a pessimistic read lock inside the transaction, so the version check
    // and the update below see the same row.
    final Collection<CashDrawerDto> drwrs = drawersrv.find(query, ui, LockModeType.PESSIMISTIC_READ);
    final int size = drwrs.size();
    final boolean notOne = (size != 1);
    if (notOne) {
      drawersrv.transactionRollback(ui);
      return (-2);
    }
    // The collection is turned into an array only to take its single element, which the size check
    // guarantees exists.
    final CashDrawerDto drwr = ((CashDrawerDto[])Conversions.unwrapArray(drwrs, CashDrawerDto.class))[0];
    final int version = drwr.getVersion();
    final int version_1 = drawer.getVersion();
    // A version mismatch means the row was written after the caller loaded its drawer, so the
    // caller must reload before retrying.
    final boolean notSameVersion = (version != version_1);
    if (notSameVersion) {
      drawersrv.transactionRollback(ui);
      return 1;
    }
    // The next day is computed from the caller's business day plus one calendar day and then
    // written onto the locked row, not onto the caller's object.
    Calendar cal = PosBase.getCalendarDay(sm, drawer.getCurrentBusinessDay());
    cal.add(Calendar.DATE, 1);
    drwr.setCurrentBusinessDay(cal.getTime());
    final boolean chg = drawersrv.update(drwr, ui, LockModeType.OPTIMISTIC);
    // Commit is only attempted when the update reported a change, because of the short-circuit &&.
    if ((chg && drawersrv.transactionCommit(ui))) {
      return 0;
    } else {
      drawersrv.transactionRollback(ui);
      return (-1);
    }
  }
  
  public final static Boolean theOneByBarcode(final IStateMachine sm, final MstoreDto store, final String barcode) {
    // Barcodes are matched only within the given store; a hit lands in "cashdrawer" and the
    // Boolean reports whether one was found.
    final LCompare.Equal barcodeEqual = new LCompare.Equal("barcode", barcode);
    final LCompare.Equal storeEqual = new LCompare.Equal("store.id", store.getId());
    final LAnd both = new LAnd(barcodeEqual, storeEqual);
    final Query query = new Query(both);
    return sm.find("cashdrawer", query);
  }
  
  public final static Boolean theOneForCashier(final IStateMachine sm, final CashierDto cashier) {
    // Matches on the drawer's "casheer" relation as the data model spells it; the result goes to
    // "cashdrawer".
    final LCompare.Equal equal = new LCompare.Equal("casheer.id", cashier.getId());
    final Query query = new Query(equal);
    return sm.find("cashdrawer", query);
  }
  
  public final static Boolean theOneAtRegister(final IStateMachine sm, final CashRegisterDto regi) {
    // Finds the drawer whose currentRegister holds this register's id, meaning the drawer is
    // currently related to it.
    return sm.find("cashdrawer", "currentRegister", regi.getId());
  }
  
  /**
   * Cashier related Drawer
   */
  public final static CashDrawerDto toCashierRelatedDrawer(final IStateMachine sm, final CashierDto cashier) {
    // The drawer comes back directly and is also put under "cashdrawerchk", so "cashdrawer" stays
    // untouched; it is null when the cashier has no drawer.
    final CashDrawerDto drawer = ((CashDrawerDto) sm.findOne(CashDrawerDto.class, "casheer.id", cashier.getId()));
    sm.set("cashdrawerchk", drawer);
    return drawer;
  }
  
  /**
   * other Drawer
   */
  public final static CashDrawerDto theChosenOneOf(final IStateMachine sm) {
    // Reads "cashdrawerdtochk", a key separate from the "cashdrawerchk" that storesSafe and
    // toCashierRelatedDrawer fill.
    @SuppressWarnings("unchecked")
    final CashDrawerDto d = ((CashDrawerDto) sm.get("cashdrawerdtochk"));
    return d;
  }
  
  public final static void setTheOneOf(final IStateMachine sm, final CashDrawerDto d) {
    sm.set("cashdrawerdtochk", d);
  }
  
  public final static CashDrawerDto storesSafe(final IStateMachine sm, final MstoreDto store) {
    // Looks in the store for the drawer whose "safe" flag is true; the result, possibly null, also
    // lands under "cashdrawerchk".
    final LCompare.Equal safeEqual = new LCompare.Equal("safe", Boolean.valueOf(true));
    final LCompare.Equal storeEqual = new LCompare.Equal("store.id", store.getId());
    final LAnd both = new LAnd(safeEqual, storeEqual);
    final Query query = new Query(both);
    final CashDrawerDto safe = ((CashDrawerDto) sm.findOne(CashDrawerDto.class, query));
    sm.set("cashdrawerchk", safe);
    return safe;
  }
  
  public final static CashDrawerDto drawerOfCashier(final IStateMachine sm, final CashierDto cashier) {
    // First choice is a drawer already reserved for this cashier; because this lookup overwrites
    // "cashdrawer", that entry may change even when the method returns null.
    final Boolean forCashier = Drawer.theOneForCashier(sm, cashier);
    if ((forCashier).booleanValue()) {
      return Drawer.theChosenOne(sm);
    }
    // The short-circuit skips readTheOne when the cashier has no assigned drawer; an assigned
    // drawer is returned only when it currently has no cashier, that is, when it is shared.
    if (((cashier.getDrawer() != null) && Drawer.readTheOne(sm, cashier.getDrawer()))) {
      boolean _hasNoCashier = Drawer.hasNoCashier(sm);
      if (_hasNoCashier) {
        return Drawer.theChosenOne(sm);
      }
    }
    return null;
  }
  
  public final static void setDrawerEntered(final IStateMachine sm, final CashDrawerDto drawer) {
    // The entered slot carries a drawer from checkForSharing to hasCashierDrawer or
    // enteredAsTheOneConfirmed, which consume it.
    sm.putStorage("drawer", "entered", drawer);
  }
  
  public final static CashDrawerDto getDrawerEntered(final IStateMachine sm) {
    return ((CashDrawerDto) sm.getStorage("drawer", "entered"));
  }
  
  /**
   * close ctrl
   */
  public final static CashDrawerDayDto findDayForDrawer(final IStateMachine sm, final CashDrawerDto drawer, final Date day) {
    // Requires an exact match of drawer id and business day; the day record found, or null, is
    // also stored under "cashdrawerday".
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", drawer.getId());
    final LCompare.Equal dayEqual = new LCompare.Equal("businessDay", day);
    final LAnd both = new LAnd(drawerEqual, dayEqual);
    final Query query = new Query(both);
    final CashDrawerDayDto dai = ((CashDrawerDayDto) sm.findOne(CashDrawerDayDto.class, query));
    sm.set("cashdrawerday", dai);
    return dai;
  }
  
  public final static CashDrawerDayDto obtainDayForDrawer(final IStateMachine sm, final CashDrawerDto drawer, final Date day) {
    // Returns an existing day record, otherwise a new one linked to the drawer on both sides;
    // nothing is persisted here, so the new record exists only in memory until the drawer is
    // saved.
    CashDrawerDayDto ddai = Drawer.findDayForDrawer(sm, drawer, day);
    if ((ddai != null)) {
      return ddai;
    }
    ddai = new CashDrawerDayDto();
    ddai.setDrawer(drawer);
    ddai.setBusinessDay(day);
    drawer.addToDays(ddai);
    return ddai;
  }
  
  public final static CashDrawerCloseDto lastCloseOfDay(final IStateMachine sm, final CashDrawerDayDto day, final boolean finished) {
    // A null day yields null and leaves "cashdrawerclose" unchanged.
    boolean _equal = Objects.equal(day, null);
    if (_equal) {
      return null;
    }
    final SortOrder ordby = new SortOrder();
    final SortBy sort = new SortBy("closingtime", false);
    ordby.add(sort);
    // The close's "drawer" relation is matched against the day record's id, so closes hang off
    // days rather than drawers.
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", day.getId());
    LAnd wher = new LAnd(drawerEqual);
    // With finished set, unfinished closes are excluded; the result is the first close in
    // closingtime order and is also stored under "cashdrawerclose".
    if (finished) {
      final LCompare.Equal drawerFinished = new LCompare.Equal("finished", Boolean.valueOf(true));
      final LAnd both = new LAnd(wher, drawerFinished);
      wher = both;
    }
    final Query query = new Query(wher, ordby);
    final CashDrawerCloseDto close = ((CashDrawerCloseDto) sm.findOne(CashDrawerCloseDto.class, query));
    sm.set("cashdrawerclose", close);
    return close;
  }
  
  public final static CashDrawerCloseDto foundClose(final IStateMachine sm) {
    // Returns what the latest lastCloseOfDay call stored.
    @SuppressWarnings("unchecked")
    final CashDrawerCloseDto c = ((CashDrawerCloseDto) sm.get("cashdrawerclose"));
    return c;
  }
  
  public final static Boolean drawersLastRegister(final IStateMachine sm, final CashDrawerDto drawer, final boolean all, final boolean ofday) {
    // The query runs over register-drawer relation records of this drawer, ordered on their "now"
    // time; the all and ofday flags narrow it further.
    final SortOrder ordby = new SortOrder();
    final SortBy sort = new SortBy("now", false);
    ordby.add(sort);
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", drawer.getId());
    LAnd wher = new LAnd(drawerEqual);
    // Unless all is set, only relations that are not closed are considered.
    if (!all) {
      final LCompare.Equal drawerClosed = new LCompare.Equal("closed", Boolean.valueOf(false));
      final LAnd both = new LAnd(wher, drawerClosed);
      wher = both;
    }
    // With ofday, only relations on the drawer's current business day count; the drawer must
    // therefore have its business day loaded.
    if (ofday) {
      final LCompare.Equal equal = new LCompare.Equal("businessDay", drawer.getCurrentBusinessDay());
      final LAnd both_1 = new LAnd(wher, equal);
      wher = both_1;
    }
    final Query query = new Query(wher, ordby);
    // Register.setDrawer performs the lookup and reports whether one was found; the record is then
    // read back through getDrawersRegister.
    return Register.setDrawer(sm, query);
  }
  
  public final static CashRegisterDrawersDto getDrawersRegister(final IStateMachine sm) {
    // Returns the relation that the last drawersLastRegister or Register.setDrawer call selected.
    return Register.getDrawer(sm);
  }
  
  /**
   * translate
   */
  public final static Double determineDrawerCashStock(final IStateMachine sm, final CashDrawerDto d, final CashRegisterDto r) {
    // Expected cash of drawer d in the currency of register r's store; a transit relation at the
    // same store that is newer than the day's last finished close wins, otherwise the figure comes
    // from Close.
    CashDrawerCloseDto lastclose = null;
    final Boolean lastRegister = Drawer.drawersLastRegister(sm, d, true, true);
    if ((lastRegister).booleanValue()) {
      final CashRegisterDrawersDto crd = Drawer.getDrawersRegister(sm);
      // Applies only when the latest relation of the day is a transit one and its register belongs
      // to the same store as r, compared by store id.
      if ((crd.getTransit() && crd.getRegister().getStore().getId().equals(r.getStore().getId()))) {
        final CashDrawerDayDto day = Drawer.obtainDayForDrawer(sm, d, d.getCurrentBusinessDay());
        lastclose = Drawer.lastCloseOfDay(sm, day, true);
        // When no finished close exists, or it happened before the relation began, the relation's
        // cash is not yet covered by a close; for example start 100.0 plus flow 25.5 gives 125.5.
        if (((Objects.equal(lastclose, null) || (lastclose.getClosingtime().compareTo(crd.getNow()) < 0)) ? true : false)) {
          final HashMap<String,Object> cashflux = Drawer.determineRegisterStock(sm, crd);
          Object _get = cashflux.get("start");
          Object _get_1 = cashflux.get("flow");
          return Double.valueOf((((Double) _get) + ((Double) _get_1)));
        }
      }
    }
    // Fallback path: content expected since the drawer's last close, keyed by the bare currency
    // id, unlike the "C"+id keys of the flux maps.
    lastclose = Close.getDrawersLAstClose(sm, d);
    final HashMap<String,Object> drawercont = Close.determineDrawerContentExpected(sm, d, lastclose);
    Object _get = drawercont.get(r.getStore().getCurrency().getId());
    return ((Double) _get);
  }
  
  public final static HashMap<String,Object> determineRegisterStock(final IStateMachine sm, final CashRegisterDrawersDto crd) {
    // The flux map is extended in place: it gains "flow" and "start", and its per-currency "C"+id
    // sums grow by the transit slips' payments.
    HashMap<String,Object> flux = Drawer.determineDrawerFlux(sm, crd);
    Object _get = flux.get("currlist");
    final ArrayList<CurrencyDto> currlist = ((ArrayList<CurrencyDto>) _get);
    final MstoreDto store = crd.getRegister().getStore();
    String _id = store.getCurrency().getId();
    String _plus = ("C" + _id);
    final String curid = _plus;
    // flow is the cash sum in the store's currency and is taken before the slip loop, so slip
    // payments never enter it; a currency absent from the map gives 0.
    Object _get_1 = flux.get(curid);
    Double chg = ((Double) _get_1);
    boolean _equal = Objects.equal(chg, null);
    if (_equal) {
      chg = Double.valueOf(0);
    }
    flux.put("flow", chg);
    flux.put("start", Double.valueOf(0));
    // Only DRAWER_IN and DRAWER_OUT slips of this register and this exact relation are read; they
    // land under "cashslipchk".
    final LCompare.Equal statusIn = new LCompare.Equal("status", CashSlipState.DRAWER_IN);
    final LCompare.Equal statusOut = new LCompare.Equal("status", CashSlipState.DRAWER_OUT);
    final LOr either = new LOr(statusIn, statusOut);
    final LCompare.Equal registerEqual = new LCompare.Equal("register.id", crd.getRegister().getId());
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", crd.getId());
    final LAnd both = new LAnd(either, registerEqual, drawerEqual);
    final Query query = new Query(both);
    final Collection<CashSlipDto> trnst = ((Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", query));
    for (final CashSlipDto slp : trnst) {
      {
        CashSlipState _status = slp.getStatus();
        boolean _equal_1 = Objects.equal(_status, CashSlipState.DRAWER_IN);
        // start takes the total of a DRAWER_IN slip; with several such slips, the last one
        // iterated wins.
        if (_equal_1) {
          flux.put("start", slp.getTotal());
        }
        final List<CashPaymentDto> payments = slp.getPayments();
        // Slip payments are added to the per-currency sums, and unseen currencies are appended to
        // currlist. For example, cash sales of 40 plus a DRAWER_IN payment of 100 make the entry
        // 140. A DRAWER_OUT slip paying -140 then brings it back to 0.
        for (final CashPaymentDto py : payments) {
          {
            String _id_1 = py.getCurency().getId();
            String _plus_1 = ("C" + _id_1);
            final String currid = _plus_1;
            Object _get_2 = flux.get(currid);
            final Double flu = ((Double) _get_2);
            boolean _equal_2 = Objects.equal(flu, null);
            if (_equal_2) {
              flux.put(currid, py.getAmount());
              currlist.add(py.getCurency());
            } else {
              double _plus_2 = ((flu).doubleValue() + py.getAmount());
              flux.put(currid, Double.valueOf(_plus_2));
            }
          }
        }
      }
    }
    return flux;
  }
  
  public final static HashMap<String,Object> transitSlipR2D(final IStateMachine sm, final CashRegisterDrawersDto crd) {
    // Non-transit relations yield null; for transit ones the register's current stock is turned
    // into a slip descriptor.
    boolean _transit = crd.getTransit();
    if (_transit) {
      final HashMap<String,Object> flux = Drawer.determineRegisterStock(sm, crd);
      return Drawer.transitSlipR2D(sm, flux);
    }
    return null;
  }
  
  public final static boolean needsTransitSlip(final HashMap<String,Object> flux) {
    // True as soon as any listed currency has a non-zero amount after PosBase.round to 2 places;
    // an empty currency list gives false.
    Object _get = flux.get("currlist");
    final ArrayList<CurrencyDto> currlist = ((ArrayList<CurrencyDto>) _get);
    for (final CurrencyDto currcy : currlist) {
      {
        String _id = currcy.getId();
        String _plus = ("C" + _id);
        Object _get_1 = flux.get(_plus);
        final Double amt = PosBase.round(((Double) _get_1), 2);
        if ((amt != 0)) {
          return true;
        }
      }
    }
    return false;
  }
  
  public final static HashMap<String,Object> transitSlipR2D(final IStateMachine sm, final HashMap<String,Object> flux) {
    // The descriptor needs the "drawer" and "currlist" entries that determineDrawerFlux puts in,
    // so this only accepts maps built by that chain.
    Object _get = flux.get("drawer");
    final CashRegisterDrawersDto crd = ((CashRegisterDrawersDto) _get);
    final MstoreDto store = crd.getRegister().getStore();
    String curid = store.getCurrency().getId();
    final ArrayList<CashPositionDto> posi = CollectionLiterals.<CashPositionDto>newArrayList();
    final ArrayList<CashPaymentDto> pays = CollectionLiterals.<CashPaymentDto>newArrayList();
    final CashPaymentMethodDto cash = Paymethod.obtainMethodCash(sm);
    double total = 0.0;
    int nof = 0;
    Object _get_1 = flux.get("currlist");
    final ArrayList<CurrencyDto> currlist = ((ArrayList<CurrencyDto>) _get_1);
    // Each currency with a non-zero rounded amount gets a cash payment of the negated amount in
    // its own currency, which takes that amount back out of the register.
    for (final CurrencyDto currcy : currlist) {
      {
        String _id = currcy.getId();
        String _plus = ("C" + _id);
        Object _get_2 = flux.get(_plus);
        final Double amt = PosBase.round(((Double) _get_2), 2);
        if ((amt != 0)) {
          final CashPaymentDto pay = new CashPaymentDto();
          pay.setMethodOfPayment(cash);
          pay.setAmount((-1) * amt);
          pay.setCurency(currcy);
          pays.add(pay);
          final CashPositionDto pos = new CashPositionDto();
          // Positions are always in the store's currency: the store currency is copied as it is,
          // and a foreign amount is divided by the rate of the relation's business day and
          // rounded. For example, 50 at rate 1.25 gives -40.0.
          boolean _equals = curid.equals(currcy.getId());
          if (_equals) {
            pos.setAmount((-1) * amt);
          } else {
            final Double exchrate = PosBase.getExchangeRate(sm, currcy, crd.getBusinessDay());
            // A missing or zero exchange rate yields a position of 0.0, while the payment keeps
            // the full foreign amount.
            if (((Objects.equal(exchrate, null) || (exchrate == 0)) ? true : false)) {
              pos.setAmount(0.0);
            } else {
              double _divide = ((amt).doubleValue() / (exchrate).doubleValue());
              final Double rounded = PosBase.round(_divide, 2);
              double _multiply = ((-1) * rounded);
              pos.setAmount(Double.valueOf(_multiply));
            }
          }
          posi.add(pos);
          // The position references the payment's id as it stands now, before either object is
          // inserted.
          pos.setReference(pay.getId());
          double _total = total;
          Double _amount = pos.getAmount();
          total = (_total + (_amount).doubleValue());
          nof = (nof + 1);
        }
      }
    }
    // With nothing to move, the map comes back without a "slip" entry, which slipinsert treats as
    // nothing to insert.
    if ((nof == 0)) {
      return flux;
    }
    final CashSlipDto slip = new CashSlipDto();
    slip.setNow(sm.getNow().toDate());
    slip.setExported(true);
    slip.setStatus(CashSlipState.DRAWER_OUT);
    slip.setTotal(Double.valueOf(total));
    // The descriptor is the same map object as flux, so the caller's flux gains the slip,
    // positions, payments and store entries.
    final HashMap<String,Object> slipdsc = flux;
    slipdsc.put("slip", slip);
    slipdsc.put("positions", posi);
    slipdsc.put("payments", pays);
    slipdsc.put("store", store);
    slipdsc.put("drawer", crd);
    return slipdsc;
  }
  
  public final static boolean slipinsert(final IStateMachine sm, final HashMap<String,Object> slipdsc, final UI ui, final LockModeType type) {
    // Must run inside a transaction opened by the caller; on a failed insert it returns false at
    // once and leaves the rollback to the caller.
    Object _get = slipdsc.get("slip");
    final CashSlipDto slip = ((CashSlipDto) _get);
    boolean _equal = Objects.equal(slip, null);
    // A descriptor without a slip means nothing to book, and the result counts as success.
    if (_equal) {
      return true;
    }
    Object _get_1 = slipdsc.get("positions");
    final ArrayList<CashPositionDto> posi = ((ArrayList<CashPositionDto>) _get_1);
    Object _get_2 = slipdsc.get("payments");
    final ArrayList<CashPaymentDto> pays = ((ArrayList<CashPaymentDto>) _get_2);
    Object _get_3 = slipdsc.get("store");
    final MstoreDto store = ((MstoreDto) _get_3);
    Object _get_4 = slipdsc.get("drawer");
    final CashRegisterDrawersDto crd = ((CashRegisterDrawersDto) _get_4);
    // Tax date, cashier name, register and relation all come from the relation record, so the
    // relation must have a cashier.
    slip.setTaxDate(crd.getBusinessDay());
    slip.setCashier(crd.getCashier().getName());
    slip.setRegister(crd.getRegister());
    slip.setDrawer(crd);
    // The store's customer is preferred; otherwise the store's cash customer is used.
    final McustomerDto _customer = store.getCustomer();
    boolean _notEquals = (!Objects.equal(_customer, null));
    if (_notEquals) {
      slip.setCustomer(store.getCustomer());
    } else {
      slip.setCustomer(store.getCash_customer());
    }
    slip.setPayed(true);
    final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    final IDTOService<CashPaymentDto> paymsrv = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class);
    final IDTOService<CashPositionDto> posisrv = DtoServiceAccess.<CashPositionDto>getService(CashPositionDto.class);
    // The serial is drawn before the slip insert, so it is taken even when the insert later fails.
    slip.setSerial(PosBase.getNextSerial(sm, slip.getRegister()));
    final boolean _insert = slipsrv.insert(slip, ui, type);
    final boolean _not = (!_insert);
    if (_not) {
      return false;
    }
    int num = 1;
    // Positions are numbered from 1 in list order and carry price 1 with quantity equal to the
    // amount; for example, an amount of -40 gives quantity -40 at price 1.
    for (final CashPositionDto pos : posi) {
      {
        pos.setSlip(slip);
        pos.setNum(Integer.valueOf(num));
        pos.setNow(slip.getNow());
        pos.setPrice(Double.valueOf(1));
        pos.setQuantity(pos.getAmount());
        final boolean _insert_1 = posisrv.insert(pos, ui, type);
        final boolean _not_1 = (!_insert_1);
        if (_not_1) {
          return false;
        }
        num = (num + 1);
      }
    }
    // Payments are inserted last, each tied to the already inserted slip and stamped with its
    // time.
    for (final CashPaymentDto pay : pays) {
      {
        pay.setSlip(slip);
        pay.setNow(slip.getNow());
        final boolean _insert_1 = paymsrv.insert(pay, ui, type);
        final boolean _not_1 = (!_insert_1);
        if (_not_1) {
          return false;
        }
      }
    }
    return true;
  }
  
  public final static HashMap<String,Object> determineDrawerFlux(final IStateMachine sm, final CashRegisterDrawersDto crd) {
    // Result keys: "currlist" for the currencies seen, "drawer" for the relation, "C"+currency id
    // for the summed cash amounts, and "time" for the latest payment time.
    final HashMap<String,Object> flux = CollectionLiterals.<String, Object>newHashMap();
    final ArrayList<CurrencyDto> currencies = CollectionLiterals.<CurrencyDto>newArrayList();
    flux.put("currlist", currencies);
    boolean _equal = Objects.equal(crd, null);
    // A null relation yields only an empty currency list, with no sums and no "time" entry.
    if (_equal) {
      return flux;
    }
    flux.put("drawer", crd);
    // The relation's time is cloned so that moving mtim forward never changes the relation itself.
    Object _clone = crd.getNow().clone();
    Date mtim = ((Date) _clone);
    Double curr = Double.valueOf(0);
    // The store currency is listed first, and its running sum starts at 0 even when no payment
    // uses it.
    String curid = crd.getDrawer().getStore().getCurrency().getId();
    currencies.add(crd.getDrawer().getStore().getCurrency());
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", crd.getId());
    final LCompare.Equal cashPayment = Paymethod.isCashPayment();
    final LAnd both = new LAnd(drawerEqual, cashPayment);
    final Query query = new Query(both);
    // Takes every cash payment booked on this relation; the results land under "cashpay".
    final Collection<CashPaymentDto> paymnts = ((Collection<CashPaymentDto>) (Collection) sm.findAll("cashpay", query));
    for (final CashPaymentDto pay : paymnts) {
      {
        final CashSlipDto slip = pay.getSlip();
        boolean _equal_1 = Objects.equal(slip, null);
        boolean _not = (!_equal_1);
        // Payments without a slip are skipped entirely; a payment without a currency is given the
        // store currency in memory.
        if (_not) {
          CurrencyDto _currency = pay.getCurency();
          boolean _equal_2 = Objects.equal(_currency, null);
          if (_equal_2) {
            pay.setCurency(crd.getDrawer().getStore().getCurrency());
          }
          boolean _equals = curid.equals(pay.getCurency().getId());
          boolean _not_1 = (!_equals);
          // The running sum curr belongs to currency curid; on a change of currency it is parked
          // in the map and the other currency's sum is loaded. For example, A 10, B 5, A 3 ends
          // with A at 13, B at 5, and currlist holding A then B.
          if (_not_1) {
            String _plus = ("C" + curid);
            flux.put(_plus, curr);
            curid = pay.getCurency().getId();
            String _plus_1 = ("C" + curid);
            Object _get = flux.get(_plus_1);
            curr = ((Double) _get);
            boolean _equal_3 = Objects.equal(curr, null);
            if (_equal_3) {
              curr = Double.valueOf(0);
              currencies.add(pay.getCurency());
            }
          }
          curr = Double.valueOf(((curr).doubleValue() + pay.getAmount()));
          Date _now = pay.getNow();
          // Keeps the later of the current maximum and this payment's time.
          boolean _lessThan = (mtim.compareTo(_now) < 0);
          if (_lessThan) {
            mtim = pay.getNow();
          }
        }
      }
    }
    String _plus_2 = ("C" + curid);
    // The sum of the last active currency is written here, because the loop only stores a sum when
    // the currency changes.
    flux.put(_plus_2, curr);
    flux.put("time", mtim);
    return flux;
  }
  
  public final static CashierDto cashierFound(final IStateMachine sm) {
    // Reads "cashier", which findCashierByPassword and acceptedCashierRenew fill.
    @SuppressWarnings("unchecked")
    final CashierDto c = ((CashierDto) sm.get("cashier"));
    return c;
  }
  
  public final static CashierDto cashierAccepted(final IStateMachine sm) {
    // Reads the storage slot cash/who that acceptedCashier and cashierAsAccepted write.
    return ((CashierDto) sm.getStorage("cash", "who"));
  }
  
  public final static void cashierAsAccepted(final IStateMachine sm, final CashierDto c) {
    sm.putStorage("cash", "who", c);
  }
  
  public final static CashierDto acceptedCashierRenew(final IStateMachine sm) {
    // Reloads the accepted cashier by id and writes the fresh copy to both cash/who and "cashier";
    // a cashier must already be accepted.
    CashierDto c = ((CashierDto) sm.getStorage("cash", "who"));
    c = ((CashierDto) sm.findOne(CashierDto.class, "id", c.getId()));
    sm.putStorage("cash", "who", c);
    sm.set("cashier", c);
    return c;
  }
  
  public final static Boolean existOpenPaymentsSinceClose(final IStateMachine stateMachine, final CashDrawerDto drawer, final Date bday, final CashDrawerCloseDto close) {
    // True means something on that business day is still open: uncorrected transit cash, or a cash
    // payment not yet covered by a close.
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", drawer.getId());
    final LCompare.Equal equal = new LCompare.Equal("businessDay", bday);
    LAnd wher = new LAnd(drawerEqual, equal);
    // With a close given, only relations that started after its closing time are checked.
    boolean _notEquals = (!Objects.equal(close, null));
    if (_notEquals) {
      final LCompare.Greater greater = new LCompare.Greater("now", close.getClosingtime());
      final LAnd both = new LAnd(wher, greater);
      wher = both;
    }
    final Query query = new Query(wher);
    final Collection<CashRegisterDrawersDto> set = ((Collection<CashRegisterDrawersDto>) (Collection) stateMachine.findAll("cashregisterdrawers", query));
    // Comparing with null is how the query selects payments whose close is not set.
    final LCompare.Equal payopn = new LCompare.Equal("close", null);
    for (final CashRegisterDrawersDto regdraw : set) {
      {
        boolean _transit = regdraw.getTransit();
        // Transit cash that is still outstanding is booked back with a DRAWER_OUT slip in its own
        // committed transaction; a relation on another host, or a failed write, counts as open.
        if (_transit) {
          final HashMap<String,Object> cashflux = Drawer.determineRegisterStock(stateMachine, regdraw);
          final boolean needsSlip = Drawer.needsTransitSlip(cashflux);
          if (needsSlip) {
            final boolean refersToHost = Register.refersToHost(stateMachine, regdraw);
            final boolean _not = (!refersToHost);
            if (_not) {
              return true;
            }
            final HashMap<String,Object> slipdsc = Drawer.transitSlipR2D(stateMachine, cashflux);
            final UI ui = ((UI) stateMachine.getEclipseContext().get(UI.class));
            final IDTOService<CashDrawerDto> drawsrv = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
            drawsrv.transactionBegin(ui);
            if ((!Drawer.slipinsert(stateMachine, slipdsc, ui, LockModeType.OPTIMISTIC) || (!drawsrv.transactionCommit(ui)))) {
              drawsrv.transactionRollback(ui);
              return true;
            }
          }
        }
        // Any cash payment of this relation without a close keeps the day open; the lookup fills
        // "cashpay".
        final LCompare.Equal regdrawEqual = new LCompare.Equal("drawer.id", regdraw.getId());
        final LAnd both_1 = new LAnd(regdrawEqual, payopn);
        final Query query_1 = new Query(both_1);
        final Boolean found = stateMachine.find("cashpay", query_1);
        if ((found).booleanValue()) {
          return true;
        }
        // The relation's in-memory payment list is checked as well, and one payment without a
        // close is enough to return true.
        final List<CashPaymentDto> payments = regdraw.getPayments();
        for (final CashPaymentDto pay : payments) {
          {
            final CashDrawerSumDto _close = pay.getClose();
            final boolean _equal = Objects.equal(_close, null);
            if (_equal) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }
  
  public final static CashSlipDto openSlipWithPaymentToDrawer(final IStateMachine sm, final CashDrawerDto drawer) {
    // A null drawer yields null.
    boolean _equal = Objects.equal(drawer, null);
    if (_equal) {
      return null;
    }
    final SortOrder ordby = new SortOrder();
    final SortBy sort = new SortBy("status", true);
    ordby.add(sort);
    // Candidates are unpaid slips in NORMAL, PARKED or EMPTY status anywhere in the drawer's
    // store, ordered by status.
    final LCompare.Equal payedEqual = new LCompare.Equal("payed", Boolean.valueOf(false));
    final LCompare.Equal normalEqual = new LCompare.Equal("status", CashSlipState.NORMAL);
    final LCompare.Equal parkedEqual = new LCompare.Equal("status", CashSlipState.PARKED);
    final LCompare.Equal emptyEqual = new LCompare.Equal("status", CashSlipState.EMPTY);
    final LOr statusEither = new LOr(normalEqual, parkedEqual, emptyEqual);
    final LCompare.Equal storeEqual = new LCompare.Equal("register.store.id", drawer.getStore().getId());
    final LAnd both = new LAnd(payedEqual, statusEither, storeEqual);
    final Query query = new Query(both, ordby);
    final Collection<CashSlipDto> opnswp = ((Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", query));
    for (final CashSlipDto slip : opnswp) {
      {
        final LCompare.Equal slipEqual = new LCompare.Equal("slip.id", slip.getId());
        final LCompare.Equal closeEqual = new LCompare.Equal("close", null);
        // The path "drawer.drawer.id" goes from the payment through its relation to the drawer, so
        // only payments routed through this drawer count; the first slip with such an open payment
        // is returned.
        final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.drawer.id", drawer.getId());
        final LAnd both_1 = new LAnd(slipEqual, closeEqual, drawerEqual);
        final Query query_1 = new Query(both_1);
        final Boolean paid = sm.find("cashpay", query_1);
        if ((paid).booleanValue()) {
          return slip;
        }
      }
    }
    return null;
  }
  
  public final static Date adaptBusinessDay(final IStateMachine stateMachine, final Date pday, final MstoreDto store, final Boolean auto, final CashDrawerDto drawer) {
    // Result meanings: a date means that day is used, null means refused, and prd hands back the
    // caller's original day, which itself may be null. With no day given, today is used.
    final Date today = stateMachine.getNow().toDate();
    Date bday = pday;
    final Date prd = bday;
    boolean _equal = Objects.equal(bday, null);
    if (_equal) {
      bday = today;
    }
    final MstoreDto lgr = store;
    // dif is the millisecond gap divided by one day and truncated toward zero; for example, a day
    // starting 34 hours before now gives -1.
    long dif = ((bday.getTime() - today.getTime()) / (24 * 60 * 60 * 1000));
    // tim is seconds since midnight; the store limits it is compared with are also in seconds, and
    // previousDaysLatestEnd may be negative.
    int _millisOfDay = stateMachine.getNow().getMillisOfDay();
    int _modulo = (_millisOfDay % (24 * 60 * 60 * 1000));
    final int tim = (_modulo / 1000);
    // Today's day stays valid while tim is below previousDaysLatestEnd plus 86400; for example,
    // -3600 keeps it valid until 82800, and any positive value always keeps it.
    if ((dif == 0)) {
      int _previousDaysLatestEnd = lgr.getPreviousDaysLatestEnd();
      int _plus = (_previousDaysLatestEnd + (24 * 60 * 60));
      if ((tim < _plus)) {
        return bday;
      }
      // Past that limit, without auto adaption the caller's day comes back; with auto adaption
      // before earliestAutoSwitchDay, the day is refused.
      if ((!(auto).booleanValue())) {
        return prd;
      }
      int _earliestAutoSwitchDay = lgr.getEarliestAutoSwitchDay();
      boolean _lessThan = (tim < _earliestAutoSwitchDay);
      if (_lessThan) {
        return null;
      }
    } else {
      if ((dif > 0)) {
        // A future day is accepted only when dif is 1 and tim has reached nextDaysEarliestStart;
        // every other future day is refused.
        if (((dif == 1) && (tim >= lgr.getNextDaysEarliestStart()))) {
          return bday;
        }
        return null;
      } else {
        // Yesterday stays valid before previousDaysLatestEnd; it comes back as the caller's day
        // before earliestAutoSwitchDay, and otherwise evaluation falls through like older days.
        if ((dif == (-1))) {
          int _previousDaysLatestEnd_1 = lgr.getPreviousDaysLatestEnd();
          boolean _lessThan_1 = (tim < _previousDaysLatestEnd_1);
          if (_lessThan_1) {
            return bday;
          }
          int _earliestAutoSwitchDay_1 = lgr.getEarliestAutoSwitchDay();
          boolean _lessThan_2 = (tim < _earliestAutoSwitchDay_1);
          if (_lessThan_2) {
            return prd;
          }
        }
      }
    }
    // Without auto adaption, the caller's day is kept only when previousDaysLatestEnd is below
    // -86400; otherwise the day is refused.
    if ((!(auto).booleanValue())) {
      int _previousDaysLatestEnd_2 = lgr.getPreviousDaysLatestEnd();
      boolean _lessThan_3 = (_previousDaysLatestEnd_2 < (-86400));
      if (_lessThan_3) {
        return prd;
      }
      return null;
    }
    int _previousDaysLatestEnd_3 = lgr.getPreviousDaysLatestEnd();
    int _plus_1 = (_previousDaysLatestEnd_3 + (24 * 60 * 60));
    // Late in the day, a call without a drawer gets today plus 24 hours, and a drawer gets one
    // more day to catch up through dif.
    boolean _greaterThan = (tim > _plus_1);
    if (_greaterThan) {
      boolean _equal_1 = Objects.equal(drawer, null);
      if (_equal_1) {
        Object _clone = today.clone();
        bday = ((Date) _clone);
        long _time = bday.getTime();
        long _plus_2 = (_time + ((24 * 60) * (60 * 1000)));
        bday.setTime(_plus_2);
        return bday;
      }
      dif = (dif + (-1));
    } else {
      boolean _equal_2 = Objects.equal(drawer, null);
      if (_equal_2) {
        return today;
      }
    }
    // A drawer still related to a register cannot have its day adapted here.
    if (((!Objects.equal(drawer.getCurrentRegister(), null)) && (!drawer.getCurrentRegister().equals("")))) {
      return null;
    }
    boolean rfs = false;
    int nofd = 0;
    // bday is cloned so that stepping forward never alters the caller's Date.
    Object _clone_1 = bday.clone();
    bday = ((Date) _clone_1);
    while ((dif < 0)) {
      {
        boolean opnex = true;
        // A day counts as open when its day record exists and has no close, an unfinished close,
        // or open payments after a finished close; days without a record are stepped over.
        final CashDrawerDayDto day = Drawer.findDayForDrawer(stateMachine, drawer, bday);
        boolean _equal_3 = Objects.equal(day, null);
        if (_equal_3) {
          opnex = false;
        } else {
          final CashDrawerCloseDto close = Drawer.lastCloseOfDay(stateMachine, day, false);
          boolean _equal_4 = Objects.equal(close, null);
          boolean _not = (!_equal_4);
          if (_not) {
            boolean _finished = close.getFinished();
            if (_finished) {
              opnex = Drawer.existOpenPaymentsSinceClose(stateMachine, drawer, bday, close);
            }
          }
        }
        if (opnex) {
          // On hitting an open day, the result is refused when it lies more than one day back, or
          // when the time is past the end limit for the previous day. For example, with a limit of
          // 3600 and tim at 36000, the result is refused.
          rfs = ((dif < (-1)) || (((lgr.getPreviousDaysLatestEnd() >= 0) && (tim >= lgr.getPreviousDaysLatestEnd())) || 
            (tim > (86400 + lgr.getPreviousDaysLatestEnd()))));
          dif = 0;
        } else {
          long _time_1 = bday.getTime();
          long _plus_3 = (_time_1 + (24 * 60 * 60000));
          bday.setTime(_plus_3);
          nofd = (nofd + 1);
          dif = (dif + 1);
        }
      }
    }
    // On refusal, the drawer is still moved to the open day it reached if any days were skipped.
    // For example, with dif at -2 and two fully closed days, the walk ends at today's day without
    // a refusal.
    if (rfs) {
      if ((nofd > 0)) {
        Drawer.changeOnesBusinessDay(stateMachine, bday);
      }
      return null;
    }
    return bday;
  }
  
  /**
   * for device management
   */
  public final static Boolean checkForSharing(final IStateMachine sm, final String barcode) {
    // Each rejection is reported through PosBase.refusal and returns false; on success the drawer
    // is parked in drawer/entered for later confirmation.
    if (((barcode == null) || barcode.isEmpty())) {
      PosBase.refusal(sm, "barcode not entered");
      return Boolean.valueOf(false);
    }
    boolean _hasCashRegister = Register.hasCashRegister(sm);
    boolean _not = (!_hasCashRegister);
    if (_not) {
      PosBase.refusal(sm, "register unknown or not usable");
      return Boolean.valueOf(false);
    }
    // The drawer is looked up by barcode only within the host register's store.
    final CashRegisterDto host = Register.host(sm);
    final LCompare.Equal barcodeEqual = new LCompare.Equal("barcode", barcode);
    final LCompare.Equal storeEqual = new LCompare.Equal("store.id", host.getStore().getId());
    final LAnd both = new LAnd(barcodeEqual, storeEqual);
    final Query query = new Query(both);
    final CashDrawerDto drawer = ((CashDrawerDto) sm.findOne(CashDrawerDto.class, query));
    if ((drawer == null)) {
      PosBase.refusal(sm, "no drawer found");
      return Boolean.valueOf(false);
    }
    // A drawer reserved for a cashier, or one marked unrelatable, cannot be shared.
    CashierDto _casheer = drawer.getCasheer();
    boolean _tripleNotEquals = (_casheer != null);
    if (_tripleNotEquals) {
      PosBase.refusal(sm, "drawer is reserved for cashier");
      return Boolean.valueOf(false);
    }
    boolean _unrelatable = drawer.getUnrelatable();
    if (_unrelatable) {
      PosBase.refusal(sm, "drawer is marked for close");
      return Boolean.valueOf(false);
    }
    final String dreg = drawer.getCurrentRegister();
    // A drawer not related anywhere is accepted only when no other drawer is related to this host;
    // a related drawer must be related to this host itself.
    if (((dreg == null) || dreg.isEmpty())) {
      final IDto founddrawer = sm.findOne(CashDrawerDto.class, "currentRegister", host.getId());
      boolean _tripleNotEquals_1 = (founddrawer != null);
      if (_tripleNotEquals_1) {
        PosBase.refusal(sm, "drawer in register");
        return Boolean.valueOf(false);
      }
    } else {
      boolean _equals = dreg.equals(host.getId());
      boolean _not_1 = (!_equals);
      if (_not_1) {
        PosBase.refusal(sm, "drawer is related to other register");
        return Boolean.valueOf(false);
      }
    }
    Drawer.setDrawerEntered(sm, drawer);
    return Boolean.valueOf(true);
  }
  
  /**
   * boolean
   */
  public final static boolean readTheOne(final IStateMachine sm) {
    @SuppressWarnings("unchecked")
    final CashDrawerDto d = ((CashDrawerDto) sm.get("cashdrawer"));
    return sm.find("cashdrawer", "id", d.getId());
  }
  
  public final static boolean readTheOne(final IStateMachine sm, final CashDrawerDto d) {
    // Loads d's stored row into "cashdrawer" and reports whether it was found.
    return sm.find("cashdrawer", "id", d.getId());
  }
  
  public final static boolean enteredAsTheOneConfirmed(final IStateMachine sm) {
    // Makes the drawer parked by checkForSharing the current one and sets the confirmed flag, so
    // confirmDrawerFound skips its prompt once.
    sm.set("cashdrawer", Drawer.getDrawerEntered(sm));
    return Drawer.setDrawerConfirmed(sm);
  }
  
  public final static boolean connectToRecycler(final IStateMachine sm) {
    @SuppressWarnings("unchecked")
    final CashDrawerDto drawer = ((CashDrawerDto) sm.get("cashdrawer"));
    Drawer.setAndopenCashRecycler(sm, drawer.getCashRecycler());
    return true;
  }
  
  public final static boolean setDrawerConfirmed(final IStateMachine sm) {
    // confirmDrawerFound reads this flag and resets it after one use.
    sm.putStorage("drawer", "confirmed", Boolean.valueOf(true));
    return true;
  }
  
  public final static boolean setDrawerToConfirm(final IStateMachine sm) {
    // Clearing the flag makes the next confirmDrawerFound ask again.
    sm.putStorage("drawer", "confirmed", Boolean.valueOf(false));
    return true;
  }
  
  public final static boolean resetDrawerEntered(final IStateMachine sm) {
    // Empties drawer/entered, so hasCashierDrawer can no longer fall back to a parked drawer.
    sm.putStorage("drawer", "entered", null);
    return true;
  }
  
  public final static boolean setDrawerEntered(final IStateMachine sm) {
    @SuppressWarnings("unchecked")
    final CashDrawerDto d = ((CashDrawerDto) sm.get("cashdrawer"));
    sm.putStorage("drawer", "entered", d);
    return true;
  }
  
  public final static boolean relateToCashier(final IStateMachine sm) {
    // Returns true with no change when the drawer already has a cashier, or when the accepted
    // cashier has no own drawer.
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    final CashierDto _casheer = drawer.getCasheer();
    final boolean _notEquals = (!Objects.equal(_casheer, null));
    if (_notEquals) {
      return true;
    }
    final CashierDto cashier = Drawer.cashierAccepted(sm);
    final CashDrawerDto _drawer = cashier.getDrawer();
    final boolean _equals = Objects.equal(_drawer, null);
    if (_equals) {
      return true;
    }
    // Otherwise the accepted cashier is written onto the drawer and persisted, and the drawer is
    // re-read; success means the reloaded drawer carries a cashier.
    drawer.setCasheer(cashier);
    Drawer.updateTheOne(sm);
    boolean _readTheOne = Drawer.readTheOne(sm, drawer);
    if (_readTheOne) {
      final CashDrawerDto cdd = Drawer.theChosenOne(sm);
      boolean _notEquals_1 = (!Objects.equal(cdd.getCasheer(), null));
      if (_notEquals_1) {
        return true;
      }
    }
    return false;
  }
  
  public final static boolean relateToRegister(final IStateMachine stateMachine) {
    // Binds the current drawer to the host register for the accepted cashier. First it checks the
    // drawer in memory and works out any opening cash, then it locks the drawer, inserts a new
    // relation record, and optionally books a DRAWER_IN slip in one transaction.
    CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    final CashRegisterDto host = Register.host(stateMachine);
    final CashierDto cashier = Drawer.cashierAccepted(stateMachine);
    // When the host requires a security device, the drawer's expected cash is booked into the
    // register as a transit slip.
    final Boolean doTransitSlip = PosBase.securityDeviceD2RRequired(host);
    final CashDrawerDayDto day = Drawer.obtainDayForDrawer(stateMachine, drawer, drawer.getCurrentBusinessDay());
    CashDrawerCloseDto close = null;
    CashSlipDto slip = null;
    double shopcashTransit = 0.0;
    // A drawer already related must be related to this host; otherwise false with no message.
    if (((!Objects.equal(drawer.getCurrentRegister(), null)) && (!drawer.getCurrentRegister().equals("")))) {
      boolean _equals = drawer.getCurrentRegister().equals(host.getId());
      boolean _not = (!_equals);
      if (_not) {
        return false;
      }
      // Its latest relation on the current day must exist and belong to this host, or the data is
      // reported as inconsistent.
      final Boolean lastRegister = Drawer.drawersLastRegister(stateMachine, drawer, true, true);
      boolean _not_1 = (!(lastRegister).booleanValue());
      if (_not_1) {
        PosBase.refusal(stateMachine, 
          "inconsistent data for %s: disjoin it from register first", drawer.getDrawerNumber());
        return false;
      }
      final CashRegisterDrawersDto crd = Register.getDrawer(stateMachine);
      boolean _equals_1 = crd.getRegister().getId().equals(host.getId());
      boolean _not_2 = (!_equals_1);
      if (_not_2) {
        PosBase.refusal(stateMachine, 
          "inconsistent data for %s: disjoin it from register first", drawer.getDrawerNumber());
        return false;
      }
      // Same cashier and an open relation with no finished close after it means resuming: true
      // with no new record. For example, a relation started after the day's last finished close is
      // resumed.
      boolean _equals_2 = (crd.getCashier().getId().equals(cashier.getId()) && 
        (!crd.getClosed()));
      if (_equals_2) {
        close = Drawer.lastCloseOfDay(stateMachine, day, true);
        boolean _equals_3 = Objects.equal(close, null);
        if (_equals_3) {
          return true;
        } else {
          int _compareTo = close.getClosingtime().compareTo(crd.getNow());
          boolean _lessThan = (_compareTo < 0);
          if (_lessThan) {
            return true;
          }
        }
      }
      // An earlier transit relation that still holds cash is first booked back with a DRAWER_OUT
      // slip committed on its own.
      boolean _transit = crd.getTransit();
      if (_transit) {
        final HashMap<String,Object> cashflux = Drawer.determineRegisterStock(stateMachine, crd);
        final boolean needsSlip = Drawer.needsTransitSlip(cashflux);
        if (needsSlip) {
          final HashMap<String,Object> slipdsc = Drawer.transitSlipR2D(stateMachine, cashflux);
          final UI ui = ((UI) stateMachine.getEclipseContext().get(UI.class));
          final IDTOService<CashDrawerDto> drawsrv = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
          drawsrv.transactionBegin(ui);
          if ((!Drawer.slipinsert(stateMachine, slipdsc, ui, LockModeType.OPTIMISTIC) || (!drawsrv.transactionCommit(ui)))) {
            drawsrv.transactionRollback(ui);
            PosBase.refusal(stateMachine, 
              "Unproper disjoin of drawer %s from register could not be corrected.", 
              drawer.getDrawerNumber());
            return false;
          }
        }
        // The amount to bring in is start plus flow of that transit relation, or otherwise the
        // drawer's expected content in store currency since its last close.
        if ((doTransitSlip).booleanValue()) {
          Object _get = cashflux.get("start");
          Object _get_1 = cashflux.get("flow");
          shopcashTransit = (((Double) _get) + ((Double) _get_1));
        }
      } else {
        if ((doTransitSlip).booleanValue()) {
          final CashDrawerCloseDto lastclose = Close.getDrawersLAstClose(stateMachine, drawer);
          final HashMap<String,Object> drawercont = Close.determineDrawerContentExpected(stateMachine, drawer, lastclose);
          Object _get_2 = drawercont.get(host.getStore().getCurrency().getId());
          shopcashTransit = ((Double) _get_2).doubleValue();
        }
      }
      // Any non-zero amount creates a slip that holds only its total for now; the rest is filled
      // inside the transaction below.
      if ((shopcashTransit != 0)) {
        slip = new CashSlipDto();
        slip.setTotal(Double.valueOf(shopcashTransit));
      }
    } else {
      // A free drawer is marked with the host only in memory; the locked row gets the same value
      // below.
      drawer.setCurrentRegister(host.getId());
      if ((doTransitSlip).booleanValue()) {
        final Double shopcash = Drawer.determineDrawerCashStock(stateMachine, drawer, host);
        boolean _notEquals_2 = ((shopcash).doubleValue() != 0);
        if (_notEquals_2) {
          slip = new CashSlipDto();
          slip.setTotal(PosBase.round(shopcash, 2));
        }
      }
    }
    // The new relation record carries the current time, the drawer's business day, the cashier,
    // the host and the transit flag.
    final CashRegisterDrawersDto regdrawer = new CashRegisterDrawersDto();
    regdrawer.setNow(stateMachine.getNow().toDate());
    regdrawer.setBusinessDay(drawer.getCurrentBusinessDay());
    regdrawer.setCashier(cashier);
    regdrawer.setRegister(host);
    regdrawer.setTransit(doTransitSlip);
    final UI ui_1 = ((UI) stateMachine.getEclipseContext().get(UI.class));
    final IDTOService<CashRegisterDrawersDto> rdrwsrv = DtoServiceAccess.<CashRegisterDrawersDto>getService(CashRegisterDrawersDto.class);
    final IDTOService<CashDrawerDto> drawsrv_1 = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
    try {
      rdrwsrv.transactionBegin(ui_1);
      final LCompare.Equal equal = new LCompare.Equal("id", drawer.getId());
      final Query query = new Query(equal);
      // The drawer row is re-read under a pessimistic read lock, so the checks below compare
      // against the stored state and not the in-memory copy.
      final Collection<CashDrawerDto> drwrs = drawsrv_1.find(query, ui_1, LockModeType.PESSIMISTIC_READ);
      final int size = drwrs.size();
      final boolean notOne = (size != 1);
      if (notOne) {
        rdrwsrv.transactionRollback(ui_1);
        Drawer.log.error("relateToRegister Kasse {}, Lade {}: find+lock failed", 
          host.getNum(), drawer.getDrawerNumber());
        return false;
      }
      final CashDrawerDto drwr = ((CashDrawerDto[])Conversions.unwrapArray(drwrs, CashDrawerDto.class))[0];
      // The stored row must still be free or related to this host; otherwise another client
      // related it since the checks above.
      if (((!Objects.equal(drwr.getCurrentRegister(), null)) && (!drwr.getCurrentRegister().isEmpty()))) {
        boolean _equals_4 = drwr.getCurrentRegister().equals(host.getId());
        boolean _not_3 = (!_equals_4);
        if (_not_3) {
          rdrwsrv.transactionRollback(ui_1);
          Drawer.log.error("relateToRegister Kasse {}, Lade {}: drawer modified since check", 
            host.getNum(), drawer.getDrawerNumber());
          return false;
        }
      } else {
        drwr.setCurrentRegister(host.getId());
      }
      // A stored cashier must equal the in-memory one by id, and a missing in-memory cashier
      // counts as a mismatch; without a stored cashier, the in-memory one is copied over.
      CashierDto _casheer = drwr.getCasheer();
      boolean _tripleEquals = (_casheer == null);
      if (_tripleEquals) {
        drwr.setCasheer(drawer.getCasheer());
      } else {
        boolean _or = false;
        CashierDto _casheer_1 = drawer.getCasheer();
        boolean _equals_5 = Objects.equal(_casheer_1, null);
        if (_equals_5) {
          _or = true;
        } else {
          String _id = drwr.getCasheer().getId();
          String _id_1 = drawer.getCasheer().getId();
          boolean _equals_6 = _id.equals(_id_1);
          boolean _not_4 = (!_equals_6);
          _or = _not_4;
        }
        if (_or) {
          rdrwsrv.transactionRollback(ui_1);
          Drawer.log.error("relateToRegister Kasse {}, Lade {}: drawer modified since check", 
            host.getNum(), drawer.getDrawerNumber());
          return false;
        }
      }
      // The update relies on the lock already taken by the find in this transaction.
      final boolean _update = drawsrv_1.update(drwr, ui_1, LockModeType.NONE);
      final boolean _not_5 = (!_update);
      if (_not_5) {
        rdrwsrv.transactionRollback(ui_1);
        Drawer.log.error("relateToRegister Kasse {}, Lade {}: update failed", 
          host.getNum(), drawer.getDrawerNumber());
        return false;
      }
      // From here on the stored copy is used, so the relation and the final re-read refer to the
      // saved row.
      drawer = drwr;
      regdrawer.setDrawer(drawer);
      final boolean _insert_2 = rdrwsrv.insert(regdrawer, ui_1, LockModeType.OPTIMISTIC);
      final boolean _not_6 = (!_insert_2);
      if (_not_6) {
        rdrwsrv.transactionRollback(ui_1);
        // A failing log call still ends in false.
        try {
          Drawer.log.error("relateToRegister Kasse {}: insert failed", host.getNum());
          return false;
        } catch (final Throwable t) {
          if (t instanceof Exception) {
            final Exception e = (Exception)t;
            return false;
          } else {
            throw Exceptions.sneakyThrow(t);
          }
        }
      }
      // Only debug logging sits here; exceptions from it are ignored, and Errors are rethrown
      // through sneakyThrow.
      try {
        Drawer.log.debug("relateToRegister Kasse {}: {} inserted", host.getNum(), regdrawer.getId());
      } catch (final Throwable t_1) {
        if (t_1 instanceof Exception) {
          final Exception exc = (Exception)t_1;
          try {
            Drawer.log.debug("relateToRegister excep Kasse {} crd {}", host, regdrawer);
          } catch (final Throwable t_2) {
            if (t_2 instanceof Exception) {
              final Exception e_1 = (Exception)t_2;
            } else {
              throw Exceptions.sneakyThrow(t_2);
            }
          }
        } else {
          throw Exceptions.sneakyThrow(t_1);
        }
      }
      // The DRAWER_IN slip gets one cash payment and one matching position, both for the full
      // total in the store currency.
      if ((slip != null)) {
        final MstoreDto store = regdrawer.getRegister().getStore();
        final ArrayList<CashPositionDto> posi = CollectionLiterals.<CashPositionDto>newArrayList();
        final ArrayList<CashPaymentDto> pays = CollectionLiterals.<CashPaymentDto>newArrayList();
        final HashMap<String,Object> slipdsc = CollectionLiterals.newHashMap(
          new Pair<String,Object>("slip", slip), 
          new Pair<String,Object>("positions", posi), 
          new Pair<String,Object>("payments", pays), 
          new Pair<String,Object>("store", store), 
          new Pair<String,Object>("drawer", regdrawer));
        slip.setNow(regdrawer.getNow());
        slip.setExported(true);
        slip.setStatus(CashSlipState.DRAWER_IN);
        final CashPaymentDto pay = new CashPaymentDto();
        pay.setMethodOfPayment(Paymethod.obtainMethodCash(stateMachine));
        pay.setAmount(slip.getTotal());
        pay.setCurency(store.getCurrency());
        pays.add(pay);
        final CashPositionDto pos = new CashPositionDto();
        pos.setAmount(pay.getAmount());
        posi.add(pos);
        pos.setReference(pay.getId());
        // The slip is written in the same transaction, so a failed slip also undoes the drawer
        // update and the relation insert.
        final boolean _slipinsert = Drawer.slipinsert(stateMachine, slipdsc, ui_1, LockModeType.OPTIMISTIC);
        final boolean _not_7 = (!_slipinsert);
        if (_not_7) {
          rdrwsrv.transactionRollback(ui_1);
          return false;
        }
      }
      // A failed commit returns false with no rollback call here.
      final boolean _transactionCommit = rdrwsrv.transactionCommit(ui_1);
      final boolean _not_8 = (!_transactionCommit);
      if (_not_8) {
        return false;
      }
    } catch (final Throwable t_3) {
      // Any Exception triggers a rollback attempt whose own failure is ignored; it is then logged
      // through PosBase.logException and ends in false. Errors are rethrown.
      if (t_3 instanceof Exception) {
        final Exception ec = (Exception)t_3;
        try {
          rdrwsrv.transactionRollback(ui_1);
        } catch (final Throwable t_4) {
          if (t_4 instanceof Exception) {
            final Exception e_2 = (Exception)t_4;
          } else {
            throw Exceptions.sneakyThrow(t_4);
          }
        }
        PosBase.logException("relateToRegister", ec);
        return false;
      } else {
        throw Exceptions.sneakyThrow(t_3);
      }
    }
    // After commit, the drawer and the new relation are reloaded into the state machine, and the
    // host's register data is refreshed.
    Drawer.readTheOne(stateMachine, drawer);
    final boolean readDrawer = Register.readDrawer(stateMachine, regdrawer);
    if (readDrawer) {
      Register.hasCashRegister(stateMachine);
      return true;
    }
    return false;
  }
  
  public final static boolean freeDrawer(final IStateMachine sm) {
    // A missing current drawer counts as nothing to free.
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    boolean _equal = Objects.equal(drawer, null);
    if (_equal) {
      return true;
    }
    HashMap<String,Object> slip = null;
    final String currentRegister = drawer.getCurrentRegister();
    boolean _notEquals = (!Objects.equal(currentRegister, null));
    // When there is no host, or the drawer is related to a different register, the method returns
    // true with no write.
    if (_notEquals) {
      final CashRegisterDto host = Register.host(sm);
      boolean _equal_1 = Objects.equal(host, null);
      if (_equal_1) {
        return true;
      }
      boolean _equals = drawer.getCurrentRegister().equals(host.getId());
      boolean _not = (!_equals);
      if (_not) {
        return true;
      }
      // A transit relation of this host on the current day gets a DRAWER_OUT slip descriptor; any
      // mismatch is only logged.
      final Boolean lastRegister = Drawer.drawersLastRegister(sm, drawer, true, true);
      if ((lastRegister).booleanValue()) {
        final CashRegisterDrawersDto crd = Drawer.getDrawersRegister(sm);
        boolean _equals_1 = host.getId().equals(crd.getRegister().getId());
        if (_equals_1) {
          boolean _transit = crd.getTransit();
          if (_transit) {
            slip = Drawer.transitSlipR2D(sm, crd);
          }
        } else {
          Drawer.log.error("DATA INC: drawer related to register but attached to other: {} {} {}", 
            drawer.getDrawerNumber(), host.getNum(), crd.getRegister().getNum());
        }
      } else {
        boolean _hostRegisterDrawer = host.getDrawer();
        if (_hostRegisterDrawer) {
          Drawer.log.error("DATA INC: drawer related to register but never attached during b-day: {} {} {}", 
            drawer.getDrawerNumber(), host.getNum(), 
            drawer.getCurrentBusinessDay());
        }
      }
      // Only drawers reserved for a cashier lose their register link; shared drawers stay related
      // to the host.
      CashierDto _casheer = drawer.getCasheer();
      boolean _tripleNotEquals = (_casheer != null);
      if (_tripleNotEquals) {
        drawer.setCurrentRegister(null);
      }
    }
    // The unrelatable flag is always cleared; the drawer update and the optional slip commit or
    // roll back together.
    drawer.setUnrelatable(false);
    final UI ui = ((UI) sm.getEclipseContext().get(UI.class));
    final IDTOService<CashDrawerDto> drawsrv = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
    drawsrv.transactionBegin(ui);
    // A descriptor without a "slip" entry makes slipinsert return true, so only the drawer update
    // happens.
    if (((!drawsrv.update(drawer, ui, LockModeType.OPTIMISTIC)) || 
      ((slip != null) && (!Drawer.slipinsert(sm, slip, ui, LockModeType.OPTIMISTIC))) || (!drawsrv.transactionCommit(ui)))) {
      drawsrv.transactionRollback(ui);
      return false;
    }
    Drawer.readTheOne(sm, drawer);
    return true;
  }
  
  public final static boolean disjoinFromRegister(final IStateMachine sm, final Object[] params) {
    // params[0] must be the triggering event name as a String; "onLockout" selects the lockout
    // branch below.
    Object _get = ((Object[])params)[0];
    final String event = ((String) _get);
    @SuppressWarnings("unchecked")
    final CashDrawerDto drawer = ((CashDrawerDto) sm.get("cashdrawer"));
    boolean _equal = Objects.equal(drawer, null);
    if (_equal) {
      return true;
    }
    HashMap<String,Object> slip = null;
    CashRegisterDto host = Register.host(sm);
    final CashRegisterDrawersDto crd = Register.getDrawer(sm);
    boolean _notEquals = (!Objects.equal(crd, null));
    // Only a transit relation produces a DRAWER_OUT slip. When the host is missing or differs, the
    // relation's own register takes over if Register.refersToHost allows; otherwise nothing is
    // written.
    if (_notEquals) {
      boolean _transit = crd.getTransit();
      if (_transit) {
        if ((Objects.equal(host, null) || (!host.getId().equals(crd.getRegister().getId())))) {
          boolean _equal_1 = Objects.equal(host, null);
          if (_equal_1) {
            Drawer.log.error("DATA INC: disjoin drawer, no host : {} {}", drawer.getDrawerNumber(), 
              crd.getRegister().getNum());
          } else {
            Drawer.log.error("DATA INC: disjoin drawer, mismatch host with relation drawer: {} {}", 
              host.getNum(), crd.getRegister().getNum());
          }
          final boolean refersToHost = Register.refersToHost(sm, crd);
          if (refersToHost) {
            host = crd.getRegister();
          } else {
            return true;
          }
        }
        // A relation that points at another drawer is only logged; the slip is still built from
        // that relation.
        boolean _equals = drawer.getId().equals(crd.getDrawer().getId());
        boolean _not = (!_equals);
        if (_not) {
          Drawer.log.error("DATA INC: disjoin drawer, missmatch drawer with relation register : {} {}", 
            drawer.getDrawerNumber(), crd.getDrawer().getDrawerNumber());
        }
        slip = Drawer.transitSlipR2D(sm, crd);
      }
    }
    // The link is dropped only when it points at the effective host; a link to another register is
    // kept.
    String currReg = drawer.getCurrentRegister();
    if (((currReg != null) && (host != null))) {
      boolean _equals_1 = currReg.equals(host.getId());
      if (_equals_1) {
        currReg = null;
      }
    }
    // On lockout the drawer is marked unrelatable and reserved for the accepted cashier, and its
    // day record is stamped with the time close was called.
    if (((!Objects.equal(event, null)) && event.equals("onLockout"))) {
      drawer.setUnrelatable(true);
      drawer.setCasheer(Drawer.cashierAccepted(sm));
      final CashDrawerDayDto day = Drawer.obtainDayForDrawer(sm, drawer, drawer.getCurrentBusinessDay());
      day.setCloseCalled(sm.getNow().toDate());
    } else {
      // Otherwise a related drawer becomes relatable again.
      String _currentRegister = drawer.getCurrentRegister();
      boolean _notEquals_1 = (!Objects.equal(_currentRegister, null));
      if (_notEquals_1) {
        drawer.setUnrelatable(false);
      }
    }
    // As in freeDrawer, only drawers with a cashier get their register link replaced.
    CashierDto _casheer = drawer.getCasheer();
    boolean _notEquals_2 = (!Objects.equal(_casheer, null));
    if (_notEquals_2) {
      drawer.setCurrentRegister(currReg);
    }
    final UI ui = ((UI) sm.getEclipseContext().get(UI.class));
    final IDTOService<CashDrawerDto> drawsrv = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
    drawsrv.transactionBegin(ui);
    // The drawer update, the optional slip and the commit succeed together or are rolled back
    // together.
    if ((((!drawsrv.update(drawer, ui, LockModeType.OPTIMISTIC)) || 
      ((slip != null) && (!Drawer.slipinsert(sm, slip, ui, LockModeType.OPTIMISTIC)))) || 
      (!drawsrv.transactionCommit(ui)))) {
      drawsrv.transactionRollback(ui);
      return false;
    }
    Drawer.readTheOne(sm, drawer);
    return true;
  }
  
  public final static boolean findCashierByPassword(final IStateMachine sm, final String pswd) {
    // Finds the cashier by an exact match on the password field; the hit lands in "cashier".
    return sm.find("cashier", "password", pswd);
  }
  
  public final static boolean acceptedCashier(final IStateMachine sm) {
    // The found cashier, or null, always overwrites cash/who; the result tells whether one was
    // found.
    final CashierDto cashier = Drawer.cashierFound(sm);
    sm.putStorage("cash", "who", cashier);
    if ((cashier != null)) {
      return true;
    }
    return false;
  }
  
  public final static boolean changeDay(final IStateMachine stateMachine, final Date bday) {
    // The drawer is refreshed first, so canChangeDay judges its stored state.
    boolean _readTheOne = Drawer.readTheOne(stateMachine, Drawer.theChosenOne(stateMachine));
    boolean _not = (!_readTheOne);
    if (_not) {
      return false;
    }
    boolean _canChangeDay = Drawer.canChangeDay(stateMachine);
    boolean _not_1 = (!_canChangeDay);
    if (_not_1) {
      return false;
    }
    return Drawer.changeOnesBusinessDay(stateMachine, bday);
  }
  
  public final static boolean linkToHost(final IStateMachine sm) {
    // Requires a host register; the link is persisted through the "cashdrawer" entry.
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    drawer.setCurrentRegister(Register.host(sm).getId());
    Drawer.updateTheOne(sm);
    return true;
  }
  
  public final static boolean needsConnectToRecycler(final IStateMachine sm) {
    @SuppressWarnings("unchecked")
    final CashRecyclerDto _cashRecycler = ((CashDrawerDto) sm.get("cashdrawer")).getCashRecycler();
    boolean _notEquals = (_cashRecycler != null);
    if (_notEquals) {
      return true;
    }
    return false;
  }
  
  public final static boolean hasNoCashier(final IStateMachine sm) {
    @SuppressWarnings("unchecked")
    final CashierDto _casheer = ((CashDrawerDto) sm.get("cashdrawer")).getCasheer();
    boolean _tripleEquals = (_casheer == null);
    if (_tripleEquals) {
      return true;
    }
    return false;
  }
  
  public final static boolean isCashiers(final IStateMachine sm) {
    @SuppressWarnings("unchecked")
    final CashierDto _casheer = ((CashDrawerDto) sm.get("cashdrawer")).getCasheer();
    boolean _tripleNotEquals = (_casheer != null);
    if (_tripleNotEquals) {
      return true;
    }
    return false;
  }
  
  public final static boolean confirmDrawerFound(final IStateMachine stateMachine) {
    // True only when a prompt was raised; shared drawers, a one-time confirmed flag, or the
    // cashier's own drawer all skip it.
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    final CashierDto _casheer = drawer.getCasheer();
    final boolean _equals = Objects.equal(_casheer, null);
    if (_equals) {
      return false;
    }
    final Object _storage = stateMachine.getStorage("drawer", "confirmed");
    final Boolean cfrmd = ((Boolean) _storage);
    // The confirmed flag is consumed: it is reset here, so the next call prompts again.
    if (((!Objects.equal(cfrmd, null)) && (cfrmd).booleanValue())) {
      stateMachine.putStorage("drawer", "confirmed", Boolean.valueOf(false));
      return false;
    }
    final CashierDto cashier = Drawer.cashierAccepted(stateMachine);
    if (((!Objects.equal(cashier.getDrawer(), null)) && drawer.getId().equals(cashier.getDrawer().getId()))) {
      return false;
    }
    // The prompt shows the translated "drawer planned" text followed by the drawer's barcode.
    String _translation = stateMachine.getTranslation("drawer planned");
    String _plus = (_translation + " : ");
    String _barcode = drawer.getBarcode();
    String _plus_1 = (_plus + _barcode);
    PosBase.attentionToDecission(stateMachine, _plus_1, "is that the drawer you have");
    return true;
  }
  
  public final static boolean cashierSwitchesDrawer(final IStateMachine stateMachine) {
    // Always true.
    return true;
  }
  
  public final static boolean isRelatedToHost(final IStateMachine sm) {
    // True only when a current drawer exists and its register link equals the host id; an empty
    // link compares unequal.
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    boolean _and = false;
    boolean _and_1 = false;
    boolean _and_2 = false;
    boolean _notEquals = (!Objects.equal(drawer, null));
    if (!_notEquals) {
      _and_2 = false;
    } else {
      boolean _notEquals_1 = (!Objects.equal(drawer.getCurrentRegister(), null));
      _and_2 = _notEquals_1;
    }
    if (!_and_2) {
      _and_1 = false;
    } else {
      final CashRegisterDto host = Register.host(sm);
      boolean _equals = drawer.getCurrentRegister().equals(host.getId());
      _and_1 = _equals;
    }
    if (!_and_1) {
      _and = false;
    } else {
      _and = true;
    }
    return _and;
  }
  
  public final static boolean isRelatable(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    // Relatable means not marked unrelatable, and either unlinked (null or empty) or linked to
    // this host.
    boolean _unrelatable = drawer.getUnrelatable();
    if (_unrelatable) {
      return false;
    }
    final String dreg = drawer.getCurrentRegister();
    if ((((!Objects.equal(dreg, null)) && (!dreg.equals(""))) && (!dreg.equals(Register.host(sm).getId())))) {
      return false;
    }
    return true;
  }
  
  public final static boolean noneInHost(final IStateMachine sm) {
    // A drawer that is already linked somewhere passes without a lookup; otherwise no drawer may
    // hold the host's id. The lookup fills "drawerchk", which suitsRegister uses for its message.
    final String dreg = Drawer.theChosenOne(sm).getCurrentRegister();
    if (((!Objects.equal(dreg, null)) && (!dreg.equals("")))) {
      return true;
    }
    final Boolean found = sm.find("drawerchk", "currentRegister", Register.host(sm).getId());
    return (!(found).booleanValue());
  }
  
  public final static boolean hostIsBalanced(final IStateMachine sm) {
    // Only the host's latest relation matters, and only when it is a transit one; otherwise the
    // host counts as balanced.
    final CashRegisterDto host = Register.host(sm);
    final CashRegisterDrawersDto crd = Register.registersLastDrawer(sm, host);
    if (((!Objects.equal(crd, null)) && crd.getTransit())) {
      // A shared drawer still linked to this host is left as it is.
      boolean _equals = host.getId().equals(crd.getDrawer().getCurrentRegister());
      if (_equals) {
        CashierDto _casheer = crd.getDrawer().getCasheer();
        boolean _tripleEquals = (_casheer == null);
        if (_tripleEquals) {
          return true;
        }
      }
      // Outstanding transit cash is booked back with a committed DRAWER_OUT slip; a failure to
      // write it is the only false result.
      final HashMap<String,Object> cashflux = Drawer.determineRegisterStock(sm, crd);
      final boolean needsSlip = Drawer.needsTransitSlip(cashflux);
      if (needsSlip) {
        final HashMap<String,Object> slipdsc = Drawer.transitSlipR2D(sm, cashflux);
        final UI ui = ((UI) sm.getEclipseContext().get(UI.class));
        final IDTOService<CashDrawerDto> drawsrv = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
        drawsrv.transactionBegin(ui);
        if ((!Drawer.slipinsert(sm, slipdsc, ui, LockModeType.OPTIMISTIC) || (!drawsrv.transactionCommit(ui)))) {
          drawsrv.transactionRollback(ui);
          return false;
        }
      }
      // A drawer still linked to this host is then unlinked through the "drawerchk" entry.
      boolean _equals_1 = host.getId().equals(crd.getDrawer().getCurrentRegister());
      if (_equals_1) {
        sm.set("drawerchk", crd.getDrawer());
        final CashDrawerDto drawerChk = crd.getDrawer();
        drawerChk.setCurrentRegister(null);
        sm.update("drawerchk");
      }
    }
    return true;
  }
  
  public final static boolean isStillOrAgainRelated(final IStateMachine sm) {
    // Uses the relation selected earlier; none means false.
    final CashRegisterDrawersDto crd = Drawer.getDrawersRegister(sm);
    boolean _equals = Objects.equal(crd, null);
    if (_equals) {
      return false;
    }
    boolean _or = false;
    // Non-transit relations, and relations whose drawer copy has no link, count as still related.
    boolean _equals_1 = (!crd.getTransit());
    if (_equals_1) {
      _or = true;
    } else {
      boolean _or_1 = false;
      boolean _equals_2 = Objects.equal(crd.getDrawer().getCurrentRegister(), null);
      if (_equals_2) {
        _or_1 = true;
      } else {
        boolean _equals_3 = crd.getDrawer().getCurrentRegister().equals("");
        _or_1 = _equals_3;
      }
      _or = _or_1;
    }
    if (_or) {
      return true;
    }
    boolean _readTheOne = Drawer.readTheOne(sm, crd.getDrawer());
    boolean _not = (!_readTheOne);
    if (_not) {
      return false;
    }
    // The reloaded drawer decides. If it is unlinked and relatable, it is linked to the relation's
    // register, and success is judged by version as in changeOnesBusinessDay, here allowing an
    // equal version.
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    if ((Objects.equal(drawer.getCurrentRegister(), null) || drawer.getCurrentRegister().equals(""))) {
      boolean _unrelatable = drawer.getUnrelatable();
      if (_unrelatable) {
        return false;
      }
      drawer.setCurrentRegister(crd.getRegister().getId());
      Drawer.updateTheOne(sm);
      int _version = drawer.getVersion();
      int _version_1 = Drawer.theChosenOne(sm).getVersion();
      boolean _lessEqualsThan = (_version <= _version_1);
      if (_lessEqualsThan) {
        Register.readDrawer(sm, crd);
        return true;
      }
      return false;
    }
    // A single-space link is treated as not related, as it is in canChangeDay.
    boolean _equals_4 = drawer.getCurrentRegister().equals(" ");
    if (_equals_4) {
      return false;
    }
    boolean _equals_5 = drawer.getCurrentRegister().equals(crd.getRegister().getId());
    if (_equals_5) {
      return true;
    }
    return false;
  }
  
  public final static boolean isSharredRelated(final IStateMachine sm) {
    @SuppressWarnings("unchecked")
    final CashDrawerDto drawer = ((CashDrawerDto) sm.get("cashdrawer"));
    if (((drawer != null) && (drawer.getCasheer() == null))) {
      return Objects.equal(drawer.getCurrentRegister(), Register.host(sm).getId());
    }
    return false;
  }
  
  public final static boolean hasCashDrawer(final IStateMachine sm) {
    final CashRegisterDto host = Register.host(sm);
    final CashierDto cashier = Drawer.cashierAccepted(sm);
    // The cashier's own or reserved drawer settles it; otherwise a drawer linked to the host is
    // taken over.
    CashDrawerDto drawer = Drawer.drawerOfCashier(sm, cashier);
    if ((drawer != null)) {
      return true;
    }
    final Boolean atRegister = Drawer.theOneAtRegister(sm, host);
    if ((!(atRegister).booleanValue())) {
      return false;
    }
    // A drawer at the host that is reserved for a cashier cannot be taken; a shared one is
    // unlinked from the register and reserved for the accepted cashier.
    drawer = Drawer.theChosenOne(sm);
    final CashierDto _casheer = drawer.getCasheer();
    boolean _tripleNotEquals = (_casheer != null);
    if (_tripleNotEquals) {
      return false;
    }
    drawer.setCurrentRegister(null);
    drawer.setCasheer(cashier);
    Drawer.updateTheOne(sm);
    // The accepted cashier is reloaded afterwards; success needs a higher stored version and the
    // same cashier id.
    Drawer.acceptedCashierRenew(sm);
    final CashDrawerDto chgd = Drawer.theChosenOne(sm);
    if (((drawer.getVersion() < chgd.getVersion()) && 
      drawer.getCasheer().getId().equals(chgd.getCasheer().getId()))) {
      return true;
    }
    return false;
  }
  
  public final static boolean hasCashierDrawer(final IStateMachine sm) {
    // After the cashier's own or reserved drawer, a shared drawer at the host is accepted, and
    // finally a drawer parked by checkForSharing.
    final CashierDto cashier = Drawer.cashierAccepted(sm);
    final CashDrawerDto drawerOfCashier = Drawer.drawerOfCashier(sm, cashier);
    final boolean _notEquals = (!Objects.equal(drawerOfCashier, null));
    if (_notEquals) {
      return true;
    }
    // A cashier with an assigned drawer that drawerOfCashier rejected cannot fall back to other
    // drawers.
    final CashDrawerDto _drawer = cashier.getDrawer();
    final boolean _notEquals_1 = (!Objects.equal(_drawer, null));
    if (_notEquals_1) {
      return false;
    }
    final Boolean atRegister = Drawer.theOneAtRegister(sm, Register.host(sm));
    if ((atRegister).booleanValue()) {
      final CashierDto _casheer = Drawer.theChosenOne(sm).getCasheer();
      return Objects.equal(_casheer, null);
    }
    final CashDrawerDto drawer = Drawer.getDrawerEntered(sm);
    boolean _equal = Objects.equal(drawer, null);
    if (_equal) {
      return false;
    }
    // The parked drawer is consumed and then loaded as the current drawer.
    Drawer.resetDrawerEntered(sm);
    return Drawer.readTheOne(sm, drawer);
  }
  
  public final static boolean hasRegisterVirtual(final IStateMachine stateMachine) {
    // A host with no register, or a register that has a drawer, is not virtual. Shop-in-shop
    // always is, and otherwise it depends on the cashier having no drawer of their own.
    final CashRegisterDto host = Register.host(stateMachine);
    final boolean _equals = Objects.equal(host, null);
    if (_equals) {
      Drawer.log.debug("hasRegisterVirtual Kasse null");
      return false;
    }
    final boolean _drawer = host.getDrawer();
    if (_drawer) {
      return false;
    }
    final boolean _shopinshop = host.getShopinshop();
    if (_shopinshop) {
      return true;
    }
    final CashierDto cashier = Drawer.cashierAccepted(stateMachine);
    final CashDrawerDto drawer = cashier.getDrawer();
    return Objects.equal(drawer, null);
  }
  
  public final static boolean noPaymentsPossible(final IStateMachine sm) {
    final CashRegisterDto host = Register.host(sm);
    // Requires a host; the shop-in-shop flag alone decides.
    return host.getShopinshop();
  }
  
  public final static boolean checkVirtualDrawer(final IStateMachine stateMachine) {
    // An open relation of the host that lacks a cashier and a time, and lacks either a business
    // day or a drawer, acts as a placeholder. It is found under "cashregisterdrawers".
    final CashRegisterDto host = Register.host(stateMachine);
    Date bday = stateMachine.getNow().toDate();
    final LCompare.Equal registerEqual = new LCompare.Equal("register.id", host.getId());
    final LCompare.Equal closedEqual = new LCompare.Equal("closed", Boolean.valueOf(false));
    final LCompare.Equal dayNull = new LCompare.Equal("businessDay", null);
    final LCompare.Equal drawerNull = new LCompare.Equal("drawer", null);
    final LOr dayOrDrawer = new LOr(dayNull, drawerNull);
    final LCompare.Equal cashierNull = new LCompare.Equal("cashier", null);
    final LCompare.Equal nowNull = new LCompare.Equal("now", null);
    final LAnd wher = new LAnd(registerEqual, closedEqual, dayOrDrawer, cashierNull, nowNull);
    final Query query = new Query(wher);
    Boolean fnd = stateMachine.find("cashregisterdrawers", query);
    @SuppressWarnings("unchecked")
    CashRegisterDrawersDto crd = ((CashRegisterDrawersDto) stateMachine.get("cashregisterdrawers"));
    // Short-circuit: crd is read only when fnd is true.
    if ((fnd && (crd.getDrawer() != null))) {
      final CashDrawerDto drawer = crd.getDrawer();
      if (((!Objects.equal(drawer.getCurrentRegister(), null)) && 
        (!drawer.getCurrentRegister().equals("")))) {
        // A placeholder drawer linked elsewhere is refused unless that register exists and has no
        // drawer of its own.
        if ((!host.getId().equals(drawer.getCurrentRegister()))) {
          final Boolean freg = stateMachine.find("cashregischk", "id", drawer.getCurrentRegister());
          if (((!(freg).booleanValue()) || ((CashRegisterDto) stateMachine.get("cashregischk")).getDrawer())) {
            return false;
          }
        }
      }
      Drawer.setTheOne(stateMachine, drawer);
      // The drawer becomes current, and its business day must be accepted or adapted by
      // adaptBusinessDay, otherwise the call is refused.
      bday = Drawer.adaptBusinessDay(stateMachine, drawer.getCurrentBusinessDay(), host.getStore(), drawer.getAutoAdaptionDay(), drawer);
      if ((bday == null)) {
        PosBase.refusal(stateMachine, "Business day of drawer %s not accepted nor changeable", drawer.getDrawerNumber());
        Drawer.log.error("Business day of drawer {} not accepted nor changeable", drawer.getDrawerNumber());
        return false;
      }
      crd.setDrawer(null);
    } else {
      CashDrawerDto drawer_1 = null;
      Drawer.setTheOne(stateMachine, drawer_1);
      Boolean auto = Boolean.valueOf(true);
      // Without a placeholder, one is created in memory for the host; with one, its business day
      // is the starting point.
      if ((!fnd)) {
        crd = new CashRegisterDrawersDto();
        crd.setRegister(host);
        stateMachine.set("cashregisterdrawers", crd);
      } else {
        bday = crd.getBusinessDay();
      }
      if ((drawer_1 != null)) {
        auto = drawer_1.getAutoAdaptionDay();
        Date _currentBusinessDay_1 = drawer_1.getCurrentBusinessDay();
        boolean _notEquals_1 = (!Objects.equal(_currentBusinessDay_1, null));
        if (_notEquals_1) {
          bday = drawer_1.getCurrentBusinessDay();
        }
      }
      // A null drawer is passed, so adaptBusinessDay returns today, tomorrow or a store-limit
      // result; null counts as failure.
      bday = Drawer.adaptBusinessDay(stateMachine, bday, host.getStore(), auto, drawer_1);
      if ((bday == null)) {
        Drawer.log.error("bday == null");
        return false;
      }
      drawer_1 = null;
      if ((drawer_1 == null)) {
        // The placeholder keeps the adapted day and is persisted through its state-machine entry.
        crd.setBusinessDay(bday);
        stateMachine.update("cashregisterdrawers");
      } else {
        crd.setBusinessDay(null);
        crd.setDrawer(drawer_1);
        stateMachine.update("cashregisterdrawers");
        int _version = crd.getVersion();
        int _version_1 = ((CashRegisterDrawersDto) stateMachine.get("cashregisterdrawers")).getVersion();
        boolean _greaterEqualsThan = (_version >= _version_1);
        if (_greaterEqualsThan) {
          Drawer.log.error("crd.version >= get(\'cashregisterdrawers\').version");
          return false;
        }
        final boolean _shopinshop = host.getShopinshop();
        boolean _not = (!_shopinshop);
        if (_not) {
          Drawer.obtainDayForDrawer(stateMachine, drawer_1, bday);
        }
        final Boolean changed = Drawer.changeOnesBusinessDay(stateMachine, bday);
        boolean _not_1 = (!(changed).booleanValue());
        if (_not_1) {
          Drawer.log.error("changeOnesBusinessDay == false");
          return false;
        }
      }
    }
    final CashierDto cashier = Drawer.cashierAccepted(stateMachine);
    final CashDrawerDto _drawer = crd.getDrawer();
    boolean _tripleNotEquals = (_drawer != null);
    if (_tripleNotEquals) {
      fnd = false;
    } else {
      // The lookup targets an open relation of the host on that day, with no drawer, belonging to
      // the accepted cashier.
      final LCompare.Equal registerEqual_1 = new LCompare.Equal("register.id", host.getId());
      final LCompare.Equal closedEqual_1 = new LCompare.Equal("closed", Boolean.valueOf(false));
      final LCompare.Equal dayEqual = new LCompare.Equal("businessDay", bday);
      final LCompare.Equal drawerNull_1 = new LCompare.Equal("drawer", null);
      final LCompare.Equal cashierEqual = new LCompare.Equal("cashier.id", cashier.getId());
      final LAnd both = new LAnd(registerEqual_1, closedEqual_1, dayEqual, drawerNull_1, cashierEqual);
      final Query query_1 = new Query(both);
      final CashRegisterDrawersDto regdraw = ((CashRegisterDrawersDto) stateMachine.findOne(CashRegisterDrawersDto.class, query_1));
      if ((regdraw == null)) {
        fnd = false;
      } else {
        fnd = true;
        crd = regdraw;
      }
    }
    // An existing relation is selected; otherwise a new one is made with transit taken from the
    // host's drawer flag and then read back.
    if ((fnd == true)) {
      Register.setDrawer(stateMachine, crd);
    } else {
      final CashRegisterDrawersDto regdraw_1 = new CashRegisterDrawersDto();
      regdraw_1.setRegister(host);
      regdraw_1.setTransit(host.getDrawer());
      regdraw_1.setCashier(cashier);
      regdraw_1.setDrawer(crd.getDrawer());
      regdraw_1.setBusinessDay(bday);
      regdraw_1.setNow(stateMachine.getNow().toDate());
      Register.makeDrawer(stateMachine, regdraw_1);
      boolean _readDrawer = Register.readDrawer(stateMachine, regdraw_1);
      boolean _not_2 = (!_readDrawer);
      if (_not_2) {
        Drawer.log.error("checkVirtualDrawer: insert in CashRegisterDrawers failed, {}", host.getLocation());
        return false;
      }
      Drawer.acceptedCashierRenew(stateMachine);
    }
    return true;
  }
  
  public final static boolean canChangeDay(final IStateMachine sm) {
    // A day change is allowed for shared drawers that are unlinked, or linked to a register
    // without its own drawer.
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    final CashierDto _casheer = drawer.getCasheer();
    final boolean _notEquals = (!Objects.equal(_casheer, null));
    if (_notEquals) {
      return false;
    }
    boolean _or = false;
    if (((!Objects.equal(drawer.getCurrentRegister(), null)) && (!drawer.getCurrentRegister().equals("")))) {
      _or = true;
    } else {
      _or = false;
    }
    if (_or) {
      // A single-space link, or a link to an unknown register, blocks the change; the lookup fills
      // "cashregischk".
      boolean _equals = drawer.getCurrentRegister().equals(" ");
      if (_equals) {
        return false;
      }
      final Boolean found = sm.find("cashregischk", "id", drawer.getCurrentRegister());
      boolean _not = (!(found).booleanValue());
      if (_not) {
        return false;
      }
      final boolean regDrawer = ((CashRegisterDto) sm.get("cashregischk")).getDrawer();
      return (!regDrawer);
    }
    return true;
  }
  
  public final static boolean suitsRegisterNoMore(final IStateMachine sm) {
    // The limit is epoch milliseconds, compared with the current time; missing or negative means
    // no limit. For example, a limit of 1000 at time 1000 already returns true.
    final Object _storage = sm.getStorage("drawer", "timelimit");
    final Long limit = ((Long) _storage);
    if (((limit != null) && (limit >= 0))) {
      final long _time = sm.getNow().toDate().getTime();
      if ((_time >= (limit).longValue())) {
        return true;
      }
      return false;
    }
    return false;
  }
  
  public final static boolean suitsRegister(final IStateMachine sm) {
    // The checks run in a fixed order, and each relies on entries the previous ones set. For
    // example, hasCashierDrawer fills "cashdrawer" and noneInHost fills "drawerchk".
    boolean _hasCashRegister = Register.hasCashRegister(sm);
    boolean _not = (!_hasCashRegister);
    if (_not) {
      PosBase.refusal(sm, "no register found with ip of machine");
    } else {
      boolean _hostIsBalanced = Drawer.hostIsBalanced(sm);
      boolean _not_1 = (!_hostIsBalanced);
      if (_not_1) {
        PosBase.refusal(sm, "Unproper disjoin of drawer from register could not be corrected");
      } else {
        boolean _hasCashierDrawer = Drawer.hasCashierDrawer(sm);
        boolean _not_2 = (!_hasCashierDrawer);
        if (_not_2) {
          PosBase.refusal(sm, "no drawer related to cashier %s", Drawer.cashierAccepted(sm).getName());
        } else {
          boolean _isRelatable = Drawer.isRelatable(sm);
          boolean _not_3 = (!_isRelatable);
          if (_not_3) {
            final CashDrawerDto drawer = Drawer.theChosenOne(sm);
            boolean _unrelatable = drawer.getUnrelatable();
            if (_unrelatable) {
              PosBase.refusal(sm, "drawer %s marked for close", drawer.getDrawerNumber());
            } else {
              // For the message, the register's location replaces its id when the register can be
              // found.
              String loc = drawer.getCurrentRegister();
              final Boolean found = sm.find("cashregischk", "id", loc);
              if ((found).booleanValue()) {
                loc = ((CashRegisterDto) sm.get("cashregischk")).getLocation();
              }
              PosBase.refusal(sm, "drawer %s is used at register %s", drawer.getDrawerNumber(), loc);
            }
          } else {
            boolean _noneInHost = Drawer.noneInHost(sm);
            boolean _not_4 = (!_noneInHost);
            if (_not_4) {
              PosBase.refusal(sm, "drawer %s is used at this register", 
                ((CashDrawerDto) sm.get("drawerchk")).getDrawerNumber());
            } else {
              boolean _checkDrawerDayNull = Close.checkDrawerDayNull(sm);
              boolean _not_5 = (!_checkDrawerDayNull);
              if (_not_5) {
                PosBase.refusal(sm, "business day of drawer %s was tampered with", Drawer.theChosenOne(sm).getDrawerNumber());
              } else {
                boolean _checkDrawerDayUseable = Close.checkDrawerDayUseable(sm);
                boolean _not_6 = (!_checkDrawerDayUseable);
                if (_not_6) {
                  final CashDrawerDto drawer_1 = Drawer.theChosenOne(sm);
                  PosBase.refusal(sm, "business day %s of drawer %s is closed and not changeable", 
                    PosBase.getDateFormatter(sm).format(drawer_1.getCurrentBusinessDay()), 
                    drawer_1.getDrawerNumber());
                } else {
                  boolean _checkDrawerDayBefore = Close.checkDrawerDayBefore(sm);
                  boolean _not_7 = (!_checkDrawerDayBefore);
                  if (_not_7) {
                    final CashDrawerDto drawer_2 = Drawer.theChosenOne(sm);
                    PosBase.refusal(sm, "close needed for day before business day %s of drawer %s", 
                      PosBase.getDateFormatter(sm).format(drawer_2.getCurrentBusinessDay()), 
                      drawer_2.getDrawerNumber());
                  } else {
                    boolean _checkBusinessDay = Close.checkBusinessDay(sm);
                    boolean _not_8 = (!_checkBusinessDay);
                    if (_not_8) {
                      PosBase.refusal(sm, "before finished close");
                    } else {
                      // On success the pending next-slip slot is cleared, and the result of
                      // setting the day's time limit is returned.
                      sm.putStorage("payment", "nextslip", null);
                      boolean _checkTimeLimitsDay = Close.checkTimeLimitsDay(sm);
                      if (_checkTimeLimitsDay) {
                        return Close.setTimeLimitDay(sm);
                      } else {
                        PosBase.refusal(sm, "not suitable for time of day");
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every refusal path ends here with a beep and false.
    PosBase.makeMyBeep(sm, 6);
    return false;
  }
  
  static {
    // Runs once at class load, before any method can log.
    Drawer.log = LoggerFactory.getLogger(("functiongroup." + Drawer.class.getName()));
  }
}
