/*
 * Drives the cash-up of drawers for a state machine and evaluates drawer days afterwards. A close
 * starts with prepDrawerClose, which computes the expected cash per currency from the last
 * finished close plus later cash payments and keeps it with the new close in the machine's "close"
 * storage. The counting operations then edit the coins, bills and sums of the currency held in the
 * "cashdrawercurrency" field, and each one recomputes the totals through showCurrency.
 * canStoreClosingData books any deviation as a closing-difference slip, stores the close and links
 * the open payments to its sums. For a day's report, evaluateDay builds a delta close and the slot
 * table, and fillZReport turns them into report lines.
 */
package net.pelnono.app.pos.common.close.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.TypeCurrencyUnit;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cash-up of drawers: the expected content of a drawer since its last close, the currencies and
 * sums of a close, the difference of a close to the one before, the checks of a drawer's business
 * day and the evaluation of a day into its Z-report.
 * <p>
 * An evaluation holds per currency id a list of 20 values: count and amount of closing
 * differences (0, 1), outputs (2, 3), inputs (4, 5), withdrawals (6, 7) and replenishments (8, 9),
 * then the closing difference of each payment method at 9 + its ordering (10..19).
 */
@SuppressWarnings("all")
public final class Close implements IFunctionLibraryGroup {
  /**
   * Used for a close that fails to store and for a closing difference that cannot be booked.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Close.class.getName()));
  
  /**
   * Length of each evaluation list: pairs 0..9 and method slots 10..19, so the method orderings
   * 1..10 fit.
   */
  private static final int SLOTS = 20;
  
  /**
   * The last finished close of the drawer over all its days, or null for a drawer never closed.
   */
  public static final CashDrawerCloseDto getDrawersLAstClose(final IStateMachine sm, final CashDrawerDto drawer) {
    // Sorted by closing time descending, so the first match is the newest finished close.
    final SortOrder ordby = new SortOrder();
    ordby.add(new SortBy("closingtime", false));
    // A close's drawer is its day and the day's drawer is the cash drawer, hence the path
    // "drawer.drawer.id".
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.drawer.id", drawer.getId());
    final LCompare.Equal finished = new LCompare.Equal("finished", Boolean.valueOf(true));
    final Query query = new Query(new LAnd(drawerEqual, finished), ordby);
    return sm.findOne(CashDrawerCloseDto.class, query);
  }
  
  /**
   * The cash the drawer should hold per currency id: the counted cash of the last close plus the
   * cash payments booked to the drawer after it. Payments without a currency count in the store's.
   */
  public static final HashMap<String, Object> determineDrawerContentExpected(final IStateMachine sm, final CashDrawerDto drawer, final CashDrawerCloseDto lastclose) {
    final HashMap<String, Object> content = new HashMap<String, Object>();
    // The store currency is seeded with 0.0, so it is always a key, even for a drawer that was
    // never closed and has no payments.
    content.put(drawer.getStore().getCurrency().getId(), Double.valueOf(0.0));
    // A payment's drawer is its register-drawer period and that period's drawer is the cash
    // drawer; only cash payments count.
    ILFilter wher = new LAnd(new LCompare.Equal("drawer.drawer.id", drawer.getId()), Paymethod.isCashPayment());
    if ((lastclose != null)) {
      for (final CashDrawerCurrencyDto curr : lastclose.getCurrencies()) {
        // The counted cash of the last close is the starting amount per currency; currencies of
        // that close without a cash amount add nothing.
        final CashDrawerSumDto cashsum = Close.getCurrencyCashSum(sm, curr);
        if (((cashsum != null) && (cashsum.getAmount() != null))) {
          Close.addTo(content, curr.getCurrency().getId(), cashsum.getAmount().doubleValue());
        }
      }
      // Only payments strictly after the closing time are added; without a last close, or without
      // its time, every cash payment of the drawer counts.
      if ((lastclose.getClosingtime() != null)) {
        wher = new LAnd(wher, new LCompare.Greater("now", lastclose.getClosingtime()));
      }
    }
    // Example: last close counted 150.00 in the store currency, later payments of 20.50 and -5.25
    // give an expected 165.25.
    final Collection<CashPaymentDto> paymnts = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class).find(new Query(wher));
    for (final CashPaymentDto pay : paymnts) {
      CurrencyDto cur = pay.getCurency();
      if ((cur == null)) {
        cur = drawer.getStore().getCurrency();
      }
      Close.addTo(content, cur.getId(), pay.getAmount().doubleValue());
    }
    // Rounding happens once, after summing, e.g. 10.1 + 0.2 = 10.299999... becomes 10.3; writing
    // values back under existing keys leaves the key set unchanged.
    for (final String key : content.keySet()) {
      content.put(key, PosBase.round(((Double) content.get(key)), 2));
    }
    return content;
  }
  
  private static final void addTo(final HashMap<String, Object> content, final String key, final double amount) {
    // A key seen for the first time starts from 0.0.
    final Double old = ((Double) content.get(key));
    content.put(key, Double.valueOf((((old == null) ? 0.0 : old.doubleValue()) + amount)));
  }
  
  /**
   * The currency of the close, or null when the close is null or has none.
   */
  public static final CashDrawerCurrencyDto getCloseCurrency(final CashDrawerCloseDto close, final CurrencyDto currency) {
    // Matches by currency id; a currency of the close without a currency object never matches.
    if (((close == null) || (currency == null))) {
      return null;
    }
    for (final CashDrawerCurrencyDto curr : close.getCurrencies()) {
      if (((curr.getCurrency() != null) && curr.getCurrency().getId().equals(currency.getId()))) {
        return curr;
      }
    }
    return null;
  }
  
  /**
   * The currency of the close with the currency id, or null.
   */
  public static final CashDrawerCurrencyDto getCloseCurrency(final CashDrawerCloseDto close, final String currencyId) {
    // Same lookup by a bare id; a null id finds nothing because equals(null) is false.
    if ((close == null)) {
      return null;
    }
    for (final CashDrawerCurrencyDto curr : close.getCurrencies()) {
      if (((curr.getCurrency() != null) && curr.getCurrency().getId().equals(currencyId))) {
        return curr;
      }
    }
    return null;
  }
  
  /**
   * The cash sum of the currency, or null when it has none.
   */
  public static final CashDrawerSumDto getCurrencyCashSum(final IStateMachine sm, final CashDrawerCurrencyDto curr) {
    if ((curr == null)) {
      return null;
    }
    // Returns the first sum whose method is cash, so a currency with several cash sums is read
    // through the first one only.
    for (final CashDrawerSumDto sum : curr.getSums()) {
      if (((sum.getMethod() != null) && Paymethod.isMethodCash(sum.getMethod()))) {
        return sum;
      }
    }
    return null;
  }
  
  /**
   * The cash sum of the previous close in the currency of curr, or null.
   */
  public static final CashDrawerSumDto getCashSumInCurrency(final CashDrawerCloseDto prv, final CashDrawerCurrencyDto curr) {
    // curr must not be null; a null prv yields null through getCloseCurrency.
    final CashDrawerCurrencyDto prvcurr = Close.getCloseCurrency(prv, curr.getCurrency());
    return Close.getCurrencyCashSum(null, prvcurr);
  }
  
  /**
   * The sum of the method in the currency; the one named like the method wins over other sums of
   * it. Null when there is none.
   */
  public static final CashDrawerSumDto getCurrencyMethodSum(final CashDrawerCurrencyDto curr, final CashPaymentMethodDto method) {
    // The first sum of the method is taken, and a later one replaces it only if its name equals
    // the method's name. Example for method "Card": with sums "Card VISA" then "Card", the result
    // is "Card"; with only "Card VISA" and "Card MC", it is "Card VISA".
    CashDrawerSumDto found = null;
    for (final CashDrawerSumDto sum : curr.getSums()) {
      if (((sum.getMethod() != null) && sum.getMethod().getId().equals(method.getId()))) {
        if ((Objects.equal(found, null) || method.getName().equals(sum.getName()))) {
          found = sum;
        }
      }
    }
    return found;
  }
  
  /**
   * A new sum of the method, named and ordered like it.
   */
  public static final CashDrawerSumDto makeDrawerSum(final CashPaymentMethodDto method, final double amount) {
    final CashDrawerSumDto sum = new CashDrawerSumDto();
    sum.setMethod(method);
    sum.setName(method.getName());
    // The method's ordering is copied, so sums sort like their methods.
    sum.setOrdering(method.getOrdering());
    sum.setAmount(Double.valueOf(amount));
    return sum;
  }
  
  /**
   * A new currency of a close with the coins and bills of the currency to count and a cash sum.
   * With a positive mode it also gets a sum for every other payment method allowed for the
   * currency.
   */
  public static final CashDrawerCurrencyDto makeDrawerCurrency(final IStateMachine sm, final CurrencyDto currency, final int mode) {
    final CashDrawerCurrencyDto curr = new CashDrawerCurrencyDto();
    curr.setCurrency(currency);
    // Every unit whose type is not COIN, a null type included, becomes a bill.
    for (final CurrencyUnitDto unit : currency.getUnits()) {
      if (Objects.equal(unit.getType(), TypeCurrencyUnit.COIN)) {
        final CashDrawerCoinDto coin = new CashDrawerCoinDto();
        coin.setName(unit.getName());
        coin.setFactor(unit.getFactor());
        coin.setOrdering(unit.getOrdering());
        coin.setContentOfRoll(unit.getContentOfRoll());
        curr.addToCoins(coin);
      } else {
        final CashDrawerBillDto bill = new CashDrawerBillDto();
        bill.setName(unit.getName());
        bill.setFactor(unit.getFactor());
        bill.setOrdering(unit.getOrdering());
        curr.addToBills(bill);
      }
    }
    // looked up, not taken from the payment methods a POS loads: the backoffice machines load none
    final CashPaymentMethodDto cash = sm.findOne(CashPaymentMethodDto.class, "num", Paymethod.numOfCash());
    // Without a cash method the currency gets no cash sum, so showCurrency has nowhere to put its
    // counted coins and bills.
    if ((cash != null)) {
      curr.addToSums(Close.makeDrawerSum(cash, 0.0));
    }
    // Mode 0 (storeWithOpenPayments) gives only the cash sum; mode 1 (prepDrawerClose,
    // switchCurrency) adds every method flagged closing_show that the currency allows, in
    // ascending ordering.
    if ((mode > 0)) {
      final SortOrder ordby = new SortOrder();
      ordby.add(new SortBy("ordering", true));
      final IDTOService<CashPaymentMethodDto> methsrv = DtoServiceAccess.<CashPaymentMethodDto>getService(CashPaymentMethodDto.class);
      final Collection<CashPaymentMethodDto> methods = methsrv.find(new Query(new LCompare.Equal("closing_show", Boolean.valueOf(true)), ordby));
      for (final CashPaymentMethodDto method : methods) {
        if (((!Paymethod.isMethodCash(method)) && Paymethod.allowedForCurrency(currency, method))) {
          curr.addToSums(Close.makeDrawerSum(method, 0.0));
        }
      }
    }
    return curr;
  }
  
  /**
   * A new position of the slip for the system product, with price 1 so that its quantity is its
   * amount.
   */
  public static final CashPositionDto addSlipPosition(final CashSlipDto slip, final SystemproductDto product, final SalesTaxDto salestax) {
    final CashPositionDto pos = new CashPositionDto();
    pos.setNow(new Date());
    // The number is the position count plus 1, so a slip with two positions gets 3.
    pos.setNum((slip.getPositions().size() + 1));
    pos.setSystem(product);
    pos.setProduct(product.getProduct());
    pos.setSalestax(salestax);
    // bookClosingDifference puts the deviation into both quantity and amount.
    pos.setPrice(Double.valueOf(1.0));
    pos.setQuantity(Double.valueOf(0.0));
    pos.setAmount(Double.valueOf(0.0));
    slip.addToPositions(pos);
    return pos;
  }
  
  /**
   * A new payment of the slip.
   */
  public static final CashPaymentDto addSlipPayment(final CashSlipDto slip) {
    final CashPaymentDto pay = new CashPaymentDto();
    pay.setNow(new Date());
    pay.setAmount(Double.valueOf(0.0));
    slip.addToPayments(pay);
    return pay;
  }
  
  /**
   * The latest day of the drawer before the business day, or null for its first one.
   */
  public static final CashDrawerDayDto previousDay(final IStateMachine sm, final CashDrawerDto drawer, final Date businessDay) {
    final SortOrder ordby = new SortOrder();
    ordby.add(new SortBy("businessDay", false));
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", drawer.getId());
    // Strictly before the given day; sorted descending, the first match is the latest earlier day.
    final LCompare.Less before = new LCompare.Less("businessDay", businessDay);
    return sm.findOne(CashDrawerDayDto.class, new Query(new LAnd(drawerEqual, before), ordby));
  }
  
  /**
   * Whether a later day of the drawer was already finally closed, so that the day may not be used
   * any more.
   */
  public static final Boolean isDayBeforeFinishedClose(final IStateMachine sm, final CashDrawerDto drawer, final Date businessDay) {
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", drawer.getId());
    final LCompare.Greater later = new LCompare.Greater("businessDay", businessDay);
    // A day with finalId above 0 counts as finally closed.
    final LCompare.Greater closed = new LCompare.Greater("finalId", Long.valueOf(0L));
    final IDto found = sm.findOne(CashDrawerDayDto.class, new Query(new LAnd(drawerEqual, later, closed)));
    return Boolean.valueOf((found != null));
  }
  
  /**
   * Whether the chosen drawer has a business day without its final close.
   */
  public static final boolean openDayExists(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    if ((drawer == null)) {
      return false;
    }
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", drawer.getId());
    // Equal with null selects the days whose final close is not set.
    final LCompare.Equal openEqual = new LCompare.Equal("finalClose", null);
    return (sm.findOne(CashDrawerDayDto.class, new Query(new LAnd(drawerEqual, openEqual))) != null);
  }
  
  /**
   * Whether the day was worked on, with its drawer at a register on it, and still lacks a finished
   * close of its drawer.
   */
  public static final Boolean dayNeedsDrawerClosed(final IStateMachine sm, final CashDrawerDayDto day) {
    // Rows of CashRegisterDrawers record a drawer at a register on a business day; without any
    // such row the day was not worked on and needs no close.
    final LCompare.Equal drawerEqual = new LCompare.Equal("drawer.id", day.getDrawer().getId());
    final LCompare.Equal dayEqual = new LCompare.Equal("businessDay", day.getBusinessDay());
    final IDTOService<CashRegisterDrawersDto> crdsrv = DtoServiceAccess.<CashRegisterDrawersDto>getService(CashRegisterDrawersDto.class);
    if (crdsrv.find(new Query(new LAnd(drawerEqual, dayEqual))).isEmpty()) {
      return Boolean.valueOf(false);
    }
    // A close's "drawer" is its day, so it is compared with the day's id; no finished close found
    // means the day still needs one.
    final LAnd finished = new LAnd(new LCompare.Equal("drawer.id", day.getId()), new LCompare.Equal("finished", Boolean.valueOf(true)));
    return Boolean.valueOf(DtoServiceAccess.<CashDrawerCloseDto>getService(CashDrawerCloseDto.class).find(new Query(finished)).isEmpty());
  }
  
  /**
   * -1, 0 or 1 as the day lies before, on or after the current business day of its drawer.
   */
  public static final int compareDayToDrawers(final IStateMachine sm, final CashDrawerDayDto day) {
    // Both dates are cut to the start of the day, so a day at 14:00 and a drawer day at 08:00 on
    // the same date compare as 0; signum reduces compareTo to -1, 0 or 1.
    final Date dayDate = PosBase.reduceToStartOfDay(sm, day.getBusinessDay());
    final Date drawerDate = PosBase.reduceToStartOfDay(sm, day.getDrawer().getCurrentBusinessDay());
    return Integer.signum(dayDate.compareTo(drawerDate));
  }
  
  /**
   * A close, not stored, holding per currency and payment method what was added since the previous
   * close: the amount of the close less the one of prvclos. Without prvclos it holds the close's
   * amounts. Into target, when one is given.
   */
  public static final CashDrawerCloseDto constructDeltaClose(final IStateMachine sm, final CashDrawerCloseDto target, final CashDrawerCloseDto close, final CashDrawerCloseDto prvclos) {
    // A given target is filled in place and its existing currencies are kept; only a new delta is
    // flagged with setDumy(true).
    CashDrawerCloseDto delta = target;
    if ((delta == null)) {
      delta = new CashDrawerCloseDto();
      delta.setDumy(true);
    }
    delta.setClosingtime(close.getClosingtime());
    delta.setFinished(close.getFinished());
    for (final CashDrawerCurrencyDto curr : close.getCurrencies()) {
      // The previous currency is matched by currency id; without one, every sum keeps its full
      // amount.
      final CashDrawerCurrencyDto prvcurr = Close.getCloseCurrency(prvclos, curr.getCurrency());
      final CashDrawerCurrencyDto dcurr = new CashDrawerCurrencyDto();
      dcurr.setCurrency(curr.getCurrency());
      dcurr.setDumy(true);
      for (final CashDrawerSumDto sum : curr.getSums()) {
        double amount = Close.amountOf(sum);
        if (((prvcurr != null) && (sum.getMethod() != null))) {
          CashDrawerSumDto prvsum = null;
          for (final CashDrawerSumDto psum : prvcurr.getSums()) {
            // The previous sum must have the same method id and the same name, so the named card
            // sums of one method are subtracted separately. Example: Cash 300.00 less previous
            // 250.00 gives 50.00; "Card VISA" 80.00 less 30.00 gives 50.00; a sum without a twin
            // keeps its whole amount.
            if ((((prvsum == null) && (psum.getMethod() != null)) && psum.getMethod().getId().equals(sum.getMethod().getId()) && Objects.equal(psum.getName(), sum.getName()))) {
              prvsum = psum;
            }
          }
          if (((prvsum != null) && Objects.equal(prvsum.getName(), sum.getName()))) {
            amount = (amount - Close.amountOf(prvsum));
          }
        }
        final CashDrawerSumDto dsum = new CashDrawerSumDto();
        dsum.setMethod(sum.getMethod());
        dsum.setName(sum.getName());
        dsum.setOrdering(sum.getOrdering());
        // Rounded to two places after the subtraction.
        dsum.setAmount(PosBase.round(Double.valueOf(amount), 2));
        dcurr.addToSums(dsum);
      }
      delta.addToCurrencies(dcurr);
    }
    return delta;
  }
  
  private static final double amountOf(final CashDrawerSumDto sum) {
    // A missing sum or amount counts as 0.
    return ((sum == null) || (sum.getAmount() == null)) ? 0.0 : sum.getAmount().doubleValue();
  }
  
  /**
   * Sorts the payments that the filter selects into the slots of an evaluation, per currency id,
   * under "store". A payment counts by the system product of its slip's first system position:
   * the close product as closing difference, output, input, withdraw and replenish products as
   * such. Other payments are sales and are in the sums already.
   */
  public static final HashMap<String, Object> partialSumsSlipPayments(final IStateMachine sm, final CashDrawerDayDto day, final ILFilter filter) {
    // Only "store" is filled here; evaluateDay adds the other keys.
    final HashMap<String, Object> results = new HashMap<String, Object>();
    final HashMap<String, ArrayList<Double>> store = new HashMap<String, ArrayList<Double>>();
    results.put("store", store);
    final SystemproductsDto sysprod = PosBase.systemProducts(sm);
    final Collection<CashPaymentDto> paymnts = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class).find(new Query(filter));
    for (final CashPaymentDto pay : paymnts) {
      // Sales give -1 and are skipped.
      final int slot = Close.slotOfSlip(sysprod, pay.getSlip());
      if ((slot >= 0)) {
        CurrencyDto cur = pay.getCurency();
        if ((cur == null)) {
          cur = day.getDrawer().getStore().getCurrency();
        }
        // A currency's list is created on its first payment with SLOTS zeros.
        ArrayList<Double> slots = store.get(cur.getId());
        if ((slots == null)) {
          slots = new ArrayList<Double>();
          for (int i = 0; (i < Close.SLOTS); i++) {
            slots.add(Double.valueOf(0.0));
          }
          store.put(cur.getId(), slots);
        }
        final double amount = pay.getAmount().doubleValue();
        // The count goes to the slot and the amount to the one after it. Example: withdrawals of
        // -50.00 and -20.00 give slots 6 = 2 and 7 = -70.00.
        slots.set(slot, Double.valueOf((slots.get(slot).doubleValue() + 1)));
        slots.set((slot + 1), PosBase.round(Double.valueOf((slots.get((slot + 1)).doubleValue() + amount)), 2));
        if (((slot == 0) && (pay.getMethodOfPayment() != null))) {
          // Closing differences are also summed per method at 9 + ordering, so ordering 1 lands in
          // 10; orderings 0 and above 10 fall outside 10..19 and are not recorded.
          final int idx = (9 + pay.getMethodOfPayment().getOrdering());
          if (((idx >= 10) && (idx < Close.SLOTS))) {
            slots.set(idx, PosBase.round(Double.valueOf((slots.get(idx).doubleValue() + amount)), 2));
          }
        }
      }
    }
    return results;
  }
  
  /**
   * The count slot of the slip's system position: 0 closing difference, 2 output, 4 input,
   * 6 withdrawal, 8 replenishment; -1 for a sale.
   */
  private static final int slotOfSlip(final SystemproductsDto sysprod, final CashSlipDto slip) {
    if ((slip == null)) {
      return (-1);
    }
    // The first position whose product matches decides, tested in the order close, output, input,
    // withdraw, replenish; positions without a product are passed over. The close entry is
    // compared as a product itself, output and input through their system product's product,
    // withdraw and replenish through PosBase.isProductSysProd.
    for (final CashPositionDto pos : slip.getPositions()) {
      final MproductDto product = pos.getProduct();
      if ((product != null)) {
        if (Close.isProduct(sysprod.getClose(), product)) {
          return 0;
        }
        if (Close.isSystemProduct(sysprod.getOutput(), product)) {
          return 2;
        }
        if (Close.isSystemProduct(sysprod.getInput(), product)) {
          return 4;
        }
        if (((sysprod.getWithdraw() != null) && (PosBase.isProductSysProd(sysprod.getWithdraw(), product)).booleanValue())) {
          return 6;
        }
        if (((sysprod.getReplenish() != null) && (PosBase.isProductSysProd(sysprod.getReplenish(), product)).booleanValue())) {
          return 8;
        }
      }
    }
    return (-1);
  }
  
  private static final boolean isProduct(final MproductDto sys, final MproductDto product) {
    // Compares by id; the caller has already checked that product is not null.
    return ((sys != null) && sys.getId().equals(product.getId()));
  }
  
  private static final boolean isSystemProduct(final SystemproductDto sys, final MproductDto product) {
    return ((sys != null) && Close.isProduct(sys.getProduct(), product));
  }
  
  /**
   * Evaluates the day: its final close as "id", that close less the previous day's final as
   * "close", the previous final as "base", and the slots of the payments booked into the day's
   * closes under "store".
   */
  public static final HashMap<String, Object> evaluateDay(final IStateMachine sm, final CashDrawerDayDto day) {
    CashDrawerCloseDto close = day.getFinalClose();
    if ((close == null)) {
      // Without a stored final close, the last close of the day as Drawer.lastCloseOfDay returns
      // it is used.
      close = Drawer.lastCloseOfDay(sm, day, true);
    }
    CashDrawerCloseDto base = day.getPreviousFinal();
    if ((base == null)) {
      // Without a recorded previous final, the final close of the latest earlier day is taken; for
      // a drawer's first day base stays null and the delta holds full amounts.
      final CashDrawerDayDto prvday = Close.previousDay(sm, day.getDrawer(), day.getBusinessDay());
      if ((prvday != null)) {
        base = prvday.getFinalClose();
      }
    }
    // Follows the payment's linked close sum up to the day, so only payments already linked to a
    // close of this day, as storeWithOpenPayments links them, are counted.
    final LCompare.Equal dayEqual = new LCompare.Equal("close.drawer.drawer.drawer.id", day.getId());
    final HashMap<String, Object> results = Close.partialSumsSlipPayments(sm, day, new LAnd(dayEqual));
    results.put("id", close);
    results.put("base", base);
    if ((close != null)) {
      // "close" is set only when a close exists; fillZReport writes nothing without it.
      results.put("close", Close.constructDeltaClose(sm, null, close, base));
    }
    return results;
  }
  
  /**
   * Writes the evaluation into the day's Z-report: per currency a head line, a line per payment
   * method with its turnover of the day, and the lines of the closing differences, outputs,
   * inputs, withdrawals and replenishments that occurred.
   */
  public static final boolean fillZReport(final IStateMachine sm, final CashDrawerDayDto day, final HashMap<String, Object> results) {
    final CashDrawerCloseDto close = ((CashDrawerCloseDto) results.get("close"));
    if ((close == null)) {
      return false;
    }
    final HashMap<String, ArrayList<Double>> store = ((HashMap<String, ArrayList<Double>>) results.get("store"));
    // Name i reads its count from slot 2i and its amount from 2i + 1, e.g. withdrawal at i = 3
    // uses slots 6 and 7.
    final String[] slotNames = new String[] { "closing difference", "output", "input", "withdrawal", "replenishment" };
    // Numbering runs on across currencies. Example: one currency with two sums and one withdrawal
    // gives 1 head, 2 and 3 sums, 4 withdrawal, 5 total.
    int num = 0;
    for (final CashDrawerCurrencyDto curr : close.getCurrencies()) {
      num++;
      Close.addReportLine(day, num, curr.getCurrency(), curr.getCurrency().getName(), "", 0, 0);
      double total = 0.0;
      for (final CashDrawerSumDto sum : curr.getSums()) {
        num++;
        // The total covers the delta amounts of the sums only, not the slot lines.
        total = (total + Close.amountOf(sum));
        Close.addReportLine(day, num, curr.getCurrency(), sum.getName(), String.format("%.2f", Double.valueOf(Close.amountOf(sum))), 1, sum.getOrdering());
      }
      final ArrayList<Double> slots = ((store == null) ? null : store.get(curr.getCurrency().getId()));
      if ((slots != null)) {
        for (int i = 0; (i < slotNames.length); i++) {
          // Only kinds that occurred get a line; its content is the count, while a sum line
          // carries its ordering.
          if ((slots.get((2 * i)).doubleValue() > 0)) {
            num++;
            Close.addReportLine(day, num, curr.getCurrency(), slotNames[i], String.format("%.2f", slots.get(((2 * i) + 1))), 2, slots.get((2 * i)).intValue());
          }
        }
      }
      num++;
      // The total goes into psum, not valu, on a line of rowtype 3.
      final CashDrawerZreportDto sumline = Close.addReportLine(day, num, curr.getCurrency(), "total", "", 3, 0);
      sumline.setPsum(String.format("%.2f", Double.valueOf(total)));
    }
    return true;
  }
  
  private static final CashDrawerZreportDto addReportLine(final CashDrawerDayDto day, final int num, final CurrencyDto currency, final String wat, final String valu, final int rowtype, final int content) {
    final CashDrawerZreportDto line = new CashDrawerZreportDto();
    line.setNum(num);
    line.setCurrency(currency);
    line.setWat(wat);
    // Only head lines (rowtype 0) are not indented.
    line.setIndented(((rowtype == 0) ? "" : "  "));
    line.setValu(valu);
    line.setRowtype(rowtype);
    line.setContent(content);
    // Lines are appended to the day's report, so filling the same day again adds a second set.
    day.addToFinalReport(line);
    return line;
  }
  
  /**
   * The id of the drawer chosen for the close, or an empty text.
   */
  public static final String getDrawerId(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    if ((drawer == null)) {
      return "";
    }
    return drawer.getId();
  }
  
  /**
   * The drawer has a business day.
   */
  public static final boolean checkDrawerDayNull(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    return ((drawer != null) && (drawer.getCurrentBusinessDay() != null));
  }
  
  /**
   * The business day of the drawer is not finally closed yet.
   */
  public static final boolean checkDrawerDayUseable(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    // Expects a chosen drawer; a day that does not exist yet counts as usable.
    final CashDrawerDayDto day = Drawer.findDayForDrawer(sm, drawer, drawer.getCurrentBusinessDay());
    return ((day == null) || (day.getFinalClose() == null));
  }
  
  /**
   * The day before the drawer's business day needs no close any more.
   */
  public static final boolean checkDrawerDayBefore(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    final CashDrawerDayDto prvday = Close.previousDay(sm, drawer, drawer.getCurrentBusinessDay());
    // A drawer without an earlier day passes.
    return ((prvday == null) || (!(Close.dayNeedsDrawerClosed(sm, prvday)).booleanValue()));
  }
  
  /**
   * The business day of the drawer is usable: set, not finally closed, and the day before it is
   * closed.
   */
  public static final boolean checkDrawerDay(final IStateMachine sm) {
    // Evaluated left to right with short-circuiting, so the two later checks, which use the drawer
    // and its day, run only once both are set.
    return ((Close.checkDrawerDayNull(sm) && Close.checkDrawerDayUseable(sm)) && Close.checkDrawerDayBefore(sm));
  }
  
  /**
   * No later day of the drawer is finally closed.
   */
  public static final boolean checkBusinessDay(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    if (((drawer == null) || (drawer.getCurrentBusinessDay() == null))) {
      return false;
    }
    // True when no later day of the drawer carries a final close.
    return (!(Close.isDayBeforeFinishedClose(sm, drawer, drawer.getCurrentBusinessDay())).booleanValue());
  }
  
  /**
   * The business day of the drawer has begun: it is not after today.
   */
  public static final boolean checkTimeLimitsDay(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    // Compares whole days: a business day of tomorrow fails, today or earlier passes.
    final Date today = PosBase.reduceToStartOfDay(sm, sm.getNow().toDate());
    final Date businessDay = PosBase.reduceToStartOfDay(sm, drawer.getCurrentBusinessDay());
    return (businessDay.compareTo(today) <= 0);
  }
  
  /**
   * Makes sure the drawer's business day exists as a day of the drawer, for the payments to come.
   */
  public static final boolean setTimeLimitDay(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    final CashDrawerDayDto day = Drawer.obtainDayForDrawer(sm, drawer, drawer.getCurrentBusinessDay());
    // The day is left in the machine field "cashdrawerday".
    sm.set("cashdrawerday", day);
    return true;
  }
  
  // The operations of the close drawer machine. The close being counted is kept under
  // "close"/"act", the expected cash per currency id under "close"/"expected", and the counting
  // target under "close"/"actbut": 1 a coin, 2 a bill, 3 a method's sum, -1 none.
  
  private static final CashDrawerCloseDto actClose(final IStateMachine sm) {
    return ((CashDrawerCloseDto) sm.getStorage("close", "act"));
  }
  
  private static final CashDrawerCurrencyDto actCurrency(final IStateMachine sm) {
    // The currency being counted is the one showCurrency last put into "cashdrawercurrency".
    return ((CashDrawerCurrencyDto) sm.get("cashdrawercurrency"));
  }
  
  private static final int actbut(final IStateMachine sm) {
    final Integer actbut = ((Integer) sm.getStorage("close", "actbut"));
    // A missing target reads as -1, none.
    return ((actbut == null) ? (-1) : actbut.intValue());
  }
  
  /**
   * The number typed into the close input; 0 for an empty or unreadable input.
   */
  private static final double input(final IStateMachine sm) {
    // A comma counts as a decimal point, so "12,5" gives 12.5; blank or unreadable text gives 0.
    final String text = ((String) sm.get("closinp"));
    if (((text == null) || text.trim().isEmpty())) {
      return 0.0;
    }
    try {
      return Double.parseDouble(text.trim().replace(',', '.'));
    } catch (final NumberFormatException e) {
      return 0.0;
    }
  }
  
  /**
   * The drawer can be closed: it has a business day and no open slip with payments into it.
   */
  public static final boolean isDrawerClosable(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    // A drawer without a business day, or with an open slip still paying into it, cannot be
    // closed.
    return (((drawer != null) && (drawer.getCurrentBusinessDay() != null)) && (Drawer.openSlipWithPaymentToDrawer(sm, drawer) == null));
  }
  
  /**
   * Makes the close of the drawer's business day to be counted: a currency for each currency the
   * drawer is expected to hold, with its coins, bills and a sum for every payment method.
   */
  public static final boolean prepDrawerClose(final IStateMachine sm) {
    final CashDrawerDto drawer = Drawer.theChosenOne(sm);
    final CashDrawerDayDto day = Drawer.obtainDayForDrawer(sm, drawer, drawer.getCurrentBusinessDay());
    // The expected amounts are relative to the drawer's last finished close over all days.
    final HashMap<String, Object> expected = Close.determineDrawerContentExpected(sm, drawer, Close.getDrawersLAstClose(sm, drawer));
    final CashDrawerCloseDto close = new CashDrawerCloseDto();
    close.setDrawer(day);
    close.setCashier(drawer.getCasheer());
    // One currency per expected key; an id with no currency row is skipped, and the store currency
    // is always among the keys.
    for (final String currencyId : expected.keySet()) {
      final CurrencyDto currency = sm.<CurrencyDto>findOne(CurrencyDto.class, "id", currencyId);
      if ((currency != null)) {
        close.addToCurrencies(Close.makeDrawerCurrency(sm, currency, 1));
      }
    }
    // These storage entries are what showCurrency, the counting operations and canStoreClosingData
    // read; actbut -1 means no target yet.
    sm.putStorage("close", "act", close);
    sm.putStorage("close", "expected", expected);
    sm.putStorage("close", "actbut", Integer.valueOf((-1)));
    sm.set("cashdrawerclose", close);
    // False when no currency could be built; prepCloseView reads the first currency and needs one.
    return (!close.getCurrencies().isEmpty());
  }
  
  /**
   * Shows the drawer, its business day and cashier, and the first currency to count.
   */
  public static final boolean prepCloseView(final IStateMachine sm, final Object[] params) {
    final CashDrawerCloseDto close = Close.actClose(sm);
    // The close's drawer is the day, whose drawer is the cash drawer.
    final CashDrawerDto drawer = close.getDrawer().getDrawer();
    sm.set("drawernumber", drawer.getDrawerNumber());
    sm.set("businessday", close.getDrawer().getBusinessDay());
    // The same day is also put, formatted, under "_businessday".
    sm.set("_businessday", PosBase.getDateFormatter(sm).format(close.getDrawer().getBusinessDay()));
    sm.set("cashiername", ((close.getCashier() == null) ? "" : close.getCashier().getName()));
    sm.set("closinp", "");
    Close.showCurrency(sm, close.getCurrencies().get(0));
    return true;
  }
  
  /**
   * Counts the currency chosen in the currency table, added to the close when it was not yet.
   */
  public static final boolean switchCurrency(final IStateMachine sm) {
    final CurrencyDto currency = ((CurrencyDto) sm.get("currencytbl"));
    final CashDrawerCloseDto close = Close.actClose(sm);
    // A currency chosen in the table that the close lacks is added with all methods (mode 1).
    CashDrawerCurrencyDto curr = Close.getCloseCurrency(close, currency);
    if ((curr == null)) {
      curr = Close.makeDrawerCurrency(sm, currency, 1);
      close.addToCurrencies(curr);
    }
    Close.showCurrency(sm, curr);
    return true;
  }
  
  /**
   * Shows the counted coins, bills and cash of the currency, the other methods' sums, the total
   * and the cash's deviation from what the drawer should hold.
   */
  private static final void showCurrency(final IStateMachine sm, final CashDrawerCurrencyDto curr) {
    // Setting this field makes curr the currency that the later counting operations act on.
    sm.set("cashdrawercurrency", curr);
    sm.set("curency", curr.getCurrency().getName());
    double coins = 0.0;
    for (final CashDrawerCoinDto coin : curr.getCoins()) {
      // Each unit adds factor times count. Example: 20 coins of 0.50 and 3 bills of 20 give 10.00
      // + 60.00 = 70.00 in cash.
      coins += (coin.getFactor() * coin.getAmount());
    }
    double bills = 0.0;
    for (final CashDrawerBillDto bill : curr.getBills()) {
      bills += (bill.getFactor() * bill.getAmount());
    }
    double others = 0.0;
    for (final CashDrawerSumDto sum : curr.getSums()) {
      if (((sum.getMethod() != null) && (!Paymethod.isMethodCash(sum.getMethod())))) {
        others += Close.amountOf(sum);
      }
    }
    final double cash = (PosBase.round(Double.valueOf((coins + bills)), 2)).doubleValue();
    final CashDrawerSumDto cashsum = Close.getCurrencyCashSum(sm, curr);
    // Every call overwrites the cash sum with the coins and bills counted.
    if ((cashsum != null)) {
      cashsum.setAmount(Double.valueOf(cash));
    }
    final HashMap<String, Object> expected = ((HashMap<String, Object>) sm.getStorage("close", "expected"));
    final Double should = ((expected == null) ? null : ((Double) expected.get(curr.getCurrency().getId())));
    sm.set("sumcoins", PosBase.round(Double.valueOf(coins), 2));
    sm.set("sumpaper", PosBase.round(Double.valueOf(bills), 2));
    sm.set("cashsum", Double.valueOf(cash));
    sm.set("totalsum", PosBase.round(Double.valueOf((cash + others)), 2));
    // Expected 165.25 and counted 170.00 give 4.75; a currency without an expected amount deviates
    // by its whole counted cash.
    sm.set("deviation", PosBase.round(Double.valueOf((cash - ((should == null) ? 0.0 : should.doubleValue()))), 2));
  }
  
  /**
   * Makes the selected coin the counting target (actbut 1) and shows its value, count and sum with
   * a cleared input; false when no coin is selected.
   */
  public static final boolean showCoinSelected(final IStateMachine sm) {
    final CashDrawerCoinDto coin = ((CashDrawerCoinDto) sm.get("cashdrawercoin"));
    if ((coin == null)) {
      return false;
    }
    sm.putStorage("close", "actbut", Integer.valueOf(1));
    sm.set("nameofcoin", coin.getName());
    sm.set("valcoin", Double.valueOf(coin.getFactor()));
    sm.set("nofcoin", Double.valueOf(coin.getAmount()));
    // Example: factor 2.0 and count 15 show 30.0.
    sm.set("sumforcoin", PosBase.round(Double.valueOf((coin.getFactor() * coin.getAmount())), 2));
    sm.set("closinp", "");
    return true;
  }
  
  /**
   * Makes the selected bill the counting target (actbut 2) and shows its count and sum with a
   * cleared input; false when no bill is selected.
   */
  public static final boolean showBillSelected(final IStateMachine sm) {
    final CashDrawerBillDto bill = ((CashDrawerBillDto) sm.get("cashdrawerbill"));
    if ((bill == null)) {
      return false;
    }
    sm.putStorage("close", "actbut", Integer.valueOf(2));
    sm.set("nameofbill", bill.getName());
    sm.set("nofbill", Double.valueOf(bill.getAmount()));
    sm.set("sumforbill", PosBase.round(Double.valueOf((bill.getFactor() * bill.getAmount())), 2));
    sm.set("closinp", "");
    return true;
  }
  
  /**
   * Makes the selected sum the counting target (actbut 3) and shows its amount in both method
   * fields with a cleared input; false when no sum is selected.
   */
  public static final boolean showSumsSelected(final IStateMachine sm) {
    final CashDrawerSumDto sum = ((CashDrawerSumDto) sm.get("cashdrawersum"));
    if ((sum == null)) {
      return false;
    }
    sm.putStorage("close", "actbut", Integer.valueOf(3));
    sm.set("nameofmethod", sum.getName());
    sm.set("sumformethod", Double.valueOf(Close.amountOf(sum)));
    sm.set("sumofmethod", Double.valueOf(Close.amountOf(sum)));
    sm.set("closinp", "");
    return true;
  }
  
  /**
   * Shows the input in the field of the counting target.
   */
  public static final boolean cpyCloseInputToInput(final IStateMachine sm) {
    // Only the field shown changes; the build operations write the value into the coin, bill or
    // sum.
    final double value = Close.input(sm);
    switch (Close.actbut(sm)) {
      case 1:
        sm.set("nofcoin", Double.valueOf(value));
        break;
      case 2:
        sm.set("nofbill", Double.valueOf(value));
        break;
      case 3:
        sm.set("sumformethod", Double.valueOf(value));
        break;
      default:
        break;
    }
    return true;
  }
  
  /**
   * Lets the input take decimals: a decimal point is appended once.
   */
  public static final boolean switchInputToDecimals(final IStateMachine sm) {
    final String text = ((String) sm.get("closinp"));
    // Nothing happens for a null input or one that already has a point: "12" becomes "12.", "12.5"
    // stays.
    if (((text != null) && (!text.contains(".")))) {
      sm.set("closinp", (text + "."));
    }
    return true;
  }
  
  /**
   * Takes the input as the count of the selected coin and moves on to the next coin.
   */
  public static final boolean buildaddsumCoin(final IStateMachine sm) {
    final CashDrawerCoinDto coin = ((CashDrawerCoinDto) sm.get("cashdrawercoin"));
    if ((coin == null)) {
      return false;
    }
    // The input is truncated to whole units, so "12.7" counts 12.
    coin.setAmount(((int) Close.input(sm)));
    final CashDrawerCurrencyDto curr = Close.actCurrency(sm);
    // Totals are recomputed before the selection moves on, so they show the new count.
    Close.showCurrency(sm, curr);
    CashDrawerCoinDto next = null;
    for (final CashDrawerCoinDto other : curr.getCoins()) {
      // The next coin has the smallest ordering above the current one; with orderings 1, 2 and 5,
      // coin 2 leads to 5 and coin 5 stays selected.
      if (((other.getOrdering() > coin.getOrdering()) && ((next == null) || (other.getOrdering() < next.getOrdering())))) {
        next = other;
      }
    }
    sm.set("cashdrawercoin", ((next == null) ? coin : next));
    return Close.showCoinSelected(sm);
  }
  
  /**
   * Takes the input as the count of the selected bill and moves on to the next bill.
   */
  public static final boolean buildaddsumBill(final IStateMachine sm) {
    final CashDrawerBillDto bill = ((CashDrawerBillDto) sm.get("cashdrawerbill"));
    if ((bill == null)) {
      return false;
    }
    bill.setAmount(((int) Close.input(sm)));
    final CashDrawerCurrencyDto curr = Close.actCurrency(sm);
    Close.showCurrency(sm, curr);
    CashDrawerBillDto next = null;
    for (final CashDrawerBillDto other : curr.getBills()) {
      // Same rule for bills: the smallest ordering above the current one, the last bill staying
      // selected.
      if (((other.getOrdering() > bill.getOrdering()) && ((next == null) || (other.getOrdering() < next.getOrdering())))) {
        next = other;
      }
    }
    sm.set("cashdrawerbill", ((next == null) ? bill : next));
    return Close.showBillSelected(sm);
  }
  
  /**
   * Adds the input to the selected method's sum, as for one more voucher or card slip.
   */
  public static final boolean buildaddsumMethod(final IStateMachine sm) {
    final CashDrawerSumDto sum = ((CashDrawerSumDto) sm.get("cashdrawersum"));
    if ((sum == null)) {
      return false;
    }
    // The input is added to what is there: 30.00 plus 12.50 gives 42.50.
    sum.setAmount(PosBase.round(Double.valueOf((Close.amountOf(sum) + Close.input(sm))), 2));
    Close.showCurrency(sm, Close.actCurrency(sm));
    return Close.showSumsSelected(sm);
  }
  
  /**
   * Sets the selected method's sum to the input.
   */
  public static final boolean buildsetsumMethod(final IStateMachine sm) {
    final CashDrawerSumDto sum = ((CashDrawerSumDto) sm.get("cashdrawersum"));
    if ((sum == null)) {
      return false;
    }
    // Unlike buildaddsumMethod, the input replaces the amount.
    sum.setAmount(PosBase.round(Double.valueOf(Close.input(sm)), 2));
    Close.showCurrency(sm, Close.actCurrency(sm));
    return Close.showSumsSelected(sm);
  }
  
  /**
   * Takes the input for the counting target.
   */
  public static final boolean buildaddsumActive(final IStateMachine sm) {
    // With no target (-1) or an unknown one nothing is taken and the result is false.
    switch (Close.actbut(sm)) {
      case 1:
        return Close.buildaddsumCoin(sm);
      case 2:
        return Close.buildaddsumBill(sm);
      case 3:
        return Close.buildaddsumMethod(sm);
      default:
        return false;
    }
  }
  
  /**
   * Adds a sum of the selected method for the card type typed in, with the amount of the method
   * field.
   */
  public static final boolean addMethodAsSelected(final IStateMachine sm) {
    final CashDrawerSumDto selected = ((CashDrawerSumDto) sm.get("cashdrawersum"));
    final String cardtype = ((String) sm.get("cardtypeid"));
    // A selected sum and a non-blank card type are both needed.
    if (((selected == null) || (cardtype == null) || cardtype.trim().isEmpty())) {
      return false;
    }
    final Double amount = ((Double) sm.get("sumformethod"));
    final CashDrawerSumDto sum = Close.makeDrawerSum(selected.getMethod(), ((amount == null) ? 0.0 : amount.doubleValue()));
    // The name is the method name, a space and the card type, e.g. "Card VISA";
    // getCurrencyMethodSum still prefers the plain "Card" sum, and constructDeltaClose pairs named
    // sums by name.
    sum.setName(((selected.getMethod().getName() + " ") + cardtype.trim()));
    Close.actCurrency(sm).addToSums(sum);
    // The new sum becomes the selection.
    sm.set("cashdrawersum", sum);
    Close.showCurrency(sm, Close.actCurrency(sm));
    return Close.showSumsSelected(sm);
  }
  
  /**
   * A method other than cash is selected for counting.
   */
  public static final boolean isMethodSelectedAndActive(final IStateMachine sm) {
    final CashDrawerSumDto sum = ((CashDrawerSumDto) sm.get("cashdrawersum"));
    // Only a sum target (actbut 3) whose method is not cash qualifies.
    return ((((Close.actbut(sm) == 3) && (sum != null)) && (sum.getMethod() != null)) && (!Paymethod.isMethodCash(sum.getMethod())));
  }
  
  /**
   * Offers to add card types for a selected payment terminal method.
   */
  public static final boolean visibleAddcard(final IStateMachine sm) {
    final CashDrawerSumDto sum = ((CashDrawerSumDto) sm.get("cashdrawersum"));
    // Enabled only for a method with a payment terminal; the result is always true.
    sm.enable("addcard", (((sum != null) && (sum.getMethod() != null)) && sum.getMethod().getPaymentTerminal()));
    return true;
  }
  
  /**
   * Shows the method group instead of the bags and coins group.
   */
  public static final boolean ShowMethodGrp(final IStateMachine sm) {
    sm.enable("methodgrp", true);
    sm.enable("bagcoingrp", false);
    return true;
  }
  
  /**
   * Shows what was taken out of the currency in bags, and the bags group.
   */
  public static final boolean showOutColumn(final IStateMachine sm) {
    double out = 0.0;
    for (final CashDrawerSumInOutDto bag : Close.actCurrency(sm).getOuts()) {
      // Bags without an amount add nothing.
      out += ((bag.getAmount() == null) ? 0.0 : bag.getAmount().doubleValue());
    }
    sm.set("outsum", PosBase.round(Double.valueOf(out), 2));
    sm.enable("methodgrp", false);
    sm.enable("bagcoingrp", true);
    sm.enable("outcontent", true);
    sm.enable("bordero", true);
    return true;
  }
  
  public static final boolean showOutSelected(final IStateMachine sm) {
    final CashDrawerSumInOutDto bag = ((CashDrawerSumInOutDto) sm.get("cashdrawerout"));
    if ((bag == null)) {
      return false;
    }
    // Shows the selected bag's amount and bordero number; false when no bag is selected.
    sm.set("outcontent", bag.getAmount());
    sm.set("bordero", bag.getBorderonumber());
    return true;
  }
  
  /**
   * Shows the bills of the currency counted so far.
   */
  public static final boolean showBillSum(final IStateMachine sm) {
    Close.showCurrency(sm, Close.actCurrency(sm));
    // Bills become the counting target after the totals are refreshed.
    sm.putStorage("close", "actbut", Integer.valueOf(2));
    return true;
  }
  
  /**
   * Shows the coins of the currency counted so far.
   */
  public static final boolean showCoinSum(final IStateMachine sm) {
    Close.showCurrency(sm, Close.actCurrency(sm));
    // Coins become the counting target after the totals are refreshed.
    sm.putStorage("close", "actbut", Integer.valueOf(1));
    return true;
  }
  
  /**
   * Shows the bills put in or taken out of the drawer with the selected in-out bill.
   */
  public static final boolean showIOBillSelected(final IStateMachine sm) {
    final CashDrawerBillInOutDto bill = ((CashDrawerBillInOutDto) sm.get("cashdrawerinoutbill"));
    if ((bill == null)) {
      return false;
    }
    sm.set("nameofbill", bill.getName());
    sm.set("nofbill", Double.valueOf(bill.getAmount()));
    sm.set("sumforbill", PosBase.round(Double.valueOf((bill.getFactor() * bill.getAmount())), 2));
    return true;
  }
  
  /**
   * Shows the coins put in or taken out of the drawer with the selected in-out coin.
   */
  public static final boolean showIOCoinSelected(final IStateMachine sm) {
    final CashDrawerCoinInOutDto coin = ((CashDrawerCoinInOutDto) sm.get("cashdrawerinoutcoin"));
    if ((coin == null)) {
      return false;
    }
    sm.set("nameofcoin", coin.getName());
    sm.set("nofcoin", Double.valueOf(coin.getAmount()));
    sm.set("sumforcoin", PosBase.round(Double.valueOf((coin.getFactor() * coin.getAmount())), 2));
    return true;
  }
  
  /**
   * The tab key moves the counting from coins to bills to the methods and back to coins.
   */
  public static final boolean reactOnTab(final IStateMachine sm) {
    final CashDrawerCurrencyDto curr = Close.actCurrency(sm);
    // The cases fall through on purpose: from coins to the first bill, or without bills on to the
    // first non-cash sum, or without one on to the first coin. A method or no target goes to the
    // first coin, and with no coins the target stays as it is and the result is true.
    switch (Close.actbut(sm)) {
      case 1:
        if ((!curr.getBills().isEmpty())) {
          sm.set("cashdrawerbill", curr.getBills().get(0));
          return Close.showBillSelected(sm);
        }
      case 2:
        final CashDrawerSumDto cash = Close.getCurrencyCashSum(sm, curr);
        for (final CashDrawerSumDto sum : curr.getSums()) {
          // The cash sum is skipped by identity, since showCurrency fills it from coins and bills.
          if ((sum != cash)) {
            sm.set("cashdrawersum", sum);
            return Close.showSumsSelected(sm);
          }
        }
      default:
        if ((!curr.getCoins().isEmpty())) {
          sm.set("cashdrawercoin", curr.getCoins().get(0));
          return Close.showCoinSelected(sm);
        }
        return true;
    }
  }
  
  /**
   * Moves the counting back to the coin or bill before the selected one.
   */
  public static final boolean switchToPrevious(final IStateMachine sm) {
    final CashDrawerCurrencyDto curr = Close.actCurrency(sm);
    if ((Close.actbut(sm) == 1)) {
      final CashDrawerCoinDto coin = ((CashDrawerCoinDto) sm.get("cashdrawercoin"));
      CashDrawerCoinDto previous = null;
      for (final CashDrawerCoinDto other : curr.getCoins()) {
        // The previous coin has the largest ordering below the current one; the first coin stays
        // selected. With actbut 1 a coin is expected in "cashdrawercoin".
        if (((other.getOrdering() < coin.getOrdering()) && ((previous == null) || (other.getOrdering() > previous.getOrdering())))) {
          previous = other;
        }
      }
      if ((previous != null)) {
        sm.set("cashdrawercoin", previous);
      }
      return Close.showCoinSelected(sm);
    }
    if ((Close.actbut(sm) == 2)) {
      final CashDrawerBillDto bill = ((CashDrawerBillDto) sm.get("cashdrawerbill"));
      CashDrawerBillDto previous_1 = null;
      for (final CashDrawerBillDto other_1 : curr.getBills()) {
        // Same rule for bills: the largest ordering below the current one, the first bill staying
        // selected.
        if (((other_1.getOrdering() < bill.getOrdering()) && ((previous_1 == null) || (other_1.getOrdering() > previous_1.getOrdering())))) {
          previous_1 = other_1;
        }
      }
      if ((previous_1 != null)) {
        sm.set("cashdrawerbill", previous_1);
      }
      return Close.showBillSelected(sm);
    }
    // A method target or no target leaves the selection unchanged.
    return true;
  }
  
  /**
   * The counted cash of a currency deviates from what the drawer should hold.
   */
  public static final boolean askConfirmationForDeviation(final IStateMachine sm) {
    final HashMap<String, Object> expected = ((HashMap<String, Object>) sm.getStorage("close", "expected"));
    for (final CashDrawerCurrencyDto curr : Close.actClose(sm).getCurrencies()) {
      final Double should = ((expected == null) ? null : ((Double) expected.get(curr.getCurrency().getId())));
      final CashDrawerSumDto cash = Close.getCurrencyCashSum(sm, curr);
      // A currency without a cash sum counts as 0 counted.
      final double counted = Close.amountOf(cash);
      // Differences under half a cent do not ask: 0.004 passes, 0.01 asks.
      if ((Math.abs((counted - ((should == null) ? 0.0 : should.doubleValue()))) >= 0.005)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Stores the counted close as finished, at the current time (whole seconds) and by the current
   * user, books the deviation of its counted cash as a closing difference, and links to it the
   * payments of the drawer that no close holds yet, up to the closing time.
   */
  public static final boolean canStoreClosingData(final IStateMachine sm) {
    final CashDrawerCloseDto close = Close.actClose(sm);
    if ((close == null)) {
      return false;
    }
    // Recomputing every currency makes sure each cash sum holds its coins and bills before
    // storing; the machine fields are left showing the last currency.
    for (final CashDrawerCurrencyDto curr : close.getCurrencies()) {
      Close.showCurrency(sm, curr);
    }
    close.setFinished(true);
    // Milliseconds are cut, 12:00:00.789 becomes 12:00:00.000; this time bounds the payments
    // linked now (less or equal) and the next expected content (greater).
    close.setClosingtime(new Date(((sm.getNow().toDate().getTime() / 1000L) * 1000L)));
    close.setUsername(((sm.getUser() == null) ? null : sm.getUser().getUserName()));
    // The difference is booked first: its payments are dated at the closing time and have no
    // close, so storeWithOpenPayments links them to this close. Any exception returns false and
    // leaves the close in storage.
    try {
      Close.bookClosingDifference(sm, close);
      Close.storeWithOpenPayments(sm, close);
    } catch (final Exception e) {
      Close.log.error("close of drawer {} not stored: {}", close.getDrawer().getDrawer().getDrawerNumber(), e.getMessage());
      return false;
    }
    // The close is removed from storage only after a successful store.
    sm.putStorage("close", "act", null);
    return true;
  }
  
  /**
   * Books the deviation of each currency's counted cash from what the drawer should hold as a cash
   * payment of a closing difference slip at the store's back-office register, in a period of the
   * drawer at the closing time, as the drawer analysis reads it, and as a position of the close
   * system product, as the Z report and the accounting read it. Without such a register, cash
   * method or close system product nothing is booked.
   */
  private static final void bookClosingDifference(final IStateMachine sm, final CashDrawerCloseDto close) {
    final HashMap<String, Object> expected = ((HashMap<String, Object>) sm.getStorage("close", "expected"));
    final CashDrawerDto drawer = close.getDrawer().getDrawer();
    final CashPaymentMethodDto cash = sm.findOne(CashPaymentMethodDto.class, "num", Paymethod.numOfCash());
    final SystemproductTypeDto closet = PosBase.systemProductTypeClose(DtoServiceAccess.<SystemproductTypeDto>getService(SystemproductTypeDto.class), null);
    // The close system product is the first product of the close type; no type or none listed
    // means null.
    final SystemproductDto closeprod = (((closet == null) || closet.getSystemproduct().isEmpty()) ? null : closet.getSystemproduct().get(0));
    CashSlipDto slip = null;
    for (final CashDrawerCurrencyDto curr : close.getCurrencies()) {
      final Double should = ((expected == null) ? null : ((Double) expected.get(curr.getCurrency().getId())));
      // Counted 170.00 against 165.25 gives 4.75, and 160.00 gives -5.25; the amount is rounded to
      // cents before the threshold check.
      final double devi = PosBase.round(Double.valueOf((Close.amountOf(Close.getCurrencyCashSum(sm, curr)) - ((should == null) ? 0.0 : should.doubleValue()))), 2).doubleValue();
      if ((Math.abs(devi) >= 0.005)) {
        // One slip serves all currencies; it and its register lookup are made only at the first
        // deviation.
        if ((slip == null)) {
          final LAnd backoffice = new LAnd(new LCompare.Equal("store.id", drawer.getStore().getId()), new LCompare.Equal("backoffice", Boolean.valueOf(true)));
          final CashRegisterDto reg = sm.findOne(CashRegisterDto.class, new Query(backoffice));
          if ((((reg == null) || (cash == null)) || (closeprod == null))) {
            Close.log.warn("closing difference of drawer {} not booked: no back-office register, cash method or close system product", drawer.getDrawerNumber());
            // This exit comes before anything is stored, so no currency is booked; the close
            // itself is still stored by the caller.
            return;
          }
          // A register-drawer period at the closing time, already marked closed, ties the drawer
          // to the back-office register; it is stored at once, ahead of the slip that refers to
          // it.
          final CashRegisterDrawersDto crd = new CashRegisterDrawersDto();
          crd.setNow(close.getClosingtime());
          crd.setBusinessDay(close.getDrawer().getBusinessDay());
          crd.setDrawer(drawer);
          crd.setCashier(close.getCashier());
          crd.setRegister(reg);
          crd.setClosed(true);
          DtoServiceAccess.<CashRegisterDrawersDto>getService(CashRegisterDrawersDto.class).update(crd);
          slip = new CashSlipDto();
          slip.setNow(close.getClosingtime());
          slip.setStatus(CashSlipState.CLOSING_DIFFERENCE);
          slip.setTaxDate(close.getDrawer().getBusinessDay());
          slip.setDrawer(crd);
          // The cashier's name, or the closing user's name without a cashier.
          slip.setCashier(((close.getCashier() == null) ? close.getUsername() : close.getCashier().getName()));
          slip.setRegister(reg);
          slip.setCurrentDay(reg.getCurrentDay());
          slip.setTotal(Double.valueOf(0.0));
          slip.setSerial((PosBase.getNextSerial(sm, reg)).longValue());
          slip.setPayed(true);
        }
        // Zero tax of the store's country at the tax date; quantity and amount both carry the
        // deviation since the price is 1.
        final CashPositionDto pos = Close.addSlipPosition(slip, closeprod, Price.getZeroTax(sm, Price.getStoresCountry(sm, drawer.getStore()), slip.getTaxDate()));
        pos.setTax(Double.valueOf(0.0));
        pos.setQuantity(Double.valueOf(devi));
        pos.setAmount(pos.getQuantity());
        final CashPaymentDto pay = Close.addSlipPayment(slip);
        pay.setNow(close.getClosingtime());
        pay.setMethodOfPayment(cash);
        // Cash method, the currency being counted and the new period, so the expected content and
        // the day evaluation see it as cash of this drawer.
        pay.setCurency(curr.getCurrency());
        pay.setDrawer(slip.getDrawer());
        pay.setAmount(Double.valueOf(devi));
        // The total adds the deviations of all currencies as plain numbers: 4.75 in one and -1.00
        // in another give 3.75.
        slip.setTotal(PosBase.round(Double.valueOf((slip.getTotal().doubleValue() + devi)), 2));
      }
    }
    if ((slip != null)) {
      // The slip is stored once with all its positions and payments, after every currency has been
      // handled.
      DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class).update(slip);
    }
  }
  
  /**
   * Stores the close and links to it the payments into the drawer that no close holds yet, up to
   * the closing time, each to the close's sum of its method in its currency; a currency or method
   * the close lacks is added to it uncounted.
   */
  private static final void storeWithOpenPayments(final IStateMachine sm, final CashDrawerCloseDto close) {
    final CashDrawerDto drawer = close.getDrawer().getDrawer();
    final IDTOService<CashPaymentDto> paysrv = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class);
    // Open payments: this drawer, not linked to a close, dated no later than the closing time.
    final LAnd open = new LAnd(new LCompare.Equal("drawer.drawer.id", drawer.getId()), new LCompare.Equal("close", null), new LCompare.LessOrEqual("now", close.getClosingtime()));
    final Collection<CashPaymentDto> paymnts = paysrv.find(new Query(open));
    final ArrayList<CashDrawerSumDto> sums = new ArrayList<CashDrawerSumDto>();
    for (final CashPaymentDto pay : paymnts) {
      final CurrencyDto cur = ((pay.getCurency() == null) ? drawer.getStore().getCurrency() : pay.getCurency());
      CashDrawerCurrencyDto curr = Close.getCloseCurrency(close, cur);
      if ((curr == null)) {
        // Mode 0 adds only the cash sum; other methods are added below as payments need them.
        curr = Close.makeDrawerCurrency(sm, cur, 0);
        close.addToCurrencies(curr);
      }
      final CashPaymentMethodDto method = pay.getMethodOfPayment();
      // A payment without a method goes to the cash sum; with a method, to that method's sum,
      // preferring the one named like the method.
      CashDrawerSumDto sum = ((method == null) ? Close.getCurrencyCashSum(sm, curr) : Close.getCurrencyMethodSum(curr, method));
      if (((sum == null) && (method != null))) {
        sum = Close.makeDrawerSum(method, 0.0);
        curr.addToSums(sum);
      }
      // sums follows the order of paymnts; the second loop walks the same collection, so idx pairs
      // each payment with its sum.
      sums.add(sum);
    }
    // The close, with any currencies and sums added above, is stored before the payments are set
    // to point at its sums.
    DtoServiceAccess.<CashDrawerCloseDto>getService(CashDrawerCloseDto.class).update(close);
    int idx = 0;
    for (final CashPaymentDto pay : paymnts) {
      pay.setClose(sums.get(idx++));
      paysrv.update(pay);
    }
  }
}
