package net.pelnono.app.pos.slip.functionlibraries;
import com.google.common.base.Objects;
import com.vaadin.ui.UI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.LockModeType;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.customer.functionlibraries.Customer;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slip.class.getName()));
  
  /**
   * re-read the slip by its id and return it
   */
  public static final CashSlipDto read(final IStateMachine sm, final CashSlipDto s) {
    // Looks the slip up again by its id, so the result holds what is stored rather than the passed
    // object.
    Object _findOne = sm.<CashSlipDto>findOne(CashSlipDto.class, "id", s.getId());
    return ((CashSlipDto) _findOne);
  }
  
  /**
   * get updated Slip and return
   */
  public static final CashSlipDto get_updated(final IStateMachine sm, final CashSlipDto slp) {
    IDTOService<CashSlipDto> srv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    try {
      srv.update(slp);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Slip.log.debug("update via service for slip {} not successful", slp.getId());
        return null;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return Slip.read(sm, slp);
  }
  
  /**
   * get updated Slip with transaction and return
   */
  public static final CashSlipDto getTupdated(final IStateMachine sm, final CashSlipDto slp) {
    UI ui = ((UI) sm.getEclipseContext().get(UI.class));
    IDTOService<CashSlipDto> srv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    try {
      srv.transactionBegin(ui);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Slip.log.error("ta start not poss.");
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    try {
      srv.update(slp, ui, LockModeType.OPTIMISTIC);
      boolean _transactionCommit = srv.transactionCommit(ui);
      boolean _not = (!_transactionCommit);
      if (_not) {
        srv.transactionRollback(ui);
      }
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        // Rollback exceptions are ignored so that the null return below still happens.
        try {
          srv.transactionRollback(ui);
        } catch (final Throwable _t_2) {
          if (_t_2 instanceof Exception) {
            final Exception e = (Exception)_t_2;
          } else {
            throw Exceptions.sneakyThrow(_t_2);
          }
        }
        Slip.log.debug("update via service for slip {} not successful", slp.getId());
        return null;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    return Slip.read(sm, slp);
  }
  
  /**
   * filter for slips of the given register host by payed flag and status
   */
  public static final LAnd inStateAtHost(final IStateMachine sm, final CashRegisterDto host, final Boolean payed, final CashSlipState status) {
    String hostId = host.getId();
    LCompare.Equal _equal = new LCompare.Equal("register.id", hostId);
    LCompare.Equal _equal_1 = new LCompare.Equal("payed", payed);
    LCompare.Equal _equal_2 = new LCompare.Equal("status", status);
    return new LAnd(_equal, _equal_1, _equal_2);
  }
  
  /**
   * filter for slips of the current register host by payed flag and status
   */
  public static final LAnd whereInState(final IStateMachine sm, final Boolean payed, final CashSlipState status) {
    return Slip.inStateAtHost(sm, Register.host(sm), payed, status);
  }
  
  /**
   * initial set up of the slip data
   */
  public static final void relate(final IStateMachine sm, final CashSlipDto slip, final CashRegisterDto host, final CashierDto cashier, final CashRegisterDrawersDto crd) {
    Date _date = sm.getNow().toDate();
    slip.setNow(_date);
    slip.setRegister(host);
    slip.setCurrentDay(host.getCurrentDay());
    MstoreDto _store = host.getStore();
    McustomerDto _cash_customer = _store.getCash_customer();
    slip.setCustomer(_cash_customer);
    McustomerDto _customer = slip.getCustomer();
    MaddressDto _address = Customer.getAddress(sm, _customer);
    slip.setAddress(_address);
    String _name = cashier.getName();
    slip.setCashier(_name);
    Date _businessDay = crd.getBusinessDay();
    slip.setTaxDate(_businessDay);
    McustomerDto _customer_1 = slip.getCustomer();
    boolean _grossflag = _customer_1.getGrossflag();
    slip.setTaxIncluded(_grossflag);
    slip.setStatus(CashSlipState.NORMAL);
  }
  
  /**
   * create a new slip for the current register host
   */
  public static final CashSlipDto newAtHost(final IStateMachine sm) {
    CashRegisterDto _host = Register.host(sm);
    CashRegisterDto regi = _host;
    CashSlipDto slip = new CashSlipDto();
    Date _date = sm.getNow().toDate();
    slip.setNow(_date);
    slip.setRegister(regi);
    slip.setCurrentDay(regi.getCurrentDay());
    return slip;
  }
  
  /**
   * check for existing slip object, reuse it or create a new one
   */
  public static final CashSlipDto newOrAdapted(final IStateMachine sm, final CashierDto cashier) {
    CashSlipDto _xblockexpression = null;
    {
      CashRegisterDrawersDto crd = Register.getDrawer(sm);
      boolean _tripleEquals = (crd == null);
      if (_tripleEquals) {
        Slip.log.error("newSlip: no register drawer relation");
        return null;
      }
      CashRegisterDto host = Register.host(sm);
      CashRegisterDto _register = crd.getRegister();
      boolean _tripleEquals_1 = (_register == null);
      if (_tripleEquals_1) {
        Slip.log.error("newSlip: register drawer relation has no register: {}", host);
      } else {
        boolean _or = false;
        boolean _tripleEquals_2 = (host == null);
        if (_tripleEquals_2) {
          _or = true;
        } else {
          String _id = host.getId();
          String _id_1 = crd.getRegister().getId();
          boolean _equals = _id.equals(_id_1);
          boolean _not = (!_equals);
          _or = _not;
        }
        if (_or) {
          String _id_2 = null;
          if (host!=null) {
            _id_2=host.getId();
          }
          String _id_3 = crd.getRegister().getId();
          Slip.log.error("newSlip: register and its drawer relation do not fit: {} {}", _id_2, _id_3);
        }
      }
      CashSlipDto slip = null;
      // An unpaid EMPTY slip of this host is reused before a new one is created; a reused slip
      // loses its cid.
      LAnd _inStateAtHost = Slip.inStateAtHost(sm, host, Boolean.valueOf(false), CashSlipState.EMPTY);
      Query _query = new Query(_inStateAtHost);
      Object _findOne = sm.<CashSlipDto>findOne(CashSlipDto.class, _query);
      slip = ((CashSlipDto) _findOne);
      boolean _tripleEquals_3 = (slip == null);
      if (_tripleEquals_3) {
        int nof = 0;
        boolean lop = true;
        // create new slips until one has an id not yet stored
        while (lop) {
          {
            CashSlipDto _cashSlipDto = new CashSlipDto();
            slip = _cashSlipDto;
            Object _findOne_1 = sm.<CashSlipDto>findOne(CashSlipDto.class, "id", slip.getId());
            boolean _tripleEquals_4 = (((CashSlipDto) _findOne_1) == null);
            if (_tripleEquals_4) {
              lop = false;
            } else {
              nof++;
              // Gives up after 1000 colliding ids.
              if ((nof >= 1000)) {
                Slip.log.error("newSlip: no new id obtained");
                return null;
              }
            }
          }
        }
      } else {
        slip.setCid(null);
      }
      Slip.relate(sm, slip, host, cashier, crd);
      boolean _and = false;
      boolean _taxIncluded = slip.getTaxIncluded();
      McustomerDto _customer = slip.getCustomer();
      boolean _grossflag = _customer.getGrossflag();
      boolean _notEquals = (_taxIncluded != _grossflag);
      if (!_notEquals) {
        _and = false;
      } else {
        List<CashPositionDto> _positions = slip.getPositions();
        int _size = _positions.size();
        boolean _equals_1 = (_size == 0);
        _and = _equals_1;
      }
      if (_and) {
        McustomerDto _customer_1 = slip.getCustomer();
        boolean _grossflag_1 = _customer_1.getGrossflag();
        slip.setTaxIncluded(_grossflag_1);
      }
      // The slip is returned as NORMAL and unpaid; it is not stored here.
      slip.setStatus(CashSlipState.NORMAL);
      slip.setPayed(Boolean.valueOf(false));
      _xblockexpression = slip;
    }
    return _xblockexpression;
  }
  
  /**
   * setup / update of missing or new data for slip
   */
  public static final void renew(final IStateMachine sm, final CashSlipDto slip, final CashierDto cashier) {
    CashRegisterDto _host = Register.host(sm);
    CashRegisterDto host = _host;
    CashRegisterDrawersDto _drawer = Register.getDrawer(sm);
    CashRegisterDrawersDto crd = _drawer;
    boolean _and = false;
    List<CashPositionDto> _positions = slip.getPositions();
    boolean _isEmpty = _positions.isEmpty();
    if (!_isEmpty) {
      _and = false;
    } else {
      boolean _isEmpty_1 = slip.getPayments().isEmpty();
      _and = _isEmpty_1;
    }
    if (_and) {
      Slip.relate(sm, slip, host, cashier, crd);
    } else {
      slip.setRegister(host);
      McustomerDto _customer = slip.getCustomer();
      boolean _tripleEquals = (_customer == null);
      if (_tripleEquals) {
        MstoreDto _store = host.getStore();
        McustomerDto _cash_customer = _store.getCash_customer();
        slip.setCustomer(_cash_customer);
      }
      MaddressDto _address = slip.getAddress();
      boolean _tripleEquals_1 = (_address == null);
      if (_tripleEquals_1) {
        McustomerDto _customer_1 = slip.getCustomer();
        MaddressDto _address_1 = Customer.getAddress(sm, _customer_1);
        slip.setAddress(_address_1);
      }
      slip.setStatus(CashSlipState.NORMAL);
      Date _businessDay = crd.getBusinessDay();
      Slip.setTaxDate(sm, slip, _businessDay);
    }
  }
  
  /**
   * check tax date of slip and change it together with all related taxes if they are different between new and old
   * tax date
   */
  public static final void setTaxDate(final IStateMachine sm, final CashSlipDto slip, final Date taxdate) {
    boolean _and = false;
    Date _taxDate = slip.getTaxDate();
    boolean _tripleNotEquals = (_taxDate != null);
    if (!_tripleNotEquals) {
      _and = false;
    } else {
      Date _taxDate_1 = slip.getTaxDate();
      int _compareTo = taxdate.compareTo(_taxDate_1);
      boolean _equals = (_compareTo == 0);
      _and = _equals;
    }
    if (_and) {
      return;
    }
    slip.setTaxDate(taxdate);
    boolean chg = false;
    List<CashSlipTaxDto> _taxes = slip.getTaxes();
    for (final CashSlipTaxDto cst : _taxes) {
      {
        SalesTaxDto _salestax = cst.getSalestax();
        final SalesTaxDto old = _salestax;
        String _country = old.getCountry();
        String _code = old.getCode();
        // The valid tax record for the same country and code at the new date is looked up; an
        // equal id means nothing changes for this entry.
        SalesTaxDto _salesTax = Price.getSalesTax(sm, _country, _code, taxdate);
        final SalesTaxDto vld = _salesTax;
        String _id = vld.getId();
        String _id_1 = old.getId();
        boolean _equals = _id.equals(_id_1);
        if (_equals) {
          continue;
        }
        double _rate = vld.getRate();
        double _rate_1 = old.getRate();
        double _minus = (_rate - _rate_1);
        double _abs = Math.abs(_minus);
        // Rates closer than 0.0001 count as equal: the record is swapped without recalculation.
        // For example, 0.19 against 0.19 only swaps, while 0.19 against 0.16 sets chg.
        boolean _lessThan = (_abs < 0.0001);
        if (_lessThan) {
          cst.setSalestax(vld);
        } else {
          cst.setSalestax(vld);
          chg = true;
        }
      }
    }
    // Only a real rate change rebuilds taxes: each position gets the tax record of its code, or
    // one built from the tax valid at the new date, is recomputed and added back.
    if (chg) {
      Slip.resetTaxes(slip);
      List<CashPositionDto> _positions = slip.getPositions();
      for (final CashPositionDto pos : _positions) {
        {
          SalesTaxDto _salestax_1 = pos.getSalestax();
          final SalesTaxDto old_1 = _salestax_1;
          CashSlipTaxDto neu = Slip.findTaxOfCode(slip, old_1);
          boolean _tripleEquals = (neu == null);
          if (_tripleEquals) {
            String _country_1 = old_1.getCountry();
            String _code_1 = old_1.getCode();
            SalesTaxDto _salesTax_1 = Price.getSalesTax(sm, _country_1, _code_1, taxdate);
            CashSlipTaxDto _tax = Slip.getTax(slip, _salesTax_1, sm);
            neu = _tax;
          }
          pos.setSalestax(neu.getSalestax());
          Price.computePosition(sm, pos);
          Slip.addToTax(neu, pos);
        }
      }
    }
  }
  
  /**
   * whether the slip last selected can be printed
   */
  public static final boolean selectedIsPrintable(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    final CashSlipDto slip = ((CashSlipDto) _get);
    boolean _payed = slip.getPayed();
    if (_payed) {
      CashSlipState _status = slip.getStatus();
      boolean _notEquals = (!Objects.equal(_status, CashSlipState.DRAWER_IN));
      if (_notEquals) {
        CashSlipState _status_1 = slip.getStatus();
        boolean _notEquals_1 = (!Objects.equal(_status_1, CashSlipState.DRAWER_OUT));
        if (_notEquals_1) {
          CashSlipState _status_2 = slip.getStatus();
          boolean _notEquals_2 = (!Objects.equal(_status_2, CashSlipState.RKSV_NULLRECEIPT));
          return _notEquals_2;
        }
      }
      return false;
    }
    CashSlipState _status_3 = slip.getStatus();
    boolean _equals = Objects.equal(_status_3, CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
    if (_equals) {
      return true;
    }
    CashSlipState _status_4 = slip.getStatus();
    boolean _equals_1 = Objects.equal(_status_4, CashSlipState.SHOP_IN_SHOP_AFTER_TAKEOVER);
    if (_equals_1) {
      return true;
    }
    return false;
  }
  
  /**
   * search with criteria
   */
  public static final CashSlipDto select(final IStateMachine sm, final LAnd wher) {
    Query _query = new Query(wher);
    Object _findOne = sm.<CashSlipDto>findOne(CashSlipDto.class, _query);
    CashSlipDto slip = ((CashSlipDto) _findOne);
    sm.set("cashslipchk", slip);
    return slip;
  }
  
  /**
   * search all with criteria
   */
  public static final Collection<CashSlipDto> selectAll(final IStateMachine sm, final LAnd wher) {
    Query _query = new Query(wher);
    // Uses the same "cashslipchk" key as select.
    Object _findAll = sm.<CashSlipDto>findAll("cashslipchk", _query);
    return ((Collection<CashSlipDto>) _findAll);
  }
  
  /**
   * find the register with the given number in the store, reusing the one already loaded if it fits
   */
  public static final CashRegisterDto findRegister(final IStateMachine sm, final String registerno, final MstoreDto store) {
    Object _get = sm.get("cashregislip");
    CashRegisterDto rgobj = ((CashRegisterDto) _get);
    if ((((rgobj != null) && registerno.equals(rgobj.getNum())) && 
      store.getId().equals(rgobj.getStore().getId()))) {
      return rgobj;
    }
    String _id = store.getId();
    LCompare.Equal _equal = new LCompare.Equal("store.id", _id);
    LCompare.Equal _equal_1 = new LCompare.Equal("num", registerno);
    final LAnd wher = new LAnd(_equal, _equal_1);
    Query _query = new Query(wher);
    Boolean _find = sm.<CashRegisterDto>find("cashregislip", _query);
    boolean _not = (!(_find).booleanValue());
    if (_not) {
      return null;
    }
    Object _get_1 = sm.get("cashregislip");
    return ((CashRegisterDto) _get_1);
  }
  
  /**
   * find the slip of a barcode; store and register number come from the barcode if it holds them
   */
  public static final CashSlipDto find(final IStateMachine sm, final String barcode, final String registerno, final String storeno) {
    int ln = barcode.length();
    if ((ln == 0)) {
      return null;
    }
    ArrayList<String> bc = null;
    // With ln at least 1, "[0-9]{1,ln}" matches exactly the all-digit strings. For example,
    // "123456" is tested against "[0-9]{1,6}".
    boolean _matches = barcode.matches((("[0-9]{1," + Integer.valueOf(ln)) + "}"));
    boolean _not = (!_matches);
    if (_not) {
      ArrayList<Object> pats = PosBase.findBarcodePattern(sm, barcode);
      if ((pats == null)) {
        return null;
      }
      ArrayList<String> _decodeBarcodeOfPattern = PosBase.decodeBarcodeOfPattern(barcode, pats);
      bc = _decodeBarcodeOfPattern;
    }
    String store = storeno;
    String rgstr = registerno;
    String serial = barcode;
    // A pattern decode that yields a list skips the slip barcode decode. When both give null, the
    // whole barcode is the serial and the passed register and store numbers are used.
    if ((bc == null)) {
      ArrayList<String> _decodeSlipBarcode = PosBase.decodeSlipBarcode(sm, serial);
      bc = _decodeSlipBarcode;
    }
    // The decoded list holds serial at index 0, register number at 1 and store number at 2; these
    // override the parameters.
    if ((bc != null)) {
      String _get = bc.get(2);
      store = _get;
      String _get_1 = bc.get(1);
      rgstr = _get_1;
      String _get_2 = bc.get(0);
      serial = _get_2;
    }
    // The store number and the serial must be numeric; otherwise parseInt or parseLong throws
    // NumberFormatException.
    int strno = Integer.parseInt(store);
    Object _get_3 = sm.get("cashregislip");
    CashRegisterDto rgobj = ((CashRegisterDto) _get_3);
    Object _get_4 = sm.get("storeobj");
    MstoreDto stobj = ((MstoreDto) _get_4);
    // Missing cached register and store default to the host and its store. The store is reloaded
    // by store_number when the number differs.
    if ((rgobj == null)) {
      CashRegisterDto _host = Register.host(sm);
      rgobj = _host;
      sm.set("cashregislip", rgobj);
    }
    if (((stobj == null) && (rgobj != null))) {
      MstoreDto _store = rgobj.getStore();
      stobj = _store;
      sm.set("storeobj", stobj);
    }
    if (((stobj == null) || (strno != stobj.getStore_number()))) {
      Boolean _find = sm.<MstoreDto>find("storeobj", "store_number", Integer.valueOf(strno));
      boolean _not_1 = (!(_find).booleanValue());
      if (_not_1) {
        return null;
      }
      Object _get_5 = sm.get("storeobj");
      stobj = ((MstoreDto) _get_5);
    }
    CashRegisterDto _findRegister = Slip.findRegister(sm, rgstr, stobj);
    rgobj = _findRegister;
    if ((rgobj == null)) {
      return null;
    }
    String _id = rgobj.getId();
    LCompare.Equal _equal = new LCompare.Equal("register.id", _id);
    long _parseLong = Long.parseLong(serial);
    LCompare.Equal _equal_1 = new LCompare.Equal("serial", Long.valueOf(_parseLong));
    LAnd wher = new LAnd(_equal, _equal_1);
    return Slip.select(sm, wher);
  }
  
  /**
   * Compute the total amount of the slip.
   */
  public static final double computeTotal(final CashSlipDto slip) {
    if ((slip == null)) {
      return 0.0;
    }
    double amt = 0.0;
    double ams = 0.0;
    double tax = 0.0;
    boolean inc = slip.getTaxIncluded();
    try {
      List<CashPositionDto> _positions = slip.getPositions();
      for (final CashPositionDto pos : _positions) {
        {
          boolean _taxIncluded = pos.getTaxIncluded();
          boolean _xor = (inc ^ _taxIncluded);
          if (_xor) {
            Slip.toggleInclOfPosition(pos);
          }
          amt = (amt + (pos.getAmount()).doubleValue());
        }
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        // Fallback pass after an exception: null price, amount and tax are set to 0.0 first, so
        // the toggle and the sum below cannot fail on them.
        try {
          List<CashPositionDto> _positions_1 = slip.getPositions();
          for (final CashPositionDto pos_1 : _positions_1) {
            {
              boolean _taxIncluded_1 = pos_1.getTaxIncluded();
              boolean _xor_1 = (inc ^ _taxIncluded_1);
              if (_xor_1) {
                Double _price = pos_1.getPrice();
                boolean _tripleEquals = (_price == null);
                if (_tripleEquals) {
                  pos_1.setPrice(Double.valueOf(0.0));
                }
                Double _amount = pos_1.getAmount();
                boolean _tripleEquals_1 = (_amount == null);
                if (_tripleEquals_1) {
                  pos_1.setAmount(Double.valueOf(0.0));
                }
                Double _tax = pos_1.getTax();
                boolean _tripleEquals_2 = (_tax == null);
                if (_tripleEquals_2) {
                  pos_1.setTax(Double.valueOf(0.0));
                }
                SalesTaxDto _salestax = pos_1.getSalestax();
                boolean _tripleNotEquals = (_salestax != null);
                if (_tripleNotEquals) {
                  Slip.toggleInclOfPosition(pos_1);
                } else {
                  boolean _taxIncluded_2 = pos_1.getTaxIncluded();
                  if ((_taxIncluded_2 == true)) {
                    Double _amount_1 = pos_1.getAmount();
                    Double _tax_1 = pos_1.getTax();
                    double _minus = DoubleExtensions.operator_minus(_amount_1, _tax_1);
                    pos_1.setAmount(Double.valueOf(_minus));
                    pos_1.setTaxIncluded(Boolean.valueOf(false));
                  } else {
                    Double _amount_2 = pos_1.getAmount();
                    Double _tax_2 = pos_1.getTax();
                    double _plus = DoubleExtensions.operator_plus(_amount_2, _tax_2);
                    pos_1.setAmount(Double.valueOf(_plus));
                    pos_1.setTaxIncluded(Boolean.valueOf(true));
                  }
                }
              } else {
                Double _amount_3 = pos_1.getAmount();
                boolean _tripleEquals_3 = (_amount_3 == null);
                if (_tripleEquals_3) {
                  pos_1.setAmount(Double.valueOf(0.0));
                }
              }
              Double _amount_4 = pos_1.getAmount();
              amt = (amt + (_amount_4).doubleValue());
            }
          }
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ep = (Exception)_t_1;
            PosBase.logException("computeTotal", ep);
            CashPositionDto posi = new CashPositionDto();
            posi.setAmount(null);
            amt = (amt + (posi.getAmount()).doubleValue());
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // The company flag chooses calcTax over tax for the added amount. The chain register, store,
    // company must be non-null here.
    final boolean tft = slip.getRegister().getStore().getCompany().getTaxFromTotal();
    try {
      List<CashSlipTaxDto> _taxes = slip.getTaxes();
      for (final CashSlipTaxDto tx : _taxes) {
        // Tax is added on top only when the slip's prices exclude it; inclusive amounts already
        // contain it, so tax stays 0.
        if ((!inc)) {
          if (tft) {
            double _doubleValue = tax;
            Double _calcTax = tx.getCalcTax();
            double _plus = (_doubleValue + (_calcTax).doubleValue());
            tax = _plus;
          } else {
            double _doubleValue_1 = tax;
            Double _tax = tx.getTax();
            double _plus_1 = (_doubleValue_1 + (_tax).doubleValue());
            tax = _plus_1;
          }
        }
        double _doubleValue_2 = ams;
        Double _amount = tx.getAmount();
        double _plus_2 = (_doubleValue_2 + (_amount).doubleValue());
        ams = _plus_2;
      }
    } catch (final Throwable _t_2) {
      if (_t_2 instanceof Exception) {
        final Exception e_1 = (Exception)_t_2;
        List<CashSlipTaxDto> _taxes_1 = slip.getTaxes();
        for (final CashSlipTaxDto tx_1 : _taxes_1) {
          {
            Double _amount_1 = tx_1.getAmount();
            boolean _tripleEquals_4 = (_amount_1 == null);
            if (_tripleEquals_4) {
              tx_1.setAmount(Double.valueOf(0.0));
            }
            Double _calcTax_1 = tx_1.getCalcTax();
            boolean _tripleEquals_5 = (_calcTax_1 == null);
            if (_tripleEquals_5) {
              tx_1.setCalcTax(Double.valueOf(0.0));
            }
            Double _tax_1 = tx_1.getTax();
            boolean _tripleEquals_6 = (_tax_1 == null);
            if (_tripleEquals_6) {
              tx_1.setTax(Double.valueOf(0.0));
            }
            if ((!inc)) {
              if (tft) {
                double _doubleValue_3 = tax;
                Double _calcTax_2 = tx_1.getCalcTax();
                double _plus_3 = (_doubleValue_3 + (_calcTax_2).doubleValue());
                tax = _plus_3;
              } else {
                double _doubleValue_4 = tax;
                Double _tax_2 = tx_1.getTax();
                double _plus_4 = (_doubleValue_4 + (_tax_2).doubleValue());
                tax = _plus_4;
              }
            }
            double _doubleValue_5 = ams;
            Double _amount_2 = tx_1.getAmount();
            double _plus_5 = (_doubleValue_5 + (_amount_2).doubleValue());
            ams = _plus_5;
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t_2);
      }
    }
    // Positions and tax records must agree within 0.001. For example, with amt 100.00, ams
    // 100.0005 and excluded tax of 19.00, the result is 119.00; with included tax the result is
    // amt alone, because tax stayed 0.
    double _abs = Math.abs((amt - ams));
    boolean _lessEqualsThan = (_abs <= 0.001);
    if (_lessEqualsThan) {
      return (amt + tax);
    } else {
      String _id = slip.getId();
      Slip.log.error("computeTotal: mismatch between positions and taxes {} {} {}", _id, Double.valueOf(amt), Double.valueOf(ams));
    }
    // On a mismatch the tax sum is replaced by the value of resumTaxes, and the total is derived
    // from the position sum with it.
    double _resumTaxes = Slip.resumTaxes(slip);
    tax = _resumTaxes;
    if (inc) {
      return amt;
    } else {
      return (amt + tax);
    }
  }
}
