/*
 * Looks up, identifies and imports POS customers, and keeps the state machine's customer, card and
 * address choices consistent for the customer search view and for cash slips. Most methods share
 * state through state-machine slots: "customerchg" holds the bound customer, "customrid" the
 * chosen card, "address" the chosen address and "custdeposit" a deposit being saved. The storage
 * group "customers" keeps the search view's criteria names, pattern order, LIKE patterns and
 * active flag. Writes follow one pattern: put a DTO into a slot, call sm.update on that slot, then
 * read the slot back to get the stored copy. Card and customer identification can fall back to web
 * services through Slip and obtainByWs, and remainingDeposit computes and optionally persists a
 * customer's yearly deposit balance.
 */
package net.pelnono.app.pos.customer.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;
import com.vaadin.ui.UI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CustomerDepositDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.CustomerTypeDto;
import net.pelnono.app.pos.common.dtos.DepositChargeDto;
import net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MpriceGroupDto;
import net.pelnono.app.pos.common.dtos.MrebateGroupDto;
import net.pelnono.app.pos.common.dtos.RatingDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.WSAddressDto;
import net.pelnono.app.pos.commonman.dtos.WSCardDataDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerStatusDto;
import net.pelnono.app.pos.commonman.dtos.WSExcludedMethodDto;
import net.pelnono.app.pos.slip.functionlibraries.Slip;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LLike;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static function library for the state machine; apart from the logger it keeps no state of its
 * own, so every result depends on the slots and storage of the passed state machine.
 */
@SuppressWarnings("all")
public final class Customer implements IFunctionLibraryGroup {
  /**
   * Binds a customer to the "customerchg" slot; getBound, findAsBound and the view sync methods
   * all read the customer from this one slot.
   */
  public static final void setBound(final IStateMachine sm, final McustomerDto cust) {
    sm.<McustomerDto>set("customerchg", cust);
  }
  
  /**
   * Returns whatever the "customerchg" slot currently holds, cast to a customer; a null slot value
   * passes through as null.
   */
  public static final McustomerDto getBound(final IStateMachine sm) {
    Object got = sm.get("customerchg");
    return ((McustomerDto) got);
  }
  
  /**
   * Asks the state machine to load the "customerchg" slot by primary id; when the Boolean result
   * is true, getBound returns the loaded customer.
   */
  public static final Boolean findBound(final IStateMachine sm, final String no) {
    return sm.find("customerchg", "id", no);
  }
  
  /**
   * Same as findBound, but matches the numeric account_num column, boxed to Long for the query.
   */
  public static final Boolean findBoundByAccount(final IStateMachine sm, final long no) {
    return sm.find("customerchg", "account_num", Long.valueOf(no));
  }
  
  /**
   * Resolves a customer number in three steps: the already bound customer when its account number
   * matches, then a lookup by account, then an import through obtainByWs followed by a second
   * lookup. Example: input "1234" with a bound customer of account 1234 returns it without any
   * query. Input that is not a number is logged and the bound customer, possibly null, is
   * returned. A null result means none of the three steps found the account.
   */
  public static final McustomerDto findAsBound(final IStateMachine sm, final String customernum) {
    final McustomerDto customer = Customer.getBound(sm);
    try {
      final long customerno = Long.parseLong(customernum);
      // Comparing with the bound customer first avoids a database round trip when the same
      // customer is entered again.
      if (((!Objects.equal(customer, null)) && (customer.getAccount_num() == customerno))) {
        return customer;
      } else {
        final Boolean found = Customer.findBoundByAccount(sm, customerno);
        if ((found).booleanValue()) {
          return Customer.getBound(sm);
        } else {
          // obtainByWs stores and binds the imported customer; the following lookup by account
          // reloads it so the returned object is the stored row.
          final boolean obtained = Customer.obtainByWs(sm, Long.valueOf(customerno));
          if ((!obtained)) {
            return null;
          }
          final Boolean foundAgain = Customer.findBoundByAccount(sm, customerno);
          if ((!(foundAgain).booleanValue())) {
            return null;
          }
          return Customer.getBound(sm);
        }
      }
    } catch (final Throwable _t) {
      if (_t instanceof NumberFormatException) {
        final NumberFormatException e = (NumberFormatException)_t;
        Customer.log.error("invalid input for customernum: {}", customernum);
        return customer;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * A customer passes when it is not null and not barred; on a wholesale register the store's cash
   * customer is also refused. Register.host must return a host whose store and cash customer are
   * present when the wholesale flag is set.
   */
  public static final boolean check(final IStateMachine sm, final McustomerDto customer) {
    if (((Objects.equal(customer, null)) || customer.getBarred())) {
      return false;
    }
    final CashRegisterDto host = Register.host(sm);
    if ((host.getWholesale() && customer.getId().equals(host.getStore().getCash_customer().getId()))) {
      return false;
    }
    return true;
  }
  
  /**
   * Resolves the number through findAsBound, which may bind or import a customer as a side effect,
   * and then applies the same checks.
   */
  public static final boolean check(final IStateMachine sm, final String customernum) {
    return Customer.check(sm, Customer.findAsBound(sm, customernum));
  }
  
  /**
   * The customer's own address reference wins; only when it is null is an address row searched
   * that belongs to this customer and carries the main flag. The cast lets a null query result
   * through as null.
   */
  public static final MaddressDto getAddress(final IStateMachine sm, final McustomerDto customer) {
    final MaddressDto address = customer.getAddress();
    if ((!Objects.equal(address, null))) {
      return address;
    } else {
      final String id = customer.getId();
      final LCompare.Equal customerEq = new LCompare.Equal("customer.id", id);
      final LCompare.Equal mainEq = new LCompare.Equal("main", Boolean.valueOf(true));
      final LAnd both = new LAnd(customerEq, mainEq);
      final Query query = new Query(both);
      final IDto found = sm.findOne(MaddressDto.class, query);
      return ((MaddressDto) found);
    }
  }
  
  /**
   * Finds the stored address that matches all fields of a web-service address plus customer and
   * card, creating it when none exists. When several rows match, one is kept and the others are
   * detached. Returns null only when creating the address fails or the new row cannot be reloaded.
   */
  public static final MaddressDto obtainAddress(final IStateMachine sm, final McustomerDto customer, final CustomerIDDto card, final WSAddressDto address) {
    final String name = address.getName();
    final LCompare.Equal nameEq = new LCompare.Equal("name", name);
    final String street = address.getStreet();
    final LCompare.Equal streetEq = new LCompare.Equal("street", street);
    final String postal = address.getPostal_code();
    final LCompare.Equal postalEq = new LCompare.Equal("postal_code", postal);
    final String city = address.getCity();
    final LCompare.Equal cityEq = new LCompare.Equal("city", city);
    final String state = address.getState_province();
    final LCompare.Equal stateEq = new LCompare.Equal("state_province", state);
    final String id = customer.getId();
    final LCompare.Equal customerEq = new LCompare.Equal("customer.id", id);
    // Name, street, postal code, city and state must match exactly; a null field in the web
    // address becomes an equality against null.
    LAnd _lAnd = new LAnd(nameEq, streetEq, postalEq, cityEq, stateEq, customerEq);
    LAnd filter = _lAnd;
    // The country string must not be null here. An empty country matches rows without a country,
    // any other value matches on the country's name.
    boolean _isEmpty = address.getCountry().isEmpty();
    if (_isEmpty) {
      LCompare.Equal _equal = new LCompare.Equal("country", null);
      LAnd _lAnd_1 = new LAnd(filter, _equal);
      filter = _lAnd_1;
    } else {
      String _country = address.getCountry();
      LCompare.Equal _equal_1 = new LCompare.Equal("country.name", _country);
      LAnd _lAnd_2 = new LAnd(filter, _equal_1);
      filter = _lAnd_2;
    }
    // With no card only addresses without a card match, so a card-specific address and a
    // customer-only address with the same fields stay separate rows.
    if (card == null) {
      LCompare.Equal _equal_2 = new LCompare.Equal("card", null);
      LAnd _lAnd_3 = new LAnd(filter, _equal_2);
      filter = _lAnd_3;
    } else {
      String _id = card.getId();
      LCompare.Equal _equal_3 = new LCompare.Equal("card.id", _id);
      LAnd _lAnd_4 = new LAnd(filter, _equal_3);
      filter = _lAnd_4;
    }
    final Query query = new Query(filter);
    final Collection<MaddressDto> adrs = ((Collection<MaddressDto>) ((Collection<?>) sm.findAll("address", query)));
    // Nothing matched, so a new address is built from the web fields and linked to the customer
    // and the card.
    if (((adrs == null) || (adrs.size() == 0))) {
      final MaddressDto addr = new MaddressDto();
      addr.setName(address.getName());
      addr.setStreet(address.getStreet());
      addr.setPostal_code(address.getPostal_code());
      addr.setCity(address.getCity());
      addr.setState_province(address.getState_province());
      // The country found by name through Price is reloaded by id so the address refers to the
      // stored country row.
      final CountryDto country = Price.getCountryNamed(sm, address.getCountry());
      if ((country != null)) {
        final IDto foundCountry = sm.findOne(CountryDto.class, "id", country.getId());
        addr.setCountry(((CountryDto) foundCountry));
      }
      addr.setPhone1(address.getPhone1());
      addr.setCustomer(customer);
      addr.setCard(card);
      sm.<MaddressDto>set("address", addr);
      // A failing save makes the method return null, which identifyCardByString reports as being
      // unable to create an address.
      try {
        sm.update("address");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          return null;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      // Reloading by the new id puts the persisted address into the slot; if the id cannot be
      // found the method returns null.
      final Boolean found = sm.find("address", "id", addr.getId());
      final boolean notFound = (!(found).booleanValue());
      if (notFound) {
        return null;
      }
      Object _get = sm.get("address");
      return ((MaddressDto) _get);
    }
    // keep one matching address, detaching the redundant ones from customer and card
    MaddressDto addr_1 = ((MaddressDto[])Conversions.unwrapArray(adrs, MaddressDto.class))[0];
    // The first match starts as the kept address, so the loop begins at index 1 and compares each
    // further match with the current keeper.
    int mx = adrs.size();
    // A main address is preferred over the others, then one with a phone over one without. A later
    // address replaces the kept one when it is main, or when it has a phone while the kept one has
    // neither a phone nor the main flag. The replaced address is then written, detached, through the
    // address slot.
    for (int ix = 1; (ix < mx); ix++) {
      {
        final MaddressDto adr = ((MaddressDto[])Conversions.unwrapArray(adrs, MaddressDto.class))[ix];
        if (((!adr.getMain()) && (((adr.getPhone1() == null) || adr.getPhone1().trim().isEmpty()) || ((addr_1.getPhone1() != null) && (!addr_1.getPhone1().trim().isEmpty())) || addr_1.getMain()))) {
          // A losing address is detached only when it has no phone or the same phone as the kept
          // one. Example: kept address is main with phone A, the other is not main with phone B;
          // it loses but stays linked to customer and card.
          if ((((adr.getPhone1() == null) || adr.getPhone1().trim().isEmpty()) || ((addr_1.getPhone1() != null) && addr_1.getPhone1().equals(adr.getPhone1())))) {
            adr.setCustomer(null);
            adr.setCard(null);
            sm.<MaddressDto>set("address", adr);
            try {
              sm.update("address");
            } catch (final Throwable _t_2) {
              if (_t_2 instanceof Exception) {
                final Exception e = (Exception)_t_2;
              } else {
                throw Exceptions.sneakyThrow(_t_2);
              }
            }
          }
        } else {
          // The later address wins: the current keeper is detached and saved, and a failed save is
          // ignored so the loop still continues. Example: keeper is not main and has no phone, the
          // next one is main, so they swap.
          addr_1.setCustomer(null);
          addr_1.setCard(null);
          sm.<MaddressDto>set("address", addr_1);
          try {
            sm.update("address");
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              final Exception e = (Exception)_t_1;
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
          // The winner becomes the keeper that every later match is compared with and that is
          // returned.
          addr_1 = adr;
        }
      }
    }
    return addr_1;
  }
  
  /**
   * Returns null on success, an empty string when nothing was found, or a message containing %s
   * that callers fill with the input. isGH turns the empty string into an unknown-card refusal.
   */
  public static final String identifyByString(final IStateMachine sm, final String inputstr) {
    if (((inputstr == null) || (inputstr.isEmpty()))) {
      return "";
    }
    // Card route: on registers where Register.isGH is true every input is a card sequence,
    // elsewhere only input starting with "0". Example: "0123" is treated as a card, "123" as a
    // customer number.
    if (((Register.isGH(sm)) || inputstr.startsWith("0"))) {
      return Customer.identifyCardByString(sm, inputstr);
    }
    // findAsBound may import the customer from the web service when it is not found locally.
    McustomerDto customer = Customer.findAsBound(sm, inputstr);
    if ((customer == null)) {
      return "";
    }
    boolean _booleanValue = customer.getBarred();
    if (_booleanValue) {
      return "customer %s is barred";
    }
    // Clears any previously chosen card so it is not carried over to the customer just identified
    // by number.
    sm.set("customrid", null);
    return null;
  }
  
  /**
   * Identifies a card by its character sequence in two stages. Local checks on confirm, blocked,
   * owner customer and validity produce a message, and a web-service answer, when there is one,
   * replaces the local result. Returns null on success with the card in "customrid" and its
   * customer bound, "" for an unknown card, or a message with %s for the card input.
   */
  public static final String identifyCardByString(final IStateMachine sm, final String inputstr) {
    final IDto found = sm.findOne(CustomerIDDto.class, "charseq", inputstr);
    CustomerIDDto card = ((CustomerIDDto) found);
    String msg = null;
    // An empty message distinguishes an unknown card from a failed check, and callers refuse only
    // non-empty messages.
    if ((card == null)) {
      msg = "";
    } else {
      // Check order: confirmation pending, blocked, no customer, then validity; the first failing
      // check sets the message.
      boolean _booleanValue = card.getConfirm();
      if (_booleanValue) {
        msg = "card %s needs to confirmed";
      } else {
        boolean _booleanValue_1 = card.getBlocked();
        if (_booleanValue_1) {
          msg = "card of owner %s is blocked";
        } else {
          final McustomerDto cardCustomer = card.getCustomer();
          boolean _tripleEquals = (cardCustomer == null);
          if (_tripleEquals) {
            msg = "card %s invalid";
          } else {
            // A card without valid_through never expires, so its customer is bound right away and
            // only the barred flag is checked.
            Date _valid_through = card.getValid_through();
            boolean _tripleEquals_1 = (_valid_through == null);
            if (_tripleEquals_1) {
              boolean _syncBound = Customer.syncBound(sm, card.getCustomer());
              if (_syncBound) {
                boolean _booleanValue_2 = card.getCustomer().getBarred();
                if (_booleanValue_2) {
                  msg = "customer is barred";
                }
              } else {
                msg = "card %s not related to a customer";
              }
            } else {
              // The expiry date is compared with the start of the current day. Example: valid
              // through yesterday gives cmp below 0 and "expired"; valid through a later day binds
              // the customer.
              final int cmp = card.getValid_through().compareTo(PosBase.reduceToStartOfDay(sm, sm.getNow().toDate()));
              if ((cmp < 0)) {
                msg = "card %s expired";
              } else {
                // A card valid exactly through today leaves the message null without binding here;
                // the binding happens below when no web answer arrives.
                if ((cmp != 0)) {
                  boolean _syncBound_1 = Customer.syncBound(sm, card.getCustomer());
                  if (_syncBound_1) {
                    boolean _booleanValue_3 = card.getCustomer().getBarred();
                    if (_booleanValue_3) {
                      msg = "customer is barred";
                    }
                  } else {
                    msg = "card %s not related to a customer";
                  }
                }
              }
            }
          }
        }
      }
    }
    // The web service is asked only when Slip.checkWebservice allows it; a null answer leaves the
    // local result in force.
    WSCardDataDto res = null;
    final Boolean webserviceOn = Slip.checkWebservice(sm);
    if ((webserviceOn).booleanValue()) {
      res = Slip.wsCard(sm, inputstr);
    }
    // Local result path: a non-null message is returned as is, which also covers the unknown card,
    // so card is never null below.
    if ((res == null)) {
      if ((msg != null)) {
        return msg;
      }
      // The card is stored as the card choice before its customer is bound, whatever the result of
      // the binding.
      sm.<CustomerIDDto>set("customrid", card);
      boolean _syncBound_2 = Customer.syncBound(sm, card.getCustomer());
      if (_syncBound_2) {
        return null;
      }
      return "card %s not related to a customer";
    }
    // The web answer may name a different card id; then the local card with that id is used, and
    // if none exists a new card is created with that sequence.
    boolean _equals = inputstr.equals(res.getCard_id());
    boolean _not = (!_equals);
    if (_not) {
      final IDto foundByRes = sm.findOne(CustomerIDDto.class, "charseq", res.getCard_id());
      card = ((CustomerIDDto) foundByRes);
    }
    if ((card == null)) {
      final CustomerIDDto _customerIDDto = new CustomerIDDto();
      card = _customerIDDto;
      card.setCharseq(res.getCard_id());
    }
    // Owner, blocked state and validity are taken from the web answer; a non-zero blocked value
    // blocks the card.
    card.setOwner(res.getOwner());
    int _blocked = res.getBlocked();
    boolean _notEquals = (_blocked != 0);
    card.setBlocked(Boolean.valueOf(_notEquals));
    // An empty validity string clears the expiry; any other value is parsed with the register's
    // date formatter.
    boolean _equals_1 = res.getValid_through().equals("");
    if (_equals_1) {
      card.setValid_through(null);
    } else {
      card.setValid_through(
        PosBase.expandToDate(res.getValid_through(), PosBase.getDateFormatter(sm)));
    }
    // The store's cash customer is the fallback when the answer's customer account is not found
    // locally.
    McustomerDto customer = Register.get_store(sm).getCash_customer();
    final Boolean boundFound = Customer.findBoundByAccount(sm, res.getCustomer());
    if ((boundFound).booleanValue()) {
      card.setCustomer(Customer.getBound(sm));
    } else {
      // A card of an unknown customer goes to the cash customer and its validity is set to the
      // start of today, so the one-day check below still accepts it today.
      card.setCustomer(customer);
      card.setValid_through(PosBase.reduceToStartOfDay(sm, sm.getNow().toDate()));
      Customer.syncBound(sm, customer);
    }
    sm.<CustomerIDDto>set("customrid", card);
    // If saving fails, the unsaved card is put back so the checks below still run on it.
    try {
      sm.update("customrid");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        sm.<CustomerIDDto>set("customrid", card);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // Reading the slot back gives the stored card, whose customer drives the checks that follow.
    Object _get = sm.get("customrid");
    card = ((CustomerIDDto) _get);
    customer = card.getCustomer();
    // 86400000 ms is one day. Example: validity at the start of today and now 15:00 gives 15
    // hours, so the card is accepted; a validity 24 hours or more before now is expired.
    if (((card.getValid_through() != null) && 
      (((sm.getNow().toDate()).getTime() - (card.getValid_through()).getTime()) >= 86400000L))) {
      return "card %s expired";
    }
    boolean _booleanValue_4 = card.getCustomer().getBarred();
    if (_booleanValue_4) {
      return "customer is barred";
    }
    // The web answer's address is matched or created for this customer and card and becomes the
    // address choice.
    final MaddressDto address = Customer.obtainAddress(sm, customer, card, res.getAddress());
    if ((address == null)) {
      return "unable to create address for card %s";
    }
    Customer.setAddressChoice(sm, address);
    return null;
  }
  
  /**
   * Computes the start of the current day and steps two calendar days back with the register's
   * calendar; example: on the 10th the result is the 8th.
   */
  public static final Date blockingDate(final IStateMachine sm) {
    final Calendar cal = PosBase.getCalendarDay(sm, PosBase.reduceToStartOfDay(sm, sm.getNow().toDate()));
    cal.add(Calendar.DATE, (-2));
    return cal.getTime();
  }
  
  /**
   * Expires a card only when it is valid exactly through today; in every other case, including an
   * unknown card or one without expiry, it returns true without writing.
   */
  public static final boolean expireCard(final IStateMachine sm, final String card) {
    final IDto found = sm.findOne(CustomerIDDto.class, "charseq", card);
    final CustomerIDDto cid = ((CustomerIDDto) found);
    if ((cid == null)) {
      return true;
    }
    Date _valid_through = cid.getValid_through();
    boolean _tripleEquals = (_valid_through == null);
    if (_tripleEquals) {
      return true;
    }
    // A comparison result of zero means valid_through equals the start of today.
    final int compared = cid.getValid_through().compareTo(PosBase.reduceToStartOfDay(sm, sm.getNow().toDate()));
    if ((compared != 0)) {
      return true;
    }
    // setTime changes the Date held by the card itself, so the new value is part of the card that
    // is saved. Moving back 90000000 ms, which is 25 hours, puts the expiry before the start of
    // today: from today 00:00 it becomes 23:00 two days earlier.
    Date _valid_through_1 = cid.getValid_through();
    long _time = cid.getValid_through().getTime();
    long _minus = (_time - 90000000);
    _valid_through_1.setTime(_minus);
    sm.<CustomerIDDto>set("customrid", cid);
    try {
      sm.update("customrid");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // Success is judged by version: true only when the card in the slot after the update has a
    // higher version than the card object that was written.
    final int version = cid.getVersion();
    Object _get = sm.get("customrid");
    final int version1 = ((CustomerIDDto) _get).getVersion();
    return (version < version1);
  }
  
  /**
   * True only for a card found by sequence that belongs to this customer by id, is not blocked and
   * whose expiry, if any, is not before the start of today.
   */
  public static final boolean isCardOfCustomer(final IStateMachine sm, final McustomerDto customer, final String cardno) {
    final IDto found = sm.findOne(CustomerIDDto.class, "charseq", cardno);
    CustomerIDDto card = ((CustomerIDDto) found);
    if ((((!Objects.equal(card, null)) && (!Objects.equal(card.getCustomer(), null))) && 
      card.getCustomer().getId().equals(customer.getId()))) {
      boolean _blocked = card.getBlocked();
      if (_blocked) {
        return false;
      }
      if (((card.getValid_through() != null) && 
        (card.getValid_through().compareTo(PosBase.reduceToStartOfDay(sm, sm.getNow().toDate())) < 0))) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Deposits are kept per customer and business year; the year comes from the given date through
   * the register's calendar.
   */
  public static final CustomerDepositDto findDeposit(final IStateMachine sm, final McustomerDto customer, final Date date) {
    final String id = customer.getId();
    final LCompare.Equal customerEq = new LCompare.Equal("customer.id", id);
    // Example: any date in year Y selects the deposit row of year Y for this customer.
    final int businessYear = PosBase.getCalendarDay(sm, date).get(Calendar.YEAR);
    final LCompare.Equal yearEq = new LCompare.Equal("businessYear", Integer.valueOf(businessYear));
    final LAnd both = new LAnd(customerEq, yearEq);
    final Query query = new Query(both);
    final IDto found = sm.findOne(CustomerDepositDto.class, query);
    return ((CustomerDepositDto) found);
  }
  
  /**
   * Creates a deposit for the customer and the date's business year. If saving fails, the unsaved
   * object is put back into the slot and returned.
   */
  public static final CustomerDepositDto newDeposit(final IStateMachine sm, final McustomerDto customer, final Date date) {
    final CustomerDepositDto cusdep = new CustomerDepositDto();
    cusdep.<McustomerDto>setCustomer(customer);
    cusdep.<Integer>setBusinessYear(Integer.valueOf(PosBase.getCalendarDay(sm, date).get(Calendar.YEAR)));
    sm.<CustomerDepositDto>set("custdeposit", cusdep);
    try {
      sm.update("custdeposit");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        sm.<CustomerDepositDto>set("custdeposit", cusdep);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    Object _get = sm.get("custdeposit");
    return ((CustomerDepositDto) _get);
  }
  
  /**
   * Returns how much of the slip's yearly deposit is still available for the given payment method:
   * the total credit minus the used amount from the base minus the payments counted on top of it. A
   * slip without deposit yields 0. With sync set, payments are folded into the deposit's used
   * amount and determined timestamp, and paid slips without deposit are attached, inside a
   * transaction. Without sync nothing is written.
   */
  public static final Double remainingDeposit(final IStateMachine sm, final CashSlipDto slip, final CashPaymentMethodDto method, final boolean sync) {
    final CustomerDepositDto dep = slip.getDeposit();
    if ((dep == null)) {
      return Double.valueOf(0);
    }
    // The slip's tax date is the cut-off: only chargings made at or before it count.
    long tim = slip.getTaxDate().getTime();
    double amt = dep.getDeposit();
    double usd = 0;
    final List<DepositChargeDto> chargings = dep.getChargings();
    // Refunds are collected in usd and added back after the staff cap; other chargings raise the
    // credit amt. Example: deposit 100, charge 40 and refund 10 before the tax date give amt 140
    // and usd 10.
    for (final DepositChargeDto chrg : chargings) {
      if ((tim >= chrg.getNow().getTime())) {
        boolean _booleanValue = chrg.getRefund();
        if (_booleanValue) {
          double _usd = usd;
          double _amount = chrg.getAmount();
          double _plus = (_usd + _amount);
          usd = _plus;
        } else {
          double _amt = amt;
          double _amount_1 = chrg.getAmount();
          double _plus_1 = (_amt + _amount_1);
          amt = _plus_1;
        }
      }
    }
    // For staff customers the credit without refunds is capped by the store's staff maximum, where
    // a missing maximum means 0. Example: amt 140 with a maximum of 120 becomes 120, and 130 once
    // the refund is added.
    final CustomerTypeDto type = slip.getCustomer().getType();
    if (((type != null) && type.getStaff())) {
      Double mxa = slip.getRegister().getStore().getMaxDepositForStaff();
      if ((mxa == null)) {
        mxa = Double.valueOf(0);
      }
      if ((amt > (mxa).doubleValue())) {
        amt = (mxa).doubleValue();
      }
    }
    amt = (amt + usd);
    Date det = null;
    // The determined date is cloned so the sync loop can move det without changing the deposit's
    // own Date object.
    if ((dep.getDetermined() != null)) {
      Object _clone = dep.getDetermined().clone();
      det = ((Date) _clone);
    }
    final Date lim = slip.getRegister().getStore().getTotalizeWithdrawalsUntil();
    // ofs is true when a determined date exists and either no totalize limit is set or the limit
    // lies before the tax date; then the base is the used amount and only payments after det are
    // counted, otherwise the base is the withdrawn amount.
    final boolean ofs = ((!Objects.equal(det, null)) && 
      ((Objects.equal(lim, null)) || (((lim).getTime() < tim))));
    double base = 0;
    if (ofs) {
      base = dep.getUsed();
    } else {
      base = dep.getWithdrawn();
    }
    double wth = base;
    // startOfYear is January 1 of the deposit's business year, set on a calendar obtained from
    // today's date.
    final Date today = new Date();
    final Calendar cal = PosBase.getCalendarDay(sm, today);
    cal.set(dep.getBusinessYear(), 0, 1);
    final Date startOfYear = cal.getTime();
    // The after-det filter is built even when det is null, but it is only added to the query when
    // ofs is true.
    final LCompare.Greater fromOffs = new LCompare.Greater("now", det);
    final String depId = dep.getId();
    final LCompare.Equal depEq = new LCompare.Equal("slip.deposit.id", depId);
    final String methodId = method.getId();
    final LCompare.Equal methodEq = new LCompare.Equal("methodOfPayment.id", methodId);
    LAnd _lAnd = new LAnd(depEq, methodEq);
    LAnd whicp = _lAnd;
    if (ofs) {
      LAnd _lAnd_1 = new LAnd(whicp, fromOffs);
      whicp = _lAnd_1;
    }
    // Payments are read directly through the DTO service, not through state-machine slots.
    final IDTOService<CashPaymentDto> paysrv = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class);
    // From here on usd holds payment amounts not yet folded into the base, no longer refunds.
    usd = 0;
    if (sync) {
      final SortOrder ordby = new SortOrder();
      final SortBy sortBy = new SortBy("now", true);
      ordby.add(sortBy);
      final Query query = new Query(whicp, ordby);
      Collection<CashPaymentDto> pays = paysrv.find(query);
      boolean opn = true;
      boolean wrt = false;
      // In the sync branch, payments sorted on their time are walked once. The leading run of
      // payments of paid slips made before the tax date moves det forward and is folded into wth,
      // and the first payment outside that run ends the run. Example: 5 and 7 paid, then 6 unpaid,
      // gives det at the 7's time, wth plus 12 and usd 6.
      for (final CashPaymentDto p : pays) {
        {
          if (opn) {
            if ((p.getSlip().getPayed() && (p.getNow().getTime() < tim))) {
              det = p.getNow();
              wrt = true;
            } else {
              // Closing the run folds what it collected; the closing payment itself and all later
              // ones stay in usd as pending.
              opn = false;
              if ((usd != 0)) {
                wth = (wth + usd);
                usd = 0;
                wrt = true;
              }
            }
          }
          double _usd_1 = usd;
          double _doubleValue = p.getAmount().doubleValue();
          double _plus_2 = (_usd_1 + _doubleValue);
          usd = _plus_2;
        }
      }
      // When every payment belonged to the run, the collected sum is folded here.
      if ((opn && (usd != 0))) {
        wth = (wth + usd);
        usd = 0;
        wrt = true;
      }
      // paid slips of this year without deposit get attached to the deposit
      final String custId = dep.getCustomer().getId();
      final LCompare.Equal custEq = new LCompare.Equal("slip.customer.id", custId);
      final LCompare.GreaterOrEqual taxDateGe = new LCompare.GreaterOrEqual("slip.taxDate", startOfYear);
      final LCompare.Equal noDepositEq = new LCompare.Equal("slip.deposit", null);
      final LCompare.Equal payedEq = new LCompare.Equal("slip.payed", Boolean.valueOf(true));
      final String methodId_1 = method.getId();
      final LCompare.Equal methodEq_1 = new LCompare.Equal("methodOfPayment.id", methodId_1);
      final LAnd _lAnd_2 = new LAnd(custEq, taxDateGe, noDepositEq, payedEq, methodEq_1);
      whicp = _lAnd_2;
      final Query query_1 = new Query(whicp, ordby);
      pays = paysrv.find(query_1);
      final int size = pays.size();
      final boolean hasPays = (size > 0);
      // Paid slips of the year without deposit exist, so writing is forced and attachment and
      // deposit update run in one transaction on the deposit service, bound to the current UI.
      if (hasPays) {
        wrt = true;
        final UI ui = ((UI) sm.getEclipseContext().get(UI.class));
        final IDTOService<CustomerDepositDto> deposrv = DtoServiceAccess.<CustomerDepositDto>getService(CustomerDepositDto.class);
        final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
        try {
          deposrv.transactionBegin(ui);
          for (final CashPaymentDto payment : pays) {
            Double add = payment.getAmount();
            if (wrt) {
              final String slipId = payment.getSlip().getId();
              final LCompare.Equal slipEq = new LCompare.Equal("id", slipId);
              final Query slipQuery = new Query(slipEq);
              // Each payment's slip is read with a pessimistic read lock and saved with the
              // deposit under a pessimistic write lock. A failed slip update clears wrt, which
              // stops further attachments and leads to a rollback.
              Collection<CashSlipDto> slips = slipsrv.find(slipQuery, ui, 
                LockModeType.PESSIMISTIC_READ);
              final int slipCount = slips.size();
              final boolean _tripleEquals = (slipCount == 1);
              if (_tripleEquals) {
                final CashSlipDto slp = ((CashSlipDto[])Conversions.unwrapArray(slips, CashSlipDto.class))[0];
                slp.setDeposit(dep);
                boolean updated = slipsrv.update(slp, ui, LockModeType.PESSIMISTIC_WRITE);
                final boolean notUpdated = (!updated);
                if (notUpdated) {
                  wrt = false;
                } else {
                  // Attached payments at or before det are folded into wth, later ones stay
                  // pending. With no det the comparison uses Long.MIN_VALUE, so nothing is folded.
                  long _time = payment.getNow().getTime();
                  long _time_1 = (det == null) ? Long.MIN_VALUE : det.getTime();
                  boolean _lessEqualsThan = (_time <= _time_1);
                  if (_lessEqualsThan) {
                    wth = (wth + (add).doubleValue());
                    add = Double.valueOf(0);
                  }
                }
              }
            }
            double _usd_2 = usd;
            double _doubleValue_1 = add.doubleValue();
            double _plus_3 = (_usd_2 + _doubleValue_1);
            usd = _plus_3;
          }
          // Used amount and determined date are written with an optimistic lock. A cleared wrt, a
          // failed update or a failed commit rolls the transaction back.
          dep.setUsed(Double.valueOf(wth));
          dep.<Date>setDetermined(det);
          if ((((!wrt) || (!deposrv.update(dep, ui, LockModeType.OPTIMISTIC))) || 
            (!deposrv.transactionCommit(ui)))) {
            deposrv.transactionRollback(ui);
          }
        } catch (final Throwable _t) {
          // An exception also rolls back, and an exception thrown by the rollback itself is
          // ignored.
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            try {
              deposrv.transactionRollback(ui);
            } catch (final Throwable _t_1) {
              if (_t_1 instanceof Exception) {
                final Exception e_1 = (Exception)_t_1;
              } else {
                throw Exceptions.sneakyThrow(_t_1);
              }
            }
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // The slip gets the deposit as stored now, which after a rollback is the old state; only
        // when the reload yields null is the in-memory deposit kept.
        final IDto foundDep = sm.findOne(CustomerDepositDto.class, "id", dep.getId());
        slip.<CustomerDepositDto>setDeposit(((CustomerDepositDto) foundDep));
        CustomerDepositDto depositNow = slip.getDeposit();
        final boolean depositMissing = (depositNow == null);
        if (depositMissing) {
          slip.<CustomerDepositDto>setDeposit(dep);
        }
      } else {
        // Without slips to attach, the deposit is written only when the leading run changed det or
        // wth.
        if (wrt) {
          final UI ui_1 = ((UI) sm.getEclipseContext().get(UI.class));
          final IDTOService<CustomerDepositDto> deposrv_1 = DtoServiceAccess.<CustomerDepositDto>getService(CustomerDepositDto.class);
          try {
            deposrv_1.transactionBegin(ui_1);
            dep.setUsed(Double.valueOf(wth));
            dep.<Date>setDetermined(det);
            if (((!deposrv_1.update(dep, ui_1, LockModeType.OPTIMISTIC)) || 
              (!deposrv_1.transactionCommit(ui_1)))) {
              deposrv_1.transactionRollback(ui_1);
            }
          } catch (final Throwable _t_2) {
            if (_t_2 instanceof Exception) {
              final Exception e_2 = (Exception)_t_2;
              try {
                deposrv_1.transactionRollback(ui_1);
              } catch (final Throwable _t_3) {
                if (_t_3 instanceof Exception) {
                  final Exception e = (Exception)_t_3;
                } else {
                  throw Exceptions.sneakyThrow(_t_3);
                }
              }
            } else {
              throw Exceptions.sneakyThrow(_t_2);
            }
          }
          final IDto foundDep_1 = sm.findOne(CustomerDepositDto.class, "id", dep.getId());
          slip.<CustomerDepositDto>setDeposit(((CustomerDepositDto) foundDep_1));
          CustomerDepositDto depositNow_1 = slip.getDeposit();
          final boolean depositMissing_1 = (depositNow_1 == null);
          if (depositMissing_1) {
            slip.<CustomerDepositDto>setDeposit(dep);
          }
        }
      }
    } else {
      // Without sync, payments on the deposit and on this year's paid slips without deposit are
      // all summed into usd; nothing is folded and nothing is written, so wth stays the base.
      final Query query_2 = new Query(whicp);
      Collection<CashPaymentDto> paysLater = paysrv.find(query_2);
      for (final CashPaymentDto p_1 : paysLater) {
        double _usd_3 = usd;
        double _doubleValue_2 = p_1.getAmount().doubleValue();
        double _plus_4 = (_usd_3 + _doubleValue_2);
        usd = _plus_4;
      }
      final String custId = dep.getCustomer().getId();
      final LCompare.Equal custEq = new LCompare.Equal("slip.customer.id", custId);
      final LCompare.GreaterOrEqual taxDateGe = new LCompare.GreaterOrEqual("slip.taxDate", startOfYear);
      final LCompare.Equal noDepositEq = new LCompare.Equal("slip.deposit", null);
      final LCompare.Equal payedEq = new LCompare.Equal("slip.payed", Boolean.valueOf(true));
      final String methodId_1 = method.getId();
      final LCompare.Equal methodEq_1 = new LCompare.Equal("methodOfPayment.id", methodId_1);
      final LAnd _lAnd_2 = new LAnd(custEq, taxDateGe, noDepositEq, payedEq, methodEq_1);
      whicp = _lAnd_2;
      final Query query_3 = new Query(whicp);
      paysLater = paysrv.find(query_3);
      for (final CashPaymentDto p_2 : paysLater) {
        double _usd_4 = usd;
        double _doubleValue_3 = p_2.getAmount().doubleValue();
        double _plus_5 = (_usd_4 + _doubleValue_3);
        usd = _plus_5;
      }
    }
    // Uses wth, the base plus the payments folded into it, which the sync branches also store as
    // the deposit's used amount. Example: credit 140, used 18, pending 6 gives 116.
    return Double.valueOf((amt - (wth + usd)));
  }
  
  /**
   * Returns the stored LIKE pattern at a position of the patvalue list; before initViewFields has
   * run the storage is null and "%" matches everything.
   */
  public static final String savGetCustLike(final IStateMachine sm, final Integer position) {
    Object _storage = sm.getStorage("customers", "patvalue");
    final ArrayList<String> valus = ((ArrayList<String>) _storage);
    if (valus == null) {
      return "%";
    }
    return valus.get((position).intValue());
  }
  
  /**
   * Rebuilds the patterns from the view fields: position i takes the field named by
   * criteria[patindex[i]], lowercased with "%" appended. Example: customername "Mei" yields
   * "mei%"; a null field gives "%". The list in storage is changed in place and returned.
   */
  public static final ArrayList<String> fillValues(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("customers", "criteria");
    final ArrayList<String> crits = ((ArrayList<String>) _storage);
    Object _storage_1 = stateMachine.getStorage("customers", "patindex");
    final ArrayList<Integer> index = ((ArrayList<Integer>) _storage_1);
    Object _storage_2 = stateMachine.getStorage("customers", "patvalue");
    final ArrayList<String> valus = ((ArrayList<String>) _storage_2);
    int i = 0;
    for (final Integer ix : index) {
      {
        Object _get = stateMachine.get(crits.get((ix).intValue()));
        String v = ((String) _get);
        if ((v == null)) {
          v = "";
        }
        String _lowerCase = v.toLowerCase();
        String _plus = (_lowerCase + "%");
        valus.set(i, _plus);
        i++;
      }
    }
    return valus;
  }
  
  /**
   * Lower bound for account number filtering: 0 while the search view is active, otherwise 1.
   */
  public static final Long getlowlimaccount(final IStateMachine sm) {
    Object _storage = sm.getStorage("customers", "active");
    if (((Boolean) _storage).booleanValue()) {
      return Long.parseLong("0");
    }
    return Long.parseLong("1");
  }
  
  /**
   * Upper bound: 99999999999999999 while active, otherwise 0, which puts the lower bound above the
   * upper one.
   */
  public static final Long getuplimaccount(final IStateMachine sm) {
    Object _storage = sm.getStorage("customers", "active");
    if (((Boolean) _storage).booleanValue()) {
      return Long.parseLong("99999999999999999");
    }
    return Long.parseLong("0");
  }
  
  /**
   * Positions in the patvalue and patindex lists; zip comes after state, so the positions do not
   * follow the criteria order of initViewFields.
   */
  public static final int idxName() {
    return 0;
  }
  
  public static final int idxCard() {
    return 1;
  }
  
  public static final int idxStreet() {
    return 2;
  }
  
  public static final int idxCity() {
    return 3;
  }
  
  public static final int idxZip() {
    return 5;
  }
  
  public static final int idxState() {
    return 4;
  }
  
  public static final int idxCountry() {
    return 6;
  }
  
  public static final int idxNo() {
    return 7;
  }
  
  public static final int idxPhone() {
    return 8;
  }
  
  /**
   * The getters below each return the stored pattern at their fixed position through
   * savGetCustLike.
   */
  public static final String getNameLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxName()));
  }
  
  public static final String getCardLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxCard()));
  }
  
  public static final String getStreetLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxStreet()));
  }
  
  public static final String getCityLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxCity()));
  }
  
  public static final String getStateLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxState()));
  }
  
  public static final String getZipLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxZip()));
  }
  
  public static final String getCountryLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxCountry()));
  }
  
  public static final String getPhoneLike(final IStateMachine sm) {
    return Customer.savGetCustLike(sm, 
      Integer.valueOf(Customer.idxPhone()));
  }
  
  /**
   * Creates the search storage once per state machine; later calls only disable and clear the
   * criterion fields.
   */
  public static final void initViewFields(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("customers", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    if ((crits == null)) {
      // patindex starts as nine zeros and is then filled per criterion. It ends as
      // [1,2,3,5,6,4,7,0,8], so position idxZip (5) points to criterion 4, "zipcode".
      final ArrayList<Integer> pats = new ArrayList<Integer>();
      int i = 9;
      while ((i > 0)) {
        {
          pats.add(Integer.valueOf(0));
          i--;
        }
      }
      final ArrayList<String> _arrayList = new ArrayList<String>();
      crits = _arrayList;
      // The countdown loop left i at 0, so each post-increment yields the index of the criterion
      // added next, from 0 for "customerno" to 8 for "phone".
      int _plusPlus = i++;
      crits.add("customerno");
      pats.set(Customer.idxNo(), Integer.valueOf(_plusPlus));
      int _plusPlus_1 = i++;
      crits.add("customername");
      pats.set(Customer.idxName(), Integer.valueOf(_plusPlus_1));
      int _plusPlus_2 = i++;
      crits.add("cardowner");
      pats.set(Customer.idxCard(), Integer.valueOf(_plusPlus_2));
      int _plusPlus_3 = i++;
      crits.add("street");
      pats.set(Customer.idxStreet(), Integer.valueOf(_plusPlus_3));
      int _plusPlus_4 = i++;
      crits.add("zipcode");
      pats.set(Customer.idxZip(), Integer.valueOf(_plusPlus_4));
      int _plusPlus_5 = i++;
      crits.add("city");
      pats.set(Customer.idxCity(), Integer.valueOf(_plusPlus_5));
      int _plusPlus_6 = i++;
      crits.add("nameOfState");
      pats.set(Customer.idxState(), Integer.valueOf(_plusPlus_6));
      int _plusPlus_7 = i++;
      crits.add("nameOfCountry");
      pats.set(Customer.idxCountry(), Integer.valueOf(_plusPlus_7));
      int _plusPlus_8 = i++;
      crits.add("phone");
      pats.set(Customer.idxPhone(), Integer.valueOf(_plusPlus_8));
      stateMachine.<ArrayList<String>>putStorage("customers", "criteria", crits);
      // One "%" per pattern position makes every unfilled criterion match all rows.
      final ArrayList<String> vals = new ArrayList<String>();
      i = pats.size();
      while ((i > 0)) {
        {
          vals.add("%");
          i--;
        }
      }
      stateMachine.<ArrayList<Integer>>putStorage("customers", "patindex", pats);
      stateMachine.<ArrayList<String>>putStorage("customers", "patvalue", vals);
    }
    // Runs on every call, including the first: each criterion field is disabled and emptied.
    for (final String crt : crits) {
      {
        stateMachine.enable(crt, false);
        stateMachine.set(crt, "");
      }
    }
  }
  
  /**
   * Same value as getCityLike.
   */
  public static final String getCitySelection(final IStateMachine sm) {
    return Customer.getCityLike(sm);
  }
  
  /**
   * Returns true as soon as a non-null card is followed by another entry, so two or more cards are
   * needed. Example: [c1, c2] gives true, [c1] gives false.
   */
  public static final Boolean needsIdChoice(final McustomerDto customer) {
    boolean cid = false;
    final List<CustomerIDDto> cards = customer.getCards();
    for (final CustomerIDDto crd : cards) {
      {
        if (cid) {
          return Boolean.valueOf(true);
        }
        cid = (!Objects.equal(crd, null));
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Checks a known card without binding anything; null means usable. A card without expiry or
   * valid beyond today returns null at once. A card valid exactly today, or one with a failed
   * local check, is re-evaluated by the web service when it answers, and that answer replaces the
   * local message.
   */
  public static final String checkCard(final IStateMachine sm, final CustomerIDDto card) {
    String msg = null;
    boolean _booleanValue = card.getConfirm();
    if (_booleanValue) {
      msg = "card %s needs to confirmed";
    } else {
      boolean _booleanValue_1 = card.getBlocked();
      if (_booleanValue_1) {
        msg = "card of owner %s is blocked";
      } else {
        // Returns before the web service is consulted, so such cards are accepted on local data
        // alone.
        Date _valid_through = card.getValid_through();
        boolean _tripleEquals = (_valid_through == null);
        if (_tripleEquals) {
          return null;
        }
        final int cmp = card.getValid_through().compareTo(PosBase.reduceToStartOfDay(sm, sm.getNow().toDate()));
        if ((cmp < 0)) {
          msg = "card %s expired";
        } else {
          if ((cmp > 0)) {
            return null;
          }
        }
      }
    }
    // With no web answer, the local message stands; a card valid exactly today and passing the
    // local checks returns null.
    WSCardDataDto res = null;
    final Boolean webserviceOn = Slip.checkWebservice(sm);
    if ((webserviceOn).booleanValue()) {
      res = Slip.wsCard(sm, card.getCharseq());
    }
    if ((res == null)) {
      if ((msg == null)) {
        return null;
      }
    } else {
      // The card must have a customer here. An answer for another account is reported as expired.
      long _customer = res.getCustomer();
      long _account_num = card.getCustomer().getAccount_num();
      boolean _notEquals = (_customer != _account_num);
      if (_notEquals) {
        msg = "card %s expired";
      } else {
        // An empty validity from the service clears the expiry in memory and accepts the card.
        boolean _equals = res.getValid_through().equals("");
        if (_equals) {
          card.setValid_through(null);
          return null;
        }
        // The new validity is set only on the in-memory card and is not saved here.
        card.setValid_through(
          PosBase.expandToDate(res.getValid_through(), PosBase.getDateFormatter(sm)));
        final int compared = card.getValid_through().compareTo(PosBase.reduceToStartOfDay(sm, sm.getNow().toDate()));
        boolean _greaterEqualsThan = (compared >= 0);
        if (_greaterEqualsThan) {
          return null;
        }
        msg = "card %s expired";
      }
    }
    return msg;
  }
  
  /**
   * Decides customer, card and address for a slip from the current choices. An address's card wins
   * if checkCard accepts it, then the chosen card, then the customer's first card if it passes
   * checkCard. The address's customer is used when the address has no usable card.
   */
  public static final void changeSlip(final IStateMachine sm, final CashSlipDto slip) {
    McustomerDto customer = Customer.getBound(sm);
    CustomerIDDto custid = Customer.getCardChoice(sm);
    MaddressDto address = Customer.getAddressChoice(sm);
    // Without an address choice, the bound customer's main address is used.
    if ((Objects.equal(address, null))) {
      address = Customer.getAddress(sm, customer);
    } else {
      CustomerIDDto _card = address.getCard();
      boolean _notEquals = (!Objects.equal(_card, null));
      if (_notEquals) {
        custid = address.getCard();
        final String cardCheck = Customer.checkCard(sm, custid);
        boolean _notEquals_1 = (!Objects.equal(cardCheck, null));
        if (_notEquals_1) {
          custid = null;
          McustomerDto _customer = address.getCustomer();
          boolean _notEquals_2 = (!Objects.equal(_customer, null));
          if (_notEquals_2) {
            customer = address.getCustomer();
          }
        }
      } else {
        McustomerDto _customer_1 = address.getCustomer();
        boolean _notEquals_3 = (!Objects.equal(_customer_1, null));
        if (_notEquals_3) {
          customer = address.getCustomer();
        }
      }
    }
    // A chosen card determines the customer, overriding the one taken from the address.
    if ((!Objects.equal(custid, null))) {
      customer = custid.getCustomer();
    } else {
      // The fallback card is always the first in the customer's list and is dropped again when
      // checkCard reports a problem.
      final int cardCount = customer.getCards().size();
      boolean _greaterThan = (cardCount > 0);
      if (_greaterThan) {
        custid = customer.getCards().get(0);
        final String cardCheck_1 = Customer.checkCard(sm, custid);
        boolean _notEquals_4 = (!Objects.equal(cardCheck_1, null));
        if (_notEquals_4) {
          custid = null;
        }
      }
    }
    // The slip's deposit is reset, so the actdeposit storage entry is set to null as well.
    slip.<McustomerDto>setCustomer(customer);
    slip.setCid(custid);
    slip.setAddress(address);
    slip.setDeposit(null);
    slip.setTaxIncluded(customer.getGrossflag());
    sm.putStorage("customer", "actdeposit", slip.getDeposit());
  }
  
  /**
   * Reads the card choice from the "customrid" slot.
   */
  public static final CustomerIDDto getCardChoice(final IStateMachine sm) {
    Object _get = sm.get("customrid");
    return ((CustomerIDDto) _get);
  }
  
  /**
   * Writes the card choice into the "customrid" slot.
   */
  public static final void setCardChoice(final IStateMachine sm, final CustomerIDDto cid) {
    sm.<CustomerIDDto>set("customrid", cid);
  }
  
  /**
   * Reads the address choice from the "address" slot, which obtainAddress, obtainByWs and
   * newAddress also use as their working slot.
   */
  public static final MaddressDto getAddressChoice(final IStateMachine sm) {
    Object _get = sm.get("address");
    return ((MaddressDto) _get);
  }
  
  /**
   * Writes the address choice into the "address" slot.
   */
  public static final void setAddressChoice(final IStateMachine sm, final MaddressDto a) {
    sm.<MaddressDto>set("address", a);
  }
  
  /**
   * Returns true only when the user must pick among addresses: the card in use has more than one
   * address and the current choice does not already fit. In every other case an address is chosen
   * here, as a side effect, and false is returned.
   */
  public static final boolean needsAddressChoice(final IStateMachine stateMachine) {
    MaddressDto adre = Customer.getAddressChoice(stateMachine);
    CustomerIDDto custid = Customer.getCardChoice(stateMachine);
    // Without a card choice, the bound customer's last card is taken; a customer without cards
    // keeps or gets an address of its own.
    if ((custid == null)) {
      final McustomerDto customer = Customer.getBound(stateMachine);
      CustomerIDDto _custid = custid;
      final List<CustomerIDDto> cards = customer.getCards();
      // The loop leaves the last element; example: cards [a, b] give b.
      for (final CustomerIDDto crd : cards) {
        _custid = crd;
      }
      custid = _custid;
      // An address choice belonging to another customer, or none at all, is replaced by the bound
      // customer's main address.
      if ((custid == null)) {
        if (((Objects.equal(adre, null)) || 
          (Objects.equal(adre.getCustomer(), null)) || 
          (!adre.getCustomer().getId().equals(customer.getId())))) {
          final MaddressDto a = Customer.getAddress(stateMachine, customer);
          Customer.setAddressChoice(stateMachine, a);
        }
        return false;
      } else {
        Customer.setCardChoice(stateMachine, custid);
      }
    }
    // acust is the customer of the address's card, or else of the address itself.
    McustomerDto acust = null;
    if ((!Objects.equal(adre, null))) {
      if (((!Objects.equal(adre.getCard(), null)) && 
        (!Objects.equal(adre.getCard().getCustomer(), null)))) {
        acust = adre.getCard().getCustomer();
      } else {
        acust = adre.getCustomer();
      }
      // An address tied to the chosen card is already correct.
      CustomerIDDto _card = adre.getCard();
      boolean _notEquals = (!Objects.equal(_card, null));
      if (_notEquals) {
        final boolean sameCard = adre.getCard().getId().equals(custid.getId());
        if (sameCard) {
          return false;
        }
      } else {
        // An address of the card's customer without a card is kept when the card has no addresses
        // of its own.
        if (((!Objects.equal(acust, null)) && 
          (!Objects.equal(custid.getCustomer(), null)) && 
          (acust.getId().equals(custid.getCustomer().getId()) && custid.getAddresses().size() == 0))) {
          return false;
        }
      }
    }
    // With one card address that one is chosen, with none the bound customer's main address.
    MaddressDto cadr = null;
    final int addrCount = custid.getAddresses().size();
    boolean _greaterThan = (addrCount > 1);
    if (_greaterThan) {
      return true;
    } else {
      final int addrCount_1 = custid.getAddresses().size();
      boolean _tripleEquals = (addrCount_1 == 1);
      if (_tripleEquals) {
        cadr = custid.getAddresses().get(0);
      }
      if ((cadr == null)) {
        cadr = Customer.getAddress(stateMachine, Customer.getBound(stateMachine));
      }
      Customer.setAddressChoice(stateMachine, cadr);
    }
    return false;
  }
  
  /**
   * Stores the question code read by questionToAsk and hasQuestionToAsk.
   */
  public static final void setQuestionToAsk(final IStateMachine sm, final Integer whic) {
    sm.putStorage("customer", "question", whic);
  }
  
  /**
   * Codes 1 and 2 map to fixed messages; any other code or no code gives an empty string.
   */
  public static final String questionToAsk(final IStateMachine sm) {
    Object _storage = sm.getStorage("customer", "question");
    final Integer whic = ((Integer) _storage);
    // The code is reset to 0 before it is evaluated, so each question is returned only once.
    sm.putStorage("customer", "question", Integer.valueOf(0));
    if (whic != null) {
      switch ((whic).intValue()) {
        case 1:
          return "slip has payment of claim on other customer";
        case 2:
          return "slip has position of other customer";
      }
    }
    return "";
  }
  
  /**
   * Imports a customer by account number from the store's customer web service. The address is
   * saved first, then the customer, then self references, the address's main link and excluded
   * payment methods, and finally the customer is bound. Returns false when no service is
   * configured, the service is not ready, the body is null or unparsable, the response code is
   * non-zero or no customer is included.
   */
  public static final boolean obtainByWs(final IStateMachine sm, final Long whic) {
    final CashRegisterDto host = Register.host(sm);
    final WebServiceDto ws = host.getStore().getWsCustomer();
    if ((ws == null)) {
      return false;
    }
    WSCustomerStatusDto res = null;
    // If WebService.check is false, res stays null and the method returns false below.
    final Boolean ready = WebService.check(sm, ws);
    if ((ready).booleanValue()) {
      final LinkedHashMap<String, String> params = CollectionLiterals.<String, String>newLinkedHashMap();
      // The request carries the key ws_customer without value and the number as nr, in this
      // insertion order.
      params.put("ws_customer", null);
      params.put("nr", whic.toString());
      final String body = WebService.request(sm, ws, params);
      if ((body == null)) {
        return false;
      }
      // The body is parsed as JSON with Jackson; a parse error is logged and ends the import.
      try {
        final ObjectMapper _objectMapper = new ObjectMapper();
        res = _objectMapper.<WSCustomerStatusDto>readValue(body, WSCustomerStatusDto.class);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          Customer.log.error("obtainByWs: exception from conversion of requests return: {}", e.getMessage());
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    if ((res == null)) {
      return false;
    }
    int _response = res.getResponse();
    boolean _notEquals = (_response != 0);
    if (_notEquals) {
      return false;
    }
    final WSCustomerDto c = res.getCustomer();
    if ((c == null)) {
      return false;
    }
    // The web customer's address must be present; its country, when non-empty, is looked up by
    // name, else left empty.
    final WSAddressDto a = c.getAddress();
    MaddressDto adr = new MaddressDto();
    adr.setName(a.getName());
    adr.setStreet(a.getStreet());
    adr.setPostal_code(a.getPostal_code());
    adr.setCity(a.getCity());
    boolean _and = false;
    boolean _notEquals_1 = (!Objects.equal(a.getCountry(), null));
    if (!_notEquals_1) {
      _and = false;
    } else {
      boolean _isEmpty = a.getCountry().isEmpty();
      boolean _not = (!_isEmpty);
      _and = _not;
    }
    if (_and) {
      final IDto foundCountry = sm.findOne(CountryDto.class, "name", a.getCountry());
      adr.setCountry(((CountryDto) foundCountry));
    } else {
      adr.setCountry(null);
    }
    adr.setPhone1(a.getPhone1());
    // The address is saved before the customer so the customer can refer to a stored address; if
    // saving fails, the unsaved address stays in the slot.
    sm.<MaddressDto>set("address", adr);
    try {
      sm.update("address");
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        sm.<MaddressDto>set("address", adr);
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    Object _get_2 = sm.get("address");
    adr = ((MaddressDto) _get_2);
    McustomerDto cus = new McustomerDto();
    // The int customer id becomes the account number. Integer flags from the service mean true
    // only when they equal 1.
    cus.setAccount_num(Long.parseLong(Integer.valueOf(c.getCustomer_id()).toString()));
    int _blocked = c.getBlocked();
    boolean _equals = (_blocked == 1);
    cus.setBarred(Boolean.valueOf(_equals));
    cus.setAddress(adr);
    cus.setFullname(adr.getName());
    // The full name is split at its first space. Example: "First Middle Last" gives fname "First"
    // and lname "Middle Last"; a name without a space becomes fname with an empty lname.
    final int blk = cus.getFullname().indexOf(" ");
    if ((blk >= 0)) {
      cus.setFname(cus.getFullname().substring(0, blk));
      cus.setLname(cus.getFullname().substring((blk + 1), cus.getFullname().length()));
    } else {
      cus.setFname(cus.getFullname());
      cus.setLname("");
    }
    cus.setBank(c.getBank());
    cus.setBic(c.getBic());
    cus.setIban(c.getIban());
    cus.setBearbeiter(c.getBearbeiter());
    cus.setUstid(c.getUstid());
    cus.setHrb(c.getHrb());
    cus.setExternalAccount(c.getExternalAccount());
    int _delayedBilling = c.getDelayedBilling();
    boolean _equals_1 = (_delayedBilling == 1);
    cus.setDelayedBilling(Boolean.valueOf(_equals_1));
    int _directDebiting = c.getDirectDebiting();
    boolean _equals_2 = (_directDebiting == 1);
    cus.setDirectDebiting(Boolean.valueOf(_equals_2));
    int _grossflag = c.getGrossflag();
    boolean _equals_3 = (_grossflag == 1);
    cus.setGrossflag(Boolean.valueOf(_equals_3));
    int _taxexempt = c.getTaxexempt();
    boolean _equals_4 = (_taxexempt == 1);
    cus.setTaxexempt(Boolean.valueOf(_equals_4));
    // Each optional reference is looked up only for a non-empty string; null or empty clears it.
    if ((!Objects.equal(c.getStandardPayMethod(), null))) {
      boolean _isEmpty = c.getStandardPayMethod().isEmpty();
      boolean _not_1 = (!_isEmpty);
      if (_not_1) {
        final IDto foundPayMethod = sm.findOne(CashPaymentMethodDto.class, "num", c.getStandardPayMethod());
        cus.setStandardPayMethod(((CashPaymentMethodDto) foundPayMethod));
      } else {
        cus.setStandardPayMethod(null);
      }
    } else {
      cus.setStandardPayMethod(null);
    }
    if ((!Objects.equal(c.getType(), null))) {
      boolean _isEmpty_1 = c.getType().isEmpty();
      boolean _not_2 = (!_isEmpty_1);
      if (_not_2) {
        final IDto foundType = sm.findOne(CustomerTypeDto.class, "description", c.getType());
        cus.setType(((CustomerTypeDto) foundType));
        CustomerTypeDto _type = cus.getType();
        boolean _tripleEquals = (_type == null);
        if (_tripleEquals) {
          // When no type has the given description and the text is "print bon", the type flagged
          // print_as_bon is used.
          boolean _equals_5 = c.getType().equals("print bon");
          if (_equals_5) {
            final IDto foundType_1 = sm.findOne(CustomerTypeDto.class, "print_as_bon", Boolean.valueOf(true));
            cus.setType(((CustomerTypeDto) foundType_1));
          }
        }
      } else {
        cus.setType(null);
      }
    } else {
      cus.setType(null);
    }
    int _checkCredit = c.getCheckCredit();
    boolean _equals_5 = (_checkCredit == 1);
    cus.setCheckCredit(Boolean.valueOf(_equals_5));
    int _noDeliveryCosts = c.getNoDeliveryCosts();
    boolean _equals_6 = (_noDeliveryCosts == 1);
    cus.setNoDeliveryCosts(Boolean.valueOf(_equals_6));
    int _printDeliveryNote = c.getPrintDeliveryNote();
    boolean _equals_7 = (_printDeliveryNote == 1);
    cus.setPrintDeliveryNote(Boolean.valueOf(_equals_7));
    int _personalAssortment = c.getPersonalAssortment();
    boolean _equals_8 = (_personalAssortment == 1);
    cus.setPersonalAssortment(Boolean.valueOf(_equals_8));
    cus.setRebate(c.getRebate());
    int _priceleadIsFallback = c.getPriceleadIsFallback();
    boolean _equals_9 = (_priceleadIsFallback == 1);
    cus.setPriceleadIsFallback(Boolean.valueOf(_equals_9));
    // A price lead of 0 means none; one equal to the customer's own id is set only after the first
    // save, because the customer must exist to refer to itself. Any other value is looked up by
    // account.
    int _pricelead = c.getPricelead();
    boolean _equals_10 = (_pricelead == 0);
    if (_equals_10) {
      cus.setPricelead(null);
    } else {
      int _pricelead_1 = c.getPricelead();
      int _customer_id = c.getCustomer_id();
      boolean _notEquals_2 = (_pricelead_1 != _customer_id);
      if (_notEquals_2) {
        final IDto foundPricelead = sm.findOne(McustomerDto.class, "account_num", Integer.valueOf(c.getPricelead()));
        cus.setPricelead(((McustomerDto) foundPricelead));
      }
    }
    if ((!Objects.equal(c.getPrice_group(), null))) {
      boolean _isEmpty_2 = c.getPrice_group().isEmpty();
      boolean _not_3 = (!_isEmpty_2);
      if (_not_3) {
        final IDto foundPriceGroup = sm.findOne(MpriceGroupDto.class, "name", c.getPrice_group());
        cus.setPrice_group(((MpriceGroupDto) foundPriceGroup));
      } else {
        cus.setPrice_group(null);
      }
    } else {
      cus.setPrice_group(null);
    }
    if ((!Objects.equal(c.getRebate_group(), null))) {
      boolean _isEmpty_3 = c.getRebate_group().isEmpty();
      boolean _not_4 = (!_isEmpty_3);
      if (_not_4) {
        final IDto foundRebateGroup = sm.findOne(MrebateGroupDto.class, "name", c.getRebate_group());
        cus.setRebate_group(((MrebateGroupDto) foundRebateGroup));
      } else {
        cus.setRebate_group(null);
      }
    } else {
      cus.setRebate_group(null);
    }
    if ((!Objects.equal(c.getCustomerGroup(), null))) {
      boolean _isEmpty_4 = c.getCustomerGroup().isEmpty();
      boolean _not_5 = (!_isEmpty_4);
      if (_not_5) {
        final IDto foundCustGroup = sm.findOne(CustomerGroupDto.class, "name", c.getCustomerGroup());
        cus.setCustomerGroup(((CustomerGroupDto) foundCustGroup));
      } else {
        cus.setCustomerGroup(null);
      }
    } else {
      cus.setCustomerGroup(null);
    }
    int _restrictedLicenceSettlement = c.getRestrictedLicenceSettlement();
    boolean _equals_11 = (_restrictedLicenceSettlement == 1);
    cus.setRestrictedLicenceSettlement(Boolean.valueOf(_equals_11));
    if ((!Objects.equal(c.getRating(), null))) {
      boolean _isEmpty_5 = c.getRating().isEmpty();
      boolean _not_6 = (!_isEmpty_5);
      if (_not_6) {
        final IDto foundRating = sm.findOne(RatingDto.class, "name", c.getRating());
        cus.setRating(((RatingDto) foundRating));
      } else {
        cus.setRating(null);
      }
    } else {
      cus.setRating(null);
    }
    // Bill recipients follow the same rule: 0 and the own id are skipped here.
    if (((!(c.getBillRecipient() == c.getCustomer_id())) && (!(c.getBillRecipient() == 0)))) {
      final IDto foundBillRecipient = sm.findOne(McustomerDto.class, "account_num", Integer.valueOf(c.getBillRecipient()));
      cus.setBillRecipient(((McustomerDto) foundBillRecipient));
    }
    // First save; on failure the unsaved customer stays in the slot and processing continues with
    // it.
    sm.<McustomerDto>set("customerchg", cus);
    try {
      sm.update("customerchg");
    } catch (final Throwable _t_2) {
      if (_t_2 instanceof Exception) {
        final Exception e_2 = (Exception)_t_2;
        sm.<McustomerDto>set("customerchg", cus);
      } else {
        throw Exceptions.sneakyThrow(_t_2);
      }
    }
    Object _get_3 = sm.get("customerchg");
    cus = ((McustomerDto) _get_3);
    // Self references are set on the saved customer, which is then saved and reloaded again.
    int _pricelead_1 = c.getPricelead();
    int _customer_id_1 = c.getCustomer_id();
    boolean _equals_12 = (_pricelead_1 == _customer_id_1);
    if (_equals_12) {
      cus.setPricelead(cus);
      int _billRecipient = c.getBillRecipient();
      int _customer_id_2 = c.getCustomer_id();
      boolean _equals_13 = (_billRecipient == _customer_id_2);
      if (_equals_13) {
        cus.setBillRecipient(cus);
      }
      sm.<McustomerDto>set("customerchg", cus);
      try {
        sm.update("customerchg");
      } catch (final Throwable _t_3) {
        if (_t_3 instanceof Exception) {
          final Exception e_3 = (Exception)_t_3;
          sm.<McustomerDto>set("customerchg", cus);
        } else {
          throw Exceptions.sneakyThrow(_t_3);
        }
      }
      Object _get_4 = sm.get("customerchg");
      cus = ((McustomerDto) _get_4);
    } else {
      // Without a self price lead, only a self bill recipient needs the second save.
      int _billRecipient_1 = c.getBillRecipient();
      int _customer_id_3 = c.getCustomer_id();
      boolean _equals_14 = (_billRecipient_1 == _customer_id_3);
      if (_equals_14) {
        cus.setBillRecipient(cus);
        sm.<McustomerDto>set("customerchg", cus);
        try {
          sm.update("customerchg");
        } catch (final Throwable _t_4) {
          if (_t_4 instanceof Exception) {
            final Exception e_4 = (Exception)_t_4;
            sm.<McustomerDto>set("customerchg", cus);
          } else {
            throw Exceptions.sneakyThrow(_t_4);
          }
        }
        Object _get_5 = sm.get("customerchg");
        cus = ((McustomerDto) _get_5);
      }
    }
    // The saved address is reloaded, linked to the customer and flagged main, so getAddress finds
    // it by the main flag later.
    final IDto foundAddr = sm.findOne(MaddressDto.class, "id", adr.getId());
    adr = ((MaddressDto) foundAddr);
    adr.setCustomer(cus);
    adr.setMain(Boolean.valueOf(true));
    sm.<MaddressDto>set("address", adr);
    try {
      sm.update("address");
    } catch (final Throwable _t_5) {
      if (_t_5 instanceof Exception) {
        final Exception e_5 = (Exception)_t_5;
        sm.<MaddressDto>set("address", adr);
      } else {
        throw Exceptions.sneakyThrow(_t_5);
      }
    }
    // Reloading by id gives the customer as stored after all previous saves.
    final IDto foundCus = sm.findOne(McustomerDto.class, "id", cus.getId());
    cus = ((McustomerDto) foundCus);
    // Each excluded method whose num is known locally becomes its own row for this customer;
    // unknown nums are skipped. The customer is re-read after each row.
    final List<WSExcludedMethodDto> excludedMethods = c.getExcludedMethods();
    for (final WSExcludedMethodDto excl : excludedMethods) {
      {
        final IDto foundMeth = sm.findOne(CashPaymentMethodDto.class, "num", excl.getNum());
        final CashPaymentMethodDto meth = ((CashPaymentMethodDto) foundMeth);
        if ((meth != null)) {
          final ExcludedPayMethodsDto exc = new ExcludedPayMethodsDto();
          exc.setCustomer(cus);
          exc.setMethod(meth);
          int _authorisation = excl.getAuthorisation();
          boolean _equals_15 = (_authorisation == 1);
          exc.setAuthorisation(Boolean.valueOf(_equals_15));
          exc.setLowerLimit(excl.getLowerLimit());
          exc.setUpperLimit(excl.getUpperLimit());
          sm.<ExcludedPayMethodsDto>set("exclpaymethod", exc);
          try {
            sm.update("exclpaymethod");
          } catch (final Throwable _t_6) {
            if (_t_6 instanceof Exception) {
              final Exception e_6 = (Exception)_t_6;
              sm.<ExcludedPayMethodsDto>set("exclpaymethod", exc);
            } else {
              throw Exceptions.sneakyThrow(_t_6);
            }
          }
          final IDto foundCus_1 = sm.findOne(McustomerDto.class, "id", cus.getId());
          cus = ((McustomerDto) foundCus_1);
        }
      }
    }
    // The final customer is bound, which findAsBound relies on when it looks the account up again.
    Customer.setBound(sm, cus);
    return true;
  }
  
  /**
   * Binds a non-null customer and reports true; false for null lets callers return a not-related
   * message.
   */
  public static final boolean syncBound(final IStateMachine sm, final McustomerDto customer) {
    if ((customer == null)) {
      return false;
    }
    sm.<McustomerDto>set("customerchg", customer);
    return true;
  }
  
  /**
   * Marks the search view inactive before setting the customer filter flag.
   */
  public static final boolean setCustomerFilter(final IStateMachine stateMachine) {
    Customer.leaveView(stateMachine);
    stateMachine.set("customerfilter", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Rebuilds the search patterns and chooses between the card table and the customer table.
   */
  public static final boolean filterSet(final IStateMachine stateMachine) {
    final ArrayList<String> valus = Customer.fillValues(stateMachine);
    // A name pattern equal to the slip's customer name plus "%" is widened to "%". Example:
    // slipcustomername "berg" and pattern "berg%" (length 5 = 4 + 1, same prefix) becomes "%".
    String name = valus.get(0);
    final int nameLen = name.length();
    boolean _greaterThan = (nameLen > 1);
    if (_greaterThan) {
      Object _get = stateMachine.get("slipcustomername");
      final String snam = ((String) _get);
      final int _length = snam.length();
      int _plus = (_length + 1);
      final int _length_1 = name.length();
      boolean _equals = (_plus == _length_1);
      if (_equals) {
        boolean _startsWith = name.startsWith(snam);
        if (_startsWith) {
          valus.set(0, "%");
        }
      }
    }
    // A card pattern longer than the bare "%" shows the card table; otherwise the customer table
    // is shown and the card choice cleared.
    final int cardLen = valus.get(1).length();
    boolean _greaterThan_1 = (cardLen > 1);
    if (_greaterThan_1) {
      stateMachine.set("cardfilter", Boolean.valueOf(true));
      stateMachine.enable("cardtbl", true);
      stateMachine.enable("customertbl", false);
    } else {
      stateMachine.set("cardfilter", Boolean.valueOf(false));
      stateMachine.set("customerfilter", Boolean.valueOf(true));
      stateMachine.enable("cardtbl", false);
      stateMachine.enable("customertbl", true);
      stateMachine.set("customrid", null);
    }
    return true;
  }
  
  /**
   * Moves alphapad input to a search field given as a 1-based pattern position.
   */
  public static final boolean changeTarget(final IStateMachine stateMachine, final Object[] params) {
    int tgt = 0;
    final int count = ((List<Object>)Conversions.doWrapArray(params)).size();
    boolean _lessThan = (count < 1);
    if (_lessThan) {
      // Without parameters the target comes from the last trigger name after its first four
      // characters; example: a five-character trigger ending in "3" gives 3.
      final String evnt = stateMachine.getLastTrigger();
      tgt = Integer.parseInt(evnt.substring(4, evnt.length()));
    } else {
      final Object _head = ((List<Object>)Conversions.doWrapArray(params)).get(0);
      tgt = ((Integer) _head).intValue();
    }
    // The pattern position is mapped to a 1-based criteria index. Example: target 1 gives
    // patindex[0] = 1, plus 1 is 2, which is "customername".
    Object _storage = stateMachine.getStorage("customers", "patindex");
    final ArrayList<Integer> index = ((ArrayList<Integer>) _storage);
    final Integer _get = index.get((tgt - 1));
    final int _plus = (1 + (_get).intValue());
    return Alphapad.changeTarget(stateMachine, _plus, ((ArrayList<String>) stateMachine.getStorage("customers", "criteria")));
  }
  
  /**
   * Clearing the active flag switches the account bounds to 1 and 0.
   */
  public static final boolean leaveView(final IStateMachine stateMachine) {
    stateMachine.<Boolean>putStorage("customers", "active", Boolean.valueOf(false));
    return true;
  }
  
  /**
   * Resets and opens the search view. The steps run in order: fields are initialized, the customer
   * table is enabled, the view is marked active, the patterns are built, the choices are dropped
   * and the key input is set up.
   */
  public static final boolean prepareView(final IStateMachine stateMachine) {
    Customer.initViewFields(stateMachine);
    stateMachine.enable("cardtbl", false);
    stateMachine.enable("customertbl", true);
    stateMachine.<Boolean>putStorage("customers", "active", Boolean.valueOf(true));
    // filterSet runs while city is "-", so the stored city pattern becomes "-%", and the field is
    // cleared again afterwards.
    stateMachine.set("city", "-");
    Customer.filterSet(stateMachine);
    stateMachine.set("city", "");
    stateMachine.set("customerfilter", Boolean.valueOf(true));
    Customer.dropCardChoice(stateMachine);
    Customer.dropAddressChoice(stateMachine);
    // Gross flag off and customer number editable for a fresh search.
    stateMachine.set("grossflag", Boolean.valueOf(false));
    stateMachine.enable("customerno", true);
    // On registers where Register.isGH is true, the scanned input is used as customer number when
    // it has 1 to 10 digits, otherwise the slip's customer number.
    final boolean _isGH = Register.isGH(stateMachine);
    if (_isGH) {
      Object _get = stateMachine.get("inpsku");
      String inputstr = ((String) _get);
      // Example: "12345" is taken, while "A12" or an 11-digit string falls back to slipcustomerno,
      // which must then be a non-null Long.
      if ((((inputstr == null) || inputstr.isEmpty()) || (!inputstr.matches("[0-9]{1,10}")))) {
        Object _get_1 = stateMachine.get("slipcustomerno");
        inputstr = ((Long) _get_1).toString();
      }
      stateMachine.set("customerno", inputstr);
    } else {
      Object _get_2 = stateMachine.get("slipcustomerno");
      stateMachine.set("customerno", ((Long) _get_2).toString());
    }
    stateMachine.set("customername", "");
    // Key input target 2 is the criteria entry "customername".
    Alphapad.putKeyInputTarget(stateMachine, 2);
    Alphapad.prepAlphaPad(stateMachine);
    return Customer.setEnable(stateMachine);
  }
  
  /**
   * Target 1, the customer number, is not filled from the alphapad here; other targets get the key
   * input written into criteria[target - 1].
   */
  public static final boolean alphaFillCustomerTgt(final IStateMachine stateMachine, final Object[] params) {
    final Integer tgt = Alphapad.getKeyInputTarget(stateMachine);
    if (((tgt).intValue() == 1)) {
      return true;
    }
    Object _get = params[0];
    final String prv = Alphapad.alphaGetKeyInput(stateMachine, ((String) _get));
    Object _storage = stateMachine.getStorage("customers", "criteria");
    final ArrayList<String> crits = ((ArrayList<String>) _storage);
    stateMachine.set(crits.get(((tgt).intValue() - 1)), prv);
    return true;
  }
  
  /**
   * The mode arrives as a Double parameter. Target 1 passes 1 as third argument to
   * procKeyInputAlpha, every other target passes 0.
   */
  public static final boolean cpyKeyInputToTarget(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    final int mod = ((Double) _get).intValue();
    final Integer tgt = Alphapad.getKeyInputTarget(stateMachine);
    Object _storage = stateMachine.getStorage("customers", "criteria");
    final ArrayList<String> crits = ((ArrayList<String>) _storage);
    final String inp = crits.get(((tgt).intValue() - 1));
    if (((tgt).intValue() == 1)) {
      stateMachine.set(inp, Alphapad.procKeyInputAlpha(stateMachine, mod, 1));
    } else {
      stateMachine.set(inp, Alphapad.procKeyInputAlpha(stateMachine, mod, 0));
    }
    return true;
  }
  
  /**
   * Enables the field of the current key input target and copies its value into the alphapad.
   */
  public static final boolean setEnable(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("customers", "criteria");
    final ArrayList<String> crits = ((ArrayList<String>) _storage);
    Integer tgt = Alphapad.getKeyInputTarget(stateMachine);
    // For target 1, criteria[1] ("customername") is disabled before "customerno" is enabled below.
    if (((tgt).intValue() == 1)) {
      stateMachine.enable(crits.get(1), false);
    } else {
      Object _unwrapArray = Conversions.unwrapArray(crits, Object.class);
      int _length = ((Object[])_unwrapArray).length;
      boolean _greaterThan = ((tgt).intValue() > _length);
      if ((!_greaterThan)) {
        Alphapad.setCriterionEnable(stateMachine, crits);
        return true;
      }
      // target beyond the last criterion wraps around to the first one
      Object _unwrapArray_1 = Conversions.unwrapArray(crits, Object.class);
      final int _length_1 = ((Object[])_unwrapArray_1).length;
      final int last = (_length_1 - 1);
      stateMachine.enable(crits.get(last), false);
      tgt = Integer.valueOf(1);
      Alphapad.putKeyInputTarget(stateMachine, tgt);
    }
    final String inp = crits.get(((tgt).intValue() - 1));
    stateMachine.enable(inp, true);
    Object _get = stateMachine.get(inp);
    Alphapad.cpyValueToAlpha(stateMachine, ((String) _get));
    return true;
  }
  
  /**
   * Fills the view fields from the bound customer, which must not be null: from its main address
   * when one exists, else from the customer's own fields.
   */
  public static final boolean syncTab(final IStateMachine sM) {
    final McustomerDto customer = Customer.getBound(sM);
    sM.set("customerno", Long.valueOf(customer.getAccount_num()).toString());
    final MaddressDto address = Customer.getAddress(sM, customer);
    String country = null;
    // A missing address country shows as an empty country name.
    if ((address != null)) {
      sM.set("customername", address.getName());
      sM.set("street", address.getStreet());
      sM.set("zipcode", address.getPostal_code());
      sM.set("nameOfState", address.getState_province());
      sM.set("city", address.getCity());
      sM.set("phone", address.getPhone1());
      final CountryDto countryObj = address.getCountry();
      final boolean hasCountry = (countryObj != null);
      if (hasCountry) {
        final String _name = address.getCountry().getName();
        country = _name;
      } else {
        country = "";
      }
    } else {
      sM.set("customername", customer.getFullname());
      sM.set("street", customer.getAddress1());
      sM.set("nameOfCountry", customer.getCountry());
      sM.set("zipcode", customer.getPostal_code());
      sM.set("nameOfState", customer.getState_province());
      sM.set("city", customer.getCity());
      sM.set("phone", customer.getPhone1());
      country = customer.getCountry();
    }
    sM.set("nameOfCountry", country);
    sM.set("grossflag", customer.getGrossflag());
    // A chosen card of another customer, or one without customer, is dropped and the owner field
    // cleared.
    Object _get = sM.get("customrid");
    final CustomerIDDto customrid = ((CustomerIDDto) _get);
    if ((((!Objects.equal(customrid, null)) && (
      (Objects.equal(customrid.getCustomer(), null)) || 
      (!customrid.getCustomer().getId().equals(customer.getId())))))) {
      sM.set("cardowner", "");
      Customer.dropCardChoice(sM);
    }
    return true;
  }
  
  /**
   * Without a card choice, the owner is cleared and the customer table shown; otherwise the card's
   * customer is bound.
   */
  public static final boolean syncCardTab(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("customrid");
    final CustomerIDDto customrid = ((CustomerIDDto) _get);
    if ((customrid == null)) {
      stateMachine.set("cardowner", "");
      stateMachine.enable("cardtbl", false);
      stateMachine.enable("customertbl", true);
      return true;
    }
    stateMachine.set("cardowner", customrid.getOwner());
    Customer.syncBound(stateMachine, customrid.getCustomer());
    return true;
  }
  
  /**
   * Makes the chosen address, which must not be null, drive the card choice, the bound customer
   * and all view fields.
   */
  public static final boolean syncAddressTab(final IStateMachine stateMachine) {
    final MaddressDto adre = Customer.getAddressChoice(stateMachine);
    McustomerDto customer = adre.getCustomer();
    final CustomerIDDto card = adre.getCard();
    final boolean _notEquals = (!Objects.equal(card, null));
    if (_notEquals) {
      stateMachine.set("cardowner", adre.getCard().getOwner());
      final McustomerDto cardCustomer = adre.getCard().getCustomer();
      boolean _notEquals_1 = (!Objects.equal(cardCustomer, null));
      if (_notEquals_1) {
        customer = adre.getCard().getCustomer();
      }
      Customer.setCardChoice(stateMachine, adre.getCard());
    } else {
      stateMachine.set("cardowner", "");
      Customer.dropCardChoice(stateMachine);
    }
    // The customer may be null here; then the number is emptied and the gross flag set to true.
    Customer.setBound(stateMachine, customer);
    if ((customer != null)) {
      stateMachine.set("customerno", Long.valueOf(customer.getAccount_num()).toString());
      stateMachine.set("grossflag", customer.getGrossflag());
    } else {
      stateMachine.set("customerno", "");
      stateMachine.set("grossflag", Boolean.valueOf(true));
    }
    stateMachine.set("customername", adre.getName());
    stateMachine.set("street", adre.getStreet());
    String country = "";
    final CountryDto countryObj = adre.getCountry();
    final boolean hasCountry = (countryObj != null);
    if (hasCountry) {
      final String _name = adre.getCountry().getName();
      country = _name;
    }
    stateMachine.set("nameOfCountry", country);
    stateMachine.set("zipcode", adre.getPostal_code());
    stateMachine.set("nameOfState", adre.getState_province());
    stateMachine.set("city", adre.getCity());
    stateMachine.set("phone", adre.getPhone1());
    return true;
  }
  
  /**
   * Copies the card table's selection into the card choice.
   */
  public static final boolean setChosenCard(final IStateMachine sm) {
    Object _get = sm.get("customridset");
    sm.<CustomerIDDto>set("customrid", ((CustomerIDDto) _get));
    return true;
  }
  
  /**
   * Clears the card choice; always returns true.
   */
  public static final boolean dropCardChoice(final IStateMachine sm) {
    sm.<CustomerIDDto>set("customrid", null);
    return true;
  }
  
  /**
   * Remembers the current address table row as last, so isAddressSelected does not treat it as a
   * new pick.
   */
  public static final boolean dropAddressSelection(final IStateMachine sm) {
    Object _get = sm.get("addresstbl");
    sm.<MaddressDto>putStorage("address", "last", ((MaddressDto) _get));
    return true;
  }
  
  /**
   * Copies the address table's selection into the address choice.
   */
  public static final boolean setChosenAddress(final IStateMachine sm) {
    Object _get = sm.get("addresstbl");
    sm.<MaddressDto>set("address", ((MaddressDto) _get));
    return true;
  }
  
  /**
   * Clears the address choice; always returns true.
   */
  public static final boolean dropAddressChoice(final IStateMachine sm) {
    sm.<MaddressDto>set("address", null);
    return true;
  }
  
  /**
   * A selected customer with a non-empty id is bound and true returned; otherwise false.
   */
  public static final boolean hasSelection(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      Object _get = sm.get("customersel");
      final McustomerDto currcust = ((McustomerDto) _get);
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(currcust, null));
      if (!_notEquals) {
        _and = false;
      } else {
        boolean _isEmpty = currcust.getId().isEmpty();
        boolean _not = (!_isEmpty);
        _and = _not;
      }
      if (_and) {
        _xblockexpression = Customer.syncBound(sm, currcust);
      } else {
        _xblockexpression = false;
      }
    }
    return _xblockexpression;
  }
  
  /**
   * The inverse of check, so it is also true when no customer is bound or the bound one is the
   * wholesale cash customer.
   */
  public static final boolean isBarred(final IStateMachine sm) {
    boolean _check = Customer.check(sm, Customer.getBound(sm));
    return (!_check);
  }
  
  /**
   * Checks the customer number field, binding or importing the customer through findAsBound.
   */
  public static final boolean isCustomer(final IStateMachine sm) {
    Object _get = sm.get("customerno");
    return Customer.check(sm, ((String) _get));
  }
  
  /**
   * True for any non-barred customer except the store's cash customer on a wholesale register. For
   * that customer it is true only when the chosen address belongs to it and is not its main
   * address.
   */
  public static final boolean isCustomerWithAddress(final IStateMachine sm) {
    Object _get = sm.get("customerno");
    final McustomerDto customer = Customer.findAsBound(sm, ((String) _get));
    if ((customer == null)) {
      return false;
    }
    boolean _booleanValue = customer.getBarred();
    if (_booleanValue) {
      PosBase.refusal(sm, "customer is barred");
      return false;
    }
    // differs is false only on a wholesale register when the customer is the store's cash
    // customer.
    final CashRegisterDto host = Register.host(sm);
    boolean _and = false;
    boolean _and_1 = false;
    boolean _booleanValue_1 = host.getWholesale();
    if (!_booleanValue_1) {
      _and_1 = false;
    } else {
      String _id = customer.getId();
      String _id_1 = host.getStore().getCash_customer().getId();
      boolean _equals = _id.equals(_id_1);
      _and_1 = _equals;
    }
    if (!_and_1) {
      _and = false;
    } else {
      _and = true;
    }
    final boolean differs = (!_and);
    if (differs) {
      return true;
    }
    // Example: cash customer with a chosen delivery address of its own that is not the main one
    // returns true; its main address or no address returns false.
    final MaddressDto address = Customer.getAddressChoice(sm);
    if (((!Objects.equal(address, null)) && 
      (!Objects.equal(address.getCustomer(), null)))) {
      final boolean sameCustomer = address.getCustomer().getId().equals(customer.getId());
      final boolean _notEquals = (!sameCustomer);
      if (_notEquals) {
        return false;
      }
      final MaddressDto cadress = Customer.getAddress(sm, customer);
      if (((cadress != null) && address.getId().equals(cadress.getId()))) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Identifies the scanned input as a card or a customer; refusals are shown for non-empty
   * messages only.
   */
  public static final boolean isIdentified(final IStateMachine sm) {
    Object _get = sm.get("inpsku");
    final String inputstr = ((String) _get);
    if (((inputstr == null) || inputstr.isEmpty())) {
      return false;
    }
    // Same card route as identifyByString: isGH registers, or input starting with "0".
    if (((Register.isGH(sm)) || inputstr.startsWith("0"))) {
      final String msg = Customer.identifyCardByString(sm, inputstr);
      if ((msg == null)) {
        return true;
      }
      final int len = msg.length();
      final boolean _greaterThan = (len > 0);
      if (_greaterThan) {
        PosBase.refusal(sm, msg, inputstr);
      }
      return false;
    }
    final IDto found = sm.findOne(CustomerIDDto.class, "charseq", inputstr);
    final CustomerIDDto card = ((CustomerIDDto) found);
    // For input that is not a number, findAsBound returns the customer already bound, so such
    // input counts as a customer match when one is bound, unless it is a card's sequence.
    final McustomerDto cust = (((card != null) && (!inputstr.matches("[0-9]+"))) ? null : Customer.findAsBound(sm, inputstr));
    // Input that matches both a customer and a card sequence is not identified. Example: numeric
    // "12345" that is an account and a card sequence returns false without a message.
    boolean _tripleNotEquals = (cust != null);
    if (_tripleNotEquals) {
      boolean _tripleNotEquals_1 = (card != null);
      if (_tripleNotEquals_1) {
        return false;
      }
      boolean _booleanValue = cust.getBarred();
      if (_booleanValue) {
        PosBase.refusal(sm, "customer %s is barred", inputstr);
        return false;
      }
      sm.<CustomerIDDto>set("customrid", null);
      return true;
    }
    // No customer and no card: false without refusal.
    boolean _tripleEquals = (card == null);
    if (_tripleEquals) {
      return false;
    }
    final String msg_1 = Customer.identifyCardByString(sm, inputstr);
    if ((msg_1 == null)) {
      return true;
    }
    final int len_1 = msg_1.length();
    boolean _greaterThan_1 = (len_1 > 0);
    if (_greaterThan_1) {
      PosBase.refusal(sm, msg_1, inputstr);
    }
    return false;
  }
  
  /**
   * Identifies the input through identifyByString; on failure a refusal is shown, with "unknown
   * card %s" for an empty message, and the input field is cleared.
   */
  public static final boolean isGH(final IStateMachine sm) {
    Object _get = sm.get("inpsku");
    final String inputstr = ((String) _get);
    if (((inputstr == null) || inputstr.isEmpty())) {
      return false;
    }
    final String msg = Customer.identifyByString(sm, inputstr);
    if ((msg == null)) {
      return true;
    }
    final int len = msg.length();
    final boolean emptyMsg = (len == 0);
    String _xifexpression = null;
    // An empty message means nothing was found.
    if (emptyMsg) {
      _xifexpression = "unknown card %s";
    } else {
      _xifexpression = msg;
    }
    PosBase.refusal(sm, _xifexpression, inputstr);
    sm.set("inpsku", "");
    return false;
  }
  
  /**
   * Creates an address from the search fields for a customer and an optional card, refusing with a
   * message on each failed step.
   */
  public static final boolean newAddress(final IStateMachine sm) {
    Object _storage = sm.getStorage("customers", "criteria");
    final ArrayList<String> crits = ((ArrayList<String>) _storage);
    Object _storage_1 = sm.getStorage("customers", "patindex");
    final ArrayList<Integer> index = ((ArrayList<Integer>) _storage_1);
    Object _storage_2 = sm.getStorage("customers", "patvalue");
    final ArrayList<String> valus = ((ArrayList<String>) _storage_2);
    int i = 0;
    // The raw field values, without lowercasing or "%", overwrite the stored patterns, so
    // fillValues must run again before the next search uses them.
    for (final Integer ix : index) {
      {
        Object _get = sm.get(crits.get((ix).intValue()));
        String v = ((String) _get);
        if ((v == null)) {
          v = "";
        }
        valus.set(i, v);
        i++;
      }
    }
    // Values are read by pattern position, so idxZip reads "zipcode" even though it comes after
    // state.
    final String name = valus.get(Customer.idxName());
    final String street = valus.get(Customer.idxStreet());
    final String zip = valus.get(Customer.idxZip());
    final String city = valus.get(Customer.idxCity());
    // Name, street, zip and city must be non-blank; state, country and phone may be empty.
    if ((((name.trim().equals("") || street.trim().equals("")) || zip.trim().equals("")) || city.trim().equals(""))) {
      PosBase.refusal(sm, "some obligatory data missing");
      return false;
    }
    final String state = valus.get(Customer.idxState());
    final String country = valus.get(Customer.idxCountry());
    final String phone = valus.get(Customer.idxPhone());
    String card = valus.get(Customer.idxCard());
    // The customer number field must hold a String here.
    Object _get = sm.get("customerno");
    final String custno = ((String) _get).trim();
    CustomerIDDto custid = null;
    McustomerDto customer = null;
    boolean _or = false;
    boolean _isEmpty = custno.isEmpty();
    if (_isEmpty) {
      _or = true;
    } else {
      boolean _equals = custno.equals("0");
      _or = _equals;
    }
    // An empty number or "0" means no customer given: without card text the store's cash customer
    // is used, with card text the card must exist by exact sequence and provides the customer.
    if (_or) {
      final int _length = card.trim().length();
      boolean _equals_1 = (_length == 0);
      if (_equals_1) {
        customer = Register.get_store(sm).getCash_customer();
      } else {
        final Boolean found = sm.find("customrid", "charseq", card);
        if ((!(found).booleanValue())) {
          PosBase.refusal(sm, "card customer mismatch");
          return false;
        }
        Object _get_1 = sm.get("customrid");
        custid = ((CustomerIDDto) _get_1);
        customer = custid.getCustomer();
      }
    } else {
      // A given number must resolve through findAsBound, which may import the customer.
      customer = Customer.findAsBound(sm, custno);
      if ((customer == null)) {
        PosBase.refusal(sm, "customer unknown");
        return false;
      }
      final int cardLen = card.trim().length();
      final boolean cardGiven = (cardLen != 0);
      // A card for the store's cash customer is refused; otherwise the card is first sought by
      // exact sequence and dropped when it belongs to another customer.
      if (cardGiven) {
        final boolean cashCust = customer.getId().equals(Register.get_store(sm).getCash_customer().getId());
        if (cashCust) {
          PosBase.refusal(sm, "no card for cash customer");
          return false;
        }
        final Boolean cardFound = sm.find("customrid", "charseq", card);
        if ((cardFound).booleanValue()) {
          Object _get_2 = sm.get("customrid");
          custid = ((CustomerIDDto) _get_2);
          boolean _notEquals = (!Objects.equal(custid.getCustomer(), null));
          if (_notEquals) {
            final boolean _equals_2 = customer.getId().equals(custid.getCustomer().getId());
            if ((!_equals_2)) {
              custid = null;
            }
          } else {
            custid = null;
          }
        }
        // Fallback: the card text is used as a LIKE pattern on the owners of this customer's
        // cards.
        if ((custid == null)) {
          final IDTOService<CustomerIDDto> custsrv = DtoServiceAccess.<CustomerIDDto>getService(CustomerIDDto.class);
          final String ownerCustId = customer.getId();
          final LCompare.Equal ownerCustomerEq = new LCompare.Equal("customer.id", ownerCustId);
          final LLike ownerLike = new LLike("owner", card);
          final LAnd _lAnd = new LAnd(ownerCustomerEq, ownerLike);
          final Query query = new Query(_lAnd);
          final Collection<CustomerIDDto> matches = custsrv.find(query);
          Collection<CustomerIDDto> cs = matches;
          final int matchCount = cs.size();
          final boolean noMatch = (matchCount == 0);
          if (noMatch) {
            PosBase.refusal(sm, "no card for pattern");
            return false;
          }
          custid = ((CustomerIDDto[])Conversions.unwrapArray(cs, CustomerIDDto.class))[0];
          final int matchCount_1 = cs.size();
          boolean _greaterThan = (matchCount_1 > 1);
          if (_greaterThan) {
            // several matches: an owner equal to the pattern without its trailing wildcard wins
            boolean sndm = false;
            final int cardLength = card.length();
            final int cut = (cardLength - 1);
            card = card.substring(0, cut);
            for (final CustomerIDDto cid : cs) {
              boolean _equals_2 = card.equals(cid.getOwner());
              if (_equals_2) {
                boolean _equals_3 = cid.getId().equals(custid.getId());
                boolean _not = (!_equals_3);
                if (_not) {
                  boolean _equals_4 = card.equals(custid.getOwner());
                  if (_equals_4) {
                    PosBase.refusal(sm, "two precise matches");
                    return false;
                  }
                  custid = cid;
                  sndm = false;
                }
              } else {
                boolean _not_1 = (!card.equals(custid.getOwner()));
                if (_not_1) {
                  sndm = true;
                }
              }
            }
            if (sndm) {
              PosBase.refusal(sm, "card pattern not unique");
              return false;
            }
          }
        }
      }
    }
    // Duplicate check on all fields, including phone and country name, plus customer, and either
    // no card or this card.
    final LCompare.Equal nameEq = new LCompare.Equal("name", name);
    final LCompare.Equal streetEq = new LCompare.Equal("street", street);
    final LCompare.Equal postalEq = new LCompare.Equal("postal_code", zip);
    final LCompare.Equal cityEq = new LCompare.Equal("city", city);
    final LCompare.Equal stateEq = new LCompare.Equal("state_province", state);
    final LCompare.Equal countryEq = new LCompare.Equal("country.name", country);
    final LCompare.Equal phoneEq = new LCompare.Equal("phone1", phone);
    final String custId = customer.getId();
    final LCompare.Equal custEq = new LCompare.Equal("customer.id", custId);
    LAnd _lAnd_1 = new LAnd(nameEq, streetEq, postalEq, cityEq, stateEq, countryEq, phoneEq, custEq);
    LAnd filter = _lAnd_1;
    // Without a card only card-less addresses count as duplicates.
    if ((custid == null)) {
      final LCompare.Equal cardNullEq = new LCompare.Equal("card", null);
      LAnd _lAnd_2 = new LAnd(filter, cardNullEq);
      filter = _lAnd_2;
    } else {
      String _id = custid.getId();
      final LCompare.Equal cardIdEq = new LCompare.Equal("card.id", _id);
      LAnd _lAnd_3 = new LAnd(filter, cardIdEq);
      filter = _lAnd_3;
    }
    final Query query_1 = new Query(filter);
    // Refuses when an identical address already exists.
    final Boolean exists = sm.find("address", query_1);
    if ((exists).booleanValue()) {
      PosBase.refusal(sm, "address already exists");
      return false;
    }
    // The country is resolved by name through Price and may stay null.
    final MaddressDto adre = new MaddressDto();
    adre.setName(name);
    adre.setStreet(street);
    adre.setPostal_code(zip);
    adre.setCity(city);
    adre.setState_province(state);
    adre.setPhone1(phone);
    adre.setCountry(Price.getCountryNamed(sm, country));
    adre.setCustomer(customer);
    adre.setCard(custid);
    sm.<MaddressDto>set("address", adre);
    // A save error is ignored; whether the address exists is decided by the lookup by id below.
    try {
      sm.update("address");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // On success the saved address and the card become the choices and the number field shows the
    // address's customer account.
    final Boolean created = sm.find("address", "id", adre.getId());
    if ((created).booleanValue()) {
      Object _get_4 = sm.get("address");
      Customer.setAddressChoice(sm, ((MaddressDto) _get_4));
      Customer.setCardChoice(sm, custid);
      sm.set("customerno", Long.valueOf(adre.getCustomer().getAccount_num()).toString());
      return true;
    }
    PosBase.refusal(sm, "address not created");
    return false;
  }
  
  /**
   * True only when no card is chosen and the bound customer has at least two cards as counted by
   * needsIdChoice.
   */
  public static final boolean needsCIdChoice(final IStateMachine sm) {
    boolean _and = false;
    boolean _tripleEquals = (sm.get("customrid") == null);
    if (!_tripleEquals) {
      _and = false;
    } else {
      McustomerDto _bound = Customer.getBound(sm);
      Boolean _needsIdChoice = Customer.needsIdChoice(_bound);
      _and = (_needsIdChoice).booleanValue();
    }
    if (_and) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Validates the card selected in the table with checkCard; on failure it refuses with the card
   * sequence and calls makeMyBeep with 6.
   */
  public static final boolean isCardSelected(final IStateMachine sm) {
    Object _get = sm.get("customridset");
    final CustomerIDDto card = ((CustomerIDDto) _get);
    if ((card == null)) {
      return false;
    }
    final String msg = Customer.checkCard(sm, card);
    if ((msg == null)) {
      return true;
    }
    PosBase.refusal(sm, msg, card.getCharseq());
    PosBase.makeMyBeep(sm, 6);
    return false;
  }
  
  /**
   * True only when the table row is non-null and differs by id from the remembered last row, which
   * is then updated.
   */
  public static final boolean isAddressSelected(final IStateMachine sm) {
    Object _get = sm.get("addresstbl");
    final MaddressDto addr = ((MaddressDto) _get);
    Object _storage = sm.getStorage("address", "last");
    final MaddressDto last = ((MaddressDto) _storage);
    if (((Objects.equal(addr, null)) && (Objects.equal(last, null)))) {
      return false;
    }
    // Picking the same row again returns false and leaves the last row unchanged.
    if ((((!Objects.equal(addr, null)) && (!Objects.equal(last, null))) && 
      addr.getId().equals(last.getId()))) {
      return false;
    }
    // A deselected row with a remembered last row stores null as last and returns false.
    sm.<MaddressDto>putStorage("address", "last", addr);
    return (!Objects.equal(addr, null));
  }
  
  /**
   * True for any positive question code; the storage entry must hold a code, which
   * setQuestionToAsk or questionToAsk put there.
   */
  public static final boolean hasQuestionToAsk(final IStateMachine sm) {
    Object _storage = sm.getStorage("customer", "question");
    final Integer whic = ((Integer) _storage);
    return ((whic).intValue() > 0);
  }
  
  /**
   * Logger name is "functiongroup." followed by the fully qualified class name.
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Customer.class.getName()));
}
