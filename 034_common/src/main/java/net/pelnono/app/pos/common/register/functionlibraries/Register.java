/*
 * Static functions a point-of-sale state machine calls to find the register that runs on this
 * host, check its setup, keep the register-drawer record of the current shift and write cash
 * journal entries. All state lives in the IStateMachine passed in. Named DTO slots such as
 * cashregister, cashregisterdrawers and journal are loaded by find, replaced by set and persisted
 * by update. A storage area keyed by group and name caches the host name, the last failure message
 * and the previous journal entry. Most functions expect the host register in the cashregister
 * slot, so hasCashRegister must succeed first; when it fails, failedCheck turns its stored message
 * into display text.
 */
package net.pelnono.app.pos.common.register.functionlibraries;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import javax.persistence.LockModeType;
import java.util.Collection;
import java.util.UUID;
import com.google.common.base.Objects;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.AdvertisingSlideDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashJournalDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static functions and no instance state; everything they share goes through the state
 * machine passed to each call.
 */
@SuppressWarnings("all")
public final class Register implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Register.class.getName()));
  
  /**
   * Fetches the host name from the state machine once, then caches it under storage group
   * register, key hostname. hasCashRegister may replace the cached value with its upper-case form,
   * and every later call then returns that form. Registers are matched by comparing their ip field
   * with this value.
   */
  public static final String hostIp(final IStateMachine sm) {
    String nam = ((String) sm.getStorage("register", "hostname"));
    boolean _equal = Objects.equal(nam, null);
    if (_equal) {
      nam = sm.getHostName();
      sm.putStorage("register", "hostname", nam);
    }
    return nam;
  }
  
  /**
   * The host register is whatever sits in the cashregister slot at the moment. hasCashRegister
   * fills this slot, and getBoOfStore loads into the same slot.
   */
  public static final CashRegisterDto host(final IStateMachine sm) {
    return ((CashRegisterDto) sm.get("cashregister"));
  }
  
  public static final void hostUpdate(final IStateMachine sm) {
    sm.update("cashregister");
  }
  
  public static final CurrencyDto hostCurrency(final IStateMachine sm) {
    return Register.host(sm).getStore().getCurrency();
  }
  
  public static final MstoreDto get_store(final IStateMachine sm) {
    return Register.host(sm).getStore();
  }
  
  /**
   * Builds display text from the message that hasCashRegister stored under register/message, so a
   * failed check must come first and the message must not be null. Store, company, cash customer
   * and currency each map to a translated "no ... related to ..." phrase, and num and no serial
   * have their own phrases. Any other message, such as register or wrong register, maps to the
   * translated "wrong ip" plus a colon. The host name follows the line break. For example, company
   * gives the translation of "no company related to store of", a newline and the host name.
   */
  public static final String failedCheck(final IStateMachine stateMachine) {
    String mod = ((String) stateMachine.getStorage("register", "message"));
    boolean _equals = mod.equals("store");
    if (_equals) {
      String _translation = stateMachine.getTranslation((("no " + mod) + " related to register"));
      String _plus_1 = (_translation + "\n");
      mod = _plus_1;
    } else {
      boolean _equals_1 = mod.equals("company");
      if (_equals_1) {
        String _translation_1 = stateMachine.getTranslation((("no " + mod) + " related to store of"));
        String _plus_3 = (_translation_1 + "\n");
        mod = _plus_3;
      } else {
        boolean _equals_2 = mod.equals("cash customer");
        if (_equals_2) {
          String _translation_2 = stateMachine.getTranslation((("no " + mod) + " related to store of"));
          String _plus_5 = (_translation_2 + "\n");
          mod = _plus_5;
        } else {
          boolean _equals_3 = mod.equals("currency");
          if (_equals_3) {
            String _translation_3 = stateMachine.getTranslation((("no " + mod) + " related to store of"));
            String _plus_7 = (_translation_3 + "\n");
            mod = _plus_7;
          } else {
            boolean _equals_4 = mod.equals("num");
            if (_equals_4) {
              String _translation_4 = stateMachine.getTranslation((mod + " does not contain digits only for"));
              String _plus_8 = (_translation_4 + "\n");
              mod = _plus_8;
            } else {
              boolean _equals_5 = mod.equals("no serial");
              if (_equals_5) {
                String _translation_5 = stateMachine.getTranslation((mod + " obtainable - one cause: rksv"));
                String _plus_9 = (_translation_5 + "\n");
                mod = _plus_9;
              } else {
                String _translation_6 = stateMachine.getTranslation("wrong ip");
                String _plus_10 = (_translation_6 + ":\n");
                mod = _plus_10;
              }
            }
          }
        }
      }
    }
    String _hostIp = Register.hostIp(stateMachine);
    return (mod + _hostIp);
  }
  
  public static final CashRegisterDto hostRegister(final IStateMachine sm) {
    return Register.host(sm);
  }
  
  public static final void hostRegisterUpdate(final IStateMachine sm) {
    Register.hostUpdate(sm);
  }
  
  /**
   * Finds the store's register whose backoffice flag is true. A match is loaded into the
   * cashregister slot, which is the one host reads, so after a hit host returns this back-office
   * register until the slot is set again. Returns null when nothing matches.
   */
  public static final CashRegisterDto getBoOfStore(final IStateMachine sm, final MstoreDto store) {
    String _id = store.getId();
    final LCompare.Equal storeFilter = new LCompare.Equal("store.id", _id);
    final LCompare.Equal backofficeFilter = new LCompare.Equal("backoffice", Boolean.valueOf(true));
    final LAnd and = new LAnd(storeFilter, backofficeFilter);
    final Query query = new Query(and);
    final Boolean found = sm.find("cashregister", query);
    if ((found).booleanValue()) {
      return ((CashRegisterDto) sm.get("cashregister"));
    }
    return null;
  }
  
  /**
   * Loads the register's drawer records into the cashregdrawchk slot, sorted on now with ascending
   * false, so the record taken is the one with the latest now. Returns null when the register has
   * none. Because this uses its own slot, the current drawer in cashregisterdrawers is left alone.
   */
  public static final CashRegisterDrawersDto registersLastDrawer(final IStateMachine sm, final CashRegisterDto reg) {
    final SortOrder ordby = new SortOrder();
    final SortBy sortBy = new SortBy("now", false);
    ordby.add(sortBy);
    String _id = reg.getId();
    final LCompare.Equal registerFilter = new LCompare.Equal("register.id", _id);
    final LAnd and = new LAnd(registerFilter);
    final Query query = new Query(and, ordby);
    final Boolean found = sm.find("cashregdrawchk", query);
    if ((found).booleanValue()) {
      return ((CashRegisterDrawersDto) sm.get("cashregdrawchk"));
    }
    return null;
  }
  
  public static final CashRegisterDrawersDto getDrawer(final IStateMachine sm) {
    return ((CashRegisterDrawersDto) sm.get("cashregisterdrawers"));
  }
  
  public static final void setDrawer(final IStateMachine sm, final CashRegisterDrawersDto d) {
    sm.set("cashregisterdrawers", d);
  }
  
  /**
   * Loads the query's match into the cashregisterdrawers slot and reports whether one was found.
   * Unlike the other overload, it sets no DTO of its own.
   */
  public static final boolean setDrawer(final IStateMachine sm, final Query q) {
    return (sm.find("cashregisterdrawers", q)).booleanValue();
  }
  
  /**
   * Sets the record and persists it at once, so the slot and the database hold the same record.
   */
  public static final void makeDrawer(final IStateMachine sm, final CashRegisterDrawersDto d) {
    sm.set("cashregisterdrawers", d);
    sm.update("cashregisterdrawers");
  }
  
  /**
   * Reloads d by its id into the slot and reports whether it was found.
   */
  public static final boolean readDrawer(final IStateMachine sm, final CashRegisterDrawersDto d) {
    return sm.find("cashregisterdrawers", "id", d.getId());
  }
  
  /**
   * Refreshes the slot's record from the database by id. The slot changes only when the row still
   * exists. Returns false when the slot is empty or the row is gone, and in that case any old DTO
   * stays in place.
   */
  public static final boolean renewDrawer(final IStateMachine sm) {
    CashRegisterDrawersDto d = ((CashRegisterDrawersDto) sm.get("cashregisterdrawers"));
    if ((d == null)) {
      return false;
    }
    CashRegisterDrawersDto _findOne = sm.<CashRegisterDrawersDto>findOne(CashRegisterDrawersDto.class, "id", d.getId());
    CashRegisterDrawersDto crd = _findOne;
    if ((crd == null)) {
      return false;
    }
    sm.set("cashregisterdrawers", crd);
    return true;
  }
  
  /**
   * Keeps at most one unclosed record per register, business day and cashier. It searches for a
   * record with closed false that matches all three, and creates and persists a new one only when
   * none exists. Returns true only when it creates a record. When a match exists, find has already
   * loaded it into the slot, so the slot holds the shift's record either way.
   */
  public static final boolean makeDrawer(final IStateMachine sm, final CashDrawerDto drawer, final Date bday, final CashierDto cashier) {
    CashRegisterDto _host = Register.host(sm);
    CashRegisterDto host = _host;
    String _id = host.getId();
    final LCompare.Equal registerFilter = new LCompare.Equal("register.id", _id);
    final LCompare.Equal closedFilter = new LCompare.Equal("closed", Boolean.valueOf(false));
    final LCompare.Equal dayFilter = new LCompare.Equal("businessDay", bday);
    String _id_1 = cashier.getId();
    final LCompare.Equal cashierFilter = new LCompare.Equal("cashier.id", _id_1);
    final LAnd wher = new LAnd(registerFilter, closedFilter, dayFilter, cashierFilter);
    final Query query = new Query(wher);
    final Boolean found = sm.find("cashregisterdrawers", query);
    boolean _not = (!(found).booleanValue());
    if (_not) {
      final CashRegisterDrawersDto regdraw = new CashRegisterDrawersDto();
      regdraw.setRegister(host);
      regdraw.setCashier(cashier);
      regdraw.setDrawer(drawer);
      regdraw.setBusinessDay(bday);
      // Stamps the creation time from the state machine's clock, which newJournal also uses.
      regdraw.setNow(sm.getNow().toDate());
      sm.set("cashregisterdrawers", regdraw);
      sm.update("cashregisterdrawers");
      return true;
    }
    return false;
  }
  
  /**
   * True only when the record has a register and that register's ip equals the host name. A record
   * with no register gives false.
   */
  public static final boolean refersToHost(final IStateMachine sm, final CashRegisterDrawersDto crd) {
    final CashRegisterDto reg = crd.getRegister();
    if (((!Objects.equal(reg, null)) && reg.getIp().equals(Register.hostIp(sm)))) {
      return true;
    }
    return false;
  }
  
  /**
   * Checks the slip's payments in order against the current register-drawer record in the slot. It
   * answers true as soon as a payment's record points to a different cash drawer. A slip with no
   * payments gives false.
   */
  public static final Boolean hasSlipPaymentsInOtherDrawer(final IStateMachine sm, final CashSlipDto slip) {
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto paym : _payments) {
      {
        CashRegisterDrawersDto _drawer = Register.getDrawer(sm);
        final CashRegisterDrawersDto regdraw = _drawer;
        String paydraw = paym.getRegisterdrawer();
        // Payments with no register-drawer id fall back to the id of their drawer, and that id
        // goes into the same comparisons.
        if ((paydraw == null)) {
          paydraw = paym.getDrawer().getId();
        }
        // The first payment booked on the current record ends the scan with false, whatever the
        // later payments hold.
        boolean _equals = paydraw.equals(regdraw.getId());
        if (_equals) {
          return Boolean.valueOf(false);
        } else {
          // A payment whose record cannot be found is skipped and does not count as another
          // drawer.
          CashRegisterDrawersDto _findOne = sm.<CashRegisterDrawersDto>findOne(CashRegisterDrawersDto.class, "id", paydraw);
          CashRegisterDrawersDto crd = _findOne;
          if ((crd != null)) {
            final CashDrawerDto drawer = crd.getDrawer();
            // The drawers count as different unless they are the same object or share an id. Both
            // null counts as the same. If one is null and the other is not, they count as
            // different. Two distinct objects that both have id a count as the same.
            if (((!Objects.equal(drawer, regdraw.getDrawer())) && (!(((drawer != null) && (regdraw.getDrawer() != null)) && drawer.getId().equals(regdraw.getDrawer().getId()))))) {
              return Boolean.valueOf(true);
            }
          }
        }
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Starts an unsaved entry for the given event code, using the state machine's time. The
   * cashregisterdrawers slot must hold a record, and a fresh copy of that record from the database
   * becomes the entry's register drawer. appendJournal persists the entry.
   */
  public static final CashJournalDto newJournal(final IStateMachine sm, final int event) {
    final CashJournalDto entry = new CashJournalDto();
    entry.setEvent(event);
    entry.setNow(sm.getNow().toDate());
    // truncate the timestamp to whole seconds
    Date _now = entry.getNow();
    // For example, 12345678 ms becomes 12345 after the division and 12345000 after the
    // multiplication.
    long _time = entry.getNow().getTime();
    long _divide = (_time / 1000);
    long _multiply = (_divide * 1000);
    _now.setTime(_multiply);
    CashRegisterDrawersDto _get = ((CashRegisterDrawersDto) sm.get("cashregisterdrawers"));
    CashRegisterDrawersDto _findOne = sm.<CashRegisterDrawersDto>findOne(CashRegisterDrawersDto.class, "id", _get.getId());
    entry.setRegdrawer(_findOne);
    // Ordering separates entries that fall in the same second. For example, a previous entry at
    // second 5 with ordering 1, followed by a new one at 5.7 ms-truncated to 5, gives 2; a
    // following entry at second 6 gives 1 again. The first entry of a session gets 1, and so does
    // any entry with no previous entry stored.
    CashJournalDto _storage = ((CashJournalDto) sm.getStorage("journal", "prev"));
    CashJournalDto prv = _storage;
    if (((!Objects.equal(prv, null)) && ((entry.getNow()).compareTo(prv.getNow()) <= 0))) {
      int _ordering = prv.getOrdering();
      int _plus = (_ordering + 1);
      entry.setOrdering(_plus);
    } else {
      entry.setOrdering(1);
    }
    // The entry is remembered even if the caller never persists it, so the next entry's ordering
    // counts from this one.
    sm.putStorage("journal", "prev", entry);
    return entry;
  }
  
  /**
   * Builds a bare entry with only a reference and an authorisation. It has no event, time,
   * ordering or drawer, and it does not touch the stored previous entry.
   */
  public static final CashJournalDto newJournal(final String ref_id, final String auth) {
    final CashJournalDto entry = new CashJournalDto();
    entry.setRef_id(ref_id);
    entry.setAuthorisation(auth);
    return entry;
  }
  
  /**
   * Builds an event 100 entry for the slip. When the slip has a customer, the text is the account
   * number in decimal, so 4711 becomes "4711", and the reference is the customer id. Without a
   * customer, the text is empty and the reference stays unset.
   */
  public static final CashJournalDto logEntrySlip(final IStateMachine sm, final CashSlipDto slip) {
    final CashJournalDto entry = Register.newJournal(sm, 100);
    entry.setSlip_id(slip.getId());
    McustomerDto _customer = slip.getCustomer();
    boolean _equals = (_customer == null);
    if (_equals) {
      entry.setText("");
    } else {
      Long _valueOf = Long.valueOf(slip.getCustomer().getAccount_num());
      String _string = _valueOf.toString();
      entry.setText(_string);
      String _id = slip.getCustomer().getId();
      entry.setRef_id(_id);
    }
    return entry;
  }
  
  /**
   * Same layout as logEntrySlip, under event 101.
   */
  public static final CashJournalDto logEntrySlipClose(final IStateMachine sm, final CashSlipDto slip) {
    final CashJournalDto entry = Register.newJournal(sm, 101);
    entry.setSlip_id(slip.getId());
    McustomerDto _customer = slip.getCustomer();
    boolean _equals = (_customer == null);
    if (_equals) {
      entry.setText("");
    } else {
      Long _valueOf = Long.valueOf(slip.getCustomer().getAccount_num());
      String _string = _valueOf.toString();
      entry.setText(_string);
      String _id = slip.getCustomer().getId();
      entry.setRef_id(_id);
    }
    return entry;
  }
  
  /**
   * Same layout as logEntrySlip, under event 102.
   */
  public static final CashJournalDto logEntrySlipChange(final IStateMachine sm, final CashSlipDto slip) {
    final CashJournalDto entry = Register.newJournal(sm, 102);
    entry.setSlip_id(slip.getId());
    McustomerDto _customer = slip.getCustomer();
    boolean _equals = (_customer == null);
    if (_equals) {
      entry.setText("");
    } else {
      Long _valueOf = Long.valueOf(slip.getCustomer().getAccount_num());
      String _string = _valueOf.toString();
      entry.setText(_string);
      String _id = slip.getCustomer().getId();
      entry.setRef_id(_id);
    }
    return entry;
  }
  
  /**
   * Builds an event 110 entry that references the position. Its text is quantity, tax-included
   * flag, amount and tax joined by commas, for example "2,true,9.98,1.66". A null flag is written
   * as "null".
   */
  public static final CashJournalDto logEntryPosition(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto pos) {
    final CashJournalDto entry = Register.newJournal(sm, 110);
    String _id = pos.getId();
    entry.setRef_id(_id);
    entry.setSlip_id(slip.getId());
    String _string = pos.getQuantity().toString();
    String _plus = (_string + ",");
    Boolean _taxIncluded = pos.getTaxIncluded();
    String _plus_1 = (_plus + _taxIncluded);
    String _plus_2 = (_plus_1 + ",");
    String _string_1 = pos.getAmount().toString();
    String _plus_3 = (_plus_2 + _string_1);
    String _plus_4 = (_plus_3 + ",");
    String _string_2 = pos.getTax().toString();
    String _plus_5 = (_plus_4 + _string_2);
    entry.setText(_plus_5);
    return entry;
  }
  
  /**
   * Builds an event 120 entry that references the payment. Its text is the amount, a comma and the
   * name of the payment method, for example "20.00,Card".
   */
  public static final CashJournalDto logEntryPayment(final IStateMachine sm, final CashSlipDto slip, final CashPaymentDto pay) {
    final CashJournalDto entry = Register.newJournal(sm, 120);
    String _id = pay.getId();
    entry.setRef_id(_id);
    entry.setSlip_id(slip.getId());
    String _string = pay.getAmount().toString();
    String _plus = (_string + ",");
    String _name = pay.getMethodOfPayment().getName();
    String _plus_1 = (_plus + _name);
    entry.setText(_plus_1);
    return entry;
  }
  
  /**
   * Prepares the customer display. When the slot is empty, it runs the full hasCashRegister check
   * first and returns false if that fails. On success it leaves the display locked, with a
   * translated message.
   */
  public static final boolean initDisplay(final IStateMachine sm) {
    CashRegisterDto cashregister = Register.host(sm);
    if ((cashregister == null)) {
      boolean _hasCashRegister = Register.hasCashRegister(sm);
      boolean _not = (!_hasCashRegister);
      if (_not) {
        return false;
      }
      cashregister = Register.host(sm);
    }
    // The company image is preferred, and the store logo is used only when the company or its
    // image is missing.
    McompanyDto imgsrc = cashregister.getStore().getCompany();
    if (((imgsrc != null) && (!Objects.equal(imgsrc.getCompanyImage(), null)))) {
      sm.set("CustomerDisplayImage", imgsrc.getCompanyImage());
    } else {
      sm.set("CustomerDisplayImage", cashregister.getStore().getStore_logo());
    }
    sm.set("CustomerDisplayPayview", Boolean.valueOf(false));
    sm.set("CustomerDisplayLeft", Boolean.valueOf(false));
    sm.set("CustomerDisplayRight", Boolean.valueOf(true));
    sm.set("CustomerDisplayMessage", sm.getTranslation("locked"));
    return true;
  }
  
  /**
   * Returns false without a host register. Returns true without setting anything when the store
   * has no company.
   */
  public static final boolean initImages(final IStateMachine sm, final Object[] params) {
    CashRegisterDto cashregister = Register.host(sm);
    if ((cashregister == null)) {
      return false;
    }
    McompanyDto imgsrc = cashregister.getStore().getCompany();
    if ((imgsrc == null)) {
      return true;
    }
    sm.set("signatureSlideDelay", Integer.valueOf(imgsrc.getSlideDelay()));
    sm.set("signatureCaptureImage", imgsrc.getSigningImage());
    List<AdvertisingSlideDto> slides = imgsrc.getSlides();
    // The signatureAddSlide key is set once per slide, each time with one slide image, in list
    // order.
    for (final AdvertisingSlideDto slide : slides) {
      sm.set("signatureAddSlide", slide.getImage());
    }
    return true;
  }
  
  /**
   * Puts the entry into the journal slot and persists it. It returns true whenever update returns
   * normally, so every log function that returns gives true.
   */
  public static final boolean appendJournal(final IStateMachine sm, final CashJournalDto jrnl) {
    sm.set("journal", jrnl);
    sm.update("journal");
    return true;
  }
  
  /**
   * The five wrappers below build their entry with the matching logEntry function and persist it
   * through appendJournal.
   */
  public static final boolean logPosition(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto pos) {
    return Register.appendJournal(sm, Register.logEntryPosition(sm, slip, pos));
  }
  
  public static final boolean logPayment(final IStateMachine sm, final CashSlipDto slip, final CashPaymentDto pay) {
    return Register.appendJournal(sm, Register.logEntryPayment(sm, slip, pay));
  }
  
  public static final boolean logSlip(final IStateMachine sm, final CashSlipDto slip) {
    return Register.appendJournal(sm, Register.logEntrySlip(sm, slip));
  }
  
  public static final boolean logSlipClose(final IStateMachine sm, final CashSlipDto slip) {
    return Register.appendJournal(sm, Register.logEntrySlipClose(sm, slip));
  }
  
  public static final boolean logSlipChange(final IStateMachine sm, final CashSlipDto slip) {
    return Register.appendJournal(sm, Register.logEntrySlipChange(sm, slip));
  }
  
  /**
   * Records a break under event 12 when it starts and event 13 when it ends, with the
   * authorisation.
   */
  public static final boolean logBreak(final IStateMachine stateMachine, final boolean start, final String auth) {
    CashJournalDto entry = null;
    if (start) {
      entry = Register.newJournal(stateMachine, 12);
    } else {
      entry = Register.newJournal(stateMachine, 13);
    }
    entry.setAuthorisation(auth);
    return Register.appendJournal(stateMachine, entry);
  }
  
  /**
   * Event 111, with the same text layout as logEntryPosition. The slip id is taken from the
   * position's own slip, not from a separate argument.
   */
  public static final boolean logPositionChange(final IStateMachine stateMachine, final CashPositionDto pos) {
    final CashJournalDto entry = Register.newJournal(stateMachine, 111);
    String _id = pos.getId();
    entry.setRef_id(_id);
    entry.setSlip_id(pos.getSlip().getId());
    String _string = pos.getQuantity().toString();
    String _plus = (_string + ",");
    Boolean _taxIncluded = pos.getTaxIncluded();
    String _plus_1 = (_plus + _taxIncluded);
    String _plus_2 = (_plus_1 + ",");
    String _string_1 = pos.getAmount().toString();
    String _plus_3 = (_plus_2 + _string_1);
    String _plus_4 = (_plus_3 + ",");
    String _string_2 = pos.getTax().toString();
    String _plus_5 = (_plus_4 + _string_2);
    entry.setText(_plus_5);
    return Register.appendJournal(stateMachine, entry);
  }
  
  /**
   * Event 121, with the same text layout as logEntryPayment.
   */
  public static final boolean logPaymentDelete(final IStateMachine sm, final CashSlipDto slip, final CashPaymentDto pay) {
    final CashJournalDto entry = Register.newJournal(sm, 121);
    String _id = pay.getId();
    entry.setRef_id(_id);
    entry.setSlip_id(slip.getId());
    String _string = pay.getAmount().toString();
    String _plus = (_string + ",");
    String _name = pay.getMethodOfPayment().getName();
    String _plus_1 = (_plus + _name);
    entry.setText(_plus_1);
    return Register.appendJournal(sm, entry);
  }
  
  /**
   * Event 4, with the position text layout plus the authorisation.
   */
  public static final boolean logPositionDelete(final IStateMachine stateMachine, final CashSlipDto slip, final CashPositionDto pos, final String auth) {
    final CashJournalDto entry = Register.newJournal(stateMachine, 4);
    entry.setSlip_id(slip.getId());
    entry.setAuthorisation(auth);
    String _id = pos.getId();
    entry.setRef_id(_id);
    String _string = pos.getQuantity().toString();
    String _plus = (_string + ",");
    Boolean _taxIncluded = pos.getTaxIncluded();
    String _plus_1 = (_plus + _taxIncluded);
    String _plus_2 = (_plus_1 + ",");
    String _string_1 = pos.getAmount().toString();
    String _plus_3 = (_plus_2 + _string_1);
    String _plus_4 = (_plus_3 + ",");
    String _string_2 = pos.getTax().toString();
    String _plus_5 = (_plus_4 + _string_2);
    entry.setText(_plus_5);
    return Register.appendJournal(stateMachine, entry);
  }
  
  /**
   * Event 9. Here the text is only the position's amount.
   */
  public static final boolean logPositionInversion(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto pos, final String auth) {
    final CashJournalDto entry = Register.newJournal(sm, 9);
    entry.setSlip_id(slip.getId());
    entry.setAuthorisation(auth);
    String _id = pos.getId();
    entry.setRef_id(_id);
    String _string = pos.getAmount().toString();
    entry.setText(_string);
    return Register.appendJournal(sm, entry);
  }
  
  /**
   * Event 1. The text gets the drawer number only when the slot holds a record that has a drawer;
   * otherwise the text is left unset.
   */
  public static final boolean logOpenDrawer(final IStateMachine stateMachine, final String auth) {
    final CashJournalDto entry = Register.newJournal(stateMachine, 1);
    entry.setAuthorisation(auth);
    CashRegisterDrawersDto _get = ((CashRegisterDrawersDto) stateMachine.get("cashregisterdrawers"));
    CashRegisterDrawersDto crd = _get;
    if (((!Objects.equal(crd, null)) && (crd.getDrawer() != null))) {
      entry.setText(crd.getDrawer().getDrawerNumber());
    }
    return Register.appendJournal(stateMachine, entry);
  }
  
  /**
   * Event 15, carrying the slip id and the authorisation.
   */
  public static final boolean logPrintOriginal(final IStateMachine sm, final CashSlipDto slip, final String auth) {
    final CashJournalDto entry = Register.newJournal(sm, 15);
    entry.setSlip_id(slip.getId());
    entry.setAuthorisation(auth);
    return Register.appendJournal(sm, entry);
  }
  
  /**
   * The flag readers below return fields of the register in the slot, so they show its state at
   * the last load rather than a fresh database read.
   */
  public static final boolean isShopInShop(final IStateMachine sm) {
    return Register.host(sm).getShopinshop();
  }
  
  public static final boolean isGH(final IStateMachine sm) {
    return Register.host(sm).getWholesale();
  }
  
  public static final boolean hasHostDrawer(final IStateMachine sm) {
    return Register.host(sm).getDrawer();
  }
  
  public static final boolean needsTotalWeighing(final IStateMachine sm) {
    return Register.host(sm).getWeighTotal();
  }
  
  public static final boolean skipPrintView(final IStateMachine sm) {
    return Register.host(sm).getSkipPrintView();
  }
  
  /**
   * True only when the host register has a store and that store has a cash customer.
   */
  public static final boolean hostStoreKnown(final IStateMachine sm) {
    MstoreDto store = Register.host(sm).getStore();
    if (((store == null) || (store.getCash_customer() == null))) {
      return false;
    }
    return true;
  }
  
  public static final boolean needsArchiveId(final IStateMachine sm) {
    MstoreDto store = Register.host(sm).getStore();
    if (((store != null) && store.getExternalArchive())) {
      return true;
    }
    return false;
  }
  
  /**
   * Finds and validates the register for this host and returns true only when every check passes.
   * Each failure stores a message under register/message for failedCheck. Checks after the
   * register is found run in a fixed order, and the first failure stops the rest, so only that one
   * is reported.
   */
  public static final boolean hasCashRegister(final IStateMachine sm) {
    String nam = Register.hostIp(sm);
    CashRegisterDto reg = ((CashRegisterDto) sm.get("cashregister"));
    boolean frs = false;
    // Fast path: the slot already holds this host's register. It is reloaded by id so that later
    // edits made in the database are picked up.
    if (((!Objects.equal(reg, null)) && reg.getIp().equals(nam))) {
      CashRegisterDto _findOne = sm.<CashRegisterDto>findOne(CashRegisterDto.class, "id", reg.getId());
      reg = _findOne;
      if ((reg == null)) {
        sm.putStorage("register", "message", "no register");
        return false;
      }
      // The reloaded row may carry a different ip by now, and then it no longer belongs to this
      // host.
      boolean _equals = nam.equals(reg.getIp());
      boolean _not = (!_equals);
      if (_not) {
        sm.putStorage("register", "message", "wrong register");
        return false;
      }
      sm.set("cashregister", reg);
      // renewDrawer's result is ignored, so a missing drawer record does not fail the check.
      Register.renewDrawer(sm);
    } else {
      // Lookup path: search by ip equal to the host name.
      CashRegisterDto _findOne_1 = sm.<CashRegisterDto>findOne(CashRegisterDto.class, "ip", nam);
      reg = _findOne_1;
      if ((reg == null)) {
        // retry with the upper-case host name
        CashRegisterDto _findOne_2 = sm.<CashRegisterDto>findOne(CashRegisterDto.class, "ip", nam.toUpperCase());
        reg = _findOne_2;
        if ((reg == null)) {
          sm.putStorage("register", "message", "register");
          return false;
        }
        // Later hostIp calls return the upper-case name that matched, so ip comparisons keep
        // working.
        sm.putStorage("register", "hostname", nam.toUpperCase());
      }
      sm.set("cashregister", reg);
      try {
        // The serial lookup runs only on this path. If it throws, the result is "no serial", and
        // frs records that it succeeded.
        PosBase.findMaxSerial(sm, reg);
        frs = true;
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          sm.putStorage("register", "message", "no serial");
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    try {
      // The register number must parse as an int. For example, "12" passes, while "12a" or a value
      // past the int range fails with message num.
      Integer.parseInt(reg.getNum());
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        sm.putStorage("register", "message", "num");
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    // Store, company, cash customer and currency are checked in that order.
    MstoreDto store = reg.getStore();
    boolean _equal = Objects.equal(store, null);
    if (_equal) {
      sm.putStorage("register", "message", "store");
      return false;
    }
    McompanyDto company = store.getCompany();
    boolean _equal_1 = Objects.equal(company, null);
    if (_equal_1) {
      sm.putStorage("register", "message", "company");
      return false;
    }
    McustomerDto cashCustomer = store.getCash_customer();
    boolean _equal_2 = Objects.equal(cashCustomer, null);
    if (_equal_2) {
      sm.putStorage("register", "message", "cash customer");
      return false;
    }
    CurrencyDto currency = store.getCurrency();
    boolean _equal_3 = Objects.equal(currency, null);
    if (_equal_3) {
      sm.putStorage("register", "message", "currency");
      return false;
    }
    // Once all checks pass, the found register's store, terminal and security data are published
    // to the state machine.
    WebService.setStores(sm, store);
    Boolean _securityDeviceCodeRequired = PosBase.securityDeviceCodeRequired(reg);
    if ((_securityDeviceCodeRequired).booleanValue()) {
      PosBase.findRksvMCType(sm, reg);
    }
    sm.set("cashterminal", reg.getTerminal());
    sm.set("storeobj", reg.getStore());
    sm.set("tse", reg.getTse());
    // The company is loaded into storage only after a fresh lookup, not on the fast path.
    if (frs) {
      McompanyDto _findOne_3 = sm.<McompanyDto>findOne(McompanyDto.class, "id", store.getCompany().getId());
      sm.putStorage("company", "dto", _findOne_3);
    }
    return true;
  }
  
  public static final boolean isShopInShopRegister(final IStateMachine sm) {
    return Register.isShopInShop(sm);
  }

  /**
   * Extra copies of the end of day report that the host register prints.
   */
  public static final Integer copyEndOfDay(final IStateMachine sm) {
    return Integer.valueOf(Register.host(sm).getCopyEndOfDay());
  }
  
  /**
   * The name of the host store's currency, or null when the store has none.
   */
  public static final String hostCurrencyName(final IStateMachine sm) {
    final CurrencyDto cur = Register.hostCurrency(sm);
    if ((cur == null)) {
      return null;
    }
    return cur.getName();
  }
  
  /**
   * Whether the host register prints when its drawer is opened.
   */
  public static final boolean printOnOpenDrawer(final IStateMachine sm) {
    return Register.host(sm).getPrintOnOpenDrawer();
  }
  
  /**
   * The register whose location is the name, or null when none has it.
   */
  public static final CashRegisterDto findByLocation(final IStateMachine sm, final String location) {
    final LCompare.Equal locationFilter = new LCompare.Equal("location", location);
    return sm.findOne(CashRegisterDto.class, new Query(locationFilter));
  }
  
  /**
   * The invoice shop of the store: its shop-in-shop register without an IP, which no terminal runs.
   * Null when the store has none. It is read within the transaction of the caller.
   */
  public static final CashRegisterDto getInvoiceShop(final MstoreDto store, final UUID ui) {
    // Reads through the DTO service directly rather than through the state machine, so no slot
    // changes. The query uses LockModeType.NONE, so no lock is taken.
    final IDTOService<CashRegisterDto> regsrv = DtoServiceAccess.<CashRegisterDto>getService(CashRegisterDto.class);
    final LCompare.Equal storeFilter = new LCompare.Equal("store.id", store.getId());
    final LCompare.Equal shopFilter = new LCompare.Equal("shopinshop", Boolean.valueOf(true));
    final Query query = new Query(new LAnd(storeFilter, shopFilter));
    final Collection<CashRegisterDto> regs = regsrv.find(query, ui, LockModeType.NONE);
    // Returns the first register, in the order the service returns them, whose ip is null or
    // empty.
    for (final CashRegisterDto reg : regs) {
      if (((reg.getIp() == null) || reg.getIp().isEmpty())) {
        return reg;
      }
    }
    return null;
  }
}
