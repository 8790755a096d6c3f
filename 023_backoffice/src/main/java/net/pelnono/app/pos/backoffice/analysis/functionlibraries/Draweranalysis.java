/*
 * Rebuilds the cash analysis of each drawer of a store for one or more business days. For each
 * drawer and day it finds the opening content from the latest earlier drawer close, then walks the
 * drawer's register sessions in time order. Every cash payment is added, by slip state, to running
 * totals per currency, and expected, determined and final content are saved on AnalizedDrawerDto
 * records grouped under one DrawerAnalysisDto per store and day. One set of overloads reaches
 * storage through DTO services with a caller's UUID, and the other goes through an IStateMachine.
 * makeDay, make and analizeDrawersOfDay cover whole day ranges in one call, while makestart,
 * anaActDrawer, hasNextDrawer and makestep split the work into steps that share the state
 * machine's "make" storage and its "arealog" text, and must run in that order.
 */
package net.pelnono.app.pos.backoffice.analysis.functionlibraries;

import com.google.common.base.Objects;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Draweranalysis implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup." + Draweranalysis.class.getName());
  
  /**
   * Builds an analysis header for one store and business day without saving it;
   * obtainDrawerAnalysis inserts it when none exists yet.
   */
  public static final DrawerAnalysisDto newDrawerAnalysis(final MstoreDto store, final Date bday) {
    DrawerAnalysisDto slipana = new DrawerAnalysisDto();
    slipana.setStore(store);
    slipana.setBusinessDay(bday);
    return slipana;
  }
  
  /**
   * Sets no currency and zeroes every amount, including expected, determined and final content.
   * Analysis, drawer, register, time and currency are left unset here; both obtainAnalizedDrawer
   * overloads and analizeDrawersDay fill them right after creation.
   */
  public static final AnalizedDrawerDto newAnalizedDrawer() {
    AnalizedDrawerDto analizedDrawer = new AnalizedDrawerDto();
    analizedDrawer.setCurrency(null);
    analizedDrawer.setInitialContent(0d);
    analizedDrawer.setCash(0d);
    analizedDrawer.setIncoming(0d);
    analizedDrawer.setOutgoing(0d);
    analizedDrawer.setReturned(0d);
    analizedDrawer.setBags(0d);
    analizedDrawer.setExpected(0d);
    analizedDrawer.setDetermined(0d);
    analizedDrawer.setDifference(0d);
    analizedDrawer.setFinalContent(0d);
    return analizedDrawer;
  }
  
  /**
   * Zeroes only the initial content and the running totals. Expected, determined, final content,
   * currency and all links keep their values, so every caller must recompute the three derived
   * amounts, as the last loop of analizeDrawersDay does before saving.
   */
  public static final void resetAnalizedDrawer(final AnalizedDrawerDto andrw) {
    andrw.setInitialContent(0d);
    andrw.setCash(0d);
    andrw.setIncoming(0d);
    andrw.setOutgoing(0d);
    andrw.setReturned(0d);
    andrw.setDifference(0d);
    andrw.setBags(0d);
  }
  
  /**
   * Catches up analyses for every store returned by Analysis.storesBySafes, from a starting day
   * per store up to and including today. It returns true on every path, including when the store
   * list is null. One fresh UUID is shared by every insert and update of the run.
   */
  public static final boolean makeDay() {
    final UUID ui = UUID.randomUUID();
    final ArrayList<MstoreDto> stores = Analysis.storesBySafes();
    if ((stores == null)) {
      return true;
    }
    // Today at 00:00:00.000 becomes the upper bound, so stored business days can match it with
    // equality filters.
    final Calendar cal = Calendar.getInstance();
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    Date bday = cal.getTime();
    // bday_b keeps today's midnight for the whole run, while bday and cal move. Each store
    // restarts its search from bday_b.
    Date bday_b = ((Date) bday.clone());
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("businessDay", false);
    ordby.add(_sortBy);
    final IDTOService<DrawerAnalysisDto> drwsrv = DtoServiceAccess.<DrawerAnalysisDto>getService(DrawerAnalysisDto.class);
    for (final MstoreDto store : stores) {
      {
        // Every store starts by probing yesterday: with today at day D 00:00, bday becomes D-1
        // 00:00, and cal stays on that day.
        cal.setTime(bday_b);
        cal.add(Calendar.DAY_OF_MONTH, (-1));
        bday = cal.getTime();
        DrawerAnalysisDto drwrana = null;
        final String storeId = store.getId();
        final LCompare.Equal thisstore = new LCompare.Equal("store.id", storeId);
        final LCompare.Equal dayEqual = new LCompare.Equal("businessDay", bday);
        final LAnd storeAndDay = new LAnd(thisstore, dayEqual);
        final Query query = new Query(storeAndDay);
        Collection<DrawerAnalysisDto> drwas = drwsrv.find(query);
        final int size = drwas.size();
        final boolean found = (size > 0);
        // An analysis for yesterday already exists. cal still holds yesterday, so the day loop
        // below reworks yesterday and today, two passes, with this analysis used for the first
        // one.
        if (found) {
          drwrana = ((DrawerAnalysisDto[])Conversions.unwrapArray(drwas, DrawerAnalysisDto.class))[0];
        } else {
          // The window now starts eleven days before today (the one day above plus ten). The
          // analysis that comes first in the businessDay ordering among those after that point
          // gives the starting day.
          cal.add(Calendar.DAY_OF_MONTH, (-10));
          bday = cal.getTime();
          final LCompare.Greater dayGreater = new LCompare.Greater("businessDay", bday);
          final LAnd greaterAnd = new LAnd(thisstore, dayGreater);
          final Query greaterQuery = new Query(greaterAnd, ordby);
          drwas = drwsrv.find(greaterQuery);
          final int greaterSize = drwas.size();
          final boolean greaterFound = (greaterSize > 0);
          if (greaterFound) {
            drwrana = ((DrawerAnalysisDto[])Conversions.unwrapArray(drwas, DrawerAnalysisDto.class))[0];
            bday = drwrana.getBusinessDay();
          } else {
            // No analysis lies inside the window, so the first analysis of the store in the same
            // ordering, however old, gives the starting day.
            final Query storeQuery = new Query(thisstore, ordby);
            drwas = drwsrv.find(storeQuery);
            final int storeSize = drwas.size();
            final boolean storeFound = (storeSize > 0);
            if (storeFound) {
              drwrana = ((DrawerAnalysisDto[])Conversions.unwrapArray(drwas, DrawerAnalysisDto.class))[0];
              bday = drwrana.getBusinessDay();
            } else {
              // The store has no analysis at all. The start is taken from the first cash drawer
              // day of any of its drawers in the ordering with flag true, or today when there is
              // none. The analysis for that start day is then created through
              // obtainDrawerAnalysis.
              final IDTOService<CashDrawerDayDto> daysrv = DtoServiceAccess.<CashDrawerDayDto>getService(CashDrawerDayDto.class);
              SortOrder frsday = new SortOrder();
              SortBy _sortBy_1 = new SortBy("businessDay", true);
              frsday.add(_sortBy_1);
              final String dayStoreId = store.getId();
              final LCompare.Equal dayStoreEqual = new LCompare.Equal("drawer.store.id", dayStoreId);
              final LAnd dayAnd = new LAnd(dayStoreEqual);
              final Query dayQuery = new Query(dayAnd, frsday);
              final Collection<CashDrawerDayDto> days = daysrv.find(dayQuery);
              final int daysSize = days.size();
              final boolean daysFound = (daysSize > 0);
              if (daysFound) {
                final CashDrawerDayDto day = ((CashDrawerDayDto[])Conversions.unwrapArray(days, CashDrawerDayDto.class))[0];
                bday = day.getBusinessDay();
              } else {
                bday = bday_b;
              }
              drwrana = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainDrawerAnalysis(ui, store, bday);
            }
          }
          // Puts the calendar on the chosen start so the day loop counts forward from it. The
          // branch that found yesterday skips this because cal already holds yesterday.
          cal.setTime(bday);
        }
        // Inclusive walk from the start day to today. Only the first day reuses the analysis found
        // above. Later days pass null, so analizeDrawersDay obtains or creates the analysis for
        // that day itself. The boolean results of the drawer runs are not checked.
        while ((bday_b.compareTo(bday) >= 0)) {
          {
            final List<CashDrawerDto> drawers = store.getDrawers();
            for (final CashDrawerDto drawer : drawers) {
              net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.analizeDrawersDay(ui, drawer, bday, drwrana);
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
            bday = cal.getTime();
            drwrana = null;
          }
        }
      }
    }
    return true;
  }
  
  /**
   * If no analysis exists for the store and business day, a new one is created.
   * @param ui: the UUID from caller to update database
   * @param store the store
   * 
   * @return analysis (new one perhaps)
   */
  public static final DrawerAnalysisDto obtainDrawerAnalysis(final UUID ui, final MstoreDto store, final Date bday) {
    // The lookup matches on store id and exact businessDay, so bday must carry the same time of
    // day as the stored analyses for an existing one to be found.
    final IDTOService<DrawerAnalysisDto> drwsrv = DtoServiceAccess.<DrawerAnalysisDto>getService(DrawerAnalysisDto.class);
    final String storeId = store.getId();
    final LCompare.Equal storeEqual = new LCompare.Equal("store.id", storeId);
    final LCompare.Equal dayEqual = new LCompare.Equal("businessDay", bday);
    final LAnd storeAndDay = new LAnd(storeEqual, dayEqual);
    final Query query = new Query(storeAndDay);
    Collection<DrawerAnalysisDto> drwas = drwsrv.find(query);
    int size = drwas.size();
    boolean empty = (size == 0);
    // Creation path: the new header is inserted with the caller's UUID and no lock. Any Exception
    // from the insert makes the method return null. Other Throwables are rethrown unchanged
    // through sneakyThrow.
    if (empty) {
      DrawerAnalysisDto drwrana = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.newDrawerAnalysis(store, bday);
      try {
        drwsrv.insert(drwrana, ui, LockModeType.NONE);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          return null;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      // Re-reads the record by the id it received, so the method returns the instance the service
      // delivers rather than the local object passed to insert.
      final String anaId = drwrana.getId();
      final LCompare.Equal idEqual = new LCompare.Equal("id", anaId);
      final LAnd idAnd = new LAnd(idEqual);
      final Query idQuery = new Query(idAnd);
      drwas = drwsrv.find(idQuery);
    }
    // Returns the first element; if several analyses exist for one store and day, which one comes
    // back depends on the service's result order.
    return ((DrawerAnalysisDto[])Conversions.unwrapArray(drwas, DrawerAnalysisDto.class))[0];
  }
  
  /**
   * Works on one day of one store. It obtains or creates the day's analysis and hands it, with one
   * fresh UUID, to the UUID-based analizeDrawersDay for each drawer listed on the store. A null
   * analysis from a failed insert makes getId throw here.
   */
  public static final void analizeDrawersOfDay(final IStateMachine sm, final MstoreDto store, final Date bday) {
    final UUID ui = UUID.randomUUID();
    final DrawerAnalysisDto drwrana = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainDrawerAnalysis(ui, store, bday);
    final String anaId = drwrana.getId();
    final LCompare.Equal my_drwana = new LCompare.Equal("drawerAnalysis.id", anaId);
    final List<CashDrawerDto> drawers = store.getDrawers();
    for (final CashDrawerDto drawer : drawers) {
      net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.analizeDrawersDay(ui, drawer, bday, drwrana);
    }
  }
  
  /**
   * If none is found, a new one is created with the given values.
   * @param anaset: the "and" - set to define it uniquely
   * @param ana: the store analysis
   * @param drawer the drawer
   * @param reg: the cash register
   * @param now the time registered
   * @param cur: the currency
   * 
   * @return drawer analysis of this store as analizedDrawer
   */
  public static final AnalizedDrawerDto obtainAnalizedDrawer(final LAnd anaset, final DrawerAnalysisDto ana, final CashDrawerDto drawer, final CashRegisterDto reg, final Date now, final CurrencyDto cur) {
    // Finds the record for the caller's key set plus this currency. A missing record is built in
    // memory with the given links and is saved by the caller's later update. An existing record is
    // unlinked from its previous carryover sum and from its final close. Either way, the running
    // amounts are zeroed, so the caller fills them again from scratch.
    final IDTOService<AnalizedDrawerDto> anasrv = DtoServiceAccess.<AnalizedDrawerDto>getService(AnalizedDrawerDto.class);
    final String curId = cur.getId();
    final LCompare.Equal curEqual = new LCompare.Equal("currency.id", curId);
    final LAnd curAnd = new LAnd(anaset, curEqual);
    final Query query = new Query(curAnd);
    Collection<AnalizedDrawerDto> anads = anasrv.find(query);
    AnalizedDrawerDto andrw = null;
    int size = anads.size();
    boolean empty = (size == 0);
    if (empty) {
      andrw = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.newAnalizedDrawer();
      andrw.setAnalysis(ana);
      andrw.setDrawer(drawer);
      andrw.setRegister(reg);
      andrw.setNow(now);
      andrw.setCurrency(cur);
    } else {
      // With several matches, the first one returned by the service is reused.
      andrw = ((AnalizedDrawerDto[])Conversions.unwrapArray(anads, AnalizedDrawerDto.class))[0];
      CashDrawerSumDto _previous = andrw.getPrevious();
      boolean _tripleNotEquals = (_previous != null);
      if (_tripleNotEquals) {
        andrw.getPrevious().removeFromCarryover(andrw);
      }
      CashDrawerSumDto _finalclose = andrw.getFinalclose();
      boolean _tripleNotEquals_1 = (_finalclose != null);
      if (_tripleNotEquals_1) {
        andrw.getFinalclose().removeFromAnalysis(andrw);
      }
    }
    net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrw);
    return andrw;
  }
  
  /**
   * If none is found, a new one is created with the given values.
   * @param sm: the state machine to work on
   * @param anaset: the "and" - set to define it uniquely
   * @param ana: the store analysis
   * @param drawer the drawer
   * @param reg: the cash register
   * @param now the time registered
   * @param cur: the currency
   * 
   * @return drawer analysis of this store as analizedDrawer
   */
  public static final AnalizedDrawerDto obtainAnalizedDrawer(final IStateMachine sm, final LAnd anaset, final DrawerAnalysisDto ana, final CashDrawerDto drawer, final CashRegisterDto reg, final Date now, final CurrencyDto cur) {
    // Same steps as the service-based overload, but the lookup goes through sm.findOne, and a null
    // result leads to the creation path.
    final String curId = cur.getId();
    final LCompare.Equal curEqual = new LCompare.Equal("currency.id", curId);
    final LAnd curAnd = new LAnd(anaset, curEqual);
    final Query query = new Query(curAnd);
    AnalizedDrawerDto andrw = (AnalizedDrawerDto) sm.findOne(AnalizedDrawerDto.class, query);
    if ((andrw == null)) {
      andrw = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.newAnalizedDrawer();
      andrw.setAnalysis(ana);
      andrw.setDrawer(drawer);
      andrw.setRegister(reg);
      andrw.setNow(now);
      andrw.setCurrency(cur);
    } else {
      CashDrawerSumDto _previous = andrw.getPrevious();
      boolean _tripleNotEquals = (_previous != null);
      if (_tripleNotEquals) {
        andrw.getPrevious().removeFromCarryover(andrw);
      }
      CashDrawerSumDto _finalclose = andrw.getFinalclose();
      boolean _tripleNotEquals_1 = (_finalclose != null);
      if (_tripleNotEquals_1) {
        andrw.getFinalclose().removeFromAnalysis(andrw);
      }
    }
    net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrw);
    return andrw;
  }
  
  /**
   * Scans the sums of a close currency in list order and returns the first whose payment method
   * number equals m. It returns null when none matches, for example when the close held nothing
   * for that method. Callers pass Paymethod.numOfCash(), so this yields the cash sum.
   */
  public static final CashDrawerSumDto getCurrencySum(final CashDrawerCurrencyDto curr, final String m) {
    final List<CashDrawerSumDto> sums = curr.getSums();
    for (final CashDrawerSumDto methsum : sums) {
      {
        boolean _equals = methsum.getMethod().getNum().equals(m);
        if (_equals) {
          return methsum;
        }
      }
    }
    return null;
  }
  
  /**
   * Recomputes one drawer's analysis records for one business day. It returns false only when
   * saving a finished segment fails and the stored record is missing or differs; otherwise it
   * returns true. The stages are: opening close, then register sessions split into segments keyed
   * by analysis, drawer, register and second-truncated time, then cash payments added per
   * currency, then the derived amounts saved, linked to the day's close when every payment is
   * closed.
   */
  public static final boolean analizeDrawersDay(final UUID ui, final CashDrawerDto drawer, final Date bday, final DrawerAnalysisDto drawerana) {
    DrawerAnalysisDto drwrana = drawerana;
    // makeDay passes null for every day after its first, so the analysis for the drawer's store
    // and day is obtained here, created if needed.
    if ((drwrana == null)) {
      drwrana = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainDrawerAnalysis(ui, drawer.getStore(), bday);
    }
    // The calendar comes from a medium date format instance, is set to bday and cut to start of
    // day by PosBase. It is later stepped back one day to search earlier drawer days.
    Calendar cal = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).getCalendar();
    cal.setTime(bday);
    cal = PosBase.reduceToStartOfDay(cal);
    // tim tracks the latest time of a closed payment, and clos stays true only while every payment
    // met has a close. Together they decide below whether the day's close can be attached.
    long tim = 0;
    boolean clos = true;
    String _xifexpression = null;
    if ((drwrana == null)) {
      _xifexpression = "";
    } else {
      _xifexpression = drwrana.getId();
    }
    final LCompare.Equal my_drwana = new LCompare.Equal("analysis.id", _xifexpression);
    final String drawerId = drawer.getId();
    final LCompare.Equal my_drawer = new LCompare.Equal("drawer.id", drawerId);
    final Date dayTime = cal.getTime();
    final LCompare.Equal my_day = new LCompare.Equal("businessDay", dayTime);
    LAnd my_anaset = null;
    // The number of the cash payment method; every cash test and close-sum lookup below compares
    // against it.
    final String numOfCash = Paymethod.numOfCash();
    final IDTOService<AnalizedDrawerDto> anasrv = DtoServiceAccess.<AnalizedDrawerDto>getService(AnalizedDrawerDto.class);
    final IDTOService<CashDrawerDayDto> daysrv = DtoServiceAccess.<CashDrawerDayDto>getService(CashDrawerDayDto.class);
    final LAnd drawerDayAnd = new LAnd(my_drawer, my_day);
    final Query drawerDayQuery = new Query(drawerDayAnd);
    // The drawer's day record for exactly this business day. day stays null when there is none,
    // which later also prevents linking a final close.
    Collection<CashDrawerDayDto> days = daysrv.find(drawerDayQuery);
    CashDrawerDayDto _xifexpression_1 = null;
    final int size = days.size();
    final boolean empty = (size == 0);
    if (empty) {
      _xifexpression_1 = null;
    } else {
      _xifexpression_1 = ((CashDrawerDayDto[])Conversions.unwrapArray(days, CashDrawerDayDto.class))[0];
    }
    final CashDrawerDayDto day = _xifexpression_1;
    CurrencyDto crncy = null;
    AnalizedDrawerDto andrwr = null;
    CashRegisterDto actreg = new CashRegisterDto();
    Date actnow = null;
    CashDrawerCloseDto _xifexpression_2 = null;
    if ((day != null)) {
      _xifexpression_2 = day.getPreviousFinal();
    } else {
      _xifexpression_2 = null;
    }
    // The opening content is preferably the close linked on the day record as its previous final
    // close.
    CashDrawerCloseDto initialContent = _xifexpression_2;
    boolean _tripleEquals = (initialContent == null);
    // Fallback when no previous final close is linked: search this drawer's days dated on or
    // before yesterday.
    if (_tripleEquals) {
      CashDrawerDayDto pday = null;
      SortOrder dayordby = new SortOrder();
      SortBy _sortBy = new SortBy("businessDay", false);
      dayordby.add(_sortBy);
      cal.add(Calendar.DAY_OF_MONTH, (-1));
      final Date yday = cal.getTime();
      final LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("businessDay", yday);
      final LAnd fixw = new LAnd(my_drawer, _lessOrEqual);
      final Query fixwQuery = new Query(fixw, dayordby);
      days = daysrv.find(fixwQuery);
      CashDrawerDayDto _xifexpression_3 = null;
      final int _size = days.size();
      final boolean _empty = (_size == 0);
      if (_empty) {
        _xifexpression_3 = null;
      } else {
        _xifexpression_3 = ((CashDrawerDayDto[])Conversions.unwrapArray(days, CashDrawerDayDto.class))[0];
      }
      pday = _xifexpression_3;
      if ((pday != null)) {
        CashDrawerDayDto sday = null;
        // tim briefly holds yesterday's start in milliseconds for the comparison in the walk
        // below, and is reset to 0 right after it.
        tim = yday.getTime();
        // walk forward to the latest drawer day before the analysed one
        while ((sday == null)) {
          {
            // Each pass cuts pday to its start of day. While that is still before yesterday, it
            // asks for any drawer day after pday up to yesterday; none means pday is the last one,
            // otherwise the first hit becomes pday. Example: drawer days D-5 and D-2 with
            // yesterday D-1 and pday starting at D-5 lead to D-2, then the next query is empty and
            // the walk ends on D-2.
            final Date _businessDay = pday.getBusinessDay();
            cal.setTime(_businessDay);
            final Calendar dayStart = PosBase.reduceToStartOfDay(cal);
            cal = dayStart;
            long _time = dayStart.getTime().getTime();
            long _minus = (tim - _time);
            boolean _greaterThan = (_minus > 0);
            if (_greaterThan) {
              final Date _businessDay_1 = pday.getBusinessDay();
              final LCompare.Greater _greater = new LCompare.Greater("businessDay", _businessDay_1);
              final LAnd greaterAnd = new LAnd(fixw, _greater);
              final Query greaterQuery = new Query(greaterAnd);
              days = daysrv.find(greaterQuery);
              int _size_1 = days.size();
              boolean _empty_1 = (_size_1 == 0);
              if (_empty_1) {
                sday = pday;
              } else {
                pday = ((CashDrawerDayDto[])Conversions.unwrapArray(days, CashDrawerDayDto.class))[0];
              }
            } else {
              sday = pday;
            }
          }
        }
        // Closes are filtered by "drawer.id" equal to the id of the drawer day pday, so a close is
        // matched through the day record it belongs to.
        tim = 0;
        SortOrder closordby = new SortOrder();
        SortBy _sortBy_1 = new SortBy("closingtime", false);
        closordby.add(_sortBy_1);
        final String pdayId = pday.getId();
        final LCompare.Equal fixc = new LCompare.Equal("drawer.id", pdayId);
        final IDTOService<CashDrawerCloseDto> closrv = DtoServiceAccess.<CashDrawerCloseDto>getService(CashDrawerCloseDto.class);
        final LAnd fixcAnd = new LAnd(fixc);
        final Query closQuery = new Query(fixcAnd, closordby);
        Collection<CashDrawerCloseDto> closes = closrv.find(closQuery);
        // the last close of that day gives the initial content
        while ((closes.size() > 0)) {
          {
            // Each pass keeps the current close and asks for one with a later closing time, so the
            // loop ends on the close with the greatest closing time. If the day has no close,
            // initialContent stays null, and the first register session takes the segment path
            // below instead of seeding.
            initialContent = ((CashDrawerCloseDto[])Conversions.unwrapArray(closes, CashDrawerCloseDto.class))[0];
            final Date closingTime = initialContent.getClosingtime();
            final LCompare.Greater closingGreater = new LCompare.Greater("closingtime", closingTime);
            final LAnd closingAnd = new LAnd(fixc, closingGreater);
            final Query nextCloseQuery = new Query(closingAnd);
            closes = closrv.find(nextCloseQuery);
          }
        }
      }
    }
    // State for one call: partsums maps a currency id to the record collecting the current
    // segment, curcies keeps those ids in insertion order for the save loops, and lstcrd remembers
    // the last session for the close lookup.
    CashRegisterDrawersDto lstcrd = null;
    HashMap<String, AnalizedDrawerDto> partsums = CollectionLiterals.<String, AnalizedDrawerDto>newHashMap();
    ArrayList<String> curcies = CollectionLiterals.<String>newArrayList();
    SortOrder ordby = new SortOrder();
    SortBy _sortBy_2 = new SortBy("now", true);
    ordby.add(_sortBy_2);
    final IDTOService<CashRegisterDrawersDto> crdsrv = DtoServiceAccess.<CashRegisterDrawersDto>getService(CashRegisterDrawersDto.class);
    final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    final IDTOService<CashPaymentDto> paysrv = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class);
    final LAnd regAnd = new LAnd(my_drawer, my_day);
    final Query regQuery = new Query(regAnd, ordby);
    // Register-drawer sessions of this drawer on this day, ordered by "now"; each may open a
    // segment and carries its own payments.
    final Collection<CashRegisterDrawersDto> crds = crdsrv.find(regQuery);
    for (final CashRegisterDrawersDto crd : crds) {
      // Only a session whose register differs from the active one can open a new segment. actreg
      // starts as a fresh CashRegisterDto, and sessions on the same register skip straight to the
      // payments.
      boolean _equals = crd.getRegister().getId().equals(actreg.getId());
      boolean _not = (!_equals);
      if (_not) {
        // Seeding with the opening close: one record per close currency gets the close's cash
        // amount as initial content and that cash sum as its previous link. initialContent is
        // cleared at the end, so seeding runs at most once per call.
        if ((initialContent != null)) {
          actreg = crd.getRegister();
          // Truncates "now" to whole seconds, so 10:15:30.750 becomes 10:15:30.000; the same value
          // is stored on new records and used in the key filter.
          actnow = ((Date) crd.getNow().clone());
          actnow.setTime((actnow.getTime() / 1000l * 1000l));
          final String regId = actreg.getId();
          final LCompare.Equal regEqual = new LCompare.Equal("register.id", regId);
          final LCompare.Equal nowEqual = new LCompare.Equal("now", actnow);
          final LAnd anaSetAnd = new LAnd(my_drwana, my_drawer, regEqual, nowEqual);
          my_anaset = anaSetAnd;
          final List<CashDrawerCurrencyDto> currencies = initialContent.getCurrencies();
          for (final CashDrawerCurrencyDto curr : currencies) {
            {
              final String curid = curr.getCurrency().getId();
              final CashDrawerSumDto cashsum = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.getCurrencySum(curr, numOfCash);
              final LCompare.Equal curEqual = new LCompare.Equal("currency.id", curid);
              final LAnd curAnd = new LAnd(my_anaset, curEqual);
              final Query curQuery = new Query(curAnd);
              final Collection<AnalizedDrawerDto> anads = anasrv.find(curQuery);
              final int anadsSize = anads.size();
              final boolean hasAnads = (anadsSize > 0);
              // An existing record for this segment and currency is reused and cleared. Its
              // initial content falls back to 0 when the close has no cash sum for the currency,
              // and it is detached from any final close it had.
              if (hasAnads) {
                andrwr = ((AnalizedDrawerDto[])Conversions.unwrapArray(anads, AnalizedDrawerDto.class))[0];
                net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrwr);
                Double _xifexpression_6 = null;
                if ((cashsum != null)) {
                  _xifexpression_6 = cashsum.getAmount();
                } else {
                  _xifexpression_6 = 0d;
                }
                andrwr.setInitialContent(_xifexpression_6);
                andrwr.setCashier(crd.getCashier());
                andrwr.setPrevious(cashsum);
                CashDrawerSumDto _finalclose = andrwr.getFinalclose();
                boolean _tripleNotEquals = (_finalclose != null);
                if (_tripleNotEquals) {
                  andrwr.getFinalclose().removeFromAnalysis(andrwr);
                }
                partsums.put(curid, andrwr);
                curcies.add(curid);
              } else {
                // Without an existing record, one is created only when the close holds cash in
                // this currency; otherwise the currency is skipped.
                if ((cashsum != null)) {
                  andrwr = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.newAnalizedDrawer();
                  andrwr.setAnalysis(drwrana);
                  andrwr.setDrawer(drawer);
                  andrwr.setRegister(actreg);
                  andrwr.setNow(actnow);
                  andrwr.setCurrency(curr.getCurrency());
                  andrwr.setCashier(crd.getCashier());
                  net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrwr);
                  andrwr.setInitialContent(cashsum.getAmount());
                  andrwr.setPrevious(cashsum);
                  partsums.put(curid, andrwr);
                  curcies.add(curid);
                }
              }
            }
          }
          initialContent = null;
        } else {
          // A later change of register. Sessions on registers that are not backoffice always open
          // a new segment. For a backoffice register the session's slips decide. swit turns true,
          // and check = ix stops the scan, at the first slip whose time differs from the session's
          // time, or the first IN_OUT slip with a payment that is unclosed or not at its close's
          // closing time. With no slips, or only slips that pass, the current segment continues.
          boolean swit = true;
          final boolean backoffice = crd.getRegister().getBackoffice();
          if (backoffice) {
            final String crdId = crd.getId();
            final LCompare.Equal crdEqual = new LCompare.Equal("drawer.id", crdId);
            final LAnd slipAnd = new LAnd(crdEqual);
            final Query slipQuery = new Query(slipAnd);
            final Collection<CashSlipDto> slips = slipsrv.find(slipQuery);
            int _size_4 = slips.size();
            int check = _size_4;
            int ix = 0;
            swit = false;
            while ((ix < check)) {
              {
                CashSlipDto slip = ((CashSlipDto[])Conversions.unwrapArray(slips, CashSlipDto.class))[ix];
                int _plus = (ix + 1);
                ix = _plus;
                long _time_1 = slip.getNow().getTime();
                long _time_2 = crd.getNow().getTime();
                boolean _notEquals = (_time_1 != _time_2);
                if (_notEquals) {
                  swit = true;
                  check = ix;
                } else {
                  boolean _equals_1 = Objects.equal(slip.getStatus(), CashSlipState.CLOSING_DIFFERENCE);
                  boolean _not_1 = (!_equals_1);
                  if (_not_1) {
                    boolean _equals_2 = Objects.equal(slip.getStatus(), CashSlipState.IN_OUT);
                    if (_equals_2) {
                      final List<CashPaymentDto> payments = slip.getPayments();
                      for (final CashPaymentDto pay : payments) {
                        if (((pay.getClose() == null) || (pay.getNow().getTime() != pay.getClose().getDrawer().getDrawer().getClosingtime().getTime()))) {
                          swit = true;
                          check = ix;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          // Opening a new segment: each currency's record is finished with final = initial + cash
          // + incoming + outgoing + returned + difference - bags, and saved. A record for the new
          // key set then starts from that final content. Example: initial 100, cash 40, outgoing
          // -30 and nothing else give final 110, which becomes the next initial content.
          if (swit) {
            actreg = crd.getRegister();
            actnow = ((Date) crd.getNow().clone());
            actnow.setTime((actnow.getTime() / 1000l * 1000l));
            final String actRegId = actreg.getId();
            final LCompare.Equal actRegEqual = new LCompare.Equal("register.id", actRegId);
            final LCompare.Equal actNowEqual = new LCompare.Equal("now", actnow);
            final LAnd actSetAnd = new LAnd(my_drwana, my_drawer, actRegEqual, actNowEqual);
            my_anaset = actSetAnd;
            for (final String curid_1 : curcies) {
              {
                andrwr = partsums.get(curid_1);
                if ((andrwr != null)) {
                  final double expected = (((andrwr.getInitialContent() + andrwr.getCash()) + andrwr.getIncoming()) + andrwr.getOutgoing()) + andrwr.getReturned();
                  final double determined = expected + andrwr.getDifference();
                  andrwr.setFinalContent(determined - andrwr.getBags());
                  boolean faled = false;
                  // When the save throws, the stored record is re-read by id. The method returns
                  // false if the record is missing or any amount differs from the local one, and
                  // carries on when all amounts match.
                  try {
                    anasrv.update(andrwr, ui, LockModeType.NONE);
                  } catch (final Throwable _t) {
                    if (_t instanceof Exception) {
                      final Exception e = (Exception)_t;
                      faled = true;
                    } else {
                      throw Exceptions.sneakyThrow(_t);
                    }
                  }
                  if (faled) {
                    final String andrwrId = andrwr.getId();
                    final LCompare.Equal andrwrIdEqual = new LCompare.Equal("id", andrwrId);
                    final LAnd andrwrIdAnd = new LAnd(andrwrIdEqual);
                    final Query andrwrIdQuery = new Query(andrwrIdAnd);
                    final Collection<AnalizedDrawerDto> anads_1 = anasrv.find(andrwrIdQuery);
                    final int anadsSize_1 = anads_1.size();
                    final boolean noneFound = (anadsSize_1 == 0);
                    if (noneFound) {
                      return false;
                    }
                    final AnalizedDrawerDto anadrw = ((AnalizedDrawerDto[])Conversions.unwrapArray(anads_1, AnalizedDrawerDto.class))[0];
                    final double storedInitial = anadrw.getInitialContent();
                    final double andrwrInitial = andrwr.getInitialContent();
                    final boolean initialDiffers = (storedInitial != andrwrInitial);
                    if (initialDiffers) {
                      return false;
                    }
                    final double storedCash = anadrw.getCash();
                    final double andrwrCash = andrwr.getCash();
                    final boolean cashDiffers = (storedCash != andrwrCash);
                    if (cashDiffers) {
                      return false;
                    }
                    final double storedIncoming = anadrw.getIncoming();
                    final double andrwrIncoming = andrwr.getIncoming();
                    final boolean incomingDiffers = (storedIncoming != andrwrIncoming);
                    if (incomingDiffers) {
                      return false;
                    }
                    final double storedOutgoing = anadrw.getOutgoing();
                    final double andrwrOutgoing = andrwr.getOutgoing();
                    final boolean outgoingDiffers = (storedOutgoing != andrwrOutgoing);
                    if (outgoingDiffers) {
                      return false;
                    }
                    final double storedReturned = anadrw.getReturned();
                    final double andrwrReturned = andrwr.getReturned();
                    final boolean returnedDiffers = (storedReturned != andrwrReturned);
                    if (returnedDiffers) {
                      return false;
                    }
                    final double storedDifference = anadrw.getDifference();
                    final double andrwrDifference = andrwr.getDifference();
                    final boolean differenceDiffers = (storedDifference != andrwrDifference);
                    if (differenceDiffers) {
                      return false;
                    }
                    final double storedBags = anadrw.getBags();
                    final double andrwrBags = andrwr.getBags();
                    final boolean bagsDiffers = (storedBags != andrwrBags);
                    if (bagsDiffers) {
                      return false;
                    }
                    final double storedFinal = anadrw.getFinalContent();
                    final double andrwrFinal = andrwr.getFinalContent();
                    final boolean finalDiffers = (storedFinal != andrwrFinal);
                    if (finalDiffers) {
                      return false;
                    }
                  }
                  // The record for the new key set and the same currency is found or created,
                  // reset, and seeded. It replaces the old record in partsums, while the currency
                  // keeps its place in curcies.
                  final AnalizedDrawerDto andrw = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainAnalizedDrawer(my_anaset, drwrana, drawer, actreg, actnow, andrwr.getCurrency());
                  andrw.setInitialContent(andrwr.getFinalContent());
                  andrw.setCashier(crd.getCashier());
                  partsums.put(andrwr.getCurrency().getId(), andrw);
                  andrwr = andrw;
                }
              }
            }
            // Records already stored under the new key set whose currency was not carried over are
            // cleared, unlinked from previous and final close, and added, so the sums below
            // rebuild them from zero.
            final LAnd anaSetOnly = new LAnd(my_anaset);
            final Query anaSetQuery = new Query(anaSetOnly);
            final Collection<AnalizedDrawerDto> andrwrs = anasrv.find(anaSetQuery);
            for (final AnalizedDrawerDto andrw_1 : andrwrs) {
              {
                final String existingCurId = andrw_1.getCurrency().getId();
                final AnalizedDrawerDto existing = partsums.get(existingCurId);
                final boolean isMissing = (existing == null);
                if (isMissing) {
                  net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrw_1);
                  andrwr = andrw_1;
                  partsums.put(existingCurId, andrwr);
                  curcies.add(existingCurId);
                  CashDrawerSumDto _previous_1 = andrwr.getPrevious();
                  boolean _tripleNotEquals_1 = (_previous_1 != null);
                  if (_tripleNotEquals_1) {
                    andrwr.getPrevious().removeFromCarryover(andrwr);
                  }
                  CashDrawerSumDto _finalclose_1 = andrwr.getFinalclose();
                  boolean _tripleNotEquals_2 = (_finalclose_1 != null);
                  if (_tripleNotEquals_2) {
                    andrwr.getFinalclose().removeFromAnalysis(andrwr);
                  }
                }
              }
            }
          }
        }
      }
      // actcur is the currency of the record last handled, or empty when there is none. A cash
      // payment in another currency switches to that currency's record, obtaining one under the
      // current key set when partsums has none.
      String _xifexpression_6 = null;
      if (((andrwr != null) && (andrwr.getCurrency() != null))) {
        _xifexpression_6 = andrwr.getCurrency().getId();
      } else {
        _xifexpression_6 = "";
      }
      String actcur = _xifexpression_6;
      final String crdDrawerId = crd.getId();
      final LCompare.Equal crdDrawerEqual = new LCompare.Equal("drawer.id", crdDrawerId);
      final LAnd crdDrawerAnd = new LAnd(crdDrawerEqual);
      final Query crdDrawerQuery = new Query(crdDrawerAnd);
      // Payments booked on this session, matched by "drawer.id" equal to the session id.
      final Collection<CashPaymentDto> pays = paysrv.find(crdDrawerQuery);
      for (final CashPaymentDto pay : pays) {
        {
          final CashSlipDto slip = pay.getSlip();
          if ((slip != null)) {
            // Only cash payments change amounts, but every payment with a slip still counts for
            // the close check further down.
            final boolean isCash = pay.getMethodOfPayment().getNum().equals(numOfCash);
            if (isCash) {
              boolean _equals_1 = actcur.equals(pay.getCurency().getId());
              boolean _not_1 = (!_equals_1);
              if (_not_1) {
                actcur = pay.getCurency().getId();
                andrwr = partsums.get(actcur);
                if ((andrwr == null)) {
                  andrwr = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainAnalizedDrawer(my_anaset, drwrana, drawer, actreg, actnow, pay.getCurency());
                  andrwr.setCashier(crd.getCashier());
                  partsums.put(actcur, andrwr);
                  curcies.add(actcur);
                } else {
                  actcur = andrwr.getCurrency().getId();
                }
              }
              // Amounts are added with their sign. NORMAL goes to cash when positive and to
              // returned when zero or negative. WITHDRAW goes to outgoing, REPLENISH to incoming,
              // and CLOSING_DIFFERENCE to difference. States not handled here add nothing.
              final CashSlipState stat = slip.getStatus();
              final Double amt = pay.getAmount();
              final boolean isNormal = Objects.equal(stat, CashSlipState.NORMAL);
              if (isNormal) {
                double _doubleValue = amt.doubleValue();
                boolean _greaterThan = (_doubleValue > 0);
                if (_greaterThan) {
                  andrwr.setCash(andrwr.getCash() + amt);
                } else {
                  andrwr.setReturned(andrwr.getReturned() + amt);
                }
              } else {
                final boolean isWithdraw = Objects.equal(stat, CashSlipState.WITHDRAW);
                if (isWithdraw) {
                  andrwr.setOutgoing(andrwr.getOutgoing() + amt);
                } else {
                  final boolean isReplenish = Objects.equal(stat, CashSlipState.REPLENISH);
                  if (isReplenish) {
                    andrwr.setIncoming(andrwr.getIncoming() + amt);
                  } else {
                    final boolean isClosingDiff = Objects.equal(stat, CashSlipState.CLOSING_DIFFERENCE);
                    if (isClosingDiff) {
                      andrwr.setDifference(andrwr.getDifference() + amt);
                    } else {
                      // For IN_OUT the times are compared in whole seconds. A bag is subtracted
                      // from bags, so a bag payment of -80 raises bags to 80. Other IN_OUT
                      // payments go to incoming when positive and to outgoing otherwise.
                      final boolean notInOut = (!Objects.equal(stat, CashSlipState.IN_OUT));
                      if ((!notInOut)) {
                        // payments made at the closing time are bags taken out of the drawer
                        if (((pay.getClose() != null) && ((pay.getNow().getTime() / 1000l) == (pay.getClose().getDrawer().getDrawer().getClosingtime().getTime() / 1000l)))) {
                          andrwr.setBags(andrwr.getBags() - amt);
                        } else {
                          double _doubleValue_1 = amt.doubleValue();
                          boolean _greaterThan_1 = (_doubleValue_1 > 0);
                          if (_greaterThan_1) {
                            andrwr.setIncoming(andrwr.getIncoming() + amt);
                          } else {
                            andrwr.setOutgoing(andrwr.getOutgoing() + amt);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            // A single payment without a close sets clos to false for the rest of the call. While
            // clos holds, tim keeps the latest payment time; payments at 18:00 and 18:05 leave tim
            // at 18:05.
            final CashDrawerSumDto close = pay.getClose();
            boolean _tripleEquals_1 = (close == null);
            if (_tripleEquals_1) {
              clos = false;
            } else {
              if ((clos && (tim < pay.getNow().getTime()))) {
                tim = pay.getNow().getTime();
              }
            }
          }
        }
      }
      // The last session processed; its "now" is the earliest time for the close lookup below.
      lstcrd = crd;
    }
    CashDrawerCloseDto lclose = null;
    // A close is looked up only when every payment had a close, at least one session exists and
    // the day record exists. The lookup time is the last session's start, or tim when later, and
    // the first close of the day at or after that time becomes lclose.
    if (((clos && (lstcrd != null)) && (day != null))) {
      Date now = lstcrd.getNow();
      boolean _greaterThan_2 = (tim > now.getTime());
      if (_greaterThan_2) {
        final Date _date = new Date();
        now = _date;
        now.setTime(tim);
      }
      tim = (tim / 1000l * 1000l);
      final IDTOService<CashDrawerCloseDto> closingService = DtoServiceAccess.<CashDrawerCloseDto>getService(CashDrawerCloseDto.class);
      final String dayId = day.getId();
      final LCompare.Equal dayIdEqual = new LCompare.Equal("drawer.id", dayId);
      final LCompare.GreaterOrEqual closedAfter = new LCompare.GreaterOrEqual("closingtime", now);
      final LAnd closeAnd = new LAnd(dayIdEqual, closedAfter);
      final Query closeQuery = new Query(closeAnd);
      final Collection<CashDrawerCloseDto> closesAfter = closingService.find(closeQuery);
      CashDrawerCloseDto _xifexpression_7 = null;
      int _size_5 = closesAfter.size();
      final boolean _empty_3 = (_size_5 == 0);
      if (_empty_3) {
        _xifexpression_7 = null;
      } else {
        _xifexpression_7 = ((CashDrawerCloseDto[])Conversions.unwrapArray(closesAfter, CashDrawerCloseDto.class))[0];
      }
      lclose = _xifexpression_7;
    }
    // Final pass per currency. Example: initial 100, cash 50, returned -5, outgoing -20,
    // difference -2 and bags 80 give expected 125, determined 123 and final 43. With lclose, the
    // record is linked to that close's cash sum for the currency. Without lclose, expected and
    // determined are saved as 0 while final content keeps its value.
    for (final String curid_2 : curcies) {
      {
        andrwr = partsums.get(curid_2);
        if ((andrwr != null)) {
          andrwr.setExpected(((((andrwr.getInitialContent() + andrwr.getCash()) + andrwr.getIncoming()) + andrwr.getOutgoing()) + andrwr.getReturned()));
          andrwr.setDetermined((andrwr.getExpected() + andrwr.getDifference()));
          andrwr.setFinalContent((andrwr.getDetermined() - andrwr.getBags()));
          if ((lclose != null)) {
            final CashDrawerCurrencyDto curr_1 = Close.getCloseCurrency(lclose, curid_2);
            andrwr.setFinalclose(net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.getCurrencySum(curr_1, numOfCash));
          } else {
            andrwr.setExpected(0d);
            andrwr.setDetermined(0d);
          }
          // Save failures here are swallowed when they are Exceptions and other Throwables
          // propagate; the method still returns true afterwards.
          try {
            anasrv.update(andrwr, ui, LockModeType.NONE);
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              final Exception e_1 = (Exception)_t_1;
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Same algorithm as the UUID overload. Reads go through sm.findOne and sm.findAll with entity
   * names, saves go through the "analizedDrawer" slot with sm.set and sm.update, and cash sums
   * come from Close.getCurrencyCashSum. drwrana must not be null here, as its id is read right
   * away.
   */
  public static final boolean analizeDrawersDay(final IStateMachine sm, final CashDrawerDto drawer, final Date bday, final DrawerAnalysisDto drwrana) {
    // The start of bday is taken through PosBase's state-machine calendar helpers rather than a
    // date format calendar.
    Calendar cal = PosBase.reduceToStartOfDay(PosBase.getCalendarDay(sm, bday));
    long tim = 0;
    boolean clos = true;
    final String drwranaId = drwrana.getId();
    final LCompare.Equal my_drwana = new LCompare.Equal("analysis.id", drwranaId);
    final String drawerId = drawer.getId();
    final LCompare.Equal my_drawer = new LCompare.Equal("drawer.id", drawerId);
    final Date dayTime = cal.getTime();
    final LCompare.Equal my_day = new LCompare.Equal("businessDay", dayTime);
    LAnd my_anaset = null;
    final String numOfCash = Paymethod.numOfCash();
    final LAnd drawerDayAnd = new LAnd(my_drawer, my_day);
    final Query drawerDayQuery = new Query(drawerDayAnd);
    // A single day record for this drawer and business day, or null, which later also prevents
    // linking a final close.
    final CashDrawerDayDto day = (CashDrawerDayDto) sm.findOne(CashDrawerDayDto.class, drawerDayQuery);
    CurrencyDto crncy = null;
    AnalizedDrawerDto andrwr = null;
    CashRegisterDto actreg = new CashRegisterDto();
    Date actnow = null;
    CashDrawerCloseDto _xifexpression = null;
    if ((day != null)) {
      _xifexpression = day.getPreviousFinal();
    } else {
      _xifexpression = null;
    }
    CashDrawerCloseDto initialContent = _xifexpression;
    boolean _tripleEquals = (initialContent == null);
    if (_tripleEquals) {
      CashDrawerDayDto pday = null;
      SortOrder dayordby = new SortOrder();
      SortBy _sortBy = new SortBy("businessDay", false);
      dayordby.add(_sortBy);
      cal.add(Calendar.DAY_OF_MONTH, (-1));
      final Date yday = cal.getTime();
      final LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("businessDay", yday);
      final LAnd fixw = new LAnd(my_drawer, _lessOrEqual);
      final Query fixwQuery = new Query(fixw, dayordby);
      // One drawer day from the ordered query on days up to yesterday, or null, in which case no
      // opening content is found.
      pday = (CashDrawerDayDto) sm.findOne(CashDrawerDayDto.class, fixwQuery);
      if ((pday != null)) {
        CashDrawerDayDto sday = null;
        // walk forward to the latest drawer day before the analysed one
        while (((sday == null) && ((yday.getTime() - PosBase.reduceToStartOfDay(sm, pday.getBusinessDay()).getTime()) > 0))) {
          {
            // The loop runs while pday lies before yesterday. Each pass asks for a later drawer
            // day up to yesterday; a hit becomes pday and clears sday to continue, while no hit
            // ends the walk with sday = pday.
            final Date _businessDay = pday.getBusinessDay();
            final LCompare.Greater _greater = new LCompare.Greater("businessDay", _businessDay);
            final LAnd greaterAnd = new LAnd(fixw, _greater);
            final Query greaterQuery = new Query(greaterAnd);
            sday = (CashDrawerDayDto) sm.findOne(CashDrawerDayDto.class, greaterQuery);
            if ((sday == null)) {
              sday = pday;
            } else {
              pday = sday;
              sday = null;
            }
          }
        }
        SortOrder closordby = new SortOrder();
        SortBy _sortBy_1 = new SortBy("closingtime", false);
        closordby.add(_sortBy_1);
        final String pdayId = pday.getId();
        final LCompare.Equal fixc = new LCompare.Equal("drawer.id", pdayId);
        final LAnd fixcAnd = new LAnd(fixc);
        final Query closQuery = new Query(fixcAnd, closordby);
        // Same close walk as the other overload: it follows ever later closing times until none
        // remains, ending on the last close of pday.
        CashDrawerCloseDto lclose = (CashDrawerCloseDto) sm.findOne(CashDrawerCloseDto.class, closQuery);
        // the last close of that day gives the initial content
        while ((lclose != null)) {
          {
            initialContent = lclose;
            final Date closingTime = lclose.getClosingtime();
            final LCompare.Greater closingGreater = new LCompare.Greater("closingtime", closingTime);
            final LAnd closingAnd = new LAnd(fixc, closingGreater);
            final Query nextCloseQuery = new Query(closingAnd);
            lclose = (CashDrawerCloseDto) sm.findOne(CashDrawerCloseDto.class, nextCloseQuery);
          }
        }
      }
    }
    CashRegisterDrawersDto lstcrd = null;
    HashMap<String, AnalizedDrawerDto> partsums = CollectionLiterals.<String, AnalizedDrawerDto>newHashMap();
    ArrayList<String> curcies = CollectionLiterals.<String>newArrayList();
    SortOrder ordby = new SortOrder();
    SortBy _sortBy_2 = new SortBy("now", true);
    ordby.add(_sortBy_2);
    final LAnd regAnd = new LAnd(my_drawer, my_day);
    final Query regQuery = new Query(regAnd, ordby);
    // Sessions come from the "cashregisterdrawers" entity, filtered and ordered like the service
    // query in the other overload.
    final Collection<CashRegisterDrawersDto> crds = (Collection<CashRegisterDrawersDto>) (Collection) sm.findAll("cashregisterdrawers", regQuery);
    for (final CashRegisterDrawersDto crd : crds) {
      boolean _equals = crd.getRegister().getId().equals(actreg.getId());
      boolean _not = (!_equals);
      if (_not) {
        if ((initialContent != null)) {
          actreg = crd.getRegister();
          actnow = ((Date) crd.getNow().clone());
          actnow.setTime((actnow.getTime() / 1000l * 1000l));
          final String regId = actreg.getId();
          final LCompare.Equal regEqual = new LCompare.Equal("register.id", regId);
          final LCompare.Equal nowEqual = new LCompare.Equal("now", actnow);
          final LAnd anaSetAnd = new LAnd(my_drwana, my_drawer, regEqual, nowEqual);
          my_anaset = anaSetAnd;
          final List<CashDrawerCurrencyDto> currencies = initialContent.getCurrencies();
          for (final CashDrawerCurrencyDto curr : currencies) {
            {
              final String curid = curr.getCurrency().getId();
              // The close currency's cash sum is taken from Close.getCurrencyCashSum with the
              // state machine, not from getCurrencySum.
              final CashDrawerSumDto cashsum = Close.getCurrencyCashSum(sm, curr);
              final LCompare.Equal curEqual = new LCompare.Equal("currency.id", curid);
              final LAnd curAnd = new LAnd(my_anaset, curEqual);
              final Query curQuery = new Query(curAnd);
              andrwr = (AnalizedDrawerDto) sm.findOne(AnalizedDrawerDto.class, curQuery);
              if ((andrwr != null)) {
                net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrwr);
                Double _xifexpression_1 = null;
                if ((cashsum != null)) {
                  _xifexpression_1 = cashsum.getAmount();
                } else {
                  _xifexpression_1 = 0d;
                }
                andrwr.setInitialContent(_xifexpression_1);
                andrwr.setCashier(crd.getCashier());
                andrwr.setPrevious(cashsum);
                CashDrawerSumDto _finalclose = andrwr.getFinalclose();
                boolean _tripleNotEquals = (_finalclose != null);
                if (_tripleNotEquals) {
                  andrwr.getFinalclose().removeFromAnalysis(andrwr);
                }
              } else {
                if ((cashsum != null)) {
                  andrwr = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.newAnalizedDrawer();
                  andrwr.setAnalysis(drwrana);
                  andrwr.setDrawer(drawer);
                  andrwr.setRegister(actreg);
                  andrwr.setNow(actnow);
                  andrwr.setCurrency(curr.getCurrency());
                  andrwr.setCashier(crd.getCashier());
                  net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrwr);
                  andrwr.setInitialContent(cashsum.getAmount());
                  andrwr.setPrevious(cashsum);
                }
              }
              // A currency joins the segment only when a record was found or created. With no
              // record and no cash sum, andrwr is null and the currency is left out.
              if ((andrwr != null)) {
                partsums.put(curid, andrwr);
                curcies.add(curid);
              }
            }
          }
          initialContent = null;
        } else {
          boolean swit = true;
          // Same backoffice slip scan as the other overload, with slips read from the "cashslip"
          // entity.
          final boolean backoffice = crd.getRegister().getBackoffice();
          if (backoffice) {
            final String crdId = crd.getId();
            final LCompare.Equal crdEqual = new LCompare.Equal("drawer.id", crdId);
            final LAnd slipAnd = new LAnd(crdEqual);
            final Query slipQuery = new Query(slipAnd);
            final Collection<CashSlipDto> slips = (Collection<CashSlipDto>) (Collection) sm.findAll("cashslip", slipQuery);
            int check = slips.size();
            int ix = 0;
            swit = false;
            while ((ix < check)) {
              {
                CashSlipDto slip = ((CashSlipDto[])Conversions.unwrapArray(slips, CashSlipDto.class))[ix];
                int _plus = (ix + 1);
                ix = _plus;
                long _time = slip.getNow().getTime();
                long _time_1 = crd.getNow().getTime();
                boolean _notEquals = (_time != _time_1);
                if (_notEquals) {
                  swit = true;
                  check = ix;
                } else {
                  boolean _equals_1 = Objects.equal(slip.getStatus(), CashSlipState.CLOSING_DIFFERENCE);
                  boolean _not_1 = (!_equals_1);
                  if (_not_1) {
                    boolean _equals_2 = Objects.equal(slip.getStatus(), CashSlipState.IN_OUT);
                    if (_equals_2) {
                      final List<CashPaymentDto> payments = slip.getPayments();
                      for (final CashPaymentDto pay : payments) {
                        if (((pay.getClose() == null) || (pay.getNow().getTime() != pay.getClose().getDrawer().getDrawer().getClosingtime().getTime()))) {
                          swit = true;
                          check = ix;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          if (swit) {
            actreg = crd.getRegister();
            actnow = ((Date) crd.getNow().clone());
            actnow.setTime((actnow.getTime() / 1000l * 1000l));
            final String actRegId = actreg.getId();
            final LCompare.Equal actRegEqual = new LCompare.Equal("register.id", actRegId);
            final LCompare.Equal actNowEqual = new LCompare.Equal("now", actnow);
            final LAnd actSetAnd = new LAnd(my_drwana, my_drawer, actRegEqual, actNowEqual);
            my_anaset = actSetAnd;
            for (final String curid_1 : curcies) {
              {
                andrwr = partsums.get(curid_1);
                if ((andrwr != null)) {
                  final double expected = (((andrwr.getInitialContent() + andrwr.getCash()) + andrwr.getIncoming()) + andrwr.getOutgoing()) + andrwr.getReturned();
                  final double determined = expected + andrwr.getDifference();
                  andrwr.setFinalContent(determined - andrwr.getBags());
                  // The finished record is saved through the "analizedDrawer" slot; on an
                  // Exception the slot is set again to the local record.
                  sm.set("analizedDrawer", andrwr);
                  try {
                    sm.update("analizedDrawer");
                  } catch (final Throwable _t) {
                    if (_t instanceof Exception) {
                      final Exception e = (Exception)_t;
                      sm.set("analizedDrawer", andrwr);
                    } else {
                      throw Exceptions.sneakyThrow(_t);
                    }
                  }
                  // If the local version is not lower than the version of the object now in the
                  // slot, the record is re-read by id and every amount compared. A missing record
                  // or any difference returns false.
                  final int version = andrwr.getVersion();
                  final int _version = ((AnalizedDrawerDto) sm.get("analizedDrawer")).getVersion();
                  boolean _greaterEqualsThan = (version >= _version);
                  if (_greaterEqualsThan) {
                    final AnalizedDrawerDto anadrw = (AnalizedDrawerDto) sm.findOne(AnalizedDrawerDto.class, "id", andrwr.getId());
                    if ((anadrw == null)) {
                      return false;
                    }
                    final double storedInitial = anadrw.getInitialContent();
                    final double andrwrInitial = andrwr.getInitialContent();
                    final boolean initialDiffers = (storedInitial != andrwrInitial);
                    if (initialDiffers) {
                      return false;
                    }
                    final double storedCash = anadrw.getCash();
                    final double andrwrCash = andrwr.getCash();
                    final boolean cashDiffers = (storedCash != andrwrCash);
                    if (cashDiffers) {
                      return false;
                    }
                    final double storedIncoming = anadrw.getIncoming();
                    final double andrwrIncoming = andrwr.getIncoming();
                    final boolean incomingDiffers = (storedIncoming != andrwrIncoming);
                    if (incomingDiffers) {
                      return false;
                    }
                    final double storedOutgoing = anadrw.getOutgoing();
                    final double andrwrOutgoing = andrwr.getOutgoing();
                    final boolean outgoingDiffers = (storedOutgoing != andrwrOutgoing);
                    if (outgoingDiffers) {
                      return false;
                    }
                    final double storedReturned = anadrw.getReturned();
                    final double andrwrReturned = andrwr.getReturned();
                    final boolean returnedDiffers = (storedReturned != andrwrReturned);
                    if (returnedDiffers) {
                      return false;
                    }
                    final double storedDifference = anadrw.getDifference();
                    final double andrwrDifference = andrwr.getDifference();
                    final boolean differenceDiffers = (storedDifference != andrwrDifference);
                    if (differenceDiffers) {
                      return false;
                    }
                    final double storedBags = anadrw.getBags();
                    final double andrwrBags = andrwr.getBags();
                    final boolean bagsDiffers = (storedBags != andrwrBags);
                    if (bagsDiffers) {
                      return false;
                    }
                    final double storedFinal = anadrw.getFinalContent();
                    final double andrwrFinal = andrwr.getFinalContent();
                    final boolean finalDiffers = (storedFinal != andrwrFinal);
                    if (finalDiffers) {
                      return false;
                    }
                  }
                  // A record for the new key set and same currency starts from the old final
                  // content and replaces the old one in partsums.
                  final AnalizedDrawerDto andrw = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainAnalizedDrawer(sm, my_anaset, drwrana, drawer, actreg, actnow, andrwr.getCurrency());
                  andrw.setInitialContent(andrwr.getFinalContent());
                  andrw.setCashier(crd.getCashier());
                  partsums.put(andrwr.getCurrency().getId(), andrw);
                  andrwr = andrw;
                }
              }
            }
            final LAnd anaSetOnly = new LAnd(my_anaset);
            final Query anaSetQuery = new Query(anaSetOnly);
            // Records stored under the new key set for currencies not yet in partsums are cleared,
            // unlinked and added.
            final Collection<AnalizedDrawerDto> andrwrs = (Collection<AnalizedDrawerDto>) (Collection) sm.findAll("analizedDrawer", anaSetQuery);
            for (final AnalizedDrawerDto andrw_1 : andrwrs) {
              {
                final String existingCurId = andrw_1.getCurrency().getId();
                final AnalizedDrawerDto existing = partsums.get(existingCurId);
                final boolean isMissing = (existing == null);
                if (isMissing) {
                  net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.resetAnalizedDrawer(andrw_1);
                  andrwr = andrw_1;
                  partsums.put(existingCurId, andrwr);
                  curcies.add(existingCurId);
                  CashDrawerSumDto _previous = andrwr.getPrevious();
                  boolean _tripleNotEquals_1 = (_previous != null);
                  if (_tripleNotEquals_1) {
                    andrwr.getPrevious().removeFromCarryover(andrwr);
                  }
                  CashDrawerSumDto _finalclose_1 = andrwr.getFinalclose();
                  boolean _tripleNotEquals_2 = (_finalclose_1 != null);
                  if (_tripleNotEquals_2) {
                    andrwr.getFinalclose().removeFromAnalysis(andrwr);
                  }
                }
              }
            }
          }
        }
      }
      String _xifexpression_1 = null;
      if (((andrwr != null) && (andrwr.getCurrency() != null))) {
        _xifexpression_1 = andrwr.getCurrency().getId();
      } else {
        _xifexpression_1 = "";
      }
      String actcur = _xifexpression_1;
      final String crdDrawerId = crd.getId();
      final LCompare.Equal crdDrawerEqual = new LCompare.Equal("drawer.id", crdDrawerId);
      final LAnd crdDrawerAnd = new LAnd(crdDrawerEqual);
      final Query crdDrawerQuery = new Query(crdDrawerAnd);
      // Payments of the session come from the "cashpay" entity and are sorted into totals exactly
      // as in the other overload.
      final Collection<CashPaymentDto> pays = (Collection<CashPaymentDto>) (Collection) sm.findAll("cashpay", crdDrawerQuery);
      for (final CashPaymentDto pay : pays) {
        {
          final CashSlipDto slip = pay.getSlip();
          if ((slip != null)) {
            final boolean isCash = pay.getMethodOfPayment().getNum().equals(numOfCash);
            if (isCash) {
              boolean _equals_1 = actcur.equals(pay.getCurency().getId());
              boolean _not_1 = (!_equals_1);
              if (_not_1) {
                actcur = pay.getCurency().getId();
                andrwr = partsums.get(actcur);
                if ((andrwr == null)) {
                  andrwr = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainAnalizedDrawer(sm, my_anaset, drwrana, drawer, actreg, actnow, pay.getCurency());
                  andrwr.setCashier(crd.getCashier());
                  partsums.put(actcur, andrwr);
                  curcies.add(actcur);
                } else {
                  actcur = andrwr.getCurrency().getId();
                }
              }
              final CashSlipState stat = slip.getStatus();
              final Double amt = pay.getAmount();
              final boolean isNormal = Objects.equal(stat, CashSlipState.NORMAL);
              if (isNormal) {
                double _doubleValue = amt.doubleValue();
                boolean _greaterThan = (_doubleValue > 0);
                if (_greaterThan) {
                  andrwr.setCash(andrwr.getCash() + amt);
                } else {
                  andrwr.setReturned(andrwr.getReturned() + amt);
                }
              } else {
                final boolean isWithdraw = Objects.equal(stat, CashSlipState.WITHDRAW);
                if (isWithdraw) {
                  andrwr.setOutgoing(andrwr.getOutgoing() + amt);
                } else {
                  final boolean isReplenish = Objects.equal(stat, CashSlipState.REPLENISH);
                  if (isReplenish) {
                    andrwr.setIncoming(andrwr.getIncoming() + amt);
                  } else {
                    final boolean isClosingDiff = Objects.equal(stat, CashSlipState.CLOSING_DIFFERENCE);
                    if (isClosingDiff) {
                      andrwr.setDifference(andrwr.getDifference() + amt);
                    } else {
                      final boolean notInOut = (!Objects.equal(stat, CashSlipState.IN_OUT));
                      if ((!notInOut)) {
                        // payments made at the closing time are bags taken out of the drawer
                        if (((pay.getClose() != null) && ((pay.getNow().getTime() / 1000l) == (pay.getClose().getDrawer().getDrawer().getClosingtime().getTime() / 1000l)))) {
                          andrwr.setBags(andrwr.getBags() - amt);
                        } else {
                          double _doubleValue_1 = amt.doubleValue();
                          boolean _greaterThan_1 = (_doubleValue_1 > 0);
                          if (_greaterThan_1) {
                            andrwr.setIncoming(andrwr.getIncoming() + amt);
                          } else {
                            andrwr.setOutgoing(andrwr.getOutgoing() + amt);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            final CashDrawerSumDto close = pay.getClose();
            boolean _tripleEquals_1 = (close == null);
            if (_tripleEquals_1) {
              clos = false;
            } else {
              if ((clos && (tim < pay.getNow().getTime()))) {
                tim = pay.getNow().getTime();
              }
            }
          }
        }
      }
      lstcrd = crd;
    }
    CashDrawerCloseDto lclose_1 = null;
    // Same close lookup as the other overload: the first close of the day at or after the last
    // session's start or tim.
    if (((clos && (lstcrd != null)) && (day != null))) {
      Date now = lstcrd.getNow();
      boolean _greaterThan_2 = (tim > now.getTime());
      if (_greaterThan_2) {
        final Date _date = new Date();
        now = _date;
        now.setTime(tim);
      }
      tim = (tim / 1000l * 1000l);
      final String dayId = day.getId();
      final LCompare.Equal dayIdEqual = new LCompare.Equal("drawer.id", dayId);
      final LCompare.GreaterOrEqual closedAfter = new LCompare.GreaterOrEqual("closingtime", now);
      final LAnd closeAnd = new LAnd(dayIdEqual, closedAfter);
      final Query closeQuery = new Query(closeAnd);
      lclose_1 = (CashDrawerCloseDto) sm.findOne(CashDrawerCloseDto.class, closeQuery);
    }
    for (final String curid_2 : curcies) {
      {
        andrwr = partsums.get(curid_2);
        if ((andrwr != null)) {
          andrwr.setExpected(((((andrwr.getInitialContent() + andrwr.getCash()) + andrwr.getIncoming()) + andrwr.getOutgoing()) + andrwr.getReturned()));
          andrwr.setDetermined((andrwr.getExpected() + andrwr.getDifference()));
          andrwr.setFinalContent((andrwr.getDetermined() - andrwr.getBags()));
          if ((lclose_1 != null)) {
            final CashDrawerCurrencyDto curr_1 = Close.getCloseCurrency(lclose_1, curid_2);
            // The final close link uses Close.getCurrencyCashSum for the close currency of this
            // currency id.
            andrwr.setFinalclose(Close.getCurrencyCashSum(sm, curr_1));
          } else {
            andrwr.setExpected(0d);
            andrwr.setDetermined(0d);
          }
          // Saved through the state machine slot; Exceptions are swallowed and the loop continues
          // with the next currency.
          sm.set("analizedDrawer", andrwr);
          try {
            sm.update("analizedDrawer");
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              final Exception e_1 = (Exception)_t_1;
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
        }
      }
    }
    return true;
  }
  
  /**
   * @param sm: the state machine
   * @return true always
   * All the drawersdays of this store (storage mystore)
   * between the Dates storages valCrit2 and valCrit3
   * are new-analyzed
   */
  public static final boolean make(final IStateMachine sm) {
    // The store and the day range come from the state machine entries "mystore", "valCrit2" and
    // "valCrit3".
    final Object storeValue = sm.get("mystore");
    MstoreDto store = ((MstoreDto) storeValue);
    final Object bdayValue = sm.get("valCrit2");
    Date bday = ((Date) bdayValue);
    final Object bdayBValue = sm.get("valCrit3");
    Date bday_b = ((Date) bdayBValue);
    // Without a start day the refusal is reported through PosBase.refusal, nothing is analysed,
    // and the method still returns true.
    if ((bday == null)) {
      PosBase.refusal(sm, "Business day is required");
      return true;
    }
    bday = PosBase.reduceToStartOfDay(sm, bday);
    Date _xifexpression = null;
    // Without an end day the range is the start day alone; both ends are cut to start of day
    // through PosBase.
    if ((bday_b == null)) {
      Object _clone = bday.clone();
      _xifexpression = ((Date) _clone);
    } else {
      _xifexpression = PosBase.reduceToStartOfDay(sm, bday_b);
    }
    bday_b = _xifexpression;
    Calendar cal = PosBase.getCalendarDay(sm, bday);
    // Inclusive day loop: start D and end D+2 give three calls to analizeDrawersOfDay; an end
    // before the start gives none.
    while ((bday_b.compareTo(bday) >= 0)) {
      {
        net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.analizeDrawersOfDay(sm, store, bday);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        bday = cal.getTime();
      }
    }
    return true;
  }
  
  /**
   * @param sm: the state machine
   * @return true always; the result of the actual drawer's analysis is logged
   * 
   * from:  arealog (and previous)
   * to:    arealog
   */
  public static final boolean anaActDrawer(final IStateMachine sm) {
    // Reads what the step methods left in the "make" storage: log parts, drawer list and index,
    // calendar, analysis and UUID. The drawer list must be non-empty and the index in range;
    // makestart returns false before storing an empty list, and hasNextDrawer stores only valid
    // indices.
    final Object prvStorage = sm.getStorage("make", "prv");
    String prv = ((String) prvStorage);
    final Object actStorage = sm.getStorage("make", "act");
    String act = ((String) actStorage);
    final Object drawersStorage = sm.getStorage("make", "drawers");
    Collection<? extends CashDrawerDto> drawers = ((Collection<? extends CashDrawerDto>) drawersStorage);
    final Object idxStorage = sm.getStorage("make", "drawer");
    Integer idx = ((Integer) idxStorage);
    CashDrawerDto drawer = ((CashDrawerDto[])Conversions.unwrapArray(drawers, CashDrawerDto.class))[(idx).intValue()];
    final Object calStorage = sm.getStorage("make", "cal");
    Calendar cal = ((Calendar) calStorage);
    // The business day is the current time of the stored calendar, which makestart stored and
    // makestep advances.
    final Date bday = cal.getTime();
    final Object drwranaStorage = sm.getStorage("make", "drwrana");
    DrawerAnalysisDto drwrana = ((DrawerAnalysisDto) drwranaStorage);
    final Object uiStorage = sm.getStorage("make", "ui");
    UUID ui = ((UUID) uiStorage);
    // The result is appended to the drawer line, and arealog becomes that line above the earlier
    // log. This replaces the bare "drawer N" line written by the previous step, so "drawer 2"
    // turns into "drawer 2 ok" or "drawer 2 some problem".
    boolean _analizeDrawersDay = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.analizeDrawersDay(ui, drawer, bday, drwrana);
    if (_analizeDrawersDay) {
      act = (act + " ok");
    } else {
      act = (act + " some problem");
    }
    sm.set("arealog", (act + prv));
    return true;
  }
  
  /**
   * @param sm: the state machine
   * @return true raises step for business day loop
   * or false if no more analysis has to be done
   * 
   */
  public static final boolean makestart(final IStateMachine sm) {
    // First step of the stepwise run. The start day in valCrit2 must be present, since it is
    // cloned and compared without a check. A missing end day in valCrit3 becomes a copy of the
    // start.
    final Object bdayValue = sm.get("valCrit2");
    Date bday = ((Date) bdayValue);
    final Object bdayBValue = sm.get("valCrit3");
    Date bday_b = ((Date) bdayBValue);
    if ((bday_b == null)) {
      bday_b = ((Date) bday.clone());
    }
    Calendar cal = PosBase.getCalendarDay(sm, bday);
    int _compareTo = bday_b.compareTo(bday);
    boolean _greaterEqualsThan = (_compareTo >= 0);
    // An end before the start returns false at once and leaves storage and log untouched.
    if (_greaterEqualsThan) {
      final DateFormat frm = PosBase.getDateFormatter(sm);
      final String _format = frm.format(bday);
      final String _plus = (_format + "\n");
      // The log restarts with the formatted start day followed by a line break.
      sm.set("arealog", _plus);
      final Object storeValue = sm.get("mystore");
      final MstoreDto store = ((MstoreDto) storeValue);
      final UUID ui = UUID.randomUUID();
      // One UUID serves the whole run; it is stored at the end for makestep and anaActDrawer.
      final DrawerAnalysisDto drwrana = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainDrawerAnalysis(ui, store, bday);
      sm.putStorage("make", "drwrana", drwrana);
      sm.putStorage("make", "cal", cal);
      sm.putStorage("make", "bday_b", bday_b);
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("drawerNumber", true);
      ordby.add(_sortBy);
      final String storeId = store.getId();
      final LCompare.Equal storeEqual = new LCompare.Equal("store.id", storeId);
      final Query query = new Query(storeEqual, ordby);
      // Drawers of the store are read from the "cashdrawerchk" entity ordered by drawerNumber. An
      // empty list returns false, although the analysis, calendar and end day are already stored.
      final Collection<CashDrawerDto> drawers = (Collection<CashDrawerDto>) (Collection) sm.findAll("cashdrawerchk", query);
      int size = drawers.size();
      boolean empty = (size == 0);
      if (empty) {
        return false;
      }
      sm.putStorage("make", "drawers", drawers);
      // The index starts at 0, and the first drawer's line is placed above the date line, e.g.
      // "drawer 1" over the formatted day.
      sm.putStorage("make", "drawer", 0);
      final CashDrawerDto drawer = ((CashDrawerDto[])Conversions.unwrapArray(drawers, CashDrawerDto.class))[0];
      final Object _get = sm.get("arealog");
      final String _plus_1 = ("\n" + _get);
      final String prv = _plus_1;
      final String _drawerNumber = drawer.getDrawerNumber();
      final String _plus_2 = ("drawer " + _drawerNumber);
      final String act = _plus_2;
      final String _plus_3 = (act + prv);
      sm.set("arealog", _plus_3);
      sm.putStorage("make", "act", act);
      sm.putStorage("make", "prv", prv);
      sm.putStorage("make", "ui", ui);
      return true;
    }
    return false;
  }
  
  /**
   * @param sm: the state machine
   * @return true raises step for  business day loop
   * or false if no more analysis has to be done
   * 
   */
  public static final boolean makestep(final IStateMachine sm) {
    // Moves the run to the next day. The Calendar from storage is advanced in place and not put
    // back; anaActDrawer reads the day from the same "cal" key.
    final Object bdayBStorage = sm.getStorage("make", "bday_b");
    Date bday_b = ((Date) bdayBStorage);
    final Object calStorage = sm.getStorage("make", "cal");
    Calendar cal = ((Calendar) calStorage);
    cal.add(Calendar.DAY_OF_MONTH, 1);
    final Date bday = cal.getTime();
    // Inclusive bound: the step returns false once the new day passes the end day stored by
    // makestart.
    int _compareTo = bday_b.compareTo(bday);
    boolean _greaterEqualsThan = (_compareTo >= 0);
    if (_greaterEqualsThan) {
      final DateFormat frm = PosBase.getDateFormatter(sm);
      String _format = frm.format(bday);
      String _plus = (_format + "\n");
      // The new date line is placed above the existing log, so the most recent day stays at the
      // top.
      final Object currentLog = sm.get("arealog");
      String _plus_1 = (_plus + currentLog);
      sm.set("arealog", _plus_1);
      final Object storeValue = sm.get("mystore");
      final MstoreDto store = ((MstoreDto) storeValue);
      final Object uiStorage = sm.getStorage("make", "ui");
      // The stored UUID is reused to obtain the new day's analysis, which replaces the stored one.
      // The drawer list from makestart is reused and its index reset to 0.
      final DrawerAnalysisDto drwrana = net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.obtainDrawerAnalysis(((UUID) uiStorage), store, bday);
      sm.putStorage("make", "drwrana", drwrana);
      final Object drawersStorage = sm.getStorage("make", "drawers");
      Collection<? extends CashDrawerDto> drawers = ((Collection<? extends CashDrawerDto>) drawersStorage);
      sm.putStorage("make", "drawer", 0);
      final CashDrawerDto drawer = ((CashDrawerDto[])Conversions.unwrapArray(drawers, CashDrawerDto.class))[0];
      final Object _get = sm.get("arealog");
      final String _plus_2 = ("\n" + _get);
      final String prv = _plus_2;
      final String _drawerNumber = drawer.getDrawerNumber();
      final String _plus_3 = ("drawer " + _drawerNumber);
      final String act = _plus_3;
      final String _plus_4 = (act + prv);
      sm.set("arealog", _plus_4);
      sm.putStorage("make", "act", act);
      sm.putStorage("make", "prv", prv);
      return true;
    }
    return false;
  }
  
  /**
   * @param sm: the state machine
   * @return true raises step for drawer loop
   * or false if no more drawer analysis has to be done
   * 
   * from:  arealog (and previous)
   * to:    arealog
   * 
   */
  public static final boolean hasNextDrawer(final IStateMachine sm) {
    // Moves to the next drawer of the current day. At the end of the list it returns false without
    // storing the index, so storage keeps the last valid one. With three drawers, index 2 becomes
    // 3, which is not below 3, so it returns false.
    final Object drawersStorage = sm.getStorage("make", "drawers");
    Collection<? extends CashDrawerDto> drawers = ((Collection<? extends CashDrawerDto>) drawersStorage);
    final Object idxStorage = sm.getStorage("make", "drawer");
    Integer idx = ((Integer) idxStorage);
    idx = (idx).intValue() + 1;
    final int _size = drawers.size();
    final boolean _greaterEqualsThan = ((idx).intValue() >= _size);
    if (_greaterEqualsThan) {
      return false;
    }
    sm.putStorage("make", "drawer", idx);
    final CashDrawerDto drawer = ((CashDrawerDto[])Conversions.unwrapArray(drawers, CashDrawerDto.class))[(idx).intValue()];
    final Object _get = sm.get("arealog");
    final String _plus = ("\n" + _get);
    final String prv = _plus;
    final String _drawerNumber = drawer.getDrawerNumber();
    final String _plus_1 = ("drawer " + _drawerNumber);
    final String act = _plus_1;
    final String _plus_2 = (act + prv);
    // The next drawer's line goes above the log, and act and prv are stored for anaActDrawer to
    // rewrite that line with the result.
    sm.set("arealog", _plus_2);
    sm.putStorage("make", "act", act);
    sm.putStorage("make", "prv", prv);
    return true;
  }
}
