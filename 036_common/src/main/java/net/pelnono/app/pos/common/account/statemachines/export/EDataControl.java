/*
 * Holds the current DTO for each of twelve named slots used by the state machine in
 * `statemachine`: cash slips, accounting records, export headers, cash positions, their
 * supplements and selections, and three lookup types. Each field of those DTOs is exposed through
 * a getter that falls back to a default when no DTO is held, and a setter that then drops the
 * value. Each `set<Slot>` method replaces the held DTO and fires a property change named after the
 * slot, either at once or through `queue` when `fireAsync` is true. `setAccountrec` and
 * `setExportsel` also send a trigger event to the state machine when the selection changes. The
 * `update`, `reload` and `delete` methods use the `IDTOService` stored in `dtoServices` under the
 * slot name, and `update` and `reload` route the reloaded DTO back through the setter. Two Vaadin
 * filters, `opnfilter` and `exportfilter`, are rebuilt on demand, and `init` must run first to set
 * `fireAsync` from configuration and fill `dtoList`.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.IsNull;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Or;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.account.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CostCenterDivisionDto;
import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class EDataControl extends AbstractDataProvider {
  /**
   * The logger category is the fixed prefix "datacontrol." plus the package and class name, so
   * logging configuration can raise or lower the debug lines of this control alone without
   * affecting other classes in the package.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol." + "net.pelnono.app.pos.common.account.statemachines.export" + ".EDataControl");
  
  /**
   * Filled only by `init`, mapping a DTO class name to a slot name. `HashMap.put` replaces the
   * value when a key repeats, so each class name registered for two slots keeps only the slot put
   * last.
   */
  private Map<String, String> dtoList = new HashMap<String, String>();
  
  /**
   * Returns the live map rather than a copy: it stays empty until `init` has run, and any entry a
   * caller adds or removes changes what every other caller sees.
   */
  public Map<String, String> getDtoList() {
    return dtoList;
  }
  
  /**
   * accountrec
   */
  private CashSlipDto accountrec;
  
  /**
   * accrecupd
   */
  private AccountingRecordDto accrecupd;
  
  /**
   * exportsel
   */
  private ExportAccountingDto exportsel;
  
  /**
   * accountexport
   */
  private ExportAccountingDto accountexport;
  
  /**
   * cashslip
   */
  private CashSlipDto cashslip;
  
  /**
   * cashposi
   */
  private CashPositionDto cashposi;
  
  /**
   * suppl
   */
  private CashPositionSupplDto suppl;
  
  /**
   * posisel
   */
  private CashPositionSelectionDto posisel;
  
  /**
   * possuppl
   */
  private CashPositionSupplDto possuppl;
  
  /**
   * sysprodtype
   */
  private SystemproductTypeDto sysprodtype;
  
  /**
   * systemreason
   */
  private SystemproductReasonDto systemreason;
  
  /**
   * costcenterdiv
   */
  private CostCenterDivisionDto costcenterdiv;
  
  /**
   * Sentinel that the combiners compare by reference, not by equals. In `setOpnfilterOr9` a part
   * identical to this instance makes the whole Or return this instance; in `setOpnfilterAnd10`
   * such a part is dropped, and an And with nothing left returns it. `setOpnfilter` maps this
   * result to null.
   */
  private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
  
  /**
   * Property name given to every always-false Like built in this class: the shared
   * `ALWAYS_FALSE_FILTER` below and the fresh instances created by `setOpnfilter` and
   * `setExportfilter`.
   */
  private String alwaysFalseFilterProperty = "";
  
  /**
   * Pattern paired with `alwaysFalseFilterProperty` in each always-false Like. Changing it changes
   * every always-false filter this class builds, both the sentinel and the fresh copies handed to
   * listeners.
   */
  private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
  
  /**
   * Second sentinel, also compared by reference. An And part identical to it makes the whole And
   * return this instance, an Or drops such a part, and an Or left with no parts returns it. The
   * two fields it reads are declared above it, so they are already assigned when this initializer
   * runs in textual order.
   */
  private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
  
  /**
   * dynamic filter: paid, not accounted, not exported slips with one of the listed states
   */
  private Container.Filter opnfilter;
  
  /**
   * Returns what the last `setOpnfilter` call stored: the combined filter, a fresh always-false
   * Like, or null. It is null before the first call and after the filter is disabled.
   */
  public Container.Filter getOpnfilter() {
    return opnfilter;
  }
  
  /**
   * Only slips whose "payed" property equals true pass this part. Each call creates a new filter
   * object, so no two builds of `opnfilter` share instances.
   */
  private Container.Filter setOpnfilterCompare1() {
    return new Compare.Equal("payed", true);
  }
  
  /**
   * Keeps only slips whose "accounting" property equals false. It is the second conjunct collected
   * by `setOpnfilterAnd10`.
   */
  private Container.Filter setOpnfilterCompare2() {
    return new Compare.Equal("accounting", false);
  }
  
  /**
   * Lets through only slips whose "export" reference is null. This is the reference that
   * `setAccountrecExport` and `setCashslipExport` assign, not the boolean exported flag.
   */
  private Container.Filter setOpnfilterIsNull3() {
    return new IsNull("export");
  }
  
  /**
   * This status test and the four that follow are joined with Or in `setOpnfilterOr9`. A slip in
   * any one of the five listed states passes that part of the filter.
   */
  private Container.Filter setOpnfilterCompare4() {
    return new Compare.Equal("status", CashSlipState.NORMAL);
  }
  
  private Container.Filter setOpnfilterCompare5() {
    return new Compare.Equal("status", CashSlipState.CANCELLED);
  }
  
  private Container.Filter setOpnfilterCompare6() {
    return new Compare.Equal("status", CashSlipState.WITHDRAW);
  }
  
  private Container.Filter setOpnfilterCompare7() {
    return new Compare.Equal("status", CashSlipState.REPLENISH);
  }
  
  /**
   * Last of the five status alternatives. Adding a state means adding another helper like this and
   * another collect step in `setOpnfilterOr9`, since that method calls each helper by name.
   */
  private Container.Filter setOpnfilterCompare8() {
    return new Compare.Equal("status", CashSlipState.CLOSING_DIFFERENCE);
  }
  
  /**
   * Builds the status alternative from `setOpnfilterCompare4` to `setOpnfilterCompare8`, in that
   * order. A part identical to `ALWAYS_TRUE_FILTER` ends the method with that sentinel, because
   * one true alternative makes the Or true. A part identical to `ALWAYS_FALSE_FILTER` is skipped,
   * and any other part is collected. With the five `Compare.Equal` parts shown, all five are
   * collected and an Or over them is returned.
   */
  private Container.Filter setOpnfilterOr9() {
    ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
    Container.Filter part = null;
    part = setOpnfilterCompare4();
    // The test uses `==`, so a filter that merely has the same content as the sentinel is
    // collected like any other part rather than short-circuiting the Or.
    if (part == ALWAYS_TRUE_FILTER) {
      return ALWAYS_TRUE_FILTER;
    }
    // An always-false alternative cannot change an Or, so it is left out instead of being added to
    // the list.
    if (part != ALWAYS_FALSE_FILTER) {
      filterParts.add(part);
    }
    part = setOpnfilterCompare5();
    if (part == ALWAYS_TRUE_FILTER) {
      return ALWAYS_TRUE_FILTER;
    }
    if (part != ALWAYS_FALSE_FILTER) {
      filterParts.add(part);
    }
    part = setOpnfilterCompare6();
    if (part == ALWAYS_TRUE_FILTER) {
      return ALWAYS_TRUE_FILTER;
    }
    if (part != ALWAYS_FALSE_FILTER) {
      filterParts.add(part);
    }
    part = setOpnfilterCompare7();
    if (part == ALWAYS_TRUE_FILTER) {
      return ALWAYS_TRUE_FILTER;
    }
    if (part != ALWAYS_FALSE_FILTER) {
      filterParts.add(part);
    }
    part = setOpnfilterCompare8();
    if (part == ALWAYS_TRUE_FILTER) {
      return ALWAYS_TRUE_FILTER;
    }
    if (part != ALWAYS_FALSE_FILTER) {
      filterParts.add(part);
    }
    // With no alternatives left nothing can match, so the empty Or is represented by the
    // always-false sentinel, which `setOpnfilterAnd10` then treats as false for the whole filter.
    if (filterParts.size() == 0) {
    	return ALWAYS_FALSE_FILTER;
    }
    // A single surviving alternative is returned as is, without wrapping it in a one-element Or.
    if (filterParts.size() == 1) {
    	return filterParts.get(0);
    }
    // `toArray` gives an `Object[]`. `Arrays.copyOf` with `Container.Filter[].class` copies it
    // into the array type the Or varargs constructor needs. For example, five parts give `new
    // Or(status=NORMAL, status=CANCELLED, status=WITHDRAW, status=REPLENISH,
    // status=CLOSING_DIFFERENCE)`.
    return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
  }
  
  /**
   * Combines payed, accounting, the export null test and the Or from `setOpnfilterOr9`, in that
   * order. It mirrors `setOpnfilterOr9` with the sentinel roles swapped: an always-false part ends
   * the method at once and an always-true part is dropped. With the shown helpers the result is
   * `And(payed = true, accounting = false, export IS NULL, Or(five statuses))`.
   */
  private Container.Filter setOpnfilterAnd10() {
    ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
    Container.Filter part = null;
    part = setOpnfilterCompare1();
    // One always-false conjunct makes the whole And false, so the method returns the sentinel
    // without building the remaining parts.
    if (part == ALWAYS_FALSE_FILTER) {
      return ALWAYS_FALSE_FILTER;
    }
    // An always-true conjunct constrains nothing, so it is left out of the list instead of being
    // added to the And.
    if (part != ALWAYS_TRUE_FILTER) {
      filterParts.add(part);
    }
    part = setOpnfilterCompare2();
    if (part == ALWAYS_FALSE_FILTER) {
      return ALWAYS_FALSE_FILTER;
    }
    if (part != ALWAYS_TRUE_FILTER) {
      filterParts.add(part);
    }
    part = setOpnfilterIsNull3();
    if (part == ALWAYS_FALSE_FILTER) {
      return ALWAYS_FALSE_FILTER;
    }
    if (part != ALWAYS_TRUE_FILTER) {
      filterParts.add(part);
    }
    // The nested Or is built last, after the three simple parts. If it comes back as
    // `ALWAYS_FALSE_FILTER` because every status alternative was dropped, the whole filter becomes
    // that sentinel.
    part = setOpnfilterOr9();
    if (part == ALWAYS_FALSE_FILTER) {
      return ALWAYS_FALSE_FILTER;
    }
    if (part != ALWAYS_TRUE_FILTER) {
      filterParts.add(part);
    }
    // An And with no remaining constraints is represented by `ALWAYS_TRUE_FILTER`, which
    // `setOpnfilter` publishes as null.
    if (filterParts.size() == 0) {
    	return ALWAYS_TRUE_FILTER;
    }
    if (filterParts.size() == 1) {
    	return filterParts.get(0);
    }
    // Same `Object[]` to `Container.Filter[]` conversion as in `setOpnfilterOr9`, here for the And
    // varargs constructor. With all four conjuncts present, the And receives an array of length
    // four.
    return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
  }
  
  /**
   * Rebuilds the filter on every call and picks one of three outcomes. If `create` is true and the
   * result is identical to `ALWAYS_FALSE_FILTER`, a new always-false Like is stored. If `create`
   * is true and the result is anything but `ALWAYS_TRUE_FILTER`, that result is stored. Otherwise
   * the field is cleared to null. Each path fires an "opnfilter" change; `create` is unboxed in
   * the tests, so passing null throws `NullPointerException`.
   */
  public void setOpnfilter(Boolean create) {
    Container.Filter filter = setOpnfilterAnd10();
    // The shared sentinel itself is not stored. A new Like with the same property and pattern is
    // stored instead, so listeners get their own object rather than the instance used for identity
    // checks.
    if (create && filter == ALWAYS_FALSE_FILTER) {
    	log.debug("firePropertyChange(\"opnfilter\",{},{}", opnfilter,
    			"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
    	// Java evaluates arguments left to right, so the old `opnfilter` is read as the second
    	// argument before the assignment in the third argument replaces the field.
    	pcs.firePropertyChange("opnfilter", opnfilter, opnfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
    } else if (create && filter != ALWAYS_TRUE_FILTER) {
    	log.debug("firePropertyChange(\"opnfilter\",{},{}", opnfilter, filter);
    	// The local variable shadows the field and keeps the previous filter for the event. The
    	// write goes through `this.opnfilter`, so the field and the event's new value are the same
    	// object.
    	Container.Filter opnfilter = this.opnfilter;
    	pcs.firePropertyChange("opnfilter",opnfilter ,this.opnfilter = filter);
	} else {
		log.debug("firePropertyChange(\"opnfilter\",{},{}", opnfilter, null);
		// Both a disabled filter and an always-true result end here and are published as null. A
		// listener therefore sees the same value whether filtering was switched off or nothing was
		// left to filter on.
		Container.Filter opnfilter = this.opnfilter;
		pcs.firePropertyChange("opnfilter", opnfilter, this.opnfilter = null);
	}
  }
  
   /**
    * Stays null until `setOpnfilterEnabled` is first called, and `getOpnfilterEnabled` returns
    * that null.
    */
   private Boolean opnfilterEnabled;
  
  public Boolean getOpnfilterEnabled() {
    return opnfilterEnabled;
  }
  
  /**
   * Order matters here. The flag is stored and announced first, then `setOpnfilter` rebuilds or
   * clears the filter using the same value as its `create` argument. For example,
   * `setOpnfilterEnabled(true)` on a fresh instance fires "opnfilterEnabled" from null to true,
   * then "opnfilter" from null to the combined And. Passing null stores null and then fails in
   * `setOpnfilter` when the value is unboxed.
   */
  public void setOpnfilterEnabled(Boolean opnfilterEnabled) {
	log.debug("firePropertyChange(\"opnfilterEnabled\",{},{}", this.opnfilterEnabled, opnfilterEnabled);
	Boolean opnfilterEnabled0 = this.opnfilterEnabled;
    // `opnfilterEnabled0` was read on the line above, so the event carries the previous flag even
    // though the assignment sits inside the argument list.
    pcs.firePropertyChange("opnfilterEnabled", opnfilterEnabled0, this.opnfilterEnabled = opnfilterEnabled);
    setOpnfilter(opnfilterEnabled);
  }
  
  /**
   * dynamic filter
   */
  private Container.Filter exportfilter;
  
  /**
   * Holds the filter last chosen by `setExportfilter`: a `Compare.Equal` on "export.id" while
   * enabled, and null before the first call or after a disable.
   */
  public Container.Filter getExportfilter() {
    return exportfilter;
  }
  
  /**
   * Calls "getIdSelected" in the named function library class through the statemachine's function
   * library service, with no arguments, and compares "export.id" with the result. The return value
   * is cast to String, so a non-String result throws `ClassCastException` while the filter is
   * being built. A null result passes the cast and becomes an equality test against null. The
   * service is asked again on every rebuild.
   */
  private Container.Filter setExportfilterCompare11() {
    return new Compare.Equal("export.id",((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui", "getIdSelected", new Object[0])));
  }
  
  /**
   * Same three-way choice as `setOpnfilter`. `setExportfilterCompare11` returns a new
   * `Compare.Equal`, so `create` true stores that filter and `create` false clears the field to
   * null, each with an "exportfilter" change. The function library is called even when `create` is
   * false, because the filter is built before `create` is tested.
   */
  public void setExportfilter(Boolean create) {
    Container.Filter filter = setExportfilterCompare11();
    if (create && filter == ALWAYS_FALSE_FILTER) {
    	log.debug("firePropertyChange(\"exportfilter\",{},{}", exportfilter,
    			"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
    	// As in `setOpnfilter`, the always-false case stores a fresh Like rather than the shared
    	// sentinel. The old value is read as the second argument, before the assignment in the
    	// third argument runs.
    	pcs.firePropertyChange("exportfilter", exportfilter, exportfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
    } else if (create && filter != ALWAYS_TRUE_FILTER) {
    	log.debug("firePropertyChange(\"exportfilter\",{},{}", exportfilter, filter);
    	// The local copy keeps the outgoing filter so the event reports it after the field has
    	// been overwritten inside the same call.
    	Container.Filter exportfilter = this.exportfilter;
    	pcs.firePropertyChange("exportfilter",exportfilter ,this.exportfilter = filter);
	} else {
		log.debug("firePropertyChange(\"exportfilter\",{},{}", exportfilter, null);
		// The disabled state is published as null rather than as any filter object, matching how
		// `setOpnfilter` reports a switched-off filter.
		Container.Filter exportfilter = this.exportfilter;
		pcs.firePropertyChange("exportfilter", exportfilter, this.exportfilter = null);
	}
  }
  
   /**
    * Null until `setExportfilterEnabled` is first called; the getter below returns it unchanged.
    */
   private Boolean exportfilterEnabled;
  
  public Boolean getExportfilterEnabled() {
    return exportfilterEnabled;
  }
  
  /**
   * Stores and announces the flag first, then rebuilds "exportfilter" with the same value.
   * Switching the filter on therefore fires two changes, and the second one already reflects
   * whatever "getIdSelected" returns at that moment. A null argument fails when `setExportfilter`
   * unboxes it.
   */
  public void setExportfilterEnabled(Boolean exportfilterEnabled) {
	log.debug("firePropertyChange(\"exportfilterEnabled\",{},{}", this.exportfilterEnabled, exportfilterEnabled);
	Boolean exportfilterEnabled0 = this.exportfilterEnabled;
    // The previous flag is read into `exportfilterEnabled0` before the assignment inside the call,
    // so the event reports the old and new flag correctly.
    pcs.firePropertyChange("exportfilterEnabled", exportfilterEnabled0, this.exportfilterEnabled = exportfilterEnabled);
    setExportfilter(exportfilterEnabled);
  }
  
  
  /**
   * Does nothing itself. `dtoList` stays empty and `fireAsync` keeps whatever
   * `AbstractDataProvider` gives it until `init` is called.
   */
  public EDataControl() {
  }
  
  /**
   * Returns the held slip typed as `IDto`, or null when nothing is selected. Callers that need the
   * slip's fields cast it back or use the typed getters below.
   */
  public IDto getAccountrec() {
    return accountrec;
  }
  
  /**
   * Has no null check, unlike the field getters below, so it throws `NullPointerException` when no
   * slip is held.
   */
  public String getAccountrecId() {
    return accountrec.getId();
  }
  
  //current day
  public String getAccountrecCurrentDay() {
    // The field getters for this slot return a fallback when no slip is held: null for object
    // types like this String, false for booleans, and 0 or 0.0 for numbers.
    if (accountrec != null) {
      return accountrec.getCurrentDay();
    }
    return null;
  }
  
  /**
   * Writes straight into the held slip and fires no property change itself. With no slip held, the
   * value is dropped and only a debug line is written; the logged text names a service, but the
   * check is on the DTO.
   */
  public void setAccountrecCurrentDay(String currentDay) {
    if (accountrec != null) {
      accountrec.setCurrentDay(currentDay);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * Wraps the slip's `java.util.Date` in a new Joda `DateTime` on each call. If a slip is held but
   * its date is null, Joda's Object constructor treats the null as the current instant, so the
   * result is "now" rather than null.
   */
  public DateTime getAccountrecNow() {
    if (accountrec != null) {
      return new DateTime(accountrec.getNow());
    }
    return null;
  }
  
  /**
   * Converts through `toDate`, so a null argument throws `NullPointerException` when a slip is
   * held. Without a slip, the argument is never touched and only the debug line is written.
   */
  public void setAccountrecNow(DateTime now) {
    if (accountrec != null) {
      accountrec.setNow(now.toDate());
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //cashier
  public String getAccountrecCashier() {
    // Returns null in two cases: when no slip is held and when the slip's cashier is null. Check
    // `getAccountrec` if the two need to be told apart.
    if (accountrec != null) {
      return accountrec.getCashier();
    }
    return null;
  }
  
  public void setAccountrecCashier(String cashier) {
    if (accountrec != null) {
      accountrec.setCashier(cashier);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //total
  public Double getAccountrecTotal() {
    // Returns the slip's total unchanged. The 0.0 fallback applies only when no slip is held, so a
    // 0.0 result does not prove that a slip is selected.
    if (accountrec != null) {
      return accountrec.getTotal();
    }
    return 0.0;
  }
  
  public void setAccountrecTotal(Double total) {
    if (accountrec != null) {
      accountrec.setTotal(total);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //weight
  public double getAccountrecWeight() {
    // The return type is primitive `double`, so callers always get a number. The fallback without
    // a slip is 0.0.
    if (accountrec != null) {
      return accountrec.getWeight();
    }
    return 0.0;
  }
  
  public void setAccountrecWeight(double weight) {
    if (accountrec != null) {
      accountrec.setWeight(weight);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //serial
  public long getAccountrecSerial() {
    // The serial comes back as a primitive `long`. A result of 0 may mean either a slip with
    // serial 0 or no slip at all.
    if (accountrec != null) {
      return accountrec.getSerial();
    }
    return 0;
  }
  
  public void setAccountrecSerial(long serial) {
    if (accountrec != null) {
      accountrec.setSerial(serial);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //payed
  public boolean getAccountrecPayed() {
    // Boolean getters return false when no slip is held, which looks the same as a slip whose flag
    // is false. Check `getAccountrec` for null when the difference matters.
    if (accountrec != null) {
      return accountrec.getPayed();
    }
    return false;
  }
  
  public void setAccountrecPayed(boolean payed) {
    if (accountrec != null) {
      accountrec.setPayed(payed);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //printed
  public boolean getAccountrecPrinted() {
    if (accountrec != null) {
      return accountrec.getPrinted();
    }
    return false;
  }
  
  public void setAccountrecPrinted(boolean printed) {
    if (accountrec != null) {
      accountrec.setPrinted(printed);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //exported
  public boolean getAccountrecExported() {
    // This boolean flag is separate from the export reference set by `setAccountrecExport`.
    // `opnfilter` tests the reference with IsNull and does not test this flag.
    if (accountrec != null) {
      return accountrec.getExported();
    }
    return false;
  }
  
  public void setAccountrecExported(boolean exported) {
    if (accountrec != null) {
      accountrec.setExported(exported);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //accounting
  public boolean getAccountrecAccounting() {
    // "accounting" is the property `setOpnfilterCompare2` requires to be false, so a slip with
    // this flag set true drops out of an `opnfilter` result.
    if (accountrec != null) {
      return accountrec.getAccounting();
    }
    return false;
  }
  
  public void setAccountrecAccounting(boolean accounting) {
    if (accountrec != null) {
      accountrec.setAccounting(accounting);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //tax included
  public boolean getAccountrecTaxIncluded() {
    // Only a passed-through flag. No method in this class uses it to compute tax or net amounts.
    if (accountrec != null) {
      return accountrec.getTaxIncluded();
    }
    return false;
  }
  
  public void setAccountrecTaxIncluded(boolean taxIncluded) {
    if (accountrec != null) {
      accountrec.setTaxIncluded(taxIncluded);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //rebate
  public Double getAccountrecRebate() {
    if (accountrec != null) {
      return accountrec.getRebate();
    }
    return 0.0;
  }
  
  public void setAccountrecRebate(Double rebate) {
    if (accountrec != null) {
      accountrec.setRebate(rebate);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * Casts the `IDto` to `CashPositionDto` and passes it on with no check that a slip is held. It
   * therefore needs a selected slip, and an argument of another type throws `ClassCastException`.
   */
  public void addToAccountrecPassedon(IDto passedon) {
    accountrec.addToPassedon((CashPositionDto) passedon);
  }
  
  public void removeFromAccountrecPassedon(IDto passedon) {
    accountrec.removeFromPassedon((CashPositionDto) passedon);
  }
  
  /**
   * Takes the same `CashPositionDto` type as the passed-on list but adds to the slip's positions
   * collection. Like the other collection helpers, it needs a held slip.
   */
  public void addToAccountrecPositions(IDto positions) {
    accountrec.addToPositions((CashPositionDto) positions);
  }
  
  public void removeFromAccountrecPositions(IDto positions) {
    accountrec.removeFromPositions((CashPositionDto) positions);
  }
  
  //taxDate
  public Date getAccountrecTaxDate() {
    // Returned as a plain `java.util.Date`, unlike `getAccountrecNow`, which wraps its date in a
    // Joda `DateTime`.
    if (accountrec != null) {
      return accountrec.getTaxDate();
    }
    return null;
  }
  
  public void setAccountrecTaxDate(Date taxDate) {
    if (accountrec != null) {
      accountrec.setTaxDate(taxDate);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //status
  public CashSlipState getAccountrecStatus() {
    // Returns null when no slip is held. Null is none of the five states that
    // `setOpnfilterCompare4` to `setOpnfilterCompare8` compare against.
    if (accountrec != null) {
      return accountrec.getStatus();
    }
    return null;
  }
  
  public void setAccountrecStatus(CashSlipState status) {
    if (accountrec != null) {
      accountrec.setStatus(status);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //receipt
  public int getAccountrecReceipt() {
    // The receipt number comes back as a primitive `int` with fallback 0. Nothing in this class
    // assigns or increments it.
    if (accountrec != null) {
      return accountrec.getReceipt();
    }
    return 0;
  }
  
  public void setAccountrecReceipt(int receipt) {
    if (accountrec != null) {
      accountrec.setReceipt(receipt);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //transferState
  public int getAccountrecTransferState() {
    // Pass-through of an integer state whose values are not interpreted anywhere in this class.
    if (accountrec != null) {
      return accountrec.getTransferState();
    }
    return 0;
  }
  
  public void setAccountrecTransferState(int transferState) {
    if (accountrec != null) {
      accountrec.setTransferState(transferState);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public boolean getAccountrecChargeLicences() {
    // Same boolean fallback rule: false is returned both for a slip without the flag set and for
    // no slip.
    if (accountrec != null) {
      return accountrec.getChargeLicences();
    }
    return false;
  }
  
  public void setAccountrecChargeLicences(boolean chargeLicences) {
    if (accountrec != null) {
      accountrec.setChargeLicences(chargeLicences);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //ext
  public String getAccountrecExtClass() {
    // The ext class name is a plain String passed through unchanged, with null as the fallback.
    if (accountrec != null) {
      return accountrec.getExtClass();
    }
    return null;
  }
  
  public void setAccountrecExtClass(String extClass) {
    if (accountrec != null) {
      accountrec.setExtClass(extClass);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  //tax
  public double getAccountrecTaxRate_1() {
    // Each of the five tax bands has rate, tax, sum, net and total accessors that pass values
    // through without computing anything. Rates use primitive `double`, the amounts use boxed
    // `Double`, and both fall back to 0.0.
    if (accountrec != null) {
      return accountrec.getTaxRate_1();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxRate_1(double taxRate_1) {
    if (accountrec != null) {
      accountrec.setTaxRate_1(taxRate_1);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTax_1() {
    if (accountrec != null) {
      return accountrec.getTaxTax_1();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTax_1(Double taxTax_1) {
    if (accountrec != null) {
      accountrec.setTaxTax_1(taxTax_1);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxSum_1() {
    if (accountrec != null) {
      return accountrec.getTaxSum_1();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxSum_1(Double taxSum_1) {
    if (accountrec != null) {
      accountrec.setTaxSum_1(taxSum_1);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxNet_1() {
    if (accountrec != null) {
      return accountrec.getTaxNet_1();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxNet_1(Double taxNet_1) {
    if (accountrec != null) {
      accountrec.setTaxNet_1(taxNet_1);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTot_1() {
    if (accountrec != null) {
      return accountrec.getTaxTot_1();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTot_1(Double taxTot_1) {
    if (accountrec != null) {
      accountrec.setTaxTot_1(taxTot_1);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * Band 2 declares its accessors in a different order than band 1, but each accessor still reads
   * or writes only its own property.
   */
  public double getAccountrecTaxRate_2() {
    if (accountrec != null) {
      return accountrec.getTaxRate_2();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxRate_2(double taxRate_2) {
    if (accountrec != null) {
      accountrec.setTaxRate_2(taxRate_2);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxSum_2() {
    if (accountrec != null) {
      return accountrec.getTaxSum_2();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxSum_2(Double taxSum_2) {
    if (accountrec != null) {
      accountrec.setTaxSum_2(taxSum_2);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTax_2() {
    if (accountrec != null) {
      return accountrec.getTaxTax_2();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTax_2(Double taxTax_2) {
    if (accountrec != null) {
      accountrec.setTaxTax_2(taxTax_2);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxNet_2() {
    if (accountrec != null) {
      return accountrec.getTaxNet_2();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxNet_2(Double taxNet_2) {
    if (accountrec != null) {
      accountrec.setTaxNet_2(taxNet_2);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTot_2() {
    if (accountrec != null) {
      return accountrec.getTaxTot_2();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTot_2(Double taxTot_2) {
    if (accountrec != null) {
      accountrec.setTaxTot_2(taxTot_2);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public double getAccountrecTaxRate_3() {
    if (accountrec != null) {
      return accountrec.getTaxRate_3();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxRate_3(double taxRate_3) {
    if (accountrec != null) {
      accountrec.setTaxRate_3(taxRate_3);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxSum_3() {
    if (accountrec != null) {
      return accountrec.getTaxSum_3();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxSum_3(Double taxSum_3) {
    if (accountrec != null) {
      accountrec.setTaxSum_3(taxSum_3);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTax_3() {
    if (accountrec != null) {
      return accountrec.getTaxTax_3();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTax_3(Double taxTax_3) {
    if (accountrec != null) {
      accountrec.setTaxTax_3(taxTax_3);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxNet_3() {
    if (accountrec != null) {
      return accountrec.getTaxNet_3();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxNet_3(Double taxNet_3) {
    if (accountrec != null) {
      accountrec.setTaxNet_3(taxNet_3);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTot_3() {
    if (accountrec != null) {
      return accountrec.getTaxTot_3();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTot_3(Double taxTot_3) {
    if (accountrec != null) {
      accountrec.setTaxTot_3(taxTot_3);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public double getAccountrecTaxRate_4() {
    if (accountrec != null) {
      return accountrec.getTaxRate_4();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxRate_4(double taxRate_4) {
    if (accountrec != null) {
      accountrec.setTaxRate_4(taxRate_4);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxSum_4() {
    if (accountrec != null) {
      return accountrec.getTaxSum_4();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxSum_4(Double taxSum_4) {
    if (accountrec != null) {
      accountrec.setTaxSum_4(taxSum_4);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTax_4() {
    if (accountrec != null) {
      return accountrec.getTaxTax_4();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTax_4(Double taxTax_4) {
    if (accountrec != null) {
      accountrec.setTaxTax_4(taxTax_4);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxNet_4() {
    if (accountrec != null) {
      return accountrec.getTaxNet_4();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxNet_4(Double taxNet_4) {
    if (accountrec != null) {
      accountrec.setTaxNet_4(taxNet_4);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTot_4() {
    if (accountrec != null) {
      return accountrec.getTaxTot_4();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTot_4(Double taxTot_4) {
    if (accountrec != null) {
      accountrec.setTaxTot_4(taxTot_4);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public double getAccountrecTaxRate_5() {
    if (accountrec != null) {
      return accountrec.getTaxRate_5();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxRate_5(double taxRate_5) {
    if (accountrec != null) {
      accountrec.setTaxRate_5(taxRate_5);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxSum_5() {
    if (accountrec != null) {
      return accountrec.getTaxSum_5();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxSum_5(Double taxSum_5) {
    if (accountrec != null) {
      accountrec.setTaxSum_5(taxSum_5);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTax_5() {
    if (accountrec != null) {
      return accountrec.getTaxTax_5();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTax_5(Double taxTax_5) {
    if (accountrec != null) {
      accountrec.setTaxTax_5(taxTax_5);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxNet_5() {
    if (accountrec != null) {
      return accountrec.getTaxNet_5();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxNet_5(Double taxNet_5) {
    if (accountrec != null) {
      accountrec.setTaxNet_5(taxNet_5);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxTot_5() {
    if (accountrec != null) {
      return accountrec.getTaxTot_5();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTot_5(Double taxTot_5) {
    if (accountrec != null) {
      accountrec.setTaxTot_5(taxTot_5);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * The slip-wide tax, net and net-sum values are stored independently of the per-band values.
   * Nothing here adds the bands up, so keeping them consistent is left to the code that sets them.
   */
  public Double getAccountrecTaxTax() {
    if (accountrec != null) {
      return accountrec.getTaxTax();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxTax(Double taxTax) {
    if (accountrec != null) {
      accountrec.setTaxTax(taxTax);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecTaxNet() {
    if (accountrec != null) {
      return accountrec.getTaxNet();
    }
    return 0.0;
  }
  
  public void setAccountrecTaxNet(Double taxNet) {
    if (accountrec != null) {
      accountrec.setTaxNet(taxNet);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecNetSum() {
    if (accountrec != null) {
      return accountrec.getNetSum();
    }
    return 0.0;
  }
  
  public void setAccountrecNetSum(Double netSum) {
    if (accountrec != null) {
      accountrec.setNetSum(netSum);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecSales() {
    if (accountrec != null) {
      return accountrec.getSales();
    }
    return 0.0;
  }
  
  public void setAccountrecSales(Double sales) {
    if (accountrec != null) {
      accountrec.setSales(sales);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecClaims() {
    if (accountrec != null) {
      return accountrec.getClaims();
    }
    return 0.0;
  }
  
  public void setAccountrecClaims(Double claims) {
    if (accountrec != null) {
      accountrec.setClaims(claims);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecPostponed() {
    if (accountrec != null) {
      return accountrec.getPostponed();
    }
    return 0.0;
  }
  
  public void setAccountrecPostponed(Double postponed) {
    if (accountrec != null) {
      accountrec.setPostponed(postponed);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * The score is a stored integer. This class never derives it from the positions' points.
   */
  public int getAccountrecScore() {
    if (accountrec != null) {
      return accountrec.getScore();
    }
    return 0;
  }
  
  public void setAccountrecScore(int score) {
    if (accountrec != null) {
      accountrec.setScore(score);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * The update counter is a plain `int` property here. This class neither increments it nor
   * compares it when the slip is updated through `updateAccountrec`.
   */
  public int getAccountrecUpdcnt() {
    if (accountrec != null) {
      return accountrec.getUpdcnt();
    }
    return 0;
  }
  
  public void setAccountrecUpdcnt(int updcnt) {
    if (accountrec != null) {
      accountrec.setUpdcnt(updcnt);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * Payment slots 1 to 3 each pair a method name (String, null fallback) with a total (`Double`,
   * 0.0 fallback). `getAccountrecPayRet` stands apart from the three pairs.
   */
  public String getAccountrecPayMeth_1() {
    if (accountrec != null) {
      return accountrec.getPayMeth_1();
    }
    return null;
  }
  
  public void setAccountrecPayMeth_1(String payMeth_1) {
    if (accountrec != null) {
      accountrec.setPayMeth_1(payMeth_1);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecPayTot_1() {
    if (accountrec != null) {
      return accountrec.getPayTot_1();
    }
    return 0.0;
  }
  
  public void setAccountrecPayTot_1(Double payTot_1) {
    if (accountrec != null) {
      accountrec.setPayTot_1(payTot_1);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecPayMeth_2() {
    if (accountrec != null) {
      return accountrec.getPayMeth_2();
    }
    return null;
  }
  
  public void setAccountrecPayMeth_2(String payMeth_2) {
    if (accountrec != null) {
      accountrec.setPayMeth_2(payMeth_2);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecPayTot_2() {
    if (accountrec != null) {
      return accountrec.getPayTot_2();
    }
    return 0.0;
  }
  
  public void setAccountrecPayTot_2(Double payTot_2) {
    if (accountrec != null) {
      accountrec.setPayTot_2(payTot_2);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecPayMeth_3() {
    if (accountrec != null) {
      return accountrec.getPayMeth_3();
    }
    return null;
  }
  
  public void setAccountrecPayMeth_3(String payMeth_3) {
    if (accountrec != null) {
      accountrec.setPayMeth_3(payMeth_3);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecPayTot_3() {
    if (accountrec != null) {
      return accountrec.getPayTot_3();
    }
    return 0.0;
  }
  
  public void setAccountrecPayTot_3(Double payTot_3) {
    if (accountrec != null) {
      accountrec.setPayTot_3(payTot_3);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public Double getAccountrecPayRet() {
    if (accountrec != null) {
      return accountrec.getPayRet();
    }
    return 0.0;
  }
  
  public void setAccountrecPayRet(Double payRet) {
    if (accountrec != null) {
      accountrec.setPayRet(payRet);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * The signature is passed through as an opaque String. This class does not create or check it.
   */
  public String getAccountrecSignature() {
    if (accountrec != null) {
      return accountrec.getSignature();
    }
    return null;
  }
  
  public void setAccountrecSignature(String signature) {
    if (accountrec != null) {
      accountrec.setSignature(signature);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecArchiveId() {
    if (accountrec != null) {
      return accountrec.getArchiveId();
    }
    return null;
  }
  
  public void setAccountrecArchiveId(String archiveId) {
    if (accountrec != null) {
      accountrec.setArchiveId(archiveId);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecBarcode() {
    if (accountrec != null) {
      return accountrec.getBarcode();
    }
    return null;
  }
  
  public void setAccountrecBarcode(String barcode) {
    if (accountrec != null) {
      accountrec.setBarcode(barcode);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecSdId() {
    if (accountrec != null) {
      return accountrec.getSdId();
    }
    return null;
  }
  
  public void setAccountrecSdId(String sdId) {
    if (accountrec != null) {
      accountrec.setSdId(sdId);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecSdCode() {
    if (accountrec != null) {
      return accountrec.getSdCode();
    }
    return null;
  }
  
  public void setAccountrecSdCode(String sdCode) {
    if (accountrec != null) {
      accountrec.setSdCode(sdCode);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecSdCounter() {
    if (accountrec != null) {
      return accountrec.getSdCounter();
    }
    return null;
  }
  
  public void setAccountrecSdCounter(String sdCounter) {
    if (accountrec != null) {
      accountrec.setSdCounter(sdCounter);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecSdData() {
    if (accountrec != null) {
      return accountrec.getSdData();
    }
    return null;
  }
  
  public void setAccountrecSdData(String sdData) {
    if (accountrec != null) {
      accountrec.setSdData(sdData);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * Unix timestamps are primitive `long`, so the fallback without a slip is 0 rather than null.
   */
  public long getAccountrecTimestampStartUnixTime() {
    if (accountrec != null) {
      return accountrec.getTimestampStartUnixTime();
    }
    return 0;
  }
  
  public void setAccountrecTimestampStartUnixTime(long timestampStartUnixTime) {
    if (accountrec != null) {
      accountrec.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public long getAccountrecTimestampEndUnixTime() {
    if (accountrec != null) {
      return accountrec.getTimestampEndUnixTime();
    }
    return 0;
  }
  
  public void setAccountrecTimestampEndUnixTime(long timestampEndUnixTime) {
    if (accountrec != null) {
      accountrec.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  public String getAccountrecSdQr() {
    if (accountrec != null) {
      return accountrec.getSdQr();
    }
    return null;
  }
  
  public void setAccountrecSdQr(String sdQr) {
    if (accountrec != null) {
      accountrec.setSdQr(sdQr);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * Assigns the export reference that `opnfilter` tests with IsNull. Unlike the field setters it
   * has no null check, so it throws `NullPointerException` when no slip is held. A null argument
   * passes the cast and is handed to the slip as is.
   */
  public void setAccountrecExport(IDto export) {
    accountrec.setExport((ExportAccountingDto) export);
  }
  
  /**
   * The status index is a separate integer property and is not derived here from
   * `getAccountrecStatus`.
   */
  public int getAccountrecStatusIndex() {
    if (accountrec != null) {
      return accountrec.getStatusIndex();
    }
    return 0;
  }
  
  public void setAccountrecStatusIndex(int statusIndex) {
    if (accountrec != null) {
      accountrec.setStatusIndex(statusIndex);
    } else {
      log.debug("accountrecService is null!");
    }
  }
  
  /**
   * Replaces the held slip and announces the change. When a state machine is attached and the
   * selection really changes, it first sends the "onSele" trigger, then stores the slip, then
   * fires "accountrec" either at once or through the queue.
   */
  public void setAccountrec(IDto accountrec) {
    // Traces of the trigger test: null before and null now sends nothing; null before and a slip
    // now sends the trigger; a slip before and null now sends it unless that slip's equals accepts
    // null; two slips send it only when equals returns false. A non-`CashSlipDto` argument throws
    // `ClassCastException` before the field changes.
    if (statemachine != null && (this.accountrec != null || accountrec != null) && ((this.accountrec == null 
    	|| !this.accountrec.equals((CashSlipDto) accountrec)))) {
		// The trigger is raised before the field is replaced, so it precedes both the assignment
		// and the property change below.
		statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSele"));
    }
    // Logged before the swap, so the line shows both the outgoing and the incoming slip. SLF4J
    // formats the placeholders only when debug is enabled.
    log.debug("firePropertyChange(\"accountrec\",{},{}", this.accountrec, (CashSlipDto) accountrec);
    CashSlipDto old = this.accountrec;
    // The field is replaced synchronously, so the getters see the new slip at once even when the
    // property change is only queued.
    this.accountrec = (CashSlipDto) accountrec;
    // The Runnable captures `old` and the incoming argument. A queued event that runs later still
    // carries the pair from this call, even if the field has changed again by then.
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("accountrec", old, accountrec);
        log.debug("firePropertyChange(\"accountrec\",{},{} - done ", old, accountrec);
      }
    };
    // In async mode the event goes onto the inherited `queue`, and any exception appears wherever
    // that queue is drained. In sync mode it runs here, and an exception from a listener is logged
    // as a warning and swallowed, so it does not propagate out of the setter.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves the slip through the `IDTOService` stored under "accountrec", reloads it, and passes the
   * reloaded instance to `setAccountrec`, so the held slip and the event both reflect the stored
   * state. A missing service entry gives null and a `NullPointerException`. A
   * `DtoServiceException` from `update` stops the method before the reload.
   */
  public void updateAccountrec(IDto accountrec) throws DtoServiceException {
    ((IDTOService) dtoServices.get("accountrec")).update((CashSlipDto) accountrec);
    CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("accountrec")).reload((CashSlipDto) accountrec);
    setAccountrec(dto);
  }
  
  /**
   * Replaces the held slip with a freshly loaded instance. Edits made through the field setters
   * and not yet saved no longer show through the getters. The replacement goes through
   * `setAccountrec`, so the trigger rule applies here too.
   */
  public void reloadAccountrec(IDto accountrec) throws DtoServiceException {
    CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("accountrec")).reload((CashSlipDto) accountrec);
    setAccountrec(dto);
  }
  
  /**
   * Deletes through the service but leaves the field alone, so the getters keep showing the
   * deleted slip until a setter replaces it.
   */
  public void deleteAccountrec(IDto accountrec) throws DtoServiceException {
    ((IDTOService) dtoServices.get("accountrec")).delete((CashSlipDto) accountrec);
  }
  
  /**
   * Returns the held accounting record as `IDto`, or null when none is held.
   */
  public IDto getAccrecupd() {
    return accrecupd;
  }
  
  /**
   * No null check, so it throws `NullPointerException` when no accounting record is held.
   */
  public String getAccrecupdId() {
    return accrecupd.getId();
  }
  
  //FirmaNr
  public String getAccrecupdFirmaNr() {
    // The accounting record getters follow the same fallback rule as the slip getters. When no
    // record is held, their setters log "accrecupdService is null!".
    if (accrecupd != null) {
      return accrecupd.getFirmaNr();
    }
    return null;
  }
  
  public void setAccrecupdFirmaNr(String firmaNr) {
    if (accrecupd != null) {
      accrecupd.setFirmaNr(firmaNr);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Belegart
  public String getAccrecupdBelegart() {
    // Document fields such as this one are plain Strings here, even where the name suggests a
    // number or a date. Format and validation are left to the DTO and its consumers.
    if (accrecupd != null) {
      return accrecupd.getBelegart();
    }
    return null;
  }
  
  public void setAccrecupdBelegart(String belegart) {
    if (accrecupd != null) {
      accrecupd.setBelegart(belegart);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Belegnummer
  public String getAccrecupdBelegnummer() {
    if (accrecupd != null) {
      return accrecupd.getBelegnummer();
    }
    return null;
  }
  
  public void setAccrecupdBelegnummer(String belegnummer) {
    if (accrecupd != null) {
      accrecupd.setBelegnummer(belegnummer);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Referenznummer
  public String getAccrecupdReferenznummer() {
    if (accrecupd != null) {
      return accrecupd.getReferenznummer();
    }
    return null;
  }
  
  public void setAccrecupdReferenznummer(String referenznummer) {
    if (accrecupd != null) {
      accrecupd.setReferenznummer(referenznummer);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Belegdatum
  public String getAccrecupdBelegdatum() {
    // The document date is stored as a String, unlike the `now` timestamp of the same record,
    // which is converted to a Joda `DateTime` in `getAccrecupdNow`.
    if (accrecupd != null) {
      return accrecupd.getBelegdatum();
    }
    return null;
  }
  
  public void setAccrecupdBelegdatum(String belegdatum) {
    if (accrecupd != null) {
      accrecupd.setBelegdatum(belegdatum);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Belegwaehrung
  public String getAccrecupdBelegwaehrung() {
    if (accrecupd != null) {
      return accrecupd.getBelegwaehrung();
    }
    return null;
  }
  
  public void setAccrecupdBelegwaehrung(String belegwaehrung) {
    if (accrecupd != null) {
      accrecupd.setBelegwaehrung(belegwaehrung);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //BruttoErfassung
  public String getAccrecupdBruttoErfassung() {
    if (accrecupd != null) {
      return accrecupd.getBruttoErfassung();
    }
    return null;
  }
  
  public void setAccrecupdBruttoErfassung(String bruttoErfassung) {
    if (accrecupd != null) {
      accrecupd.setBruttoErfassung(bruttoErfassung);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Buchungstext
  public String getAccrecupdBuchungstext() {
    if (accrecupd != null) {
      return accrecupd.getBuchungstext();
    }
    return null;
  }
  
  public void setAccrecupdBuchungstext(String buchungstext) {
    if (accrecupd != null) {
      accrecupd.setBuchungstext(buchungstext);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //ArchivNr
  public String getAccrecupdArchivNr() {
    if (accrecupd != null) {
      return accrecupd.getArchivNr();
    }
    return null;
  }
  
  public void setAccrecupdArchivNr(String archivNr) {
    if (accrecupd != null) {
      accrecupd.setArchivNr(archivNr);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Buchungsschluessel
  public String getAccrecupdBuchungsschluessel() {
    if (accrecupd != null) {
      return accrecupd.getBuchungsschluessel();
    }
    return null;
  }
  
  public void setAccrecupdBuchungsschluessel(String buchungsschluessel) {
    if (accrecupd != null) {
      accrecupd.setBuchungsschluessel(buchungsschluessel);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Kontonummer
  public String getAccrecupdKontonummer() {
    if (accrecupd != null) {
      return accrecupd.getKontonummer();
    }
    return null;
  }
  
  public void setAccrecupdKontonummer(String kontonummer) {
    if (accrecupd != null) {
      accrecupd.setKontonummer(kontonummer);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Betrag
  public double getAccrecupdBetrag() {
    // The amount is a primitive `double`, so no null is ever returned. Without a record the result
    // is 0.0.
    if (accrecupd != null) {
      return accrecupd.getBetrag();
    }
    return 0.0;
  }
  
  public void setAccrecupdBetrag(double betrag) {
    if (accrecupd != null) {
      accrecupd.setBetrag(betrag);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Steuerschluessel
  public String getAccrecupdSteuerschluessel() {
    if (accrecupd != null) {
      return accrecupd.getSteuerschluessel();
    }
    return null;
  }
  
  public void setAccrecupdSteuerschluessel(String steuerschluessel) {
    if (accrecupd != null) {
      accrecupd.setSteuerschluessel(steuerschluessel);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Positionstext
  public String getAccrecupdPositionstext() {
    if (accrecupd != null) {
      return accrecupd.getPositionstext();
    }
    return null;
  }
  
  public void setAccrecupdPositionstext(String positionstext) {
    if (accrecupd != null) {
      accrecupd.setPositionstext(positionstext);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //OpNr
  public String getAccrecupdOpNr() {
    if (accrecupd != null) {
      return accrecupd.getOpNr();
    }
    return null;
  }
  
  public void setAccrecupdOpNr(String opNr) {
    if (accrecupd != null) {
      accrecupd.setOpNr(opNr);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //OpText
  public String getAccrecupdOpText() {
    if (accrecupd != null) {
      return accrecupd.getOpText();
    }
    return null;
  }
  
  public void setAccrecupdOpText(String opText) {
    if (accrecupd != null) {
      accrecupd.setOpText(opText);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Kostenart
  public String getAccrecupdKostenart() {
    if (accrecupd != null) {
      return accrecupd.getKostenart();
    }
    return null;
  }
  
  public void setAccrecupdKostenart(String kostenart) {
    if (accrecupd != null) {
      accrecupd.setKostenart(kostenart);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Kostenstelle
  public String getAccrecupdKostenstelle() {
    if (accrecupd != null) {
      return accrecupd.getKostenstelle();
    }
    return null;
  }
  
  public void setAccrecupdKostenstelle(String kostenstelle) {
    if (accrecupd != null) {
      accrecupd.setKostenstelle(kostenstelle);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Nettobetrag
  public double getAccrecupdNettobetrag() {
    // The net amount is read independently of `getAccrecupdBetrag` and `getAccrecupdSteuerbetrag`.
    // Nothing here checks that net plus tax equals the amount.
    if (accrecupd != null) {
      return accrecupd.getNettobetrag();
    }
    return 0.0;
  }
  
  public void setAccrecupdNettobetrag(double nettobetrag) {
    if (accrecupd != null) {
      accrecupd.setNettobetrag(nettobetrag);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //Steuerbetrag
  public double getAccrecupdSteuerbetrag() {
    if (accrecupd != null) {
      return accrecupd.getSteuerbetrag();
    }
    return 0.0;
  }
  
  public void setAccrecupdSteuerbetrag(double steuerbetrag) {
    if (accrecupd != null) {
      accrecupd.setSteuerbetrag(steuerbetrag);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //locked
  public boolean getAccrecupdLocked() {
    // Returns false when no record is held, which cannot be told apart from an unlocked record.
    if (accrecupd != null) {
      return accrecupd.getLocked();
    }
    return false;
  }
  
  public void setAccrecupdLocked(boolean locked) {
    if (accrecupd != null) {
      accrecupd.setLocked(locked);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //exported
  public boolean getAccrecupdExported() {
    // This exported flag belongs to the accounting record and is independent of the slip's
    // exported flag and of the record's export reference set by `setAccrecupdExport`.
    if (accrecupd != null) {
      return accrecupd.getExported();
    }
    return false;
  }
  
  public void setAccrecupdExported(boolean exported) {
    if (accrecupd != null) {
      accrecupd.setExported(exported);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  /**
   * Casts to `CashPositionDto` and writes into the record with no null check, so it needs a held
   * record.
   */
  public void setAccrecupdPos(IDto pos) {
    accrecupd.setPos((CashPositionDto) pos);
  }
  
  /**
   * Links the record to a slip. It needs a held record, and the argument must be a `CashSlipDto`
   * or null.
   */
  public void setAccrecupdSlip(IDto slip) {
    accrecupd.setSlip((CashSlipDto) slip);
  }
  
  //runningno
  public int getAccrecupdRunningno() {
    // The running number is a primitive `int` with fallback 0. Nothing in this class assigns
    // consecutive numbers.
    if (accrecupd != null) {
      return accrecupd.getRunningno();
    }
    return 0;
  }
  
  public void setAccrecupdRunningno(int runningno) {
    if (accrecupd != null) {
      accrecupd.setRunningno(runningno);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //ordering
  public String getAccrecupdOrdering() {
    // The ordering is stored as a String, so any sorting on it is textual; for example, "10" sorts
    // before "9".
    if (accrecupd != null) {
      return accrecupd.getOrdering();
    }
    return null;
  }
  
  public void setAccrecupdOrdering(String ordering) {
    if (accrecupd != null) {
      accrecupd.setOrdering(ordering);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  //groupKey
  public int getAccrecupdGroupKey() {
    // The group key is a primitive `int` with fallback 0, passed through unchanged.
    if (accrecupd != null) {
      return accrecupd.getGroupKey();
    }
    return 0;
  }
  
  public void setAccrecupdGroupKey(int groupKey) {
    if (accrecupd != null) {
      accrecupd.setGroupKey(groupKey);
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  /**
   * Uses the same Joda wrapping as `getAccountrecNow`: a held record with a null date yields the
   * current instant.
   */
  public DateTime getAccrecupdNow() {
    if (accrecupd != null) {
      return new DateTime(accrecupd.getNow());
    }
    return null;
  }
  
  /**
   * A null argument throws at `toDate` when a record is held, and is ignored except for the debug
   * line when none is.
   */
  public void setAccrecupdNow(DateTime now) {
    if (accrecupd != null) {
      accrecupd.setNow(now.toDate());
    } else {
      log.debug("accrecupdService is null!");
    }
  }
  
  /**
   * Links the record to an export header and needs a held record. A wrong type throws
   * `ClassCastException` at the cast.
   */
  public void setAccrecupdExport(IDto export) {
    accrecupd.setExport((ExportAccountingDto) export);
  }
  
  /**
   * Unlike `setAccountrec` and `setExportsel`, this setter sends no state machine trigger. It
   * stores the record and fires "accrecupd" either at once or through the queue, depending on
   * `fireAsync`.
   */
  public void setAccrecupd(IDto accrecupd) {
    
    log.debug("firePropertyChange(\"accrecupd\",{},{}", this.accrecupd, (AccountingRecordDto) accrecupd);
    AccountingRecordDto old = this.accrecupd;
    this.accrecupd = (AccountingRecordDto) accrecupd;
    // Captures the old and new record for the event. When the event is queued, it still reports
    // this call's pair.
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("accrecupd", old, accrecupd);
        log.debug("firePropertyChange(\"accrecupd\",{},{} - done ", old, accrecupd);
      }
    };
    // Same notification split as the other setters. A queued event runs wherever the inherited
    // queue is drained; a direct run logs and swallows any exception.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "accrecupd", then reloads and re-selects the result.
   * The held record afterwards is the reloaded instance, not the argument.
   */
  public void updateAccrecupd(IDto accrecupd) throws DtoServiceException {
    ((IDTOService) dtoServices.get("accrecupd")).update((AccountingRecordDto) accrecupd);
    AccountingRecordDto dto = (AccountingRecordDto) ((IDTOService) dtoServices.get("accrecupd")).reload((AccountingRecordDto) accrecupd);
    setAccrecupd(dto);
  }
  
  /**
   * Reloads by way of the service and replaces the held record, so unsaved field edits disappear
   * from the getters.
   */
  public void reloadAccrecupd(IDto accrecupd) throws DtoServiceException {
    AccountingRecordDto dto = (AccountingRecordDto) ((IDTOService) dtoServices.get("accrecupd")).reload((AccountingRecordDto) accrecupd);
    setAccrecupd(dto);
  }
  
  /**
   * Deletes the record in the service only; the held reference stays until `setAccrecupd` is
   * called again.
   */
  public void deleteAccrecupd(IDto accrecupd) throws DtoServiceException {
    ((IDTOService) dtoServices.get("accrecupd")).delete((AccountingRecordDto) accrecupd);
  }
  
  /**
   * Returns the selected export header, or null; `setExportsel` is the only method that changes
   * it.
   */
  public IDto getExportsel() {
    return exportsel;
  }
  
  /**
   * Throws `NullPointerException` when no export header is selected, since the id is read without
   * a check.
   */
  public String getExportselId() {
    return exportsel.getId();
  }
  
  //Filename
  public String getExportselFilename() {
    // The export header getters return null, 0 or a null `DateTime` when nothing is selected.
    // Their setters then log "exportselService is null!" and drop the value.
    if (exportsel != null) {
      return exportsel.getFilename();
    }
    return null;
  }
  
  public void setExportselFilename(String filename) {
    if (exportsel != null) {
      exportsel.setFilename(filename);
    } else {
      log.debug("exportselService is null!");
    }
  }
  
  //TimeOf
  public DateTime getExportselTimeOf() {
    // Joda wrapping as elsewhere: a selected header whose time is null yields the current instant
    // rather than null.
    if (exportsel != null) {
      return new DateTime(exportsel.getTimeOf());
    }
    return null;
  }
  
  /**
   * A null `DateTime` throws at `toDate` when a header is selected; with no header, only the debug
   * line is written.
   */
  public void setExportselTimeOf(DateTime timeOf) {
    if (exportsel != null) {
      exportsel.setTimeOf(timeOf.toDate());
    } else {
      log.debug("exportselService is null!");
    }
  }
  
  //Num
  public int getExportselNum() {
    // The header number is a primitive `int`; 0 stands both for a header numbered 0 and for no
    // selection.
    if (exportsel != null) {
      return exportsel.getNum();
    }
    return 0;
  }
  
  public void setExportselNum(int num) {
    if (exportsel != null) {
      exportsel.setNum(num);
    } else {
      log.debug("exportselService is null!");
    }
  }
  
  //FirmaNr
  public String getExportselFirmaNr() {
    if (exportsel != null) {
      return exportsel.getFirmaNr();
    }
    return null;
  }
  
  public void setExportselFirmaNr(String firmaNr) {
    if (exportsel != null) {
      exportsel.setFirmaNr(firmaNr);
    } else {
      log.debug("exportselService is null!");
    }
  }
  
  //NofRows
  public int getExportselNofRows() {
    // The row count is stored, not counted. Nothing here counts the records belonging to the
    // export.
    if (exportsel != null) {
      return exportsel.getNofRows();
    }
    return 0;
  }
  
  public void setExportselNofRows(int nofRows) {
    if (exportsel != null) {
      exportsel.setNofRows(nofRows);
    } else {
      log.debug("exportselService is null!");
    }
  }
  
  /**
   * Casts to `CashSlipDto` and writes into the selected header without a null check, so a header
   * must be selected.
   */
  public void setExportselSlip(IDto slip) {
    exportsel.setSlip((CashSlipDto) slip);
  }
  
  /**
   * Selection setter for export headers. It uses the same change test as `setAccountrec`, but
   * sends the "onSelection" trigger, then stores the header and fires "exportsel".
   */
  public void setExportsel(IDto exportsel) {
    if (statemachine != null && (this.exportsel != null || exportsel != null) && ((this.exportsel == null 
    	|| !this.exportsel.equals((ExportAccountingDto) exportsel)))) {
      // The trigger goes out before the field is replaced and before any property change is fired
      // or queued.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
    }
    
    log.debug("firePropertyChange(\"exportsel\",{},{}", this.exportsel, (ExportAccountingDto) exportsel);
    ExportAccountingDto old = this.exportsel;
    this.exportsel = (ExportAccountingDto) exportsel;
    // Captures the old and new header. With async firing, the queued event still reports this
    // call's pair even if a later call has already replaced the field.
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("exportsel", old, exportsel);
        log.debug("firePropertyChange(\"exportsel\",{},{} - done ", old, exportsel);
      }
    };
    // The queue or direct-run choice follows `fireAsync` as set by `init`. In direct mode, a
    // listener exception is logged and does not reach the caller.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Uses the service stored under "exportsel". Because the reloaded instance goes back through
   * `setExportsel`, the "onSelection" trigger is sent whenever that instance is not equal to the
   * held one.
   */
  public void updateExportsel(IDto exportsel) throws DtoServiceException {
    ((IDTOService) dtoServices.get("exportsel")).update((ExportAccountingDto) exportsel);
    ExportAccountingDto dto = (ExportAccountingDto) ((IDTOService) dtoServices.get("exportsel")).reload((ExportAccountingDto) exportsel);
    setExportsel(dto);
  }
  
  /**
   * Re-selects the freshly loaded header through `setExportsel`, so the same trigger rule applies
   * as for a normal selection.
   */
  public void reloadExportsel(IDto exportsel) throws DtoServiceException {
    ExportAccountingDto dto = (ExportAccountingDto) ((IDTOService) dtoServices.get("exportsel")).reload((ExportAccountingDto) exportsel);
    setExportsel(dto);
  }
  
  /**
   * Deletes through the service and keeps the stale reference in `exportsel`.
   */
  public void deleteExportsel(IDto exportsel) throws DtoServiceException {
    ((IDTOService) dtoServices.get("exportsel")).delete((ExportAccountingDto) exportsel);
  }
  
  /**
   * Holds the same DTO type as `exportsel` in a separate slot. The two slots are set
   * independently, and this one sends no state machine trigger.
   */
  public IDto getAccountexport() {
    return accountexport;
  }
  
  /**
   * No null check; it needs a held export header in this slot.
   */
  public String getAccountexportId() {
    return accountexport.getId();
  }
  
  //Filename
  public String getAccountexportFilename() {
    // The field getters of this slot read only `accountexport`, never `exportsel`, even when both
    // hold the same type.
    if (accountexport != null) {
      return accountexport.getFilename();
    }
    return null;
  }
  
  public void setAccountexportFilename(String filename) {
    if (accountexport != null) {
      accountexport.setFilename(filename);
    } else {
      log.debug("accountexportService is null!");
    }
  }
  
  //TimeOf
  public DateTime getAccountexportTimeOf() {
    // Same Joda conversion as `getExportselTimeOf`, with null returned when the slot is empty.
    if (accountexport != null) {
      return new DateTime(accountexport.getTimeOf());
    }
    return null;
  }
  
  public void setAccountexportTimeOf(DateTime timeOf) {
    if (accountexport != null) {
      accountexport.setTimeOf(timeOf.toDate());
    } else {
      log.debug("accountexportService is null!");
    }
  }
  
  //Num
  public int getAccountexportNum() {
    // The number falls back to 0 when the slot is empty.
    if (accountexport != null) {
      return accountexport.getNum();
    }
    return 0;
  }
  
  public void setAccountexportNum(int num) {
    if (accountexport != null) {
      accountexport.setNum(num);
    } else {
      log.debug("accountexportService is null!");
    }
  }
  
  //FirmaNr
  public String getAccountexportFirmaNr() {
    if (accountexport != null) {
      return accountexport.getFirmaNr();
    }
    return null;
  }
  
  public void setAccountexportFirmaNr(String firmaNr) {
    if (accountexport != null) {
      accountexport.setFirmaNr(firmaNr);
    } else {
      log.debug("accountexportService is null!");
    }
  }
  
  //NofRows
  public int getAccountexportNofRows() {
    if (accountexport != null) {
      return accountexport.getNofRows();
    }
    return 0;
  }
  
  public void setAccountexportNofRows(int nofRows) {
    if (accountexport != null) {
      accountexport.setNofRows(nofRows);
    } else {
      log.debug("accountexportService is null!");
    }
  }
  
  /**
   * Needs a held header in this slot; the argument is cast to `CashSlipDto`.
   */
  public void setAccountexportSlip(IDto slip) {
    accountexport.setSlip((CashSlipDto) slip);
  }
  
  /**
   * Stores the header and fires "accountexport" without asking the state machine, even when the
   * value changes.
   */
  public void setAccountexport(IDto accountexport) {
    
    log.debug("firePropertyChange(\"accountexport\",{},{}", this.accountexport, (ExportAccountingDto) accountexport);
    ExportAccountingDto old = this.accountexport;
    this.accountexport = (ExportAccountingDto) accountexport;
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("accountexport", old, accountexport);
        log.debug("firePropertyChange(\"accountexport\",{},{} - done ", old, accountexport);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Uses the service stored under "accountexport", which may be a different entry from the one
   * under "exportsel" even though both serve `ExportAccountingDto`.
   */
  public void updateAccountexport(IDto accountexport) throws DtoServiceException {
    ((IDTOService) dtoServices.get("accountexport")).update((ExportAccountingDto) accountexport);
    ExportAccountingDto dto = (ExportAccountingDto) ((IDTOService) dtoServices.get("accountexport")).reload((ExportAccountingDto) accountexport);
    setAccountexport(dto);
  }
  
  /**
   * Reloads and re-selects into this slot only; `exportsel` is not touched.
   */
  public void reloadAccountexport(IDto accountexport) throws DtoServiceException {
    ExportAccountingDto dto = (ExportAccountingDto) ((IDTOService) dtoServices.get("accountexport")).reload((ExportAccountingDto) accountexport);
    setAccountexport(dto);
  }
  
  /**
   * Removes the header through the service stored under "accountexport" and keeps the field as it
   * was.
   */
  public void deleteAccountexport(IDto accountexport) throws DtoServiceException {
    ((IDTOService) dtoServices.get("accountexport")).delete((ExportAccountingDto) accountexport);
  }
  
  /**
   * Second `CashSlipDto` slot, separate from `accountrec`. Its setter sends no trigger, so
   * changing it does not notify the state machine.
   */
  public IDto getCashslip() {
    return cashslip;
  }
  
  /**
   * No null check; it throws when the slot is empty.
   */
  public String getCashslipId() {
    return cashslip.getId();
  }
  
  //current day
  public String getCashslipCurrentDay() {
    // The slip getters in this slot mirror those of `accountrec` field for field, with the same
    // fallbacks, but read only `cashslip`.
    if (cashslip != null) {
      return cashslip.getCurrentDay();
    }
    return null;
  }
  
  /**
   * A dropped write without a slip is reported as "cashslipService is null!". The value is lost
   * rather than kept for a later slip.
   */
  public void setCashslipCurrentDay(String currentDay) {
    if (cashslip != null) {
      cashslip.setCurrentDay(currentDay);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * The Joda wrapping gives the current instant when the slip's date is null, and null only when
   * no slip is held.
   */
  public DateTime getCashslipNow() {
    if (cashslip != null) {
      return new DateTime(cashslip.getNow());
    }
    return null;
  }
  
  public void setCashslipNow(DateTime now) {
    if (cashslip != null) {
      cashslip.setNow(now.toDate());
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //cashier
  public String getCashslipCashier() {
    if (cashslip != null) {
      return cashslip.getCashier();
    }
    return null;
  }
  
  public void setCashslipCashier(String cashier) {
    if (cashslip != null) {
      cashslip.setCashier(cashier);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //total
  public Double getCashslipTotal() {
    // The 0.0 fallback and a real zero total look the same. Check `getCashslip` when the
    // difference matters.
    if (cashslip != null) {
      return cashslip.getTotal();
    }
    return 0.0;
  }
  
  public void setCashslipTotal(Double total) {
    if (cashslip != null) {
      cashslip.setTotal(total);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //weight
  public double getCashslipWeight() {
    if (cashslip != null) {
      return cashslip.getWeight();
    }
    return 0.0;
  }
  
  public void setCashslipWeight(double weight) {
    if (cashslip != null) {
      cashslip.setWeight(weight);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //serial
  public long getCashslipSerial() {
    if (cashslip != null) {
      return cashslip.getSerial();
    }
    return 0;
  }
  
  public void setCashslipSerial(long serial) {
    if (cashslip != null) {
      cashslip.setSerial(serial);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //payed
  public boolean getCashslipPayed() {
    // Returns false without a slip, the same value an unpaid slip gives.
    if (cashslip != null) {
      return cashslip.getPayed();
    }
    return false;
  }
  
  public void setCashslipPayed(boolean payed) {
    if (cashslip != null) {
      cashslip.setPayed(payed);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //printed
  public boolean getCashslipPrinted() {
    if (cashslip != null) {
      return cashslip.getPrinted();
    }
    return false;
  }
  
  public void setCashslipPrinted(boolean printed) {
    if (cashslip != null) {
      cashslip.setPrinted(printed);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //exported
  public boolean getCashslipExported() {
    // The boolean exported flag is independent of the export reference set by `setCashslipExport`.
    if (cashslip != null) {
      return cashslip.getExported();
    }
    return false;
  }
  
  public void setCashslipExported(boolean exported) {
    if (cashslip != null) {
      cashslip.setExported(exported);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //accounting
  public boolean getCashslipAccounting() {
    if (cashslip != null) {
      return cashslip.getAccounting();
    }
    return false;
  }
  
  public void setCashslipAccounting(boolean accounting) {
    if (cashslip != null) {
      cashslip.setAccounting(accounting);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //tax included
  public boolean getCashslipTaxIncluded() {
    if (cashslip != null) {
      return cashslip.getTaxIncluded();
    }
    return false;
  }
  
  public void setCashslipTaxIncluded(boolean taxIncluded) {
    if (cashslip != null) {
      cashslip.setTaxIncluded(taxIncluded);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //rebate
  public Double getCashslipRebate() {
    if (cashslip != null) {
      return cashslip.getRebate();
    }
    return 0.0;
  }
  
  public void setCashslipRebate(Double rebate) {
    if (cashslip != null) {
      cashslip.setRebate(rebate);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * Needs a held slip in this slot, and the argument must be a `CashPositionDto` or null.
   */
  public void addToCashslipPassedon(IDto passedon) {
    cashslip.addToPassedon((CashPositionDto) passedon);
  }
  
  public void removeFromCashslipPassedon(IDto passedon) {
    cashslip.removeFromPassedon((CashPositionDto) passedon);
  }
  
  /**
   * Adds to the positions collection rather than the passed-on one. It has the same preconditions
   * as `addToCashslipPassedon`.
   */
  public void addToCashslipPositions(IDto positions) {
    cashslip.addToPositions((CashPositionDto) positions);
  }
  
  public void removeFromCashslipPositions(IDto positions) {
    cashslip.removeFromPositions((CashPositionDto) positions);
  }
  
  //taxDate
  public Date getCashslipTaxDate() {
    // Returns the slip's `Date` as is, not wrapped in Joda.
    if (cashslip != null) {
      return cashslip.getTaxDate();
    }
    return null;
  }
  
  public void setCashslipTaxDate(Date taxDate) {
    if (cashslip != null) {
      cashslip.setTaxDate(taxDate);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //status
  public CashSlipState getCashslipStatus() {
    // Null without a slip, so a caller switching on the result must handle null first.
    if (cashslip != null) {
      return cashslip.getStatus();
    }
    return null;
  }
  
  public void setCashslipStatus(CashSlipState status) {
    if (cashslip != null) {
      cashslip.setStatus(status);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //receipt
  public int getCashslipReceipt() {
    if (cashslip != null) {
      return cashslip.getReceipt();
    }
    return 0;
  }
  
  public void setCashslipReceipt(int receipt) {
    if (cashslip != null) {
      cashslip.setReceipt(receipt);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //transferState
  public int getCashslipTransferState() {
    if (cashslip != null) {
      return cashslip.getTransferState();
    }
    return 0;
  }
  
  public void setCashslipTransferState(int transferState) {
    if (cashslip != null) {
      cashslip.setTransferState(transferState);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public boolean getCashslipChargeLicences() {
    if (cashslip != null) {
      return cashslip.getChargeLicences();
    }
    return false;
  }
  
  public void setCashslipChargeLicences(boolean chargeLicences) {
    if (cashslip != null) {
      cashslip.setChargeLicences(chargeLicences);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //ext
  public String getCashslipExtClass() {
    if (cashslip != null) {
      return cashslip.getExtClass();
    }
    return null;
  }
  
  public void setCashslipExtClass(String extClass) {
    if (cashslip != null) {
      cashslip.setExtClass(extClass);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  //tax
  public double getCashslipTaxRate_1() {
    // Band 1 of the five tax bands in this slot. As for `accountrec`, rate, tax, sum, net and
    // total are stored separately and never recomputed here.
    if (cashslip != null) {
      return cashslip.getTaxRate_1();
    }
    return 0.0;
  }
  
  public void setCashslipTaxRate_1(double taxRate_1) {
    if (cashslip != null) {
      cashslip.setTaxRate_1(taxRate_1);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTax_1() {
    if (cashslip != null) {
      return cashslip.getTaxTax_1();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTax_1(Double taxTax_1) {
    if (cashslip != null) {
      cashslip.setTaxTax_1(taxTax_1);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxSum_1() {
    if (cashslip != null) {
      return cashslip.getTaxSum_1();
    }
    return 0.0;
  }
  
  public void setCashslipTaxSum_1(Double taxSum_1) {
    if (cashslip != null) {
      cashslip.setTaxSum_1(taxSum_1);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxNet_1() {
    if (cashslip != null) {
      return cashslip.getTaxNet_1();
    }
    return 0.0;
  }
  
  public void setCashslipTaxNet_1(Double taxNet_1) {
    if (cashslip != null) {
      cashslip.setTaxNet_1(taxNet_1);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTot_1() {
    if (cashslip != null) {
      return cashslip.getTaxTot_1();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTot_1(Double taxTot_1) {
    if (cashslip != null) {
      cashslip.setTaxTot_1(taxTot_1);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public double getCashslipTaxRate_2() {
    if (cashslip != null) {
      return cashslip.getTaxRate_2();
    }
    return 0.0;
  }
  
  public void setCashslipTaxRate_2(double taxRate_2) {
    if (cashslip != null) {
      cashslip.setTaxRate_2(taxRate_2);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxSum_2() {
    if (cashslip != null) {
      return cashslip.getTaxSum_2();
    }
    return 0.0;
  }
  
  public void setCashslipTaxSum_2(Double taxSum_2) {
    if (cashslip != null) {
      cashslip.setTaxSum_2(taxSum_2);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTax_2() {
    if (cashslip != null) {
      return cashslip.getTaxTax_2();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTax_2(Double taxTax_2) {
    if (cashslip != null) {
      cashslip.setTaxTax_2(taxTax_2);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxNet_2() {
    if (cashslip != null) {
      return cashslip.getTaxNet_2();
    }
    return 0.0;
  }
  
  public void setCashslipTaxNet_2(Double taxNet_2) {
    if (cashslip != null) {
      cashslip.setTaxNet_2(taxNet_2);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTot_2() {
    if (cashslip != null) {
      return cashslip.getTaxTot_2();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTot_2(Double taxTot_2) {
    if (cashslip != null) {
      cashslip.setTaxTot_2(taxTot_2);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public double getCashslipTaxRate_3() {
    if (cashslip != null) {
      return cashslip.getTaxRate_3();
    }
    return 0.0;
  }
  
  public void setCashslipTaxRate_3(double taxRate_3) {
    if (cashslip != null) {
      cashslip.setTaxRate_3(taxRate_3);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxSum_3() {
    if (cashslip != null) {
      return cashslip.getTaxSum_3();
    }
    return 0.0;
  }
  
  public void setCashslipTaxSum_3(Double taxSum_3) {
    if (cashslip != null) {
      cashslip.setTaxSum_3(taxSum_3);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTax_3() {
    if (cashslip != null) {
      return cashslip.getTaxTax_3();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTax_3(Double taxTax_3) {
    if (cashslip != null) {
      cashslip.setTaxTax_3(taxTax_3);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxNet_3() {
    if (cashslip != null) {
      return cashslip.getTaxNet_3();
    }
    return 0.0;
  }
  
  public void setCashslipTaxNet_3(Double taxNet_3) {
    if (cashslip != null) {
      cashslip.setTaxNet_3(taxNet_3);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTot_3() {
    if (cashslip != null) {
      return cashslip.getTaxTot_3();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTot_3(Double taxTot_3) {
    if (cashslip != null) {
      cashslip.setTaxTot_3(taxTot_3);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public double getCashslipTaxRate_4() {
    if (cashslip != null) {
      return cashslip.getTaxRate_4();
    }
    return 0.0;
  }
  
  public void setCashslipTaxRate_4(double taxRate_4) {
    if (cashslip != null) {
      cashslip.setTaxRate_4(taxRate_4);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxSum_4() {
    if (cashslip != null) {
      return cashslip.getTaxSum_4();
    }
    return 0.0;
  }
  
  public void setCashslipTaxSum_4(Double taxSum_4) {
    if (cashslip != null) {
      cashslip.setTaxSum_4(taxSum_4);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTax_4() {
    if (cashslip != null) {
      return cashslip.getTaxTax_4();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTax_4(Double taxTax_4) {
    if (cashslip != null) {
      cashslip.setTaxTax_4(taxTax_4);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxNet_4() {
    if (cashslip != null) {
      return cashslip.getTaxNet_4();
    }
    return 0.0;
  }
  
  public void setCashslipTaxNet_4(Double taxNet_4) {
    if (cashslip != null) {
      cashslip.setTaxNet_4(taxNet_4);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTot_4() {
    if (cashslip != null) {
      return cashslip.getTaxTot_4();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTot_4(Double taxTot_4) {
    if (cashslip != null) {
      cashslip.setTaxTot_4(taxTot_4);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public double getCashslipTaxRate_5() {
    if (cashslip != null) {
      return cashslip.getTaxRate_5();
    }
    return 0.0;
  }
  
  public void setCashslipTaxRate_5(double taxRate_5) {
    if (cashslip != null) {
      cashslip.setTaxRate_5(taxRate_5);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxSum_5() {
    if (cashslip != null) {
      return cashslip.getTaxSum_5();
    }
    return 0.0;
  }
  
  public void setCashslipTaxSum_5(Double taxSum_5) {
    if (cashslip != null) {
      cashslip.setTaxSum_5(taxSum_5);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTax_5() {
    if (cashslip != null) {
      return cashslip.getTaxTax_5();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTax_5(Double taxTax_5) {
    if (cashslip != null) {
      cashslip.setTaxTax_5(taxTax_5);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxNet_5() {
    if (cashslip != null) {
      return cashslip.getTaxNet_5();
    }
    return 0.0;
  }
  
  public void setCashslipTaxNet_5(Double taxNet_5) {
    if (cashslip != null) {
      cashslip.setTaxNet_5(taxNet_5);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxTot_5() {
    if (cashslip != null) {
      return cashslip.getTaxTot_5();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTot_5(Double taxTot_5) {
    if (cashslip != null) {
      cashslip.setTaxTot_5(taxTot_5);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * Slip-wide totals are stored alongside the bands without being derived from them.
   */
  public Double getCashslipTaxTax() {
    if (cashslip != null) {
      return cashslip.getTaxTax();
    }
    return 0.0;
  }
  
  public void setCashslipTaxTax(Double taxTax) {
    if (cashslip != null) {
      cashslip.setTaxTax(taxTax);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipTaxNet() {
    if (cashslip != null) {
      return cashslip.getTaxNet();
    }
    return 0.0;
  }
  
  public void setCashslipTaxNet(Double taxNet) {
    if (cashslip != null) {
      cashslip.setTaxNet(taxNet);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipNetSum() {
    if (cashslip != null) {
      return cashslip.getNetSum();
    }
    return 0.0;
  }
  
  public void setCashslipNetSum(Double netSum) {
    if (cashslip != null) {
      cashslip.setNetSum(netSum);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipSales() {
    if (cashslip != null) {
      return cashslip.getSales();
    }
    return 0.0;
  }
  
  public void setCashslipSales(Double sales) {
    if (cashslip != null) {
      cashslip.setSales(sales);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipClaims() {
    if (cashslip != null) {
      return cashslip.getClaims();
    }
    return 0.0;
  }
  
  public void setCashslipClaims(Double claims) {
    if (cashslip != null) {
      cashslip.setClaims(claims);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipPostponed() {
    if (cashslip != null) {
      return cashslip.getPostponed();
    }
    return 0.0;
  }
  
  public void setCashslipPostponed(Double postponed) {
    if (cashslip != null) {
      cashslip.setPostponed(postponed);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * The score is stored, not computed from the positions.
   */
  public int getCashslipScore() {
    if (cashslip != null) {
      return cashslip.getScore();
    }
    return 0;
  }
  
  public void setCashslipScore(int score) {
    if (cashslip != null) {
      cashslip.setScore(score);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public int getCashslipUpdcnt() {
    if (cashslip != null) {
      return cashslip.getUpdcnt();
    }
    return 0;
  }
  
  public void setCashslipUpdcnt(int updcnt) {
    if (cashslip != null) {
      cashslip.setUpdcnt(updcnt);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * The first of three payment method and total pairs in this slot. Methods fall back to null,
   * totals to 0.0.
   */
  public String getCashslipPayMeth_1() {
    if (cashslip != null) {
      return cashslip.getPayMeth_1();
    }
    return null;
  }
  
  public void setCashslipPayMeth_1(String payMeth_1) {
    if (cashslip != null) {
      cashslip.setPayMeth_1(payMeth_1);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipPayTot_1() {
    if (cashslip != null) {
      return cashslip.getPayTot_1();
    }
    return 0.0;
  }
  
  public void setCashslipPayTot_1(Double payTot_1) {
    if (cashslip != null) {
      cashslip.setPayTot_1(payTot_1);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipPayMeth_2() {
    if (cashslip != null) {
      return cashslip.getPayMeth_2();
    }
    return null;
  }
  
  public void setCashslipPayMeth_2(String payMeth_2) {
    if (cashslip != null) {
      cashslip.setPayMeth_2(payMeth_2);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipPayTot_2() {
    if (cashslip != null) {
      return cashslip.getPayTot_2();
    }
    return 0.0;
  }
  
  public void setCashslipPayTot_2(Double payTot_2) {
    if (cashslip != null) {
      cashslip.setPayTot_2(payTot_2);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipPayMeth_3() {
    if (cashslip != null) {
      return cashslip.getPayMeth_3();
    }
    return null;
  }
  
  public void setCashslipPayMeth_3(String payMeth_3) {
    if (cashslip != null) {
      cashslip.setPayMeth_3(payMeth_3);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipPayTot_3() {
    if (cashslip != null) {
      return cashslip.getPayTot_3();
    }
    return 0.0;
  }
  
  public void setCashslipPayTot_3(Double payTot_3) {
    if (cashslip != null) {
      cashslip.setPayTot_3(payTot_3);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public Double getCashslipPayRet() {
    if (cashslip != null) {
      return cashslip.getPayRet();
    }
    return 0.0;
  }
  
  public void setCashslipPayRet(Double payRet) {
    if (cashslip != null) {
      cashslip.setPayRet(payRet);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * The signature and the sd* fields are opaque Strings that this class only passes through.
   */
  public String getCashslipSignature() {
    if (cashslip != null) {
      return cashslip.getSignature();
    }
    return null;
  }
  
  public void setCashslipSignature(String signature) {
    if (cashslip != null) {
      cashslip.setSignature(signature);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipArchiveId() {
    if (cashslip != null) {
      return cashslip.getArchiveId();
    }
    return null;
  }
  
  public void setCashslipArchiveId(String archiveId) {
    if (cashslip != null) {
      cashslip.setArchiveId(archiveId);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipBarcode() {
    if (cashslip != null) {
      return cashslip.getBarcode();
    }
    return null;
  }
  
  public void setCashslipBarcode(String barcode) {
    if (cashslip != null) {
      cashslip.setBarcode(barcode);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipSdId() {
    if (cashslip != null) {
      return cashslip.getSdId();
    }
    return null;
  }
  
  public void setCashslipSdId(String sdId) {
    if (cashslip != null) {
      cashslip.setSdId(sdId);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipSdCode() {
    if (cashslip != null) {
      return cashslip.getSdCode();
    }
    return null;
  }
  
  public void setCashslipSdCode(String sdCode) {
    if (cashslip != null) {
      cashslip.setSdCode(sdCode);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipSdCounter() {
    if (cashslip != null) {
      return cashslip.getSdCounter();
    }
    return null;
  }
  
  public void setCashslipSdCounter(String sdCounter) {
    if (cashslip != null) {
      cashslip.setSdCounter(sdCounter);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipSdData() {
    if (cashslip != null) {
      return cashslip.getSdData();
    }
    return null;
  }
  
  public void setCashslipSdData(String sdData) {
    if (cashslip != null) {
      cashslip.setSdData(sdData);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * Primitive `long` timestamps with 0 as the fallback when no slip is held.
   */
  public long getCashslipTimestampStartUnixTime() {
    if (cashslip != null) {
      return cashslip.getTimestampStartUnixTime();
    }
    return 0;
  }
  
  public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
    if (cashslip != null) {
      cashslip.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public long getCashslipTimestampEndUnixTime() {
    if (cashslip != null) {
      return cashslip.getTimestampEndUnixTime();
    }
    return 0;
  }
  
  public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
    if (cashslip != null) {
      cashslip.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  public String getCashslipSdQr() {
    if (cashslip != null) {
      return cashslip.getSdQr();
    }
    return null;
  }
  
  public void setCashslipSdQr(String sdQr) {
    if (cashslip != null) {
      cashslip.setSdQr(sdQr);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * No null check; it needs a held slip. The reference set here is what the "export" IsNull part
   * of `opnfilter` tests.
   */
  public void setCashslipExport(IDto export) {
    cashslip.setExport((ExportAccountingDto) export);
  }
  
  public int getCashslipStatusIndex() {
    if (cashslip != null) {
      return cashslip.getStatusIndex();
    }
    return 0;
  }
  
  public void setCashslipStatusIndex(int statusIndex) {
    if (cashslip != null) {
      cashslip.setStatusIndex(statusIndex);
    } else {
      log.debug("cashslipService is null!");
    }
  }
  
  /**
   * Stores the slip and fires "cashslip" at once or through the queue. No state machine trigger is
   * sent, unlike `setAccountrec` for the same DTO type.
   */
  public void setCashslip(IDto cashslip) {
    
    log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto) cashslip);
    CashSlipDto old = this.cashslip;
    this.cashslip = (CashSlipDto) cashslip;
    // The Runnable keeps this call's old and new value, so a queued event reports the right pair
    // even after later changes.
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("cashslip", old, cashslip);
        log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old, cashslip);
      }
    };
    // With `fireAsync` the event waits in the queue. Otherwise it runs now, and a listener
    // exception is logged and swallowed.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "cashslip", then reloads and stores the result in this
   * slot only.
   */
  public void updateCashslip(IDto cashslip) throws DtoServiceException {
    ((IDTOService) dtoServices.get("cashslip")).update((CashSlipDto) cashslip);
    CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslip")).reload((CashSlipDto) cashslip);
    setCashslip(dto);
  }
  
  /**
   * Replaces the held slip with the stored version, so unsaved setter edits are no longer visible
   * here.
   */
  public void reloadCashslip(IDto cashslip) throws DtoServiceException {
    CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslip")).reload((CashSlipDto) cashslip);
    setCashslip(dto);
  }
  
  /**
   * Deletes through the service; the held slip reference stays until replaced.
   */
  public void deleteCashslip(IDto cashslip) throws DtoServiceException {
    ((IDTOService) dtoServices.get("cashslip")).delete((CashSlipDto) cashslip);
  }
  
  /**
   * Returns the selected cash position, or null.
   */
  public IDto getCashposi() {
    return cashposi;
  }
  
  /**
   * Throws `NullPointerException` when no position is held, since it reads the id without a check.
   */
  public String getCashposiId() {
    return cashposi.getId();
  }
  
  //num
  public int getCashposiNum() {
    // Position getters fall back to 0, 0.0, false or null when no position is held. Their setters
    // log "cashposiService is null!" and drop the value.
    if (cashposi != null) {
      return cashposi.getNum();
    }
    return 0;
  }
  
  public void setCashposiNum(int num) {
    if (cashposi != null) {
      cashposi.setNum(num);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  /**
   * A held position with a null date gives the current instant through Joda's Object constructor,
   * not null.
   */
  public DateTime getCashposiNow() {
    if (cashposi != null) {
      return new DateTime(cashposi.getNow());
    }
    return null;
  }
  
  public void setCashposiNow(DateTime now) {
    if (cashposi != null) {
      cashposi.setNow(now.toDate());
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //quantity
  public Double getCashposiQuantity() {
    // Quantity is a boxed `Double`; the 0.0 fallback applies only without a position.
    if (cashposi != null) {
      return cashposi.getQuantity();
    }
    return 0.0;
  }
  
  public void setCashposiQuantity(Double quantity) {
    if (cashposi != null) {
      cashposi.setQuantity(quantity);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //price
  public Double getCashposiPrice() {
    // The price is read as stored. Nothing here multiplies it by the quantity or applies a rebate.
    if (cashposi != null) {
      return cashposi.getPrice();
    }
    return 0.0;
  }
  
  public void setCashposiPrice(Double price) {
    if (cashposi != null) {
      cashposi.setPrice(price);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //rebate
  public double getCashposiRebate() {
    // The rebate is a primitive `double` here, while the slip-level rebate is a boxed `Double`.
    if (cashposi != null) {
      return cashposi.getRebate();
    }
    return 0.0;
  }
  
  public void setCashposiRebate(double rebate) {
    if (cashposi != null) {
      cashposi.setRebate(rebate);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //points
  public int getCashposiPoints() {
    if (cashposi != null) {
      return cashposi.getPoints();
    }
    return 0;
  }
  
  public void setCashposiPoints(int points) {
    if (cashposi != null) {
      cashposi.setPoints(points);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //pointsNeeded
  public int getCashposiPointsNeeded() {
    if (cashposi != null) {
      return cashposi.getPointsNeeded();
    }
    return 0;
  }
  
  public void setCashposiPointsNeeded(int pointsNeeded) {
    if (cashposi != null) {
      cashposi.setPointsNeeded(pointsNeeded);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //scored
  public int getCashposiScored() {
    if (cashposi != null) {
      return cashposi.getScored();
    }
    return 0;
  }
  
  public void setCashposiScored(int scored) {
    if (cashposi != null) {
      cashposi.setScored(scored);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //scoreScale
  public int getCashposiScoreScale() {
    if (cashposi != null) {
      return cashposi.getScoreScale();
    }
    return 0;
  }
  
  public void setCashposiScoreScale(int scoreScale) {
    if (cashposi != null) {
      cashposi.setScoreScale(scoreScale);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //licenceFee
  public double getCashposiLicenceFee() {
    // The licence fee is stored per position as a primitive `double` and is not summed into the
    // slip here.
    if (cashposi != null) {
      return cashposi.getLicenceFee();
    }
    return 0.0;
  }
  
  public void setCashposiLicenceFee(double licenceFee) {
    if (cashposi != null) {
      cashposi.setLicenceFee(licenceFee);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //amount
  public Double getCashposiAmount() {
    // The amount is stored, not computed from price and quantity in this class.
    if (cashposi != null) {
      return cashposi.getAmount();
    }
    return 0.0;
  }
  
  public void setCashposiAmount(Double amount) {
    if (cashposi != null) {
      cashposi.setAmount(amount);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //tax
  public Double getCashposiTax() {
    if (cashposi != null) {
      return cashposi.getTax();
    }
    return 0.0;
  }
  
  public void setCashposiTax(Double tax) {
    if (cashposi != null) {
      cashposi.setTax(tax);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  /**
   * Needs a held position; the argument is cast to `CashSlipDto`.
   */
  public void setCashposiSlip(IDto slip) {
    cashposi.setSlip((CashSlipDto) slip);
  }
  
  /**
   * Also takes a `CashSlipDto`, the same type as the slip link, but writes to a different
   * reference.
   */
  public void setCashposiShop(IDto shop) {
    cashposi.setShop((CashSlipDto) shop);
  }
  
  /**
   * Adds a `CashPositionSelectionDto` to the position's targets. It needs a held position, and
   * another type throws `ClassCastException`.
   */
  public void addToCashposiTargets(IDto targets) {
    cashposi.addToTargets((CashPositionSelectionDto) targets);
  }
  
  public void removeFromCashposiTargets(IDto targets) {
    cashposi.removeFromTargets((CashPositionSelectionDto) targets);
  }
  
  /**
   * Adds to the source side of the same selection type; targets and source are separate
   * collections.
   */
  public void addToCashposiSource(IDto source) {
    cashposi.addToSource((CashPositionSelectionDto) source);
  }
  
  public void removeFromCashposiSource(IDto source) {
    cashposi.removeFromSource((CashPositionSelectionDto) source);
  }
  
  //kind
  public int getCashposiKind() {
    // The kind is a raw integer that this class does not interpret.
    if (cashposi != null) {
      return cashposi.getKind();
    }
    return 0;
  }
  
  public void setCashposiKind(int kind) {
    if (cashposi != null) {
      cashposi.setKind(kind);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //taxIncluded
  public boolean getCashposiTaxIncluded() {
    if (cashposi != null) {
      return cashposi.getTaxIncluded();
    }
    return false;
  }
  
  public void setCashposiTaxIncluded(boolean taxIncluded) {
    if (cashposi != null) {
      cashposi.setTaxIncluded(taxIncluded);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //rebatecode
  public String getCashposiRebatecode() {
    if (cashposi != null) {
      return cashposi.getRebatecode();
    }
    return null;
  }
  
  public void setCashposiRebatecode(String rebatecode) {
    if (cashposi != null) {
      cashposi.setRebatecode(rebatecode);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //coderebate
  public double getCashposiCoderebate() {
    if (cashposi != null) {
      return cashposi.getCoderebate();
    }
    return 0.0;
  }
  
  public void setCashposiCoderebate(double coderebate) {
    if (cashposi != null) {
      cashposi.setCoderebate(coderebate);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //payfree_id
  public String getCashposiPayfree_id() {
    if (cashposi != null) {
      return cashposi.getPayfree_id();
    }
    return null;
  }
  
  public void setCashposiPayfree_id(String payfree_id) {
    if (cashposi != null) {
      cashposi.setPayfree_id(payfree_id);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //sliprebate
  public Double getCashposiSliprebate() {
    // The slip rebate on a position is a boxed `Double` with 0.0 fallback, separate from the
    // per-position rebate.
    if (cashposi != null) {
      return cashposi.getSliprebate();
    }
    return 0.0;
  }
  
  public void setCashposiSliprebate(Double sliprebate) {
    if (cashposi != null) {
      cashposi.setSliprebate(sliprebate);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //rebateControl
  public int getCashposiRebateControl() {
    if (cashposi != null) {
      return cashposi.getRebateControl();
    }
    return 0;
  }
  
  public void setCashposiRebateControl(int rebateControl) {
    if (cashposi != null) {
      cashposi.setRebateControl(rebateControl);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //noRebate
  public boolean getCashposiNoRebate() {
    if (cashposi != null) {
      return cashposi.getNoRebate();
    }
    return false;
  }
  
  public void setCashposiNoRebate(boolean noRebate) {
    if (cashposi != null) {
      cashposi.setNoRebate(noRebate);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  /**
   * Adds a supplement, cast to `CashPositionSupplDto`, to the held position without a null check.
   */
  public void addToCashposiSupplements(IDto supplements) {
    cashposi.addToSupplements((CashPositionSupplDto) supplements);
  }
  
  public void removeFromCashposiSupplements(IDto supplements) {
    cashposi.removeFromSupplements((CashPositionSupplDto) supplements);
  }
  
  //gesamtbetrag
  public Double getCashposiGesamtbetrag() {
    // The total amount is a stored value, not derived here from amount and tax.
    if (cashposi != null) {
      return cashposi.getGesamtbetrag();
    }
    return 0.0;
  }
  
  public void setCashposiGesamtbetrag(Double gesamtbetrag) {
    if (cashposi != null) {
      cashposi.setGesamtbetrag(gesamtbetrag);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //netAmount
  public Double getCashposiNetAmount() {
    if (cashposi != null) {
      return cashposi.getNetAmount();
    }
    return 0.0;
  }
  
  public void setCashposiNetAmount(Double netAmount) {
    if (cashposi != null) {
      cashposi.setNetAmount(netAmount);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //reference
  public String getCashposiReference() {
    if (cashposi != null) {
      return cashposi.getReference();
    }
    return null;
  }
  
  public void setCashposiReference(String reference) {
    if (cashposi != null) {
      cashposi.setReference(reference);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //description
  public String getCashposiDescription() {
    if (cashposi != null) {
      return cashposi.getDescription();
    }
    return null;
  }
  
  public void setCashposiDescription(String description) {
    if (cashposi != null) {
      cashposi.setDescription(description);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //voucher
  public String getCashposiVoucher() {
    if (cashposi != null) {
      return cashposi.getVoucher();
    }
    return null;
  }
  
  public void setCashposiVoucher(String voucher) {
    if (cashposi != null) {
      cashposi.setVoucher(voucher);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //unit
  public String getCashposiUnit() {
    if (cashposi != null) {
      return cashposi.getUnit();
    }
    return null;
  }
  
  public void setCashposiUnit(String unit) {
    if (cashposi != null) {
      cashposi.setUnit(unit);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //ClaimSelectionsReference
  public String getCashposiClaimSelectionsReference() {
    // The three claim selection fields are plain Strings with null fallback, stored directly on
    // the position.
    if (cashposi != null) {
      return cashposi.getClaimSelectionsReference();
    }
    return null;
  }
  
  public void setCashposiClaimSelectionsReference(String claimSelectionsReference) {
    if (cashposi != null) {
      cashposi.setClaimSelectionsReference(claimSelectionsReference);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //ClaimSelectionsClaimId
  public String getCashposiClaimSelectionsClaimId() {
    if (cashposi != null) {
      return cashposi.getClaimSelectionsClaimId();
    }
    return null;
  }
  
  public void setCashposiClaimSelectionsClaimId(String claimSelectionsClaimId) {
    if (cashposi != null) {
      cashposi.setClaimSelectionsClaimId(claimSelectionsClaimId);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  //ClaimSelectionsTargetProductId
  public String getCashposiClaimSelectionsTargetProductId() {
    if (cashposi != null) {
      return cashposi.getClaimSelectionsTargetProductId();
    }
    return null;
  }
  
  public void setCashposiClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
    if (cashposi != null) {
      cashposi.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
    } else {
      log.debug("cashposiService is null!");
    }
  }
  
  /**
   * Stores the position and fires "cashposi"; no trigger is sent to the state machine.
   */
  public void setCashposi(IDto cashposi) {
    
    log.debug("firePropertyChange(\"cashposi\",{},{}", this.cashposi, (CashPositionDto) cashposi);
    CashPositionDto old = this.cashposi;
    this.cashposi = (CashPositionDto) cashposi;
    // Keeps the old and new position for the event, which may run later from the queue.
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("cashposi", old, cashposi);
        log.debug("firePropertyChange(\"cashposi\",{},{} - done ", old, cashposi);
      }
    };
    // The same `fireAsync` split applies: queued, or run now with a listener exception logged and
    // swallowed.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "cashposi" and re-selects the reloaded position.
   */
  public void updateCashposi(IDto cashposi) throws DtoServiceException {
    ((IDTOService) dtoServices.get("cashposi")).update((CashPositionDto) cashposi);
    CashPositionDto dto = (CashPositionDto) ((IDTOService) dtoServices.get("cashposi")).reload((CashPositionDto) cashposi);
    setCashposi(dto);
  }
  
  /**
   * Replaces the held position with the stored one, losing unsaved field edits from this view.
   */
  public void reloadCashposi(IDto cashposi) throws DtoServiceException {
    CashPositionDto dto = (CashPositionDto) ((IDTOService) dtoServices.get("cashposi")).reload((CashPositionDto) cashposi);
    setCashposi(dto);
  }
  
  /**
   * Deletes through the service; `cashposi` keeps pointing at the deleted position.
   */
  public void deleteCashposi(IDto cashposi) throws DtoServiceException {
    ((IDTOService) dtoServices.get("cashposi")).delete((CashPositionDto) cashposi);
  }
  
  /**
   * Returns the held supplement, or null. `possuppl` holds the same type in a separate slot.
   */
  public IDto getSuppl() {
    return suppl;
  }
  
  /**
   * No null check; it throws when no supplement is held.
   */
  public String getSupplId() {
    return suppl.getId();
  }
  
  //ParameterValue
  public String getSupplParameterValue() {
    // Returns null without a supplement; the setter then logs "supplService is null!" and drops
    // the value.
    if (suppl != null) {
      return suppl.getParameterValue();
    }
    return null;
  }
  
  public void setSupplParameterValue(String parameterValue) {
    if (suppl != null) {
      suppl.setParameterValue(parameterValue);
    } else {
      log.debug("supplService is null!");
    }
  }
  
  /**
   * Links the supplement to a position. It needs a held supplement, and the argument is cast to
   * `CashPositionDto`.
   */
  public void setSupplPosition(IDto position) {
    suppl.setPosition((CashPositionDto) position);
  }
  
  //ordering
  public int getSupplOrdering() {
    // The ordering is a primitive `int` here, unlike the String ordering of the accounting record.
    // The fallback is 0.
    if (suppl != null) {
      return suppl.getOrdering();
    }
    return 0;
  }
  
  public void setSupplOrdering(int ordering) {
    if (suppl != null) {
      suppl.setOrdering(ordering);
    } else {
      log.debug("supplService is null!");
    }
  }
  
  /**
   * Stores the supplement and fires "suppl" with no state machine trigger.
   */
  public void setSuppl(IDto suppl) {
    
    log.debug("firePropertyChange(\"suppl\",{},{}", this.suppl, (CashPositionSupplDto) suppl);
    CashPositionSupplDto old = this.suppl;
    this.suppl = (CashPositionSupplDto) suppl;
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("suppl", old, suppl);
        log.debug("firePropertyChange(\"suppl\",{},{} - done ", old, suppl);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Uses the service stored under "suppl", which is separate from the one under "possuppl".
   */
  public void updateSuppl(IDto suppl) throws DtoServiceException {
    ((IDTOService) dtoServices.get("suppl")).update((CashPositionSupplDto) suppl);
    CashPositionSupplDto dto = (CashPositionSupplDto) ((IDTOService) dtoServices.get("suppl")).reload((CashPositionSupplDto) suppl);
    setSuppl(dto);
  }
  
  /**
   * Reloads into this slot only; `possuppl` is unaffected.
   */
  public void reloadSuppl(IDto suppl) throws DtoServiceException {
    CashPositionSupplDto dto = (CashPositionSupplDto) ((IDTOService) dtoServices.get("suppl")).reload((CashPositionSupplDto) suppl);
    setSuppl(dto);
  }
  
  /**
   * Deletes through the service and keeps the reference in `suppl`.
   */
  public void deleteSuppl(IDto suppl) throws DtoServiceException {
    ((IDTOService) dtoServices.get("suppl")).delete((CashPositionSupplDto) suppl);
  }
  
  /**
   * Returns the held position selection, or null.
   */
  public IDto getPosisel() {
    return posisel;
  }
  
  /**
   * Throws when no selection is held, because the id is read directly.
   */
  public String getPosiselId() {
    return posisel.getId();
  }
  
  /**
   * Needs a held selection; the argument is cast to `CashPositionDto`.
   */
  public void setPosiselCashposition(IDto cashposition) {
    posisel.setCashposition((CashPositionDto) cashposition);
  }
  
  //quantity
  public double getPosiselQuantity() {
    // The quantity is a primitive `double`, unlike the position's boxed quantity. The fallback is
    // 0.0.
    if (posisel != null) {
      return posisel.getQuantity();
    }
    return 0.0;
  }
  
  public void setPosiselQuantity(double quantity) {
    if (posisel != null) {
      posisel.setQuantity(quantity);
    } else {
      log.debug("posiselService is null!");
    }
  }
  
  //amount
  public Double getPosiselAmount() {
    // The amount comes from the selection itself, not from the linked position.
    if (posisel != null) {
      return posisel.getAmount();
    }
    return 0.0;
  }
  
  public void setPosiselAmount(Double amount) {
    if (posisel != null) {
      posisel.setAmount(amount);
    } else {
      log.debug("posiselService is null!");
    }
  }
  
  /**
   * Sets the target position. It needs a held selection and a `CashPositionDto` or null.
   */
  public void setPosiselTarget(IDto target) {
    posisel.setTarget((CashPositionDto) target);
  }
  
  /**
   * Stores the selection and fires "posisel"; the queue or direct run follows `fireAsync`.
   */
  public void setPosisel(IDto posisel) {
    
    log.debug("firePropertyChange(\"posisel\",{},{}", this.posisel, (CashPositionSelectionDto) posisel);
    CashPositionSelectionDto old = this.posisel;
    this.posisel = (CashPositionSelectionDto) posisel;
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("posisel", old, posisel);
        log.debug("firePropertyChange(\"posisel\",{},{} - done ", old, posisel);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "posisel", then reloads and re-selects the result.
   */
  public void updatePosisel(IDto posisel) throws DtoServiceException {
    ((IDTOService) dtoServices.get("posisel")).update((CashPositionSelectionDto) posisel);
    CashPositionSelectionDto dto = (CashPositionSelectionDto) ((IDTOService) dtoServices.get("posisel")).reload((CashPositionSelectionDto) posisel);
    setPosisel(dto);
  }
  
  /**
   * Re-selects the stored version through `setPosisel`, so listeners receive the reloaded
   * instance.
   */
  public void reloadPosisel(IDto posisel) throws DtoServiceException {
    CashPositionSelectionDto dto = (CashPositionSelectionDto) ((IDTOService) dtoServices.get("posisel")).reload((CashPositionSelectionDto) posisel);
    setPosisel(dto);
  }
  
  /**
   * Deletes through the service only; the held selection stays in `posisel`.
   */
  public void deletePosisel(IDto posisel) throws DtoServiceException {
    ((IDTOService) dtoServices.get("posisel")).delete((CashPositionSelectionDto) posisel);
  }
  
  /**
   * Second `CashPositionSupplDto` slot, independent of `suppl`, with its own service key
   * "possuppl".
   */
  public IDto getPossuppl() {
    return possuppl;
  }
  
  /**
   * No null check; it throws when this slot is empty.
   */
  public String getPossupplId() {
    return possuppl.getId();
  }
  
  //ParameterValue
  public String getPossupplParameterValue() {
    // Falls back to null without a supplement; the setter logs "possupplService is null!".
    if (possuppl != null) {
      return possuppl.getParameterValue();
    }
    return null;
  }
  
  public void setPossupplParameterValue(String parameterValue) {
    if (possuppl != null) {
      possuppl.setParameterValue(parameterValue);
    } else {
      log.debug("possupplService is null!");
    }
  }
  
  /**
   * Needs a held supplement in this slot; the argument is cast to `CashPositionDto`.
   */
  public void setPossupplPosition(IDto position) {
    possuppl.setPosition((CashPositionDto) position);
  }
  
  //ordering
  public int getPossupplOrdering() {
    // The ordering falls back to 0 when the slot is empty.
    if (possuppl != null) {
      return possuppl.getOrdering();
    }
    return 0;
  }
  
  public void setPossupplOrdering(int ordering) {
    if (possuppl != null) {
      possuppl.setOrdering(ordering);
    } else {
      log.debug("possupplService is null!");
    }
  }
  
  /**
   * Stores and announces "possuppl" without a trigger, the same way `setSuppl` handles its slot.
   */
  public void setPossuppl(IDto possuppl) {
    
    log.debug("firePropertyChange(\"possuppl\",{},{}", this.possuppl, (CashPositionSupplDto) possuppl);
    CashPositionSupplDto old = this.possuppl;
    this.possuppl = (CashPositionSupplDto) possuppl;
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("possuppl", old, possuppl);
        log.debug("firePropertyChange(\"possuppl\",{},{} - done ", old, possuppl);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "possuppl" and re-selects the reloaded instance.
   */
  public void updatePossuppl(IDto possuppl) throws DtoServiceException {
    ((IDTOService) dtoServices.get("possuppl")).update((CashPositionSupplDto) possuppl);
    CashPositionSupplDto dto = (CashPositionSupplDto) ((IDTOService) dtoServices.get("possuppl")).reload((CashPositionSupplDto) possuppl);
    setPossuppl(dto);
  }
  
  /**
   * Reloads into this slot only, replacing unsaved edits made through its field setters.
   */
  public void reloadPossuppl(IDto possuppl) throws DtoServiceException {
    CashPositionSupplDto dto = (CashPositionSupplDto) ((IDTOService) dtoServices.get("possuppl")).reload((CashPositionSupplDto) possuppl);
    setPossuppl(dto);
  }
  
  /**
   * Deletes through the service and leaves the field unchanged.
   */
  public void deletePossuppl(IDto possuppl) throws DtoServiceException {
    ((IDTOService) dtoServices.get("possuppl")).delete((CashPositionSupplDto) possuppl);
  }
  
  /**
   * Returns the held system product type, or null.
   */
  public IDto getSysprodtype() {
    return sysprodtype;
  }
  
  /**
   * Throws `NullPointerException` when no type is held.
   */
  public String getSysprodtypeId() {
    return sysprodtype.getId();
  }
  
  //Name
  public String getSysprodtypeName() {
    // Returns null without a type; a dropped write is logged as "sysprodtypeService is null!".
    if (sysprodtype != null) {
      return sysprodtype.getName();
    }
    return null;
  }
  
  public void setSysprodtypeName(String name) {
    if (sysprodtype != null) {
      sysprodtype.setName(name);
    } else {
      log.debug("sysprodtypeService is null!");
    }
  }
  
  //Description
  public String getSysprodtypeDescription() {
    // The description falls back to null, the same value as a type with an empty description
    // field.
    if (sysprodtype != null) {
      return sysprodtype.getDescription();
    }
    return null;
  }
  
  public void setSysprodtypeDescription(String description) {
    if (sysprodtype != null) {
      sysprodtype.setDescription(description);
    } else {
      log.debug("sysprodtypeService is null!");
    }
  }
  
  /**
   * Stores the type and fires "sysprodtype", queued or direct according to `fireAsync`.
   */
  public void setSysprodtype(IDto sysprodtype) {
    
    log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto) sysprodtype);
    SystemproductTypeDto old = this.sysprodtype;
    this.sysprodtype = (SystemproductTypeDto) sysprodtype;
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("sysprodtype", old, sysprodtype);
        log.debug("firePropertyChange(\"sysprodtype\",{},{} - done ", old, sysprodtype);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "sysprodtype" and re-selects the reloaded type.
   */
  public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
    ((IDTOService) dtoServices.get("sysprodtype")).update((SystemproductTypeDto) sysprodtype);
    SystemproductTypeDto dto = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype")).reload((SystemproductTypeDto) sysprodtype);
    setSysprodtype(dto);
  }
  
  /**
   * Replaces the held type with the stored version by way of `setSysprodtype`.
   */
  public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {
    SystemproductTypeDto dto = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype")).reload((SystemproductTypeDto) sysprodtype);
    setSysprodtype(dto);
  }
  
  /**
   * Deletes through the service; the held type stays until replaced.
   */
  public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {
    ((IDTOService) dtoServices.get("sysprodtype")).delete((SystemproductTypeDto) sysprodtype);
  }
  
  /**
   * Returns the held system product reason, or null.
   */
  public IDto getSystemreason() {
    return systemreason;
  }
  
  /**
   * Reads the id without a check, so it throws when no reason is held.
   */
  public String getSystemreasonId() {
    return systemreason.getId();
  }
  
  //Descriptn
  public String getSystemreasonDescriptn() {
    // The description field has a single accessor pair; null is returned when no reason is held.
    if (systemreason != null) {
      return systemreason.getDescriptn();
    }
    return null;
  }
  
  public void setSystemreasonDescriptn(String descriptn) {
    if (systemreason != null) {
      systemreason.setDescriptn(descriptn);
    } else {
      log.debug("systemreasonService is null!");
    }
  }
  
  /**
   * Stores the reason and fires "systemreason" with the usual queue or direct split.
   */
  public void setSystemreason(IDto systemreason) {
    
    log.debug("firePropertyChange(\"systemreason\",{},{}", this.systemreason, (SystemproductReasonDto) systemreason);
    SystemproductReasonDto old = this.systemreason;
    this.systemreason = (SystemproductReasonDto) systemreason;
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("systemreason", old, systemreason);
        log.debug("firePropertyChange(\"systemreason\",{},{} - done ", old, systemreason);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "systemreason" and re-selects the reloaded reason.
   */
  public void updateSystemreason(IDto systemreason) throws DtoServiceException {
    ((IDTOService) dtoServices.get("systemreason")).update((SystemproductReasonDto) systemreason);
    SystemproductReasonDto dto = (SystemproductReasonDto) ((IDTOService) dtoServices.get("systemreason")).reload((SystemproductReasonDto) systemreason);
    setSystemreason(dto);
  }
  
  /**
   * Reloads and replaces the held reason; edits not yet saved are no longer visible.
   */
  public void reloadSystemreason(IDto systemreason) throws DtoServiceException {
    SystemproductReasonDto dto = (SystemproductReasonDto) ((IDTOService) dtoServices.get("systemreason")).reload((SystemproductReasonDto) systemreason);
    setSystemreason(dto);
  }
  
  /**
   * Deletes through the service; the held reason reference is left as it was.
   */
  public void deleteSystemreason(IDto systemreason) throws DtoServiceException {
    ((IDTOService) dtoServices.get("systemreason")).delete((SystemproductReasonDto) systemreason);
  }
  
  /**
   * The cost center division slot has no field accessors apart from `getCostcenterdivId`. Its
   * fields are reached through the DTO returned here.
   */
  public IDto getCostcenterdiv() {
    return costcenterdiv;
  }
  
  /**
   * Throws when no cost center division is held.
   */
  public String getCostcenterdivId() {
    return costcenterdiv.getId();
  }
  
  /**
   * Stores the division and fires "costcenterdiv", queued or direct according to `fireAsync`.
   */
  public void setCostcenterdiv(IDto costcenterdiv) {
    
    log.debug("firePropertyChange(\"costcenterdiv\",{},{}", this.costcenterdiv, (CostCenterDivisionDto) costcenterdiv);
    CostCenterDivisionDto old = this.costcenterdiv;
    this.costcenterdiv = (CostCenterDivisionDto) costcenterdiv;
    // Captures this call's old and new value, so a queued event reports them even if the field
    // changes again.
    Runnable r = new Runnable() {
      @Override
      public void run() {
        pcs.firePropertyChange("costcenterdiv", old, costcenterdiv);
        log.debug("firePropertyChange(\"costcenterdiv\",{},{} - done ", old, costcenterdiv);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Saves through the service stored under "costcenterdiv", then reloads and stores the result.
   */
  public void updateCostcenterdiv(IDto costcenterdiv) throws DtoServiceException {
    ((IDTOService) dtoServices.get("costcenterdiv")).update((CostCenterDivisionDto) costcenterdiv);
    CostCenterDivisionDto dto = (CostCenterDivisionDto) ((IDTOService) dtoServices.get("costcenterdiv")).reload((CostCenterDivisionDto) costcenterdiv);
    setCostcenterdiv(dto);
  }
  
  /**
   * Replaces the held division with the stored version.
   */
  public void reloadCostcenterdiv(IDto costcenterdiv) throws DtoServiceException {
    CostCenterDivisionDto dto = (CostCenterDivisionDto) ((IDTOService) dtoServices.get("costcenterdiv")).reload((CostCenterDivisionDto) costcenterdiv);
    setCostcenterdiv(dto);
  }
  
  /**
   * Deletes through the service; `costcenterdiv` keeps its reference until a setter replaces it.
   */
  public void deleteCostcenterdiv(IDto costcenterdiv) throws DtoServiceException {
    ((IDTOService) dtoServices.get("costcenterdiv")).delete((CostCenterDivisionDto) costcenterdiv);
  }
  
  /**
   * Must run before the setters are used. It reads `fireAsync` from configuration, which decides
   * whether every slot setter queues or fires at once, and fills `dtoList`.
   */
  public void init(String host, int port) {
    
    // Reads the boolean "statemachineFireAsync-EDataControl" from the "ApplicationContext"
    // configuration, passing true as the default. With it set to false, every slot setter fires
    // its property change on the calling thread.
    fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext", "statemachineFireAsync-EDataControl", true);
    // Each put maps a DTO class name to a slot name. Twelve puts on nine distinct class names
    // leave nine entries, because a repeated key keeps only its last value.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "accountrec");
    dtoList.put("net.pelnono.app.pos.common.dtos.AccountingRecordDto", "accrecupd");
    dtoList.put("net.pelnono.app.pos.common.dtos.ExportAccountingDto", "exportsel");
    // Overwrites the "exportsel" value put on the line above, so the export header class maps to
    // "accountexport".
    dtoList.put("net.pelnono.app.pos.common.dtos.ExportAccountingDto", "accountexport");
    // Overwrites "accountrec" from the first put, so the slip class maps to "cashslip".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposi");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionSupplDto", "suppl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionSelectionDto", "posisel");
    // Overwrites "suppl" from two lines earlier, so the supplement class maps to "possuppl".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionSupplDto", "possuppl");
    dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
    dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductReasonDto", "systemreason");
    dtoList.put("net.pelnono.app.pos.common.dtos.CostCenterDivisionDto", "costcenterdiv");
  }
}
