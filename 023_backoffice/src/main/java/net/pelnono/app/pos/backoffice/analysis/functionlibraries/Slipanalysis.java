/*
 * makeDay and make choose the store days to analyse, and both end in analizeSlipsOfDay. For each
 * day it fetches or creates the store's SlipAnalysisDto, indexes its existing analysed slips by
 * slip id, runs analizeSlip on each paid slip of the day and writes the result back through
 * update. analizeSlip only reads the slip and overwrites the figures of the analysed slip. Running
 * a day again therefore updates the same analysed slips instead of adding new ones. No state is
 * kept between calls.
 */
package net.pelnono.app.pos.backoffice.analysis.functionlibraries;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SlipAnalysisDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Analyses the paid slips of a store's business day: one analysed slip per slip, with its total
 * split by kind of payment (cash, payment terminal, voucher, forwarded, charged to an account) and
 * its returned positions, in the store's slip analysis of that day.
 */
@SuppressWarnings("all")
public final class Slipanalysis implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slipanalysis.class.getName()));
  
  /**
   * Analyses yesterday and today of every store with safes. Returns true in every case.
   */
  public static final boolean makeDay() {
    // With no store list nothing is analysed, and the result is still true.
    final ArrayList<MstoreDto> stores = Analysis.storesBySafes();
    if ((stores == null)) {
      return true;
    }
    final Calendar cal = Calendar.getInstance();
    // Zeroing the time fields gives midnight today in the default time zone.
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    final Date today = cal.getTime();
    // Going back one calendar day from midnight crosses month and year boundaries correctly; for
    // example, the first of a month becomes the last day of the month before.
    cal.add(Calendar.DAY_OF_MONTH, (-1));
    final Date yesterday = cal.getTime();
    for (final MstoreDto store : stores) {
      // Each store gets both days, yesterday first.
      Slipanalysis.analizeSlipsOfDay(store, yesterday);
      Slipanalysis.analizeSlipsOfDay(store, today);
    }
    return true;
  }
  
  /**
   * Analyses the days from valCrit2 to valCrit3 (or only valCrit2) of the store in "mystore".
   */
  public static final boolean make(final IStateMachine sm) {
    // The store and the two day bounds come from the state machine values "mystore", "valCrit2"
    // and "valCrit3".
    final MstoreDto store = ((MstoreDto) sm.get("mystore"));
    Date bday = ((Date) sm.get("valCrit2"));
    Date bday_b = ((Date) sm.get("valCrit3"));
    if ((bday == null)) {
      // Refuses through PosBase and still returns true, with nothing analysed.
      PosBase.refusal(sm, "Business day is required");
      return true;
    }
    bday = PosBase.reduceToStartOfDay(sm, bday);
    if ((bday_b == null)) {
      // A copy of the start day, so the loop runs for that single day.
      bday_b = ((Date) bday.clone());
    } else {
      bday_b = PosBase.reduceToStartOfDay(sm, bday_b);
    }
    final Calendar cal = PosBase.getCalendarDay(sm, bday);
    // The range is inclusive: days 1 to 3 give three calls, and an end before the start gives
    // none. Each pass takes the next day from cal.
    while ((bday_b.compareTo(bday) >= 0)) {
      Slipanalysis.analizeSlipsOfDay(store, bday);
      cal.add(Calendar.DAY_OF_MONTH, 1);
      bday = cal.getTime();
    }
    return true;
  }
  
  /**
   * The store's slip analysis of the day, made and stored when there is none.
   */
  public static final SlipAnalysisDto obtainSlipAnalysis(final MstoreDto store, final Date bday) {
    final IDTOService<SlipAnalysisDto> anasrv = DtoServiceAccess.<SlipAnalysisDto>getService(SlipAnalysisDto.class);
    // Looks up the one analysis for this store and business day.
    final Query query = new Query(new LAnd(new LCompare.Equal("store.id", store.getId()), new LCompare.Equal("businessDay", bday)));
    Collection<SlipAnalysisDto> found = anasrv.find(query);
    if (found.isEmpty()) {
      final SlipAnalysisDto slipana = new SlipAnalysisDto();
      slipana.setStore(store);
      slipana.setBusinessDay(bday);
      // Finds the record again after persist, so the returned DTO comes from the service rather
      // than the local object.
      anasrv.persist(slipana);
      found = anasrv.find(query);
    }
    // With several matches, the first one the find returns is used.
    return found.iterator().next();
  }
  
  /**
   * Analyses every paid slip booked on the day to a drawer of the store. A slip analysed before is
   * analysed again in place. Returns the number of slips.
   */
  public static final int analizeSlipsOfDay(final MstoreDto store, final Date bday) {
    final SlipAnalysisDto slipana = Slipanalysis.obtainSlipAnalysis(store, bday);
    final Map<String, AnalizedSlipDto> analysed = new HashMap<String, AnalizedSlipDto>();
    for (final AnalizedSlipDto ana : slipana.getSlips()) {
      // Analysed slips with no slip cannot be matched, so they are left as they are.
      if ((ana.getSlip() != null)) {
        analysed.put(ana.getSlip().getId(), ana);
      }
    }
    final SortOrder ordby = new SortOrder();
    // Slips are read sorted on their now timestamp, and num numbers them in that order, starting
    // at 1.
    ordby.add(new SortBy("now", true));
    final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    // Three conditions: a register of this store, a drawer whose business day is bday, and payed
    // true, so unpaid slips are never analysed.
    final Collection<CashSlipDto> slips = slipsrv.find(new Query(new LAnd(
      new LCompare.Equal("register.store.id", store.getId()), new LCompare.Equal("drawer.businessDay", bday), 
      new LCompare.Equal("payed", Boolean.valueOf(true))), ordby));
    final IDTOService<AnalizedSlipDto> srv = DtoServiceAccess.<AnalizedSlipDto>getService(AnalizedSlipDto.class);
    int num = 0;
    for (final CashSlipDto slip : slips) {
      num++;
      AnalizedSlipDto ana = analysed.get(slip.getId());
      // A slip seen for the first time gets a new analysed slip tied to this analysis.
      if ((ana == null)) {
        ana = new AnalizedSlipDto();
        ana.setSlipAnalysis(slipana);
        ana.setSlip(slip);
      }
      Slipanalysis.analizeSlip(ana, slip, bday, num);
      // update is called for new and existing analysed slips alike.
      srv.update(ana);
    }
    return num;
  }
  
  /**
   * Fills the analysed slip from the slip: the total, the payments by kind and the returned
   * positions, and the fields shown in the analysis table.
   */
  public static final void analizeSlip(final AnalizedSlipDto ana, final CashSlipDto slip, final Date bday, final int num) {
    double cash = 0.0;
    double terminal = 0.0;
    double voucher = 0.0;
    double forward = 0.0;
    double charge = 0.0;
    for (final CashPaymentDto pay : slip.getPayments()) {
      final CashPaymentMethodDto method = pay.getMethodOfPayment();
      // A payment without an amount counts as 0.
      final double amount = ((pay.getAmount() == null) ? 0.0 : pay.getAmount().doubleValue());
      // A payment without a method is left out of every sum.
      if ((method == null)) {
        continue;
      }
      // The checks run in this order, and each payment adds only to the first kind it matches. A
      // method that is none of cash, terminal, voucher, forward or bill is counted nowhere.
      if (Paymethod.isMethodCash(method)) {
        cash += amount;
      } else if (method.getPaymentTerminal()) {
        terminal += amount;
      } else if (Paymethod.isMethodVoucher(method)) {
        voucher += amount;
      } else if (method.getForward()) {
        forward += amount;
      } else if (method.getBill()) {
        charge += amount;
      }
    }
    double returned = 0.0;
    for (final CashPositionDto pos : slip.getPositions()) {
      // Only negative positions count, so returned is zero or negative; for example, positions of
      // 12.5, -3 and -1.25 give -4.25.
      if (((pos.getAmount() != null) && (pos.getAmount().doubleValue() < 0))) {
        returned += pos.getAmount().doubleValue();
      }
    }
    // Amount, total and both shown values take the slip total unrounded; a null total becomes 0.
    final double total = ((slip.getTotal() == null) ? 0.0 : slip.getTotal().doubleValue());
    ana.setAmount(total);
    ana.setTotal(total);
    // PosBase.round rounds each sum to two places.
    ana.setCash(PosBase.round(Double.valueOf(cash), 2).doubleValue());
    ana.setTerminal(PosBase.round(Double.valueOf(terminal), 2).doubleValue());
    ana.setVoucher(PosBase.round(Double.valueOf(voucher), 2).doubleValue());
    ana.setForward(PosBase.round(Double.valueOf(forward), 2).doubleValue());
    ana.setCharge(PosBase.round(Double.valueOf(charge), 2).doubleValue());
    ana.setReturned(PosBase.round(Double.valueOf(returned), 2).doubleValue());
    ana.setNum(num);
    // Zero-pads the serial to 11 digits so that text order matches number order; serial 42 becomes
    // "00000000042".
    ana.setOrdering(String.format("%011d", Long.valueOf(slip.getSerial())));
    ana.setReference(PosBase.slipsReference(slip));
    ana.setVwBusinessDay(bday);
    ana.setVwRegister(slip.getRegister().getNum());
    final CashRegisterDrawersDto drawer = slip.getDrawer();
    // Without a drawer, the drawer number and cashier keep whatever value the analysed slip
    // already holds.
    if (((drawer != null) && (drawer.getDrawer() != null))) {
      ana.setVwDrawer(drawer.getDrawer().getDrawerNumber());
      // This cashier comes from the drawer; vwCashier below comes from the slip itself.
      ana.setCashier(drawer.getCashier());
    }
    ana.setVwCashier(slip.getCashier());
    // Formats the slip timestamp in the default time zone, using a new formatter on each call.
    ana.setVwTimestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(slip.getNow()));
    ana.setVwSerial(Long.valueOf(slip.getSerial()).toString());
    // Without a customer, the account and customer fields are left as they were.
    if ((slip.getCustomer() != null)) {
      ana.setVwAccount(slip.getCustomer().getAccount_num());
      ana.setVwCustomer(slip.getCustomer().getFullname());
    }
    ana.setVwAmount(total);
    ana.setVwTotal(total);
  }
}
